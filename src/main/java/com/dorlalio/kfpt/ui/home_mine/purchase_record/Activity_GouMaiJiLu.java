/*
 * Shows purchase records as four fragment pages in a ViewPager under a tab bar of four tappable
 * layouts. The order of fragmentList fixes the page indices 0 to 3, and both onClick and the
 * page-change listener depend on that order. A tab tap colors its text and underline as selected
 * and moves the pager, while a swipe reaches the same coloring through onPageSelected, so the tab
 * bar follows the visible page either way. An image button opens the consumption record screen,
 * and the back key closes the screen directly.
 */
package com.dorlalio.kfpt.ui.home_mine.purchase_record;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_XiaoFeiJiLu;

import java.util.ArrayList;
import java.util.List;

public class Activity_GouMaiJiLu extends BaseActivity {
    private  TextView titleName;
    private ImageView imgBack;
    /**
     * Tab containers: ly_quanbu goes to page 0, ly_yifukuan to 1, ly_weifukuan to 2 and ly_huodong
     * to 3.
     */
    private LinearLayout ly_yifukuan,ly_weifukuan,ly_quanbu,ly_huodong;
    /**
     * Tab labels, recolored on each selection.
     */
    private TextView tv_yifukuan,tv_weifukuan,tv_quanbu,tv_huodong;
    /**
     * Underline views beneath each tab, recolored on each selection.
     */
    private View view_yifukuan,view_weifukuan,view_quanbu,view_huodong;
    private ViewPager viewPager;
    /**
     * lan marks the selected tab's text and underline, hui the text of the other tabs, and bai the
     * underlines of the other tabs.
     */
    private  int lan=0xFF0287FF;
    private  int bai=0xFFFFFFFF;
    private  int hui=0xFFC2C9D3;
    /**
     * Order here is the page order; the indices used in onClick and onPageSelected assume it.
     */
    private List<Fragment> fragmentList=new ArrayList<>();
    private ImageView ig_xiaofeijilu;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_goumaijilu, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        viewPager= (ViewPager) findViewById(R.id.viewPager);

        ly_yifukuan= (LinearLayout) findViewById(R.id.ly_yifukuan);
        ly_weifukuan= (LinearLayout) findViewById(R.id.ly_weifukuan);
        ly_quanbu= (LinearLayout) findViewById(R.id.ly_quanbu);
        ly_huodong= (LinearLayout) findViewById(R.id.ly_huodong);

        tv_yifukuan= (TextView) findViewById(R.id.tv_yifukuan);
        tv_weifukuan= (TextView) findViewById(R.id.tv_weifukuan);
        tv_quanbu= (TextView) findViewById(R.id.tv_quanbu);
        tv_huodong= (TextView) findViewById(R.id.tv_huodong);

        view_yifukuan= findViewById(R.id.view_yifukuan);
        view_weifukuan= findViewById(R.id.view_weifukuan);
        view_quanbu= findViewById(R.id.view_quanbu);
        view_huodong= findViewById(R.id.view_huodong);

