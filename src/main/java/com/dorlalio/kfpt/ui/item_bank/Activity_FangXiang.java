/*
 * Lets the user choose one of three exam directions. Each button restyles all three so that only
 * the chosen one has white text on shap_money. It also sets flag and subject to the same value and
 * posts the matching task class to the main looper. Without a login token, the task stores the
 * choice locally and returns it. With a token, the task calls save_http, which posts
 * "MyTk/updSubject". MyHandler then passes code 201 to get_save, which stores the direction only
 * when errcode is "0" and returns the chosen button's text under "fangxiang".
 */
package com.dorlalio.kfpt.ui.item_bank;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 题库切换
 *
 */
public class Activity_FangXiang extends BaseActivity {
    /**
     * These fields are package-private so the three task classes in this package can read the
     * buttons and write the result intent.
     */
    TextView titleName,tv_zhuli,tv_zhiye,tv_zhongji;
    Intent intent;
    private ImageView imgBack;
    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils;
    /**
     * Opaque ARGB colours: white text marks the selected button and blue text marks the two
     * unselected ones.
     */
    private int bai=0xFFFFFFFF;
    private int lan=0xFF0287FF;
    /**
     * Every click listener sets both to the same value, "1", "2" or "3"; save_http sends subject
     * and get_save branches on flag.
     */
    private String flag="",subject="";
    private Gson gson=new Gson();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.acticity_fangxiang, null);
    }
    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tv_zhuli=(TextView)findViewById(R.id.tv_zhuli);
        tv_zhiye=(TextView)findViewById(R.id.tv_zhiye);
        tv_zhongji=(TextView)findViewById(R.id.tv_zhongji);
    }
    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        tv_zhuli.setOnClickListener(v -> {
            flag="1";
            subject="1";
            tv_zhuli.setTextColor(bai);
            tv_zhuli.setBackgroundResource(R.drawable.shap_money);
            tv_zhiye.setBackgroundResource(R.drawable.shap_fangxiang_unchose);
            tv_zhiye.setTextColor(lan);

            tv_zhongji.setBackgroundResource(R.drawable.shap_fangxiang_unchose);
            tv_zhongji.setTextColor(lan);
            // Posting defers the task until this click callback has returned, and the task then
            // runs on the main thread.
            Handler handler =new Handler(Looper.getMainLooper());
            handler.post(new FangXiangZhuliTask(this));
        });
        tv_zhiye.setOnClickListener(v -> {
            flag="2";
            subject="2";
            tv_zhuli.setTextColor(lan);
            tv_zhuli.setBackgroundResource(R.drawable.shap_fangxiang_unchose);
            tv_zhiye.setBackgroundResource(R.drawable.shap_money);
            tv_zhiye.setTextColor(bai);
            tv_zhongji.setBackgroundResource(R.drawable.shap_fangxiang_unchose);
            tv_zhongji.setTextColor(lan);
            Handler handler =new Handler(Looper.getMainLooper());
            handler.post(new FangXiangZhiyeTask(this));
        });
        tv_zhongji.setOnClickListener(v -> {
            flag="3";
            subject="3";
            tv_zhuli.setTextColor(lan);
            tv_zhuli.setBackgroundResource(R.drawable.shap_fangxiang_unchose);
            tv_zhiye.setBackgroundResource(R.drawable.shap_fangxiang_unchose);
            tv_zhiye.setTextColor(lan);
            tv_zhongji.setBackgroundResource(R.drawable.shap_money);
            tv_zhongji.setTextColor(bai);
            Handler handler =new Handler(Looper.getMainLooper());
            handler.post(new FangXiangZhongjiTask(this));
        });

    }
    @Override
    protected void initData() {
        titleName.setText("报考方向");
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
    }


    /**
     * This method is package-private so the task classes can call it; it sends whichever subject
     * the most recent click set.
     */
    final void save_http(){
        try{
            Map<String, String> parmars = new HashMap<>();
            parmars.put("subject",subject);
            parmars.put("timestamp", "" + (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000));
            httpUtils.httpUtils("MyTk/updSubject", parmars);
        }catch (Exception ex){

        }
    }
    private void get_save(String s){
        try {
            JSONObject jsonObject=new JSONObject(s);
            String errcode=jsonObject.getString("errcode");
            // Only a successful server reply stores the direction locally; on failure the previous
            // choice and the screen stay as they were.
            if(errcode.equals("0")){
                Toast.makeText(this, "切换成功", Toast.LENGTH_SHORT).show();
                Intent intent=new Intent();
                if(flag.equals("1")){
                    UserData.set_fangxiang(this,"1");
                    intent.putExtra("fangxiang",tv_zhuli.getText().toString());
                }else if(flag.equals("2")){
                    UserData.set_fangxiang(this,"2");
                    intent.putExtra("fangxiang",tv_zhiye.getText().toString());
                }else{
                    UserData.set_fangxiang(this,"3");
                    intent.putExtra("fangxiang",tv_zhongji.getText().toString());
                }
                setResult(RESULT_OK,intent);
                finish();
            }else{
                Toast.makeText(this, "切换失败", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private class MyHandler extends Handler {
        private WeakReference<Activity_FangXiang> mWeakReference;
        public MyHandler(Activity_FangXiang activity) {
            mWeakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(""+mWeakReference.get())) {
                // The loading dialog the task opened is dismissed for every message, whatever its
                // code.
                Dialog_Factory.dialogDismiss(Activity_FangXiang.this,dialog);
                if (msg.what == 201) {
                    get_save(msg.obj.toString());
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any requests the helper still holds for this activity are cancelled when it is
        // destroyed.
        if(!Utils.isEmpty(""+httpUtils)){
            httpUtils.cancel(Activity_FangXiang.this);
        }
    }

    @Override
    public void onClick(View v) {

    }

}
