/*
 * Loads a paged list of poster entries for one kind, taken from the "type" argument, by posting
 * form fields to the "HomeBuild/offline" endpoint, and shows them in a vertical list. Setup runs
 * on first visibility. It creates the handler and HTTP helper and requests page 1. Replies arrive
 * on MyHandler, pass through get_list to handleData, and handleData appends rows and advances
 * page. Refresh and a tap on the no-data view reset page to 1. Load-more reuses the already
 * advanced page. Tapping a row opens its poster image in ActivityMySkim.
 */
package com.dorlalio.kfpt.onlineschool.ui.poster;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.gsonentity.Entity_Poster;
import com.dorlalio.kfpt.photoskim.ActivityMySkim;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPoster extends BaseLazyFragment {

    private SmartRefreshLayout sm_ly;
    private RecyclerView recyclerview;

    /**
     * The same list object is handed to the adapter, which reads rows from it by position when
     * binding.
     */
    List<Entity_Poster.DataBean> datalist = new ArrayList<>();
    BaseRecylerViewAdapter<Entity_Poster.DataBean, BaseRecylerViewHolder> adapter;

    Dialog dialog;
    private MyHttpUtils httpUtils = null;
    private MyHandler mMyHandler;

    TextView tv_nodata;

    /**
     * Replaced by the fragment argument in initData.
     */
    private String type = "2";
    /**
     * Next page to request. pageLimit is sent as "limit" and is also the size that counts as a
     * full page in handleData.
     */
    private int page = 1;
    private int pageLimit = 20;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_poster;
    }

    @Override
    protected void initView(View view) {
    }


    @Override
    protected void onFragmentFirstVisible() {
        // findView must run first, because initData and setLinstener use sm_ly and tv_nodata.
        findView();
        initData();
        setLinstener();
    }

    private void findView() {
        recyclerview = rootView.findViewById(R.id.recyclerview);
        sm_ly = rootView.findViewById(R.id.sm_ly);
        tv_nodata = rootView.findViewById(R.id.tv_nodata);
    }

    private void initData() {
        mMyHandler = new MyHandler(FragmentPoster.this);
        httpUtils = new MyHttpUtils(mContext, mMyHandler);
        // Activity_Poster supplies "1", "2" or "3" here.
        type = getArguments().getString("type");
        sm_ly.setEnableRefresh(true);
        // Load-more stays off until handleData sees a full page.
        sm_ly.setEnableLoadMore(false);
        // A dialog is created before every request. MyHandler dismisses it when any reply message
        // arrives.
        dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
        list_http();
    }


    private void setLinstener() {
        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is not reset here, because handleData already incremented it after the last
                // full page.
                dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
                list_http();
            }
        });

        sm_ly.setOnRefreshListener(refreshLayout -> {//刷新
            dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
            // Resetting to 1 makes handleData clear the list and get_list rebuild the adapter.
            page = 1;
            list_http();
        });

        tv_nodata.setOnClickListener(view -> {//加载新数据
            dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
            page = 1;
            list_http();
        });

    }


    /**
     * 从后台获取数据
     */
    private void list_http() {
        String url = "HomeBuild/offline";
        try {
            Map<String, String> map = new HashMap<>();
            map.put("kind", type);
            map.put("page", "" + page);
            map.put("limit", "" + pageLimit);
            // Integer division drops the remainder, for example 123456789 becomes 123456.
            long timestatm = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;//时间戳，精确到秒
            map.put("timestamp", "" + timestatm);
            httpUtils.httpUtils_2(url, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_list(String response) {
        try {
            JSONObject object = new JSONObject(response);

            // Success is the string "0". Otherwise the "msg" field is toasted and the list is left
            // as it was. A missing field throws JSONException, which is caught and printed.
            String errcode = object.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_Poster bean = new Gson().fromJson(response,
                        new TypeToken<Entity_Poster>() {
                        }.getType());//type为泛型的类型
                // A new layout manager and adapter are built only for page-1 replies. Later pages
                // reuse the existing adapter.
                if (page == 1) {
                    showRecylerView();
                }
                handleData(bean);
            } else {
                String errmsg = object.getString("msg");
                Toast.makeText(mContext, errmsg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleData(Entity_Poster bean) {
        if (page == 1) {
            datalist.clear();
        }
        if (bean != null && bean.getData() != null) {
            datalist.addAll(bean.getData());
            // A full page means more may follow. For example, 20 rows on page 1 set page to 2 and
            // enable load-more, while 7 rows disable it and leave page unchanged.
            if (bean.getData().size() >= pageLimit) {//判断，如果上传个数小于pagelimit则预示下次不再加载
                page++;
                sm_ly.setEnableLoadMore(true);
            } else {
                sm_ly.setEnableLoadMore(false);
            }
        } else {
            sm_ly.setEnableLoadMore(false);
        }
        // Guards the case where no page-1 reply has built the adapter yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // When the list is empty, tv_nodata is shown instead, and tapping it reloads page 1.
        if (datalist.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            tv_nodata.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
        }
    }

    private void showRecylerView() {
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(mContext);
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager1);

        adapter = new BaseRecylerViewAdapter<Entity_Poster.DataBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false);
                BaseRecylerViewHolder holder = new BaseRecylerViewHolder(view);
                return holder;
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ImageView iv_thumb = (ImageView) holder.getView(R.id.iv_thumb);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_info = (TextView) holder.getView(R.id.tv_info);
                ConstraintLayout cl_root = (ConstraintLayout) holder.getView(R.id.cl_root);
                View view_divider = holder.getView(R.id.view_divider);


                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb(), iv_thumb, BaseApplication.OPTIONS_ROUND_RADIUS);
                tv_name.setText(datalist.get(position).getName());
                tv_info.setText(datalist.get(position).getSlogen());

                // The divider is hidden only under the last row.
                if (position != (datalist.size()-1)) {
                    view_divider.setVisibility(View.VISIBLE);
                } else {
                    view_divider.setVisibility(View.GONE);
                }

                // Opens the viewer only when the row has a non-empty poster path. It passes a
                // one-item URL list starting at index 0.
                cl_root.setOnClickListener(view -> {
                    EmptyUtil<String> util = new EmptyUtil<>();
                    if (!util.isEmpty(datalist.get(position).getPoster())){
                        ArrayList<String> arr = new ArrayList<>();
                        arr.add(UrlTools.BASE_URL_PIC + datalist.get(position).getPoster());
                        if (arr.size() > 0) {
                            Intent intent = new Intent(mContext, ActivityMySkim.class);
                            intent.putStringArrayListExtra("image_urls", arr);
                            intent.putExtra("image_index", 0);
                            startActivity(intent);
                        }
                    }

                });
            }
        };
        adapter.setDatas(datalist);
        recyclerview.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the helper's pending requests when the view is torn down.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(getContext());
        }
    }


    /**
     * Holds the fragment only through a WeakReference, so a queued message does not keep the
     * fragment alive.
     */
    private class MyHandler extends Handler {
        private WeakReference<FragmentPoster> mWeakReference;

        public MyHandler(FragmentPoster activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FragmentPoster f_home_list = mWeakReference.get();
            if (!Utils.isEmpty(f_home_list + "")) {//非空判断
                // Every message closes the dialog and stops both refresh and load-more animations
                // before dispatch. Only code 202 carries a response to parse, and its obj is used
                // as the JSON text.
                Dialog_Factory.dialogDismiss(mContext, dialog);
                sm_ly.finishLoadMore();
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 202:
                        get_list(msg.obj.toString());
                        break;
                }
            }
        }
    }

}
