/*
 * Presents a popup for choosing which stages of a class to buy and shows the price of that choice.
 * The caller passes the class id, display prices and name, plus a JSON stages response in the
 * "str" extra, which jieduan turns into tags with an "all" entry at index 0. Each tag change
 * rebuilds id_temp, sets type to "1" for the whole class or "0" for a mix, and asks
 * Pay/classOrderPrice for a price that MyHandler hands to get_jiage. The buy button returns
 * id_temp to the caller as the spec_ids result and closes the popup.
 */
package com.dorlalio.kfpt.onlineschool.ui.bigspecial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_GouMai_Tag;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_BanJ_KeCheng;
import com.dorlalio.kfpt.entity.Entity_YuGou;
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
 * 选择购买阶段界面
 */
public class Activity_GouMai_YuGou extends Activity {

    private RecyclerView rc_tag;
    private TextView tv_jiage, tv_goumai, tv_mame, tv_tishi, tv_yuanjia;
    private Adapter_GouMai_Tag adapter_gouMai_tag;
    /**
     * type is the pricing mode sent with each price request ("1" whole class, "0" custom mix);
     * jiage holds the last price the server returned.
     */
    private String type = "1", jiage = "";
    private View other_view;
    private Dialog dialog;
    private MyHandler mMyHandler;
    private Intent intent;
    /**
     * id is the class id from the intent. id_temp holds the selected stage ids, each prepended
     * with a trailing comma, so picking stages a then b gives "b,a,".
     */
    private String ids = "", id = "", intent_type = "";
    String id_temp = "";
    private Gson gson = new Gson();
    /**
     * Index 0 is the "all" placeholder and stages follow in response order, so indices match the
     * adapter's checked flags.
     */
    private List<Entity_YuGou> datalist = new ArrayList<>();
    private MyHttpUtils httpUtils = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the navigation bar before the layout is set.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setContentView(R.layout.activity_goumai_yugou);
        BaseApplication.getInstance().addActivity(this);
        finid();
        cilcklinsener();
        init();

