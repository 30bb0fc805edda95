/*
 * Shows the comments on an article in a ListView and lets the user like or unlike each comment.
 * Every getView inflates a new row and stores its views in adapter fields, so those fields always
 * hold the most recently built row. A like tap records the row in click and sends info/likeReply
 * through a MyHttpUtils bound to the shared handler. A what 201 reply goes to get_dianzan, which
 * toggles is_praise and rpraise in the list and calls notifyDataSetChanged so every row is rebuilt
 * from the list.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_ZiXunDet_PingLunList;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_PinLun extends BaseAdapter {

	private Context context;
	private List<Entity_ZiXunDet_PingLunList.DataBean.ListsBean> list = new ArrayList<>();
	/**
	 * Overwritten on every getView; they belong to the last row built, not to any particular
	 * comment.
	 */
	private ImageView img_pinlun, ig_zan;
	private TextView tv_name, tv_time, tv_content,tv_shuliang;
	private View view_fenge;

	private int lan = 0xff0287FF;
	private int hui = 0xffC2C9D3;
	private LinearLayout ly_zan;
	private Gson gson = new Gson();
	/**
	 * Id of the article the comments belong to, sent as "iid" with each like.
	 */
	private String id = "";//资讯id

	public Adapter_PinLun(Context context, List<Entity_ZiXunDet_PingLunList.DataBean.ListsBean> list, String id) {
		this.context = context;
		this.list = list;
		this.id = id;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int  position, View convertView, ViewGroup arg2) {
		//每次都创建新视图
		convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pinlun, null);
		img_pinlun = (ImageView) convertView.findViewById(R.id.img_pinlun);
		tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		tv_time = (TextView) convertView.findViewById(R.id.tv_time);
		tv_content = (TextView) convertView.findViewById(R.id.tv_content);
		view_fenge = convertView.findViewById(R.id.view_fenge);
		ig_zan = (ImageView) convertView.findViewById(R.id.ig_zan);
		tv_shuliang= (TextView) convertView.findViewById(R.id.tv_shuliang);
		ly_zan = (LinearLayout) convertView.findViewById(R.id.ly_zan);


		// A fresh row is inflated on each call, with no reuse of convertView.
		tv_name.setText(list.get(position).getNickname());
		tv_time.setText(list.get(position).getAddtime());
		// Whitespace is stripped only for the Base64 test; text that passes is decoded, and
		// anything else is shown as it is.
		if(Utils.isBase64(list.get(position).getReply().trim().replaceAll("[\\s*\t\n\r]", ""))){
			byte[] bytes = Base64.decode(list.get(position).getReply(), Base64.DEFAULT);
			String str = new String(bytes);
			tv_content.setText(str);
		}else{
			tv_content.setText(list.get(position).getReply());
		}
		tv_shuliang.setText(list.get(position).getRpraise());

		// An empty avatar URL shows the default user header image instead of loading.
		if (Utils.isEmpty(list.get(position).getAvatar())) {
			img_pinlun.setImageResource(R.drawable.img_userheader);
		} else {
			ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), img_pinlun, BaseApplication.OPTIONS_CIRCLE);//显示图片
		}
		// The divider is hidden only under the last comment.
		if (list.size() - 1 == position) {
			view_fenge.setVisibility(View.GONE);
		} else {
			view_fenge.setVisibility(View.VISIBLE);
		}
		//点赞状态改变
		if(list.get(position).getIs_praise().equals("1")){
			// is_praise "1" shows the filled icon and the lan count colour; any other value shows
			// the empty icon and the hui colour.
			ig_zan.setBackgroundResource(R.drawable.ig_zan);
			tv_shuliang.setTextColor(lan);
		}else{
			ig_zan.setBackgroundResource(R.drawable.ig_meizan);
			tv_shuliang.setTextColor(hui);
		}
		//点赞
		ly_zan.setOnClickListener(view -> {
			// Stored before the request because get_dianzan reads it when the reply arrives, so it
			// names the most recently tapped row.
			click=position;
			dianzan_http(click);
		});

		return convertView;
	}
	private MyHttpUtils httpUtils = null;
	private void dianzan_http(int position){
		try{
			// A new helper is made on each tap, but all of them report to the same handler.
			httpUtils=new MyHttpUtils(context,handler);
			Map<String,String> map=new HashMap<String, String>();
			map.put("iid",id);
			//点赞回复的评论的id
			map.put("id",list.get(position).getId());
			// Milliseconds divided by 1000 give whole seconds for the timestamp parameter.
			Long stamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
			map.put("timestamp", stamp + "");
			httpUtils.httpUtils("info/likeReply",map);
		}catch (Exception e){
		}
	}
	private int click;
	/**
	 * 点赞解析
	 * @param string
	 */
	private void get_dianzan(String string){
		// With errcode "0", is_praise "0" becomes "1" and rpraise rises by one (e.g. "3" to "4");
		// any other value becomes "0" and rpraise falls by one.
		try {
			JSONObject object = new JSONObject(string);
			String errcode = object.getString("errcode");
			if (errcode.equals("0")||errcode=="0") {
				if(list.get(click).getIs_praise().equals("0")){
					// These field views belong to the last row built; notifyDataSetChanged below
					// rebuilds every row from the list anyway.
					ig_zan.setBackgroundResource(R.drawable.ig_zan);
					tv_shuliang.setTextColor(lan);
					list.get(click).setIs_praise("1");
					list.get(click).setRpraise(Integer.parseInt(list.get(click).getRpraise())+1+"");
					Toast.makeText(context,"点赞成功",Toast.LENGTH_SHORT).show();
				}else{
					list.get(click).setIs_praise("0");
					ig_zan.setBackgroundResource(R.drawable.ig_meizan);
					tv_shuliang.setTextColor(hui);
					list.get(click).setRpraise(Integer.parseInt(list.get(click).getRpraise())-1+"");
					Toast.makeText(context,"取消点赞",Toast.LENGTH_SHORT).show();
				}
				notifyDataSetChanged();
			} else {
				// Any other errcode shows the reply's "msg" text as a toast and leaves the list
				// unchanged.
				String errmsg=object.getString("msg");
				Toast.makeText(context,errmsg,Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Only messages with what 201 are passed on; all others are ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 201) {
				get_dianzan(msg.obj.toString());
			}
		}
	};
}
