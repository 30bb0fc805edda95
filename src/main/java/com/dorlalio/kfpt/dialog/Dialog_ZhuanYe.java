/*
 * Shows a centered wheel-picker dialog of five fixed doctor titles and remembers the item the user
 * scrolls to, so the caller can read it through chose(). dialog() creates the inner AlertDialog
 * subclass, shows it, and then sets its window to 70% of the screen width. onCreate loads the
 * layout, fills the wheel and connects both buttons, and each button dismisses the dialog before
 * notifying the listener. okStr is shared state: setButtonText writes it, onCreate resets it to
 * the first item, and each wheel selection overwrites it.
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
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class Dialog_ZhuanYe {

    private String str;

    /**
     * Cleared before it is refilled in onCreate, so recreating the dialog never duplicates the
     * five entries.
     */
    private List<String> datalist = new ArrayList<>();

    private Context context;
    private TextView tv_content;
    private String type;
    private TextView cancel, ok;

    private String cancelStr;
    private String Phone;
    private String okStr;
    private WheelView<String> wheelView;
    /**
     * ARGB color used for the selected item's text and for the wheel dividers.
     */
    private int lan = 0xFF0287FF;
    private int hui = 0xFFCCCCCC;

    /**
     * The context must be an Activity, because dialog() casts it to reach isFinishing and the
     * window manager.
     */
    public Dialog_ZhuanYe(Context context) {
        this.context = context;


    }

    /**
     * okText lasts only until onCreate replaces okStr with the first wheel item.
     */
    public void setButtonText(String cancelText, String okText) {
        cancelStr = cancelText;
        okStr = okText;

    }


    public void dialog() {
        // Returns early while the Activity is finishing, so no dialog is shown on a window that is
        // going away.
        if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        /** 这里为了适配不同屏幕的手机，固用百分比方式设置宽度 */
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        /** 设置dialog的宽度为当前手机屏幕宽度的70% */
        layoutParams.width = (int) (dm.widthPixels * 0.7); // 宽度

        // Runs after show(), so onCreate has already set the content view. A 1080-pixel-wide
        // screen gives a 756-pixel dialog.
        dialog.getWindow().setAttributes(layoutParams);
    }


    /**
     * A non-static inner class, so it writes the outer fields cancel, ok, wheelView and okStr
     * directly.
     */
    class Dialog extends AlertDialog implements View.OnClickListener {
        public Dialog(Context context) {
            super(context, R.style.Theme_dialog);// 引用style
        }

        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_zhuanye);

            cancel = findViewById(R.id.cancel);
            wheelView = findViewById(R.id.wheelView);
            ok = findViewById(R.id.ok);


            datalist.clear();
            datalist.add("助理医师");
            datalist.add("执业医师");
            datalist.add("主治医师");
            datalist.add("副主任医师");
            datalist.add("主任医师");

            // Sets a default so chose() returns a title even if the user never scrolls the wheel.
            okStr=datalist.get(0);
            wheelView.setData(datalist);
            wheelView.setTextSize(50);
            wheelView.setDividerHeight(20);
            wheelView.setSelectedItemTextColor(lan);
            wheelView.setDividerColor(lan);
            wheelView.setOnItemSelectedListener((view, item, position) ->{
                // position indexes datalist directly, because the same list was handed to setData.
                okStr=datalist.get(position);

            });



            cancel.setOnClickListener(this);
            ok.setOnClickListener(this);


            Utils.isEmpty(cancelStr);

        }

        /**
         * Each button dismisses the dialog first and then calls the listener only if one was
         * registered.
         */
        public void onClick(View v) {
            if (v == cancel) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }

            if (v == ok) {
                dismiss();
                if (listener != null) {
                    listener.ok();
                }
            }
        }
    }

    /**
     * Typed as Dialog_Center.AlertListener, so callers must implement both ok() and cancel() from
     * that interface.
     */
    private Dialog_Center.AlertListener listener;

    public interface AlertListener {
        void cancel();
    }

    public void setOnAlertListener(Dialog_Center.AlertListener listener) {
        this.listener = listener;
    }

    /**
     * Returns setButtonText's okText, or null, until onCreate runs, and the latest wheel choice
     * after that.
     */
    public String chose(){
    return okStr;
    }
}
