/*
 * After-sale request detail: refund number, order link, request time, refund type, review status,
 * reason, verify text and the affected goods.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import java.util.List;

public class Entity_AfterSale_Desc {
    private String id; //id 7,
    private String refund_sn; //售后单号,
    private String order_id; //订单id,
    private String addtime; //申请售后时间,
    /**
     * 0 when missing, which matches neither listed type.
     */
    private int refund_type; //退款类型 1仅退款 2退款退货,
    /**
     * Also 0 when missing, which reads as unprocessed, so absent data looks like a pending
     * request.
     */
    private int status; //状态 0 未处理 1拒绝 2通过 3平台处理（理论没有）,
    private List<Entity_ShoppingMall_Order_Goods> goods;
    private String subject_name;

    private String reason;

    private String verify;

    public String getSubject_name() {
        return subject_name;
    }

    public String getId() {
        return id;
    }

    public String getRefund_sn() {
        return refund_sn;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getVerify() {
        return verify;
    }

    public List<Entity_ShoppingMall_Order_Goods> getGoods() {
        return goods;
    }
}
