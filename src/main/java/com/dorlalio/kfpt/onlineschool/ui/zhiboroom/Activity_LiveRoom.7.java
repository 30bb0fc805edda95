package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCSurfaceView;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_KeCheng_JiangShi;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_BanJiDet_JiangShi;
import com.dorlalio.kfpt.entity.Entity_KeChengDet;
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomControll;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomRTCViewControll;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomVideoViewControll;
import com.dorlalio.kfpt.player.DefinitionController;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.Utils;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_LiveRoom extends AppCompatActivity implements
        View.OnClickListener, AndroidInterface.WebJsInterfaceCallback, LEBWebRTCEvents {
    LiveRoomControll controll = new LiveRoomControll();
    LiveRoomVideoViewControll videoViewControll = new LiveRoomVideoViewControll();
    LiveRoomRTCViewControll rtcViewControll = new LiveRoomRTCViewControll();
    private LinearLayout ly_tuisong_qiandao, flt_qiandao, ly_trueorfalse_edit, ly_teacher;
    private TextView tv_classname, teacher_name, tv_xinxi, tv_xuzhi, tv_number, tv_chart, shiping_mingcheng_name,
            titleName;
    private TimeCount2 time2;
    private String if_qiandao, type, live_img, xianshi_flag;
    /**弹窗分享的网址*/
    private String tanchuang_fenxiang_web_url;
    private LinearLayout ly_zhibo_renshu, ly_dibuchat_false, flt_zuoye, ly_xuzhi, ly_tengcent_shuiyin;
    private int qiandao_time;
    private LinearLayout flt_liuyan, flt_paihangbang;

    private ImageView iv_tengcent_shuiyin;
    private Adapter_KeCheng_JiangShi adapter_keCheng_jiangShi;
    private ListView listview_liuyan, listview_jiangshi;
    private String imgurl, playurl, playurl_temp, clock_id, guding_clock_id, title, tis_id, User_head, Is_truename, true_name,
            aodianyun_client_id, aodianyun_address, playurl_temp_480, playurl480, playurl_temp_720, playurl720, playurl_temp_1080, playurl1080, dianji_flag, if_diyanchi;
    /**播放器*/
    private DefinitionVideoView ijkVideoView;
    DefinitionController controller;
    private View view;
    private MyHttpUtils xhu;
    private List<Entity_BanJiDet_JiangShi.DataBean> list_jinagshilist;
    private Entity_ZhiJieKan entity_zhiJieKan;
    private RelativeLayout rl_tencent_player;
    RelativeLayout rl_waite;
    ImageView ig_zhibo_wait;
    LEBWebRTCSurfaceView mWebRTCView;
    private String work_count;
    private String work_url;
    private ImageView ig_qiandao;
    /**播放地址*/
    private LinkedHashMap<String, String> videos;
    private LinearLayout ly_zhujianglaoshi;


    /**
     * Countdown until check-in opens. Only onFinish does work. onTick is empty, so the interval
     * passed in has no visible effect.
     */
    class TimeCount2 extends CountDownTimer {

        public TimeCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            if (Activity_LiveRoom.this != null) {
                if (!Utils.isEmpty(UserData.getUserToken(Activity_LiveRoom.this))) {
                    flt_qiandao.setVisibility(View.VISIBLE);
                }
                // Zeroing qiandao_time marks check-in as open. Copying guding_clock_id into
                // clock_id activates the id that was held back when the timer started.
                qiandao_time = 0;
                clock_id = guding_clock_id;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    @SuppressWarnings("unchecked")
    private void getzhijiekan_http(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String errcode = jsonObject.getString("errcode");

            //第一个参数表示隐藏的是视频还是直播，第二个参数是表示活体直播中产生的view.
            if (errcode.equals("0") || errcode == "0") {
                entity_zhiJieKan = new Gson().fromJson(string, new TypeToken<Entity_ZhiJieKan>() {
                }.getType());
                // Cleared so definitions from an earlier response do not stay in the menu.
                videos.clear();
                if (entity_zhiJieKan.getData().getIs_rank().equals("0")) {
                    flt_paihangbang.setVisibility(View.GONE);
                } else {
                    flt_paihangbang.setVisibility(View.VISIBLE);
                }
                // This runs before tis_id is reassigned on line 131, so it passes the value held
                // before this response.
                controll.get_chathistory(xhu, tis_id);


                title = entity_zhiJieKan.getData().getName();
                titleName.setText(title);
                User_head = entity_zhiJieKan.getData().getAvatar();
                tis_id = entity_zhiJieKan.getData().getTis_id();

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


                // Type "1" uses the messaging channel. It disconnects first so a reload does not
                // leave the earlier connection open next to the new one.
                if (type.equals("1")) {
                    disconnect_aodianyun();
                    liaotian_tabinit();
                    connect_aodianyun(aodianyun_address, aodianyun_client_id, entity_zhiJieKan.getData().getSubkey(), entity_zhiJieKan.getData().getPubkey());
                } else {
                    jianjie_tabinit();
                }
                if_qiandao = entity_zhiJieKan.getData().getIs_signed();
                // Sign_time is in seconds and the timer works in milliseconds. For example, "90"
                // gives 90000 ms, so check-in opens after 90 s. "-1" gives -1000, but that case is
                // handled on line 168 before any start. A non-numeric value throws
                // NumberFormatException, which the JSONException handler below does not catch.
                qiandao_time = Integer.parseInt(entity_zhiJieKan.getData().getSign_time()) * 1000;
                // Always constructed, but started only when the user has not signed in and the
                // delay is non-zero.
                time2 = new TimeCount2(qiandao_time, 1000);// 构造CountDownTimer对象
                Is_truename = entity_zhiJieKan.getData().getIs_truename();
                EmptyUtil emptyUtil = new EmptyUtil();
                // true_name is filled only when Is_truename is exactly "1". Null, empty or any
                // other value gives "".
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
                        // A delay of 0 means check-in is open now, so clock_id is set at once
                        // instead of waiting for the timer.
                        if (qiandao_time == 0) {
                            clock_id = entity_zhiJieKan.getData().getClock_id();
                            if (!Utils.isEmpty(UserData.getUserToken(Activity_LiveRoom.this))) {
                                flt_qiandao.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The id is held in guding_clock_id and clock_id stays unchanged until
                            // TimeCount2.onFinish copies it over.
                            guding_clock_id = entity_zhiJieKan.getData().getClock_id();
                            flt_qiandao.setVisibility(View.GONE);
                            time2.start();
                        }
                    } else {//签到过了
                        // Already signed in: the button stays visible only for logged-in users,
                        // shows the signed icon and is disabled.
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
                        playurl_temp = entity_zhiJieKan.getData().getDemand_url().toString();
                        playurl_temp = entity_zhiJieKan.getData().getDemand_url();
                        playurl_temp_480 = entity_zhiJieKan.getData().getDemand_url_480();
                        playurl_temp_720 = entity_zhiJieKan.getData().getDemand_url_720();
                        playurl_temp_1080 = entity_zhiJieKan.getData().getDemand_url_1080();
                        // Play URLs arrive Base64-encoded. They are decoded into a String using
                        // the platform default charset.
                        playurl = new String(Base64.decode(playurl_temp.getBytes(), Base64.DEFAULT));
                        // Each definition field is assigned only when the response has a value. An
                        // empty value leaves whatever an earlier response stored.
                        if (!Utils.isEmpty(playurl_temp_480)) {
                            playurl480 = new String(Base64.decode(playurl_temp_480.getBytes(), Base64.DEFAULT));
                        }
                        if (!Utils.isEmpty(playurl_temp_720)) {
                            playurl720 = new String(Base64.decode(playurl_temp_720.getBytes(), Base64.DEFAULT));
                        }
                        if (!Utils.isEmpty(playurl_temp_1080)) {
                            playurl1080 = new String(Base64.decode(playurl_temp_1080.getBytes(), Base64.DEFAULT));
                        }

                        // With a 480 URL, that URL becomes 标清 and 720/1080 are added when present.
                        // Without it, the base URL is the only 标清 entry. LinkedHashMap keeps the
                        // menu order 标清, 高清, 超清.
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
                        // The player is configured with the base URL, then given the definition
                        // map and controller before start.
                        bofang_config(playurl, title, imgurl, false);
                        ijkVideoView.setDefinitionVideos(videos);
                        ijkVideoView.setVideoController(controller); //设置控制器
                        ijkVideoView.start();


                    } else {//直播
                        // Both branches show the edit bar. Only type "1" connected the messaging
                        // channel above.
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
                        // Platform "7" plays through the RTC view instead of ijkVideoView.
                        // if_diyanchi records which one is active, so the release calls can pick
                        // it.
                        if (entity_zhiJieKan.getData().getLive_platform().equals("7")) {
                            if_diyanchi = "1";
                            ijkVideoView.setVisibility(View.GONE);
                            rl_tencent_player.setVisibility(View.VISIBLE);

                            int margin = Utils.dp2px(this, 15);
                            if (entity_zhiJieKan.getData().getWatermark().getIs_open().equals("1")) {
                                // The server size is in dp and converted to px. img_pell is a
                                // percentage turned into alpha, for example 60 → 0.6. Dividing by
                                // 100.0 keeps the fraction.
                                int img_size = Utils.dp2px(this, Integer.valueOf(entity_zhiJieKan.getData().getWatermark().getImg_size()));
                                float img_pell = (float) (Integer.valueOf(entity_zhiJieKan.getData().getWatermark().getImg_pell()) / 100.0);
                                String img_x = entity_zhiJieKan.getData().getWatermark().getImg_x();

                                // Starts from the view's current params, so an img_x outside 1–5
                                // keeps the existing margins and gravity.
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

                            // In this branch only the waiting image is loaded. ijkVideoView is not
                            // started.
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
                            if_diyanchi = "0";
                            ijkVideoView.setVisibility(View.VISIBLE);
                            rl_tencent_player.setVisibility(View.GONE);
                            bofang_config(playurl, title, imgurl, false);
                            // Playback starts only when the waiting image finishes loading. If the
                            // load fails or is cancelled, start is not called here.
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
                    // Runs for both video and live once type is non-empty.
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
     * Fills the course info panel. A null or empty response is skipped, and a JSONException is
     * only printed.
     */
    private void get_kechengdet(String string) {
        if (!Utils.isEmpty("" + string)) {
            try {
                JSONObject jsonObject = new JSONObject(string);
                String errcode = jsonObject.getString("errcode");
                if (errcode.equals("0") || errcode == "0") {
                    Entity_KeChengDet entity_keChengDet = new Gson().fromJson(string, new TypeToken<Entity_KeChengDet>() {
                    }.getType());
                    // Period "0" means viewing never expires. Any other value is shown as a number
                    // of days.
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
                    // Price_type "1" hides the purchase notice panel.
                    if (entity_keChengDet.getData().getPrice_type().equals("1")) {
                        ly_xuzhi.setVisibility(View.GONE);
                    } else {
                        ly_xuzhi.setVisibility(View.VISIBLE);
                    }
                    tv_classname.setText(entity_keChengDet.getData().getName());
                    // Exact string match: only a category of exactly "|38|" shows the teacher
                    // rows.
                    if (entity_keChengDet.getData().getCategory().equals("|38|")) {
                        ly_teacher.setVisibility(View.VISIBLE);
                        teacher_name.setText(entity_keChengDet.getData().getTname());
                        ly_zhujianglaoshi.setVisibility(View.VISIBLE);
                    } else {
                        ly_teacher.setVisibility(View.GONE);
                        ly_zhujianglaoshi.setVisibility(View.GONE);
                    }
                    if (!Utils.isEmpty("" + entity_keChengDet.getData().getType())) {
                        // Type "1" shows the fixed start time. Any other type shows the duration
                        // in minutes.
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
     * Handles the check-in reply. Every error code except 10003 shows a toast.
     */
    private void get_sign(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String errcode = jsonObject.getString("errcode");
            String msg;
            // On success, both flags go to "1" and the button is disabled, so it cannot be sent
            // twice.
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
                // The pushed check-in prompt is hidden only if it is currently on screen.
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
                // Any other code shows the server's msg. If msg is missing, getString throws and
                // the handler below only prints it.
                msg = jsonObject.getString("msg");
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the teacher list. A JSONException or non-zero errcode leaves the current adapter
     * unchanged.
     */
    private void get_jiangshi(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // This empties the list instance the current adapter still holds, before the field
                // is pointed at the new data.
                list_jinagshilist.clear();
                Entity_BanJiDet_JiangShi entity_banJiDet_jiangShi = new Gson().fromJson(string, new TypeToken<Entity_BanJiDet_JiangShi>() {
                }.getType());
                list_jinagshilist = entity_banJiDet_jiangShi.getData();
                // A new adapter is built each time rather than notifying the old one, because the
                // field now refers to a different list.
                adapter_keCheng_jiangShi = new Adapter_KeCheng_JiangShi(this, list_jinagshilist);
                listview_jiangshi.setAdapter(adapter_keCheng_jiangShi);
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }


}
