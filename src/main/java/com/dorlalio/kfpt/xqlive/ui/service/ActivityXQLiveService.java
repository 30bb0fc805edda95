/*
 * Shows a help screen: a horizontal row of question categories, the question list of the selected
 * category, and, when the server allows it, a support contact with a QR code that can be revealed
 * and downloaded. getQuesList drives the page: its result is stored in entityQuesInfo, then
 * initQuesTab rebuilds the tabs and initQuesContent fills the list for current_tab_position, which
 * tab clicks change. When manual_service is 1 a second request, getStaffService, fills the contact
 * row and staffserviceWechat, which the save button later downloads. setConvertView must run
 * first, since every other method reads mBinding.
 */
package com.dorlalio.kfpt.xqlive.ui.service;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.listener.OnItemClickDataListener;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.databinding.ActivityXqliveServiceBinding;
import com.dorlalio.kfpt.http.DonwloadSaveImg;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.adapter.AdapterServiceQuesList;
import com.dorlalio.kfpt.xqlive.adapter.AdapterServiceQuesTab;
import com.dorlalio.kfpt.xqlive.entity.EntityQuesInfo;
import com.dorlalio.kfpt.xqlive.entity.EntityStaffServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state: the tab index, the content list and the contact URL are shared by the loaders and
 * click handlers below.
 */
public class ActivityXQLiveService extends BaseActivity {
    private ActivityXqliveServiceBinding mBinding;
    private LoadService mLoadService;
    private XqLiveModel xqLiveModel = new XqLiveModel();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // The data-binding root is also stored in the inherited view field.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_xqlive_service);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        ((TextView) mBinding.lyTitle.findViewById(R.id.tv_title)).setText("小七客服");

        // Only pull-to-refresh is used; there is no paging, so load-more is switched off.
        mBinding.smLy.setEnableLoadMore(false);

