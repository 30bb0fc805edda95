/*
 * Shows a full-width reply box docked at the bottom of the screen, with an input field whose hint
 * the caller chooses, and passes the entered text to a listener. showIpConfigDialog must run
 * first: it stores the context, creates alertDialog and finds ed_content, which get_content and
 * dialog_dismiss then use. The listener receives the dialog itself, so it decides when to call
 * dialog_dismiss, which hides the keyboard before closing.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class Dialog_PostReplay {
    private EditText ed_content;
     AlertDialog alertDialog;
    //外部context，接口对象
    Context context;
    private OnButtonClickListener onButtonClickListener;

    private String huifu= "";

    public Dialog_PostReplay(){
    }

    public void showIpConfigDialog(Context context,String hint) {
        // The context is cast to Activity, so it must be one. While the Activity is finishing
        // nothing is shown, and context, alertDialog and ed_content keep their earlier values.
        if (((Activity)context).isFinishing()||Utils.isEmpty(""+context)){
            return;
        }
        this.context=context;
        //默认是显示在中间位置 ，但是我们需要显示在最下面
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.dialog_postreplay, null));
        alertDialog.show();

        //但是显示之后直接就的alertDialog.getwindow().setGravity(Gravity.BOT)，PoP 它这个界面比较特殊，就算你弄成底部还是显示在中间
        //那么为了达到我们的需求，我们就直接去掉原来设置在alertDialog中的界面，换上我们自己的界面同时改变Gravity.BOT
        //把我们自己所需要的界面填进去
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_postreplay, null);

        ed_content=(EditText)view.findViewById(R.id.ed_pinluncontent);
        ed_content.setHint(hint);

        //200毫秒后弹出键盘
        showSoftInput(ed_content);

        View tv_pinlun=view.findViewById(R.id.tv_pinlun);

        //监听
        tv_pinlun.setOnClickListener(v -> {
            String content = ed_content.getText().toString().trim();

            if (Utils.isEmpty(""+ed_content.getText().toString())){
                //内容不能为空
                Utils.showtoast(context,"请输入内容");
            }else {
                onButtonClickListener.onConfirmBtnClick(alertDialog, content);
            }

        });

        //再把底部显示
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setContentView(view);

        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width and only as tall as its content, so the box spans the bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        alertDialog.getWindow().setBackgroundDrawable(null);

    }

    private void showSoftInput(final EditText etIpAddress) {
        etIpAddress.setFocusable(true);
        etIpAddress.setFocusableInTouchMode(true);
        etIpAddress.requestFocus();

        // Each call starts a new Timer. The task runs 200 ms later on the Timer's own thread,
        // after show() has put the window on screen, and asks the input method to open for the
        // field.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager)etIpAddress.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etIpAddress, 0);
            }

        }, 200);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    //点击事件中提供接口对象
    public interface OnButtonClickListener {
        void onConfirmBtnClick(AlertDialog dialog, String content);
    }

    public String get_content(){
        // Throws if showIpConfigDialog has not run yet, because ed_content is only assigned there.
        return ""+ed_content.getText().toString();
    }
    /**
     * Needs showIpConfigDialog to have run, since it uses the stored context and alertDialog.
     * toggleSoftInput flips the keyboard state, so it hides the keyboard that showSoftInput
     * opened.
     */
    public void dialog_dismiss(){
        //             关闭输入法
        ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        alertDialog.dismiss();
    }


}
