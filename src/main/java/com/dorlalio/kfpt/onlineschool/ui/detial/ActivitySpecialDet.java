/*
 * Shows the detail screen for the course whose id arrives in the "id" intent extra. It sends the
 * course-detail request and the promotion request as a pair, and it draws nothing until both
 * replies have come back. Replies reach MyHandler, which passes them to checkRequestData. When the
 * second reply arrives, handleCombinRequestData parses both, and showDetUI, showActivityUI and
 * showBottomUI then build the header, the tabbed pages and the bottom purchase bar from the stored
 * entities. Click handlers read those same entities to order, join promotions, play, enter live
 * rooms or share. Pull-to-refresh, three broadcasts and any RESULT_OK activity result all rerun
 * the paired request.
 */
package com.dorlalio.kfpt.onlineschool.ui.detial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunsky.marqueeview.MarqueeView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.base_ui.ViewPageAdapter;
import com.dorlalio.kfpt.base_ui.WrapContentViewPager;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.entity.Entity_FenXiang;
import com.dorlalio.kfpt.entity.Entity_OrderInfo;
import com.dorlalio.kfpt.entity.Entity_ZhuanTiKeDet;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.entity.BuyBtnNextAction;
import com.dorlalio.kfpt.onlineschool.entity.EntityDetActivity;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.Activity_GouMai;
import com.dorlalio.kfpt.onlineschool.ui.class_download.Activity_ChoseDownload;
import com.dorlalio.kfpt.onlineschool.ui.courseactivity.Activity_CanTuan;
import com.dorlalio.kfpt.onlineschool.ui.courseactivity.Activity_FaQiPinTuan;
import com.dorlalio.kfpt.onlineschool.ui.courseactivity.Activity_Look_CanTuanInfo;
import com.dorlalio.kfpt.onlineschool.ui.courseactivity.Activity_YaoQingZhuLi;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.learncenter.playbackroom.SpecialRoomController;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.widgets.Course_CountDownTimerView;
import com.dorlalio.kfpt.widgets.MyWeb;
import com.dorlalio.kfpt.widgets.PaoMaTextView;
import com.dorlalio.kfpt.xqlive.ui.ActivityXQLive;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * - 专题课 - 课程详情
 * id = 课程id
 */
public class ActivitySpecialDet extends BaseActivity implements MyWeb.inter {
    private static String TAG = ActivitySpecialDet.class.getSimpleName();
    /**
     * Required by MyWeb.inter; getDetView hands this activity to the web view through setActivity,
     * and the value passed back here is ignored.
     */
    @Override
    public void callback(int value) {

    }

    /**
     * Built in initData around mMyHandler, so every request sent through it reports back to that
     * handler; onDestroy cancels it.
     */
    private MyHttpUtils httpUtils = null;
    /**
     * Receives every HTTP reply, both successes and 404 failures, and routes each one by msg.what;
     * see MyHandler.
     */
    private MyHandler mMyHandler;

    LinearLayout ly_bg, ly_det;
    ImageView imgBack, imgTitleRight, iv_share;
    TextView tv_title, tv_neterror, tv_loading, tv_bak, tv_info, tv_left_price,
            tv_right_price, tv_time_title, tv_name, tv_name_flag;
    private TextView tv_buy;
    private TextView tv_activity;
    PaoMaTextView tv_gonggao;

    ImageView iv_thumb;
    private ImageView iv_bug_xq_vip;
    private ImageView iv_recent_live_teacher_avator;

    LinearLayout ly_notice, ly_time, ly_collage_list;

    Course_CountDownTimerView tv_daojishi;

    ConstraintLayout cy_info;
    private NestedScrollView myscroview;
    MarqueeView mv_collage;
    private RecyclerView rc_tabs;
    RecyclerView rv_collage;
    private WrapContentViewPager viewpager;
    LinearLayout ly_bottom_btn;
    private LinearLayout ly_recent_live;

    private SmartRefreshLayout sm_ly;
    private Adapter_Tab_MulitItem adapter_tab;
    private List<Tab_MultipleEntity> datalist_tab = new ArrayList<>();
    private ImageView iv_xq_banner;
    private TextView tv_recent_live_name;
    private TextView tv_recent_live_info;
    private TextView tv_recent_live_play;

    /**
     * Index of the selected tab and ViewPager page: 0..2 when the course type is "3" and 0..1
     * otherwise. setDefaultPageSelect overwrites it on every load, so a reload returns to the
     * default page rather than the last one viewed. change_tab updates it on taps and swipes.
     */
    private int current_tab_position = 0;  //0,1,2

    private LinearLayout ly_play_history;
    private LinearLayout ly_play_history_download;
    private LinearLayout ly_play_history_next_course;
    private LinearLayout ly_play_history_curcourse;
    private TextView tv_play_history_name, tv_play_history_progress;

