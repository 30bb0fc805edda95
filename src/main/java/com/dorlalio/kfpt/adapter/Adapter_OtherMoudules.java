/*
 * Shows forum posts from other sections in a RecyclerView and lets the user like or unlike each
 * one. Each bind decodes the Base64 title and content, picks a tag icon from special_status, shows
 * the first image as a cover unless is_images is "0", and colours the like count from is_like. A
 * tap on the row goes to the registered listener. A tap on the like area opens the login screen
 * when there is no user token. Otherwise it records the row in postion and sends the request
 * through a new MyHttpUtils_Forum. That helper's handler passes replies to the shared handler, and
 * messages with what 201 go to get_praise, which flips the row's like state and count and redraws
 * that row.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 将 其他模块的 帖子 进行封装
 */

public class Adapter_OtherMoudules extends RecyclerView.Adapter<Adapter_OtherMoudules.Holder> {
    /**
     * Replaced in the constructor by the caller's list itself, not a copy, so get_praise's
     * setIs_like and setPraise calls change the caller's entries too.
     */
    private List<Entity_Trecommend.DataBean.ListsBean> list = new ArrayList<>();
    private Context context;
    private Gson gson = new Gson();
    private Onitemclicklistener onitemclicklistener;
    /**
     * ARGB colour for the like count when the post is liked; hui is the colour when it is not.
     */
    private int lan = 0xff0287FF;
    private int hui = 0xffC2C9D3;
    /**
     * Replaced on every like tap, so http_praise always sends through the helper made for the
     * latest tap.
     */
    private MyHttpUtils_Forum httpUtils = null;
    /**
     * Index of the row that http_praise and get_praise work on. Each tap's reply handler sets it
     * back to that tap's row before get_praise applies the reply.
     */
    private int postion;

