/*
 * Displays downloaded course records as list rows, each with a cover, title, size and watch state,
 * where a tap on the details area opens the record according to its type. A parallel list of
 * Booleans holds each row's selected flag, filled with false in the constructor, one per record,
 * so it has to stay the same length as the record list. Callers toggle one row with dandian_chose
 * or every row with all_chosed and all_cancel_chosed, then read the count, the all-selected flag
 * or the flag list itself. if_show_view decides whether each row's selection area is drawn.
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

/**
 * 功能:我下载的管理播放列表适配器
 */
public class Adapter_BanJiFile extends BaseAdapter {

    private List<DowlandCourseRecordModel> datalist = new ArrayList<>();
    private Context context;

    private ImageView ig_cover;
    private TextView tv_name;
    private TextView tv_daxiao;
    private TextView tv_tag;
    private TextView tv_guankan_state;
    private RelativeLayout rl_ifshow;
    private ImageView ig_chosestatus;
    /**
     * Selection flag per row, indexed by list position; getView, dandian_chose and return_chosenum
     * all read it with the same position used for datalist.
     */
    private List<Boolean> Clicks_stautus_list = new ArrayList<>();
    /**
     * Rebuilt on every dandian_chose call to hold the positions currently selected; only its size
     * is used afterwards.
     */
    private List<Integer> Chose_countlist;

    //    是否显示
    private String if_show = "0";
    private LinearLayout ly_xiangqing;
    /**
     * Set only by dandian_chose; all_chosed and all_cancel_chosed change the flags without
     * touching it.
     */
    public boolean if_all = false;

    public Adapter_BanJiFile(Context context, List<DowlandCourseRecordModel> datalist) {
        this.datalist = datalist;
        this.context = context;
        Clicks_stautus_list.clear();
        // One false flag per record, so a new adapter starts with nothing selected.
        for (int i = 0; i < this.datalist.size(); i++) {
            Clicks_stautus_list.add(false);
        }
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int i) {
        return datalist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so the view fields
        // below always refer to the row built most recently.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_banjifile, null);
        ig_cover = view.findViewById(R.id.ig_cover);
        tv_name = view.findViewById(R.id.tv_name);
        tv_daxiao = view.findViewById(R.id.tv_daxiao);
        tv_tag = view.findViewById(R.id.tv_tag);
        rl_ifshow = view.findViewById(R.id.rl_ifshow);
        ig_chosestatus = view.findViewById(R.id.ig_chosestatus);
        tv_guankan_state = view.findViewById(R.id.tv_guankan_state);
        ly_xiangqing = view.findViewById(R.id.ly_xiangqing);
        ly_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens a course, type 2 goes to toSpecial and type 3 to toBigSpecial, each
                // with the course id passed as text; any other type does nothing on tap.
                if (datalist.get(position).getType() == 1) {
                    if (!Utils.isEmpty("" + datalist.get(position).getCourseid())) {
                        new JumpManager().toCourse(context, "" + datalist.get(position).getCourseid(), "1");
                    }
                } else if (datalist.get(position).getType() == 2) {
                    if (!Utils.isEmpty("" + datalist.get(position).getCourseid())) {
                        new JumpManager().toSpecial(context, "" + datalist.get(position).getCourseid());
                    }

                } else if (datalist.get(position).getType() == 3) {
                    if (!Utils.isEmpty("" + datalist.get(position).getCourseid())) {
                        new JumpManager().toBigSpecial(context, "" + datalist.get(position).getCourseid());
                    }
                }
            }
        });
//        图片
        ImageLoader.getInstance().
                displayImage(datalist.get(position).getImgurl(), ig_cover, BaseApplication.OPTIONS_ROUND_RADIUS);
