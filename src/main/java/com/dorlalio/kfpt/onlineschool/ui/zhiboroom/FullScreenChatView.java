/*
 * Shows a full-screen live-room chat overlay: a message list, a tap-to-type strip that opens an
 * editor in a bottom sheet, and buttons that hide the chat or move it between the left and right
 * edges. Each constructor inflates the same layout, hands the RecyclerView and unread tip to a
 * LiveMessageRecyclerHelper, and builds an adapter that binds rows from that helper's own list.
 * The bottom sheet, the global-layout keyboard check and the send button share isSoftShow,
 * if_chose_tiwen and the current bottomSheetDialog. User actions reach the host only through
 * OnBtnClickListener.onBtnClick, with type 0 for the question toggle, 1 for sent text and 2 for a
 * position change.
 */
package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dq.livemessage.LiveMessageRecyclerHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TextUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlFormatter;
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder;
import org.sufficientlysecure.htmltextview.HtmlHttpResImageGetter;

public class FullScreenChatView extends LinearLayout {

    /**
     * Owns the message list that the adapter binds from; addLiveMessage and clearMessasge change
     * this list, not the adapter.
     */
    private LiveMessageRecyclerHelper liveMessageRecyclerHelper;
    private RecyclerView recyclerview;
    private TextView tv_more_message;
    /**
     * Its data is the helper's list, so both see every add and clear.
     */
    private BaseRecylerViewAdapter<Entity_Chat_History, BaseRecylerViewHolder> adapter;
    /**
     * Shows either the prompt text, a saved draft or a mute notice; tapping it opens the editor
     * unless setChatState has disabled it.
     */
    private TextView tvChat;
    /**
     * Replaced by a new dialog on every tap of tvChat, so setChatState and the send button act
     * only on the most recent one.
     */
    private BottomSheetDialog bottomSheetDialog;
    private OnBtnClickListener mOnBtnClickListener;
    /**
     * True once the layout check has seen the keyboard open while the current bottom sheet is up;
     * only then does a later keyboard close dismiss the sheet.
     */
    private boolean isSoftShow = false;
    /**
     * Holds "0" or "1" as set by the question icon or by setQuesState; any value other than "0"
     * shows the selected icon.
     */
    private String if_chose_tiwen = "0";
    private Activity activity;
    private TextView tvSpace;
    /**
     * Starts true, so the chat is visible at construction; changeMsgStatus flips it and
     * setMsgStatus applies it.
     */
    private boolean isShowFullScreenMsg = true;
    private ImageView ivChatStatus;
    private RelativeLayout rl_chat;
    private ImageView ivChatPos;
    private LinearLayout ly_send;

