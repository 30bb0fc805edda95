/*
 * Drives an expandable list whose groups come from list_father and whose children come from
 * list_child at the same index. A group row shows its name, its unit count and either an arrow or
 * a lock, chosen from is_buy and is_type. Tapping the lock when is_type is "1" and is_buy is "1"
 * opens Dialog_Center; confirming starts Activity_TiKu_GouMai with the group's price and id. A
 * child row takes its text color from its group's flags and its background from its place in the
 * group. Both lists are read in parallel, so list_child needs one entry per group.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.entity.Entity_FatherList;
import com.dorlalio.kfpt.entity.Entity_ItemBank_LiNianZhenTi;
import com.dorlalio.kfpt.questionbank.ui.Activity_TiKu_GouMai;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_LiNianZhenTi extends BaseExpandableListAdapter {
	Context context;
	List<Entity_FatherList> list_father=new ArrayList<Entity_FatherList>();
	
	/**
	 * Index i holds the children of group i in list_father.
	 */
	private List<List<Entity_ItemBank_LiNianZhenTi.DataBean.UnitBean>> list_child=new ArrayList<List<Entity_ItemBank_LiNianZhenTi.DataBean.UnitBean>>();

	/**
	 * hei marks open content and hui marks locked content, for both group and child text.
	 */
	private int hei= Color.parseColor("#333333");
	private int hui= Color.parseColor("#999999");
	public Adapter_LiNianZhenTi(Context context,
								List<Entity_FatherList> list_father,
								List<List<Entity_ItemBank_LiNianZhenTi.DataBean.UnitBean>> list_chlid) {
		this.context = context;
		this.list_child = list_chlid;
		this.list_father = list_father;
	}

	@Override
	public int getGroupCount() {
		return list_father.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// This throws if list_child has fewer entries than list_father.
		return list_child.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list_father.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list_child.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions within their own group, so child 0 of every group has id 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so no state carries
		// over from an earlier group.
		View view =LayoutInflater.from(context).inflate(R.layout.adapter_linianzhenti_father,null);
		ImageView img = (ImageView) view.findViewById(R.id.ig_jiantou);
		ImageView img_suo = (ImageView) view.findViewById(R.id.ig_tiku_suo);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_father_name);
		TextView tv_num = (TextView) view.findViewById(R.id.tv_father_jie);
		// units is a string. "0" leaves the count blank; for example, "5" shows as 5 followed by a
		// suffix character.
		if (!list_father.get(groupPosition).getUnits().equals("0")) {
			tv_num.setText(list_father.get(groupPosition).getUnits()+"\u8282");
		} else {
			tv_num.setText("");
		}
		tv_name.setText(list_father.get(groupPosition).getName());
		// An empty is_buy leaves the layout defaults. is_buy "1" with is_type "0" shows as open.
		// is_buy "1" with any other is_type shows as locked: gray text, lock visible, arrow
		// hidden. Any other is_buy shows as open.
		if(!Utils.isEmpty(""+list_father.get(groupPosition).getIs_buy())){
			if(list_father.get(groupPosition).getIs_buy().equals("1")){
				img_suo.setVisibility(View.VISIBLE);
				img.setVisibility(View.GONE);
				tv_name.setTextColor(hui);
				tv_num.setTextColor(hui);
				if(list_father.get(groupPosition).getIs_type().equals("0")){
					img_suo.setVisibility(View.GONE);
					tv_name.setTextColor(hei);
					tv_num.setTextColor(hei);
					img.setVisibility(View.VISIBLE);
				}
			}else{
				img_suo.setVisibility(View.GONE);
				tv_name.setTextColor(hei);
				tv_num.setTextColor(hei);
				img.setVisibility(View.VISIBLE);
			}
		}
		// The lock icon is visible whenever is_type is not "0", but only is_type "1" opens the
		// purchase dialog.
		img_suo.setOnClickListener(v -> {
			if( list_father.get(groupPosition).getIs_type().equals("1")){
				if(!Utils.isEmpty(""+list_father.get(groupPosition).getIs_buy())){
					if(list_father.get(groupPosition).getIs_buy().equals("1")){
						final Dialog_Center alert=new Dialog_Center(context, list_father.get(groupPosition).getName()+" \u7ae0\u8282\u552e\u4ef7"+list_father.get(groupPosition).getPrice()+"\u5143\uff0c\u60a8\u9700\u8981\u8d2d\u4e70\u540e\u624d\u53ef\u89c2\u770b\u3002","1");
						alert.setButtonText("\u53d6\u6d88", "\u8d2d\u4e70");
						alert.dialog();
						alert.setOnAlertListener(new Dialog_Center.AlertListener() {
							@Override
							public void ok() {
								// The purchase screen gets four extras: price and id from this
								// group, subject from UserData.get_fanxiang, and type "ZJ".
								Intent intent=new Intent(context, Activity_TiKu_GouMai.class);
								intent.putExtra("price", list_father.get(groupPosition).getPrice());
								intent.putExtra("id", list_father.get(groupPosition).getId());
								intent.putExtra("subject", UserData.get_fanxiang(context));
								intent.putExtra("type", "ZJ");
								context.startActivity(intent);

							}

							@Override
							public void cancel() {
							}
						});

					}
				}

			}
		});

		if (isExpanded) {
			img.setImageResource(R.drawable.more_item);
		}else {
			img.setImageResource(R.drawable.more_item);
		}
		return view;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View view=LayoutInflater.from(context).inflate(R.layout.adapter_linianzhenti_child, null);
		TextView tv_name=(TextView) view.findViewById(R.id.tv_child_name);
		LinearLayout ly=(LinearLayout) view.findViewById(R.id.ly);
		tv_name.setText(list_child.get(groupPosition).get(childPosition).getName());
		// Child text follows the same color table as its group's name. An empty is_buy leaves the
		// layout's color.
		if(!Utils.isEmpty(""+list_father.get(groupPosition).getIs_buy())){
			if(list_father.get(groupPosition).getIs_buy().equals("1")){
				tv_name.setTextColor(hui);
				if(list_father.get(groupPosition).getIs_type().equals("0")){
					tv_name.setTextColor(hei);
				}
			}else{

				tv_name.setTextColor(hei);
			}
		}
		// In a group of 3 children, child 0 gets shap_zhangjie_betwen, child 1 gets
		// shap_zhangjie_bttom and child 2 gets shap_zhangjie_top. A single child is also the last
		// child, so it gets shap_zhangjie_top.
		if(isLastChild){
			ly.setBackgroundResource(R.drawable.shap_zhangjie_top);
		}else {
			if(childPosition==0){
				ly.setBackgroundResource(R.drawable.shap_zhangjie_betwen);
			}else {
				ly.setBackgroundResource(R.drawable.shap_zhangjie_bttom);
			}
		}
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true for every child lets child-click listeners on the list fire.
		return true;
	}

}
