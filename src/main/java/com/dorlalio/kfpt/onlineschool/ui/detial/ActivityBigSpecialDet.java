/*
 * Shows a multi-stage course's detail page and routes the user to buying, activities, lessons and
 * lives. combinRequest sends the detail, activity and course-list requests together. MyHandler
 * passes each reply to checkRequestData, which counts the shared iCombinRequestNum down; after the
 * third reply, handleCombinRequestData parses all three and calls showDetUI, showActivityUI and
 * showBottomUI. Share, gift-share, disable-notice and order requests go through the same
 * MyHttpUtils and handler under their own codes. Three broadcast actions, and any RESULT_OK from a
 * child screen, rerun the combined load. Tabs in a RecyclerView and pages in a
 * WrapContentViewPager stay matched through change_tab and the page listener.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ExpandableListView;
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
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.entity.Entity_BanJ_KeCheng;
import com.dorlalio.kfpt.entity.Entity_BanJi;
import com.dorlalio.kfpt.entity.Entity_FenXiang;
import com.dorlalio.kfpt.entity.Entity_OrderInfo;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.adapter.AdapterBigSpecialCourse;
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
import com.dorlalio.kfpt.tools.Share_Utils;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.learncenter.playbackroom.BigSpecialRoomController;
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
 * Implements MyWeb.inter so the detail web view can be handed this activity; its callback is left
 * empty. setListener and initData both use the views looked up in findViewById, so that lookup
 * must run before them.
 */
public class ActivityBigSpecialDet extends BaseActivity implements MyWeb.inter {

    ImageView imgBack, imgTitleRight;
    LinearLayout ly_bg;
    TextView tv_title;
    private SmartRefreshLayout sm_ly;
    ImageView iv_share;
    ImageView iv_thumb;
    private NestedScrollView myscroview;
    TextView tv_info, tv_left_price,tv_loading;
    TextView tv_right_price, tv_name, tv_name_flag, tv_bak;//课程详情
    LinearLayout ly_notice;//公告
    PaoMaTextView tv_gonggao;
    LinearLayout ly_time;//活动时间
    TextView tv_time_title;
    Course_CountDownTimerView tv_daojishi;
    LinearLayout ly_collage_list;//拼团列表
    RecyclerView rv_collage;
    LinearLayout ly_det;//详情
    TextView tv_neterror;//网络错误
    ImageView iv_bug_xq_vip;
    TextView tv_buy, tv_activity;
    ConstraintLayout cy_info;//活动
    MarqueeView mv_collage;//拼团列表
    private RecyclerView rc_tabs;
    private WrapContentViewPager viewpager;
    LinearLayout ly_bottom_btn;

    /**
     * Built in initData around mMyHandler. Every request on this screen is sent through it, and
     * MyHandler receives the reply as a message code: 201 to 209 on success, or 404 carrying the
     * request path.
     */
    private MyHttpUtils httpUtils = null;
    private ActivityBigSpecialDet.MyHandler mMyHandler;
    /**
     * Tab models for the header row, rebuilt by handleTabsData on every load. It always holds 目录
     * and 课程详情, plus 试听 only for an unpaid course that has trial items. Its size sets the grid
     * span and decides whether showDetUI builds a third page.
     */
    private List<Tab_MultipleEntity> datalist_tab = new ArrayList<>();
    private Adapter_Tab_MulitItem adapter_tab;
    /**
     * Index of the selected tab and pager page. setDefaultPageSelect seeds it before the tabs are
     * built; change_tab then updates it on tab taps and page swipes.
     */
    private int current_tab_position = 0;
    /**
     * Course id read from the launching intent's "id" extra; it is sent with every request and
     * passed to each child screen.
     */
    private String kecheng_id = "";
    /**
     * Fixed "4". It is sent as fromid with the detail request and as type with the activity
     * request, and it is appended as coursetype to the bargain page URL.
     */
    private String coursetype = "4";

    /**
     * Set to true when a combined load starts, and set back to false when its last reply is
     * handled.
     */
    private boolean isCombinRequestData = false;
    /**
     * Number of replies still awaited in the current combined load. combinRequest sets it to 3,
     * and checkRequestData counts it down, finishing on the reply that finds it at 1.
     */
    private int iCombinRequestNum = 0;
    /**
     * Raw bodies of the three combined replies. Each is emptied when a load starts and stays empty
     * if its request fails, which handleCombinRequestData treats as no data.
     */
    private String detGsonStr = "";
    private String activityGsonStr = "";
    private String courseListGsonStr = "";

    /**
     * Parsed course detail. handleCombinRequestData sets it to null before each parse, so it only
     * ever holds the latest successful detail reply.
     */
    Entity_BanJi entity_keChengDet = null;
    /**
     * The detail JSON serialized again with its description blanked; it is rebuilt on each
     * successful detail parse.
     */
    String kecheng_content = "";
    /**
     * Parsed activity data (group-buy, help, flash sale or bargain). It is optional: showPriceUI
     * and showBottomUI treat null as no running activity.
     */
    EntityDetActivity entity_detActivity = null;
    /**
     * Parsed list of stages and lessons. Unlike the detail and activity entities, it is not
     * cleared before a parse, so a failed list reply keeps the previous list.
     */
    Entity_BanJ_KeCheng entity_courseList = null;
    /**
     * Share payload stored by get_fenxiang. While it is null, the share button fetches both share
     * payloads again instead of opening a dialog.
     */
    Entity_FenXiang entity_fenXiang = null;
    Entity_FenXiang entity_fenXiang_Give = null;
    /**
     * True while the disable-notice dialog from get_suspen is open, so repeated loads do not stack
     * a second copy; the dialog's ok callback clears it.
     */
    boolean suspen_tishi_isshow = false;

    private ImageView iv_xq_banner;

    private LinearLayout ly_play_history;
    private LinearLayout ly_play_history_download;
    private LinearLayout ly_play_history_next_course;
    private LinearLayout ly_play_history_curcourse;
    private TextView tv_play_history_name;
    private TextView tv_play_history_progress;
    private LinearLayout ly_recent_live;
    private ImageView iv_recent_live_teacher_avator;
    private TextView tv_recent_live_name;
    private TextView tv_recent_live_info;
    private TextView tv_recent_live_play;

