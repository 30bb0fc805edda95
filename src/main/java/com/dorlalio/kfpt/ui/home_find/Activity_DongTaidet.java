/*
 * Shows a detail page for the item whose id arrives in the launching Intent: title, time, source,
 * an HTML body in a WebView, linked courses, a paged comment list and a box for posting a comment.
 * Requests go through MyHttpUtils, and the replies reach MyHandler. MyHandler dispatches them by
 * what code to get_dongtai (202), get_pinlun (203) or get_fabu (201). The shared page counter
 * links comment loading: refresh and a successful post reset it to 1, and each parsed page
 * advances it. The type from the detail reply decides where course taps navigate.
 */
package com.dorlalio.kfpt.ui.home_find;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.utils.ContextUtil;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_HuoDongKeCheng;
import com.dorlalio.kfpt.adapter.Adapter_HuoDong_PingLun;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_DongTaiDet;
import com.dorlalio.kfpt.entity.Entity_DongTai_PingLun;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_DongTaidet extends BaseActivity{
    private ImageView imgBack;
    private TextView titleName;
    private SmartRefreshLayout sm_ly;
    private ListView lv_kecheng;
    /**
     * Replaced wholesale by each detail reply. The item click listener indexes it by row position,
     * so it must be the same list the course adapter was built with.
     */
    private List<Entity_DongTaiDet.DataBean.CourseBean> kechengdatalist = new ArrayList<>();
    private Adapter_HuoDongKeCheng adapter_huoDongKeCheng;
    private ListView lv_pinlun;
    private TextView tv_bigtitle;
    private TextView tv_from;
    private TextView tv_time;
    private WebView  web_content;
    private Intent intent;
    /**
     * Read from the Intent extra "id" and sent as the id parameter of every request.
     */
    private String id = "";
    private TextView tv_pinlun;
    /**
     * Empty until the detail reply arrives, so course taps before then do nothing.
     */
    private String type = "";
    /**
     * Next comment page to request. It starts at 1, is reset to 1 on refresh or after posting, and
     * is incremented only after a page parses successfully.
     */
    private int page = 1;
    /**
     * The list the comment adapter displays. Pages are appended to it, and it is cleared only when
     * page 1 arrives.
     */
    private List<Entity_DongTai_PingLun.DataBean.ListsBean> pinglundatalist = new ArrayList<>();
    /**
     * Holds only the most recent page from the server before it is appended.
     */
    private List<Entity_DongTai_PingLun.DataBean.ListsBean> pinglundatalist_temp = new ArrayList<>();
    private Adapter_HuoDong_PingLun adapter_keCheng_pingLun;
    private EditText ed_pinluncontent;
    private LinearLayout ly_nodata;
    /**
     * Loading dialog. MyHandler dismisses it on any reply, and pinglun replaces it with a
     * "submitting" dialog before posting.
     */
    private Dialog dialog;
    private LinearLayout ly_kecheng;
    private LinearLayout ly_pinglun;
    private LinearLayout Ly_chong;
    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_dongtai, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        sm_ly = findViewById(R.id.sm_ly);
        lv_kecheng = findViewById(R.id.lv_kecheng);
        lv_pinlun = findViewById(R.id.lv_pinlun);
        tv_bigtitle = findViewById(R.id.tv_bigtitle);
        tv_from = findViewById(R.id.tv_from);
        tv_time = findViewById(R.id.tv_time);
        web_content = findViewById(R.id.web_content);
        tv_pinlun = findViewById(R.id.tv_pinlun);
        ed_pinluncontent = findViewById(R.id.ed_pinluncontent);
        ly_nodata = findViewById(R.id.ly_nodata);
        Ly_chong = findViewById(R.id.Ly_chong);
        ly_kecheng = findViewById(R.id.ly_kecheng);
        ly_pinglun = findViewById(R.id.ly_pinglun);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        tv_pinlun.setOnClickListener(view -> pinglun());
        // Pull-to-refresh reloads both the detail and the comments from page 1.
        sm_ly.setOnRefreshListener(refreshlayout -> {
            page = 1;
            dongtai_http();
            pinglun_http();
        });
        // Load-more fetches only comments, using the current page value.
        sm_ly.setOnLoadMoreListener(refreshLayout -> pinglun_http());
        // Route depends on type: "3" opens a single item, "4" opens a collection, and any other
        // non-empty type opens a course with that type passed along. The row's lid is the target
        // in all three cases.
        lv_kecheng.setOnItemClickListener((adapterView, view, i, l) -> {
            if (Utils.isNotFastClick()){
                if (!Utils.isEmpty(type+"")){
                    if (type.trim().equals("3")){//单视频
                        new JumpManager().toSpecial(context,kechengdatalist.get(i).getLid());
                    }else if (type.trim().equals("4")){//合集
                        new JumpManager().toBigSpecial(context,kechengdatalist.get(i).getLid());
                    }else{
//            开课
                        new JumpManager().toCourse(context,kechengdatalist.get(i).getLid(),type);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("详情");
        // The handler is created first because MyHttpUtils is given it to deliver replies.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);

        // WebView settings are applied before any reply loads content into it.
        web_config();

        intent = getIntent();
        id = intent.getStringExtra("id");
        // Created before the first requests so the handler has a dialog to dismiss on the first
        // reply.
        dialog = Dialog_Factory.loadDialogBlack(this,"加载中..");
        dongtai_http();
        pinglun_http();
    }

    @Override
    public void onClick(View view) {
    }


    /**
     * Holds the activity weakly, so queued messages do not keep a finished activity alive.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity_DongTaidet> mWeakReference;

        public MyHandler(Activity_DongTaidet activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_DongTaidet theActivity = mWeakReference.get();
            if (!Utils.isEmpty(theActivity + "")) {
                // Every reply, of any kind, dismisses the dialog and ends both refresh and
                // load-more states before dispatching.
                Dialog_Factory.dialogDismiss(Activity_DongTaidet.this, dialog);
                sm_ly.finishLoadMore();
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 202://活动详情
                        get_dongtai(msg.obj.toString());
                        break;
                    case 203://评论
                        get_pinlun(msg.obj.toString());
                        break;
                    case 201://发布评论
                        get_fabu(msg.obj.toString());
                        break;
                }
            }
        }
    }

    private void dongtai_http(){
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("related", "1");
            // The value from Utils.dateToStamp is parsed as a long and integer-divided by 1000,
            // e.g. 123456 becomes 123.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");

            // The reply is handled in MyHandler.
            httpUtils.httpUtils_2("Find/actDetial", map);
        } catch (Exception e) {
        }
    }

    private void get_dongtai(String message){
        String errcode;
        try {
            JSONObject jsonObject = new JSONObject(message);
            errcode = jsonObject.getString("errcode");
            // Only errcode "0" is handled. Any other code leaves the page unchanged with no
            // message.
            if (errcode.equals("0") || errcode == "0") {
                Entity_DongTaiDet  entity_dongTaiDet = new Gson().fromJson(message, new TypeToken<Entity_DongTaiDet>() {
                }.getType());


                // The body is passed through Utils.getNewContent and loaded as UTF-8 text/html
                // with no base URL.
                web_content.loadDataWithBaseURL(null,Utils.getNewContent(entity_dongTaiDet.getData().getInfo().getContent()), "text/html",  "utf-8", null);
                // The content container is shown only after a successful detail reply.
                Ly_chong.setVisibility(View.VISIBLE);


                tv_bigtitle.setText(entity_dongTaiDet.getData().getInfo().getTitle());
                tv_time.setText(entity_dongTaiDet.getData().getInfo().getAddtime());
                tv_from.setText("文章来源:" + entity_dongTaiDet.getData().getInfo().getSource());

                type = entity_dongTaiDet.getData().getInfo().getType();



                kechengdatalist = entity_dongTaiDet.getData().getCourse();
                // The course section is hidden when the reply has no courses.
                if (kechengdatalist.size()==0){
                    ly_kecheng.setVisibility(View.GONE);
                }else{
                    ly_kecheng.setVisibility(View.VISIBLE);
                }

                // A new adapter is needed because kechengdatalist now points at the reply's list.
                adapter_huoDongKeCheng = new Adapter_HuoDongKeCheng(this,kechengdatalist);
                lv_kecheng.setAdapter(adapter_huoDongKeCheng);
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
    }





    private void web_config(){
        WebSettings webSetting = web_content.getSettings();
        // Wide viewport with overview mode and single-column layout fits the page to the screen
        // width. Text size is set to the largest step.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        web_content.setHorizontalScrollBarEnabled(false);
        webSetting.setTextSize(WebSettings.TextSize.LARGEST);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web_content.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int i) {
                // At 100 percent progress, the comment section and both lists are made visible, so
                // they appear only after the body finishes loading.
                if (i==100){
                    ly_pinglun.setVisibility(View.VISIBLE);
                    lv_kecheng.setVisibility(View.VISIBLE);
                    lv_pinlun.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void pinglun_http(){
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("page", page + "");
            // The limit of 20 matches the size check in get_pinlun that decides whether more pages
            // exist.
            map.put("limit", "20");
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");

            httpUtils.httpUtils_3("Find/actComment", map);
        } catch (Exception e) {
        }
    }

    private void get_pinlun(String message){
        String errcode;
        try {
            JSONObject jsonObject = new JSONObject(message);
            errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_DongTai_PingLun entity_dongTai_pingLun = new Gson().fromJson(message, new TypeToken<Entity_DongTai_PingLun>() {
                }.getType());
                pinglundatalist_temp = entity_dongTai_pingLun.getData().getLists();

                // On page 1, a new adapter is bound to pinglundatalist and the list is cleared.
                // This drops earlier pages, and the addAll below then fills it again.
                if (page==1){
                    adapter_keCheng_pingLun = new Adapter_HuoDong_PingLun(this,pinglundatalist,id);
                    lv_pinlun.setAdapter(adapter_keCheng_pingLun);
                    pinglundatalist.clear();
                }

                // The empty view shows only when the first page has no comments. A short later
                // page keeps the existing list.
                if (page==1&&pinglundatalist_temp.size()==0){
                    ly_nodata.setVisibility(View.VISIBLE);
                }else{
                    ly_nodata.setVisibility(View.GONE);
                }

                // A full page of 20 keeps load-more on, while 7 turns it off. If the last page
                // holds exactly 20, the next request returns 0 and then turns it off.
                if (pinglundatalist_temp.size()<20){
                    sm_ly.setEnableLoadMore(false);
                }else{
                    sm_ly.setEnableLoadMore(true);
                }


                pinglundatalist.addAll(pinglundatalist_temp);
                adapter_keCheng_pingLun.notifyDataSetChanged();
                // Advanced only after success, so a failed reply leaves page unchanged and the
                // next load asks for the same page.
                page++;
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    private void fabu_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            // The comment text is sent Base64-encoded from its default-charset bytes. The DEFAULT
            // flag adds line breaks to the output.
            map.put("reply", Base64.encodeToString(ed_pinluncontent.getText().toString().getBytes(), Base64.DEFAULT));
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");

            httpUtils.httpUtils("Find/comment", map);
        } catch (Exception e) {
        }
    }

    private void get_fabu(String message){
        String errcode;
        try {
            JSONObject jsonObject = new JSONObject(message);
            errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Toast.makeText(this,"评论成功",Toast.LENGTH_SHORT).show();
                ed_pinluncontent.setText("");
                // After a successful post, the field is cleared and page 1 is reloaded so the new
                // comment shows.
                page = 1;
                pinglun_http();
            }else{
                // On failure, the server's msg is shown and the typed text is kept.
                Toast.makeText(this,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void pinglun(){
        // An empty user token means not logged in, so the login screen opens and nothing is
        // posted.
        if (Utils.isEmpty(UserData.getUserToken(ContextUtil.getContext()))){
            startActivity(new Intent(ContextUtil.getContext(), Activity_Login.class));
        }else{
            // Blank input shows a prompt instead of sending a request.
            if (Utils.isEmpty(ed_pinluncontent.getText().toString())){
                Toast.makeText(Activity_DongTaidet.this,"请输入你要发表的内容",Toast.LENGTH_SHORT).show();
            }else{
                dialog = Dialog_Factory.loadDialogBlack(this,"提交中");
                fabu_http();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tied to this activity so no replies arrive after it is destroyed.
        if (!Utils.isEmpty(httpUtils+"")) {
            httpUtils.cancel(this);
        }

    }
}
