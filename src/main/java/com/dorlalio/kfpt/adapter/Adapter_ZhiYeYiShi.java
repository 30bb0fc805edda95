/*
 * Binds entries to rows that show a rounded thumbnail, a title, a price and a count of people who
 * joined. A ViewHolder kept in the row tag lets recycled rows skip the view lookups.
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
import com.dorlalio.kfpt.entity.Entity_ZhiYeYiShi_List;
import com.dorlalio.kfpt.http.UrlTools;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ZhiYeYiShi extends BaseAdapter {

	private Context context;
	private List<Entity_ZhiYeYiShi_List.DataBean> list = new ArrayList<>();
    private int lan = 0xff0287ff; // 蓝色字体的色值
    private int hong = 0xffff0214; // 红色字体的色值

	public Adapter_ZhiYeYiShi(Context context, List<Entity_ZhiYeYiShi_List.DataBean> list) {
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zhiyeyishi, null);
			holder = new ViewHolder();

			holder.img_zhiye = (ImageView) convertView.findViewById(R.id.img_zhiye);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_flag = (TextView) convertView.findViewById(R.id.tv_flag);
			holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// When the list is empty, the row is returned as it is, with no data bound.
		if (list.size() != 0) {
			// Only the exact strings "0.00", "0.0" and "0" count as free; they show "免费" in blue.
			// Any other text, for example "0.000" or "15", is shown as "¥" plus that text in red.
			// Both branches set the colour so a recycled row does not keep the previous one.
			if (list.get(i).getPrice().equals("0.00") || list.get(i).getPrice().equals("0.0") || list.get(i).getPrice().equals("0")) {
				holder.tv_money.setText("免费");
				holder.tv_money.setTextColor(lan);
			} else {
				holder.tv_money.setText("¥" + list.get(i).getPrice());
				holder.tv_money.setTextColor(hong);
			}
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+list.get(i).getThumb(),holder.img_zhiye,BaseApplication.OPTIONS_ROUND_RADIUS);
			holder.tv_title.setText(list.get(i).getName());
			// The sales value is joined to fixed text, so 30 sales shows "30人已加入".
			holder.tv_number.setText(list.get(i).getSales() + "人已加入");
		}
		return convertView;
	}

	private class ViewHolder {
		private ImageView img_zhiye;
		private TextView tv_title, tv_flag, tv_number, tv_money;
	}
}
