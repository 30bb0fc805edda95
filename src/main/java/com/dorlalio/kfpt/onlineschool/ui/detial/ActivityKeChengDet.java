/*
 * Shows one course's detail page and routes its buy, activity, try-watch, share and live-room
 * actions. Opening the page, pull-to-refresh, the retry text, a RESULT_OK return or one of the
 * registered broadcasts all go through combinRequest, which sends the course detail request and
 * the activity request together. MyHandler feeds each reply into checkRequestData, and only when
 * both have answered does handleCombinRequestData parse them and draw the page through showDetUI,
 * showActivityUI and showBottomUI, in that order. The parsed entities are shared fields that the
 * click handlers read later, so every button acts on whatever the last completed round produced.
 * Share, gift-share, notice-popup, appointment and order requests run outside the paired round and
 * are answered through the same handler.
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
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorlalio.kfpt.basics.notice.NoticeManager;
import com.dorlalio.kfpt.basics.widget.RedCountDownTimerView;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.entity.Entity_FenXiang;
import com.dorlalio.kfpt.entity.Entity_KeChengDet;
import com.dorlalio.kfpt.entity.Entity_OrderInfo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.entity.BuyBtnNextAction;
import com.dorlalio.kfpt.onlineschool.entity.EntityDetActivity;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.Activity_GouMai;
import com.dorlalio.kfpt.onlineschool.ui.courseactivity.Activity_CanTuan;
import com.dorlalio.kfpt.onlineschool.ui.courseactivity.Activity_FaQiPinTuan;
import com.dorlalio.kfpt.onlineschool.ui.courseactivity.Activity_Look_CanTuanInfo;
import com.dorlalio.kfpt.onlineschool.ui.courseactivity.Activity_YaoQingZhuLi;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.Share_Utils;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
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

//课程详情页
public class ActivityKeChengDet extends BaseActivity implements MyWeb.inter{
    private static String TAG = ActivityKeChengDet.class.getSimpleName();
    ImageView imgBack;
    ImageView imgTitleRight;
    TextView tv_title;
    private SmartRefreshLayout sm_ly;
    private NestedScrollView myscroview;
    ImageView iv_share;
    private ImageView iv_xq_banner;
    ImageView iv_thumb;//课程封面
    private ImageView iv_bug_xq_vip;
    TextView tv_info;//课程说明
    TextView tv_left_price;//价格
    TextView tv_right_price;//原价
    TextView tv_try_see;//试看  已试看
    TextView tv_name;//课程名字
    TextView tv_name_flag;//课程名字前标识 限时秒杀，n人助力，n人拼团，砍价
    private TextView tv_buy;//购买按钮
    private TextView tv_activity;//活动按钮
    TextView tv_bak;//其他备注
    LinearLayout ly_live_status;//直播状态显示ui
    TextView tv_live_info;//直播状态
    TextView tv_live_time;//直播状态  直播开始时间
    LinearLayout ly_notice;//公告
    PaoMaTextView tv_gonggao;//公告信息
    LinearLayout ly_live_status2,ly_live_countdown,ly_liveing;//直播状态显示ui
    TextView tv_live_finish;//直播已结束
    RedCountDownTimerView tv_live_countdown;//倒计时
    LinearLayout ly_time;//活动倒计时
    TextView tv_time_title;//活动倒计时标题
    Course_CountDownTimerView tv_daojishi;//活动  距离结束还剩
    LinearLayout ly_collage_list;//拼团列表
    MarqueeView mv_collage;//活动  大家正在拼团
    LinearLayout ly_det;//课程内容
    TextView tv_neterror,tv_loading;//网络错误
    RecyclerView rv_collage;//活动  大家正在拼团
    ConstraintLayout cy_info;//课程概述
    LinearLayout ly_bg;
    MyWeb web_det;//课程内容
    /**
     * Created in initData with mMyHandler as its reply target, so none of the request methods
     * below may run before initData. onDestroy asks it to cancel the requests tied to this
     * activity.
     */
    private MyHttpUtils httpUtils = null;
    /**
     * Holds the activity only weakly. It is the single receiver for every reply that httpUtils
     * posts, paired and unpaired alike.
     */
    private MyHandler mMyHandler;
    /**
     * Read from the launching intent's "id" extra. Every request sends it, under the key id,
     * good_id or courseid, and it is passed on to the activity, live-room and order screens.
     */
    private String kecheng_id = "";//课程id
    /**
     * Read from the "type" extra. The detail request sends it as fromid and the activity request
     * sends it as type. Only the bargain URL folds it down to 1, 2 or 3.
     */
    private String coursetype = "";//课程类型
    private boolean isCombinRequestData = false;//是否在合并请求当中
    /**
     * Replies still awaited in the current round. combinRequest sets it to 2, checkRequestData
     * lowers it, and the second reply resets it to 0 when it closes the round.
     */
    private int iCombinRequestNum = 0;//合并请求次数
    private boolean isCombinRequestPending = false;//合并请求期间又要求刷新
    private boolean isPendingShowDialog = false;//排队的刷新是否显示加载框
    /**
     * Raw bodies of the two paired replies. combinRequest empties both at the start of each round,
     * so a value still empty when the round closes means that half failed.
     */
    private String detGsonStr = "";//课程详情
    private String activityGsonStr = "";//活动信息
    /**
     * Parsed course detail from the last completed round. It is null when that round's detail was
     * missing or carried a non-zero errcode, and most click handlers check for that before acting.
     */
    Entity_KeChengDet entity_keChengDet = null;
    String kecheng_content = "";
    /**
     * Parsed activity data from the last round. It is null when the activity reply failed.
     * showActivityUI is then skipped, and showBottomUI adds no try-watch link or activity button.
     */
    EntityDetActivity entity_detActivity = null;
    /**
     * Share content. While it is null, each completed round and each tap on the share icon request
     * it again. Once set, it is kept across refreshes.
     */
    Entity_FenXiang entity_fenXiang = null;
    /**
     * Gift-share content, read only by the extra button of the gift share dialog. While it is
     * null, that button does nothing.
     */
    Entity_FenXiang entity_fenXiang_Give = null;
    boolean suspen_tishi_isshow = false;//弹窗提示是否显示  false  未显示

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_kechengdet_new, null);
    }

    @Override
    protected void findViewById() {
        // Only looks up views and sets fixed backgrounds and the title. No course data is bound
        // here. web_det receives this activity before any content loads into it.
        imgBack = findViewById(R.id.imgBack);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("课程详情");
        imgTitleRight = findViewById(R.id.imgTitleRight);
        iv_share = findViewById(R.id.iv_share);
        iv_share.setVisibility(View.VISIBLE);
        imgTitleRight.setVisibility(View.GONE);
        sm_ly = findViewById(R.id.sm_ly);
        myscroview = findViewById(R.id.myscroview);
        iv_thumb = findViewById(R.id.iv_thumb);
        tv_info = findViewById(R.id.tv_info);
        tv_left_price = findViewById(R.id.tv_left_price);
        tv_right_price = findViewById(R.id.tv_right_price);
        tv_try_see = findViewById(R.id.tv_try_see);
        tv_name = findViewById(R.id.tv_name);
        tv_name_flag = findViewById(R.id.tv_name_flag);
        tv_name_flag.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#ED0000"), Utils.dp2px(context,1), Color.parseColor("#FFFFFF"), Utils.dp2px(context,5)));
        web_det = findViewById(R.id.web_det);
        web_det.setActivity(this);
        tv_bak = findViewById(R.id.tv_bak);
        ly_live_status = findViewById(R.id.ly_live_status);
        tv_live_info = findViewById(R.id.tv_live_info);
        tv_live_time = findViewById(R.id.tv_live_time);
        ly_notice = findViewById(R.id.ly_notice);
        ly_notice.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F7F7F7"),0, Color.parseColor("#F7F7F7"), Utils.dp2px(context,5)));
        tv_gonggao = findViewById(R.id.tv_gonggao);
        ly_live_status2 = findViewById(R.id.ly_live_status2);
        ly_live_countdown = findViewById(R.id.ly_live_countdown);
        ly_live_countdown.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFF1F1"),0, Color.parseColor("#FFF1F1"), Utils.dp2px(context,5)));

        tv_live_countdown = findViewById(R.id.tv_live_countdown);
        ly_liveing = findViewById(R.id.ly_liveing);
        ly_liveing.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E6F2FF"),0, Color.parseColor("#E6F2FF"), Utils.dp2px(context,5)));

        tv_live_finish = findViewById(R.id.tv_live_finish);
        tv_live_finish.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F3F3F3"),0, Color.parseColor("#F3F3F3"), Utils.dp2px(context,5)));

        ly_time = findViewById(R.id.ly_time);
        ly_time.setBackground(ShapeUtils.getGradientDrawable(1, "#FFF2F0", "#F7F7F7", Utils.dp2px(context,5)));

        tv_time_title = findViewById(R.id.tv_time_title);
        tv_daojishi = findViewById(R.id.tv_daojishi);
        ly_collage_list = findViewById(R.id.ly_collage_list);
        ly_collage_list.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F7F7F7"),0, Color.parseColor("#F7F7F7"), Utils.dp2px(context,5)));

        rv_collage = findViewById(R.id.rv_collage);
        ly_det = findViewById(R.id.ly_det);
        tv_neterror = findViewById(R.id.tv_neterror);
        tv_loading = findViewById(R.id.tv_loading);
        iv_bug_xq_vip = findViewById(R.id.iv_bug_xq_vip);
        tv_buy = findViewById(R.id.tv_buy);
        tv_activity = findViewById(R.id.tv_activity);
        cy_info = findViewById(R.id.cy_info);
        mv_collage = findViewById(R.id.mv_collage);
        ly_bg = findViewById(R.id.ly_bg);
        iv_xq_banner = findViewById(R.id.iv_xq_banner);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> {
            finish();
        });

        // Retry hides the error text and shows the loading text. MyHandler hides the loading text
        // again on the next reply of any kind, so the text disappears even if that reply is a
        // failure.
        tv_neterror.setOnClickListener(view -> {
            tv_neterror.setVisibility(View.GONE);
            tv_loading.setVisibility(View.VISIBLE);
            combinRequest(true);
        });
        // Fast taps are dropped, and the tap needs a loaded detail and a logged-in user. trysee
        // "0" means a trial is still left. For a live course (type "1") whose trimmed live_status
        // is "3", only the replay toast is shown; otherwise the live room opens in trial mode. Any
        // other trysee value only toasts.
        tv_try_see.setOnClickListener(view -> {
            if (Utils.isNotFastClick()){
                if (entity_keChengDet != null){
                    if (new CheckUtil().checkLogin(this)){
                        String trysee = entity_keChengDet.getData().getTrysee();
                        if (trysee.equals("0")){//还可以看
                            String type = entity_keChengDet.getData().getType();
                            String live_status = entity_keChengDet.getData().getLive_status();
                            if (type.equals("1") && live_status.trim().equals("3")){
                                Toast.makeText(this,"直播已结束，回放正在上传中，请耐心等待~",Toast.LENGTH_SHORT).show();
                            }else{
                                jumpToLiveRoom(true,"",true);
                            }
                        }else{//已经看过啦
                            Utils.showtoast(context,"已试看");
                        }
                    }
                }
            }
        });
        // Both the VIP entry image and the banner open the same screen with pos 2. The banner
        // appears only when xq_banner is 1, and the VIP image only when showBottomUI sets hasTry.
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
        // Dispatches on the activity kind from the last round. For a group buy, is_pay 0 starts a
        // new group after the purchase check, and is_pay 1 shows the user's own group, passing the
        // user field as order_id. Kinds 0 and 3 do nothing here; a flash sale is bought through
        // tv_buy instead, and create_order marks that order. Every screen opened here uses request
        // code 77, so a RESULT_OK return triggers a silent refresh.
        tv_activity.setOnClickListener(view -> {
            if (Utils.isNotFastClick()){
                if (!Utils.isEmpty(entity_detActivity+"")){
                    EntityDetActivity.DataBean data = entity_detActivity.getData();

                    if (new CheckUtil().checkLogin(context)){
                        int is_act = data.getIs_act();//1拼团 2助力 3秒杀 4砍价
                        switch (is_act){
                            case 0://0无活动
                                break;
                            case 1://1拼团
                                int is_pay = data.getIs_pay();//0还(去拼团) 1只(查看拼团信息)
                                switch (is_pay){
                                    case 0:
                                        if (new CheckUtil().checkPurchase(context)){
                                            intent = new Intent(this, Activity_FaQiPinTuan.class);
                                            intent.putExtra("id",kecheng_id);
                                            intent.putExtra("type","1");
                                            startActivityForResult(intent,77);
                                        }
                                        break;
                                    case 1:
                                        intent = new Intent(this, Activity_Look_CanTuanInfo.class);
                                        intent.putExtra("order_id",entity_detActivity.getData().getUser());
                                        startActivityForResult(intent,77);
                                        break;
                                }
                                break;
                            case 2://2助力
                                intent = new Intent(this, Activity_YaoQingZhuLi.class);
                                intent.putExtra("id",kecheng_id);
                                intent.putExtra("type","1");
                                startActivityForResult(intent,77);
                                break;
                            case 3://3秒杀
                                break;
                            case 4://4砍价
                                intent = new Intent(this, Activity_Web.class);
                                String urltype = coursetype;
                                if (!coursetype.equals("1") && !coursetype.equals("2")){
                                    urltype = "3";
                                }
                                // coursetype comes from the launching intent; in the URL only, any value
                                // but "1" or "2" is sent as "3". Example: domain D, id 12, coursetype "1"
                                // gives "D?id=12&coursetype=1".
                                String url = data.getDomain()+"?id="+kecheng_id+"&coursetype="+urltype;
                                intent.putExtra("url",url);
                                intent.putExtra("name","砍价活动");
                                startActivityForResult(intent,77);
                                break;
                        }
                    }
                }
            }

        });
        // When gift sharing is on (give is 1), the dialog opens in mode "3" and its extra button
        // passes the gift content to Share_Utils.um_share_weixin; otherwise mode "1" is used. If
        // share content has not arrived yet, a loading dialog is shown and both share requests are
        // sent again. The dialog does not open by itself afterwards, so the user has to tap again
        // once the reply has stored the content.
        iv_share.setOnClickListener(view -> {
            if (entity_fenXiang != null && entity_detActivity != null && entity_detActivity.getData().getGive() == 1){
                Dialog_FenXiang dialog_fenXiang = new Dialog_FenXiang(this,
                        entity_fenXiang.getData().getTitle(),
                        entity_fenXiang.getData().getDesc(),
                        entity_fenXiang.getData().getImgUrl(),
                        entity_fenXiang.getData().getLink(),
                        this,"3",entity_fenXiang.getData().getPass(),"","",shareListener);
                dialog_fenXiang.setOnBtnListener(new Dialog_FenXiang.BtnListener(){
                    @Override
                    public void onBtn(int position) {
                        if (entity_fenXiang_Give != null){
                            Share_Utils.um_share_weixin(ActivityKeChengDet.this,
                                    entity_fenXiang_Give.getData().getImgUrl(),
                                    entity_fenXiang_Give.getData().getLink(),
                                    entity_fenXiang_Give.getData().getTitle(),
                                    entity_fenXiang_Give.getData().getDesc(),
                                    shareListener);
                        }
                    }
                });
                dialog_fenXiang.dialog();
            }else{
                if (entity_fenXiang != null){
                    new Dialog_FenXiang(this,
                            entity_fenXiang.getData().getTitle(),
                            entity_fenXiang.getData().getDesc(),
                            entity_fenXiang.getData().getImgUrl(),
                            entity_fenXiang.getData().getLink(),
                            this,"1",entity_fenXiang.getData().getPass(),"","",shareListener).dialog();
                }else{
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                    fenxiang_http();
                    give_gift_sharedetail_http();
                }
            }

        });

        // Pull-to-refresh starts a round with the loading dialog. MyHandler ends the refresh
        // animation on the first message it receives, whichever request that message answers.
        sm_ly.setOnRefreshListener(refreshLayout -> combinRequest(true));

        // The next step comes from getBuyBtnNextAction, evaluated at tap time against the last
        // loaded detail. The checks run in this order: isBuy creates an order, isWatch opens the
        // live room, and isAlert shows a one-button dialog with the tip. Otherwise, action 0
        // toasts the tip and action 1 sends the appointment request. A null result or a missing
        // detail ignores the tap.
        tv_buy.setOnClickListener(view -> {
            if (Utils.isNotFastClick()){
                BuyBtnNextAction buyBtnNextAction = getBuyBtnNextAction();
                if (buyBtnNextAction != null && entity_keChengDet != null){
                    Entity_KeChengDet.DataBean data = entity_keChengDet.getData();
                    if (buyBtnNextAction.isBuy()){//去收藏
                        if (new CheckUtil().checkLogin(context)){
                            dialog = Dialog_Factory.loadDialogBlack(this, "收藏中..");
                            create_order();
                        }
                    }else{
                        if (buyBtnNextAction.isWatch()){//看课程
                            // A free course skips the login check when
                            // UserData.get_seefree_if_login returns "0". Any other value, and
                            // every paid course, requires login before the live room opens.
                            if (NumberUtil.isZero(data.getPrice())){//免费 判断是否登陆
                                String u_name = UserData.get_seefree_if_login(this);
                                if (u_name.equals("0")){
                                    jumpToLiveRoom(false,"",true);
                                }else{
                                    if (new CheckUtil().checkLogin(context)){
                                        jumpToLiveRoom(false,"",true);
                                    }
                                }
                            }else{//付费
                                if (new CheckUtil().checkLogin(context)){
                                    jumpToLiveRoom(false,"",true);
                                }
                            }
                        }else{
                            if (buyBtnNextAction.isAlert()){//弹窗
                                Dialog_Center dialog_center = new Dialog_Center(this,buyBtnNextAction.getTips(),"0");
                                dialog_center.setButtonText("","确定");
                                dialog_center.dialog();
                            }else{
                                if (buyBtnNextAction.getAction() == 0){
                                    Utils.showtoast(context,buyBtnNextAction.getTips());
                                }else if (buyBtnNextAction.getAction() == 1){
                                    if (new CheckUtil().checkLogin(context)){
                                        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                                        order_http();
                                    }
                                }
                            }
                        }
                    }

                }
            }
        });

        // The notice dialog shows the notice from the last loaded detail, which can be empty
        // because ly_notice is shown only when showDetUI found text. Taps are ignored while the
        // activity is finishing.
        ly_notice.setOnClickListener(view -> {
            if (!isFinishing() && entity_keChengDet != null){
                new Dialog_GongGao(this).dialog(entity_keChengDet.getData().getNotice());
            }
        });

        // Only is_pay "1" enters the room. A missing detail, or any other is_pay value, toasts the
        // buy prompt, even though showDetUI shows this panel for debug users with status 4.
        ly_liveing.setOnClickListener(view -> {
            if (Utils.isNotFastClick()){
                if (new EmptyUtil<Entity_KeChengDet>().isEmpty(entity_keChengDet) || new EmptyUtil<Entity_KeChengDet.DataBean>().isEmpty(entity_keChengDet.getData())){
                    Utils.showtoast(this,"请先购买");
                }else{
                    if (entity_keChengDet.getData().getIs_pay().equals("1")){//能进入直播间
                        jumpToLiveRoom(false,"",true);
                    }else{//提示购买
                        Utils.showtoast(this,"请先购买");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The handler and httpUtils must exist before combinRequest, because the detail request
        // posts through httpUtils and its replies reach mMyHandler. The id and type extras are
        // read first because both paired requests send them.
        sm_ly.setEnableLoadMore(false);
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        intent = getIntent();
        kecheng_id = intent.getStringExtra("id");
        coursetype = intent.getStringExtra("type");
        combinRequest(true);

        // Each of these four actions triggers a refresh without the loading dialog. The receiver
        // is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("change");//直播详情改变
        intentFilter.addAction("daojishi");//倒计时结束
        intentFilter.addAction("RedCountDownTimerView");//倒计时结束
        intentFilter.addAction("course_buy_success");//课程购买成功 刷新数据
        registerReceiver(receiver_refersh, intentFilter);
    }

    /**
     * Starts one paired round of course detail plus activity. Resetting the count to 2 and
     * clearing both buffers means the page is rendered only after two replies have arrived since
     * this call. A call made while a round is still running is queued and started once that
     * round has finished.
     */
    private void combinRequest(boolean isShowDialog){
        // While a round is open, the call is only recorded. isPendingShowDialog is OR-ed, so if
        // any queued call wanted the dialog the follow-up round shows it. Several calls made
        // during one round collapse into a single follow-up round.
        if (isCombinRequestData){
            isCombinRequestPending = true;
            isPendingShowDialog = isPendingShowDialog || isShowDialog;
            return;
        }
        isCombinRequestData = true;
        iCombinRequestNum = 2;
        detGsonStr = "";
        activityGsonStr = "";
        if (isShowDialog){
            // The dialog field is shared with the other requests. checkRequestData dismisses it
            // when this round closes, and the 205 to 209 replies also dismiss it when they arrive.
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        }
        // Both requests go out back to back. Their replies can arrive in either order, because
        // checkRequestData only counts them and stores each into its own buffer.
        det_http();
        http_activity_type();
    }
    //合并请求结果 课程详情和活动详情都返回后统一处理
    private void checkRequestData(int i,String content,String content_activity) {
        // i selects the buffer the reply fills: 0 for the detail, any other value for the
        // activity. Failures call this with empty strings, so they still count toward closing the
        // round.
        if (i == 0){
            detGsonStr = content;
        }else{
            activityGsonStr = content_activity;
        }
        // Worked count: combinRequest sets 2. The first reply sees 2, which is not 1, and lowers
        // it to 1. The second reply sees 1 and closes the round. The close therefore depends on
        // exactly one call per request in each round.
        if (iCombinRequestNum != 1){
            iCombinRequestNum -= 1;
        }else{
            Dialog_Factory.dialogDismiss(this, dialog);
            // The open flag is cleared before rendering and before the queued call, so the
            // combinRequest below starts a fresh round instead of queuing itself again.
            isCombinRequestData = false;
            iCombinRequestNum = 0;
            //两个请求都已返回 统一处理
            handleCombinRequestData();
            // Share data is fetched after the first round that completes without it, and again
            // after every later round while it is still null.
            if (entity_fenXiang == null){
                fenxiang_http();
                give_gift_sharedetail_http();
            }
            // A refresh asked for during this round starts now, with the dialog if any queued call
            // wanted one. The queue flags are cleared first, so requests that arrive during the
            // new round are tracked for that round alone.
            if (isCombinRequestPending){
                boolean showDialog = isPendingShowDialog;
                isCombinRequestPending = false;
                isPendingShowDialog = false;
                combinRequest(showDialog);
            }
        }
    }

    /**
     * Turns the two buffered bodies into entities and redraws the page. Both entities are reset
     * first, so a failed half leaves its entity null instead of showing stale data from an earlier
     * round. Without a usable detail only the network-error text is shown, and the activity is
     * drawn only together with a detail.
     */
    private void handleCombinRequestData() {
        // The notice-popup request goes out on every completed round, before parsing and whatever
        // the outcome. Its reply can open at most one popup until the user taps ok.
        suspen_http();
        try {
            entity_keChengDet = null;
            entity_detActivity = null;
            kecheng_content = "";
            if (!Utils.isEmpty(detGsonStr)){//课程详情
                JSONObject jsonObject = new JSONObject(detGsonStr);
                String errcode = jsonObject.getString("errcode");
                // An errcode other than "0" in the detail reveals the retry text.
                // entity_keChengDet then stays null, so the null branch below shows the same text
                // again.
                if (errcode.equals("0") || errcode == "0") {
                    // Nothing in this class hides ly_bg again, so after one successful round a
                    // later failed round keeps the old content frame visible.
                    ly_bg.setVisibility(View.VISIBLE);
                    entity_keChengDet = new Gson().fromJson(detGsonStr, new TypeToken<Entity_KeChengDet>() {}.getType());
                    // A second instance is parsed so that clearing its description does not touch
                    // the field used for rendering. The field keeps the HTML that showDetUI loads,
                    // while kecheng_content holds the detail as JSON with an empty description.
                    Entity_KeChengDet entity_keChengDet = new Gson().fromJson(detGsonStr, new TypeToken<Entity_KeChengDet>() {}.getType());

                    entity_keChengDet.getData().setDescription("");//描述置空后再转成json字符串
                    JSONObject jsonObject1 = new JSONObject(new Gson().toJson(entity_keChengDet));
                    kecheng_content = jsonObject1.toString();
                } else {
                    tv_neterror.setVisibility(View.VISIBLE);
                }
            }
            if (!Utils.isEmpty(activityGsonStr)){//活动详情
                JSONObject jsonObject = new JSONObject(activityGsonStr);
                String errcode = jsonObject.getString("errcode");
                if (errcode.equals("0") || errcode == "0") {
                    // An activity reply with a non-zero errcode is ignored without any error text,
                    // unlike a failed detail.
                    entity_detActivity = new Gson().fromJson(activityGsonStr, new TypeToken<EntityDetActivity>() {}.getType());
                }
            }
            // Order matters. showDetUI hides the name flag, countdown row, group list and
            // try-watch link, and then showActivityUI and showBottomUI turn back on the ones they
            // need. Calling them in another order would leave those views hidden.
            if (entity_keChengDet != null){
                showDetUI(entity_keChengDet);
                if (entity_detActivity != null){
                    showActivityUI(entity_keChengDet,entity_detActivity);
                }
                showBottomUI(entity_keChengDet,entity_detActivity);
            }else{
                tv_neterror.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //判断类目 1直播 2标准 3二对二
    private void showDetUI(Entity_KeChengDet entity_keChengDet) {
        // type selects the info line. Type 1 (live) shows the begin time and the live-status row.
        // Type 2 (standard) shows the length, so hours "45" gives 时长45分钟. Type 3 shows an empty
        // line, and any other value leaves tv_info unchanged.
        Entity_KeChengDet.DataBean data = entity_keChengDet.getData();
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + data.getThumb(), iv_thumb, BaseApplication.OPTIONS_ROUND_RADIUS);
        //直播状态
        ly_live_status2.setVisibility(View.GONE);
        int vtype = Integer.valueOf(data.getType());
        switch (vtype) {
            case 1:
                tv_info.setText(data.getBegin_time());//课程说明
                ly_live_status2.setVisibility(View.VISIBLE);
                // Status 1, and status 4 for normal users, show the red countdown only when
                // countdown is above 0. A zero or negative countdown leaves the three panels as a
                // previous round left them. Status 2 shows the live-now panel and status 3 the
                // finished label.
                int live_status = Integer.valueOf(data.getLive_status());//1预告 2直播 3没回放 4有回放
                switch (live_status) {
                    case 1: {
                            int countdown = Integer.valueOf(entity_keChengDet.getData().getCountdown());
                            if (countdown > 0){
                                ly_live_countdown.setVisibility(View.VISIBLE);
                                tv_live_finish.setVisibility(View.GONE);
                                ly_liveing.setVisibility(View.GONE);
                                // initData registers for an action named RedCountDownTimerView,
                                // marked there as the countdown ending, and that action reloads
                                // the page.
                                tv_live_countdown.addTime(Integer.valueOf(entity_keChengDet.getData().getCountdown()));//倒计时
                                tv_live_countdown.start();
                            }
                            break;
                    }
                    case 2: {//直播中
                        ly_live_countdown.setVisibility(View.GONE);
                        tv_live_finish.setVisibility(View.GONE);
                        ly_liveing.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 3: {//直播已结束
                        ly_live_countdown.setVisibility(View.GONE);
                        tv_live_finish.setVisibility(View.VISIBLE);
                        ly_liveing.setVisibility(View.GONE);
                        break;
                    }
                    case 4: {
                        // Debug users (any isDebugPeople other than "0") see the live-now panel
                        // for status 4 instead of a countdown. This matches getBuyBtnNextAction,
                        // which lets them straight through for that status.
                        String isDebugPeople = UserData.getIsDebugPeople(this);//0：正常用户  1：调试版用户
                        if (isDebugPeople.equals("0")){//正常用户
                            int countdown = Integer.valueOf(entity_keChengDet.getData().getCountdown());
                            if (countdown > 0){
                                ly_live_countdown.setVisibility(View.VISIBLE);
                                tv_live_finish.setVisibility(View.GONE);
                                ly_liveing.setVisibility(View.GONE);
                                tv_live_countdown.addTime(Integer.valueOf(entity_keChengDet.getData().getCountdown()));//倒计时
                                tv_live_countdown.start();
                            }
                        }else{//调试版用户
                            ly_live_countdown.setVisibility(View.GONE);
                            tv_live_finish.setVisibility(View.GONE);
                            ly_liveing.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
                break;
            case 2:
                tv_info.setText("时长" + data.getHours() + "分钟");//课程说明
                break;
            case 3:
                tv_info.setText("");//课程说明 不显示的
                break;
            default:
                break;
        }

        //价格
        showPriceUI();

        //试看
        tv_try_see.setVisibility(View.GONE);

        //显示课程名字
        tv_name.setText(data.getName());

        //课程名字标识
        tv_name_flag.setVisibility(View.GONE);

        // The selling note row is shown only when the note is non-empty, so a later round with an
        // empty note hides a row shown by an earlier one.
        if (!Utils.isEmpty(data.getSelling_note())){
            tv_bak.setText(data.getSelling_note());
            tv_bak.setVisibility(View.VISIBLE);
        }else{
            tv_bak.setVisibility(View.GONE);
        }

        //公告
        if (Utils.isEmpty(data.getNotice())){
            ly_notice.setVisibility(View.GONE);
        }else{
            ly_notice.setVisibility(View.VISIBLE);
            tv_gonggao.setText(data.getNotice());
        }

        //活动倒计时
        ly_time.setVisibility(View.GONE);

        //拼团信息列表
        ly_collage_list.setVisibility(View.GONE);

        // The description HTML goes through Utils.getNewContent and is loaded with a null base
        // URL, which WebView treats as about:blank when resolving relative links.
        web_det.loadDataWithBaseURL(null, Utils.getNewContent(data.getDescription()), "text/html", "utf-8", null);
        web_det.setActivity(this);
    }

    /**
     * Sets the price pair from getCoursePurchaseStatus. Status 0 shows the list price in red, or
     * the activity price when the last round found a running activity. Status 1 shows VIP免费, and 2
     * and 3 show 免费 or 已购买, all in blue. It reads the fields rather than parameters, so it relies
     * on handleCombinRequestData having set entity_detActivity before showDetUI calls it.
     */
    private void showPriceUI() {
        if (new EmptyUtil<Entity_KeChengDet>().isEmpty(entity_keChengDet) || new EmptyUtil<Entity_KeChengDet.DataBean>().isEmpty(entity_keChengDet.getData())){
            return;
        }
        int coursePurchaseStatus = getCoursePurchaseStatus(entity_keChengDet);//0：正常 1：VIP免费  2：免费  3：已购买
        tv_right_price.setVisibility(View.GONE);
        switch (coursePurchaseStatus){
            case 0:
                tv_left_price.setText("¥"+entity_keChengDet.getData().getPrice());
                if (entity_detActivity != null && entity_detActivity.getData() != null && entity_detActivity.getData().getIs_act() != 0){//有活动  价格显示活动价
                    tv_left_price.setText("¥" + entity_detActivity.getData().getAct_price());
                }

                tv_left_price.setTextColor(Color.parseColor("#ED0000"));
                tv_right_price.setVisibility(View.VISIBLE);
                break;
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
        }
        // The struck original price appears only when xprice is non-zero and the status is 0 or 1,
        // because statuses 2 and 3 never make the view visible. For example, status 1 with xprice
        // 199 shows VIP免费 beside a struck ¥199.
        if (!NumberUtil.isZero(entity_keChengDet.getData().getXprice())){
            tv_right_price.setText("¥"+entity_keChengDet.getData().getXprice());//原价
            tv_right_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        }else{
            tv_right_price.setVisibility(View.GONE);
        }
    }

    /**
     * Needs a loaded detail. Each caller has already checked entity_keChengDet, directly or
     * through getBuyBtnNextAction returning non-null. free means the price is zero and living
     * means type "1". isShowBF picks request code 88 or -1, and every caller here passes true.
     */
    private void jumpToLiveRoom(boolean isTrySee,String kaiTuanId,boolean isShowBF) {
        String price = entity_keChengDet.getData().getPrice();
        boolean free = NumberUtil.isZero(price);
        boolean living = entity_keChengDet.getData().getType().equals("1");
        new JumpManager().goToLiveRoom(context, entity_keChengDet.getData().getCategory(), free,isTrySee, kaiTuanId, "1", kecheng_id, "", "", living, isShowBF ? 88 : -1);
    }

    /**
     * Called only with non-null activity data. For a running activity (is_act not 0), it starts
     * the end countdown from end_time and labels the name flag with the kind. Group buy and assist
     * use group_num, so group_num 3 gives 3人拼团.
     */
    private void showActivityUI(Entity_KeChengDet entity_keChengDet,EntityDetActivity entity_detActivity) {
        Entity_KeChengDet.DataBean data = entity_keChengDet.getData();
        EntityDetActivity.DataBean data1 = entity_detActivity.getData();
        if (data1.getIs_act() != 0){//有活动
            tv_name.setText(data.getName());//课程名字
            ly_time.setVisibility(View.VISIBLE);
            tv_daojishi.addTime(Integer.valueOf(data1.getEnd_time()));//倒计时 距离活动结束
            tv_daojishi.start();

            ly_collage_list.setVisibility(View.GONE);
            tv_name_flag.setVisibility(View.VISIBLE);
            tv_time_title.setText("活动结束倒计时：");
            int is_act = data1.getIs_act();//1拼团 2助力 3秒杀 4砍价
            switch (is_act){
                case 1:
                    tv_name_flag.setText(data1.getGroup_num()+"人拼团");
                    List<EntityDetActivity.DataBean.ListBean> lists = data1.getLists();
                    // The participant marquee appears only for a group buy with at least one open
                    // team. An empty or null list keeps it hidden.
                    if (lists != null && lists.size() > 0){
                        ly_collage_list.setVisibility(View.VISIBLE);

                        List<View> viewList = getCollageView(data1.getLists()); //每一个view即循环滚动中的一个项
                        mv_collage.setViews(viewList);

                        // With a single team there is nothing to rotate, so flipping stops and
                        // that one row stays in place.
                        if (data1.getLists().size() == 1){
                            mv_collage.stopFlipping();
                        }
                        // position indexes the list captured from this round, in the same order
                        // getCollageView built the rows. A click opens that team's join screen
                        // with request code 77.
                        mv_collage.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, View textView) {
                                intent = new Intent(context, Activity_CanTuan.class);
                                intent.putExtra("order_id",data1.getLists().get(position).getId());
                                intent.putExtra("type","1");
                                startActivityForResult(intent,77);
                            }
                        });
                    }else{
                        ly_collage_list.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    tv_name_flag.setText(data1.getGroup_num()+"人助力");
                    break;
                case 3:
                    tv_name_flag.setText("限时秒杀");
                    break;
                case 4:
                    tv_name_flag.setText("砍价");
                    break;
            }
        }

        // The banner does not depend on is_act: it shows whenever xq_banner is 1, even with no
        // running activity. Its height is 0.37 times the screen width minus Utils.dp2px(30). A
        // 1000px width with a 90px margin gives (1000 − 90) × 0.37 = 336.7, cast down to 336px.
        int xq_banner = data1.getXq_banner();//横幅入口  0：关闭 1：开启
        if (xq_banner == 1){
            iv_xq_banner.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams parm = iv_xq_banner.getLayoutParams();
            parm.height =  (int)((Utils.getScreenWidth(context) - Utils.dp2px(30)) * 0.37);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + data1.getXq_banner_img(), iv_xq_banner,BaseApplication.OPTIONS_NORMAL);
        }else{
            iv_xq_banner.setVisibility(View.GONE);
        }
    }

    //拼团小人滚动
    private List<View> getCollageView(List<EntityDetActivity.DataBean.ListBean> lists) {
        // Builds one row per team in list order, each with the avatar, the team label as name plus
        // 的队伍, and the red badge background. This row order is what the marquee's click positions
        // index.
        List<View> viewList = new ArrayList<>();
        viewList.clear();
        for (int i = 0; i < lists.size(); i++) {
            LinearLayout bannerListItemView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.adapter_collage_user, null);
            ImageView iv_ht_thumb =  bannerListItemView.findViewById(R.id.iv_thumb);
            TextView tv_content_1 =  bannerListItemView.findViewById(R.id.tv_content_1);
            TextView tv_content_2 =  bannerListItemView.findViewById(R.id.tv_content_2);
            ImageLoader.getInstance().displayImage(lists.get(i).getUser_avatar(), iv_ht_thumb,BaseApplication.OPTIONS_CIRCLE);//头像
            tv_content_1.setText(lists.get(i).getUser_name() + "的队伍");
            tv_content_2.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF3A3A"), 0, Color.parseColor("#FF3A3A"), Utils.dp2px(context,5)));
            viewList.add(bannerListItemView);
        }
        return viewList;
    }

    /**
     * Decides the label, colours and visibility of the buy button, the activity button and the VIP
     * entry. By default the buy button is shown in blue with white text, and the activity button
     * and VIP entry are hidden. price_type "3" starts the label as 立即开通 instead of 立即购买.
     */
    private void showBottomUI(Entity_KeChengDet entity_keChengDet,EntityDetActivity entity_detActivity) {
        Entity_KeChengDet.DataBean data = entity_keChengDet.getData();
        //购买按钮
        String buyBtnName = data.getPrice_type().equals("3") ? "立即开通" : "立即购买";
        boolean hasBuy = true,hasAct = false,hasTry = false;
        String buy_name_color = "#FFFFFF";
        String buy_color = "#0287FF";
        String buy_color_bak = "#0287FF";
        //活动按钮
        String actBtnName = "";
        // Sold out takes priority over everything else. An unpaid course with is_stop "1" gets a
        // grey 已售罄 button, and none of the watch, activity or try-watch logic runs.
        if (data.getIs_pay().equals("0") && data.getIs_stop().equals("1")){
            buyBtnName = "已售罄";//是否停用  0没有 1停用
            buy_color = "#C2CAD4";
            buy_color_bak = "#C2CAD4";
        }else{
            // Uses the same precedence as getCoursePurchaseStatus: VIP access first, then a zero
            // price, then paid. For example, is_vip "1", user_vip "0" and price "0" give 免费观看.
            if (
                    (data.getIs_vip().equals("1") && Integer.valueOf(data.getUser_vip()).intValue() > 0)
                    || NumberUtil.isZero(data.getPrice())//价格是0 即免费
                    || data.getIs_pay().equals("1")//已购买
            ){//购买按钮
                if (data.getIs_vip().equals("1") && Integer.valueOf(data.getUser_vip()).intValue() > 0){
                    buyBtnName = "VIP免费观看";
                }else{
                    if (NumberUtil.isZero(data.getPrice())){
                        buyBtnName = "免费观看";
                    }else{
                        if (data.getIs_pay().equals("1")){
                            buyBtnName = "立即观看";
                        }
                    }
                }
                // Type-specific overrides. A live preview, and status 4 for normal users, show the
                // appointment state and turn grey once appointed. A finished live turns grey, and
                // type 3 always reads 课程已购买 in grey. Status 2 and type 2 keep the label chosen
                // above.
                switch (Integer.valueOf(data.getType())){
                    case 1://直播
                        switch (Integer.valueOf(data.getLive_status())){
                            case 1:{//直播预告  判断是否预约
                                switch (data.getAppoint()){
                                    case 1://未预约
                                        buyBtnName = "立即预约";
                                        break;
                                    case 2://已预约 按钮不可用
                                        buyBtnName = "已预约";
                                        buy_color = "#C2CAD4";
                                        buy_color_bak = "#C2CAD4";
                                        break;
                                }
                                break;
                            }
                            case 3:{//直播已结束
                                buyBtnName = "直播已结束";
                                buy_color = "#C2CAD4";
                                buy_color_bak = "#C2CAD4";
                                break;
                            }
                            case 4:{
                                String isDebugPeople = UserData.getIsDebugPeople(this);//0：正常用户  1：调试版用户
                                if (isDebugPeople.equals("0")) {//正常用户
                                    switch (data.getAppoint()) {
                                        case 1://未预约
                                            buyBtnName = "点击预约";
                                            break;
                                        case 2://已预约 按钮不可用
                                            buyBtnName = "已预约";
                                            buy_color = "#C2CAD4";
                                            buy_color_bak = "#C2CAD4";
                                            break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    case 3:{//二对二
                        buyBtnName = "课程已购买";
                        buy_color = "#C2CAD4";
                        buy_color_bak = "#C2CAD4";
                        break;
                    }
                }
            }else{//没有购买
                // Without activity data the unpaid branch changes nothing. Only the default buy
                // button shows, with no try-watch link.
                if (entity_detActivity != null){
                    EntityDetActivity.DataBean data1 = entity_detActivity.getData();
                    if (data.getTrysee().equals("0")){//还可以看
                        showTrySeeUI(false);
                    }else{//已看过啦
                        showTrySeeUI(true);
                    }
                    // The VIP entry is offered only when the category contains "38" and is_vip is
                    // "1". It is never offered for type 3, and activity kinds 1 to 4 clear it
                    // below.
                    hasTry = data.getCategory().contains("38") && data.getIs_vip().equals("1");
                    if (data.getType().equals("3")){
                        hasTry = false;
                    }

                    int is_act = data1.getIs_act();//1拼团 2助力 3秒杀 4砍价
                    // For group buy, assist and bargain, is_pay 0 shows the start button, and
                    // keeps the buy button as 原价购买 in blue text on white only when is_buy is 1.
                    // is_pay 1 shows the status button alone. For example, a group buy with is_pay
                    // 0 and is_buy 0 shows only 发起拼团.
                    switch (is_act){
                        case 1://1拼团
                            hasTry = false;
                            int is_pay = data1.getIs_pay();//0还(去拼团) 1只(查看拼团信息)
                            switch (is_pay){
                                case 0:
                                    actBtnName="发起拼团";
                                    hasAct = true;
                                    if (data1.getIs_buy() == 1){//1显示原价购买 0不显示
                                        buyBtnName="原价购买";
                                        buy_name_color = "#298DFF";
                                        buy_color_bak = "#FFFFFF";
                                    }else{
                                        hasBuy = false;
                                    }
                                    break;
                                case 1:
                                    actBtnName="查看拼团状态";
                                    hasAct = true;
                                    hasBuy = false;
                                    break;
                            }
                            break;
                        case 2://2助力
                            hasTry = false;
                            int is_pay2 = data1.getIs_pay();//0还(去助力) 1只(查看助力信息)
                            switch (is_pay2){
                                case 0:
                                    actBtnName="邀请助力";
                                    hasAct = true;
                                    if (data1.getIs_buy() == 1){//1显示原价购买 0不显示
                                        buyBtnName="原价购买";
                                        buy_name_color = "#298DFF";
                                        buy_color_bak = "#FFFFFF";
                                    }else{
                                        hasBuy = false;
                                    }
                                    break;
                                case 1:
                                    actBtnName="查看助力状态";
                                    hasAct = true;
                                    hasBuy = false;
                                    break;
                                // Any other is_pay value for an assist shows the activity button
                                // with an empty label and leaves the buy button as it was.
                                default:
                                    hasAct = true;
                                    break;
                            }
                            break;
                        case 3://3秒杀
                            hasTry = false;
                            // A flash sale only relabels the buy button. create_order sends
                            // promotion_type 3 while is_act is 3.
                            buyBtnName="立即抢购";
                            break;
                        case 4://4砍价
                            hasTry = false;
                            int is_pay3 = data1.getIs_pay();//0还(去砍价) 1只(查看砍价信息)
                            switch (is_pay3){
                                case 0:
                                    actBtnName="邀请砍价";
                                    hasAct = true;
                                    if (data1.getIs_buy() == 1){//1显示原价购买 0不显示
                                        buyBtnName="原价购买";
                                        buy_name_color = "#298DFF";
                                        buy_color_bak = "#FFFFFF";
                                    }else{
                                        hasBuy = false;
                                    }
                                    break;
                                case 1:
                                    actBtnName="查看砍价状态";
                                    hasAct = true;
                                    hasBuy = false;
                                    break;
                            }
                            break;
                    }
                }
            }
        }

        // All three outputs are written on every round, so nothing from an earlier round's
        // activity carries over to these buttons.
        tv_buy.setText(buyBtnName);
        tv_buy.setTextColor(Color.parseColor(buy_name_color));
        tv_buy.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(buy_color), Utils.dp2px(context,1), Color.parseColor(buy_color_bak), Utils.dp2px(context,5)));
        if (hasBuy){
            tv_buy.setVisibility(View.VISIBLE);
        }else{
            tv_buy.setVisibility(View.GONE);
        }

        tv_activity.setText(actBtnName);
        tv_activity.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#0287FF"), 0, Color.parseColor("#0287FF"), Utils.dp2px(context,5)));
        if (hasAct){
            tv_activity.setVisibility(View.VISIBLE);
        }else{
            tv_activity.setVisibility(View.GONE);
        }

        //VIP入口
        if ( hasTry){
            iv_bug_xq_vip.setVisibility(View.VISIBLE);
        }else{
            iv_bug_xq_vip.setVisibility(View.GONE);
        }
    }

    /**
     * isLooked true greys the link and shows the unavailable icon; false makes it blue with the
     * available icon. The click handler reads trysee on its own and does not depend on this look.
     */
    private void showTrySeeUI(boolean isLooked){//false  还没看
        tv_try_see.setVisibility(View.VISIBLE);
        //试看
        if (isLooked){//已经看过啦
            tv_try_see.setText("已试看");
            tv_try_see.setTextColor(Color.parseColor("#AAAAAA"));
            tv_try_see.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.img_course_det_cannot_try_see, 0, 0, 0);
        }else{//还没看
            tv_try_see.setText("试看");
            tv_try_see.setTextColor(Color.parseColor("#298DFF"));
            tv_try_see.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.img_course_det_can_try_see, 0, 0, 0);
        }
    }

    //课程现在的状态  0：正常 1：VIP免费  2：免费  3：已购买
    private int getCoursePurchaseStatus(Entity_KeChengDet entity_keChengDet) {
        // Precedence: VIP access (is_vip "1" and user_vip above 0) beats free, and free beats
        // paid. 0 means none of them apply. For example, price "0" with is_pay "1" gives 2, not 3.
        Entity_KeChengDet.DataBean data = entity_keChengDet.getData();
        int status = 0;
        if (data.getIs_vip().equals("1") && Integer.valueOf(data.getUser_vip()).intValue() > 0){
            status = 1;//VIP免费
        }else{
            if (NumberUtil.isZero(data.getPrice())){
                status = 2;//免费
            }else{
                if (data.getIs_pay().equals("1")){
                    status = 3;//已购买
                }
            }
        }
        return status;

    }


    private void web_config() {
        WebSettings webSettings = web_det.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        web_det.setHorizontalScrollBarEnabled(false);//水平滚动条
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);//设置字体大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }


    //购课按钮点击后的后续动作
    private BuyBtnNextAction getBuyBtnNextAction() {//is_vip==1 && user_vip>0 || price==0 || is_pay ==1
        // Returns null only when no detail is loaded, and the buy tap then does nothing. The
        // isCanSee test repeats the precedence in showBottomUI, so the label and the tap outcome
        // come from the same fields.
        BuyBtnNextAction buyBtnNextAction = null;
        if (entity_keChengDet != null){
            Entity_KeChengDet.DataBean data = entity_keChengDet.getData();
            boolean isCanSee = (data.getIs_vip().equals("1") && Integer.valueOf(data.getUser_vip()).intValue() > 0)
                    || NumberUtil.isZero(data.getPrice())
                    || data.getIs_pay().equals("1");
            if (isCanSee) {
                switch (Integer.valueOf(data.getType())) {
                    case 1://直播
                        switch (Integer.valueOf(data.getLive_status())) {
                            case 1: {//直播预告  判断是否预约
                                // The default label comes first in this switch but still matches
                                // only appoint values other than 1 and 2. Those values enter the
                                // room when UserData.getU_into_room is "1", and otherwise carry
                                // the not-started tip.
                                switch (data.getAppoint()) {
                                    default://判断能否进入直播间
                                        buyBtnNextAction = UserData.getU_into_room(this).equals("1") ?
                                                new BuyBtnNextAction(true, false, false, "")
                                                : new BuyBtnNextAction(false, false, false, "直播暂未开始，请耐心等待~");
                                        break;
                                    case 1://未预约
                                        //预约
                                        buyBtnNextAction = new BuyBtnNextAction(false, false, false, "", 1);
                                        break;
                                    case 2:
                                        //已预约 按钮不可用 通知未开始
                                        buyBtnNextAction = new BuyBtnNextAction(false, false, false, "已预约");
                                        break;
                                }
                                break;
                            }
                            case 3: {//直播已结束
                                buyBtnNextAction = new BuyBtnNextAction(false, false, false, "直播已结束，回放正在上传中，请耐心等待~");
                                break;
                            }
                            case 4: {
                                String isDebugPeople = UserData.getIsDebugPeople(this);//0：正常用户  1：调试版用户
                                if (isDebugPeople.equals("0")){//正常用户
                                    switch (data.getAppoint()) {
                                        default://判断能否进入直播间
                                            buyBtnNextAction = UserData.getU_into_room(this).equals("1") ?
                                                    new BuyBtnNextAction(true, false, false, "")
                                                    : new BuyBtnNextAction(false, false, false, "直播暂未开始，请耐心等待~");
                                            break;
                                        case 1://未预约
                                            //预约
                                            buyBtnNextAction = new BuyBtnNextAction(false, false, false, "", 1);
                                            break;
                                        case 2:
                                            //已预约 按钮不可用 通知未开始
                                            buyBtnNextAction = new BuyBtnNextAction(false, false, false, "已预约");
                                            break;
                                    }
                                }else{
                                    // Debug users skip the appointment check for status 4 and get
                                    // the same result as a standard course.
                                    buyBtnNextAction = new BuyBtnNextAction(true,false,false,"" );
                                }

                                break;
                            }
                            default:
                                buyBtnNextAction = new BuyBtnNextAction(true,false,false,"" );
                                break;
                        }
                        break;
                    case 2://标准课程
                    // The default label shares case 2's body. Type 3 below is still matched on its
                    // own, because a switch matches labels by value, not by position.
                    default:
                        buyBtnNextAction = new BuyBtnNextAction(true,false,false,"" );
                        break;
                    case 3://二对二
                        buyBtnNextAction = new BuyBtnNextAction(false,false,true,"客服将会和您联系，请耐心等待。" );
                        break;
                }
            }else {
                // For a course the user cannot watch, price_type "3" carries price_notice as the
                // tip, in the same form as the type 3 result above. A stopped course carries 已售罄,
                // and every other case goes on to create an order.
                if (data.getPrice_type().equals("3")){
                    buyBtnNextAction = new BuyBtnNextAction(false,false,true,data.getPrice_notice() );
                }else {//当前还可以直接购买
                    if (data.getIs_pay().equals("0") && data.getIs_stop().equals("1")){
                        buyBtnNextAction = new BuyBtnNextAction(false,false,false,"已售罄" );//是否停用  0没有 1停用
                    }else{
                        //生成订单 跳转购买页面
                        buyBtnNextAction = new BuyBtnNextAction( false,true,false,"" );
                    }
                }
            }
        }
        return buyBtnNextAction;
    }



    //课程详情
    private void det_http() {
        // On failure the handler receives 404 with the path "Curriculum/course", and
        // checkRequestData still counts it. If building the request throws, the exception is
        // swallowed and no message for this half is posted.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", kecheng_id);
            map.put("pay_s", "1");
            map.put("fromid",coursetype);

            // The timestamp is Utils.dateToStamp of the current time, divided by 1000 with integer
            // division, so 1234567 becomes 1234. Every request in this class sends it the same
            // way.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("Curriculum/course", map);
        } catch (Exception e) {

        }
    }

    //活动详情
    private void http_activity_type() {
        // Matched against "Curriculum/courseAct" on failure. This request sends coursetype as
        // type, while the detail request sends it as fromid.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", kecheng_id);
            map.put("type", coursetype);

            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_2("Curriculum/courseAct", map);
        } catch (Exception e) {

        }
    }




    //预约
    private void order_http() {
        // Sent only from the buy tap when the action is 1. A 404 for this path falls into the
        // handler's generic branch, which only dismisses the dialog.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("courseid",kecheng_id);
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_4("Course/liveAppoint", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void get_order(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String errcode = jsonObject.getString("errcode");
            // A successful appointment tells the home page to refresh through NoticeManager and
            // reloads this page with the dialog, so the button then shows 已预约. A failure toasts
            // the server's msg.
            if (errcode.equals("0") || errcode == "0") {
                Utils.showtoast(context, "预约成功");
                new NoticeManager().refershHome(context);
                combinRequest(true);
            } else {
                String msg = jsonObject.getString("msg");
                Utils.showtoast(context, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //分享
    private void fenxiang_http() {
        // Fetches share content for this course. The reply only fills entity_fenXiang and opens
        // nothing by itself.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", kecheng_id);
            map.put("type", "course");
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_5("home/share", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //分享详情
    private void get_fenxiang(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String errcode = jsonObject.getString("errcode");
            // A non-zero errcode leaves entity_fenXiang null, so the next completed round asks
            // again.
            if (errcode.equals("0") || errcode == "0") {
                entity_fenXiang = new Gson().fromJson(content, new TypeToken<Entity_FenXiang>(){}.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //赠送分享详情
    private void give_gift_sharedetail_http() {
        // Always sent together with fenxiang_http and never retried on its own. If it fails while
        // the share request succeeds, entity_fenXiang_Give stays null on later rounds.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("good_id", kecheng_id);
            map.put("type", "1");
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_6("Promotion/giveCourse", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //赠送分享详情
    private void get_give_gift_sharedetail(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                entity_fenXiang_Give = new Gson().fromJson(content, new TypeToken<Entity_FenXiang>(){}.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //批量提示
    private void suspen_http() {
        // Asks whether a notice popup should be shown for this course. It is sent from
        // handleCombinRequestData on every completed round.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("type", "1");
            map.put("good_id", kecheng_id);
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils7("crm/disableMsg", map);
        } catch (Exception e) {

        }
    }

    private void get_suspen(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                String status = jsonObject_data.getString("status");//1：显示弹窗
                String msg = jsonObject_data.getString("msg");
                // suspen_tishi_isshow blocks a second popup while one is showing, since every
                // round asks again. Only the ok callback clears it.
                if (status.equals("1") && !suspen_tishi_isshow){
                    Dialog_GongGao dialog_gongGao = new Dialog_GongGao(context);
                    dialog_gongGao.dialog(msg,"提示","我知道了");
                    dialog_gongGao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                        @Override
                        public void ok() {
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


    //创建订单
    private void create_order() {
        // fromid is the code stored in UserData, and onDestroy resets it to an empty string when
        // this page is destroyed.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("fromid", UserData.get_code_guwenid(this));//招募码
            // A flash sale is sent as promotion_type 3. Every other case, including missing
            // activity data, is sent as 1.
            if (entity_detActivity != null && entity_detActivity.getData().getIs_act() == 3){//秒杀
                map.put("promotion_type", "3");
            }else{
                map.put("promotion_type", "1");
            }

            map.put("id", kecheng_id);
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils9("Pay/courseOrder", map);
        } catch (Exception e) {

        }
    }

    private void get_Createorder(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String errcode = jsonObject.getString("errcode");
            // The purchase screen gets type RPAY and the new order id. A type 3 course also gets
            // intent_type xianxia. Request code 77 means a RESULT_OK return reloads this page.
            if (errcode.equals("0") || errcode == "0") {
                Entity_OrderInfo entity_orderInfo = new Gson().fromJson(content, new TypeToken<Entity_OrderInfo>() {}.getType());
                intent = new Intent(this, Activity_GouMai.class);
                intent.putExtra("type", "RPAY");
                if (entity_keChengDet != null && entity_keChengDet.getData().getType().equals("3")){
                    intent.putExtra("intent_type", "xianxia");
                }
                intent.putExtra("id", entity_orderInfo.getData().getId());
                startActivityForResult(intent, 77);
                //创建订单请求成功 跳转购买界面页面
            } else {
                String msg = jsonObject.getString("msg");
                Toast.makeText(this,msg, Toast.LENGTH_SHORT).show();
                //创建订单失败
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed to every share dialog and to the gift share. Only errors and cancels give feedback,
     * as toasts; start and success are silent.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library gets every result forwarded, whatever the request code, before the
        // refresh check below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a successful result from
        // any screen started with 77, or forwarded for sharing, reloads both parts without the
        // loading dialog.
        if (resultCode == RESULT_OK){//返回成功时刷新数据
            combinRequest(false);
        }
    }

    /**
     * All four registered actions are handled the same way. The broadcast's action and extras are
     * not read.
     */
    private BroadcastReceiver receiver_refersh = new BroadcastReceiver() {
        //接受广播
        @Override
        public void onReceive(Context context, Intent intent) {
            combinRequest(false);
        }
    };


    @Override
    protected void onDestroy() {
        // Clears the stored code used by create_order, unregisters the receiver registered in
        // initData, and asks httpUtils to cancel the requests tied to this activity before the
        // base class tears down.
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

    @Override
    public void callback(int position) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Receives every reply posted by httpUtils. Codes 201 and 202 feed the paired round. 204 to
     * 209 handle the single requests and dismiss the shared dialog before parsing. 404 carries the
     * failed path.
     */
    private class MyHandler extends Handler {
        private WeakReference<ActivityKeChengDet> mWeakReference;

        public MyHandler(ActivityKeChengDet activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, whatever its code, ends the pull-to-refresh animation and hides the
            // loading text, so the first reply of a round already does both.
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                sm_ly.finishRefresh();
                tv_loading.setVisibility(View.GONE);//详情 合并请求
                switch (msg.what) {
                    case 201://详情 合并请求
                        Log.e(TAG,"课程详情请求成功");
                        checkRequestData(0,msg.obj.toString(),"");
                        break;
                    case 202:
                        Log.e(TAG,"活动详情请求成功");
                        checkRequestData(1,"",msg.obj.toString());
                        break;
                    case 204:
                        Dialog_Factory.dialogDismiss(ActivityKeChengDet.this, dialog);
                        get_order(msg.obj.toString());//预约结果 成功后刷新
                        break;
                    case 205:
                        Dialog_Factory.dialogDismiss(ActivityKeChengDet.this, dialog);
                        get_fenxiang(msg.obj.toString());
                        break;
                    case 206:
                        Dialog_Factory.dialogDismiss(ActivityKeChengDet.this, dialog);
                        get_give_gift_sharedetail(msg.obj.toString());
                        break;
                    case 207:
                        Dialog_Factory.dialogDismiss(ActivityKeChengDet.this, dialog);
                        get_suspen(msg.obj.toString());
                        break;
                    case 209:
                        Dialog_Factory.dialogDismiss(ActivityKeChengDet.this, dialog);
                        get_Createorder(msg.obj.toString());
                        break;
                    // Failures carry the request path in obj. The two paired paths still count
                    // toward closing the round, with empty content, and a failed detail then
                    // brings up the error text. Any other failed path only closes the dialog, so a
                    // failed appointment, share or order shows no message.
                    case 404:
                        if (msg.obj.toString().equals("Curriculum/course")){
                            Log.e(TAG,"课程详情请求失败");
                            checkRequestData(0,"","");
                        }else if (msg.obj.toString().equals("Curriculum/courseAct")){
                            Log.e(TAG,"活动详情请求失败");
                            checkRequestData(1,"","");
                        }else{
                            Dialog_Factory.dialogDismiss(ActivityKeChengDet.this.context, dialog);
                        }
                        break;
                }
            }
        }
    }
}
