package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCParameters;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCSurfaceView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_BanJiDet_JiangShi;
import com.dorlalio.kfpt.entity.Entity_BiJi;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.entity.Entity_HongBao;
import com.dorlalio.kfpt.entity.Entity_ZiYuanKu;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomControll;
import com.dorlalio.kfpt.player.DefinitionController;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.Utils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * This is the live and replay room. It joins the player, a low-latency WebRTC view, web content
 * with a JS bridge, chat and trial-view timing. Mode flags are strings compared with equals, so
 * they must never be null.
 */
public class Activity_LiveRoom extends AppCompatActivity implements View.OnClickListener, AndroidInterface.WebJsInterfaceCallback, LEBWebRTCEvents {

    private AgentWeb agentWeb;
    private String guanbi_flag="0", xianshi_flag="0";
    private String aodianyun_address="",aodianyun_client_id="";
    DefinitionController controller;
    private DefinitionVideoView ijkVideoView;
    private String imgurl="",dianji_flag="",playurl_temp_480="",playurl_temp_720="",playurl_temp_1080="",ifbofang="0";//有没有播放过
    private BroadcastReceiver receiver_denglu;
    private BroadcastReceiver receiver_stopshikan;
    private BroadcastReceiver receiver;
    private String star_flag = "0";//开关
    private String yqmcode="",if_qiandao="",live_status="",bofang_flag="",type="",playurl_temp="";//直播还是点播类型(1:直播；2:点播)
    private String playurl="",playurl480="",playurl720="",playurl1080="";
    private String tis_id="",User_head="",if_free="",if_start="0",laliu_flag="0";
    private String if_diyanshi_init="0";
    private String tanchuang_fenxiang_web_url="";
    private int laliu_tryagain = 0;
    private int hong = -65004;

