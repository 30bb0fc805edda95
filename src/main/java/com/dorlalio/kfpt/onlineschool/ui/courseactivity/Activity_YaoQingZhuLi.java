/*
 * Shows a friend-assist promotion for one course, fills the page from the server's assist details,
 * lets the user share an invite and, once enough friends have assisted, claim the course. Every
 * request goes through one MyHttpUtils bound to MyHandler, and its message codes 201–206 pick the
 * parser for each response. Loading the details also fires the share-info request, and the parsed
 * invite id, status and goods type drive the invite button. Claiming runs through a category
 * check, or through an offline-course form when the goods type is "5", before the receive call.
 * After a successful claim, if_lingqu makes every exit return RESULT_OK.
 */
package com.dorlalio.kfpt.onlineschool.ui.courseactivity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_YaoQingZhuLi;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.dialog.Dialog_XianXia;
import com.dorlalio.kfpt.entity.Entity_YaoQingZhuLiInfo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.gsonentity.EntityReceiveCourse;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *邀请助力信息主页
 */

public class Activity_YaoQingZhuLi extends BaseActivity {

    private ImageView imgBack,imgTitleRight;

    private TextView titleName,tv_techname,tv_yaoqingzhuli,tv_title,tv_zhulimiaoshu,tv_money,tv_freeneedcount,tv_zanwuzhuli,tv_xuzhi1;

    private ImageView img_pic;

    private RelativeLayout rl_fenxiangyindao;

    private RecyclerView rc_zhulirenshu;

    private SmartRefreshLayout sm_ly;

    private Intent intent;

    /**
     * Filled from the launching intent's "id" and "type" extras in initData and reused by the
     * details, offline-info and category requests.
     */
    private String class_id="",type="";

    /**
     * Share texts and link are filled by get_shareinfo and read only when the share dialog opens,
     * so tapping share before that response arrives passes the empty defaults.
     */
    private String title = "",content = "",url = "",copystr = "";

    /**
     * Replaced by the server's group list on each successful details load rather than appended to.
     */
    private List<Entity_YaoQingZhuLiInfo.DataBean.GroupBean> datalist = new ArrayList<>();

    private MyHandler mMyHandler;

    /**
     * Rebuilt, with its grid layout manager, on every successful details load, including
     * pull-to-refresh.
     */
    Adapter_YaoQingZhuLi adapter_yaoQingZhuLi;

    /**
     * Number of assists needed, kept as the server's string and parsed to int for the adapter size
     * and grid column count.
     */
    private String zhuli_all = "";

    /**
     * Server's is_success value: "0" means the assist goal is not reached, and any other non-empty
     * value lets the invite button start a claim.
     */
    private String is_done ="";

    /**
     * Invite id from the details response, shared by the share, receive, offline-submit and
     * course-receive calls.
     */
    private String ininvite_id = "";

    /**
     * "5" routes the claim through the offline-course form, and any other value goes through the
     * category check.
     */
    private String goods_type = "";

    /**
     * Kept as a field so its ok callback can read back the form data the user entered.
     */
    Dialog_XianXia dialog_xianXia;

    private String imageurl;

    /**
     * Becomes "1" only after a successful receive call, which makes the back button and back key
     * finish with RESULT_OK.
     */
    private String if_lingqu = "0";

    /**
     * Created in initData with this screen's handler, so no request can be sent before initData
     * runs.
     */
    private MyHttpUtils httpRequester = null;

