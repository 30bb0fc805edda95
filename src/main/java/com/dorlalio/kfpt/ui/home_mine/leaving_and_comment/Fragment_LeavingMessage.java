/*
 * Lists the user's notes twenty at a time from "User/noteList", with pull-to-refresh, load-more
 * and a tap that opens a screen chosen by the row's type. Unlike the comment page, initData
 * attaches the adapter first and only then builds MyHandler, the MyHttpUtils helper and the
 * loading dialog and requests page 1, so the adapter is in place before any reply can be handled.
 * Replies with code 201 go to get_pinglun, which replaces or extends datalist depending on page
 * and then advances page.
 */
package com.dorlalio.kfpt.ui.home_mine.leaving_and_comment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_LeavingMessage;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_My_Biji;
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

/**
 * ****************************************
 * 功    能：留言
 * *****************************************
 */
public class Fragment_LeavingMessage extends BaseFragment {

    private Intent intent;
    private ListView listview;
    /**
     * Loading dialog built in initData; every reply that reaches the handler dismisses it.
     */
    private Dialog dialog;
    private SmartRefreshLayout sm_ly;
    private TextView tv_nodata;
    /**
     * Next page to request, starting at 1; refresh resets it and only a successfully parsed reply
     * raises it.
     */
    private int page = 1;
    /**
     * All notes loaded so far across pages; row clicks index into this list.
     */
    private List<Entity_My_Biji.DataBean.NoteBean> datalist = new ArrayList<Entity_My_Biji.DataBean.NoteBean>();
    /**
     * Holds just the latest page; each successful reply replaces it before it is appended to
     * datalist.
     */
    private List<Entity_My_Biji.DataBean.NoteBean> datalist_temp = new ArrayList<Entity_My_Biji.DataBean.NoteBean>();
    private Adapter_LeavingMessage adapter_faBu_biJi;
    private Gson gson = new Gson();
    private MyHandler mMyHandler;
    private MyHttpUtils xhu = null;

    private class MyHandler extends Handler {
        //持有弱引用HandlerFragment,GC回收时会被回收掉.
        private WeakReference<Fragment_LeavingMessage> mWeakReference;

        public MyHandler(Fragment_LeavingMessage fg) {
            mWeakReference = new WeakReference<Fragment_LeavingMessage>(fg);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Fragment_LeavingMessage fg = mWeakReference.get();
            // The reply is handled only when Utils.isEmpty reports the weakly held fragment's
            // string form as non-empty; the steps below use the enclosing fragment's fields.
            if (!Utils.isEmpty(fg + "")) {
                Dialog_Factory.dialogDismiss(getContext(), dialog);
                // Indicators are stopped for every message code, so even a failed reply ends the
                // refresh or load-more animation.
                sm_ly.finishLoadMore();
                sm_ly.finishRefresh();
                // Only code 201 carries the note list; other codes only end the loading state.
                if (msg.what == 201) {
                    get_pinglun(msg.obj.toString());
                }
            }
        }
    }

    @Override
    public View initView() {
        View view = LinearLayout.inflate(getActivity(), R.layout.fragment_fabu, null);
        return view;
    }

    @Override
    protected void findViewById() {
        listview = (ListView) mRootView.findViewById(R.id.listview);
        sm_ly = (SmartRefreshLayout) mRootView.findViewById(R.id.sm_ly);
        tv_nodata = (TextView) mRootView.findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
        // Load-more asks for the page the last successful reply left in page.
        sm_ly.setOnLoadMoreListener(refreshLayout -> pinlunlist_http());
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the next reply clear datalist before adding rows.
            page = 1;
            pinlunlist_http();
        });

        listview.setOnItemClickListener((parent, view, position, id) -> {
            // Taps count only when Utils.isNotFastClick returns true; the three checks below are
            // separate, but a type equals at most one of "1", "2" and "3", so at most one screen
            // opens and other types open none.
            if(Utils.isNotFastClick()){
                //course 课程    special系列课程  bigspecial 专项课程
                if (datalist.get(position).getType().equals("1")) {
                    new JumpManager().toCourse(getContext(),datalist.get(position).getOther_id(),"1");
                }
                if (datalist.get(position).getType().equals("2")) {
                    new JumpManager().toSpecial(getContext(),datalist.get(position).getOther_id());
                }
                if (datalist.get(position).getType().equals("3")) {
                    new JumpManager().toBigSpecial(getContext(),datalist.get(position).getOther_id());
                }
            }
        });
    }

    @Override
    protected void initData() {
        adapter_faBu_biJi = new Adapter_LeavingMessage(getContext(), datalist);
        listview.setAdapter(adapter_faBu_biJi);

        // Created only after the adapter is attached, so get_pinglun, reached only through this
        // handler, finds adapter_faBu_biJi already set.
        mMyHandler = new MyHandler(Fragment_LeavingMessage.this);
        xhu = new MyHttpUtils(getContext(), mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中..");
        pinlunlist_http();
    }

    @Override
    public void onClick(View v) {

    }

    private void pinlunlist_http() {
        try {
            Map map = new HashMap<>();
            map.put("page", page + "");
            map.put("limit", "20");
            // The parsed stamp is divided by 1000 before sending, e.g. 5000 becomes "5"; any
            // exception lands in the empty catch and no request goes out.
            long times = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000l;
            map.put("timestamp", times + "");
            xhu.httpUtils("User/noteList", map);
        } catch (Exception e) {
        }
    }

    private void get_pinglun(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String errcode = object.getString("errcode");
            // Any errcode other than "0" leaves the list, the page counter and the labels
            // unchanged.
            if (errcode.equals("0")) {
                Entity_My_Biji emb = new Gson().fromJson(json, new TypeToken<Entity_My_Biji>() {
                }.getType());
                // A reply that arrives after the fragment has left its activity is dropped before
                // any view is touched, and page is not advanced.
                if (getActivity() == null) {
                    return;
                }
                if (page == 1) {
                    datalist.clear();
                }
                datalist_temp = emb.getData().getNote();
                // The empty label shows only when the first page has no rows; any later reply
                // hides it.
                if (page == 1 && datalist_temp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }
                // A first page of fewer than 20 notes disables load-more; every other successful
                // reply re-enables it.
                if (page == 1 && datalist_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                datalist.addAll(datalist_temp);
                adapter_faBu_biJi.notifyDataSetChanged();
                // Advancing after the append means a full first page of 20 leaves page at 2 for
                // the next load-more.
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Requests made with this context are cancelled before super.onDestroy runs.
        if (!Utils.isEmpty(xhu + "")) {
            xhu.cancel(getContext());
        }
        super.onDestroy();
    }
}
