/*
 * A paged list of course-opening records for the module selected by the "type" intent extra.
 * initData builds the RecyclerView and its adapter over datalist, then requests page 1.
 * requestData sends the current page and type to HuoKeBaoModel.getCourseRecord. On success,
 * handleData replaces or appends items, decides whether more pages exist, and switches between the
 * list and the no-data view. Pull-to-refresh and a tap on the no-data view both reset page to 1,
 * which makes the next result replace the list. Load-more requests whatever page handleData last
 * advanced to.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.huokebao.bean.CourseRecordBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityRecord extends BaseActivity {
    private ImageView imgBack;
    private TextView tvTitle;
    private RecyclerView recyclerview;
    private BaseRecylerViewAdapter<CourseRecordBean, BaseRecylerViewHolder> adapter;
    private SmartRefreshLayout smLy;
    private LinearLayout lyNodata;

    private List<CourseRecordBean> datalist = new ArrayList<>();
    private HuoKeBaoModel model = new HuoKeBaoModel();
    /**
     * page is the next page to request. It only advances when a full page of pageLimit items
     * arrives. pageLimit must match the page size the server returns, or paging stops early or
     * never ends.
     */
    private int page = 1, pageLimit = 20;
    /**
     * type comes from the intent, defaulting to 1. It is sent with every request and decides
     * whether the amount column is shown.
     */
    private int type = 1;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_record, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tvTitle = (TextView) findViewById(R.id.titleName);
        tvTitle.setText("开课记录");
        smLy = (SmartRefreshLayout) findViewById(R.id.sw_ly);
        smLy.setEnableLoadMore(true);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        lyNodata = (LinearLayout) findViewById(R.id.ly_nodata);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        // Load-more leaves page unchanged, because handleData already advanced it after the
        // previous full page.
        smLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        smLy.setOnRefreshListener(refreshLayout -> {
            // Setting page to 1 makes handleData clear the old rows before adding the fresh first
            // page.
            page = 1;
            requestData();
        });
        lyNodata.setOnClickListener(v -> {
            page = 1;
            requestData();
        });
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);
        // The count check stops a second 15 dp spacing decoration from stacking up if initData
        // runs again.
        if (recyclerview.getItemDecorationCount() == 0)
            recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(context, 15)));
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseRecylerViewAdapter<CourseRecordBean, BaseRecylerViewHolder>() {

            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup viewGroup, int i) {
                View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_huokebao_course_record, viewGroup, false);
                return new BaseRecylerViewHolder(headerView);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                TextView tvLeftInfo1 = (TextView) holder.getView(R.id.tv_left_info_1);
                TextView tvLeftInfo2 = (TextView) holder.getView(R.id.tv_left_info_2);
                TextView tvLeftInfo3 = (TextView) holder.getView(R.id.tv_left_info_3);
                TextView tvRight = (TextView) holder.getView(R.id.tv_right);
                // The adapter reads from the same datalist instance passed to setDatas, so
                // position indexes directly into it.
                CourseRecordBean courseRecordBean = datalist.get(position);
                tvLeftInfo1.setText("客户手机号：" + courseRecordBean.getUser_tel());
                // good_name comes either as a list of names or as a single object with a "name" field
                Object object = courseRecordBean.getGood_name();
                List<String> goodNames = new ArrayList<>();
                // Gson decodes an untyped JSON array as a List and a JSON object as a
                // LinkedTreeMap. For example, ["A","B"] yields two names, {"name":"A"} yields one,
                // and any other shape yields none.
                if (object instanceof List) {
                    List<String> list = (ArrayList) object;
                    goodNames.addAll(list);
                } else if (object instanceof LinkedTreeMap) {
                    LinkedTreeMap<String, Object> map = (LinkedTreeMap) object;
                    goodNames.add((String) map.get("name"));
                }
                String names = "";
                EmptyUtil<String> eu = new EmptyUtil<>();
                if (!eu.isEmpty(goodNames)) {
                    // Entries are numbered from 1 and separated by newlines, with no newline after
                    // the last. For example, ["A","B"] becomes "1.A\n2.B".
                    for (int i = 0; i < goodNames.size(); i++) {
                        String str = goodNames.get(i);
                        if (i != goodNames.size() - 1) {
                            names = names + (i + 1) + "." + str + "\n";
                        } else {
                            names = names + (i + 1) + "." + str;
                        }
                    }
                }
                tvLeftInfo2.setText("开通内容：\n" + names);
                tvLeftInfo3.setText("开通时间：" + courseRecordBean.getAddtime());
                // type 1 hides the payment amount; every other type shows it.
                if (type == 1) {
                    tvRight.setVisibility(View.GONE);
                } else {
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText("支付金额：" + courseRecordBean.getAmount());
                }
            }
        };
        // Sharing datalist is what lets handleData change the list in place and then call
        // notifyDataSetChanged.
        adapter.setDatas(datalist);
        recyclerview.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        model.getCourseRecord(new IBaseModel.OnLoaderListener<List<CourseRecordBean>>() {
            @Override
            public void onComplete(List<CourseRecordBean> list) {
                // One request serves both refresh and load-more, so both indicators are stopped
                // whatever triggered it.
                smLy.finishRefresh();
                smLy.finishLoadMore();
                handleData(list);
            }

            @Override
            public void onError(String code, String message) {
                smLy.finishRefresh();
                smLy.finishLoadMore();
                // A failure on the first page shows the no-data view, and tapping it retries from
                // page 1. Later pages keep the rows already loaded and only show a non-empty
                // message as a toast.
                if (page == 1) {
                    lyNodata.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    if (!message.equals(""))
                        Utils.showtoast(context, message);
                }
            }
        }, page, type);
    }

    private void handleData(List<CourseRecordBean> list) {
        // Page 1 means a fresh load, so earlier rows are dropped before the new ones are appended.
        if (page == 1) {
            datalist.clear();
        }
        EmptyUtil<CourseRecordBean> eu = new EmptyUtil<>();
        if (!eu.isEmpty(list)) {
            datalist.addAll(list);
            // A full page suggests more may follow. For example, 20 items move page from 1 to 2
            // and keep load-more on, while 7 items leave page unchanged and turn load-more off.
            if (list.size() >= pageLimit) {
                page++;
                smLy.setEnableLoadMore(true);
            } else {
                smLy.setEnableLoadMore(false);
            }
        } else {
            // An empty result also turns load-more off, so no further pages are requested.
            smLy.setEnableLoadMore(false);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        // Visibility is decided from the whole accumulated list, not just this batch, so an empty
        // later page keeps the rows already shown.
        if (datalist.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            lyNodata.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            lyNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View arg0) {

    }
}
