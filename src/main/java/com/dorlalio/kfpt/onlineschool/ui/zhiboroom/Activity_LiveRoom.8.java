package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCParameters;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCSurfaceView;
import com.dorlalio.kfpt.adapter.Adapter_Biji;
import com.dorlalio.kfpt.adapter.Adapter_ChatRoom;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_BiJi;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.entity.Entity_ZiYuanKu;
import com.dorlalio.kfpt.http.AsyncHttpURLConnection;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.player.DefinitionController;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.URLEncodeing;
import com.dorlalio.kfpt.tools.Utils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_LiveRoom extends AppCompatActivity implements View.OnClickListener,
        AndroidInterface.WebJsInterfaceCallback, LEBWebRTCEvents {

    private List<Entity_BiJi.DataBean.ListsBean> biji_datalist;//数据源
    private List<Entity_BiJi.DataBean.ListsBean> biji_datalist_temp;
    private int page;// 作用：标记声明，记住当前从第几页加载的数据）


    private ListView chat_listview;//聊天室ListView
    private EditText send_edit;//发言框
    private TextView bt_send;
    private TextView tv_edit_false;
    private TextView tv_nodata;


    private String pid;
    private String class_type;//列表类型
    private String class_id;//课id
    private String jieduan_id;//阶段id
    private ListView listview_liuyan;
    private ImageView ig_suo;
    private SmartRefreshLayout sm_ly;
    private MyHttpUtils xhu;
    private String type;
    private String dianji_flag;
    private String true_name;
    private String true_name_temp;
    private String userTisTitle;
    private Context mContext;

    private FullScreenChatView fullScreenChatView;

    private List<Fragment> fragmentList;
    private ViewPager viewpager_ziyuan;
    private TextView tv_ziyuan_page;
    private TextView tv_ziyuan_name;
    private List<Entity_ZiYuanKu.DataBean> list_ziyuanku;


    private LinearLayout flt_ziyuanku;

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            try {
                // list_ziyuanku can be replaced with a shorter list while the pager is still on an
                // old position. The exception is swallowed, and the previous labels stay.
                tv_ziyuan_name.setText(list_ziyuanku.get(position).getName());
                // The label is 1-based: position 0 of 5 items shows "1/5".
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

    private void get_liuyan(String jiexi_jieguo) {
        String errcode = "";
        try {
            errcode = new JSONObject(jiexi_jieguo).getString("errcode");
            // Only errcode "0" is handled. Other codes are ignored with no message. A missing
            // errcode key throws JSONException and is only logged.
            if (errcode.equals("0") || errcode == "0") {
                Entity_BiJi entity_order = new Gson().fromJson(jiexi_jieguo, new TypeToken<Entity_BiJi>() {
                }.getType());

                // Page 1 clears the list and installs a fresh adapter. Later pages append to the
                // same list. adapter_biji is only created here, so the first response handled must
                // be page 1.
                if (page == 1) {
                    biji_datalist.clear();
                    adapter_biji = new Adapter_Biji(Activity_LiveRoom.this, biji_datalist);
                    listview_liuyan.setAdapter(adapter_biji);
                }
                biji_datalist_temp = entity_order.getData().getLists();
                // A page with fewer than 20 items is taken as the last one, so load-more turns
                // off. A full page re-enables it only when dianji_flag is "1" or "2". Any other
                // flag leaves the current setting unchanged.
                if (biji_datalist_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    if (dianji_flag.equals("1") || dianji_flag.equals("2")) {
                        sm_ly.setEnableLoadMore(true);
                    }
                }
                // The empty view shows only when the first page is empty. An empty later page
                // keeps the existing list visible.
                if (biji_datalist_temp.size() == 0 && page == 1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    listview_liuyan.setVisibility(View.GONE);
                } else {
                    listview_liuyan.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                }
                biji_datalist.addAll(biji_datalist_temp);
                adapter_biji.notifyDataSetChanged();
                // The page number advances only after a successful response, so a failed or
                // non-zero errcode request asks for the same page again.
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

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
                    // The list is cleared first so that a repeated response rebuilds the pages
                    // instead of appending to them.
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
                    // Each non-empty response adds another listener; earlier ones are not removed.
                    viewpager_ziyuan.addOnPageChangeListener(new MyOnPageChangeListener());
                } else {
                    flt_ziyuanku.setVisibility(View.GONE);
                }
                // The listener is attached after setCurrentItem(0), so the labels for the first
                // page have to be set here.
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
                // The displayed name changes only after the server confirms. Until then the
                // requested name waits in true_name_temp.
                true_name = true_name_temp;
                Utils.showtoast(Activity_LiveRoom.this, "修改成功");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private String ifbofang;
    private String if_diyanchi;

    DefinitionController controller;
    LEBWebRTCSurfaceView mWebRTCView;
    LEBWebRTCParameters mLEBWebRTCParameters;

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
                            // svrsig is stored before errcode is checked, because signalingStop
                            // later posts whatever value is held here.
                            mSvrSig = json.optString("svrsig");
                            // let's check remote sdp and answer
                            JSONObject remotesdp = new JSONObject(json.optString("remotesdp"));
                            final String type = remotesdp.optString("type");
                            final String sdp = remotesdp.optString("sdp");

                            // The answer is applied only when all three hold: errcode 0, type
                            // "answer" and a non-empty sdp. Otherwise the view never receives a
                            // remote SDP.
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

    private String mSvrSig;

    /**
     * This turns the checked JSONException from put (for example a NaN or infinite number) into an
     * unchecked RuntimeException, so callers need no try block.
     */
    private void jsonPut(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    private void setLockPosStatus() {
        String defaultPos = UserData.getLiveRoomChatPos(mContext);
        if (type.equals("1")) {
            if (if_diyanchi.equals("1")) {
                // This repositions only ig_suo. Both other paths (type "1" without if_diyanchi
                // "1") hand defaultPos to the controller instead.
                RelativeLayout.LayoutParams msg_layoutParams = (RelativeLayout.LayoutParams) ig_suo.getLayoutParams();
                // A stored position of "1" pins the icon 15dp from the right edge. Any other value
                // pins it 15dp from the left.
                if (defaultPos.equals("1")) {
                    msg_layoutParams.leftMargin = 0;
                    msg_layoutParams.rightMargin = Utils.dp2px(mContext, 15.0F);
                    // The opposite rule is removed before the new one is added. With both
                    // ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT set, RelativeLayout stretches the
                    // view across the parent.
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


    private void signalingStop() {
        JSONObject call_js = new JSONObject();
        // If pullstream never answered, mSvrSig is null. JSONObject.put with a null value removes
        // the key, so "svrsig" is left out of the body.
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

    private void get_wxpay(String jiexi_jieguo) {
        String errcode = "";
        try {
            JSONObject jsonObject = new JSONObject(jiexi_jieguo);
            errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONObject data = jsonObject.getJSONObject("data");
                // The flag is set before call_wxpay starts the payment. A missing field in data
                // throws JSONException first, so then neither the flag nor the payment happens.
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
        // Only type "2" reports learning time, and only while ifbofang is "1". A class_type other
        // than 1, 2 or 3 leaves the id keys out of params entirely.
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
                    // Both progress strings must be non-empty and not "0" before anything is sent.
                    // This keeps the total from being a zero divisor and skips uploads of no
                    // progress.
                    if (!new EmptyUtil<String>().isEmpty(controller.gettotal_progress()) && !controller.gettotal_progress().equals("0") && !new EmptyUtil<String>().isEmpty(controller.get_progress()) && !controller.get_progress().equals("0")) {
                        // The percentage is truncated toward zero, not rounded. For example,
                        // progress "90" out of total "360" gives 25, and progress "359" out of
                        // "360" gives 99. A non-numeric string throws NumberFormatException, which
                        // the outer catch swallows, so nothing is uploaded.
                        String r_rate = (new Double(Double.parseDouble(controller.get_progress() + "") / Double.parseDouble(controller.gettotal_progress()) * 100)).intValue() + "";
                        params.put("rate", r_rate);
                        params.put("second", controller.get_progress());
                        // Integer division by 1000 drops the last three digits of the stamp, so
                        // 1234567 becomes 1234.
                        params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
                        xhu.httpUtils_3("LiveCourse/uploadLearn", params);

                    }
                }
            } catch (Exception e) {

            }
        }
    }


    private String send_st;
    private List<Entity_Chat_History> chat_datalist;

    private void get_chathistory(String jiexi_jieguo) {
        String errcode = "";
        try {
            JSONObject jsonObject = new JSONObject(jiexi_jieguo);
            errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // A new list is built on each call rather than cleared, so the adapter created
                // below gets its own list.
                chat_datalist = new ArrayList<>();
                JSONObject data = jsonObject.getJSONObject("data");
                send_st = data.getString("send_st");
                JSONArray lists = data.getJSONArray("lists");
                userTisTitle = data.getString("nickname");
                for (int i = 0; i < lists.length(); i++) {
                    Entity_Chat_History chathistory = new Entity_Chat_History();
                    JSONObject object = lists.getJSONObject(i);
                    // Tag "0" keeps every message, tag "1" keeps only type "5", and tag "2" keeps
                    // types "11", "12" and "13". A missing field in any entry throws and aborts
                    // the whole parse before any view is updated.
                    if (chat_show_tag.equals("0")) {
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
                // The full-screen view is updated where this method runs. The list adapter and its
                // visibility are switched inside runOnUiThread.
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
                        // Scrolls to the last entry so the newest message is in view.
                        chat_listview.setSelection(chat_datalist.size() - 1);
                    }
                });
                // send_st "1" mutes everyone and disables both inputs, and "0" re-enables them.
                // Any other value leaves the input state as it was.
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

    private String chat_show_tag;
    private Adapter_Biji adapter_biji;
    private Adapter_ChatRoom adapter_chatRoom;

}
