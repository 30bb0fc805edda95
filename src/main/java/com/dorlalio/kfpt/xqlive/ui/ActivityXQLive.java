/*
 * Runs a three-tab screen where the same tab shows in both a horizontal RecyclerView tab strip and
 * a ViewPager of three fragments, in the order home, offline and VIP. The shared state is
 * current_tab_position. initData seeds it from the "pos" extra, and changeTab updates it from tab
 * clicks, page swipes and goToVip. That position decides the tab palette, whether the share icon
 * shows, the content background, the search type and which fragment gets the pull-to-refresh call.
 * findViewById must run before setListener and initData, because both use the two title icons it
 * looks up. initTabUI must run before any page change, because changeTab notifies the adapter that
 * initTabUI creates.
 */
package com.dorlalio.kfpt.xqlive.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.databinding.ActivityXqliveBinding;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang_Home;
import com.dorlalio.kfpt.entity.Entity_Home_Share_Config;
import com.dorlalio.kfpt.entity.Entity_ShopConfig;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.onlineschool.ui.xiaoqizhibo.Activity_SouSuo_First_Xiaoqi;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.ui.service.ActivityXQLiveService;

import java.util.ArrayList;
import java.util.List;

public class ActivityXQLive extends BaseActivity {
    private ActivityXqliveBinding mBinding;
    private List<Tab_MultipleEntity> datalist = new ArrayList<>();
    private int current_tab_position = 0;

    private Adapter_Tab_MulitItem adapter_tab;

    private List<Fragment> fragmentList = new ArrayList<>();

