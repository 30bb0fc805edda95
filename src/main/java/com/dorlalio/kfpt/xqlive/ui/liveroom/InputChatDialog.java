/*
 * Wraps a bottom sheet with a chat box and two send buttons that pass the trimmed text and a
 * message type to a listener. The sheet and its views are built once in the constructor and reused
 * by each showDialog call; etChat is kept to clear the text and hide the keyboard.
 */
package com.dorlalio.kfpt.xqlive.ui.liveroom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class InputChatDialog {
    private Context mContext;
    private BottomSheetDialog bottomSheetDialog;
    private EditText etChat;
    private OnBtnClickListener mOnBtnClickListener;

    public InputChatDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {


        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.KeyWordDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_xqlive_portrait_keyword, null);
        ImageView ivSend = (ImageView) view.findViewById(R.id.iv_send);
        ImageView ivSendQues = (ImageView) view.findViewById(R.id.iv_send_ques);
        etChat = (EditText) view.findViewById(R.id.et_chat);
        etChat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E8E8E8"), 0,
                Color.parseColor("#E8E8E8"), Utils.dp2px(50)));
        // Sends as type 5; the other send button below uses type 1.
        ivSendQues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage(5, etChat.getText().toString().trim());
            }
        });
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage(1, etChat.getText().toString().trim());
            }
        });
        bottomSheetDialog.setContentView(view);
    }

    public void showDialog() {
        bottomSheetDialog.show();
    }

    public void dismissDialog() {
        // Does nothing when the sheet is not showing, so repeated calls are harmless.
        if (bottomSheetDialog.isShowing()) {
            Utils.hideInput(mContext, etChat);
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * @param type 1、普通聊天 5、提问
     */
    private void sendMessage(int type, String content) {
        // Cleared before the empty check, so blank input is wiped too, and the sheet stays open
        // with a toast.
        etChat.setText("");
        if (TextUtils.isEmpty(content)) {
            Utils.showtoast(mContext, "聊天内容不能为空！");
            return;
        }
        if (mOnBtnClickListener != null) {
            mOnBtnClickListener.onBtnClick(type, content);
        }
        // The keyboard is hidden before the sheet is dismissed, and only after a non-empty message
        // reached the listener.
        Utils.hideInput(mContext, etChat);
        if (bottomSheetDialog.isShowing())
            bottomSheetDialog.dismiss();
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
}
