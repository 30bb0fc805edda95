/*
 * Shows a group-purchase order: the course picture, title and price, a grid of members, and either
 * a countdown with an invite overlay or the names of a completed group with a button to claim the
 * course. All requests go through one MyHttpUtils bound to a MyHandler, which dismisses the shared
 * loading dialog, ends the pull-to-refresh and routes each response by message code to its parser.
 * Loading the detail replaces orderid with the returned log id and chains the share-data request.
 * Claiming is a chain of calls: offline courses fill in a form first; other types fetch a category
 * and either open a course picker or claim directly. After a successful claim, if_lingqu makes
 * back navigation report RESULT_OK to the caller.
 */
package com.dorlalio.kfpt.onlineschool.ui.courseactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Cantuan;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.dialog.Dialog_PinTuanWanFa;
import com.dorlalio.kfpt.dialog.Dialog_XianXia;
import com.dorlalio.kfpt.entity.Entity_CanTuanInfo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.gsonentity.EntityReceiveCourse;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.RuntimeCount_PinTuan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Look_CanTuanInfo extends BaseActivity {

    private ImageView img_pic, imgBack, imgTitleRight;
    private SmartRefreshLayout sm_ly;
    private TextView tv_title, tv_money, tv_count, tv_fanhui, titleName, tv_yikoumen, tv_yaoqingcantuan, tv_wanfa, tv_lingqukecheng, tv_tag;
    /**
     * Stays null until the first successful detail response; the rules and claim click handlers
     * read it without a check, so they depend on that response having been parsed.
     */
    Entity_CanTuanInfo entity_canTuanInfo;
    private RuntimeCount_PinTuan rn_daojishi_xianshi;
    private Gson gson = new Gson();
    /**
     * Starts as the order_id extra, if one was given, and is overwritten with the log id by
     * get_pintuaninfo; it is then the id sent by refreshes, the claim request, the offline form
     * submission and the course picker.
     */
    private String orderid = "";
    private RecyclerView rc_cantuan;
    Adapter_Cantuan adapter_cantuan;
    private MyHttpUtils httpUtils = null;
    private MyHandler mMyHandler;
    /**
     * Replaced by the entity's order list each time the detail loads, and handed to a new adapter.
     */
    private List<Entity_CanTuanInfo.DataBean.OrderBean> datalist = new ArrayList<>();
    /**
     * Reused both for the launching intent and for the empty result intents passed to setResult.
     */
    private Intent intent;
    private String if_lingqu = "0";  // 0 表示未领取课程 1表示已领取课程
    private RelativeLayout rl_fenxiangyindao;
    private TextView tv_qianzui, tv_jiewei;
    /**
     * title, content, imageurl and url stay at their initial values (imageurl is null) until
     * get_shareinfo succeeds, and the share dialog is built from whatever they hold when the
     * button is tapped.
     */
    private String title = "";
    private String content = "";
    private String imageurl;
    private String url = "";
    private String copystr = "";
    private LinearLayout ly_daojishi;
    private LinearLayout ly;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_pintuanchenggong, null);
    }

    @Override
    protected void findViewById() {
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        img_pic = (ImageView) findViewById(R.id.img_pic);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_yaoqingcantuan = (TextView) findViewById(R.id.tv_yaoqingcantuan);
        rn_daojishi_xianshi = (RuntimeCount_PinTuan) findViewById(R.id.rn_daojishi_xianshi);
        tv_wanfa = (TextView) findViewById(R.id.tv_wanfa);
        titleName = (TextView) findViewById(R.id.titleName);
        rc_cantuan = (RecyclerView) findViewById(R.id.rc_cantuan);
        tv_fanhui = (TextView) findViewById(R.id.tv_fanhui);
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        rl_fenxiangyindao = (RelativeLayout) findViewById(R.id.rl_fenxiangyindao);
        tv_qianzui = (TextView) findViewById(R.id.tv_qianzui);
        tv_jiewei = (TextView) findViewById(R.id.tv_jiewei);
        tv_yikoumen = (TextView) findViewById(R.id.tv_yikoumen);
        ly_daojishi = (LinearLayout) findViewById(R.id.ly_daojishi);
        tv_lingqukecheng = (TextView) findViewById(R.id.tv_lingqukecheng);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        ly = (LinearLayout) findViewById(R.id.ly);
    }

    @Override
    protected void setListener() {
        // A claimed course sends RESULT_OK so the caller can react; otherwise the activity
        // finishes without setting a result.
        imgBack.setOnClickListener(view -> {
            if (if_lingqu.equals("1")) {
                intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        });
        // Finishes without a result; this button is shown only when the detail was requested by
        // the stored id rather than an order id.
        tv_fanhui.setOnClickListener(view -> {
            finish();
        });
        tv_yaoqingcantuan.setOnClickListener(view -> {
            // The invite overlay stays up until the overlay itself is tapped, which hides it
            // again.
            rl_fenxiangyindao.setVisibility(View.VISIBLE);
        });
        rl_fenxiangyindao.setOnClickListener(view -> {
            rl_fenxiangyindao.setVisibility(View.GONE);
        });
        imgTitleRight.setOnClickListener(view -> {
            // Passes the share fields filled by get_shareinfo, with shareListener reporting errors
            // and cancellations.
            new Dialog_FenXiang(this, title, content, imageurl, url, this, "0", copystr, "", "", shareListener).dialog();
        });
        tv_lingqukecheng.setOnClickListener(view -> {

            // Stored in the inherited dialog field, which MyHandler dismisses when any response
            // arrives.
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            if (!Utils.isEmpty(entity_canTuanInfo.getData().getType() + "")) {
                // Type 5 is the offline course (tagged 线下课); it goes through the form request
                // first instead of the category lookup.
                if (entity_canTuanInfo.getData().getType().equals("5")) {
                    xianxia_tianxianxinxi(entity_canTuanInfo.getData().getId());
                } else {
                    // Dismisses the dialog opened above and opens a fresh one before the category
                    // request.
                    Dialog_Factory.dialogDismiss(this, dialog);
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                    String code = "";
                    // Type must be numeric here. The course type maps to the category code: types
                    // 1 and 2 give "1", 3 gives "2", 4 gives "3"; e.g. a 大专栏 course of type 4 is
                    // requested with code "3". Any other value leaves code empty.
                    switch (Integer.valueOf(entity_canTuanInfo.getData().getType())) {
                        case 1:
                        case 2:
                            code = "1";
                            break;
                        case 4:
                            code = "3";
                            break;
                        case 3:
                            code = "2";
                            break;
                    }
                    http_course_cate(entity_canTuanInfo.getData().getId(), code);
                }
            }
        });
        tv_wanfa.setOnClickListener(view -> {
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            // Uses the same type-to-code mapping as the claim button for the rules request.
            if (!Utils.isEmpty(entity_canTuanInfo.getData().getType() + "")) {
                if (entity_canTuanInfo.getData().getType().equals("1") || entity_canTuanInfo.getData().getType().equals("2")) {
                    http_pintuanwanfa(entity_canTuanInfo.getData().getId(), "1");
                } else if (entity_canTuanInfo.getData().getType().equals("3")) {
                    http_pintuanwanfa(entity_canTuanInfo.getData().getId(), "2");
                } else if (entity_canTuanInfo.getData().getType().equals("4")) {
                    http_pintuanwanfa(entity_canTuanInfo.getData().getId(), "3");
                } else {
                    // No request is made for other types, so the dialog has to be dismissed here
                    // or it would stay on screen.
                    Dialog_Factory.dialogDismiss(this, dialog);
                }
            }
        });

        // A pull re-requests the detail; with orderid already replaced by the log id, the refresh
        // asks for the log id.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            http_pintuaninfo();
        });
    }

    @Override
    protected void initData() {
        imgTitleRight.setVisibility(View.VISIBLE);
        titleName.setText("支付成功");
        // Only pull-to-refresh is used; there is nothing to page.
        sm_ly.setEnableLoadMore(false);
        intent = getIntent();
        // The extra is optional; without it orderid stays empty and http_pintuaninfo falls back to
        // the stored id.
        if (!Utils.isEmpty(intent.getStringExtra("order_id") + "")) {
            orderid = intent.getStringExtra("order_id");
        }

        mMyHandler = new MyHandler(this);
        // The handler is created first because the HTTP helper delivers its responses to it.
        httpUtils = new MyHttpUtils(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        http_pintuaninfo();
    }

    private void http_pintuaninfo() {
        try {
            Map map = new HashMap();
            // With no order id the stored id from UserData is sent and the return button is shown;
            // otherwise the order id is sent and the return button is hidden.
            if (Utils.isEmpty(orderid + "")) {
                map.put("id", UserData.get_pintuan_id(this));
                tv_fanhui.setVisibility(View.VISIBLE);
            } else {
                map.put("id", orderid);
                tv_fanhui.setVisibility(View.GONE);
            }
            // The current time is converted to a stamp and divided by 1000 before sending, so a
            // millisecond stamp of 5000 becomes "5".
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("Promotion/actDetail", map);
        } catch (Exception e) {
        }
    }

    private void get_pintuaninfo(String json) {

        try {
            JSONObject jo = new JSONObject(json);
            String errcode = jo.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // The whole response, not just its data object, is mapped to Entity_CanTuanInfo.
                entity_canTuanInfo = new Gson().fromJson(json, new TypeToken<Entity_CanTuanInfo>() {
                }.getType());
                ly.setVisibility(View.VISIBLE);
                // Type codes 1 to 5 set the tag to video, live, column, large column and offline;
                // other values leave the tag unchanged.
                if (!Utils.isEmpty(entity_canTuanInfo.getData().getType() + "")) {
                    if (entity_canTuanInfo.getData().getType().equals("1")) {
                        tv_tag.setText("视频课");
                    }
                    if (entity_canTuanInfo.getData().getType().equals("2")) {
                        tv_tag.setText("直播课");
                    }
                    if (entity_canTuanInfo.getData().getType().equals("3")) {
                        tv_tag.setText("专栏课");
                    }
                    if (entity_canTuanInfo.getData().getType().equals("4")) {
                        tv_tag.setText("大专栏");
                    }
                    if (entity_canTuanInfo.getData().getType().equals("5")) {
                        tv_tag.setText("线下课");
                    }
                }
                // From here orderid holds the log id, which every later request uses.
                orderid = entity_canTuanInfo.getData().getLog_id();
                // The share data is requested only after the detail succeeds, since it is keyed by
                // the log id.
                http_shareinfo(orderid);
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity_canTuanInfo.getData().getThumb(), img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
                tv_title.setText(entity_canTuanInfo.getData().getName());
                // A commander value of "0" shows the member price; any other value shows the
                // leader price.
                if (!Utils.isEmpty(entity_canTuanInfo.getData().getCommander() + "")) {
                    if (entity_canTuanInfo.getData().getCommander().equals("0")) {
                        tv_money.setText("团员价¥" + entity_canTuanInfo.getData().getGroup_price());
                    } else {
                        tv_money.setText("团长价¥" + entity_canTuanInfo.getData().getCommander_price());
                    }
                }

                if (!Utils.isEmpty(entity_canTuanInfo.getData().getGroup_num() + "")) {
                    // Groups larger than five use a five-column grid with an expand toggle; e.g.
                    // for eight members, tapping position 4 while the adapter status is "0" calls
                    // if_see_all("1"), and once expanded, tapping position 8 (equal to group_num)
                    // calls if_see_all("0").
                    if (Integer.parseInt(entity_canTuanInfo.getData().getGroup_num()) > 5) {
                        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 5);
                        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        rc_cantuan.setLayoutManager(mLayoutManager);
                        datalist = entity_canTuanInfo.getData().getOrder();
                        adapter_cantuan = new Adapter_Cantuan(this, datalist, Integer.parseInt(entity_canTuanInfo.getData().getGroup_num()));
                        rc_cantuan.setAdapter(adapter_cantuan);
                        adapter_cantuan.setonitemclick((view, position) -> {
                            if (adapter_cantuan.get_status().equals("0")) {
                                if (position == 4) {
                                    adapter_cantuan.if_see_all("1");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter_cantuan.notifyDataSetChanged();
                                        }
                                    });
                                }
                            } else {
                                if (!Utils.isEmpty(entity_canTuanInfo.getData().getGroup_num() + "")) {
                                    if (position == Integer.parseInt(entity_canTuanInfo.getData().getGroup_num())) {
                                        adapter_cantuan.if_see_all("0");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                adapter_cantuan.notifyDataSetChanged();
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    } else {
                        // Groups of five or fewer get one column per member, so three members lay
                        // out in three columns. GridLayoutManager rejects a span count below 1, so
                        // group_num must be at least 1.
                        GridLayoutManager mLayoutManager = new GridLayoutManager(this, Integer.parseInt(entity_canTuanInfo.getData().getGroup_num()));
                        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        rc_cantuan.setLayoutManager(mLayoutManager);
                        datalist = entity_canTuanInfo.getData().getOrder();
                        adapter_cantuan = new Adapter_Cantuan(this, datalist, Integer.parseInt(entity_canTuanInfo.getData().getGroup_num()));
                        rc_cantuan.setAdapter(adapter_cantuan);
                    }
                }


                // pay_status 1 拼团中 2 拼团成功


                if (!Utils.isEmpty(entity_canTuanInfo.getData().getPay_status() + "")) {
                    // Status 1 shows the remaining count from getSurplus, hides the claim button,
                    // shows the invite button and starts the countdown.
                    if (entity_canTuanInfo.getData().getPay_status().equals("1")) {
                        tv_qianzui.setText("还差");
                        tv_count.setText(entity_canTuanInfo.getData().getSurplus());
                        tv_jiewei.setText("人拼团成功,快叫小伙伴来参团吧！");
                        tv_yikoumen.setVisibility(View.GONE);
                        tv_lingqukecheng.setVisibility(View.GONE);
                        tv_yaoqingcantuan.setVisibility(View.VISIBLE);
                        ly_daojishi.setVisibility(View.VISIBLE);
                        // Countdown must parse as an int, or a NumberFormatException escapes this
                        // method.
                        rn_daojishi_xianshi.addTime(Integer.parseInt(entity_canTuanInfo.getData().getCountdown()));
                        rn_daojishi_xianshi.start();
                    }
                    if (entity_canTuanInfo.getData().getPay_status().equals("2")) {
                        tv_qianzui.setText("恭喜");
                        String name = "";
                        // Builds a name list with a leading comma: members a and b give ",a,b".
                        for (int i = 0; i < entity_canTuanInfo.getData().getOrder().size(); i++) {
                            name = name + "," + entity_canTuanInfo.getData().getOrder().get(i).getUser_name();
                        }
                        // substring(1) drops that leading comma, giving "a,b拼团成功"; with no orders
                        // the string stays empty and tv_count keeps its previous text.
                        if (name.contains(",")) {
                            tv_count.setText(name.substring(1, name.length()) + "拼团成功");
                        }
                        tv_jiewei.setText(",一起拼团成功啦！");
                        tv_yikoumen.setVisibility(View.VISIBLE);
                        tv_lingqukecheng.setVisibility(View.VISIBLE);
                        tv_yaoqingcantuan.setVisibility(View.GONE);
                        ly_daojishi.setVisibility(View.GONE);
                    }
                }
            } else {
                // A non-zero errcode shows the server's msg and leaves the screen as it was.
                Toast.makeText(this, jo.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests share data for the given log id; the response is parsed by get_shareinfo.
     */
    private void http_shareinfo(String log_id) {
        try {
            Map map = new HashMap();
            map.put("id", log_id);

            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_2("Promotion/share", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * getString throws on a missing key, ending the block; e.g. if desc is absent, title is
     * updated but content, imageurl and url keep their old values.
     */
    private void get_shareinfo(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            String errcode = jo.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONObject data = jo.getJSONObject("data");
                title = data.getString("title");
                content = data.getString("desc");
                imageurl = data.getString("imgUrl");
                url = data.getString("link");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The claim request sends the id under the key log_id, unlike the other requests, which use
     * id.
     */
    private void http_lingqu(String log_id) {
        try {
            Map map = new HashMap();
            map.put("log_id", log_id);
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_3("Promotion/receive", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a zero errcode is handled; other replies are ignored without a message.
     */
    private void get_lingqu(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            String errcode = jo.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // Marks the course as claimed so back navigation now returns RESULT_OK.
                if_lingqu = "1";
                tv_lingqukecheng.setText("您已领取该课程");
                // Skips the dialog when the activity is already finishing, so no dialog is opened
                // on a window that is going away.
                if (!isFinishing()) {
                    Dialog_Center dialog_center = new Dialog_Center(this, "领取成功", "0");
                    dialog_center.setButtonText("", "前去学习");
                    dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
                        @Override
                        public void ok() {
                            intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    dialog_center.dialog();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the offline course's form data with type "1"; the response is shown by
     * get_xianxia_tianxianxinxi.
     */
    private void xianxia_tianxianxinxi(String course_id) {
        try {
            Map map = new HashMap();
            map.put("type", "1");
            map.put("course_id", course_id);
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_4("Pay/getCourseInfo", map);
        } catch (Exception e) {
        }
    }

    /**
     * Kept as a field so the confirm callback can read back the values the user entered.
     */
    private Dialog_XianXia dialog_xianXia;

    private void get_xianxia_tianxianxinxi(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            String errcode = jo.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // The dialog receives the raw JSON response and builds its form from it.
                dialog_xianXia = new Dialog_XianXia(this, json, "0");
                dialog_xianXia.setButtonText("", "确定");
                dialog_xianXia.setOnAlertListener(new Dialog_XianXia.AlertListener() {
                    @Override
                    public void ok() {
                        // Confirming submits the form values the dialog collected.
                        http_xianxiaxinxi(dialog_xianXia.get_xianxiaxinxi());
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog_xianXia.dialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the first map of the list is sent as subinfo, together with orderid as invite_id and
     * promotion type 2. An empty list makes getJSONObject(0) throw; the exception is caught and
     * printed, and no request is sent.
     */
    private void http_xianxiaxinxi(List<Map<String, Object>> data) {
        try {
            Map map = new HashMap();
            JSONArray data_property = new JSONArray(data);
            map.put("invite_id", orderid);
            map.put("promotion_type", "2");
            map.put("subinfo", data_property.getJSONObject(0).toString());
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_5("Assemble/addExtend", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A successful form submission goes straight on to the claim request; no loading dialog is
     * opened for it.
     */
    private void get_xianxiake(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            String errcode = jo.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                http_lingqu(orderid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests the rule text for the course id and category code; the response goes to
     * get_pintuanwanfa.
     */
    private void http_pintuanwanfa(String id, String type) {
        try {
            Map map = new HashMap();
            map.put("type", type);
            map.put("id", id);
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_6("Promotion/getRule", map);
        } catch (Exception e) {
        }
    }


    private void get_pintuanwanfa(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            String errcode = jo.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // The data field is passed as a string to the rules dialog.
                new Dialog_PinTuanWanFa(this, jo.getString("data"), "0").dialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up the course's categories to decide whether the user must pick content before
     * claiming.
     */
    private void http_course_cate(String course_id, String c_type) {

        try {
            Map map = new HashMap();
            map.put("id", course_id);
            map.put("type", c_type);
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils7("home/getCategory", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_course_cate(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            String errcode = jo.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                EntityReceiveCourse course = new Gson().fromJson(json, new TypeToken<EntityReceiveCourse>() {
                }.getType());
                // There is something to pick only when the response, its data, and at least one of
                // subject or module are non-empty.
                boolean if_course = !new EmptyUtil().isEmpty(course) && !new EmptyUtil().isEmpty(course.getData()) && (!new EmptyUtil().isEmpty(course.getData().getSubject()) || !new EmptyUtil().isEmpty(course.getData().getModule()));
                if (if_course) {
                    Intent intent = new Intent();
                    intent.setClass(context, ActivityReceiveCourse.class);
                    intent.putExtra("content", json);
                    intent.putExtra("source", 1);
                    intent.putExtra("receive_id", orderid);
                    // The picker receives the raw response and the log id, and is started with
                    // request code 1, which onActivityResult checks.
                    startActivityForResult(intent, 1);
                } else {
                    // Nothing to pick, so the claim is sent directly; a new loading dialog is
                    // needed because the handler dismissed the previous one.
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                    http_lingqu(orderid);
                }
            } else {
                Utils.showtoast(context, jo.getString("msg"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only errors and cancellations produce a toast; start and result are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(Activity_Look_CanTuanInfo.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(Activity_Look_CanTuanInfo.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored id so a later launch without an order id does not reuse it.
        UserData.set_pintuan_id(this, "");
    }

    /**
     * Holds the activity through a WeakReference and runs every response on the thread it was
     * created on.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_Look_CanTuanInfo> mWeakReference;

        public MyHandler(Activity_Look_CanTuanInfo mActivity) {
            mWeakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dismiss and refresh calls run for every response, before the code is checked.
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                Dialog_Factory.dialogDismiss(mWeakReference.get(), dialog);
                // Ending refresh and load-more on every response means a pull always stops,
                // whichever request answered.
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                // 201~207 依次对应各个请求的返回结果
                switch (msg.what) {
                    case 201:
                        get_pintuaninfo(msg.obj.toString());
                        break;
                    case 202:
                        get_shareinfo(msg.obj.toString());
                        break;
                    case 203:
                        get_lingqu(msg.obj.toString());
                        break;
                    case 204:
                        get_xianxia_tianxianxinxi(msg.obj.toString());
                        break;
                    case 205:
                        get_xianxiake(msg.obj.toString());
                        break;
                    case 206:
                        get_pintuanwanfa(msg.obj.toString());
                        break;
                    case 207:
                        get_course_cate(msg.obj.toString());
                        break;

                }
            }
        }
    }


    /**
     * Left empty because every listener is set as a lambda in setListener.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the back image: RESULT_OK is set only after a successful claim.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (if_lingqu.equals("1")) {
                intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        }
        // Returning true reports every key, back or not, as handled here.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Finishes with RESULT_OK only when the course picker returns status 1; other results
            // leave this screen open.
            if (requestCode == 1 && data.getIntExtra("status", -1) == 1) {
                intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}