        ig_xiaofeijilu= (ImageView) findViewById(R.id.ig_xiaofeijilu);

    }

    @Override
    protected void setListener() {
        // The activity itself handles these clicks; onClick dispatches on the view id.
        imgBack.setOnClickListener(this);
        ly_quanbu.setOnClickListener(this);
        ly_yifukuan.setOnClickListener(this);
        ly_weifukuan.setOnClickListener(this);
        ly_huodong.setOnClickListener(this);
        ig_xiaofeijilu.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        titleName.setText("购买记录");

        // One fragment class serves two pages: flag 1 for page 0 and flag 2 for page 1.
        Fragment_AllOrder fragmentAllOrder=new Fragment_AllOrder();
        fragmentAllOrder.set_Flag(1);

        Fragment_AllOrder fragmentYiFuKuan=new Fragment_AllOrder();
        fragmentYiFuKuan.set_Flag(2);

        Fragment_WeiFuKuan fragmentWeiFuKuan=new Fragment_WeiFuKuan();
        Fragment_HuoDong fragmentHuoDong=new Fragment_HuoDong();

        fragmentList.add(fragmentAllOrder);
        fragmentList.add(fragmentYiFuKuan);
        fragmentList.add(fragmentWeiFuKuan);
        fragmentList.add(fragmentHuoDong);

        FragmentVpAdapter fragmentVpAdapter=new FragmentVpAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(fragmentVpAdapter);

        // Set before the listener is attached, so MyOnPageChangeListener is not called for this
        // first selection.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // With four pages, a limit of 3 keeps every other page alive whichever page is shown, so
        // switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onClick(View v) {
        // Each tab case gives its own label and underline lan, gives the others hui text and bai
        // underlines, then moves the pager to that tab's index.
        switch(v.getId()){
            case R.id.imgBack:
                finish();
                break;
            case R.id.ly_quanbu:
                tv_quanbu.setTextColor(lan);
                tv_yifukuan.setTextColor(hui);
                tv_weifukuan.setTextColor(hui);
                tv_huodong.setTextColor(hui);

                view_quanbu.setBackgroundColor(lan);
                view_yifukuan.setBackgroundColor(bai);
                view_weifukuan.setBackgroundColor(bai);
                view_huodong.setBackgroundColor(bai);
                viewPager.setCurrentItem(0);
                break;
            case R.id.ly_yifukuan:
                tv_quanbu.setTextColor(hui);
                tv_yifukuan.setTextColor(lan);
                tv_weifukuan.setTextColor(hui);
                tv_huodong.setTextColor(hui);

                view_quanbu.setBackgroundColor(bai);
                view_yifukuan.setBackgroundColor(lan);
                view_weifukuan.setBackgroundColor(bai);
                view_huodong.setBackgroundColor(bai);
                viewPager.setCurrentItem(1);
                break;
            case R.id.ly_weifukuan:
                tv_quanbu.setTextColor(hui);
                tv_yifukuan.setTextColor(hui);
                tv_weifukuan.setTextColor(lan);
                tv_huodong.setTextColor(hui);

                view_quanbu.setBackgroundColor(bai);
                view_yifukuan.setBackgroundColor(bai);
                view_weifukuan.setBackgroundColor(lan);
                view_huodong.setBackgroundColor(bai);
                viewPager.setCurrentItem(2);
                break;
            case R.id.ly_huodong:
                tv_quanbu.setTextColor(hui);
                tv_yifukuan.setTextColor(hui);
                tv_weifukuan.setTextColor(hui);
                tv_huodong.setTextColor(lan);

                view_quanbu.setBackgroundColor(bai);
                view_yifukuan.setBackgroundColor(bai);
                view_weifukuan.setBackgroundColor(bai);
                view_huodong.setBackgroundColor(lan);
                viewPager.setCurrentItem(3);
                break;
            // Opens the consumption record screen; this screen stays on the back stack.
            case R.id.ig_xiaofeijilu:
                //消费记录界面
                startActivity(new Intent(Activity_GouMaiJiLu.this, Activity_XiaoFeiJiLu.class));
                break;
        }

    }

    /**
     * Keeps the tab bar in step with swipes, using the same index-to-tab mapping as onClick.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // The index comes from the pager and matches the fragmentList order: 0 all orders, 1
            // the flag-2 list, 2 Fragment_WeiFuKuan, 3 Fragment_HuoDong.
            switch(i){
                case 0:
                    tv_quanbu.setTextColor(lan);
                    tv_yifukuan.setTextColor(hui);
                    tv_weifukuan.setTextColor(hui);
                    tv_huodong.setTextColor(hui);

                    view_quanbu.setBackgroundColor(lan);
                    view_yifukuan.setBackgroundColor(bai);
                    view_weifukuan.setBackgroundColor(bai);
                    view_huodong.setBackgroundColor(bai);
                    viewPager.setCurrentItem(0);
                    break;
                case 1:
                    tv_quanbu.setTextColor(hui);
                    tv_yifukuan.setTextColor(lan);
                    tv_weifukuan.setTextColor(hui);
                    tv_huodong.setTextColor(hui);

                    view_quanbu.setBackgroundColor(bai);
                    view_yifukuan.setBackgroundColor(lan);
                    view_weifukuan.setBackgroundColor(bai);
                    view_huodong.setBackgroundColor(bai);
                    viewPager.setCurrentItem(1);
                    break;
                case 2:
                    tv_quanbu.setTextColor(hui);
                    tv_yifukuan.setTextColor(hui);
                    tv_weifukuan.setTextColor(lan);
                    tv_huodong.setTextColor(hui);

                    view_quanbu.setBackgroundColor(bai);
                    view_yifukuan.setBackgroundColor(bai);
                    view_weifukuan.setBackgroundColor(lan);
                    view_huodong.setBackgroundColor(bai);
                    viewPager.setCurrentItem(2);
                    break;
                case 3:
                    tv_quanbu.setTextColor(hui);
                    tv_yifukuan.setTextColor(hui);
                    tv_weifukuan.setTextColor(hui);
                    tv_huodong.setTextColor(lan);

                    view_quanbu.setBackgroundColor(bai);
                    view_yifukuan.setBackgroundColor(bai);
                    view_weifukuan.setBackgroundColor(bai);
                    view_huodong.setBackgroundColor(lan);
                    viewPager.setCurrentItem(3);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * 按下返回键时直接关闭当前页面
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is consumed here by returning true; all other keys and
        // actions go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

}
