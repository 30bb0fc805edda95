/*
 * Form for a new shipping address: name, phone, detail text, a default flag, and a region picked
 * through Activity_CityChose. The picker is started with request code 20 and the current ids;
 * onActivityResult stores the returned ids and shows the joined names in tv_zone. Saving validates
 * the fields, shows a loading dialog and posts the form to shop/ApiOrder/addressAdd. MyHandler
 * dismisses the dialog, and on errcode "0" get_orderinfo finishes with the new address id and
 * display fields as the result. The set-up hooks override BaseActivity, which also supplies view,
 * inflater, intent and dialog.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils_ShoppingMall;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:新增收货地址
 */
public class Activity_ShoppingMall_Add_Address extends BaseActivity {

    private TextView titleName;
    private ImageView imgBack;
    private EditText ed_username,ed_phone,ed_adderssdetiles;
    private TextView tv_baocun;
    private LinearLayout ly_citychose;
    private TextView tv_zone;
    private ImageView ig_moren;

    /**
     * Default-address flag sent as is_default. It starts at "0" and ig_moren toggles it between
     * "0" and "1".
     */
    private String if_moren="0";
    /**
     * Region ids returned by the picker. They stay "" until a region is chosen and are passed back
     * to the picker so it reopens on the current choice.
     */
    private String province_id="";
    private String city_id="";
    private String district_id="";

    private Activity_ShoppingMall_Add_Address.MyHandler mMyHandler;//handler
    private MyHttpUtils_ShoppingMall httpUtils=null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shoppingmall_add_address, null);
    }

    @Override
    protected void findViewById() {
        titleName=findViewById(R.id.titleName);
        imgBack=findViewById(R.id.imgBack);

        ed_username=findViewById(R.id.ed_username);
        ed_phone=findViewById(R.id.ed_phone);
        ed_adderssdetiles=findViewById(R.id.ed_adderssdetiles);
        tv_baocun=findViewById(R.id.tv_baocun);
        ig_moren=findViewById(R.id.ig_moren);
        ly_citychose=findViewById(R.id.ly_citychose);
        tv_zone=findViewById(R.id.tv_zone);

    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener((v) -> finish());

        ly_citychose.setOnClickListener((v) -> {//选择城市

            // The current ids go along so the picker can restore them; 20 is the request code
            // checked in onActivityResult.
            intent=new Intent(Activity_ShoppingMall_Add_Address.this,Activity_CityChose.class);
            intent.putExtra("province_id",province_id);
            intent.putExtra("city_id",city_id);
            intent.putExtra("district_id",district_id);
            startActivityForResult(intent,20);

        });

        ig_moren.setOnClickListener((v) -> {//默认地址选择事件

            if (if_moren.equals("0")){

                if_moren="1";
                ig_moren.setImageResource(R.drawable.ig_adderss_moren_chose);

            }else if (if_moren.equals("1")){

                if_moren="0";
                ig_moren.setImageResource(R.drawable.ig_adderss_moren_unchose);
            }
        });

        // Checks run in order and stop at the first failure with a toast: name, phone, region,
        // detail text, then phone length. Only the length is checked, so a 10-character
        // "1234567890" is rejected while any 11 or more characters pass. The region check relies
        // on tv_zone, which only onActivityResult fills.
        tv_baocun.setOnClickListener((v) -> {//保存事件

            if (Utils.isEmpty(""+ed_username.getText().toString())){

                Utils.showtoast(Activity_ShoppingMall_Add_Address.this,"请填写姓名");
                return;
            }

            if (Utils.isEmpty(""+ed_phone.getText().toString())){

                Utils.showtoast(Activity_ShoppingMall_Add_Address.this,"请填写收货电话");
                return;
            }

            if (Utils.isEmpty(tv_zone.getText().toString())){

                Utils.showtoast(Activity_ShoppingMall_Add_Address.this,"请选择所在区域");
                return;
            }

            if (Utils.isEmpty(""+ed_adderssdetiles.getText().toString())){

                Utils.showtoast(Activity_ShoppingMall_Add_Address.this,"请填写详细收货地址");
                return;
            }

            if (!Utils.isEmpty(""+ed_phone.getText().toString())){

                if (ed_phone.getText().toString().length()<11){

                    Utils.showtoast(Activity_ShoppingMall_Add_Address.this,"请填写正确的手机号");
                    return;
                }
            }

            // Uses the inherited dialog field, which MyHandler dismisses when the reply arrives.
            dialog=Dialog_Factory.loadDialogBlack(this,"加载中..");

            orderinfo_http();

        });

    }

    @Override
    protected void initData() {
        titleName.setText("新增地址");

        mMyHandler = new Activity_ShoppingMall_Add_Address.MyHandler(this);
        httpUtils=new MyHttpUtils_ShoppingMall(this,mMyHandler);//实例化httptool
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 提交新增地址
     */
    private void orderinfo_http(){
        try {
            Map map=new HashMap();
            map.put("name",ed_username.getText().toString());//姓名
            map.put("tel",ed_phone.getText().toString());//电话
            map.put("province_id",province_id);
            map.put("city_id",city_id);
            map.put("district_id",district_id);
            map.put("address",ed_adderssdetiles.getText().toString());//详细地址
            map.put("is_default",if_moren);
            // Same timestamp as the region request: the dateToStamp value divided by 1000 with
            // integer division.
            map.put("timestamp",""+Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000);
            httpUtils.httpUtils("shop/ApiOrder/addressAdd",map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Handles the reply to the add request. On errcode "0" the server's data.id is returned as
     * address_id. Any other code ends with only the dialog dismissed and no message to the user.
     */
    private void get_orderinfo(String data){

        try {

            JSONObject jsonObject=new JSONObject(data);
            String errcode=jsonObject.getString("errcode");//获取状态码

            if (errcode.equals("0")||errcode=="0"){

                Utils.showtoast(this,"新增地址成功");

                JSONObject js_data=jsonObject.optJSONObject("data");

                String id=js_data.getString("id");

                intent=new Intent();
                intent.putExtra("address_id",id);
                // address_name is the region text followed directly by the detail text with no
                // separator; zone "ABC" and detail "No. 5" give "ABCNo. 5".
                intent.putExtra("address_name",tv_zone.getText().toString()+ed_adderssdetiles.getText().toString());
                intent.putExtra("user_name",ed_username.getText().toString());
                intent.putExtra("user_phone",ed_phone.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every message dismisses the loading dialog; only what == 201 is parsed as the reply to the
     * add request.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ShoppingMall_Add_Address> mWeakReference;

        public MyHandler(Activity_ShoppingMall_Add_Address activity_shoppingMall_reBackInfo) {
            mWeakReference = new WeakReference<Activity_ShoppingMall_Add_Address>(activity_shoppingMall_reBackInfo);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (Utils.isEmpty(""+mWeakReference.get())){
                return;
            }

            Dialog_Factory.dialogDismiss(Activity_ShoppingMall_Add_Address.this,dialog);//关闭加载dialog

            switch (msg.what) {
                case 201:// 请求成功

                    get_orderinfo(msg.obj.toString());

                    break;
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from request 20 updates the region; a cancelled picker keeps the previous
        // ids and text. tv_zone shows the three names joined with no separators.
        if (requestCode == 20 && resultCode == RESULT_OK) {

            province_id=data.getStringExtra("province_id");
            city_id=data.getStringExtra("city_id");
            district_id=data.getStringExtra("district_id");
            tv_zone.setText(data.getStringExtra("province_name")+data.getStringExtra("city_name")+data.getStringExtra("district_name"));

        }
    }

}
