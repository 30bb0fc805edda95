/*
 * Lets the user pick coupons from a fetched list and returns the chosen ids to the calling screen.
 * initData reads the "id" and "type" extras and calls requestData, which loads the list through
 * one of two model calls. showUI then resets every coupon to unselected via handleData and
 * installs an adapter whose click handler moves coupons between the states not selectable (1),
 * selected (2) and unselected (3). getCurrentSelectState groups positions by state and is
 * recomputed on each click, so the selection lives only in the beans of datalist. Tapping tv_ok
 * sends the comma-joined selected ids back as coupon_id with RESULT_OK.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.huokebao.adapter.AdapterCoupon;
import com.dorlalio.kfpt.huokebao.bean.CouponListBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivitySelectCoupon extends BaseActivity {
    private TextView titleName, tv_nodata, tv_content, tv_ok;
    private ImageView imgBack;
    private SmartRefreshLayout sw_ly;
    private RecyclerView recyclerview;

    /**
     * Replaced by the list each successful load delivers; the beans inside carry the selection
     * state read by every click and by the id and name builders.
     */
    private List<CouponListBean> datalist = new ArrayList<>();
    private AdapterCoupon adapter;

    private HuoKeBaoModel model = new HuoKeBaoModel();
    private String id = "";
    /**
     * Read from the "type" extra in initData, where a missing extra yields 0; requestData only
     * sends a request for 1 or 2, so any other value leaves the list unloaded.
     */
    private int type = 1;//1 使用tkCouponList 2 使用xqCouponList

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_keyong_youhuiquan, null);
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);

        sw_ly = (SmartRefreshLayout) findViewById(R.id.sw_ly);
        // Only pull-to-refresh is offered, since each load replaces the whole list rather than
        // appending to it.
        sw_ly.setEnableLoadMore(false);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

    }

    @Override
    protected void setListener() {
        intent = getIntent();

        imgBack.setOnClickListener(v -> {
            finish();
        });

        sw_ly.setOnRefreshListener(refreshLayout -> {
            requestData();
        });

        tv_ok.setOnClickListener(v -> {
            // Both branches finish with RESULT_OK: with no selected coupon the caller receives an
            // empty coupon_id, otherwise the joined ids, e.g. "5,9".
            ArrayList<ArrayList<Integer>> mStates = getCurrentSelectState(datalist);
            //获取选中指向的id 放回到上个页面
            if (mStates.get(2).size() > 0) {
                Intent in = new Intent();
                in.putExtra("coupon_id", get_select_coupon_id());
                setResult(RESULT_OK, in);
                finish();
            } else if (mStates.get(2).size() == 0) {
                Intent in = new Intent();
                in.putExtra("coupon_id", "");
                setResult(RESULT_OK, in);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        titleName.setText("选择优惠券");
        intent = getIntent();
        id = intent.getStringExtra("id");
        // A missing extra gives 0, which matches neither request branch.
        type = intent.getIntExtra("type", 0);

        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(this, 15)));

        requestData();
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * 按type请求可用优惠券列表
     */
    private void requestData() {
        // Both branches pass the same id and share the same success and error handling; only the
        // model call differs.
        if (type == 1) {
            model.tkCouponList(new IBaseModel.OnLoaderListener<List<CouponListBean>>() {
                @Override
                public void onComplete(List<CouponListBean> list) {
                    showUI(list);
                }

                @Override
                public void onError(String code, String msg) {
                    // On failure the empty view replaces the list and the refresh indicator is
                    // stopped here, because showUI, which normally stops it, is not reached.
                    tv_nodata.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                    Utils.showtoast(context, msg);
                    sw_ly.finishRefresh();
                }
            }, id);
        } else if (type == 2) {
            model.xqCouponList(new IBaseModel.OnLoaderListener<List<CouponListBean>>() {
                @Override
                public void onComplete(List<CouponListBean> list) {
                    showUI(list);
                }

                @Override
                public void onError(String code, String msg) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                    Utils.showtoast(context, msg);
                    sw_ly.finishRefresh();
                }
            }, id);
        }
    }

    private void showUI(List<CouponListBean> list) {
        // Stops the refresh indicator first, then adopts the loaded list as datalist, so any
        // selection state from an earlier load is discarded.
        sw_ly.finishRefresh();
        datalist.clear();
        datalist = list;
        handleData(datalist);//处理数据 设置优惠券初始选择状态
        if (datalist.size() > 0) {
            tv_nodata.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);

            // A new adapter and click listener are created on every successful load, so the
            // listener always works on the current datalist.
            adapter = new AdapterCoupon(context, datalist);
            recyclerview.setAdapter(adapter);

            adapter.setonitemclick(new AdapterCoupon.ItemClick() {
                @Override
                public void itemClick(View v, int position) {
                    // Example with A and B stackable and C not, all unselected: tapping A blocks C
                    // (state 1) and selects A; tapping B only selects B; tapping A again just
                    // unselects A because B is still selected; tapping B then, as the sole
                    // selection, restores C to unselected. Tapping a coupon in state 1 changes
                    // nothing and only refreshes tv_content.
                    if (datalist.get(position).getSelect_btn_type() == 2) {//已选择改为未选择

                        ArrayList<ArrayList<Integer>> mStates = getCurrentSelectState(datalist);
                        boolean only_select_yes = false;//不可叠加的优惠券，或当前是唯一选中的可叠加优惠券

                        // A non-stackable coupon (superpose 0) always frees the blocked coupons
                        // when unselected; a stackable one does so only when it is the sole
                        // selected coupon, at this very position.
                        if (datalist.get(position).getSuperpose() == 0) {
                            only_select_yes = true;
                        } else if (datalist.get(position).getSuperpose() == 1) {
                            if (mStates.get(2).size() == 1 && mStates.get(2).get(0) == position) {
                                only_select_yes = true;
                            }
                        }

                        if (only_select_yes) {//不可选的优惠券恢复为未选择
                            // Restoring every state-1 coupon to unselected undoes the blocking
                            // applied when the first selection was made.
                            if (mStates.get(1).size() > 0) {
                                for (int i = 0; i < mStates.get(1).size(); i++) {
                                    datalist.get(mStates.get(1).get(i)).setSelect_btn_type(3);
                                    adapter.notifyItemChanged(mStates.get(1).get(i));
                                }
                            }
                        }

                        datalist.get(position).setSelect_btn_type(3);
                        adapter.notifyItemChanged(position);

                    } else if (datalist.get(position).getSelect_btn_type() == 3) {//未选择改为已选择

                        ArrayList<ArrayList<Integer>> mStates = getCurrentSelectState(datalist);
                        boolean only_no_select_yes = false;//当前没有已选中的优惠券

                        // Other coupons are blocked only by the first selection; later selections
                        // change just their own state.
                        if (mStates.get(2).size() == 0) {
                            only_no_select_yes = true;
                        }

                        if (only_no_select_yes) {

                            if (datalist.get(position).getSuperpose() == 0) {//不可叠加，自己改为已选中，其它未选择的改为不可选
                                if (mStates.get(3).size() > 0) {
                                    for (int i = 0; i < mStates.get(3).size(); i++) {
                                        datalist.get(mStates.get(3).get(i)).setSelect_btn_type(1);
                                        adapter.notifyItemChanged(mStates.get(3).get(i));
                                    }
                                }

                            } else if (datalist.get(position).getSuperpose() == 1) {//叠加，自己改为已选中，不可叠加的优惠券改为不可选
                                if (mStates.get(3).size() > 0) {
                                    for (int i = 0; i < mStates.get(3).size(); i++) {
                                        if (datalist.get(mStates.get(3).get(i)).getSuperpose() == 0) {
                                            datalist.get(mStates.get(3).get(i)).setSelect_btn_type(1);
                                            adapter.notifyItemChanged(mStates.get(3).get(i));
                                        }
                                    }
                                }
                            }
                        }

                        datalist.get(position).setSelect_btn_type(2);
                        adapter.notifyItemChanged(position);
                    }

                    //设置tv_content
                    String name = get_select_coupon_name();
                    // An empty joined name means nothing is selected, so the prompt text is shown
                    // instead.
                    if (name.equals("")) {
                        tv_content.setText("请选择优惠券");
                    } else {
                        tv_content.setText("已选择  " + name);
                    }
                }
            });

        } else {//无数据
            tv_nodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Resets every coupon to unselected (3) and sets yhq_type to the bean's type when kind is 1 or
     * 2, otherwise to kind itself; a null or empty list is left untouched.
     */
    public void handleData(List<CouponListBean> list) {//2已选择 3未选择 1不可选择
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect_btn_type(3);
                if (list.get(i).getKind() == 1 || list.get(i).getKind() == 2) {
                    list.get(i).setYhq_type(list.get(i).getType());
                } else {
                    list.get(i).setYhq_type(list.get(i).getKind());
                }
            }
        }
    }

    /**
     * 获取当前所有点击的状态
     * int 0 未设置状态
     * int 1 不可选
     * int 2 已选择
     * int 3 未选择
     */
    public ArrayList<ArrayList<Integer>> getCurrentSelectState(List<CouponListBean> list) {
        // Returns four position lists indexed by state value: index 0 holds state 0, 1 not
        // selectable, 2 selected, 3 unselected, each in ascending position order; coupons with any
        // other state value appear in none. A null or empty list still yields four empty lists, so
        // get(0) to get(3) never throw.
        ArrayList<ArrayList<Integer>> mStates = new ArrayList<ArrayList<Integer>>();
        ArrayList<Integer> mNullPos = new ArrayList<>();
        ArrayList<Integer> mYesPos = new ArrayList<>();
        ArrayList<Integer> mCanPos = new ArrayList<>();
        ArrayList<Integer> mNoPos = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSelect_btn_type() == 0) {
                    mNullPos.add(i);
                } else if (list.get(i).getSelect_btn_type() == 1) {
                    mYesPos.add(i);
                } else if (list.get(i).getSelect_btn_type() == 2) {
                    mCanPos.add(i);
                } else if (list.get(i).getSelect_btn_type() == 3) {
                    mNoPos.add(i);
                }
            }
        }
        mStates.add(mNullPos);
        mStates.add(mYesPos);
        mStates.add(mCanPos);
        mStates.add(mNoPos);

        return mStates;
    }

    /**
     * 获取选中指向的id 放回到上个页面
     */
    private String get_select_coupon_id() {
        // Joins the ids of selected coupons in list order with commas and no trailing comma, e.g.
        // selected ids 5 and 9 give "5,9"; no selection gives an empty string.
        ArrayList<ArrayList<Integer>> mStates = getCurrentSelectState(datalist);

        String ids = "";
        if (mStates.get(2).size() > 0) {
            for (int i = 0; i < mStates.get(2).size(); i++) {
                ids += datalist.get(mStates.get(2).get(i)).getId();
                if (i != mStates.get(2).size() - 1) {
                    ids += ",";
                }
            }
        }
        return ids;
    }

    private String get_select_coupon_name() {
        // Same joining as the id builder but with titles; the click handler uses the result to
        // fill tv_content.
        ArrayList<ArrayList<Integer>> mStates = getCurrentSelectState(datalist);

        String names = "";
        if (mStates.get(2).size() > 0) {
            for (int i = 0; i < mStates.get(2).size(); i++) {
                names += datalist.get(mStates.get(2).get(i)).getTitle();
                if (i != mStates.get(2).size() - 1) {
                    names += ",";
                }
            }
        }
        return names;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
