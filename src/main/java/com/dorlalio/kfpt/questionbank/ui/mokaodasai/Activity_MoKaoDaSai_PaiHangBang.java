/*
 * Shows the contest ranking for one test id in a RecyclerView with pull-to-refresh. initData reads
 * the id and the is_taojuan flag from the intent, binds the adapter to datalist and sends the
 * first request, and each refresh sends it again. paihang_http chooses the endpoint by is_taojuan.
 * MyHandler passes message 201 to get_paihang, which rebuilds datalist in place and notifies the
 * adapter.
 */
package com.dorlalio.kfpt.questionbank.ui.mokaodasai;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_MoKaoDaSai_PaiHangBang_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_MoKaoDaSai_PaiHangBang;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_MoKaoDaSai_PaiHangBang extends BaseActivity {

    ImageView imgBack;
    TextView titleName;
    ImageView imgTitleRight;
    SmartRefreshLayout sm_ly;
    RecyclerView recyclerview;
    Adapter_MoKaoDaSai_PaiHangBang_MulitItem adapter;
    /**
     * Rows for the adapter. This same instance is handed to the adapter once in initData, so it is
     * cleared and refilled, never replaced.
     */
    List<MoKaoDaSai_PaiHangBang_MultipleEntity> datalist = new ArrayList<>();
    private MyHandler mMyHandler;
    private String test_id = "";
    /**
     * When true, the Examnew/stuRankModel endpoint is used; otherwise Examnew/stuRank.
     */
    private boolean is_taojuan = false;

    private MyHttpUtils_TiKu httpUtils = null;


    @Override
    protected void setConvertView(Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_mokaodasai_paihangbang, null);
    }

    @Override
    protected void findViewById() {

        imgBack = (ImageView) view.findViewById(R.id.imgBack);
        titleName = (TextView) view.findViewById(R.id.titleName);
        imgTitleRight = (ImageView) view.findViewById(R.id.imgTitleRight);
        sm_ly = (SmartRefreshLayout) view.findViewById(R.id.sm_ly);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
    }

    @Override
    protected void setListener() {

        // Each pull reloads the whole list, and MyHandler ends the refresh on any reply.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            paihang_http();
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void initData() {
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        titleName.setText("排行榜");
        titleName.setTextColor(Color.parseColor("#FFFFFF"));
        sm_ly.setEnableLoadMore(false);
        // The test id arrives under the "id" extra.
        test_id = getIntent().getStringExtra("id");
        is_taojuan = getIntent().getBooleanExtra("is_taojuan", false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Adapter_MoKaoDaSai_PaiHangBang_MulitItem(datalist);
        recyclerview.setAdapter(adapter);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        paihang_http();
        // The adapter shows this view while datalist has no rows.
        adapter.setEmptyView(getEmptyDataView());
    }


    private View getEmptyDataView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view, recyclerview, false);
        // The click listener does nothing, so tapping the empty view does not reload.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return view;
    }

    private View getErrorView() {
        View view = getLayoutInflater().inflate(R.layout.error_view, recyclerview, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return view;
    }

    private void paihang_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("test_id", test_id);
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            if (is_taojuan)
                httpUtils.httpUtils("Examnew/stuRankModel", params);
            else
                httpUtils.httpUtils("Examnew/stuRank", params);
        } catch (Exception e) {

        }
    }

    /**
     * Parses the reply and rebuilds datalist from scratch: the student's own entry comes first,
     * then the ranked entries. A non-zero errcode shows the reply's msg and leaves the list
     * unchanged.
     */
    private void get_paihang(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_MoKaoDaSai_PaiHangBang bang = new Gson().fromJson(s, new TypeToken<Entity_MoKaoDaSai_PaiHangBang>() {
                }.getType());
                datalist.clear();
                // The student's own entry is added only when user_id is non-empty and not "0".
                // Both branches below add the same two rows, one of type 3 and one of type 1,
                // whether sort is zero or not.
                if (!(bang.getStu() == null || Utils.isEmpty(bang.getStu().getUser_id()))) {
                    if (!bang.getStu().getUser_id().equals("0") && bang.getStu().getSort() != 0) {
                        bang.getStu().setType(1);
                        datalist.add(new MoKaoDaSai_PaiHangBang_MultipleEntity(3, bang.getStu()));
                        datalist.add(new MoKaoDaSai_PaiHangBang_MultipleEntity(1, bang.getStu()));
                    } else if (!bang.getStu().getUser_id().equals("0") && bang.getStu().getSort() == 0) {
                        bang.getStu().setType(1);
                        datalist.add(new MoKaoDaSai_PaiHangBang_MultipleEntity(3, bang.getStu()));
                        datalist.add(new MoKaoDaSai_PaiHangBang_MultipleEntity(1, bang.getStu()));
                    }
                }

                if (!(bang.getData() == null || bang.getData() == null || bang.getData().size() <= 0)) {
                    // The first ranked entry is marked 2 and the rest 3. Each entry becomes a type
                    // 3 row followed by a type 2 row, except the last, so 3 entries give row types
                    // 3,2,3,2,3. That is five rows, plus two in front when the student's entry is
                    // shown.
                    for (int i = 0; i < bang.getData().size(); i++) {
                        if (i == 0) {
                            bang.getData().get(i).setType(2);
                        } else {
                            bang.getData().get(i).setType(3);
                        }

                        datalist.add(new MoKaoDaSai_PaiHangBang_MultipleEntity(3, bang.getData().get(i)));

                        if (i != bang.getData().size() - 1) {
                            datalist.add(new MoKaoDaSai_PaiHangBang_MultipleEntity(2, bang.getData().get(i)));
                        }
                    }

                }

                // Needed because datalist was changed in place rather than replaced.
                adapter.notifyDataSetChanged();

            } else
                Utils.showtoast(this, jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Holds the activity weakly. Every message dismisses the loading dialog and ends the refresh
     * before dispatch, and only code 201 is parsed.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_MoKaoDaSai_PaiHangBang> mWeakReference;


        public MyHandler(Activity_MoKaoDaSai_PaiHangBang activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_MoKaoDaSai_PaiHangBang activity = mWeakReference.get();
            if (Utils.isEmpty(activity + "")) {
                return;
            }
            if (!Utils.isEmpty(activity + ""))
                Dialog_Factory.dialogDismiss(Activity_MoKaoDaSai_PaiHangBang.this, dialog);
            sm_ly.finishRefresh();
            switch (msg.what) {
                case 201:
                    get_paihang(msg.obj.toString());
                    break;

            }
        }
    }


}
