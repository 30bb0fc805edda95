/*
 * Shows the graded review of one question from a finished test paper: the answer key, the user's
 * answer, the scores, the analysis and the user's note. initData reads the fragment arguments and
 * the whole paper JSON that UserData holds. It shows or hides layout sections by type, then passes
 * the JSON to set_danxuan, set_jianda or set_duoxuan. Each of these parses it with Gson and fills
 * the views from the question at index posin. They also store question_id and question_type, which
 * the note and correction click handlers send on; a saved note comes back through onActivityResult
 * under request code 88.
 */
package com.dorlalio.kfpt.questionbank.ui.testpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_B_JieXi;
import com.dorlalio.kfpt.adapter.Adapter_MoNi_B2_JieXi;
import com.dorlalio.kfpt.adapter.Adapter_MoNi_JieXi;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_MoNiJieXi;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.item_bank.Activity_Add_BiJi;
import com.dorlalio.kfpt.ui.item_bank.Activity_JieXi_JiuCuo;
import com.dorlalio.kfpt.widgets.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance displays one question; its place in the paper comes from the position argument, so
 * many instances can read the same cached paper JSON and each pick a different element.
 */
public class Fragment_Test_JieXi extends BaseFragment {
    /**
     * Holds the choices of the displayed question; set_danxuan and set_duoxuan replace it with the
     * parsed choice list and hand it to the choice adapters.
     */
    private List<String> list=new ArrayList<>();
    private TextView tv_number,tv_danxuan_tigan,tv_tixing,   //
            ed_jianda,tv_true,tv_false,tv_jiexi,        //
            tv_jiucuo,tv_tianjia,tv_biji,tv_jiandadaan,tv_jiandazongfen,tv_jianda_yonghudefen,    //
            tv_gonggongtigan,tv_danxuan_tigan_b1;
    private HorizontalListView listview_b1;
    private ListView listview;
    private LinearLayout ly_daan,ly_jianda,ly_zhengque_cuowu,ly_jiandadanan,ly_jiandadefen;
    /**
     * Stays empty until a fill method finds the question, so a tap on the note or correction
     * button before that sends empty strings.
     */
    private String question_id = "";
    private String question_type = "";
    private String type = "";     //试题类型
    private String content="";      //试题内容
    private String flag="";
    /**
     * Choice adapter for the single choice, true/false and type 6 layouts; the multiple choice
     * layout uses adapter_moNi_duoxuan instead.
     */
    private Adapter_MoNi_JieXi adapter_moNi_jieXi;
    private Adapter_MoNi_B2_JieXi adapter_moNi_duoxuan;
    private String jiaobiao="";     //第几题
    private String changdu="";     //试卷长度
    private String posin="";        //点击第几题
    /**
     * Fully opaque ARGB colour, applied only as the listview background when type is "6".
     */
    private int danhong=0xFFFFF4F4; //粉色

    @Override
    public View initView() {
        return LinearLayout.inflate(getActivity(), R.layout.fragment_test_jiexi, null);
    }

    @Override
    protected void findViewById() {
        // Binds every view field used later; initData, the fill methods and the click handlers use
        // these fields without null checks, so they must be bound before any of them run.
        tv_number = (TextView) mRootView.findViewById(R.id.tv_number);
        tv_danxuan_tigan = (TextView) mRootView.findViewById(R.id.tv_danxuan_tigan);
        tv_tixing = (TextView) mRootView.findViewById(R.id.tv_tixing);

        ly_daan = (LinearLayout) mRootView.findViewById(R.id.ly_daan);
        listview = (ListView) mRootView.findViewById(R.id.listview);
//一级标题
        tv_gonggongtigan= (TextView) mRootView.findViewById(R.id.tv_gonggongtigan);
//正确答案
        tv_true = (TextView) mRootView.findViewById(R.id.tv_true);
        tv_false = (TextView) mRootView.findViewById(R.id.tv_false);
//解析
        tv_jiexi = (TextView) mRootView.findViewById(R.id.tv_jiexi);
        tv_jiucuo = (TextView) mRootView.findViewById(R.id.tv_jiucuo);
//笔记
        tv_tianjia = (TextView) mRootView.findViewById(R.id.tv_tianjia);
        tv_biji = (TextView) mRootView.findViewById(R.id.tv_biji);
//简答题
        ly_jianda=(LinearLayout) mRootView.findViewById(R.id.ly_jianda);
        ed_jianda=(TextView) mRootView.findViewById(R.id.ed_jianda);
//正确 错误
        ly_zhengque_cuowu=(LinearLayout) mRootView.findViewById(R.id.ly_zhengque_cuowu);
//答案
        ly_jiandadanan=(LinearLayout) mRootView.findViewById(R.id.ly_jiandadanan);
        tv_jiandadaan=(TextView) mRootView.findViewById(R.id.tv_jiandadaan);
//得分
        ly_jiandadefen=(LinearLayout) mRootView.findViewById(R.id.ly_jiandadefen);
        tv_jiandazongfen=(TextView) mRootView.findViewById(R.id.tv_jiandazongfen);
        tv_jianda_yonghudefen=(TextView) mRootView.findViewById(R.id.tv_jianda_yonghudefen);

        // Views used only for type "6": a separate question text and a horizontal list that
        // receives the answer marks.
        tv_danxuan_tigan_b1=(TextView) mRootView.findViewById(R.id.tv_danxuan_tigan_b1);
        listview_b1=(HorizontalListView) mRootView.findViewById(R.id.listview_b1);
    }

