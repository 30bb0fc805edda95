/*
 * Builds the top title bar of the shop home page from a JSON string parsed into HomeModuleInfo.
 * The constructor inflates the layout against parentView without attaching it, then sets the title
 * text and style, tints the back and cart icons with the title color, and applies a solid color or
 * an image background. The back button finishes the hosting screen, so context must be an
 * Activity. The cart icon, visible only when icontype is 2, jumps to the shopping cart.
 */
package com.dorlalio.kfpt.ui.shopping_mall.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.learn.base.BaseApp;
import com.learn.base.entity.HomeModuleInfo;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomeTopBinding;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Jump;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;

/**
 * 首页顶部
 */
public class HomeTopView {
    private ItemShopingmallHomeTopBinding mBinding;
    private   Context                        context;
    private String strData;

    public HomeTopView(Context context, String strData, ViewGroup parentView) {
        this.context = context;
        this.strData = strData;
        initView(parentView);
    }

    private void initView(ViewGroup parentView) {
        // Passing parentView with attachToRoot false gives the root layout params suited to that
        // parent while leaving the actual adding to addToParent.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_shopingmall_home_top,parentView, false);
        initContent();
    }
    /**
     * Detaches the root from any earlier parent first, so addView does not throw when the bar is
     * moved.
     */
    public void addToParent(ViewGroup viewGroup) {
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        viewGroup.addView(mBinding.getRoot());
    }

    private void initContent() {
        HomeModuleInfo homeModuleInfo =new Gson().fromJson(strData,HomeModuleInfo.class);

        initTitle(homeModuleInfo);
        initIcon(homeModuleInfo);
        //背景
        if (homeModuleInfo.getType()==1) {
            mBinding.root.setBackgroundColor(Color.parseColor(homeModuleInfo.getBackgroundColor().getHex()));
        } else {
            ModuleBgView.addBgToViewGroup(context, homeModuleInfo.getBgimg(), mBinding.root);
        }
    }

    private void initIcon(HomeModuleInfo homeModuleInfo) {
        //购物车
        mBinding.imgRight.setVisibility(homeModuleInfo.getIcontype()==2?View.VISIBLE:View.GONE);
        // The title color is reused as the icon tint; SRC_IN keeps each icon's shape and replaces
        // its color.
        mBinding.imgRight.setColorFilter(Color.parseColor(homeModuleInfo.getTitlebackgroundColor().getHex()), PorterDuff.Mode.SRC_IN);
        mBinding.imgRight.setOnClickListener(view -> {
            Entity_Jump entity_jump = new Entity_Jump();
            entity_jump.setJumpType("ShoppingCar");
            ShoppingMalllJumpManager.homeJump(context, entity_jump);
        });
        //返回按钮
        mBinding.imgBack.setColorFilter(Color.parseColor(homeModuleInfo.getTitlebackgroundColor().getHex()), PorterDuff.Mode.SRC_IN);
        mBinding.imgBack.setOnClickListener(view -> {
            ((Activity)context).finish();
        });
    }

    /**
     * 标题
     */
    private void initTitle(HomeModuleInfo homeModuleInfo) {
        mBinding.tvTitle.setText(homeModuleInfo.getText());
        //文字位置  1居中 2靠左
         if (homeModuleInfo.getTextposition()==1){
             mBinding.tvTitle.setGravity(Gravity.CENTER);
         }else {
             mBinding.tvTitle.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
             mBinding.tvTitle.setPadding(UnitConvert.dp2px(35),0,0,0);
         }
         mBinding.tvTitle.setTextColor(Color.parseColor(homeModuleInfo.getTitlebackgroundColor().getHex()));
        // Font codes 1, 2 and 3 map to 12, 14 and 16sp; any other value keeps the size from the
        // layout.
        switch (homeModuleInfo.getTitlefont()){
            case 1:
                mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
                break;
            case 2:
                mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
                break;
            case 3:
                mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
                break;
        }
        //字重
        if (homeModuleInfo.getTitleweight()==600){
            mBinding.tvTitle.getPaint().setFakeBoldText(true);
        }else {
            mBinding.tvTitle.getPaint().setFakeBoldText(false);
        }


    }
}
