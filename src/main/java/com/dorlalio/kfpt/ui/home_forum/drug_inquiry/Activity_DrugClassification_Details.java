/*
 * Shows the instructions for one drug, identified by the "id" intent extra: its name, its short
 * name and a list of attribute rows. initData sends the detail request, and MyHandler routes
 * message 201 to get_details. That method fills the text views, attaches a fresh adapter built
 * from the attr list, and only then calls http_share with the drug's id, so share info is
 * requested only after the details succeed. Message 202 goes to get_shareinfo, which fills the
 * fields the title-bar share button needs. Pull-to-refresh repeats the detail request, which
 * triggers the share request again.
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
import com.dorlalio.kfpt.adapter.Adapter_DrugClassification_Details;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.entity.Entity_DrugClassFiction_Details;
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
 * 药品分类详情
 */
public class Activity_DrugClassification_Details extends BaseActivity {

    private ImageView imgBack;
    private Intent intent;
    private TextView titleName;
    private TextView tv_name, tv_alias;
    private MyHttpUtils_Forum myHttpUtils_forum;
    private Activity_DrugClassification_Details.MyHandler mMyHandler;
    private RecyclerView rc_details;
    private SmartRefreshLayout sm_ly;
    private Gson gson = new Gson();
    private List<Entity_DrugClassFiction_Details.DataBean.AttrBean> datalist = new ArrayList<>();
    private Adapter_DrugClassification_Details adapter_drugClassification_details;
    private ImageView imgTitleRight;
    /**
     * detiles_id stays "" until get_details stores the drug id from the response; http_share sends
     * whatever value it holds at that moment.
     */
    private String title = "", url = "", content = "", imageurl = "", detiles_id = "";

    @Override
    protected void setConvertView(Bundle bundle) {
        view = inflater.inflate(R.layout.activity_drugclassification_details, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        imgTitleRight = findViewById(R.id.imgTitleRight);
        titleName = findViewById(R.id.titleName);
        sm_ly = findViewById(R.id.sm_ly);
        tv_name = findViewById(R.id.tv_name);
        tv_alias = findViewById(R.id.tv_alias);
        rc_details = findViewById(R.id.rc_details);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> {
            finish();
        });
        // A refresh reloads only the details; the share request follows automatically from
        // get_details on success.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            http_details();
        });
        imgTitleRight.setOnClickListener(view -> {
            // Share needs a non-empty imageurl, which only a successful share response provides.
            // The isFinishing check keeps the dialog from opening on an activity that is closing.
            if (!Utils.isEmpty("" + imageurl)) {
                if (!isFinishing()) {
                    new Dialog_FenXiang(Activity_DrugClassification_Details.this, title, content, imageurl, url, Activity_DrugClassification_Details.this, "0", "", "", "", shareListener).dialog();
                }
            }
        });
    }


    @Override
    protected void initData() {
        intent = getIntent();
        // The handler is created before the helper because the helper takes it as a constructor
        // argument.
        mMyHandler = new Activity_DrugClassification_Details.MyHandler(this);
        myHttpUtils_forum = new MyHttpUtils_Forum(this, mMyHandler);
        // MyHandler dismisses this dialog on the first message it handles, success or not.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中");
        // The request goes out before the RecyclerView is configured; no adapter is attached here
        // because get_details creates one.
        http_details();
        sm_ly.setEnableLoadMore(false);
        titleName.setText("药品说明书");
        imgTitleRight.setVisibility(View.VISIBLE);
        imgTitleRight.setImageResource(R.drawable.ig_find_toshare);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_details.setLayoutManager(layoutManager);
        // Turns off the list's own nested scrolling, so the list does not take part in nested
        // scrolls with its parents.
        rc_details.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View view) {
    }

    private void http_details() {
        try {
            Map<String, String> params = new HashMap<>();
            // If the launching intent has no "id" extra, getStringExtra returns null and null is
            // put into the map.
            params.put("id", intent.getStringExtra("id"));
            // Seconds-style timestamp: integer division by 1000 drops three digits, e.g.
            // 1700000123456 becomes "1700000123". Exceptions are swallowed and nothing is sent.
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            myHttpUtils_forum.httpUtils("Medicinal/drugsDetail", params);
        } catch (Exception e) {
        }
    }

    private void get_details(String json) {
        try {
            JSONObject j = new JSONObject(json);
            String code = j.getString("errcode");
            // Only errcode "0" is handled; otherwise the views keep their previous contents and no
            // share request is made.
            if (code.equals("0") || code.equals("0")) {
                Entity_DrugClassFiction_Details details = gson.fromJson(json, new TypeToken<Entity_DrugClassFiction_Details>() {
                }.getType());
                tv_name.setText(details.getData().getName());
                tv_alias.setText(details.getData().getShortname());
                detiles_id = details.getData().getId();
                // Every successful response builds and attaches a new adapter, which replaces the
                // previous one, instead of updating the datalist field.
                adapter_drugClassification_details = new Adapter_DrugClassification_Details(Activity_DrugClassification_Details.this, details.getData().getAttr());
                rc_details.setAdapter(adapter_drugClassification_details);
                // Called here so detiles_id is already set when the share parameters are built.
                http_share();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void http_share() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("type", "1");
            params.put("id", detiles_id);
            // Same timestamp scheme as the detail request.
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            myHttpUtils_forum.httpUtils_2("Uploads/share", params);
        } catch (Exception e) {
        }
    }

    private void get_shareinfo(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String code = object.getString("errcode");
            // All four share fields are replaced together only on errcode "0".
            if (code.equals("0") || code.equals("0")) {
                Entity_FenXiang entity_fenXiang = gson.fromJson(json, new TypeToken<Entity_FenXiang>() {
                }.getType());
                title = entity_fenXiang.getData().getTitle();
                content = entity_fenXiang.getData().getDesc();
                imageurl = entity_fenXiang.getData().getImgUrl();
                url = entity_fenXiang.getData().getLink();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ""+null gives "null", so the check always receives a non-null string before the helper
        // cancels this activity's requests.
        if (!Utils.isEmpty("" + myHttpUtils_forum)) {
            myHttpUtils_forum.cancel(Activity_DrugClassification_Details.this);
        }
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_DrugClassification_Details> mWeakReference;

        public MyHandler(Activity_DrugClassification_Details activity) {
            mWeakReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Responses are ignored once the weak reference is cleared; otherwise any message
            // dismisses the loading dialog and ends the refresh.
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                Dialog_Factory.dialogDismiss(Activity_DrugClassification_Details.this, dialog);
                sm_ly.finishRefresh();
                int what = msg.what;
                // 201 carries detail JSON and 202 share JSON; other what values only end the
                // loading state.
                switch (what) {
                    case 201:
                        get_details(msg.obj.toString());
                        break;
                    case 202:
                        get_shareinfo(msg.obj.toString());
                        break;
                }
            }
        }
    }

    /**
     * Share dialog callback that reports success, failure with the throwable's message, or
     * cancellation as a long toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
            Toast.makeText(Activity_DrugClassification_Details.this, "分享成功", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(Activity_DrugClassification_Details.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
            Toast.makeText(Activity_DrugClassification_Details.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };
}
