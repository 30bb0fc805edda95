/*
 * Shows the mock-contest home list: recent contests first, then past contests loaded page by page,
 * plus a notice text. Each row's button opens a registration, exam or report screen. initData
 * creates the handler and HTTP helper, fires the recent-list and notice requests, and binds
 * datalist to the adapter. Every response comes back through MyHandler, which closes the loading
 * dialog and the refresh indicators and then dispatches on the message code. A successful
 * recent-list response rebuilds datalist through handleData and only then requests the history
 * page, so history rows added by addData always follow the recent rows.
 */
package com.dorlalio.kfpt.questionbank.ui.mokaodasai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_MoKaoDaSai_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_MoKaoDaSai_Home;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TiKu_FenXiang;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模考大赛首页
 */
public class Activity_MoKaoDaSai extends BaseActivity {

    public static String REFERSH = "refersh_mock";

    ImageView imgBack;
    TextView titleName;
    ImageView imgTitleRight;
    SmartRefreshLayout sm_ly;
    RecyclerView recyclerview;
    LinearLayout ly_mymock, ly_mocktishi, ly_top;

    Adapter_MoKaoDaSai_MulitItem adapter_moKaoDaSai_mulitItem;
    /**
     * The adapter is built on this same list instance. handleData and addData mutate it in place
     * and the caller then calls notifyDataSetChanged, so assigning a new list here would leave the
     * adapter showing the old one.
     */
    List<MoKaoDaSai_MultipleEntity> datalist = new ArrayList<>();
    Entity_TiKu_FenXiang entity_tiKu_fenXiang;

    /**
     * Holds the last notice text received. It is also saved through UserData, and the notice
     * screens read that stored copy rather than this field.
     */
    private String str_mock_tishi = "";
    /**
     * History page counter. It stays 0 until a full history page arrives. Resetting it to 0 also
     * makes addData insert the history header again.
     */
    int page = 0;

    private MyHttpUtils_TiKu httpUtils = null;
    /**
     * The HTTP helper is constructed with this handler, so it must exist before httpUtils is
     * created in initData.
     */
    private MyHandler mMyHandler;

    @Override
    protected void findViewById() {
        imgBack = view.findViewById(R.id.imgBack);
        titleName = view.findViewById(R.id.titleName);
        imgTitleRight = view.findViewById(R.id.imgTitleRight);
        sm_ly = view.findViewById(R.id.sm_ly);
        recyclerview = view.findViewById(R.id.recyclerview);
        ly_mymock = view.findViewById(R.id.ly_mymock);
        ly_mocktishi = view.findViewById(R.id.ly_mocktishi);
        ly_top = view.findViewById(R.id.ly_top);
        ly_top.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // findViewById looks up every widget inside this inflated view, so this must have run
        // before it.
        view = inflater.inflate(R.layout.activity_mokaodasai, null);
    }


