/*
 * Inflates the shopping mall layout and finds its R.id.fragment container. initData first sends a
 * config request and then adds the home fragment to that container. The fragment is added straight
 * after the request is sent, not after its result comes back.
 */
package com.dorlalio.kfpt.ui.shopping_mall;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Setting;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.Fragment_ShoppingMall_Home;

public class Activity_ShoppingMall extends BaseActivity {
    private FrameLayout           fragment;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shoppingmall, null);
    }

    @Override
    protected void findViewById() {
        fragment = (FrameLayout) findViewById(R.id.fragment);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        getConfig();
        initView();

    }

    private void initView() {
        // Adds the home fragment to the R.id.fragment container unless a restored one is there.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, new Fragment_ShoppingMall_Home()).commit();
        }
    }
    /**
     * Requests the mall settings with a listener. On success, the whole entity is turned into JSON
     * with Gson and stored through UserData.setShoppingMallConfig. onError is empty, so a failed
     * request stores nothing.
     */
    private void getConfig(){
        ShopingMallModel shopingMallModel = new ShopingMallModel();
        shopingMallModel.getConfig(new IBaseModel.OnLoaderListener<Entity_ShoppingMall_Setting>() {
            @Override
            public void onComplete(Entity_ShoppingMall_Setting info) {
                UserData.setShoppingMallConfig(context, new Gson().toJson(info));
            }

            @Override
            public void onError(String type, String titlMessage) {

            }
        });
    }

}
