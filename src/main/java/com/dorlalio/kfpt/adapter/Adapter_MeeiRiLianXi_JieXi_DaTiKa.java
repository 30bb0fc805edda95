/*
 * Builds the review answer sheet: one cell per entry, numbered from 1. The cell at current gets a
 * darker background. Each cell is colored directly from its string, so there is no unanswered gray
 * state here. The list and current are fixed by the constructor.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MeeiRiLianXi_JieXi_DaTiKa extends BaseAdapter {
	private Context context;
	private List<String> list = new ArrayList<String>();
	private int lan=Color.parseColor("#0287ff");//正确
	private int hong=Color.parseColor("#FF0214");//错误
	private int current=0;

	public Adapter_MeeiRiLianXi_JieXi_DaTiKa(Context context,
			List<String> list, Integer current) {
		this.context = context;
		this.list = list;
		this.current=current;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_meirilianxi_jiexi_datika, null);
			holder = new ViewHolder();
			holder.tv_weizhi = (TextView) convertView.findViewById(R.id.tv_weizhi);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_weizhi.setText(position+1+"");
		if(position==current){ //如果是0  假设是第一题
			holder.tv_weizhi.setBackgroundResource(R.drawable.shap_datika_item_shenhui);
		}else {
			holder.tv_weizhi.setBackgroundResource(R.drawable.shap_datika_item);
		}
		//正确 蓝色  错误红色
		if(list.get(position).equals("1")){
			holder.tv_weizhi.setTextColor(lan);
		}else{
			holder.tv_weizhi.setTextColor(hong);
		}

		return convertView;
	}

	private class ViewHolder {
		private TextView tv_weizhi;
	}

}
