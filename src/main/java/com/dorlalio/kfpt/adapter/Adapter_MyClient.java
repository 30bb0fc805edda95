/*
 * Binds client rows in a RecyclerView. Each row shows the source text with a fixed prefix, the
 * nickname, an avatar loaded through Universal Image Loader with the app's circle display options,
 * and a level tag. The view below the rows, tv_bttom, is made visible only on the final item.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_MyClient;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_MyClient extends RecyclerView.Adapter<Adapter_MyClient.Holder> {
    private List<Entity_MyClient.DataBean.RecomBean> list;

    private Context context;

    public Adapter_MyClient(Context context, List<Entity_MyClient.DataBean.RecomBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myclient, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        holder.tv_client_from.setText("来源: "+list.get(position).getFrom_text());
        holder.tv_client_nickname.setText(list.get(position).getNickname());
        ImageLoader.getInstance().displayImage(list.get(position).getAvatar(),holder.ig_client_head,
                BaseApplication.OPTIONS_CIRCLE);
        // Level "1" gets the first-level tag and background, and any other non-empty level gets
        // the second-level one. When the check finds the level empty, the tag keeps whatever text
        // and background the recycled holder already had.
        if(!Utils.isEmpty(""+list.get(position).getLevel())){
            if(list.get(position).getLevel().equals("1")){
                holder.tv_client_tag.setText("一级客户");
                holder.tv_client_tag.setBackgroundResource(R.drawable.shap_yijikehu);
            }else{
                holder.tv_client_tag.setText("二级客户");
                holder.tv_client_tag.setBackgroundResource(R.drawable.shap_erjikehu);
            }
        }
        // Visibility is set in both branches because holders are recycled; with five clients, only
        // position 4 shows tv_bttom.
        if(position == list.size()-1){
            holder.tv_bttom.setVisibility(View.VISIBLE);
        }else{
            holder.tv_bttom.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per holder, so binding does no findViewById.
     */
    class Holder extends RecyclerView.ViewHolder{
        ImageView ig_client_head;
        TextView tv_client_nickname,tv_client_from,tv_client_tag,tv_bttom;
        public Holder(View itemView) {
            super(itemView);
            ig_client_head = itemView.findViewById(R.id.ig_client_head);
            tv_client_nickname = itemView.findViewById(R.id.tv_client_nickname);
            tv_client_from = itemView.findViewById(R.id.tv_client_from);
            tv_client_tag = itemView.findViewById(R.id.tv_client_tag);
            tv_bttom = itemView.findViewById(R.id.tv_bttom);
        }
    }
}
