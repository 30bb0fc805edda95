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

public class Fragment_TiKu extends BaseFragment {

    private String TAG = "Fragment_TiKu";

    private MyHttpUtils_TiKu xhu = null;
    private MyHttpUtils xhu_normal = null;

    private SmartRefreshLayout sm_ly;
    private LinearLayout ly_ui;
    private LinearLayout ly_root;
    private NestedScrollView sv_bg;
    private TextView tv_loading;
    private TextView tv_nerror;
    private RelativeLayout rl_info;
    Dialog dialog2 = null;
    /**
     * Tracks visibility from setUserVisibleHint. It decides whether a page reload also makes the
     * suspension request.
     */
    boolean fragment_is_visiable = false;
    boolean suspen_tishi_isshow = false;
    HomeUniJump homeUniJump = new HomeUniJump();


    private MyHandler mMyHandler;

    private int userVip = 0;

    @Override
    public View initView() {
        Log.e("tiku", "initView");
        return LinearLayout.inflate(getActivity(), R.layout.fragment_tiku, null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//fragment可见： 开始加载，可见->不可见，不可见->可见 时执行
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.e("tiku", "initView-setUserVisibleHint-onResume");
            fragment_is_visiable = true;
            suspen_http();
        } else {
            fragment_is_visiable = false;
            Log.e("tiku", "initView-setUserVisibleHint-onPause");
        }
    }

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

