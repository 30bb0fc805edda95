/*
 * Shows one mock-exam entry, either a single paper or a bundle of papers, and drives registering,
 * paying, sharing to unlock, friend assist and starting an answer session. A single paper is
 * loaded through httpUtils, whose replies come back on MyHandler and are passed by message code to
 * the get_* parsers; a bundle is loaded through TaoJuanController, which calls back
 * taojuan_detail, taojuan_share_detail and request_over. Each parser rebuilds view visibility and
 * the main button from the newest entity, and the button handlers read the same entity fields to
 * choose their action. A successful registration, a purchase result, a return from answering and
 * the refresh broadcast all reload the detail, and a joined user also triggers the award and
 * QR-code requests that end in the enrollment dialog.
 */
package com.dorlalio.kfpt.questionbank.ui.mokaodasai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_Image_Text;
import com.dorlalio.kfpt.dialog.Dialog_TiKu;
import com.dorlalio.kfpt.http.DonwloadSaveImg;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_Mock_TaoJuan_List;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_Zhuli;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_Mock_Enroll_Award;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_Mock_Share;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_Mock_TaoJuan_List;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TestPaperInfo;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TiKu_FenXiang;
import com.dorlalio.kfpt.questionbank.ui.Activity_TiKu_GouMai;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuControll;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.tools.SPUtils;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Share_Utils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.widgets.PaoMaTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约报名
 */
public class Activity_YuYueBaoMing extends BaseActivity implements TaoJuanController.OnTaoJuanDataArrive {

    /**
     * Views bound once in findViewById; the parsers toggle their visibility on every reload, so a
     * view's state always reflects the latest response rather than the layout defaults.
     */
    ImageView imgBack;
    TextView titleName;
    ImageView imgTitleRight;
    SmartRefreshLayout sm_ly;
    ConstraintLayout ly;
    TextView tv_name;
    TextView tv_time;
    TextView tv_shichang;
    TextView tv_tishu;
    TextView tv_zongfen;
    TextView tv_jigefen;
    TextView tv_baomingfei;
    TextView tv_btn;
    ConstraintLayout ly_zhuli;
    TextView tv_zhuli;
    TextView tv_specialty;//考试专业
    TextView tv_nodata;//无数据
    ConstraintLayout ly_content_root;//content root
    RecyclerView rv_zhuli;//助力头像
    TextView tv_mokaoxuzhi;//考试须知
    LinearLayout ly_mokaoxuzhi;
    TextView tv_gonggao;//公告
    LinearLayout ly_gonggao;
    PaoMaTextView pt_gonggao;//公告内容
    RecyclerView ry_paper_list;//试卷列表
    TextView textview4;


    /**
     * Second part of every answer-record id built in chechkGoToDaTi and goToDaTi, so records for
     * this screen are told apart from records with another value in that position.
     */
    private int source = 10;//js
    /**
     * Adapter for the horizontal assist-avatar row; it reads datalist directly, so datalist must
     * be changed before notifyDataSetChanged is called.
     */
    Adapter_TiKu_Zhuli adapter;
    /**
     * Avatar URLs for the assist row, where an empty string is a blank slot; initView seeds two
     * blanks and get_share_detail rebuilds the list from the server.
     */
    List<String> datalist = new ArrayList<>();

    /**
     * Adapter for the papers inside a bundle; its item clicks are handled in initView against
     * entity_mock_taoJuan_list, not against this list.
     */
    Adapter_TiKu_Mock_TaoJuan_List adapter_taojuan_paper_list;
    /**
     * Copy of the bundle's paper list, cleared and refilled by taojuan_detail on each load.
     */
    List<Entity_Mock_TaoJuan_List.DataBean> datalist_taojuan_paper_list = new ArrayList<>();

    /**
     * Read from the "id" extra in initView and sent with every request this screen makes.
     */
    private String test_id = "";//试卷id(必选)
    /**
     * Fixed for the life of the screen from the "is_taojuan" extra; it picks the bundle path
     * (TaoJuanController) or the single-paper path in every reload and button handler.
     */
    private boolean is_taojuan = false;//是否是套卷
    /**
     * Set only by get_share_detail from is_success; both button handlers read it for is_type "4"
     * to choose between sharing for help and starting the exam.
     */
    private boolean b_zhuli_result = false;//助力结果
    /**
     * Set to true in onActivityResult after a bundle answer session returns OK, and cleared by
     * taojuan_detail when it opens the report.
     */
    private boolean b_dati = false;//是否从答题页返回过来

    /**
     * Built in initData in both modes, because order, award and QR requests go through httpUtils
     * even for a bundle.
     */
    private Activity_YuYueBaoMing.MyHandler mMyHandler;
    private MyHttpUtils_TiKu httpUtils = null;
    /**
     * Created only for a bundle and left null otherwise, so each use of it sits behind an
     * is_taojuan check.
     */
    TaoJuanController taoJuanController = null;

    //分享id(必选)
    private String invite_id = "";

    /**
     * Last parsed single-paper detail; page_btn_click and get_enroll_success_order read it, so the
     * single-paper button does nothing until the first reply arrives.
     */
    Entity_TestPaperInfo entity_testPaperInfo;//试卷信息
    /**
     * Share content loaded by share_http; while null, the assist share buttons show a "nothing to
     * share" toast.
     */
    Entity_TiKu_FenXiang entity_tiKu_fenXiang;//试卷分享信息
    /**
     * Last parsed bundle detail; read by the paper-list click handler, taojuan_btn_click and
     * get_enroll_success_order.
     */
    Entity_Mock_TaoJuan_List entity_mock_taoJuan_list;//套卷列表信息
    /**
     * Reset to null by get_enroll_success_order and filled by get_enroll_award; show_enroll_dialog
     * lists its award descriptions.
     */
    Entity_Mock_Enroll_Award entity_mock_enroll_award;//报名成功领取奖品信息

    /**
     * Incremented by each award or QR-code reply: from -1, one reply leads to 0 and the second to
     * 1.
     */
    private int b_request_enroll_info = -1;//-1未请求 0请求了一半 1 两个都请求完了


