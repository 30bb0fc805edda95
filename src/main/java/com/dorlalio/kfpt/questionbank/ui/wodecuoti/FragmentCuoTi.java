package com.dorlalio.kfpt.questionbank.ui.wodecuoti;

import android.content.Intent;

import com.dorlalio.kfpt.entity.Entity_CuoTi;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Specializes FragmentInfo for wrong questions. list_http requests the summary from
 * "MyTk/getWrongsChapter", and handleEntityData labels the three counts. setLinstener sends taps
 * on the week, day and total views to Activity_WrongQuestion_DaTi with type "2", "1" and "0".
 * clear_http deletes all wrong questions through "MyTk/delWrong".
 */
public class FragmentCuoTi extends FragmentInfo {





    @Override
    public void setLinstener() {
        super.setLinstener();

        // The zero-count check applies only once entity is loaded; with entity null, the tap still
        // opens the answer screen.
        tv_week.setOnClickListener(v -> {
            if (entity != null && entity.getWeekCount() == 0) {
                Utils.showtoast(mContext, "暂无本周错题");
            } else {
                jumpDaTi("本周错题", "2", "");
            }
        });
        tv_day.setOnClickListener(v -> {
            if (entity != null && entity.getTodayCount() == 0) {
                Utils.showtoast(mContext, "暂无今日错题");
            } else {
                jumpDaTi("今日错题", "1", "");
            }
        });

        ly_num_bg.setOnClickListener(v -> {
            if (entity != null && entity.getCount() == 0) {
                Utils.showtoast(mContext, "暂无错题");
            } else {
                jumpDaTi("全部错题", "0", "");
            }
        });
    }

    /**
     * 跳转到答题页面
     *@param title 标题
     * @param type  全部错题type=0 今日错题type=1 本周错题type=2
     * @param chapter_id 章节id
     */
    @Override
    public void jumpDaTi(String title, String type, String chapter_id) {
        // chapter_id is always "" from these taps, so the answer screen leaves it out of its card
        // request. Request code 99 marks the return.
        Intent intent = new Intent(mContext, Activity_WrongQuestion_DaTi.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("chapter_id", chapter_id);
        startActivityForResult(intent, 99);
    }

    @Override
    public void list_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject", TiKuUtils.getSubjectId(getActivity()));
            Long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", time + "");
            xhu.httpUtils_2("MyTk/getWrongsChapter", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleEntityData(Entity_CuoTi entity) {
        if (entity != null) {
            entity.setCountName("全部错题");
            entity.setDayName("今日错题");
            entity.setWeekName("本周错题");
        }
    }

    @Override
    public void findView() {
        super.findView();
        // Asks FragmentInfo to show its settings view for this screen.
        showSetView(true);
    }

    @Override
    public void clear_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject", TiKuUtils.getSubjectId(getActivity()));
            // Type "2" is sent here, while tijiao_wrong in the answer screen sends "1" to the same
            // endpoint.
            map.put("type", "2");
            Long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", time + "");
            xhu.httpUtils_3("MyTk/delWrong", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
