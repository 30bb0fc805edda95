/*
 * Shows a centered member-benefits dialog, three quarters of the screen wide, with a fixed title,
 * a message containing one colored run of characters, and a single ok button. dialog() builds and
 * shows the inner VipDialog. VipDialog reads str, type and okStr from this object in onCreate
 * during show(), so they must be set before dialog(). The ok button dismisses the dialog and then
 * calls the listener if one is set.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_Vip {

    private Context context;
    private String str;
    private String type;
    private String cancelStr;
    private String okStr;

    public Dialog_Vip(Context context, String str, String type) {
        this.context = context;
        this.str = str;
        this.type = type;
    }

    public void setButtonText(String cancelStr, String okStr) {
        this.cancelStr = cancelStr;
        this.okStr = okStr;
    }

    public void dialog() {
        // Skips showing for a finishing activity; context must be an Activity because it is cast.
        if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
            return;
        }
        com.dorlalio.kfpt.dialog.Dialog_Vip.VipDialog dialog = new com.dorlalio.kfpt.dialog.Dialog_Vip.VipDialog(context);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // show() triggers onCreate, so the text and spans are set before the width change below.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d);
        // 75% of the display width, truncated: 720 pixels gives 540.
        lp.width = (int) (d.widthPixels * 0.75);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Read at click time and null-checked, so it may be set before or after dialog().
     */
    private Dialog_Center.AlertListener listener;

    public interface AlertListener {
        void ok();
    }

    public void setOnAlertListener(Dialog_Center.AlertListener listener) {
        this.listener = listener;
    }

    /**
     * A non-static inner class, so it reads the enclosing instance's str, type, okStr and
     * listener.
     */
    class VipDialog extends AlertDialog implements View.OnClickListener {
        private TextView ok;
        private TextView cancel,tv_content;
        private TextView title;

        public VipDialog(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog__vip);
            ok = findViewById(R.id.yes);
            tv_content = findViewById(R.id.tv_content);
            title=findViewById(R.id.title);
            // The title is fixed regardless of the constructor arguments.
            title.setText("会员权益");
            // Types "0" and "1" color the same range; with any other type tv_content keeps the
            // layout's text and str is not shown.
            if (type.equals("0")){
                SpannableString spannableString = new SpannableString(str);
                // Colors the characters at indices 19 through 24, because the end 25 is exclusive;
                // str must be at least 25 characters long, or setSpan throws
                // IndexOutOfBoundsException.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.vip_tishi)), 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(spannableString);
            }
            if (type.equals("1")){
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.vip_tishi)), 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(spannableString);
            }
            ok.setOnClickListener(this);
            // Only a non-empty okStr replaces the ok button's default label.
            if (!Utils.isEmpty(okStr)) {
                ok.setText(okStr);
            }
        }

        @Override
        public void onClick(View view) {
            // Dismisses the dialog first, then notifies the listener if one is set.
            if (view == ok) {
                dismiss();
                if (listener != null) {
                    listener.ok();
                }
            }
        }
    }


}
