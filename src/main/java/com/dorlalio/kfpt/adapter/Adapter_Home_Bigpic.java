/*
 * Binds course cards: a banner image from UrlTools.BASE_URL_PIC plus the thumb path, the course
 * name, a struck-through original price, the current price or a free label, an optional alias tag,
 * and an info row shown for large categories. A single callback registered through setclickitem
 * receives taps on the card with its position. All card content is bound inside the branch guarded
 * by the callback check, so setclickitem has to be called before the list is shown. The divider
 * below each card is set outside that branch and hidden only for the last card.
 */
package com.dorlalio.kfpt.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_Home_ZuiXinClass;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Bigpic extends RecyclerView.Adapter<Adapter_Home_Bigpic.Holder> {
    private List<Entity_Home_ZuiXinClass> datalist = new ArrayList<>();
    private Context context;
    private Onitemclick onitemclick;
    private int lan = Color.parseColor("#FF0287FF");
    private int hong = Color.parseColor("#FFFF0214");
    /**
     * "0" hides the ly_keshi_info row on every card; any other non-empty value shows it. An empty
     * value leaves the layout's own visibility.
     */
    private String if_bigclass = "0";           //是否是 大分类  0 否 1 是

    public Adapter_Home_Bigpic(Context context, List<Entity_Home_ZuiXinClass> datalist, String if_bigclass) {
        this.context = context;
        this.datalist = datalist;
        this.if_bigclass = if_bigclass;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_tuijian_kecheng, viewGroup, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        if (!Utils.isEmpty("" + onitemclick)) {
            holder.ly_parent.setOnClickListener(view -> {
                onitemclick.itemclick(view, i);
            });

            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(i).getThumb(), holder.ig_pic, BaseApplication.OPTIONS_BANNER);
            holder.tv_classname.setText(datalist.get(i).getName());

            // A zero original price hides the struck-through text entirely instead of showing a
            // crossed-out ¥0.
            if (NumberUtil.isZero(datalist.get(i).getXprice())) {
                holder.tv_yuanjia.setVisibility(View.GONE);
            } else {
                holder.tv_yuanjia.setVisibility(View.VISIBLE);
                //设置划线
                holder.tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_yuanjia.setText("¥" + datalist.get(i).getXprice());
            }

            // The free check compares text, so only the exact strings "0.00", "0.0" and "0" count
            // as free and are shown in blue. Any other price, e.g. "9.90", is shown in red as
            // "¥9.90". getPrice must not be null, since equals is called on it.
            if (datalist.get(i).getPrice().equals("0.00") || datalist.get(i).getPrice().equals("0.0") || datalist.get(i).getPrice().equals("0")) {
                holder.tv_xianjia.setText("免费");
                holder.tv_xianjia.setTextColor(lan);
            } else {
                holder.tv_xianjia.setTextColor(hong);
                holder.tv_xianjia.setText("¥" + datalist.get(i).getPrice());
            }

            // The alias tag is shown only when Utils.isEmpty rejects its string form, and is set
            // to GONE otherwise so a reused holder does not keep an old tag.
            if (!Utils.isEmpty("" + datalist.get(i).getAlias())) {
                holder.tv_tag.setVisibility(View.VISIBLE);
                holder.tv_tag.setText(datalist.get(i).getAlias());
            } else {
                holder.tv_tag.setVisibility(View.GONE);
            }

            //是否是大分类，是大分类时显示 ly_keshi_info
            if (!Utils.isEmpty(if_bigclass)) {
                if (if_bigclass.equals("0")) {
                    holder.ly_keshi_info.setVisibility(View.GONE);
                } else {
                    holder.ly_keshi_info.setVisibility(View.VISIBLE);
                }
            }
        }

        // Only the last card hides the separator: with 4 items, position 3 hides it and positions
        // 0 to 2 show it. Both cases are set explicitly because holders are reused.
        if (datalist.size() - 1 == i) {
            holder.tv_jiange.setVisibility(View.GONE);
        } else {
            holder.tv_jiange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public void setclickitem(Onitemclick onitemclick) {
        this.onitemclick = onitemclick;
    }

    public interface Onitemclick {
        void itemclick(View view, int pos);
    }

    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout ly_parent;
        ImageView ig_pic;
        TextView tv_yuanjia;
        TextView tv_xianjia;
        TextView tv_classname;
        TextView tv_tag;
        LinearLayout ly_keshi_info;
        TextView tv_jiange;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ly_parent = itemView.findViewById(R.id.ly_parent);
            ig_pic = itemView.findViewById(R.id.ig_pic);
            tv_yuanjia = itemView.findViewById(R.id.tv_yuanjia);
            tv_xianjia = itemView.findViewById(R.id.tv_xianjia);
            tv_classname = itemView.findViewById(R.id.tv_classname);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            ly_keshi_info = itemView.findViewById(R.id.ly_keshi_info);
            tv_jiange = itemView.findViewById(R.id.tv_jiange);
        }
    }
}
