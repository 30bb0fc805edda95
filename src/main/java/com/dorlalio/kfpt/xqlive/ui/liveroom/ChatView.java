/*
 * Renders the live room chat as HTML-formatted rows inside a RecyclerView driven by
 * LiveMessageRecyclerHelper. The constructor inflates the layout, wires the helper and the
 * adapter, and adds the view to the given parent at once. The helper owns the message list: the
 * adapter is given that list, and onBindMyViewHolder reads rows from helper.getList(). Single
 * messages enter through the helper's async path, while batches are appended to the list directly.
 * isFullScreen is set from outside and only changes the flag passed to the image viewer.
 */
package com.dorlalio.kfpt.xqlive.ui.liveroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dq.livemessage.LiveMessageRecyclerHelper;
import com.learn.base.BaseApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemXqliveLivehomeChatBinding;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.photoskim.ActivityMySkim;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TextUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlFormatter;
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder;
import org.sufficientlysecure.htmltextview.HtmlHttpResImageGetter;

public class ChatView {
    private ItemXqliveLivehomeChatBinding mBinding;
    private ViewGroup rootView;
    private Context mContext;
    /**
     * Owns the message list, scrolling and the unread-message tip; every add, scroll and clear in
     * this class goes through it.
     */
    private LiveMessageRecyclerHelper liveMessageRecyclerHelper;
    private BaseRecylerViewAdapter<Entity_Chat_History, BaseRecylerViewHolder> adapter;
    /**
     * Read when a chat picture is tapped, so the viewer is told whether the room is in full
     * screen.
     */
    private boolean isFullScreen = false;
    public ChatView(Context mContext, ViewGroup myView) {
        this.mContext=mContext;
        this.rootView=myView;
        initView();
    }

