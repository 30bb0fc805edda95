/*
 * Backs the search results ListView: each row shows the result's thumbnail, name, price and an
 * alias badge, with the tv_jiange view shown only under the final row. getView reuses rows through
 * a ViewHolder kept in the view's tag. Because of that reuse, it sets every visibility in both
 * branches. Prices are matched as strings, so the free label depends on the exact text the entity
 * returns.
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
import com.dorlalio.kfpt.entity.Entity_SouSuo_List;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class Adapter_ShouYe_ShouSuo extends BaseAdapter {
	private List<Entity_SouSuo_List.DataBean> list = new ArrayList<>();
    private Context context;
	/**
	 * Opaque ARGB text colors: lan marks free results and hong marks priced ones.
	 */
	private int lan = 0xFF0287FF, hong = 0xFFFF0214;

	public Adapter_ShouYe_ShouSuo(Context context, List<Entity_SouSuo_List.DataBean> list
			) {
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
					R.layout.adapter_sousuo, null);
			holder = new ViewHolder();
			holder.img_zhiye = (ImageView) convertView
					.findViewById(R.id.img_zhiye);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_money = (TextView) convertView
					.findViewById(R.id.tv_money);
			holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
			holder.tv_jiange = (TextView)convertView.findViewById(R.id.tv_jiange);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The alias badge shows only when the check finds text, and GONE removes it from layout
		// otherwise, so rows without an alias collapse that space.
		if(!Utils.isEmpty(""+list.get(position).getAlias())){
			holder.tv_tag.setText(list.get(position).getAlias());
			holder.tv_tag.setVisibility(View.VISIBLE);
		}else{
			holder.tv_tag.setVisibility(View.GONE);
		}

		if(list.size() > 0){
			ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC
					+list.get(position).getThumb(), holder.img_zhiye,BaseApplication.OPTIONS_ROUND_RADIUS);
			holder.tv_title.setText(list.get(position).getName());
			// Free is decided by exact string match against three zero spellings: 0.00, 0.0 and 0
			// all show 免费, while any other text, such as 12.50, shows as ¥12.50.
			if(list.get(position).getPrice().equals("0.00") || list.get(position).getPrice().equals("0.0") || list.get(position).getPrice().equals("0")){
				holder.tv_money.setText("免费");
				holder.tv_money.setTextColor(lan);
			}else{
				holder.tv_money.setText("¥" + list.get(position).getPrice());
				holder.tv_money.setTextColor(hong);
			}
		}
		// Only the row at index list.size() - 1 shows tv_jiange; with five results that is
		// position 4.
		if(position == list.size() -1){
			holder.tv_jiange.setVisibility(View.VISIBLE);
		}else{
			holder.tv_jiange.setVisibility(View.GONE);
		}
			
		
		return convertView;
	}

	private class ViewHolder {
		private ImageView img_zhiye;
		private TextView tv_money;
		private TextView tv_number;
		private TextView tv_title,tv_tag,tv_jiange;
	}
}
