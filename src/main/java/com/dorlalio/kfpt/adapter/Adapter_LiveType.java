/*
 * Lists live-stream orientation options, one row per string in datalist. Values "1" and "2" each
 * set their own icon, label, chosen background and white text. A row with any other value keeps
 * the layout defaults. A new row is inflated on every call, so no state carries over between rows.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_LiveType extends BaseAdapter {
	/**
	 * These fields hold only the views of the row built most recently. Each getView call
	 * overwrites them, so they cannot be used to reach a particular row.
	 */
	private TextView tv_name;
	private ImageView img;
	private LinearLayout ly;
	private List<String> datalist=new ArrayList<String>();
	private int lan= Color.parseColor("#0287ff");
	private int bai= Color.parseColor("#ffffff");
	private Context context;

	public Adapter_LiveType(Context context,List<String> datalist) {
		this.context = context;
		this.datalist=datalist;

	}

	@Override
	public int getCount() {
		return datalist.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View view= LayoutInflater.from(context).inflate(R.layout.adapter_tuiliu_livetypelist, null);
		ly=(LinearLayout)view.findViewById(R.id.ly);
		img=(ImageView)view.findViewById(R.id.img);
		tv_name=(TextView)view.findViewById(R.id.tv_name);
		// The two checks compare against different values, so at most one applies to a row.
		if(datalist.get(position).equals("1")){
			img.setBackgroundResource(R.drawable.ig_shouji_heng_chose);
			ly.setBackgroundResource(R.drawable.shap_rate_chose);
			tv_name.setTextColor(bai);
			tv_name.setText("\u6a2a\u5c4f\u76f4\u64ad");
		}
		if(datalist.get(position).equals("2")){
			img.setBackgroundResource(R.drawable.ig_shouji_shu_chose);
			ly.setBackgroundResource(R.drawable.shap_rate_chose);
			tv_name.setText("\u7ad6\u5c4f\u76f4\u64ad");
			tv_name.setTextColor(bai);
		}

		return view;
	}


}
