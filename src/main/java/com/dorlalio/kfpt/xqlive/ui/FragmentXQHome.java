/*
 * Shows the home tab by fetching records through XqLiveModel and turning each record into a
 * section view picked by its mark string. The first time the fragment becomes visible, it wraps
 * lyRoot in a LoadSir state holder, registers a receiver for the "change" action and loads with
 * isFresh false. A failed first load shows the error page, which can retry. Later loads come from
 * the activity's pull-to-refresh or from that broadcast, both through refersh. They pass isFresh
 * true, so an error only shows a toast and the current sections stay. onDestroy unregisters the
 * receiver only if isResiter shows it was registered.
 */
package com.dorlalio.kfpt.xqlive.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.EmptyCallback;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.databinding.FragmentXqliveHomeBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.ui.home.BannerView;
import com.dorlalio.kfpt.xqlive.ui.home.LiveCourseView;
import com.dorlalio.kfpt.xqlive.ui.home.NoticeView;
import com.dorlalio.kfpt.xqlive.ui.home.SpecialColumnView;
import com.dorlalio.kfpt.xqlive.ui.home.StationnavView;

import java.util.List;

public class FragmentXQHome extends BaseLazyFragment {

    private FragmentXqliveHomeBinding mBinding;
    private XqLiveModel xqLiveModel = new XqLiveModel();

    private LoadService mLoadService;

    public static FragmentXQHome newInstance() {
        Bundle bundle = new Bundle();
        FragmentXQHome fragment = new FragmentXQHome();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        // Returns 0 because the layout is inflated through data binding in getLayoutView.
        return 0;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public View getLayoutView() {
        // Inflated with no parent and without attaching, and the binding is kept so later code can
        // reach lyRoot.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_xqlive_home, null, false);
        return mBinding.getRoot();
    }


    @Override
    protected void onFragmentFirstVisible() {
        // If rootView is still null, nothing loads and no receiver is registered, which leaves
        // isResiter false.
        if (rootView != null) {
            initData();
            getHomeInfo(false);
        }
    }

    private void initData() {
        // LoadSir wraps lyRoot, and a reload from its pages repeats the first-load request with
        // isFresh false.
        mLoadService = LoadSir.getDefault().register(mBinding.lyRoot, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getHomeInfo(false);
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        //注册刷新的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("change");
        mContext.registerReceiver(bRFinish, filter);
        // Marks the receiver as registered, because onDestroy unregisters only when this is true.
        // Unregistering a receiver that was never registered throws IllegalArgumentException.
        isResiter = true;
    }

    private void getHomeInfo(boolean isFresh) {
        xqLiveModel.getHomeInfo(new IBaseModel.OnLoaderListener<Entity_Home_Data.DataBean>() {
            @Override
            public void onComplete(Entity_Home_Data.DataBean data) {
                // Success needs non-null data with a non-empty record list. Null data, null
                // records or an empty list show the empty page, on a refresh as well.
                if (data != null && data.getRecord() != null && data.getRecord().size() > 0) {
                    mLoadService.showSuccess();
                    showUI(data.getRecord());
                } else {
                    mLoadService.showCallback(EmptyCallback.class);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // A refresh error keeps the sections already shown and only shows a toast. A
                // first-load error replaces the content with the error page.
                if (isFresh) {
                    Utils.showtoast(mContext, msg);
                } else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        });
    }

    private void showUI(List<Entity_Home_Data.DataBean.RecordBean> data) {
        // Clearing first makes each result rebuild the sections from scratch instead of adding to
        // the old ones.
        mBinding.lyRoot.removeAllViews();
        for (Entity_Home_Data.DataBean.RecordBean recordBean : data) {
            // Records are added in list order. A mark that matches none of the five strings is
            // skipped, and a null mark throws a NullPointerException at this equals call.
            if (recordBean.getMark().equals("column")) {
                //专栏
                new SpecialColumnView(mContext, mBinding.lyRoot, recordBean, recordBean.getMark()).addView();
            } else if (recordBean.getMark().equals("livecourse")) {
                new LiveCourseView(mContext, mBinding.lyRoot, recordBean, recordBean.getMark()).addView();
            } else if (recordBean.getMark().equals("stationnav")) {
                new StationnavView(getActivity(), mBinding.lyRoot, recordBean).addView();
            } else if (recordBean.getMark().equals("notice")) {
                new NoticeView(getActivity(), mBinding.lyRoot, recordBean).addView();
            } else if (recordBean.getMark().equals("planting")) {
                new BannerView(mContext, mBinding.lyRoot, recordBean).addView();
            }
        }
    }

    private boolean isResiter = false;

    private BroadcastReceiver bRFinish = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before the view exists are ignored.
            if (rootView == null) {
                return;
            }
            refersh();
        }
    };

    public void refersh() {
        // Passes isFresh true, so a failure shows only a toast and leaves the shown content in
        // place.
        getHomeInfo(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when initData actually registered the receiver, as recorded by
        // isResiter.
        if (mContext != null && bRFinish != null && isResiter) {
            mContext.unregisterReceiver(bRFinish);
        }
    }

}
