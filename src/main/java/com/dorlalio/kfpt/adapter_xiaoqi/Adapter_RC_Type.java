/*
 * Shows category entries as RecyclerView rows, each with a title and an icon loaded from
 * UrlTools.BASE_URL_PIC followed by the entry's icon path. onCreateViewHolder inflates
 * adapter_rc_type, and type_holder caches ly_parent, ig_pic and tv_name. onBindViewHolder fills
 * these from datalist. When a callback has been set through setonitemclick, it also makes
 * ly_parent forward taps as click(view, position).
 */
package com.dorlalio.kfpt.adapter_xiaoqi;

import android.content.Context;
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
import com.dorlalio.kfpt.entity_xiaoqi.Entity_XiaoQiFenLei;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_RC_Type extends RecyclerView.Adapter<Adapter_RC_Type.type_holder> {
    private List<Entity_XiaoQiFenLei.DataBean> datalist = new ArrayList<>();

    public Adapter_RC_Type(Context context, List<Entity_XiaoQiFenLei.DataBean> data) {
        this.context = context;
        this.datalist = data;
    }

    private Context context;

    @Override
    public type_holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View testView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rc_type, parent, false);
        return new type_holder(testView);
    }

    @Override
    public void onBindViewHolder(type_holder viewholder, int i) {
        // The listener is attached during binding. For taps to reach the callback, setonitemclick
        // must run before the rows are bound, or the adapter must be notified afterwards.
        if (!Utils.isEmpty("" + item_interface)) {
            viewholder.ly_parent.setOnClickListener((view) -> {
                item_interface.click(view, i);
            });
        }
        viewholder.tv_name.setText(datalist.get(i).getTitle());
        // ImageLoader fills ig_pic asynchronously using the rounded-corner options held in
        // BaseApplication.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(i).getIcon(), viewholder.ig_pic,BaseApplication.OPTIONS_ROUND_RADIUS);


    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class type_holder extends RecyclerView.ViewHolder {
        LinearLayout ly_parent;
        ImageView ig_pic;
        TextView tv_name;

        public type_holder(View view) {
            super(view);
            ly_parent = (LinearLayout) view.findViewById(R.id.ly_parent);
            ig_pic = (ImageView) view.findViewById(R.id.ig_pic);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    /**
     * Stays null until setonitemclick is called.
     */
    private Item_interface item_interface;

    public void setonitemclick(Item_interface item_interface) {
        this.item_interface = item_interface;
    }

    public interface Item_interface {
        void click(View view, int position);
    }


}
