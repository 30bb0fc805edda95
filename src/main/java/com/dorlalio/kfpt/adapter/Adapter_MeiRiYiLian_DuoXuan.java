/*
 * Lists multiple-choice options with letters A to H by position. The set of picked positions comes
 * from the caller through set_chose, which swaps in a new list and redraws. Each row is first
 * reset to unselected. It is then highlighted if its position appears anywhere in my_chose.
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

public class Adapter_MeiRiYiLian_DuoXuan extends BaseAdapter {
	private List<String> list = new ArrayList<String>();
	private Context context;
	/**
	 * This list holds zero-based positions of the picked options. It is read on every getView, so
	 * edits to it show up only after the adapter is redrawn.
	 */
	List<Integer> my_chose=new ArrayList<Integer>();
	private int bai=Color.parseColor("#FFFFFF");
	private int hei=Color.parseColor("#333333");

	public Adapter_MeiRiYiLian_DuoXuan(Context context,
			List<String> list) {
		this.context = context;
		this.list = list;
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
					R.layout.adapter_moni_b2, null);
			holder = new ViewHolder();
			holder.tv_chose = (TextView) convertView.findViewById(R.id.tv_chose);
			holder.tv_tv = (TextView) convertView.findViewById(R.id.tv_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only positions 0 to 7 get a letter, A to H.
		if(position==0){
			holder.tv_chose.setText("A");
		}
		if(position==1){
			holder.tv_chose.setText("B");
		}
		if(position==2){
			holder.tv_chose.setText("C");
		}
		if(position==3){
			holder.tv_chose.setText("D");
		}
		if(position==4){
			holder.tv_chose.setText("E");
		}
		if(position==5){
			holder.tv_chose.setText("F");
		}
		if(position==6){
			holder.tv_chose.setText("G");
		}
		if(position==7){
			holder.tv_chose.setText("H");
		}
		// The reset has to come before the loop, or a recycled row would keep the highlight of the
		// option it showed before.
		holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
		holder.tv_chose.setTextColor(hei);
		for(int a=0;a<my_chose.size();a++){
			// One side is an int, so the Integer is unboxed and compared by value. A position
			// listed twice just sets the same highlight twice.
			if(my_chose.get(a) == position){
				holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
				holder.tv_chose.setTextColor(bai);
			}
		}
		holder.tv_tv.setText(list.get(position));
		return convertView;
	}

	private class ViewHolder {
		private TextView tv_tv;
		private TextView tv_chose;
	}

	/**
	 * The list is kept by reference. Later changes the caller makes to it appear on the next
	 * redraw, without calling this method again.
	 */
	public void set_chose(List<Integer> my_chose){
		this.my_chose=my_chose;
		this.notifyDataSetChanged();
	}

}
