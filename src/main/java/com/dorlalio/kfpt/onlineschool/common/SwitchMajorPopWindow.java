/*
 * Shows a drop-down list of three fixed majors, highlights the one matching the current subject
 * id, and on a tap saves the chosen pair of ids and closes. show rebuilds datalist, then builds a
 * new popup whose RecyclerView adapter reads that list directly. A tap marks only that row
 * selected, stores its id and content through UserData, tells the optional OnItemSelect listener,
 * and dismisses the popup about 100 ms later from an AsyncTask. mListPopWindow, datalist and
 * adapter are shared between the popup builder and the click handler.
 */
package com.dorlalio.kfpt.onlineschool.common;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhouwei.library.CustomPopWindow;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class SwitchMajorPopWindow {
    /**
     * Assigned by showPopWindow and read by the dismissal task; it stays null until the first
     * show.
     */
    CustomPopWindow mListPopWindow;
    Context context;
    /**
     * Refilled in place on each show, and the same instance is handed to the adapter, so flag
     * changes show up on the next refresh.
     */
    List<Tab_Entity> datalist = new ArrayList<>();
    BaseRecylerViewAdapter<Tab_Entity, BaseRecylerViewHolder> adapter;
    /**
     * Optional; a null listener is skipped on tap.
     */
    OnItemSelect onItemSelect;

    public SwitchMajorPopWindow(Context context) {
        this.context = context;
    }

    /**
     * Order matters: the list and its selection flags must be ready before initWindowUI binds
     * them, and each call creates a new popup and adapter.
     */
    public void show(View tv) {
        handleData();
        showPopWindow(tv);
    }

    /**
     * Each entry pairs an id, saved as the second-level value on tap, with a content value saved
     * as the first-level value.
     */
    private void handleData() {
        datalist.clear();
        for (int i = 0; i < 3; i++) {
            Tab_Entity tab_entity = new Tab_Entity();
            switch (i) {
                case 0:
                    tab_entity.setId("24");
                    tab_entity.setName("口腔助理医师");
                    tab_entity.setContent("22");
                    break;
                case 1:
                    tab_entity.setId("18");
                    tab_entity.setName("口腔执业医师");
                    tab_entity.setContent("17");
                    break;
                case 2:
                    tab_entity.setId("25");
                    tab_entity.setName("口腔主治医师");
                    tab_entity.setContent("23");
                    break;
            }
            datalist.add(tab_entity);
        }
        // The stored subject id is compared as a string; if no entry matches, no row is
        // highlighted.
        for (int i = 0; i < datalist.size(); i++) {
            if (datalist.get(i).getId().equals(TiKuUtils.getSubjectId(context))) {
                datalist.get(i).setSelect(true);
            } else {
                datalist.get(i).setSelect(false);
            }
        }
    }

    private View initWindowUI() {
        View mView = LayoutInflater.from(context).inflate(R.layout.popwindow_select_major, null);
        LinearLayout ly_root = mView.findViewById(R.id.ly_root);
        RecyclerView recylerview = mView.findViewById(R.id.recylerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recylerview.setLayoutManager(layoutManager);
        // The anonymous adapter reads datalist directly rather than its own copy, so the click
        // handler's flag changes appear after notifyDataSetChanged.
        adapter = new BaseRecylerViewAdapter<Tab_Entity, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_textview, viewGroup, false);
                return new BaseRecylerViewHolder(view);
            }

            @Override
            public void onBindMyViewHolder(@NonNull BaseRecylerViewHolder baseRecylerViewHolder, final int i) {
                TextView textview = baseRecylerViewHolder.getView(R.id.textview);
                textview.setText(datalist.get(i).getName());
                // The selected row gets blue text on a light blue fill, and every other row gets
                // grey text on white.
                String bg_color = "#FFFFFF";
                if (datalist.get(i).isSelect()) {
                    textview.setTextColor(Color.parseColor("#1187FF"));
                    bg_color = "#C8E3FF";
                } else {
                    textview.setTextColor(Color.parseColor("#666666"));
                    bg_color = "#FFFFFF";
                }
                // A single row gets 5 dp on all corners; otherwise the first row passes 5 dp in
                // the first two corner arguments, the last row in the last two, and middle rows
                // use radius 0.
                if (datalist.size() == 1) {
                    textview.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(bg_color), 0, Color.parseColor(bg_color), Utils.dp2px(context, 5)));
                } else {
                    if (i == 0) {
                        textview.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(bg_color), 0, Color.parseColor(bg_color), Utils.dp2px(context, 5), Utils.dp2px(context, 5), 0, 0));
                    } else if (i == datalist.size() - 1) {
                        textview.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(bg_color), 0, Color.parseColor(bg_color), 0, 0, Utils.dp2px(context, 5), Utils.dp2px(context, 5)));
                    } else {
                        textview.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(bg_color), 0, Color.parseColor(bg_color), Utils.dp2px(context, 0)));
                    }
                }
                // The listener captures the bound position i, so the row chosen is the one at bind
                // time.
                textview.setOnClickListener(v -> {
                    // Exactly one row ends up selected, the tapped one.
                    for (int j = 0; j < datalist.size(); j++) {
                        if (j == i) {
                            datalist.get(j).setSelect(true);
                        } else {
                            datalist.get(j).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The id is saved as the second value and content as the first, e.g. tapping
                    // the middle row stores "18" and "17".
                    UserData.set_tikufangxiang_second(context, datalist.get(i).getId());
                    UserData.set_tikufangxiang_first(context, datalist.get(i).getContent());
                    // The callback runs after both values are saved and receives only the id.
                    if(onItemSelect!=null){
                        onItemSelect.select(datalist.get(i).getId());
                    }
                    // The sleep runs off the main thread and publishProgress moves the dismissal
                    // to the UI thread about 100 ms after the tap; if the sleep is interrupted, no
                    // progress is published and the popup stays open.
                    new AsyncTask<Integer, String, String>() {
                        @Override
                        protected String doInBackground(Integer... params) {
                            try {
                                Thread.sleep(100);
                                publishProgress("0");
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        protected void onProgressUpdate(String... progress) {
                            if (mListPopWindow != null) {
                                mListPopWindow.dissmiss();
                            }
                        }
                    }.execute(0);
                });
            }
        };
        adapter.setDatas(datalist);
        recylerview.setAdapter(adapter);
        return mView;
    }

    /**
     * 显示弹出列表
     */
    private void showPopWindow(View v) {
        // The popup wraps its content, dims the background to alpha 0.7, is focusable and closes
        // on outside touches, and opens 20 px below the anchor; the builder's result is kept for
        // the later dismissal.
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(initWindowUI())
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(v, 0, 20);
    }

    /**
     * Passing null stops the callback, since the click handler checks for null.
     */
    public void setOnItemSelect(OnItemSelect onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    public interface OnItemSelect{
        void select(String id);
    }
}
