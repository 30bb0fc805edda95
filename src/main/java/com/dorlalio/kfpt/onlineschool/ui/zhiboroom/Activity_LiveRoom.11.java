package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCStatsReport;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCSurfaceView;
import com.umeng.socialize.UMShareListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.entity.Entity_AppPay;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomControll;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomRTCViewControll;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomVideoViewControll;
import com.dorlalio.kfpt.player.DefinitionController;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.LoginManager;
import com.dorlalio.kfpt.tools.TimerManager;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_ChongZhi;
import com.dorlalio.kfpt.ui.home_mine.purchase_record.Activity_GouMaiJiLu;
import com.dorlalio.kfpt.ui.home_mine.studyprogress.Activity_XueXiJinDu;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import java.nio.ByteBuffer;
import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_LiveRoom extends AppCompatActivity implements View.OnClickListener, AndroidInterface.WebJsInterfaceCallback, LEBWebRTCEvents
{
    LiveRoomControll controll = new LiveRoomControll();
    private TimeCount time;
    private TimeCount2 time2;
    private LinearLayout ly_half_ad_parent;
    private TimeCount4 timeCount4;
    private Dialog dialog;
    private List<Entity_Chat_History> chat_datalist;
    private AgentWeb agentWeb;
    private WebViewClient mWebViewClient;
    private TranslateAnimation translateAniShow, translateAniHide;
    DefinitionController controller;
    private LinearLayout web_half_ad;
    private String tanchuang_fenxiang_web_url;


    private String if_diyanchi;
    private String type;
    private String bofang_flag;// 是否观看点播
    private String tis_id;
    private String ifbofang;
    private Intent intent;
    private String aodianyun_address;
    private String aodianyun_client_id;
    private MyHttpUtils xhu;
    private ImageView ig_zhibo_play;
    private View view;
    private Boolean if_quanping;

    private int try_time;
    private Entity_ZhiJieKan entity_zhiJieKan;

    //直播
    LEBWebRTCSurfaceView mWebRTCView;
    //点播
    private DefinitionVideoView ijkVideoView;
    LiveRoomVideoViewControll videoViewControll = new LiveRoomVideoViewControll();
    LiveRoomRTCViewControll rtcViewControll = new LiveRoomRTCViewControll();
    ImageView ig_zhibo_wait;
    TimerManager timer_manager;

    private BroadcastReceiver receiver;
    private BroadcastReceiver receiver_denglu;
    private BroadcastReceiver receiver_stopshikan;
    MqttAndroidClient client;
    class TimeCount extends CountDownTimer
    {
        public TimeCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval); // 参数依次为总时长,和计时的时间间隔
        }

        /**
         * 当计时完成是调用这方法
         */
        @Override
        public void onFinish()
        {
            if (Utils.isEmpty(Activity_LiveRoom.this + ""))
                return;
            rl_shikan.setVisibility(View.VISIBLE);
            if (Utils.isEmpty(ijkVideoView + ""))
                return;

            ijkVideoView.release();
        }

        /**
         * @param millisUntilFinished 剩余时间
         */
        @Override
        public void onTick(long millisUntilFinished)
        {

        }
    }

    private boolean canAddChatToList(Entity_Chat_History entity_chat_history)
    {
        return chat_datalist.size() > 0 ?
                (!(chat_datalist.get(chat_datalist.size() - 1).getName().equals(entity_chat_history.getName()) && chat_datalist.get(chat_datalist.size() - 1).getBody().equals(entity_chat_history.getBody())
                        && chat_datalist.get(chat_datalist.size() - 1).getImage().equals(entity_chat_history.getImage()) && chat_datalist.get(chat_datalist.size() - 1).getTime().equals(entity_chat_history.getTime()))) : true;
    }

    private UMShareListener shareListener;

    /**
     * 半屏广告
     */
    private void half_ad_webinit(String url)
    {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(web_half_ad, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.ly_web_nodata, -1)
                .setWebViewClient(mWebViewClient)
                .closeWebViewClientHelper()
                .createAgentWeb()
                .ready()
                .go(url);
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, this, this));
    }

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
        if (type.equals("2") && bofang_flag.equals("0"))
        {
            unregisterReceiver(receiver_stopshikan);
        }
        shangchuan_jindu_http();
        if (timer_manager != null) {
            timer_manager.stopTimer();
        }
        super.onDestroy();
    }
}
