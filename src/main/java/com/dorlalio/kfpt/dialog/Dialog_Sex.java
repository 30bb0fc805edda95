/*
 * Shows a centred dialog with two radio buttons, item 1 (rb_boy) and item 2 (rb_girl), and returns
 * the choice through ok(int). The constructor's checkedItem preselects a button. The radio group's
 * change listener writes each new choice back into that outer field, and the OK button hands it to
 * the listener. Because the field lives on the outer object, calling dialog() again on the same
 * instance starts from the last choice. A button tap or loss of window focus dismisses the dialog.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_Sex {

    private Context context;
    //控件
    private TextView ok,cancel;

    private RadioGroup radiogroup;
    private RadioButton rb_boy,rb_girl;

    /**
     * 1 means rb_boy and 2 means rb_girl; any other value, such as the default -1, leaves both
     * buttons unchecked.
     */
    private int checkedItem = -1;


    private AlertListener listener;
    private String cancelStr;
    private String okStr;

    public Dialog_Sex(final Context context, int checkedItem){
        this.context = context;
        this.checkedItem = checkedItem;


    }



    public void dialog(){
        try{
            // The context must be an Activity for these casts. Any exception in dialog() is
            // caught, and then nothing is shown.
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

            // For example, a 720 px wide screen gives a dialog width of (int)(720 * 0.75) = 540
            // px.
            m.width = (int) (d.widthPixels * 0.75); // 宽度设置为屏幕0.75

            dialog.getWindow().setAttributes(m);



            // Clearing FLAG_ALT_FOCUSABLE_IM lets this window work with the soft keyboard, and the
            // soft input mode asks for the keyboard to be shown when the window gains focus.
            win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }catch (Exception e){}

    }

    public void setOnAlertListener(AlertListener listener){
        this.listener = listener;
    }

    public interface AlertListener {
        void ok(int checkedItem);
        void cancel();
    }

    class FindPassword extends AlertDialog implements View.OnClickListener {

        public FindPassword(Context context){
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_sex2);

            ok = (TextView) findViewById(R.id.yes);
            cancel = (TextView) findViewById(R.id.cancel);

            radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
            // Preselects from the constructor value. check() runs before the change listener is
            // attached, so this step does not rewrite checkedItem.
            if(checkedItem == 1){
                radiogroup.check(R.id.rb_boy);
            }else if(checkedItem == 2){
                radiogroup.check(R.id.rb_girl);
            }
            radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Ids other than the two buttons leave checkedItem unchanged.
                    switch (checkedId) {
                        case R.id.rb_boy:
                            checkedItem = 1;
                            break;
                        case R.id.rb_girl:
                            checkedItem = 2;
                            break;
                    }
                }
            });



            ok.setOnClickListener(this);
            cancel.setOnClickListener(this);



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
                    // Passes the current selection. If the user never picks, this is the
                    // constructor value, possibly -1.
                    listener.ok(checkedItem);
                }
            }
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            // Losing focus to another window closes the dialog with no callback.
            if (!hasFocus) {

                dismiss();
            }
        }
    }
}
