/*
 * Shows the past-exam chapter list for the subject stored in UserData as an expandable list with
 * pull-to-refresh, and routes taps to the practice, purchase or login screens. initData creates
 * MyHandler and MyHttpUtils, then requests the chapter list and the share content. handleMessage
 * first dismisses the loading dialog and ends any refresh, then sends each reply by its code to
 * get_shijuan, get_fenxiang or get_change_state. get_shijuan rebuilds list_father and list_child,
 * whose indexes must stay aligned because both click listeners read the same group position from
 * each. The list is requested again after a pull-to-refresh, a successful purchase result, a
 * resume while BaseApplication.chongzhi is "1", and a successful share-state reply.
 */
package com.dorlalio.kfpt.ui.item_bank.linianzhenti;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_LiNianZhenTi;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang_TiKu;
import com.dorlalio.kfpt.entity.Entity_FatherList;
import com.dorlalio.kfpt.entity.Entity_FenXiang;
import com.dorlalio.kfpt.entity.Entity_ItemBank_LiNianZhenTi;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.questionbank.ui.Activity_TiKu_GouMai;
import com.dorlalio.kfpt.questionbank.ui.zhangjielianxi.Activity_ZhangJieLianXi_DaTi;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.widgets.NestedExpandaleListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 题库、历年真题列表界面
 */
