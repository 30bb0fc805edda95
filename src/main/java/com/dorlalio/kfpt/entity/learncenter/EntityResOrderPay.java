/*
 * Holds the order made for a resource as three Strings: the order id, the amount due and the
 * user's money. Comparing amount against user_money needs both parsed as numbers first.
 */
package com.dorlalio.kfpt.entity.learncenter;

import java.io.Serializable;

/**
 * api/LearnCenter/orderPay: the order made for a resource
 */
public class EntityResOrderPay {
    private String id;
    private String amount;
    private String user_money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }
}
