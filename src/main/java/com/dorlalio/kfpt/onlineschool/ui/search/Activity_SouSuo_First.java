/*
 * Lets the user start a course search. The keyword and the recommended course ids come from the
 * intent, and a CourseSearchView is added to the header. When ids were given, recommended courses
 * are loaded through CourseModel into a horizontal list. Saved history tags are read from
 * LocationSpUtils under locationName. Submitting text or tapping a history tag opens
 * ActivityHomeSearch with that text. History is written both by the search view's
 * saveSearchHistory callback and by search(), and is cleared through a confirm dialog.
 */
package com.dorlalio.kfpt.onlineschool.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.learn.base.util.Tips;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Search_Recommend_Course;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.common.view.CourseSearchView;
import com.dorlalio.kfpt.databinding.ActivityOnlinecourseSearchBinding;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Search_Recommend_Course;
import com.dorlalio.kfpt.tools.LocationSpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索1：搜索界面
 * */
public class Activity_SouSuo_First extends BaseActivity {

    ActivityOnlinecourseSearchBinding mBinding;

    private CourseSearchView courseSearchView;

    //搜索历史缓存key
    String locationName = "LocationOnlineCourse";
    /**
     * Starts as the incoming keyword and is later replaced by submitted text or a tapped history
     * tag; it also becomes the hint of the search view.
     */
    private String strSearch = "";//关键词
    /**
     * When this is null or empty, no recommendation row is shown and no request is made.
     */
    private String recommendCourseIds = "";//推荐课程id
    // 数据类
    private CourseModel courseModel = new CourseModel();

