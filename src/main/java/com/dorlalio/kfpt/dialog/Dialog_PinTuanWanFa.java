/*
 * Builds and shows a centred confirm dialog with a fixed title, caller-supplied text and optional
 * custom button labels. The outer object holds the text, the type flag, the labels and the
 * listener. dialog() creates the inner FindPassword, and its onCreate reads those fields while
 * show() runs, so setButtonText and setOnAlertListener must be called before dialog() to take
 * effect. A button tap dismisses the dialog and then reports ok() or cancel() to the listener.
 * Losing window focus dismisses it with no callback.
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

public class Dialog_PinTuanWanFa {

    private Context context;
    private String str;
    /**
     * When equal to "0", the cancel button is hidden and only the confirm button remains. It must
     * not be null, since onCreate calls equals on it.
     */
    private String type;
    private Dialog_Center.AlertListener listener;
    private String cancelStr;
    private String okStr;

    public Dialog_PinTuanWanFa(final Context context, String str, String type){
        this.context = context;
        this.str = str;
        this.type = type;
    }

    public void setButtonText(String cancel,String ok){
        this.cancelStr = cancel;
        this.okStr = ok;
    }

    public void dialog(){
        try{
            // The context is cast to Activity, so it must be one, and a finishing Activity gets no
            // dialog. The surrounding catch swallows any exception from here or from onCreate
            // during show(), and in that case nothing is shown.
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

            // The width is applied after show(), once onCreate has built the content. For a 1080
            // px wide screen this gives (int)(1080 * 0.75) = 810 px, and the height is left as the
            // window has it.
            m.width = (int) (d.widthPixels * 0.75); // 宽度设置为屏幕0.75

            dialog.getWindow().setAttributes(m);
        }catch (Exception e){}
    }



    public void setOnAlertListener(Dialog_Center.AlertListener listener){
        this.listener = listener;
    }

    public interface AlertListener {
        void ok();
        void cancel();
    }

    /**
     * Non-static inner class, so it reads str, type, the labels and the listener straight from the
     * enclosing object.
     */
    class FindPassword extends AlertDialog implements View.OnClickListener {

        private TextView ok,cancel,tv_content,title;

        public FindPassword(Context context){
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_pintuanwanfa);

            ok = (TextView) findViewById(R.id.yes);
            cancel = (TextView) findViewById(R.id.cancel);
            tv_content = (TextView)findViewById(R.id.tv_content);
            title = (TextView)findViewById(R.id.title);

            title.setText("拼团玩法");

            tv_content.setText(str);

            ok.setOnClickListener(this);
            cancel.setOnClickListener(this);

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
            // dismiss() runs before the callback, so the listener is called with the dialog
            // already closing.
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

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            // Fires when another window takes focus, and closes the dialog without calling ok() or
            // cancel().
            if (!hasFocus) {

                dismiss();
            }
        }
    }
}
