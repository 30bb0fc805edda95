/*
 * Shows every record of a past exam result as one page per question, with page navigation, an
 * answer toggle and a jump to an answer-card screen. initData reads id and exam_id from the
 * launching intent, opens a loading dialog, and get_pager posts them to examResult through
 * MyHttpUtils. MyHandler receives the reply, dismisses the dialog, keeps the raw body in jsonstr
 * and passes it to set_pager, which builds one Fragment_History_Pager_JieXi per record, so pager
 * position i shows record i. The answer-card button stores jsonstr through UserData before
 * starting Activity_DaTiKa_History for a result, and a RESULT_OK reply to that request closes this
 * screen as well.
 */
package com.dorlalio.kfpt.onlineschool.ui.dati;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_Pager_History;
import com.dorlalio.kfpt.entity.Entity_Pager_History_Recoder;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_History_Pager extends BaseActivity{
    private ViewPager viewpager;
    private TextView titleName;
    private ImageView imgBack,ig_shangyiti,ig_xiayiti;
    private TextView tv_kandatika,tv_fanhuizhibo;
    private LinearLayout ly_kandaan;
    private SmartRefreshLayout sm_ly;
    /**
     * One page per record, in the same order as list_recoder, so the current pager position
     * indexes both lists.
     */
    private List<Fragment> fragment_list=new ArrayList<>();

    private List<Entity_Pager_History_Recoder> list_recoder=new ArrayList<>();
    private Intent intent;
    /**
     * Copied from the intent in initData and forwarded as extras to the answer-card screen.
     */
    private String id="";
    private String exam_id="";
    /**
     * Passed to the current page's hide_view; starts at "1" and flips between "1" and "0" on each
     * tap of ly_kandaan.
     */
    private String flag="1";
    /**
     * Number of records, which after set_pager equals the page count; xiayiti uses it as its upper
     * bound.
     */
    private int changdu=0;

    private MyHttpUtils httpUtils=null;
    /**
     * Last raw response body; it stays empty until the first 201 message, so opening the answer
     * card earlier stores "".
     */
    private String jsonstr="";
    private MyHandler mMyHandler;
    private Gson gson=new Gson();
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        //获取根布局
        view = inflater.inflate(R.layout.activity_cuotijiexi_agin, null);
    }

    @Override
    protected void findViewById() {
        viewpager= (ViewPager) findViewById(R.id.viewpager);
        titleName= (TextView) findViewById(R.id.titleName);
        imgBack= (ImageView) findViewById(R.id.imgBack);
        ig_shangyiti= (ImageView) findViewById(R.id.ig_shangyiti);
        ig_xiayiti= (ImageView) findViewById(R.id.ig_xiayiti);
        tv_kandatika= (TextView) findViewById(R.id.tv_kandatika);
        tv_fanhuizhibo= (TextView) findViewById(R.id.tv_fanhuizhibo);
        ly_kandaan= (LinearLayout) findViewById(R.id.ly_kandaan);
        sm_ly= (SmartRefreshLayout) findViewById(R.id.sm_ly);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v->finish());
        /**
         * 上一题
         */
        ig_shangyiti.setOnClickListener(v->shangyiti(viewpager.getCurrentItem()));
        /**
         * 下一题
         */
        ig_xiayiti.setOnClickListener(v->xiayiti(viewpager.getCurrentItem()));
        /**
         * 看答题卡
         */
        tv_kandatika.setOnClickListener(v->{
            // The answer-card screen gets the ids as extras and the full response through
            // UserData.
            UserData.set_ShiJuanContent(Activity_History_Pager.this,jsonstr);
            Intent it=new Intent(Activity_History_Pager.this, Activity_DaTiKa_History.class);
            it.putExtra("id",id);
            it.putExtra("exam_id",exam_id);
            // Request code 1 is the one onActivityResult checks; RESULT_OK from that screen closes
            // this one too.
            startActivityForResult(it,1);
        });
        /**
         * 返回直播
         */
        tv_fanhuizhibo.setOnClickListener(v->finish());
        /**
         *查看答案
         */
        ly_kandaan.setOnClickListener(v->{
            // hide_view receives flag before it flips: the first tap passes "1", the next "0". The
            // size check avoids indexing before pages exist.
            if (fragment_list.size()>0){
                ((Fragment_History_Pager_JieXi)fragment_list.get(viewpager.getCurrentItem())).hide_view(flag);
            }
            if (flag.equals("0")){
                flag="1";
            }else {
                flag="0";
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("试卷解析");
        sm_ly.setEnableLoadMore(false);
        intent=getIntent();
        id=intent.getStringExtra("id");
        exam_id=intent.getStringExtra("exam_id");
        // The handler must exist before MyHttpUtils, which is constructed with it.
        mMyHandler = new MyHandler(this);
        httpUtils=new MyHttpUtils(this,mMyHandler);

        dialog=Dialog_Factory.loadDialogBlack(Activity_History_Pager.this,"加载中..");
        get_pager();

    }

    /**
     * Calls the current page's hide_view with the current flag without flipping it, then moves
     * back one page. At item 0 it only shows a toast.
     */
    public void shangyiti(int item){
        if (fragment_list.size()>0){
            ((Fragment_History_Pager_JieXi)fragment_list.get(viewpager.getCurrentItem())).hide_view(flag);
        }

        if (item==0){
            Toast.makeText(Activity_History_Pager.this,"已经是第一题了",Toast.LENGTH_SHORT).show();
        }else {
            viewpager.setCurrentItem(item-1);
        }
    }

    public void xiayiti(int item){
        if (fragment_list.size()>0){
            // With 10 records, item 9 shows the last-page toast and item 8 moves to 9. Before any
            // pages are built, the outer check skips everything.
            if (item==changdu-1){
                Toast.makeText(Activity_History_Pager.this,"已经是最后一题了",Toast.LENGTH_SHORT).show();
            }else {
                viewpager.setCurrentItem(item+1);
            }
        }
    }
    /**
     * Posts the intent's "id" and "exam_id" with a timestamp (Utils.dateToStamp of the current
     * time, integer-divided by 1000). Any exception ends the method without a request.
     */
    private void get_pager(){
        try {
            Map map=new HashMap();

            map.put("course_id",intent.getStringExtra("id"));
            map.put("exam_id",intent.getStringExtra("exam_id"));
            map.put("timestamp",""+(Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000));

            httpUtils.httpUtils("Xiaoqi/examResult",map);
        }catch (Exception e){}
    }
    /**
     * Only an errcode of "0" builds pages. Otherwise the response's msg is shown as a toast, and a
     * JSONException is printed, leaving the pages unchanged.
     */
    private void set_pager(String json){
        try {
            JSONObject jsons = new JSONObject(json);
            String errcode = jsons.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {

                Entity_Pager_History entity_pager_history = gson.fromJson(json, new TypeToken<Entity_Pager_History>() {
                }.getType());
                // The record list is itself a JSON string nested at data.record.record, decoded by
                // a second Gson pass.
                String record = entity_pager_history.getData().getRecord().getRecord();
                list_recoder = gson.fromJson(record, new TypeToken<List<Entity_Pager_History_Recoder>>() {
                }.getType());

                changdu = list_recoder.size();

                fragment_list.clear();
                // Every record gets a page: weizhi is its index and changdu the total, so the
                // fourth of ten records gets "3" and "10".
                for (int i = 0; i < list_recoder.size(); i++) {
                    Bundle bundle = new Bundle();

                    bundle.putString("type", list_recoder.get(i).getType());
                    bundle.putString("question", list_recoder.get(i).getQuestion());
                    bundle.putString("youanswer", list_recoder.get(i).getYouanswer());
                    bundle.putString("answer", list_recoder.get(i).getAnswer());
                    bundle.putString("result", list_recoder.get(i).getResult());
                    bundle.putStringArrayList("choices", (ArrayList<String>) list_recoder.get(i).getChoices());
                    bundle.putString("analysis", list_recoder.get(i).getAnalysis());
                    // stem is added only for records of type "3".
                    if (list_recoder.get(i).getType().equals("3")){
                        bundle.putString("stem", list_recoder.get(i).getStem());
                    }
                    bundle.putString("weizhi", "" + i);
                    bundle.putString("changdu", "" + list_recoder.size());

                    Fragment_History_Pager_JieXi fragment = new Fragment_History_Pager_JieXi();
                    fragment.setArguments(bundle);
                    fragment_list.add(fragment);
                }
                // The adapter shares the fragment_list instance that the click handlers index.
                viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                viewpager.setCurrentItem(0);
                viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
            }else {
                Toast.makeText(Activity_History_Pager.this,jsons.getString("msg"),Toast.LENGTH_SHORT).show();

            }
        }catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Fragment切换监听器
     *
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {



        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int arg0) {

            // Re-selects the position the pager has just reported as selected.
            viewpager.setCurrentItem(arg0);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, used by the answer-card button, is handled; RESULT_OK closes this
        // screen.
        switch (requestCode){
            case 1:
                if (resultCode==RESULT_OK){
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Requests made with this activity are cancelled before the base class's onDestroy runs.
        if (!Utils.isEmpty(""+httpUtils)){
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }
    /**
     * 处理请求返回数据
     */
    private class MyHandler extends Handler{
        private WeakReference<Activity_History_Pager> mWeakReference;
        public MyHandler(Activity_History_Pager activity) {
            mWeakReference=new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Handling proceeds only when Utils.isEmpty rejects the text form of the weakly held
            // activity.
            if (!Utils.isEmpty(""+mWeakReference.get())){
                if (!Utils.isEmpty(Activity_History_Pager.this+"")){
                    Dialog_Factory.dialogDismiss(Activity_History_Pager.this,dialog);
                }
                // The dialog and refresh end for every message past the guard; only what code 201
                // has its body stored and parsed.
                sm_ly.finishRefresh();
                switch (msg.what){
                    case 201:
                        jsonstr = msg.obj.toString();
                        set_pager(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
