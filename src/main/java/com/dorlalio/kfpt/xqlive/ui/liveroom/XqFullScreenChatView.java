/*
 * Full-screen live-room chat overlay that wraps the message area in a ChatView and reports every
 * user action to one OnBtnClickListener as a numeric type plus a string payload. Tapping the chat
 * text opens a bottom-sheet input dialog, and a layout listener on that dialog tracks the keyboard
 * so that closing it keeps the draft and dismisses the sheet. setChatState toggles a muted state
 * that both the gift button and the input honour. Chat visibility is held in a field, while chat
 * side is stored through UserData as "1" or "2" and reapplied to the chat area's RelativeLayout
 * rules.
 */
package com.dorlalio.kfpt.xqlive.ui.liveroom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.databinding.ItemXqFullscreenChatBinding;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class XqFullScreenChatView extends LinearLayout {
    ItemXqFullscreenChatBinding mBinding;
    private ChatView chatView;
    private BottomSheetDialog bottomSheetDialog;
    private OnBtnClickListener mOnBtnClickListener;
    private Activity activity;
    /**
     * Becomes true once the layout listener sees the keyboard open for the current dialog; it is
     * reset on each open and dismissal so the sheet is auto-closed only after the keyboard was
     * actually shown.
     */
    private boolean isSoftShow = false;
    /**
     * Starts true, so the setMsgStatus call during construction shows the chat.
     */
    private boolean isShowFullScreenMsg = true;
    /**
     * Time of the last accepted gift click, used for a 3-second throttle; starting at 0 lets the
     * first click through.
     */
    private long lastSendFlowerTime = 0;
    /**
     * Set only by setChatState; status 2 turns it on and status 0 turns it off.
     */
    private boolean isCanNotSendMessage = false;

    public LinearLayout getChatPushView() {
        return mBinding.lyChatPush;
    }

    /**
     * The chained constructor has already run the init methods, which only attach listeners, so
     * activity is in place before the tap handler builds the dialog from it; the other
     * constructors leave it unassigned.
     */
    public XqFullScreenChatView(Activity activity, Context context) {
        this(context, null);
        this.activity = activity;
    }

    public XqFullScreenChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XqFullScreenChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view, and every init step below reads views from
        // mBinding, so inflation must come first.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_xq_fullscreen_chat, this, true);
        initChatMessage();
        initChatPushView();
        initControllLayout();
        initIputDialog();
    }

    private void initChatPushView() {
        ViewGroup.LayoutParams layoutParams = mBinding.lyChatPush.getLayoutParams();
        // Takes the shorter screen side so the width is the same in portrait and landscape.
        int screenWidth = Utils.getScreenWidth(getContext()) < Utils.getScreenHeight(getContext()) ? Utils.getScreenWidth(getContext()) : Utils.getScreenHeight(getContext());
        int targetWidth = screenWidth - Utils.dp2px(100);
        // Clamped to at least 400dp; e.g. shorter side 1080 with dp2px(100)=300 and
        // dp2px(400)=1200 gives 780, which is raised to 1200.
        layoutParams.width = targetWidth < Utils.dp2px(400) ? Utils.dp2px(400) : targetWidth;
    }

    private void initChatMessage() {
        mBinding.tvChat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#50000000"), 0, Color.parseColor("#50000000"), Utils.dp2px(getContext(), 5)));
        chatView = new ChatView(getContext(), mBinding.rlChat);
        chatView.setFullScreen(true);
        //送礼
        mBinding.ivGift.setOnClickListener(view -> {
            // The mute check runs before the throttle, so a blocked click does not reset the
            // 3-second window.
            if (isCanNotSendMessage) {
                Utils.showtoast("直播已被禁言 请联系管理员");
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Rejected clicks leave the timestamp alone: an accepted click at 10000 ms, a rejected
            // one at 12500 and another at 13000 lets the last pass because 13000-10000 is 3000.
            if (currentTimeMillis - lastSendFlowerTime >= 3000) {
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onBtnClick(19, "");
                }
                lastSendFlowerTime = currentTimeMillis;
            } else {
                Utils.showtoast("操作太频繁了  请稍后重试");
            }
        });
    }

    private void initControllLayout() {
        //控制聊天信息展示
        mBinding.ivChatStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip the flag first, then apply it to icon and views.
                XqFullScreenChatView.this.changeMsgStatus();
                XqFullScreenChatView.this.setMsgStatus();
            }
        });
        // Applies the initial visibility at construction.
        setMsgStatus();
        ///控制聊天位置
        mBinding.ivChatPos.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new side is persisted before it is applied, and only then is the listener
                // told with type 2, so it can read the stored value.
                XqFullScreenChatView.this.changePosStatus();
                XqFullScreenChatView.this.setPosStatus();
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onBtnClick(2, "");
                }
            }
        });
        setPosStatus();
    }

    private void initIputDialog() {
        mBinding.tvChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh dialog that replaces the field, so the keyboard flag
                // starts over.
                isSoftShow = false;
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.KeyWordDialog);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_xqlive_portrait_keyword, null);
                LinearLayout layout = view.findViewById(R.id.ly_root);
                ImageView sendQuesView = view.findViewById(R.id.iv_send_ques);
                ImageView sendView = view.findViewById(R.id.iv_send);
                EditText et_true_chat = view.findViewById(R.id.et_chat);
                et_true_chat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E8E8E8"), 0, Color.parseColor("#E8E8E8"), Utils.dp2px(50)));
                // The placeholder is not copied into the editor, but a draft saved into tvChat by
                // the keyboard listener is restored here.
                if (!mBinding.tvChat.getText().toString().equals("请点击输入聊天内容")) {
                    et_true_chat.setText(mBinding.tvChat.getText().toString());
                }
                sendQuesView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the raw editor text as type 5; the send button below uses type 1
                        // with the same checks.
                        String trim = et_true_chat.getText().toString();
                        EmptyUtil<String> emptyStringUtil = new EmptyUtil<String>();
                        if (emptyStringUtil.isEmpty(trim)) {
                            Utils.showtoast(getContext(), "聊天内容不能为空！");
                        } else {
                            if (mOnBtnClickListener != null) {
                                mOnBtnClickListener.onBtnClick(5, trim);
                            }
                            Utils.hideInput(getContext(), et_true_chat);
                            // Dismissing clears isSoftShow so the layout listener does not act on
                            // the closing sheet.
                            if (bottomSheetDialog.isShowing()) {
                                bottomSheetDialog.dismiss();
                                isSoftShow=false;
                            }
                        }
                    }
                });
                sendView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String trim = et_true_chat.getText().toString();
                        EmptyUtil<String> emptyStringUtil = new EmptyUtil<String>();
                        if (emptyStringUtil.isEmpty(trim)) {
                            Utils.showtoast(getContext(), "聊天内容不能为空！");
                        } else {
                            if (mOnBtnClickListener != null) {
                                mOnBtnClickListener.onBtnClick(1, trim);
                            }
                            Utils.hideInput(getContext(), et_true_chat);
                            if (bottomSheetDialog.isShowing()) {
                                bottomSheetDialog.dismiss();
                                isSoftShow=false;
                            }
                        }

                    }
                });
                // Keyboard detection: compares the root view height with the bottom of the visible
                // window frame on every layout pass of the sheet.
                layout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    Rect r = new Rect();
                    //获取当前界面可视部分
                    layout.getWindowVisibleDisplayFrame(r);

                    //获取屏幕的高度
                    int screenHeight = layout.getRootView().getHeight();

                    //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                    int heightDifference = screenHeight - r.bottom;
                    Log.e("soft", screenHeight+"-"+r.bottom);
                    // E.g. root height 2340 and visible bottom 1500 give 840, read as keyboard
                    // open; with it closed the gap stays under 200 px, so small differences are
                    // not taken as a keyboard.
                    if (heightDifference > 200) {
                        isSoftShow = true;
                        // 说明键盘是弹出状态
                        Log.e("soft", "显示键盘");
                    } else {
                        // Acting only when the keyboard was seen open avoids dismissing the sheet
                        // on the first layout pass, before the keyboard appears.
                        if (bottomSheetDialog.isShowing()) {
                            if (isSoftShow) {
                                EmptyUtil<String> e = new EmptyUtil<String>();
                                if (!e.isEmpty(et_true_chat.getText().toString())) {
                                    // Stores a non-empty draft in tvChat so reopening the dialog
                                    // restores it; an empty draft leaves tvChat's text as it was.
                                    mBinding.tvChat.setText(et_true_chat.getText().toString());
                                }
                                bottomSheetDialog.dismiss();
                                isSoftShow = false;
                                // 说明键盘是收起状态
                                Log.e("soft", "收起键盘");
                            }
                        }

                    }
                });
                bottomSheetDialog.setContentView(view);
                bottomSheetDialog.show();
            }
        });
    }

    public void addLiveMessage(Entity_Chat_History entity_chat_history) {
        chatView.addLiveMessage(entity_chat_history);
    }

    public void addLiveMessage(List<Entity_Chat_History> entity_chat_historyList) {
        chatView.addLiveMessage(entity_chat_historyList);
    }

    /**
     * 0 reopens chat with the placeholder, 2 mutes it, 1 and any other value change nothing.
     */
    public void setChatState(int status) {
        switch (status) {
            case 0:
                isCanNotSendMessage = false;
                mBinding.tvChat.setText("请点击输入聊天内容");
                mBinding.tvChat.setEnabled(true);
                break;
            case 1:
                break;
            case 2:
                isCanNotSendMessage = true;
                mBinding.tvChat.setText("直播已被禁言，请联系管理员");
                mBinding.tvChat.setEnabled(false);
                // The dialog stays null until the chat text is first tapped.
                if (bottomSheetDialog != null) {
                    if (bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                    }
                }
                // Hides the keyboard too, since dismissing the sheet alone may leave it up.
                Utils.hideInput(getContext(), mBinding.tvChat);
                break;
        }
    }

    private void changeMsgStatus() {
        if (isShowFullScreenMsg) {
            isShowFullScreenMsg = false;
        } else {
            isShowFullScreenMsg = true;
        }
    }

    /**
     * Hidden state uses GONE for the message list but INVISIBLE for the input text, so the input
     * keeps its space in the layout.
     */
    private void setMsgStatus() {
        if (isShowFullScreenMsg) {
            mBinding.ivChatStatus.setImageResource(R.drawable.icon_fullscreen_chat_on);
            mBinding.rlChat.setVisibility(View.VISIBLE);
            mBinding.tvChat.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivChatStatus.setImageResource(R.drawable.icon_fullscreen_chat_off);
            mBinding.rlChat.setVisibility(View.GONE);
            mBinding.tvChat.setVisibility(View.INVISIBLE);
        }
    }

    private void changePosStatus() {
        // Any stored value other than "1", including "2", switches to "1".
        if (UserData.getLiveRoomChatPos(getContext()).equals("1")) {
            UserData.setLiveRoomChatPos(getContext(), "2");
        } else {
            UserData.setLiveRoomChatPos(getContext(), "1");
        }
    }

    /**
     * "1" aligns the chat left with a 40dp margin, anything else aligns right with no margin; each
     * branch removes the opposite rule so both alignments never coexist.
     */
    private void setPosStatus() {
        String liveRoomChatPos = UserData.getLiveRoomChatPos(getContext());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.rlChat.getLayoutParams();
        if (liveRoomChatPos.equals("1")) {
            mBinding.ivChatPos.setImageResource(R.drawable.icon_fullscreen_pos_left);
            layoutParams.leftMargin = Utils.dp2px(getContext(), 40);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            mBinding.ivChatPos.setImageResource(R.drawable.icon_fullscreen_pos_right);
            layoutParams.leftMargin = 0;
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        // Setting the params back applies the changed rules to the layout.
        mBinding.rlChat.setLayoutParams(layoutParams);
    }

    public void setChatStatusVisiable(boolean b) {
        if (b) {
            // INVISIBLE rather than GONE keeps the send area's space.
            mBinding.lySend.setVisibility(View.VISIBLE);
        } else {
            mBinding.lySend.setVisibility(View.INVISIBLE);
        }
    }


    public void setSpaceVisiable(boolean b) {
        if (b) {
            mBinding.tvSpace.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvSpace.setVisibility(View.GONE);
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener mOnBtnClickListener) {
        this.mOnBtnClickListener = mOnBtnClickListener;
    }

    /**
     * Type codes sent by this view: 1 chat text, 5 question text, 2 chat side changed, 19 gift;
     * data is the message for 1 and 5 and empty otherwise.
     */
    public interface OnBtnClickListener {
        public void onBtnClick(int type, String data);
    }
}
