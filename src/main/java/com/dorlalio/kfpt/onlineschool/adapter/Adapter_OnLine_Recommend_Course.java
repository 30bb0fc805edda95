/*
 * Binds recommended course items into cards showing a thumbnail, the name, a capped viewer count
 * and a price, and opens the course through HomeController.goToCourse when a card is tapped. Items
 * come from the base adapter's data list. The constructor's context serves image loading and
 * navigation.
 */
package com.dorlalio.kfpt.onlineschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.learn.base.image.GlideUtil;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemGroupRecommendcourseBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.NumberUtil;

public class Adapter_OnLine_Recommend_Course extends BaseRecylerViewAdapter<EntityOnLineCourse, BaseRecylerViewHolder> {

    private Context mContext;

    public Adapter_OnLine_Recommend_Course(Context context) {
        this.mContext = context;
    }

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ItemGroupRecommendcourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_group_recommendcourse, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
        ItemGroupRecommendcourseBinding binding = DataBindingUtil.bind(holder.itemView);
        EntityOnLineCourse bean = getDatas().get(position);

        // The relative thumb path is joined to the image base URL and shown center-cropped with
        // rounded corners.
        Glide.with(mContext).load(UrlTools.BASE_URL_PIC + bean.getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(binding.ivThumb);
        binding.tvName.setText(bean.getName());

        // Counts above 9999 are capped in the label: 12000 hits shows 9999+, while 9999 shows 9999
        // exactly, each followed by the viewed text.
        String people = bean.getHits() > 9999 ? "9999+人已浏览" : bean.getHits() + "人已浏览";
        binding.tvPeople.setText(people);
        // A zero price hides the currency icon and shows the free label in place of the amount; no
        // original price is shown on these cards.
        binding.tvPriceIcon.setVisibility(NumberUtil.isZero(bean.getPrice()) ? View.GONE : View.VISIBLE);
        binding.tvPrice.setText(NumberUtil.isZero(bean.getPrice()) ? "免费" : bean.getPrice());

        binding.getRoot().setOnClickListener(v -> new HomeController().goToCourse(mContext, bean.getStamp(), bean.getId()));
    }

}
