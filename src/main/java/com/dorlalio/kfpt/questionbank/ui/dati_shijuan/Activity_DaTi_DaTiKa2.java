/*
 * Shows a grid of knowledge points with one cell per item, each marked learned or needing review,
 * under a header of counts, and returns the tapped cell's index to the caller. onCreate binds the
 * views and picks day or night colours. init then reads the intent extras and calls set_status,
 * which fills alllist and IF_RIGHT from the saved answer-sheet data and builds the summary
 * strings. get_save writes those strings and attaches Adapter_Common_DaTiKa2. Tapping a cell
 * finishes with RESULT_OK, while the close icon and the backdrop finish without a result.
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
import com.dorlalio.kfpt.adapter.Adapter_Common_DaTiKa2;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DaTiKa;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_DaTi_DaTiKa2 extends Activity {

    private GridView gridView;
    private View touming_view;
    private TextView tv_tishu,tv_undone,tv_done,tv_done_tishi,tv_undo_tishi,tv_tishi,tv;
    private ImageView ig_guanbi;
    private LinearLayout ly;
    /**
     * One flag per item; every parsed item is set true, so this marks presence rather than
     * progress.
     */
    private List<Boolean> alllist = new ArrayList<>();
    private List<TiKuDaTiJiLuModel> entity_save_tiKus;
    private Intent intent;
    private String changdu = "";
    private String page = "";
    private String wiezhi = "";
    private Adapter_Common_DaTiKa2 adapter;
    /**
     * Maps an item index to "1" for learned or "2" for review. Items in neither state are absent,
     * so size() minus iDadui gives the review count.
     */
    private Map<Integer,String> IF_RIGHT = new TreeMap<>();
    int iDadui = 0;
    String  str_total_num="";
    String  str_done="";
    String  str_undo="";
    String  str="";
/**
 * Only type 0 and data_source 0 produce content; other values leave the collections empty and the
 * summary strings blank.
 */
int type = 0;
int data_source = 0;
int pagenum = 20;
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
     * Resets the configuration to defaults on every call, fixing fontScale at 1 regardless of the
     * system font-size setting.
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
     * When data_source is 0, set_status replaces changdu with the parsed count. wiezhi is checked
     * for emptiness before it is parsed, but if present it must be numeric.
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

        // set_status builds the strings and collections that get_save displays, so it must run
        // first.
        set_status();
        get_save();
    }

    private void click() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position is the absolute adapter index i, sent as a string; type is always "0".
                Intent intent =new Intent();
                intent.putExtra("type", "0");
                intent.putExtra("position", ""+i);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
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

    private void set_status() {
        iDadui = 0;
        alllist.clear();
        IF_RIGHT.clear();
        if (data_source == 0) {
            set_status_json();
        }

        // Example with five items, two having states 1 and no review flag and one having is_review
        // 1: the header shows 已学会:2 and 需复习:1. The third legend and tv receive a colour and the
        // 未标记 label but stay hidden.
        if (type==0){
            tv_done_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),0, Color.parseColor("#409EFF"),Utils.dp2px(this,5)));
            tv_undo_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF9600"),0, Color.parseColor("#FF9600"),Utils.dp2px(this,5)));
            tv_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#CCCCCC"),0, Color.parseColor("#CCCCCC"),Utils.dp2px(this,5)));
            str_total_num = "共"+changdu+"个考点";
            str_done="已学会:"+iDadui;
            str_undo="需复习:"+(IF_RIGHT.size()-iDadui);
            str="未标记";
            tv_tishi.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        }


    }

    /**
     * changdu is taken from getCount rather than from the list size, while cells are created one
     * per list item. On a JSONException or an errcode other than "0", nothing is added.
     */
    private void set_status_json() {
        try {
            JSONObject object = new JSONObject(UserData.get_datikadata(this));
            String errcode = object.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_DaTiKa entity = new Gson().fromJson(UserData.get_datikadata(this), new TypeToken<Entity_DaTiKa>() {
                }.getType());
                changdu = "" + entity.getCount();
                for (int i = 0; i < entity.getLists().size(); i++) {
                    alllist.add(true);
                    // States 1 marks an item learned and counts it in iDadui, unless is_review 1
                    // marks it with "2" for review, in which case it counts toward 需复习.
                    if ((entity.getLists().get(i).getStates() == 1) && entity.getLists().get(i).getIs_review() != 1) {
                        IF_RIGHT.put(i, "1");
                        iDadui++;
                    }
                    if ((entity.getLists().get(i).getIs_review() == 1)) {
                        IF_RIGHT.put(i, "2");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void get_save() {
        tv_tishu.setText(str_total_num);

        // Without wiezhi no adapter is created, which is why the refresh below checks for null.
        if (!Utils.isEmpty(wiezhi)) {

            // Absolute index is wiezhi + page * pagenum; for example, 3 + 1 * 20 = 23.
            adapter = new Adapter_Common_DaTiKa2(Activity_DaTi_DaTiKa2.this, alllist, IF_RIGHT,Integer.parseInt(wiezhi)+Integer.parseInt(page)*pagenum);
            gridView.setAdapter(adapter);
            gridView.setSelection(Integer.parseInt(wiezhi)+Integer.parseInt(page)*pagenum);
        }
        tv_done.setText(str_done);
        tv_undone.setText(str_undo);
        tv.setText(str);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        });


    }

}
