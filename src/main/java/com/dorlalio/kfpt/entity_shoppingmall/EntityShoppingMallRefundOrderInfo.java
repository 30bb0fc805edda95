/*
 * Refund record tying an order id and number to its goods, with two separate codes: status for the
 * review and order_status for the order. Both default to 0 when absent, which by the notes reads
 * as unreviewed and awaiting payment, so a missing field cannot be told apart from a real one.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import java.util.List;

public class EntityShoppingMallRefundOrderInfo {
    private String id; //id 6,
    private String order_id; //订单id,
    private String order_sn; //订单号,
    private List<Entity_ShoppingMall_Order_Goods> goods; //订单内商品,
    private int status; //状态0 未审核 1已通过 2未通过,
    private int order_status; //订单状态 0 待付款 1待发货 2待收货 3待评价 4退款 5 已评价 6 交易关闭,
    private String subject_name;

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getStatus() {
        return status;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public List<Entity_ShoppingMall_Order_Goods> getGoods() {
        return goods;
    }
}
