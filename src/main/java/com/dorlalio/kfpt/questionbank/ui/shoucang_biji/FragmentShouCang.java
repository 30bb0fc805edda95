/*
 * Specializes the FragmentInfo screen to show collected questions. It swaps in the collection
 * question activity, collection labels and collection endpoints through the base class's override
 * hooks. list_http loads chapter counts through xhu, and handleEntityData renames the three
 * totals. The click handlers read the counts from entity before calling jumpDaTi. clear_http sends
 * a bulk delete request.
 */
package com.dorlalio.kfpt.questionbank.ui.shoucang_biji;

import android.content.Intent;

import com.dorlalio.kfpt.entity.Entity_CuoTi;
import com.dorlalio.kfpt.questionbank.ui.wodecuoti.FragmentInfo;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.HashMap;
import java.util.Map;

public class FragmentShouCang extends FragmentInfo {

    @Override
    public void jumpDaTi(String title, String type, String chapter_id) {
        Intent intent = new Intent(mContext, Activity_Collection_DaTi.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("chapter_id", chapter_id);
        // Request code 99 lets the base fragment's result handling recognize returns from this
        // activity.
        startActivityForResult(intent, 99);
    }

    @Override
    public void setLinstener() {
        // Calling super first keeps the base listeners. The three handlers below then replace or
        // add listeners on the week, day and total views.
        super.setLinstener();
        tv_week.setOnClickListener(view -> {
            // When entity is still null, the zero-count check is skipped and the activity opens
            // anyway.
            if (entity != null) {
                if (entity.getWeekCount() == 0) {
                    Utils.showtoast(mContext, "暂无本周收藏");
                    return;
                }
            }
            jumpDaTi("本周收藏", "2", "");
        });
        tv_day.setOnClickListener(view -> {
            if (entity != null) {
                if (entity.getTodayCount() == 0) {
                    Utils.showtoast(mContext, "暂无今日收藏");
                    return;
                }
            }
            jumpDaTi("今日收藏", "1", "");
        });
        ly_num_bg.setOnClickListener(view -> {
            if (entity != null) {
                if (entity.getCount() == 0) {
                    Utils.showtoast(mContext, "暂无收藏");
                    return;
                }
            }
            jumpDaTi("全部收藏", "0", "");
        });
    }

    @Override
    public void list_http() {
        try {
            Map<String, String> mapPost_LogIn = new HashMap<>();
            mapPost_LogIn.put("subject", TiKuUtils.getSubjectId(getActivity()));
            // The stamp string is parsed and integer-divided by 1000, so 1234567 becomes "1234".
            mapPost_LogIn.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils
                    .getCurrentTime())) / 1000 + "");
            xhu.httpUtils_2("MyTk/getCollectChapter", mapPost_LogIn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleEntityData(Entity_CuoTi entity) {
        // Only the display names change. The counts returned by the server stay as they are.
        if (entity != null) {
            entity.setCountName("全部收藏");
            entity.setDayName("今日收藏");
            entity.setWeekName("本周收藏");
        }
    }

    @Override
    public void clear_http() {
        try {
            Map<String, String> mapPost_LogIn = new HashMap<>();
            mapPost_LogIn.put("subject", TiKuUtils.getSubjectId(getActivity()));
            // The fixed type "2" is sent unchanged on every clear request.
            mapPost_LogIn.put("type", "2");
            mapPost_LogIn.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils
                    .getCurrentTime())) / 1000 + "");
            xhu.httpUtils_3("MyTk/delCollects", mapPost_LogIn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
