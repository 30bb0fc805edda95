/*
 * Binds forum post rows into recycled row views and lets a user with a stored token toggle a like
 * on a post. A tap on a row's like area opens the login screen when no user token is stored.
 * Otherwise it records the row index in postion and sends a praise request through a new
 * MyHttpUtils_Forum. The reply arrives as a Message and is passed to the inner handler, which on
 * what 201 hands the body to get_praise; that method flips the row's like flag and count in the
 * shared list and redraws. postion is the only link between request and reply, so it must name the
 * tapped row at both points.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_Trecommend;
import com.dorlalio.kfpt.http.MyHttpUtils_Forum;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Forum post list adapter. A tap on a row's like area toggles the like through the network, and
 * the reply is applied to the row that was tapped.
 */
public class Adapter_FroumList extends BaseAdapter {
    /**
     * ARGB colors for the like count: lan when the post is liked, hui when it is not.
     */
    private int lan = 0xFF0287FF;
    private int hui = 0xFFC2C9D3;
    private Context context;
    private List<Entity_Trecommend.DataBean.ListsBean> list;
    private Gson gson = new Gson();
    private MyHttpUtils_Forum httpUtils = null;
    /**
     * Index of the row whose like is being sent or applied. It is written on each tap and again
     * just before a reply is handled, and read by http_praise and get_praise.
     */
    private int postion;

