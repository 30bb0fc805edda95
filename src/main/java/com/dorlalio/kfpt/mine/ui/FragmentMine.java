/*
 * Builds the user-center screen: once the fragment first becomes visible it puts a loading state
 * over the root view, fetches the user profile through UserDataModel, and on success fills the
 * header, balances and three menu lists before requesting app links and a banner. Menu entries are
 * Entity_Jump objects, and jump() turns each entry's type string into the matching screen, mostly
 * behind a login check. Raw HTTP replies from MyHttpUtils come back through MyHandler, which
 * routes them by message code to parsers that store link URLs or open title and medal screens. A
 * broadcast receiver, the error-state reload and pull-to-refresh all rerun the profile fetch, and
 * onDestroyView unregisters the receiver and cancels pending requests.
 */
package com.dorlalio.kfpt.mine.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.common.divider.NoLastLineDividerItemDecoration;
import com.dorlalio.kfpt.databinding.FragmentMineBinding;
import com.dorlalio.kfpt.databinding.ItemMineMenuBinding;
import com.dorlalio.kfpt.databinding.ItemMineMenuvecticalBinding;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_AppLink;
import com.dorlalio.kfpt.entity.user.EntityUserInfo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.UserDataModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.huokebao.ui.HuoKeBaoActivity;
import com.dorlalio.kfpt.mine.ui.gsonentity.EntityFindTitle;
import com.dorlalio.kfpt.mine.ui.medal.ActivityMedalDetail;
import com.dorlalio.kfpt.mine.ui.personinfo.Activity_SheZhi;
import com.dorlalio.kfpt.mine.ui.personinfo.Activity_XinXiWanShan;
import com.dorlalio.kfpt.mine.ui.property.ActivityCoupon;
import com.dorlalio.kfpt.mine.ui.property.ActivityMyProperty;
import com.dorlalio.kfpt.mine.ui.title.ActivityNewTitle;
import com.dorlalio.kfpt.offlinecourse.ui.ActivityOCMyCourse;
import com.dorlalio.kfpt.onlineschool.entity.EntityMineBanner;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Jump;
import com.dorlalio.kfpt.onlineschool.ui.view.ViewBgControl;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ResUtils;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.ActivityFeedBack;
import com.dorlalio.kfpt.ui.home_mine.Activity_TuiJianZhuCe;
import com.dorlalio.kfpt.ui.home_mine.my_download.Activity_MyDownLoad;
import com.dorlalio.kfpt.ui.home_mine.notice_messages.Activity_XiaoXiTongZhi;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_ShoppingMall_MyOrder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMine extends BaseLazyFragment {

    private String TAG = "FragmentMine";
    /**
     * Created in getLayoutView; every other method reaches its views through this binding, so none
     * of them may run before the layout has been inflated.
     */
    private FragmentMineBinding mBinding;

    @Override
    public View getLayoutView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_mine, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected int getLayoutRes() {
        // No layout resource id is supplied; the view comes from the data-binding inflate in
        // getLayoutView.
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // initUI must run first because it creates mLoadService, which the profile callbacks
        // started from initData call on both success and error; setLinstener comes last and only
        // wires taps and refresh.
        initUI();
        initData();
        setLinstener();
    }

    /**
     * Wraps mBinding.root with loading, error and success states; the reload listener below
     * switches back to loading and refetches the profile, so a failed first load can be retried
     * from the error view.
     */
    private LoadService mLoadService;

    private void initUI() {
        mLoadService = LoadSir.getDefault().register(mBinding.root, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallback.class);
                getUserInfo();
            }
        });
        // The loading state stays up until getUserInfo reports success (showSuccess) or failure
        // (ErrorCallback).
        mLoadService.showCallback(LoadingCallback.class);
        // Only pull-to-refresh is used on this layout; its listener, set in setLinstener, reruns
        // getUserInfo.
        mBinding.smLy.setEnableLoadMore(false);
        new ViewBgControl().setBg(mBinding.lyRoot, mBinding.ivBg);
        // Rounded backgrounds are built in code, with corner radii converted from dp to pixels for
        // the current screen density.
        mBinding.tvUserTitle.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#4D408DF9"), Utils.dp2px(mContext, 23.0F)));
        mBinding.rcMenu.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), Utils.dp2px(mContext, 8.0F)));
        mBinding.rcMenuUser.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), Utils.dp2px(mContext, 8.0F)));
        mBinding.rcMenuAdmin.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), Utils.dp2px(mContext, 8.0F)));
    }

    /**
     * Backing lists for the grid and admin menus; the handle*Data methods clear and refill these
     * same list objects, and each adapter's bind method reads the list directly by position.
     */
    List<Entity_Jump> datalistMenu = new ArrayList<>();
    List<Entity_Jump> datalistMenuAdmin = new ArrayList<>();

    /**
     * Null until showMenuView first runs; handleMenuData checks for null, but handleNewMessage
     * uses it directly.
     */
    BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder> adapterMenu;

    private void showMenuView() {
        // Four columns, and handleMenuData always builds exactly four entries, so the grid fills
        // one row.
        GridLayoutManager layoutManagerList = new GridLayoutManager(getActivity(), 4);
        layoutManagerList.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcMenu.setLayoutManager(layoutManagerList);
        adapterMenu = new BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemMineMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_mine_menu, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
                // Looks up the binding for the view being bound, whether it was just created or is
                // being reused.
                ItemMineMenuBinding viewDataBinding = DataBindingUtil.bind(holder.itemView);
                Entity_Jump entity_jump = datalistMenu.get(position);
                viewDataBinding.tvName.setText(entity_jump.getName());
                // The thumb string is turned into a drawable id by name at bind time, e.g. the
                // "message" entry resolves "icon_mine_message".
                viewDataBinding.ivThumb.setImageResource(new ResUtils().getResourceId(mContext, entity_jump.getThumb()));
                viewDataBinding.tvTips.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), 0, Color.parseColor("#FF0000"), Utils.dp2px(50.0F)));
                // The red tip badge appears only while isShow is true; handleMenuData starts every
                // grid entry hidden, and only handleNewMessage can turn one on.
                viewDataBinding.tvTips.setVisibility(entity_jump.isShow() ? View.VISIBLE : View.GONE);
                viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isNotFastClick()) {
                            // The entry is read from the list again at tap time, so the click
                            // follows whatever the list holds at that position then.
                            jump(datalistMenu.get(position));
                        }
                    }
                });
            }
        };
        adapterMenu.setDatas(datalistMenu);
        mBinding.rcMenu.setAdapter(adapterMenu);
    }

    BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder> adapterMenuUser;
    List<Entity_Jump> datalistMenuUser = new ArrayList<>();

    private void showMenuUserView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rcMenuUser.setLayoutManager(layoutManager);
        // showMenuUserView runs on every successful profile load; without this check each reload
        // would add another divider decoration and the lines would stack.
        if (mBinding.rcMenuUser.getItemDecorationCount() == 0) {
            NoLastLineDividerItemDecoration noLastLineDividerItemDecoration = new NoLastLineDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            noLastLineDividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.recyclerview_divider_eeeeee));
            mBinding.rcMenuUser.addItemDecoration(noLastLineDividerItemDecoration);
        }
        // A new adapter is built on every call and replaces the previous one on the RecyclerView.
        adapterMenuUser = new BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemMineMenuvecticalBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_mine_menuvectical, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
                ItemMineMenuvecticalBinding viewDataBinding = DataBindingUtil.bind(holder.itemView);
                // Unlike the grid, the entry is captured at bind time and the click handler uses
                // that captured object.
                Entity_Jump entity_jump = datalistMenuUser.get(position);
                viewDataBinding.tvName.setText(entity_jump.getName());
                viewDataBinding.ivThumb.setImageResource(new ResUtils().getResourceId(mContext, entity_jump.getThumb()));
                viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isNotFastClick()) {
                            jump(entity_jump);
                        }
                    }
                });
            }
        };
        adapterMenuUser.setDatas(datalistMenuUser);
        mBinding.rcMenuUser.setAdapter(adapterMenuUser);
    }

    BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder> adapterMenuAdmin;


    /**
     * The admin list is hidden when no admin entries pass their rules; e.g. admin_type 0, cowry 0
     * and adminer 0 make all three entries fail in handleMenuAdminData, the list is empty and the
     * view goes GONE.
     */
    private void showMenuAdminView() {
        if (datalistMenuAdmin.size() > 0) {
            mBinding.rcMenuAdmin.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mBinding.rcMenuAdmin.setLayoutManager(layoutManager);
            // Same guard as the user menu: the divider is added only once however many times the
            // profile reloads.
            if (mBinding.rcMenuAdmin.getItemDecorationCount() == 0) {
                NoLastLineDividerItemDecoration noLastLineDividerItemDecoration = new NoLastLineDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
                noLastLineDividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.recyclerview_divider_eeeeee));
                mBinding.rcMenuAdmin.addItemDecoration(noLastLineDividerItemDecoration);
            }
            adapterMenuAdmin = new BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    ItemMineMenuvecticalBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_mine_menuvectical, parent, false);
                    return new BaseRecylerViewHolder(binding.getRoot());
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
                    ItemMineMenuvecticalBinding viewDataBinding = DataBindingUtil.bind(holder.itemView);
                    Entity_Jump entity_jump = datalistMenuAdmin.get(position);
                    viewDataBinding.tvName.setText(entity_jump.getName());
                    viewDataBinding.ivThumb.setImageResource(new ResUtils().getResourceId(mContext, entity_jump.getThumb()));
                    viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isNotFastClick()) {
                                jump(entity_jump);
                            }
                        }
                    });
                }
            };
            adapterMenuAdmin.setDatas(datalistMenuAdmin);
            mBinding.rcMenuAdmin.setAdapter(adapterMenuAdmin);
        } else {
            mBinding.rcMenuAdmin.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the entry's jump type string; a type matching no branch does nothing. Every
     * branch except "feedback" first passes CheckUtil.checkLogin, and "customerservice" shows only
     * a toast instead of opening a screen.
     */
    private void jump(Entity_Jump entity_jump) {
        if (entity_jump.getJumpType().equals("coupon")) {
            if (new CheckUtil().checkLogin(mContext)) {
                Intent intent = new Intent(getContext(), ActivityCoupon.class);
                // admin_type is the value copied from the latest profile in showLoginUI, or its
                // initial 0 before any profile has loaded.
                intent.putExtra("admin_type", admin_type);
                startActivity(intent);
            }
        } else if (entity_jump.getJumpType().equals("property")) {//我的财产
            if (new CheckUtil().checkLogin(mContext)) {
                startActivity(new Intent(getContext(), ActivityMyProperty.class));
            }
        } else if (entity_jump.getJumpType().equals("message")) {
            if (new CheckUtil().checkLogin(mContext)) {
                Intent intent = new Intent(getContext(), Activity_XiaoXiTongZhi.class);
                intent.putExtra("title", entity_jump.getName());
                startActivity(intent);
            }
        } else if (entity_jump.getJumpType().equals("account")) {
            if (new CheckUtil().checkLogin(mContext)) {
                startActivity(new Intent(getContext(), Activity_SheZhi.class));
            }
        } else if (entity_jump.getJumpType().equals("course")) {
            if (new CheckUtil().checkLogin(mContext)) {
                Intent intent = new Intent(getContext(), Activity_Web.class);
                // The URL is read from UserData, where get_link stores it after a successful link
                // reply.
                intent.putExtra("url", UserData.getTingkeLinkUrl(getActivity()));
                intent.putExtra("name", entity_jump.getName());
                startActivity(intent);
            }
        } else if (entity_jump.getJumpType().equals("feedback")) {
            startActivity(new Intent(getContext(), ActivityFeedBack.class));
        } else if (entity_jump.getJumpType().equals("recommend")) {
            if (new CheckUtil().checkLogin(mContext)) {
                startActivity(new Intent(getContext(), Activity_TuiJianZhuCe.class));
            }
        } else if (entity_jump.getJumpType().equals("customerservice")) {
            if (new CheckUtil().checkLogin(mContext)) {
                Utils.showtoast(mContext, "客服");
            }
        } else if (entity_jump.getJumpType().equals("getcustomers")) {
            if (new CheckUtil().checkLogin(mContext)) {
                startActivity(new Intent(getContext(), HuoKeBaoActivity.class));
            }
        } else if (entity_jump.getJumpType().equals("admin")) {
            if (new CheckUtil().checkLogin(mContext)) {
                Intent intent = new Intent(getContext(), Activity_Web.class);
                // adminUrl holds the administrators link from the last parsed link reply; before
                // one arrives it keeps its initial value.
                intent.putExtra("url", adminUrl);
                intent.putExtra("name", entity_jump.getName());
                startActivity(intent);
            }
        } else if (entity_jump.getJumpType().equals("dowland")) {
            if (new CheckUtil().checkLogin(mContext)) {
                startActivity(new Intent(getContext(), Activity_MyDownLoad.class));
            }
        } else if (entity_jump.getJumpType().equals("my_offline_course")) {
            if (new CheckUtil().checkLogin(mContext)) {
                startActivity(new Intent(getContext(), ActivityOCMyCourse.class));
            }
        } else if (entity_jump.getJumpType().equals("shoppingmall")) {//商城订单
            if (new CheckUtil().checkLogin(mContext)) {
                Intent intent = new Intent(mContext, Activity_ShoppingMall_MyOrder.class);
                intent.putExtra("flag", "0");
                startActivity(intent);
            }
        }
    }

    /**
     * Public so other screens can build an Intent with this action; initData registers the
     * receiver for it together with "change" and "tuichu_change".
     */
    public static String REDERSH_USER_CENTER = "refersh_user_center";

    private MyHandler mMyHandler;
    private EntityUserInfo entityUserInfo;
    private String adminUrl = "";
    private MyHttpUtils httpUtils = null;
    private Dialog dialog;
    /**
     * Any of the registered actions triggers a full profile refetch; the intent's contents are not
     * read.
     */
    private BroadcastReceiver receiver_refersh = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            getUserInfo();
        }
    };

    /**
     * Set once initData registers the receiver, so onDestroyView unregisters only a receiver that
     * was actually registered.
     */
    private boolean isRegisterReceiver = false;

    protected void initData() {
        // The handler must exist before MyHttpUtils is built with it, since replies to the
        // controller requests are delivered through that handler.
        mMyHandler = new MyHandler(FragmentMine.this);
        httpUtils = new MyHttpUtils(getContext(), mMyHandler);
        getUserInfo();
        controller.find_newtitle_http(httpUtils);
        //广播接收者，刷新界面
        IntentFilter filter = new IntentFilter();
        filter.addAction("change");
        filter.addAction("tuichu_change");
        filter.addAction(REDERSH_USER_CENTER);
        getContext().registerReceiver(receiver_refersh, filter);
        isRegisterReceiver = true;
    }

    private UserDataModel userDataModel = new UserDataModel();

    /**
     * The success callback runs its steps in order: the profile is stored first because
     * showLoginUI, showUserInfo and the menu builders read the field; each list is filled before
     * its view is built; and showMenuView runs before handleBanner because the banner reply
     * updates adapterMenu. Both callbacks end the pull-to-refresh animation.
     */
    private void getUserInfo() {
        userDataModel.getUserInfo(new IBaseModel.OnLoaderListener<EntityUserInfo>() {

            @Override
            public void onComplete(EntityUserInfo entityUserInfo) {
                mBinding.smLy.finishRefresh();
                FragmentMine.this.entityUserInfo = entityUserInfo;
                showLoginUI();
                showUserInfo();
                handleMenuData();
                showMenuView();
                handleMenuAdminData();
                showMenuAdminView();
                handleMenuUserData();
                showMenuUserView();
                //获取app内部链接
                controller.link_http(httpUtils);
                handleBanner();
                mLoadService.showSuccess();
            }

            @Override
            public void onError(String desc, String err) {
                mLoadService.showCallback(ErrorCallback.class);
                mBinding.smLy.finishRefresh();
            }
        });
    }

    private void handleBanner() {
        getMineBanner();
    }

    private void showUserInfo() {
        // Appending "" turns the count into text; TextView.setText with an int argument would
        // treat it as a string resource id.
        mBinding.tvCouponNum.setText(entityUserInfo.getCouponNum() + "");
        mBinding.tvXqMoney.setText(entityUserInfo.getMoney());
        mBinding.tvMoney.setText(entityUserInfo.getDis_money());
        // Synthetic entries reuse jump(), so these header taps get the same login check and extras
        // as the menu items.
        mBinding.lyCoupon.setOnClickListener(view -> {
            Entity_Jump entity_jump = new Entity_Jump();
            entity_jump.setJumpType("coupon");
            entity_jump.setName("优惠券");
            jump(entity_jump);
        });
        mBinding.lyMoney.setOnClickListener(view -> {
            Entity_Jump entity_jump = new Entity_Jump();
            entity_jump.setJumpType("property");
            entity_jump.setName("我的财产");
            jump(entity_jump);
        });
    }

    //未登录状态
    private void showNoLoginUI() {
        mBinding.ivUser.setImageResource(R.drawable.img_userheader_moren);
        mBinding.tvAccount.setVisibility(View.GONE);
        mBinding.tvUserTitle.setVisibility(View.GONE);
        mBinding.tvEdit.setVisibility(View.GONE);
    }

    /**
     * Starts at 0 until a profile loads; showLoginUI overwrites it, and it picks the title text
     * and is passed to the coupon screen.
     */
    int admin_type = 0;

    /**
     * Besides updating the header, saves the avatar and phone number into UserData for use
     * elsewhere.
     */
    public void showLoginUI() {
        mBinding.lyUser.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(50.0F)));
        ImageLoader.getInstance().displayImage(entityUserInfo.getAvatar(), mBinding.ivUser, BaseApplication.OPTIONS_CIRCLE);
        mBinding.ivUser.setTag("login");
        UserData.setUserHeader(getContext(), entityUserInfo.getAvatar());
        UserData.setUserName(getContext(), entityUserInfo.getTel());
        admin_type = entityUserInfo.getAdmin_type();
        mBinding.tvAccount.setVisibility(View.VISIBLE);
        mBinding.tvUserTitle.setVisibility(View.VISIBLE);
        mBinding.tvEdit.setVisibility(View.VISIBLE);
        // The nickname is followed by the id in full-width parentheses, e.g. nickname "abc" with
        // id 1024 shows "abc（1024）".
        mBinding.tvAccount.setText(entityUserInfo.getNickname() + "（" + entityUserInfo.getId() + "）");

        String title = "";
        // Type 0 shows the medal title or a not-worn fallback, 1 shows the course adviser label,
        // and 2 and 3 share the agent label; for any other admin_type no case matches and the
        // title stays empty.
        switch (admin_type) {
            case 0://普通用户
                if (new EmptyUtil<>().isEmpty(entityUserInfo.getMedal_title())) {
                    title = "称号：暂未佩戴";
                } else {
                    title = "称号：" + entityUserInfo.getMedal_title();
                }
                break;
            case 1://课程顾问
                title = "称号：" + "课程顾问";
                break;
            case 2://代理商
            case 3:
                title = "称号：" + "代理商";
                break;
        }
        mBinding.tvUserTitle.setText(title);


    }

    /**
     * Builds the grid entries in a fixed order; index 2 must remain the "message" entry because
     * handleNewMessage updates that position. Thumb names follow the type, e.g. "shoppingmall"
     * gives "icon_mine_shoppingmall".
     */
    private void handleMenuData() {
        datalistMenu.clear();
        for (int i = 0; i < 4; i++) {
            Entity_Jump entity_jump = new Entity_Jump();
            switch (i) {
                case 0:
                    entity_jump.setJumpType("shoppingmall");
                    entity_jump.setName("商城订单");
                    entity_jump.setShow(false);
                    break;
                case 1:
                    entity_jump.setJumpType("dowland");
                    entity_jump.setName("下载管理");
                    entity_jump.setShow(false);
                    break;
                case 2:
                    entity_jump.setJumpType("message");
                    entity_jump.setName("消息通知");
                    entity_jump.setShow(false);
                    break;
                case 3:
                    entity_jump.setJumpType("feedback");
                    entity_jump.setName("意见反馈");
                    entity_jump.setShow(false);
                    break;
            }
            entity_jump.setThumb("icon_mine_" + entity_jump.getJumpType());
            datalistMenu.add(entity_jump);
        }
        // On the first load the adapter does not exist yet; on later loads the old adapter is
        // notified before showMenuView replaces it.
        if (adapterMenu != null) {
            adapterMenu.notifyDataSetChanged();
        }
    }

    /**
     * Only entries whose show flag is true are added, so the list can have two or three rows; e.g.
     * with no home config saved, the offline course entry is hidden and the list is course then
     * account.
     */
    private void handleMenuUserData() {
        datalistMenuUser.clear();
        for (int i = 0; i < 3; i++) {
            Entity_Jump entity_jump = new Entity_Jump();
            switch (i) {
                case 0:
                    entity_jump.setJumpType("course");
                    entity_jump.setName("停课重读");
                    entity_jump.setShow(true);
                    break;
                case 1:
                    entity_jump.setJumpType("my_offline_course");
                    entity_jump.setName("我的面授课");
                    // The offline course entry needs a saved home config whose offline_show is 1;
                    // a missing config counts as hidden.
                    if (UserData.getHomeConfig(mContext) != null && UserData.getHomeConfig(mContext).getData().getOffline_show() == 1) {
                        entity_jump.setShow(true);
                    } else {
                        entity_jump.setShow(false);
                    }
                    break;
                case 2:
                    entity_jump.setJumpType("account");
                    entity_jump.setName("设置");
                    entity_jump.setShow(true);
                    break;
            }
            entity_jump.setThumb("icon_mine_" + entity_jump.getJumpType());
            if (entity_jump.isShow()) {
                datalistMenuUser.add(entity_jump);
            }
        }
        if (adapterMenuUser != null) {
            adapterMenuUser.notifyDataSetChanged();
        }
    }

    /**
     * Visibility rules: the get-customers entry needs admin_type above 0 or cowry equal to 1,
     * recommend needs admin_type above 0, and the admin entry needs adminer equal to 1; e.g.
     * admin_type 1 with adminer 0 gives get-customers and recommend only.
     */
    private void handleMenuAdminData() {
        datalistMenuAdmin.clear();
        for (int i = 0; i < 3; i++) {
            Entity_Jump entity_jump = new Entity_Jump();
            switch (i) {
                case 0:
                    entity_jump.setJumpType("getcustomers");
                    entity_jump.setName("获客宝");
                    entity_jump.setShow(entityUserInfo.getAdmin_type() > 0 || entityUserInfo.getCowry() == 1);
                    break;
                case 1:
                    entity_jump.setJumpType("recommend");
                    entity_jump.setName("推荐注册");
                    entity_jump.setShow(entityUserInfo.getAdmin_type() > 0);
                    break;
                case 2:
                    entity_jump.setJumpType("admin");
                    entity_jump.setName("管理员");
                    entity_jump.setShow(entityUserInfo.getAdminer() == 1);
                    break;
            }
            entity_jump.setThumb("icon_mine_" + entity_jump.getJumpType());
            if (entity_jump.isShow()) {
                datalistMenuAdmin.add(entity_jump);
            }
        }
        if (adapterMenuAdmin != null) {
            adapterMenuAdmin.notifyDataSetChanged();
        }
    }

    /**
     * Opens the medal detail screen with the raw reply only when errcode is "0"; other codes do
     * nothing, and a reply that is not JSON or lacks errcode throws JSONException, which is caught
     * and printed.
     */
    private void get_medal_detail(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Intent intent = new Intent();
                intent.setClass(mContext, ActivityMedalDetail.class);
                intent.putExtra("content", result);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Header taps go through the fast-click check and then the login check before opening the
     * profile completion screen.
     */
    protected void setLinstener() {
        mBinding.lyLogin.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                if (new CheckUtil().checkLogin(mContext)) {
                    Intent intent = new Intent(mContext, Activity_XinXiWanShan.class);
                    startActivity(intent);
                }
            }
        });
        mBinding.smLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUserInfo();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only request code 2 returning RESULT_OK refreshes the profile; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            getUserInfo();
        }
    }

    /**
     * When get_find_new_title has just opened ActivityNewTitle, the next resume clears the flag
     * instead of asking again, so returning from that screen does not immediately fetch and reopen
     * the title screen.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (isNewTitle) {
            isNewTitle = false;
        } else {
            controller.find_newtitle_http(httpUtils);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that case is caught and ignored so view teardown continues.
        try {
            if (mContext != null) {
                if (isRegisterReceiver) {
                    mContext.unregisterReceiver(receiver_refersh);
                }
            }
        } catch (IllegalArgumentException e) {
        }
        if (!Utils.isEmpty(httpUtils + "")) {
            // Cancels requests still pending for this context so their replies are not delivered
            // to a destroyed view.
            httpUtils.cancel(getContext());
        }

    }

    /**
     * Routes raw HTTP replies by message code: 204 to get_link, 205 to get_medal_detail, 203 to
     * get_find_new_title, and 404 only dismisses the dialog; other codes are ignored. Replies are
     * handled only after the weak reference's string form passes the Utils.isEmpty check.
     */
    private class MyHandler extends Handler {
        private WeakReference<FragmentMine> mWeakReference;

        public MyHandler(FragmentMine activity_homepage) {
            mWeakReference = new WeakReference<FragmentMine>(activity_homepage);
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                switch (msg.what) {
                    case 204:
                        Dialog_Factory.dialogDismiss(FragmentMine.this.getActivity(), dialog);
                        get_link(msg.obj.toString());
                        break;
                    case 205:
                        Dialog_Factory.dialogDismiss(FragmentMine.this.getActivity(), dialog);
                        get_medal_detail(msg.obj.toString());
                        break;
                    case 203:
                        get_find_new_title(msg.obj.toString());
                        break;
                    case 404:
                        Dialog_Factory.dialogDismiss(mContext, dialog);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Issues the link and new-title requests through the httpUtils passed in; their replies reach
     * MyHandler.
     */
    MineController controller = new MineController();

    /**
     * On errcode "0" the reply is mapped with Gson, the customer-acquisition and course links are
     * saved in UserData, and the administrators link is kept in adminUrl for jump().
     */
    private void get_link(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_AppLink entity_appLink = new Gson().fromJson(result, new TypeToken<Entity_AppLink>() {
                }.getType());
                UserData.setHuokebaoLinkUrl(getActivity(), entity_appLink.getData().getCowry());
                UserData.setTingkeLinkUrl(getActivity(), entity_appLink.getData().getXstuindex());
                adminUrl = entity_appLink.getData().getAdministrators();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set when the new-title screen is opened and cleared by the next onFragmentResume.
     */
    private boolean isNewTitle = false;

    private void get_find_new_title(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                EntityFindTitle entity_new_title = new Gson().fromJson(s, new TypeToken<EntityFindTitle>() {
                }.getType());
                // The title screen opens only when the parsed reply exists and its data is not
                // empty; it receives the raw reply string as content.
                if (entity_new_title != null && !new EmptyUtil<>().isEmpty(entity_new_title.getData())) {
                    isNewTitle = true;
                    Intent intent = new Intent();
                    intent.setClass(mContext, ActivityNewTitle.class);
                    intent.putExtra("content", s);
                    startActivity(intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Failures are ignored, so after an error the banner and message badge keep whatever state
     * they had before.
     */
    private void getMineBanner() {
        userDataModel.getMineBanner(new IBaseModel.OnLoaderListener<EntityMineBanner>() {
            @Override
            public void onComplete(EntityMineBanner entity) {
                showBanner(entity.getBanner());
                handleNewMessage(entity.getMessage());
            }

            @Override
            public void onError(String desc, String err) {
            }
        });

    }

    /**
     * Position 2 is the "message" grid entry from handleMenuData; e.g. 3 unread messages show its
     * badge and 0 hides it. Only that one item is redrawn.
     */
    private void handleNewMessage(int message) {
        datalistMenu.get(2).setShow(message > 0);
        adapterMenu.notifyItemChanged(2);
    }

    private void showBanner(EntityMineBanner.Banner banner) {
        // Any banner_status other than 1 hides the banner.
        if (banner.getBanner_status() == 1) {
            mBinding.banner.setVisibility(View.VISIBLE);
            // 设置banner图片大小
            int imgWidth = Utils.getScreenWidth(mContext) - UnitConvert.dp2px(30.0F);//banner图的宽度
            double scale = banner.getBanner_img().getHeight() / banner.getBanner_img().getWidth();
            ViewGroup.LayoutParams bannerParams = mBinding.banner.getLayoutParams();
            bannerParams.width = imgWidth;
            // Height follows the image's height-to-width ratio applied to imgWidth, truncated to
            // whole pixels by the int cast.
            bannerParams.height = (int) (imgWidth * scale);
            // The banner's image path is relative and is prefixed with the picture base URL.
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + banner.getBanner_img().getPath(), mBinding.banner, BaseApplication.OPTIONS_NORMAL);
            // Tapping opens the banner's own URL in the web screen, with no login check.
            mBinding.banner.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, Activity_Web.class);
                intent.putExtra("url", banner.getBanner_url());
                intent.putExtra("name", "邀请好友返现金");
                startActivity(intent);
            });
        } else {
            mBinding.banner.setVisibility(View.GONE);
        }
    }
}
