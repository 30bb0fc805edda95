package com.dorlalio.kfpt.entity;

/**
 * WeChat order query answer; trade_state is "SUCCESS" once paid.
 */
public class Entity_OrderPayResult {
    private String out_trade_no;
    private String trade_state;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getTrade_state() {
        return trade_state;
    }
}
