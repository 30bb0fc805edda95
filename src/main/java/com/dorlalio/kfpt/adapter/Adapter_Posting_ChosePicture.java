/*
 * Shows chosen local image paths as cells followed by an extra "add picture" cell, as long as
 * there are not exactly six paths. The extra cell sits at index list.size(), and getView detects
 * it by that index. Each picture cell has a delete label whose taps report the cell position to
 * the registered Remove_Itemclicklitener.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_Posting_ChosePicture extends BaseAdapter {
    private Context context;
    private List<String> list;

    public Adapter_Posting_ChosePicture(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        // With 3 paths this returns 4, and position 3 is the add cell; with exactly 6 it returns
        // 6. Any other size, including more than six, gets the extra cell.
        if (list.size()==6){
            return list.size();
        }else {
            return list.size()+1;
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        // A new view is inflated on every call and the recycled view is ignored, so no state
        // carries over between cells.
        v= LayoutInflater.from(context).inflate(R.layout.adapter_posting_chosepicture,null);
        ImageView ig_view=(ImageView)v.findViewById(R.id.ig_view);
        TextView tv_del=(TextView)v.findViewById(R.id.tv_del);
        if (position==list.size()){
            ig_view.setBackgroundResource(R.drawable.ig_chosepicture_cover);
            tv_del.setVisibility(View.GONE);
        }else {
            ImageLoader.getInstance().displayImage("file://"+list.get(position),ig_view);
            tv_del.setVisibility(View.VISIBLE);
        }
        // The delete handler is set only if a listener was registered before this cell was drawn.
        if (!Utils.isEmpty(""+remove_itemclicklitener)){
            tv_del.setOnClickListener(v1 -> {
                remove_itemclicklitener.remove_onclick(v1,position);
            });
        }
        return v;
    }
    public interface Remove_Itemclicklitener{
        void remove_onclick(View view,int pos);
    }
    private Remove_Itemclicklitener remove_itemclicklitener;
    public void setremove_onitemclicklitener(Remove_Itemclicklitener remove_itemclicklitener){
        this.remove_itemclicklitener=remove_itemclicklitener;
    }
}
