/*
 * Builds a live-room chat panel by inflating a layout, attaching it to the given root view group
 * and driving its RecyclerView through a LiveMessageRecyclerHelper that owns the message list. The
 * adapter reads each row straight from the helper's list, so the add and clear methods change that
 * list and then scroll or notify to redraw. Each row's avatar, name style, tags, background and
 * HTML body are chosen from a numeric type string on the message. A global-layout listener tells
 * an optional listener whenever the content switches between fitting in the root view's height and
 * overflowing it.
 */
package com.dorlalio.kfpt.onlineschool.ui.zhiboroomnew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dq.livemessage.LiveMessageRecyclerHelper;
import com.learn.base.BaseApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemCommonChatviewBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveLivehomeChatBinding;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.photoskim.ActivityMySkim;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlFormatter;
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder;
import org.sufficientlysecure.htmltextview.HtmlHttpResImageGetter;

public class CommonChatView {
    /**
     * Receives true once the chat content's scroll range is at least the root view's height, and
     * false when it drops below.
     */
    public interface OnRecyclerViewScrollListener {
        void isCanScroll(boolean isScroll);
    }

    private Context mContext;
    private ItemXqliveLivehomeChatBinding mBinding;
    private ViewGroup rootView;
    private LiveMessageRecyclerHelper liveMessageRecyclerHelper;
    private BaseRecylerViewAdapter<Entity_Chat_History, BaseRecylerViewHolder> adapter;
    /**
     * Read when a picture is tapped, not when a row is bound, so changing it also affects rows
     * already on screen.
     */
    private boolean isFullScreen = false;
    private OnRecyclerViewScrollListener mOnRecyclerViewScrollListener;
    /**
     * Last state sent to the scroll listener: -1 before any report, 0 for not scrollable, 1 for
     * scrollable; it keeps onGlobalLayout from repeating the same notification.
     */
    private int isRecyclerViewScrollCallBack = -1;

    /**
     * The layout is inflated and added to rootView right away, so rootView must be non-null and
     * gains one more child for each instance created.
     */
    public CommonChatView(Context context, ViewGroup rootView) {
        this.mContext = context;
        this.rootView = rootView;
        initView();
    }

