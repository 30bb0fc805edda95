/*
 * Shows recent notices in a RecyclerView, loaded through HuoKeBaoModel for the type given by
 * setType. On first visibility it looks up the list view, builds an adapter over the
 * datalistContent field and then requests data. Every onFragmentResume after the first one
 * requests again. Each successful load replaces the list contents and hides the RecyclerView when
 * no items came back. A setType call only affects requests made after it.
 */
package com.dorlalio.kfpt.huokebao.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.huokebao.bean.RecentNotcieBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class FragmentNewMessage extends BaseLazyFragment {
    private RecyclerView rcContent;
    private BaseRecylerViewAdapter<RecentNotcieBean.ListsBean, BaseRecylerViewHolder> adapterContent;
    /**
     * Handed to the adapter in initData and refilled in place by requestData. The bind code also
     * reads rows from this field directly.
     */
    private List<RecentNotcieBean.ListsBean> datalistContent = new ArrayList<>();
    private HuoKeBaoModel model;
    /**
     * Passed as the last argument of getRecentNotice and defaults to 1.
     */
    private int type = 1;

    public FragmentNewMessage() {
        model = new HuoKeBaoModel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_message;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // The order matters here. initData uses rcContent, which findView sets, and requestData's
        // callback uses adapterContent, which initData sets.
        if (rootView != null) {
            findView();
            initData();
            requestData();
        }
    }

    /**
     * Cleared on the first onFragmentResume, so that call does not request data but each later
     * resume does.
     */
    private boolean isFirstVisible = true;

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (!isFirstVisible) {
            requestData();
        }
        isFirstVisible = false;
    }

    public void setType(int type) {
        this.type = type;
    }

    private void findView() {
        rcContent = rootView.findViewById(R.id.recyclerview);
    }

    private void initData() {
        rcContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapterContent = new BaseRecylerViewAdapter<RecentNotcieBean.ListsBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_huokebao_new_message, parent, false);

                return new BaseRecylerViewHolder(rootView);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                TextView tvIcon = holder.getView(R.id.tv_icon);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvContent = holder.getView(R.id.tv_content);
                // Rows come from datalistContent by position, so this list must match what the
                // adapter was notified about.
                RecentNotcieBean.ListsBean listsBean = datalistContent.get(position);
                tvTime.setText(listsBean.getAddtime());
                tvContent.setText(listsBean.getContent());
                // The dp values go through dp2px so the corner radii and stroke width scale with
                // screen density.
                tvContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F3F9FF"), 0, Color.parseColor("#F3F9FF"), Utils.dp2px(mContext,2.5f)));
                tvIcon.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), Utils.dp2px(mContext,5), Color.parseColor("#FFFFFF"), Utils.dp2px(mContext,50)));
            }
        };
        adapterContent.setDatas(datalistContent);
        rcContent.setAdapter(adapterContent);
    }

    private void requestData() {
        model.getRecentNotice(new IBaseModel.OnLoaderListener<List<RecentNotcieBean.ListsBean>>() {
            @Override
            public void onComplete(List<RecentNotcieBean.ListsBean> data) {
                datalistContent.clear();
                // Null or empty data leaves the list cleared, so the check below hides the view.
                if (!new EmptyUtil<List<RecentNotcieBean.ListsBean>>().isEmpty(data)) {
                    datalistContent.addAll(data);
                }
                adapterContent.notifyDataSetChanged();
                // With zero items the RecyclerView is set to GONE, and it becomes VISIBLE again
                // once a later load returns rows.
                if (datalistContent.size() == 0) {
                    rcContent.setVisibility(View.GONE);
                } else {
                    rcContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorType, String msg) {

            }
        }, type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
