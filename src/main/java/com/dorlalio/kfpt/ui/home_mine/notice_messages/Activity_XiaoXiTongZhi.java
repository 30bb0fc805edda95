/*
 * Message notification screen with an account-message summary row and a list of "liked me"
 * messages. initData sets the title from the intent, turns off refresh and load-more, fetches the
 * account count, builds the list adapter and requests page one. A receiver for the "shuaxin"
 * action fetches the count again, and onDestroy unregisters it. Type-15 rows open the question
 * detail with request code 99, and a RESULT_OK return reloads both the count and the list.
 * pageIndex and datalistReceiveLike are shared between the fetch callback and the adapter.
 */
package com.dorlalio.kfpt.ui.home_mine.notice_messages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityWodexiaoxiBinding;
import com.dorlalio.kfpt.databinding.ItemUserMsgReceiveLikeBinding;
import com.dorlalio.kfpt.entity.Entity_MyZan;
import com.dorlalio.kfpt.http.model.UserDataModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.questionbank.ui.detail.ActivityQuesDetail;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 */
public class Activity_XiaoXiTongZhi extends BaseActivity {
    ActivityWodexiaoxiBinding mBinding;
    private UserDataModel userDataModel = new UserDataModel();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wodexiaoxi);
        view = mBinding.getRoot();
    }

    /**
     * The count, dot and list start hidden until their data arrives.
     */
    @Override
    protected void findViewById() {
        //显示账户红点
        mBinding.tvAccountMsgTips.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"),
                0, Color.parseColor("#FF0000"), Utils.dp2px(50)));
        //账户消息显示数量
        mBinding.tvAccountNum.setVisibility(View.GONE);
        // 显示红点
        mBinding.tvAccountMsgTips.setVisibility(View.GONE);
        mBinding.recyclerview.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        //返回
        mBinding.lyTitle.findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        //账户消息
        mBinding.lyAccountMsg.setOnClickListener(v -> {
            // The account screen opens only when Utils.isNotFastClick() allows it.
            if (Utils.isNotFastClick()) {
                startActivity(new Intent(this, Activity_ZhangHuTongZhi.class));
            }
        });
        //刷新
        mBinding.smLy.setOnRefreshListener(refreshLayout -> getMsgCount());
        //加载更多
        mBinding.smLy.setOnLoadMoreListener(refreshLayout -> getReceiveLike());
    }

    @Override
    protected void initData() {
        ((TextView) mBinding.lyTitle.findViewById(R.id.tv_title)).setText(getIntent()
                .getStringExtra("title"));
        // Both are off at first; getReceiveLike turns load-more on only after a full page.
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(false);

        //账户消息
        getMsgCount();
        // 赞过我的
        initReceiveLikeUI();
        // initReceiveLikeUI must run first, since onComplete calls notifyDataSetChanged on
        // adapterReceiveLike.
        getReceiveLike();

        // Registered here and unregistered in onDestroy, so a "shuaxin" broadcast fetches the
        // count while the screen exists.
        IntentFilter filter = new IntentFilter();
        filter.addAction("shuaxin");
        registerReceiver(receiver_shuaxin, filter);
    }

    /**
     * 获取消息数量
     */
    private void getMsgCount() {
        userDataModel.getMsgCount(new IBaseModel.OnLoaderListener<JsonObject>() {
            @Override
            public void onComplete(JsonObject jsonObject) {
                //userAccount 账户消息
                int account_count = jsonObject.get("account_count").getAsInt();
                // new_feed is shown only when it is a JSON primitive other than the string "null";
                // a missing field or JSON null leaves the text empty.
                JsonElement jsonNews = jsonObject.get("new_feed");
                String news = "";
                if (jsonNews != null && jsonNews.isJsonPrimitive() && !"null".equals(jsonNews.getAsString())) {
                    news = jsonNews.getAsString();
                }
                mBinding.tvAccountContent.setText(news);
                // Count and dot are shown for a positive count and hidden when the count is 0.
                if (account_count>0){
                    //显示账户红点
                    mBinding.tvAccountNum.setVisibility(View.VISIBLE);
                    // 显示红点
                    mBinding.tvAccountMsgTips.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvAccountNum.setVisibility(View.GONE);
                    mBinding.tvAccountMsgTips.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(String code, String message) {
                // On error only a toast appears; the row visibility stays as it was.
                Utils.showtoast(context, message);
            }
        });
    }

    private BaseRecylerViewAdapter<Entity_MyZan.MsgsBean, BaseRecylerViewHolder> adapterReceiveLike;
    /**
     * pageIndex is 1-based and goes up only after a full page of pageLimit items.
     */
    private int pageIndex = 1, pageLimit = 20;
    /**
     * The same list instance is given to the adapter, so filling it and calling
     * notifyDataSetChanged updates the rows.
     */
    private List<Entity_MyZan.MsgsBean> datalistReceiveLike = new ArrayList<>();

    private void initReceiveLikeUI() {
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapterReceiveLike = new BaseRecylerViewAdapter<Entity_MyZan.MsgsBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemUserMsgReceiveLikeBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_msg_receive_like, parent, false);
                return new BaseRecylerViewHolder(itemBinding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemUserMsgReceiveLikeBinding itemBinding = DataBindingUtil.getBinding(holder.itemView);
                Entity_MyZan.MsgsBean bean = datalistReceiveLike.get(position);
                ImageLoader.getInstance().displayImage(bean.getFrom_avatar(), itemBinding.ivUserAvator, BaseApplication.OPTIONS_CIRCLE);
                // Type 15 shows the sender's name; other types show the message title.
                itemBinding.tvName.setText(bean.getMsg_type() == 15 ? bean.getFrom_name() : bean
                        .getTitle());
                itemBinding.tvTips.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"),
                        0, Color.parseColor("#FF0000"), Utils.dp2px(50)));
                // An unread message (is_read 0) shows the tips dot.
                itemBinding.tvTips.setVisibility(bean.getIs_read() == 0 ? View.VISIBLE : View.GONE);
                // Content arrives Base64-encoded; flag 0 is Base64.DEFAULT, and the bytes become a
                // String in the platform default charset.
                itemBinding.tvContent.setText(new String(Base64.decode(bean.getContent(), 0)));
                itemBinding.tvTime.setText(bean.getAddtime());
                itemBinding.tvLook.setVisibility(bean.getMsg_type() == 15 ? View.VISIBLE : View
                        .GONE);
                // Only type 15 reacts to clicks, opening the question by other_id with request
                // code 99, which onActivityResult handles.
                itemBinding.root.setOnClickListener(v -> {
                    if (bean.getMsg_type() == 15) {
                        Intent intent = new Intent(Activity_XiaoXiTongZhi.this, ActivityQuesDetail
                                .class);
                        intent.putExtra("quesId", bean.getOther_id());
                        startActivityForResult(intent, 99);
                    }
                });
            }
        };
        adapterReceiveLike.setDatas(datalistReceiveLike);
        mBinding.recyclerview.setAdapter(adapterReceiveLike);
    }

    private void getReceiveLike() {
        userDataModel.getReceiveLike(new IBaseModel.OnLoaderListener<Entity_MyZan>() {
            @Override
            public void onComplete(Entity_MyZan entity_myZan) {
                mBinding.smLy.finishLoadMore();
                // Page 1 replaces the list; later pages append to it.
                if (pageIndex == 1) {
                    datalistReceiveLike.clear();
                }
                // Load-more is turned off first and turned back on only when the page is full;
                // e.g. 20 items enable page 2, while 7 items end paging.
                mBinding.smLy.setEnableLoadMore(false);
                if (entity_myZan != null && entity_myZan.getMsgs() != null && entity_myZan.getMsgs().size() > 0) {
                    datalistReceiveLike.addAll(entity_myZan.getMsgs());
                    if (entity_myZan.getMsgs().size() == pageLimit) {
                        //开启加载更多功能
                        mBinding.smLy.setEnableLoadMore(true);
                        pageIndex++;
                    }
                }
                // The list stays hidden while it holds no messages.
                if (datalistReceiveLike.size() > 0) {
                    mBinding.recyclerview.setVisibility(View.VISIBLE);
                } else {
                    mBinding.recyclerview.setVisibility(View.GONE);
                }
                adapterReceiveLike.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                Utils.showtoast(context, message);
            }
        }, pageIndex, pageLimit);
    }


    /**
     * Any broadcast with the "shuaxin" action reloads only the account count, not the list.
     */
    private BroadcastReceiver receiver_shuaxin = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getMsgCount();
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; the catch ignores it so onDestroy finishes.
            if (!Utils.isEmpty("" + receiver_shuaxin)) {
                unregisterReceiver(receiver_shuaxin);
            }
        } catch (IllegalArgumentException e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 99 comes from a type-15 row; a RESULT_OK return refreshes the count and the
        // list.
        if (requestCode==99&&resultCode==RESULT_OK){
            getMsgCount();
            // 赞过我的
            getReceiveLike();
        }
    }

    @Override
    public void onClick(View v) {

    }

}
