/*
 * Binds promoted course items in a multi-type quick adapter, where item type 1 is the only one
 * mapped to a layout and handled in convert. Each row gets a light rounded background, the course
 * name, an activity label and two prices. The name and price colors and sizes come from the
 * constructor and apply to every row. The content's is_act value picks the branch: 0 is a normal
 * item showing its original and selling price, and any other value is an activity item whose
 * current price comes from the activity price. Taps on ly_root go through the adapter's
 * child-click mechanism.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.onlineschool.entity.VideoMultipleEntity;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_Home_ActivityModle_Item extends BaseMultiItemQuickAdapter<VideoMultipleEntity, BaseViewHolder> {
    private Context context;

    //name_color 和 pricesize_color 是课程名字和价格的字体颜色，name_textsize和pricesize_textsize分别是课程名字和价格的字体大小
    private String name_color;
    /**
     * Size codes: "1" maps to 12sp, "2" to 14sp and any other non-empty text to 16sp. An empty
     * code leaves the layout's size unchanged.
     */
    private String name_textsize;
    private String pricesize_color;
    private String pricesize_textsize;

    public Adapter_Home_ActivityModle_Item(Context context, List<VideoMultipleEntity> data, String name_color, String name_textsize, String pricesize_color, String pricesize_textsize) {
        super(data);
        this.context = context;
        this.name_color = name_color;
        this.name_textsize = name_textsize;
        this.pricesize_color = pricesize_color;
        this.pricesize_textsize = pricesize_textsize;

        // Ties item type 1 to the style-1 layout; convert binds only holders of that type.
        addItemType(1, R.layout.adapter_home_activity_item_style1);
        // Registers ly_root so taps on it reach the item-child click listener set on this adapter.
        addChildClickViewIds(R.id.ly_root);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoMultipleEntity entity) {
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                initStyle1(baseViewHolder, entity);
                break;
        }
    }

    private void initStyle1(BaseViewHolder baseViewHolder, VideoMultipleEntity entity) {
        ((LinearLayout) baseViewHolder.getView(R.id.ly_root)).setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F8F8F8"), 0, Color.parseColor("#F8F8F8"), Utils.dp2px(context, 5.0F)));
        baseViewHolder.setText(R.id.tv_title, entity.getContent().getName());

        TextView tv_info2 = baseViewHolder.getView(R.id.tv_info2);
        // Starts empty so that a reused holder which showed an activity label is cleared when it
        // is bound to a normal item or to an unlisted activity type.
        String str = "";
        if (entity.getContent().getIs_act() == 0) {
            //普通商品
            tv_info2.setVisibility(View.GONE);
        } else {
            //活动商品
            tv_info2.setVisibility(View.VISIBLE);

            // Label per activity type: 1 and 2 append the group size, e.g. group_num 5 gives "拼团 |
            // 5人"; 3 and 4 use fixed text. Any other non-zero value keeps the label visible but
            // empty.
            if (entity.getContent().getIs_act() == 1) {
                str = "拼团 | " + entity.getContent().getGroup_num() + "人";
            } else if (entity.getContent().getIs_act() == 2) {
                str = "助力 | " + entity.getContent().getGroup_num() + "人";
            } else if (entity.getContent().getIs_act() == 3) {
                str = "限时秒杀";
            } else if (entity.getContent().getIs_act() == 4) {
                str = "砍价";
            }
        }
        tv_info2.setText(str);

        //商品的名字以及字体颜色和字体大小
        TextView tv_title = ((TextView) baseViewHolder.getView(R.id.tv_title));
        // name_color must be a string Color.parseColor accepts, such as "#333333", or binding
        // throws IllegalArgumentException.
        tv_title.setTextColor(Color.parseColor(name_color));
        if (!Utils.isEmpty(name_textsize)) {
            if (name_textsize.equals("1")) {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (name_textsize.equals("2")) {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }

        //商品的价格部分
        TextView tv_price = ((TextView) baseViewHolder.getView(R.id.tv_price));
        tv_price.setTextColor(Color.parseColor(pricesize_color));
        // Uses the same mapping as the name size: e.g. "2" gives 14sp and "3" gives 16sp.
        if (!Utils.isEmpty("" + pricesize_textsize)) {
            if (pricesize_textsize.equals("1")) {
                tv_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (pricesize_textsize.equals("2")) {
                tv_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }

        // Normal items show xprice as the original price and price as the selling price. Activity
        // items instead show price as the original and act_price as the selling price. In both
        // branches a value NumberUtil.isZero accepts is shown as the free label instead of a ¥
        // amount.
        if (entity.getContent().getIs_act() == 0) {
            //普通商品
            baseViewHolder.setText(R.id.tv_info, "原价:¥" + entity.getContent().getXprice());

            if (NumberUtil.isZero(entity.getContent().getPrice())) {
                tv_price.setText("免费");
            } else {
                tv_price.setText("¥" + entity.getContent().getPrice());
            }

        } else {
            //活动商品
            baseViewHolder.setText(R.id.tv_info, "原价:¥" + entity.getContent().getPrice());
            if (NumberUtil.isZero(entity.getContent().getAct_price())) {
                tv_price.setText("免费");
            } else {
                tv_price.setText("¥" + entity.getContent().getAct_price());
            }
        }

    }
}
