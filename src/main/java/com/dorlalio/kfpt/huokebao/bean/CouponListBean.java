/*
 * Holds one coupon offered for an order: id, title, int kind, type and superpose codes, a rate,
 * start and end values in two forms each, and a notice. The last two ints are written after
 * parsing, so the same object carries both the offer and its shown state. All codes are primitive
 * ints, so a missing one reads as 0. For select_btn_type, 0 is the no-button case.
 */
package com.dorlalio.kfpt.huokebao.bean;

/**
 * 可用优惠券；select_btn_type（0无 1不可选 2已选 3未选）与 yhq_type（1折扣 2满减 4免单）由页面设置
 */
public class CouponListBean {
    private String id;
    private String title;
    private int kind;
    private int type;
    private int superpose;
    private String rate;
    /**
     * start and start_time, like end and end_time, are separate strings, neither derived from the
     * other, so updating one leaves its partner unchanged.
     */
    private String start;
    private String start_time;
    private String end;
    private String end_time;
    private String notice;
    private int select_btn_type;
    /**
     * yhq_type defaults to 0, which matches none of the listed coupon kinds, so a row that was
     * never set falls outside all of them.
     */
    private int yhq_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSuperpose() {
        return superpose;
    }

    public void setSuperpose(int superpose) {
        this.superpose = superpose;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getSelect_btn_type() {
        return select_btn_type;
    }

    public void setSelect_btn_type(int select_btn_type) {
        this.select_btn_type = select_btn_type;
    }

    public int getYhq_type() {
        return yhq_type;
    }

    public void setYhq_type(int yhq_type) {
        this.yhq_type = yhq_type;
    }

}
