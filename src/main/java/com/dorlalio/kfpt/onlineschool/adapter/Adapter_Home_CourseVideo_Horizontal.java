/*
 * Binds replay-video content beans into horizontal list items through data binding. Each title is
 * a SpannableString whose leading prefix is drawn as a centred tag image. The prefix is followed
 * by the course name that CourseController.getCourseName chooses from the bean's name, course name
 * and stamp. The teacher label and a click that opens the course through HomeController complete
 * the item.
 */
package com.dorlalio.kfpt.onlineschool.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.imagespan.CenterAlignImageSpan;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemHomeCoursevideoHorizontalBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.onlineschool.ui.CourseController;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;

/**
 * 回放视频 水平
 */
public class Adapter_Home_CourseVideo_Horizontal extends BaseRecylerViewAdapter<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean, BaseRecylerViewHolder> {


    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;
    private Context context;

    public Adapter_Home_CourseVideo_Horizontal(Context context, Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info) {
        this.info = info;
        this.context = context;
    }

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup viewGroup, int i) {
        ItemHomeCoursevideoHorizontalBinding coursevideoHorizontalBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_coursevideo_horizontal, viewGroup, false);
        return new BaseRecylerViewHolder(coursevideoHorizontalBinding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder baseRecylerViewHolder, int i) {
        ItemHomeCoursevideoHorizontalBinding coursevideoHorizontalBinding = DataBindingUtil.getBinding(baseRecylerViewHolder.itemView);
        Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean = getDatas().get(i);

        //  标题 添加一个标志
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(context, R.drawable.icon_home_coursevideo_vertical_tag);
        // The prefix is followed by two spaces, so once the image replaces the prefix characters
        // the spaces still separate it from the name.
        SpannableString spannableString = new SpannableString("回放  " + CourseController.getCourseName(bean.getName(), bean.getCourse_name(),bean.getStamp()));
        // The span runs from index 0 to the prefix length, so only the prefix characters are drawn
        // as the image and the name stays plain text.
        spannableString.setSpan(imageSpan, 0, "回放".length(), 1);
        coursevideoHorizontalBinding.tvName.setText(spannableString);

        //  讲师
        coursevideoHorizontalBinding.tvTeacher.setText("讲师：" + bean.getTname());

        // Tapping the whole item opens the course by its stamp and id, the same route the vertical
        // activity list uses.
        coursevideoHorizontalBinding.getRoot().setOnClickListener(v -> {
            new HomeController().goToCourse(context, bean.getStamp(), bean.getId());
        });
    }
}
