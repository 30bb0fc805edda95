/*
 * Shows a paged list of documents in a pull-to-refresh list and opens a detail screen for a tapped
 * entry. initData builds the loading overlay and the RecyclerView, then requests the first page.
 * Refresh, overlay reload and a tap on the empty view all reset the pager to page 1 before
 * requesting again, while load-more requests with the pager's current page as it stands. Each
 * response either replaces the shared datalist (page 1) or appends to it, then notifies the
 * adapter. The pager's check on the list size then turns load-more on or off.
 */
package com.dorlalio.kfpt.learncenter.ui.rescenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.controller.PagingController;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityDocCenterBinding;
import com.dorlalio.kfpt.databinding.ItemLearncenterDoccenterContentBinding;
import com.dorlalio.kfpt.http.model.ResCenterModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.learncenter.entity.Entity_ResCenter;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityDocCenter extends BaseActivity {

    private ActivityDocCenterBinding mBinding;
    //视图对象
    private LoadService mLoadService;          //控制视图切换
    /**
     * Created in showList over datalist, so rows reflect whatever handleData last put into that
     * list.
     */
    private BaseRecylerViewAdapter<Entity_ResCenter.ListsBean, BaseRecylerViewHolder> adapter;
    private ResCenterModel resCenterModel = new ResCenterModel();
    /**
     * Starts at page 1 with a limit of 20; its current page sets the request arguments and decides
     * whether a response replaces or appends.
     */
    private PagingController pagingController = new PagingController(1, 20);
    /**
     * Shared by the adapter and the row click handler; handleData is the only method that changes
     * it.
     */
    private List<Entity_ResCenter.ListsBean> datalist = new ArrayList<>();

    @Override
    protected void setConvertView(Bundle bundle) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_doc_center);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected void setListener() {
        // Resetting to page 1 makes the next response clear datalist rather than append to it.
        mBinding.smLy.setOnRefreshListener(refreshLayout -> {
                    pagingController.resetPage(1);
                    requestData();
                }

        );

        mBinding.smLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No page reset here, so the request uses the pager's current page and handleData
                // appends the result unless that page is 1.
                requestData();
            }
        });

        mBinding.lyTitle.imgBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        initUI();
        requestData();
    }

    @Override
    public void onClick(View v) {

    }

    private void initUI() {
        // The overlay's reload listener refetches from page 1, the same as a pull-to-refresh.
        mLoadService = LoadSir.getDefault().register(mBinding.getRoot(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                pagingController.resetPage(1);
                requestData();
            }
        });

        // The loading view stays up until the first response; both onComplete and onError dismiss
        // it with showSuccess when the page is 1.
        mLoadService.showCallback(LoadingCallback.class);
        // Load-more starts off and is only switched on by the paging check in handleData, so it
        // cannot fire before the first page arrives.
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(true);
        mBinding.lyTitle.tvTitle.setText("资料中心");
        mBinding.lyTitle.imgBack.setOnClickListener(view -> finish());
        mBinding.lyNodata.setOnClickListener(v -> {
            pagingController.resetPage(1);
            requestData();
        });

        showList();
    }

    //请求资料列表
    private void requestData() {
        int type;
        // Example: a subject id of "25" requests type 2; any other id requests type 1.
        if (TiKuUtils.getSubjectId(context).equals("25")) {
            type = 2;
        } else {
            type = 1;
        }
        resCenterModel.getDocumentList(new IBaseModel.OnLoaderListener<List<Entity_ResCenter.ListsBean>>() {
            @Override
            public void onComplete(List<Entity_ResCenter.ListsBean> data) {
                // The same callback serves refresh and load-more, so both finish calls run to stop
                // whichever animation is active.
                mBinding.smLy.finishLoadMore();
                mBinding.smLy.finishRefresh();
                // Only the first page switches the overlay and content views; later pages leave
                // the current views as they are.
                if (pagingController.getCurPage() == 1) {
                    mLoadService.showSuccess();
                    mBinding.lyNodata.setVisibility(View.GONE);
                    mBinding.lyContent.setVisibility(View.VISIBLE);
                }
                //处理数据
                handleData(data);
            }

            @Override
            public void onError(String code, String msg) {
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                // A failed first page shows the empty view, whose click retries page 1; a failed
                // later page only stops the animations and keeps the rows already loaded.
                if (pagingController.getCurPage() == 1) {
                    mLoadService.showSuccess();
                    mBinding.lyNodata.setVisibility(View.VISIBLE);
                    mBinding.lyContent.setVisibility(View.GONE);
                }
            }
        }, type, "", pagingController.getCurPage(), pagingController.getPageLimit());
    }

    /**
     * 显示资料列表
     */
    private void showList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        // The check keeps the 8dp spacing from being added a second time if showList runs again,
        // which would stack the gaps.
        if (mBinding.rcContent.getItemDecorationCount() == 0) {
            mBinding.rcContent.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(8.0F)));
        }
        mBinding.rcContent.setLayoutManager(manager);
        adapter = new BaseRecylerViewAdapter<Entity_ResCenter.ListsBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int position) {
                ItemLearncenterDoccenterContentBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_learncenter_doccenter_content, parent, false);
                BaseRecylerViewHolder holder = new BaseRecylerViewHolder(mBinding.getRoot());
                return holder;
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
                ItemLearncenterDoccenterContentBinding mBinding = DataBindingUtil.bind(holder.itemView);
                Entity_ResCenter.ListsBean dataBean = getDatas().get(position);
                // Both drawables are rebuilt on every bind, not cached per holder.
                mBinding.getRoot().setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8.0F)));
                mBinding.tvTag.setBackground(ShapeUtils.getGradientDrawable(1, "#48BFFF", "#418DFD", UnitConvert.dp2px(50.0F)));
                mBinding.tvName.setText(dataBean.getName());
                // Hot rows cap the name at screen width minus 100dp and show the hot icon; other
                // rows only hide the icon.
                if (dataBean.getIs_hot() == 1) {
                    mBinding.tvName.setMaxWidth(Utils.getScreenWidth(context) - UnitConvert.dp2px(100.0F));
                    mBinding.ivHot.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivHot.setVisibility(View.GONE);
                }
                mBinding.tvPeople.setText(dataBean.getHits() + "人已浏览");
                mBinding.getRoot().setOnClickListener(v -> {
                    // The tap is ignored when Utils.isNotFastClick returns false; otherwise the
                    // detail screen receives the row's id under the "id" extra.
                    if (Utils.isNotFastClick()) {
                        Intent intent = new Intent(context, ActivityResDetail.class);
                        // Uses the position captured at bind time to read from datalist.
                        intent.putExtra("id", datalist.get(position).getId());
                        startActivity(intent);
                    }
                });
            }
        };
        adapter.setDatas(datalist);
        mBinding.rcContent.setAdapter(adapter);
    }


    //处理资料列表数据
    private void handleData(List<Entity_ResCenter.ListsBean> data) {
        // Page 1 means replace: clearing first keeps a refresh from duplicating rows already
        // shown.
        if (pagingController.getCurPage() == 1) {
            datalist.clear();
        }
        datalist.addAll(data);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // The pager is given the total accumulated size, not the size of this page; its two
        // callbacks switch load-more on or off accordingly.
        pagingController.hasNextPage(new PagingController.OnPagingListener() {
            @Override
            public void hasNextPage() {
                mBinding.smLy.setEnableLoadMore(true);
            }

            @Override
            public void hasNoNextPage() {
                mBinding.smLy.setEnableLoadMore(false);
            }
        }, datalist.size());
    }
}
