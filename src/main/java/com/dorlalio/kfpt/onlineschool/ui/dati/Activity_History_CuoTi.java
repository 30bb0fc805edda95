/*
 * Shows, one page per question, only those records of a past exam result whose result field is
 * "0". initData opens a loading dialog, and get_pager posts the course id and exam id from the
 * launching intent to the examResult endpoint through MyHttpUtils. The reply reaches MyHandler,
 * which dismisses the dialog and passes the body to set_pager. set_pager decodes the record list,
 * collects the positions of the matching records, and builds one Fragment_History_Pager_JieXi per
 * collected record inside the ViewPager; when none match, it shows the no-data text. The arrow
 * buttons and the answer toggle then act on the current page through fragment_list, whose order
 * matches the pager positions.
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

/**
 * 历史错题解析
 */

public class Activity_History_CuoTi extends BaseActivity{
    private ViewPager viewpager;
    private TextView titleName;
    private ImageView imgBack,ig_shangyiti,ig_xiayiti;
    private TextView tv_kandatika,tv_fanhuizhibo;
    private LinearLayout ly_kandaan,ly;
    private SmartRefreshLayout sm_ly;
    private TextView tv_nodata;
    /**
     * Pages in ViewPager order: entry i is pager position i, which the click handlers rely on when
     * they cast the current page.
     */
    private List<Fragment> fragment_list=new ArrayList<>();
    /**
     * Positions in list_recoder of the records whose result is "0", in record order; page j shows
     * list_recoder.get(wrong_list.get(j)).
     */
    private List<Integer> wrong_list=new ArrayList<>();//存储错题
    private List<Entity_Pager_History_Recoder> list_recoder=new ArrayList<>();//总数据

    /**
     * Passed to the current page's hide_view; starts at "1" and flips between "1" and "0" on each
     * tap of ly_kandaan.
     */
    private String flag="1";
    /**
     * Count of all decoded records, matching or not; page bounds in this class come from
     * fragment_list size instead.
     */
    private int changdu=0;
    private Intent intent;
    private MyHttpUtils httpUtils=null;
    private String jsonstr="";

