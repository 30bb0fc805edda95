/*
 * Shows one after-sale request, identified by the "id" intent extra, and lets the user withdraw it
 * while it is under review. initData wraps the refresh layout in a LoadSir loading state and calls
 * getRefundDesc. A successful reply is stored in descInfo and drives, in order, the goods list,
 * the refund-info block and the result panel. A failed reply shows the error page, whose reload
 * fetches again; pull-to-refresh and onRestart also fetch again. The cancel button calls
 * cancelRefund, which on success returns RESULT_OK, asks NoticeManager to refresh the order list
 * and closes the screen.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.shouhou;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_Order_Goods_Info;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.basics.notice.NoticeManager;
import com.dorlalio.kfpt.databinding.ActivityAftersaleDetBinding;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_AfterSale_Desc;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Order_Goods;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class Activity_AfterSale_Det extends BaseActivity {


    private ActivityAftersaleDetBinding mBinding;

    /**
     * One model instance serves both the detail fetch and the cancel call.
     */
    private ShopingMallModel shopingMallModel = new ShopingMallModel();


    private Adapter_ShoppingMall_Order_Goods_Info adapterGoods;
    /**
     * The adapter holds this same list object, so the "view all" click can refill it in place and
     * just notify.
     */
    private List<Entity_ShoppingMall_Order_Goods> datalist_goods = new ArrayList<>();

    //售后详情信息
    private Entity_AfterSale_Desc descInfo;

    /**
     * Both requests send this value; getStringExtra overwrites the "" default with null when the
     * extra is absent.
     */
    private String id = "";
    private LoadService mLoadService;


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_aftersale_det);
        view=mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        titleName.setText("售后详情");

    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        mBinding.smLy.setOnRefreshListener(refreshLayout -> getRefundDesc());
        // The button is visible only when initGoods found more than three goods, so descInfo is
        // already loaded here; the three-row preview is replaced by every item.
        mBinding.tvLookAllGoods.setOnClickListener(view -> {
            datalist_goods.clear();
            datalist_goods.addAll(descInfo.getGoods());
            adapterGoods.notifyDataSetChanged();
            mBinding.tvLookAllGoods.setVisibility(View.GONE);
        });
        // The three panels get white rounded backgrounds with a 5dp radius, and the cancel button
        // a red 50dp-radius pill.
        mBinding.lyGoods.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF")
                , 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));

        mBinding.lyRefundInfo.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF")
                , 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));

        mBinding.lyRefundResult.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF")
                , 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));

        mBinding.tvCancel.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000")
                , 0, Color.parseColor("#FF0000"), UnitConvert.dp2px(50)));
        mBinding.tvCancel.setOnClickListener(view -> cancelRefund());
    }

    @Override
    protected void initData() {
        mBinding.smLy.setEnableLoadMore(false);
        titleName.setText("售后详情");
        id = getIntent().getStringExtra("id");
        // LoadSir takes over the refresh layout's area so the loading and error pages cover it; a
        // reload from the error page retries the fetch.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //重新加载逻辑
                getRefundDesc();
            }
        });
        // The loading page shows until the first reply arrives.
        mLoadService.showCallback(LoadingCallback.class);
        getRefundDesc();
    }


    private void getRefundDesc() {
        shopingMallModel.getRefundDesc(new IBaseModel.OnLoaderListener<Entity_AfterSale_Desc>() {
            @Override
            public void onComplete(Entity_AfterSale_Desc info) {
                mLoadService.showSuccess();
                // finishRefresh stops the pull-to-refresh spinner when the fetch came from a pull.
                mBinding.smLy.finishRefresh();
                // descInfo must be assigned before the three init methods, because each reads it.
                descInfo = info;
                initGoods();
                initRefundInfo();
                initRefundResult();
            }

            @Override
            public void onError(String errCode, String errMsg) {
                mLoadService.showCallback(ErrorCallback.class);
            }
        }, id);
    }

    /**
     * 初始化商品
     */
    private void initGoods() {
        datalist_goods.clear();
        // With 5 goods the button is shown and only the first 3 are listed; with 2 goods it is
        // hidden and both are listed.
        mBinding.tvLookAllGoods.setVisibility(descInfo.getGoods().size() > 3 ? View.VISIBLE : View.GONE);
        if (descInfo.getGoods().size() > 3) {
            datalist_goods.addAll(descInfo.getGoods().subList(0, 3));
        } else {
            datalist_goods.addAll(descInfo.getGoods());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rcGoods.setLayoutManager(linearLayoutManager);
        // The guard keeps repeated loads from stacking one more 10dp spacer each time.
        if (mBinding.rcGoods.getItemDecorationCount() == 0) {
            mBinding.rcGoods.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
        }
        // A new adapter is built on every load and receives the subject name along with the rows.
        adapterGoods = new Adapter_ShoppingMall_Order_Goods_Info(this, datalist_goods, descInfo.getSubject_name());
        mBinding.rcGoods.setAdapter(adapterGoods);
    }

    /**
     * 初始化退款信息
     */
    private void initRefundInfo() {
        // Types 1 to 3 map to fixed labels; any other value leaves the label's current text.
        switch (descInfo.getRefund_type()) {
            case 1://退款
                mBinding.tvRefundType.setText("退款");
                break;
            case 2://退货
                mBinding.tvRefundType.setText("退货");
                break;
            case 3://换地址
                mBinding.tvRefundType.setText("换地址");
                break;
        }
        mBinding.tvRefundReason.setText(descInfo.getReason());
        mBinding.tvRefundTime.setText(descInfo.getAddtime());
    }

    /**
     * 初始化退款审批结果
     */
    private void initRefundResult() {
        // Status 10 (under review) hides the result panel and offers cancel. 21 shows the
        // merchant's verify text and 40 a fixed message; both show the result panel.
        // Other statuses change nothing.
        switch (descInfo.getStatus()) {
            case 10://审核中
                mBinding.lyRefundResult.setVisibility(View.GONE);
                mBinding.tvCancel.setVisibility(View.VISIBLE);
                break;
            case 21://拒绝退款
                mBinding.tvResult.setText("商家拒绝了您的售后申请");
                mBinding.tvResultReason.setText(descInfo.getVerify());
                mBinding.lyRefundResult.setVisibility(View.VISIBLE);
                mBinding.tvCancel.setVisibility(View.GONE);
                break;
            case 40://退款通过
                mBinding.tvResult.setText("商家同意了您的售后申请");
                mBinding.tvResultReason.setText("您所支付的订单已原路退还至您的账户，请注意查收。");
                mBinding.lyRefundResult.setVisibility(View.VISIBLE);
                mBinding.tvCancel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 撤销退款
     */
    private void cancelRefund() {
        shopingMallModel.cancelRefund(new IBaseModel.OnLoaderListener<JsonObject>() {
            @Override
            public void onComplete(JsonObject jsonObject) {
                Utils.showtoast(context, "撤销成功");
                // The empty result intent only signals success to a caller that started this
                // screen for a result.
                setResult(RESULT_OK, new Intent());
                NoticeManager.refershShoppingmallOrderList(context);
                finish();
            }

            @Override
            public void onError(String errCode, String errMsg) {
                // On failure the screen stays open, so the user can try again.
                Utils.showtoast(context, "撤销失败");
            }
        }, id);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetching again on return shows any status change made while the user was away.
        getRefundDesc();

    }


    @Override
    public void onClick(View v) {

    }
}
