/*
 * Shows the forum feed: a list with two header rows (a horizontal channel strip and a two-tab
 * switch), a floating copy of that tab switch, and buttons for posting, case reporting and
 * sharing. Three requests fetch channels, a page of posts and share info; each is built from a map
 * with a timestamp and handed to forumHttp. Replies come back through MyHandler, which picks a
 * parse method by message code; that method fills the shared lists and notifies the adapters. The
 * fields page, cate and special hold the paging and tab state. Tab clicks, pull-to-refresh and the
 * "success" broadcast reset page to 1, and each parsed page moves it forward. initData must run
 * after findViewById because it wires adapters into the views found there.
 */
package com.dorlalio.kfpt.ui.home_forum;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_FroumList;
import com.dorlalio.kfpt.adapter_luntan.Adapter_Find_Module;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.entity.Entity_FenXiang;
import com.dorlalio.kfpt.entity.Entity_Modular;
import com.dorlalio.kfpt.entity.Entity_Trecommend;
import com.dorlalio.kfpt.http.MyHttpUtils_Forum;
import com.dorlalio.kfpt.tools.MyRSAUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_forum.drug_inquiry.Activity_DrugClassification;
import com.dorlalio.kfpt.ui.home_forum.forum.Activity_PostDetails;
import com.dorlalio.kfpt.ui.home_forum.other_modules.Activity_OtherModules;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_LunTan extends BaseFragment {
    /**
     * Pull-to-refresh container whose refresh and load-more spinners are ended on every handler
     * message; load-more is turned off once a page returns fewer than 20 posts.
     */
    private SmartRefreshLayout sm_ly;
    private ImageView ig_posting;
    private ImageView ig_case_report;
    private ImageView ig_toshare;
    /**
     * Floating tab bar holding the *_xuanfu views, shown only after the list has scrolled past its
     * first row.
     */
    private LinearLayout ly_tab_scroview;
    private LinearLayout ly_recommend_xuanfu;
    private LinearLayout ly_casual_xuanfu;
    private TextView tv_recommend_xuanfu;
    private TextView tv_casual_xuanfu;
    private TextView view_trecommend_xuanfu;
    private TextView view_casual_xuanfu;
    /**
     * Bottom bar that is hidden while the list moves and shown again when it comes to rest.
     */
    private LinearLayout ly_dibufatie;

    private ListView listview;
    private RecyclerView rc_modular;
    /**
     * Receives the parsed channel list; its items are then copied into list_chanel, the list the
     * channel adapter was built with.
     */
    private List<Entity_Modular.DataBean> list_chanel_temp = new ArrayList<>();
    private List<Entity_Modular.DataBean> list_chanel = new ArrayList<>();
    private Adapter_Find_Module adapter_find_module;
    private LinearLayout ly_recommend;
    private LinearLayout ly_casual;
    private Intent intent;
    private TextView tv_recommend;
    private TextView tv_casual;
    private TextView view_trecommend;
    private TextView view_casual;
    private Gson gson = new Gson();
    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Text and indicator colour of the selected tab; hei is the unselected text colour and bai the
     * unselected indicator colour.
     */
    private int lan = 0xFF0287FF;
    private int hei = 0xFF333333;
    private int bai = 0xFFFFFFFF;

    private MyHandler mMyHandler;
    /**
     * Share dialog values filled by get_shareinfo; while imageurl stays empty the share button
     * does nothing.
     */
    private String title = "";
    private String url = "";
    private String content = "";
    private String imageurl = "";
    /**
     * Next page to request; a value of 1 makes get_list replace datalist instead of appending to
     * it.
     */
    private int page = 1;//分页下拉加载
    /**
     * Tab filters sent with every post-list request: cate "0" with special "1" for the recommend
     * tab, cate "1" with special "0" for the other tab.
     */
    private String cate = "0";
    private String special = "1";
    /**
     * Backing list of the post adapter; list rows are offset by the two header views, so row p
     * shows datalist.get(p - 2).
     */
    List<Entity_Trecommend.DataBean.ListsBean> datalist = new ArrayList<>();
    List<Entity_Trecommend.DataBean.ListsBean> datalist_temp = new ArrayList<>();
    private Adapter_FroumList adapter_froumList;
    /**
     * Created in initData together with mMyHandler, so it is null before then; onDestroyView and
     * onDestroy cancel its requests.
     */
    private MyHttpUtils_Forum forumHttp = null;

    @Override
    public View initView() {
        View view = LinearLayout.inflate(getActivity(), R.layout.fragment_luntan, null);
        return view;
    }

    @Override
    protected void findViewById() {
        sm_ly = (SmartRefreshLayout) mRootView.findViewById(R.id.sm_ly);
        ig_posting=(ImageView)mRootView.findViewById(R.id.ig_posting);
        ig_case_report = (ImageView) mRootView.findViewById(R.id.ig_case_report);
        ig_toshare = (ImageView) mRootView.findViewById(R.id.ig_toshare);

        ly_tab_scroview=(LinearLayout)mRootView.findViewById(R.id.ly_tab_scroview) ;
        ly_recommend_xuanfu = (LinearLayout) mRootView.findViewById(R.id.ly_recommend_xuanfu);
        ly_casual_xuanfu = (LinearLayout) mRootView.findViewById(R.id.ly_casual_xuanfu);
        tv_recommend_xuanfu = (TextView) mRootView.findViewById(R.id.tv_recommend_xuanfu);
        tv_casual_xuanfu = (TextView) mRootView.findViewById(R.id.tv_casual_xuanfu);
        view_trecommend_xuanfu = (TextView) mRootView.findViewById(R.id.view_trecommend_xuanfu);
        view_casual_xuanfu = (TextView) mRootView.findViewById(R.id.view_casual_xuanfu);

        ly_dibufatie = (LinearLayout) mRootView.findViewById(R.id.ly_dibufatie);

        listview = (ListView) mRootView.findViewById(R.id.listview);
        // The channel strip is added first, so it occupies list position 0.
        View head = LayoutInflater.from(getContext()).inflate(R.layout.head_faxian_froum, null);
        listview.addHeaderView(head);
        rc_modular = (RecyclerView) head.findViewById(R.id.rc_modular);

        listview = (ListView) mRootView.findViewById(R.id.listview);
        View head_tab = LayoutInflater.from(getContext()).inflate(R.layout.head_faxian_froumtab, null);
        // The tab switch is the second header, at position 1; the item click handler and the
        // scroll listener both depend on this order.
        listview.addHeaderView(head_tab);
        ly_recommend = (LinearLayout) head_tab.findViewById(R.id.ly_recommend);
        ly_casual = (LinearLayout) head_tab.findViewById(R.id.ly_casual);
        tv_recommend = (TextView) head_tab.findViewById(R.id.tv_recommend);
        tv_casual = (TextView) head_tab.findViewById(R.id.tv_casual);
        view_trecommend = (TextView) head_tab.findViewById(R.id.view_trecommend);
        view_casual = (TextView) head_tab.findViewById(R.id.view_casual);
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh reloads all three sources; page is reset first so that the post reply
        // clears the old rows.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            page = 1;
            http_chanel();
            http_share();
            http_datalist(cate, special);
        });
        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current page with the current tab filter; page was already advanced
                // by the last successful get_list.
                http_datalist(cate, special);
            }
        });

        // Selects the recommend tab. It restyles both the in-list and the floating tab views so
        // they match, shows a loading dialog and reloads posts from page 1 with cate "0" and
        // special "1".
        ly_recommend.setOnClickListener(view -> {
            dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中..");
            tv_recommend.setTextColor(lan);
            view_trecommend.setBackgroundColor(lan);
            tv_casual.setTextColor(hei);
            view_casual.setBackgroundColor(bai);
            tv_recommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_casual.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_casual.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            tv_recommend_xuanfu.setTextColor(lan);
            view_trecommend_xuanfu.setBackgroundColor(lan);
            tv_casual_xuanfu.setTextColor(hei);
            view_casual_xuanfu.setBackgroundColor(bai);
            tv_recommend_xuanfu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_recommend_xuanfu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_casual_xuanfu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_casual_xuanfu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            page = 1;
            special = "1";
            cate = "0";
            http_datalist(cate, special);
        });

        // Selects the second tab with the same steps as the recommend handler, but with the
        // colours swapped and the filter set to cate "1", special "0".
        ly_casual.setOnClickListener(view -> {
            dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中..");
            tv_recommend.setTextColor(hei);
            view_trecommend.setBackgroundColor(bai);
            tv_casual.setTextColor(lan);
            view_casual.setBackgroundColor(lan);
            tv_recommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_casual.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_casual.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            tv_recommend_xuanfu.setTextColor(hei);
            view_trecommend_xuanfu.setBackgroundColor(bai);
            tv_casual_xuanfu.setTextColor(lan);
            view_casual_xuanfu.setBackgroundColor(lan);
            tv_recommend_xuanfu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_recommend_xuanfu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_casual_xuanfu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_casual_xuanfu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            page = 1;
            special = "0";
            cate = "1";
            http_datalist(cate, special);
        });

        // The floating recommend tab does the same work as ly_recommend; it updates the floating
        // views first, then the in-list ones.
        ly_recommend_xuanfu.setOnClickListener(view -> {
            dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中..");
            tv_recommend_xuanfu.setTextColor(lan);
            view_trecommend_xuanfu.setBackgroundColor(lan);
            tv_casual_xuanfu.setTextColor(hei);
            view_casual_xuanfu.setBackgroundColor(bai);
            tv_recommend_xuanfu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_recommend_xuanfu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_casual_xuanfu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_casual_xuanfu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            tv_recommend.setTextColor(lan);
            view_trecommend.setBackgroundColor(lan);
            tv_casual.setTextColor(hei);
            view_casual.setBackgroundColor(bai);
            tv_recommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_casual.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_casual.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            page = 1;
            special = "1";
            cate = "0";
            http_datalist(cate, special);
        });

        // The floating second tab mirrors ly_casual, so both tab bars always show the same
        // selection.
        ly_casual_xuanfu.setOnClickListener(view -> {
            dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中..");
            tv_recommend_xuanfu.setTextColor(hei);
            view_trecommend_xuanfu.setBackgroundColor(bai);
            tv_casual_xuanfu.setTextColor(lan);
            view_casual_xuanfu.setBackgroundColor(lan);
            tv_recommend_xuanfu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_recommend_xuanfu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_casual_xuanfu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_casual_xuanfu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            tv_recommend.setTextColor(hei);
            view_trecommend.setBackgroundColor(bai);
            tv_casual.setTextColor(lan);
            view_casual.setBackgroundColor(lan);
            tv_recommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_casual.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_casual.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            page = 1;
            special = "0";
            cate = "1";
            http_datalist(cate, special);
        });
        //发帖
        ig_posting.setOnClickListener(v -> {
            // Without a stored user token the user is sent to the login screen instead of the
            // posting screen.
            if (Utils.isEmpty(UserData.getUserToken(getContext()) + "")) {
                startActivity(new Intent(getActivity(), Activity_Login.class));
            } else {
                intent = new Intent(getActivity(), Activity_Posting.class);
                startActivity(intent);
            }

        });
