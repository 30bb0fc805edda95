/*
 * Search screen for the shopping mall that shows stored search history as tags and a list of
 * recommended words fetched from the server. initData sends the "shop/home/lookMore" request, and
 * MyHandler hands a reply with what 201 to get_tuijian, which fills the RecyclerView. A search
 * starts from the search button, the keyboard search action, a history tag or a recommendation,
 * and each one goes to ShoppingMalllJumpManager.jumpToCateGoods or the goods detail screen. The
 * search button, the keyboard action and a recommendation tap also write the query into stored
 * history through save_searchhistory, which keeps at most 20 entries.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.learn.customwidget.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_TuiJian;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Search_ReMenTuiJian;
import com.dorlalio.kfpt.http.MyHttpUtils_ShoppingMall;
import com.dorlalio.kfpt.tools.LocationSpUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城-首页-搜索页面
 */
public class Activity_ShoppingMall_Search_First extends BaseActivity implements TextView.OnEditorActionListener {
    private ImageView imgBack;
    private TextView titleName, tv_sousuo;
    private EditText ed_content;
    private Intent intent;
    private Gson gson = new Gson();
    private FlowLayout flowTagLayout;
    /**
     * History entries currently shown as tags; a tag's click position indexes into this list, so
     * it must stay in the same order as the tags passed to flowTagLayout.
     */
    private List<String> datalist = new ArrayList<>();
    /**
     * Scratch list reused by save_searchhistory and the delete action; it is cleared before each
     * use and then written whole to LocationSpUtils.
     */
    private List<String> listtemp = new ArrayList<>();
    private RecyclerView rc_tuijian;
    private Adapter_TuiJian adapter_tuiJian;
    /**
     * This field is replaced, not refilled, by get_tuijian; the item click lambda reads the field
     * at click time, so it sees the latest reply.
     */
    private List<Entity_ShoppingMall_Search_ReMenTuiJian.DataBean.ContentBean> list_tuijian = new ArrayList<>();
    private ImageView ig_shanchu;
    private SmartRefreshLayout sm_ly;
    private LinearLayout ly_hisetory, ly_tuijian;
    /**
     * Sent as the "id" parameter of every recommendation request; it stays empty unless the
     * launching intent carries a non-empty "id" extra.
     */
    private String id = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shoppingmall_search_first, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        tv_sousuo = findViewById(R.id.tv_sousuo);
        ed_content = findViewById(R.id.ed_content);
        flowTagLayout = findViewById(R.id.flowTagLayout);
        rc_tuijian = findViewById(R.id.rc_tuijian);
        ig_shanchu = findViewById(R.id.ig_shanchu);
        sm_ly = findViewById(R.id.sm_ly);
        ly_hisetory = findViewById(R.id.ly_hisetory);
        ly_tuijian = findViewById(R.id.ly_tuijian);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        tv_sousuo.setOnClickListener(this);
        ig_shanchu.setOnClickListener(this);
        ed_content.setOnEditorActionListener(this);
    }

    private MyHttpUtils_ShoppingMall httpUtils = null;

    @Override
    protected void initData() {
        titleName.setText("搜索");
        intent = getIntent();
        mMyHandler = new MyHandler(this);
        // httpUtils is built with mMyHandler, so the handler must exist before any request is sent
        // through it.
        httpUtils = new MyHttpUtils_ShoppingMall(this, mMyHandler);
        if (!Utils.isEmpty(intent.getStringExtra("id"))) {
            id = intent.getStringExtra("id");
        }
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        // The request goes out before the adapter is set up, but get_tuijian calls
        // adapter_tuiJian.Update, so the adapter has to exist before a reply is handled.
        tuijian_http();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rc_tuijian.setLayoutManager(manager);
        adapter_tuiJian = new Adapter_TuiJian(this, list_tuijian);
        rc_tuijian.setAdapter(adapter_tuiJian);
        // The tapped word goes into the edit text before save_searchhistory runs, because that
        // method reads the query from ed_content; the word is saved even when the tap opens goods
        // detail.
        adapter_tuiJian.setOnItemClickLitener((view, position) -> {
            if (Utils.isNotFastClick()) {
                if (!Utils.isEmpty(list_tuijian + "") && list_tuijian.size() > position) {
                    ed_content.setText(list_tuijian.get(position).getWord());
                    save_searchhistory();
                    // A jump type of "shop_search" opens a goods search for the word; any other
                    // type opens the goods detail screen with the item's goodid and word.
                    if (list_tuijian.get(position).getJump_type().equals("shop_search")) {
                        ShoppingMalllJumpManager.jumpToCateGoods(context, "",
                                list_tuijian.get(position).getWord());
                    } else {
                        Intent intent = new Intent(this, Activity_ShoppingMall_GoodsDetils.class);
                        intent.putExtra("id", list_tuijian.get(position).getGoodid());
                        intent.putExtra("name", list_tuijian.get(position).getWord());
                        startActivity(intent);
                    }
                }
            }
        });
        // Each loop step calls LocationSpUtils.get_shoppingmall_search again, and entries are
        // copied in stored order, so the most recent search, appended last by save_searchhistory,
        // appears last among the tags.
        if (Utils.isEmpty(LocationSpUtils.get_shoppingmall_search(this) + "")) {
            ly_hisetory.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < LocationSpUtils.get_shoppingmall_search(this).size(); i++) {
                datalist.add(LocationSpUtils.get_shoppingmall_search(this).get(i));
            }
            flowTagLayout.addTags(datalist);
            if (datalist.size() > 0) {
                ly_hisetory.setVisibility(View.VISIBLE);
            } else {
                ly_hisetory.setVisibility(View.GONE);
            }
        }
        // Tapping a history tag runs the search again but does not call save_searchhistory, so the
        // stored order is left as it is.
        flowTagLayout.setTagClickListener(position -> {
            if (Utils.isNotFastClick()) {
                ed_content.setText(datalist.get(position));
                ShoppingMalllJumpManager.jumpToCateGoods(context, "", ed_content.getText().toString());
            }
        });
        // Only pull-to-refresh is enabled; it sends the recommendation request again, and
        // MyHandler ends the refresh animation when any reply arrives.
        sm_ly.setEnableLoadMore(false);
        sm_ly.setOnRefreshListener(refreshlayout -> {
            tuijian_http();
        });
    }

    /**
     * 监听事件
     *
     * @param v 视图
     */

    @Override
    public void onClick(View v) {
        // The search button and onEditorAction share the same search logic: a non-empty text is
        // searched and saved, while an empty text only shows a toast when the hint matches the
        // course-keyword prompt.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tv_sousuo:
                if (Utils.isNotFastClick()) {
                    if (!Utils.isEmpty(ed_content.getText().toString() + "")) {
                        String qeury = "";
                        if (Utils.isEmpty(ed_content.getText().toString() + "")) {
                            qeury = ed_content.getHint().toString();
                        } else {
                            qeury = ed_content.getText().toString();
                        }
                        ShoppingMalllJumpManager.jumpToCateGoods(context, "", qeury);
                        save_searchhistory();
                    } else if (ed_content.getHint().equals("请输入相关课程关键词")) {
                        Utils.showtoast(Activity_ShoppingMall_Search_First.this, "请输入搜索你内容");
                        return;
                    }
                }
                break;
            // Clears the stored history, then the on-screen tags, and hides the history section.
            case R.id.ig_shanchu:
                listtemp.clear();
                LocationSpUtils.put_shoppingmall_search(this, listtemp);
                datalist.clear();
                flowTagLayout.addTags(datalist);
                ly_hisetory.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取推荐
     */

    private void tuijian_http() {
        // Any exception, such as a timestamp that does not parse as a long, is caught and printed,
        // and no request is sent.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            // The stamp is divided by 1000 with integer division, so 123456789 becomes 123456, and
            // is sent as a string.
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils("shop/home/lookMore", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a recommendation reply. Only errcode "0" changes the list and the section's
     * visibility; any other code leaves the screen as it was, and a JSONException such as a
     * missing errcode is only printed.
     */
    private void get_tuijian(String str) {
        try {
            JSONObject json = new JSONObject(str);
            String errorcode = json.getString("errcode");
            if (errorcode.equals("0") || errorcode == "0") {
                Entity_ShoppingMall_Search_ReMenTuiJian tuijian = new Gson().fromJson(str, new TypeToken<Entity_ShoppingMall_Search_ReMenTuiJian>() {
                }.getType());
                // An empty content list hides the recommendation section, and a non-empty one
                // shows it.
                list_tuijian = tuijian.getData().getContent();
                if (list_tuijian.size() > 0) {
                    ly_tuijian.setVisibility(View.VISIBLE);
                } else {
                    ly_tuijian.setVisibility(View.GONE);
                }
                adapter_tuiJian.Update(list_tuijian);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only IME_ACTION_SEARCH that passes the fast-click guard runs a search. Returning true
     * consumes every editor action, including the ones that are ignored.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && Utils.isNotFastClick()) {
            if (!Utils.isEmpty(ed_content.getText().toString() + "")) {
                String qeury = "";
                if (Utils.isEmpty(ed_content.getText().toString() + "")) {
                    qeury = ed_content.getHint().toString();
                } else {
                    qeury = ed_content.getText().toString();
                }
                ShoppingMalllJumpManager.jumpToCateGoods(context, "", qeury);
                save_searchhistory();
            } else if (ed_content.getHint().equals("请输入相关课程关键词")) {
                Utils.showtoast(Activity_ShoppingMall_Search_First.this, "请输入搜索你内容");
            }
        }
        return true;
    }

    /**
     * 保存历史记录
     */

    private void save_searchhistory() {
        // Without stored history, the new list holds only the query, or the hint when the text is
        // empty. Otherwise the old entries are copied first and the new query is appended last.
        listtemp.clear();
        if ((LocationSpUtils.get_shoppingmall_search(this) + "").equals("null")) {
            if (Utils.isEmpty(ed_content.getText().toString() + "")) {
                listtemp.add(ed_content.getHint().toString());
            } else {
                listtemp.add(ed_content.getText().toString());
            }
            LocationSpUtils.put_shoppingmall_search(this, listtemp);
        } else {//先加旧数据
            for (int i = 0; i < LocationSpUtils.get_shoppingmall_search(this).size(); i++) {
                listtemp.add(LocationSpUtils.get_shoppingmall_search(this).get(i));
                // Trims the list while copying: once it reaches 20 entries the oldest is dropped,
                // so 25 stored entries leave the newest 19 and make room for the query.
                if (listtemp.size() > 19) {
                    listtemp.remove(0);
                }
            }
            //再加新的数据
            if (Utils.isEmpty(ed_content.getText().toString() + "")) {
                for (int i = 0; i < listtemp.size(); i++) {
                    String tempstr = listtemp.get(i).toString();
                    if (tempstr.trim().equals(ed_content.getHint().toString().trim()) || tempstr.trim() == ed_content.getHint().toString().trim()) {
                        listtemp.remove(i);
                    }
                }
                listtemp.add(ed_content.getHint().toString());
            } else {
                for (int i = 0; i < listtemp.size(); i++) {
                    String tempstr = listtemp.get(i).toString();
                    if (tempstr.trim().equals(ed_content.getText().toString().trim()) || tempstr.trim() == ed_content.getText().toString().trim()) {
                        listtemp.remove(i);
                    }
                }
                listtemp.add(ed_content.getText().toString());
            }
            // The whole list overwrites the stored history, with at most 20 entries and the newest
            // last.
            LocationSpUtils.put_shoppingmall_search(this, listtemp);
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels the requests tied to this activity through httpUtils before the activity is torn
        // down.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }

        super.onDestroy();
    }

    private MyHandler mMyHandler;

    /**
     * Turns network replies into UI updates on the thread the handler was created on, reaching the
     * activity through a weak reference.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity_ShoppingMall_Search_First> mWeakReference;

        public MyHandler(Activity_ShoppingMall_Search_First activity) {
            mWeakReference = new WeakReference<Activity_ShoppingMall_Search_First>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_ShoppingMall_Search_First c = mWeakReference.get();
            if (!Utils.isEmpty(c + "")) {
                // The loading dialog is dismissed and the refresh is finished for every message,
                // whatever its code, so a failed or unknown reply still ends both.
                Dialog_Factory.dialogDismiss(Activity_ShoppingMall_Search_First.this, dialog);
                sm_ly.finishRefresh();
                // Only code 201 is parsed, as a recommendation reply; other codes do nothing
                // beyond the cleanup above.
                switch (msg.what) {
                    case 201:
                        get_tuijian(msg.obj.toString());
                        break;
                }

            }
        }

    }
}