    /**
     * Share result callbacks used by both share dialogs and by the gift share. Only failure and
     * cancel give feedback, as long toasts.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Registered in initData for the "change", "daojishi" and "course_buy_success" actions. Any of
     * them reloads all three data sets without a loading dialog.
     */
    private BroadcastReceiver receiver_refersh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            combinRequest(false);
        }
    };

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflates the layout without a parent and stores it in the view field inherited from
        // BaseActivity.
        view = inflater.inflate(R.layout.activity_specialdet_new, null);
    }

    @Override
    protected void findViewById() {
        ly_bg = findViewById(R.id.ly_bg);
        imgBack = findViewById(R.id.imgBack);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("课程详情");
        imgTitleRight = findViewById(R.id.imgTitleRight);
        iv_share = findViewById(R.id.iv_share);
        // On this screen the share icon takes the place of the generic right title image, which is
        // hidden.
        iv_share.setVisibility(View.VISIBLE);
        imgTitleRight.setVisibility(View.GONE);


        sm_ly = findViewById(R.id.sm_ly);
        myscroview = findViewById(R.id.myscroview);
        iv_thumb = findViewById(R.id.iv_thumb);
        tv_info = findViewById(R.id.tv_info);
        tv_left_price = findViewById(R.id.tv_left_price);
        tv_right_price = findViewById(R.id.tv_right_price);
        tv_name = findViewById(R.id.tv_name);
        tv_name_flag = findViewById(R.id.tv_name_flag);
        // Gives the activity flag label a bordered, rounded background built with ShapeUtils. The
        // label stays hidden until showActivityUI sets its text.
        tv_name_flag.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#ED0000"), Utils.dp2px(context, 1), Color.parseColor("#FFFFFF"), Utils.dp2px(context, 5)));
        tv_bak = findViewById(R.id.tv_bak);

        ly_notice = findViewById(R.id.ly_notice);
        ly_notice.setBackground(ShapeUtils.getShapeDrawable(
                Color.parseColor("#F7F7F7"), 0, Color.parseColor("#F7F7F7"), Utils.dp2px(context, 5)));
        tv_gonggao = findViewById(R.id.tv_gonggao);

        ly_time = findViewById(R.id.ly_time);
        // Gradient background for the countdown row. showDetUI hides this row and showActivityUI
        // shows it when an activity is running.
        ly_time.setBackground(ShapeUtils.getGradientDrawable(1, "#FFF2F0", "#F7F7F7", Utils.dp2px(context, 5)));
        tv_time_title = findViewById(R.id.tv_time_title);
        tv_daojishi = findViewById(R.id.tv_daojishi);

        ly_collage_list = findViewById(R.id.ly_collage_list);
        ly_collage_list.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F7F7F7"), 0, Color.parseColor("#F7F7F7"), Utils.dp2px(context, 5)));
        rv_collage = findViewById(R.id.rv_collage);

        ly_det = findViewById(R.id.ly_det);

        tv_neterror = findViewById(R.id.tv_neterror);
        tv_loading = findViewById(R.id.tv_loading);
        iv_bug_xq_vip = findViewById(R.id.iv_bug_xq_vip);
        tv_buy = findViewById(R.id.tv_buy);
        tv_activity = findViewById(R.id.tv_activity);
        cy_info = findViewById(R.id.cy_info);
        mv_collage = findViewById(R.id.mv_collage);

        rc_tabs = findViewById(R.id.rc_tabs);
        viewpager = findViewById(R.id.viewpager);
        ly_bottom_btn = findViewById(R.id.ly_bottom_btn);

        iv_xq_banner = findViewById(R.id.iv_xq_banner);

        ly_play_history = findViewById(R.id.ly_play_history);
        ly_play_history_download = findViewById(R.id.ly_play_history_download);
        ly_play_history_next_course = findViewById(R.id.ly_play_history_next_course);
        ly_play_history_curcourse = findViewById(R.id.ly_play_history_curcourse);
        tv_play_history_name = findViewById(R.id.tv_play_history_name);
        tv_play_history_progress = findViewById(R.id.tv_play_history_progress);
        // Rounded grey backgrounds for the resume-watching and recent-live rows, and a blue one
        // for the live play button.
        ly_play_history.setBackground(ShapeUtils.getShapeDrawable(
                Color.parseColor("#F9F9F9"), 0, Color.parseColor("#F9F9F9"), Utils.dp2px(5)));

        ly_recent_live = findViewById(R.id.ly_recent_live);
        iv_recent_live_teacher_avator = findViewById(R.id.iv_recent_live_teacher_avator);
        tv_recent_live_name = findViewById(R.id.tv_recent_live_name);
        tv_recent_live_info = findViewById(R.id.tv_recent_live_info);
        tv_recent_live_play = findViewById(R.id.tv_recent_live_play);
        ly_recent_live.setBackground(ShapeUtils.getShapeDrawable(
                Color.parseColor("#F9F9F9"), 0, Color.parseColor("#F9F9F9"), Utils.dp2px(30)));
        tv_recent_live_play.setBackground(ShapeUtils.getShapeDrawable(
                Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), Utils.dp2px(12.5f)));
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> {
            finish();
        });

        // Retry after a failed load: swaps the error text for the loading text and reruns the
        // combined load with a dialog. MyHandler hides the loading text again on the first reply.
        tv_neterror.setOnClickListener(view -> {
            tv_neterror.setVisibility(View.GONE);
            tv_loading.setVisibility(View.VISIBLE);
            combinRequest(true);
        });

        // The VIP buy image and the banner below both open ActivityXQLive with pos 2.
        iv_bug_xq_vip.setOnClickListener(view -> {
            intent = new Intent(context, ActivityXQLive.class);
            intent.putExtra("pos", 2);
            startActivity(intent);
        });

        iv_xq_banner.setOnClickListener(view -> {
            intent = new Intent(context, ActivityXQLive.class);
            intent.putExtra("pos", 2);
            startActivity(intent);
        });

        // Activity button. The tap is ignored on fast repeat taps, when activity data is absent,
        // or when CheckUtil.checkLogin fails. is_act picks the flow: 1 is group-buy, where is_pay
        // 0 starts a group after a purchase check, 1 views the existing group and 2 does nothing;
        // 2 invites help; 4 opens the bargain web page; 3 does nothing. Every child is started
        // with request code 77, so a RESULT_OK reply reloads this screen through onActivityResult.
        tv_activity.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                if (!Utils.isEmpty("" + entity_detActivity)) {
                    EntityDetActivity.DataBean data = entity_detActivity.getData();
                    if (new CheckUtil().checkLogin(context)) {
                        switch (data.getIs_act()) {
                            case 1:
                                switch (data.getIs_pay()) {
                                    case 0://未拼团
                                        if (new CheckUtil().checkPurchase(context)) {
                                            intent = new Intent(ActivityBigSpecialDet.this, Activity_FaQiPinTuan.class);
                                            intent.putExtra("id", kecheng_id);
                                            intent.putExtra("type", "3");
                                            startActivityForResult(intent, 77);
                                        }
                                        break;
                                    case 1://拼团过
                                        intent = new Intent(ActivityBigSpecialDet.this, Activity_Look_CanTuanInfo.class);
                                        // The group-status page receives the activity's getUser
                                        // value as its order id.
                                        intent.putExtra("order_id", entity_detActivity.getData().getUser());
                                        startActivityForResult(intent, 77);
                                        break;
                                    case 2:
                                        break;
                                }
                                break;
                            case 2:
                                intent = new Intent(ActivityBigSpecialDet.this, Activity_YaoQingZhuLi.class);
                                intent.putExtra("id", kecheng_id);
                                intent.putExtra("type", "3");
                                startActivityForResult(intent, 77);
                                break;
                            case 3:
                                break;
                            case 4:
                                intent = new Intent(ActivityBigSpecialDet.this, Activity_Web.class);
                                // The bargain URL is the server-provided domain followed by the
                                // course id and coursetype. For course id "12" it ends in
                                // ?id=12&coursetype=4.
                                String url = data.getDomain() + "?id=" + kecheng_id + "&coursetype=" + coursetype;
                                intent.putExtra("url", url);
                                intent.putExtra("name", "砍价活动");
                                startActivityForResult(intent, 77);
                                break;
                        }
                    }
                }
            }
        });

        // If share data is loaded and give is 1, opens the share dialog in mode "3", whose extra
        // button shares the gift payload; otherwise it opens mode "1". If share data is not
        // loaded, shows a loading dialog and fires both share requests. Their replies (205 and
        // 206) only store data and close the dialog, so the user must tap again to share.
        iv_share.setOnClickListener(view -> {
            if (entity_fenXiang != null) {
                if (entity_detActivity != null && entity_detActivity.getData().getGive() == 1) {
                    Dialog_FenXiang dialog_fenXiang = new Dialog_FenXiang(ActivityBigSpecialDet.this, entity_fenXiang.getData().getTitle(),
                            entity_fenXiang.getData().getDesc(), entity_fenXiang.getData().getImgUrl(),
                            entity_fenXiang.getData().getLink(), ActivityBigSpecialDet.this, "3", entity_fenXiang.getData().getPass(), "", "", shareListener);
                    dialog_fenXiang.setOnBtnListener(new Dialog_FenXiang.BtnListener() {
                        @Override
                        public void onBtn(int position) {
                            // The gift button does nothing until give_gift_sharedetail_http has
                            // produced a successful reply; it then shares through
                            // Share_Utils.um_share_weixin.
                            if (entity_fenXiang_Give != null) {
                                Share_Utils.um_share_weixin(ActivityBigSpecialDet.this,
                                        entity_fenXiang_Give.getData().getImgUrl(), entity_fenXiang_Give.getData().getLink(), entity_fenXiang_Give.getData().getTitle(),
                                        entity_fenXiang_Give.getData().getDesc(), shareListener);
                            }
                        }
                    });
                    dialog_fenXiang.dialog();
                } else {
                    new Dialog_FenXiang(ActivityBigSpecialDet.this, entity_fenXiang.getData().getTitle(), entity_fenXiang.getData().getDesc(),
                            entity_fenXiang.getData().getImgUrl(), entity_fenXiang.getData().getLink(), ActivityBigSpecialDet.this, "1",
                            entity_fenXiang.getData().getPass(), "", "", shareListener).dialog();
                }
            } else {
                dialog = Dialog_Factory.loadDialogBlack(ActivityBigSpecialDet.this, "加载中..");
                fenxiang_http();
                give_gift_sharedetail_http();
            }
        });

        // Pull-to-refresh reruns the combined load with a dialog. MyHandler calls finishRefresh on
        // every reply it receives.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            combinRequest(true);
        });

        // Buy button. After the fast-click and login checks, getBuyBtnNextAction decides the step.
        // It returns null when there is no detail or when the course is VIP-covered, free or fully
        // paid, and then the tap is ignored. Otherwise the action either creates an order, shows
        // its tips in a centered dialog, or shows them as a toast; for a sold-out course the tips
        // read 已售罄.
        tv_buy.setOnClickListener(view -> {
            if (!Utils.isNotFastClick()) return;
            if (!new CheckUtil().checkLogin(context)) return;

            BuyBtnNextAction buyBtnNextAction = getBuyBtnNextAction();
            if (buyBtnNextAction == null || entity_keChengDet == null) return;
            if (buyBtnNextAction.isBuy()) {
                // MyHandler closes this loading dialog when the order reply (209) or a 404
                // arrives; on success, get_Createorder then opens the payment screen.
                dialog = Dialog_Factory.loadDialogBlack(ActivityBigSpecialDet.this, "收藏中..");
                create_order();
            } else if (buyBtnNextAction.isAlert()) {
                Dialog_Center dialog_center = new Dialog_Center(this, buyBtnNextAction.getTips(),
                        "0");
                dialog_center.setButtonText("", "确定");
                dialog_center.dialog();
            } else {
                Utils.showtoast(context, buyBtnNextAction.getTips());
            }
        });

        // Shows the full announcement. The isFinishing check keeps a dialog from being opened on
        // an activity that is closing.
        ly_notice.setOnClickListener(view -> {
            if (isFinishing()) return;
            if (entity_keChengDet != null) {
                new Dialog_GongGao(ActivityBigSpecialDet.this).dialog(entity_keChengDet.getData().getNotice());
            }
        });

        // Opens the download picker for this course with type "bigcolumn".
        ly_play_history_download.setOnClickListener(view -> {
            if (!Utils.isNotFastClick()) return;

            intent = new Intent(ActivityBigSpecialDet.this, Activity_ChoseDownload.class);
            intent.putExtra("id", kecheng_id);
            intent.putExtra("type", "bigcolumn");
            startActivity(intent);
        });

        // Plays the next lesson after the last-watched record. getNextCourse returns null only
        // when the course list is missing; an empty first slot means no later video lesson exists.
        // The slots are passed as stage id [2], lesson id [0] and lesson name [1]. showDetUI makes
        // this row visible only when the detail has a last record.
        ly_play_history_next_course.setOnClickListener(view -> {
            if (!Utils.isNotFastClick()) return;

            String[] next_course = getNextCourse(entity_keChengDet.getData().getLast().getSpecial_id(), entity_keChengDet.getData().getLast().getCourse_id());
            if (next_course == null) return;
            if (!TextUtils.isEmpty(next_course[0])) {
                new BigSpecialRoomController().goToBigSpecialRoomhasReturn(ActivityBigSpecialDet.this,
                        77, context, kecheng_id, next_course[2], next_course[0], next_course[1]);
            } else {
                Utils.showtoast("没有下一节视频课程");
            }
        });

        // Resumes the last-watched lesson, passing its stage id, lesson id and lesson name, with
        // request code 77.
        ly_play_history_curcourse.setOnClickListener(view -> {
            if (!Utils.isNotFastClick()) return;

            new BigSpecialRoomController().goToBigSpecialRoomhasReturn(ActivityBigSpecialDet.this,
                    77, context, kecheng_id, entity_keChengDet.getData().getLast().getSpecial_id(),
                    entity_keChengDet.getData().getLast().getCourse_id(), entity_keChengDet.getData().getLast().getCourse_name());
        });

        // Recent-live row. When live_pay is 0 it shows 请先购买. Status 1 shows a not-started toast
        // and status 2 enters the room as a big-special live; other statuses do nothing. Status 4
        // never arrives here, because showDetUI rewrites it to 1 or 2 on the same bean.
        ly_recent_live.setOnClickListener(view -> {
            if (!Utils.isNotFastClick()) return;

            Entity_BanJi.DataBean.RecentlyLiveBean recently_live = entity_keChengDet.getData().getRecently_live();
            if (recently_live.getLive_pay() == 0) {
                Utils.showtoast("请先购买");
                return;
            }
            switch (recently_live.getLive_status()) {
                case 1:
                    Utils.showtoast("当前课程暂未开播");
                    break;
                case 2:
                    jumpToLiveRoom(true, false, "",
                            recently_live.getCourse_id(), true);
                    break;
            }
        });
    }

    private static String TAG = ActivityBigSpecialDet.class.getSimpleName();

    /**
     * Creates the handler before MyHttpUtils, which is built around it, and both before
     * combinRequest, which sends through httpUtils. The same receiver is registered for three
     * actions, and onDestroy unregisters it once.
     */
    @Override
    protected void initData() {
        // Only pull-to-refresh is used here; the screen has no paging.
        sm_ly.setEnableLoadMore(false);

        mMyHandler = new ActivityBigSpecialDet.MyHandler(this);
        httpUtils = new MyHttpUtils(ActivityBigSpecialDet.this, mMyHandler);

        intent = getIntent();
        kecheng_id = intent.getStringExtra("id");
        combinRequest(true);

        IntentFilter filter_refersh = new IntentFilter();
        filter_refersh.addAction("change");
        registerReceiver(receiver_refersh, filter_refersh);

        IntentFilter filter_daojishi = new IntentFilter();
        filter_daojishi.addAction("daojishi");
        registerReceiver(receiver_refersh, filter_daojishi);

        IntentFilter filter_course_buy_success = new IntentFilter();
        filter_course_buy_success.addAction("course_buy_success");
        registerReceiver(receiver_refersh, filter_course_buy_success);
    }

    /**
     * Starts a combined load: clears the three bodies, sets the counter to 3 and sends the detail,
     * activity and list requests. MyHandler turns their replies (201, 202, 203, or a 404 with the
     * request path) into checkRequestData calls. The screen is therefore rebuilt once, after all
     * three have answered, in whatever order they arrive.
     */
    private void combinRequest(boolean isDialog) {
        isCombinRequestData = true;
        iCombinRequestNum = 3;
        detGsonStr = "";
        activityGsonStr = "";
        courseListGsonStr = "";

        // Reloads from the receiver and from onActivityResult pass false; the initial load, retry
        // and pull-to-refresh pass true and show the dialog.
        if (isDialog){
            dialog = Dialog_Factory.loadDialogBlack(ActivityBigSpecialDet.this, "加载中..");
        }
        det_http();

        http_activity_type();

        course_list_http();
    }

    /**
     * Collects one reply. position 0, 1 or 2 picks the slot and the matching argument, and failed
     * requests pass empty strings. With the counter at 3, the first two replies lower it to 2 and
     * then 1. The third reply finds 1, closes the dialog, resets the state and parses everything.
     */
    private void checkRequestData(int position, String data_det, String data_activity, String data_course) {
        if (position == 0) {
            detGsonStr = data_det;
        } else if (position == 1) {
            activityGsonStr = data_activity;
        } else {
            courseListGsonStr = data_course;
        }
        if (iCombinRequestNum != 1) {
            iCombinRequestNum--;
        } else {
            Dialog_Factory.dialogDismiss(this, dialog);
            isCombinRequestData = false;
            iCombinRequestNum = 0;
            handleCombinRequestData();
            // Share data is fetched after the first complete load; later loads skip it while
            // entity_fenXiang is set.
            if (entity_fenXiang == null) {
                fenxiang_http();
                give_gift_sharedetail_http();
            }
        }
    }

    /**
     * Parses the three bodies and drives the UI. Detail and list are both required; if either is
     * missing, the error text is shown and nothing is redrawn. Activity data is optional:
     * showActivityUI runs only when it parsed, and showBottomUI accepts null.
     */
    private void handleCombinRequestData() {
        // The disable-notice check is sent on every completed load, before parsing; its reply
        // arrives later as code 207.
        suspen_http();
        try {
            entity_keChengDet = null;
            entity_detActivity = null;
            kecheng_content = "";
            if (!Utils.isEmpty(detGsonStr)) {
                JSONObject jsonObject = new JSONObject(detGsonStr);
                // getString throws JSONException when errcode is missing. That exception lands in
                // the catch below, which skips the UI update.
                String errcode = jsonObject.getString("errcode");
                // Only the string "0" counts as success; any other detail code shows the error
                // text.
                if (errcode.equals("0") || errcode == "0") {
                    // The whole content area becomes visible only after a successful detail parse.
                    ly_bg.setVisibility(View.VISIBLE);
                    entity_keChengDet = new Gson().fromJson(detGsonStr, new TypeToken<Entity_BanJi>() {
                    }.getType());
                    // Parses a second, separate copy so that blanking its description leaves the
                    // description in entity_keChengDet intact for the detail page.
                    Entity_BanJi entity_keChengDet_bak = new Gson().fromJson(detGsonStr, new TypeToken<Entity_BanJi>() {
                    }.getType());
                    entity_keChengDet_bak.getData().setDescription("");
                    kecheng_content = new JSONObject("" + new Gson().toJson(entity_keChengDet_bak)).toString();
                } else {
                    tv_neterror.setVisibility(View.VISIBLE);
                }
            }

            if (!Utils.isEmpty(activityGsonStr)) {
                JSONObject jsonObject = new JSONObject(activityGsonStr);
                String errcode = jsonObject.getString("errcode");
                if (errcode.equals("0") || errcode == "0") {
                    entity_detActivity = new Gson().fromJson(activityGsonStr, new TypeToken<EntityDetActivity>() {
                    }.getType());
                }
            }

            if (!Utils.isEmpty(courseListGsonStr)) {
                JSONObject jsonObject = new JSONObject(courseListGsonStr);
                String errcode = jsonObject.getString("errcode");
                if (errcode.equals("0") || errcode == "0") {
                    entity_courseList = new Gson().fromJson(courseListGsonStr, new TypeToken<Entity_BanJ_KeCheng>() {
                    }.getType());
                }
            }

            // entity_courseList may still hold the list from an earlier load at this point, since
            // it is not reset above.
            if (entity_keChengDet == null || entity_courseList == null) {
                tv_neterror.setVisibility(View.VISIBLE);
                return;
            }
            // showDetUI runs first because it hides the countdown and group rows, which
            // showActivityUI may then show again. Calling them in the other order would always
            // hide the activity rows.
            showDetUI(entity_keChengDet, entity_courseList);
            if (entity_detActivity != null) {
                showActivityUI(entity_keChengDet, entity_detActivity);
            }
            showBottomUI(entity_keChengDet, entity_detActivity);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header, history and live rows, then rebuilds the tabs and pages. It runs after
     * entity_detActivity is set, so showPriceUI already sees the activity price.
     */
    private void showDetUI(Entity_BanJi entity_KeChengDet, Entity_BanJ_KeCheng entity_keCheng) {
        Entity_BanJi.DataBean kecheng_det = entity_KeChengDet.getData();
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + kecheng_det.getThumb(), iv_thumb, BaseApplication.OPTIONS_ROUND_RADIUS);
        // The label is the course count followed by 个阶段; for example, 5 gives "5个阶段".
        tv_info.setText(kecheng_det.getCourse_count() + "个阶段");
        showPriceUI();
        tv_name.setText(kecheng_det.getName());
        // The flag, countdown and group rows are hidden again on every load; showActivityUI shows
        // them while an activity runs.
        tv_name_flag.setVisibility(View.GONE);
        if (!Utils.isEmpty(kecheng_det.getSelling_note())) {
            tv_bak.setText(kecheng_det.getSelling_note());
            tv_bak.setVisibility(View.VISIBLE);
        } else {
            tv_bak.setVisibility(View.GONE);
        }

        if (Utils.isEmpty(kecheng_det.getNotice())) {
            ly_notice.setVisibility(View.GONE);
        } else {
            ly_notice.setVisibility(View.VISIBLE);
            tv_gonggao.setText(kecheng_det.getNotice());
        }

        ly_time.setVisibility(View.GONE);
        ly_collage_list.setVisibility(View.GONE);

        ly_play_history.setVisibility(View.GONE);
        Entity_BanJi.DataBean.LastBean last = kecheng_det.getLast();
        // The resume row needs a last record whose course id is not "0", and all_pay must be "1".
        // The download entry also needs is_cache "1". Example: rate 40 shows the stage and lesson
        // names joined by "-", followed by 观看至40%.
        if (last != null && !last.getCourse_id().equals("0") && kecheng_det.getAll_pay().equals("1")) {
            ly_play_history.setVisibility(View.VISIBLE);
            tv_play_history_name.setText(last.getSpecial_name() + "-" + last.getCourse_name());
            tv_play_history_progress.setText("观看至" + last.getRate() + "%");
            if (kecheng_det.getIs_cache().equals("1") && kecheng_det.getAll_pay().equals("1")) {
                ly_play_history_download.setVisibility(View.VISIBLE);
            } else {
                ly_play_history_download.setVisibility(View.GONE);
            }
        }

        ly_recent_live.setVisibility(View.GONE);
        Entity_BanJi.DataBean.RecentlyLiveBean recently_live = kecheng_det.getRecently_live();
        // A recent live counts only when its course id is not "0". The teacher field is loaded as
        // an image path under BASE_URL_PIC.
        if (recently_live != null && !recently_live.getCourse_id().equals("0")) {
            ly_recent_live.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + recently_live.getTeacher(), iv_recent_live_teacher_avator,
                    BaseApplication.OPTIONS_CIRCLE);
            tv_recent_live_info.setText(recently_live.getSpec_name() + "-" + recently_live.getCourse_name());
            tv_recent_live_play.setVisibility(View.GONE);
            // Status 4 is rewritten on the bean itself: to 2 (live) when UserData.getIsDebugPeople
            // returns "1", and to 1 (not started) otherwise. The row's click listener reads the
            // rewritten value.
            if (recently_live.getLive_status() == 4) {
                if (UserData.getIsDebugPeople(context).equals("1")) {
                    recently_live.setLive_status(2);
                } else {
                    recently_live.setLive_status(1);
                }
            }
            // Status 1 shows the begin time. Status 2 shows the live text and reveals the play
            // button only when live_pay is 1. Any other value leaves the name text unchanged.
            switch (recently_live.getLive_status()) {
                case 1:
                    tv_recent_live_name.setText(recently_live.getBegin_time());
                    break;
                case 2:
                    tv_recent_live_name.setText("正在直播~点击进入直播间");
                    if (recently_live.getLive_pay() == 1) {
                        tv_recent_live_play.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        // The default tab must be chosen first, because handleTabsData marks the selected entry
        // from current_tab_position.
        setDefaultPageSelect(entity_KeChengDet);
        handleTabsData(entity_KeChengDet, entity_keCheng);

        ArrayList<View> views = new ArrayList<>();
        // One grid column per tab keeps every tab in a single row: 2 columns normally, 3 when the
        // trial tab exists.
        GridLayoutManager layoutManager = new GridLayoutManager(this, datalist_tab.size());
        rc_tabs.setLayoutManager(layoutManager);

        viewpager.setOffscreenPageLimit(datalist_tab.size());
        // Pages are added in tab order (0 catalog, 1 detail, 2 trial), and each index is
        // registered with the pager for height measuring. A trial page exists only when
        // handleTabsData added its tab.
        views.add(getCourseListView(0, entity_keCheng.getData()));
        views.add(getDetView(1, kecheng_det.getDescription()));
        if (datalist_tab.size() > 2) {
            views.add(getTrySeeListView(2, entity_keCheng.getTrysee()));
        }
        adapter_tab = new Adapter_Tab_MulitItem(ActivityBigSpecialDet.this, datalist_tab);
        viewpager.setAdapter(new ViewPageAdapter(views, this));
        // Keeps every page alive, so switching tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(views.size());
        viewpager.setCurrentItem(current_tab_position);
        rc_tabs.setAdapter(adapter_tab);
        // A tab tap updates the selection first and then moves the pager. If the page actually
        // changes, MyOnPageChangeListener runs change_tab again and resizes the pager to that
        // page.
        adapter_tab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                change_tab(position);
                viewpager.setCurrentItem(position);
            }
        });

        viewpager.addOnPageChangeListener(new ActivityBigSpecialDet.MyOnPageChangeListener());
        // Sizes the pager to the default page directly, rather than relying on a page-change
        // event.
        viewpager.resetHeight(current_tab_position);
    }

    /**
     * Writes the price pair according to getCoursePurchaseStatus: 1 shows VIP免费, 2 免费, 3 已购买.
     * Statuses 0 and 4 show a red ¥ price, which is replaced by the activity price while is_act is
     * not 0. Returns early when no detail is parsed.
     */
    private void showPriceUI() {
        if (new EmptyUtil<Entity_BanJi>().isEmpty(entity_keChengDet)
                || new EmptyUtil<Entity_BanJi.DataBean>().isEmpty(entity_keChengDet.getData())) {
            return;
        }
        int coursePurchaseStatus = getCoursePurchaseStatus(entity_keChengDet);
        // The crossed-out original price starts hidden; only status 1 and the default branch (0 or
        // 4) make it visible.
        tv_right_price.setVisibility(View.GONE);
        switch (coursePurchaseStatus) {
            case 1:
                tv_left_price.setText("VIP免费");
                tv_left_price.setTextColor(Color.parseColor("#298DFF"));
                tv_right_price.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_left_price.setText("免费");
                tv_left_price.setTextColor(Color.parseColor("#298DFF"));
                break;
            case 3:
                tv_left_price.setText("已购买");
                tv_left_price.setTextColor(Color.parseColor("#298DFF"));
                break;
            default:
                tv_left_price.setText("¥" + entity_keChengDet.getData().getPrice());
                if (entity_detActivity != null && entity_detActivity.getData() != null
                        && entity_detActivity.getData().getIs_act() != 0) {
                    tv_left_price.setText("¥" + entity_detActivity.getData().getAct_price());
                }
                tv_left_price.setTextColor(Color.parseColor("#ED0000"));
                tv_right_price.setVisibility(View.VISIBLE);
                break;
        }
        // A non-zero xprice is struck through. This step only sets the text, so statuses 2 and 3
        // keep it hidden. Example: status 0, price 199, xprice 299 shows a red ¥199 beside a
        // crossed ¥299. A zero xprice hides the right price in every case.
        if (!NumberUtil.isZero(entity_keChengDet.getData().getXprice())) {
            tv_right_price.setText("¥" + entity_keChengDet.getData().getXprice());
            tv_right_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tv_right_price.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the opening tab. details_type "1" opens 课程详情 (1) and "2" opens 目录 (0). Otherwise any
     * non-zero purchase status opens the catalog, and an unpaid course opens the detail. Example:
     * details_type "0" with price 0 gives status 2, so tab 0.
     */
    private void setDefaultPageSelect(Entity_BanJi kecheng_det) {
        Entity_BanJi.DataBean data = kecheng_det.getData();
        if (data.getDetails_type().equals("1")) {
            //1:详情
            current_tab_position = 1;
        } else if (data.getDetails_type().equals("2")) {
            //2:课程列表
            current_tab_position = 0;
        } else if (getCoursePurchaseStatus(kecheng_det) > 0) {
            //免费或已购买
            current_tab_position = 0;
        } else {
            current_tab_position = 1;
        }
    }

    /**
     * Rebuilds the tab list from scratch. The two fixed tabs share styling, and the one at
     * current_tab_position is marked selected. The trial tab is appended afterwards, only for
     * status 0 with trial items, so it is never the preselected tab.
     */
    private void handleTabsData(Entity_BanJi kecheng_det, Entity_BanJ_KeCheng entity_keCheng) {
        datalist_tab.clear();
        Tab_Entity entity_0 = new Tab_Entity();
        entity_0.setName("目录");
        entity_0.setSelect(false);
        entity_0.setName_color("#333333");
        entity_0.setName_select_color("#298DFF");
        entity_0.setName_size(16);
        entity_0.setView_width(19);
        Tab_MultipleEntity multipleEntity_0 = new Tab_MultipleEntity(0, entity_0);
        datalist_tab.add(multipleEntity_0);

        Tab_Entity entity_1 = new Tab_Entity();
        entity_1.setName("课程详情");
        entity_1.setName_color("#333333");
        entity_1.setName_select_color("#298DFF");
        entity_1.setName_size(16);
        entity_1.setView_width(19);
        entity_1.setSelect(false);
        Tab_MultipleEntity multipleEntity_1 = new Tab_MultipleEntity(0, entity_1);
        datalist_tab.add(multipleEntity_1);

        for (int i = 0; i < datalist_tab.size(); i++) {
            if (i == current_tab_position) {
                datalist_tab.get(i).getContent().setSelect(true);
            } else {
                datalist_tab.get(i).getContent().setSelect(false);
            }
        }

        //未购买且有试听视频
        if (getCoursePurchaseStatus(kecheng_det) == 0 && !new EmptyUtil<List<Entity_BanJ_KeCheng.TrySeeBean>>()
                .isEmpty(entity_keCheng.getTrysee())) {
            Tab_Entity entity_2 = new Tab_Entity();
            entity_2.setName("试听");
            entity_2.setSelect(false);
            entity_2.setName_color("#333333");
            entity_2.setName_select_color("#298DFF");
            entity_2.setName_size(16);
            entity_2.setView_width(19);
            Tab_MultipleEntity multipleEntity_2 = new Tab_MultipleEntity(0, entity_2);
            datalist_tab.add(multipleEntity_2);
        }
    }

    /**
     * Registers a page view at its index so that WrapContentViewPager.resetHeight can size the
     * pager to that page.
     */
    public void setWrapContentHeightViewPager(WrapContentViewPager viewPager, View view, int position) {
        viewPager.setViewForPosition(view, position);
    }

    /**
     * Builds the trial page; with no trial items the inflated view is returned empty. Each row
     * shows the stage and lesson names, a time line, and a status button styled by type and
     * live_status.
     */
    private View getTrySeeListView(int position, List<Entity_BanJ_KeCheng.TrySeeBean> trysee) {
        View view_tab = LayoutInflater.from(this).inflate(R.layout.item_recylerview, viewpager, false);
        setWrapContentHeightViewPager(viewpager, view_tab, position);
        if (trysee != null && trysee.size() > 0) {
            RecyclerView recylerview = view_tab.findViewById(R.id.recylerview);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recylerview.setLayoutManager(linearLayoutManager);

            recylerview.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F9F9F9"),
                    0, Color.parseColor("#F9F9F9"), Utils.dp2px(context, 5)));

            BaseRecylerViewAdapter<Entity_BanJ_KeCheng.TrySeeBean, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<Entity_BanJ_KeCheng.TrySeeBean, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bigspecial_trysee,
                            parent, false);
                    return new BaseRecylerViewHolder(view);
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                    TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                    TextView tv_info = (TextView) holder.getView(R.id.tv_info);
                    TextView tv_info2 = (TextView) holder.getView(R.id.tv_info2);
                    ConstraintLayout cl_root = (ConstraintLayout) holder.getView(R.id.cl_root);
                    View view_divider = holder.getView(R.id.view_divider);
                    TextView tv_btn = (TextView) holder.getView(R.id.tv_btn);
                    View view_top = holder.getView(R.id.view_top);
                    View view_bottom = holder.getView(R.id.view_bottom);
                    ImageView iv_thumb = (ImageView) holder.getView(R.id.iv_thumb);
                    LinearLayout ly_btn = (LinearLayout) holder.getView(R.id.ly_btn);
                    GifImageView iv_gif = (GifImageView) holder.getView(R.id.iv_gif);
                    tv_name.setText(trysee.get(position).getS_name());
                    tv_info.setText(trysee.get(position).getName());
                    // Any type other than 2 is treated as a live and shows its start time; type 2
                    // shows the duration in minutes. type and live_status must be numeric strings,
                    // since Integer.valueOf throws otherwise.
                    tv_info2.setText(Integer.valueOf(trysee.get(position).getType()) != 2 ? "直播时间：" + trysee.get(position).getBegin_time() : "时长：" + trysee.get(position).getHours() + "分钟");
                    ly_btn.setVisibility(View.VISIBLE);
                    iv_gif.setVisibility(View.GONE);
                    String color = "#298DFF";
                    // Type 1 is styled by live_status: 1 and 3 are grey (not started, ended) and 2
                    // is orange with the animated gif. Status 4 is grey and not-started when the
                    // debug flag is "0", and orange and live otherwise. Type 2 gets a blue 播放
                    // button. Any other value keeps the blue default and leaves the icon and label
                    // unchanged.
                    switch (Integer.valueOf(trysee.get(position).getType())) {
                        case 1:
                            switch (Integer.valueOf(trysee.get(position).getLive_status())) {
                                case 1:
                                    color = "#C4C4C4";
                                    iv_thumb.setImageResource(R.drawable.icon_double_circle_grey);
                                    tv_btn.setText("暂未开始");
                                    break;
                                case 2:
                                    color = "#FF8A17";
                                    iv_thumb.setImageResource(R.drawable.icon_double_circle_orange);
                                    tv_btn.setText("直播中");
                                    iv_gif.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    color = "#C4C4C4";
                                    iv_thumb.setImageResource(R.drawable.icon_double_circle_grey);
                                    tv_btn.setText("已结束");
                                    break;
                                case 4:
                                    if (UserData.getIsDebugPeople(context).equals("0")) {
                                        color = "#C4C4C4";
                                        iv_thumb.setImageResource(R.drawable.icon_double_circle_grey);
                                        tv_btn.setText("暂未开始");
                                    } else {
                                        color = "#FF8A17";
                                        iv_thumb.setImageResource(R.drawable.icon_double_circle_orange);
                                        tv_btn.setText("直播中");
                                        iv_gif.setVisibility(View.VISIBLE);
                                    }
                                    break;
                            }
                            break;
                        case 2:
                            color = "#298DFF";
                            iv_thumb.setImageResource(R.drawable.icon_double_circle);
                            tv_btn.setText("播放");
                            break;
                    }
                    ly_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(color),
                            0, Color.parseColor(color), Utils.dp2px(context, 5)));


                    // A divider appears between rows but never after the last one.
                    if (position != trysee.size() - 1) {
                        view_divider.setVisibility(View.VISIBLE);
                    } else {
                        view_divider.setVisibility(View.GONE);
                    }

                    // Timeline connectors, worked for 3 items: row 0 shows only the lower line,
                    // row 1 shows both, and row 2 shows only the upper line. A single item shows
                    // neither.
                    if (trysee.size() == 1) {
                        //只有一节显示 不显示竖线
                        view_top.setVisibility(View.GONE);
                        view_bottom.setVisibility(View.GONE);
                    } else if (position == 0) {
                        //第一节
                        view_top.setVisibility(View.GONE);
                        view_bottom.setVisibility(View.VISIBLE);
                    } else if (position == trysee.size() - 1) {
                        //最后一节
                        view_top.setVisibility(View.VISIBLE);
                        view_bottom.setVisibility(View.GONE);
                    } else {
                        //中间节数
                        view_top.setVisibility(View.VISIBLE);
                        view_bottom.setVisibility(View.VISIBLE);
                    }

                    // Requires login. A non-video item enters the room only while live (status 2),
                    // or at status 4 when the debug flag is "1"; ended and not-started items show
                    // a toast. A video item (type 2) always enters. Both paths pass isBigspecial
                    // false and no stage id.
                    tv_btn.setOnClickListener(view -> {
                        if (!new CheckUtil().checkLogin(context))
                            return;
                        if (Integer.valueOf(trysee.get(position).getType()) != 2) {
                            switch (Integer.valueOf(trysee.get(position).getLive_status())) {
                                case 2:
                                    jumpToLiveRoom(false, false, "", trysee.get(position).getId(), true);
                                    break;
                                case 3:
                                    Utils.showtoast(context, "直播已结束");
                                    break;
                                case 1:
                                    Utils.showtoast(context, "直播未开始");
                                    break;
                                case 4:
                                    if (!UserData.getIsDebugPeople(context).equals("1")) {
                                        Utils.showtoast(context, "直播未开始");
                                        return;
                                    }
                                    jumpToLiveRoom(false, false, "", trysee.get(position).getId(), true);
                                    break;
                            }
                        } else {
                            jumpToLiveRoom(false, false, "", trysee.get(position).getId(), true);
                        }
                    });
                }
            };
            adapter.setDatas(trysee);
            recylerview.setAdapter(adapter);
        }

        return view_tab;
    }

    /**
     * Builds the catalog page as an expandable list. Groups are the stages, and each group's
     * children are a copy of its lessons; the click handler indexes these same lists. An empty
     * list returns the bare view.
     */
    private View getCourseListView(int position, List<Entity_BanJ_KeCheng.DataBean> dataBeans) {
        View view_tab = LayoutInflater.from(this).inflate(R.layout.item_expandale_listview, viewpager, false);
        setWrapContentHeightViewPager(viewpager, view_tab, position);
        if (dataBeans != null && dataBeans.size() > 0) {
            ExpandableListView lv_expandale = view_tab.findViewById(R.id.lv_expandale);
            lv_expandale.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F9F9F9"), 0,
                    Color.parseColor("#F9F9F9"), Utils.dp2px(context, 5)));
            List<Entity_BanJ_KeCheng.DataBean> fatherlist = new ArrayList<>();
            fatherlist.addAll(dataBeans);
            List<List<Entity_BanJ_KeCheng.DataBean.CourseBean>> childlist = new ArrayList<>();
            for (int j = 0; j < dataBeans.size(); j++) {
                List<Entity_BanJ_KeCheng.DataBean.CourseBean> itemlist = new ArrayList<>();
                itemlist.addAll(dataBeans.get(j).getCourse());
                childlist.add(itemlist);
            }
            AdapterBigSpecialCourse adapter = new AdapterBigSpecialCourse(context, fatherlist, childlist);
            adapter.setItemClick(new AdapterBigSpecialCourse.ItemClick() {
                @Override
                public void childCilck(View view, int groupPosition, int childPosition) {
                    if (!new CheckUtil().checkLogin(context))
                        return;
                    // The lesson flag picks the action. Flags 1 and 2 open the playback room for
                    // that stage and lesson with request code 77. Flags 3 and 5 show a not-started
                    // or ended toast. Flag 4 enters the live room as a big-special live with the
                    // stage id. The flag must be numeric.
                    switch (Integer.valueOf(childlist.get(groupPosition).get(childPosition).getFlag())) {
                        case 1:
                        case 2:
                            new BigSpecialRoomController().goToBigSpecialRoomhasReturn(ActivityBigSpecialDet.this,
                                    77, context, kecheng_id, fatherlist.get(groupPosition).getId(),
                                    childlist.get(groupPosition).get(childPosition).getId(), entity_keChengDet.getData().getName());
                            break;
                        case 3://暂未开始
                            Utils.showtoast(context, "直播暂未开始");
                            break;
                        case 4://直播中
                            jumpToLiveRoom(true, false, fatherlist.get(groupPosition).getId(),
                                    childlist.get(groupPosition).get(childPosition).getId(), true);
                            break;
                        case 5://已结束
                            Utils.showtoast(context, "直播已结束");
                            break;
                    }

                }

                @Override
                public void groupCilck(int groupPosition) {

                }

                @Override
                public void changeStatus(int groupPosition, boolean isOpen) {

                }

            });
            lv_expandale.setAdapter(adapter);

            // Holds the expanded state of each group, all collapsed at first. Every expand or
            // collapse updates its slot and recomputes the list height from the whole array; the
            // final call below sets the collapsed height before first display.
            final Boolean groupExpanded[] = new Boolean[fatherlist.size()];
            for (int i = 0; i < groupExpanded.length; i++) {
                groupExpanded[i] = false;
            }

            lv_expandale.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                    groupExpanded[groupPosition] = false;
                    Utils.setExpandableListViewHeightBasedOnChildren(lv_expandale, groupExpanded);
                }
            });
            lv_expandale.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    groupExpanded[groupPosition] = true;
                    Utils.setExpandableListViewHeightBasedOnChildren(lv_expandale, groupExpanded);
                }
            });
            Utils.setExpandableListViewHeightBasedOnChildren(lv_expandale, groupExpanded);
        }

        return view_tab;
    }

    /**
     * Detail page. The description HTML, after Utils.getNewContent, is loaded with no base URL,
     * and the web view is given this activity, which implements MyWeb.inter.
     */
    private View getDetView(int position, String content) {
        View view_tab = LayoutInflater.from(this).inflate(R.layout.item_detail, viewpager, false);
        setWrapContentHeightViewPager(viewpager, view_tab, position);
        MyWeb webview = view_tab.findViewById(R.id.web_det);
        webview.loadDataWithBaseURL(null, Utils.getNewContent(content), "text/html",
                "utf-8", null);
        webview.setActivity(this);
        return view_tab;
    }

    /**
     * Marks exactly the given tab as selected and redraws the tab row. adapter_tab must already
     * exist; showDetUI creates it before either caller can fire.
     */
    private void change_tab(int position) {
        current_tab_position = position;
        for (int i = 0; i < datalist_tab.size(); i++) {
            if (i == position) {
                datalist_tab.get(i).getContent().setSelect(true);
            } else {
                datalist_tab.get(i).getContent().setSelect(false);
            }
        }
        adapter_tab.notifyDataSetChanged();
    }

    /**
     * Shows activity details only while is_act is not 0. The countdown starts from end_time, which
     * must parse as an integer, and the flag shows the activity type. For group-buy (1), the
     * running groups scroll in a marquee. The banner depends only on xq_banner and is set even
     * when no activity runs.
     */
    private void showActivityUI(Entity_BanJi entity_KeChengDet, EntityDetActivity entity_detActivity) {
        Entity_BanJi.DataBean kecheng_det = entity_KeChengDet.getData();
        EntityDetActivity.DataBean data = entity_detActivity.getData();
        if (data.getIs_act() != 0) {
            tv_name.setText(kecheng_det.getName());
            ly_time.setVisibility(View.VISIBLE);
            tv_daojishi.addTime(Integer.valueOf(data.getEnd_time()));
            tv_daojishi.start();
            ly_collage_list.setVisibility(View.GONE);
            tv_name_flag.setVisibility(View.VISIBLE);
            tv_time_title.setText("活动结束倒计时：");
            switch (data.getIs_act()) {
                case 1:
                    // The flag text uses the group size; for example, group_num 3 gives "3人拼团".
                    tv_name_flag.setText(data.getGroup_num() + "人拼团");
                    if (data.getLists() != null && data.getLists().size() > 0) {
                        ly_collage_list.setVisibility(View.VISIBLE);
                        List<View> viewList = getCollageView(data.getLists());

                        mv_collage.setViews(viewList);
                        // A single group has nothing to rotate to, so flipping is stopped.
                        if (data.getLists().size() == 1) {
                            mv_collage.stopFlipping();
                        }
                        mv_collage.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, View textView) {
                                intent = new Intent(context, Activity_CanTuan.class);
                                intent.putExtra("order_id", data.getLists().get(position).getId());
                                intent.putExtra("type", "3");
                                startActivityForResult(intent, 77);
                            }
                        });
                    } else {
                        ly_collage_list.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    tv_name_flag.setText(data.getGroup_num() + "人助力");
                    break;
                case 3:
                    tv_name_flag.setText("限时秒杀");
                    break;
                case 4:
                    tv_name_flag.setText("砍价");
                    break;
            }
        }
        if (data.getXq_banner() == 1) {
            iv_xq_banner.setVisibility(View.VISIBLE);
            // The banner height is 37% of the screen width minus 30dp. On a 1080 px screen where
            // 30dp is 90 px, that is (1080 − 90) × 0.37 = 366.3, cast to 366 px.
            iv_xq_banner.getLayoutParams().height = (int) ((Utils.getScreenWidth(context) - Utils.dp2px(30)) * 0.37);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + data.getXq_banner_img(), iv_xq_banner, BaseApplication.OPTIONS_NORMAL);
        } else {
            iv_xq_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one row per group, in list order, with the leader's avatar and the text "<name>的队伍".
     * The marquee click handler relies on the same index.
     */
    private List<View> getCollageView(List<EntityDetActivity.DataBean.ListBean> cantuanlist) {
        List<View> views = new ArrayList<>();
        views.clear();
        for (int i = 0; i < cantuanlist.size(); i++) {
            LinearLayout ly = (LinearLayout) LayoutInflater.from(ActivityBigSpecialDet.this).inflate(R.layout.adapter_collage_user, null);
            ImageView iv_thumb = ly.findViewById(R.id.iv_thumb);
            TextView tv_content_1 = ly.findViewById(R.id.tv_content_1);
            TextView tv_content_2 = ly.findViewById(R.id.tv_content_2);
            ImageLoader.getInstance().displayImage(cantuanlist.get(i).getUser_avatar(), iv_thumb, BaseApplication.OPTIONS_CIRCLE);
            tv_content_1.setText(cantuanlist.get(i).getUser_name() + "的队伍");
            tv_content_2.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF3A3A"), 0,
                    Color.parseColor("#FF3A3A"), Utils.dp2px(context, 5)));
            views.add(ly);
        }
        return views;
    }

    /**
     * Chooses which bottom controls to show: the buy button, the activity button and the VIP
     * image. The whole bar is hidden when none is shown. Three cases are tested in order. An
     * unpaid, stopped course shows a grey 已售罄. A VIP-covered, free or fully paid course hides buy.
     * Otherwise the VIP image needs a category containing "38" and is_vip "1", and a running
     * activity may override both.
     */
    private void showBottomUI(Entity_BanJi entity_KeChengDet, EntityDetActivity entity_detActivity) {
        Entity_BanJi.DataBean kecheng_det = entity_KeChengDet.getData();

        // price_type "3" labels the button 立即开通. For the same type, getBuyBtnNextAction returns an
        // action carrying price_notice.
        String buy_text = kecheng_det.getPrice_type().equals("3") ? "立即开通" : "立即购买";
        boolean buy_btn_isShow = true;
        boolean act_btn_isShow = false;
        boolean vip_isShow = false;
        String act_text = "";
        String buy_text_color = "#FFFFFF";
        String buy_stroke_color = "#0287FF";
        String buy_bg_color = "#0287FF";

        if (kecheng_det.getIs_pay().equals("0") && kecheng_det.getIs_stop().equals("1")) {
            buy_text = "已售罄";
            buy_stroke_color = "#C2CAD4";
            buy_bg_color = "#C2CAD4";
        } else if ((kecheng_det.getIs_vip().equals("1") && Integer.valueOf(kecheng_det.getUser_vip()) > 0)
                || NumberUtil.isZero(kecheng_det.getPrice())
                || kecheng_det.getAll_pay().equals("1")) {
            buy_btn_isShow = false;
        } else {
            vip_isShow = kecheng_det.getCategory().contains("38") && kecheng_det.getIs_vip().equals("1");

            if (entity_detActivity != null) {
                EntityDetActivity.DataBean data = entity_detActivity.getData();
                // Group-buy, help and bargain behave alike. When not yet joined (is_pay 0), the
                // start button is shown, and buy stays as a white 原价购买 only when is_buy is 1. When
                // already joined (is_pay 1), only the status button is shown. Flash sale (3) keeps
                // buy, relabelled 立即抢购. Every running activity hides the VIP image. Example:
                // is_act 1, is_pay 0, is_buy 0 shows only 发起拼团.
                switch (data.getIs_act()) {
                    case 1://拼团
                        vip_isShow = false;
                        switch (data.getIs_pay()) {
                            case 0://未拼团
                                act_btn_isShow = true;
                                act_text = "发起拼团";
                                if (data.getIs_buy() == 1) {
                                    buy_text = "原价购买";
                                    buy_text_color = "#298DFF";
                                    buy_bg_color = "#FFFFFF";
                                } else {
                                    buy_btn_isShow = false;
                                }
                                break;
                            case 1://拼团过
                                act_btn_isShow = true;
                                act_text = "查看拼团状态";
                                buy_btn_isShow = false;
                                break;
                        }
                        break;
                    case 2://助力
                        vip_isShow = false;
                        switch (data.getIs_pay()) {
                            case 0:
                                act_btn_isShow = true;
                                act_text = "邀请助力";
                                if (data.getIs_buy() == 1) {
                                    buy_text = "原价购买";
                                    buy_text_color = "#298DFF";
                                    buy_bg_color = "#FFFFFF";
                                } else {
                                    buy_btn_isShow = false;
                                }
                                break;
                            case 1:
                                act_btn_isShow = true;
                                act_text = "查看助力状态";
                                buy_btn_isShow = false;
                                break;
                            // For help only, any other is_pay value shows the activity button with
                            // an empty label.
                            default:
                                act_btn_isShow = true;
                                break;
                        }
                        break;
                    case 3://秒杀
                        vip_isShow = false;
                        buy_text = "立即抢购";
                        break;
                    case 4://砍价
                        vip_isShow = false;
                        switch (data.getIs_pay()) {
                            case 0:
                                act_btn_isShow = true;
                                act_text = "邀请砍价";
                                if (data.getIs_buy() == 1) {
                                    buy_text = "原价购买";
                                    buy_text_color = "#298DFF";
                                    buy_bg_color = "#FFFFFF";
                                } else {
                                    buy_btn_isShow = false;
                                }
                                break;
                            case 1:
                                act_btn_isShow = true;
                                act_text = "查看砍价状态";
                                buy_btn_isShow = false;
                                break;
                        }
                        break;
                }
            }
        }

        tv_buy.setText(buy_text);
        tv_buy.setTextColor(Color.parseColor(buy_text_color));
        tv_buy.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(buy_stroke_color), Utils.dp2px(context, 1),
                Color.parseColor(buy_bg_color), Utils.dp2px(context, 5)));
        tv_buy.setVisibility(buy_btn_isShow ? View.VISIBLE : View.GONE);

        tv_activity.setText(act_text);
        tv_activity.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#0287FF"), 0,
                Color.parseColor("#0287FF"), Utils.dp2px(context, 5)));
        tv_activity.setVisibility(act_btn_isShow ? View.VISIBLE : View.GONE);

        iv_bug_xq_vip.setVisibility(vip_isShow ? View.VISIBLE : View.GONE);

        // When all three controls are hidden, the bar collapses so no empty strip remains.
        if (!buy_btn_isShow && !act_btn_isShow && !vip_isShow) {
            ly_bottom_btn.setVisibility(View.GONE);
        } else {
            ly_bottom_btn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Ranks the purchase state, and the first match wins. 1 means VIP-covered (is_vip "1" and
     * user_vip above 0), 2 a free price, 3 all_pay "1", 4 is_pay "1", and 0 not bought. Because of
     * this order, a free course the user also paid for still reports 2. user_vip must be numeric.
     */
    private int getCoursePurchaseStatus(Entity_BanJi kecheng_det) {
        Entity_BanJi.DataBean data = kecheng_det.getData();
        //VIP免费
        if (data.getIs_vip().equals("1") && Integer.valueOf(data.getUser_vip()) > 0) return 1;
        //免费
        if (NumberUtil.isZero(data.getPrice())) return 2;
        //已购买
        if (data.getAll_pay().equals("1")) return 3;
        if (data.getIs_pay().equals("1")) return 4;

        return 0;
    }

    /**
     * Applies fit-to-screen, single-column and largest-text settings to the given web view; it
     * loads no content itself.
     */
    private void web_config(MyWeb webview) {
        WebSettings settings = webview.getSettings();
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //隐藏水平滚动条
        webview.setHorizontalScrollBarEnabled(false);
        //设置字体大小
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //排版适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    /**
     * Opens a live room through JumpManager with the course category, a free flag derived from a
     * zero price, source type "3" and this course id. is_allow_others passes 88, otherwise -1.
     * entity_keChengDet is expected to be set.
     */
    private void jumpToLiveRoom(boolean isBigspecial, boolean isTryWatching, String specialId, String courseId, boolean is_allow_others) {
        boolean isFree = NumberUtil.isZero(entity_keChengDet.getData().getPrice());
        new JumpManager().goToLiveRoom(context, entity_keChengDet.getData().getCategory(), isFree, isTryWatching, "",
                "3", kecheng_id, specialId, courseId, isBigspecial, is_allow_others ? 88 : -1);
    }

    /**
     * Checks price_type "3" first and returns an action carrying price_notice. A sold-out course
     * returns 已售罄 tips. A VIP-covered, free or fully paid course returns null, so tv_buy ignores
     * the tap. Anything else returns an action with empty tips.
     */
    private BuyBtnNextAction getBuyBtnNextAction() {
        if (entity_keChengDet != null) {
            Entity_BanJi.DataBean data = entity_keChengDet.getData();
            if (data.getPrice_type().equals("3")) {
                return new BuyBtnNextAction(false, false,
                        true, data.getPrice_notice());
            } else if (data.getIs_pay().equals("0") && data.getIs_stop().equals("1")) {
                return new BuyBtnNextAction(false, false, false, "已售罄");
            } else if ((data.getIs_vip().equals("1") && Integer.valueOf(data.getUser_vip()) > 0)
                    || NumberUtil.isZero(data.getPrice())
                    || data.getAll_pay().equals("1")) {
                return null;
            } else {
                return new BuyBtnNextAction(false, true, false, "");
            }
        }
        return null;
    }

    /**
     * Finds the first video lesson (type "2") after the given one. Stages before class_id are
     * skipped. In that stage, lessons are scanned past course_id and the first later video is
     * taken; in later stages the first video is taken. Example: stage A [a1 video, a2 live, a3
     * video], stage B [b1 video]. From A/a1 it gives [a3, name, A]; from A/a3 it gives [b1, name,
     * B]. With no later video, every slot stays null.
     */
    private String[] getNextCourse(String class_id, String course_id) {
        if (entity_courseList == null || entity_courseList.getData() == null) return null;
        String[] course = new String[3];
        boolean isFoundClass = false;
        for (Entity_BanJ_KeCheng.DataBean dataBean : entity_courseList.getData()) {
            if (dataBean != null && dataBean.getId() != null) {
                if (dataBean.getId().equals(class_id)) {
                    isFoundClass = true;
                }
                if (!isFoundClass) continue;
                if (isFoundClass && dataBean.getId().equals(class_id)) {
                    boolean isFoundCourse = false;
                    for (Entity_BanJ_KeCheng.DataBean.CourseBean courseBean : dataBean.getCourse()) {
                        // Lessons with an empty id are skipped, so they can be neither the
                        // starting match nor the result.
                        if (courseBean != null && courseBean.getId().equals("")) continue;
                        if (courseBean.getId().equals(course_id)) {
                            isFoundCourse = true;
                        }
                        if (isFoundCourse && !courseBean.getId().equals(course_id)) {
                            if (courseBean.getType().equals("2")) {
                                course[0] = courseBean.getId();
                                course[1] = courseBean.getName();
                                break;
                            }
                        }
                    }
                } else {
                    for (Entity_BanJ_KeCheng.DataBean.CourseBean courseBean : dataBean.getCourse()) {
                        if (courseBean != null && courseBean.getType().equals("2")) {
                            course[0] = courseBean.getId();
                            course[1] = courseBean.getName();
                            break;
                        }
                    }
                }
                // The first stage that yields a video ends the search, recording that stage's id
                // in slot 2.
                if (course[0] != null && !course[0].equals("")) {
                    course[2] = dataBean.getId();
                    return course;
                }
            }
        }
        return course;
    }

    /**
     * Detail request with the course id, pay_s "1", fromid coursetype, and a timestamp in seconds.
     * The timestamp is the Utils.dateToStamp value divided by 1000 with the remainder dropped; for
     * example, 123456789 becomes 123456. MyHandler takes its reply as 201, or as a 404 carrying
     * "Curriculum/classroom".
     */
    private void det_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", kecheng_id);
            map.put("pay_s", "1");
            map.put("fromid", coursetype);
            long timesameOne = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String timeStr = timesameOne / 1000 + "";
            map.put("timestamp", timeStr);
            httpUtils.httpUtils("Curriculum/classroom", map);
        } catch (Exception e) {

        }

    }

    /**
     * Activity request with type coursetype; its reply comes back as 202, or as a 404 with
     * "Curriculum/courseAct".
     */
    private void http_activity_type() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", kecheng_id);
            map.put("type", coursetype);
            long timesameOne = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String timeStr = timesameOne / 1000 + "";
            map.put("timestamp", timeStr);
            httpUtils.httpUtils_2("Curriculum/courseAct", map);
        } catch (Exception e) {

        }
    }

    /**
     * Course list request with pay_s "1" and tk "0"; its reply comes back as 203, or as a 404 with
     * "Curriculum/courseList".
     */
    private void course_list_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", kecheng_id);
            map.put("pay_s", "1");
            map.put("tk", "0");
            long timesameOne = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String timeStr = timesameOne / 1000 + "";
            map.put("timestamp", timeStr);
            httpUtils.httpUtils_3("Curriculum/courseList", map);
        } catch (Exception e) {

        }
    }

    /**
     * Share payload request for type "class"; the reply arrives as 205 and is stored by
     * get_fenxiang.
     */
    private void fenxiang_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", kecheng_id);
            map.put("type", "class");
            long timesameOne = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String timeStr = timesameOne / 1000 + "";
            map.put("timestamp", timeStr);
            httpUtils.httpUtils_5("home/share", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps entity_fenXiang only when errcode is "0". On failure it stays null, so the next share
     * tap asks again.
     */
    private void get_fenxiang(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                entity_fenXiang = new Gson().fromJson(data, new TypeToken<Entity_FenXiang>() {
                }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gift share request with type "3"; its reply arrives as 206.
     */
    private void give_gift_sharedetail_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("good_id", kecheng_id);
            map.put("type", "3");
            long timesameOne = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String timeStr = timesameOne / 1000 + "";
            map.put("timestamp", timeStr);
            httpUtils.httpUtils_6("Promotion/giveCourse", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same rule as get_fenxiang to the gift payload.
     */
    private void get_give_gift_sharedetail(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                entity_fenXiang_Give = new Gson().fromJson(data, new TypeToken<Entity_FenXiang>() {
                }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks whether this course has a disable message; the reply arrives as 207.
     */
    private void suspen_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("type", "3");
            map.put("good_id", kecheng_id);
            long timesameOne = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String timeStr = timesameOne / 1000 + "";
            map.put("timestamp", timeStr);
            httpUtils.httpUtils7("crm/disableMsg", map);
        } catch (Exception e) {

        }
    }

    /**
     * When errcode is "0" and status is "1", opens a notice dialog with the server msg, unless one
     * is already open. Missing data, status or msg keys throw and are caught below.
     */
    private void get_suspen(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONObject object = jsonObject.getJSONObject("data");
                String status = object.getString("status");
                String msg = object.getString("msg");
                if (status.equals("1") && !suspen_tishi_isshow) {
                    Dialog_GongGao dialog_gongGao = new Dialog_GongGao(context);
                    dialog_gongGao.dialog(msg, "提示", "我知道了");
                    dialog_gongGao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                        @Override
                        public void ok() {
                            // Cleared when the dialog is dismissed, so a later load may show the
                            // notice again.
                            suspen_tishi_isshow = false;
                        }
                    });
                    suspen_tishi_isshow = true;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Order request. fromid is the value stored by UserData.get_code_guwenid, which onDestroy
     * clears. promotion_type is "3" for a flash sale (is_act 3) and "1" otherwise, and spec_ids is
     * "0".
     */
    private void create_order() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("fromid", UserData.get_code_guwenid(this));
            if (entity_detActivity != null && entity_detActivity.getData().getIs_act() == 3) {
                map.put("promotion_type", "3");
            } else {
                map.put("promotion_type", "1");
            }
            map.put("id", kecheng_id);
            map.put("spec_ids", "0");
            long timesameOne = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String timeStr = timesameOne / 1000 + "";
            map.put("timestamp", timeStr);
            httpUtils.httpUtils9("Pay/classOrder", map);
        } catch (Exception e) {

        }
    }

    /**
     * A successful order opens the payment screen in RPAY mode with the new order id, marked
     * cuxiao for a flash sale and normal otherwise. Request code 77 reloads this screen when
     * payment returns RESULT_OK. Any other errcode shows the server msg as a toast.
     */
    private void get_Createorder(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_OrderInfo entity_orderInfo = new Gson().fromJson(data, new TypeToken<Entity_OrderInfo>() {
                }.getType());
                intent = new Intent(ActivityBigSpecialDet.this, Activity_GouMai.class);
                intent.putExtra("type", "RPAY");
                intent.putExtra("id", entity_orderInfo.getData().getId());
                if (entity_detActivity != null && entity_detActivity.getData().getIs_act() == 3) {
                    //秒杀
                    intent.putExtra("intent_type", "cuxiao");
                } else {
                    //正常购买
                    intent.putExtra("intent_type", "normal");
                }
                startActivityForResult(intent, 77);
            } else {
                String msg = jsonObject.getString("msg");
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by MyWeb.inter; no web view callback needs handling here.
     */
    @Override
    public void callback(int whith) {

    }

    @Override
    public void onClick(View view) {

    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Keeps the pager height, the tab selection and the tab row's scroll in step with swipes
         * as well as tab taps.
         */
        @Override
        public void onPageSelected(int position) {
            viewpager.resetHeight(position);
            change_tab(position);
            rc_tabs.scrollToPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Forwards every result to UMShareAPI so share flows can complete. It then reloads without a
     * dialog when a child screen returns RESULT_OK; every child is started with code 77.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            combinRequest(false);
        }
    }

    /**
     * Closes any loading dialog, clears the stored code that create_order sends, unregisters the
     * receiver registered in initData, and cancels pending requests, all before the base cleanup.
     */
    @Override
    protected void onDestroy() {
        if (!Utils.isEmpty("" + dialog)) {
            Dialog_Factory.dialogDismiss(this, dialog);
        }
        UserData.set_code_guwenid(this, "");
        unregisterReceiver(receiver_refersh);
        if (!Utils.isEmpty("" + dialog)) {
            dialog.dismiss();
        }
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }

    /**
     * Receives every MyHttpUtils reply on the thread where the handler was created, holding the
     * activity only through a weak reference.
     */
    private class MyHandler extends Handler {
        private WeakReference<ActivityBigSpecialDet> mWeakReference;

        public MyHandler(ActivityBigSpecialDet activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ActivityBigSpecialDet activity = mWeakReference.get();
            if (Utils.isEmpty("" + activity)) return;
            // Any reply ends the pull-to-refresh animation and hides the loading text.
            sm_ly.finishRefresh();
            tv_loading.setVisibility(View.GONE);
            switch (msg.what) {
                // Codes 201 to 203 feed the combined load. Codes 205, 206, 207 and 209 close the
                // dialog and then handle the share, gift-share, notice and order replies.
                case 201:
                    Log.e(TAG, "课程详情请求成功" );
                    checkRequestData(0, msg.obj.toString(), "", "");
                    break;
                case 202:
                    Log.e(TAG, "活动详情请求成功" );
                    checkRequestData(1, "", msg.obj.toString(), "");
                    break;
                case 203:
                    Log.e(TAG, "课程列表请求成功" );
                    checkRequestData(2, "", "", msg.obj.toString());
                    break;
                case 205:
                    Dialog_Factory.dialogDismiss(ActivityBigSpecialDet.this, dialog);
                    get_fenxiang(msg.obj.toString());
                    break;
                case 206:
                    Dialog_Factory.dialogDismiss(ActivityBigSpecialDet.this, dialog);
                    get_give_gift_sharedetail(msg.obj.toString());
                    break;
                case 207:
                    Dialog_Factory.dialogDismiss(ActivityBigSpecialDet.this, dialog);
                    get_suspen(msg.obj.toString());
                    break;
                case 209:
                    Dialog_Factory.dialogDismiss(ActivityBigSpecialDet.this, dialog);
                    get_Createorder(msg.obj.toString());
                    break;
                // A failed request carries its path. For the three combined requests, the failure
                // counts as an empty reply, so the load still completes and shows the error text.
                // Any other failure just closes the dialog.
                case 404:
                    if (msg.obj.toString().equals("Curriculum/classroom")) {
                        Log.e(TAG, "课程详情请求失败" );
                        checkRequestData(0, "", "", "");
                    } else if (msg.obj.toString().equals("Curriculum/courseAct")) {
                        Log.e(TAG, "活动详情请求失败" );
                        checkRequestData(1, "", "", "");
                    } else if (msg.obj.toString().equals("Curriculum/courseList")) {
                        Log.e(TAG, "活动详情请求失败" );
                        checkRequestData(2, "", "", "");
                    } else {
                        Dialog_Factory.dialogDismiss(context, dialog);
                    }
                    break;
            }
        }

    }
}
