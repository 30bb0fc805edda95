/*
 * Shows the user's enrolled offline courses, one item_oc_mycourse row per EntityOCMyCourse, and
 * routes taps to three screens. A status-code table built in the constructor is handed to the
 * binding along with each model, and it also picks the status badge background here. The choose
 * and view buttons open the round picker and the class query screen, while tapping the row body
 * opens the payment details. The userId given at construction is forwarded only to the class query
 * screen.
 */
package com.dorlalio.kfpt.offlinecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemOcMycourseBinding;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCMyCourse;
import com.dorlalio.kfpt.offlinecourse.ui.ActivityOCCourseChoseRound;
import com.dorlalio.kfpt.offlinecourse.ui.ActivityOCCourseQueryUserClass;
import com.dorlalio.kfpt.offlinecourse.ui.ActivityOCCourseUserPayInfo;
import com.dorlalio.kfpt.tools.ShapeUtils;

import java.util.HashMap;
import java.util.Map;

public class AdapterOCMyCourse extends BaseRecylerViewAdapter<EntityOCMyCourse, BaseRecylerViewHolder> {

    private Context context;
    /**
     * Maps a course status code to its label and colors. Keys 0 to 7 are filled in the
     * constructor, and nothing else writes to it.
     */
    private Map<Integer, StateUIInfo> map = new HashMap<>();
    private String userId;

    public AdapterOCMyCourse(Context context, String userId) {
        this.context = context;
        this.userId = userId;
        // Text colors are parsed to ints once here, while background colors stay strings and are
        // parsed on every bind. Codes 0 and 1 share one color scheme, 2 and 3 another, and 4
        // through 7 a third.
        map.put(0, new StateUIInfo(0, "未交清", Color.parseColor("#FF0287FF"), "#CCE7FF"));
        map.put(1, new StateUIInfo(1, "已交清", Color.parseColor("#FF0287FF"), "#CCE7FF"));
        map.put(2, new StateUIInfo(2, "退款中", Color.parseColor("#FFFC9526"), "#FDECD5"));
        map.put(3, new StateUIInfo(3, "换课中", Color.parseColor("#FFFC9526"), "#FDECD5"));
        map.put(4, new StateUIInfo(4, "已退费", Color.parseColor("#FF666666"), "#F5F5F5"));
        map.put(5, new StateUIInfo(5, "已换课", Color.parseColor("#FF666666"), "#F5F5F5"));
        map.put(6, new StateUIInfo(6, "缴费失败", Color.parseColor("#FF666666"), "#F5F5F5"));
        map.put(7, new StateUIInfo(7, "更换折扣中", Color.parseColor("#FF666666"), "#F5F5F5"));
    }

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ItemOcMycourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_oc_mycourse, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
        ItemOcMycourseBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setModel(getDatas().get(position));
        // The layout's expressions receive the same table as the one used below for the badge
        // background.
        binding.setMap(map);
        binding.executePendingBindings();

        String color = "#FFFFFF";
        // A status with no entry, such as 8 or a negative value, keeps the white fallback; status
        // 2, for example, gives #FDECD5.
        if (map.get(getDatas().get(position).getStatus()) != null) {
            color = map.get(getDatas().get(position).getStatus()).getBgcolor();
        }
        binding.tvStatus.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(color), 0, Color.parseColor(color), UnitConvert.dp2px(5.0F)));
        binding.btnChoseStudyTime.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF7B2E"), 0, Color.parseColor("#FF7B2E"), UnitConvert.dp2px(5.0F)));
        binding.btnLookStudyTime.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#0287FF"), 0, Color.parseColor("#0287FF"), UnitConvert.dp2px(5.0F)));
        // Unlike the other backgrounds, the status button passes a 2dp second argument and
        // different first and third colors.
        binding.btnStatus.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#EDEDED"), UnitConvert.dp2px(2.0F), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5.0F)));

        binding.btnChoseStudyTime.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityOCCourseChoseRound.class);
            // The round picker gets this record's id, not its course_id.
            intent.putExtra("id", getDatas().get(position).getId());
            intent.putExtra("name", getDatas().get(position).getCourse_name());
            context.startActivity(intent);
        });
        binding.btnLookStudyTime.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityOCCourseQueryUserClass.class);
            // The class query screen is keyed by course_id plus the user id from the constructor,
            // while the other two screens take the record id.
            intent.putExtra("courseId", getDatas().get(position).getCourse_id());
            intent.putExtra("userId", userId);
            intent.putExtra("courseName", getDatas().get(position).getCourse_name());
            context.startActivity(intent);
        });

        binding.lyRoot.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityOCCourseUserPayInfo.class);
            intent.putExtra("id", getDatas().get(position).getId());
            context.startActivity(intent);
        });
    }

    /**
     * Display data for one status code, with getters and no setters; type repeats the map key it
     * is stored under.
     */
    public static class StateUIInfo {
        private int type;
        private String text;
        private int textcolor;
        private String bgcolor;

        public StateUIInfo(int type, String text, int textcolor, String bgcolor) {
            this.type = type;
            this.text = text;
            this.textcolor = textcolor;
            this.bgcolor = bgcolor;
        }

        public int getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public int getTextcolor() {
            return textcolor;
        }

        public String getBgcolor() {
            return bgcolor;
        }
    }
}
