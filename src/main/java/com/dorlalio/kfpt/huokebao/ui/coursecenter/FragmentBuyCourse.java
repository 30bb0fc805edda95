/*
 * Shows a searchable, paged list of paid courses, each with a buy button that opens
 * ActivityCoursePay for that course id. Setup runs once, when the fragment first becomes visible:
 * views are found, the adapter is built over datalist and the first page is requested. requestData
 * sends keywrod, page and type to the model, and handleData merges the result into datalist.
 * Search, refresh and the no-data tap reset page to 1 before requesting; load-more requests the
 * page number handleData left behind.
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
import com.dorlalio.kfpt.huokebao.bean.PayCourseBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragmentBuyCourse extends BaseLazyFragment {
    private EditText edContent;
    private TextView tvSearch;
    private SmartRefreshLayout smLy;
    private RecyclerView recyclerview;
    private LinearLayout lyNodata;

    private BaseRecylerViewAdapter<PayCourseBean, BaseRecylerViewHolder> adapter;

    private List<PayCourseBean> datalist = new ArrayList<>();
    /**
     * Next page to request: reset to 1 for a fresh load and advanced by handleData only after a
     * full page arrives.
     */
    private int page = 1;
    /**
     * Kept between requests, so refresh and load-more repeat the last search term.
     */
    private String keywrod = "";
    private int type = 4;
    /**
     * A page returning at least this many items is taken as a sign that more may follow.
     */
    private int pageLimit = 20;


    private HuoKeBaoModel model = new HuoKeBaoModel();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_free_course;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        if (rootView != null) {
            // Order matters: findView must run before initData, which uses smLy and recyclerview,
            // and the listeners are attached after the first request has started.
            findView();
            initData();
            setLinstener();
        }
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
        // Load-more starts disabled and is enabled by handleData only when a full page arrives.
        smLy.setEnableLoadMore(false);
        smLy.setEnableRefresh(true);
        requestData();
    }

    private void setLinstener() {
        tvSearch.setOnClickListener(v -> {
            // The trimmed text becomes the stored keyword; an empty box searches with an empty
            // keyword.
            keywrod = edContent.getText().toString().trim();
            page = 1;
            requestData();
        });

        smLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset here: page already holds the next page number set by handleData.
                requestData();
            }
        });

        smLy.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData();
        });

        lyNodata.setOnClickListener(v -> {
            page = 1;
            requestData();
        });
    }

    private void requestData() {
        model.getPayCourse(new IBaseModel.OnLoaderListener<List<PayCourseBean>>() {
            @Override
            public void onComplete(List<PayCourseBean> list) {
                smLy.finishRefresh();
                smLy.finishLoadMore();
                handleData(list);
            }

            @Override
            public void onError(String code, String msg) {
                smLy.finishRefresh();
                smLy.finishLoadMore();

                // A failed first page shows the no-data view, which the user can tap to retry; a
                // failed later page keeps the loaded rows and only toasts a non-empty message.
                if (page == 1) {
                    lyNodata.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    if (!msg.equals("")) {
                        Utils.showtoast(mContext, msg);
                    }
                }
            }
        }, keywrod, page, type);
    }

    private void handleData(List<PayCourseBean> list) {
        // Page 1 replaces the list and later pages append. Example: the first load returns 20
        // items, so page becomes 2 and load-more turns on; the next returns 7, giving 27 rows,
        // load-more turns off and page stays 2.
        if (page == 1) {
            datalist.clear();
        }

        if (!new EmptyUtil<List<PayCourseBean>>().isEmpty(list)) {
            datalist.addAll(list);

            if (list.size() >= pageLimit) {
                page = page + 1;
                smLy.setEnableLoadMore(true);
            } else {
                smLy.setEnableLoadMore(false);
            }
        } else {
            smLy.setEnableLoadMore(false);
        }

        // The binder reads datalist directly, so a notify suffices after the list changes in
        // place.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (datalist.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            lyNodata.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            lyNodata.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 画表
     */
    private void showRecylerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The guard keeps the 10dp spacing from being added twice if this method runs again on the
        // same RecyclerView.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(mContext, 10)));
        }

        recyclerview.setLayoutManager(layoutManager);
        adapter = new BaseRecylerViewAdapter<PayCourseBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup viewGroup, int i) {
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_huokebao_freecourse, viewGroup, false);
                return new BaseRecylerViewHolder(itemView);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder helper, int position) {
                ImageView imageView = (ImageView) helper.getView(R.id.iv_thumb);
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                Button button = (Button) helper.getView(R.id.btn);

                // This local bean shadows the model field inside the binder; the click lambda
                // captures it, so each button opens the course of its own row.
                PayCourseBean model = datalist.get(position);

                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + model.getThumb(), imageView, BaseApplication.OPTIONS_NORMAL);
                tv_name.setText(model.getName());

                button.setText("购买");
                button.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(mContext, 5)));

                button.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("id", model.getId());
                    intent.setClass(mContext, ActivityCoursePay.class);
                    startActivity(intent);
                });
            }
        };
        adapter.setDatas(datalist);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
