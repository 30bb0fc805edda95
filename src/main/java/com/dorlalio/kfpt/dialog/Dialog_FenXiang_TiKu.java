/*
 * Shows a share sheet anchored to the bottom of the screen. The chosen share goes out either as a
 * web card through Umeng ShareAction or as a WeChat mini-program card through the WeChat SDK. The
 * constructor only stores the card fields. dialog() then creates and sizes ShareDialog, whose
 * onCreate reads the subject id into fangxiang_id and wires the entries. The WeChat friend entry
 * calls share_weixin_xiaochengxu with the stored path code, which picks the mini-program page,
 * title and cover. The moments entry calls share_init, which maps a type string to a Umeng
 * platform. Cancelling is the only action reported to the alert listener.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_FenXiang_TiKu {

    /**
     * Must be an Activity, because dialog() casts it to check isFinishing and to read the display
     * metrics. The Umeng thumbnail and the WeChat API are also built from it.
     */
    private Context context;
    /**
     * Activity passed to every Umeng ShareAction in share_init.
     */
    private Activity activity;
    /**
     * URL of the thumbnail on the Umeng web card.
     */
    private String imageurl = "";
    /**
     * Link the Umeng web card opens.
     */
    private String weburl = "";
    private String title = "";
    private String content = "";
    /**
     * Code that picks which mini-program page share_weixin_xiaochengxu sends; a value other than
     * the seven it checks sends nothing.
     */
    private String path = "";
    /**
     * Filled from TiKuUtils.getSubjectId in ShareDialog.onCreate and added as otherSubject to
     * every mini-program path except the SY one, so it stays empty until the sheet has been
     * created.
     */
    private String fangxiang_id = "";
    /**
     * Receives cancel() when the cancel text is tapped; it is set through setOnAlertListener and
     * may stay null.
     */
    private Dialog_Center.AlertListener listener;
    /**
     * Callback for every Umeng ShareAction; the WeChat mini-program shares do not use it.
     */
    private UMShareListener shareListener;

    /**
     * Only stores its arguments; nothing is shown until dialog() is called.
     */
    public Dialog_FenXiang_TiKu(Context context, Activity activity, String title, String content, String imageurl, String weburl, String path, UMShareListener shareListener) {
        this.context = context;
        this.imageurl = imageurl;
        this.weburl = weburl;
        this.title = title;
        this.content = content;
        this.path = path;
        this.activity = activity;
        this.shareListener = shareListener;
    }

    /**
     * Returns early when the host activity is finishing, so no dialog window is added to an
     * activity that is going away.
     */
    public void dialog() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (Utils.isEmpty(context + "")) {
            return;
        }
        ShareDialog dialog = new ShareDialog(context);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        // The width is set after show(), once onCreate has run and the window holds its content,
        // to 95% of the screen width. For example, a 1080 px wide display gives (int)(1080 * 0.95)
        // = 1026 px.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = (int) (dm.widthPixels * 0.95);
        dialog.getWindow().setAttributes(params);

    }

    /**
     * Share sheet with four entries and a cancel text; onCreate hides the two QQ entries, leaving
     * the WeChat friend and moments entries.
     */
    class ShareDialog extends AlertDialog implements View.OnClickListener {
        private TextView tv_cancel;//取消按钮
        private LinearLayout ly_weixin_haoyou, ly_weixin_circle, ly_qq_haoyou, ly_qq_zone;

        public ShareDialog(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_fenxiang_tiku);
            // Read when the sheet is created, so the share handlers below see the subject id
            // current at that moment.
            fangxiang_id = TiKuUtils.getSubjectId(context);
            tv_cancel = findViewById(R.id.tv_cancel);
            ly_weixin_haoyou = findViewById(R.id.ly_weixin_haoyou);
            ly_weixin_circle = findViewById(R.id.ly_weixin_circle);
            ly_qq_haoyou = findViewById(R.id.ly_qq_haoyou);
            // INVISIBLE rather than GONE keeps the space of the QQ entries, so the remaining
            // entries keep their layout positions.
            ly_qq_haoyou.setVisibility(View.INVISIBLE);
            ly_qq_zone = findViewById(R.id.ly_qq_zone);
            ly_qq_zone.setVisibility(View.INVISIBLE);
            tv_cancel.setOnClickListener(this);
            // The friend entry sends a mini-program card instead of the web card, using the path
            // code from the constructor. Each share handler dismisses the sheet before sharing.
            ly_weixin_haoyou.setOnClickListener(v -> {
                dismiss();
                share_weixin_xiaochengxu(path);
            });
            // Moments shares the Umeng web card built from the constructor's title, content,
            // imageurl and weburl.
            ly_weixin_circle.setOnClickListener(v -> {
                dismiss();
                share_init("2");
            });
            ly_qq_haoyou.setOnClickListener(v -> {
                dismiss();
                share_init("3");
            });
            ly_qq_zone.setOnClickListener(v -> {
                dismiss();
                share_init("4");
            });
        }

        @Override
        public void onClick(View v) {
            // Only the cancel text is wired to this method, since the entries use their own
            // lambdas, so cancel is reported only from here, after the sheet closes.
            if (v == tv_cancel) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        }
    }

    /**
     * Takes effect only for taps made after it is called, and replaces any earlier listener.
     */
    public void setOnAlertListener(Dialog_Center.AlertListener listener) {
        this.listener = listener;
    }

    public interface AlertListener {
        void ok();

        void cancel();
    }

    /**
     * Builds one Umeng web card and shares it to the platform matched by typ: "1" WeChat session,
     * "2" moments, "3" QQ, "4" QZone. The checks compare against distinct values, so at most one
     * share starts, and any other typ sends nothing.
     */
    private void share_init(String typ) {
        UMImage image = new UMImage(context, imageurl);//图片
        UMWeb web = new UMWeb(weburl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述

        if (typ.equals("1")) {//微信朋友
            new ShareAction(activity).withMedia(web)//传入分享的内容
                    .setPlatform(SHARE_MEDIA.WEIXIN)//选择渠道
                    .setCallback(shareListener)
                    .share();
        }

        if (typ.equals("2")) {//微信朋友圈
            new ShareAction(activity).withMedia(web)//传入分享的内容
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//选择渠道
                    .setCallback(shareListener)
                    .share();
        }

        if (typ.equals("3")) {//QQ朋友
            new ShareAction(activity).withMedia(web)//传入分享的内容
                    .setPlatform(SHARE_MEDIA.QQ)//选择渠道
                    .setCallback(shareListener)
                    .share();
        }

        if (typ.equals("4")) {//QQ空间
            new ShareAction(activity).withMedia(web)//传入分享的内容
                    .setPlatform(SHARE_MEDIA.QZONE)//选择渠道
                    .setCallback(shareListener)
                    .share();
        }

    }

    /**
     * Sends a WeChat mini-program card to a chat session, with the page, title, description and
     * cover chosen by the path code. Every branch registers the app under the id from UserData,
     * sets a fallback web URL, scales the cover to 200x200 before turning it into bytes, and sends
     * the request. For example, with fangxiang_id "12" and path "ZJLX" the page becomes
     * pages/index/chapter/chapter?otherSubject=12&share=1.
     */
    private void share_weixin_xiaochengxu(String path) {
        if ("SY".equals(path)) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, UserData.getWeiXinID(context));
            // Registration comes before sendReq so the request goes out under this app id.
            msgApi.registerApp(UserData.getWeiXinID(context));

            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "www.dental-quiz.example"; // 兼容低版本的网页链接
            miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序原始id
            // The SY page takes no query, so unlike the other branches it ignores fangxiang_id.
            miniProgramObj.path = "pages/index/firstindex/firstindex";            //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = "专注口腔10余年，精编数万道品质题库，随时随地在线刷题，口腔医师通关神器！";                    // 小程序消息title
            msg.description = "";               // 小程序消息desc
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ig_shouye_toshare);
            // Only thumbBmp is encoded; bmp is recycled right after scaling.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
            bmp.recycle();
            msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
            req.message = msg;

            msgApi.sendReq(req);//分享到微信
        }

        if (path.equals("MRYL")) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, UserData.getWeiXinID(context));
            msgApi.registerApp(UserData.getWeiXinID(context));
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "www.dental-quiz.example"; // 兼容低版本的网页链接
            miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序原始id
            // Same steps as SY, but this page takes type=1 and the current subject id and uses its
            // own cover.
            miniProgramObj.path = "pages/my/everylist/every/every?type=1&otherSubject=" + fangxiang_id + "&share=1";            //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = "每日打卡，30道真题，日积月累，水滴石穿，定能通关。";                    // 小程序消息title
            msg.description = "";               // 小程序消息desc
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ig_meiriyilian_toshare);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
            bmp.recycle();
            msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
            req.message = msg;
            msgApi.sendReq(req);//分享到微信
        }

        if (path.equals("ZJLX")) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, UserData.getWeiXinID(context));
            msgApi.registerApp(UserData.getWeiXinID(context));
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "www.dental-quiz.example"; // 兼容低版本的网页链接
            miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序原始id
            // The chapter page takes only the subject id and the share flag.
            miniProgramObj.path = "pages/index/chapter/chapter?otherSubject=" + fangxiang_id + "&share=1";            //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = "细分章节，顺序练习，强化训练，重点突破。";                    // 小程序消息title
            msg.description = "";               // 小程序消息desc
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ig_zhangjie_toshare);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
            bmp.recycle();
            msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
            req.message = msg;
            msgApi.sendReq(req);//分享到微信
        }

        if (path.equals("TXLX")) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, UserData.getWeiXinID(context));
            msgApi.registerApp(UserData.getWeiXinID(context));

            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "www.dental-quiz.example"; // 兼容低版本的网页链接

            miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序原始id
            // The type page takes only the subject id and the share flag.
            miniProgramObj.path = "pages/index/type/type?otherSubject=" + fangxiang_id + "&share=1";            //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = "分类练习，洞悉命题规律，总结答题思维，提炼考试技巧。";                    // 小程序消息title
            msg.description = "";               // 小程序消息desc
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ig_tixing_toshare);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
            bmp.recycle();
            msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
            req.message = msg;
            msgApi.sendReq(req);//分享到微信
        }

        if (path.equals("MNKS")) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, UserData.getWeiXinID(context));
            msgApi.registerApp(UserData.getWeiXinID(context));

            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "www.dental-quiz.example"; // 兼容低版本的网页链接
            miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序原始id
            // Same everylist page as LNZT and KQYT; type=1 here selects its list.
            miniProgramObj.path = "pages/index/everylist/everylist?type=1&otherSubject=" + fangxiang_id + "&share=1";            //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = "专注10年，内部研发，模拟试卷，查漏补缺。";                    // 小程序消息title
            msg.description = "";               // 小程序消息desc
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ig_moni_toshare);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
            bmp.recycle();
            msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
            req.message = msg;
            msgApi.sendReq(req);//分享到微信
        }

        if (path.equals("LNZT")) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, UserData.getWeiXinID(context));
            msgApi.registerApp(UserData.getWeiXinID(context));

            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "www.dental-quiz.example"; // 兼容低版本的网页链接
            miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序原始id
            // type=7 selects this list, and unlike the other branches this card carries a
            // non-empty description.
            miniProgramObj.path = "pages/index/everylist/everylist?type=7&otherSubject=" + fangxiang_id + "&share=1";  //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = "历年真题";                    // 小程序消息title
            msg.description = "汇聚十年真题，权威详尽解析，快速积累实战经验！";               // 小程序消息desc
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ig_linian_zhenti);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
            bmp.recycle();
            msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
            req.message = msg;
            msgApi.sendReq(req);//分享到微信
        }

        if (path.equals("KQYT")) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, UserData.getWeiXinID(context));
            msgApi.registerApp(UserData.getWeiXinID(context));

            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "www.dental-quiz.example"; // 兼容低版本的网页链接

            miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序原始id
            // type=4 selects this list on the shared everylist page.
            miniProgramObj.path = "pages/index/everylist/everylist?type=4&otherSubject=" + fangxiang_id + "&share=1";            //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = "专注口腔10年，内部密押，考前冲刺，绝密武器。。";                    // 小程序消息title
            msg.description = "";               // 小程序消息desc
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ig_kaoqianyati);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
            bmp.recycle();
            msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
            req.message = msg;
            msgApi.sendReq(req);//分享到微信
        }

    }

}
