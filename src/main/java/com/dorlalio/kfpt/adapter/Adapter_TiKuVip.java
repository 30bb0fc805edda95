/*
 * Drives a fixed three-cell list of VIP choices in which the cell at click_pos gets the selected
 * drawable and every other cell gets the unselected one.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dorlalio.kfpt.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TiKuVip extends BaseAdapter {

	private Context context;
	/**
	 * Index of the highlighted cell; it starts at 0, so the first cell begins selected.
	 */
	private int click_pos=0;
	private List<String> datalist=new ArrayList<>();
	private LinearLayout ly_parent;

	public Adapter_TiKuVip(Context context, List<String> datalist) {
		this.context=context;
		this.datalist=datalist;
	}

	@Override
	public int getCount(){

		// Always three cells no matter how long datalist is, so getItem needs at least three
		// strings.
		return 3;
	}

	@Override
	public Object getItem(int position) {
		return datalist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		// A new view is inflated on each call, and the convertView passed in is not reused.
		view= LayoutInflater.from(context).inflate(R.layout.adapter_tikuvip,null);
		ly_parent=view.findViewById(R.id.ly_parent);

		if (i==click_pos){
			ly_parent.setBackgroundResource(R.drawable.ig_tikuvip_chose);
		}else{
			ly_parent.setBackgroundResource(R.drawable.ig_tikuvip_unchose);
		}

		return view;
	}

	/**
	 * Only records the index; the caller must call notifyDataSetChanged for the cells to redraw.
	 */
	public void set_chose(int i){
		click_pos=i;
	}
}
