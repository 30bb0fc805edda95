/*
 * Lists downloaded course records in a ListView and keeps one selection flag per row. getView
 * fills each row from the record at its position with a cover image, title, formatted total size
 * and watch-progress label, plus a selected or unselected icon taken from the flag list.
 * dandian_chose, all_chosed and all_cancel_chosed rewrite the flags and then call
 * notifyDataSetChanged. if_show_view switches rl_ifshow on or off for every row in the same way.
 * Flags are matched to records by index, so the flag list must be at least as long as the record
 * list.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.realm.DowlandCourseRecordModel;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ClassSubDet extends BaseAdapter{

    private List<DowlandCourseRecordModel> datalist=new ArrayList<>();
    private Context context;
    private ImageView ig_cover;
    private TextView tv_name;
    private TextView tv_tag;
    private TextView tv_daxiao;
    private RelativeLayout rl_bofang;
    private RelativeLayout rl_ifshow;
    private ImageView ig_chosestatus;
    private TextView tv_guankan_state;

    /**
     * "0" hides rl_ifshow on every row, and any other string shows it; it changes only through
     * if_show_view.
     */
    private String if_show ="0";
    /**
     * Kept up to date only by dandian_chose, where it is true when every flag is set; all_chosed
     * and all_cancel_chosed leave it unchanged.
     */
    public boolean if_all=false;

    /**
     * Selection flag per record, where index i belongs to datalist index i; getView reads it to
     * pick the row icon.
     */
    private List<Boolean> Clicks_stautus_list;

    /**
     * The flag list is built to the same length as the given list and starts all false, so nothing
     * is selected at first.
     */
    public Adapter_ClassSubDet(Context context, List<DowlandCourseRecordModel> list){
        this.datalist=list;
        this.context=context;
        Clicks_stautus_list = new ArrayList<Boolean>();
        for(int i = 0; i < list.size(); i ++){
            Clicks_stautus_list.add(false);
        }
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the view fields below always refer to the row
        // being built for this position.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_banjifile, null);
        ig_cover=convertView.findViewById(R.id.ig_cover);
        tv_name=convertView.findViewById(R.id.tv_name);
        tv_daxiao=convertView.findViewById(R.id.tv_daxiao);
        tv_tag=convertView.findViewById(R.id.tv_tag);

        rl_ifshow=convertView.findViewById(R.id.rl_ifshow);
        ig_chosestatus=convertView.findViewById(R.id.ig_chosestatus);

        tv_guankan_state=convertView.findViewById(R.id.tv_guankan_state);

        ly_xiangqing=convertView.findViewById(R.id.ly_xiangqing);
        // The detail layout is hidden on every row, so its click listener below only fires if
        // something later makes it visible.
        ly_xiangqing.setVisibility(View.GONE);

        ly_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final position parameter is captured, so the click acts on the record this
                // row was built for.
                if(!Utils.isEmpty(datalist.get(position).getCourseid() + "")){
                    new JumpManager().toSpecial(context,datalist.get(position).getSection_id() + "");
                }
            }
        });

        ImageLoader.getInstance().displayImage(datalist.get(position).getImgurl(),ig_cover, BaseApplication.OPTIONS_ROUND_RADIUS);
        tv_name.setText(datalist.get(position).getTitle());
        // The total size in bytes is turned into a readable unit string by the platform formatter.
        tv_daxiao.setText(Formatter.formatFileSize(context,datalist.get(position).getCourse_totalsize()));
        // A progress of 0 shows the grey not-watched label; for example, 45 shows "观看至45%" in
        // blue.
        if(datalist.get(position).getCourse_progress() == 0){
            tv_guankan_state.setText("未观看");
            tv_guankan_state.setTextColor(Color.parseColor("#666666"));
        }else{
            tv_guankan_state.setText("观看至"+datalist.get(position).getCourse_progress()+"%");
            tv_guankan_state.setTextColor(Color.parseColor("#409EFF"));
        }

        if(Clicks_stautus_list.get(position).equals(false)){
            ig_chosestatus.setBackgroundResource(R.drawable.ig_xiazai_unchose);
        }else {
            ig_chosestatus.setBackgroundResource(R.drawable.ig_xiazai_chose);
        }

        if(if_show.equals("0")){
            rl_ifshow.setVisibility(View.GONE);
        }else {
            rl_ifshow.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private LinearLayout ly_xiangqing;

    public void if_show_view(String s){
        this.if_show = s;
        notifyDataSetChanged();
    }

    private List<Integer> Chose_countlist;

    /**
     * Toggles one flag, then rescans every flag to rebuild Chose_countlist and if_all. For
     * example, with three records flagged [true, true, false], toggling index 2 gives three set
     * flags out of three, so if_all becomes true.
     */
    public void dandian_chose(int position){
        Chose_countlist = new ArrayList<Integer>();
        if(Clicks_stautus_list.get(position).equals(false)){
            Clicks_stautus_list.set(position,true);
        }else {
            Clicks_stautus_list.set(position,false);
        }
        for(int i = 0; i < Clicks_stautus_list.size(); i ++){
            if(Clicks_stautus_list.get(i).equals(true)){
                Chose_countlist.add(i);
            }
        }
        // The two sizes are equal only when every flag is set; on an empty list both are 0, which
        // also gives true.
        if(Clicks_stautus_list.size() == Chose_countlist.size()){
            if_all = true;
        }else {
            if_all = false;
        }
        notifyDataSetChanged();
    }

    public boolean return_ifchoseall(){
        return if_all;
    }

    /**
     * Counts the set flags, giving 0 when the list is null or empty.
     */
    public int return_chosenum(){
        int num = 0;
        if(Clicks_stautus_list != null && Clicks_stautus_list.size() > 0){
            for(int i = 0;i < Clicks_stautus_list.size(); i ++){
                if(Clicks_stautus_list.get(i).equals(true)){
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * Sets every flag and redraws; if_all is not changed here.
     */
    public void all_chosed(){
        for(int i = 0; i < Clicks_stautus_list.size(); i ++){
            Clicks_stautus_list.set(i,true);
        }
        notifyDataSetChanged();

    }

    public void all_cancel_chosed(){
        for(int i = 0; i < Clicks_stautus_list.size(); i ++){
            Clicks_stautus_list.set(i,false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list object, so changes made to it by a caller show up at the next
     * redraw.
     */
    public List<Boolean> get_ChoseFileList(){
        return Clicks_stautus_list;
    }

    public List<DowlandCourseRecordModel> getDatalist() {
        return datalist;
    }

    /**
     * Replaces the records. The flags list keeps its old values and gains an unselected flag for
     * each record beyond its old length.
     */
    public void setDatalist(List<DowlandCourseRecordModel> datalist) {
        // notifyDataSetChanged is not called, so rows redraw only after the caller notifies the
        // adapter.
        this.datalist = datalist;
        while(Clicks_stautus_list.size() < datalist.size()){
            Clicks_stautus_list.add(false);
        }
    }
}