//        病例上报
        ig_case_report.setOnClickListener(v -> {
            // Same login check as the posting button, this time guarding the case report screen.
            if (Utils.isEmpty(UserData.getUserToken(getActivity()) + "")) {
                startActivity(new Intent(getActivity(), Activity_Login.class));
            } else {
                intent = new Intent(getActivity(), Activity_Case_Report.class);
                startActivity(intent);
            }

        });
//        分享
        ig_toshare.setOnClickListener(view -> {
            // Does nothing until get_shareinfo has stored an image URL, because imageurl starts
            // out empty.
            if (!Utils.isEmpty(imageurl + "")) {
                new Dialog_FenXiang(getActivity(), title, content, imageurl, url, getActivity(), "0", "", "", "", shareListener).dialog();
            }
        });
//        列表点击事件
        listview.setOnItemClickListener((parent, view, position, id) -> {
            // Positions 0 and 1 are the two header views; for example, a tap at position 2 opens
            // the post in datalist.get(0).
            if (position != 0 && position != 1) {
                intent = new Intent(getActivity(), Activity_PostDetails.class);
                intent.putExtra("id", datalist.get(position - 2).getId());
                startActivity(intent);
            }
        });

//滚动条事件
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

                    private int mCurrentfirstVisibleItem = 0;//列表第一行

                    //滑动状态改变时
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        Log.e("luntan", "onScrollStateChanged");
                        // Hides the bottom bar while the list is being dragged or is flinging, and
                        // shows it again when scrolling stops.
                        switch (scrollState) {

                            case SCROLL_STATE_FLING:  //开始滑动
                                ly_dibufatie.setVisibility(View.GONE);


                                break;
                            case SCROLL_STATE_IDLE:    //静止不动

                                ly_dibufatie.setVisibility(View.VISIBLE);


                                break;
                            case SCROLL_STATE_TOUCH_SCROLL:    //正在滑动

                                ly_dibufatie.setVisibility(View.GONE);


                                break;


                        }


                    }

                    //滑动时
                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        Log.e("luntan", "onScroll");
                        // A firstVisibleItem above 0 means the channel header has scrolled off, so
                        // the floating tab bar takes over. INVISIBLE keeps the bar's space in the
                        // layout.
                        if (firstVisibleItem > 0) {

                            ly_tab_scroview.setVisibility(View.VISIBLE);//显示顶部导航栏
                        } else {
                            ly_tab_scroview.setVisibility(View.INVISIBLE);
                        }
                    }
                }
        );

    }

    @Override
    public void onClick(View view) {

    }


    @Override
    protected void initData() {
        // The handler must exist before forumHttp, which is given it so that replies can be
        // delivered.
        mMyHandler = new MyHandler(this);
        forumHttp=new MyHttpUtils_Forum(getActivity(),mMyHandler);
        // All three requests go out before the adapters below are created; get_modlecounts and
        // get_list notify those adapters, so their replies must be handled after this method has
        // finished.
        http_chanel();
        http_datalist(cate, special);
        http_share();
        Log.i("token", "token present: " + !Utils.isEmpty(UserData.getUserToken(getContext()) + ""));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // Horizontal, so the channels form one swipeable row inside the first header.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_modular.setLayoutManager(linearLayoutManager);

        // The adapter holds list_chanel itself, which is why get_modlecounts clears and refills
        // that list rather than replacing it.
        adapter_find_module = new Adapter_Find_Module(getActivity(), list_chanel);
        rc_modular.setAdapter(adapter_find_module);

        // The post adapter is bound to datalist the same way, so get_list only ever mutates that
        // list in place.
        adapter_froumList = new Adapter_FroumList(getContext(), datalist);
        listview.setAdapter(adapter_froumList);

        adapter_find_module.setonitemclicklitener((view, position) -> {
            // Channel id "0" opens the drug classification screen; any other non-empty id opens
            // the generic module screen with that id and the channel's title.
            if (!Utils.isEmpty(list_chanel.get(position).getId() + "")) {
                if (list_chanel.get(position).getId().equals("0")) {
                    intent = new Intent(getContext(), Activity_DrugClassification.class);
                    intent.putExtra("id", list_chanel.get(position).getId());
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), Activity_OtherModules.class);
                    intent.putExtra("id", list_chanel.get(position).getId());
                    intent.putExtra("name", list_chanel.get(position).getTitle());
                    startActivity(intent);
                }
            }
        });
