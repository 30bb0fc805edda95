package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCSurfaceView;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ChatRoom;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomRTCViewControll;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomVideoViewControll;
import com.dorlalio.kfpt.player.DefinitionController;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.Utils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live room screen for one tis_id. It plays the stream through ijkVideoView or, in low-delay mode,
 * through mWebRTCView, and it shows the chat list beside the player and again over it in full
 * screen through fullScreenChatView.
 */
public class Activity_LiveRoom extends AppCompatActivity implements View.OnClickListener, AndroidInterface.WebJsInterfaceCallback, LEBWebRTCEvents {

    /**
     * 直播间数据
     */
    private Entity_ZhiJieKan entity_zhiJieKan;

    private String tis_id;

    /**
     * 是否直播，1直播，2录播
     */
    private String type;

    /**
     * 历史信息
     */
    private List<Entity_Chat_History> chat_datalist;

    /**
     * 消息适配器
     */
    private Adapter_ChatRoom adapter_chatRoom;

    private LinearLayout ly_father;
    private RelativeLayout rl_tencent_player;

    private TextView tv_new_message;

    private ListView chat_listview;

    /**
     * Text of the last send. get_message reads it to choose its branch and to build the local copy
     * of the message.
     */
    private String send_content;
    private String userTisTitle;

    /**
     * "1" marks question mode: a sent text is shown as type "5" instead of type "1".
     */
    private String if_chose_tiwen;

    private EditText send_edit;
    private TextView bt_send;
    private TextView tv_edit_false;

    private LinearLayout ly_parent;
    private LinearLayout ly_tencent_dingbu_button;
    private LinearLayout ly_tencent_dibu_button;

    private LinearLayout ly_header;

    private ImageView ig_suo;

    private TextView tv_nodata;
    private FrameLayout fram_layout;

    private FullScreenChatView fullScreenChatView;

    private DefinitionVideoView ijkVideoView;

    LEBWebRTCSurfaceView mWebRTCView;

    private TimeCount_show_or_dissmiss timeCount_show_or_dissmiss;

    private MyHttpUtils xhu;

    /**
     * 是否已经全屏
     */
    private Boolean if_quanping;

    private boolean isLowDelayUIShow;

    private String bofang_flag;

    /**
     * Portrait height given to the RTC view and its containers when the screen turns back from
     * landscape.
     */
    private int screen_hight;

    /**
     * "1" selects low-delay playback. Only then does a rotation resize the RTC views and toggle
     * the window full-screen flag.
     */
    private String if_diyanchi;

    private String message_new;

    /**
     * "0" keeps the chat list pinned to the newest item. "1" leaves the scroll position alone and
     * shows tv_new_message instead.
     */
    private String if_selftoroll;

    private LinearLayout ly_zhibo_renshu;

    LiveRoomVideoViewControll videoViewControll=new LiveRoomVideoViewControll();
    LiveRoomRTCViewControll rtcViewControll=new LiveRoomRTCViewControll();

    DefinitionController controller;


