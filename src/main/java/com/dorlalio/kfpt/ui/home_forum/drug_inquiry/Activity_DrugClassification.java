/*
 * Shows the list of drug categories fetched from the server and opens a second-level screen for
 * the tapped category. initData creates the handler and the HTTP helper, fires two requests (the
 * category list through httpUtils and the share info through httpUtils_2), and then binds the
 * RecyclerView adapter to datalist. MyHandler is handed to the helper and routes messages by what:
 * 201 goes to get_list and 202 to get_shareinfo. Pull-to-refresh sends both requests again. The
 * title-bar share button works only after share info has filled imageurl.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_DrugClassification;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.entity.Entity_DrugClass;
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
 * 药品分类
 */
public class Activity_DrugClassification extends BaseActivity {

    private ImageView imgBack;
    private RecyclerView rc_ty;
    private Intent intent;

    private TextView titleName,tv_nodata;
    private MyHttpUtils_Forum httpUtils=null;
    private Activity_DrugClassification.MyHandler mMyHandler;
    /**
     * Holds the parsed category list before it is copied into datalist.
     */
    private List<Entity_DrugClass.DataBean> datalist_temp=new ArrayList<>();
    /**
     * The adapter keeps this exact list instance, so get_list clears and refills it in place;
     * assigning a new list here would leave the adapter showing stale rows.
     */
    private List<Entity_DrugClass.DataBean> datalist=new ArrayList<>();
    private Adapter_DrugClassification adapter_drugClassification;
    private Gson gson=new Gson();
    private SmartRefreshLayout sm_ly;
    private ImageView imgTitleRight;
    /**
     * Share dialog values; they stay empty strings until a successful get_shareinfo overwrites
     * them.
     */
    private String title="",url="",content="",imageurl="";
    @Override
    protected void setConvertView(Bundle bundle) {
        // Inflates into the view field and uses the inflater that BaseActivity provides.
        view=inflater.inflate(R.layout.activity_drugclassification,null);
    }

    @Override
    protected void findViewById() {
        sm_ly=findViewById(R.id.sm_ly);
        imgBack=findViewById(R.id.imgBack);
        titleName=findViewById(R.id.titleName);
        imgTitleRight=findViewById(R.id.imgTitleRight);
        rc_ty=findViewById(R.id.rc_ty);
        tv_nodata=findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
       imgBack.setOnClickListener(view -> {
           finish();
       });
       // A refresh repeats both requests; MyHandler calls finishRefresh on whichever response
       // arrives first.
       sm_ly.setOnRefreshListener(refreshLayout -> {
           http_list();
           http_share();
       });
       imgTitleRight.setOnClickListener(view -> {
           // Concatenating with "" turns a null imageurl into the text "null", so the check always
           // receives a non-null string; before the share response, imageurl is still "".
           if(!Utils.isEmpty(""+imageurl)){
               new Dialog_FenXiang(Activity_DrugClassification.this,title,content,imageurl,url,Activity_DrugClassification.this,"0","","","",shareListener).dialog();
           }
       });
    }



