/*
 * Activity with two tabs whose selection is kept in step with a two-page ViewPager of
 * FragmentNewMessage instances. onCreate sets the layout and window, then in order finds views,
 * sets listeners, builds the tab entries and fragments, and wires the tab grid and pager.
 * currentTabPosition is the shared selected index: a tab tap moves the pager, and a page change
 * re-marks the tabs, so both routes set the same select flags. Tapping outside the content panel
 * closes the activity.
 */
package com.dorlalio.kfpt.huokebao.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class ActivityNewMessage extends AppCompatActivity {

    private Context mContext;
    private LinearLayout lyRoot;
    private RelativeLayout lyContent;

    private RecyclerView rcTab;
    private Adapter_Tab_MulitItem adapterTab;
    private List<Tab_MultipleEntity> datalistTab = new ArrayList<>();
    /**
     * Index of the selected tab and page; written by both the tab click listener and the page
     * change listener.
     */
    private int currentTabPosition = 0;

    private ViewPager viewPager;

    /**
     * One fragment per tab, in tab order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature (Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_message);
        // Stretches the window to the full screen; done after setContentView.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Together with the root click listener, a touch outside the content panel finishes the
        // activity.
        this.setFinishOnTouchOutside(true);
        BaseApplication.getInstance().addActivity(this);
        mContext = this;


        // Order matters: the listeners need the views found, and initView needs datalistTab and
        // fragmentList from initData.
        findViewById();
        setListener();
        initData();
        initView();
    }

    private void findViewById() {
        lyRoot = findViewById(R.id.ly_root);
        lyContent = findViewById(R.id.ly_content);
        // White background with corners rounded to 5dp converted to pixels.
        lyContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(this,5)));

        rcTab = (RecyclerView) findViewById(R.id.rc_tab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

    }

    private void setListener() {
        lyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A click listener here consumes taps on the panel so they do not reach lyRoot and close
        // the screen.
        lyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initData() {
        datalistTab.clear();
        // Builds two tabs; index 0 and 1 get their names and both share the same colors and sizes.
        for (int i = 0; i < 2; i++) {
            Tab_Entity entity = new Tab_Entity();
            switch (i) {
                case 0:
                    entity.setName("面授");
                    break;
                case 1:
                    entity.setName("网课");
                    break;
            }
            entity.setSelect(false);
            entity.setName_color("#333333");
            entity.setName_select_color("#409EFF");
            entity.setName_size(17);
            entity.setName_size_select(17);
            entity.setView_width(19);

            // Item type 0 for the multi-item tab adapter.
            Tab_MultipleEntity bean = new Tab_MultipleEntity(0, entity);
            datalistTab.add(bean);
        }

        // Marks the starting tab, index 0 here, as selected before the adapter first binds.
        for (int i = 0; i < datalistTab.size(); i++) {
            if (i == currentTabPosition) {
                datalistTab.get(i).getContent().setSelect(true);
            }
        }

        fragmentList.clear();
        // Fragments get types 1 and 2, so the page at position i has type i + 1.
        for (int i = 1; i < 3; i++) {
            FragmentNewMessage fragmentNewMessage = new FragmentNewMessage();
            fragmentNewMessage.setType(i);

            fragmentList.add(fragmentNewMessage);
        }
    }

    private void initView() {
        GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 2);
        rcTab.setLayoutManager(layoutManager1);
        adapterTab = new Adapter_Tab_MulitItem(mContext, datalistTab);
        rcTab.setAdapter(adapterTab);
        adapterTab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Tapping the tab that is already selected does nothing.
                if (currentTabPosition != position){

                    currentTabPosition = position;
                    for (int i = 0; i < datalistTab.size(); i++) {
                        if (i == currentTabPosition) {
                            datalistTab.get(i).getContent().setSelect(true);
                        } else {
                            datalistTab.get(i).getContent().setSelect(false);
                        }
                    }
                    adapterTab.notifyDataSetChanged();
                    viewPager.setCurrentItem(position);
                }
            }
        });
        viewPager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setCurrentItem(currentTabPosition);
        // Keeps both pages alive off screen, so switching tabs does not rebuild either fragment's
        // views.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int p) {
        }

        @Override
        public void onPageScrolled(int p, float po, int pos) {
        }

        @Override
        public void onPageSelected(int p) {
            // A swipe updates the shared index and re-marks the tabs the same way a tap does.
            currentTabPosition = p;
            for (int i = 0; i < datalistTab.size(); i++) {
                if (i == p) {
                    datalistTab.get(i).getContent().setSelect(true);
                } else {
                    datalistTab.get(i).getContent().setSelect(false);
                }

            }
            adapterTab.notifyDataSetChanged();

            viewPager.setCurrentItem(p);
        }
    }
}
