/*
 * Builds one home-page module that lists live sessions for a single record. The constructor does
 * all the work: it inflates the layout, then styles the title and background through
 * HomeController. It chooses a vertical or horizontal list from the record's show value, copies
 * the record's content into a local list and binds it with an adapter that matches the same show
 * value. It then measures the inflated tree and gives the background container that height.
 * addView attaches the finished view to the container passed at construction, and clicks open
 * either the live activity or a course through HomeController.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.learn.base.BaseApp;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemHomeXqliveBinding;
import com.dorlalio.kfpt.databinding.ItemHomeXqliveStyle1Binding;
import com.dorlalio.kfpt.databinding.ItemHomeXqliveStyle2Binding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.xqlive.ui.ActivityXQLive;

import java.util.ArrayList;
import java.util.List;

public class XqLiveView {
    /**
     * Root binding of the module, inflated with no parent, so the view stays detached until
     * addView puts it into rootView.
     */
    private ItemHomeXqliveBinding mBinding;

    /**
     * Used to start activities and as the Glide context; inflation and the title and background
     * styling use BaseApp.mContext instead.
     */
    private Context context;
    private ViewGroup rootView;
    private Entity_Home_Data.DataBean.RecordBean recordBean;
    /**
     * The record's content copied by handleData; both adapters read items from this list by
     * position, so it must be filled before showRecyclerView runs.
     */
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> datalist = new ArrayList<>();

    /**
     * Created in initTitle and used later by item click handlers, so initTitle must run before any
     * list item can be tapped.
     */
    private HomeController homeController;

    public XqLiveView(Context context, ViewGroup rootView, Entity_Home_Data.DataBean.RecordBean recordBean) {
        this.recordBean = recordBean;
        this.rootView = rootView;
        this.context = context;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_home_xqlive, null, false);
        initTitle();
        initContent();
        handleData();
        // The order matters: initContent hides lyMore and showRecyclerView may show it again for a
        // one-item horizontal list, so swapping them would always hide it; handleData must fill
        // datalist before the adapter is built.
        showRecyclerView();

        // Index 1 of the measured result is taken as the module's total height and written into
        // lyBg's params, so the background spans the whole measured module; it takes effect when
        // the view is laid out after addView.
        int[] totalShow = Utils.measureView(mBinding.getRoot());
        int totalHeight = totalShow[1];
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.lyBg.getLayoutParams();
        layoutParams.height = totalHeight;
    }

    public void addView() {
        // ViewGroup.addView throws if the child already has a parent, so the root is detached
        // first; this lets addView be called again, for example after the page is rebuilt.
        ViewGroup mParent = (ViewGroup) mBinding.getRoot().getParent();
        if (mParent != null) {
            mParent.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

    private void initTitle() {
        // The title, its description, the "all" link and the spacer are styled from this info
        // object by HomeController.
        Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info = recordBean.getMemory().getInfo();
        homeController = new HomeController();
        homeController.setCourseTitleStyle(BaseApp.mContext, info, mBinding.lyTitle, mBinding.tvTitle, mBinding.tvTitleMiaoshu, mBinding.tvLiveall, mBinding.viewSpace);
        //首页整个modulelaoyout的左右边距。
        recordBean.getMemory().getInfo().setPaddingLeft("0");
        // Left and right paddings are set to "0" on the record's info before setModuleMargin runs
        // on lyLive.
        recordBean.getMemory().getInfo().setPaddingRight("0");
        homeController.setModuleMargin(BaseApp.mContext, info, mBinding.lyLive);
        //首页每个module的背景色，图片。
        mBinding.rcLive.setBackgroundColor(Color.TRANSPARENT);

        homeController.setModuleBg(BaseApp.mContext, mBinding.lyBg, info.getBackgroundColor(), info.getType(), info.getBgimg());

        // The "all" link here and the lyMore tile below open the same live activity;
        // isNotFastClick drops repeated taps so the activity isn't started twice.
        mBinding.tvLiveall.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(context, ActivityXQLive.class);
                context.startActivity(intent);
            }
        });

        // lyMore gets a filled light-blue shape with a 5dp corner, the same shape used for the
        // style-2 cards.
        mBinding.lyMore.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#EDF2FF"), 0, Color.parseColor("#EDF2FF"), Utils.dp2px(5f)));
        mBinding.lyMore.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(context, ActivityXQLive.class);
                context.startActivity(intent);
            }
        });
    }

    private void initContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApp.mContext);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.rcLive.getLayoutParams();
        // Hidden by default; only showRecyclerView makes it visible again.
        mBinding.lyMore.setVisibility(View.GONE);
        // Show "1" gives a full-width vertical list with 25dp spacing and show "2" gives a
        // wrap-content horizontal list with 10dp spacing; any other value keeps
        // LinearLayoutManager's default vertical orientation, adds no spacing and leaves the width
        // as laid out.
        if (recordBean.getMemory().getInfo().getShow().equals("1")) {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Adding the decoration only when none exists keeps the spacing from stacking if a
            // decoration is already attached.
            if (mBinding.rcLive.getItemDecorationCount() == 0) {
                mBinding.rcLive.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(BaseApp.mContext, 25)));
            }
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        } else if (recordBean.getMemory().getInfo().getShow().equals("2")) {
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            if (mBinding.rcLive.getItemDecorationCount() == 0) {
                mBinding.rcLive.addItemDecoration(new HorizontalItemDecoration(Utils.dp2px(BaseApp.mContext, 10)));
            }
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }

        mBinding.rcLive.setLayoutManager(linearLayoutManager);
        mBinding.rcLive.setHasFixedSize(true);
        // With nested scrolling off, the list does not take part in nested scrolling with the
        // page's scrolling parent.
        mBinding.rcLive.setNestedScrollingEnabled(false);
    }

    private void handleData() {
        // Clearing first means a second call replaces the items instead of appending duplicates.
        datalist.clear();
        datalist.addAll(recordBean.getMemory().getContent());
    }

    private void showRecyclerView() {
        BaseRecylerViewAdapter<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean, BaseRecylerViewHolder> adapter = null;
        if (recordBean.getMemory().getInfo().getShow().equals("1")) {
            adapter = new BaseRecylerViewAdapter<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    ItemHomeXqliveStyle1Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_xqlive_style1, parent, false);
                    return new BaseRecylerViewHolder(binding.getRoot());
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                    // getBinding works here because onCreateMyViewHolder inflated the item through
                    // DataBindingUtil.
                    ItemHomeXqliveStyle1Binding binding = DataBindingUtil.getBinding(holder.itemView);
                    Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean = datalist.get(position);
                    binding.tvTime.setText(bean.getBegin_time());
                    binding.tvName.setText(bean.getName());
                    // Holders are recycled, so every bind first restores the defaults: blue flag,
                    // hidden status and divider, and a hidden button reading 查看详情; the live status
                    // then changes only the parts it needs.
                    binding.tvFlag.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), Utils.dp2px(50)));
                    binding.tvStatus.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFEDE2"), 0, Color.parseColor("#FFEDE2"), Utils.dp2px(6), Utils.dp2px(6), 0, Utils.dp2px(6)));
                    binding.tvStatus.setVisibility(View.GONE);
                    binding.view.setVisibility(View.GONE);
                    binding.tvBtn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF7A29"), Utils.dp2px(0.5f), Color.parseColor("#FFFFFF"), Utils.dp2px(5)));
                    binding.tvBtn.setText("查看详情");
                    binding.tvBtn.setTextColor(Color.parseColor("#FF7A29"));
                    binding.tvBtn.setVisibility(View.GONE);
                    if (!Utils.isEmpty(bean.getLive_status() + "")) {
                        // Status 1 shows a blue-outlined button, status 2 shows the status badge
                        // and divider with an orange flag and an orange-outlined button, and
                        // status 3 shows a grey 直播结束 button; any other value leaves the button
                        // hidden.
                        switch (Integer.valueOf(bean.getLive_status())) {
                            case 1:
                                binding.tvBtn.setVisibility(View.VISIBLE);
                                binding.tvBtn.setTextColor(Color.parseColor("#298DFF"));
                                binding.tvBtn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), Utils.dp2px(0.5f), Color.parseColor("#FFFFFF"), Utils.dp2px(5)));
                                break;
                            case 2:
                                binding.view.setVisibility(View.VISIBLE);
                                binding.tvStatus.setVisibility(View.VISIBLE);
                                binding.tvFlag.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF7A29"), 0, Color.parseColor("#FF7A29"), Utils.dp2px(50)));
                                binding.tvBtn.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                binding.tvBtn.setVisibility(View.VISIBLE);
                                binding.tvBtn.setText("直播结束");
                                binding.tvBtn.setTextColor(Color.parseColor("#999999"));
                                binding.tvBtn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#999999"), Utils.dp2px(0.5f), Color.parseColor("#FFFFFF"), Utils.dp2px(5)));
                                break;
                        }
                    }
                    binding.tvBtn.setOnClickListener(v -> {
                        if (Utils.isNotFastClick()) {
                            // The listener captures the position at bind time and looks up the
                            // course's stamp and id from datalist when tapped.
                            homeController.goToCourse(context, datalist.get(position).getStamp(), datalist.get(position).getId());
                        }
                    });
                }
            };
        } else if (recordBean.getMemory().getInfo().getShow().equals("2")) {
            // With exactly one item in the horizontal list, the lyMore tile is shown to fill the
            // row and link to the full live list.
            if (datalist.size() == 1) {
                mBinding.lyMore.setVisibility(View.VISIBLE);
            }
            adapter = new BaseRecylerViewAdapter<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    ItemHomeXqliveStyle2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_xqlive_style2, parent, false);
                    return new BaseRecylerViewHolder(binding.getRoot());
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                    ItemHomeXqliveStyle2Binding binding = DataBindingUtil.getBinding(holder.itemView);
                    Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean = datalist.get(position);
                    binding.root.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#EDF2FF"), 0, Color.parseColor("#EDF2FF"), Utils.dp2px(5f)));
                    binding.tvTime.setText(bean.getBegin_time());
                    binding.tvTime.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#288EFF"), 0, Color.parseColor("#288EFF"), Utils.dp2px(5)));
                    binding.tvName.setText(bean.getName());
                    // The course type line is the fixed prefix 小七直播- followed by the item's child
                    // name.
                    binding.tvCourseType.setText("小七直播-" + bean.getChild_name());
                    if (!Utils.isEmpty(bean.getLive_status() + "")) {
                        switch (Integer.valueOf(bean.getLive_status())) {
                            // Only statuses 1 and 2 set the status icon; other values don't set
                            // the image.
                            case 1:
                                binding.ivLiveStatus.setImageResource(R.drawable.img_xqlive_unstart);
                                break;
                            case 2:
                                binding.ivLiveStatus.setImageResource(R.drawable.img_xqlive_living);
                                break;
                        }
                    }

                    // The avatar URL is BASE_URL_PIC followed by the item's avatar value,
                    // centre-cropped into the teacher image.
                    Glide.with(context).load(UrlTools.BASE_URL_PIC + bean.getAvatar()).centerCrop().into(binding.ivTeacther);
                    binding.root.setOnClickListener(v -> {
                        if (Utils.isNotFastClick()) {
                            homeController.goToCourse(context, datalist.get(position).getStamp(), datalist.get(position).getId());
                        }
                    });
                }
            };
        }
        // The adapter gets datalist, the same list the bind methods index by position.
        adapter.setDatas(datalist);
        mBinding.rcLive.setAdapter(adapter);
    }
}
