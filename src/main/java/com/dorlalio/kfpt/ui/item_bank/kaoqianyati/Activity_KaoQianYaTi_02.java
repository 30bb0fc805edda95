/*
 * Shows a paged list of exam papers for the yati_id passed in the intent, loaded through
 * MyHttpUtils, whose replies arrive on MyHandler as message 201 (paper list) or 202 (share
 * report). initData binds the adapter and asks for the first page; pull-to-refresh resets page to
 * 0, and load-more asks for the next page. get_shijuan replaces the list when page is 0, appends
 * otherwise, then advances page. Tapping a paper needs a login token, then opens the answer
 * screen, asks for a WeChat mini program share, or offers a purchase, depending on the paper's
 * flags. A successful share report, a finished purchase or the global chongzhi flag each reload
 * from page 0.
 */
package com.dorlalio.kfpt.ui.item_bank.kaoqianyati;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_KaoQianYaTi;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_TiKu_GouMai;
import com.dorlalio.kfpt.dialog.Dialog_TiKu_ZhuanFa;
import com.dorlalio.kfpt.entity.Entity_YaTi02;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.questionbank.ui.Activity_TiKu_GouMai;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_Test_DaTi;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_KaoQianYaTi_02 extends BaseActivity {
    private TextView titleName;
    private ImageView imgBack;
    private ListView listview;
    private SmartRefreshLayout sm_ly;
    private TextView tv_nodata;

    private Intent intent;
    private MyHttpUtils httpUtils;
    private Activity_KaoQianYaTi_02.MyHandler mMyHandler;
    private Gson gson = new Gson();
    private Adapter_KaoQianYaTi adapter_kaoQianYaTi;

    /**
     * Backing list shared with the adapter, so clear/addAll followed by notifyDataSetChanged is
     * what updates the rows on screen.
     */
    List<Entity_YaTi02.DataBean> list = new ArrayList<>();
    /**
     * Holds only the page most recently received, before it is appended to list.
     */
    private List<Entity_YaTi02.DataBean> list_temp = new ArrayList<>();

    /**
     * Set on every logged-in item click so change_state reports the share for the paper last
     * tapped.
     */
    private String test_id = "";
    private String yati_id = "";
    /**
     * Starts at "0" and becomes "2" on the first logged-in click; to_xiaochengxu only sends the
     * share report when it is "2".
     */
    private String share_flag = "0";

    /**
     * Number of pages loaded so far; 0 means the next reply replaces the list instead of extending
     * it.
     */
    private int page = 0;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_kaoqianyati, null);
    }

    @Override
    protected void findViewById() {
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);
        listview = findViewById(R.id.listview);
        sm_ly = findViewById(R.id.sm_ly);
        tv_nodata = findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());

        // Decision per row: is_type "1" opens directly; is_type "2" with is_buy not "2" shows the
        // share dialog when is_share is "1", else opens; any other row offers purchase when is_buy
        // is "1", else opens. For example, is_type "2" with is_buy "2" falls to the last branch
        // and opens directly.
        listview.setOnItemClickListener((adapterView, view, i, l) -> {
            if (Utils.isEmpty(UserData.getUserToken(Activity_KaoQianYaTi_02.this))) {
                dialog_login();
            } else {
                // Set before any dialog so a share confirmed from this click is reported for this
                // test_id.
                share_flag = "2";
                test_id = list.get(i).getId();
                if (list.get(i).getIs_type().equals("1")) {
                    Intent intent = new Intent(Activity_KaoQianYaTi_02.this, Activity_Test_DaTi.class);
                    intent.putExtra("test_id", list.get(i).getId());
                    intent.putExtra("title", list.get(i).getName());
                    intent.putExtra("shichang", list.get(i).getLimited_time());
                    startActivity(intent);
                } else {
                    if (list.get(i).getIs_type().equals("2") && !list.get(i).getIs_buy().equals("2")) {
                        if (list.get(i).getIs_share().equals("1")) {
                            if (!isFinishing()) {
                                Dialog_TiKu_ZhuanFa dialog = new Dialog_TiKu_ZhuanFa(Activity_KaoQianYaTi_02.this, "","1");
                                dialog.setOnAlertListener(new Dialog_Center.AlertListener() {
                                    @Override
                                    public void ok() {
                                        to_xiaochengxu();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                dialog.dialog();
                            }
                        } else {
                            Intent intent = new Intent(Activity_KaoQianYaTi_02.this, Activity_Test_DaTi.class);
                            intent.putExtra("test_id", list.get(i).getId());
                            intent.putExtra("title", list.get(i).getName());
                            intent.putExtra("shichang", list.get(i).getLimited_time());
                            startActivity(intent);
                        }

                    } else {
                        if (list.get(i).getIs_buy().equals("1")) {
                            Dialog_TiKu_GouMai dialog_tiKu_gouMai = new Dialog_TiKu_GouMai(Activity_KaoQianYaTi_02.this, "当前试卷售价" + list.get(i).getPrice() + "元，前去开启", "1");
                            dialog_tiKu_gouMai.setButtonText("取消", "去购买");
                            dialog_tiKu_gouMai.dialog();
                            dialog_tiKu_gouMai.setOnAlertListener(new Dialog_Center.AlertListener() {
                                @Override
                                public void ok() {
                                    Intent intent = new Intent(Activity_KaoQianYaTi_02.this, Activity_TiKu_GouMai.class);
                                    intent.putExtra("type", "SJ");
                                    intent.putExtra("price", list.get(i).getPrice());
                                    intent.putExtra("id", list.get(i).getId());
                                    intent.putExtra("subject", UserData.get_fanxiang(Activity_KaoQianYaTi_02.this));
                                    // Request code 0 is the one onActivityResult checks before
                                    // reloading the list.
                                    startActivityForResult(intent, 0);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        } else {
                            Intent intent = new Intent(Activity_KaoQianYaTi_02.this, Activity_Test_DaTi.class);
                            intent.putExtra("test_id", list.get(i).getId());
                            intent.putExtra("title", list.get(i).getName());
                            intent.putExtra("shichang", list.get(i).getLimited_time());
                            startActivity(intent);
                        }

                    }
                }

            }
        });

        // Resetting page first makes the reply replace the list rather than append to it.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            page = 0;
            shijuan_http();
        });

        // Load-more keeps the current page, so the request asks for the page after those already
        // shown.
        sm_ly.setOnLoadMoreListener(refreshLayout -> shijuan_http());
    }

    @Override
    protected void initData() {
        intent = getIntent();
        yati_id = intent.getStringExtra("yati_id");

        mMyHandler = new Activity_KaoQianYaTi_02.MyHandler(Activity_KaoQianYaTi_02.this);
        httpUtils = new MyHttpUtils(Activity_KaoQianYaTi_02.this, mMyHandler);

        titleName.setText("试卷列表");

        // Bound before the first request so the reply's notifyDataSetChanged has an adapter to
        // update.
        adapter_kaoQianYaTi = new Adapter_KaoQianYaTi(Activity_KaoQianYaTi_02.this, list);
        listview.setAdapter(adapter_kaoQianYaTi);

        // Inherited dialog field; MyHandler dismisses it when any reply arrives.
        dialog = Dialog_Factory.loadDialogBlack(Activity_KaoQianYaTi_02.this, "加载中..");

        shijuan_http();
    }

    /**
     * Sends yati_id, the page (the server counts from 1, so page 0 goes out as 1) and a timestamp;
     * page also decides whether the reply replaces or extends the shown list.
     */
    private void shijuan_http() {
        try {
            Map<String, String> discipline_params = new HashMap<>();
            discipline_params.put("yati_id", yati_id);
            // The server counts pages from 1, so page 0 goes out as "1" and page 2 as "3".
            discipline_params.put("page", page + 1 + "");
            String time = Utils.dateToStamp(Utils.getCurrentTime());
            // Integer division by 1000 drops the last three digits of the stamp before it is sent.
            discipline_params.put("timestamp", Long.parseLong(time) / 1000 + "");
            // The reply is handled by get_shijuan through MyHandler's case 201.
            httpUtils.httpUtils("Examnew/yatiTest", discipline_params);
        } catch (Exception e) {
        }
    }

    private void get_shijuan(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" is treated as success; any other code leaves the list and page
            // unchanged.
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_YaTi02 entity_YaTi02 = gson.fromJson(result, new TypeToken<Entity_YaTi02>() {
                }.getType());
                // On a first-page reply the list is cleared and a fresh adapter is bound over the
                // same list object.
                if (page == 0) {
                    list.clear();
                    adapter_kaoQianYaTi = new Adapter_KaoQianYaTi(Activity_KaoQianYaTi_02.this, list);
                    listview.setAdapter(adapter_kaoQianYaTi);
                }
                list_temp = entity_YaTi02.getData();

                // The empty-state text appears only when the first page is empty; an empty later
                // page keeps the rows already shown.
                if (page == 0 && list_temp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }

                // Pages hold at most 20 rows, so a short page means the last one: 20 rows keep
                // load-more enabled, 7 rows disable it.
                if (list_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                list.addAll(list_temp);
                adapter_kaoQianYaTi.notifyDataSetChanged();

                // Advanced only after a successful reply, so a failed request repeats the same
                // page next time.
                page++;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void dialog_login() {
        Intent intent = new Intent(Activity_KaoQianYaTi_02.this, Activity_Login.class);
        startActivity(intent);
    }

    /**
     * Sends a WeChat mini program card to a chat session, with a 200x200 thumbnail made from
     * ig_kaoqianyati, and then reports the share when share_flag allows it.
     */
    final void to_xiaochengxu() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, UserData.getWeiXinID(this));
        api.registerApp(UserData.getWeiXinID(this));
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "www.miniapp-site.example";
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        // The mini program path carries the user's fanxiang subject value and share=1 as query
        // parameters.
        miniProgramObj.path = "pages/index/everylist/everylist?type=4&otherSubject=" + UserData.get_fanxiang(this) + "&share=1";//小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);//小程序消息对象
        msg.title = "专注口腔10年，内部密押，考前冲刺，绝密武器。。";
        msg.description = "";
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ig_kaoqianyati);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        // The full-size bitmap is recycled once the scaled copy exists; only thumbBmp is used
        // after this.
        bmp.recycle();
        msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);//小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";//唯一标识
        req.scene = SendMessageToWX.Req.WXSceneSession;//发送到会话
        req.message = msg;
        api.sendReq(req);//发送消息
        // The report is sent right after the request is handed to WeChat, without waiting for the
        // user to finish sharing.
        if (share_flag.equals("2")) {
            change_state();
        }
    }

    //改变状态http
    private void change_state() {
        try {
            Map<String, String> discipline_params = new HashMap<>();
            discipline_params.put("test_id", test_id);
            String time = Utils.dateToStamp(Utils.getCurrentTime());
            discipline_params.put("timestamp", Long.parseLong(time) / 1000 + "");
            // Uses httpUtils_2, whose reply get_change_state receives through MyHandler's case
            // 202.
            httpUtils.httpUtils_2("Examnew/testShare", discipline_params);
        } catch (Exception e) {
        }
    }

    //改变状态
    private void get_change_state(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // Reloading from page 0 refreshes every row's is_share flag after the server
                // records the share.
                page = 0;
                shijuan_http();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the purchase screen (request code 0) reloads the list.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            page = 0;
            shijuan_http();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // chongzhi is application-wide and is only reset to "0" in onDestroy, so while it stays
        // "1" every resume reloads the first page.
        if (BaseApplication.chongzhi.equals("1")) {
            page = 0;
            shijuan_http();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
        // Clears the global reload flag on leaving, so this screen does not reload again the next
        // time it is opened.
        BaseApplication.chongzhi = "0";
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Holds the activity weakly; every message first dismisses the loading dialog and ends both
     * refresh and load-more animations, then dispatches on what.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_KaoQianYaTi_02> mWeakReference;

        public MyHandler(Activity_KaoQianYaTi_02 activity_homePage) {
            mWeakReference = new WeakReference<>(activity_homePage);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty(mWeakReference.get() + "")) {
                return;
            }
            // Done before the switch, so the spinners also stop for replies whose what matches
            // neither case.
            Dialog_Factory.dialogDismiss(Activity_KaoQianYaTi_02.this, dialog);
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();
            switch (msg.what) {
                case 201://获取试卷
                    get_shijuan(msg.obj.toString());
                    break;
                case 202://改变状态
                    get_change_state(msg.obj.toString());
                    break;
            }
        }
    }
}
