/*
 * Builds a detached hotel section for a course detail screen and later attaches it to a given
 * container. The constructor converts the untyped input items into hotel entities, inflates the
 * section layout and fills its vertical RecyclerView; addView then places the finished root into
 * rootView, so construction always comes first. Each hotel row shows name, distance, address and a
 * tappable phone number. It also nests a second RecyclerView listing the room specs gathered from
 * all of that hotel's info groups, which is hidden when there are none.
 */
package com.dorlalio.kfpt.xqlive.ui.det;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.learn.base.BaseApp;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetHotelBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetHotelContentBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetHotelContentInfoBinding;
import com.dorlalio.kfpt.tools.TextUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.xqlive.entity.EntityXqOfflineDetHotel;

import java.util.ArrayList;
import java.util.List;

public class HotelView {

    /**
     * Context from the caller, used only to place the phone call; layouts are inflated from
     * BaseApp.mContext or the parent's context instead.
     */
    private Context context;
    private ItemXqliveOfflineCourseDetHotelBinding mBinding;
    private List<Object> dataBean;
    private ViewGroup rootView;
    /**
     * Typed copies of dataBean in input order; the adapter is given this same list, so row
     * positions index straight into it.
     */
    private List<EntityXqOfflineDetHotel> datalist = new ArrayList<>();

    public HotelView(Context context, ViewGroup rootView, List<Object> dataBean) {
        this.context = context;
        this.dataBean = dataBean;
        //转换数据类型
        for (Object info : dataBean) {
            // Serialises each element to JSON and parses it back as a hotel entity, turning
            // whatever object the caller supplied into the typed form; fields missing from the
            // JSON are left unset.
            datalist.add(new Gson().fromJson(new Gson().toJson(info), EntityXqOfflineDetHotel.class));
        }

        this.rootView = rootView;
        initView();
    }

    private void initView() {
        // Inflated without a parent so it can be attached later; rootView supplies default layout
        // params when addView runs.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_offline_course_det_hotel, null, false);
        initContent();
    }

    public void addView() {
        // 一个view只能被添加到一个parent中
        ViewGroup viewGroup = (ViewGroup) mBinding.getRoot().getParent();
        // Because of this removal, calling addView again moves the section to the end of rootView
        // instead of failing on a view that already has a parent.
        if (viewGroup != null) {
            viewGroup.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

    private void initContent() {
        initRecyclerView();
    }

    private BaseRecylerViewAdapter<EntityXqOfflineDetHotel, BaseRecylerViewHolder> adapter;

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(BaseApp.mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        if (mBinding.rcContent.getItemDecorationCount() == 0) {
            mBinding.rcContent.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(10)));
        }
        mBinding.rcContent.setLayoutManager(manager);
        mBinding.rcContent.setHasFixedSize(true);
        mBinding.rcContent.setNestedScrollingEnabled(false);
            adapter = new BaseRecylerViewAdapter<EntityXqOfflineDetHotel, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    ItemXqliveOfflineCourseDetHotelContentBinding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_xqlive_offline_course_det_hotel_content, parent, false);
                    return new BaseRecylerViewHolder(view.getRoot());
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                    // This local binding belongs to the row being bound and shadows the
                    // section-level mBinding field.
                    ItemXqliveOfflineCourseDetHotelContentBinding mBinding = DataBindingUtil.getBinding(holder.itemView);
                    // Valid because the adapter was given datalist itself, so adapter positions
                    // and list indexes match.
                    EntityXqOfflineDetHotel data = datalist.get(position);
                    mBinding.tvName.setText(data.getTitle());
                    // The distance is printed as returned with a fixed m suffix: a distance of 350
                    // ends the label in 350m.
                    mBinding.tvRightInfo.setText("距离上课地点" + data.getDistance() + "m");
                    mBinding.tvAddress.setText("地址：" + data.getAddress());
                    // The whole string goes through Html.fromHtml, so markup returned by
                    // textAddColor is rendered rather than shown as text.
                    mBinding.tvTel.setText(Html.fromHtml("订房电话：" + TextUtils.textAddColor("#1C17FF", data.getTel())));
                    List<EntityXqOfflineDetHotel.InfoBean.SpecBean> datas = new ArrayList<>();
                    //显示信息
                    if (data.getContents() != null && data.getContents().size() > 0) {
                        for (EntityXqOfflineDetHotel.InfoBean infoBean : data.getContents()) {
                            if (infoBean.getSpec() != null && infoBean.getSpec().size() > 0) {
                                datas.addAll(infoBean.getSpec());
                            }
                        }
                    }
                    // Rows are recycled, so visibility is set in both branches to clear state left
                    // by a previously bound hotel.
                    if (datas.size() > 0) {
                        mBinding.rcInfo.setVisibility(View.VISIBLE);
                        initHotelInfo(datas, mBinding.rcInfo);
                    } else {
                        mBinding.rcInfo.setVisibility(View.GONE);
                    }
                    // The listener captures this row's hotel, so a tap dials the number of the
                    // hotel currently bound.
                    mBinding.tvTel.setOnClickListener(v -> Utils.toCall(context, data.getTel()));
                }
            };

            adapter.setDatas(datalist);
            mBinding.rcContent.setAdapter(adapter);
    }

    private void initHotelInfo(List<EntityXqOfflineDetHotel.InfoBean.SpecBean> contents, RecyclerView mRecyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(BaseApp.mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        // rcInfo lives in a recycled row and reaches this method on every bind, so the guard stops
        // spacing decorations from piling up.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(10)));
        }
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // A new adapter is built on each bind and reads contents directly, replacing whatever spec
        // list the row showed before.
        BaseRecylerViewAdapter<EntityXqOfflineDetHotel.InfoBean.SpecBean, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<EntityXqOfflineDetHotel.InfoBean.SpecBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemXqliveOfflineCourseDetHotelContentInfoBinding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_xqlive_offline_course_det_hotel_content_info, parent, false);
                return new BaseRecylerViewHolder(view.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemXqliveOfflineCourseDetHotelContentInfoBinding mBinding = DataBindingUtil.getBinding(holder.itemView);
                EntityXqOfflineDetHotel.InfoBean.SpecBean data = contents.get(position);
                // For house A, price 200 and type 1 this gives A：200元/间 followed by the first
                // breakfast label; any type other than 1 selects the second label.
                mBinding.tvName.setText(data.getHouse() + "：" + data.getPrice() + "元/间  " + (data.getType() == 1 ? "不含早" : "含早餐"));
            }
        };

        adapter.setDatas(contents);
        mRecyclerView.setAdapter(adapter);
    }

}
