/*
 * Backs a RecyclerView that lists post-exam explanation courses. onCreateViewHolder inflates one
 * row layout and caches its views in Holder. onBindViewHolder fills in the title, a start-time
 * line, a fixed blue 预约直播 button and a cover image with 5dp rounded corners. Taps on the button go
 * to the OnItemClick set by the caller, which receives the bound position.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_Mock_TaoJuan_List;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/*
考后讲解 列表
 */
public class Adapter_TiKu_Mock_Analysis_Course_Foreshow extends RecyclerView.Adapter<Adapter_TiKu_Mock_Analysis_Course_Foreshow.Holder> {

    private List<Entity_Mock_TaoJuan_List.DataBean> datalist = new ArrayList<>();
    private Context context;


    public Adapter_TiKu_Mock_Analysis_Course_Foreshow(Context context, List<Entity_Mock_TaoJuan_List.DataBean> datalist) {
        this.datalist = datalist;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tiku_mock_analysis_course_foreshow, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        holder.tv_name.setText(datalist.get(position).getName()); //课程标题
        // The entry's item count is appended after the fixed time text.
        holder.tv_info1.setText("开播时间：2021-03-02 16：59" + datalist.get(position).getItem_count()); //开播时间

        holder.tv_btn.setText("预约直播");//按钮文字
        // The 5dp corner radius is converted to pixels through dp2px so it scales with screen
        // density.
        holder.tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context,5))); //背景

        ImageLoader.getInstance().displayImage("" + UrlTools.BASE_URL_PIC, holder.iv, BaseApplication.displayImageWithCornerRadius(Utils.dp2px(context,5)));

        // The listener is attached only when a callback is already set at bind time. setItemClick
        // must therefore be called before rows are bound, and rows bound earlier get no listener
        // until they are rebound.
        if (itemClick != null) {
            // position is captured when the row is bound, so the callback receives that index into
            // datalist.
            holder.tv_btn.setOnClickListener(view -> itemClick.itemclick(position));
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }


    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_info1, tv_btn;
        LinearLayout ly;
        ImageView iv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_info1 = itemView.findViewById(R.id.tv_info1);
            tv_btn = itemView.findViewById(R.id.tv_btn);
            ly = itemView.findViewById(R.id.ly);
            iv = itemView.findViewById(R.id.iv);
        }
    }


    OnItemClick itemClick;

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface OnItemClick {
        public void itemclick(int position);
    }

}