    /**
     * Set from the "id" extra in initData and sent with every request and with most screens
     * launched from here.
     */
    private String kecheng_id = "";
    /**
     * Fixed at "3". It is sent as fromid in the detail request, as type in the promotion request,
     * and as coursetype in the bargain page URL.
     */
    private String coursetype = "3";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Only inflates the layout into the inherited view field; no data is bound at this point.
        this.view = inflater.inflate(R.layout.activity_specialdet_new, null);
    }

    @Override
    protected void findViewById() {
        // Looks up every view and applies the backgrounds that do not depend on data. Text and
        // visibility are set later by showDetUI, showActivityUI and showBottomUI, each time the
        // paired request finishes.
        ly_bg = (LinearLayout) findViewById(R.id.ly_bg);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("课程详情");
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setVisibility(View.VISIBLE);
        imgTitleRight.setVisibility(View.GONE);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        myscroview = (NestedScrollView) findViewById(R.id.myscroview);

        //详情
        iv_thumb = (ImageView) findViewById(R.id.iv_thumb);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_left_price = (TextView) findViewById(R.id.tv_left_price);
        tv_right_price = (TextView) findViewById(R.id.tv_right_price);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name_flag = (TextView) findViewById(R.id.tv_name_flag);
        tv_name_flag.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#ED0000"), Utils.dp2px(context, 1), Color.parseColor("#FFFFFF"), Utils.dp2px(context, 5)));
        tv_bak = (TextView) findViewById(R.id.tv_bak);

        //公告
        ly_notice = (LinearLayout) findViewById(R.id.ly_notice);
        ly_notice.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F7F7F7"), 0, Color.parseColor("#F7F7F7"), Utils.dp2px(context, 5)));
        tv_gonggao = (PaoMaTextView) findViewById(R.id.tv_gonggao);

        //倒计时
        ly_time = (LinearLayout) findViewById(R.id.ly_time);
        ly_time.setBackground(ShapeUtils.getGradientDrawable(1, "#FFF2F0", "#F7F7F7", Utils.dp2px(context, 5)));
        tv_time_title = (TextView) findViewById(R.id.tv_time_title);
        tv_daojishi = (Course_CountDownTimerView) findViewById(R.id.tv_daojishi);
        //拼团位置
        ly_collage_list = (LinearLayout) findViewById(R.id.ly_collage_list);
        ly_collage_list.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F7F7F7"), 0, Color.parseColor("#F7F7F7"), Utils.dp2px(context, 5)));
        rv_collage = (RecyclerView) findViewById(R.id.rv_collage);

        ly_det = (LinearLayout) findViewById(R.id.ly_det);
        tv_neterror = (TextView) findViewById(R.id.tv_neterror);
        tv_loading = (TextView) findViewById(R.id.tv_loading);
        iv_bug_xq_vip = (ImageView) findViewById(R.id.iv_bug_xq_vip);
        tv_buy = (TextView) findViewById(R.id.tv_buy);
        tv_activity = (TextView) findViewById(R.id.tv_activity);

        cy_info = (ConstraintLayout) findViewById(R.id.cy_info);
        mv_collage = (MarqueeView) findViewById(R.id.mv_collage);

        rc_tabs = (RecyclerView) findViewById(R.id.rc_tabs);
        viewpager = (WrapContentViewPager) findViewById(R.id.viewpager);

        ly_bottom_btn = (LinearLayout) findViewById(R.id.ly_bottom_btn);
        iv_xq_banner = (ImageView) findViewById(R.id.iv_xq_banner);

        //播放记录
        ly_play_history = (LinearLayout) findViewById(R.id.ly_play_history);
        ly_play_history_download = (LinearLayout) findViewById(R.id.ly_play_history_download);
        ly_play_history_next_course = (LinearLayout) findViewById(R.id.ly_play_history_next_course);
        ly_play_history_curcourse = (LinearLayout) findViewById(R.id.ly_play_history_curcourse);
        tv_play_history_name = (TextView) findViewById(R.id.tv_play_history_name);
        tv_play_history_progress = (TextView) findViewById(R.id.tv_play_history_progress);
        ly_play_history.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F9F9F9"), 0, Color.parseColor("#F9F9F9"), Utils.dp2px(5)));

        //最近开课
        ly_recent_live = (LinearLayout) findViewById(R.id.ly_recent_live);
        iv_recent_live_teacher_avator = (ImageView) findViewById(R.id.iv_recent_live_teacher_avator);
        tv_recent_live_name = (TextView) findViewById(R.id.tv_recent_live_name);
        tv_recent_live_info = (TextView) findViewById(R.id.tv_recent_live_info);
        tv_recent_live_play = (TextView) findViewById(R.id.tv_recent_live_play);
        ly_recent_live.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F9F9F9"), 0, Color.parseColor("#F9F9F9"), Utils.dp2px(30)));
        tv_recent_live_play.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), Utils.dp2px(12.5f)));
    }

    @Override
    protected void setListener() {
        // Each listener reads the fields filled by handleCombinRequestData, so most of them act
        // only after a successful load.
        imgBack.setOnClickListener((view) -> {
            finish();
        });
        // Retry after a failed load: hides the error text, shows the loading text and reruns both
        // requests with the loading dialog. MyHandler hides tv_loading again on the next message
        // of any kind.
        tv_neterror.setOnClickListener((view) -> {
            this.tv_neterror.setVisibility(View.GONE);
            this.tv_loading.setVisibility(View.VISIBLE);
            combinRequest(true);
        });
        // The VIP image and the banner below both open the same screen with pos 2. showBottomUI
        // and showActivityUI decide whether either of them is visible.
        iv_bug_xq_vip.setOnClickListener((view) -> {
            intent = new Intent(this.context, ActivityXQLive.class);
            intent.putExtra("pos", 2);
            startActivity(intent);
        });
        iv_xq_banner.setOnClickListener((view) -> {
            intent = new Intent(this.context, ActivityXQLive.class);
            intent.putExtra("pos", 2);
            startActivity(intent);
        });
        tv_activity.setOnClickListener((view) -> {
            // Ignores rapid repeat taps, then needs a parsed promotion and a logged-in user.
            // is_act picks the flow: 1 starts a group or views its status depending on is_pay, 2
            // opens the help-invite screen, 4 opens the bargain web page, and 0 or 3 do nothing.
            // Every launch uses request code 77, so a RESULT_OK return reloads the page.
            if (!Utils.isNotFastClick())
                return;
            if (Utils.isEmpty("" + entity_detActivity))
                return;
            EntityDetActivity.DataBean activity_info = entity_detActivity.getData();
            if (new CheckUtil().checkLogin(context)) {
                switch (activity_info.getIs_act()) {
                    case 0:  //无
                        break;
                    case 1:  //拼团
                        switch (activity_info.getIs_pay()) {
                            case 0:  //  发起拼团
                                // Starting a group needs a second check through
                                // CheckUtil.checkPurchase before the screen opens. The course id
                                // and type "2" travel as extras.
                                if (new CheckUtil().checkPurchase(context)) {
                                    intent = new Intent(this, Activity_FaQiPinTuan.class);
                                    intent.putExtra("id", this.kecheng_id);
                                    intent.putExtra("type", "2");
                                    startActivityForResult(intent, 77);
                                }
                                break;
                            case 1:  // 查看拼团状态
                                intent = new Intent(this, Activity_Look_CanTuanInfo.class);
                                // The getUser value from the promotion data is passed as the order
                                // id to look up.
                                intent.putExtra("order_id", entity_detActivity.getData().getUser());

                                startActivityForResult(intent, 77);
                                break;
                        }
                        break;
                    case 2:  //助力
                        intent = new Intent(this, Activity_YaoQingZhuLi.class);
                        intent.putExtra("id", kecheng_id);
                        intent.putExtra("type", "2");

                        startActivityForResult(intent, 77);
                        break;
                    case 3:  //秒杀

                        break;
                    case 4:  //砍价
                        intent = new Intent(this, Activity_Web.class);
                        String url_p = "";
                        // The bargain URL is built from the domain in the promotion data. With
                        // domain "D" and id "12" it becomes "D?id=12&coursetype=3".
                        url_p = activity_info.getDomain() + "?id=" + kecheng_id + "&coursetype=" + coursetype;

                        intent.putExtra("url", url_p);
                        intent.putExtra("name", "砍价活动");
                        startActivityForResult(intent, 77);
                        break;
                }
            }
        });

        iv_share.setOnClickListener((view) -> {
            // Three cases. If both share data and promotion data exist and give is 1, a share
            // dialog of kind "3" opens, and its button opens a second, kind "1" dialog built from
            // the gift payload once that payload has loaded. If only share data exists, a plain
            // kind "1" dialog opens. Otherwise both payloads are fetched.
            if (entity_fenXiang != null && entity_detActivity != null && entity_detActivity.getData().getGive() == 1) {
                Dialog_FenXiang dialog_fenXiang = new Dialog_FenXiang(this, entity_fenXiang.getData().getTitle(), entity_fenXiang.getData().getDesc(), entity_fenXiang.getData().getImgUrl(), entity_fenXiang.getData().getLink(), this, "3", entity_fenXiang.getData().getPass(),
                        "", "",
                        shareListener);
                dialog_fenXiang.setOnBtnListener(new Dialog_FenXiang.BtnListener() {
                    @Override
                    public void onBtn(int i) {
                        if (entity_fenXiang_Give != null) {
                            new Dialog_FenXiang(ActivitySpecialDet.this, entity_fenXiang_Give.getData().getTitle(), entity_fenXiang_Give.getData().getDesc(), entity_fenXiang_Give.getData().getImgUrl(), entity_fenXiang_Give.getData().getLink(), ActivitySpecialDet.this, "1", entity_fenXiang_Give.getData().getPass(),
                                    "", "",
                                    shareListener).dialog();
                        }
                    }
                });
                dialog_fenXiang.dialog();
            } else if (entity_fenXiang != null) {
                new Dialog_FenXiang(this, entity_fenXiang.getData().getTitle(), entity_fenXiang.getData().getDesc(), entity_fenXiang.getData().getImgUrl(), entity_fenXiang.getData().getLink(), this, "1", entity_fenXiang.getData().getPass(),
                        "", "",
                        shareListener).dialog();
            } else {
                // With no share data yet, this only shows a loading dialog and fetches both
                // payloads. Their replies (205 and 206) store the data and close the dialog
                // without opening a share dialog, so the user must tap again.
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                fenxiang_http();
                give_gift_sharedetail_http();
            }

        });

        sm_ly.setOnRefreshListener((view) -> {
            // Pull-to-refresh reruns both requests with the loading dialog; MyHandler calls
            // finishRefresh on the next message.
            combinRequest(true);
        });

        //购买
        tv_buy.setOnClickListener((view) -> {
            // getBuyBtnNextAction decides the outcome. A null action, for example when the course
            // is free, VIP-free or already bought, does nothing. If isBuy is set, a loading dialog
            // opens and create_order runs, and its reply leads to the payment screen. Otherwise
            // the tips text is shown, either in a centred dialog when isAlert is set or as a
            // toast.
            if (!Utils.isNotFastClick())
                return;
            if (!new CheckUtil().checkLogin(context)) {
                return;
            }
            BuyBtnNextAction buyBtnNextAction = getBuyBtnNextAction();
            if (buyBtnNextAction == null || entity_keChengDet == null)
                return;
            Entity_ZhuanTiKeDet.DataBean course_info = entity_keChengDet.getData();

            if (buyBtnNextAction.isBuy()) {
                dialog = Dialog_Factory.loadDialogBlack(this, "收藏中..");
                create_order();
            } else {
                if (buyBtnNextAction.isAlert()) {
                    Dialog_Center dialog_center = new Dialog_Center(this, buyBtnNextAction.getTips(), "0");
                    dialog_center.setButtonText("", "确定");
                    dialog_center.dialog();
                } else {
                    Utils.showtoast(context, buyBtnNextAction.getTips());
                }
            }
        });

        this.ly_notice.setOnClickListener((view) -> {
            // Shows the full notice text in a dialog; the row is visible only when showDetUI found
            // a non-empty notice.
            if (isFinishing())
                return;
            if (entity_keChengDet != null)
                new Dialog_GongGao(this).dialog(entity_keChengDet.getData().getNotice());
        });

        //下载
        this.ly_play_history_download.setOnClickListener((view) -> {
            // Opens the download picker for this course id with type "column". The row is made
            // visible only for paid courses that allow caching.
            if (!Utils.isNotFastClick())
                return;
            intent = new Intent(this, Activity_ChoseDownload.class);
            intent.putExtra("id", kecheng_id);
            intent.putExtra("type", "column");
            startActivity(intent);
        });
        //下个课程
        this.ly_play_history_next_course.setOnClickListener((view) -> {
            // Looks for the next video after the last-played course. A null result (no course
            // list) is ignored. An empty first element means no later video exists and shows a
            // toast. The row itself appears only after a paid course with a play record has
            // loaded, so entity_keChengDet is set by then.
            if (!Utils.isNotFastClick())
                return;
            String[] next_course = getNextCourse(entity_keChengDet.getData().getLast().getCourse_id());
            if (next_course == null)
                return;
            if (!TextUtils.isEmpty(next_course[0])) {
                new SpecialRoomController().goToSpecialRoomReturn(this, 77, context, kecheng_id, next_course[0], next_course[1], true);
            } else {
                Utils.showtoast("没有下一节视频课程");
            }
        });
        //当前课程
        this.ly_play_history_curcourse.setOnClickListener((view) -> {
            if (!Utils.isNotFastClick())
                return;
            // Resumes the last-played course by its id and name. Request code 77 makes a RESULT_OK
            // return reload the page.
            new SpecialRoomController().goToSpecialRoomReturn(this, 77, context, kecheng_id, entity_keChengDet.getData().getLast().getCourse_id(), entity_keChengDet.getData().getLast().getCourse_name(), true);
        });
        //直播课程
        this.ly_recent_live.setOnClickListener((view) -> {
            // Entry is allowed when the course is paid or the live lesson's own price is zero.
            // Status 1 shows a toast and status 2 opens the live room. showDetUI has already
            // turned status 4 into 1 or 2, so other values do nothing.
            if (!Utils.isNotFastClick())
                return;
            if (entity_keChengDet.getData().getIs_pay().equals("1") || NumberUtil.isZero(entity_keChengDet.getData().getRecently_live().getPrice())) {
                switch (entity_keChengDet.getData().getRecently_live().getLive_status()) {
                    case 1://  1 待直播
                        Utils.showtoast(context, "当前课程暂未开播");
                        break;
                    case 2://  2直播中
                        jumpToLiveRoom(true, entity_keChengDet.getData().getRecently_live().getCourse_id(), true);
                        break;
                }
            } else {
                Utils.showtoast(context, "请先购买");
            }
        });
    }

    /*
     * 数据获取方式说明：必须同时请求 详情 + 活动信息
     * 课程详情返回 -》 显示详情
     * 活动信息返回 -》 显示活动信息
     */
    @Override
    protected void initData() {

        sm_ly.setEnableLoadMore(false);
        // The handler must exist before MyHttpUtils is built around it, and kecheng_id must be
        // read before combinRequest sends it.
        mMyHandler = new ActivitySpecialDet.MyHandler(this);

        httpUtils = new MyHttpUtils(this, mMyHandler);
        intent = getIntent();
        kecheng_id = intent.getStringExtra("id");

        combinRequest(true);

        // One receiver is registered under three separate filters, for "change",
        // "course_buy_success" and "daojishi". Any of these broadcasts reruns both requests
        // without a dialog. A single unregisterReceiver in onDestroy removes all three
        // registrations.
        IntentFilter filter = new IntentFilter();                    // 创建只有指定名的Intent才能通过的filter
        filter.addAction("change");                                     // 添加指定通信名
        registerReceiver(receiver_refersh, filter);                    // 注册广播

        IntentFilter filter_buy_success = new IntentFilter();                    // 创建只有指定名的Intent才能通过的filter
        filter_buy_success.addAction("course_buy_success");                                     // 添加指定通信名
        registerReceiver(receiver_refersh, filter_buy_success);                        // 注册广播

        IntentFilter filter_daojishi = new IntentFilter();                    // 创建只有指定名的Intent才能通过的filter
        filter_daojishi.addAction("daojishi");                                     // 添加指定通信名
        registerReceiver(receiver_refersh, filter_daojishi);                        // 注册广播
    }

    /**
     * True from combinRequest until the second reply of the pair has been handled.
     */
    private boolean isCombinRequestData = false;                    // 合并请求标识符
    /**
     * Number of replies still awaited in the current pair; combinRequest sets it to 2 and
     * checkRequestData counts it down.
     */
    private int iCombinRequestNum = 0;                           // 合并请求线程计数
    /**
     * Raw reply bodies of the current pair; both are cleared at the start of each pair so that a
     * failed request leaves an empty string.
     */
    private String detGsonStr = "";
    private String activityGsonStr = "";

    private void combinRequest(boolean isLoading) {
        // Starts a pair: resets the counter to 2, clears both stored bodies, optionally shows the
        // loading dialog, and sends the detail and promotion requests. Starting a new pair while
        // one is still pending resets the count, so replies from the older pair are counted toward
        // the new one.
        this.isCombinRequestData = true;
        this.iCombinRequestNum = 2;
        this.detGsonStr = "";
        this.activityGsonStr = "";
        if (isLoading)
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        det_http();
        http_activity_type();
    }

    private void checkRequestData(int type, String detGsonStr, String activityGsonStr) {
        // Type 0 stores the detail body and any other type stores the promotion body; failures
        // arrive with empty strings and still count. Trace: the first reply finds the count at 2
        // and lowers it to 1; the second finds 1, closes the dialog, resets the state and builds
        // the UI. The order of the two replies does not matter.
        if (type == 0) {
            this.detGsonStr = detGsonStr;
        } else {
            this.activityGsonStr = activityGsonStr;
        }

        if (this.iCombinRequestNum != 1) {
            this.iCombinRequestNum = this.iCombinRequestNum - 1;
        } else {
            Dialog_Factory.dialogDismiss(this, dialog);
            this.isCombinRequestData = false;
            this.iCombinRequestNum = 0;

            handleCombinRequestData();

            // Share data is fetched only while entity_fenXiang is still null, so normally only the
            // first completed pair triggers it.
            if (entity_fenXiang == null) {
                fenxiang_http();
                give_gift_sharedetail_http();
            }
        }
    }

    /**
     * Parsed results of the last pair. They are reset to null at the start of each parse, so a
     * failed reply clears stale data instead of keeping it.
     */
    Entity_ZhuanTiKeDet entity_keChengDet = null;
    String kecheng_content = "";
    EntityDetActivity entity_detActivity = null;

    private void handleCombinRequestData() {
        // The notice check request goes out on every completed pair, before any parsing, so it
        // runs even when the detail reply failed.
        suspen_http();
        try {
            entity_keChengDet = null;
            entity_detActivity = null;
            kecheng_content = "";
            // A body counts as success only when its "errcode" string is "0". A missing errcode
            // key throws JSONException, which skips the rest of this method, including the
            // error-text and UI steps.
            if (!Utils.isEmpty(this.detGsonStr)) {
                JSONObject jb = new JSONObject(this.detGsonStr);
                String errcode = jb.getString("errcode");
                if (errcode.equals("0") || errcode == "0") {
                    this.ly_bg.setVisibility(View.VISIBLE);
                    entity_keChengDet = new Gson().fromJson(this.detGsonStr, new TypeToken<Entity_ZhuanTiKeDet>() {
                    }.getType());

                    // A second, separate parse of the same body gets its description cleared and
                    // is serialized back to JSON. kecheng_content therefore holds the detail
                    // without its HTML description, while entity_keChengDet keeps the description.
                    Entity_ZhuanTiKeDet temp_detail = new Gson().fromJson(this.detGsonStr, new TypeToken<Entity_ZhuanTiKeDet>() {
                    }.getType());
                    temp_detail.getData().setDescription("");
                    kecheng_content = new JSONObject("" + new Gson().toJson(temp_detail)).toString();
                } else {
                    this.tv_neterror.setVisibility(View.VISIBLE);
                }
            }
            // The promotion body is parsed before any UI is shown, so showPriceUI inside showDetUI
            // can already use the promotion price.
            if (!Utils.isEmpty(activityGsonStr)) {
                JSONObject jb_2 = new JSONObject(activityGsonStr);
                String errcode_2 = jb_2.getString("errcode");
                if (errcode_2.equals("0") || errcode_2 == "0") {
                    entity_detActivity = new Gson().fromJson(this.activityGsonStr, new TypeToken<EntityDetActivity>() {
                    }.getType());
                }
            }

            // No detail means the error text is shown and the rest of the UI stays as the last
            // successful load left it. With a detail, the header and pages are always rebuilt, the
            // promotion section only when promotion data parsed, and the bottom bar in either
            // case.
            if (entity_keChengDet == null) {
                this.tv_neterror.setVisibility(View.VISIBLE);
            } else {
                showDetUI(entity_keChengDet);
                if (entity_detActivity != null)
                    showActivityUI(entity_keChengDet, entity_detActivity);
                showBottomUI(entity_keChengDet, entity_detActivity);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showDetUI(Entity_ZhuanTiKeDet det) {
        // Redraws the header and rebuilds the tab pages from scratch on every load. It first hides
        // each optional block, such as the flag, countdown, group list, play history and recent
        // live, so that a reload never keeps a block the new data no longer calls for.
        Entity_ZhuanTiKeDet.DataBean entity_ketang = det.getData();

        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity_ketang.getThumb(), iv_thumb, BaseApplication.OPTIONS_ROUND_RADIUS);
        this.tv_info.setText(entity_ketang.getCount() + "个课时");
        // The price text depends on the fields entity_keChengDet and entity_detActivity rather
        // than on the parameter; both have been set by the time this runs.
        showPriceUI();
        this.tv_name.setText(entity_ketang.getName());
        //重置活动标签
        this.tv_name_flag.setVisibility(View.GONE);
        //卖点
        if (!Utils.isEmpty(entity_ketang.getSelling_note())) {
            this.tv_bak.setText(entity_ketang.getSelling_note());
            tv_bak.setVisibility(View.VISIBLE);
        } else {
            this.tv_bak.setVisibility(View.GONE);
        }
        //公告
        if (Utils.isEmpty(entity_ketang.getNotice())) {
            this.ly_notice.setVisibility(View.GONE);
        } else {
            this.ly_notice.setVisibility(View.VISIBLE);
            this.tv_gonggao.setText(entity_ketang.getNotice());
        }
        //重置倒计时位置
        this.ly_time.setVisibility(View.GONE);
        //重置拼团位置
        this.ly_collage_list.setVisibility(View.GONE);
        //重置播放历史位置
        this.ly_play_history.setVisibility(View.GONE);
        //最后播放课程
        Entity_ZhuanTiKeDet.DataBean.LastBean entity_last = entity_ketang.getLast();
        // The play-history row needs a last-played course id other than "0" and a paid course
        // (is_pay "1"). The download shortcut inside it needs is_cache "1" as well.
        if (entity_last != null && !entity_last.getCourse_id().equals("0")) {
            if (entity_ketang.getIs_pay().equals("1")) {
                this.ly_play_history.setVisibility(View.VISIBLE);
                this.tv_play_history_name.setText(entity_last.getCourse_name());
                this.tv_play_history_progress.setText("观看至" + entity_last.getRate() + "%");
                if (entity_ketang.getIs_cache().equals("1") && entity_ketang.getIs_pay().equals("1")) {
                    this.ly_play_history_download.setVisibility(View.VISIBLE);
                } else {
                    this.ly_play_history_download.setVisibility(View.GONE);
                }
            }
        }
        //最近开课
        this.ly_recent_live.setVisibility(View.GONE);
        Entity_ZhuanTiKeDet.DataBean.RecentlyLiveBean recently_live = entity_ketang.getRecently_live();
        // A recent-live id of "0" hides the block. Thumbnails and avatars are loaded by prefixing
        // BASE_URL_PIC to the relative path from the server.
        if (recently_live != null && !recently_live.getCourse_id().equals("0")) {
            this.ly_recent_live.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + recently_live.getTeacher(), this.iv_recent_live_teacher_avator, BaseApplication.OPTIONS_CIRCLE);

            this.tv_recent_live_info.setText(recently_live.getCourse_name());

            this.tv_recent_live_play.setVisibility(View.GONE);

            // Status 4 is rewritten in the entity itself: to 2 for debug users and to 1 for
            // everyone else. The switch below and the ly_recent_live click handler therefore both
            // see only 1 or 2.
            if (recently_live.getLive_status() == 4) {
                //调试用户
                if (UserData.getIsDebugPeople(context).equals("1")) {
                    recently_live.setLive_status(2);
                } else {
                    recently_live.setLive_status(1);
                }
            }

            switch (recently_live.getLive_status()) {
                case 1://  1 待直播
                    this.tv_recent_live_name.setText(recently_live.getBegin_time());
                    break;
                case 2://  2直播中
                    this.tv_recent_live_name.setText("正在直播~点击进入直播间");
                    // While live, the play button appears only when live_pay is 1.
                    if (recently_live.getLive_pay() == 1) {
                        this.tv_recent_live_play.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        // The default page must be chosen before handleTabsData runs, because the tab highlight is
        // copied from current_tab_position.
        setDefaultPageSelect(det);
        handleTabsData(det);

        ArrayList<View> mViewList = new ArrayList<View>();
        // Type "3" gets three pages (papers, course list, description) in a three-column tab grid.
        // Other types get two pages (course list, description). The index passed to each builder
        // must match its page position, because the WrapContentViewPager sizes each page by that
        // index.
        if (det.getData().getType().equals("3")) {

            GridLayoutManager manager3 = new GridLayoutManager(this, 3);
            rc_tabs.setLayoutManager(manager3);
            viewpager.setOffscreenPageLimit(3);

            mViewList.add(getPaperListView(0, entity_ketang.getIs_pay(), entity_ketang.getPaper()));
            mViewList.add(getCourseListView(1, entity_ketang.getCourse()));
            mViewList.add(getDetView(2, entity_ketang.getDescription()));


        } else {

            GridLayoutManager manager2 = new GridLayoutManager(this, 2);
            rc_tabs.setLayoutManager(manager2);
            viewpager.setOffscreenPageLimit(2);

            mViewList.add(getCourseListView(0, entity_ketang.getCourse()));
            mViewList.add(getDetView(1, entity_ketang.getDescription()));
        }
        adapter_tab = new Adapter_Tab_MulitItem(this, this.datalist_tab);
        viewpager.setAdapter(new ViewPageAdapter(mViewList, this));
        // The page limit set above is replaced by the page count, which is the same value, so
        // every page stays attached and keeps its measured height.
        viewpager.setOffscreenPageLimit(mViewList.size());
        viewpager.setCurrentItem(current_tab_position);
        rc_tabs.setAdapter(adapter_tab);

        // Tapping a tab updates the highlight and moves the pager. If the page changes,
        // onPageSelected also fires and calls change_tab again with the same index.
        this.adapter_tab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                change_tab(position);
                viewpager.setCurrentItem(position);
            }
        });

        // The listener is added on every load, so after several reloads each page change runs one
        // listener per load; each call sets the same state.
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        viewpager.resetHeight(current_tab_position);
    }

    private void showPriceUI() {
        // Returns early if the detail or its data is missing. Otherwise it shows one label chosen
        // by getCoursePurchaseStatus. Status 0 shows the list price, or the promotion price when
        // is_act is not 0, in red. Status 1 shows VIP-free. Status 2 shows free. Status 3 shows
        // bought. Only statuses 0 and 1 make the struck-through price visible.
        if (new EmptyUtil<Entity_ZhuanTiKeDet>().isEmpty(entity_keChengDet))
            return;
        if (new EmptyUtil<Entity_ZhuanTiKeDet.DataBean>().isEmpty(entity_keChengDet.getData()))
            return;
        int course_type = getCoursePurchaseStatus(entity_keChengDet);
        this.tv_right_price.setVisibility(View.GONE);
        switch (course_type) {
            case 0:   //原价普通价格
                this.tv_left_price.setText("¥" + entity_keChengDet.getData().getPrice());
                if (this.entity_detActivity != null && this.entity_detActivity.getData() != null && this.entity_detActivity.getData().getIs_act() != 0) {
                    //活动价
                    this.tv_left_price.setText("¥" + this.entity_detActivity.getData().getAct_price());
                }

                this.tv_left_price.setTextColor(Color.parseColor("#ED0000"));

                this.tv_right_price.setVisibility(View.VISIBLE);
                break;
            case 1:   //VIP免费
                this.tv_left_price.setText("VIP免费");
                this.tv_left_price.setTextColor(Color.parseColor("#298DFF"));

                this.tv_right_price.setVisibility(View.VISIBLE);
                break;
            case 2:   //原价免费

                this.tv_left_price.setText("免费");
                this.tv_left_price.setTextColor(Color.parseColor("#298DFF"));
                break;
            case 3:   //已购买

                this.tv_left_price.setText("已购买");
                this.tv_left_price.setTextColor(Color.parseColor("#298DFF"));
                break;
        }

        // A non-zero xprice sets the struck-through text, but for statuses 2 and 3 the view stays
        // hidden because only cases 0 and 1 make it visible. A zero xprice hides it in all cases.
        if (!NumberUtil.isZero(entity_keChengDet.getData().getXprice())) {
            this.tv_right_price.setText("¥" + entity_keChengDet.getData().getXprice());
            this.tv_right_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            this.tv_right_price.setVisibility(View.GONE);
        }
    }

    //设置默认选择的页面 就是第几个tab被选择
    private void setDefaultPageSelect(Entity_ZhuanTiKeDet det) {
        // details_type "1" opens the description page (2 for type "3", 1 otherwise), and "2" opens
        // page 0. Any other value opens page 0 when the course is VIP-free, free or bought, and
        // the description otherwise. Example: a type "3" course with details_type "0" that costs
        // money and is not bought gets status 0, so page 2 is selected.
        Entity_ZhuanTiKeDet.DataBean course_info = det.getData();

        if (det.getData().getType().equals("3")) {
            if (course_info.getDetails_type().equals("1")) {
                current_tab_position = 2;
            } else if (course_info.getDetails_type().equals("2")) {
                current_tab_position = 0;
            } else {
                if (getCoursePurchaseStatus(det) > 0) {
                    current_tab_position = 0;
                } else {
                    current_tab_position = 2;
                }
            }
        } else {
            if (course_info.getDetails_type().equals("1")) {
                current_tab_position = 1;
            } else if (course_info.getDetails_type().equals("2")) {
                current_tab_position = 0;
            } else {
                if (getCoursePurchaseStatus(det) > 0) {
                    current_tab_position = 0;
                } else {
                    current_tab_position = 1;
                }
            }
        }

    }

    private void handleTabsData(Entity_ZhuanTiKeDet det) {
        // Cleared first so that reloads never append tabs; with a missing detail the list stays
        // empty. The tab names and order must match the page order built in showDetUI. All tabs
        // share item type 0 and the same colours and sizes.
        this.datalist_tab.clear();
        if (det == null || det.getData() == null) {
            return;
        }

        if (det.getData().getType().equals("3")) {
            {
                Tab_Entity tmp_Tab_Entity = new Tab_Entity();
                tmp_Tab_Entity.setName("试卷目录");
                tmp_Tab_Entity.setSelect(false);
                tmp_Tab_Entity.setName_color("#333333");
                tmp_Tab_Entity.setName_select_color("#298DFF");
                tmp_Tab_Entity.setName_size(16);
                tmp_Tab_Entity.setView_width(19);
                Tab_MultipleEntity tmp_multiple = new Tab_MultipleEntity(0, tmp_Tab_Entity);
                this.datalist_tab.add(tmp_multiple);
            }
            {
                Tab_Entity tmp_Tab_Entity = new Tab_Entity();
                tmp_Tab_Entity.setName("目录");
                tmp_Tab_Entity.setName_color("#333333");
                tmp_Tab_Entity.setName_select_color("#298DFF");
                tmp_Tab_Entity.setName_size(16);
                tmp_Tab_Entity.setView_width(19);
                tmp_Tab_Entity.setSelect(false);

                Tab_MultipleEntity tmp_multiple = new Tab_MultipleEntity(0, tmp_Tab_Entity);
                this.datalist_tab.add(tmp_multiple);
            }
            {
                Tab_Entity tmp_Tab_Entity = new Tab_Entity();
                tmp_Tab_Entity.setName("课程详情");
                tmp_Tab_Entity.setSelect(false);
                tmp_Tab_Entity.setName_color("#333333");
                tmp_Tab_Entity.setName_select_color("#298DFF");
                tmp_Tab_Entity.setName_size(16);
                tmp_Tab_Entity.setView_width(19);
                Tab_MultipleEntity tmp_multiple = new Tab_MultipleEntity(0, tmp_Tab_Entity);
                this.datalist_tab.add(tmp_multiple);
            }

        } else {
            {
                Tab_Entity tmp_Tab_Entity = new Tab_Entity();
                tmp_Tab_Entity.setName("目录");
                tmp_Tab_Entity.setSelect(true);
                tmp_Tab_Entity.setName_color("#333333");
                tmp_Tab_Entity.setName_select_color("#298DFF");
                tmp_Tab_Entity.setName_size(16);
                tmp_Tab_Entity.setView_width(19);
                Tab_MultipleEntity tmp_multiple = new Tab_MultipleEntity(0, tmp_Tab_Entity);
                this.datalist_tab.add(tmp_multiple);
            }
            {
                Tab_Entity tmp_Tab_Entity = new Tab_Entity();
                tmp_Tab_Entity.setName("课程详情");
                tmp_Tab_Entity.setName_color("#333333");
                tmp_Tab_Entity.setName_select_color("#298DFF");
                tmp_Tab_Entity.setName_size(16);
                tmp_Tab_Entity.setView_width(19);
                tmp_Tab_Entity.setSelect(false);

                Tab_MultipleEntity tmp_multiple = new Tab_MultipleEntity(0, tmp_Tab_Entity);
                this.datalist_tab.add(tmp_multiple);
            }
        }

        // Whatever select flags were set above are overwritten here, so only current_tab_position
        // decides the highlight.
        for (int i = 0; i < datalist_tab.size(); i++) {
            if (i == this.current_tab_position) {
                datalist_tab.get(i).getContent().setSelect(true);
            } else {
                datalist_tab.get(i).getContent().setSelect(false);
            }
        }
    }

    public void setWrapContentHeightViewPager(WrapContentViewPager viewPager, View parent, int position) {
        //结合自定义的WrapContentViewPager重置ViewPager中子View的高度
        viewPager.setViewForPosition(parent, position);
    }

    private View getPaperListView(int position, String is_pay, List<Entity_ZhuanTiKeDet.DataBean.PaperBean> paperLists) {
        // Builds the paper list page. The view is registered with the pager before the empty
        // check, so a course with no papers still gets an empty page at this index. The adapter
        // captures paperLists and is_pay, so each reload builds a new page rather than updating
        // the old one.
        View view_1 = LayoutInflater.from(this).inflate(
                R.layout.item_recylerview, viewpager, false);
        setWrapContentHeightViewPager(viewpager, view_1, position);

        if (paperLists == null || paperLists.size() <= 0)
            return view_1;
        RecyclerView rv = ((RecyclerView) view_1.findViewById(R.id.recylerview));
        LinearLayoutManager manager_1 = new LinearLayoutManager(this.context);
        manager_1.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager_1);
        rv.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F9F9F9"), 0, Color.parseColor("#F9F9F9"), Utils.dp2px(this.context, 5)));
        BaseRecylerViewAdapter<Entity_ZhuanTiKeDet.DataBean.PaperBean, BaseRecylerViewHolder> baseRecylerViewAdapter = new BaseRecylerViewAdapter<Entity_ZhuanTiKeDet.DataBean.PaperBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                return new BaseRecylerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_special_paper, parent, false));
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_info = (TextView) holder.getView(R.id.tv_info);
                TextView tv_info_2 = (TextView) holder.getView(R.id.tv_info2);
                ConstraintLayout cl_root = (ConstraintLayout) holder.getView(R.id.cl_root);
                View view_divider = holder.getView(R.id.view_divider);
                TextView tv_btn = (TextView) holder.getView(R.id.tv_btn);
                View view_top = holder.getView(R.id.view_top);
                View view_bottom = holder.getView(R.id.view_bottom);
                TextView tv_score = (TextView) holder.getView(R.id.tv_score);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);

                tv_name.setText(paperLists.get(position).getName());


                // Each row shows the item count, total score and pass score, then the time limit
                // with a coloured mode label. Type 2 means exam mode with a time window, and
                // anything else means practice. Integer.valueOf throws NumberFormatException on a
                // non-numeric type.
                tv_info.setText("试题数量：" + paperLists.get(position).getItem_count() + "  总分：" + paperLists.get(position).getScore() + "  及格分：" + paperLists.get(position).getPassed_score());

                String type_name = "";
                if (Integer.valueOf(paperLists.get(position).getType()) == 2) {
                    type_name = com.dorlalio.kfpt.tools.TextUtils.textAddColor("#FF1A1F", "考试模式");

                    tv_time.setText("考试时间：" + paperLists.get(position).getUse_time() + "-" + paperLists.get(position).getEnd_time());
                    tv_time.setVisibility(View.VISIBLE);
                } else {
                    type_name = com.dorlalio.kfpt.tools.TextUtils.textAddColor("#1A7EFF", "练习模式");
                    tv_time.setVisibility(View.GONE);

                }

                tv_info_2.setText(Html.fromHtml("答题时长：" + paperLists.get(position).getLimited_time() + "分钟  " + type_name));

                tv_btn.setVisibility(View.GONE);
                tv_score.setVisibility(View.GONE);
                // The action button appears only for a paid course. For an untaken paper (is_test
                // "0"), is_status "1" shows a grey button, "2" a blue one and "3" a grey one. A
                // taken paper shows its score and an orange view-paper button. The button is grey
                // by default.
                String bgColor = "#D7D7D7";
                if (is_pay.equals("1")) {
                    if (paperLists.get(position).getIs_test().equals("0")) {
                        //1 未开始 2进行中 3已结束
                        if (paperLists.get(position).getIs_status().equals("1")) {
                            tv_btn.setText("未开始");
                            tv_btn.setVisibility(View.VISIBLE);
                        } else if (paperLists.get(position).getIs_status().equals("2")) {
                            tv_btn.setText("立即测试");
                            tv_btn.setVisibility(View.VISIBLE);
                            bgColor = "#047BFF";
                        } else if (paperLists.get(position).getIs_status().equals("3")) {
                            tv_btn.setText("立即测试");
                            tv_btn.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tv_btn.setText("查看试卷");
                        tv_btn.setVisibility(View.VISIBLE);

                        tv_score.setVisibility(View.VISIBLE);
                        tv_score.setText("得分：" + paperLists.get(position).getUscore() + "分");
                        bgColor = "#FF9618";
                    }
                }
                tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(bgColor), 0,
                        Color.parseColor(bgColor), Utils.dp2px(context, 5)));

                // The divider shows under every row except the last. The top and bottom connector
                // views follow the row's position: a single row hides both, the first row hides
                // the top, and the last row hides the bottom.
                if (position != paperLists.size() - 1) {
                    view_divider.setVisibility(View.VISIBLE);
                } else {
                    view_divider.setVisibility(View.GONE);
                }

                if (paperLists.size() == 1) {
                    view_top.setVisibility(View.GONE);
                    view_bottom.setVisibility(View.GONE);
                } else {
                    if (position == 0) {
                        view_top.setVisibility(View.GONE);
                        view_bottom.setVisibility(View.VISIBLE);
                    } else if (position == paperLists.size() - 1) {
                        view_top.setVisibility(View.VISIBLE);
                        view_bottom.setVisibility(View.GONE);
                    } else {
                        view_top.setVisibility(View.VISIBLE);
                        view_bottom.setVisibility(View.VISIBLE);
                    }
                }

                // Needs login. An untaken paper that is running (jump_type 1) goes through the
                // confirm dialog. A taken paper (jump_type 2) opens its result page directly.
                // Untaken papers that have not started or have expired only show a toast.
                tv_btn.setOnClickListener((v) -> {
                    if (!new CheckUtil().checkLogin(context))
                        return;
                    String url_p = "";
                    int jump_type = 0;
                    if (paperLists.get(position).getIs_test().equals("0")) {
                        //1 未开始 2进行中 3已结束
                        if (paperLists.get(position).getIs_status().equals("1")) {
                            Utils.showtoast(context, "考试未开始");
                        } else if (paperLists.get(position).getIs_status().equals("2")) {
                            jump_type = 1;
                        } else if (paperLists.get(position).getIs_status().equals("3")) {
                            Utils.showtoast(context, "试卷已过期");
                        }
                    } else {
                        jump_type = 2;
                    }
                    if (jump_type == 1) {
                        // With answer_link "A", lid "7" and type "2", the URL is
                        // "A?test_id=7&istype=2". The result URL adds resultId first, for example
                        // "S?resultId=9&test_id=7&istype=2".
                        url_p = paperLists.get(position).getAnswer_link() + "?test_id=" + paperLists.get(position).getLid() + "&istype=" + paperLists.get(position).getType();

                        show_paper_tishi_window(url_p);
                    } else if (jump_type == 2) {
                        url_p = paperLists.get(position).getSubmit_link() + "?resultId=" + paperLists.get(position).getResultId() + "&test_id=" + paperLists.get(position).getLid() + "&istype=" + paperLists.get(position).getType();
                        Intent intent = new Intent(context, Activity_Web.class);
                        intent.putExtra("url", url_p);
                        intent.putExtra("isfrom", "3");

                        startActivityForResult(intent, 77);
                    }
                });
            }
        };
        baseRecylerViewAdapter.setDatas(paperLists);
        rv.setAdapter(baseRecylerViewAdapter);


        return view_1;
    }

    private void show_paper_tishi_window(String url) {
        // Warns before a test starts. Only ok opens the web page, with isfrom "3" and request code
        // 77, so a RESULT_OK return reloads the page and refreshes the paper states. Cancel does
        // nothing.
        Dialg_Common_Confirm.Entity_Dialog dialog = new Dialg_Common_Confirm.Entity_Dialog();
        dialog.setStr_title("提示");
        dialog.setStr_content("只有提交试卷才能查看解析\n中途退出测试需要重新作答哦");
        dialog.setStr_ok_btn("确定");
        dialog.setStr_cancel_btn("取消");
        Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(context, dialog);
        dialg_common_confirm.dialog();
        dialg_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
            @Override
            public void ok() {
                Intent intent = new Intent(context, Activity_Web.class);
                intent.putExtra("url", url);
                intent.putExtra("isfrom", "3");
                startActivityForResult(intent, 77);
            }

            @Override
            public void cancel() {

            }
        });
    }

    private View getCourseListView(int position, List<Entity_ZhuanTiKeDet.DataBean.CourseBean> couserList) {
        // Builds the course list page the same way as the paper page: it is registered before the
        // empty check, each row is bound from the captured list, and the dividers and connectors
        // follow the same position rules.
        View view_1 = LayoutInflater.from(this).inflate(
                R.layout.item_recylerview, viewpager, false);
        setWrapContentHeightViewPager(viewpager, view_1, position);

        if (couserList == null || couserList.size() <= 0)
            return view_1;
        RecyclerView rv = ((RecyclerView) view_1.findViewById(R.id.recylerview));
        LinearLayoutManager manager_1 = new LinearLayoutManager(this.context);
        manager_1.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager_1);
        rv.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F9F9F9"), 0, Color.parseColor("#F9F9F9"), Utils.dp2px(this.context, 5)));
        BaseRecylerViewAdapter<Entity_ZhuanTiKeDet.DataBean.CourseBean, BaseRecylerViewHolder> baseRecylerViewAdapter = new BaseRecylerViewAdapter<Entity_ZhuanTiKeDet.DataBean.CourseBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                return new BaseRecylerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_special_course, parent, false));
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ImageView iv_thumb = (ImageView) holder.getView(R.id.iv_thumb);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_info = (TextView) holder.getView(R.id.tv_info);
                ConstraintLayout cl_root = (ConstraintLayout) holder.getView(R.id.cl_root);
                View view_divider = holder.getView(R.id.view_divider);
                TextView tv_btn = (TextView) holder.getView(R.id.tv_btn);
                LinearLayout ly_btn = (LinearLayout) holder.getView(R.id.ly_btn);
                GifImageView iv_gif = (GifImageView) holder.getView(R.id.iv_gif);
                View view_top = holder.getView(R.id.view_top);
                View view_bottom = holder.getView(R.id.view_bottom);
                TextView tv_paper = (TextView) holder.getView(R.id.tv_paper);
                TextView tv_paper_status = (TextView) holder.getView(R.id.tv_paper_status);
                tv_name.setText(couserList.get(position).getName());

                // Type "2" rows show a duration in minutes; every other type shows a live start
                // time.
                if (couserList.get(position).getType().equals("2")) {
                    tv_info.setText("时长：" + couserList.get(position).getHours() + "分钟");
                } else {
                    tv_info.setText("直播时间：" + couserList.get(position).getBegin_time());
                }

                ly_btn.setVisibility(View.VISIBLE);
                iv_gif.setVisibility(View.GONE);
                String bgColor = "#298DFF";
                // flag decides the button: 0 hides it, 1 and 2 show play, 3 grey not-started, 4
                // orange live with the GIF, and 5 grey ended. The button is reset to visible, with
                // the GIF hidden, before the switch so that recycled rows do not keep the previous
                // state. A non-numeric flag throws NumberFormatException.
                switch (Integer.valueOf(couserList.get(position).getFlag())) {
                    case 0:
                        ly_btn.setVisibility(View.GONE);
                        break;
                    case 1://播放
                    case 2:
                        iv_thumb.setImageResource(R.drawable.icon_double_circle);
                        tv_btn.setText("播放");
                        break;
                    case 3:
                        iv_thumb.setImageResource(R.drawable.icon_double_circle_grey);
                        tv_btn.setText("暂未开始");
                        bgColor = "#C4C4C4";
                        break;
                    case 4:
                        iv_thumb.setImageResource(R.drawable.icon_double_circle_orange);
                        tv_btn.setText("直播中");
                        iv_gif.setVisibility(View.VISIBLE);
                        bgColor = "#FF8A17";
                        break;
                    case 5:
                        iv_thumb.setImageResource(R.drawable.icon_double_circle_grey);
                        tv_btn.setText("已结束");
                        bgColor = "#C4C4C4";
                        break;
                }
                ly_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(bgColor), 0,
                        Color.parseColor(bgColor), Utils.dp2px(context, 5)));


                // A test_id of 0 hides the attached homework row. Otherwise work_end 0 marks it
                // unfinished in red and any other value marks it finished in grey.
                if (couserList.get(position).getTest_id() == 0) {
                    tv_paper.setVisibility(View.GONE);
                    tv_paper_status.setVisibility(View.GONE);
                } else {
                    tv_paper.setVisibility(View.VISIBLE);
                    tv_paper_status.setVisibility(View.VISIBLE);

                    tv_paper.setText(couserList.get(position).getWork_name());
                    if (couserList.get(position).getWork_end() == 0) {
                        tv_paper_status.setText("未完成");
                        tv_paper_status.setTextColor(Color.parseColor("#FF1430"));
                    } else {
                        tv_paper_status.setText("已完成");
                        tv_paper_status.setTextColor(Color.parseColor("#C4C4C4"));
                    }
                }

                if (position != couserList.size() - 1) {
                    view_divider.setVisibility(View.VISIBLE);
                } else {
                    view_divider.setVisibility(View.GONE);
                }

                if (couserList.size() == 1) {
                    view_top.setVisibility(View.GONE);
                    view_bottom.setVisibility(View.GONE);
                } else {
                    if (position == 0) {
                        view_top.setVisibility(View.GONE);
                        view_bottom.setVisibility(View.VISIBLE);
                    } else if (position == couserList.size() - 1) {
                        view_top.setVisibility(View.VISIBLE);
                        view_bottom.setVisibility(View.GONE);
                    } else {
                        view_top.setVisibility(View.VISIBLE);
                        view_bottom.setVisibility(View.VISIBLE);
                    }
                }
                // A row tap repeats the flag switch. Flags 1 and 2 open playback, passing the
                // whole course's name rather than the row's. Flag 4 enters the live room with
                // request code 88. Flags 3 and 5 show toasts, and 0 does nothing.
                cl_root.setOnClickListener((v) -> {
                    switch (Integer.valueOf(couserList.get(position).getFlag())) {
                        case 1://播放
                        case 2:
                            SpecialRoomController controller = new SpecialRoomController();
                            controller.goToSpecialRoomReturn(ActivitySpecialDet.this, 77,
                                    context, kecheng_id,
                                    couserList.get(position).getId(),
                                    entity_keChengDet.getData().getName(), true);
                            break;
                        case 3:
                            Utils.showtoast(context, "直播暂未开始");
                            break;
                        case 4:
                            jumpToLiveRoom(true, couserList.get(position).getId(), true);
                            break;
                        case 5:
                            Utils.showtoast(context, "直播已结束");
                            break;
                    }
                });
            }
        };
        baseRecylerViewAdapter.setDatas(couserList);
        rv.setAdapter(baseRecylerViewAdapter);


        return view_1;
    }

    private View getDetView(int position, String str_html) {
        // Loads the description HTML after Utils.getNewContent rewrites it, using no base URL. The
        // page is registered with the pager before loading so its height can follow the web
        // content.
        View view_3 = LayoutInflater.from(this).inflate(
                R.layout.item_detail, viewpager, false);
        setWrapContentHeightViewPager(viewpager, view_3, position);
        MyWeb web_det = (MyWeb) view_3.findViewById(R.id.web_det);
        web_det.loadDataWithBaseURL(null, Utils.getNewContent(str_html), "text/html", "utf-8", null);
        web_det.setActivity(this);
        return view_3;
    }

    private void change_tab(int position) {

        // Moves the highlight to one tab and redraws the whole tab list; it is shared by tab taps
        // and page swipes so that both stay in step.
        this.current_tab_position = position;
        for (int i = 0; i < this.datalist_tab.size(); i++) {
            if (i == position) {
                datalist_tab.get(i).getContent().setSelect(true);
            } else {
                datalist_tab.get(i).getContent().setSelect(false);
            }
        }
        this.adapter_tab.notifyDataSetChanged();

    }

    private void showActivityUI(Entity_ZhuanTiKeDet det, EntityDetActivity entity_detActivity) {
        // Runs only with parsed promotion data. A non-zero is_act shows the activity flag next to
        // the name and starts the countdown from end_time. The group list is hidden first and
        // shown only for a group buy that has open teams. The banner below is decided separately
        // from is_act.
        Entity_ZhuanTiKeDet.DataBean entity_ketang = det.getData();
        EntityDetActivity.DataBean activity_info = entity_detActivity.getData();

        //1拼团 2助力 3秒杀 4砍价(0都不是)
        if (activity_info.getIs_act() != 0) {
            this.tv_name.setText(entity_ketang.getName());
            //重置倒计时位置
            this.ly_time.setVisibility(View.VISIBLE);
            // Integer.valueOf needs end_time to be numeric. addTime is called again on every load
            // that has an active promotion.
            this.tv_daojishi.addTime(Integer.valueOf(activity_info.getEnd_time()));
            this.tv_daojishi.start();
            //重置拼团位置
            this.ly_collage_list.setVisibility(View.GONE);

            this.tv_name_flag.setVisibility(View.VISIBLE);
            this.tv_time_title.setText("活动结束倒计时：");

            switch (activity_info.getIs_act()) {
                case 1://拼团
                    this.tv_name_flag.setText(activity_info.getGroup_num() + "人拼团");
                    if (activity_info.getLists() == null || activity_info.getLists().size() <= 0) {
                        this.ly_collage_list.setVisibility(View.GONE);
                    } else {
                        this.ly_collage_list.setVisibility(View.VISIBLE);
                        // Each open team becomes one marquee view. With a single team, flipping is
                        // stopped so the one view stays still. A tap opens that team's join screen
                        // with type "2" and request code 77.
                        List<View> views = getCollageView(activity_info.getLists());
                        mv_collage.setViews(views);
                        if (activity_info.getLists().size() == 1) {
                            mv_collage.stopFlipping();
                        }
                        mv_collage.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int index, View view) {
                                intent = new Intent(context, Activity_CanTuan.class);
                                intent.putExtra("order_id", activity_info.getLists().get(index).getId());
                                intent.putExtra("type", "2");

                                startActivityForResult(intent, 77);
                            }
                        });
                    }
                    break;
                case 2://助力
                    this.tv_name_flag.setText(activity_info.getGroup_num() + "人助力");
                    break;
                case 3://秒杀
                    this.tv_name_flag.setText("限时秒杀");
                    break;
                case 4://砍价
                    this.tv_name_flag.setText("砍价");
                    break;
            }
        }

        if (activity_info.getXq_banner() == 1) {
            this.iv_xq_banner.setVisibility(View.VISIBLE);
            // The banner height is 0.37 of the screen width minus 30 dp. On a 1080 px screen where
            // dp2px(30) is 90, that gives (1080 − 90) × 0.37 = 366.3, stored as 366.
            this.iv_xq_banner.getLayoutParams().height = (int) ((Utils.getScreenWidth(this.context) - Utils.dp2px(30)) * 0.37);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + activity_info.getXq_banner_img(), this.iv_xq_banner, BaseApplication.OPTIONS_NORMAL);
        } else {
            this.iv_xq_banner.setVisibility(View.GONE);
        }
    }

    //courseid 课程id
    private void jumpToLiveRoom(boolean isintent, String courseid, boolean isResult) {
        // Passes whether the whole course is free, this course id, the chosen lesson id and the
        // category. isResult selects request code 88; otherwise -1 is passed, meaning no result is
        // expected.
        new JumpManager().goToLiveRoom(context, this.entity_keChengDet.getData().getCategory(), NumberUtil.isZero(entity_keChengDet.getData().getPrice()), false, "", "2", this.kecheng_id, "", courseid, isintent, isResult ? 88 : -1);
    }

    private List<View> getCollageView(List<EntityDetActivity.DataBean.ListBean> list) {
        //设置滚动的单个布局
        List<View> views = new ArrayList<>();
        views.clear();
        for (int i = 0; i < list.size(); i++) {
            //初始化布局
            LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.adapter_collage_user, null);
            ImageView im = (ImageView) view.findViewById(R.id.iv_thumb);
            TextView tv_content_1 = (TextView) view.findViewById(R.id.tv_content_1);
            TextView tv_content_2 = (TextView) view.findViewById(R.id.tv_content_2);
            ImageLoader.getInstance().displayImage(list.get(i).getUser_avatar(), im, BaseApplication.OPTIONS_CIRCLE);
            tv_content_1.setText(list.get(i).getUser_name() + "的队伍");
            tv_content_2.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF3A3A"),
                    0, Color.parseColor("#FF3A3A"), Utils.dp2px(context, 5)));
            views.add(view);
        }

        return views;
    }

    private void showBottomUI(Entity_ZhuanTiKeDet det, EntityDetActivity entity_detActivity) {
        // Decides three flags: is_shouchang for the buy button, is_act for the promotion button
        // and is_vip for the VIP image. The whole bar hides when all three are 0. Example: a
        // course that is already paid takes the last branch, leaving all three at 0, so the bar
        // disappears.
        Entity_ZhuanTiKeDet.DataBean entity_ketang = det.getData();
        int is_shouchang = 1;  //显示购买按钮
        int is_vip = 0;  //不显示vip按钮
        int is_act = 0;  //不显示活动按钮

        // price_type "3" labels the button for opening access instead of buying;
        // getBuyBtnNextAction checks the same value first and turns a tap into a notice.
        String price_str = entity_ketang.getPrice_type().equals("3") ? "立即开通" : "立即购买";
        String bg_top_color = "#0287FF";
        String bg_bottom_color = "#0287FF";
        String text_color = "#FFFFFF";
        String act_str = "";

        // A sold-out course (not paid and is_stop "1") keeps a grey button, and tapping it shows
        // the sold-out tip. The next branch covers courses that still need buying: not VIP-free
        // for this user, a non-zero price and not paid. There the VIP image shows only when the
        // category contains "38" and is_vip is "1".
        if (entity_ketang.getIs_pay().equals("0") && entity_ketang.getIs_stop().equals("1")) {
            price_str = "已售罄";
            bg_bottom_color = bg_top_color = "#C2CAD4";
        } else if ((!entity_ketang.getIs_vip().equals("1") || Integer.valueOf(entity_ketang.getUser_vip()) <= 0)
                && !NumberUtil.isZero(entity_ketang.getPrice()) && !entity_ketang.getIs_pay().equals("1")) {
            //需要购买：vip用户可直接开通
            is_vip = entity_ketang.getCategory().contains("38") && entity_ketang.getIs_vip().equals("1") ? 1 : 0;

            // Any promotion hides the VIP image. While the user has not joined (is_pay 0), groups,
            // help and bargains show the promotion button, and is_buy 1 keeps the buy button as a
            // white-backed full-price option, while other values hide it. After joining (is_pay
            // 1), only the status button remains. A flash sale only relabels the buy button.
            if (entity_detActivity != null) {
                EntityDetActivity.DataBean activity_info = entity_detActivity.getData();

                switch (activity_info.getIs_act()) {
                    case 1:  //拼团
                        is_vip = 0;
                        switch (activity_info.getIs_pay()) {
                            case 0:  // 发起拼团
                                is_act = 1;
                                act_str = "发起拼团";
                                if (activity_info.getIs_buy() == 1) {
                                    price_str = "原价购买";
                                    bg_bottom_color = "#FFFFFF";
                                    text_color = "#298DFF";
                                } else {
                                    is_shouchang = 0;
                                }
                                break;
                            case 1:  // 查看拼团状态
                                is_act = 1;
                                is_shouchang = 0;
                                act_str = "查看拼团状态";
                                break;
                        }
                        break;
                    case 2:  //助力
                        is_vip = 0;
                        is_act = 1;
                        switch (activity_info.getIs_pay()) {
                            case 0:  // 邀请助力
                                if (activity_info.getIs_buy() == 1) {
                                    price_str = "原价购买";
                                    bg_bottom_color = "#FFFFFF";
                                    text_color = "#298DFF";
                                } else {
                                    is_shouchang = 0;
                                }
                                act_str = "邀请助力";
                                break;
                            case 1:  // 查看助力状态
                                is_shouchang = 0;
                                act_str = "查看助力状态";
                                break;
                        }
                        break;
                    case 3://秒杀
                        is_vip = 0;
                        is_act = 0;  //当前不显示
                        price_str = "立即抢购";
                        break;
                    case 4://砍价
                        is_vip = 0;
                        switch (activity_info.getIs_pay()) {
                            case 0:  // 邀请砍价
                                is_act = 1;
                                if (activity_info.getIs_buy() == 1) {
                                    price_str = "原价购买";
                                    bg_bottom_color = "#FFFFFF";
                                    text_color = "#298DFF";
                                } else {
                                    is_shouchang = 0;
                                }
                                act_str = "邀请砍价";
                                break;
                            case 1:  // 查看砍价状态
                                is_act = 1;
                                is_shouchang = 0;
                                act_str = "查看砍价状态";
                                break;
                        }
                        break;
                }
            }
        } else {
            //vip免费、免费或已购买
            is_shouchang = 0;
        }

        this.tv_buy.setText(price_str);
        this.tv_buy.setTextColor(Color.parseColor(text_color));
        this.tv_buy.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(bg_top_color),
                Utils.dp2px(context, 1), Color.parseColor(bg_bottom_color), Utils.dp2px(context, 5)));
        // The text and background are set even when the button ends up hidden.
        if (is_shouchang != 0) {
            this.tv_buy.setVisibility(View.VISIBLE);
        } else {
            this.tv_buy.setVisibility(View.GONE);
        }

        this.tv_activity.setText(act_str);
        this.tv_activity.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#0287FF"),
                0, Color.parseColor("#0287FF"), Utils.dp2px(context, 5)));
        if (is_act != 0) {
            this.tv_activity.setVisibility(View.VISIBLE);
        } else {
            this.tv_activity.setVisibility(View.GONE);
        }

        if (is_vip != 0) {
            this.iv_bug_xq_vip.setVisibility(View.VISIBLE);
        } else {
            this.iv_bug_xq_vip.setVisibility(View.GONE);
        }

        // The container collapses only when none of its three children is visible.
        if (is_shouchang != 0 || is_act != 0 || is_vip != 0) {
            this.ly_bottom_btn.setVisibility(View.VISIBLE);
        } else {
            this.ly_bottom_btn.setVisibility(View.GONE);
        }

    }

    private int getCoursePurchaseStatus(Entity_ZhuanTiKeDet entity_keChengDet) {
        // Checks run in priority order: VIP-free (is_vip "1" and user_vip above 0) returns 1, a
        // zero price returns 2, paid returns 3, and anything else returns 0. Example: a VIP course
        // with price "0" for a user whose user_vip is "2" returns 1, not 2. Integer.valueOf throws
        // NumberFormatException on a non-numeric user_vip.
        Entity_ZhuanTiKeDet.DataBean entity_ketang = entity_keChengDet.getData();
        //判断顺序为返回结果的优先级（返回结果判断标准）
        if (entity_ketang.getIs_vip().equals("1") && Integer.valueOf(entity_ketang.getUser_vip()) > 0) {
            return 1;  //显示 VIP免费文案
        } else if (NumberUtil.isZero(entity_ketang.getPrice())) {
            return 2;  // 显示 免费
        } else if (entity_ketang.getIs_pay().equals("1")) {
            return 3;  //显示 已购买文案
        }
        return 0;  //显示 价格文案
    }

    //-------------------------------------------------------------------------------------------------------

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // A swipe resizes the pager to the new page, moves the tab highlight and scrolls the
            // tab grid so the selected tab is in view.
            viewpager.resetHeight(position);
            change_tab(position);
            rc_tabs.scrollToPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

    }

    //------------------------------------------------------------------------------------------------------

    @Override
    protected void onDestroy() {

        // Closes any open dialog, clears the stored fromid value that create_order sends,
        // unregisters the broadcast receiver and cancels pending requests before the base
        // teardown.
        if (!Utils.isEmpty("" + dialog))
            Dialog_Factory.dialogDismiss(this, dialog);
        UserData.set_code_guwenid(this, "");

        unregisterReceiver(receiver_refersh);

        if (!Utils.isEmpty("" + dialog))
            dialog.dismiss();
        if (!Utils.isEmpty("" + httpUtils))
            httpUtils.cancel(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to UMShareAPI so share callbacks complete. The request code is
        // not checked, so any screen that returns RESULT_OK, whether opened with 77 or 88,
        // triggers a reload without the loading dialog.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            combinRequest(false);
        }
    }

    private class MyHandler extends Handler {
        /**
         * Holds the activity weakly and dispatches replies by msg.what. Every message first ends
         * the pull-to-refresh and hides the loading text.
         */
        private WeakReference<ActivitySpecialDet> mWeakReference;

        public MyHandler(ActivitySpecialDet activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty("" + mWeakReference.get()))
                return;
            sm_ly.finishRefresh();
            tv_loading.setVisibility(View.GONE);
            switch (msg.what) {
                case 201:  //课程详情
                    Log.e(TAG, "课程详情请求成功");
                    // 201 and 202 carry the detail and promotion bodies into the pair counter.
                    checkRequestData(0, msg.obj.toString(), "");
                    break;
                case 202:  //活动详情
                    Log.e(TAG, "活动详情请求成功");
                    checkRequestData(1, "", msg.obj.toString());
                    break;
                case 404:
                    // For 404, msg.obj holds the failed path. The two paired paths still count
                    // down with empty bodies, so a failed request cannot leave the pair waiting
                    // forever. Any other failed path only closes the dialog.
                    if (msg.obj.toString().equals("Curriculum/special")) {
                        Log.e(TAG, "课程详情请求失败");
                        checkRequestData(0, "", "");
                    } else if (msg.obj.toString().equals("Curriculum/courseAct")) {
                        Log.e(TAG, "活动详情请求失败");
                        checkRequestData(1, "", "");
                    } else {
                        Dialog_Factory.dialogDismiss(context, dialog);
                    }
                    break;
                case 205:  //分享
                    // The share, gift, notice and order replies each close whatever dialog is
                    // showing before their body is handled.
                    Dialog_Factory.dialogDismiss(ActivitySpecialDet.this, dialog);
                    get_fenxiang(msg.obj.toString());
                    break;
                case 206:  //赠送
                    Dialog_Factory.dialogDismiss(ActivitySpecialDet.this, dialog);
                    get_give_gift_sharedetail(msg.obj.toString());
                    break;
                case 207:  //挂起
                    Dialog_Factory.dialogDismiss(ActivitySpecialDet.this, dialog);
                    get_suspen(msg.obj.toString());
                    break;
                case 209:  //生成订单
                    Dialog_Factory.dialogDismiss(ActivitySpecialDet.this, dialog);
                    get_Createorder(msg.obj.toString());
                    break;
            }

        }
    }

    private void det_http() {
        // Requests the course detail with pay_s "1", tk "0" and fromid "3"; MyHandler treats its
        // success as 201. Any exception while building the request is swallowed.
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", this.kecheng_id);
            map.put("pay_s", "1");
            map.put("tk", "0");
            map.put("fromid", this.coursetype);
            // The timestamp is the parsed stamp divided by 1000 using long division, so 12345678
            // becomes 12345.
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils("Curriculum/special", map);
        } catch (Exception e) {
        }
    }



    private void http_activity_type() {
        // Requests the promotion state for this course with type "3"; MyHandler treats its success
        // as 202.
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", this.kecheng_id);
            map.put("type", this.coursetype);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_2("Curriculum/courseAct", map);
        } catch (Exception e) {
        }
    }

    //---------分享-----------------------
    Entity_FenXiang entity_fenXiang = null;
    /**
     * entity_fenXiang (the course share payload) and entity_fenXiang_Give (the gift share payload)
     * stay null until a reply with errcode "0" arrives. The share button picks its dialog from
     * which of them are set.
     */
    Entity_FenXiang entity_fenXiang_Give = null;

    //分享处 点击分享事件
    private void fenxiang_http() {
        // Requests the share payload with type "spec"; the reply is handled as 205.
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", kecheng_id);
            map.put("type", "spec");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_5("home/share", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_fenxiang(String result) {
        // Keeps the payload only on errcode "0"; other replies leave the field unchanged.
        JSONObject jb = null;
        try {
            jb = new JSONObject(result);
            String errcode = jb.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                this.entity_fenXiang = new Gson().fromJson(result, new TypeToken<Entity_FenXiang>() {
                }.getType());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //-------------------------------------

    private void give_gift_sharedetail_http() {
        try {
            // Requests the gift payload for this course with type "2"; the reply is handled as
            // 206.
            Map<String, String> map = new HashMap<String, String>();
            map.put("good_id", kecheng_id);
            map.put("type", "2");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_6("Promotion/giveCourse", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_give_gift_sharedetail(String result) {
        // Like get_fenxiang, it stores only a successful payload and never clears an earlier one.
        JSONObject jb = null;
        try {
            jb = new JSONObject(result);
            String errcode = jb.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                this.entity_fenXiang_Give = new Gson().fromJson(result, new TypeToken<Entity_FenXiang>() {
                }.getType());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //----挂起请求----------------------
    boolean suspen_tishi_isshow = false;

    private void suspen_http() {
        // Sent after every completed pair, with type "2" and the course id; the reply is handled
        // as 207.
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("type", "2");
            map.put("good_id", kecheng_id);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils7("crm/disableMsg", map);
        } catch (Exception e) {
        }
    }

    private void get_suspen(String result) {
        // Only status "1" in the data object shows the server's message in a dialog. A missing
        // data, status or msg key throws JSONException, which is caught.
        JSONObject jb = null;
        try {
            jb = new JSONObject(result);
            String errcode = jb.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONObject j_data = jb.getJSONObject("data");

                String s = j_data.getString("status");
                String msg = j_data.getString("msg");

                if (s.equals("1")) {  //开始提示
                    if (!suspen_tishi_isshow) {
                        Dialog_GongGao dialog_gongGao = new Dialog_GongGao(context);
                        dialog_gongGao.dialog(msg, "提示", "我知道了");  //动态提示内容

                        dialog_gongGao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                            @Override
                            public void ok() {
                                suspen_tishi_isshow = false;
                            }
                        });

                        suspen_tishi_isshow = true;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //------生成订单----------------------------

    private void create_order() {
        // Sends the stored fromid value (cleared in onDestroy), promotion_type "3" during a flash
        // sale and "1" otherwise, plus the course id. The reply arrives as 209.
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("fromid", UserData.get_code_guwenid(this));
            if (entity_detActivity != null && entity_detActivity.getData().getIs_act() == 3) {
                map.put("promotion_type", "3");  //3秒杀
            } else {
                map.put("promotion_type", "1");
            }
            map.put("id", kecheng_id);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils9("Pay/specOrder", map);
        } catch (Exception e) {
        }
    }

    private void get_Createorder(String jsonStr) {
        // On errcode "0", opens the payment screen with type "RPAY" and the new order id under
        // request code 77, so a RESULT_OK return reloads the page. Otherwise the server's msg is
        // shown as a toast.
        JSONObject jb = null;
        try {
            jb = new JSONObject(jsonStr);
            String errcode = jb.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {  //成功
                Entity_OrderInfo entity_orderInfo = new Gson().fromJson(jsonStr, new TypeToken<Entity_OrderInfo>() {
                }.getType());
                intent = new Intent(this, Activity_GouMai.class);
                intent.putExtra("type", "RPAY");
                intent.putExtra("id", entity_orderInfo.getData().getId());
                startActivityForResult(intent, 77);
            } else {
                String errmsg = jb.getString("msg");
                Toast.makeText(this, errmsg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //--分享回调-----------------------

    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        // Passed to every share dialog; only errors and cancellations give feedback, as toasts.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    //----通信----------------------------------------

    private BroadcastReceiver receiver_refersh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads without the loading dialog for each of the three registered actions.
            combinRequest(false);
        }

    };

    private BuyBtnNextAction getBuyBtnNextAction() {
        // Returns null when there is no detail or when the course is free, VIP-free or already
        // bought, and the buy tap then does nothing. Unlike showBottomUI, price_type "3" is
        // checked before sold-out here, so such a course shows its price notice even when it is
        // sold out. The remaining branches match the sold-out and needs-buying conditions in
        // showBottomUI.
        if (entity_keChengDet != null) {
            Entity_ZhuanTiKeDet.DataBean course_info = entity_keChengDet.getData();
            if (course_info.getPrice_type().equals("3")) {
                return new BuyBtnNextAction(false, false, true, course_info.getPrice_notice());
            } else if (course_info.getIs_pay().equals("0") && course_info.getIs_stop().equals("1")) {
                return new BuyBtnNextAction(false, false, false, "已售罄");
            } else if ((!course_info.getIs_vip().equals("1") || Integer.valueOf(course_info.getUser_vip()) <= 0)
                    && !NumberUtil.isZero(course_info.getPrice()) && !course_info.getIs_pay().equals("1")) {
                return new BuyBtnNextAction(false, true, false, "");
            }
        }
        return null;
    }

    private String[] getNextCourse(String cur_course_id) {
        //判断是否为空
        if (entity_keChengDet != null && entity_keChengDet.getData() != null && entity_keChengDet.getData().getCourse() != null) {
            String[] next_course = new String[2];
            boolean finded_cur = false;
            for (Entity_ZhuanTiKeDet.DataBean.CourseBean temp : entity_keChengDet.getData().getCourse()) {
                if (temp != null && temp.getId().equals("")) {
                    continue;
                }
                if (temp.getId().equals(cur_course_id)) {
                    finded_cur = true;
                }
                if (finded_cur && !temp.getId().equals(cur_course_id)) {
                    if (temp.getType().equals("2")) {
                        next_course[0] = temp.getId();
                        next_course[1] = temp.getName();
                        return next_course;
                    }
                }
            }
            return next_course;
        }
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    private void web_config(MyWeb web_det) {
        // Configures a web view to fit its content to the screen width: wide viewport with
        // overview mode, no horizontal scroll bar, the largest text size, single-column layout,
        // and scripts allowed to open windows.
        WebSettings settings = web_det.getSettings();
        //自动适配屏幕大小
        settings.setUseWideViewPort(true);
        //自适应宽度
        settings.setLoadWithOverviewMode(true);
        web_det.setHorizontalScrollBarEnabled(false);//水平滚动条

        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }


}
