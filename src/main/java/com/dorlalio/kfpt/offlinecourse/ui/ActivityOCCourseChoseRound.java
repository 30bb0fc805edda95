/*
 * Lists the rounds of one course and opens the class picker for the round the user taps. initData
 * reads the "id" and "name" extras, shows the name and calls getCourseRound; pull-to-refresh and
 * the LoadSir error page's reload call it too. Each success replaces mList and rebuilds the
 * adapter in showList. Tapping a round starts ActivityOCCourseChoseClass with request code 88, and
 * onActivityResult reloads the rounds only when that screen returns RESULT_OK. Error code "00001"
 * swaps the list for tvNodata while keeping the success state; other codes show the error page.
 */
package com.dorlalio.kfpt.offlinecourse.ui;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.listener.OnItemClickListener;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.ui.ABaseActivity;
import com.learn.base.util.UnitConvert;
import com.learn.http.model.BaseModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ActivityOcCourseChoseroundBinding;
import com.dorlalio.kfpt.offlinecourse.adapter.AdapterOCCourseRound;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseRound;
import com.dorlalio.kfpt.offlinecourse.http.OfflineCourseModel;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityOCCourseChoseRound extends ABaseActivity {
    ActivityOcCourseChoseroundBinding mBinding;
    private OfflineCourseModel offlineCourseModel = new OfflineCourseModel();
    private LoadService mLoadService;
    private String courseId = "";
    private String courseName = "";
    private AdapterOCCourseRound adapterOfflineCourseRound;
    /**
     * Replaced, not refilled, on each successful load; item clicks read this field at click time,
     * so they index the current list.
     */
    private List<EntityOCCourseRound> mList = new ArrayList<>();

    @Override
    protected View getView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_oc_course_choseround);
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.lyTitle.tvTitle.setText("选择上课时间");
        // Registered on smLy, the refresh layout, so the error page covers the list and the
        // pull-to-refresh area.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getCourseRound();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        // Only pull-to-refresh is used; the round list is loaded in one request with no paging.
        mBinding.smLy.setEnableLoadMore(false);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.lyTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.smLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCourseRound();
            }
        });
    }

    @Override
    protected void initData() {
        // These keys are "id" and "name", unlike the "courseId" and "courseName" keys this screen
        // passes on to ActivityOCCourseChoseClass.
        courseId = getIntent().getStringExtra("id");
        courseName = getIntent().getStringExtra("name");

        mBinding.tvName.setText(courseName);
        getCourseRound();
    }

    private void getCourseRound() {
        offlineCourseModel.getCourseRound(new BaseModel.OnLoaderListener<List<EntityOCCourseRound>>() {
            @Override
            public void onComplete(List<EntityOCCourseRound> list) {
                // finishRefresh is called in both callbacks so a pull-to-refresh spinner always
                // stops, whatever the result.
                mBinding.smLy.finishRefresh();
                mBinding.lyData.setVisibility(View.VISIBLE);
                mBinding.tvNodata.setVisibility(View.GONE);
                mLoadService.showSuccess();

                mList.clear();
                mList = list;
                showList();
            }

            @Override
            public void onError(String code, String message) {
                mBinding.smLy.finishRefresh();
                // "00001" counts as "no rounds": the data block is hidden and tvNodata shown,
                // while the load state stays success so pull-to-refresh still works.
                if (code.equals("00001")) {
                    mBinding.lyData.setVisibility(View.GONE);
                    mBinding.tvNodata.setVisibility(View.VISIBLE);
                    mLoadService.showSuccess();
                } else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        }, courseId);
    }

    private void showList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcRound.setLayoutManager(linearLayoutManager);
        // showList runs after every load; the count check keeps repeated loads from stacking extra
        // 10dp spacers.
        if (mBinding.rcRound.getItemDecorationCount() == 0) {
            mBinding.rcRound.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
        }

        adapterOfflineCourseRound = new AdapterOCCourseRound(mContext);
        adapterOfflineCourseRound.setDatas(mList);
        adapterOfflineCourseRound.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // These extra keys match the ones ActivityOCCourseChoseClass.initData reads.
                Intent intent = new Intent(mContext, ActivityOCCourseChoseClass.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("roundId", mList.get(position).getId());
                intent.putExtra("courseName", courseName);
                intent.putExtra("roundName", mList.get(position).getName());
                // 88 is the request code onActivityResult checks.
                startActivityForResult(intent, 88);
            }
        });
        mBinding.rcRound.setAdapter(adapterOfflineCourseRound);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Back or any finish without setResult gives RESULT_CANCELED, so the list is only reloaded
        // after a class was actually chosen.
        if (requestCode == 88 && resultCode == RESULT_OK) {
            getCourseRound();
        }
    }
}
