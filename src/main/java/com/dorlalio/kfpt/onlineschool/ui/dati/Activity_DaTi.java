/*
 * Runs a practice exam. initData requests the question list and the paper details, and MyHandler
 * routes replies with what 208 and 209 to get_shijuan and get_shijianinfo. get_shijuan keeps the
 * raw JSON in jsonstr and UserData and builds one Fragment_dati per question in a ViewPager.
 * Chosen answers are read from BaseApplication.ChoseMap, keyed by question index. show_pop lists
 * the empty ones, and compare_answer grades them into BaseApplication.WrongList and
 * WrongList_Chose before opening Activity_DaTiKa.
 */
package com.dorlalio.kfpt.onlineschool.ui.dati;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_ShiJuanInfo;
import com.dorlalio.kfpt.entity.Entity_TiKu;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_DaTi extends BaseActivity {
    private ViewPager viewpager;
    private TextView titleName;
    private ImageView imgBack;
    private ImageView ig_shangyiti;
    private ImageView ig_xiayiti;
    private SmartRefreshLayout sm_ly;
    private LinearLayout ly_tijiao;//提交答案
    private LinearLayout ly_chalouti;//查漏题目
    /**
     * Receives the HTTP replies; MyHttpUtils is built with it in initData.
     */
    private MyHandler mMyHandler;
    /** 请求网络工具类  */
    private MyHttpUtils httpUtils = null;
    private Gson gson=new Gson();
    private Intent intent;
    private int changdu=0;//题目长度
    /**
     * Fragment的数据源
     */
    private List<Fragment> fragment_list = new ArrayList<>();
    /**
     * Answers copied from ChoseMap in its iteration order. compare_answer treats list index j as
     * the answer to question j.
     */
    private List<String> choeselist=new ArrayList<>();
    /**没有填写的题号*/
    private String str="";
    /**
     * str with its leading comma removed, for example "3,6".
     */
    private String finalstr="";
    private String type="";
    private String content="";
    /**
     * Raw JSON of the last question-list reply, set by handler case 208. compare_answer parses it
     * again to grade, so submitting before any reply ends in a caught JSONException and nothing
     * happens.
     */
    private String jsonstr="";


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_timulianxi,null);
    }

    @Override
    protected void findViewById() {
        viewpager=(ViewPager) findViewById(R.id.viewpager);
        titleName=(TextView) findViewById(R.id.titleName);
        imgBack=(ImageView) findViewById(R.id.imgBack);
        ig_shangyiti=(ImageView) findViewById(R.id.ig_shangyiti);
        ig_xiayiti=(ImageView) findViewById(R.id.ig_xiayiti);
        sm_ly=(SmartRefreshLayout) findViewById(R.id.sm_ly);
        ly_tijiao=(LinearLayout) findViewById(R.id.ly_tijiao);
        ly_chalouti=(LinearLayout) findViewById(R.id.ly_chalouti);
    }

    @Override
    protected void setListener() {
        // Both this button and the hardware back key go through the confirmation dialog instead of
        // closing at once.
        imgBack.setOnClickListener(v -> diglog_tuichu());
        ig_shangyiti.setOnClickListener(v -> {
            if (!Utils.isEmpty(viewpager.getCurrentItem()+"")){
                shangyiti(viewpager.getCurrentItem());
            }
        });
        ig_xiayiti.setOnClickListener(v -> {
            if (!Utils.isEmpty(viewpager.getCurrentItem()+"")){
                xiayiti(viewpager.getCurrentItem());
            }
        });
        ly_tijiao.setOnClickListener(v->{
            compare_answer();
        });
        // Pull-to-refresh re-requests only the question list; the reply rebuilds every page.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            shijuan_http();
        });
        ly_chalouti.setOnClickListener(v -> show_pop());

    }
    private void diglog_tuichu(){
        // Skips the dialog while the activity is finishing, since a dialog cannot be shown for a
        // window that is going away.
        if(!isFinishing()) {
            Dialog_Center dialog_alter = new Dialog_Center(this, "试卷暂未提交，是否退出？","1");
            dialog_alter.setButtonText("取消", "确认退出");
            dialog_alter.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                    finish();
                }

                @Override
                public void cancel() {
                }

            });
            dialog_alter.dialog();
        }
    }

    @Override
    protected void initData() {
        // Reset to "0" each time the exam screen opens.
        UserData.set_Fianlti(Activity_DaTi.this,"0");
        titleName.setText("题目练习");
        intent=getIntent();
        // Only pull-to-refresh is used; load-more is turned off.
        sm_ly.setEnableLoadMore(false);
        mMyHandler = new Activity_DaTi.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        // This loading dialog is dismissed by MyHandler on any reply.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        shijuan_http();
        shijuan_info_http();
        // Emptied so answers from an earlier attempt are not carried into this one.
        BaseApplication.ChoseMap.clear();
    }

    @Override
    public void onClick(View view) {
    }
    /**
     *  试卷详情
     *  请求参数 course_id、test_id
     */
    private void shijuan_info_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("course_id", intent.getStringExtra("id"));
            map.put("test_id", intent.getStringExtra("exam_id"));
            // The dateToStamp value is parsed as a long and divided by 1000 with integer division,
            // so "5999" becomes "5". Any exception here skips the request without notice.
            map.put("timestamp", ((Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())))/1000)+"");
            this.httpUtils.httpUtils9("Xiaoqi/getTestpaper",map);
        } catch (Exception e) {
        }
    }

    /**
     * 试卷详情数据
     * @param json
     */
    private void get_shijianinfo(String json) {
        try {

            JSONObject obj = new JSONObject(json);
            String errcode = obj.getString("errcode");
            if (errcode.equals("0") || errcode==("0")) {
                Entity_ShiJuanInfo bean=new Gson().fromJson(json,new TypeToken<Entity_ShiJuanInfo>() {}.getType());
                // Score and passing score are stored in UserData only when their string form is
                // not empty.
                if (!Utils.isEmpty(bean.getData().getScore()+"")){
                    UserData.set_pager_count(Activity_DaTi.this,bean.getData().getScore());
                }
                if (!Utils.isEmpty(bean.getData().getPassed_score()+"")){
                    UserData.set_countline(Activity_DaTi.this,bean.getData().getPassed_score());
                }
            }else {
                Toast.makeText(Activity_DaTi.this, obj.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求获取全部的试卷题目接口
     * 请求参数 course_id、test_id
     */
    private void shijuan_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("course_id", intent.getStringExtra("id"));
            map.put("test_id", intent.getStringExtra("exam_id"));
            map.put("timestamp", ((Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())))/1000)+"");
            this.httpUtils.httpUtils8("Xiaoqi/getItemAll",map);
        } catch (Exception e) {
        }
    }
    /**
     * 试卷数据
     * @param json
     */
    private void get_shijuan(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String errcode = obj.getString("errcode");
            if (errcode.equals("0") || errcode==("0")) {
                Gson gson = new Gson();
                Entity_TiKu bean=gson.fromJson(json, new TypeToken<Entity_TiKu>() {}.getType());
                changdu=bean.getData().size();
                // Saves jsonstr, not the json parameter. The handler assigns jsonstr just before
                // this call, so both hold the same reply, and the review screen reads it back with
                // UserData.get_ShiJuanContent.
                UserData.set_ShiJuanContent(Activity_DaTi.this,jsonstr);
                fragment_list.clear();
                if (!Utils.isEmpty(bean.getData()+"")){
                    // One Fragment_dati per question, given its type and its 0-based index as the
                    // "position" string.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        Bundle bundle =new Bundle();
                        bundle.putString("type", bean.getData().get(i).getType());
                        bundle.putString("position", ""+i);
                        Fragment_dati fragment_dati=new Fragment_dati();
                        fragment_dati.setArguments(bundle);
                        fragment_list.add(fragment_dati);
                    }
                }
                // A new adapter replaces the old one on every load, including refreshes, and the
                // pager goes back to the first question.
                viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                viewpager.setCurrentItem(0);
                viewpager.addOnPageChangeListener(new MyOnPageChangeListener());

            }else {
                Toast.makeText(Activity_DaTi.this, obj.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void show_pop(){
        choeselist.clear();
        str="";
        finalstr="";
        Iterator<Integer> it = BaseApplication.ChoseMap.keySet().iterator();
        while (it.hasNext()) {
            Integer key = it.next();
            String answer=  BaseApplication.ChoseMap.get(key);
            choeselist.add(answer);
            // key+1 turns the 0-based index into a question number. Empty answers at keys 2 and 5
            // give str ",3,6". Only keys present in ChoseMap are checked.
            if (Utils.isEmpty(answer)){
                str=str+","+(key+1);
            }
        }

        if (Utils.isEmpty(str)){
            finalstr=str;
        }else {
            finalstr=str.substring(1);
        }
        // The dialog appears only when at least one answer is empty, and both of its buttons do
        // nothing beyond closing it.
        if (!Utils.isEmpty(finalstr)){
            Dialog_Center dialog_alter = new Dialog_Center(this,finalstr+"  尚未答题" ,"0");
            dialog_alter.dialog();
           dialog_alter.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {

                }

                @Override
                public void cancel() {
                }

            });
        }
    }
    private void compare_answer(){
        choeselist.clear();
        str="";
        finalstr="";
        Iterator<Integer> it = BaseApplication.ChoseMap.keySet().iterator();
        while (it.hasNext()) {
            Integer key = it.next();
            String answer=  BaseApplication.ChoseMap.get(key);
            choeselist.add(answer);
        }
        try {
            JSONObject obj = new JSONObject(jsonstr);
            String errcode = obj.getString("errcode");
            if (errcode.equals("0") || errcode==("0")) {
                Gson gson = new Gson();
                Entity_TiKu bean=gson.fromJson(jsonstr, new TypeToken<Entity_TiKu>() {}.getType());
                // Both lists are cleared before grading so results from an earlier submit do not
                // remain.
                BaseApplication.WrongList.clear();
                BaseApplication.WrongList_Chose.clear();
                for (int j = 0; j < bean.getData().size(); j++) {
                    // With correct answers "A","B","C" and chosen "A","D","C", only j=1 differs,
                    // so WrongList becomes ["1"] and WrongList_Chose becomes ["D"].
                    if (!bean.getData().get(j).getAnswer().equals(choeselist.get(j))) {
                        BaseApplication.WrongList.add(j+"");
                        BaseApplication.WrongList_Chose.add(choeselist.get(j));

                    }
                }

                // Opens the answer sheet and closes this screen right after.
                Intent intent = new Intent(this, Activity_DaTiKa.class);
                startActivityForResult(intent,1);
                finish();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 上一题
     * @param position
     */
    public void shangyiti(int position){
        if (position==0){
            Toast.makeText(Activity_DaTi.this, "已经是第一题了", Toast.LENGTH_SHORT).show();
        }else {
            viewpager.setCurrentItem(position-1);
        }
    }

    /**
     * 下一题
     * @param position
     */
    public void xiayiti(int position){
        // On the last question this does nothing, and no toast is shown.
        if (position!=changdu-1){
            viewpager.setCurrentItem(position+1);
        }
    }
    /**
     * 显示提交按钮隐藏查漏题
     */
    public void  show_tijiao(){
        // Submit and check-missed buttons are kept mutually exclusive: this shows submit.
        ly_tijiao.setVisibility(View.VISIBLE);
        ly_chalouti.setVisibility(View.GONE);
    }
    /**
     * 隐藏提交按钮显示查漏题
     */
    public void  shou_jiancha(){
        // The reverse of show_tijiao: this shows the check-missed button and hides submit.
        ly_chalouti.setVisibility(View.VISIBLE);
        ly_tijiao.setVisibility(View.GONE);
    }




    private class MyHandler extends Handler {
        private WeakReference<Activity_DaTi> mWeakReference;

        public MyHandler(Activity_DaTi activity) {
            mWeakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every reply first dismisses the loading dialog and ends the refresh animation,
            // whichever request it answers.
            if (!Utils.isEmpty(mWeakReference.get()+"")) {
                Dialog_Factory.dialogDismiss(Activity_DaTi.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 208:
                        // jsonstr must be set before get_shijuan, which saves jsonstr rather than
                        // its argument.
                        jsonstr=msg.obj.toString();
                        get_shijuan(msg.obj.toString());
                        break;
                    case 209:
                        get_shijianinfo(msg.obj.toString());
                        break;

                }
            }
        }
    }
    /**
     * viewpager的监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            viewpager.setCurrentItem(position);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onKeyDown ( int keyCode, KeyEvent event){
        // Consumes the back key press so the exam closes only after confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            diglog_tuichu();
            return true;
        }
        return super.onKeyDown(keyCode, event);


    }
    @Override
    protected void onDestroy() {
        // Cancels outstanding requests tied to this activity before it is destroyed.
        if (!Utils.isEmpty(httpUtils+"")){
            httpUtils.cancel(Activity_DaTi.this);
        }

        super.onDestroy();
    }
}
