/*
 * Builds the home screen from a server-supplied list of layout records and keeps a share
 * configuration in user data. Both network helpers post their results to one Handler. That Handler
 * ends any refresh or loading dialog, then routes each message by its code: home data, share
 * config, or the error page. get_homedata clears the container, sets the background, and adds one
 * custom view per record, keyed by the record's mark. Video views are tracked so they can be
 * paused in onPause and released before the next rebuild. A broadcast receiver registered in
 * initData re-fetches both requests when the subject changes, on logout, or on a refresh request.
 */
package com.dorlalio.kfpt.onlineschool.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.listener.OnCallBackListener;
import com.learn.base.loadsir.DataLoadingCallback;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.basics.notice.NoticeManager;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.entity.Entity_Home_Share_Config;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.onlineschool.ui.view.ActivityCourseView;
import com.dorlalio.kfpt.onlineschool.ui.view.AdvertView;
import com.dorlalio.kfpt.onlineschool.ui.view.BannerView;
import com.dorlalio.kfpt.onlineschool.ui.view.BigSpecialCourseView;
import com.dorlalio.kfpt.onlineschool.ui.view.BlankView;
import com.dorlalio.kfpt.onlineschool.ui.view.CourseNavView;
import com.dorlalio.kfpt.onlineschool.ui.view.CourseVideoView;
import com.dorlalio.kfpt.onlineschool.ui.view.HomeLiveCourseView;
import com.dorlalio.kfpt.onlineschool.ui.view.HomeVideoView;
import com.dorlalio.kfpt.onlineschool.ui.view.NoticeView;
import com.dorlalio.kfpt.onlineschool.ui.view.PictureGroupView;
import com.dorlalio.kfpt.onlineschool.ui.view.SearchBarView;
import com.dorlalio.kfpt.onlineschool.ui.view.SpecialCourseView;
import com.dorlalio.kfpt.onlineschool.ui.view.StationNavView;
import com.dorlalio.kfpt.onlineschool.ui.view.TeacherView;
import com.dorlalio.kfpt.onlineschool.ui.view.TextBoxView;
import com.dorlalio.kfpt.onlineschool.ui.view.TopView;
import com.dorlalio.kfpt.onlineschool.ui.view.VideoGoodsView;
import com.dorlalio.kfpt.onlineschool.ui.view.ViewBgControl;
import com.dorlalio.kfpt.onlineschool.ui.view.XqLiveView;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class Fragment_Home extends BaseFragment {
    private String TAG = "Fragment_Home";
    private SmartRefreshLayout sm_ly;//下拉刷新;

    private LinearLayout ly_root;//首页数据容器；
    private ImageView iv_bg;
    private Intent intent;
    private LoadService mLoadService;
    /**
     * Holds the records from the latest successful home response; each rebuild replaces the whole
     * list.
     */
    private List<Entity_Home_Data.DataBean.RecordBean> dataBeans=new ArrayList<>();
    private MyHttpUtils xhu=null;
    private MyHttpUtils_TiKu xhu_tiku=null;
    private Gson gson=new Gson();
    /**
     * Background layout listener returned by ViewBgControl.setBg; each rebuild hands it to
     * deleteListener before a new background is applied.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener = null;
    /**
     * Set only after registerReceiver succeeds, so onDestroy unregisters only a receiver that was
     * actually registered.
     */
    private boolean isResiter=false;
    /**
     * Video views created in the current layout; onPause pauses them and the next rebuild releases
     * them before the views are removed.
     */
    private List<HomeVideoView> homeVideoViewList=new ArrayList<>();
    HomeController homeController=new HomeController();
    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_home01, null);
    }
    @Override
    protected void findViewById() {
        sm_ly =  mRootView.findViewById(R.id.sm_ly);
        //状态页
        mLoadService= LoadSir.getDefault().register(sm_ly, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallback.class);
                http_homedata();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        ly_root=mRootView.findViewById(R.id.ly_root);
        iv_bg=mRootView.findViewById(R.id.iv_bg);
    }
    @Override
    protected void setListener() {
        // A pull-to-refresh opens a loading dialog; the Handler dismisses it and finishes the
        // refresh when any response message arrives.
        sm_ly.setOnRefreshListener(refreshlayout -> {
            dialog= Dialog_Factory.loadDialogBlack(getActivity(),"加载中..");
            http_homedata();
        });
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        sm_ly.setEnableLoadMore(false);
        // Both helpers share the same Handler, so every response, including the error code 404,
        // comes back through handleMessage on the main thread.
        xhu=new MyHttpUtils(getActivity(),handler);
        xhu_tiku=new MyHttpUtils_TiKu(getActivity(),handler);
        // When offline, no request is sent and the error page is shown; the LoadSir retry is then
        // the way to load again.
        if (Utils.isNetworkAvailable(getActivity())){
            http_home_link();
            mLoadService.showCallback(DataLoadingCallback.class);
            //先加载缓存
            if (!Utils.isEmpty(get_save_home())){
                get_save_home();
                http_homedata();
            }else{
                http_homedata();
            }
        }else {
            mLoadService.showCallback(ErrorCallback.class);
        }
        // Each of the three actions triggers the same reload of home data and share config in
        // receiver_refersh.
        IntentFilter filter = new IntentFilter();
        filter.addAction("refersh_home");//首页刷新
        filter.addAction("change");//切换专业方向
        filter.addAction("tuichu_change");//退出登陆主动切换至综合
        //注册一个当收到该广播后执行类中的onReceive函数执行动作
        getContext().registerReceiver(receiver_refersh, filter);
        isResiter=true;
    }

    /**
     * 获取首页分享配置链接
     */
    private void http_home_link(){
        try{
            HashMap<String, String> map = new HashMap<>();
            // Sends an empty parameter map; the Handler passes the reply (what 202) to
            // get_home_link.
            xhu.httpUtils_2("home/shareConfig", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Stores the share title, description, image URL and link, plus the raw JSON, only when
     * errcode is "0"; other codes leave earlier values in place.
     */
    private void get_home_link(String data){
        try {
            if (!Utils.isEmpty(""+data)){
                JSONObject json=new JSONObject(data);
                String errcode=json.getString("errcode");
                if (errcode.equals("0")||errcode=="0"){
                    Entity_Home_Share_Config home_share_config=new Gson().fromJson(data,new TypeToken<Entity_Home_Share_Config>(){}.getType());
                    UserData.setHomeLinkTitle(getActivity(),home_share_config.getData().getHome_title());
                    UserData.setHomeLinkDesc(getActivity(),home_share_config.getData().getHome_desc());
                    UserData.setHomeLinkImgUrl(getActivity(),home_share_config.getData().getHome_img());
                    UserData.setHomeLinkUrl(getActivity(),home_share_config.getData().getHome_link());
                    UserData.setHomeShareConfig(getActivity(),data);
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    /**
     * 调取首页接口
     */
    private void http_homedata(){
        try{
            Map<String, String> data = new HashMap<>();
            // The current subject id selects which home layout the server returns, so switching
            // subject changes all content below.
            String subject= TiKuUtils.getSubjectId(mContext);
            data.put("subject",subject);//专业方向id
            data.put("platform","4");//应用标识
            xhu.httpUtils("HomeBuild/home", data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Parses a home response from the network or the cache. It rebuilds the screen only when
     * errcode is "0"; other codes leave the current views and status page as they are.
     */
    private void get_homedata(String data){
        Dialog_Factory.dialogDismiss(getActivity(),dialog);
        try {
            JSONObject json=new JSONObject(data);
            String errcode=json.getString("errcode");
            if (errcode.equals("0")||errcode=="0"){
                mLoadService.showSuccess();
                Entity_Home_Data home_data=new Gson().fromJson(data,new TypeToken<Entity_Home_Data>(){}.getType());
                dataBeans=home_data.getData().getRecord();
                // Detaches the background listener from the previous build before a new background
                // is chosen, so listeners do not pile up on ly_root.
                new ViewBgControl().deleteListener(listener,ly_root);
                //清空所有
                if (homeVideoViewList.size()>0){
                    for (HomeVideoView item:homeVideoViewList){
                        item.releaseVideo();
                    }
                }

                homeVideoViewList.clear();
                ly_root.removeAllViews();
                //设置背景
                if (home_data.getData().getBg_type().equals("1")){
                    if (!Utils.isEmpty(home_data.getData().getBgcolor().getA())){
                        String color=home_data.getData().getBgcolor().getHex();
                        ly_root.setBackgroundColor(Color.parseColor(color));
                    }
                }else{
                    listener = new ViewBgControl().setBg(mContext, home_data.getData().getBg_type(),
                            home_data.getData().getBgimg(), ly_root, iv_bg);
                }
                if (!Utils.isEmpty(""+dataBeans)){
                    // Views are added in record order, so the server's list order is the on-screen
                    // order. For marks ["top","videoplayer","other"], the result is a TopView,
                    // then a HomeVideoView that is also added to homeVideoViewList; the unmatched
                    // mark adds nothing.
                    for (int i = 0; i < dataBeans.size(); i++) {
                        try{
                            // The return value is unused. If getMemory() returns null, this call
                            // throws NullPointerException, which the catch below swallows, so that
                            // record adds no view and the loop moves on.
                            dataBeans.get(i).getMemory().getInfo();
                            // Marks are compared with equals, so they must match exactly, case
                            // included, for example "tearch" and "xqLive" as written.
                            if (dataBeans.get(i).getMark().equals("top")){
                                TopView topView=new TopView(getActivity(), ly_root,home_data.getData().getRecord().get(i));
                                // Order on a subject change: show a dialog, reload the home data,
                                // submit the default question bank through the question-bank
                                // helper, then broadcast the subject switch and the question bank
                                // refresh.
                                topView.setOnCallBackListener(new OnCallBackListener() {
                                    @Override
                                    public void onCallBack(int type) {
                                        dialog= Dialog_Factory.loadDialogBlack(mContext,"加载中..");
                                        //首页
                                        http_homedata();
                                        //设置默认题库
                                        homeController.submit_majordirection_http(xhu_tiku,getActivity());
                                        //通知切换专业方向，
                                        new NoticeManager().switchSubject(getContext());
                                        //通知切换题库
                                        new NoticeManager().refershQuestionBank(getContext());
                                    }
                                });
                                topView.addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("searchbar")){
                                new SearchBarView(getContext(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("planting")){
                                new BannerView(getContext(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("blank")){
                                new BlankView(getContext(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            } else if (dataBeans.get(i).getMark().equals("textbox")){
                                new TextBoxView(getActivity(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("textaction")){
                                new AdvertView(getContext(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("picturegroup")){
                                new PictureGroupView(getContext(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("notice")){
                                new NoticeView(getContext(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("videoplayer")){
                                //视频播放
                                HomeVideoView homeVideoView=new HomeVideoView(getContext(), ly_root,home_data.getData().getRecord().get(i));
                                homeVideoView.addToRoot();
                                // Kept so onPause and the next rebuild can reach this player.
                                homeVideoViewList.add(homeVideoView);
                            } else if (dataBeans.get(i).getMark().equals("tearch")){
                                new TeacherView(getContext(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("livecourse")){//直播课程
                                HomeLiveCourseView homeLiveCourseView=new HomeLiveCourseView(getContext(), ly_root,home_data.getData().getRecord().get(i));
                                // A callback from the live course block only reloads the home
                                // data; unlike the top bar, it sends no notices.
                                homeLiveCourseView.setOnCallBackListener(new OnCallBackListener() {
                                    @Override
                                    public void onCallBack(int type_num) {
                                        dialog= Dialog_Factory.loadDialogBlack(mContext,"加载中..");
                                        //首页
                                        http_homedata();
                                    }
                                });
                                homeLiveCourseView.addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("video")){
                                new VideoGoodsView(getContext(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("activity")){//活动课程
                                new ActivityCourseView(getContext(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("courseVideo")){//课程视频/轮播
                                new CourseVideoView(getContext(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("column")){//专栏
                                new SpecialCourseView(getContext(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("bigcolumn")){
                                new BigSpecialCourseView(getContext(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("coursenav")){
                                new CourseNavView(getContext(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("stationnav")){
                                new StationNavView(getContext(), ly_root,home_data.getData().getRecord().get(i)).addToRoot();
                            }else if (dataBeans.get(i).getMark().equals("xqLive")){
                                Entity_Home_Data.DataBean.RecordBean recordBean=home_data.getData().getRecord().get(i);
                                // Unlike the other blocks, this view is attached with addView and
                                // built with mContext.
                                new XqLiveView(mContext,ly_root,recordBean).addView();
                            }
                        }catch (NullPointerException e){

                        }
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 如果缓存中有数据，就获取。
     */
    private String get_save_home() {
        CacheEntity cacheEntity = CacheManager.getInstance().get("HomeBuild/home");
        if (!Utils.isEmpty(""+cacheEntity)&&!Utils.isEmpty(""+cacheEntity.getData())){
            get_homedata(cacheEntity.getData().toString());
            return cacheEntity.getData().toString();
        }else{
            return "";
        }
    }


    /**
     * Before any dispatch, each message ends the pull-to-refresh and dismisses an open dialog, so
     * spinners stop on both success and failure. Codes other than 201, 202 and 404 do nothing
     * more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sm_ly.finishRefresh();
            if(!Utils.isEmpty(""+dialog)){
                Dialog_Factory.dialogDismiss(getActivity(),dialog);
            }
            switch (msg.what) {
                case 201:
                    get_homedata(msg.obj.toString());
                    break;
                case 202:
                    get_home_link(msg.obj.toString());
                    break;
                case 404:
                    mLoadService.showCallback(ErrorCallback.class);
                    break;
            }
        }
    };
    /**
     * 调取切换方向、退出登出接收
     */
    private BroadcastReceiver receiver_refersh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
           // The same two requests as the initial load, but the status page is not reset; the
           // views are swapped only if the home response returns errcode "0".
           http_homedata();
           http_home_link();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        //首页视频暂停播放
        if (homeVideoViewList.size()>0){
            for (HomeVideoView homeVideoView:homeVideoViewList){
                homeVideoView.pauseVideo();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against unregistering a receiver that initData never registered, which would
        // throw IllegalArgumentException.
        if(isResiter){
            getContext().unregisterReceiver(receiver_refersh);
        }
    }
}
