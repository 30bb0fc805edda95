/*
 * Shows a full-screen, bottom-aligned dialog with a text box for writing a question comment and
 * opens the soft keyboard. When the send button is tapped, it hands the trimmed text to a
 * registered listener. The inner dialog watches global layout changes to tell whether the keyboard
 * is up, and closes itself once the keyboard goes away after having been shown. Tapping the
 * outside view, sending, or calling dismissDialog all hide the keyboard and dismiss. The listener
 * must be set before sending, or the text goes nowhere.
 */
package com.dorlalio.kfpt.questionbank.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class DialogQuesCommentoftKeyword {
    private Context context;
    private CustomDialog dialog;
    private OnBtnClickListener mOnBtnClickListener;
    /**
     * This extra offset is added to the input bar's on-screen top before its distance to the
     * screen height is measured.
     */
    private int bottomHeight = Utils.dp2px(60);
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    public DialogQuesCommentoftKeyword(Context context) {
        this.context = context;
    }

    /**
     * The context must be an Activity because it is cast without a check; nothing is shown when
     * that activity is finishing. Each call builds a new dialog and replaces the reference kept
     * here.
     */
    public void dialog() {
        if (!((Activity) context).isFinishing()) {
            dialog = new CustomDialog(context);
            dialog.show();
            // Stretch the window to full width and height, pin it to the bottom and remove the
            // decor view's padding.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    class CustomDialog extends Dialog implements android.view.View.OnClickListener {
        private EditText et_chat;
        private LinearLayout ly_chat;
        private View view;
        private TextView tv_send_comment;
        /**
         * This is set once the keyboard is seen as open, and only after that does a closed reading
         * dismiss the dialog. So the layout passes before the keyboard first appears do not close
         * it.
         */
        private boolean isSoftShow = false;//当前键盘是否显示
        private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

        public CustomDialog(Context context) {
            super(context, R.style.Theme_dialog);
        }


        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.dialog_ques_comment_soft_keyword);
            Window window = this.getWindow();
            if (window != null) {
                // Clearing these flags lets the window take focus and receive input-method input,
                // which the text box needs for the keyboard to appear.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//弹出键盘时把整体界面向上推
            }
            et_chat = (EditText) findViewById(R.id.et_chat);
            ly_chat = (LinearLayout) findViewById(R.id.ly_chat);
            view = findViewById(R.id.view);
            tv_send_comment = (TextView) findViewById(R.id.tv_send_comment);
            et_chat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E8E8E8"), 0, Color.parseColor("#E8E8E8"), Utils.dp2px(50)));
            // Caps the comment at 255 characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(255)};
            et_chat.setFilters(filters);
            tv_send_comment.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), Utils.dp2px(5)));
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this.getWindow().getDecorView(), InputMethodManager.SHOW_IMPLICIT);//自动弹出软键盘
            //监听键盘的弹出
            getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                int screenHeight = metrics.heightPixels;
                //获取控件到屏幕底部的距离
                int[] location = new int[2];
                // The keyboard counts as open when the input bar's y plus bottomHeight sits more
                // than 200 px above the screen height. With a 2000 px screen and bottomHeight at
                // 180 px, a bar at y 1100 gives 2000 - 1280 = 720, which reads as open. A bar back
                // at y 1820 gives 0, which reads as closed.
                ly_chat.getLocationInWindow(location);
                int viewY = location[1] + bottomHeight;
                Log.e("soft", screenHeight + "-" + viewY);
                if ((screenHeight - viewY) > 200) {
                    Log.e("soft", "显示键盘");
                    isSoftShow = true;
                } else {
                    Log.e("soft", "收起键盘");
                    // Dismiss only when the state goes from open to closed, so repeated closed
                    // readings across layout passes act once.
                    if (isSoftShow) {
                        isSoftShow = false;
                        dismissDialog();
                    }

                }
            });
            view.setOnClickListener(v -> {
                dismissDialog();
            });
            tv_send_comment.setOnClickListener(v -> {
                sendMessage(et_chat.getText().toString().trim());
            });
        }

        /**
         * Hides the keyboard using the window token of the outside view, which lives in this
         * dialog's window, and then dismisses the dialog.
         */
        private void dismissDialog() {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            dismiss();
        }

        public void onClick(View v) {
            dismiss();
        }

        /**
         * 发送消息
         */
        private void sendMessage(String content) {
            // The box is cleared before the empty check, so an all-space entry is wiped as well as
            // rejected with a toast.
            et_chat.setText("");
            if (TextUtils.isEmpty(content)) {
                Utils.showtoast(context, "请输入内容");
                return;
            }
            // Without a listener the text is dropped, but the dialog still closes.
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.onBtnClick(content);
            }
            dismissDialog();
        }

    }

    /**
     * Does nothing if no dialog has been built yet or it is no longer showing.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismissDialog();
    }

    public void setOnBtnClickListener(OnBtnClickListener mOnBtnClickListener) {
        this.mOnBtnClickListener = mOnBtnClickListener;
    }

    /**
     * Receives the trimmed, non-empty comment text.
     */
    public interface OnBtnClickListener {
        void onBtnClick(String content);
    }

}
