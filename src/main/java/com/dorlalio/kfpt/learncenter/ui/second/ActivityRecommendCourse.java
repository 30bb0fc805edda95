/*
 * Shows recommended courses for the "id" intent extra in a two-column grid, converting each Course
 * from courseModel.getRecommendCourse into an EntityOnLineCourse for the shared course adapter.
 * initData reads the id first, then initUI installs the LoadSir loading view and the adapter bound
 * to courseDatalist, and only then does requestData fetch. Only the first element of the reply is
 * read, and its course list either shows the empty view or replaces the grid. Refresh and the
 * LoadSir reload action rerun the same request.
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
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_OnLine_Course;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Search_Recommend_Course;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityRecommendCourse extends BaseActivity {

    private CourseModel courseModel = new CourseModel();

    private List<EntityOnLineCourse> courseDatalist = new ArrayList<>();

    private ActivityCommonRecyclervireBinding mBinding;

    /**
     * Value of the "id" intent extra, sent unchanged with every request together with the fixed
     * argument 5.
     */
    private String id;

    private Adapter_OnLine_Course courseAdapter;
    /**
     * Set in initUI and used by the request callbacks, so initUI must run before the first
     * requestData, as initData orders them.
     */
    private LoadService mLoadService;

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
        id = getIntent().getStringExtra("id");
    }

    private void initUI(){
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                requestData();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        // Load more stays off, which is why the success callback finishes only the refresh
        // indicator.
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(true);
        mBinding.getRoot().setBackgroundColor(Color.parseColor("#F8F9FD"));

        mBinding.lyTitle.tvTitle.setText("推荐课程");
        showCourse();
    }

    private void requestData(){
        courseModel.getRecommendCourse(new IBaseModel.OnLoaderListener<List<Entity_Search_Recommend_Course>>() {
            @Override
            public void onComplete(List<Entity_Search_Recommend_Course> data) {
                mBinding.smLy.finishRefresh();
                // Only element 0 of the reply is used; its course list alone decides between the
                // empty view and the content.
                List<Entity_Search_Recommend_Course.Course> entityRecommendCourseList = data.get(0).getCourse();
                // An empty list shows the empty view and leaves the previous courseDatalist in the
                // adapter underneath it.
                if(entityRecommendCourseList.size() == 0){
                    mLoadService.showCallback(EmptyCallback.class);
                }else {
                    mLoadService.showSuccess();
                    handleCourseData(entityRecommendCourseList);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // Every error code shows the error view; its reload action reruns requestData with
                // the same id.
                mLoadService.showCallback(ErrorCallback.class);
                mBinding.smLy.finishRefresh();
            }
        },this.id,5);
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
        // The adapter is given courseDatalist itself, which handleCourseData clears and refills in
        // place before notifying.
        courseAdapter.setDatas(courseDatalist);
        mBinding.recylerview.setAdapter(courseAdapter);

    }

    private void handleCourseData(List<Entity_Search_Recommend_Course.Course> data){
        // Clearing first makes each reply replace the grid; for example, 3 courses arriving after
        // 5 leave exactly 3.
        courseDatalist.clear();
        for (Entity_Search_Recommend_Course.Course course : data) {
            EntityOnLineCourse entityCourse = new EntityOnLineCourse();
            // Each Course is copied field by field (id, name, thumb, price, xprice) into a new
            // EntityOnLineCourse, the type the adapter is built for.
            entityCourse.setId(course.getCourseId());
            entityCourse.setName(course.getCourseName());
            entityCourse.setThumb(course.getCourseThumb());
            entityCourse.setPrice(course.getPrice());
            entityCourse.setXprice(course.getXprice());
            HomeController homeController = new HomeController();
            // The course's type is converted by HomeController.changeCourseType and stored as the
            // entity's stamp.
            entityCourse.setStamp(homeController.changeCourseType(course.getCourseType()));
            courseDatalist.add(entityCourse);
        }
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
