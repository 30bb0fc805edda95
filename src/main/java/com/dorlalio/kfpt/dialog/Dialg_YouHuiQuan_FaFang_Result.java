/*
 * Shows a centered result dialog with a title and body text from the caller, plus one confirm
 * view. Each dialog() call builds a new inner dialog, shows it, then sets its width to three
 * quarters of the screen. The inner dialog reads the outer title and content fields when it is
 * created, and it reports a confirm press to the listener through cancel(). It also closes itself
 * whenever its window loses focus, and that path makes no callback.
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
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

/**
 * 优惠券发放结果
 */

public class Dialg_YouHuiQuan_FaFang_Result {
    /**
     * Must be an Activity, because dialog() casts it to check the finishing state and read the
     * display size.
     */
    private Context context;
    private AlertListener listener;
    private String title, content;


    public Dialg_YouHuiQuan_FaFang_Result(Context context, String title, String content) {
        this.context = context;
        this.title = title;
        this.content = content;
    }

    /**
     * 加载dialog
     */
    public void dialog() {
        // Any exception is swallowed, including a failed cast of context to Activity, so no dialog
        // appears and the caller is not told.
        try {
            //当窗口正在finishing。还打开了个对话框
            if (((Activity) context).isFinishing() || Utils.isEmpty("" + context)) {
                //压制
            } else {
                FindPassword findpw = new FindPassword(context);
                findpw.getWindow().setGravity(Gravity.CENTER);
                findpw.show();
                WindowManager.LayoutParams params = findpw.getWindow().getAttributes();
                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Three quarters of the display width, truncated: a 1080-pixel-wide screen gives
                // 810.
                params.width = (int) ((metrics.widthPixels) * 0.75);
                findpw.getWindow().setAttributes(params);
            }
        } catch (Exception e) {
            //防止挂了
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
     * 发放结果的dialog
     *
     */
    class FindPassword extends AlertDialog implements View.OnClickListener {
        private TextView tv_yes, tv_content, tv_title;

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_youhuiquan_fafang_result);
            tv_yes = (TextView) findViewById(R.id.tv_yes);
            tv_content = (TextView) findViewById(R.id.tv_content);
            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_yes.setOnClickListener(this);
            tv_title.setText(title);
            tv_content.setText(content);
        }

        @Override
        public void onClick(View view) {
            // A press on the confirm view calls cancel() on the listener, not ok().
            if (view == tv_yes) {
                dismiss();
                if (listener != null) {
                    //回调
                    listener.cancel();
                }
            }
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            // Losing focus, for example to another window, dismisses the dialog without calling
            // the listener.
            if (!hasFocus) {
                dismiss();
            }
        }
    }

    public interface AlertListener {
        public void ok();

        public void cancel();
    }
}
