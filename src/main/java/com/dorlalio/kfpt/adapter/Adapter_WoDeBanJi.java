/*
 * Feeds a ListView with class entries, each row showing a thumbnail, name, start-end time, sales
 * count and up to three teacher avatars with names. getView inflates the row layout only when no
 * recycled view is passed in, caches the child views in a ViewHolder stored as the view's tag, and
 * then rebinds every field from the item at that position. Images go through the shared
 * ImageLoader singleton, using paths prefixed with UrlTools.BASE_URL_PIC and display options from
 * BaseApplication. The adapter keeps the caller's list reference rather than a copy, so getCount
 * and getView always read that same list.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_MyClass;
import com.dorlalio.kfpt.http.UrlTools;

import java.util.ArrayList;
import java.util.List;

public class Adapter_WoDeBanJi extends BaseAdapter {


    /**
     * The empty default is replaced by the constructor argument, so every index used by getItem
     * and getView points into the caller's list.
     */
    private List<Entity_MyClass.DataBean.ClassBean> list = new ArrayList<>();
    private Context context;

    public Adapter_WoDeBanJi(Context context, List<Entity_MyClass.DataBean.ClassBean> list) {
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
        // The row id is just the position, so an id follows the slot rather than the item when the
        // list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null view means there is no recycled row, so the layout is inflated and its children
        // are looked up once. The holder is then kept in the tag so later binds skip findViewById.
        if (view == null) {
            // Inflating with a null parent means the XML root's layout params are not resolved
            // against the ListView.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_wodebanji, null);
            viewHolder = new ViewHolder();

            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.ig_banji = (ImageView) view.findViewById(R.id.ig_banji);
            viewHolder.tv_bt = (TextView) view.findViewById(R.id.tv_bt);
            viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.tv_goumai = (TextView) view.findViewById(R.id.tv_goumai);

            viewHolder.ly_01 = (LinearLayout) view.findViewById(R.id.ly_01);
            viewHolder.ly_02 = (LinearLayout) view.findViewById(R.id.ly_02);
            viewHolder.ly_03 = (LinearLayout) view.findViewById(R.id.ly_03);

            viewHolder.tv_01 = (TextView) view.findViewById(R.id.tv_01);
            viewHolder.tv_02 = (TextView) view.findViewById(R.id.tv_02);
            viewHolder.tv_03 = (TextView) view.findViewById(R.id.tv_03);

            viewHolder.ig_01 = (ImageView) view.findViewById(R.id.ig_01);
            viewHolder.ig_02 = (ImageView) view.findViewById(R.id.ig_02);
            viewHolder.ig_03 = (ImageView) view.findViewById(R.id.ig_03);
            viewHolder.line = view.findViewById(R.id.line);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Only the last row hides its divider. With 4 items, position 3 gets INVISIBLE, which
        // keeps the divider's space, and positions 0 to 2 get VISIBLE. Both branches are needed
        // because a recycled view still carries whatever state it had last time.
        if (list.size() - 1 == position) {
            viewHolder.line.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        // The thumbnail URL is BASE_URL_PIC plus the item's thumb path, drawn with the
        // rounded-corner options.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getThumb(), viewHolder.ig_banji, BaseApplication.OPTIONS_ROUND_RADIUS);
        viewHolder.tv_title.setText(list.get(position).getName());


        // Start and end times are joined with a hyphen exactly as the entity returns them, with no
        // formatting.
        viewHolder.tv_time.setText(list.get(position).getStart_time() + "-" + list.get(position).getEnd_time());
        viewHolder.tv_goumai.setText(list.get(position).getSales() + "人已购买");


        // Because rows are recycled, every branch sets all three slot visibilities. One teacher
        // fills slot 1, and two fill slots 1 and 2. Three or more fill only slots 1 to 3, so five
        // teachers show the first three and drop the last two. getTeachers() must not return null,
        // since size() is called on it.
        if (list.get(position).getTeachers().size() == 1) {
            viewHolder.ly_01.setVisibility(View.VISIBLE);
            viewHolder.ly_02.setVisibility(View.GONE);
            viewHolder.ly_03.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getTeachers().get(0).getAvatar(), viewHolder.ig_01, BaseApplication.OPTIONS_CIRCLE);
            viewHolder.tv_01.setText(list.get(position).getTeachers().get(0).getName());
        } else if (list.get(position).getTeachers().size() == 2) {
            viewHolder.ly_01.setVisibility(View.VISIBLE);
            viewHolder.ly_02.setVisibility(View.VISIBLE);
            viewHolder.ly_03.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getTeachers().get(0).getAvatar(), viewHolder.ig_01, BaseApplication.OPTIONS_CIRCLE);
            viewHolder.tv_01.setText(list.get(position).getTeachers().get(0).getName());
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getTeachers().get(1).getAvatar(), viewHolder.ig_02, BaseApplication.OPTIONS_CIRCLE);
            viewHolder.tv_02.setText(list.get(position).getTeachers().get(1).getName());
        } else if (list.get(position).getTeachers().size() >= 3) {
            viewHolder.ly_01.setVisibility(View.VISIBLE);
            viewHolder.ly_02.setVisibility(View.VISIBLE);
            viewHolder.ly_03.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getTeachers().get(0).getAvatar(), viewHolder.ig_01, BaseApplication.OPTIONS_CIRCLE);
            viewHolder.tv_01.setText(list.get(position).getTeachers().get(0).getName());
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getTeachers().get(1).getAvatar(), viewHolder.ig_02, BaseApplication.OPTIONS_CIRCLE);
            viewHolder.tv_02.setText(list.get(position).getTeachers().get(1).getName());
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getTeachers().get(2).getAvatar(), viewHolder.ig_03, BaseApplication.OPTIONS_CIRCLE);
            viewHolder.tv_03.setText(list.get(position).getTeachers().get(2).getName());
        } else {
            viewHolder.ly_01.setVisibility(View.GONE);
            viewHolder.ly_02.setVisibility(View.GONE);
            viewHolder.ly_03.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Holds the child views of one row, cached in that row's tag. Each ly_0n, tv_0n and ig_0n
     * together form teacher slot n.
     */
    private class ViewHolder {
        private TextView tv_title;
        private ImageView ig_banji;
        private TextView tv_bt;
        private TextView tv_time;
        private TextView tv_goumai;

        private LinearLayout ly_01;
        private LinearLayout ly_02;
        private LinearLayout ly_03;

        private TextView tv_01;
        private TextView tv_02;
        private TextView tv_03;

        private ImageView ig_01;
        private ImageView ig_02;
        private ImageView ig_03;
        private View line;
    }
}