    public Adapter_OtherMoudules(Context context, List<Entity_Trecommend.DataBean.ListsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach false gives the row RecyclerView layout params
        // and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_othermoudules, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        //如果不为空赋值
        if (!Utils.isEmpty(list.get(position).getSpecial_status() + "")) {
            //0:无标签
            if (list.get(position).getSpecial_status().equals("0")) {
                // Status values other than "0" to "5" match no branch, so a recycled holder keeps
                // the tag image and visibility from its previous bind.
                holder.ig_tag.setVisibility(View.GONE);
            }
            //置顶
            if (list.get(position).getSpecial_status().equals("1")) {
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_zhiding);
            }
            //推荐
            if (list.get(position).getSpecial_status().equals("2")) {
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_tuijian);
            }
            //精品
            if (list.get(position).getSpecial_status().equals("3")) {
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_jingpin);
            }
            //热帖
            if (list.get(position).getSpecial_status().equals("4")) {
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_retie);
            }
            //官方收录
            if (list.get(position).getSpecial_status().equals("5")) {
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_guanfangshoulu);
            }
        }
        // Title and content arrive Base64-encoded and are decoded with default flags and the
        // platform charset before display.
        holder.tv_title.setText(new String(Base64.decode(list.get(position).getTitle().getBytes(), Base64.DEFAULT)));//帖子标题
        ImageLoader.getInstance().displayImage(list.get(position).getAuthor_avatar(), holder.ig_userheader, BaseApplication.OPTIONS_CIRCLE);
        holder.tv_nickname.setText(list.get(position).getAuthor_name());//昵称
        holder.tv_content.setText(new String(Base64.decode(list.get(position).getContent().getBytes(), Base64.DEFAULT)));//帖子内容
        //是否有图片0：没有；其他：有
        if (!Utils.isEmpty(list.get(position).getIs_images() + "")) {
            if (list.get(position).getIs_images().equals("0")) {
                holder.ig_cover.setVisibility(View.GONE);
            } else {
                holder.ig_cover.setVisibility(View.VISIBLE);
                // Only the first entry of getImages is used, appended to BASE_URL_PIC; for example
                // "x.jpg" loads BASE_URL_PIC + "x.jpg".
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getImages().get(0), holder.ig_cover, BaseApplication.OPTIONS_ROUND_RADIUS);
            }
        }
        if (!Utils.isEmpty(list.get(position).getIs_like())) {
            // "0" means not liked (grey, empty icon); any other non-empty value counts as liked
            // (blue, filled icon).
            if (list.get(position).getIs_like().equals("0")) {
                holder.ig_praise.setImageResource(R.drawable.ig_meizan);
                holder.tv_zancount.setTextColor(hui);
            } else {
                holder.ig_praise.setImageResource(R.drawable.ig_zan);
                holder.tv_zancount.setTextColor(lan);
            }
        }
        holder.tv_time.setText(list.get(position).getAddtime());//发帖时间
        holder.tv_comments.setText(list.get(position).getReplay());//评论
        holder.tv_zancount.setText(list.get(position).getPraise());
        // The lambda captures this bind's position; the listener is only attached if it was set
        // before the bind.
        if (!Utils.isEmpty(onitemclicklistener + "")) {
            holder.ly_parent.setOnClickListener(view -> onitemclicklistener.onitemclicklistener(view, position));
        }
        //点赞
        holder.ly_praise.setOnClickListener(view -> {
            // With no user token the tap opens the login screen and no like request is sent.
            if (Utils.isEmpty(UserData.getUserToken(context) + "")) {
                Intent intent = new Intent(context, Activity_Login.class);
                context.startActivity(intent);
            } else {
                // A new helper per tap, bound to its own handler, so the reply comes back on the
                // main thread and is applied to the row that was tapped.
                httpUtils = new MyHttpUtils_Forum(context, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        postion = position;
                        handler.handleMessage(msg);
                    }
                });
                // Must be set before http_praise, which reads the post id from list.get(postion).
                postion = position;
                http_praise();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    //自定义一个回调接口
    public interface Onitemclicklistener {
        void onitemclicklistener(View view, int position);
    }

    /**
     * Rows bound before this call get no click listener until they are bound again.
     */
    public void setonitemclicklistener(Onitemclicklistener onitemclicklistener) {
        this.onitemclicklistener = onitemclicklistener;
    }

    /**
     * Looks up each child view once per inflated row so rebinding only sets data.
     */
    class Holder extends RecyclerView.ViewHolder {
        ImageView ig_tag;//标签
        TextView tv_title;//标题
        ImageView ig_userheader;//用户头像
        TextView tv_nickname;//用户昵称
        TextView tv_content;//主题内容
        ImageView ig_cover;//封面
        TextView tv_time;//时间
        TextView tv_comments;//回复
        TextView tv_zancount;//赞个数
        LinearLayout ly_parent;//整体
        ImageView ig_praise;
        LinearLayout ly_praise;

        public Holder(View view) {
            super(view);
            ig_tag = (ImageView) view.findViewById(R.id.ig_tag);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            ig_userheader = (ImageView) view.findViewById(R.id.ig_userheader);
            tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            ig_cover = (ImageView) view.findViewById(R.id.ig_cover);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_comments = (TextView) view.findViewById(R.id.tv_comments);
            tv_zancount = (TextView) view.findViewById(R.id.tv_zancount);
            ly_parent = (LinearLayout) view.findViewById(R.id.ly_parent);
            ig_praise = (ImageView) view.findViewById(R.id.ig_praise);
            ly_praise = (LinearLayout) view.findViewById(R.id.ly_praise);
        }
    }


    /**
     * 点赞
     */
    private void http_praise() {
        try {
            Map<String, String> map = new HashMap<String, String>();
            // The request carries the post id, type "1" and the current time in whole seconds.
            map.put("id", list.get(postion).getId());
            map.put("type", "1");
            // Integer division by 1000 turns the millisecond stamp into seconds and drops the
            // remainder, e.g. 1500 becomes 1.
            Long stamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", stamp + "");
            httpUtils.httpUtils("Tribune/praise", map);
        } catch (Exception e) {

        }
    }

    /**
     * Applies a like reply to the row at postion. An errcode of "0" toggles the row: is_like "0"
     * becomes "1" and praise goes up by one (e.g. "7" to "8"); otherwise is_like becomes "0" and
     * praise goes down by one. Any other errcode changes nothing and shows nothing.
     */
    private void get_praise(String string) {
        try {
            JSONObject object = new JSONObject(string);
            String errcode = object.getString("errcode");
            if (errcode.equals("0") || errcode.equals("0")) {
                if (!Utils.isEmpty(list.get(postion).getIs_like())) {
                    if (list.get(postion).getIs_like().equals("0")) {
                        list.get(postion).setIs_like("1");
                        list.get(postion).setPraise(Integer.parseInt(list.get(postion).getPraise()) + 1 + "");
                        Utils.showtoast(context, "点赞成功");
                    } else {
                        list.get(postion).setIs_like("0");
                        list.get(postion).setPraise(Integer.parseInt(list.get(postion).getPraise()) - 1 + "");
                        Utils.showtoast(context, "取消点赞");
                    }
                    // Rebinds only the changed row, so the icon and count are redrawn from the
                    // updated list entry.
                    notifyItemChanged(postion);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by every per-tap helper handler; messages with a what other than 201 are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 201) {
                get_praise(msg.obj.toString());
            }
        }
    };
}
