/*
 * Feeds an ExpandableListView from two parallel lists. Each entry of generalsTypes becomes one
 * group header, and the entry of generals at the same index holds that group's child rows, so
 * generals needs at least as many entries as generalsTypes. Headers and child rows are inflated
 * fresh on every call and filled from the DataBean name and counts. A child row's two buttons
 * report taps through the ItemClick set with setItemClick, passing the group and child indexes.
 * The listener is read when the row is built, so it must be set before rows are shown or the rows
 * rebuilt afterwards.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TestSite_Home;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_TiKu_TestSite_SecondListView extends BaseExpandableListAdapter {

    private Context context;
    private List<Entity_TestSite_Home.DataBean> generalsTypes;
    /**
     * Index-aligned with generalsTypes: entry i holds the children of group i, and a null entry is
     * treated as an empty group by getChildrenCount.
     */
    private List<List<Entity_TestSite_Home.DataBean>> generals;

    public Adapter_TiKu_TestSite_SecondListView(Context context, List<Entity_TestSite_Home.DataBean> generalsTypes, List<List<Entity_TestSite_Home.DataBean>> generals) {
        this.context = context;
        this.generals = generals;
        this.generalsTypes = generalsTypes;
    }

    int last_click_position;

    public void setLast_click_position(int last_click_position) {
        this.last_click_position = last_click_position;
    }

    @Override
    public int getGroupCount() {
        return generalsTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list yields zero children, so the list never asks this adapter for rows of
        // that group.
        if (generals.get(groupPosition) == null) {
            return 0;
        }
        return generals.get(groupPosition).size();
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new header is inflated on each call and convertView is not reused, so no state from an
        // earlier group has to be reset.
        View inflate = LayoutInflater.from(context).inflate(R.layout.testsite_tree_node_first, null);
        ImageView img_status = inflate.findViewById(R.id.img_status);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        TextView tv_all = inflate.findViewById(R.id.tv_all);
        View view_jiange = inflate.findViewById(R.id.view_jiange);
        tv_name.setText(generalsTypes.get(groupPosition).getName());
        // The count comes from the group entry's getQues_num; a value of 12 gives "共12个考点".
        tv_all.setText("共" + generalsTypes.get(groupPosition).getQues_num() + "个考点");
        // An expanded group shows the open icon and hides the spacer view_jiange, since its
        // children follow directly below. A collapsed group shows the close icon and the spacer.
        if (isExpanded) {
            img_status.setImageResource(R.drawable.icon__testsite_tree_open);
            view_jiange.setVisibility(View.GONE);
        } else {
            img_status.setImageResource(R.drawable.icon__testsite_tree_close);
            view_jiange.setVisibility(View.VISIBLE);
        }
        return inflate;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View inflate = null;
        inflate = initStyle1(groupPosition, childPosition, isLastChild, convertView);
        return inflate;
    }

    /**
     * Builds one child row from generals[groupPosition][childPosition], reading the counts fresh
     * from that entry on every call.
     */
    private View initStyle1(int groupPosition, int childPosition, boolean isLastChild, View convertView) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.testsite_tree_node_second, null);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        TextView tv_learn = inflate.findViewById(R.id.tv_learn);
        TextView tv_review = inflate.findViewById(R.id.tv_review);
        TextView tv_btn = inflate.findViewById(R.id.tv_btn);
        TextView tv_btn1 = inflate.findViewById(R.id.tv_btn1);
        TextView tv_circle = inflate.findViewById(R.id.tv_circle);
        View view_jiange_top = inflate.findViewById(R.id.view_jiange_top);
        View view_jiange = inflate.findViewById(R.id.view_jiange);
        tv_circle.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#0B82FF"), 0, Color.parseColor("#0B82FF"), Utils.dp2px(context, 50)));
        // Child index 0 acts as the group's summary row. It keeps its own counts, but its name is
        // replaced by a fixed label in a different text colour. With 4 children, index 0 shows the
        // label and indexes 1 to 3 show their own names.
        if (childPosition == 0) {
            tv_name.setText("全部小节");
        } else {
            tv_name.setText(generals.get(groupPosition).get(childPosition).getName());
        }
        if (childPosition == 0) {
            tv_name.setTextColor(Color.parseColor("#409EFF"));
        } else {
            tv_name.setTextColor(Color.parseColor("#333333"));
        }
        tv_review.setText("需复习" + generals.get(groupPosition).get(childPosition).getReview_num() + "个");
        tv_learn.setText("已学会" + generals.get(groupPosition).get(childPosition).getLearn_num() + "个");
        tv_btn1.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF9C00"), 0, Color.parseColor("#FF9C00"), Utils.dp2px(context, 5)));
        tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 5)));
        // The review button appears only when the review count is above zero. The counts are
        // unboxed here and in the sum below, so they must not be null.
        if (generals.get(groupPosition).get(childPosition).getReview_num().intValue() > 0) {
            tv_btn1.setVisibility(View.VISIBLE);
        } else {
            tv_btn1.setVisibility(View.GONE);
        }
        // The main button's label depends on whether anything has been reviewed or learned. Review
        // 0 plus learn 3 sums to 3, giving "继续学习"; 0 plus 0 gives "开始学习".
        if (generals.get(groupPosition).get(childPosition).getReview_num() + generals.get(groupPosition).get(childPosition).getLearn_num() > 0) {
            tv_btn.setText("继续学习");
        } else {
            tv_btn.setText("开始学习");
        }
        view_jiange_top.setVisibility(View.VISIBLE);
        // Only the group's last child shows the bottom spacer; with 4 children that is index 3.
        if (childPosition == (generals.get(groupPosition).size() - 1)) {
            view_jiange.setVisibility(View.VISIBLE);
        } else {
            view_jiange.setVisibility(View.GONE);
        }
        // Both buttons call the same method, and the caller tells them apart by the view passed
        // in. If no listener was set when the row was built, the buttons get no click handler.
        if (itemClick != null) {
            tv_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.childCilck(v, groupPosition, childPosition);
                }
            });
            tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.childCilck(v, groupPosition, childPosition);
                }
            });
        }
        return inflate;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so row taps act only through the two buttons' own
        // listeners.
        return false;
    }

    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {

        /**
         * Receives the tapped button view together with the group and child indexes captured when
         * the row was built.
         */
        void childCilck(View view, int groupPosition, int childPosition);

        void groupCilck(int groupPosition);

        void changeStatus(int groupPosition, boolean show_or_hind);

    }


}
