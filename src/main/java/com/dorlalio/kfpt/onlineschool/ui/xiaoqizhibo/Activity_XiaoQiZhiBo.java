/*
 * Drives a course home screen made of a scrolling search-hint bar and five RecyclerView sections,
 * each filled from its own endpoint: home/searchRecom, Mid/category, Mid/xqliveNotice,
 * Mid/recomCourse with type free or recom, and Mid/hotSpecial. Each *_http method sends a
 * timestamped parameter map through the shared MyHttpUtils. Replies come back on MyHandler, whose
 * switch passes the JSON text to the parser for that section; the parser rebuilds the section's
 * adapter and shows or hides it. initData first replays three OkGo cache entries through the same
 * parsers, then starts some requests at once and the rest after a 1.5 s delay on a worker thread.
 * Pull-to-refresh and a "change" broadcast request sections again, and item clicks open course,
 * topic, category or search screens.
 */
package com.dorlalio.kfpt.onlineschool.ui.xiaoqizhibo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunsky.marqueeview.MarqueeView;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_xiaoqi.Adapter_RC_MianFeiZhuanQu;
import com.dorlalio.kfpt.adapter_xiaoqi.Adapter_RC_Type;
import com.dorlalio.kfpt.adapter_xiaoqi.Adapter_RC_WeiNiTuiJian;
import com.dorlalio.kfpt.adapter_xiaoqi.Adapter_RC_ZhiBoYuGao;
import com.dorlalio.kfpt.adapter_xiaoqi.Adapter_RC_ZhuanTi;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.entity.Entity_ReMenZhuanTi;
import com.dorlalio.kfpt.entity.Entity_Search_TuiJian;
import com.dorlalio.kfpt.entity_xiaoqi.Entity_XiaoQiFenLei;
import com.dorlalio.kfpt.entity_xiaoqi.Entity_XiaoQiTuiJian;
import com.dorlalio.kfpt.entity_xiaoqi.Entity_XiaoQiZhiBoYuGao;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.MyRSAUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Web;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides BaseActivity's setup hooks. Each section's list field is replaced whole by its parser,
 * never edited in place, and item-click lambdas read that field when the click happens.
 */
