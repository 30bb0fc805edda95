/*
 * A flat Serializable record of seven strings (units, name, is_buy, is_type, price, id and
 * subject) with plain accessors and no nested types.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class's structure. Adding,
 * removing or changing a member changes that value, and instances serialized earlier then fail to
 * deserialize with InvalidClassException.
 */
public class Entity_FatherList implements Serializable {

    private String units;
    private String name;
    private String is_buy;
    private String is_type;
    private String price;
    private String id;
    private String subject;

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public String getIs_type() {
        return is_type;
    }

    public void setIs_type(String is_type) {
        this.is_type = is_type;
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

}
