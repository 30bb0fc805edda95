/*
 * Shows a centred message dialog with the dialog_center_tiku layout, a confirm button, an optional
 * cancel button and a close icon. The outer object holds the message, type flag, labels and
 * listener, and the inner FindPassword reads them in onCreate during show(), so the setters must
 * be called before dialog(). OK and cancel dismiss the dialog and then notify the listener; the
 * close icon only dismisses.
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

public class Dialog_TiKu {

    private Context context;

    private String str;
    /**
     * "0" hides the cancel button. It must not be null, because onCreate calls equals on it.
     */
    private String type;
    private Dialog_Center.AlertListener listener;
    private String cancelStr;
    private String okStr;

    public Dialog_TiKu(final Context context, String str, String type){
        this.context = context;
        this.str = str;
        this.type = type;
    }

    public void setButtonText(String cancel,String ok){
        this.cancelStr = cancel;
        this.okStr = ok;
    }

    public void dialog(){
        // The context must be an Activity, and no exception is caught here, so failures reach the
        // caller.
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

        // On a 1080 px wide screen this is (int)(1080 * 0.75) = 810 px.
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

    class FindPassword extends AlertDialog implements View.OnClickListener {

        private TextView ok,cancel,tv_content;
        /**
         * Close icon. A tap dismisses the dialog without calling ok() or cancel().
         */
        private ImageView ig_cancel;
        public FindPassword(Context context){
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_center_tiku);

            ok = (TextView) findViewById(R.id.yes);
            cancel = (TextView) findViewById(R.id.cancel);
            tv_content = (TextView)findViewById(R.id.tv_content);
            ig_cancel = (ImageView)findViewById(R.id.ig_cancel);
            tv_content.setText(str);

            ok.setOnClickListener(this);
            cancel.setOnClickListener(this);
            ig_cancel.setOnClickListener(this);

            // With cancel hidden, the confirm button and the close icon remain as the ways out.
            if(type.equals("0")){
                //这里是确定
                cancel.setVisibility(View.GONE);
            }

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
            // The checks are separate ifs, but v is at most one of the three views, so at most one
            // branch runs per tap.
            if(v==ig_cancel){
                dismiss();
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
