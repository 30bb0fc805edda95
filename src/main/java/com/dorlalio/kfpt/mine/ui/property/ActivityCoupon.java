/*
 * Hosts the user's coupon list as the only page of a ViewPager. initData reads admin_type from the
 * launching intent, and setpage builds one FragmentCoupon, passes it that value and a callback
 * that finishes this activity, then installs it through FragmentVpAdapter. The screen closes
 * either from the back image or when the fragment fires its callback.
 */
package com.dorlalio.kfpt.mine.ui.property;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 页面功能:我的优惠券
 **/
public class ActivityCoupon extends BaseActivity {

    private ImageView imgBack;
    private TextView tv_title;
    private ViewPager viewpager;

    /**
     * Pages shown by the ViewPager; setpage rebuilds this list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private int admin_type = 0;

    @Override
    protected void setConvertView(Bundle saveInstanceState) {
        view = inflater.inflate(R.layout.activity_coupon, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("我的优惠券");
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        imgTitleRight.setVisibility(View.GONE);

    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {

        // Falls back to 0 when no "admin_type" extra was passed. It must be read before setpage,
        // which copies it into the fragment.
        admin_type = intent.getIntExtra("admin_type", 0);
        setpage();//设置viewpager显示页面

    }

    /**
     * 设置viewpager
     */
    private void setpage() {

        // Old pages get onDestroy before the list is cleared, so a repeated setpage call starts
        // from an empty list.
        if (fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onDestroy();
            }
        }
        fragmentList.clear();

        FragmentCoupon fragmentCoupon = new FragmentCoupon();
        fragmentCoupon.setAdmin_type(admin_type);
        // The fragment calls this before asking the main screen to jump elsewhere, so this coupon
        // screen is closed first.
        fragmentCoupon.setCallBack(new FragmentCallBack() {
            @Override
            public void callback() {
                finish();
            }
        });
        fragmentList.add(fragmentCoupon);

        viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        viewpager.setCurrentItem(0);
        // With one page the limit is 1, which keeps every page of the list cached.
        viewpager.setOffscreenPageLimit(fragmentList.size());//缓存全部页面

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Implemented in setpage and invoked by FragmentCoupon from its coupon button handler.
     */
    public interface FragmentCallBack {
        public void callback();
    }

}
