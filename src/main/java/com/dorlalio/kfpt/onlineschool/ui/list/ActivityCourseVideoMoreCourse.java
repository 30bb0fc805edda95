/*
 * Shows a refreshable, paged vertical list of courses for the module id and title passed in the
 * launching intent. initData reads the extras, wraps the refresh layout in a LoadSir load-state
 * view, builds the list, then issues the first request. Pull-to-refresh and the error view's
 * reload reset the paging controller to page 1 before requesting again, while load-more requests
 * with whatever page the controller currently holds. Each response ends the refresh or load-more
 * animation and switches the load-state view only for page 1. It is then merged into the shared
 * course list, after which the paging controller turns load-more on or off.
 */
package com.dorlalio.kfpt.onlineschool.ui.list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.controller.PagingController;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.databinding.ActivityCommonRecyclervireBinding;
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_CourseVideo_MoreCourse;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;
import com.dorlalio.kfpt.onlineschool.ui.CourseController;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityCourseVideoMoreCourse extends BaseActivity {

    private ActivityCommonRecyclervireBinding mBinding;
    private CourseModel courseModel = new CourseModel();

    private String moduleId = "";
    private String strTitleName = "";
    private LoadService mLoadService;

    /*-------课程----↓↓↓↓↓↓↓----↓↓↓↓↓↓-----------*/
    private Adapter_CourseVideo_MoreCourse courseAdapter;
    /**
     * Shared paging state: its current page decides whether a response replaces or extends the
     * list and whether the load-state view changes, and its current page and page limit are sent
     * with every request.
     */
    private PagingController coursePagingController = new PagingController(1,20);
    /**
     * The same list object is given to the adapter in showCourse, then cleared and appended in
     * place by handleCourseData before each notifyDataSetChanged.
     */
    private List<EntityOnLineCourse> courseDatalist = new ArrayList<>();
    /*-------课程----↓↓↓↓↓↓↓----↓↓↓↓↓↓-----------*/


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_common_recyclervire);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        // Resetting to page 1 makes the next response replace the list instead of appending to it.
        mBinding.smLy.setOnRefreshListener(refreshlayout -> {
            coursePagingController.resetPage(1);
            requestData();
        });
        // Requests with the controller's current page as it stands; only refresh and the error
        // view's reload reset it here.
        mBinding.smLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getHomeMoreCourse();
            }
        });
        mBinding.lyTitle.imgBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        // Order matters: the extras supply the title used by initUI and the module id sent by the
        // request, and initUI creates the adapter that handleCourseData notifies.
        getIntentData();
        initUI();
        requestData();
    }

    private void getIntentData() {
        intent = getIntent();
        strTitleName = intent.getStringExtra("name");
        moduleId = intent.getStringExtra("id");
    }

    private void initUI() {
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                coursePagingController.resetPage(1);
                requestData();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        // Load-more stays off until a response lets the paging controller report another page.
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(true);
        mBinding.getRoot().setBackgroundColor(Color.parseColor("#F8F9FD"));
        mBinding.lyTitle.tvTitle.setText(strTitleName);
        showCourse();
    }

    private void requestData() {
        getHomeMoreCourse();
    }

    /**
     * 获取更多课程
     */
    private void getHomeMoreCourse() {
        // Sends the module id, an empty string, the current subject id, the current page and the
        // page limit.
        courseModel.getHomeMoreCourse(new IBaseModel.OnLoaderListener<List<EntityOnLineCourse>>() {
            @Override
            public void onComplete(List<EntityOnLineCourse> list) {
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                // Only page 1 swaps the loading or error view for the list; later pages leave the
                // already shown list in place.
                if (coursePagingController.getCurPage() == 1) {
                    mLoadService.showSuccess();
                }
                handleCourseData(list);
            }

            @Override
            public void onError(String code, String msg) {
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                // A failed later page keeps the existing items and shows no error view.
                if (coursePagingController.getCurPage() == 1) {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        }, moduleId, "", TiKuUtils.getSubjectId(context), coursePagingController.getCurPage(), coursePagingController.getPageLimit());
    }

    private void showCourse() {
        mBinding.recylerview.setPadding(0, 0, 0, 0);
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) mBinding.recylerview.getLayoutParams();
        // The cast relies on the list's parent being a SmartRefreshLayout; margins are 15dp on
        // left, top and right and none at the bottom.
        layoutParams.setMargins(UnitConvert.dp2px(15), UnitConvert.dp2px(15), UnitConvert.dp2px(15), 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Keeps a second call from stacking another 12dp spacing decoration.
        if (mBinding.recylerview.getItemDecorationCount() == 0) {
            mBinding.recylerview.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(12)));
        }
        mBinding.recylerview.setLayoutManager(linearLayoutManager);
        courseAdapter = new Adapter_CourseVideo_MoreCourse(context);
        courseAdapter.setDatas(courseDatalist);
        mBinding.recylerview.setAdapter(courseAdapter);
    }

    private void handleCourseData(List<EntityOnLineCourse> data) {
        if (coursePagingController.getCurPage() == 1) {
            courseDatalist.clear();
        }
        for (EntityOnLineCourse entityOnLineCourse : data) {
            // Display names are rebuilt from name, course_name and stamp before the items reach
            // the adapter.
            entityOnLineCourse.setName(CourseController.getCourseName(entityOnLineCourse.getName(), entityOnLineCourse.getCourse_name(), entityOnLineCourse.getStamp()));
        }
        courseDatalist.addAll(data);
        if (courseAdapter != null) {
            courseAdapter.notifyDataSetChanged();
        }
        //判断是否有下一页
        coursePagingController.hasNextPage(new PagingController.OnPagingListener() {
            // The controller is given only this response's size, not the accumulated total, and
            // enables or disables load-more through these two callbacks.
            @Override
            public void hasNextPage() {
                mBinding.smLy.setEnableLoadMore(true);
            }

            @Override
            public void hasNoNextPage() {
                mBinding.smLy.setEnableLoadMore(false);
            }
        }, data.size());
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
