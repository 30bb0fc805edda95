/*
 * Runs one live or replay classroom room: it plays the stream, shows the course details and notes,
 * and carries the live chat, sign-in, red packets and pushed courses. onCreate binds the views and
 * listeners, then initData reads the intent extras and sends the first HTTP requests through
 * LiveRoomControll and MyHttpUtils. Each reply comes back to MyHandler, which picks a get_* parser
 * by msg.what. The cover reply leads into the play-info request, and its parser picks ijkVideoView
 * or the LEBWebRTC view, sets tis_id and connects MQTT to that topic. From then on, MQTT messages
 * and several CountDownTimer subclasses drive the room until onDestroy releases the client, the
 * players, the timers and the receivers.
 */
package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import anylife.scrolltextview.ScrollTextView;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCParameters;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCSurfaceView;
import com.umeng.socialize.UMShareListener;
import com.dorlalio.kfpt.adapter.Adapter_Biji;
import com.dorlalio.kfpt.adapter.Adapter_ChatRoom;
import com.dorlalio.kfpt.adapter.Adapter_HongBaoList;
import com.dorlalio.kfpt.adapter.Adapter_KeCheng_JiangShi;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_BanJiDet_JiangShi;
import com.dorlalio.kfpt.entity.Entity_BiJi;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.entity.Entity_HongBao;
import com.dorlalio.kfpt.entity.Entity_Play;
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.entity.Entity_ZiYuanKu;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomControll;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomRTCViewControll;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomVideoViewControll;
import com.dorlalio.kfpt.player.DefinitionController;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.TimerManager;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.PaoMaTextView;
import java.util.LinkedHashMap;
import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Toast;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import java.util.ArrayList;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AbsListView;
import androidx.recyclerview.widget.GridLayoutManager;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_HongBao;
import com.dorlalio.kfpt.tools.DisplayUtil;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.dialog.Dialog_BiJi;
import com.dorlalio.kfpt.dialog.Dialog_ChatRoom_GengDuo;
import com.dorlalio.kfpt.dialog.Dialog_XiuGaiNiCheng;
import android.util.Base64;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dorlalio.kfpt.http.UrlTools;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.Gravity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dorlalio.kfpt.entity.Entity_KeChengDet;
import com.dorlalio.kfpt.tools.EmptyUtil;
import android.util.Log;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.learn.webrtcview.AsyncHttpURLConnection;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.URLEncodeing;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.animation.Animation;
import androidx.annotation.NonNull;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCStatsReport;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.entity.Entity_AppPay;
import com.dorlalio.kfpt.tools.LoginManager;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_ChongZhi;
import com.dorlalio.kfpt.ui.home_mine.purchase_record.Activity_GouMaiJiLu;
import com.dorlalio.kfpt.ui.home_mine.studyprogress.Activity_XueXiJinDu;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import java.nio.ByteBuffer;
import com.dorlalio.kfpt.dialog.Dialg_NoLogin_Notice;
import java.lang.ref.WeakReference;

/**
 * Acts as the click listener, the callback for the web page JavaScript bridge and the receiver of
 * LEBWebRTC player events.
 *
 * This is the live and replay room. It joins the player, a low-latency WebRTC view, web content
 * with a JS bridge, chat and trial-view timing. Mode flags are strings compared with equals, so
 * they must never be null.
 *
 * This activity is its own click listener, JS bridge callback and WebRTC event receiver, so views
 * and web or player code can hand events straight to this instance.
 *
 * Live room screen. It handles its own view clicks, callbacks from the web page's JS bridge and
 * WebRTC player events.
 *
 * Live-room activity. Handles the click events for the room's buttons, panels and dialogs.
 *
 * Live room screen for one tis_id. It plays the stream through ijkVideoView or, in low-delay mode,
 * through mWebRTCView, and it shows the chat list beside the player and again over it in full
 * screen through fullScreenChatView.
 *
 * Live-room screen. Chat, red packets, pushes and mute state all arrive as JSON over MQTT and are
 * handled in connect_aodianyun.
 */
public class Activity_LiveRoom extends AppCompatActivity implements View.OnClickListener, AndroidInterface.WebJsInterfaceCallback, LEBWebRTCEvents {

    /**
     * 红包列表定时逐条移除
     */
    class TimeCount_remove_hongbaodata extends CountDownTimer {
        /**
         * Built once in initData with show_or_dissmiss (3000 ms) as the total and a 2000 ms tick;
         * onTick does nothing, so only the full period matters.
         */
        public TimeCount_remove_hongbaodata(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Removes one red-packet row each time it finishes and then restarts itself, so the rows
         * leave one at a time. Example: three packets arrive together. The oldest goes at 3 s, the
         * next at 6 s and the last at 9 s, and the timer restarts after each removal. The run at
         * 12 s finds the list empty and hides the panel.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            if (hongbao_list.size() > 0) {
                hongbao_list.remove(0);
                adapter_hongBaoList.notifyDataSetChanged();
                if (!Utils.isEmpty("" + timeCount_remove_hongbaodata)) {
                    timeCount_remove_hongbaodata.start();
                }
            } else {
                // Clearing thread_hongbao lets the next type 7 MQTT message start a new removal
                // chain, since messageArrived only starts one while this field is empty.
                thread_hongbao = null;
                rl_hongbaolist.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

        }
    }

    /**
     * Timer that hides the floating controls
     */
    class TimeCount_show_or_dissmiss extends CountDownTimer {
        /**
         * Built once in initData as a single 3000 ms countdown; each start() call begins the full
         * 3 s again, so repeated taps push the hiding back.
         */
        public TimeCount_show_or_dissmiss(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Hides the low-delay player's top bar, bottom bar, lock icon and overlay chat status
         * together. It also clears isLowDelayUIShow, so the next tap on rl_tencent_player shows
         * them again instead of hiding them.
         */
        @Override
        public void onFinish() {//计时完毕时触发

            isLowDelayUIShow = false;
            ly_tencent_dingbu_button.setVisibility(View.GONE);
            ly_tencent_dibu_button.setVisibility(View.GONE);
            ig_suo.setVisibility(View.GONE);
            fullScreenChatView.setChatStatusVisiable(false);

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

        }
    }

    /**
     * 签到start
     */
    class TimeCount2 extends CountDownTimer {
        /**
         * time2 is built in getzhijiekan_http with qiandao_time, the server's sign_time turned
         * into milliseconds, and is started only when the user has not signed yet.
         */
        public TimeCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * When the wait ends, the sign-in button appears for logged-in users. qiandao_time becomes
         * 0 so later tab switches keep showing it. The clock id held back in guding_clock_id moves
         * into clock_id, which sign_http sends when the button is pressed.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            if (Activity_LiveRoom.this != null) {
                if (!Utils.isEmpty(UserData.getUserToken(Activity_LiveRoom.this))) {
                    flt_qiandao.setVisibility(View.VISIBLE);
                }
                qiandao_time = 0;
                clock_id = guding_clock_id;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

        }
    }
    /**
     * 签到end
     */

    /**
     * 试看
     */
    class TimeCount extends CountDownTimer {
        /**
         * A new instance is made with try_time each time playback starts in trial mode on a live
         * room, in both the ordinary player listener and onEventFirstFrameRendered.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * When the trial time runs out, the rl_shikan panel covers the player and ijkVideoView is
         * released. Playback does not resume by itself; the stop-trial broadcast does the same
         * release from outside.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            if (!Utils.isEmpty("" + Activity_LiveRoom.this)) {
                rl_shikan.setVisibility(View.VISIBLE);
                if (!Utils.isEmpty("" + String.valueOf(ijkVideoView))) {
                    ijkVideoView.release();
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
        }
    }


    protected LayoutInflater inflater;

    private RelativeLayout ly_root;
    private AgentWeb agentWeb;


    /**
     * 直播间数据
     */
    
    private Entity_ZhiJieKan entity_zhiJieKan;
    /**
     * Progress key built in initData as class_type, pid and class_id joined by underscores.
     * Example: class_type "2", pid "15", class_id "88" gives "2_15_88". With no pid it reads
     * "1_0_88".
     */
    private String bofang_progress_id;
    /**
     * Both image paths come from the cover reply with UrlTools.BASE_URL_PIC put in front.
     * live_end_img is shown over the player when an MQTT message of type 6 arrives.
     */
    private String live_end_img;
    private String huifang_img;

    /**
     * Made in onCreate with this activity as listener context. In ordinary playback ijkVideoView
     * adds it in full screen through setFullScreenAddView; in low-delay mode diyanshi_zhiboinit
     * adds it to fram_layout once.
     */
    private FullScreenChatView fullScreenChatView;
    /**播放器*/
    
    //点播
    
    //播放器
    
    private DefinitionVideoView ijkVideoView;
    private RelativeLayout rl_tencent_player;
    private ImageView ig_quanpingfanhui;

    private EditText send_edit;
    private SmartRefreshLayout sm_ly;
    private RelativeLayout ly_biji_chat;
    private ListView chat_listview;



    private Dialog dialog;
    /**
     * Removes red-packet rows one by one; started from the thread made in messageArrived and
     * restarted by its own onFinish.
     */
    TimeCount_remove_hongbaodata timeCount_remove_hongbaodata;



    /**
     * 消息适配器
     */
    
    private Adapter_ChatRoom adapter_chatRoom;
    private ListView listview_hongbao;

    private Adapter_Biji adapter_biji;

    private RecyclerView rc_dashang;
    private RecyclerView rc_dashang_liwu;



    private String work_count;
    private String work_url;


    private Adapter_KeCheng_JiangShi adapter_keCheng_jiangShi;

    private FrameLayout fram_layout;

    /**
     * Stays non-null while a red-packet removal chain is running, so further type 7 messages only
     * add rows instead of starting a second chain.
     */
    private Thread thread_hongbao;
    private RelativeLayout rl_hongbaolist;

    private Context mContext;
    private RelativeLayout ly_shoudaohongbao;

    private Adapter_HongBaoList adapter_hongBaoList;
    private RelativeLayout rl_ziyuanku;
    private ViewPager viewpager_ziyuan;
    Entity_Play entity_play;
    private ImageView ig_qiandao;



    private BroadcastReceiver receiver_denglu;
    private LinearLayout ly_header;

    private BroadcastReceiver receiver;
    private BroadcastReceiver receiver_stopshikan;
    /**
     * 隐藏的时间计数器
     */
    private TimeCount_show_or_dissmiss timeCount_show_or_dissmiss;

    /**
     * Replaced on each play-info reply by startOneDev, and stopped in onDestroy.
     */
    TimerManager timer_manager;

    ImageView ig_zhibo_wait;
    //头部布局
    
    private LinearLayout ly_tencent_dingbu_button;
    //底部控制按钮
    
    private LinearLayout ly_tencent_dibu_button;


    /**
     * tencent 相关
     */
    LEBWebRTCParameters mLEBWebRTCParameters;
    //直播
    
    LEBWebRTCSurfaceView mWebRTCView;

    // 跑马灯组件
    private ScrollTextView tv_gonggao_content;
    private PaoMaTextView tv_gonggao_content2;

    private ImageView iv_tengcent_shuiyin;


    /**
     * Receives every HTTP reply that xhu posts and passes it on by msg.what; it must exist before
     * xhu is built in initData.
     */
    private MyHandler mMyHandler;

    DefinitionController controller;

    /**
     * MQTT client for the room topic. connect_aodianyun closes and replaces it, and onDestroy
     * disconnects and releases it.
     */
    MqttAndroidClient client;
    private Intent intent;
    private LinearLayout ly_father;
    /**
     * Server signature from the WebRTC pull reply; signalingStop sends it back with the stream URL
     * to end that session.
     */
    private String mSvrSig;
    
    RelativeLayout rl_waite;
    private TimeCount time;
    private TimeCount2 time2;
    private TimeCount4 timeCount4;
    private View view;
    
    /**
     * Request helper; each call gets xhu, so its replies come back through MyHandler.
     */
    LiveRoomControll controll = new LiveRoomControll();
    /**
     * Pause, stop and release helpers for ijkVideoView; each is given if_diyanchi so it acts only
     * on the player in use.
     */
    LiveRoomVideoViewControll videoViewControll = new LiveRoomVideoViewControll();
    /**
     * Same kind of helper for mWebRTCView, also keyed by if_diyanchi.
     */
    LiveRoomRTCViewControll rtcViewControll = new LiveRoomRTCViewControll();


    /**
     * xianshi_flag becomes "1" once the user has signed in, either from the play-info reply or
     * after a successful sign_http.
     */
    private String guanbi_flag="0", xianshi_flag="0";
    /**
     * Filled from the play-info reply's mqtt_url and clientid. connect_aodianyun takes them as
     * broker URI and client id, and returns at once if either is empty.
     */
    private String aodianyun_address="",aodianyun_client_id="";
    
    /**
     * dianji_flag names the open tab: "0" intro, "1" notes, "2" chat. Pull-to-refresh, load-more
     * and MQTT list updates read it. ifbofang becomes "1" once something has played; it is sent
     * back as the "if_start" result extra and must be "1" before progress is uploaded.
     */
    private String imgurl="",dianji_flag="",playurl_temp_480="",playurl_temp_720="",playurl_temp_1080="",ifbofang="0";//有没有播放过
    /**
     * Set to "0" here and not changed by the code of this class.
     */
    private String star_flag = "0";//开关
    /**
     * 旧视频
     */
    
    /**
     * 是否直播，1直播，2录播
     */
    
    private String yqmcode="",if_qiandao="",live_status="",bofang_flag="",type="",playurl_temp="";//直播还是点播类型(1:直播；2:点播)
    /**
     * Decoded play addresses. playurl holds the main stream, and the three numbered ones are
     * filled only when the reply has that quality.
     */
    private String playurl="",playurl480="",playurl720="",playurl1080="";
    /**
     * tis_id is the chat room id from the play reply. It is the MQTT topic and is sent with every
     * chat, history and timer message.
     */
    private String tis_id="",User_head="",if_free="",if_start="0",laliu_flag="0";
    /**
     * "0" until diyanshi_zhiboinit first builds the WebRTC view; after that it is "1" and later
     * calls only restart playback.
     */
    private String if_diyanshi_init="0";
    /**
     * 分享
     */
    
    /**弹窗分享的网址*/
    
    private String tanchuang_fenxiang_web_url="";
    
    /**
     * Reset to 0 when the user taps the play button over the waiting cover.
     */
    private int laliu_tryagain = 0;
    
    private int hong = -65004;

    private Gson gson = new Gson();
    
    /**播放地址*/
    
    private LinkedHashMap<String, String> videos = new LinkedHashMap<>();
    
    /**
     * Milliseconds before the sign-in button may appear; 0 means it may show now. The large start
     * value keeps both tab-init methods from showing the button before the play reply has set the
     * real delay.
     */
    private int qiandao_time = 100000;
    private int dati_time = 10000;
    private int Socket_time = 10000;
    /**
     * biji_datalist holds every loaded note page for the adapter, and biji_datalist_temp holds
     * only the page just parsed.
     */
    private List<Entity_BiJi.DataBean.ListsBean> biji_datalist = new ArrayList<>();
    private List<Entity_BiJi.DataBean.ListsBean> biji_datalist_temp = new ArrayList<>();
    /**
     * Next notes page to request. Tab init and refresh set it to 1, and get_liuyan raises it after
     * each page it parses.
     */
    private int page = 1;
    /**
     * Trial length in milliseconds, from the play reply's minutes. Example: a try_time of 5 gives
     * 5 × 60 × 1000 = 300000.
     */
    private int try_time = 0;
    /**
     * 历史信息
     */
    
    private List<Entity_Chat_History> chat_datalist = new ArrayList<>();
    private String pid = "";
    private int color_enable = -6710887;
    private int color_able = -1;
    private int hei = -13421773;
    private String title = "";
    private int lan = -16611329;
    private int bai = -1;
    private int hui = -4011565;
    
    /**
     * Text of the last send_message call. get_message checks it to tell a reply to a chat text
     * from a reply to a system message, and uses it as the body of the local copy.
     */
    private String class_type="",class_id="",jieduan_id="",send_content="";
    private List<Entity_BanJiDet_JiangShi.DataBean> list_jinagshilist = new ArrayList<>();
    
    /**
     * "1" while question mode is on. Text is then sent as type 5 instead of type 1, and a
     * successful send turns the mode back off.
     */
    private String if_chose_tiwen = "0";
    /**
     * The room-wide mute state from the chat history reply: "1" disables input, "0" enables it.
     */
    private String send_st = "0";//0 表示正常发送消息,1表示正常发送提问
    /**
     * Set to "1" whenever a row is added, so the new-message hint may show if the user has
     * scrolled up.
     */
    private String message_new = "0";
    
    /**
     * if_selftoroll is "1" when the user has scrolled away from the newest chat row. New rows then
     * raise the tv_new_message hint instead of jumping to the bottom. Is_truename "1" means a real
     * name must be set before chatting or signing in.
     */
    private String if_selftoroll = "0",Is_truename="0";
    private MyHttpUtils xhu = null;
    /**
     * Each message it receives makes send_message2 send a type "8" message for tis_id; startOneDev
     * hands this handler to the TimerManager that posts to it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            controll.send_message2(xhu, tis_id, "8");
        }
    };
    private String reword_id="",dashang_anim_url="",amount="",order_sn="",orderid="";
    
    /**
     * Clock id from the play reply, kept while the sign-in wait runs; TimeCount2 copies it into
     * clock_id when the wait ends.
     */
    private String guding_clock_id = "";
    /**
     * Nickname from the chat history reply. Local copies of sent messages use it before falling
     * back to the stored user name.
     */
    private String userTisTitle = "";
    /**
     * true_name_temp holds the name typed in the rename dialog; true_name takes it only after
     * get_xiugainicheng sees a success code.
     */
    private String true_name="",true_name_temp="";
    /**
     * 发红包
     */

    
    private String hongbao_jine = "0";
    
    private List<Entity_HongBao> hongbao_list = new ArrayList<>();
    /**
     * Sign-in id sent by sign_http. It comes from the play reply, from TimeCount2, or from the
     * signid in a type 17 MQTT message.
     */
    private String clock_id = "";
    
    /**
     * 220 dp turned into pixels in initData; onConfigurationChanged gives the low-delay player
     * this height in portrait.
     */
    private int screen_hight = 0;//屏幕高度


    /**
     * 是否显示调试信息
     */
    private boolean mShowStats = true;

    /**
     * Decoded stamp of the latest pushed course; the favorite tap sends it to shoucang_http
     * together with the course id.
     */
    private String tuisong_type="";//最新讲义推送类型
    private List<Entity_ZiYuanKu.DataBean> list_ziyuanku = new ArrayList<>();

    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Chat filter: "0" shows all, "1" only type 5 questions, "2" only types 11, 12 and 13. It is
     * applied when the history is parsed, when live messages arrive and when local copies are
     * added.
     */
    private String chat_show_tag="0";
    /**
     * Shared period in milliseconds for the control-hiding timer and the red-packet removal timer.
     */
    private int show_or_dissmiss=3000;

    
    
    /**
     * 是否已经全屏
     */
    
    private Boolean if_quanping=false,if_suoding=false;
    
    /**
     * Whether the low-delay overlay controls are showing; tapping rl_tencent_player flips it, and
     * the hide timer clears it.
     */
    private boolean isLowDelayUIShow = false; //用于标记追帧提示是否显示
    
    /**
     * "1" when the play reply's live_platform is "7". Lifecycle, back-key and release code all
     * pick the WebRTC view over ijkVideoView by this value.
     */
    private String if_diyanchi="0";//是否是低延迟直播间

