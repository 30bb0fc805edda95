/*
 * Hosts the shopping-cart screen: the base activity's hooks inflate the layout, set the title,
 * wire the back arrow to finish the activity, and initData puts one Fragment_ShoopingMall_Car into
 * the frame container, which holds the cart itself.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_cart;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;

public class Activity_ShoppingMall_Car extends BaseActivity {

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shoppingmall_car, null);
    }

    private FrameLayout fragment;


    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        titleName.setText("购物车");
        imgBack = (ImageView) findViewById(R.id.imgBack);
        fragment = (FrameLayout) findViewById(R.id.fragment);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener((view) -> {
            finish();
        });

    }

    @Override
    public void onClick(View view) {


    }

    @Override
    protected void initData() {

        initView();
    }

    private void initView() {
        // The fragment manager restores added fragments when the activity is recreated, so adding
        // only when the container is empty keeps a second cart fragment from being stacked on the
        // restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, new Fragment_ShoopingMall_Car()).commit();
        }
    }


}