    @Override
    protected void setListener() {
        sm_ly.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging so the history request chained after the recent list asks for page
                // 1 and addData adds the history header again. The list itself is cleared later by
                // handleData, only once the recent list succeeds.
                page = 0;
                dialog = Dialog_Factory.loadDialogBlack(Activity_MoKaoDaSai.this, "加载中");
                mock_exam_list_http();
                mock_tishi_http();
            }
        });

        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for page + 1. Load more is only enabled after a full page has arrived, so
                // this cannot fire before the first history page.
                history_mock_exam_list_http();
            }
        });

        //返回
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The button has no action and initData hides it.
        imgTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //我的模考
        ly_mymock.setOnClickListener(v -> startActivity(new Intent(this, Activity_WoDeMoKao.class)));

        //模考需知
        ly_mocktishi.setOnClickListener(v -> {

            Intent intent = new Intent(Activity_MoKaoDaSai.this, Activity_MoKaoXuZhi.class);
            intent.putExtra("content", UserData.getMockTishi(this));
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);

        titleName.setText("模考大赛");
        // Load more starts off and is turned on only by a history response that returns exactly 20
        // rows.
        sm_ly.setEnableLoadMore(false);
        imgTitleRight.setVisibility(View.GONE);

        // The dialog is kept in a shared field, and the handler dismisses it on the first response
        // of any kind.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中");
        mock_exam_list_http();
        mock_tishi_http();

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter_moKaoDaSai_mulitItem = new Adapter_MoKaoDaSai_MulitItem(this, datalist);
        recyclerview.setAdapter(adapter_moKaoDaSai_mulitItem);
        adapter_moKaoDaSai_mulitItem.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_status:
                        // 立即参加
                        if (datalist.get(position).getContent().getStatus() == Adapter_MoKaoDaSai_MulitItem.YI_BAOMING) {
                            if (Utils.isStrGreaterZero(datalist.get(position).getContent().getYati_id())) {
                                intent = new Intent(Activity_MoKaoDaSai.this, Activity_YuYueBaoMing.class);
                                intent.putExtra("id", datalist.get(position).getContent().getYati_id());
                                intent.putExtra("is_taojuan", true);
                                startActivityForResult(intent, 0);
                            } else {
                                Utils.showtoast(Activity_MoKaoDaSai.this, "请在考试时间内参加考试");
                            }

                        }
                        // 开始考试
                        else if (datalist.get(position).getContent().getStatus() == Adapter_MoKaoDaSai_MulitItem.KAISHI_KAOSHI) {
                            intent = new Intent(Activity_MoKaoDaSai.this, Activity_YuYueBaoMing.class);
                            if (Utils.isStrGreaterZero(datalist.get(position).getContent().getYati_id())) {
                                intent.putExtra("id", datalist.get(position).getContent().getYati_id());
                                intent.putExtra("is_taojuan", true);
                            } else {
                                intent.putExtra("id", datalist.get(position).getContent().getId());
                                intent.putExtra("is_taojuan", false);
                            }
                            startActivityForResult(intent, 0);
                        }
                        // 预约参加
                        else if (datalist.get(position).getContent().getStatus() == Adapter_MoKaoDaSai_MulitItem.YUYUE_BAOMING) {
                            intent = new Intent(Activity_MoKaoDaSai.this, Activity_YuYueBaoMing.class);
                            if (Utils.isStrGreaterZero(datalist.get(position).getContent().getYati_id())) {
                                intent.putExtra("id", datalist.get(position).getContent().getYati_id());
                                intent.putExtra("is_taojuan", true);
                            } else {
                                intent.putExtra("id", datalist.get(position).getContent().getId());
                                intent.putExtra("is_taojuan", false);
                            }
                            startActivityForResult(intent, 0);
                        }
                        // 补考参加
                        else if (datalist.get(position).getContent().getStatus() == Adapter_MoKaoDaSai_MulitItem.CANJIA_BUKAO) {
                            intent = new Intent(Activity_MoKaoDaSai.this, Activity_YuYueBaoMing.class);
                            if (Utils.isStrGreaterZero(datalist.get(position).getContent().getYati_id())) {
                                intent.putExtra("id", datalist.get(position).getContent().getYati_id());
                                intent.putExtra("is_taojuan", true);
                            } else {
                                intent.putExtra("id", datalist.get(position).getContent().getId());
                                intent.putExtra("is_taojuan", false);
                            }
                            startActivityForResult(intent, 0);
                        }
                        // 查看详情
                        else if (datalist.get(position).getContent().getStatus() == Adapter_MoKaoDaSai_MulitItem.CHAKAN_XIANGQING) {
                            intent = new Intent(Activity_MoKaoDaSai.this, Activity_MoKaoBaoGao.class);
                            if (Utils.isStrGreaterZero(datalist.get(position).getContent().getYati_id())) {
                                intent.putExtra("id", datalist.get(position).getContent().getYati_id());
                                intent.putExtra("is_taojuan", true);
                            } else {
                                intent.putExtra("id", datalist.get(position).getContent().getId());
                                intent.putExtra("is_taojuan", false);
                            }
                            startActivity(intent);
                        }
                        break;
                    case R.id.img_mokaoxuzhi:
                        // Opens the same notice screen as the header's notice button, with the
                        // stored notice text.
                        Intent intent = new Intent(Activity_MoKaoDaSai.this, Activity_MoKaoXuZhi.class);
                        intent.putExtra("content",  UserData.getMockTishi(Activity_MoKaoDaSai.this));
                        startActivity(intent);
                        break;
                    case R.id.img_wode_mokao:
                        startActivity(new Intent(Activity_MoKaoDaSai.this, Activity_WoDeMoKao.class));
                        break;
                }
            }
        });
    }

    /**
     * Builds a tappable empty-state view. A tap shows the loading dialog and reissues the
     * recent-list and notice requests.
     */
    private View getEmptyDataView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view, recyclerview, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = Dialog_Factory.loadDialogBlack(Activity_MoKaoDaSai.this, "加载中");
                mock_exam_list_http();
                mock_tishi_http();
            }
        });
        return view;
    }

    /**
     * Shown as the adapter's empty view when the recent list returns a non-zero errcode. A tap
     * retries both requests.
     */
    private View getErrorView() {
        View view = getLayoutInflater().inflate(R.layout.error_view, recyclerview, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = Dialog_Factory.loadDialogBlack(Activity_MoKaoDaSai.this, "加载中");
                mock_exam_list_http();
                mock_tishi_http();
            }
        });
        return view;
    }

    private class MyHandler extends Handler {
        /**
         * Holds the activity only weakly, so a pending message does not by itself keep a finished
         * activity reachable through this field.
         */
        private WeakReference<Activity_MoKaoDaSai> mWeakReference;

        public MyHandler(Activity_MoKaoDaSai activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Activity_MoKaoDaSai activity = mWeakReference.get();
            if (Utils.isEmpty(activity + "")) {
                return;
            }

            if (!Utils.isEmpty(activity + "")) {
                // Runs for every message, including the notice response, so whichever response
                // arrives first closes the dialog even while others are still pending.
                Dialog_Factory.dialogDismiss(Activity_MoKaoDaSai.this, dialog);
            }

            // Stops both the refresh and the load-more indicators whatever the message code is.
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();

            // 202 carries a history page, 203 the recent list and 204 the notice text. Any other
            // code only stops the indicators.
            switch (msg.what) {
                case 202:
                    get_history_mock_exam_list(msg.obj.toString());
                    break;
                case 203:
                    getmock_exam_list(msg.obj.toString());
                    break;
                case 204:
                    get_mock_tishi(msg.obj.toString());
                    break;
            }
        }
    }

    private void get_history_mock_exam_list(String object) {
        try {
            JSONObject jsonObject = new JSONObject(object);
            // getString throws when errcode is absent. The catch then only prints the trace, and
            // the list and paging stay unchanged.
            String errCode = jsonObject.getString("errcode");
            if (errCode.equals("0") || errCode == "0") {
                // Load more is switched off first and turned back on only when a full page
                // arrives.
                sm_ly.setEnableLoadMore(false);

                Entity_MoKaoDaSai_Home entity_moKaoDaSai_home = new Gson().fromJson(object, new TypeToken<Entity_MoKaoDaSai_Home>() {
                }.getType());

                // A null or empty page adds no header and no rows, and leaves load more off.
                if (entity_moKaoDaSai_home.getData() != null && entity_moKaoDaSai_home.getData().size() > 0) {
                    addData(entity_moKaoDaSai_home.getData());
                    adapter_moKaoDaSai_mulitItem.notifyDataSetChanged();
                    // With 20 rows, page goes from 0 to 1 and the next load more asks for page 2.
                    // With 7 rows, load more stays off and page is left as it is.
                    if (entity_moKaoDaSai_home.getData().size() == 20) {
                        page++;
                        sm_ly.setEnableLoadMore(true);
                    } else {
                        sm_ly.setEnableLoadMore(false);
                    }
                } else {
                    sm_ly.setEnableLoadMore(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void getmock_exam_list(String object) {
        try {
            JSONObject jsonObject = new JSONObject(object);
            String errCode = jsonObject.getString("errcode");
            if (errCode.equals("0") || errCode == "0") {
                // Gson maps the whole response body, including the data array, into the home
                // entity.
                Entity_MoKaoDaSai_Home entity_moKaoDaSai_home = new Gson().fromJson(object, new TypeToken<Entity_MoKaoDaSai_Home>() {
                }.getType());

                // Replaces the entire list, dropping any history rows shown before. The history
                // request that follows appends them again.
                handleData(entity_moKaoDaSai_home);
                adapter_moKaoDaSai_mulitItem.notifyDataSetChanged();

                // 历史模考
                history_mock_exam_list_http();
            } else {
                // Set only when the errcode is not "0". A JSON parse failure skips this and leaves
                // the list untouched.
                adapter_moKaoDaSai_mulitItem.setEmptyView(getErrorView());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void get_mock_tishi(String object) {
        try {
            JSONObject jsonObject = new JSONObject(object);
            String errCode = jsonObject.getString("errcode");
            if (errCode.equals("0") || errCode == "0") {
                // Only a string data field is accepted. Any other shape throws and is caught,
                // keeping the earlier text.
                str_mock_tishi = jsonObject.getString("data");
                UserData.setMockTishi(Activity_MoKaoDaSai.this, str_mock_tishi);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void history_mock_exam_list_http() {
        try {
            Map<String, String> kcmap = new HashMap<>();
            // The subject id comes from TiKuUtils and limits the history to the current subject.
            kcmap.put("subject", TiKuUtils.getSubjectId(this));
            // The server counts pages from 1, so counter 0 asks for page 1. The counter advances
            // only after a full page of 20 rows has arrived.
            kcmap.put("page", (page + 1) + "");
            kcmap.put("limit", "20");
            // The value from dateToStamp divided by 1000 is sent as the timestamp parameter. Any
            // exception while building or sending is swallowed, so no request goes out.
            kcmap.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            // The reply is expected back through the handler as a history message.
            httpUtils.httpUtils_2("Examnew/modelTestHis", kcmap);
        } catch (Exception e) {
        }
    }

    private void mock_exam_list_http() {
        try {
            Map<String, String> kcmap = new HashMap<>();
            kcmap.put("subject", TiKuUtils.getSubjectId(this));
            kcmap.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            // Same timestamp handling as the history request. Its reply rebuilds the recent list
            // and triggers the history request.
            httpUtils.httpUtils_3("Examnew/modeltestNew", kcmap);
        } catch (Exception e) {
        }
    }

    private void mock_tishi_http() {
        try {
            Map<String, String> kcmap = new HashMap<>();
            kcmap.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            // Needs only a timestamp. Its reply updates the stored notice text.
            httpUtils.httpUtils_4("Examnew/modelTestAtt", kcmap);
        } catch (Exception e) {

        }
    }

    public void handleData(Entity_MoKaoDaSai_Home bean) {
        // Clearing first means this call always fully replaces what was shown, including history
        // rows appended earlier.
        datalist.clear();

        if (bean.getData() != null && bean.getData().size() > 0) {
            // The header row is a blank DataBean carrying only a title. It is added only when
            // there is at least one recent contest.
            Entity_MoKaoDaSai_Home.DataBean dataBean0 = new Entity_MoKaoDaSai_Home.DataBean();
            dataBean0.setTitle("近期模考");
            datalist.add(new MoKaoDaSai_MultipleEntity(1, dataBean0));

            for (int i = 0; i < bean.getData().size(); i++) {
                datalist.add(new MoKaoDaSai_MultipleEntity(4, bean.getData().get(i)));
            }
        }

        if (datalist.size() > 0) {
            for (int i = 0; i < datalist.size(); i++) {
                // The loop also walks the header row. Every row starts at MOREN and keeps it when
                // is_status or is_join match none of the branches.
                datalist.get(i).getContent().setStatus(Adapter_MoKaoDaSai_MulitItem.MOREN);
                // Example: is_status 2, is_join 1, is_answer 0 gives KAISHI_KAOSHI, while
                // is_answer 1 gives CHAKAN_XIANGQING. With is_status 1 only is_join decides,
                // between YUYUE_BAOMING and YI_BAOMING.
                if (datalist.get(i).getContent().getIs_status() == 1) // 试题未开始
                {
                    if (datalist.get(i).getContent().getIs_join() == 0) // 未报名
                    {
                        datalist.get(i).getContent().setStatus(Adapter_MoKaoDaSai_MulitItem.YUYUE_BAOMING);
                    } else if (datalist.get(i).getContent().getIs_join() == 1)  // 已报名
                    {
                        datalist.get(i).getContent().setStatus(Adapter_MoKaoDaSai_MulitItem.YI_BAOMING);
                    }
                } else if (datalist.get(i).getContent().getIs_status() == 2) { // 试题未结束
                    if (datalist.get(i).getContent().getIs_join() == 0) // 未报名
                    {
                        datalist.get(i).getContent().setStatus(Adapter_MoKaoDaSai_MulitItem.YUYUE_BAOMING);
                    } else if (datalist.get(i).getContent().getIs_join() == 1) // 已报名
                    {
                        if (datalist.get(i).getContent().getIs_answer() == 1) {// 已参加考试
                            datalist.get(i).getContent().setStatus(Adapter_MoKaoDaSai_MulitItem.CHAKAN_XIANGQING);
                        } else {
                            datalist.get(i).getContent().setStatus(Adapter_MoKaoDaSai_MulitItem.KAISHI_KAOSHI);
                        }
                    }
                }

                // Copies the row's course_time onto its nested course object, only when that
                // object exists.
                if (datalist.get(i).getContent().getCourse() != null) {
                    datalist.get(i).getContent().getCourse().setCourse_time(datalist.get(i).getContent().getCourse_time());
                }
            }
        }
    }

    public void addData(List<Entity_MoKaoDaSai_Home.DataBean> list) {
        // The header is added only for the first page after a reset. Later pages append rows
        // directly below the earlier ones.
        if (page == 0) {
            Entity_MoKaoDaSai_Home.DataBean dataBean0 = new Entity_MoKaoDaSai_Home.DataBean();
            dataBean0.setTitle("历史模考");
            datalist.add(new MoKaoDaSai_MultipleEntity(1, dataBean0));
        }

        for (int i = 0; i < list.size(); i++) {
            // Example: is_answer 0 with is_exam 2 gives CANJIA_BUKAO. is_answer 0 with is_exam 1,
            // or is_answer 1, gives CHAKAN_XIANGQING. Anything else keeps MOREN.
            list.get(i).setStatus(Adapter_MoKaoDaSai_MulitItem.MOREN);

            if (list.get(i).getIs_answer() == 0) { // 未参加考试
                if (list.get(i).getIs_exam() == 1) { // 已交白卷
                    list.get(i).setStatus(Adapter_MoKaoDaSai_MulitItem.CHAKAN_XIANGQING);
                } else if (list.get(i).getIs_exam() == 2) { // 未交白卷
                    list.get(i).setStatus(Adapter_MoKaoDaSai_MulitItem.CANJIA_BUKAO);
                }
            } else if (list.get(i).getIs_answer() == 1) {// 已参加考试
                list.get(i).setStatus(Adapter_MoKaoDaSai_MulitItem.CHAKAN_XIANGQING);
            }

            // History rows are wrapped with type 5, recent rows with type 4 and headers with type
            // 1. The adapter tells the row kinds apart by these values.
            datalist.add(new MoKaoDaSai_MultipleEntity(5, list.get(i)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from the exam screens started from the list. A result of
        // RESULT_OK reloads only the recent list, which in turn re-requests the history. The
        // notice text is not refetched.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                page = 0;
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中");
                mock_exam_list_http();
            }

        }
    }
}
