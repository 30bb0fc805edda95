/*
 * Static payment state shared between screens; PAY_TYPE starts at -1, which matches no WxPayType
 * code.
 */
package com.dorlalio.kfpt.pay.wx;

/**
 * 微信支付参数
 */
public class WxParam {


    public static int PAY_TYPE = -1;
    public static WxPayResultParam PAY_RESULT_PARAM = new WxPayResultParam();

}
