/*
 * Turns each nested reply into one line, "user  回复target: text", with the Base64 content decoded
 * and everything after the user name coloured text_black. It backs the expanded reply list in
 * Adapter_PostDetails_Replay and inflates a fresh row view for every position.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_CommentList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ReplayChild extends BaseAdapter {
    private Context context;
    /**
     * This empty list is always replaced by the constructor's argument, which is used directly
     * rather than copied.
     */
    private List<Entity_CommentList.DataBean.ChildBean> datalist_child =new ArrayList<>();

    public Adapter_ReplayChild(Context context, List<Entity_CommentList.DataBean.ChildBean> datalist_child) {
        this.context = context;
        this.datalist_child = datalist_child;
    }

    @Override
    public int getCount() {
        return datalist_child.size();
    }

    @Override
    public Object getItem(int position) {
        return datalist_child.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        v= LayoutInflater.from(context).inflate(R.layout.postdetails_replay_child,null);
        tv_huifu=(TextView) v.findViewById(R.id.tv_huifu);
        // Content is Base64-decoded with the platform default charset before being joined into the
        // line.
        SpannableString sb=new SpannableString(datalist_child.get(position).getUser_name()+"  回复"+datalist_child.get(position).getFrom_uname()+": "+new String(Base64.decode(datalist_child.get(position).getContent().getBytes(),Base64.DEFAULT)));

        // The span starts at the length of the replier's name: for the name "Bo" it covers index 2
        // to the end, leaving "Bo" in the default colour.
        sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_black)),
                datalist_child.get(position).getUser_name().length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // 设置前景色

        tv_huifu.setText(sb);
        return v;
    }
    /**
     * Reassigned on each getView, so it only refers to the most recently built row.
     */
    TextView tv_huifu;
}
