/*
 * Shows the solution for one question: it fetches the entry whose id arrives in the "id" intent
 * extra, then fills the title, body text and a vertical column of images. Loading and error states
 * come from LoadSir around the refresh layout, and both a pull-to-refresh and the error view's
 * retry run the same request. Each successful load stores the result in entityQuesDesc and
 * rebuilds the view from it through showUI.
 */
package com.dorlalio.kfpt.xqlive.ui.service;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.entity.EntityImage;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.databinding.ActivityXqliveServiceDescBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.adapter.AdapterServiceQuesTab;
import com.dorlalio.kfpt.xqlive.entity.EntityQuesDesc;

import java.util.ArrayList;
import java.util.List;

public class ActivityXQLiveServiceDesc extends BaseActivity {
    private AdapterServiceQuesTab adapterServiceQuesTab;
    private ActivityXqliveServiceDescBinding mBinding;
    private LoadService mLoadService;
    private XqLiveModel xqLiveModel = new XqLiveModel();
    private List<String> datalistImage = new ArrayList<>();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_xqlive_service_desc);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        mBinding.tvTitle.setText("查看解决方案");
        // Only pull-to-refresh applies to this single entry, so load-more is disabled.
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.lyContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
    }

    @Override
    protected void setListener() {
        mBinding.imgBack.setOnClickListener(view -> finish());
        mBinding.smLy.setOnRefreshListener(refreshLayout -> getQuesDesc());
    }

    @Override
    protected void initData() {
        // Registering with LoadSir lets the error view re-run getQuesDesc when tapped.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getQuesDesc();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);

        getQuesDesc();
    }


    /**
     * The id comes from the launching intent on each call; if the extra is missing, getStringExtra
     * yields null and that null is passed to the model.
     */
    private void getQuesDesc() {
        xqLiveModel.getQuesDesc(new IBaseModel.OnLoaderListener<EntityQuesDesc>() {
            @Override
            public void onComplete(EntityQuesDesc entity) {
                // Stored first because showUI and initImage read the field, not the callback
                // argument.
                entityQuesDesc = entity;
                mLoadService.showSuccess();
                mBinding.smLy.finishRefresh();
                showUI();
            }

            @Override
            public void onError(String code, String msg) {
                // The error view replaces the content, and finishRefresh stops the spinner in case
                // the request came from a pull.
                mLoadService.showCallback(ErrorCallback.class);
                mBinding.smLy.finishRefresh();
            }
        }, getIntent().getStringExtra("id"));
    }

    private EntityQuesDesc entityQuesDesc;

    private void showUI() {
        mBinding.tvName.setText(entityQuesDesc.getTitle());
        mBinding.tvContent.setText(entityQuesDesc.getInfo());

        initImage();
    }

    private void initImage() {

        // Old images are removed first so a refresh replaces the column instead of appending a
        // second copy.
        mBinding.lyImage.removeAllViews();
        if (entityQuesDesc.getImages() != null && entityQuesDesc.getImages().size() > 0) {
            for (EntityImage entityImage : entityQuesDesc.getImages()) {
                ImageView imageView = new ImageView(context);
                // CENTER_CROP fills the computed box, so an image whose ratio differs from the
                // declared size is cropped, not stretched.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The image is scaled to the content width (screen width minus 60dp) while keeping
                // the server's aspect ratio. For example, a 1080px screen at density 3 gives 1080
                // - 180 = 900px, so an 800x600 image becomes 900 * 600 / 800 = 675px tall. Without
                // a positive width the height wraps the loaded image instead.
                int heiht = entityImage.getWidth() > 0
                        ? (Utils.getScreenWidth(context) - UnitConvert.dp2px(60)) * (entityImage.getHeight()) / (entityImage.getWidth())
                        : ViewGroup.LayoutParams.WRAP_CONTENT;
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heiht));
                // The 10dp top padding lies inside the computed height, so the drawn image area is
                // 10dp shorter than the ratio gives and CENTER_CROP trims a little.
                imageView.setPadding(0, UnitConvert.dp2px(10), 0, 0);
                // Glide loads asynchronously, so the box keeps its computed size while the picture
                // arrives.
                Glide.with(context).load(UrlTools.BASE_URL_PIC + entityImage.getPath()).into(imageView);
                mBinding.lyImage.addView(imageView);
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}
