/*
 * Lists content sections. For each section whose jump type is "chapter", it builds a nested
 * expandable list inside the row. The section's content entries become the groups, and each
 * entry's unit list becomes that group's children. Both are handed to
 * Adapter_TiKu_FenLei_SecondListView, and the first group is opened. Rows of any other jump type
 * come back with the layout's default visibilities. The scroll and layout listeners on the nested
 * list write to the log under TAG.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.widgets.ListViewForScrollView;
import com.dorlalio.kfpt.widgets.NestedExpandaleListView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Tiku_FenLei_Content extends BaseAdapter {
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> datalist = new ArrayList<>();
    private Context context;

    public Adapter_Tiku_FenLei_Content(Context context, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> _datalist) {
        this.context = context;
        datalist = _datalist;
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
        return position;
    }

    private String TAG = "Adapter_Tiku_FenLei_Content";

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflated fresh with no parent on every call, so each row builds a new nested adapter and
        // a new set of listeners.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_tiku_fenlei_content, null);
        final List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> contentBeanXX = datalist.get(position).getContent();
        NestedExpandaleListView elv = inflate.findViewById(R.id.lv_second_listview);
        ListViewForScrollView lv_first_listview = inflate.findViewById(R.id.lv_first_listview);
        // The comparison is case-sensitive, and a null jump type would throw here.
        if (datalist.get(position).getJump_type().equals("chapter")) {
            lv_first_listview.setVisibility(View.GONE);
            elv.setVisibility(View.VISIBLE);
            // Built in the same order as contentBeanXX, so group i's children are the units of
            // entry i. add(i, …) with i equal to the current size simply appends.
            List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>> listOne = new ArrayList<>();
            for (int i = 0; i < contentBeanXX.size(); i++) {
                listOne.add(i, contentBeanXX.get(i).getUnit());
            }
            Adapter_TiKu_FenLei_SecondListView adapter_tiKu_fenLei_secondListView = new Adapter_TiKu_FenLei_SecondListView(context, contentBeanXX, listOne, "", "1");
            elv.setAdapter(adapter_tiKu_fenLei_secondListView);
            // Opens group 0, so the first entry's units show without a tap.
            elv.expandGroup(0);

            // Returning false leaves the list's default expand and collapse on group tap in place.
            elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return false;
                }
            });

            // Only logs scroll state changes and scroll events of the nested list.
            elv.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    Log.i(TAG, "onScrollStateChanged");

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    Log.i(TAG, "onScroll");


                }

            });
            elv.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                }
            });

            // Logs the nested list's new bottom edge each time its layout changes.
            elv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Log.i(TAG, "onLayoutChange+height" + bottom);
                }
            });

            elv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                }
            });
        }
        return inflate;
    }

    OnChangeHeight onChangeHeight;

    public void setOnChangeHeight(OnChangeHeight onChangeHeight) {
        this.onChangeHeight = onChangeHeight;
    }

    /**
     * Callback type through which an owner can be handed a height value; it is stored by
     * setOnChangeHeight.
     */
    public interface OnChangeHeight {
        void onChangeHeight(int height);
    }
}
