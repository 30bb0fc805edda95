/*
 * Lets the user edit or delete one saved shipping address, whose id comes in the launching
 * intent's "id" extra. initData creates MyHandler and the HTTP helper, shows a loading dialog and
 * requests the address detail. MyHandler dismisses the dialog for each reply and uses what codes
 * 201, 202 and 203 to pick the detail, edit or delete parser. The detail parser fills the form and
 * the three region ids. The region row opens Activity_CityChose with request 20, and
 * onActivityResult replaces the region. After a successful save or delete the screen sets
 * RESULT_OK and finishes.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_AddressDel;
import com.dorlalio.kfpt.http.MyHttpUtils_ShoppingMall;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改地址
 */
public class Activity_ShoppingMall_AddressFix extends BaseActivity {

    private EditText ed_username, ed_phone, ed_adderssdetiles;
    private TextView tv_baocun, tv_zone;
    private ImageView ig_moren;
    private LinearLayout ly_citychose, ly_shanchu;
    /**
     * Default flag sent as is_default, either "0" or "1" and starting at "0". The star toggle
     * flips it, and the detail response can overwrite it.
     */
    private String if_moren = "0";
    /**
     * Read from the "id" extra in initData and sent with the detail, edit and delete requests.
     */
    private String id = "";
    private MyHandler mMyHandler;
    private MyHttpUtils_ShoppingMall httpUtils = null;
    private TextView titleName;
    private ImageView imgBack;

