/*
 * Lets the user pick one string from a scrolling wheel in a dialog at 70% of the screen width,
 * then reports OK or cancel to a listener. dialog() resets chose to 0 and shows the inner Dialog.
 * Its onCreate loads datalist into the WheelView, and chose is updated as the wheel selection
 * changes. Callers read the picked index with chose(), typically from the listener's ok().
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

public class Dialog_YouHui {
    private String type;
    private String str;
    private TextView ok, cancel, tv_content;
    private String okStr;
    private String cancelStr;
    private Context context;
    private AlertListener listener;
    private String Phone;
    private WheelView<String> wheelView;
    private List<String> datalist = new ArrayList<>();
    /**
     * ARGB colour used for both the selected item's text and the wheel dividers.
     */
    private int lan = 0xff0287FF; //当前选择项文字颜色
    private int hui = 0xffCCCCCC;
    /**
     * Index into datalist of the currently selected wheel item.
     */
    private int chose = 0;


    /**
     * datalist must be non-empty, because onCreate reads its first element.
     */
    public Dialog_YouHui(Context context, List<String> datalist) {
        this.context = context;
        this.datalist = datalist;

    }

    public void setButtonText(String cancelStr, String okStr) {
        this.cancelStr = cancelStr;
        this.okStr = okStr;
    }

    public void dialog() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (Utils.isEmpty("" + context)) {
            return;
        }
        // Resetting here means an unmoved wheel reports index 0 for each new showing.
        chose = 0;
        Dialog mQidongdialog = new Dialog(context);
        mQidongdialog.getWindow().setGravity(Gravity.CENTER);
        mQidongdialog.show();
        WindowManager.LayoutParams params = mQidongdialog.getWindow().getAttributes();
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        params.width = (int) (metric.widthPixels * 0.7); //设置dialog的宽度为当前手机屏幕的70%
        mQidongdialog.getWindow().setAttributes(params);

    }


    class Dialog extends AlertDialog implements View.OnClickListener {

        public Dialog(Context context) {
            super(context, R.style.Theme_dialog);

        }


        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_youhui);
            cancel = (TextView) findViewById(R.id.cancel);
            ok = (TextView) findViewById(R.id.ok);
            wheelView = findViewById(R.id.wheelView);


            // Throws IndexOutOfBoundsException if datalist is empty.
            okStr = datalist.get(0);
            wheelView.setData(datalist);
            wheelView.setTextSize(50f);
            wheelView.setDividerHeight(20f);
            wheelView.setSelectedItemTextColor(lan);
            wheelView.setDividerColor(lan);
            // Keeps the latest selected position; for example, scrolling to the third entry sets
            // chose to 2.
            wheelView.setOnItemSelectedListener((view, data, position) -> {
                chose = position;
            });


            cancel.setOnClickListener(this);
            ok.setOnClickListener(this);
            Utils.isEmpty(cancelStr);

        }


        @Override
        public void onClick(View v) {
            if (v == cancel) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }

            if (v == ok) {
                // Dismissing does not clear chose, so the listener can still read the selection.
                dismiss();
                if (listener != null) {
                    listener.ok();
                }
            }
        }

    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }


    public interface AlertListener {
        void ok();

        void cancel();
    }

    /**
     * Returns an index into the list passed to the constructor; it is meaningful after the user
     * presses OK.
     */
    public int chose() {
        return chose;
    }

}
