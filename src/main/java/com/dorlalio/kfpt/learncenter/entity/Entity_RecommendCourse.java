/*
 * Data holder for one entry of Entity_Config's recom_course list. Prices are Strings such as
 * "99.00", so any arithmetic needs parsing first.
 */
package com.dorlalio.kfpt.learncenter.entity;

public class Entity_RecommendCourse {


    /**
     * id : 876
     * tag : 0
     * price : 99.00
     * xprice : 399.00
     * stamp : one
     * is_buy : 0
     * live_state : 0
     * study_count : 7
     */

    private String id;
    /**
     * name and thumb are not in the sample, and the sample's is_buy, live_state and study_count
     * have no field here.
     */
    private String name;
    private int tag;
    private String thumb;
    private String price;
    private String xprice;
    private String stamp;


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTag() {
        return tag;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPrice() {
        return price;
    }

    public String getXprice() {
        return xprice;
    }

    public String getStamp() {
        return stamp;
    }
}
