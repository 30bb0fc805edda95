/*
 * Shows a bottom-anchored dialog as wide as the screen, with four constructor strings in text
 * views and a single confirm button. dialog() creates the inner FindPassword AlertDialog, shows
 * it, and then widens its window to the display width. onCreate loads the layout, fills the four
 * views and relabels the button only when setButtonText supplied non-empty text. A tap on the
 * button dismisses the dialog and calls ok() on the registered Dialog_Center.AlertListener, if
 * any. setButtonText must come before the first dialog() call, because okStr is read only in
 * onCreate.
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

public class Dialog_classinfo {

    /**
     * The empty defaults are replaced by whatever the constructor receives, including null.
     */
    private String flag="";
    private String xinxi="";
    private String time="";
    private String th_name="";

    private Context context;

    private String  okStr;

    /**
     * The context must be an Activity, because dialog() casts it.
     */
    public Dialog_classinfo(Context context,String th_name,String flag,String xinxi,String time) {
        this.context = context;
        this.th_name=th_name;
        this.flag=flag;
        this.xinxi=xinxi;
        this.time=time;

    }

    public void setButtonText(String okText) {
        okStr = okText;
    }


    public void dialog() {
        if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
            return;
        }
        FindPassword findPassword = new FindPassword(context);
        findPassword.getWindow().setGravity(Gravity.BOTTOM);
        findPassword.show();

        WindowManager.LayoutParams layoutParams = findPassword.getWindow().getAttributes();
        /** 这里为了适配不同屏幕的手机，固用百分比方式设置宽度 */
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        /** 设置dialog的宽度为当前手机屏幕的宽度 */
        layoutParams.width = (dm.widthPixels*1); // 宽度

        // The width is the full widthPixels, so a 1080-pixel screen gives a 1080-pixel dialog.
        findPassword.getWindow().setAttributes(layoutParams);
    }


    class FindPassword extends AlertDialog implements View.OnClickListener {
        private TextView ok;
        private TextView tv_zhujiangren,tv_flag,tv_xinxi,tv_time;

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);// 引用style
        }

        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_classinfo);

            ok = findViewById(R.id.yes);
            tv_zhujiangren = findViewById(R.id.tv_zhujiangren);
            tv_flag = findViewById(R.id.tv_flag);
            tv_xinxi = findViewById(R.id.tv_xinxi);
            tv_time = findViewById(R.id.tv_time);


            tv_zhujiangren.setText(th_name);
            tv_flag.setText(flag);
            tv_xinxi.setText(xinxi);
            tv_time.setText(time);



            ok.setOnClickListener(this);


            // When Utils.isEmpty reports okStr as empty, the button keeps the label from the
            // layout.
            if (!Utils.isEmpty(okStr)) {
                ok.setText(okStr);
            }

        }




        /**
         * Only the confirm button is wired, so every click handled here closes the dialog.
         */
        public void onClick(View v) {
            if (v == ok) {
                dismiss();
                if (listener != null) {
                    listener.ok();
                }
            }
        }
    }


    /**
     * Stays null unless setOnAlertListener is called, in which case a click only dismisses the
     * dialog.
     */
    private Dialog_Center.AlertListener listener;

    public interface AlertListener {
        void ok();
    }

    public void setOnAlertListener(Dialog_Center.AlertListener listener) {
        this.listener = listener;
    }
}
