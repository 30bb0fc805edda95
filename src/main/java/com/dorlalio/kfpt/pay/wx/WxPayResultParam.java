package com.dorlalio.kfpt.pay.wx;

/**
 * 微信支付结果参数: the order number the result page looks up after paying.
 */
public class WxPayResultParam {
    private String orderSN;

    public String getOrderSN() {
        return orderSN;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }
}