    @Override
    protected void setListener() {
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // A blocking loading dialog covers the page while the refresh request runs.
            dialog2 = Dialog_Factory.loadDialogBlack(getActivity(), "加载中..");
            tikupage_http();
        });
    }

    @Override
    protected void initData() {
        mMyHandler = new MyHandler(this);

        xhu = new MyHttpUtils_TiKu(mContext, mMyHandler);
        xhu_normal = new MyHttpUtils(mContext, mMyHandler);
        // Only pull-to-refresh is supported, and each refresh re-requests the whole home page.
        sm_ly.setEnableLoadMore(false);//不支持上拉加载

        tikupage_http();

        /**
         * 本地登录时刷新
         * */
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_update_tikuhome");
        mContext.registerReceiver(receiver_denglu, filter);

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("tuichu_change");
        mContext.registerReceiver(receiver_tuichu, filter1);

        IntentFilter filterrefersh = new IntentFilter();
        filterrefersh.addAction("refersh_question");
        // The "refersh_question" action reuses receiver_tuichu, so it reloads the page the same
        // way a logout change does.
        getContext().registerReceiver(receiver_tuichu, filterrefersh);

        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(new DCUniMPSDK.IUniMPOnCloseCallBack() {
            @Override
            public void onClose(String uniMPAppId) {
                Log.e("unimp", uniMPAppId + "被关闭了");
                //ui重新按照本地的做题情况画
                if (lnztcontentBeanYearsList.size() > 0 && lnztAdapterList.size() > 0) {
                    for (Integer j : lnztcontentBeanYearsList.keySet()) {
                        if (lnztcontentBeanYearsList.get(j) != null && lnztcontentBeanYearsList.get(j).size() > 0) {
                            for (int i = 0; i < lnztcontentBeanYearsList.get(j).size(); i++) {
                                String s1 = UniDataBaseDao.getInstance(getContext()).findLnztYearIndex(lnzttableName, UserData.get_tikufangxiang_first(getContext()),
                                        UserData.get_tikufangxiang_second(getContext()), lnztcontentBeanYearsList.get(j).get(i).getUse_year());
                                // A year with no stored index is reset to 0, so stale values from
                                // an earlier user or direction do not remain.
                                if (!Utils.isEmpty(s1)) {
                                    // A stored index that is not numeric makes Integer.valueOf
                                    // throw here.
                                    lnztcontentBeanYearsList.get(j).get(i).setAnswerdIndex(Integer.valueOf(s1));
                                } else {
                                    lnztcontentBeanYearsList.get(j).get(i).setAnswerdIndex(0);
                                }
                                int s2 = UniDataBaseDao.getInstance(getContext()).findLnztYearNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()),
                                        UserData.get_tikufangxiang_second(getContext()), lnztcontentBeanYearsList.get(j).get(i).getUse_year());
                                lnztcontentBeanYearsList.get(j).get(i).setAnswerdCount(s2);
                            }
                        }
                        // Every key in lnztcontentBeanYearsList needs an adapter under the same
                        // key in lnztAdapterList. The adapter is refreshed even when that key's
                        // year list is empty.
                        lnztAdapterList.get(j).notifyDataSetChanged();
                    }
                }

                //章节
                if (lnztchapterdatalist.size() > 0 && lnztchapterviewlist.size() > 0) {
                    for (Integer j : lnztchapterdatalist.keySet()) {
                        if (lnztchapterdatalist.get(j) != null && lnztchapterdatalist.get(j).size() > 0) {
                            // The i-th label in lnztchapterviewlist is paired by position with the
                            // i-th chapter in lnztchapterdatalist under the same key.
                            for (int i = 0; i < lnztchapterviewlist.get(j).size(); i++) {
                                String s = UniDataBaseDao.getInstance(getContext()).findChapterIndex(lnzttableName, UserData.get_tikufangxiang_first(getContext()),
                                        UserData.get_tikufangxiang_second(getContext()), lnztchapterdatalist.get(j).get(i).getId(), "-1");
                                // The label is shown only for a stored index other than empty or
                                // "0". An empty index also counts as answered index 0 below.
                                if (!Utils.isEmpty(s) && !s.equals("0")) {
                                    lnztchapterviewlist.get(j).get(i).setVisibility(View.VISIBLE);
                                } else {
                                    lnztchapterviewlist.get(j).get(i).setVisibility(View.GONE);
                                }

                                if (!Utils.isEmpty(s)) {
                                    lnztchapterdatalist.get(j).get(i).setAnswerdIndex(Integer.valueOf(s));
                                } else {
                                    lnztchapterdatalist.get(j).get(i).setAnswerdIndex(0);
                                }

                                int s2 = UniDataBaseDao.getInstance(getContext()).findChapterNum(lnzttableName, UserData.get_tikufangxiang_first(getContext()),
                                        UserData.get_tikufangxiang_second(getContext()), lnztchapterdatalist.get(j).get(i).getId(), "-1");
                                lnztchapterdatalist.get(j).get(i).setAnswerdCount(s2);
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
        // Any exception while building or sending the request is swallowed. In that case the home
        // request is skipped, but the check below still runs.
        try {
            Map params = new HashMap<>();
            params.put("subject_id", TiKuUtils.getSubjectId(mContext));
            // The request timestamp is dateToStamp's value divided by 1000 and truncated. For
            // example, 1234567890 becomes "1234567".
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            xhu.httpUtils12("Home/indexHome", params);
        } catch (Exception e) {
        }


        // The suspension request is made only while the fragment is visible. Otherwise
        // setUserVisibleHint makes it when the fragment becomes visible.
        if (fragment_is_visiable) {
            suspen_http();
        }
    }

    TiKuController controller = new TiKuController();

    /**
     * The local progress table that the close callback reads for both years and chapters.
     */
    String lnzttableName = "lnzt_app";
    /**
     * TreeMaps keep the integer keys in ascending order, so loops over these maps visit keys in
     * that order.
     */
    Map<Integer, TreeMap<String, Integer>> daohang = new TreeMap<>();

    Map<Integer, List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>>> chapterchildlist = new TreeMap<>();
    Map<Integer, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX>> chaptercontentBeanXX = new TreeMap<>();
    Map<Integer, Adapter_TiKu_FenLei_SecondListView> chapterAdapterList = new TreeMap<>();

    /*对应各种历年真题*/
    Map<Integer, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanYear>> lnztcontentBeanYearsList = new TreeMap<>();
    Map<Integer, Adapter_TiKu_Home_Fenlei_Linianzhenti> lnztAdapterList = new TreeMap<>();
    Map<Integer, ArrayList<TextView>> lnztchapterviewlist = new TreeMap<>();
    Map<Integer, ArrayList<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX>> lnztchapterdatalist = new TreeMap<>();

    private BroadcastReceiver receiver_denglu = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clears the shared static instances before reloading, so the reload after a login
            // does not go through the instances held before it.
            UniDataBaseDao.uniDataBaseDao = null;
            RealmDbControl.realmDbControl = null;


            tikupage_http();
        }
    };
    private BroadcastReceiver receiver_tuichu = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            tikupage_http();
        }
    };
}
