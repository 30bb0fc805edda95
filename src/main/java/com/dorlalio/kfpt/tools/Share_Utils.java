/*
 * Shares content to WeChat in two ways. Two methods go through the Umeng share SDK, sending a
 * web-link card or a mini-program card to a WeChat friend, and report the result to the listener
 * the caller passes in. share_xiaochengxu builds a WeChat OpenSDK mini-program message directly:
 * it registers the app with the ID from UserData, attaches a thumbnail from a bundled drawable and
 * sends the request to a chat session without any result callback. The Umeng methods cast their
 * Context to Activity, so a non-Activity context throws ClassCastException.
 */
package com.dorlalio.kfpt.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

public class Share_Utils {

    /**
     * 分享-微信好友
     */
    public static void um_share_weixin(Context Context, String shareImg, String shareUrl,
                                       String shareTitle, String shareContext, UMShareListener listener) {

        UMImage image=new UMImage(Context,shareImg); //网络图片

        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareContext);//描述

        new ShareAction((Activity) Context).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .share();
    }


    /**
     * 分享小程序
     *
     * @param Context
     * @param shareUrl     兼容旧版本的网页地址
     * @param shareImg     卡片图片
     * @param share_title  分享标题
     * @param shareContext 分享内容
     * @param path         小程序路径
     * @param originID     小程序原始id
     */
    public static void share_minprogram(Context Context, String shareUrl,
                                        String shareImg, String share_title, String shareContext,
                                        String path, String originID, UMShareListener shareListener) {
        // For WeChat versions that cannot open mini programs, shareUrl is the page shown instead.
        // originID picks the mini program, and path picks its page.
        UMMin umin = new UMMin(shareUrl);
        umin.setThumb(new UMImage(Context, shareImg));  //支持 UMImage,本地地址的path，网络地址的url

        umin.setTitle(share_title);  //小程序消息标题
        umin.setDescription(shareContext);  //小程序消息描述
        umin.setPath(path); //小程序页面路径，举例:要分享到小程序的app首页，就填写pages/index/index

        umin.setUserName(originID);  // 填写小程序原始id
        new ShareAction((Activity) Context).withMedia(umin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }


    /**
     * 分享微信小程序
     *
     * @param context
     * @param url         旧版本微信兼容的地址
     * @param weixin_id   原始ID
     * @param path        页面路径
     * @param share_title 分享标题
     */
    public static void share_xiaochengxu(Context context,
                                         String url, String weixin_id, String path, String share_title) {
        // The same WeChat app ID is used to create the API object and to register it, and
        // registration happens before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(context, UserData.getWeiXinID(context));
        // 将该app注册到微信
        api.registerApp(UserData.getWeiXinID(context));
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();

        miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
        miniProgramObj.userName = weixin_id;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = share_title;                    // 小程序消息title
        msg.description = "";               // 小程序消息desc

        // The bundled drawable is scaled to a 200×200 copy, and only that copy is converted into
        // thumbData. The unscaled bitmap is recycled once the copy exists.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ig_testpaper_share);
        Bitmap bmp = Bitmap.createScaledBitmap(thumb, 200, 200, true);
        thumb.recycle();
        msg.thumbData = Utils.bmpToByteArray(bmp, true);                      // 小程序消息thumbData

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        // WXSceneSession sends the card into a chat with a person or group.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        api.sendReq(req);
    }


}
