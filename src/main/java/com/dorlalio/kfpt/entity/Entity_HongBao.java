/*
 * Holds a name and a money amount. Both are strings, so the amount must be parsed before it can be
 * summed.
 */
package com.dorlalio.kfpt.entity;

public class Entity_HongBao {

    private String name;
    private String money;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