    /**
     * Takes the Activity used as the bottom sheet's context and a separate context used to build
     * and inflate the view. The activity field is assigned last, which works because the listeners
     * read it only when tapped.
     */
    public FullScreenChatView(Activity context, Context contextLayout) {
        super(contextLayout);
        LayoutInflater.from(getContext()).inflate(R.layout.item_fullscreen_chat, this, true);
        rl_chat = findViewById(R.id.rl_chat);
        recyclerview = findViewById(R.id.recyclerview);
        tv_more_message = findViewById(R.id.tv_more_message);
        tv_more_message.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(getContext(),20)));
        // Must come after recyclerview and tv_more_message are looked up, because it hands both to
        // the helper.
        initChatMessage();
        ly_send = findViewById(R.id.ly_send);
        tvChat = findViewById(R.id.tv_chat);
        tvSpace = findViewById(R.id.tv_space);
        tvChat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#50000000"), 0, Color.parseColor("#50000000"), Utils.dp2px(getContext(), 5)));
        ivChatStatus = findViewById(R.id.iv_chat_status);
        // Each tap flips the flag and then redraws, so the icon and the visibility of the chat
        // area always match the flag.
        ivChatStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeMsgStatus();
                setMsgStatus();
            }
        });
        // Applies the starting flag once so the layout matches it before any tap.
        setMsgStatus();
        ivChatPos = findViewById(R.id.iv_chat_pos);
        // Flips the stored left/right preference, moves the chat area, then reports type 2 with an
        // empty text so the host can react to the move.
        ivChatPos.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changePosStatus();
                setPosStatus();
                if(mOnBtnClickListener!=null){
                    mOnBtnClickListener.onBtnClick(2, "");
                }
            }
        });
        // Applies the stored position at construction, so a choice made in an earlier session is
        // restored.
        setPosStatus();
        tvChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor is built fresh on each tap, so its listeners capture only this
                // dialog's EditText and send button.
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.KeyWordDialog);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_keyword, null);
                LinearLayout ly_root = inflate.findViewById(R.id.ly_root);
                LinearLayout ly_true_send = inflate.findViewById(R.id.ly_true_send);
                TextView bt_true_send = inflate.findViewById(R.id.bt_true_send);
                EditText et_true_chat = inflate.findViewById(R.id.et_true_chat);
                // Only onTextChanged is used: every edit re-runs changeBtnStatus so the send
                // button is enabled exactly while the text is non-empty.
                et_true_chat.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        changeBtnStatus(et_true_chat.getText().toString(), bt_true_send);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                ImageView iv_true_question = inflate.findViewById(R.id.iv_true_question);
                ly_true_send.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E0E0E0"), Utils.dp2px(getContext(), 1), Color.parseColor("#F7F7F7"), Utils.dp2px(getContext(), 5)));
                // Copies a saved draft back into the editor. tvChat holds either the prompt text
                // or text that the keyboard-close check wrote from an earlier editor.
                if (!tvChat.getText().toString().equals("请点击输入聊天内容")) {
                    et_true_chat.setText(tvChat.getText().toString());
                }
                // When a draft was copied, the watcher has already updated the button; this call
                // covers an empty editor, where no change fires, so the button starts disabled.
                changeBtnStatus(et_true_chat.getText().toString(), bt_true_send);
                // Redraws the question icon from the shared flag, which setQuesState may have
                // changed since the last dialog.
                if (if_chose_tiwen.equals("0")) {
                    iv_true_question.setImageResource(R.drawable.ig_tiwen_unchose);
                } else {
                    iv_true_question.setImageResource(R.drawable.ig_tiwen_chose);
                }
                // Flips the flag between "0" and "1" and reports the new value as type 0. For
                // example, from "0" a tap shows the selected icon and sends (0, "1").
                iv_true_question.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (if_chose_tiwen.equals("0")) {
                            iv_true_question.setImageResource(R.drawable.ig_tiwen_chose);
                            if_chose_tiwen = "1";
                        } else {
                            if_chose_tiwen = "0";
                            iv_true_question.setImageResource(R.drawable.ig_tiwen_unchose);
                        }
                        if(mOnBtnClickListener!=null){
                            mOnBtnClickListener.onBtnClick(0, if_chose_tiwen);
                        }
                    }
                });
                // Reports the text as type 1, then closes the sheet and toggles the keyboard.
                // tvChat is not touched here; clearEdit resets it.
                bt_true_send.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = et_true_chat.getText().toString();
                        // A second check behind the disabled button: empty text shows a toast and
                        // sends nothing.
                        if (new EmptyUtil<>().isEmpty(content)) {
                            Utils.showtoast(getContext(), "聊天内容不能为空！");
                            return;
                        }
                        if(mOnBtnClickListener!=null){
                            mOnBtnClickListener.onBtnClick(1, content);
                        }
                        // isSoftShow is cleared along with the dismiss so the next dialog starts
                        // from a closed-keyboard state.
                        if (bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.dismiss();
                            Utils.toggleInput(getContext());
                            isSoftShow = false;
                        }
                    }
                });

                // Runs on every layout pass of the sheet's content. It compares the root view's
                // height with the bottom of the visible window frame to tell whether the keyboard
                // covers the screen.
                ly_root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    Rect rect = new Rect();
                    ly_root.getWindowVisibleDisplayFrame(rect);

                    int screenHeight = ly_root.getRootView().getHeight();
                    // Pixels hidden below the visible frame. For example, a 2000 px root with the
                    // frame ending at 1200 gives 800, which counts as the keyboard being open;
                    // with the frame at 2000 it gives 0.
                    int keyHeight = screenHeight - rect.bottom;
                    Log.e("soft", screenHeight + "-" + rect.bottom);
                    // The 200 px threshold leaves room for small insets such as a navigation bar
                    // without counting them as a keyboard.
                    if (keyHeight > 200) {
                        isSoftShow = true;
                        Log.e("soft", "显示键盘");
                    } else {
                        // Acts only when the keyboard is seen to close after being open with this
                        // sheet up. The first layout pass, before the keyboard appears, does not
                        // dismiss the sheet. A non-empty draft is kept in tvChat; an empty one
                        // leaves tvChat as it was.
                        if (bottomSheetDialog.isShowing()) {
                            if (isSoftShow) {
                                if (!new EmptyUtil<>().isEmpty(et_true_chat.getText().toString())) {
                                    tvChat.setText(et_true_chat.getText().toString());
                                }
                                bottomSheetDialog.dismiss();
                                isSoftShow = false;
                                Log.e("soft", "收起键盘");
                            }
                        }
                    }
                });
                // Cleared before showing so a true value left by an earlier dialog cannot make the
                // first closed-keyboard layout pass dismiss this one.
                isSoftShow = false;
                bottomSheetDialog.setContentView(inflate);
                bottomSheetDialog.show();
            }
        });
        // The helper shows this tip for unread messages; a tap jumps to the newest message and
        // hides the tip.
        tv_more_message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                liveMessageRecyclerHelper.scrollToBottom();
                tv_more_message.setVisibility(GONE);
            }
        });
        // Set only here, so before construction finishes a tap could not reach a non-null
        // activity; taps happen later, after this line.
        activity = context;
    }

    /**
     * Disabled grey style for empty text, as judged by Utils.isEmpty, and enabled style with white
     * text otherwise; the enabled flag also blocks the send listener when empty.
     */
    private void changeBtnStatus(String text, TextView bt_true_send) {
        if (Utils.isEmpty((text))) {
            bt_true_send.setEnabled(false);
            bt_true_send.setBackgroundResource(R.drawable.bg_button_normal);
            bt_true_send.setTextColor(Color.parseColor("#999999"));
        } else {
            bt_true_send.setEnabled(true);
            bt_true_send.setBackgroundResource(R.drawable.shap_radius_lan);
            bt_true_send.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }


    /**
     * Layout-inflation constructor with the same setup as the Activity constructor; the Activity
     * used for the bottom sheet is taken from the context when it is one.
     */
    public FullScreenChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.item_fullscreen_chat, this, true);
        rl_chat = findViewById(R.id.rl_chat);
        recyclerview = findViewById(R.id.recyclerview);
        tv_more_message = findViewById(R.id.tv_more_message);
        tv_more_message.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(getContext(),20)));
        initChatMessage();
        ly_send = findViewById(R.id.ly_send);
        tvChat = findViewById(R.id.tv_chat);
        tvSpace = findViewById(R.id.tv_space);
        tvChat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#50000000"), 0, Color.parseColor("#50000000"), Utils.dp2px(getContext(), 5)));
        ivChatStatus = findViewById(R.id.iv_chat_status);
        ivChatStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeMsgStatus();
                setMsgStatus();
            }
        });
        setMsgStatus();
        ivChatPos = findViewById(R.id.iv_chat_pos);
        ivChatPos.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changePosStatus();
                setPosStatus();
                if(mOnBtnClickListener!=null){
                    mOnBtnClickListener.onBtnClick(2, "");
                }
            }
        });
        setPosStatus();
        tvChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the activity field, which this constructor fills only when the given
                // context is an Activity.
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.KeyWordDialog);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_keyword, null);
                LinearLayout ly_root = inflate.findViewById(R.id.ly_root);
                LinearLayout ly_true_send = inflate.findViewById(R.id.ly_true_send);
                TextView bt_true_send = inflate.findViewById(R.id.bt_true_send);
                EditText et_true_chat = inflate.findViewById(R.id.et_true_chat);
                et_true_chat.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        changeBtnStatus(et_true_chat.getText().toString(), bt_true_send);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                ImageView iv_true_question = inflate.findViewById(R.id.iv_true_question);
                ly_true_send.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E0E0E0"), Utils.dp2px(getContext(), 1), Color.parseColor("#F7F7F7"), Utils.dp2px(getContext(), 5)));
                if (!tvChat.getText().toString().equals("请点击输入聊天内容")) {
                    et_true_chat.setText(tvChat.getText().toString());
                }
                changeBtnStatus(et_true_chat.getText().toString(), bt_true_send);
                if (if_chose_tiwen.equals("0")) {
                    iv_true_question.setImageResource(R.drawable.ig_tiwen_unchose);
                } else {
                    iv_true_question.setImageResource(R.drawable.ig_tiwen_chose);
                }
                iv_true_question.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (if_chose_tiwen.equals("0")) {
                            iv_true_question.setImageResource(R.drawable.ig_tiwen_chose);
                            if_chose_tiwen = "1";
                        } else {
                            if_chose_tiwen = "0";
                            iv_true_question.setImageResource(R.drawable.ig_tiwen_unchose);
                        }
                        if(mOnBtnClickListener!=null){
                            mOnBtnClickListener.onBtnClick(0, if_chose_tiwen);
                        }
                    }
                });
                bt_true_send.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = et_true_chat.getText().toString();
                        if (new EmptyUtil<>().isEmpty(content)) {
                            Utils.showtoast(getContext(), "聊天内容不能为空！");
                            return;
                        }
                        if(mOnBtnClickListener!=null){
                            mOnBtnClickListener.onBtnClick(1, content);
                        }
                        if (bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.dismiss();
                            Utils.toggleInput(getContext());
                            isSoftShow = false;
                        }
                    }
                });

                ly_root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    Rect rect = new Rect();
                    ly_root.getWindowVisibleDisplayFrame(rect);

                    int screenHeight = ly_root.getRootView().getHeight();
                    int keyHeight = screenHeight - rect.bottom;
                    Log.e("soft", screenHeight + "-" + rect.bottom);
                    if (keyHeight > 200) {
                        isSoftShow = true;
                        Log.e("soft", "显示键盘");
                    } else {
                        if (bottomSheetDialog.isShowing()) {
                            if (isSoftShow) {
                                if (!new EmptyUtil<>().isEmpty(et_true_chat.getText().toString())) {
                                    tvChat.setText(et_true_chat.getText().toString());
                                }
                                bottomSheetDialog.dismiss();
                                isSoftShow = false;
                                Log.e("soft", "收起键盘");
                            }
                        }
                    }
                });
                isSoftShow = false;
                bottomSheetDialog.setContentView(inflate);
                bottomSheetDialog.show();
            }
        });
        tv_more_message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                liveMessageRecyclerHelper.scrollToBottom();
                tv_more_message.setVisibility(GONE);
            }
        });
        // Fills the field that each new bottom sheet is built with.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }


    /**
     * Same setup again, with a default style attribute passed to LinearLayout.
     */
    public FullScreenChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.item_fullscreen_chat, this, true);
        rl_chat = findViewById(R.id.rl_chat);
        recyclerview = findViewById(R.id.recyclerview);
        tv_more_message = findViewById(R.id.tv_more_message);
        tv_more_message.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(getContext(),20)));
        initChatMessage();
        ly_send = findViewById(R.id.ly_send);
        tvChat = findViewById(R.id.tv_chat);
        tvSpace = findViewById(R.id.tv_space);
        tvChat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#50000000"), 0, Color.parseColor("#50000000"), Utils.dp2px(getContext(), 5)));
        ivChatStatus = findViewById(R.id.iv_chat_status);
        ivChatStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeMsgStatus();
                setMsgStatus();
            }
        });
        setMsgStatus();
        ivChatPos = findViewById(R.id.iv_chat_pos);
        ivChatPos.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changePosStatus();
                setPosStatus();
                if(mOnBtnClickListener!=null){
                    mOnBtnClickListener.onBtnClick(2, "");
                }
            }
        });
        setPosStatus();
        tvChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.KeyWordDialog);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_keyword, null);
                LinearLayout ly_root = inflate.findViewById(R.id.ly_root);
                LinearLayout ly_true_send = inflate.findViewById(R.id.ly_true_send);
                TextView bt_true_send = inflate.findViewById(R.id.bt_true_send);
                EditText et_true_chat = inflate.findViewById(R.id.et_true_chat);
                et_true_chat.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        changeBtnStatus(et_true_chat.getText().toString(), bt_true_send);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                ImageView iv_true_question = inflate.findViewById(R.id.iv_true_question);
                ly_true_send.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E0E0E0"), Utils.dp2px(getContext(), 1), Color.parseColor("#F7F7F7"), Utils.dp2px(getContext(), 5)));
                if (!tvChat.getText().toString().equals("请点击输入聊天内容")) {
                    et_true_chat.setText(tvChat.getText().toString());
                }
                changeBtnStatus(et_true_chat.getText().toString(), bt_true_send);
                if (if_chose_tiwen.equals("0")) {
                    iv_true_question.setImageResource(R.drawable.ig_tiwen_unchose);
                } else {
                    iv_true_question.setImageResource(R.drawable.ig_tiwen_chose);
                }
                iv_true_question.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (if_chose_tiwen.equals("0")) {
                            iv_true_question.setImageResource(R.drawable.ig_tiwen_chose);
                            if_chose_tiwen = "1";
                        } else {
                            if_chose_tiwen = "0";
                            iv_true_question.setImageResource(R.drawable.ig_tiwen_unchose);
                        }
                        if(mOnBtnClickListener!=null){
                            mOnBtnClickListener.onBtnClick(0, if_chose_tiwen);
                        }
                    }
                });
                bt_true_send.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = et_true_chat.getText().toString();
                        if (new EmptyUtil<>().isEmpty(content)) {
                            Utils.showtoast(getContext(), "聊天内容不能为空！");
                            return;
                        }
                        if(mOnBtnClickListener!=null){
                            mOnBtnClickListener.onBtnClick(1, content);
                        }
                        if (bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.dismiss();
                            Utils.toggleInput(getContext());
                            isSoftShow = false;
                        }
                    }
                });

                ly_root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    Rect rect = new Rect();
                    ly_root.getWindowVisibleDisplayFrame(rect);

                    int screenHeight = ly_root.getRootView().getHeight();
                    int keyHeight = screenHeight - rect.bottom;
                    Log.e("soft", screenHeight + "-" + rect.bottom);
                    if (keyHeight > 200) {
                        isSoftShow = true;
                        Log.e("soft", "显示键盘");
                    } else {
                        if (bottomSheetDialog.isShowing()) {
                            if (isSoftShow) {
                                if (!new EmptyUtil<>().isEmpty(et_true_chat.getText().toString())) {
                                    tvChat.setText(et_true_chat.getText().toString());
                                }
                                bottomSheetDialog.dismiss();
                                isSoftShow = false;
                                Log.e("soft", "收起键盘");
                            }
                        }
                    }
                });
                isSoftShow = false;
                bottomSheetDialog.setContentView(inflate);
                bottomSheetDialog.show();
            }
        });
        tv_more_message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                liveMessageRecyclerHelper.scrollToBottom();
                tv_more_message.setVisibility(GONE);
            }
        });
        // Fills the field that each new bottom sheet is built with.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * Connects the helper to the list and unread tip, then builds a vertical LinearLayoutManager,
     * one spacing decoration and an adapter that reads each row from the helper's list by
     * position.
     */
    private void initChatMessage() {
        // Created here, before the adapter, so the adapter can share the helper's list as its
        // data.
        liveMessageRecyclerHelper = new LiveMessageRecyclerHelper<Entity_Chat_History>(getContext());
        liveMessageRecyclerHelper.setRecyclerView(recyclerview);
        liveMessageRecyclerHelper.setUnreadTipsView(tv_more_message);
        // Sets the helper's diff refresh duration to 100. Both listener callbacks below are empty,
        // so message text is not pre-parsed; each row builds its text when bound.
        liveMessageRecyclerHelper.setDiffRefreshDuration(100);
        liveMessageRecyclerHelper.setMessageRecyclerHelperListener(new LiveMessageRecyclerHelper.LiveMessageRecyclerHelperListener<Entity_Chat_History>() {
            @Override
            public void asyncParseSpannableString(Entity_Chat_History message) {

            }

            @Override
            public void unreadMessageCountUpdate(int unreadMessageCount) {

            }

        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Adds the 10 dp spacing only when no decoration is present, so running this again on the
        // same RecyclerView does not stack spacing.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(getContext(), 10)));
        }
        adapter = new BaseRecylerViewAdapter<Entity_Chat_History, BaseRecylerViewHolder>() {

            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_message_fullscreen, parent, false);
                return new BaseRecylerViewHolder(view);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                LinearLayout ly_root = holder.getView(R.id.ly_root);
                // The row is read from the helper's list rather than the adapter's copy, so the
                // position always indexes the list the helper updates.
                Entity_Chat_History liveMessage = (Entity_Chat_History) liveMessageRecyclerHelper.getList().get(position);
                // Messages whose user id equals the stored user id get one tint; all others get
                // the translucent dark tint.
                String user_id = UserData.getUserId(getContext()) + "";
                if (!Utils.isEmpty(user_id)) {
                    if (UserData.getUserId(getContext()).equals(liveMessage.getUserId())) {
                        ly_root.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#500D2464"), 0, Color.parseColor("#500D2464"), Utils.dp2px(getContext(), 5)));
                    } else {
                        ly_root.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#50000000"), 0, Color.parseColor("#50000000"), Utils.dp2px(getContext(), 5)));
                    }
                }
                TextView tvContent = holder.getView(R.id.tv_content);
                // Stays -1 when the type is empty or not numeric, so no role tag is added and no
                // image is inserted.
                int message_type = -1;
                if (!new EmptyUtil<>().isEmpty(liveMessage.getType()) && Utils.isNumeric(liveMessage.getType())) {
                    message_type = Integer.valueOf(liveMessage.getType());
                }
                String type_txt = "";
                // Only 11 and 13 add a role tag after the name; other numbers add nothing. For
                // example, name "Ann", type "13", body "hi" gives the coloured name, the tag, the
                // full-width colon and "hi".
                switch (message_type) {
                    case 11: {
                        type_txt = "（管理员）";
                        break;
                    }
                    case 13: {
                        type_txt = "（讲师）";
                        break;
                    }
                }

                // Name and body are HTML-escaped before being wrapped in markup, so user text
                // renders literally instead of as tags. For example, "a<b" becomes "a&lt;b". The
                // type tag and the colour markup are added unescaped.
                String msg = TextUtils.textAddColor("#0287FF", escapeHtml(liveMessage.getName())) + type_txt + "：" + escapeHtml(liveMessage.getBody());
                // An is_success value of exactly "0" adds a coloured failure note after the body;
                // null, empty or any other value adds nothing.
                if (!new EmptyUtil<>().isEmpty(liveMessage.getIs_success()) && liveMessage.getIs_success().equals("0")) {
                    msg = msg + TextUtils.textAddColor("#FDC1BA", "(发送失败)");
                }
                // Type 5 messages get the "ig_chat_tiwen" image added by
                // TiKuUtils.addImgTikuTigan.
                if (message_type == 5) {
                    msg = TiKuUtils.addImgTikuTigan(msg, "ig_chat_tiwen");
                }
                // Renders the built HTML; remote images load through HtmlHttpResImageGetter at 20
                // by 20 dp, with ig_tiku_default as the fallback drawable.
                tvContent.setText(HtmlFormatter.formatHtml(new HtmlFormatterBuilder().setHtml(msg).setImageGetter(new HtmlHttpResImageGetter(getContext(),
                        tvContent, "", R.drawable.ig_tiku_default, false, false,
                        Utils.dip2Px(getContext(), 20), Utils.dp2px(getContext(), 20)))));
            }
        };
        // Hands the helper's list to the adapter once; later adds and clears through the helper
        // show up in the adapter.
        adapter.setDatas(liveMessageRecyclerHelper.getList());
        recyclerview.setAdapter(adapter);
    }

    /**
     * Returns null for null input so a missing name or body is passed on unchanged; any other text
     * has its HTML special characters encoded.
     */
    private static String escapeHtml(String text) {
        return text == null ? null : android.text.TextUtils.htmlEncode(text);
    }

    /**
     * Goes through the helper's prepareAsyncParseSpannable path, which is the helper's own way to
     * take in a message.
     */
    public void addLiveMessage(Entity_Chat_History liveMessage) {
        liveMessageRecyclerHelper.prepareAsyncParseSpannable(liveMessage);
    }


    /**
     * Appends directly to the shared list, bypassing prepareAsyncParseSpannable, and then asks the
     * helper to scroll to the end.
     */
    public void addLiveMessage(List<Entity_Chat_History> message) {
        liveMessageRecyclerHelper.getList().addAll(message);
        liveMessageRecyclerHelper.scrollToBottom();
    }

    /**
     * Empties the shared list and refreshes the adapter fully, since the helper is not told of the
     * clear.
     */
    public void clearMessasge() {
        liveMessageRecyclerHelper.getList().clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Restores the prompt text, which the editor treats as no draft.
     */
    public void clearEdit() {
        tvChat.setText("请点击输入聊天内容");
    }

    /**
     * Only stores the value; the icon picks it up the next time the editor opens.
     */
    public void setQuesState(String if_chose_tiwen) {
        this.if_chose_tiwen = if_chose_tiwen;
    }

    /**
     * 0 restores the prompt and enables input; 1 and 2 show a mute notice, disable tvChat, close
     * any open editor and hide the keyboard. Other values change nothing.
     */
    public void setChatState(int ChatStutus) {
        switch (ChatStutus) {
            case 0: {
                tvChat.setText("请点击输入聊天内容");
                tvChat.setEnabled(true);
                break;
            }
            case 1: {
                tvChat.setText("全场禁言中,暂停发言");
                tvChat.setEnabled(false);
                // The dialog is null until tvChat has been tapped once, so it is checked before
                // use.
                if (bottomSheetDialog != null) {
                    if (bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                    }
                }
                Utils.hideInput(getContext(), tvChat);
                break;
            }
            case 2: {
                tvChat.setText("禁言中，请联系管理员解禁");
                tvChat.setEnabled(false);
                if (bottomSheetDialog != null) {
                    if (bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                    }
                }
                Utils.hideInput(getContext(), tvChat);
                break;
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops all
     * callbacks.
     */
    public void setOnBtnClickListener(OnBtnClickListener mOnBtnClickListener) {
        this.mOnBtnClickListener = mOnBtnClickListener;
    }

    /**
     * Flips the visibility flag; setMsgStatus must follow for the screen to change.
     */
    private void changeMsgStatus(){
        if(isShowFullScreenMsg) {
            isShowFullScreenMsg = false;
        }else {
            isShowFullScreenMsg = true;
        }
    }

    /**
     * When off, the message area is GONE but the input strip is INVISIBLE, so the strip keeps its
     * place in the layout while hidden.
     */
    private void setMsgStatus(){
        if(isShowFullScreenMsg){
            ivChatStatus.setImageResource(R.drawable.icon_fullscreen_chat_on);
            rl_chat.setVisibility(VISIBLE);
            tvChat.setVisibility(VISIBLE);
        }else {
            ivChatStatus.setImageResource(R.drawable.icon_fullscreen_chat_off);
            rl_chat.setVisibility(GONE);
            tvChat.setVisibility(INVISIBLE);
        }
    }

    /**
     * The position is kept in UserData, not in a field, so it outlasts this view. "1" becomes "2";
     * any other stored value becomes "1".
     */
    private void changePosStatus(){
        if(UserData.getLiveRoomChatPos(getContext()).equals("1")){
            UserData.setLiveRoomChatPos(getContext(), "2");
        }else {
            UserData.setLiveRoomChatPos(getContext(), "1");
        }
    }

    /**
     * Repositions rl_chat inside its RelativeLayout parent: "1" pins it left with a 40 dp margin,
     * any other value pins it right with no margin.
     */
    private void setPosStatus(){
        String liveRoomChatPos = UserData.getLiveRoomChatPos(getContext());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_chat.getLayoutParams();
        if(liveRoomChatPos.equals("1")){
            ivChatPos.setImageResource(R.drawable.icon_fullscreen_pos_left);
            layoutParams.leftMargin = Utils.dp2px(getContext(), 40);
            // The opposite rule is removed before the new one is added, because keeping both
            // ALIGN_PARENT rules would stretch the view across the parent.
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }else {
            ivChatPos.setImageResource(R.drawable.icon_fullscreen_pos_right);
            layoutParams.leftMargin = 0;
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        // Setting the params again is what makes the parent lay the view out with the changed
        // rules.
        rl_chat.setLayoutParams(layoutParams);
    }

    /**
     * 设置发送状态显示
     */
    public void setChatStatusVisiable(boolean isVisible){
        // INVISIBLE rather than GONE keeps the send row's space, so the views around it do not
        // shift.
        if(isVisible){
            ly_send.setVisibility(VISIBLE);
        }else {
            ly_send.setVisibility(INVISIBLE);
        }
    }

    /**
     * Type 0 carries the question flag "0" or "1", type 1 the sent text, and type 2 an empty
     * string after the chat position changes.
     */
    public interface OnBtnClickListener {
        /**
         * 回调监听事件
         *
         * @param text text
         * @param type 'type= 0:问题；1：发文字;2:切换弹幕方向',
         */
        void onBtnClick(int type, String text);
    }

    /**
     * 设置空白方块显示
     */
    public void setSpaceVisiable(boolean isVisible){
        // GONE removes the spacer from the layout entirely, unlike the INVISIBLE used for the send
        // row.
        if(isVisible){
            tvSpace.setVisibility(VISIBLE);
        }else {
            tvSpace.setVisibility(GONE);
        }
    }
}
