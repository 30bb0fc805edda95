/*
 * Runs the playback room for one course column. It fetches the column details and the course
 * catalogue in parallel, merges both replies, then builds the cover, the notice, the recent-live
 * entry and an expandable catalogue. It then asks for the play URL of the current unit and plays
 * it, resuming at the saved position. Progress is reported before a unit switch, on pause and on
 * destroy. Every network reply returns through MyHandler by message code, and a timer keeps
 * rechecking whether the login is still valid on this device while a video is loaded. Homework
 * opens in a sliding web panel inside the same screen.
 */
package com.dorlalio.kfpt.ui.learncenter.playbackroom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareAPI;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.ViewPageAdapter;
import com.dorlalio.kfpt.base_ui.WrapContentViewPager;
import com.dorlalio.kfpt.common.WebViewCallBack;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.entity.Entity_BanJ_KeCheng;
import com.dorlalio.kfpt.entity.Entity_BanJi;
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.entity.learncenter.EntityCheckLive;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.js.WebJsCallBack;
import com.dorlalio.kfpt.onlineschool.adapter.AdapterBigSpecialCourse;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.class_download.Activity_ChoseDownload;
import com.dorlalio.kfpt.player.DefinitionController;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TimerManager;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.widgets.PaoMaTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//大专栏播放间
public class ActivityBigSpecialRoom extends WebJsCallBack {

    private static String TAG = ActivityBigSpecialRoom.class.getSimpleName();
    /**
     * Receives every MyHttpUtils reply; it is created in initData before httpUtils, which is built
     * on top of it.
     */
    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;
    private XqLiveModel xqLiveModel = new XqLiveModel();
    private ExpandableListView lv_expandale;
    private AdapterBigSpecialCourse adapter;
    /**
     * Catalogue stages, shared by reference with the adapter, so changes to the stage and course
     * lists show after notifyDataSetChanged.
     */
    List<Entity_BanJ_KeCheng.DataBean> fatherlist = new ArrayList<>();
    /**
     * Courses of each stage, parallel to fatherlist by index. Each course's flag decides the click
     * action, and "6" marks the course now playing.
     */
    List<List<Entity_BanJ_KeCheng.DataBean.CourseBean>> childlist = new ArrayList<>();
    /**
     * Expanded or collapsed state per stage group. It is sized and seeded only once, so a
     * catalogue rebuilt after combinRequest keeps the user's expand choices.
     */
    private Boolean[] secondListExpandStatus;
    private NestedScrollView myscroview;
    DefinitionVideoView ijkVideoView;
    DefinitionController videoController;
    FrameLayout fram_layout;
    String workUrl = "/pages/edu/work/textindex";
    /**
     * Definition name to play URL, as returned by the controller; the "标清" entry is the one
     * started first.
     */
    LinkedHashMap<String, String> videos = new LinkedHashMap<>();
    /**
     * Server-reported watch percentage for the current unit; from 99 up, playback restarts at 0
     * instead of resuming.
     */
    int rate = 0;
    /**
     * Server-reported resume position in seconds, turned into milliseconds for seekTo once the
     * player is prepared.
     */
    int second = 0;
    /**
     * Besides 0 and 1, the player listener sets 2 while preparing, playing or buffering, and 3
     * when paused.
     */
    int bofangStatus = 0;//0=初使状态，1=播放结束
    //布局
    ConstraintLayout cy_info;
    ImageView iv_thumb;//封面
    LinearLayout ly_notice;//公告
    PaoMaTextView tv_gonggao;
    private WrapContentViewPager viewpager;
    private LinearLayout ly_loading, ly_nonet, ly_nodata;
    LinearLayout ly_bg;
    ImageView imgBack, imgTitleRight, iv_share;
    TextView tv_title;
    LinearLayout ly_web, ly_web_father;
    TextView tv_web_title;
    ImageView ig_web_back, ig_web_close;
    //数据
    private AgentWeb agentWeb;
    private LinearLayout ly_cur_play, ly_cur_play_download, ly_cur_play_next_course;//当前正在播放
    private TextView tv_cur_play_name;
    private LinearLayout ly_recent_live;
    private ImageView iv_recent_live_teacher_avator;
    private TextView tv_recent_live_name, tv_recent_live_info, tv_recent_live_play;
    private ImageView iv_questionnaire;//问卷调查入口
    Entity_ZhiJieKan.DataBean.QuestionnaireBean questionnaireBean;

    TimerManager timer_manager;
    /**
     * Builds requests, animations and lookups such as the unit, stage and stage index from the
     * catalogue; its HTTP calls answer through mMyHandler.
     */
    BigSpecialRoomController controller = new BigSpecialRoomController();
    /**
     * Column id from the intent extra "kechengId", sent with every detail, catalogue, play URL,
     * progress and live-room request.
     */
    private String kecheng_id = "";
    //数据
    String stageId = "";//阶段id：一、二、三
    String unitId = "";//单元id
    String name = "";
    private boolean checkLive = false;//是否检查直播

    private boolean isCombinRequestData = false;//是否合并请求
    /**
     * Count of combined replies still expected; combinRequest sets it to 2 and checkRequestData
     * counts it down.
     */
    private int iCombinRequestNum = 0;//合并请求需要的个数
    private String detGsonStr = "";
    private String courseListGsonStr = "";
    Entity_BanJi entity_keChengDet = null;
    Entity_BanJ_KeCheng entity_courseList = null;