public class Activity_XiaoQiZhiBo extends BaseActivity {
    private RecyclerView rc_type, rc_zhiboyugao, rc_zhuanti, rc_mianfeizhuanqu, rc_tuijian;
    /**
     * Category grid data, replaced by get_xiqoqitype and read by the grid's item clicks to get the
     * pid and title.
     */
    private List<Entity_XiaoQiFenLei.DataBean> type_datalist = new ArrayList<>();
    private Adapter_RC_Type adapter_rc_type;
    private Adapter_RC_ZhiBoYuGao adapter_rc_zhiBoYuGao;
    private Adapter_RC_ZhuanTi adapter_rc_zhuanTi;
    /**
     * Used only to serialise request maps; the parsers build their own Gson instances.
     */
    private Gson gson = new Gson();
    private Activity_XiaoQiZhiBo.MyHandler mMyHandler;
    /**
     * Search hints shown in the marquee. Starts with a single placeholder hint added in initData
     * and is swapped for the server list on a good reply.
     */
    private List<String> list_tuijian_suosuo = new ArrayList<>();
    /**
     * Views handed to the marquee, rebuilt from list_tuijian_suosuo on every set_sousuo_singleLine
     * call.
     */
    private List<View> views_sousuo = new ArrayList<>();
    private MarqueeView marview_sousuo;
    private SmartRefreshLayout sm_ly;
    private TextView tv_morezhibo, tv_mianfeiall, tv_allzhuanti,titleName;
    public List<Entity_XiaoQiZhiBoYuGao.DataBean> zhiboyugao_datalist = new ArrayList<>();
    public List<Entity_XiaoQiTuiJian.DataBean> mianfei_datalist = new ArrayList<>();
    private List<Entity_ReMenZhuanTi.DataBean> zhuanti_datalist = new ArrayList<>();
    private Adapter_RC_MianFeiZhuanQu adapter_rc_mianFeiZhuanQu;
    private List<Entity_XiaoQiTuiJian.DataBean> tuijian_datalist = new ArrayList<>();
    private Adapter_RC_WeiNiTuiJian adapter_rc_weiNiTuiJian;
    private LinearLayout ly_search, ly_zhiboyugao_title, ly_mianfeizhuanqu_title, ly_remenzhuanti_title, ly_weinintuijian_title;
    private ImageView iv_vip,imgBack;
    /**
     * Shared by every click handler; each handler assigns a fresh Intent before filling and
     * starting it.
     */
    private Intent intent;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Fills the inherited root view field; the null parent leaves the inflated root unattached
        // here.
        view = inflater.inflate(R.layout.activity_xiaoqizhibo, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        ly_search = findViewById(R.id.ly_search);
        marview_sousuo = (MarqueeView) findViewById(R.id.marview_sousuo);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        rc_zhiboyugao = (RecyclerView) findViewById(R.id.rc_zhiboyugao);
        tv_morezhibo = (TextView) findViewById(R.id.tv_morezhibo);
        tv_allzhuanti = (TextView) findViewById(R.id.tv_allzhuanti);
        tv_mianfeiall = (TextView) findViewById(R.id.tv_mianfeiall);
        rc_mianfeizhuanqu = (RecyclerView) findViewById(R.id.rc_mianfeizhuanqu);
        rc_tuijian = (RecyclerView) findViewById(R.id.rc_tuijian);
        rc_type = (RecyclerView) findViewById(R.id.rc_type);
        rc_zhuanti = (RecyclerView) findViewById(R.id.rc_zhuanti);
        ly_zhiboyugao_title = (LinearLayout) findViewById(R.id.ly_zhiboyugao_title);
        ly_mianfeizhuanqu_title = (LinearLayout) findViewById(R.id.ly_mianfeizhuanqu_title);
        ly_remenzhuanti_title = (LinearLayout) findViewById(R.id.ly_remenzhuanti_title);
        ly_weinintuijian_title = (LinearLayout) findViewById(R.id.ly_weinintuijian_title);
        iv_vip = (ImageView) findViewById(R.id.iv_vip);
    }

