/*
 * Hosts a FragmentXQSecond built from the "id" extra of the launching intent, titled with the
 * "title" extra. It uses the same binding layout as ActivityMoreData. The listeners handle back
 * navigation, a pull-to-refresh that asks the fragment to reload, and a search bar that opens
 * Activity_SouSuo_First_Xiaoqi with type "xq". The refresh listener reads the fragment field that
 * initView sets.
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

public class ActivityXQLiveSecond extends BaseActivity {
    private ActivityXqliveSecondBinding mBinding;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_xqlive_second);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        ((TextView) mBinding.lyTitle.findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        mBinding.smLy.setEnableLoadMore(false);
    }

    @Override
    protected void setListener() {
        mBinding.lyTitle.findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        mBinding.smLy.setOnRefreshListener(refreshLayout -> {
            // The fragment field stays null until initView assigns it, so a refresh before then
            // only closes the indicator.
            if (fragmentXQSecond!=null){
                fragmentXQSecond.refersh();
            }
            // The indicator closes after a fixed 500 delay rather than when the fragment's reload
            // ends.
            mBinding.smLy.finishRefresh(500);
        });
        mBinding.lySearch.setOnClickListener(v -> {
            intent = new Intent(ActivityXQLiveSecond.this,Activity_SouSuo_First_Xiaoqi.class);
            intent.putExtra("type", "xq");
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {

        initView();

    }
    private FragmentXQSecond fragmentXQSecond;
    private void initView() {
        fragmentXQSecond = (FragmentXQSecond) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // A fragment already in R.id.fragment, for example one restored by the fragment manager,
        // is reused rather than stacking a new one on top of it.
        if (fragmentXQSecond != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragmentXQSecond = FragmentXQSecond.newInstance(getIntent().getStringExtra("id"));
        transaction.add(R.id.fragment, fragmentXQSecond).commit();
    }

    @Override
    public void onClick(View v) {

    }
}
