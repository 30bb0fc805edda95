/*
 * Shows a wallet screen with two balances loaded from the server and a fixed list of three record
 * links. On first visibility it binds the views, builds the list, creates the handler and HTTP
 * helper, opens a loading dialog and requests user info. The reply comes back as a message to
 * MyHandler, which closes the dialog, ends the refresh and, for what 201, writes both balances and
 * keeps the withdrawable amount. Pull-to-refresh repeats the request, and so does a RESULT_OK
 * return from either screen started with request code 33.
 */
package com.dorlalio.kfpt.mine.ui.property.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_UserInfo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Jump;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.my_income.Activity_Withdrawals_Record;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_ChongZhi;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_ChongZhiJiLu;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_TiXian;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_XiaoFeiJiLu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMyWallet extends BaseLazyFragment {
    private Intent intent;

    /**
     * Replaced by a new loading dialog before each request; the handler dismisses whichever
     * instance the field holds when a message arrives.
     */
    Dialog dialog;
    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;
    private SmartRefreshLayout sm_ly;
    ConstraintLayout cy_cash, cy_xiaoqi;
    TextView tv_xiaoqi_balance, tv_xiaoqi_btn;
    TextView tv_cash_balance, tv_cash_btn;
    RecyclerView recyclerview;

    /**
     * Withdrawable amount as text. It stays empty until a user-info reply with errcode "0" sets it
     * from getDis_money, and it is sent on as the "jine" extra.
     */
    private String str_tixian_jine = "";
    BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder> adapter;
    List<Entity_Jump> datalist = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void initView(View view) {

    }


    @Override
    protected void onFragmentResume() {


    }

    /**
     * Order matters: findView assigns the views that initData and setLinstener use, and initData
     * creates httpUtils, which the refresh listener's request needs.
     */
    @Override
    protected void onFragmentFirstVisible() {
        findView();
        initData();
        setLinstener();
    }

    private void findView() {
        sm_ly = rootView.findViewById(R.id.sm_ly);
        sm_ly.setEnableLoadMore(false);
        cy_cash = rootView.findViewById(R.id.cy_cash);
        cy_cash.setBackground(ShapeUtils.getGradientDrawable(1, "#047BFF", "#4285FF", Utils.dip2Px(this.mContext, 5)));
        cy_xiaoqi = rootView.findViewById(R.id.cy_xiaoqi);
        cy_xiaoqi.setBackground(ShapeUtils.getGradientDrawable(1, "#047BFF", "#4285FF", Utils.dip2Px(this.mContext, 5)));
        tv_xiaoqi_balance = rootView.findViewById(R.id.tv_xiaoqi_balance);
        tv_xiaoqi_btn = rootView.findViewById(R.id.tv_xiaoqi_btn);
        tv_xiaoqi_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dip2Px(this.mContext, 5)));
        tv_cash_balance = rootView.findViewById(R.id.tv_cash_balance);
        tv_cash_btn = rootView.findViewById(R.id.tv_cash_btn);
        tv_cash_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), Utils.dip2Px(this.mContext, 1), Color.parseColor("#047BFF"), Utils.dip2Px(this.mContext, 5)));
        recyclerview = rootView.findViewById(R.id.recyclerview);
        recyclerview.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dip2Px(this.mContext, 5)));

    }

    private void initData() {
        mMyHandler = new MyHandler(this);
        // The helper gets mMyHandler, so every HTTP result comes back as a Message to
        // MyHandler.handleMessage rather than as a return value.
        httpUtils = new MyHttpUtils(mContext, mMyHandler);

        // The adapter is created first and given datalist, so handleRecyclerViewData can notify it
        // after refilling the same list.
        showRecyclerViewView();
        handleRecyclerViewData();

        dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
        userinfo_http();
    }


    private void setLinstener() {
        sm_ly.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
                userinfo_http();
            }
        });


        // Both buttons use request code 33, which onActivityResult answers by reloading the
        // balances.
        tv_xiaoqi_btn.setOnClickListener(v -> {
            intent = new Intent(mContext, Activity_ChongZhi.class);
            startActivityForResult(intent, 33);
        });
        tv_cash_btn.setOnClickListener(v -> {
            // The withdrawal screen opens only when NumberUtil.isZero is false for the stored
            // amount; otherwise a toast reports that nothing can be withdrawn.
            if (NumberUtil.isZero(str_tixian_jine)) {
                Utils.showtoast(mContext, "无可提现金额");
            } else {
                intent = new Intent(mContext, Activity_TiXian.class);
                intent.putExtra("jine", str_tixian_jine);
                startActivityForResult(intent, 33);
            }

        });

    }

    /**
     * Rebuilds the link list. The loop runs for i = 0, 1 and 2, so it always yields three entries
     * with jump types "0", "1" and "2" for consumption, recharge and withdrawal records.
     */
    private void handleRecyclerViewData() {
        datalist.clear();
        for (int i = 0; i < 3; i++) {
            Entity_Jump          entity = new Entity_Jump();
//消费记录1、充值记录2、提现记录3修改提现密码
            entity.setJumpType("" + i);
            switch (i) {
                case 0:
                    entity.setName("消费记录");
                    break;
                case 1:
                    entity.setName("充值记录");
                    break;
                case 2:
                    entity.setName("提现记录");
                    break;
                case 3:
                    entity.setName("修改提现密码");
                    break;
            }
            datalist.add(entity);

        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (datalist.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.GONE);
        }
    }

    private void showRecyclerViewView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);


        adapter = new BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View rowIami = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet, parent, false);
                return new BaseRecylerViewHolder(rowIami);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {

                ConstraintLayout ly_root = (ConstraintLayout) holder.getView(R.id.ly_root);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                View view_space = holder.getView(R.id.view_space);
                tv_name.setText(datalist.get(position).getName());
                // Only the last row hides its view_space, so no separator follows the final entry;
                // with three rows, positions 0 and 1 keep theirs.
                if (position == datalist.size() - 1) {
                    view_space.setVisibility(View.GONE);
                } else {
                    view_space.setVisibility(View.VISIBLE);
                }
                ly_root.setOnClickListener(v -> {
                    //消费记录1、充值记录2、提现记录3修改提现密码
                    int JumpType = Integer.valueOf(datalist.get(position).getJumpType());
                    switch (JumpType) {
                        case 0:
                            //消费记录
                            Intent intent = new Intent(mContext, Activity_XiaoFeiJiLu.class);
                            startActivity(intent);
                            break;
                        case 1:
                            //充值记录
                            Intent intent1 = new Intent(mContext, Activity_ChongZhiJiLu.class);
                            startActivity(intent1);
                            break;
                        case 2:
                            //提现记录
                            Intent intent2 = new Intent(mContext, Activity_Withdrawals_Record.class);
                            startActivity(intent2);
                            break;
                    }
                });


            }
        };
        adapter.setDatas(datalist);
        recyclerview.setAdapter(adapter);

    }


    /**
     * User/getUserInfo
     * 拉取个人信息
     */
    private void userinfo_http() {
        try {
            Map<String, String> map = new HashMap<>();
            // The only parameter is a timestamp: the value from Utils.dateToStamp is divided by
            // 1000 with integer division, so 12345678 becomes 12345. Any exception here is
            // swallowed and no request is sent.
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils("User/getUserInfo", map);
        } catch (Exception e) {
        }
    }

    /**
     * Applies a user-info reply only when errcode is "0". Any other code leaves both labels and
     * the stored amount unchanged. A missing errcode or bad JSON raises JSONException, which is
     * only printed.
     */
    private void get_userinfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_UserInfo entity = new Gson().fromJson(json, new TypeToken<Entity_UserInfo>() {
                }.getType());

                // money fills the balance next to the top-up button; dis_money fills the cash
                // balance and also becomes the amount passed to the withdrawal screen.
                tv_xiaoqi_balance.setText(entity.getData().getMoney());
                tv_cash_balance.setText(entity.getData().getDis_money());
                str_tixian_jine = entity.getData().getDis_money();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 33 with RESULT_OK reloads the user info. Other request codes are
        // ignored here.
        switch (requestCode) {
            case 33:
                if (resultCode == getActivity().RESULT_OK) {
                    dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中");
                    userinfo_http();
                }
                break;
        }
    }

    /**
     * Holds the fragment only through a WeakReference, so a pending message does not keep the
     * fragment reachable.
     */
    private class MyHandler extends Handler {
        private WeakReference<FragmentMyWallet> mWeakReference;

        public MyHandler(FragmentMyWallet fragmentMyWallet) {
            mWeakReference = new WeakReference<>(fragmentMyWallet);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FragmentMyWallet activity = mWeakReference.get();
            if (Utils.isEmpty("" + activity)) {
                return;
            }
            // The dialog is dismissed and the refresh and load-more states are ended for every
            // message before what is checked, so a failed request also stops the spinners.
            Dialog_Factory.dialogDismiss(mContext, dialog);
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();
            switch (msg.what) {
                // what 201 carries the user-info JSON in obj; other codes only get the cleanup
                // above.
                case 201:
                    get_userinfo(msg.obj.toString());
                    break;

            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled through the helper when the view is torn down, provided
        // httpUtils was created.
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(getContext());
        }
    }

}
