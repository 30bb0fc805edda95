/*
 * Shows the drug list of one category, whose id and display name come from the launching intent,
 * and lets the user share that category. initData sends the first list request and the share-info
 * request, and MyHandler routes the replies: message 201 goes to get_list and 202 goes to
 * get_shareinfo. Paging lives in page and datalist. Pull-to-refresh resets page to 1 and
 * refetches, load-more fetches the page that get_list advanced to, and get_list replaces or
 * appends items in the list the adapter holds. Share text, link and image are cached in fields and
 * used by the title-bar share button.
 */
package com.dorlalio.kfpt.ui.home_forum.drug_inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_DrugClassification_Second;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.entity.Entity_DrugClass_Second;
import com.dorlalio.kfpt.entity.Entity_FenXiang;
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
 * 药价查询第二级页面
 */

public class Activity_DrugClassification_Second extends BaseActivity {
    private TextView titleName;
    private SmartRefreshLayout sm_ly;
    private RecyclerView rc_ty;
    private Adapter_DrugClassification_Second adapter_drugClassification_second;
    private Intent intent;
    private MyHandler mMyHandler;
    /**
     * Holds only the items of the most recent reply; get_list reassigns it to each parsed page
     * before merging it into datalist.
     */
    private List<Entity_DrugClass_Second.DataBean.ListsBean> datalist_temp=new ArrayList<>();
    /**
     * This is the list instance handed to the adapter in initData, so it is only cleared and
     * appended in place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<Entity_DrugClass_Second.DataBean.ListsBean> datalist=new ArrayList<>();
    private Gson gson = new Gson();
    private TextView tv_nodata;
    /**
     * Next page number to request, starting at 1; get_list increments it only when a full page of
     * 20 came back, and a refresh sets it back to 1.
     */
    private int page=1;
    /**
     * Share data filled by get_shareinfo; all four fields stay empty until that reply arrives.
     */
    private String title="";
    private String url="";
    private String content="";
    private String imageurl="";
    /**
     * Category id taken from the intent extra "id" and sent as cate with every list request.
     */
    private String cate="";
    private MyHttpUtils_Forum httpUtils=null;
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_drugclassification_second, null);
    }

    @Override
    protected void findViewById() {
        sm_ly =(SmartRefreshLayout) findViewById(R.id.sm_ly);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        rc_ty=(RecyclerView) findViewById(R.id.rc_ty);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        //刷新
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // Resetting page makes get_list clear datalist instead of appending to it.
            page=1;
            http_list();
        });
        //加载更多
        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            // page was already advanced by the last full reply, so this asks for the following
            // page; the share info is refetched alongside it.
            http_list();
            http_share();
        });
        imgTitleRight.setOnClickListener(view -> {
            // The dialog opens only when Utils.isEmpty rejects the image URL string, which starts
            // empty and is set by get_shareinfo.
            if (!Utils.isEmpty(""+imageurl))
            {
                new Dialog_FenXiang(Activity_DrugClassification_Second.this,title,content,imageurl,url,Activity_DrugClassification_Second.this,"0","","","",shareListener).dialog();
            }
        });
    }
    @Override
    protected void initData() {
        intent=getIntent();
        titleName.setText(intent.getStringExtra("name"));
        imgTitleRight.setVisibility(View.VISIBLE);
        imgTitleRight.setImageResource(R.drawable.ig_find_toshare);
        mMyHandler = new MyHandler(Activity_DrugClassification_Second.this);
        httpUtils=new MyHttpUtils_Forum(Activity_DrugClassification_Second.this,mMyHandler);
        // Read before the requests below, because http_list sends cate.
        cate=intent.getStringExtra("id");
        //转圈dialog
        dialog = Dialog_Factory.loadDialogBlack(Activity_DrugClassification_Second.this,"加载中..");
        // Both replies come back as messages to mMyHandler, which was created on this thread, so
        // they are handled only after initData returns, by which time the adapter below is
        // attached.
        http_list();
        http_share();
        //药品列表
        LinearLayoutManager manager_1 = new LinearLayoutManager(this);
        manager_1.setOrientation(OrientationHelper.VERTICAL);
        rc_ty.setLayoutManager(manager_1);
        adapter_drugClassification_second = new Adapter_DrugClassification_Second(Activity_DrugClassification_Second.this,datalist);
        rc_ty.setAdapter(adapter_drugClassification_second);
        //点击事件
        adapter_drugClassification_second.setonitemclicklitener((view,position)-> {
            // Guards against a stale position, for example position 5 when datalist holds only 5
            // items (indexes 0 to 4); the user is asked to refresh instead of the code throwing.
            if (datalist.size()<position+1){
                Utils.showtoast(Activity_DrugClassification_Second.this,"数据异常，请下拉刷新后重试");
                return;
            }
            Intent detailIntent=new Intent(Activity_DrugClassification_Second.this,Activity_DrugClassification_Details.class);
            // The drug id is passed to the details screen as the string extra "id".
            detailIntent.putExtra("id",""+datalist.get(position).getId());
            startActivity(detailIntent);
        });
    }
    /**
     * 获取当前分类的药品列表
     */
    private void http_list(){
        // Requests up to 20 items of the current page for category cate, with the Utils time stamp
        // divided by 1000 sent as timestamp; any exception is caught and dropped.
        try {
            Map<String,String> map=new HashMap<>();
            map.put("cate",cate);
            map.put("page",""+page);
            map.put("limit","20");
            map.put("timestamp",""+ Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            httpUtils.httpUtils("Medicinal/drugsList",map);
        }catch (Exception e){
        }
    }
    /**
     * Parses a list reply. Any errcode other than "0" is ignored, and parse errors are only
     * printed.
     */
    private void get_list(String result){
        try {
            JSONObject main_jo = new JSONObject(result);
            String errcode = main_jo.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_DrugClass_Second entity_drugClass_second=gson.fromJson(result, new TypeToken<Entity_DrugClass_Second>()
                {}.getType());
                //获取到的药品列表
                datalist_temp=entity_drugClass_second.getData().getLists();
                //如果第一页  清空数据
                if (page==1){
                    datalist.clear();
                }
                //如果当前页是第一页  且 药品数据为 0 条数据，显示无数据界面
                if (page==1&& datalist_temp.size()==0){
                    rc_ty.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }
                //获取到的数据不足20条则禁止加载更多，否则下次请求下一页
                if (datalist_temp.size()<20){
                    sm_ly.setEnableLoadMore(false);
                }else {
                    // Worked example: a first reply of 20 items moves page to 2 and enables
                    // load-more. If page 2 then returns 7 items, load-more is disabled and page
                    // stays 2, so 27 items are shown.
                    page++;
                    sm_ly.setEnableLoadMore(true);
                }
                // Appended after the page-1 clear above, so a refresh replaces the list while
                // later pages extend it.
                datalist.addAll(datalist_temp);
                //adapter刷新
                adapter_drugClassification_second.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取当前 分类 的分享文字 和链接
     */
    private void http_share(){
        // type "1" and the intent's category id select which share text the server returns.
        try {
            Map<String,String> map=new HashMap<>();
            map.put("type","1");
            map.put("cate",intent.getStringExtra("id"));
            map.put("timestamp",""+ Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            httpUtils.httpUtils_2("Uploads/share",map);
        }catch (Exception e){
        }
    }
    /**
     * Stores title, description, image URL and link for the share dialog when errcode is "0"; any
     * other reply leaves the previous values in place.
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
    @Override
    public void onClick(View v) {}
    //用弱引用持有Activity的Handler
    private class MyHandler extends Handler {
        private WeakReference<Activity_DrugClassification_Second> mWeakReference;
        public MyHandler(Activity_DrugClassification_Second activity) {
            mWeakReference = new WeakReference<Activity_DrugClassification_Second>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message that passes this check dismisses the loading dialog and ends both the
            // refresh and load-more animations, whichever request it answers, before it is
            // dispatched by msg.what.
            if (!Utils.isEmpty(""+mWeakReference.get())) {
                Dialog_Factory.dialogDismiss(Activity_DrugClassification_Second.this,dialog);
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                switch (msg.what) {
                    case 201:
                        get_list(msg.obj.toString());
                        break;
                    case 202:
                        get_shareinfo(msg.obj.toString());
                        break;
                }
            }

        }
    }
    /**
     * Handed to Dialog_FenXiang; it reports the share outcome with a long toast, and onStart does
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(Activity_DrugClassification_Second.this,"分享成功",Toast.LENGTH_LONG).show();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(Activity_DrugClassification_Second.this, "分享失败" + t.getMessage(),Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(Activity_DrugClassification_Second.this,"取消分享",Toast.LENGTH_LONG).show();
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the httpUtils requests tagged with this activity once it is destroyed.
        if (!Utils.isEmpty(""+httpUtils)){
            httpUtils.cancel(Activity_DrugClassification_Second.this);
        }

    }
}
