/*
 * Renders a home-page block that lists series courses: a styled title with a "see all" link, then
 * a vertical list of course cards built from the record's content items. The constructor runs the
 * whole setup in a fixed order. The title comes first because it creates the HomeController that
 * the later steps and the click handlers use, followed by the list, the sizing and the background.
 * Tapping a card opens a course through HomeController. The title link opens ActivityMoreData with
 * the mark passed to the constructor. addView places the finished block into the root container.
 */
package com.dorlalio.kfpt.xqlive.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.base.BaseApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemXqliveHomeLiveBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveHomeSpecialcolumnStyle1Binding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.ui.second.ActivityMoreData;

import java.util.ArrayList;
import java.util.List;

public class SpecialColumnView {

    private Entity_Home_Data.DataBean.RecordBean recordBean;
    private ItemXqliveHomeLiveBinding mBinding;
    private ViewGroup rootView;
    /**
     * Holds the record's content items, filled by handleData and given to the adapter. Cards are
     * bound by index into this list.
     */
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> datalist = new ArrayList<>();
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean infoBean;
    private Context context;
    private HomeController homeController;
    /**
     * Sent as the "stamp" extra when the full list screen is opened.
     */
    private String mark;

    public SpecialColumnView(Context context, ViewGroup rootView, Entity_Home_Data.DataBean.RecordBean recordBean,String mark){
        this.recordBean = recordBean;
        this.rootView = rootView;
        this.context = context;
        this.mark = mark;
        // Read before initView because the title, list and background steps all depend on it.
        infoBean = recordBean.getMemory().getInfo();
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_home_live, null, false);
        // initTitle must stay first, since it creates homeController, which setBg and the click
        // handlers use.
        initTitle();
        initContent();
        handleData();
        showRecyclerView();
        // Measured once the title and list are set up, then forced onto lyBg so the background
        // spans the block. The cast needs lyBg to be a child of a LinearLayout.
        int viewHeight = Utils.measureView(mBinding.getRoot())[1];
        LinearLayout.LayoutParams bglayoutParams = (LinearLayout.LayoutParams) mBinding.lyBg.getLayoutParams();
        bglayoutParams.height = viewHeight;
        setBg();
    }

    private void setBg() {
        // A fully transparent list background lets the module background on lyBg show behind the
        // cards.
        mBinding.rcLive.setBackgroundColor(Color.parseColor("#00000000"));
        homeController.setModuleBg(BaseApp.mContext,mBinding.lyBg,infoBean.getBackgroundColor(),infoBean.getType(),infoBean.getBgimg());
    }

    public void addView(){
        // A view with a parent cannot be added elsewhere, so it is detached first. Repeated calls
        // move the block to the end of rootView.
        ViewParent viewParent = mBinding.getRoot().getParent();
        if(viewParent != null){
            ViewGroup viewParent1 = (ViewGroup) viewParent;
            viewParent1.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

    private void initTitle() {
        homeController = new HomeController();
        homeController.setCourseTitleStyle(BaseApp.mContext,infoBean,mBinding.lyTitle,mBinding.tvTitle,mBinding.tvTitleMiaoshu,mBinding.tvLiveall,mBinding.viewSpace);
        // Side padding is set to "0" on the record's info before setModuleMargin reads it.
        recordBean.getMemory().getInfo().setPaddingLeft("0");
        recordBean.getMemory().getInfo().setPaddingRight("0");
        homeController.setModuleMargin(BaseApp.mContext,infoBean,mBinding.lyMargin);
        mBinding.tvLiveall.setOnClickListener(v->{
            // isNotFastClick filters out rapid repeated taps so that a burst of taps starts the
            // screen only once.
            if(Utils.isNotFastClick()){
                Intent intent = new Intent(context, ActivityMoreData.class);
                intent.putExtra("stamp",mark);
                intent.putExtra("title",infoBean.getTitle());
                context.startActivity(intent);
            }
        });
    }

    //初始化recyclerView
    private void initContent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rcLive.setLayoutManager(layoutManager);
        mBinding.rcLive.setHasFixedSize(true);
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // a surrounding scroll container.
        mBinding.rcLive.setNestedScrollingEnabled(false);
    }

    private void handleData() {
        // Clearing first means a repeated call replaces the cards instead of duplicating them.
        datalist.clear();
        datalist.addAll(recordBean.getMemory().getContent());
    }

    private void showRecyclerView() {
        BaseRecylerViewAdapter adapter = new BaseRecylerViewAdapter<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemXqliveHomeSpecialcolumnStyle1Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_xqlive_home_specialcolumn_style1, parent, false);
                BaseRecylerViewHolder baseRecyclerViewHolder = new BaseRecylerViewHolder(binding.getRoot());
                return baseRecyclerViewHolder;
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
                // The binding was attached to the item view when it was inflated, so it is looked
                // up from the view here rather than kept on the holder.
                ItemXqliveHomeSpecialcolumnStyle1Binding binding = DataBindingUtil.getBinding(holder.itemView);
                Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean dataBean = datalist.get(position);
                binding.tvName.setText(dataBean.getName());
                // An empty or null subtitle hides the detail line with GONE, so it takes no space.
                if(TextUtils.isEmpty(dataBean.getSubtitle())){
                    binding.tvDetail.setVisibility(View.GONE);
                }else{
                    binding.tvDetail.setVisibility(View.VISIBLE);
                    binding.tvDetail.setText(dataBean.getSubtitle());
                }
                binding.tvType.setText(dataBean.getChild_name() + "-系列课");
                // Only is_vip equal to 1 counts as VIP. It shows the VIP icon and tag and gives
                // the type label an orange shape; any other value uses blue. When not VIP, the
                // icon is INVISIBLE and keeps its space, while the tag is GONE.
                if(dataBean.getIs_vip() == 1){
                    binding.ivVip.setVisibility(View.VISIBLE);
                    binding.tvType.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F08841"),0,Color.parseColor("#F08841"), Utils.dp2px( 5)));
                    binding.tvVip.setVisibility(View.VISIBLE);
                    binding.tvVip.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E40404"),Utils.dp2px(1),Color.parseColor("#FFFFFF"),Utils.dp2px(5)));
                }else{
                    binding.ivVip.setVisibility(View.INVISIBLE);
                    binding.tvType.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#3161FF"),0,Color.parseColor("#3161FF"),Utils.dp2px( 5)));
                    binding.tvVip.setVisibility(View.GONE);
                }
                // For example, a begin time T and 12 lessons give "开课时间：T  共有12个课时". With no begin
                // time, only "共有12个课时" is shown, without the two-space separator.
                String timetext = TextUtils.isEmpty(dataBean.getBegin_time()) ? "" : "开课时间：" + dataBean.getBegin_time();
                timetext = timetext + (TextUtils.isEmpty(timetext) ? "" : "  ") + "共有" + dataBean.getCourse_count() + "个课时";
                binding.tvTime.setText(timetext);
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + dataBean.getAvatar(),binding.ivTeacher, BaseApplication.OPTIONS_CIRCLE);
                binding.tvTeacherName.setText(dataBean.getTname());
                // Hits are compared as the text "0", so only that exact string hides the sign-up
                // count.
                if(dataBean.getHits().equals("0")){
                    binding.tvPeopleNum.setVisibility(View.GONE);
                }else{
                    binding.tvPeopleNum.setVisibility(View.VISIBLE);
                    binding.tvPeopleNum.setText("已有" + dataBean.getHits() + "人报名");
                }
                // A price that NumberUtil reports as zero reads "免费"; any other price gets a "¥"
                // prefix.
                String pricetext = NumberUtil.isZero(dataBean.getPrice()) ? "免费" : "¥" + dataBean.getPrice();
                binding.tvPrice.setText(pricetext);
                // The first card hides viewspace and the last card hides view. In a three-item
                // list, viewspace shows on positions 1 and 2 and view on positions 0 and 1; a
                // single item hides both.
                if(position == 0){
                    binding.viewspace.setVisibility(View.GONE);
                }else{
                    binding.viewspace.setVisibility(View.VISIBLE);
                }
                if(position == datalist.size() - 1){
                    binding.view.setVisibility(View.GONE);
                }else{
                    binding.view.setVisibility(View.VISIBLE);
                }
                // The handler keeps this bind's position and reads stamp and id from datalist when
                // the card is tapped.
                binding.cyRoot.setOnClickListener((v)->{
                    if(Utils.isNotFastClick())
                        homeController.goToCourse(context,datalist.get(position).getStamp(),datalist.get(position).getId());
                });
            }
        };
        adapter.setDatas(datalist);
        mBinding.rcLive.setAdapter(adapter);
    }
}
