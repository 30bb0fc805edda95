/*
 * Fills a navigation grid where each entry shows its title and a rounded image loaded through
 * ImageLoader from UrlTools.BASE_URL_PIC plus the entry's image path. Taps on the entry's
 * ly_father container go to a single callback set with setonitemclick. The callback receives the
 * view and the position bound at that time. The adapter reads size and items straight from the
 * list it is given, so changes to that list appear only after a refresh is requested.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_Home_DaoHang;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_DaoHang extends RecyclerView.Adapter<Adapter_Home_DaoHang.Holder> {
    private List<Entity_Home_DaoHang> datalist = new ArrayList<>();
    private Context context;
    private Onitemclick onitemclick;

    public Adapter_Home_DaoHang(Context context, List<Entity_Home_DaoHang> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_home_daohang, viewGroup, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        holder.tv_title.setText(datalist.get(i).getTitle());
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(i).getImg(), holder.ig_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
        // The callback is attached at bind time, so setonitemclick must be called before rows are
        // bound for them to respond to taps.
        if (!Utils.isEmpty("" + onitemclick)) {
            holder.ly_father.setOnClickListener(view -> {
                onitemclick.itemclick(view, i);
            });
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public void setonitemclick(Onitemclick onitemclick) {
        this.onitemclick = onitemclick;
    }

    public interface Onitemclick {
        void itemclick(View view, int pos);
    }


    public class Holder extends RecyclerView.ViewHolder {
        ImageView ig_pic;
        TextView tv_title;
        LinearLayout ly_father;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ig_pic = itemView.findViewById(R.id.ig_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            ly_father = itemView.findViewById(R.id.ly_father);
        }
    }
}
