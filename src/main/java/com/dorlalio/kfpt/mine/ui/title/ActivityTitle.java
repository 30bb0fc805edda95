/*
 * Loads a list of titles from the server into a pull-to-refresh RecyclerView. Each row shows a
 * grade-colored name, and a button that wears the title. Tapping a name fetches that title's
 * details. Each request goes through MyHttpUtils, which posts its reply as a Message to MyHandler.
 * The handler first clears the loading dialog and refresh spinner, then sends codes 201, 202 and
 * 203 to get_list, get_wear_title and get_wear_detail. initData must run after findViewById, since
 * it uses sm_ly, and every *_http call needs the httpUtils that initData creates.
 */
package com.dorlalio.kfpt.mine.ui.title;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.mine.ui.FragmentMine;
import com.dorlalio.kfpt.mine.ui.gsonentity.EntityTitle;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTitle extends BaseActivity {

    private RecyclerView recylerview;
    private SmartRefreshLayout sm_ly;
    private RelativeLayout rl_root;
    private LinearLayout ly_nonet;
    private LinearLayout ly_nodata;
    private LinearLayout ly_loading;
    private TextView tv_title;
    private ImageView imgBack;

    /**
     * Created in initData with the handler it reports to, so no *_http method may run before
     * initData.
     */
    private MyHttpUtils httpUtils = null;
    private MyHandler mMyHandler;

    /**
     * Backing list for the adapter, which showRecylerView hands this same instance. handleData
     * therefore refills it in place rather than replacing it, and the row click listeners read it
     * at tap time.
     */
    List<EntityTitle.DataBean.ListsBean> datalist = new ArrayList<>();
    /**
     * Stays null until the first successful list reply, and is rebuilt on each one; handleData
     * checks for null before notifying.
     */
    BaseRecylerViewAdapter<EntityTitle.DataBean.ListsBean, BaseRecylerViewHolder> adapter;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_recyclerview, null);
    }

    @Override
    protected void findViewById() {

        rl_root = findViewById(R.id.rl_root);
        rl_root.setBackgroundColor(Color.parseColor("#FFFFFF"));

        imgBack = findViewById(R.id.imgBack);
        tv_title = findViewById(R.id.tv_title);

        // Keeps the launch intent in the inherited field, and get_wear_detail later reuses this
        // same object to start the detail screen.
        intent = getIntent();
        tv_title.setText("称号");

        recylerview = findViewById(R.id.recylerview);
        sm_ly = findViewById(R.id.sm_ly);
        ly_nonet = findViewById(R.id.ly_nonet);
        ly_nodata = findViewById(R.id.ly_nodata);
        ly_loading = findViewById(R.id.ly_loading);

    }

    @Override
    protected void setListener() {

        // A pull shows a loading dialog and reloads the list. MyHandler stops the spinner when any
        // reply arrives.
        sm_ly.setOnRefreshListener(
                refreshLayout -> {
                    dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
                    list_http();
                });

        // Tapping an empty or error placeholder hides it and retries the same list request.
        ly_nodata.setOnClickListener(v -> {
                showNoData(false);
                dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
                list_http();
            });

        ly_nonet.setOnClickListener(v -> {
                showNetError(false);
                dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
                list_http();
            });

        imgBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

        // The handler must exist before MyHttpUtils is built, because the utility is constructed
        // with it to deliver replies.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);

        // 关闭加载更多，开启下拉刷新
        sm_ly.setEnableLoadMore(false);
        sm_ly.setEnableRefresh(true);


        dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
        list_http();
    }

    /**
     * Each of the three toggles switches only its own placeholder between VISIBLE and GONE and
     * never hides the others.
     */
    public void showLoading(boolean open) {

        if (open) {
            ly_loading.setVisibility(View.VISIBLE);
        } else {
            ly_loading.setVisibility(View.GONE);
        }
    }

    public void showNetError(boolean open) {

        if (open) {
            ly_nonet.setVisibility(View.VISIBLE);
        } else {
            ly_nonet.setVisibility(View.GONE);
        }
    }

    public void showNoData(boolean open) {

        if (open) {
            ly_nodata.setVisibility(View.VISIBLE);
        } else {
            ly_nodata.setVisibility(View.GONE);
        }
    }

    //接口(201)

    private void list_http() {

        // Sends only a timestamp in seconds. MyHandler handles the reply under code 201.
        try {

            Map<String, String> map = new HashMap<>();
            // The stamp string is parsed to a long and divided by 1000, so 1234567 becomes "1234".
            // Any exception, including a non-numeric stamp, is only printed, and then the request
            // is not sent.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");

            httpUtils.httpUtils("LearnCenter/titleMedal", map);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_list(String obj) {

        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");

            // Only errcode "0" counts as success. Any other value shows the server's msg in a
            // toast and leaves the current list as it is. A missing errcode or msg key throws
            // JSONException, which is only printed.
            if (errcode.equals("0") || errcode == "0") {

                EntityTitle entityTitle = (new Gson()).fromJson(
                        obj, new TypeToken<EntityTitle>() {
                        }.getType());

                // The adapter is rebuilt before handleData, so the notify and visibility steps
                // there act on the new adapter.
                showRecylerView();
                handleData(entityTitle);

            } else {
                String msg = jsonObject.getString("msg");
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null entity, null data or empty lists all leave datalist empty after the clear. The method
     * then shows either the RecyclerView or the no-data placeholder.
     */
    private void handleData(EntityTitle entity) {

        // 先清空所有数据
        datalist.clear();

        if (entity != null) {
            if (entity.getData() != null) {
                if (!(new EmptyUtil<EntityTitle.DataBean.ListsBean>()).isEmpty(entity.getData().getLists())) {
                    datalist.addAll(entity.getData().getLists());
                }
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // With three items the list shows and the placeholder hides. With zero items the list
        // hides and the placeholder shows.
        if (datalist.size() > 0) {
            recylerview.setVisibility(View.VISIBLE);
            showNoData(false);
        } else {
            recylerview.setVisibility(View.GONE);
            showNoData(true);
        }
    }

    /**
     * Runs on every successful list reply. It sets a vertical layout manager and a new adapter
     * over datalist.
     */
    private void showRecylerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recylerview.setLayoutManager(layoutManager);

        // 添加Item直接的分割线
        if (recylerview.getItemDecorationCount() == 0) {
            // The count check keeps repeated refreshes from stacking one more 15dp item decoration
            // each time.
            recylerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(context, 15)));
        }

        adapter = new BaseRecylerViewAdapter<EntityTitle.DataBean.ListsBean, BaseRecylerViewHolder>() {

            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title,parent,false);
                return new BaseRecylerViewHolder(view);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {

                final LinearLayout ly_bg = holder.getView(R.id.ly_bg);
                final TextView tv_name = holder.getView(R.id.tv_name);
                final TextView tv_btn = holder.getView(R.id.tv_btn);

                // 显示名称
                String nick_name = datalist.get(position).getName();
                // Grades 1, 2 and 3 each add their own label to the name. Any other grade leaves
                // the name bare.
                int grade = datalist.get(position).getGrade();
                switch (grade) {
                    case 1:
                        nick_name = nick_name + "(普通)";
                        break;
                    case 2:
                        nick_name = nick_name + "(稀有)";
                        break;
                    case 3:
                        nick_name = nick_name + "(传说)";
                        break;
                }

                tv_name.setText(nick_name);

                // 按钮
                if (datalist.get(position).getIs_show() > 0) {
                    // is_show above zero means the title is owned. Then wear 0 offers to wear it
                    // and wear 1 marks it as in use; an unowned title says it has not been
                    // obtained.
                    int wear = datalist.get(position).getWear();
                    switch (wear) {
                        case 0:
                            tv_btn.setText("点击使用");
                            break;
                        case 1:
                            tv_btn.setText("正在使用");
                            break;
                    }
                } else {
                    tv_btn.setText("未获得");
                }

                // Only owned titles take a grade color, one each for grades 1 to 3. Unowned titles
                // and other grades share #999999.
                String color = "";
                if (datalist.get(position).getIs_show() > 0) {
                    int grade2 = datalist.get(position).getGrade();
                    switch (grade2) {
                        case 1:
                            // 普通
                            color = "#1f74ff";
                            break;
                        case 2:
                            // 稀有
                            color = "#ff801a";
                            break;
                        case 3:
                            // 传说
                            color = "#c13bff";
                            break;
                        default:
                            color = "#999999";
                            break;
                    }
                } else {
                    color = "#999999";
                }

                // The one chosen color drives the row background shape and both texts, so a whole
                // row reads in a single color.
                ly_bg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(color), Utils.dp2px(context, 1), Color.parseColor("#FFFFFF"), Utils.dp2px(context, 2)));
                tv_name.setTextColor(Color.parseColor(color));
                tv_btn.setTextColor(Color.parseColor(color));

                // position is captured at bind time and datalist is read at tap time, so the id
                // sent is whatever sits at that index when tapped.
                tv_name.setOnClickListener(v -> {

                        // 称号详情
                        dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
                        wear_detail_http(datalist.get(position).getId());
                    });

                // Only an owned title with wear 0 sends a wear request. Worn or unowned titles
                // only show a toast.
                tv_btn.setOnClickListener(v -> {

                        if (datalist.get(position).getIs_show() > 0) {
                            int wear = datalist.get(position).getWear();
                            switch (wear) {
                                case 0:
                                    dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
                                    wear_title_http(datalist.get(position).getId());
                                    break;
                                case 1:
                                    Utils.showtoast(context, "使用中");
                                    break;
                            }
                        } else {
                            Utils.showtoast(context, "未获得");
                        }
                    });

            }
        };

        adapter.setDatas(datalist);
        recylerview.setAdapter(adapter);
    }

    //接口(202)

    public void wear_title_http(String id) {

        // Sends the chosen title id with a timestamp in seconds. MyHandler passes the reply to
        // get_wear_title under code 202.
        try {

            Map<String, String> map = new HashMap<>();
            map.put("id", id);   // 称号id
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");

            httpUtils.httpUtils_2("LearnCenter/wearTitle", map);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_wear_title(String obj) {

        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");

            // On success the whole list is reloaded, so every row's wear state comes from the
            // server rather than being changed here.
            if (errcode.equals("0") || errcode == "0") {

                Utils.showtoast(context, "佩戴成功");
                dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
                list_http();

                // 刷新用户主页的展示数据
                Intent intent = new Intent();
                // Sent with FragmentMine's action constant and no extras.
                intent.setAction(FragmentMine.REDERSH_USER_CENTER);
                sendBroadcast(intent);

            } else {
                String msg = jsonObject.getString("msg");
                Utils.showtoast(context, msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //接口(203)
    public void wear_detail_http(String id) {

        // Same parameter shape as the wear request. The reply is handled under code 203.
        try {

            Map<String, String> map = new HashMap<>();
            map.put("id", id);   // 称谓id
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");

            httpUtils.httpUtils_3("LearnCenter/designation", map);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_wear_detail(String obj) {

        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");

            if (errcode.equals("0") || errcode == "0") {

                // Passes the whole reply JSON as "content", which ActivityTitleDetail parses
                // again.
                intent.setClass(this, ActivityTitleDetail.class);
                intent.putExtra("content", obj);
                startActivity(intent);

            } else {
                String msg = jsonObject.getString("msg");
                Utils.showtoast(context, msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 销毁所有http请求
        if (!Utils.isEmpty(httpUtils + "")) {
            // Asks MyHttpUtils to cancel the requests it started for this activity.
            httpUtils.cancel(this);
        }
    }

    /**
     * Holds the activity only through a WeakReference. The code below still uses the outer
     * activity's fields directly.
     */
    private class MyHandler extends Handler {
        private WeakReference<ActivityTitle> mWeakReference;

        public MyHandler(ActivityTitle activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ActivityTitle mActivity = mWeakReference.get();
            if (!Utils.isEmpty("" + mActivity)) {

                // This runs before the switch, so even codes not listed clear the loading dialog
                // and refresh spinner.
                Dialog_Factory.dialogDismiss(context, dialog);
                sm_ly.finishRefresh();

                switch (msg.what) {

                    case 201:

                        // 称号列表
                        get_list(msg.obj.toString());
                        break;

                    case 202:

                        // 佩戴称谓
                        get_wear_title(msg.obj.toString());
                        break;

                    case 203:

                        // 称号详情
                        get_wear_detail(msg.obj.toString());
                        break;

                    case 405:

                        // 请求失败，obj 为接口地址
                        if (msg.obj.toString().equals("LearnCenter/titleMedal")) {
                            // For code 405 the obj is the endpoint path. Only a failed list load
                            // shows the network-error placeholder; failed wear or detail requests
                            // just end the loading state.
                            showNetError(true);
                        }

                        break;
                }
            }
        }
    }
}
