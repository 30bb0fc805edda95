/*
 * Lists exam cards in a ListView, each row showing the paper name, the begin-end time and two
 * buttons that open Activity_Test_JieXi for that card. getView reuses rows through a tag-held
 * ViewHolder and reassigns both click listeners on every bind, so a recycled row's buttons always
 * launch for the position just bound. Both buttons send the card's test_id as "testId", its id as
 * "resultId" and "start" set to "0", and they differ only in the "type" extra.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_My_KaoShi;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_Test_JieXi;

import java.util.ArrayList;
import java.util.List;

public class Adapter_WoDeKaoShi extends BaseAdapter {
    /**
     * One field is shared by the listeners of every row, and each click overwrites it with a fresh
     * Intent before starting the activity.
     */
    private Intent intent;

    private List<Entity_My_KaoShi.DataBean.CardsBean> list = new ArrayList<>();
    private Context context;

    public Adapter_WoDeKaoShi(Context context, List<Entity_My_KaoShi.DataBean.CardsBean> list) {
        this.context = context;
        this.list = list;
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
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_wodekaoshi, null);
            viewHolder = new ViewHolder();
            viewHolder.view_fenge = view.findViewById(R.id.view_fenge);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.tv_cuotijiexi = (TextView) view.findViewById(R.id.tv_cuotijiexi);
            viewHolder.tv_quanbujiexi = (TextView) view.findViewById(R.id.tv_quanbujiexi);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The separator shows only on the first row. It is set in both branches because a recycled
        // view keeps its last visibility.
        if (position == 0) {
            viewHolder.view_fenge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view_fenge.setVisibility(View.GONE);
        }

        viewHolder.tv_name.setText(list.get(position).getPaper_name());
        viewHolder.tv_time.setText(list.get(position).getBegin_time() + "-" + list.get(position).getEnd_time());
        // The lambda captures position and reads the list only when clicked, so it uses whatever
        // item sits at that index at click time. This button sends "type" as "0".
        viewHolder.tv_cuotijiexi.setOnClickListener(v -> {

            intent = new Intent(context, Activity_Test_JieXi.class);
            intent.putExtra("type", "0");
            intent.putExtra("start", "0");
            intent.putExtra("testId", list.get(position).getTest_id());
            intent.putExtra("resultId", list.get(position).getId());
            context.startActivity(intent);
        });

        // This listener matches the tv_cuotijiexi listener except that it sends "type" as "1".
        viewHolder.tv_quanbujiexi.setOnClickListener(v -> {
            intent = new Intent(context, Activity_Test_JieXi.class);
            intent.putExtra("type", "1");
            intent.putExtra("start", "0");
            intent.putExtra("testId", list.get(position).getTest_id());
            intent.putExtra("resultId", list.get(position).getId());
            context.startActivity(intent);
        });
        return view;
    }

    private class ViewHolder {
        private View view_fenge;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_cuotijiexi;
        private TextView tv_quanbujiexi;
    }
}
