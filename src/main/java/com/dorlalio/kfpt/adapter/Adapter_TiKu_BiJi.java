/*
 * Lists saved question notes. Each row shows an optional shared stem, the numbered question,
 * lettered choices, the answer and the note text, all formatted through TiKuUtils. When
 * show_button enables deletion, tapping a row's delete text stores that position, opens a loading
 * dialog and posts a delete request. The request's reply reaches the handler, which closes the
 * dialog and, for message code 201, parses the JSON. An errcode of "0" then removes the stored
 * position from the list and refreshes the rows. The list passed in is shared with the caller and
 * changed in place on deletion.
 */
package com.dorlalio.kfpt.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_TiKu_BiJi;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_TiKu_BiJi extends BaseAdapter {

	private List<Entity_TiKu_BiJi.DataBean> list=new ArrayList<>();
	private Context context;
	private Gson gson=new Gson();
	private Dialog dialog;
	private MyHttpUtils xhu;
	/**
	 * Controls whether delete buttons are shown; it changes only through show_button, which also
	 * re-binds the rows.
	 */
	private Boolean if_showbutton=false;
	/**
	 * Position of the row whose delete was last tapped; get_bj_delete reads it when the reply
	 * arrives.
	 */
	private int remove;
	public Adapter_TiKu_BiJi(Context context, List<Entity_TiKu_BiJi.DataBean> list){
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

	private class ViewHolder {
		private View tv_jiange;
		private LinearLayout ly_choice;
		private TextView tv_tigan;
		private TextView tv_daan;
		private TextView tv_biji;
		private LinearLayout ly_daan;
		private TextView tv_shanchu;
		private TextView tv_gonggongtigan;
		private View view_fenge_xian;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder = null;
		// Recycles convertView through its tag, so every visibility and text below is set on each
		// bind to overwrite what a previous row left.
		if(view==null){
			view = LayoutInflater.from(context).inflate(R.layout.adapter_tiku_biji, null);
			viewHolder = new ViewHolder();
			viewHolder.view_fenge_xian = view.findViewById(R.id.view_fenge_xian);
			viewHolder.ly_choice = (LinearLayout) view.findViewById(R.id.ly_choice);
			viewHolder.tv_shanchu = view.findViewById(R.id.tv_shanchu);
			viewHolder.tv_gonggongtigan = view.findViewById(R.id.tv_gonggongtigan);
			viewHolder.tv_tigan = (TextView) view.findViewById(R.id.tv_tigan);
			viewHolder.ly_daan = view.findViewById(R.id.ly_daan);
			viewHolder.tv_daan = view.findViewById(R.id.tv_daan);
			viewHolder.tv_jiange = view.findViewById(R.id.tv_jiange);
			viewHolder.tv_biji = view.findViewById(R.id.tv_biji);
			view.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) view.getTag();
		}
		// Any stem_id other than "0" shows the shared stem line; its text is set either way.
		if (!list.get(position).getStem_id().equals("0")){
			viewHolder.tv_gonggongtigan.setVisibility(View.VISIBLE);
		}else{
			viewHolder.tv_gonggongtigan.setVisibility(View.GONE);

		}
		viewHolder.tv_tigan.setVisibility(View.VISIBLE);
		viewHolder.ly_daan.setVisibility(View.VISIBLE);
		viewHolder.tv_gonggongtigan.setText(TiKuUtils.formattedTiGanHtml(context,BaseApplication.test+ list.get(position).getStem(), viewHolder.tv_gonggongtigan));
		// Numbering is one-based, so position 0 shows as "1.".
		viewHolder.tv_tigan.setText(TiKuUtils.formattedTiGanHtml(context,BaseApplication.test+ (position + 1) + "." + list.get(position).getQuestion(), viewHolder.tv_tigan));
		viewHolder.tv_daan.setText(TiKuUtils.formattedTiGanHtml(context,BaseApplication.test+ list.get(position).getAnswer(), viewHolder.tv_daan));
		viewHolder.tv_biji.setText(TiKuUtils.formattedTiGanHtml(context,BaseApplication.test+ list.get(position).getRemark(), viewHolder.tv_biji));
		// Clears choice rows from a recycled view before rebuilding, or the choices would pile up
		// across binds.
		viewHolder.ly_choice.removeAllViews();
		for (int i = 0; i < list.get(position).getChoices().size(); i++) {
			View choiceView = LayoutInflater.from(context).inflate(R.layout.ly_item_tiku_choice, viewHolder.ly_choice, false);
			TextView tv_choice = (TextView) choiceView.findViewById(R.id.tv_choice);
			// option letter: A, B, C, ...
			String s=""+(char)(i+'A');
			tv_choice.setText(TiKuUtils.formattedTiGanHtml(context,BaseApplication.test+ s + "." + list.get(position).getChoices().get(i), tv_choice));
			viewHolder.ly_choice.addView(choiceView);
		}
		if (if_showbutton){
			viewHolder.tv_shanchu.setVisibility(View.VISIBLE);
			// The request order matters: remove must be set before the request, since the reply
			// handler deletes whatever position remove holds when the reply arrives.
			viewHolder.tv_shanchu.setOnClickListener(v->{
				remove=position;
				xhu=new MyHttpUtils(context,handler);
				dialog = Dialog_Factory.loadDialogBlack(context,"加载中..");
				delete_bj_http(list.get(position).getQid());
			});
		}else{
			viewHolder.tv_shanchu.setVisibility(View.INVISIBLE);
		}

		// The divider is hidden on the last row, and tv_jiange is shown only on the last row.
		if (position==list.size()-1){
			viewHolder.view_fenge_xian.setVisibility(View.GONE);
		}else{
			viewHolder.view_fenge_xian.setVisibility(View.VISIBLE);
		}

		if(position==list.size()-1){
			viewHolder.tv_jiange.setVisibility(View.VISIBLE);
		}else{
			viewHolder.tv_jiange.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * Stores the flag and notifies so every visible row re-binds with the delete button shown or
	 * hidden.
	 */
	public void show_button(Boolean b){
		if (Utils.isEmpty(""+b)){
			return;
		}
		if_showbutton=b;
		notifyDataSetChanged();
	}
	
	private void delete_bj_http(String str){
		try{
			Map<String, String> map = new HashMap<>();
			map.put("question_id", str);
			map.put("subject", TiKuUtils.getSubjectId(context));
			// The stamp string is parsed as a long and divided by 1000 with integer division, so
			// 12345678 becomes "12345".
			map.put("timestamp",Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000+"");
			// Any exception while building or sending the request ends the method with no request
			// sent.
			xhu.httpUtils("MyTk/delNotes",map);
		}catch (Exception e){}

	}
	
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The loading dialog is dismissed for every message, but only code 201 leads to
			// parsing.
			Dialog_Factory.dialogDismiss(context, dialog);
			switch (msg.what) {
				case 201:
					get_bj_delete(msg.obj.toString());
					break;
				default:
					break;
			}
		}
	};
	
	private void get_bj_delete(String s){
		try{
			JSONObject json=new JSONObject(s);
			// getString throws JSONException when errcode is missing; that exception is only
			// printed, and the list stays unchanged.
			String errcode = json.getString("errcode");
			if (errcode.equals("0")){
				Toast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show();
				// Removes by index from the shared list, then re-binds so the numbering and
				// last-row markers move up.
				list.remove(remove);
				notifyDataSetChanged();
			}else{
				Toast.makeText(context,"删除失败",Toast.LENGTH_SHORT).show();
			}
		}catch (JSONException e){
			e.printStackTrace();
		}
	}
}
