/*
 * Runs the first search screen for two kinds of course, chosen by the "type" intent extra. The
 * choice fixes the history store, the course type of the embedded CourseSearchView and the result
 * screen opened. A keyword from the search view, the keyboard search action or a tapped history
 * tag is stored in strSearch, and then goToCourseDetail opens the results. History is read from
 * and written to LocationSpUtils under locationName, and it can be cleared after a confirmation
 * dialog.
 */
package com.dorlalio.kfpt.onlineschool.ui.xiaoqizhibo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.learn.base.util.Tips;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.common.view.CourseSearchView;
import com.dorlalio.kfpt.databinding.ActivityXqSearchBinding;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.onlineschool.ui.search.Activity_ShouSuo_Second;
import com.dorlalio.kfpt.tools.LocationSpUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.ui.second.ActivityXQLiveOfflineSearchResult;

import java.util.ArrayList;
import java.util.List;

public class Activity_SouSuo_First_Xiaoqi extends BaseActivity implements TextView.OnEditorActionListener {

    private CourseSearchView courseSearchView;
    ActivityXqSearchBinding mBinding;
    List<String> datalist = new ArrayList<>();
    /**
     * "xq" maps to the "LocationBase" history, course type 1 and Activity_ShouSuo_Second. Every
     * other value maps to "LocationOffline", course type 2 and ActivityXQLiveOfflineSearchResult.
     */
    private String type = "";
    String locationName = "";

    /**
     * Holds the keyword that goToCourseDetail sends, set by the search callback or by a tag tap.
     */
    private String strSearch="";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_xq_search);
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
        // getIntentData must run first, because every later step reads type or locationName.
        getIntentData();
        initUI();
        initSearchView();
        initHistory();
    }

    private void getIntentData() {
        intent = getIntent();
        type = intent.getStringExtra("type");
        if (type.equals("xq")) {
            locationName = "LocationBase";
        } else {
            locationName = "LocationOffline";
        }
    }

    private void initUI() {
        mBinding.igShanchu.setOnClickListener((v) -> {
            Dialg_Common_Confirm.Entity_Dialog entityDialog = new Dialg_Common_Confirm.Entity_Dialog();
            entityDialog.setStr_content("确定删除全部历史记录？");
            entityDialog.setStr_cancel_btn("取消");
            entityDialog.setStr_ok_btn("确定");
            Dialg_Common_Confirm alert7 = new Dialg_Common_Confirm(context, entityDialog);
            alert7.dialog();
            alert7.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                @Override
                public void ok() {
                    // On confirmation, the stored history for this source is replaced with an
                    // empty list. The in-memory tags are then cleared and redrawn, and the history
                    // section is hidden.
                    LocationSpUtils.putLocationDataBySource(locationName, new ArrayList<>());
                    datalist.clear();
                    mBinding.flowTagLayout.addTags(datalist);
                    mBinding.lyHisetory.setVisibility(View.GONE);
                    mBinding.tvNodata.setVisibility(View.GONE);
                }

                @Override
                public void cancel() {

                }
            });
        });
        mBinding.smLy.setEnableLoadMore(false);
    }

    private void initSearchView() {
        courseSearchView = new CourseSearchView();
        mBinding.lySearchRoot.addView(courseSearchView.getView(context));
        if (type.equals("xq")) {
            courseSearchView.setCourseType(1);
        } else {
            courseSearchView.setCourseType(2);
        }
        courseSearchView.setHintText(strSearch);
        courseSearchView.setCallBack(new CourseSearchView.CallBack() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void onSearch(String content) {
                strSearch = content;
                search();
            }

            @Override
            public void saveSearchHistory(String content) {
                // The search view asks this screen to store entries in the same per-source history
                // that initHistory reads.
                LocationSpUtils.addLocationDataToListBySource(locationName, content);
            }

            @Override
            public void onEditTextChange(String text) {

            }
        });
    }

    private void initHistory() {
        // With no stored history, both the history section and the no-data text are hidden.
        // Otherwise the stored keywords fill datalist and the tag layout.
        if (LocationSpUtils.getLocationDataBySource(locationName).size() == 0) {
            mBinding.lyHisetory.setVisibility(View.GONE);
            mBinding.tvNodata.setVisibility(View.GONE);
        } else {
            datalist.addAll(LocationSpUtils.getLocationDataBySource(locationName));
            mBinding.flowTagLayout.addTags(datalist);
            mBinding.lyHisetory.setVisibility(View.VISIBLE);
            mBinding.tvNodata.setVisibility(View.GONE);
        }
        mBinding.flowTagLayout.setTagClickListener((item) -> {
            // The tag index lines up with datalist because the tags were built from that same
            // list.
            strSearch = datalist.get(item);
            goToCourseDetail();
        });
    }

    private void search() {
        // An empty keyword only shows a prompt. Otherwise the keyword is saved to history before
        // the result screen opens.
        if (TextUtils.isEmpty(strSearch)) {
            Tips.showToast("请输入相关课程关键词");
        } else {
            if (!TextUtils.isEmpty(strSearch)) {
                LocationSpUtils.addLocationDataToListBySource(locationName, strSearch);
            }
            goToCourseDetail();
        }
    }

    private void goToCourseDetail() {
        // The two result screens use different extras: "content" plus type "xiaoqi" for one, and
        // "keyword" for the other.
        if (!Utils.isEmpty("" + type)) {
            if (type.equals("xq")) {
                Intent intent = new Intent(Activity_SouSuo_First_Xiaoqi.this, Activity_ShouSuo_Second.class);
                intent.putExtra("content", strSearch);
                intent.putExtra("type", "xiaoqi");
                startActivity(intent);
            } else {
                Intent intent = new Intent(Activity_SouSuo_First_Xiaoqi.this, ActivityXQLiveOfflineSearchResult.class);
                intent.putExtra("keyword",strSearch);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (courseSearchView!=null){
            // Releases the embedded search view after the base teardown.
            courseSearchView.destory();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        // Every editor action is reported as handled, not just the search action.
        return true;
    }

    @Override
    public void onClick(View v) {

    }
}
