/*
 * Shows a user's posted comments in a ListView, each row with a thumbnail, a title, an optional
 * alias tag and the comment text after a label. Rows are reused through a ViewHolder kept in the
 * view's tag. Comment text that passes a Base64 check after whitespace is removed is decoded
 * before display.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_UserPingLun;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_FaBu_PingLun extends BaseAdapter {
	private List<Entity_UserPingLun.DataBean.CommentBean> list = new ArrayList<>();
	private Context context;

	public Adapter_FaBu_PingLun(Context context, List<Entity_UserPingLun.DataBean.CommentBean> list) {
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
		// On first use the row is inflated and its child views are cached in a holder; recycled
		// rows get the holder back from the tag and skip the lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_fabu_pinglun, null);
			holder = new ViewHolder();
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.view_fenge = convertView.findViewById(R.id.view_fenge);
			holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Unlike the category lists, the separator here shows only under the last row.
		if (position == list.size() - 1) {
			holder.view_fenge.setVisibility(View.VISIBLE);
		} else {
			holder.view_fenge.setVisibility(View.GONE);
		}
		// The alias is concatenated into a string first, so Utils.isEmpty receives a string even
		// when the alias is null.
		if (!Utils.isEmpty(list.get(position).getAlias() + "")) {
			holder.tv_tag.setVisibility(View.VISIBLE);
			holder.tv_tag.setText(list.get(position).getAlias());
		} else {

			holder.tv_tag.setVisibility(View.GONE);
		}
		// The thumbnail path is appended to the picture base URL and loaded with rounded corners.
		ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getThumb(), holder.img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
		// Spaces, tabs, newlines, carriage returns and asterisks are stripped only for the check;
		// the decode uses the original content string.
		if (Utils.isBase64(list.get(position).getContent().trim().replaceAll("[\\s*\t\n\r]", ""))) {
			byte[] contentBytes = android.util.Base64.decode(list.get(position).getContent().toString(), android.util.Base64.DEFAULT);
			// The decoded bytes become text using the platform default charset.
			String comment = new String(contentBytes);
			// Example: the comment "好" gives "评论：好" with length 4, so the gray span covers index 3
			// to 4 and leaves the three-character label in the default color.
			SpannableString spanText = new SpannableString("评论：" + comment);
			// 前缀之后的评论内容显示为灰色
			spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray)), "评论：".length(), spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.tv_content.setText(spanText);
		} else {
			// Content that is not Base64 is shown as stored, with the same gray span after the
			// label.
			SpannableString spanText = new SpannableString("评论：" + list.get( position).getContent().toString());
			spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray)), "评论：".length(), spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.tv_content.setText(spanText);
		}
		holder.tv_title.setText(list.get(position).getName());
		return convertView;
	}

	private class ViewHolder {
		private ImageView img_pic;
		private TextView tv_title, tv_content, tv_tag;
		private View view_fenge;
	}
}
