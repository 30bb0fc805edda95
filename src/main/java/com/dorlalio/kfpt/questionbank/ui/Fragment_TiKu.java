/*
 * Builds the question-bank home screen from a server-defined layout. tikupage_http posts the
 * subject and a timestamp, MyHandler routes the reply to get_tikupage, and get_tikupage clears
 * ly_root and inflates one view per module according to its mark. Module builders keep progress
 * data and adapters in TreeMaps keyed by the module's position, and the uni-app close callback,
 * onActivityResult and the list click handlers read those maps back to redraw answered counts.
 * Clicks end in jump, the chapter dispatch methods or a uni-app jump through homeUniJump, and most
 * first send users without a token to Activity_Login. Login, logout and refresh broadcasts and the
 * major switcher all rerun tikupage_http.
 */
package com.dorlalio.kfpt.questionbank.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.data_uni.UniDataBaseDao;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_FenLei_SecondListView;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_Home_Fenlei_Linianzhenti;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.realm.RealmDbControl;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.uniapp.HomeUniJump;

import io.dcloud.feature.sdk.DCUniMPSDK;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ms.banner.Banner;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.adapter.Adapter_TiKu_Home_StationNav;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_TiKu;
import com.dorlalio.kfpt.entity.Entity_Home_DaoHang;
import com.dorlalio.kfpt.entity_uniapp.Entity_Param_TiKu;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TestPaper_TiKu_Home_Fenlei;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_Card;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_FenLeiType;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_FenLei_SecondListView_Shijuan;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_Home_Fenlei_JiNengLianXi;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_UniApp;
import com.dorlalio.kfpt.questionbank.ui.datika.Activity_TiKu_DaTiKa;
import com.dorlalio.kfpt.questionbank.ui.hengxiang_mokuai.Activity_HengXiangMoKuai_PaperList;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TaoJuanList;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TestPaperInfo;
import com.dorlalio.kfpt.questionbank.ui.zhangjielianxi.Activity_ZhangJieLianXi;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuControll;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.widgets.NestedExpandaleListView;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.AdapterView;
import com.dorlalio.kfpt.questionbank.adapter.RCAdapter_Home_Paper;
import com.dorlalio.kfpt.questionbank.ui.jinenglianxi.Activity_JiNengLianXi_DaTi;
import com.dorlalio.kfpt.tools.FormatUtils;
import com.learn.base.image.GlideUtil;
import com.ms.banner.holder.BannerViewHolder;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.questionbank.entity.EntityQuestionBankJump;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TiKuBanner;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.widgets.PaoMaTextView;
import android.view.ViewGroup;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.questionbank.ui.zhangjielianxi.Activity_ZhangJieLianXi_DaTi;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.questionbank.ui.highfrequency.Activity_HighFrequency;
import com.dorlalio.kfpt.questionbank.ui.meiriyilian.Activity_DayPractice;
import com.dorlalio.kfpt.questionbank.ui.mokaodasai.Activity_MoKaoDaSai;
import com.dorlalio.kfpt.questionbank.ui.passmustdo.Activity_PassMustDo;
import com.dorlalio.kfpt.questionbank.ui.recite_testsite.Activity_ReciteTestSite;
import com.dorlalio.kfpt.questionbank.ui.shoucang_biji.Activity_ShouCangAndBiJi;
import com.dorlalio.kfpt.questionbank.ui.tixinglianxi.Activity_TiXingLianXi;
import com.dorlalio.kfpt.questionbank.ui.wodecuoti.Activity_WoDeCuoTi;
import com.dorlalio.kfpt.questionbank.ui.wodekaoshi.Activity_WoDeKaoShi;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.Activity_ShoppingMall_GoodsDetils;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import com.dorlalio.kfpt.basics.notice.NoticeManager;
import com.dorlalio.kfpt.onlineschool.common.SwitchMajorPopWindow;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean;
import com.dorlalio.kfpt.questionbank.ui.skill.ActivitySkill;
import java.lang.ref.WeakReference;

/**
 * 普通题库模板
 */
/**
 * 题库 首页
 */
/**
 * 题库首页
 */
public class Fragment_TiKu extends BaseFragment {

    /**
     * Tag for the Log.i calls that trace module building in get_tikupage; the other log calls in
     * this class use the literal tags "tiku", "unimp" and "TAG1" instead.
     */
    private String TAG = "Fragment_TiKu";

    /**
     * Request helper for the home-page and skill-status calls (httpUtils12 and httpUtils15), also
     * handed to HomeController when the major changes. Its replies come back through mMyHandler,
     * so initData must create it after the handler.
     */
    private MyHttpUtils_TiKu xhu = null;
    /**
     * Second request helper, used only by suspen_http for the notice poll. It shares mMyHandler
     * with xhu, so its reply is handled by the same switch in MyHandler.
     */
    private MyHttpUtils xhu_normal = null;

    private SmartRefreshLayout sm_ly;
    private LinearLayout ly_ui;
    private LinearLayout ly_root;
    private NestedScrollView sv_bg;
    private TextView tv_loading;
    private TextView tv_nerror;
    private RelativeLayout rl_info;
    /**
     * Loading dialog opened by pull-to-refresh. It is separate from the inherited dialog field,
     * which the major switch and the skill-status request use; the reply handling and the category
     * tab layout listener dismiss both, so either can be the one open.
     */
    Dialog dialog2 = null;
    /**
     * Mirrors the last setUserVisibleHint call; tikupage_http reads it to decide whether a reload
     * should also poll the notice endpoint.
     */
    boolean fragment_is_visiable = false;
    /**
     * Keeps notice dialogs from stacking: get_suspen sets it when it opens one and clears it only
     * when the user confirms that dialog.
     */
    boolean suspen_tishi_isshow = false;
    /**
     * Performs the uni-app jumps. Callers in this class treat a true return as handled and stop
     * there; a false return lets them fall back to a native screen or, in some branches, to
     * nothing.
     */
    HomeUniJump homeUniJump = new HomeUniJump();


    /**
     * Created first in initData because both request helpers receive it in their constructors and
     * post their results to it.
     */
    private MyHandler mMyHandler;

    /**
     * VIP flag taken from the last successful home-page reply. initTop and the testsite branch of
     * jump compare it with 1, and initBanner passes it on to controller.goToActivity; it keeps its
     * old value when a reload fails.
     */
    private int userVip = 0;

    @Override
    public View initView() {
        Log.e("tiku", "initView");
        // The inflated layout must contain every id that findViewById looks up: sm_ly, ly_ui,
        // ly_root, sv_bg and the three status views tv_loading, tv_nerror and rl_info.
        return LinearLayout.inflate(getActivity(), R.layout.fragment_tiku, null);
    }

    /**
     * Tracks whether this tab is on screen and polls the notice endpoint each time it becomes
     * visible; get_suspen then decides whether a dialog appears. If the call arrives before
     * initData has created xhu_normal, the resulting exception is absorbed by the catch in
     * suspen_http.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//fragment可见： 开始加载，可见->不可见，不可见->可见 时执行
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.e("tiku", "initView-setUserVisibleHint-onResume");
            fragment_is_visiable = true;
            // Visibility alone triggers only the notice poll; the page content itself is not
            // reloaded here.
            suspen_http();
        } else {
            fragment_is_visiable = false;
            Log.e("tiku", "initView-setUserVisibleHint-onPause");
        }
    }

    /**
     * Binds the views the rest of the class touches directly: ly_root receives every module view,
     * sv_bg gets the page background from initTop, and tv_loading, tv_nerror and rl_info are
     * hidden once a page has been drawn.
     */
    @Override
    protected void findViewById() {
        sm_ly = (SmartRefreshLayout) mRootView.findViewById(R.id.sm_ly);
        ly_ui = mRootView.findViewById(R.id.ly_ui);
        ly_root = mRootView.findViewById(R.id.ly_root);
        sv_bg = mRootView.findViewById(R.id.sv_bg);
        tv_loading = mRootView.findViewById(R.id.tv_loading);
        tv_nerror = mRootView.findViewById(R.id.tv_nerror);
        rl_info = mRootView.findViewById(R.id.rl_info);
    }

