/*
 * Describes one coupon as received, plus two client-side flags, isuse and ischose, which are the
 * only fields with setters and so carry selection state on screen. Amounts and times arrive as
 * strings and need parsing before comparison.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

public class EntityShoppingMallCoupon {
    private String coupon_id;  //6,
    private String start_time;  //1493798400,
    private int superpose;  //0,
    private String id;  //4,
    private String name;  //优惠卷测试,
    private int cat;  //1,
    private String rate;  //1.00,
    private String lower;  //15.00,
    private String end_time;  //1494230399,
    private int is_receive;  //1
    /**
     * Gson also fills this if the JSON carries an isuse key, since it maps by field name;
     * otherwise false until setIsuse.
     */
    private boolean isuse; //是否可用
    private boolean ischose = false; //是否选中

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getSuperpose() {
        return superpose;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCat() {
        return cat;
    }

    public String getRate() {
        return rate;
    }

    public String getLower() {
        return lower;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public boolean isIsuse() {
        return isuse;
    }

    public void setIsuse(boolean isuse) {
        this.isuse = isuse;
    }

    public boolean isIschose() {
        return ischose;
    }

    public void setIschose(boolean ischose) {
        this.ischose = ischose;
    }
}
