/*
 * Binds a list of forum posts to RecyclerView rows. Each row shows a status badge, a title that is
 * Base64-decoded when it tests as encoded, the author's avatar and name, Base64-decoded body text,
 * an optional cover image, and like, reply and time fields. The adapter reads the caller's list by
 * position on every bind, so the caller owns that list and must notify the adapter after changing
 * it. Holder looks up a row's child views once per inflation. A listener registered through
 * setonitemclicklitener is attached to each row's outer layout at bind time and reports the bound
 * position.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_MyPost;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MyNote extends RecyclerView.Adapter<Adapter_MyNote.Holder> {

    private Context context;
    /**
     * The constructor always overwrites this with the caller's list; only the reference is kept,
     * not a copy.
     */
    private List<Entity_MyPost.DataBean.ListsBean> datalist = new ArrayList<>();
    private Itemclick itemclick;

    /**
     * Opaque ARGB colors for the like count: lan when the post is liked, hui when it is not.
     */
    private int lan = 0xFF0287FF;
    private int hui = 0xFFC2C9D3;

    public Adapter_MyNote(Context mcontext, List<Entity_MyPost.DataBean.ListsBean> datalist) {
        this.context = mcontext;
        this.datalist = datalist;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mynote, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int i) {

        //帖子状态： 0 普通 1 置顶 2 推荐 3 精品 4 热帖 5 官方收录
        if (!Utils.isEmpty(datalist.get(i).getSpecial_status() + "")) {//根据帖子状态，显示不同的标签

            // Status is compared as a string, so it must arrive as exactly "0" through "5". For
            // example, "3" makes the badge visible with ig_luntan_jingpin, and "0" removes the
            // badge from layout.
            if (datalist.get(i).getSpecial_status().equals("0")) {
                //普通帖子
                holder.ig_tag.setVisibility(View.GONE);
            }
            if (datalist.get(i).getSpecial_status().equals("1")) {
                //置顶帖子
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_zhiding);
            }
            if (datalist.get(i).getSpecial_status().equals("2")) {
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_tuijian);
            }
            if (datalist.get(i).getSpecial_status().equals("3")) {
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_jingpin);
            }
            if (datalist.get(i).getSpecial_status().equals("4")) {
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_retie);
            }
            if (datalist.get(i).getSpecial_status().equals("5")) {
                holder.ig_tag.setVisibility(View.VISIBLE);
                holder.ig_tag.setImageResource(R.drawable.ig_luntan_guanfangshoulu);
            }
        }


        // Whitespace and '*' are stripped only for the Base64 test, so a title wrapped over lines,
        // e.g. "5L2g\n5aW9", is tested as "5L2g5aW9". The decode is then given the title as
        // stored. A title that fails the test is shown as plain text.
        if (Utils.isBase64(datalist.get(i).getTitle().trim().replaceAll("[\\s*\t\n\r]", ""))) {
            holder.tv_title.setText(new String(Base64.decode(datalist.get(i).getTitle(), Base64.DEFAULT)));
        } else {
            holder.tv_title.setText(datalist.get(i).getTitle());
        }
        // The avatar is passed as a full address with no BASE_URL_PIC prefix, unlike the cover
        // below, and is drawn with the circular display options.
        ImageLoader.getInstance().displayImage(datalist.get(i).getAuthor_avatar(), holder.ig_userheader, BaseApplication.OPTIONS_CIRCLE);
        holder.tv_nickname.setText(datalist.get(i).getAuthor_name());
        // Content is always Base64-decoded, with no plain-text fallback like the title's; the
        // decoded bytes become a String in the platform default charset.
        holder.tv_content.setText(new String(Base64.decode(datalist.get(i).getContent().getBytes(), Base64.DEFAULT)));

        // An is_images value of "0" hides the cover. Any other non-empty value shows it and loads
        // only the first image, prefixed with BASE_URL_PIC. With a null or empty image list, the
        // cover is shown but no new image request is made.
        if (!Utils.isEmpty(datalist.get(i).getIs_images() + "")) {
            if (datalist.get(i).getIs_images().equals("0")) {
                holder.ig_cover.setVisibility(View.GONE);
            } else {
                holder.ig_cover.setVisibility(View.VISIBLE);
                if (datalist.get(i).getImages() != null && datalist.get(i).getImages().size() > 0) {
                    ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(i).getImages().get(0), holder.ig_cover, BaseApplication.OPTIONS_ROUND_RADIUS);
                }
            }
        }
        // An is_like value of "0" draws the unliked icon and colors the count hui; any other
        // non-empty value draws the liked icon and colors the count lan.
        if (!Utils.isEmpty(datalist.get(i).getIs_like())) {
            if (datalist.get(i).getIs_like().equals("0")) {
                holder.ig_praise.setImageResource(R.drawable.ig_meizan);
                holder.tv_zancount.setTextColor(hui);
            } else {
                holder.ig_praise.setImageResource(R.drawable.ig_zan);
                holder.tv_zancount.setTextColor(lan);
            }
        }
        // The spacer appears only under the last row, and only when the list has at least five
        // posts. With 5 posts, position 4 shows it; with 3 posts, position 2 hides it. Every
        // branch sets visibility, so recycled rows are reset.
        if (i == datalist.size() - 1) {
            if (datalist.size() >= 5) {
                holder.tv_jiange.setVisibility(View.VISIBLE);
            } else {
                holder.tv_jiange.setVisibility(View.GONE);
            }
        } else {
            holder.tv_jiange.setVisibility(View.GONE);
        }


        holder.tv_time.setText(datalist.get(i).getAddtime());
        holder.tv_comments.setText(datalist.get(i).getReplay());
        holder.tv_zancount.setText(datalist.get(i).getPraise());

        // The listener captures the position i fixed at bind time. Rows must be rebound for the
        // reported index to follow later inserts or removals.
        if (!Utils.isEmpty(itemclick + "")) {
            holder.ly_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemclick.onitemclick(v, i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Holds the child views found once when a row is inflated, so binding needs no further
     * lookups.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView ig_tag;
        TextView tv_title, tv_nickname,tv_content, tv_time, tv_comments, tv_zancount;
        ImageView ig_userheader,ig_cover, ig_praise;
        LinearLayout ly_praise, ly_parent;
        TextView tv_jiange;

        public Holder(View view) {
            super(view);
            ig_tag = view.findViewById(R.id.ig_tag);
            tv_title = view.findViewById(R.id.tv_title);
            ig_userheader = view.findViewById(R.id.ig_userheader);
            tv_nickname = view.findViewById(R.id.tv_nickname);
            tv_content = view.findViewById(R.id.tv_content);
            ig_cover = view.findViewById(R.id.ig_cover);
            tv_time = view.findViewById(R.id.tv_time);
            tv_comments = view.findViewById(R.id.tv_comments);
            tv_zancount = view.findViewById(R.id.tv_zancount);
            ly_parent = view.findViewById(R.id.ly_parent);
            ig_praise = view.findViewById(R.id.ig_praise);
            ly_praise = view.findViewById(R.id.ly_praise);
            tv_jiange = view.findViewById(R.id.tv_jiange);
        }
    }

    /**
     * 单点事件
     */
    public void setonitemclicklitener(Itemclick itemclick) {
        // Only rows bound after this call get a click listener, because onBindViewHolder attaches
        // it then. Set the listener before the list is shown, or rebind afterwards.
        this.itemclick = itemclick;
    }

    public interface Itemclick {
        /**
         * Receives the clicked row's outer layout and the post's position in the list.
         */
        void onitemclick(View view, int i);
    }
}