//注册刷新接收器
        IntentFilter intent_refresh = new IntentFilter();
        // Only the "success" action is handled; receiver_refresh then switches to the second tab
        // and reloads it.
        intent_refresh.addAction("success");
        getActivity().registerReceiver(receiver_refresh, intent_refresh);
    }


    /**
     * Requests the channel list, sending only a timestamp. Any exception, such as a timestamp that
     * fails to parse, is swallowed and no request goes out.
     */
    private void http_chanel() {
        try {
            String url = "Tribune/channel";
            HttpParams params = new HttpParams();
            Map map = new HashMap();
            // The parsed value is divided by 1000 in long arithmetic, so any remainder is dropped;
            // for example, 1234567 becomes "1234".
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            String js = gson.toJson(map);
            byte[] b = js.getBytes();
            byte[] result = MyRSAUtil.encrypt(b);
            byte[] results = Base64.encode(result, Base64.DEFAULT);
            String s = new String(results);
            params.put("marvel", s);
            forumHttp.httpUtils(url, map);
        } catch (Exception e) {

        }
    }

    /**
     * Parses a channel reply. Only errcode "0" updates the strip; any other code leaves
     * list_chanel as it was.
     */
    private void get_modlecounts(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode.equals(0 + "")) {
                // The list is cleared before parsing, so if Gson throws, the strip stays empty
                // until the next successful reply, and the adapter is not notified.
                list_chanel.clear();
                list_chanel_temp = ((Entity_Modular) new Gson().fromJson(obj, new TypeToken<Entity_Modular>() {
                }.getType())).getData();
                list_chanel.addAll(list_chanel_temp);
                adapter_find_module.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Asks for one page of posts for the given tab filter at the current page number.
     */
    private void http_datalist(String cate, String special) {
        try {
            String url = "Tribune/postList";
            HttpParams params = new HttpParams();
            Map map = new HashMap();
            map.put("cate", cate);
            map.put("special", special);
            map.put("page", page + "");
            // The limit of 20 must match the threshold in get_list, which treats a shorter page as
            // the last one.
            map.put("limit", 20 + "");
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            String js = gson.toJson(map);
            byte[] b = js.getBytes();
            byte[] result = MyRSAUtil.encrypt(b);
            byte[] results = Base64.encode(result, Base64.DEFAULT);
            String s = new String(results);
            params.put("marvel", s);
            forumHttp.httpUtils_2(url, map);
        } catch (Exception e) {

        }


    }

    /**
     * Parses a page of posts and either replaces or extends datalist, depending on page.
     */
    private void get_list(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode.equals(0 + "")) {
                datalist_temp = ((Entity_Trecommend) new Gson().fromJson(obj, new TypeToken<Entity_Trecommend>() {
                }.getType())).getData().getLists();
                if (page == 1) {
                    // On page 1 the old rows are dropped, so a tab switch or refresh replaces the
                    // list while later pages append.
                    datalist.clear();

                }
                // A short page ends paging. For example, page 1 with 20 rows keeps load-more on
                // and moves page to 2; page 2 with 7 rows turns load-more off and moves page to 3.
                if (datalist_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                datalist.addAll(datalist_temp);
                adapter_froumList.notifyDataSetChanged();
                // Advanced only after a successful parse, so a failed or non-zero reply leaves
                // page unchanged and the next load asks for the same page.
                page++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //分享
    private void http_share() {
        try {
            String url = "Uploads/share";
            HttpParams params = new HttpParams();
            Map map = new HashMap();
            map.put("type", "0");
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            String js = gson.toJson(map);
            byte[] b = js.getBytes();
            byte[] result = MyRSAUtil.encrypt(b);
            byte[] results = Base64.encode(result, Base64.DEFAULT);
            String s = new String(results);
            params.put("marvel", s);
            forumHttp.httpUtils_3(url,map);
        } catch (Exception e) {

        }
    }

    /**
     * Stores the share title, description, image and link used by the share button; a non-zero
     * errcode keeps the previous values.
     */
    private void get_shareinfo(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode.equals(0 + "")) {
                Entity_FenXiang barners = new Gson().fromJson(obj, new TypeToken<Entity_FenXiang>() {
                }.getType());
                title = barners.getData().getTitle();
                content = barners.getData().getDesc();
                imageurl = barners.getData().getImgUrl();
                url = barners.getData().getLink();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Routes replies by message code: 201 to the channel parser, 202 to the post parser and 203 to
     * the share parser. Any other code only closes the spinners and the dialog.
     */
    private class MyHandler extends Handler {
        private WeakReference<Fragment_LunTan> mWeakReference;

        public MyHandler(Fragment_LunTan fragment) {
            mWeakReference = new WeakReference<Fragment_LunTan>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            Fragment_LunTan fragment_luntan = mWeakReference.get();
            if (!Utils.isEmpty(fragment_luntan + "")) {
                // Every message ends both spinners and closes the loading dialog before dispatch,
                // whichever request it answers.
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                Dialog_Factory.dialogDismiss(getActivity(), dialog);
                switch (msg.what) {
                    case 201:
                        get_modlecounts(msg.obj.toString());
                        break;
                    case 202:
                        get_list(msg.obj.toString());
                        break;
                    case 203:
                        get_shareinfo(msg.obj.toString());
                        break;

                }
            }


        }
    }

    /**
     * On a "success" broadcast it restyles the in-list tab views to the second tab, shows the
     * loading dialog and reloads that tab from page 1.
     */
    private BroadcastReceiver receiver_refresh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中..");
            tv_recommend.setTextColor(hei);
            view_trecommend.setBackgroundColor(bai);
            tv_casual.setTextColor(lan);
            view_casual.setBackgroundColor(lan);
            tv_recommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_casual.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_casual.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            page = 1;
            special = "0";
            cate = "1";
            http_datalist(cate, special);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered once in initData, so released once here; the view can be rebuilt without it.
        getActivity().unregisterReceiver(receiver_refresh);
        // Pending requests are cancelled here as well as in onDestroyView.
        forumHttp.cancel(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded with Utils.isEmpty because forumHttp is only assigned in initData.
        if (!Utils.isEmpty(forumHttp+"")) {
            forumHttp.cancel(getActivity());
        }

    }


    //    分享回调监听
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // Each share outcome is reported with a long toast; the error toast appends the
        // throwable's message, and onStart does nothing.
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "取消分享", Toast.LENGTH_LONG).show();
        }
    };

}
