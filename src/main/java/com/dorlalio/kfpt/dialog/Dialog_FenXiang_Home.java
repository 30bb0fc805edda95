/*
 * Shows a bottom share sheet with only two active rows, each sharing a web link built from the
 * constructor's title, description, thumbnail URL and target URL. dialog() shows the inner
 * FindPassword dialog, and its onCreate binds dialog_fenxiang and routes each row to share_init
 * with a platform code. The cancel row dismisses the sheet and notifies an optional listener.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_FenXiang_Home {
    private Context context;

    private Dialog_Center.AlertListener listener;
    private String imageurl = "";
    private String weburl = "";
    private String title = "";
    private String content = "";
    private Activity activity;
    /**
     * Passed to every ShareAction as the callback that receives the share result.
     */
    private UMShareListener shareListener;


    public Dialog_FenXiang_Home(Context context, String title, String content, String imageurl, String weburl,
                                Activity activity, UMShareListener umShareListener) {
        this.context = context;
        this.imageurl = imageurl;
        this.weburl = weburl;
        this.title = title;
        this.content = content;
        this.activity = activity;
        this.shareListener = umShareListener;
    }

    /**
     * Exits early when the activity is finishing. context must be an Activity, because it is cast
     * for both the check and the display metrics. The sheet is anchored at the bottom, and after
     * show() its width is set to 95% of the screen, so a 720 px screen gives 684 px.
     */
    public void dialog() {
        if (((Activity) this.context).isFinishing() || Utils.isEmpty("" + this.context)) {
            return;
        }
        FindPassword forgotPassword = new FindPassword(this.context);
        forgotPassword.getWindow().setGravity(Gravity.BOTTOM);
        forgotPassword.show();
        WindowManager.LayoutParams attributes = forgotPassword.getWindow().getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        attributes.width = (int) (((double) displayMetrics.widthPixels) * 0.95d);
        forgotPassword.getWindow().setAttributes(attributes);
    }

    public void setOnAlertListener(Dialog_Center.AlertListener alertListener) {
        this.listener = alertListener;
    }


    /**
     * Builds one UMWeb with the stored title, description and UMImage thumbnail, then shares it to
     * the platform selected by code: "1" and "2" are the two WEIXIN targets, "3" and "4" are QQ
     * and QZONE. Codes outside 1–4 share nothing.
     */
    private void share_init(String str) {

        UMImage image = new UMImage(context, this.imageurl);
        UMWeb web = new UMWeb(this.weburl);
        web.setTitle(title);//标题
        web.setThumb(image);
        web.setDescription(content);//描述

        if (str.equals("1")) {
            new ShareAction(this.activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(this.shareListener).share();
        }
        if (str.equals("2")) {
            new ShareAction(this.activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(this.shareListener).share();
        }
        if (str.equals("3")) {
            new ShareAction(this.activity).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(this.shareListener).share();
        }
        if (str.equals("4")) {
            new ShareAction(this.activity).withMedia(web).setPlatform(SHARE_MEDIA.QZONE).setCallback(this.shareListener).share();
        }
    }

    class FindPassword extends AlertDialog implements View.OnClickListener {
        private LinearLayout ly_weixin_circle;
        private LinearLayout ly_weixin_haoyou;
        private TextView tv_cancel;

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);
        }

        /**
         * Uses the same dialog_fenxiang layout as the full share sheet but wires only cancel and
         * the two WEIXIN rows. Any other rows in that layout keep their layout defaults and get no
         * handlers here.
         */
        protected void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            setContentView(R.layout.dialog_fenxiang);
            this.tv_cancel = (TextView) findViewById(R.id.tv_cancel);
            this.ly_weixin_haoyou = (LinearLayout) findViewById(R.id.ly_weixin_haoyou);
            this.ly_weixin_circle = (LinearLayout) findViewById(R.id.ly_weixin_circle);
            this.tv_cancel.setOnClickListener(this);
            // The sheet is dismissed before sharing starts, so it does not stay on screen behind
            // the share flow.
            this.ly_weixin_haoyou.setOnClickListener(v -> {
                dismiss();
                share_init("1");
            });
            this.ly_weixin_circle.setOnClickListener(v -> {
                dismiss();
                share_init("2");
            });
        }

        /**
         * Only tv_cancel is registered with this listener. It dismisses the sheet, then calls
         * cancel() on the optional listener.
         */
        public void onClick(View view) {
            if (view == this.tv_cancel) {
                dismiss();
                if (Dialog_FenXiang_Home.this.listener != null) {
                    Dialog_FenXiang_Home.this.listener.cancel();
                }
            }

        }
    }

    public interface AlertListener {
        void cancel();

        void ok();
    }
}
