/*
 * Renders a home-page block of video courses: each row of the outer list shows one course as a
 * large top card and, below it, a three-column grid of course cards. The outer adapter takes its
 * rows from the base adapter's data, while the inner grid built in initRecyclerView is fed the
 * list given to the constructor. Both levels share the style object passed in, which supplies name
 * and price colors and font sizes. Both levels route taps to HomeController.goToCourse with the
 * course's stamp and id.
 */
package com.dorlalio.kfpt.onlineschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.learn.base.image.GlideUtil;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemHomeVideogoodsFirstpointBinding;
import com.dorlalio.kfpt.databinding.ItemHomeVideogoodsFirstpointCourseBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_Home_VideoGoods_FirstPoint extends BaseRecylerViewAdapter<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean, BaseRecylerViewHolder> {

    /**
     * Style settings shared by the top card and every grid cell; its color hex strings must be
     * accepted by Color.parseColor, or binding throws IllegalArgumentException.
     */
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;
    private Context context;
    /**
     * List shown by every inner grid; it is kept apart from the rows set on this adapter through
     * the base class.
     */
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> datalist;
    public Adapter_Home_VideoGoods_FirstPoint(Context context, Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info, List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> datalist){
        this.info = info;
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which is what
        // lets onBindMyViewHolder look it up again from the holder.
        ItemHomeVideogoodsFirstpointBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_videogoods_firstpoint, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
        // Recovers the binding created in onCreateMyViewHolder instead of inflating again, so
        // recycled rows reuse their views.
        ItemHomeVideogoodsFirstpointBinding binding = DataBindingUtil.getBinding(holder.itemView);
        Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean = getDatas().get(position);
        // Thumb paths are relative, so the image base URL is prepended, and the picture is
        // center-cropped with rounded corners.
        Glide.with(context).load(UrlTools.BASE_URL_PIC + bean.getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(binding.ivTopThumb);
        binding.tvTopName.setText(bean.getName());
        binding.tvTopName.setTextColor(Color.parseColor(info.getColor().getHex()));
        new HomeController().setTextViewSize2(binding.tvTopName, info.getFontsixze());

        // A zero price hides the currency icon and shows the free label in place of the amount.
        binding.tvTopPriceIcon.setVisibility(NumberUtil.isZero(bean.getPrice()) ? View.GONE : View.VISIBLE);
        binding.tvTopPrice.setText(NumberUtil.isZero(bean.getPrice()) ? "免费" : bean.getPrice());
        binding.tvTopPriceIcon.setTextColor(Color.parseColor(info.getPricecolor().getHex()));
        binding.tvTopPrice.setTextColor(Color.parseColor(info.getPricecolor().getHex()));
        new HomeController().setTextViewSize(binding.tvTopPrice, info.getPricesize());
        // The original price is hidden when zero and otherwise shown after a yen sign with
        // strike-through, as a crossed-out former price.
        binding.tvTopOldPrice.setVisibility(NumberUtil.isZero(bean.getXprice()) ? View.GONE : View.VISIBLE);
        binding.tvTopOldPrice.setText("¥" + bean.getXprice());
        binding.tvTopOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Tapping the top card opens that course, passing the item's stamp and id.
        binding.lyTopCourse.setOnClickListener(v -> new HomeController().goToCourse(context, bean.getStamp(), bean.getId()));
        // Each bind rebuilds the nested grid's layout manager and adapter for this row.
        initRecyclerView(binding.rcCourse);
    }


    private void initRecyclerView(RecyclerView rcCourse) {
        // A fresh three-column grid manager is made on every call; despite its variable name it is
        // a GridLayoutManager, and the spacing decoration below is built for the same column count
        // of 3.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
        // Add the spacing only once, since the view may be rebound
        if (rcCourse.getItemDecorationCount() == 0) {
            GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3,  UnitConvert.dp2px(10f), false);
            rcCourse.addItemDecoration(decoration);
        }
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcCourse.setLayoutManager(linearLayoutManager);

        BaseRecylerViewAdapter<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean, BaseRecylerViewHolder>() {

            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemHomeVideogoodsFirstpointCourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_videogoods_firstpoint_course, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemHomeVideogoodsFirstpointCourseBinding binding = DataBindingUtil.bind(holder.itemView);
                Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean = getDatas().get(position);

                // Three columns across the screen, thumbnails in 16:9
                int width = (Utils.getScreenWidth(context) - UnitConvert.dp2px(74f)) / 3;
                // With a 1080 px screen at density 3, 74 dp is 222 px, so width is (1080 - 222) /
                // 3 = 286 px and height is 286 * 9 / 16 = 160 px after integer division.
                ViewGroup.LayoutParams layoutParams = binding.ivThumb.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width * 9 / 16;
                Glide.with(context).load(UrlTools.BASE_URL_PIC + bean.getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(binding.ivThumb);

                binding.tvName.setText(bean.getName());
                binding.tvName.setTextColor(Color.parseColor(info.getColor().getHex()));
                new HomeController().setTextViewSize(binding.tvName, info.getFontsixze());

                // Same price rules as the top card: a zero price hides the icon and shows the free
                // label, and a nonzero original price is shown struck through after a yen sign.
                binding.tvPriceIcon.setVisibility(NumberUtil.isZero(bean.getPrice()) ? View.GONE : View.VISIBLE);
                binding.tvPrice.setText(NumberUtil.isZero(bean.getPrice()) ? "免费" : bean.getPrice());
                binding.tvPriceIcon.setTextColor(Color.parseColor(info.getPricecolor().getHex()));
                binding.tvPrice.setTextColor(Color.parseColor(info.getPricecolor().getHex()));
                new HomeController().setTextViewSize(binding.tvPrice, info.getPricesize());
                binding.tvOldPrice.setVisibility(NumberUtil.isZero(bean.getXprice()) ? View.GONE : View.VISIBLE);
                binding.tvOldPrice.setText("¥" + bean.getXprice());
                binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // Each grid cell opens its own course, using the bean captured for this position.
                binding.getRoot().setOnClickListener(v -> new HomeController().goToCourse(context, bean.getStamp(), bean.getId()));
            }
        };
        // The grid is filled from the constructor's list, not from the outer row's item, so every
        // outer row shows the same set of courses.
        adapter.setDatas(datalist);
        rcCourse.setAdapter(adapter);
    }


}
