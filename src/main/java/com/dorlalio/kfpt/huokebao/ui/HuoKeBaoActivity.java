/*
 * Shows a home screen with a user header, a notice line, a menu grid and a list of policy entries,
 * all filled from presenter callbacks. onCreate binds the views, sets the listeners, opens a
 * loading dialog and calls requestData, which fires three requests. showUserInfo, showNotice and
 * showPolicyInfo each call showAllUI, which counts requestNum down and reveals the content only
 * when the last of the three has answered. showError replaces the content with a no-network panel.
 * Later actions, such as the search button and policy "more" rows, reload only the policy list and
 * leave the counter at zero.
 */
package com.dorlalio.kfpt.huokebao.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.huokebao.annotation.InjectPresenter;
import com.dorlalio.kfpt.huokebao.bean.PolicyListBean;
import com.dorlalio.kfpt.huokebao.bean.UserBean;
import com.dorlalio.kfpt.huokebao.entity.UserTabEntity;
import com.dorlalio.kfpt.huokebao.presenter.HuoKeBaoPresenter;
import com.dorlalio.kfpt.huokebao.view.IHomeView;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ResUtils;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.ui.others.Activity_Web;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IHomeView so the presenter can call back into it. huoKeBaoPresenter is annotated with
 * InjectPresenter and is never assigned in this class, so every call below assumes it is set
 * before onCreate reaches requestData.
 */
public class HuoKeBaoActivity extends BaseActivity<IHomeView> implements IHomeView {
    @InjectPresenter
    HuoKeBaoPresenter huoKeBaoPresenter;
    private SmartRefreshLayout smLy;
    private ImageView imgBack;
    private TextView tvTitle;
    private ConstraintLayout cyUser;
    private ImageView ivUser;
    private TextView tvUserName;
    private TextView tvUserInfo;
    private RecyclerView rcUserTab;
    private TextView tvNotice;
    private RecyclerView rcMenu;
    private RecyclerView rcPolicy;
    private EditText etSearch;
    private Button btnSearch;
    private LinearLayout lyContent;
    private LinearLayout lyNonet;
    private TextView tvNonet;
    private LinearLayout lyLoading;
    private TextView tvNewMessage;
    private List<UserTabEntity> datalistUserTab;
    private BaseRecylerViewAdapter<UserTabEntity, BaseRecylerViewHolder> adapterUserTab;
    private List<UserTabEntity> datalistMenu;
    private BaseRecylerViewAdapter<UserTabEntity, BaseRecylerViewHolder> adapterMenu;
    private List<PolicyListBean.ListsBean> datalistPolicy;
    private BaseRecylerViewAdapter<PolicyListBean.ListsBean, BaseRecylerViewHolder> adapterPolicy;
    private Dialog dialog;
    /**
     * Number of initial-load callbacks still outstanding. It is set to 3 by requestData, counted
     * down by showAllUI, and set to 0 by a policy-row click so that later callbacks leave the
     * layout alone.
     */
    private int requestNum = 0;

    /**
     * The three lists are created once and afterwards refilled in place with clear/add/addAll, so
     * the instances handed to setDatas stay the ones the bind code reads.
     */
    public HuoKeBaoActivity() {
        datalistUserTab = new ArrayList<>();
        datalistMenu = new ArrayList<>();
        datalistPolicy = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_ke_bao);

        // Views must be bound before setListener, which attaches handlers to them, and before
        // requestData, whose callbacks write into them.
        findViewById();
        setListener();

