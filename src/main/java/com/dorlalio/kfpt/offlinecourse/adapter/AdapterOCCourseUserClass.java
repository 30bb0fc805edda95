/*
 * Renders a user's chosen class for an offline course as one HTML-formatted text block per
 * EntityOCCourseUserClass, plus a tag that is visible only for report state 3. This adapter sets
 * no binding model and attaches no click handler, so everything shown is computed in
 * onBindMyViewHolder from the entry's fields.
 */
package com.dorlalio.kfpt.offlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.listener.OnItemClickListener;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemOcCourseUserclassBinding;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseUserClass;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TextUtils;

public class AdapterOCCourseUserClass extends BaseRecylerViewAdapter<EntityOCCourseUserClass, BaseRecylerViewHolder> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public AdapterOCCourseUserClass(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ItemOcCourseUserclassBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_oc_course_userclass, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
        ItemOcCourseUserclassBinding binding = DataBindingUtil.bind(holder.itemView);

        EntityOCCourseUserClass eoccuc = getDatas().get(position);

        // The tag background is rebuilt on each bind, with a 50dp value passed as the last
        // ShapeUtils argument.
        binding.tvTag.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#D43030"), 0, Color.parseColor("#D43030"), UnitConvert.dp2px(50.0F)));
        binding.lyCannotReportTag.setVisibility(eoccuc.getIs_report() == 3 ? View.VISIBLE : View.GONE);

        // is_report values outside 1 to 4 leave status empty, so the report line ends right after
        // its label.
        String status = "";
        switch (eoccuc.getIs_report()) {
            case 1:
                status = TextUtils.textAddColor("#0287FF", "未报到");
                break;
            case 2:
                status = TextUtils.textAddColor("#FF7B2E", "已报到");
                break;
            case 3:
                status = TextUtils.textAddColor("#D55353", "不来");
                break;
            case 4:
                status = TextUtils.textAddColor("#D55353", "已退费");
                break;
        }

        // For is_report 3 (not coming), only the class name and the report status are shown. Every
        // other value gets four lines, adding the start~end time and the address. <br> separates
        // the lines because the result is parsed as HTML below.
        String text = eoccuc.getIs_report() == 3 ?
                "选择班次：" + TextUtils.textAddColor("#0287FF", eoccuc.getNperName()) +
                        "<br>报道状态：" + status
                :
                "当前选择班次：" + TextUtils.textAddColor("#0287FF", eoccuc.getNperName()) +
                        "<br>上课时间：" + TextUtils.textAddColor("#0287FF", eoccuc.getDate_start() + "~" + eoccuc.getDate_end()) +
                        "<br>报道状态：" + status +
                        "<br>上课地点：" + TextUtils.textAddColor("#0287FF", !android.text.TextUtils.isEmpty(eoccuc.getAddress()) ? eoccuc.getAddress() : "暂未发布");

        // Html.fromHtml turns the <br> breaks and the markup returned by TextUtils.textAddColor
        // into styled text. An empty or null address is replaced with a not-yet-published label.
        // That check uses android.text.TextUtils, named in full because the project's own
        // TextUtils is the imported one.
        binding.tvContent.setText(Html.fromHtml(text));
    }
}
