/*
 * Feeds a ListView of past-exam-paper rows, one per year. Each row shows the year name, the
 * question count, a count of answered questions, and a status label that appears only once some
 * questions of that paper have been answered. The label's background colour is chosen from
 * showtype, and the divider is hidden under the last row.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库首页分类练习，历年真题
 */
public class Adapter_TiKu_Home_Fenlei_Linianzhenti extends BaseAdapter {
    private Context context;
    /**
     * Compared with "2" in getView to pick the label colour, so it must not be null, since equals
     * is called on it.
     */
    private String showtype;
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanYear> datalist=new ArrayList<>();

    public Adapter_TiKu_Home_Fenlei_Linianzhenti(Context context, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanYear> datalist, String showtype) {
        this.context = context;
        this.datalist = datalist;
        this.showtype=showtype;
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
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tiku_home_fenlei_linnianzhenti_year, null);
        ImageView ig_status1,ig_status2;
        ig_status1=view.findViewById(R.id.ig_status1);
        ig_status2=view.findViewById(R.id.ig_status2);
        TextView tv_name,tv_num1,tv_num2,fenge,tv_status1;
        tv_name=view.findViewById(R.id.tv_name);
        tv_num1=view.findViewById(R.id.tv_num1);
        tv_num2=view.findViewById(R.id.tv_num2);
        fenge=view.findViewById(R.id.fenge);
        tv_status1=view.findViewById(R.id.tv_status1);
        tv_name.setText(datalist.get(position).getUse_year_name());
        tv_num2.setText(datalist.get(position).getQuesNum());

        // 设置做题中状态
        GradientDrawable drawable=(GradientDrawable) ContextCompat.getDrawable(BaseApplication.context,R.drawable.shap_tiku_home_jixudati).mutate();
        // Only the exact string "2" gives blue, and any other value, such as "1", falls through to
        // orange.
        if (showtype.equals("2")){
            drawable.setColor(Color.parseColor("#75C9FF")); //蓝色
        }else {
            drawable.setColor(Color.parseColor("#FFA336")); //橙色
        }
        tv_status1.setBackground(drawable);

        if (datalist.get(position).getAnswerdCount() != 0){ //如果这个试卷以前做过题，显示状态，并显示做过的题目数量
            tv_status1.setVisibility(View.VISIBLE);
            // Prefixing "" turns the int count into text. A count of 12 shows as 12 with the label
            // visible, while a count of 0 hides the label and shows 0.
            tv_num1.setText(""+datalist.get(position).getAnswerdCount());
        }else {
            tv_status1.setVisibility(View.GONE);
            tv_num1.setText("0");
        }
        if (datalist.size()-1 == position){
            fenge.setVisibility(View.GONE);
        }else {
            fenge.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
