/*
 * Shows a paged two-column grid of courses for one category, with pull-to-refresh and load-more.
 * The category comes from the launching intent's "type" extra. That value, the current subject id
 * and the pager's page and limit go into each getCateCourse request. Every response flows through
 * requestData into handleCourseData. There the list shared with the adapter is replaced on page 1
 * or extended on later pages, and the pager decides whether load-more stays on. initData fixes the
 * call order: read the intent, build the UI and LoadSir wrapper, then make the first request.
 */
package com.dorlalio.kfpt.learncenter.ui.second;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.controller.PagingController;
import com.learn.base.loadsir.EmptyCallback;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.databinding.ActivityCommonRecyclervireBinding;
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_OnLine_Course;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.TiKuUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityCourseCate extends BaseActivity {
    /**
     * Holds the intent's "type" extra, passed unchanged as the first argument of every
     * getCateCourse call; it is null if the extra is absent.
     */
    private String type;
    private ActivityCommonRecyclervireBinding mBinding;
    private LoadService mLoadService;

    private CourseModel courseModel = new CourseModel();
    /**
     * Starts on page 1 with 20 items per page; the current page decides whether a response
     * replaces the list (page 1) or is appended, and whether failures switch the LoadSir state.
     */
    private PagingController coursePagingController = new PagingController(1, 20);
    /**
     * Handed to the adapter in showCourse; handleCourseData changes this list in place and then
     * notifies the adapter.
     */
    private List<EntityOnLineCourse> courseDatalist = new ArrayList<>();
    private Adapter_OnLine_Course courseAdapter;

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_common_recyclervire);
        view = mBinding.getRoot();
    }

    @Override
    protected void setListener() {
        mBinding.smLy.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes the next response clear the list instead of appending to
            // it.
            coursePagingController.resetPage(1);
            requestData();
        });
        mBinding.smLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the pager's current page; nothing in this class increments it,
                // so advancing is left to PagingController.
                requestData();
            }
        });

        mBinding.lyTitle.imgBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        // Order matters: type must be set before requestData reads it, and initUI must create
        // mLoadService before a response can call showSuccess or showCallback on it.
        getIntentData();
        initUI();
        requestData();
    }

    //获取传过来的数据
    private void getIntentData() {
        type = getIntent().getStringExtra("type");
    }

    private void initUI() {
        // Wraps the refresh layout so LoadSir can swap it for loading, empty or error views;
        // tapping a retry view restarts from page 1.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                coursePagingController.resetPage(1);
                requestData();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        // Load-more starts disabled and is only turned on by handleCourseData when the pager
        // reports another page.
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(true);
        mBinding.getRoot().setBackgroundColor(Color.parseColor("#F8F9FD"));
        mBinding.lyTitle.tvTitle.setText("通关课程");
        showCourse();
    }

    //按传入的类型分页请求课程列表
    private void requestData() {
        courseModel.getCateCourse(new IBaseModel.OnLoaderListener<List<EntityOnLineCourse>>() {
            @Override
            public void onComplete(List<EntityOnLineCourse> result) {
                // Both spinners are finished because the request may have come from either refresh
                // or load-more.
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                // Only a first-page result replaces the loading, empty or error view; later pages
                // just append.
                if (coursePagingController.getCurPage() == 1) {
                    mLoadService.showSuccess();
                }
                handleCourseData(result);
            }

            @Override
            public void onError(String code, String message) {
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                // A failed later page leaves the list and view state as they are. On page 1, code
                // "00001" shows the empty view and any other code shows the error view.
                if (coursePagingController.getCurPage() == 1) {
                    if (code.equals("00001")) {
                        mLoadService.showCallback(EmptyCallback.class);
                    } else {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                }
            }
        }, type, TiKuUtils.getSubjectId(context), coursePagingController.getCurPage(), coursePagingController.getPageLimit());
    }

    private void showCourse() {
        mBinding.recylerview.setPadding(UnitConvert.dp2px(15), UnitConvert.dp2px(10), UnitConvert.dp2px(15), UnitConvert.dp2px(10));
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        // The guard stops a second decoration from doubling the spacing if this setup runs again.
        if (mBinding.recylerview.getItemDecorationCount() == 0)
            mBinding.recylerview.addItemDecoration(new GridSpacingItemDecoration(2, UnitConvert.dp2px(15), false));
        mBinding.recylerview.setLayoutManager(manager);
        courseAdapter = new Adapter_OnLine_Course(context);
        courseAdapter.setDatas(courseDatalist);
        mBinding.recylerview.setAdapter(courseAdapter);
    }

    private void handleCourseData(List<EntityOnLineCourse> result) {
        // Example: page 1 with 20 results leaves 20 items, and a following page of 20 appends to
        // make 40.
        if (coursePagingController.getCurPage() == 1) {
            courseDatalist.clear();
        }
        courseDatalist.addAll(result);
        if (courseAdapter != null) {
            courseAdapter.notifyDataSetChanged();
        }
        // The pager is given the size of this page's result and calls back to turn load-more on or
        // off.
        coursePagingController.hasNextPage(new PagingController.OnPagingListener() {
            @Override
            public void hasNextPage() {
                mBinding.smLy.setEnableLoadMore(true);
            }

            @Override
            public void hasNoNextPage() {
                mBinding.smLy.setEnableLoadMore(false);
            }
        }, result.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
