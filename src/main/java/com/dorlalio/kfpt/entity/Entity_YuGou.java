/*
 * Flat record of four String values with getters and setters and no wrapper around them, unlike
 * the list-based classes beside it; is_pay and price are text and read as null until set.
 */
package com.dorlalio.kfpt.entity;

public class Entity_YuGou {
    private String name;
    private String is_pay;
    private String price;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
