/*
 * Builds the after-sales rows of a ListView: refund number, goods thumbnail, name, spec, amount,
 * count, a refund-type label and a status label. Each getView call inflates a new row and rewrites
 * the view fields, so those fields refer only to the latest row. For statuses "10", "20", "21",
 * "30" and "41", the duration text from end_time is placed in a sentence and only that duration is
 * colored red. Statuses "40" and "0" show fixed text and hide the countdown block. Only the last
 * row also shows tv_jiange.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppinaMall_RefoundList;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShouHou_List extends BaseAdapter {
    private Context context;
    private TextView tv_ordernum;
    private TextView tv_status;
    private ImageView ig_goods;
    private TextView tv_goodsname;
    private TextView tv_guige;
    private TextView tv_money;
    private TextView tv_count;
    private TextView tv_time;
    private TextView tv_xiangqing;
    private TextView tv_jiange;
    private LinearLayout ly_daojishi;
    private TextView tv_tag;
    private TextView tv_zhuangtai;
    /**
     * Replaced by the constructor argument and held by reference.
     */
    List<Entity_ShoppinaMall_RefoundList.DataBean.ListsBean> list=new ArrayList<>();
    public Adapter_ShouHou_List(Context context, List<Entity_ShoppinaMall_RefoundList.DataBean.ListsBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shouhou_list, null);
        tv_ordernum = view.findViewById(R.id.tv_ordernum);
        tv_status = view.findViewById(R.id.tv_status);
        ig_goods = view.findViewById(R.id.ig_goods);
        tv_goodsname = view.findViewById(R.id.tv_goodsname);
        tv_guige = view.findViewById(R.id.tv_guige);
        tv_money = view.findViewById(R.id.tv_money);
        tv_count = view.findViewById(R.id.tv_count);
        tv_time = view.findViewById(R.id.tv_time);
        tv_xiangqing = view.findViewById(R.id.tv_xiangqing);
        tv_jiange = view.findViewById(R.id.tv_jiange);
        ly_daojishi = view.findViewById(R.id.ly_daojishi);
        tv_tag=view.findViewById(R.id.tv_tag);
        tv_zhuangtai=view.findViewById(R.id.tv_zhuangtai);


        tv_ordernum.setText(list.get(position).getRefund_sn());
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getGoods_thumb(), ig_goods, BaseApplication.OPTIONS_Fang_ROUND_RADIUS);
        tv_goodsname.setText(list.get(position).getGoods_name());
        tv_guige.setText("规格:" + list.get(position).getGoods_attr());
        tv_money.setText("¥" + list.get(position).getRefund_amount());
        tv_count.setText(list.get(position).getRefund_number());
        // end_time must parse as an int, or Integer.parseInt throws NumberFormatException. Every
        // listed status below overwrites this default text.
        tv_time.setText(  Utils.getDurationInString(Integer.parseInt(list.get(position).getEnd_time()) ));

        // Any refund_type other than "1", including unknown values, gets the second label.
        if(list.get(position).getRefund_type().equals("1")){
            tv_zhuangtai.setText("仅退款");
        }else{
            tv_zhuangtai.setText("退货退款");
        }
        // The status checks are separate ifs, but the values differ, so at most one matches. An
        // unlisted status leaves tv_status and ly_daojishi as the freshly inflated layout has
        // them.
        if (list.get(position).getStatus().equals("10")) {
            tv_status.setText("你已成功发起退款申请");
            String notice;
            notice="你已成功发起退款申请,商家将在"+  Utils.getDurationInString(Integer.parseInt(list.get(position).getEnd_time()) ) +"内处理";
            SpannableString spannableString=new SpannableString(notice);
            String substring=Utils.getDurationInString(Integer.parseInt(list.get(position).getEnd_time()) );
            // The span starts at 15 because the prefix "你已成功发起退款申请,商家将在" is 15 characters (10, a
            // comma, then 4). With a 5-character duration, the red span covers indices 15 up to
            // but not including 20.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF0214")),15,15+substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_time.setText(spannableString);
            ly_daojishi.setVisibility(View.VISIBLE);
        }
        if(list.get(position).getStatus().equals("20")){
            tv_status.setText("请退货并填写快递信息");
            String notice;
            notice="您需要在"+Utils. getDurationInString(Integer.parseInt(list.get(position).getEnd_time()) )+"内处理，否则本次申请将自动撤销";

            SpannableString spannableString=new SpannableString(notice);
            String substring=Utils.getDurationInString(Integer.parseInt(list.get(position).getEnd_time()) );
            // The prefix "您需要在" is 4 characters, so the red span runs from 4 to 4 plus the
            // duration's length: exactly the inserted duration.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF0214")),4,4+substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_time.setText(spannableString);
            ly_daojishi.setVisibility(View.VISIBLE);
        }
        if(list.get(position).getStatus().equals("21")){
            tv_status.setText("商家拒绝售后");
            String notice;
            notice="您需要在"+Utils. getDurationInString(Integer.parseInt(list.get(position).getEnd_time()) )+"内处理，否则本次申请将自动撤销";
            SpannableString spannableString=new SpannableString(notice);
            String substring=Utils.getDurationInString(Integer.parseInt(list.get(position).getEnd_time()) );
            // The same sentence and the same 4-character offset as status "20"; only the status
            // label differs.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF0214")),4,4+substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_time.setText(spannableString);
            ly_daojishi.setVisibility(View.VISIBLE);
        }
        if(list.get(position).getStatus().equals("30")){
            tv_status.setText("等待商家确认收货并退款");
            String notice;
            notice="您需要在"+Utils. getDurationInString(Integer.parseInt(list.get(position).getEnd_time()) )+"内处理";

            SpannableString spannableString=new SpannableString(notice);
            String substring=Utils.getDurationInString(Integer.parseInt(list.get(position).getEnd_time()) );
            // A shorter sentence without the auto-cancel clause, but the prefix is unchanged, so
            // the offset stays 4.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF0214")),4,4+substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_time.setText(spannableString);
            ly_daojishi.setVisibility(View.VISIBLE);
        }
        if(list.get(position).getStatus().equals("40")){
            tv_status.setText("退款成功");
            // Fixed text replaces the duration sentence, and the countdown block is hidden.
            tv_time.setText("退款成功");
            ly_daojishi.setVisibility(View.GONE);
        }
        if(list.get(position).getStatus().equals("41")){
            tv_status.setText("商家拒绝收货");
            String notice;
            notice="您需要在"+Utils. getDurationInString(Integer.parseInt(list.get(position).getEnd_time()) )+"内处理";

            SpannableString spannableString=new SpannableString(notice);
            String substring=Utils.getDurationInString(Integer.parseInt(list.get(position).getEnd_time()) );
            // The same sentence and offset as status "30", under a different label.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF0214")),4,4+substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_time.setText(spannableString);
            ly_daojishi.setVisibility(View.VISIBLE);
        }
        if(list.get(position).getStatus().equals("0")){
            tv_status.setText("售后关闭");
            // The same handling as status "40": fixed text and a hidden countdown block.
            tv_time.setText("售后关闭");
            ly_daojishi.setVisibility(View.GONE);
        }

        // Only the final position shows tv_jiange; every other row hides it explicitly.
        if(position==list.size()-1){
            tv_jiange.setVisibility(View.VISIBLE);
        }else{
            tv_jiange.setVisibility(View.GONE);
        }
        return view;
    }
}
