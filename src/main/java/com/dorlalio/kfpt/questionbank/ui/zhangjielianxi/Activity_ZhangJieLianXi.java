/*
 * Shows a two-level expandable list of chapters and their sections for the current subject, loaded
 * from "Subject/chapterList", and opens Activity_ZhangJieLianXi_DaTi to practise a whole chapter
 * or one section. Requests go out through MyHttpUtils_TiKu and MyHttpUtils, and replies come back
 * to MyHandler, which sends message 201 to list parsing and 202 to share parsing. While parsing,
 * each chapter gets an extra first child row that stands for the whole chapter, and every row's
 * saved progress is merged in from TiKuDaTiJiLuControll records keyed through DB_Utils.makeupId.
 * Clicks are checked against login and the vip_status, is_share, sub_vip and sub_temp fields
 * before practice or a Dialog_Not_HuiYuan opens. The list reloads on pull-to-refresh, on a
 * "change" broadcast and when a practice screen returns RESULT_OK, and "LearnCenter/getTitle" is
 * requested once every chapter counts as finished.
 */
package com.dorlalio.kfpt.questionbank.ui.zhangjielianxi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_Not_HuiYuan;
import com.dorlalio.kfpt.dialog.Dialog_TiKu;
import com.dorlalio.kfpt.entity.Entity_TiKu_ZhangJieLianXi;
import com.dorlalio.kfpt.greendao.DbController;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_FenLei_SecondListView;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TiKu_FenXiang;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuControll;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 章节练习
* */

public class Activity_ZhangJieLianXi extends BaseActivity {

