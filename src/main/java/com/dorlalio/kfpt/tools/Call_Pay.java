/*
 * Each method builds a WeChat open SDK client for an app id. If WeChat is not installed, it shows
 * a toast asking the user to install it and stops; otherwise it fills a request and sends it.
 * Results come back through the SDK, not as return values. The mini program launch takes its app
 * id from UserData.
 */
package com.dorlalio.kfpt.tools;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay and mini program launch through the WeChat open SDK.
 */
public class Call_Pay {

    public static void call_wxpay(Context context, String appid, String partnerid, String prepayid,
                                  String noncestr, String timestamp, String packageValue, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
        if (!api.isWXAppInstalled()) {
            Utils.showtoast(context, "请先安装微信");
            return;
        }
        // The app id is registered before sending. The PayReq fields are copied unchanged from the
        // arguments; nothing is signed or checked here.
        api.registerApp(appid);
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = packageValue;
        req.sign = sign;
        api.sendReq(req);
    }

    /**
     * Opens the WeChat mini program userName (original id) at path.
     */
    public static void call_minprogram(Context context, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, com.dorlalio.kfpt.base.UserData.getWeiXinID(context));
        if (!api.isWXAppInstalled()) {
            Utils.showtoast(context, "请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
