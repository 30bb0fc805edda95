/*
 * Shows each note as a row with a rounded thumbnail, a title and its content strings. getView
 * reuses rows through the ViewHolder stored in the view tag. It then picks a layout by how many
 * strings the note holds. Exactly one string goes into tv_content after a fixed prefix, with the
 * message part colored gray. Any other count inflates one child row per string into ly_pinglun.
 * Each string is shown Base64-decoded when Utils.isBase64 accepts it, and as-is otherwise.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_My_Biji;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_LeavingMessage extends BaseAdapter {
	private Context context;
	/**
	 * This empty list is replaced by the constructor argument, which is kept by reference. A null
	 * argument makes getCount throw.
	 */
	private List<Entity_My_Biji.DataBean.NoteBean> list = new ArrayList<Entity_My_Biji.DataBean.NoteBean>();

	public Adapter_LeavingMessage(Context context, List<Entity_My_Biji.DataBean.NoteBean> list) {
		this.context = context;
		this.list = list;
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
		// The id is just the position, so an id does not stay with a note when the list is
		// reordered.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled, so every visibility and text below is set on both sides of each
		// branch. Otherwise a reused row would keep the state of the note it showed before.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_fabu_biji, null);
			holder = new ViewHolder();
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.view_fenge = convertView.findViewById(R.id.view_fenge);
			holder.ly_pinglun = (LinearLayout) convertView.findViewById(R.id.ly_pinglun);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The separator shows only under the last row. With 5 notes, only position 4 shows it.
		if (position == list.size() - 1) {
			holder.view_fenge.setVisibility(View.VISIBLE);
		} else {
			holder.view_fenge.setVisibility(View.GONE);
		}
		// The image address is BASE_URL_PIC followed directly by the note's thumb path.
		ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getThumb(), holder.img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
        // Exactly one string uses the single-text layout. Zero strings or more than one use the
        // list layout; with zero, the container is cleared and left empty.
        if(list.get(position).getContents().size()==1){
			if(Utils.isBase64(list.get(position).getContents().get(0).trim().replaceAll("[\\s*\t\n\r]", ""))){
				byte[] messageBytes = Base64.decode(list.get(position).getContents().get(0).toString(),Base64.DEFAULT);
				// The decoded bytes become text through the platform default charset, which is
				// UTF-8 on Android.
				String message = new String(messageBytes);
				SpannableString spannabled = new SpannableString(
						"\u7559\u8a00\uff1a" + message);
				// The span starts at index 3, just after the three-character prefix, so only the
				// message turns gray. For message "abc" the text has length 6 and the span covers
				// 3 to 6.
				spannabled.setSpan(new ForegroundColorSpan(context
								.getResources().getColor(R.color.text_gray)), 3,
						spannabled.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.tv_content.setText(spannabled);
			}else {
				SpannableString spannabled = new SpannableString(
						"\u7559\u8a00\uff1a" + list.get(position).getContents().get(0));
				spannabled.setSpan(new ForegroundColorSpan(context
								.getResources().getColor(R.color.text_gray)), 3,
						spannabled.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.tv_content.setText(spannabled);
			}
			// Each branch hides the other branch's view, so a recycled row never shows both the
			// single text and the list.
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.ly_pinglun.setVisibility(View.GONE);
		}else{
			// A recycled row may still hold entries from another note. Clearing first keeps
			// entries from piling up.
			holder.ly_pinglun.removeAllViews();
			holder.ly_pinglun.setVisibility(View.VISIBLE);
			holder.tv_content.setVisibility(View.GONE);
			for (int a = 0; a < list.get(position).getContents().size(); a++) {
				// Passing the container with attachToRoot false gives the entry layout params from
				// ly_pinglun, while addView below does the attaching.
				View entryView = LayoutInflater.from(context).inflate(
						R.layout.adapter_item_biji, holder.ly_pinglun, false);
				TextView tv = (TextView) entryView.findViewById(R.id.tv_content_item);
				View line= entryView.findViewById(R.id.line);
				TextView tv_biji=entryView.findViewById(R.id.tv_biji);
				// With 3 strings, dividers appear under entries 0 and 1, and the label appears
				// only on entry 0. INVISIBLE keeps the label's space, so the texts of later
				// entries line up with the first.
				if(a==list.get(position).getContents().size()-1){
					line.setVisibility(View.GONE);
				}else {line.setVisibility(View.VISIBLE);}
				if(a==0){tv_biji.setVisibility(View.VISIBLE);}else {tv_biji.setVisibility(View.INVISIBLE);}
				// This check strips the two-character sequence backslash-n, not real line breaks.
				if(Utils.isBase64(list.get(position).getContents().get(a).trim().replaceAll("\\\\n", ""))){
					byte[] messageBytes = Base64.decode(list.get(position).getContents().get(a).toString(),Base64.DEFAULT);
					String message = new String(messageBytes);
					tv.setText(message);

				}else {
					tv.setText(list.get(position).getContents().get(a));
				}
				Utils.isEmpty(list.get(position).getContents().get(a).toString());
				// Each entry's view id is its index within the note, so ids repeat across rows.
				entryView.setId(a);
				holder.ly_pinglun.addView(entryView);
			}
		}
		holder.tv_title.setText(list.get(position).getName());
		return convertView;
	}

	/**
	 * Caches the five views looked up once per inflated row.
	 */
	private class ViewHolder {
		private TextView tv_content;
		private ImageView img_pic;
		private TextView tv_title;
		private View view_fenge;
		private LinearLayout ly_pinglun;
	}
}
