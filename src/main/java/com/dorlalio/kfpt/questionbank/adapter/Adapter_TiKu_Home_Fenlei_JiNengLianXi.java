/*
 * Feeds a ListView of skill-practice chapter rows on the question bank home page from a list the
 * caller supplies. Each getView call inflates a row, fills in the chapter name and question total
 * for that position, and hides the row's divider on the final row. The list is held by reference,
 * so later changes by the caller show after notifyDataSetChanged.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库首页分类练习，章节练习
 */
public class Adapter_TiKu_Home_Fenlei_JiNengLianXi extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty list with its argument, and passing null makes getCount
     * throw.
     */
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> datalist=new ArrayList<>();

    public Adapter_TiKu_Home_Fenlei_JiNengLianXi(Context context, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> datalist) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tiku_home_fenlei_jinenglianxi, null);
        ImageView ig_status1,ig_status2;
        ig_status1=view.findViewById(R.id.ig_status1);
        ig_status2=view.findViewById(R.id.ig_status2);
        TextView tv_name,tv_num1,tv_num2,fenge;
        tv_name=view.findViewById(R.id.tv_name);
        tv_num1=view.findViewById(R.id.tv_num1);
        tv_num2=view.findViewById(R.id.tv_num2);
        fenge=view.findViewById(R.id.fenge);
        tv_name.setText(datalist.get(position).getName());
       // Wraps the count as 共N题, so 30 becomes 共30题.
       tv_num2.setText("共"+datalist.get(position).getQues_num()+"题");
        // With 4 items, only position 3 hides the divider, and positions 0 to 2 show it.
        if (datalist.size()-1 == position){
            fenge.setVisibility(View.GONE);
        }else {
            fenge.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
