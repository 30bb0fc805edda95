/*
 * Fills a ListView with collected topics. Each row reuses a ViewHolder cached in its tag and shows
 * a thumbnail from UrlTools.BASE_URL_PIC plus the thumb path, a title and a tag label. The price
 * reads 免费 in lan when NumberUtil.isZero holds, and otherwise shows ¥ followed by the price in
 * hong.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_ShouCang_ZhuanTi;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShouCang_Zhuan extends BaseAdapter {
	private List<Entity_ShouCang_ZhuanTi.DataBean.CollectionBean> list = new ArrayList<>();
    private Context context;
	
	/**
	 * Opaque ARGB text colors for the free and priced states.
	 */
	private int lan = 0xFF0287FF, hong = 0xFFFF0214;

	public Adapter_ShouCang_Zhuan(Context context,List<Entity_ShouCang_ZhuanTi.DataBean.CollectionBean> list) {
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
		// Row views are found once per inflated row and reused through the tag afterwards; the
		// null root drops the row layout's own layout_* attributes.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_shoucangzhuanti, null);
			holder = new ViewHolder();
			holder.img_zhuanticlass = (ImageView) convertView
					.findViewById(R.id.img_zhuanticlass);
			holder.tv_money_before = (TextView) convertView
					.findViewById(R.id.tv_money_before);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_money_after = (TextView) convertView.findViewById(R.id.tv_money_after);
			holder.tv_flag = (TextView)convertView.findViewById(R.id.tv_flag);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Strike-through goes on the original-price view on every bind, although this adapter
		// never sets that view's text.
		holder.tv_money_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getThumb(), holder.img_zhuanticlass,BaseApplication.OPTIONS_ROUND_RADIUS);
		if(NumberUtil.isZero(list.get(position).getPrice())){
			holder.tv_money_after.setText("免费");
			holder.tv_money_after.setTextColor(lan);
		}else{
			holder.tv_money_after.setText("¥" + list.get(position).getPrice());
			holder.tv_money_after.setTextColor(hong);
		}
		holder.tv_title.setText(list.get(position).getName());
		// The tag label is written on every bind and never hidden, so an item with an empty tag
		// name leaves a blank label in place.
		holder.tv_flag.setText(list.get(position).getTag_name());
		
		
		return convertView;
	}

	private class ViewHolder {
		private ImageView img_zhuanticlass;
		private TextView tv_money_before;
		private TextView tv_money_after;
		private TextView tv_title;
		private TextView tv_flag;
	}
}
