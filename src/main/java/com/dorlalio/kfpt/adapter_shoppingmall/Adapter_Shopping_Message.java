/*
 * A ListView adapter for shop messages; each row shows a title, a time text, the content and a
 * goods thumbnail. Every getView call inflates a fresh row instead of reusing convertView. Each
 * call also overwrites the view fields, so they only ever refer to the most recently built row.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.learn.base.util.UnitConvert;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppinaMall_Message;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.ShapeUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Shopping_Message extends BaseAdapter {
    private Context context;
    /**
     * Replaced by the constructor argument and held by reference; getCount calls size() on it.
     */
    private List<Entity_ShoppinaMall_Message.DataBean.ListsBean> datalist=new ArrayList<>();
    private TextView tv_status;
    private TextView tv_riqi;
    private TextView tv_content;
    private ImageView ig_pic;
    private LinearLayout root;
    public Adapter_Shopping_Message(Context context,List<Entity_ShoppinaMall_Message.DataBean.ListsBean> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With a null parent, the layout params of the layout's root are not resolved against the
        // ListView.
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_shopping_message,null);
        root=view.findViewById(R.id.root);
        root.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"),0,Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        tv_status=view.findViewById(R.id.tv_status);
        tv_riqi=view.findViewById(R.id.tv_riqi);
        tv_content=view.findViewById(R.id.tv_content);
        ig_pic=view.findViewById(R.id.ig_pic);
        tv_status.setText(datalist.get(position).getTitle());
        tv_riqi.setText(datalist.get(position).getAddtime());
        tv_content.setText(datalist.get(position).getContent());
        // The thumbnail URL is BASE_URL_PIC followed by goods_thumb.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getGoods_thumb(), ig_pic, BaseApplication.OPTIONS_Fang_ROUND_RADIUS);
        return view;
    }
}
