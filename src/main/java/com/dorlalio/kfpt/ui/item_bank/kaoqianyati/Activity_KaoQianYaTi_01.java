/*
 * Lists the predicted pre-exam papers for the user's subject and lets the user open available ones
 * or share the question bank. Two requests run at start and on each pull-to-refresh.
 * "Examnew/yati" is handled as message 202 by get_shijuan, which rebuilds the list and its
 * adapter. "home/share" is handled as message 201 by get_fenxiang, which fills four share fields.
 * MyHandler dismisses the loading dialog and ends the refresh on every reply. Tapping a row whose
 * is_lock is "1" opens Activity_KaoQianYaTi_02 with the paper id, other rows show a notice dialog,
 * and the title-right button opens the share dialog once a share image address is known.
 */
package com.dorlalio.kfpt.ui.item_bank.kaoqianyati;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_KaoQianYaTi_01;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang_TiKu;
import com.dorlalio.kfpt.entity.Entity_FenXiang;
import com.dorlalio.kfpt.entity.Entity_YaTi01;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考前押题试卷列表
 */
public class Activity_KaoQianYaTi_01 extends BaseActivity {

    private TextView titleName;
    private ImageView imgBack;
    private ListView listview;
    private SmartRefreshLayout sm_ly;
    private TextView tv_nodata;

    private ImageView imgTitleRight;

    private MyHandler mMyHandler;
    private MyHttpUtils httpHelper;

    /**
     * The rows the adapter shows. get_shijuan replaces it on each reply, and the item click
     * listener reads it by position, so it must stay the same list object handed to the current
     * adapter.
     */
    private List<Entity_YaTi01.DataBean> list = new ArrayList<>();
    private List<Entity_YaTi01.DataBean> list_temp = new ArrayList<>();
    private Gson gson = new Gson();

    private Adapter_KaoQianYaTi_01 adapterKaoQianYaTi01;

    /**
     * The four share fields start as "" and are filled by get_fenxiang; the share button stays
     * inert while share_imageurl is empty.
     */
    private String share_title = "";
    private String share_imageurl = "";
    private String share_url = "";
    private String share_content = "";

    /**
     * Reset to 0 on each pull-to-refresh.
     */
    private int page = 0;

