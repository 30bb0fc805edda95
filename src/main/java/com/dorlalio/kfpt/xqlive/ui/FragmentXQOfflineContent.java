/*
 * Lists offline courses for one category id and search keyword, page by page, in a RecyclerView
 * inside a load-more layout whose pull-to-refresh is off. On first visibility it wires load-more,
 * reads its arguments, registers a LoadSir view and requests page 0. Each response goes to
 * handleData, which replaces or appends rows and advances page only after a full page. Every
 * course row carries a nested price list built by initRcPrice; for other_type 2 that list is
 * assembled from two JSON objects at bind time. refersh restarts from page 0 and is how the parent
 * category fragment reloads the visible page.
 */
package com.dorlalio.kfpt.xqlive.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.EmptyCallback;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.FragmentXqliveOfflineContentBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineContentBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineContentPriceBinding;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.xqlive.entity.EntityOfflineCourse;

import java.util.ArrayList;
import java.util.List;

/*
 * 线下课列表
 * */
public class FragmentXQOfflineContent extends BaseLazyFragment {
    private FragmentXqliveOfflineContentBinding mBinding;
    /**
     * Shared with the adapter through setDatas; cleared only when a page-0 response arrives.
     */
    List<EntityOfflineCourse> datalist = new ArrayList<>();
    BaseRecylerViewAdapter<EntityOfflineCourse, BaseRecylerViewHolder> adapter;
    private XqLiveModel xqLiveModel = new XqLiveModel();

    private LoadService mLoadService;

    /**
     * Set once from the arguments in initData and sent with every request.
     */
    private String id;//分类id
    private String keyword = "";//搜索关键字
    /**
     * Zero-based page sent with each request; raised only after a full page arrives and reset to 0
     * by refersh.
     */
    private int page = 0;//分页参数
    /**
     * Used both as the request size and as the threshold that decides whether another page exists.
     */
    private int pageLimit = 20;//一页多少条数据

    //分类id, keyword
    public static FragmentXQOfflineContent newInstance(String id, String keyword) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("keyword", keyword);
        FragmentXQOfflineContent fragment = new FragmentXQOfflineContent();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getLayoutView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_xqlive_offline_content, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Listener setup and the first fetch happen only on first visibility, and only when the base
     * class holds a root view.
     */
    @Override
    protected void onFragmentFirstVisible() {
        if (rootView != null) {
            setListener();
            initData();
        }
    }

    /**
     * Load-more fetches with isLoadMore true so a failure shows a toast and keeps the loaded rows.
     */
    private void setListener() {
        //加载更多
        mBinding.smLy.setOnLoadMoreListener(refreshLayout -> {
            getOfflineCourseData(true);
        });

    }

