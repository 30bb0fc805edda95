/*
 * Builds a tabbed goods module from a JSON object with an "info" block and a "content" array,
 * where each entry gives one tab's header and its goods. The constructor inflates and fills the
 * binding at once. Entries are parsed into two parallel lists, tab headers go into a single-row
 * grid, and the selected tab's goods fill the content list. tabPosition is shared state: a tab tap
 * updates it and rebuilds the content, and both the "more" label and item taps read it at click
 * time. A missing or empty content array hides the whole module.
 */
package com.dorlalio.kfpt.ui.shopping_mall.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.learn.base.BaseApp;
import com.learn.base.entity.HomeModuleInfo;
import com.learn.base.listener.OnItemClickListener;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.AdapterHomeMultiGoodsTab;
import com.dorlalio.kfpt.adapter_shoppingmall.AdapterShoppingMallGoodsGride;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_LookMore;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomeMultiGoodsBinding;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallGoods;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallMultiGoodsTab;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;

import java.util.ArrayList;
import java.util.List;

public class HomeMultiGoodsView {

    private Context context;
    private JsonObject strData;
    private String moduleId;
    private ItemShopingmallHomeMultiGoodsBinding mBinding;

    public HomeMultiGoodsView(Context context, JsonObject strData, String moduleId) {
        this.context = context;
        this.strData = strData;
        this.moduleId = moduleId;
        initView();
    }
    /**
     * Field initializers run before the constructor body, so these lists and tabPosition exist
     * when the constructor calls initView even though they are declared below it. tabData.get(i)
     * and contentData.get(i) describe the same tab.
     */
    List<EntityShoppingMallMultiGoodsTab> tabData=new ArrayList<>();
    List<List<EntityShoppingMallGoods>> contentData=new ArrayList<>();
    private void initView() {
        // Inflated with no parent, so the root gets its layout params only when addToParent adds
        // it to a container.
        mBinding=DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_shopingmall_home_multi_goods,null,false);
        HomeModuleInfo info = new Gson().fromJson(strData.get("info"), HomeModuleInfo.class);
        JsonArray content = strData.has("content") && strData.get("content").isJsonArray()
                ? strData.get("content").getAsJsonArray() : null;
        //判断content是否为空
        if (content==null||content.size()<=0){
            //内容为空隐藏整个模块
            mBinding.root.setVisibility(View.GONE);
            return;
        }
        //处理数据
        handleData(info,content);
        //初始化tab
        initTab(info);
        //初始化内容
        initContent(info);
    }

    private int tabPosition=0;
    private void handleData(HomeModuleInfo info,JsonArray content) {
        // Clearing first means each list holds exactly one entry per content element, added in the
        // same loop pass.
        tabData.clear();
        contentData.clear();
        for(int i=0;i<content.size();i++){
            JsonObject data=content.get(i).getAsJsonObject();
            tabData.add(new Gson().fromJson(data.get("info"),EntityShoppingMallMultiGoodsTab.class));
            List<EntityShoppingMallGoods> arr = new ArrayList<>();
            JsonArray infoArr = data.get("arr").getAsJsonArray();
            if (infoArr != null && infoArr.size() > 0) {
                arr = new Gson().fromJson(infoArr, new TypeToken<List<EntityShoppingMallGoods>>() {}.getType());
                // Each tab's goods are capped at info.getNum(). For example, a num of 4 with six
                // goods keeps the first four as a subList view. An empty "arr" keeps an empty
                // list, so the tab still has its slot in contentData.
                if (arr.size() > info.getNum()) {
                    arr = arr.subList(0, info.getNum());
                }
            }
            contentData.add(arr);
        }
    }

    private void initTab(HomeModuleInfo info) {
        // The span count equals the number of tabs, so all tab headers sit in one row; with three
        // tabs, each takes a third of the width.
        GridLayoutManager manager = new GridLayoutManager(context, tabData.size());
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.rcTab.setLayoutManager(manager);
        mBinding.rcTab.addItemDecoration(new GridSpacingItemDecoration(2, 0, false));
        mBinding.rcTab.setNestedScrollingEnabled(false);
        AdapterHomeMultiGoodsTab adapterHomeTabHead = new AdapterHomeMultiGoodsTab(context, tabData);
        mBinding.rcTab.setAdapter(adapterHomeTabHead);
        // Switching tabs stores the tapped index and rebuilds the content list with a new layout
        // manager and adapter for that tab.
        adapterHomeTabHead.setclickitem((view, position) -> {
            tabPosition=position;
            initContent(info);
        });
        //判断是否查看更多
        mBinding.tvMore.setVisibility(info.isChecked()?View.VISIBLE:View.GONE);
        // Passes the currently selected tab index as a string, for example "1" after the second
        // tab was tapped.
        mBinding.tvMore.setOnClickListener(v -> {
            if (Utils.isNotFastClick())
                ShoppingMalllJumpManager.jumpToMoreGoods(context, moduleId, tabPosition + "");
        });
    }

    private void initContent(HomeModuleInfo info) {
        //初始化商品信息
        //判断内容是否为空
        mBinding.rcContent.setVisibility(contentData.get(tabPosition).size()>0?View.VISIBLE:View.GONE);
        if (contentData.get(tabPosition).size()>0){
            // Showtype 2 gives a vertical list; any other value gives a two-column grid.
            if (info.getShowtype()==2){
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                mBinding.rcContent.setLayoutManager(manager);
                mBinding.rcContent.setNestedScrollingEnabled(false);
                // initContent runs on every tab switch, so a decoration is added only when none
                // exists yet; otherwise the spacing would stack up with each switch.
                if (mBinding.rcContent.getItemDecorationCount()==0){
                    mBinding.rcContent.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
                }
                Adapter_ShoppingMall_LookMore adapter = new Adapter_ShoppingMall_LookMore(context, contentData.get(tabPosition));
                mBinding.rcContent.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        // The good is looked up with tabPosition at tap time; because every tab
                        // switch replaces the adapter, that index matches the list the adapter
                        // shows.
                        if (Utils.isNotFastClick())
                            ShoppingMalllJumpManager.jumpToActivity(context,contentData.get(tabPosition).get(i));
                    }
                });
            }else {
                GridLayoutManager manager = new GridLayoutManager(context, 2);
                manager.setOrientation(GridLayoutManager.VERTICAL);
                mBinding.rcContent.setLayoutManager(manager);
                if (mBinding.rcContent.getItemDecorationCount()==0){
                    mBinding.rcContent.addItemDecoration(new GridSpacingItemDecoration(2, 35, false));
                }
                mBinding.rcContent.setNestedScrollingEnabled(false);
                AdapterShoppingMallGoodsGride adapter = new AdapterShoppingMallGoodsGride(context, contentData.get(tabPosition));
                mBinding.rcContent.setAdapter(adapter);
                adapter.setclickitem((view, position) -> {
                    if (Utils.isNotFastClick()){
                        ShoppingMalllJumpManager.jumpToActivity(context,contentData.get(tabPosition).get(position));
                    }
                });
            }
        }
    }

    /**
     * Detaches the root from any current parent before adding it, since Android rejects adding a
     * view that already has a parent.
     */
    public void addToParent(ViewGroup parentContainer) {
        ViewGroup parent= (ViewGroup) mBinding.getRoot().getParent();
        if(parent!=null){
            parent.removeView(mBinding.getRoot());
        }
        parentContainer.addView(mBinding.getRoot());
    }
}
