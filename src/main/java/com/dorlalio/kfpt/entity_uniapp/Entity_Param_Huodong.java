package com.dorlalio.kfpt.entity_uniapp;

/**
 * Activity page parameters sent to the mini program: the activity type as id, the course type and
 * the order id when there is one.
 */
public class Entity_Param_Huodong {
    private String id;
    private String coursetype;
    private String order_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoursetype() {
        return coursetype;
    }

    public void setCoursetype(String coursetype) {
        this.coursetype = coursetype;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
