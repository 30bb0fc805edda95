/*
 * Shows a paged list of entries from the Tribune/myPost endpoint, with pull-to-refresh and
 * load-more. initData creates MyHandler and an HTTP helper that reports to it, then http_list asks
 * for the current page. MyHandler ends the refresh and load-more animations on each reply and
 * forwards bodies marked 201 to get_list. get_list decodes them into datalist, either replacing it
 * on page 1 or appending. It sets the empty notice and load-more, then increments page. Tapping a
 * row opens Activity_PostDetails with that entry's own id.
 */
package com.dorlalio.kfpt.ui.home_mine.my_post;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_MyNote;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_MyPost;
import com.dorlalio.kfpt.http.MyHttpUtils_Forum;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_forum.forum.Activity_PostDetails;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我发布的帖子
 */
public class Fragment_Note extends BaseFragment {

    private MyHttpUtils_Forum xhu = null;


    private TextView tv_nodata;
    private RecyclerView recyleview;
    private SmartRefreshLayout sm_ly;
    private MyHandler mMyHandler;
    /**
     * Page to request next, starting at 1; refresh sets it back to 1 and only a successfully
     * parsed reply moves it on.
     */
    private Integer page = 1;
    private Gson gson = new Gson();
    /**
     * Given to the adapter and afterwards modified only in place with clear and addAll, never
     * reassigned.
     */
    private List<Entity_MyPost.DataBean.ListsBean> datalist = new ArrayList<Entity_MyPost.DataBean.ListsBean>();
    /**
     * Replaced by each parsed reply and appended into datalist.
     */
    private List<Entity_MyPost.DataBean.ListsBean> datalist_temp = new ArrayList<Entity_MyPost.DataBean.ListsBean>();
    private Adapter_MyNote adapter_myNote;

    @Override
    public View initView() {
        View view = LinearLayout.inflate(getActivity(), R.layout.fragment_note, null);

        return view;
    }

    @Override
    protected void findViewById() {

        sm_ly = (SmartRefreshLayout) mRootView.findViewById(R.id.sm_ly);
        recyleview = (RecyclerView) mRootView.findViewById(R.id.recyleview);
        tv_nodata = (TextView) mRootView.findViewById(R.id.tv_nodata);

        //创建布局管理
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        //设置为垂直布局，这也是默认的
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recyleview.setLayoutManager(manager);
        //设置Adapter
        adapter_myNote = new Adapter_MyNote(getContext(), datalist);
        recyleview.setAdapter(adapter_myNote);
        //监听回调
        adapter_myNote.setonitemclicklitener(new Adapter_MyNote.Itemclick() {
            @Override
            public void onitemclick(View view, int i) {
                Intent intent = new Intent(getContext(), Activity_PostDetails.class);
                // The entry's own id, rather than a separate post id, is passed under the extra
                // "id".
                intent.putExtra("id", datalist.get(i).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void setListener() {
        sm_ly.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over at page 1; existing rows remain until the reply arrives and
                // get_list clears them.
                page = 1;
                http_list();
            }
        });

        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page get_list advanced to after the previous successful load.
                http_list();
            }
        });
    }

    @Override
    protected void initData() {
        // The handler must exist before the helper, which receives it to send results back.
        mMyHandler = new MyHandler(this);
        xhu = new MyHttpUtils_Forum(getContext(), mMyHandler);
        http_list();
    }

    private void http_list() {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("page", page + "");
            // Fixed page size of 20; get_list uses the same number to decide whether another page
            // may follow.
            param.put("limit", "20");
            // The current time's value from Utils.dateToStamp is divided by 1000; any exception
            // while building or sending ends in the empty catch, so nothing is requested.
            param.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            xhu.httpUtils("Tribune/myPost", param);
        } catch (Exception e) {

        }
    }

    private void get_list(String obj) {
        String errcode = null;
        try {
            JSONObject jsonObject = new JSONObject(obj);
            errcode = jsonObject.getString("errcode");
            // On a nonzero errcode nothing changes, including page.
            if (errcode.equals("0")) {
                // A reply that arrives after the fragment is detached is ignored and page stays
                // put.
                if (getActivity() == null) return;

                datalist_temp = ((Entity_MyPost) new Gson().fromJson(obj, new TypeToken<Entity_MyPost>() {
                }.getType())).getData().getLists();

                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    datalist.clear();
                }
                if (page == 1 && datalist_temp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }
                // Example: a first page of 20 rows keeps load-more on and page becomes 2. A second
                // page of 12 turns it off, leaving 32 rows and page 3.
                if (datalist_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                datalist.addAll(datalist_temp);
                adapter_myNote.notifyDataSetChanged();

                page++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the helper's work, using the fragment's context, when the fragment is destroyed.
        if (!Utils.isEmpty("" + xhu)) {
            xhu.cancel(getContext());
        }

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Keeps a weak reference to the fragment. While it is set, every message stops both animations
     * and dismisses the dialog the base class provides, before any parsing.
     */
    private class MyHandler extends Handler {

        private WeakReference<Fragment_Note> mWeakReference;

        public MyHandler(Fragment_Note fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Fragment_Note fragment = mWeakReference.get();

            if (!Utils.isEmpty("" + fragment)) {
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                Dialog_Factory.dialogDismiss(getActivity(), dialog);
                if (msg.what == 201) {
                    // Only messages with what 201 reach get_list, with msg.obj converted to text.
                    get_list(msg.obj.toString());
                }

            }
        }

    }

}