    public Adapter_FroumList(Context context, List<Entity_Trecommend.DataBean.ListsBean> list) {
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

    /**
     * A recycled view brings back the ViewHolder stored in its tag, so any widget set only under a
     * condition below can still show a value from the post this view last displayed.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_trecommend, null, false);
            viewHolder = new ViewHolder();
            viewHolder.ig_tag = view.findViewById(R.id.ig_tag);
            viewHolder.tv_title = view.findViewById(R.id.tv_title);
            viewHolder.ig_userheader = view.findViewById(R.id.ig_userheader);
            viewHolder.tv_nickname = view.findViewById(R.id.tv_nickname);
            viewHolder.tv_content = view.findViewById(R.id.tv_content);
            viewHolder.ig_cover = view.findViewById(R.id.ig_cover);
            viewHolder.tv_time = view.findViewById(R.id.tv_time);
            viewHolder.tv_comments = view.findViewById(R.id.tv_comments);
            viewHolder.tv_zancount = view.findViewById(R.id.tv_zancount);
            viewHolder.ly_parent = view.findViewById(R.id.ly_parent);
            viewHolder.ig_praise = view.findViewById(R.id.ig_praise);
            viewHolder.ly_praise = view.findViewById(R.id.ly_praise);
            viewHolder.tv_jiange = view.findViewById(R.id.tv_jiange);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // special_status picks the badge: "0" hides it, and "1" to "5" each show one drawable. Any
        // other value leaves ig_tag as it was on this view.
        if (!Utils.isEmpty("" + list.get(i).getSpecial_status())) {
            if (list.get(i).getSpecial_status().equals("0")) {
                viewHolder.ig_tag.setVisibility(View.GONE);
            }
            if (list.get(i).getSpecial_status().equals("1")) {
                viewHolder.ig_tag.setVisibility(View.VISIBLE);
                viewHolder.ig_tag.setImageResource(R.drawable.ig_luntan_zhiding);
            }
            if (list.get(i).getSpecial_status().equals("2")) {
                viewHolder.ig_tag.setVisibility(View.VISIBLE);
                viewHolder.ig_tag.setImageResource(R.drawable.ig_luntan_tuijian);
            }
            if (list.get(i).getSpecial_status().equals("3")) {
                viewHolder.ig_tag.setVisibility(View.VISIBLE);
                viewHolder.ig_tag.setImageResource(R.drawable.ig_luntan_jingpin);
            }
            if (list.get(i).getSpecial_status().equals("4")) {
                viewHolder.ig_tag.setVisibility(View.VISIBLE);
                viewHolder.ig_tag.setImageResource(R.drawable.ig_luntan_retie);
            }
            if (list.get(i).getSpecial_status().equals("5")) {
                viewHolder.ig_tag.setVisibility(View.VISIBLE);
                viewHolder.ig_tag.setImageResource(R.drawable.ig_luntan_guanfangshoulu);
            }
        }
        // The title is tested as Base64 after trimming and removing all whitespace, but the
        // untouched title is what gets decoded. A title that fails the test is shown as is.
        if (Utils.isBase64(list.get(i).getTitle().trim().replaceAll("[\\s]+", ""))) {
            byte[] input3 = Base64.decode(list.get(i).getTitle(), Base64.DEFAULT);
            String string_title = new String(input3);
            viewHolder.tv_title.setText(string_title);
        } else {
            viewHolder.tv_title.setText(list.get(i).getTitle());
        }
        ImageLoader.getInstance().displayImage(list.get(i).getAuthor_avatar(), viewHolder.ig_userheader, BaseApplication.OPTIONS_CIRCLE);
        viewHolder.tv_nickname.setText(list.get(i).getAuthor_name());
        // Unlike the title, the content is always Base64-decoded with no test, and the bytes
        // become text with the platform default charset.
        byte[] input2 = Base64.decode(list.get(i).getContent().getBytes(), Base64.DEFAULT);
        String string_content = new String(input2);
        viewHolder.tv_content.setText(string_content);
        // is_images "0" hides the cover. Any other value shows it and loads only the first image
        // path, appended to BASE_URL_PIC. With an empty image list the cover is shown but no load
        // starts.
        if (!Utils.isEmpty("" + list.get(i).getIs_images())) {
            if (list.get(i).getIs_images().equals("0")) {
                viewHolder.ig_cover.setVisibility(View.GONE);
            } else {
                viewHolder.ig_cover.setVisibility(View.VISIBLE);
                if (list.get(i).getImages().size() > 0) {
                    String url = null;
                    url = UrlTools.BASE_URL_PIC + list.get(i).getImages().get(0);
                    ImageLoader.getInstance().displayImage(url, viewHolder.ig_cover, BaseApplication.OPTIONS_ROUND_RADIUS);
                }
            }
        }
        // is_like "0" shows the ig_meizan icon with a hui count. Any other non-empty value shows
        // ig_zan with a lan count.
        if (!Utils.isEmpty(list.get(i).getIs_like())) {
            if (list.get(i).getIs_like().equals("0")) {//未点赞
                viewHolder.ig_praise.setImageResource(R.drawable.ig_meizan);
                viewHolder.tv_zancount.setTextColor(hui);
            } else {
                viewHolder.ig_praise.setImageResource(R.drawable.ig_zan);
                viewHolder.tv_zancount.setTextColor(lan);
            }
        }
        // Only the last row shows the tv_jiange spacer; every other row hides it.
        if (i == list.size() - 1) {
            viewHolder.tv_jiange.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_jiange.setVisibility(View.GONE);
        }
        viewHolder.tv_time.setText(list.get(i).getAddtime());
        viewHolder.tv_comments.setText(list.get(i).getReplay());
        viewHolder.tv_zancount.setText(list.get(i).getPraise());
        // The lambda captures this bind's i, so a tap refers to the post this view showed when it
        // was last bound.
        viewHolder.ly_praise.setOnClickListener(v -> {
            if (Utils.isEmpty("" + UserData.getUserToken(context))) {
                Intent intent = new Intent(context, Activity_Login.class);
                context.startActivity(intent);
            } else {
                // A new request helper is made per tap; its reply sets postion back to this row
                // before handler applies it.
                httpUtils = new MyHttpUtils_Forum(context, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        postion = i;
                        handler.handleMessage(msg);
                    }
                });
                // postion must be set before http_praise, because http_praise reads the post id
                // through list.get(postion).
                postion = i;
                http_praise();
            }
        });
        return view;
    }

    private class ViewHolder {
        LinearLayout ly_parent;
        ImageView ig_tag;
        TextView tv_title;
        ImageView ig_userheader;
        TextView tv_nickname;
        TextView tv_content;
        ImageView ig_cover;
        TextView tv_time;
        TextView tv_comments;
        TextView tv_zancount;
        ImageView ig_praise;
        LinearLayout ly_praise;
        TextView tv_jiange;
    }

    /**
     * Sends a praise request for the post at postion with type "1" and a timestamp. An exception
     * while building the map stops the request before httpUtils is called, and the catch records
     * nothing.
     */
    private void http_praise() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", list.get(postion).getId());
            map.put("type", "1");
            // The stamp string is parsed as a long and integer-divided by 1000, so "5432100" is
            // sent as "5432".
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils("Tribune/praise", map);
        } catch (Exception e) {
        }
    }

    /**
     * Applies a praise reply to the row at postion. On errcode "0" it toggles is_like between "0"
     * and "1", moves praise by one in the same direction, shows a toast, and calls
     * notifyDataSetChanged so getView redraws the icon, color and count. Example: is_like "0" with
     * praise "12" becomes "1" with "13", and a second successful tap gives "0" with "12".
     */
    private void get_praise(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            String code = obj.getString("errcode");
            if (code.equals("0") || code.equals("0")) {
                // With an empty is_like the reply changes nothing and no redraw happens.
                if (!Utils.isEmpty(list.get(postion).getIs_like())) {
                    if (list.get(postion).getIs_like().equals("0")) {
                        list.get(postion).setIs_like("1");
                        list.get(postion).setPraise("" + (Integer.parseInt(list.get(postion).getPraise()) + 1));
                        Utils.showtoast(context, "点赞成功");
                    } else {
                        list.get(postion).setIs_like("0");
                        list.get(postion).setPraise("" + (Integer.parseInt(list.get(postion).getPraise()) - 1));
                        Utils.showtoast(context, "取消点赞");
                    }
                    notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives replies forwarded from each request's own Handler. Only what 201, the praise reply,
     * is acted on, and msg.obj is read through toString as the reply body.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 201:// 点赞
                    get_praise(msg.obj.toString());
                    break;
            }
        }

        ;
    };
}
