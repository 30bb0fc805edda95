/*
 * Sends app-internal broadcasts. Each public method maps to one action constant and hands it to
 * send, which builds an Intent and limits delivery to this app's package. The first five methods
 * are instance methods, so callers need a NoticeManager object for them; the last three are
 * static.
 */
package com.dorlalio.kfpt.basics.notice;

import android.content.Context;
import android.content.Intent;

/**
 * App-internal broadcasts that tell open screens to refresh or close.
 */
public class NoticeManager {

    /**
     * These strings are the action names receivers register for, so changing one stops delivery to
     * any receiver still listening for the old value.
     */
    public static final String COURSE_BUY_SUCCESS = "course_buy_success";
    public static final String REFERSH_HOME = "refersh_home";
    public static final String REFERSH_QUESTION = "refersh_question";
    public static final String SWITCH_SUBJECT = "switch_subject";
    public static final String WECHAT_PAY_CANCEL = "wechat_pay_cancel";
    public static final String REFERSH_SHOPPINGMALL_ORDER_LIST = "refersh_shoppingmall_order_list";
    public static final String REFERSH_SHOPPINGMALL_CAR = "refersh_shoppingmall_car";
    public static final String CLOSE_SHOPPINGMALL_PAY = "close_shoppingmall_pay";

    private static void send(Context context, String action) {
        // A null context drops the notice silently instead of throwing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        // Setting the package limits the broadcast to this app's own components.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    //课程购买成功
    public void courseBuySuccess(Context context) {
        send(context, COURSE_BUY_SUCCESS);
    }

    //刷新首页
    public void refershHome(Context context) {
        send(context, REFERSH_HOME);
    }

    //刷新题库首页
    public void refershQuestionBank(Context context) {
        send(context, REFERSH_QUESTION);
    }

    //切换科目
    public void switchSubject(Context context) {
        send(context, SWITCH_SUBJECT);
    }

    //微信支付取消
    public void wechatPayCancel(Context context) {
        send(context, WECHAT_PAY_CANCEL);
    }

    //刷新商城订单列表
    public static void refershShoppingmallOrderList(Context context) {
        send(context, REFERSH_SHOPPINGMALL_ORDER_LIST);
    }

    //刷新购物车
    public static void refershShoppingmallCar(Context context) {
        send(context, REFERSH_SHOPPINGMALL_CAR);
    }

    //关闭商城支付页
    public static void closeShoppingmallPay(Context context) {
        send(context, CLOSE_SHOPPINGMALL_PAY);
    }
}
