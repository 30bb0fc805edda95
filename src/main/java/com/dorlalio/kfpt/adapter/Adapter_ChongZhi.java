/*
 * Lists recharge records in a ListView. Each row shows the signed amount with an optional coin
 * name, a label for the payment code and the time string. Rows are recycled through a ViewHolder
 * kept in the view's tag.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_ChongZhi_JiLu;

import java.util.List;

/**
 * Recharge records: amount with coin name, payment way and time. The list is the caller's own.
 */
public class Adapter_ChongZhi extends BaseAdapter {

    /**
     * Kept by reference, so items the caller adds show after notifyDataSetChanged.
     */
    private Context context;
    private List<Entity_ChongZhi_JiLu.DataBean.RecordBean> list;

    public Adapter_ChongZhi(Context context, List<Entity_ChongZhi_JiLu.DataBean.RecordBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied and the ListView supplies its own.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chongzhi, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.tv_payway = (TextView) convertView.findViewById(R.id.tv_payway);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            // The holder is stored in the tag so a recycled row skips the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Entity_ChongZhi_JiLu.DataBean.RecordBean record = list.get(position);
        // The amount is concatenated as-is behind a plus sign, and a null coin name adds nothing:
        // amount 50 with a null coin name shows "+50".
        viewHolder.tv_money.setText("+" + record.getAmount() + (record.getCoin_name() == null ? "" : record.getCoin_name()));
        viewHolder.tv_payway.setText(payWay(record.getPayment()));
        viewHolder.tv_time.setText(record.getAddtime());
        return convertView;
    }

    /**
     * The payment codes of the recharge detail screen: 0 gift, 1 WeChat, 2 screenshot, 3 coins,
     * 4 iOS in-app purchase, 5 Alipay.
     */
    private String payWay(String payment) {
        // "0".equals(...) puts the literal first, so a null payment matches no branch and falls
        // through to the generic label.
        if ("0".equals(payment)) {
            return "赠送";
        } else if ("1".equals(payment)) {
            return "微信支付";
        } else if ("2".equals(payment)) {
            return "支付截图";
        } else if ("3".equals(payment)) {
            return "小七币支付";
        } else if ("4".equals(payment)) {
            return "iOS内购";
        } else if ("5".equals(payment)) {
            return "支付宝支付";
        }
        // Any code outside 0 to 5, and null, shows this default.
        return "充值";
    }

    class ViewHolder {
        TextView tv_money, tv_payway, tv_time;
    }
}
