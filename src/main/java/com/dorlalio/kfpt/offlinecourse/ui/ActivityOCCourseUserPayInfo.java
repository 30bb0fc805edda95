/*
 * Shows the payment records of one offline course. initData reads the "id" extra and calls
 * getCoursePayInfo, which asks OfflineCourseModel for the course and its payment entries. On
 * success it fills in the course name and discount price, and when the entry list is non-empty it
 * swaps mList to that list and builds a fresh RecyclerView adapter for it. The LoadSir service
 * wraps the refresh layout and starts in the loading state. Its reload callback and
 * pull-to-refresh both rerun the same request, and load-more is switched off.
 */
package com.dorlalio.kfpt.offlinecourse.ui;

import android.view.View;

import androidx.annotation.NonNull;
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
import com.dorlalio.kfpt.databinding.ActivityOcCourseUserpayinfoBinding;
import com.dorlalio.kfpt.offlinecourse.adapter.AdapterOCCourseUserPayInfo;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseUserPayInfo;
import com.dorlalio.kfpt.offlinecourse.http.OfflineCourseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费记录
 */
public class ActivityOCCourseUserPayInfo extends ABaseActivity {
    ActivityOcCourseUserpayinfoBinding mBinding;
    private LoadService mLoadService;

    private OfflineCourseModel offlineCourseModel = new OfflineCourseModel();
    //主键
    private String id = "";
    /**
     * Holds the entries now shown; a successful load with entries replaces this reference with the
     * response list instead of copying into it.
     */
    private List<EntityOCCourseUserPayInfo.DataBean> mList=new ArrayList<>();
    private AdapterOCCourseUserPayInfo adapterOCCourseUserPayInfo;
    @Override
    protected View getView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_oc_course_userpayinfo);
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.lyTitle.tvTitle.setText("缴费记录");

        // Registering on smLy lets LoadSir swap that area for loading or error views; tapping the
        // error view calls onReload, which repeats the request.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                getCoursePayInfo();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);

        // Only pull-to-refresh is enabled, because this screen asks for the records in a single
        // unpaged request.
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
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCoursePayInfo();
            }
        });
    }

    @Override
    protected void initData() {
        // The id is sent as-is with the request, so a missing extra leaves it null and not the
        // empty default.
        id=getIntent().getStringExtra("id");
        getCoursePayInfo();
    }

    private void getCoursePayInfo() {
        offlineCourseModel.getCoursePayInfo(new BaseModel.OnLoaderListener<EntityOCCourseUserPayInfo>() {
            @Override
            public void onComplete(EntityOCCourseUserPayInfo bean) {
                // The refresh spinner is stopped in both callbacks so the layout never stays in
                // its refreshing state after a pull.
                mBinding.smLy.finishRefresh();
                mLoadService.showSuccess();
                mBinding.tvCourseName.setText(bean.getCourse().getCourse_name());
                mBinding.tvPrice.setText("折扣价"+bean.getCourse().getDiscounts()+"元");
                // A null or empty list hides the RecyclerView; mList then keeps whatever the
                // previous successful load left in it.
                if(bean.getList()!=null&&bean.getList().size()>0){
                    // The old list is emptied before the reference is swapped, so anything still
                    // holding it sees no rows.
                    mList.clear();
                    mList=bean.getList();
                    mBinding.rcClass.setVisibility(View.VISIBLE);
                    showList();
                }else {
                    mBinding.rcClass.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                mBinding.smLy.finishRefresh();
                // The error view replaces the content, and its reload tap calls getCoursePayInfo
                // again with the same id.
                mLoadService.showCallback(ErrorCallback.class);
            }
        },id);
    }

    /**
     * Each call makes a new layout manager and adapter rather than notifying the old adapter, so
     * every refresh rebinds the list from scratch.
     */
    private void showList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcClass.setLayoutManager(manager);
        adapterOCCourseUserPayInfo = new AdapterOCCourseUserPayInfo(mContext);
        adapterOCCourseUserPayInfo.setDatas(mList);
        mBinding.rcClass.setAdapter(adapterOCCourseUserPayInfo);
    }

}
