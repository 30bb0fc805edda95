/*
 * Builds the learn-center home page as a stack of section views inside a pull-to-refresh layout,
 * rebuilt after each successful load. On first visibility it sets up the loading and retry states
 * and the refresh listener, then requests data and registers a broadcast receiver. The reload tap,
 * pull-to-refresh, three broadcast actions, a returning launched screen and a successful
 * main-course change all lead to requestData. showUI reads the loaded entities back from
 * homeLearnCenterModel, so it runs only after a load completes.
 */
package com.dorlalio.kfpt.learncenter.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonArray;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.Tips;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.databinding.FragmentLearncenter01Binding;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.entity.learncenter.EntityCheckCourse;
import com.dorlalio.kfpt.http.model.HomeLearnCenterModel;
import com.dorlalio.kfpt.http.model.LearnCenterModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.learncenter.ui.view.LearnCenterDocView;
import com.dorlalio.kfpt.learncenter.ui.view.LearnCenterLiveView;
import com.dorlalio.kfpt.learncenter.ui.view.LearnCenterMyCourseView;
import com.dorlalio.kfpt.learncenter.ui.view.LearnCenterNavView;
import com.dorlalio.kfpt.learncenter.ui.view.LearnCenterRecommendCourseView;
import com.dorlalio.kfpt.learncenter.ui.view.LearnCenterTitleView;
import com.dorlalio.kfpt.tools.TiKuUtils;

/**
 * 首页-学习中心
 */
public class Fragment_LearnCenter extends BaseLazyFragment {

    /**
     * Set in getLayoutView. initUI, requestData and showUI reach the views through it, so
     * inflation must come first.
     */
    private FragmentLearncenter01Binding mBinding;
    private LoadService mLoadService;
    /**
     * showUI builds every section from this model's getters.
     */
    private HomeLearnCenterModel homeLearnCenterModel = new HomeLearnCenterModel();
    /**
     * Handed to the live and my-course sections so screens they start report back here.
     */
    private ActivityResultLauncher launcher;