    /**
     * Posts one chat message to TisApi/sendTis. An empty body falls back to the edit box text.
     * Types "1" and "5" carry that text and are refused with a toast when it is empty. Types "2",
     * "3" and "8" send their own type as the body.
     */
    private void send_message(String type1, String body) {
        if (new EmptyUtil<String>().isEmpty(body)) {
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
        // A non-empty send_content means this reply answers a text send, so the message is echoed
        // locally. Otherwise only the live-ended code is checked.
        if (!Utils.isEmpty("" + send_content)) {
            try {
                JSONObject jo = new JSONObject(result);
                String errorCode = jo.getString("errcode");
                if (!errorCode.equals("0") && errorCode != "0") {
                    // Code 10003 means the live has ended. The players are released and the method
                    // returns before any local echo is added.
                    if (errorCode.equals("10003")) {
                        //直播结束
                        videoViewControll.releseVideoView(if_diyanchi,ijkVideoView);
                        rtcViewControll.releaseRTCView(if_diyanchi,mWebRTCView);
                        return;
                    }
                    // A failed send is still appended to the list, marked with is_success "0", so
                    // the user sees the rejected text.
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
                    // Tag "1" shows only questions locally, as type "5". Tag "2" adds nothing
                    // locally. Any other tag adds every message.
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
                    // The adapter and the list view are changed only inside runOnUiThread.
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

                        // The new-message hint needs more than 5 entries, so a short list never
                        // shows it.
                        if (if_selftoroll.equals("1") && message_new.equals("1") && chat_datalist.size() > 5) {
                            adapter_chatRoom.notifyDataSetChanged();
                            tv_new_message.setVisibility(View.VISIBLE);
                        }
                    });

                    // 2102 mutes only this user and sets chat state 2. 2101 mutes the whole room
                    // and sets state 1. Both disable every input.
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

                    // Question mode lasts for one successful send. It is reset here and in the
                    // full-screen view, but not after a failed send.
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
            // Without a pending text, a live-ended reply stops the players directly rather than
            // through the view controllers.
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
     * Reply handler that reacts only to code 10003 and releases both players.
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

    private String chat_show_tag;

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

        // 15 dp padding that is passed to the watermark.
        final int pdp = Utils.dp2px(this, 15);

        //是否开启水印
        if (!checkbox) {
            if (entity_zhiJieKan.getData().getWatermark().getIs_open().equals("1")) {
                // img_size is in dp and is turned into px. img_pell is a percentage, so "50" gives
                // an alpha of 0.5. Integer.valueOf throws on a non-numeric string.
                controller.set_shuiyin(true, Utils.dp2px(Activity_LiveRoom.this, Integer.valueOf(entity_zhiJieKan.getData().getWatermark().getImg_size())), (float) (Integer.valueOf(entity_zhiJieKan.getData().getWatermark().getImg_pell()) / 100.0), entity_zhiJieKan.getData().getWatermark().getImg_x(), pdp, UrlTools.BASE_URL_PIC + entity_zhiJieKan.getData().getWatermark().getImg_url());
            } else {
                controller.set_shuiyin(false, 0, 0f, "", 0, "");
            }
        }

        if (!Utils.isEmpty(type4)) {
            type.equals("2");
        }
        // For live play ("1"), the chat overlay hides and shows together with the controller UI.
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
                // Replay resumes at the saved second only below 99 percent watched. For example,
                // second 90 gives 90000 ms. At 99 percent or more, play starts from 0.
                if (entity_zhiJieKan.getData().getRate() < 99) {
                    ijkVideoView.setCurrentPosition((entity_zhiJieKan.getData().getSecond() * 1000));
                } else {
                    ijkVideoView.setCurrentPosition(0);
                }
            }
        }
        ijkVideoView.setScreenScale(DefinitionVideoView.SCREEN_SCALE_DEFAULT);
        ijkVideoView.setUrl(url);
        // The full-screen chat view is handed to the player so that it appears over the video in
        // full screen.
        ijkVideoView.setFullScreenAddView(fullScreenChatView);
        ijkVideoView.setVideoController(controller);
        ijkVideoView.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);


    }

    /**
     * 监听视频的状态
     */
    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener;

    /**
     * 屏幕方向改变时调用
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides ly_father. Portrait shows it again and hides the viewer count. In
        // low-delay mode, the RTC view and its two containers are also stretched to the screen or
        // set back to screen_hight.
        super.onConfigurationChanged(newConfig);
        // 判断屏幕方向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ly_father.setVisibility(View.GONE);
            ly_header.setVisibility(View.VISIBLE);
            // The viewer count is shown only when a user token exists.
            if (!Utils.isEmpty(UserData.getUserToken(this))) {
                ly_zhibo_renshu.setVisibility(View.VISIBLE);
            }
        } else {
            ly_zhibo_renshu.setVisibility(View.GONE);
            ly_father.setVisibility(View.VISIBLE);
            ly_header.setVisibility(View.VISIBLE);
        }
        if (if_diyanchi.equals("1")) {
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
                    // The window flag is set and cleared only when an RTC view exists, together
                    // with the layout change.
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
        // Reads if_quanping, which is set above, so this call must stay last. if_quanping is a
        // boxed Boolean and has to be assigned before the first rotation.
        changeSoftInputState();
    }

    /**
     * In full screen the keyboard must not resize the video, so the mode is ADJUST_NOTHING. In
     * portrait the keyboard starts hidden and the window resizes to keep the input above it.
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
        // Home closes the screen, but the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * 沉浸式状态栏
     */
    private void setStatusBarColor() {
        // A status bar color needs API 21 and the light status bar flag needs API 23, so below 23
        // nothing changes. The white bar uses dark icons through the light flag.
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
