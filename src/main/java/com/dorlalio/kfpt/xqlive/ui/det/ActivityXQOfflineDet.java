/*
 * Shows the detail page of an offline course, identified by the "id" intent extra, with loading,
 * error and empty states from LoadSir and pull-to-refresh. A fetch returns a mixed list: the
 * detail entity, and a List of discount entries. showView then rebuilds the page, first from a top
 * view, then from the JSON module array in the detail's contents field, adding a title and a typed
 * body for each visible module in order. The share dialog is built from the first loaded detail
 * and reused after that. ivShare is assigned in findViewById and then used in setListener, so
 * those two must run in that order.
 */
package com.dorlalio.kfpt.xqlive.ui.det;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.EmptyCallback;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.databinding.ActivityXqOfflineDetBinding;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.entity.EntityOfflineDetModule;
import com.dorlalio.kfpt.xqlive.entity.EntityXqOfflineDet;
import com.dorlalio.kfpt.xqlive.entity.EntityXqOfflineDiscountDet;

import java.util.ArrayList;
import java.util.List;

public class ActivityXQOfflineDet extends BaseActivity {

    private ActivityXqOfflineDetBinding mBinding;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_xq_offline_det);
        view = mBinding.getRoot();
    }

    private LoadService mLoadService;
    private XqLiveModel xqLiveModel = new XqLiveModel();
    /**
     * The most recent detail from a successful fetch; showView and share both read it.
     */
    private EntityXqOfflineDet entityXqOfflineDet;

    @Override
    protected void findViewById() {
        ivShare = mBinding.lyTitle.findViewById(R.id.iv_share);
        TextView tvTitle = mBinding.lyTitle.findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Only pull-to-refresh is used; load-more is turned off.
        mBinding.smLy.setEnableLoadMore(false);
    }

    @Override
    protected void setListener() {
        mBinding.lyTitle.findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        // Refresh passes true, so a failed refresh only shows a toast and leaves the current page
        // in place.
        mBinding.smLy.setOnRefreshListener(p -> getOfflineDet(true));
        ivShare.setOnClickListener(v -> share());
    }

    @Override
    public void onClick(View v) {

    }

    private ImageView ivShare;
    /**
     * Created on the first share and reused after that, so later refreshes do not update its text
     * or link.
     */
    private Dialog_FenXiang dialog_fenXiang = null;
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void initData() {
        initView();
        getOfflineDet(false);
    }

    private void initView(){
        // Reloading from the error page repeats the first-load fetch, including its error
        // handling.
        mLoadService = LoadSir.getDefault().register(mBinding.lyRoot, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getOfflineDet(false);
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
    }

    public void getOfflineDet(boolean isRefersh){
        xqLiveModel.getOfflineDet(new IBaseModel.OnLoaderListener<List<Object>>() {
            @Override
            public void onComplete(List<Object> objectList) {
                // The share icon appears only after a successful fetch.
                ivShare.setVisibility(View.VISIBLE);
                mBinding.smLy.finishRefresh();
                // Items are told apart by their runtime type. The detail's course name is replaced
                // with the intent's title, and any List is taken to be the discount entries.
                for (Object entity : objectList){
                    if (entity instanceof EntityXqOfflineDet){
                        entityXqOfflineDet = (EntityXqOfflineDet) entity;
                        entityXqOfflineDet.setCourse_name(getIntent().getStringExtra("title"));
                    }else if (entity instanceof List){
                        // The old entries are cleared only when the response carries a List;
                        // otherwise the previous entries are kept.
                        discountDetList.clear();
                        List<EntityXqOfflineDiscountDet> discountList = (List<EntityXqOfflineDiscountDet>) entity;
                        if (discountList != null && discountList.size() > 0){
                            for (Object entity1 : discountList){
                                discountDetList.add((EntityXqOfflineDiscountDet) entity1);
                            }
                        }
                    }
                }
                // showView reads entityXqOfflineDet directly, so a response must include a detail,
                // at least on the first load.
                showView();
            }

            @Override
            public void onError(String error, String msg) {
                mBinding.smLy.finishRefresh();
                // A failed refresh shows the server message as a toast, while a failed first load
                // switches to the error page.
                if (isRefersh){
                    Utils.showtoast(context, msg);
                }else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        },getIntent().getStringExtra("id"));
    }

    private List<EntityXqOfflineDiscountDet> discountDetList = new ArrayList<>();
    private void showView() {
        // An empty contents field shows the empty page instead of any modules.
        if (TextUtils.isEmpty(entityXqOfflineDet.getContents())){
            mLoadService.showCallback(EmptyCallback.class);
        }else {
            // Old views are cleared before rebuilding, so a refresh replaces the page instead of
            // appending to it; the top view is always added first.
            mBinding.lyRoot.removeAllViews();
            mLoadService.showSuccess();
            TopView topView = new TopView(context, mBinding.lyRoot, entityXqOfflineDet);
            topView.addView();
            Gson gson = new Gson();
            List<EntityOfflineDetModule> moduleList = gson.fromJson(entityXqOfflineDet.getContents(), new TypeToken<List<EntityOfflineDetModule>>(){}.getType());
            if (moduleList != null && moduleList.size() > 0){
                for (int i = 0; i < moduleList.size(); i++){
                    EntityOfflineDetModule eo = moduleList.get(i);
                    // An invisible module is skipped entirely, including its title.
                    if (eo.isVisible()){//是否显示模块
                        TitleView titleView;
                        // getTitle must be non-null; when it is empty, the getTitles value is
                        // shown instead.
                        if (!eo.getTitle().equals("")){
                            titleView = new TitleView(mBinding.lyRoot, eo.getTitle());
                        }else {
                            titleView = new TitleView(mBinding.lyRoot, eo.getTitles());
                        }
                        titleView.addView();
                        // The title is added before the type is checked, so an unknown type, or a
                        // discount or list module with nothing to show, appears as a bare title.
                        if (eo.getType().equals("imagetext")){//图文
                            ImageTextView textView = new ImageTextView(mBinding.lyRoot, eo);
                            textView.addView();
                        }else if (eo.getType().equals("discount")){//报名优惠
                            // The discount body comes from the separately fetched discount
                            // entries, not from the module's own content.
                            if (discountDetList.size() > 0){
                                DiscountView discountView = new DiscountView(mBinding.lyRoot, discountDetList);
                                discountView.addView();
                            }
                        }else if (eo.getType().equals("equity")){//特色权益
                            if (eo.getContent() != null && eo.getContent().size() > 0){
                                EquityView equityView = new EquityView(mBinding.lyRoot, eo.getContent());
                                equityView.addView();
                            }
                        }else if (eo.getType().equals("hotel")){//周边酒店
                            if (eo.getContent() != null && eo.getContent().size() > 0){
                                HotelView hotelView = new HotelView(context, mBinding.lyRoot, eo.getContent());
                                hotelView.addView();
                            }
                        }else if (eo.getType().equals("question")){//常见问题
                            if (eo.getContent() != null && eo.getContent().size() > 0){
                                QuestionView questionView = new QuestionView(mBinding.lyRoot, eo.getContent());
                                questionView.addView();
                            }
                        }
                    }
                }
            }
        }
    }

    private void share(){
        if (dialog_fenXiang != null){
            dialog_fenXiang.dialog();
        }else {
            // Before the first successful fetch there is no detail, so sharing does nothing.
            if (entityXqOfflineDet != null){
                // The link is the user's web prefix plus a fixed path, with the detail id and a
                // fixed sid; the title comes from the intent, and the description from
                // cate_contents.
                String href = UserData.getWebPrefix(context) + "/pages/consultant/treasure/faceContent?id=" + entityXqOfflineDet.getId()
                        + "&sid=162";
                dialog_fenXiang = new Dialog_FenXiang(this,
                        getIntent().getStringExtra("title"),
                        entityXqOfflineDet.getCate_contents(),
                        "https://static.example/upload/share_icon.png",
                        href,
                        this, "0", "", "", "", shareListener);
                dialog_fenXiang.dialog();
            }
        }
    }

}
