/*
 * Shows the user's class group. A LoadSir loading layer covers the root while LearnCenterModel
 * fetches the group. On success the page shows the avatar, the name, the WeChat QR code with a
 * save button and four fixed service tiles. On any error it shows a no-data layout with a paged
 * two-column course list from CourseModel instead. Course pages follow pagingController: page 1
 * replaces courseDatalist, later pages append to it, and load-more on smLy is turned on only when
 * the controller reports another page.
 */
package com.dorlalio.kfpt.learncenter.ui.second;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.controller.PagingController;
import com.learn.base.image.GlideUtil;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityClassGroupBinding;
import com.dorlalio.kfpt.databinding.ItemClassgroupServiceBinding;
import com.dorlalio.kfpt.http.DonwloadSaveImg;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.http.model.LearnCenterModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.learncenter.entity.Entity_ClassGroup;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_OnLine_Course;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Jump;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.ResUtils;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级群
 */

public class ActivityClassGroup extends BaseActivity {

    private ActivityClassGroupBinding mBinding;

    private LearnCenterModel learnCenterModel = new LearnCenterModel();
    private LoadService mLoadService;

    private Entity_ClassGroup entity_classGroup;

    private CourseModel courseModel=new CourseModel();
    private Adapter_OnLine_Course adapterCourse;
    /**
     * Starts at page 1 with 20 items per page; getCateCourse reads the current page and the limit
     * from here for each request.
     */
    private PagingController pagingController = new PagingController(1, 20);
    /**
     * showCourse gives this list to adapterCourse, and handleCourseData clears and appends to it
     * in place rather than replacing it.
     */
    private List<EntityOnLineCourse> courseDatalist = new ArrayList<>();




    @Override
    protected void setConvertView(Bundle data) {
        // mBinding is set here, and findViewById and initData read it, so this hook has to run
        // before them.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_class_group);
        view = mBinding.getRoot();


    }

    @Override
    protected void findViewById() {
        // Gives the save button a gradient from #418DFD to #48BFFF with 30dp rounded corners.
        mBinding.btnSaveQrcode.setBackground(ShapeUtils.getGradientDrawable(2,
                "#418DFD", "#48BFFF", UnitConvert.dp2px(30)));

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // LoadSir wraps mBinding.root. A reload from its callback layer repeats the class group
        // request.
        mLoadService = LoadSir.getDefault().register(mBinding.root, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // 加载失败时，调用方法重新加载
                getClassGroupInfo();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        // Load-more stays off until handleCourseData sees another page. Pull-to-refresh stays off
        // for good.
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(false);
        mBinding.smLy.setOnLoadMoreListener(refreshLayout -> getCateCourse());

        mBinding.lyTitle.tvTitle.setText("班群服务");
        mBinding.lyTitle.imgBack.setOnClickListener( (View v) -> {
            finish();
        });
        getClassGroupInfo();
    }

    @Override
    public void onClick(View v) {

    }

    private void getClassGroupInfo() {
        learnCenterModel.getClassGroupInfo(new IBaseModel.OnLoaderListener<Entity_ClassGroup>() {
            @Override
            public void onComplete(Entity_ClassGroup data) {
                mLoadService.showSuccess();
                //班群信息
                entity_classGroup = data;
                showClassGroup();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // The loading layer is cleared on any error code too, and the page then falls back
                // to the course list.
                mLoadService.showSuccess();
                showNoClassGroup();
            }
        });
    }

    private void showClassGroup() {
        //有班群
        mBinding.lyContent.setVisibility(View.VISIBLE);
        mBinding.lyNodata.setVisibility(View.GONE);
        //头像
        Glide.with(context).load(entity_classGroup.getAvatar())
                .apply(GlideUtil.getCenterCropAndRadiusRP(5))
                .into(mBinding.ivUserAvator);
        //名称
        mBinding.tvUserName.setText("我是示例书院学管师--"+entity_classGroup.getName());
        //二维码
        mBinding.lyQrcode.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(12)));
        // The QR code path from the server is relative, so it is prefixed with BASE_URL_PIC; the
        // save button downloads the same URL.
        Glide.with(context).load(UrlTools.BASE_URL_PIC +entity_classGroup.getWx_qrcode()).into(mBinding.ivUserQrcode);

