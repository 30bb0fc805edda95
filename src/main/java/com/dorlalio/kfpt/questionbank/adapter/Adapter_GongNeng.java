/*
 * A BaseAdapter that builds one cell for each feature entry, showing its title and an image loaded
 * from the picture base URL plus the entry's image path, with rounded-corner display options.
 * getView inflates a new cell on every call instead of reusing the view it is passed.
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
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TiKuGongNeng;

import java.util.ArrayList;
import java.util.List;

public class Adapter_GongNeng extends BaseAdapter {
    private List<Entity_TiKuGongNeng> datalist = new ArrayList<>();
    /**
     * Each getView call overwrites these fields, so they only point at the views of the last cell
     * built.
     */
    private TextView tv_name;
    private ImageView img;
    private Context context;

    public Adapter_GongNeng(Context context, List<Entity_TiKuGongNeng> datalist) {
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
        // The cell is inflated with no parent; the list attaches the returned view itself.
        View itemView = _LayoutInflater.inflate(R.layout.adapter_gongneng, null);
        img = itemView.findViewById(R.id.img);
        tv_name = itemView.findViewById(R.id.tv_name);

        tv_name.setText(datalist.get(i).getTitle());
        // The URL is plain string joining: BASE_URL_PIC followed by the entry's getImg value, and
        // Universal Image Loader then puts the image into img.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(i).getImg(), img, BaseApplication.OPTIONS_ROUND_RADIUS);

        return itemView;
    }

}