    private void initView() {
        // Inflated from BaseApp.mContext with no parent, so its layout params are only settled
        // when it is added to rootView; the constructor's context is used for the helper, the
        // layout manager and the image getter.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_livehome_chat, null, false);
        mBinding.tvMoreMessage.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(10.0f)));
        mBinding.tvMoreMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper is also given this view as its unread tips view, so the helper may
                // show it again after this hides it.
                liveMessageRecyclerHelper.scrollToBottom();
                mBinding.tvMoreMessage.setVisibility(View.GONE);
            }
        });
        initChatMessage();
        // ViewGroup.addView throws IllegalStateException for a child that already has a parent, so
        // any existing parent is detached first.
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

    private void initChatMessage() {
        liveMessageRecyclerHelper = new LiveMessageRecyclerHelper<>(mContext);
        liveMessageRecyclerHelper.setRecyclerView(mBinding.rcChat);
        liveMessageRecyclerHelper.setUnreadTipsView(mBinding.tvMoreMessage);
        liveMessageRecyclerHelper.setDiffRefreshDuration(100);
        // Both callbacks are empty, so unread-count updates and per-message parse requests from
        // the helper do no work here.
        liveMessageRecyclerHelper.setMessageRecyclerHelperListener(new LiveMessageRecyclerHelper.LiveMessageRecyclerHelperListener<Entity_Chat_History>() {
            @Override
            public void unreadMessageCountUpdate(int unreadMessageCount) {

            }

            @Override
            public void asyncParseSpannableString(Entity_Chat_History entity_chat_history) {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcChat.setLayoutManager(linearLayoutManager);
        adapter = new BaseRecylerViewAdapter<Entity_Chat_History, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemCommonChatviewBinding cb = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_chatview, parent, false);
                return new BaseRecylerViewHolder(cb.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                // The helper is held as a raw type, so the item is cast; position indexes the same
                // list the adapter was given by setDatas.
                Entity_Chat_History entity = (Entity_Chat_History) liveMessageRecyclerHelper.getList().get(position);
                ItemCommonChatviewBinding commonChatviewBinding = DataBindingUtil.getBinding(holder.itemView);
                // Stays -1 when the type is empty or not numeric; -1 matches no case below, so the
                // tags are hidden, the body stays empty and the name style is left unchanged.
                int type = -1;
                if (!new EmptyUtil<String>().isEmpty(entity.getType()) && Utils.isNumeric(entity.getType())) {
                    type = Integer.valueOf(entity.getType());
                }
                // Types 11, 13 and 2 always show a fixed drawable avatar; every other type uses
                // the message's image URL, or the default icon when that is empty.
                if (type == 11 || type == 13 || type == 2) {
                    ImageLoader.getInstance().displayImage("drawable://" + R.drawable.icon_liveroom_xiaohongqiu, commonChatviewBinding.ivHeader, BaseApplication.OPTIONS_CIRCLE);
                } else {
                    if (!TextUtils.isEmpty(entity.getImage())) {
                        ImageLoader.getInstance().displayImage(entity.getImage(), commonChatviewBinding.ivHeader, BaseApplication.OPTIONS_CIRCLE);
                    } else {
                        ImageLoader.getInstance().displayImage("drawable://" + R.drawable.icon_img_boy, commonChatviewBinding.ivHeader, BaseApplication.OPTIONS_CIRCLE);
                    }
                }
                commonChatviewBinding.tvUsername.setText(entity.getName());
                // Types 1, 5, 19 and 20 get a black normal name, type 2 hides the name, and types
                // 11 and 13 get an orange bold name.
                switch (type) {
                    case 1:
                    case 5:
                        commonChatviewBinding.tvUsername.setVisibility(View.VISIBLE);
                        commonChatviewBinding.tvUsername.setTextColor(Color.parseColor("#000000"));
                        commonChatviewBinding.tvUsername.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        break;
                    case 2:
                        commonChatviewBinding.tvUsername.setVisibility(View.GONE);
                        break;
                    case 11:
                    case 13:
                        commonChatviewBinding.tvUsername.setVisibility(View.VISIBLE);
                        commonChatviewBinding.tvUsername.setTextColor(Color.parseColor("#FF9420"));
                        commonChatviewBinding.tvUsername.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        break;
                    case 19:
                    case 20:
                        commonChatviewBinding.tvUsername.setVisibility(View.VISIBLE);
                        commonChatviewBinding.tvUsername.setTextColor(Color.parseColor("#000000"));
                        commonChatviewBinding.tvUsername.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        break;
                }
                // The course and VIP tags can only appear for types 1, 5, 19 and 20, and then only
                // when the entity's own flags ask for them.
                switch (type) {
                    case 1:
                    case 5:
                    case 19:
                    case 20:
                        commonChatviewBinding.ivTagCousrse.setVisibility(entity.isShowCourseTag() ? View.VISIBLE : View.GONE);
                        commonChatviewBinding.ivTagVip.setVisibility(entity.isShowVipTag() ? View.VISIBLE : View.GONE);
                        break;
                    default:
                        commonChatviewBinding.ivTagCousrse.setVisibility(View.GONE);
                        commonChatviewBinding.ivTagVip.setVisibility(View.GONE);
                        break;
                }
                // Messages from the logged-in user get a light blue bubble and all others grey;
                // getUserId() on the entity must be non-null because equals is called on it.
                if (entity.getUserId().equals(UserData.getUserId(mContext))) {
                    commonChatviewBinding.lyContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E1EFFC"), 0, Color.parseColor("#E1EFFC"), Utils.dp2px(4)));
                } else {
                    commonChatviewBinding.lyContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#EEEEEE"), 0, Color.parseColor("#EEEEEE"), Utils.dp2px(4)));
                }
                String body = "";
                // The body is HTML. Type 5 puts an inline icon before the text, and type 19 builds
                // a sentence around the teacher name with a flower icon after it, so a tname of X
                // gives "送给X老师一朵小红花" followed by the icon. Type 20 always shows a fixed check-in
                // sentence.
                switch (type) {
                    case 1:
                    case 2:
                        body = entity.getBody();
                        break;
                    case 5:
                        body = "<img src=\"drawable," + "ig_chat_tiwen" + "\"/> " + entity.getBody();
                        break;
                    case 11:
                    case 13:
                        body = entity.getBody();
                        break;
                    case 19:
                        body = "送给" + entity.getTname() + "老师一朵小红花";
                        body += " <img src=\"drawable," + "icon_liveroom_chat_flower" + "\"/> ";
                        break;
                    case 20:
                        body = "完成了本次课程签到";
                        break;
                }
                // Inline images in the body are drawn at 16 by 16 dp, with ig_tiku_default passed
                // as the fallback drawable.
                Spanned spanned = HtmlFormatter.formatHtml(new HtmlFormatterBuilder().setHtml(body).setImageGetter(new HtmlHttpResImageGetter(mContext,
                        commonChatviewBinding.tvContent,
                        "",
                        R.drawable.ig_tiku_default,
                        false,
                        false,
                        Utils.dp2px(16),
                        Utils.dp2px(16))));
                commonChatviewBinding.tvContent.setText(spanned);
                // Hidden by default so that only types 11 and 13 with a non-empty picture show it;
                // the full URL is BASE_URL_PIC plus the picture path.
                commonChatviewBinding.image.setVisibility(View.GONE);
                if ((type == 11 || type == 13)) {
                    if (!TextUtils.isEmpty(entity.getPicture())) {
                        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity.getPicture(), commonChatviewBinding.image, BaseApplication.OPTIONS_NORMAL);
                        commonChatviewBinding.image.setVisibility(View.VISIBLE);
                        // Opens the image viewer with a one-item URL list at index 0, adding the
                        // screen_orientation extra only in full-screen mode.
                        commonChatviewBinding.image.setOnClickListener(view -> {
                            ArrayList<String> images = new ArrayList<>();
                            images.add(UrlTools.BASE_URL_PIC + entity.getPicture());
                            Intent intent = new Intent(mContext, ActivityMySkim.class);
                            if (isFullScreen) {
                                intent.putExtra("screen_orientation", true);
                            }
                            intent.putStringArrayListExtra("image_urls", images);
                            intent.putExtra("image_index", 0);
                            mContext.startActivity(intent);
                        });
                    }
                }
            }
        };
        // The adapter and the helper share one list, which is why the add and clear methods change
        // the helper's list directly.
        adapter.setDatas(liveMessageRecyclerHelper.getList());
        mBinding.rcChat.setAdapter(adapter);
        // Notify only when the list's scrollability changes: content taller than the root view can scroll
        mBinding.rcChat.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Nothing is measured until a listener is set; the first layout after that always
                // reports, because the stored state starts at -1.
                if (mOnRecyclerViewScrollListener != null) {
                    // Despite the name, this is the content height in pixels; with a range of 1200
                    // and a root height of 800 the result is 1, so true is sent once and later
                    // layouts with the same result send nothing.
                    int itemCount = mBinding.rcChat.computeVerticalScrollRange();
                    int firstItem = itemCount >= rootView.getHeight() ? 1 : 0;
                    if (isRecyclerViewScrollCallBack != firstItem) {
                        isRecyclerViewScrollCallBack = firstItem;
                        mOnRecyclerViewScrollListener.isCanScroll(isRecyclerViewScrollCallBack == 1 ? true : false);
                    }
                }
            }
        });
    }

    /**
     * Adds the whole batch straight to the shared list without the helper's single-message parse
     * step, then scrolls to the newest entry; unlike clearMessasge, it makes no adapter notify
     * call of its own.
     */
    public void addLiveMessage(List<Entity_Chat_History> chats) {
        liveMessageRecyclerHelper.getList().addAll(chats);
        liveMessageRecyclerHelper.scrollToBottom();
    }

    /**
     * A single message goes through the helper's async parse path, and the listener's
     * asyncParseSpannableString callback does nothing here.
     */
    public void addLiveMessage(Entity_Chat_History entityChatHistory) {
        liveMessageRecyclerHelper.prepareAsyncParseSpannable(entityChatHistory);
    }

    public void scrollToBottom() {
        liveMessageRecyclerHelper.scrollToBottom();
    }

    /**
     * Empties the shared list and redraws every row; the next layout pass may then send false to
     * the scroll listener if the content now fits.
     */
    public void clearMessasge() {
        liveMessageRecyclerHelper.getList().clear();
        adapter.notifyDataSetChanged();
    }


    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    /**
     * Passing null stops the callbacks, but the stored state is kept, so a listener set later is
     * only told about the next change.
     */
    public void setOnRecyclerViewScrollListener(OnRecyclerViewScrollListener listener) {
        mOnRecyclerViewScrollListener = listener;
    }
}
