/*
 * Supplies an ExpandableListView of chapter groups for the must-do section. generalsTypes holds
 * one entry per group, and generals holds that group's unit list at the same index. Each group row
 * shows the chapter name, plus a blue status label when some of its questions were already
 * answered. A tap on the row's status image is passed to ItemClick.groupCilck with the group
 * index.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;

import java.util.List;

public class Adapter_TiKu_PassMustDo_Chapter extends BaseExpandableListAdapter {
    private Context context;
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> generalsTypes;
    /**
     * Runs parallel to generalsTypes: generals.get(i) is the child list of group i, so this list
     * must be at least as long as generalsTypes. A null entry means the group has no children.
     */
    private List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>> generals;
    int last_click_position;

    public Adapter_TiKu_PassMustDo_Chapter(Context context, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> generalsTypes, List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>> generals) {
        this.context = context;
        this.generals = generals;
        this.generalsTypes = generalsTypes;
    }

    public void setLast_click_position(int last_click_position) {
        this.last_click_position = last_click_position;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are reported as not selectable, so the list treats child rows as disabled.
        return false;
    }

    @Override
    public int getGroupCount() {
        return generalsTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children, so generals [[a, b], null] gives 2 for group
        // 0 and 0 for group 1.
        if (generals.get(groupPosition) == null) {
            return 0;
        } else {
            return generals.get(groupPosition).size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return generalsTypes.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return generals.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tiku_passmustdo_chapter_father, null);
        ImageView ig_status;
        TextView tv_name, tv_status1;
        View fenge;

        ig_status = view.findViewById(R.id.ig_status);
        tv_name = view.findViewById(R.id.tv_name);
        tv_status1 = view.findViewById(R.id.tv_status1);
        fenge = view.findViewById(R.id.fenge);

        tv_name.setText(generalsTypes.get(groupPosition).getName());

        // mutate() keeps the blue fill local to this label instead of recolouring the shared shape
        // drawable used elsewhere.
        GradientDrawable drawable2 = (GradientDrawable) ContextCompat.getDrawable(BaseApplication.context, R.drawable.shap_tiku_home_jixudati).mutate();
        drawable2.setColor(Color.parseColor("#75C9FF")); //蓝色
        tv_status1.setBackground(drawable2);

        if (generalsTypes.get(groupPosition).getAnswerdCount() != 0) { //如果这个章节以前做过题，显示状态
            tv_status1.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the row when the chapter has
            // no answered questions.
            tv_status1.setVisibility(View.INVISIBLE);
        }


        ig_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is read when the tap happens, not when the row is built, so
                // setItemClick may be called after the groups are shown.
                if (itemClick != null) {
                    itemClick.groupCilck(groupPosition);
                }
            }
        });
        fenge.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tiku_passmustdo_chapter_father, null);

        return view;
    }

    public interface ItemClick {
        public void changeStatus(int position, boolean isExpanded);

        public void groupCilck(int position);

        public void childCilck(int groupPosition, int position);
    }

    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

}
