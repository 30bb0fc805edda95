/*
 * Shows a centred confirm dialog that puts the caller's message in the dialog_tijiaoshijuan
 * layout, with an optional cancel button, and reports the choice to a listener. The outer object
 * keeps the message, type flag, button labels and listener. dialog() creates the inner
 * FindPassword, whose onCreate reads them during show(), so the setters must be called before
 * dialog(). Each button dismisses the dialog first, then calls ok() or cancel() when a listener is
 * set.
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
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_TiJiaoShiJuan {

    private Context context;

    private String str;
    /**
     * "0" hides the cancel button. It must not be null, since onCreate calls equals on it.
     */
    private String type;
    private Dialog_Center.AlertListener listener;
    private String cancelStr;
    private String okStr;

    public Dialog_TiJiaoShiJuan(final Context context, String str, String type){
        this.context = context;
        this.type = type;
        this.str = str;
    }

    public void setButtonText(String cancel,String ok){
        this.cancelStr = cancel;
        this.okStr = ok;
    }



    public void dialog(){
        // The context must be an Activity. Exceptions here, including those from onCreate during
        // show(), reach the caller.
        if(((Activity)context).isFinishing()||Utils.isEmpty(""+context)){
            return;
        }

        FindPassword dialog = new FindPassword(context);

        Window win = dialog.getWindow();

        win.setGravity(Gravity.CENTER);  //可以在此设置显示的位置

        dialog.show();

        WindowManager.LayoutParams m = dialog.getWindow().getAttributes(); // 获取dialog对话框当前的参数值

        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕宽、高用
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕解析度

        // Set after show(); a 1080 px wide screen gives 810 px.
        m.width = (int) (d.widthPixels * 0.75); // 宽度设置为屏幕0.75

        dialog.getWindow().setAttributes(m);
    }

    public void setOnAlertListener(Dialog_Center.AlertListener listener){
        this.listener = listener;
    }

    public interface AlertListener {
        void ok();
        void cancel();
    }

    /**
     * Non-static inner class, so it reads the enclosing object's str, type, labels and listener.
     */
    class FindPassword extends AlertDialog implements View.OnClickListener {

        private TextView ok,cancel,tv_content;

        public FindPassword(Context context){
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_tijiaoshijuan);

            ok = (TextView) findViewById(R.id.yes);
            cancel = (TextView) findViewById(R.id.cancel);
            tv_content = (TextView)findViewById(R.id.tv_content);
            tv_content.setText(str);

            ok.setOnClickListener(this);
            cancel.setOnClickListener(this);

            if(type.equals("0")){
                //这里是确定
                cancel.setVisibility(View.GONE);
            }

            // A label replaces the layout's text only when Utils.isEmpty reports it non-empty;
            // otherwise the layout text stays.
            if(!Utils.isEmpty(cancelStr)){
                cancel.setText(cancelStr);
            }
            if(!Utils.isEmpty(okStr)){
                ok.setText(okStr);
            }

        }

        @Override
        public void onClick(View v) {
            if(v==cancel){
                dismiss();
                if(listener!=null){
                    listener.cancel();
                }

            }

            if(v==ok){
                dismiss();
                if(listener!=null){
                    listener.ok();
                }
            }
        }
    }
}
