/*
 * Shows a two-column grid of courses fetched by learnCenterModel.getManualCourse for the "source"
 * string passed in the launching intent. initData reads that extra first, then initUI covers the
 * refresh layout with a LoadSir loading view and attaches the grid adapter to courseDatalist, and
 * only then does requestData fetch. Each reply replaces the whole list. Pull-to-refresh and the
 * LoadSir reload action both rerun the same request with the same source, and the reply switches
 * the LoadSir state to content, empty or error.
 */
package com.dorlalio.kfpt.learncenter.ui.second;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.EmptyCallback;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.databinding.ActivityCommonRecyclervireBinding;
import com.dorlalio.kfpt.http.model.LearnCenterModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_OnLine_Course;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityManualCourse extends BaseActivity {

    private LearnCenterModel learnCenterModel = new LearnCenterModel();

    private List<EntityOnLineCourse> courseDatalist = new ArrayList<>();

    private ActivityCommonRecyclervireBinding mBinding;

    /**
     * Value of the "source" intent extra, sent unchanged with every request; getStringExtra leaves
     * it null when the extra is absent.
     */
    private String source;

    private Adapter_OnLine_Course courseAdapter;

    /**
     * Set in initUI and used inside the request callbacks, so initUI has to run before the first
     * requestData, which is the order initData uses.
     */
    private LoadService mLoadService;

    @Override
    protected void setConvertView(Bundle bundle) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_common_recyclervire);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        mBinding.smLy.setOnRefreshListener(refreshLayout -> {
            requestData();
        });
        mBinding.smLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        mBinding.lyTitle.imgBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        getIntentData();
        initUI();
        requestData();
    }

    private void getIntentData() {
        source = getIntent().getStringExtra("source");
    }

    private void initUI(){
        // Registering smLy lets LoadSir cover it with the loading, empty or error view; tapping
        // one of those views reruns requestData.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                requestData();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        // Load more stays off because each reply replaces the list rather than adding a page to
        // it.
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(true);
        mBinding.getRoot().setBackgroundColor(Color.parseColor("#F8F9FD"));

        mBinding.lyTitle.tvTitle.setText("推荐课程");
        showCourse();
    }

    private void requestData(){
        learnCenterModel.getManualCourse(new IBaseModel.OnLoaderListener<List<EntityOnLineCourse>>() {
            @Override
            public void onComplete(List<EntityOnLineCourse> data) {
                // Both indicators are stopped because the same request serves refresh and load
                // more, and nothing records which one started it.
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                mLoadService.showSuccess();
                handleCourseData(data);
            }

            @Override
            public void onError(String errorCode, String msg) {
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                // Error code "00001" is shown as the empty state; every other code shows the error
                // view with its reload action.
                if (errorCode.equals("00001")){
                    mLoadService.showCallback(EmptyCallback.class);
                }else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        },source);
    }

    private void showCourse() {
        mBinding.recylerview.setPadding(UnitConvert.dp2px(15),UnitConvert.dp2px(10),
                UnitConvert.dp2px(15),UnitConvert.dp2px(10));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // The guard keeps a second 15 dp spacing decoration from stacking on the RecyclerView if
        // showCourse runs again.
        if (mBinding.recylerview.getItemDecorationCount() == 0) {
            mBinding.recylerview.addItemDecoration(new GridSpacingItemDecoration(2, UnitConvert.dp2px(15), false));

        }
        mBinding.recylerview.setLayoutManager(gridLayoutManager);
        courseAdapter = new Adapter_OnLine_Course(context);
        // The adapter is given courseDatalist itself, which handleCourseData later clears and
        // refills in place before notifying.
        courseAdapter.setDatas(courseDatalist);
        mBinding.recylerview.setAdapter(courseAdapter);

    }

    private void handleCourseData(List<EntityOnLineCourse> data){
        // Clearing before addAll makes each reply fully replace the grid; for example, a refresh
        // that returns 4 courses after 6 leaves exactly 4.
        courseDatalist.clear();
        courseDatalist.addAll(data);
        if (courseAdapter != null){
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
