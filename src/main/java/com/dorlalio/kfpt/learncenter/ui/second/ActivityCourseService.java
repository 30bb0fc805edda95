/*
 * Shows the user's course entitlements in two lists: unopened items from getData with a claim
 * button, and opened items from getLog with a greyed button. Tapping claim starts
 * Activity_CourseService_ChoiceMajor through an activity-result launcher. An OK result carries
 * JSON listing what opened and what failed, which is shown in a dialog before the entitlements are
 * fetched again. If both lists are empty, or the fetch fails, a no-data panel appears instead.
 * That panel holds a paged two-column grid of category "2" courses, loaded through the same
 * page-and-append flow as ActivityCourseCate. The grid's paging drives the refresh layout's
 * load-more, and pull-to-refresh stays off.
 */
package com.dorlalio.kfpt.learncenter.ui.second;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.controller.PagingController;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityCourseServiceBinding;
import com.dorlalio.kfpt.databinding.ItemCourseserviceBinding;
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.http.model.LearnCenterModel;
import com.dorlalio.kfpt.huokebao.bean.OpenCourseBean;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.learncenter.entity.Entity_CourseService;
import com.dorlalio.kfpt.learncenter.ui.dialog.Activity_CourseService_ChoiceMajor;
import com.dorlalio.kfpt.learncenter.ui.dialog.Dialog_GetGift_Result;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_OnLine_Course;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityCourseService extends BaseActivity {
    private ActivityCourseServiceBinding mBinding;
    private LoadService mLoadService;

    private LearnCenterModel learnCenterModel = new LearnCenterModel();
    private Entity_CourseService entityCourseService;
    private CourseModel courseModel = new CourseModel();
    private PagingController pagingController = new PagingController(1, 20);
    private List<EntityOnLineCourse> courseDatalist = new ArrayList<>();
    private Adapter_OnLine_Course adapterCourse;
    /**
     * Registered in setConvertView, before the activity starts, because AndroidX requires
     * registerForActivityResult to be called before the STARTED state.
     */
    private ActivityResultLauncher launcher;

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Any result other than RESULT_OK, such as the user backing out, is ignored and
                // nothing is refetched.
                if (result.getResultCode() == RESULT_OK) {
                    Gson gson = new Gson();
                    // The launched screen returns its outcome as a JSON string in the "data"
                    // extra, parsed here into OpenCourseBean.
                    OpenCourseBean openCourseBean = gson.fromJson(result.getData().getStringExtra("data"), OpenCourseBean.class);
                    // The title starts as the failure text and switches to success only when the
                    // no list is null or empty.
                    String title = "领取失败";
                    String content = "";
                    // On success each yes entry is numbered. For example, yes = [A, B] appends
                    // "1.A\n2.B" after the header, with no newline after the last item.
                    if (openCourseBean.getNo() == null || openCourseBean.getNo().size() <= 0) {
                        title = "领取成功";
                        content = "已成功开通:\n";
                        for (int i = 0; i < openCourseBean.getYes().size(); i++) {
                            if (i < openCourseBean.getYes().size() - 1) {
                                content = content + (i + 1) + "." + openCourseBean.getYes().get(i) + "\n";
                            } else {
                                content = content + (i + 1) + "." + openCourseBean.getYes().get(i);
                            }
                        }
                    } else {
                        // On failure the no entries are numbered in the same way under a
                        // failure-reason header, and the yes entries are not shown.
                        content = "失败原因:\n";
                        if (openCourseBean.getNo() != null && openCourseBean.getNo().size() > 0) {
                            for (int i = 0; i < openCourseBean.getNo().size(); i++) {
                                if (i < openCourseBean.getNo().size() - 1) {
                                    content = content + (i + 1) + "." + openCourseBean.getNo().get(i) + "\n";
                                } else {
                                    content = content + (i + 1) + "." + openCourseBean.getNo().get(i);
                                }
                            }
                        }
                    }
                    new Dialog_GetGift_Result().dialog(context, title, content);
                    // Refetching after the dialog lets a newly opened entitlement move from the
                    // unopened list to the opened list.
                    getCourseService();
                }
            }
        });


        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_course_service);
        view = mBinding.getRoot();

    }

    @Override
    protected void findViewById() {
        mBinding.lyTitle.tvTitle.setText("课程权益");
        // LoadSir wraps the whole root, so its retry view re-runs getCourseService rather than the
        // course grid request.
        mLoadService = LoadSir.getDefault().register(mBinding.root, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getCourseService();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        mBinding.smLy.setEnableLoadMore(false);
        // Refresh stays off here. Load-more is off until handleCourseData finds another page of
        // the fallback grid, and each load-more requests that grid's current page.
        mBinding.smLy.setEnableRefresh(false);
        mBinding.smLy.setOnLoadMoreListener(refreshLayout -> getCateCourse());
        mBinding.lyTitle.tvTitle.setText("课程权益");
        mBinding.lyTitle.imgBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        getCourseService();
    }

    private void getCourseService() {
        learnCenterModel.getCourseService(new IBaseModel.OnLoaderListener<Entity_CourseService>() {
            @Override
            public void onComplete(Entity_CourseService result) {
                // Both outcomes clear the loading view; the empty and failure states use the
                // in-layout no-data panel, not a LoadSir callback.
                mLoadService.showSuccess();
                entityCourseService = result;
                // The no-data panel is used only when both lists are null or empty; either list
                // having items shows the content panel.
                if ((entityCourseService.getData() == null || entityCourseService.getData().size() == 0)
                        && (entityCourseService.getLog() == null || entityCourseService.getLog().size() == 0)) {
                    showNoCourseService();
                } else {
                    showCourseService();
                }
            }

            @Override
            public void onError(String code, String message) {
                mLoadService.showSuccess();
                showNoCourseService();
            }
        });
    }

    private void showCourseService() {
        mBinding.lyContent.setVisibility(View.VISIBLE);
        mBinding.lyNodata.setVisibility(View.GONE);
        // Each section is shown or hidden on its own, so content can have only unopened items,
        // only opened ones, or both.
        if (entityCourseService.getData() != null && entityCourseService.getData().size() > 0) {
            mBinding.lyUnopen.setVisibility(View.VISIBLE);
            showUnOpenService();
        } else {
            mBinding.lyUnopen.setVisibility(View.GONE);
        }
        if (entityCourseService.getLog() != null && entityCourseService.getLog().size() > 0) {
            mBinding.lyHaveopen.setVisibility(View.VISIBLE);
            showHaveOpenService();
        } else {
            mBinding.lyHaveopen.setVisibility(View.GONE);
        }
    }


    //未开通
    private void showUnOpenService() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rcUnopen.setLayoutManager(manager);
        // This method runs again after each claim refetch, so the guard keeps the spacing
        // decoration from being added twice.
        if (mBinding.rcUnopen.getItemDecorationCount() == 0)
            mBinding.rcUnopen.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(12)));
        BaseRecylerViewAdapter<Entity_CourseService.DataBean, BaseRecylerViewHolder> adapter;
        // A new adapter is built on every call and replaces the previous one on the RecyclerView.
        adapter = new BaseRecylerViewAdapter<Entity_CourseService.DataBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup viewGroup, int i) {
                ItemCourseserviceBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                        R.layout.item_courseservice, viewGroup, false);
                return new BaseRecylerViewHolder(itemBinding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                // Fetches the binding created in onCreateMyViewHolder back from the recycled
                // item's root view.
                ItemCourseserviceBinding binding = DataBindingUtil.getBinding(holder.itemView);
                Entity_CourseService.DataBean bean = getDatas().get(position);
                binding.getRoot().setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(12)));
                binding.tvName.setText(bean.getCourse_name());
                String gift = "";
                // Gift lines are numbered like the dialog text: ["X", "Y"] becomes "1.X\n2.Y".
                for (int i = 0; i < bean.getGift().size(); i++) {
                    if (i < bean.getGift().size() - 1) {
                        gift = gift + (i + 1) + "." + bean.getGift().get(i) + "\n";
                    } else {
                        gift = gift + (i + 1) + "." + bean.getGift().get(i);
                    }
                }
                binding.tvContent.setText(gift);
                binding.tvBtn.setBackground(ShapeUtils.getGradientDrawable(2, "#418DFD", "#48BFFF", UnitConvert.dp2px(30)));
                // The bean is captured per bind, so the click sends this row's id in the "id"
                // extra; the outcome returns to the launcher callback.
                binding.tvBtn.setOnClickListener(v -> {
                    Intent intent = new Intent(context, Activity_CourseService_ChoiceMajor.class);
                    intent.putExtra("id", bean.getId());
                    launcher.launch(intent);
                });
            }
        };

        adapter.setDatas(entityCourseService.getData());
        mBinding.rcUnopen.setAdapter(adapter);
    }

    //已开通
    private void showHaveOpenService() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rcHaveopen.setLayoutManager(manager);
        if (mBinding.rcHaveopen.getItemDecorationCount() == 0)
            mBinding.rcHaveopen.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(12)));
        BaseRecylerViewAdapter<Entity_CourseService.DataBean, BaseRecylerViewHolder> adapter;
        adapter = new BaseRecylerViewAdapter<Entity_CourseService.DataBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup viewGroup, int i) {
                ItemCourseserviceBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                        R.layout.item_courseservice, viewGroup, false);
                return new BaseRecylerViewHolder(itemBinding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                // Opened items reuse the same item layout and binding lookup as the unopened list.
                ItemCourseserviceBinding binding = DataBindingUtil.getBinding(holder.itemView);
                Entity_CourseService.DataBean bean = getDatas().get(position);
                binding.getRoot().setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(12)));
                binding.tvName.setText(bean.getCourse_name());
                String gift = "";
                for (int i = 0; i < bean.getGift().size(); i++) {
                    if (i < bean.getGift().size() - 1) {
                        gift = gift + (i + 1) + "." + bean.getGift().get(i) + "\n";
                    } else {
                        gift = gift + (i + 1) + "." + bean.getGift().get(i);
                    }
                }
                binding.tvContent.setText(gift);
                // This adapter relabels and greys the button but never sets a click listener on
                // it, so opened rows have no claim action.
                binding.tvBtn.setText("已开通");
                binding.tvBtn.setBackground(ShapeUtils.getGradientDrawable(2, "#AAAAAA", "#EEEEEE", UnitConvert.dp2px(30)));
            }
        };

        adapter.setDatas(entityCourseService.getLog());
        mBinding.rcHaveopen.setAdapter(adapter);
    }


    private void showNoCourseService() {
        mBinding.lyContent.setVisibility(View.GONE);
        mBinding.lyNodata.setVisibility(View.VISIBLE);
        // The grid and its adapter are set up before the request, so handleCourseData has an
        // adapter to notify when the first page arrives.
        showCourse();
        getCateCourse();
    }

    //展示普通课程内容
    private void showCourse() {
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        if (mBinding.rcCourse.getItemDecorationCount() == 0)
            mBinding.rcCourse.addItemDecoration(new GridSpacingItemDecoration(2, UnitConvert.dp2px(15), false));
        mBinding.rcCourse.setLayoutManager(manager);
        adapterCourse = new Adapter_OnLine_Course(context);
        adapterCourse.setDatas(courseDatalist);
        mBinding.rcCourse.setAdapter(adapterCourse);
    }

    private void getCateCourse() {
        courseModel.getCateCourse(new IBaseModel.OnLoaderListener<List<EntityOnLineCourse>>() {
            @Override
            public void onComplete(List<EntityOnLineCourse> result) {
                mBinding.smLy.finishLoadMore();
                if (pagingController.getCurPage() == 1) {
                    // The course grid and its header become visible only on a first-page success;
                    // a first-page failure hides both.
                    mBinding.rcCourse.setVisibility(View.VISIBLE);
                    mBinding.tvCourse.setVisibility(View.VISIBLE);
                }
                handleCourseData(result);
            }

            @Override
            public void onError(String code, String message) {
                mBinding.smLy.finishLoadMore();
                if (pagingController.getCurPage() == 1) {
                    mBinding.rcCourse.setVisibility(View.GONE);
                    mBinding.tvCourse.setVisibility(View.GONE);
                }
            }
        }, "2", TiKuUtils.getSubjectId(context), pagingController.getCurPage(), pagingController.getPageLimit());
    }

    private void handleCourseData(List<EntityOnLineCourse> result) {
        // Page 1 replaces the fallback list; later pages are appended to it.
        if (pagingController.getCurPage() == 1) {
            courseDatalist.clear();
        }
        courseDatalist.addAll(result);
        if (adapterCourse != null) {
            adapterCourse.notifyDataSetChanged();
        }
        // Load-more on the refresh layout follows whether the pager sees another page after this
        // result's size.
        pagingController.hasNextPage(new PagingController.OnPagingListener() {
            @Override
            public void hasNextPage() {
                mBinding.smLy.setEnableLoadMore(true);
            }

            @Override
            public void hasNoNextPage() {
                mBinding.smLy.setEnableLoadMore(false);
            }
        }, result.size());
    }

}
