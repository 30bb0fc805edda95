/*
 * Backs a list of course items that can be picked for download, one row per item with a name, a
 * duration in minutes and a status icon. Each item's state lives in a map from item id to a status
 * code: "0" or absent means unselected, "1" selected, "2" downloading and "3" finished. getView
 * reads that map, while row clicks and selectAll write to it, and the host can read or replace it
 * through the accessors. Each rendered row also records its icon by id, so selectAll can repaint
 * rows already on screen. After a click, once every item has a state entry, the adapter tells the
 * host activity whether all items are taken.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_Download_Adapter_KeCheng_Column;
import com.dorlalio.kfpt.onlineschool.ui.class_download.Activity_ChoseDownload;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Adapter_Dowland_KeCheng extends BaseAdapter {

    private String TAG = Adapter_Dowland_KeCheng.class.getSimpleName();
    private   Context context;
    private   List<Entity_Download_Adapter_KeCheng_Column> datalist = new ArrayList<>();
    /**
     * Maps each id to the icon of the latest row inflated for it; only ids whose rows have been
     * rendered appear here, so selectAll reaches only those.
     */
    private  Map<String, ImageView> dataCheckBoxList = new TreeMap<>();
    /**
     * Maps each id to its status code; getDataCheckBoxState hands out this same map object, so
     * outside edits show up on the next getView or click.
     */
    private Map<String, String> dataCheckBoxState = new TreeMap<>();
    /**
     * Receives the select-all callback from row clicks; it must be set with setActivtiy before a
     * click reaches the all-items check.
     */
    private Activity_ChoseDownload activtiy;

    public Adapter_Dowland_KeCheng(Context context, List<Entity_Download_Adapter_KeCheng_Column> dataitems) {
        this.context = context;
        this.datalist = dataitems;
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
        // A fresh row is inflated on every call and convertView is ignored, so each call also
        // overwrites the icon recorded for this id below.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_dowland_kecheng, null);
        LinearLayout layout = view.findViewById(R.id.ly);
        final ImageView ig_chosestatus = view.findViewById(R.id.ig_chosestatus);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvInfo = view.findViewById(R.id.tv_info);

        tvName.setText(datalist.get(position).getName());
        tvInfo.setText(datalist.get(position).getHours() + "分钟");
        dataCheckBoxList.put(datalist.get(position).getId(), ig_chosestatus);
        String status = dataCheckBoxState.get(datalist.get(position).getId());

        // Missing, empty and "0" all fall to the unselected branch; downloading and finished rows
        // are disabled and get tags that make clicks leave them alone.
        if (status != null && !status.equals("") && !status.equals("0")) {
            if (status.equals("1")) {
                ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_select);
                ig_chosestatus.setTag("select");
                ig_chosestatus.setEnabled(true);
            } else if (status.equals("2")) {
                ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_xiazaizhong);
                ig_chosestatus.setTag("dowanding");
                ig_chosestatus.setEnabled(false);
            } else if (status.equals("3")) {
                ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_over);
                ig_chosestatus.setTag("over");
                ig_chosestatus.setEnabled(false);
            }
        } else {
            ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
            ig_chosestatus.setTag("unselect");
            ig_chosestatus.setEnabled(true);
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon's tag, not the state map, decides the toggle: only rows tagged select
                // or unselect react to a click.
                if (ig_chosestatus.getTag().equals("select") || ig_chosestatus.getTag().equals("unselect")) {
                    if (!ig_chosestatus.getTag().equals("select")) {
                        ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_select);
                        ig_chosestatus.setTag("select");
                        dataCheckBoxState.put(datalist.get(position).getId(), "1");
                    } else {
                        ig_chosestatus.setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
                        ig_chosestatus.setTag("unselect");
                        dataCheckBoxState.put(datalist.get(position).getId(), "0");
                    }

                    // The count runs only once every item has a state entry, so the host is not
                    // told anything while some items have none. Example: with three items in
                    // states "1", "3" and "0", selectnum is 1 and otherarrnum is 1, so 2 differs
                    // from 3 and status 0 is sent; with "1", "3" and "1" the sum is 3 and status 1
                    // is sent.
                    if (datalist.size() == dataCheckBoxState.size()) {
                        int selectnum = 0;
                        int otherarrnum = 0;
                        for (String key : dataCheckBoxState.keySet()) {
                            if (dataCheckBoxState.get(key).equals("1")) {
                                selectnum += 1;
                            } else if (dataCheckBoxState.get(key).equals("0")) {
                            } else {
                                otherarrnum += 1;
                            }
                        }

                        if (selectnum + otherarrnum == datalist.size()) {
                            activtiy.changeSelectAllStatus(1);
                        } else {
                            activtiy.changeSelectAllStatus(0);
                        }
                    }
                }
            }
        });
        return view;
    }

    /**
     * Sets every recorded id in a selectable state to selected when all is true, or to unselected
     * otherwise, repainting its remembered icon and writing "1" or "0". Ids in the downloading or
     * finished state keep their icon and code, and the host is not notified.
     */
    public void selectAll(boolean all) {
        if (dataCheckBoxList.size() > 0) {
            for (String key : dataCheckBoxList.keySet()) {
                if (Utils.isEmpty("" + dataCheckBoxState.get(key)) || dataCheckBoxState.get(key).equals("0") || dataCheckBoxState.get(key).equals("1")) {
                    if (all) {
                        dataCheckBoxList.get(key).setBackgroundResource(R.drawable.ig_dowland_select);
                        dataCheckBoxList.get(key).setTag("select");
                        dataCheckBoxState.put(key, "1");
                    } else {
                        dataCheckBoxList.get(key).setBackgroundResource(R.drawable.ig_dowland_weixuanzhong);
                        dataCheckBoxList.get(key).setTag("unselect");
                        dataCheckBoxState.put(key, "0");
                    }
                }
            }
        }
    }

    /**
     * Stores a raw status code without touching any view; the row picks it up the next time
     * getView runs for it.
     */
    public void changeStatus(String status, String id) {
        dataCheckBoxState.put(id, status);
    }

    // 自定义回调接口
    public interface OnChangeSelectAllStatus {
        /**
         * Called only from row clicks, and only after the state map holds an entry for every item.
         */
        void changeSelectAllStatus(int status);
        //int status 1  已经全部选中
        //int status 0  还有未选择的状态
    }

    public Map<String, String> getDataCheckBoxState() {
        return dataCheckBoxState;
    }

    /**
     * Replaces the map itself; later getView calls, clicks and selectAll read and write the new
     * map.
     */
    public void setDataCheckBoxState(Map<String, String> dataCheckBoxState) {
        this.dataCheckBoxState = dataCheckBoxState;
    }

    public void setActivtiy(Activity_ChoseDownload activtiy) {
        this.activtiy = activtiy;
    }
}
