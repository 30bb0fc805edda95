/*
 * Shows a paged list of the user's orders, loaded from the "User/orderList" endpoint when the
 * fragment first becomes visible. Each request goes out through MyHttpUtils, and its reply comes
 * back on MyHandler. The handler closes the loading dialog and stops the refresh spinners, then
 * hands a what-201 reply to get_list. get_list checks errcode and rebuilds the adapter on page 1,
 * then handleData merges the orders into datalist and decides whether load-more stays on. The
 * shared state is page, datalist and dialog: pull-to-refresh, load-more and a tap on the empty
 * view all replace the dialog and request again.
 */
package com.dorlalio.kfpt.ui.home_mine.my_wallet;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dorlalio.kfpt.entity.Entity_AllOrder;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页------消耗课时
 */
public class FragmentConsumeCourse extends BaseLazyFragment {

    private RecyclerView recyclerview;
    private SmartRefreshLayout sm_ly;
    private TextView tv_nodata;
    /**
     * Backs the adapter: the bind code reads entries from this list by position, so it must only
     * change before notifyDataSetChanged.
     */
    private List<Entity_AllOrder.DataBean.OrderBean> datalist = new ArrayList<>();
    /**
     * page is the next page to request. It starts at 1, goes back to 1 on refresh or retry, and
     * goes up only after a full page arrives.
     */
    private int page = 1, pageLimit = 10;
    private MyHttpUtils httpUtils = null;
    private MyHandler mMyHandler;
    /**
     * Replaced before every request and dismissed by MyHandler when the reply arrives.
     */
    Dialog dialog;

    @Override
    protected void onFragmentFirstVisible() {
        // The views cannot be looked up until the base class has inflated rootView, so nothing
        // runs without it.
        if (rootView != null) {
            findView();
            // initData must run before setLinstener because the listeners call list_http, which
            // needs httpUtils.
            initData();
            setLinstener();
        }
    }

    private void findView() {
        recyclerview = rootView.findViewById(R.id.recyclerview);
        sm_ly = rootView.findViewById(R.id.sm_ly);
        tv_nodata = rootView.findViewById(R.id.tv_nodata);
    }

    private void initData() {
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(mContext, mMyHandler);

        sm_ly.setEnableRefresh(true);
        // Load-more stays off until handleData sees a full page.
        sm_ly.setEnableLoadMore(false);

        dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
        list_http();
    }

