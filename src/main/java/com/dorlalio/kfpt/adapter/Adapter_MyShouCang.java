/*
 * Fills ListView rows from a list of collection entries, showing each entry's thumbnail, name,
 * struck-through original price, current price or a free label, an optional alias tag, and a
 * divider between rows. Rows are recycled through the ListView's convertView: a new row is
 * inflated only when none is offered, and its ViewHolder is stored in the view's tag so later
 * binds skip findViewById. Every bind sets each field's text, color and visibility again, because
 * a reused row still carries the previous entry's state.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_ShouCang_All;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MyShouCang extends BaseAdapter {

    private Context context;
    /**
     * Overwritten in the constructor with the caller's list, kept by reference. getCount and
     * getView read it live, so callers must call notifyDataSetChanged after editing it.
     */
    private List<Entity_ShouCang_All.DataBean.CollectionBean> list = new ArrayList<>();

    private int lan = 0xFF0287FF;
    private int hong = 0xFFFF0214;

    public Adapter_MyShouCang(Context context, List<Entity_ShouCang_All.DataBean.CollectionBean> list) {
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
        // The row id is just the position, so ids do not follow an entry when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_shoucang_banji, null);
            viewHolder = new ViewHolder();
            viewHolder.img_banji = (ImageView) view.findViewById(R.id.img_banji);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_money_before = (TextView) view.findViewById(R.id.tv_money_before);
            viewHolder.tv_money_after = (TextView) view.findViewById(R.id.tv_money_after);
            viewHolder.tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            viewHolder.tv_fengexian = (TextView) view.findViewById(R.id.tv_fengexian);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The strike-through flag is set on the TextView's Paint at every bind, so it also holds
        // on reused rows.
        viewHolder.tv_money_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中横线
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(i).getThumb(), viewHolder.img_banji, BaseApplication.OPTIONS_ROUND_RADIUS);
        viewHolder.tv_title.setText(list.get(i).getName());
        viewHolder.tv_money_before.setText("¥" + list.get(i).getXprice());
        // INVISIBLE rather than GONE keeps the original price's space, so the current price stays
        // in place when NumberUtil.isZero reports zero.
        if (NumberUtil.isZero(list.get(i).getXprice())) {
            viewHolder.tv_money_before.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_money_before.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_money_after.setText("¥" + list.get(i).getPrice());

        // A non-empty alias shows the tag with that text; an empty alias removes the tag from
        // layout.
        if (!Utils.isEmpty(list.get(i).getAlias() + "")) {
            viewHolder.tv_tag.setVisibility(View.VISIBLE);
            viewHolder.tv_tag.setText(list.get(i).getAlias());
        } else {
            viewHolder.tv_tag.setVisibility(View.GONE);
        }
        // No divider is drawn under the last row. For example, with 3 entries, positions 0 and 1
        // show it and position 2 hides it.
        if (i == list.size() - 1) {
            viewHolder.tv_fengexian.setVisibility(View.GONE);
        } else {
            viewHolder.tv_fengexian.setVisibility(View.VISIBLE);
        }
        // Price is compared as text, so only the exact strings "0.00", "0.0" and "0" count as free
        // and show 免费 in lan. Anything else, e.g. "9.90", shows ¥9.90 in hong, replacing the text
        // set a few steps earlier.
        if (list.get(i).getPrice().equals("0.00") || list.get(i).getPrice().equals("0.0") || list.get(i).getPrice().equals("0")) {
            viewHolder.tv_money_after.setText("免费");
            viewHolder.tv_money_after.setTextColor(lan);
        } else {
            viewHolder.tv_money_after.setText("¥" + list.get(i).getPrice());
            viewHolder.tv_money_after.setTextColor(hong);
        }

        return view;
    }

    /**
     * Caches a row's child views; one instance is stored in each inflated view's tag.
     */
    private class ViewHolder {
        private ImageView img_banji;
        private TextView tv_title, tv_money_before, tv_money_after, tv_tag;
        private TextView tv_fengexian;
    }

}
