/*
 * Builds the search bar module of a shop home page from a JSON object whose "info" member is
 * parsed into HomeModuleInfo for styling and whose "content" member is parsed into a list of
 * recommended search words. The constructor inflates the layout, then runs initStyle and
 * initContent, so the view is fully set up before addToParent attaches it. With at least one word,
 * each word becomes a clickable row handed to marviewSearch. With no words, a plain search entry
 * that opens the search page is shown instead.
 */
package com.dorlalio.kfpt.ui.shopping_mall.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.learn.base.BaseApp;
import com.learn.base.entity.HomeModuleInfo;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomeSearchbarBinding;
import com.dorlalio.kfpt.entity.Entity_Home_SouSuo;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Jump;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框
 */
public class HomeSearchBarView {
    /**
     * Used to inflate word rows, load icons with Glide and start jumps, while the module layout
     * itself is inflated with BaseApp.mContext.
     */
    private   Context                        context;
    /**
     * Raw module JSON, read only during construction.
     */
    private   JsonObject                     strData;
    private ItemShopingmallHomeSearchbarBinding mBinding;

    public HomeSearchBarView(Context context, JsonObject strData) {
        this.context = context;
        this.strData = strData;
         initView();
    }

    private void initView() {
        // Inflated with no parent and not attached, so the root only gets a container when
        // addToParent runs.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_shopingmall_home_searchbar, null, false);
       // "info" must be present, because a missing member parses to null and initStyle
       // dereferences it at once.
       HomeModuleInfo info = new Gson().fromJson(strData.get("info"), HomeModuleInfo.class);

       initStyle(info);
       // The TypeToken keeps the generic element type for Gson; a missing "content" parses to
       // null, which initContent treats the same as an empty list.
       initContent(info,new Gson().<List<Entity_Home_SouSuo>>fromJson(strData.get("content"),new TypeToken<List<Entity_Home_SouSuo>>(){}.getType()));
    }
    /**
     * Detaching the root from any current parent first lets the same instance be moved into
     * another container without the "child already has a parent" error from addView.
     */
    public void addToParent(ViewGroup viewGroup) {
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        viewGroup.addView(mBinding.getRoot());
    }

    private void initContent(HomeModuleInfo info, List<Entity_Home_SouSuo> datas) {
        // True only for a non-null, non-empty list; for example three words produce three rows and
        // hide the fallback entry.
        boolean isShow=datas!=null&&datas.size()>0;
        if (isShow) {
            List<View> viewList = new ArrayList<>();
            viewList.clear();

            for (int i = 0; i < datas.size(); i++) {
                // Each row is a separately inflated layout, so every word gets its own views and
                // click listener.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.adapter_home_zouma_sousuo, null);
                LinearLayout ly_sousuo = (   LinearLayout) linearLayout.findViewById(R.id.ly_sousuo);
                TextView tv_content = (   TextView) linearLayout.findViewById(R.id.tv_content);
                ImageView ig_fangdajing = (   ImageView) linearLayout.findViewById(R.id.ig_fangdajing);
                // textposition 1 centers the row content; any other value aligns it left and
                // vertically centered, matching the bar's own alignment set in initStyle.
                ly_sousuo.setGravity(info.getTextposition()==1?Gravity.CENTER:Gravity.LEFT|Gravity.CENTER_VERTICAL);
                // The magnifier icon is visible and loaded from BASE_URL_PIC plus iconurl only
                // when iconshow is 1.
                ig_fangdajing.setVisibility(info.getIconshow()==1?View.VISIBLE:View.GONE);
                if (info.getIconshow()==1){
                    Glide.with(context).load(UrlTools.BASE_URL_PIC+info.getIconurl()).into(ig_fangdajing);
                }


                tv_content.setText(datas.get(i).getWord());
                // The lambda needs an effectively final copy of the index; on click it reads the
                // word at that index from datas.
                int finalI = i;
                ly_sousuo.setOnClickListener(v -> {
                    // The jump runs only when Utils.isNotFastClick() returns true.
                    if (Utils.isNotFastClick()) {
                        Entity_Jump entity_jump = new Entity_Jump();
                        // The jump carries the word's jump type, goods id and the word itself as
                        // its name.
                        entity_jump.setJumpType(datas.get(finalI).getJump_type());
                        entity_jump.setId(datas.get(finalI).getGoodid());
                        entity_jump.setName(datas.get(finalI).getWord());
                        ShoppingMalllJumpManager.homeJump(context, entity_jump);
                    }
                });
                viewList.add(linearLayout);
            }
            // 设置数据控制自动切换
            mBinding.marviewSearch.setViews(viewList);
        }
        // Exactly one of the two containers is visible: the word rows when isShow, otherwise the
        // fallback entry.
        mBinding.lySearch.setVisibility(isShow?View.VISIBLE:View.GONE);
        mBinding.lySearchNoRecommend.setVisibility(isShow?View.GONE:View.VISIBLE);
        // The listener is attached in both cases but is only reachable when the fallback entry is
        // visible; it sends jump type "shop_search" with an empty name.
        mBinding.lySearchNoRecommend.setOnClickListener(view -> {
            //跳转到搜索页面
            Entity_Jump entity_jump = new Entity_Jump();
            entity_jump.setJumpType("shop_search");
            entity_jump.setName("");
            ShoppingMalllJumpManager.homeJump(context, entity_jump);
        });
    }

    private void initStyle(HomeModuleInfo info) {
        // Default inner padding is 10dp; show equal to 2 raises it to 50dp.
        int padding=UnitConvert.dp2px(10);
        //首页内边距
        if (info.getShow()==2){
            padding=UnitConvert.dp2px(50);
        }
        // The border defaults to #F7F7F7 and uses the configured hex only when bordershow is 1;
        // Color.parseColor throws IllegalArgumentException on a malformed hex string.
        int bordercolor= Color.parseColor("#F7F7F7");
        if (info.getBordershow()==1){//边框
            bordercolor=Color.parseColor(info.getBordercolor().getHex());
        }
        // ShapeUtils receives the chosen border color, a 1dp value, a fixed #F7F7F7 color and the
        // padding computed above.
        mBinding.margin.setBackground(ShapeUtils.getShapeDrawable(
                bordercolor
                ,     UnitConvert.dp2px(1),Color.parseColor("#F7F7F7")
                ,padding));
        mBinding.tvSearch.setText(info.getText());
        mBinding.lySearchNoRecommend.setGravity(info.getTextposition()==1?Gravity.CENTER:Gravity.LEFT|Gravity.CENTER_VERTICAL);
        mBinding.lySearch.setGravity(info.getTextposition()==1?Gravity.CENTER:Gravity.LEFT|Gravity.CENTER_VERTICAL);
        mBinding.igSearch.setVisibility(info.getIconshow()==1?View.VISIBLE:View.GONE);
        if (info.getIconshow()==1){
            Glide.with(context).load(UrlTools.BASE_URL_PIC+info.getIconurl()).into(mBinding.igSearch);
        }
        //模块四边间距
        ((RelativeLayout.LayoutParams) mBinding.margin.getLayoutParams())
                .setMargins(info.getPaddingLeft(),info.getPaddingTop(),info.getPaddingRight(),info.getPaddingBottom());
          //背景
        if (info.getType()==1) {
            mBinding.root.setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
        } else {
            ModuleBgView.addBgToViewGroup(context, info.getBgimg(), mBinding.margin);
        }
    }
}