    private void initView() {
        mBinding= DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_livehome_chat,null,false);
        mBinding.tvMoreMessage.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"),0,Color.parseColor("#FFFFFF"), Utils.dp2px(10)));
        // The tip view is registered with the helper below; tapping it jumps to the newest message
        // and hides the tip.
        mBinding.tvMoreMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liveMessageRecyclerHelper.scrollToBottom();
                mBinding.tvMoreMessage.setVisibility(View.GONE);

            }
        });
        initChatMessage();
        // Detaches the view from any earlier parent before adding it, because a view can have only
        // one parent.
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
        liveMessageRecyclerHelper.setDiffRefreshDuration(100);//调整刷新时间
        // Both callbacks do nothing here; the text for each row is built in onBindMyViewHolder
        // instead.
        liveMessageRecyclerHelper.setMessageRecyclerHelperListener(new LiveMessageRecyclerHelper.LiveMessageRecyclerHelperListener<Entity_Chat_History>() {
            @Override
            public void asyncParseSpannableString(Entity_Chat_History entity) {
            }

            @Override
            public void unreadMessageCountUpdate(int allUnreadCount) {
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        mBinding.rcChat.setLayoutManager(manager);
        adapter = new BaseRecylerViewAdapter<Entity_Chat_History, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup viewGroup, int poasition) {
                View propertyView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chatview, viewGroup, false);
                return new BaseRecylerViewHolder(propertyView);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                // Rows come from the helper's list, which is the same list given to setDatas
                // below.
                Entity_Chat_History entity = (Entity_Chat_History) liveMessageRecyclerHelper.getList().get(position);
                LinearLayout root = holder.getView(R.id.ly_root);
                root.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#4D000000"), 0, Color.parseColor("#4D000000"), Utils.dp2px(13)));
                TextView mBody = holder.getView(R.id.tv_content);
                ImageView image = holder.getView(R.id.image);

                String content = "";
                int userType = -1;   //消息类型，非数字时为-1
                // An empty or non-numeric type keeps -1. That value falls to default and shows no
                // text unless the send-failed marker applies.
                if (!new EmptyUtil().isEmpty(entity.getType()) && Utils.isNumeric(entity.getType())) {
                    userType = Integer.valueOf(entity.getType());
                }
                // Course and VIP tag icons are placed only in front of types 1, 5, 19 and 20.
                // Types 11 and 13 below replace the content, so they never show these tags.
                if (userType == 1 || userType == 5 || userType == 19 || userType == 20) {
                    if (entity.isShowCourseTag()) {
                        content = content + "<img src=\"drawable,icon_liveroom_chat_course_tag_fullscreen\"/> ";
                    }
                    if (entity.isShowVipTag()) {
                        content = content + "<img src=\"drawable,icon_liveroom_chat_vip_tag_fullscreen\"/> ";
                    }
                }
                // Names are HTML-escaped before insertion, but the body is inserted as it is, so
                // markup in the body is rendered by HtmlFormatter. For example, type 1 with name A
                // and body hi gives any tags, then a coloured "A：", then hi.
                switch (userType) {
                    case 1:     //普通学生
                        content = content + TextUtils.textAddColor("#BAEBFF", android.text.TextUtils.htmlEncode(String.valueOf(entity.getName())) + "：") + entity.getBody();
                        break;
                    case 2:     //讲师
                        content = content + entity.getBody();
                        break;
                    case 3:     //主持人
                        break;
                    case 4:
                        break;
                    case 11:        //讲师
                    case 13:        //主持人
                        // Replaces the content rather than appending to it, which drops any tags;
                        // the teacher icon is followed by the name and the body in a single
                        // colour.
                        content = "<img src=\"drawable,icon_liveroom_chat_teacher\"/> " + TextUtils.textAddColor("#FFB967", android.text.TextUtils.htmlEncode(String.valueOf(entity.getName())) + "：" + entity.getBody());
                        break;
                    case 5:     //提问消息
                        content = content + TextUtils.textAddColor("#FFCECE", android.text.TextUtils.htmlEncode(String.valueOf(entity.getName())) + "【提问】：") + entity.getBody();
                        break;
                    case 6:

                        break;
                    case 19:       //礼物消息
                        content = content + TextUtils.textAddColor("#BAEBFF", entity.getBody());
                        content = content + " <img src=\"drawable,icon_liveroom_chat_flower\"/> ";
                        break;
                    case 20:        //签到消息
                        content = content + TextUtils.textAddColor("#BAEBFF", android.text.TextUtils.htmlEncode(String.valueOf(entity.getName())) + "完成了本次课程签到");
                        break;
                    default:
                        break;
                }
                // Only the text "0" marks a failed send; an empty value or any other value adds
                // nothing.
                if (!new EmptyUtil().isEmpty(entity.getIs_success()) && entity.getIs_success().equals("0")) {
                    content = content + TextUtils.textAddColor("#FDC1BA", "(发送失败)");
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mBody.getLayoutParams();
                // Rows that contain an inline image get a 3dp top margin instead of 5dp.
                if (content.contains("<img src=")) {
                    marginLayoutParams.setMargins(Utils.dp2px(15), Utils.dp2px(3), Utils.dp2px(15), Utils.dp2px(5));
                } else {
                    marginLayoutParams.setMargins(Utils.dp2px(15), Utils.dp2px(5), Utils.dp2px(15), Utils.dp2px(5));
                }
                mBody.requestLayout();
                mBody.setText(HtmlFormatter.formatHtml(new HtmlFormatterBuilder().setHtml(content).setImageGetter(new HtmlHttpResImageGetter(mContext, mBody, "", R.drawable.ig_tiku_default, false, false, Utils.dp2px(16), Utils.dp2px(16)))));

                // Hidden first because holders are recycled; without this, a picture from an
                // earlier row could appear on a row that has none.
                image.setVisibility(View.GONE);
                // Only types 11 and 13 with a non-empty picture show an image; the path is joined
                // to BASE_URL_PIC both for display and for the viewer.
                if ((userType == 11 || userType == 13) && !android.text.TextUtils.isEmpty(entity.getPicture())) {
                    ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity.getPicture(), image, BaseApplication.OPTIONS_NORMAL);
                    image.setVisibility(View.VISIBLE);
                    // Opens the viewer with a one-item list at index 0; screen_orientation is
                    // added only in full screen.
                    image.setOnClickListener(v -> {
                        ArrayList<String> picList = new ArrayList<>();
                        picList.add(UrlTools.BASE_URL_PIC + entity.getPicture());
                        Intent imageIntent = new Intent(mContext, ActivityMySkim.class);
                        if (isFullScreen) {
                            imageIntent.putExtra("screen_orientation", true);
                        }
                        imageIntent.putStringArrayListExtra("image_urls", picList);
                        imageIntent.putExtra("image_index", 0);
                        mContext.startActivity(imageIntent);
                    });
                }
            }

        };
        adapter.setDatas(liveMessageRecyclerHelper.getList());
        mBinding.rcChat.setAdapter(adapter);
    }

    /**
     * A single message is handed to the helper's prepareAsyncParseSpannable rather than added to
     * the list here, unlike the batch overload below.
     */
    public void addLiveMessage(Entity_Chat_History entity) {
        liveMessageRecyclerHelper.prepareAsyncParseSpannable(entity);
    }

    /**
     * Appends a batch straight to the helper's list, bypassing the async path, then scrolls to the
     * last message.
     */
    public void addLiveMessage(List<Entity_Chat_History> datalist) {
        liveMessageRecyclerHelper.getList().addAll(datalist);
        liveMessageRecyclerHelper.scrollToBottom();
    }

    public void scrollToBottom() {
        liveMessageRecyclerHelper.scrollToBottom();
    }

    /**
     * Clears the shared list and notifies the adapter, so the rows disappear at once.
     */
    public void clearMessasge() {
        liveMessageRecyclerHelper.getList().clear();
        adapter.notifyDataSetChanged();
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }
}
