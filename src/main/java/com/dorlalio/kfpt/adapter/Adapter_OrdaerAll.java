/*
 * Fills ListView rows for the user's orders. Each row shows the product thumbnail and name, the
 * paid amount, an alias tag, a label for the promotion type, a status reminder, and two optional
 * hint bars: one for orders with is_chapter "1" and one for unclaimed gifts. Rows are recycled
 * through convertView, with a ViewHolder held in each view's tag. All clicks go to one ItemClick
 * listener: the whole row and the is_chapter hint call Click with the position, and the gift hint
 * calls Click2 with the position and gift kind. Listeners are attached in getView only when one is
 * already registered, so setonitemclick must be called before rows are drawn.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_AllOrder;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_OrdaerAll extends BaseAdapter {

    private Context context;
    /**
     * Replaced in the constructor by the caller's list and read by position on every getView; only
     * the reference is kept, not a copy.
     */
    private List<Entity_AllOrder.DataBean.OrderBean> list = new ArrayList<>();
    /**
     * Opaque ARGB color; hong is used for the paid amount.
     */
    private int hong = 0xFFFF0214;
    private int hui = 0xFF999999;
    private ItemClick itemClick;

    public Adapter_OrdaerAll(Context context, List<Entity_AllOrder.DataBean.OrderBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_orderforall, null);
            viewHolder = new ViewHolder();
            viewHolder.img_pic = (ImageView) view.findViewById(R.id.img_pic);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_money = (TextView) view.findViewById(R.id.tv_money);
            viewHolder.tv_flag = (TextView) view.findViewById(R.id.tv_flag);
            viewHolder.tv_line = (TextView) view.findViewById(R.id.tv_line);
            viewHolder.tv_tixing = (TextView) view.findViewById(R.id.tv_tixing);
            viewHolder.view_fenge = view.findViewById(R.id.view_fenge);
            viewHolder.tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            //班级提示
            viewHolder.ly_banjitishi = (LinearLayout) view.findViewById(R.id.ly_banjitishi);
            viewHolder.tv_tishi_content_1 = (TextView) view.findViewById(R.id.tv_tishi_content_1);
            viewHolder.tv_tishi_content_2 = (TextView) view.findViewById(R.id.tv_tishi_content_2);
            viewHolder.view_jiange = view.findViewById(R.id.view_jiange);
            viewHolder.ly_father = (LinearLayout) view.findViewById(R.id.ly_father);

            //第二种提示，领取课程或者领取优惠券的提示
            viewHolder.ly_tishi2 = (LinearLayout) view.findViewById(R.id.ly_tishi2);
            viewHolder.tv_tishi2_content_1 = (TextView) view.findViewById(R.id.tv_tishi2_content_1);
            viewHolder.tv_tishi2_content_2 = (TextView) view.findViewById(R.id.tv_tishi2_content_2);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The thumbnail path is relative and gets BASE_URL_PIC prepended. The amount is prefixed
        // with 支付金额:¥ and always drawn in hong.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(i).getGood_thumb(), viewHolder.img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
        viewHolder.tv_title.setText(list.get(i).getGood_name());
        viewHolder.tv_money.setText("支付金额:" + "¥" + list.get(i).getAmount());
        viewHolder.tv_money.setTextColor(hong);
        if (!Utils.isEmpty(list.get(i).getAlias() + "")) {
            viewHolder.tv_tag.setVisibility(View.VISIBLE);
            viewHolder.tv_tag.setText(list.get(i).getAlias());
        } else {
            viewHolder.tv_tag.setVisibility(View.GONE);
        }
        // Promotion codes are strings, each compared on its own with no else. Both "5" and "10"
        // map to 买赠, and "14", for example, gives 砍价.
        if (!Utils.isEmpty(list.get(i).getPromotion_type() + "")) {
            if (list.get(i).getPromotion_type().equals("1")) {
                viewHolder.tv_flag.setText("普通订单");
            }
            if (list.get(i).getPromotion_type().equals("2")) {
                viewHolder.tv_flag.setText("团购");
            }
            if (list.get(i).getPromotion_type().equals("3")) {
                viewHolder.tv_flag.setText("促销打折");
            }
            if (list.get(i).getPromotion_type().equals("4")) {
                viewHolder.tv_flag.setText("好友助力");
            }
            if (list.get(i).getPromotion_type().equals("5")) {
                viewHolder.tv_flag.setText("买赠");
            }
            if (list.get(i).getPromotion_type().equals("6")) {
                viewHolder.tv_flag.setText("代买");
            }
            if (list.get(i).getPromotion_type().equals("7")) {
                viewHolder.tv_flag.setText("推广订单");
            }
            if (list.get(i).getPromotion_type().equals("14")) {
                viewHolder.tv_flag.setText("砍价");
            }
            if (list.get(i).getPromotion_type().equals("15")) {
                viewHolder.tv_flag.setText("攒学费");
            }
            if (list.get(i).getPromotion_type().equals("10")) {
                viewHolder.tv_flag.setText("买赠");
            }
            if (list.get(i).getPromotion_type().equals("18")) {
                viewHolder.tv_flag.setText("赠送");
            }
            if (list.get(i).getPromotion_type().equals("20")) {
                viewHolder.tv_flag.setText("受赠");
            }
        }
        // Only the thin line depends on position: it is hidden on the last row and shown on all
        // others, while view_fenge is made visible in both branches.
        if (i == list.size() - 1) {
            viewHolder.tv_line.setVisibility(View.GONE);
            viewHolder.view_fenge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_line.setVisibility(View.VISIBLE);
            viewHolder.view_fenge.setVisibility(View.VISIBLE);
        }

        // Statuses "0", "2" and "3" each show their own reminder text, and any other status hides
        // the reminder. getStatus must not return null, because equals is called on it.
        if (list.get(i).getStatus().equals("0")) {
            viewHolder.tv_tixing.setVisibility(View.VISIBLE);
            viewHolder.tv_tixing.setText("订单即将失效,请尽快支付");
        } else if (list.get(i).getStatus().equals("2")) {
            viewHolder.tv_tixing.setVisibility(View.VISIBLE);
            viewHolder.tv_tixing.setText("课程已锁定");
        } else if (list.get(i).getStatus().equals("3")) {
            viewHolder.tv_tixing.setVisibility(View.VISIBLE);
            viewHolder.tv_tixing.setText("已停课");
        } else {
            viewHolder.tv_tixing.setVisibility(View.GONE);
        }

        //is_chapter 为 1 时显示班级提示
        if (list.get(i).getIs_chapter().equals("1")) {
            // The is_chapter hint uses the same Click callback as the whole row, so the listener
            // tells the two apart only by the View it receives. getIs_chapter must not be null.
            viewHolder.ly_banjitishi.setVisibility(View.VISIBLE);
            if (!Utils.isEmpty(itemClick + "")) {
                viewHolder.ly_banjitishi.setOnClickListener(v -> itemClick.Click(v, i));//每一个订单上的提示
            }
        } else {
            viewHolder.ly_banjitishi.setVisibility(View.GONE);
        }


        // gift_c is a boxed number and is checked for null first, because the == comparisons unbox
        // it and would throw on null. The values 1 and 2 show the hint with their own text and
        // pass that value as Click2's third argument; null or any other value hides the bar.
        if (list.get(i).getGift_c() !=null) {
            if (list.get(i).getGift_c() == 1) {
                //1 领取课程
                viewHolder.ly_tishi2.setVisibility(View.VISIBLE);
                viewHolder.tv_tishi2_content_1.setText("此订单有一个课程未领取！");
                if (!Utils.isEmpty(itemClick + "")) {
                    viewHolder.ly_tishi2.setOnClickListener(v -> itemClick.Click2(v, i, 1));//每一个订单上的提示
                }
            } else if (list.get(i).getGift_c() == 2) {
                //2 领取优惠券
                viewHolder.ly_tishi2.setVisibility(View.VISIBLE);
                viewHolder.tv_tishi2_content_1.setText("此订单有一个优惠券未领取！");
                if (!Utils.isEmpty(itemClick + "")) {
                    viewHolder.ly_tishi2.setOnClickListener(v -> itemClick.Click2(v, i, 2));//每一个订单上的提示
                }
            } else {
                viewHolder.ly_tishi2.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ly_tishi2.setVisibility(View.GONE);
        }


        /**
         * 最外层的订单点击事件
         */
        if (!Utils.isEmpty(itemClick + "")) {
            // The row listener is set again on every bind, so a recycled row reports its current
            // position i.
            viewHolder.ly_father.setOnClickListener(v -> itemClick.Click(v, i));//whole order clickevent
        }


        return view;
    }

    /**
     * Only rows drawn after this call get listeners; a list already on screen needs
     * notifyDataSetChanged to pick up the listener.
     */
    public void setonitemclick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Holds every child view found at inflation; one instance lives in each row's tag.
     */
    private class ViewHolder {
        private ImageView img_pic;
        private TextView tv_title, tv_money, tv_flag, tv_line, tv_tixing;
        private View view_fenge;
        private LinearLayout ly_banjitishi;//班级上课提示
        private TextView tv_tishi_content_1, tv_tishi_content_2, tv_tag;
        private View view_jiange;
        private LinearLayout ly_father;

        private LinearLayout ly_tishi2;
        private TextView tv_tishi2_content_1;
        private TextView tv_tishi2_content_2;

    }

    /**
     * 带位置的点击事件
     */
    public interface ItemClick {
        /**
         * Called for a tap on the whole row or on the is_chapter hint, with the order's position
         * in the list.
         */
        void Click(View view, int i);           //每一个订单点击

        /**
         * gifu carries the gift_c value that made the hint visible, either 1 or 2.
         */
        void Click2(View view, int i, int gifu); //赠送的课程或者优惠券
    }
}