    private Gson gson=new Gson();
    /**
     * Receives request results; it is created in initData before httpUtils, which is constructed
     * with it.
     */
    private Activity_History_CuoTi.MyHandler mMyHandler;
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
        tv_nodata= (TextView) findViewById(R.id.tv_nodata);
        ly= (LinearLayout) findViewById(R.id.ly);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v->finish());
        ig_shangyiti.setOnClickListener(v->{
            if (!(Utils.isEmpty(""+viewpager.getCurrentItem()))){
                // Passes the position before any move; shangyiti itself refuses to go below page
                // 0.
                shangyiti(viewpager.getCurrentItem());
            }
        });
        ig_xiayiti.setOnClickListener(v->{
            if (!(Utils.isEmpty(""+viewpager.getCurrentItem()))){
                xiayiti(viewpager.getCurrentItem());
            }
        });
        tv_kandatika.setOnClickListener(v->{
            finish();
        });
        tv_fanhuizhibo.setOnClickListener(v->{
            // Sends RESULT_OK with an empty intent back to the caller before closing, whereas
            // tv_kandatika closes without setting a result.
            Intent it=new Intent();
            setResult(RESULT_OK,it);
            finish();
        });
        ly_kandaan.setOnClickListener(v->{
            // hide_view receives the flag value before it flips: the first tap passes "1", the
            // second "0", then "1" again. The size check avoids indexing an empty list before any
            // pages exist.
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
        titleName.setText("错题解析");
        sm_ly.setEnableLoadMore(false);
        intent=getIntent();
        // The handler must exist before MyHttpUtils, which is given it to deliver responses.
        mMyHandler = new Activity_History_CuoTi.MyHandler(this);
        httpUtils=new MyHttpUtils(this,mMyHandler);

        // This dialog is dismissed in MyHandler when a response message passes its guard.
        dialog=Dialog_Factory.loadDialogBlack(Activity_History_CuoTi.this,"加载中..");
        get_pager();
    }

    /**
     * Calls the current page's hide_view with the current flag without flipping flag, then moves
     * one page back. At item 0 it only shows a toast.
     */
    public void shangyiti(int item){
        if (fragment_list.size()>0){
            ((Fragment_History_Pager_JieXi)fragment_list.get(viewpager.getCurrentItem())).hide_view(flag);
        }

        if (item==0){
            Toast.makeText(Activity_History_CuoTi.this,"已经是第一题了",Toast.LENGTH_SHORT).show();
        }else {
            viewpager.setCurrentItem(item-1);
        }
    }

    /**
     * Bounds come from fragment_list size, the number of collected pages. With 2 pages, item 1
     * shows the last-page toast and item 0 moves to 1. With no pages, nothing happens.
     */
    public void xiayiti(int item){
        if (fragment_list.size()>0){
            // 只显示错题，页数以错题数为准
            if (item==fragment_list.size()-1){
                Toast.makeText(Activity_History_CuoTi.this,"已经是最后一题了",Toast.LENGTH_SHORT).show();
            }else {
                viewpager.setCurrentItem(item+1);
            }
        }

    }
    /**
     * Sends the intent's "id" and "exam_id" extras plus a timestamp; any exception ends the method
     * without sending a request.
     */
    private void get_pager(){
        try {
            Map map=new HashMap();

            map.put("course_id",intent.getStringExtra("id"));
            map.put("exam_id",intent.getStringExtra("exam_id"));
            // The current time is turned into a number by Utils.dateToStamp, integer-divided by
            // 1000, and sent as text.
            map.put("timestamp",""+(Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000));

            httpUtils.httpUtils("Xiaoqi/examResult",map);
        }catch (Exception e){}
    }
    /**
     * Only an errcode of "0" builds pages. Any other errcode shows the response's msg as a toast,
     * and a JSONException is printed, leaving the pages as they were.
     */
    private void set_pager(String json){
        try {
            JSONObject jsons = new JSONObject(json);
            String errcode = jsons.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {

                Entity_Pager_History entity_pager_history = gson.fromJson(json, new TypeToken<Entity_Pager_History>() {
                }.getType());
                // The records arrive as a JSON string nested at data.record.record, so a second
                // Gson pass decodes that string into the list.
                String record = entity_pager_history.getData().getRecord().getRecord();
                list_recoder = gson.fromJson(record, new TypeToken<List<Entity_Pager_History_Recoder>>() {}.getType());

                changdu = list_recoder.size();

                fragment_list.clear();
                // Example: five records with results "1", "0", "1", "1", "0" give wrong_list [1,
                // 4].
                for (int i = 0; i < list_recoder.size(); i++) {

                    if (list_recoder.get(i).getResult().equals("0")) {
                        wrong_list.add(i);
                    }
                }
                // With no collected records, the question area ly is hidden, tv_nodata is shown,
                // and no adapter is set.
                if (wrong_list.size() == 0) {
                    ly.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    ly.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);

                    // Each page copies the fields of record wrong_list.get(j); with wrong_list [1,
                    // 4], page 0 shows record 1 and page 1 shows record 4.
                    for (int j = 0; j < wrong_list.size(); j++) {
                        Bundle bundle = new Bundle();

                        bundle.putString("type", list_recoder.get(wrong_list.get(j)).getType());
                        bundle.putString("question", list_recoder.get(wrong_list.get(j)).getQuestion());
                        bundle.putString("youanswer", list_recoder.get(wrong_list.get(j)).getYouanswer());
                        bundle.putString("answer", list_recoder.get(wrong_list.get(j)).getAnswer());
                        bundle.putString("result", list_recoder.get(wrong_list.get(j)).getResult());
                        bundle.putStringArrayList("choices", (ArrayList<String>) list_recoder.get(wrong_list.get(j)).getChoices());
                        bundle.putString("analysis", list_recoder.get(wrong_list.get(j)).getAnalysis());
                        // stem is added only for records of type "3".
                        if (list_recoder.get(wrong_list.get(j)).getType().equals("3")) {
                            bundle.putString("stem", list_recoder.get(wrong_list.get(j)).getStem());
                        }
                        // weizhi and changdu count among collected records, not all records: for
                        // [1, 4] they are "0"/"2" and "1"/"2".
                        bundle.putString("weizhi", "" + j);
                        bundle.putString("changdu", "" + wrong_list.size());

                        Fragment_History_Pager_JieXi fragment = new Fragment_History_Pager_JieXi();
                        fragment.setArguments(bundle);
                        fragment_list.add(fragment);
                    }
                    // The adapter gets the same fragment_list instance that the click handlers
                    // index.
                    viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                    viewpager.setCurrentItem(0);
                    viewpager.addOnPageChangeListener(new Activity_History_CuoTi.MyOnPageChangeListener());
                }
            }else {
                Toast.makeText(Activity_History_CuoTi.this,jsons.getString("msg"),Toast.LENGTH_SHORT).show();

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
        // Closes this screen when a screen started with request code 1 returns RESULT_OK.
        if (requestCode==1&&resultCode==RESULT_OK){
            finish();
        }
    }

    /**
     * 处理请求返回数据
     */
    private class MyHandler extends Handler{
        private WeakReference<Activity_History_CuoTi> mWeakReference;
        public MyHandler(Activity_History_CuoTi activity) {
            mWeakReference=new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Handling proceeds only when Utils.isEmpty rejects the text form of the weakly held
            // activity.
            if (!Utils.isEmpty(""+mWeakReference.get())){
                if (!Utils.isEmpty(Activity_History_CuoTi.this+"")){
                    Dialog_Factory.dialogDismiss(Activity_History_CuoTi.this,dialog);
                }
                // Every message that passes the guard dismisses the dialog and ends the refresh,
                // whatever its what code; only 201 has its body parsed.
                sm_ly.finishRefresh();
                switch (msg.what){
                    case 201:
                        // The raw body is kept in jsonstr as well as being parsed into pages.
                        jsonstr = msg.obj.toString();
                        set_pager(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests made with this activity, after the base class's onDestroy has run.
        if (!Utils.isEmpty(""+httpUtils)){
            httpUtils.cancel(this);
        }
    }
}