        // Rounded backgrounds come from ShapeUtils, each with a single colour passed as both
        // colour arguments and a 5dp value converted to pixels.
        mBinding.lyContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F5F5F5"), 0, Color.parseColor("#F5F5F5"), UnitConvert.dp2px(5)));
        mBinding.lyQues.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.lyStaffservice.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.lyStaffserviceWechat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.btnSaveStaffserviceWechat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#3F9EFE"), 0, Color.parseColor("#3F9EFE"), UnitConvert.dp2px(5)));
    }

    @Override
    protected void setListener() {
        // The back arrow lives in the included title layout, so it is looked up by id rather than
        // through the binding.
        mBinding.lyTitle.findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        // A pull reloads the whole page, rebuilding the tabs, resetting to the first tab and
        // refetching the contact when allowed.
        mBinding.smLy.setOnRefreshListener(refreshLayout -> getQuesList());
        // Tapping the contact row only reveals the QR panel; it is collapsed again by each
        // successful getStaffService.
        mBinding.lyStaffservice.setOnClickListener(view -> {
            mBinding.lyStaffserviceWechat.setVisibility(View.VISIBLE);
        });
        mBinding.btnSaveStaffserviceWechat.setOnClickListener(view -> {
            // staffserviceWechat stays empty until getStaffService succeeds, so pressing save
            // before then shows a toast instead of downloading.
            if (!Utils.isEmpty(staffserviceWechat)) {
                DonwloadSaveImg.donwloadImg(context, staffserviceWechat);
            } else {
                Utils.showtoast(context, "无效的下载链接");
            }

        });
    }

    @Override
    protected void initData() {
        // LoadSir wraps the refresh layout so loading and error views replace it; tapping the
        // error view retries the same request.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getQuesList();
            }
        });
        // The loading view is shown before the first request and replaced by showSuccess or the
        // error view in the callback.
        mLoadService.showCallback(LoadingCallback.class);

        getQuesList();
    }

    private EntityQuesInfo entityQuesInfo;

    private void getQuesList() {
        xqLiveModel.getQuesList(new IBaseModel.OnLoaderListener<EntityQuesInfo>() {
            @Override
            public void onComplete(EntityQuesInfo entity) {
                mLoadService.showSuccess();
                mBinding.smLy.finishRefresh();
                // The entity must be stored before the two builders run, because both read
                // entityQuesInfo rather than taking a parameter.
                entityQuesInfo = entity;
                //设置tab
                initQuesTab();
                //设置内容 默认第一个
                 initQuesContent();


                //1 显示客服，其他不显示
                if (entity.getManual_service() == 1) {
                    // A second request fills the contact row; until it returns, the row keeps
                    // whatever visibility it had before.
                    getStaffService();
                } else {
                    // Both the row and the QR panel are hidden so that a refresh that turns the
                    // service off also removes a previously shown contact.
                    mBinding.lyStaffservice.setVisibility(View.GONE);
                    mBinding.lyStaffserviceWechat.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mLoadService.showCallback(ErrorCallback.class);
                mBinding.smLy.finishRefresh();
            }
        });

    }

    private AdapterServiceQuesTab adapterServiceQuesTab;
    /**
     * Index into entityQuesInfo.getLists() of the tab whose questions are shown; set by
     * initQuesTab and by tab clicks.
     */
    private int current_tab_position = 0;

    private void initQuesTab() {

        // Each rebuild of the tabs highlights the first tab, so the content follows it.
        current_tab_position = 0;
        if (entityQuesInfo.getLists() != null && entityQuesInfo.getLists().size() > 0) {
            mBinding.lyQues.setVisibility(View.VISIBLE);
            // The first bean is flagged chosen so the highlighted tab matches current_tab_position
            // 0.
            entityQuesInfo.getLists().get(0).setChose(true);


            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBinding.rcQuesTabs.setLayoutManager(manager);

            // The same RecyclerView survives refreshes, so without this check each refresh would
            // add another 12dp spacing decoration.
            if (mBinding.rcQuesTabs.getItemDecorationCount() == 0) {
                mBinding.rcQuesTabs.addItemDecoration(new HorizontalItemDecoration(UnitConvert.dp2px(12)));
            }
            // A new adapter is built on every refresh; its click listener records the tapped index
            // and rebuilds only the question list, leaving the tabs as they are.
            adapterServiceQuesTab = new AdapterServiceQuesTab();
            adapterServiceQuesTab.setOnItemClickDataListener(new OnItemClickDataListener<EntityQuesInfo.QuesBean>() {
                @Override
                public void onItemClick(EntityQuesInfo.QuesBean bean, int position) {
                    current_tab_position = position;
                    initQuesContent();
                }
            });
            adapterServiceQuesTab.setDatas(entityQuesInfo.getLists());
            mBinding.rcQuesTabs.setAdapter(adapterServiceQuesTab);
        } else {
            mBinding.lyQues.setVisibility(View.GONE);
        }

    }

    /**
     * One list instance is reused: initQuesContent clears it and refills it from the selected tab
     * on every call.
     */
    private List<EntityQuesInfo.QuesBean.ContentBean> datalistContent = new ArrayList<>();

    private void initQuesContent() {
        datalistContent.clear();
        // current_tab_position may point past the end of the list. In that case, or when the tab
        // has no questions, the list stays empty and the content view is hidden.
        if (entityQuesInfo.getLists() != null && current_tab_position < entityQuesInfo.getLists().size()
                && entityQuesInfo.getLists().get(current_tab_position).getQuestion() != null) {
            datalistContent.addAll(entityQuesInfo.getLists().get(current_tab_position).getQuestion());
        }
        if (datalistContent != null && datalistContent.size() > 0) {
            mBinding.rcQuesContent.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.rcQuesContent.setLayoutManager(manager);

            // A fresh adapter is created for each tab switch rather than updating the previous
            // one.
            AdapterServiceQuesList adapterServiceQuesList = new AdapterServiceQuesList(context);
            adapterServiceQuesList.setDatas(datalistContent);
            mBinding.rcQuesContent.setAdapter(adapterServiceQuesList);
    } else {
        mBinding.rcQuesContent.setVisibility(View.GONE);
    }
    }

    /**
     * Full QR-code URL for the save button; onError does not clear it, it only hides the views
     * that lead to the button.
     */
    private  String staffserviceWechat="";
    private void getStaffService() {
        xqLiveModel.getStaffService(new IBaseModel.OnLoaderListener<EntityStaffServiceInfo>() {
            @Override
            public void onComplete(EntityStaffServiceInfo entity) {
                // The row is shown with the QR panel collapsed, so the panel appears only after
                // the user taps the row.
                mBinding.lyStaffservice.setVisibility(View.VISIBLE);
                mBinding.lyStaffserviceWechat.setVisibility(View.GONE);

                // The displayed image and the saved URL are both built as BASE_URL_PIC plus
                // qr_code, so the download fetches the same picture that is shown.
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity.getQr_code(), mBinding.ivStaffserviceWechat, BaseApplication.OPTIONS_ROUND_RADIUS);
                mBinding.tvStaffserviceNickname.setText(entity.getName());
                staffserviceWechat=UrlTools.BASE_URL_PIC + entity.getQr_code();
            }

            @Override
            public void onError(String code, String msg) {
                // On failure the contact is removed from the page; the question list stays on
                // screen.
                mBinding.lyStaffservice.setVisibility(View.GONE);
                mBinding.lyStaffserviceWechat.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onClick(View view) {

    }
}
