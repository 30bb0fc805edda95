/*
 * Builds each row of a study-progress list for a ListView-style BaseAdapter from the LearnBean
 * entries the caller passes in. getView inflates the row layout, stores its child views in the
 * adapter's fields, then fills them from the entry at that position: cover image, title, tag,
 * question counts, completion state, progress bar and expiry text. The end of each row shows
 * either a divider or a spacer, depending on whether it is the last row. Tapping the "to list"
 * text opens the assignment list for that course.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_XueXiJinDu;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.studyprogress.Activity_ZuoYeList_Parent;
import com.dorlalio.kfpt.widgets.TextProgressBar;

import java.util.ArrayList;
import java.util.List;

public class Adapter_XueXiJinDu extends BaseAdapter {
    private TextView tv_title,tv_time,tv_weixuexi,tv_tag,tv_tolist,tv_fengexian,tv_jiange,tv_zongshu,tv_yiwancheng;
    private ImageView img_pic;
    private ProgressBar pr_pr0;
    private TextProgressBar prgress;
    private LinearLayout ly_tishu,ly_wancheng,ly_zhengzai;
    private Context context;
    /**
     * The constructor replaces this list with the caller's own list, so changes the caller makes
     * to that list appear after the host calls notifyDataSetChanged.
     */
    private List<Entity_XueXiJinDu.DataBean.LearnBean> list = new ArrayList<>();

    /**
     * ARGB colours for the expiry text: lan when the course never expires, hui when it has an end
     * date.
     */
    private int lan = 0xFF0287FF ;
    private int hui = 0xFF999999 ;
    public Adapter_XueXiJinDu(Context context, List<Entity_XueXiJinDu.DataBean.LearnBean> listlist) {
        this.context = context;
        this.list = listlist;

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and reassigns every view field, so the fields only ever
        // point at the row built most recently; the click listener below captures position, not
        // these fields.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_zhengzaixuexi, null);
        prgress = (TextProgressBar)view.findViewById(R.id.prgress);
        img_pic= (ImageView)view.findViewById(R.id.img_pic);
        tv_title = (TextView)view.findViewById(R.id.tv_title);
        tv_time = (TextView)view.findViewById(R.id.tv_time);


        tv_weixuexi = (TextView)view.findViewById(R.id.tv_weixuexi);
        pr_pr0 = (ProgressBar)view.findViewById(R.id.pr_pr0);

        ly_wancheng = (LinearLayout)view.findViewById(R.id.ly_wancheng);
        ly_zhengzai = (LinearLayout)view.findViewById(R.id.ly_zhengzai);

        tv_tag = (TextView)view.findViewById(R.id.tv_tag);
        tv_tolist = (TextView)view.findViewById(R.id.tv_tolist);
        tv_fengexian = (TextView)view.findViewById(R.id.tv_fengexian);
        tv_jiange = (TextView)view.findViewById(R.id.tv_jiange);
        tv_zongshu = (TextView)view.findViewById(R.id.tv_zongshu);
        tv_yiwancheng = (TextView)view.findViewById(R.id.tv_yiwancheng);


        ly_tishu= (LinearLayout)view.findViewById(R.id.ly_tishu);
        // A work_num of "0" hides the counts block with INVISIBLE, which keeps its space in the
        // layout; any other value shows the total and completed counts as given.
        if (!Utils.isEmpty(list.get(position).getWork_num().equals("0") + "")) {
            if (list.get(position).getWork_num().equals("0")) {
                ly_tishu.setVisibility(View.INVISIBLE);
            } else {
                ly_tishu.setVisibility(View.VISIBLE);
                tv_zongshu.setText(list.get(position).getWork_num());
                tv_yiwancheng.setText(list.get(position).getWork_end());
            }
        }


        //加载圆角图片
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getThumb(), img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);


        tv_title.setText(list.get(position).getName());

        if (!Utils.isEmpty(list.get(position).getAlias() + "")) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(list.get(position).getAlias());
        }else{
            tv_tag.setVisibility(View.GONE);
        }
        // Course type "2" hides every progress view and skips the completion, progress and expiry
        // branches entirely, so those views keep their layout defaults.
        if(list.get(position).getCourse_type().equals("2")){
            tv_weixuexi.setVisibility(View.GONE);
            pr_pr0.setVisibility(View.GONE);
            prgress.setVisibility(View.GONE);
        }else{
            //是否完成是否显示
            if(list.get(position).getFinalX().equals("0")){
                ly_zhengzai.setVisibility(View.VISIBLE);
                ly_wancheng.setVisibility(View.GONE);
            }else{
                ly_zhengzai.setVisibility(View.GONE);
                ly_wancheng.setVisibility(View.VISIBLE);

            }
            //学习进度
            if(list.get(position).getRate().equals("0")){
                tv_weixuexi.setVisibility(View.VISIBLE);
                pr_pr0.setVisibility(View.VISIBLE);
                prgress.setVisibility(View.GONE);
            }else{
                tv_weixuexi.setVisibility(View.GONE);
                pr_pr0.setVisibility(View.GONE);
                prgress.setVisibility(View.VISIBLE);
                prgress.setProgress(Integer.parseInt(list.get(position).getRate()));
                prgress.setText("学习进度"+list.get(position).getRate()+"%");
            }

            // An end_time of "0" means no expiry and gets the blue text; any other value is shown
            // followed by 到期 in grey.
            if(list.get(position).getEnd_time().equals("0")){
                tv_time.setText("永久有效");
                tv_time.setTextColor(lan);
                tv_time.setVisibility(View.GONE);

            }else{
                tv_time.setText(list.get(position).getEnd_time()+"到期");
                tv_time.setTextColor(hui);
                tv_time.setVisibility(View.GONE);

            }
        }



        // The last row swaps its divider for a spacer, so with three entries only position 2 shows
        // tv_jiange.
        if(position == list.size() - 1){
            tv_fengexian.setVisibility(View.GONE);
            tv_jiange.setVisibility(View.VISIBLE);
        }else {
            tv_fengexian.setVisibility(View.VISIBLE);
            tv_jiange.setVisibility(View.GONE);
        }


        tv_tolist.setOnClickListener(clickedView -> {

            // isNotFastClick filters repeated taps before starting Activity_ZuoYeList_Parent. The
            // entry's relate_id is passed as course_id and its course_type is passed too, both
            // read from the list at click time.
            if(Utils.isNotFastClick()){
                //进去列表
                Intent intent = new Intent(context, Activity_ZuoYeList_Parent.class);
                //课程ID
                intent.putExtra("course_id", list.get(position).getRelate_id());
                //课程类型
                intent.putExtra("course_type", list.get(position).getCourse_type());
                context.startActivity(intent);

            }
        });


        return view;
    }






}
