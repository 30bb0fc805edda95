/*
 * Shows a goods parameter list as a full-window activity. It reads a JSON array from the "content"
 * extra, parses it into parameter beans and shows them in a vertical list. The confirm text, close
 * icon, other_view and a touch outside the window all just finish the activity.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_GoodsParms;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_GoodsDetiles;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Activity_ShoppingMall_GoodsParms extends Activity {

    private TextView tv_queding;
    private TextView other_view;

    private RecyclerView rc_parms;

    private Adapter_ShoppingMall_GoodsParms adapter_shoppingMall_goodsParms;
    private ImageView ig_guanbi;
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingmall_goodsparms);
        // Registers with the application's activity list.
        BaseApplication.getInstance().addActivity(this);
        findid();
        init();
        setclick();
        // Called after setContentView so the window fills the screen. Touching outside the window
        // content also finishes the activity.
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        this.setFinishOnTouchOutside(true);
    }

    private void findid() {
        tv_queding = (TextView) findViewById(R.id.tv_queding);
        rc_parms = (RecyclerView) findViewById(R.id.rc_parms);
        other_view = (TextView) findViewById(R.id.other_view);
        ig_guanbi = (ImageView) findViewById(R.id.ig_guanbi);
    }

    private void init() {
        content = getIntent().getStringExtra("content");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        rc_parms.setLayoutManager(layoutManager);
        if (!Utils.isEmpty("" + content)) {
            // The TypeToken preserves the generic list type, which a plain class literal cannot
            // express, so Gson can build the bean list.
            List<Entity_ShoppingMall_GoodsDetiles.DataBean.ParamExtendBean> beans = new Gson().fromJson(content,
                    new TypeToken<List<Entity_ShoppingMall_GoodsDetiles.DataBean.ParamExtendBean>>() {
                    }.getType());
            adapter_shoppingMall_goodsParms = new Adapter_ShoppingMall_GoodsParms(this, beans);
            rc_parms.setAdapter(adapter_shoppingMall_goodsParms);
        }
    }

    /**
     * All three views do the same thing: they finish the activity without returning a result.
     */
    private void setclick() {
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ig_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        other_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
