/*
 * Shows a mock-exam report for either one paper or a set of papers, chosen once by the boolean
 * "is_taojuan" intent extra. initData reads the extras, builds the lists in initView, shows a
 * loading dialog and sends the first request for that mode. Each response arrives as a Message on
 * MyHandler, which dismisses the current dialog, ends any pull-to-refresh and passes the text to
 * one parser chosen by msg.what. In single-paper mode the first parser stores result_id and then
 * sends two more requests, one of which needs that id. In set mode a single response fills the
 * header, the paper list and the course card.
 */
package com.dorlalio.kfpt.questionbank.ui.mokaodasai;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_MoNiJieXi;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_MoKao_DaTiKa;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_Mock_TaoJuan_List;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_Mock_Report_Detail;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_Mock_TaoJuan_List;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TestPaperInfo;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity_MoKaoBaoGao
 * 模考报告
 */
public class Activity_MoKaoBaoGao extends BaseActivity {

    ImageView imgBack, imgTitleRight, ig_baogao;
    TextView titleName, tv_fenshu, tv_tishi, tv_weicanjian,
            tv_pingjunfen, tv_zongfen, tv_zuigaofen, tv_name, tv_time,
            tv_paiming, tv_paihangbang, tv_dadui, tv_zhengqulv, tv_jiaojuanshijian,
            tv_zongyongshi, tv_bukao, tv_chakanjiexi;
    SmartRefreshLayout sm_ly;
    ConstraintLayout ly, ly_shijiangaikuang;
    LinearLayout ly_bukao,ly_course,ly_baogao,ly_sjgk;
    RecyclerView recylerview,rv_course;
    Adapter_TiKu_Mock_TaoJuan_List adapter_taojuan_paper_list;
    Adapter_MoKao_DaTiKa adapter_moKao_daTiKa;
    /**
     * Adapter for the course card list; both parsers clear its backing list and add at most one
     * course, so it shows zero or one item.
     */
    BaseRecylerViewAdapter<Entity_Mock_TaoJuan_List.TopBean.CourseBean, BaseRecylerViewHolder> adapter_course_foreshow;
    List<Entity_MoNiJieXi.DataBeanX.DataBean> datalist = new ArrayList<>();
    List<Entity_Mock_TaoJuan_List.DataBean> datalist_taojuan_paper_list = new ArrayList<>();
    List<Entity_Mock_TaoJuan_List.TopBean.CourseBean> datalist_course_foreshow = new ArrayList<>();

    /**
     * test_id comes from the "id" extra and is sent with every request. result_id stays empty
     * until get_paper_info fills it, and only the answer-card request reads it.
     */
    private String test_id = "",result_id="";
    private MyHttpUtils_TiKu httpUtils = null;
    Entity_Mock_TaoJuan_List entity_mock_taoJuan_list;