    /**
     * Passed to Dialog_FenXiang_TiKu and shows one toast per share outcome; on error the
     * throwable's message is appended to the text.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(Activity_KaoQianYaTi_01.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(Activity_KaoQianYaTi_01.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(Activity_KaoQianYaTi_01.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_kaoqianyati, null);
    }

    @Override
    protected void findViewById() {
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);
        listview = (ListView) findViewById(R.id.listview);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        tv_nodata = findViewById(R.id.tv_nodata);
        imgTitleRight = findViewById(R.id.imgTitleRight);
        imgTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> {
            finish();
        });
        // A refresh reissues both requests, and the handler stops the refresh animation on the
        // first reply to arrive.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            page = 0;
            shijuan_http();
            fenxiang_http();
        });
        listview.setOnItemClickListener((parent, view, position, id) -> {
            // Only is_lock "1" opens the paper, passing the row's id as "yati_id"; any other value
            // shows the not-yet-open notice.
            if (list.get(position).getIs_lock().equals("1")) {
                Intent intent = new Intent(Activity_KaoQianYaTi_01.this, Activity_KaoQianYaTi_02.class);
                intent.putExtra("yati_id", list.get(position).getId());
                startActivity(intent);
            } else if (!isFinishing()){
                Dialog_Center dialog_center = new Dialog_Center(Activity_KaoQianYaTi_01.this, "该试卷暂未开放,请您耐心等候", "0");
                dialog_center.setButtonText("取消", "确定");
                dialog_center.dialog();
            }
        });
        imgTitleRight.setOnClickListener(view -> {
            // share_imageurl + "" turns a null image address into text before the emptiness test.
            if (!Utils.isEmpty(share_imageurl + "")) {
                if (!isFinishing()) {
                    new Dialog_FenXiang_TiKu(Activity_KaoQianYaTi_01.this,
                            Activity_KaoQianYaTi_01.this,
                            share_title,
                            share_content,
                            share_imageurl,
                            share_url,
                            "KQYT",
                            shareListener).dialog();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Load-more is switched off, so the list changes only through pull-to-refresh.
        sm_ly.setEnableLoadMore(false);//关闭加载更多
        mMyHandler = new MyHandler(this);
        httpHelper = new MyHttpUtils(this, mMyHandler);
        titleName.setText("试卷列表");
        // The dialog is dismissed by whichever of the two replies arrives first.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        shijuan_http();
        fenxiang_http();
    }

    @Override
    public void onClick(View v) {
    }

    private void shijuan_http() {
        try {
            Map<String, String> map = new HashMap<>();
            // The subject sent is the one UserData.get_fanxiang stores for this user.
            map.put("subject", UserData.get_fanxiang(Activity_KaoQianYaTi_01.this));
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            // Uses httpUtils_2, while the share request uses httpUtils; MyHandler handles a what
            // of 202 as this list response and 201 as the share response.
            httpHelper.httpUtils_2("Examnew/yati", map);
        } catch (Exception e) {

        }
    }

    /**
     * Parses the reply only when errcode is "0"; any other code leaves the current list and
     * adapter untouched.
     */
    private void get_shijuan(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String code = jsonObject.getString("errcode");
            if (code.equals("0") || code == "0") {
                Entity_YaTi01 entityYaTi01 = new Gson().fromJson(s, new TypeToken<Entity_YaTi01>() {}.getType());
                // clear() empties the list the old adapter still holds before the field is pointed
                // at the newly parsed data.
                list.clear();
                list = entityYaTi01.getData();
                // tv_nodata is shown only when the parsed list has zero rows.
                if(list.size() == 0){
                    tv_nodata.setVisibility(View.VISIBLE);
                }else {
                    tv_nodata.setVisibility(View.GONE);
                }
                // A new adapter is built on each successful reply rather than updating the old
                // one.
                adapterKaoQianYaTi01 = new Adapter_KaoQianYaTi_01(Activity_KaoQianYaTi_01.this, list);
                listview.setAdapter(adapterKaoQianYaTi01);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void fenxiang_http(){
        try {
            Map<String, String> map = new HashMap<>();
            // Sends an empty id with type "tk" to ask for the question bank's share content.
            map.put("id", "");
            map.put("type", "tk");
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpHelper.httpUtils("home/share", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_fenxiang(String s){
        try {
            JSONObject jsonObject = new JSONObject(s);
            String code = jsonObject.getString("errcode");
            if (code.equals("0") || code == "0") {
                Entity_FenXiang entityFenXiang = new Gson().fromJson(s, new TypeToken<Entity_FenXiang>() {}.getType());
                // All four share fields come from the same data object, so they are replaced
                // together.
                share_title = entityFenXiang.getData().getTitle();
                share_content = entityFenXiang.getData().getDesc();
                share_imageurl = entityFenXiang.getData().getImgUrl();
                share_url = entityFenXiang.getData().getLink();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any requests still pending for this activity so their replies are not delivered
        // after it is destroyed.
        super.onDestroy();
        if(!Utils.isEmpty(""+httpHelper)){
            httpHelper.cancel(Activity_KaoQianYaTi_01.this);
        }
    }

    //处理网络请求结果
    private class MyHandler extends Handler {
        private WeakReference<Activity_KaoQianYaTi_01> mWeakReference;

        public MyHandler(Activity_KaoQianYaTi_01 mainActivity) {
            //WeakReferrence--GC的时候会回收内存
            mWeakReference = new WeakReference<Activity_KaoQianYaTi_01>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Handles replies only while mWeakReference.get() + "" is not empty according to
            // Utils.isEmpty.
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                Dialog_Factory.dialogDismiss(Activity_KaoQianYaTi_01.this, dialog);
                // Called for every reply, so the refresh indicator stops on the first response
                // even if the other is still pending.
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 201:
                        get_fenxiang(msg.obj.toString());
                        break;
                    case 202:
                        get_shijuan(msg.obj.toString());
                        break;

                }
            }
        }
    }
}