    /**
     * 监听视频的状态
     */
    
    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {//播放器的状态（小屏、全屏或者小窗口状态）
            switch (playerState) {
                // Leaving full screen brings back the light status bar flag and hides the overlay
                // chat. The cutout mode is set on Android P and later only, because that field
                // does not exist before it.
                case VideoView.PLAYER_NORMAL://小屏
                    if_quanping=false;
                    WindowManager.LayoutParams attrs3 = getWindow().getAttributes();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        attrs3.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    getWindow().setAttributes(attrs3);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    fullScreenChatView.setVisibility(View.GONE);
                    break;
                // Entering full screen lays content under the status bar and carries question mode
                // over to the overlay.
                case VideoView.PLAYER_FULL_SCREEN://全屏
                    if_quanping=true;
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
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
                // On-demand sets ifbofang here so progress upload may run. For a trial of a live
                // room, every change into playing builds and starts a new TimeCount from try_time.
                case VideoView.STATE_PLAYING://播放中
                    rl_waite.setVisibility(View.GONE);
                    if(type.equals("2")){//点播
                        ifbofang="1";
                    }
                    if (bofang_flag.equals("0")&&type.equals("1")) {
                        time = new TimeCount(try_time, 1000);
                        time.start();
                    }
                    break;
                // A live error shows the waiting cover with its retry button; on-demand hides it.
                // Both then release the player.
                case VideoView.STATE_ERROR://播放错误
                    if(type.equals("1")){//直播
                        rl_waite.setVisibility(View.VISIBLE);
                    }else {
                        rl_waite.setVisibility(View.GONE);
                    }
                    if (!Utils.isEmpty(ijkVideoView+"")) {
                        ijkVideoView.release();
                    }
                    break;
                // Completion uploads progress and then releases the player. A live room shows the
                // waiting cover again.
                case VideoView.STATE_PLAYBACK_COMPLETED://点播的结束标记
                    if (!Utils.isEmpty(ijkVideoView+"")) {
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
    /**
     * Used by half_ad_webinit for the half-screen web panel. After an HTTP error it clears the
     * page history and the stored SSL choices.
     */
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
                page = 1;
                controll.liuyan_http(xhu, pid, class_id, class_type, "" + page);
            }
        };
        //登录后重新请求直播封面
        receiver_denglu = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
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
        fullScreenChatView=new FullScreenChatView(this,this);
        // state 0 sets question mode to the given value and updates the icons. State 1 sends msg
        // as type 1, or type 5 in question mode. State 2 moves the lock icon to the stored chat
        // side.
        fullScreenChatView.setOnBtnClickListener(new FullScreenChatView.OnBtnClickListener() {
            @Override
            public void onBtnClick(int state, String msg) {
                switch (state) {
                    case 0:
                        if_chose_tiwen=msg;
                        setQuesState();
                        break;
                    case 1:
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
     * Runs only for live_platform "7". The first call configures the LEBWebRTC parameters: stream
     * URL, software decoding, a 5000 ms connect timeout and 1000 ms stats reports. It binds the
     * view with this activity as event receiver, adds the overlay chat to fram_layout once, and
     * plays. Later calls only restart playback, because adding the overlay to a second parent
     * would throw.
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
            // Passing this makes the offer, connect, disconnect and first-frame events arrive on
            // this activity; the offer is then sent out by diyanshi_start_http.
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
    /**
     * Results of shares started from the web panel's to_share. Success calls the page's JS
     * function "sharesuccess" through agentWeb, and each outcome shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {//分享监听
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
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
    private TextView yes, tv_nodata;
    private LinearLayout flt_ziyuanku, flt_paihangbang, ly_dibu_anniu;
    private LinearLayout rl_shikan, ly_kechengxiangqing_content;
    private LinearLayout ly_parent, ly_dibuchat_true, ly_dibuchat_false, ly_half_ad_parent, ly_xuzhi;
    /******************聊天***********************/

    
    private TextView bt_send, tv_web_title, tv_lijidashang, tv_lijidashang_liwu;
    private ImageView ig_tiwen_false, ig_tiwen_true, ig_half_ad_close, ig_half_ad_back, ig_xiayizhang, ig_pic_xiazai, ig_gonggao_guanbi;
    private TextView tv_edit_false, tv_guanbi_jinchakan, tv_bukefayan, tv_new_message, tv_jianjie, tv_tuisong_classname, tv_tuisong_kecheng_shoucang, tv_tuisong_kecheng_goumai,
            tv_biji, tv_classname, teacher_name;
    private View view_biji, view_chatr, view_jianjie;
    /**
     * 留言
     */
    
    private ListView listview_liuyan, listview_jiangshi;
    private LinearLayout ly_teacher, ly_zhibo_dashang;
    //打赏
    private LinearLayout ly_zhujianglaoshi,web_half_ad;
    private TextView tv_tuosong_qiandao,tv_tuisong_classprice;
    private ImageView ig_tuisong_guanbi,tv_tuisong_kecheng_guanbi,ig_shangyizhang,ig_tuisong_classthump;
    private LinearLayout ly_tuisong_kecheng;
    private TextView tv_ziyuan_name,tv_ziyuan_page;
    private ImageView ig_tencent_quanping,ig_suo;


    // Looks up the views of the live room layout and stores them in their fields.
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        ly_biji = (LinearLayout) findViewById(R.id.ly_biji);
        tv_biji = (TextView) findViewById(R.id.tv_biji);
        view_biji = findViewById(R.id.view_biji);
        listview_liuyan = (ListView) findViewById(R.id.listview_liuyan);
        yes = (TextView) findViewById(R.id.yes);
        ly_father = (LinearLayout) findViewById(R.id.ly_father);
        ly_liaotian = (LinearLayout) findViewById(R.id.ly_liaotian);
        tv_chart = (TextView) findViewById(R.id.tv_chart);
        view_chatr = findViewById(R.id.view_chatr);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_xinxi = (TextView) findViewById(R.id.tv_xinxi);
        ly_trueorfalse_edit = (LinearLayout) findViewById(R.id.ly_trueorfalse_edit);
        flt_zuoye = (LinearLayout) findViewById(R.id.flt_zuoye);
        ly_half_ad_parent = (LinearLayout) findViewById(R.id.ly_half_ad_parent);
        ig_half_ad_close = (ImageView) findViewById(R.id.ig_half_ad_close);
        tv_web_title = (TextView) findViewById(R.id.tv_web_title);
        ig_half_ad_back = (ImageView) findViewById(R.id.ig_half_ad_back);
        ly_dibu_guanggao = (LinearLayout) findViewById(R.id.ly_dibu_guanggao);
        ig_pic_xiazai = (ImageView) findViewById(R.id.ig_pic_xiazai);
        ly_shoudaohongbao = (RelativeLayout) findViewById(R.id.ly_shoudaohongbao);
        listview_hongbao = (ListView) findViewById(R.id.listview_hongbao);
        chat_listview = (ListView) findViewById(R.id.chat_listview);
        chat_listview.setSelector(android.R.color.transparent);
        send_edit = (EditText) findViewById(R.id.send_edit);
        bt_send = (TextView) findViewById(R.id.bt_send);
        ijkVideoView = (DefinitionVideoView) findViewById(R.id.py_playview);
        flt_qiandao = (LinearLayout) findViewById(R.id.flt_qiandao);
        ig_qiandao = (ImageView) findViewById(R.id.ig_qiandao);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        rl_waite = (RelativeLayout) findViewById(R.id.rl_waite);
        ig_zhibo_play = (ImageView) findViewById(R.id.ig_zhibo_play);
        rl_shikan = (LinearLayout) findViewById(R.id.rl_shikan);
        flt_liuyan = (LinearLayout) findViewById(R.id.flt_liuyan);
        ly_zhibo_renshu = (LinearLayout) findViewById(R.id.ly_zhibo_renshu);
        ly_jianjie = (LinearLayout) findViewById(R.id.ly_jianjie);
        tv_jianjie = (TextView) findViewById(R.id.tv_jianjie);
        view_jianjie = findViewById(R.id.view_jianjie);
        ly_biji_chat = (RelativeLayout) findViewById(R.id.ly_biji_chat);
        ly_kechengxiangqing_content = (LinearLayout) findViewById(R.id.ly_kechengxiangqing_content);
        ly_dibu_anniu = (LinearLayout) findViewById(R.id.ly_dibu_anniu);
        tv_classname = (TextView) findViewById(R.id.tv_classname);
        teacher_name = (TextView) findViewById(R.id.teacher_name);
        ly_teacher = (LinearLayout) findViewById(R.id.ly_teacher);
        ly_zhujianglaoshi = (LinearLayout) findViewById(R.id.ly_zhujianglaoshi);
        ly_zhibo_shangpin = (LinearLayout) findViewById(R.id.ly_zhibo_shangpin);
        listview_jiangshi = (ListView) findViewById(R.id.listview_jiangshi);
        ly_parent = (LinearLayout) findViewById(R.id.ly_parent);
        tv_bukefayan = (TextView) findViewById(R.id.tv_bukefayan);
        tv_new_message = (TextView) findViewById(R.id.tv_new_message);
        ly_zuoce = (LinearLayout) findViewById(R.id.ly_zuoce);
        ly_dibuchat_true = (LinearLayout) findViewById(R.id.ly_dibuchat_true);
        ly_dibuchat_false = (LinearLayout) findViewById(R.id.ly_dibuchat_false);
        ly_root = (RelativeLayout) findViewById(R.id.ly_root);
        ly_zhibo_gengduo = (LinearLayout) findViewById(R.id.ly_zhibo_gengduo);
        tv_edit_false = (TextView) findViewById(R.id.tv_edit_false);
        tv_guanbi_jinchakan = (TextView) findViewById(R.id.tv_guanbi_jinchakan);
        ig_tiwen_false = (ImageView) findViewById(R.id.ig_tiwen_false);
        ig_tiwen_true = (ImageView) findViewById(R.id.ig_tiwen_true);
        ly_xuzhi = (LinearLayout) findViewById(R.id.ly_xuzhi);
        tv_xuzhi = (TextView) findViewById(R.id.tv_xuzhi);
        ig_zhibo_wait = (ImageView) findViewById(R.id.ig_zhibo_wait);
        ly_zhibo_dashang = (LinearLayout) findViewById(R.id.ly_zhibo_dashang);
        ly_dashanglist = (LinearLayout) findViewById(R.id.ly_dashanglist);
        rc_dashang = (RecyclerView) findViewById(R.id.rc_dashang);
        tv_lijidashang = (TextView) findViewById(R.id.tv_lijidashang);
        web_half_ad = (LinearLayout) findViewById(R.id.web_half_ad);
        tv_tuosong_qiandao = (TextView) findViewById(R.id.tv_tuosong_qiandao);
        ig_tuisong_guanbi = (ImageView) findViewById(R.id.ig_tuisong_guanbi);
        ly_tuisong_qiandao = (LinearLayout) findViewById(R.id.ly_tuisong_qiandao);
        tv_gonggao_content2 = (PaoMaTextView) findViewById(R.id.tv_gonggao_content2);
        ly_tuisong_gonggao = (LinearLayout) findViewById(R.id.ly_tuisong_gonggao);
        ig_gonggao_guanbi = (ImageView) findViewById(R.id.ig_gonggao_guanbi);
        flt_paihangbang = (LinearLayout) findViewById(R.id.flt_paihangbang);
        ly_dashanglist_liwu = (LinearLayout) findViewById(R.id.ly_dashanglist_liwu);
        ig_dashang_guanbi = (ImageView) findViewById(R.id.ig_dashang_guanbi);
        ig_dashang_liwu_guanbi = (ImageView) findViewById(R.id.ig_dashang_liwu_guanbi);
        rc_dashang_liwu = (RecyclerView) findViewById(R.id.rc_dashang_liwu);
        tv_lijidashang_liwu = (TextView) findViewById(R.id.tv_lijidashang_liwu);
        ly_tuisong_kecheng = (LinearLayout) findViewById(R.id.ly_tuisong_kecheng);
        ig_tuisong_classthump = (ImageView) findViewById(R.id.ig_tuisong_classthump);
        tv_tuisong_classname = (TextView) findViewById(R.id.tv_tuisong_classname);
        tv_tuisong_classprice = (TextView) findViewById(R.id.tv_tuisong_classprice);
        tv_tuisong_kecheng_shoucang = (TextView) findViewById(R.id.tv_tuisong_kecheng_shoucang);
        tv_tuisong_kecheng_goumai = (TextView) findViewById(R.id.tv_tuisong_kecheng_goumai);
        tv_tuisong_kecheng_guanbi = (ImageView) findViewById(R.id.tv_tuisong_kecheng_guanbi);
        rl_ziyuanku = (RelativeLayout) findViewById(R.id.rl_ziyuanku);
        ig_ziyuanku_close = (ImageView) findViewById(R.id.ig_ziyuanku_close);
        viewpager_ziyuan = (ViewPager) findViewById(R.id.viewpager_ziyuan);
        ig_shangyizhang = (ImageView) findViewById(R.id.ig_shangyizhang);
        ig_xiayizhang = (ImageView) findViewById(R.id.ig_xiayizhang);
        flt_ziyuanku = (LinearLayout) findViewById(R.id.flt_ziyuanku);
        tv_ziyuan_name = (TextView) findViewById(R.id.tv_ziyuan_name);
        tv_ziyuan_page = (TextView) findViewById(R.id.tv_ziyuan_page);
        rl_tencent_player = (RelativeLayout) findViewById(R.id.rl_tencent_player);
        ly_tencent_dingbu_button = (LinearLayout) findViewById(R.id.ly_tencent_dingbu_button);
        ig_quanpingfanhui = (ImageView) findViewById(R.id.ig_quanpingfanhui);
        shiping_mingcheng_name = (TextView) findViewById(R.id.shiping_mingcheng_name);
        ly_tencent_dibu_button = (LinearLayout) findViewById(R.id.ly_tencent_dibu_button);
        ig_tencent_quanping = (ImageView) findViewById(R.id.ig_tencent_quanping);
        ly_tencent_dingbu_button = (LinearLayout) findViewById(R.id.ly_tencent_dingbu_button);
        ig_suo = (ImageView) findViewById(R.id.ig_suo);
        fram_layout = (FrameLayout) findViewById(R.id.fram_layout);
        ly_header = (LinearLayout) findViewById(R.id.ly_header);
        rl_hongbaolist = (RelativeLayout) findViewById(R.id.rl_hongbaolist);
        ly_tengcent_shuiyin = (LinearLayout) findViewById(R.id.ly_tengcent_shuiyin);
        iv_tengcent_shuiyin = (ImageView) findViewById(R.id.iv_tengcent_shuiyin);
    }

    /**
     * The activity itself handles most clicks in onClick; the lambdas below hold the low-delay
     * player controls, keyboard detection, list paging and send-button state.
     */
    protected void setListener() {
        imgBack.setOnClickListener(this);
        ig_half_ad_close.setOnClickListener(this);

        ly_jianjie.setOnClickListener(this);
        ly_liaotian.setOnClickListener(this);
        ly_biji.setOnClickListener(this);
        flt_liuyan.setOnClickListener(this);
        flt_qiandao.setOnClickListener(this);
        tv_tuosong_qiandao.setOnClickListener(this);
        ig_tuisong_guanbi.setOnClickListener(this);
        ig_zhibo_play.setOnClickListener(this);

        yes.setOnClickListener(this);
        ig_gonggao_guanbi.setOnClickListener(this);
        flt_paihangbang.setOnClickListener(this);
        tv_new_message.setOnClickListener(this);

        tv_edit_false.setOnClickListener(this);
        ig_tiwen_false.setOnClickListener(this);
        ig_tiwen_true.setOnClickListener(this);

        ly_zhibo_shangpin.setOnClickListener(this);
        ly_zhibo_gengduo.setOnClickListener(this);
        tv_guanbi_jinchakan.setOnClickListener(this);
        ly_zhibo_dashang.setOnClickListener(this);
        tv_lijidashang.setOnClickListener(this);
        ly_dashanglist.setOnClickListener(this);
        ig_dashang_guanbi.setOnClickListener(this);
        ig_dashang_liwu_guanbi.setOnClickListener(this);
        tv_lijidashang_liwu.setOnClickListener(this);
        tv_tuisong_kecheng_guanbi.setOnClickListener(this);
        flt_ziyuanku.setOnClickListener(this);
        ig_ziyuanku_close.setOnClickListener(this);

        ig_shangyizhang.setOnClickListener(this);
        ig_xiayizhang.setOnClickListener(this);
        ig_pic_xiazai.setOnClickListener(this);

        // Tapping the received banner hides it and opens the red-packet dialog with the amount
        // from the latest type 7 message.
        ly_shoudaohongbao.setOnClickListener(view -> {
            ly_shoudaohongbao.setVisibility(View.GONE);
            new Dialog_HongBao(this, hongbao_jine).dialog();
        });

        bt_send.setOnClickListener(this);
        ig_half_ad_back.setOnClickListener(this);

        ly_dibu_guanggao.setOnClickListener(this);
        // Detects the soft keyboard by comparing the root view height with the bottom of the
        // visible frame. Example: a root 2000 px tall and a visible bottom at 1200 px differ by
        // 800, above 200, so the editing bar replaces the plain hint bar. Once the keyboard closes
        // the difference drops and the plain bar returns.
        ly_root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            ly_root.getWindowVisibleDisplayFrame(rect);
            int screenHeight = ly_root.getRootView().getHeight();
            int heightDifference = screenHeight - rect.bottom;
            if (heightDifference > 200) {
                ly_dibuchat_false.setVisibility(View.GONE);
                ly_dibuchat_true.setVisibility(View.VISIBLE);
            } else {
                ly_dibuchat_false.setVisibility(View.VISIBLE);
                ly_dibuchat_true.setVisibility(View.GONE);
            }
        });
        // Pull-to-refresh reloads notes page 1 on the notes tab and the whole history on the chat
        // tab; on the intro tab it only ends the refresh animation, through MyHandler.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            if (dianji_flag.equals("1")) {
                page = 1;
                controll.liuyan_http(xhu, pid, class_id, class_type, "" + page);
            }
            if (dianji_flag.equals("2")) {
                page = 1;
                controll.get_chathistory(xhu, tis_id);
            }
        });
        // Load-more asks for the current page, which get_liuyan already raised past the last page
        // it parsed.
        sm_ly.setOnLoadMoreListener(refreshLayout -> controll.liuyan_http(xhu, pid, class_id, class_type, "" + page));
        chat_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // first + visible == total means the last row is at least partly on screen; the
                // bottom check then asks whether it is fully shown. Example: rows 10 to 14 visible
                // of 15 gives 10 + 5 == 15. Any other scroll position marks the list as scrolled
                // by the user.
                if (i + i1 == i2) {//判断ListView滚动到最后一条了
                    View lastVisibleView = chat_listview.getChildAt(chat_listview.getChildCount() - 1);
                    // 判断最后一条 item 是否完全可见
                    if (lastVisibleView != null && lastVisibleView.getBottom() == chat_listview.getHeight()) {
                        // 列表已滚动到底部且最后一项完全可见，隐藏新消息提示
                        tv_new_message.setVisibility(View.GONE);
                        if_selftoroll = "0";
                    }
                } else {
                    if_selftoroll = "1";
                }
            }
        });
        // Turns the send button on and off with the colours and background as the edit box fills
        // or empties.
        send_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Utils.isEmpty("" + send_edit.getText().toString())) {
                    bt_send.setEnabled(false);

                    bt_send.setBackgroundResource(R.drawable.bg_button_normal);
                    bt_send.setTextColor(color_enable);
                } else {
                    bt_send.setEnabled(true);

                    bt_send.setBackgroundResource(R.drawable.shap_radius_lan);
                    bt_send.setTextColor(color_able);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // A tap on the low-delay player toggles its overlay. When locked, only the lock icon and
        // chat status appear. Otherwise landscape shows the top bar and portrait the bottom bar.
        // Each show starts the 3 s timer that hides them again.
        rl_tencent_player.setOnClickListener(view -> {
            if (isLowDelayUIShow) {
                isLowDelayUIShow = false;
                ig_suo.setVisibility(View.GONE);
                fullScreenChatView.setChatStatusVisiable(false);
                ly_tencent_dibu_button.setVisibility(View.GONE);
                ly_tencent_dingbu_button.setVisibility(View.GONE);
                timeCount_show_or_dissmiss.cancel();
            } else {
                isLowDelayUIShow = true;

                if (if_suoding) {
                    ig_suo.setVisibility(View.VISIBLE);
                    fullScreenChatView.setChatStatusVisiable(true);
                    timeCount_show_or_dissmiss.start();
                } else {
                    if (if_quanping) {
                        ly_tencent_dibu_button.setVisibility(View.GONE);
                        ly_tencent_dingbu_button.setVisibility(View.VISIBLE);
                        fullScreenChatView.setChatStatusVisiable(true);
                        ig_suo.setVisibility(View.VISIBLE);
                    } else {
                        ig_suo.setVisibility(View.VISIBLE);
                        ly_tencent_dibu_button.setVisibility(View.VISIBLE);
                    }

                    if (!Utils.isEmpty("" + timeCount_show_or_dissmiss)) {
                        timeCount_show_or_dissmiss.start();
                    }
                }
            }
        });
        // Locking swaps the icon and hides both bars at once. Unlocking shows the bar for the
        // current orientation and restarts the hide timer.
        ig_suo.setOnClickListener(view -> {
            if (if_suoding == false) {
                ig_suo.setBackgroundResource(R.drawable.ig_suoding);
                ly_tencent_dibu_button.setVisibility(View.GONE);
                ly_tencent_dingbu_button.setVisibility(View.GONE);
                if_suoding = true;
            } else {
                if (if_suoding) {
                    ig_suo.setBackgroundResource(R.drawable.ig_jiesuo);
                    if_suoding = false;

                    if (if_quanping) {
                        ly_tencent_dibu_button.setVisibility(View.GONE);
                        ly_tencent_dingbu_button.setVisibility(View.VISIBLE);
                        fullScreenChatView.setChatStatusVisiable(true);
                    } else {
                        ly_tencent_dibu_button.setVisibility(View.VISIBLE);
                        ly_tencent_dingbu_button.setVisibility(View.GONE);
                    }
                    if (!Utils.isEmpty("" + timeCount_show_or_dissmiss)) {
                        timeCount_show_or_dissmiss.start();
                    }
                } else {
                    if (!Utils.isEmpty("" + timeCount_show_or_dissmiss)) {
                        timeCount_show_or_dissmiss.start();
                    }
                }
            }
        });
        // Both buttons only request the opposite orientation; onConfigurationChanged then lays the
        // screen out.
        ig_quanpingfanhui.setOnClickListener(view -> {
            changeScreenOrientation();
        });
        ig_tencent_quanping.setOnClickListener(view -> {
            changeScreenOrientation();
        });
        // Homework needs a login. The web panel slides in and loads work_url with combin_url's
        // query; the AgentWeb instance is made on first use and reused after that.
        flt_zuoye.setOnClickListener(view -> {
            tv_web_title.setText("课后作业");
            if (Utils.isEmpty("" + UserData.getUserToken(Activity_LiveRoom.this))) {
                startActivity(new Intent(this, Activity_Login.class));
            } else {
                ly_half_ad_parent.startAnimation(translateAniShow);
                ly_half_ad_parent.setVisibility(View.VISIBLE);
                if (!Utils.isEmpty("" + agentWeb)) {
                    agentWeb.getWebCreator().getWebView().loadUrl(combin_url(work_url));
                } else {
                    half_ad_webinit(combin_url(work_url));
                }
            }
        });
    }

    /**
     * Called last in onCreate. Adapters, timers, xhu and intent extras are set up here before the
     * first request goes out.
     */
    protected void initData() {
        mContext = this;
        adapter_hongBaoList = new Adapter_HongBaoList(this, hongbao_list);
        listview_hongbao.setAdapter(adapter_hongBaoList);
        adapter_chatRoom = new Adapter_ChatRoom(this, chat_datalist);
        chat_listview.setAdapter(adapter_chatRoom);
        screen_hight = DisplayUtil.dip2px(this, 220);
        // The hide timer is 3000 ms; the red-packet timer uses the same total with a 2000 ms tick.
        timeCount_show_or_dissmiss = new TimeCount_show_or_dissmiss(show_or_dissmiss, 1000);
        timeCount_remove_hongbaodata = new TimeCount_remove_hongbaodata(show_or_dissmiss, 2000);

        translateAnimation();
        sm_ly.setEnableLoadMore(false);

        // xhu posts its replies to mMyHandler, so the handler must be built first.
        mMyHandler = new MyHandler(this);
        xhu = new MyHttpUtils(this, mMyHandler);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        manager1.setOrientation(RecyclerView.VERTICAL);
        rc_dashang.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dp2px(Activity_LiveRoom.this, 10), false));
        rc_dashang.setLayoutManager(manager);
        rc_dashang.setHasFixedSize(true);
        rc_dashang.setNestedScrollingEnabled(false);

        rc_dashang_liwu.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dp2px(Activity_LiveRoom.this, 10), false));
        rc_dashang_liwu.setLayoutManager(manager1);
        rc_dashang_liwu.setHasFixedSize(true);
        rc_dashang_liwu.setNestedScrollingEnabled(false);

        intent = getIntent();
        // These extras are compared with equals throughout, so a missing "flag", "type" or
        // "if_free" extra would throw on first use.
        bofang_flag = intent.getStringExtra("flag");
        yqmcode = intent.getStringExtra("yqmcode");
        if_free = intent.getStringExtra("if_free");
        class_type = intent.getStringExtra("class_type");
        pid = intent.getStringExtra("pid");
        jieduan_id = intent.getStringExtra("jieduan_id");
        class_id = intent.getStringExtra("class_id");
        type = intent.getStringExtra("type");

        //请求截屏开关
        if (UserData.getScreenCap(mContext).equals("0")) {
            setWindowSecure(true);
        } else {
            setWindowSecure(false);
        }

        // Example: class_type "3", pid "7", class_id "42" gives "3_7_42".
        if (Utils.isEmpty("" + pid)) {
            bofang_progress_id = class_type + "_0" + "_" + class_id;
        } else {
            bofang_progress_id = class_type + "_" + pid + "_" + class_id;
        }

        // MyHandler dismisses this loading dialog when any reply arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        // The cover reply is parsed by get_zhibofengmian, which then asks for play info, so this
        // single call starts loading the whole room.
        controll.zhibofengmian_http(xhu);//封面
        controll.ziyuanku_http(xhu, class_id);

        // A class_type of "1" is a single course, so class_id is sent as both ids; the other types
        // send pid as the parent.
        if (!Utils.isEmpty("" + class_type)) {
            if (class_type.equals("1")) {
                controll.det_http(xhu, class_id, class_id, class_type);
                controll.jiangshi_http(xhu, class_id, class_type);
            } else {
                controll.det_http(xhu, pid, class_id, class_type);
                controll.jiangshi_http(xhu, pid, class_type);
            }
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("change");
        registerReceiver(receiver_denglu, filter);//接收登录成功广播
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("shuaxin");
        registerReceiver(receiver, filter2);
        // Registered only for bofang_flag "0"; onDestroy unregisters it under the same test, since
        // unregistering a receiver never registered throws.
        if (bofang_flag.equals("0")) {
            IntentFilter filter3 = new IntentFilter();
            filter3.addAction("done");
            registerReceiver(receiver_stopshikan, filter3);
        }

        controll.liuyan_http(xhu, pid, class_id, class_type, "" + page);

        //如果免费试看，没登录的情况下获取执行倒计时
        if ((Utils.isEmpty(UserData.getUserToken(this)) && if_free.equals("1"))) {
            if (!Utils.isEmpty(UserData.get_seefree_ifshowpop(this)) && UserData.get_seefree_ifshowpop(this).equals("1")) {//如果免费试看提示弹窗是开的
                timeCount4 = new TimeCount4(10 * 60 * 1000, 1000);
                timeCount4.start();
            }
        }
    }

    
    private ImageView imgBack, ig_zhibo_play, ig_dashang_liwu_guanbi, ig_dashang_guanbi;
    private LinearLayout ly_jianjie, ly_liaotian, ly_biji, ly_zuoce, ly_zhibo_gengduo, ly_dashanglist_liwu, ly_dashanglist, ly_dibu_guanggao, ly_zhibo_shangpin;
    private LinearLayout ly_tuisong_gonggao;




    private LinearLayout flt_liuyan;
    private TranslateAnimation translateAniShow, translateAniHide;
    private ImageView ig_ziyuanku_close;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both exits put ifbofang in the result under "if_start" so the caller knows whether
            // anything played.
            case R.id.imgBack: {
                Intent intent = new Intent();
                intent.putExtra("if_start", ifbofang);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.yes: {
                Intent intent = new Intent();
                intent.putExtra("if_start", ifbofang);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.ly_jianjie:
                jianjie_tabinit();
                break;
            case R.id.ly_liaotian:
                ly_zuoce.setVisibility(View.VISIBLE);
                liaotian_tabinit();
                break;
            case R.id.ig_pic_xiazai:
                intent = new Intent(Activity_LiveRoom.this, Activity_ZiYuanDownload.class);
                // Opens the download screen for the image on the page the resource pager shows
                // now.
                intent.putExtra("img_url", list_ziyuanku.get(viewpager_ziyuan.getCurrentItem()).getImg_url());
                startActivity(intent);
                break;
            // Both question icons flip the same flag, and setQuesState sets both icons, so the two
            // bars stay in step.
            case R.id.ig_tiwen_false:
                changeQuesState();
                setQuesState();
                break;
            case R.id.ig_tiwen_true:
                changeQuesState();
                setQuesState();
                break;

            //底部直播点播聊天框替换功能
            case R.id.tv_edit_false:
                ly_dibuchat_false.setVisibility(View.GONE);
                ly_dibuchat_true.setVisibility(View.VISIBLE);
                Utils.showSoftInputFromWindow(Activity_LiveRoom.this, send_edit);
                break;
            // Sending needs a login. For bofang_flag "1" with a real name required and none set,
            // the rename dialog opens instead. If the MQTT client has dropped, the text is not
            // sent; the client is rebuilt and the user taps again.
            case R.id.bt_send:
                if (!Utils.isNotFastClick()) {
                    return;
                }
                if (Utils.isEmpty("" + UserData.getUserToken(Activity_LiveRoom.this))) {
                    send_edit.setText("");
                    intent = new Intent(Activity_LiveRoom.this, Activity_Login.class);
                    startActivity(intent);
                } else {
                    if (bofang_flag.equals("1")) {

                        if (Utils.isEmpty("" + send_edit.getText().toString())) {
                            Utils.showtoast(Activity_LiveRoom.this, "发送内容不能为空");
                        } else {
                            if (Utils.isEmpty("" + client)) {
                                return;
                            } else {
                                if (Is_truename.equals("1")) {
                                    if (Utils.isEmpty("" + true_name)) {
                                        Dialog_XiuGaiNiCheng dialog_xiuGaiNiCheng = new Dialog_XiuGaiNiCheng(Activity_LiveRoom.this, "0", true_name);
                                        dialog_xiuGaiNiCheng.setOnAlertListener(new Dialog_XiuGaiNiCheng.AlertListener() {
                                            @Override
                                            public void ok() {
                                                true_name_temp = dialog_xiuGaiNiCheng.getcontext();
                                                if (Utils.isEmpty("" + true_name_temp)) {
                                                    Utils.showtoast(Activity_LiveRoom.this, "姓名不能为空");
                                                } else {
                                                    dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this, "加载中..");
                                                    controll.xiugainicheng_http(xhu, pid, class_id, class_type, true_name_temp);
                                                }
                                            }

                                            @Override
                                            public void cancel() {


                                            }
                                        });
                                        dialog_xiuGaiNiCheng.dialog();
                                    } else {
                                        if (client.isConnected()) {
                                            if (if_chose_tiwen.equals("0")) {
                                                send_message("1", "");
                                            } else {
                                                send_message("5", "");
                                            }
                                            send_edit.setText("");
                                        } else {
                                            disconnect_aodianyun();
                                            // Reconnecting passes subkey as the password and
                                            // pubkey as the user name, in that order.
                                            connect_aodianyun(aodianyun_address, aodianyun_client_id, entity_zhiJieKan.getData().getSubkey(), entity_zhiJieKan.getData().getPubkey());
                                        }
                                    }
                                } else {
                                    if (client.isConnected()) {
                                        if (if_chose_tiwen.equals("0")) {
                                            send_message("1", "");
                                        } else {
                                            send_message("5", "");
                                        }
                                        send_edit.setText("");
                                    } else {
                                        disconnect_aodianyun();
                                        connect_aodianyun(aodianyun_address, aodianyun_client_id, entity_zhiJieKan.getData().getSubkey(), entity_zhiJieKan.getData().getPubkey());
                                    }
                                }
                            }
                        }
                    } else {
                        // In this branch the reconnect keys come from entity_play or
                        // entity_zhiJieKan, and an empty entity ends the tap with nothing sent.
                        if (Utils.isEmpty("" + send_edit.getText().toString())) {
                            Utils.showtoast(Activity_LiveRoom.this, "发送内容不能为空");
                        } else {
                            if (Utils.isEmpty("" + client)) {
                                return;
                            } else {
                                if (client.isConnected()) {
                                    if (if_chose_tiwen.equals("0")) {
                                        send_message("1", "");
                                    } else {
                                        send_message("5", "");
                                    }
                                    send_edit.setText("");
                                } else {
                                    disconnect_aodianyun();
                                    if (bofang_flag.equals("1")) {
                                        if (Utils.isEmpty("" + entity_zhiJieKan)) {
                                            return;
                                        } else {
                                            connect_aodianyun(aodianyun_address, aodianyun_client_id, entity_zhiJieKan.getData().getSubkey(), entity_zhiJieKan.getData().getPubkey());
                                        }
                                    } else {
                                        if (Utils.isEmpty("" + entity_play)) {
                                            return;
                                        } else {
                                            connect_aodianyun(aodianyun_address, aodianyun_client_id, entity_play.getData().getSubkey(), entity_play.getData().getPubkey());
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                break;

            //笔记界面

            case R.id.ly_biji:
                // The notes tab hides the left-side column and loads notes from page 1.
                ly_zuoce.setVisibility(View.GONE);
                liuyan_tabinit();
                break;
            // Opens the note dialog for class_type "1", "2" or "3", passing pid for the latter
            // two; any other type opens nothing.
            case R.id.flt_liuyan:
                if (!Utils.isNotFastClick()) {
                    return;
                }
                //判断有无用户token
                if (Utils.isEmpty("" + UserData.getUserToken(Activity_LiveRoom.this))) {
                    intent = new Intent(Activity_LiveRoom.this, Activity_Login.class);
                    startActivity(intent);
                } else {

                    if (Utils.isEmpty("" + class_type)) {
                        return;
                    }
                    if (isFinishing()) {
                        return;
                    }

                    if (class_type.equals("1")) {
                        new Dialog_BiJi(Activity_LiveRoom.this, "1", "1", class_id, "").dialog();
                    } else if (class_type.equals("2")) {
                        new Dialog_BiJi(Activity_LiveRoom.this, "1", "2", class_id, pid).dialog();
                    } else if (class_type.equals("3")) {
                        new Dialog_BiJi(Activity_LiveRoom.this, "1", "3", class_id, pid).dialog();
                    }
                }
                break;
            case R.id.ly_dibu_guanggao:
                ly_half_ad_parent.startAnimation(translateAniShow);
                ly_half_ad_parent.setVisibility(View.VISIBLE);
                break;
            case R.id.ly_zhibo_shangpin:

                if (!Utils.isNotFastClick()) {
                    return;
                }

                intent = new Intent(Activity_LiveRoom.this, Activity_XiangGuanTuiJian.class);
                intent.putExtra("class_id", class_id);
                intent.putExtra("class_type", class_type);
                startActivity(intent);
                break;

            //半窗开始
            case R.id.flt_paihangbang:
                // The invite-rank panel hides the resource library, slides in and loads
                // tanchuang_fenxiang_web_url with the query from combin_url.
                tv_web_title.setText("邀请排行榜");

                rl_ziyuanku.setVisibility(View.GONE);
                ly_half_ad_parent.startAnimation(translateAniShow);
                ly_half_ad_parent.setVisibility(View.VISIBLE);
                if (Utils.isEmpty("" + agentWeb)) {
                    tv_web_title.setText("邀请排行榜");
                    half_ad_webinit(combin_url(tanchuang_fenxiang_web_url));
                } else {
                    WebView webView = agentWeb.getWebCreator().getWebView();
                    webView.loadUrl(combin_url(tanchuang_fenxiang_web_url));
                }
                break;
            case R.id.ig_half_ad_close:
                ly_half_ad_parent.startAnimation(translateAniHide);
                ly_half_ad_parent.setVisibility(View.GONE);
                break;
            // Web back goes one page back in the panel; when there is no page to go back to, the
            // panel slides out.
            case R.id.ig_half_ad_back:
                if (Utils.isEmpty("" + agentWeb)) {
                    return;
                }
                if (!agentWeb.back()) {
                    ly_half_ad_parent.startAnimation(translateAniHide);
                    ly_half_ad_parent.setVisibility(View.GONE);
                }
                break;
            case R.id.ly_zhibo_gengduo:
                if (isFinishing()) {
                    return;
                }
                // Choosing the question filter or the official filter twice returns to "0". Each
                // change fetches the history again, because get_chathistory applies the filter
                // while it parses.
                Dialog_ChatRoom_GengDuo duo = new Dialog_ChatRoom_GengDuo(Activity_LiveRoom.this, Is_truename, chat_show_tag);
                duo.setOnAlertListener(new Dialog_ChatRoom_GengDuo.AlertListener() {
                    @Override
                    public void kantiwen() {
                        if (chat_show_tag.equals("1")) {
                            chat_show_tag = "0";
                            tv_guanbi_jinchakan.setVisibility(View.GONE);
                        } else {
                            chat_show_tag = "1";
                            tv_guanbi_jinchakan.setText("仅看提问");
                            tv_guanbi_jinchakan.setVisibility(View.VISIBLE);
                        }
                        controll.get_chathistory(xhu, tis_id);
                    }

                    @Override
                    public void kanguanfang() {

                        if (chat_show_tag.equals("2")) {
                            chat_show_tag = "0";
                            tv_guanbi_jinchakan.setVisibility(View.GONE);
                        } else {
                            chat_show_tag = "2";
                            tv_guanbi_jinchakan.setText("仅看官方");
                            tv_guanbi_jinchakan.setVisibility(View.VISIBLE);
                        }
                        controll.get_chathistory(xhu, tis_id);
                    }




                    @Override
                    public void xiugainicheng() {
                        Dialog_XiuGaiNiCheng cheng = new Dialog_XiuGaiNiCheng(Activity_LiveRoom.this, "0", true_name);
                        cheng.setOnAlertListener(new Dialog_XiuGaiNiCheng.AlertListener() {
                            @Override
                            public void ok() {
                                true_name_temp = cheng.getcontext();
                                if (Utils.isEmpty("" + true_name_temp)) {
                                    Utils.showtoast(Activity_LiveRoom.this, "姓名不能为空");
                                } else {
                                    dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this, "加载中..");
                                    controll.xiugainicheng_http(xhu, pid, class_id, class_type, true_name_temp);
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        cheng.dialog();
                    }

                    @Override
                    public void cancel() {

                    }


                });
                duo.dialog();
                break;
            case R.id.ig_dashang_liwu_guanbi:
                ly_dashanglist.setVisibility(View.GONE);
                break;
            case R.id.ig_dashang_guanbi:
                ly_dashanglist_liwu.setVisibility(View.GONE);
                break;
            case R.id.ig_ziyuanku_close:
                rl_ziyuanku.setVisibility(View.GONE);
                break;
            // Retry clears the counter, hides the waiting cover and asks for the cover again,
            // which runs the full cover-to-play-info chain once more.
            case R.id.ig_zhibo_play:
                laliu_tryagain = 0;
                rl_waite.setVisibility(View.GONE);
                dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this, "加载中..");
                laliu_flag = "1";
                controll.zhibofengmian_http(xhu);
                break;
            // Shows the resource library over the page and reloads its images from the server.
            case R.id.flt_ziyuanku:
                dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this, "加载中..");
                controll.ziyuanku_http(xhu, class_id);
                rl_ziyuanku.setVisibility(View.VISIBLE);
                ly_half_ad_parent.setVisibility(View.GONE);

                break;
            case R.id.ig_tuisong_guanbi:
                ly_tuisong_qiandao.setVisibility(View.GONE);
                break;
            case R.id.ig_gonggao_guanbi:
                ly_tuisong_gonggao.setVisibility(View.GONE);
                break;
            case R.id.tv_tuisong_kecheng_guanbi:
                ly_tuisong_kecheng.setVisibility(View.GONE);
                break;
            // Signing in needs a login, and a real name when Is_truename is "1"; otherwise
            // clock_id is sent by sign_http.
            case R.id.flt_qiandao:
            case R.id.tv_tuosong_qiandao:
                //判断有无用户token
                if (Utils.isEmpty("" + UserData.getUserToken(Activity_LiveRoom.this))) {
                    intent = new Intent(Activity_LiveRoom.this, Activity_Login.class);
                    startActivity(intent);
                } else {
                    if (Is_truename.equals("1")) {
                        if (Utils.isEmpty("" + true_name)) {
                            Dialog_XiuGaiNiCheng dialog_xiuGaiNiCheng = new Dialog_XiuGaiNiCheng(Activity_LiveRoom.this, "0", true_name);
                            dialog_xiuGaiNiCheng.setOnAlertListener(new Dialog_XiuGaiNiCheng.AlertListener() {
                                @Override
                                public void ok() {
                                    true_name_temp = dialog_xiuGaiNiCheng.getcontext();
                                    if (Utils.isEmpty("" + true_name_temp)) {
                                        Utils.showtoast(Activity_LiveRoom.this, "姓名不能为空");
                                    } else {
                                        dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this, "加载中..");
                                        controll.xiugainicheng_http(xhu, pid, class_id, class_type, true_name_temp);
                                    }
                                }

                                @Override
                                public void cancel() {


                                }
                            });
                            dialog_xiuGaiNiCheng.dialog();
                        } else {
                            dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this, "加载中..");
                            controll.sign_http(xhu, pid, class_id, class_type, clock_id);
                        }
                    } else {
                        dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this, "加载中..");
                        controll.sign_http(xhu, pid, class_id, class_type, clock_id);
                    }
                }

                break;

            // Previous page stops at the first item.
            case R.id.ig_shangyizhang:
                if (Utils.isEmpty("" + viewpager_ziyuan)) {
                    return;
                } else {
                    if (viewpager_ziyuan.getCurrentItem() == 0) {
                        return;
                    }
                    viewpager_ziyuan.setCurrentItem(viewpager_ziyuan.getCurrentItem() - 1);
                }
                break;
            case R.id.ig_xiayizhang:
                if (Utils.isEmpty("" + viewpager_ziyuan)) {
                    return;
                } else {
                    if (viewpager_ziyuan.getCurrentItem() >= list_ziyuanku.size()) {
                        return;
                    }
                    viewpager_ziyuan.setCurrentItem(viewpager_ziyuan.getCurrentItem() + 1);
                }
                break;
            // Clearing the filter sets it to "0" and fetches the full history again.
            case R.id.tv_guanbi_jinchakan:
                chat_show_tag = "0";
                controll.get_chathistory(xhu, tis_id);
                tv_guanbi_jinchakan.setVisibility(View.GONE);
                break;
            case R.id.tv_new_message:
                // Sets the scroll flag to "0" before reading it, so the tap always jumps to the
                // newest row and the scroll listener hides the hint.
                try {
                    runOnUiThread(() -> {
                        if_selftoroll = "0";
                        if (if_selftoroll.equals("0")) {
                            if (chat_datalist.size() > 0) {
                                if (Utils.isEmpty("" + adapter_chatRoom)) {
                                } else {
                                    adapter_chatRoom.notifyDataSetChanged();
                                    chat_listview.setSelection(chat_datalist.size() - 1);
                                }
                            }
                        }
                    });
                } catch (IllegalStateException e) {

                }


                break;

            default:
                break;
        }
    }















    /**
     * 切换是否提问状态
     */
    private void changeQuesState() {
        if (if_chose_tiwen.equals("0")) {
            if_chose_tiwen = "1";
        } else {
            if_chose_tiwen = "0";
        }
    }

    /**
     * 根据if_chose_tiwen 设置提问状态
     */
    private void setQuesState() {
        if (if_chose_tiwen.equals("0")) {
            ig_tiwen_false.setImageResource(R.drawable.ig_tiwen_unchose);
            ig_tiwen_true.setImageResource(R.drawable.ig_tiwen_unchose);
        } else {
            ig_tiwen_false.setImageResource(R.drawable.ig_tiwen_chose);
            ig_tiwen_true.setImageResource(R.drawable.ig_tiwen_chose);

        }
    }

    /**
     * 简介
     */
    private void jianjie_tabinit() {
        dianji_flag = "0";
        tv_jianjie.setTextColor(lan);
        tv_biji.setTextColor(hei);
        tv_chart.setTextColor(hei);

        view_jianjie.setBackgroundColor(lan);
        view_biji.setBackgroundColor(bai);
        view_chatr.setBackgroundColor(bai);

        ly_biji_chat.setVisibility(View.GONE);
        ly_kechengxiangqing_content.setVisibility(View.VISIBLE);
        ly_dibu_anniu.setVisibility(View.GONE);
        flt_liuyan.setVisibility(View.VISIBLE);
    }

    /**
     * 留言
     */
    private void liuyan_tabinit() {
        dianji_flag = "1";
        sm_ly.setEnableLoadMore(true);

        tv_jianjie.setTextColor(hei);
        tv_biji.setTextColor(lan);
        tv_chart.setTextColor(hei);

        view_jianjie.setBackgroundColor(bai);
        view_biji.setBackgroundColor(lan);
        view_chatr.setBackgroundColor(bai);
        tv_bukefayan.setVisibility(View.GONE);

        ly_biji_chat.setVisibility(View.VISIBLE);
        ly_kechengxiangqing_content.setVisibility(View.GONE);
        ly_dibu_anniu.setVisibility(View.VISIBLE);
        chat_listview.setVisibility(View.GONE);
        tv_nodata.setVisibility(View.GONE);
        ly_trueorfalse_edit.setVisibility(View.GONE);
        flt_liuyan.setVisibility(View.VISIBLE);
        if (qiandao_time == 0) {
            if (!Utils.isEmpty(UserData.getUserToken(this))) {
                flt_qiandao.setVisibility(View.VISIBLE);
            }
        } else {
            flt_qiandao.setVisibility(View.GONE);
        }

        flt_liuyan.setVisibility(View.VISIBLE);
        page = 1;
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        controll.liuyan_http(xhu, pid, class_id, class_type, page + "");
    }

    /**
     * 聊天
     */
    private void liaotian_tabinit() {
        dianji_flag = "2";
        if (!Utils.isEmpty(type + "")) {
            if (type.equals("1")) {
                ly_trueorfalse_edit.setVisibility(View.VISIBLE);
                ly_dibuchat_false.setVisibility(View.VISIBLE);
            } else {
                ly_trueorfalse_edit.setVisibility(View.GONE);
            }
        }

        sm_ly.setEnableLoadMore(false);

        tv_jianjie.setTextColor(hei);
        tv_biji.setTextColor(hei);
        tv_chart.setTextColor(lan);

        view_jianjie.setBackgroundColor(bai);
        view_biji.setBackgroundColor(bai);
        view_chatr.setBackgroundColor(lan);


        flt_qiandao.setVisibility(View.GONE);

        ly_biji_chat.setVisibility(View.VISIBLE);
        ly_kechengxiangqing_content.setVisibility(View.GONE);
        ly_dibu_anniu.setVisibility(View.VISIBLE);
        tv_nodata.setVisibility(View.GONE);
        flt_liuyan.setVisibility(View.GONE);
        listview_liuyan.setVisibility(View.GONE);
        if (qiandao_time == 0) {
            if (!Utils.isEmpty(UserData.getUserToken(this))) {
                flt_qiandao.setVisibility(View.VISIBLE);
            }
        } else {
            flt_qiandao.setVisibility(View.GONE);
        }

        page = 1;
        controll.get_chathistory(xhu, tis_id);
    }


    /**
     * 获取直播封面图，成功后请求播放信息
     *
     * @param entity_zhibo
     */
    private void get_zhibofengmian(String entity_zhibo) {
        try {
            JSONObject object = new JSONObject(entity_zhibo);
            String errcode = object.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONObject data = object.getJSONObject("data");
                huifang_img = UrlTools.BASE_URL_PIC + data.getString("huifang_img");
                live_img = UrlTools.BASE_URL_PIC + data.getString("live_img");
                live_end_img = UrlTools.BASE_URL_PIC + data.getString("live_end_img");
                controll.zhijiekan_http(xhu, pid, class_id, yqmcode, bofang_flag);
            }
        } catch (Exception e) {
        }
    }


    /**
     * 获得视频播放地址
     *
     * @param info
     */
    private void getshikan_http(String info) {
        try {
            JSONObject object = new JSONObject(info);
            String errcode = object.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                entity_play = new Gson().fromJson(info, new TypeToken<Entity_Play>() {
                }.getType());
                tis_id = entity_play.getData().getTis_id();
                startOneDev();
                aodianyun_address = entity_play.getData().getMqtt_url();
                aodianyun_client_id = entity_play.getData().getClientid();

                title = entity_play.getData().getName();
                shiping_mingcheng_name.setText(entity_play.getData().getName());
                //作业
                work_count = entity_play.getData().getWork_count();
                work_url = entity_play.getData().getWork_url();
                if (!Utils.isEmpty(work_count + "")) {
                    if (work_count.equals("0")) {
                        flt_zuoye.setVisibility(View.GONE);
                    } else {
                        flt_zuoye.setVisibility(View.VISIBLE);
                    }
                }
                // The rank button shows whenever is_rank is anything other than "0".
                if (entity_play.getData().getIs_rank().equals("0")) {
                    flt_paihangbang.setVisibility(View.GONE);
                } else {
                    flt_paihangbang.setVisibility(View.VISIBLE);
                }
                tanchuang_fenxiang_web_url = entity_play.getData().getShare_url();

                try_time = entity_play.getData().getTry_time() * 60 * 1000;
                controll.get_chathistory(xhu, tis_id);
                type = entity_play.getData().getType();
                //1：有聊天室
                if (type.equals("1")) {
                    disconnect_aodianyun();
                    liaotian_tabinit();
                    connect_aodianyun(aodianyun_address, aodianyun_client_id, entity_play.getData().getSubkey(), entity_play.getData().getPubkey());
                } else {
                    jianjie_tabinit();
                }


                //判断类型，2为点播
                if (type.equals("2") || type == "2") {
                    ijkVideoView.setVisibility(View.VISIBLE);
                    rl_tencent_player.setVisibility(View.GONE);
                    try {
                        tv_number.setText(entity_play.getData().getHits());
                        tv_chart.setText("提问");
                        dianji_flag = "1";
                        if (Utils.isEmpty(UserData.getUserToken(this))) {
                            flt_liuyan.setVisibility(View.GONE);
                        } else {
                            flt_liuyan.setVisibility(View.VISIBLE);
                        }
                        ly_zhibo_renshu.setVisibility(View.GONE);
                        videos.clear();
                        playurl_temp = entity_play.getData().getDemand_url();
                        playurl_temp_480 = entity_play.getData().getDemand_url_480();
                        playurl_temp_720 = entity_play.getData().getDemand_url_720();
                        playurl_temp_1080 = entity_play.getData().getDemand_url_1080();
                        playurl = new String(Base64.decode(playurl_temp.getBytes(), Base64.DEFAULT));
                        if (!Utils.isEmpty(playurl_temp_480)) {
                            playurl480 = new String(Base64.decode(playurl_temp_480.getBytes(), Base64.DEFAULT));
                        }
                        if (!Utils.isEmpty(playurl_temp_720)) {
                            playurl720 = new String(Base64.decode(playurl_temp_720.getBytes(), Base64.DEFAULT));
                        }
                        if (!Utils.isEmpty(playurl_temp_1080)) {
                            playurl1080 = new String(Base64.decode(playurl_temp_1080.getBytes(), Base64.DEFAULT));
                        }

                        ly_trueorfalse_edit.setVisibility(View.GONE);

                        if (!Utils.isEmpty(playurl480)) {
                            videos.put("标清", playurl480);
                            if (!Utils.isEmpty(playurl720)) {
                                videos.put("高清", playurl720);
                            }
                            if (!Utils.isEmpty(playurl1080)) {
                                videos.put("超清", playurl1080);
                            }
                        } else {
                            videos.put("标清", playurl);
                        }

                        imgurl = entity_play.getData().getThumb();
                        // true tells bofang_config not to read lamp and watermark settings, since
                        // only the direct-watch path fills entity_zhiJieKan.
                        bofang_config(playurl, title, imgurl, true);
                        ijkVideoView.setDefinitionVideos(videos);
                        ijkVideoView.setVideoController(controller);
                        ijkVideoView.start();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //直播
                    ly_trueorfalse_edit.setVisibility(View.VISIBLE);
                    ly_dibuchat_false.setVisibility(View.VISIBLE);
                    listview_liuyan.setVisibility(View.GONE);
                    tv_chart.setText("聊天");
                    try {
                        playurl_temp = entity_play.getData().getVideo_url();
                        playurl = new String(Base64.decode(playurl_temp.getBytes(), Base64.DEFAULT));
                        title = entity_play.getData().getName();
                        imgurl = entity_play.getData().getThumb();
                        //判断是否为第三方直播，若是隐藏播放器，展示第三方页面
                        if (entity_play.getData().getLive_platform().equals("7")) {
                            if_diyanchi = "1";
                            ijkVideoView.setVisibility(View.GONE);
                            rl_tencent_player.setVisibility(View.VISIBLE);
                            runOnUiThread(() -> ImageLoader.getInstance().displayImage(live_img, ig_zhibo_wait, null, new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    ig_zhibo_wait.setVisibility(View.VISIBLE);
                                }
                            }, new ImageLoadingProgressListener() {
                                @Override
                                public void onProgressUpdate(String imageUri, View view, int current, int total) {
                                }
                            }));

                        } else {
                            //不是使用第三方进行直播
                            if_diyanchi = "0";
                            ijkVideoView.setVisibility(View.VISIBLE);
                            rl_tencent_player.setVisibility(View.GONE);
                            bofang_config(playurl, title, imgurl, true);
                            // For the ordinary player, playback starts in the image listener, once
                            // the cover has finished loading.
                            ImageLoader.getInstance().displayImage(live_img, ig_zhibo_wait, null, new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    ig_zhibo_wait.setVisibility(View.VISIBLE);
                                    ijkVideoView.start();
                                }
                            }, new ImageLoadingProgressListener() {
                                @Override
                                public void onProgressUpdate(String imageUri, View view, int current, int total) {
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                User_head = entity_play.getData().getAvatar();
                titleName.setText(title);
            } else if (errcode.equals("10003")) {
                videoViewControll.releseVideoView(if_diyanchi, ijkVideoView);
                rtcViewControll.releaseRTCView(if_diyanchi, mWebRTCView);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 开始一个设置定时改变的任务
     */
    private void startOneDev() {
        if (timer_manager != null) {
            timer_manager.stopTimer();
            timer_manager = null;
        }
        if (timer_manager == null) {
            timer_manager = new TimerManager(mHandler, 1000 * 5, 1000 * 60 * 10);
            timer_manager.startTimer();
        }
    }

    private LinearLayout ly_tuisong_qiandao, flt_qiandao, ly_trueorfalse_edit;
    private TextView tv_xinxi, tv_xuzhi, tv_number, tv_chart, shiping_mingcheng_name, titleName;
    private String live_img;
    private LinearLayout ly_zhibo_renshu, flt_zuoye, ly_tengcent_shuiyin;

    @SuppressWarnings("unchecked")
    private void getzhijiekan_http(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String errcode = jsonObject.getString("errcode");

            //第一个参数表示隐藏的是视频还是直播，第二个参数是表示活体直播中产生的view.
            if (errcode.equals("0") || errcode == "0") {
                entity_zhiJieKan = new Gson().fromJson(string, new TypeToken<Entity_ZhiJieKan>() {
                }.getType());
                videos.clear();
                // The rank button shows whenever is_rank is anything other than "0".
                if (entity_zhiJieKan.getData().getIs_rank().equals("0")) {
                    flt_paihangbang.setVisibility(View.GONE);
                } else {
                    flt_paihangbang.setVisibility(View.VISIBLE);
                }


                title = entity_zhiJieKan.getData().getName();
                titleName.setText(title);
                User_head = entity_zhiJieKan.getData().getAvatar();
                tis_id = entity_zhiJieKan.getData().getTis_id();
                controll.get_chathistory(xhu, tis_id);

                startOneDev();
                aodianyun_address = entity_zhiJieKan.getData().getMqtt_url();
                aodianyun_client_id = entity_zhiJieKan.getData().getClientid();
                tanchuang_fenxiang_web_url = entity_zhiJieKan.getData().getShare_url();
                shiping_mingcheng_name.setText(entity_zhiJieKan.getData().getName());
                work_count = entity_zhiJieKan.getData().getWork_count();
                work_url = entity_zhiJieKan.getData().getWork_url();
                if (!Utils.isEmpty("" + work_count)) {
                    if (work_count.equals("0")) {
                        flt_zuoye.setVisibility(View.GONE);
                    } else {
                        flt_zuoye.setVisibility(View.VISIBLE);
                    }
                }
                type = entity_zhiJieKan.getData().getType();


                if (type.equals("1")) {
                    disconnect_aodianyun();
                    liaotian_tabinit();
                    connect_aodianyun(aodianyun_address, aodianyun_client_id, entity_zhiJieKan.getData().getSubkey(), entity_zhiJieKan.getData().getPubkey());
                } else {
                    jianjie_tabinit();
                }
                if_qiandao = entity_zhiJieKan.getData().getIs_signed();
                // sign_time is in seconds. Example: "30" gives 30000 ms. "-1" gives -1000, and the
                // branch below then hides the button.
                qiandao_time = Integer.parseInt(entity_zhiJieKan.getData().getSign_time()) * 1000;
                time2 = new TimeCount2(qiandao_time, 1000);// 构造CountDownTimer对象
                Is_truename = entity_zhiJieKan.getData().getIs_truename();
                EmptyUtil emptyUtil = new EmptyUtil();
                // Unless Is_truename is "1", true_name is cleared, so a name left from an earlier
                // reply cannot count.
                if (emptyUtil.isEmpty(Is_truename) || !Is_truename.equals("1")) {
                    true_name = "";
                } else {
                    true_name = entity_zhiJieKan.getData().getTrue_name();
                }
                //-1=不需要签到
                if (entity_zhiJieKan.getData().getSign_time().equals("-1")) {//不需要签到
                    flt_qiandao.setVisibility(View.GONE);
                } else {
                    if (if_qiandao.equals("0")) {//没有签到
                        if (qiandao_time == 0) {
                            clock_id = entity_zhiJieKan.getData().getClock_id();
                            if (!Utils.isEmpty(UserData.getUserToken(Activity_LiveRoom.this))) {
                                flt_qiandao.setVisibility(View.VISIBLE);
                            }
                        } else {
                            guding_clock_id = entity_zhiJieKan.getData().getClock_id();
                            flt_qiandao.setVisibility(View.GONE);
                            time2.start();
                        }
                    } else {//签到过了
                        clock_id = entity_zhiJieKan.getData().getClock_id();
                        if (!Utils.isEmpty(UserData.getUserToken(Activity_LiveRoom.this))) {
                            flt_qiandao.setVisibility(View.VISIBLE);
                        }
                        ig_qiandao.setBackgroundResource(R.drawable.ig_yiqiandao);
                        xianshi_flag = "1";

                        flt_qiandao.setEnabled(false);
                    }
                }
                if (!Utils.isEmpty(type)) {
                    if (type.equals("2")) {//视频
                        ijkVideoView.setVisibility(View.VISIBLE);
                        rl_tencent_player.setVisibility(View.GONE);
                        tv_number.setText(entity_zhiJieKan.getData().getHits());//播放人数
                        tv_chart.setText("提问");
                        dianji_flag = "1";
                        ly_zhibo_renshu.setVisibility(View.GONE);
                        if (Utils.isEmpty(UserData.getUserToken(this))) {
                            flt_liuyan.setVisibility(View.GONE);
                        } else {
                            flt_liuyan.setVisibility(View.VISIBLE);
                        }
                        ly_trueorfalse_edit.setVisibility(View.GONE);
                        // Play addresses arrive Base64-encoded. The quality map gets the 480
                        // address and any higher one when 480 exists; otherwise it holds only the
                        // main address.
                        playurl_temp = entity_zhiJieKan.getData().getDemand_url().toString();
                        playurl_temp = entity_zhiJieKan.getData().getDemand_url();
                        playurl_temp_480 = entity_zhiJieKan.getData().getDemand_url_480();
                        playurl_temp_720 = entity_zhiJieKan.getData().getDemand_url_720();
                        playurl_temp_1080 = entity_zhiJieKan.getData().getDemand_url_1080();
                        playurl = new String(Base64.decode(playurl_temp.getBytes(), Base64.DEFAULT));
                        if (!Utils.isEmpty(playurl_temp_480)) {
                            playurl480 = new String(Base64.decode(playurl_temp_480.getBytes(), Base64.DEFAULT));
                        }
                        if (!Utils.isEmpty(playurl_temp_720)) {
                            playurl720 = new String(Base64.decode(playurl_temp_720.getBytes(), Base64.DEFAULT));
                        }
                        if (!Utils.isEmpty(playurl_temp_1080)) {
                            playurl1080 = new String(Base64.decode(playurl_temp_1080.getBytes(), Base64.DEFAULT));
                        }

                        if (!Utils.isEmpty(playurl480)) {
                            videos.put("标清", playurl480);
                            if (!Utils.isEmpty(playurl720)) {
                                videos.put("高清", playurl720);
                            }
                            if (!Utils.isEmpty(playurl1080)) {
                                videos.put("超清", playurl1080);
                            }
                        } else {
                            videos.put("标清", playurl);
                        }
                        title = entity_zhiJieKan.getData().getName();
                        imgurl = entity_zhiJieKan.getData().getThumb();
                        // false makes bofang_config read lamp and watermark settings from
                        // entity_zhiJieKan, which this method has just filled.
                        bofang_config(playurl, title, imgurl, false);
                        ijkVideoView.setDefinitionVideos(videos);
                        ijkVideoView.setVideoController(controller); //设置控制器
                        ijkVideoView.start();


                    } else {//直播
                        if (type.equals("1")) {
                            ly_trueorfalse_edit.setVisibility(View.VISIBLE);
                        } else {
                            ly_trueorfalse_edit.setVisibility(View.VISIBLE);
                        }
                        ly_dibuchat_false.setVisibility(View.VISIBLE);
                        listview_liuyan.setVisibility(View.GONE);
                        tv_chart.setText("聊天");
                        playurl_temp = entity_zhiJieKan.getData().getVideo_url().toString();
                        playurl = new String(Base64.decode(playurl_temp.getBytes(), Base64.DEFAULT));
                        title = entity_zhiJieKan.getData().getName();
                        imgurl = entity_zhiJieKan.getData().getThumb();
                        // For platform "7" the watermark is drawn on an ImageView over the
                        // low-delay player.
                        if (entity_zhiJieKan.getData().getLive_platform().equals("7")) {
                            if_diyanchi = "1";
                            ijkVideoView.setVisibility(View.GONE);
                            rl_tencent_player.setVisibility(View.VISIBLE);
                            diyanshi_zhiboinit();

                            int margin = Utils.dp2px(this, 15);
                            // Size is in dp and opacity is a percent. Example: img_size "40"
                            // becomes 40 dp in pixels, and img_pell "60" gives 60 / 100.0 = 0.6
                            // alpha. img_x picks a corner or the centre, with a 15 dp margin at
                            // the corners.
                            if (entity_zhiJieKan.getData().getWatermark().getIs_open().equals("1")) {
                                int img_size = Utils.dp2px(this, Integer.valueOf(entity_zhiJieKan.getData().getWatermark().getImg_size()));
                                float img_pell = (float) (Integer.valueOf(entity_zhiJieKan.getData().getWatermark().getImg_pell()) / 100.0);
                                String img_x = entity_zhiJieKan.getData().getWatermark().getImg_x();

                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iv_tengcent_shuiyin.getLayoutParams());
                                layoutParams.width = img_size;
                                layoutParams.height = img_size;
                                if (img_x.equals("1")) {//右下(img_x=1)，
                                    layoutParams.setMargins(0, margin, 0, margin);
                                    ly_tengcent_shuiyin.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                                } else if (img_x.equals("2")) {//左下(img_x=2)，
                                    layoutParams.setMargins(margin, 0, 0, margin);
                                    ly_tengcent_shuiyin.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                                } else if (img_x.equals("3")) {//右上(img_x=3)，
                                    layoutParams.setMargins(0, margin, margin, 0);
                                    ly_tengcent_shuiyin.setGravity(Gravity.RIGHT | Gravity.TOP);
                                } else if (img_x.equals("4")) {//左上(img_x=4)，
                                    layoutParams.setMargins(margin, margin, 0, 0);
                                    ly_tengcent_shuiyin.setGravity(Gravity.LEFT | Gravity.TOP);
                                } else if (img_x.equals("5")) {//居中(img_x=5)，
                                    ly_tengcent_shuiyin.setGravity(Gravity.CENTER);
                                    layoutParams.setMargins(0, 0, 0, 0);
                                }

                                iv_tengcent_shuiyin.setLayoutParams(layoutParams);
                                iv_tengcent_shuiyin.setAlpha(img_pell);
                                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity_zhiJieKan.getData().getWatermark().getImg_url(), iv_tengcent_shuiyin);
                            } else {
                                ly_tengcent_shuiyin.setVisibility(View.GONE);
                            }

                            // The cover for the low-delay view is loaded with listeners that do
                            // nothing, so loading or failing does not change what is shown.
                            runOnUiThread(() ->
                                    ImageLoader.getInstance().displayImage(live_img, ig_zhibo_wait, null, new ImageLoadingListener() {
                                        @Override
                                        public void onLoadingStarted(String imageUri, View view) {
                                        }

                                        @Override
                                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                                        }

                                        @Override
                                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        }

                                        @Override
                                        public void onLoadingCancelled(String imageUri, View view) {
                                        }
                                    }, new ImageLoadingProgressListener() {
                                        @Override
                                        public void onProgressUpdate(String imageUri, View view, int current, int total) {

                                        }
                                    }));

                        } else {
                            // For the ordinary player, the waiting cover shows and playback starts
                            // once the cover image has loaded.
                            if_diyanchi = "0";
                            ijkVideoView.setVisibility(View.VISIBLE);
                            rl_tencent_player.setVisibility(View.GONE);
                            bofang_config(playurl, title, imgurl, false);
                            ImageLoader.getInstance().displayImage(live_img, ig_zhibo_wait, null, new SimpleImageLoadingListener() {
                                        @Override
                                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                            rl_waite.setVisibility(View.VISIBLE);
                                            ijkVideoView.start();
                                        }
                                    }, new ImageLoadingProgressListener() {
                                        @Override
                                        public void onProgressUpdate(String imageUri, View view, int current, int total) {

                                        }
                                    }
                            );
                        }
                    }
                    // Placed after the player is chosen, because setLockPosStatus reads
                    // if_diyanchi and the controller that bofang_config made.
                    setLockPosStatus();
                }

            } else if (errcode.equals("10003")) {
                videoViewControll.releseVideoView(if_diyanchi, ijkVideoView);
                rtcViewControll.releaseRTCView(if_diyanchi, mWebRTCView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the intro tab. The purchase note uses period "0" for no time limit, or else the number
     * of days. Example: period "30" with is_vip "1" gives "购买后可观看30天，会员免费观看". price_type "1" hides
     * the note. type "1" shows the start time; other types show minutes.
     */
    private void get_kechengdet(String string) {
        if (!Utils.isEmpty("" + string)) {
            try {
                JSONObject jsonObject = new JSONObject(string);
                String errcode = jsonObject.getString("errcode");
                if (errcode.equals("0") || errcode == "0") {
                    Entity_KeChengDet entity_keChengDet = new Gson().fromJson(string, new TypeToken<Entity_KeChengDet>() {
                    }.getType());
                    if (entity_keChengDet.getData().getPeriod().equals("0")) {//0永久可观看
                        if (entity_keChengDet.getData().getIs_vip().equals("1")) {
                            tv_xuzhi.setText("购买后即可观看，会员免费观看");
                        } else {
                            tv_xuzhi.setText("购买后即可观看");
                        }
                    } else {
                        if (entity_keChengDet.getData().getIs_vip().equals("1")) {
                            tv_xuzhi.setText("购买后可观看" + entity_keChengDet.getData().getPeriod() + "天，会员免费观看");
                        } else {
                            tv_xuzhi.setText("购买后可观看" + entity_keChengDet.getData().getPeriod() + "天");
                        }
                    }
                    if (entity_keChengDet.getData().getPrice_type().equals("1")) {
                        ly_xuzhi.setVisibility(View.GONE);
                    } else {
                        ly_xuzhi.setVisibility(View.VISIBLE);
                    }
                    tv_classname.setText(entity_keChengDet.getData().getName());
                    // The teacher rows show only when category is exactly "|38|".
                    if (entity_keChengDet.getData().getCategory().equals("|38|")) {
                        ly_teacher.setVisibility(View.VISIBLE);
                        teacher_name.setText(entity_keChengDet.getData().getTname());
                        ly_zhujianglaoshi.setVisibility(View.VISIBLE);
                    } else {
                        ly_teacher.setVisibility(View.GONE);
                        ly_zhujianglaoshi.setVisibility(View.GONE);
                    }
                    if (!Utils.isEmpty("" + entity_keChengDet.getData().getType())) {
                        if (entity_keChengDet.getData().getType().equals("1")) {//课程类型 1指定日期
                            tv_xinxi.setText(entity_keChengDet.getData().getBegin_time() + "开始");
                        } else {
                            tv_xinxi.setText("时长" + entity_keChengDet.getData().getHours() + "分钟");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Code 0 marks the user as signed, shows the done icon and disables the button. 2002 hides the
     * button as expired. 10003 releases the players. Any other code shows the server's msg.
     */
    private void get_sign(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String errcode = jsonObject.getString("errcode");
            String msg;
            if (errcode.equals("0") || errcode == "0") {
                if_qiandao = "1";
                xianshi_flag = "1";
                msg = "签到成功";
                Toast.makeText(Activity_LiveRoom.this, msg, Toast.LENGTH_LONG).show();
                if (!Utils.isEmpty(UserData.getUserToken(Activity_LiveRoom.this))) {
                    flt_qiandao.setVisibility(View.VISIBLE);
                }
                ig_qiandao.setBackgroundResource(R.drawable.ig_yiqiandao);

                flt_qiandao.setEnabled(false);
                if (ly_tuisong_qiandao.isShown()) {
                    ly_tuisong_qiandao.setVisibility(View.GONE);
                }
            } else if (errcode.equals("2002") || errcode == "2002") {
                msg = "签到已过期";
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                flt_qiandao.setVisibility(View.GONE);
            } else if (errcode.equals("10003")) {
                videoViewControll.releseVideoView(if_diyanchi, ijkVideoView);
                rtcViewControll.releaseRTCView(if_diyanchi, mWebRTCView);
            } else {
                msg = jsonObject.getString("msg");
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the teacher list and builds a new adapter each time a reply arrives.
     */
    private void get_jiangshi(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                list_jinagshilist.clear();
                Entity_BanJiDet_JiangShi entity_banJiDet_jiangShi = new Gson().fromJson(string, new TypeToken<Entity_BanJiDet_JiangShi>() {
                }.getType());
                list_jinagshilist = entity_banJiDet_jiangShi.getData();
                adapter_keCheng_jiangShi = new Adapter_KeCheng_JiangShi(this, list_jinagshilist);
                listview_jiangshi.setAdapter(adapter_keCheng_jiangShi);
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }



    //数据源
    // 作用：标记声明，记住当前从第几页加载的数据）


    //聊天室ListView
    //发言框


    //列表类型
    //课id
    //阶段id





    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            try {
                tv_ziyuan_name.setText(list_ziyuanku.get(position).getName());
                tv_ziyuan_page.setText((position + 1) + "/" + list_ziyuanku.size());
            } catch (IndexOutOfBoundsException e) {
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }

    /**
     * Page 1 clears the list and sets a new adapter; later pages append. A page under 20 items
     * turns load-more off as the last page. Example: 20 items keeps it on when on the notes or
     * chat tab. page rises after every parsed reply.
     */
    private void get_liuyan(String jiexi_jieguo) {
        String errcode = "";
        try {
            errcode = new JSONObject(jiexi_jieguo).getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_BiJi entity_order = new Gson().fromJson(jiexi_jieguo, new TypeToken<Entity_BiJi>() {
                }.getType());

                if (page == 1) {
                    biji_datalist.clear();
                    adapter_biji = new Adapter_Biji(Activity_LiveRoom.this, biji_datalist);
                    listview_liuyan.setAdapter(adapter_biji);
                }
                biji_datalist_temp = entity_order.getData().getLists();
                if (biji_datalist_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    if (dianji_flag.equals("1") || dianji_flag.equals("2")) {
                        sm_ly.setEnableLoadMore(true);
                    }
                }
                if (biji_datalist_temp.size() == 0 && page == 1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    listview_liuyan.setVisibility(View.GONE);
                } else {
                    listview_liuyan.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                }
                biji_datalist.addAll(biji_datalist_temp);
                adapter_biji.notifyDataSetChanged();
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one Fragment_ZiYuanKu per image URL and shows the first one. An empty list hides the
     * library button.
     */
    private void get_ziyuanku(String jiexi_jieguo) {
        String errcode = "";
        try {
            errcode = new JSONObject(jiexi_jieguo).getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_ZiYuanKu entity_order = new Gson().fromJson(jiexi_jieguo, new TypeToken<Entity_ZiYuanKu>() {
                }.getType());
                list_ziyuanku = entity_order.getData();
                if (list_ziyuanku.size() != 0) {
                    flt_ziyuanku.setVisibility(View.VISIBLE);
                    fragmentList.clear();
                    for (int i = 0; i < list_ziyuanku.size(); i++) {
                        Bundle bundle = new Bundle();
                        bundle.putString("img_url", list_ziyuanku.get(i).getImg_url());
                        Fragment_ZiYuanKu fragment1 = new Fragment_ZiYuanKu();
                        fragment1.setArguments(bundle);
                        fragmentList.add(fragment1);
                    }
                    viewpager_ziyuan.setAdapter(new FragmentVpAdapter(Activity_LiveRoom.this.getSupportFragmentManager(), fragmentList));
                    viewpager_ziyuan.setCurrentItem(0);
                    viewpager_ziyuan.addOnPageChangeListener(new MyOnPageChangeListener());
                } else {
                    flt_ziyuanku.setVisibility(View.GONE);
                }
                if (list_ziyuanku.size() > 0) {
                    tv_ziyuan_name.setText(list_ziyuanku.get(0).getName());
                    tv_ziyuan_page.setText("1/" + list_ziyuanku.size());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 修改我的昵称
     */
    private void get_xiugainicheng(String jiexi_jieguo) {
        String errcode = "";
        try {
            errcode = new JSONObject(jiexi_jieguo).getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                true_name = true_name_temp;
                Utils.showtoast(Activity_LiveRoom.this, "修改成功");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    //低延时拉流
    private void diyanshi_start_http(String localSdp) {
        JSONObject call_js = new JSONObject();
        JSONObject localsdp_js = new JSONObject();
        jsonPut(localsdp_js, "sdp", localSdp);
        jsonPut(localsdp_js, "type", "offer");
        jsonPut(call_js, "localsdp", localsdp_js);
        jsonPut(call_js, "sessionid", "xxxxxx");
        jsonPut(call_js, "clientinfo", "xxxxxx");
        jsonPut(call_js, "streamurl", mLEBWebRTCParameters.getStreamUrl());

        AsyncHttpURLConnection httpConnection = new AsyncHttpURLConnection("POST",
                "https://webrtc.liveplay.myqcloud.com/webrtc/v1/pullstream",
                call_js.toString(),
                "origin url",
                "application/json",
                new AsyncHttpURLConnection.AsyncHttpEvents() {
                    @Override
                    public void onHttpError(String errorMessage) {

                    }

                    @Override
                    public void onHttpComplete(String response) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(response);
                            final int errcode = json.optInt("errcode");
                            mSvrSig = json.optString("svrsig");
                            // let's check remote sdp and answer
                            JSONObject remotesdp = new JSONObject(json.optString("remotesdp"));
                            final String type = remotesdp.optString("type");
                            final String sdp = remotesdp.optString("sdp");

                            if (errcode == 0 && type.equals("answer") && sdp.length() > 0) {
                                mWebRTCView.setRemoteSDP(sdp);
                            }

                        } catch (JSONException e) {

                        }
                    }
                });
        httpConnection.send();
        return;

    }


    /**
     * Wraps JSONObject.put so its checked JSONException becomes a RuntimeException, letting the
     * request builders put values in one line each.
     */
    private void jsonPut(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Only live rooms use this. With the low-delay view, a stored position of "1" sets the lock
     * icon on the right with a 15 dp margin, and anything else sets it on the left. The ordinary
     * player's controller handles the same value itself.
     */
    private void setLockPosStatus() {
        String defaultPos = UserData.getLiveRoomChatPos(mContext);
        if (type.equals("1")) {
            if (if_diyanchi.equals("1")) {
                RelativeLayout.LayoutParams msg_layoutParams = (RelativeLayout.LayoutParams) ig_suo.getLayoutParams();
                if (defaultPos.equals("1")) {
                    msg_layoutParams.leftMargin = 0;
                    msg_layoutParams.rightMargin = Utils.dp2px(mContext, 15.0F);
                    msg_layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    msg_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    msg_layoutParams.leftMargin = Utils.dp2px(mContext, 15.0F);
                    msg_layoutParams.rightMargin = 0;
                    msg_layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    msg_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
                ig_suo.setLayoutParams(msg_layoutParams);
            } else {
                controller.setLockPosStatus(defaultPos);
            }
        }

    }


    /**
     * Posts the stream URL and the saved svrsig to the stop endpoint and logs the errmsg it gets
     * back.
     */
    private void signalingStop() {
        JSONObject call_js = new JSONObject();
        jsonPut(call_js, "streamurl", mLEBWebRTCParameters.getStreamUrl());
        jsonPut(call_js, "svrsig", mSvrSig);

        AsyncHttpURLConnection httpConnection = new AsyncHttpURLConnection("POST",
                "https://webrtc.liveplay.myqcloud.com/webrtc/v1/stopstream",
                call_js.toString(),
                "origin url",
                "application/json",
                new AsyncHttpURLConnection.AsyncHttpEvents() {
                    @Override
                    public void onHttpError(String errorMessage) {

                    }

                    @Override
                    public void onHttpComplete(String response) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(response);
                            json.optInt("errcode");
                            String errmsg = json.optString("errmsg");
                            Log.e("zhuangtai", errmsg);

                        } catch (JSONException e) {

                        }
                    }
                });

        httpConnection.send();
        return;
    }

    /**
     * Sets BaseApplication.chongzhi to "4" before starting payment with the fields of the reply's
     * data object; get_weixin sets "1" for payments started from the web page.
     */
    private void get_wxpay(String jiexi_jieguo) {
        String errcode = "";
        try {
            JSONObject jsonObject = new JSONObject(jiexi_jieguo);
            errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONObject data = jsonObject.getJSONObject("data");
                BaseApplication.chongzhi = "4";
                Call_Pay.call_wxpay(Activity_LiveRoom.this, data.getString("appid"),
                        data.getString("partnerid"), data.getString("prepayid"),
                        data.getString("noncestr"), data.getString("timestamp"),
                        data.getString("package"), data.getString("sign"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传课程的学习时间
     */
    private void shangchuan_jindu_http() {
        if (type.equals("2")) {
            try {
                Map<String, String> params = new HashMap<>();
                if (class_type.equals("1")) {
                    params.put("course_id", class_id);
                    params.put("special_id", "");
                    params.put("classroom_id", "");
                }
                if (class_type.equals("2")) {
                    params.put("special_id", pid);
                    params.put("course_id", class_id);
                    params.put("classroom_id", "");
                }
                if (class_type.equals("3")) {
                    params.put("classroom_id", pid);
                    params.put("special_id", jieduan_id);
                    params.put("course_id", class_id);
                }
                if (ifbofang.equals("1")) {
                    if (!new EmptyUtil<String>().isEmpty(controller.gettotal_progress()) && !controller.gettotal_progress().equals("0") && !new EmptyUtil<String>().isEmpty(controller.get_progress()) && !controller.get_progress().equals("0")) {
                        String r_rate = (new Double(Double.parseDouble(controller.get_progress() + "") / Double.parseDouble(controller.gettotal_progress()) * 100)).intValue() + "";
                        params.put("rate", r_rate);
                        params.put("second", controller.get_progress());
                        params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
                        xhu.httpUtils_3("LiveCourse/uploadLearn", params);

                    }
                }
            } catch (Exception e) {

            }
        }
    }



    /**
     * Rebuilds the chat list from the server history with the current filter. Because
     * chat_datalist becomes a new list, a new adapter is built around it. The overlay chat is
     * cleared and filled the same way. Then the room-wide mute state sets the input bar.
     */
    private void get_chathistory(String jiexi_jieguo) {
        String errcode = "";
        try {
            JSONObject jsonObject = new JSONObject(jiexi_jieguo);
            errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                chat_datalist = new ArrayList<>();
                JSONObject data = jsonObject.getJSONObject("data");
                send_st = data.getString("send_st");
                JSONArray lists = data.getJSONArray("lists");
                userTisTitle = data.getString("nickname");
                for (int i = 0; i < lists.length(); i++) {
                    Entity_Chat_History chathistory = new Entity_Chat_History();
                    JSONObject object = lists.getJSONObject(i);
                    // Filter "0" keeps every row, "1" keeps type 5 only, and "2" keeps types 11,
                    // 12 and 13. The three branches read the same fields, so an unknown filter
                    // value keeps nothing.
                    if (chat_show_tag.equals("0")) {
                        chathistory.setName(object.getString("name"));
                        chathistory.setUserId(object.getString("userId"));
                        chathistory.setId(object.getString("id"));
                        chathistory.setImage(object.getString("image"));
                        chathistory.setBody(object.getString("body"));
                        chathistory.setTime(object.getString("time"));
                        chathistory.setType(object.getString("type"));
                        chathistory.setTag(object.getString("tag"));
                        // optJSONObject gives null when "course" is missing, so only rows with a
                        // course object get the course fields.
                        JSONObject jsonObject1 = object.optJSONObject("course");
                        if (!Utils.isEmpty(jsonObject1 + "")) {
                            chathistory.setClass_id(URLEncodeing.toURLDecoder(jsonObject1.getString("id")));
                            chathistory.setClass_name(URLEncodeing.toURLDecoder(jsonObject1.getString("name")));
                            chathistory.setClass_price(URLEncodeing.toURLDecoder(jsonObject1.getString("price")));
                            chathistory.setClass_thumb(URLEncodeing.toURLDecoder(jsonObject1.getString("thumb")));
                            chathistory.setClass_stamp(URLEncodeing.toURLDecoder(jsonObject1.getString("stamp")));
                        }

                        chat_datalist.add(chathistory);
                    }
                    if (chat_show_tag.equals("1") && object.getString("type").equals("5")) {
                        chathistory.setName(object.getString("name"));
                        chathistory.setUserId(object.getString("userId"));
                        chathistory.setId(object.getString("id"));
                        chathistory.setImage(object.getString("image"));
                        chathistory.setBody(object.getString("body"));
                        chathistory.setTime(object.getString("time"));
                        chathistory.setType(object.getString("type"));
                        chathistory.setTag(object.getString("tag"));
                        JSONObject jsonObject1 = object.optJSONObject("course");
                        if (!Utils.isEmpty(jsonObject1 + "")) {
                            chathistory.setClass_id(URLEncodeing.toURLDecoder(jsonObject1.getString("id")));
                            chathistory.setClass_name(URLEncodeing.toURLDecoder(jsonObject1.getString("name")));
                            chathistory.setClass_price(URLEncodeing.toURLDecoder(jsonObject1.getString("price")));
                            chathistory.setClass_thumb(URLEncodeing.toURLDecoder(jsonObject1.getString("thumb")));
                            chathistory.setClass_stamp(URLEncodeing.toURLDecoder(jsonObject1.getString("stamp")));
                        }
                        chat_datalist.add(chathistory);
                    }
                    if (chat_show_tag.equals("2") && (object.getString("type").equals("11") || object.getString("type").equals("12") || object.getString("type").equals("13"))) {
                        chathistory.setName(object.getString("name"));
                        chathistory.setUserId(object.getString("userId"));
                        chathistory.setId(object.getString("id"));
                        chathistory.setImage(object.getString("image"));
                        chathistory.setBody(object.getString("body"));
                        chathistory.setTime(object.getString("time"));
                        chathistory.setType(object.getString("type"));
                        chathistory.setTag(object.getString("tag"));
                        JSONObject jsonObject1 = object.optJSONObject("course");
                        if (!Utils.isEmpty(jsonObject1 + "")) {
                            chathistory.setClass_id(URLEncodeing.toURLDecoder(jsonObject1.getString("id")));
                            chathistory.setClass_name(URLEncodeing.toURLDecoder(jsonObject1.getString("name")));
                            chathistory.setClass_price(URLEncodeing.toURLDecoder(jsonObject1.getString("price")));
                            chathistory.setClass_thumb(URLEncodeing.toURLDecoder(jsonObject1.getString("thumb")));
                            chathistory.setClass_stamp(URLEncodeing.toURLDecoder(jsonObject1.getString("stamp")));
                        }
                        chat_datalist.add(chathistory);
                    }
                }
                fullScreenChatView.clearMessasge();
                fullScreenChatView.addLiveMessage(chat_datalist);
                runOnUiThread(() -> {
                    adapter_chatRoom = new Adapter_ChatRoom(Activity_LiveRoom.this, chat_datalist);
                    if (!Utils.isEmpty(adapter_chatRoom + "")) {
                        adapter_chatRoom.notifyDataSetChanged();
                        chat_listview.setAdapter(adapter_chatRoom);
                    }
                    if (chat_datalist.size() == 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        chat_listview.setVisibility(View.GONE);
                    } else {
                        tv_nodata.setVisibility(View.GONE);
                        chat_listview.setVisibility(View.VISIBLE);
                        chat_listview.setSelection(chat_datalist.size() - 1);
                    }
                });
                // "1" disables all input and "0" enables it again; any other value leaves the
                // input as it was.
                if (send_st.equals("1")) {
                    send_edit.setText("");
                    send_edit.setHint("全场禁言中,暂停发言");
                    tv_edit_false.setText("全场禁言中,暂停发言");
                    send_edit.setEnabled(false);
                    bt_send.setEnabled(false);
                    tv_edit_false.setEnabled(false);
                    fullScreenChatView.setChatState(1);
                }
                if (send_st.equals("0")) {
                    send_edit.setHint("点击请输入聊天内容");
                    tv_edit_false.setText("点击请输入聊天内容");
                    send_edit.setEnabled(true);
                    tv_edit_false.setEnabled(true);
                    bt_send.setEnabled(true);
                    fullScreenChatView.setChatState(0);
                }
            }
        } catch (JSONException exception) {
            Log.e("解析异常", "聊天历史");
            exception.printStackTrace();
        }
    }























    /**
     * Types "1" and "5" send the given body, or the edit box text when the body is empty, and
     * refuse empty text. Types "2", "3" and "8" send their own number as the body. Type 2 follows
     * a successful subscribe, 3 goes out from onDestroy and 8 from the timer. An unknown type
     * posts an empty map.
     */
    private void send_message(String type1, String body) {
        if (new EmptyUtil<String>().isEmpty(body)) {
            // For system types, send_content still takes the edit box text, so an empty box sends
            // their reply to get_message's second branch.
            send_content = send_edit.getText().toString();
        } else {
            send_content = body;
        }
        Map<String, String> map = new HashMap<>();
        if (type1.equals("1") || type1.equals("5")) {
            //文字消息
            if (Utils.isEmpty("" + send_content)) {
                Utils.showtoast(this, "发送内容不能为空");
                return;
            }
            map.put("tis_id", tis_id);
            map.put("type", type1);
            map.put("body", send_content);
            send_edit.setText("");
        }
        if (type1.equals("2")) {
            map.put("tis_id", tis_id);
            map.put("type", type1);
            map.put("body", "2");
        }
        if (type1.equals("3")) {
            map.put("tis_id", tis_id);
            map.put("type", type1);
            map.put("body", "3");
        }
        if (type1.equals("8")) {
            map.put("tis_id", tis_id);
            map.put("type", type1);
            map.put("body", "8");
        }
        xhu.httpUtils7("TisApi/sendTis", map);
        // 隐藏键盘
        Utils.hideInput(Activity_LiveRoom.this, ly_parent);
    }

    // 处理发送消息接口的返回结果
    private void get_message(String result) {
        Log.e("message", "get_message" + result);
        if (!Utils.isEmpty("" + send_content)) {
            try {
                JSONObject jo = new JSONObject(result);
                String errorCode = jo.getString("errcode");
                if (!errorCode.equals("0") && errorCode != "0") {
                    if (errorCode.equals("10003")) {
                        //直播结束
                        videoViewControll.releseVideoView(if_diyanchi,ijkVideoView);
                        rtcViewControll.releaseRTCView(if_diyanchi,mWebRTCView);
                        return;
                    }
                    Entity_Chat_History history = new Entity_Chat_History();
                    if (!Utils.isEmpty(userTisTitle)) {
                        history.setName(userTisTitle);
                    } else {
                        history.setName(UserData.getUserName(this));
                    }
                    history.setUserId(UserData.getUserId(this));
                    history.setImage(UserData.getUserHeader(this));
                    history.setBody(send_content);
                    history.setTime("");
                    history.setTag("");
                    history.setIs_success("0");
                    // Filter "1" only shows questions, so the copy is added only in question mode;
                    // filter "2" shows no user messages, so nothing is added.
                    if (chat_show_tag.equals("1")) {
                        //仅对我可见
                        if (if_chose_tiwen.equals("1")) {
                            history.setType("5");
                            chat_datalist.add(history);
                            fullScreenChatView.addLiveMessage(history);
                        }

                    } else if (chat_show_tag.equals("2")) {
                        //仅主播可见
                    } else {
                        if (if_chose_tiwen.equals("0")) {
                            history.setType("1");
                        } else {
                            history.setType("5");
                        }
                        //全体消息
                        chat_datalist.add(history);
                        fullScreenChatView.addLiveMessage(history);
                    }
                    message_new = "1";
                    runOnUiThread(() -> {
                        if (chat_datalist.size() > 0) {
                            adapter_chatRoom.notifyDataSetChanged();
                            chat_listview.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                        }
                        if (if_selftoroll.equals("0") && chat_datalist.size() > 0) {
                            adapter_chatRoom.notifyDataSetChanged();
                            chat_listview.setSelection(chat_datalist.size() - 1);
                        }

                        if (if_selftoroll.equals("1") && message_new.equals("1") && chat_datalist.size() > 5) {
                            adapter_chatRoom.notifyDataSetChanged();
                            tv_new_message.setVisibility(View.VISIBLE);
                        }
                    });

                    if (errorCode.equals("2102")) {
                        send_edit.setText("");
                        send_edit.setHint("禁言中，请联系管理员解禁");
                        tv_edit_false.setText("禁言中，请联系管理员解禁");
                        tv_edit_false.setEnabled(false);
                        send_edit.setEnabled(false);
                        bt_send.setEnabled(false);
                        fullScreenChatView.setChatState(2);
                    }
                    if (errorCode.equals("2101")) {
                        send_edit.setText("");
                        send_edit.setHint("全场禁言中,暂停发言");
                        tv_edit_false.setText("全场禁言中,暂停发言");
                        send_edit.setEnabled(false);
                        tv_edit_false.setEnabled(false);
                        bt_send.setEnabled(false);
                        fullScreenChatView.setChatState(1);
                    }

                } else {
                    fullScreenChatView.clearEdit();

                    Entity_Chat_History history = new Entity_Chat_History();
                    if (!Utils.isEmpty(userTisTitle)) {
                        history.setName(userTisTitle);
                    } else {
                        history.setName(UserData.getUserName(this));
                    }
                    history.setUserId(UserData.getUserId(this));
                    history.setImage(UserData.getUserHeader(this));
                    history.setBody(send_content);
                    history.setTime("");
                    history.setTag("");
                    history.setIs_success("1");
                    if (chat_show_tag.equals("1")) {
                        //仅对我可见
                        if (if_chose_tiwen.equals("1")) {
                            history.setType("5");
                            chat_datalist.add(history);
                            fullScreenChatView.addLiveMessage(history);
                        }

                    } else if (chat_show_tag.equals("2")) {
                        //仅主播可见
                    } else {
                        //全体消息
                        if (if_chose_tiwen.equals("0")) {
                            history.setType("1");
                        } else {
                            history.setType("5");
                        }
                        chat_datalist.add(history);
                        fullScreenChatView.addLiveMessage(history);
                    }
                    message_new = "1";
                    runOnUiThread(() -> {
                        if (chat_datalist.size() > 0) {
                            adapter_chatRoom.notifyDataSetChanged();
                            chat_listview.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                        }
                        if (if_selftoroll.equals("0") && chat_datalist.size() > 0) {
                            adapter_chatRoom.notifyDataSetChanged();
                            chat_listview.setSelection(chat_datalist.size() - 1);
                        }
                        if (if_selftoroll.equals("1") && message_new.equals("1") && chat_datalist.size() > 5) {
                            adapter_chatRoom.notifyDataSetChanged();
                            tv_new_message.setVisibility(View.VISIBLE);
                        }
                    });

                    if (if_chose_tiwen.equals("1")) {
                        if_chose_tiwen = "0";
                        setQuesState();
                        fullScreenChatView.setQuesState(if_chose_tiwen);
                    }

                }
            } catch (JSONException | IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject jo = new JSONObject(result);
                String errorCode = jo.getString("errcode");
                if (errorCode.equals("10003")) {
                    Log.e("message", "33333");
                    //直播结束
                    if (!Utils.isEmpty("" + ijkVideoView)) {
                        ijkVideoView.stopFullScreen();
                        ijkVideoView.pause();
                        ijkVideoView.release();
                    }
                    if (!Utils.isEmpty("" + mWebRTCView)) {
                        mWebRTCView.stopPlay();
                        mWebRTCView.release();
                    }
                }
            } catch (JSONException | IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles replies to the timer's type 8 message; only 10003 does anything, releasing the
     * player in use.
     */
    private void get_message2(String result) {
        Log.e("message", "get_message2" + result);
        try {
            JSONObject jo = new JSONObject(result);
            String errorCode = jo.getString("errcode");
            if (errorCode.equals("10003")) {
                //直播结束
                videoViewControll.releseVideoView(if_diyanchi,ijkVideoView);
                rtcViewControll.releaseRTCView(if_diyanchi,mWebRTCView);
            }
        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据已经接收好的数据处理直播间
     *
     * @param url
     */
    private void bofang_config(String url, String part, String type4, boolean checkbox) {
        controller = new DefinitionController(Activity_LiveRoom.this);
        controller.setTitle(part);
        if (checkbox == false) {
            if (entity_zhiJieKan.getData().getLamp().getIs_desc().equals("1") && entity_zhiJieKan.getData().getLamp().getIs_open().equals("1")) {
                controller.setTop_banquan(entity_zhiJieKan.getData().getLamp().getDesc(), true);
            } else {
                controller.setTop_banquan("", false);
            }
        }

        final int pdp = Utils.dp2px(this, 15);

        //是否开启水印
        if (!checkbox) {
            if (entity_zhiJieKan.getData().getWatermark().getIs_open().equals("1")) {
                controller.set_shuiyin(true, Utils.dp2px(Activity_LiveRoom.this, Integer.valueOf(entity_zhiJieKan.getData().getWatermark().getImg_size())), (float) (Integer.valueOf(entity_zhiJieKan.getData().getWatermark().getImg_pell()) / 100.0), entity_zhiJieKan.getData().getWatermark().getImg_x(), pdp, UrlTools.BASE_URL_PIC + entity_zhiJieKan.getData().getWatermark().getImg_url());
            } else {
                controller.set_shuiyin(false, 0, 0f, "", 0, "");
            }
        }

        if (!Utils.isEmpty(type4)) {
            type.equals("2");
        }
        // Live rooms mark the controller live and link its show and hide to the overlay chat
        // status. For a direct-watch replay, playback resumes from the saved second unless rate is
        // 99 or more. Example: second 125 starts at 125000 ms.
        if (type.equals("1")) {
            controller.setLive();
            controller.setOnUIStatusChange(new StandardVideoController.OnUIStatusChange() {
                @Override
                public void hide() {
                    fullScreenChatView.setChatStatusVisiable(false);
                }

                @Override
                public void show() {
                    fullScreenChatView.setChatStatusVisiable(true);
                }
            });
        } else {
            //看回放不是直播的话，直接从记录时间段进行播放
            if (bofang_flag.equals("1")) {
                if (entity_zhiJieKan.getData().getRate() < 99) {
                    ijkVideoView.setCurrentPosition((entity_zhiJieKan.getData().getSecond() * 1000));
                } else {
                    ijkVideoView.setCurrentPosition(0);
                }
            }
        }
        // ijkVideoView gets the URL, overlay, controller and state listener here; callers set the
        // quality map and call start afterwards.
        ijkVideoView.setScreenScale(DefinitionVideoView.SCREEN_SCALE_DEFAULT);
        ijkVideoView.setUrl(url);
        ijkVideoView.setFullScreenAddView(fullScreenChatView);
        ijkVideoView.setVideoController(controller);
        ijkVideoView.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);


    }

    /**
     * 屏幕方向改变时调用
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 判断屏幕方向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ly_father.setVisibility(View.GONE);
            ly_header.setVisibility(View.VISIBLE);
            if (!Utils.isEmpty(UserData.getUserToken(this))) {
                ly_zhibo_renshu.setVisibility(View.VISIBLE);
            }
        } else {
            ly_zhibo_renshu.setVisibility(View.GONE);
            ly_father.setVisibility(View.VISIBLE);
            ly_header.setVisibility(View.VISIBLE);
        }
        if (if_diyanchi.equals("1")) {
            // The ordinary player handles full screen itself, so only the low-delay view is
            // resized by hand here.
            int mOrientation = getResources().getConfiguration().orientation;
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                //显示切换UI
                isLowDelayUIShow = true;
                ly_tencent_dibu_button.setVisibility(View.GONE);
                ly_tencent_dingbu_button.setVisibility(View.VISIBLE);
                ig_suo.setVisibility(View.VISIBLE);
                if_quanping = true;
                fullScreenChatView.setSpaceVisiable(false);
                fullScreenChatView.setQuesState(if_chose_tiwen);
                fullScreenChatView.setVisibility(View.VISIBLE);
                fullScreenChatView.setChatStatusVisiable(true);

                ly_zhibo_renshu.setVisibility(View.GONE);
                timeCount_show_or_dissmiss.start();
                //全屏播放
                if (!Utils.isEmpty("" + mWebRTCView)) {
                    ViewGroup.LayoutParams params1 = mWebRTCView.getLayoutParams();
                    params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mWebRTCView.setLayoutParams(params1);

                    ViewGroup.LayoutParams params1_player = fram_layout.getLayoutParams();
                    params1_player.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params1_player.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    fram_layout.setLayoutParams(params1_player);


                    ViewGroup.LayoutParams params = rl_tencent_player.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    rl_tencent_player.setLayoutParams(params);

                    ly_header.setVisibility(View.GONE);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

            } else if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                //恢复竖屏
                isLowDelayUIShow = true;
                timeCount_show_or_dissmiss.start();
                if (!Utils.isEmpty(UserData.getUserToken(this))) {
                    ly_zhibo_renshu.setVisibility(View.VISIBLE);
                }
                ly_tencent_dibu_button.setVisibility(View.GONE);
                ly_tencent_dingbu_button.setVisibility(View.GONE);
                ig_suo.setVisibility(View.VISIBLE);
                if_quanping = false;
                fullScreenChatView.setVisibility(View.GONE);
                if (!Utils.isEmpty("" + mWebRTCView)) {
                    ViewGroup.LayoutParams params1 = mWebRTCView.getLayoutParams();
                    params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params1.height = screen_hight;
                    mWebRTCView.setLayoutParams(params1);

                    ViewGroup.LayoutParams params1_player = fram_layout.getLayoutParams();
                    params1_player.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params1_player.height = screen_hight;
                    fram_layout.setLayoutParams(params1_player);

                    ViewGroup.LayoutParams params = rl_tencent_player.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = screen_hight;
                    rl_tencent_player.setLayoutParams(params);

                    ly_header.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }
        changeSoftInputState();
    }

    /**
     * In full screen the window is not resized for the keyboard, so the video keeps its size.
     * Otherwise the keyboard starts hidden and the layout shrinks to fit above it.
     */
    private void changeSoftInputState() {
        if (if_quanping) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * 沉浸式状态栏
     */
    private void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
 






    /**
     * 连接 MQTT 服务器并处理直播间消息
     * @param roomid  MQTT 服务器地址
     * @param nickname   客户端 id
     * @param password  密码
     * @param useId    用户名
     */
    private void connect_aodianyun(String roomid, String nickname ,String password, String useId){
        try {
            if(Utils.isEmpty(""+roomid) ||Utils.isEmpty(""+nickname) ){
                return;
            }
            // Paho takes the server URI and then the client id, so roomid is used as the broker
            // address and nickname as the client id. Any earlier client in this field is closed
            // and its resources released here before it is replaced.
            releaseMqttClient();
            client = new MqttAndroidClient(Activity_LiveRoom.this, roomid, nickname);
            // 设置连接信息
            final MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(false);
            // Paho reads both the connection timeout and the keep-alive interval in seconds, so
            // these values mean 5 s and 60 s.
            options.setConnectionTimeout(5);
            options.setKeepAliveInterval( 60);
            options.setPassword(password.toCharArray());
            options.setUserName(useId);
            // 设置回调
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {

                }

                @Override
                public void connectionLost(Throwable cause) {
                }

                // Every message is JSON with a "type" field. The types checked first show the end
                // cover, add a red packet or change mute state. Types 18, 17, 16 and 12 are
                // control messages. Any other type is a chat row from another user, added under
                // the current filter and then shown if the chat tab is open.
                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    JSONObject object = new JSONObject((message.toString()));
                    Log.e("msg", "messageArrived" + object.optJSONObject("content"));

                    Log.i("liveroommessage", "" + message.toString());
                    // Type 6 shows the live-end image over the player once it has loaded.
                    if (object.getString("type").equals("6")) {
                        if (!Utils.isEmpty("" + live_end_img)) {
                            ImageLoader.getInstance().displayImage(live_end_img, ig_zhibo_wait, BaseApplication.OPTIONS_NORMAL, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String s, View view) {
                                }

                                @Override
                                public void onLoadingFailed(String s, View view, FailReason failReason) {
                                }

                                @Override
                                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                    ig_zhibo_wait.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onLoadingCancelled(String s, View view) {
                                }
                            });

                        }
                    }

                    // Type 7 is a red packet. Every packet adds a row with its decoded name and
                    // amount. Only a packet whose userId matches the local user shows the received
                    // banner. A removal chain starts only when none is running.
                    if (object.getString("type").equals("7")) {
                        String userId = object.optString("userId");
                        if (!Utils.isEmpty("" + UserData.getUserId(Activity_LiveRoom.this))) {
                            JSONObject object1 = object.optJSONObject("content");
                            hongbao_jine = object1.optString("money");
                            String s_name = URLEncodeing.toURLDecoder(object1.optString("name"));
                            if (UserData.getUserId(Activity_LiveRoom.this).equals(userId)) {
                                ly_shoudaohongbao.setVisibility(View.VISIBLE);
                            }
                            Entity_HongBao entity_hongBao=new Entity_HongBao();
                            entity_hongBao.setMoney(hongbao_jine);
                            entity_hongBao.setName(s_name);
                            hongbao_list.add(entity_hongBao);
                            adapter_hongBaoList.notifyDataSetChanged();
                            rl_hongbaolist.setVisibility(View.VISIBLE);
                            if(Utils.isEmpty(""+thread_hongbao)){
                                thread_hongbao=new Thread(){
                                    @Override
                                    public void run() {
                                        super.run();
                                        timeCount_remove_hongbaodata.start();
                                    }
                                };
                                thread_hongbao.start();
                            }

                        }
                    }
                    // Any message shows the online count for a logged-in user; type 18 below may
                    // hide it again.
                    if (!Utils.isEmpty(UserData.getUserToken(Activity_LiveRoom.this))) {
                        ly_zhibo_renshu.setVisibility(View.VISIBLE);
                    }


                    Entity_Chat_History entity_chat_history = new Entity_Chat_History();
                    // Type 14 mutes or unmutes the local user alone, by user_id and status. Type 9
                    // mutes the room and type 10 lifts that mute. An empty type re-enables input.
                    if (!Utils.isEmpty(object.getString("type"))) {
                        if (object.getString("type").equals("14")) {
                            JSONObject object_forbid = object.getJSONObject("per_send_st");
                            if (UserData.getUserId(Activity_LiveRoom.this).equals(object_forbid.getString("user_id"))) {
                                if (object_forbid.getString("status").equals("1")) {
                                    send_edit.setHint("禁言中，请联系管理员解禁");
                                    tv_edit_false.setText("禁言中，请联系管理员解禁");
                                    send_edit.setEnabled(false);
                                    bt_send.setEnabled(false);
                                    tv_edit_false.setEnabled(false);

                                    Utils.hideInput(Activity_LiveRoom.this, ly_parent);
                                    fullScreenChatView.setChatState(2);
                                } else {
                                    send_edit.setHint("点击请输入聊天内容");
                                    tv_edit_false.setText("点击请输入聊天内容");
                                    send_edit.setEnabled(true);
                                    bt_send.setEnabled(true);
                                    tv_edit_false.setEnabled(true);
                                    fullScreenChatView.setChatState(0);
                                }
                            }
                        } else if (object.getString("type").equals("9")) {
                            send_edit.setHint("全场禁言中,暂停发言");
                            tv_edit_false.setText("全场禁言中,暂停发言");
                            send_edit.setEnabled(false);
                            tv_edit_false.setEnabled(false);
                            fullScreenChatView.setChatState(1);
                        }

                        if (object.getString("type").equals("10")) {
                            send_edit.setHint("点击请输入聊天内容");
                            tv_edit_false.setText("点击请输入聊天内容");
                            send_edit.setEnabled(true);
                            tv_edit_false.setEnabled(true);
                            fullScreenChatView.setChatState(0);
                        }
                    } else {
                        send_edit.setHint("点击请输入聊天内容");
                        tv_edit_false.setText("点击请输入聊天内容");
                        send_edit.setEnabled(true);
                        tv_edit_false.setEnabled(true);
                        fullScreenChatView.setChatState(0);
                    }


                    // Every message is expected to carry live_num and userId; getString throws if
                    // either is missing, which ends handling of that message.
                    tv_number.setText(object.getString("live_num")+"");
                    String userId = object.getString("userId");

                    if (object.getString("type").equals("18")) {
                        JSONObject content = object.optJSONObject("content");
                        JSONObject hits_json = content.optJSONObject("hits");
                        // 根据后台设置决定是否显示在线人数
                        int hits_show = hits_json.getInt("hits_show");
                        if (hits_show== 1) {
                            ly_zhibo_renshu.setVisibility(View.VISIBLE);
                        } else {
                            ly_zhibo_renshu.setVisibility(View.GONE);
                        }

                    } else if (object.getString("type").equals("17")) {//签到请求
                        flt_qiandao.setVisibility(View.VISIBLE);
                        if(dianji_flag.equals("2")) {
                            ly_tuisong_qiandao.setVisibility(View.VISIBLE);
                        }
                        ly_tuisong_gonggao.setVisibility(View.GONE);
                        ly_tuisong_kecheng.setVisibility(View.GONE);
                        flt_qiandao.setEnabled(true);
                        ig_qiandao.setBackgroundResource(R.drawable.ig_qiandao);
                        JSONObject qiandao_js = object.optJSONObject("content");
                        JSONObject qiandao_sign = qiandao_js.getJSONObject("sign");
                        clock_id = qiandao_sign.getString("signid");

                    } else if (object.getString("type").equals("16")) {//公告请求
                        JSONObject content = object.optJSONObject("content");
                        if(dianji_flag.equals("2")) {
                            ly_tuisong_gonggao.setVisibility(View.VISIBLE);
                        }
                        ly_tuisong_kecheng.setVisibility(View.GONE);
                        ly_tuisong_qiandao.setVisibility(View.GONE);
                        String content_body=content.getString("body");
                        tv_gonggao_content2.setText(content_body);
                        tv_gonggao_content2.requestFocus();
                    } else if (object.getString("type").equals("12")) {//推送课程
                        if(dianji_flag.equals("2")) {
                            ly_tuisong_kecheng.setVisibility(View.VISIBLE);
                        }
                        ly_tuisong_gonggao.setVisibility(View.GONE);
                        ly_tuisong_qiandao.setVisibility(View.GONE);
                        JSONObject content = object.optJSONObject("content");
                        if (!Utils.isEmpty("" + content)) {
                            JSONObject course = content.optJSONObject("course");
                            if( !Utils.isEmpty(""+course) ){
                                tv_tuisong_classname.setText(URLEncodeing.toURLDecoder(course.getString("name")));
                                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+URLEncodeing.toURLDecoder(course.getString("thumb")), ig_tuisong_classthump, BaseApplication.OPTIONS_ROUND_RADIUS);
                                if(!Utils.isEmpty(""+URLEncodeing.toURLDecoder(course.getString("stamp")))) {
                                    tuisong_type=URLEncodeing.toURLDecoder(course.getString("stamp"));
                                    //根据type判断是否显示价格和收藏
                                    if (URLEncodeing.toURLDecoder(course.getString("stamp")).equals("vip_center")) {//vip中心
                                        tv_tuisong_classprice.setVisibility(View.INVISIBLE);
                                        tv_tuisong_kecheng_shoucang.setVisibility(View.GONE);
                                    } else {//非vip中心
                                        tv_tuisong_classprice.setVisibility(View.VISIBLE);
                                        if (URLEncodeing.toURLDecoder(course.getString("price")).equals("0") || URLEncodeing.toURLDecoder(course.getString("price")).equals("0.0")
                                                || URLEncodeing.toURLDecoder(course.getString("price")).equals("0.00")) {
                                            tv_tuisong_classprice.setText("免费");
                                            tv_tuisong_classprice.setTextColor(lan);
                                        } else {
                                            tv_tuisong_classprice.setText("¥" + URLEncodeing.toURLDecoder(course.getString("price")));
                                            tv_tuisong_classprice.setTextColor(hong);
                                        }
                                    }
                                }
                                //跳转课程详情
                                ig_tuisong_classthump.setOnClickListener(view1 -> {

                                    try {
                                        if(!Utils.isEmpty(""+URLEncodeing.toURLDecoder(course.getString("stamp")))) {
                                            if(URLEncodeing.toURLDecoder(course.getString("stamp")).equals("column")) {
                                                new JumpManager().toSpecial(Activity_LiveRoom.this, URLEncodeing.toURLDecoder(course.getString("id")));
                                            }else if(URLEncodeing.toURLDecoder(course.getString("stamp")).equals("bigcolumn")) {
                                                new JumpManager().toBigSpecial(Activity_LiveRoom.this, URLEncodeing.toURLDecoder(course.getString("id")));
                                            }else if (URLEncodeing.toURLDecoder(course.getString("stamp")).equals("vip_center")) {//vip中心
                                                Intent intent = new Intent(Activity_LiveRoom.this, Activity_VipCenter.class);
                                                intent.putExtra("id", URLEncodeing.toURLDecoder(course.getString("id")));
                                                startActivity(intent);
                                            } else if(URLEncodeing.toURLDecoder(course.getString("stamp")).equals("video")) {
                                                new JumpManager().toCourse(Activity_LiveRoom.this, URLEncodeing.toURLDecoder(course.getString("id")), "1");

                                            }else if(URLEncodeing.toURLDecoder(course.getString("stamp")).equals("offline")) {
                                                new JumpManager().toCourse(Activity_LiveRoom.this, URLEncodeing.toURLDecoder(course.getString("id")), "5");
                                            }else if(URLEncodeing.toURLDecoder(course.getString("stamp")).equals("live")){
                                                new JumpManager().toCourse(Activity_LiveRoom.this, URLEncodeing.toURLDecoder(course.getString("id")), "2");
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                });
                                tv_tuisong_kecheng_goumai.setOnClickListener(view1 -> {
                                    try {
                                        if(!Utils.isEmpty(""+URLEncodeing.toURLDecoder(course.getString("stamp")))) {
                                            if(URLEncodeing.toURLDecoder(course.getString("stamp")).equals("column")) {
                                                new JumpManager().toSpecial(Activity_LiveRoom.this, URLEncodeing.toURLDecoder(course.getString("id")));
                                            }else if(URLEncodeing.toURLDecoder(course.getString("stamp")).equals("bigcolumn")) {
                                                new JumpManager().toBigSpecial(Activity_LiveRoom.this, URLEncodeing.toURLDecoder(course.getString("id")));
                                            }else if (URLEncodeing.toURLDecoder(course.getString("stamp")).equals("vip_center")) {//vip中心
                                                Intent intent = new Intent(Activity_LiveRoom.this, Activity_VipCenter.class);
                                                intent.putExtra("id", URLEncodeing.toURLDecoder(course.getString("id")));
                                                startActivity(intent);
                                            } else if(URLEncodeing.toURLDecoder(course.getString("stamp")).equals("video")) {
                                                new JumpManager().toCourse(Activity_LiveRoom.this, URLEncodeing.toURLDecoder(course.getString("id")), "1");

                                            }else if(URLEncodeing.toURLDecoder(course.getString("stamp")).equals("offline")) {
                                                new JumpManager().toCourse(Activity_LiveRoom.this, URLEncodeing.toURLDecoder(course.getString("id")), "5");
                                            }else if(URLEncodeing.toURLDecoder(course.getString("stamp")).equals("live")){
                                                new JumpManager().toCourse(Activity_LiveRoom.this, URLEncodeing.toURLDecoder(course.getString("id")), "2");
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                });
                                tv_tuisong_kecheng_shoucang.setOnClickListener(view1 -> {
                                    try {

                                        dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this,"加载中..");
                                        controll.shoucang_http(xhu, tuisong_type, URLEncodeing.toURLDecoder(course.getString("id")));

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                });
                            }

                        }

                    } else {
                        // Messages from the local user are skipped, because get_message has
                        // already added a local copy of each one sent.
                        if(!UserData.getUserId(Activity_LiveRoom.this).equals(userId)){
                            // chat_show_tag picks the filter. "1" lists only type 5 messages, "2"
                            // lists only types 11, 12 and 13, and any other value goes
                            // through canAddChatToList.
                            if(chat_show_tag.equals("1")) {
                                if (object.getString("type").equals("5")) {
                                    entity_chat_history.setUserId(userId);
                                    entity_chat_history.setType(object.getString("type"));
                                    JSONObject content = object.optJSONObject("content");
                                    if (!Utils.isEmpty("" + content)) {
                                        JSONObject course = content.optJSONObject("course");
                                        if( !Utils.isEmpty(""+course) ){
                                            entity_chat_history.setClass_id(URLEncodeing.toURLDecoder(course.getString("id")));
                                            entity_chat_history.setClass_name(URLEncodeing.toURLDecoder(course.getString("name")));
                                            entity_chat_history.setClass_price(URLEncodeing.toURLDecoder(course.getString("price")));
                                            entity_chat_history.setClass_thumb(URLEncodeing.toURLDecoder(course.getString("thumb")));
                                            entity_chat_history.setClass_stamp(URLEncodeing.toURLDecoder(course.getString("stamp")));
                                        }
                                        entity_chat_history.setName(URLEncodeing.toURLDecoder(content.getString("name")));
                                        entity_chat_history.setImage(URLEncodeing.toURLDecoder(content.getString("image")));
                                        entity_chat_history.setBody(URLEncodeing.toURLDecoder(content.getString("body")));
                                        entity_chat_history.setTime(Utils.stampToDate(Long.parseLong(content.getString("time"))));
                                        entity_chat_history.setTag((URLEncodeing.toURLDecoder(content.getString("tag"))));
                                        message_new = "1";
                                        chat_datalist.add(entity_chat_history);
                                        fullScreenChatView.addLiveMessage(entity_chat_history);
                                    }
                                }
                            }else if(chat_show_tag.equals("2")) {
                                entity_chat_history.setUserId(userId);
                                entity_chat_history.setType(object.getString("type"));
                                // This tests the incoming message's type. With tag "2", only
                                // messages of types 11, 12 and 13 that carry content are listed.
                                if(object.getString("type").equals("11")||object.getString("type").equals("12")||object.getString("type").equals("13")){
                                    JSONObject content = object.optJSONObject("content");
                                    if (!Utils.isEmpty("" + content)) {
                                        JSONObject course = content.optJSONObject("course");
                                        if( !Utils.isEmpty(""+course) ){
                                            entity_chat_history.setClass_id(URLEncodeing.toURLDecoder(course.getString("id")));
                                            entity_chat_history.setClass_name(URLEncodeing.toURLDecoder(course.getString("name")));
                                            entity_chat_history.setClass_price(URLEncodeing.toURLDecoder(course.getString("price")));
                                            entity_chat_history.setClass_thumb(URLEncodeing.toURLDecoder(course.getString("thumb")));
                                            entity_chat_history.setClass_stamp(URLEncodeing.toURLDecoder(course.getString("stamp")));
                                        }
                                        entity_chat_history.setName(URLEncodeing.toURLDecoder(content.getString("name")));
                                        entity_chat_history.setImage(URLEncodeing.toURLDecoder(content.getString("image")));
                                        entity_chat_history.setBody(URLEncodeing.toURLDecoder(content.getString("body")));
                                        entity_chat_history.setTime(Utils.stampToDate(Long.parseLong(content.getString("time"))));
                                        entity_chat_history.setTag((URLEncodeing.toURLDecoder(content.getString("tag"))));
                                        message_new = "1";
                                        chat_datalist.add(entity_chat_history);
                                        fullScreenChatView.addLiveMessage(entity_chat_history);
                                    }

                                }
                            }else{
                                entity_chat_history.setUserId(userId);
                                entity_chat_history.setType(object.getString("type"));
                                JSONObject content = object.optJSONObject("content");
                                if (!Utils.isEmpty("" + content)) {
                                    JSONObject course = content.optJSONObject("course");
                                    entity_chat_history.setName(URLEncodeing.toURLDecoder(content.getString("name")));
                                    entity_chat_history.setImage(URLEncodeing.toURLDecoder(content.getString("image")));
                                    entity_chat_history.setBody(URLEncodeing.toURLDecoder(content.getString("body")));
                                    entity_chat_history.setTime(Utils.stampToDate(Long.parseLong(content.getString("time"))));
                                    entity_chat_history.setTag((URLEncodeing.toURLDecoder(content.getString("tag"))));
                                    if( !Utils.isEmpty(""+course) ){
                                        entity_chat_history.setClass_id(URLEncodeing.toURLDecoder(course.getString("id")));
                                        entity_chat_history.setClass_name(URLEncodeing.toURLDecoder(course.getString("name")));
                                        entity_chat_history.setClass_price(URLEncodeing.toURLDecoder(course.getString("price")));
                                        entity_chat_history.setClass_thumb(URLEncodeing.toURLDecoder(course.getString("thumb")));
                                        entity_chat_history.setClass_stamp(URLEncodeing.toURLDecoder(course.getString("stamp")));
                                    }
                                    if (canAddChatToList(entity_chat_history)) {
                                        message_new = "1";
                                        chat_datalist.add(entity_chat_history);
                                        fullScreenChatView.addLiveMessage(entity_chat_history);
                                    }
                                }

                            }
                        }
                    }
                    // The oldest row is dropped once the list passes 50, one per message. Example:
                    // 51 rows become 50.
                    if (chat_datalist.size() > 50) {
                        chat_datalist.remove(0);
                    }
                    // The list and the new-message hint are updated only while the chat tab is
                    // open; other tabs see the rows the next time they are drawn.
                    if(dianji_flag.equals("2")) {
                        runOnUiThread(() -> {
                            if (chat_datalist.size() > 0) {
                                adapter_chatRoom.notifyDataSetChanged();
                                chat_listview.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);
                            }
                            if (if_selftoroll.equals("0") && chat_datalist.size() > 0) {
                                adapter_chatRoom.notifyDataSetChanged();
                                chat_listview.setSelection(chat_datalist.size() - 1);
                            }//没开自定义滚动 ,默认滚动到最下
                            if (if_selftoroll.equals("1") && message_new.equals("1") && chat_datalist.size() > 5) {
                                adapter_chatRoom.notifyDataSetChanged();
                                tv_new_message.setVisibility(View.VISIBLE);
                                chat_listview.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            // After connecting, it subscribes to the tis_id topic with QoS 1, so each message is
            // delivered at least once. Once the subscribe succeeds, it sends the type 2 message. A
            // failed connect is only logged; the next send tap or onResume tries again.
            client.connect(options, "任意字符", new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // 建立连接成功，订阅直播间主题
                    Log.e("msg", "链接成功");
                    try {
                        if(!Utils.isEmpty(""+tis_id)){
                            try{
                                if(!Utils.isEmpty(""+client)) {
                                    client.subscribe(tis_id, 1 , "任意字符", new IMqttActionListener() {
                                        @Override
                                        public void onSuccess(IMqttToken iMqttToken) {
                                            send_message("2","");
                                        }

                                        @Override
                                        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                                        }
                                    });
                                }
                            } catch (MqttException | IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }}  catch ( NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                    // 建立连接失败
                    Log.e("链接失败", "链接失败");
                    Log.e("msg", "链接失败");
                }
            });

        } catch ( MqttException | IllegalArgumentException | NullPointerException | IllegalStateException e) {
            Log.e("msg", "链接出錯");
            Log.e("链接出錯", "11111");
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when the newest row has the same name, body, image and time as the new
     * one. An empty list always accepts. Example: two messages sent within the same second with
     * the same text count as one.
     */
    private boolean canAddChatToList(Entity_Chat_History entity_chat_history)
    {
        return chat_datalist.size() > 0 ?
                (!(chat_datalist.get(chat_datalist.size() - 1).getName().equals(entity_chat_history.getName()) && chat_datalist.get(chat_datalist.size() - 1).getBody().equals(entity_chat_history.getBody())
                        && chat_datalist.get(chat_datalist.size() - 1).getImage().equals(entity_chat_history.getImage()) && chat_datalist.get(chat_datalist.size() - 1).getTime().equals(entity_chat_history.getTime()))) : true;
    }


    /**
     * 半屏广告
     */
    private void half_ad_webinit(String url)
    {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(web_half_ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.ly_web_nodata, -1)
                .setWebViewClient(mWebViewClient)
                .closeWebViewClientHelper()
                .createAgentWeb()
                .ready()
                .go(url);
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, this, this));
    }

    /**
     * Disconnects only a connected client, and does it asynchronously; the result is only logged.
     * releaseMqttClient does the closing.
     */
    private void disconnect_aodianyun()
    {
        try
        {
            if (Utils.isEmpty(client + ""))
                return;

            if (this.client.isConnected())
            {

                this.client.disconnect("任意字符", new IMqttActionListener()
                {

                    @Override
                    public void onSuccess(IMqttToken asyncActionToken)
                    {
                        Log.e("断开成功", "已断开");

                        Log.e("msg", "断开成功");
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception)
                    {
                        Log.e("断开失败", "没有断开");
                        Log.e("msg", "断开失败");
                    }
                });

            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }catch(MqttException e){
            e.printStackTrace();
        }
    }

    /**
     * Closes the client and then unregisters its resources, so its service binding and receivers
     * do not outlive this activity.
     */
    private void releaseMqttClient()
    {
        if (client == null)
            return;
        try {
            client.close();
        } catch (IllegalArgumentException e) {
            // disconnect() already removed this client's handle from MqttService, so there is
            // nothing left to close there.
        }
        client.unregisterResources();
    }

    /**
     * Reads the current window flags and changes FLAG_SECURE only when it differs from the
     * requested state.
     */
    private void setWindowSecure(boolean secure) {
        if (secure) {
            if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                return;
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
                return;
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * 对物理按钮的监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
        {
            if (if_quanping)
            {
                if (if_diyanchi.equals("0"))
                {
                    controller.StopFullScreen();

                } else
                {
                    changeScreenOrientation();
                }

            } else
            {
                Intent intent = new Intent();
                intent.putExtra("if_start", ifbofang);
                setResult(RESULT_OK, intent);
                finish();
            }

            return true;
        } else
        {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * 显示分享弹窗
     */
    @Override
    public void to_share(final String title, final String content, final String imageurl, final String url)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (!isFinishing())
                {
                    new Dialog_FenXiang(Activity_LiveRoom.this, title, content, imageurl, url, Activity_LiveRoom.this, "0", "", "", "", shareListener).dialog();
                }

            }
        });


    }

    /**
     * 跳转到登录页
     */
    @Override
    public void to_nologin(String flag)
    {
        if (flag.equals("1"))
        {
            startActivityForResult(new Intent(Activity_LiveRoom.this, Activity_Login.class), 3);
        }

    }

    @Override
    public void to_activity(String type, String id, String point_id)
    {
        if (type.equals("1"))
        {// 普通课程
            new JumpManager().toCourse(Activity_LiveRoom.this, id, point_id);
        }

        if (type.equals("2"))
        {// 大专题
            new JumpManager().toBigSpecial(Activity_LiveRoom.this, id);
        }
        if (type.equals("3"))
        {// 小专题
            new JumpManager().toSpecial(Activity_LiveRoom.this, id);
        }

        if (type.equals("5"))
        {// 购买记录
            intent = new Intent(Activity_LiveRoom.this, Activity_GouMaiJiLu.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        if (type.equals("6"))
        {// 学习进度
            intent = new Intent(Activity_LiveRoom.this, Activity_XueXiJinDu.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        if (type.equals("7"))
        {// 我的钱包
            intent = new Intent(Activity_LiveRoom.this, Activity_ChongZhi.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        if (type.equals("11"))
        {// 跳转H5
            intent = new Intent(Activity_LiveRoom.this, Activity_Web.class);
            intent.putExtra("url", id);
            intent.putExtra("isfrom", "2");
            startActivity(intent);
            ly_half_ad_parent.startAnimation(translateAniHide);
            ly_half_ad_parent.setVisibility(View.GONE);
        }

    }

    @Override
    public void to_nativepay(String pay_type, String message)
    {
        get_weixin(message);
    }

    /**
     * Adds token, version, type, isfrom and app_id to a link, with "&" if it has a query and "?"
     * if not. Example: "a/b" becomes "a/b?token=...", and "a?x=1" becomes "a?x=1&token=...". An
     * empty link gives "".
     */
    public String combin_url(String link)
    {
        if (!Utils.isEmpty(link))
        {
            if (link.contains("?"))
            {
                link += "&token=" + UserData.getUserToken(Activity_LiveRoom.this) + "&version_code=" + Utils.getVersionName(Activity_LiveRoom.this) + "&type=1&isfrom=2&app_id=" + UserData.getDianpuID(Activity_LiveRoom.this);
            } else
            {
                link += "?token=" + UserData.getUserToken(Activity_LiveRoom.this) + "&version_code=" + Utils.getVersionName(Activity_LiveRoom.this) + "&type=1&isfrom=2&app_id=" + UserData.getDianpuID(Activity_LiveRoom.this);
            }
        } else
        {
            link = "";
        }

        return link;
    }


    /**
     * 重新加载弹窗网页
     */
    @Override
    public void to_refresh()
    {
        agentWeb.getWebCreator().getWebView().loadUrl(combin_url(tanchuang_fenxiang_web_url));
    }

    /**
     * 点了h5里的拨打电话
     */
    @Override
    public void to_call(String phone)
    {
        Utils.toCall(Activity_LiveRoom.this, phone);
    }

    @Override
    public void download_picture(String url)
    {

    }

    @Override
    public void show_dialog(String id)
    {

    }

    @Override
    public void tobuy(String id, String type)
    {

    }

    @Override
    public void get_token()
    {
        agentWeb.getJsAccessEntrace().quickCallJs("gaintoken", UserData.getUserToken(Activity_LiveRoom.this));
    }


    @Override
    public void to_exit_user()
    {
        new LoginManager().exit_login(Activity_LiveRoom.this);
    }

    @Override
    public void update_subject(String params)
    {

    }

    @Override
    public void web_close(String data)
    {
        new LoginManager().one_dev_jump(this, data);
        finish();
    }

    @Override
    public void test_havedone()
    {

    }

    @Override
    public void savepicture(String params)
    {

    }

    @Override
    public void open_mini(String diff_type, String id)
    {

    }

    @Override
    public void to_share_mini(String user_name, String id, String imageurl, String url, String title, String type)
    {

    }

    @Override
    public void Cash_BindWechat()
    {

    }

    @Override
    public void SendPicture()
    {

    }

    @Override
    public void finsh_activity()
    {

    }

    @Override
    public void tobuy_course(String course_flag, String course_id, String course_name, String activity_id)
    {

    }

    @Override
    public void download_files(String url, String name)
    {

    }


    @Override
    public void tobuy_tkvip(String type, String status, String taocan_id)
    {

    }

    @Override
    public void send_circle(String params)
    {

    }

    @Override
    public void showRightItem(String params)
    {

    }

    @Override
    public void upload_video()
    {

    }

    /**
     * Code 0 sets BaseApplication.chongzhi to "1" and starts payment with the parsed Entity_AppPay
     * fields; other codes show the server's msg.
     */
    private void get_weixin(String s)
    {
        try
        {
            JSONObject json = new JSONObject(s);
            String errcode = json.getString("errcode");
            if (errcode.equals("0") || errcode == "0")
            {
                BaseApplication.chongzhi = "1";
                final Entity_AppPay appPay = new Gson().fromJson(s, new TypeToken<Entity_AppPay>()
                {
                }.getType());
                Call_Pay.call_wxpay(Activity_LiveRoom.this, appPay.getData().getAppid(), appPay.getData().getPartnerid(), appPay.getData().getPrepayid(),
                        appPay.getData().getNoncestr(), appPay.getData().getTimestamp(), appPay.getData().getPackageX(), appPay.getData().getSign());

            } else
            {
                Toast.makeText(Activity_LiveRoom.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * 收藏success
     */
    private void get_shoucang(String s)
    {
        try
        {
            JSONObject json = new JSONObject(s);
            String errcode = json.getString("errcode");
            if (errcode.equals("0") || errcode == "0")
            {

                Utils.showtoast(Activity_LiveRoom.this, "收藏成功");

            } else
            {
                Toast.makeText(Activity_LiveRoom.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3)
        {// H5到登录页
            if (resultCode == RESULT_OK)
            {
                if (!Utils.isEmpty(agentWeb + ""))
                    agentWeb.getJsAccessEntrace().quickCallJs("apploginsuccess ", UserData.getUserToken(Activity_LiveRoom.this));
            }
        }
    }

    /**
     * The show animation slides the panel up from one panel height below its place to its place.
     * The hide animation slides it down by one panel height. Each takes 500 ms.
     */
    private void translateAnimation()
    {
        translateAniShow = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        //设置持续时间
        translateAniShow.setRepeatMode(Animation.REVERSE);
        translateAniShow.setDuration(500);
        translateAniHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        //设置持续时间
        translateAniHide.setRepeatMode(Animation.REVERSE);
        translateAniHide.setDuration(500);
    }

    @Override
    public void onEventConnected() {

    }

    @Override
    public void onEventOfferCreated(String sdp) {
        diyanshi_start_http(sdp);
    }

    @Override
    public void onEventConnectFailed(LEBWebRTCEvents.ConnectionState status) {
        runOnUiThread(()->
        {
            mWebRTCView.stopPlay();
            ig_zhibo_play.setVisibility(View.VISIBLE);
            ig_zhibo_wait.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onEventDisconnect() {
        runOnUiThread(()->{
            mWebRTCView.stopPlay();
            ig_zhibo_play.setVisibility(View.VISIBLE);
            ig_zhibo_wait.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onEventFirstPacketReceived(int code) {
        runOnUiThread(()->{
            ig_zhibo_play.setVisibility(View.GONE);
            ig_zhibo_wait.setVisibility(View.GONE);
        });
    }

    @Override
    public void onEventFirstFrameRendered() {
        runOnUiThread(()->{
            ifbofang = "1";
            if (bofang_flag.equals("0"))
            {// 是否在询问观看点播
                if (type.equals("1"))
                {// 是直播
                    time = new TimeCount(try_time, 1000);
                    time.start();
                }
            }
            ig_zhibo_play.setVisibility(View.GONE);
            ig_zhibo_wait.setVisibility(View.GONE);
        });
    }

    @Override
    public void onEventResolutionChanged(int width, int height) {

    }

    @Override
    public void onEventSEIReceived(ByteBuffer sei) {

    }

    @Override
    public void onEventStatsReport(LEBWebRTCStatsReport report) {

    }

    /**
     * 切换横竖屏
     */
    private void changeScreenOrientation() {
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    //生命周期配置
    @Override
    protected void onPause() {
        super.onPause();
        videoViewControll.stopVideoView(if_diyanchi, ijkVideoView);
        rtcViewControll.pauseRTCView(if_diyanchi, mWebRTCView);
    }

    @Override
    protected void onResume() {
        // On return to a live room, the chat history is fetched again. A client that has dropped
        // is rebuilt, but only when entity_zhiJieKan is set, so the trial path is not reconnected
        // here.
        super.onResume();
        rtcViewControll.resumeVideoView(if_diyanchi, mWebRTCView);
        videoViewControll.resumeVideoView(if_diyanchi, ijkVideoView);
        Log.e("msg","onResume");
        if (!Utils.isEmpty(type+"")) {
            if (type.equals("1")) {
                if (!Utils.isEmpty(tis_id + ""))
                    controll.get_chathistory(xhu, tis_id);
                if (!Utils.isEmpty(aodianyun_address + "")
                        && !Utils.isEmpty(aodianyun_client_id + "")) {
                    if (entity_zhiJieKan != null) {
                        if (entity_zhiJieKan.getData() != null) {
                            if (client != null) {
                                if (!client.isConnected()) {
                                    Log.e("msg","重新链接");
                                    disconnect_aodianyun();
                                    connect_aodianyun(aodianyun_address, aodianyun_client_id, entity_zhiJieKan.getData().getSubkey(), entity_zhiJieKan.getData().getPubkey());
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    @Override
    protected void onStop() {
        // Stopping stops whichever player is in use.
        super.onStop();
        rtcViewControll.stopRTCView(if_diyanchi, mWebRTCView);
        videoViewControll.stopVideoView(if_diyanchi, ijkVideoView);
    }

    /**
     * 视频全屏时，点击返回键
     */
    @Override
    public void onBackPressed()
    {
        if (!ijkVideoView.onBackPressed())
        {
            super.onBackPressed();
        }
    }

    // 保存状态时上传当前进度
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        shangchuan_jindu_http();
    }

    @Override
    protected void onDestroy()
    {
        disconnect_aodianyun();
        releaseMqttClient();
        if (!Utils.isEmpty(dialog + ""))
            Dialog_Factory.dialogDismiss(this, dialog);
        send_message("3", "");
        if (!Utils.isEmpty(ijkVideoView + ""))
        {
            ijkVideoView.pause();
            ijkVideoView.release();
        }
        if (if_diyanchi.equals("1"))
        {
            if (!Utils.isEmpty(mWebRTCView + ""))
            {
                mWebRTCView.stopPlay();
                mWebRTCView.release();
            }
        }

        if (!Utils.isEmpty(time + ""))
            time.cancel();
        if (!Utils.isEmpty(time2 + ""))
            time2.cancel();
        if (!Utils.isEmpty(timeCount4 + ""))
            timeCount4.cancel();

        view = getCurrentFocus();
        if (!Utils.isEmpty(view + ""))
            view.clearFocus();
        unregisterReceiver(receiver);
        unregisterReceiver(receiver_denglu);
        if (bofang_flag.equals("0"))
        {
            unregisterReceiver(receiver_stopshikan);
        }
        shangchuan_jindu_http();
        if (timer_manager != null) {
            timer_manager.stopTimer();
        }
        super.onDestroy();
    }


    // 低延时UI是否正在显示









    private class MyHandler extends Handler {
        //弱引用 防止内存泄露
        private WeakReference<Activity_LiveRoom> mWeakReference;

        public MyHandler(Activity_LiveRoom activity_liveRoom) {
            mWeakReference = new WeakReference<Activity_LiveRoom>(activity_liveRoom);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity_LiveRoom activity_liveRoom = mWeakReference.get();
            if (Utils.isEmpty(activity_liveRoom + "")) {
                return;
            }

            Dialog_Factory.dialogDismiss(Activity_LiveRoom.this, dialog);
            sm_ly.finishLoadMore();
            sm_ly.finishRefresh();
            switch (msg.what) {
                case 201:
                    get_kechengdet(msg.obj.toString());
                    break;
                case 202:
                    get_liuyan(msg.obj.toString());
                    break;
                case 204:
                    get_sign(msg.obj.toString());
                    break;
                case 206:
                    get_chathistory(msg.obj.toString());
                    break;
                case 207:
                    get_message(msg.obj.toString());
                    break;
                case 209:
                    get_message2(msg.obj.toString());
                    break;
                case 210:
                    get_kechengdet(msg.obj.toString());
                    break;
                case 211:
                    get_jiangshi(msg.obj.toString());
                    break;
                case 212:
                    get_zhibofengmian(msg.obj.toString());
                    break;

                case 215:
                    get_wxpay(msg.obj.toString());
                    break;

                // 208 is the play reply; bofang_flag picks the trial parser or the direct-watch
                // parser.
                case 208:
                    if (bofang_flag.equals("0")) {
                        getshikan_http(msg.obj.toString());
                    } else {
                        getzhijiekan_http(msg.obj.toString());
                    }
                    break;
                case 217:
                    get_shoucang(msg.obj.toString());
                    break;

                case 218:
                    get_ziyuanku(msg.obj.toString());
                    break;
                case 219:
                    get_xiugainicheng(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Started from initData only for a user who is not logged in, watching a free trial with the
     * prompt turned on; it lasts 600000 ms.
     */
    class TimeCount4 extends CountDownTimer {

        public TimeCount4(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (!Activity_LiveRoom.this.isFinishing()) {
                final Dialg_NoLogin_Notice dialog = new Dialg_NoLogin_Notice(Activity_LiveRoom.this, "登录后可与大家一起互动哦~", "1");
                dialog.dialog();
                dialog.setOnAlertListener(new Dialg_NoLogin_Notice.AlertListener() {
                    @Override
                    public void ok() {
                        //跳转登录
                        intent = new Intent(Activity_LiveRoom.this, Activity_Login.class);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
        }
    }

}
