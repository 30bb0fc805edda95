package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCSurfaceView;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_Play;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomControll;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomRTCViewControll;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomVideoViewControll;
import com.dorlalio.kfpt.player.DefinitionController;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.TimerManager;
import com.dorlalio.kfpt.tools.Utils;
import java.util.LinkedHashMap;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_LiveRoom extends AppCompatActivity implements View.OnClickListener, AndroidInterface.WebJsInterfaceCallback, LEBWebRTCEvents {
    DefinitionController controller;
    LiveRoomControll controll = new LiveRoomControll();
    LiveRoomVideoViewControll videoViewControll = new LiveRoomVideoViewControll();
    LiveRoomRTCViewControll rtcViewControll = new LiveRoomRTCViewControll();
    Entity_Play entity_play;
    private LinearLayout flt_zuoye;
    private LinearLayout flt_paihangbang;
    private String playurl;
    private String playurl_temp;
    private String playurl_temp_480;
    private String playurl_temp_720;
    private String playurl_temp_1080;
    private String title;

    private String class_id;
    private String if_chose_tiwen;
    private String type;
    private String class_type;
    private String pid;

    ImageView ig_zhibo_wait;

    private int page;
    private LinkedHashMap<String, String> videos;

    private String playurl480;
    private String playurl720;
    private String playurl1080;
    private String bofang_flag;
    private String work_count;
    private String work_url;
    private String huifang_img;
    private String live_img;
    private String live_end_img;
    private String yqmcode;
    private String tis_id;
    private String dianji_flag;
    private String tanchuang_fenxiang_web_url;

    private MyHttpUtils xhu;
    private LinearLayout flt_qiandao;
    private int qiandao_time;
    private LinearLayout flt_liuyan;

    private RelativeLayout ly_biji_chat;
    private LinearLayout ly_dibuchat_false;
    private LinearLayout ly_trueorfalse_edit;
    private LinearLayout ly_dibu_anniu;
    private LinearLayout ly_kechengxiangqing_content;
    private Dialog dialog;
    private RelativeLayout rl_tencent_player;
    private DefinitionVideoView ijkVideoView;
    private String imgurl;

    private ListView listview_liuyan;
    private ListView chat_listview;
    private TextView tv_bukefayan;
    private TextView tv_nodata;
    private LinearLayout ly_zhibo_renshu;
    private TextView tv_number;
    private TextView shiping_mingcheng_name;
    private TextView titleName;

    private SmartRefreshLayout sm_ly;
    private ImageView ig_tiwen_false;
    private TextView tv_jianjie;
    private TextView tv_biji;
    private TextView tv_chart;
    private View view_jianjie;
    private View view_biji;
    private View view_chatr;
    private int lan;
    private int hei;
    private int bai;


    LEBWebRTCSurfaceView mWebRTCView;

    private String aodianyun_address;
    private String aodianyun_client_id;
    private int try_time;
    private ImageView ig_tiwen_true;


    /**
     * 切换是否提问状态
     */
    private void changeQuesState() {
        // Only "0" turns into "1". Any other value, including "1", turns into "0". if_chose_tiwen
        // must be non-null before this is called.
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
        // Both question icons always get the same image, so whichever one is visible shows the
        // current state.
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
        // dianji_flag records the active tab: "0" intro, "1" messages, "2" chat. The on-demand
        // path also sets it to "1".
        dianji_flag = "0";
        // The tab styling rule is that the active tab gets lan for its text and underline.
        // Inactive tabs get hei text and a bai underline.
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
        // Messages support loading more pages. The chat tab turns this off again.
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
        // The check-in entry is shown only when qiandao_time is 0 and a user token exists. With no
        // token its visibility is left as it was.
        if (qiandao_time == 0) {
            if (!Utils.isEmpty(UserData.getUserToken(this))) {
                flt_qiandao.setVisibility(View.VISIBLE);
            }
        } else {
            flt_qiandao.setVisibility(View.GONE);
        }

        flt_liuyan.setVisibility(View.VISIBLE);
        // The page is reset to 1 so the message list restarts from the first page. The loading
        // dialog is opened before the request is sent.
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


        // This hides the check-in entry first. The qiandao_time check below then decides its final
        // visibility.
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

        // The chat history is reloaded by tis_id, so tis_id must already be set from the play
        // data.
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
                // Cover paths are relative and are prefixed with UrlTools.BASE_URL_PIC to form
                // full image URLs.
                huifang_img = UrlTools.BASE_URL_PIC + data.getString("huifang_img");
                live_img = UrlTools.BASE_URL_PIC + data.getString("live_img");
                live_end_img = UrlTools.BASE_URL_PIC + data.getString("live_end_img");
                // The play-info request is sent only after the cover response succeeds. A non-zero
                // errcode or a parse failure stops the chain silently, and the cover URLs keep
                // their old values.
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
                // The timer is restarted here, after tis_id has been taken from the new play data.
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
                if (entity_play.getData().getIs_rank().equals("0")) {
                    flt_paihangbang.setVisibility(View.GONE);
                } else {
                    flt_paihangbang.setVisibility(View.VISIBLE);
                }
                tanchuang_fenxiang_web_url = entity_play.getData().getShare_url();

                // The server sends try_time in minutes and it is stored in milliseconds, e.g. 3
                // becomes 3 * 60 * 1000 = 180000.
                try_time = entity_play.getData().getTry_time() * 60 * 1000;
                controll.get_chathistory(xhu, tis_id);
                type = entity_play.getData().getType();
                //1：有聊天室
                if (type.equals("1")) {
                    // Any earlier chat connection is dropped before connecting, so only one chat
                    // connection is open after a reload. The chat tab is set up before the
                    // connection starts.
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
                        // The quality map is cleared before rebuilding, so a repeated load does
                        // not leave entries from an earlier lesson.
                        videos.clear();
                        playurl_temp = entity_play.getData().getDemand_url();
                        playurl_temp_480 = entity_play.getData().getDemand_url_480();
                        playurl_temp_720 = entity_play.getData().getDemand_url_720();
                        playurl_temp_1080 = entity_play.getData().getDemand_url_1080();
                        // Play URLs arrive Base64-encoded and are decoded into plain strings
                        // before use.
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

                        // Quality entries go into a LinkedHashMap, so the switcher keeps insertion
                        // order: 标清, 高清, 超清. 高清 and 超清 are only offered when a 480 URL exists.
                        // Otherwise the single 标清 entry is the main demand URL.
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
                            // if_diyanchi is "1" for third-party live playback and "0" otherwise.
                            if_diyanchi = "1";
                            ijkVideoView.setVisibility(View.GONE);
                            rl_tencent_player.setVisibility(View.VISIBLE);
                            // Third-party live playback (platform "7") hides the in-app video view
                            // and shows the RTC container. The cover image is loaded on the UI
                            // thread only to reveal ig_zhibo_wait; nothing here starts playback.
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
                            // For in-app live playback, ijkVideoView.start() is called only from
                            // onLoadingComplete, so the stream starts once the live cover image
                            // has finished loading.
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
                // On errcode "10003" the video and RTC views are released. if_diyanchi must still
                // hold the value from the last successful load, because it tells the release
                // helpers which player was in use.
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
        // Any running timer is stopped and dropped before a new one is made, so repeated loads
        // never leave two timers running. The second check is then always true.
        if (timer_manager != null) {
            timer_manager.stopTimer();
            timer_manager = null;
        }
        if (timer_manager == null) {
            // The intervals are 5000 ms and 600000 ms (10 minutes).
            timer_manager = new TimerManager(mHandler, 1000 * 5, 1000 * 60 * 10);
            timer_manager.startTimer();
        }
    }

    TimerManager timer_manager;
    Handler mHandler;
    private String User_head;
    private String if_diyanchi;
}