    /**
     * Set once the receiver is registered in initData, so onDestroyView only unregisters after
     * registration.
     */
    private boolean isRegisterReceiver = false;
    /**
     * Reloads the page for any of the three actions registered in initData; the intent is not
     * inspected.
     */
    private BroadcastReceiver receiver_refersh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            requestData();
        }
    };

    @Override
    public View getLayoutView() {
        // Inflated with no parent and attachToRoot false, so the returned root is not yet in any
        // view tree.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_learncenter01, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void initView(View view) {
        // The callback ignores the result code and data and just reloads, so returning from any
        // launched screen refreshes the page.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                requestData();
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }


    @Override
    protected void onFragmentFirstVisible() {
        // initUI must run first because requestData's callbacks use mLoadService, which initUI
        // creates.
        initUI();
        initData();
    }

    private void initUI() {
        // Wraps the root view so LoadSir can swap loading and error screens over it. Tapping the
        // error screen calls requestData again.
        mLoadService = LoadSir.getDefault().register(mBinding.root, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                requestData();
            }
        });

        // The loading state stays until the first reply; onError ends the pull-to-refresh,
        // shows the retry state if nothing was loaded yet (else keeps the page), and shows a toast.
        mLoadService.showCallback(LoadingCallback.class);

        // Load-more is off. Each pull-down calls requestData, whose callbacks stop the refresh
        // animation.
        mBinding.smLy.setEnableRefresh(true);
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });

    }

    protected void initData() {
        requestData();
        // Registered through the fragment's context and removed in onDestroyView; the flag below
        // records the registration.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("change");
        intentFilter.addAction("tuichu_change");
        intentFilter.addAction("switch_subject");
        getContext().registerReceiver(receiver_refersh, intentFilter);
        isRegisterReceiver = true;
    }

    private void requestData() {
        // The subject id from TiKuUtils.getSubjectId goes with every request, so a reload after a
        // subject switch sends the current id.
        homeLearnCenterModel.getLearnCenterHomeData(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String data) {
                // The data string is unused; showUI builds the sections from what
                // homeLearnCenterModel holds.
                mBinding.smLy.finishRefresh();
                mLoadService.showSuccess();
                showUI();
            }

            @Override
            public void onError(String code, String msg) {
                mBinding.smLy.finishRefresh();
                if (mBinding.lyContent.getChildCount() > 0) mLoadService.showSuccess();
                else mLoadService.showCallback(ErrorCallback.class);
                Tips.showToast(msg);
            }
        }, TiKuUtils.getSubjectId(mContext));
    }

    private void showUI() {
        // Clearing first stops repeated loads from stacking a second copy of each section. It also
        // leaves lyContent empty until the first success, which the error path's child count
        // depends on.
        mBinding.lyContent.removeAllViews();

        // Title, nav and live sections are always built. The live section gets the top course,
        // calendar list and config, and config may be null at this point.
        LearnCenterTitleView learnCenterTitleView = new LearnCenterTitleView(mContext, mBinding.lyContent);
        learnCenterTitleView.addToRoot();

        LearnCenterNavView learnCenterNavView = new LearnCenterNavView(mContext, mBinding.lyContent);
        learnCenterNavView.addToRoot();

        LearnCenterLiveView learnCenterLiveView = new LearnCenterLiveView(mContext, mBinding.lyContent, homeLearnCenterModel.getEntityTopCourse(), homeLearnCenterModel.getEntityCalendarList(), homeLearnCenterModel.getEntityConfig(), launcher);
        learnCenterLiveView.addToRoot();

        // A config flag equal to 1 turns on its optional section, and a null config leaves only
        // the three fixed sections. Doc and recommend also need a non-empty list, so document
        // equal to 1 with an empty document_relate adds nothing.
        if (homeLearnCenterModel.getEntityConfig() != null) {
            if (homeLearnCenterModel.getEntityConfig().getMyCourse() == 1) {
                LearnCenterMyCourseView learnCenterMyCourseView = new LearnCenterMyCourseView(mContext, mBinding.lyContent, homeLearnCenterModel.getEntityConfig(), launcher);
                learnCenterMyCourseView.addToRoot();
            }

            if (homeLearnCenterModel.getEntityConfig().getDocument() == 1 && homeLearnCenterModel.getEntityConfig().getDocument_relate() != null && homeLearnCenterModel.getEntityConfig().getDocument_relate().size() > 0) {
                LearnCenterDocView learnCenterDocView = new LearnCenterDocView(mContext, mBinding.lyContent, homeLearnCenterModel.getEntityConfig());
                learnCenterDocView.addToRoot();
            }
            if (homeLearnCenterModel.getEntityConfig().getRecom() == 1 && homeLearnCenterModel.getEntityConfig().getRecom_course() != null && homeLearnCenterModel.getEntityConfig().getRecom_course().size() > 0) {
                LearnCenterRecommendCourseView learnCenterRecommendCourseView = new LearnCenterRecommendCourseView(mContext, mBinding.lyContent, homeLearnCenterModel.getEntityConfig());
                learnCenterRecommendCourseView.addToRoot();
            }
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Runs on every resume, not only the first, so the check repeats each time the page comes
        // back.
        checkIsHasNewTopCourse();
    }

    public void checkIsHasNewTopCourse() {
        new LearnCenterModel().isHasNewTopCourse(new IBaseModel.OnLoaderListener<EntityCheckCourse.DataBean>() {
            @Override
            public void onComplete(EntityCheckCourse.DataBean data) {
                // An id of "0" ends here with no dialog; any other id offers that course.
                if (data.getId().equals("0")) {
                    return;
                }

                Dialg_Common_Confirm.Entity_Dialog entity_dialog = new Dialg_Common_Confirm.Entity_Dialog();
                entity_dialog.setStr_title("提示");
                entity_dialog.setStr_content("您已购买" + data.getName() + "，是否将该课程设置为主要学习课程");
                entity_dialog.setStr_ok_btn("好的");
                entity_dialog.setStr_cancel_btn("暂不需要");
                Dialg_Common_Confirm dialog = new Dialg_Common_Confirm(mContext, entity_dialog);
                dialog.dialog();
                // Confirming sends the offered id to setTopCourse, and cancelling does nothing.
                dialog.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                    @Override
                    public void ok() {
                        setTopCourse(data.getId());
                    }

                    @Override
                    public void cancel() {

                    }
                });

            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    public void setTopCourse(String courseId) {
        new LearnCenterModel().setTopCourse(new IBaseModel.OnLoaderListener<JsonArray>() {
            @Override
            public void onComplete(JsonArray data) {
                // On success the page reloads so the sections reflect the new main course; the
                // returned array is unused.
                Tips.showToast("设置成功");
                requestData();
            }

            @Override
            public void onError(String code, String msg) {
                Tips.showToast(msg);
            }
        }, courseId);
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The exception is caught so view teardown continues.
        try {
            if (mContext != null && isRegisterReceiver)
                mContext.unregisterReceiver(receiver_refersh);
        } catch (IllegalArgumentException e) {
        }
    }

}
