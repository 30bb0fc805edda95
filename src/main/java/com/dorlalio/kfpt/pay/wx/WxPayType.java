/*
 * Integer codes telling what a payment is for: course, mall order, live web course or VIP
 * subscription.
 */
package com.dorlalio.kfpt.pay.wx;

/**
 * 微信支付类型
 */
public class WxPayType {
    public static final int ONLINE_COURSE = 1;  // 线上课程
    public static final int SHOPPING_MALL = 2;  // 商城
    public static final int ONLINE_COURSE_WEB = 3;  // 线上课程(直播网课)
    public static final int XQ_VIP = 4;  // 订阅VIP会员
}
