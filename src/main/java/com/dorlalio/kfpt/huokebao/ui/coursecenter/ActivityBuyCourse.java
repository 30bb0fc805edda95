/*
 * Shows the course-purchase screen: a title bar, a back button, a button that opens the purchase
 * records, and a ViewPager holding one FragmentBuyCourse page. setListener and initData use the
 * views that findViewById looks up, so those lookups have to run first. Tapping the record button
 * starts ActivityRecord with a "type" extra of 2.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityBuyCourse extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;
    private ImageView imgTitleRight;
    private ViewPager viewpager;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private Button btnRecord;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Uses the same layout as the VIP purchase screen; only the title, the record type and the
        // fragment differ.
        view = inflater.inflate(R.layout.activity_buy_vip, null);

    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        titleName.setText("购买课程");
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        imgTitleRight.setVisibility(View.GONE);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        btnRecord = findViewById(R.id.btn_record);

    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener((v) -> {
            finish();
        });

        btnRecord.setOnClickListener((v) -> {
            Intent intent = new Intent();
            // The record screen gets 2 under the "type" key; the VIP purchase screen sends 4 under
            // the same key.
            intent.putExtra("type", 2);
            intent.setClass(context, ActivityRecord.class);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        initViewPager();
    }

    private void initViewPager() {
        // Fragments left from an earlier call are sent onDestroy and dropped, so the list holds
        // exactly one new page after each call.
        if (fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onDestroy();
            }
        }
        fragmentList.clear();

        FragmentBuyCourse fragmentBuyCourse = new FragmentBuyCourse();
        fragmentList.add(fragmentBuyCourse);

        viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        viewpager.setCurrentItem(0);
        // The limit equals the page count, which is 1 here, so every page stays alive.
        viewpager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }
}
