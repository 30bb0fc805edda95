/*
 * Shows the result screen after a mall payment and offers two exits. btnHome just closes the
 * screen, while btnOrder opens the mall order list with a "flag" extra of "0" and then closes it.
 * All wiring happens in initData, and the other hooks stay empty.
 */
package com.dorlalio.kfpt.pay.wx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.databinding.ActivityShoppingmallPayresultBinding;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_ShoppingMall_MyOrder;

/**
 * 商城微信支付结果页面
 */
public class Activity_ShoppingMall_PayResult extends BaseActivity {

    private ActivityShoppingmallPayresultBinding mBinding;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflated with no parent; the root is passed on through the inherited view field.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_shoppingmall_payresult, null, false);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected void initData() {
        mBinding.btnHome.setOnClickListener(view -> {
            finish();
        });
        mBinding.btnOrder.setOnClickListener(view -> {
            // Finishing after the start keeps the result screen off the back stack.
            intent = new Intent(this, Activity_ShoppingMall_MyOrder.class);
            intent.putExtra("flag", "0");
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void setListener() {
    }
}
