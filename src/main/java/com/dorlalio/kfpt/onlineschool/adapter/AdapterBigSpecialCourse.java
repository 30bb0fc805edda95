/*
 * Expandable-list adapter for a course split into sections. generalsTypes supplies one group per
 * section and generals supplies, at the same index, that section's lessons. A group row shows the
 * section name and an up or down arrow that follows isExpanded. A child row shows the lesson name,
 * its duration or live start time, an action button styled by the lesson's flag, connector lines
 * and a divider set by position, and an exercise label with its completion status. Taps on the
 * button or the status label go to the ItemClick given to setItemClick along with the group and
 * child positions. Every row is inflated fresh and the recycled view is never reused.
 */
package com.dorlalio.kfpt.onlineschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_BanJ_KeCheng;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class AdapterBigSpecialCourse extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Entry i holds the children of group i, so its indexes must line up with generalsTypes; a
     * null entry counts as a group with no children.
     */
    private List<List<Entity_BanJ_KeCheng.DataBean.CourseBean>> generals;
    private List<Entity_BanJ_KeCheng.DataBean> generalsTypes;
    int last_click_position;
    /**
     * Receives child taps; while it is null, taps on the button and status label do nothing.
     */
    ItemClick itemClick;

    public AdapterBigSpecialCourse(Context context, List<Entity_BanJ_KeCheng.DataBean> generalsTypes
            , List<List<Entity_BanJ_KeCheng.DataBean.CourseBean>> generals) {
        this.context = context;
        this.generals = generals;
        this.generalsTypes = generalsTypes;
    }

    /**
     * 标记最近一次点击的位置
     */
    public void setLast_click_position(int last_click_position) {
        this.last_click_position = last_click_position;
    }

    /**
     * 获取一级标签总数
     */
    @Override
    public int getGroupCount() {
        return generalsTypes.size();
    }

    /**
     * 获取一级标签下二级标签的总数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list yields zero instead of throwing, which lets a group with no lessons
        // still be shown collapsed.
        if (generals.get(groupPosition) == null) {
            return 0;
        }
        return generals.get(groupPosition).size();
    }

    /**
     * 获取一级标签内容
     */
    @Override
    public Object getGroup(int groupPosition) {
        return generalsTypes.get(groupPosition);
    }

    /**
     * 获取一级标签下二级标签的内容
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws if either position is outside the lists, and a null child list throws here too.
        return generals.get(groupPosition).get(childPosition);
    }

    /**
     * 一级标签的id
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just the positions, so they change if the lists are reordered.
        return groupPosition;
    }

    /**
     * 二级标签的id
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 二级标签不可选中
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as a whole; taps are handled by the listeners set on the button
        // and on the exercise status label.
        return false;
    }

    /**
     * 得到一级标签布局
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {

        Log.e("AdapterBigSpecialCourse", "getGroupView:" + groupPosition);
        // A new row is inflated on every call and the passed-in view is ignored, so nothing from a
        // recycled row carries over.
        view = LayoutInflater.from(context).inflate(R.layout.item_bigspeial_course_father, null);
        ImageView ig_status = view.findViewById(R.id.ig_status);



        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(generalsTypes.get(groupPosition).getName());
        // The arrow follows the list's own expanded state, pointing up while the group is open and
        // down while it is closed.
        if (isExpanded) {

            ig_status.setImageResource(R.drawable.icon_up);
        } else {

            ig_status.setImageResource(R.drawable.icon_down);
        }

        return view;
    }

    /**
     * 得到二标签布局
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {

        view = initStyle(groupPosition, childPosition,isLastChild,view);
        return view;
    }

    private View initStyle(final int groupPosition, final int childPosition, boolean isLastChild, View localView) {

        Log.e("AdapterBigSpecialCourse", "getChildView:" + "groupPosition-" + groupPosition+":childPosition"+childPosition);
        // Looked up once and shared by every binding step below; the indexes must be valid for
        // generals.
        Entity_BanJ_KeCheng.DataBean.CourseBean courseBean = generals.get(groupPosition).get(childPosition);
        localView = LayoutInflater.from(context).inflate(R.layout.item_bigspeial_course_child, null);
        ImageView iv_thumb = localView.findViewById(R.id.iv_thumb);
        View view_top = localView.findViewById(R.id.view_top);
        View view_bottom = localView.findViewById(R.id.view_bottom);
        View view_divider = localView.findViewById(R.id.view_divider);
        TextView tv_name = localView.findViewById(R.id.tv_name);
        TextView tv_info = localView.findViewById(R.id.tv_info);
        TextView tv_btn = localView.findViewById(R.id.tv_btn);
        LinearLayout ly_btn = localView.findViewById(R.id.ly_btn);
        GifImageView iv_gif = localView.findViewById(R.id.iv_gif);
        TextView tv_paper = localView.findViewById(R.id.tv_paper);
        TextView tv_paper_status = localView.findViewById(R.id.tv_paper_status);



        tv_name.setText(courseBean.getName());
        // Type "2" shows a length in minutes, and any other type shows the live start time;
        // getType must not return null, since equals is called on it.
        if(courseBean.getType().equals("2")){
           tv_info.setText("时长："+courseBean.getHours()+"分钟");
        }else {
            tv_info.setText("直播时间："+courseBean.getBegin_time());
        }

        // These defaults are reset before the switch because the row is fresh, and each case
        // overrides only what differs.
        ly_btn.setVisibility(View.VISIBLE);
        iv_gif.setVisibility(View.GONE);
        tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
        String bgColor = "#298DFF";//填充色
        String srokeColor = "#298DFF";//边框色

        // The flag string is parsed to an int, so a non-numeric flag throws NumberFormatException.
        // 0 hides the button, 1 and 2 give a blue "播放", 3 and 5 grey states, 4 orange with the
        // live gif, 6 a white button with a blue outline and text. Values outside 0 to 6 keep the
        // blue defaults and the layout's own thumbnail.
        switch (Integer.valueOf(courseBean.getFlag())){
            case 0:
                ly_btn.setVisibility(View.GONE);

                break;
            case 1:
            case 2:
                iv_thumb.setImageResource(R.drawable.icon_double_circle);
                tv_btn.setText("播放");
                bgColor = "#298DFF";
                srokeColor = "#298DFF";
                break;
            case 3:
                iv_thumb.setImageResource(R.drawable.icon_double_circle_grey);
                tv_btn.setText("暂未开始");
                bgColor = "#C4C4C4";
                srokeColor = "#C4C4C4";
                break;
            case 4:
                iv_thumb.setImageResource(R.drawable.icon_double_circle_orange);
                tv_btn.setText("直播中");
                iv_gif.setVisibility(View.VISIBLE);
                bgColor = "#FF8A17";
                srokeColor = "#FF8A17";
                break;
            case 5:
                iv_thumb.setImageResource(R.drawable.icon_double_circle_grey);
                tv_btn.setText("已结束");
                bgColor = "#C4C4C4";
                srokeColor = "#C4C4C4";
                break;
            case 6:
                iv_thumb.setImageResource(R.drawable.icon_double_circle);
                tv_btn.setTextColor(Color.parseColor("#3683FF"));
                tv_btn.setText("播放中");
                bgColor = "#FFFFFF";
                srokeColor = "#3683FF";
                break;
        }

        // The colours picked above are parsed here, with a 1dp border width and a 5dp corner size
        // taken from dp values.
        ly_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(srokeColor), Utils.dp2px(context,1f),
                Color.parseColor(bgColor), Utils.dp2px(context,5f)));

        // Every child except the last in its group gets a divider under it.
        if(childPosition!=generals.get(groupPosition).size()-1){
            view_divider.setVisibility(View.VISIBLE);
        }else {
            view_divider.setVisibility(View.GONE);
        }
        // The lines above and below link the children into a chain. In a group of three, child 0
        // shows only the bottom line, child 1 shows both and child 2 only the top; a single child
        // shows neither.
        if(generals.get(groupPosition).size()==1){
            view_top.setVisibility(View.GONE);
            view_bottom.setVisibility(View.GONE);
        }else if(childPosition==0){
            view_top.setVisibility(View.GONE);
            view_bottom.setVisibility(View.VISIBLE);
        }else if(childPosition==generals.get(groupPosition).size()-1){
            view_top.setVisibility(View.VISIBLE);
            view_bottom.setVisibility(View.GONE);
        }else{
            view_top.setVisibility(View.VISIBLE);
            view_bottom.setVisibility(View.VISIBLE);
        }
        // test_id 0 means the lesson has no exercise, so both labels are hidden; otherwise a
        // work_end of 0 shows a red "未完成" and any other value a grey "已完成".
        if(courseBean.getTest_id()==0){
            tv_paper.setVisibility(View.GONE);
            tv_paper_status.setVisibility(View.GONE);
        }else{
            tv_paper.setVisibility(View.VISIBLE);
            tv_paper_status.setVisibility(View.VISIBLE);
            tv_paper.setText(courseBean.getWork_name());
            if(courseBean.getWork_end()==0){
                tv_paper_status.setText("未完成");
                tv_paper_status.setTextColor(Color.parseColor("#FF1430"));
            }else {
                tv_paper_status.setText("已完成");
                tv_paper_status.setTextColor(Color.parseColor("#C4C4C4"));
            }
        }

        // The positions are captured as finals, and both listeners send the same call, so the
        // handler tells the status label and the button apart by the view it receives.
        tv_paper_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClick!=null){
                    itemClick.childCilck(view,groupPosition,childPosition);
                }
            }
        });
        ly_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClick!=null){
                    itemClick.childCilck(view,groupPosition,childPosition);
                }
            }
        });

        return localView;
    }

    public void setItemClick(ItemClick itemClick){
        this.itemClick=itemClick;
    }

    /**
     * The listener for the row taps; childCilck receives the tapped view together with the group
     * and child positions of that row.
     */
    public interface ItemClick {

        void groupCilck(int groupPosition);
        void childCilck(View view,int groupPosition, int childPosition);

        void changeStatus(int groupPosition, boolean getGroup);
    }

}