    @Override
    protected void initData() {
        // The arguments bundle must carry position, type, jiaobiao and changdu as strings; type
        // and jiaobiao are used below without null checks.
        Bundle bundle = getArguments();
        posin=bundle.getString("position");
        type=bundle.getString("type");
        if (!Utils.isEmpty(""+getActivity())) {
            // This is the whole paper, not just this question; each fill method selects its
            // question by posin.
            content = UserData.get_ShiJuanContent(getContext());
        }
        jiaobiao= bundle.getString("jiaobiao");
        changdu=bundle.getString("changdu");

        // The answer area starts visible; hide_view can hide it again later.
        ly_daan.setVisibility(View.VISIBLE);
        // jiaobiao goes through parseInt before display, so "03" with changdu "20" shows "3/20"; a
        // non-numeric jiaobiao throws NumberFormatException here.
        tv_number.setText(Integer.parseInt(jiaobiao)+"/"+changdu);
        // The type checks are separate ifs, but type holds a single value, so at most one block
        // runs. Types 1, 4 and 6 use set_danxuan, 3 uses set_jianda and 2 uses set_duoxuan. Any
        // other value fills no question fields and shows only the counter and the answer area.
        if (type.equals("1")){
            tv_danxuan_tigan.setVisibility(View.VISIBLE);
            ly_jianda.setVisibility(View.GONE);
            ly_jiandadanan.setVisibility(View.GONE);
            // The choice list is only for display here, so it is disabled and does not respond to
            // taps.
            listview.setEnabled(false);
            if (!Utils.isEmpty(""+content)){
                set_danxuan(content);
            }
        }
        if (type.equals("4")){
            ly_jianda.setVisibility(View.GONE);
            ly_jiandadanan.setVisibility(View.GONE);
            tv_danxuan_tigan.setVisibility(View.VISIBLE);
            listview.setEnabled(false);
            if (!Utils.isEmpty(""+content)){
                set_danxuan(content);
            }
        }

        // Short answer shows the typed-answer and model-answer sections and hides the right/wrong
        // row; no choice list is filled for this type.
        if (type.equals("3")){
            ly_jianda.setVisibility(View.VISIBLE);
            tv_danxuan_tigan.setVisibility(View.VISIBLE);
            ly_zhengque_cuowu.setVisibility(View.GONE);
            ly_jiandadanan.setVisibility(View.VISIBLE);
            if (!Utils.isEmpty(""+content)){
                set_jianda(content);
            }
        }
        if (type.equals("2")){
            tv_danxuan_tigan.setVisibility(View.VISIBLE);
            ly_jianda.setVisibility(View.GONE);
            // Multiple choice makes the list visible and keeps it enabled, unlike the other choice
            // types.
            listview.setVisibility(View.VISIBLE);
            ly_jiandadanan.setVisibility(View.GONE);
            listview.setEnabled(true);
            if (!Utils.isEmpty(""+content)){
                set_duoxuan(content);
            }
        }
        // Type 6 shows the question in tv_danxuan_tigan_b1 and the answers in the horizontal
        // listview_b1, and hides the normal question text.
        if (type.equals("6")){
            listview.setEnabled(false);
            listview.setBackgroundColor(danhong);
            listview_b1.setVisibility(View.VISIBLE);
            tv_danxuan_tigan.setVisibility(View.GONE);
            tv_danxuan_tigan_b1.setVisibility(View.VISIBLE);
            listview.setEnabled(false);
            if (!Utils.isEmpty(""+content)){
                set_danxuan(content);
            }
        }
        // Starts the note editor with request code 88, which onActivityResult matches to show the
        // returned note. question_id and question_type are read when the tap happens, so they
        // reflect what the fill method stored.
        tv_tianjia.setOnClickListener(view -> {
            Intent intent=new Intent(getActivity(), Activity_Add_BiJi.class);
            intent.putExtra("question_id",question_id);
            intent.putExtra("question_type",question_type);
            startActivityForResult(intent,88);
        });
        // The correction screen is started without expecting a result, and only the question id is
        // passed.
        tv_jiucuo.setOnClickListener(view -> {
            Intent intent=new Intent(getActivity(), Activity_JieXi_JiuCuo.class);
            intent.putExtra("question_id",question_id);
            startActivity(intent);
        });
    }

