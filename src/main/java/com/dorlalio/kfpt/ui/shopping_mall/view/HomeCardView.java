/*
 * Builds a three-panel shopping card module from a JSON object that holds an "info" style block
 * and a "content" array of titled goods lists. The constructor stores its inputs and inflates and
 * fills the binding at once, so the view is complete once constructed, and addToParent then places
 * its root into a container. Styling from info is applied first. Each of the first three content
 * entries then fills the left, right-top or right-bottom panel. The module background is applied
 * last, because its image branch measures the filled root. Taps on a panel's "view all" label open
 * the more-goods screen with the module id and that panel's index.
 */
package com.dorlalio.kfpt.ui.shopping_mall.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.learn.base.BaseApp;
import com.learn.base.entity.HomeCardModuleInfo;
import com.learn.base.entity.HomeModuleInfo;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.AdapterShoppingCardStyle1List;
import com.dorlalio.kfpt.adapter_shoppingmall.AdapterShoppingCardStyle2List;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomeCardBinding;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallGoods;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;

import java.util.List;

public class HomeCardView {

    private Context context;
    private JsonObject strData;
    private String moduleId;
    private ItemShopingmallHomeCardBinding mBinding;

    public HomeCardView(Context context, JsonObject strData, String moduleId, ViewGroup parent) {
        this.context = context;
        this.strData = strData;
        this.moduleId = moduleId;
        initView(parent);
    }

