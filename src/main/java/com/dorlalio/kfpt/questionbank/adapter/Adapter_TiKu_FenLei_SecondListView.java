/*
 * Feeds an ExpandableListView with chapter groups from generalsTypes and their units from the
 * parallel generals list, where generals.get(i) holds the children of generalsTypes.get(i). Every
 * group and child call inflates a fresh layout and fills it from the matching bean, so nothing is
 * carried over between rows. Child rows pick one of two layouts by the unit's style, tint a status
 * badge drawable by showtype, and show answered counts, a completion label and optional accuracy.
 * Row taps and group renders go to the host through the optional ItemClick set by setItemClick,
 * and the list's own child selection is turned off.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemChapterPracticeImportantGradeBinding;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.uniapp.HomeUniJump;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TiKu_FenLei_SecondListView extends BaseExpandableListAdapter {
    private String TAG = "Adapter_TiKu_FenLei_SecondListView";
    private Context context;
    private HomeUniJump homeUniJump = new HomeUniJump();
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> generalsTypes;
    /**
     * The outer index must match generalsTypes, because getChildrenCount, getChild and both child
     * builders all read generals.get(groupPosition), so both lists need the same length and order.
     */
    private List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>> generals;
    private String tableName = "chapter_app";
    private String dataSource, showtype;
    int last_click_position;

    public void setLast_click_position(int last_click_position) {
        this.last_click_position = last_click_position;
    }

    /**
     * Keeps the caller's lists by reference, so later edits to them appear only after the host
     * calls notifyDataSetChanged. showtype must be non-null, because every group and child view
     * calls showtype.equals on it.
     */
    public Adapter_TiKu_FenLei_SecondListView(Context context, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> generalsTypes, List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>> generals, String dataSource, String showtype) {
        this.context = context;
        this.generals = generals;
        this.generalsTypes = generalsTypes;
        this.dataSource = dataSource;
        this.showtype = showtype;
    }

    @Override
    public int getGroupCount() {
        return generalsTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as an empty group, so the group header still shows but has no
        // rows to expand.
        if (generals.get(groupPosition) == null) {
            return 0;
        }
        return generals.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return generalsTypes.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return generals.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids come straight from positions: group id is groupPosition and child id is childPosition,
     * so an id follows the slot rather than the bean in it.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Log.e("AdapterBigSpecialCourse", "getGroupView:" + groupPosition);
        // A new group row is inflated on each call, so every field below is set from scratch for
        // this position.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tiku_fenlei_content_father, null);
        ImageView imageView_expand = view.findViewById(R.id.ig_status1);
        ImageView ig_status2 = view.findViewById(R.id.ig_status2);
        TextView textView = view.findViewById(R.id.tv_name);
        TextView tv_num1 = view.findViewById(R.id.tv_num1);
        TextView tv_num2 = view.findViewById(R.id.tv_num2);
        TextView tv_status1 = view.findViewById(R.id.tv_status1);
        TextView tv_precision = view.findViewById(R.id.tv_precision);
        TextView tv_number = view.findViewById(R.id.tv_number);
        View view_fenge = view.findViewById(R.id.fenge);
        textView.setText(generalsTypes.get(groupPosition).getName());


        // The count comes from quesNum when it is non-empty and from ques_num otherwise; for
        // example, quesNum "" and ques_num "40" put 40 in tv_num2 and in the total label.
        if (!Utils.isEmpty(generalsTypes.get(groupPosition).getQuesNum())) {
            tv_num2.setText(generalsTypes.get(groupPosition).getQuesNum());
            tv_number.setText("共" + generalsTypes.get(groupPosition).getQuesNum() + "道");
        } else {
            tv_num2.setText(generalsTypes.get(groupPosition).getQues_num());
            tv_number.setText("共" + generalsTypes.get(groupPosition).getQues_num() + "道");

        }


//        创建一个GradientDrawable对象
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(BaseApplication.context, R.drawable.shap_tiku_home_jixudati).mutate();
        // mutate() above gives this row its own drawable state, so setting the color here does not
        // recolor other views built from the same resource; showtype "2" picks the first color and
        // any other value the second.
        if (showtype.equals("2")) {
            //设置矩形的背景颜色
            gradientDrawable.setColor(Color.parseColor("#75C9FF"));
        } else {
            //设置矩形的背景颜色
            gradientDrawable.setColor(Color.parseColor("#FFA336"));
        }
        tv_status1.setBackground(gradientDrawable);
        // tv_num1 shows the answered count, or the text 0 when nothing has been answered.
        if (generalsTypes.get(groupPosition).getAnswerdCount() != 0) {
            tv_status1.setVisibility(View.GONE);
            tv_num1.setText(generalsTypes.get(groupPosition).getAnswerdCount() + "");
        } else {
            tv_status1.setVisibility(View.GONE);
            tv_num1.setText("0");
        }
        // Accuracy text is built only when xy_precision is 1, by passing the right and answered
        // counts, both parsed with Integer.valueOf, to NumberUtil.getPrecision with 2 as the last
        // argument.
        if (generalsTypes.get(groupPosition).getXy_precision() == 1) {
            tv_precision.setVisibility(View.GONE);
            tv_precision.setText("正确率" + NumberUtil.getPrecision(Integer.valueOf(generalsTypes.get(groupPosition).getAnswerdRightCount()), Integer.valueOf(generalsTypes.get(groupPosition).getAnswerdCount()), 2) + "%");

        } else {
            tv_precision.setVisibility(View.GONE);
        }
        ig_status2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The expanded state swaps the arrow icon and hides the divider with INVISIBLE, which
        // keeps its space, while a collapsed group shows the divider.
        if (isExpanded) {
            imageView_expand.setImageResource(R.drawable.ig_tiku_home_fenlei_zhangjie_zhankai);
            view_fenge.setVisibility(View.INVISIBLE);
        } else {
            imageView_expand.setImageResource(R.drawable.ig_tiku_home_fenlei_zhangjie_guanbi);
            view_fenge.setVisibility(View.VISIBLE);
        }
        // changeStatus fires on every render of the group, not only when it is toggled, so the
        // listener can get the same state many times during scrolling or refreshes.
        if (itemClick != null) {
            itemClick.changeStatus(groupPosition, isExpanded);
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Log.e("AdapterBigSpecialCourse", "getChildView:groupPosition-" + groupPosition + ":" + "childPosition" + childPosition);
        // Units whose style is 1 use initStyle2. Any other style value, including 0, uses
        // initStyle1, which adds the importance stars.
        return generals.get(groupPosition).get(childPosition).getStyle() == 1 ? initStyle2(groupPosition, childPosition, isLastChild, convertView) : initStyle1(groupPosition, childPosition, isLastChild, convertView);
    }

    /**
     * Builds the row for style 1 units: a rounded background, the name, answered and total counts,
     * a tinted status badge, optional accuracy and a tap handler on ly.
     */
    private View initStyle2(final int groupPosition, final int childPosition, boolean isLastChild, View convertView) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tiku_fenlei_content_child_style2, null);
        LinearLayout ly_bg = view.findViewById(R.id.ly_bg);
        //设置圆形背景色的颜色
        int color = Color.parseColor("#EAF4FF");
        // The first and third ShapeUtils arguments get the same color, the second is 0, and the
        // last is 28 dp converted to pixels by Utils.dp2px.
        int argb_color = Color.parseColor("#EAF4FF");
        //设置的四个圆形边的值
        ly_bg.setBackground(ShapeUtils.getShapeDrawable(color, 0, argb_color, Utils.dp2px(context, (float) 28)));
        TextView tv_num1 = view.findViewById(R.id.tv_num1);
        TextView tv_num2 = view.findViewById(R.id.tv_num2);
        TextView tv_name = view.findViewById(R.id.tv_name);
        View view_fenge = view.findViewById(R.id.view_fenge);
        LinearLayout ly = view.findViewById(R.id.ly);
        TextView tv_status1 = view.findViewById(R.id.tv_status1);
        TextView tv_precision = view.findViewById(R.id.tv_precision);
        TextView tv_do_question = view.findViewById(R.id.tv_do_question);
        tv_name.setText(generals.get(groupPosition).get(childPosition).getName());
        tv_num2.setText(generals.get(groupPosition).get(childPosition).getQuesNum());

