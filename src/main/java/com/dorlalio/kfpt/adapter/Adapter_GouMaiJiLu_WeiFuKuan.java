/*
 * Binds one unpaid-order row per order entry, with the same thumbnail, name, alias tag and divider
 * handling as the paid-record list. It shows the amount still to pay, with a currency sign, in
 * hong. It also labels each row from a fixed table keyed by its promotion_type code.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_YiGouMai;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_GouMaiJiLu_WeiFuKuan extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this list with the caller's list, which the adapter then reads
     * directly.
     */
    private List<Entity_YiGouMai.DataBean.OrderBean> list = new ArrayList<>();

    private int hong = 0xFFFF0214;

    public Adapter_GouMaiJiLu_WeiFuKuan(Context context, List<Entity_YiGouMai.DataBean.OrderBean> list) {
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

    /**
     * A recycled view brings back the ViewHolder from its tag. Anything set only under a condition
     * below, such as tv_flag, can still show a previous row's value.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_goumaijilu_weifukuan, null);
            viewHolder = new ViewHolder();
            viewHolder.img_pic = view.findViewById(R.id.img_pic);
            viewHolder.tv_title = view.findViewById(R.id.tv_title);
            viewHolder.tv_money = view.findViewById(R.id.tv_money);
            viewHolder.tv_flag = view.findViewById(R.id.tv_flag);
            viewHolder.tv_line = view.findViewById(R.id.tv_line);
            viewHolder.view_fenge = view.findViewById(R.id.view_fenge);
            viewHolder.tv_tag = view.findViewById(R.id.tv_tag);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(i).getGood_thumb(), viewHolder.img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
        viewHolder.tv_title.setText(list.get(i).getGood_name());
        viewHolder.tv_money.setText("需支付金额:\u00A5" + list.get(i).getAmount());
        viewHolder.tv_money.setTextColor(hong);
        // The alias tag is shown when Utils.isEmpty rejects the alias text and hidden otherwise,
        // so each bind sets its visibility either way.
        if (!Utils.isEmpty("" + list.get(i).getAlias())) {
            viewHolder.tv_tag.setVisibility(View.VISIBLE);
            viewHolder.tv_tag.setText(list.get(i).getAlias());
        } else {
            viewHolder.tv_tag.setVisibility(View.GONE);
        }
        // Each listed promotion_type code sets one fixed label, and "5" and "10" share the same
        // label. The checks are separate ifs on one value, so at most one matches. A code not
        // listed here, or one Utils.isEmpty rejects, leaves tv_flag with the text it had when this
        // view last showed a row.
        if (!Utils.isEmpty("" + list.get(i).getPromotion_type())) {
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
        // The last row shows view_fenge instead of tv_line, so the thin divider sits only between
        // rows.
        if (i == list.size() - 1) {
            viewHolder.view_fenge.setVisibility(View.VISIBLE);
            viewHolder.tv_line.setVisibility(View.GONE);
        } else {
            viewHolder.view_fenge.setVisibility(View.GONE);
            viewHolder.tv_line.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Holds the row's widgets so each is looked up once per inflated view.
     */
    private class ViewHolder {
        private ImageView img_pic;
        private TextView tv_title;
        private TextView tv_money;
        private TextView tv_flag;
        private View view_fenge;
        private TextView tv_line;
        private TextView tv_tag;

    }
}
