/*
 * Shows the outcome of one finished test: it requests the result for the test_id it was started
 * with, fills the score and timing views from the first returned item, and gives a per-item
 * right/wrong list to a grid adapter. Requests go out through httpUtils and replies come back to
 * MyHandler. Every reply closes the loading dialog and ends pull-to-refresh, and only what 203 is
 * parsed by set_paperstatus. The detail button opens Activity_DaTiKa_DaTi for the same test with
 * dati false.
 */
package com.dorlalio.kfpt.questionbank.ui.datika;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ChaKanJieXie;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DaTiKa_Result;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_DaTiKa_Result extends BaseActivity {
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_datika_result, null);
    }

    /**
     * Created in initData and passed to httpUtils, so this screen's replies arrive here; both must
     * exist before paper_status_http runs.
     */
    private Activity_DaTiKa_Result.MyHandler mMyHandler;
    private MyHttpUtils_TiKu httpUtils;
    private ImageView imgBack;
    private TextView titleName;
    private GridView grid_view;
    private SmartRefreshLayout sm_ly;
    private TextView tv_shiti_detail;
    private LinearLayout Ly_chong;
    private TextView tv_defen,tv_zongfen,tv_jiaojuanshijian,tv_yongshi,tv_jigexian,tv_zongtishu,tv_zhengquelv;
    private Adapter_ChaKanJieXie adapter_chaKanJieXie;
    Intent intent;
    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        grid_view = (GridView) findViewById(R.id.grid_view);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        tv_shiti_detail = (TextView) findViewById(R.id.tv_shiti_detail);
        Ly_chong = (LinearLayout) findViewById(R.id.Ly_chong);
        tv_defen = (TextView) findViewById(R.id.tv_defen);
        tv_zongfen = (TextView) findViewById(R.id.tv_zongfen);
        tv_jiaojuanshijian = (TextView) findViewById(R.id.tv_jiaojuanshijian);
        tv_yongshi = (TextView) findViewById(R.id.tv_yongshi);
        tv_jigexian = (TextView) findViewById(R.id.tv_jigexian);
        tv_zongtishu = (TextView) findViewById(R.id.tv_zongtishu);
        tv_zhengquelv = (TextView) findViewById(R.id.tv_zhengquelv);
        // Ly_chong becomes focusable, even in touch mode, and takes focus, so it holds focus when
        // the screen opens instead of another focusable child.
        Ly_chong.setFocusable(true);
        Ly_chong.setFocusableInTouchMode(true);
        Ly_chong.requestFocus();
        // The detail button's background comes from ShapeUtils, with the same color for both color
        // arguments and 20dp converted to pixels for the screen density.
        tv_shiti_detail.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),0,Color.parseColor("#409EFF"), Utils.dp2px(this,20.0F)));
    }

    @Override
    protected void setListener() {
        titleName.setText("试卷详情");
        // Pull-to-refresh sends the same request with the same testId; MyHandler stops the
        // animation when a reply arrives.
        sm_ly.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                paper_status_http();
            }
        });
        imgBack.setOnClickListener((v)->{
                    finish();
                }
                );
        // testId and test_name are the values read in initData; the answering screen is started
        // with request code 1 and dati false.
        tv_shiti_detail.setOnClickListener((v)->{
            intent = new Intent(this, Activity_DaTiKa_DaTi.class);
            intent.putExtra("test_id",testId);
            intent.putExtra("test_name",test_name);
            intent.putExtra("dati",false);
            startActivityForResult(intent,1);
        }
        );
    }
    /**
     * One entry per returned item: list is true for a matching answer and false otherwise,
     * type_list holds an empty string each, and wrongList holds mismatched indexes. All three are
     * rebuilt on each successful reply.
     */
    private List<Boolean> list = new ArrayList<>();
    private List<String> type_list = new ArrayList<>();
    private List<Integer> wrongList = new ArrayList<>();
    private String testId = "";
    private String test_name="";
    @Override
    protected void initData() {
        intent = getIntent();
        testId = intent.getStringExtra("test_id");
        test_name = intent.getStringExtra("test_name");

        sm_ly.setEnableLoadMore(false);

        mMyHandler = new Activity_DaTiKa_Result.MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        paper_status_http();

    }


    private void paper_status_http() {
        try {
            Map<String, String> mapData = new HashMap<>();
            mapData.put("testId",testId);
            // The current time string goes through Utils.dateToStamp, is parsed as a long and
            // divided by 1000 with integer division, so 1234567 becomes 1234; a parse failure
            // lands in the catch and nothing is sent.
            mapData.put("timestamp",(Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000)+"");
            httpUtils.httpUtils_3("Examnew/getTestVipEndResult",mapData);

        } catch (Exception e) {
        }


    }

    /**
     * errcode "0" means success and Gson maps the body into Entity_DaTiKa_Result; any other code
     * shows the msg field in a toast. A malformed body or a null inside the data is caught and
     * printed, leaving any views already filled as they are.
     */
    private void set_paperstatus(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0"){
                Gson gson = new Gson();
                Type listType = new TypeToken<Entity_DaTiKa_Result>() {
                }.getType();
                Entity_DaTiKa_Result entity_DaTiKa_Result = gson.fromJson(string,listType);
                // An empty or missing data array changes nothing on screen. The summary texts all
                // come from element 0, while the loops below walk every element.
                if (entity_DaTiKa_Result.getData()!=null&& entity_DaTiKa_Result.getData().size()>0){
                    tv_defen.setText(entity_DaTiKa_Result.getData().get(0).getUscore());
                    tv_zongfen.setText(entity_DaTiKa_Result.getData().get(0).getScore());
                    tv_jiaojuanshijian.setText(entity_DaTiKa_Result.getData().get(0).getEnd_time());
                    tv_yongshi.setText(entity_DaTiKa_Result.getData().get(0).getHaoshi());
                    tv_jigexian.setText("及格分: "+entity_DaTiKa_Result.getData().get(0).getPassed_score()+"分");
                    tv_zongtishu.setText("总题数: "+entity_DaTiKa_Result.getData().get(0).getItem_count()+"道");
                    tv_zhengquelv.setText("正确率: "+entity_DaTiKa_Result.getData().get(0).getCorrect()+"%");
                    // Clearing first keeps a refresh from appending a second copy of each entry.
                    list.clear();
                    type_list.clear();
                    wrongList.clear();
                    for (int i = 0;i<entity_DaTiKa_Result.getData().size();i++){
                        list.add(true);
                        type_list.add("");
                    }

                    // Answers A, B, C against user answers A, C, C give list [true, false, true]
                    // and wrongList [1]. A null user_answer counts as wrong, but a null answer
                    // throws and ends parsing through the catch.
                    for (int i = 0;i<entity_DaTiKa_Result.getData().size();i++){
                        if (!entity_DaTiKa_Result.getData().get(i).getAnswer().equals(entity_DaTiKa_Result.getData().get(i).getUser_answer())){
                            wrongList.add(i);
                            list.set(i,false);
                        }
                    }

                    // A new adapter is built on every successful reply and replaces the grid's
                    // previous one.
                    adapter_chaKanJieXie = new Adapter_ChaKanJieXie(this,list,type_list,"1");
                    grid_view.setAdapter(adapter_chaKanJieXie);
                }
            }else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty(httpUtils + "")) httpUtils.cancel(this);
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_DaTiKa_Result> mWeakReference;

        public MyHandler(Activity_DaTiKa_Result activity) {
            mWeakReference = new WeakReference<Activity_DaTiKa_Result>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message that gets past this check dismisses the dialog and ends the refresh,
            // whatever its what value, so the loading state also ends for codes the switch
            // ignores.
            if (Utils.isEmpty(mWeakReference.get() + "")) return;
            Dialog_Factory.dialogDismiss(Activity_DaTiKa_Result.this, dialog);
            sm_ly.finishRefresh();
            switch (msg.what) {
                case 203:
                    set_paperstatus(msg.obj.toString());
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}
