/*
 * Builds an answer-sheet grid with one numbered cell per entry in list. The cell at current gets a
 * darker background. A true cell takes its text color from BaseApplication.IF_RIGHT at the same
 * index: "1" is blue and anything else is red. A false cell is gray. current is fixed at
 * construction, so moving the highlight needs a new adapter.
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
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MeeiRiLianXi_DaTiKa extends BaseAdapter {
	private Context context;
	/**
	 * Index i covers question i. Only true entries are colored from IF_RIGHT.
	 */
	private List<Boolean> list = new ArrayList<Boolean>();
	private int lan=Color.parseColor("#0287ff");
	private int hui=Color.parseColor("#999999");
	private int hong=Color.parseColor("#FF0214");
	/**
	 * current is the zero-based position of the highlighted cell.
	 */
	private int current=0;

	public Adapter_MeeiRiLianXi_DaTiKa(Context context,
			List<Boolean> list,int current) {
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
					R.layout.adapter_meirilianxi_datika, null);
			holder = new ViewHolder();
			holder.tv_weizhi = (TextView) convertView.findViewById(R.id.tv_weizhi);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The addition runs before the string concatenation, so position 0 shows "1".
		holder.tv_weizhi.setText(position+1+"");
		if(position==current){ //如果是0  假设是第一题
			holder.tv_weizhi.setBackgroundResource(R.drawable.shap_datika_item_shenhui);
		}else {
			holder.tv_weizhi.setBackgroundResource(R.drawable.shap_datika_item);
		}
		if(list.get(position)){
			// IF_RIGHT must have an entry at every position whose list value is true. When that
			// entry is empty, the text color is left as it was.
			if(!Utils.isEmpty(BaseApplication.IF_RIGHT.get(position))){
				if(BaseApplication.IF_RIGHT.get(position).equals("1")){
					//正确 蓝色  错误红色
					holder.tv_weizhi.setTextColor(lan);
				}else{
					holder.tv_weizhi.setTextColor(hong);
				}
			}
		}else{
			holder.tv_weizhi.setTextColor(hui);
		}
		return convertView;
	}

	private class ViewHolder {

		private TextView tv_weizhi;
	}

}