    private void initData() {
        // Load-more stays off until handleData sees a full page.
        mBinding.smLy.setEnableRefresh(false);
        mBinding.smLy.setEnableLoadMore(false);
        id = getArguments().getString("id");
        keyword = getArguments().getString("keyword");
        //注册loadsir加载视图
        mLoadService = LoadSir.getDefault().register(mBinding.recyclerview, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getOfflineCourseData(false);
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        initRecyclerView();
        getOfflineCourseData(false);
    }

    /*
     * 获取线下课
     * */
    public void getOfflineCourseData(boolean isLoadMore) {
        xqLiveModel.getOfflineCourseData(new IBaseModel.OnLoaderListener<List<EntityOfflineCourse>>() {
            @Override
            public void onComplete(List<EntityOfflineCourse> data) {
                // Ends the load-more animation on success; the error branch does the same so the
                // footer never stays spinning.
                mBinding.smLy.finishLoadMore();
                handleData(data);
            }

            @Override
            public void onError(String code, String msg) {
                mBinding.smLy.finishLoadMore();
                if (isLoadMore) {
                    Utils.showtoast(mContext, msg);
                } else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        }, id, keyword, page, pageLimit);
    }

    /*
     * 数据处理
     * @param list
     * */
    private void handleData(List<EntityOfflineCourse> list) {
        // Page 0 means a first load or a refersh, so old rows are dropped; later pages append.
        if (page == 0) {//如果是第一页，清空之前的数据
            datalist.clear();
        }
        EmptyUtil<EntityOfflineCourse> emptyUtil = new EmptyUtil();
        if (!emptyUtil.isEmpty(list)) {
            datalist.addAll(list);
            // Example: 20 items with limit 20 moves page 0 to 1 and enables load-more; 13 items
            // leave page unchanged and disable it.
            if (list.size() >= pageLimit) {//如果这一页正好是请求回来的个数，说明还有下一页，page++
                page++;
                mBinding.smLy.setEnableLoadMore(true);
            } else {//否则不能进行加载更多
                mBinding.smLy.setEnableLoadMore(false);
            }
        } else {
            mBinding.smLy.setEnableLoadMore(false);
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        // The empty view is chosen from the whole list, so an empty later page keeps earlier rows
        // on screen.
        if (datalist.size() > 0) {
            mLoadService.showSuccess();
        } else {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        // Guarded so repeated setup does not stack spacing decorations.
        if (0 == mBinding.recyclerview.getItemDecorationCount()) {
            mBinding.recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(20)));
        }
        mBinding.recyclerview.setLayoutManager(manager);
        adapter = new BaseRecylerViewAdapter<EntityOfflineCourse, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemXqliveOfflineContentBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_xqlive_offline_content, parent, false);
                return new BaseRecylerViewHolder(b.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemXqliveOfflineContentBinding b = DataBindingUtil.getBinding(holder.itemView);
                EntityOfflineCourse bean = datalist.get(position);

                b.tvName.setText(bean.getTitle());//标题
                // Area name, followed by "-" and the teacher team only when the team is non-empty.
                String subTitle = bean.getArea_name();
                if (!TextUtils.isEmpty(bean.getTeacher_team())) {
                    subTitle = subTitle + "-" + bean.getTeacher_team();
                }
                b.tvSubtitle.setText(subTitle);//所在城市区+老师团队
                // The end date is appended after "-" only when the start date is non-empty.
                String time = "开课时间：" + bean.getDate_start();
                if (!TextUtils.isEmpty(bean.getDate_start())) {
                    time = time + "-" + bean.getDate_end();
                }
                b.tvTime.setText(time);//开课时间
                b.tvAddress.setText("开课地点：" + bean.getAddress());//开课地点
                // Only the current last row hides its divider; after an append the full rebind
                // restores the divider on the previous last row.
                if (position != datalist.size() - 1) {//最后一个不需要分割线
                    b.view.setVisibility(View.VISIBLE);
                } else {
                    b.view.setVisibility(View.GONE);
                }
                // For this type the price list is rebuilt on every bind and replaces the bean's
                // discounts; ndiscounts and ndiscounts2 must be non-null here, since isJsonNull is
                // called on them directly.
                if (bean.getOther_type() == 2) {//此类型需要自己组装价格列表
                    ArrayList<EntityOfflineCourse.DisCount> discountsList = new ArrayList<>();
                    JsonObject discounts = bean.getNdiscounts();//初训和复训
                    // A non-empty ndiscounts yields two entries: type 1 from "price" and "num",
                    // type 2 from "repeat_price" and "repeat_num".
                    if (!discounts.isJsonNull() && discounts.size() > 0) {
                        EntityOfflineCourse.DisCount initial = new EntityOfflineCourse.DisCount();
                        initial.setType(1);
                        initial.setDiscount_price(discounts.get("price").getAsString());
                        initial.setFx_num(discounts.get("num").getAsInt());
                        discountsList.add(initial);

                        EntityOfflineCourse.DisCount reT = new EntityOfflineCourse.DisCount();
                        reT.setType(2);
                        reT.setDiscount_price(discounts.get("repeat_price").getAsString());
                        reT.setFx_num(discounts.get("repeat_num").getAsInt());
                        discountsList.add(reT);
                    }
                    JsonObject discounts2 = bean.getNdiscounts2();//连报
                    // A non-empty ndiscounts2 adds a type 3 entry with only a price and no seat
                    // count.
                    if (!discounts2.isJsonNull() && discounts2.size() > 0) {
                        EntityOfflineCourse.DisCount combined = new EntityOfflineCourse.DisCount();
                        combined.setType(3);
                        combined.setDiscount_price(discounts2.get("price").getAsString());
                        discountsList.add(combined);
                    }
                    bean.setDiscounts(discountsList);
                }
                // The nested list is shown only with at least one price entry; otherwise it is
                // hidden so a recycled row shows no stale prices.
                if (null != bean.getDiscounts() && bean.getDiscounts().size() > 0) {
                    b.rcPrice.setVisibility(View.VISIBLE);
                    initRcPrice(bean.getDiscounts(), b.rcPrice, bean.getId(), bean.getTitle());
                } else {
                    b.rcPrice.setVisibility(View.GONE);
                }

                // Tapping the row opens the course detail by id and title, the same target as each
                // price row.
                b.cyContent.setOnClickListener(v -> {
                    JumpManager.goToOfflineDet(bean.getId(), bean.getTitle(), mContext);
                });
            }
        };
        adapter.setDatas(datalist);
        mBinding.recyclerview.setAdapter(adapter);
    }