    /**
     * Region ids start empty and are filled from the detail response or the chooser result. They
     * are passed to the chooser as extras and sent with the edit request.
     */
    private String province_id = "";
    private String city_id = "";
    private String district_id = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shoppingmall_add_addressfix, null);
    }

    @Override
    protected void findViewById() {
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);
        ed_username = findViewById(R.id.ed_username);
        ed_phone = findViewById(R.id.ed_phone);
        ed_adderssdetiles = findViewById(R.id.ed_adderssdetiles);
        tv_baocun = findViewById(R.id.tv_baocun);
        ig_moren = findViewById(R.id.ig_moren);
        ly_citychose = findViewById(R.id.ly_citychose);
        ly_shanchu = findViewById(R.id.ly_shanchu);
        tv_zone = findViewById(R.id.tv_zone);
        ly_citychose = findViewById(R.id.ly_citychose);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        // onActivityResult looks for request code 20. The current ids go along as "province_id",
        // "city_id" and "district_id".
        ly_citychose.setOnClickListener(view -> {
            intent = new Intent(Activity_ShoppingMall_AddressFix.this, Activity_CityChose.class);
            intent.putExtra("province_id", province_id);
            intent.putExtra("city_id", city_id);
            intent.putExtra("district_id", district_id);
            startActivityForResult(intent, 20);
        });
        ig_moren.setOnClickListener(view -> {
            // Flips between "0" and "1" and swaps the icon to match. Any other value is left
            // unchanged and the icon stays as it is.
            if (if_moren.equals("0")) {
                if_moren = "1";
                ig_moren.setImageResource(R.drawable.ig_adderss_moren_chose);
            } else if ((if_moren.equals("1"))) {
                if_moren = "0";
                ig_moren.setImageResource(R.drawable.ig_adderss_moren_unchose);
            }
        });
        tv_baocun.setOnClickListener(view -> {
            // Checks run in this order: name, phone, region text, street address, then phone
            // length. The first failure shows a toast and returns, so each tap shows at most one
            // message.
            if (Utils.isEmpty("" + ed_username.getText().toString())) {
                Utils.showtoast(Activity_ShoppingMall_AddressFix.this, "请填写姓名");
                return;
            }
            if (Utils.isEmpty("" + ed_phone.getText().toString())) {
                Utils.showtoast(Activity_ShoppingMall_AddressFix.this, "请填写收货电话");
                return;
            }
            if (Utils.isEmpty(tv_zone.getText().toString())) {
                Utils.showtoast(Activity_ShoppingMall_AddressFix.this, "请选择所在区域");
                return;
            }
            if (Utils.isEmpty("" + ed_adderssdetiles.getText().toString())) {
                Utils.showtoast(Activity_ShoppingMall_AddressFix.this, "请填写详细收货地址");
                return;
            }
            if (!Utils.isEmpty("" + ed_phone.getText().toString())) {
                // Only a minimum length is checked. A 10-character entry such as "1381234567" is
                // rejected, while 11 or more characters pass with no check on digits.
                if (ed_phone.getText().toString().length() < 11) {
                    Utils.showtoast(Activity_ShoppingMall_AddressFix.this, "请填写正确的手机号");
                    return;
                }
            }
            // The dialog goes into the shared dialog field so MyHandler can dismiss it when the
            // reply arrives.
            dialog = Dialog_Factory.loadDialogBlack(Activity_ShoppingMall_AddressFix.this, "加载中..");
            http_ddressDel_edit();
        });
        // Delete is sent at once with only the id; there is no confirmation step.
        ly_shanchu.setOnClickListener(view -> {
            dialog = Dialog_Factory.loadDialogBlack(Activity_ShoppingMall_AddressFix.this, "加载中..");
            http_addressDel();
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        titleName.setText("修改地址");
        id = intent.getStringExtra("id");
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_ShoppingMall(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(Activity_ShoppingMall_AddressFix.this, "加载中..");
        http_addressInfo();     //初始化信息
    }

    /**
     * 地址详情
     */
    private void http_addressInfo() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            // The value from Utils.dateToStamp is parsed as a long, integer-divided by 1000 and
            // sent as a string. If this or the request throws, the exception is printed and no
            // request goes out.
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils("shop/ApiOrder/addressInfo", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_addressInfo(String str) {
        try {
            JSONObject jsonObject_root = null;
            jsonObject_root = new JSONObject(str);
            // getString throws JSONException when errcode is missing, and that is caught below.
            // Any errcode other than "0" leaves the form unfilled with no message.
            String errcode = jsonObject_root.getString("errcode");
            if (errcode.equals("0") || (errcode == "0")) {
                Entity_ShoppingMall_AddressDel entity_shoppingMall_addressDel = new Gson().fromJson(str, new TypeToken<Entity_ShoppingMall_AddressDel>() {
                }.getType());
                ed_username.setText(entity_shoppingMall_addressDel.getData().getName());
                ed_phone.setText(entity_shoppingMall_addressDel.getData().getTel());
                // Province, city and district are joined with no separators, the same form that
                // onActivityResult writes.
                tv_zone.setText(entity_shoppingMall_addressDel.getData().getProvince() + entity_shoppingMall_addressDel.getData().getCity() + entity_shoppingMall_addressDel.getData().getDistrict());
                ed_adderssdetiles.setText(entity_shoppingMall_addressDel.getData().getAddress());
                province_id = entity_shoppingMall_addressDel.getData().getProvince_id();
                city_id = entity_shoppingMall_addressDel.getData().getCity_id();
                district_id = entity_shoppingMall_addressDel.getData().getDistrict_id();
                // is_default "1" selects the flag and any other non-empty value clears it. An
                // empty value keeps the current if_moren, which is "0" at start.
                if (!Utils.isEmpty(entity_shoppingMall_addressDel.getData().getIs_default())) {
                    if (entity_shoppingMall_addressDel.getData().getIs_default().equals("1")) {
                        if_moren = "1";
                        ig_moren.setImageResource(R.drawable.ig_adderss_moren_chose);
                    } else {
                        if_moren = "0";
                        ig_moren.setImageResource(R.drawable.ig_adderss_moren_unchose);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 地址编辑
     */
    private void http_ddressDel_edit() {
        try {
            Map<String, Object> params = new HashMap<>();
            // Sends the id, the current form text, the region ids and if_moren. The region ids are
            // the ones from the detail response unless the chooser replaced them.
            params.put("id", id);
            params.put("name", ed_username.getText().toString());
            params.put("tel", ed_phone.getText().toString());
            params.put("province_id", province_id);
            params.put("city_id", city_id);
            params.put("district_id", district_id);
            params.put("address", ed_adderssdetiles.getText().toString());
            params.put("is_default", if_moren);
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_2("shop/ApiOrder/addressEdit", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_ddressDel_edit(String str) {
        try {
            JSONObject jsonObject_root = null;
            jsonObject_root = new JSONObject(str);
            String errcode = jsonObject_root.getString("errcode");
            // The empty result intent with RESULT_OK goes back to the list screen, which started
            // this screen with request 44 and reloads from page 1.
            if (errcode.equals("0") || (errcode == "0")) {
                Utils.showtoast(Activity_ShoppingMall_AddressFix.this, "地址修改成功");
                intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 地址删除
     */
    private void http_addressDel() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_3("shop/ApiOrder/addressDel", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_ddressDel_addressDel(String str) {
        try {
            JSONObject jsonObject_root = null;
            jsonObject_root = new JSONObject(str);
            String errcode = jsonObject_root.getString("errcode");
            // Success is handled as in editing: RESULT_OK, then finish, so the list screen reloads
            // from page 1.
            if (errcode.equals("0") || (errcode == "0")) {
                Utils.showtoast(Activity_ShoppingMall_AddressFix.this, "地址删除成功");
                intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the activity through a WeakReference and receives the HTTP replies for this screen.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ShoppingMall_AddressFix> mWeakReference;

        public MyHandler(Activity_ShoppingMall_AddressFix activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(("" + mWeakReference.get()))) {
                // The loading dialog is dismissed for every message, including any what code that
                // none of the cases below handles.
                Dialog_Factory.dialogDismiss(Activity_ShoppingMall_AddressFix.this, dialog);
                // msg.obj is turned into a string and parsed as JSON by the matching parser: 201
                // for detail, 202 for edit, 203 for delete.
                switch (msg.what) {
                    case 201:
                        get_addressInfo(msg.obj.toString());    //收货地址详情
                        break;
                    case 202:
                        get_ddressDel_edit(msg.obj.toString());    //收货地址编辑
                        break;
                    case 203:
                        get_ddressDel_addressDel(msg.obj.toString());    //收货地址删除
                        break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both the three ids and the zone text are replaced by the chooser's
        // result.
        if (requestCode == 20 && resultCode == RESULT_OK) {        //地址选择
            // The returned names are used only for the zone label; only the ids are kept and sent
            // on save.
            province_id = intent.getStringExtra("province_id");
            city_id = intent.getStringExtra("city_id");
            district_id = intent.getStringExtra("district_id");
            tv_zone.setText("" + intent.getStringExtra("province_name") + intent.getStringExtra("city_name") + intent.getStringExtra("district_name"));
        }
    }
}
