/*
 * Binds activity-course content beans into vertical list rows through data binding, with the
 * section-wide InfoBean supplying the title colour and font-size code. Each bind loads the
 * thumbnail with Glide and picks the displayed price from the bean's activity type. From that same
 * type it derives one label text for both the tag and the bottom button, and it wires a row click
 * to HomeController.goToCourse.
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
import com.dorlalio.kfpt.databinding.ItemHomeActivitycourseVerticalBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;

/**
 * 竖向 活动课程
 */
public class Adapter_Home_ActivityCourse_Vertical extends BaseRecylerViewAdapter<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean, BaseRecylerViewHolder> {

    /**
     * Styling shared by every row; getColor().getHex() must be a colour string that
     * Color.parseColor accepts, or binding throws.
     */
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;
    private Context context;

    public Adapter_Home_ActivityCourse_Vertical(Context context, Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info) {
        this.info = info;
        this.context = context;
    }



    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup viewGroup, int i) {
        ItemHomeActivitycourseVerticalBinding activitycourseVerticalBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_activitycourse_vertical, viewGroup, false);
        return new BaseRecylerViewHolder(activitycourseVerticalBinding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder baseRecylerViewHolder, int i) {
        // Fetches the binding attached to the row view when onCreateMyViewHolder inflated it
        // through DataBindingUtil.
        ItemHomeActivitycourseVerticalBinding activitycourseVerticalBinding = DataBindingUtil.getBinding(baseRecylerViewHolder.itemView);
        Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean = getDatas().get(i);

        //  图片
        Glide.with(context).load(UrlTools.BASE_URL_PIC + bean.getThumb())
                .apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(activitycourseVerticalBinding.ivThumb);

        //  名称
        activitycourseVerticalBinding.tvName.setText(bean.getName());
        activitycourseVerticalBinding.tvName.setTextColor(Color.parseColor(info.getColor().getHex()));
        new HomeController().setTextViewSize(activitycourseVerticalBinding.tvName, info.getFontsixze());

        //  价格
        String price = bean.getPrice();
        // Any nonzero activity type shows the activity price instead of the regular price. When
        // the chosen price counts as zero by NumberUtil.isZero, the currency icon is hidden and a
        // fixed free label replaces the number.
        if (bean.getIs_act() != 0) {
            price = bean.getAct_price();
        }
        activitycourseVerticalBinding.tvPriceIcon.setVisibility(NumberUtil.isZero(price) ? View.GONE : View.VISIBLE);
        activitycourseVerticalBinding.tvPrice.setText(NumberUtil.isZero(price) ? "免费" : price);

        //  标签
        activitycourseVerticalBinding.tvActivity.setVisibility(View.VISIBLE);
        String btnText = "购买";
        // Types 1 to 4 each map to their own label. Type 0 hides the tag but keeps the default
        // purchase text, which still appears on the button. An unknown type shows the default text
        // on a visible tag.
        switch (bean.getIs_act()) {
            case 1:
                btnText = "拼团";
                break;
            case 2:
                btnText = "助力";
                break;
            case 3:
                btnText = "秒杀";
                break;
            case 4:
                btnText = "砍价";
                break;
            case 0:
                activitycourseVerticalBinding.tvActivity.setVisibility(View.GONE);
                break;
        }
        activitycourseVerticalBinding.tvActivity.setText(btnText);

        //  底部按钮
        activitycourseVerticalBinding.tvBtn.setText(btnText);
        // The button background is a gradient between the two hex colours, with a 30 dp corner
        // value converted to pixels.
        activitycourseVerticalBinding.tvBtn.setBackground(ShapeUtils.getGradientDrawable(2, "#418DFD", "#48BFFF", UnitConvert.dp2px(30)));

        // Tapping anywhere on the row opens the course identified by its stamp and id.
        activitycourseVerticalBinding.getRoot().setOnClickListener(v -> {
            new HomeController().goToCourse(context, bean.getStamp(), bean.getId());
        });
    }
}