    private void setLinstener() {
        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
                list_http();
            }
        });

        // Setting page back to 1 makes get_list rebuild the adapter and handleData clear the old
        // rows.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
            page = 1;
            list_http();
        });

        // Tapping the empty-state text acts as a retry from the first page.
        tv_nodata.setOnClickListener(v -> {
            dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
            page = 1;
            list_http();
        });
    }

    /* 获取接口数据 */
    private void list_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("page", "" + page);
            map.put("limit", "" + pageLimit);
            // The stamp is divided by 1000 with integer division, so 123456789 becomes 123456.
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            // The call returns before any data arrives; the reply comes back later through
            // mMyHandler.
            httpUtils.httpUtils("User/orderList", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_list(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String errcode = object.getString("errcode");
            // Only errcode "0" counts as success; any other code shows the server's msg and leaves
            // datalist unchanged.
            if (errcode.equals("0") || errcode == "0") {
                Entity_AllOrder msg = new Gson().fromJson(json, new TypeToken<Entity_AllOrder>() {
                }.getType());

                // The adapter is rebuilt before handleData so that a refresh starts from a fresh
                // adapter bound to datalist.
                if (page == 1) {
                    showRecylerView();
                }
                handleData(msg);

            } else {
                Toast.makeText(mContext, object.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Example with pageLimit 10: if 10 orders arrive, they are appended, page goes up by one and
     * load-more turns on. If 7 arrive, they are appended, page stays and load-more turns off. A
     * missing data object or order list also turns load-more off.
     */
    private void handleData(Entity_AllOrder msg) {
        if (page == 1) {
            datalist.clear();
        }
        if (msg != null && !(new EmptyUtil<Entity_AllOrder.DataBean>().isEmpty(msg.getData())) && !(new EmptyUtil<List<Entity_AllOrder.DataBean.OrderBean>>().isEmpty(msg.getData().getOrder()))) {
            datalist.addAll(msg.getData().getOrder());
            if (msg.getData().getOrder().size() >= pageLimit) {
                page++;
                sm_ly.setEnableLoadMore(true);
            } else {
                sm_ly.setEnableLoadMore(false);
            }
        } else {
            sm_ly.setEnableLoadMore(false);
        }
        // adapter is null only until the first page-1 success has built it.
        if (adapter != null)
            adapter.notifyDataSetChanged();

        // The list or the empty-state text is shown depending on whether any rows are held, after
        // the merge.
        if (datalist.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            tv_nodata.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
        }
    }


    BaseRecylerViewAdapter<Entity_AllOrder.DataBean.OrderBean, BaseRecylerViewHolder> adapter;

    private void showRecylerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The spacing decoration is added only once, so rebuilding the adapter on each refresh
        // does not stack the gaps.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(mContext, 15)));
        }
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new BaseRecylerViewAdapter<Entity_AllOrder.DataBean.OrderBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goumaijilu_yifukuan, parent, false);
                return new BaseRecylerViewHolder(view);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                LinearLayout root = (LinearLayout) holder.getView(R.id.root);
                ImageView img_pic = (ImageView) holder.getView(R.id.img_pic);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_money = (TextView) holder.getView(R.id.tv_money);
                TextView tv_flag = (TextView) holder.getView(R.id.tv_flag);
                TextView tv_line = (TextView) holder.getView(R.id.tv_line);
                View view_fenge = holder.getView(R.id.view_fenge);
                TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);

                // The image URL is UrlTools.BASE_URL_PIC followed by the order's thumbnail path.
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getGood_thumb(), img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
                tv_title.setText(datalist.get(position).getGood_name());
                tv_money.setText("支付金额:" + datalist.get(position).getAmount());
                tv_money.setTextColor(Color.parseColor("#FF0214"));

                // The alias tag is shown only when the alias passes the Utils.isEmpty test;
                // otherwise the tag is hidden.
                if (!Utils.isEmpty("" + datalist.get(position).getAlias())) {
                    tv_tag.setVisibility(View.VISIBLE);
                    tv_tag.setText(datalist.get(position).getAlias());
                } else {
                    tv_tag.setVisibility(View.GONE);
                }

                if (!Utils.isEmpty("" + datalist.get(position).getPromotion_type())) {
                    String type = "";
                    // The numeric promotion type picks a label; 5 and 10 share the same label, and
                    // any unlisted code shows the default label.
                    switch (Integer.valueOf(datalist.get(position).getPromotion_type())) {
                        case 2:
                            type = "团购";
                            break;
                        case 3:
                            type = "促销打折";
                            break;
                        case 1:
                            type = "普通订单";
                            break;
                        case 5:
                            type = "买赠";
                            break;
                        case 10:
                            type = "买赠";
                            break;
                        case 4:
                            type = "好友助力";
                            break;
                        case 7:
                            type = "推广订单";
                            break;
                        case 6:
                            type = "代买";
                            break;
                        case 20:
                            type = "受赠";
                            break;
                        default:
                            type = "其他";
                    }
                    tv_flag.setText(type);
                }

                // The last row shows the view_fenge spacer instead of the tv_line divider.
                if (position == datalist.size() - 1) {
                    view_fenge.setVisibility(View.VISIBLE);
                    tv_line.setVisibility(View.GONE);
                } else {
                    view_fenge.setVisibility(View.GONE);
                    tv_line.setVisibility(View.VISIBLE);
                }


                // A tap opens Activity_XiaoFei_MingXi with this order's id and the extra "group"
                // set to "0"; position is the value captured when the row was bound.
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, Activity_XiaoFei_MingXi.class);
                        intent.putExtra("id", datalist.get(position).getId());
                        intent.putExtra("group", "0");


                        startActivity(intent);
                    }
                });
            }
        };

        adapter.setDatas(datalist);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Holds the fragment only through a WeakReference; the body still reads the outer fragment's
     * fields directly.
     */
    private class MyHandler extends Handler {
        private WeakReference<FragmentConsumeCourse> mWeakReference;

        public MyHandler(FragmentConsumeCourse activity) {
            mWeakReference = new WeakReference<FragmentConsumeCourse>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs only when the string form of the referenced fragment passes the Utils.isEmpty
            // test. For any message it closes the dialog and ends both the load-more and refresh
            // animations, so neither spinner is left running.
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                Dialog_Factory.dialogDismiss(mContext, dialog);
                sm_ly.finishLoadMore();
                sm_ly.finishRefresh();
                switch (msg.what) {
                    // Only what 201 is parsed as the order list; other codes just end the loading
                    // state.
                    case 201:
                        get_list(msg.obj.toString());
                        break;
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutRes() {
        // The inflated layout must hold the recyclerview, sm_ly and tv_nodata ids that findView
        // looks up.
        return R.layout.fragment_consume;
    }

    @Override
    protected void initView(View view) {

    }
}
