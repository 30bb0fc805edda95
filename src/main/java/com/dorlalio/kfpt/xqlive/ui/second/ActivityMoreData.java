/*
 * Hosts a FragmentXQHomeMore list, passing it the "stamp" extra from the launching intent, under a
 * title taken from the "title" extra. The BaseActivity hooks inflate the data-bound layout, wire
 * the back button, the search bar and pull-to-refresh, and attach the fragment. Refreshing is
 * handed to the fragment through the field that initView fills.
 */
package com.dorlalio.kfpt.xqlive.ui.second;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.databinding.ActivityXqliveSecondBinding;
import com.dorlalio.kfpt.onlineschool.ui.xiaoqizhibo.Activity_SouSuo_First_Xiaoqi;

public class ActivityMoreData extends BaseActivity {
    private ActivityXqliveSecondBinding mBinding;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_xqlive_second);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        ((TextView) mBinding.lyTitle.findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        // Load-more is turned off, so the layout offers only pull-to-refresh.
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.lySearch.setOnClickListener(v -> {
            intent = new Intent(ActivityMoreData.this,Activity_SouSuo_First_Xiaoqi.class);
            intent.putExtra("type", "xq");
            startActivity(intent);
        });
    }

    @Override
    protected void setListener() {
        mBinding.lyTitle.findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        mBinding.smLy.setOnRefreshListener(refreshLayout -> {
            if (fragment!=null){
                fragment.refersh();
            }
            // The indicator closes after a fixed 500 delay, whether or not the fragment's reload
            // has finished.
            mBinding.smLy.finishRefresh(500);
        });
    }

    @Override
    protected void initData() {
       initView();
    }

    private FragmentXQHomeMore fragment;
    private void initView() {
        // A fragment already in R.id.fragment, such as one restored after the activity is
        // recreated, is reused, so no second copy is added.
        fragment = (FragmentXQHomeMore) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = FragmentXQHomeMore.newInstance(getIntent().getStringExtra("stamp"));
        transaction.add(R.id.fragment, fragment).commit();
    }

    @Override
    public void onClick(View v) {

    }
}
