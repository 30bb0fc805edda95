/*
 * Shows a list of ContentBeanXX items as rows of R.layout.adapter_testpaper_new2 in a
 * ListView-style BaseAdapter. The layout holds two sections, ly_style1 and ly_style2, and the show
 * string fixed at construction picks one for every row: "2" fills ly_style2, and any other value
 * fills ly_style1. In both sections the item's yati_id splits rows into two kinds. "0" shows a
 * question count, a total score and a mode marker taken from type. Any other value shows a paper
 * count and a lock state taken from is_lock. The list passed to the constructor is kept as given,
 * not copied.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TestPaper_TiKu_Home_Fenlei extends BaseAdapter {
    private Context context;
    /**
     * The empty list set here is always replaced by the constructor's argument, so passing null
     * makes getCount throw NullPointerException.
     */
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> datalist = new ArrayList<>();
    /**
     * Only "2" selects the second style; "1" and every other value fall through to the first style
     * in getView.
     */
    private String show = "1";

    public Adapter_TestPaper_TiKu_Home_Fenlei(Context context, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> datalist, String show) {
        this.context = context;
        this.datalist = datalist;
        this.show = show;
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
        // The row id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a fresh row instead of reusing convertView, so no view state from an
        // earlier item carries over. Only the views of the chosen section need to be set.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_testpaper_new2, null);
        LinearLayout ly_style1 = inflate.findViewById(R.id.ly_style1);
        LinearLayout ly_style2 = inflate.findViewById(R.id.ly_style2);
        // show must be non-null here, because equals is called on it.
        if (show.equals("2")) {
            ly_style1.setVisibility(View.GONE);
            ly_style2.setVisibility(View.VISIBLE);
            ImageView ig_status2 = inflate.findViewById(R.id.ig_status2);
            ImageView ig_model2 = inflate.findViewById(R.id.ig_model2);
            TextView tv_name2 = inflate.findViewById(R.id.tv_name2);
            TextView tv_peoplecount2 = inflate.findViewById(R.id.tv_peoplecount2);
            TextView tv_papercount2 = inflate.findViewById(R.id.tv_papercount2);
            TextView tv_total_score2 = inflate.findViewById(R.id.tv_total_score2);
            ImageView ig_suo = inflate.findViewById(R.id.ig_suo2);
            TextView tv_line = inflate.findViewById(R.id.tv_line2);
            TextView tv_fege = inflate.findViewById(R.id.tv_fege2);
            tv_name2.setText(datalist.get(position).getName());
            tv_peoplecount2.setText(datalist.get(position).getPeople() + "人已答题");
            // yati_id "0" marks a single-paper row with question count, score and mode. Any other
            // value marks a group row that counts papers. A null yati_id throws
            // NullPointerException here.
            if (datalist.get(position).getYati_id().equals("0")) {
                tv_papercount2.setText("共" + datalist.get(position).getItem_count() + "道题");
                tv_total_score2.setText("总分：" + datalist.get(position).getScore());
                tv_fege.setVisibility(View.VISIBLE);
                ig_model2.setVisibility(View.VISIBLE);
                // type "1" picks the lianxi pair of drawables for both the status and the mode
                // icon. Every other type value picks the kaoshi pair.
                if (datalist.get(position).getType().equals("1")) {
                    ig_status2.setImageResource(R.drawable.ig_shijuan2_lianxi);
                    ig_model2.setImageResource(R.drawable.ig_shijuan2_model_lianxi);
                } else {
                    ig_status2.setImageResource(R.drawable.ig_shijuan2_kaoshi);
                    ig_model2.setImageResource(R.drawable.ig_shijuan2_model_kaoshi);
                }
                // Single-paper rows in the second style always show the right arrow, whatever
                // is_lock holds.
                ig_suo.setImageResource(R.drawable.ig_icon_jiantou_right);
            } else {
                tv_papercount2.setText("共" + datalist.get(position).getPaper_count() + "套试卷");
                ig_status2.setImageResource(R.drawable.ig_shijuan2_taojuan);
                // Group rows have no score or mode, so the score text is cleared and ig_model2 and
                // tv_fege are hidden.
                tv_total_score2.setText("");
                ig_model2.setVisibility(View.GONE);
                tv_fege.setVisibility(View.GONE);
                // is_lock "1" shows the arrow; any other value shows the ig_tiku_suo image in the
                // same ImageView.
                if (datalist.get(position).getIs_lock().equals("1")) {
                    ig_suo.setImageResource(R.drawable.ig_icon_jiantou_right);
                } else {
                    ig_suo.setImageResource(R.drawable.ig_tiku_suo);
                }
            }
            // The divider is hidden only under the last row. For example, with 3 items, position 2
            // hides tv_line and positions 0 and 1 show it.
            if (datalist.size() - 1 == position) {
                tv_line.setVisibility(View.GONE);
            } else {
                tv_line.setVisibility(View.VISIBLE);
            }
        } else {

            ly_style1.setVisibility(View.VISIBLE);
            ly_style2.setVisibility(View.GONE);
            TextView tv_name = inflate.findViewById(R.id.tv_name);
            TextView tv_peoplecount = inflate.findViewById(R.id.tv_peoplecount);
            TextView tv_papercount = inflate.findViewById(R.id.tv_papercount);
            TextView tv_total_score = inflate.findViewById(R.id.tv_total_score);
            ImageView ig_status = inflate.findViewById(R.id.ig_status);
            RelativeLayout ry_model = inflate.findViewById(R.id.ry_model);
            TextView tv_model = inflate.findViewById(R.id.tv_model);
            TextView tv_price = inflate.findViewById(R.id.tv_price);
            ImageView ig_suo = inflate.findViewById(R.id.ig_suo);
            TextView tv_fege = inflate.findViewById(R.id.tv_fege);
            TextView tv_line = inflate.findViewById(R.id.tv_line);
            // ig_lock is looked up with R.id.ig_suo, the same id as ig_suo, so both names refer to
            // one view.
            ImageView ig_lock = inflate.findViewById(R.id.ig_suo);
            tv_name.setText(datalist.get(position).getName());
            tv_peoplecount.setText(datalist.get(position).getPeople() + "人已答题");
            // is_type picks the status icon for values "1", "2" and "3". Any other value leaves
            // the image from the layout.
            if (datalist.get(position).getIs_type().equals("1")) {
                ig_status.setImageResource(R.drawable.ig_shijuan_lianxi);
            } else if (datalist.get(position).getIs_type().equals("2")) {
                ig_status.setImageResource(R.drawable.ig_shijuan_jiesuo);
            } else if (datalist.get(position).getIs_type().equals("3")) {
                ig_status.setImageResource(R.drawable.ig_shijuan_goumai);
            }
            if (datalist.get(position).getYati_id().equals("0")) {
                tv_papercount.setText("共" + datalist.get(position).getItem_count() + "道题");
                tv_total_score.setText("总分：" + datalist.get(position).getScore());
                ig_status.setVisibility(View.VISIBLE);
                // Single-paper rows never show the lock view in this style; only the group branch
                // below can make it visible.
                ig_lock.setVisibility(View.GONE);
                ry_model.setVisibility(View.VISIBLE);
                tv_fege.setVisibility(View.VISIBLE);
                if (datalist.get(position).getType().equals("1")) {
                    tv_model.setText("练习模式  ");
                    tv_model.setTextColor(Color.parseColor("#409EFF"));
                    tv_model.setBackgroundResource(R.drawable.shijuan_model_lianxi);
                } else {
                    tv_model.setText("考试模式  ");
                    tv_model.setBackgroundResource(R.drawable.shijuan_model_kaoshi);
                    tv_model.setTextColor(Color.parseColor("#FBB46B"));
                }
                // is_type "2" hides the price; every other is_type value shows it.
                if (datalist.get(position).getIs_type().equals("2")) {
                    tv_price.setVisibility(View.GONE);
                } else {
                    tv_price.setVisibility(View.VISIBLE);
                }
                // Only the exact strings "0", "0.0" and "0.00" count as free. For example, "0.00"
                // shows 免费, while "12.5" shows ¥12.5.
                if (datalist.get(position).getPrice().equals("0") || datalist.get(position).getPrice().equals("0.0") || datalist.get(position).getPrice().equals("0.00")) {
                    tv_price.setText("免费");
                } else {
                    tv_price.setText("¥" + datalist.get(position).getPrice());
                }
            } else {
                // The group branch hides the status icon, mode box and tv_fege, and blanks the
                // score, because a group has no score of its own.
                tv_papercount.setText("共" + datalist.get(position).getPaper_count() + "套试卷");
                ig_status.setVisibility(View.GONE);
                ry_model.setVisibility(View.GONE);
                tv_fege.setVisibility(View.GONE);
                tv_total_score.setText("");
                // is_lock "1" makes the lock INVISIBLE rather than GONE, so the icon's space is
                // kept and the row layout does not shift. Other values show the lock.
                if (datalist.get(position).getIs_lock().equals("1")) {
                    ig_lock.setVisibility(View.INVISIBLE);
                } else {
                    ig_lock.setVisibility(View.VISIBLE);
                }
            }
            // The same last-row divider rule as in the second style applies here.
            if (datalist.size() - 1 == position) {
                tv_line.setVisibility(View.GONE);
            } else {
                tv_line.setVisibility(View.VISIBLE);
            }
        }
        return inflate;
    }
}