        // Whenever system UI visibility changes, for example when a swipe reveals the bars, the
        // hide flags are reapplied: sticky immersive on KitKat and later, low profile before.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        int  uiOptions;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                        } else {
                            uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                        }
                        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                    }
                });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The window fills the screen; a touch outside the window finishes the activity, and so
        // does a tap on other_view.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        setFinishOnTouchOutside(true);

    }

    private void finid() {
        tv_goumai = (TextView) findViewById(R.id.tv_goumai);
        other_view = findViewById(R.id.other_view);
        rc_tag = (RecyclerView) findViewById(R.id.rc_tag);
        tv_jiage = (TextView) findViewById(R.id.tv_jiage);
        tv_mame = (TextView) findViewById(R.id.tv_mame);
        tv_tishi = (TextView) findViewById(R.id.tv_tishi);
        tv_yuanjia = (TextView) findViewById(R.id.tv_yuanjia);
    }

    private void cilcklinsener() {
        other_view.setOnClickListener(view -> finish());
        tv_goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNotFastClick()) {
                // An empty id_temp means no stage is selected, so a toast is shown and the popup
                // stays open.
                if (Utils.isEmpty(id_temp)) {
                    Toast.makeText(Activity_GouMai_YuGou.this, "请选择课时", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    intent = new Intent();
                    // id_temp is returned exactly as it was last built.
                    intent.putExtra("spec_ids", id_temp);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                }
            }
        });
    }

    private void init() {
        intent = getIntent();
        id = intent.getStringExtra("id");
        // Price, name and original price come from the extras and are shown before any server
        // price arrives.
        tv_jiage.setText("¥" + intent.getStringExtra("jiage"));
        tv_mame.setText(intent.getStringExtra("name"));
        tv_yuanjia.setText("原价¥" + intent.getStringExtra("yuanjia"));
        intent_type = intent.getStringExtra("intent_type");


        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);


        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        rc_tag.setLayoutManager(flexboxLayoutManager);



        // Without "str" there are no tags and no price request; the popup shows only the values
        // passed in.
        if (!Utils.isEmpty(intent.getStringExtra("str"))) {
            jieduan(intent.getStringExtra("str"));
            // A null adapter means jieduan did not see errcode "0" or could not parse the
            // response.
            if (adapter_gouMai_tag == null) {
                return;
            }

            // Preselection: if the adapter reports entry 0 checked, every unpaid stage's id is
            // collected, skipping the placeholder.
            for (int i = 0; i < adapter_gouMai_tag.getchecked().size(); i++) {
                if (adapter_gouMai_tag.getchecked().get(0) && i != 0) {
                    if (datalist.get(i).getIs_pay().equals("0")) {
                        id_temp = datalist.get(i).getId() + "," + id_temp;
                    }
                }
            }
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");

            // This first request sends the id list with its trailing comma.
            jisuanjige_http(id_temp);
        }
    }

    private void jieduan(String str) {
        try {
            String errcode = new JSONObject(str).getString("errcode");
            if (errcode.equals("0") || errcode.equals("0")) {
                Gson gson = new Gson();
                Entity_BanJ_KeCheng entity = gson.fromJson(str, new TypeToken<Entity_BanJ_KeCheng>() {
                }.getType());
                // The "all" placeholder has empty id, is_pay and price; none of the collecting
                // loops ever add its id.
                Entity_YuGou entity_yuGou = new Entity_YuGou();
                entity_yuGou.setName("全部");
                entity_yuGou.setId("");
                entity_yuGou.setIs_pay("");
                entity_yuGou.setPrice("");
                datalist.add(entity_yuGou);
                for (int i = 0; i < entity.getData().size(); i++) {
                    Entity_YuGou entity_yuGou1 = new Entity_YuGou();
                    entity_yuGou1.setIs_pay(entity.getData().get(i).getIs_pay());
                    entity_yuGou1.setName(entity.getData().get(i).getName());
                    entity_yuGou1.setId(entity.getData().get(i).getId());
                    entity_yuGou1.setPrice(entity.getData().get(i).getPrice());
                    datalist.add(entity_yuGou1);
                }
                adapter_gouMai_tag = new Adapter_GouMai_Tag(this, datalist);
                rc_tag.setAdapter(adapter_gouMai_tag);
                adapter_gouMai_tag.setOnItemClickLitener((view, position) -> {
                    // A stage already paid for cannot be toggled. A zero price written as "0.00",
                    // "0.0" or "0" is ignored silently; any other price shows the
                    // already-purchased toast.
                    if (datalist.get(position).getIs_pay().equals("1")) {
                        if (datalist.get(position).getPrice().equals("0.00") || datalist.get(position).getPrice().equals("0.0") || datalist.get(position).getPrice().equals("0")) {

                        } else {
                            Toast.makeText(Activity_GouMai_YuGou.this, "您已购买过该阶段", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // After the toggle, checked flags are counted. Once the count reaches the
                        // number of real stages (datalist.size() - 1), click(0) is called on the
                        // "all" entry. With 3 stages the list size is 4, so the third checked flag
                        // found triggers it.
                        adapter_gouMai_tag.click(position);
                        int num = 0;
                        for (int i = 0; i < adapter_gouMai_tag.getchecked().size(); i++) {
                            if (adapter_gouMai_tag.getchecked().get(i)) {
                                num++;
                                if (num == datalist.size() - 1) {
                                    tv_tishi.setText("(购买班级全部章节，享受系列优惠价）");
                                    adapter_gouMai_tag.click(0);
                                }
                            }
                            type = "1";
                        }


                        // id_temp is rebuilt from scratch. Flag 0 alone decides the mode for every
                        // iteration of this loop.
                        id_temp = "";
                        for (int i = 0; i < adapter_gouMai_tag.getchecked().size(); i++) {
                            if (adapter_gouMai_tag.getchecked().get(0)) {
                                // Whole-class mode: every unpaid stage is collected whatever its
                                // own flag, and type is "1".
                                if (i == 0) {
                                    tv_tishi.setText("(购买班级全部章节，享受系列优惠价）");
                                } else {
                                    if (datalist.get(i).getIs_pay().equals("0")) {
                                        id_temp = datalist.get(i).getId() + "," + id_temp;
                                    }
                                }
                                type = "1";
                            } else {
                                // Custom mode: only checked stages not marked paid are collected,
                                // and type is "0".
                                type = "0";
                                tv_tishi.setText("(您可组合购买章节，但不享受系列优惠价）");
                                if (adapter_gouMai_tag.getchecked().get(i)) {
                                    if (!datalist.get(i).getIs_pay().equals("1")) {
                                        id_temp = datalist.get(i).getId() + "," + id_temp;
                                    }
                                }
                            }
                        }
                        // An empty selection shows a zero price locally without asking the server.
                        if (Utils.isEmpty(id_temp)) {
                            tv_jiage.setText("¥  0.0  元");
                        } else {
                            dialog = Dialog_Factory.loadDialogBlack(Activity_GouMai_YuGou.this, "加载中..");
                            // Drops the trailing comma before sending, so "b,a," goes out as
                            // "b,a".
                            jisuanjige_http(id_temp.substring(0, id_temp.length() - 1));
                        }
                    }
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付价格计算接口
     */
    private void jisuanjige_http(String ids) {
        try {
            Map<String, String> map = new HashMap<>();
            // type is read from the field at call time, so it must be set before this call, as the
            // click listener does.
            map.put("type", type);
            map.put("id", id);
            map.put("spec_ids", ids);
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("Pay/classOrderPrice", map);
        } catch (Exception e) {
        }

    }

    private void get_jiage(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                jiage = jsonObject.getString("data");
                //打折画线
                tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间画线
                tv_jiage.setText("¥" + jiage + "元");
            } else {
                // On a non-zero errcode the server message is shown and the previous price stays.
                Toast.makeText(Activity_GouMai_YuGou.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public Resources getResources() {
        // Applies a fresh default Configuration on every call, so the system font scale is
        // replaced by the default of 1 and text sizes ignore that user setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_GouMai_YuGou> mWeakReference;

        public MyHandler(Activity_GouMai_YuGou activity) {
            mWeakReference = new WeakReference<Activity_GouMai_YuGou>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity_GouMai_YuGou theActivity = mWeakReference.get();
            if (!Utils.isEmpty("" + theActivity)) {
                // The dialog is dismissed for any message, but only code 201, the price response,
                // is parsed.
                Dialog_Factory.dialogDismiss(Activity_GouMai_YuGou.this, dialog);
                switch (msg.what) {
                    case 201:
                        get_jiage(msg.obj.toString());
                        break;

                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        if (!Utils.isEmpty("" + httpUtils)) {
            // Cancels requests tagged with this activity so a late price response is not handled
            // after teardown.
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }
}
