/*
 * Lists the coupons passed in as JSON and pre-marks those whose ids appear in a comma-separated
 * "couponIds" extra. On confirm, the ids of every item flagged as chosen are joined with commas
 * and returned as the result. Confirming with nothing chosen shows a toast and keeps the screen
 * open, so an empty selection is never returned. The close icon and the outside area finish
 * without a result.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ActivityShoppingmallCouponBinding;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallCoupon;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.ui.shopping_mall.adapter.AdapterOrderCoupon;

import java.util.List;

/**
 * 使用优惠券
 */
public class ActivityShoppingMallCoupon extends Activity {

    private ShopingMallModel model = new ShopingMallModel();
    private ActivityShoppingmallCouponBinding mBinding;
    private Context context;
    /**
     * The same list objects are handed to the adapter; confirm reads each item's chosen flag from
     * this list.
     */
    private List<EntityShoppingMallCoupon> datalist;
    private AdapterOrderCoupon adapter;
    /**
     * Holds the incoming ids after initData, and the outgoing ids after a successful confirm.
     */
    private String couponIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shoppingmall_coupon);
        context = this;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//在这里设置，可以实现全屏操作
        setFinishOnTouchOutside(true);
        init();
        onClick();
    }

    private void init() {
        initData();
        initRecyclerView();
    }

    private void initData() {
        // May be null when the extra is absent; TextUtils.isEmpty below covers that case.
        couponIds = getIntent().getStringExtra("couponIds");
        datalist = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<List<EntityShoppingMallCoupon>>() {
        }.getType());
        if (!TextUtils.isEmpty(couponIds) && datalist != null) {
            // For "3,7", the items with ids 3 and 7 are marked. The break stops at the first
            // match, so ids not in the list are ignored and a duplicate id in the list marks only
            // its first occurrence.
            String[] couponIdsArr = couponIds.split(",");
            if (couponIdsArr != null && couponIdsArr.length > 0) {
                for (String myId : couponIdsArr) {
                    for (EntityShoppingMallCoupon data : datalist) {
                        if (data.getId().equals(myId)) {
                            data.setIschose(true);
                            break;
                        }
                    }
                }
            }
        }
    }

    private void initRecyclerView() {
        // A null or empty list shows the no-coupon panel instead of the list.
        if (datalist != null && datalist.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.recyclerview.setLayoutManager(manager);
            // Adds the 10 dp spacing decoration only if none is present, so spacing is not
            // stacked.
            if (mBinding.recyclerview.getItemDecorationCount() == 0){
                mBinding.recyclerview.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
            }
            adapter = new AdapterOrderCoupon(context, datalist);
            mBinding.recyclerview.setAdapter(adapter);
            mBinding.recyclerview.setVisibility(View.VISIBLE);
            mBinding.lyNoCoupon.setVisibility(View.GONE);
        } else {
            mBinding.recyclerview.setVisibility(View.GONE);
            mBinding.lyNoCoupon.setVisibility(View.VISIBLE);
        }
    }

    private void onClick() {
        // Closes without setting a result.
        mBinding.igClose.setOnClickListener((v) -> {
            finish();
        });

        mBinding.otherView.setOnClickListener((v) -> {
            finish();
        });

        mBinding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirms only when the login check returns true.
                if (new CheckUtil().checkLogin(context)) {
                    couponIds = "";
                    if (datalist != null) {
                        for (EntityShoppingMallCoupon data : datalist) {
                            if (data.isIschose()) {
                                // Builds a string with a leading comma, e.g. ",3,7"; substring(1)
                                // later strips it to "3,7".
                                couponIds += "," + data.getId();
                            }
                        }
                    }
                    if (TextUtils.isEmpty(couponIds)) {
                        Utils.showtoast("请先选择优惠券");
                    } else {
                        couponIds = couponIds.substring(1);
                        finishActivity();
                    }
                }
            }
        });

    }

    /**
     * Returns the joined ids under "couponIds" with RESULT_OK.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        intent.putExtra("couponIds", couponIds);
        setResult(RESULT_OK, intent);
        finish();
    }
}
