/*
 * Shows a bottom sheet that shares a single image rather than a link. dialog() shows the inner
 * FindPassword dialog, which inflates dialog_fenxiang_tiku, hides the two QQ rows and attaches a
 * handler to each row. share_init wraps the image URL in a UMImage with a second UMImage of the
 * same URL as its thumbnail, then sends it to the chosen SHARE_MEDIA platform with the caller's
 * listener.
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
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_FenXiang_KaPian {
    private Activity activity;

    private Context context;

    /**
     * Image location given to UMImage for both the shared image and its thumbnail.
     */
    private String imageurl = "";
    private Dialog_Center.AlertListener listener;
    private UMShareListener shareListener;

    public Dialog_FenXiang_KaPian(Context context, Activity activity, String imageurl, UMShareListener umShareListener) {
        this.activity = activity;
        this.context = context;
        this.imageurl = imageurl;
        this.shareListener = umShareListener;
    }

    /**
     * Does nothing when the activity is finishing. Otherwise it casts context to Activity, so a
     * non-Activity context throws. Width is 95% of the screen, truncated: 1440 px gives 1368 px.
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
     * Builds the media afresh on every call, so each share reads the current imageurl. The shared
     * image uses CompressStyle.SCALE, and the thumbnail is a separate UMImage of the same URL.
     * Codes "1"–"4" select WEIXIN, WEIXIN_CIRCLE, QQ and QZONE, and anything else is ignored.
     */
    private void share_init(String str) {
        UMImage thumb = new UMImage(context, this.imageurl);
        UMImage thumb2 = new UMImage(context, this.imageurl);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        thumb.setThumb(thumb2);

        if (str.equals("1")) {
            new ShareAction(this.activity).withMedia(thumb).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(this.shareListener).share();
        }
        if (str.equals("2")) {
            new ShareAction(this.activity).withMedia(thumb).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(this.shareListener).share();
        }


        if (str.equals("3")) {
            new ShareAction(this.activity).withMedia(thumb).setPlatform(SHARE_MEDIA.QQ).setCallback(this.shareListener).share();
        }
        if (str.equals("4")) {
            new ShareAction(this.activity).withMedia(thumb).setPlatform(SHARE_MEDIA.QZONE).setCallback(this.shareListener).share();
        }
    }


    class FindPassword extends AlertDialog implements View.OnClickListener {
        private LinearLayout ly_qq_haoyou;
        private LinearLayout ly_qq_zone;
        private LinearLayout ly_weixin_circle;
        private LinearLayout ly_weixin_haoyou;
        private TextView tv_cancel;

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);
        }

        protected void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Relies on dialog_fenxiang_tiku containing all five ids looked up below.
            setContentView(R.layout.dialog_fenxiang_tiku);
            this.tv_cancel = (TextView) findViewById(R.id.tv_cancel);
            this.ly_weixin_haoyou = (LinearLayout) findViewById(R.id.ly_weixin_haoyou);
            this.ly_weixin_circle = (LinearLayout) findViewById(R.id.ly_weixin_circle);

            this.ly_qq_haoyou = (LinearLayout) findViewById(R.id.ly_qq_haoyou);
            // INVISIBLE keeps the row's space in the layout but takes no touches, so the QQ
            // handlers below only fire if the row is made VISIBLE.
            ly_qq_haoyou.setVisibility(View.INVISIBLE);
            this.ly_qq_zone = (LinearLayout) findViewById(R.id.ly_qq_zone);
            ly_qq_zone.setVisibility(View.INVISIBLE);
            this.tv_cancel.setOnClickListener(this);
            // Each row dismisses the sheet first and then calls share_init with its platform code.
            // The qualified and unqualified calls both reach the outer instance.
            this.ly_weixin_haoyou.setOnClickListener(v -> {
                dismiss();
                Dialog_FenXiang_KaPian.this.share_init("1");
            });
            this.ly_weixin_circle.setOnClickListener(v -> {
                dismiss();
                Dialog_FenXiang_KaPian.this.share_init("2");
            });
            this.ly_qq_haoyou.setOnClickListener(v -> {
                dismiss();
                share_init("3");
            });
            this.ly_qq_zone.setOnClickListener(v -> {
                dismiss();
                share_init("4");
            });
        }

        /**
         * Only tv_cancel uses this listener. It dismisses the sheet and then calls the optional
         * listener's cancel().
         */
        public void onClick(View view) {
            if (view == this.tv_cancel) {
                dismiss();
                if (Dialog_FenXiang_KaPian.this.listener != null) {
                    Dialog_FenXiang_KaPian.this.listener.cancel();
                }
            }
        }

    }

    public interface AlertListener {
        void cancel();

        void ok();
    }
}
