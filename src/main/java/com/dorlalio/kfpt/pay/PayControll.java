/*
 * Runs the follow-up steps after a successful payment: a course purchase posts a purchase notice,
 * while a mall order refreshes the order list and closes the payment page. Each path then opens
 * its own result screen.
 */
package com.dorlalio.kfpt.pay;

import android.content.Context;
import android.content.Intent;

import com.dorlalio.kfpt.basics.notice.NoticeManager;
import com.dorlalio.kfpt.pay.wx.ui.Activity_OnlineCourse_PayResult;
import com.dorlalio.kfpt.pay.wx.ui.Activity_ShoppingMall_PayResult;

/**
 * 支付业务
 */
public class PayControll {

    /**
     * 线上课程支付成功后操作
     */
    public void onlineCourseSuccess(Context context) {
        //通知课程购买成功
        new NoticeManager().courseBuySuccess(context);
        // The course result screen looks up its data by the order number in
        // WxParam.PAY_RESULT_PARAM, so that must be set before this call.
        context.startActivity(new Intent(context, Activity_OnlineCourse_PayResult.class));
    }

    /**
     * 商城支付成功后的操作
     */
    public void shoppingMallSuccess(Context context) {
        // 刷新订单列表
        NoticeManager.refershShoppingmallOrderList(context);
        // 关闭支付页
        NoticeManager.closeShoppingmallPay(context);
        context.startActivity(new Intent(context, Activity_ShoppingMall_PayResult.class));
    }
}