    /**
     * Pull-to-refresh reloads the whole page. MyHandler calls finishRefresh on any reply, so the
     * spinner stops at the first message of any kind, not only the home-page one.
     */
    @Override
    protected void setListener() {
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // A new dialog2 is created on every pull; the field keeps only the latest, and the
            // success, error and failure paths dismiss that one.
            dialog2 = Dialog_Factory.loadDialogBlack(getActivity(), "加载中..");
            tikupage_http();
        });
    }

    /**
     * Order matters: the handler must exist before the two request helpers, and both helpers
     * before the first tikupage_http call. The broadcast receivers and the uni-app close callback
     * are registered afterwards; onDestroy unregisters the receivers.
     */
    @Override
    protected void initData() {
        mMyHandler = new MyHandler(this);

        // Both helpers get the same handler, so every reply, whichever helper sent the request,
        // lands in the one switch in MyHandler.
        xhu = new MyHttpUtils_TiKu(mContext, mMyHandler);
        xhu_normal = new MyHttpUtils(mContext, mMyHandler);
        sm_ly.setEnableLoadMore(false);//不支持上拉加载

        tikupage_http();

        /**
         * 本地登录时刷新
         * */
        IntentFilter filter = new IntentFilter();
        // A local login broadcast goes to receiver_denglu, which clears two static database
        // instances and then reloads the page.
        filter.addAction("login_update_tikuhome");
        mContext.registerReceiver(receiver_denglu, filter);

        // Logout and question-refresh broadcasts are both delivered to receiver_tuichu, which only
        // reloads the page; the second filter is registered through getContext() rather than
        // mContext.
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("tuichu_change");
        mContext.registerReceiver(receiver_tuichu, filter1);

        IntentFilter filterrefersh = new IntentFilter();
        filterrefersh.addAction("refersh_question");
        getContext().registerReceiver(receiver_tuichu, filterrefersh);

        // Runs when a uni-app mini program closes. Past-paper answering happens inside the mini
        // program, so this rereads the stored progress from UniDataBaseDao for every year entry
        // and every top chapter tile and redraws them. Chapter-practice progress is not touched
        // here; onActivityResult refreshes that instead.
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(new DCUniMPSDK.IUniMPOnCloseCallBack() {
            @Override
            public void onClose(String uniMPAppId) {
                Log.e("unimp", uniMPAppId + "被关闭了");
                //ui重新按照本地的做题情况画
                if (lnztcontentBeanYearsList.size() > 0 && lnztAdapterList.size() > 0) {
                    for (Integer j : lnztcontentBeanYearsList.keySet()) {
                        if (lnztcontentBeanYearsList.get(j) != null && lnztcontentBeanYearsList.get(j).size() > 0) {
                            for (int i = 0; i < lnztcontentBeanYearsList.get(j).size(); i++) {
                                // The lookup key is the uni-app table name, both subject-direction
                                // ids and the year. Integer.valueOf below expects the stored index
                                // to be a numeric string and throws NumberFormatException
                                // otherwise.
                                String storedIndex = UniDataBaseDao.getInstance(getContext()).findLnztYearIndex(lnzttableName, UserData.get_tikufangxiang_first(getContext()),
                                        UserData.get_tikufangxiang_second(getContext()), lnztcontentBeanYearsList.get(j).get(i).getUse_year());
                                // A missing stored index resets answerdIndex to 0, so the next
                                // click on that year starts directly instead of offering to
                                // continue.
                                if (!Utils.isEmpty(storedIndex)) {
                                    lnztcontentBeanYearsList.get(j).get(i).setAnswerdIndex(Integer.valueOf(storedIndex));
                                } else {
                                    lnztcontentBeanYearsList.get(j).get(i).setAnswerdIndex(0);
                                }
                                int answeredCount = UniDataBaseDao.getInstance(getContext()).findLnztYearNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()),
                                        UserData.get_tikufangxiang_second(getContext()), lnztcontentBeanYearsList.get(j).get(i).getUse_year());
                                lnztcontentBeanYearsList.get(j).get(i).setAnswerdCount(answeredCount);
                            }
                        }
                        // Notifying after the whole year list is updated redraws the list once per
                        // module rather than once per entry.
                        lnztAdapterList.get(j).notifyDataSetChanged();
                    }
                }

                //章节
                if (lnztchapterdatalist.size() > 0 && lnztchapterviewlist.size() > 0) {
                    for (Integer j : lnztchapterdatalist.keySet()) {
                        if (lnztchapterdatalist.get(j) != null && lnztchapterdatalist.get(j).size() > 0) {
                            for (int i = 0; i < lnztchapterviewlist.get(j).size(); i++) {
                                String s = UniDataBaseDao.getInstance(getContext()).findChapterIndex(lnzttableName, UserData.get_tikufangxiang_first(getContext()),
                                        UserData.get_tikufangxiang_second(getContext()), lnztchapterdatalist.get(j).get(i).getId(), "-1");
                                // The badge shows only for a stored value other than "0"; an empty
                                // value hides it as well, matching the click handlers, which treat
                                // an index of 0 as a fresh start.
                                if (!Utils.isEmpty(s) && !s.equals("0")) {
                                    lnztchapterviewlist.get(j).get(i).setVisibility(View.VISIBLE);
                                } else {
                                    lnztchapterviewlist.get(j).get(i).setVisibility(View.GONE);
                                }

                                // Unlike the badge test, any non-empty value, "0" included, is
                                // parsed into answerdIndex; an empty value resets it to 0.
                                if (!Utils.isEmpty(s)) {
                                    lnztchapterdatalist.get(j).get(i).setAnswerdIndex(Integer.valueOf(s));
                                } else {
                                    lnztchapterdatalist.get(j).get(i).setAnswerdIndex(0);
                                }

                                // The answered count is always overwritten, even when no index is
                                // stored, so the count shown after the mini program closes matches
                                // the table.
                                int answeredCount = UniDataBaseDao.getInstance(getContext()).findChapterNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()),
                                        UserData.get_tikufangxiang_second(getContext()), lnztchapterdatalist.get(j).get(i).getId(), "-1");
                                lnztchapterdatalist.get(j).get(i).setAnswerdCount(answeredCount);
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * 请求题库首页接口
     */
    private void tikupage_http() {
        // Posts the current subject id and a timestamp. The reply is handled by MyHandler, whose
        // case 212 calls get_tikupage. Any exception while building or sending is caught and
        // discarded, so in that case no reload starts and the open loading dialog is left to the
        // next message.
        try {
            Map params = new HashMap<>();
            params.put("subject_id", TiKuUtils.getSubjectId(mContext));
            // The timestamp is the value from Utils.dateToStamp with its last three digits dropped
            // by integer division: 12345678 becomes "12345".
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            xhu.httpUtils12("Home/indexHome", params);
        } catch (Exception e) {
        }


        // While the tab is visible, every reload also rechecks the notice endpoint; a hidden tab
        // waits for setUserVisibleHint to do that.
        if (fragment_is_visiable) {
            suspen_http();
        }
    }

    /**
     * Used by initBanner: goToUni is tried first and, when it returns false, goToActivity opens
     * the native screen.
     */
    TiKuController controller = new TiKuController();

    /**
     * The local progress table that the close callback reads for both years and chapters.
     */
    // 历年真题的数据表名
    String lnzttableName = "lnzt_app";
    /**
     * TreeMaps keep the integer keys in ascending order, so loops over these maps visit keys in
     * that order.
     */
    // 首页导航的数据
    Map<Integer, TreeMap<String, Integer>> daohang = new TreeMap<>();

    /**
     * 章节联系
     */
    //第三层标识
    // 二级(小节名称以及小节下的单元名称)列表
    //此数据用于存储 章节联系
    Map<Integer, List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>>> chapterchildlist = new TreeMap<>();
    //第二层标识
    Map<Integer, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX>> chaptercontentBeanXX = new TreeMap<>();
    // 数据适配器
    Map<Integer, Adapter_TiKu_FenLei_SecondListView> chapterAdapterList = new TreeMap<>();

    /*对应各种历年真题*/
    /**
     * 历年真题
     */
    Map<Integer, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanYear>> lnztcontentBeanYearsList = new TreeMap<>();
    /**
     * lnztcontentBeanYearsList and lnztAdapterList are filled together for each tk_lnzt tab, keyed
     * by module position, and the close callback walks them in key order. None of these maps is
     * cleared in this class, so a reload overwrites entries at positions still in use and leaves
     * entries at positions the new layout no longer has.
     */
    Map<Integer, Adapter_TiKu_Home_Fenlei_Linianzhenti> lnztAdapterList = new TreeMap<>();
    // 存储控件的集合
    Map<Integer, ArrayList<TextView>> lnztchapterviewlist = new TreeMap<>();
    // 章节数据
    Map<Integer, ArrayList<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX>> lnztchapterdatalist = new TreeMap<>();

    /**
     * Login receiver. The static instance fields of UniDataBaseDao and RealmDbControl are set to
     * null before the reload, so the progress reads made while rebuilding the page go through
     * fresh getInstance calls.
     */
    private BroadcastReceiver receiver_denglu = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Order matters: both fields are cleared before tikupage_http, so none of the rebuild
            // reads can use the instances held before the broadcast.
            UniDataBaseDao.uniDataBaseDao = null;
            RealmDbControl.realmDbControl = null;


            tikupage_http();
        }
    };
    /**
     * Shared by the logout and question-refresh broadcasts; unlike receiver_denglu it keeps the
     * database instances and only reloads the page.
     */
    private BroadcastReceiver receiver_tuichu = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            tikupage_http();
        }
    };


    /**
     * Parses the home-page reply and rebuilds ly_root from scratch: each module in data is
     * inflated in server order and appended. A non-"0" errcode only shows the server message and
     * dismisses the dialogs, leaving the previous modules on screen. Only JSONException is caught;
     * number-parsing errors from colour, size or padding fields propagate out of this method.
     */
    private void get_tikupage(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String errcode = object.getString("errcode");
            // errcode "0" marks success; any other value falls through to the else branch at the
            // end, which keeps the old page.
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_HomePage_New entity_homePage = gson.fromJson(json, new TypeToken<Entity_HomePage_New>() {
                }.getType());
                // Stored before any module is built because initTop, initNotice and jump all read
                // the VIP state of this reply.
                userVip = entity_homePage.getUserVip();
                // 获取到的模块的天数
                int days = entity_homePage.getDays();
                List<Entity_HomePage_New.DataBean> data = entity_homePage.getData();
                // removeAllViews runs only after a successful reply, so a failed reload never
                // leaves an empty screen behind.
                ly_root.removeAllViews();
                // Records whether a category-navigation module was built. If none was, the loading
                // views are hidden after the loop; otherwise that module's layout listener hides
                // them.
                boolean catenavigationIsShow = false;
                for (int i = 0; i < data.size(); i++) {
                    Log.i(TAG, "for:" + i);
                    Entity_HomePage_New.DataBean bean = entity_homePage.getData().get(i);
                    // card: a titled block of items that open through jump with the "content"
                    // source. The continue skips every later mark test for this module.
                    if (entity_homePage.getData().get(i).getMark().equals("card")) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tikuhomepage_card, null);

                        LinearLayout ly_title = view.findViewById(R.id.ly_title);
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        TextView tv_title_miaoshu = view.findViewById(R.id.tv_title_miaoshu);
                        RecyclerView rc_card = view.findViewById(R.id.rc_card);
                        LinearLayout ly_card = view.findViewById(R.id.ly_card);
                        // info holds the module's display settings and contentBean its items; both
                        // are read without null checks, so the reply must provide them for card
                        // modules.
                        Entity_HomePage_New.DataBean.ContentBean.InfoBean info = bean.getContent().getInfo();
                        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> contentBean = bean.getContent().getContent();

                        // modelstyle "1" shows the title row; any other value hides it while the
                        // items remain.
                        if (info.getModelstyle().equals("1")) {
                            ly_title.setVisibility(View.VISIBLE);
                        } else {
                            ly_title.setVisibility(View.GONE);
                        }

                        tv_title.setText(info.getTitle());
                        tv_title_miaoshu.setText(info.getDesc());

                        String show = info.getShow();
                        // show "2" lays items out in a 3-column vertical grid with 20 spacing;
                        // show "1" uses one horizontal row. The adapter also receives show.
                        if (show.equals("2")) {
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                            rc_card.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
                            rc_card.setLayoutManager(gridLayoutManager);
                            rc_card.setHasFixedSize(true);
                            rc_card.setNestedScrollingEnabled(false);
                        } else if (show.equals("1")) {
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rc_card.setLayoutManager(layoutManager);
                        }
                        rc_card.setHasFixedSize(true);
                        rc_card.setNestedScrollingEnabled(false);
                        Adapter_TiKu_Card card = new Adapter_TiKu_Card(mContext, contentBean, show);
                        rc_card.setAdapter(card);
                        // finalI copies the loop index into an effectively final local so the
                        // click lambda can capture the module position.
                        int finalI = i;
                        card.setonitemclick((itemview, position1) ->
                        {
                            // Utils.isNotFastClick filters rapid repeated taps before jump runs,
                            // so a double tap does not open two screens.
                            if (Utils.isNotFastClick()) {
                                jump(data.get(finalI), position1, "content");
                            }
                        });
                        ly_root.addView(view);
                        continue;
                    }
                    // catenavigation: a horizontal tab strip over up to six panels. Each content
                    // entry's jump_type selects which panel it fills, and linearLayouts records
                    // the filled panels in entry order so a tab position maps to a panel.
                    if (entity_homePage.getData().get(i).getMark().equals("catenavigation")) {
                        Log.i(TAG, "catenavigation:start" + i);
                        catenavigationIsShow = true;
                        int finalI = i;
                        // Inflated with ly_root as parent but not attached (false), so its layout
                        // params are generated for ly_root; the addView at the end of this branch
                        // attaches it.
                        View catenavigation_view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tiku_fenlei, ly_root, false);

                        RecyclerView catenavigation_rc = catenavigation_view.findViewById(R.id.rc_fenlei_tabs);
                        Entity_HomePage_New.DataBean.ContentBean.InfoBean info = bean.getContent().getInfo();
                        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> contentBeans = bean.getContent().getContent();

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        catenavigation_rc.setLayoutManager(linearLayoutManager);
                        catenavigation_rc.addItemDecoration(new HorizontalItemDecoration(Utils.dp2px(getActivity(), 15)));
                        // The tab adapter gets the module's show value; the same value also picks
                        // the colours of the past-paper badges and is passed to the list adapters
                        // below.
                        Adapter_TiKu_FenLeiType fenLeiType = new Adapter_TiKu_FenLeiType(contentBeans, info.getShow());
                        catenavigation_rc.setAdapter(fenLeiType);
                        // The first layout pass of the tab strip ends the loading state for pages
                        // that contain this module: both loading dialogs are dismissed and the
                        // loading, error and info views hidden. The listener stays attached, so
                        // every later layout change repeats the same hiding.
                        catenavigation_rc.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                if (!Utils.isEmpty(getActivity() + "")) {
                                    Dialog_Factory.dialogDismiss(getActivity(), dialog2);
                                }
                                if (!Utils.isEmpty(getActivity() + "")) {
                                    Dialog_Factory.dialogDismiss(getActivity(), dialog);
                                }
                                tv_loading.setVisibility(View.GONE);
                                tv_nerror.setVisibility(View.GONE);
                                rl_info.setVisibility(View.GONE);
                            }
                        });
                        LinearLayout ly_zhentishijuan = catenavigation_view.findViewById(R.id.ly_zhentishijuan);
                        LinearLayout ly_monishijuan = catenavigation_view.findViewById(R.id.ly_monishijuan);
                        LinearLayout ly_jipinshijuan = catenavigation_view.findViewById(R.id.ly_jipinshijuan);
                        LinearLayout ly_jinengxunlian = catenavigation_view.findViewById(R.id.ly_jinengxunlian);
                        LinearLayout ly_linianzhenti = catenavigation_view.findViewById(R.id.ly_linianzhenti);
                        LinearLayout ly_zhangjielianxi = catenavigation_view.findViewById(R.id.ly_zhangjielianxi);


                        // Filled by the jump_type branches below; the tab click listener closes
                        // over this list and reads it only when clicked, after the loop has filled
                        // it.
                        ArrayList<LinearLayout> linearLayouts = new ArrayList<>();

                        // Tab clicks re-bind both the old and the new tab so the highlight moves,
                        // then show only linearLayouts[position]. Panels are matched by position,
                        // so tabs and panels stay aligned only while every entry's jump_type is
                        // one of the handled branches; an entry of another type gets a tab but
                        // adds no panel.
                        fenLeiType.setonitemclick(new Adapter_TiKu_FenLeiType.ItemClick() {
                            @Override
                            public void Click(View view, int position) {
                                // 当前选中的项
                                int current = fenLeiType.get_click_chose();
                                // 改变选中的项为当前选中的
                                fenLeiType.click_chose(position);
                                // 刷新当前
                                fenLeiType.notifyItemChanged(position);
                                // 刷新点击之前的
                                fenLeiType.notifyItemChanged(current);
                                if (linearLayouts.size() > 0) {
                                    for (int i1 = 0; i1 < linearLayouts.size(); i1++) {
                                        if (i1 == position) {
                                            linearLayouts.get(i1).setVisibility(View.VISIBLE);
                                        } else {
                                            linearLayouts.get(i1).setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        });


                        for (int i2 = 0; i2 < contentBeans.size(); i2++) {
                            // chapter: builds a two-level list where each chapter is a group and
                            // its units are children, with the chapter itself inserted as child 0
                            // so the whole chapter can also be started from the child list.
                            if (contentBeans.get(i2).getJump_type().equals("chapter")) {

                                //第二层标识
                                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> ContentBeanXX = contentBeans.get(i2).getContent();
                                // 第三层标识
                                List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>> child = new ArrayList<>();
                                // Stored under the module position before filling so that
                                // chaptercontentBeanXX.get(i) resolves inside the loop; child is
                                // then filled in place.
                                chapterchildlist.put(i, child);
                                chaptercontentBeanXX.put(i, ContentBeanXX);
                                // The maps are keyed by module position, not by entry, so a module
                                // effectively carries one chapter entry; a second chapter entry in
                                // the same module replaces the first in the maps and refills the
                                // same list view.
                                ExpandableListView lv_second_listview = catenavigation_view.findViewById(R.id.lv_zhangjielainxi_listview);
                                // 获取进度记录
                                for (int j = 0; j < ContentBeanXX.size(); j++) {
                                    // Progress keys come from DB_Utils.makeupId over [subject,
                                    // "1", chapterId, "0", "0"] for the last position and
                                    // [subject, "1", chapterId, "0"] for the answered count.
                                    // handleCateNaChapterData and chapter_to_dati build the same
                                    // shapes, so all three must change together.
                                    String unitVoUid = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", chaptercontentBeanXX.get(i).get(j).getId(), "0", "0"});
                                    // 章节uid
                                    String unitUid = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", chaptercontentBeanXX.get(i).get(j).getId(), "0"});
                                    // 赋值当前节做到多少题
                                    chaptercontentBeanXX.get(i).get(j).setAnswerdIndex(TiKuDaTiJiLuControll.getInstance(getActivity()).findJinDuById(unitVoUid));
                                    // 赋值当前节已经做了多少题
                                    chaptercontentBeanXX.get(i).get(j).setAnswerdCount(TiKuDaTiJiLuControll.getInstance(getActivity()).findHaveDoneNumById(unitUid));
                                    // 章节本身作为单元列表的第一项
                                    Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean listBean = new Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean();
                                    // The header child gets the id "" so the unit keys built below
                                    // for it become [subject, "1", chapterId, "", "0"], and
                                    // sections_to_dati passes "" as its unitID.
                                    listBean.setId("");
                                    listBean.setName(chaptercontentBeanXX.get(i).get(j).getName());
                                    // The header's question count comes from quesNum, or from
                                    // ques_num when quesNum is empty. The unit loop below parses
                                    // it with Integer.valueOf, so one of the two must hold a
                                    // numeric string.
                                    if (!Utils.isEmpty(chaptercontentBeanXX.get(i).get(j).getQuesNum())) {

                                        listBean.setQuesNum(chaptercontentBeanXX.get(i).get(j).getQuesNum());
                                    } else {

                                        listBean.setQuesNum(chaptercontentBeanXX.get(i).get(j).getQues_num());
                                    }
                                    listBean.setStyle(1);
                                    // The header is inserted at index 0 of the unit list from the
                                    // reply, or into a new list when the reply has none. Gson
                                    // builds fresh objects on every parse, so headers do not
                                    // accumulate across reloads.
                                    if (chaptercontentBeanXX.get(i).get(j).getUnit() != null) {
                                        chaptercontentBeanXX.get(i).get(j).getUnit().add(0, listBean);
                                    } else {
                                        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean> unit = new ArrayList<>();
                                        unit.add(0, listBean);
                                        chaptercontentBeanXX.get(i).get(j).setUnit(unit);
                                    }
                                    if (chaptercontentBeanXX.get(i).get(j).getUnit() != null) {
                                        if (chaptercontentBeanXX.get(i).get(j).getUnit().size() > 0) {
                                            for (int k = 0; k < chaptercontentBeanXX.get(i).get(j).getUnit().size(); k++) {
                                                // Unit keys add the unit id: [subject, "1",
                                                // chapterId, unitId, "0"] for the position and
                                                // [subject, "1", chapterId, unitId] for the counts.
                                                String unitVoUid1 = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", chaptercontentBeanXX.get(i).get(j).getId(), chaptercontentBeanXX.get(i).get(j).getUnit().get(k).getId(), "0"});
                                                // 章节uid
                                                String unitUid1 = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", chaptercontentBeanXX.get(i).get(j).getId(), chaptercontentBeanXX.get(i).get(j).getUnit().get(k).getId()});
                                                // 得到中断的信息
                                                int jinDuById = TiKuDaTiJiLuControll.getInstance(getActivity()).findJinDuById(unitVoUid1);
                                                // The stored position is clamped to the last
                                                // question: with quesNum 20, a stored 20 gives 21 >
                                                // 20 and becomes 19, while a stored 5 stays 5. An
                                                // empty or non-numeric quesNum makes Integer.valueOf
                                                // throw NumberFormatException, which the
                                                // JSONException handler does not catch.
                                                chaptercontentBeanXX.get(i).get(j).getUnit().get(k).setAnswerdIndex((jinDuById + 1) > Integer.valueOf(chaptercontentBeanXX.get(i).get(j).getUnit().get(k).getQuesNum()) ?
                                                        (Integer.valueOf(chaptercontentBeanXX.get(i).get(j).getUnit().get(k).getQuesNum()) - 1) : jinDuById);
                                                // Answered and correct counts use the key without
                                                // the trailing "0", the same key chapter_to_dati and
                                                // sections_to_dati delete on restart.
                                                chaptercontentBeanXX.get(i).get(j).getUnit().get(k).setAnswerdCount(TiKuDaTiJiLuControll.getInstance(getActivity()).findHaveDoneNumById(unitUid1));
                                                chaptercontentBeanXX.get(i).get(j).getUnit().get(k).setAnswerdRightCount(TiKuDaTiJiLuControll.getInstance(getActivity()).findRightNumById(unitUid1));
                                                chaptercontentBeanXX.get(i).get(j).getUnit().get(k).setXy_precision(1);
                                            }
                                        }
                                    }
                                    // child holds the very list objects returned by getUnit(), so
                                    // updates made through chaptercontentBeanXX or
                                    // chapterchildlist reach the same unit beans.
                                    child.add(chaptercontentBeanXX.get(i).get(j).getUnit());
                                }
                                // The map already held these same list objects from the puts
                                // above, so these two puts leave the contents unchanged.
                                chapterchildlist.put(i, child);
                                chaptercontentBeanXX.put(i, ContentBeanXX);
                                // 通过适配器展示数据
                                Adapter_TiKu_FenLei_SecondListView secondListViewAdapter = new Adapter_TiKu_FenLei_SecondListView(mContext, chaptercontentBeanXX.get(i), chapterchildlist.get(i), "chapter", info.getShow());
                                chapterAdapterList.put(i, secondListViewAdapter);
                                secondListViewAdapter.setItemClick(new Adapter_TiKu_FenLei_SecondListView.ItemClick() {
                                    @Override
                                    public void groupCilck(int position) {
                                        // Both click paths require a token; without one the user
                                        // is sent to Activity_Login and the practice screen is not
                                        // opened.
                                        if (Utils.isEmpty(UserData.getUserToken(getActivity()))) {
                                            Intent intent = new Intent(getActivity(), Activity_Login.class);
                                            startActivity(intent);
                                            return;
                                        }
                                        // finalI is the module key under which this chapter data
                                        // was stored; position is the chapter group.
                                        chapter_to_dati(finalI, position);
                                    }

                                    @Override
                                    public void childCilck(int group, int child) {
                                        if (Utils.isEmpty(UserData.getUserToken(getActivity()))) {
                                            Intent intent = new Intent(getActivity(), Activity_Login.class);
                                            startActivity(intent);
                                            return;
                                        }
                                        // group is the chapter and child the unit within it, where
                                        // child 0 is the chapter header added above.
                                        sections_to_dati(finalI, group, child);

                                    }

                                    @Override
                                    public void changeStatus(int groupPostion, boolean status) {

                                    }
                                });
                                lv_second_listview.setAdapter(secondListViewAdapter);
                                // flags[g] tracks whether group g is expanded. The height helper
                                // uses it to size the list, so the size is recomputed after every
                                // expand and collapse and once here with all groups closed.
                                final Boolean[] flags = new Boolean[chaptercontentBeanXX.get(i).size()];
                                for (int j = 0; j < flags.length; j++) {
                                    flags[j] = false;
                                }
                                lv_second_listview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                                    @Override
                                    public void onGroupCollapse(int groupPosition) {
                                        flags[groupPosition] = false;
                                        Utils.setExpandableListViewHeightBasedOnChildren(lv_second_listview, flags);
                                    }
                                });
                                lv_second_listview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                                    @Override
                                    public void onGroupExpand(int groupPosition) {
                                        flags[groupPosition] = true;
                                        Utils.setExpandableListViewHeightBasedOnChildren(lv_second_listview, flags);
                                    }
                                });
                                // 按展开状态计算列表高度
                                Utils.setExpandableListViewHeightBasedOnChildren(lv_second_listview, flags);
                                // 记录章节练习的布局
                                linearLayouts.add(ly_zhangjielianxi);

                            } else if (contentBeans.get(i2).getJump_type().equals("tk_lnzt")) {
                                // 获取配置的
                                Entity_UniApp entityUniApp = new Entity_UniApp();
                                // tk_lnzt: past papers answered inside a uni-app. entityUniApp and
                                // param_tiKu are built once per entry and captured by every click
                                // listener below, so they describe the tab, not the tapped item.
                                entityUniApp.setUni_appid(contentBeans.get(i2).getUni_appid());
                                entityUniApp.setUni_childpath(contentBeans.get(i2).getUni_childpath());
                                entityUniApp.setUni_jump(contentBeans.get(i2).getUni_jump());
                                entityUniApp.setUni_path(contentBeans.get(i2).getUni_path());
                                // The jump parameters are the module id, mark and subject id, the
                                // first subject direction and this entry's jump type.
                                Entity_Param_TiKu param_tiKu = new Entity_Param_TiKu();
                                // 参数
                                param_tiKu.setId(bean.getId());
                                param_tiKu.setMark(bean.getMark());
                                param_tiKu.setSubid(bean.getSubject_id());
                                param_tiKu.setFirstid(UserData.get_tikufangxiang_first(mContext));
                                param_tiKu.setJump_type(contentBeans.get(i2).getJump_type());
                                // The layout provides exactly three fixed tiles for the first
                                // three papers; anything beyond them is reached through the
                                // look-more link.
                                RelativeLayout rl_lilanzhenti1 = catenavigation_view.findViewById(R.id.rl_linianzhenti_top1);
                                RelativeLayout rl_lilanzhenti2 = catenavigation_view.findViewById(R.id.rl_linianzhenti_top2);
                                RelativeLayout rl_lilanzhenti3 = catenavigation_view.findViewById(R.id.rl_linianzhenti_top3);
                                TextView tv_look_more = catenavigation_view.findViewById(R.id.tv_lookmore);
                                // 获取历年真题数据
                                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> contentBeanx = contentBeans.get(i2).getContent();
                                // 根据设备宽度设置每个view的宽度
                                int width = (Utils.getScreenWidth(getActivity()) - Utils.dp2px(mContext, 90)) / 3;
                                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) rl_lilanzhenti1.getLayoutParams();
                                params1.width = width;
                                rl_lilanzhenti1.setLayoutParams(params1);
                                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) rl_lilanzhenti2.getLayoutParams();
                                params2.width = width;
                                rl_lilanzhenti2.setLayoutParams(params2);
                                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) rl_lilanzhenti3.getLayoutParams();
                                params3.width = width;
                                rl_lilanzhenti3.setLayoutParams(params3);

                                // With one, two or three papers only that many tiles show and the
                                // more link hides; with more than three all tiles and the link
                                // show. An empty or null list hides everything in the else branch.
                                if (contentBeanx != null && contentBeanx.size() > 0) {

                                    // 判断数量，少的时候自动隐藏
                                    if (contentBeanx.size() > 3) {
                                        rl_lilanzhenti1.setVisibility(View.VISIBLE);
                                        rl_lilanzhenti2.setVisibility(View.VISIBLE);
                                        rl_lilanzhenti3.setVisibility(View.VISIBLE);
                                        tv_look_more.setVisibility(View.VISIBLE);
                                    } else if (contentBeanx.size() == 3) {
                                        rl_lilanzhenti1.setVisibility(View.VISIBLE);
                                        rl_lilanzhenti2.setVisibility(View.VISIBLE);
                                        rl_lilanzhenti3.setVisibility(View.VISIBLE);
                                        tv_look_more.setVisibility(View.GONE);
                                    } else if (contentBeanx.size() == 2) {
                                        rl_lilanzhenti1.setVisibility(View.VISIBLE);
                                        rl_lilanzhenti2.setVisibility(View.VISIBLE);
                                        rl_lilanzhenti3.setVisibility(View.GONE);
                                        tv_look_more.setVisibility(View.GONE);
                                    } else if (contentBeanx.size() == 1) {
                                        rl_lilanzhenti1.setVisibility(View.VISIBLE);
                                        rl_lilanzhenti2.setVisibility(View.GONE);
                                        rl_lilanzhenti3.setVisibility(View.GONE);
                                        tv_look_more.setVisibility(View.GONE);
                                    }

                                    // 存储控件的集合
                                    ArrayList<TextView> viewlist = new ArrayList<>();
                                    // 章节list
                                    ArrayList<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> chapterlist = new ArrayList<>();

                                    //创建对应id的shape
                                    GradientDrawable gd = (GradientDrawable) ContextCompat.getDrawable(BaseApplication.context, R.drawable.shap_tiku_home_fenlei_linianzhenti_jixudati).mutate();
                                    // 判断模式样式
                                    if (info.getShow().equals("2")) {
                                        gd.setColor(Color.parseColor("#75C9FF"));
                                    } else {
                                        gd.setColor(Color.parseColor("#FFA336"));
                                    }

                                    //读取数据
                                    if (contentBeanx.size() >= 1) {
                                        // All three badges share the one gd drawable obtained
                                        // above; mutate gave it its own state, so setting its
                                        // colour does not change other views that load the same
                                        // resource.
                                        TextView until_tv_continue_buttom1 = catenavigation_view.findViewById(R.id.tv_jixudati1);
                                        TextView until_tv_name1 = catenavigation_view.findViewById(R.id.tv_name1);
                                        until_tv_name1.setText(contentBeanx.get(0).getName());
                                        // Progress for tile 1 comes from the uni-app table keyed
                                        // by both subject directions and the paper id, with "-1"
                                        // as the last key part; the close callback and the restart
                                        // path use the same key.
                                        String jindu = UniDataBaseDao.getInstance(getContext()).findChapterIndex(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contentBeanx.get(0).getId(), "-1");
                                        // 设置样式
                                        until_tv_continue_buttom1.setBackground(gd);
                                        // The badge shows only for a stored value other than "0",
                                        // signalling a paper the user can continue.
                                        if (jindu != "" && !jindu.equals("0")) {
                                            until_tv_continue_buttom1.setVisibility(View.VISIBLE);
                                        } else {
                                            until_tv_continue_buttom1.setVisibility(View.GONE);
                                        }
                                        // 如果章节联系答卷数量不为空，那么赋值
                                        if (!Utils.isEmpty(jindu)) {
                                            // answerdIndex is set only when a value is stored;
                                            // otherwise it keeps whatever the reply parsed into
                                            // it.
                                            contentBeanx.get(0).setAnswerdIndex(Integer.valueOf(jindu));
                                        }
                                        // 获取章节的数量
                                        int chapterNum = UniDataBaseDao.getInstance(getContext()).findChapterNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contentBeanx.get(0).getId(), "-1");
                                        contentBeanx.get(0).setAnswerdCount(chapterNum);
                                        // viewlist and chapterlist grow in step, one badge and one
                                        // paper per tile, which the close callback relies on when
                                        // indexing both by the same i.
                                        viewlist.add(until_tv_continue_buttom1);
                                        chapterlist.add(contentBeanx.get(0));
                                        // The listener reads the paper through lnztchapterdatalist
                                        // at click time; that list holds the same object as
                                        // contentBeanx.get(0), which the close callback updates
                                        // after each mini-program session.
                                        rl_lilanzhenti1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (Utils.isEmpty(UserData.getUserToken(getContext()) + "")) {
                                                    Intent intent = new Intent(getContext(), Activity_Login.class);
                                                    startActivity(intent);
                                                    return;
                                                }
                                                // 判断是否是接着答题
                                                if (lnztchapterdatalist.get(finalI).get(0).getAnswerdIndex() != 0) {
                                                    // The prompt shows answerdIndex as stored, without
                                                    // the + 1 that chapter_to_dati adds. ok continues
                                                    // from the stored progress, while cancel restarts.
                                                    Dialog_TiKu dialog_tiKu = new Dialog_TiKu(getContext(), "您已做到" + lnztchapterdatalist.get(finalI).get(0).getAnswerdIndex() + "题，是否继续?", "1");
                                                    dialog_tiKu.setButtonText("重新答题", "继续答题");
                                                    dialog_tiKu.dialog();
                                                    dialog_tiKu.setOnAlertListener(new Dialog_Center.AlertListener() {
                                                        @Override
                                                        public void ok() {
                                                            // 跳转到答题
                                                            homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(0));
                                                        }

                                                        @Override
                                                        public void cancel() {
                                                            // Restart deletes the stored progress first and
                                                            // zeroes both counters in memory, so the badge and
                                                            // prompt stay off until the mini program writes new
                                                            // progress.
                                                            UniDataBaseDao.getInstance(getContext()).deleteChapterNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), lnztchapterdatalist.get(finalI).get(0).getId(), "-1");
                                                            // 上次答题还原
                                                            lnztchapterdatalist.get(finalI).get(0).setAnswerdIndex(0);
                                                            lnztchapterdatalist.get(finalI).get(0).setAnswerdCount(0);
                                                            // 跳转到答题
                                                            homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(0));
                                                        }
                                                    });
                                                } else {
                                                    // 未做，直接做
                                                    lnztchapterdatalist.get(finalI).get(0).setAnswerdCount(0);
                                                    lnztchapterdatalist.get(finalI).get(0).setAnswerdIndex(0);
                                                    homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(0));
                                                }
                                                // uniflag is set as soon as the click is handled,
                                                // before the user has chosen in the continue dialog.
                                                BaseApplication.getInstance().uniflag = "tk_lnzt";
                                            }
                                        });

                                    }
                                    if (contentBeanx.size() >= 2) {
                                        // Second tile: the same flow as the first for the paper at
                                        // index 1.
                                        TextView until_tv_continue_buttom2 = catenavigation_view.findViewById(R.id.tv_jixudati2);
                                        TextView until_tv_name2 = catenavigation_view.findViewById(R.id.tv_name2);
                                        until_tv_name2.setText(contentBeanx.get(1).getName());
                                        String jindu = UniDataBaseDao.getInstance(getContext()).findChapterIndex(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contentBeanx.get(1).getId(), "-1");
                                        until_tv_continue_buttom2.setBackground(gd);
                                        if (jindu != "" && !jindu.equals("0")) {
                                            until_tv_continue_buttom2.setVisibility(View.VISIBLE);
                                        } else {
                                            until_tv_continue_buttom2.setVisibility(View.GONE);
                                        }
                                        // 如果章节联系答卷数量不为空，那么赋值
                                        if (!Utils.isEmpty(jindu)) {
                                            contentBeanx.get(1).setAnswerdIndex(Integer.valueOf(jindu));
                                        }
                                        // 获取章节的数量
                                        int chapterNum = UniDataBaseDao.getInstance(getContext()).findChapterNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contentBeanx.get(1).getId(), "-1");
                                        contentBeanx.get(1).setAnswerdCount(chapterNum);
                                        viewlist.add(until_tv_continue_buttom2);
                                        chapterlist.add(contentBeanx.get(1));
                                        // Reads index 1 of the stored list at click time, so it
                                        // follows the same object the close callback updates.
                                        rl_lilanzhenti2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (Utils.isEmpty(UserData.getUserToken(getContext()) + "")) {
                                                    Intent intent = new Intent(getContext(), Activity_Login.class);
                                                    startActivity(intent);
                                                    return;
                                                }
                                                // 判断是否是接着答题
                                                if (lnztchapterdatalist.get(finalI).get(1).getAnswerdIndex() != 0) {
                                                    Dialog_TiKu dialog_tiKu = new Dialog_TiKu(getContext(), "您已做到" + lnztchapterdatalist.get(finalI).get(1).getAnswerdIndex() + "题，是否继续?", "1");
                                                    dialog_tiKu.setButtonText("重新答题", "继续答题");
                                                    dialog_tiKu.dialog();
                                                    dialog_tiKu.setOnAlertListener(new Dialog_Center.AlertListener() {
                                                        @Override
                                                        public void ok() {
                                                            // 跳转到答题
                                                            homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(1));
                                                        }

                                                        @Override
                                                        public void cancel() {
                                                            UniDataBaseDao.getInstance(getContext()).deleteChapterNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), lnztchapterdatalist.get(finalI).get(1).getId(), "-1");
                                                            // 上次答题还原
                                                            lnztchapterdatalist.get(finalI).get(1).setAnswerdIndex(0);
                                                            lnztchapterdatalist.get(finalI).get(1).setAnswerdCount(0);
                                                            // 跳转到答题
                                                            homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(1));
                                                        }
                                                    });
                                                } else {
                                                    // 未做，直接做
                                                    lnztchapterdatalist.get(finalI).get(1).setAnswerdCount(0);
                                                    lnztchapterdatalist.get(finalI).get(1).setAnswerdIndex(0);
                                                    homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(1));
                                                }
                                                BaseApplication.getInstance().uniflag = "tk_lnzt";

                                            }
                                        });
                                    }
                                    if (contentBeanx.size() >= 3) {
                                        // Third tile: the same flow for the paper at index 2.
                                        TextView until_tv_continue_buttom3 = catenavigation_view.findViewById(R.id.tv_jixudati3);
                                        TextView until_tv_name3 = catenavigation_view.findViewById(R.id.tv_name3);
                                        until_tv_name3.setText(contentBeanx.get(2).getName());
                                        String jindu = UniDataBaseDao.getInstance(getContext()).findChapterIndex(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contentBeanx.get(2).getId(), "-1");
                                        until_tv_continue_buttom3.setBackground(gd);
                                        if (jindu != "" && !jindu.equals("0")) {
                                            until_tv_continue_buttom3.setVisibility(View.VISIBLE);
                                        } else {
                                            until_tv_continue_buttom3.setVisibility(View.GONE);
                                        }
                                        // 如果章节联系答卷数量不为空，那么赋值
                                        if (!Utils.isEmpty(jindu)) {
                                            contentBeanx.get(2).setAnswerdIndex(Integer.valueOf(jindu));
                                        }
                                        // 获取章节的数量
                                        int chapterNum = UniDataBaseDao.getInstance(getContext()).findChapterNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contentBeanx.get(2).getId(), "-1");
                                        contentBeanx.get(2).setAnswerdCount(chapterNum);
                                        viewlist.add(until_tv_continue_buttom3);
                                        chapterlist.add(contentBeanx.get(2));
                                        // Reads index 2 of the stored list at click time, like the
                                        // other two tiles.
                                        rl_lilanzhenti3.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (Utils.isEmpty(UserData.getUserToken(getContext()) + "")) {
                                                    Intent intent = new Intent(getContext(), Activity_Login.class);
                                                    startActivity(intent);
                                                    return;
                                                }
                                                // 判断是否是接着答题
                                                if (lnztchapterdatalist.get(finalI).get(2).getAnswerdIndex() != 0) {
                                                    Dialog_TiKu dialog_tiKu = new Dialog_TiKu(getContext(), "您已做到" + lnztchapterdatalist.get(finalI).get(2).getAnswerdIndex() + "题，是否继续?", "1");
                                                    dialog_tiKu.setButtonText("重新答题", "继续答题");
                                                    dialog_tiKu.dialog();
                                                    dialog_tiKu.setOnAlertListener(new Dialog_Center.AlertListener() {
                                                        @Override
                                                        public void ok() {
                                                            // 跳转到答题
                                                            homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(2));
                                                        }

                                                        @Override
                                                        public void cancel() {
                                                            UniDataBaseDao.getInstance(getContext()).deleteChapterNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), lnztchapterdatalist.get(finalI).get(2).getId(), "-1");
                                                            // 上次答题还原
                                                            lnztchapterdatalist.get(finalI).get(2).setAnswerdIndex(0);
                                                            lnztchapterdatalist.get(finalI).get(2).setAnswerdCount(0);
                                                            // 跳转到答题
                                                            homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(2));
                                                        }
                                                    });
                                                } else {
                                                    // 未做，直接做
                                                    lnztchapterdatalist.get(finalI).get(2).setAnswerdCount(0);
                                                    lnztchapterdatalist.get(finalI).get(2).setAnswerdIndex(0);
                                                    homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter(mContext, param_tiKu, entityUniApp, lnztchapterdatalist.get(finalI).get(2));
                                                }
                                                BaseApplication.getInstance().uniflag = "tk_lnzt";
                                            }
                                        });
                                    }
                                    // 保存数据和控件
                                    lnztchapterdatalist.put(i, chapterlist);
                                    // Both lists are saved under the module key once all tiles are
                                    // set up; the tile listeners look them up at click time, so
                                    // they exist before any tile can be tapped.
                                    lnztchapterviewlist.put(i, viewlist);

                                    // 查看更多的点击事件
                                    if (contentBeanx.size() >= 4) {
                                        tv_look_more.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (Utils.isEmpty(UserData.getUserToken(getContext()) + "")) {
                                                    Intent intent = new Intent(getContext(), Activity_Login.class);
                                                    startActivity(intent);
                                                    return;
                                                }
                                                // Opens the complete paper list inside the uni-app;
                                                // the link is wired only when a fourth paper exists,
                                                // matching its visibility above.
                                                homeUniJump.jump_uni_tiku_fenlei_lnzt_chapter_more(mContext, param_tiKu, entityUniApp);
                                            }
                                        });
                                    }
                                }else{
                                    // No papers: all three tiles and the more link are hidden, and
                                    // no listeners are attached to them.
                                    rl_lilanzhenti1.setVisibility(View.GONE);
                                    rl_lilanzhenti2.setVisibility(View.GONE);
                                    rl_lilanzhenti3.setVisibility(View.GONE);
                                    tv_look_more.setVisibility(View.GONE);
                                }

                                // 按年份的列表
                                ListView lv_linianzhenti = catenavigation_view.findViewById(R.id.lv_linianzhenti_listview);
                                // 历年真题的数据
                                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanYear> contnetyears = contentBeans.get(i2).getContnetyears();
                                // Year entries get the same progress restore as the tiles:
                                // answerdIndex is set only when a value is stored, while
                                // answerdCount is always overwritten.
                                if (contnetyears != null) {
                                    if (contnetyears.size() > 0) {
                                        for (int j = 0; j < contnetyears.size(); j++) {
                                            // Year progress is keyed by both subject directions
                                            // and use_year instead of a paper id.
                                            String cnnviews = UniDataBaseDao.getInstance(getContext()).findLnztYearIndex(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contnetyears.get(j).getUse_year());
                                            if (!Utils.isEmpty(cnnviews)) {
                                                contnetyears.get(j).setAnswerdIndex(Integer.valueOf(cnnviews));
                                            }
                                            int cnnview = UniDataBaseDao.getInstance(getContext()).findLnztYearNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), contnetyears.get(j).getUse_year());
                                            contnetyears.get(j).setAnswerdCount(cnnview);
                                        }
                                    }
                                }

                                // The adapter receives the list held in the map, so the close
                                // callback's updates to these objects show after
                                // notifyDataSetChanged.
                                lnztcontentBeanYearsList.put(i, contnetyears);
                                Adapter_TiKu_Home_Fenlei_Linianzhenti linianzhenti = new Adapter_TiKu_Home_Fenlei_Linianzhenti(mContext, lnztcontentBeanYearsList.get(i), info.getShow());
                                lv_linianzhenti.setAdapter(linianzhenti);
                                lnztAdapterList.put(i, linianzhenti);
                                // Year clicks follow the tile pattern: a token check, a
                                // continue-or-restart dialog when answerdIndex is non-zero, and a
                                // direct start otherwise.
                                lv_linianzhenti.setOnItemClickListener((parent, view, position, id) -> {
                                    if (Utils.isEmpty("" + UserData.getUserToken(getContext()))) {
                                        Intent intent = new Intent(getContext(), Activity_Login.class);
                                        startActivity(intent);
                                        return;
                                    }
                                    // 判断是否是接着答题
                                    if (lnztcontentBeanYearsList.get(finalI).get(position).getAnswerdIndex() != 0) {
                                        // position comes from the list view, so it indexes the
                                        // same year list that the adapter draws.
                                        Dialog_TiKu dialog_tiKu = new Dialog_TiKu(getContext(), "您已做到" + lnztcontentBeanYearsList.get(finalI).get(position).getAnswerdIndex() + "题，是否继续?", "1");
                                        dialog_tiKu.setButtonText("重新答题", "继续答题");
                                        dialog_tiKu.dialog();
                                        dialog_tiKu.setOnAlertListener(new Dialog_Center.AlertListener() {
                                            @Override
                                            public void ok() {
                                                // 跳转到答题
                                                homeUniJump.jump_uni_tiku_fenlei_lnzt_nian(mContext, param_tiKu, entityUniApp, lnztcontentBeanYearsList.get(finalI).get(position));
                                            }

                                            @Override
                                            public void cancel() {
                                                // Restart clears the stored year progress with
                                                // deleteLnztYear and zeroes both counters before
                                                // launching.
                                                UniDataBaseDao.getInstance(getContext()).deleteLnztYear(lnzttableName, UserData.get_tikufangxiang_first(getContext()), UserData.get_tikufangxiang_second(getContext()), lnztcontentBeanYearsList.get(finalI).get(position).getUse_year());
                                                // 上次答题还原
                                                lnztcontentBeanYearsList.get(finalI).get(position).setAnswerdCount(0);
                                                lnztcontentBeanYearsList.get(finalI).get(position).setAnswerdIndex(0);
                                                // 跳转到答题
                                                homeUniJump.jump_uni_tiku_fenlei_lnzt_nian(mContext, param_tiKu, entityUniApp, lnztcontentBeanYearsList.get(finalI).get(position));
                                            }
                                        });
                                    } else {
                                        // 未做，直接做
                                        lnztcontentBeanYearsList.get(finalI).get(position).setAnswerdCount(0);
                                        lnztcontentBeanYearsList.get(finalI).get(position).setAnswerdIndex(0);
                                        homeUniJump.jump_uni_tiku_fenlei_lnzt_nian(mContext, param_tiKu, entityUniApp, lnztcontentBeanYearsList.get(finalI).get(position));
                                    }
                                    // As with the tiles, uniflag is set before the dialog choice
                                    // is made.
                                    BaseApplication.getInstance().uniflag = "tk_lnzt";

                                });
                                // The past-paper panel is registered after its tiles and year list
                                // are set up, whether or not either holds any data.
                                linearLayouts.add(ly_linianzhenti);

                            } else if (contentBeans.get(i2).getJump_type().equals("tk_testpaper")) {
                                // tk_testpaper: the selected-paper list. A configured uni-app jump
                                // wins; otherwise yati_id "0" marks a single paper opened in
                                // Activity_TestPaperInfo, and any other yati_id is a paper set
                                // opened only when is_lock is "1".
                                ListView lv_jipinshijuan = catenavigation_view.findViewById(R.id.lv_jipinshijuan_listview);
                                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> testpapers = contentBeans.get(i2).getContent();
                                lv_jipinshijuan.setAdapter(new Adapter_TestPaper_TiKu_Home_Fenlei(mContext, testpapers, "1"));
                                // finalIndex1 captures the entry position so the click can read
                                // this entry's jump type later.
                                int finalIndex1 = i2;
                                lv_jipinshijuan.setOnItemClickListener((parent, view, position, id) -> {

                                    if (Utils.isEmpty("" + UserData.getUserToken(getContext()))) {
                                        Intent intent = new Intent(getContext(), Activity_Login.class);
                                        startActivity(intent);
                                        return;
                                    }

                                    // 参数
                                    Entity_Param_TiKu param_tiKu2 = new Entity_Param_TiKu();
                                    param_tiKu2.setId(bean.getId());
                                    param_tiKu2.setMark(bean.getMark());
                                    param_tiKu2.setSubid(bean.getSubject_id());
                                    param_tiKu2.setFirstid(UserData.get_tikufangxiang_first(mContext));
                                    param_tiKu2.setJump_type(contentBeans.get(finalIndex1).getJump_type());
                                    // 如果有配置这各跳转，以配置为标准跳转
                                    if (homeUniJump.jump_uni_tiku_fenlei_shijuan(mContext, param_tiKu2, testpapers.get(position))) {
                                        return;
                                    }


                                    // setTestID only fills the parameter object here; the native
                                    // screen gets the id through the test_id extra.
                                    if (testpapers.get(position).getYati_id().equals("0")) {
                                        param_tiKu2.setTestID(testpapers.get(position).getId());
                                        // 原生
                                        Intent intent = new Intent(mContext, Activity_TestPaperInfo.class);
                                        intent.putExtra("test_id", testpapers.get(position).getId());
                                        startActivity(intent);
                                    } else {
                                        // is_lock "1" opens the set; any other value shows the
                                        // not-yet-open toast.
                                        if (!Utils.isEmpty("" + testpapers.get(position).getIs_lock())) {
                                            if (testpapers.get(position).getIs_lock().equals("1")) {
                                                Intent intent = new Intent(mContext, Activity_TaoJuanList.class);
                                                intent.putExtra("titlename", testpapers.get(position).getName());
                                                intent.putExtra("id", testpapers.get(position).getYati_id());
                                                startActivity(intent);
                                            } else {
                                                // 被锁了
                                                Utils.showtoast(mContext, "该试卷暂未开放");
                                            }
                                        }
                                    }
                                });

                                linearLayouts.add(ly_jipinshijuan);

                            } else if (contentBeans.get(i2).getJump_type().equals("tk_jnxl")) {
                                // tk_jnxl: skill-training list. Clicks check the token and then
                                // try only the uni-app jump for the tapped item.
                                ListView lv_jinengxunlian = catenavigation_view.findViewById(R.id.lv_jinengxunlian_listview);
                                // 获取到的技能的参数
                                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> beanXXES = contentBeans.get(i2).getContent();
                                lv_jinengxunlian.setAdapter(new Adapter_TiKu_Home_Fenlei_JiNengLianXi(mContext, beanXXES));
                                Entity_UniApp entityUniApp = new Entity_UniApp();
                                entityUniApp.setUni_appid(contentBeans.get(i2).getUni_appid());
                                entityUniApp.setUni_childpath(contentBeans.get(i2).getUni_childpath());
                                entityUniApp.setUni_jump(contentBeans.get(i2).getUni_jump());
                                entityUniApp.setUni_path(contentBeans.get(i2).getUni_path());
                                int finalIndex2 = i2;
                                // The click builds fresh parameters each time, reading this
                                // entry's jump type through finalIndex2.
                                lv_jinengxunlian.setOnItemClickListener((parent, view, position, id) -> {
                                    if (Utils.isEmpty(UserData.getUserToken(getContext()))) {
                                        Intent intent = new Intent(getContext(), Activity_Login.class);
                                        startActivity(intent);
                                        return;
                                    }
                                    // 参数
                                    Entity_Param_TiKu param_tiKu = new Entity_Param_TiKu();
                                    param_tiKu.setId(bean.getId());
                                    param_tiKu.setMark(bean.getMark());
                                    param_tiKu.setSubid(bean.getSubject_id());
                                    param_tiKu.setFirstid(UserData.get_tikufangxiang_first(mContext));
                                    param_tiKu.setJump_type(contentBeans.get(finalIndex2).getJump_type());

                                    // 如果有配置这各跳转，以配置为标准跳转
                                    if (homeUniJump.jump_uni_tiku_fenlei_shijuan(mContext, param_tiKu, beanXXES.get(position))) {
                                        return;
                                    }


                                });
                                linearLayouts.add(ly_jinengxunlian);
                            } else if (contentBeans.get(i2).getJump_type().equals("modelTest")) {
                                // modelTest and tk_lnztsj build the same grouped paper list,
                                // differing only in the target list view, the tag passed to the
                                // adapter and the panel registered. No click listener is set here;
                                // the adapter receives param_tiKu and entityUniApp through its
                                // setters.
                                Entity_UniApp entityUniApp = new Entity_UniApp();
                                entityUniApp.setUni_appid(contentBeans.get(i2).getUni_appid());
                                entityUniApp.setUni_childpath(contentBeans.get(i2).getUni_childpath());
                                entityUniApp.setUni_jump(contentBeans.get(i2).getUni_jump());
                                entityUniApp.setUni_path(contentBeans.get(i2).getUni_path());
                                Entity_Param_TiKu param_tiKu = new Entity_Param_TiKu();
                                // 参数
                                param_tiKu.setId(bean.getId());
                                param_tiKu.setMark(bean.getMark());
                                param_tiKu.setSubid(bean.getSubject_id());
                                param_tiKu.setFirstid(UserData.get_tikufangxiang_first(mContext));
                                param_tiKu.setJump_type(contentBeans.get(i2).getJump_type());

                                // PaperListAll.get(a) becomes the child list of group a, taken
                                // from that group's getPaper().
                                List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.PaperBean>> PaperListAll = new ArrayList<>();
                                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> PaperList = contentBeans.get(i2).getContent();
                                NestedExpandaleListView nes_zhentishijuan_listview = catenavigation_view.findViewById(R.id.lv_monishijuan_listview);
                                //每一项内容
                                for (int a = 0; a < PaperList.size(); a++) {
                                    PaperListAll.add(PaperList.get(a).getPaper());
                                }
                                //二级列表的适配器
                                Adapter_TiKu_FenLei_SecondListView_Shijuan secondListViewAdapter = new Adapter_TiKu_FenLei_SecondListView_Shijuan(mContext, PaperList, PaperListAll, "modelTest");
                                secondListViewAdapter.setEntity_param_tiKu(param_tiKu);
                                secondListViewAdapter.setEntity_uniApp(entityUniApp);
                                nes_zhentishijuan_listview.setAdapter(secondListViewAdapter);
                                // Registers the mock-paper panel at the next tab position.
                                linearLayouts.add(ly_monishijuan);

                            } else if (contentBeans.get(i2).getJump_type().equals("tk_lnztsj")) {
                                Entity_UniApp entityUniApp = new Entity_UniApp();
                                entityUniApp.setUni_appid(contentBeans.get(i2).getUni_appid());
                                entityUniApp.setUni_childpath(contentBeans.get(i2).getUni_childpath());
                                entityUniApp.setUni_jump(contentBeans.get(i2).getUni_jump());
                                entityUniApp.setUni_path(contentBeans.get(i2).getUni_path());
                                Entity_Param_TiKu param_tiKu = new Entity_Param_TiKu();
                                // 参数
                                param_tiKu.setId(bean.getId());
                                param_tiKu.setMark(bean.getMark());
                                param_tiKu.setSubid(bean.getSubject_id());
                                param_tiKu.setFirstid(UserData.get_tikufangxiang_first(mContext));
                                param_tiKu.setJump_type(contentBeans.get(i2).getJump_type());

                                List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.PaperBean>> PaperListAll = new ArrayList<>();
                                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> PaperList = contentBeans.get(i2).getContent();
                                NestedExpandaleListView nes_zhentishijuan_listview = catenavigation_view.findViewById(R.id.lv_zhentishijuan_listview);
                                //每一项内容
                                for (int a = 0; a < PaperList.size(); a++) {
                                    PaperListAll.add(PaperList.get(a).getPaper());
                                }
                                //二级列表的适配器
                                Adapter_TiKu_FenLei_SecondListView_Shijuan secondListViewAdapter = new Adapter_TiKu_FenLei_SecondListView_Shijuan(mContext, PaperList, PaperListAll, "tk_lnztsj");
                                secondListViewAdapter.setEntity_param_tiKu(param_tiKu);
                                secondListViewAdapter.setEntity_uniApp(entityUniApp);
                                nes_zhentishijuan_listview.setAdapter(secondListViewAdapter);
                                linearLayouts.add(ly_zhentishijuan);
                            }
                        }

                        // Initial state: only the first filled panel is visible and tab 0 is
                        // highlighted.
                        if (linearLayouts.size() > 0) {
                            for (int j = 0; j < linearLayouts.size(); j++) {
                                if (j == 0) {
                                    linearLayouts.get(j).setVisibility(View.VISIBLE);
                                } else {
                                    linearLayouts.get(j).setVisibility(View.GONE);
                                }
                            }
                            // click_chose(0) sets the selection that the first tab click later
                            // reads as the previous tab to re-bind.
                            fenLeiType.click_chose(0);
                            fenLeiType.notifyItemChanged(0);
                        }

                        // The catenavigation view is attached only after every panel has been
                        // filled.
                        ly_root.addView(catenavigation_view);
                        Log.i(TAG, "catenavigation:end" + i);
                    } else if (data.get(i).getMark().equals("planting")) {
                        // planting is the last arm of the card, catenavigation and planting chain;
                        // the marks that follow are tested with separate ifs.
                        View view = initPlating(bean);
                        ly_root.addView(view);
                    }

                    // stationnav, hengnav and vipcard all inflate adapter_tikuhomepage and show
                    // one of its sections: stationnav the icon grid, hengnav and vipcard the
                    // single tappable block.
                    if (data.get(i).getMark().equals("stationnav") || data.get(i).getMark().equals("hengnav") || data.get(i).getMark().equals("vipcard")) {

                        if (data.get(i).getMark().equals("stationnav")) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tikuhomepage, null);
                            Banner banner = view.findViewById(R.id.banner_card);

                            RelativeLayout ly_gongnengmokuai = view.findViewById(R.id.ly_gonenngmokuai);

                            LinearLayout monikaoshi = view.findViewById(R.id.ly_monikaoshi);
                            LinearLayout ly_picturegroup = view.findViewById(R.id.ly_picturegroup);
                            ly_picturegroup.removeAllViews();
                            RecyclerView rc_home_daohang = view.findViewById(R.id.rc_home_daohang1);
                            LinearLayout ly_yuandian = view.findViewById(R.id.ly_yuandian);

                            LinearLayout ly_bg = view.findViewById(R.id.ly_bg);

                            LinearLayout ly_daohang = view.findViewById(R.id.ly_daohang_1);

                            // Only the function-grid section stays visible for stationnav.
                            banner.setVisibility(View.GONE);
                            ly_gongnengmokuai.setVisibility(View.VISIBLE);
                            monikaoshi.setVisibility(View.GONE);
                            ly_picturegroup.setVisibility(View.GONE);
                            Entity_HomePage_New.DataBean.ContentBean.InfoBean info = bean.getContent().getInfo();
                            List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> contentBeanx = data.get(i).getContent().getContent();
                            // 没有导航数据时不再处理后续模块
                            if (contentBeanx == null || contentBeanx.size() <= 0) {
                                // break exits the whole module loop, not only this module, so
                                // modules after an empty stationnav are not built. The code after
                                // the loop still runs, so without a catenavigation module the
                                // loading views are still hidden.
                                break;
                            }
                            // 根据列数
                            if (info.getShow().equals("1")) {
                                // show "1": a fixed vertical grid with 3, 4 or 5 columns for
                                // showtype "1", "2" or anything else, at wrap-content height and
                                // without dots.
                                ly_yuandian.setVisibility(View.GONE);
                                GridLayoutManager gridLayoutManager = null;
                                if (info.getShowtype().equals("1")) {
                                    gridLayoutManager = new GridLayoutManager(mContext, 3);
                                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                                } else if (info.getShowtype().equals("2")) {
                                    gridLayoutManager = new GridLayoutManager(mContext, 4);
                                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                                } else {
                                    gridLayoutManager = new GridLayoutManager(mContext, 5);
                                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                                }

                                rc_home_daohang.setLayoutManager(gridLayoutManager);
                                rc_home_daohang.setHasFixedSize(true);
                                rc_home_daohang.setNestedScrollingEnabled(false);
                                // The params object is changed in place before the view is
                                // attached, so the new height applies at its first layout.
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rc_home_daohang.getLayoutParams();
                                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

                            } else {
                                // Otherwise a paged horizontal grid: columns follow showtype as
                                // above, rows follow showtypenum ("1", "2", else 3) with heights
                                // of 85, 165 and 245 dp, and the dot row is shown.
                                int cloumn = 4;
                                int rowCount = 4;
                                ly_yuandian.setVisibility(View.VISIBLE);
                                if (info.getShowtype().equals("1")) {
                                    cloumn = 3;
                                } else if (info.getShowtype().equals("2")) {
                                    cloumn = 4;
                                } else {
                                    cloumn = 5;
                                }
                                int daohangHeight = Utils.dp2px(mContext, 80);
                                if (info.getShowtypenum().equals("1")) {
                                    rowCount = 1;
                                    daohangHeight = Utils.dp2px(mContext, 85);
                                } else if (info.getShowtypenum().equals("2")) {
                                    rowCount = 2;
                                    daohangHeight = Utils.dp2px(mContext, 165);
                                } else {
                                    rowCount = 3;
                                    daohangHeight = Utils.dp2px(mContext, 245);
                                }
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rc_home_daohang.getLayoutParams();
                                layoutParams.height = daohangHeight;
                                // 横向滚动
                                PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(rowCount, cloumn, PagerGridLayoutManager.HORIZONTAL);
                                // setAllowContinuousScroll(false) is set on the manager before its
                                // page listener is attached.
                                rc_home_daohang.setLayoutManager(layoutManager);
                                layoutManager.setAllowContinuousScroll(false);
                                int finalI = i;
                                // onPageSelect redraws the dots only when the page differs from
                                // the one stored in daohang and there is more than one page;
                                // onPageSizeChanged only logs.
                                layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                                    @Override
                                    public void onPageSizeChanged(int pageSize) {
                                        Log.e("TAG1", "总页数 = " + pageSize);
                                    }

                                    @Override
                                    public void onPageSelect(int pageIndex) {
                                        Log.e("TAG1", "选中页码 = " + pageIndex);
                                        if (daohang != null && daohang.get(finalI) != null) {
                                            // 当前页不相同的情况
                                            if (daohang.get(finalI).get("daohangpageIndex") != pageIndex) {
                                                daohang.get(finalI).put("daohangpageIndex", pageIndex);
                                                // The selected page gets the highlighted dot; the
                                                // row is rebuilt from scratch so its size follows
                                                // the stored page count.
                                                if (daohang.get(finalI).get("daohangpage") > 1) {
                                                    ly_yuandian.removeAllViews();
                                                    for (int m = 0; m < daohang.get(finalI).get("daohangpage"); m++) {
                                                        if (m == pageIndex) {
                                                            ly_yuandian.addView(addDotToLinearlayout(true));
                                                        } else {
                                                            ly_yuandian.addView(addDotToLinearlayout(false));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                                // A snap helper is attached so the grid settles on page
                                // boundaries.
                                PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
                                pageSnapHelper.attachToRecyclerView(rc_home_daohang);

                                // 圆点数量
                                int count = contentBeanx.size();
                                // The page count is the ceiling of items over page size: 11 items
                                // with 4 columns and 2 rows gives 11 / 8 = 1 remainder 3, so 2
                                // pages and 2 dots. A single page draws no dots.
                                int pageSize = cloumn * rowCount;
                                int pages = count / pageSize;
                                if (count % pageSize > 0) {
                                    pages = pages + 1;
                                }
                                ly_yuandian.removeAllViews();
                                if (pages > 1) {
                                    for (int j = 0; j < pages; j++) {
                                        if (j == 0) {
                                            ly_yuandian.addView(addDotToLinearlayout(true));
                                        } else {
                                            ly_yuandian.addView(addDotToLinearlayout(false));
                                        }
                                    }
                                }
                                // daohang keeps the page count and current page per module
                                // position; on a reload the current page entry is kept and only
                                // the page count is replaced.
                                if (daohang.get(i) == null) {
                                    TreeMap<String, Integer> treeMap = new TreeMap<>();
                                    treeMap.put("daohangpage", pages);
                                    treeMap.put("daohangpageIndex", 0);
                                    daohang.put(i, treeMap);
                                } else {
                                    daohang.get(i).put("daohangpage", pages);
                                }

                                // With one page the dot row is hidden again, even though it was
                                // shown above for paged mode.
                                if (daohang.get(i).get("daohangpage") == 1) {
                                    ly_yuandian.setVisibility(View.GONE);
                                } else {
                                    ly_yuandian.setVisibility(View.VISIBLE);
                                }
                            }
                            // Each grid item is copied into an Entity_Home_DaoHang with its title,
                            // image, jump type and uni-app fields. Clicks go through jump with the
                            // position, which rereads the module's content list, so both must keep
                            // the same order.
                            List<Entity_Home_DaoHang> list = new ArrayList<>();
                            list.clear();
                            for (int j = 0; j < contentBeanx.size(); j++) {
                                Entity_Home_DaoHang home_daoHang = new Entity_Home_DaoHang();
                                home_daoHang.setTitle(contentBeanx.get(j).getTitle());
                                home_daoHang.setImg(contentBeanx.get(j).getImg());
                                home_daoHang.setJump_type(contentBeanx.get(j).getJump_type());
                                home_daoHang.setUni_jump(contentBeanx.get(j).getUni_jump());
                                home_daoHang.setUni_appid(contentBeanx.get(j).getUni_appid());
                                home_daoHang.setUni_path(contentBeanx.get(j).getUni_path());
                                home_daoHang.setUni_childpath(contentBeanx.get(j).getUni_childpath());
                                list.add(home_daoHang);
                            }
                            // Item text colour: alpha arrives as a fraction and is scaled by 100
                            // before Utils.RGBToHex, so "0.5" becomes 50. Each part must parse as
                            // a number or the parse throws.
                            int color1 = Color.parseColor(Utils.RGBToHex((int) (Double.parseDouble(info.getColor().getA().replace("", "").trim()) * 100), Integer.parseInt(info.getColor().getR().replace("", "").trim()), Integer.parseInt(info.getColor().getG().replace("", "").trim()), Integer.parseInt(info.getColor().getB().replace("", "").trim())));
                            // The adapter gets the image size, font size, icon display, corner
                            // settings and the colour computed above.
                            Adapter_TiKu_Home_StationNav adapter_tiKu_home_stationNav = new Adapter_TiKu_Home_StationNav(mContext, list, info.getImgsize(), info.getFontsixze(), info.getIconshow(), info.getIsradius(), info.getBorderRadius(), color1);
                            rc_home_daohang.setAdapter(adapter_tiKu_home_stationNav);
                            // finalBean gives the click lambda an effectively final reference to
                            // this module.
                            Entity_HomePage_New.DataBean finalBean = bean;
                            adapter_tiKu_home_stationNav.setonitemclick((itemview, position1) ->
                            {
                                jump(finalBean, position1, "content");
                            });

                            //内间距的设置
                            LinearLayout.LayoutParams layoutParam6 = (LinearLayout.LayoutParams) ly_daohang.getLayoutParams();
                            // Left and right margins are fixed at 15 dp; top and bottom come from
                            // the module's padding values in dp.
                            layoutParam6.setMargins(
                                    Utils.dip2Px(mContext, 15 ), Utils.dip2Px(mContext, Integer.parseInt(info.getPaddingTop())),
                                    Utils.dip2Px(mContext, 15), Utils.dip2Px(mContext, Integer.parseInt(info.getPaddingBottom())));

                            // type3 decides below between a background colour and a background
                            // image.
                            String type3 = info.getType();
                            // The view is measured before being attached and its height copied to
                            // ly_bg, so the background spans the whole block.
                            int height = Utils.measureView(view)[1];
                            RelativeLayout.LayoutParams layoutParam7 = (RelativeLayout.LayoutParams) ly_bg.getLayoutParams();
                            layoutParam7.height = height;


                            // type "1" paints ly_bg with the background colour when one is set;
                            // any other type loads bgimg.
                            if (type3.equals("1")) {
                                if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                                    int color2 = Color.parseColor(Utils.RGBToHex((int) (Double.parseDouble(info.getBackgroundColor().getA().replace("", "").trim()) * 100), Integer.parseInt(info.getBackgroundColor().getR().replace("", "").trim()), Integer.parseInt(info.getBackgroundColor().getG().replace("", "").trim()), Integer.parseInt(info.getBackgroundColor().getB().replace("", "").trim())));
                                    ly_bg.setBackgroundColor(color2);
                                }
                                // Color.alpha(0) is 0, which as a colour is fully transparent, so
                                // the grid lets ly_bg show through.
                                rc_home_daohang.setBackgroundColor(Color.alpha((0)));
                            } else {
                                rc_home_daohang.setBackgroundColor(Color.alpha((0)));
                                if (!Utils.isEmpty(info.getBgimg())) {
                                    // The image is applied whenever Glide delivers it, which can
                                    // be after the view has been added to ly_root.
                                    Glide.with(mContext).load(UrlTools.BASE_URL_PIC + info.getBgimg()).into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                            ly_bg.setBackground(resource);
                                        }
                                    });
                                }
                            }
                            ly_root.addView(view);


                        } else if (data.get(i).getMark().equals("hengnav") || data.get(i).getMark().equals("vipcard")) {
                            // hengnav and vipcard show a single block with title, description,
                            // image and background.
                            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tikuhomepage, null);
                            Banner banner = view.findViewById(R.id.banner_card);

                            RelativeLayout ly_gongnengmokuai = view.findViewById(R.id.ly_gonenngmokuai);

                            LinearLayout monikaoshi = view.findViewById(R.id.ly_monikaoshi);
                            LinearLayout ly_picturegroup = view.findViewById(R.id.ly_picturegroup);
                            LinearLayout ly_monikaoshi_bg = view.findViewById(R.id.ly_monikaoshi_bg);
                            ly_picturegroup.removeAllViews();

                            TextView tv_title = view.findViewById(R.id.tv_title);
                            TextView tv_miaoshu = view.findViewById(R.id.tv_miaoshu);
                            ImageView imageView = view.findViewById(R.id.img);
                            Entity_HomePage_New.DataBean.ContentBean.InfoBean info = bean.getContent().getInfo();
                            tv_title.setText(info.getTitle());
                            tv_miaoshu.setText(info.getDesc());
                            // descsize "1", "2" and "3" map to 12, 14 and 16 sp; other values keep
                            // the size from the layout.
                            if (info.getDescsize().equals("1")) {
                                tv_miaoshu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            } else if (info.getDescsize().equals("2")) {
                                tv_miaoshu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            } else if (info.getDescsize().equals("3")) {
                                tv_miaoshu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            }

                            // The description colour uses the same alpha-times-100 conversion as
                            // the other colours.
                            int color3 = (int) (Double.parseDouble(info.getConcentcolor().getA().replace("", "").trim()) * 100);
                            int i3 = Integer.parseInt(info.getConcentcolor().getR().replace("", "").trim());
                            int color4 = Integer.parseInt(info.getConcentcolor().getG().replace("", "").trim());
                            int color5 = Integer.parseInt(info.getConcentcolor().getB().replace("", "").trim());
                            int parseColor2 = Color.parseColor(Utils.RGBToHex(color3, i3, color4, color5));
                            tv_miaoshu.setTextColor(parseColor2);
                            // The image is loaded from the picture base URL with the shared
                            // application display options.
                            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + info.getImg(), imageView, BaseApplication.OPTIONS_NORMAL);

                            // Only the single-block section is visible for these marks.
                            banner.setVisibility(View.GONE);
                            ly_gongnengmokuai.setVisibility(View.GONE);
                            monikaoshi.setVisibility(View.VISIBLE);
                            ly_picturegroup.setVisibility(View.GONE);
                            String type3 = info.getType();
                            if (type3.equals("1")) {
                                if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                                    int color1 = Color.parseColor(Utils.RGBToHex((int) (Double.parseDouble(info.getBackgroundColor().getA().replace("", "").trim()) * 100), Integer.parseInt(info.getBackgroundColor().getR().replace("", "").trim()), Integer.parseInt(info.getBackgroundColor().getG().replace("", "").trim()), Integer.parseInt(info.getBackgroundColor().getB().replace("", "").trim())));
                                    ly_monikaoshi_bg.setBackgroundColor(color1);
                                }
                            } else if (type3.equals("2")) {
                                //Glide加载图
                                if (!Utils.isEmpty(info.getBgimg()) && mContext != null) {
                                    Glide.with(mContext).load(UrlTools.BASE_URL_PIC + info.getBgimg()).into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                            ly_monikaoshi_bg.setBackground(resource);
                                        }
                                    });

                                }
                            }


                            // finalBean4 gives the click lambda an effectively final reference to
                            // this module.
                            Entity_HomePage_New.DataBean finalBean4 = bean;
                            // The block tries the configured uni-app jump first; otherwise info
                            // jump_type "1" opens the paper list for this module id, "2" the
                            // chapter practice list in MKLX mode for info.getChapter(), and "3"
                            // the answer sheet. Other values do nothing, and no login check is
                            // made here.
                            monikaoshi.setOnClickListener(v ->
                            {
                                // 参数
                                Entity_Param_TiKu param_tiKu5 = new Entity_Param_TiKu();
                                param_tiKu5.setId("" + finalBean4.getId());
                                param_tiKu5.setMark(finalBean4.getMark());
                                param_tiKu5.setSubid("" + finalBean4.getSubject_id());
                                param_tiKu5.setFirstid(UserData.get_tikufangxiang_first(mContext));
                                // 如果有配置这各跳转，以配置为标准跳转
                                if (homeUniJump.jump_uni_tiku_hengnav(mContext, param_tiKu5, finalBean4.getContent().getInfo())) {
                                    return;
                                }

                                // info is the module's settings captured from the enclosing loop
                                // iteration.
                                if (info.getJump_type().equals("1")) {
                                    Intent intent = new Intent(mContext, Activity_HengXiangMoKuai_PaperList.class);
                                    intent.putExtra("titlename", info.getTitle());
                                    intent.putExtra("id", finalBean4.getId() + "");
                                    startActivity(intent);
                                } else if (info.getJump_type().equals("2")) {
                                    Intent intent = new Intent(mContext, Activity_ZhangJieLianXi.class);
                                    intent.putExtra("type_flag", "MKLX");
                                    intent.putExtra("titlename", info.getTitle());
                                    intent.putExtra("id", info.getChapter());
                                    startActivity(intent);
                                } else if (info.getJump_type().equals("3")) {
                                    Intent intent = new Intent(mContext, Activity_TiKu_DaTiKa.class);
                                    intent.putExtra("titlename", info.getTitle());
                                    intent.putExtra("id", finalBean4.getId() + "");
                                    startActivity(intent);
                                }

                            });
                            ly_root.addView(view);
                        }
                    }
                    // The remaining marks each map to a builder method or a small inline view; a
                    // module whose mark matches nothing adds no view.
                    if (entity_homePage.getData().get(i).getMark().equals("picturegroup")) {
                        View view = initPictureGroup(bean);
                        ly_root.addView(view);
                    }
                    if (entity_homePage.getData().get(i).getMark().equals("paper")) {
                        View view = initPaper(bean);
                        ly_root.addView(view);
                    }
                    if (entity_homePage.getData().get(i).getMark().equals("toproof")) {
                        View view = initTop(bean, userVip);
                        ly_root.addView(view);
                    }
                    // blankbox: a spacer whose height and fill come from the module settings.
                    if (entity_homePage.getData().get(i).getMark().equals("blankbox")) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tikuhomepage_black, null);
                        Entity_HomePage_New.DataBean.ContentBean.InfoBean info = bean.getContent().getInfo();
                        LinearLayout ly_blank = view.findViewById(R.id.ly_blank);
                        TextView tv_black = view.findViewById(R.id.tv_black);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_black.getLayoutParams();
                        // The spacer height is info.height in dp; a non-numeric value throws from
                        // Integer.parseInt.
                        layoutParams.height = Utils.dip2Px(mContext, Integer.parseInt(info.getHeight()));
                        tv_black.setLayoutParams(layoutParams);
                        // type "1" fills the spacer with the background colour when set; other
                        // types load bgimg.
                        if (info.getType().equals("1")) {
                            if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                                int color1 = Color.parseColor(Utils.RGBToHex((int) (Double.parseDouble(info.getBackgroundColor().getA().replace("", "").trim()) * 100), Integer.parseInt(info.getBackgroundColor().getR().replace("", "").trim()), Integer.parseInt(info.getBackgroundColor().getG().replace("", "").trim()), Integer.parseInt(info.getBackgroundColor().getB().replace("", "").trim())));
                                tv_black.setBackgroundColor(color1);
                            }
                        } else {
                            //Glide加载图
                            if (!Utils.isEmpty(info.getBgimg()) && mContext != null) {
                                Glide.with(mContext).load(UrlTools.BASE_URL_PIC + info.getBgimg()).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        tv_black.setBackground(resource);
                                    }
                                });

                            }
                        }
                        ly_root.addView(view);
                    }

                    if (entity_homePage.getData().get(i).getMark().equals("notice")) {
                        View view = initNotice(bean, userVip, days);
                        // initNotice returns null for a membership notice shown to a non-VIP user,
                        // so the view is checked before adding.
                        if (!new EmptyUtil<View>().isEmpty(view)) {
                            ly_root.addView(view);
                        }
                    }
                    if (entity_homePage.getData().get(i).getMark().equals("subtitle")) {
                        View view = initSubTitle(bean);
                        ly_root.addView(view);
                    }
                    if (entity_homePage.getData().get(i).getMark().equals("cardlist")) {
                        View view = initCardList(bean);
                        ly_root.addView(view);
                    }
                }
                // Without a catenavigation module no layout listener ends the loading state, so it
                // is ended here once all modules are added.
                if (!catenavigationIsShow) {
                    if (!Utils.isEmpty(getActivity() + "")) {
                        Dialog_Factory.dialogDismiss(getActivity(), dialog2);
                    }
                    if (!Utils.isEmpty(getActivity() + "")) {
                        Dialog_Factory.dialogDismiss(getActivity(), dialog);
                    }
                    tv_loading.setVisibility(View.GONE);
                    tv_nerror.setVisibility(View.GONE);
                    rl_info.setVisibility(View.GONE);
                }
            } else {
                // On a server error the old modules stay on screen; only the message is shown and
                // the dialogs are dismissed.
                Utils.showtoast(getActivity(), object.getString("msg"));
                if (!Utils.isEmpty(getActivity() + "")) {
                    Dialog_Factory.dialogDismiss(getActivity(), dialog2);
                }
                if (!Utils.isEmpty(getActivity() + "")) {
                    Dialog_Factory.dialogDismiss(getActivity(), dialog);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON only dismisses the dialogs; the loading and error views are left as
            // they were.
            e.printStackTrace();
            if (!Utils.isEmpty(getActivity() + "")) {
                Dialog_Factory.dialogDismiss(getActivity(), dialog2);
            }
            if (!Utils.isEmpty(getActivity() + "")) {
                Dialog_Factory.dialogDismiss(getActivity(), dialog);
            }

        }
    }


    /**
     * 点击题库事件处理
     */
    public void handleTiKuClick(Entity_HomePage_New.DataBean kemu_info, List fenleiInfo, int i, Entity_UniApp database, List content_second, AdapterView<?> parent, View view, int position, long id) {
        // Public entry for a skill-practice item. Without a token it opens the login screen and
        // returns nothing else.
        if (Utils.isEmpty(UserData.getUserToken(getContext()) + "")) {
            startActivity(new Intent(getContext(), Activity_Login.class));
        } else {
            // Builds the same parameter object as the list clicks in get_tikupage: module id,
            // mark, subject and first direction.
            Entity_Param_TiKu entity_param_tiKu = new Entity_Param_TiKu();
            entity_param_tiKu.setId(kemu_info.getId());
            entity_param_tiKu.setMark(kemu_info.getMark());
            entity_param_tiKu.setSubid(kemu_info.getSubject_id());
            entity_param_tiKu.setFirstid(UserData.get_tikufangxiang_first(mContext));
            // fenleiInfo must hold ContentBeanx items and content_second ContentBeanXX items,
            // since both are cast when read.
            entity_param_tiKu.setJump_type((((List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx>) fenleiInfo).get(i)).getJump_type());
            //跳转到练习题界面
            if (homeUniJump.jump_uni_tiku_fenlei_jineng(mContext, entity_param_tiKu, database, (Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX) content_second.get(position))) {
            } else {
                // Without a configured uni-app jump, the native skill-practice screen opens at
                // position 0 with no resume (start_pos and if_continue "0") under the JNLXTIXING
                // flag.
                Intent intent = new Intent(getContext(), Activity_JiNengLianXi_DaTi.class);
                intent.putExtra("type_id", ((Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX) content_second.get(position)).getId());
                intent.putExtra("start_pos", "0");
                intent.putExtra("if_continue", "0");
                intent.putExtra("type_flag", "JNLXTIXING");
                intent.putExtra("title", ((Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX) content_second.get(position)).getName());
                startActivity(intent);
            }
        }
    }


    /**
     * 初始化推荐试卷
     */
    private View initPaper(Entity_HomePage_New.DataBean kemu_info) {
        // Builds the recommended-paper list; its adapter receives the module's show value and the
        // item list.
        View paper = LayoutInflater.from(mContext).inflate(R.layout.item_questionbank_home_paper, null);
        RecyclerView rcv_paper = paper.findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext);
        ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.VERTICAL);
        rcv_paper.setLayoutManager(manager);
        Entity_HomePage_New.DataBean.ContentBean.InfoBean paperinfo = kemu_info.getContent().getInfo();
        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> data = kemu_info.getContent().getContent();
        // Clicks require a token and a non-empty yati_id; each native screen is opened only after
        // a configured uni-app jump has had the first chance.
        RCAdapter_Home_Paper rcAdapter_home_paper = new RCAdapter_Home_Paper(mContext, data,
                paperinfo.getShow());
        rcAdapter_home_paper.setonitemclick(new RCAdapter_Home_Paper.ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                if (Utils.isEmpty(UserData.getUserToken(getActivity()) + "")) {
                    Intent intent = new Intent(getActivity(), Activity_Login.class);
                    startActivity(intent);
                } else {
                    if (!Utils.isEmpty(data.get(position).getYati_id() + "")) {
                        Entity_Param_TiKu entity_param_tiKu = new Entity_Param_TiKu();
                        entity_param_tiKu.setId(kemu_info.getId());
                        entity_param_tiKu.setMark(kemu_info.getMark());
                        entity_param_tiKu.setSubid(kemu_info.getSubject_id());
                        entity_param_tiKu.setFirstid(UserData.get_tikufangxiang_first(mContext));

                        // yati_id "0" marks a single paper addressed by its own id; any other
                        // yati_id names a paper set.
                        if (data.get(position).getYati_id().equals("0")) {
                            entity_param_tiKu.setTestID(data.get(position).getId());
                            //跳转到试卷界面
                            if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, data.get(position), "")) {
                            } else {
                                Intent intent = new Intent(mContext, Activity_TestPaperInfo.class);
                                intent.putExtra("test_id", data.get(position).getId());
                                startActivity(intent);
                            }

                        } else {
                            // A paper set opens only when is_lock is "1"; other values show the
                            // not-yet-open toast.
                            if (!Utils.isEmpty(data.get(position).getIs_lock() + "")) {
                                if (data.get(position).getIs_lock().equals("1")) {
                                    entity_param_tiKu.setTestID(data.get(position).getYati_id());
                                    //跳转到套卷列表界面
                                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, data.get(position), "")) {
                                    } else {
                                        Intent intent = new Intent(mContext, Activity_TaoJuanList.class);
                                        intent.putExtra("titlename", data.get(position).getName());
                                        intent.putExtra("id", data.get(position).getYati_id());
                                        startActivity(intent);
                                    }
                                } else {
                                    Utils.showtoast(mContext, "该试卷暂未开放");
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void btnClick(View view, int position) {

            }
        });
        rcv_paper.setAdapter(rcAdapter_home_paper);
        return paper;
    }


    /**
     * 初始化图组
     */
    private View initPictureGroup(Entity_HomePage_New.DataBean kemu_info) {
        // Builds an image-group module of several independent banners. show and showtype pick one
        // of six preset layouts whose slots take content[0], content[1] and so on in order, so
        // content must have at least as many entries as the chosen layout has slots (2, 3 or 4) or
        // content.get throws.
        View picture_group = LayoutInflater.from(mContext).inflate(R.layout.item_questionbank_picturegroup, null);
        Entity_HomePage_New.DataBean.ContentBean.InfoBean group_info = kemu_info.getContent().getInfo();
        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> content = kemu_info.getContent().getContent();


        RelativeLayout rl_bg = picture_group.findViewById(R.id.rl_bg);
        LinearLayout ly_margin = picture_group.findViewById(R.id.ly_margin);

        // The module id, mark and subject id are captured once and passed to every banner this
        // group builds.
        String one_level_id = kemu_info.getId();
        String exam_type = kemu_info.getMark();
        String subject_id = kemu_info.getSubject_id();


        ImageView ig_bg = picture_group.findViewById(R.id.ig_bg);
        final LinearLayout ly_style1 = picture_group.findViewById(R.id.ly_style1);
        // 轮播图的形式
        Banner banner_style1_01 = picture_group.findViewById(R.id.banner_style1_01);
        Banner banner_style1_02 = picture_group.findViewById(R.id.banner_style1_02);
        final LinearLayout ly_style2 = picture_group.findViewById(R.id.ly_style2);
        // 轮播图的形式
        Banner banner_style2_01 = picture_group.findViewById(R.id.banner_style2_01);
        Banner banner_style2_02 = picture_group.findViewById(R.id.banner_style2_02);
        Banner banner_style2_03 = picture_group.findViewById(R.id.banner_style2_03);
        LinearLayout ly_style3 = picture_group.findViewById(R.id.ly_style3);
        // 轮播图的形式
        Banner banner_style3_01 = picture_group.findViewById(R.id.banner_style3_01);
        Banner banner_style3_02 = picture_group.findViewById(R.id.banner_style3_02);
        Banner banner_style3_03 = picture_group.findViewById(R.id.banner_style3_03);

        final LinearLayout ly_style4 = picture_group.findViewById(R.id.ly_style4);
        // 轮播图的形式
        Banner banner_style4_01 = picture_group.findViewById(R.id.banner_style4_01);
        Banner banner_style4_02 = picture_group.findViewById(R.id.banner_style4_02);
        Banner banner_style4_03 = picture_group.findViewById(R.id.banner_style4_03);

        LinearLayout ly_style5 = picture_group.findViewById(R.id.ly_style5);
        // 轮播图的形式

        Banner banner_style5_01 = picture_group.findViewById(R.id.banner_style5_01);
        Banner banner_style5_02 = picture_group.findViewById(R.id.banner_style5_02);
        Banner banner_style5_03 = picture_group.findViewById(R.id.banner_style5_03);
        Banner banner_style5_04 = picture_group.findViewById(R.id.banner_style5_04);

        LinearLayout ly_style6 = picture_group.findViewById(R.id.ly_style6);
        // 轮播图的形式
        Banner banner_style6_01 = picture_group.findViewById(R.id.banner_style6_01);
        Banner banner_style6_02 = picture_group.findViewById(R.id.banner_style6_02);
        Banner banner_style6_03 = picture_group.findViewById(R.id.banner_style6_03);
        Banner banner_style6_04 = picture_group.findViewById(R.id.banner_style6_04);

        // type "1" paints a solid colour on rl_bg; any other type loads bgimg into ig_bg and
        // reveals ig_bg once loaded.
        if (group_info.getType().equals("1")) {
            // 设置背景颜色
            if (!Utils.isEmpty(group_info.getBackgroundColor().getA())) {
                // 从背景色中获取A、R、G、B
                int a_int = (int) (Double.parseDouble(group_info.getBackgroundColor().getA().replace("", "").trim()) * 100);
                String a = Utils.RGBToHex(a_int, Integer.parseInt(group_info.getBackgroundColor().getR().replace("", "").trim()), Integer.parseInt(group_info.getBackgroundColor().getG().replace("", "").trim()),
                        Integer.parseInt(group_info.getBackgroundColor().getB().replace("", "").trim()));
                rl_bg.setBackgroundColor(Color.parseColor(a));
            }
        } else {
            if (!Utils.isEmpty(group_info.getBgimg())) {
                Glide.with(mContext).load(UrlTools.BASE_URL_PIC + group_info.getBgimg()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ig_bg.setImageDrawable(resource);
                        ig_bg.setVisibility(View.VISIBLE);

                    }
                });
            }
        }
        // The four paddings from the settings become margins in dp around the banner area.
        LinearLayout.LayoutParams ly_margin_pd = (LinearLayout.LayoutParams) ly_margin.getLayoutParams();
        ly_margin_pd.setMargins(Utils.dip2Px(mContext, Integer.parseInt(group_info.getPaddingLeft())),
                Utils.dip2Px(mContext, Integer.parseInt(group_info.getPaddingTop())),
                Utils.dip2Px(mContext, Integer.parseInt(group_info.getPaddingRight())),
                Utils.dip2Px(mContext, Integer.parseInt(group_info.getPaddingBottom())));


        // 图组的高度
        int bg_height = Utils.dip2Px(mContext, Integer.parseInt(group_info.getPaddingTop()))
                + Utils.dip2Px(mContext, Integer.parseInt(group_info.getPaddingBottom()))
                + Utils.dip2Px(mContext, Integer.parseInt(group_info.getHeight()));

        String show = group_info.getShow();
        int borderRadius = Integer.valueOf(group_info.getBorderRadius());
        // show "1": ly_style1 with two slots; show "2" and other values are handled below.
        if (show.equals("1")) {
            ly_style1.setVisibility(View.VISIBLE);
            // 图组高度
            LinearLayout.LayoutParams SW_style1 = (LinearLayout.LayoutParams) ly_style1.getLayoutParams();
            SW_style1.height = Utils.dip2Px(mContext, Integer.parseInt(group_info.getHeight()));
            ly_style1.setLayoutParams(SW_style1);
            // Each slot is filled only when its content entry is non-empty per EmptyUtil;
            // handleBannerData turns that entry into the banner's page list.
            if (!(new EmptyUtil<>()).isEmpty(content.get(0))) {
                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info01 = handleBannerData(content.get(0));
                initBanner(banner_style1_01, one_level_id, exam_type, subject_id,
                        slide_info01, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
            }

            if (!(new EmptyUtil<>()).isEmpty(content.get(1))) {
                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info02 = handleBannerData(content.get(1));
                initBanner(banner_style1_02, one_level_id, exam_type, subject_id,
                        slide_info02, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
            }
        } else if (show.equals("2")) {
            // 第2种样式
            String showtype = group_info.getShowtype();
            // show "2": showtype "1" uses ly_style3, "2" uses ly_style2, anything else ly_style4,
            // each with three slots.
            if (showtype.equals("1")) {
                ly_style3.setVisibility(View.VISIBLE);
                // 图组高度
                LinearLayout.LayoutParams SW_style3 = (LinearLayout.LayoutParams) ly_style3.getLayoutParams();
                SW_style3.height = Utils.dip2Px(mContext, Integer.parseInt(group_info.getHeight()));
                ly_style3.setLayoutParams(SW_style3);
                if (!(new EmptyUtil<>()).isEmpty(content.get(0))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info03 = handleBannerData(content.get(0));
                    initBanner(banner_style3_01, one_level_id, exam_type, subject_id,
                            slide_info03, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(1))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info04 = handleBannerData(content.get(1));
                    initBanner(banner_style3_02, one_level_id, exam_type, subject_id,
                            slide_info04, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(2))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info05 = handleBannerData(content.get(2));
                    initBanner(banner_style3_03, one_level_id, exam_type, subject_id,
                            slide_info05, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }

            } else if (showtype.equals("2")) {
                ly_style2.setVisibility(View.VISIBLE);
                // 图组高度
                LinearLayout.LayoutParams SW_style2 = (LinearLayout.LayoutParams) ly_style2.getLayoutParams();
                SW_style2.height = Utils.dip2Px(mContext, Integer.parseInt(group_info.getHeight()));
                ly_style2.setLayoutParams(SW_style2);
                if (!(new EmptyUtil<>()).isEmpty(content.get(0))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info01 = handleBannerData(content.get(0));
                    initBanner(banner_style2_01, one_level_id, exam_type, subject_id,
                            slide_info01, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }

                if (!(new EmptyUtil<>()).isEmpty(content.get(1))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info01 = handleBannerData(content.get(1));
                    initBanner(banner_style2_02, one_level_id, exam_type, subject_id,
                            slide_info01, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(2))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info01 = handleBannerData(content.get(2));
                    initBanner(banner_style2_03, one_level_id, exam_type, subject_id,
                            slide_info01, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
            } else {
                ly_style4.setVisibility(View.VISIBLE);
                // 图组高度
                LinearLayout.LayoutParams SW_style4 = (LinearLayout.LayoutParams) ly_style4.getLayoutParams();
                SW_style4.height = Utils.dip2Px(mContext, Integer.parseInt(group_info.getHeight()));
                ly_style4.setLayoutParams(SW_style4);
                if (!(new EmptyUtil<>()).isEmpty(content.get(0))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info01 = handleBannerData(content.get(0));
                    initBanner(banner_style4_01, one_level_id, exam_type, subject_id,
                            slide_info01, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(1))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info01 = handleBannerData(content.get(1));
                    initBanner(banner_style4_02, one_level_id, exam_type, subject_id,
                            slide_info01, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(2))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info01 = handleBannerData(content.get(2));
                    initBanner(banner_style4_03, one_level_id, exam_type, subject_id,
                            slide_info01, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
            }

        } else {
            // Any other show: showtype "4" uses ly_style6 and "5" ly_style5, four slots each;
            // other showtypes leave every layout hidden.
            if (group_info.getShowtype().equals("4")) {
                ly_style6.setVisibility(View.VISIBLE);
                // 图组高度
                LinearLayout.LayoutParams SW_style6 = (LinearLayout.LayoutParams) ly_style6.getLayoutParams();
                SW_style6.height = Utils.dip2Px(mContext, Integer.parseInt(group_info.getHeight()));
                ly_style6.setLayoutParams(SW_style6);
                if (!(new EmptyUtil<>()).isEmpty(content.get(0))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info05 = handleBannerData(content.get(0));
                    initBanner(banner_style6_01, one_level_id, exam_type, subject_id,
                            slide_info05, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(1))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info07 = handleBannerData(content.get(1));
                    initBanner(banner_style6_02, one_level_id, exam_type, subject_id,
                            slide_info07, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(2))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info07 = handleBannerData(content.get(2));
                    initBanner(banner_style6_03, one_level_id, exam_type, subject_id,
                            slide_info07, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(3))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info08 = handleBannerData(content.get(3));
                    initBanner(banner_style6_04, one_level_id, exam_type, subject_id,
                            slide_info08, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
            } else if (group_info.getShowtype().equals("5")) {
                ly_style5.setVisibility(View.VISIBLE);
                // 图组高度
                LinearLayout.LayoutParams SW_style5 = (LinearLayout.LayoutParams) ly_style5.getLayoutParams();
                SW_style5.height = Utils.dip2Px(mContext, Integer.parseInt(group_info.getHeight()));
                ly_style5.setLayoutParams(SW_style5);
                if (!(new EmptyUtil<>()).isEmpty(content.get(0))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info05 = handleBannerData(content.get(0));
                    initBanner(banner_style5_01, one_level_id, exam_type, subject_id,
                            slide_info05, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(1))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info06 = handleBannerData(content.get(1));
                    initBanner(banner_style5_02, one_level_id, exam_type, subject_id,
                            slide_info06, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(2))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info07 = handleBannerData(content.get(2));
                    initBanner(banner_style5_03, one_level_id, exam_type, subject_id,
                            slide_info07, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(3))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info08 = handleBannerData(content.get(3));
                    initBanner(banner_style5_04, one_level_id, exam_type, subject_id,
                            slide_info08, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
            }
        }


        // bg_height adds the top padding, bottom padding and group height, each converted to
        // pixels separately, so settings of 10, 10 and 120 dp give the pixel size of 140 dp (give
        // or take rounding) and the background covers the margins too.
        LinearLayout.LayoutParams bg_params = (LinearLayout.LayoutParams) ig_bg.getLayoutParams();
        bg_params.height = bg_height;
        return picture_group;
    }


    /**
     * Turns one image-group slot into a banner page list. A slot with sub-content yields one new
     * entry per sub-item copying only id, title, chapter, link_url, paper_id, img and jump_type;
     * the course, WeChat and paper-list fields initBanner reads on click stay at their defaults
     * for those pages.
     */
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> handleBannerData(Entity_HomePage_New.DataBean.ContentBean.ContentBeanx eorData) {
        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> contentBeanxlist = new ArrayList<>();
        if (!new EmptyUtil<>().isEmpty(eorData.getContent())) {
            for (int i = 0; i < eorData.getContent().size(); i++) {
                Entity_HomePage_New.DataBean.ContentBean.ContentBeanx content = new Entity_HomePage_New.DataBean.ContentBean.ContentBeanx();
                content.setId(eorData.getContent().get(i).getId());
                content.setTitle(eorData.getContent().get(i).getTitle());
                content.setChapter(eorData.getContent().get(i).getChapter());
                content.setLink_url(eorData.getContent().get(i).getLink_url());
                content.setPaper_id(eorData.getContent().get(i).getPaper_id());
                content.setImg(eorData.getContent().get(i).getImg());
                content.setJump_type(eorData.getContent().get(i).getJump_type());
                contentBeanxlist.add(content);
            }
        } else {
            // A slot without sub-content becomes a one-page list holding the slot object itself,
            // with all its fields.
            contentBeanxlist.add(eorData);
        }
        return contentBeanxlist;
    }


    /**
     * Starts an auto-playing banner for one slot. The title, content and type parameters carry the
     * module id, mark and subject id passed by initPictureGroup and are forwarded to
     * controller.goToUni and the jump object.
     */
    private void initBanner(Banner banner, String title, String content, String type, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> content1, int card_radius, String scroll) {
        List<String> list = new ArrayList<>();
        //轮播图图片地址
        for (int k = 0; k < content1.size(); k++) {
            // Page URLs are the picture base URL plus each entry's img, in list order, so a page
            // position indexes content1 directly.
            list.add(UrlTools.BASE_URL_PIC + content1.get(k).getImg());
        }
        // createView runs per page; ig_card is reassigned on each call, and data is the page's URL
        // string.
        banner.setPages(list, new BannerViewHolder() {
            private ImageView ig_card;

            @Override
            public View createView(Context context, int position, Object data) {
                View view = LayoutInflater.from(context).inflate(R.layout.banner_normal_item, null);
                ig_card = (ImageView) view.findViewById(R.id.ig_card);
                // Images are centre-cropped with corners rounded by card_radius through GlideUtil.
                Glide.with(context).load(data + "").apply(GlideUtil.getCenterCropAndRadiusRP(card_radius)).into(ig_card);
                return view;
            }
        });
        // scroll is the delay in milliseconds when it is numeric; an empty or non-numeric value
        // falls back to 5000.
        if (!new EmptyUtil<>().isEmpty(scroll) && Utils.isNumeric(scroll)) {
            banner.setDelayTime(Integer.valueOf(scroll));
        } else {
            banner.setDelayTime(5000);
        }
        // A single page switches the banner to style 0.
        if (content1.size() == 1) {
            banner.setBannerStyle(0);
        }
        banner.start();
        banner.setOnBannerClickListener((view, position) -> {
            // Every "T" and "Y" is removed from the paper id, so "T123" becomes "123", before the
            // uni-app gets the first chance.
            String paperId = content1.get(position).getPaper_id().replace("T", "").replace("Y", "");
            // A true return from goToUni means the uni-app handled the click, so no native screen
            // opens.
            if (controller.goToUni(mContext, title, content, type, paperId, content1.get(position), ""))
                return;

            // The jump object's id is the module id, and its content is the page's paper list
            // serialised to JSON with Gson.
            EntityQuestionBankJump questionBankJump = new EntityQuestionBankJump();
            questionBankJump.setId(title);
            questionBankJump.setJump_type(content1.get(position).getJump_type());
            questionBankJump.setTitle(content1.get(position).getTitle());
            questionBankJump.setChapter(content1.get(position).getChapter());
            questionBankJump.setPaperid(content1.get(position).getPaper_id());
            questionBankJump.setLink_url(content1.get(position).getLink_url());
            questionBankJump.setWeChatId(content1.get(position).getWechat_y_id());
            questionBankJump.setWeChatPath(content1.get(position).getWechat_path());
            questionBankJump.setContent(new Gson().toJson(content1.get(position).getPaperLists()));
            questionBankJump.setCourse_id(content1.get(position).getCourse_id());
            questionBankJump.setCourse_type(content1.get(position).getCourse_type());
            // An empty jump_type, or any type other than tk_jnxl, goes to controller.goToActivity
            // with the current userVip.
            String job = questionBankJump.getJump_type();
            if (new EmptyUtil<>().isEmpty(job)) {
                controller.goToActivity(mContext, questionBankJump, userVip);
            } else {
                // tk_jnxl first checks login through CheckUtil, then asks the server for skill
                // access; get_skill_status chooses the screen.
                if (job.equals("tk_jnxl")) {
                    if (new CheckUtil().checkLogin(mContext))
                        skill_status_http();
                } else {
                    controller.goToActivity(mContext, questionBankJump, userVip);
                }
            }
        });
    }


    // 顶部栏：专业切换、会员标识、客服
    private View initTop(Entity_HomePage_New.DataBean homePage, int isVip) {
        //顶部title
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tikuhomepage_top, null);

        LinearLayout ly_bg = view.findViewById(R.id.ly_bg);

        LinearLayout ly_switch_major = view.findViewById(R.id.ly_switch_major);
        TextView tv_major_name = view.findViewById(R.id.tv_major_name);
        ImageView iv_vip = view.findViewById(R.id.iv_vip);
        ImageView iv_switch_major = view.findViewById(R.id.iv_switch_major);
        ImageView iv_customer_service = view.findViewById(R.id.iv_customer_service);

        // infoBean holds the top bar settings: title colour, VIP images and two separate
        // background settings.
        Entity_HomePage_New.DataBean.ContentBean.InfoBean infoBean = homePage.getContent().getInfo();
        // The title colour tints both the major name and the switch icon; alpha is scaled by 100
        // as elsewhere.
        int ALPHA = (int) (Double.parseDouble(infoBean.getTitlebackgroundColor().getA().replace("", "").trim()) * 100);
        int RED = Integer.parseInt(infoBean.getTitlebackgroundColor().getR().replace("", "").trim());
        int GREEN = Integer.parseInt(infoBean.getTitlebackgroundColor().getG().replace("", "").trim());
        int BLUE = Integer.parseInt(infoBean.getTitlebackgroundColor().getB().replace("", "").trim());
        String color = Utils.RGBToHex(ALPHA, RED, GREEN, BLUE);
        tv_major_name.setTextColor(Color.parseColor(color));
        // The name is looked up from the current subject id, so it follows the major switch once
        // that reloads the page.
        tv_major_name.setText(TiKuUtils.getMajorName(TiKuUtils.getSubjectId(mContext)));
        iv_switch_major.setColorFilter(Color.parseColor(color));
        ly_switch_major.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangeMajorWindow(mContext, tv_major_name);
            }
        });
        // The customer-service icon shows a notice dialog with the shop contact from UserData,
        // throttled by Utils.isNotFastClick.
        iv_customer_service.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                new Dialog_GongGao(getActivity()).dialog("有疑问请加客服V：" + UserData.get_shopphone(mContext), "提示", "确定");
            }
        });
        // isVip 1 shows the VIP image from the reply; any other value shows the non-VIP image.
        if (isVip == 1) {
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + infoBean.getIsVip(), iv_vip, BaseApplication.OPTIONS_NORMAL);
        } else {
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + infoBean.getIsNoVip(), iv_vip, BaseApplication.OPTIONS_NORMAL);
        }
        // bgtype paints the whole page background on sv_bg, which lies outside this view: "1" a
        // colour, "2" an image, other values leave it as it was.
        if (infoBean.getBgtype().equals("1")) {
            if (!Utils.isEmpty(infoBean.getBbackgroundColor().getA())) {
                int ALPHA1 = (int) (Double.parseDouble(infoBean.getBbackgroundColor().getA().replace("", "").trim()) * 100);
                int RED1 = Integer.parseInt(infoBean.getBbackgroundColor().getR().replace("", "").trim());
                int GREEN1 = Integer.parseInt(infoBean.getBbackgroundColor().getG().replace("", "").trim());
                int BLUE1 = Integer.parseInt(infoBean.getBbackgroundColor().getB().replace("", "").trim());
                String color2 = Utils.RGBToHex(ALPHA1, RED1, GREEN1, BLUE1);
                sv_bg.setBackgroundColor(Color.parseColor(color2));
            }
        } else if (infoBean.getBgtype().equals("2")) {
            if (!Utils.isEmpty(infoBean.getBbgimg()) && getActivity() != null) {
                Glide.with(getActivity()).load(UrlTools.BASE_URL_PIC + infoBean.getBbgimg()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        // The image can arrive after the fragment has detached, so the activity is
                        // checked again before setting the background.
                        if (getActivity() != null)
                            sv_bg.setBackground(drawable);
                    }
                });
            }
        }

        // type paints this bar's own ly_bg, with the same "1" colour and "2" image meaning as
        // bgtype.
        if (infoBean.getType().equals("1")) {
            if (!Utils.isEmpty(infoBean.getBackgroundColor().getA())) {
                int ALPHA2 = (int) (Double.parseDouble(infoBean.getBackgroundColor().getA().replace("", "").trim()) * 100);
                int RED2 = Integer.parseInt(infoBean.getBackgroundColor().getR().replace("", "").trim());
                int GREEN2 = Integer.parseInt(infoBean.getBackgroundColor().getG().replace("", "").trim());
                int BLUE2 = Integer.parseInt(infoBean.getBackgroundColor().getB().replace("", "").trim());
                String color3 = Utils.RGBToHex(ALPHA2, RED2, GREEN2, BLUE2);
                ly_bg.setBackgroundColor(Color.parseColor(color3));
            }
        } else if (infoBean.getType().equals("2")) {
            if (!Utils.isEmpty(infoBean.getBgimg()) && mContext != null) {
                Glide.with(mContext).load(UrlTools.BASE_URL_PIC + infoBean.getBgimg()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ly_bg.setBackground(resource);
                    }
                });
            }
        }
        return view;
    }


    private View initPlating(Entity_HomePage_New.DataBean homePage) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.questionbank_item_banner, null);

        Entity_HomePage_New.DataBean.ContentBean.InfoBean infoBean = homePage.getContent().getInfo();
        // An app_new_height of 0 disables the banner: the bare layout is returned without margins,
        // size or pages.
        if (infoBean.getApp_new_height() == 0) return view;

        Banner banner_card = view.findViewById(R.id.banner_card);
        LinearLayout ly_bg = view.findViewById(R.id.ly_bg);
        LinearLayout.LayoutParams banner_cardN = (LinearLayout.LayoutParams) banner_card.getLayoutParams();
        // Padding strings are converted with FormatUtils.StringToInt and applied as dp margins
        // around the banner.
        int margin_left = 0, margin_right = 0, margin_top = 0, margin_bottom = 0;
        margin_left = FormatUtils.StringToInt(infoBean.getPaddingLeft());
        margin_right = FormatUtils.StringToInt(infoBean.getPaddingRight());
        margin_top = FormatUtils.StringToInt(infoBean.getPaddingTop());
        margin_bottom = FormatUtils.StringToInt(infoBean.getPaddingBottom());
        banner_cardN.setMargins(Utils.dip2Px(getActivity(), margin_left), Utils.dip2Px(getActivity(), margin_top), Utils.dip2Px(getActivity(), margin_right), Utils.dip2Px(getActivity(), margin_bottom));
        //宽度
        int appNewWidth = infoBean.getApp_new_width();   //宽占比
        int appNewHeight = infoBean.getApp_new_height();  //高占比

        // The banner takes the screen width minus its left and right margins.
        int widthScreen = Utils.getScreenWidth(getActivity()) - Utils.dip2Px(getActivity(), margin_left) - Utils.dip2Px(getActivity(), margin_right);

        // The height keeps the configured ratio: appNewHeight * width / appNewWidth, multiplied
        // first so integer division loses little. A 1000 px banner with ratio 750:300 gets 300 *
        // 1000 / 750 = 400 px. appNewWidth must be non-zero or the division throws.
        int widthScreen2 = appNewHeight * widthScreen / appNewWidth;
        banner_cardN.width = widthScreen;
        banner_cardN.height = widthScreen2;
        // type "1" paints ly_bg with the background colour when set; type "2" loads bgimg.
        if (infoBean.getType().equals("1")) {
            if (!Utils.isEmpty(infoBean.getBackgroundColor().getA())) {
                int ALPHA2 = (int) (Double.parseDouble(infoBean.getBackgroundColor().getA().replace("", "").trim()) * 100);
                int RED2 = Integer.parseInt(infoBean.getBackgroundColor().getR().replace("", "").trim());
                int GREEN2 = Integer.parseInt(infoBean.getBackgroundColor().getG().replace("", "").trim());
                int BLUE2 = Integer.parseInt(infoBean.getBackgroundColor().getB().replace("", "").trim());
                String color3 = Utils.RGBToHex(ALPHA2, RED2, GREEN2, BLUE2);
                ly_bg.setBackgroundColor(Color.parseColor(color3));
            }
        } else if (infoBean.getType().equals("2")) {
            if (!Utils.isEmpty(infoBean.getBgimg()) && mContext != null) {
                Glide.with(mContext).load(UrlTools.BASE_URL_PIC + infoBean.getBgimg()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ly_bg.setBackground(resource);
                    }
                });
            }
        }
        List<Entity_TiKuBanner> banner = new ArrayList<>();
        List<String> list = new ArrayList<>();
        // Builds one page per content item; clicks pass the page position to jump, which reads the
        // item from homePage's content list, so page order must match that list.
        for (int i = 0; i < homePage.getContent().getContent().size(); i++) {
            Entity_TiKuBanner rankingList = new Entity_TiKuBanner();
            rankingList.setImg(homePage.getContent().getContent().get(i).getImg());
            rankingList.setTitle(homePage.getContent().getContent().get(i).getTitle());
            rankingList.setJump_type(homePage.getContent().getContent().get(i).getJump_type());
            rankingList.setPaper_id(homePage.getContent().getContent().get(i).getPaper_id());
            list.add(UrlTools.BASE_URL_PIC + homePage.getContent().getContent().get(i).getImg());
            banner.add(rankingList);
        }
        // Each page image is centre-cropped with the module's corner radius.
        banner_card.setPages(list, new BannerViewHolder() {
            private ImageView ig_card;

            @Override
            public View createView(Context context, int position, Object data) {
                View view = LayoutInflater.from(context).inflate(R.layout.banner_normal_item, null);
                ig_card = (ImageView) view.findViewById(R.id.ig_card);
                Glide.with(context).load(data + "").apply(GlideUtil.getCenterCropAndRadiusRP(FormatUtils.StringToInt(infoBean.getBorderRadius()))).into(ig_card);
                return view;
            }
        });
        // The delay is fixed at 5000 ms here, unlike initBanner, which reads it from the settings.
        banner_card.setDelayTime(5000);

        banner_card.start();
        banner_card.setOnBannerClickListener((view1, position) -> jump(homePage, position, "content"));
        return view;
    }


    //公告
    private View initNotice(Entity_HomePage_New.DataBean noticeData, int isVip, int day) {
        // Builds the notice bar. The text depends on classify, the VIP flag, the remaining days
        // and the expiry-reminder settings, computed below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tikuhomepage_gonggao, null);
        Entity_HomePage_New.DataBean.ContentBean.InfoBean infoBean = noticeData.getContent().getInfo();
        LinearLayout ly_margin = view.findViewById(R.id.ly_margin);
        PaoMaTextView tv_notice = view.findViewById(R.id.tv_notice);
        ImageView iv_notice = view.findViewById(R.id.iv_notice);
        // Without a configured image the built-in notice icon is used.
        if(!new EmptyUtil<>().isEmpty(infoBean.getGgImg())){
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + infoBean.getGgImg(), iv_notice, BaseApplication.OPTIONS_NORMAL);
        }else {
            iv_notice.setImageResource(R.drawable.ig_xiangqing_gonggao);
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ly_margin.getLayoutParams();
        int margin_left = 0, margin_right = 0, margin_top = 0, margin_bottom = 0;
        margin_left = FormatUtils.StringToInt(infoBean.getPaddingLeft());
        margin_right = FormatUtils.StringToInt(infoBean.getPaddingRight());
        margin_top = FormatUtils.StringToInt(infoBean.getPaddingTop());
        margin_bottom = FormatUtils.StringToInt(infoBean.getPaddingBottom());
        lp.setMargins(Utils.dip2Px(getActivity(), margin_left), Utils.dip2Px(getActivity(), margin_top), Utils.dip2Px(getActivity(), margin_right), Utils.dip2Px(getActivity(), margin_bottom));

        // The optional background is drawn as a shape with 5 dp corners in the configured colour.
        if (!new EmptyUtil<>().isEmpty(infoBean.getBackgroundColor0())) {
            int ALPHA2 = (int) (Double.parseDouble(infoBean.getBackgroundColor0().getA().replace("", "").trim()) * 100);
            int RED2 = Integer.parseInt(infoBean.getBackgroundColor0().getR().replace("", "").trim());
            int GREEN2 = Integer.parseInt(infoBean.getBackgroundColor0().getG().replace("", "").trim());
            int BLUE2 = Integer.parseInt(infoBean.getBackgroundColor0().getB().replace("", "").trim());
            String color3 = Utils.RGBToHex(ALPHA2, RED2, GREEN2, BLUE2);
            ly_margin.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(color3), 0, Color.parseColor(color3), Utils.dp2px(mContext, 5)));
        }
        String amountStr = "永久会员";
        String classifyStr;
        // classify 1 shows the title, 2 an exam countdown from end_time, 3 a membership line, and
        // other values an empty text.
        switch (infoBean.getClassify()) {
            case 1:
                classifyStr = infoBean.getTitle();
                break;
            case 2:
                classifyStr = "距离考试还有" + infoBean.getEnd_time() + "天 各位同学请做好准备哦！";
                break;
            case 3:
                // A membership notice is not shown to non-VIP users; the caller checks for this
                // null.
                if (isVip == 0) {
                    return null;
                } else {
                    // day -1 is treated as a permanent membership; any other value counts down to
                    // expiry.
                    if (day == -1) {
                        classifyStr = "永久会员";
                    } else {
                        classifyStr = "距离会员到期还有" + day + "天";
                    }
                }
                break;
            default:
                classifyStr = "";
        }

        // 开启到期提醒时，剩余天数不足设定值则优先显示到期提醒；永久会员始终显示“永久会员”
        if (infoBean.getIsOpen() == 1) {
            // With the reminder on and dayTime "7", day 3 shows "距离会员到期还有3天", while day 10 falls
            // back to the classify text. With day -1 the text stays "永久会员" whatever classify
            // chose.
            if (day != -1) {
                if (day < FormatUtils.StringToInt(infoBean.getDayTime())) {
                    amountStr = "距离会员到期还有" + day + "天";
                } else {
                    amountStr = classifyStr;
                }
            }
        } else {
            // With the reminder off the classify text is used, including for permanent members.
            amountStr = classifyStr;
        }

        tv_notice.setText(amountStr);
        int ALPHA = 0, RED = 0, GREEN = 0, BLUE = 0;
        String color = "#000000";
        // Without a title colour the text stays black (#000000).
        if (!new EmptyUtil<>().isEmpty(infoBean.getTitlebackgroundColor())) {
            ALPHA = (int) (Double.parseDouble(infoBean.getTitlebackgroundColor().getA().replace("", "").trim()) * 100);
            RED = Integer.parseInt(infoBean.getTitlebackgroundColor().getR().replace("", "").trim());
            GREEN = Integer.parseInt(infoBean.getTitlebackgroundColor().getG().replace("", "").trim());
            BLUE = Integer.parseInt(infoBean.getTitlebackgroundColor().getB().replace("", "").trim());
            color = Utils.RGBToHex(ALPHA, RED, GREEN, BLUE);
        }
        tv_notice.setTextColor(Color.parseColor(color));
        return view;
    }





    private View initSubTitle(Entity_HomePage_New.DataBean dataBean){
        // Subtitle block: an optional background colour on ly_bg, dp margins from the padding
        // values, and the title and subtitle texts.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_questionbank_subtitle,null);

        Entity_HomePage_New.DataBean.ContentBean.InfoBean infoBean=dataBean.getContent().getInfo();

        LinearLayout ly_bg=view.findViewById(R.id.ly_bg);
        RelativeLayout ly_margin=view.findViewById(R.id.ly_margin);
        TextView tv_title=view.findViewById(R.id.tv_title);
        TextView tv_subtitle=view.findViewById(R.id.tv_subtitle);

        // The background is set only when an alpha value is present; the other colour parts must
        // then parse as integers.
        if(!Utils.isEmpty(infoBean.getBackgroundColor().getA())) {
            ly_bg.setBackgroundColor(Color.parseColor(
                    Utils.RGBToHex((int)(Double.parseDouble(infoBean.getBackgroundColor().getA().replace("","").trim())*100),
                            Integer.parseInt(infoBean.getBackgroundColor().getR().replace("","").trim()),
                            Integer.parseInt(infoBean.getBackgroundColor().getG().replace("","").trim()),
                            Integer.parseInt(infoBean.getBackgroundColor().getB().replace("","").trim()))));
        }

        // These margins are converted with Utils.dp2px, while most other builders use
        // Utils.dip2Px.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ly_margin.getLayoutParams(); //取控件当前的布局参数
        int StartMargin = FormatUtils.StringToInt(infoBean.getPaddingLeft());
        int EndMargin = FormatUtils.StringToInt(infoBean.getPaddingRight());
        int TopMargin = FormatUtils.StringToInt(infoBean.getPaddingTop());
        int BottomMargin = FormatUtils.StringToInt(infoBean.getPaddingBottom());

        // 设置左上右下
        linearParams.setMargins(Utils.dp2px(getActivity(),StartMargin),Utils.dp2px(getActivity(),TopMargin),Utils.dp2px(getActivity(),EndMargin),Utils.dp2px(getActivity(),BottomMargin));

        tv_title.setText(infoBean.getTextinfo());
        tv_subtitle.setText(infoBean.getSubtitle());

        return view;
    }


    /**
     * 卡片列表，最多显示3条，超过时显示“查看更多”
     * @param dataBean
     * @return
     */
    private View initCardList(Entity_HomePage_New.DataBean dataBean){
        // Builds a card listing at most three papers plus a more link that opens the full list.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_questionbank_cardlist,null);

        Entity_HomePage_New.DataBean.ContentBean.InfoBean infoBean=dataBean.getContent().getInfo();




        LinearLayout ly_bg=view.findViewById(R.id.ly_bg);
        RelativeLayout ly_margin=view.findViewById(R.id.ly_margin);
        RecyclerView rcv=view.findViewById(R.id.recyclerview);
        TextView tv_lookmore=view.findViewById(R.id.tv_lookmore);

        int StartMargin = FormatUtils.StringToInt(infoBean.getPaddingLeft());
        int EndMargin = FormatUtils.StringToInt(infoBean.getPaddingRight());
        int TopMargin = FormatUtils.StringToInt(infoBean.getPaddingTop());
        int BottomMargin = FormatUtils.StringToInt(infoBean.getPaddingBottom());

        // cardType "1" draws a gradient from backgroundColor0 to backgroundColor1, each defaulting
        // to #FFFFFF when absent; other types load bgPicture.
        if (infoBean.getCardType().equals("1")){
            String RGB1;
            String RGB2;
            if(!new EmptyUtil().isEmpty(infoBean.getBackgroundColor0())){
                RGB1=Utils.RGBToHex((int)(Double.parseDouble(infoBean.getBackgroundColor0().getA().replace("","").trim())*100),
                        Integer.parseInt(infoBean.getBackgroundColor0().getR().replace("","").trim()),
                        Integer.parseInt(infoBean.getBackgroundColor0().getG().replace("","").trim()),
                        Integer.parseInt(infoBean.getBackgroundColor0().getB().replace("","").trim()));
            }else {
                RGB1="#FFFFFF";
            }
            if(!new EmptyUtil().isEmpty(infoBean.getBackgroundColor1())){
                RGB2=Utils.RGBToHex((int)(Double.parseDouble(infoBean.getBackgroundColor1().getA().replace("","").trim())*100),
                        Integer.parseInt(infoBean.getBackgroundColor1().getR().replace("","").trim()),
                        Integer.parseInt(infoBean.getBackgroundColor1().getG().replace("","").trim()),
                        Integer.parseInt(infoBean.getBackgroundColor1().getB().replace("","").trim()));
            }else{
                RGB2="#FFFFFF";
            }
            // The gradient shape has 5 dp corners.
            ly_margin.setBackground(ShapeUtils.getGradientDrawable(1,RGB1,RGB2,Utils.dp2px(mContext,5.0F)));

        }else{
            if(!Utils.isEmpty(infoBean.getBgPicture())&&mContext!=null) {
                Glide.with(mContext)
                        .load( UrlTools.BASE_URL_PIC+ infoBean.getBgPicture())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                ly_margin.setBackground(resource);
                            }
                        });

            }
        }

        // Margins are applied before the content checks below.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ly_margin.getLayoutParams(); //取控件当前的布局参数
        linearParams.setMargins(Utils.dip2Px(getActivity(),StartMargin),Utils.dip2Px(getActivity(),TopMargin),Utils.dip2Px(getActivity(),EndMargin),Utils.dip2Px(getActivity(),BottomMargin));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcv.setLayoutManager(linearLayoutManager);

        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> datalist = new ArrayList<>();

        // Background and margins are already set, so a module without content still shows an empty
        // styled card.
        if(new EmptyUtil().isEmpty(dataBean.getContent())){
            return view;
        }else if(new EmptyUtil().isEmpty(dataBean.getContent().getContent())){
            return view;
        }

        // Keeps the first three items; tv_lookmore is shown only when there are more than three.
        if(dataBean.getContent().getContent().size()<=3){
            datalist.addAll(dataBean.getContent().getContent());
        }else{
            for (int i = 0; i < 3; i++) {
                datalist.add(dataBean.getContent().getContent().get(i));
            }
        }

        if(dataBean.getContent().getContent().size()>3){
            tv_lookmore.setVisibility(View.VISIBLE);
        }else{
            tv_lookmore.setVisibility(View.GONE);
        }

        // A one-off adapter bound to datalist; its rows show the paper name, a summary line and an
        // optional VIP badge.
        BaseRecylerViewAdapter<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx, BaseRecylerViewHolder> adapter =
                new BaseRecylerViewAdapter<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx, BaseRecylerViewHolder>() {

                    @Override
                    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                        // Rows are inflated against the parent without attaching, so RecyclerView
                        // adds them itself.
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_questionbank_cardlist_testpaper, parent, false);
                        return new BaseRecylerViewHolder(view);
                    }

                    @Override
                    public void onBindMyViewHolder(BaseRecylerViewHolder baseRecylerViewHolder, int i) {

                        LinearLayout ly_root=((LinearLayout)baseRecylerViewHolder.getView(R.id.ly_root));
                        ImageView iv_vip=((ImageView)baseRecylerViewHolder.getView(R.id.iv_vip));
                        TextView tv_name=(TextView)baseRecylerViewHolder.getView(R.id.tv_name);
                        TextView tv_info=(TextView)baseRecylerViewHolder.getView(R.id.tv_info);

                        tv_name.setText(datalist.get(i).getName());

                        // Summary example: 120 people, yati_id "0", 50 items and score 100 gives
                        // "120人已答题 | 共50道题 | 总分：100"; a paper set shows its paper count instead.
                        String infoStr="";
                        infoStr+=datalist.get(i).getPeople()+"人已答题 | ";
                        if(datalist.get(i).getYati_id().equals("0")){
                            infoStr+="共"+datalist.get(i).getItem_count()+"道题";
                            infoStr+=" | 总分："+datalist.get(i).getScore();
                        }else{
                            infoStr+="共"+datalist.get(i).getPaper_count()+"套试卷";
                        }

                        // The badge is hidden first so a recycled row does not keep it; it shows
                        // only for is_type "3" with price_status 2.
                        iv_vip.setVisibility(View.GONE);
                        if (datalist.get(i).getIs_type().equals("3")) {
                            if (datalist.get(i).getPrice_status() == 2)
                                iv_vip.setVisibility(View.VISIBLE);
                        }

                        tv_info.setText(infoStr);

                        // The click checks login through CheckUtil, then opens a single paper for
                        // yati_id "0" or the paper set when is_lock is "1".
                        ly_root.setOnClickListener(v -> {
                            if (!new CheckUtil().checkLogin(mContext)) return;
                            if(Utils.isEmpty(datalist.get(i).getYati_id()+""))return;
                            if(datalist.get(i).getYati_id().equals("0")){
                                //是一张试卷
                                Intent intent1 = new Intent(mContext, Activity_TestPaperInfo.class);
                                intent1.putExtra("test_id",datalist.get(i).getId());
                                startActivity(intent1);
                            }else{
                                //是一个试卷列表
                                if(Utils.isEmpty(datalist.get(i).getIs_lock()+""))return;
                                // is_lock "1" opens the set; any other value shows the
                                // not-yet-open toast.
                                if(datalist.get(i).getIs_lock().equals("1")){
                                    // 1：解锁,进入内容
                                    Intent intent = new Intent(mContext, Activity_TaoJuanList.class);
                                    //标题
                                    intent.putExtra("titlename", datalist.get(i).getName());
                                    //id
                                    intent.putExtra("id", datalist.get(i).getYati_id());
                                    startActivity(intent);
                                }else{
                                    Utils.showtoast(mContext,"该试卷暂未开放");
                                }
                            }











                        });
                    }


                };

        adapter.setDatas(datalist);
        rcv.setAdapter(adapter);
        // Empty content already returned above, so datalist holds at least one item here and the
        // list is visible.
        if(datalist.size()>0){
            rcv.setVisibility(View.VISIBLE);
        }else{
            rcv.setVisibility(View.GONE);
        }

        // The more link gets a filled shape with 5 dp corners.
        tv_lookmore.setBackground(ShapeUtils.getShapeDrawable(
                Color.parseColor("#1B82FF"),0,Color.parseColor("#1B82FF"),Utils.dp2px(mContext,5.0F)));

        // Opens the paper list screen for this module id with a fixed "查看更多" title.
        tv_lookmore.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, Activity_HengXiangMoKuai_PaperList.class);
            //标题
            intent.putExtra("titlename", "查看更多");

            intent.putExtra("id", dataBean.getId()+"");

            startActivity(intent);
        });

        return view;
    }







    /**
     * Starts chapter practice for group chapterIndex of the chapter module stored under unitIndex.
     * Request code 99 equals the 0x63 case in onActivityResult, which reloads progress when the
     * screen returns OK.
     */
    private void chapter_to_dati(int unitIndex, int chapterIndex){

        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> contentBeanXX=chaptercontentBeanXX.get(unitIndex);

        // With no stored position and no answers the chapter starts fresh at 0 with if_continue
        // "0".
        if (contentBeanXX.get(chapterIndex).getAnswerdIndex()==0&&contentBeanXX.get(chapterIndex).getAnswerdCount()==0) {
            Intent intent1 = new Intent(getActivity(), Activity_ZhangJieLianXi_DaTi.class);
            intent1.putExtra("start_pos", "0");
            intent1.putExtra("title",  contentBeanXX.get(chapterIndex).getName());
            intent1.putExtra("type_flag", "ZJLX");
            intent1.putExtra("chapterID",  contentBeanXX.get(chapterIndex).getId());
            intent1.putExtra("unitID", "");
            intent1.putExtra("if_continue", "0");
            startActivityForResult(intent1, 99);
        } else {
            // The prompt shows position + 1, so a stored 4 reads as question 5.
            Dialog_TiKu dialog_call = new Dialog_TiKu(getActivity(), "您已做到" + (contentBeanXX.get(chapterIndex).getAnswerdIndex() + 1) + "题，是否继续?", "1");
            dialog_call.setButtonText("重新答题", "继续答题");
            dialog_call.dialog();
            dialog_call.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                    Intent intent = new Intent(getActivity(), Activity_ZhangJieLianXi_DaTi.class);
                    intent.putExtra("title", contentBeanXX.get(chapterIndex).getName());
                    intent.putExtra("type_flag", "ZJLX");
                    // Continue passes the stored position unchanged with if_continue "2".
                    intent.putExtra("start_pos", contentBeanXX.get(chapterIndex).getAnswerdIndex() + "");
                    intent.putExtra("chapterID",  contentBeanXX.get(chapterIndex).getId());
                    intent.putExtra("unitID", "");
                    intent.putExtra("if_continue", "2");
                    startActivityForResult(intent, 99);
                }

                @Override
                public void cancel() {
                    // 重新答题
                    Intent intent = new Intent(getActivity(), Activity_ZhangJieLianXi_DaTi.class);
                    // Restart starts at 0 with if_continue "1" and then deletes the record under
                    // the count key [subject, "1", chapterId, "0"].
                    intent.putExtra("start_pos", "0");
                    intent.putExtra("type_flag", "ZJLX");
                    intent.putExtra("title", contentBeanXX.get(chapterIndex).getName());
                    intent.putExtra("chapterID",  contentBeanXX.get(chapterIndex).getId());
                    intent.putExtra("unitID", "");
                    intent.putExtra("if_continue", "1");
                    startActivityForResult(intent, 99);
                    //重新答题删除记录

                    TiKuDaTiJiLuControll.getInstance(getActivity()).deleteJiLu(
                            DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", contentBeanXX.get(chapterIndex).getId(), "0"})
                    );
                }
            });
        }
    }



    /**
     * Same flow for one unit: chapter_index is the module key, units_index the chapter group and
     * zhangjie_index the child. Child 0 is the chapter header added in get_tikupage, whose unitID
     * is "".
     */
    private void sections_to_dati(int chapter_index, int units_index, int zhangjie_index) {
        final List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> contentBeanXX = chaptercontentBeanXX.get(chapter_index);
        final List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>> units = chapterchildlist.get(chapter_index);

        // A fresh start needs both a zero position and a zero answered count; otherwise the
        // continue dialog appears.
        if (units.get(units_index).get(zhangjie_index).getAnswerdIndex() == 0 && units.get(units_index).get(zhangjie_index).getAnswerdCount() == 0) {
            Intent intent = new Intent(getActivity(), Activity_ZhangJieLianXi_DaTi.class);
            intent.putExtra("start_pos", "0");
            intent.putExtra("type_flag", "ZJLX");
            intent.putExtra("title", units.get(units_index).get(zhangjie_index).getName());
            intent.putExtra("chapterID", contentBeanXX.get(units_index).getId());
            intent.putExtra("unitID", units.get(units_index).get(zhangjie_index).getId());
            intent.putExtra("if_continue", "0");
            startActivityForResult(intent, 99);
        } else {
            // As in chapter_to_dati, the prompt shows position + 1.
            Dialog_TiKu dialog_shiti = new Dialog_TiKu(getActivity(), "您已做到" + (units.get(units_index).get(zhangjie_index).getAnswerdIndex() + 1) + "题，是否继续?", "1");
            dialog_shiti.setButtonText("重新答题", "继续答题");
            dialog_shiti.dialog();
            dialog_shiti.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                    Intent intent = new Intent(getActivity(), Activity_ZhangJieLianXi_DaTi.class);
                    intent.putExtra("title", units.get(units_index).get(zhangjie_index).getName());
                    intent.putExtra("type_flag", "ZJLX");
                    intent.putExtra("start_pos", units.get(units_index).get(zhangjie_index).getAnswerdIndex() + "");
                    intent.putExtra("chapterID", contentBeanXX.get(units_index).getId());
                    intent.putExtra("if_continue", "2");
                    intent.putExtra("unitID", units.get(units_index).get(zhangjie_index).getId());
                    startActivityForResult(intent, 99);
                }

                @Override
                public void cancel() {
                    Intent intent = new Intent(getActivity(), Activity_ZhangJieLianXi_DaTi.class);
                    intent.putExtra("start_pos", "0");
                    intent.putExtra("type_flag", "ZJLX");
                    intent.putExtra("title", units.get(units_index).get(zhangjie_index).getName());
                    intent.putExtra("chapterID", contentBeanXX.get(units_index).getId());
                    intent.putExtra("if_continue", "1");
                    intent.putExtra("unitID", units.get(units_index).get(zhangjie_index).getId());
                    startActivityForResult(intent, 99);
                    // Restart deletes the record keyed [subject, "1", chapterId, unitId] after
                    // launching the practice screen.
                    TiKuDaTiJiLuControll.getInstance(getActivity()).deleteJiLu(DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1",
                            contentBeanXX.get(units_index).getId(),
                            units.get(units_index).get(zhangjie_index).getId()}));

                }
            });
        }
    }



    /**
     * Opens the target of a module item. from "content" reads item position of the module's
     * content list, while "info" reads the module header; every caller in this class passes
     * "content". An empty jump_type does nothing.
     */
    private void jump(Entity_HomePage_New.DataBean detils, int position, String from) {
        final String bianhao = detils.getId() + "";
        String mark = detils.getMark();
        String sub_id = detils.getSubject_id() + "";

        String title = "";
        String jump_type = "";
        String paper_id = "";
        String chapter = "";
        String link_url = "";
        String course_id = "";
        String course_type = "";
        // The parameter object carries the module id, mark, subject and first direction; the paper
        // branch later adds a test id.
        Entity_Param_TiKu entity_param_tiKu = new Entity_Param_TiKu();
        entity_param_tiKu.setId(bianhao);
        entity_param_tiKu.setMark(mark);
        entity_param_tiKu.setSubid(sub_id);
        entity_param_tiKu.setFirstid(UserData.get_tikufangxiang_first(mContext));
        Entity_HomePage_New.DataBean.ContentBean.ContentBeanx contentBeanx = null;
        Entity_HomePage_New.DataBean.ContentBean contentBean = null;
        if (from.equals("info")) {
            contentBean = detils.getContent();
            jump_type = contentBean.getInfo().getJump_type();
            title = contentBean.getInfo().getTitle();
            chapter = contentBean.getInfo().getChapter();
            link_url = contentBean.getLink_url();
        } else if (from.equals("content")) {//列表模块
            contentBeanx = detils.getContent().getContent().get(position);

            jump_type = contentBeanx.getJump_type();
            title = contentBeanx.getTitle();
            chapter = contentBeanx.getChapter();
            paper_id = contentBeanx.getPaper_id();
            link_url = contentBeanx.getLink_url();
            course_id = contentBeanx.getCourse_id();
            course_type = contentBeanx.getCourse_type();
        }

        // Most types below require a token, try the uni-app jump first and then open a native
        // screen; types without a branch try the uni-app jump and otherwise show a toast.
        if (jump_type.equals("")) {
            return;
        }
        if (jump_type.equals("day_test")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info(mContext, entity_param_tiKu, contentBean, "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, Activity_DayPractice.class);
                startActivity(intent);
            } else {//如果用户没有登陆，跳转到用户登陆界面
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("chapter")) {
            // chapter goes straight to the native chapter list, without trying the uni-app jump.
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                Intent intent = new Intent(mContext, Activity_ZhangJieLianXi.class);
                intent.putExtra("type_flag", "ZJLX");
                intent.putExtra("titlename", title);
                intent.putExtra("id", chapter);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("error_ques")) {

            // Error questions, my exams, notes, question types, VIP and high-frequency items all
            // share the pattern: token, then uni-app, then the native screen with the title.
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info(mContext, entity_param_tiKu, contentBean, "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, Activity_WoDeCuoTi.class);
                intent.putExtra("title_name", title);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("my_test")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info(mContext, entity_param_tiKu, contentBean, "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, Activity_WoDeKaoShi.class);
                intent.putExtra("title_name", title);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("note")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info(mContext, entity_param_tiKu, contentBean, "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, Activity_ShouCangAndBiJi.class);
                intent.putExtra("title_name", title);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("type_ques")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info(mContext, entity_param_tiKu, contentBean, "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, Activity_TiXingLianXi.class);
                intent.putExtra("title_name", title);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("tk_vip")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info(mContext, entity_param_tiKu, contentBean, "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, Activity_VipCenter.class);
                intent.putExtra("from", "tk_vip");
                intent.putExtra("title_name", title);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("tk_jnxl")) {
            // tk_jnxl: for the "info" source the uni-app jump uses jump_uni_tiku_info2 with the
            // header settings.
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {

                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info2(mContext, entity_param_tiKu, contentBean.getInfo(), "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }

                // Without a configured uni-app jump, the server is asked about skill access and
                // get_skill_status opens the matching screen.
                skill_status_http();
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("paper")) {
            // paper: an id containing "T" is a single paper with "T" removed ("T123" becomes
            // "123"); any other id is a paper set with "Y" removed ("Y45" becomes "45"). An empty
            // paper_id does nothing.
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (!Utils.isEmpty("" + paper_id)) {
                    if (paper_id.contains("T")) {
                        entity_param_tiKu.setTestID(paper_id.replace("T", ""));
                        if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                            return;
                        }
                        Intent intent = new Intent(mContext, Activity_TestPaperInfo.class);
                        intent.putExtra("test_id", paper_id.replace("T", ""));
                        startActivity(intent);
                    } else {
                        entity_param_tiKu.setTestID(paper_id.replace("Y", ""));
                        if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                            return;
                        }
                        Intent intent = new Intent(mContext, Activity_TaoJuanList.class);
                        intent.putExtra("titlename", title);
                        intent.putExtra("id", paper_id.replace("Y", ""));
                        startActivity(intent);
                    }
                }
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("custom")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {

                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info2(mContext, entity_param_tiKu, contentBean.getInfo(), "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }

                Intent intent = new Intent(mContext, Activity_Web.class);
                intent.putExtra("url", link_url);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("moldtest")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {

                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info2(mContext, entity_param_tiKu, contentBean.getInfo(), "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                startActivity(new Intent(getActivity(), Activity_MoKaoDaSai.class));
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("sanqian")) {

            // sanqian opens its native screen after the token check, without trying the uni-app
            // jump.
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {

                startActivity(new Intent(getActivity(), Activity_PassMustDo.class));
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("wechat")) {
            // wechat needs no login and reads contentBeanx, so it applies to the "content" source.
            Call_Pay.call_minprogram(getActivity(), contentBeanx.getWechat_y_id(), contentBeanx.getWechat_path());
        } else if (jump_type.equals("testsite")) {//背题跳转
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {

                // testsite is gated on userVip from the last page load: VIP users get the recite
                // screen, others the members-only page.
                if (userVip == 1) {
                    Intent intent = new Intent(mContext, Activity_ReciteTestSite.class);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, Activity_TiKu_NoVip.class);
                    intent.putExtra("name", title);
                    intent.putExtra("content", "此板块为题库会员专享，开通题库会员可使用更多题库功能。");
                    mContext.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }

        } else if (jump_type.equals("wrongQuestion")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info(mContext, entity_param_tiKu, contentBean, "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, Activity_HighFrequency.class);
                intent.putExtra("title_name", title);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }

        } else if (jump_type.equals("commodity")) {
            // commodity opens course screens by course_type; video, offline and live pass "1", "5"
            // and "2" to toCourse. Other types do nothing, and no login is checked.
            if (course_type.equals("bigcolumn")) {
                new JumpManager().toBigSpecial(mContext, course_id);
            } else if (course_type.equals("column")) {
                new JumpManager().toSpecial(mContext, course_id);
            } else if (course_type.equals("video")) {
                new JumpManager().toCourse(mContext, course_id, "1");
            } else if (course_type.equals("offline")) {
                new JumpManager().toCourse(mContext, course_id, "5");
            } else if (course_type.equals("live")) {
                new JumpManager().toCourse(mContext, course_id, "2");
            }
        } else if (jump_type.equals("paperlist")) {
            // paperlist sends the item's paper list to the list screen as JSON with type 1.
            if (new CheckUtil().checkLogin(mContext)) {
                Intent intent = new Intent(mContext, Activity_HengXiangMoKuai_PaperList.class);
                intent.putExtra("titlename", title);
                intent.putExtra("content", new Gson().toJson(detils.getContent().getContent().get(position).getPaperLists()));
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        } else if (jump_type.equals("mallgoods")) {
            // mallgoods opens goods details by the item's course_id, without a login check.
            Intent intent = new Intent(mContext, Activity_ShoppingMall_GoodsDetils.class);
            intent.putExtra("id", detils.getContent().getContent().get(position).getCourse_id());
            startActivity(intent);
        } else if (jump_type.equals("mallcate")) {
            ShoppingMalllJumpManager.jumpToCateGoods(getActivity(), detils.getContent().getContent().get(position).getSubcategory(), "");
        } else {
            // Fallback for any other type: a configured uni-app jump, otherwise the "该功能暂时不可用"
            // toast.
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info2(mContext, entity_param_tiKu, contentBean.getInfo(), "")) {
                        return;
                    } else {
                        Utils.showtoast(getActivity(), "该功能暂时不可用！");
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    } else {
                        Utils.showtoast(getActivity(), "该功能暂时不可用！");
                    }
                }
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        }
    }


    /**
     * Receives every reply posted by xhu and xhu_normal. It dismisses the inherited dialog and
     * ends the refresh animation on every message, then routes by what: 212 to get_tikupage, 215
     * to get_skill_status, 216 to get_suspen, and 404 only closes dialog2.
     */
    private class MyHandler extends Handler {
        /**
         * The fragment is referenced weakly; a message is processed only when the reference still
         * resolves.
         */
        private WeakReference<Fragment_TiKu> mWeakReference;
        public MyHandler(Fragment_TiKu fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                if (!Utils.isEmpty(getActivity() + "")) {
                    Dialog_Factory.dialogDismiss(getActivity(), dialog);
                }
                // finishRefresh runs for every message, including the notice poll.
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 212:
                        get_tikupage(msg.obj.toString());
                        break;
                    case 215:
                        get_skill_status(msg.obj.toString());
                        break;
                    case 216:
                        get_suspen(msg.obj.toString());
                        break;
                    // A failed request logs and closes dialog2; the page and its loading views
                    // stay as they were.
                    case 404:
                        Log.e("tiku", "POST_FAILED");
                        if (!Utils.isEmpty(getActivity() + "")) {
                            Dialog_Factory.dialogDismiss(getActivity(), dialog2);
                        }
                        break;
                }
            }
        }
    }


    /**
     * Handles the notice poll: status "1" shows msg in a dialog unless one opened here is still
     * up. Other statuses, non-zero errcodes and bad JSON show nothing.
     */
    private void get_suspen(String s) {
        try {
            JSONObject obj = new JSONObject(s);
            String errcode = obj.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONObject data = obj.getJSONObject("data");
                String status = data.getString("status");
                String msg = data.getString("msg");

                if (status.equals("1") && !suspen_tishi_isshow) {
                    Dialog_GongGao dialog_gongGao = new Dialog_GongGao(getActivity());
                    dialog_gongGao.dialog(msg,"提示","我知道了");
                    dialog_gongGao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                        @Override
                        public void ok() {
                            suspen_tishi_isshow = false;
                        }
                    });
                    // The flag is set after the dialog is opened and cleared only in the ok
                    // callback, so later polls stay silent until the user confirms.
                    suspen_tishi_isshow = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks whether the user may use the skill module. It opens the inherited dialog, which
     * MyHandler dismisses on the next reply; get_skill_status then picks the screen. Exceptions
     * while sending are discarded.
     */
    private void skill_status_http() {
        dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中..");
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("subject", TiKuUtils.getSubjectId(mContext));
            // The timestamp drops the last three digits of the Utils.dateToStamp value, as in
            // tikupage_http.
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            params.put("timestamp", timestamp + "");
            xhu.httpUtils15("Skill/isActVip", params);
        } catch (Exception e) {
        }
    }


    /**
     * isVip 1 opens the skill screen. Otherwise data.url opens in the web screen, and without a
     * url the members-only page is shown. A non-zero errcode shows msg; missing keys throw
     * JSONException, which is only logged.
     */
    private void get_skill_status(String s) {
        try {
            JSONObject obj = new JSONObject(s);
            String errcode = obj.getString("errcode");
            String msg = obj.getString("msg");
            if (errcode.equals("0") || errcode == "0") {
                int isVip = obj.getInt("isVip");
                if (isVip == 1) {
                    Intent activity_skill = new Intent(mContext, ActivitySkill.class);
                    mContext.startActivity(activity_skill);
                }else {
                    JSONObject data = obj.getJSONObject("data");

                        // isNull covers both a missing key and an explicit JSON null.
                        if (!data.isNull("url")) {
                            String url = data.getString("url");
                            Intent intent_web = new Intent(mContext, Activity_Web.class);
                            intent_web.putExtra("url", url);
                            mContext.startActivity(intent_web);
                        }else {
                            Intent activity_tiku_duikou = new Intent(mContext, Activity_TiKu_NoVip.class);
                            activity_tiku_duikou.putExtra("name","技能全站");
                            activity_tiku_duikou.putExtra("content","此板块为题库会员专享，开通题库会员可使用更多题库功能。");
                            mContext.startActivity(activity_tiku_duikou);
                        }
                }
            } else {
                Utils.showtoast(mContext, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Refreshes chapter-practice progress after a practice screen returns. doInBackground only
     * publishes each module key; the database reads and adapter notify happen in onProgressUpdate,
     * which AsyncTask runs on the main thread. The keys and id shapes match those built in
     * get_tikupage.
     */
    private void handleCateNaChapterData() {
        new AsyncTask<Integer, Integer, String>() {
            @Override
            protected String doInBackground(Integer... params) {
                if (chaptercontentBeanXX.size() > 0) {
                    for (int index : chaptercontentBeanXX.keySet()) {
                        publishProgress(index);
                    }
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                // Each published value is one module key from chaptercontentBeanXX.
                int key = values[0];
                List<List<UnitBean>> list_unit = chapterchildlist.get(key);
                List<ContentBeanXX> list_child = chaptercontentBeanXX.get(key);

                if (list_child != null && list_child.size() > 0) {
                    for (int i = 0; i < list_child.size(); i++) {
                        // Chapter keys: [subject, "1", chapterId, "0", "0"] for position and
                        // [subject, "1", chapterId, "0"] for the answered count.
                        String jindu_id_first = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", list_child.get(i).getId(), "0", "0"});//总进度
                        String count_id_first = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", list_child.get(i).getId(), "0"});
                        int jindu_first = TiKuDaTiJiLuControll.getInstance(getActivity()).findJinDuById(jindu_id_first);
                        int count_first = TiKuDaTiJiLuControll.getInstance(getActivity()).findHaveDoneNumById(count_id_first);
                        list_child.get(i).setAnswerdIndex(jindu_first);
                        list_child.get(i).setAnswerdCount(count_first);
                        // list_unit.get(i) is the same list as list_child.get(i).getUnit(),
                        // because get_tikupage stored the unit lists themselves, so ids and
                        // question counts read from either belong to the same unit.
                        if (list_unit != null && list_unit.size() > i && list_unit.get(i) != null && list_unit.get(i).size() > 0) {
                            for (int j = 0; j < list_unit.get(i).size(); j++) {
                                String jindu_id_second = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", list_child.get(i).getId(), list_child.get(i).getUnit().get(j).getId(), "0"});//单元进度
                                String count_second_id = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", list_child.get(i).getId(), list_child.get(i).getUnit().get(j).getId()});
                                int jindu_second = TiKuDaTiJiLuControll.getInstance(getActivity()).findJinDuById(jindu_id_second);
                                if (jindu_second + 1 > Integer.valueOf(list_unit.get(i).get(j).getQuesNum())) {//矫正
                                    jindu_second = Integer.valueOf(list_unit.get(i).get(j).getQuesNum()) - 1;
                                }
                                int count_second = TiKuDaTiJiLuControll.getInstance(getActivity()).findHaveDoneNumById(count_second_id);//获取本科目的章的单元的已答数量
                                int rightcount_second = TiKuDaTiJiLuControll.getInstance(getActivity()).findRightNumById(count_second_id);//获取本科目的章的单元的已答对数量
                                list_unit.get(i).get(j).setAnswerdIndex(jindu_second);
                                list_unit.get(i).get(j).setAnswerdCount(count_second);
                                list_unit.get(i).get(j).setAnswerdRightCount(rightcount_second);
                            }
                        }
                    }
                }
                // The adapter is notified only when one was stored for this key.
                if (chapterAdapterList.get(key) != null) {
                    chapterAdapterList.get(key).notifyDataSetChanged();
                }

            }
        }.execute(0);
    }


    /**
     * After a new major is picked, the page reloads behind a loading dialog, the direction is sent
     * through HomeController with xhu, and NoticeManager switches the subject and refreshes the
     * home screen. subjectId is not read here; tikupage_http takes the subject from
     * TiKuUtils.getSubjectId.
     */
    public void showChangeMajorWindow(Context context, View parent) {
        SwitchMajorPopWindow switchMajorPopWindow = new SwitchMajorPopWindow(mContext);
        switchMajorPopWindow.setOnItemSelect(new SwitchMajorPopWindow.OnItemSelect() {
            @Override
            public void select(String subjectId) {
                dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
                tikupage_http();
                new HomeController().submit_majordirection_http(xhu,getActivity());
                new NoticeManager().switchSubject(getContext());
                new NoticeManager().refershHome(getContext());
            }

        });
        switchMajorPopWindow.show(parent);
    }


    /**
     * 0x63 is 99, the request code used by chapter_to_dati and sections_to_dati; only an OK result
     * triggers the progress refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x63:
                if (resultCode == Activity.RESULT_OK) {
                    handleCateNaChapterData();
                }
                break;
        }
    }


    /**
     * Builds one page dot; true gives the selected image, false the normal one.
     */
    private ImageView addDotToLinearlayout(boolean flag) {
        ImageView view = new ImageView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are 5 raw pixels, not dp.
        params.setMargins(5, 5, 5, 5);
        view.setLayoutParams(params);

        if (flag) {
            view.setImageResource(R.drawable.dot_select);
        } else {
            view.setImageResource(R.drawable.dot_normal);
        }
        return view;
    }


    /**
     * Polls for a notice for the current subject; the reply goes to get_suspen through MyHandler.
     * Exceptions, including a null helper before initData, are discarded.
     */
    private void suspen_http() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            // type "5" and good_id carry the query; the timestamp drops the last three digits as
            // in the other requests.
            params.put("type", "5");
            params.put("good_id", TiKuUtils.getSubjectId(getActivity()));
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000;
            params.put("timestamp", timestamp+"");
            xhu_normal.httpUtils16("crm/disableMsg", params);
        } catch (Exception e) {

        }
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Unregisters both receivers before the base class tears down. Context.unregisterReceiver
     * throws IllegalArgumentException for a receiver that is not registered; that case is ignored.
     */
    @Override
    public void onDestroy() {
        try {
            mContext.unregisterReceiver(receiver_denglu);
        } catch (IllegalArgumentException e) {
        }
        try {
            mContext.unregisterReceiver(receiver_tuichu);
        } catch (IllegalArgumentException e) {
        }
        super.onDestroy();
    }
}