    private MyHandler mMyHandler;
    private String is_status="";
    /**
     * Read once in initData and never changed afterwards. initView, pull-to-refresh and the
     * leaderboard button all branch on it.
     */
    private boolean is_taojuan =false;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflated without a parent. findViewById looks up every widget inside this view, so this
        // must run first.
        view = inflater.inflate(R.layout.activity_mokaobaogao, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) view.findViewById(R.id.imgBack);
        titleName = (TextView) view.findViewById(R.id.titleName);
        imgTitleRight = (ImageView) view.findViewById(R.id.imgTitleRight);
        sm_ly = (SmartRefreshLayout) view.findViewById(R.id.sm_ly);
        ly = (ConstraintLayout) view.findViewById(R.id.ly);
        ly_shijiangaikuang = (ConstraintLayout) view.findViewById(R.id.ly_shijiangaikuang);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_pingjunfen = (TextView) view.findViewById(R.id.tv_pingjunfen);
        tv_zongfen = (TextView) view.findViewById(R.id.tv_zongfen);
        tv_zuigaofen = (TextView) view.findViewById(R.id.tv_zuigaofen);
        tv_fenshu = (TextView) view.findViewById(R.id.tv_fenshu);
        tv_paiming = (TextView) view.findViewById(R.id.tv_paiming);
        tv_tishi = (TextView) view.findViewById(R.id.tv_tishi);
        tv_paihangbang = (TextView) view.findViewById(R.id.tv_paihangbang);
        tv_dadui = (TextView) view.findViewById(R.id.tv_dadui);
        tv_zhengqulv = (TextView) view.findViewById(R.id.tv_zhengqulv);
        tv_jiaojuanshijian = (TextView) view.findViewById(R.id.tv_jiaojuanshijian);
        tv_zongyongshi = (TextView) view.findViewById(R.id.tv_zongyongshi);
        tv_bukao = (TextView) view.findViewById(R.id.tv_bukao);
        tv_weicanjian = (TextView) view.findViewById(R.id.tv_weicanjian);
        ly_bukao = (LinearLayout) view.findViewById(R.id.ly_bukao);
        recylerview = (RecyclerView) view.findViewById(R.id.recylerview);
        // The not-taken block starts hidden. Only get_paper_result_info shows it, when test_join
        // is 1.
        ly_bukao.setVisibility(View.GONE);
        // The custom font applies only to the big score number. createFromAsset throws a
        // RuntimeException if the asset is absent.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "score_font.ttf");
        tv_fenshu.setTypeface(typeface);
        ly_course = (LinearLayout) view.findViewById(R.id.ly_course);
        ly_baogao = (LinearLayout) view.findViewById(R.id.ly_baogao);
        ig_baogao = (ImageView) view.findViewById(R.id.ig_baogao);
        rv_course = (RecyclerView) view.findViewById(R.id.rv_course);
        tv_chakanjiexi = (TextView) view.findViewById(R.id.tv_chakanjiexi);
        ly_sjgk = (LinearLayout) view.findViewById(R.id.ly_sjgk);
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh repeats the first request for the current mode. The spinner stops in
        // MyHandler as soon as any response message arrives.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // A fresh dialog replaces the shared dialog reference, and the handler dismisses
            // whatever that field holds when a response arrives.
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            if(is_taojuan){
                //套卷
                taojuan_detail_http();

            }else {
                paper_info_http();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_paihangbang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the inherited intent field rather than a local variable.
                intent = new Intent(Activity_MoKaoBaoGao.this, Activity_MoKaoDaSai_PaiHangBang.class);
                // The flag is only added in set mode, so in single mode the extra is simply absent
                // from the intent.
                if(is_taojuan){
                    intent.putExtra("is_taojuan",true);
                }
                // In set mode test_id is the set's id, because it is the same value
                // taojuan_detail_http sends as yati_id.
                intent.putExtra("id", test_id);
                startActivity(intent);
            }
        });
        // Opens the analysis screen for the whole current paper. It uses the same three extras as
        // the set list's item click, but with test_id instead of a list item's id.
        tv_chakanjiexi.setOnClickListener(v->{
            Intent intent=new Intent(this, Activity_MoKaoDaSai_JieXi.class);
            intent.putExtra("test_id",""+test_id);
            intent.putExtra("type","1");
            intent.putExtra("start","0");
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        // The handler must exist before httpUtils, because the handler is passed to its
        // constructor.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(Activity_MoKaoBaoGao.this, mMyHandler);
        titleName.setText("模考报告");
        sm_ly.setEnableLoadMore(false);
        // Can be null if the extra is missing. HashMap accepts null values, so the request maps
        // would then carry null ids.
        test_id = getIntent().getStringExtra("id");
        is_taojuan = getIntent().getBooleanExtra("is_taojuan",false);
        // Runs before the first request so that the adapters exist when a parser calls
        // notifyDataSetChanged.
        initView();
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        if(is_taojuan){
            //套卷
            taojuan_detail_http();

        }else {
            paper_info_http();
        }

    }

    private void initView() {
        // Vertical course list with 10dp spacing between items, converted to pixels through
        // Utils.dp2px.
        LinearLayoutManager mLinearLayoutManager=new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_course.setLayoutManager(mLinearLayoutManager);
        rv_course.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(this,10)));
        // Inline adapter that binds each course card from datalist_course_foreshow by position. It
        // shows the name, a thumbnail with 5dp rounded corners and a blue button.
        adapter_course_foreshow=new BaseRecylerViewAdapter<Entity_Mock_TaoJuan_List.TopBean.CourseBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tiku_mock_analysis_course_foreshow, parent, false);
                return new BaseRecylerViewHolder(itemView);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                TextView tv_name=holder.getView(R.id.tv_name);
                TextView tv_info1=holder.getView(R.id.tv_info1);
                TextView tv_btn=holder.getView(R.id.tv_btn);
                LinearLayout ly=holder.getView(R.id.ly);
                ImageView iv=holder.getView(R.id.iv);
                tv_name.setText(datalist_course_foreshow.get(position).getName());
                tv_info1.setVisibility(View.GONE);
                tv_btn.setVisibility(View.VISIBLE);
                tv_info1.setText("开播时间："+"2021-03-02 16：59");
                tv_btn.setText("预约直播");
                tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),0,Color.parseColor("#409EFF"),Utils.dp2px(Activity_MoKaoBaoGao.this,5)));

                // The thumbnail path from the entity is appended to UrlTools.BASE_URL_PIC to form
                // the full address.
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+datalist_course_foreshow.get(position).getThumb(), iv, BaseApplication.displayImageWithCornerRadius(Utils.dp2px(Activity_MoKaoBaoGao.this,5)));
                // The listener captures position at bind time and reads the list again when
                // clicked. Since the list holds at most one course, this position is 0.
                tv_btn.setOnClickListener(v->{
                    // Course type selects the navigation call. Type 1 calls toCourse with "2",
                    // type 2 with "1", type 3 with "5", type 4 calls toSpecial and type 5 calls
                    // toBigSpecial. Any other type makes the button do nothing.
                    if(datalist_course_foreshow.get(position).getType() == 1){
                        new JumpManager().toCourse(context, datalist_course_foreshow.get(position).getId(), "2");

                    }else if(datalist_course_foreshow.get(position).getType() == 2){
                        new JumpManager().toCourse(context, datalist_course_foreshow.get(position).getId(), "1");

                    }else if(datalist_course_foreshow.get(position).getType() == 3){

                        new JumpManager().toCourse(context, datalist_course_foreshow.get(position).getId(), "5");

                    } else if (datalist_course_foreshow.get(position).getType() == 4) {
                        new JumpManager().toSpecial(context, datalist_course_foreshow.get(position).getId());
                    }
                    else if (datalist_course_foreshow.get(position).getType() == 5) {
                        new JumpManager().toBigSpecial(Activity_MoKaoBaoGao.this, datalist_course_foreshow.get(position).getId());
                    }

                });
            }
        };
        adapter_course_foreshow.setDatas(datalist_course_foreshow);
        rv_course.setAdapter(adapter_course_foreshow);
        // The paper list adapter is only created in set mode. get_taojuan_detail is the only code
        // that notifies it.
        if(is_taojuan){
            //套卷
            LinearLayoutManager mLinearLayoutManager2=new LinearLayoutManager(this);
            mLinearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
            recylerview.setLayoutManager(mLinearLayoutManager2);
            recylerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(this,10)));
            adapter_taojuan_paper_list = new Adapter_TiKu_Mock_TaoJuan_List(Activity_MoKaoBaoGao.this, datalist_taojuan_paper_list);
            adapter_taojuan_paper_list.setStyle_type(2);
            recylerview.setAdapter(adapter_taojuan_paper_list);
            adapter_taojuan_paper_list.setItemClick(new Adapter_TiKu_Mock_TaoJuan_List.OnItemClick() {
                @Override
                public void itemclick(int i) {
                    // Only papers with is_answer 1 react to a tap. Of those, a paper with
                    // is_analysis 1 opens the analysis for its own id, and any other value only
                    // shows a "not yet published" toast. Unanswered papers ignore taps.
                    if(datalist_taojuan_paper_list.get(i).getIs_answer() == 1){
                        //跳转到解析
                        if(datalist_taojuan_paper_list.get(i).getIs_analysis()== 1){
                            //解析已公布 跳转到解析
                            Intent intent=new Intent(Activity_MoKaoBaoGao.this, Activity_MoKaoDaSai_JieXi.class);
                            intent.putExtra("test_id",""+datalist_taojuan_paper_list.get(i).getId());
                            intent.putExtra("type","1");
                            intent.putExtra("start","0");
                            startActivity(intent);
                        }else {
                            //解析待公布
                            Utils.showtoast(Activity_MoKaoBaoGao.this,"解析待公布");
                        }

                    }

                }
            });
        }



        // All four sections start hidden. Each parser first hides them again and then reveals only
        // what its response supports, so a refresh does not leave stale sections on screen.
        ly_sjgk.setVisibility(View.GONE);//时间概况布局
        recylerview.setVisibility(View.GONE);//套卷试卷列表
        ly_course.setVisibility(View.GONE);//课程预报名列表
        ly_baogao.setVisibility(View.GONE);//报告图片
    }

    /**
     * 请求数据
     */
    private void paper_info_http() {
        try {
            Map<String, String> parms = new HashMap<>();
            parms.put("test_id", test_id);
            // The value from Utils.dateToStamp is parsed as a long and integer-divided by 1000, so
            // 5000999 becomes "5000". If parsing or building the request throws, the exception is
            // swallowed and no request is sent.
            parms.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils("Examnew/testDetails", parms);
        } catch (Exception e) {

        }
    }

    /**
     * 解析数据
     *
     * @param result
     */
    private void get_paper_info(String result) {
        // Continues only when errcode is "0". getString returns a numeric 0 as the string "0" too,
        // so both forms pass.
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode=jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_TestPaperInfo entity_testPaperInfo = new Gson().fromJson(result, new TypeToken<Entity_TestPaperInfo>() {
                }.getType());
                result_id = entity_testPaperInfo.getData().getResultId();
                is_status = entity_testPaperInfo.getData().getIs_status();
                // A new loading dialog covers the two follow-up requests sent next.
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                // The two follow-up requests are sent back to back, so their responses can arrive
                // in either order. Their parsers write to different views, so the order does not
                // matter.
                paper_result_info_http();
                paper_datika_result_info_http();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求数据
     */
    private void paper_result_info_http() {
        try {
            Map<String, String> parms = new HashMap<>();
            parms.put("test_id", test_id);
            parms.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_2("Examnew/testResult", parms);
        } catch (Exception e) {

        }
    }

    /**
     * 解析
     *
     * @param result
     */
    private void get_paper_result_info(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode=jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_Mock_Report_Detail entity_mock_report_detail = new Gson().fromJson(result, new TypeToken<Entity_Mock_Report_Detail>() {
                }.getType());
                tv_name.setText(entity_mock_report_detail.getData().getName());
                tv_time.setText("考试时间：" + entity_mock_report_detail.getData().getAdd_time());
                tv_zongfen.setText("总分：" + entity_mock_report_detail.getData().getScore());
                // In single-paper mode the time summary block is always shown and the set paper
                // list is always hidden. The course card and the report image stay hidden unless
                // the checks below reveal them.
                ly_sjgk.setVisibility(View.VISIBLE);
                recylerview.setVisibility(View.GONE);
                ly_course.setVisibility(View.GONE);
                ly_baogao.setVisibility(View.GONE);
                // test_join decides the score area. With 1 the score and the analysis button are
                // hidden, the summary is hidden and the not-taken block is shown. With 2 the
                // user's score is shown, and the analysis button appears only when is_analysis is
                // 1. Any other value hides all of these.
                if (entity_mock_report_detail.getData().getTest_join() == 1) {
                    //不参加  隐藏时间概况布局  隐藏查看解析按钮
                    tv_fenshu.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE, so the summary keeps its space in the layout
                    // while its contents are hidden.
                    ly_shijiangaikuang.setVisibility(View.INVISIBLE);
                    ly_bukao.setVisibility(View.VISIBLE);
                    tv_chakanjiexi.setVisibility(View.GONE);
                } else if (entity_mock_report_detail.getData().getTest_join() == 2) {
                    //参加 显示时间概况布局
                    tv_fenshu.setText("" + entity_mock_report_detail.getData().getUscore());
                    tv_fenshu.setVisibility(View.VISIBLE);
                    ly_shijiangaikuang.setVisibility(View.VISIBLE);
                    ly_bukao.setVisibility(View.GONE);
                    if (entity_mock_report_detail.getData().getIs_analysis() == 1) {
                        //解析已公布显示
                        tv_chakanjiexi.setVisibility(View.VISIBLE);
                    } else {
                        //解析未公布不显示
                        tv_chakanjiexi.setVisibility(View.GONE);
                    }
                } else {
                    tv_fenshu.setVisibility(View.GONE);
                    ly_shijiangaikuang.setVisibility(View.GONE);
                    ly_bukao.setVisibility(View.GONE);
                    tv_chakanjiexi.setVisibility(View.GONE);
                }
                // is_rank 2 turns the leaderboard button blue and clickable and shows the average
                // and top scores. Any other value greys the button, disables it and shows "--". A
                // rank of 0 is shown as "--": rank 3 of 120 gives "排名：3/120", while rank 0 gives
                // "排名：--/120".
                if (entity_mock_report_detail.getData().getIs_rank() == 2) {
                    //开启排行榜
                    tv_paihangbang.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                    tv_paihangbang.setClickable(true);
                    tv_pingjunfen.setText("平均分：" + entity_mock_report_detail.getData().getMean_score());
                    tv_zuigaofen.setText("最高分：" + entity_mock_report_detail.getData().getMax_score());
                    if (entity_mock_report_detail.getData().getRank() == 0) {
                        tv_paiming.setText("排名：--/" + entity_mock_report_detail.getData().getSum_num());
                    } else {
                        tv_paiming.setText("排名：" + entity_mock_report_detail.getData().getRank() + "/" + entity_mock_report_detail.getData().getSum_num());
                    }
                } else {
                    tv_paihangbang.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#D3D3D3"), 0, Color.parseColor("#D3D3D3"), Utils.dp2px(this, 5)));
                    tv_paihangbang.setClickable(false);
                    tv_pingjunfen.setText("平均分：--");
                    tv_zuigaofen.setText("最高分：--");
                    tv_paiming.setText("排名：--/" + entity_mock_report_detail.getData().getSum_num());
                }
                datalist_course_foreshow.clear();
                if(entity_mock_report_detail.getData().getCourse() != null){
                    if(!Utils.isEmpty(entity_mock_report_detail.getData().getCourse().getId())){
                        ly_course.setVisibility(View.VISIBLE);
                        datalist_course_foreshow.add(entity_mock_report_detail.getData().getCourse());
                    }
                }
                adapter_course_foreshow.notifyDataSetChanged();
                // The report image section is shown right away, but the picture is set only when
                // Glide finishes loading it into the SimpleTarget.
                if(!Utils.isEmpty(entity_mock_report_detail.getData().getPhase_img())){
                    ly_baogao.setVisibility(View.VISIBLE);
                    Glide.with(this).load(UrlTools.BASE_URL_PIC+entity_mock_report_detail.getData().getPhase_img()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            ig_baogao.setImageDrawable(resource);
                        }
                    });
                }

            }else {
                // Only this parser shows the server's msg on a non-zero errcode. The other parsers
                // ignore failures silently.
                String msg=jsonObject.getString("msg");
                Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();

        }
    }

    /**
     * 请求数据
     */
    private void paper_datika_result_info_http() {
        try {
            Map<String, String> parms = new HashMap<>();
            // Unlike the other requests, this one uses the camel-case keys testId and resultId. It
            // is only called from get_paper_info, after result_id has been set.
            parms.put("testId", test_id);
            parms.put("resultId", result_id);
            parms.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_3("Examnew/getItemMy", parms);
        } catch (Exception e) {

        }
    }

    /**
     * 解析数据
     *
     * @param result
     */
    private void get_paper_datika_result_info(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode=jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_MoNiJieXi entity_moNiJieXi = new Gson().fromJson(result, new TypeToken<Entity_MoNiJieXi>() {
                }.getType());
                // Builds "right/total": with 8 right out of 10 items the text is "答对：8/10". The
                // correct rate gets "%" appended to the server's value as is.
                tv_dadui.setText("答对：" + entity_moNiJieXi.getData().getResult().getRight_count() + "/" + entity_moNiJieXi.getData().getResult().getItem_count());
                tv_zhengqulv.setText("正确率：" + entity_moNiJieXi.getData().getResult().getCorrect() + "%");
                tv_jiaojuanshijian.setText("交卷时间：" + entity_moNiJieXi.getData().getResult().getJiaojuan());
                tv_zongyongshi.setText("总用时：" + entity_moNiJieXi.getData().getResult().getHaoshi());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求套卷列表
     */
    public void taojuan_detail_http() {
        try {
            Map<String, String> parms = new HashMap<>();
            // The set request sends test_id under the key yati_id.
            parms.put("yati_id",test_id);
            parms.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_4("Examnew/yatiModel", parms);
        } catch (Exception e) {

        }
    }

    /**
     * 解析套卷列表
     *
     * @param result
     */
    public void get_taojuan_detail(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode=jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                entity_mock_taoJuan_list = new Gson().fromJson(result, new TypeToken<Entity_Mock_TaoJuan_List>() {
                }.getType());
                tv_name.setText(entity_mock_taoJuan_list.getTop().getName());
                tv_time.setText("考试时间：" + entity_mock_taoJuan_list.getTop().getUseTime());
                tv_zongfen.setText("总分：" + entity_mock_taoJuan_list.getTop().getCount_score());
                tv_fenshu.setText(""+entity_mock_taoJuan_list.getTop().getMyScore());

                ly_sjgk.setVisibility(View.GONE);
                recylerview.setVisibility(View.GONE);
                ly_course.setVisibility(View.GONE);
                ly_baogao.setVisibility(View.GONE);
                // In set mode only the score number depends on test_join. The not-taken block, the
                // summary block and the analysis button are not changed here.
                tv_fenshu.setVisibility(View.GONE);

                if(entity_mock_taoJuan_list.getTop().getTest_join() == 2){
                    tv_fenshu.setVisibility(View.VISIBLE);
                }
                // Same leaderboard rules as single mode. is_rank 2 enables the button and shows
                // real statistics, and a rank of 0 is shown as "--".
                if(entity_mock_taoJuan_list.getTop().getIs_rank() ==2){
                    //开启排行榜
                    tv_paihangbang.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
                    tv_paihangbang.setClickable(true);
                    tv_pingjunfen.setText("平均分："+entity_mock_taoJuan_list.getTop().getMean_score());
                    tv_zuigaofen.setText("最高分："+entity_mock_taoJuan_list.getTop().getMax_score());
                    if(entity_mock_taoJuan_list.getTop().getRank() == 0){
                        tv_paiming.setText("排名：--/" + entity_mock_taoJuan_list.getTop().getSum_num());
                    }else {
                        tv_paiming.setText("排名："+entity_mock_taoJuan_list.getTop().getRank() + "/" + entity_mock_taoJuan_list.getTop().getSum_num());

                    }
                }else{
                    tv_paihangbang.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#D3D3D3"), 0, Color.parseColor("#D3D3D3"), Utils.dp2px(this, 5)));
                    tv_paihangbang.setClickable(false);
                    tv_pingjunfen.setText("平均分：--");
                    tv_zuigaofen.setText("最高分：--");
                    tv_paiming.setText("排名：--/" + entity_mock_taoJuan_list.getTop().getSum_num());
                }
                datalist_taojuan_paper_list.clear();
                // The paper list is shown whenever data is non-null, even if that list is empty.
                if(entity_mock_taoJuan_list.getData() != null){
                    recylerview.setVisibility(View.VISIBLE);
                    datalist_taojuan_paper_list.addAll(entity_mock_taoJuan_list.getData());
                }
                // adapter_taojuan_paper_list exists here because this parser only runs in set
                // mode, where initView created it.
                adapter_taojuan_paper_list.notifyDataSetChanged();

                datalist_course_foreshow.clear();
                if(entity_mock_taoJuan_list.getTop().getCourse() != null){
                    if(!Utils.isEmpty(entity_mock_taoJuan_list.getTop().getCourse().getId())){
                        ly_course.setVisibility(View.VISIBLE);
                        datalist_course_foreshow.add(entity_mock_taoJuan_list.getTop().getCourse());
                    }
                }
                adapter_course_foreshow.notifyDataSetChanged();
                if(!Utils.isEmpty(entity_mock_taoJuan_list.getTop().getPhase_img())){
                    ly_baogao.setVisibility(View.VISIBLE);
                    Glide.with(this).load(UrlTools.BASE_URL_PIC+entity_mock_taoJuan_list.getTop().getPhase_img()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            ig_baogao.setImageDrawable(resource);
                        }
                    });
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds the activity through a WeakReference. On every message it dismisses the shared dialog
     * and ends the refresh before dispatching, so even unknown codes clear the loading state.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_MoKaoBaoGao> mWeakReference;

        public MyHandler(Activity_MoKaoBaoGao reference) {
            mWeakReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_MoKaoBaoGao mActivtiy = mWeakReference.get();
            if (Utils.isEmpty(mActivtiy + "")) return;
            if (!Utils.isEmpty(mActivtiy + "")) {
                Dialog_Factory.dialogDismiss(Activity_MoKaoBaoGao.this, dialog);
            }
            sm_ly.finishRefresh();
            // Code 201 goes to the paper-info parser, 202 to the score and rank parser, 203 to the
            // answer-card parser and 204 to the set parser. Each receives msg.obj as a string, and
            // any other code is ignored.
            switch (msg.what) {
                case 201:
                    get_paper_info(msg.obj.toString());
                    break;
                case 202:
                    get_paper_result_info(msg.obj.toString());
                    break;
                case 203:
                    get_paper_datika_result_info(msg.obj.toString());
                    break;
                case 204:
                    //套卷试卷列表
                    get_taojuan_detail(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }
}
