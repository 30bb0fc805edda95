/*
 * Lists the offline courses the current user owns, page by page. initData first fetches the user
 * info to learn userId, then getMyCourseList requests the page that pagingController reports for
 * that user. handlData clears mList on page 0 and appends the rows. It then shows the no-data view
 * or the list, builds the adapter on page 0 or notifies it on later pages, and has
 * PagingController decide whether load-more is enabled. Pull-to-refresh resets the page before
 * reloading, while reloading from the error view starts again from getUserInfo.
 */
package com.dorlalio.kfpt.offlinecourse.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.controller.PagingController;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.ui.ABaseActivity;
import com.learn.base.util.UnitConvert;
import com.learn.http.model.BaseModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.AppConfig;
import com.dorlalio.kfpt.databinding.ActivityOcMyCourseBinding;
import com.dorlalio.kfpt.entity.user.EntityUserInfo;
import com.dorlalio.kfpt.http.model.UserDataModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.offlinecourse.adapter.AdapterOCMyCourse;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCMyCourse;
import com.dorlalio.kfpt.offlinecourse.http.OfflineCourseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.ui.others.Activity_Web;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的面授课列表
 * */
public class ActivityOCMyCourse extends ABaseActivity {
    ActivityOcMyCourseBinding mBinding;
    private LoadService mLoadService;


    private UserDataModel userDataModel = new UserDataModel();
    private OfflineCourseModel offlineCourseModel = new OfflineCourseModel();

    private String userId = "";
    /**
     * Page 0 is the first page as far as handlData is concerned: only there is mList cleared and
     * the adapter rebuilt.
     */
    private PagingController pagingController = new PagingController(0, 10);
    /**
     * Accumulates rows across pages, and its size is what handlPage gives PagingController.
     */
    private List<EntityOCMyCourse> mList = new ArrayList<>();
    private AdapterOCMyCourse adapterOfflineCourseList;

    @Override
    protected View getView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_oc_my_course);
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.lyTitle.tvTitle.setText("我的面授课");
        mBinding.btnOfflineCenter.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#0287FF"),0,Color.parseColor("#0287FF"), UnitConvert.dp2px(5f)));

        // The reload callback goes back through getUserInfo, so a failure in either request is
        // retried with a freshly fetched userId.
        mLoadService = LoadSir.getDefault().register(mBinding.lyContent, new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                getUserInfo();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        // Load-more starts disabled and is switched on only when handlPage finds a next page.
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
        mBinding.btnOfflineCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the offline center page in the web activity, which receives the configured
                // URL and the screen title as extras.
                Intent intent = new Intent(mContext, Activity_Web.class);
                intent.putExtra("url", AppConfig.strOfflineCenterURL);
                intent.putExtra("name", "面授中心");
                startActivity(intent);
            }
        });

        mBinding.smLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting first makes the response count as page 0, so handlData replaces the
                // list instead of appending to it.
                pagingController.resetPage();
                getMyCourseList();
            }
        });
        mBinding.smLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The current page is sent unchanged; this class never advances the page itself.
                getMyCourseList();
            }
        });
    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    /**
     * 获取用户id
     */
    private void getUserInfo() {
        userDataModel.getUserInfo(new IBaseModel.OnLoaderListener<EntityUserInfo>() {

            @Override
            public void onComplete(EntityUserInfo userInfo) {
                // userId has to be set before the course request, since it is sent with it and
                // later handed to the adapter in showList.
                userId = userInfo.getId();
                getMyCourseList();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Only this error view is shown here; its reload tap repeats the user-info fetch.
                mLoadService.showCallback(ErrorCallback.class);
            }
        });
    }

    /**当前用户拥有的面授课程列表
     * */
    private void getMyCourseList() {
        offlineCourseModel.getMyCourseList(new BaseModel.OnLoaderListener<List<EntityOCMyCourse>>() {
            @Override
            public void onComplete(List<EntityOCMyCourse> list) {
                // Both finish calls run because this one callback serves the first load,
                // pull-to-refresh and load-more alike.
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                mLoadService.showSuccess();
                handlData(list);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                mLoadService.showCallback(ErrorCallback.class);
            }
        }, userId,pagingController.getCurPage());
    }

    private void handlData(List<EntityOCMyCourse> list) {
        // A refresh gives page 0, so a stale list of 15 rows is dropped before the new 10 are
        // added; any other page appends after the existing rows.
        if (pagingController.getCurPage() == 0) {
            mList.clear();
        }
        mList.addAll(list);
        // The check uses the accumulated list, so an empty later page still shows the rows already
        // loaded; in the empty branch handlPage is skipped and the load-more setting stays as it
        // was.
        if(mList.size()==0){
            mBinding.lyNodata.setVisibility(View.VISIBLE);
            mBinding.recylerview.setVisibility(View.GONE);
        }else {
            mBinding.lyNodata.setVisibility(View.GONE);
            mBinding.recylerview.setVisibility(View.VISIBLE);
            // Later pages call notifyDataSetChanged on the adapter built during an earlier page-0
            // load.
            if (pagingController.getCurPage() == 0) {
                showList();
            } else {
                adapterOfflineCourseList.notifyDataSetChanged();
            }
            handlPage();
        }


    }

    /**
     * 是否添加加载
     */
    private void handlPage() {
        // Gives PagingController the total row count, and its callback turns load-more on or off.
        pagingController.hasNextPage(new PagingController.OnPagingListener() {
            @Override
            public void hasNextPage() {
                mBinding.smLy.setEnableLoadMore(true);
            }

            @Override
            public void hasNoNextPage() {
                mBinding.smLy.setEnableLoadMore(false);
            }
        }, mList.size());
    }

    private void showList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recylerview.setLayoutManager(manager);
        // The adapter is created with userId, so it is built only after the user info has arrived.
        adapterOfflineCourseList = new AdapterOCMyCourse(mContext,userId);
        adapterOfflineCourseList.setDatas(mList);
        mBinding.recylerview.setAdapter(adapterOfflineCourseList);
    }

}
