/*
 * Screen with two pages, "综合练习" and "专项练习", driven by a server list of modules. initData sends the
 * module-list request, and the Handler passes reply code 201 to get_allpractice. If the first
 * module shows a non-member, the user is sent to the membership screen and this one closes.
 * Otherwise the two tabs are built and both fragments are created with that module's id. A tab
 * click and a page swipe keep the tab selection and the ViewPager in step through change_tab.
 * Pull-to-refresh repeats the request and rebuilds the tabs and pages.
 */
package com.dorlalio.kfpt.questionbank.ui.passmustdo;

import android.app.Dialog;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_PassMustDo;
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

/**
 * 通关必刷
 */
public class Activity_PassMustDo extends BaseActivity {


    private String flag = "";
    private TextView titleName;
    private ImageView imgBack;
    private ViewPager viewpager;
    private SmartRefreshLayout sm_ly;
    //tab
    private List<Tab_MultipleEntity> datalist = new ArrayList<>();
    private RecyclerView rc_tabs;
    private Adapter_Tab_MulitItem adapter_tab;
    /**
     * This is the last selected tab. setpage reopens the ViewPager on it, so a refresh returns to
     * the same page.
     */
    private int current_tab_position=0;
    private List<Fragment> fragmentList = new ArrayList<>();

    private Activity_PassMustDo.MyHandler mMyHandler;
    private MyHttpUtils_TiKu httpUtils = null;

    private ImageView imgTitleRight;//右边图标

