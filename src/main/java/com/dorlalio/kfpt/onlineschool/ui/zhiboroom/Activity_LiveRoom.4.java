package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.just.agentweb.AgentWeb;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ChatRoom;
import com.dorlalio.kfpt.adapter.Adapter_HongBaoList;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_HongBao;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.entity.Entity_HongBao;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomControll;
import com.dorlalio.kfpt.tools.DisplayUtil;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import java.util.List;

/**
 * Live room screen. It handles its own view clicks, callbacks from the web page's JS bridge and
 * WebRTC player events.
 */
public class Activity_LiveRoom extends AppCompatActivity implements View.OnClickListener, AndroidInterface.WebJsInterfaceCallback, LEBWebRTCEvents {

    private ImageView imgBack;

    private MyHttpUtils xhu;
    private TimeCount4 timeCount4;
    private TextView tv_new_message;//新消息数量
    private EditText send_edit;
    private ListView chat_listview;
    private Adapter_ChatRoom adapter_chatRoom;
    private List<Entity_Chat_History> chat_datalist;

    private LinearLayout flt_qiandao;
    private LinearLayout flt_zuoye;
    private LinearLayout flt_paihangbang;
    private LinearLayout flt_liuyan;
    private LinearLayout flt_ziyuanku;
    private ImageView ig_ziyuanku_close;

    private RelativeLayout ly_shoudaohongbao;//收到红包提示
    private ListView listview_hongbao;//红包列表
    private Adapter_HongBaoList adapter_hongBaoList;
    private List<Entity_HongBao> hongbao_list;
    private String hongbao_jine;//红包金额
    TimeCount_remove_hongbaodata timeCount_remove_hongbaodata;

    private RelativeLayout ly_root;
    private LinearLayout ly_dibuchat_false;
    private LinearLayout ly_dibuchat_true;
    private TextView bt_send;
    private TextView tv_edit_false;

    private TextView tv_web_title;
    private LinearLayout ly_jianjie;
    private LinearLayout ly_liaotian;
    private LinearLayout ly_biji;
    LiveRoomControll controll = new LiveRoomControll();
    private ImageView ig_half_ad_close;
    private ImageView ig_half_ad_back;
    private ImageView ig_tencent_quanping;
    private ImageView ig_quanpingfanhui;

    private String if_free;

    private LinearLayout ly_tencent_dibu_button;
    private LinearLayout ly_tencent_dingbu_button;
    private ImageView ig_suo;
    private TimeCount_show_or_dissmiss timeCount_show_or_dissmiss;

    private RecyclerView rc_dashang;//打赏列表
    private RecyclerView rc_dashang_liwu;//打赏礼物列表
    private LinearLayout ly_zhibo_shangpin;//商品
    private LinearLayout ly_zhibo_gengduo;//更多
    private LinearLayout ly_zhibo_dashang;//打赏
    private LinearLayout ly_dashanglist;

    private TextView yes;
    private Context mContext;
    private ImageView ig_gonggao_guanbi;//公告关闭
    private ImageView ig_dashang_guanbi;//打赏关闭
    private ImageView ig_dashang_liwu_guanbi;//打赏关闭
    private ImageView ig_pic_xiazai;
    private TextView tv_guanbi_jinchakan;
    private TextView tv_lijidashang;
    private TextView tv_lijidashang_liwu;
    private ImageView tv_tuisong_kecheng_guanbi;
    private TextView tv_tuosong_qiandao;
    private ImageView ig_tuisong_guanbi;
    private ImageView ig_zhibo_play;

    private ImageView ig_shangyizhang;
    private ImageView ig_xiayizhang;

    private RelativeLayout rl_tencent_player;
    private ImageView ig_tiwen_false;
    private ImageView ig_tiwen_true;

    private AgentWeb agentWeb;
    private String yqmcode;

