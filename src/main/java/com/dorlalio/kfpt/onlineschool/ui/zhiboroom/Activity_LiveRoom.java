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

/**
 * Acts as the click listener, the callback for the web page JavaScript bridge and the receiver of
 * LEBWebRTC player events.
 */
public class Activity_LiveRoom extends AppCompatActivity implements View.OnClickListener, AndroidInterface.WebJsInterfaceCallback, LEBWebRTCEvents {

    /**
     * 红包列表定时逐条移除
     */
    class TimeCount_remove_hongbaodata extends CountDownTimer {
        public TimeCount_remove_hongbaodata(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Only the finish matters here. onTick is empty, so the interval given to the
            // constructor has no visible effect.
            if (hongbao_list.size() > 0) {
                // Drops the oldest entry only. Each finish removes exactly one item and restarts
                // the same timer, so entries disappear one per countdown period until the list is
                // empty.
                hongbao_list.remove(0);
                adapter_hongBaoList.notifyDataSetChanged();
                if (!Utils.isEmpty("" + timeCount_remove_hongbaodata)) {
                    // Restarting the same instance runs a fresh full countdown rather than
                    // resuming, so the gap between removals is always the full duration passed to
                    // the constructor.
                    timeCount_remove_hongbaodata.start();
                }
            } else {
                // An empty list ends the cycle. The timer is not restarted, thread_hongbao is
                // cleared and the list panel is hidden, so the next red packet has to start the
                // cycle again.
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
        public TimeCount_show_or_dissmiss(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

            // The flag is cleared together with hiding the controls, so it always matches their
            // hidden state when the countdown ends.
            isLowDelayUIShow = false;
            // The top bar, bottom bar, lock icon and full-screen chat status are hidden together,
            // so none of them stays on screen alone.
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
        public TimeCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (Activity_LiveRoom.this != null) {
                // The sign-in panel appears only when a user token exists. qiandao_time and
                // clock_id are reset either way.
                if (!Utils.isEmpty(UserData.getUserToken(Activity_LiveRoom.this))) {
                    flt_qiandao.setVisibility(View.VISIBLE);
                }
                qiandao_time = 0;
                // Overwrites clock_id with the fixed guding_clock_id value, replacing any value
                // assigned while the countdown was running.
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
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (!Utils.isEmpty("" + Activity_LiveRoom.this)) {
                // When the trial period ends, the overlay is shown and the player is released, so
                // playback stops rather than pausing.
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

    private LinearLayout ly_parent;
    private RelativeLayout ly_root;
    private TextView titleName;
    private LinearLayout ly_xuzhi;
    private TextView tv_xuzhi;
    private TextView tv_xinxi;
    private AgentWeb agentWeb;
    private WebViewClient mWebViewClient;

    private String User_head;
    private String pid;
    private String bofang_flag;
    private String dianji_flag;
    private String laliu_flag;
    private String title;
    private String chat_show_tag;

    private Entity_ZhiJieKan entity_zhiJieKan;
    private String guanbi_flag;
    private String type;
    private String imgurl;
    private String bofang_progress_id;
    private String live_status;
    private String live_img;
    private String live_end_img;
    private String huifang_img;
    private LinearLayout flt_liuyan;
    private LinearLayout flt_qiandao;
    private LinearLayout flt_ziyuanku;
    private LinearLayout flt_zuoye;
    private LinearLayout flt_paihangbang;

    /**
     * 留言
     */
    private ListView listview_liuyan;
    private ImageView ig_tiwen_false;
    private ImageView ig_tiwen_true;
    private View view_biji;
    private View view_jianjie;
    private View view_chatr;
    private TextView tv_chart;

    /**
     * LinkedHashMap keeps insertion order, so the definitions come back in the order they were put
     * in.
     */
    private LinkedHashMap<String, String> videos;
    private String playurl;
    private String playurl480;
    private String playurl720;
    private String playurl1080;
    /**
     * 旧视频
     */
    private String playurl_temp;
    private String playurl_temp_480;
    private String playurl_temp_720;
    private String playurl_temp_1080;

    private String yqmcode;
    private FullScreenChatView fullScreenChatView;
    private DefinitionVideoView ijkVideoView;
    private RelativeLayout rl_tencent_player;
    private ImageView ig_quanpingfanhui;
    private ImageView ig_tencent_quanping;
    private ImageView ig_shangyizhang;
    private ImageView ig_xiayizhang;
    private LinearLayout ly_liaotian;
    private LinearLayout ly_jianjie;
    private ImageView ig_zhibo_play;

    private LinearLayout rl_shikan;
    private LinearLayout ly_biji;
    private EditText send_edit;
    private TextView tv_edit_false;
    private TextView tv_nodata;
    private SmartRefreshLayout sm_ly;
    private RelativeLayout ly_biji_chat;


    /******************聊天***********************/

    private TextView bt_send;
    private TextView tv_classname;
    private ListView chat_listview;


    private LinearLayout ly_kechengxiangqing_content;
    private TextView tv_new_message;

    private TextView tv_guanbi_jinchakan;
    private TextView yes;
    private Dialog dialog;
    /**
     * The same instance is restarted from its own onFinish until hongbao_list runs out.
     */
    TimeCount_remove_hongbaodata timeCount_remove_hongbaodata;
    private TranslateAnimation translateAniHide;
    private TranslateAnimation translateAniShow;

    private String tis_id;
    private String if_chose_tiwen;
    private String send_content;
    private String clock_id;

    private String class_id;
    private String class_type;
    private TextView teacher_name;
    private TextView tv_lijidashang;
    private TextView tv_lijidashang_liwu;

    private String if_qiandao;
    private ImageView ig_dashang_guanbi;
    private ImageView ig_dashang_liwu_guanbi;
    private Adapter_ChatRoom adapter_chatRoom;
    private ListView listview_hongbao;

    private Adapter_Biji adapter_biji;

    private RecyclerView rc_dashang;
    private RecyclerView rc_dashang_liwu;


    /**
     * 发红包
     */

    private String hongbao_jine;
    /**
     * Drained from index 0 by TimeCount_remove_hongbaodata, one entry per countdown.
     */
    private List<Entity_HongBao> hongbao_list;
    private String send_st;
    private LinearLayout ly_dashanglist;
    private LinearLayout ly_dashanglist_liwu;

    private String if_start;
    private LinearLayout ly_trueorfalse_edit;
    private TextView tv_bukefayan;
    private ListView listview_jiangshi;

    private String message_new;

    private MyHttpUtils xhu;
    private String work_count;
    private String work_url;
    private String reword_id;

    private String userTisTitle;
    private String dashang_anim_url;
    private String amount;
    private String star_flag;

    private String Is_truename;
    private String true_name;
    private String true_name_temp;
    private List<Entity_BanJiDet_JiangShi.DataBean> list_jinagshilist;
    private Adapter_KeCheng_JiangShi adapter_keCheng_jiangShi;
    /**
     * Value that TimeCount2 copies back into clock_id each time its countdown finishes.
     */
    private String guding_clock_id;

    private String if_selftoroll;
    private FrameLayout fram_layout;
    /**
     * Reset to 0 whenever the TimeCount2 countdown finishes.
     */
    private int qiandao_time;
    private int dati_time;
    private int Socket_time;
    private List<Entity_BiJi.DataBean.ListsBean> biji_datalist_temp;
    private List<Entity_BiJi.DataBean.ListsBean> biji_datalist;

    private int try_time;
    private int page;
    private List<Entity_Chat_History> chat_datalist;
    /**
     * Set to null by TimeCount_remove_hongbaodata once hongbao_list is empty.
     */
    private Thread thread_hongbao;
    private RelativeLayout rl_hongbaolist;

    private int color_able;
    private int color_enable;
    private int hui;
    private int hong;
    private int lan;
    private int bai;

    /**
     * 分享
     */
    private String tanchuang_fenxiang_web_url;
    private Context mContext;
    private UMShareListener shareListener;
    private String order_sn;
    private String orderid;
    private RelativeLayout ly_shoudaohongbao;
    private String aodianyun_address;
    private String aodianyun_client_id;

    private Adapter_HongBaoList adapter_hongBaoList;
    private String if_free;
    private String tuisong_type;
    private ImageView ig_tuisong_classthump;
    private TextView tv_tuisong_classname;
    private TextView tv_tuisong_classprice;
    private ImageView tv_tuisong_kecheng_guanbi;
    private TextView tv_tuisong_kecheng_shoucang;
    private TextView tv_tuisong_kecheng_goumai;
    private RelativeLayout rl_ziyuanku;
    private ViewPager viewpager_ziyuan;
    private TextView tv_ziyuan_page;
    private TextView tv_ziyuan_name;
    private ImageView ig_ziyuanku_close;
    Entity_Play entity_play;
    private List<Entity_ZiYuanKu.DataBean> list_ziyuanku;
    private List<Fragment> fragmentList;
    private TextView shiping_mingcheng_name;
    private ImageView ig_qiandao;
    private TextView tv_number;
    private LinearLayout ly_zhibo_dashang;
    private LinearLayout ly_zhibo_shangpin;
    private LinearLayout ly_zhibo_gengduo;

    private LinearLayout ly_zhibo_renshu;

    private String if_diyanshi_init;
    private String if_diyanchi;

    private BroadcastReceiver receiver_denglu;
    private LinearLayout ly_tuisong_kecheng;
    private LinearLayout ly_tuisong_qiandao;
    private LinearLayout ly_tuisong_gonggao;
    private TextView tv_tuosong_qiandao;
    private LinearLayout ly_zuoce;
    private LinearLayout ly_half_ad_parent;
    private LinearLayout ly_header;

    private BroadcastReceiver receiver;
    private BroadcastReceiver receiver_stopshikan;
    private ImageView ig_half_ad_close;
    private ImageView ig_gonggao_guanbi;
    private ImageView ig_pic_xiazai;
    private ImageView ig_suo;
    /**
     * Boxed Boolean, so it stays null until assigned. Unboxing it before then throws
     * NullPointerException.
     */
    private Boolean if_quanping;
    /**
     * Same rule as if_quanping: it must be assigned before it is read as a boolean.
     */
    private Boolean if_suoding;
    private LinearLayout web_half_ad;
    private ImageView ig_half_ad_back;
    private TextView tv_web_title;
    private LinearLayout ly_dibuchat_false;
    private LinearLayout ly_dibuchat_true;
    private LinearLayout ly_dibu_anniu;
    private LinearLayout ly_tengcent_shuiyin;
    /**
     * 隐藏的时间计数器
     */
    private TimeCount_show_or_dissmiss timeCount_show_or_dissmiss;
    private int show_or_dissmiss;

    TimerManager timer_manager;
    private LinearLayout ly_teacher;
    private boolean mShowStats;

    ImageView ig_zhibo_wait;
    private LinearLayout ly_tencent_dingbu_button;
    private LinearLayout ly_tencent_dibu_button;
    private ImageView ig_tuisong_guanbi;

    /**
     * True while the floating top and bottom controls are visible. TimeCount_show_or_dissmiss
     * resets it when it hides them.
     */
    private boolean isLowDelayUIShow;


    /**
     * tencent 相关
     */
    LEBWebRTCParameters mLEBWebRTCParameters;
    LEBWebRTCSurfaceView mWebRTCView;

    // 跑马灯组件
    private ScrollTextView tv_gonggao_content;
    private PaoMaTextView tv_gonggao_content2;

    private ImageView iv_tengcent_shuiyin;
    private String jieduan_id;
    private String ifbofang;

    Handler mHandler;

    private MyHandler mMyHandler;

    private String xianshi_flag;
    DefinitionController controller;
    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener;

    MqttAndroidClient client;
    private ImageView imgBack;
    private Intent intent;
    private LinearLayout ly_dibu_guanggao;
    private LinearLayout ly_father;
    private LinearLayout ly_zhujianglaoshi;
    private String mSvrSig;
    RelativeLayout rl_waite;
    private TimeCount time;
    private TimeCount2 time2;
    private TimeCount4 timeCount4;
    private TextView tv_biji;
    private TextView tv_jianjie;
    private View view;
    /**
     * These three are created when the activity object is constructed, so they exist before any
     * lifecycle callback runs.
     */
    LiveRoomControll controll = new LiveRoomControll();
    LiveRoomVideoViewControll videoViewControll = new LiveRoomVideoViewControll();
    LiveRoomRTCViewControll rtcViewControll = new LiveRoomRTCViewControll();
    private int laliu_tryagain;
    private Gson gson;
    private int hei;
    private int screen_hight;

}
