/*
 * Shows recommended courses grouped by category: each outer row displays a category name and hosts
 * a horizontal RecyclerView of that category's courses. Every bind of an outer row calls
 * initRecyclerView, which gives the inner list a new horizontal LinearLayoutManager and a fresh
 * anonymous adapter holding that category's course list. Inner items are sized from the screen
 * width so three fit across. They load their thumbnail with Glide and open the course through
 * HomeController on click.
 */
package com.dorlalio.kfpt.onlineschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.learn.base.image.GlideUtil;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemHomeLivecourseRecommendcourseBinding;
import com.dorlalio.kfpt.databinding.ItemHomeLivecourseRecommendcourseCourseBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Search_Recommend_Course;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

/**
 * 直播界面的推荐课程 每个分类内嵌套一个横向的课程列表
 */
public class Adapter_Home_Liveourse_RecommendCourse extends BaseRecylerViewAdapter<Entity_Search_Recommend_Course, BaseRecylerViewHolder> {

    /**
     * Used for the inner layout manager, screen-width measurement, Glide loading and course
     * navigation.
     */
    private Context mContext;

    public Adapter_Home_Liveourse_RecommendCourse(Context context) {
        this.mContext = context;
    }

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup viewGroup, int i) {
        ItemHomeLivecourseRecommendcourseBinding recommendcourseBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_livecourse_recommendcourse, viewGroup, false);
        return new BaseRecylerViewHolder(recommendcourseBinding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder baseRecylerViewHolder, int i) {
        ItemHomeLivecourseRecommendcourseBinding recommendcourseBinding = DataBindingUtil.getBinding(baseRecylerViewHolder.itemView);
        Entity_Search_Recommend_Course bean = getDatas().get(i);

        //  名称
        recommendcourseBinding.tvTitle.setText(bean.getCateName());

        // Runs on every bind, so a recycled outer row's nested list is rebuilt for the new
        // category instead of keeping the previous one.
        initRecyclerView(bean.getCourse(), recommendcourseBinding.rcCourse);
    }

    /**
     * 初始化 横向的 RecyclerView
     */
    private void initRecyclerView(List<Entity_Search_Recommend_Course.Course> list, RecyclerView recyclerView) {
        //  一排3个
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The decoration is added only when none exists; the nested RecyclerView survives
        // recycling, so adding it on every bind would stack another 15 dp of spacing each time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HorizontalItemDecoration(UnitConvert.dp2px(15)));
        }
        recyclerView.setLayoutManager(layoutManager);

        BaseRecylerViewAdapter<Entity_Search_Recommend_Course.Course, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<Entity_Search_Recommend_Course.Course, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup viewGroup, int i) {
                ItemHomeLivecourseRecommendcourseCourseBinding recommendcourseCourseBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_livecourse_recommendcourse_course, viewGroup, false);
                return new BaseRecylerViewHolder(recommendcourseCourseBinding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder baseRecylerViewHolder, int i) {
                // DataBindingUtil.bind returns the binding already attached to the item view, or
                // creates one if none exists.
                ItemHomeLivecourseRecommendcourseCourseBinding recommendcourseCourseBinding = DataBindingUtil.bind(baseRecylerViewHolder.itemView);
                Entity_Search_Recommend_Course.Course bean = getDatas().get(i);

                //  宽和高
                int width = (Utils.getScreenWidth(mContext)-UnitConvert.dp2px(30))/3;
                // The thumbnail's existing layout params are changed in place, so the computed
                // size overrides the layout file's size for every bound item.
                ViewGroup.LayoutParams layoutParams = recommendcourseCourseBinding.ivThumb.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width * 9 / 16;

                //  名称
                ViewGroup.LayoutParams layoutParams1 = recommendcourseCourseBinding.tvName.getLayoutParams();
                // The name gets the same width as the thumbnail, so long titles wrap within the
                // image's column.
                layoutParams1.width = width;
                recommendcourseCourseBinding.tvName.setText(bean.getCourseName());

                //  图片
                Glide.with(mContext).load(UrlTools.BASE_URL_PIC + bean.getCourseThumb())
                        .apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(recommendcourseCourseBinding.ivThumb);

                recommendcourseCourseBinding.getRoot().setOnClickListener(v -> {
                    new HomeController().goToCourse(mContext, bean.getCourseType(), bean.getCourseId());
                });
            }
        };
        // Hands the category's course list to the new inner adapter before it is attached to the
        // RecyclerView.
        adapter.setDatas(list);
        recyclerView.setAdapter(adapter);
    }
}