    @Override
    protected void setListener() {
        // Back arrow closes this screen.
        imgBack.setOnClickListener(view -> finish());
        ly_search.setOnClickListener(view -> {
            intent = new Intent(Activity_XiaoQiZhiBo.this, Activity_SouSuo_First_Xiaoqi.class);
            // "xq" tells the search screen which catalogue to search; the marquee hint rows send
            // the same value.
            intent.putExtra("type", "xq");
            startActivity(intent);
        });
        tv_morezhibo.setOnClickListener(view -> {
            intent = new Intent(Activity_XiaoQiZhiBo.this, Activity_QuanBuYuGao.class);
            intent.putExtra("from", "XQ");
            startActivity(intent);
        });
        tv_mianfeiall.setOnClickListener(view -> {
            intent = new Intent(Activity_XiaoQiZhiBo.this, Activity_XiaoQiFenLei.class);
            // Opposite of a category grid click, which sends "0" here together with a real pid and
            // title.
            intent.putExtra("if_chose_freeall", "1");
            intent.putExtra("pid_name", "");
            intent.putExtra("pid", "0");
            startActivity(intent);
        });
        tv_allzhuanti.setOnClickListener(view -> {
            intent = new Intent(Activity_XiaoQiZhiBo.this, Activity_ZhuanTiAll.class);
            startActivity(intent);
        });
        // Re-requests six datasets at once. mianfeizhuanqu_http is not among them, so the free
        // section keeps its data from initData.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            tuijian_sousuo_http();
            remen_zhuanti_http();
            xiqoqitype_http();
            zhiboyugao_http();
            tuijian_http();
            suspen_http();
        });
        iv_vip.setOnClickListener(view -> {
            intent = new Intent(Activity_XiaoQiZhiBo.this, Activity_Web.class);
            // The page URL is read from UserData when the click happens, not when the screen is
            // set up.
            intent.putExtra("url", UserData.getXQVip(Activity_XiaoQiZhiBo.this));
            intent.putExtra("name", "小七会员");
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        titleName.setText("小七直播");
        // Only pull-to-refresh is used; load-more stays off.
        sm_ly.setEnableLoadMore(false);
        // The handler must exist before MyHttpUtils, which is built with it and delivers replies
        // through it.
        mMyHandler = new Activity_XiaoQiZhiBo.MyHandler(this);
        xhu = new MyHttpUtils(this, mMyHandler);
        // Category grid, five cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rc_type.setLayoutManager(layoutManager);
        // Nested scrolling is disabled on each inner list so it scrolls with the enclosing layout
        // instead of on its own.
        rc_type.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_zhiboyugao.setLayoutManager(linearLayoutManager);
        rc_zhiboyugao.setNestedScrollingEnabled(false);
        // The free-course and topic sections use two-column grids. The live-notice and recommended
        // sections use plain vertical lists.
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2);
        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        rc_mianfeizhuanqu.setLayoutManager(layoutManager2);
        rc_mianfeizhuanqu.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager3 = new GridLayoutManager(this, 2);
        layoutManager3.setOrientation(GridLayoutManager.VERTICAL);
        rc_zhuanti.setLayoutManager(layoutManager3);
        rc_zhuanti.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        rc_tuijian.setLayoutManager(linearLayoutManager4);
        rc_tuijian.setNestedScrollingEnabled(false);
        // Replays cached replies through the normal parsers so these three sections have content
        // before the network answers. This runs after the layout managers are set, because the
        // parsers attach adapters right away.
        get_save_xiqoqitype();
        get_save_zhiboyugao();
        get_save_hotzhuanti();
        // These three requests start at once, unlike the four started from the worker thread
        // below.
        mianfeizhuanqu_http();
        tuijian_http();
        suspen_http();
        // Placeholder so the marquee shows one row before home/searchRecom replies. The server
        // list replaces it as a whole.
        list_tuijian_suosuo.add("请输入搜索关键字");
        set_sousuo_singleLine();
        // Waits 1.5 s off the main thread and then starts four requests. An interrupt during the
        // sleep skips all four. Their replies still reach the main thread through MyHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    tuijian_sousuo_http();
                    remen_zhuanti_http();
                    xiqoqitype_http();
                    zhiboyugao_http();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Any broadcast with action "change" triggers receiver_denglu; the receiver is
        // unregistered in onDestroy.
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("change");
        registerReceiver(receiver_denglu,intentFilter);
    }

    /**
     * Created in initData. Every *_http method goes through it, and onDestroy cancels its pending
     * work for this activity.
     */
    private MyHttpUtils xhu = null;

    /**
     * Asks for search hints with position "4" and new "1".
     */
    private void tuijian_sousuo_http() {
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            map.put("position", "4");
            map.put("new", "1");
            // The stamp string is parsed as a long and integer-divided by 1000, so a stamp of
            // 12345678 is sent as "12345". The same expression is used in every request.
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT));

            // The plain map is passed to MyHttpUtils; params is built alongside but is not part of
            // this call.
            xhu.httpUtils("home/searchRecom", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a home/searchRecom reply. The hint list is replaced only when errcode is "0". A
     * missing errcode or malformed JSON throws JSONException, which is logged, and the hints stay
     * as they were.
     */
    private void get_tuijian_sousuo(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_Search_TuiJian dataBOJ = new Gson().fromJson(obj, new TypeToken<Entity_Search_TuiJian>() {

                }.getType());
                // The placeholder hint is dropped here because the field is replaced, not appended
                // to.
                list_tuijian_suosuo = dataBOJ.getData();
                set_sousuo_singleLine();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds one marquee row per hint, each with a magnifier icon and the hint text.
     */
    private void set_sousuo_singleLine() {

        views_sousuo.clear();
        // The list's string form is checked with Utils.isEmpty. When it is empty, views_sousuo
        // stays cleared and the marquee is not given new views.
        if (Utils.isEmpty(list_tuijian_suosuo + "")) {
            return;
        }
        for (int i = 0; i < list_tuijian_suosuo.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.adapter_home_zouma_sousuo, null);
            LinearLayout ly_sousuo = (LinearLayout) view.findViewById(R.id.ly_sousuo);
            ImageView imageView = (ImageView) view.findViewById(R.id.ig_fangdajing);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            imageView.setImageResource(R.drawable.ig_fangdajing);
            tv_content.setText(list_tuijian_suosuo.get(i));
            // Copied into an effectively final local so the lambda can capture it. The click reads
            // the current list field, which matches these rows because every list replacement is
            // followed by a rebuild.
            int position = i;
            ly_sousuo.setOnClickListener(view1 -> {
                intent = new Intent(Activity_XiaoQiZhiBo.this, Activity_SouSuo_First_Xiaoqi.class);
                intent.putExtra("content", list_tuijian_suosuo.get(position));
                intent.putExtra("type", "xq");
                startActivity(intent);
            });
            views_sousuo.add(view);
        }
        // Hands all rows to the marquee at once, replacing whatever it showed before.
        marview_sousuo.setViews(views_sousuo);
    }

    /**
     * Requests the category list with only a timestamp.
     */
    private void xiqoqitype_http() {

        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT));
            xhu.httpUtils_3("Mid/category", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses a Mid/category reply, live or cached. On errcode "0" it builds a new adapter over the
     * returned list and sets the item-click handler. Other codes leave the grid as it was.
     */
    private void get_xiqoqitype(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode.equals("0")) {
                Entity_XiaoQiFenLei dataBOJ = new Gson().fromJson(obj, new TypeToken<Entity_XiaoQiFenLei>() {

                }.getType());
                type_datalist = dataBOJ.getData();

                // A new adapter is created on every successful reply instead of updating the old
                // one.
                adapter_rc_type = new Adapter_RC_Type(this, type_datalist);
                rc_type.setAdapter(adapter_rc_type);
                rc_type.setNestedScrollingEnabled(false);

                adapter_rc_type.setonitemclick((view, i) -> {
                    intent = new Intent(Activity_XiaoQiZhiBo.this, Activity_XiaoQiFenLei.class);
                    // Sends the tapped category's id and title, with if_chose_freeall "0" marking
                    // a single-category choice.
                    intent.putExtra("pid", type_datalist.get(i).getId());
                    intent.putExtra("pid_name", type_datalist.get(i).getTitle());
                    intent.putExtra("if_chose_freeall", "0");
                    startActivity(intent);
                });
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the live-notice list with fill "1".
     */
    private void zhiboyugao_http() {

        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            map.put("fill", "1");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT));

            xhu.httpUtils_4("Mid/xqliveNotice", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a Mid/xqliveNotice reply, live or cached. A null or empty data list hides the title
     * bar, the "more" link and the list. Otherwise all three are shown and a new adapter is
     * attached.
     */
    private void get_zhiboyugao(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode.equals("0")) {
                Entity_XiaoQiZhiBoYuGao dataBOJ = new Gson().fromJson(obj, new TypeToken<Entity_XiaoQiZhiBoYuGao>() {

                }.getType());
                zhiboyugao_datalist = dataBOJ.getData();
                if (zhiboyugao_datalist != null && zhiboyugao_datalist.size() > 0) {
                    ly_zhiboyugao_title.setVisibility(View.VISIBLE);
                    tv_morezhibo.setVisibility(View.VISIBLE);
                    rc_zhiboyugao.setVisibility(View.VISIBLE);
                    adapter_rc_zhiBoYuGao = new Adapter_RC_ZhiBoYuGao(this, zhiboyugao_datalist);
                    rc_zhiboyugao.setAdapter(adapter_rc_zhiBoYuGao);
                    // The size check guards against a position beyond the current list. Nothing
                    // happens unless the item's bc_pay is non-empty by Utils.isEmpty on its string
                    // form.
                    adapter_rc_zhiBoYuGao.setOnitsmclick((view, i) -> {
                        if (zhiboyugao_datalist.size() > i) {
                            String type = zhiboyugao_datalist.get(i).getType();
                            if (!Utils.isEmpty(zhiboyugao_datalist.get(i).getBc_pay() + "")) {
                                // The item type maps to a JumpManager mode: "1" goes to mode "2",
                                // "2" to "1", and "3" to "5". Any other type does nothing.
                                if (type.equals("1")) {
                                    new JumpManager().toCourse(context, zhiboyugao_datalist.get(i).getId(), "2");
                                }
                                if (type.equals("2")) {
                                    new JumpManager().toCourse(context, zhiboyugao_datalist.get(i).getId(), "1");
                                }
                                if (type.equals("3")) {
                                    new JumpManager().toCourse(context, zhiboyugao_datalist.get(i).getId(), "5");
                                }
                            }
                        }
                    });
                } else {
                    ly_zhiboyugao_title.setVisibility(View.GONE);
                    tv_morezhibo.setVisibility(View.GONE);
                    rc_zhiboyugao.setVisibility(View.GONE);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests courses with type "free". It is called only from initData, not on refresh or
     * broadcast.
     */
    private void mianfeizhuanqu_http() {

        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            map.put("type", "free");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT));

            xhu.httpUtils_5("Mid/recomCourse", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the free-course reply. An empty or null list hides the grid and its title. Otherwise
     * a new adapter opens each tapped course in mode "1".
     */
    private void get_mianfeizhuanqu(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode.equals("0")) {
                Entity_XiaoQiTuiJian dataBOJ = new Gson().fromJson(obj, new TypeToken<Entity_XiaoQiTuiJian>() {

                }.getType());
                mianfei_datalist = dataBOJ.getData();

                if (mianfei_datalist != null && mianfei_datalist.size() > 0) {
                    rc_mianfeizhuanqu.setVisibility(View.VISIBLE);
                    ly_mianfeizhuanqu_title.setVisibility(View.VISIBLE);
                    adapter_rc_mianFeiZhuanQu = new Adapter_RC_MianFeiZhuanQu(this, mianfei_datalist);
                    rc_mianfeizhuanqu.setAdapter(adapter_rc_mianFeiZhuanQu);
                    adapter_rc_mianFeiZhuanQu.Onitemclick((view, i) -> {
                        // Unlike the other sections, this click has no size check and no bc_pay
                        // check.
                        new JumpManager().toCourse(context, mianfei_datalist.get(i).getId(), "1");
                    });
                } else {
                    rc_mianfeizhuanqu.setVisibility(View.GONE);
                    ly_mianfeizhuanqu_title.setVisibility(View.GONE);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same endpoint as mianfeizhuanqu_http, but with type "recom" and its own MyHttpUtils method,
     * so the reply reaches get_tuijian instead.
     */
    private void tuijian_http() {
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            map.put("type", "recom");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT));
            xhu.httpUtils7("Mid/recomCourse", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the recommended-course reply. It shows or hides the list and its title depending on
     * whether data is empty. A click needs a valid position and a non-empty bc_pay, then opens the
     * course in mode "1".
     */
    private void get_tuijian(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode.equals("0")) {
                Entity_XiaoQiTuiJian dataBOJ = new Gson().fromJson(obj, new TypeToken<Entity_XiaoQiTuiJian>() {

                }.getType());

                tuijian_datalist = dataBOJ.getData();

                if (tuijian_datalist != null && tuijian_datalist.size() > 0) {
                    rc_tuijian.setVisibility(View.VISIBLE);
                    ly_weinintuijian_title.setVisibility(View.VISIBLE);
                    adapter_rc_weiNiTuiJian = new Adapter_RC_WeiNiTuiJian(this, tuijian_datalist);
                    rc_tuijian.setAdapter(adapter_rc_weiNiTuiJian);
                    adapter_rc_weiNiTuiJian.itemclick((view, i) -> {
                        if (tuijian_datalist.size() > i) {
                            if (!Utils.isEmpty(tuijian_datalist.get(i).getBc_pay() + "")) {
                                new JumpManager().toCourse(context, tuijian_datalist.get(i).getId(), "1");
                            }
                        }
                    });
                } else {
                    rc_tuijian.setVisibility(View.GONE);
                    ly_weinintuijian_title.setVisibility(View.GONE);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests hot topics with only a timestamp. Any exception here is swallowed without logging.
     */
    private void remen_zhuanti_http() {
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT));

            xhu.httpUtils_6("Mid/hotSpecial", map);
        } catch (Exception e) {

        }
    }

    /**
     * Parses the hot-topic reply, live or cached. An empty list hides the grid and its title. A
     * tapped topic with a non-empty bc_pay opens through JumpManager.toSpecial with its id.
     */
    private void get_remenzhuanti(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_ReMenZhuanTi dataBOJ = new Gson().fromJson(obj, new TypeToken<Entity_ReMenZhuanTi>() {

                }.getType());
                zhuanti_datalist = dataBOJ.getData();


                if (zhuanti_datalist != null && zhuanti_datalist.size() > 0) {
                    rc_zhuanti.setVisibility(View.VISIBLE);
                    ly_remenzhuanti_title.setVisibility(View.VISIBLE);
                    adapter_rc_zhuanTi = new Adapter_RC_ZhuanTi(this, zhuanti_datalist);
                    rc_zhuanti.setAdapter(adapter_rc_zhuanTi);
                    adapter_rc_zhuanTi.setonitemclick((view, i) -> {
                        if (!Utils.isEmpty(zhuanti_datalist.get(i).getBc_pay() + "")) {
                            new JumpManager().toSpecial(context, zhuanti_datalist.get(i).getId());
                        }
                    });
                } else {
                    rc_zhuanti.setVisibility(View.GONE);
                    ly_remenzhuanti_title.setVisibility(View.GONE);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clicks are handled by the lambdas set in setListener; this override does nothing.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Created on the main thread in initData, so handleMessage runs there and may touch views.
     */
    private class MyHandler extends Handler {
        /**
         * Holds the activity weakly; an empty result from the reference ends handling early.
         */
        private WeakReference<Activity_XiaoQiZhiBo> mWeakReference;

        public MyHandler(Activity_XiaoQiZhiBo activity) {
            mWeakReference = new WeakReference<Activity_XiaoQiZhiBo>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty(mWeakReference.get() + "")) {
                return;
            }
            // These steps run for every message before the switch. The loading dialog is dismissed
            // and the refresh spinner stops as soon as any one reply arrives, even when several
            // requests are pending.
            Dialog_Factory.dialogDismiss(Activity_XiaoQiZhiBo.this, dialog);
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();
            // Routes each reply by its what code to the matching parser. The text passed is
            // msg.obj.toString(). Codes with no case only trigger the steps above.
            switch (msg.what) {
                case 201:
                    get_tuijian_sousuo(msg.obj.toString());
                    break;
                case 207:
                    get_tuijian(msg.obj.toString());
                    break;
                case 206:
                    get_remenzhuanti(msg.obj.toString());
                    break;
                case 204:
                    get_zhiboyugao(msg.obj.toString());
                    break;
                case 203:
                    get_xiqoqitype(msg.obj.toString());
                    break;
                case 208:
                    get_if_class_haspay(msg.obj.toString());
                    break;
                case 205:
                    get_mianfeizhuanqu(msg.obj.toString());
                    break;
                //suspen
                case 216:
                    get_suspen(msg.obj.toString());
                    break;

            }
        }

    }

    /**
     * Shows a loading dialog, then asks LiveCourse/consultPay about one id and type. MyHandler
     * dismisses the dialog when a reply arrives.
     */
    private void http_if_class_haspay(String id, String type) {
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("type", type);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT));

            xhu.httpUtils8("LiveCourse/consultPay", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads id, type and is_pay from data. A missing key throws JSONException, which is logged.
     * When is_pay is non-empty, the id is opened with JumpManager.toSpecial.
     */
    private void get_if_class_haspay(String obj) {

        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode.equals("0")) {
                JSONObject json = jsonObject.getJSONObject("data");
                String id = json.getString("id");
                String type = json.getString("type");
                String ispay = json.getString("is_pay");
                if (!Utils.isEmpty(ispay + "")) {
                    new JumpManager().toSpecial(context, id);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the OkGo cache entry stored under "Mid/category" and, when present, parses its data as
     * a category reply.
     */
    private void get_save_xiqoqitype() {
        CacheEntity cacheEntity = CacheManager.getInstance().get("Mid/category");

        if (!Utils.isEmpty(cacheEntity + "")) {
            get_xiqoqitype(cacheEntity.getData().toString());
        }
    }

    /**
     * Sends type "4" and good_id "9" with a timestamp to crm/disableMsg. Exceptions are swallowed
     * silently.
     */
    private void suspen_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("type", "4");
            map.put("good_id", "9");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);


            xhu.httpUtils16("crm/disableMsg", map);

        } catch (Exception e) {

        }
    }

    /**
     * True while the notice dialog from get_suspen is open. It stops replies from refreshes
     * stacking a second dialog.
     */
    boolean suspen_tishi_isshow = false;

    /**
     * On errcode "0", reads status and msg from data. A status of "1" shows msg in a
     * Dialog_GongGao unless one is already marked as open.
     */
    private void get_suspen(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {

                JSONObject json = jsonObject.getJSONObject("data");
                String status = json.getString("status");
                String msg = json.getString("msg");

                if (status.equals("1")) {
                    if (!suspen_tishi_isshow) {
                        Dialog_GongGao dialog_gongGao = new Dialog_GongGao(this);
                        dialog_gongGao.dialog(msg, "提示", "我知道了");
                        dialog_gongGao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                            @Override
                            public void ok() {
                                // Clearing the flag on OK lets a later reply show the dialog
                                // again.
                                suspen_tishi_isshow = false;
                            }
                        });
                        suspen_tishi_isshow = true;
                    }
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replays the cached "Mid/xqliveNotice" entry through get_zhiboyugao.
     */
    private void get_save_zhiboyugao() {
        CacheEntity cacheEntity = CacheManager.getInstance().get("Mid/xqliveNotice");

        if (!Utils.isEmpty(cacheEntity + "")) {
            get_zhiboyugao(cacheEntity.getData().toString());
        }
    }

    /**
     * Replays the cache entry stored under "live/hotSpecial" through get_remenzhuanti. A fresh
     * hot-topic request goes to "Mid/hotSpecial".
     */
    private void get_save_hotzhuanti() {
        CacheEntity cacheEntity = CacheManager.getInstance().get("live/hotSpecial");

        if (!Utils.isEmpty(cacheEntity + "")) {
            get_remenzhuanti(cacheEntity.getData().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this activity's requests through MyHttpUtils so late replies are not handled
        // after the screen is gone.
        if (!Utils.isEmpty(xhu + "")) {
            xhu.cancel(Activity_XiaoQiZhiBo.this);
        }
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // The catch ignores that case.
        try{
            unregisterReceiver(receiver_denglu);
        }catch (IllegalArgumentException e){
        }

    }
    /**
     * Registered in initData for "change". It reloads the live-notice, hot-topic and recommended
     * sections, but not the categories, free courses or search hints.
     */
    private BroadcastReceiver receiver_denglu = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            zhiboyugao_http();
            remen_zhuanti_http();
            tuijian_http();
        }
    };
}
