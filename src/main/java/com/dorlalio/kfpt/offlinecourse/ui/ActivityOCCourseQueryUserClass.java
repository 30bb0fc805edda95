/*
 * Shows one user's class sessions for a course, read-only. initData reads courseId, courseName and
 * userId and calls getCourseUserClass, which pull-to-refresh and the error page's reload also
 * call. On success it shows the course name, stores the list in mList, sets the filter flag in
 * initHideUnCheckinBtn, rebuilds mShowList in handleData and binds a new adapter in showList.
 * Entries whose getIs_report() is 3 are left out of mShowList while isShowHideUnCheckinBtn is
 * true; the button clears it so they are appended at the end. Error code "00001" shows tvNodata in
 * place of the list; other codes show the error page.
 */
package com.dorlalio.kfpt.offlinecourse.ui;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.ui.ABaseActivity;
import com.learn.http.model.BaseModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ActivityOcCourseQueryuserclassBinding;
import com.dorlalio.kfpt.offlinecourse.adapter.AdapterOCCourseUserClass;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseUserClass;
import com.dorlalio.kfpt.offlinecourse.http.OfflineCourseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人培训班期
 */
public class ActivityOCCourseQueryUserClass extends ABaseActivity {
    ActivityOcCourseQueryuserclassBinding mBinding;
    private AdapterOCCourseUserClass adapterOCCourseUserClass;
    /**
     * Raw server list, set only on a successful load; handleData and initHideUnCheckinBtn rely on
     * it being non-null.
     */
    private List<EntityOCCourseUserClass> mList;
    private LoadService mLoadService;
    private OfflineCourseModel offlineCourseModel = new OfflineCourseModel();
    private String courseId = "";
    private String userId = "";
    /**
     * Display list; handleData clears and refills this same object in place, then notifies the
     * adapter.
     */
    private List<EntityOCCourseUserClass> mShowList = new ArrayList<>();
    private String courseName;
    /**
     * While true, entries with is_report 3 are left out of mShowList. Every successful load
     * overwrites it in initHideUnCheckinBtn.
     */
    private boolean isShowHideUnCheckinBtn = false;

    @Override
    protected View getView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_oc_course_queryuserclass);
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.lyTitle.tvTitle.setText("查询期次");
        // Stays hidden until a load finds at least one entry with is_report 3.
        mBinding.btnHideUncheckinClass.setVisibility(View.GONE);
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getCourseUserClass();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        mBinding.smLy.setEnableLoadMore(false);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.lyTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.smLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCourseUserClass();
            }
        });

        mBinding.btnHideUncheckinClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag makes handleData append the is_report-3 entries after the
                // rest; the button is hidden since it has nothing more to reveal.
                isShowHideUnCheckinBtn = false;
                handleData();
                mBinding.btnHideUncheckinClass.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");
        // getStringExtra returns null for a missing key, replacing the "" defaults.
        userId = getIntent().getStringExtra("userId");

        getCourseUserClass();
    }

    private void getCourseUserClass() {
        offlineCourseModel.getCourseUserClass(new BaseModel.OnLoaderListener<List<EntityOCCourseUserClass>>() {
            @Override
            public void onComplete(List<EntityOCCourseUserClass> list) {
                // finishRefresh is called in both callbacks so the pull-to-refresh spinner always
                // stops.
                mBinding.smLy.finishRefresh();
                mBinding.lyData.setVisibility(View.VISIBLE);
                mBinding.tvNodata.setVisibility(View.GONE);
                mLoadService.showSuccess();

                // The course name is shown only after a successful load, not straight from the
                // extra in initData.
                mBinding.tvCourseName.setText(courseName);
                mList = list;
                // Order matters: handleData reads the flag set here, and showList must follow so
                // the new adapter gets the filled mShowList.
                initHideUnCheckinBtn();
                handleData();
                showList();
            }

            @Override
            public void onError(String code, String message) {
                mBinding.smLy.finishRefresh();
                // "00001" counts as "no sessions": tvNodata is shown and the load state stays
                // success so pull-to-refresh still works.
                if (code.equals("00001")) {
                    mBinding.lyData.setVisibility(View.GONE);
                    mBinding.tvNodata.setVisibility(View.VISIBLE);
                    mLoadService.showSuccess();
                } else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        }, courseId, userId);
    }

    /**
     * 初始化隐藏未签到按钮
     */
    private void initHideUnCheckinBtn() {
        boolean isHide = false;
        for (EntityOCCourseUserClass entityOCCourseUserClass : mList) {
            if (entityOCCourseUserClass.getIs_report() == 3) {
                isHide = true;
                // One match is enough to show the button, so the scan stops there.
                break;
            }
        }
        isShowHideUnCheckinBtn = isHide;
        mBinding.btnHideUncheckinClass.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    /**
     * 处理数据
     */
    private void handleData() {
        // Example: is_report values [1, 3, 2] with the flag true give [1, 2]; after the button
        // clears it, [1, 2, 3].
        mShowList.clear();
        for (EntityOCCourseUserClass eoccuc : mList) {
            if (eoccuc.getIs_report() != 3) {
                mShowList.add(eoccuc);
            }
        }

        if (!isShowHideUnCheckinBtn) {
            for (EntityOCCourseUserClass eoccuc : mList) {
                if (eoccuc.getIs_report() == 3) {
                    mShowList.add(eoccuc);
                }
            }
        }
        // Null on the first load, since showList creates the adapter only after handleData
        // returns.
        if (adapterOCCourseUserClass != null) {
            adapterOCCourseUserClass.notifyDataSetChanged();
        }
    }

    /**
     * A new layout manager and adapter are created on every successful load; no item click
     * listener is set, so rows are display-only.
     */
    private void showList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcClass.setLayoutManager(linearLayoutManager);

        adapterOCCourseUserClass = new AdapterOCCourseUserClass(mContext);
        adapterOCCourseUserClass.setDatas(mShowList);
        mBinding.rcClass.setAdapter(adapterOCCourseUserClass);
    }
}
