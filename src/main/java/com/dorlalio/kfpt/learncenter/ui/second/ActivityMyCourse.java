/*
 * Lists courses from learnCenterModel.getMyCourse a page at a time, filtered by a search keyword,
 * and opens the matching room or purchase page when an item is tapped. Refresh, LoadSir reload,
 * the search action and the 200 ms polling timer all reset coursePagingController to page 1 before
 * calling requestData; load more keeps the current page. A reply for page 1 replaces
 * courseDatalist and drives the LoadSir state, a later page is appended, and the paging controller
 * then switches load more on or off. A tap first asks for the course's pay status. Any screen
 * started through launcher triggers requestData when it returns, and onDestroy cancels the timer.
 */
package com.dorlalio.kfpt.learncenter.ui.second;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.controller.PagingController;
import com.learn.base.image.GlideUtil;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityMyCourseBinding;
import com.dorlalio.kfpt.databinding.ItemLearncenterMycourse2Binding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.LearnCenterModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.learncenter.entity.Entity_Course_PayStatus;
import com.dorlalio.kfpt.learncenter.entity.Entity_MyCourse;
import com.dorlalio.kfpt.learncenter.ui.controll.LiveRoomControll;
import com.dorlalio.kfpt.learncenter.ui.controll.PlayBackRoomControll;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityMyCourse extends BaseActivity {
    private LearnCenterModel learnCenterModel = new LearnCenterModel();
    /**
     * Holds the current page and the page limit sent with every request; every path that refreshes
     * resets it to page 1.
     */
    private PagingController coursePagingController = new PagingController(1,20);

    private List<Entity_MyCourse> courseDatalist = new ArrayList<>();
    private ActivityMyCourseBinding mBinding;
    private BaseRecylerViewAdapter<Entity_MyCourse, BaseRecylerViewHolder> adapter;

    //搜索框相关
    private String lastRequestKeyWord = "";
    private Timer timer;
    private TimerTask timerTask;

    private LoadService mLoadService;
    /**
     * Registered in setConvertView because AndroidX requires registerForActivityResult to be
     * called before the activity is started. Any returning screen triggers requestData with the
     * current keyword and page, whatever the result code.
     */
    private ActivityResultLauncher launcher;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_course);
        view = mBinding.getRoot();
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                requestData();
            }
        });
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        mBinding.smLy.setOnRefreshListener(refreshLayout -> {
            // Refresh goes back to page 1 so that the reply replaces the list; load more below
            // leaves the page as it is, and its reply is appended.
            coursePagingController.resetPage(1);
            requestData();
        });
        mBinding.smLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        mBinding.lyTitle.imgBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        getIntentData();
        initUI();
        initEditText();
        initTimer();
        requestData();
    }
    private void getIntentData() {
        intent = getIntent();
    }

    private void initUI(){
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                coursePagingController.resetPage(1);
                requestData();
            }
        });
        // Starts in the loading state with load more off; handleCourseData turns load more on once
        // the paging controller reports a next page.
        mLoadService.showCallback(LoadingCallback.class);
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(true);

        mBinding.lyTitle.tvTitle.setText("我的课程");
        mBinding.lyTitle.imgBack.setOnClickListener(view -> {
            finish();
        });

        mBinding.lySearch.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#EEF2F5"),UnitConvert.dp2px(34)));

        showCourse();

    }

    private void initEditText(){
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only a search or unspecified action that carries a key event, such as a hardware
                // Enter, is handled here. With a null event the method returns false and the
                // polling timer picks up the text change instead.
                if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent != null) {
                        lastRequestKeyWord = mBinding.etSearch.getText().toString().trim();
                        coursePagingController.resetPage(1);
                        requestData();
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Every 200 ms, compares the trimmed box text with the last requested keyword on the UI thread,
     * where the replies change the page too. Any change resets to page 1 and requests. Typing "a"
     * then "ab" 300 ms apart sends two requests.
     */
    private void initTimer(){
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    String keyWord = mBinding.etSearch.getText().toString().trim();
                    if(lastRequestKeyWord.equals(keyWord)){
                    }else {
                        lastRequestKeyWord = keyWord;
                        coursePagingController.resetPage(1);
                        requestData();
                    }
                });
            }
        };
        // A delay of 0 fires the first tick at once on the Timer's own thread; all view and
        // request work is posted through runOnUiThread inside run.
        timer.schedule(timerTask, 0, 200);
    }

    private void requestData(){
        getMyCourse();
    }

    private void getMyCourse() {
        learnCenterModel.getMyCourse(new IBaseModel.OnLoaderListener<List<Entity_MyCourse>>() {
            @Override
            public void onComplete(List<Entity_MyCourse> data) {
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                // Only page 1 changes the LoadSir state, so a later page that arrives or fails
                // leaves the existing list on screen.
                if (coursePagingController.getCurPage() == 1){
                    mLoadService.showSuccess();
                }
                handleCourseData(data);
            }

            @Override
            public void onError(String errorCode, String msg) {
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                if (coursePagingController.getCurPage() == 1){
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        }, lastRequestKeyWord,coursePagingController.getCurPage(),coursePagingController.getPageLimit());
    }

    private void showCourse() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        if (mBinding.recylerview.getItemDecorationCount() == 0) {
            mBinding.recylerview.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(12)));
        }
        mBinding.recylerview.setLayoutManager(manager);

        adapter = new BaseRecylerViewAdapter<Entity_MyCourse, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemLearncenterMycourse2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_learncenter_mycourse2, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder viewHolder, int position) {
                ItemLearncenterMycourse2Binding binding = DataBindingUtil.bind(viewHolder.itemView);
                final Entity_MyCourse entity = getDatas().get(position);
                // The thumb path is appended to UrlTools.BASE_URL_PIC and loaded center-cropped
                // with rounded corners; a rate of 40 is shown as "已观看40%".
                Glide.with(context).load(UrlTools.BASE_URL_PIC + entity.getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(binding.ivThumb);
                binding.tvName.setText(entity.getName());
                binding.tvProgress.setText("已观看" + entity.getRate()+"%");
                binding.getRoot().setOnClickListener(view -> {
                    getCoursePayStatus(entity);
                });
            }
        };
        adapter.setDatas(courseDatalist);
        mBinding.recylerview.setAdapter(adapter);
    }

    public void getCoursePayStatus(Entity_MyCourse item) {
        // Type sent with the pay-status request: 3 for "bigcolumn", 2 for "column", and 1 for any
        // other stamp.
        int type = 1;//其他类型type为1
        if (item.getStamp().equals("bigcolumn")){//大专栏
            type = 3;
        }else if (item.getStamp().equals("column")){//小专栏
            type = 2;
        }
        learnCenterModel.getCoursePayStatus(new IBaseModel.OnLoaderListener<Entity_Course_PayStatus>() {
            @Override
            public void onComplete(Entity_Course_PayStatus data) {
                // An is_pay of 1 routes by stamp to a playback or live room started through
                // launcher; any other value opens the course page through HomeController. A paid
                // item whose stamp matches none of the branches does nothing.
                if (data.getIs_pay() == 1){//1:已经购买
                    if(item.getStamp().equals("bigcolumn")) {
                        PlayBackRoomControll.goToBigCoulumnPlayBackRoom(launcher,context, item.getId(), "", item.getName(), true);
                    }else if (item.getStamp().equals("column")){
                        PlayBackRoomControll.goToCoulumnPlayBackRoom(launcher,context,item.getId(),"",item.getName(),true);
                    }else if(item.getStamp().equals("video") || item.getStamp().equals("offline")){//回放
                        PlayBackRoomControll.goToCourseOldPlayBackRoom(launcher,context,item.getId(),false,false);
                    }else if (item.getStamp().equals("live")){//直播
                        // Live status 4 never reaches this switch because handleCourseData
                        // rewrites it to 1 or 2; any other value outside 1 to 3 matches no case
                        // and does nothing.
                        switch (item.getLive_status()){
                            case 1://未开始
                                Utils.showtoast(context,"直播未开始");
                                break;
                            case 2://已开始
                                LiveRoomControll.goToLiveRoom(launcher,context,data.getCategory(),item.getStamp(),item.getId(),"");
                                break;
                            case 3://已结束
                                Utils.showtoast(context,"直播已结束");
                                break;
                        }
                    }
                }else{//未购买
                    HomeController homeController = new HomeController();
                    homeController.goToCourse(context,item.getId(),item.getStamp());
                }
            }

            @Override
            public void onError(String errorCode, String msg) {

            }
        },item.getId(),type);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks, which would otherwise keep posting requests
        // and reading the binding after the activity is destroyed.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        if (timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
    }
    private void handleCourseData(List<Entity_MyCourse> data){
        // Page 1 clears the old list, so a new keyword or a refresh shows only the fresh results;
        // later pages append.
        if (coursePagingController.getCurPage() == 1){
            courseDatalist.clear();
        }
        if (data != null && data.size() > 0){
            for (Entity_MyCourse entity : data) {
                // A live item with status 4 becomes 1 (not started) when UserData.getIsDebugPeople
                // returns "0", and 2 (started, so the room can be entered) for any other value, so
                // the tap switch always has a matching case.
                if (entity.getStamp().equals("live") && entity.getLive_status() == 4) {
                    if (UserData.getIsDebugPeople(context).equals("0")) {
                        entity.setLive_status(1);//未开始
                    } else {
                        entity.setLive_status(2);//已开始
                    }
                }
            }
            courseDatalist.addAll(data);
        }
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
        // The received count, 0 for a null reply, is handed to the paging controller, which
        // decides whether load more is switched on or off.
        coursePagingController.hasNextPage(new PagingController.OnPagingListener() {
            @Override
            public void hasNextPage() {
                mBinding.smLy.setEnableLoadMore(true);
            }

            @Override
            public void hasNoNextPage() {
                mBinding.smLy.setEnableLoadMore(false);
            }
        },data == null ? 0 : data.size());
    }
}
