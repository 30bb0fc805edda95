/*
 * Notes tab: reuses FragmentInfo's summary screen, points its list and clear requests at the note
 * endpoints, and opens Activity_Note_DaTi for this week's, today's or all notes. The type passed
 * ("2", "1" or "0") becomes the card filter on that screen, and the empty chapter_id leaves the
 * chapter filter out.
 */
package com.dorlalio.kfpt.questionbank.ui.shoucang_biji;

import android.content.Intent;
import android.view.View;

import com.dorlalio.kfpt.entity.Entity_CuoTi;
import com.dorlalio.kfpt.questionbank.ui.wodecuoti.FragmentInfo;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的笔记
 * */
public class FragmentBiJi extends FragmentInfo{
    @Override
    public void setLinstener() {
        super.setLinstener();
        // Each entry is blocked with a toast only when the summary is loaded and its count is
        // zero; with no summary yet the viewer still opens.
        tv_week.setOnClickListener(view -> {
            if(entity != null && entity.getWeekCount() == 0){
                Utils.showtoast(mContext,"暂无本周笔记");
                return;
            }
            jumpDaTi("本周笔记","2","");
        });
        tv_day.setOnClickListener(view -> {
            if(entity != null && entity.getTodayCount() == 0){
                Utils.showtoast(mContext,"暂无今日笔记");
                return;
            }
            jumpDaTi("今日笔记","1","");
        });
        ly_num_bg.setOnClickListener(view -> {
            if(entity != null && entity.getCount() == 0){
                Utils.showtoast(mContext,"暂无笔记");
                return;
            }
            jumpDaTi("全部笔记","0","");
        });
    }

    @Override
    public void jumpDaTi(String name, String type, String chapter_id) {
        Intent intent = new Intent(mContext, Activity_Note_DaTi.class);
        intent.putExtra("title",name);
        intent.putExtra("type",type);
        intent.putExtra("chapter_id",chapter_id);
        startActivityForResult(intent,99);
    }

    @Override
    public void list_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject", TiKuUtils.getSubjectId(getActivity()));
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            // Asks for the note summary by chapter for the current subject.
            xhu.httpUtils_2("MyTk/getNoteChapter", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleEntityData(Entity_CuoTi entity) {
        if(entity != null){
            // Relabels the shared summary fields with note wording.
            entity.setCountName("全部笔记");
            entity.setDayName("今日笔记");
            entity.setWeekName("本周笔记");
        }
    }

    @Override
    public void clear_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject", TiKuUtils.getSubjectId(getActivity()));
            // The clear request sends type fixed at "2" along with the subject.
            map.put("type", "2");
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            xhu.httpUtils_3("MyTk/delNotes", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