    private Intent intent;
    private String title="",url="",content="",imageurl="";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_passmustdo, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        titleName.setText("通关必刷");

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        rc_tabs = (RecyclerView) findViewById(R.id.rc_tabs);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);

        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        imgTitleRight.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        sm_ly.setEnableLoadMore(false);
        // Refresh only resends the request. The spinner is stopped in the Handler once any reply
        // arrives.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            allpractice_http();
        });


        imgBack.setOnClickListener(view -> {
            finish();
        });
    }

    private Dialog dialog;

    @Override
    protected void initData() {
        // The handler must exist before httpUtils, which is given it to post replies. The dialog
        // must exist before the first request, because the Handler dismisses it.
        mMyHandler = new Activity_PassMustDo.MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(Activity_PassMustDo.this, "加载中..");
        allpractice_http();
    }

    private void initView() {
        //tab
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rc_tabs.setLayoutManager(manager);
        // Clearing first means a refresh rebuilds the same two tabs instead of adding more. It
        // also resets the selection to the first tab.
        datalist.clear();
        Tab_Entity tab_entity = new Tab_Entity();
        tab_entity.setName("综合练习");
        tab_entity.setSelect(true);
        Tab_MultipleEntity tabMultipleEntity = new Tab_MultipleEntity(0, tab_entity);
        datalist.add(tabMultipleEntity);

        Tab_Entity tab_entity_1 = new Tab_Entity();
        tab_entity_1.setName("专项练习");
        tab_entity_1.setSelect(false);
        Tab_MultipleEntity tabMultipleEntity_1 = new Tab_MultipleEntity(0, tab_entity_1);
        datalist.add(tabMultipleEntity_1);


        adapter_tab = new Adapter_Tab_MulitItem(Activity_PassMustDo.this, datalist);
        rc_tabs.setAdapter(adapter_tab);
        // This selects the tab and then moves the pager. If the page changes, onPageSelected calls
        // change_tab again with the same position, which changes nothing further.
        adapter_tab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                change_tab(position);
                viewpager.setCurrentItem(position);
            }
        });
    }

    /**
     * 模块列表
     */
    private void allpractice_http() {
        try {

            Map<String, String> map = new HashMap<String, String>();
            map.put("subject_id", TiKuUtils.getSubjectId(Activity_PassMustDo.this));
            // The timestamp is sent in seconds, the millisecond value divided by 1000.
            Long yourmilliseconds = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            map.put("timestamp", yourmilliseconds / 1000 + "");//时间戳
            httpUtils.httpUtils("Drill/modellist", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取页面练习
     *
     * @param json
     */
    private void get_allpractice(String json) {

        try {
            JSONObject jsonobject = new JSONObject(json);
            String errcode = jsonobject.getString("errcode");
            // Only errcode "0" is treated as success. Any other code shows the server's msg text
            // as a toast. A JSON parse failure is only logged, and no UI is built.
            if (errcode.equals("0") || errcode == "0") {
                Entity_PassMustDo moke = new Gson().fromJson(json, new TypeToken<Entity_PassMustDo>() {
                }.getType());
                // An empty or missing data list leaves the screen as it was, with no tabs and no
                // pages.
                if(moke.getData()==null||moke.getData().size()==0){
                    return;
                }

                //判断是否是vip
                if(moke.getData().get(0).getSub_vip()==2&&moke.getData().get(0).getVip_status()==0){

                    // Only the first module is checked: sub_vip 2 together with vip_status 0 opens
                    // the non-member screen, and finish() closes this one.
                    Intent intent = new Intent(Activity_PassMustDo.this, Activity_TiKu_NoVip.class);
                    intent.putExtra("name", "通关必刷");
                    intent.putExtra("content", "此板块为题库会员专享，开通题库会员可使用更多题库功能。");
                    startActivity(intent);
                    finish();

                }else{
                    // The tabs come first, because later page changes call change_tab, which uses
                    // adapter_tab.
                    initView();
                    setpage(moke.getData().get(0).getId());
                }
            } else {
                Toast.makeText(this, jsonobject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * All replies come here on the main thread. Each one stops the refresh and dismisses the
     * loading dialog before its code is checked, so even an unmatched code ends the loading state.
     */
    private class MyHandler extends Handler {
        // WeakReference to the outer class's instance.
        private WeakReference<Activity_PassMustDo> mWeakReference;

        public MyHandler(Activity_PassMustDo a) {
            mWeakReference = new WeakReference<Activity_PassMustDo>(a);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                sm_ly.finishRefresh();
                Dialog_Factory.dialogDismiss(Activity_PassMustDo.this, dialog);
                switch (msg.what) {
                    //获取模块列表
                    case 201:
                        get_allpractice(msg.obj.toString());
                        break;

                }
            }
        }
    }


    /**
     * 设置综合练习、专项练习页面
     */
    private void setpage(String modelId) {
        //避免重复加载
        if (fragmentList.size() > 0) {
            // Old fragments get onDestroy called and are removed before the new pair is made, so a
            // refresh does not keep both sets.
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onDestroy();
            }
        }
        fragmentList.clear();

        // Both fragments share the same Bundle, so each receives the first module's id under
        // "modelId".
        Bundle b_all = new Bundle();
        b_all.putString("modelId",modelId);
        FragmentPassMustDoAll fragment_yuedu = new FragmentPassMustDoAll();
        fragment_yuedu.setArguments(b_all);
        fragmentList.add(fragment_yuedu);

        FragmentPassMustDoChapter fragment_cp = new FragmentPassMustDoChapter();
        fragment_cp.setArguments(b_all);
        fragmentList.add(fragment_cp);

        FragmentVpAdapter vpAdapter = new FragmentVpAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(vpAdapter);
        viewpager.setCurrentItem(current_tab_position);
        // The offscreen limit equals the page count, 2, so the ViewPager keeps both pages alive
        // rather than recreating them on swipe.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {// 页面滚动时

        }

        @Override
        public void onPageSelected(int position) {// 新的页面被选中时
            // This updates the tab highlight when the user swipes, and scrolls the tab list so the
            // selected tab is visible.
            change_tab(position);
            rc_tabs.scrollToPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {// 滑动状态改变时

        }
    }

    /**
     * tab变化
     *
     * @param position
     */
    private void change_tab(int position) {
        // Exactly one tab is marked selected. A position outside the list clears every tab's
        // selection.
        current_tab_position=position;
        for (int i = 0; i < datalist.size(); i++) {
            if (i == position) {
                datalist.get(i).getContent().setSelect(true);
            } else {
                datalist.get(i).getContent().setSelect(false);
            }
        }
        adapter_tab.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still pending when the screen is destroyed are cancelled, so no reply reaches
        // the Handler after that.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(Activity_PassMustDo.this);
        }
    }
}