    private Gson gson = new Gson();
    /**
     * Inflates the page layout into the base class's view field.
     */
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_yaoqingzhuli, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        sm_ly = findViewById(R.id.sm_ly);
        tv_zanwuzhuli = findViewById(R.id.tv_zanwuzhuli);
        imgTitleRight = findViewById(R.id.imgTitleRight);
        tv_yaoqingzhuli = findViewById(R.id.tv_yaoqingzhuli);
        rl_fenxiangyindao = findViewById(R.id.rl_fenxiangyindao);
        img_pic = findViewById(R.id.img_pic);
        tv_title = findViewById(R.id.tv_title);
        tv_money = findViewById(R.id.tv_money);
        tv_techname = findViewById(R.id.tv_techname);
        rc_zhulirenshu = findViewById(R.id.rc_zhulirenshu);
        tv_freeneedcount = findViewById(R.id.tv_freeneedcount);
        tv_zhulimiaoshu = findViewById(R.id.tv_zhulimiaoshu);
        tv_xuzhi1 = findViewById(R.id.tv_xuzhi1);
    }

    @Override
    protected void setListener() {
        // After a claim the caller gets RESULT_OK with an empty intent, and otherwise the screen
        // just closes with no result set.
        imgBack.setOnClickListener(view -> {
            if(if_lingqu.equals("1")){
                intent = new Intent();
                // The result carries no extras, and the caller only learns
                // that a claim happened.
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        });

        // With no status loaded yet the tap does nothing. Status "0" shows the share-guide
        // overlay. Any other status starts a claim, showing a loading dialog first, but only once
        // an invite id is known.
        tv_yaoqingzhuli.setOnClickListener(view -> {
            if(!Utils.isEmpty("" + is_done)) {
                if (is_done.equals("0")) {
                    rl_fenxiangyindao.setVisibility(View.VISIBLE);
                } else {
                    if (!Utils.isEmpty("" + ininvite_id)) {
                        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                        // The loading dialog opened above is closed by MyHandler when the chosen
                        // request answers.
                        if(!goods_type.equals("5")) {
                            http_course_cate();
                        } else {
                            xianxia_tianxianxinxi();
                        }
                    }
                }
            }
        });

        // Tapping anywhere on the share-guide overlay hides it again.
        rl_fenxiangyindao.setOnClickListener(view -> rl_fenxiangyindao.setVisibility(View.GONE));

        imgTitleRight.setOnClickListener(view -> new Dialog_FenXiang(Activity_YaoQingZhuLi.this,title,content,imageurl,url,Activity_YaoQingZhuLi.this,"0",copystr,"","",shareListener).dialog());

        // Pull-to-refresh repeats the details request, and MyHandler ends the refresh animation on
        // any response.
        sm_ly.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                http_zhuliinfo();
            }
        });


    }

    @Override
    protected void initData() {
        intent = getIntent();
        class_id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        titleName.setText("好友助力");
        // The assist list is not paged, so only pull-to-refresh is enabled.
        sm_ly.setEnableLoadMore(false);
        imgTitleRight.setVisibility(View.VISIBLE);
        mMyHandler = new MyHandler(this);
        httpRequester = new MyHttpUtils(this,mMyHandler);
        // This dialog stays up until the first response reaches MyHandler.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        http_zhuliinfo();
    }

    /**
     * 获取助力信息
     */
    private void http_zhuliinfo(){
        // Integer division by 1000 drops the last three digits of the stamp, e.g. 1700000000123
        // becomes 1700000000. Any exception, including a parse failure, is caught and the request
        // is not sent.
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("lid", class_id);
            map.put("invite_id", "");
            map.put("type", intent.getStringExtra("type"));
            map.put("timestamp",""+ Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            httpRequester.httpUtils("Assemble/actDetail",map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the assist-details response (code 201). On errcode "0" it fills every view, stores
     * the invite id, status, goods type and needed count, and rebuilds the assist grid. Any other
     * errcode leaves the page unchanged.
     */
    private void get_zhuliinfo(String result) {
        try {
            JSONObject jsondata = new JSONObject(result);
            String errCode = jsondata.getString("errcode");
            if (errCode.equals("0") || errCode == "0") {
                Entity_YaoQingZhuLiInfo entity_yaoQingZhuLiInfo = new Gson().fromJson(result, new TypeToken<Entity_YaoQingZhuLiInfo>() {}.getType());
                // The share request takes the invite id as an argument, so it can be sent before
                // the field is stored on the next line.
                http_shareinfo(entity_yaoQingZhuLiInfo.getData().getInvite_id());
                ininvite_id = entity_yaoQingZhuLiInfo.getData().getInvite_id();
                tv_xuzhi1.setText(entity_yaoQingZhuLiInfo.getData().getRule());
                is_done = entity_yaoQingZhuLiInfo.getData().getIs_success();
                // is_new "0" uses friend wording, and any other value uses new-user wording.
                if(entity_yaoQingZhuLiInfo.getData().getIs_new().equals("0")){
                    tv_zhulimiaoshu.setText("好友助力，即可获得免费资格");
                    tv_yaoqingzhuli.setText("点击邀请好友助力");
                } else {
                    tv_zhulimiaoshu.setText("新用户助力，即可获得免费资格");
                    tv_yaoqingzhuli.setText("点击邀请新用户助力");
                }
                // An empty group list always shows the "nobody yet" hint. Otherwise status "0"
                // shows how many are still missing from surplus, and a non-"0" status switches the
                // button to claiming.
                if(entity_yaoQingZhuLiInfo.getData().getGroup().size()==0){
                    tv_zanwuzhuli.setText("暂时没人助力，快去分享吧！");
                } else {
                    if(!Utils.isEmpty("" + entity_yaoQingZhuLiInfo.getData().getIs_success())) {
                        if (entity_yaoQingZhuLiInfo.getData().getIs_success().equals("0")) {
                            tv_zanwuzhuli.setText("助力还缺" + entity_yaoQingZhuLiInfo.getData().getSurplus() + "人，快去分享吧!");
                        }else{
                            tv_zanwuzhuli.setText("恭喜您成功领取课程，快去学习吧！");
                            tv_yaoqingzhuli.setText("点击领取课程");
                        }
                    }
                }
                goods_type = entity_yaoQingZhuLiInfo.getData().getGoods_type();
                zhuli_all = entity_yaoQingZhuLiInfo.getData().getAssist_num();
                tv_freeneedcount.setText(zhuli_all + "个");
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity_yaoQingZhuLiInfo.getData().getGoods_thumb(), img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
                tv_title.setText(entity_yaoQingZhuLiInfo.getData().getGoods_name());
                tv_techname.setText("主讲人:" + entity_yaoQingZhuLiInfo.getData().getGoods_teacher());
                tv_money.setText("¥" + entity_yaoQingZhuLiInfo.getData().getGoods_price());
                // The price is drawn struck through as the original cost that the assist makes
                // free.
                tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                datalist = entity_yaoQingZhuLiInfo.getData().getGroup();
                if(!Utils.isEmpty("" + zhuli_all)) {
                    adapter_yaoQingZhuLi = new Adapter_YaoQingZhuLi(this, datalist, Integer.parseInt(zhuli_all));
                    rc_zhulirenshu.setAdapter(adapter_yaoQingZhuLi);
                    // Columns are capped at five: e.g. 3 needed gives one row of 3 cells, and 8
                    // needed gives rows of 5.
                    if(Integer.parseInt(zhuli_all)>5){
                        GridLayoutManager gridlayoutManager = new GridLayoutManager(this, 5);
                        gridlayoutManager.setOrientation(RecyclerView.VERTICAL);
                        rc_zhulirenshu.setNestedScrollingEnabled(false);
                        rc_zhulirenshu.setLayoutManager(gridlayoutManager);
                    } else {
                        GridLayoutManager gridlayoutManager = new GridLayoutManager(this, Integer.parseInt(zhuli_all));
                        gridlayoutManager.setOrientation(RecyclerView.VERTICAL);
                        rc_zhulirenshu.setNestedScrollingEnabled(false);
                        rc_zhulirenshu.setLayoutManager(gridlayoutManager);
                    }

                    // Toggles between collapsed and expanded views of the assist grid. When
                    // collapsed (status "0"), tapping the fifth cell (position 4) expands it. When
                    // expanded, tapping the cell at index zhuli_all collapses it again, and each
                    // change redraws the whole grid.
                    adapter_yaoQingZhuLi.setonitemclick((itemview, position)->{
                        if (adapter_yaoQingZhuLi.get_status().equals("0")) {
                            if (position == 4) {
                                adapter_yaoQingZhuLi.if_see_all("1");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter_yaoQingZhuLi.notifyDataSetChanged();
                                    }
                                });
                            }
                        } else {
                            if(!Utils.isEmpty(zhuli_all)) {
                                if (position == Integer.parseInt(zhuli_all)) {
                                    adapter_yaoQingZhuLi.if_see_all("0");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter_yaoQingZhuLi.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求分享信息
     */
    private void http_shareinfo(String invite_id){
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("invite_id",invite_id);
            map.put("timestamp",""+ Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            httpRequester.httpUtils_2("Assemble/share",map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回分享信息
     */
    private void get_shareinfo(String result){
        // Reads title, desc, imgUrl and link in order. A missing key throws at that point, so
        // fields read before it keep their new values and later ones keep their old values.
        try {
            JSONObject jsondata = new JSONObject(result);
            String errcode = jsondata.getString("errcode");
            if(errcode.equals("0")||errcode=="0"){
                JSONObject dida = jsondata.getJSONObject("data");
                title = dida.getString("title");
                content = dida.getString("desc");
                imageurl = dida.getString("imgUrl");
                url = dida.getString("link");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 助力领取
     */
    private void http_zhulilingqu(String invite_id){
        // Sends the receive request for the invite, which MyHandler answers with code 203.
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("invite_id",invite_id);
            map.put("timestamp",""+ Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            httpRequester.httpUtils_3("Assemble/receive",map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On errcode "0" it marks the course as claimed and, unless the screen is closing, shows a
     * success dialog whose button finishes with RESULT_OK. The finish happens only when goods_type
     * is non-empty.
     */
    private void get_zhulilingqu(String result){
        try {
            JSONObject jsondata = new JSONObject(result);
            String errcode = jsondata.getString("errcode");
            if(errcode.equals("0")||errcode=="0"){
                if_lingqu = "1";
                tv_yaoqingzhuli.setText("您已领取该课程");
                if (!isFinishing()) {
                    Dialog_Center dialog = new Dialog_Center(this, "领取成功", "0");
                    dialog.setButtonText("", "前去学习");
                    dialog.setOnAlertListener(new Dialog_Center.AlertListener() {
                        @Override
                        public void ok() {
                            if(!Utils.isEmpty("" + goods_type)) {
                                intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    dialog.dialog();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取线下课信息
     */
    private void xianxia_tianxianxinxi(){
        // Asks for the offline-course info with type "1", and any exception is dropped without a
        // trace, so no form appears.
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("type", "1");
            map.put("course_id", class_id);
            map.put("timestamp",""+ Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            httpRequester.httpUtils_4("Pay/getCourseInfo",map);
        } catch (Exception e) {
        }
    }

    //  获取线下课信息
    private void get_xianxia_tianxianxinxi(String result){
        // The full raw response is handed to Dialog_XianXia to build its form, and confirming the
        // form submits the entered data.
        try {
            JSONObject jsondata = new JSONObject(result);
            String errCode = jsondata.getString("errcode");
            if (errCode.equals("0") || errCode == "0") {
                dialog_xianXia = new Dialog_XianXia(this,result,"0");
                dialog_xianXia.setButtonText("","确定");
                dialog_xianXia.setOnAlertListener(new Dialog_XianXia.AlertListener() {
                    @Override
                    public void ok() {
                        http_xianxiaxinxi(dialog_xianXia.get_xianxiaxinxi());
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog_xianXia.dialog();
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     *  提交线下课信息
     */
    private void http_xianxiaxinxi(List<Map<String, Object>> list){
        // The list is wrapped in a JSONArray and only its first entry is sent as subinfo. An empty
        // list makes getJSONObject(0) throw, which is caught, so nothing is submitted.
        try {
            Map<String, String> map = new HashMap<String, String>();
            JSONArray jsonArray = new JSONArray(list);
            map.put("invite_id", ininvite_id);
            map.put("promotion_type","4" );
            map.put("subinfo",jsonArray.getJSONObject(0).toString() );
            map.put("timestamp",""+ Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            httpRequester.httpUtils_5("Assemble/addExtend",map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A successful offline-form submit goes straight on to the receive call with the stored invite
     * id.
     */
    private void get_xianxiake(String result){
        try {
            JSONObject jsondata = new JSONObject(result);
            String errcode = jsondata.getString("errcode");
            if(errcode.equals("0")||errcode=="0"){
                http_zhulilingqu(ininvite_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the course's category data, whose answer decides between the receive-course page
     * and a direct claim.
     */
    private void http_course_cate() {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", class_id);
            map.put("type", "" + type);
            map.put( "timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpRequester.httpUtils_6( "home/getCategory", map);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the response has data with a non-empty subject or module, the raw JSON is passed to
     * ActivityReceiveCourse under request code 1 so the user can pick what to receive. Otherwise
     * the course is claimed directly. A non-zero errcode shows the server's msg as a toast.
     */
    private void get_course_cate(String result) {
        try {
            JSONObject jsondata = new JSONObject(result);
            String errCode = jsondata.getString("errcode");
            if (errCode.equals("0") || errCode == "0") {
                EntityReceiveCourse entityReceiveCourse = new Gson().fromJson(result,new TypeToken<EntityReceiveCourse>() {}.getType());
                boolean has = !new EmptyUtil<>().isEmpty(entityReceiveCourse) &&
                        !new EmptyUtil<>().isEmpty(entityReceiveCourse.getData()) &&
                        (!new EmptyUtil<>().isEmpty(entityReceiveCourse.getData().getSubject()) ||
                                !new EmptyUtil<>().isEmpty(entityReceiveCourse.getData().getModule()));
                if (has) {
                    Intent intent3 = new Intent();
                    intent3.setClass(context, ActivityReceiveCourse.class);
                    intent3.putExtra("content",result);
                    intent3.putExtra("source",0);
                    intent3.putExtra("receive_id",ininvite_id);
                    startActivityForResult(intent3,1);
                }else{
                    // Opened after MyHandler has already dismissed the previous dialog, so it
                    // stays up until the receive response arrives.
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                    http_zhulilingqu(ininvite_id);
                }
            }else{
                Utils.showtoast(context,jsondata.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the title back button. Returning true consumes every key, not only
        // back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(if_lingqu.equals("1")){
                intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        }
        return true;
    }

    /**
     * 分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(Activity_YaoQingZhuLi.this, "分享失败"+ t.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(Activity_YaoQingZhuLi.this, "取消分享",Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Clicks are handled by the lambdas registered in setListener, so this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Receives every HTTP result on this screen and keeps only a weak reference to the activity.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_YaoQingZhuLi> mWeakReference;

        public MyHandler(Activity_YaoQingZhuLi activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity_YaoQingZhuLi activity = mWeakReference.get();
            if(!Utils.isEmpty(""+activity)) {
                // Dismissing and ending the refresh before dispatching matters: parsers such as
                // get_course_cate open a new loading dialog that must survive until its own
                // response arrives.
                Dialog_Factory.dialogDismiss(Activity_YaoQingZhuLi.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 201://助力信息
                        get_zhuliinfo(msg.obj.toString());
                        break;
                    case 202://获取分享信息
                        get_shareinfo(msg.obj.toString());
                        break;
                    case 203://领取
                        get_zhulilingqu(msg.obj.toString());
                        break;
                    case 204://获取线下课信息
                        get_xianxia_tianxianxinxi(msg.obj.toString());
                        break;
                    case 205://提交线下课信息
                        get_xianxiake(msg.obj.toString());
                        break;
                    case 206://课程分类
                        get_course_cate(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     *  领取课程页面回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the receive-course page. A "status" extra of 1 means the course was
        // received, so this screen also finishes with RESULT_OK, while a missing extra reads as -1
        // and keeps it open.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == RESULT_OK){
            if(data.getIntExtra("status",-1)==1){
                intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
