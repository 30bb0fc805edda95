/*
 * Builds a goods module of a shop home page from JSON: "info" configures the title, description,
 * "all" link and layout style, and "content" supplies the goods entries. The constructor inflates
 * the layout, trims the goods to at most info.getNum() items, then applies the header style and
 * fills a RecyclerView. Showtype 2 gives a vertical list; any other value gives a two-column grid.
 * Item taps open the tapped goods through ShoppingMalllJumpManager, and the "all" link opens the
 * more-goods screen for this module's moduleId.
 */
package com.dorlalio.kfpt.ui.shopping_mall.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.learn.base.BaseApp;
import com.learn.base.entity.HomeModuleInfo;
import com.learn.base.listener.OnItemClickListener;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.AdapterShoppingMallGoodsGride;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_LookMore;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomeSingleGoodsBinding;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallGoods;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;

import java.util.List;

/**
 * 单行商品
 */
public class HomeSingleGoodsView {
    private ItemShopingmallHomeSingleGoodsBinding mBinding;
    private   Context                        context;
    private   JsonObject                     strData;
    /**
     * Used only by the "all" link to tell the more-goods screen which module to list.
     */
    private String moduleId;

    public HomeSingleGoodsView(Context context, JsonObject strData,String moduleId) {
        this.context = context;
        this.strData = strData;
        this.moduleId = moduleId;
        initView();
    }

    private void initView() {
        // Inflated with no parent; addToParent later places the root into a container.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_shopingmall_home_single_goods, null, false);
       // "info" must be present, since a null result would fail at info.getNum() below.
       HomeModuleInfo info = new Gson().fromJson(strData.get("info"), HomeModuleInfo.class);
       //获取全部
      List<EntityShoppingMallGoods> datas = new Gson().<List<EntityShoppingMallGoods>>fromJson(strData.get("content"), new TypeToken<List<EntityShoppingMallGoods>>(){}.getType());
      //最多显示 num 条
      List<EntityShoppingMallGoods> dataArr = datas;
      // For example, 8 goods with num 4 keep the first 4, while num 8 or more keeps all; subList
      // is backed by the parsed list, and a negative num makes it throw.
      if (dataArr.size()>info.getNum()){
          dataArr=dataArr.subList(0,info.getNum());
      }
       initStyle(info);
       initContent(info,dataArr);


    }

    private void initStyle(HomeModuleInfo info) {
        //标题
        mBinding.tvTitle.setText(info.getTitle());
        //描述
        mBinding.tvDesc.setText(info.getDesc());
        // The link is shown only when isChecked is true, though its listener is attached either
        // way.
        mBinding.tvAll.setVisibility(info.isChecked()?View.VISIBLE:View.GONE);
        mBinding.tvAll.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                //全部
                ShoppingMalllJumpManager.jumpToMoreGoods(context, moduleId, "0");
            }
        });
    }

    /**
     * Picks the layout manager, decoration and adapter by showtype. Both branches give the adapter
     * the trimmed dataArr, so click positions index the same list the adapter shows.
     */
    @SuppressLint("WrongConstant")
    private void initContent(HomeModuleInfo info, List<EntityShoppingMallGoods> dataArr) {
        //1.宫格 2.列表
        if (info.getShowtype()==2) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.recyclerview.setLayoutManager(linearLayoutManager);
            // Nested scrolling is turned off so the list doesn't scroll on its own inside the
            // page's scrolling container.
            mBinding.recyclerview.setNestedScrollingEnabled(false);
            //分割线
            if (mBinding.recyclerview.getItemDecorationCount()==0) {
                mBinding.recyclerview.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
            }
            Adapter_ShoppingMall_LookMore adapter = new Adapter_ShoppingMall_LookMore(context, dataArr);
            mBinding.recyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (Utils.isNotFastClick()) {
                        // position comes from the adapter and indexes dataArr, so a 4-item trimmed
                        // list gives positions 0 to 3.
                        ShoppingMalllJumpManager.jumpToActivity(context, dataArr.get(position));
                    }
                }
            });
        }else {
            // Two spans; the decoration below is also built with 2, and both values must stay
            // equal for the spacing to line up with the columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.recyclerview.setLayoutManager(gridLayoutManager);

            //分割线
            if (mBinding.recyclerview.getItemDecorationCount()==0) {
                mBinding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 35, false));
            }
            mBinding.recyclerview.setNestedScrollingEnabled(false);
            AdapterShoppingMallGoodsGride adapterShoppingMallGoodsGride = new AdapterShoppingMallGoodsGride(context, dataArr);
            mBinding.recyclerview.setAdapter(adapterShoppingMallGoodsGride);
            adapterShoppingMallGoodsGride.setclickitem((view, position) -> {
                if (Utils.isNotFastClick()) {
                    ShoppingMalllJumpManager.jumpToActivity(context, dataArr.get(position));
                }
            });
        }

    }
    /**
     * Removing the root from its old parent before adding it avoids the exception addView throws
     * for a view that already has a parent.
     */
    public void addToParent(ViewGroup viewGroup) {
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        viewGroup.addView(mBinding.getRoot());
    }

}
