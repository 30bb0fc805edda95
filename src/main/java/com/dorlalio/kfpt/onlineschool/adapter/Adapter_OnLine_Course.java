/*
 * Binds online course items into two-column cards. Each card gets a white rounded background, a
 * thumbnail sized from the screen width, the course name and price lines, and a tap that opens the
 * course through HomeController.goToCourse. The items come from the base adapter's data list. The
 * context given to the constructor is used for screen size, image loading and navigation.
 */
package com.dorlalio.kfpt.onlineschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.dorlalio.kfpt.databinding.ItemGroupCourseBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class Adapter_OnLine_Course extends BaseRecylerViewAdapter<EntityOnLineCourse, BaseRecylerViewHolder> {

    private Context mContext;

    public Adapter_OnLine_Course(Context context) {
        this.mContext = context;
    }

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ItemGroupCourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_group_course, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
        ItemGroupCourseBinding binding = DataBindingUtil.bind(holder.itemView);
        EntityOnLineCourse bean = getDatas().get(position);

        // The white background with 8 dp corners is built anew on every bind.
        binding.getRoot().setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8f)));
        // Two columns across the screen, thumbnails in 16:9
        int width = (Utils.getScreenWidth(mContext) - UnitConvert.dp2px(76f)) / 2;
        // With a 1080 px screen at density 3, 76 dp is 228 px, so width is (1080 - 228) / 2 = 426
        // px and height is 426 * 9 / 16 = 239 px after integer division.
        ViewGroup.LayoutParams layoutParams = binding.ivThumb.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width * 9 / 16;
        // Setting the params back requests a layout with the new size before Glide loads into the
        // view.
        binding.ivThumb.setLayoutParams(layoutParams);
        Glide.with(mContext).load(UrlTools.BASE_URL_PIC + bean.getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(binding.ivThumb);
        binding.tvName.setText(bean.getName());


        // A zero price hides the currency icon and shows the free label instead of the amount.
        binding.tvPriceIcon.setVisibility(NumberUtil.isZero(bean.getPrice()) ? View.GONE : View.VISIBLE);
        binding.tvPrice.setText(NumberUtil.isZero(bean.getPrice()) ? "免费" : bean.getPrice());
        // The original price shows only when nonzero, prefixed with a yen sign and struck through.
        binding.tvOldPrice.setVisibility(NumberUtil.isZero(bean.getXprice()) ? View.GONE : View.VISIBLE);
        binding.tvOldPrice.setText("¥" + bean.getXprice());
        binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.getRoot().setOnClickListener(v -> new HomeController().goToCourse(mContext, bean.getStamp(), bean.getId()));
    }


}
