/*
 * Shows one category's courses in a two-column grid inside a lazily set-up fragment, with the
 * category taken from the "type" argument. The first time the fragment becomes visible, it looks
 * up its views, builds the grid, shows a loading dialog and requests page 1. Each response
 * dismisses the dialog, replaces or extends datalist, and turns load more on or off depending on
 * whether another page exists. Load more, refresh, a tap on the no-data view and the public
 * refersh method all go through the same request.
 */
package com.dorlalio.kfpt.onlineschool.ui.list;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.base.controller.PagingController;
import com.learn.base.util.Tips;
import com.learn.base.util.UnitConvert;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_OnLine_Course;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.TiKuUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentMoreCourse extends BaseLazyFragment {
    private CourseModel courseModel = new CourseModel();
    private RecyclerView recyclerview;
    Adapter_OnLine_Course adapter;
    private SmartRefreshLayout sm_ly;
    /**
     * Starts at page 1 with 20 items per page. Its current page is sent with each request and
     * decides whether handleData clears the list.
     */
    private PagingController pagingController = new PagingController(1, 20);
    List<EntityOnLineCourse> datalist = new ArrayList<>();
    Dialog dialog;
    TextView tv_nodata;

    /**
     * Overwritten by the "type" argument in initData before the first request.
     */
    private String type = "2";


    @Override
    protected void onFragmentFirstVisible() {
        // findView must come first, because the later steps use the views it looks up.
        findView();
        initData();
        setLinstener();
    }

    private void findView() {
        recyclerview = rootView.findViewById(R.id.recyclerview);
        sm_ly = rootView.findViewById(R.id.sm_ly);
        tv_nodata = rootView.findViewById(R.id.tv_nodata);

    }

    private void initData() {
        type = getArguments().getString("type");
        initUI();
        // A dialog is created before each request so that both callbacks have one to dismiss.
        dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
        getCateCourse();
    }

    private void initUI() {
        // Refresh and load more both start disabled, and handleData enables load more once a page
        // reports more.
        sm_ly.setEnableRefresh(false);
        sm_ly.setEnableLoadMore(false);
        showRecylerView();

    }


    private void setLinstener() {
        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
                getCateCourse();
            }
        });

        sm_ly.setOnRefreshListener(refreshLayout -> {
            dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
            pagingController.resetPage(1);
            getCateCourse();
        });

        // Tapping the no-data view retries from page 1.
        tv_nodata.setOnClickListener(view -> {
            dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
            pagingController.resetPage(1);
            getCateCourse();
        });

    }


    /**
     * Reloads from page 1 without creating a new loading dialog.
     */
    public void refersh() {
        pagingController.resetPage(1);
        getCateCourse();
    }


    private void getCateCourse() {
        courseModel.getCateCourse(new IBaseModel.OnLoaderListener<List<EntityOnLineCourse>>() {
            @Override
            public void onComplete(List<EntityOnLineCourse> result) {
                // The dialog is dismissed in both the success and the error callback, so it does
                // not stay over the grid.
                Dialog_Factory.dialogDismiss(mContext, dialog);
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                if (pagingController.getCurPage() == 1) {
                    recyclerview.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                }
                handleData(result);
            }

            @Override
            public void onError(String code, String error) {
                Dialog_Factory.dialogDismiss(mContext, dialog);
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                Tips.showToast(error);
                // A failed first page swaps the grid for the no-data view, while a failed later
                // page only shows the error toast and keeps the loaded rows.
                if (pagingController.getCurPage() == 1) {
                    recyclerview.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }

            }
        }, type, TiKuUtils.getSubjectId(mContext), pagingController.getCurPage(), pagingController.getPageLimit());
    }


    private void showRecylerView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, UnitConvert.dp2px(15), false));
        }

        recyclerview.setLayoutManager(manager);
        adapter = new Adapter_OnLine_Course(mContext);
        adapter.setDatas(datalist);
        recyclerview.setAdapter(adapter);


    }


    private void handleData(List<EntityOnLineCourse> result) {

        // Page 1 replaces the list, and later pages are appended to it.
        if (pagingController.getCurPage() == 1) {
            datalist.clear();
        }
        datalist.addAll(result);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        pagingController.hasNextPage(new PagingController.OnPagingListener() {
            @Override
            public void hasNextPage() {
                sm_ly.setEnableLoadMore(true);
            }

            @Override
            public void hasNoNextPage() {
                // With no further page, load more is turned off, so the layout stops asking for
                // pages.
                sm_ly.setEnableLoadMore(false);
            }
        }, result.size());

    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_morecourse;
    }


}
