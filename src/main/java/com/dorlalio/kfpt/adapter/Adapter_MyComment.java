/*
 * Lists the user's comment activity in a RecyclerView. Each row shows the avatar, name, time, a
 * Base64-decoded title and a label saying whether a post or a comment was replied to. Row clicks
 * go to an Itemclick callback with the row position. The listener is attached only during binding,
 * so setonitemclicklitener has to be called before rows are bound for them to respond.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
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
import com.dorlalio.kfpt.entity.Entity_MyComments;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MyComment extends RecyclerView.Adapter<Adapter_MyComment.Holder> {
    /**
     * Optional click callback; stays null until setonitemclicklitener is called.
     */
    private Itemclick itemclick;
    public interface Itemclick{
        void onitemclick(View v,int positon);
    }
    private Context  context;
    private List<Entity_MyComments.DataBean.ListsBean> datalist = new ArrayList<>();
    public Adapter_MyComment(Context context, List<Entity_MyComments.DataBean.ListsBean> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mycomment, parent, false);
        return new Holder(view);
    }
    private int lan = 0xff0287ff, hui = 0xffc2c9d3;
    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        ImageLoader.getInstance().displayImage(datalist.get(position).getUser_avatar(),holder.ig_header,
                BaseApplication.OPTIONS_CIRCLE);
        holder.tv_nickname.setText(datalist.get(position).getUser_name());
        holder.tv_time.setText(datalist.get(position).getAddtime());
        // The title arrives Base64 encoded. Flag 0 is Base64.DEFAULT, and the decoded bytes become
        // a String using the platform's default charset.
        holder.tv_title.setText(new String(Base64.decode(datalist.get(position).getTitle().getBytes(),0)));
        if(Utils.isEmpty(""+datalist.get(position).getType())){

        }else{
            // Type "1" labels the row as a reply to a post, and any other non-empty type as a
            // reply to a comment. An empty type leaves both labels as the holder last had them.
            if(datalist.get(position).getType().equals("1")){
                holder.tv_type.setText("回复了帖子");
                Log.e("这里",datalist.get(position).getTitle());
                holder.tv_title_tag.setText("原贴：");
            }else{
                holder.tv_type.setText("回复了评论");
                holder.tv_title_tag.setText("原评论：");
            }
        }
        // Checked through the string form of the field. When no callback is set, no listener is
        // attached, and a recycled holder keeps any listener set on it earlier.
        if (Utils.isEmpty("" + itemclick)) {

        } else {
            holder.ly_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, so the callback receives the
                    // index from that bind.
                    itemclick.onitemclick(v,position);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Rows already bound are not rebound here, so only rows bound afterwards get a click listener.
     */
    public void setonitemclicklitener(Itemclick itemclick){
        this.itemclick = itemclick;
    }

    public class Holder extends RecyclerView.ViewHolder{
        ImageView ig_header;
        TextView tv_nickname,tv_type,tv_time,tv_title,tv_title_tag;
        LinearLayout ly_parent;
        public Holder(View itemView) {
            super(itemView);
            ig_header = itemView.findViewById(R.id.ig_header);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_title_tag = itemView.findViewById(R.id.tv_title_tag);
            ly_parent = itemView.findViewById(R.id.ly_parent);
        }
    }
}
