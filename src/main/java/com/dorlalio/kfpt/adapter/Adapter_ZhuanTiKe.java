/*
 * Fills rows with a rounded thumbnail, a name, a buyer count, a count value and a price for each
 * entry. A ViewHolder kept in the row tag lets recycled rows skip the view lookups.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_ZhuanTiList;
import com.dorlalio.kfpt.http.UrlTools;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ZhuanTiKe extends BaseAdapter {

	private Context context;
	private List<Entity_ZhuanTiList.DataBean.ListsBean> list = new ArrayList<>();
    private int lan = 0xff0287ff; // 蓝色字体的色值
    private int hong = 0xffff0214; // 红色字体的色值

	public Adapter_ZhuanTiKe(Context context, List<Entity_ZhuanTiList.DataBean.ListsBean> list) {
		this.context = context;
		this.list = list;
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
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// A null convertView means nothing can be reused. The row is inflated, and its views are
		// cached in a new holder stored as the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zhuanticlass, null);
			holder = new ViewHolder();
			holder.img_zhuanticlass = (ImageView) convertView.findViewById(R.id.img_zhuanticlass);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_goumaicount = (TextView) convertView.findViewById(R.id.tv_goumaicount);
			holder.tv_classcount = (TextView) convertView.findViewById(R.id.tv_classcount);
			holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+list.get(i).getThumb(),holder.img_zhuanticlass,BaseApplication.OPTIONS_ROUND_RADIUS);
		holder.tv_name.setText(list.get(i).getName());
		// Sales and count are joined to fixed text, so 8 sales and a count of 12 show "8人购买" and
		// "共12节课".
		holder.tv_goumaicount.setText(list.get(i).getSales()+"人购买");
		holder.tv_classcount.setText("共"+list.get(i).getCount()+"节课");

		// Only the exact price strings "0.00", "0.0" and "0" are treated as free and shown as "免费"
		// in blue. Any other string, such as "9.9", becomes "¥9.9" in red. Setting the colour in
		// both branches stops a recycled row from keeping the previous colour.
		if (list.get(i).getPrice().equals("0.00") || list.get(i).getPrice().equals("0.0") || list.get(i).getPrice().equals("0")) {
			holder.tv_money.setText("免费");
			holder.tv_money.setTextColor(lan);
		} else {
			holder.tv_money.setText("¥" + list.get(i).getPrice());
			holder.tv_money.setTextColor(hong);
		}
		return convertView;
	}

	private class ViewHolder {
		private ImageView img_zhuanticlass;
		private TextView tv_name,tv_goumaicount,tv_classcount,tv_money;
	}
}
