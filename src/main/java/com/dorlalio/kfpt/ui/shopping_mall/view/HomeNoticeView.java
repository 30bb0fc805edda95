/*
 * Builds a single notice-bar module from the "info" member of a JSON object, which is parsed
 * twice: once as style settings and once as the jump target. The constructor inflates the layout,
 * sets margins, then text, colours and click handling, and finally the background. A click
 * anywhere on the root builds an Entity_Jump and passes it to ShoppingMalllJumpManager.homeJump.
 */
package com.dorlalio.kfpt.ui.shopping_mall.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.learn.base.BaseApp;
import com.learn.base.entity.HomeModuleInfo;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomeNoticeBinding;
import com.dorlalio.kfpt.entity.Entity_Home_DaoHang;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Jump;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;

public class HomeNoticeView {
    private ItemShopingmallHomeNoticeBinding mBinding;
    private Context context;
    private JsonObject strData;

    public HomeNoticeView(Context context, JsonObject strData, ViewGroup viewGroup) {
        this.context = context;
        this.strData = strData;
        initView(viewGroup);
    }

    private void initView(ViewGroup viewGroup) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_shopingmall_home_notice, viewGroup, false);
        HomeModuleInfo homeModuleInfo = new Gson().fromJson(strData.get("info"), HomeModuleInfo.class);
        // Both parses read "info", so the jump fields come from the same object as the style
        // fields. There is no emptiness check, so the root is never hidden here.
        Entity_Home_DaoHang daoHang = new Gson().fromJson(strData.get("info"), Entity_Home_DaoHang.class);
        initStyle(homeModuleInfo);
        initContent(homeModuleInfo,daoHang);
        initBg(homeModuleInfo);
    }


    //初始化背景
    private void initBg(HomeModuleInfo homeModuleInfo) {
        // A solid colour for type 1; otherwise the root height is fixed to its measured height
        // before the image background is added.
        if (homeModuleInfo.getType() == 1) {
            mBinding.root.setBackgroundColor(Color.parseColor(homeModuleInfo.getBackgroundColor().getHex()));
        } else {
            int[] size = Utils.measureView(mBinding.getRoot());
            ViewGroup.LayoutParams para1;
            para1 = mBinding.getRoot().getLayoutParams();
            para1.height = size[1];
            ModuleBgView.addBgToViewGroup(context, homeModuleInfo.getBgimg(), mBinding.root);
        }
    }
    /**
     * Removes the root from any earlier parent first, since a View cannot have two parents.
     */
    public void addToParent(ViewGroup viewGroup) {
        ViewGroup parentViewGroup = null;
        parentViewGroup = (ViewGroup) mBinding.getRoot().getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(mBinding.getRoot());  //把这个View从父节点中移除
        }
        viewGroup.addView(mBinding.getRoot());
    }

    private void initContent(HomeModuleInfo homeModuleInfo, Entity_Home_DaoHang daoHang) {
        mBinding.tvNotice.setText(homeModuleInfo.getTitle());
        // The text colour comes from titlebackgroundColor. The margin container gets a ShapeUtils
        // drawable built from everybackgroundColor, with 5dp converted to pixels as its last
        // argument.
        mBinding.tvNotice.setTextColor(Color.parseColor(homeModuleInfo.getTitlebackgroundColor().getHex()));
        mBinding.margin.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(homeModuleInfo.getEverybackgroundColor().getHex()), 0, Color.parseColor(homeModuleInfo.getEverybackgroundColor().getHex()), UnitConvert.dp2px((float) 5)));
        // Only "goods" (goodid) and "goodcate" (subcategory) set an id; jump_type must be
        // non-null, since equals is called on it.
        mBinding.root.setOnClickListener(v -> {
            Entity_Jump entityJump = new Entity_Jump();
            entityJump.setJumpType(daoHang.getJump_type());
            if (daoHang.getJump_type().equals("goods")) {
                entityJump.setId(daoHang.getGoodid());
            } else if (daoHang.getJump_type().equals("goodcate")) {
                entityJump.setId(daoHang.getSubcategory());
            }
            entityJump.setName(daoHang.getTitle());
            entityJump.setUrl(daoHang.getLink_url());
            ShoppingMalllJumpManager.homeJump(context, entityJump);
        });
    }

    private void initStyle(HomeModuleInfo homeModuleInfo) {
        // Fixed 15dp horizontal margins; top and bottom take the info paddings as they are, with
        // no dp conversion.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.margin.getLayoutParams();
        layoutParams.setMargins(UnitConvert.dp2px((float) 15), homeModuleInfo.getPaddingTop(), UnitConvert.dp2px((float) 15), homeModuleInfo.getPaddingBottom());
    }
}
