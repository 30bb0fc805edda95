/*
 * Binds VideoMultipleEntity items into one of five row layouts, chosen by view type and styled by
 * display settings fixed for the whole adapter at construction. convert dispatches on the holder's
 * view type to an initStyle method. Each of those reads item.getContent(), loads the thumb by
 * prefixing UrlTools.BASE_URL_PIC (style 4 has no image), and applies the shared colour, size and
 * visibility settings. Every settings string is read on every bind, and each colour string must be
 * one that Color.parseColor accepts, or binding throws. Holders are recycled, so most shown views
 * get their visibility set on every bind rather than relying on layout defaults.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learn.base.image.GlideUtil;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.entity.VideoMultipleEntity;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

/**
 * Each row's layout is picked by matching the item's type value to one of the keys registered in
 * the constructor.
 */
public class Adapter_Home_VideoModle_Item extends BaseMultiItemQuickAdapter<VideoMultipleEntity, BaseViewHolder> {
    /**
     * Used for Glide requests, screen-width reads and dp-to-px conversions during binding.
     */
    private Context context;
    //名称颜色
    private String name_color;
    //名称字号
    private String name_textsize;
    //附注颜色
    private String fuzhu_color;
    //价格颜色
    private String pricesize_color;
    //价格字号
    private String pricesize_textsize;
    //附注显示方式
    private String show_fuzhu;
    //卡片模式
    private String show_card;
    //卖点样式
    private String pointstyle;

    /**
     * The argument order differs from the field order: show_fuzhu comes before pricesize_color, so
     * callers must follow this signature rather than the field list. All nine settings are stored
     * as given and read again on every bind.
     */
    public Adapter_Home_VideoModle_Item(Context context, List<VideoMultipleEntity> data,
                                        String name_color, String name_textsize, String fuzhu_color,
                                        String show_fuzhu, String pricesize_color, String pricesize_textsize,
                                        String show_card, String pointstyle) {
        super(data);
        this.context = context;
        this.name_color = name_color;
        this.name_textsize = name_textsize;
        this.fuzhu_color = fuzhu_color;
        this.show_fuzhu = show_fuzhu;
        this.pricesize_color = pricesize_color;
        this.pricesize_textsize = pricesize_textsize;
        this.show_card = show_card;
        this.pointstyle = pointstyle;
        // These keys must match the cases in convert; a new style needs both a layout registered
        // here and a case there.
        addItemType(1, R.layout.adapter_home_video_item_style1);
        addItemType(2, R.layout.adapter_home_video_item_style2);
        addItemType(3, R.layout.adapter_home_video_item_style3);
        addItemType(4, R.layout.adapter_home_video_item_style4);
        addItemType(5, R.layout.adapter_home_video_item_style5);

        // Clicks on a view with id ly_root are reported to the adapter's item-child click
        // listener; a layout without that id reports no such click.
        addChildClickViewIds(R.id.ly_root);
    }

    /**
     * A view type outside 1 to 5 matches no case, so nothing is bound for it.
     */
    @Override
    protected void convert(BaseViewHolder holder, VideoMultipleEntity item) {
        // 根据ViewType进行不同赋值
        switch (holder.getItemViewType()) {
            case 1:
                initStyle1(holder, item);
                break;
            case 2:
                initStyle2(holder, item);
                break;
            case 3:
                initStyle3(holder, item);
                break;
            case 4:
                initStyle4(holder, item);
                break;
            case 5:
                initStyle5(holder, item);
                break;
        }
    }