    private void initView(ViewGroup parent) {
        // Inflating against parent without attaching gives the root layout params of the parent's
        // type, which initBg later edits for height; the view still reaches a container only
        // through addToParent.
        mBinding= DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_shopingmall_home_card,parent,false);
        HomeCardModuleInfo info = new Gson().fromJson(strData.get("info"), HomeCardModuleInfo.class);
        initStyle(info);
        // Entries map to panels by position: index 0 is the left panel, 1 the right top and 2 the
        // right bottom. An entry past index 2 is parsed but matches no case, so it is not shown. A
        // content array shorter than three leaves the remaining panels without a title or a list.
        JsonArray content = strData.get("content").getAsJsonArray();
        for (int i=0;i<content.size();i++) {
            JsonObject item = content.get(i).getAsJsonObject();
            String title = item.get("title").getAsString();
            List<EntityShoppingMallGoods> goodsList = new Gson().fromJson(item.get("content"), new TypeToken<List<EntityShoppingMallGoods>>() {
            }.getType());
            switch (i){
                case 0:
                    initContent01(title,goodsList,info);
                    break;
                case 1:
                    initContent02(title,goodsList,info);
                    break;
                case 2:
                    initContent03(title,goodsList,info);
                    break;
            }
        }
        // Runs after the panels are filled so that the height measured in the image branch
        // includes the goods lists.
        initBg(info);
    }

    private void initBg(HomeModuleInfo info) {
        //设置模块bg
        if (info.getType() == 1) {
            mBinding.root.setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
        } else {
            // Pins the root's height to its measured height, entry 1 of the returned width-height
            // pair, before the background image is added.
            int[] widthAndHeight = Utils.measureView(mBinding.getRoot());
            mBinding.getRoot().getLayoutParams().height = widthAndHeight[1];
            ModuleBgView.addBgToViewGroup(context, info.getBgimg(), mBinding.root);
        }
    }

    private void initStyle(HomeCardModuleInfo info) {
        //设置背景色
        if (info.getType1()==1){
            mBinding.lyLeft.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(info.getBackgroundColor1().getHex()), 0, Color.parseColor(info.getBackgroundColor1().getHex()),info.getBorderRadius()));
        }else {
            RequestBuilder<Drawable> builder = Glide.with(context).load(UrlTools.BASE_URL_PIC + info.getBgimg1());
            // A radius of 0 or less leaves the loaded image unrounded; a positive radius rounds
            // its corners by that many pixels.
            if (info.getBorderRadius()>0)
                builder.transform(new RoundedCorners(info.getBorderRadius()));
            // The image arrives asynchronously, so the panel keeps its inflated background until
            // onResourceReady sets the loaded drawable.
            builder.into(new SimpleTarget<Drawable>(){
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    mBinding.lyLeft.setBackground(resource);
                }
            });
        }
        if (info.getType2()==1){
            mBinding.lyRightTop.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(info.getBackgroundColor2().getHex()), 0, Color.parseColor(info.getBackgroundColor2().getHex()), info.getBorderRadius()));
        }else {
            RequestBuilder<Drawable> builder = Glide.with(context).load(UrlTools.BASE_URL_PIC + info.getBgimg2());
            if (info.getBorderRadius()>0)
                builder.transform(new RoundedCorners(info.getBorderRadius()));
            builder.into(new SimpleTarget<Drawable>(){
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    mBinding.lyRightTop.setBackground(resource);
                }
            });
        }
        if (info.getType3()==1){
            mBinding.lyRightBottom.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(info.getBackgroundColor3().getHex()), 0, Color.parseColor(info.getBackgroundColor3().getHex()), info.getBorderRadius()));
        }else {
            RequestBuilder<Drawable> builder = Glide.with(context).load(UrlTools.BASE_URL_PIC + info.getBgimg3());
            if (info.getBorderRadius()>0)
                builder.transform(new RoundedCorners(info.getBorderRadius()));
            builder.into(new SimpleTarget<Drawable>(){
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    mBinding.lyRightBottom.setBackground(resource);
                }
            });
        }
        //设置查看全部显示
        mBinding.tvLeftAll.setVisibility(info.getCheckout1()==1?View.VISIBLE:View.GONE);
        mBinding.tvLeftAll.setOnClickListener(v -> {
            if (Utils.isNotFastClick())
                ShoppingMalllJumpManager.jumpToMoreGoods(context, moduleId, "0");
        });

        mBinding.tvRightTopAll.setVisibility(info.getCheckout2()==1?View.VISIBLE:View.GONE);
        mBinding.tvRightTopAll.setOnClickListener(v -> {
            if (Utils.isNotFastClick())
                ShoppingMalllJumpManager.jumpToMoreGoods(context, moduleId, "1");
        });

        mBinding.tvRightBottomAll.setVisibility(info.getCheckout3()==1?View.VISIBLE:View.GONE);
        mBinding.tvRightBottomAll.setOnClickListener(v -> {
            if (Utils.isNotFastClick())
                ShoppingMalllJumpManager.jumpToMoreGoods(context, moduleId, "2");
        });
        // Only a weight of exactly 600 turns on fake bold for all three titles; any other value
        // leaves the paint as inflated.
        if (info.getTitleweight()==600){
            mBinding.tvLeftTitle.getPaint().setFakeBoldText(true);
            mBinding.tvRightTopTitle.getPaint().setFakeBoldText(true);
            mBinding.tvRightBottomTitle.getPaint().setFakeBoldText(true);
        }

        // All three titles share one color parsed from the title hex value; Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        mBinding.tvLeftTitle.setTextColor(Color.parseColor(info.getTitlebackgroundColor().getHex()));
        mBinding.tvRightTopTitle.setTextColor(Color.parseColor(info.getTitlebackgroundColor().getHex()));
        mBinding.tvRightBottomTitle.setTextColor(Color.parseColor(info.getTitlebackgroundColor().getHex()));

        //设置模块margin
        RelativeLayout.LayoutParams margin = (RelativeLayout.LayoutParams) mBinding.margin.getLayoutParams();
        // The horizontal margins are fixed at 15dp converted to pixels, while paddingTop and
        // paddingBottom are passed through as they are, with no dp conversion.
        margin.setMargins(UnitConvert.dp2px(15),info.getPaddingTop() ,UnitConvert.dp2px(15),info.getPaddingBottom());
    }


    /**
     * The left panel is a vertical list showing at most the first three goods. For example, five
     * goods show items 0 to 2, and two goods show both. subList is a view backed by goodsList, not
     * a copy.
     */
    private void initContent01(String title,List<EntityShoppingMallGoods> goodsList,HomeCardModuleInfo info) {
        mBinding.tvLeftTitle.setText(title);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcLeft.setLayoutManager(manager);
        mBinding.rcLeft.setNestedScrollingEnabled(false);
        List<EntityShoppingMallGoods> goods;
        if (goodsList.size()>3){
            goods = goodsList.subList(0,3);
        }else {
            goods = goodsList;
        }

        AdapterShoppingCardStyle1List adapter = new AdapterShoppingCardStyle1List(context, goods,info);
        mBinding.rcLeft.setAdapter(adapter);
    }

    /**
     * The right-top panel is a two-column grid capped at two goods, so it holds at most one row;
     * one good leaves the second column empty.
     */
    private void initContent02(String title,List<EntityShoppingMallGoods> goodsList,HomeCardModuleInfo info) {
        mBinding.tvRightTopTitle.setText(title);

        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.rcRightTop.setLayoutManager(manager);
        mBinding.rcRightTop.setNestedScrollingEnabled(false);
        List<EntityShoppingMallGoods> goods;
        if (goodsList.size()>2){
            goods = goodsList.subList(0,2);
        }else {
            goods = goodsList;
        }
        AdapterShoppingCardStyle2List adapter = new AdapterShoppingCardStyle2List(context,goods,info);
        mBinding.rcRightTop.setAdapter(adapter);
    }
    /**
     * Works like the right-top panel but fills the bottom panel's title and grid, also capped at
     * two goods.
     */
    private void initContent03(String title,List<EntityShoppingMallGoods> goodsList,HomeCardModuleInfo info) {
        mBinding.tvRightBottomTitle.setText(title);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.rcRightBottom.setLayoutManager(manager);
        mBinding.rcRightBottom.setNestedScrollingEnabled(false);
        List<EntityShoppingMallGoods> goods;
        if (goodsList.size()>2){
            goods = goodsList.subList(0,2);
        }else {
            goods = goodsList;
        }
        AdapterShoppingCardStyle2List adapter = new AdapterShoppingCardStyle2List(context,goods,info);
        mBinding.rcRightBottom.setAdapter(adapter);
    }

    /**
     * Removes the root from any current parent first, because Android rejects adding a view that
     * already has a parent; this lets the same instance be moved to a new container.
     */
    public void addToParent(ViewGroup parentContainer) {
        ViewGroup parent= (ViewGroup) mBinding.getRoot().getParent();
        if(parent!=null){
            parent.removeView(mBinding.getRoot());
        }
        parentContainer.addView(mBinding.getRoot());
    }
}
