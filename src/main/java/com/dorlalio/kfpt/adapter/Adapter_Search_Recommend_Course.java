/*
 * Binds search recommendations grouped by category: each outer row shows a category name from
 * getCateName and hosts a nested vertical RecyclerView listing that category's courses from
 * getCourse. onBindMyViewHolder takes the row's data binding and hands the course list and inner
 * RecyclerView to initRecyclerView, which builds a new anonymous adapter on every bind. Inner rows
 * bind the Course model through data binding and load the thumbnail with Glide from
 * UrlTools.BASE_URL_PIC plus the course's thumb path. A tap opens the course through
 * HomeController.goToCourse with its type and id. The Context given to the constructor serves both
 * levels.
 */
package com.dorlalio.kfpt.adapter;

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
import com.dorlalio.kfpt.databinding.ItemSearchRecommendcourseBinding;
import com.dorlalio.kfpt.databinding.ItemSearchRecommendcourseCourseBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Search_Recommend_Course;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.List;

public class Adapter_Search_Recommend_Course extends BaseRecylerViewAdapter<Entity_Search_Recommend_Course, BaseRecylerViewHolder> {
    /**
     * Used by the inner rows for the layout manager, Glide and course navigation; row inflation
     * uses the parent's own context instead.
     */
    private Context mContext;

    public Adapter_Search_Recommend_Course(Context context) {
        this.mContext = context;
    }

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ItemSearchRecommendcourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search_recommendcourse, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, int i) {
        // getBinding finds a binding here because onCreateMyViewHolder inflated the row through
        // DataBindingUtil, which attaches the binding to the root view.
        ItemSearchRecommendcourseBinding binding = DataBindingUtil.getBinding(holder.itemView);
        Entity_Search_Recommend_Course entity = getDatas().get(i);
        binding.tvTitle.setText(entity.getCateName());
        initRecyclerView(entity.getCourse(), binding.rcCourse);
    }

    private void initRecyclerView(List<Entity_Search_Recommend_Course.Course> courses, RecyclerView rcCourse) {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Rows are recycled, so the same inner RecyclerView is set up again on every bind; the
        // count check stops the spacing decoration from being added once per bind and stacking up.
        if (rcCourse.getItemDecorationCount() == 0) {
            rcCourse.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(8.0f)));
        }
        rcCourse.setLayoutManager(manager);
        // A new inner adapter and layout manager replace the previous ones on each bind, so
        // nothing from a recycled row's earlier category carries over.
        BaseRecylerViewAdapter<Entity_Search_Recommend_Course.Course, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<Entity_Search_Recommend_Course.Course, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemSearchRecommendcourseCourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search_recommendcourse_course, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int i) {
                ItemSearchRecommendcourseCourseBinding binding = DataBindingUtil.bind(holder.itemView);
                final Entity_Search_Recommend_Course.Course model = getDatas().get(i);
                binding.setModel(model);
                // Applies the model to the views now rather than on the next frame, so a recycled
                // row never briefly shows the previous course's values.
                binding.executePendingBindings();
                Glide.with(mContext).load(UrlTools.BASE_URL_PIC + model.getCourseThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5f)).into(binding.ivThumb);
                binding.getRoot().setOnClickListener(v -> new HomeController().goToCourse(mContext, model.getCourseType(), model.getCourseId()));
            }
        };
        adapter.setDatas(courses);
        rcCourse.setAdapter(adapter);
    }
}