//        创建一个GradientDrawable对象
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(BaseApplication.context, R.drawable.shap_tiku_home_jixudati).mutate();
        if (showtype.equals("2")) {
            //设置矩形的背景颜色
            gradientDrawable.setColor(Color.parseColor("#75C9FF"));
        } else {
            //设置矩形的背景颜色
            gradientDrawable.setColor(Color.parseColor("#FFA336"));
        }
        tv_status1.setBackground(gradientDrawable);
        // quesNum must parse as an integer, or Integer.valueOf throws NumberFormatException. With
        // 12 answered and quesNum "12" the badge shows the finished label, and with 5 answered it
        // shows the continue label.
        if (generals.get(groupPosition).get(childPosition).getAnswerdCount() >= Integer.valueOf(generals.get(groupPosition).get(childPosition).getQuesNum())) {
            tv_status1.setText("已完成");
        } else {
            tv_status1.setText("继续答题");
        }
        // The badge appears only after at least one question is answered; with none it is GONE and
        // tv_num1 shows 0.
        if (generals.get(groupPosition).get(childPosition).getAnswerdCount() != 0) {
            tv_status1.setVisibility(View.VISIBLE);
            tv_num1.setText(generals.get(groupPosition).get(childPosition).getAnswerdCount() + "");
        } else {
            tv_status1.setVisibility(View.GONE);
            tv_num1.setText("0");
        }
        // Only a group's last child shows its divider, which marks the end of that group's block
        // of rows.
        if (isLastChild) {
            view_fenge.setVisibility(View.VISIBLE);
        } else {
            view_fenge.setVisibility(View.INVISIBLE);
        }
        if (generals.get(groupPosition).get(childPosition).getXy_precision() == 1) {
            tv_precision.setVisibility(View.VISIBLE);
            tv_precision.setText("正确率" + NumberUtil.getPrecision(Integer.valueOf(generals.get(groupPosition).get(childPosition).getAnswerdRightCount()), Integer.valueOf(generals.get(groupPosition).get(childPosition).getAnswerdCount()), 2) + "%");

        } else {
            tv_precision.setVisibility(View.GONE);
        }
        // The positions are captured from the final parameters when the row is built, so a tap
        // always reports the unit this row was made for.
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.childCilck(groupPosition, childPosition);
                }
            }
        });
        return view;
    }

    /**
     * Builds the row for units whose style is not 1. It has the same counts, badge and accuracy as
     * initStyle2, plus a five-star importance strip and a colored grade label.
     */
    private View initStyle1(final int groupPosition, final int childPosition, boolean isLastChild, View convertView) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tiku_fenlei_content_child, null);
        TextView tv_num1 = view.findViewById(R.id.tv_num1);
        TextView tv_num2 = view.findViewById(R.id.tv_num2);
        TextView tv_name = view.findViewById(R.id.tv_name);
        View view_fenge = view.findViewById(R.id.view_fenge);
        LinearLayout ly = view.findViewById(R.id.ly);
        TextView tv_status1 = view.findViewById(R.id.tv_status1);
        TextView tv_precision = view.findViewById(R.id.tv_precision);
        RecyclerView rcImportanceGrade = view.findViewById(R.id.rc_importance_grade);
        // level drives both the star strip and the grade label, and a level of 0 hides both.
        int level = generals.get(groupPosition).get(childPosition).getLevel();
        initImportanceGradeView(level, rcImportanceGrade);
        TextView tvImportanceGrade = view.findViewById(R.id.tv_importance_grade);
        int gradeColor;
        String name;
        // Levels 5 down to 1 each get their own color and label. Any other value, such as 0 or 7,
        // takes the level 1 color and label, though at 0 the label is then hidden.
        switch (level) {
            case 5:
                gradeColor = Color.parseColor("#FF0000");
                name = "重要";
                break;
            case 4:
                gradeColor = Color.parseColor("#FFB32E");
                name = "巩固";
                break;
            case 3:
                gradeColor = Color.parseColor("#AA6CFF");
                name = "一般";
                break;
            case 2:
                gradeColor = Color.parseColor("#44A9FF");
                name = "理解";
                break;
            case 1:
                gradeColor = Color.parseColor("#0DD53C");
                name = "了解";
                break;
            default:
                gradeColor = Color.parseColor("#0DD53C");
                name = "了解";
                break;
        }
        tvImportanceGrade.setVisibility(level == 0 ? View.GONE : View.VISIBLE);
        // The label background passes the grade color as the first ShapeUtils argument and white
        // as the third, with 0.5 dp and 2 dp converted by Utils.dp2px; the text uses the grade
        // color as well.
        tvImportanceGrade.setBackground(ShapeUtils.getShapeDrawable(gradeColor, Utils.dp2px(0.5f), Color.parseColor("#FFFFFF"), Utils.dp2px(2)));
        tvImportanceGrade.setText(name);
        tvImportanceGrade.setTextColor(gradeColor);
        tv_name.setText(generals.get(groupPosition).get(childPosition).getName());
        tv_num2.setText(generals.get(groupPosition).get(childPosition).getQuesNum());

        //创建一个GradientDrawable对象
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(
                BaseApplication.context, R.drawable.shap_tiku_home_jixudati).mutate();
        if (showtype.equals("2")) {
            //设置矩形的背景颜色
            gradientDrawable.setColor(Color.parseColor("#75C9FF"));
        } else {
            //设置矩形的背景颜色
            gradientDrawable.setColor(Color.parseColor("#FFA336"));
        }
        tv_status1.setBackground(gradientDrawable);
        // This is the same completion test as in initStyle2, so quesNum again has to be an integer
        // string.
        if (generals.get(groupPosition).get(childPosition).getAnswerdCount() >= Integer.valueOf(generals.get(groupPosition).get(childPosition).getQuesNum())) {
            tv_status1.setText("已完成");
        } else {
            tv_status1.setText("继续答题");
        }
        if (generals.get(groupPosition).get(childPosition).getAnswerdCount() != 0) {
            tv_status1.setVisibility(View.VISIBLE);
            tv_num1.setText(generals.get(groupPosition).get(childPosition).getAnswerdCount() + "");
        } else {
            // INVISIBLE keeps the badge's space here, while initStyle2 uses GONE, so this layout
            // does not shift between answered and unanswered units.
            tv_status1.setVisibility(View.INVISIBLE);
            tv_num1.setText("0");
        }
        if (isLastChild) {
            view_fenge.setVisibility(View.VISIBLE);
        } else {
            view_fenge.setVisibility(View.INVISIBLE);
        }
        if (generals.get(groupPosition).get(childPosition).getXy_precision() == 1) {
            tv_precision.setVisibility(View.VISIBLE);
            tv_precision.setText("正确率" + NumberUtil.getPrecision(
                    Integer.valueOf(generals.get(groupPosition).get(childPosition).getAnswerdRightCount()),
                    Integer.valueOf(generals.get(groupPosition).get(childPosition).getAnswerdCount()), 2) + "%");

        } else {
            tv_precision.setVisibility(View.GONE);
        }
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.childCilck(groupPosition, childPosition);
                }
            }
        });
        return view;
    }

    /**
     * Fills the horizontal RecyclerView with five star items, lit for each item whose 1-based
     * index is at most level. Level 3 gives true, true, true, false, false. A level above 5 lights
     * all five, and a negative level lights none but still shows the strip. Level 0 hides the
     * strip and returns before any adapter is set.
     */
    private void initImportanceGradeView(int level, RecyclerView recyclerView) {
        if (level == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        List<Boolean> datalist = new ArrayList<>();
        for (int i = 0; i < 5; i++) {

            int size = i + 1;
            if (size <= level) {
                datalist.add(true);
            } else {
                datalist.add(false);
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The count check keeps spacing from piling up if the same RecyclerView is passed in
        // again, because addItemDecoration appends rather than replaces.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HorizontalItemDecoration(Utils.dp2px(5)));
        }
        // A new adapter is built on each call and captures this call's datalist, so each row's
        // stars match its own level. onBindMyViewHolder gets back the binding made in
        // onCreateMyViewHolder through DataBindingUtil.getBinding.
        BaseRecylerViewAdapter<Boolean, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<Boolean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemChapterPracticeImportantGradeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_chapter_practice_important_grade, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemChapterPracticeImportantGradeBinding binding = DataBindingUtil.getBinding(holder.itemView);
                Boolean isLit = datalist.get(position);
                binding.imageview.setImageResource(isLit ? R.drawable.icon_chapter_star_light : R.drawable.icon_chapter_star_normal);
            }
        };
        adapter.setDatas(datalist);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Optional. Every use is null-checked, so rows still render and taps do nothing when no
     * listener is set.
     */
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * These are the host callbacks. childCilck is sent from child row taps, and changeStatus is
     * sent on every group render together with its expanded flag.
     */
    public interface ItemClick {
        void groupCilck(int groupPosition);

        void childCilck(int groupPosition, int childPosition);

        void changeStatus(int groupPosition, boolean isExpand);
    }

    /**
     * Returning false stops ExpandableListView from handling child clicks, which leaves the ly
     * listeners in the child builders as the only way a tap is reported.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
