/*
 * Loads and lists the user's coupons, lazily, the first time the fragment becomes visible.
 * initData creates a MyHandler and an http helper bound to it, shows a loading dialog and requests
 * "LearnCenter/userCoupon". Replies reach MyHandler, which closes the dialog and pull-to-refresh,
 * then passes code 201 to get_youhuiquan. On errcode "0" that method also fetches a banner, parses
 * the reply with Gson into datalist through handleData, and shows the list or the empty view in
 * showRecylerView. Coupon buttons close the host through callBack and ask MainActivity to switch
 * to a section chosen by the coupon's cat.
 */
package com.dorlalio.kfpt.mine.ui.property;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.learn.base.util.UnitConvert;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_YouHuiQuan2;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_YouHuiQuan2;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.UserDataModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.entity.EntityMineBanner;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.ui.others.MainActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description : 优惠券
 */

public class FragmentCoupon extends BaseLazyFragment {

    /**
     * Filled by handleData and read by position in the adapter and the button handler.
     */
    private List<Entity_YouHuiQuan2.DataBean> datalist = new ArrayList<>();

    private SmartRefreshLayout sm_ly;
    private RecyclerView recyclerview;

    private Adapter_YouHuiQuan2 adapter_youHuiQuan2;

    private Dialog dialog;//加载数据时Dialog
    private TextView tv_nodata;

    private MyHandler mMyHandler;
    private MyHttpUtils xhu = null;

    /**
     * Set by the host through setAdmin_type before the fragment is added.
     */
    private int admin_type = 0;

    private ImageView banner;
    private UserDataModel userDataModel = new UserDataModel();

    public void setAdmin_type(int admin_type) {
        this.admin_type = admin_type;
    }

    /**
     * May be null; the button handler checks it before calling.
     */
    ActivityCoupon.FragmentCallBack callBack;

    public void setCallBack(ActivityCoupon.FragmentCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // Views are bound first because initData starts a request whose reply touches sm_ly and
        // the list.
        findView();
        initData();
        setLinstener();
    }

    private void findView() {

        sm_ly = (SmartRefreshLayout) rootView.findViewById(R.id.sm_ly);
        tv_nodata = (TextView) rootView.findViewById(R.id.tv_nodata);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        banner = (ImageView) rootView.findViewById(R.id.banner);
    }

    private void initData() {

        // The handler must exist before MyHttpUtils, which is built around it.
        mMyHandler = new MyHandler(FragmentCoupon.this);
        xhu = new MyHttpUtils(getContext(), mMyHandler);
        // Shown while waiting; MyHandler dismisses it when any reply arrives.
        dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中");//加载数据
        youhuiquan_http();
    }

