/*
 * Renders chat history entries into recycled rows, choosing per entry which panels show and how
 * they look from its string type code. A ViewHolder caches all row views; getView then sets a
 * send-failure marker, bubble background, reward panel, role tag, trailing spacer, text or course
 * content, time, sender name and avatar, in that order. Pictures load through the shared
 * ImageLoader with display options held on BaseApplication. Tapping a course panel opens a screen
 * picked by the entry's class_stamp, through JumpManager or the VIP center activity.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ChatRoom extends BaseAdapter {

    private Context context;
    /**
     * Entries in display order; getCount and every position lookup read it directly, so changes to
     * it need notifyDataSetChanged before the list redraws.
     */
    private List<Entity_Chat_History> list = new ArrayList<>();
    private int lan = 0xff0287ff;
    private int hong = 0xffff0214;
    private int lv = 0xff4dfab3;
    private int danlan = 0xff4de7fa;

    public Adapter_ChatRoom(Context context, List<Entity_Chat_History> list) {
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
        ViewHolder holder = null;
        // Rows are inflated only when no recycled view is passed; otherwise the holder comes from
        // the tag, so the branches below set both the shown and hidden states to clear the
        // previous entry's look.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chatitem, null);
            holder = new ViewHolder();
            holder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.ig_header = (ImageView) convertView.findViewById(R.id.ig_header);
            holder.tv_tiwen = (TextView) convertView.findViewById(R.id.tv_tiwen);
            holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.ly_textcontent = (LinearLayout) convertView.findViewById(R.id.ly_textcontent);
            holder.tv_classprice = (TextView) convertView.findViewById(R.id.tv_classprice);
            holder.ly_kecheng = (LinearLayout) convertView.findViewById(R.id.ly_kecheng);
            holder.tv_classname = (TextView) convertView.findViewById(R.id.tv_classname);
            holder.ig_classthump = (ImageView) convertView.findViewById(R.id.ig_classthump);
            holder.tv_shibai = (TextView) convertView.findViewById(R.id.tv_shibai);
            holder.ly_content = (LinearLayout) convertView.findViewById(R.id.ly_content);
            holder.tv_jiange = (TextView) convertView.findViewById(R.id.tv_jiange);
            holder.ly_dashang = (LinearLayout) convertView.findViewById(R.id.ly_dashang);
            holder.tv_dashang_name = (TextView) convertView.findViewById(R.id.tv_dashang_name);
            holder.tv_dashangjiage = (TextView) convertView.findViewById(R.id.tv_dashangjiage);
            holder.tv_gift_name = (TextView) convertView.findViewById(R.id.tv_gift_name);
            holder.ig_gift_pic = (ImageView) convertView.findViewById(R.id.ig_gift_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The whole bind is wrapped in a catch of IndexOutOfBoundsException; if one is thrown, the
        // remaining steps are skipped and the row keeps what it showed before.
        try {
            // An is_success of "0" shows the failure marker; any other value, or one Utils.isEmpty
            // rejects, hides it.
            if (!Utils.isEmpty("" + list.get(position).getIs_success())) {
                if (list.get(position).getIs_success().equals("0")) {
                    holder.tv_shibai.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_shibai.setVisibility(View.GONE);
                }
            } else {
                holder.tv_shibai.setVisibility(View.GONE);
            }
            if (!Utils.isEmpty("" + list.get(position).getType())) {
                // Type "5" shows tv_tiwen and always takes the lan bubble; every other type hides
                // tv_tiwen and colors the bubble by sender.
                if (list.get(position).getType().equals("5")) {
                    holder.tv_tiwen.setVisibility(View.VISIBLE);
                    holder.ly_textcontent.setBackgroundResource(R.drawable.shap_liaotian_lan);
                } else {
                    holder.tv_tiwen.setVisibility(View.GONE);
                    // The bubble is lan when the entry's userId equals the stored user id and hui
                    // otherwise; when Utils.isEmpty rejects the stored id, no background is set
                    // here.
                    if (!Utils.isEmpty("" + UserData.getUserId(context))) {
                        if (list.get(position).getUserId().equals(UserData.getUserId(context))) {
                            holder.ly_textcontent.setBackgroundResource(R.drawable.shap_liaotian_lan);
                        } else {
                            holder.ly_textcontent.setBackgroundResource(R.drawable.shap_liaotian_hui);
                        }
                    }
                }
            }
            if (!Utils.isEmpty("" + list.get(position).getType())) {
                // Type "15" swaps the normal content for the reward panel, showing the sender's
                // name and either a price or a gift title and picture.
                if (list.get(position).getType().equals("15")) {
                    holder.ly_dashang.setVisibility(View.VISIBLE);
                    holder.ly_content.setVisibility(View.GONE);
                    holder.tv_dashang_name.setText(list.get(position).getName());
                    // Gift type "1" shows the amount with a yuan sign, e.g. amount 6 gives "¥6";
                    // other gift types show the title and load gift_pic relative to BASE_URL_PIC.
                    if (list.get(position).getGift_type().equals("1")) {
                        holder.tv_dashangjiage.setText("¥" + list.get(position).getAmount());
                    } else {
                        holder.tv_dashangjiage.setText(list.get(position).getTitle());
                        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getGift_pic(), holder.ig_gift_pic, BaseApplication.OPTIONS_NORMAL);
                    }
                } else {
                    holder.ly_dashang.setVisibility(View.GONE);
                    holder.ly_content.setVisibility(View.VISIBLE);
                }
            }
            if (!Utils.isEmpty("" + list.get(position).getType())) {
                // Types 11, 12 and 13 make the tag visible, but the text branch below hides it
                // again for 12, so only 11 ("管理员") and 13 ("讲师") end up showing a tag.
                if (list.get(position).getType().equals("11") || list.get(position).getType().equals("12") || list.get(position).getType().equals("13")) {
                    holder.tv_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_tag.setVisibility(View.GONE);
                }
                if (list.get(position).getType().equals("11")) {
                    holder.tv_tag.setText("（管理员）");
                } else if (list.get(position).getType().equals("13")) {
                    holder.tv_tag.setText("（讲师）");
                } else {
                    holder.tv_tag.setVisibility(View.GONE);
                }
            } else {
                holder.tv_tag.setVisibility(View.GONE);
            }
            // Only the last row, e.g. position 9 of 10 entries, shows the tv_jiange spacer.
            if (position == list.size() - 1) {
                holder.tv_jiange.setVisibility(View.VISIBLE);
            } else {
                holder.tv_jiange.setVisibility(View.GONE);
            }
            if (position < list.size()) {
                // Type "12" (a pushed course) shows the course panel in place of the text bubble.
                if (!Utils.isEmpty("" + list.get(position).getType()) && !list.get(position).getType().equals("12")) {
                    holder.ly_textcontent.setVisibility(View.VISIBLE);
                    holder.ly_kecheng.setVisibility(View.GONE);
                    holder.tv_content.setText(list.get(position).getBody());
                } else if ("12".equals(list.get(position).getType())) {
                    holder.ly_textcontent.setVisibility(View.GONE);
                    holder.ly_kecheng.setVisibility(View.VISIBLE);
                    holder.tv_classname.setText(list.get(position).getClass_name());
                    holder.tv_classprice.setText("¥" + list.get(position).getClass_price());
                    ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getClass_thumb(), holder.ig_classthump, BaseApplication.OPTIONS_ROUND_RADIUS);
                }
                // Time, name and avatar are set whatever the type.
                holder.tv_time.setText(list.get(position).getTime());
                holder.tv_username.setText(list.get(position).getName());
                // The avatar URL from getImage is passed as-is, without the BASE_URL_PIC prefix
                // that the course and gift pictures get.
                ImageLoader.getInstance().displayImage(list.get(position).getImage(), holder.ig_header, BaseApplication.OPTIONS_CIRCLE);
            }
            // A new listener is attached on each bind and captures this call's position, so on a
            // recycled row a tap acts on the entry bound last.
            holder.ly_kecheng.setOnClickListener(v -> {
                // class_stamp picks the target: column goes to toSpecial, bigcolumn to
                // toBigSpecial, vip_center opens Activity_VipCenter with the class id as extra
                // "id", and video, offline and live go to toCourse with kind "1", "5" and "2"; any
                // other stamp does nothing.
                if (!Utils.isEmpty("" + list.get(position).getClass_stamp())) {
                    if (list.get(position).getClass_stamp().equals("column")) {
                        new JumpManager().toSpecial(context, list.get(position).getClass_id());
                    } else if (list.get(position).getClass_stamp().equals("bigcolumn")) {
                        new JumpManager().toBigSpecial(context, list.get(position).getClass_id());
                    } else if (list.get(position).getClass_stamp().equals("vip_center")) {
                        Intent intent = new Intent(context, Activity_VipCenter.class);
                        intent.putExtra("id", list.get(position).getClass_id());
                        context.startActivity(intent);
                    } else if (list.get(position).getClass_stamp().equals("video")) {
                        new JumpManager().toCourse(context, list.get(position).getClass_id(), "1");
                    } else if (list.get(position).getClass_stamp().equals("offline")) {
                        new JumpManager().toCourse(context, list.get(position).getClass_id(), "5");
                    } else if (list.get(position).getClass_stamp().equals("live")) {
                        new JumpManager().toCourse(context, list.get(position).getClass_id(), "2");
                    }
                }
            });
        } catch (IndexOutOfBoundsException e) {

        }
        return convertView;
    }

    /**
     * Row views looked up once when a row is inflated, then reached through the view's tag on
     * later binds.
     */
    private class ViewHolder {
        private TextView tv_username;
        private TextView tv_time;
        private TextView tv_content;
        private ImageView ig_header;
        private TextView tv_tiwen;
        private TextView tv_tag;
        private LinearLayout ly_textcontent;
        private TextView tv_classprice;
        private ImageView ig_classthump;
        private TextView tv_classname;
        private LinearLayout ly_kecheng;
        private TextView tv_shibai;
        private LinearLayout ly_content;
        private TextView tv_jiange;
        private LinearLayout ly_dashang;
        private TextView tv_dashang_name;
        private TextView tv_dashangjiage;
        private TextView tv_gift_name;
        private ImageView ig_gift_pic;
    }
}
