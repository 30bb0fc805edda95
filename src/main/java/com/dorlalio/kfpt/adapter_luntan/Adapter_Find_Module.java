/*
 * Shows modules as rows with an icon and a title, loading each icon with Universal Image Loader
 * from the base picture URL plus the item's icon path. A caller registers an Onitemclicklitener
 * through setonitemclicklitener, and onBindViewHolder attaches it to the row's parent layout,
 * passing the tapped view and the adapter position. The click handler is attached only during
 * binding, so a listener set after rows are bound takes effect once they rebind.
 */
package com.dorlalio.kfpt.adapter_luntan;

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
import com.dorlalio.kfpt.entity.Entity_Modular;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_Find_Module extends RecyclerView.Adapter<Adapter_Find_Module.Holder> {

    private Context context;
    private List<Entity_Modular.DataBean> datalist;


    private Onitemclicklitener onitemclicklitener;

    public Adapter_Find_Module(Context context, List<Entity_Modular.DataBean> datalist) {
        this.context = context;
        // The list is held by reference, so a caller that changes it must notify the adapter
        // itself.
        this.datalist = datalist;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_find_modle, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {

        holder.tv_name.setText(datalist.get(position).getTitle());

        // The icon path is appended directly to BASE_URL_PIC, so items must store a path relative
        // to that base.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getIcon(), holder.ig_pic,
                BaseApplication.OPTIONS_ROUND_RADIUS_FANG_ZHANWEWI);

        if (!Utils.isEmpty(onitemclicklitener + "")) {
            // The lambda captures the position from this bind. It reports that index until the row
            // is bound again.
            holder.ly_parent.setOnClickListener((view) -> {
                onitemclicklitener.onitenclick(view, position);
            });
        }

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;
        ImageView ig_pic;
        LinearLayout ly_parent;

        public Holder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            ig_pic = view.findViewById(R.id.ig_pic);
            ly_parent = view.findViewById(R.id.ly_parent);
        }

        @Override
        public void onClick(View view) {

        }

    }


    public interface Onitemclicklitener {
        void onitenclick(View view, int posi);
    }

    public void setonitemclicklitener(Onitemclicklitener onitemclicklitener) {
        this.onitemclicklitener = onitemclicklitener;
    }


}