    /*
     * 初始化价格
     * @param priceList
     * */
    private void initRcPrice(List<EntityOfflineCourse.DisCount> priceList, RecyclerView recyclerView, String id, String title) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        if (0 == recyclerView.getItemDecorationCount()) {
            recyclerView.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(10)));
        }
        recyclerView.setLayoutManager(manager);
        BaseRecylerViewAdapter<EntityOfflineCourse.DisCount, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<EntityOfflineCourse.DisCount, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemXqliveOfflineContentPriceBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_xqlive_offline_content_price, parent, false);
                return new BaseRecylerViewHolder(b.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemXqliveOfflineContentPriceBinding b = DataBindingUtil.getBinding(holder.itemView);
                EntityOfflineCourse.DisCount bean = priceList.get(position);

                int type = bean.getType();
                String numStr = "";
                String color = "#FFFFFF";
                String typeStr = "";
                // Types 1 and 2 show the remaining seats from fx_num, type 3 shows fixed guidance
                // text, and any other type keeps white and empty labels.
                switch (type) {
                    case 1://初训
                        color = "#50A3FD";
                        typeStr = "初训";
                        numStr = "剩余" + bean.getFx_num() + "个名额";
                        break;
                    case 2://复训
                        color = "#09BC8C";
                        typeStr = "复训";
                        numStr = "剩余" + bean.getFx_num() + "个名额";
                        break;
                    case 3://连报
                        color = "#FF0000";
                        typeStr = "连报";
                        numStr = "请参考指定期次的初训名额";
                        break;
                }
                b.tvName.setText(typeStr);//类型(初训，复训，连报)
                b.tvName.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(color), 0, Color.parseColor(color), Utils.dp2px(5)));
                b.tvNum.setText(numStr);//剩余名额
                // Shows the free label when NumberUtil.isZero accepts the price string, otherwise
                // the price with a ¥ prefix.
                b.tvPrice.setText(NumberUtil.isZero(bean.getDiscount_price()) ? "免费" : "¥" + bean.getDiscount_price());//价格
                // Uses the parent course's id and title passed in, so any price row leads to the
                // same detail page.
                b.cyContent.setOnClickListener(v -> {
                    JumpManager.goToOfflineDet(id, title, mContext);
                });
            }
        };
        adapter.setDatas(priceList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Resetting page to 0 makes handleData replace the list; true makes a failure a toast, so the
     * current rows stay visible.
     */
    public void refersh() {
        page = 0;
        getOfflineCourseData(true);
    }
}
