/*
 * Shows an answer sheet filling the screen. onCreate binds the views and colors them for day or
 * night mode. init then reads the question count and current position from the intent. set_status
 * rebuilds each question's status from the cached JSON list and prepares the summary strings, and
 * get_save fills the grid and labels from them. Tapping a cell returns its position as a result
 * and closes the sheet; the close icon, the outer view and touches outside close it without a
 * result.
 */
package com.dorlalio.kfpt.questionbank.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.dorlalio.kfpt.questionbank.entity.EntityAnswerSheet;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ActivityAnswerSheet extends Activity {
    private GridView  gridView;        //gridView
    /**
     * One entry per cached question, true once it has been answered either way. It is handed to
     * the grid adapter.
     */
    private List <Boolean>  alllist = new ArrayList <Boolean>();//用来记录题的完成状态
    /**
     * Keyed by question index: "1" means right and "2" means wrong. Unanswered indexes are absent,
     * so size() equals the number answered.
     */
    private Map<Integer,String> IF_RIGHT = new TreeMap<Integer,String>();//记录所有答完后判断题目是否答对
    private View touming_view;
    private TextView tv_tishu;
    private TextView tv_done;
    private TextView tv_undone;
    private Adapter_Common_DaTiKa adapter;
    private Intent intent;
    private int currentPos = 0 ;
    private int quesNum = 0;//总题数
    /**
     * Count of correct answers, reset to zero at the start of each set_status.
     */
    int iDadui = 0;
    String str_total_num = "";
    String str_done = "";
    String str_undo = "";
    private LinearLayout ly;
    private ImageView ig_guanbi;//关闭
    private TextView tv_done_tishi;//答题完成提示变色
    private TextView tv_undo_tishi;//答题未完成提示变色
    private TextView tv_tishi;//未答提示变色
    private TextView tv;//未答
    String str = "";
    /**
     * Chooses one of three summary layouts (0, 1 or 2) in set_status, which reads it.
     */
    int type = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dati_datika);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(true);
        BaseApplication.getInstance().addActivity(this);
        findId();
        init();
        click();
    }
    private void findId() {
        gridView = findViewById(R.id.gv_gv);
        touming_view = findViewById(R.id.touming_view);
        tv_tishu = findViewById(R.id.tv_tishu);
        tv_undone = findViewById(R.id.tv_undone);
        tv_done = findViewById(R.id.tv_done);
        tv_done_tishi = findViewById(R.id.tv_done_tishi);
        tv_undo_tishi = findViewById(R.id.tv_undo_tishi);
        ig_guanbi = findViewById(R.id.ig_guanbi);
        tv_tishi = findViewById(R.id.tv_tishi);
        tv = findViewById(R.id.tv);
        ly = findViewById(R.id.ly);
        //夜间模式背景颜色修改
        if (UserData.getSunNightModel(this).equals("0")){
            //日间模式
            ly.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tishu.setTextColor(Color.parseColor("#000000"));//文字颜色
            tv_done.setTextColor(Color.parseColor("#000000"));//文字颜色
            tv_undone.setTextColor(Color.parseColor("#000000"));//文字颜色
            tv.setTextColor(Color.parseColor("#000000"));//文字颜色
            ig_guanbi.setImageResource(R.drawable.ig_guanbi);//关闭图标
        }else {
            //夜间模式
            ly.setBackgroundColor(Color.parseColor("#1E1E1E"));
            tv_tishu.setTextColor(Color.parseColor("#FFFEFE"));//文字颜色
            tv_done.setTextColor(Color.parseColor("#F1F1F1"));//文字颜色
            tv_undone.setTextColor(Color.parseColor("#F1F1F1"));//文字颜色
            tv.setTextColor(Color.parseColor("#F1F1F1"));//文字颜色
            ig_guanbi.setImageResource(R.drawable.ig_quxiaoguanfang_shuping);//关闭图标
        }

    }

    private void init() {
        intent = getIntent();
        quesNum = intent.getIntExtra("quesNum", 0);
        currentPos = intent.getIntExtra("currentPos", 0);
        // set_status must run first, because get_save only displays the lists and strings that
        // set_status fills.
        set_status();
        get_save();
    }
    //点击事件
    private void click() {
        //gridview点击事件
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // position is the grid index, the same index used in alllist and IF_RIGHT.
            intent.putExtra("position", position);

            // Only this path sets a result. Closing any other way leaves the activity's default
            // RESULT_CANCELED.
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        //关闭
        ig_guanbi.setOnClickListener(v -> {
            finish();
        });

        //关闭点击外层界面
        touming_view.setOnClickListener(v -> {
            finish();
        });

    }
    private void set_status() {
        iDadui = 0;
        alllist.clear();
        IF_RIGHT.clear();
        UserData.get_datikadata(this);
        //获取缓存中的所有答题信息
        List<EntityAnswerSheet> list = new Gson().fromJson(UserData.get_datikadata(this), new TypeToken<List<EntityAnswerSheet>>(){}.getType());
        // An empty list skips the loop, leaving alllist empty and every count at zero.
        if(!new EmptyUtil <List <EntityAnswerSheet>>().isEmpty(list)){
            for(int i = 0; i < list.size(); i++){
                // Adds a false slot first so set(i, …) below has an entry. A status other than 0,
                // 1 or 2 stays false and is kept out of IF_RIGHT.
                alllist.add(false);//默认初始化所有状态为：未答状态false
                EntityAnswerSheet entity_sheet = list.get(i);
                if (entity_sheet.getStatus() == 0) {
                    alllist.set(i, false);
                }else if (entity_sheet.getStatus() == 1){
                    //0为未答，1为对，2为错
                    //当前题答对
                    alllist.set(i, true);
                    IF_RIGHT.put(i,"1");
                    iDadui++;
                } else if (entity_sheet.getStatus() == 2){
                    //当前题答错
                    alllist.set(i, true);
                    IF_RIGHT.put(i,"2");
                }
            }

        }

        if (type == 0 ){
            tv_done_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),0, Color.parseColor("#409EFF"),Utils.dp2px(this,5)));
            tv_undo_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#CCCCCC"),0, Color.parseColor("#CCCCCC"),Utils.dp2px(this,5)));
            //背题模式刷新界面
            str_total_num = "本卷共" + quesNum + "题";
            str_done = "已答:" + IF_RIGHT.size();
            // The total comes from the intent, not the cached list. For example, quesNum 10 with 6
            // answered shows "已答:6" and "未答:4".
            str_undo = "未答:" + (quesNum - IF_RIGHT.size());
            tv_tishi.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        } else if (type == 1){
            tv_done_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),0, Color.parseColor("#409EFF"),Utils.dp2px(this,5)));
            tv_undo_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"),0, Color.parseColor("#FF0000"),Utils.dp2px(this,5)));
            //考试模式
            str_total_num = "共" + quesNum + "题";
            str_done = "答对:" + iDadui;
            // Every question not answered right counts here, including unanswered ones. For
            // example, 10 questions with 6 right gives "答错:4".
            str_undo = "答错:" + (quesNum - iDadui);
            tv_tishi.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        } else if (type == 2){
            tv_done_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),0, Color.parseColor("#409EFF"),Utils.dp2px(this,5)));
            tv_undo_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"),0, Color.parseColor("#FF0000"),Utils.dp2px(this,5)));
            tv_tishi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#CCCCCC"),0, Color.parseColor("#CCCCCC"),Utils.dp2px(this,5)));
            //做题模式刷新界面
            str_total_num = "共" + quesNum + "题";
            str_done = "答对:" + iDadui;
            // Splits three ways. For example, 10 questions with 7 answered and 5 right gives 答对:5,
            // 答错:2 and 未答:3.
            str_undo = "答错:" + (IF_RIGHT.size() - iDadui);
            str = "未答:" + (quesNum - IF_RIGHT.size());
            tv_tishi.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
        }

    }
    private void get_save() {
        //显示的总题数
        tv_tishu.setText(str_total_num);
        //显示答题所在位置
        if (!Utils.isEmpty("" + currentPos)){
            // The adapter is only created here and receives currentPos. setSelection then scrolls
            // the grid to that cell.
            adapter = new Adapter_Common_DaTiKa(this,alllist,IF_RIGHT,currentPos);
            //设置适配器
            gridView.setAdapter(adapter);
            gridView.setSelection(currentPos);
        }
        //对题数
        tv_done.setText(str_done);
        //答错题数
        tv_undone.setText(str_undo);
        //未答
        tv.setText(str);
        //刷新
        runOnUiThread(() -> adapter.notifyDataSetChanged());
    }

    /**
     * 使用默认配置，不随系统设置变化
     */
    @Override
    public Resources getResources() {
        // Runs on every call and updates the shared Resources with a fresh default Configuration.
        // This puts values such as font scale back to 1.0, whatever the system setting is.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

}
