/*
 * Shows the live-session booking list ("直播预约") as a single unpaged list. initData creates the
 * handler and HTTP helper, shows a loading dialog and sends a GET request. Pull-to-refresh repeats
 * that request. MyHandler hides the dialog and ends the refresh for every message, and passes code
 * 301 responses to get_list. get_list replaces datalist and builds a new adapter. Tapping a row
 * opens a course, special or big-special page depending on the row's type.
 */
package com.dorlalio.kfpt.onlineschool.ui.zhiboall;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_YuYue;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_YuYue;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_YuYue extends BaseActivity {

    private Activity_YuYue.MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;
    private ImageView imgBack;
    private ListView lv_yuyue;
    private SmartRefreshLayout sm_ly;
    private TextView titleName, tv_nodata;
    private Adapter_YuYue adapter_yuYue;
    /**
     * Replaced wholesale by each successful response, and the adapter is recreated around the new
     * list, so the click listener always indexes the list being shown.
     */
    private List<Entity_YuYue.DataBean> datalist = new ArrayList<>();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_yuyue, null);
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        lv_yuyue = (ListView) findViewById(R.id.lv_yuyue);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        imgBack = (ImageView) findViewById(R.id.imgBack);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> {
            finish();
        });
        // Refresh refetches the whole list, because there is no paging.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            list_http();
        });
        lv_yuyue.setOnItemClickListener((parent, view, position, id) -> {
            // A row without an id shows a toast and opens nothing.
            if (Utils.isEmpty(datalist.get(position).getId())) {
                Toast.makeText(Activity_YuYue.this, "请检查网络状况,刷新后再试", Toast.LENGTH_SHORT).show();
                return;
            }
            // Type "1" opens a course with mode "2", "2" opens a special, and "3" opens a big
            // special. Any other type makes the tap do nothing.
            if (datalist.get(position).getType().equals("1")) new JumpManager().toCourse(context, datalist.get(position).getId(), "2");
            if (datalist.get(position).getType().equals("2")) new JumpManager().toSpecial(context, datalist.get(position).getId());
            if (datalist.get(position).getType().equals("3")) new JumpManager().toBigSpecial(context, datalist.get(position).getId());
        });
    }

    @Override
    protected void initData() {
        titleName.setText("直播预约");
        // Load-more is turned off because one request returns the full list.
        sm_ly.setEnableLoadMore(false);
        mMyHandler = new Activity_YuYue.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        // Dismissed by MyHandler when the response message arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        list_http();
    }

    private void list_http() {
        HttpParams httpParams = new HttpParams();
        // GET request with empty parameters; only the endpoint path selects the data.
        httpUtils.get_httpUtils("Live/appointmentList", httpParams);
    }

    private void get_list(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_YuYue entity_huif = new Gson().fromJson(value, new TypeToken<Entity_YuYue>() {
                }.getType());
                // The list is replaced rather than appended, so a refresh shows exactly the latest
                // response.
                datalist = entity_huif.getData();
                adapter_yuYue = new Adapter_YuYue(this, datalist);
                lv_yuyue.setAdapter(adapter_yuYue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests tagged with this activity; here it runs after
        // super.onDestroy.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_YuYue> mWeakReference;

        public MyHandler(Activity_YuYue activity) {
            mWeakReference = new WeakReference<Activity_YuYue>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_YuYue activity = mWeakReference.get();
            if (Utils.isEmpty(activity + "")) {
                return;
            }
            // Runs for every message, so the dialog and refresh indicator stop even for codes that
            // are not parsed.
            Dialog_Factory.dialogDismiss(Activity_YuYue.this, dialog);
            sm_ly.finishRefresh();
            switch (msg.what) {
                // Only code 301 is parsed as the booking list.
                case 301:
                    get_list(msg.obj.toString());
                    break;
            }
        }
    }
}
