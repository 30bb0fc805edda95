/*
 * Shows a centered summary of a course-opening operation: a success line, an error line and a line
 * naming the users the items went to. Each dialog() overload stores its arguments in the outer
 * fields before calling show(). That order matters because the inner dialog's onCreate runs inside
 * the first show() and reads those fields to fill in and hide its rows. The two-argument form sets
 * tel to an empty string, so the user line stays hidden. A tap outside or a press on the button
 * closes the dialog, and no listener is involved.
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
import android.widget.Button;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

/**
 * 开通课程结果
 *
 */
public class DialogOpenCourseResult {
    /**
     * Must be an Activity, because both dialog() overloads cast it.
     */
    private Context context;
    private String success, error, tel;

    public DialogOpenCourseResult(Context context) {
        this.context = context;

    }

    /**
     * 加载dialog
     */
    public void dialog(String success, String error) {
        //当窗口正在finishing。还打开了个对话框
        if (((Activity) context).isFinishing() || Utils.isEmpty("" + context)) {
            //压制
        } else {
            // The fields are written only when the dialog will be shown; if the activity is
            // finishing they keep their earlier values.
            this.success = success;
            this.error = error;
            // An empty tel makes onCreate hide the user row.
            this.tel = "";
            UpdateDialog findpw = new UpdateDialog(context);
            findpw.getWindow().setGravity(Gravity.CENTER);
            findpw.show();
            WindowManager.LayoutParams params = findpw.getWindow().getAttributes();
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Three quarters of the width, so a 720-pixel screen gives 540.
            params.width = (int) ((metrics.widthPixels) * 0.75);
            findpw.getWindow().setAttributes(params);
            // Lets a tap outside the window close the dialog.
            findpw.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * 加载dialog
     */
    public void dialog(String success, String error, String tel) {
        //当窗口正在finishing。还打开了个对话框
        if (((Activity) context).isFinishing() || Utils.isEmpty("" + context)) {
            //压制
        } else {
            this.success = success;
            this.error = error;
            this.tel = tel;
            UpdateDialog findpw = new UpdateDialog(context);
            findpw.getWindow().setGravity(Gravity.CENTER);
            findpw.show();
            WindowManager.LayoutParams params = findpw.getWindow().getAttributes();
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            params.width = (int) ((metrics.widthPixels) * 0.75);
            findpw.getWindow().setAttributes(params);
            findpw.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * 结果展示的dialog
     */
    class UpdateDialog extends AlertDialog implements View.OnClickListener {

        private TextView tv_yes_title, tv_yes, tv_no_title, tv_no, tv_tel;
        private Button btn_ok;

        public UpdateDialog(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_open_course_result);

            tv_yes_title = (TextView) findViewById(R.id.tv_yes_title);
            tv_yes = (TextView) findViewById(R.id.tv_yes);

            tv_no_title = (TextView) findViewById(R.id.tv_no_title);
            tv_no = (TextView) findViewById(R.id.tv_no);

            tv_tel = (TextView) findViewById(R.id.tv_tel);

            btn_ok = findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(this);

            // The background comes from ShapeUtils, given the same blue twice, a 0 and 5 dp
            // converted to pixels for this context's density.
            btn_ok.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 5)));

            tv_yes.setText(success);
            tv_no.setText(error);
            // The prefix label is set even when tel is empty; the row is then hidden below.
            tv_tel.setText("发放用户：" + tel);

            // Each text row and its title appear only when that text is non-empty, so a call with
            // only an error string shows just the error pair.
            if (!Utils.isEmpty(success)) {
                tv_yes.setVisibility(View.VISIBLE);
                tv_yes_title.setVisibility(View.VISIBLE);
            } else {
                tv_yes.setVisibility(View.GONE);
                tv_yes_title.setVisibility(View.GONE);
            }

            if (!Utils.isEmpty(error)) {
                tv_no.setVisibility(View.VISIBLE);
                tv_no_title.setVisibility(View.VISIBLE);
            } else {
                tv_no.setVisibility(View.GONE);
                tv_no_title.setVisibility(View.GONE);
            }

            if (!Utils.isEmpty(tel)) {
                tv_tel.setVisibility(View.VISIBLE);
            } else {
                tv_tel.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
           // The button is the only view registered for clicks, so any click here closes the
           // dialog.
           dismiss();
        }
    }
}
