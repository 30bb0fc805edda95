/*
 * Shows a screen of courses for one module, chosen by the title, id, kind and sort extras of the
 * starting intent, with a second recommended-course grid that is requested only when sort is "2".
 * initData reads the extras, builds both lists hidden, then requests the first page of each. Each
 * response clears or extends its own list, shows or hides its section on page 1, and sets its
 * has-next-page flag. Both lists share one refresh layout: pull-to-refresh restarts both at page
 * 1, while load more pages the main list to its end and then the recommended list.
 */
package com.dorlalio.kfpt.onlineschool.ui.list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingja.loadsir.core.LoadService;
import com.learn.base.controller.PagingController;
import com.learn.base.util.UnitConvert;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.databinding.ActivityHomeMorecourseBinding;
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_OnLine_Course;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_OnLine_Recommend_Course;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityHomeMoreCourse extends BaseActivity {

    private ActivityHomeMorecourseBinding mBinding;
    /**
     * One model object serves both the main-list and the recommended-list requests.
     */
    private CourseModel courseModel = new CourseModel();
    private LoadService mLoadService;


    private String moduleId = "";
    private String strTitleName = "";
    private String kind = "";
    private String sort = "";

    /**
     * Paging state of the main list, starting at page 1 with 20 items per page; its current page
     * is sent with each request and decides whether a response replaces or extends courseDatalist.
     */
    private PagingController coursePagingController = new PagingController(1, 20);
    /**
     * Backing list handed to whichever main adapter showCourse creates; it is cleared and refilled
     * in place, so the adapter keeps seeing the same list object.
     */
    private List<EntityOnLineCourse> courseDatalist = new ArrayList<>();
    /**
     * Only one of these two adapters is created: the linear one when sort is "2" and the grid one
     * otherwise. The other stays null.
     */
    private Adapter_OnLine_Recommend_Course courseAdapter;
    private Adapter_OnLine_Course courseAdapterGride;


    /**
     * Paging state of the recommended list, kept apart from the main list so each list pages on
     * its own.
     */
    private PagingController reocommedCoursePagingController = new PagingController(1, 20);
    List<EntityOnLineCourse> reocommedCourseDataList = new ArrayList<>();
    /**
     * Both flags start false, so load more stays off until a response reports that a further page
     * exists.
     */
    private boolean courseHasNextPage = false;
    private boolean reocommedCourseHasNextPage = false;
    private Adapter_OnLine_Course adapterReocommedCourse;


    @Override
    protected void findViewById() {

    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_morecourse);
        view = mBinding.getRoot();
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh restarts both lists at page 1. requestData then reloads the recommended
        // list only when sort is "2".
        mBinding.smLy.setOnRefreshListener(refreshLayout -> {
            coursePagingController.resetPage(1);
            reocommedCoursePagingController.resetPage(1);
            requestData();
        });


        mBinding.smLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If neither list has more pages, nothing is requested.
                if (courseHasNextPage) {
                    getHomeMoreCourse();
                } else if (reocommedCourseHasNextPage) {
                    getHomeMoreCourseRecommendCourse();
                }
            }
        });


        mBinding.lyTitle.imgBack.setOnClickListener(v -> finish());


    }


    @Override
    public void onClick(View v) {

    }

    /**
     * getIntentData must run first, because initUI reads the title and sort, and requestData sends
     * moduleId, kind and sort.
     */
    @Override
    protected void initData() {
        getIntentData();
        initUI();
        requestData();
    }

    private void requestData() {
        // Each request reports through its own listener, so the two lists are filled independently
        // and their results can arrive in either order.
        if (sort.equals("2")) {
            getHomeMoreCourseRecommendCourse();
        }
        getHomeMoreCourse();
    }


    private void initUI() {
        // Both sections start hidden and become visible only when their first page loads
        // successfully.
        mBinding.lyCourse.setVisibility(View.GONE);
        mBinding.lyRecommendCourse.setVisibility(View.GONE);

        mBinding.lyTitle.tvTitle.setText(strTitleName);
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(true);

        showCourse();
        showRecommendCourse();

    }

    /**
     * 获取传递过来的信息
     */
    private void getIntentData() {
        intent = getIntent();
        strTitleName = intent.getStringExtra("name");
        moduleId = intent.getStringExtra("id");
        kind = getIntent().getStringExtra("kind");
        sort = getIntent().getStringExtra("sort");

    }


    /**
     * 推荐课程
     */
    private void getHomeMoreCourseRecommendCourse() {
        // Sends moduleId, the subject id from TiKuUtils, and the recommended controller's current
        // page and limit. The kind extra is not part of this request.
        courseModel.getHomeMoreCourseRecommendCourse(new IBaseModel.OnLoaderListener<List<EntityOnLineCourse>>() {
            @Override
            public void onComplete(List<EntityOnLineCourse> result) {

                // Both finish calls are made because the same layout may be waiting on either a
                // refresh or a load more.
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                // Only a page-1 response decides section visibility; later pages leave it as it
                // is.
                if (reocommedCoursePagingController.getCurPage() == 1) {
                    mBinding.lyRecommendCourse.setVisibility(View.VISIBLE);
                }

                handleRecommendCourseData(result);
            }

            @Override
            public void onError(String code, String error) {

                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                // A failed first page hides the recommended section, while a failed later page
                // keeps the rows already shown.
                if (reocommedCoursePagingController.getCurPage() == 1) {
                    mBinding.lyRecommendCourse.setVisibility(View.GONE);
                }
            }
        }, moduleId, TiKuUtils.getSubjectId(context), reocommedCoursePagingController.getCurPage(), reocommedCoursePagingController.getPageLimit());
    }


    private void getHomeMoreCourse() {
        // Same flow as the recommended request, but for the main list and with kind added to the
        // parameters.
        courseModel.getHomeMoreCourse(new IBaseModel.OnLoaderListener<List<EntityOnLineCourse>>() {
            @Override
            public void onComplete(List<EntityOnLineCourse> result) {
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                if (coursePagingController.getCurPage() == 1) {
                    mBinding.lyCourse.setVisibility(View.VISIBLE);
                }
                handleCourseData(result);
            }

            @Override
            public void onError(String code, String error) {
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                if (coursePagingController.getCurPage() == 1) {
                    mBinding.lyCourse.setVisibility(View.GONE);
                }

            }
        }, moduleId, kind, TiKuUtils.getSubjectId(context), coursePagingController.getCurPage(), coursePagingController.getPageLimit());
    }


    private void showCourse() {
        mBinding.tvCourse.setText(strTitleName);
        // When sort is "2", the main list is a white rounded card with 12dp padding and a vertical
        // linear layout with 9dp gaps. Otherwise it is a two-column grid with 15dp spacing.
        if (sort.equals("2")) {
            mBinding.rcCourse.setBackground(
                    ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8))
            );
            mBinding.rcCourse.setPadding(
                    UnitConvert.dp2px(12), UnitConvert.dp2px(12), UnitConvert.dp2px(12), UnitConvert.dp2px(12)
            );
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            // The decoration count check keeps a second call from stacking spacing decorations on
            // the same RecyclerView.
            if (mBinding.rcCourse.getItemDecorationCount() == 0) {
                mBinding.rcCourse.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(9)));
            }
            mBinding.rcCourse.setLayoutManager(manager);
            courseAdapter = new Adapter_OnLine_Recommend_Course(context);
            courseAdapter.setDatas(courseDatalist);
            mBinding.rcCourse.setAdapter(courseAdapter);
        } else {
            mBinding.lyCourse.setBackground(null);
            mBinding.rcCourse.setPadding(0, 0, 0, 0);
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            manager.setOrientation(RecyclerView.VERTICAL);
            if (mBinding.rcCourse.getItemDecorationCount() == 0) {
                mBinding.rcCourse.addItemDecoration(new GridSpacingItemDecoration(2, UnitConvert.dp2px(15), false));
            }
            mBinding.rcCourse.setLayoutManager(manager);
            courseAdapterGride = new Adapter_OnLine_Course(context);
            courseAdapterGride.setDatas(courseDatalist);
            mBinding.rcCourse.setAdapter(courseAdapterGride);
        }
    }

    private void handleCourseData(List<EntityOnLineCourse> result) {
        // Page 1 replaces the list, as after a refresh, and any later page is appended. For
        // example, page 1 with 20 items followed by page 2 with 5 leaves 25 rows.
        if (coursePagingController.getCurPage() == 1) {
            courseDatalist.clear();
        }
        courseDatalist.addAll(result);

        // Null checks are needed because showCourse creates only one of the two adapters.
        if (courseAdapter != null) {
            courseAdapter.notifyDataSetChanged();
        }
        if (courseAdapterGride != null) {
            courseAdapterGride.notifyDataSetChanged();
        }

        // The size of the returned page decides whether this list has more pages. Load more stays
        // enabled while either list has more pages.
        coursePagingController.hasNextPage(new PagingController.OnPagingListener() {
            @Override
            public void hasNextPage() {
                courseHasNextPage = true;
                mBinding.smLy.setEnableLoadMore(true);
            }

            @Override
            public void hasNoNextPage() {
                courseHasNextPage = false;
                // When the main list runs out, load more stays on only if the recommended list
                // still has pages. For example, main exhausted with the recommended flag true
                // keeps it enabled, and the next pull fetches recommended items.
                mBinding.smLy.setEnableLoadMore(reocommedCourseHasNextPage);
            }
        }, result.size());

    }


    private void showRecommendCourse() {
        // The recommended list is always a two-column grid with 15dp spacing, whatever the sort
        // value.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        if (mBinding.rcRecommendCourse.getItemDecorationCount() == 0) {
            mBinding.rcRecommendCourse.addItemDecoration(new GridSpacingItemDecoration(2, UnitConvert.dp2px(15), false));
        }
        mBinding.rcRecommendCourse.setLayoutManager(manager);
        adapterReocommedCourse = new Adapter_OnLine_Course(context);
        adapterReocommedCourse.setDatas(reocommedCourseDataList);
        mBinding.rcRecommendCourse.setAdapter(adapterReocommedCourse);
    }

    private void handleRecommendCourseData(List<EntityOnLineCourse> result) {
        // Uses the same replace-or-append rule as handleCourseData, keyed on the recommended
        // controller's page.
        if (reocommedCoursePagingController.getCurPage() == 1) {
            reocommedCourseDataList.clear();
        }
        reocommedCourseDataList.addAll(result);

        if (adapterReocommedCourse != null) {
            adapterReocommedCourse.notifyDataSetChanged();
        }

        reocommedCoursePagingController.hasNextPage(new PagingController.OnPagingListener() {
            @Override
            public void hasNextPage() {
                reocommedCourseHasNextPage = true;
                mBinding.smLy.setEnableLoadMore(true);
            }

            @Override
            public void hasNoNextPage() {
                reocommedCourseHasNextPage = false;
                // Turning load more off outright would also stop the main list, so the main list's
                // flag decides instead.
                mBinding.smLy.setEnableLoadMore(courseHasNextPage);
            }
        }, result.size());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
