package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ChatRoom;
import com.dorlalio.kfpt.adapter.Adapter_HongBaoList;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.entity.Entity_HongBao;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomControll;
import com.dorlalio.kfpt.tools.URLEncodeing;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;
import com.dorlalio.kfpt.widgets.PaoMaTextView;
import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live-room screen. Chat, red packets, pushes and mute state all arrive as JSON over MQTT and are
 * handled in connect_aodianyun.
 */
public class Activity_LiveRoom extends AppCompatActivity implements View.OnClickListener, AndroidInterface.WebJsInterfaceCallback, LEBWebRTCEvents {
    private View view;
    private MyHttpUtils xhu;
 
    ImageView ig_zhibo_wait;
    private FullScreenChatView fullScreenChatView;


    LiveRoomControll controll = new LiveRoomControll();



    private ImageView ig_qiandao;
    private TextView bt_send;
    private TextView tv_new_message;
    private EditText send_edit;
    private TextView tv_edit_false;
    private TextView tv_nodata;
    private LinearLayout ly_zhibo_renshu;
    private TextView tv_number;
    private ListView chat_listview;
    private Adapter_ChatRoom adapter_chatRoom;
    MqttAndroidClient client;
    private Intent intent;
    private String live_end_img;
    private List<Entity_Chat_History> chat_datalist;
    private RelativeLayout ly_shoudaohongbao;
    private LinearLayout ly_parent;
    private RelativeLayout rl_hongbaolist;
    private List<Entity_HongBao> hongbao_list;
    private Adapter_HongBaoList adapter_hongBaoList;
    private Thread thread_hongbao;
    private Dialog dialog;
    private String hongbao_jine;
    private LinearLayout ly_tuisong_gonggao;
    private LinearLayout ly_tuisong_qiandao;
    private LinearLayout ly_tuisong_kecheng;
    private ImageView ig_tuisong_classthump;
    private TextView tv_tuisong_classname;
    private TextView tv_tuisong_classprice;
    private TextView tv_tuisong_kecheng_goumai;
    private TextView tv_tuisong_kecheng_shoucang;
    /**
     * Price text colours for the pushed course card: hong for a paid price, lan for a free one.
     */
    private int hong;
    private int lan;
    TimeCount_remove_hongbaodata timeCount_remove_hongbaodata;
    private LinearLayout flt_qiandao;
    private String if_selftoroll;
    private PaoMaTextView tv_gonggao_content2;
    private String message_new;
    private String clock_id;
    private String tuisong_type;
    private String tis_id;
    private String chat_show_tag;
    private String type;
    /**
     * Only the value "2" lets MQTT pushes show their panel and refresh the chat list; any other
     * value still updates the data but leaves the list views untouched.
     */
    private String dianji_flag;

