/*
 * Shows paged search results for a keyword taken from the launching intent. initData creates the
 * handler and MyHttpUtils, shows a loading dialog and calls list_http. MyHandler receives the
 * response, closes the dialog and the refresh indicators, and passes what 201 to get_list.
 * get_list checks errcode, parses the JSON into Entity_MoreCourse, builds the adapter on page 1,
 * and lets handleData merge rows and advance page. Pull-to-refresh resets page to 1, while
 * load-more reuses page as handleData left it. A tap on a row opens a target chosen by the row's
 * stamp.
 */
package com.dorlalio.kfpt.onlineschool.ui.search;

import android.os.Bundle;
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
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.gsonentity.Entity_MoreCourse;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityHomeSearch extends BaseActivity {
    private ImageView imgBack;
    //顶部标题栏
    private TextView tvTitle;
    private SmartRefreshLayout sm_ly;
    private RecyclerView recylerview;
    /**
     * The next page to request. It advances only after a full page arrives.
     */
    private int page = 1;//页码

    /**
     * This is both the request limit and the size that counts as a full page.
     */
    private int pageNum = 20;//每页条数
    private ImageView imgTitleRight;
    //http请求管理器
    private MyHttpUtils httpUtils = null;

    private MyHandler mMyHandler;
    TextView tv_nodata;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_alllive, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        intent = getIntent();
        tvTitle.setText("搜索结果");
        recylerview = (RecyclerView) findViewById(R.id.recylerview);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        imgTitleRight.setVisibility(View.GONE);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
        //下拉刷新
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes handleData clear the old rows and get_list build a fresh
            // adapter.
            page = 1;
            dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
            list_http();
        });
        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not changed here, because handleData already moved it to the next page.
                list_http();
            }
        });
        imgBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        // Load-more stays off until handleData sees a full page.
        sm_ly.setEnableLoadMore(false);
        sm_ly.setEnableRefresh(true);
        //加载等待框
        dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
        //请求数据
        list_http();
    }

    @Override
    public void onClick(View v) {

    }

    private void list_http() {
        try {
            Map<String, String> param = new HashMap<String, String>();
            // The keyword is read from the launching intent on every request, so refresh and
            // load-more search the same term.
            param.put("keyword", getIntent().getStringExtra("keyword"));
            param.put("subject", TiKuUtils.getSubjectId(context));
            param.put("page", page + "");
            param.put("limit", pageNum + "");
            long cT = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            cT = cT / 1000;
            param.put("timestamp", cT + "");
            httpUtils.httpUtils("HomeBuild/search", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_list(String json) {
        try {
            JSONObject resultJson = new JSONObject(json);
            String errcode = resultJson.getString("errcode");
            // Only errcode "0" counts as success. Otherwise the server's msg is toasted and the
            // list is left unchanged.
            if (errcode.equals("0") || errcode == "0") {
                Entity_MoreCourse entity = new Gson().fromJson(json, new TypeToken<Entity_MoreCourse>() {
                }.getType());
                // On the first page, a new layout manager and adapter replace any previous ones
                // before rows are added.
                if (page == 1) {
                    showRecylerView();
                }
                handleData(entity);
            } else {
                Toast.makeText(context, resultJson.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleData(Entity_MoreCourse entity) {
        if (page == 1) {
            // Page 1 replaces the rows, and later pages append to them.
            datalist.clear();
        }
        if (entity != null && entity.getData() != null) {
            datalist.addAll(entity.getData());
            // For example, 20 rows move page from 1 to 2 and enable load-more, while 7 rows
            // disable it and leave page as it is. A null entity or data changes neither.
            if (entity.getData().size() >= pageNum) {
                page = page + 1;
                sm_ly.setEnableLoadMore(true);
            } else {
                sm_ly.setEnableLoadMore(false);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Toggles between the list and the no-data text based on the rows held after merging.
        if (datalist.size() > 0) {
            recylerview.setVisibility(View.VISIBLE);
            tv_nodata.setVisibility(View.GONE);
        } else {
            recylerview.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
        }
    }

    BaseRecylerViewAdapter<Entity_MoreCourse.DataBean, BaseRecylerViewHolder> adapter;
    /**
     * The row data that bind and click handlers read by position.
     */
    List<Entity_MoreCourse.DataBean> datalist = new ArrayList<>();

    private void showRecylerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recylerview.setLayoutManager(mLayoutManager);
        adapter = new BaseRecylerViewAdapter<Entity_MoreCourse.DataBean, BaseRecylerViewHolder>() {

            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_morecourse, parent, false);
                return new BaseRecylerViewHolder(view);
            }


            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                LinearLayout ly_root = (LinearLayout) holder.getView(R.id.ly_root);
                ImageView iv_thumb = (ImageView) holder.getView(R.id.iv_thumb);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_info = (TextView) holder.getView(R.id.tv_info);
                View view_divider = holder.getView(R.id.view_divider);
                TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);

                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb(),
                        iv_thumb, BaseApplication.OPTIONS_ROUND_RADIUS);
                // The tag shows only for the stamp "live".
                if (!Utils.isEmpty(datalist.get(position).getStamp()) && datalist.get(position).getStamp().equals("live")) {
                    tv_tag.setText("直播课");
                    tv_tag.setVisibility(View.VISIBLE);
                } else {
                    tv_tag.setVisibility(View.GONE);
                }
                tv_name.setText(datalist.get(position).getName());
                // A zero price shows "免费" (free). Any other price is prefixed with ¥.
                if (NumberUtil.isZero(datalist.get(position).getPrice())) {
                     tv_info.setText("免费");
                } else {
                    tv_info.setText("¥" + datalist.get(position).getPrice());
                }

                // Every row except the last shows a divider.
                if (position != datalist.size() - 1) {
                    view_divider.setVisibility(View.VISIBLE);
                } else {
                    view_divider.setVisibility(View.GONE);
                }

               ly_root.setOnClickListener(v -> {
                   // A null stamp ignores the tap. column opens a special, bigcolumn opens a big
                   // special, and video, offline and live open a course with type "1", "5" and
                   // "2". Any other stamp does nothing.
                   if (datalist.get(position).getStamp() == null) return;
                   if(datalist.get(position).getStamp().equals("column")){
                       //专栏
                       new JumpManager().toSpecial(context,datalist.get(position).getId());
                   }else if(datalist.get(position).getStamp().equals("bigcolumn")){
                       //  大专栏
                       new JumpManager().toBigSpecial(context,datalist.get(position).getId());

                   }else if(datalist.get(position).getStamp().equals("video")){
                       new JumpManager().toCourse(context,datalist.get(position).getId(),"1");
                   }else if(datalist.get(position).getStamp().equals("offline")){
                       //线下课
                       new JumpManager().toCourse(context,datalist.get(position).getId(),"5");

                   }else if(datalist.get(position).getStamp().equals("live")){
                       //直播课
                       new JumpManager().toCourse(context,datalist.get(position).getId(),"2");
                   }
               });
            }

        };
        adapter.setDatas(datalist);
        recylerview.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this activity's outstanding requests so they stop after the screen closes.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
    }

    /**
     * Created in initData, so it handles messages on the thread that ran initData. It keeps the
     * activity in a weak reference.
     */
    private class MyHandler extends Handler {
        private WeakReference<ActivityHomeSearch> mWeakReference;

        public MyHandler(ActivityHomeSearch activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // Any message, whatever its what, closes the dialog and ends both refresh and
                // load-more before dispatch. Only 201 is parsed.
                Dialog_Factory.dialogDismiss(context, dialog);
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                switch (msg.what) {

                    case 201:
                        get_list(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
