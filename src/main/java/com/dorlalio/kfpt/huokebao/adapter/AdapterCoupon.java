/*
 * Binds a list of coupon beans to RecyclerView rows inflated from adapter_coupon.
 * onCreateViewHolder inflates a row, and Holder looks up its child views once. onBindViewHolder
 * then fills those views from the bean at that position: a selection icon chosen by
 * select_btn_type, a left badge whose background, texts and text sizes depend on yhq_type, and on
 * the right the title, a validity text and the notice. A listener given through setonitemclick is
 * kept in a field and called from each row's ly_father click with that row's position.
 */
package com.dorlalio.kfpt.huokebao.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.huokebao.bean.CouponListBean;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class AdapterCoupon extends RecyclerView.Adapter<AdapterCoupon.Holder> {

    /**
     * The backing list is stored exactly as passed in. getItemCount and every bind read it
     * directly, so it must not be null.
     */
    private List<CouponListBean> datalist;
    private Context context;
    /**
     * Optional click callback. It stays null until setonitemclick is called.
     */
    private ItemClick itemClick;

    public AdapterCoupon(Context context, List<CouponListBean> datalist) {
        this.datalist = datalist;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coupon, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        // select_btn_type 0 hides the icon, and 1, 2 and 3 show it with the unclick, select or
        // unselect drawable. Any other value leaves the icon visible with whatever image the
        // recycled row already had.
        if (datalist.get(position).getSelect_btn_type() == 0) {
            holder.iv_select.setVisibility(View.GONE);
        } else {
            holder.iv_select.setVisibility(View.VISIBLE);
            if (datalist.get(position).getSelect_btn_type() == 1) {
                holder.iv_select.setImageResource(R.drawable.ig_select_youhuoquan_unclick);
            } else if (datalist.get(position).getSelect_btn_type() == 2) {
                holder.iv_select.setImageResource(R.drawable.ig_select_youhuoquan_select);
            } else if (datalist.get(position).getSelect_btn_type() == 3) {
                holder.iv_select.setImageResource(R.drawable.ig_select_youhuoquan_unselect);
            }
        }

        //设置左侧信息
        if (datalist.get(position).getYhq_type() == 1) {//折扣劵
            // Types 1 and 2 set visibility and gravity again on purpose. A recycled holder may
            // come from a type 4 row, which hid ly_left_top and view and centred tv_left_info_3.
            holder.ly_left_top.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
            holder.tv_left_info_1.setVisibility(View.VISIBLE);
            holder.tv_left_info_3.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            holder.ly_left_bg.setBackgroundResource(R.drawable.ig_youhuiquan_bg_orange);
            holder.tv_left_info_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
            // A discount coupon shows the rate as a large 33sp number followed by a 15sp 折. The
            // full-reduction branch swaps the sizes, so a 15sp ¥ comes before a 33sp amount. For
            // example, rate "8" shows 8折 for type 1 and ¥8 for type 2.
            holder.tv_left_info_1.setText(datalist.get(position).getRate());
            holder.tv_left_info_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.tv_left_info_2.setText("折");
            holder.tv_left_info_3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.tv_left_info_3.setText("折扣券");
        } else if (datalist.get(position).getYhq_type() == 2) {//满减卷
            holder.ly_left_top.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
            holder.tv_left_info_1.setVisibility(View.VISIBLE);
            holder.tv_left_info_3.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            holder.ly_left_bg.setBackgroundResource(R.drawable.ig_youhuiquan_bg_blue);
            holder.tv_left_info_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.tv_left_info_1.setText("¥");
            holder.tv_left_info_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
            holder.tv_left_info_2.setText(datalist.get(position).getRate());
            holder.tv_left_info_3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.tv_left_info_3.setText("满减券");
        } else if (datalist.get(position).getYhq_type() == 4) {//免单卷
            // The free-order layout drops the top row and the view, and shows only a bold 28sp
            // centred label. Any yhq_type other than 1, 2 and 4 leaves the left side as the
            // recycled row had it.
            holder.ly_left_bg.setBackgroundResource(R.drawable.ig_youhuiquan_bg_purple);
            holder.ly_left_top.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            holder.tv_left_info_3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            holder.tv_left_info_3.getPaint().setFakeBoldText(true);
            holder.tv_left_info_3.setGravity(Gravity.CENTER);
            holder.tv_left_info_3.setText("免单劵");
        }

        //设置右侧信息
        holder.tv_right_info_1.setText(datalist.get(position).getTitle());
        String timeStr = "";
        Long aLong = System.currentTimeMillis();
        // The start value goes through Long.valueOf and is compared with
        // System.currentTimeMillis(). If start is text that is not a number, Long.valueOf throws
        // NumberFormatException. When start is later than now, the row shows the start time;
        // otherwise the end rules below decide the text.
        if (Long.valueOf(datalist.get(position).getStart()) > aLong) {  //尚未到开始时间
            // Adding the char '\n' puts the label and the formatted start_time on two lines, for
            // example 开始时间 above the date.
            timeStr = "开始时间" +
                    '\n' +
                    datalist.get(position).getStart_time();
        } else {//过期时间
            // An end of exactly "0" means no expiry and shows 长期可用. end must not be null, since
            // equals is called on it.
            if (datalist.get(position).getEnd().equals("0")) {//长期可用
                timeStr = "长期可用";
            } else {
                timeStr = "有效期至" +
                        '\n' +
                        datalist.get(position).getEnd_time();
            }
        }
        holder.tv_right_info_2.setText(timeStr);


        //设置说明
        holder.tv_right_info_4.setText(datalist.get(position).getNotice());//使用说明

        // The click listener is set only when Utils.isEmpty rejects the string form of itemClick.
        // The lambda reads the itemClick field at click time and passes the position captured at
        // bind, not a position queried again later.
        if (!Utils.isEmpty(itemClick + "")) {
            holder.ly_father.setOnClickListener(view -> {
                itemClick.itemClick(view, position);
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count follows datalist's current size. Changes to that list need RecyclerView's
        // notify calls before the rows reflect them.
        return datalist.size();
    }

    /**
     * Caches each inflated row's child views once, so binds do not call findViewById again.
     */
    public class Holder extends RecyclerView.ViewHolder {

        LinearLayout ly_father;
        LinearLayout ly_left_top;
        LinearLayout ly_left_bg;
        ImageView iv_select;
        TextView tv_left_info_1;
        TextView tv_left_info_2;
        TextView tv_left_info_3;
        TextView tv_right_info_1;
        TextView tv_right_info_2;
        TextView tv_right_info_4;
        ImageView ig_status;
        View view;

        public Holder(View view) {
            super(view);

            ly_father = (LinearLayout) view.findViewById(R.id.ly_father);
            ly_left_top = (LinearLayout) view.findViewById(R.id.ly_left_top);
            ly_left_bg = (LinearLayout) view.findViewById(R.id.ly_left_bg);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            ig_status = (ImageView) view.findViewById(R.id.ig_status);
            tv_left_info_1 = (TextView) view.findViewById(R.id.tv_left_info_1);
            tv_left_info_2 = (TextView) view.findViewById(R.id.tv_left_info_2);
            tv_left_info_3 = (TextView) view.findViewById(R.id.tv_left_info_3);
            tv_right_info_1 = (TextView) view.findViewById(R.id.tv_right_info_1);
            tv_right_info_2 = (TextView) view.findViewById(R.id.tv_right_info_2);
            tv_right_info_4 = (TextView) view.findViewById(R.id.tv_right_info_4);
            // this.view is the child with id view, not the constructor parameter of the same name;
            // the type 4 branch hides it.
            this.view = view.findViewById(R.id.view);

        }

    }

    /**
     * Stores the callback that ly_father clicks forward to. The field is read when a click
     * happens, not copied into each row.
     */
    public void setonitemclick(ItemClick itemClick) {
        this.itemClick = itemClick;

    }

    /**
     * Receives the clicked ly_father view and the row's position as it was when that row was
     * bound.
     */
    public interface ItemClick {
        void itemClick(View view, int postion);
    }
}
