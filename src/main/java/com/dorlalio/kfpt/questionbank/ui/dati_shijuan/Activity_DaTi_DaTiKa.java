/*
 * Shows an answer-sheet grid with one cell per question, each marked answered, correct or wrong,
 * under a header of totals, and returns the tapped cell's index to the caller. onCreate binds the
 * views and applies day or night colours. init then reads the intent extras and calls set_status,
 * which fills alllist and IF_RIGHT from a source chosen by data_source and builds summary strings
 * for the legend chosen by type. get_save writes those strings and hands both collections to
 * Adapter_Common_DaTiKa, so set_status must run first. Tapping a cell finishes with RESULT_OK,
 * while closing finishes without setting a result.
 */
package com.dorlalio.kfpt.questionbank.ui.dati_shijuan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Common_DaTiKa;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuControll;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuHFControll;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuModel;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuModelHF;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuModelNew;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuNewControll;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_DaTi_DaTiKa extends Activity {

    private GridView gridView;
    private View touming_view;
    private TextView tv_tishu,tv_undone,tv_done,tv_done_tishi,tv_undo_tishi,tv_tishi,tv;
    private ImageView ig_guanbi;
    private LinearLayout ly;
    /**
     * One flag per question index, set true once the question counts as answered; these are the
     * entries handed to the adapter.
     */
    private List<Boolean> alllist = new ArrayList<>();
    private Intent intent;
    private String changdu = "";
    private String page = "";
    private String wiezhi = "";
    private Adapter_Common_DaTiKa adapter;
    private List<TiKuDaTiJiLuModel> entity_save_tiKus = new ArrayList<>();
    /**
     * Maps a question index to "1" (correct, or simply answered for data_source 0) or "2" (wrong).
     * Unanswered indices are absent, so size() is the answered count used in the summaries, and
     * the TreeMap keeps keys in index order.
     */
    private Map<Integer,String> IF_RIGHT = new TreeMap<>();
    /**
     * Number of entries marked "1"; set_status resets it to zero before each fill.
     */
    int iDadui = 0;
    String  str_total_num="";
    String  str_done="";
    String  str_undo="";
    String  str="";
/**
 * type picks the legend and summary wording (0, 1 or 2), and data_source picks where answer state
 * is read from. pagenum is the page size that turns the page-relative wiezhi into an absolute
 * index, and dbkey selects stored records for data_source 2, 3 and 5.
 */
int type = 0;
int data_source = 0;
int pagenum = 20;
String dbkey = "";
    /**
     * Order matters: findId must bind the views before init, whose set_status and get_save write
     * to them, and click then attaches listeners to the same views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dati_datika);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(true);
        BaseApplication.getInstance().addActivity(this);
        findId();
        init();
        click();
    }

    /**
     * Resets the configuration to defaults on every call, which sets fontScale to 1, so text sizes
     * ignore the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //强制修改字体
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    private void findId() {
        gridView = findViewById(R.id.gv_gv);
        touming_view = findViewById(R.id.touming_view);
        tv_tishu = (TextView)findViewById(R.id.tv_tishu);
        tv_undone = (TextView)findViewById(R.id.tv_undone);
        tv_done = (TextView)findViewById(R.id.tv_done);
        tv_done_tishi = (TextView)findViewById(R.id.tv_done_tishi);
        tv_undo_tishi = (TextView)findViewById(R.id.tv_undo_tishi);
        ig_guanbi = (ImageView)findViewById(R.id.ig_guanbi);
        tv_tishi  = (TextView)findViewById(R.id.tv_tishi);
        tv  = (TextView)findViewById(R.id.tv);
        ly  = (LinearLayout)findViewById(R.id.ly);

        // Any value other than "0" falls through to the night palette.
        if (UserData.getSunNightModel(this).equals("0")) {//白天模式
            ly.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tishu.setTextColor(Color.parseColor("#000000"));
            tv_done.setTextColor(Color.parseColor("#000000"));
            tv_undone.setTextColor(Color.parseColor("#000000"));
            tv.setTextColor(Color.parseColor("#000000"));

            ig_guanbi.setImageResource(R.drawable.ig_guanbi);
        } else {//黑夜模式
            ly.setBackgroundColor(Color.parseColor("#1E1E1E"));
            tv_tishu.setTextColor(Color.parseColor("#FFFEFE"));
            tv_done.setTextColor(Color.parseColor("#F1F1F1"));
            tv_undone.setTextColor(Color.parseColor("#F1F1F1"));
            tv.setTextColor(Color.parseColor("#F1F1F1"));
            ig_guanbi.setImageResource(R.drawable.ig_quxiaoguanfang_shuping);
        }
    }


    /**
     * changdu and wiezhi must arrive as numeric text wherever set_status and get_save parse them
     * with Integer.parseInt, because a missing or non-numeric value throws NumberFormatException.
     * page defaults to "0" and pagenum to 20.
     */
    private void init() {
        intent = getIntent();
        changdu = intent.getStringExtra("changdu");
        wiezhi = intent.getStringExtra("wiezhi");
        page = intent.getStringExtra("page");
        if (Utils.isEmpty(page)) {
            page = "0";
        }
        pagenum = intent.getIntExtra("pagenum",20);
        type = intent.getIntExtra("type",0);
        data_source = intent.getIntExtra("data_source",0);
        dbkey = intent.getStringExtra("dbkey");



        if (Utils.isEmpty(dbkey+"")){
            dbkey = "";
        }


        // set_status fills the collections and summary strings that get_save then displays, so
        // these two calls must stay in this order.
        set_status();

        get_save();




    }

    private void click() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position is the adapter index i, sent as a string, which is an absolute question
                // index across all pages rather than a page-relative one; type is always "0".
                Intent intent =new Intent();
                intent.putExtra("type", "0");
                intent.putExtra("position", ""+i);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The close icon and the backdrop finish without setResult, so the caller receives
        // RESULT_CANCELED with no data.
        ig_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        touming_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Rebuilds all state from scratch; clearing first keeps a repeated call from appending a
     * second set of cells.
     */
    private void set_status() {
        iDadui = 0;
        alllist.clear();
        IF_RIGHT.clear();
        // data_source 0 only records whether each question has a choice in
        // BaseApplication.ChoseMap, storing "1" for any answered index regardless of correctness.
        // ChoseMap must hold an entry for every index below changdu, since each value is
        // dereferenced.
        if (data_source == 0) {
            for (int i = 0; i < Integer.parseInt(changdu); i++) {
                alllist.add(false);


                if (!BaseApplication.ChoseMap.get(i).equals("")){
                    alllist.set(i, true);
                    IF_RIGHT.put(i, "1");
                }
            }

        } else if (data_source == 1) {
            // This source also replaces changdu with the number of questions in the saved paper,
            // and the summaries below then use that count.
            set_status_json();
        }else if (data_source == 2 || data_source == 3 || data_source == 5) {
            // These sources match stored answer records against the question list by question id.
            set_status_db(data_source);
        }

        // data_source 4 reads both the chosen answers and BaseApplication.IF_RIGHT. Answered
        // questions split into correct "1" and wrong "2", and iDadui counts the correct ones.
        if (data_source == 4) {
            for (int i = 0; i < Integer.parseInt(changdu); i++) {
                alllist.add(false);


                if (!BaseApplication.ChoseMap.get(i).equals("")){
                    alllist.set(i, true);
                    if(BaseApplication.IF_RIGHT.get(i).equals("1")) {
                        iDadui++;
                        IF_RIGHT.put(i, "1");
                    }else {
                        IF_RIGHT.put(i, "2");
                    }
                }
            }

        }

        // Example with changdu "10", six answered and four of them correct: type 0 shows 已答:6 and
        // 未答:4. Type 1 shows 答对:4 and 答错:6, counting unanswered questions as wrong. Type 2 shows
        // 答对:4, 答错:2 and 未答:4, and is the only type that makes the third legend visible.
        if (type==0){
            tv_done_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),0, Color.parseColor("#409EFF"),Utils.dp2px(this,5)));
            tv_undo_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#CCCCCC"),0, Color.parseColor("#CCCCCC"),Utils.dp2px(this,5)));
            str_total_num = "本卷共"+changdu+"题";
            str_done="已答:"+IF_RIGHT.size();
            str_undo="未答:"+(Integer.parseInt(changdu)-IF_RIGHT.size());
            tv_tishi.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        }else if (type==1){
            tv_done_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),0, Color.parseColor("#409EFF"),Utils.dp2px(this,5)));
            tv_undo_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"),0, Color.parseColor("#FF0000"),Utils.dp2px(this,5)));
            str_total_num = "共"+changdu+"题";
            str_done="答对:"+iDadui;
            str_undo="答错:"+(Integer.parseInt(changdu)-iDadui);
            tv_tishi.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        }else if (type==2){
            tv_done_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),0, Color.parseColor("#409EFF"),Utils.dp2px(this,5)));
            tv_undo_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"),0, Color.parseColor("#FF0000"),Utils.dp2px(this,5)));
            tv_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#CCCCCC"),0, Color.parseColor("#CCCCCC"),Utils.dp2px(this,5)));
            str_total_num = "共"+changdu+"题";
            str_done="答对:"+iDadui;
            str_undo="答错:"+(IF_RIGHT.size()-iDadui);
            str="未答:"+(Integer.parseInt(changdu)-IF_RIGHT.size());
            tv_tishi.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Treats every question in the saved paper as answered and grades it by status: "1" is correct
     * and counted, anything else is wrong. On a JSONException or an errcode other than "0",
     * nothing is added, which leaves the grid empty and changdu unchanged.
     */
    private void set_status_json() {
        try {
            JSONObject object = new JSONObject(UserData.get_ShiJuanContent(this));
            String errcode = object.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_KeMuLianXi entity = new Gson().fromJson(UserData.get_ShiJuanContent(this), new TypeToken<Entity_KeMuLianXi>() {
                }.getType());
                changdu = "" + entity.getData().size();
                for (int i = 0; i < entity.getData().size(); i++) {
                    alllist.add(true);
                    if ((entity.getData().get(i).getStatus().equals("1"))) {

                        IF_RIGHT.put(i, "1");
                        iDadui++;

                    } else {

                        IF_RIGHT.put(i, "2");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The parameter type holds the data_source value, not the legend field it shadows. Records for
     * sources 3 and 5 are copied field by field into TiKuDaTiJiLuModel, so one matching loop
     * serves all three sources.
     */
    private void set_status_db(int type) {
        if (type==2) {
            entity_save_tiKus = TiKuDaTiJiLuControll.getInstance(this).findJiLuByIdNoQuestionsId(dbkey);
        }else if (type==3){

            entity_save_tiKus.clear();
            List<TiKuDaTiJiLuModelNew> list = TiKuDaTiJiLuNewControll.getInstance(this).findJiLuByIdNoQuestionsId(dbkey);
            if (list!=null && list.size()>0){
                for (int i=0;i<list.size();i++){
                    TiKuDaTiJiLuModel ms = new TiKuDaTiJiLuModel();
                    ms.setId(list.get(i).getId());
                    ms.setStatus(list.get(i).getStatus());
                    ms.setKemu_id(list.get(i).getKemu_id());
                    ms.setChapter_id(list.get(i).getChapter_id());
                    ms.setSections_id(list.get(i).getSections_id());
                    ms.setQuestion_id(list.get(i).getQuestion_id());
                    ms.setAnswer(list.get(i).getAnswer());
                    ms.setSources(list.get(i).getSources());
                    entity_save_tiKus.add(ms);
                }

            }

        }else if (type==5) {

            entity_save_tiKus.clear();


            List<TiKuDaTiJiLuModelHF> list = TiKuDaTiJiLuHFControll.getInstance(this).findJiLuByIdNoQuestionsId(dbkey);
            if (list!=null && list.size()>0){
                for (int i=0;i<list.size();i++){
                    TiKuDaTiJiLuModel ms = new TiKuDaTiJiLuModel();
                    ms.setId(list.get(i).getId());
                    ms.setStatus(list.get(i).getStatus());
                    ms.setKemu_id(list.get(i).getKemu_id());
                    ms.setChapter_id(list.get(i).getChapter_id());
                    ms.setSections_id(list.get(i).getSections_id());
                    ms.setQuestion_id(list.get(i).getQuestion_id());
                    ms.setAnswer(list.get(i).getAnswer());
                    ms.setSources(list.get(i).getSources());
                    entity_save_tiKus.add(ms);
                }
            }



        }
        // The question list comes from the saved answer-sheet data, not from the records, so
        // alllist gets one cell per list item even when no records exist.
        String datikaData = UserData.get_datikadata(this);
        try {
            JSONObject object = new JSONObject(datikaData);
            String errcode = object.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {

                JSONArray lists = object.getJSONObject("data").getJSONArray("lists");
                for (int i = 0; i < lists.length(); i++) {
                    alllist.add(false);
                    JSONObject item = (JSONObject) lists.get(i);
                    String id = "";
                    // Source 5 items are keyed by question_id and the others by id; either way,
                    // the value is compared with each record's question id.
                    if (type==5){
                        id= item.getString("question_id");
                    }else {
                        id= item.getString("id");

                    }
                    // Scans every record for each question, so the cost grows with questions times
                    // records.
                    for (int j=0;j<entity_save_tiKus.size();j++){
                        if (entity_save_tiKus.get(j).getQuestion_id().equals(id)){
                            alllist.set(i, true);
                            if(entity_save_tiKus.get(j).getStatus() == 1) {
                                IF_RIGHT.put(i, "1");
                                iDadui++;
                            }else {
                                IF_RIGHT.put(i, "2");
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter gets the absolute current index wiezhi + page * pagenum, and the grid scrolls to
     * that cell. For example, wiezhi 3 on page 2 with pagenum 20 gives 43.
     */
    private void get_save() {
        tv_tishu.setText(str_total_num);

        if (!Utils.isEmpty(Integer.parseInt(wiezhi)+"")) {

            adapter = new Adapter_Common_DaTiKa(Activity_DaTi_DaTiKa.this, alllist, IF_RIGHT,Integer.parseInt(wiezhi)+Integer.parseInt(page)*pagenum);
            gridView.setAdapter(adapter);
            gridView.setSelection(Integer.parseInt(wiezhi)+Integer.parseInt(page)*pagenum);
        }
        tv_done.setText(str_done);
        tv_undone.setText(str_undo);
        tv.setText(str);
        // get_save runs from onCreate on the UI thread, so runOnUiThread executes this refresh
        // immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();

            }
        });


    }

}
