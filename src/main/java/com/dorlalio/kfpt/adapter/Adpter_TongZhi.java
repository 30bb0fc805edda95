/*
 * Builds the rows of a list of account messages. Each row is inflated once through data binding,
 * and its binding is kept in a ViewHolder stored as the view's tag, so recycled rows skip
 * inflation. getView picks the title and body text by the message's type string. Types "8" and "9"
 * build a two-line body from the time and amount fields (type "9" also adds the goods name) and
 * use the content as the title. Other types show the title and content directly. A trailing button
 * starts hidden and is shown only for types 11 to 14.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.AdapterXiaoxiTongzhiBinding;
import com.dorlalio.kfpt.entity.mine.EntityAccountMsg;

import java.util.ArrayList;
import java.util.List;

public class Adpter_TongZhi extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so getCount and getView
     * read whatever that list holds at call time.
     */
    private List<EntityAccountMsg.MsgsBean> list = new ArrayList<>();

    public Adpter_TongZhi(Context context, List<EntityAccountMsg.MsgsBean> list) {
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
        // The id is just the position, so ids do not stay with a message if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent and attachToRoot false yields a standalone root that
            // ListView then adds itself.
            AdapterXiaoxiTongzhiBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_xiaoxi_tongzhi, null, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder as a tag, so no new binding is made.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mBinding.tvTime.setText(list.get(position).getAddtime());
        // Type is compared as a string here. For example, type "8" shows the other time on the
        // first line and the amount with the yuan suffix on the second.
        if (list.get(position).getType().equals("8")){
            holder.mBinding.tvContent.setText("预付时间："+list.get(position).getOther_time()+"\n"
            +"预付金额："+list.get(position).getAmount()+"元");
            holder.mBinding.title.setText(list.get(position).getContent());
        }else if (list.get(position).getType().equals("9")){
            holder.mBinding.tvContent.setText("锁定时间："+list.get(position).getOther_time()+"\n"
                    +"锁定课程："+list.get(position).getGood_name()+"锁定金额："+list.get(position).getAmount()+"元");
            holder.mBinding.title.setText(list.get(position).getContent());

        }else {
            holder.mBinding.tvContent.setText(list.get(position).getContent());
            holder.mBinding.title.setText(list.get(position).getTitle());
        }



        // The button is hidden first because convertView may come from a row whose button was
        // visible. Types outside 11 to 14 keep it hidden.
        holder.mBinding.tvBtn.setVisibility(View.GONE);
        // The type is parsed to an int here, so a non-numeric type throws NumberFormatException.
        switch (Integer.valueOf(list.get(position).getType())) {
            case 11:
            case 12:
            case 13:
                holder.mBinding.tvBtn.setVisibility(View.VISIBLE);
                holder.mBinding.tvBtn.setText("点击查看");
                holder.mBinding.tvBtn.setTextColor(Color.parseColor("#409EFF"));
                break;
            case 14:
                holder.mBinding.tvBtn.setVisibility(View.VISIBLE);
                // Gift_s equal to 1 shows the claimed label in grey. Any other value shows the
                // claim label in blue.
                holder.mBinding.tvBtn.setText(list.get(position).getGift_s() == 1 ? "已领取" : "领取奖励");
                holder.mBinding.tvBtn.setTextColor(Color.parseColor(list.get(position).getGift_s() == 1 ? "#7B7B7B" : "#409EFF"));
                break;

        }

        if (list.get(position).getType().equals("11")||list.get(position).getType().equals("12")||list.get(position).getType().equals("13")) {
            holder.mBinding.tvBtn.setVisibility(View.VISIBLE);
        }
        if (list.get(position).getType().equals("11")){
            holder.mBinding.tvBtn.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        private AdapterXiaoxiTongzhiBinding mBinding;

        private ViewHolder(AdapterXiaoxiTongzhiBinding binding) {
            this.mBinding = binding;
        }
    }


}
