/*
 * Fills a list of poster rows. Each row shows a thumbnail loaded through ImageLoader from
 * UrlTools.BASE_URL_PIC plus the item's thumb path, a title, and an optional tag taken from the
 * alias. Two callbacks, one for the download text and one for the share text, are registered
 * through click_xiazai and click_fenxiang. Each receives the tapped view and the row position.
 * Every getView call inflates a fresh row, looks its views up into the adapter's fields and binds
 * them.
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
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_HaoBaoList;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_HaiBaoList extends BaseAdapter {
    private List<Entity_HaoBaoList.DataBean.ListsBean> datalist = new ArrayList<>();
    private Context context;
    /**
     * These five view fields are shared by all rows. Each getView call overwrites them with the
     * views of the row it is building, so they only hold the row built last.
     */
    private ImageView img_pic;
    private TextView tv_tag;
    private TextView tv_title;
    private TextView tv_xiazai;
    private TextView tv_fenxiang;
    private fenxiang_interface fenxiang;
    private xiazai_interface xiazai;

    public Adapter_HaiBaoList(Context context, List<Entity_HaoBaoList.DataBean.ListsBean> datalist) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the view passed in is not reused, so every bind
        // starts from the layout's default state.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_haibaolist, null);
        img_pic = view.findViewById(R.id.img_pic);
        tv_tag = view.findViewById(R.id.tv_tag);
        tv_title = view.findViewById(R.id.tv_title);
        tv_xiazai = view.findViewById(R.id.tv_xiazai);
        tv_fenxiang = view.findViewById(R.id.tv_fenxiang);

        tv_title.setText(datalist.get(i).getName());
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(i).getThumb(), img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);

        // The alias is shown as a tag only when Utils.isEmpty rejects its string form; otherwise
        // the tag is removed from the layout with GONE.
        if (!Utils.isEmpty("" + datalist.get(i).getAlias())) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(datalist.get(i).getAlias());
        } else {
            tv_tag.setVisibility(View.GONE);
        }


        // Handlers are attached when a row is built, so a callback set through click_fenxiang or
        // click_xiazai reaches only rows built after that call. The lambda captures the position i
        // of this bind.
        if (!Utils.isEmpty("" + fenxiang)) {
            tv_fenxiang.setOnClickListener(view1 -> {
                fenxiang.fenxiang_itemclick(view1, i);
            });
        }

        if (!Utils.isEmpty("" + xiazai)) {
            tv_xiazai.setOnClickListener(view1 -> {
                xiazai.xiazai_itemclick(view1, i);
            });
        }


        return view;
    }

    public void click_xiazai(xiazai_interface xiazai) {
        this.xiazai = xiazai;
    }

    public interface xiazai_interface {
        void xiazai_itemclick(View view, int pos);
    }


    public void click_fenxiang(fenxiang_interface fenxiang) {
        this.fenxiang = fenxiang;
    }

    public interface fenxiang_interface {
        void fenxiang_itemclick(View view, int pos);
    }

}
