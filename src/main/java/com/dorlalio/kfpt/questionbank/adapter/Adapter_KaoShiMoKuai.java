/*
 * A BaseAdapter that builds one cell for each exam module entry, showing its title and an image
 * loaded from the picture base URL plus the entry's image path, with circular display options. A
 * new cell is inflated on every getView call, and tv_miaoshu is looked up but never given text.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_KaoShiMoKuai;

import java.util.ArrayList;
import java.util.List;

public class Adapter_KaoShiMoKuai extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list, so getCount follows that list's size.
     */
    private List<Entity_KaoShiMoKuai> datalist = new ArrayList<>();
    /**
     * These fields are reassigned on every getView, so they only refer to the cell built most
     * recently.
     */
    private TextView tv_name;
    private TextView tv_miaoshu;
    private ImageView img;
    private Context context;

    public Adapter_KaoShiMoKuai(Context context, List<Entity_KaoShiMoKuai> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int i) {
        return datalist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids equal positions.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater _LayoutInflater = LayoutInflater.from(context);
        // The layout is inflated with no parent each time, and the convertView argument is not
        // reused.
        View itemView = _LayoutInflater.inflate(R.layout.adapter_mokuai, null);

        tv_name = itemView.findViewById(R.id.tv_name);
        tv_miaoshu = itemView.findViewById(R.id.tv_miaoshu);
        img = itemView.findViewById(R.id.img);

        tv_name.setText(datalist.get(i).getTitle());

        // The image address is BASE_URL_PIC joined with getImg, and the image is shown with the
        // library's circular display options.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(i).getImg(), img, BaseApplication.OPTIONS_CIRCLE);

        return itemView;
    }
}