    /**
     * Clicks are attached in initData with lambdas, so this method and onClick add nothing.
     */
    @Override
    protected void setListener() {

    }


    @Override
    public void onClick(View view) {

    }

    //  单选
    private void set_danxuan(String con) {
        // Reads errcode with JSONObject first; a missing errcode throws JSONException, which is
        // caught and printed and leaves every view unchanged. Only errcode "0" goes on to the full
        // Gson parse.
        try {
            JSONObject obj=new JSONObject(con);
            String errcode = obj.getString("errcode");
            if (errcode.equals("0") || errcode =="0"){
                Gson gson=new Gson();
                // Parses the same string again into the typed entity; entity.getData().getData()
                // is the question list that posin indexes into.
                Entity_MoNiJieXi entity = (Entity_MoNiJieXi) gson.fromJson(con, new TypeToken<Entity_MoNiJieXi>(){}.getType());
                if (!Utils.isEmpty(""+getActivity())) {
                        if (!Utils.isEmpty(""+entity.getData()) && entity.getData().getData().size()>0) {
                            // Bounds check on the index: with 5 questions, position "4" is shown
                            // and "5" shows nothing. posin must be a decimal integer string, or
                            // parseInt throws here.
                            if (entity.getData().getData().size()>Integer.parseInt(posin)){
                                tv_true.setText(entity.getData().getData().get(Integer.parseInt(posin)).getAnswer());   //正确答案
                                tv_jiexi.setText(entity.getData().getData().get(Integer.parseInt(posin)).getAnalysis());  //解析
                                // Stored for the note and correction click handlers in initData.
                                question_id = entity.getData().getData().get(Integer.parseInt(posin)).getQuestion_id();  //ID
                                question_type=entity.getData().getData().get(Integer.parseInt(posin)).getType();
                                // A user answer of "Z" is shown as blank text, and any other value
                                // is shown as is; getUser_answer must not return null here.
                                if (entity.getData().getData().get(Integer.parseInt(posin)).getUser_answer().equals("Z")){
                                    tv_false.setText("");    //用户答案
                                }else {
                                    tv_false.setText(entity.getData().getData().get(Integer.parseInt(posin)).getUser_answer());    //用户答案
                                }
                                tv_biji.setText(entity.getData().getData().get(Integer.parseInt(posin)).getRemark());
                                //得分
                                ly_jiandadefen.setVisibility(View.VISIBLE);
                                // Total and earned score get the 分 suffix by string concatenation;
                                // for example, a score of 2 displays "2分".
                                tv_jiandazongfen.setText(entity.getData().getData().get(Integer.parseInt(posin)).getScore() + "分");
                                tv_jianda_yonghudefen.setText(entity.getData().getData().get(Integer.parseInt(posin)).getUscore() + "分");

                                // Three cases by stem_id. If it is empty, the type label and
                                // question text stay untouched. A nonzero id means the question
                                // hangs off a shared stem shown in tv_gonggongtigan, and "0" means
                                // a standalone question.
                                if (!Utils.isEmpty(entity.getData().getData().get(Integer.parseInt(posin)).getStem_id())) {
                                    if (!entity.getData().getData().get(Integer.parseInt(posin)).getStem_id().equals("0")) {
                                        tv_gonggongtigan.setText(entity.getData().getData().get(Integer.parseInt(posin)).getStem());
                                        tv_gonggongtigan.setVisibility(View.VISIBLE);
                                        // With a stem, the label shows the stem's type name and
                                        // the question text gets an icon chosen by the substring
                                        // in type_name. The checks are not exclusive, so a later
                                        // match overwrites an earlier one, and no match leaves the
                                        // text unchanged.
                                        tv_tixing.setText("【"+entity.getData().getData().get(Integer.parseInt(posin)).getStem_type_name()+"】");
                                        if (entity.getData().getData().get(Integer.parseInt(posin)).getType_name().contains("单选")) {
                                            tv_danxuan_tigan.setText(Utils.set_img(getActivity(),entity.getData().getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_danxuan));
                                        }
                                        if (entity.getData().getData().get(Integer.parseInt(posin)).getType_name().contains("多选")) {
                                            tv_danxuan_tigan.setText(Utils.set_img(getActivity(),entity.getData().getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_duoxuan));
                                        }
                                        if (entity.getData().getData().get(Integer.parseInt(posin)).getType_name().contains("判断")) {
                                            tv_danxuan_tigan.setText(Utils.set_img(getActivity(),entity.getData().getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_panduan));
                                        }
                                        if (entity.getData().getData().get(Integer.parseInt(posin)).getType_name().contains("简答")) {
                                            tv_danxuan_tigan.setText(Utils.set_img(getActivity(),entity.getData().getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_jianda));
                                        }
                                        // For type 6 the plain question also goes to
                                        // tv_danxuan_tigan_b1, because initData hid
                                        // tv_danxuan_tigan for that type.
                                        if (type.equals("6")) {
                                            tv_danxuan_tigan_b1.setText(entity.getData().getData().get(Integer.parseInt(posin)).getQuestion());
                                        }
                                    }else {
                                        if (type.equals("6")) {
                                            // A standalone type 6 question is labelled by its
                                            // choice type name rather than its type name.
                                            tv_tixing.setText("【" + entity.getData().getData().get(Integer.parseInt(posin)).getChoice_type_name() + "】");
                                            tv_danxuan_tigan_b1.setText(entity.getData().getData().get(Integer.parseInt(posin)).getQuestion());
                                        }else {
                                            tv_tixing.setText("【" + entity.getData().getData().get(Integer.parseInt(posin)).getType_name() + "】");
                                            tv_danxuan_tigan.setText(entity.getData().getData().get(Integer.parseInt(posin)).getQuestion());
                                        }
                                        tv_gonggongtigan.setVisibility(View.GONE);
                                    }
                                }

                                // The list field now points to this question's choices, which the
                                // adapters below read.
                                list = entity.getData().getData().get(Integer.parseInt(posin)).getChoices();
                                if (!Utils.isEmpty("" + list) && list.size()>0) {
                                    // For type 6 the vertical list gets empty answer strings, so
                                    // only the horizontal list receives the correct and user
                                    // answers.
                                    if (type.equals("6")){
                                        adapter_moNi_jieXi = new Adapter_MoNi_JieXi(getContext(), list,"","");
                                        listview.setAdapter(adapter_moNi_jieXi);
                                        Adapter_B_JieXi adapter_b_jieXi = new Adapter_B_JieXi(getContext(), list,entity.getData().getData().get(Integer.parseInt(posin)).getAnswer(),entity.getData().getData().get(Integer.parseInt(posin)).getUser_answer());
                                        listview_b1.setAdapter(adapter_b_jieXi);
                                    }else {
                                        // Passes the correct answer and the user answer along with
                                        // the choices.
                                        adapter_moNi_jieXi = new Adapter_MoNi_JieXi(getContext(), list,
                                                entity.getData().getData().get(Integer.parseInt(posin)).getAnswer(),
                                                entity.getData().getData().get(Integer.parseInt(posin)).getUser_answer());
                                        listview.setAdapter(adapter_moNi_jieXi);
                                    }
                                }
                            }
                        }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //  简答
    private void set_jianda(String con) {
        // Uses the same errcode check, Gson parse and posin bounds check as set_danxuan, but fills
        // the short-answer views and builds no choice list.
        try {
            JSONObject obj=new JSONObject(con);
            String errcode = obj.getString("errcode");
            if (errcode.equals("0") || errcode =="0") {
                Gson gson=new Gson();
                Entity_MoNiJieXi entity = (Entity_MoNiJieXi) gson.fromJson(con, new TypeToken<Entity_MoNiJieXi>(){}.getType());
                if (!Utils.isEmpty("" + getActivity())) {
                    if (!Utils.isEmpty("" + entity.getData()) && entity.getData().getData().size()>0) {
                        if (entity.getData().getData().size()>Integer.parseInt(posin)){
                            tv_true.setText(entity.getData().getData().get(Integer.parseInt(posin)).getAnswer());   //正确答案
                            tv_jiexi.setText(entity.getData().getData().get(Integer.parseInt(posin)).getAnalysis());  //解析
                            question_id = entity.getData().getData().get(Integer.parseInt(posin)).getQuestion_id();  //ID
                            question_type=entity.getData().getData().get(Integer.parseInt(posin)).getType();
//简答得分
                            ly_jiandadefen.setVisibility(View.VISIBLE);
                            tv_jiandazongfen.setText(entity.getData().getData().get(Integer.parseInt(posin)).getScore()+"分");
                            tv_jianda_yonghudefen.setText(entity.getData().getData().get(Integer.parseInt(posin)).getUscore()+"分");
//答案
                            tv_jiandadaan.setText(entity.getData().getData().get(Integer.parseInt(posin)).getAnswer());
                            ly_jiandadanan.setVisibility(View.VISIBLE);
                            tv_biji.setText(entity.getData().getData().get(Integer.parseInt(posin)).getRemark());    //笔记
                            // Shows the user's answer as written; unlike the choice types, "Z" is
                            // not blanked here.
                            ed_jianda.setText(entity.getData().getData().get(Integer.parseInt(posin)).getUser_answer());   //用户输入的答案


                            // Same stem_id handling as in set_danxuan, without the type 6
                            // branches.
                            if (!Utils.isEmpty(entity.getData().getData().get(Integer.parseInt(posin)).getStem_id())){
                                if (!entity.getData().getData().get(Integer.parseInt(posin)).getStem_id().equals("0")){
                                    tv_gonggongtigan.setText(entity.getData().getData().get(Integer.parseInt(posin)).getStem());
                                    tv_gonggongtigan.setVisibility(View.VISIBLE);
                                    tv_tixing.setText("【"+entity.getData().getData().get(Integer.parseInt(posin)).getStem_type_name()+"】");
                                    if (entity.getData().getData().get(Integer.parseInt(posin)).getType_name().contains("单选")){
                                        tv_danxuan_tigan.setText(Utils.set_img(getActivity(),entity.getData().getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_danxuan));
                                    }
                                    if (entity.getData().getData().get(Integer.parseInt(posin)).getType_name().contains("多选")){
                                        tv_danxuan_tigan.setText(Utils.set_img(getActivity(),entity.getData().getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_duoxuan));
                                    }
                                    if (entity.getData().getData().get(Integer.parseInt(posin)).getType_name().contains("判断")){
                                        tv_danxuan_tigan.setText(Utils.set_img(getActivity(),entity.getData().getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_panduan));
                                    }
                                    if (entity.getData().getData().get(Integer.parseInt(posin)).getType_name().contains("简答")){
                                        tv_danxuan_tigan.setText(Utils.set_img(getActivity(),entity.getData().getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_jianda));
                                    }
                                }else {
                                    tv_tixing.setText("【"+entity.getData().getData().get(Integer.parseInt(posin)).getType_name()+"】");
                                    tv_danxuan_tigan.setText(entity.getData().getData().get(Integer.parseInt(posin)).getQuestion());
                                    tv_gonggongtigan.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //  多选
    private void set_duoxuan(String con) {
        // Uses the same errcode check, Gson parse and posin bounds check as set_danxuan, and feeds
        // the choices to the multiple choice adapter.
        try {
            JSONObject obj=new JSONObject(con);
            String errcode = obj.getString("errcode");
            if (errcode.equals("0") || errcode =="0") {
                Gson gson=new Gson();
                Entity_MoNiJieXi entity = (Entity_MoNiJieXi) gson.fromJson(con, new TypeToken<Entity_MoNiJieXi>(){}.getType());
                if (!Utils.isEmpty("" + getActivity())) {
                    if (!Utils.isEmpty("" + entity.getData().getData()) && entity.getData().getData().size()>0) {
                        if (entity.getData().getData().size()>Integer.parseInt(posin)){
                            //题型
                            tv_tixing.setText("【"+entity.getData().getData().get(Integer.parseInt(posin)).getType_name()+"】");
                            // Stored for the note and correction click handlers in initData.
                            question_id = entity.getData().getData().get(Integer.parseInt(posin)).getQuestion_id();
                            question_type=entity.getData().getData().get(Integer.parseInt(posin)).getType();
                            tv_true.setText(entity.getData().getData().get(Integer.parseInt(posin)).getAnswer());   //正确答案
                            tv_jiexi.setText(entity.getData().getData().get(Integer.parseInt(posin)).getAnalysis());  //解析
                            tv_biji.setText(entity.getData().getData().get(Integer.parseInt(posin)).getRemark());
                            // Same three-way stem_id handling as in set_danxuan: empty leaves the
                            // label and question untouched, nonzero shows the shared stem, and "0"
                            // shows a standalone question.
                            if (!Utils.isEmpty(entity.getData().getData().get(Integer.parseInt(posin)).getStem_id())){
                                if (!entity.getData().getData().get(Integer.parseInt(posin)).getStem_id().equals("0")){
                                    tv_gonggongtigan.setText(entity.getData().getData().get(Integer.parseInt(posin)).getStem());
                                    tv_gonggongtigan.setVisibility(View.VISIBLE);
                                    tv_tixing.setText("【"+entity.getData().getData().get(Integer.parseInt(posin)).getStem_type_name()+"】");
                                    if (entity.getData().getData().get(Integer.parseInt(posin)).getType_name().contains("单选")){
                                        tv_danxuan_tigan.setText(Utils.set_img(getActivity(),entity.getData().getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_danxuan));
                                    }
                                    if (entity.getData().getData().get(Integer.parseInt(posin)).getType_name().contains("多选")){
                                        tv_danxuan_tigan.setText(Utils.set_img(getActivity(),entity.getData().getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_duoxuan));
                                    }
                                    if (entity.getData().getData().get(Integer.parseInt(posin)).getType_name().contains("判断")){
                                        tv_danxuan_tigan.setText(Utils.set_img(getActivity(),entity.getData().getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_panduan));
                                    }
                                    if (entity.getData().getData().get(Integer.parseInt(posin)).getType_name().contains("简答")){
                                        tv_danxuan_tigan.setText(Utils.set_img(getActivity(),entity.getData().getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_jianda));
                                    }
                                }else {
                                    tv_tixing.setText("【"+entity.getData().getData().get(Integer.parseInt(posin)).getType_name()+"】");
                                    tv_danxuan_tigan.setText(entity.getData().getData().get(Integer.parseInt(posin)).getQuestion());
                                    tv_gonggongtigan.setVisibility(View.GONE);
                                }
                            }



                            //添加得分及正确 错误
                            ly_jiandadefen.setVisibility(View.VISIBLE);
                            tv_jiandazongfen.setText(entity.getData().getData().get(Integer.parseInt(posin)).getScore()+"分");
                            tv_jianda_yonghudefen.setText(entity.getData().getData().get(Integer.parseInt(posin)).getUscore()+"分");

                            // Same "Z" blanking as for single choice.
                            if (entity.getData().getData().get(Integer.parseInt(posin)).getUser_answer().equals("Z")){
                                tv_false.setText("");    //用户答案
                            }else {
                                tv_false.setText(entity.getData().getData().get(Integer.parseInt(posin)).getUser_answer());    //用户答案
                            }


                            // The list field now points to this question's choices, which the
                            // adapter below reads.
                            list = entity.getData().getData().get(Integer.parseInt(posin)).getChoices();
                            if (!Utils.isEmpty("" + list) && list.size()>0) {
                                // Multiple choice uses Adapter_MoNi_B2_JieXi instead of
                                // Adapter_MoNi_JieXi, and passes the correct and user answers
                                // along with the choices.
                                adapter_moNi_duoxuan = new Adapter_MoNi_B2_JieXi(getContext(), list,
                                        entity.getData().getData().get(Integer.parseInt(posin)).getAnswer(),
                                        entity.getData().getData().get(Integer.parseInt(posin)).getUser_answer()
                                );

                                listview.setAdapter(adapter_moNi_duoxuan);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //显示或隐藏答案区域
    public void hide_view(String state) {
        // Does nothing once the fragment has no activity. Otherwise only "0" hides the answer
        // area, and any other value, null included, shows it; "0".equals keeps a null state from
        // throwing.
        if (getActivity()!=null) {
            // Looks up the same ly_daan id again instead of using the field bound in findViewById.
            LinearLayout linearLayout = (LinearLayout) mRootView.findViewById(R.id.ly_daan);//获取关联对象
            if ("0".equals(state)) {
                linearLayout.setVisibility(View.GONE);//隐藏
            } else {
                linearLayout.setVisibility(View.VISIBLE);  //显示
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 88 with RESULT_OK updates the note, so a cancelled editor leaves the
        // old text. In that case data must be non-null, and its biji extra replaces tv_biji.
        if (requestCode==88&&resultCode==Activity.RESULT_OK){
            tv_biji.setText(data.getStringExtra("biji"));
        }
    }
}
