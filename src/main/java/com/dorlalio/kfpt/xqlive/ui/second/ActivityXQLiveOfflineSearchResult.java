/*
 * Shows offline search results for the "keyword" extra of the launching intent by hosting a
 * FragmentXQOffline under the fixed title "搜索结果". The back button finishes the activity. The
 * fragment does all the result loading; the activity only creates it once and passes it the
 * keyword.
 */
package com.dorlalio.kfpt.xqlive.ui.second;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.databinding.ActivityXqliveOfflineSearchResultBinding;
import com.dorlalio.kfpt.xqlive.ui.FragmentXQOffline;

public class ActivityXQLiveOfflineSearchResult extends BaseActivity {
    private ActivityXqliveOfflineSearchResultBinding mBinding;
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_xqlive_offline_search_result);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        ((TextView) mBinding.lyTitle.findViewById(R.id.tv_title)).setText("搜索结果");

    }

    @Override
    protected void setListener() {
        mBinding.lyTitle.findViewById(R.id.imgBack).setOnClickListener(v -> finish());

    }

    @Override
    protected void initData() {

        initView();

    }
    private FragmentXQOffline fragmentXQOffline;
    private void initView() {
        fragmentXQOffline = (FragmentXQOffline) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // A fragment already in R.id.fragment, such as one restored after recreation, is kept
        // instead of adding a duplicate. In that case the keyword extra is not read again, so it
        // only counts when the fragment is first created.
        if (fragmentXQOffline != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragmentXQOffline = FragmentXQOffline.newInstance(getIntent().getStringExtra("keyword"));
        transaction.add(R.id.fragment, fragmentXQOffline).commit();
    }

    @Override
    public void onClick(View v) {

    }
}