        mBinding.btnSaveQrcode.setOnClickListener((View v) -> {
            DonwloadSaveImg.donwloadImg(context, UrlTools.BASE_URL_PIC + entity_classGroup.getWx_qrcode());
        });
        //班群服务
        List<Entity_Jump> lsit = handleClassGroupService();
        showClassGroupService(lsit);
    }

    /**
     * 班级群服务菜单
     */
    private List<Entity_Jump> handleClassGroupService() {
        // The menu is built locally and does not depend on the server data. Each thumb holds a
        // drawable name that is turned into a resource id at bind time.
        List<Entity_Jump> list = new ArrayList<>();

        Entity_Jump jumpsFunction1 = new Entity_Jump();
        jumpsFunction1.setName("专属群服务");
        jumpsFunction1.setThumb("icon_class_group_menu1");
        list.add(jumpsFunction1);

        Entity_Jump jumpsFunction2 = new Entity_Jump();
        jumpsFunction2.setName("线上答疑服务");
        jumpsFunction2.setThumb("icon_class_group_menu2");
        list.add(jumpsFunction2);

        Entity_Jump jumpsFunction3 = new Entity_Jump();
        jumpsFunction3.setName("上课提醒服务");
        jumpsFunction3.setThumb("icon_class_group_menu3");
        list.add(jumpsFunction3);

        Entity_Jump jumpsFunction4 = new Entity_Jump();
        jumpsFunction4.setName("福利活动提醒");
        jumpsFunction4.setThumb("icon_class_group_menu4");
        list.add(jumpsFunction4);

        return list;
    }

    private void showClassGroupService(List<Entity_Jump> list) {
        GridLayoutManager mMyClassLayoutManager = new GridLayoutManager(context, 2);
        mMyClassLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.rcService.setLayoutManager(mMyClassLayoutManager);
        // The check keeps the spacing decoration from piling up if this method runs again, for
        // example after a reload.
        if (mBinding.rcService.getItemDecorationCount() == 0) {
            mBinding.rcService.addItemDecoration(new GridSpacingItemDecoration(2,
                    UnitConvert.dp2px(12), false));
        }
        BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                // The item is inflated through DataBindingUtil, so DataBindingUtil.getBinding in
                // onBindMyViewHolder can find the binding from itemView.
                ItemClassgroupServiceBinding bind = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_classgroup_service, parent, false);
                BaseRecylerViewHolder viewHolder = new BaseRecylerViewHolder(bind.getRoot());
                return viewHolder;
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder myHolder, int position) {
                ItemClassgroupServiceBinding itembind = DataBindingUtil.getBinding(myHolder.itemView);
                Entity_Jump item = getDatas().get(position);
                itembind.tvName.setText(item.getName());
                // Turns the thumb name, such as "icon_class_group_menu1", into the resource id
                // used for the icon.
                itembind.ivThumb.setImageResource(new ResUtils().getResourceId(context, item.getThumb()));

            }
        };
        adapter.setDatas(list);
        mBinding.rcService.setAdapter(adapter);
    }

    private void showNoClassGroup() {
        //没有班群
        mBinding.lyContent.setVisibility(View.GONE);
        mBinding.lyNodata.setVisibility(View.VISIBLE);

        // The adapter is set up before the first request, so handleCourseData has an adapter to
        // notify when page 1 arrives.
        showCourse();

        getCateCourse();
    }

    private void showCourse() {
        GridLayoutManager mMyClassLayoutManager = new GridLayoutManager(context, 2);
        mMyClassLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        if (mBinding.rcCourse.getItemDecorationCount() == 0) {
            mBinding.rcCourse.addItemDecoration(new GridSpacingItemDecoration(2,
                    UnitConvert.dp2px(15), false));
        }
        mBinding.rcCourse.setLayoutManager(mMyClassLayoutManager);
        adapterCourse = new Adapter_OnLine_Course(context);
        adapterCourse.setDatas(courseDatalist);
        mBinding.rcCourse.setAdapter(adapterCourse);
    }


    /**
     * 获取课程列表
     */
    private void getCateCourse() {
        // The arguments after the listener are the category "2", the stored subject id, the
        // current page and the page size, 20.
        courseModel.getCateCourse(new IBaseModel.OnLoaderListener<List<EntityOnLineCourse>>() {
            @Override
            public void onComplete(List<EntityOnLineCourse> courseList) {
                mBinding.smLy.finishLoadMore();
                // Only page 1 changes visibility. If page 1 fails, the whole course section is
                // hidden; if a later page fails, the items already loaded stay on screen.
                if (pagingController.getCurPage() == 1) {
                    mBinding.rcCourse.setVisibility(View.VISIBLE);
                    mBinding.tvCourse.setVisibility(View.VISIBLE);
                }
                handleCourseData(courseList);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mBinding.smLy.finishLoadMore();
                if (pagingController.getCurPage() == 1) {
                    mBinding.rcCourse.setVisibility(View.GONE);
                    mBinding.tvCourse.setVisibility(View.GONE);
                }
            }
        }, "2", TiKuUtils.getSubjectId(context), pagingController.getCurPage(), pagingController.getPageLimit());
    }

    private void handleCourseData(List<EntityOnLineCourse> list) {
        // Page 1 clears the list, so a new first page never stacks on old data; later pages, such
        // as page 2, are added after the existing items.
        if (pagingController.getCurPage() == 1) {
            //清空
            courseDatalist.clear();
        }
        courseDatalist.addAll(list);
        if (adapterCourse != null) {
            adapterCourse.notifyDataSetChanged();
        }

        // Passes the size of the page just received, so pagingController decides whether load-more
        // should be turned on or off.
        pagingController.hasNextPage(new PagingController.OnPagingListener() {
            @Override
            public void hasNextPage() {
                mBinding.smLy.setEnableLoadMore(true);
            }

            @Override
            public void hasNoNextPage() {
                mBinding.smLy.setEnableLoadMore(false);
            }
        }, list.size());
    }


}