    //报名后获取的二维码
    private String enroll_qcode_img = "";
    //status 1 只展示领取 2 只展示二维码 3二维码 领取都存在
    private int status = 0;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflates the layout into the base class's view field, which findViewById then searches
        // for every child view.
        view = inflater.inflate(R.layout.activity_yuyuebaoming, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) view.findViewById(R.id.imgBack);
        titleName = (TextView) view.findViewById(R.id.titleName);
        imgTitleRight = (ImageView) view.findViewById(R.id.imgTitleRight);
        sm_ly = (SmartRefreshLayout) view.findViewById(R.id.sm_ly);
        ly = (ConstraintLayout) view.findViewById(R.id.ly);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_shichang = (TextView) view.findViewById(R.id.tv_shichang);
        tv_tishu = (TextView) view.findViewById(R.id.tv_tishu);
        tv_zongfen = (TextView) view.findViewById(R.id.tv_zongfen);
        tv_jigefen = (TextView) view.findViewById(R.id.tv_jigefen);
        tv_baomingfei = (TextView) view.findViewById(R.id.tv_baomingfei);
        tv_btn = (TextView) view.findViewById(R.id.tv_btn);
        ly_zhuli = (ConstraintLayout) view.findViewById(R.id.ly_zhuli);
        tv_zhuli = (TextView) view.findViewById(R.id.tv_zhuli);
        tv_specialty = (TextView) view.findViewById(R.id.tv_specialty);
        tv_nodata = (TextView) view.findViewById(R.id.tv_nodata);
        ly_content_root = (ConstraintLayout) view.findViewById(R.id.ly_content_root);
        rv_zhuli = (RecyclerView) view.findViewById(R.id.rv_zhuli);
        tv_mokaoxuzhi = (TextView) view.findViewById(R.id.tv_mokaoxuzhi);
        ly_mokaoxuzhi = (LinearLayout) view.findViewById(R.id.ly_mokaoxuzhi);
        tv_gonggao = (TextView) view.findViewById(R.id.tv_gonggao);
        ly_gonggao = (LinearLayout) view.findViewById(R.id.ly_gonggao);
        // Gives the notice strip a filled background with 5dp corners before any data arrives.
        ly_gonggao.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFF9EE"),
                0, Color.parseColor("#FFF9EE"), Utils.dp2px(this, 5)));
        pt_gonggao = (PaoMaTextView) view.findViewById(R.id.pt_gonggao);
        ry_paper_list = (RecyclerView) view.findViewById(R.id.ry_paper_list);
        textview4 = (TextView)view.findViewById(R.id.textview4) ;
        // The mock notice text from UserData replaces the layout's default text only when it is
        // non-empty; the same text is also passed to the notice screen opened from tv_mokaoxuzhi.
        if (!Utils.isEmpty(UserData.getMockTishi(this))){
            textview4.setText(UserData.getMockTishi(this));
        }
    }

    @Override
    protected void setListener() {

        // Pull-to-refresh reloads whichever detail this screen shows; the loading dialog and the
        // refresh spinner are ended by request_over or by MyHandler when the reply arrives.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            dialog = Dialog_Factory.loadDialogBlack(Activity_YuYueBaoMing.this, "加载中..");
            if (is_taojuan) {
                taoJuanController.taojuan_detail_http(test_id);
            } else {
                paper_info_http();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns RESULT_OK with an empty intent, the same result the hardware back key
                // gives in onKeyDown.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Tapping the no-data placeholder retries the same detail request as pull-to-refresh.
        tv_nodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = Dialog_Factory.loadDialogBlack(Activity_YuYueBaoMing.this, "加载中..");
                if (is_taojuan) {
                    taoJuanController.taojuan_detail_http(test_id);
                } else {
                    paper_info_http();
                }
            }
        });

        // One button serves both modes; what it does depends on the entity fields that the last
        // parse used to set its text.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_taojuan) {
                    taojuan_btn_click();
                } else {
                    page_btn_click();
                }
            }
        });

        tv_mokaoxuzhi.setOnClickListener(view -> {
            Intent intent = new Intent(Activity_YuYueBaoMing.this
                    , Activity_MoKaoXuZhi.class);
            intent.putExtra("content",UserData.getMockTishi(this));
            startActivity(intent);
        });

    }


    @Override
    protected void initData() {

        titleName.setText("模考大赛");

        // Only pull-to-refresh is used; load-more is turned off because the screen shows a single
        // entry.
        sm_ly.setEnableLoadMore(false);

        // Both extras are read before any request, because every request and branch below depends
        // on them.
        test_id = getIntent().getStringExtra("id");
        is_taojuan = getIntent().getBooleanExtra("is_taojuan", false);

        // The controller is wired to this activity as its callback target before its first
        // request, so taojuan_detail can receive the reply.
        if (is_taojuan) {
            taoJuanController = new TaoJuanController(this);
            taoJuanController.setOnTaoJuanDataArrive(this);
            mMyHandler = new Activity_YuYueBaoMing.MyHandler(this);
            httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        } else {
            mMyHandler = new Activity_YuYueBaoMing.MyHandler(this);
            httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        }

        // The loading dialog shown here is dismissed when the first reply reaches MyHandler or
        // request_over.
        if (is_taojuan) {
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            taoJuanController.taojuan_detail_http(test_id);
        } else {
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            paper_info_http();
        }

        // Listens for the refresh broadcast so the detail reloads when another screen sends it;
        // the receiver is removed in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Activity_MoKaoDaSai.REFERSH);
        registerReceiver(receiver_refersh, filter);

        // Sets up both lists and their adapters, which the parsers later fill through
        // notifyDataSetChanged.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistered here to pair with registerReceiver in initData.
        unregisterReceiver(receiver_refersh);

        // Pending controller and http work is cancelled so that no reply arrives after the screen
        // is destroyed.
        if (null != taoJuanController) {
            taoJuanController.cacel();
        }

        if (null != httpUtils) {
            httpUtils.cancel(this);
        }

        Log.e("mock", "onDestory");
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds the horizontal assist-avatar row and the vertical bundle paper list, and handles taps
     * on a bundle paper.
     */
    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_zhuli.setLayoutManager(linearLayoutManager);
        HorizontalItemDecoration horizontalItemDecoration = new HorizontalItemDecoration(Utils.dp2px(this, 15));
        rv_zhuli.addItemDecoration(horizontalItemDecoration);
        // Two blank slots appear in the assist row until get_share_detail supplies the real group
        // and count.
        for (int i = 0; i < 2; i++) {
            datalist.add("");
        }
        adapter = new Adapter_TiKu_Zhuli(this, datalist);
        rv_zhuli.setAdapter(adapter);


        LinearLayoutManager linearLayoutManager_paper_list = new LinearLayoutManager(this);
        linearLayoutManager_paper_list.setOrientation(RecyclerView.VERTICAL);
        ry_paper_list.setLayoutManager(linearLayoutManager_paper_list);
        // Zero spacing between the bundle's paper rows.
        VecticalItemDecoration vecticalItemDecoration_paper_list = new VecticalItemDecoration(Utils.dp2px(this, 0));
        ry_paper_list.addItemDecoration(vecticalItemDecoration_paper_list);
        adapter_taojuan_paper_list = new Adapter_TiKu_Mock_TaoJuan_List(this, datalist_taojuan_paper_list);
        adapter_taojuan_paper_list.setStyle_type(1);
        ry_paper_list.setAdapter(adapter_taojuan_paper_list);
        adapter_taojuan_paper_list.setItemClick(new Adapter_TiKu_Mock_TaoJuan_List.OnItemClick() {
            @Override
            public void itemclick(int position) {
                // Guards against double taps so that one tap cannot open two dialogs or screens.
                if (Utils.isNotFastClick()) {
                    // Example: is_start 3, is_answer 0 and is_exam 1 leave action at 0, so the tap
                    // does nothing; is_start 2 with is_answer 1 and is_analysis 1 gives 2.
                    int action = 0;//0什么都不做 1去答题（如果有记忆弹框） 2 直接去解析
                    // is_start 2 lets an unanswered paper start; an answered paper opens analysis
                    // only when is_analysis is 1, otherwise an "analysis pending" toast shows.
                    if (entity_mock_taoJuan_list.getData().get(position).getIs_start() == 2) {
                        if (entity_mock_taoJuan_list.getData().get(position).getIs_answer() == 0) {//0未答题 1已答题
                            action = 1;
                        } else if (entity_mock_taoJuan_list.getData().get(position).getIs_answer() == 1) {
                            if (entity_mock_taoJuan_list.getData().get(position).getIs_analysis() == 1) {
                                action = 2;
                            } else {
                                Utils.showtoast(Activity_YuYueBaoMing.this, "解析待公布");
                            }
                        }
                    } else if (entity_mock_taoJuan_list.getData().get(position).getIs_start() == 1) {
                        Utils.showtoast(Activity_YuYueBaoMing.this, "请在考试时间内参加模考");
                    } else if (entity_mock_taoJuan_list.getData().get(position).getIs_start() == 3) {
                        if (entity_mock_taoJuan_list.getData().get(position).getIs_answer() == 0) {
                            if (entity_mock_taoJuan_list.getData().get(position).getIs_exam() == 2) {
                                action = 1;
                            }
                        } else if (entity_mock_taoJuan_list.getData().get(position).getIs_answer() == 1) {
                            if (entity_mock_taoJuan_list.getData().get(position).getIs_analysis() == 1) {
                                action = 2;
                            } else {
                                Utils.showtoast(Activity_YuYueBaoMing.this, "解析待公布");
                            }
                        }
                    }

                    if (action == 1) {
                        // The bundle's own id goes in as yati_id, which ties the answer record to
                        // the bundle; the limit and result id are sent as strings.
                        chechkGoToDaTi(entity_mock_taoJuan_list.getData().get(position).getId()
                                , entity_mock_taoJuan_list.getTop().getId(), true
                                , entity_mock_taoJuan_list.getData().get(position).getName()
                                , entity_mock_taoJuan_list.getData().get(position).getLimited_time() + ""
                                , entity_mock_taoJuan_list.getData().get(position).getResultId() + "");
                    } else if (action == 2) {
                        // Opens analysis for this paper with type "1" and start "0".
                        Intent intent = new Intent(Activity_YuYueBaoMing.this, Activity_MoKaoDaSai_JieXi.class);
                        intent.putExtra("test_id", entity_mock_taoJuan_list.getData().get(position).getId() + "");
                        intent.putExtra("type", "1");
                        intent.putExtra("start", "0");
                        startActivity(intent);
                    }

                }
            }
        });
    }

    //检测跳转答题
    private void chechkGoToDaTi(String test_id, String yati_id, boolean is_taojuan, String title, String shichang, String result_id) {
        // SPUtils key "MOCK"+test_id holds the session start time in seconds; an empty value means
        // no session is recorded, and the else branch starts answering directly.
        String time = SPUtils.get(context, "MOCK" + test_id, "").toString();

        if (!time.equals("")) {

            // Example: start 1,000,000 s and shichang "90" give grade 5,400,000 ms and allTime
            // 1,005,400,000 ms; shichang must parse as an integer, or valueOf throws.
            int sc = Integer.valueOf(shichang);
            long grade = 60 * 1000 * sc;
            long temp_time = Long.valueOf(time);
            temp_time = temp_time * 1000;
            long allTime = grade + temp_time;

            // A session within its last minute counts as ended: with allTime 1,005,400,000, any
            // now after 1,005,340,000 sets the value to 0, while now at 1,002,000,000 leaves
            // 3,400,000 ms.
            long bazhou_time = allTime - 1 * 60 * 1000;
            if (System.currentTimeMillis() > bazhou_time) {
                bazhou_time = 0;
            } else {
                bazhou_time = allTime - System.currentTimeMillis();
            }


            if (bazhou_time == 0) {
                // Ended session: ok() clears the stored start time and deletes the saved answer
                // record before answering, while cancel() keeps both and answers.
                Dialog_TiKu dialog_tiKu = new Dialog_TiKu(this, "存在已结束的未提交试卷是否重新作答?", "1");
                dialog_tiKu.setButtonText("坚持提交", "重新作答");
                dialog_tiKu.dialog();
                dialog_tiKu.setOnAlertListener(new Dialog_Center.AlertListener() {
                    @Override
                    public void ok() {
                        // Clearing the start time means the next check finds no session and skips
                        // the dialog.
                        SPUtils.put(context, "MOCK" + test_id, "");//清空答题时间
                        String row_id = "";
                        // Record id parts are subject id, source, the bundle id (or "0" for a
                        // single paper) and the paper id.
                        if (is_taojuan) {
                            row_id = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(Activity_YuYueBaoMing.this)
                                    , source + "", yati_id, test_id});
                        } else {
                            row_id = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(Activity_YuYueBaoMing.this)
                                    , source + "", "0", test_id});
                        }
                        // Deleting the record makes goToDaTi find no saved position, so answering
                        // starts from the beginning.
                        TiKuDaTiJiLuControll.getInstance(context).deleteJiLu(row_id);
                        goToDaTi(test_id, yati_id, is_taojuan, title, shichang, result_id);
                    }

                    @Override
                    public void cancel() {
                        goToDaTi(test_id, yati_id, is_taojuan, title, shichang, result_id);
                    }
                });
            } else {
                // Running session: here ok() keeps the record and continues, while cancel() clears
                // the time and record and restarts.
                Dialog_TiKu dialog_tiKu = new Dialog_TiKu(this, "您的考试正在进行中是否继续答题?", "1");
                dialog_tiKu.setButtonText("重新作答", "继续答题");
                dialog_tiKu.dialog();
                dialog_tiKu.setOnAlertListener(new Dialog_Center.AlertListener() {
                    @Override
                    public void ok() {
                        goToDaTi(test_id, yati_id, is_taojuan, title, shichang, result_id);
                    }

                    @Override
                    public void cancel() {
                        SPUtils.put(context, "MOCK" + test_id, "");//清空答题时间
                        String row_id = "";
                        if (is_taojuan) {
                            row_id = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(Activity_YuYueBaoMing.this)
                                    , source + "", yati_id, test_id});
                        } else {
                            row_id = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(Activity_YuYueBaoMing.this)
                                    , source + "", "0", test_id});
                        }
                        TiKuDaTiJiLuControll.getInstance(context).deleteJiLu(row_id);
                        goToDaTi(test_id, yati_id, is_taojuan, title, shichang, result_id);
                    }
                });
            }

        } else {
            goToDaTi(test_id, yati_id, is_taojuan, title, shichang, result_id);
        }

    }

    /**
     * Looks up the saved answer position and opens the answer screen with it.
     */
    private void goToDaTi(String test_id, String yati_id, boolean is_taojuan, String title, String shichang, String result_id) {

        String id = "";
        if (is_taojuan) {
            // This lookup key has five parts: subject id, source, the bundle id (or an empty
            // string for a single paper), the paper id and "0".
            id = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(context), source + "", yati_id, test_id, "0"});
        } else {
            id = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(context), source + "", "", test_id, "0"});
        }
        // findStatusById gives -1 when no record exists, which is sent as start position "0".
        int start = TiKuDaTiJiLuControll.getInstance(context).findStatusById(id);
        String start_str = "0";
        if (start != -1) {
            start_str = start + "";
        }

        Intent intent = new Intent(Activity_YuYueBaoMing.this, Activity_MoKaoDaSai_DaTi.class);
        intent.putExtra("test_id", test_id);
        intent.putExtra("yati_id", yati_id);
        intent.putExtra("is_taojuan", is_taojuan);
        intent.putExtra("title", title);
        intent.putExtra("shichang", shichang);
        intent.putExtra("result_id", result_id);
        intent.putExtra("start_pos", start_str);
        // Request code 1 makes onActivityResult reload the detail after answering, and for a
        // bundle set b_dati so a finished bundle opens its report.
        startActivityForResult(intent, 1);
    }

    /****
     * 试卷详情
     */

    private void paper_info_http() {
        // Requests the single-paper detail; MyHandler's 201 case hands the reply to
        // get_paper_info.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("test_id", test_id);
            // The timestamp is the current time's stamp divided by 1000; any exception here is
            // swallowed, so no request is sent.
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("Examnew/testDetails", params);
        } catch (Exception e) {

        }
    }

    private void get_paper_info(String json) {
        // Parses the single-paper detail and chooses the layout and main button; is_buy "2" needs
        // no purchase and is checked first, otherwise is_type picks between register (1), share
        // unlock (2), paid registration (3) and friend assist (4).
        try {
            JSONObject js = new JSONObject(json);
            String errcode = js.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // Hides bundle-only parts (notice link, notice strip, paper list) and swaps the
                // placeholder for content before the fields are filled.
                tv_mokaoxuzhi.setVisibility(View.GONE);
                ly_gonggao.setVisibility(View.INVISIBLE);
                ry_paper_list.setVisibility(View.GONE);
                ly_content_root.setVisibility(View.VISIBLE);
                tv_nodata.setVisibility(View.GONE);
                entity_testPaperInfo = new Gson().fromJson(json, new TypeToken<Entity_TestPaperInfo>() {
                }.getType());
                tv_name.setText(entity_testPaperInfo.getData().getName());
                tv_specialty.setText(entity_testPaperInfo.getData().getSubject_name());
                tv_time.setText("考试时间：" + entity_testPaperInfo.getData().getUse_time());
                tv_shichang.setText("考试时长：" + entity_testPaperInfo.getData().getLimited_time() + "分钟");
                tv_tishu.setText("试卷总题数：" + entity_testPaperInfo.getData().getItem_count());
                tv_zongfen.setText("总分：" + entity_testPaperInfo.getData().getScore());
                tv_jigefen.setText("及格线：" + entity_testPaperInfo.getData().getPassed_score());
                tv_baomingfei.setText("报名费：¥" + entity_testPaperInfo.getData().getPrice());
                // The fee line starts hidden and is shown only where is_type is "3".
                tv_baomingfei.setVisibility(View.GONE);
                // show_goumai also hides tv_btn and the assist row, so each branch below must make
                // the button visible again to show it.
                show_goumai();

                if (entity_testPaperInfo.getData().getIs_buy().equals("2")) {//不需要购买
                    // is_join 0 means not registered yet and gives the register button; a positive
                    // value fetches the enrollment award or QR and offers start only while
                    // is_answer is "0".
                    if (entity_testPaperInfo.getData().getIs_join() == 0) {
                        tv_btn.setVisibility(View.VISIBLE);
                        tv_btn.setText("预约报名");
                        tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                                0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                    } else if (entity_testPaperInfo.getData().getIs_join() > 0) {
                        // Runs on every reload of a joined paper, so the enrollment dialog can
                        // appear again after a refresh.
                        get_enroll_success_order();
                        if (entity_testPaperInfo.getData().getIs_answer().equals("0")) {//未答题
                            tv_btn.setVisibility(View.VISIBLE);
                            tv_btn.setText("开始考试");
                            tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                            tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
                            tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                                    0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                        } else {//已答题
                            tv_btn.setVisibility(View.GONE);
                        }
                    }

                    // is_type is turned into a string first, so a null value becomes the non-empty
                    // text "null" and reaches equals.
                    if (!Utils.isEmpty(entity_testPaperInfo.getData().getIs_type() + "")) {
                        if (entity_testPaperInfo.getData().getIs_type().equals("3")) {
                            tv_baomingfei.setVisibility(View.VISIBLE);
                        } else {
                            tv_baomingfei.setVisibility(View.GONE);
                        }
                    } else {
                        tv_baomingfei.setVisibility(View.GONE);
                    }
                } else {//需要购买
                    if (!Utils.isEmpty(entity_testPaperInfo.getData().getIs_type() + "")) {
                        if (entity_testPaperInfo.getData().getIs_type().equals("1")) {
                            ly_zhuli.setVisibility(View.GONE);
                            if (entity_testPaperInfo.getData().getIs_join() == 0) {
                                tv_btn.setVisibility(View.VISIBLE);
                                tv_btn.setText("预约报名");
                                tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
                                tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                                        0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                            } else if (entity_testPaperInfo.getData().getIs_join() > 0) {
                                get_enroll_success_order();
                                if (entity_testPaperInfo.getData().getIs_answer().equals("0")) {//未答题
                                    tv_btn.setVisibility(View.VISIBLE);
                                    tv_btn.setText("开始考试");
                                    tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                    tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
                                    tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                                            0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                                } else {//已答题 隐藏开始考试按钮
                                    tv_btn.setVisibility(View.GONE);
                                }
                            } else {
                                tv_btn.setVisibility(View.GONE);
                            }
                        } else if (entity_testPaperInfo.getData().getIs_type().equals("2")) {
                            ly_zhuli.setVisibility(View.GONE);
                            // is_share "1" asks the user to share to unlock; "2" means already
                            // unlocked and behaves like a joined paper.
                            if (entity_testPaperInfo.getData().getIs_share().equals("1")) {
                                tv_btn.setVisibility(View.VISIBLE);
                                tv_btn.setText("点击分享后，解锁试卷");
                                tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
                                tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                                        0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                            } else if (entity_testPaperInfo.getData().getIs_share().equals("2")) {
                                get_enroll_success_order();
                                if (entity_testPaperInfo.getData().getIs_answer().equals("0")) {//未答题
                                    tv_btn.setVisibility(View.VISIBLE);
                                    tv_btn.setText("开始考试");
                                    tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                    tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
                                    tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                                            0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                                } else {//已答题 隐藏开始考试按钮
                                    tv_btn.setVisibility(View.GONE);
                                }
                            } else {
                                tv_btn.setVisibility(View.GONE);
                            }
                        } else if (entity_testPaperInfo.getData().getIs_type().equals("3")) {
                            tv_baomingfei.setVisibility(View.VISIBLE);
                            ly_zhuli.setVisibility(View.GONE);
                            // Inside is_type "3", is_buy "1" gives an outlined pay button, which
                            // page_btn_click turns into the purchase screen.
                            if (entity_testPaperInfo.getData().getIs_buy().equals("1")) {//需购买
                                tv_btn.setVisibility(View.VISIBLE);
                                tv_btn.setText("交费报名");
                                tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                tv_btn.setTextColor(Color.parseColor("#409EFF"));
                                tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                                        2, Color.parseColor("#FFFFFF"), Utils.dp2px(this, 5)));
                            } else if (entity_testPaperInfo.getData().getIs_buy().equals("2")) {//不需购买
                                if (entity_testPaperInfo.getData().getIs_join() == 0) {//未报名显示预约报名
                                    tv_btn.setVisibility(View.VISIBLE);
                                    tv_btn.setText("预约报名");
                                    tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                    tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
                                    tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                                            0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                                } else {//已报名 变为开始考试
                                    get_enroll_success_order();
                                    if (entity_testPaperInfo.getData().getIs_answer().equals("0")) {//未答题
                                        tv_btn.setVisibility(View.VISIBLE);
                                        tv_btn.setText("开始考试");
                                        tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
                                        tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                                                0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                                    } else {//已答题隐藏开始考试按钮
                                        tv_btn.setVisibility(View.GONE);
                                    }
                                }
                            } else {//未知数据
                                tv_btn.setVisibility(View.GONE);
                            }
                        } else if (entity_testPaperInfo.getData().getIs_type().equals("4")) {//题库助力
                            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                            share_detail_http();
                        } else {
                            tv_btn.setVisibility(View.GONE);
                            ly_zhuli.setVisibility(View.GONE);
                        }
                    } else {//没有特殊权限
                        tv_btn.setVisibility(View.GONE);
                        ly_zhuli.setVisibility(View.GONE);
                    }
                }
            } else {
                // A non-zero errcode shows the retry placeholder instead of the content.
                ly_content_root.setVisibility(View.GONE);
                tv_nodata.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void share_http() {
        // Asks for the share content for the current invite_id; "yati" is "2" for a bundle and "1"
        // for a single paper, the same rule used by the order, award and QR requests.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("invite_id", invite_id);
            params.put("test_id", test_id);
            if (is_taojuan) {
                params.put("yati", "2");
            } else {
                params.put("yati", "1");
            }
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_2("Examnew/moldShare", params);
        } catch (Exception e) {

        }
    }

    private void get_share(String json) {
        // Stores the share content only on errcode "0"; on failure the previous value stays, which
        // is null before the first success.
        try {
            JSONObject js = new JSONObject(json);
            String errcode = js.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                entity_tiKu_fenXiang = new Gson().fromJson(json, new TypeToken<Entity_TiKu_FenXiang>() {
                }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void share_detail_http() {
        // invite_id is empty on the first call and is filled from this reply, so later calls send
        // the server's id.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("invite_id", invite_id);
            params.put("other_id", test_id);
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_3("Examnew/testPowerDetails", params);
        } catch (Exception e) {

        }
    }

    private void get_share_detail(String json) {
        // Shared by both modes: a single paper arrives via MyHandler 203 and a bundle via
        // taojuan_share_detail.
        try {
            JSONObject js = new JSONObject(json);
            String errcode = js.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_Mock_Share entity_mock_share = new Gson().fromJson(json, new TypeToken<Entity_Mock_Share>() {
                }.getType());
                datalist.clear();
                // invite_id must be set before share_http, which sends it.
                invite_id = entity_mock_share.getData().getInvite_id() + "";
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                share_http();
                // Slots are built as real avatars first, then surplus blanks, then padding up to
                // assist_num; for example 1 avatar, surplus 0 and assist_num 3 give one avatar and
                // two blanks.
                if (entity_mock_share.getData().getGroup() != null) {
                    for (int i = 0; i < entity_mock_share.getData().getGroup().size(); i++) {
                        datalist.add(entity_mock_share.getData().getGroup().get(i).getUser_avatar());
                    }
                }

                if (entity_mock_share.getData().getSurplus() != 0) {
                    for (int i = 0; i < entity_mock_share.getData().getSurplus(); i++) {
                        datalist.add("");
                    }
                }

                // Padding only grows the list: 2 avatars and surplus 2 with assist_num 3 leave
                // four slots, because nothing is removed.
                if (datalist.size() < entity_mock_share.getData().getAssist_num()) {
                    int missing = entity_mock_share.getData().getAssist_num() - datalist.size();
                    for (int i = 0; i < missing; i++) {
                        datalist.add("");
                    }
                }

                tv_zhuli.setText("邀请" + entity_mock_share.getData().getAssist_num() + "个好友助力，即可获得免费资格");
                adapter.notifyDataSetChanged();
                // is_success 0 shows the invite button, 1 unlocks starting the exam, and any other
                // value leaves only show_goumai's layout with no button.
                if (entity_mock_share.getData().getIs_success() == 0) {//未助力成功
                    show_goumai();
                    b_zhuli_result = false;
                    ly_zhuli.setVisibility(View.VISIBLE);
                    tv_btn.setVisibility(View.VISIBLE);
                    tv_btn.setText("邀请好友助力，免费参加模考");
                    tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                            0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                } else if (entity_mock_share.getData().getIs_success() == 1) {//助力成功
                    b_zhuli_result = true;
                    get_enroll_success_order();
                    // A successful bundle switches to the paper list, where papers are started
                    // individually, instead of showing a start button.
                    if (is_taojuan) {
                        show_taojuan_yigoumai();
                    } else {
                        show_goumai();
                        ly_zhuli.setVisibility(View.VISIBLE);
                        tv_btn.setVisibility(View.VISIBLE);
                        tv_btn.setText("开始考试");
                        tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                                0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                    }

                } else {//错误的
                    show_goumai();
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the user for this paper or bundle; MyHandler's 204 case hands the reply to
     * get_order.
     */
    private void order_http() {
        try {
            Map<String, String> params = new HashMap<>();
            if (is_taojuan) {
                params.put("yati", "2");
            } else {
                params.put("yati", "1");
            }
            params.put("test_id", test_id);
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_4("Examnew/moldPre", params);
        } catch (Exception e) {

        }
    }

    private void get_order(String json) {
        // On errcode "0" a success toast shows and the detail reloads, so the button changes to
        // the joined state; otherwise the server's msg is shown as a toast.
        try {
            JSONObject js = new JSONObject(json);
            String errcode = js.getString("errcode");
            String msg = js.getString("msg");
            if (errcode.equals("0") || errcode == "0") {
                Utils.showtoast(this, "您已成功预约，请准时参加模考");
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                if (is_taojuan) {
                    taoJuanController.taojuan_detail_http(test_id);
                } else {
                    paper_info_http();
                }
            } else {
                Utils.showtoast(this, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a completed share; it is called from a background thread about ten seconds after the
     * share sheet opens.
     */
    private void add_count() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("test_id", test_id);
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_5("Examnew/testShare", params);
        } catch (Exception e) {

        }
    }

    private void get_add_count(String json) {
        // A recorded share reloads the detail, so a share-unlocked paper can switch its button to
        // start.
        try {
            JSONObject js = new JSONObject(json);
            String errcode = js.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                if (is_taojuan) {
                    taoJuanController.taojuan_detail_http(test_id);
                } else {
                    paper_info_http();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /****
     * 报名奖品信息
     */

    private void get_enroll_success_order() {
        // Clears the previous enrollment results so that a dialog never mixes data from an older
        // load.
        status = 0;
        entity_mock_enroll_award = null;
        enroll_qcode_img = "";

        // Reads is_award and is_code from the bundle top or the paper data; 2 marks each as
        // present, and both present give status 3.
        if (is_taojuan) {
            if (entity_mock_taoJuan_list.getTop().getIs_award() == 2
                    && entity_mock_taoJuan_list.getTop().getIs_code() == 2) {//都为真的情况下
                status = 3;
            } else if (entity_mock_taoJuan_list.getTop().getIs_code() == 2) {
                status = 2;
            } else if (entity_mock_taoJuan_list.getTop().getIs_award() == 2) {
                status = 1;
            }
        } else {
            if (entity_testPaperInfo.getData().getIs_award() == 2
                    && entity_testPaperInfo.getData().getIs_code() == 2) {//都为真的情况下
                status = 3;
            } else if (entity_testPaperInfo.getData().getIs_code() == 2) {
                status = 2;
            } else if (entity_testPaperInfo.getData().getIs_award() == 2) {
                status = 1;
            }
        }


        // Example: status 3 sends the award request, get_enroll_award then sends the QR request,
        // and get_enroll_qcode shows one dialog with both; status 0 sends nothing.
        if (status == 1) {
            enroll_award_http();
        } else if (status == 2) {
            enroll_qcode_http();
        } else if (status == 3) {
            enroll_award_http();
        }


    }

    private void enroll_award_http() {
        // Requests the enrollment awards; MyHandler's 206 case hands the reply to
        // get_enroll_award.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("test_id", test_id);
            if (is_taojuan) {
                params.put("yati", "2");
            } else {
                params.put("yati", "1");
            }
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_6("Examnew/award", params);
        } catch (Exception e) {

        }
    }

    private void get_enroll_award(String json) {
        // Counted before parsing, so a failed reply still moves the counter.
        b_request_enroll_info++;
        try {
            JSONObject js = new JSONObject(json);
            String errcode = js.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                entity_mock_enroll_award = new Gson().fromJson(json, new TypeToken<Entity_Mock_Enroll_Award>() {
                }.getType());

                // For status 3 the dialog waits for the QR reply; for status 1 it shows now with
                // awards and no image.
                if (status == 3) {
                    enroll_qcode_http();
                } else {
                    show_enroll_dialog();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void enroll_qcode_http() {
        // Requests the enrollment QR image path; MyHandler's 207 case hands the reply to
        // get_enroll_qcode.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("test_id", test_id);
            if (is_taojuan) {
                params.put("yati", "2");
            } else {
                params.put("yati", "1");
            }
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils7("Examnew/qcode", params);
        } catch (Exception e) {

        }
    }

    private void get_enroll_qcode(String json) {
        b_request_enroll_info++;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // data holds an image path that show_enroll_dialog appends to
                // UrlTools.BASE_URL_PIC.
                enroll_qcode_img = jsonObject.getString("data");
                show_enroll_dialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void page_btn_click() {
        // Performs the action that matches the button text chosen by get_paper_info; paths that
        // allow starting only set b_start_exam, and the time check below decides.
        if (Utils.isNotFastClick()) {
            if (entity_testPaperInfo != null) {
                boolean b_start_exam = false;
                // No purchase needed: not registered sends the order, registered and unanswered
                // may start, and answered does nothing.
                if (entity_testPaperInfo.getData().getIs_buy().equals("2")) {//不需要购买
                    if (entity_testPaperInfo.getData().getIs_join() == 0) {//未预约
                        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                        order_http();
                    } else if (entity_testPaperInfo.getData().getIs_join() > 0) {
                        if (entity_testPaperInfo.getData().getIs_answer().equals("0")) {//未答题
                            b_start_exam = true;
                        }
                    }
                } else {//需要购买
                    if (!Utils.isEmpty(entity_testPaperInfo.getData().getIs_type() + "")) {
                        if (entity_testPaperInfo.getData().getIs_type().equals("1")) {
                            if (entity_testPaperInfo.getData().getIs_join() == 0) {//未预约
                                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                                order_http();
                            } else if (entity_testPaperInfo.getData().getIs_join() > 0) {
                                b_start_exam = true;
                            }
                        } else if (entity_testPaperInfo.getData().getIs_type().equals("2")) {
                            if (entity_testPaperInfo.getData().getIs_share().equals("1")) {
                                // An empty initial id shows a "mini program not enabled" toast
                                // instead of sharing.
                                if (Utils.isEmpty(entity_testPaperInfo.getData().getInitialId())) {
                                    Utils.showtoast(this, "暂未开通小程序功能");
                                } else {
                                    Share_Utils.share_minprogram(this
                                            , entity_testPaperInfo.getData().getLink()
                                            , entity_testPaperInfo.getData().getShare_img()
                                            , entity_testPaperInfo.getData().getName()
                                            , entity_testPaperInfo.getData().getShare_describe()
                                            , entity_testPaperInfo.getData().getUrl()
                                            , entity_testPaperInfo.getData().getInitialId(), null);
                                    // The share count is posted ten seconds after the share sheet
                                    // opens, off the main thread; its reply reloads the detail.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //添加增加分享记录
                                            try {
                                                Thread.sleep(10 * 1000);
                                                add_count();
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }
                            } else if (entity_testPaperInfo.getData().getIs_share().equals("2")) {
                                b_start_exam = true;
                            }
                        } else if (entity_testPaperInfo.getData().getIs_type().equals("3")) {
                            // is_buy "1" opens the purchase screen with request code 0, whose OK
                            // result reloads the detail in onActivityResult.
                            if (entity_testPaperInfo.getData().getIs_buy().equals("1")) {
                                Intent intent = new Intent(this, Activity_TiKu_GouMai.class);
                                intent.putExtra("price", entity_testPaperInfo.getData().getPrice());
                                intent.putExtra("id", entity_testPaperInfo.getData().getId());
                                intent.putExtra("type", "SJ");
                                intent.putExtra("subject", TiKuUtils.getSubjectId(this));
                                startActivityForResult(intent, 0);
                            } else if (entity_testPaperInfo.getData().getIs_buy().equals("2")) {
                                if (entity_testPaperInfo.getData().getIs_join() == 0) {//未预约
                                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                                    order_http();
                                } else if (entity_testPaperInfo.getData().getIs_join() > 0) {
                                    b_start_exam = true;
                                }
                            }
                        } else if (entity_testPaperInfo.getData().getIs_type().equals("4")) {//题库助力
                            // Until assist succeeds, the button shares the content from get_share;
                            // an empty appid blocks sharing with a toast.
                            if (!b_zhuli_result) {//未助力成功
                                if (entity_tiKu_fenXiang == null) {
                                    Utils.showtoast(this, "没有要分享的内容");
                                } else {
                                    if (Utils.isEmpty(entity_tiKu_fenXiang.getData().getAppid())) {
                                        Utils.showtoast(this, "暂未开通小程序功能");
                                    } else {
                                        Share_Utils.share_minprogram(this
                                                , entity_tiKu_fenXiang.getData().getLink()
                                                , entity_tiKu_fenXiang.getData().getThumb()
                                                , entity_tiKu_fenXiang.getData().getTitle()
                                                , entity_tiKu_fenXiang.getData().getDesc()
                                                , entity_tiKu_fenXiang.getData().getAppletlink()
                                                , entity_tiKu_fenXiang.getData().getAppid(), null);
                                    }
                                }
                            } else {//助力成功
                                b_start_exam = true;
                            }
                        }
                    }
                }

                // is_status "2" starts answering; "1" and "3" show the exam-time toast, and any
                // other value does nothing.
                if (b_start_exam) {
                    if (entity_testPaperInfo.getData().getIs_status().equals("1")) {
                        Utils.showtoast(this, "请在考试时间内参加模考");
                    } else if (entity_testPaperInfo.getData().getIs_status().equals("2")) {//开始考试
                        chechkGoToDaTi(entity_testPaperInfo.getData().getId(), "", false
                                , entity_testPaperInfo.getData().getName()
                                , entity_testPaperInfo.getData().getLimited_time(), entity_testPaperInfo.getData().getResultId());
                    } else if (entity_testPaperInfo.getData().getIs_status().equals("3")) {
                        Utils.showtoast(this, "请在考试时间内参加模考");
                    }
                }

            }

        }

    }

    private void taojuan_btn_click() {
        // Bundle button: it only registers, pays or shares for assist, because bundle papers are
        // started from the paper list; is_type "2" has no action here.
        if (Utils.isNotFastClick()) {
            if (entity_mock_taoJuan_list != null) {
                if (entity_mock_taoJuan_list.getTop().getIs_buy().equals("2")) {//不需要购买
                    if (entity_mock_taoJuan_list.getTop().getIs_join() == 0) {//未预约
                        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                        order_http();
                    }
                } else {
                    if (!Utils.isEmpty(entity_mock_taoJuan_list.getTop().getIs_type() + "")) {
                        if (entity_mock_taoJuan_list.getTop().getIs_type().equals("1")) {
                            if (entity_mock_taoJuan_list.getTop().getIs_join() == 0) {//未预约
                                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                                order_http();
                            }
                        } else if (entity_mock_taoJuan_list.getTop().getIs_type().equals("3")) {
                            if (entity_mock_taoJuan_list.getTop().getIs_buy().equals("1")) {
                                Intent intent = new Intent(this, Activity_TiKu_GouMai.class);
                                intent.putExtra("price", entity_mock_taoJuan_list.getTop().getPrice());
                                intent.putExtra("id", entity_mock_taoJuan_list.getTop().getId());
                                intent.putExtra("type", "TJ");
                                intent.putExtra("subject", TiKuUtils.getSubjectId(this));
                                startActivityForResult(intent, 0);
                            } else {
                                if (entity_mock_taoJuan_list.getTop().getIs_join() == 0) {//未预约
                                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                                    order_http();
                                }
                            }
                        } else if (entity_mock_taoJuan_list.getTop().getIs_type().equals("4")) {//题库助力
                            if (!b_zhuli_result) {//未助力成功
                                if (entity_tiKu_fenXiang == null) {
                                    Utils.showtoast(this, "没有要分享的内容");
                                } else {
                                    if (Utils.isEmpty(entity_tiKu_fenXiang.getData().getAppid())) {
                                        Utils.showtoast(this, "暂未开通小程序功能");
                                    } else {
                                        Share_Utils.share_minprogram(this
                                                , entity_tiKu_fenXiang.getData().getLink()
                                                , entity_tiKu_fenXiang.getData().getThumb()
                                                , entity_tiKu_fenXiang.getData().getTitle()
                                                , entity_tiKu_fenXiang.getData().getDesc()
                                                , entity_tiKu_fenXiang.getData().getAppletlink()
                                                , entity_tiKu_fenXiang.getData().getAppid(), null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void show_enroll_dialog() {//报名成功了
        // With a QR path the image loads first through Glide and the dialog shows only once it is
        // ready; without one the dialog shows at once with no image.
        if (!Utils.isEmpty(enroll_qcode_img)) {
            Glide.with(this).load(UrlTools.BASE_URL_PIC + enroll_qcode_img).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    show_enroll_dialog(resource);
                }
            });
        } else {
            show_enroll_dialog(null);
        }


    }

    private void show_enroll_dialog(Drawable drawable) {
        // Builds the enrollment dialog; the image, second line and save button appear only when a
        // drawable is given.
        Dialog_Image_Text dialog = new Dialog_Image_Text(this);

        Dialog_Image_Text.Entity_Dialog entity_dialog = new Dialog_Image_Text.Entity_Dialog();
        entity_dialog.setStr_title("报名成功！");
        entity_dialog.setTitle_color("#409EFF");
        entity_dialog.setTitle_font_size(24);
        String center_info = "";
        if (entity_mock_enroll_award != null
                && entity_mock_enroll_award.getData() != null
                && entity_mock_enroll_award.getData().size() > 0) {
            // Numbers the awards and joins them with newlines, leaving none after the last: awards
            // "A" and "B" give "1、A\n2、B", and a single award gives "1、A".
            for (int i = 0; i < entity_mock_enroll_award.getData().size(); i++) {
                if (i == 0 && entity_mock_enroll_award.getData().size() == 1) {
                    center_info = ((i + 1) + "、" + entity_mock_enroll_award.getData().get(i).getDescribe());
                } else if (i == 0 && entity_mock_enroll_award.getData().size() != 1) {
                    center_info = ((i + 1) + "、" + entity_mock_enroll_award.getData().get(i).getDescribe() + "\n");
                } else if (i == entity_mock_enroll_award.getData().size() - 1) {
                    center_info = center_info + ((i + 1) + "、" + entity_mock_enroll_award.getData().get(i).getDescribe());
                } else {
                    center_info = center_info + ((i + 1) + "、" + entity_mock_enroll_award.getData().get(i).getDescribe() + "\n");
                }
            }
        }
        entity_dialog.setStr_info(center_info);
        // The button text decides the later click: "好的" only closes, while the save text also
        // downloads the QR image.
        if (drawable == null) {
            entity_dialog.setStr_btn("好的");
        } else {
            dialog.setDrawable(drawable);
            entity_dialog.setStr_info2("扫码入群，获取全真机考地址！");
            entity_dialog.setInfo2_font_size(13);
            entity_dialog.setInfo2_color("#64B0FF");
            entity_dialog.setStr_btn("保存二维码至本地");
        }
        entity_dialog.setBtn_bg_radius(5);
        dialog.setEntity_dialog(entity_dialog);


        dialog.setOnAlertListener(new Dialog_Image_Text.AlertListener() {
            @Override
            public void btn() {
                // The click compares the button text set above, so changing that text also changes
                // this check.
                if (entity_dialog.getStr_btn().equals("保存二维码至本地")) {
                    if (!Utils.isEmpty(UrlTools.BASE_URL_PIC + enroll_qcode_img)) {
                        DonwloadSaveImg.donwloadImg(Activity_YuYueBaoMing.this, UrlTools.BASE_URL_PIC + enroll_qcode_img);
                    } else {
                        Utils.showtoast(Activity_YuYueBaoMing.this, "无效的下载链接");
                    }
                }

                dialog.dismiss();
            }
        });
        dialog.dialog();
    }


    /**
     * Layout for an entry that is not yet joined or is locked: notice block shown, paper list,
     * notice strip, assist row and button hidden; callers re-show the button afterwards when
     * needed.
     */
    private void show_goumai() {
        ly_mokaoxuzhi.setVisibility(View.VISIBLE);
        tv_mokaoxuzhi.setVisibility(View.GONE);
        ry_paper_list.setVisibility(View.GONE);
        ly_gonggao.setVisibility(View.GONE);
        ly_zhuli.setVisibility(View.GONE);
        tv_btn.setVisibility(View.GONE);
    }

    /**
     * Layout for a joined bundle: the notice link, paper list and notice strip show, and the
     * button and assist row hide because papers are started from the list.
     */
    private void show_taojuan_yigoumai() {
        ly_mokaoxuzhi.setVisibility(View.GONE);
        tv_mokaoxuzhi.setVisibility(View.VISIBLE);
        ry_paper_list.setVisibility(View.VISIBLE);
        ly_gonggao.setVisibility(View.VISIBLE);
        tv_btn.setVisibility(View.GONE);
        ly_zhuli.setVisibility(View.GONE);
    }


    @Override
    public void taojuan_detail(String json) {
        try {
            JSONObject js = new JSONObject(json);
            String errcode = js.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                ly_content_root.setVisibility(View.VISIBLE);
                tv_nodata.setVisibility(View.GONE);
                tv_mokaoxuzhi.setVisibility(View.GONE);
                ly_gonggao.setVisibility(View.GONE);
                ry_paper_list.setVisibility(View.GONE);
                entity_mock_taoJuan_list = new Gson().fromJson(json, new TypeToken<Entity_Mock_TaoJuan_List>() {
                }.getType());
                Log.e("mock", "套卷结果");
                // After returning from answering, a finished bundle (is_finish 2) opens the report
                // screen and closes this one with RESULT_OK.
                if (b_dati && entity_mock_taoJuan_list.getTop().getIs_finish() == 2) {
                    Log.e("mock", "跳转结果页");
                    b_dati = false;
                    intent = new Intent(this,
                            Activity_MoKaoBaoGao.class);
                    intent.putExtra("id", test_id);
                    intent.putExtra("is_taojuan", true);
                    startActivity(intent);
                    setResult(RESULT_OK, new Intent());
                    finish();
                }


                tv_name.setText(entity_mock_taoJuan_list.getTop().getName());
                tv_specialty.setText(entity_mock_taoJuan_list.getTop().getSubject_name());
                tv_time.setText("考试时间：" + entity_mock_taoJuan_list.getTop().getUseTime());
                // The duration view is reused to show the paper count, and the question-count view
                // is hidden for bundles.
                tv_shichang.setText("试卷数量：" + entity_mock_taoJuan_list.getTop().getPaper_count());
                tv_tishu.setVisibility(View.GONE);
                tv_zongfen.setText("套卷总分：" + entity_mock_taoJuan_list.getTop().getCount_score());
                tv_jigefen.setText("及格线：" + entity_mock_taoJuan_list.getTop().getPassed_score());
                tv_baomingfei.setText("报名费：¥" + entity_mock_taoJuan_list.getTop().getPrice());
                tv_baomingfei.setVisibility(View.GONE);
                // The list is rebuilt in place because the adapter holds this same list object.
                datalist_taojuan_paper_list.clear();
                if (entity_mock_taoJuan_list.getData() != null && entity_mock_taoJuan_list.getData().size() > 0) {
                    datalist_taojuan_paper_list.addAll(entity_mock_taoJuan_list.getData());
                }
                adapter_taojuan_paper_list.notifyDataSetChanged();
                // The bundle notice goes into the scrolling notice text shown by
                // show_taojuan_yigoumai.
                pt_gonggao.setText(entity_mock_taoJuan_list.getTop().getNotice());


                // Same rules as for a single paper: is_buy "2" needs no purchase, otherwise
                // is_type picks register (1), paid registration (3) or assist (4), and any other
                // type hides actions.
                if (entity_mock_taoJuan_list.getTop().getIs_buy().equals("2")) {//不需要购买
                    if (entity_mock_taoJuan_list.getTop().getIs_join() == 0) {
                        show_goumai();
                        tv_btn.setVisibility(View.VISIBLE);
                        tv_btn.setText("预约报名");
                        tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                                0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                    } else if (entity_mock_taoJuan_list.getTop().getIs_join() > 0) {
                        // A joined bundle fetches the enrollment award or QR and switches to its
                        // paper list.
                        get_enroll_success_order();
                        show_taojuan_yigoumai();
                    }

                    if (!Utils.isEmpty(entity_mock_taoJuan_list.getTop().getIs_type() + "")) {
                        if (entity_mock_taoJuan_list.getTop().getIs_type().equals("3")) {
                            tv_baomingfei.setVisibility(View.VISIBLE);
                        } else {
                            tv_baomingfei.setVisibility(View.GONE);
                        }
                    } else {
                        tv_baomingfei.setVisibility(View.GONE);
                    }
                } else {
                    if (!Utils.isEmpty(entity_mock_taoJuan_list.getTop().getIs_type() + "")) {
                        if (entity_mock_taoJuan_list.getTop().getIs_type().equals("1")) {
                            ly_zhuli.setVisibility(View.GONE);
                            if (entity_mock_taoJuan_list.getTop().getIs_join() == 0) {
                                show_goumai();
                                tv_btn.setVisibility(View.VISIBLE);
                                tv_btn.setText("预约报名");
                                tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
                                tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                                        0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                            } else if (entity_mock_taoJuan_list.getTop().getIs_join() > 0) {
                                get_enroll_success_order();
                                show_taojuan_yigoumai();
                            } else {
                                tv_btn.setVisibility(View.GONE);
                            }

                        } else if (entity_mock_taoJuan_list.getTop().getIs_type().equals("3")) {
                            tv_baomingfei.setVisibility(View.VISIBLE);
                            ly_zhuli.setVisibility(View.GONE);
                            if (entity_mock_taoJuan_list.getTop().getIs_buy().equals("1")) {//需购买
                                show_goumai();
                                tv_btn.setVisibility(View.VISIBLE);
                                tv_btn.setText("交费报名");
                                tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                tv_btn.setTextColor(Color.parseColor("#409EFF"));
                                tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                                        2, Color.parseColor("#FFFFFF"), Utils.dp2px(this, 5)));
                            } else if (entity_mock_taoJuan_list.getTop().getIs_buy().equals("2")) {//不需购买
                                if (entity_mock_taoJuan_list.getTop().getIs_join() == 0) {//未报名显示预约报名
                                    show_goumai();
                                    tv_btn.setVisibility(View.VISIBLE);
                                    tv_btn.setText("预约报名");
                                    tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                    tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
                                    tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),
                                            0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                                } else {//已报名
                                    get_enroll_success_order();
                                    show_taojuan_yigoumai();
                                }
                            } else {//未知数据
                                tv_btn.setVisibility(View.GONE);
                            }
                        } else if (entity_mock_taoJuan_list.getTop().getIs_type().equals("4")) {//题库助力
                            // Assist detail for a bundle goes through the controller and returns
                            // in taojuan_share_detail.
                            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                            taoJuanController.taojuan_share_detail_http(invite_id, test_id);
                        } else {
                            show_goumai();
                        }
                    } else {
                        show_goumai();
                    }
                }

            } else {
                ly_content_root.setVisibility(View.GONE);
                tv_nodata.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void request_over() {
        // Ends the loading dialog and refresh spinner for controller requests, as MyHandler does
        // for httpUtils replies.
        Dialog_Factory.dialogDismiss(this, dialog);
        sm_ly.finishRefresh();
    }

    @Override
    public void taojuan_share_detail(String json) {
        // Bundle assist data is parsed by the same code as single-paper assist data.
        get_share_detail(json);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the purchase screen; an OK result reloads the detail so the paid state
        // shows.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            if (is_taojuan) {
                taoJuanController.taojuan_detail_http(test_id);
            } else {
                paper_info_http();
            }
        }

        // Request code 1 is the answer screen; for a bundle b_dati is set so taojuan_detail can
        // open the report.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中");
            if (is_taojuan) {
                Log.e("mock", "开始刷新套卷");
                b_dati = true;
                taoJuanController.taojuan_detail_http(test_id);
            } else {
                paper_info_http();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back gives RESULT_OK and finishes, the same as the title bar back image.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads the detail whenever the Activity_MoKaoDaSai.REFERSH broadcast arrives.
     */
    private BroadcastReceiver receiver_refersh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("mock", "接收到答题页面的广播");
            dialog = Dialog_Factory.loadDialogBlack(Activity_YuYueBaoMing.this, "加载中");
            if (is_taojuan) {
                Log.e("mock", "开始刷新套卷");
                taoJuanController.taojuan_detail_http(test_id);
            } else {
                paper_info_http();
            }
        }
    };


    /**
     * Receives httpUtils replies on the main thread, ends the loading dialog and refresh, and
     * routes each body by message code to its parser.
     */
    private class MyHandler extends Handler {
        /**
         * Holds the activity weakly so a pending message does not keep it reachable on its own.
         */
        private WeakReference<Activity_YuYueBaoMing> mWeakReference;

        public MyHandler(Activity_YuYueBaoMing activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Activity_YuYueBaoMing activity = mWeakReference.get();
            if (!Utils.isEmpty(activity + "")) {
                if (!Utils.isEmpty(activity + "")) {
                    // Every reply ends the loading dialog and the refresh spinner before it is
                    // parsed, including replies that start a new request.
                    Dialog_Factory.dialogDismiss(Activity_YuYueBaoMing.this, dialog);
                }
                sm_ly.finishRefresh();
                // Codes 201 to 207 map to the detail, share, share-detail, order, share-count,
                // award and QR parsers; other codes are ignored.
                switch (msg.what) {
                    case 201:
                        get_paper_info(msg.obj.toString());
                        break;
                    case 202:
                        get_share(msg.obj.toString());
                        break;
                    case 203:
                        get_share_detail(msg.obj.toString());
                        break;
                    case 204:
                        get_order(msg.obj.toString());
                        break;
                    case 205:
                        get_add_count(msg.obj.toString());
                        break;
                    case 206:
                        get_enroll_award(msg.obj.toString());
                        break;
                    case 207:
                        get_enroll_qcode(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    }


}
