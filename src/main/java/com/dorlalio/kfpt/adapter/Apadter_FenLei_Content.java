/*
 * Supplies cards for a RecyclerView of products whose look is set by string codes passed to the
 * constructor. The same codes apply to every item. onBindViewHolder loads the thumbnail with
 * Glide, sets the name and price, shows a tag only for live items, and then applies the colour and
 * size codes. The secondary line is either a struck-through old price, a buyer count, or hidden. A
 * zero price is replaced by a free label. A click callback set through setonitemclick is attached
 * while rows bind, so it must be set before binding to take effect.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.learn.base.image.GlideUtil;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Apadter_FenLei_Content extends RecyclerView.Adapter<Apadter_FenLei_Content.Holder> {

    /**
     * The constructor replaces this empty list with the caller's list. getItemCount and binding
     * read that list directly.
     */
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean.lists> datalist = new ArrayList<>();

    private Context context;
    private ItemClick itemClick;
    /**
     * Colour strings go to Color.parseColor, so each must be a form it accepts, such as "#RRGGBB".
     * Otherwise binding throws IllegalArgumentException.
     */
    private String name_color;
    private String fuzhu_color;

    /**
     * Size codes map "1" to 12sp and "2" to 14sp. Any other value gives 16sp.
     */
    private String name_textsize;
    private String fuzhu_textsize;
    /**
     * Code "1" shows the struck-through old price, "2" shows the sales count, and anything else
     * hides the line.
     */
    private String show_fuzhu;
    private String pricesize_color;
    private String pricesize_textsize;
    /**
     * Only code "1" turns on the card background and margins.
     */
    private String show_card;


    public Apadter_FenLei_Content(Context context,
                                  List<Entity_Home_Data.DataBean.RecordBean
                                          .MemoryBean.ContentBean.lists> datalist, String name_color, String name_textsize, String fuzhu_color,
                                  String show_fuzhu, String pricesize_color, String pricesize_textsize, String show_card) {
        this.context = context;
        this.datalist = datalist;
        this.name_color = name_color;
        this.name_textsize = name_textsize;
        this.fuzhu_color = fuzhu_color;
        this.show_fuzhu = show_fuzhu;
        this.pricesize_color = pricesize_color;
        this.pricesize_textsize = pricesize_textsize;
        this.show_card = show_card;
    }

    @Override
    public Apadter_FenLei_Content.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the XML layout params, while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.apadter_fenlei_content,
                viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Apadter_FenLei_Content.Holder holder, final int position) {

        // With code "1", the outer layout gets a rounded background and the inner layout gets 10dp
        // margins on every side. Because show_card is the same for all rows, recycled holders
        // never mix the two styles.
        if (show_card.equals("1")) {
            holder.ly_gride.setBackgroundResource(R.drawable.home_shape_radius);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ly_small_vt_style.getLayoutParams();
            params.setMargins(Utils.dip2Px(context, 10),
                    Utils.dip2Px(context, 10),
                    Utils.dip2Px(context, 10),
                    Utils.dip2Px(context, 10));
        }
        // The thumb path is appended to the picture base URL and loaded centre-cropped with a
        // corner radius of 5.
        Glide.with(context).load(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb())
                .apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(holder.img_pic);
        holder.tv_name.setText(datalist.get(position).getName());
        holder.tv_after.setText("¥" + datalist.get(position).getPrice());
        // Every branch sets the tag's visibility, because a recycled holder may still show the tag
        // from an earlier live item. Only the stamp "live" shows it.
        if (Utils.isEmpty(datalist.get(position).getStamp())) {
            holder.tv_tag.setVisibility(View.GONE);
        } else {
            if (datalist.get(position).getStamp().equals("live")) {
                holder.tv_tag.setText("直播课");

                holder.tv_tag.setVisibility(View.VISIBLE);
            } else {
                holder.tv_tag.setVisibility(View.GONE);
            }
        }

        holder.tv_name.setTextColor(Color.parseColor(this.name_color));

        // For example, code "2" gives 14sp, and an empty code falls through to 16sp.
        if (name_textsize.equals("1")) {
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (name_textsize.equals("2")) {
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        };


        if (show_fuzhu.equals("1")) {
            // A zero old price leaves the line empty but still visible, so the row keeps the same
            // height as the others.
            if (NumberUtil.isZero(datalist.get(position).getXprice())) {
                holder.tv_fuzhu.setText("");
            } else {
                holder.tv_fuzhu.setText("¥" + datalist.get(position).getXprice());
            }
            holder.tv_fuzhu.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_fuzhu.setVisibility(View.VISIBLE);
        } else if (show_fuzhu.equals("2")) {
            holder.tv_fuzhu.setText(datalist.get(position).getSales() + "人已购买");
            holder.tv_fuzhu.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so cards stay aligned.
            holder.tv_fuzhu.setVisibility(View.INVISIBLE);
        }
        holder.tv_fuzhu.setTextColor(Color.parseColor(fuzhu_color));
        holder.tv_after.setTextColor(Color.parseColor(pricesize_color));

        // A size is applied only for a non-empty code. Otherwise the text keeps the size from the
        // layout.
        if (!Utils.isEmpty(pricesize_textsize + "")) {
            if (pricesize_textsize.equals("1")) {
                holder.tv_after.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (pricesize_textsize.equals("2")) {
                holder.tv_after.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            } else {
                holder.tv_after.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            }

        }
        // Only the exact strings "0.00", "0.0" and "0" become the free label. For example, "0.000"
        // still shows "¥0.000".
        if (datalist.get(position).getPrice().equals("0.00") || datalist.get(position).getPrice().equals("0.0") || datalist.get(position).getPrice().equals("0")) {

            holder.tv_after.setText("免费");
        }

        if (itemClick != null) {
            // The position is captured at bind time, and the listener is attached only if
            // setonitemclick ran before this bind.
            holder.ly_parent.setOnClickListener(view -> itemClick.Click(view, position));
        }


    }


    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * This must be called before rows are bound, because onBindViewHolder reads the callback only
     * while binding.
     */
    public void setonitemclick(ItemClick linster) {
        this.itemClick = linster;
    }

    public interface ItemClick {
        /**
         * Receives the clicked row's outer layout and the position captured when that row was
         * bound.
         */
        void Click(View view, int position);
    }

    /**
     * Looks up each view of the card once at creation, so binding only assigns values.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private LinearLayout ly_parent;

        private LinearLayout ly_gride;

        ImageView img_pic;
        private TextView tv_name;
        private TextView tv_fuzhu;
        private TextView tv_tag, tv_after;
        private LinearLayout ly_small_vt_style;

        public Holder(@NonNull View view) {
            super(view);
            img_pic = (ImageView) view.findViewById(R.id.img_pic);
            tv_name = view.findViewById(R.id.tv_name);
            tv_fuzhu = (TextView) view.findViewById(R.id.tv_fuzhu);
            tv_after = (TextView) view.findViewById(R.id.tv_after);
            tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            ly_parent = view.findViewById(R.id.ly_parent);
            ly_gride = (LinearLayout) view.findViewById(R.id.ly_gride);
            ly_small_vt_style = (LinearLayout) view.findViewById(R.id.ly_small_vt_style);


        }
    }
}
