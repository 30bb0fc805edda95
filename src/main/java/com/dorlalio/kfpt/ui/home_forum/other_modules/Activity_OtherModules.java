/*
 * Shows a tabbed screen for one forum category, whose id and display name come from the launching
 * intent. type_http fetches the category's sub-channels, and get_type turns them into a horizontal
 * tab strip led by an "all" tab with an empty id. setpage then builds one Fragment_OtherModules
 * page per tab in a ViewPager. Tab clicks move the pager, and MyOnPageChangeListener moves the tab
 * highlight back when the page changes, which keeps tab i and page i in step. Pull-to-refresh is
 * turned off after a successful channel reply and turned back on by an error reply or message 404,
 * while share data for the title-bar button is fetched separately and cached in fields.
 */
package com.dorlalio.kfpt.ui.home_forum.other_modules;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_OtherModules_Tabs;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.entity.Bean_OtherModules_tab;
import com.dorlalio.kfpt.entity.Entity_FenXiang;
import com.dorlalio.kfpt.entity.Entity_OtherMoudles;
import com.dorlalio.kfpt.http.MyHttpUtils_Forum;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他模块
 */

public class Activity_OtherModules extends BaseActivity {
    private ImageView imgBack,imgTitleRight;
    private TextView titleName;
    private ViewPager viewPager;
    private RecyclerView rc_tabs;
    private SmartRefreshLayout sm_ly;
    private Adapter_OtherModules_Tabs adapter_otherModules_tabs;
    private String flag="";
    private Intent intent;
    private Gson gson = new Gson();
    /**
     * Pages for the ViewPager, rebuilt by setpage in the same order as datalist.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab data for the strip; after a successful get_type, index 0 is always the "全部" entry with
     * an empty id.
     */
    private List<Bean_OtherModules_tab> datalist=new ArrayList<>();
    private MyHandler mMyHandler;
    private MyHttpUtils_Forum httpUtils=null;
    private String title="";
    private String url="";
    private String content="";
    private String imageurl="";
    private Dialog dialog;
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_othermodules, null);
    }
    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        rc_tabs = (RecyclerView) findViewById(R.id.rc_tabs);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        // Tabs scroll horizontally. This is set once here, because the tab adapter itself is
        // replaced on each successful reload.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rc_tabs.setLayoutManager(linearLayoutManager);
    }
    @Override
    protected void setListener() {
        //禁止加载更多
        sm_ly.setEnableLoadMore(false);
        //刷新
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // Reloads both the channel tabs and the share info; this can only be reached while
            // refresh is enabled, and get_type turns refresh off after a success.
            type_http();
            http_share();
        });
        imgBack.setOnClickListener(view -> finish());
        imgTitleRight.setOnClickListener(view -> {
            // Opens the share dialog only when Utils.isEmpty rejects the image URL string, which
            // starts empty and is set by get_shareinfo.
            if (!Utils.isEmpty(""+imageurl))
            {
                new Dialog_FenXiang(Activity_OtherModules.this,title,content,imageurl,url,Activity_OtherModules.this,"0","","","",shareListener).dialog();
            }
        });
    }

    @Override
    protected void initData() {
        imgTitleRight.setVisibility(View.VISIBLE);
        imgTitleRight.setImageResource(R.drawable.ig_find_toshare);
        // The intent must be read before type_http and http_share, because both send its "id"
        // extra.
        intent = getIntent();
        titleName.setText(intent.getStringExtra("name"));
        mMyHandler = new MyHandler(this);
        httpUtils=new MyHttpUtils_Forum(Activity_OtherModules.this,mMyHandler);
        // The loading dialog is dismissed by the first message MyHandler handles, whichever
        // request that message answers.
        dialog = Dialog_Factory.loadDialogBlack(Activity_OtherModules.this,"加载中..");
        type_http();
        http_share();
    }
    /**
     * 获取二级 分类
     */
    private void type_http(){
        // Sends the parent category id from the intent as cate, plus the Utils time stamp divided
        // by 1000; failures here are only printed.
        try {
            Map<String,String> map=new HashMap<>();
            map.put("cate",intent.getStringExtra("id"));
            map.put("timestamp",""+ Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            httpUtils.httpUtils("Tribune/channel",map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Rebuilds the tabs and pages from a channel reply when errcode is "0". Otherwise it shows the
     * server's msg and re-enables refresh so the user can pull again, and malformed JSON is only
     * printed.
     */
    private void get_type(String result){
        try {
            JSONObject main_jo = new JSONObject(result);
            String errcode = main_jo.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                datalist.clear();
                Gson gson = new Gson();
                Entity_OtherMoudles entity_otherMoudles=gson.fromJson(result, new TypeToken<Entity_OtherMoudles>()
                {}.getType());
                // A successful load turns pull-to-refresh off; only an error reply or message 404
                // turns it back on.
                sm_ly.setEnableRefresh(false);

                // The leading tab has an empty id, so page 0 is built with an empty type_id next
                // to the parent id.
                Bean_OtherModules_tab tab=new Bean_OtherModules_tab();
                tab.setName("全部");
                tab.setId("");
                datalist.add(tab);

                // Worked example: three channels in data give four tabs, with "全部" at index 0 and
                // the channels at 1 to 3 in server order.
                for (int i=0;i<entity_otherMoudles.getData().size();i++){
                    Bean_OtherModules_tab tab_1=new Bean_OtherModules_tab();
                    tab_1.setName(entity_otherMoudles.getData().get(i).getTitle());
                    tab_1.setId(entity_otherMoudles.getData().get(i).getId());
                    datalist.add(tab_1);

                }
                // A new adapter is created for each successful reply, replacing any earlier
                // adapter along with its click listener.
                adapter_otherModules_tabs = new Adapter_OtherModules_Tabs(this, datalist);
                rc_tabs.setAdapter(adapter_otherModules_tabs);
                adapter_otherModules_tabs.setOnItemClickLitener(new Adapter_OtherModules_Tabs.OnItemClickLitener() {
                    @Override
                    //点击标签，切换到对应位置的页面
                    public void onItemClick(View view, int position) {
                        // When position differs from the current page, ViewPager calls
                        // onPageSelected, which then highlights this tab.
                        viewPager.setCurrentItem(position);// 根据位置更新界面显示的tab页面
                    }
                });
                if (datalist.size()>0)
                {
                    // Highlights the first tab to match the page that setpage shows first.
                    adapter_otherModules_tabs.click(0);
                }
                setpage(datalist);
            }else { //errcode 不等于 0，显示错误信息，启用下拉刷新
                sm_ly.setEnableRefresh(true);
                Toast.makeText(this, main_jo.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds one fragment per tab in tab order, so tab i and page i always match. Every page gets
     * the same parent_id from the intent, and only type_id differs. fragmentList is cleared and
     * refilled here.
     */
    private void setpage(List<Bean_OtherModules_tab> data){
        fragmentList.clear();
        for (int i =0;i<data.size();i++){
            Bundle bundle=new Bundle();
            bundle.putString("parent_id",intent.getStringExtra("id"));
            bundle.putString("type_id",data.get(i).getId());
            Fragment_OtherModules fragment_otherModules=new Fragment_OtherModules();
            fragment_otherModules.setArguments(bundle);
            fragmentList.add(fragment_otherModules);
        }
        viewPager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setCurrentItem(0);// 设置初始化显示的tab页面

        // Removing earlier listeners first leaves exactly one listener after repeated loads;
        // otherwise each page change would call click once for every earlier setpage call.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        // 当某个页面被选中时调用，position为页面的编号
        @Override
        public void onPageSelected(int position) {
            // Swiping to a page highlights its tab and scrolls the strip so the tab is visible,
            // since a page and its tab share the same index.
            adapter_otherModules_tabs.click(position);
            rc_tabs.scrollToPosition(position);
        }
    }
    /**
     * 获取当前二级 分类 的分享文字 和链接
     */
    private void http_share(){
        try {
            Map<String,String> map=new HashMap<>();
            // type "2" with the parent category id selects this screen's share text, where the
            // drug list screen sends "1".
            map.put("type","2");
            map.put("cate",intent.getStringExtra("id"));
            map.put("timestamp",""+ Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            httpUtils.httpUtils_2("Uploads/share",map);
        }catch (Exception e){
        }
    }
    /**
     * Caches title, description, image URL and link for the share dialog when errcode is "0";
     * otherwise the earlier values stay.
     */
    private void get_shareinfo(String result){
        try {
            JSONObject main_jo = new JSONObject(result);
            String errcode = main_jo.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_FenXiang entity_fenXiang=gson.fromJson(result, new TypeToken<Entity_FenXiang>()
                {}.getType());
                title=entity_fenXiang.getData().getTitle();
                content=entity_fenXiang.getData().getDesc();
                imageurl=entity_fenXiang.getData().getImgUrl();
                url=entity_fenXiang.getData().getLink();
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //用弱引用持有Activity的Handler
    private class MyHandler extends Handler {
        private WeakReference<Activity_OtherModules> mWeakReference;
        public MyHandler(Activity_OtherModules activity) {
            mWeakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message that passes this check ends the refresh animation and dismisses the
            // loading dialog before dispatch; load-more is disabled on this screen, so it is not
            // finished here.
            if (!Utils.isEmpty(""+mWeakReference.get())){
                sm_ly.finishRefresh();
                Dialog_Factory.dialogDismiss(Activity_OtherModules.this,dialog);
                switch (msg.what) {
                    case 201:
                        get_type(msg.obj.toString());
                        break;
                    case 202:
                        get_shareinfo(msg.obj.toString());
                        break;
                    // Message 404 only re-enables refresh, which lets the user pull to run both
                    // loads again.
                    case 404:
                        sm_ly.setEnableRefresh(true);
                        break;
                }
            }

        }
    }
    @Override
    public void onClick(View v) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the httpUtils requests tagged with this activity once it is destroyed.
        if (!Utils.isEmpty(""+httpUtils)){
            httpUtils.cancel(Activity_OtherModules.this);
        }

    }
    /**
     * Handed to Dialog_FenXiang; it reports success, failure with the throwable's message, or
     * cancellation as a long toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(Activity_OtherModules.this,"分享成功",Toast.LENGTH_LONG).show();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(Activity_OtherModules.this, "分享失败" + t.getMessage(),Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(Activity_OtherModules.this,"取消分享",Toast.LENGTH_LONG).show();
        }
    };
}
