/*
 * Lists single-choice options with a letter label by position and the option text with line breaks
 * removed. The caller marks the picked option through chose. That stores one index in click and
 * redraws, so picking another option moves the highlight.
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

public class Adapter_MeiRiYiLian_DanXuan extends BaseAdapter {
	private List<String> list = new ArrayList<String>();
	/**
	 * -1 matches no position, so nothing is highlighted until chose is called.
	 */
	private int click=-1;
	private int bai=Color.parseColor("#FFFFFF");
	private int hei=Color.parseColor("#333333");

	private Context context;

	public Adapter_MeiRiYiLian_DanXuan(Context context, List<String> list) {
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_meiriyilian, null);
			holder = new ViewHolder();
			holder.tv_tv = (TextView) convertView.findViewById(R.id.tv_tv);
			holder.tv_chose = (TextView) convertView.findViewById(R.id.tv_chose);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Positions 0 to 16 get A to Q. A row at position 17 or higher gets no letter set here.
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
		if(position==8){
			holder.tv_chose.setText("I");
		}
		if(position==9){
			holder.tv_chose.setText("J");
		}
		if(position==10){
			holder.tv_chose.setText("K");
		}
		if(position==11){
			holder.tv_chose.setText("L");
		}
		if(position==12){
			holder.tv_chose.setText("M");
		}
		if(position==13){
			holder.tv_chose.setText("N");
		}
		if(position==14){
			holder.tv_chose.setText("O");
		}
		if(position==15){
			holder.tv_chose.setText("P");
		}
		if(position==16){
			holder.tv_chose.setText("Q");
		}
		// Because only one index is stored, at most one row is highlighted. Calling chose(-1)
		// clears the highlight.
		if (position == click) {
			holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
			holder.tv_chose.setTextColor(bai);
		} else {
			holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
			holder.tv_chose.setTextColor(hei);
		}

		// Removing newline characters joins a multi-line option into one run of text.
		holder.tv_tv.setText(list.get(position).replace("\n", ""));
		return convertView;
	}

	private class ViewHolder {
		private TextView tv_tv, tv_chose;
	}

	/**
	 * notifyDataSetChanged makes the list call getView again, so every visible row re-checks
	 * click.
	 */
	public void chose(int position) {
		click=position;
		this.notifyDataSetChanged();
	}

}
