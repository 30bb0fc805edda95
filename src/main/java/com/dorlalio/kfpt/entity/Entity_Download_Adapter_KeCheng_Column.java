/*
 * A flat row of five strings (id, name, price, hours, demand_url_720) with plain accessors. It has
 * no list or inner class, so one instance is one row.
 */
package com.dorlalio.kfpt.entity;

/**
 * One downloadable lesson row of Adapter_Dowland_KeCheng
 */
public class Entity_Download_Adapter_KeCheng_Column {
    private String id;
    private String name;
    /**
     * price and hours stay text, and nothing here parses or checks them.
     */
    private String price;
    private String hours;
    private String demand_url_720;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getDemand_url_720() {
        return demand_url_720;
    }

    public void setDemand_url_720(String demand_url_720) {
        this.demand_url_720 = demand_url_720;
    }
}
