/*
 * Shows a category screen with a recommended-course block above three swipeable course-list tabs,
 * each a FragmentMoreCourse given a type argument. The intent supplies the title, the starting tab
 * and the category id, and the category id drives the recommended request. That request fills one
 * highlighted top course and a list of the rest, or hides the block when nothing comes back. The
 * tab strip and the ViewPager are kept in step through change_tab, which both the tab click
 * handler and the page-change listener call. Pull-to-refresh reloads the recommended block and
 * asks the fragment on the current tab to refresh itself.
 */
package com.dorlalio.kfpt.onlineschool.ui.list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.learn.base.image.GlideUtil;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.databinding.ActivityGroupCourseBinding;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_OnLine_Recommend_Course;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Search_Recommend_Course;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:推荐课程
 */
public class ActivityGroupCourse extends BaseActivity {

    private ImageView imgBack;
    private TextView tvTitle;
    private ImageView imgTitleRight;
    private ImageView iv_search;
    private ActivityGroupCourseBinding mBinding;
    private Adapter_Tab_MulitItem adapter_tab;
    private List<Tab_MultipleEntity> datalist = new ArrayList<>();
    /**
     * Index of the selected tab and page, shared by initTab, setpage, change_tab and
     * refershCurrentPage; starts from the intent's pos extra, or 0 when absent.
     */
    private int current_tab_position = 0;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Category id sent with every recommended-course request.
     */
    private String cate_id;

