/*
 * One goods line inside an order, refund, after-sale or collection record, with ids, name,
 * thumbnail, prices, quantity, spec and stock source. All values are strings, and subject_name is
 * the only field with a setter, so it is the only one that can change after parsing.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import com.google.gson.annotations.SerializedName;

public class Entity_ShoppingMall_Order_Goods {
    private String id; //id 13,
    private String order_id; //:9,
    private String goods_id; //:41,
    private String goods_sn; //:00041,
    private String product_id; //:0,
    private String goods_name; //:18寸洋娃娃,
    private String goods_thumb; //商品缩略图
    private String goods_price; //:232.38,
    /**
     * Gson reads the quantity from "goods_number" or "num"; if both keys appear, the last one in
     * the JSON wins, and serializing writes "goods_number".
     */
    @SerializedName(alternate = {"num"}, value = "goods_number")
    private String goods_number; //:2,

    private String fare; //邮费
    private String price; //单价
    private String goods_attr; //规格
    private String goods_attr_id; //规格编号

    /**
     * Text "0" or "1" by the note; compare as strings, null-safe.
     */
    private String stock_type; // 0  实主库存  1  平台库存

    private String shop_id;

    private String subject_name;

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getFare() {
        return fare;
    }

    public String getPrice() {
        return price;
    }

    public String getGoods_attr() {
        return goods_attr;
    }

    public String getGoods_attr_id() {
        return goods_attr_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getStock_type() {
        return stock_type;
    }
}
