/*
 * Holds a course order: its id and order number, the goods name and picture, and two price
 * strings, xprice and seckill_price. Every field is a string with a getter and a setter. Neither
 * price is checked against the other here, so picking or comparing them is left to the caller and
 * needs a parse first.
 */
package com.dorlalio.kfpt.huokebao.bean;

/**
 * 【官网】课程生成的订单（api/Pay/classOrder）
 */
public class ClassOrderBean {
    private String id;
    private String order_sn;
    private String good_name;
    private String good_thumb;
    private String xprice;
    private String seckill_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getGood_thumb() {
        return good_thumb;
    }

    public void setGood_thumb(String good_thumb) {
        this.good_thumb = good_thumb;
    }

    public String getXprice() {
        return xprice;
    }

    public void setXprice(String xprice) {
        this.xprice = xprice;
    }

    public String getSeckill_price() {
        return seckill_price;
    }

    public void setSeckill_price(String seckill_price) {
        this.seckill_price = seckill_price;
    }

}
