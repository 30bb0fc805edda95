/*
 * Shows one test paper's details, fetched by the id it was launched with, and decides from the
 * server's type, share, purchase, answer and grading flags what the main button says and where a
 * tap leads. initData reads test_id and sends the detail request. Replies come back through
 * MyHandler, which hands them to get_testpaperinfo to fill the views and store the parsed entity
 * that the click listeners read. The same flag tree is walked twice: once to label the button and
 * once in its click listener to choose between a toast, the answering screen, the result screen,
 * the purchase screen or a mini-program share. Sharing schedules a delayed share report whose
 * success reloads the page. Successful purchases, pull-to-refresh and "change" or
 * "course_buy_success" broadcasts also reload it.
 */
package com.dorlalio.kfpt.questionbank.ui.testpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TestPaperInfo;
import com.dorlalio.kfpt.questionbank.ui.Activity_TiKu_GouMai;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * The BaseActivity hooks are overridden here. initData uses sm_ly and titleName, which are looked
 * up in findViewById, so that hook has to have run first. Both button listeners check
 * entity_testPaperInfo for null, because it stays null until a reply with errcode "0" arrives.
 */
public class Activity_TestPaperInfo extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private TextView tv_papername, tv_papershuoming;
    private TextView tv_kaoshimoshi, tv_kaoshishijian,tv_kaoshishichang;
    private TextView tv_button,tv_button_taojuan;
    private TextView tv_miaoshu,tv_shijuanjine;
    private TextView tv_zhuli;
    private LinearLayout ly_content;
    private SmartRefreshLayout sm_ly;
    private MyHttpUtils_TiKu httpUtils;
    private Intent intent;
    private TextView tv_nodata;
    private MyHandler mMyHandler;

    /**
     * Paper id taken from the launching intent's "test_id" extra, and null if that extra is
     * absent. It is sent with both the detail request and the share report, and passed to the VIP
     * center as chapter_id.
     */
    private String test_id = "";
    private String is_type = "";
    /**
     * Share flag copied from each detail reply. "1" makes a dynamic paper's button share instead
     * of open. get_add_count sets it to "2" after a reported share, but that only lasts until the
     * reload it triggers copies the server value back in.
     */
    private String if_share = "";
    private String share_title = "";//分享标题
    private String share_content = "";//分享内容
    private String share_imgurl = "";//分享链接图标
    private String share_weburl = "";//分享链接URL
    /**
     * Parsed detail reply. It is replaced whole on every reply with errcode "0", so clicks always
     * act on the most recent successful load, and it keeps the old value when a later reply fails.
     */
    private Entity_TestPaperInfo entity_testPaperInfo;
    /**
     * Subject id read once in initData and sent as the "subject" extra when buying the paper
     * itself. The bundle purchase reads the subject again at click time instead.
     */
    private String fangxiang_id = "";
    /**
     * Written only in get_testpaperinfo's paid branch: "1" when is_buy is "1" and price_status is
     * not "1", "0" when is_buy is some other non-empty value. It keeps its last value across
     * reloads that take any other branch.
     */
    private String if_huiyuan_notpay = "0";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_testpaperinfo, null);
    }


    /**
     * Empty, because every click is wired as a lambda in setListener.
     */
    @Override
    public void onClick(View v) {


    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        tv_papername = (TextView) findViewById(R.id.tv_papername);
        tv_papershuoming = (TextView) findViewById(R.id.tv_papershuoming);
        tv_kaoshimoshi = (TextView) findViewById(R.id.tv_kaoshimoshi);
        tv_kaoshishijian = (TextView) findViewById(R.id.tv_kaoshishijian);
        tv_kaoshishichang=(TextView)findViewById(R.id.tv_kaoshishichang);
        tv_miaoshu = (TextView) findViewById(R.id.tv_miaoshu);
        tv_button = (TextView) findViewById(R.id.tv_button);
        // Both buttons get rounded drawables built from the same blue, a 1dp width and a 20dp
        // radius. The only difference is the third argument: white for tv_button here and blue for
        // the bundle button below.
        tv_button.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#3985F5"),
                Utils.dp2px(this, 1), Color.parseColor("#FFFFFF"), Utils.dp2px(this, 20)));
        ly_content = (LinearLayout) findViewById(R.id.ly_content);

        tv_shijuanjine=(TextView)findViewById(R.id.tv_shijuanjine);

        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_zhuli = (TextView) findViewById(R.id.tv_zhuli);
        tv_button_taojuan=(TextView)findViewById(R.id.tv_button_taojuan);
        tv_button_taojuan.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#3985F5"),
                Utils.dp2px(this, 1), Color.parseColor("#3985F5"), Utils.dp2px(this, 20)));
    }

    @Override
    protected void setListener() {


        // Reports RESULT_OK just as the hardware back key does in onKeyDown.
        imgBack.setOnClickListener(v -> {
            // An empty Intent is passed rather than null, so the opener's onActivityResult
            // receives non-null data.
            setResult(RESULT_OK, new Intent());
            finish();
        });

        // Pull-to-refresh only reissues the detail request. MyHandler ends the refresh animation
        // when any message arrives. Load-more is switched off in initData.
        sm_ly.setOnRefreshListener(refreshLayout -> testpaperinfo_http());

        // Opens the VIP center with "tk_paper" as its source and this paper's id as chapter_id.
        // The link is visible only for paid papers whose is_zhuli is "1".
        tv_zhuli.setOnClickListener(v -> {
            Intent intent = new Intent(Activity_TestPaperInfo.this, Activity_VipCenter.class);
            intent.putExtra("from", "tk_paper");
            intent.putExtra("chapter_id", test_id);
            intent.putExtra("title_name", "助力详情");
            startActivity(intent);
        });
        // Repeats the flag tree that get_testpaperinfo uses to label this button, so a change to
        // one must be matched in the other. is_type "1" is a static paper, "2" a dynamic one, and
        // any other value a paid one. Nothing happens when no entity is loaded or is_type is
        // empty.
        tv_button.setOnClickListener(v -> {

            // Login is checked before any paper flag, so a user without a token is sent to the
            // login screen even when the paper is free.
            if (Utils.isEmpty(""+ UserData.getUserToken(this))) {
                intent=new Intent(this,Activity_Login.class);
                startActivity(intent);
            } else {
                if(entity_testPaperInfo != null && entity_testPaperInfo.getData() != null
                        && !Utils.isEmpty(""+entity_testPaperInfo.getData().getIs_type())) {

                    // In every branch, type "2" marks a paper graded after answering. Before
                    // answering, is_status picks the outcome: "1" shows a not-yet-open toast, "2"
                    // opens the answering screen and "3" shows a closed toast. After answering,
                    // only pj_status "2" opens the result page, and any other value does nothing.
                    if (entity_testPaperInfo.getData().getIs_type().equals("1")) {
                        if (entity_testPaperInfo.getData().getType().equals("2")) {
                            //客观题
                            if (entity_testPaperInfo.getData().getIs_answer().equals("0")) {
                                //未答题，进行状态车判断
                                if (entity_testPaperInfo.getData().getIs_status().equals("1")) {
                                    Utils.showtoast(this,"未到考试时间，请耐心等候");
                                } else if (entity_testPaperInfo.getData().getIs_status().equals("2")) {
                                    // The result id and exam id are written to UserData before
                                    // launching, so they persist after this activity finishes.
                                    // finish() removes this page, so leaving the answering screen
                                    // does not return here. The "shichang" extra carries
                                    // limited_time.
                                    intent = new Intent(this, Activity_Test_DaTi.class);
                                    intent.putExtra("test_id", entity_testPaperInfo.getData().getId());//考试id
                                    intent.putExtra("title",entity_testPaperInfo.getData().getName());
                                    intent.putExtra("shichang", entity_testPaperInfo.getData().getLimited_time());
                                    UserData.set_resultid(this,entity_testPaperInfo.getData().getResultId());
                                    UserData.set_exam_id(this,entity_testPaperInfo.getData().getId());
                                    startActivity(intent);
                                    finish();
                                } else if (entity_testPaperInfo.getData().getIs_status().equals("3")) {
                                    Utils.showtoast(this,"已过考试时间，不可答题");
                                }
                            } else {
                                //已答题，进行批卷判断
                                if (entity_testPaperInfo.getData().getPj_status().equals("2")) {
                                    // Opens the result page in "result" mode with the paper id and
                                    // result id, then finishes this page.
                                    intent=new Intent(this,Activity_MoNi_Pager_Result.class);
                                    intent.putExtra("test_id",entity_testPaperInfo.getData().getId());//考试id
                                    intent.putExtra("result_id",entity_testPaperInfo.getData().getResultId());//考试结果id
                                    intent.putExtra("type","result");
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } else {
                            //无需批改
                            intent = new Intent(this, Activity_Test_DaTi.class);
                            intent.putExtra("test_id", entity_testPaperInfo.getData().getId());//考试id
                            intent.putExtra("title",entity_testPaperInfo.getData().getName());
                            intent.putExtra("shichang", entity_testPaperInfo.getData().getLimited_time());
                            UserData.set_resultid(this,entity_testPaperInfo.getData().getResultId());
                            UserData.set_exam_id(this,entity_testPaperInfo.getData().getId());
                            startActivity(intent);
                            finish();
                        }
                    } else if (entity_testPaperInfo.getData().getIs_type().equals("2")) {
                        //非静态试卷
                        if (if_share.equals("1")) {
                            //分享小程序，分享后解锁试卷
                            if(Utils.isEmpty(entity_testPaperInfo.getData().getInitialId())){
                                Utils.showtoast(this,"暂未开通小程序功能");
                            }else {
                                // Argument order follows share_xiaochengxu: webPageUrl is the
                                // fallback link, initialId the mini-program user name, url the
                                // page path and name the message title.
                                share_xiaochengxu(entity_testPaperInfo.getData().getWebPageUrl(),
                                        entity_testPaperInfo.getData().getInitialId(),
                                        entity_testPaperInfo.getData().getUrl(),
                                        entity_testPaperInfo.getData().getName());
                            }
                        } else {
                            //无需分享
                            if (entity_testPaperInfo.getData().getType().equals("2")) {
                                //客观题
                                if (entity_testPaperInfo.getData().getIs_answer().equals("0")) {
                                    //未答题，进行状态车判断
                                    if (entity_testPaperInfo.getData().getIs_status().equals("1")) {
                                        Utils.showtoast(this,"未到考试时间，请耐心等候");
                                    } else if (entity_testPaperInfo.getData().getIs_status().equals("2")) {
                                        intent = new Intent(this, Activity_Test_DaTi.class);
                                        intent.putExtra("test_id", entity_testPaperInfo.getData().getId());//考试id
                                        intent.putExtra("title",entity_testPaperInfo.getData().getName());
                                        intent.putExtra("shichang", entity_testPaperInfo.getData().getLimited_time());
                                        UserData.set_resultid(this,entity_testPaperInfo.getData().getResultId());
                                        UserData.set_exam_id(this,entity_testPaperInfo.getData().getId());
                                        startActivity(intent);
                                        finish();
                                    } else if (entity_testPaperInfo.getData().getIs_status().equals("3")) {
                                        Utils.showtoast(this,"已过考试时间，不可答题");
                                    }
                                } else {
                                    //已答题，进行批卷判断
                                    if (entity_testPaperInfo.getData().getPj_status().equals("2")) {
                                        intent=new Intent(this,Activity_MoNi_Pager_Result.class);
                                        intent.putExtra("test_id",entity_testPaperInfo.getData().getId());//考试id
                                        intent.putExtra("result_id",entity_testPaperInfo.getData().getResultId());//考试结果id
                                        intent.putExtra("type","result");
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } else {
                                //无需批改
                                intent = new Intent(this, Activity_Test_DaTi.class);
                                intent.putExtra("test_id", entity_testPaperInfo.getData().getId());//考试id
                                intent.putExtra("title",entity_testPaperInfo.getData().getName());
                                intent.putExtra("shichang", entity_testPaperInfo.getData().getLimited_time());
                                UserData.set_resultid(this,entity_testPaperInfo.getData().getResultId());
                                UserData.set_exam_id(this,entity_testPaperInfo.getData().getId());
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else {
                        //收费
                        if (!Utils.isEmpty(entity_testPaperInfo.getData().getIs_buy())) {
                            
                            if (entity_testPaperInfo.getData().getIs_buy().equals("1")) {
                                //限制免费VIP
                                if (!Utils.isEmpty("" + if_huiyuan_notpay)) {
                                    if (if_huiyuan_notpay.equals("1")) {

                                        //是会员，免费
                                        if (entity_testPaperInfo.getData().getIs_buy().equals("2")) {
                                            if (entity_testPaperInfo.getData().getType().equals("2")) {
                                                //客观题
                                                if (entity_testPaperInfo.getData().getIs_answer().equals("0")) {
                                                    //未答题，进行状态车判断
                                                    if (entity_testPaperInfo.getData().getIs_status().equals("1")) {
                                                        Utils.showtoast(this,"未到考试时间，请耐心等候");
                                                    } else if (entity_testPaperInfo.getData().getIs_status().equals("2")) {
                                                        intent = new Intent(this, Activity_Test_DaTi.class);
                                                        intent.putExtra("test_id", entity_testPaperInfo.getData().getId());//考试id
                                                        intent.putExtra("title",entity_testPaperInfo.getData().getName());
                                                        intent.putExtra("shichang", entity_testPaperInfo.getData().getLimited_time());
                                                        UserData.set_resultid(this,entity_testPaperInfo.getData().getResultId());
                                                        UserData.set_exam_id(this,entity_testPaperInfo.getData().getId());
                                                        startActivity(intent);
                                                        finish();
                                                    } else if (entity_testPaperInfo.getData().getIs_status().equals("3")) {
                                                        Utils.showtoast(this,"已过考试时间，不可答题");
                                                    }
                                                } else {
                                                    //已答题，进行批卷判断
                                                    if (entity_testPaperInfo.getData().getPj_status().equals("2")) {
                                                        intent=new Intent(this,Activity_MoNi_Pager_Result.class);
                                                        intent.putExtra("test_id",entity_testPaperInfo.getData().getId());//考试id
                                                        intent.putExtra("result_id",entity_testPaperInfo.getData().getResultId());//考试结果id
                                                        intent.putExtra("type","result");
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }
                                            } else {
                                                //无需批改
                                                intent = new Intent(this, Activity_Test_DaTi.class);
                                                intent.putExtra("test_id", entity_testPaperInfo.getData().getId());//考试id
                                                intent.putExtra("title",entity_testPaperInfo.getData().getName());
                                                intent.putExtra("shichang", entity_testPaperInfo.getData().getLimited_time());
                                                UserData.set_resultid(this,entity_testPaperInfo.getData().getResultId());
                                                UserData.set_exam_id(this,entity_testPaperInfo.getData().getId());
                                                startActivity(intent);
                                                finish();
                                            }
                                        } else {

                                            // Buys the paper itself: type "SJ", the paper's price
                                            // and id, and the subject read in initData. Request
                                            // code 0 makes onActivityResult reload the details
                                            // after a successful purchase.
                                            this.intent = new Intent(this, Activity_TiKu_GouMai.class);
                                            this.intent.putExtra("price",  entity_testPaperInfo.getData().getPrice());
                                            this.intent.putExtra("id",entity_testPaperInfo.getData().getId());
                                            this.intent.putExtra("type", "SJ");
                                            this.intent.putExtra("subject", fangxiang_id);
                                            startActivityForResult(this.intent, 0);
                                        }
                                    } else {
                                        // Same purchase launch as above, reached when
                                        // if_huiyuan_notpay is not "1".
                                        this.intent = new Intent(this, Activity_TiKu_GouMai.class);
                                        this.intent.putExtra("price",  entity_testPaperInfo.getData().getPrice());
                                        this.intent.putExtra("id",entity_testPaperInfo.getData().getId());
                                        this.intent.putExtra("type", "SJ");
                                        this.intent.putExtra("subject", fangxiang_id);
                                        startActivityForResult(this.intent, 0);
                                    }
                                }
                            } else {
                                // Already bought: same time-window and grading checks as the
                                // static and dynamic branches.
                                if (entity_testPaperInfo.getData().getType().equals("2")) {
                                    //客观题
                                    if (entity_testPaperInfo.getData().getIs_answer().equals("0")) {
                                        //未答题，进行状态车判断
                                        if (entity_testPaperInfo.getData().getIs_status().equals("1")) {
                                            Utils.showtoast(this,"未到考试时间，请耐心等候");
                                        } else if (entity_testPaperInfo.getData().getIs_status().equals("2")) {
                                            intent = new Intent(this, Activity_Test_DaTi.class);
                                            intent.putExtra("test_id", entity_testPaperInfo.getData().getId());//考试id
                                            intent.putExtra("title",entity_testPaperInfo.getData().getName());
                                            intent.putExtra("shichang", entity_testPaperInfo.getData().getLimited_time());
                                            UserData.set_resultid(this,entity_testPaperInfo.getData().getResultId());
                                            UserData.set_exam_id(this,entity_testPaperInfo.getData().getId());
                                            startActivity(intent);
                                            finish();
                                        } else if (entity_testPaperInfo.getData().getIs_status().equals("3")) {
                                            Utils.showtoast(this,"已过考试时间，不可答题");
                                        }
                                    } else {
                                        //已答题，进行批卷判断
                                        if (entity_testPaperInfo.getData().getPj_status().equals("2")) {
                                            intent=new Intent(this,Activity_MoNi_Pager_Result.class);
                                            intent.putExtra("test_id",entity_testPaperInfo.getData().getId());//考试id
                                            intent.putExtra("result_id",entity_testPaperInfo.getData().getResultId());//考试结果id
                                            intent.putExtra("type","result");
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                } else {
                                    //无需批改
                                    intent = new Intent(this, Activity_Test_DaTi.class);
                                    intent.putExtra("test_id", entity_testPaperInfo.getData().getId());//考试id
                                    intent.putExtra("title",entity_testPaperInfo.getData().getName());
                                    intent.putExtra("shichang", entity_testPaperInfo.getData().getLimited_time());
                                    UserData.set_resultid(this,entity_testPaperInfo.getData().getResultId());
                                    UserData.set_exam_id(this,entity_testPaperInfo.getData().getId());
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                    }
                }
            }
        });

        // Buys the bundle linked to this paper: type "TJ" with yati_price and yati_id. The button
        // is visible only when get_testpaperinfo found a usable yati_id.
        tv_button_taojuan.setOnClickListener(v -> {

            // Debounced with Utils.isNotFastClick, so quick repeated taps do not stack several
            // purchase screens. The main button has no such guard.
            if (Utils.isNotFastClick()) {
                if (entity_testPaperInfo != null && entity_testPaperInfo.getData() != null) {
                    this.intent = new Intent(this,Activity_TiKu_GouMai.class);
                    this.intent.putExtra("price",entity_testPaperInfo.getData().getYati_price());
                    this.intent.putExtra("id",entity_testPaperInfo.getData().getYati_id());
                    this.intent.putExtra("type", "TJ");
                    this.intent.putExtra("subject", TiKuUtils.getSubjectId(this));
                    startActivityForResult(this.intent,0);
                }
            }

        });
    }

    Dialog_FenXiang dialog_fenXiang;


    @Override
    protected void initData() {
        // Order matters here: the subject id, test_id, handler and httpUtils must all exist before
        // testpaperinfo_http runs, because the request reads test_id and the reply is posted to
        // mMyHandler.
        fangxiang_id = TiKuUtils.getSubjectId(this);
        sm_ly.setEnableLoadMore(false);
        titleName.setText("试卷详情");
        intent = getIntent();
        test_id = intent.getStringExtra("test_id");
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this,mMyHandler);
        // The loading dialog is kept in BaseActivity's dialog field, and MyHandler dismisses it
        // when any reply arrives.
        dialog = Dialog_Factory.loadDialogBlack(Activity_TestPaperInfo.this, "加载中..");
        testpaperinfo_http();//试卷详情
        // One receiver is registered under two filters, so login changes ("change") and purchase
        // broadcasts both reload the details. The single unregisterReceiver call in onDestroy
        // removes both registrations.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("change");
        registerReceiver(receiver_denglu, intentFilter);
        IntentFilter intentFilter_buysuccess = new IntentFilter();
        intentFilter_buysuccess.addAction("course_buy_success");
        registerReceiver(receiver_denglu, intentFilter_buysuccess);
    }

    /**
     * Posts test_id and a timestamp to "Examnew/testDetails" through httpUtils, which posts its
     * reply to mMyHandler. The timestamp is the parsed stamp divided by 1000 with integer
     * division, so 1234567 is sent as "1234". Any exception, such as a stamp that does not parse
     * as a long, is caught without a message, and then no request goes out.
     */
    private void testpaperinfo_http() {
        try {
            Map<String,String> params = new HashMap<>();
            params.put("test_id",test_id);
            params.put("timestamp",""+Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            httpUtils.httpUtils("Examnew/testDetails",params);
        } catch (Exception e) {
        }
    }

    /**
     * Handles a detail reply. errcode "0" stores the entity, fills the labels and sets up both
     * buttons. "1002" swaps the content for the no-data view. Any other code leaves the screen
     * unchanged. A reply that is not JSON or has no errcode throws JSONException, which is only
     * printed.
     */
    private void get_testpaperinfo(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            String errcode = obj.getString("errcode");

            if (errcode.equals("0") || errcode == "0") {
                entity_testPaperInfo = new Gson().fromJson(result, new TypeToken<Entity_TestPaperInfo>() {
                }.getType());
                tv_papername.setText(entity_testPaperInfo.getData().getName());

                // Builds the summary line from three fields: an item_count of 50, a score of 100
                // and a passed_score of 60 give "共50题  |  总分:100  |  及格分:60".
                tv_papershuoming.setText("共"+entity_testPaperInfo.getData().getItem_count()
                +"题  |  总分:"+entity_testPaperInfo.getData().getScore()
                +"  |  及格分:"+entity_testPaperInfo.getData().getPassed_score());

                // The bundle button is hidden on every successful load. Only the paid branch that
                // still needs a purchase shows it again.
                tv_button_taojuan.setVisibility(View.GONE);
                if (!Utils.isEmpty(entity_testPaperInfo.getData().getType())) {
                    // Type "1" is labelled as practice: it shows the answering duration and hides
                    // the time-window row. Every other type shows both the duration and use_time.
                    if(entity_testPaperInfo.getData().getType().equals("1")){
                        //模拟，练习
                        tv_kaoshimoshi.setText("练习模式:  "+entity_testPaperInfo.getData().getModel_describe());
                        tv_kaoshishichang.setText("答题时长:  "+entity_testPaperInfo.getData().getLimited_time()+"分钟");
                        tv_kaoshishichang.setVisibility(View.VISIBLE);
                        tv_kaoshishijian.setVisibility(View.GONE);
                    }else if(entity_testPaperInfo.getData().getType().equals("1")){
                        tv_kaoshimoshi.setText("考试模式:  "+entity_testPaperInfo.getData().getModel_describe());
                        tv_kaoshishijian.setVisibility(View.GONE);
                    }else {
                        //考试
                        tv_kaoshimoshi.setText("考试模式:  "+entity_testPaperInfo.getData().getModel_describe());
                        tv_kaoshishichang.setText("答题时长:  "+entity_testPaperInfo.getData().getLimited_time()+"分钟");
                        tv_kaoshishijian.setText("答题时间:  "+entity_testPaperInfo.getData().getUse_time());
                        tv_kaoshishijian.setVisibility(View.VISIBLE);
                        tv_kaoshishichang.setVisibility(View.VISIBLE);
                    }
                }

                // The description row is hidden when the description is empty and shown with its
                // label otherwise.
                if(Utils.isEmpty(""+entity_testPaperInfo.getData().getDescribe())) {
                    tv_miaoshu.setVisibility(View.GONE);
                }else {
                    tv_miaoshu.setVisibility(View.VISIBLE);
                    tv_miaoshu.setText("考试描述:  " + entity_testPaperInfo.getData().getDescribe());
                }

                // Only the literal strings "0.00", "0.0" and "0" hide the amount row: "0.50" is
                // shown as "¥0.50", and so would "0.000" be. Once the row is hidden, only the paid
                // branch below makes it visible again.
                if(entity_testPaperInfo.getData().getPrice().equals("0.00")||entity_testPaperInfo.getData().getPrice().equals("0.0")
                || entity_testPaperInfo.getData().getPrice().equals("0") ){
                    tv_shijuanjine.setVisibility(View.GONE);
                }else {
                    tv_shijuanjine.setText("试卷金额:  ¥" + entity_testPaperInfo.getData().getPrice());
                }
                // Both flags are copied from the reply. if_share is what the button's click
                // listener reads to choose sharing.
                if_share = entity_testPaperInfo.getData().getIs_share();
                is_type = entity_testPaperInfo.getData().getIs_type();
                //进行判断
                //is_type 1静态，2动态，其他为收费
                //type 阅卷试卷，还是实时试卷
                if (!Utils.isEmpty(""+entity_testPaperInfo.getData().getIs_type())) {
                    if (entity_testPaperInfo.getData().getIs_type().equals("1")) {
                        //静态试卷
                        if(entity_testPaperInfo.getData().getType().equals("2")){
                            //阅卷
                            if(entity_testPaperInfo.getData().getIs_answer().equals("1")){
                                //已答题
                                if(!Utils.isEmpty(""+entity_testPaperInfo.getData().getPj_status())) {
                                    // While grading (pj_status "1") the button is disabled, so its
                                    // click listener cannot run. Any other pj_status offers the
                                    // result page, which the listener opens only for "2".
                                    if (entity_testPaperInfo.getData().getPj_status().equals("1")) {
                                        tv_button.setText("已答题，正在批卷请稍等");
                                        tv_button.setEnabled(false);
                                    } else {
                                        tv_button.setText("点击查看考试详情");
                                        tv_button.setEnabled(true);
                                    }
                                    tv_button.setVisibility(View.VISIBLE);
                                }
                            }else {
                                //未答题，进行状态车判断
                                if(entity_testPaperInfo.getData().getIs_status().equals("1")){
                                    tv_button.setText("未到考试时间，请耐心等候");
                                }else if(entity_testPaperInfo.getData().getIs_status().equals("2")){
                                    tv_button.setText("点击开始答题");
                                }else if(entity_testPaperInfo.getData().getIs_status().equals("3")){
                                    tv_button.setText("已过考试时间，不可答题");
                                }
                                // Re-enabled here, which clears a disable left over from an
                                // earlier load where the paper was being graded.
                                tv_button.setEnabled(true);
                                tv_button.setVisibility(View.VISIBLE);
                            }
                        }else {
                            //无需批改
                            tv_button.setText("点击开始答题");
                            tv_button.setVisibility(View.VISIBLE);
                        }
                    } else if (entity_testPaperInfo.getData().getIs_type().equals("2")) {
                        //动态试卷
                        if (if_share.equals("1")) {
                            tv_button.setText("点击分享后，解锁试卷");
                            tv_button.setVisibility(View.VISIBLE);
                        } else {
                            //用户已分享分享
                            if(entity_testPaperInfo.getData().getType().equals("2")){
                                //阅卷
                                if(entity_testPaperInfo.getData().getIs_answer().equals("1")){
                                    //已答题
                                    if (entity_testPaperInfo.getData().getPj_status().equals("1")) {
                                        tv_button.setText("已答题，正在批卷请稍等");
                                        tv_button.setEnabled(false);
                                    } else {
                                        tv_button.setText("点击查看考试详情");
                                        tv_button.setEnabled(true);
                                    }
                                    tv_button.setVisibility(View.VISIBLE);
                                }else {
                                    //未答题，进行状态车判断
                                    if(entity_testPaperInfo.getData().getIs_status().equals("1")){
                                        tv_button.setText("未到考试时间，请耐心等候");
                                    }else if(entity_testPaperInfo.getData().getIs_status().equals("2")){
                                        tv_button.setText("点击开始答题");
                                    }else if(entity_testPaperInfo.getData().getIs_status().equals("3")){
                                        tv_button.setText("已过考试时间，不可答题");
                                    }
                                    tv_button.setEnabled(true);
                                    tv_button.setVisibility(View.VISIBLE);
                                }
                            }else {
                                //无需批改
                                tv_button.setText("点击开始答题");
                                tv_button.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        //收费
                        tv_shijuanjine.setVisibility(View.VISIBLE);
                        if(entity_testPaperInfo.getData().getIs_zhuli().equals("1")){
                            tv_zhuli.setVisibility(View.VISIBLE);
                        }else{
                            tv_zhuli.setVisibility(View.GONE);
                        }

                        if(!Utils.isEmpty(entity_testPaperInfo.getData().getIs_buy())){
                            if (entity_testPaperInfo.getData().getIs_buy().equals("1")) {
                                //收费，需购买
                                if (!Utils.isEmpty(entity_testPaperInfo.getData().getYati_id()) && !entity_testPaperInfo.getData().getYati_id().equals("0")) {
                                    tv_button_taojuan.setVisibility(View.VISIBLE);
                                }

                                // Both price_status outcomes show the same purchase label. The
                                // difference is that any value other than "1" sets
                                // if_huiyuan_notpay to "1", which the click listener reads.
                                if (entity_testPaperInfo.getData().getPrice_status().equals("1")) {
                                    tv_button.setText("付费试卷，点击购买");
                                    tv_button.setVisibility(View.VISIBLE);
                                } else {
                                    //限制免费VIP
                                    if_huiyuan_notpay = "1";
                                    tv_button.setText("付费试卷，点击购买");
                                    tv_button.setVisibility(View.VISIBLE);
                                }
                            } else {
                                //不收费
                                if_huiyuan_notpay = "0";
                                if(entity_testPaperInfo.getData().getType().equals("2")){
                                    //阅卷
                                    if(entity_testPaperInfo.getData().getIs_answer().equals("1")){
                                        //已答题
                                        if (entity_testPaperInfo.getData().getPj_status().equals("1")) {
                                            tv_button.setText("已答题，正在批卷请稍等");
                                            tv_button.setEnabled(false);
                                        } else {
                                            tv_button.setText("点击查看考试详情");
                                            tv_button.setEnabled(true);
                                        }
                                        tv_button.setVisibility(View.VISIBLE);
                                    }else {
                                        //未答题，进行状态车判断
                                        if(entity_testPaperInfo.getData().getIs_status().equals("1")){
                                            tv_button.setText("未到考试时间，请耐心等候");
                                        }else if(entity_testPaperInfo.getData().getIs_status().equals("2")){
                                            tv_button.setText("点击开始答题");
                                        }else if(entity_testPaperInfo.getData().getIs_status().equals("3")){
                                            tv_button.setText("已过考试时间，不可答题");
                                        }
                                        tv_button.setEnabled(true);
                                        tv_button.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    //无需批改
                                    tv_button.setText("点击开始答题");
                                    tv_button.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
                // The content shows and the no-data view hides only after all labels are set,
                // including when the flags matched none of the branches above.
                ly_content.setVisibility(View.VISIBLE);
                tv_nodata.setVisibility(View.GONE);
            } else if (errcode.equals("1002")) {
                // Error code "1002" hides the whole content and shows the no-data view. A later
                // successful reply reverses this.
                ly_content.setVisibility(View.GONE);
                tv_nodata.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }


    //分享试卷
    private void add_count() {
        // Reports a share of test_id to "Examnew/testShare" through httpUtils_2, with the same
        // seconds timestamp as the detail request. It runs on the background thread started by
        // share_xiaochengxu, and exceptions are caught the same way as in testpaperinfo_http.
        try {
            Map<String,String> params = new HashMap<>();
            params.put("test_id",test_id);
            params.put("timestamp",""+Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            httpUtils.httpUtils_2("Examnew/testShare",params);
        } catch (Exception e) {
        }
    }

    /**
     * Handles the share-report reply. Only errcode "0" has an effect; other codes and JSON errors
     * leave the page and if_share as they were.
     */
    private void get_add_count(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            String errcode = obj.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // The page is marked as shared, then reloaded, so the server's answer replaces
                // both this flag and the button label.
                if_share = "2";
                testpaperinfo_http();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
    /**
     * Reloads the details on every broadcast it receives, whatever the action or the intent's
     * content.
     */
    private BroadcastReceiver receiver_denglu = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            testpaperinfo_http();
        }
    };

    /**
     * Sends this paper as a mini-program card to a chat session through the WeChat SDK, then
     * reports the share three seconds later without waiting for any result from that SDK.
     */
    private void share_xiaochengxu(String linkurl,String wxapp_id,
                                   String path,String title){
        //创建IWXAPI 的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, UserData.getWeiXinID(this));
        //将应用的appId 注册到微信
        api.registerApp(UserData.getWeiXinID(this));
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //低版本微信兼容
        miniProgramObj.webpageUrl = linkurl;
        miniProgramObj.userName = wxapp_id;     // 小程序原始id
        miniProgramObj.path =path;            //小程序页面路径


        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "";               // 小程序消息desc
        // The share thumbnail is decoded from a drawable and scaled to 200×200. The full-size
        // bitmap is recycled only after the scaled copy exists. The scaled copy is then turned
        // into bytes for thumbData.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ig_testpaper_share);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        msg.thumbData = Utils.bmpToByteArray(thumbBmp,true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // An empty transaction string means this request carries no tag for matching a later
        // response.
        req.transaction = "";
        req.scene = SendMessageToWX.Req.WXSceneSession;  //发送到会话
        req.message = msg;
        // The boolean that sendReq returns is ignored, so the share report below is scheduled even
        // when the request could not be sent.
        api.sendReq(req);


        // A plain thread sleeps 3000 ms and then calls add_count on that background thread. If it
        // is interrupted, the trace is printed and the report is skipped.
        new Thread(new Runnable() {     //延时上报分享
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    add_count();
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
            }

        }).start();
    }

    /**
     * Receives the HTTP replies posted by both httpUtils methods. It holds the activity weakly and
     * reads msg.obj as the reply text.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_TestPaperInfo> mWeakReference;

        public MyHandler(Activity_TestPaperInfo context) {
            mWeakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_TestPaperInfo c = mWeakReference.get();
            // Dispatches only while the weak reference check passes.
            if (!Utils.isEmpty(""+c)) {

                // Every message first dismisses the loading dialog and ends any pull-to-refresh,
                // whatever its code.
                Dialog_Factory.dialogDismiss(Activity_TestPaperInfo.this,dialog);
                sm_ly.finishRefresh();
                // Code 201 is parsed as a detail reply and 202 as a share-report reply. Any other
                // code only performs the cleanup above.
                switch (msg.what) {
                    case 201:
                        get_testpaperinfo(msg.obj.toString());
                        break;
                    case 202:
                        get_add_count(msg.obj.toString());
                        break;
                }
            }
        }


    }

    /**
     * Request code 0 is shared by both purchase launches. Only RESULT_OK triggers a reload,
     * so a cancelled purchase leaves the page as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            testpaperinfo_http();
        }
    }

    /**
     * Back, like the back arrow, always reports RESULT_OK to the opener, whether or not
     * anything changed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver once; this also removes the second filter that initData
        // registered for the same receiver.
        super.onDestroy();
        if (!Utils.isEmpty(""+receiver_denglu)) {
            unregisterReceiver(receiver_denglu);
        }
    }
}
