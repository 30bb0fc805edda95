/*
 * RecyclerView adapter for a "more courses" list of online courses, fed by the base adapter's
 * getDatas. Each row gets a white rounded background, a thumbnail loaded with Glide from
 * UrlTools.BASE_URL_PIC plus the course's thumb path, the name, a capped view count and a price or
 * "免费". Tapping a row opens the course through HomeController using its stamp and id.
 */
package com.dorlalio.kfpt.onlineschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.learn.base.image.GlideUtil;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemCoursevideoMorecourseBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;

public class Adapter_CourseVideo_MoreCourse extends BaseRecylerViewAdapter<EntityOnLineCourse, BaseRecylerViewHolder> {

    private Context mContext;
    public Adapter_CourseVideo_MoreCourse( Context context) {
        this.mContext=context;
    }

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {

        ItemCoursevideoMorecourseBinding mBinding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_coursevideo_morecourse, parent,false);
        return new BaseRecylerViewHolder(mBinding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
       // Binds the data-binding object to the row view that onCreateMyViewHolder inflated, so the
       // same generated fields can be filled for each position.
       ItemCoursevideoMorecourseBinding mBinding=DataBindingUtil.bind(holder.itemView);
       EntityOnLineCourse entityOnLineCourse=getDatas().get(position);
       mBinding.getRoot().setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8f)));


        Glide.with(mContext)
                .load(UrlTools.BASE_URL_PIC+entityOnLineCourse.getThumb())
                .apply(GlideUtil.getCenterCropAndRadiusRP(5f))
                .into(mBinding.ivThumb);
        mBinding.tvName.setText(entityOnLineCourse.getName());
        // The count is capped for display: 12345 views gives "9999+人已浏览", while exactly 9999 gives
        // "9999人已浏览".
        String hits=entityOnLineCourse.getHits()>9999?"9999+人已浏览":entityOnLineCourse.getHits()+"人已浏览";
        mBinding.tvPeople.setText(hits );
        // One zero test drives both lines: a zero price hides the price symbol and shows "免费", and
        // any other price shows the symbol with the raw price text.
        mBinding.tvPriceIcon.setVisibility(NumberUtil.isZero(entityOnLineCourse.getPrice())?View.GONE:View.VISIBLE);
        mBinding.tvPrice.setText(NumberUtil.isZero(entityOnLineCourse.getPrice())?"免费":entityOnLineCourse.getPrice());
        // The lambda captures this row's entity, so a tap always opens the course bound at that
        // moment; a new HomeController is made for each tap.
        mBinding.getRoot().setOnClickListener(view -> new HomeController().goToCourse(mContext,entityOnLineCourse.getStamp(),entityOnLineCourse.getId()));
    }
}
