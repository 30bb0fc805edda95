/*
 * Shows a centred dialog built from the dialog_shenhe layout at three quarters of the screen
 * width, with a single cancel control. Tapping it dismisses the dialog and then calls cancel() on
 * listener when that field is not null. The inner class is named Dialog, so inside this file it
 * hides android.app.Dialog. It stores the cancel view it finds in the outer object's field.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_ShenHe {

    private Context context;
    //控件
    private TextView cancel;
    private TextView ok;
    private String str;
    private String cancelStr;
    private String okStr;
    private Dialog_Center.AlertListener listener;
    private TextView tv_content;
    private ImageView ig_erweima;


    public Dialog_ShenHe(final Context context){
        this.context = context;
    }

    public void setButtonText(String cancel,String ok){
        this.cancelStr = cancel;
        this.okStr = ok;
    }


    public void dialog(){
        // The context must be an Activity. Nothing here catches exceptions, so a cast or window
        // failure reaches the caller.
        if(((Activity)context).isFinishing()||Utils.isEmpty(""+context)){
            return;
        }

        Dialog dialog = new Dialog(context);

        Window win = dialog.getWindow();

        win.setGravity(Gravity.CENTER);  //可以在此设置显示的位置

        dialog.show();

        WindowManager.LayoutParams m = dialog.getWindow().getAttributes(); // 获取dialog对话框当前的参数值

        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕宽、高用
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕解析度

        // For a 1080 px wide screen: (int)(1080 * 0.75) = 810 px.
        m.width = (int) (d.widthPixels * 0.75); // 宽度设置为屏幕0.75

        dialog.getWindow().setAttributes(m);



        // Clearing FLAG_ALT_FOCUSABLE_IM lets the window interact with the soft keyboard.
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    class Dialog extends AlertDialog implements View.OnClickListener {

        public Dialog(Context context){
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_shenhe);


            cancel = (TextView) findViewById(R.id.cancel);

            cancel.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Only the cancel view is wired to this listener; dismiss() runs before the callback.
            if(v== cancel){
                dismiss();
                if(listener!=null){
                    listener.cancel();
                }

            }

        }

    }
}
