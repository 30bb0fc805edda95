/*
 * Lists the test papers of one module and opens a paper, or a set of papers, when a row is tapped.
 * In cached mode (intent type 1), the list is parsed from the intent's JSON "content", and refresh
 * stays off. Otherwise, two requests go out through MyHttpUtils_TiKu, and their replies come back
 * to MyHandler. Code 201 carries the paper list and code 202 carries the share data. The share
 * data feeds the title-bar button, which sends a WeChat mini-program message to a chat.
 * Pull-to-refresh repeats both requests.
 */
package com.dorlalio.kfpt.questionbank.ui.hengxiang_mokuai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TestPaper;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TestPaper;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TiKu_FenXiang;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TaoJuanList;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TestPaperInfo;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_HengXiangMoKuai_PaperList extends BaseActivity {
    private ImageView imgBack, imgTitleRight;
    private ListView listview, listview_testpaper;
    /**
     * The handler and httpUtils are created only in network mode. In cached mode they stay null.
     */
    private Activity_HengXiangMoKuai_PaperList.MyHandler mMyHandler;
    private MyHttpUtils_TiKu httpUtils = null;
    /**
     * id is the module id from the intent. It is sent with both requests.
     */
    private String titlename = "", id = "", content = "";
    private Intent intent = null;
    private int type = 0;
    private TextView titleName, tv_nodata;
    private SmartRefreshLayout sm_ly;
    /**
     * Replaced as a whole on each load. Row clicks index straight into it, so it must match the
     * adapter's list.
     */
    private List<Entity_TestPaper.DataBean.ListsBean> data_paperlist = new ArrayList<>();
    private Adapter_TestPaper adapter_testPaper;
    /**
     * Stays null until a share reply with errcode "0" has been parsed.
     */
    private Entity_TiKu_FenXiang entity_tiKu_fenXiang;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_hengxiangmokuai_paperlist, null);
    }

    @Override
    protected void findViewById() {
        listview = (ListView) this.findViewById(R.id.listview);
        tv_nodata = findViewById(R.id.tv_nodata);
        sm_ly = findViewById(R.id.sm_ly);
        imgBack = (ImageView) this.findViewById(R.id.imgBack);
        titleName = (TextView) this.findViewById(R.id.titleName);
        listview_testpaper = (ListView) this.findViewById(R.id.listview_testpaper);
        imgTitleRight = (ImageView) this.findViewById(R.id.imgTitleRight);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());

        // A refresh re-sends both the list request and the share request. finishRefresh is called
        // when the handler receives any reply.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            testpage_list(id);
            fenxiang_http();
        });

        // The list item to open is chosen from two string fields of the tapped row.
        listview_testpaper.setOnItemClickListener((parent, view, position, id) -> {

            if (!Utils.isEmpty(data_paperlist.get(position).getYati_id() + "")) {
                // yati_id "0" marks a single paper, which opens the paper info screen with its id
                // as test_id.
                if (data_paperlist.get(position).getYati_id().equals("0")) {
                    Intent intent = new Intent(Activity_HengXiangMoKuai_PaperList.this, Activity_TestPaperInfo.class);
                    intent.putExtra("test_id", data_paperlist.get(position).getId());
                    startActivity(intent);
                } else {
                    if (!Utils.isEmpty(data_paperlist.get(position).getIs_lock() + "")) {
                        // Otherwise only is_lock "1" opens the paper-set list, which gets the
                        // row's name and its yati_id as id. Any other value shows a "not yet open"
                        // toast.
                        if (data_paperlist.get(position).getIs_lock().equals("1")) {
                            intent = new Intent(Activity_HengXiangMoKuai_PaperList.this, Activity_TaoJuanList.class);
                            intent.putExtra("titlename", data_paperlist.get(position).getName());
                            intent.putExtra("id", data_paperlist.get(position).getYati_id());
                            startActivity(intent);
                        } else {
                            Utils.showtoast(Activity_HengXiangMoKuai_PaperList.this, "该试卷暂未开放");
                        }
                    }
                }
            }

        });

        imgTitleRight.setOnClickListener(v -> {
            //分享
            if (!Utils.isEmpty(entity_tiKu_fenXiang + "")) {
                // The API object is created and registered with the WeChat app id stored in
                // UserData each time the button is pressed.
                final IWXAPI api = WXAPIFactory.createWXAPI(Activity_HengXiangMoKuai_PaperList.this, UserData.getWeiXinID(Activity_HengXiangMoKuai_PaperList.this));
                api.registerApp(UserData.getWeiXinID(Activity_HengXiangMoKuai_PaperList.this));

                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = entity_tiKu_fenXiang.getData().getDomain(); // 低版本微信
                miniProgramObj.userName = entity_tiKu_fenXiang.getData().getAppid();     // 小程序原始id
                miniProgramObj.path = entity_tiKu_fenXiang.getData().getLink();            //小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = entity_tiKu_fenXiang.getData().getDesc();                    // 小程序消息title
                msg.description = "";                     // 小程序消息desc
                // The drawable is scaled to a 200×200 copy for the thumbnail. The full-size bitmap
                // is recycled once the copy exists.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ig_moni_toshare);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
                bmp.recycle();
                msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // WXSceneSession sends the message to a chat session rather than to the timeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = msg;
                api.sendReq(req);
            }
        });
    }

    @Override
    protected void initData() {
        sm_ly.setEnableLoadMore(false);

        // The stored flag "0" hides the share button. Any other non-empty value shows it.
        if (!Utils.isEmpty(UserData.get_fenxiang_xiaochengxu(this) + "")) {
            if (UserData.get_fenxiang_xiaochengxu(this).equals("0")) {
                imgTitleRight.setVisibility(View.GONE);
            } else {
                imgTitleRight.setVisibility(View.VISIBLE);
            }
        }

        intent = getIntent();
        titlename = intent.getStringExtra("titlename");
        id = intent.getStringExtra("id");
        // Missing type defaults to 0, which means network mode.
        type = intent.getIntExtra("type", 0);   //默认0
        titleName.setText(titlename);
        content = intent.getStringExtra("content");

        // No handler or httpUtils exists in this branch, so refresh is disabled to keep the
        // refresh listener from calling the request methods.
        if (type == 1) {   //缓存试卷列表
            get_testpage_list_from_content(content);
            sm_ly.setEnableRefresh(false);
        } else {
            mMyHandler = new Activity_HengXiangMoKuai_PaperList.MyHandler(this);
            httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
            // The loading dialog is shown here and dismissed by the handler when the first reply
            // arrives.
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            testpage_list(id);
            fenxiang_http();
            sm_ly.setEnableRefresh(true);
        }
    }

    //-------        获取分享       ---------------------
    private void fenxiang_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("type", "test");
            // Missing subject levels are sent as empty strings rather than left out.
            if (!Utils.isEmpty(UserData.get_tikufangxiang_first(this) + "")) {
                map.put("firstid", UserData.get_tikufangxiang_first(this));
            } else {
                map.put("firstid", "");
            }
            if (!Utils.isEmpty(UserData.get_tikufangxiang_second(this) + "")) {
                map.put("subid", UserData.get_tikufangxiang_second(this));
            } else {
                map.put("subid", "");
            }
            map.put("module_id", id);
            // The string from Utils.dateToStamp is parsed as a long and divided by 1000 using
            // integer division. A parse failure lands in the catch, and no request is sent.
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils_2("home/share", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only errcode "0" replaces the share entity. Any other code keeps the previous one, or null.
     */
    private void get_fenxiang(String response) {
        try {
            String errcode = new JSONObject(response).getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                entity_tiKu_fenXiang = gson.fromJson(response, new TypeToken<Entity_TiKu_FenXiang>() {
                }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Any exception while building or sending the request is swallowed without a trace, and the
     * list keeps its current contents.
     */
    private void testpage_list(String id) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils("home/getTestList", map);
        } catch (Exception e) {

        }
    }

    /**
     * On errcode "0", the list, the empty view and a fresh adapter are all replaced. Any other
     * errcode leaves the screen unchanged.
     */
    private void get_testpage_list(String response) {
        try {
            String errcode = new JSONObject(response).getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_TestPaper entity_testPaper = gson.fromJson(response, new TypeToken<Entity_TestPaper>() {
                }.getType());
                data_paperlist = entity_testPaper.getData().getLists();
                // An empty list shows the no-data text and hides the list view. Otherwise the
                // reverse.
                if (data_paperlist.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    listview_testpaper.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    listview_testpaper.setVisibility(View.VISIBLE);
                }
                adapter_testPaper = new Adapter_TestPaper(this, data_paperlist);
                listview_testpaper.setAdapter(adapter_testPaper);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void get_testpage_list_from_content(String content) {
        Gson gson = new Gson();
        // The content is expected to be a JSON array of paper rows. Gson returns null for null
        // content, and that case is handled below.
        data_paperlist = gson.fromJson(content, new TypeToken<List<Entity_TestPaper.DataBean.ListsBean>>() {
        }.getType());
        if (data_paperlist == null || data_paperlist.size() == 0) {
            tv_nodata.setVisibility(View.VISIBLE);
            listview_testpaper.setVisibility(View.GONE);
        } else {
            tv_nodata.setVisibility(View.GONE);
            listview_testpaper.setVisibility(View.VISIBLE);
            // An adapter is set only when there are rows, so an empty cache leaves the list view
            // without one.
            adapter_testPaper = new Adapter_TestPaper(this, data_paperlist);
            listview_testpaper.setAdapter(adapter_testPaper);
        }
    }

    //----------   call  http    ------
    private class MyHandler extends Handler {
        //弱引用
        private WeakReference<Activity_HengXiangMoKuai_PaperList> mWeakReference;

        public MyHandler(Activity_HengXiangMoKuai_PaperList parent) {
            // The activity is held only weakly, so a pending message does not keep a finished
            // screen reachable.
            mWeakReference = new WeakReference<>(parent);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // The dialog and the refresh spinner are closed for every reply, whatever its
                // code.
                Dialog_Factory.dialogDismiss(Activity_HengXiangMoKuai_PaperList.this, dialog);
                sm_ly.finishRefresh();
                // Only codes 201 and 202 are parsed. Any other code just closes the dialog and
                // spinner.
                switch (msg.what) {
                    case 201:
                        get_testpage_list(msg.obj.toString());
                        break;

                    case 202:
                        get_fenxiang(msg.obj.toString());
                        break;
                }
            }
        }
    }

}