        // The dialog is created before requestData so that showAllUI and showError always have a
        // dialog to dismiss when the first callback arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        requestData();
    }

    private void findViewById() {
        {
            smLy = findViewById(R.id.sm_ly);
            // Only pull-to-refresh is used. Load-more is switched off because the policy list is
            // replaced as a whole, never paged.
            smLy.setEnableLoadMore(false);

            imgBack = findViewById(R.id.imgBack);

            tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText("获客宝");

            cyUser = findViewById(R.id.cy_user);

            ivUser = findViewById(R.id.iv_user);

            tvUserName = findViewById(R.id.tv_user_name);
            tvUserInfo = findViewById(R.id.tv_user_info);

            rcUserTab = findViewById(R.id.rc_user_tab);

            tvNotice = findViewById(R.id.tv_notice);

            rcMenu = findViewById(R.id.rc_menu);

            rcPolicy = findViewById(R.id.rc_policy);

            etSearch = findViewById(R.id.et_search);
            etSearch.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#CCCCCC"), Utils.dp2px(mContext, 1),
                    Color.parseColor("#FFFFFF"), Utils.dp2px(mContext, 50), 0, Utils.dp2px(mContext, 50), 0));

            btnSearch = findViewById(R.id.btn_search);
            btnSearch.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0,
                    Color.parseColor("#409EFF"), 0,
                    Utils.dp2px(mContext, 50), 0, Utils.dp2px(mContext, 50)));

            lyContent = findViewById(R.id.ly_content);
            lyNonet = findViewById(R.id.ly_nonet);
            tvNonet = findViewById(R.id.tv_nonet);
            lyLoading = findViewById(R.id.ly_loading);
            // The inline loading panel starts hidden, and later code only ever hides it. The
            // progress shown while loading is the dialog from onCreate.
            lyLoading.setVisibility(View.GONE);

            tvNewMessage = findViewById(R.id.tv_new_message);
        }
    }

    private void setListener() {
        {
            imgBack.setOnClickListener(v -> {
                finish();
            });

            // Clears the stored keyword before requestData so that the refreshed policy list is
            // unfiltered. The search box text itself is left unchanged.
            smLy.setOnRefreshListener(refreshlayout -> {
                huoKeBaoPresenter.setPolicyKeyWords("");
                requestData();
            });

            tvNewMessage.setOnClickListener(v -> {
                startActivity(new Intent(mContext, ActivityNewMessage.class));
            });

            // Reloads only the policy list, with the trimmed box text as the keyword. requestNum
            // is not touched: after the initial load it is 0, so the resulting showPolicyInfo
            // updates the list without changing any panel visibility.
            btnSearch.setOnClickListener(v -> {
                Utils.hideInput(mContext, btnSearch);
                huoKeBaoPresenter.setPolicyKeyWords(etSearch.getText().toString().trim());
                huoKeBaoPresenter.getAllPolicyList();
            });
        }
    }

    /**
     * Sets the counter to 3, one per request made here (user info, the latest notice and the full
     * policy list). showAllUI counts it down and only shows the content once it reaches zero.
     */
    private void requestData() {
        requestNum = 3;
        huoKeBaoPresenter.getUserInfo();
        huoKeBaoPresenter.getNotice();
        huoKeBaoPresenter.getAllPolicyList();
    }

    /**
     * Fills the two grid sources. The first two tabs carry counts as text and an empty image name.
     * The last two carry an empty text and an icon name, which is how the tab binder decides what
     * to show.
     */
    private void initData(UserBean userBean) {
        {
            datalistUserTab.clear();
            // The + "" turns the count into text even when it is 0. A collection count of 0
            // therefore becomes "0", which is non-empty, so the tab shows the number rather than
            // an icon.
            datalistUserTab.add(new UserTabEntity("我的收藏", userBean.getCollection() + "", ""));
            datalistUserTab.add(new UserTabEntity("我的工单", userBean.getUrgentNum() + "", ""));
            datalistUserTab.add(new UserTabEntity("学员中心", "", "icon_student"));
            datalistUserTab.add(new UserTabEntity("课程查询", "", "icon_course_search"));

            datalistMenu.clear();
            // The two-argument form gives a title and an image name only. The menu binder always
            // shows the image.
            datalistMenu.add(new UserTabEntity("员工培训", "icon_huokebao_book"));
            datalistMenu.add(new UserTabEntity("课程中心", "icon_huokebao_course"));
            datalistMenu.add(new UserTabEntity("课程定金", "icon_huokebao_order"));
            datalistMenu.add(new UserTabEntity("面授课表", "icon_huokebao_courselist"));
        }
    }

    /**
     * Runs on every showUserInfo, including refreshes, so the layout managers, adapters and header
     * click handler are rebuilt each time. The handlers capture the newest userBean.
     */
    private void initView(UserBean userBean) {
        {
            tvNewMessage.setVisibility(View.GONE);//隐藏消息中心

            ImageLoader.getInstance().displayImage(userBean.getPhoto(), ivUser, BaseApplication.OPTIONS_CIRCLE);
            tvUserName.setText(userBean.getCardName());

            // The edit page receives the card and id as query parameters. Because goToWeb prepends
            // the web prefix, only a path and query are given here.
            cyUser.setOnClickListener(v -> {
                goToWeb("/pages/consultant/getcustom/editcard?card=" + userBean.getCard() + "&id=" + userBean.getId(), "编辑用户信息");
            });
            // Four columns for the four tabs from initData, so they fit on one row.
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            manager.setOrientation(OrientationHelper.VERTICAL);
            rcUserTab.setLayoutManager(manager);
            adapterUserTab = new BaseRecylerViewAdapter<UserTabEntity, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewtype) {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_huokebao_user_menu, parent, false);
                    return new BaseRecylerViewHolder(view);
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder baseholder, int position) {
                    LinearLayout lyRoot = baseholder.getView(R.id.ly_root);
                    TextView tvName = baseholder.getView(R.id.tv_name);
                    TextView tvContent = baseholder.getView(R.id.tv_content);
                    ImageView ivThumb = baseholder.getView(R.id.iv_thumb);
                    final UserTabEntity entity = datalistUserTab.get(position);

                    // A non-empty content string shows the count and hides the icon. Otherwise the
                    // image name stored in the entity is resolved to a resource id and shown.
                    // INVISIBLE rather than GONE keeps each cell the same size either way.
                    if (!new EmptyUtil<String>().isEmpty(entity.getContent())) {
                        tvContent.setVisibility(View.VISIBLE);
                        ivThumb.setVisibility(View.INVISIBLE);
                        tvContent.setText(entity.getContent());
                    } else {
                        tvContent.setVisibility(View.INVISIBLE);
                        ivThumb.setVisibility(View.VISIBLE);
                        ivThumb.setImageResource(new ResUtils().getResourceId(mContext, entity.getImg()));
                    }

                    tvName.setText(entity.getTitle());

                    // The destination is chosen by position, not by title, so the case order must
                    // match the insertion order in initData. For example, position 1 is "我的工单" (my
                    // work orders), which opens the work-order page. The tap only acts when
                    // Utils.isNotFastClick() returns true.
                    lyRoot.setOnClickListener(v -> {
                        if (Utils.isNotFastClick()) {
                            switch (position) {
                                case 0:
                                    goToWeb("/pages/consultant/treasure/collection", entity.getTitle());
                                    break;
                                case 1:
                                    goToWeb("/pages/consultant/getcustom/workOrder/workorder", entity.getTitle());
                                    break;
                                case 2:
                                    goToWeb("/pages/consultant/treasure/myInfo", entity.getTitle());
                                    break;
                                case 3:
                                    goToWeb("/pages/consultant/treasure/courseList", entity.getTitle());
                                    break;
                            }
                        }
                    });
                }
            };
            adapterUserTab.setDatas(datalistUserTab);
            rcUserTab.setAdapter(adapterUserTab);

            tvNotice.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#22409EFF")
                    , 0, Color.parseColor("#22409EFF"), Utils.dp2px(mContext, 5)));

            {
                GridLayoutManager manager1 = new GridLayoutManager(mContext, 4);
                manager1.setOrientation(OrientationHelper.VERTICAL);
                rcMenu.setLayoutManager(manager1);
                adapterMenu = new BaseRecylerViewAdapter<UserTabEntity, BaseRecylerViewHolder>() {
                    @Override
                    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewtype) {
                        View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_huokebao_menu, parent, false);
                        return new BaseRecylerViewHolder(view);
                    }

                    @Override
                    public void onBindMyViewHolder(BaseRecylerViewHolder baseholder, int position) {
                        LinearLayout lyRoot = baseholder.getView(R.id.ly_root);
                        TextView tvName = baseholder.getView(R.id.tv_name);
                        ImageView ivThumb = baseholder.getView(R.id.iv_thumb);
                        final UserTabEntity entity = datalistMenu.get(position);
                        tvName.setText(entity.getTitle());
                        ivThumb.setImageResource(new ResUtils().getResourceId(mContext, entity.getImg()));
                        lyRoot.setOnClickListener(v -> {
                            if (Utils.isNotFastClick()) {
                                // Same position mapping as the tabs, against the order in
                                // initData. Position 1 (course centre) opens a native
                                // ActivityCourseCenter, while the other three open web pages.
                                switch (position) {
                                    case 0:
                                        goToWeb("/pages/consultant/getcustom/customexam/customexam", entity.getTitle());
                                        break;
                                    case 1:
                                        startActivity(new Intent(mContext, ActivityCourseCenter.class));
                                        break;
                                    case 2:
                                        goToWeb("/pages/consultant/treasure/courseDeposit", entity.getTitle());
                                        break;
                                    case 3:
                                        goToWeb("/pages/consultant/treasure/faceList", entity.getTitle());
                                        break;
                                }
                            }
                        });
                    }
                };
                adapterMenu.setDatas(datalistMenu);
                rcMenu.setAdapter(adapterMenu);
            }

            tvNewMessage.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#007FFF"), Utils.dp2px(mContext, 1),
                    Color.parseColor("#A0CFFF"), Utils.dp2px(mContext, 5)));
        }
    }

    /**
     * Called only from showPolicyInfo while adapterPolicy is still null, that is, on the first
     * non-empty policy response. Later responses reuse the adapter through notifyDataSetChanged.
     */
    private void initPolicyRecyclerView() {
        LinearLayoutManager Linearmanager = new LinearLayoutManager(mContext);
        Linearmanager.setOrientation(OrientationHelper.VERTICAL);
        rcPolicy.setLayoutManager(Linearmanager);
        // The count check keeps the 10dp spacing from being added a second time if this setup ever
        // runs again on the same RecyclerView.
        if (rcPolicy.getItemDecorationCount() == 0) {
            rcPolicy.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(mContext, 10)));
        }
        adapterPolicy = new BaseRecylerViewAdapter<PolicyListBean.ListsBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewtype) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_huokebao_policy, parent, false);
                return new BaseRecylerViewHolder(view);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder baseholder, int position) {
                LinearLayout root = baseholder.getView(R.id.root);
                CardView cardView = baseholder.getView(R.id.ly_cardview);
                TextView tvMore = baseholder.getView(R.id.tv_more);
                TextView tvTitle = baseholder.getView(R.id.tv_title);
                final PolicyListBean.ListsBean entity = datalistPolicy.get(position);
                // style selects the row form. 0 shows a section title, 1 shows a full card, and 2
                // shows a "more" row. Exactly one of the three views is made visible, because rows
                // are recycled between styles.
                switch (entity.getStyle()) {
                    case 0:
                        tvTitle.setVisibility(View.VISIBLE);
                        cardView.setVisibility(View.GONE);
                        tvMore.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvTitle.setVisibility(View.GONE);
                        cardView.setVisibility(View.VISIBLE);
                        tvMore.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvTitle.setVisibility(View.GONE);
                        cardView.setVisibility(View.GONE);
                        tvMore.setVisibility(View.VISIBLE);
                        break;
                }

                if (entity.getStyle() == 0) {
                    tvTitle.setText(entity.getTitle());
                    // activity_st colours the title: 0 (not yet live) orange, 1 (in progress)
                    // blue, 2 (ended) grey. These are the same colours as the badges on style-1
                    // cards.
                    switch (entity.getActivity_st()) {
                        case 0:
                            tvTitle.setTextColor(Color.parseColor("#FFA60B"));
                            break;
                        case 1:
                            tvTitle.setTextColor(Color.parseColor("#409EFF"));
                            break;
                        case 2:
                            tvTitle.setTextColor(Color.parseColor("#A0A0A0"));
                            break;
                    }
                } else if (entity.getStyle() == 1) {
                    ImageView ivThumb = baseholder.getView(R.id.iv_thumb);
                    TextView tvState = baseholder.getView(R.id.tv_state);
                    TextView tvName = baseholder.getView(R.id.tv_name);
                    TextView tvDes = baseholder.getView(R.id.tv_des);
                    TextView tvTime = baseholder.getView(R.id.tv_time);
                    TextView tvLink = baseholder.getView(R.id.tv_link);
                    ImageView ivCopyLink = baseholder.getView(R.id.iv_copy_link);
                    TextView tvDetail = baseholder.getView(R.id.tv_detail);

                    // The thumb field holds a path that is joined to UrlTools.BASE_URL_PIC to
                    // build the full image address.
                    ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity.getThumb(),
                            ivThumb, BaseApplication.OPTIONS_ROUND_RADIUS);

                    // The state badge uses the same three activity_st values as the title colours,
                    // with matching text: 待上线 (not yet live), 进行中 (in progress), 已结束 (ended).
                    switch (entity.getActivity_st()) {
                        case 0:
                            tvState.setText("待上线");
                            tvState.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFA60B"), 0,
                                    Color.parseColor("#FFA60B"),
                                    Utils.dp2px(mContext, 5), Utils.dp2px(mContext, 5),
                                    0,
                                    Utils.dp2px(mContext, 5)));
                            break;
                        case 1:
                            tvState.setText("进行中");
                            tvState.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0,
                                    Color.parseColor("#409EFF"),
                                    Utils.dp2px(mContext, 5), Utils.dp2px(mContext, 5),
                                    0,
                                    Utils.dp2px(mContext, 5)));
                            break;
                        case 2:
                            tvState.setText("已结束");
                            tvState.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#A0A0A0"), 0,
                                    Color.parseColor("#A0A0A0"),
                                    Utils.dp2px(mContext, 5), Utils.dp2px(mContext, 5),
                                    0,
                                    Utils.dp2px(mContext, 5)));
                            break;
                    }
                    tvName.setText(entity.getTitle());
                    tvDes.setText(entity.getContent());

                    tvTime.setText("时间：" + entity.getStart_time() + "-" + entity.getEnd_time());
                    // The copy icon is hidden first so a recycled row never keeps it. It is shown
                    // again only for pid 1 rows whose state is not 0 and whose trimmed link is
                    // non-empty.
                    ivCopyLink.setVisibility(View.GONE);
                    // pid picks the link line. pid 1 shows the activity address, or "暂无活动地址" (no
                    // address yet) for not-yet-live items. pid 3 and 4 show fixed labels for
                    // online and face-to-face course policy.
                    switch (entity.getPid()) {
                        case 1:
                            if (entity.getActivity_st() == 0) {
                                tvLink.setText("暂无活动地址");
                            } else {
                                // Emptiness is tested on the trimmed link, but the untrimmed link
                                // is what gets displayed here and copied by the icon below.
                                if (!new EmptyUtil<String>().isEmpty(entity.getAct_link().trim())) {
                                    tvLink.setText("地址：" + entity.getAct_link());
                                    ivCopyLink.setVisibility(View.VISIBLE);
                                } else {
                                    tvLink.setText("");
                                }
                            }
                            break;
                        case 3:
                            tvLink.setText("课程政策-网课");
                            break;
                        case 4:
                            tvLink.setText("课程政策-面授");
                            break;
                    }
                    tvDetail.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0,
                            Color.parseColor("#409EFF"),
                            Utils.dp2px(mContext, 10)));

                    // Copies the activity link to the system clipboard as plain text, then
                    // confirms with a toast.
                    ivCopyLink.setOnClickListener(v -> {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Label", entity.getAct_link());
                        cmb.setPrimaryClip(clipData);
                        Utils.showtoast(mContext, "复制成功");
                    });

                    tvDetail.setOnClickListener(v -> {
                        goToWeb("/pages/consultant/getcustom/eventpolicyinfo?id=" + entity.getId(), entity.getTitle());
                    });
                }

                // Only style-2 ("more") rows react. Setting requestNum to 0 first makes showAllUI
                // skip the answer to this request. The argument is activity_st + 1, so a "more"
                // row with activity_st 0 requests group 1, and one with activity_st 2 requests
                // group 3.
                root.setOnClickListener(v -> {
                    if (Utils.isNotFastClick() && entity.getStyle() == 2) {
                        requestNum = 0;
                        huoKeBaoPresenter.getPolicyList(entity.getActivity_st() + 1);
                    }
                });
            }
        };
        adapterPolicy.setDatas(datalistPolicy);
        rcPolicy.setAdapter(adapterPolicy);
    }

    @Override
    public void showUserInfo(UserBean data) {
        {
            // Ends the pull-to-refresh indicator. initData must run before initView so that the
            // new adapters are handed already-filled lists.
            smLy.finishRefresh();
            initData(data);
            initView(data);
            showAllUI();
        }
    }

    @Override
    public void showPolicyInfo(List<PolicyListBean.ListsBean> dataLists) {
        {
            // An empty response hides the list but leaves the previous entries in datalistPolicy.
            // Either way, showAllUI is still called so the initial-load count goes down.
            if (dataLists.size() > 0) {
                datalistPolicy.clear();
                datalistPolicy.addAll(dataLists);
                if (adapterPolicy != null) {
                    adapterPolicy.notifyDataSetChanged();
                } else {
                    initPolicyRecyclerView();
                }
                rcPolicy.setVisibility(View.VISIBLE);
            } else {
                rcPolicy.setVisibility(View.GONE);
            }
            showAllUI();
        }
    }

    @Override
    public void showNotice(String data) {
        {
            smLy.finishRefresh();
            tvNotice.setText("最新通知：" + data);
            showAllUI();
        }
    }

    // 每个请求完成时计数减一，全部完成后显示内容
    private void showAllUI() {
        {
            // The > 0 guard keeps the counter from going negative on callbacks that arrive after
            // it has reached zero, such as those from search or row clicks. Example: requestData
            // sets 3, and the three callbacks take it to 2, 1, then 0, and only that third one
            // reveals the content.
            if (requestNum > 0) {
                requestNum--;
                if (requestNum == 0) {
                    Dialog_Factory.dialogDismiss(mContext, dialog);
                    lyContent.setVisibility(View.VISIBLE);
                    lyLoading.setVisibility(View.GONE);
                    lyNonet.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        {
            // requestNum is not changed here. If one of the three initial requests fails, the
            // counter stays above zero after the other two answer, so the content is not revealed
            // until a refresh sets it back to 3.
            smLy.finishRefresh();
            Dialog_Factory.dialogDismiss(mContext, dialog);
            lyLoading.setVisibility(View.GONE);
            lyNonet.setVisibility(View.VISIBLE);
            tvNonet.setText(msg);
        }
    }

    @Override
    public void showToast(String msg) {
        Utils.showtoast(mContext, msg);
    }

    @Override
    public void showLoading(String msg) {

    }
    /**
     * Builds the full address from UserData.getWebPrefix plus the given path. It passes that
     * address and the page title to Activity_Web as the "url" and "name" extras.
     */
    private void goToWeb(String url, String title) {
        {
            Intent intent = new Intent();
            intent.putExtra("url", UserData.getWebPrefix(mContext) + url);
            intent.putExtra("name", title);
            intent.setClass(mContext, Activity_Web.class);
            startActivity(intent);
        }
    }
}