    private Gson gson = new Gson();
    private LinkedHashMap<String, String> videos = new LinkedHashMap<>();
    private int qiandao_time = 100000;
    private int dati_time = 10000;
    private int Socket_time = 10000;
    private List<Entity_BiJi.DataBean.ListsBean> biji_datalist = new ArrayList<>();
    private List<Entity_BiJi.DataBean.ListsBean> biji_datalist_temp = new ArrayList<>();
    private int page = 1;
    private int try_time = 0;
    private List<Entity_Chat_History> chat_datalist = new ArrayList<>();
    private String pid = "";
    private int color_enable = -6710887;
    private int color_able = -1;
    private int hei = -13421773;
    private String title = "";
    private int lan = -16611329;
    private int bai = -1;
    private int hui = -4011565;
    private String class_type="",class_id="",jieduan_id="",send_content="";
    private List<Entity_BanJiDet_JiangShi.DataBean> list_jinagshilist = new ArrayList<>();
    private String if_chose_tiwen = "0";
    private String send_st = "0";//0 表示正常发送消息,1表示正常发送提问
    private String message_new = "0";
    private String if_selftoroll = "0",Is_truename="0";
    private MyHttpUtils xhu = null;
    LiveRoomControll controll = new LiveRoomControll();
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message sends "8" through send_message2, whatever msg.what holds.
            controll.send_message2(xhu, tis_id, "8");
        }
    };
    private String reword_id="",dashang_anim_url="",amount="",order_sn="",orderid="";
    private String guding_clock_id = "";
    private String userTisTitle = "";
    private String true_name="",true_name_temp="";
    private String hongbao_jine = "0";
    private List<Entity_HongBao> hongbao_list = new ArrayList<>();
    private String clock_id = "";
    private int screen_hight = 0;//屏幕高度


    /**
     * 是否显示调试信息
     */
    private boolean mShowStats = true;

    private String tuisong_type="";//最新讲义推送类型
    private List<Entity_ZiYuanKu.DataBean> list_ziyuanku = new ArrayList<>();

    private List<Fragment> fragmentList = new ArrayList<>();

    private String chat_show_tag="0";
    private int show_or_dissmiss=3000;

    private Boolean if_quanping=false,if_suoding=false;
    private boolean isLowDelayUIShow = false; //用于标记追帧提示是否显示
    private String if_diyanchi="0";//是否是低延迟直播间
    private FrameLayout fram_layout;
    protected LayoutInflater inflater;
    private View view;
    LEBWebRTCParameters mLEBWebRTCParameters;
    LEBWebRTCSurfaceView mWebRTCView;
    private LinearLayout rl_shikan;
    private TimeCount time;
    private TimeCount4 timeCount4;

    RelativeLayout rl_waite;
    private FullScreenChatView fullScreenChatView;
    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {//播放器的状态（小屏、全屏或者小窗口状态）
            switch (playerState) {
                case 10://小屏
                    if_quanping=false;
                    WindowManager.LayoutParams attrs3 = getWindow().getAttributes();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        attrs3.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    getWindow().setAttributes(attrs3);
                    // setSystemUiVisibility replaces the whole flag set. Leaving full screen this
                    // way drops LAYOUT_FULLSCREEN, and entering full screen drops the light status
                    // bar flag.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    fullScreenChatView.setVisibility(View.GONE);
                    break;
                case 11://全屏
                    if_quanping=true;
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    // The question mode is pushed before the chat view is shown, so the
                    // full-screen view opens in the current send mode.
                    fullScreenChatView.setQuesState(if_chose_tiwen);
                    //直播时全屏显示聊天视图，回放时隐藏
                    if(controller.mIsLive){
                        controller.fullScreenShow();
                        fullScreenChatView.setChatStatusVisiable(true);
                        fullScreenChatView.setVisibility(View.VISIBLE);
                    }else {
                        fullScreenChatView.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        @Override
        public void onPlayStateChanged(int playState) {//播放器的各种状态   //直播：成功 = 3 播放错误 = -1 //点播：播放完成 = 5 播放错误 = -1
            switch (playState) {
                case 3://播放中
                    rl_waite.setVisibility(View.GONE);
                    if(type.equals("2")){//点播
                        ifbofang="1";
                    }
                    // bofang_flag starts as "", so this countdown never starts until other code
                    // sets it to "0". It runs only for live rooms (type "1").
                    if (bofang_flag.equals("0")&&type.equals("1")) {
                        // try_time is the total countdown in milliseconds, ticking every 1000 ms.
                        // If it is still 0, onFinish runs as soon as start() is called, so
                        // rl_shikan shows and the player is released at once.
                        time = new TimeCount(try_time, 1000);
                        time.start();
                    }
                    break;
                case -1://播放错误
                    // After a playback error a live room shows the waiting view, while other types
                    // hide it. The player is released in both cases.
                    if(type.equals("1")){//直播
                        rl_waite.setVisibility(View.VISIBLE);
                    }else {
                        rl_waite.setVisibility(View.GONE);
                    }
                    if (!Utils.isEmpty(ijkVideoView+"")) {
                        ijkVideoView.release();
                    }
                    break;
                case 5://点播的结束标记
                    if (!Utils.isEmpty(ijkVideoView+"")) {
                        // The progress upload is called before release(), while the player still
                        // exists. Keep this order.
                        shangchuan_jindu_http();
                        ijkVideoView.release();
                    }
                    if(type.equals("1")){//直播
                        rl_waite.setVisibility(View.VISIBLE);
                    }else {
                        rl_waite.setVisibility(View.GONE);
                    }
                    break;
            }
        }

    };
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            //出错后清除历史和SSL偏好
            view.clearHistory();
            view.clearSslPreferences();
        }
    };

    {
        //刷新留言列表
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // page is reset to 1 so the message list reloads from the first page instead of
                // appending.
                page = 1;
                controll.liuyan_http(xhu, pid, class_id, class_type, "" + page);
            }
        };
        //登录后重新请求直播封面
        receiver_denglu = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The pending timeCount4 is cancelled before the cover request is repeated after
                // login.
                if (!Utils.isEmpty(timeCount4 + "")) {
                    timeCount4.cancel();
                }
                controll.zhibofengmian_http(xhu);
            }
        };
        //停止试看
        receiver_stopshikan = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Activity_LiveRoom.this != null && !Utils.isEmpty(ijkVideoView + "")) {
                    // Full screen is left before rl_shikan is shown, so the trial-over view is not
                    // hidden behind the full-screen player.
                    controller.StopFullScreen();
                    rl_shikan.setVisibility(View.VISIBLE);
                    ijkVideoView.release();
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveroom);
        BaseApplication.getInstance().addActivity(this);
        inflater = getLayoutInflater();
        view = inflater.inflate(R.layout.activity_guanggao, null);
        // fullScreenChatView must exist before any player state callback arrives, because both
        // listeners call it without a null check.
        fullScreenChatView=new FullScreenChatView(this,this);
        fullScreenChatView.setOnBtnClickListener(new FullScreenChatView.OnBtnClickListener() {
            @Override
            public void onBtnClick(int state, String msg) {
                switch (state) {
                    case 0:
                        if_chose_tiwen=msg;
                        setQuesState();
                        break;
                    case 1:
                        // State 1 sends the text as type "1" while if_chose_tiwen is "0", and as
                        // "5" otherwise.
                        if(if_chose_tiwen.equals("0")){
                            send_message("1",msg);
                        }else {
                            send_message("5",msg);
                        }
                        break;
                    case 2:
                        setLockPosStatus();
                        break;
                    default:
                }
            }
        });
        setStatusBarColor();
        findViewById();
        setListener();
        initData();
    }
    /**
     * The first call builds the WebRTC parameters, binds the surface view and adds
     * fullScreenChatView to fram_layout; later calls only restart playback. The flag must stay "1"
     * after the first run, because adding the same view to a parent a second time throws
     * IllegalStateException.
     */
    final void diyanshi_zhiboinit() {
        if(if_diyanshi_init.equals("0")){
            mLEBWebRTCParameters = new LEBWebRTCParameters();
            mLEBWebRTCParameters.setStreamUrl(playurl);
            mLEBWebRTCParameters.enableHwDecode(false);
            mLEBWebRTCParameters.setConnectionTimeOutInMs(5000);
            mLEBWebRTCParameters.setStatsReportPeriodInMs(1000);
            mLEBWebRTCParameters.setLoggingSeverity(4);
            mLEBWebRTCParameters.disableEncryption(false);
            mLEBWebRTCParameters.enableSEICallback(false);
            mLEBWebRTCParameters.setAudioFormat(1);
            mWebRTCView = (LEBWebRTCSurfaceView)findViewById(R.id.id_surface_view);
            mWebRTCView.initilize(mLEBWebRTCParameters,this);
            fram_layout.addView(fullScreenChatView);
            fullScreenChatView.setVisibility(View.GONE);
            mWebRTCView.startPlay();
            mWebRTCView.setScaleType(0);
        }else{
            mWebRTCView.startPlay();
        }
        if_diyanshi_init="1";
    }
    private UMShareListener shareListener = new UMShareListener() {//分享监听
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // This calls the page's sharesuccess function, so agentWeb must be created before any
            // share result comes back.
            agentWeb.getJsAccessEntrace().quickCallJs("sharesuccess");
            Toast.makeText(Activity_LiveRoom.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(Activity_LiveRoom.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(Activity_LiveRoom.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * This is the trial-view countdown. onTick does nothing, and only the end of the countdown
     * matters.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onTick(long l) {
        }
        @Override
        public void onFinish() {
            if (!Utils.isEmpty(Activity_LiveRoom.this+"")) {
                // When the trial period ends, the overlay is shown and the player is released.
                rl_shikan.setVisibility(View.VISIBLE);//试看结束后显示的视图
                if(!Utils.isEmpty(ijkVideoView+"")) {
                    ijkVideoView.release();
                }
            }
        }
    }
}