    //搜索历史
    List<String> datalist = new ArrayList<>();
    // 推荐课程
    private Adapter_Search_Recommend_Course adapterSearchRecommendCourse;
    /**
     * The adapter holds this list by reference, so getRecommendCourse refills this same list and
     * then notifies the adapter.
     */
    private List<Entity_Search_Recommend_Course> recommendCourseList = new ArrayList<>();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // 设置内容View
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_onlinecourse_search);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Intent data must be read first, because initSearchView uses strSearch as its hint and
        // the branch below tests recommendCourseIds.
        getIntentData();
        initUI();
        // 初始化标题栏
        initSearchView();
        // 初始化推荐课程
        if(!TextUtils.isEmpty(recommendCourseIds)){
            // The adapter must exist before the request, because onComplete calls
            // notifyDataSetChanged on it.
            initRecommendCourseView();// 推荐课程view
            getRecommendCourse(); // 推荐搜索课程
        }else {
            mBinding.rcRecommendCourse.setVisibility(View.GONE);
        }
        // 初始化历史
        initHistory();
    }

    @Override
    public void onClick(View v) {

    }

    private void initUI() {

        mBinding.smLy.setEnableLoadMore(false);//是否启用上拉加载功能
        mBinding.smLy.setEnableRefresh(false);//是否启用下拉刷新功能

        //删除搜索历史按钮
        mBinding.igShanchu.setOnClickListener(v -> {
            // Asks for confirmation; only ok() wipes the stored history, and cancel leaves it
            // unchanged.
            Dialg_Common_Confirm.Entity_Dialog entity_dialog = new Dialg_Common_Confirm.Entity_Dialog();
            entity_dialog.setStr_content("确定删除全部历史记录？");
            entity_dialog.setStr_cancel_btn("取消");
            entity_dialog.setStr_ok_btn("确定");
            Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(context, entity_dialog);
            dialg_common_confirm.dialog();
            dialg_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                @Override
                public void ok() {
                    //清空缓存
                    LocationSpUtils.putLocationDataBySource(locationName, new ArrayList<>());
                    //清空数据
                    datalist.clear();
                    // Passing the now empty list refreshes the tag layout so it shows no tags.
                    mBinding.flowTagLayout.addTags(datalist);
                    // 隐藏布局
                    mBinding.lyHisetory.setVisibility(View.GONE);
                    mBinding.tvNodata.setVisibility(View.GONE);
                }

                @Override
                public void cancel() {

                }
            });
        });
    }


    private void getIntentData() {
        strSearch = getIntent().getStringExtra("content");
        recommendCourseIds = getIntent().getStringExtra("recommendCourseIds");

    }
    // 获取推荐的搜索课程
    private void getRecommendCourse() {
        // Requests recommended courses for the given ids with the count argument 3. Success fills
        // the list and shows the row; any error hides the row.
        courseModel.getRecommendCourse(new IBaseModel.OnLoaderListener<List<Entity_Search_Recommend_Course>>() {
            @Override
            public void onComplete(List<Entity_Search_Recommend_Course> entity) {
                mBinding.rcRecommendCourse.setVisibility(View.VISIBLE);
                // Clearing before adding keeps the list from growing when the results load more
                // than once.
                recommendCourseList.clear();
                recommendCourseList.addAll(entity);
                adapterSearchRecommendCourse.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                mBinding.rcRecommendCourse.setVisibility(View.GONE);
            }
        }, recommendCourseIds,3);
    }

    // 推荐搜索课程的view
    private void initRecommendCourseView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rcRecommendCourse.setLayoutManager(mLayoutManager);
        adapterSearchRecommendCourse = new Adapter_Search_Recommend_Course(context);
        adapterSearchRecommendCourse.setDatas(recommendCourseList);
        mBinding.rcRecommendCourse.setAdapter(adapterSearchRecommendCourse);
    }

    private void initHistory() {
        // When storage is empty, the history block is hidden. Otherwise the stored entries are
        // copied into datalist in stored order, so tag positions match list indexes. The no-data
        // text stays hidden in both cases.
        if(LocationSpUtils.getLocationDataBySource(locationName).size()==0){
            mBinding.lyHisetory.setVisibility(View.GONE);
            mBinding.tvNodata.setVisibility(View.GONE);
        }else {
            // 添加标签
            datalist.addAll(LocationSpUtils.getLocationDataBySource(locationName));
            mBinding.flowTagLayout.addTags(datalist);
            mBinding.lyHisetory.setVisibility(View.VISIBLE);
            mBinding.tvNodata.setVisibility(View.GONE);
        }

        // 标签的点击事件
        mBinding.flowTagLayout.setTagClickListener(position -> {
           // The tapped tag's position indexes datalist, e.g. tag 0 is the first stored entry; the
           // text in the search field is not used here.
           strSearch =  datalist.get(position);
           goToSearchResult(strSearch);
        });
    }

    private void initSearchView() {
        // The view is created here and released in onDestroy.
        courseSearchView = new CourseSearchView();
        mBinding.lySearchRoot.addView(courseSearchView.getView(context));
        courseSearchView.setCourseType(0);
        courseSearchView.setHintText(strSearch);
        courseSearchView.setCallBack(new CourseSearchView.CallBack() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void onSearch(String strSearch) {
                // Stores the submitted text in the activity field, not just the callback
                // parameter, because search() validates the field.
                Activity_SouSuo_First.this.strSearch = strSearch;
                search();
            }

            @Override
            public void onEditTextChange(String s) {
                // While the field is empty, the history and recommendation content is shown;
                // typing any character hides it.
                if(TextUtils.isEmpty(s)){
                    mBinding.lyContent.setVisibility(View.VISIBLE);
                }else {
                    mBinding.lyContent.setVisibility(View.GONE);
                }

            }

            @Override
            public void saveSearchHistory(String searchContent) {
                // History is written under the same key that initHistory reads and the delete
                // button clears.
                LocationSpUtils.addLocationDataToListBySource(locationName, searchContent);
            }
        });
    }



    /**
     * 搜索
     */
    private void goToSearchResult(String search) {
        Intent intent = new Intent(this, ActivityHomeSearch.class);
        intent.putExtra("keyword", "搜索结果页");
        intent.putExtra("keyword", search);
        startActivity(intent);
    }

    /**
     * 搜索校验
     */
    private void search() {

        // Empty text only shows a toast and stays on this screen; otherwise the text is saved to
        // history and the result screen opens.
        if (TextUtils.isEmpty(strSearch)) {
            Tips.showToast("请输入相关课程关键词");
        } else {
            if (!TextUtils.isEmpty(strSearch)){
                // 保存数据到本地
                LocationSpUtils.addLocationDataToListBySource(locationName, strSearch);
            }

            goToSearchResult(strSearch);

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where onDestroy runs before initSearchView has created the view.
        if(courseSearchView!=null){
            courseSearchView.destory();
        }
    }
}
