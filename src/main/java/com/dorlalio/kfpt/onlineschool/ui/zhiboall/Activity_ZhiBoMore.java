/*
 * Shows one full list of live and course entries with pull-to-refresh and no paging. initData
 * creates the handler and HTTP helper, shows a loading dialog and requests the list with a seconds
 * timestamp. MyHandler hides the dialog, ends the refresh and passes code 201 responses to
 * get_zhibo. get_zhibo either shows the empty-state text or binds a new adapter. Tapping a row
 * picks the detail screen from the row's big_stamp value.
 */
package com.dorlalio.kfpt.onlineschool.ui.zhiboall;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Home_LiveMore;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_Home_HotZhiBo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ZhiBoMore extends BaseActivity {

    private Activity_ZhiBoMore.MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;
    private ImageView imgBack;
    private ListView lv_yugao;
    private SmartRefreshLayout sm_ly;
    private TextView titleName, tv_nodata, textTitleRight;
    private Adapter_Home_LiveMore adapter_home_hotZhiBo;
    private String id = "";
    private String title = "";
    /**
     * Log tag for the request path and the big_stamp of each tapped row.
     */
    public static String TAG = "Activity_ZhiBoMore";

    /**
     * Replaced by each successful response, and the click listener indexes it by position.
     */
    private List<Entity_Home_HotZhiBo.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_quanbuyugao, null);
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        lv_yugao = (ListView) findViewById(R.id.lv_yugao);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        textTitleRight = (TextView) findViewById(R.id.textTitleRight);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.imgBack).setOnClickListener(view -> {
            finish();
        });
        lv_yugao.setOnItemClickListener((parent, view, position, id) -> {
            // The id is turned into a string before the emptiness check. A failed check shows a
            // toast and the tap stops there.
            if (Utils.isEmpty(dataBeanList.get(position).getId() + "")) {
                Toast.makeText(Activity_ZhiBoMore.this, "请检查网络状况", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.i(TAG, dataBeanList.get(position).getBig_stamp());
            // The big_stamp value chooses the screen. "column" opens a special and "bigcolumn" a
            // big special. "video", "offline" and "live" open a course with modes "1", "5" and
            // "2". Any other value opens nothing.
            if (dataBeanList.get(position).getBig_stamp().equals("column")) new JumpManager().toSpecial(context, dataBeanList.get(position).getId() + "");
            else if (dataBeanList.get(position).getBig_stamp().equals("bigcolumn"))new JumpManager().toBigSpecial(context, dataBeanList.get(position).getId() + "");
            else if (dataBeanList.get(position).getBig_stamp().equals("video"))new JumpManager().toCourse(context, dataBeanList.get(position).getId() + "", "1");
            else if (dataBeanList.get(position).getBig_stamp().equals("offline"))new JumpManager().toCourse(context, dataBeanList.get(position).getId() + "", "5");
            else if (dataBeanList.get(position).getBig_stamp().equals("live"))new JumpManager().toCourse(context, dataBeanList.get(position).getId() + "", "2");
        });
        // Refresh repeats the same request and rebuilds the list from scratch.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            zhibo_http();
        });
    }

    @Override
    protected void initData() {
        titleName.setText("全部");
        mMyHandler = new Activity_ZhiBoMore.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        zhibo_http();
        // Load-more is off because the single request returns the full list.
        sm_ly.setEnableLoadMore(false);
    }

    private void zhibo_http() {
        try {
            Map<String, String> map = new HashMap<>();
            // Seconds value: the stamp Utils builds from the current time is divided by 1000.
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            Log.i(TAG, "Course/liveList");
            // The map holds only the timestamp, and it is passed unencrypted.
            httpUtils.httpUtils("Course/liveList", map);
        } catch (Exception e) {
        }
    }

    private void get_zhibo(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" updates the list; other codes leave the screen as it was.
            if (errcode.equals("0") || errcode == "0") {
                Entity_Home_HotZhiBo hotZhiBo = new Gson().fromJson(value, new TypeToken<Entity_Home_HotZhiBo>() {
                }.getType());
                dataBeanList = hotZhiBo.getData();
                // When the list is empty, the old adapter is not replaced but is hidden together
                // with the ListView. The empty-state text shows instead.
                if (dataBeanList.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    lv_yugao.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    lv_yugao.setVisibility(View.VISIBLE);
                    // A new adapter is made for each non-empty response, so it always matches the
                    // current dataBeanList.
                    adapter_home_hotZhiBo = new Adapter_Home_LiveMore(this, dataBeanList);
                    lv_yugao.setAdapter(adapter_home_hotZhiBo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (!Utils.isEmpty(httpUtils + "")) {
            // Cancels outstanding requests tagged with this activity before super.onDestroy.
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_ZhiBoMore> mWeakReference;

        public MyHandler(Activity_ZhiBoMore activity) {
            mWeakReference = new WeakReference<Activity_ZhiBoMore>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_ZhiBoMore activity = mWeakReference.get();
            if (Utils.isEmpty(activity + "")) {
                return;
            }
            // Runs for every message, so the dialog and refresh indicator stop whatever the code
            // is.
            Dialog_Factory.dialogDismiss(Activity_ZhiBoMore.this, dialog);
            sm_ly.finishRefresh();
            switch (msg.what) {
                // Only code 201 is parsed as the live list.
                case 201:
                    get_zhibo(msg.obj.toString());
                    break;
            }
        }
    }
}
