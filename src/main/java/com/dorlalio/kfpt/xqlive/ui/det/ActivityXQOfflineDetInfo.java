/*
 * Shows the information page of an offline course, identified by the "id" intent extra. The page
 * has the course title in the title bar and as the name, a location line, and HTML details in a
 * WebView. Loading and error states come from LoadSir, and pull-to-refresh fetches again, with the
 * same split between showing a toast and showing the error page as the first load.
 */
package com.dorlalio.kfpt.xqlive.ui.det;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.databinding.ActivityXqOfflineDetInfoBinding;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.entity.EntityXqOfflineDetInfo;

public class ActivityXQOfflineDetInfo extends BaseActivity {

    private ActivityXqOfflineDetInfoBinding mBinding;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_xq_offline_det_info);
        view = mBinding.getRoot();
    }

    private LoadService mLoadService;
    private XqLiveModel xqLiveModel = new XqLiveModel();

    @Override
    protected void findViewById() {
        // Only pull-to-refresh is used; load-more is turned off.
        mBinding.smLy.setEnableLoadMore(false);
    }

    @Override
    protected void setListener() {
        mBinding.lyTitle.findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        // Refresh passes true, so a failed refresh shows a toast and keeps the current content.
        mBinding.smLy.setOnRefreshListener(p -> getOfflineCourseInfo(true));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        initView();
        getOfflineCourseInfo(false);
    }

    private void initView(){
        // Reloading from the error page repeats the first-load fetch.
        mLoadService = LoadSir.getDefault().register(mBinding.lyRoot, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getOfflineCourseInfo(false);
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
    }

    private EntityXqOfflineDetInfo entityXqOfflineDetInfo;
    public void getOfflineCourseInfo(boolean isRefersh){
        xqLiveModel.getOfflineCourseInfo(new IBaseModel.OnLoaderListener<EntityXqOfflineDetInfo>() {
            @Override
            public void onComplete(EntityXqOfflineDetInfo entityXqOfflineDetInfo) {
                // The parameter shadows the field, so the field is set through the qualified this
                // before showView reads it.
                ActivityXQOfflineDetInfo.this.entityXqOfflineDetInfo = entityXqOfflineDetInfo;
                TextView tvTitle = mBinding.lyTitle.findViewById(R.id.tv_title);
                // The title bar is taken from the response, not from an intent extra.
                tvTitle.setText(entityXqOfflineDetInfo.getTitle());
                mBinding.smLy.finishRefresh();
                showView();
            }

            @Override
            public void onError(String error, String msg) {
                mBinding.smLy.finishRefresh();
                // A failed refresh shows the message as a toast; a failed first load switches to
                // the error page.
                if (isRefersh){
                    Utils.showtoast(context, msg);
                }else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        },getIntent().getStringExtra("id"));
    }

    private void showView(){
        mLoadService.showSuccess();
        // Both colour arguments are #BC7B00, and the last argument is 5dp converted to pixels.
        mBinding.lyInfo.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#BC7B00"),
                0,
                Color.parseColor("#BC7B00"),
                Utils.dp2px(5.0F)));
        mBinding.tvName.setText(entityXqOfflineDetInfo.getTitle());
        // With area "A", parent category "B" and category "C", the line reads "A B-C"; an empty
        // category leaves "A B".
        String text = entityXqOfflineDetInfo.getArea_name() + " " + entityXqOfflineDetInfo.getParent_cat();
        if (!TextUtils.isEmpty(entityXqOfflineDetInfo.getCat())){
            text += "-"+entityXqOfflineDetInfo.getCat();
        }
        mBinding.tvInfo.setText(text);
        // The details are HTML; getNewContent fits their images to the WebView's width.
        String details = entityXqOfflineDetInfo.getDetails();
        mBinding.webview.loadDataWithBaseURL(null, Utils.getNewContent(details), "text/html", "utf-8", null);
    }
}
