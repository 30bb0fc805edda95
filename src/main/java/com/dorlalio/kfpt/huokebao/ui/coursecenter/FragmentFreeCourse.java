/*
 * Shows a searchable, pull-to-refresh, paged list of courses and opens ActivityOpen for the one
 * whose button is tapped. On first visibility it binds the views, builds the adapter over the
 * shared datalist and requests page 1 through HuoKeBaoModel.getFreeCourse with keyword, page, type
 * and isFree. Each response goes through handleData, which clears the list on page 1, appends the
 * results, advances page after any non-empty response and toggles the empty view. Search, refresh
 * and tapping the empty view reset page to 1 first; load-more sends whatever page handleData last
 * left.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.huokebao.bean.FreeCourseBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：免费课程
 */
public class FragmentFreeCourse extends BaseLazyFragment {
    private EditText edContent;
    private TextView tvSearch;
    private SmartRefreshLayout smLy;
    private RecyclerView recyclerview;
    private LinearLayout lyNodata;
    /**
     * Backing list read by the adapter's bind code and filled by handleData; it is cleared only
     * when a page-1 response arrives.
     */
    private List<FreeCourseBean> datalist = new ArrayList<>();
    private BaseRecylerViewAdapter<FreeCourseBean, BaseRecylerViewHolder> adapter;
    /**
     * Next page to request: set back to 1 by search, refresh and the empty view, and raised only
     * inside handleData.
     */
    private int page = 1;
    private String keywrod = "";
    /**
     * Passed unchanged with every getFreeCourse call, as is isFree below.
     */
    private int type = 4;
    private int isFree = 1;
    /**
     * Not read anywhere in this class; paging here depends only on whether a response is empty.
     */
    private int pageLimit = 20;
    private HuoKeBaoModel model = new HuoKeBaoModel();


    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_free_course;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // With no root view nothing is set up; findView must run first because initData and
        // setLinstener use the fields it fills.
        if (rootView == null)
            return;
        findView();
        initData();
        setLinstener();
    }


    private void findView() {
        edContent = (EditText) rootView.findViewById(R.id.ed_content);
        tvSearch = (TextView) rootView.findViewById(R.id.tv_search);
        smLy = (SmartRefreshLayout) rootView.findViewById(R.id.sm_ly);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        lyNodata = (LinearLayout) rootView.findViewById(R.id.ly_nodata);
    }


    private void initData() {
        showRecylerView();
        // Load-more starts off. handleData turns it on after a non-empty result and off on an empty one.
        smLy.setEnableLoadMore(false);
        smLy.setEnableRefresh(true);
        requestData();
    }


    private void setLinstener() {
        tvSearch.setOnClickListener(view -> {
            // The trimmed text is kept for this and all later requests, load-more included, until
            // the next search.
            keywrod = edContent.getText().toString().trim();
            page = 1;
            requestData();
        });
        smLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is not changed here: the request uses the number handleData already
                // advanced after the previous non-empty response.
                requestData();
            }
        });
        smLy.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData();
        });
        // Tapping the empty view retries from page 1, the way back after a failed first load.
        lyNodata.setOnClickListener(view -> {
            page = 1;
            requestData();
        });
    }


    /**
     * 网络请求
     */
    private void requestData() {
        model.getFreeCourse(new IBaseModel.OnLoaderListener<List<FreeCourseBean>>() {
            @Override
            public void onComplete(List<FreeCourseBean> data) {
                // Both indicators are stopped whichever gesture started the request.
                smLy.finishRefresh();
                smLy.finishLoadMore();
                handleData(data);
            }

            @Override
            public void onError(String code, String msg) {
                smLy.finishRefresh();
                smLy.finishLoadMore();
                // A failed first page hides the list and shows the empty view even if older rows
                // are still held; a failed later page keeps the list and only toasts a non-empty
                // message.
                if (page == 1) {
                    lyNodata.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    if (!msg.equals("")) {
                        Utils.showtoast(mContext, msg);
                    }
                }
            }
        }, keywrod, page, type, isFree);
    }

    /**
     * 处理数据
     */
    private void handleData(List<FreeCourseBean> data) {
        if (page == 1) {
            // Clearing on arrival rather than before the request keeps old rows on screen until
            // the new first page is in.
            datalist.clear();
        }
        if (!new EmptyUtil<List<FreeCourseBean>>().isEmpty(data)) {
            datalist.addAll(data);
            // Any non-empty response advances the page: page 1 returning 5 items sets page to 2
            // with load-more on, and only an empty page 2 then turns load-more off, leaving the 5
            // rows.
            page++;
            smLy.setEnableLoadMore(true);
        } else {
            smLy.setEnableLoadMore(false);
        }
        if (adapter != null) {
            // The adapter binds straight from datalist, so this notify is what shows the appended
            // or cleared rows.
            adapter.notifyDataSetChanged();
        }
        // Visibility follows the whole accumulated list, so an empty later page leaves the rows
        // showing.
        if (datalist.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            lyNodata.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            lyNodata.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示列表数据
     */
    private void showRecylerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adding the spacing only when none exists keeps a repeat call from stacking gaps.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(mContext, 10)));
        }
        recyclerview.setLayoutManager(layoutManager);
        //设置适配器
        adapter = new BaseRecylerViewAdapter<FreeCourseBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_huokebao_freecourse, parent, false);
                BaseRecylerViewHolder holder = new BaseRecylerViewHolder(view);
                return holder;
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ImageView ivThumb = holder.getView(R.id.iv_thumb);
                TextView tvName = holder.getView(R.id.tv_name);
                Button btnOpen = holder.getView(R.id.btn);
                // Items are read from datalist by position, so the adapter's count must match this
                // list.
                FreeCourseBean bean = datalist.get(position);
                // The course thumbnail path is appended to the picture base URL.
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + bean.getCourse_thumb(), ivThumb, BaseApplication.OPTIONS_NORMAL);
                tvName.setText(bean.getCourse_name());
                btnOpen.setText("开通");
                btnOpen.setBackground(ShapeUtils.getShapeDrawable(
                        Color.parseColor("#409EFF"),
                        0,
                        Color.parseColor("#409EFF"),
                        Utils.dp2px(mContext, 5)
                ));
                // Every row opens ActivityOpen, passing only the course id as the "id" extra.
                btnOpen.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("id", bean.getId());
                    intent.setClass(mContext, ActivityOpen.class);
                    startActivity(intent);
                });
            }
        };
        // The adapter gets the same list that handleData fills.
        adapter.setDatas(datalist);
        recyclerview.setAdapter(adapter);
    }


    /**
     * Adds nothing to the base class; datalist, page and keyword are not reset here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
