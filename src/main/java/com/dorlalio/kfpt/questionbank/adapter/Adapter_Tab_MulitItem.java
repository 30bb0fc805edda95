/*
 * Styles tab items from content fields, mapping five item types to layouts that convert sends to
 * the style routines. Types 0 and 3 share initStyle1, 1 uses initStyle2, 2 uses initStyle3 and 4
 * uses initStyle5. Each routine sets the item's text, then picks sizes and colours from the
 * content. It falls back to fixed defaults when a number is 0 or a colour string is empty, and
 * uses a separate set of overrides when the item is selected. Clicks on views with id ly_ly are
 * reported to the host as child clicks.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_Tab_MulitItem extends BaseMultiItemQuickAdapter<Tab_MultipleEntity, BaseViewHolder> {
    private Context context;

    public Adapter_Tab_MulitItem(Context context, List<Tab_MultipleEntity> data) {
        super(data);
        this.context = context;
        //布局 Layout
        addItemType(0, R.layout.adapter_tab_style1);
        addItemType(1, R.layout.adapter_tab_style2);
        addItemType(2, R.layout.adapter_tab_style3);
        addItemType(3, R.layout.adapter_tab_style4);
        addItemType(4, R.layout.adapter_tab_style5);

        // Child-click events are raised for views with id ly_ly, and the host's child-click
        // listener receives them.
        addChildClickViewIds(R.id.ly_ly);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab_MultipleEntity item) {
        // Type 3 uses the adapter_tab_style4 layout but is bound by initStyle1, so that layout
        // must contain the tv_name and view_tag ids initStyle1 looks up.
        switch (helper.getItemViewType()) {
            case 0:
                initStyle1(helper, item);
                break;
            case 1:
                initStyle2(helper, item);
                break;
            case 2:
                initStyle3(helper, item);
                break;
            case 3:
                initStyle1(helper, item);
                break;
            case 4:
                initStyle5(helper, item);
                break;
        }
    }

    /**
     * 样式5
     */
    private void initStyle5(BaseViewHolder helper, Tab_MultipleEntity item) {
        TextView tv_name = helper.findView(R.id.tv_name);
        tv_name.setText(item.getContent().getName());
        // A size of 0 means unset, so the text falls back to 15sp.
        if (item.getContent().getName_size() != 0) {
            tv_name.setTextSize(Dimension.SP, item.getContent().getName_size());
        } else {
            tv_name.setTextSize(Dimension.SP, 15);
        }
        //是否选中状态
        if (item.getContent().isSelect()) {
            // When selected, the selected size replaces the normal size only if it is non-zero.
            // The text colour is name_select_color, or #409EFF when that is empty.
            if (item.getContent().getName_size_select() != 0) {
                tv_name.setTextSize(Dimension.SP, item.getContent().getName_size_select());
            }
            String tvColor = "#409EFF";
            String tvSelectColor = tvColor;
            if (!Utils.isEmpty(item.getContent().getName_select_color())) {
                tvSelectColor = item.getContent().getName_select_color();
            }
            tvColor = tvSelectColor;

            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, so server colours must be in a form like "#RRGGBB".
            tv_name.setTextColor(Color.parseColor(tvColor));
        } else {
            // When unselected, the text uses name_color, or #333333 when that is empty.
            String tvColor = "#333333";
            String tvNoSelectColor = tvColor;
            if (!Utils.isEmpty(item.getContent().getName_color())) {
                tvNoSelectColor = item.getContent().getName_color();
            }
            tvColor = tvNoSelectColor;
            tv_name.setTextColor(Color.parseColor(tvColor));
        }
    }

    /**
     * 样式3
     */
    private void initStyle3(BaseViewHolder helper, Tab_MultipleEntity item) {
        //背景容器
        LinearLayout line_ly = helper.findView(R.id.ly_ly);
        // The cast requires ly_ly to sit inside a LinearLayout. Width and height come from
        // bg_width and bg_height, given in dp.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line_ly.getLayoutParams();
        lp.width = Utils.dp2px(context, item.getContent().getBg_width());
        lp.height = Utils.dip2Px(context, item.getContent().getBg_height());
        line_ly.setLayoutParams(lp);
        // The corner radius defaults to 5 and the border width to 1 when their fields are 0. Both
        // are converted from dp to pixels when the background is built.
        int radius = 5;
        if (item.getContent().getBg_radiusr() != 0) {
            radius = item.getContent().getBg_radiusr();
        }
        int border_width = 1;
        if (item.getContent().getBg_border_width() != 0) {
            border_width = item.getContent().getBg_border_width();
        }

        TextView tv_name = helper.findView(R.id.tv_name);
        tv_name.setText(item.getContent().getName());
        // The default text size here is 12sp, while styles 1 and 5 default to 15sp.
        if (item.getContent().getName_size() != 0) {
            tv_name.setTextSize(Dimension.SP, item.getContent().getName_size());
        } else {
            tv_name.setTextSize(Dimension.SP, 12);
        }

        boolean isSlected = item.getContent().isSelect();
        String nameColor = "#333333";
        String borderColor = "#999999";
        String solidColor = "#FFFFFF";
        // When selected, the defaults are #409EFF for text, border and fill, and each can be
        // overridden by its own selected field. When unselected, the defaults are #333333 text, a
        // #999999 border and a white fill.
        if (isSlected) {
            nameColor = "#409EFF";
            if (!Utils.isEmpty(item.getContent().getName_select_color())) {
                nameColor = item.getContent().getName_select_color();
            }
            borderColor = "#409EFF";
            if (!Utils.isEmpty(item.getContent().getBg_select_border_color())) {
                borderColor = item.getContent().getBg_select_border_color();
            }
            solidColor = "#409EFF";
            if (!Utils.isEmpty(item.getContent().getBg_select_solid_color())) {
                solidColor = item.getContent().getBg_select_solid_color();
            }
        } else {
            nameColor = "#333333";
            if (!Utils.isEmpty(item.getContent().getName_color())) {
                nameColor = item.getContent().getName_color();
            }
            borderColor = "#999999";
            if (!Utils.isEmpty(item.getContent().getBg_border_color())) {
                borderColor = item.getContent().getBg_border_color();
            }

            solidColor = "#FFFFFF";
            if (!Utils.isEmpty(item.getContent().getBg_solid_color())) {
                solidColor = item.getContent().getBg_solid_color();
            }
        }
        tv_name.setTextColor(Color.parseColor(nameColor));
        // The arguments are the border colour, the border width in px, the fill colour and the
        // corner radius in px.
        line_ly.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(borderColor), Utils.dp2px(context, border_width), Color.parseColor(solidColor), Utils.dp2px(context, radius)));

    }

    /**
     * 样式2
     */
    private void initStyle2(BaseViewHolder helper, Tab_MultipleEntity item) {
        // Two labels with no selected state: tv1 shows the content field (black and 15sp by
        // default), and tv2 shows the name (black and 12sp by default).
        TextView tv1 = helper.findView(R.id.tv1);
        tv1.setText(item.getContent().getContent());
        String tv1Color = "#000000";
        if (!Utils.isEmpty(item.getContent().getContent_color())) {
            tv1Color = item.getContent().getContent_color();
        }
        tv1.setTextColor(Color.parseColor(tv1Color));
        if (item.getContent().getContent_size() != 0) {
            tv1.setTextSize(Dimension.SP, item.getContent().getContent_size());
        } else {
            tv1.setTextSize(Dimension.SP, 15);
        }

        TextView tv2 = helper.findView(R.id.tv2);
        tv2.setText(item.getContent().getName());
        String tv2Color = "#000000";
        if (!Utils.isEmpty(item.getContent().getName_color())) {
            tv2Color = item.getContent().getName_color();
        }
        tv2.setTextColor(Color.parseColor(tv2Color));
        if (item.getContent().getName_size() != 0) {
            tv2.setTextSize(Dimension.SP, item.getContent().getName_size());
        } else {
            tv2.setTextSize(Dimension.SP, 12);
        }
    }

    /**
     * 样式1
     */
    private void initStyle1(BaseViewHolder helper, Tab_MultipleEntity item) {
        TextView tv_name = helper.findView(R.id.tv_name);
        tv_name.setText(item.getContent().getName());
        if (item.getContent().getName_size() != 0) {
            tv_name.setTextSize(Dimension.SP, item.getContent().getName_size());
        } else {
            tv_name.setTextSize(Dimension.SP, 15);
        }

        // 选中时的字号，未设置时沿用普通字号
        int tvSelectSize = item.getContent().getName_size() != 0 ? item.getContent().getName_size() : 15;
        View view_linne = helper.findView(R.id.view_tag);
        // The selected size is name_size_select if set, else name_size, else 15. For example,
        // name_size 14 with name_size_select 0 gives 14sp, and name_size_select 18 gives 18sp.
        if (item.getContent().getName_size_select() != 0) {
            tvSelectSize = item.getContent().getName_size_select();
        }
        // The indicator's width in dp is set only when view_width is non-zero; otherwise the
        // layout's own width stays.
        if (item.getContent().getView_width() != 0) {
            LinearLayout.LayoutParams lap = (LinearLayout.LayoutParams) view_linne.getLayoutParams();
            lap.width = Utils.dp2px(context, item.getContent().getView_width());
        }

        // The indicator colour is view_select_color (default #409EFF) when selected and view_color
        // (default #333333) when not. It is used as both the fill and the border colour below.
        String viewColor = "#409EFF";
        if (item.getContent().isSelect()) {
            tv_name.setTextSize(Dimension.SP, tvSelectSize);
            //name选中的颜色
            String tvColor = "#409EFF";
            String tvSelectColor = tvColor;
            if (!Utils.isEmpty(item.getContent().getName_select_color())) {
                tvSelectColor = item.getContent().getName_select_color();
            }
            tvColor = tvSelectColor;
            tv_name.setTextColor(Color.parseColor(tvColor));


            String tvColor2 = "#409EFF";
            if (!Utils.isEmpty(item.getContent().getView_select_color())) {
                tvColor2 = item.getContent().getView_select_color();
            }
            viewColor = tvColor2;
            //Name字体选中状态是否加粗
            if (item.getContent().isSelectNameBold()) {
                tv_name.getPaint().setFakeBoldText(true);
            } else {
                tv_name.getPaint().setFakeBoldText(false);
            }
            // The indicator is visible only on the selected tab. INVISIBLE rather than GONE keeps
            // its space in the layout on unselected tabs.
            view_linne.setVisibility(View.VISIBLE);
        } else {
            String tvColor = "#333333";
            if (!Utils.isEmpty(item.getContent().getName_color())) {
                tvColor = item.getContent().getName_color();
            }
            tv_name.setTextColor(Color.parseColor(tvColor));

            String tvColor2 = "#333333";
            if (!Utils.isEmpty(item.getContent().getView_color())) {
                tvColor2 = item.getContent().getView_color();
            }
            viewColor = tvColor2;
            // Bold is cleared explicitly because a recycled holder may still carry it from an
            // earlier selected bind.
            tv_name.getPaint().setFakeBoldText(false);
            view_linne.setVisibility(View.INVISIBLE);
        }

        // The indicator gets a 2dp corner radius, converted to pixels.
        view_linne.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(viewColor), 0, Color.parseColor(viewColor), Utils.dp2px(context, 2f)));
    }


}