    /**
     * Id returned with the play URL, used by the timed device check.
     */
    String tis_id = "";
    /**
     * Each message from timer_manager starts a device check for tis_id. The reply is parsed by
     * checkOneDev(String), which releases the player on errcode 10003.
     */
    Handler mOneDevHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            controller.checkOneDev(httpUtils,tis_id);
        }
    };
    /**
     * Follows player events to switch window flags for fullscreen, seek to the resume point, track
     * bofangStatus and report progress at the end.
     */
    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
            //播放器模式
            switch (playerState) {
                case VideoView.PLAYER_NORMAL: //普通模式
                    //退出全屏代码
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    // Both modes allow drawing into the display cutout on Android P and later;
                    // they differ only in the system UI visibility flag set afterwards.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    getWindow().setAttributes(attrs);
                    // Back in normal mode the decor view keeps only the light status bar flag,
                    // which drops the fullscreen layout flag set on entry.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    break;
                case VideoView.PLAYER_FULL_SCREEN: //全屏模式
                    //进入全屏代码
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    getWindow().setAttributes(lp);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    break;
            }
        }

        @Override
        public void onPlayStateChanged(int playState) {

            switch (playState) {
                case VideoView.STATE_IDLE: //空闲
                    Log.e(TAG, "STATE_IDLE");
                    break;
                case VideoView.STATE_PREPARING: //准备中
                    Log.e(TAG, "STATE_PREPARING");
                    bofangStatus = 2;
                    break;
                case VideoView.STATE_PREPARED: //准备完成
                    Log.e(TAG, "STATE_PREPARED");
                    // Example: second=125 and rate=40 give seekTo(125000), resuming at 2:05;
                    // rate=99 or more restarts from the beginning.
                    if (rate < 99) {
                        ijkVideoView.seekTo(second * 1000);
                    } else {
                        ijkVideoView.seekTo(0);
                    }
                    bofangStatus = 2;
                    //按钮处理为正在播放状态
                    break;
                case VideoView.STATE_PLAYING: //播放中
                    Log.e(TAG, "STATE_PLAYING");
                    //按钮处理为正在播放状态
                    bofangStatus = 2;
                    break;
                case VideoView.STATE_PAUSED: //暂停
                    Log.e(TAG, "STATE_PAUSED");
                    bofangStatus = 3;
                    break;

                case VideoView.STATE_BUFFERING: //缓冲中
                    bofangStatus = 2;
                    Log.e(TAG, "STATE_BUFFERING");
                    break;
                case VideoView.STATE_BUFFERED: //缓冲完成
                    bofangStatus = 2;
                    Log.e(TAG, "STATE_BUFFERED");
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED: //播放结束
                    bofangStatus = 1;
                    // Progress is reported before second and rate are cleared, so a replay of the
                    // same source starts at 0 instead of the old resume point.
                    uploadVideoViewRate();//播放结束，提交播放进度
                    second = 0;
                    rate = 0;
                    Log.e(TAG, "STATE_PLAYBACK_COMPLETED");
                    break;
                case VideoView.STATE_ERROR: //出错
                    Log.e(TAG, "STATE_ERROR");
                    bofangStatus = 1;
                    Utils.showtoast(context, "视频播放失败，请检查网络或切换网络后重试");
                    break;
            }
        }
    };


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // The inflated layout is stored in the inherited view field; the base class presumably
        // shows it before findViewById runs.
        view = inflater.inflate(R.layout.activity_specialdet_room, null);
    }

    @Override
    protected void findViewById() {
        ly_nonet = (LinearLayout) findViewById(R.id.ly_nonet);
        ly_nodata = (LinearLayout) findViewById(R.id.ly_nodata);
        ly_loading = (LinearLayout) findViewById(R.id.ly_loading);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tv_title = (TextView) findViewById(R.id.tv_title);
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setVisibility(View.GONE);
        imgTitleRight.setVisibility(View.GONE);
        ly_bg = (LinearLayout) findViewById(R.id.ly_bg);
        myscroview = (NestedScrollView) findViewById(R.id.myscroview);
        cy_info = (ConstraintLayout) findViewById(R.id.cy_info);
        iv_thumb = (ImageView) findViewById(R.id.iv_thumb);
        ly_notice = (LinearLayout) findViewById(R.id.ly_notice);
        // Gives the notice bar a filled rounded background, 5dp radius, in a single grey.
        ly_notice.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F7F7F7"), 0, Color.parseColor("#F7F7F7"), Utils.dp2px(context, 5.0f)));
        tv_gonggao = (PaoMaTextView) findViewById(R.id.tv_gonggao);
        viewpager = (WrapContentViewPager) findViewById(R.id.viewpager);
        ijkVideoView = (DefinitionVideoView) findViewById(R.id.py_playview);
        fram_layout = (FrameLayout) findViewById(R.id.fram_layout);
        ly_web = (LinearLayout) findViewById(R.id.ly_web);
        ly_web_father = (LinearLayout) findViewById(R.id.ly_web_father);
        tv_web_title = (TextView) findViewById(R.id.tv_web_title);
        ig_web_back = (ImageView) findViewById(R.id.ig_web_back);
        ig_web_close = (ImageView) findViewById(R.id.ig_web_close);
        //问卷
        iv_questionnaire = (ImageView) findViewById(R.id.iv_questionnaire);
        //直接观看
        ly_cur_play = (LinearLayout) findViewById(R.id.ly_cur_play);
        ly_cur_play_download = (LinearLayout) findViewById(R.id.ly_cur_play_download);
        ly_cur_play_next_course = (LinearLayout) findViewById(R.id.ly_cur_play_next_course);
        tv_cur_play_name = (TextView) findViewById(R.id.tv_cur_play_name);
        ly_cur_play.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F9F9F9"), 0, Color.parseColor("#F9F9F9"), Utils.dp2px(5.0f)));

        //最近直播
        ly_recent_live = (LinearLayout) findViewById(R.id.ly_recent_live);
        iv_recent_live_teacher_avator = (ImageView) findViewById(R.id.iv_recent_live_teacher_avator);
        tv_recent_live_name = (TextView) findViewById(R.id.tv_recent_live_name);
        tv_recent_live_info = (TextView) findViewById(R.id.tv_recent_live_info);
        tv_recent_live_play = (TextView) findViewById(R.id.tv_recent_live_play);
        // A 30dp radius rounds the recent-live bar into a pill; the blue play label below gets a
        // 12.5dp radius.
        ly_recent_live.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F9F9F9"), 0, Color.parseColor("#F9F9F9"), Utils.dp2px(30.0f)));
        tv_recent_live_play.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), Utils.dp2px(12.5f)));
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> {
            // Returns RESULT_OK so the caller can react to leaving this room; onKeyDown does the
            // same for the back key.
            setResult(RESULT_OK, new Intent());
            finish();

        });
        // Both retry views hide themselves and repeat the full two-request load.
        ly_nodata.setOnClickListener(v -> {
            showNoData(false);
            combinRequest();
        });
        ly_nonet.setOnClickListener(v -> {
            showNetError(false);
            combinRequest();
        });
        ly_notice.setOnClickListener(v -> {
            // The notice dialog needs loaded details; before the first successful load the tap
            // does nothing.
            if (!isFinishing() && entity_keChengDet != null) {
                new Dialog_GongGao(this).dialog(entity_keChengDet.getData().getNotice());
            }
        });
        ig_web_back.setOnClickListener(v -> {
            if (!Utils.isEmpty(agentWeb + "")) {
                // back() returns false when the web view has no page left to go back to; only then
                // does the panel slide away.
                if (!agentWeb.back()) {
                    ly_web.startAnimation(controller.getWebHideAnimation());
                    ly_web.setVisibility(View.GONE);
                }
            }
        });
        // Close hides the panel at once and then unwinds the history, so the next homework opens
        // without earlier pages behind it.
        ig_web_close.setOnClickListener(v -> {
            ly_web.startAnimation(controller.getWebHideAnimation());
            ly_web.setVisibility(View.GONE);
            //清空所有
            if (!Utils.isEmpty(agentWeb + "")) {
                agentWeb.getWebCreator().getWebView().clearHistory();
                while (agentWeb.back()) {
                    agentWeb.back();
                }
            }

        });

        ly_cur_play_download.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                // Starts the download picker for this column with type "bigcolumn"; the button is
                // shown only when caching is on and everything is paid.
                intent = new Intent(this, Activity_ChoseDownload.class);
                intent.putExtra("id", kecheng_id);
                intent.putExtra("type", "bigcolumn");
                startActivity(intent);
            }
        });
        ly_cur_play_next_course.setOnClickListener(v -> {
            //下一节播放,当前章节标识+单元标识
            if (Utils.isNotFastClick()) {
                // An ids array with ids[0] null or empty means no later playable unit; a null
                // array means the catalogue is not loaded, and then nothing happens.
                String[] ids = getNextCourse(stageId, unitId);
                if (ids != null) {
                    if (!TextUtils.isEmpty(ids[0])) {
                        // Progress is reported while stageId and unitId still name the old unit,
                        // so it is credited to the unit just watched.
                        uploadVideoViewRate();
                        stageId = ids[2];
                        unitId = ids[0];
                        dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
                        // The reply comes back as message 204 and is handled in get_url, which
                        // also dismisses this dialog.
                        controller.url_http(httpUtils, kecheng_id, unitId);
                    } else {
                        Utils.showtoast("没有下一节视频课程");
                    }
                }
            }

        });
        ly_recent_live.setOnClickListener(v -> {

            if (Utils.isNotFastClick()) {
                // The live_status read here is the value showDetUI may already have remapped from
                // 4.
                Entity_BanJi.DataBean.RecentlyLiveBean entity = entity_keChengDet.getData().getRecently_live();

                // live_pay 0 means not bought; among other statuses only 2 opens the room, and the
                // stage id is looked up from the live course id.
                if (entity.getLive_pay() == 0) {
                    Utils.showtoast("请先购买");
                } else {
                    switch (entity.getLive_status()) {
                        case 1:
                            //未开始
                            Utils.showtoast("当前课程暂未开播");
                            break;
                        case 2:
                            //直播中
                            jumpToLiveRoom(true,false, controller.getStageId(entity.getCourse_id(), entity_courseList),entity.getCourse_id(),true);
                            break;
                    }
                }

            }
        });
        iv_questionnaire.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                Intent intent1 = new Intent(this, Activity_Web.class);
                intent1.putExtra("url", questionnaireBean.getShare_url());
                intent1.putExtra("name", questionnaireBean.getTitle());
                // Request code 77 marks the questionnaire; on RESULT_OK onActivityResult refreshes
                // it with getQuestionnaireInfo.
                startActivityForResult(intent1, 77);
            }

        });
    }

    @Override
    protected void initData() {

        // The handler must exist before MyHttpUtils, which delivers its results to it.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        intent = getIntent();
        kecheng_id = intent.getStringExtra("kechengId");//专栏标识
        stageId = intent.getStringExtra("stageId");//阶段id：一、二、三
        unitId = intent.getStringExtra("unitId");//单元id
        // A missing unitId becomes "", so controller.getUnitId in showDetUI picks the unit to
        // open.
        if (new EmptyUtil<String>().isEmpty(unitId)) {
            unitId = "";
        }
        name = intent.getStringExtra("name");
        tv_title.setText(name);

        // When true, a successful load also asks whether a live class of this column is running
        // and offers to join it.
        checkLive = intent.getBooleanExtra("checkLive", false);

        //屏幕录制与截屏
        if (UserData.getScreenCap(context).equals("0")) {
            setWindowSecure(true);
        } else {
            setWindowSecure(false);
        }
        showLoading(false);
        //请求专栏详情与课程目录
        combinRequest();
    }

    public void showLoading(boolean isshow) {
        if (isshow) {
            ly_loading.setVisibility(View.VISIBLE);
        } else {
            ly_loading.setVisibility(View.GONE);
        }
    }

    public void showNetError(boolean isshow) {
        if (isshow) {
            ly_nonet.setVisibility(View.VISIBLE);
        } else {
            ly_nonet.setVisibility(View.GONE);
        }
    }

    public void showNoData(boolean isshow) {
        if (isshow) {
            ly_nodata.setVisibility(View.VISIBLE);
        } else {
            ly_nodata.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the counter and both reply buffers before sending, so checkRequestData can merge the
     * detail and catalogue replies whatever order they arrive in.
     */
    private void combinRequest() {
        isCombinRequestData = true;
        iCombinRequestNum = 2;
        detGsonStr = "";
        courseListGsonStr = "";
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        controller.det_http(httpUtils, kecheng_id);
        controller.course_list_http(httpUtils, kecheng_id);

    }

    /**
     * Sequence 0 stores the detail reply, any other value the catalogue reply. The first callback
     * only lowers the counter from 2 to 1; the second one, with the counter at 1, closes the
     * loading state and processes. Each caller passes "" for the slot it does not fill, so the
     * empty test here looks only at the last reply to arrive, as the existing comment says.
     */
    private void checkRequestData(int sequence, String gsonStr1, String gsonStr2) {
        switch (sequence) {
            case 0:
                detGsonStr = gsonStr1;
                break;
            default:
                courseListGsonStr = gsonStr2;
                break;
        }

        if (iCombinRequestNum != 1) {
            iCombinRequestNum--;
        } else {
            //结束了，开始做相应操作
            //关闭loading
            showLoading(false);
            Dialog_Factory.dialogDismiss(this, dialog);
            isCombinRequestData = false;
            iCombinRequestNum = 0;
            //按最后一次回调的结果判断
            if (new EmptyUtil<String>().isEmpty(gsonStr1) && new EmptyUtil<String>().isEmpty(gsonStr2)) {
                showNetError(true);
            } else {
                //处理
                handleCombinRequestData();
            }

        }

    }

    /**
     * Both replies must parse and carry errcode "0" before the page is built; if either fails, the
     * no-data view appears with a retry tap. A missing errcode key throws JSONException, which is
     * only printed.
     */
    private void handleCombinRequestData() {
        try {
            entity_keChengDet = null;
            entity_courseList = null;
            if (!Utils.isEmpty(detGsonStr)) {
                JSONObject json_details = new JSONObject(detGsonStr);
                String l1 = json_details.getString("errcode");
                if (l1.equals("0") || l1 == "0") {
                    entity_keChengDet = new Gson().fromJson(detGsonStr, new TypeToken<Entity_BanJi>() {
                    }.getType());
                }
            }
            if (!Utils.isEmpty(courseListGsonStr)) {
                JSONObject json_details = new JSONObject(courseListGsonStr);
                String l1 = json_details.getString("errcode");
                if (l1.equals("0") || l1 == "0") {
                    entity_courseList = new Gson().fromJson(courseListGsonStr, new TypeToken<Entity_BanJ_KeCheng>() {
                    }.getType());
                }
            }
            if (entity_keChengDet != null && entity_courseList != null) {
                //开始布局页面
                ly_bg.setVisibility(View.VISIBLE);
                showDetUI(entity_keChengDet, entity_courseList);
                // The live check runs only after the page is built, so its dialog can read
                // entity_keChengDet.
                if (checkLive) {
                    //检查直播
                    controller.check_living_course(httpUtils, kecheng_id, "3");
                }

            } else {
                showNoData(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header, recent-live bar and catalogue, then resolves which unit to open. The unit
     * is picked first and its stage is derived from it, and the play URL is requested only when a
     * unit was found. With no data, or an empty catalogue, it returns early and leaves those views
     * unchanged.
     */
    private void showDetUI(Entity_BanJi entity_class, Entity_BanJ_KeCheng entity_course) {
        Entity_BanJi.DataBean banjidata = entity_class.getData();
        if (new EmptyUtil<Entity_BanJi.DataBean>().isEmpty(banjidata)) {
            return;
        }
        //专栏封面
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + banjidata.getThumb(), iv_thumb, BaseApplication.OPTIONS_ROUND_RADIUS);
        //专栏公告
        if (Utils.isEmpty(banjidata.getNotice())) {
            ly_notice.setVisibility(View.GONE);
        } else {
            ly_notice.setVisibility(View.VISIBLE);
            tv_gonggao.setText("课程公告：" + banjidata.getNotice());
        }
        if (new EmptyUtil<Entity_BanJ_KeCheng>().isEmpty(entity_course)
                || new EmptyUtil<List<Entity_BanJ_KeCheng.DataBean>>().isEmpty(entity_course.getData())) {
            return;
        } else {
            //如果开启了离线缓存，且已经全部支付，则显示下载入口
            if (entity_class.getData().getIs_cache().equals("1") && entity_class.getData().getAll_pay().equals("1")) {
                ly_cur_play_download.setVisibility(View.VISIBLE);
            } else {
                ly_cur_play_download.setVisibility(View.GONE);
            }

            //处理最近直播间信息
            ly_recent_live.setVisibility(View.GONE);
            Entity_BanJi.DataBean.RecentlyLiveBean recently_live = banjidata.getRecently_live();
            // A course_id of "0" means there is no recent live class, so the bar stays hidden.
            if (recently_live != null && !recently_live.getCourse_id().equals("0") ) {
                ly_recent_live.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+recently_live.getTeacher(), iv_recent_live_teacher_avator, BaseApplication.OPTIONS_CIRCLE);
                tv_recent_live_info.setText(recently_live.getSpec_name()+"-"+recently_live.getCourse_name());
                tv_recent_live_play.setVisibility(View.GONE);
                // Status 4 is rewritten on the bean itself. Users whose debug flag is "1" see it
                // as live (2); everyone else sees it as not started (1). The click handler reads
                // the rewritten value.
                if(recently_live.getLive_status() == 4){
                    //调试模式，可以进直播间
                    if (UserData.getIsDebugPeople(context).equals("1")) {
                        recently_live.setLive_status(2);
                    } else {
                        recently_live.setLive_status(1);
                    }
                }
                switch (recently_live.getLive_status()){
                    case 1:
                        tv_recent_live_name.setText(recently_live.getBegin_time());
                        break;
                    case 2:
                        tv_recent_live_name.setText("正在直播~点击进入直播间");
                        // The play label shows only for a running live class that has been paid
                        // for, live_pay 1.
                        if(recently_live.getLive_pay() == 1){
                            tv_recent_live_play.setVisibility(View.VISIBLE);
                        }
                        break;

                }
            }

            //问卷调查入口业务
            iv_questionnaire.setVisibility(View.GONE);

            unitId = controller.getUnitId(unitId, entity_class, entity_course);
            stageId = controller.getStageId(unitId, entity_course);

            bofangStatus = 0;
            if (!new EmptyUtil<String>().isEmpty(unitId)) {

                // The cover hides because the video view takes its place once get_url starts the
                // player.
                iv_thumb.setVisibility(View.GONE);
                controller.url_http(httpUtils, kecheng_id, unitId);
            } else {
                //处理播放界面显示
                iv_thumb.setVisibility(View.VISIBLE);
                ly_cur_play.setVisibility(View.GONE);
            }
            // Index of the current stage, used to expand only that group the first time the
            // catalogue is built.
            int index = controller.getStagePos(stageId, entity_course);
            ArrayList<View> viewList = new ArrayList<>();
            // A single-page ViewPager holds the catalogue; the page limit equals the page count,
            // so the page is never destroyed.
            viewList.add(getCourseListView(0, index, entity_course.getData()));
            ViewPageAdapter myViewPageAdapter = new ViewPageAdapter(viewList, this);
            viewpager.setAdapter(myViewPageAdapter);
            viewpager.setOffscreenPageLimit(viewList.size());
            viewpager.setCurrentItem(0);
            viewpager.resetHeight(0);
        }

    }

    /**
     * Registers a page view with the wrap-content pager so the pager can size its height to that
     * page.
     */
    public void setWrapContentHeightViewPager(WrapContentViewPager viewPager, View v, int position) {

        viewPager.setViewForPosition(v, position);
    }

    /**
     * Inflates the catalogue page and, when data is present, copies the stages and courses into
     * fatherlist and childlist, wires click handling and restores the expanded groups. It returns
     * the bare page when data is empty. The list height is set from its contents each time a group
     * opens or closes.
     */
    private View getCourseListView(int pos, int index, List<Entity_BanJ_KeCheng.DataBean> data) {
        View view_class = LayoutInflater.from(this).inflate(R.layout.item_expandale_listview, viewpager, false);
        setWrapContentHeightViewPager(viewpager, view_class, pos);
        if (data == null || data.size() <= 0) {
            return view_class;
        }
        lv_expandale = (ExpandableListView) view_class.findViewById(R.id.lv_expandale);
        lv_expandale.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F9F9F9"), 0, Color.parseColor("#F9F9F9"), Utils.dp2px(context, 5.0f)));
        fatherlist.clear();
        childlist.clear();
        // fatherlist and childlist are cleared and refilled rather than replaced, because the
        // adapter and later lookups share these exact list objects.
        fatherlist.addAll(data);
        for (int i = 0; i < data.size(); i++) {
            List<Entity_BanJ_KeCheng.DataBean.CourseBean> classlist3 = new ArrayList<>();
            classlist3.addAll(data.get(i).getCourse());
            childlist.add(classlist3);
        }

        adapter = new AdapterBigSpecialCourse(context, fatherlist, childlist);
        adapter.setItemClick(new AdapterBigSpecialCourse.ItemClick() {
            @Override
            public void childCilck(View view, int groupPosition, int childPosition) {

                if (view.getId() == R.id.tv_paper_status) {
                    //作业
                    showHomeWork("" + childlist.get(groupPosition).get(childPosition).getTest_id(), childlist.get(groupPosition).get(childPosition).getId());
                } else {
                    //播放流程，
                    if (new CheckUtil().checkLogin(context)) {
                        // Flag 3 means live not started, 4 live now, 5 ended and 6 already
                        // playing; 1 and 2 load the course into the player. Any other value does
                        // nothing.
                        switch (Integer.valueOf(childlist.get(groupPosition).get(childPosition).getFlag())) {
                            case 3:
                                Utils.showtoast(context, "直播暂未开始");
                                break;
                            case 4:
                                jumpToLiveRoom(true,false, fatherlist.get(groupPosition).getId(),childlist.get(groupPosition).get(childPosition).getId(),true);
                                //进入直播间，选课方式
                                break;
                            case 5:
                                Utils.showtoast(context, "直播已结束");
                                break;
                            case 6:
                                Utils.showtoast(context, childlist.get(groupPosition).get(childPosition).getName() + "  正在播放中");
                                break;
                            case 1:
                            case 2:
                                // As with the next-course button, progress goes out before the ids
                                // switch to the tapped course.
                                uploadVideoViewRate();
                                stageId = fatherlist.get(groupPosition).getId();
                                unitId = childlist.get(groupPosition).get(childPosition).getId();
                                dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
                                controller.url_http(httpUtils, kecheng_id, unitId);
                                break;
                        }


                    }
                }

            }

            @Override
            public void groupCilck(int groupPosition) {

            }

            @Override
            public void changeStatus(int groupPosition, boolean isExpanded) {

            }


        });

        lv_expandale.setAdapter(adapter);

        //注意重复使用时，不去重新定义变量，否则无法对变量进行保留
        if (secondListExpandStatus == null) {
            secondListExpandStatus = new Boolean[fatherlist.size()];
            for (int i = 0; i < secondListExpandStatus.length; i++) {
                if (i == index) {
                    secondListExpandStatus[i] = true;
                } else {
                    secondListExpandStatus[i] = false;
                }
            }
        }
        lv_expandale.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                secondListExpandStatus[groupPosition] = false;
                Utils.setExpandableListViewHeightBasedOnChildren(lv_expandale, secondListExpandStatus);
            }
        });

        lv_expandale.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                secondListExpandStatus[groupPosition] = true;
                Utils.setExpandableListViewHeightBasedOnChildren(lv_expandale, secondListExpandStatus);
            }
        });

        if (secondListExpandStatus != null) {
            for (int i = 0; i < secondListExpandStatus.length; i++) {
                if (secondListExpandStatus[i]) {
                    lv_expandale.expandGroup(i);
                }
            }
        }
        // The list sits inside a scroll view, so its height is set from the expanded groups rather
        // than left to scroll on its own.
        Utils.setExpandableListViewHeightBasedOnChildren(lv_expandale, secondListExpandStatus);
        return view_class;
    }

    /**
     * Redraws the catalogue after flags change and reopens the recorded groups, since the notify
     * can collapse them on screen.
     */
    private void refershCourseList() {
        if (adapter == null || lv_expandale == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        //设置状态
        if (secondListExpandStatus != null) {
            for (int i = 0; i < secondListExpandStatus.length; i++) {
                if (secondListExpandStatus[i]) {
                    lv_expandale.expandGroup(i);
                }
            }
        }
        Utils.setExpandableListViewHeightBasedOnChildren(lv_expandale, secondListExpandStatus);
    }

    //解析播放地址
    private void get_url(String result) {
        try {
            JSONObject json_details = new JSONObject(result);
            String l1 = json_details.getString("errcode");
            if (l1.equals("0") || l1 == "0") {
                Entity_ZhiJieKan entity = new Gson().fromJson(result, new TypeToken<Entity_ZhiJieKan>() {
                }.getType());
                tis_id = entity.getData().getTis_id();
                // Any earlier timer is stopped first, so a unit switch leaves a single timer
                // driving mOneDevHandler.
                if (timer_manager != null) {
                    timer_manager.stopTimer();
                    timer_manager = null;
                }
                if (timer_manager == null) {
                    timer_manager = new TimerManager(mOneDevHandler, 5000, 10 * 60 * 1000);
                    timer_manager.startTimer();
                }
                //处理当前播放单元文本信息
                String stageName = controller.getStageName(stageId,entity_courseList);
                tv_cur_play_name.setText(stageName + "-" + entity.getData().getName());
                ly_cur_play.setVisibility(View.VISIBLE);

                //问卷调查业务处理
                questionnaireBean = entity.getData().getQuestionnaire();
                initQuestionnaireView();

                if (!new EmptyUtil<List<Entity_BanJ_KeCheng.DataBean>>().isEmpty(fatherlist) && !new EmptyUtil<List<List<Entity_BanJ_KeCheng.DataBean.CourseBean>>>().isEmpty(childlist)) {
                    int father = -1, child = -1;
                    for (int i = 0; i < fatherlist.size(); i++) {
                        if (new EmptyUtil<List<Entity_BanJ_KeCheng.DataBean.CourseBean>>().isEmpty(childlist.get(i))) {
                            continue;
                        }
                        for (int j = 0; j < childlist.get(i).size(); j++) {
                            // Every course marked "6" goes back to "2" before the match is marked.
                            // Example: if course 7 was playing and the reply is for course 9,
                            // course 7 becomes "2" and course 9 becomes "6".
                            if (childlist.get(i).get(j)
                                    .getFlag().equals("6")) {
                                childlist.get(i).get(j).setFlag("2");
                            }
                            if (childlist.get(i).get(j).getId().equals(entity.getData().getId())) {
                                father = i;
                                child = j;
                            }
                        }

                    }
                    // If no course id matches the reply, no course stays marked as playing.
                    if (father >= 0 && child >= 0) {
                        childlist.get(father).get(child)
                                .setFlag("6");

                    }
                    refershCourseList();
                }


                //初始化视频播放器
                initVideoView(entity);
            } else if (l1.equals("10003")) {

                //异地登录
                releaseVideoView();

            } else {
                ly_cur_play.setVisibility(View.GONE);
                Utils.showtoast(context, json_details.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The questionnaire icon shows only when a questionnaire exists and its status is true.
     */
    private void initQuestionnaireView() {
        if (questionnaireBean != null) {
            if (questionnaireBean.getQuestionnaireStatus()) {
                iv_questionnaire.setVisibility(View.VISIBLE);
            } else {
                iv_questionnaire.setVisibility(View.GONE);
            }
        } else {
            iv_questionnaire.setVisibility(View.GONE);
        }
    }

    //检测直播间
    private void get_check_living(String result) {
        try {
            JSONObject json_details = new JSONObject(result);
            String l1 = json_details.getString("errcode");
            if (l1.equals("0") || l1 == "0") {
                EntityCheckLive live = new Gson().fromJson(result, new TypeToken<EntityCheckLive>() {
                }.getType());

                if (!new EmptyUtil<EntityCheckLive>().isEmpty(live) && !live.getData().getId().equals("0")) {
                    if (live.getData().getLive_status() == 4) {
                        if (UserData.getIsDebugPeople(context).equals("0")) {
                            live.getData().setLive_status(1);
                        } else {
                            live.getData().setLive_status(2);
                        }
                    }
                    if (live.getData().getLive_status() == 2) {
                        //弹框询问是否进入直播间
                        Dialg_Common_Confirm.Entity_Dialog entity_dialog = new Dialg_Common_Confirm.Entity_Dialog();
                        entity_dialog.setStr_title("正在直播");
                        entity_dialog.setStr_content(live.getData().getName());
                        entity_dialog.setStr_ok_btn("进入直播间");
                        entity_dialog.setStr_cancel_btn("暂不观看");
                        //弹窗
                        Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(context, entity_dialog);
                        dialg_common_confirm.dialog();
                        dialg_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                            @Override
                            public void ok() {
                                new JumpManager().goToLiveRoom(context, entity_keChengDet.getData().getCategory(), false, false, "", "3", kecheng_id, "", live.getData().getId(),true,-1);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //异地登录处理
    private void checkOneDev(String result) {
        try {
            JSONObject json_details = new JSONObject(result);
            String l1 = json_details.getString("errcode");
            if (l1.equals("10003")) {
                releaseVideoView();
            }
        } catch (JSONException | java.lang.IllegalStateException e) {
            e.printStackTrace();
        }
    }

    //今日直播跳转直播间
    private void toadyLiveGoToLiveRoom() {
        // Opens today's live class only when the details hold a today_live with a course id above
        // 0 and it is paid (live_pay 1). Status 4 enters the room only for users whose debug flag
        // is "1" and otherwise counts as not started.
        if (!new EmptyUtil<Entity_BanJi>().isEmpty(entity_keChengDet) && !new EmptyUtil<Entity_BanJi.DataBean>().isEmpty(entity_keChengDet.getData())) {
            Entity_BanJi.DataBean data = entity_keChengDet.getData();
            if (data.getToday_live() != null && Integer.valueOf(data.getToday_live().getCourse_id()) > 0) {
                //有直播
                if (data.getToday_live().getLive_pay() == 1) {
                    //已经购买，判断直播状态，跳转直播间
                    switch (Integer.valueOf(data.getToday_live().getLive_status())) {
                        case 1:
                            Utils.showtoast(context, "暂未开始");
                            break;
                        case 2:
                            jumpToLiveRoom(true,false, controller.getStageId(data.getToday_live().getCourse_id(),entity_courseList), data.getToday_live().getCourse_id(),true);
                            //进入直播间，选课方式
                            break;
                        case 3:
                            Utils.showtoast(context, "已结束");
                            break;
                        case 4:
                            //调试
                            if (UserData.getIsDebugPeople(context).equals("1")) {
                                jumpToLiveRoom(true,false, controller.getStageId(data.getToday_live().getCourse_id(),entity_courseList), data.getToday_live().getCourse_id(),true);
                            } else {
                                //按未开始处理
                                Utils.showtoast(context, "暂未开始");
                            }

                            break;
                    }
                } else {
                    Utils.showtoast(context, "请先购买");
                }
            } else {
                Utils.showtoast(context, "暂无直播");
            }
        }
    }

    //解析url，初始化播放器
    private void initVideoView(Entity_ZhiJieKan entity) {
        Entity_ZhiJieKan.DataBean data = entity.getData();
        videos.clear();
        videos = controller.getVideoUrlList(entity);
        second = entity.getData().getSecond();
        rate = entity.getData().getRate();
        //开始初始化视频控件操作
        releaseVideoView();
        if (videos.size() > 0) {
            bofang_config(videos.get("标清"), data.getName(), data.getThumb());
            ijkVideoView.setDefinitionVideos(videos);
            ijkVideoView.setVideoController(videoController);
            ijkVideoView.clearOnVideoViewStateChangeListeners();
            startVideoView();
            ijkVideoView.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
        }
    }

    /**
     * Leaves fullscreen before pausing and releasing, so a release while in fullscreen also sets
     * the window flags back.
     */
    private void releaseVideoView() {
        if (!Utils.isEmpty(ijkVideoView + "")) {
            ijkVideoView.stopFullScreen();
            ijkVideoView.pause();
            ijkVideoView.release();
        }

    }

    private void stopVideoView() {
        if (!Utils.isEmpty(ijkVideoView + "")) {
            ijkVideoView.pause();
        }
    }

    private void resumeVideoView() {
        if (!Utils.isEmpty(ijkVideoView + "")) {
            ijkVideoView.resume();
        }
    }

    private void startVideoView() {
        if (!Utils.isEmpty(ijkVideoView + "")) {
            ijkVideoView.start();
        }
    }

    /**
     * Builds a new controller for each video so the title matches the unit. The same controller is
     * then set again in initVideoView after the definitions are attached.
     */
    private void bofang_config(String path, String bt, String imgurl) {
        videoController = new DefinitionController(this);
        videoController.setTitle(bt);
        Utils.isEmpty(imgurl);

        ijkVideoView.setScreenScale(VideoView.SCREEN_SCALE_DEFAULT);
        ijkVideoView.setUrl(path);
        ijkVideoView.setVideoController(videoController);
    }

    /**
     * Reads rate and seconds from the current player and controller and sends them for the current
     * stageId and unitId. Callers must invoke it before changing those ids. Nothing is sent when
     * the rate string is empty.
     */
    private void uploadVideoViewRate() {
        //提交进度与时长
        String rate = controller.getVideoViewRate(ijkVideoView, videoController);
        String second = controller.getVideoViewSecond(videoController);
        if (!new EmptyUtil<String>().isEmpty(rate)) {
            controller.shangchuan_jindu_http(httpUtils, kecheng_id, stageId, unitId, rate, second);
        }
    }

    //直播间跳转
    private void jumpToLiveRoom(boolean login,boolean sign,String stageId,String liveId, boolean updateClass) {
        // A zero price marks the column as a free preview for the live-room jump; with updateClass
        // the room opens with request code 88, otherwise -1.
        boolean isPre = NumberUtil.isZero(entity_keChengDet.getData().getPrice());
        new JumpManager().goToLiveRoom(context, entity_keChengDet.getData().getCategory(), isPre, sign, "", "3", kecheng_id,stageId,liveId,login,updateClass?88:-1);
    }

    /**
     * Slides in the web panel and loads the homework page for one work id and course id. An
     * existing AgentWeb is reused after clearing its cache. The first call creates it with caching
     * turned off and registers the "android" JS object once, and later loads keep using that
     * object.
     */
    private void showHomeWork(String id, String liveId) {
        ly_web.startAnimation(controller.getWebShowAnimation());
        ly_web.setVisibility(View.VISIBLE);
        tv_web_title.setText("课后作业");
        String url = controller.combinUrl(context, UserData.getWebPrefix(context) + workUrl + "?workid=" + id + "&xid=" + liveId);
        Log.e(TAG, url);
        //加载跟新
        if (!Utils.isEmpty(agentWeb + "")) {
            agentWeb.clearWebCache();
            agentWeb.getUrlLoader().loadUrl(url);
        } else {
            //创建
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(ly_web_father, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .setMainFrameErrorView(R.layout.ly_web_nodata, -1)
                    .setWebViewClient(new WebViewCallBack())
                    .setAgentWebWebSettings(new AbsAgentWebSettings() {
                        @Override
                        protected void bindAgentWebSupport(AgentWeb agentWeb) {

                        }

                        @Override
                        public IAgentWebSettings toSetting(WebView webView) {
                            IAgentWebSettings settings = super.toSetting(webView);
                            // LOAD_NO_CACHE makes every homework load fetch fresh content rather
                            // than a stored copy.
                            settings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                            return settings;
                        }
                    })
                    .closeWebViewClientHelper()
                    .createAgentWeb()
                    .ready()
                    .go(url);
            agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, context, this));
        }
    }

    //录屏与截屏

    /**
     * 是否防止录屏与截屏
     *
     * @param isSecure
     */
    private void setWindowSecure(boolean isSecure) {
        if (isSecure) {
            //已经是secure mode
            if ((this.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                return;
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        } else {
            //当前不是secure mode
            if ((this.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
                return;
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Finds the next playable unit, type "2", after lastUnitId. It searches the rest of the
     * current stage first, then takes the first type-"2" unit of any later stage. The result is
     * {unitId, unitName, stageId}, and ids[0] stays null when nothing follows. Example: stages
     * A[u1,u2(type1),u3] and B[v1], all others type "2": from A/u1 it returns {u3, name, A}; from
     * A/u3 it moves on and returns {v1, name, B}.
     */
    private String[] getNextCourse(String lastStageId, String lastUnitId) {
        if (entity_courseList == null || entity_courseList.getData() == null) {
            return null;
        }
        boolean isContinue = false;
        String[] ids = new String[3];
        for (Entity_BanJ_KeCheng.DataBean stage : entity_courseList.getData()) {
            if (stage == null || stage.getId() == null) {
                continue;
            }
            //找到当前阶段
            if (stage.getId().equals(lastStageId)) {
                // Once the current stage is found, every later stage is searched too; stages
                // before it are skipped.
                isContinue = true;
            }
            if (!isContinue) {
                continue;
            }

            if (isContinue && stage.getId().equals(lastStageId)) {
                //继续搜索下一个
                boolean isNext = false;
                for (Entity_BanJ_KeCheng.DataBean.CourseBean unit : stage.getCourse()) {
                    if (unit != null && unit.getId().equals("")) {
                        continue;
                    }
                    if (unit.getId().equals(lastUnitId)) {
                        isNext = true;
                    }
                    // The unit equal to lastUnitId only switches the match on; the first type-"2"
                    // unit after it is the answer.
                    if (isNext && !unit.getId().equals(lastUnitId) && unit.getType().equals("2")) {
                        ids[0] = unit.getId();
                        ids[1] = unit.getName();
                        break;
                    }
                }
            } else {
                for (Entity_BanJ_KeCheng.DataBean.CourseBean unit : stage.getCourse()) {
                    if (unit == null || !unit.getType().equals("2")) {
                        continue;
                    }
                    ids[0] = unit.getId();
                    ids[1] = unit.getName();
                    break;
                }
            }
            // When a stage gives no unit the search goes on to the next stage; a hit stores that
            // stage id and stops.
            if (ids[0] == null || ids[0].equals("")) {
                continue;
            }
            ids[2] = stage.getId();
            break;

        }
        return ids;

    }

    /**
     * Loads a questionnaire's current state, for example after the user returns from filling it
     * in, and shows or hides the icon from it. Errors only show the server message.
     */
    public void getQuestionnaireInfo(String id) {
        xqLiveModel.getQuestionnaireInfo(new IBaseModel.OnLoaderListener<Entity_ZhiJieKan.DataBean.QuestionnaireBean>() {
            @Override
            public void onComplete(Entity_ZhiJieKan.DataBean.QuestionnaireBean data) {
                ActivityBigSpecialRoom.this.questionnaireBean = data;
                initQuestionnaireView();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(msg);
            }
        }, id);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI so share callbacks still arrive through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //注意这里返回值为-1
        if(resultCode == RESULT_OK){
            //如果回调为问卷，则请求问卷接口
            if(requestCode == 77){
                // The questionnaire with code 77 refreshes only its icon; any other OK result,
                // such as a live room opened with 88, reloads details and catalogue.
                getQuestionnaireInfo(questionnaireBean.getId());
            }else{
                //如果回调来自其它页面，则刷新列表
                combinRequest();
            }

        }

    }

    /**
     * Routes MyHttpUtils replies by message code. It holds the activity weakly, yet it calls the
     * outer instance directly.
     */
    private class MyHandler extends Handler {
        private WeakReference<ActivityBigSpecialRoom> mWeakReference;

        public MyHandler(ActivityBigSpecialRoom activity) {
            super();
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                switch (msg.what) {
                    // 201 and 203 are the two combined requests; they feed checkRequestData with
                    // the reply in the slot for their sequence.
                    case 201: //课程详情
                        Log.e(TAG, "课程详情请求成功");
                        ActivityBigSpecialRoom.this.checkRequestData(0, msg.obj.toString(), "");
                        break;
                    case 203: //课程列表
                        Log.e(TAG, "课程列表请求成功");
                        ActivityBigSpecialRoom.this.checkRequestData(1, "", msg.obj.toString());
                        break;
                    // The play URL reply closes the loading dialog opened before url_http.
                    case 204: //播放地址
                        Dialog_Factory.dialogDismiss(ActivityBigSpecialRoom.this, ActivityBigSpecialRoom.this.dialog);
                        ActivityBigSpecialRoom.this.get_url(msg.obj.toString());
                        break;
                    case 206: //检测直播
                        ActivityBigSpecialRoom.this.get_check_living(msg.obj.toString());
                        break;
                    case 205: //异地登录检测
                        ActivityBigSpecialRoom.this.checkOneDev(msg.obj.toString());
                        break;
                    // On failure msg.obj names the request path. The two combined requests still
                    // report with empty strings, so the counter reaches its end and the error view
                    // can appear. Other failures only close the dialog.
                    case 404: //请求失败
                        if (msg.obj.toString().equals("Curriculum/classroom")) {
                            //详情请求失败
                            Log.e(TAG, "课程详情请求失败");
                            ActivityBigSpecialRoom.this.checkRequestData(0, "", "");

                        } else if (msg.obj.toString().equals("Curriculum/courseList")) {
                            Log.e(TAG, "活动详情请求失败");
                            ActivityBigSpecialRoom.this.checkRequestData(1, "", "");
                        } else {
                            Dialog_Factory.dialogDismiss(ActivityBigSpecialRoom.this, ActivityBigSpecialRoom.this.dialog);
                        }

                        break;
                }
            }


        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK and finishes, yet the event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Progress is sent before pausing, while the player still holds the position being
        // watched.
        uploadVideoViewRate();
        stopVideoView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // Cleanup order: report progress, close any dialog, cancel pending requests, stop the
        // device-check timer and release the player, all before super.onDestroy().
        uploadVideoViewRate();
        if (!Utils.isEmpty(dialog + "")) {
            Dialog_Factory.dialogDismiss(ActivityBigSpecialRoom.this, dialog);
        }
        if (!Utils.isEmpty(dialog + "")) {
            dialog.dismiss();
        }
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(ActivityBigSpecialRoom.this);
        }
        if (timer_manager != null) {
            timer_manager.stopTimer();
            timer_manager = null;
        }
        releaseVideoView();
        super.onDestroy();
    }
}
