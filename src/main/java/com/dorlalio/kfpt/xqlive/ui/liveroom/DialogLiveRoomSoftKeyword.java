/*
 * Shows a full-screen, bottom-anchored chat input dialog that opens the soft keyboard, passes the
 * typed text and a message type to a listener, and closes itself when the keyboard is hidden. The
 * outer class builds and sizes the window and forwards dismissal. The inner dialog wires the input
 * views in onCreate and watches every layout pass to tell whether the keyboard is up. The context
 * must be an Activity, since dialog() casts it.
 */
package com.dorlalio.kfpt.xqlive.ui.liveroom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class DialogLiveRoomSoftKeyword {

    private CustomDialog dialog;
    private Context context;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private OnBtnClickListener mOnBtnClickListener;
    /**
     * Added to the chat bar's window y position when judging keyboard height, so the caller passes
     * the height of whatever sits below that bar.
     */
    private int bottomHeight;

    public DialogLiveRoomSoftKeyword(Context context, int bottomHeight) {
        this.context = context;
        this.bottomHeight = bottomHeight;
    }

    public void dialog() {
        // Skips showing once the activity is finishing, since a window cannot be attached to it
        // then.
        if (!((Activity) context).isFinishing()) {
            dialog = new CustomDialog(context);
            dialog.show();
            // Window attributes are changed after show(), so onCreate has already set the content
            // view; the window then fills the screen, sits at the bottom and has no decor padding.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            // Calls the inner dialog's private dismissDialog, so the keyboard is hidden before the
            // window goes.
            dialog.dismissDialog();
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener lis) {
        mOnBtnClickListener = lis;
    }

    public interface OnBtnClickListener {
        /**
         * @param type 1、普通聊天 5、提问
         */
        void onBtnClick(int type, String content);
    }

    class CustomDialog extends Dialog implements View.OnClickListener {
        private EditText et_chat;
        private LinearLayout ly_chat;
        private View view;
        private ImageView iv_send;
        private ImageView iv_send_ques;
        private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
        /**
         * Set once the keyboard has been seen open, so the dialog closes only on a hide that
         * follows a show, not on layout passes before the keyboard first appears.
         */
        private boolean isSoftShow = false;

        public CustomDialog(Context context) {
            super(context, R.style.Theme_dialog); // theme是应用到此对话框Dialog的Context上的
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_liveroom_soft_keyword);
            //设置Dialog获取焦点时自动弹出输入法
            Window window = getWindow();
            if (window != null) {
                // Clearing these flags lets the window take focus and the input method;
                // ADJUST_RESIZE shrinks the window for the keyboard, which moves the chat bar up
                // and is what the layout listener measures.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            et_chat = (EditText) findViewById(R.id.et_chat);
            ly_chat = (LinearLayout) findViewById(R.id.ly_chat);
            view = findViewById(R.id.view);
            iv_send_ques = (ImageView) findViewById(R.id.iv_send_ques);
            iv_send = (ImageView) findViewById(R.id.iv_send);
            et_chat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E8E8E8"), 0,
                    Color.parseColor("#E8E8E8"), Utils.dp2px(50)));
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(getWindow().getDecorView(), InputMethodManager.SHOW_IMPLICIT);
            // Runs on every global layout of the dialog window and compares the screen height with
            // where the chat bar now sits.
            getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                WindowManager manager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
                DisplayMetrics outMetrics = new DisplayMetrics();
                manager.getDefaultDisplay().getMetrics(outMetrics);
                int mScreenHeight = outMetrics.heightPixels;
                int[] locationInWindow = new int[2];
                ly_chat.getLocationInWindow(locationInWindow);
                int keyboardHeight = locationInWindow[1] + bottomHeight;
                Log.e("soft", mScreenHeight + "-" + keyboardHeight);
                // Example: a 2000 px screen with the bar at y 1100 and bottomHeight 100 gives 2000
                // - 1200 = 800, read as keyboard shown; the bar at y 1850 gives 50, read as
                // hidden.
                if (mScreenHeight - keyboardHeight > 200) {
                    //显示键盘
                    Log.e("soft", "显示键盘");
                    isSoftShow = true;
                } else {
                    //收起键盘
                    Log.e("soft", "收起键盘");
                    if (isSoftShow) {
                        isSoftShow = false;
                        // Resolves to this inner class's dismissDialog, which hides the keyboard
                        // and then dismisses.
                        dismissDialog();
                    }

                }
            });
            view.setOnClickListener(view -> dismissDialog());
            iv_send.setOnClickListener(v -> {
                sendMessage(1, et_chat.getText().toString().trim());
            });
            iv_send_ques.setOnClickListener(v -> {
                sendMessage(5, et_chat.getText().toString().trim());
            });
        }

        private void dismissDialog() {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the token of the view with id view, which belongs to this dialog's window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            dismiss();
        }

        public void onClick(View v) {
            dismiss();
        }

        /**
         * @param type 1、普通聊天 5、提问
         */
        private void sendMessage(int type, String content) {
            // The field is cleared before the empty check, so blank input is also wiped; on empty
            // text a toast shows and the dialog stays open.
            et_chat.setText("");
            if (TextUtils.isEmpty(content)) {
                Utils.showtoast(context, "聊天内容不能为空！");
                return;
            }
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.onBtnClick(type, content);
            }
            // Reached only after a non-empty message was handed to the listener.
            dismissDialog();
        }

    }
}
