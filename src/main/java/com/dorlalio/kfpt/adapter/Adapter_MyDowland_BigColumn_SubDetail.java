/*
 * Backs a two-level expandable list of downloaded courses: each group is a section
 * (DowlandSelectionModel) and its children are that section's course records, matched by list
 * index. Each row carries a check image. The adapter keeps the image drawn most recently for each
 * section and course, plus string states ("1" selected, "0" not), keyed by section id and then by
 * course id. The drawing methods paint each box from those states. Group clicks, selectAll and the
 * dandian_* methods change the states; the dandian_* methods then call notifyDataSetChanged so
 * rows redraw. return_chosenum and return_choseall read the states back for the host screen.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.realm.DowlandCourseRecordModel;
import com.dorlalio.kfpt.realm.DowlandSelectionModel;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Adapter_MyDowland_BigColumn_SubDetail extends BaseExpandableListAdapter {

    /**
     * Log tag used by getGroupView and getChildView.
     */
    private String TAG="Adapter_MyDowland_BigColumn_SubDetail";
    private Intent intent;
    /**
     * Called at the end of every group-row click, so it must be set before any group is tapped.
     */
    private ChangeChoseState changeChoseState;

    public interface ChangeChoseState {
        void onChangeChoseState();
    }

    public void setChangeChoseState(ChangeChoseState changeChoseState) {
        this.changeChoseState = changeChoseState;
    }

    /**
     * Section id to the check image of the most recently drawn group row for that section; each
     * redraw replaces the entry.
     */
    private Map<String, ImageView> fatherCheckBoxList = new TreeMap<String, ImageView>();
    /**
     * Section id to (course id to check image), filled as child rows are drawn; the inner maps are
     * created in the constructor.
     */
    private TreeMap< String, TreeMap<String, ImageView>> childCheckBoxList = new TreeMap<>();
    /**
     * Section id to "1" (section selected) or "0"; an id absent from the map draws as unselected.
     */
    private Map<String, String> fatherCheckBoxState = new TreeMap<String, String>();
    private TreeMap<String, TreeMap<String, String>> childCheckBoxState = new TreeMap<>();
    /**
     * "0" hides the check areas in every row; any other value shows them.
     */
    private String if_show="0";

    private Context context;
    private List<List<DowlandCourseRecordModel>> generals;//二级数据
    private List<DowlandSelectionModel> generalsTypes;

    /**
     * generals must line up with generalsTypes by index: generals.get(i) holds the courses of
     * section generalsTypes.get(i).
     */
    public Adapter_MyDowland_BigColumn_SubDetail(Context context,List<DowlandSelectionModel> generalsTypes, List<List<DowlandCourseRecordModel>> generals) {
        this.context = context;
        this.generals = generals;
        this.generalsTypes=generalsTypes;

        // Pre-creates an empty inner box map and state map for every section id, so later lookups
        // by section id find a map without a null check. Two sections with the same id end up
        // sharing the map put last.
        for (int i = 0; i < generalsTypes.size(); i++) {
            TreeMap<String, ImageView> sectionChildBoxes=new TreeMap<>();
            childCheckBoxList.put(generalsTypes.get(i).getSectionid(), sectionChildBoxes);
            TreeMap<String, String> sectionChildStates=new TreeMap<>();
            childCheckBoxState.put(generalsTypes.get(i).getSectionid(), sectionChildStates);
        }
    }

    @Override
    public int getGroupCount() {
        return generalsTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if generals has fewer entries than generalsTypes, because the index is used
        // directly.
        return generals.get(groupPosition).size();
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return generalsTypes.get(groupPosition);
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return generals.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids even though hasStableIds reports true.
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

    //获取组的视图
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Log.i(TAG, "getGroupView"+groupPosition);
        // A new row is inflated on every call and convertView is not reused, so each call makes a
        // fresh check image that replaces the registered one.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_bigcolumn_subdetails_father, null);
        final TextView tv_father_name =view.findViewById(R.id.tv_father_name);
        RelativeLayout rl_ifshow =view.findViewById(R.id.rl_ifshow);
        final ImageView ig_chosestatus=view.findViewById(R.id.ig_chosestatus);
        LinearLayout ly_father=view.findViewById(R.id.ly_father);

        // A missing or null section draws an empty, hidden row instead of throwing.
        if(generalsTypes==null||generalsTypes.size()<=groupPosition||generalsTypes.get(groupPosition)==null){
            ly_father.setVisibility(View.GONE);
            return view;
        }
        ly_father.setVisibility(View.VISIBLE);
        tv_father_name.setText(generalsTypes.get(groupPosition).getTitle());;
        if(if_show.equals("0")){
            rl_ifshow.setVisibility(View.GONE);
        }else{
            rl_ifshow.setVisibility(View.VISIBLE);
        }
        //选择状态
        //fatherCheckBoxList 是根据位置设置所有父项的多选框对象集合
        fatherCheckBoxList.put(generalsTypes.get(groupPosition).getSectionid(),ig_chosestatus);
        //fatherCheckBoxState 是每个父项的选择状态
        String temp_state=fatherCheckBoxState.get(generalsTypes.get(groupPosition).getSectionid());
        // A null, empty or "0" state paints the box unselected. "1" paints it selected. Any other
        // value leaves the box as inflated.
        if(temp_state==null||temp_state.equals("")||temp_state.equals("0")){
            ig_chosestatus.setBackgroundResource( R.drawable.ig_dowland_weixuanzhong);
            ig_chosestatus.setTag("unselect");
            ig_chosestatus.setEnabled(true);
        }else if(temp_state.equals("1")){
            ig_chosestatus.setBackgroundResource( R.drawable.ig_dowland_select);
            ig_chosestatus.setTag("select");
            ig_chosestatus.setEnabled(true);
        }
        //选择状态改变
        ly_father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TreeMap<String, ImageView> sectionChildBoxes=childCheckBoxList.get(generalsTypes.get(groupPosition).getSectionid());
                // The tag written by the drawing code, not the state map, decides the direction:
                // "select" means the tap clears the section, anything else selects it.
                boolean tag=ig_chosestatus.getTag().equals("select");
                if(tag==false){//从未选到选
                    ig_chosestatus.setBackgroundResource( R.drawable.ig_dowland_select);
                    ig_chosestatus.setTag("select");
                    fatherCheckBoxState.put(generalsTypes.get(groupPosition).getSectionid(), "1");
                }else{//从选到未选
                    ig_chosestatus.setBackgroundResource( R.drawable.ig_dowland_weixuanzhong);
                    ig_chosestatus.setTag("unselect");
                    fatherCheckBoxState.put(generalsTypes.get(groupPosition).getSectionid(), "0");
                }

                // Only children that have been drawn are in sectionChildBoxes. Children that were never bound
                // get no state entry, so return_chosenum does not count them.
                if(sectionChildBoxes.size()>0){
                    Set<String> temp_key_set=sectionChildBoxes.keySet();
                    // Copies the new section choice to each drawn child box and its state. A child
                    // whose state is non-empty and is neither "1" nor "0" is skipped and left as
                    // it is.
                    for (String temp_key:temp_key_set
                    ) {
                        String temp_str= childCheckBoxState.get(generalsTypes.get(groupPosition).getSectionid()).get(temp_key);
                        if(!Utils.isEmpty(""+temp_str)&&!temp_str.equals("1")&&!temp_str.equals("0")){
                            continue;
                        }
                        if(tag==false){//从未选到选
                            sectionChildBoxes.get(temp_key).setBackgroundResource( R.drawable.ig_dowland_select);
                            sectionChildBoxes.get(temp_key).setTag("select");
                            childCheckBoxState.get(generalsTypes.get(groupPosition).getSectionid()).put(temp_key,"1");
                        }else{//从选到未选
                            sectionChildBoxes.get(temp_key).setBackgroundResource( R.drawable.ig_dowland_weixuanzhong);
                            sectionChildBoxes.get(temp_key).setTag("unselect");
                            childCheckBoxState.get(generalsTypes.get(groupPosition).getSectionid()).put(temp_key,"0");
                        }
                    }
                }
                // Tells the host that selections changed, for example so it can refresh a count
                // from return_chosenum.
                changeChoseState.onChangeChoseState();
            }
        });
        return view;
    }

    //获取子的视图
    @Override
    public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Log.i(TAG, "getChildView"+groupPosition+childPosition);
        // Like group rows, child rows are inflated anew on each call, and the newest check image
        // replaces the previous one under its course id.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_bigcolumn_subdetails_child,null);
        LinearLayout ly=view.findViewById(R.id.ly);
        // Any missing section, course list or course at this position hides the row instead of
        // throwing.
        if(generalsTypes==null||generalsTypes.size()<=groupPosition||generalsTypes.get(groupPosition)==null||
                generals==null||generals.size()<=groupPosition||generals.get(groupPosition)==null||generals.get(groupPosition).size()<=childPosition||generals.get(groupPosition).get(childPosition)==null){
            ly.setVisibility(View.GONE);
            return view;
        }
        ly.setVisibility(View.VISIBLE);

        ImageView ig_cover =view.findViewById(R.id.ig_cover);
        // Loads the cover image asynchronously into ig_cover with the application's rounded-corner
        // display options.
        ImageLoader
                .getInstance().displayImage(generals.get(groupPosition).get(childPosition).getImgurl(),ig_cover, BaseApplication.OPTIONS_ROUND_RADIUS);
        TextView tv_name =view.findViewById(R.id.tv_name);
        TextView tv_daxiao =view.findViewById(R.id.tv_daxiao);
        TextView tv_guankan_state =view.findViewById(R.id.tv_guankan_state);
        LinearLayout ly_xiangqing=view.findViewById(R.id.ly_xiangqing);
        RelativeLayout rl_ifshow=view.findViewById(R.id.rl_ifshow);
        final ImageView ig_chosestatus=view.findViewById(R.id.ig_chosestatus);


        tv_name.setText(generals.get(groupPosition).get(childPosition).getTitle());;
        // formatFileSize turns the byte count into a readable size; for example 1536000 bytes
        // shows as about 1.5 MB, with the exact units depending on the platform.
        tv_daxiao.setText(android.text.format.Formatter.formatFileSize(context, generals.get(groupPosition).get(childPosition).getCourse_totalsize()));

        // A progress of 0 shows the not-watched label in grey. Any other value shows "watched to
        // N%" in blue, for example 35 becomes 观看至35%.
        if(generals.get(groupPosition).get(childPosition).getCourse_progress()==0){
            tv_guankan_state.setText("未观看");
            tv_guankan_state.setTextColor(Color.parseColor("#666666"));
        }else{
            tv_guankan_state.setText("观看至"+generals.get(groupPosition).get(childPosition).getCourse_progress()+"%");
            tv_guankan_state.setTextColor(Color.parseColor("#409EFF"));
        }
        ly_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the course detail for this record's class id, passed as a string.
                new JumpManager().toBigSpecial(context, generals.get(groupPosition).get(childPosition).getClass_id()+"");
            }
        });

        if(if_show.equals("0")){
            rl_ifshow.setVisibility(View.GONE);
        }else{
            rl_ifshow.setVisibility(View.VISIBLE);
        }
        //选择状态
        //childCheckBoxList 是根据位置设置所有子项的多选框对象集合
        childCheckBoxList.get(generalsTypes.get(groupPosition).getSectionid()+"").put(generals.get(groupPosition).get(childPosition).getCourseid()+"",ig_chosestatus);
        //childCheckBoxState 是每个子项的选择状态
        String temp_state=childCheckBoxState.get(generalsTypes.get(groupPosition).getSectionid()).get(generals.get(groupPosition).get(childPosition).getCourseid()+"");
        if(temp_state==null||temp_state.equals("")||temp_state.equals("0")){
            ig_chosestatus.setBackgroundResource( R.drawable.ig_dowland_weixuanzhong);
            ig_chosestatus.setTag("unselect");
            ig_chosestatus.setEnabled(true);
        }else if(temp_state.equals("1")){
            ig_chosestatus.setBackgroundResource( R.drawable.ig_dowland_select);
            ig_chosestatus.setTag("select");
            ig_chosestatus.setEnabled(true);
        }
        return view;
    }

    /**
     * Stores the visibility flag and triggers a redraw so every row picks up the new visibility.
     */
    public void if_show_view(String type){
        if_show=type;
        notifyDataSetChanged();
    }
    /**
     * Recomputes the section's state after one child changes, and only when the section's box was
     * drawn and its children have states. childPosition does not affect the result.
     */
    void changeFatherState(boolean tag,int groupPosition,int childPosition){
        TreeMap<String, String> sectionChildStates=childCheckBoxState.get(generalsTypes.get(groupPosition).getSectionid());
        ImageView sectionBox=fatherCheckBoxList.get(generalsTypes.get(groupPosition).getSectionid());
        if(sectionChildStates==null||sectionChildStates.size()<=0||sectionBox==null){
            return;
        }
        int count_chose=0;
        // Selecting: the section becomes "1" only when the number of "1" states equals the number
        // of courses in the group. With 3 courses and 2 selected it stays "0"; once the third is
        // selected it becomes "1". Children without a state entry count as not selected.
        if(tag){//如果是从未选择到选择，那就判断自己是不是最后一个选择的，
            Set<String> temp_key_set=sectionChildStates.keySet();
            for (String temp_key:temp_key_set
            ) {
                String temp_str= sectionChildStates.get(temp_key);
                if(!Utils.isEmpty(""+temp_str)&&temp_str.equals("1")){
                    count_chose++;
                }
            }
            if(count_chose==generals.get(groupPosition).size()){
                fatherCheckBoxState.put(generalsTypes.get(groupPosition).getSectionid(),"1");
            }else{
                fatherCheckBoxState.put(generalsTypes.get(groupPosition).getSectionid(),"0");
            }
        }else{//如果是从选择到未选择，只要有子项未选择，父项就为未选择
            Set<String> temp_key_set=sectionChildStates.keySet();
            for (String temp_key:temp_key_set
            ) {
                String temp_str= sectionChildStates.get(temp_key);
                if(!Utils.isEmpty(""+temp_str)&&temp_str.equals("0")){
                    count_chose++;
                }
            }
            if(count_chose>0){
                fatherCheckBoxState.put(generalsTypes.get(groupPosition).getSectionid(),"0");
            }else{
                fatherCheckBoxState.put(generalsTypes.get(groupPosition).getSectionid(),"1");
            }
        }
    }

    /**
     * 获取整体课程中一共选择课程的数量
     */
     public int return_chosenum(){
         int chosenum=0;
         if(childCheckBoxState==null||childCheckBoxState.size()<=0){
             return chosenum;
         }
         for (String sectionid:childCheckBoxState.keySet()
              ) {
             TreeMap<String, String> sectionChildStates=childCheckBoxState.get(sectionid);
             if(sectionChildStates==null||sectionChildStates.size()<=0){
                 continue;
             }
             for (String courseid:sectionChildStates.keySet()
                  ) {
                 if(sectionChildStates.get(courseid).equals("1")){
                     chosenum++;
                 }
             }
         }
        return chosenum;
    }
    /**
     * 获取小节选择情况
     */
    public boolean return_choseall(){
        boolean chosenum=false;
        if(fatherCheckBoxState==null||fatherCheckBoxState.size()<=0){
            return chosenum;
        }
        int temp_chosenum=0;
        for (String sectionid:childCheckBoxList.keySet()
        ) {
            if("1".equals(fatherCheckBoxState.get(sectionid))){
                temp_chosenum++;
            }
        }
        if(temp_chosenum==childCheckBoxList.size()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 整体课程选择状态==全选1 全不选0 ,
     * @param if_chose
     */
    public void selectAll(boolean if_chose){
        if(fatherCheckBoxList.size()>0){
            for (String sectionid:fatherCheckBoxList.keySet()
                    ) {

                String temp_str=fatherCheckBoxState.get(sectionid);
                // A section state that is non-empty and is neither "0" nor "1" is left untouched,
                // as is the same kind of child state below.
                if(!Utils.isEmpty(""+temp_str)&&!temp_str.equals("0")&&!temp_str.equals("1")){
                    continue;
                }
                if(if_chose){
                    fatherCheckBoxList.get(sectionid).setBackgroundResource(R.drawable.ig_dowland_select);
                    fatherCheckBoxList.get(sectionid).setTag("select");
                    fatherCheckBoxState.put(sectionid,"1");

                }else {
                    fatherCheckBoxList.get(sectionid).setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
                    fatherCheckBoxList.get(sectionid).setTag("unselect");
                    fatherCheckBoxState.put(sectionid,"0");

                }
            }
        }
        if(childCheckBoxList.size()>0){
            for (String sectionid:childCheckBoxList.keySet()
                    ) {
                TreeMap<String, ImageView>  sectionChildBoxes=childCheckBoxList.get(sectionid);
                TreeMap<String, String>  sectionChildStates=childCheckBoxState.get(sectionid);
                // Only children that have a registered box are visited, so states of children
                // never drawn stay absent.
                if(sectionChildBoxes.size()>0){
                    for (String courseid:sectionChildBoxes.keySet()
                    ) {
                        String temp_str=sectionChildStates.get(courseid);
                        if(!Utils.isEmpty(""+temp_str)&&!temp_str.equals("0")&&!temp_str.equals("1")){
                            continue;
                        }
                        if(if_chose) {
                            sectionChildBoxes.get(courseid).setBackgroundResource(R.drawable.ig_dowland_select);
                            sectionChildBoxes.get(courseid).setTag("select");
                            sectionChildStates.put(courseid,"1");

                        }else {
                            sectionChildBoxes.get(courseid).setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
                            sectionChildBoxes.get(courseid).setTag("unselect");
                            sectionChildStates.put(courseid,"0");
                        }
                    }
                }
            }
        }

    }
    /**
     * Clears every drawn selection, then redraws so rows rebuilt from state agree with the cleared
     * boxes.
     */
    public void all_cancel_chosed(){
        selectAll(false);
        notifyDataSetChanged();
    }
    /**
     * Flips only the section's own state, based on its box's current tag. The section must have
     * been drawn, since its box is looked up directly. Child states are unchanged, and the redraw
     * paints the section box from the new state.
     */
    public void dandian_father_chose(int groupPosition){
        ImageView sectionBox=fatherCheckBoxList.get(generalsTypes.get(groupPosition).getSectionid());
        if(sectionBox.getTag().equals("select")){
            fatherCheckBoxState.put(generalsTypes.get(groupPosition).getSectionid(),"0");
        }else if(sectionBox.getTag().equals("unselect")){
            fatherCheckBoxState.put(generalsTypes.get(groupPosition).getSectionid(),"1");
        }
        notifyDataSetChanged();
    }
    /**
     * Flips one course's state based on its box's current tag, then recomputes the section state,
     * then redraws both rows from the states. The child row must have been drawn, so that its box
     * is registered.
     */
    public void dandian_chose(int groupPosition,int childPosition){
        ImageView childBox=childCheckBoxList.get(generalsTypes.get(groupPosition).getSectionid()).get(generals.get(groupPosition).get(childPosition).getCourseid()+"");

        if(childBox.getTag().equals("select")){
            childCheckBoxState.get(generalsTypes.get(groupPosition).getSectionid()).put(generals.get(groupPosition).get(childPosition).getCourseid()+"","0");
            changeFatherState(false,groupPosition,childPosition);
        }else if(childBox.getTag().equals("unselect")){
            childCheckBoxState.get(generalsTypes.get(groupPosition).getSectionid()).put(generals.get(groupPosition).get(childPosition).getCourseid()+"","1");
            changeFatherState(true,groupPosition,childPosition);
        }


        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver clicks on child rows.
        return true;
    }

    /**
     * Returns the live map, so changes made by the caller affect what the next redraw paints.
     */
    public Map<String, String> getFatherCheckBoxState() {
        return fatherCheckBoxState;
    }

    public void setFatherCheckBoxState(Map<String, String> fatherCheckBoxState) {
        this.fatherCheckBoxState = fatherCheckBoxState;
    }

    public TreeMap<String, TreeMap<String, String>> getChildCheckBoxState() {
        return childCheckBoxState;
    }

    /**
     * A replacement map needs an inner map for every section id. getChildView and the group click
     * look up the inner map without checking for null, while the box maps stay keyed as before.
     */
    public void setChildCheckBoxState(TreeMap<String, TreeMap<String, String>> childCheckBoxState) {
        this.childCheckBoxState = childCheckBoxState;
    }
}
