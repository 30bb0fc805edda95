/*
 * Builds a single picture advert from a JSON object whose "content" member is an object that holds
 * its own "content" array, of which only the first element is used. When the outer content is
 * missing or is not an object, the root is hidden. The image loads through Glide, and a click on
 * it is routed through ShoppingMalllJumpManager.homeJump.
 */
package com.dorlalio.kfpt.ui.shopping_mall.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.learn.base.BaseApp;
import com.learn.base.image.GlideUtil;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomePictureAdvertBinding;
import com.dorlalio.kfpt.entity.Entity_Home_lunbo;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Jump;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;

/**
 * 图片广告
 */
public class HomePictureAdvertView {
    private ItemShopingmallHomePictureAdvertBinding mBinding;
    private Context context;
    private JsonObject strData;

    /**
     * Unlike the sibling views, no parent is taken, so inflation has nothing to supply layout
     * params from.
     */
    public HomePictureAdvertView(Context context, JsonObject strData) {
        this.context = context;
        this.strData = strData;
        initView();
    }

    private void initView() {
        // With a null parent the layout's root params are not applied; the parent's addView in
        // addToParent supplies default params instead.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_shopingmall_home_picture_advert, null, false);
        // The has and isJsonObject checks let a missing or non-object "content" fall through to
        // the hidden branch instead of throwing.
        JsonObject contentJO = strData.has("content") && strData.get("content").isJsonObject()
                ? strData.get("content").getAsJsonObject() : null;
        if (contentJO != null) {
            // The inner "content" must be a non-empty array: get(0) on an empty JsonArray throws
            // IndexOutOfBoundsException.
            JsonArray dataJA2 = contentJO.get("content").getAsJsonArray();
            Entity_Home_lunbo nav = new Gson().fromJson(dataJA2.get(0).getAsJsonObject(), Entity_Home_lunbo.class);
            initContent(nav);
        } else {
            mBinding.root.setVisibility(View.GONE);
        }
    }


    /**
     * Detaches the root from any previous parent before adding it, since a View may have only one
     * parent.
     */
    public void addToParent(ViewGroup viewGroup) {
        ViewGroup parentViewGroup = null;
        parentViewGroup = (ViewGroup) mBinding.getRoot().getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(mBinding.getRoot());  //把这个View从父节点中移除
        }
        viewGroup.addView(mBinding.getRoot());
    }

    private void initContent(Entity_Home_lunbo home_lunbo) {
        // The full URL is BASE_URL_PIC followed by the img path, loaded centre-cropped with a
        // radius of 10 from GlideUtil.
        Glide.with(context).load(UrlTools.BASE_URL_PIC + home_lunbo.getImg()).
                apply(GlideUtil.getCenterCropAndRadiusRP(10)).into(mBinding.img);

        // Only "goods" (goodid) and "goodcate" (subcategory) set an id; other jump types carry
        // just the title and link URL.
        mBinding.img.setOnClickListener(v -> {
            Entity_Jump entity_jump = new Entity_Jump();
            entity_jump.setJumpType(home_lunbo.getJump_type());
            if (home_lunbo.getJump_type().equals("goods")) {
                entity_jump.setId(home_lunbo.getGoodid());
            } else if (home_lunbo.getJump_type().equals("goodcate")) {
                entity_jump.setId(home_lunbo.getSubcategory());
            }
            entity_jump.setName(home_lunbo.getTitle());
            entity_jump.setUrl(home_lunbo.getLink_url());
            ShoppingMalllJumpManager.homeJump(context, entity_jump);
        });
    }
}
