/*
 * Shows a full-window list of items related to a course, loaded from the "course/relatGoods"
 * endpoint using the id and type passed in the launching intent. onCreate binds the views, wires
 * the two close controls, then builds the handler, the HTTP helper and a loading dialog before
 * sending the request. The reply reaches MyHandler as message 201, which closes the dialog and
 * passes the JSON text to get_odrerinfo. That method swaps in the parsed list and switches between
 * the list and the empty-state text. It also installs a new adapter whose item clicks open a
 * course, special, big-special or web screen depending on the item type.
 */
package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ZhiBoTuiJian;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_ZhiBoDaiHuo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Web;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_XiangGuanTuiJian extends Activity {

    private RecyclerView rc_tuijian;
    private TextView tv_nodata;
    private Intent intent;
    private TextView tv_name;
    private TextView tv_other;
    private Adapter_ZhiBoTuiJian adapter_zhiBoTuiJian;
    /**
     * Replaced as a whole by each successful response; the click listener reads it at click time,
     * so a position always refers to the most recently loaded list.
     */
    private List<Entity_ZhiBoDaiHuo.DataBean> datalist = new ArrayList<>();
    private ImageView ig_guanbi;
    /**
     * Loading dialog created in init_data; the handler dismisses it on every incoming message,
     * before the what code is checked.
     */
    private Dialog dialog;
    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;
    /**
     * Copied from the intent extras in init_data and sent as the "id" and "type" request
     * parameters.
     */
    private String class_id = "";
    private String class_type = "";
    /**
     * Gets the HTTP helper's results; the activity is held through a weak reference that is
     * checked before any work is done.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_XiangGuanTuiJian> mWeakReference;

        public MyHandler(Activity_XiangGuanTuiJian activity) {
            mWeakReference = new WeakReference<Activity_XiangGuanTuiJian>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty("" + mWeakReference.get())) {
                return;
            }
            // Dismissing first means the spinner closes even for message codes the switch does not
            // handle.
            Dialog_Factory.dialogDismiss(Activity_XiangGuanTuiJian.this, dialog);
            switch (msg.what) {
                // Code 201 carries the response body in msg.obj, and its toString() text is parsed
                // as JSON.
                case 201:
                    get_odrerinfo(msg.obj.toString());
                    break;
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangguantuijian);
        // Stretches the window to the full screen width and height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        BaseApplication.getInstance().addActivity(this);
        // Views must be looked up first, because view_click and init_data both use them.
        findid();
        view_click();
        init_data();
    }

    private void findid() {
        ig_guanbi = (ImageView) findViewById(R.id.ig_guanbi);
        tv_other = (TextView) findViewById(R.id.tv_other);
        rc_tuijian = (RecyclerView) findViewById(R.id.rc_tuijian);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }
    private void view_click() {
        ig_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init_data() {
        // The handler has to exist before MyHttpUtils is built, since the helper is given it to
        // post results back.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        intent = getIntent();
        class_id = intent.getStringExtra("class_id");
        class_type = intent.getStringExtra("class_type");

        // Shown before the request so it covers the wait; MyHandler closes it when a message
        // arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        http_datalist();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_tuijian.setLayoutManager(layoutManager);

    }

    private void http_datalist() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", class_id);
            params.put("type", class_type);
            // The current time is turned into a stamp, and integer division by 1000 drops its last
            // three digits, so 1700000000123 is sent as "1700000000". Any exception here or in the
            // request call is caught and ignored.
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            params.put("timestamp", timestamp / 1000 + "");
            httpUtils.httpUtils("course/relatGoods", params);
        } catch (Exception e) {
        }
    }
    /**
     * Only errcode "0" counts as success; any other code shows the server's "msg" text as a toast
     * and leaves the current list as it is.
     */
    private void get_odrerinfo(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // Gson maps the whole response, not just its data array, onto Entity_ZhiBoDaiHuo.
                Entity_ZhiBoDaiHuo mEntity_zhiBoDaiHuo = new Gson().fromJson(string, new TypeToken<Entity_ZhiBoDaiHuo>() {
                }.getType());
                datalist = mEntity_zhiBoDaiHuo.getData();
                // An empty list hides the RecyclerView and shows tv_nodata; a non-empty list does
                // the reverse.
                if (datalist.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    rc_tuijian.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    rc_tuijian.setVisibility(View.VISIBLE);
                }
                // A new adapter is built for each response instead of updating the old adapter's
                // data.
                adapter_zhiBoTuiJian = new Adapter_ZhiBoTuiJian(this, datalist);
                rc_tuijian.setAdapter(adapter_zhiBoTuiJian);
                adapter_zhiBoTuiJian.onitemclick(new Adapter_ZhiBoTuiJian.Clickinterface() {
                    @Override
                    public void onitemclick(View view, int pos) {
                        // Repeated fast taps are dropped, and items with an empty type are
                        // ignored.
                        if (!Utils.isNotFastClick()) return;
                        if (Utils.isEmpty(datalist.get(pos).getType())) return;
                        // Types "1", "2" and "5" open a course and pass the type along; "3" opens
                        // a special, "4" a big special, and "6" the web page keyed by id; any
                        // other type does nothing. For example, type "5" with id "42" calls
                        // toCourse(this, "42", "5").
                        if (datalist.get(pos).getType().equals("1") || datalist.get(pos).getType().equals("2") || datalist.get(pos).getType().equals("5")) {
                            new JumpManager().toCourse(Activity_XiangGuanTuiJian.this,datalist.get(pos).getId(), datalist.get(pos).getType());
                        } else if (datalist.get(pos).getType().equals("3")) {
                            new JumpManager().toSpecial(Activity_XiangGuanTuiJian.this,datalist.get(pos).getId());
                        } else if (datalist.get(pos).getType().equals("4")) {
                            new JumpManager().toBigSpecial(Activity_XiangGuanTuiJian.this,datalist.get(pos).getId());
                        } else if (datalist.get(pos).getType().equals("6")) {
                            Intent intent = new Intent(Activity_XiangGuanTuiJian.this, Activity_Web.class);
                            intent.putExtra("id", datalist.get(pos).getId());
                            startActivity(intent);
                        }
                    }
                });
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed body, or one missing the errcode or msg key, ends up here and is only
            // logged.
            e.printStackTrace();
        }
    }
}