//          名称
        tv_name.setText(datalist.get(position).getTitle());
        // For types other than 1 the figures are totals over the courses nested in every section
        // rather than the record's own fields.
        if (datalist.get(position).getType() != 1) {
            if (datalist.get(position).getSections() != null && datalist.get(position).getSections().size() > 0) {
                // 视频
                int sipin = 0;
                // 未观看
                int no_wacth = 0;
                // 大小
                long daxiao = 0;
                for (int i = 0; i < datalist.get(position).getSections().size(); i++) {
                    if (datalist.get(position).getSections().get(i).getCourselist() != null &&
                            datalist.get(position).getSections().get(i).getCourselist().size() > 0) {
                        for (int j = 0; j < datalist.get(position).getSections().get(i).getCourselist().size(); j++) {
                            DowlandCourseRecordModel dowlandCourseRecordModel = datalist.get(position).
                                    getSections().get(i).getCourselist().get(j);
                            // Only entries with status 5 count toward the video number, the
                            // unwatched number (progress 0) and the size; for example two such
                            // entries of 1000 and 2000 bytes with progress 0 and 40 give
                            // "2个视频-1个未观看" and a formatted 3000 bytes.
                            if (dowlandCourseRecordModel.getStatus() == 5) {
                                sipin++;
                                if (dowlandCourseRecordModel.getCourse_progress() == 0) {
                                    no_wacth++;
                                }
                                daxiao = daxiao + dowlandCourseRecordModel.getCourse_totalsize();
                            }

                        }
                    }
                }


                tv_guankan_state.setText(sipin + "个视频-" + no_wacth + "个未观看");
                tv_daxiao.setText(Formatter.formatFileSize(context, daxiao));
            } else {
                // A record with no sections shows a zero size and keeps whatever watch text the
                // layout inflated with.
                tv_daxiao.setText("0B");
            }

        } else {
            // A type 1 record is a single course, so its own size and progress are shown: progress
            // 0 reads as unwatched, any other value as a percentage in the second colour.
            tv_daxiao.setText(Formatter.formatFileSize(context, datalist.get(position).getCourse_totalsize()));
            if (datalist.get(position).getCourse_progress() == 0) {
                tv_guankan_state.setText("未观看");
                tv_guankan_state.setTextColor(Color.parseColor("#666666"));
            } else {
                tv_guankan_state.setText("观看至" + datalist.get(position).getCourse_progress() + "%");
                tv_guankan_state.setTextColor(Color.parseColor("#409EFF"));
            }

        }

        // The icon follows this row's flag, so a toggled selection shows the next time the row is
        // built.
        if (Clicks_stautus_list.get(position).equals(false)) {
            ig_chosestatus.setBackgroundResource(R.drawable.ig_xiazai_unchose);
        } else {
            ig_chosestatus.setBackgroundResource(R.drawable.ig_xiazai_chose);
        }

//        是否显示
        if (if_show.equals("0")) {
            // Any value other than "0" shows the selection area.
            rl_ifshow.setVisibility(View.GONE);
        } else {
            rl_ifshow.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * 是否显示全选框
     *
     * @param if_show
     */
    public void if_show_view(String if_show) {
        this.if_show = if_show;
    }


    /**
     * 单点 记住全部选项的点击
     */
    public void dandian_chose(int position) {
        // Toggles the flag at position, then recounts the selected positions; if_all becomes true
        // only when every row is selected. Example: with three rows and rows 0 and 1 selected,
        // selecting row 2 gives three selected out of three, so if_all is true; turning any one
        // off again sets it false.
        Chose_countlist = new ArrayList<>();
        if (Clicks_stautus_list.get(position).equals(false)) {
            Clicks_stautus_list.set(position, true);

        } else {
            Clicks_stautus_list.set(position, false);
        }
//        选择个数的位置
        for (int i = 0; i < Clicks_stautus_list.size(); i++) {
            if (Clicks_stautus_list.get(i).equals(true))
                Chose_countlist.add(i);
        }

        if (Clicks_stautus_list.size() == Chose_countlist.size()) {
            if_all = true;
        } else {
            if_all = false;
        }


    }

    /**
     * 返回点击全部状态
     *
     * @return
     */
    public boolean return_ifchoseall() {
        return if_all;
    }

    /**
     * 返回点击个数
     *
     * @return
     */
    public int return_chosenum() {
        // Counts the true flags on each call; an empty list returns 0.
        int num = 0;
        if (Clicks_stautus_list != null && Clicks_stautus_list.size() > 0) {
            for (int i = 0; i < Clicks_stautus_list.size(); i++) {
                if (Clicks_stautus_list.get(i).equals(true)) {
                    num++;
                }
            }
        }
        return num;
    }

    public void all_chosed() {
        // Sets every flag without changing if_all or refreshing the list, so the caller has to
        // redraw the rows itself.
        for (int i = 0; i < Clicks_stautus_list.size(); i++) {
            Clicks_stautus_list.set(i, true);
        }
    }

    public void all_cancel_chosed() {
        for (int i = 0; i < Clicks_stautus_list.size(); i++) {
            Clicks_stautus_list.set(i, false);
        }
    }

//    返回列表

    public List<Boolean> get_ChoseFileList() {
        // Returns the adapter's own list object, so changes the caller makes to it change the row
        // selection state as well.
        return Clicks_stautus_list;
    }


}
