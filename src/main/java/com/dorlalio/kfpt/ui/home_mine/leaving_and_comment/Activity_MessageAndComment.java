/*
 * Hosts two list pages in a ViewPager, the leaving-message fragment at index 0 and the comment
 * fragment at index 1, under a two-item tab header whose colors follow the selected page. Clicking
 * a header item sets the colors itself and moves the pager. Swiping reaches
 * MyOnPageChangeListener, which applies the same colors, so both paths leave the header in the
 * same state. Each fragment loads its own list.
 */
package com.dorlalio.kfpt.ui.home_mine.leaving_and_comment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * *************************
 * 项目名称：开放平台
 * 类描述：评论和笔记
 * *************************
 */
public class Activity_MessageAndComment extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName, tv_weishiyong, tv_yishiyong;
    private LinearLayout ly_weishiyong, ly_yishiyong;
    //选项卡颜色：蓝、白、灰
    private int lan = 0xFF0287FF;
    private int bai = 0xFFFFFFFF;
    private int hui = 0xFFC2C9D3;
    //两个下划线
    private View view_weishiyong, view_yishiyong;
    //ViewPager简单实现Tab选项卡效果
    private ViewPager view_pager;
    /**
     * Order matters: each fragment's index here must match the setCurrentItem value used by its
     * header item.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();//Fragment集合

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflates the activity_fabu layout; every id looked up in findViewById must exist in it.
        view = inflater.inflate(R.layout.activity_fabu, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        ly_weishiyong = (LinearLayout) findViewById(R.id.ly_weishiyong);
        ly_yishiyong = (LinearLayout) findViewById(R.id.ly_yishiyong);
        tv_weishiyong = (TextView) findViewById(R.id.tv_weishiyong);
        tv_yishiyong = (TextView) findViewById(R.id.tv_yishiyong);
        view_weishiyong = findViewById(R.id.view_weishiyong);
        view_yishiyong = findViewById(R.id.view_yishiyong);
    }

    @Override
    protected void setListener() {
        //返回
        imgBack.setOnClickListener(view -> finish());
        //选择留言
        ly_weishiyong.setOnClickListener(v -> {
            // These four colors must stay in step with case 0 of onPageSelected, which repeats
            // them for swipes.
            tv_weishiyong.setTextColor(lan);
            tv_yishiyong.setTextColor(hui);
            view_weishiyong.setBackgroundColor(lan);
            view_yishiyong.setBackgroundColor(bai);
            //点击设置导航到vp的页面
            view_pager.setCurrentItem(0);
        });
        //选择评价
        ly_yishiyong.setOnClickListener(v -> {
            // Must match case 1 of onPageSelected, which applies the same colors when the user
            // swipes.
            tv_weishiyong.setTextColor(hui);
            tv_yishiyong.setTextColor(lan);
            view_weishiyong.setBackgroundColor(bai);
            view_yishiyong.setBackgroundColor(lan);
            //点击设置导航到vp的页面
            view_pager.setCurrentItem(1);
        });
    }

    @Override
    protected void initData() {
        titleName.setText("留言/评价");

        Fragment_LeavingMessage fragment_leavingMessage = new Fragment_LeavingMessage();
        Fragment_Comment fragment_comment = new Fragment_Comment();

        fragmentList.add(fragment_leavingMessage);
        fragmentList.add(fragment_comment);
        // FragmentVpAdapter gets the fragment manager and the two-item list, so the pager has
        // exactly two pages in list order.
        view_pager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        // Page 0 is selected before the listener is attached, so no onPageSelected fires here; the
        // starting header colors come from the layout, not from this code.
        view_pager.setCurrentItem(0);
        view_pager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void onClick(View v) {

    }

    //ViewPager简单实现Tab选项卡效果
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        //当页面状态改变时调用
        @Override
        public void onPageScrollStateChanged(int position) {
        }

        //当页面被选中时调用
        @Override
        public void onPageSelected(int arg0) {
            // arg0 is the newly selected page index; only 0 and 1 can occur because fragmentList
            // holds two fragments.
            switch (arg0) {
                case 0:
                    tv_weishiyong.setTextColor(lan);
                    tv_yishiyong.setTextColor(hui);
                    view_weishiyong.setBackgroundColor(lan);
                    view_yishiyong.setBackgroundColor(bai);
                    view_pager.setCurrentItem(0);
                    break;
                case 1:
                    tv_weishiyong.setTextColor(hui);
                    tv_yishiyong.setTextColor(lan);
                    view_weishiyong.setBackgroundColor(bai);
                    view_yishiyong.setBackgroundColor(lan);
                    view_pager.setCurrentItem(1);
                    break;
            }
        }

        //当当前页面被滑动时调用
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

    }

}
