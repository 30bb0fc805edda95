/*
 * Drives a two-level expandable download picker. Each group row is a course with a check icon, and
 * each child row is a sub-course with its own icon. Each row's state string is "0" unchecked, "1"
 * checked, "2" downloading or "3" downloaded. States live in maps keyed by course id, apart from
 * the views, so rebinding a row repaints its icon from the map; each bound icon is also registered
 * by id so group clicks, selectAll and changeFatherState can repaint rows already drawn. Tapping a
 * child updates its group through changeFatherState, tapping a group pushes its choice down to
 * drawn children, and after either the adapter may tell the owning activity whether every group is
 * checked or busy, while changeStatus feeds download progress back into the same maps. setActivtiy
 * must be called before any icon is tapped or changeStatus runs, since those paths call the
 * activity without a null check.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_Download_BigColumn_Column;
import com.dorlalio.kfpt.onlineschool.ui.class_download.Activity_ChoseDownload;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.NestedExpandaleListView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Group positions index generalsTypes and generals in parallel: group i takes its header from
 * generalsTypes.get(i) and its children from generals.get(i), so generals needs at least as many
 * lists as there are groups, in the same order.
 */
public class Adapter_Dowland_BigColumn extends BaseExpandableListAdapter {

    private String TAG = "Adapter_Dowland_BigColumn";


    /**
     * Group rows; each element's getId() is the key into every group-level map below, and
     * getName() is the header text.
     */
    private List<Entity_Download_BigColumn_Column.DataBean.CourseBean> generalsTypes;
    /**
     * Child rows per group, at the same index as generalsTypes; each child's getId() keys its
     * entries inside that group's inner maps.
     */
    private List<List<Entity_Download_BigColumn_Column.DataBean.CourseBean.CourseBeanX>> generals;

    private Context context;
    private Intent intent;

    //父组件和子组件的勾选框
    private Map<String, ImageView> fatherCheckBoxList = new TreeMap<String, ImageView>();
    /**
     * Inner maps are created per group id in the constructor, so lookups by group id find a map
     * even before any child is drawn; child icons enter only as getChildView binds them, and a
     * rebind replaces the stored icon.
     */
    private TreeMap<String, TreeMap<String, ImageView>> childCheckBoxList = new TreeMap<String, TreeMap<String, ImageView>>();

    //父组件和子组件的勾选状态
    private Map<String, String> fatherCheckBoxState = new TreeMap<String, String>();
    /**
     * A child gets a state only when it is clicked, its group is toggled while it is drawn,
     * selectAll reaches it, or changeStatus sets it; a missing entry is painted as unchecked.
     */
    private TreeMap<String, TreeMap<String, String>> childCheckBoxState = new TreeMap<String, TreeMap<String, String>>();

    //所在的Activity
    private Activity_ChoseDownload activtiy;

    /**
     * Used only by the group row click to expand or collapse that group.
     */
    NestedExpandaleListView lv_banji;

