/*
 * Shows a bottom share sheet and sends each tapped row to link sharing, clipboard copying, a code
 * preview or an image download. dialog() creates and shows the inner FindPassword dialog, whose
 * onCreate inflates dialog_fenxiang, picks which rows appear from if_show_kouling and the stored
 * if_guwen flag, and attaches the click handlers. share_init builds one UMWeb from the
 * constructor's title, content, thumbnail and link, then hands it to ShareAction for the platform
 * that the caller's code selects. The copy row goes through Dialog_Center first: its buttons set
 * the shared copy_type field, then call share_init("5"), which reads copy_type to decide whether
 * to launch the app after copying.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.http.DonwloadSaveImg;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_FenXiang {
    private Context context;
    private BtnListener btnlistener;
    private Dialog_Center.AlertListener listener;
    private String imageurl = "";
    private String weburl = "";
    private String title = "";
    private String content = "";
    private Activity activity;
    private UMShareListener shareListener;
    /**
     * Mode string read once in onCreate. "0", "1" and "3" each get their own row layout, and any
     * other value, including an empty string, falls through to the member-code layout. A null
     * value would throw at the first equals call.
     */
    private String if_show_kouling = "";
    /**
     * Text placed on the clipboard by share code "5". When Utils.isEmpty reports it empty, only a
     * failure toast is shown and nothing is copied.
     */
    private String copyStr = "";
    /**
     * Relative path. UrlTools.BASE_URL_PIC is prefixed to it both for the code preview dialog and
     * for download().
     */
    private String load_url = "";
    /**
     * Relative path for the poster image. In mode "1" it also decides whether ly_haibao is VISIBLE
     * or INVISIBLE.
     */
    private String haibao_load_url = "";

    public Dialog_FenXiang(Context context, String title, String content, String imageurl, String weburl,
                           Activity activity, String if_show_kouling, String copyStr, String load_url, String haibao_load_url, UMShareListener umShareListener) {
        this.context = context;
        this.imageurl = imageurl;
        this.weburl = weburl;
        this.title = title;
        this.content = content;
        this.activity = activity;
        this.shareListener = umShareListener;
        this.if_show_kouling = if_show_kouling;
        this.copyStr = copyStr;
        this.load_url = load_url;
        this.haibao_load_url = haibao_load_url;
    }

    /**
     * Returns without showing anything when the activity is finishing. context is cast to Activity
     * here, so passing a non-Activity context throws ClassCastException. Gravity is set before
     * show(), and the width is written back into the window's layout params after show().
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
        // The sheet takes 95% of the screen width, truncated to an int. For example, a screen 1080
        // px wide gives a sheet 1026 px wide.
        attributes.width = (int) (((double) displayMetrics.widthPixels) * 0.95d);
        forgotPassword.getWindow().setAttributes(attributes);
    }

    public void setOnAlertListener(Dialog_Center.AlertListener alertListener) {
        this.listener = alertListener;
    }

    public void setOnBtnListener(BtnListener btnListener) {
        this.btnlistener = btnListener;
    }

    /**
     * Each code is tested in its own if, so at most one branch runs. "1"–"4" each share the same
     * UMWeb to a different SHARE_MEDIA platform, with shareListener receiving the result. Any
     * other code still builds the UMWeb but shares nothing.
     */
    final void share_init(String str) {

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
        // Code "5" does nothing at all, not even a toast, unless Utils.isAvilible reports the
        // named package present.
        if (str.equals("5") && Utils.isAvilible(this.context, "com.tencent.mm")) {
            if (Utils.isEmpty(this.copyStr)) {
                Toast.makeText(this.context, "复制口令失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.context, "复制口令成功", Toast.LENGTH_SHORT).show();
                // The ifselfad flag is stored as "0" only when there is text to copy, and it is
                // stored before the clipboard is written.
                UserData.set_ifselfad(this.context, "0");
                ((ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", this.copyStr));
                // copy_type is set by the Dialog_Center listener just before share_init("5") runs.
                // "1" (the ok button) copies and then starts the package's launch intent. "0"
                // (cancel) only copies. The initial "" also only copies.
                if (copy_type.equals("1")) {
                    Intent launchIntentForPackage = this.context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    this.context.startActivity(launchIntentForPackage);
                }

            }
        }
    }


    /**
     * Inner, non-static class, so it reads and writes the outer instance's fields, such as
     * copy_type, tv_erweima and the listeners.
     */
    class FindPassword extends AlertDialog implements View.OnClickListener {
        private LinearLayout ly_erweima;
        private LinearLayout ly_give;
        private LinearLayout ly_haibao;
        private LinearLayout ly_kouling;
        private LinearLayout ly_weixin_circle;
        private LinearLayout ly_weixin_haoyou;
        private TextView tv_cancel;

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);
        }

        /**
         * Runs on the first show(). Every view lookup below assumes dialog_fenxiang contains these
         * ids.
         */
        protected void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            setContentView(R.layout.dialog_fenxiang);
            this.tv_cancel = (TextView) findViewById(R.id.tv_cancel);
            this.ly_weixin_haoyou = (LinearLayout) findViewById(R.id.ly_weixin_haoyou);
            this.ly_weixin_circle = (LinearLayout) findViewById(R.id.ly_weixin_circle);
            this.ly_kouling = (LinearLayout) findViewById(R.id.ly_kouling);
            this.ly_haibao = (LinearLayout) findViewById(R.id.ly_haibao);
            this.ly_erweima = (LinearLayout) findViewById(R.id.ly_erweima);
            tv_erweima = (TextView) findViewById(R.id.tv_erweima);
            ly_give = (LinearLayout) findViewById(R.id.ly_give);
            this.tv_cancel.setOnClickListener(this);
            this.ly_give.setOnClickListener(this);
            // For example, mode "1" with a non-empty haibao_load_url shows the copy row and the
            // poster row and removes ly_give. Mode "0" hides the copy and code rows but leaves the
            // poster row untouched.
            if (if_show_kouling.equals("0")) {
                this.ly_kouling.setVisibility(View.INVISIBLE);
                this.ly_erweima.setVisibility(View.INVISIBLE);
                this.ly_give.setVisibility(View.GONE);
            } else if (if_show_kouling.equals("1")) {
                this.ly_kouling.setVisibility(View.VISIBLE);
                ly_give.setVisibility(View.GONE);
                if (!Utils.isEmpty(haibao_load_url)) {
                    ly_haibao.setVisibility(View.VISIBLE);
                }else{
                    ly_haibao.setVisibility(View.INVISIBLE);
                }
            } else if (if_show_kouling.equals("3")) {
                this.ly_kouling.setVisibility(View.VISIBLE);
                this.ly_give.setVisibility(View.VISIBLE);
            } else {
                this.ly_kouling.setVisibility(View.GONE);
                this.ly_erweima.setVisibility(View.VISIBLE);
                this.ly_haibao.setVisibility(View.INVISIBLE);
                tv_erweima.setText("会员二维码");
            }

            // Each share row dismisses the sheet before starting the share, so the sheet is gone
            // when the share screen opens.
            this.ly_weixin_haoyou.setOnClickListener(v -> {
                dismiss();
                share_init("1");
            });
            this.ly_weixin_circle.setOnClickListener(v -> {
                dismiss();
                share_init("2");
            });

            // Both Dialog_Center buttons copy copyStr. They differ only in the copy_type value
            // they set before calling share_init("5").
            this.ly_kouling.setOnClickListener(v -> {
                dismiss();
                Dialog_Center dialog_center = new Dialog_Center(
                        Dialog_FenXiang.this.context, "口令码已复制，块去粘贴吧！", "1");
                dialog_center.setButtonText("仅复制", "复制并粘贴");
                dialog_center.dialog();
                // The listener is attached after dialog() has already shown the confirmation. It
                // works as long as Dialog_Center reads the listener at click time.
                dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
                    @Override
                    public void ok() {
                        copy_type = "1";
                        share_init("5");
                    }

                    @Override
                    public void cancel() {
                        copy_type = "0";
                        share_init("5");
                    }
                });
            });
            // Runs after the mode branches, so it overrides whatever they set for ly_erweima. For
            // example, the fallback branch makes the row VISIBLE, but an if_guwen of "0" or an
            // empty value hides it again, and any other non-empty value shows it.
            String if_guwen = UserData.get_if_guwen(context);
            if (!Utils.isEmpty(if_guwen)) {
                if (if_guwen.equals("0")) {
                    ly_erweima.setVisibility(View.INVISIBLE);
                } else {
                    ly_erweima.setVisibility(View.VISIBLE);
                }
            } else {
                ly_erweima.setVisibility(View.INVISIBLE);
            }
            // Opens a preview of the full image URL. Its ok button calls download(), which fetches
            // the same load_url.
            this.ly_erweima.setOnClickListener(v -> {
                dismiss();
                Dialog_Class_CodeShare dialog_class_codeShare = new Dialog_Class_CodeShare(context,
                        UrlTools.BASE_URL_PIC + load_url,
                        "1");
                dialog_class_codeShare.dialog();
                dialog_class_codeShare.setOnAlertListener(new Dialog_Class_CodeShare.AlertListener() {
                    @Override
                    public void ok() {
                        download();
                    }

                    @Override
                    public void cancel() {
                    }
                });
            });

            // The download is started before the sheet is dismissed. No preview dialog is shown
            // for the poster.
            ly_haibao.setOnClickListener(v -> {
                download_haibao();
                dismiss();
            });
        }

        /**
         * Handles only the two views registered with this listener. The other rows use their own
         * lambdas. Cancel dismisses the sheet first and then notifies the optional AlertListener.
         * ly_give reports 1 to the optional BtnListener before dismissing.
         */
        public void onClick(View view) {
            if (view == this.tv_cancel) {
                dismiss();
                if (Dialog_FenXiang.this.listener != null) {
                    Dialog_FenXiang.this.listener.cancel();
                }
            }
            if (view == this.ly_give) {
                if (Dialog_FenXiang.this.btnlistener != null) {
                    Dialog_FenXiang.this.btnlistener.onBtn(1);
                }
                dismiss();
            }
        }
    }

    private TextView tv_erweima;
    /**
     * Written only by the Dialog_Center buttons and read only in share_init("5"). It keeps its
     * last value across later copy taps.
     */
    String copy_type = "";

    /**
     * Prefixes UrlTools.BASE_URL_PIC to load_url and passes the result to DonwloadSaveImg. When
     * the path is reported empty, it shows a toast instead.
     */
    final void download() {
        if (!Utils.isEmpty("" + load_url)) {
            DonwloadSaveImg.donwloadImg(context, UrlTools.BASE_URL_PIC + load_url);
        } else {
            Utils.showtoast(context, "无效的下载链接");
        }
    }

    /**
     * Same flow as download(), but for the poster path.
     */
    private void download_haibao() {
        if (!Utils.isEmpty("" + haibao_load_url)) {
            DonwloadSaveImg.donwloadImg(context, UrlTools.BASE_URL_PIC + haibao_load_url);
        } else {
            Utils.showtoast(context, "无效的下载链接");
        }
    }


    /**
     * Receives the value 1 when the ly_give row is tapped.
     */
    public interface BtnListener {
        void onBtn(int i);
    }

    public interface AlertListener {
        void cancel();

        void ok();
    }
}
