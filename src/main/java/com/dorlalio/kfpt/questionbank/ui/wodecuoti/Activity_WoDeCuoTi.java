/*
 * Shows the wrong-question screen: one FragmentCuoTi page inside a ViewPager, under a title taken
 * from the launching intent. setConvertView inflates the layout and findViewById binds the views.
 * findViewById also turns off both refresh and load-more on the SmartRefreshLayout, so the page
 * never reacts to pull gestures. initData reads the title and builds the page through setpage, so
 * findViewById must have run before it.
 */
package com.dorlalio.kfpt.questionbank.ui.wodecuoti;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;

import java.util.ArrayList;
import java.util.List;

public class Activity_WoDeCuoTi extends BaseActivity  {
    private ImageView imgBack;
    private TextView titleName, textTitleRight;
    private String title_name;
    private SmartRefreshLayout sm_ly;
    private ViewPager viewpager;

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflates with a null parent, so the root's layout parameters are not resolved against
        // any container.
        view = inflater.inflate(R.layout.activity_wodecuoti, null);
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        //设置不允许刷新，不允许加载
        sm_ly.setEnableRefresh(false);
        sm_ly.setEnableLoadMore(false);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        textTitleRight = (TextView) findViewById(R.id.textTitleRight);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Reads the extra "title_name" (not "title", which the answer screen uses).
        title_name = getIntent().getStringExtra("title_name");
        titleName.setText(title_name);
        setpage();
    }

    /**
     * Rebuilds the pager from scratch: any fragments left from an earlier call get onDestroy, the
     * list is emptied, and a single FragmentCuoTi is added. On the first call the list is empty,
     * so the loop is skipped.
     */
    private void setpage() {
        if (fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onDestroy();
            }
        }
        fragmentList.clear();
        Bundle bundle=new Bundle();
        // Both strings go to the fragment only as arguments: the empty-state text and the
        // confirmation prompt for clearing all wrong questions.
        bundle.putString("nodata","暂无错题");
        bundle.putString("clearTips","确认清空全部错题？");
        FragmentCuoTi fragmentCuoTi=new FragmentCuoTi();
        fragmentCuoTi.setArguments(bundle);
        fragmentList.add(fragmentCuoTi);
        // A new adapter is set on each call, replacing the old one, and page 0 is selected because
        // it is the only page.
        viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        viewpager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