    private CourseModel courseModel = new CourseModel();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_course);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tv_title);
        iv_search = findViewById(R.id.iv_search);
        iv_search.setVisibility(View.VISIBLE);


        intent = getIntent();
        tvTitle.setText(intent.getStringExtra("name"));
        // A pos outside 0 to 2 leaves every tab unselected in initTab.
        current_tab_position = intent.getIntExtra("pos", 0);
        cate_id = intent.getStringExtra("cate_id");

        imgTitleRight = findViewById(R.id.imgTitleRight);
        imgTitleRight.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        // Refresh reloads both the recommended block and the current tab's fragment; finishRefresh
        // is called only from the recommended request's callbacks.
        mBinding.smLy.setOnRefreshListener(refreshlayout -> {
            getRecommendCourse();
            refershCurrentPage();
        });
        imgBack.setOnClickListener(v -> {
            finish();
        });
        iv_search.setOnClickListener(v -> {
            new HomeController().goToSearch(ActivityGroupCourse.this, "", "");
        });
    }

    @Override
    protected void initData() {
        // The recommended block stays hidden until a response with at least one course arrives.
        mBinding.lyRecommendCourse.setVisibility(View.GONE);
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(true);
        // Runs before the tabs and pages are built; its callbacks touch only the recommended views
        // and the refresh animation.
        getRecommendCourse();
        initView();
        setpage();
    }

    private void initView() {
        initTab();
    }

    /**
     * 获取推荐
     */
    private void getRecommendCourse() {
        // Only the first returned group is used, for its course list and category name; every
        // path, including errors and an empty result, ends the refresh animation.
        courseModel.getRecommendCourse(new IBaseModel.OnLoaderListener<List<Entity_Search_Recommend_Course>>() {
            @Override
            public void onComplete(List<Entity_Search_Recommend_Course> datas) {
                if (datas.isEmpty()) {
                    mBinding.lyRecommendCourse.setVisibility(View.GONE);
                    mBinding.smLy.finishRefresh();
                    return;
                }
                List<Entity_Search_Recommend_Course.Course> listall = datas.get(0).getCourse();
                if (listall.size() == 0) {
                    mBinding.lyRecommendCourse.setVisibility(View.GONE);
                } else {
                    mBinding.lyRecommendCourse.setVisibility(View.VISIBLE);
                    initRecommendCourse(listall, datas.get(0).getCateName());
                }
                mBinding.smLy.finishRefresh();
            }

            @Override
            public void onError(String code, String msg) {
                mBinding.lyRecommendCourse.setVisibility(View.GONE);
                mBinding.smLy.finishRefresh();
            }
        }, cate_id, 5);

    }

    /**
     * Mutates the passed list: the first course fills the top card and is then removed, and the
     * remaining courses feed the list below. With a single course only the top card is set, and
     * the list below is left as it was.
     */
    private void initRecommendCourse(List<Entity_Search_Recommend_Course.Course> datas, String cate_name) {
        mBinding.lyRecommendCourseBg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8f)));
        mBinding.tvRecommendTitle.setText(cate_name);

        initTopRecommedCourse(datas.get(0));
        if (datas.size() > 1) {
            datas.remove(0);
            initOtherRecommedCourse(datas);
        }
    }

    /**
     * The view count keeps the full number and appends a plus sign above 9999, so 12000 hits reads
     * 12000+ followed by the viewed suffix, while 500 reads 500 followed by the suffix alone.
     */
    private void initTopRecommedCourse(Entity_Search_Recommend_Course.Course course) {
        //导入圆角图片
        Glide.with(context)
                .load(UrlTools.BASE_URL_PIC + course.getCourseThumb())
                .apply(GlideUtil.getCenterCropAndRadiusRP(5F))
                .into(mBinding.ivTopRecommendcourseThumb);

        //课程标题
        mBinding.tvTopRecommendcourseName.setText(course.getCourseName());
        //浏览量
        String browseNumStr = ((course.getHits()) > 9999) ? (course.getHits() + "+人已浏览") : (course.getHits() + "人已浏览");
        mBinding.tvTopRecommendcoursePeople.setText(browseNumStr);

        //价格
        mBinding.tvTopRecommendcoursePriceIcon.setVisibility(NumberUtil.isZero(course.getPrice()) ? View.GONE : View.VISIBLE);
        // A zero price hides the currency icon and shows the free label in place of the price
        // string.
        String coursePice = NumberUtil.isZero(course.getPrice()) ? "免费" : course.getPrice();
        mBinding.tvTopRecommendcoursePrice.setText(coursePice);

        //跳转课程
        mBinding.lyTopRecommedCourse.setOnClickListener(v -> new HomeController().goToCourse(context, course.getCourseType(), course.getCourseId()));
    }


    /**
     * Converts each recommended course into an EntityOnLineCourse, copying id, name, both prices,
     * thumbnail and hits and deriving the stamp from the course type. A new adapter is set on
     * every call, while the 9dp spacing decoration is added only once.
     */
    private void initOtherRecommedCourse(List<Entity_Search_Recommend_Course.Course> list) {
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (mBinding.rcRecommendCourse.getItemDecorationCount() == 0) {
            mBinding.rcRecommendCourse.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(9)));
        }
        mBinding.rcRecommendCourse.setLayoutManager(linearLayoutManager);

        //数据适配
        List<EntityOnLineCourse> adapterList = new ArrayList<>();
        for (Entity_Search_Recommend_Course.Course datum : list) {
            EntityOnLineCourse data = new EntityOnLineCourse();
            data.setId(datum.getCourseId());
            data.setName(datum.getCourseName());
            data.setPrice(datum.getPrice());
            data.setXprice(datum.getXprice());
            data.setThumb(datum.getCourseThumb());
            data.setHits(datum.getHits());
            data.setStamp(new HomeController().changeCourseType(datum.getCourseType()));
            adapterList.add(data);
        }
        //适配器
        Adapter_OnLine_Recommend_Course mAdapter_onlineCourse = new Adapter_OnLine_Recommend_Course(context);
        mAdapter_onlineCourse.setDatas(adapterList);
        mBinding.rcRecommendCourse.setAdapter(mAdapter_onlineCourse);

    }



    /**
     * Builds three tabs with identical styling and item type 3, in the same order as the pages
     * setpage creates, then marks the one at current_tab_position as selected.
     */
    private void initTab() {
        LinearLayoutManager mgr1 = new LinearLayoutManager(this);
        mgr1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rcTabs.setLayoutManager(mgr1);
        datalist.clear();
        Tab_Entity tabEntity = new Tab_Entity();
        tabEntity.setName("推荐课程");
        tabEntity.setSelect(false);
        tabEntity.setName_color("#777777");
        tabEntity.setName_select_color("#418DFD");
        tabEntity.setName_size(16);
        tabEntity.setView_width(25);
        Tab_MultipleEntity tabMultipleEntity = new Tab_MultipleEntity(3, tabEntity);
        datalist.add(tabMultipleEntity);

        tabEntity = new Tab_Entity();
        tabEntity.setName("通关课程");
        tabEntity.setName_color("#777777");
        tabEntity.setName_select_color("#418DFD");
        tabEntity.setName_size(16);
        tabEntity.setView_width(25);
        tabEntity.setSelect(false);
        tabMultipleEntity = new Tab_MultipleEntity(3, tabEntity);
        datalist.add(tabMultipleEntity);

        tabEntity = new Tab_Entity();
        tabEntity.setName("精品网课");
        tabEntity.setSelect(false);
        tabEntity.setName_color("#777777");
        tabEntity.setName_select_color("#418DFD");
        tabEntity.setName_size(16);
        tabEntity.setView_width(25);
        tabMultipleEntity = new Tab_MultipleEntity(3, tabEntity);
        datalist.add(tabMultipleEntity);

        for (int i = 0; i < datalist.size(); i++) {
            if (i == current_tab_position) {
                datalist.get(i).getContent().setSelect(true);
            }
        }
        adapter_tab = new Adapter_Tab_MulitItem(this, datalist);
        mBinding.rcTabs.setAdapter(adapter_tab);
        // A click updates the selection and moves the pager; when the page actually changes, the
        // pager's listener calls change_tab again with the same position.
        adapter_tab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                change_tab(position);
                mBinding.viewpager.setCurrentItem(position);
            }
        });
    }

    /**
     * Destroys any previously built fragments before rebuilding; on the first call the list is
     * empty, so nothing is destroyed.
     */
    private void setpage() {
        if (fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onDestroy();
            }
        }

        fragmentList.clear();
        // Page types map by index: page 0, the first tab, gets type 3, page 1 gets type 2, and
        // page 2 gets type 1.
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putString("type", "3");
            } else if (i == 1) {
                bundle.putString("type", "2");
            } else if (i == 2) {
                bundle.putString("type", "1");
            }
            FragmentMoreCourse fragment_more_course = new FragmentMoreCourse();
            fragment_more_course.setArguments(bundle);
            fragmentList.add(fragment_more_course);
        }
        FragmentVpAdapter fcAdapter = new FragmentVpAdapter(getSupportFragmentManager(), fragmentList);
        mBinding.viewpager.setAdapter(fcAdapter);
        mBinding.viewpager.setCurrentItem(current_tab_position);
        // With a limit equal to the page count, the pager retains all three pages instead of
        // discarding those away from the current one.
        mBinding.viewpager.setOffscreenPageLimit(fragmentList.size());//加载页面的个数
        mBinding.viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Keeps the tab strip in step with swipes: selection is updated and the strip scrolls so the
     * selected tab is visible.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int arg0) {
            change_tab(arg0);
            mBinding.rcTabs.scrollToPosition(arg0);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) { }
        @Override
        public void onPageScrollStateChanged(int arg0) { }
    }

    /**
     * Marks the tab at position as selected and every other tab as unselected, then redraws the
     * whole strip.
     */
    private void change_tab(int position) {
        current_tab_position = position;
        for (int i = 0; i < datalist.size(); i++) {
            if (i == position) {
                datalist.get(i).getContent().setSelect(true);
            } else {
                datalist.get(i).getContent().setSelect(false);
            }
        }
        adapter_tab.notifyDataSetChanged();
    }

    private void refershCurrentPage() {
        // The bounds check guards the cast; every entry setpage adds is a FragmentMoreCourse.
        if (fragmentList.size() > current_tab_position) {
            ((FragmentMoreCourse) fragmentList.get(current_tab_position)).refersh();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