    private ImageView ivShare;
    private ImageView imgTitleRight;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Keeps the binding for later view access and also stores its root in the inherited view
        // field.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_xqlive);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        TextView tv_title = mBinding.lyTitle.findViewById(R.id.tv_title);
        tv_title.setText("小七直播");
        // Load-more is turned off, so the layout only does pull-to-refresh.
        mBinding.smLy.setEnableLoadMore(false);
        // Field names and view ids are crossed here: ivShare holds view imgTitleRight and shows
        // the share icon, while imgTitleRight holds view iv_share and shows the customer-service
        // icon.
        ivShare = mBinding.lyTitle.findViewById(R.id.imgTitleRight);
        ivShare.setImageResource(R.drawable.icon_share);
        imgTitleRight = mBinding.lyTitle.findViewById(R.id.iv_share);
        imgTitleRight.setImageResource(R.drawable.icon_customer_service);
    }

    @Override
    protected void setListener() {
        mBinding.lyTitle.findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        mBinding.smLy.setOnRefreshListener(refreshLayout -> {
            // The guard needs at least current_tab_position + 1 fragments. The casts rely on the
            // order built in initViewPager (0 home, 1 offline, 2 VIP), so reordering that list
            // without changing these cases fails with a ClassCastException.
            if (fragmentList != null && fragmentList.size() >= current_tab_position + 1) {
                switch (current_tab_position) {
                    case 0: {
                        ((FragmentXQHome) fragmentList.get(current_tab_position)).refersh();
                        break;
                    }
                    case 1: {
                        ((FragmentXQOffline) fragmentList.get(current_tab_position)).refersh();
                        break;
                    }
                    case 2: {
                        ((FragmentXQVip) fragmentList.get(current_tab_position)).refersh();
                        break;
                    }
                }
            }
            // Ends the refresh animation after a 500 ms delay whatever the fragment's reload does,
            // so the spinner does not wait for the network answer.
            mBinding.smLy.finishRefresh(500);
        });

        mBinding.lySearch.setOnClickListener(v -> {
            intent = new Intent(ActivityXQLive.this, Activity_SouSuo_First_Xiaoqi.class);
            // Tab 1 opens search with type "offline", and tabs 0 and 2 both use "xq".
            if (current_tab_position == 1) {
                intent.putExtra("type", "offline");
            } else {
                intent.putExtra("type", "xq");
            }
            startActivity(intent);
        });
        ivShare.setOnClickListener(v -> {
            Entity_Home_Share_Config shareConfig = UserData.getHomeShareConfig(context);
            // If no share config has been saved, the click does nothing.
            if (shareConfig != null) {
                Dialog_FenXiang_Home dialog = new Dialog_FenXiang_Home(context, shareConfig.getData().getNew_xqvip_title(), shareConfig.getData().getNew_xqvip_desc(), shareConfig.getData().getNew_xqvip_img(), shareConfig.getData().getNew_xqvip_link(), this, shareListener);
                dialog.dialog();
            }
        });
        imgTitleRight.setOnClickListener(view -> startActivity(new Intent(context, ActivityXQLiveService.class)));
    }

    @Override
    protected void initData() {
        // With no extra the screen opens on tab 0. A value outside 0 to 2 leaves every tab
        // unselected in initTabUI and leaves the background unchanged in changeBg.
        current_tab_position = getIntent().getIntExtra("pos", 0);
        initTabUI();
        initViewPager();
    }

    private void initTabUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rcTabs.setLayoutManager(linearLayoutManager);
        datalist.clear();
        // Builds the three tabs with a shared default style. The loop below then overwrites the
        // selection and the palette to match the starting tab.
        for (int i = 0; i < 3; i++) {
            Tab_Entity entity = new Tab_Entity();
            switch (i) {
                case 0: {
                    entity.setName("推荐");
                    break;
                }
                case 1: {
                    entity.setName("面授");
                    break;
                }
                case 2: {
                    entity.setName("VIP");
                    break;
                }
            }
            entity.setSelect(false);
            entity.setName_color("#666666");
            entity.setName_select_color("#0E0E0E");
            entity.setView_select_color("#040000");
            entity.setSelectNameBold(true);
            entity.setName_size(18);
            entity.setName_size_select(18);
            entity.setView_width(15);
            Tab_MultipleEntity tabmente = new Tab_MultipleEntity(3, entity);
            datalist.add(tabmente);
        }
        // Opening on tab 2 gives every tab the gold VIP palette, and any other start gives the
        // dark palette. The unselected color for the dark palette here is #4E4D4E, while changeTab
        // uses #666666.
        for (int i = 0; i < datalist.size(); i++) {
            if (i == current_tab_position) {
                datalist.get(i).getContent().setSelect(true);
            }
            if (current_tab_position == 2) {
                datalist.get(i).getContent().setName_color("#CC934E");
                datalist.get(i).getContent().setName_select_color("#E29439");
                datalist.get(i).getContent().setView_select_color("#E29439");
            } else {
                datalist.get(i).getContent().setName_color("#4E4D4E");
                datalist.get(i).getContent().setName_select_color("#0E0E0E");
                datalist.get(i).getContent().setView_select_color("#040000");
            }
        }

        // The customer-service icon shows only when a home config exists and its xq_service is 1
        // or 2. Any other value, or no config at all, hides it. This is checked once, at setup.
        boolean isShow = false;
        Entity_ShopConfig shopConfig = UserData.getHomeConfig(context);
        if (shopConfig != null) {
            if (shopConfig.getData().getXq_service() == 1 || shopConfig.getData().getXq_service() == 2) {
                isShow = true;
            }
        }
        imgTitleRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Sets the share icon for the starting tab, because it otherwise changes only inside
        // changeTab.
        changeRightBtnStatus();
        adapter_tab = new Adapter_Tab_MulitItem(context, datalist);
        mBinding.rcTabs.setAdapter(adapter_tab);
        adapter_tab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // changeTab runs first, then the pager moves. If the page really changes,
                // onPageSelected calls changeTab again with the same position, so the second call
                // changes nothing.
                changeTab(position);
                mBinding.viewpager.setCurrentItem(position);
            }
        });
    }

    private void changeRightBtnStatus() {
        ivShare.setVisibility(current_tab_position == 2 ? View.VISIBLE : View.GONE);
    }

    private void initViewPager() {
        // On the first call the list is empty. On a later call each old fragment gets onDestroy
        // before the list is cleared and rebuilt.
        if (fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onDestroy();
            }
        }
        fragmentList.clear();
        // This order must match the tab names in initTabUI and the casts in the refresh listener.
        for (int i = 0; i < 3; i++) {
            BaseLazyFragment fragment = null;
            switch (i) {
                case 0: {
                    fragment = FragmentXQHome.newInstance();
                    break;
                }
                case 1: {
                    fragment = FragmentXQOffline.newInstance("");
                    break;
                }
                case 2: {
                    fragment = FragmentXQVip.newInstance();
                    break;
                }
            }
            fragmentList.add(fragment);
        }
        mBinding.viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        mBinding.viewpager.setCurrentItem(current_tab_position);
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not rebuild them.
        mBinding.viewpager.setOffscreenPageLimit(fragmentList.size());
        // The listener is added after the first setCurrentItem, so the starting tab is styled by
        // initTabUI and not by changeTab.
        mBinding.viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        changeBg();
    }

    /**
     * Positions 0 and 1 get a white background and position 2 gets a cream one. Any other value
     * leaves the current color in place.
     */
    private void changeBg() {
        switch (current_tab_position) {
            case 0:
            case 1: {
                mBinding.lyContent.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            }
            case 2: {
                mBinding.lyContent.setBackgroundColor(Color.parseColor("#FDF6E9"));
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * onPageSelected must call changeTab before changeBg, because changeBg reads the
     * current_tab_position that changeTab just updated. scrollToPosition keeps the matching strip
     * tab on screen.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            changeTab(position);
            changeBg();
            mBinding.viewpager.setCurrentItem(position);
            mBinding.rcTabs.scrollToPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }
    }

    /**
     * Rewrites the selected flag on every tab and chooses the gold palette only for position 2. It
     * then redraws the whole strip and updates the share icon, which shows only on tab 2. For
     * example, changeTab(2) selects VIP, turns all tabs gold and shows the share icon.
     */
    private void changeTab(int position) {
        current_tab_position = position;
        for (int i = 0; i < datalist.size(); i++) {
            if (i == position) {
                datalist.get(i).getContent().setSelect(true);
            } else {
                datalist.get(i).getContent().setSelect(false);
            }
            if (current_tab_position == 2) {
                datalist.get(i).getContent().setName_color("#CC934E");
                datalist.get(i).getContent().setName_select_color("#E29439");
                datalist.get(i).getContent().setView_select_color("#E29439");
            } else {
                datalist.get(i).getContent().setName_color("#666666");
                datalist.get(i).getContent().setName_select_color("#0E0E0E");
                datalist.get(i).getContent().setView_select_color("#040000");
            }
        }
        adapter_tab.notifyDataSetChanged();
        changeRightBtnStatus();
    }

    /**
     * Ends on tab 2 in every case: if the pager was elsewhere, onPageSelected also calls
     * changeTab(2), and the direct call covers the case where the pager was already on page 2.
     */
    public void goToVip() {
        mBinding.viewpager.setCurrentItem(2);
        changeTab(2);
    }

    /**
     * Start and result callbacks do nothing. Only a failure, which appends the throwable's
     * message, or a cancel shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Utils.showtoast("分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Utils.showtoast("取消分享");
        }
    };

}
