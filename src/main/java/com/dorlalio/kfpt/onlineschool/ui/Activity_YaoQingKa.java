/*
 * Shows a picker of poster styles and the invitation poster generated for a course, with a dialog
 * for sharing the poster. initData reads class_type and class_id from the launching intent and
 * requests the style list. MyHandler dismisses the loading dialog on each reply, sends 201 to
 * get_yaoqingkalist and sends 202 to get_yaoqingka. The list handler fills the horizontal
 * RecyclerView and requests a poster for the first style, and for the tapped style on each tap.
 * The poster handler shows the image and builds the share dialog, which the title-bar button
 * opens.
 */
package com.dorlalio.kfpt.onlineschool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Rc_YaoQingHaoYou;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang_KaPian;
import com.dorlalio.kfpt.entity.Entity_YaoQingKa;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_YaoQingKa extends BaseActivity {


    private ImageView imgBack;
    private ImageView imgTitleRight;
    private TextView titleName;
    private MyHttpUtils httpUtils;
    private Activity_YaoQingKa.MyHandler mMyHandler;
    private ImageView ig_yaoqingka;
    /**
     * Holds the full poster URL from the latest successful poster reply and is passed to the share
     * dialog.
     */
    private String imageurl = "";
    //邀请好友
    private RecyclerView rv_listview;
    private List<Entity_YaoQingKa.DataBean.PosterBean> dataBeanList = new ArrayList<Entity_YaoQingKa.DataBean.PosterBean>();
    private com.dorlalio.kfpt.adapter.Adapter_Rc_YaoQingHaoYou adapter_rc_yaoQingHaoYou;
    private Intent intent;
    /**
     * Only get_yaoqingka builds this dialog, so it is unset until a poster has loaded, and each
     * new poster replaces it.
     */
    Dialog_FenXiang_KaPian dialog_fenXiang_kaPian;
    /**
     * Reports the outcome of a share as a toast. Starting a share shows nothing, and an error
     * toast includes the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(Activity_YaoQingKa.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(Activity_YaoQingKa.this, "分享失败"+throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(Activity_YaoQingKa.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Filled from the class_type and class_id intent extras and sent with every poster request.
     */
    private String course_type="";
    private String class_id = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_yaoqingka,null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        ig_yaoqingka = findViewById(R.id.ig_yaoqingka);
        rv_listview = findViewById(R.id.rv_listview);
        imgTitleRight = findViewById(R.id.imgTitleRight);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> {finish();});
        imgTitleRight.setOnClickListener(view -> {
            // The isFinishing check keeps the dialog from being shown on an activity that is
            // closing.
            if (!Utils.isEmpty(""+dialog_fenXiang_kaPian)) {
                if (!isFinishing()) {
                    dialog_fenXiang_kaPian.dialog();
                }
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("邀请卡");
        imgTitleRight.setVisibility(View.VISIBLE);
        intent = getIntent();

        course_type = intent.getStringExtra("class_type");
        class_id = intent.getStringExtra("class_id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rv_listview.setLayoutManager(layoutManager);
        mMyHandler = new Activity_YaoQingKa.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        // Stored in the inherited dialog field so that MyHandler can dismiss it when the reply
        // arrives.
        dialog = Dialog_Factory.loadDialogBlack(this,"加载中..");
        http_yaoqingkalist();
    }

    private void http_yaoqingkalist() {
        try {
            Map<String, String> map = new HashMap<>();
            // Type "2" is sent as a fixed value. The timestamp is the dateToStamp value divided by
            // 1000, and any exception skips the request without feedback.
            map.put("type", "2");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            //开始网络请求
            httpUtils.httpUtils("Dis/posterStyle", map);
        } catch (Exception e) {
        }
    }

    /**
     * On errcode "0" this replaces the style list and the adapter. Other codes and JSON failures
     * leave the screen unchanged, apart from a printed stack trace.
     */
    private void get_yaoqingkalist(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("errcode");
            if (code.equals("0")) {
                 Entity_YaoQingKa entity_yaoQingKa = new Gson().fromJson(response, new TypeToken<Entity_YaoQingKa>() {
                }.getType());
                 dataBeanList = entity_yaoQingKa.getData().getPoster();
                 adapter_rc_yaoQingHaoYou = new Adapter_Rc_YaoQingHaoYou(this,dataBeanList);
                 rv_listview.setAdapter(adapter_rc_yaoQingHaoYou);


                // Requests the poster for the first style so that one appears without a tap. An
                // empty style list sends no poster request.
                if (dataBeanList.size()>0) {
                        http_yaoqingka(dataBeanList.get(0).getId());
                }

                // Each tap marks the position through click_where, opens a new loading dialog for
                // the reply to dismiss, and requests the poster for that style.
                adapter_rc_yaoQingHaoYou.click((view, position) -> {
                    adapter_rc_yaoQingHaoYou.click_where(position);
                    dialog = Dialog_Factory.loadDialogBlack(Activity_YaoQingKa.this,"加载中..");
                    http_yaoqingka(dataBeanList.get(position).getId());
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //生成邀请卡
    private void http_yaoqingka(String id) {
        // Sends the style id together with the course fields from the intent, using httpUtils_2
        // instead of the helper's httpUtils method.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("course_id", class_id);
            map.put("course_type", course_type);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            Log.e("map",""+map);
            //开始网络请求
            httpUtils.httpUtils_2("Dis/createPoster", map);
        } catch (Exception e) {
        }
    }

    /**
     * On errcode "0" this reads data.recompic and appends it to UrlTools.BASE_URL_PIC. It then
     * displays that image and rebuilds the share dialog with it. Other codes change nothing.
     */
    private void get_yaoqingka(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("errcode");
            if (code.equals("0")) {
                JSONObject data = jsonObject.getJSONObject("data");
                String recompic = data.getString("recompic");
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + recompic, ig_yaoqingka, BaseApplication.OPTIONS_Vertial_RADIUS);
                imageurl = UrlTools.BASE_URL_PIC + recompic;

                if (!Utils.isEmpty(""+imageurl)) {
                    dialog_fenXiang_kaPian = new Dialog_FenXiang_KaPian(Activity_YaoQingKa.this,Activity_YaoQingKa.this,imageurl,shareListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Holds the activity weakly. Each message that arrives while the activity is reachable
     * dismisses the current loading dialog, then dispatches on what.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_YaoQingKa> mWeakReference;

        public MyHandler(Activity_YaoQingKa mye_yaoqingka) {
            mWeakReference = new WeakReference<>(mye_yaoqingka);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_YaoQingKa mye_yaoqingka = mWeakReference.get();
            if (!Utils.isEmpty(""+mye_yaoqingka)) {
                Dialog_Factory.dialogDismiss(Activity_YaoQingKa.this, dialog);
                switch (msg.what) {
                    case 201:
                        get_yaoqingkalist(msg.obj.toString());
                        break;
                    case 202:
                        get_yaoqingka(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
