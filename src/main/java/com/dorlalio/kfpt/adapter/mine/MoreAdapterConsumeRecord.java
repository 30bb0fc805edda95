/*
 * Binds consumption-record rows in a multi-type list: the constructor registers view types 1 and 2
 * with their layouts, convert routes both types to the same initAll, and initAll fills name, time,
 * amount and a coloured payment badge from the item's content. The payment code picks the badge
 * text and colour. For codes 11, 12 and 13 it also replaces the amount text with a two-line split
 * between the external payment and the balance. The Context is kept only to convert 20 dp to
 * pixels for the badge.
 */
package com.dorlalio.kfpt.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.mine.MoreConsumeRecordEntity;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class MoreAdapterConsumeRecord extends BaseMultiItemQuickAdapter<MoreConsumeRecordEntity, BaseViewHolder> {
    private Context context;

    public MoreAdapterConsumeRecord(Context context, List<MoreConsumeRecordEntity> data) {
        super(data);
        this.context = context;
        // Each entity's item type picks which layout is inflated, and both layouts must contain
        // every id that initAll sets.
        addItemType(1, R.layout.adapter_consume_record_all);
        addItemType(2, R.layout.adapter_consume_record_course);
        // Taps on ly_root reach the caller through the adapter's child-click listener rather than
        // a listener set in this class.
        addChildClickViewIds(R.id.ly_root);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoreConsumeRecordEntity item) {
        switch (holder.getItemViewType()) {
            case 1:
                initAll(holder, item);
                break;
            case 2:
                initAll(holder, item);
                break;
            default:
                break;
        }
    }

    private void initAll(BaseViewHolder holder, MoreConsumeRecordEntity item) {
        //商品名称
        holder.setText(R.id.tv_name, item.getContent().getGood_name());
        //时间
        holder.setText(R.id.tv_time, item.getContent().getAddtime());
        //消费金额
        String money = "消费: ¥" + item.getContent().getAmount();
        // These starting values remain for mixed codes 11 to 13, which keep the #FFC13D colour.
        // They also remain for unknown codes, which get an empty label and #0287FF from default.
        String paymentStr = "";
        String paykColor = "#FFC13D";
        // Example: payment 12 with pay_amount 30 and balance 20 gives 消费: 支付宝（¥30） on the first
        // line and 余额（¥20） on the second, with the label 混合支付 and the starting colour.
        switch (item.getContent().getPayment()) {
            case 1:
                paymentStr = "微信支付";
                paykColor = "#58BC46";
                break;
            case 3:
                paymentStr = "余额支付";
                paykColor = "#0287FF";
                break;
            case 5:
                paymentStr = "支付宝支付";
                paykColor = "#0287FF";
                break;
            case 7:
                paymentStr = "京东支付";
                paykColor = "#0287FF";
                break;
            case 10:
                paymentStr = "其他";
                paykColor = "#0287FF";
                break;
            case 11:
                money = "消费: 微信（¥" + item.getContent().getPay_amount() + "）\n"
                        + "余额（¥" + item.getContent().getBalance() + "）";
                paymentStr = "混合支付";
                break;
            case 12:
                money = "消费: 支付宝（¥" + item.getContent().getPay_amount() + "）\n"
                        + "余额（¥" + item.getContent().getBalance() + "）";
                paymentStr = "混合支付";
                break;
            case 13:
                paymentStr = "混合支付";
                money = "消费: 京东（¥" + item.getContent().getPay_amount() + "）\n"
                        + "余额（¥" + item.getContent().getBalance() + "）";
                break;
            default:
                paykColor = "#0287FF";
                break;
        }
        holder.setText(R.id.tv_money, money);

        TextView tv_payway = holder.getView(R.id.tv_payway);
        // The same parsed colour goes to both colour arguments. Color.parseColor throws
        // IllegalArgumentException for a malformed string, so any new colour must keep the #RRGGBB
        // form.
        tv_payway.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(paykColor), 0, Color.parseColor(paykColor), Utils.dp2px(context, 20)));
        tv_payway.setText(paymentStr);
    }
}
