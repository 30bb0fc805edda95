/*
 * Binds a mixed report list with BaseMultiItemQuickAdapter, which uses each entity's item type to
 * pick one of four layouts registered in the constructor. convert then fills the views for that
 * type from the entity's content. Type 1 is a heading, 2 a spacer with nothing to bind, 3 a course
 * row with a remote thumbnail and a button, and 4 a paper row with counts.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.questionbank.ui.passmustdo.PassMustDo_All_Report_MultiEntity;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_PassMustDo_Report_MulitItem extends BaseMultiItemQuickAdapter<PassMustDo_All_Report_MultiEntity, BaseViewHolder> {
    private Context context;

    public Adapter_PassMustDo_Report_MulitItem(Context context, List<PassMustDo_All_Report_MultiEntity> data) {
        super(data);
        this.context = context;
        //布局 Layout
        addItemType(1, R.layout.adapter_passmustdo_all_report_multi_text);
        addItemType(2, R.layout.adapter_passmustdo_all_report_multi_space);
        addItemType(3, R.layout.adapter_passmustdo_all_report_multi_course);
        addItemType(4, R.layout.adapter_passmustdo_all_report_multi_paper);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassMustDo_All_Report_MultiEntity item) {
        // The cases must match the type numbers registered in the constructor; a type with no case
        // is left unbound.
        switch (helper.getItemViewType()) {
            case 1://主标题
                helper.setText(R.id.textview, item.getContent().getTitle());
                break;
            case 2:
                break;

            case 3://课程
                helper.setText(R.id.tv_name, item.getContent().getName());

                ImageView iv = helper.getView(R.id.iv);
                // The image address is the base picture URL followed by the entity's thumb path.
                // Universal Image Loader fetches it asynchronously into iv using the app's
                // rounded-corner display options.
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + item.getContent().getThumb(), iv, BaseApplication.OPTIONS_ROUND_RADIUS);
                TextView tv_btn = helper.getView(R.id.tv_btn);
                // The same blue is passed for both colours, with a width of 0 and a 5dp corner
                // radius converted to pixels.
                tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 5f)));
                break;

            case 4://试卷
                helper.setText(R.id.tv_name, item.getContent().getName());
                // For example, paper_count 3 and item_count 120 show "试卷总数：3   共120道题".
                helper.setText(R.id.tv_num, "试卷总数：" + item.getContent().getPaper_count() + "   共" + item.getContent().getItem_count() + "道题");
                break;
        }
    }
}
