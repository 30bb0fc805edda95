/*
 * Shows a wheel picker of tag descriptions and reports the choice. The constructor takes the
 * entries. The inner dialog's onCreate copies each entry's getEdesc() into datalist, preselects
 * the first one and updates okStr whenever the wheel selects another item. The confirm and cancel
 * views both dismiss the dialog and then call ok() or cancel() on the listener; the caller reads
 * the choice through chose().
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_Input_values;
import com.dorlalio.kfpt.tools.Utils;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Case_Tag {
    private Context context;
    private Dialog_Center.AlertListener listener;
    /**
     * okStr doubles as the selected tag: setButtonText may set it, but onCreate overwrites it with
     * the first item.
     */
    private String cancelStr, okStr, text, type, Phone;
    private WheelView<String> wheelView;
    private List<String> datalist = new ArrayList<>();
    /**
     * Must hold at least one entry when the dialog is created, because onCreate reads
     * datalist.get(0).
     */
    private List<Entity_Input_values> data = new ArrayList<>();
    private TextView ok, cancel, tv_content;
    /**
     * Used for both the selected item's text and the divider color.
     */
    private int lan = Color.parseColor("#0287ff");
    private int hui = Color.parseColor("#cccccc");


    public Dialog_Case_Tag(Context context, List<Entity_Input_values> data) {
        this.context = context;
        this.data = data;
    }

    public void setButtonText(String cancel, String ok) {
        this.cancelStr = cancel;
        this.okStr = ok;
    }

    /**
     * 加载dialog
     */
    public void dialog() {
        //当窗口正在finishing。还打开了个对话框
        if (((Activity) context).isFinishing() || Utils.isEmpty("" + context)) {
            //压制
        } else {
            Dialog findpw = new Dialog(context);
            findpw.getWindow().setGravity(Gravity.CENTER);
            findpw.show();
            WindowManager.LayoutParams params = findpw.getWindow().getAttributes();
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Seventy percent of the width, so a 1080-pixel screen gives 756.
            params.width = (int) ((metrics.widthPixels) * 0.7);
            findpw.getWindow().setAttributes(params);
        }
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setOnAlertListener(Dialog_Center.AlertListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the tag the wheel last selected, or the first item if the user never moved it;
     * before the dialog is created it returns whatever setButtonText stored.
     */
    public String chose() {
        return okStr;
    }

    /**
     * 选择标签的dialog
     *
     */
    class Dialog extends AlertDialog implements View.OnClickListener {
        public Dialog(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_case_tag);
            cancel = (TextView) findViewById(R.id.cancel);
            wheelView = (WheelView) findViewById(R.id.wheelView);
            ok = (TextView) findViewById(R.id.ok);
            // Appends to the outer datalist, which is not cleared first, so the wheel shows every
            // description added so far.
            for (int i = 0; i < data.size(); i++) {
                datalist.add(data.get(i).getEdesc());
            }
                // An empty data list makes this throw IndexOutOfBoundsException.
                okStr = datalist.get(0);
                wheelView.setData(datalist);
                wheelView.setTextSize(50);
                wheelView.setDividerHeight(20);
                wheelView.setSelectedItemTextColor(lan);
                wheelView.setDividerColor(lan);
                // position indexes the same list given to setData, so selecting the third row sets
                // okStr to datalist.get(2).
                wheelView.setOnItemSelectedListener((view, item, position) -> {
                    okStr = datalist.get(position);
                });

            cancel.setOnClickListener(this);
            ok.setOnClickListener(this);
            if (!Utils.isEmpty(cancelStr)) {
            }

        }

        @Override
        public void onClick(View view) {
            if (view == cancel) {
                dismiss();
                if (listener != null) {
                    //回调
                    listener.cancel();
                }
            }
            // The confirm path; okStr already holds the current choice, so a listener can read it
            // through chose() inside ok().
            if (view == ok) {
                dismiss();
                if (listener != null) {
                    //回调
                    listener.ok();
                }
            }
        }
    }

    public interface AlertListener {

        public void cancel();
    }
}