    private void setLinstener() {

        //下拉刷新
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // Each refresh makes a new dialog and replaces the reference that MyHandler later
            // dismisses.
            dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中");
            youhuiquan_http();
        });
        // Only pull-down is offered; handleData replaces the whole list on each reply.
        sm_ly.setEnableLoadMore(false);
    }

    /**
     * 请求优惠券数据
     */
    public void youhuiquan_http() {

        try {
            Map<String, String> map = new HashMap<>();
            // The current time is turned into a stamp string, parsed to a long and divided by
            // 1000, e.g. 1234567000 becomes 1234567, then sent as a string under "timestamp".
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            xhu.httpUtils("LearnCenter/userCoupon", map);
        } catch (Exception e) {
            // Any failure while building or sending the request is only printed; no retry is made.
            e.printStackTrace();
        }

    }

    /**
     * 处理优惠券数据
     *
     * @param message
     */
    private void get_youhuiquan(String message) {

        try {
            JSONObject jsonObject = new JSONObject(message);
            String errcode = jsonObject.getString("errcode");
            // Any errcode other than "0" leaves the current list and views untouched.
            if (errcode.equals("0") || errcode == "0") {
                //请求成功

                getMineBanner();
                Gson gson = new Gson();
                Type type = new TypeToken<Entity_YouHuiQuan2>() {
                }.getType();
                // The whole reply is mapped onto Entity_YouHuiQuan2; the coupons come from its
                // data list.
                Entity_YouHuiQuan2 youHuiQuan = gson.fromJson(message, type);
                if (!Utils.isEmpty(getActivity() + "")) {

                    handleData(youHuiQuan);
                    showRecylerView();

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 处理优惠券数据
     *
     * @param youHuiQuan
     */
    private void handleData(Entity_YouHuiQuan2 youHuiQuan) {

        // Cleared first so each reply replaces the list. A null or empty data list leaves it
        // empty, which leads showRecylerView to show tv_nodata.
        datalist.clear();
        List<Entity_YouHuiQuan2.DataBean> data = youHuiQuan.getData();
        if (data != null && data.size() > 0) {

            // addAll copies references, so the flags set below also apply to the items in
            // datalist.
            datalist.addAll(data);

            for (int i = 0; i < data.size(); i++) {
                // Every coupon gets select type 0 and control type 3 before the adapter is built.
                data.get(i).setSelect_btn_type(0);//设置按钮选择类型
                data.get(i).setControl_btn_type(3);//设置按钮控制类型
            }

        }

    }

    /**
     * recyclerview显示优惠券
     */
    private void showRecylerView() {

        // Runs after every successful reply, so each step here must be safe to repeat.
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Guarded because repeated calls would otherwise stack another 15 dp spacer each time.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(getActivity(), 15)));
        }

        // An empty list shows the no-data text and hides the list; otherwise a new adapter is made
        // over datalist.
        if (datalist.size() == 0) {
            tv_nodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        } else {
            tv_nodata.setVisibility(View.GONE);
            adapter_youHuiQuan2 = new Adapter_YouHuiQuan2(getActivity(), this.datalist);
            adapter_youHuiQuan2.setonitemclick(new Adapter_YouHuiQuan2.ItemClick() {
                @Override
                public void itemClick(View view, int position) {

                }

                @Override
                public void btnClick(View view, int position) {

                    // cat 1, 2 or 3 leads to "home" and cat 4 to "ques". Any other cat does
                    // nothing, and the screen stays open.
                    if (datalist.get(position).getCat() == 1 || datalist.get(position).getCat() == 3 || datalist.get(position).getCat() == 2) {
                        //分类为1、2或3时跳转home
                        if (callBack != null) {
                            // Closes the host first, e.g. ActivityCoupon finishes itself, then the
                            // main screen is asked to jump.
                            callBack.callback();
                        }
                        MainActivity.instance.uniappjump("home");
                    } else if (datalist.get(position).getCat() == 4) {
                        //分类为4时跳转ques

                        if (callBack != null) {
                            callBack.callback();
                        }
                        MainActivity.instance.uniappjump("ques");
                    }

                }
            });

            recyclerview.setAdapter(adapter_youHuiQuan2);
            recyclerview.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 获取banner
     */
    private void getMineBanner() {
        // Requested only after a successful coupon reply. onError does nothing, so the banner
        // keeps the visibility its layout gave it.
        this.userDataModel.getMineBanner(new IBaseModel.OnLoaderListener<EntityMineBanner>() {
            @Override
            public void onComplete(final EntityMineBanner data) {
                final EntityMineBanner.Banner banner = data.getBanner();
                FragmentCoupon.this.banner.setVisibility(View.VISIBLE);
                //设置图片的宽高
                int width = Utils.getScreenWidth(mContext) - UnitConvert.dp2px(30);
                double ratio = banner.getBanner_img().getHeight() / banner.getBanner_img().getWidth();
                ViewGroup.LayoutParams layoutParams = FragmentCoupon.this.banner.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = (int) (width * ratio);
                //设置图片的地址
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + banner.getBanner_img().getPath(),
                        FragmentCoupon.this.banner, BaseApplication.OPTIONS_NORMAL);
                // Tapping opens the banner URL in Activity_Web with a fixed title.
                FragmentCoupon.this.banner.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, Activity_Web.class);
                    intent.putExtra("url", banner.getBanner_url());
                    intent.putExtra("name", "邀请好友返现金");
                    startActivity(intent);
                });
            }

            @Override
            public void onError(String errorCode, String error) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // Only request code 2 with RESULT_OK reloads the coupons.
                if (resultCode == getActivity().RESULT_OK) {
                    dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中");//加载数据
                    youhuiquan_http();
                }
                break;
        }
    }

    /**
     * handler
     */
    private class MyHandler extends Handler {
        /**
         * The weak reference lets the fragment be collected while messages are still queued.
         */
        private WeakReference<FragmentCoupon> mWeakReference;

        public MyHandler(FragmentCoupon mainActivity) {
            mWeakReference = new WeakReference<FragmentCoupon>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (Utils.isEmpty(mWeakReference.get() + "")) {
                return;
            }

            // The dialog and refresh states are ended for every message before the code is
            // checked.
            Dialog_Factory.dialogDismiss(getContext(), dialog);
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();

            switch (msg.what) {
                // 201 is the coupon reply that youhuiquan_http requested.
                case 201://优惠券数据
                    get_youhuiquan(msg.obj.toString());
                    break;

            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Request work is cancelled together with the views, because MyHandler touches sm_ly and
        // the list when a reply arrives.
        if (!Utils.isEmpty("" + xhu)) {
            xhu.cancel(getContext());
        }
    }

}
