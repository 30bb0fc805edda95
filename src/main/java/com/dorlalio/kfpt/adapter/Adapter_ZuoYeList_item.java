/*
 * Builds ListView rows for test papers. Each call inflates a fresh row and fills name, item count,
 * scores and times. It then sets the mode label and which action buttons appear, from the type,
 * is_status, pj_status and is_answer strings. The ranking button opens Activity_PaiHangBang with
 * the paper id, while the answer and analysis buttons open Activity_Web with a start or analysis
 * URL and isfrom "1". The answer handler checks the flags again at tap time and shows a toast
 * instead of opening the page when the paper cannot be taken.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_ZuoYeItem;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.studyprogress.Activity_PaiHangBang;
import com.dorlalio.kfpt.ui.others.Activity_Web;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ZuoYeList_item extends BaseAdapter {
    private Context context;
    private List<Entity_ZuoYeItem.DataBean> datalist = new ArrayList<>();
    /**
     * ARGB text colors for the grading label: the first goes with the reviewed text, the second
     * with the awaiting-review text.
     */
    private int color_yipiyue = 0xFFF4644B;
    private int color_daipiyue = 0xFFF6A92C;


    public Adapter_ZuoYeList_item(Context context, List<Entity_ZuoYeItem.DataBean> datalist) {
        this.context = context;
        this.datalist = datalist;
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

    /**
     * Reassigned on every getView call, so these fields only point at the most recently built row.
     * The click lambdas below do not use them and read datalist by position instead.
     */
    private TextView tv_title;
    private TextView tv_item_count;
    private TextView tv_zongfen;
    private TextView tv_jigefen;
    private TextView tv_starttime;
    private TextView tv_endtime;
    private TextView tv_time;
    private TextView tv_test_type;
    private TextView tv_piyue;
    private TextView tv_dati;
    private TextView tv_paihang;
    private TextView tv_xiangqing;
    private LinearLayout ly_starttime;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call instead of reusing convertView. Every visibility left
        // unset below therefore starts from the layout's own value, not from an earlier row.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zuoye_zhibo, null);
        ly_starttime = (LinearLayout) convertView.findViewById(R.id.ly_starttime);
        tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        tv_item_count = (TextView) convertView.findViewById(R.id.tv_item_count);
        tv_zongfen = (TextView) convertView.findViewById(R.id.tv_zongfen);
        tv_jigefen = (TextView) convertView.findViewById(R.id.tv_jigefen);
        tv_starttime = (TextView) convertView.findViewById(R.id.tv_starttime);
        tv_endtime = (TextView) convertView.findViewById(R.id.tv_endtime);
        tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        tv_test_type = (TextView) convertView.findViewById(R.id.tv_test_type);
        tv_piyue = (TextView) convertView.findViewById(R.id.tv_piyue);
        tv_dati = (TextView) convertView.findViewById(R.id.tv_dati);
        tv_paihang = (TextView) convertView.findViewById(R.id.tv_paihang);
        tv_xiangqing = (TextView) convertView.findViewById(R.id.tv_xiangqing);

        tv_title.setText(datalist.get(position).getName());
        tv_item_count.setText(datalist.get(position).getItem_count());
        tv_zongfen.setText(datalist.get(position).getScore());
        tv_jigefen.setText(datalist.get(position).getPassed_score());
        tv_starttime.setText(datalist.get(position).getUse_time());
        tv_endtime.setText(datalist.get(position).getEnd_time());
        tv_time.setText(datalist.get(position).getLimited_time());
        // Type "1" is practice mode: the answer button shows, and the ranking button and
        // start-time row hide. The analysis button appears once is_answer is anything but "0". Any
        // other type takes the exam branch.
        if (datalist.get(position).getType().equals("1")) {
            //练习模式
            tv_test_type.setText("练习模式");
            tv_dati.setVisibility(View.VISIBLE);
            tv_paihang.setVisibility(View.GONE);
            ly_starttime.setVisibility(View.GONE);

            if (datalist.get(position).getIs_answer().equals("0")) {
                tv_xiangqing.setVisibility(View.GONE);
            } else {
                tv_xiangqing.setVisibility(View.VISIBLE);
            }

        } else {
            tv_test_type.setText("考试模式");
            ly_starttime.setVisibility(View.VISIBLE);
            tv_dati.setVisibility(View.VISIBLE);

            // In exam mode, status "4" or "5" replaces the answer button with the ranking,
            // analysis and grading views. pj_status "1" gives the awaiting-review text, color and
            // drawable; every other value gives the reviewed set.
            if (datalist.get(position).getIs_status().equals("4") || datalist.get(position).getIs_status().equals("5")) {
                //已作答或已结束
                if (datalist.get(position).getPj_status().equals("1")) {
                    //待批阅
                    tv_xiangqing.setVisibility(View.VISIBLE);
                    tv_paihang.setVisibility(View.VISIBLE);
                    tv_dati.setVisibility(View.GONE);
                    tv_piyue.setVisibility(View.VISIBLE);
                    tv_piyue.setText("待批阅");
                    tv_piyue.setTextColor(color_daipiyue);
                    tv_piyue.setBackgroundResource(R.drawable.shap_daipiyue);

                } else {
                    tv_paihang.setVisibility(View.VISIBLE);
                    tv_piyue.setVisibility(View.VISIBLE);
                    tv_xiangqing.setVisibility(View.VISIBLE);
                    tv_dati.setVisibility(View.GONE);
                    tv_piyue.setText("已批阅");
                    tv_piyue.setTextColor(color_yipiyue);
                    tv_piyue.setBackgroundResource(R.drawable.shap_yipiyue);

                }
            } else {
                //考试中没结束
                if (datalist.get(position).getIs_status().equals("1")) {
                    //未开始
                    tv_paihang.setVisibility(View.GONE);
                    tv_xiangqing.setVisibility(View.GONE);
                    tv_piyue.setVisibility(View.GONE);
                    tv_dati.setText("尚未开始");

                } else {
                    if (datalist.get(position).getIs_status().equals("3")) {
                        //已结束
                        tv_dati.setText("已结束");
                        tv_paihang.setVisibility(View.GONE);
                        tv_xiangqing.setVisibility(View.GONE);
                        tv_piyue.setVisibility(View.GONE);
                        tv_dati.setText("已结束");

                    }

                }

            }


        }

        // The lambdas capture the final position and look up datalist only when tapped, so they
        // act on whatever entry sits at that index then. isNotFastClick guards the ranking and
        // answer buttons against repeated taps.
        tv_paihang.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                Intent intent1 = new Intent(context, Activity_PaiHangBang.class);
                intent1.putExtra("course_test_id", datalist.get(position).getId());
                context.startActivity(intent1);
            }
        });
        tv_dati.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {

                //判断是答题or考试
                if (datalist.get(position).getType().equals("1")) {

                    //练习模式 可以重复答题
                    //调起答题
                    Intent intent1 = new Intent(context, Activity_Web.class);
                    intent1.putExtra("url", datalist.get(position).getH5_start());
                    intent1.putExtra("isfrom", "1");
                    context.startActivity(intent1);

                } else {
                    //考试模式
                    if (datalist.get(position).getIs_status().equals("3")  || datalist.get(position).getIs_status().equals("5")) {
                        //已结束
                        Utils.showtoast(context, "已过答题时间");

                    } else if (datalist.get(position).getIs_status().equals("1")) {
                        //未开始
                        Utils.showtoast(context, "答题时间尚未开始");

                    } else if (datalist.get(position).getIs_status().equals("4") ) {
                        //已作答

                        Utils.showtoast(context, "您已答过此试卷");

                    } else if (datalist.get(position).getIs_status().equals("2")) {
                        //答题中
                        if (datalist.get(position).getIs_answer().equals("1")) {
                            Utils.showtoast(context,"您已答过此试卷");

                        }else{
                            Intent intent1 = new Intent(context, Activity_Web.class);
                            intent1.putExtra("url", datalist.get(position).getH5_start());
                            intent1.putExtra("isfrom", "1");
                            context.startActivity(intent1);

                        }
                    }


                }

            }

        });
        // Opens the analysis page URL in Activity_Web with no fast-click check.
        tv_xiangqing.setOnClickListener(v -> {
            Intent intent1 = new Intent(context, Activity_Web.class);
            intent1.putExtra("url", datalist.get(position).getH5_anslysis());
            intent1.putExtra("isfrom", "1");
            context.startActivity(intent1);
        });


        return convertView;
    }
}