    /**
     * 连接 MQTT 服务器并处理直播间消息
     * @param roomid  MQTT 服务器地址
     * @param nickname   客户端 id
     * @param password  密码
     * @param useId    用户名
     */
    private void connect_aodianyun(String roomid, String nickname ,String password, String useId){
        try {
            // String concatenation turns a null argument into the text "null", so this check sees
            // that string, not a null reference. When it returns early, no client is created.
            if(Utils.isEmpty(""+roomid) ||Utils.isEmpty(""+nickname) ){
                return;
            }
            // Paho takes the server URI and then the client id, so roomid is used as the broker
            // address and nickname as the client id. Any earlier client in this field is dropped
            // without being disconnected here.
            client = new MqttAndroidClient(Activity_LiveRoom.this, roomid, nickname);
            // 设置连接信息
            final MqttConnectOptions options = new MqttConnectOptions();
            // With clean session off, the broker keeps this client id's subscription and queued
            // QoS 1 messages across reconnects, so they can arrive right after connecting.
            options.setCleanSession(false);
            // Paho reads both the connection timeout and the keep-alive interval in seconds, so
            // these values mean 5000 s and 60000 s.
            options.setConnectionTimeout(5000);
            options.setKeepAliveInterval( 60000);
            // A null password throws NullPointerException here. The outer catch handles it, after
            // client has already been replaced, and no connection is attempted.
            options.setPassword(password.toCharArray());
            options.setUserName(useId);
            // 设置回调
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {

                }

                // connectionLost is empty and automatic reconnect is left at Paho's default of
                // off, so this method does not restore a dropped connection.
                @Override
                public void connectionLost(Throwable cause) {
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    JSONObject object = new JSONObject((message.toString()));
                    Log.e("msg", "messageArrived" + object.optJSONObject("content"));

                    Log.i("liveroommessage", "" + message.toString());
                    // A message without "type" throws here, before any other handling.
                    if (object.getString("type").equals("6")) {
                        // The end image becomes visible only when loading completes; a failed or
                        // cancelled load leaves ig_zhibo_wait as it was.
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

                    if (object.getString("type").equals("7")) {
                        String userId = object.optString("userId");
                        if (!Utils.isEmpty("" + UserData.getUserId(Activity_LiveRoom.this))) {
                            // content must be present. optJSONObject returns null otherwise, and
                            // the next line throws NullPointerException.
                            JSONObject object1 = object.optJSONObject("content");
                            hongbao_jine = object1.optString("money");
                            String s_name = URLEncodeing.toURLDecoder(object1.optString("name"));
                            // The received-packet banner appears only for the recipient, but every
                            // red packet is added to the shared list below.
                            if (UserData.getUserId(Activity_LiveRoom.this).equals(userId)) {
                                ly_shoudaohongbao.setVisibility(View.VISIBLE);
                            }
                            Entity_HongBao entity_hongBao=new Entity_HongBao();
                            entity_hongBao.setMoney(hongbao_jine);
                            entity_hongBao.setName(s_name);
                            hongbao_list.add(entity_hongBao);
                            adapter_hongBaoList.notifyDataSetChanged();
                            rl_hongbaolist.setVisibility(View.VISIBLE);
                            // The thread is built only when this check reports the field empty.
                            // Once assigned, the field is not cleared in this method, so later red
                            // packets do not start another timer from here.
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
                    // Logged-in users get the viewer count shown on every message. A type 18
                    // message below can hide it, but the next message shows it again.
                    if (!Utils.isEmpty(UserData.getUserToken(Activity_LiveRoom.this))) {
                        ly_zhibo_renshu.setVisibility(View.VISIBLE);
                    }


                    Entity_Chat_History entity_chat_history = new Entity_Chat_History();
                    if (!Utils.isEmpty(object.getString("type"))) {
                        if (object.getString("type").equals("14")) {
                            JSONObject object_forbid = object.getJSONObject("per_send_st");
                            // Type 14 only affects the user named in per_send_st. Status "1" mutes
                            // that user (chat state 2); any other status reopens input (state 0).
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


                    // Every message that gets this far must carry live_num and userId. getString
                    // throws JSONException if either is missing, which leaves messageArrived and
                    // skips the push and chat handling below. Type 7 reads userId with optString,
                    // but this line still requires it.
                    String img_live_num = (object.getString("live_num") );
                    tv_number.setText(img_live_num+"");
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
                        // Each push shows its own panel only when dianji_flag is "2", but it
                        // always hides the other two, so at most one push panel is left visible.
                        if(dianji_flag.equals("2")) {
                            ly_tuisong_qiandao.setVisibility(View.VISIBLE);
                        }
                        ly_tuisong_gonggao.setVisibility(View.GONE);
                        ly_tuisong_kecheng.setVisibility(View.GONE);
                        flt_qiandao.setEnabled(true);
                        ig_qiandao.setBackgroundResource(R.drawable.ig_qiandao);
                        JSONObject qiandao_js = object.optJSONObject("content");
                        JSONObject qiandao_sign = qiandao_js.getJSONObject("sign");
                        // clock_id holds the sign id of the latest sign-in push; each new push
                        // overwrites it.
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
                                // tuisong_type keeps the latest stamp for the favourite request. A
                                // "vip_center" stamp hides the price and the favourite button.
                                if(!Utils.isEmpty(""+URLEncodeing.toURLDecoder(course.getString("stamp")))) {
                                    tuisong_type=URLEncodeing.toURLDecoder(course.getString("stamp"));
                                    //根据type判断是否显示价格和收藏
                                    if (URLEncodeing.toURLDecoder(course.getString("stamp")).equals("vip_center")) {//vip中心
                                        tv_tuisong_classprice.setVisibility(View.INVISIBLE);
                                        tv_tuisong_kecheng_shoucang.setVisibility(View.GONE);
                                    } else {//非vip中心
                                        tv_tuisong_classprice.setVisibility(View.VISIBLE);
                                        // Only the exact strings "0", "0.0" and "0.00" show as
                                        // free in colour lan. Anything else, for example "19.9",
                                        // shows as "¥19.9" in colour hong; "0.000" is also shown
                                        // as a price.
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
                                                startActivity(intent);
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
                                // Uses tuisong_type from the latest push together with this
                                // course's id.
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
                        // Messages whose userId matches the current user are never added, so the
                        // user's own chat does not come back into the list.
                        if(!UserData.getUserId(Activity_LiveRoom.this).equals(userId)){
                            // chat_show_tag picks the filter. "1" lists only type 5 messages, "2"
                            // depends on the activity's type field, and any other value goes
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
                                        // time must be a numeric string. Long.parseLong otherwise
                                        // throws NumberFormatException, which escapes
                                        // messageArrived.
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
                                // This tests the activity's type field, not the incoming message's
                                // type. With tag "2", either all messages from others that carry
                                // content are listed or none are.
                                if(!Utils.isEmpty(""+type)&&(type.equals("11")||type.equals("12")||type.equals("13"))){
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
                                    // In this branch course is optional; name, image, body, time
                                    // and tag are still required from content.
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
                    // Each message adds at most one chat entry, so dropping the oldest one keeps
                    // the list at 50 once it is full. For example, 51 entries become 50.
                    if (chat_datalist.size() > 50) {
                        chat_datalist.remove(0);
                    }
                    if(dianji_flag.equals("2")) {
                        runOnUiThread(() -> {
                            if (chat_datalist.size() > 0) {
                                adapter_chatRoom.notifyDataSetChanged();
                                chat_listview.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // Custom scrolling off: every refresh jumps to the last entry.
                            if (if_selftoroll.equals("0") && chat_datalist.size() > 0) {
                                adapter_chatRoom.notifyDataSetChanged();
                                chat_listview.setSelection(chat_datalist.size() - 1);
                            }//没开自定义滚动 ,默认滚动到最下
                            // With custom scrolling on, the new-message tip shows only once more
                            // than 5 entries exist. message_new is set to "1" but never reset in
                            // this method.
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
            // The connection is asynchronous. Subscribing happens only in onSuccess, and the
            // context string is simply handed back in the token.
            client.connect(options, "任意字符", new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // 建立连接成功，订阅直播间主题
                    Log.e("msg", "链接成功");
                    try {
                        if(!Utils.isEmpty(""+tis_id)){
                            try{
                                if(!Utils.isEmpty(""+client)) {
                                    // QoS 1 gives at-least-once delivery, so the same message can
                                    // arrive more than once and is not de-duplicated here.
                                    client.subscribe(tis_id, 1 , "任意字符", new IMqttActionListener() {
                                        @Override
                                        public void onSuccess(IMqttToken iMqttToken) {
                                            // send_message("2", "") runs only after the broker
                                            // confirms the subscription.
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

                // Connection failure is only logged; there is no retry here.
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

}
