/*
 * Builds the learn-center block of recommended courses. The constructor inflates the layout
 * without attaching it, wires the "more" link and fills a two-column grid from the config's
 * recommended-course list. addToRoot then puts the block on screen. The same Entity_Config
 * supplies the grid items and, at each "more" tap, the destination screen. Tapping a grid cell
 * opens that course through HomeController.
 */
package com.dorlalio.kfpt.learncenter.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.learn.base.image.GlideUtil;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemLearncenterRecommendcourseBinding;
import com.dorlalio.kfpt.databinding.ItemLearncenterRecommendcourseContentBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.learncenter.entity.Entity_Config;
import com.dorlalio.kfpt.learncenter.entity.Entity_RecommendCourse;
import com.dorlalio.kfpt.learncenter.ui.second.ActivityCourseCate;
import com.dorlalio.kfpt.learncenter.ui.second.ActivityManualCourse;
import com.dorlalio.kfpt.learncenter.ui.second.ActivityRecommendCourse;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class LearnCenterRecommendCourseView {
    private Context mContext;
    private ViewGroup rootView;

    /**
     * Only a reference is kept, so a later "more" tap reads whatever recom_relate values the
     * config holds at that moment.
     */
    private Entity_Config entityConfig;
    private ItemLearncenterRecommendcourseBinding mBinding;

    /**
     * Builds the whole view at once; callers must still call addToRoot, because inflation here
     * does not attach it.
     */
    public LearnCenterRecommendCourseView(Context mContext, ViewGroup rootView, Entity_Config entity_config) {
        this.rootView = rootView;
        this.mContext = mContext;
        this.entityConfig = entity_config;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_learncenter_recommendcourse, rootView, false);

        mBinding.tvMore.setOnClickListener(v -> {
            // The recom_relate type picks the destination. Type 6 opens the category screen with
            // cate under "type", 1 opens the manual course list with source "recom_relate", and 5
            // opens the recommended list with cate under "id". Any other type makes the tap do
            // nothing.
            switch (entityConfig.getRecom_relate().getType()) {
                case 6: {
                    Intent i = new Intent(mContext, ActivityCourseCate.class);
                    i.putExtra("type", entityConfig.getRecom_relate().getCate());
                    mContext.startActivity(i);
                }
                break;
                case 1: {
                    Intent i = new Intent(mContext, ActivityManualCourse.class);
                    i.putExtra("source", "recom_relate");
                    mContext.startActivity(i);
                }
                break;
                case 5: {
                    Intent i = new Intent(mContext, ActivityRecommendCourse.class);
                    i.putExtra("id", entityConfig.getRecom_relate().getCate());
                    mContext.startActivity(i);
                }
                break;
            }
        });
        handleData();
        showRecyclerView();
    }

    private void handleData() {

    }

    private void showRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Adds the 15dp spacing only when the list has no decoration yet, so the spacing never
        // stacks.
        if (mBinding.rcRecommendCourse.getItemDecorationCount() == 0) {
            mBinding.rcRecommendCourse.addItemDecoration(new GridSpacingItemDecoration(2, UnitConvert.dp2px(15), false));
        }
        mBinding.rcRecommendCourse.setLayoutManager(layoutManager);
        BaseRecylerViewAdapter<Entity_RecommendCourse, BaseRecylerViewHolder> mAdapter = new BaseRecylerViewAdapter<Entity_RecommendCourse, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemLearncenterRecommendcourseContentBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_learncenter_recommendcourse_content, parent, false);
                BaseRecylerViewHolder baseRecylerViewHolder = new BaseRecylerViewHolder(mBinding.getRoot());
                return baseRecylerViewHolder;
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemLearncenterRecommendcourseContentBinding mBinding = DataBindingUtil.bind(holder.itemView);
                Entity_RecommendCourse data = getDatas().get(position);
                mBinding.getRoot().setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8)));
                ViewGroup.LayoutParams lp = mBinding.ivThumb.getLayoutParams();
                // Cell width is half of the screen width minus 77dp, and the thumbnail keeps a
                // 16:9 ratio. For example, a 1080px screen at 3x density gives (1080 - 231) / 2 =
                // 424px wide and 424 * 9 / 16 = 238px high; integer division drops the fractions.
                int itemWidth = (Utils.getScreenWidth(mContext) - UnitConvert.dp2px(77)) / 2;
                lp.width = itemWidth;
                lp.height = itemWidth * 9 / 16;
                mBinding.ivThumb.setLayoutParams(lp);

                // The thumbnail path is appended to the picture base URL and loaded center-cropped
                // with rounded corners.
                Glide.with(mContext).load(UrlTools.BASE_URL_PIC + data.getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(mBinding.ivThumb);
                mBinding.tvName.setText(data.getName());
                // A zero price hides the currency sign and shows a fixed label in place of the
                // number.
                mBinding.tvPriceIcon.setVisibility(NumberUtil.isZero(data.getPrice()) ? View.GONE : View.VISIBLE);
                mBinding.tvPrice.setText(NumberUtil.isZero(data.getPrice()) ? "免费" : data.getPrice());
                // The old price is visible only when nonzero, but its text is set either way and
                // drawn struck through.
                mBinding.tvOldPrice.setVisibility(!NumberUtil.isZero(data.getXprice()) ? View.VISIBLE : View.GONE);
                mBinding.tvOldPrice.setText("¥" + data.getXprice());
                mBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                mBinding.getRoot().setOnClickListener(v -> {
                    HomeController homeController = new HomeController();
                    homeController.goToCourse(mContext, data.getStamp(), data.getId());
                });
            }
        };
        mAdapter.setDatas(entityConfig.getRecom_course());
        mBinding.rcRecommendCourse.setAdapter(mAdapter);
    }

    /**
     * A view can have only one parent, so it is first removed from any current parent; otherwise
     * addView would throw. Calling this again moves the view to the end of rootView.
     */
    public void addToRoot() {
        View child = mBinding.getRoot();
        ViewGroup vp = (ViewGroup) child.getParent();
        if (vp != null) {
            vp.removeView(child);
        }
        rootView.addView(child);
    }
}
