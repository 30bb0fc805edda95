/*
 * Lists recommended customers from Entity_MyTuiJian.DataBean.RecomBean items, one row per list
 * entry, reusing convertView through a tagged ViewHolder. Each row shows the nickname, the uid
 * after an "ID：" prefix, a circular avatar or a default image, and a type badge. The list is held
 * by reference, so changes to it appear only after the caller calls notifyDataSetChanged.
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
import com.dorlalio.kfpt.entity.Entity_MyTuiJian;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的推荐--客户列表adapter
 */
public class Adapter_KeHu extends BaseAdapter {

    private Context context;
    private List<Entity_MyTuiJian.DataBean.RecomBean> list = new ArrayList<>();

    public Adapter_KeHu(Context context, List<Entity_MyTuiJian.DataBean.RecomBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_kehu, null);
            viewHolder = new ViewHolder();
            viewHolder.ig_header = (ImageView) convertView.findViewById(R.id.ig_header);
            viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            viewHolder.tv_xiaofei = (TextView) convertView.findViewById(R.id.tv_xiaofei);
            viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_nickname.setText(list.get(position).getNickname());
        viewHolder.tv_xiaofei.setText("ID：" + list.get(position).getUid());
        // The avatar value goes to ImageLoader as a full URI with no base prefix. An empty value
        // sets img_userheader instead, which also replaces any image a recycled row was showing.
        if (!Utils.isEmpty(list.get(position).getAvatar())) {
            ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), viewHolder.ig_header, BaseApplication.OPTIONS_CIRCLE);
        } else {
            viewHolder.ig_header.setImageResource(R.drawable.img_userheader);
        }
        // Type "1" gives the "永久客户" badge on shap_yongjiu, and every other value gives "推广客户" on
        // shap_tuiguang. Type must be non-null because equals is called on it.
        if (list.get(position).getType().equals("1")) {
            viewHolder.tv_type.setText("永久客户");
            viewHolder.tv_type.setBackgroundResource(R.drawable.shap_yongjiu);
        } else {
            viewHolder.tv_type.setText("推广客户");
            viewHolder.tv_type.setBackgroundResource(R.drawable.shap_tuiguang);
        }
        return convertView;
    }

    /**
     * Holds the four row views, found once per inflated row.
     */
    private class ViewHolder {
        private ImageView ig_header;
        private TextView tv_nickname;
        private TextView tv_xiaofei;
        private TextView tv_type;
    }
}
