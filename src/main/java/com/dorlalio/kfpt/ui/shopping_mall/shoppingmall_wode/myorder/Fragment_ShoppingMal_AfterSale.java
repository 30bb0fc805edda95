/*
 * Lists after-sale orders in pages of 20 inside a lazily set-up fragment. Nothing is wired until
 * onFragmentFirstVisible, which finds the views, attaches the refresh, load-more and broadcast
 * listeners, shows a loading state and fetches page 1. Each successful fetch appends to datalist,
 * the list the adapter was built on, and uses the page size to decide whether load-more stays on
 * and whether page advances. Pull-to-refresh and the two registered broadcasts all restart from
 * page 1. onDestroyView unregisters the receiver.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_Refund_OrderList;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallRefundOrderInfo;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：售后订单
 */

public class Fragment_ShoppingMal_AfterSale extends BaseLazyFragment {
    private SmartRefreshLayout sm_ly;
    private RecyclerView rcContent;
    private Adapter_ShoppingMall_Refund_OrderList adapter;
    private LoadService mLoadService;
    /**
     * Passed to the adapter at creation. It is cleared and appended in place and never reassigned,
     * and notifyDataSetChanged follows each change.
     */
    private List<EntityShoppingMallRefundOrderInfo> datalist = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It advances only after a full page of 20 arrives.
     */
    private int page = 1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is never registered if the view is destroyed before it first becomes
        // visible. Android then throws IllegalArgumentException on unregister, and that exception
        // is swallowed here.
        if (!Utils.isEmpty(update_statuslist + "")) {
            try {
                getActivity().unregisterReceiver(update_statuslist);
            } catch (IllegalArgumentException e) {
            }
        }
    }

    public static Fragment_ShoppingMal_AfterSale newInstance() {
        Fragment_ShoppingMal_AfterSale fragment_shoppingMal_allOrder = new Fragment_ShoppingMal_AfterSale();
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
        // Refresh restarts at page 1. Old rows are cleared only once that page succeeds, so a
        // failed refresh keeps them on screen.
        sm_ly.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getOrderList();
        });
        // Load-more requests the current page value, which the previous full page already
        // advanced.
        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            getOrderList();
        });
        // One receiver is registered for two actions, and either action reloads from page 1.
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
        // Prevents a second 10dp decoration from stacking if initContent runs again on the same
        // RecyclerView.
        if (rcContent.getItemDecorationCount() == 0) {
            rcContent.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
        }
        adapter = new Adapter_ShoppingMall_Refund_OrderList(mContext, datalist);
        rcContent.setAdapter(adapter);
    }

    private void getOrderList() {
        ShopingMallModel shopingMallModel = new ShopingMallModel();
        shopingMallModel.getAfterSaleOrderList(new IBaseModel.OnLoaderListener<List<EntityShoppingMallRefundOrderInfo>>() {
            @Override
            public void onComplete(List<EntityShoppingMallRefundOrderInfo> entityShoppingMallOrderInfos) {
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                mLoadService.showSuccess();
                // Example: page 1 returns 20 rows, so load-more is enabled and page becomes 2. The
                // next load returns 7 rows; they are appended, load-more is disabled and page
                // stays at 2.
                if (page == 1) {
                    datalist.clear();
                }

                // An empty first page hides the list. An empty later page leaves it visible.
                if (page == 1 && entityShoppingMallOrderInfos.size() == 0) {
                    rcContent.setVisibility(View.GONE);
                } else {
                    rcContent.setVisibility(View.VISIBLE);
                }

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
                // Errors on later pages only stop the spinners and keep the loaded rows. On page
                // 1, the code "0001" selects the empty state and any other code selects the error
                // state.
                if (page == 1) {
                    if (errCode.equals("0001")) {
                        mLoadService.showCallback(EmptyCallback.class);
                    } else {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                }
            }
        }, "", page + "", "20");
    }
}