    private LinearLayout ly_half_ad_parent;
    private TranslateAnimation translateAniShow;
    private SmartRefreshLayout sm_ly;
    private String type;
    private String pid;
    private String if_selftoroll;//是否自己触发的滚动条

    private String bofang_flag;
    private String class_id;
    private String bofang_progress_id;

    private int screen_hight;
    private Boolean if_suoding;
    private Boolean if_quanping;

    private String tis_id;

    private int page;
    private String work_url;
    private int show_or_dissmiss;
    private String dianji_flag;//1:留言 2:聊天

    private String class_type;
    private String jieduan_id;

    private LinearLayout ly_dibu_guanggao;
    private boolean isLowDelayUIShow;

    private int color_enable;
    private int color_able;
    private Dialog dialog;

    private MyHandler mMyHandler;
    private FullScreenChatView fullScreenChatView;

    private Intent intent;
    private View view;
    private BroadcastReceiver receiver;
    private BroadcastReceiver receiver_denglu;
    private BroadcastReceiver receiver_stopshikan;

    // 定时逐条移除红包列表数据，列表空后隐藏红包列表
    class TimeCount_remove_hongbaodata extends CountDownTimer {
        public TimeCount_remove_hongbaodata(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Each finish removes only the oldest entry and re-arms the same timer. With 3
            // entries, three finishes empty the list and the fourth hides it.
            if (hongbao_list.size() > 0) {
                hongbao_list.remove(0);
                adapter_hongBaoList.notifyDataSetChanged();
                if (!Utils.isEmpty("" + timeCount_remove_hongbaodata)) {
                    timeCount_remove_hongbaodata.start();
                }
            } else {
                // Once the list is empty the timer is not restarted, so removal stops until
                // something starts it again.
                thread_hongbao = null;
                rl_hongbaolist.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Every view field used here must already be bound, or the first setOnClickListener throws a
     * NullPointerException.
     */
    protected void setListener() {
        imgBack.setOnClickListener(this);
        ig_half_ad_close.setOnClickListener(this);

        ly_jianjie.setOnClickListener(this);
        ly_liaotian.setOnClickListener(this);
        ly_biji.setOnClickListener(this);
        flt_liuyan.setOnClickListener(this);
        flt_qiandao.setOnClickListener(this);
        tv_tuosong_qiandao.setOnClickListener(this);
        ig_tuisong_guanbi.setOnClickListener(this);
        ig_zhibo_play.setOnClickListener(this);

        yes.setOnClickListener(this);
        ig_gonggao_guanbi.setOnClickListener(this);
        flt_paihangbang.setOnClickListener(this);
        tv_new_message.setOnClickListener(this);

        tv_edit_false.setOnClickListener(this);
        ig_tiwen_false.setOnClickListener(this);
        ig_tiwen_true.setOnClickListener(this);

        ly_zhibo_shangpin.setOnClickListener(this);
        ly_zhibo_gengduo.setOnClickListener(this);
        tv_guanbi_jinchakan.setOnClickListener(this);
        ly_zhibo_dashang.setOnClickListener(this);
        tv_lijidashang.setOnClickListener(this);
        ly_dashanglist.setOnClickListener(this);
        ig_dashang_guanbi.setOnClickListener(this);
        ig_dashang_liwu_guanbi.setOnClickListener(this);
        tv_lijidashang_liwu.setOnClickListener(this);
        tv_tuisong_kecheng_guanbi.setOnClickListener(this);
        flt_ziyuanku.setOnClickListener(this);
        ig_ziyuanku_close.setOnClickListener(this);

        ig_shangyizhang.setOnClickListener(this);
        ig_xiayizhang.setOnClickListener(this);
        ig_pic_xiazai.setOnClickListener(this);

        // Opens the dialog with whatever amount was last stored in hongbao_jine.
        ly_shoudaohongbao.setOnClickListener(view -> {
            ly_shoudaohongbao.setVisibility(View.GONE);
            new Dialog_HongBao(this, hongbao_jine).dialog();
        });

        bt_send.setOnClickListener(this);
        ig_half_ad_back.setOnClickListener(this);

        ly_dibu_guanggao.setOnClickListener(this);
        // Runs on every layout pass. A gap of more than 200 raw pixels (not dp) between the root
        // view's bottom and the visible frame counts as the soft keyboard being open. Example:
        // root height 2340, visible bottom 1500, gap 840, so the real input bar replaces the
        // placeholder bar.
        ly_root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            ly_root.getWindowVisibleDisplayFrame(rect);
            int screenHeight = ly_root.getRootView().getHeight();
            int heightDifference = screenHeight - rect.bottom;
            if (heightDifference > 200) {
                ly_dibuchat_false.setVisibility(View.GONE);
                ly_dibuchat_true.setVisibility(View.VISIBLE);
            } else {
                ly_dibuchat_false.setVisibility(View.VISIBLE);
                ly_dibuchat_true.setVisibility(View.GONE);
            }
        });
        // dianji_flag must be non-null here. "1" reloads messages from page 1 and "2" reloads chat
        // history; any other value does nothing.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            if (dianji_flag.equals("1")) {
                page = 1;
                controll.liuyan_http(xhu, pid, class_id, class_type, "" + page);
            }
            if (dianji_flag.equals("2")) {
                page = 1;
                controll.get_chathistory(xhu, tis_id);
            }
        });
        // Loads whatever page currently holds; page is not advanced here.
        sm_ly.setOnLoadMoreListener(refreshLayout -> controll.liuyan_http(xhu, pid, class_id, class_type, "" + page));
        chat_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // first visible + visible count == total means the last row is at least partly on
                // screen. The flag changes to "0" only when that row is fully visible. If it is
                // only partly visible, if_selftoroll keeps its previous value.
                if (i + i1 == i2) {//判断ListView滚动到最后一条了
                    View lastVisibleView = chat_listview.getChildAt(chat_listview.getChildCount() - 1);
                    // 判断最后一条 item 是否完全可见
                    if (lastVisibleView != null && lastVisibleView.getBottom() == chat_listview.getHeight()) {
                        // 列表已滚动到底部且最后一项完全可见，隐藏新消息提示
                        tv_new_message.setVisibility(View.GONE);
                        if_selftoroll = "0";
                    }
                } else {
                    if_selftoroll = "1";
                }
            }
        });
        send_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Utils.isEmpty("" + send_edit.getText().toString())) {
                    bt_send.setEnabled(false);

                    bt_send.setBackgroundResource(R.drawable.bg_button_normal);
                    bt_send.setTextColor(color_enable);
                } else {
                    bt_send.setEnabled(true);

                    bt_send.setBackgroundResource(R.drawable.shap_radius_lan);
                    bt_send.setTextColor(color_able);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Toggles the player overlay. Hiding cancels the auto-hide timer. In lock mode, showing
        // brings back only the lock icon and chat. Otherwise fullscreen shows the top bar and
        // portrait shows the bottom bar. if_suoding and if_quanping are Boolean and are unboxed,
        // so they must be set before the first tap.
        rl_tencent_player.setOnClickListener(view -> {
            if (isLowDelayUIShow) {
                isLowDelayUIShow = false;
                ig_suo.setVisibility(View.GONE);
                fullScreenChatView.setChatStatusVisiable(false);
                ly_tencent_dibu_button.setVisibility(View.GONE);
                ly_tencent_dingbu_button.setVisibility(View.GONE);
                timeCount_show_or_dissmiss.cancel();
            } else {
                isLowDelayUIShow = true;

                if (if_suoding) {
                    ig_suo.setVisibility(View.VISIBLE);
                    fullScreenChatView.setChatStatusVisiable(true);
                    timeCount_show_or_dissmiss.start();
                } else {
                    if (if_quanping) {
                        ly_tencent_dibu_button.setVisibility(View.GONE);
                        ly_tencent_dingbu_button.setVisibility(View.VISIBLE);
                        fullScreenChatView.setChatStatusVisiable(true);
                        ig_suo.setVisibility(View.VISIBLE);
                    } else {
                        ig_suo.setVisibility(View.VISIBLE);
                        ly_tencent_dibu_button.setVisibility(View.VISIBLE);
                    }

                    if (!Utils.isEmpty("" + timeCount_show_or_dissmiss)) {
                        timeCount_show_or_dissmiss.start();
                    }
                }
            }
        });
        // Locking hides both control bars. Unlocking restores the bar that matches the current
        // orientation and restarts the auto-hide countdown.
        ig_suo.setOnClickListener(view -> {
            if (if_suoding == false) {
                ig_suo.setBackgroundResource(R.drawable.ig_suoding);
                ly_tencent_dibu_button.setVisibility(View.GONE);
                ly_tencent_dingbu_button.setVisibility(View.GONE);
                if_suoding = true;
            } else {
                if (if_suoding) {
                    ig_suo.setBackgroundResource(R.drawable.ig_jiesuo);
                    if_suoding = false;

                    if (if_quanping) {
                        ly_tencent_dibu_button.setVisibility(View.GONE);
                        ly_tencent_dingbu_button.setVisibility(View.VISIBLE);
                        fullScreenChatView.setChatStatusVisiable(true);
                    } else {
                        ly_tencent_dibu_button.setVisibility(View.VISIBLE);
                        ly_tencent_dingbu_button.setVisibility(View.GONE);
                    }
                    if (!Utils.isEmpty("" + timeCount_show_or_dissmiss)) {
                        timeCount_show_or_dissmiss.start();
                    }
                } else {
                    if (!Utils.isEmpty("" + timeCount_show_or_dissmiss)) {
                        timeCount_show_or_dissmiss.start();
                    }
                }
            }
        });
        ig_quanpingfanhui.setOnClickListener(view -> {
            changeScreenOrientation();
        });
        ig_tencent_quanping.setOnClickListener(view -> {
            changeScreenOrientation();
        });
        flt_zuoye.setOnClickListener(view -> {
            tv_web_title.setText("课后作业");
            // Without a token the user is sent to login and the panel stays closed. Otherwise the
            // panel slides in, and an existing AgentWeb is reused to load the URL instead of being
            // built again.
            if (Utils.isEmpty("" + UserData.getUserToken(Activity_LiveRoom.this))) {
                startActivity(new Intent(this, Activity_Login.class));
            } else {
                ly_half_ad_parent.startAnimation(translateAniShow);
                ly_half_ad_parent.setVisibility(View.VISIBLE);
                if (!Utils.isEmpty("" + agentWeb)) {
                    agentWeb.getWebCreator().getWebView().loadUrl(combin_url(work_url));
                } else {
                    half_ad_webinit(combin_url(work_url));
                }
            }
        });
    }

    /**
     * The adapters wrap hongbao_list and chat_datalist themselves. Those lists must exist before
     * this runs and must be changed in place, as the removal timer does, for notifyDataSetChanged
     * to show the changes.
     */
    protected void initData() {
        mContext = this;
        adapter_hongBaoList = new Adapter_HongBaoList(this, hongbao_list);
        listview_hongbao.setAdapter(adapter_hongBaoList);
        adapter_chatRoom = new Adapter_ChatRoom(this, chat_datalist);
        chat_listview.setAdapter(adapter_chatRoom);
        // 220 dp converted to pixels for the current screen density.
        screen_hight = DisplayUtil.dip2px(this, 220);
        timeCount_show_or_dissmiss = new TimeCount_show_or_dissmiss(show_or_dissmiss, 1000);
        // onTick is empty, so the 2000 ms interval has no effect. Only show_or_dissmiss decides
        // how long each removal waits, the same duration the overlay auto-hide timer uses.
        timeCount_remove_hongbaodata = new TimeCount_remove_hongbaodata(show_or_dissmiss, 2000);

        translateAnimation();
        sm_ly.setEnableLoadMore(false);

        mMyHandler = new MyHandler(this);
        xhu = new MyHttpUtils(this, mMyHandler);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        manager1.setOrientation(RecyclerView.VERTICAL);
        // Both gift grids use 3 columns with 10 dp spacing and do not scroll on their own inside
        // the parent.
        rc_dashang.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dp2px(Activity_LiveRoom.this, 10), false));
        rc_dashang.setLayoutManager(manager);
        rc_dashang.setHasFixedSize(true);
        rc_dashang.setNestedScrollingEnabled(false);

        rc_dashang_liwu.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dp2px(Activity_LiveRoom.this, 10), false));
        rc_dashang_liwu.setLayoutManager(manager1);
        rc_dashang_liwu.setHasFixedSize(true);
        rc_dashang_liwu.setNestedScrollingEnabled(false);

        intent = getIntent();
        bofang_flag = intent.getStringExtra("flag");
        yqmcode = intent.getStringExtra("yqmcode");
        if_free = intent.getStringExtra("if_free");
        class_type = intent.getStringExtra("class_type");
        pid = intent.getStringExtra("pid");
        jieduan_id = intent.getStringExtra("jieduan_id");
        class_id = intent.getStringExtra("class_id");
        type = intent.getStringExtra("type");

        //请求截屏开关
        if (UserData.getScreenCap(mContext).equals("0")) {
            setWindowSecure(true);
        } else {
            setWindowSecure(false);
        }

        // Key has the form class_type_pid_class_id, with 0 in place of an empty pid. Example: "2",
        // "15", "301" gives "2_15_301"; with an empty pid it gives "2_0_301".
        if (Utils.isEmpty("" + pid)) {
            bofang_progress_id = class_type + "_0" + "_" + class_id;
        } else {
            bofang_progress_id = class_type + "_" + pid + "_" + class_id;
        }

        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        controll.zhibofengmian_http(xhu);//封面
        controll.ziyuanku_http(xhu, class_id);

        // For class_type "1" the class_id is sent in place of pid for both requests.
        if (!Utils.isEmpty("" + class_type)) {
            if (class_type.equals("1")) {
                controll.det_http(xhu, class_id, class_id, class_type);
                controll.jiangshi_http(xhu, class_id, class_type);
            } else {
                controll.det_http(xhu, pid, class_id, class_type);
                controll.jiangshi_http(xhu, pid, class_type);
            }
        }

        // The receivers are registered here and so must be created before initData runs.
        // bofang_flag must be non-null. receiver_stopshikan is registered only when bofang_flag is
        // "0", so it exists as a registration only in that case.
        IntentFilter filter = new IntentFilter();
        filter.addAction("change");
        registerReceiver(receiver_denglu, filter);//接收登录成功广播
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("shuaxin");
        registerReceiver(receiver, filter2);
        if (bofang_flag.equals("0")) {
            IntentFilter filter3 = new IntentFilter();
            filter3.addAction("done");
            registerReceiver(receiver_stopshikan, filter3);
        }

        // First message request uses the current value of page.
        controll.liuyan_http(xhu, pid, class_id, class_type, "" + page);

        //如果免费试看，没登录的情况下获取执行倒计时
        if ((Utils.isEmpty(UserData.getUserToken(this)) && if_free.equals("1"))) {
            if (!Utils.isEmpty(UserData.get_seefree_ifshowpop(this)) && UserData.get_seefree_ifshowpop(this).equals("1")) {//如果免费试看提示弹窗是开的
                timeCount4 = new TimeCount4(10 * 60 * 1000, 1000);
                timeCount4.start();
            }
        }
    }
}