    //构造函数
    public Adapter_Dowland_BigColumn(Context context, NestedExpandaleListView lv_banji, List<Entity_Download_BigColumn_Column.DataBean.CourseBean> generalsTypes, List<List<Entity_Download_BigColumn_Column.DataBean.CourseBean.CourseBeanX>> generals) {
        this.context = context;
        this.lv_banji = lv_banji;
        this.generals = generals;
        this.generalsTypes = generalsTypes;

        // Pre-creating an empty pair of maps for each group lets getChildView, the click handlers
        // and changeStatus call get(groupId) without a null check; a repeated group id leaves
        // those groups sharing the last pair created.
        for (int i = 0; i < generalsTypes.size(); i++) {
            TreeMap<String, ImageView> childCheckBoxList = new TreeMap<String, ImageView>();
            this.childCheckBoxList.put(generalsTypes.get(i).getId(), childCheckBoxList);

            TreeMap<String, String> childCheckBoxState = new TreeMap<String, String>();
            this.childCheckBoxState.put(generalsTypes.get(i).getId(), childCheckBoxState);

        }
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {
        Log.i(TAG, "getGroupView" + groupPosition);
        // A fresh row is inflated on every call and convertView is ignored, so each bind creates a
        // new icon that replaces the previous one in fatherCheckBoxList.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_dowland_bigcolumn_father, null);
        LinearLayout ly = (LinearLayout) view.findViewById(R.id.ly_content);
        final ImageView ig_chosestatus = (ImageView) view.findViewById(R.id.ig_chosestatus);
        ImageView ig_jiantou = (ImageView) view.findViewById(R.id.ig_jiantou);
        TextView tv_father_name = (TextView) view.findViewById(R.id.tv_father_name);
        View view_fenge = view.findViewById(R.id.fenge);

        tv_father_name.setText(generalsTypes.get(groupPosition).getName());
        fatherCheckBoxList.put(generalsTypes.get(groupPosition).getId(), ig_chosestatus);

        // The state map, not the view, decides the icon: "1" paints checked, "2" downloading, "3"
        // downloaded, and null, empty or "0" paint unchecked; any other string sets nothing on the
        // icon.
        String state = fatherCheckBoxState.get(generalsTypes.get(groupPosition).getId());

        if (state != null && !state.equals("") && !state.equals("0")) {
            if (state.equals("1")) {
                //勾选
                ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_select);
                // The tag mirrors the state for the click handlers, which act only on "select" and
                // "unselect"; disabling the downloading and downloaded icons keeps them from
                // receiving taps at all.
                ig_chosestatus.setTag("select");
                ig_chosestatus.setEnabled(true);
            } else if (state.equals("2")) {
                //下载中
                ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_xiazaizhong);
                ig_chosestatus.setTag("dowanding");
                ig_chosestatus.setEnabled(false);
            } else if (state.equals("3")) {
                //下载完毕
                ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_over);
                ig_chosestatus.setTag("over");
                ig_chosestatus.setEnabled(false);
            }
        } else {
            ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
            ig_chosestatus.setTag("unselect");
            ig_chosestatus.setEnabled(true);
        }

        // isExpanded is the value captured when this row was bound, so the click flips the group
        // from the state it had when drawn.
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (isExpanded) {
                    lv_banji.collapseGroup(groupPosition);
                } else {
                    lv_banji.expandGroup(groupPosition);
                }
            }
        });

        ig_chosestatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //专栏的子课程全选或全不选
                if (ig_chosestatus.getTag().equals("select") || ig_chosestatus.getTag().equals("unselect")) {
                    TreeMap<String, ImageView> curentChilds = childCheckBoxList.get(generalsTypes.get(groupPosition).getId());
                    // select holds the state before the tap, so !select means the group is being
                    // checked now.
                    boolean select = ig_chosestatus.getTag().equals("select");
                    if (!select) {
                        ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_select);
                        ig_chosestatus.setTag("select");
                        // The "0" or "1" written here repaints the header on its next bind and
                        // feeds the all-selected count below.
                        fatherCheckBoxState.put(generalsTypes.get(groupPosition).getId(), "1");
                    } else {
                        ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
                        ig_chosestatus.setTag("unselect");
                        fatherCheckBoxState.put(generalsTypes.get(groupPosition).getId(), "0");
                    }
                    if (curentChilds.size() > 0) {
                        // Only children whose icons have been drawn are in curentChilds, so the
                        // children of a never-expanded group get no state here; children at "2" or
                        // "3" keep their state.
                        for (String key : curentChilds.keySet()) {
                            String currState = childCheckBoxState.get(generalsTypes.get(groupPosition).getId()).get(key);
                            // Concatenating with "" hands Utils.isEmpty a non-null string even
                            // when the child has no state yet.
                            if (Utils.isEmpty("" + currState) || currState.equals("1") || currState.equals("0")) {
                                if (!select) {
                                    curentChilds.get(key).setBackgroundResource(R.drawable.ig_dowland_select);
                                    curentChilds.get(key).setTag("select");
                                    childCheckBoxState.get(generalsTypes.get(groupPosition).getId()).put(key, "1");
                                } else {
                                    curentChilds.get(key).setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
                                    curentChilds.get(key).setTag("unselect");
                                    childCheckBoxState.get(generalsTypes.get(groupPosition).getId()).put(key, "0");
                                }
                            }
                        }
                    }
                    // The all-selected test runs only once fatherCheckBoxState holds as many
                    // entries as there are groups; before that, the activity is not told anything.
                    if (generals.size() == fatherCheckBoxState.size()) {
                        int select_Num = 0;
                        int otherNum = 0;
                        for (String key : fatherCheckBoxState.keySet()) {
                            //0未选中  1选中  2正在下载  3已下载
                            if (fatherCheckBoxState.get(key).equals("1")) {
                                select_Num++;
                            } else if (fatherCheckBoxState.get(key).equals("0")) {

                            } else {
                                otherNum++;
                            }
                        }

                        // Any non-"0" state counts toward full, so busy or finished groups do not
                        // block select-all. E.g. three groups at "1", "2", "3" total 3 and send 1;
                        // at "1", "3", "0" they total 2 and send 0.
                        if (select_Num + otherNum == generals.size()) {
                            //全选
                            activtiy.changeSelectAllStatus(1);
                        } else {
                            activtiy.changeSelectAllStatus(0);
                        }
                    }
                }
            }
        });
        //当打开状态，不显示分割线
        if (isExpanded) {
            view_fenge.setVisibility(View.GONE);
        } else {
            view_fenge.setVisibility(View.VISIBLE);
        }
        return view;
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
    public int getGroupCount() {
        return generalsTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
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
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        Log.i(TAG, "getChildView" + groupPosition + childPosition);
        // As with group rows, each bind inflates a new row and re-registers the child icon under
        // its group id and child id, replacing any earlier icon for that child.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_dowland_bigcolumn_child, null);
        final LinearLayout ly = (LinearLayout) view.findViewById(R.id.ly);
        final ImageView ig_chosestatus = (ImageView) view.findViewById(R.id.ig_chosestatus);
        TextView tv_child_name = (TextView) view.findViewById(R.id.tv_child_name);
        final TextView tv_chilid_info = (TextView) view.findViewById(R.id.tv_chilid_info);
        View view_fenge = view.findViewById(R.id.view_fenge);

        tv_child_name.setText(generals.get(groupPosition).get(childPosition).getName());
        // getHours() is shown with a minutes suffix.
        tv_chilid_info.setText(generals.get(groupPosition).get(childPosition).getHours() + "分钟");

        childCheckBoxList.get(generalsTypes.get(groupPosition).getId()).put(generals.get(groupPosition).get(childPosition).getId(), ig_chosestatus);

        // The icon is painted from childCheckBoxState with the same mapping as the group row.
        String state = childCheckBoxState.get(generalsTypes.get(groupPosition).getId()).get(generals.get(groupPosition).get(childPosition).getId());
        if (state != null && !state.equals("") && !state.equals("0")) {
            if (state.equals("1")) {
                //勾选
                ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_select);
                ig_chosestatus.setTag("select");
                ig_chosestatus.setEnabled(true);
            } else if (state.equals("2")) {
                //下载中
                ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_xiazaizhong);
                ig_chosestatus.setTag("dowanding");
                ig_chosestatus.setEnabled(false);
            } else if (state.equals("3")) {
                //下载完毕
                ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_over);
                ig_chosestatus.setTag("over");
                ig_chosestatus.setEnabled(false);
            }
        } else {
            ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
            ig_chosestatus.setTag("unselect");
            ig_chosestatus.setEnabled(true);
        }

        // Only the last child of a group shows its divider, closing off the group; INVISIBLE keeps
        // the space in the other rows but draws nothing.
        if (isLastChild) {
            view_fenge.setVisibility(View.VISIBLE);

        } else {
            view_fenge.setVisibility(View.INVISIBLE);
        }

        // Here the whole row is the tap target, unlike the group header, where only the icon
        // toggles selection and the row expands.
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // As on the header, only icons tagged "select" or "unselect" respond.
                if (ig_chosestatus.getTag().equals("select") || ig_chosestatus.getTag().equals("unselect")) {
                    if (!ig_chosestatus.getTag().equals("select")) {
                        //勾选
                        ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_select);
                        ig_chosestatus.setTag("select");
                        // The state is stored before changeFatherState runs, because that method
                        // counts the group's child states and must see this change.
                        childCheckBoxState.get(generalsTypes.get(groupPosition).getId()).put(generals.get(groupPosition).get(childPosition).getId(), "1");
                        //改变父组件的勾选状态
                        changeFatherState(true, groupPosition, childPosition);
                    } else {
                        //不勾选
                        ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
                        ig_chosestatus.setTag("unselect");
                        childCheckBoxState.get(generalsTypes.get(groupPosition).getId()).put(generals.get(groupPosition).get(childPosition).getId(), "0");
                        //改变父组件的勾选状态
                        changeFatherState(false, groupPosition, childPosition);
                    }
                    // This is the same all-selected check as in the group click, repeated because
                    // changeFatherState may just have changed the group's state.
                    if (generals.size() == fatherCheckBoxState.size()) {
                        int select_Num = 0;
                        int otherNum = 0;
                        for (String key : fatherCheckBoxState.keySet()) {
                            if (fatherCheckBoxState.get(key).equals("1")) {
                                select_Num++;
                            } else if (fatherCheckBoxState.get(key).equals("0")) {

                            } else {
                                otherNum++;
                            }
                        }

                        if (select_Num + otherNum == generals.size()) {
                            //全选
                            activtiy.changeSelectAllStatus(1);
                        } else {
                            activtiy.changeSelectAllStatus(0);
                        }
                    }
                }
            }
        });

        return view;
    }

    //判断点击的单个checkbox控制父组件
    void changeFatherState(boolean select, int groupPosition, int childPosition) {
        // Recomputes the group check from its child states after one child was toggled; nothing
        // happens until getGroupView has registered the group's header icon.
        TreeMap<String, String> currState = childCheckBoxState.get(generalsTypes.get(groupPosition).getId());
        ImageView father = fatherCheckBoxList.get(generalsTypes.get(groupPosition).getId());

        //更改父组件状态
        if (currState != null && currState.size() > 0 && father != null) {
            int num = 0;

            if (select) {
                // When checking, the group becomes "1" only if the number of "1" children equals
                // the group's child count. E.g. three children all at "1" give 3 and check the
                // group; if one is "3" the count is 2 and the group is left unchecked. Children
                // with no entry never count.
                for (String key : currState.keySet()) {
                    if (!Utils.isEmpty("" + currState.get(key))) {
                        if (currState.get(key).equals("1")) {
                            num++;
                        }
                    }
                }
                if (num == generals.get(groupPosition).size()) {
                    father.setBackgroundResource(R.drawable.ig_dowland_select);
                    father.setTag("select");
                    fatherCheckBoxState.put(generalsTypes.get(groupPosition).getId(), "1");
                } else {
                    father.setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
                    father.setTag("unselect");
                    fatherCheckBoxState.put(generalsTypes.get(groupPosition).getId(), "0");
                }
            } else {
                // When unchecking, any "0" child unchecks the group. From the child click, the
                // clicked child was just set to "0", so num is at least 1 and the group always
                // ends unchecked on that path.
                for (String key : currState.keySet()) {
                    if (!Utils.isEmpty("" + currState.get(key))) {
                        if (currState.get(key).equals("0")) {
                            num++;
                        }
                    }
                }
                if (num > 0) {
                    father.setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
                    father.setTag("unselect");
                    fatherCheckBoxState.put(generalsTypes.get(groupPosition).getId(), "0");
                } else {
                    father.setBackgroundResource(R.drawable.ig_dowland_select);
                    father.setTag("select");
                    fatherCheckBoxState.put(generalsTypes.get(groupPosition).getId(), "1");
                }
            }

        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    //点击全选或全取消
    public void selectAll(boolean select) {
        //更改父组件状态
        if (fatherCheckBoxList.size() > 0) {
            // Select-all and clear-all act only on rows that have been drawn, and leave states "2"
            // and "3" unchanged. Tags are set with the icons, so the next tap toggles from the new
            // state.
            for (String key : fatherCheckBoxList.keySet()) {
                String state = fatherCheckBoxState.get(key);
                if (Utils.isEmpty("" + state) || state.equals("0") || state.equals("1")) {
                    if (select) {
                        fatherCheckBoxList.get(key).setBackgroundResource(R.drawable.ig_dowland_select);
                        fatherCheckBoxList.get(key).setTag("select");
                        fatherCheckBoxState.put(key, "1");
                    } else {
                        fatherCheckBoxList.get(key).setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
                        fatherCheckBoxList.get(key).setTag("unselect");
                        fatherCheckBoxState.put(key, "0");
                    }
                }
            }
        }
        //更改子组件状态
        if (childCheckBoxList.size() > 0) {
            // Children are reached through childCheckBoxList, so only drawn child icons change, in
            // every group, including groups whose header was never drawn; selectAll itself never
            // calls the activity.
            for (String key : childCheckBoxList.keySet()) {
                TreeMap<String, ImageView> curentChilds = childCheckBoxList.get(key);
                TreeMap<String, String> curentChildState = childCheckBoxState.get(key);
                if (curentChilds.size() > 0) {
                    for (String key1 : curentChilds.keySet()) {
                        String state = curentChildState.get(key1);
                        if (Utils.isEmpty("" + state) || state.equals("0") || state.equals("1")) {
                            if (select) {
                                curentChilds.get(key1).setBackgroundResource(R.drawable.ig_dowland_select);
                                curentChilds.get(key1).setTag("select");
                                curentChildState.put(key1, "1");
                            } else {
                                curentChilds.get(key1).setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
                                curentChilds.get(key1).setTag("unselect");
                                curentChildState.put(key1, "0");
                            }
                        }
                    }
                }
            }
        }

    }


    //改变下载状态的方法，子课程作为主键
    //state  2为下载中  3为下载完  0未选中  1选中

    public void changeStatus(String state, String fatherKey, String childKey, int hash_num) {
        //更新子课程状态
        childCheckBoxState.get(fatherKey).put(childKey, state);
        //遍历子组件状态
        if (childCheckBoxState.get(fatherKey).size() == hash_num) {
            // hash_num is the caller's expected child count for the group. The tally runs only
            // when the group's state map holds exactly that many entries, so until then the group
            // state is unchanged. fatherKey must be a group id from the constructor list, since
            // only those have child maps.
            int down_num = 0;
            int over_num = 0;

            for (String key : childCheckBoxState.get(fatherKey).keySet()) {
                String str = childCheckBoxState.get(fatherKey).get(key);
                if (!Utils.isEmpty(str + "")) {
                    if (childCheckBoxState.get(fatherKey).get(key).equals("3")) {
                        //下载完成
                        over_num++;
                    }

                    if (childCheckBoxState.get(fatherKey).get(key).equals("2")) {
                        //正在下载
                        down_num++;
                    }
                }

            }
            // The checks run in order and later ones win. All "2", or any mix of "2" and "3",
            // gives "2"; all "3" gives "3". E.g. with hash_num 3 and states 3,3,3, down is 0 and
            // over is 3, so the mix check writes "2" and the last check overwrites it with "3".
            // States 2,3,3 give "2", and 1,2,3 match none.
            if (down_num == hash_num) {
                //该课程正在下载中
                fatherCheckBoxState.put(fatherKey, "2");
            }

            if (down_num + over_num == hash_num) {
                //有下载完成的也有下载中的
                fatherCheckBoxState.put(fatherKey, "2");
            }

            if (over_num == hash_num) {
                //全部完成
                fatherCheckBoxState.put(fatherKey, "3");
            }
        }

        // The same tally runs over groups once every group has a state entry, sending 2 or 3 to
        // the activity; with any group at "0" or "1" nothing is sent. Only the maps change in this
        // method; icons show the new states when their rows are next bound.
        if (fatherCheckBoxState.size() > 0 && fatherCheckBoxState.size() == generalsTypes.size()) {
            int down_num = 0;
            int over_num = 0;
            for (String key : fatherCheckBoxState.keySet()) {
                String str = fatherCheckBoxState.get(key);

                if (!Utils.isEmpty(str + "")) {
                    //下载完成
                    if (fatherCheckBoxState.get(key).equals("3")) {
                        over_num++;
                    }

                    //下载中
                    if (fatherCheckBoxState.get(key).equals("2")) {
                        down_num++;
                    }
                }
            }

            if (down_num == generalsTypes.size()) {
                //全部在下载中
                activtiy.changeSelectAllStatus(2);
            }

            if (down_num + over_num == generalsTypes.size()) {
                //有下载完成的也有下载中的
                activtiy.changeSelectAllStatus(2);
            }

            if (over_num == generalsTypes.size()) {
                //全部完成
                activtiy.changeSelectAllStatus(3);
            }
        }


    }


    /**
     * Returns the field itself, so changes made through it act directly on the adapter's state.
     */
    public Map<String, String> getFatherCheckBoxState() {
        return fatherCheckBoxState;
    }

    /**
     * Replacing the map repaints nothing; its keys must be group ids for the all-selected checks
     * and changeStatus to line up with generalsTypes.
     */
    public void setFatherCheckBoxState(Map<String, String> fatherCheckBoxState) {
        this.fatherCheckBoxState = fatherCheckBoxState;
    }

    public TreeMap<String, TreeMap<String, String>> getChildCheckBoxState() {
        return childCheckBoxState;
    }

    /**
     * The new map needs an inner map for every group id, because getChildView, the click handlers
     * and changeStatus call get(groupId) on it without a null check.
     */
    public void setChildCheckBoxState(TreeMap<String, TreeMap<String, String>> childCheckBoxState) {
        this.childCheckBoxState = childCheckBoxState;
    }

    public Activity_ChoseDownload getActivtiy() {
        return activtiy;
    }

    /**
     * The activity receives changeSelectAllStatus with 0 or 1 after taps, and with 2 or 3 from
     * changeStatus.
     */
    public void setActivtiy(Activity_ChoseDownload activtiy) {
        this.activtiy = activtiy;
    }


}
