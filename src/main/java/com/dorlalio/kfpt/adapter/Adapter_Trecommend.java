/*
 * Binds forum posts into a RecyclerView: tag badge, title, author avatar and name, Base64-decoded
 * body, first image as cover, time, reply count and like count. A click on the row goes to the
 * listener set with setonitemclicklistener. A click on the like area sends users without a token
 * to Activity_Login. Otherwise it stores the row index in postion, builds a MyHttpUtils_Forum and
 * calls http_praise. The reply reaches the handler field and then get_praise, which flips is_like,
 * moves the praise count by one and refreshes that single item.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public class Adapter_Trecommend extends RecyclerView.Adapter<Adapter_Trecommend.Holder> {
    private Context context;
    /**
     * Held by reference; get_praise edits its elements in place.
     */
    private List<Entity_Trecommend.DataBean.ListsBean> list;
    private Gson gson = new Gson();

    public Adapter_Trecommend(Context context, List<Entity_Trecommend.DataBean.ListsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, because RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trecommend, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // special_status picks the badge: "0" hides it, and "1" to "5" show ig_luntan_zhiding,
        // ig_luntan_tuijian, ig_luntan_jingpin, ig_luntan_retie and ig_luntan_guanfangshoulu, in
        // that order.
        if (!Utils.isEmpty(list.get(position).getSpecial_status() + "")) {
            if (list.get(position).getSpecial_status().equals("0")) {
                holder.ig_tag.setVisibility(View.GONE);
            }

            if (list.get(position).getSpecial_status().equals("1")) {
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_zhiding);
            }
            if (list.get(position).getSpecial_status().equals("2")) {
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_tuijian);
            }
            if (list.get(position).getSpecial_status().equals("3")) {
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_jingpin);
            }
            if (list.get(position).getSpecial_status().equals("4")) {
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_retie);
            }
            if (list.get(position).getSpecial_status().equals("5")) {
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_guanfangshoulu);
            }
        }

        holder.tv_title.setText(list.get(position).getTitle());
        ImageLoader.getInstance().displayImage(list.get(position).getAuthor_avatar(), holder.ig_userheader, BaseApplication.OPTIONS_CIRCLE);
        holder.tv_nickname.setText(list.get(position).getAuthor_name());
        // The content arrives Base64-encoded; it is decoded with default flags and turned into
        // text with the platform's default charset.
        holder.tv_content.setText(new String(Base64.decode(list.get(position).getContent().getBytes(), Base64.DEFAULT)));

        // is_images "0" hides the cover. Any other value shows the first entry of getImages,
        // prefixed with UrlTools.BASE_URL_PIC, with rounded corners.
        if (!Utils.isEmpty(list.get(position).getIs_images() + "")) {
            if (list.get(position).getIs_images().equals("0")) {
                holder.ig_cover.setVisibility(View.GONE);
            } else {
                holder.ig_cover.setVisibility(View.VISIBLE);
                if (list.size() > 0) {
                    ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getImages().get(0), holder.ig_cover, BaseApplication.OPTIONS_ROUND_RADIUS);
                }

            }
        }

        // is_like "0" shows the unliked icon with a grey count, and any other value shows the
        // liked icon with a blue count. An empty value leaves the recycled holder's icon and
        // colour as they were.
        if (!Utils.isEmpty(list.get(position).getIs_like())) {
            if (list.get(position).getIs_like().equals("0")) {
                holder.ig_praise.setImageResource(R.drawable.ig_meizan);
                holder.tv_zancount.setTextColor(hui);
            } else {
                holder.ig_praise.setImageResource(R.drawable.ig_zan);
                holder.tv_zancount.setTextColor(lan);
            }
        }


        // Only the last item shows the tv_jiange spacer.
        if (position == list.size() - 1) {
            holder.tv_jiange.setVisibility(View.VISIBLE);
        } else {
            holder.tv_jiange.setVisibility(View.GONE);
        }

        holder.tv_time.setText(list.get(position).getAddtime());
        holder.tv_comments.setText(list.get(position).getReplay());
        holder.tv_zancount.setText(list.get(position).getPraise());

        if (!Utils.isEmpty(onitemclicklistener + "")) {


            // The lambda reads the onitemclicklistener field at click time and passes the position
            // captured at bind.
            holder.ly_parent.setOnClickListener((view) -> {
                onitemclicklistener.onitemclicklistener(view, position);
            });
        }


        holder.ly_praise.setOnClickListener((view) -> {
            if (Utils.isEmpty(UserData.getUserToken(context) + "")) {
                Intent intent = new Intent(context, Activity_Login.class);
                context.startActivity(intent);
            } else {
                // The wrapper handler captures this bind's position. Calling handler.handleMessage
                // directly runs get_praise at once, on the thread that delivered the reply,
                // instead of queueing it again.
                xhu = new MyHttpUtils_Forum(context, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        postion = position;
                        handler.handleMessage(msg);
                    }
                });
                // postion must be set before http_praise, which reads it to pick the post id.
                postion = position;
                http_praise();
            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView ig_tag;
        TextView tv_title;
        ImageView ig_userheader;
        TextView tv_nickname;
        TextView tv_content;
        ImageView ig_cover;
        TextView tv_time;
        TextView tv_comments;
        TextView tv_zancount;
        LinearLayout ly_parent;
        ImageView ig_praise;
        LinearLayout ly_praise;
        TextView tv_jiange;

        public Holder(View itemView) {
            super(itemView);
            ig_tag = (ImageView) itemView.findViewById(R.id.ig_tag);
            tv_title = itemView.findViewById(R.id.tv_title);
            ig_userheader = (ImageView) itemView.findViewById(R.id.ig_userheader);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_content = itemView.findViewById(R.id.tv_content);
            ig_cover = (ImageView) itemView.findViewById(R.id.ig_cover);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_comments = itemView.findViewById(R.id.tv_comments);
            tv_zancount = itemView.findViewById(R.id.tv_zancount);
            ly_parent = itemView.findViewById(R.id.ly_parent);
            ig_praise = (ImageView) itemView.findViewById(R.id.ig_praise);
            ly_praise = itemView.findViewById(R.id.ly_praise);
            tv_jiange = itemView.findViewById(R.id.tv_jiange);
        }
    }


    public void setonitemclicklistener(Onitemclicklistener o) {
        onitemclicklistener = o;
    }

    ;

    public interface Onitemclicklistener {
        /**
         * postion receives the bound adapter position of the clicked row.
         */
        public void onitemclicklistener(View view, int postion);
    }

    ;

    private Onitemclicklistener onitemclicklistener;

    /**
     * Index of the item whose like request is being sent. Each reply sets it back to the index of
     * its own item before it is handled.
     */
    private int postion;
    private int lan = 0xFF0287FF;
    /**
     * Count colour for an unliked post; lan colours a liked one.
     */
    private int hui = 0xFFC2C9D3;

    private MyHttpUtils_Forum xhu = null;

    /**
     * Sends the post id, type "1" and the time in seconds; dateToStamp gives milliseconds, so
     * "5000" becomes "5". Any exception is swallowed, and then no request goes out.
     */
    private void http_praise() {
        try {
            Map<String, String> map = new HashMap<>();

            map.put("id", list.get(postion).getId());
            map.put("type", "1");

            String currentTime = Utils.getCurrentTime();
            String millis = Utils.dateToStamp(currentTime);

            long seconds = Long.parseLong(millis);
            seconds = seconds / 1000;
            String timestamp = seconds + "";

            map.put("timestamp", timestamp);

            xhu.httpUtils("Tribune/praise", map);
        } catch (Exception e) {
        }
    }

    /**
     * Only replies with what 201 are parsed; other messages are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            if (msg.what == 201) {
                get_praise(msg.obj.toString());
            }
        }

        ;
    };

    /**
     * Acts only when errcode is "0" and is_like is not empty. is_like "0" becomes "1" and a praise
     * of "12" becomes "13"; otherwise "1" becomes "0" and "12" becomes "11". Malformed JSON or a
     * non-numeric praise is caught and printed.
     */
    private void get_praise(String string) {
        try {
            JSONObject object = new JSONObject(string);
            String errcode = object.getString("errcode");
            if (errcode.equals("0") || errcode.equals("0")) {
                if (!Utils.isEmpty(list.get(postion).getIs_like())) {
                    if (list.get(postion).getIs_like().equals("0")) {
                        list.get(postion).setIs_like("1");
                        list.get(postion).setPraise((Integer.parseInt(list.get(postion).getPraise()) + 1) + "");
                        Utils.showtoast(context, "点赞成功");
                    } else {
                        list.get(postion).setIs_like("0");
                        list.get(postion).setPraise((Integer.parseInt(list.get(postion).getPraise()) - 1) + "");
                        Utils.showtoast(context, "取消点赞");
                    }
                    // Only this item rebinds, so its icon, colour and count update without
                    // redrawing the rest of the list.
                    notifyItemChanged(postion);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
