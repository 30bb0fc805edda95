/*
 * Shows one news item chosen by the "id" intent extra: its body in a WebView, related items, a
 * paged comment list, a comment box and a share button. initData and pull-to-refresh each send
 * three requests (details, share data, one page of comments) through MyHttpUtils. Replies come
 * back through MyHandler, which routes each one by message code to a get_ parser that fills the
 * views. The page counter, the comment lists and the dialog field are shared by the request
 * methods, the parsers and the handler. initData must run before any request, because it creates
 * httpUtils and reads the intent that every request takes its id from.
 */
package com.dorlalio.kfpt.ui.home_information;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_PinLun;
import com.dorlalio.kfpt.adapter.Adpter_ZiXunDet;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.entity.Entity_FenXiang;
import com.dorlalio.kfpt.entity.Entity_ZiXunDet;
import com.dorlalio.kfpt.entity.Entity_ZiXunDet_PingLunList;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Information_Details extends BaseActivity {
    private TextView titleName;
    private ImageView imgBack;
    private ListView lv_zixun;
    private ListView lv_pinlun;
    private LinearLayout ly_zixun;
    private LinearLayout ly_pinlun;
    private LinearLayout ly_nodata;
    private TextView tv_bigtitle;
    private TextView tv_from;
    private TextView tv_time;
    private TextView tv_pinlun;
    private EditText ed_pinluncontent;
    private ImageView imgTitleRight;

    private SmartRefreshLayout sm_ly;
    private LinearLayout Ly_chong;

    private WebView web_content;
    /**
     * Passed to MyHttpUtils, so every server reply for this screen is delivered through this
     * handler.
     */
    private Activity_Information_Details.MyHandler mMyHandler;
    private Gson gson = new Gson();
    private MyHttpUtils httpUtils = null;

    private Intent intent;
    /**
     * Loading dialog; posting a comment replaces it with a new one, and MyHandler dismisses
     * whichever one is current on the next reply.
     */
    private Dialog dialog;
    /**
     * Share fields are set only by a successful get_fenxiang; while url is empty the share button
     * does nothing.
     */
    private String title = "", content = "", url = "", imageurl = "", copystr = "";

    /**
     * Related items; get_zixundet replaces the whole list, and the item click listener reads from
     * it by position.
     */
    private List<Entity_ZiXunDet.DataBean.RelationBean> datalist_zixun = new ArrayList<>();
    /**
     * Rows bound to adapter_pinLun; cleared when page 1 arrives and appended to on later pages.
     */
    private List<Entity_ZiXunDet_PingLunList.DataBean.ListsBean> datalist_pinlun = new ArrayList<>();
    /**
     * Rows from the latest reply only; they decide the no-data view and whether another page may
     * exist.
     */
    private List<Entity_ZiXunDet_PingLunList.DataBean.ListsBean> datalist_pinlun_temp = new ArrayList<>();
    private Adpter_ZiXunDet adpter_ziXunDet;
    private Adapter_PinLun adapter_pinLun;
    /**
     * Next comment page to request; starts at 1, rises after each successful list reply, and is
     * reset to 1 by refresh and after a post.
     */
    private int page = 1;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_zixundet, null);
    }

    @Override
    protected void findViewById() {
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);
        lv_zixun = findViewById(R.id.lv_zixun);
        lv_pinlun = findViewById(R.id.lv_pinlun);
        Ly_chong = findViewById(R.id.Ly_chong);
        ly_zixun = findViewById(R.id.ly_zixun);
        ly_pinlun = findViewById(R.id.ly_pinlun);
        ly_nodata = findViewById(R.id.ly_nodata);
        sm_ly = findViewById(R.id.sm_ly);
        tv_bigtitle = findViewById(R.id.tv_bigtitle);
        tv_from = findViewById(R.id.tv_from);
        tv_time = findViewById(R.id.tv_time);
        web_content = findViewById(R.id.web_content);
        tv_pinlun = findViewById(R.id.tv_pinlun);
        ed_pinluncontent = findViewById(R.id.ed_pinluncontent);
        imgTitleRight = findViewById(R.id.imgTitleRight);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        tv_pinlun.setOnClickListener(this);
        imgTitleRight.setOnClickListener(this);
        // Refresh reloads everything. Resetting page before pinlunlist_http makes the reply clear
        // the old comment rows instead of appending to them.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            page = 1;
            zixundet_http();
            fenxiang_http();
            pinlunlist_http();
        });
        // Load more requests whatever page the last reply left, e.g. page 3 after two full pages.
        sm_ly.setOnLoadMoreListener(refreshLayout -> pinlunlist_http());

        // Opens another copy of this same screen for the tapped related item, passing its id under
        // the same "id" key this screen reads.
        lv_zixun.setOnItemClickListener((parent, view, position, id) -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(this, Activity_Information_Details.class);
                intent.putExtra("id", datalist_zixun.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("资讯详情");
        imgTitleRight.setVisibility(View.VISIBLE);

        // The handler and httpUtils must exist before the three requests below, which use
        // httpUtils and read the intent's id.
        mMyHandler = new Activity_Information_Details.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        intent = getIntent();

        // Shown while the first replies load; MyHandler dismisses it on the first reply of any
        // kind.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");

        zixundet_http();
        fenxiang_http();
        pinlunlist_http();
        web_config();

        // Giving the outer layout focus keeps it off the comment EditText when the screen opens.
        Ly_chong.setFocusable(true);
        Ly_chong.setFocusableInTouchMode(true);
        Ly_chong.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgTitleRight:
                // Share opens only after get_fenxiang has set url; until that reply succeeds, a
                // tap does nothing.
                if (!Utils.isEmpty(url) && !isFinishing()) {
                    new Dialog_FenXiang(this, title, content, imageurl, url, this, "0",
                            "", "", "", shareListener).dialog();
                }
                break;
            case R.id.tv_pinlun:
                if (Utils.isNotFastClick()) {
                    // Posting needs a stored user token. Without one, a dialog offers to open the
                    // login screen, and choosing cancel does nothing.
                    if (Utils.isEmpty(UserData.getUserToken(this))) {
                        if (!isFinishing()) {
                            Dialog_Center dialog_center = new Dialog_Center(this, "登录后方可评论，是否登录", "1");
                            dialog_center.setButtonText("否", "是");
                            dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
                                @Override
                                public void ok() {
                                    Intent intent = new Intent(Activity_Information_Details.this, Activity_Login.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            dialog_center.dialog();
                        }
                    } else {
                        // Empty input only shows a toast; no request is sent.
                        if (Utils.isEmpty(ed_pinluncontent.getText().toString())) {
                            Toast.makeText(this, "请输入您要评论的内容", Toast.LENGTH_SHORT).show();
                        } else {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            Handler handler = new Handler(Looper.getMainLooper());
                            // Reassigning dialog means MyHandler will dismiss this posting dialog
                            // when the post reply arrives.
                            dialog = Dialog_Factory.loadDialogBlack(this, "发布中..");
                            pinlun_http();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Requests the item's details with its id and a timestamp; get_zixundet parses the reply.
     */
    private void zixundet_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", intent.getStringExtra("id"));
            // The stamp string from Utils is parsed and divided by 1000, so 1700000000123 becomes
            // 1700000000.
            long timeStamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            params.put("timestamp", timeStamp + "");
            httpUtils.httpUtils_2("info/information", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the details reply; any errcode other than "0" leaves every view unchanged.
     */
    private void get_zixundet(String result_shop) {
        try {
            JSONObject jObject = new JSONObject(result_shop);
            String errcode = jObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_ZiXunDet data = gson.fromJson(result_shop, new TypeToken<Entity_ZiXunDet>() {
                }.getType());
                tv_bigtitle.setText(data.getData().getTitle());
                tv_from.setText("文章来源:  " + data.getData().getSource());
                tv_time.setText(data.getData().getAddtime());
                // The body is passed as HTML text, not as a URL, after Utils.getNewContent has
                // processed it.
                web_content.loadDataWithBaseURL(null, Utils.getNewContent(data.getData().getContent()), "text/html", "utf-8", null);

                // The related section and its list are shown only when the relation list is
                // non-empty; otherwise both are hidden.
                if (data.getData().getRelation().size() > 0) {
                    ly_zixun.setVisibility(View.VISIBLE);

                    // The field now points at the reply's list, so a new adapter is built around
                    // it instead of reusing the old one.
                    datalist_zixun = data.getData().getRelation();
                    adpter_ziXunDet = new Adpter_ZiXunDet(this, datalist_zixun);
                    lv_zixun.setAdapter(adpter_ziXunDet);
                    lv_zixun.setVisibility(View.VISIBLE);
                } else {
                    ly_zixun.setVisibility(View.GONE);
                    lv_zixun.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the body WebView for zoom, wide viewport, single-column layout and the largest text
     * size. The chrome client ties the comment section's visibility to how far the page has
     * loaded.
     */
    private void web_config() {
        WebSettings webSettings = web_content.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        web_content.setHorizontalScrollBarEnabled(false);
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        web_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The comment area is shown once the body reports 100% progress and is hidden at
                // any lower value, so comments appear below a fully loaded body.
                if (newProgress == 100) {
                    if (datalist_pinlun.size() == 0) {
                        lv_pinlun.setVisibility(View.VISIBLE);
                    } else {
                        lv_pinlun.setVisibility(View.GONE);
                    }
                    ly_pinlun.setVisibility(View.VISIBLE);
                    lv_pinlun.setVisibility(View.VISIBLE);
                } else {
                    lv_pinlun.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests the page of comments held in page, 20 rows at a time; get_pinlunlist checks for a
     * short page against this same 20.
     */
    private void pinlunlist_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", intent.getStringExtra("id"));
            params.put("page", page + "");
            params.put("limit", "20");
            long timeStamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            params.put("timestamp", timeStamp + "");
            httpUtils.httpUtils_3("info/infoReply", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a comment page; a non-"0" errcode leaves the list, the page number and load-more
     * unchanged.
     */
    private void get_pinlunlist(String result_shop) {
        try {
            JSONObject jObject = new JSONObject(result_shop);
            String errcode = jObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_ZiXunDet_PingLunList data = gson.fromJson(result_shop, new TypeToken<Entity_ZiXunDet_PingLunList>() {
                }.getType());
                // Page 1 starts a fresh list and binds a new adapter, so a refresh or a new post
                // replaces the old rows instead of adding to them.
                if (page == 1) {
                    datalist_pinlun.clear();
                    adapter_pinLun = new Adapter_PinLun(this, datalist_pinlun, intent.getStringExtra("id"));
                    lv_pinlun.setAdapter(adapter_pinLun);
                }

                datalist_pinlun_temp = data.getData().getLists();

                // The no-data view appears only when the first page is empty; an empty later page
                // keeps it hidden.
                if (page == 1 && datalist_pinlun_temp.size() == 0) {
                    ly_nodata.setVisibility(View.VISIBLE);
                } else {
                    ly_nodata.setVisibility(View.GONE);
                }

                // A page shorter than the limit of 20 is taken as the last one. For example, 45
                // comments arrive as 20, 20 and 5; after the third reply load-more is off and page
                // is 4.
                if (datalist_pinlun_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }

                datalist_pinlun.addAll(datalist_pinlun_temp);
                adapter_pinLun.notifyDataSetChanged();
                // Incremented only on success, so a failed load-more asks for the same page again.
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the typed text as "reply", Base64-encoded with Base64.DEFAULT, whose output ends with
     * a line break.
     */
    private void pinlun_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", intent.getStringExtra("id"));
            params.put("reply", Base64.encodeToString(ed_pinluncontent.getText().toString().getBytes(), Base64.DEFAULT));
            long timeStamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            params.put("timestamp", timeStamp + "");
            httpUtils.httpUtils("info/Reply", params);
        } catch (Exception e) {

        }
    }

    /**
     * After a successful post, restarts the list at page 1, reloads it, clears the input and shows
     * a toast.
     */
    private void get_pinlun(String result_shop) {
        try {
            JSONObject jObject = new JSONObject(result_shop);
            String errcode = jObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                page = 1;
                // Re-enabled because an earlier short page may have switched load-more off.
                sm_ly.setEnableLoadMore(true);
                pinlunlist_http();
                ed_pinluncontent.setText("");
                Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取分享信息请求
     */
    private void fenxiang_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", intent.getStringExtra("id"));
            params.put("type", "info");
            long timeStamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            params.put("timestamp", timeStamp + "");
            httpUtils.httpUtils_4("home/share", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the share title, description, image and link for Dialog_FenXiang; a failed reply
     * keeps the previous values.
     */
    private void get_fenxiang(String result) {
        try {
            JSONObject jObject = new JSONObject(result);
            String errcode = jObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_FenXiang dt = gson.fromJson(result, new TypeToken<Entity_FenXiang>() {
                }.getType());
                title = dt.getData().getTitle();
                content = dt.getData().getDesc();
                imageurl = dt.getData().getImgUrl();
                url = dt.getData().getLink();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口返回数据
     */
    private class MyHandler extends Handler {
        /**
         * Weak reference to the activity, read each time a message arrives.
         */
        private WeakReference<Activity_Information_Details> mWeakReference;

        public MyHandler(Activity_Information_Details activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        /**
         * Every reply first dismisses the current dialog and ends both the refresh and load-more
         * animations. It then goes to its parser: 201 is a post, 202 details, 203 a comment page,
         * 204 share data. Any other code stops after those shared steps.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_Information_Details activity = mWeakReference.get();
            if (!Utils.isEmpty(activity + "")) {
                Dialog_Factory.dialogDismiss(Activity_Information_Details.this, dialog);

                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                switch (msg.what) {
                    case 201:
                        // 评论
                        get_pinlun(msg.obj.toString());
                        break;
                    case 202:
                        // 资讯详情
                        get_zixundet(msg.obj.toString());
                        break;
                    case 203:
                        // 评论列表
                        get_pinlunlist(msg.obj.toString());
                        break;
                    case 204:
                        // 分享
                        get_fenxiang(msg.obj.toString());
                        break;
                }
            }
        }
    }

    /**
     * Share callbacks passed to Dialog_FenXiang; each outcome shows a long toast, and an error
     * also shows the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(Activity_Information_Details.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(Activity_Information_Details.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(Activity_Information_Details.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Forwards activity results to UMShareAPI, so share flows that return through this activity
     * can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks httpUtils to cancel the work tied to this activity once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
    }
}