    @Override
    protected void initData() {
        titleName.setText("药品分类");
        // Load-more is off because the whole category list comes back in one request.
        sm_ly.setEnableLoadMore(false);
        imgTitleRight.setVisibility(View.VISIBLE);
        imgTitleRight.setImageResource(R.drawable.ig_find_toshare);
        intent=getIntent();
        // The handler must exist before the HTTP helper, which receives it in its constructor.
        mMyHandler = new Activity_DrugClassification.MyHandler(this);
        httpUtils=new MyHttpUtils_Forum(Activity_DrugClassification.this,mMyHandler);
        // Loading dialog stored in BaseActivity's dialog field; MyHandler dismisses it on the
        // first message it handles.
        dialog= Dialog_Factory.loadDialogBlack(this,"加载中..");
        http_list();
        http_share();
        LinearLayoutManager layoutManager=new LinearLayoutManager(Activity_DrugClassification.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_ty.setLayoutManager(layoutManager);
        adapter_drugClassification=new Adapter_DrugClassification(Activity_DrugClassification.this, datalist);
        rc_ty.setAdapter(adapter_drugClassification);
        // The second screen gets the tapped row's id and title as the "id" and "name" extras.
        adapter_drugClassification.setonitemclicklitener((view, posion) -> {
            intent=new Intent(Activity_DrugClassification.this,Activity_DrugClassification_Second.class);
            intent.putExtra("id",datalist.get(posion).getId());
            intent.putExtra("name",datalist.get(posion).getTitle());
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View view) {
    }

    private void http_list(){
        try {
            Map<String, String> params = new HashMap<>();
            // Integer division by 1000 drops the last three digits, e.g. 1700000123456 becomes
            // "1700000123". Any exception here is swallowed and no request is sent.
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");

            httpUtils.httpUtils("Medicinal/drugsCate", params);
        }catch (Exception e){}
    }
    private void get_list(String json){
        try {
            JSONObject jsonObject=new JSONObject(json);
            String code=jsonObject.getString("errcode");
            // Only errcode "0" counts as success; any other code leaves the list and the
            // empty-state views untouched.
            if(code.equals("0")||code.equals("0")){
                Entity_DrugClass drugClass=gson.fromJson(json,new TypeToken<Entity_DrugClass>(){}.getType());
                datalist.clear();
                datalist_temp=drugClass.getData();
                // An empty list hides the RecyclerView and shows tv_nodata; a non-empty list does
                // the reverse.
                if(datalist_temp.size()==0){
                    rc_ty.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }else {
                    rc_ty.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                }
                // Copies the new rows into the adapter's list and then notifies the adapter so it
                // redraws.
                datalist.addAll(datalist_temp);
                adapter_drugClassification.notifyDataSetChanged();
            }
        }catch (Exception e){e.printStackTrace();}
    }
    private void http_share(){
        try {
            Map<String, String> params = new HashMap<>();
            // Type "1" selects which share record the server returns; this screen sends no id.
            params.put("type", "1");
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_2("Uploads/share", params);
        }catch (Exception e){}
    }

    private void get_shareinfo(String json){
        try {
            JSONObject object =new JSONObject(json);
            String code=object.getString("errcode");
            // On success all four share fields are replaced together; on failure they keep their
            // earlier values.
            if(code.equals("0")||code.equals("0")){
                Entity_FenXiang entity_fenXiang=gson.fromJson(json,new TypeToken<Entity_FenXiang>(){}.getType());
                title=entity_fenXiang.getData().getTitle();
                content=entity_fenXiang.getData().getDesc();
                imageurl=entity_fenXiang.getData().getImgUrl();
                url=entity_fenXiang.getData().getLink();
            }
        }catch (JSONException e){e.printStackTrace();}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this activity's pending requests so no responses are delivered after
        // destruction.
        if(!Utils.isEmpty(""+httpUtils)){
            httpUtils.cancel(Activity_DrugClassification.this);
        }
    }


    /**
     * Handles every response message on the thread that created it and checks the weak reference
     * before touching any views.
     */
    private class MyHandler extends Handler
    {
        private WeakReference<Activity_DrugClassification> mWeakReference;

        public MyHandler(Activity_DrugClassification activity){
            mWeakReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A cleared reference concatenates to "null" rather than to an empty string.
            if(!Utils.isEmpty(""+mWeakReference.get())) {
                Dialog_Factory.dialogDismiss(Activity_DrugClassification.this,dialog);
                sm_ly.finishRefresh();
                int what = msg.what;
                switch (what) {
                // 201 carries the category list JSON and 202 the share info JSON; any other what
                // value only dismisses the dialog and stops the refresh.
                case 201:
                    get_list(msg.obj.toString());
                    break;
                case 202:
                    get_shareinfo(msg.obj.toString());
                    break;

                }
            }
        }}
        /**
         * Reports the share result from the share dialog as a toast; onStart does nothing, and
         * onError appends the throwable's message.
         */
        private  UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                Toast.makeText(Activity_DrugClassification.this,"分享成功", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(Activity_DrugClassification.this,"分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                Toast.makeText(Activity_DrugClassification.this,"取消分享", Toast.LENGTH_LONG).show();
            }
        };
}
