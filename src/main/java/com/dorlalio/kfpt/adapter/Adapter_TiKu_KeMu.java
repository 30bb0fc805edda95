/*
 * Shows a plain list of subject names, one text per row, reusing row views through a tagged
 * holder.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_TiKu_KeMu;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TiKu_KeMu extends BaseAdapter {

	private Context context;
	private List<Entity_TiKu_KeMu> list=new ArrayList<>();

	/**
	 * Keeps the caller's list reference, so changes to it appear after the adapter is notified.
	 */
	public Adapter_TiKu_KeMu(Context context, List<Entity_TiKu_KeMu> list){
		this.context=context;
		this.list=list;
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
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder = null;
		// A new row is inflated only when no recycled view is given; otherwise the holder comes
		// from the view's tag.
		if(view==null){
			view = LayoutInflater.from(context).inflate(R.layout.adapter_tiku_kemu, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_father_name = (TextView) view.findViewById(R.id.tv_father_name);
			viewHolder.fenge=view.findViewById(R.id.fenge);
			view.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) view.getTag();
		}
		// Only the name text is rebound for each position, and the other holder views keep
		// whatever state the layout gave them.
		viewHolder.tv_father_name.setText(list.get(i).getName());
		return view;
	}

	private class ViewHolder {
		private TextView tv_father_name;
		private TextView tv_count;
		private View fenge;
	}
}
