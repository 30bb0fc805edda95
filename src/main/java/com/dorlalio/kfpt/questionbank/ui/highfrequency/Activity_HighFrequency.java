/*
 * Shows a members-only screen of three ranking tabs (week, month, total), each backed by a
 * ViewPager page holding a FragmentHighFrequency. On start and on pull-to-refresh it shows a
 * loading dialog and posts "Subject/isVip" through MyHttpUtils_TiKu, and MyHandler handles the
 * reply. A 201 message is parsed by get_vip: for a member it builds the tab grid and the pages;
 * otherwise it opens the non-member screen and finishes. Tab taps and page swipes both go through
 * change_tab, so the highlighted tab and current_tab_position stay in step with the pager.
 */
package com.dorlalio.kfpt.questionbank.ui.highfrequency;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;
import com.dorlalio.kfpt.questionbank.ui.Activity_TiKu_NoVip;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_HighFrequency extends BaseActivity {
    private RecyclerView rc_tabs;
    private ViewPager viewpager;
    private MyHandler mMyHandler;
    private TextView titleName;
    private ImageView imgBack;
    private SmartRefreshLayout sm_ly;
    private ImageView imgTitleRight;
    private Adapter_Tab_MulitItem adapter_tab;
    /**
     * Holds three tab entries rebuilt by initView, and a tab's index equals its pager page index.
     */
    private List<Tab_MultipleEntity> datalist = new ArrayList<>();
    /**
     * Last selected tab index, which setpage restores after a refresh rebuilds the pager.
     */
    private int current_tab_position = 0;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private MyHttpUtils_TiKu httpUtils = null;
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Swiping keeps the tab highlight in step with the page and scrolls the grid so the
            // matching tab is visible.
            change_tab(position);
            rc_tabs.scrollToPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_highfrequency, null);
    }

    @Override
    protected void findViewById() {
        imgBack = ((ImageView) findViewById(R.id.imgBack));
        titleName = (TextView) findViewById(R.id.titleName);
        titleName.setText("高频错题");
        viewpager = findViewById(R.id.viewpager);
        rc_tabs = findViewById(R.id.rc_tabs);
        sm_ly = findViewById(R.id.sm_ly);
        imgTitleRight = findViewById(R.id.imgTitleRight);
        imgTitleRight.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        // Only pull-down refresh is used; a refresh repeats the whole membership check, which
        // rebuilds tabs and pages.
        sm_ly.setEnableLoadMore(false);
        sm_ly.setOnRefreshListener(refreshLayout -> {
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            vip_http();
        });
        imgBack.setOnClickListener(v -> finish());

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initData() {
        // The handler is created first because it is passed into the HTTP helper that reports back
        // through it.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        vip_http();
    }

    private void initView() {
        // Three columns put the three tabs on a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rc_tabs.setLayoutManager(gridLayoutManager);
        datalist.clear();
        Tab_Entity week = new Tab_Entity();
        week.setName("周榜");
        week.setSelect(true);
        week.setName_color("#666666");
        // Every tab uses item type 0, so all three share one layout in the multi-item adapter.
        Tab_MultipleEntity content0 = new Tab_MultipleEntity(0, week);
        datalist.add(content0);
        Tab_Entity month = new Tab_Entity();
        month.setName("月榜");
        month.setName_color("#666666");
        month.setSelect(false);
        Tab_MultipleEntity content1 = new Tab_MultipleEntity(0, month);
        datalist.add(content1);
        Tab_Entity total = new Tab_Entity();
        total.setName("总榜");
        total.setSelect(false);
        total.setName_color("#666666");
        Tab_MultipleEntity content2 = new Tab_MultipleEntity(0, total);
        datalist.add(content2);
        adapter_tab = new Adapter_Tab_MulitItem(Activity_HighFrequency.this, datalist);
        rc_tabs.setAdapter(adapter_tab);
        adapter_tab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // setCurrentItem fires onPageSelected when the page actually changes, which
                // repeats change_tab with the same index.
                change_tab(position);
                viewpager.setCurrentItem(position);
            }
        });
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_HighFrequency> mWeakReference;

        public MyHandler(Activity_HighFrequency pWeakReference) {
            this.mWeakReference = new WeakReference<>(pWeakReference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                sm_ly.finishRefresh();
                Dialog_Factory.dialogDismiss(Activity_HighFrequency.this, Activity_HighFrequency.this.dialog);
                if (msg.what == 201) {
                    get_vip(msg.obj.toString());
                }
            }
        }
    }

    private void vip_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject_id", TiKuUtils.getSubjectId(this));
            // Integer division by 1000 turns the millisecond stamp into seconds, so 12345678
            // becomes 12345.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("Subject/isVip", map);
        } catch (Exception e) {
        }

    }

    private void get_vip(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            // An errcode of "0" means the request succeeded, and is_vip "1" marks a member; any
            // other errcode shows the server's msg text as a toast and builds nothing.
            if (errcode.equals("0") || errcode == "0") {
                if (jsonObject.getString("is_vip").equals("1")) {
                    initView();
                    setpage();
                } else {
                    // Non-members get the section title and an explanation as extras, and finish
                    // removes this screen so Back does not return to it.
                    Intent intent = new Intent(this, Activity_TiKu_NoVip.class);
                    intent.putExtra("name", "高频错题");
                    intent.putExtra("content", "此板块为题库会员专享，开通题库会员可使用更多题库功能。");
                    startActivity(intent);
                    finish();
                }
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setpage() {
        // Each old fragment gets onDestroy called directly before the list is refilled with new
        // instances.
        if (fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onDestroy();
            }
        }
        fragmentList.clear();
        // Types "1", "2" and "3" go to pages 0, 1 and 2, matching the week, month and total tabs
        // in datalist order.
        for (int i = 1; i < 4; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("type", i + "");
            FragmentHighFrequency fragment = new FragmentHighFrequency();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        viewpager.setCurrentItem(current_tab_position);
        // With the limit equal to the page count (3), every page is kept alive rather than rebuilt
        // on swipe.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Marks only _position as selected, records it for setpage, and redraws the whole grid.
     */
    private void change_tab(int _position) {
        current_tab_position = _position;
        for (int i = 0; i < datalist.size(); i++) {
            if (i == _position) {
                datalist.get(i).getContent().setSelect(true);
            } else {
                datalist.get(i).getContent().setSelect(false);
            }
        }
        adapter_tab.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // httpUtils is only created in initData, so this check guards against a destroy that
        // happens before initData has run.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
    }

}
