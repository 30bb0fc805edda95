/*
 * Shows a centered dialog with caller text, a confirm view and a close icon. The caller passes the
 * content to the constructor, may set the confirm label through setButtonText before dialog(), and
 * registers a listener. The inner dialog reads these outer fields in onCreate, which runs inside
 * show(). The confirm view dismisses the dialog and calls ok(), while the close icon only
 * dismisses it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class DialoG_TongYong_KouLing {
    private Context context;
    private AlertListener listener;
    private String okStr, content;

    public DialoG_TongYong_KouLing(Context context, String content) {
        this.context = context;
        this.content = content;
    }

    /**
     * Takes effect only if called before dialog(), because the label is applied while the dialog
     * is created; an empty value keeps the layout's own label.
     */
    public void setButtonText(String okStr) {
        this.okStr = okStr;
    }

    /**
     * 加载dialog
     */
    public void dialog() {
        // context must be an Activity; there is no try block here, so a failed cast reaches the
        // caller.
        if (((Activity) context).isFinishing() || Utils.isEmpty("" + context)) {
        } else {
            FindPassword findpw = new FindPassword(context);
            findpw.getWindow().setGravity(Gravity.CENTER);
            findpw.show();
            WindowManager.LayoutParams params = findpw.getWindow().getAttributes();
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Three quarters of the width, so a 1080-pixel screen gives 810.
            params.width = (int) ((metrics.widthPixels) * 0.75);
            findpw.getWindow().setAttributes(params);
        }
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }

    /**
     * 口令的dialog
     *
     */
    class FindPassword extends AlertDialog implements View.OnClickListener {
        private TextView ok,tv_content;
        private ImageView ig_guanbi;

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_tongyong_kouling);
            ok = (TextView) findViewById(R.id.yes);
            tv_content = (TextView) findViewById(R.id.tv_content);
            tv_content.setText(content);
            ig_guanbi=(ImageView) findViewById(R.id.ig_guanbi);
            // The close icon dismisses the dialog without any listener call.
            ig_guanbi.setOnClickListener(v -> {
                dismiss();
            });
            ok.setOnClickListener(this);
            if (!Utils.isEmpty(okStr)) {
                ok.setText(okStr);
            }
        }

        @Override
        public void onClick(View view) {
            if (view == ok) {
                dismiss();
                if (listener != null) {
                    //回调
                    listener.ok();
                }
            }
        }
    }

    public interface AlertListener {
        public void ok();
    }
}
