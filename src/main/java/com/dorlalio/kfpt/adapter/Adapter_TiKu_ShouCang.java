/*
 * Shows a list of collected questions: each row has an optional shared stem, numbered question
 * text, lettered choices, the answer and an optional note. While delete buttons are switched on,
 * the user can delete a row from the server. show_button toggles those buttons and redraws every
 * row. A delete click does four things: it records the row index in remove, opens a loading
 * dialog, and sends the request through a MyHttpUtils_TiKu bound to the handler field. The handler
 * closes the dialog and, for what 201, passes the reply to get_sc_delete, which drops the row at
 * remove only when errcode is "0".
 */
package com.dorlalio.kfpt.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_TikuShouCang;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_TiKu_ShouCang extends BaseAdapter {
    private Context context;
    /**
     * Replaced by the list passed to the constructor, so rows removed after a delete come out of
     * the caller's own list object.
     */
    private List<Entity_TikuShouCang.DataBean> list = new ArrayList<>();
    private boolean if_showbutton = false;
    private Gson gson = new Gson();
    private MyHttpUtils_TiKu xhu;
    private Dialog dialog;
    /**
     * Index of the row whose delete is in flight; it holds only the most recent click, so the
     * reply removes whichever row was clicked last.
     */
    private int remove;

    public Adapter_TiKu_ShouCang(Context context, List<Entity_TikuShouCang.DataBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Child views are looked up only for a new row; recycled rows reuse the holder stored in
        // the tag, and the visibility and text below are set again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_tiku_shoucang, null);
            holder = new ViewHolder();
            holder.view_fenge_xian = convertView.findViewById(R.id.view_fenge_xian);
            holder.ly_choice = (LinearLayout) convertView.findViewById(R.id.ly_choice);
            holder.tv_shanchu = (TextView) convertView.findViewById(R.id.tv_shanchu);
            holder.tv_gonggongtigan = (TextView) convertView.findViewById(R.id.tv_gonggongtigan);
            holder.tv_tigan = (TextView) convertView.findViewById(R.id.tv_tigan);
            holder.ly_daan = (LinearLayout) convertView.findViewById(R.id.ly_daan);
            holder.ly_biji = (LinearLayout) convertView.findViewById(R.id.ly_biji);
            holder.tv_daan = (TextView) convertView.findViewById(R.id.tv_daan);
            holder.tv_biji = (TextView) convertView.findViewById(R.id.tv_biji);
            holder.tv_jiange = convertView.findViewById(R.id.tv_jiange);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //公共题干处理
        if (!list.get(position).getStem_id().equals("0")) {
            holder.tv_gonggongtigan.setVisibility(View.VISIBLE);
        } else {
            holder.tv_gonggongtigan.setVisibility(View.GONE);
        }

        holder.tv_tigan.setVisibility(View.VISIBLE);
        holder.ly_daan.setVisibility(View.VISIBLE);
        // Numbering is 1-based: position 0 shows "1." before the question text.
        holder.tv_tigan.setText(TiKuUtils.formattedTiGanHtml(context, BaseApplication.test + (position + 1) + "." + list.get(position).getQuestion(), holder.tv_tigan));
        holder.tv_daan.setText(TiKuUtils.formattedTiGanHtml(context, BaseApplication.test + list.get(position).getAnswer(), holder.tv_daan));
        holder.tv_gonggongtigan.setText(TiKuUtils.formattedTiGanHtml(context, BaseApplication.test + list.get(position).getStem(), holder.tv_gonggongtigan));
        // With no note, the note row is hidden and tv_biji keeps whatever text it held before.
        if (Utils.isEmpty(list.get(position).getRemark())) {
            holder.ly_biji.setVisibility(View.GONE);
        } else {
            holder.ly_biji.setVisibility(View.VISIBLE);
            holder.tv_biji.setText(TiKuUtils.formattedTiGanHtml(context, BaseApplication.test + list.get(position).getRemark(), holder.tv_biji));
        }


        //选择题选项
        holder.ly_choice.removeAllViews();
        for (int i = 0; i < list.get(position).getChoices().size(); i++) {
            View choiceView = LayoutInflater.from(context).inflate(R.layout.ly_item_tiku_choice, holder.ly_choice, false);
            TextView tv_choice = choiceView.findViewById(R.id.tv_choice);
            // Letters count up from character code 65: i = 0 gives "A.", i = 2 gives "C.".
            char letter = (char) (65 + i);
            String letterText = letter + "";
            tv_choice.setText(TiKuUtils.formattedTiGanHtml(context, BaseApplication.test + letterText + "." + list.get(position).getChoices().get(i), tv_choice));
            holder.ly_choice.addView(choiceView);
        }

        if (if_showbutton) {
            holder.tv_shanchu.setVisibility(View.VISIBLE);
            // remove and dialog must be set before the request goes out, because the handler
            // dismisses this dialog and get_sc_delete reads remove when the reply arrives.
            holder.tv_shanchu.setOnClickListener(view -> {
                xhu = new MyHttpUtils_TiKu(context, handler);
                remove = position;
                dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
                delete_sc_http(list.get(position).getQid());
            });
        } else {

            /**
             * 占位置
             */
            holder.tv_shanchu.setVisibility(View.INVISIBLE);
        }


        // The last row drops its divider line and instead shows the tv_jiange spacer.
        if (position == list.size() - 1) {
            holder.view_fenge_xian.setVisibility(View.GONE);
        } else {
            holder.view_fenge_xian.setVisibility(View.VISIBLE);
        }

        if (position == list.size() - 1) {
            holder.tv_jiange.setVisibility(View.VISIBLE);
        } else {
            holder.tv_jiange.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView tv_shanchu;
        private LinearLayout ly_choice;
        private TextView tv_gonggongtigan;
        private TextView tv_tigan;
        private LinearLayout ly_daan;
        private LinearLayout ly_biji;
        private TextView tv_daan;
        private TextView tv_biji;
        private View view_fenge_xian;
        private View tv_jiange;
    }

    /**
     * notifyDataSetChanged makes every visible row rebind: delete buttons are shown, or hidden
     * while still keeping their space.
     */
    public void show_button(Boolean show) {
        if (!Utils.isEmpty(if_showbutton + "")) {
            if_showbutton = show;
            notifyDataSetChanged();
        }
    }

    /**
     * Sends the question id, the subject from TiKuUtils, type "1" and a timestamp in seconds;
     * dateToStamp yields milliseconds, so "5000" becomes "5". Any exception is swallowed, and then
     * no request is sent.
     */
    private void delete_sc_http(String qid) {
        try {
            Map<String, String> map = new HashMap<>();

            map.put("question_id", qid);
            map.put("subject", TiKuUtils.getSubjectId(context));
            map.put("type", "1");

            String currentTime = Utils.getCurrentTime();
            String millis = Utils.dateToStamp(currentTime);

            long seconds = Long.parseLong(millis);
            seconds = seconds / 1000;
            String timestamp = seconds + "";
            map.put("timestamp", timestamp);

            xhu.httpUtils("MyTk/delCollects", map);
        } catch (Exception e) {
        }
    }

    /**
     * The loading dialog is dismissed for any message this handler receives, before the what code
     * is checked.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            //加载框结束
            Dialog_Factory.dialogDismiss(context, dialog);

            if (msg.what == 201) {
                get_sc_delete(msg.obj.toString());
            }
        }

        ;
    };

    /**
     * An errcode other than "0" only shows a failure toast. A reply that is not JSON or lacks
     * errcode prints a stack trace and changes nothing.
     */
    private void get_sc_delete(String string) {
        try {
            JSONObject obj = new JSONObject(string);
            if (obj.getString("errcode").equals("0")) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                list.remove(remove);
                notifyDataSetChanged();
            } else {
                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