    private ImageView imgBack, imgTitleRight;
    private TextView titleName;
    /**
     * Pull-to-refresh container. Load-more is turned off in initData, and every reply handled by
     * MyHandler calls finishRefresh on it, so the first reply of either kind ends the spinner.
     */
    private SmartRefreshLayout sm_ly;
    /**
     * Shown in place of the list when a successful list reply holds zero chapters.
     */
    private TextView tv_nodata;
    private ExpandableListView lv_zhangjie;
    /**
     * title_name comes from the "titlename" extra and is shown in titleName.
     */
    private String title_name = "", subject = "";
    /**
     * Set to the current subject id on each row click that passes the login check. The restart
     * paths use it as the first part of the record key they delete, so it must be set before those
     * dialogs' cancel runs.
     */
    String fangxiang_id = "";
    private MyHttpUtils_TiKu tiKuHttp;
    /**
     * Chapter id from the "id" extra. It is sent as "chapter" in the list request and as
     * "chapterid" in the share request.
     */
    private String id = "";
    /**
     * Share payload. It stays unset until a 202 reply with errcode "0" is parsed by get_fenxiang,
     * and each later successful reply replaces it.
     */
    private Entity_TiKu_FenXiang entity_tiKu_fenXiang;
    private Gson gson = new Gson();
    /**
     * Passed to both HTTP helpers so that their replies reach this activity.
     */
    private MyHandler mMyHandler;
    /**
     * Expanded state per group position. It is seeded only on the first load, while the map is
     * empty, from each group's isExpanded, and is then updated by the adapter's changeStatus
     * callback. handleChapterExpandStatus replays it after every reload, so groups the user opened
     * stay open.
     */
    private Map<Integer,Boolean> expand_status_list = new HashMap<>();
    /**
     * Read from the "type_flag" extra and passed unchanged to every practice screen launch.
     */
    private String type_flag = "";
    /**
     * Chapter rows from the last successful list reply. Click handlers read them by group
     * position.
     */
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> contentBeanXX = new ArrayList<>();
    /**
     * Child rows per group, in the same order as contentBeanXX. Each entry is the same list object
     * as that group's children, so index 0 is always the inserted whole-chapter row.
     */
    private List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>> childlist = new ArrayList<>();
    Adapter_TiKu_FenLei_SecondListView adapter_tiKu_fenLei_secondListView;
    private MyHttpUtils myHttpUtils;
    private String share_title = "", share_imageurl = "", share_url = "", share_content = "";
    /**
     * Source part of every progress key built during loading. The restart paths hard-code "1" in
     * the same slot, which matches this value.
     */
    private int sources = 1;//来源
    private DbController dbController;//数据库

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_zhangjielianxi, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        lv_zhangjie = (ExpandableListView) findViewById(R.id.lv_zhangjie);
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        // The footer view is placed inside a new LinearLayout, and that wrapper, not the footer
        // itself, is what the list holds as its footer.
        View footView = LayoutInflater.from(this).inflate(R.layout.zhangjie_footer, null);
        LinearLayout linearLayout1 = new LinearLayout(this);
        linearLayout1.addView(footView);
        lv_zhangjie.addFooterView(linearLayout1);
        footView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        // Pull-to-refresh sends both requests again. The list is rebuilt from the 201 reply, and
        // the share entity is replaced by the 202 reply.
        sm_ly.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            datalist_zhangjie_http();
            fenxiang_http();
        });
        // Nothing is sent until the guard on the share entity passes. From the 202 reply, domain
        // becomes webpageUrl, appid the mini-program userName, link the path, and desc the message
        // title.
        imgTitleRight.setOnClickListener(view -> {
            if (!Utils.isEmpty("" + entity_tiKu_fenXiang)) {
                // A new IWXAPI is created on every click and registered with the app id stored in
                // UserData before the request is sent.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(Activity_ZhangJieLianXi.this, UserData.getWeiXinID(Activity_ZhangJieLianXi.this));
                wxApi.registerApp(UserData.getWeiXinID(Activity_ZhangJieLianXi.this));
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = entity_tiKu_fenXiang.getData().getDomain(); // 兼容低版本的网页链接
                miniProgramObj.userName = entity_tiKu_fenXiang.getData().getAppid();     // 小程序原始ID
                miniProgramObj.path = entity_tiKu_fenXiang.getData().getLink();
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = entity_tiKu_fenXiang.getData().getDesc();                    // 小程序消息title
                msg.description = ""; // 小程序消息desc
                // The drawable is scaled to a 200x200 thumbnail with filtering. The decoded source
                // bitmap is recycled once the scaled copy exists, and only the copy is turned into
                // thumbData.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ig_zhangjie_toshare);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true); // 设置缩略图
                bmp.recycle();
                msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                req.scene = SendMessageToWX.Req.WXSceneSession; // 目前只支持会话
                req.message = msg;
                wxApi.sendReq(req);
            }
        });
    }

    private Intent intent;

    @Override
    protected void initData() {
        sm_ly.setEnableLoadMore(false);
        // The launch extras are read before any request, because datalist_zhangjie_http and
        // fenxiang_http both send id.
        intent = getIntent();
        id = intent.getStringExtra("id");//得到章节id
        type_flag = intent.getStringExtra("type_flag");
        title_name = intent.getStringExtra("titlename");
        titleName.setText(title_name);
        // When the guard on the stored share flag passes, a value of "0" hides the share icon and
        // any other value shows it. Otherwise the icon keeps the visibility set in the layout.
        if (!Utils.isEmpty(UserData.get_fenxiang_xiaochengxu(Activity_ZhangJieLianXi.this) + "")) {
            if (UserData.get_fenxiang_xiaochengxu(Activity_ZhangJieLianXi.this).equals("0")) {
                //0 关 1启动
                imgTitleRight.setVisibility(View.GONE);
            } else {
                imgTitleRight.setVisibility(View.VISIBLE);
            }
        }

        // The handler is created before both HTTP helpers because each takes it in its
        // constructor. The loading dialog is built before the first requests because MyHandler
        // dismisses it on every reply.
        mMyHandler = new MyHandler(Activity_ZhangJieLianXi.this);
        tiKuHttp = new MyHttpUtils_TiKu(this, mMyHandler);
        myHttpUtils = new MyHttpUtils(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        // Both requests go out together and their replies can arrive in either order. List parsing
        // does not read the share entity.
        datalist_zhangjie_http();
        fenxiang_http();
        // Each "change" broadcast reloads the list. The receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("change");
        registerReceiver(activity_shuaxin, filter);
    }

    //获取章节列表数据
    private void datalist_zhangjie_http() {
        // Any exception while building or sending the request is caught silently, so no message
        // reaches MyHandler for this attempt.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("subject_id", TiKuUtils.getSubjectId(Activity_ZhangJieLianXi.this));
            params.put("chapter", id);
            // timestamp is the Utils.dateToStamp value divided by 1000 with integer division, so
            // 123456789 becomes 123456.
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            // The reply is handled as message 201 in MyHandler, which passes it to
            // get_datalist_zhangjie_http.
            tiKuHttp.httpUtils("Subject/chapterList", params);
        } catch (Exception e) {

        }
    }

    //处理章节列表数据
    private void get_datalist_zhangjie_http(String data) {
        // Parses a 201 reply. A non-"0" errcode shows the server's msg as a toast and leaves the
        // current rows in place. Otherwise both lists are rebuilt from the reply.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.getString("errcode");
            if (code.equals("0") || code == "0") {
                Entity_TiKu_ZhangJieLianXi entity_tiKu_zhangJieLianXi = new Gson().fromJson(data, new TypeToken<Entity_TiKu_ZhangJieLianXi>() {
                }.getType());
                // Both lists are cleared before the empty check, so a reply with zero chapters
                // leaves no old rows in the fields.
                contentBeanXX.clear();
                childlist.clear();
                if (entity_tiKu_zhangJieLianXi.getData().size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    lv_zhangjie.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    lv_zhangjie.setVisibility(View.VISIBLE);
                    // childlist becomes a new list, while contentBeanXX takes the reply's own
                    // list, so the rows changed below are the parsed reply objects.
                    childlist = new ArrayList<>();
                    contentBeanXX = entity_tiKu_zhangJieLianXi.getData();
                    for (int i = 0; i < contentBeanXX.size(); i++) {
                        // Chapter keys are built from the subject id, sources and the chapter id.
                        // progressId adds "0" and "0"; countsId adds a single "0". Progress index,
                        // done count and right count are looked up with these two keys.
                        String progressId = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(Activity_ZhangJieLianXi.this),sources+"",contentBeanXX.get(i).getId(),"0","0"});
                        String countsId = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(Activity_ZhangJieLianXi.this),sources+"",contentBeanXX.get(i).getId(),"0"});
                        // Saved values are clamped against the chapter's ques_num. The index is
                        // held to at most total minus one, and the done and right counts to at
                        // most total.
                        contentBeanXX.get(i).setAnswerdIndex(handleIndex(TiKuDaTiJiLuControll.getInstance(this).findJinDuById(progressId),contentBeanXX.get(i).getQues_num()));
                        contentBeanXX.get(i).setAnswerdCount(handleNum(TiKuDaTiJiLuControll.getInstance(this).findHaveDoneNumById(countsId),contentBeanXX.get(i).getQues_num()));
                        contentBeanXX.get(i).setAnswerdRightCount(handleNum(TiKuDaTiJiLuControll.getInstance(this).findRightNumById(countsId),contentBeanXX.get(i).getQues_num()));
                        contentBeanXX.get(i).setQuesNum(contentBeanXX.get(i).getQues_num());
                        contentBeanXX.get(i).setXy_precision(1);
                        // Seeding happens only on the very first load. Later loads keep what
                        // changeStatus recorded, even if the number of groups changes.
                        if (expand_status_list.size() == 0) {
                            expand_status_list.put(i,contentBeanXX.get(i).isExpanded());
                        }
                        //把每个章节直接返回来的试题数加入每个小节里面去
                        Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean unitBean = new Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean();
                        // The inserted row has an empty id, copies the chapter's name, question
                        // count and access fields, and gets style 1. Placed at index 0, it makes
                        // child position 0 a whole-chapter practice, which sections_to_dati
                        // launches with an empty unitID.
                        unitBean.setId("");
                        unitBean.setName(contentBeanXX.get(i).getName());
                        unitBean.setQues_num(contentBeanXX.get(i).getQues_num());
                        // These access fields arrive as strings on the chapter and are converted
                        // with Integer.valueOf, which throws NumberFormatException for non-numeric
                        // text.
                        unitBean.setSub_vip(Integer.valueOf(contentBeanXX.get(i).getSub_vip()));
                        unitBean.setVip_status(Integer.valueOf(contentBeanXX.get(i).getVip_status()));
                        unitBean.setIs_share(Integer.valueOf(contentBeanXX.get(i).getIs_share()));
                        unitBean.setSub_temp(Integer.valueOf(contentBeanXX.get(i).getSub_temp()));
                        unitBean.setStyle(1);
                        // A missing children list is replaced by a new one, so every group has at
                        // least the inserted row.
                        if (contentBeanXX.get(i).getChildren() != null) {
                            contentBeanXX.get(i).getChildren().add(0, unitBean);
                        } else {
                            List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean> list = new ArrayList<>();
                            list.add(0, unitBean);
                            contentBeanXX.get(i).setChildren(list);
                        }

                        // Child keys put the child id in the fourth slot, where chapter keys use
                        // "0". For the inserted row that id is the empty string.
                        if (contentBeanXX.get(i).getChildren() != null && contentBeanXX.get(i).getChildren().size() > 0) {
                            for (int j = 0; j < contentBeanXX.get(i).getChildren().size(); j++) {
                                String childProgressId = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(Activity_ZhangJieLianXi.this),sources+"",contentBeanXX.get(i).getId(),contentBeanXX.get(i).getChildren().get(j).getId(),"0"});
                                String childCountsId = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(Activity_ZhangJieLianXi.this),sources+"",contentBeanXX.get(i).getId(),contentBeanXX.get(i).getChildren().get(j).getId()});
                                contentBeanXX.get(i).getChildren().get(j).setAnswerdIndex(handleIndex(TiKuDaTiJiLuControll.getInstance(this).findJinDuById(childProgressId),contentBeanXX.get(i).getChildren().get(j).getQues_num()));
                                contentBeanXX.get(i).getChildren().get(j).setAnswerdCount(handleNum( TiKuDaTiJiLuControll.getInstance(this).findHaveDoneNumById(childCountsId),contentBeanXX.get(i).getChildren().get(j).getQues_num()));
                                contentBeanXX.get(i).getChildren().get(j).setAnswerdRightCount(handleNum(TiKuDaTiJiLuControll.getInstance(this).findRightNumById(childCountsId),contentBeanXX.get(i).getChildren().get(j).getQues_num()));
                                contentBeanXX.get(i).getChildren().get(j).setQuesNum(contentBeanXX.get(i).getChildren().get(j).getQues_num());
                                contentBeanXX.get(i).getChildren().get(j).setXy_precision(1);
                            }
                            // number is the child count including the inserted row. For example, a
                            // chapter with 3 sections from the server gets 4.
                            contentBeanXX.get(i).setNumber(contentBeanXX.get(i).getChildren().size());
                        } else {
                            contentBeanXX.get(i).setNumber(0);
                        }
                        // This adds the same list object, so any later change to a group's
                        // children shows in childlist too.
                        childlist.add(contentBeanXX.get(i).getChildren());
                    }
                    // A new adapter and a new click callback are created on every successful load.
                    // The positions they pass back index into contentBeanXX and childlist as
                    // rebuilt here.
                    adapter_tiKu_fenLei_secondListView = new Adapter_TiKu_FenLei_SecondListView(this, contentBeanXX, childlist, "chapter", "2");
                    lv_zhangjie.setAdapter(adapter_tiKu_fenLei_secondListView);
                    adapter_tiKu_fenLei_secondListView.setItemClick(new Adapter_TiKu_FenLei_SecondListView.ItemClick() {
                        @Override
                        public void groupCilck(int groupPosition) {
                            // With no stored token, only the login screen opens. Otherwise access
                            // is decided by vip_status, then is_share, then sub_vip and sub_temp.
                            if (Utils.isEmpty(UserData.getUserToken(Activity_ZhangJieLianXi.this))){
                                dialog_login();
                            }else {
                                fangxiang_id = TiKuUtils.getSubjectId(Activity_ZhangJieLianXi.this);
                                // Any vip_status other than "0" goes straight to practice. With
                                // "0", is_share "0" or "2" also goes straight to practice, "1"
                                // shows a Dialog_Not_HuiYuan, and any other is_share value does
                                // nothing.
                                if (contentBeanXX.get(groupPosition).getVip_status().equals("0")) {
                                    //章节列表逻辑
                                    if (contentBeanXX.get(groupPosition).getIs_share().equals("0")) {
                                        chapter_to_dati(groupPosition);

                                    } else if (contentBeanXX.get(groupPosition).getIs_share().equals("1")) {
                                        // Under is_share "1", sub_vip "2" gives a dialog with two
                                        // action buttons. Any other sub_vip gives a variant built
                                        // with "3" and an empty second button text, whose only
                                        // action is zhuli.
                                        if (contentBeanXX.get(groupPosition).getSub_vip().equals("2")) {
                                            // When sub_temp is not "0", ok opens login, or
                                            // Activity_VipCenter with from "tk_vip" when a token
                                            // exists. When sub_temp is "0", ok instead dials the
                                            // stored shop phone when the guard on it passes.
                                            if (!contentBeanXX.get(groupPosition).getSub_temp().equals("0")) {
                                                Dialog_Not_HuiYuan dialog_not_huiYuan = new Dialog_Not_HuiYuan(Activity_ZhangJieLianXi.this, "提示", "该章节练习仅对题库会员用户免费开放，您可以开通题库会员或邀请助力解锁该章全部小节。",
                                                        "0", "1");
                                                dialog_not_huiYuan.setButtonText("返回", "开通题库会员");
                                                dialog_not_huiYuan.setOnAlertListener(new Dialog_Not_HuiYuan.AlertListener() {
                                                    @Override
                                                    public void ok() {
                                                        if (Utils.isEmpty(UserData.getUserToken(Activity_ZhangJieLianXi.this)+"")){
                                                            Intent intent = new Intent(Activity_ZhangJieLianXi.this, Activity_Login.class);
                                                            startActivity(intent);
                                                        }else {
                                                            Intent intent = new Intent(Activity_ZhangJieLianXi.this, Activity_VipCenter.class);
                                                            intent.putExtra("from", "tk_vip");
                                                            intent.putExtra("title_name", "题库会员");
                                                            startActivity(intent);
                                                        }
                                                    }

                                                    @Override
                                                    public void cancel() {

                                                    }

                                                    @Override
                                                    public void zhuli() {
                                                        // zhuli opens Activity_VipCenter with from "tk_zl"
                                                        // and this chapter's id as chapter_id, without
                                                        // checking the token again.
                                                        Intent intent = new Intent(Activity_ZhangJieLianXi.this, Activity_VipCenter.class);
                                                        intent.putExtra("from", "tk_zl");
                                                        intent.putExtra("chapter_id", contentBeanXX.get(groupPosition).getId());
                                                        intent.putExtra("title_name", "助力详情");
                                                        startActivity(intent);
                                                    }
                                                });
                                                dialog_not_huiYuan.dialog();
                                            } else {
                                                Dialog_Not_HuiYuan dialog_not_huiYuan = new Dialog_Not_HuiYuan(Activity_ZhangJieLianXi.this, "提示", "该章节练习仅对题库会员用户免费开放，您可以联系客服开通或邀请助力解锁该章全部小节。",
                                                        "0", "1");
                                                dialog_not_huiYuan.setButtonText("返回", "联系客服");
                                                dialog_not_huiYuan.setOnAlertListener(new Dialog_Not_HuiYuan.AlertListener() {
                                                    @Override
                                                    public void ok() {
                                                        if (Utils.isEmpty(UserData.getUserToken(Activity_ZhangJieLianXi.this)+"")){
                                                            Intent intent = new Intent(Activity_ZhangJieLianXi.this, Activity_Login.class);
                                                            startActivity(intent);
                                                        }else {
                                                            if (!Utils.isEmpty(UserData.get_shopphone(Activity_ZhangJieLianXi.this) + "")) {
                                                                Utils.toCall(Activity_ZhangJieLianXi.this, UserData.get_shopphone(Activity_ZhangJieLianXi.this));
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void cancel() {

                                                    }

                                                    @Override
                                                    public void zhuli() {
                                                        Intent intent = new Intent(Activity_ZhangJieLianXi.this, Activity_VipCenter.class);
                                                        intent.putExtra("from", "tk_zl");
                                                        intent.putExtra("chapter_id", contentBeanXX.get(groupPosition).getId());
                                                        intent.putExtra("title_name", "助力详情");
                                                        startActivity(intent);
                                                    }
                                                });
                                                dialog_not_huiYuan.dialog();
                                            }
                                        } else {
                                            Dialog_Not_HuiYuan dialog_not_huiYuan = new Dialog_Not_HuiYuan(Activity_ZhangJieLianXi.this, "提示", "该章节练习仅对题库会员用户免费开放，您可以邀请助力解锁该章全部小节。",
                                                    "3", "1");
                                            dialog_not_huiYuan.setButtonText("返回", "");
                                            dialog_not_huiYuan.setOnAlertListener(new Dialog_Not_HuiYuan.AlertListener() {
                                                @Override
                                                public void ok() {

                                                }

                                                @Override
                                                public void cancel() {

                                                }

                                                @Override
                                                public void zhuli() {
                                                    // This is the only zhuli handler that checks the
                                                    // token first and sends the user to login when it is
                                                    // empty.
                                                    if (Utils.isEmpty(UserData.getUserToken(Activity_ZhangJieLianXi.this)+"")){
                                                        Intent intent = new Intent(Activity_ZhangJieLianXi.this, Activity_Login.class);
                                                        startActivity(intent);
                                                    }else {
                                                        Intent intent = new Intent(Activity_ZhangJieLianXi.this, Activity_VipCenter.class);
                                                        intent.putExtra("from", "tk_zl");
                                                        intent.putExtra("chapter_id", contentBeanXX.get(groupPosition).getId());
                                                        intent.putExtra("title_name", "助力详情");
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                            dialog_not_huiYuan.dialog();
                                        }
                                    } else if (contentBeanXX.get(groupPosition).getIs_share().equals("2")) {
                                        chapter_to_dati(groupPosition);

                                    }
                                } else {
                                    chapter_to_dati(groupPosition);
                                }
                            }
                        }

                        @Override
                        public void changeStatus(int groupPosition,boolean expand){
                            // Each expand or collapse is recorded by group position, so
                            // handleChapterExpandStatus can restore it after the next reload.
                            expand_status_list.put(groupPosition,expand);
                        }

                        @Override
                        public void childCilck(int groupPosition, int childPostion) {
                            // Child clicks follow the same rules as group clicks but read the
                            // access fields from the child row. At position 0 those fields are
                            // copies of the chapter's.
                            if (Utils.isEmpty(UserData.getUserToken(Activity_ZhangJieLianXi.this))){
                                dialog_login();
                            }else {
                                fangxiang_id = TiKuUtils.getSubjectId(Activity_ZhangJieLianXi.this);
                                if (childlist.get(groupPosition).get(childPostion).getVip_status().equals("0")) {
                                    //章节列表逻辑
                                    if (childlist.get(groupPosition).get(childPostion).getIs_share().equals("0")) {
                                        sections_to_dati(groupPosition,childPostion);

                                    } else if (childlist.get(groupPosition).get(childPostion).getIs_share().equals("1")) {
                                        if (childlist.get(groupPosition).get(childPostion).getSub_vip().equals("2")) {
                                            if (!childlist.get(groupPosition).get(childPostion).getSub_temp().equals("0")) {
                                                Dialog_Not_HuiYuan dialog_not_huiYuan = new Dialog_Not_HuiYuan(Activity_ZhangJieLianXi.this, "提示", "该章节练习仅对题库会员用户免费开放，您可以开通题库会员或邀请助力解锁该章全部小节。",
                                                        "0", "1");
                                                dialog_not_huiYuan.setButtonText("返回", "开通题库会员");
                                                dialog_not_huiYuan.setOnAlertListener(new Dialog_Not_HuiYuan.AlertListener() {
                                                    @Override
                                                    public void ok() {
                                                        if (Utils.isEmpty(UserData.getUserToken(Activity_ZhangJieLianXi.this)+"")){
                                                            Intent intent = new Intent(Activity_ZhangJieLianXi.this, Activity_Login.class);
                                                            startActivity(intent);
                                                        }else {
                                                            Intent intent = new Intent(Activity_ZhangJieLianXi.this, Activity_VipCenter.class);
                                                            intent.putExtra("from", "tk_vip");
                                                            intent.putExtra("title_name", "题库会员");
                                                            startActivity(intent);
                                                        }
                                                    }

                                                    @Override
                                                    public void cancel() {

                                                    }

                                                    @Override
                                                    public void zhuli() {
                                                        Intent intent = new Intent(Activity_ZhangJieLianXi.this, Activity_VipCenter.class);
                                                        intent.putExtra("from", "tk_zl");
                                                        // In every child dialog, chapter_id is the parent
                                                        // chapter's id, not the child's.
                                                        intent.putExtra("chapter_id", contentBeanXX.get(groupPosition).getId());
                                                        intent.putExtra("title_name", "助力详情");
                                                        startActivity(intent);
                                                    }
                                                });
                                                dialog_not_huiYuan.dialog();
                                            } else {
                                                Dialog_Not_HuiYuan dialog_not_huiYuan = new Dialog_Not_HuiYuan(Activity_ZhangJieLianXi.this, "提示", "该章节练习仅对题库会员用户免费开放，您可以联系客服开通或邀请助力解锁该章全部小节。",
                                                        "0", "1");
                                                dialog_not_huiYuan.setButtonText("返回", "联系客服");
                                                dialog_not_huiYuan.setOnAlertListener(new Dialog_Not_HuiYuan.AlertListener() {
                                                    @Override
                                                    public void ok() {
                                                        if (Utils.isEmpty(UserData.getUserToken(Activity_ZhangJieLianXi.this)+"")){
                                                            Intent intent = new Intent(Activity_ZhangJieLianXi.this, Activity_Login.class);
                                                            startActivity(intent);
                                                        }else {
                                                            if (!Utils.isEmpty(UserData.get_shopphone(Activity_ZhangJieLianXi.this) + "")) {
                                                                Utils.toCall(Activity_ZhangJieLianXi.this, UserData.get_shopphone(Activity_ZhangJieLianXi.this));
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void cancel() {

                                                    }

                                                    @Override
                                                    public void zhuli() {
                                                        Intent intent = new Intent(Activity_ZhangJieLianXi.this, Activity_VipCenter.class);
                                                        intent.putExtra("from", "tk_zl");
                                                        intent.putExtra("chapter_id", contentBeanXX.get(groupPosition).getId());
                                                        intent.putExtra("title_name", "助力详情");
                                                        startActivity(intent);
                                                    }
                                                });
                                                dialog_not_huiYuan.dialog();
                                            }
                                        } else {
                                            Dialog_Not_HuiYuan dialog_not_huiYuan = new Dialog_Not_HuiYuan(Activity_ZhangJieLianXi.this, "提示", "该章节练习仅对题库会员用户免费开放，您可以邀请助力解锁该章全部小节。",
                                                    "3", "1");
                                            dialog_not_huiYuan.setButtonText("返回", "");
                                            dialog_not_huiYuan.setOnAlertListener(new Dialog_Not_HuiYuan.AlertListener() {
                                                @Override
                                                public void ok() {

                                                }

                                                @Override
                                                public void cancel() {

                                                }

                                                @Override
                                                public void zhuli() {
                                                    Intent intent = new Intent(Activity_ZhangJieLianXi.this, Activity_VipCenter.class);
                                                    intent.putExtra("from", "tk_zl");
                                                    intent.putExtra("chapter_id", contentBeanXX.get(groupPosition).getId());
                                                    intent.putExtra("title_name", "助力详情");
                                                    startActivity(intent);
                                                }
                                            });
                                            dialog_not_huiYuan.dialog();
                                        }
                                    } else if (childlist.get(groupPosition).get(childPostion).getIs_share().equals("2")) {
                                        sections_to_dati(groupPosition,childPostion);
                                    }
                                }else {
                                    sections_to_dati(groupPosition,childPostion);
                                }
                            }

                        }
                    });
                    // Returning false lets ExpandableListView expand or collapse the group as
                    // usual.
                    lv_zhangjie.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

                            return false;
                        }
                    });
                    // Expansion is replayed after the new adapter is set, since a new adapter
                    // starts with every group collapsed.
                    handleChapterExpandStatus();//处理展开节点的状态
                    // Runs after progress has been merged into childlist, since it compares
                    // answered counts with totals.
                    handleTitle();
                }
            } else {
                Toast.makeText(Activity_ZhangJieLianXi.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clamps a saved answer position to the last question. With total "10", index 12 or 10 gives
     * 9, and index 3 stays 3. total must be numeric text, or Integer.valueOf throws.
     */
    private int handleIndex(int realIndex,String total){
        int totalnumber = Integer.valueOf(total);
        if (realIndex>=totalnumber){
            return totalnumber-1;
        }
        return realIndex;
    }

    /**
     * Caps a saved count at the total. With total "10", 12 gives 10, while 10 and 4 stay
     * unchanged.
     */
    private int handleNum(int num,String total){
        int totalnumber = Integer.valueOf(total);
        if (num>totalnumber){
            return totalnumber;
        }
        return num;
    }

    //所有章节都已做完时点亮称号
    private void handleTitle(){
        // A chapter counts as finished when its inserted row at position 0 has an answered count
        // at least equal to its total, or else when every later row reaches its own total.
        // light_title_http is sent only if the outer loop gets past the last chapter. An empty
        // child list for any chapter stops the check without sending.
        if (new EmptyUtil<List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>>>().isEmpty(childlist)) {
            return;
        } else {
            int i = 0;
            for (i = 0; i < childlist.size(); i++) {
                if (new EmptyUtil<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>>().isEmpty(childlist.get(i))) {
                    break;
                } else {
                    int j = 0;
                    for (j = 0; j < childlist.get(i).size(); j++) {
                        // A blank or non-numeric quesNum counts as 0, so that row always passes
                        // the comparison.
                        int totalnum = 0;
                        if (new EmptyUtil<String>().isEmpty(childlist.get(i).get(j).getQuesNum()) || !Utils.isNumeric(childlist.get(i).get(j).getQuesNum())){
                            totalnum = 0;
                        }else {
                            totalnum = Integer.valueOf(childlist.get(i).get(j).getQuesNum());
                        }
                        if (j == 0) {
                            //整章已做完，视为该章全部完成
                            if (childlist.get(i).get(j).getAnswerdCount() >= totalnum) {
                                // Setting j to the size before break makes the check below treat
                                // the chapter as finished.
                                j = childlist.get(i).size();
                                break;
                            }
                        } else {
                            if (childlist.get(i).get(j).getAnswerdCount() < totalnum) {
                                break;
                            }
                        }
                    }
                    // j below the size means a row fell short. The outer loop then stops with i
                    // still below childlist.size().
                    if (j < childlist.get(i).size()) {
                        break;
                    }
                }
            }
            // Example: chapter A has row 0 at 10 of 10; chapter B has rows at 0 of 5, 3 of 3 and 4
            // of 4. A passes through row 0 and B through its later rows, so i reaches 2 and the
            // request is sent.
            if (i >= childlist.size()) {
                light_title_http();
            }
        }
    }

    //章节作答
    private void chapter_to_dati(final int groupPosition) {
        // Practice starts fresh without asking only when both the saved index and the done count
        // are 0. Otherwise a Dialog_TiKu shows the saved index plus one, so index 4 is shown as 5.
        if (contentBeanXX.get(groupPosition).getAnswerdIndex() == 0 && contentBeanXX.get(groupPosition).getAnswerdCount() == 0) {
            intent = new Intent(Activity_ZhangJieLianXi.this, Activity_ZhangJieLianXi_DaTi.class);
            intent.putExtra("start_pos", "0");
            intent.putExtra("title", contentBeanXX.get(groupPosition).getName());
            intent.putExtra("type_flag", type_flag);
            intent.putExtra("chapterID", contentBeanXX.get(groupPosition).getId());
            intent.putExtra("unitID", "");
            intent.putExtra("if_continue", "0");
            startActivityForResult(intent, 99);
        } else {
            Dialog_TiKu dialogTikuProgress = new Dialog_TiKu(Activity_ZhangJieLianXi.this, "您已做到" + (contentBeanXX.get(groupPosition).getAnswerdIndex()+1) + "题，是否继续?", "1");
            dialogTikuProgress.setButtonText("重新答题", "继续答题");
            dialogTikuProgress.dialog();
            dialogTikuProgress.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                    // ok resumes: start_pos carries the saved index and if_continue is "2".
                    intent = new Intent(Activity_ZhangJieLianXi.this, Activity_ZhangJieLianXi_DaTi.class);
                    intent.putExtra("title", contentBeanXX.get(groupPosition).getName());
                    intent.putExtra("type_flag", type_flag);
                    intent.putExtra("start_pos", contentBeanXX.get(groupPosition).getAnswerdIndex() + "");
                    intent.putExtra("chapterID", contentBeanXX.get(groupPosition).getId());
                    intent.putExtra("unitID", "");
                    intent.putExtra("if_continue", "2");
                    startActivityForResult(intent, 99);
                }

                @Override
                public void cancel() {
                    // cancel restarts at 0 with if_continue "1". It then deletes the saved record
                    // whose key has the countsId shape, with "1" in the sources slot. The practice
                    // screen is launched before the delete runs.
                    intent = new Intent(Activity_ZhangJieLianXi.this, Activity_ZhangJieLianXi_DaTi.class);
                    intent.putExtra("start_pos", "0");
                    intent.putExtra("type_flag", type_flag);
                    intent.putExtra("title", contentBeanXX.get(groupPosition).getName());
                    intent.putExtra("chapterID", contentBeanXX.get(groupPosition).getId());
                    intent.putExtra("unitID", "");
                    intent.putExtra("if_continue", "1");
                    startActivityForResult(intent, 99);
                    TiKuDaTiJiLuControll.getInstance(Activity_ZhangJieLianXi.this).deleteJiLu(DB_Utils.makeupId(new String[]{fangxiang_id,"1",contentBeanXX.get(groupPosition).getId(),"0"}));
                }
            });
        }
    }

    /**
     * Same flow as chapter_to_dati, but for a child row. chapterID is always the parent chapter's
     * id, and unitID is the child's id, which is empty for the inserted row at position 0.
     */
    private void sections_to_dati(final int groupPosition, final int childPostion){
        if (childlist.get(groupPosition).get(childPostion).getAnswerdIndex() == 0 && childlist.get(groupPosition).get(childPostion).getAnswerdCount() == 0) {
            intent = new Intent(Activity_ZhangJieLianXi.this, Activity_ZhangJieLianXi_DaTi.class);
            intent.putExtra("start_pos", "0");
            intent.putExtra("type_flag",type_flag);
            intent.putExtra("title", childlist.get(groupPosition).get(childPostion).getName());
            intent.putExtra("chapterID", contentBeanXX.get(groupPosition).getId());
            intent.putExtra("unitID", childlist.get(groupPosition).get(childPostion).getId());
            intent.putExtra("if_continue", "0");
            startActivityForResult(intent, 99);
        } else {
            Dialog_TiKu dialogTikuProgress = new Dialog_TiKu(
                    Activity_ZhangJieLianXi.this,"您已做到" +
                            (childlist.get(groupPosition).get(childPostion).getAnswerdIndex() + 1) + "题，是否继续?", "1");
            dialogTikuProgress.setButtonText("重新答题", "继续答题");
            dialogTikuProgress.dialog();
            dialogTikuProgress.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                    intent = new Intent(Activity_ZhangJieLianXi.this, Activity_ZhangJieLianXi_DaTi.class);
                    intent.putExtra("title", childlist.get(groupPosition).get(childPostion).getName());
                    intent.putExtra("type_flag", type_flag);
                    intent.putExtra("start_pos", childlist.get(groupPosition).get(childPostion).getAnswerdIndex() + "");
                    intent.putExtra("chapterID", contentBeanXX.get(groupPosition).getId());
                    intent.putExtra("if_continue", "2");
                    intent.putExtra("unitID", childlist.get(groupPosition).get(childPostion).getId());
                    startActivityForResult(intent, 99);
                }

                @Override
                public void cancel() {
                    intent = new Intent(Activity_ZhangJieLianXi.this, Activity_ZhangJieLianXi_DaTi.class);
                    intent.putExtra("start_pos", "0");
                    intent.putExtra("type_flag",type_flag);
                    intent.putExtra("title", childlist.get(groupPosition).get(childPostion).getName());
                    intent.putExtra("chapterID", contentBeanXX.get(groupPosition).getId());
                    intent.putExtra("if_continue", "1");
                    intent.putExtra("unitID", childlist.get(groupPosition).get(childPostion).getId());
                    startActivityForResult(intent, 99);
                    // The deleted key is built from the parent chapter id and the child id, the
                    // same shape as childCountsId built during loading.
                    TiKuDaTiJiLuControll.getInstance(Activity_ZhangJieLianXi.this).deleteJiLu(DB_Utils.makeupId(new String[]{fangxiang_id,"1",contentBeanXX.get(groupPosition).getId(),childlist.get(groupPosition).get(childPostion).getId()}));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }

    //处理展开的章节
    private void handleChapterExpandStatus(){
        // Reads every stored key, so the keys need not run contiguously from 0.
        if (expand_status_list.size()>0){
            // The expandGroup calls are posted through runOnUiThread, so they run on the UI
            // thread.
            runOnUiThread(()->{
                for (Map.Entry<Integer,Boolean> entry : expand_status_list.entrySet()){
                    // Only entries marked true whose position is below the current group count are
                    // expanded. Keys left over from a longer earlier list are skipped.
                    if (Boolean.TRUE.equals(entry.getValue()) && entry.getKey() < contentBeanXX.size()){
                        lv_zhangjie.expandGroup(entry.getKey());
                    }
                }
            });
        }
    }

    /**
     * Opens the login screen when no token is stored and leaves this screen open underneath.
     */
    private void dialog_login() {
        intent = new Intent(this, Activity_Login.class);
        startActivity(intent);
    }

    //分享并获取数据http
    private void fenxiang_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("type", "chapter");
            // firstid and subid are read from stored UserData values and sent as empty strings
            // when the guard finds them empty.
            if (!Utils.isEmpty(UserData.get_tikufangxiang_first(Activity_ZhangJieLianXi.this) + "")){
                params.put("firstid", UserData.get_tikufangxiang_first(Activity_ZhangJieLianXi.this));
            }else{
                params.put("firstid", "");
            }
            if (! Utils.isEmpty(UserData.get_tikufangxiang_second(Activity_ZhangJieLianXi.this) + "")){
                params.put("subid", UserData.get_tikufangxiang_second(Activity_ZhangJieLianXi.this));
            }else{
                params.put("subid", "");
            }
            params.put("chapterid", id);
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            // Sent through httpUtils_2; the reply is handled as message 202.
            tiKuHttp.httpUtils_2("home/share", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //分享实体
    private void get_fenxiang(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.getString("errcode");
            if (code.equals("0") || code == "0") {
                // On errcode "0" the whole reply becomes the share entity. Any other code keeps
                // the previous entity.
                entity_tiKu_fenXiang = new Gson().fromJson(data, new TypeToken<Entity_TiKu_FenXiang>() {
                }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //点亮称号
    private void light_title_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            // Sent through myHttpUtils.httpUtils_3 with only a timestamp.
            myHttpUtils.httpUtils_3("LearnCenter/getTitle", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 99 matches every practice launch in chapter_to_dati and sections_to_dati.
        // Only RESULT_OK triggers the reload.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            // A worker thread waits 500 ms and then sends the list request again. The reply still
            // arrives through MyHandler.
            new Thread(() -> {
                try {
                    Thread.sleep(500);
                    datalist_zhangjie_http();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    /**
     * Receives replies from both HTTP helpers. When the guard on the weak reference passes, every
     * message, whatever its what, dismisses the loading dialog and ends the refresh before being
     * dispatched.
     */
    private class MyHandler extends Handler {
        /**
         * Holds the activity weakly, so a pending reply does not keep it reachable through this
         * field.
         */
        private WeakReference<Activity_ZhangJieLianXi> mWeakReference;

        //定义一个带参的构造方法
        public MyHandler(Activity_ZhangJieLianXi activity) {
            mWeakReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                Dialog_Factory.dialogDismiss(Activity_ZhangJieLianXi.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 201://章节列表数据
                        get_datalist_zhangjie_http(msg.obj.toString());
                        break;
                    case 202://分享与获取分享数据
                        get_fenxiang(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Registered in initData for the "change" action. Each broadcast sends the list request again.
     */
    private BroadcastReceiver activity_shuaxin = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            datalist_zhangjie_http();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tiKuHttp.cancel is given this activity, and then the receiver registered in initData is
        // removed so it stops getting "change" broadcasts.
        if (! Utils.isEmpty(tiKuHttp+"")){
            tiKuHttp.cancel(this);
        }
        if (!Utils.isEmpty(activity_shuaxin+"")){
            unregisterReceiver(activity_shuaxin);
        }
    }

}
