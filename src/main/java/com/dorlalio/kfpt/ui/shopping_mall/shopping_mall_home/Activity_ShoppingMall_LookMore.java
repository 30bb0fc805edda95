/*
 * Shows a vertical list of shop goods in one of two modes chosen by the "type" intent extra. In
 * mode 1 it fetches the goods for an "id"/"index" pair in a single request, replacing the whole
 * list. In any other mode it pages through goods filtered by search text and "cateId", appending
 * each page. Pull-to-refresh, the search button and LoadSir's reload tap all go through the same
 * mode check. The shared datalist backs the adapter, and a tap on a row opens the goods detail
 * screen.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.listener.OnItemClickListener;
import com.learn.base.loadsir.EmptyCallback;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_LookMore;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.databinding.ActivityShoppingmallLookmoreBinding;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallGoods;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class Activity_ShoppingMall_LookMore extends BaseActivity {
    private ActivityShoppingmallLookmoreBinding mBinding;
    private List<EntityShoppingMallGoods> datalist = new ArrayList<>();
    private Adapter_ShoppingMall_LookMore adapter;
    private ShopingMallModel model = new ShopingMallModel();
    /**
     * Holds 1 until initData reads the intent; every later refresh, reload or search decides
     * between getMoreGoods and getCateGoods by this value.
     */
    private int type = 1;//0 查看更多商品 1 查看分类商品

    private String id = "";
    private String index = "";

    /**
     * Next page number to ask getCateGoods for; it is reset to 1 before a fresh load and advanced
     * only after a successful page.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used to decide whether more pages exist: a page shorter than
     * this disables load-more.
     */
    private int pageLimit = 20;
    private String cateId = "";
    private String strSearch = "";
    private LoadService mLoadService;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shoppingmall_lookmore);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        // Load-more starts disabled and only getCateGoods can enable it, so in mode 1 pull-up
        // never fires.
        mBinding.smLy.setEnableLoadMore(false);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        titleName.setText("全部");
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        mBinding.smLy.setOnRefreshListener(refreshLayout -> refersh());
        // Load-more does not reset page, so it requests the page after the last one loaded and the
        // result is appended.
        mBinding.smLy.setOnLoadMoreListener(refreshLayout -> getCateGoods());
        mBinding.tvSearch.setOnClickListener(v -> {
            // The typed text replaces any search text that came from the intent and is sent on the
            // next paged request.
            strSearch = mBinding.edSearch.getText().toString();
            refersh();
        });
    }

    /**
     * Mode 1 simply refetches its full list; the paged mode restarts at page 1 so that onComplete
     * clears the old rows before adding new ones.
     */
    private void refersh() {
        if (type == 1) {//获取子分类商品列表
            getMoreGoods();
        } else {
            page = 1;
            getCateGoods();
        }
    }

    @Override
    protected void initData() {
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (type == 1) {//获取子分类商品列表
                    getMoreGoods();
                } else {
                    page = 1;
                    getCateGoods();
                }
            }
        });
        // Loading is shown and the adapter is built before any request starts, because both
        // callbacks call adapter.notifyDataSetChanged().
        mLoadService.showCallback(LoadingCallback.class);
        initContent();
        intent = getIntent();
        // Falls back to mode 1 when the caller passed no "type" extra.
        type = intent.getIntExtra("type", 1);//1 查看分类商品 0 查看全部商品
        if (type == 1) {//获取子分类商品列表
            id = intent.getStringExtra("id");
            index = intent.getStringExtra("index");
            getMoreGoods();
        } else {
            cateId = intent.getStringExtra("cateId");
            strSearch = intent.getStringExtra("searchContent");
            getCateGoods();
        }
    }

    /**
     * 查看分类下的所有商品
     */
    private void getMoreGoods() {
        // Non-paged fetch: on success the list is replaced outright and shown as success even if
        // it is empty; on error only the refresh spinner is stopped.
        model.getMoreGoods(new IBaseModel.OnLoaderListener<List<EntityShoppingMallGoods>>() {

            @Override
            public void onComplete(List<EntityShoppingMallGoods> userGoods) {
                mBinding.smLy.finishRefresh();
                mLoadService.showSuccess();
                datalist.clear();
                datalist.addAll(userGoods);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errCode, String error) {
                mBinding.smLy.finishRefresh();
                //接口逻辑错误处理
                if (errCode.equals("0001")) {
                    mLoadService.showCallback(EmptyCallback.class);
                } else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        }, id, index);
    }

    /**
     * Paged fetch that sends the search text, cateId, page and pageLimit (as strings) and merges
     * the result into datalist.
     */
    private void getCateGoods() {
        model.getCateGoods(new IBaseModel.OnLoaderListener<List<EntityShoppingMallGoods>>() {

            @Override
            public void onComplete(List<EntityShoppingMallGoods> userGoods) {
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                // Example: after a refresh page is 1, so old rows are cleared; 20 items come back,
                // load-more is enabled and page becomes 2; a later pull-up returns 7 items, which
                // are appended, load-more is disabled and page becomes 3.
                if (page == 1) {
                    datalist.clear();
                }
                // The empty page appears only when the first page is empty; an empty later page
                // just disables load-more.
                if (userGoods.size() == 0 && page == 1) {
                    mLoadService.showCallback(EmptyCallback.class);//显示空值
                } else {
                    mLoadService.showSuccess();
                }
                if (userGoods.size() < pageLimit) {
                    mBinding.smLy.setEnableLoadMore(false);
                } else {
                    mBinding.smLy.setEnableLoadMore(true);
                }
                datalist.addAll(userGoods);
                adapter.notifyDataSetChanged();
                // On error this increment is skipped, so a retry requests the same page again.
                page++;
            }

            @Override
            public void onError(String errCode, String error) {
                //接口逻辑错误处理
                if (errCode.equals("0001")) {
                    mLoadService.showCallback(EmptyCallback.class);
                } else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
            }
        }, strSearch, cateId, "", "", "", "", page + "", pageLimit + "");
    }

    public void initContent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcGoods.setLayoutManager(layoutManager);
        // Prevents a second spacing decoration, which would double the gap, if initContent runs
        // again on the same RecyclerView.
        if (mBinding.rcGoods.getItemDecorationCount() == 0) {
            mBinding.rcGoods.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
        }
        adapter = new Adapter_ShoppingMall_LookMore(Activity_ShoppingMall_LookMore.this, datalist);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The detail screen opens only when Utils.isNotFastClick() returns true; it is
                // given the tapped item's id and name.
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent(context, Activity_ShoppingMall_GoodsDetils.class);
                    intent.putExtra("id", datalist.get(position).getId());
                    intent.putExtra("name", datalist.get(position).getName());
                    startActivity(intent);
                }
            }
        });
        mBinding.rcGoods.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }
}