public class Activity_LiNianZhenTi extends BaseActivity {
    private NestedExpandaleListView lv_linianzhenti;
    private ImageView imgBack, imgTitleRight;
    private TextView titleName;
    private MyHttpUtils httpUtils;
    /**
     * Created in initData and passed into httpUtils, so none of the request helpers may run before
     * initData.
     */
    private Activity_LiNianZhenTi.MyHandler mMyHandler;
    private String test_id = "";//分享试卷传给后台的id
    private Gson gson = new Gson();
    private SmartRefreshLayout sm_ly;
    /**
     * One entry per chapter, in the order the server returned them; position i here is the group
     * position the click listeners receive.
     */
    List<Entity_FatherList> list_father = new ArrayList<>();
    /**
     * Only holds the unit list read last in get_shijuan; each assignment replaces it.
     */
    private List<Entity_ItemBank_LiNianZhenTi.DataBean.UnitBean> childlisttemp = new ArrayList<>();
    /**
     * Unit lists per chapter: list_child.get(i) belongs to list_father.get(i), so both are cleared
     * and refilled together.
     */
    private List<List<Entity_ItemBank_LiNianZhenTi.DataBean.UnitBean>> list_child = new ArrayList<>();
    private Adapter_LiNianZhenTi adapter_liNianZhenTi;
    /**
     * Holds 0..n-1 for the last response and serves as the index sequence when filling list_child.
     */
    private List<Integer> weizhi_list = new ArrayList<>();
    /**
     * Shared by every navigation branch; each branch builds a fresh Intent before adding extras,
     * so no extras carry over between taps.
     */
    Intent intent;
    // 分享内容
    private String share_title = "", share_imageurl = "", share_url = "", share_content = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_linianzhenti, null);
    }

    @Override
    protected void findViewById() {
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);
        lv_linianzhenti = findViewById(R.id.lv_linianzhenti);
        sm_ly = findViewById(R.id.sm_ly);
        imgTitleRight = findViewById(R.id.imgTitleRight);
        // Made visible here; its click opens the share dialog set up in setListener.
        imgTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        imgTitleRight.setOnClickListener(view -> {
            // The dialog opens only after get_fenxiang has stored a non-empty image URL; before
            // the share reply arrives the field is still "" and a tap does nothing.
            if (!Utils.isEmpty(share_imageurl + ""))
                new Dialog_FenXiang_TiKu(this, this, share_title, share_content, share_imageurl, share_url, "LNZT",shareListener).dialog();
        });
        imgBack.setOnClickListener(v -> finish());
        // Pull-to-refresh reloads both the chapter list and the share content; handleMessage ends
        // the refresh animation on each reply.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            shijuan_http();
            fenxiang_http();
        });

        // Group taps open practice only for chapters whose units value is "0"; for any other value
        // nothing is started, and returning false lets the list expand or collapse the group to
        // show its units.
        lv_linianzhenti.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // is_type "0" is free and "1" is paid; any other value falls through to return
                // false without action.
                if (list_father.get(i).getIs_type().equals("0")) {//章节免费练习
                    if (list_father.get(i).getUnits().equals("0")) {
                        // With no stored token the login screen opens instead of practice.
                        if (Utils.isEmpty(UserData.getUserToken(Activity_LiNianZhenTi.this))) {
                            dialog_login();
                        } else {
                            // Opens chapter-wide practice: the chapter id with an empty unitID,
                            // starting at question position "0".
                            intent = new Intent(Activity_LiNianZhenTi.this, Activity_ZhangJieLianXi_DaTi.class);
                            intent.putExtra("start_pos", "0");
                            intent.putExtra("is_full", "");
                            intent.putExtra("is_type", "");
                            intent.putExtra("type", "LNZT");
                            intent.putExtra("title", list_father.get(i).getName());
                            intent.putExtra("chapterID", list_father.get(i).getId());
                            intent.putExtra("unitID", "");
                            startActivity(intent);
                        }
                    }
                } else if (list_father.get(i).getIs_type().equals("1")) {//章节付费练习
                    if (list_father.get(i).getUnits().equals("0")) {
                        if (Utils.isEmpty(UserData.getUserToken(Activity_LiNianZhenTi.this))) {
                            dialog_login();
                        } else {
                            // is_buy "1" means the chapter still has to be bought, so a price
                            // prompt appears instead of practice; any other value opens practice.
                            if (list_father.get(i).getIs_buy().equals("1")) {
                                // Skipped while the activity is finishing, so no dialog is shown
                                // on a closing window.
                                if (!isFinishing()) {
                                    // For a chapter named A priced 30 the text reads "A
                                    // 章节售价30元，您需要购买后才可观看。".
                                    String alertText = "" + list_father.get(i).getName() + " 章节售价" + list_father.get(i).getPrice() + "元，您需要购买后才可观看。";
                                    Dialog_Center center = new Dialog_Center(Activity_LiNianZhenTi.this, alertText, "1");
                                    center.setButtonText("取消", "购买");
                                    center.setOnAlertListener(new Dialog_Center.AlertListener() {
                                        @Override
                                        public void ok() {
                                            // The purchase screen is started with request code 0,
                                            // which onActivityResult checks before reloading the
                                            // list on RESULT_OK.
                                            intent = new Intent(Activity_LiNianZhenTi.this, Activity_TiKu_GouMai.class);
                                            intent.putExtra("price", list_father.get(i).getPrice());
                                            intent.putExtra("id", list_father.get(i).getId());
                                            intent.putExtra("type", "LNZT");
                                            intent.putExtra("subject", UserData.get_fanxiang(Activity_LiNianZhenTi.this));
                                            startActivityForResult(intent, 0);
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                    center.dialog();
                                }
                            } else {
                                intent = new Intent(Activity_LiNianZhenTi.this, Activity_ZhangJieLianXi_DaTi.class);
                                intent.putExtra("start_pos", "0");
                                intent.putExtra("is_full", "");
                                intent.putExtra("type", "LNZT");
                                intent.putExtra("is_type", "");
                                intent.putExtra("title", list_father.get(i).getName());
                                intent.putExtra("chapterID", list_father.get(i).getId());
                                intent.putExtra("unitID", "");
                                startActivity(intent);
                            }
                        }
                    }
                }
                // Returning false keeps the default expand and collapse behavior for every group
                // tap, including taps that started another screen.
                return false;
            }
        });

        // Unit taps always require a token first; the practice screen opened here gets both the
        // chapter id and the unit id.
        lv_linianzhenti.setOnChildClickListener((expandableListView, view, i, i1, l) -> {
            if (Utils.isEmpty(UserData.getUserToken(Activity_LiNianZhenTi.this))) {
                dialog_login();
            } else {
                // When Utils.isEmpty reports the string form of is_buy as empty, the tap is
                // ignored.
                if (Utils.isEmpty(list_father.get(i).getIs_buy() + "")) {

                } else {
                    // Paid status and price come from the parent chapter, not the unit, so every
                    // unit of a chapter shares one purchase state.
                    if (list_father.get(i).getIs_type().equals("0")) {//小单元免费练习
                        intent = new Intent(Activity_LiNianZhenTi.this, Activity_ZhangJieLianXi_DaTi.class);
                        intent.putExtra("start_pos", "0");
                        intent.putExtra("is_full", "");
                        intent.putExtra("is_type", "");
                        intent.putExtra("type", "LNZT");
                        intent.putExtra("title", list_child.get(i).get(i1).getName());
                        intent.putExtra("chapterID", list_father.get(i).getId()); // 章节
                        intent.putExtra("unitID", list_child.get(i).get(i1).getId()); // 单元
                        startActivity(intent);
                    } else if (list_father.get(i).getIs_type().equals("1")) {//小单元付费试卷
                        if (list_father.get(i).getIs_buy().equals("1")) {
                            if (!isFinishing()) {
                                String alertText = "" + list_father.get(i).getName() + " 章节售价" + list_father.get(i).getPrice() + "元，您需要购买后才可观看。";
                                Dialog_Center center = new Dialog_Center(Activity_LiNianZhenTi.this, alertText, "1");
                                center.setButtonText("取消", "购买");
                                center.setOnAlertListener(new Dialog_Center.AlertListener() {
                                    @Override
                                    public void ok() {
                                        intent = new Intent(Activity_LiNianZhenTi.this, Activity_TiKu_GouMai.class);
                                        intent.putExtra("price", list_father.get(i).getPrice());
                                        intent.putExtra("id", list_father.get(i).getId());
                                        intent.putExtra("subject", UserData.get_fanxiang(Activity_LiNianZhenTi.this));
                                        // Unit purchases pass type "SJ", while chapter purchases
                                        // from group taps pass "LNZT"; the other extras match.
                                        intent.putExtra("type", "SJ");
                                        startActivityForResult(intent, 0);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                center.dialog();
                            }
                        } else {
                            intent = new Intent(Activity_LiNianZhenTi.this, Activity_ZhangJieLianXi_DaTi.class);
                            intent.putExtra("start_pos", "0");
                            intent.putExtra("is_full", "");
                            intent.putExtra("is_type", "");
                            intent.putExtra("type", "LNZT");
                            intent.putExtra("title", list_child.get(i).get(i1).getName());
                            intent.putExtra("chapterID", list_father.get(i).getId()); // 章节
                            intent.putExtra("unitID", list_child.get(i).get(i1).getId()); // 单元
                            startActivity(intent);
                        }
                    }
                }
            }
            // Returning false reports the child tap to the list as unhandled.
            return false;
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        // The handler must exist before MyHttpUtils, which takes it at construction.
        mMyHandler = new Activity_LiNianZhenTi.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        titleName.setText("试卷列表");
        // Only pull-to-refresh is used; the list has no paging.
        sm_ly.setEnableLoadMore(false);
        // This loading dialog, stored in the inherited dialog field, is dismissed by handleMessage
        // on the first reply of any code.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        // Both requests are issued back to back; handleMessage handles each reply by its own code,
        // so their arrival order does not matter to the parsing.
        shijuan_http();
        fenxiang_http();
    }

    /**
     * 请求题库接口
     */
    private void shijuan_http() {
        // Any exception while building or sending the request is swallowed without telling the
        // user.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject", UserData.get_fanxiang(this)); // 科目汉字
            // The division by 1000 turns a millisecond string such as "1234567890123" into the
            // seconds value "1234567890"; the integer division drops the remainder.
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            // handleMessage passes code 202 payloads to get_shijuan.
            httpUtils.httpUtils_2("Chapter/getChaptersZhenti", map);
        } catch (Exception e) {

        }
    }

    /**
     * Parses the chapter-list reply; on an errcode other than "0" the previous list stays on
     * screen, and a JSON error is only logged.
     */
    private void get_shijuan(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String errcode = json.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {

                // Gson maps the whole reply into the entity, and getData() then supplies one item
                // per chapter.
                Entity_ItemBank_LiNianZhenTi entity_itemBank_linianZhenTi = new Gson().fromJson(result, new TypeToken<Entity_ItemBank_LiNianZhenTi>() {
                }.getType());
                // Cleared before rebuilding so a refresh replaces rather than appends, which keeps
                // list_father and list_child the same length.
                list_father.clear();
                list_child.clear();
                weizhi_list.clear();
                // Copies the fields that the listeners and the adapter read into one flat
                // Entity_FatherList per chapter.
                for (int i = 0; i < entity_itemBank_linianZhenTi.getData().size(); i++) {
                    weizhi_list.add(i);
                    Entity_FatherList entity_fatherList = new Entity_FatherList();
                    entity_fatherList.setId(entity_itemBank_linianZhenTi.getData().get(i).getId());
                    entity_fatherList.setIs_buy(entity_itemBank_linianZhenTi.getData().get(i).getIs_buy());
                    entity_fatherList.setIs_type(entity_itemBank_linianZhenTi.getData().get(i).getIs_type());
                    entity_fatherList.setName(entity_itemBank_linianZhenTi.getData().get(i).getName());
                    entity_fatherList.setPrice(entity_itemBank_linianZhenTi.getData().get(i).getPrice());
                    entity_fatherList.setSubject(entity_itemBank_linianZhenTi.getData().get(i).getSubject());
                    entity_fatherList.setUnits(entity_itemBank_linianZhenTi.getData().get(i).getUnits());
                    list_father.add(entity_fatherList);
                }

                // With three chapters weizhi_list is [0, 1, 2], so list_child gets chapter 0's
                // units at index 0, chapter 1's at 1 and chapter 2's at 2, matching list_father.
                for (int j = 0; j < weizhi_list.size(); j++) {
                    childlisttemp = entity_itemBank_linianZhenTi.getData().get(weizhi_list.get(j)).getUnit();
                    list_child.add(childlisttemp);
                }
                // Each successful reply sets a new adapter instead of notifying the old one.
                adapter_liNianZhenTi = new Adapter_LiNianZhenTi(Activity_LiNianZhenTi.this, list_father, list_child);
                lv_linianzhenti.setAdapter(adapter_liNianZhenTi);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the login activity without waiting for a result.
     */
    private void dialog_login() {
        Intent intent = new Intent(this, Activity_Login.class);
        startActivity(intent);
    }

    /**
     * Sends a mini-program card to a chat through the WeChat SDK with a 200x200 thumbnail of the
     * past-exam image. It then posts a task that waits two seconds, shows the loading dialog and
     * reports the share through change_state.
     */
    private void to_xiaochengxu() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, UserData.getWeiXinID(this));
        api.registerApp(UserData.getWeiXinID(this));
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "www.exam-portal.example";                // 兼容低版本的网页链接
        miniProgramObject.userName = "MINI_PROGRAM_ID_PLACEHOLDER";     // 小程序原始ID
        // The subject from UserData is inserted into the page path; the type and share parameters
        // are fixed.
        miniProgramObject.path = "pages/index/everylist/everylist?type=7&otherSubject=" + UserData.get_fanxiang(this) + "&share=1"; // 小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = "历年真题";                    // 小程序消息title
        msg.description = "汇聚十年真题，权威详尽解析，快速积累实战经验！";               // 小程序消息desc

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ig_linian_zhenti);
        // The source bitmap is recycled once the scaled bitmap has been made, and only the scaled
        // one is converted to bytes.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);                      // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        // WXSceneSession sends the card to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
        req.message = msg;
        api.sendReq(req);
        class MyThread implements Runnable {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    dialog = Dialog_Factory.loadDialogBlack(Activity_LiNianZhenTi.this, "加载中..");
                    change_state();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // The Runnable is posted to mMyHandler, so it runs on that handler's looper thread, and
        // the two-second sleep happens there.
        mMyHandler.post(new MyThread());
    }

    /**
     * Reports the share with test_id; handleMessage passes code 203 payloads to get_change_state.
     */
    private void change_state() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("test_id", test_id);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_3("Examnew/testShare", map);
        } catch (Exception e) {

        }
    }

    /**
     * On errcode "0" the chapter list is requested again; any other errcode leaves it as it is.
     */
    private void get_change_state(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String errcode = json.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                shijuan_http();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享
     */
    private void fenxiang_http() {
        // id is sent empty and type as "tk"; handleMessage passes code 201 payloads to
        // get_fenxiang.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", "");
            map.put("type", "tk");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("home/share", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the title, description, image URL and link from the reply for the share dialog; until
     * a successful reply these stay "" and the share icon does nothing.
     */
    private void get_fenxiang(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String errcode = json.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_FenXiang entity_fenXiang = new Gson().fromJson(result, new TypeToken<Entity_FenXiang>() {
                }.getType());
                share_title = entity_fenXiang.getData().getTitle();
                share_content = entity_fenXiang.getData().getDesc();
                share_imageurl = entity_fenXiang.getData().getImgUrl();
                share_url = entity_fenXiang.getData().getLink();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is used by both purchase prompts; only RESULT_OK triggers a reload, so a
        // cancelled purchase leaves the list unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            shijuan_http();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // BaseApplication.chongzhi acts as a shared reload flag: while it is "1" every resume
        // reloads the list, and onDestroy sets it back to "0".
        if (BaseApplication.chongzhi.equals("1")) {
            shijuan_http();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks httpUtils to cancel the requests registered under this activity.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
        // Resets the flag when this screen is destroyed, so later resumes do not reload until
        // something sets it to "1" again.
        BaseApplication.chongzhi = "0";
    }

    /**
     * 分享结果回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        // Receives share outcomes from the share dialog: success, error and cancel each show a
        // long toast and do nothing else, and onStart is ignored.
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(Activity_LiNianZhenTi.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(Activity_LiNianZhenTi.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(Activity_LiNianZhenTi.this, "取消分享", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

    //    ---------------------------------Handler 和接口请求 ---------------------------------------
    private class MyHandler extends Handler {
        /**
         * Weak reference to the activity, checked at the start of handleMessage; the views
         * themselves are reached through the enclosing instance.
         */
        private WeakReference<Activity_LiNianZhenTi> mWeakReference;

        public MyHandler(Activity_LiNianZhenTi activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The referent is turned into a string before the emptiness test, and handling
            // continues only when Utils.isEmpty rejects that string.
            if (Utils.isEmpty(mWeakReference.get() + "")) {
                return;
            }
            // Every reply, whatever its code, dismisses the loading dialog and ends refresh and
            // load-more before dispatch.
            Dialog_Factory.dialogDismiss(Activity_LiNianZhenTi.this, dialog);
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();
            // Codes other than 201, 202 and 203 get only the cleanup above.
            switch (msg.what) {
                case 201:
                    get_fenxiang(msg.obj.toString());
                    break;
                case 202:
                    get_shijuan(msg.obj.toString());
                    break;
                case 203:
                    get_change_state(msg.obj.toString());
                    break;
            }
        }
    }

}
