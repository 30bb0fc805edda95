/*
 * Shows the user's learned courses from the page config as a horizontal strip, ending with a "more
 * courses" tile when the user has fewer than five. The constructor inflates the block, sends the
 * header's "more" link to the my-course list, runs handleData to append the placeholder, and then
 * binds the adapter. Tapping a real course fetches its pay status. A paid course opens a playback
 * room through the supplied result launcher, and an unpaid one opens the course page through
 * HomeController. The placeholder tile chooses its screen from the config's myCourse_relate type.
 */
package com.dorlalio.kfpt.learncenter.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.learn.base.image.GlideUtil;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemLearncenterMycourse1Binding;
import com.dorlalio.kfpt.databinding.ItemLearncenterMycourseContentBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.LearnCenterModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.learncenter.entity.Entity_Config;
import com.dorlalio.kfpt.learncenter.entity.Entity_Course_PayStatus;
import com.dorlalio.kfpt.learncenter.entity.Entity_MyCourse;
import com.dorlalio.kfpt.learncenter.ui.controll.PlayBackRoomControll;
import com.dorlalio.kfpt.learncenter.ui.second.ActivityManualCourse;
import com.dorlalio.kfpt.learncenter.ui.second.ActivityMyCourse;
import com.dorlalio.kfpt.learncenter.ui.second.ActivityRecommendCourse;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;

import java.util.ArrayList;
import java.util.List;

public class LearnCenterMyCourseView {
    private ItemLearncenterMycourse1Binding mBinding;
    private Context mContext;
    private ViewGroup rootView;
    private Entity_Config entityConfig;
    /**
     * The launcher is handed through to PlayBackRoomControll, so the host receives the playback
     * room's result.
     */
    private ActivityResultLauncher launcher;
    /**
     * This holds the same list object the config returns when it has one, so the appended
     * placeholder also shows up in the config.
     */
    private List<Entity_MyCourse> userLearns;

