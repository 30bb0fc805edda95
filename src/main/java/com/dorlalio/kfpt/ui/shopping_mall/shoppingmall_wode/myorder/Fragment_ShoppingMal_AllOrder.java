/*
 * Lists shopping-mall orders in pages of 20, filtered by the status string given to newInstance.
 * Set-up waits until onFragmentFirstVisible, which binds the views, attaches the refresh,
 * load-more and broadcast listeners, reads the status from the arguments, shows a loading state
 * and requests page 1. Results are merged into datalist, which the adapter shares, and the size of
 * each reply decides whether another page can be loaded. Refresh and either registered broadcast
 * reset paging to page 1. The receiver is unregistered when the view is destroyed.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.EmptyCallback;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_OrderList;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallOrderInfo;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：全部订单
 */

public class Fragment_ShoppingMal_AllOrder extends BaseLazyFragment {
    private SmartRefreshLayout sm_ly;
    private RecyclerView rcContent;
    private Adapter_ShoppingMall_OrderList adapter;
    private LoadService mLoadService;
    /**
     * Status filter sent with every request. initData fills it from the fragment arguments.
     */
    private String status = "";
    /**
     * Given to the adapter once and only mutated in place afterwards, so the adapter keeps seeing
     * the current rows.
     */
    private List<EntityShoppingMallOrderInfo> datalist = new ArrayList<>();
    /**
     * Page number for the next request, 1-based. It is incremented only when a reply holds exactly
     * the page size or more.
     */
    private int page = 1;
    public static final String update_status = "shuaxian_datalist_allorder";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If the fragment never became visible, setListener never ran and unregistering throws
        // IllegalArgumentException, which the catch ignores.
        if (!Utils.isEmpty(update_statuslist + "")) {
            try {
                getActivity().unregisterReceiver(update_statuslist);
            } catch (IllegalArgumentException e) {
            }
        }
    }

    /**
     * The status goes into the arguments bundle, which Android restores when the fragment is
     * recreated, and initData reads it back.
     */
    public static Fragment_ShoppingMal_AllOrder newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);

        Fragment_ShoppingMal_AllOrder fragment_shoppingMal_allOrder = new Fragment_ShoppingMal_AllOrder();
        fragment_shoppingMal_allOrder.setArguments(bundle);
        return fragment_shoppingMal_allOrder;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shoppingmal_allorder;
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void onFragmentFirstVisible() {
        findViewById();
        setListener();
        initData();
    }

    protected void findViewById() {
        sm_ly = rootView.findViewById(R.id.sm_ly);
        rcContent = rootView.findViewById(R.id.rc_content);

    }

    protected void setListener() {
        // Pull-down resets to page 1 before fetching. Because the list is cleared only in
        // onComplete, rows stay visible until the new first page arrives.
        sm_ly.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getOrderList();
        });
        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            getOrderList();
        });
        // Both actions go to the same receiver. Each action triggers a reload from page 1.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("guanbi_shoopinggoumai");
        getActivity().registerReceiver(update_statuslist, intentFilter);
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("refersh_shoppingmall_order_list");
        getActivity().registerReceiver(update_statuslist, intentFilter1);
    }

    private BroadcastReceiver update_statuslist = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            getOrderList();
        }
    };

    protected void initData() {
        // The arguments come from newInstance. The status is read at first visibility, just before
        // the first request needs it.
        status = getArguments().getString("status");

        mLoadService = LoadSir.getDefault().register(sm_ly, new com.kingja.loadsir.callback.Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getOrderList();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);

        initContent();
        getOrderList();
    }

    private void initContent() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcContent.setLayoutManager(manager);
        // Adds the 10dp spacing only once, even if initContent is called again.
        if (rcContent.getItemDecorationCount() == 0) {
            rcContent.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
        }
        adapter = new Adapter_ShoppingMall_OrderList(mContext, datalist);
        rcContent.setAdapter(adapter);
    }

    private void getOrderList() {
        ShopingMallModel shopingMallModel = new ShopingMallModel();
        shopingMallModel.getOrderList(new IBaseModel.OnLoaderListener<List<EntityShoppingMallOrderInfo>>() {
            @Override
            public void onComplete(List<EntityShoppingMallOrderInfo> entityShoppingMallOrderInfos) {
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                mLoadService.showSuccess();
                if (page == 1) {
                    datalist.clear();
                }

                // The list is hidden only when page 1 comes back empty. Rows from earlier pages
                // stay visible otherwise.
                if (page == 1 && entityShoppingMallOrderInfos.size() == 0) {
                    rcContent.setVisibility(View.GONE);
                } else {
                    rcContent.setVisibility(View.VISIBLE);
                }

                // Example: with 45 orders, pages 1 and 2 each return 20 and move page to 2 and
                // then 3; page 3 returns 5, which disables load-more.
                if (entityShoppingMallOrderInfos.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                    page++;
                }
                datalist.addAll(entityShoppingMallOrderInfos);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errCode, String errMsg) {
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                // A failed later page leaves the loaded rows and only ends the spinners. A failed
                // first page shows the empty view for "0001" and the error view for any other
                // code.
                if (page == 1) {
                    if (errCode.equals("0001")) {
                        mLoadService.showCallback(EmptyCallback.class);
                    } else {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                }
            }
        }, status, page + "", "20");
    }
}