    /**
     * Binds a card whose image is sized from half the usable screen width.
     */
    private void initStyle1(BaseViewHolder holder, VideoMultipleEntity item) {
        // Only the value "1" adds the rounded background; any other value leaves the layout's own
        // background.
        if (show_card.equals("1")) {
            holder.setBackgroundResource(R.id.ly_gride, R.drawable.home_shape_radius);
        }
        ImageView ig_pic_gride = holder.getView(R.id.ig_pic_gride);
        ViewGroup.LayoutParams layoutParams = ig_pic_gride.getLayoutParams();
        // The height is 0.56 of (screen width minus 30dp minus 20px) halved. For example, on a
        // 1080px screen where 30dp is 90px: (1080 - 90 - 20) / 2 = 485, and 485 * 0.56 = 271.6,
        // which the cast truncates to 271.
        layoutParams.height = (int) ((Utils.getScreenWidth(context) - UnitConvert.dp2px(30f) - 20) / 2 * 0.56);
        Glide.with(context)
                .load(UrlTools.BASE_URL_PIC + item.getContent().getThumb())
                .apply(GlideUtil.getCenterCropAndRadiusRP(5f))
                .into(ig_pic_gride);
        holder.setText(R.id.tv_classname_gride, item.getContent().getName());
        // The ¥ text set here is replaced further down by 免费 when the price is a zero spelling, so
        // that check must stay after this line.
        holder.setText(R.id.tv_xianjia_gride, "¥" + item.getContent().getPrice());
        TextView tv_fuzhu_gride = holder.getView(R.id.tv_fuzhu_gride);
        //附注 显示方式
        if (show_fuzhu.equals("1")) {
            // When NumberUtil.isZero holds for xprice, the text is cleared but the view stays
            // VISIBLE, so it keeps its space in the card.
            if (NumberUtil.isZero(item.getContent().getXprice())) {
                tv_fuzhu_gride.setText("");
            } else {
                tv_fuzhu_gride.setText("¥" + item.getContent().getXprice());
            }
            // The strike-through stays on this view's paint across recycling; show_fuzhu is fixed
            // per adapter, so a view never moves to the sales branch.
            tv_fuzhu_gride.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加横线
            tv_fuzhu_gride.setVisibility(View.VISIBLE);
        } else if (show_fuzhu.equals("2")) {
            tv_fuzhu_gride.setText(item.getContent().getSales() + "人已购买");
            tv_fuzhu_gride.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the card's height the same whether or not this text
            // is shown.
            tv_fuzhu_gride.setVisibility(View.INVISIBLE);
        }
        // The colour applies whichever of the three branches ran, including the hidden one.
        tv_fuzhu_gride.setTextColor(Color.parseColor(fuzhu_color));
        //名称颜色
        TextView tv_classname_gride = holder.getView(R.id.tv_classname_gride);
        tv_classname_gride.setTextColor(Color.parseColor(name_color));
        //名称字号
        if (!Utils.isEmpty(pricesize_textsize)) {
            // Name size mapping: "1" gives 12sp, "2" gives 14sp, and any other value gives 16sp.
            if (name_textsize.equals("1")) {
                tv_classname_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (name_textsize.equals("2")) {
                tv_classname_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv_classname_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }

        //标签 显示方式
        TextView tv_tag_gongge_vt = holder.getView(R.id.tv_tag_gongge_vt);
        // The tag shows only when the stamp is exactly "live"; any other stamp, including a
        // different letter case, hides it with GONE.
        if (!Utils.isEmpty(item.getContent().getStamp()) && item.getContent().getStamp().equals("live")) {
            tv_tag_gongge_vt.setText("直播课");
            tv_tag_gongge_vt.setVisibility(View.VISIBLE);
        } else {
            tv_tag_gongge_vt.setVisibility(View.GONE);
        }

        //价格颜色
        TextView tv_xianjia_gride = holder.getView(R.id.tv_xianjia_gride);
        // In this style the price colour is applied unconditionally, separately from the size
        // check below.
        tv_xianjia_gride.setTextColor(Color.parseColor(pricesize_color));
        //价格字号
        if (!Utils.isEmpty(pricesize_textsize + "")) {
            if (pricesize_textsize.equals("1")) {
                tv_xianjia_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (pricesize_textsize.equals("2")) {
                tv_xianjia_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv_xianjia_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
        // Only the literal strings "0.00", "0.0" and "0" count as free. For example, "0.000" or
        // "0.5" keeps the ¥ text from above. getPrice must be non-null here because equals is
        // called on it.
        if (item.getContent().getPrice().equals("0.00") || item.getContent().getPrice().equals("0.0") || item.getContent().getPrice().equals("0")) {
            tv_xianjia_gride.setText("免费");
        }
        //卖点 显示方式
        TextView tv_maidian_gride = holder.getView(R.id.tv_maidian_gride);
        // Only pointstyle "1" shows selling notes; in that case getSelling_note must be non-null,
        // since equals is called on it.
        if (pointstyle.equals("1")) {
            if (item.getContent().getSelling_note().equals("")) {
                tv_maidian_gride.setVisibility(View.INVISIBLE);
                // An empty note is made INVISIBLE and given three spaces, so the view keeps its
                // space in the card instead of collapsing.
                tv_maidian_gride.setText("   ");
            } else {
                tv_maidian_gride.setVisibility(View.VISIBLE);
                tv_maidian_gride.setText(item.getContent().getSelling_note());
            }
        } else {//隐藏
            // GONE removes the note's space entirely when notes are switched off.
            tv_maidian_gride.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the small-image row; style 5 uses the same view ids and the same card and margin
     * logic, but binds fewer fields.
     */
    private void initStyle2(BaseViewHolder holder, VideoMultipleEntity item) {
        // Colour 0 makes ly_root's background fully transparent.
        holder.setBackgroundColor(R.id.ly_root, 0);
        LinearLayout ly_small_vt = holder.getView(R.id.ly_small_vt);
        LinearLayout ly_small_vt_style = holder.getView(R.id.ly_small_vt_style);
        // Card mode puts the rounded background on the outer layout and gives the inner
        // ly_small_vt_style a 10dp margin on every side.
        if (show_card.equals("1")) {
            ly_small_vt.setBackgroundResource(R.drawable.home_shape_radius);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ly_small_vt_style.getLayoutParams();
            lp.setMargins(Utils.dip2Px(context, 10), Utils.dip2Px(context, 10), Utils.dip2Px(context, 10), Utils.dip2Px(context, 10));
        }
        // Every item with a non-zero pos gets a 10dp top margin, independent of card mode; an item
        // with pos 0 is left untouched.
        if (item.getContent().getPos() != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ly_small_vt.getLayoutParams();
            layoutParams.setMargins(0, Utils.dip2Px(context, 10), 0, 0);
        }
        ImageView ig_pic_small_vt = holder.getView(R.id.ig_pic_small_vt);
        Glide.with(context)
                .load(UrlTools.BASE_URL_PIC + item.getContent().getThumb())
                .apply(GlideUtil.getCenterCropAndRadiusRP(5f))
                .into(ig_pic_small_vt);
        holder.setText(R.id.tv_title_small_vt, item.getContent().getName());
        holder.setText(R.id.tv_money_small_vt, "¥" + item.getContent().getPrice());

        //名称颜色
        TextView tv_title_small_vt = holder.getView(R.id.tv_title_small_vt);
        tv_title_small_vt.setTextColor(Color.parseColor(name_color));
        // Uses the same 12/14/16sp name mapping as style 1.
        if (!Utils.isEmpty(pricesize_textsize)) {
            if (name_textsize.equals("1")) {
                tv_title_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (name_textsize.equals("2")) {
                tv_title_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv_title_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }


        //标签 显示方式
        TextView tv_tag_small_vt = holder.getView(R.id.tv_tag_small_vt);
        if (!Utils.isEmpty(item.getContent().getStamp()) && item.getContent().getStamp().equals("live")) {
            tv_tag_small_vt.setText("直播课");
            tv_tag_small_vt.setVisibility(View.VISIBLE);
        } else {
            tv_tag_small_vt.setVisibility(View.GONE);
        }
        //价格颜色
        TextView tv_money_small_vt = holder.getView(R.id.tv_money_small_vt);
        // Unlike style 1, both the price colour and the price size here depend on
        // pricesize_textsize being non-empty; when it is empty, the price keeps the layout's
        // colour.
        if (!Utils.isEmpty(pricesize_textsize)) {
            tv_money_small_vt.setTextColor(Color.parseColor(pricesize_color));
            //价格字号
            if (pricesize_textsize.equals("1")) {
                tv_money_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (pricesize_textsize.equals("2")) {
                tv_money_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv_money_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }


        //附注 显示方式
        TextView tv_fuzhu_small_vt = holder.getView(R.id.tv_fuzhu_small_vt);
        // Same three-way show_fuzhu handling as style 1: a struck-through xprice, a sales count,
        // or INVISIBLE.
        if (show_fuzhu.equals("1")) {
            if (NumberUtil.isZero(item.getContent().getXprice())) {
                tv_fuzhu_small_vt.setText("");
            } else {
                tv_fuzhu_small_vt.setText("¥" + item.getContent().getXprice());
            }
            tv_fuzhu_small_vt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加横线
            tv_fuzhu_small_vt.setVisibility(View.VISIBLE);
        } else if (show_fuzhu.equals("2")) {
            tv_fuzhu_small_vt.setText(item.getContent().getSales() + "人已购买");
            tv_fuzhu_small_vt.setVisibility(View.VISIBLE);
        } else {
            tv_fuzhu_small_vt.setVisibility(View.INVISIBLE);
        }
        tv_fuzhu_small_vt.setTextColor(Color.parseColor(fuzhu_color));
        // The free check runs after the ¥ text was set above, so 免费 replaces it for the three zero
        // spellings.
        if (item.getContent().getPrice().equals("0.00") || item.getContent().getPrice().equals("0.0") || item.getContent().getPrice().equals("0")) {
            tv_money_small_vt.setText("免费");
        }
        //卖点 显示方式
        TextView tv_maidian_small_vt = holder.getView(R.id.tv_maidian_small_vt);
        // Both hidden cases use INVISIBLE, so the note always keeps its space here; style 1 uses
        // GONE when notes are off, and style 3 uses GONE in both cases.
        if (pointstyle.equals("1")) {
            if (item.getContent().getSelling_note().equals("")) {
                tv_maidian_small_vt.setVisibility(View.INVISIBLE);
            } else {
                tv_maidian_small_vt.setVisibility(View.VISIBLE);
                tv_maidian_small_vt.setText(item.getContent().getSelling_note());
            }
        } else {//隐藏
            tv_maidian_small_vt.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Binds a card with a full-width image.
     */
    private void initStyle3(BaseViewHolder holder, VideoMultipleEntity item) {
        LinearLayout ly_bigpic = holder.getView(R.id.ly_bigpic);
        // Here the non-zero-pos top margin is applied only in card mode, unlike styles 2 and 5,
        // where it applies either way.
        if (show_card.equals("1")) {
            ly_bigpic.setBackgroundResource(R.drawable.home_shape_radius);
            if (item.getContent().getPos() != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ly_bigpic.getLayoutParams();
                layoutParams.setMargins(0, Utils.dip2Px(context, 10), 0, 0);
            }
        }
        ImageView ig_pic_big = holder.getView(R.id.ig_pic_big);
        ViewGroup.LayoutParams layoutParams = ig_pic_big.getLayoutParams();
        // Full usable width times 0.56, with no halving or gap. For example, a 1080px screen with
        // 30dp as 90px gives (1080 - 90) * 0.56 = 554.4, truncated to 554.
        layoutParams.height = (int) ((Utils.getScreenWidth(context) - UnitConvert.dp2px(30f)) * 0.56);
        Glide.with(context)
                .load(UrlTools.BASE_URL_PIC + item.getContent().getThumb())
                .apply(GlideUtil.getCenterCropAndRadiusRP(5f))
                .into(ig_pic_big);
        holder.setText(R.id.tv_classname_big, item.getContent().getName());
        // This style has no 免费 substitution, so the price always shows in the ¥ form.
        holder.setText(R.id.tv_xianjia_big, "¥" + item.getContent().getPrice());
        //名称颜色
        TextView tv_classname_big = holder.getView(R.id.tv_classname_big);
        tv_classname_big.setTextColor(Color.parseColor(name_color));
        if (!Utils.isEmpty(pricesize_textsize)) {
            if (name_textsize.equals("1")) {
                tv_classname_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (name_textsize.equals("2")) {
                tv_classname_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv_classname_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }

        //标签 显示方式
        TextView tv_tag_datu_vt = holder.getView(R.id.tv_tag_datu_vt);
        if (!Utils.isEmpty(item.getContent().getStamp()) && item.getContent().getStamp().equals("live")) {
            tv_tag_datu_vt.setText("直播课");
            tv_tag_datu_vt.setVisibility(View.VISIBLE);
        } else {
            tv_tag_datu_vt.setVisibility(View.GONE);
        }
        //附注 显示方式
        TextView tv_fuzhu_big = holder.getView(R.id.tv_fuzhu_big);
        if (show_fuzhu.equals("1")) {
            if (NumberUtil.isZero(item.getContent().getXprice())) {
                tv_fuzhu_big.setText("");
            } else {
                tv_fuzhu_big.setText("¥" + item.getContent().getXprice());
            }
            tv_fuzhu_big.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加横线
            tv_fuzhu_big.setVisibility(View.VISIBLE);
        } else if (show_fuzhu.equals("2")) {
            tv_fuzhu_big.setText(item.getContent().getSales() + "人已购买");
            tv_fuzhu_big.setVisibility(View.VISIBLE);
        } else {
            tv_fuzhu_big.setVisibility(View.INVISIBLE);
        }
        tv_fuzhu_big.setTextColor(Color.parseColor(fuzhu_color));
        //价格颜色
        TextView tv_xianjia_big = holder.getView(R.id.tv_xianjia_big);
        tv_xianjia_big.setTextColor(Color.parseColor(pricesize_color));
        //价格字号
        if (!Utils.isEmpty(pricesize_textsize)) {
            if (pricesize_textsize.equals("1")) {
                tv_xianjia_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (pricesize_textsize.equals("2")) {
                tv_xianjia_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv_xianjia_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
        //卖点 显示方式
        TextView tv_maidian_big = holder.getView(R.id.tv_maidian_big);
        // Both hidden cases use GONE, so the card shrinks when there is no note to show.
        if (pointstyle.equals("1")) {
            if (item.getContent().getSelling_note().equals("")) {
                tv_maidian_big.setVisibility(View.GONE);
            } else {
                tv_maidian_big.setVisibility(View.VISIBLE);
                tv_maidian_big.setText(item.getContent().getSelling_note());
            }
        } else {//隐藏
            tv_maidian_big.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a text-only row: name, price and selling note, with no image, tag or card handling. In
     * this style show_fuzhu and fuzhu_color style the note instead of driving a fuzhu mode.
     */
    private void initStyle4(BaseViewHolder holder, VideoMultipleEntity item) {
        //名称
        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(item.getContent().getName());
        tv_title.setTextColor(Color.parseColor(name_color));
        // Unlike the other styles, this one checks name_textsize itself before choosing the name
        // size.
        if (!Utils.isEmpty(name_textsize)) {
            //名称字号
            if (name_textsize.equals("1")) {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (name_textsize.equals("2")) {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
        //价格
        TextView tv_price = holder.getView(R.id.tv_price);
        tv_price.setTextColor(Color.parseColor(pricesize_color));
        //价格字号
        if (!Utils.isEmpty(pricesize_textsize)) {
            if (pricesize_textsize.equals("1")) {
                tv_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (pricesize_textsize.equals("2")) {
                tv_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
        // Free or ¥ text is chosen in a single if/else here, instead of being set first and
        // overwritten.
        if (item.getContent().getPrice().equals("0.00") || item.getContent().getPrice().equals("0.0") || item.getContent().getPrice().equals("0")) {
            tv_price.setText("免费");
        } else {
            tv_price.setText("¥" + item.getContent().getPrice());
        }
        TextView tv_content = holder.getView(R.id.tv_content);
        // The note text is set before the visibility decision, so it is already in place whichever
        // branch runs.
        tv_content.setText(item.getContent().getSelling_note());
        if (pointstyle.equals("1")) {
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        // show_fuzhu is read here as a size code for tv_content: "1" gives 12sp, "2" gives 14sp,
        // and anything else gives 16sp.
        if (!Utils.isEmpty(show_fuzhu)) {
            //卖点字号
            if (show_fuzhu.equals("1")) {
                tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (show_fuzhu.equals("2")) {
                tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
        //卖点颜色
        tv_content.setTextColor(Color.parseColor(fuzhu_color));
    }

    /**
     * Binds the same layout ids as style 2, but only the image, name, tag and price; there is no
     * fuzhu or selling-note handling.
     */
    private void initStyle5(BaseViewHolder holder, VideoMultipleEntity item) {
        holder.setBackgroundColor(R.id.ly_root, 0);
        LinearLayout ly_small_vt = holder.getView(R.id.ly_small_vt);
        LinearLayout ly_small_vt_style = holder.getView(R.id.ly_small_vt_style);
        if (show_card.equals("1")) {
            ly_small_vt.setBackgroundResource(R.drawable.home_shape_radius);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ly_small_vt_style.getLayoutParams();
            lp.setMargins(Utils.dip2Px(context, 10), Utils.dip2Px(context, 10), Utils.dip2Px(context, 10), Utils.dip2Px(context, 10));
        }
        if (item.getContent().getPos() != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ly_small_vt.getLayoutParams();
            layoutParams.setMargins(0, Utils.dip2Px(context, 10), 0, 0);
        }
        ImageView ig_pic_small_vt = holder.getView(R.id.ig_pic_small_vt);
        Glide.with(context)
                .load(UrlTools.BASE_URL_PIC + item.getContent().getThumb())
                .apply(GlideUtil.getCenterCropAndRadiusRP(5f))
                .into(ig_pic_small_vt);
        holder.setText(R.id.tv_title_small_vt, item.getContent().getName());
        holder.setText(R.id.tv_money_small_vt, "¥" + item.getContent().getPrice());

        //名称颜色
        TextView tv_title_small_vt = holder.getView(R.id.tv_title_small_vt);
        tv_title_small_vt.setTextColor(Color.parseColor(name_color));
        if (!Utils.isEmpty(pricesize_textsize)) {
            if (name_textsize.equals("1")) {
                tv_title_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (name_textsize.equals("2")) {
                tv_title_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv_title_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
        //标签 显示方式
        TextView tv_tag_small_vt = holder.getView(R.id.tv_tag_small_vt);
        if (!Utils.isEmpty(item.getContent().getStamp()) && item.getContent().getStamp().equals("live")) {
            tv_tag_small_vt.setText("直播课");
            tv_tag_small_vt.setVisibility(View.VISIBLE);
        } else {
            tv_tag_small_vt.setVisibility(View.GONE);
        }
        //价格颜色
        TextView tv_money_small_vt = holder.getView(R.id.tv_money_small_vt);
        if (!Utils.isEmpty(pricesize_textsize)) {
            tv_money_small_vt.setTextColor(Color.parseColor(pricesize_color));
            //价格字号
            if (pricesize_textsize.equals("1")) {
                tv_money_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (pricesize_textsize.equals("2")) {
                tv_money_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv_money_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
        // Runs after the ¥ text was set at the top of the method, so 免费 overrides it for the zero
        // spellings.
        if (item.getContent().getPrice().equals("0.00") || item.getContent().getPrice().equals("0.0") || item.getContent().getPrice().equals("0")) {
            tv_money_small_vt.setText("免费");
        }
    }
}