    public LearnCenterMyCourseView(Context context, ViewGroup viewGroup, Entity_Config entity_config,
                                   ActivityResultLauncher launcher) {
        this.rootView = viewGroup;
        this.mContext = context;
        this.entityConfig = entity_config;
        this.launcher = launcher;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_learncenter_mycourse1, rootView, false);
        mBinding.tvMore.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ActivityMyCourse.class);
            mContext.startActivity(intent);
        });
        handleData();
        showRecyclerView();
    }

    /**
     * Appends a placeholder with id "0" when the user has fewer than five learned courses. For
     * example, three courses give four tiles, and the last one is the "more courses" tile. The
     * placeholder goes into the config's own list, which both the adapter and getCoursePayStatus
     * index by position. When the config has no list, a new list holding only the placeholder
     * is shown instead.
     */
    private void handleData() {
        userLearns = entityConfig.getUserLearns() != null ? entityConfig.getUserLearns() : new ArrayList<>();
        // Five or more courses get no placeholder. With exactly five, the strip shows five course
        // tiles and no "more" tile.
        if (userLearns.size() < 5) {
            Entity_MyCourse course = new Entity_MyCourse();
            // Id "0" is the marker onBindMyViewHolder checks to draw the "more" tile. Name, thumb,
            // rate and stamp are never set on this placeholder.
            course.setId("0");
            userLearns.add(course);
        }
    }

    private void showRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        // The guard keeps repeated calls from adding another 12dp horizontal gap between tiles.
        if (mBinding.rcCourse.getItemDecorationCount() == 0)
            mBinding.rcCourse.addItemDecoration(new HorizontalItemDecoration(UnitConvert.dp2px(12)));
        mBinding.rcCourse.setLayoutManager(manager);
        BaseRecylerViewAdapter<Entity_MyCourse, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<Entity_MyCourse, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemLearncenterMycourseContentBinding contentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_learncenter_mycourse_content, parent, false);
                return new BaseRecylerViewHolder(contentBinding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder myViewHolder, int position) {
                ItemLearncenterMycourseContentBinding itemBinding = DataBindingUtil.bind(myViewHolder.itemView);
                Entity_MyCourse item = getDatas().get(position);
                itemBinding.getRoot().setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8)));
                // The placeholder hides the course layout and shows the "more" layout. A real
                // course does the reverse, because recycled holders can carry either state.
                if (item.getId().equals("0")) {
                    itemBinding.lyMoreCourse.setVisibility(View.VISIBLE);
                    itemBinding.lyCourse.setVisibility(View.GONE);
                    itemBinding.lyMoreCourse.setOnClickListener(v -> {
                        // Only types 1, 4 and 5 open a screen. Any other type leaves the tap
                        // without effect.
                        switch (entityConfig.getMyCourse_relate().getType()){
                            case 1: // type ==1：手工设置
                                Intent intent = new Intent(mContext, ActivityManualCourse.class);
                                intent.putExtra("source", "myCourse_relate");
                                mContext.startActivity(intent);
                                break;
                            case 4: // 4：接口推荐
                                // The course category list opens with a fixed title meaning
                                // "online course center" and the cate value from myCourse_relate.
                                new HomeController().goToCourseFenLeiList(mContext, "网课中心", entityConfig.getMyCourse_relate().getCate());
                                break;
                            case 5: // 5：本月推荐
                                Intent intent1 = new Intent(mContext, ActivityRecommendCourse.class);
                                // The recommend screen receives the same cate value, here under
                                // the "id" key.
                                intent1.putExtra("id", entityConfig.getMyCourse_relate().getCate());
                                mContext.startActivity(intent1);
                                break;
                        }
                    });
                } else {
                    itemBinding.lyMoreCourse.setVisibility(View.GONE);
                    itemBinding.lyCourse.setVisibility(View.VISIBLE);
                    itemBinding.tvName.setText(item.getName());
                    // The thumb is a relative path joined to BASE_URL_PIC and drawn center-cropped
                    // with a corner radius of 5.
                    Glide.with(mContext).load(UrlTools.BASE_URL_PIC + item.getThumb())
                            .apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(itemBinding.ivThumb);
                    // The text shows the watched percentage; for example, a rate of 40 reads as
                    // "已观看40%".
                    itemBinding.tvLookProgress.setText("已观看"+ item.getRate()+"%");
                    itemBinding.lyCourse.setOnClickListener(v -> {
                       // The position is passed along so the async callback can read the course
                       // back from the config's list.
                       getCoursePayStatus(item.getId(), item.getStamp(), position);
                    });
                }
            }
        };
        adapter.setDatas(userLearns);
        mBinding.rcCourse.setAdapter(adapter);
    }

    /**
     * The stamp becomes the ctype sent to the server: "bigcolumn" gives 3, "column" gives 2, and
     * any other value gives 1. The answer arrives in the listener and decides the navigation.
     * Other than sending the request, this method does nothing on the calling thread.
     */
    public void getCoursePayStatus(String courseId, String stamp, int position){
        int ctype = 0;
        if (stamp.equals("bigcolumn"))
            ctype = 3;
        else if (stamp.equals("column"))
            ctype = 2;
        else
            ctype = 1;
        new LearnCenterModel().getCoursePayStatus(new IBaseModel.OnLoaderListener<Entity_Course_PayStatus>() {
            @Override
            public void onComplete(Entity_Course_PayStatus entity) {
                // The course is read by adapter position from the config's list. This depends on
                // that list being the one handleData handed to the adapter, so the position points
                // at the tapped entry.
                Entity_MyCourse item = entityConfig.getUserLearns().get(position);
                // An is_pay of 1 opens a playback room matched to the stamp. Any other value opens
                // the course page with the course's own stamp.
                if (entity.getIs_pay() == 1) {
                    if (stamp.equals("bigcolumn")) {
                        PlayBackRoomControll.goToBigCoulumnPlayBackRoom(launcher, mContext, item.getId(), "", item.getName(), true);
                    } else if (stamp.equals("column")) {
                        PlayBackRoomControll.goToCoulumnPlayBackRoom(launcher, mContext, item.getId(), "", item.getName(), true);
                    } else {
                        // Courses that are neither kind of column go to the older playback room.
                        PlayBackRoomControll.goToCourseOldPlayBackRoom(launcher, mContext, item.getId(), false, false);
                    }
                }
                else
                    new HomeController().goToCourse(mContext, item.getId(), item.getStamp());
            }

            // On error nothing is shown and no screen opens, so the tap simply has no visible
            // result.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        }, courseId, ctype);
    }

    /**
     * The view is detached from any existing parent before being added, because addView throws for
     * a child that still has one. Each call places the block at the end of rootView.
     */
    public void addToRoot() {
        View view = mBinding.getRoot();
        ViewGroup vg = (ViewGroup) view.getParent();
        if (vg != null) {
            vg.removeView(view);
        }
        rootView.addView(view);
    }
}
