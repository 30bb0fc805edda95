/*
 * Shows a membership purchase page: the user's avatar, name and membership status, a list of plans
 * to pick, and a row of tabs that each hold an HTML description and an optional video. The first
 * time the fragment becomes visible it registers a loading overlay and fetches the plan list. A
 * successful fetch fills the header and plan list, then requests the tab details, which feed the
 * tab row, web view and video player. A purchase broadcast, or a successful return from the
 * exchange-code page, reloads everything through the same fetch and resets both the selected plan
 * and the selected tab to the first entry.
 */
package com.dorlalio.kfpt.xqlive.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.listener.OnItemClickDataListener;
import com.learn.base.loadsir.EmptyCallback;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.base_ui.WrapContentViewPager;
import com.dorlalio.kfpt.databinding.FragmentXqliveVipBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveVipTabsBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.player.DefinitionController_Home_Video;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.xqlive.adapter.AdapterXqVipMore;
import com.dorlalio.kfpt.xqlive.adapter.AdapterXqVipSingle;
import com.dorlalio.kfpt.xqlive.entity.EntityTab;
import com.dorlalio.kfpt.xqlive.entity.EntityXqVip;
import com.dorlalio.kfpt.xqlive.entity.EntityXqVipInfo;
import com.dorlalio.kfpt.xqlive.ui.second.ActivityXQVipPay;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazy-loading fragment. All of its data work starts from onFragmentFirstVisible rather than from
 * the view-creation callbacks.
 */
public class FragmentXQVip extends BaseLazyFragment {

    /**
     * Binding inflated in getLayoutView. Every view access in the class goes through it, so it
     * must exist before any listener or network callback runs.
     */
    private FragmentXqliveVipBinding mBinding;

    /**
     * Creates the fragment with an empty arguments bundle. Nothing is read back from the
     * arguments.
     */
    public static FragmentXQVip newInstance() {
        Bundle args = new Bundle();
        FragmentXQVip fragment = new FragmentXQVip();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the layout through data binding with no parent, keeps the binding, and returns its
     * root as the fragment's view.
     */
    @Override
    public View getLayoutView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_xqlive_vip, null, false);
        return mBinding.getRoot();
    }

    /**
     * Returns 0 because the view comes from getLayoutView through data binding instead of a layout
     * resource id.
     */
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView(View rootView) {

    }

    /**
     * Runs the one-time setup only when the base class has a root view. Listeners are attached
     * before initData starts the first network request.
     */
    @Override
    protected void onFragmentFirstVisible() {
        if (rootView != null) {
            setListener();
            initData();
        }
    }

    /**
     * Attaches the click handlers. Each guarded action first runs the login check and proceeds
     * only if it returns true.
     */
    private void setListener() {
        mBinding.lyBtn.setOnClickListener(v -> {
            if (new CheckUtil().checkLogin(mContext)) {
                Intent intent = new Intent(getActivity(), ActivityXQVipPay.class);
                // Passes the id, title and price of the plan at vipInfoPos, so the pay screen gets
                // whichever plan the user last picked.
                intent.putExtra("id", entityXqVip.getInfo().getVip_list().get(vipInfoPos).getId());
                intent.putExtra("title", entityXqVip.getInfo().getVip_list().get(vipInfoPos).getTitle());
                intent.putExtra("price", entityXqVip.getInfo().getVip_list().get(vipInfoPos).getPrice());
                // Also passes the user's money value from the loaded data under the "yue" key.
                intent.putExtra("yue", entityXqVip.getUser().getMoney());
                startActivity(intent);
            }
        });

        // Tapping the user area only runs the login check and does nothing else here.
        mBinding.lyUserInfo.setOnClickListener(v -> new CheckUtil().checkLogin(mContext));

        mBinding.tvExchangeVip.setOnClickListener(v -> {
            if (new CheckUtil().checkLogin(mContext)) {
                Intent intent = new Intent(mContext, Activity_Web.class);
                intent.putExtra("url", UserData.getWebPrefix(mContext) + "/pages/forum/xiaoqi/changeVipnew");
                intent.putExtra("title", "会员兑换码");
                // Request code 1 is matched in onActivityResult, which reloads the page when the
                // exchange page returns RESULT_OK.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Sets up scroll feedback, registers the loading overlay with a reload action, shows the
     * loading state, starts the first fetch and registers the refresh receiver.
     */
    private void initData() {
        // Shows ivBottom while the user drags at the bottom of the scroll view and hides it when
        // the finger lifts. Returning false leaves normal scrolling untouched.
        mBinding.scrollview.setOnTouchListener(new View.OnTouchListener() {

            private float lastY;
            private boolean isDragging = false;


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // The bottom is reached when scrollY is at least the content height minus
                        // the viewport height. For example, with content 3000 px and viewport 2000
                        // px, the image appears once scrollY reaches 1000.
                        if (mBinding.scrollview.getScrollY() >= (mBinding.scrollview.getChildAt(0).getHeight() - mBinding.scrollview.getHeight())) {
                            mBinding.ivBottom.setVisibility(View.VISIBLE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        mBinding.ivBottom.setVisibility(View.GONE);
                        isDragging = false;
                        break;
                }
                return false;
            }


        });
        // The overlay wraps lyRoot, and tapping its error or empty view calls getVipList again.
        mLoadService = LoadSir.getDefault().register(mBinding.lyRoot, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getVipList();
            }
        });
        // Loading stays visible until getVipList's callback switches to success, empty or error.
        mLoadService.showCallback(LoadingCallback.class);
        getVipList();
        resiterReceiver();
    }

    /**
     * Set once the receiver is registered, so onDestroy unregisters only a receiver that was
     * actually registered.
     */
    private boolean isResiter = false;
    /**
     * Listens for the "course_buy_success" and "change" actions on the fragment's context. Either
     * action triggers a full reload.
     */
    private void resiterReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("course_buy_success");
        intentFilter.addAction("change");
        mContext.registerReceiver(bRFinish, intentFilter);
        isResiter = true;
    }

    /**
     * Reloads only while the root view exists, so a broadcast that arrives without a view does not
     * touch the binding.
     */
    private BroadcastReceiver bRFinish = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            if (rootView != null) {
                refersh();
            }
        }
    };

    /**
     * Loading, empty, error and success overlay created in initData. getVipList depends on it
     * being registered first.
     */
    private LoadService mLoadService;
    /**
     * Last successful plan response. It is read by the pay button, initViewUI and
     * showchoseVipInfo.
     */
    private EntityXqVip entityXqVip;

    /**
     * Fills the header and plan list from entityXqVip. The plan list must be non-empty, which
     * getVipList checks before calling this.
     */
    private void initViewUI() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.lyInfo.getLayoutParams();
        // Sizes the info panel to 0.794 times the screen width minus 30 dp. For example, a 1080 px
        // screen at density 3 gives (1080 - 90) * 0.794 = 786 px.
        layoutParams.height = (int) ((Utils.getScreenWidth(mContext) - Utils.dp2px(30)) * 0.794);
        mBinding.lyInfo.setBackgroundResource(R.drawable.img_xq_vip_desc);

        //用户头像
        if (TextUtils.isEmpty(entityXqVip.getUser().getAvatar())) {
            mBinding.ivUserHeader.setImageResource(R.drawable.img_userheader_moren);
        } else {
            ImageLoader.getInstance().displayImage(entityXqVip.getUser().getAvatar(), mBinding.ivUserHeader, BaseApplication.OPTIONS_CIRCLE);
        }

        // Without a token the name reads as a login prompt. With one, the server nickname is
        // shown.
        mBinding.tvUserName.setText(TextUtils.isEmpty(UserData.getUserToken(mContext)) ? "点击登录" : entityXqVip.getUser().getNickname());
        String vipStatus = "";
        // Status text is set only for logged-in users: is_vip 0 means none yet, 1 shows the end
        // time as upcoming, and 2 shows it as already past. Any other value, or a logged-out user,
        // leaves the text empty.
        if (!TextUtils.isEmpty(UserData.getUserToken(mContext))) {
            switch (entityXqVip.getInfo().getIs_vip()) {
                case 0:
                    vipStatus = "暂未开通会员";
                    break;
                case 1:
                    vipStatus = entityXqVip.getInfo().getEnd_time() + "到期";
                    break;
                case 2:
                    vipStatus = "已于" + entityXqVip.getInfo().getEnd_time() + "到期";
                    break;
            }
        }
        mBinding.tvUserInfo.setText(vipStatus);

        // A single plan uses a vertical list with no click listener, so vipInfoPos stays 0. Two or
        // more plans use a horizontal list where tapping selects a plan.
        if (entityXqVip.getInfo().getVip_list().size() == 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.rcViplist.setLayoutManager(linearLayoutManager);
            AdapterXqVipSingle adapterXqCommon = new AdapterXqVipSingle();
            adapterXqCommon.setDatas(entityXqVip.getInfo().getVip_list());
            mBinding.rcViplist.setAdapter(adapterXqCommon);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBinding.rcViplist.setLayoutManager(linearLayoutManager);
            // The decoration is added only once, because this method runs on every reload and
            // would otherwise stack the 20 dp spacing.
            if (mBinding.rcViplist.getItemDecorationCount() == 0) {
                mBinding.rcViplist.addItemDecoration(new HorizontalItemDecoration(UnitConvert.dp2px(20)));
            }
            // Marks the current plan as chosen before the adapter gets the list, so the first
            // render highlights it.
            entityXqVip.getInfo().getVip_list().get(vipInfoPos).setIs_chose(true);
            AdapterXqVipMore adapterXqCommon = new AdapterXqVipMore();
            adapterXqCommon.setDatas(entityXqVip.getInfo().getVip_list());
            adapterXqCommon.setOnItemClickDataListener(new OnItemClickDataListener<EntityXqVip.InfoBean.VipInfoBean>() {
                @Override
                public void onItemClick(EntityXqVip.InfoBean.VipInfoBean data, int position) {
                    vipInfoPos = position;
                    showchoseVipInfo();
                }
            });
            mBinding.rcViplist.setAdapter(adapterXqCommon);
        }
        // Fills the price area for the selected plan in both layouts.
        showchoseVipInfo();
    }

    /**
     * Index into vip_list of the plan shown in the price area and sent to the pay screen. It is
     * reset to 0 on each successful load.
     */
    private int vipInfoPos = 0;

    /**
     * Shows the product name joined with the plan title, the current price with the call to
     * action, and the original price struck through.
     */
    private void showchoseVipInfo() {
        EntityXqVip.InfoBean.VipInfoBean vipInfoBean = entityXqVip.getInfo().getVip_list().get(vipInfoPos);
        mBinding.tvYearName.setText(entityXqVip.getName() + vipInfoBean.getTitle());
        mBinding.tvCurPrice.setText("¥" + vipInfoBean.getPrice() + "立即开通");
        mBinding.tvOrigianlPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mBinding.tvOrigianlPrice.setText("原价¥" + vipInfoBean.getXprice());
    }

    //Tab切换流程
    List<EntityTab> datalistTabs = new ArrayList<>();
    /**
     * Tab adapter built in initTabsView. It shares the datalistTabs list, which handleTabsData
     * clears and refills in place.
     */
    BaseRecylerViewAdapter<EntityTab, BaseRecylerViewHolder> adapterTabs;

    /**
     * Rebuilds the tab entries from the detail list, marking the entry at currentTabPosition as
     * selected. A null or empty list hides the tab row.
     */
    private void handleTabsData(List<EntityXqVipInfo.ListBean> lists) {
        datalistTabs.clear();
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                EntityXqVipInfo.ListBean listBean = lists.get(i);
                boolean isChose = false;
                if (currentTabPosition == i) {
                    isChose = true;
                }
                // Each tab gets the fixed id "0", the item's question text as its name, and its
                // two icons for the normal and selected states.
                datalistTabs.add(new EntityTab("0", listBean.getQuesion(), listBean.getIcon(), listBean.getIconb(), isChose));
            }
        }
        // The tab row is visible only when at least one entry was built.
        if (datalistTabs.size() > 0) {
            mBinding.rcTabs.setVisibility(View.VISIBLE);
        } else {
            mBinding.rcTabs.setVisibility(View.GONE);
        }
        if (adapterTabs != null) {
            adapterTabs.notifyDataSetChanged();
        }
    }

    /**
     * Sets up a horizontal tab row whose adapter binds directly to datalistTabs.
     */
    private void initTabsView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rcTabs.setLayoutManager(linearLayoutManager);

        // Selected tabs load the selected icon and use the orange text colour. Others load the
        // normal icon and the grey colour, with image paths prefixed by the picture base URL.
        adapterTabs = new BaseRecylerViewAdapter<EntityTab, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemXqliveVipTabsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_xqlive_vip_tabs, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemXqliveVipTabsBinding binding = DataBindingUtil.getBinding(holder.itemView);

                //显示数据
                EntityTab entityTab = datalistTabs.get(position);

                if (entityTab.isSelect()) {
                    ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entityTab.getThumb_select(), binding.ivIcon, BaseApplication.OPTIONS_NORMAL);
                    binding.tvName.setTextColor(Color.parseColor("#C97832"));
                } else {
                    ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entityTab.getThumb(), binding.ivIcon, BaseApplication.OPTIONS_NORMAL);
                    binding.tvName.setTextColor(Color.parseColor("#A1A1A1"));
                }
                binding.tvName.setText(entityTab.getName());

                binding.tvFlag.setBackgroundColor(Color.parseColor("#FEF7EA"));

                // A tap selects the tab, reloads the description and video for it, and jumps the
                // pager to the same index without animation.
                binding.lyRoot.setOnClickListener(v -> {
                    changTab(position);
                    initVipInfoDet();
                    mBinding.viewpager.setCurrentItem(position, false);
                });
            }

        };
        adapterTabs.setDatas(datalistTabs);
        mBinding.rcTabs.setAdapter(adapterTabs);
    }

    /**
     * Index of the active tab. It drives the selection flags, the detail shown in initVipInfoDet,
     * and the pager's starting page.
     */
    private int currentTabPosition = 0;

    /**
     * Sets exactly one tab as selected and redraws the row. adapterTabs must already exist, which
     * initTabsView ensures before any tab tap or page change.
     */
    private void changTab(int position) {
        currentTabPosition = position;
        for (int i = 0; i < datalistTabs.size(); i++) {
            if (i == position) {
                datalistTabs.get(i).setSelect(true);
            } else {
                datalistTabs.get(i).setSelect(false);
            }
        }
        adapterTabs.notifyDataSetChanged();
    }

    /**
     * Child pages for the pager, one per detail item, in the same order as the tabs.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Builds one content page per detail item and shows the pager. A null or empty list hides the
     * pager instead.
     */
    private void setPage(List<EntityXqVipInfo.ListBean> lists) {
        if (lists != null && lists.size() > 0) {
            mBinding.viewpager.setVisibility(View.VISIBLE);
            // Calls onDestroy on the old pages before the list is cleared and refilled.
            if (fragmentList.size() > 0) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    fragmentList.get(i).onDestroy();
                }
            }
            fragmentList.clear();
            for (int i = 0; i < lists.size(); i++) {
                // Each page receives its item serialized to JSON. Its init callback reports the
                // page's measured height so the pager can be resized.
                FragmentXQVipContent fragmentXQVipContent = FragmentXQVipContent.newInstance(lists != null && lists.size() > i ? new Gson().toJson(lists.get(i)) : "");
                fragmentXQVipContent.setInitCallBack(new FragmentXQVipContent.InitCallBack() {
                    @Override
                    public void onInit(int height) {
                        changeVPHeight(height);
                    }
                });
                fragmentList.add(fragmentXQVipContent);
            }
            mBinding.viewpager.setAdapter(new FragmentVpAdapter(getChildFragmentManager(), fragmentList));
            mBinding.viewpager.setCurrentItem(currentTabPosition);
            // Keeps every page alive offscreen, so switching pages does not recreate them and
            // getHeight stays available in onPageSelected.
            mBinding.viewpager.setOffscreenPageLimit(fragmentList.size());
            // Keeps the tab row and pager height in step when the user swipes between pages.
            mBinding.viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        } else {
            mBinding.viewpager.setVisibility(View.GONE);
        }
    }

    /**
     * Only onPageSelected does work; the scroll callbacks are empty.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            changTab(i);
            mBinding.rcTabs.scrollToPosition(i);
            FragmentXQVipContent fragmentXQVipContent = ((FragmentXQVipContent) fragmentList.get(i));
            // Resizes the pager to the new page's stored height. A height of 0 is ignored in
            // changeVPHeight.
            int height = fragmentXQVipContent.getHeight();
            changeVPHeight(height);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Network model used for both the plan request and the detail request.
     */
    private XqLiveModel xqLiveModel = new XqLiveModel();
    /**
     * Copy of the detail items that initVipInfoDet indexes by currentTabPosition.
     */
    private List<EntityXqVipInfo.ListBean> xqVipInfoList = new ArrayList<>();

    /**
     * Fetches the detail items, refreshes the tab row and shows the current tab's detail. On
     * failure it only shows the message as a toast.
     */
    public void getVipInfo() {
        xqLiveModel.getVipInfo(new IBaseModel.OnLoaderListener<EntityXqVipInfo>() {
            @Override
            public void onComplete(EntityXqVipInfo entityXqVipInfo) {
                xqVipInfoList.clear();
                // Copied into the field before initVipInfoDet runs, because that method reads the
                // field rather than the callback argument.
                xqVipInfoList.addAll(entityXqVipInfo.getLists());
                handleTabsData(entityXqVipInfo.getLists());
                initVipInfoDet();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(mContext, msg);
            }
        });
    }

    /**
     * Loads the current tab's HTML into the web view and sets up its video. Empty HTML leaves the
     * previous content in place.
     */
    private void initVipInfoDet() {
        // nothing to show when the list has no entry for the current tab
        if (currentTabPosition < 0 || currentTabPosition >= xqVipInfoList.size()) {
            return;
        }
        EntityXqVipInfo.ListBean listBean = xqVipInfoList.get(currentTabPosition);
        if (!TextUtils.isEmpty(listBean.getContent())) {
            // Passes a null base URL and writes the processed content as UTF-8 HTML.
            mBinding.webDet.loadDataWithBaseURL(null, Utils.getNewContent(listBean.getContent()), "text/html", "utf-8", null);
        }
        initPlayView(listBean.getVideo(), listBean.getThumb());
    }

    /**
     * Rebuilds the player for a new video URL, or hides the player block when the URL is empty.
     */
    private void initPlayView(String videoUrl, String thumb) {
        // Stops and releases the previous video before it is replaced or hidden, so switching tabs
        // does not leave the old one playing.
        if (mBinding.pyPlayview != null) {
            mBinding.pyPlayview.pause();
            mBinding.pyPlayview.release();
        }
        if (TextUtils.isEmpty(videoUrl)) {
            mBinding.ryPlayview.setVisibility(View.GONE);
            return;
        } else {
            mBinding.ryPlayview.setVisibility(View.VISIBLE);
        }
        DefinitionController_Home_Video controller = new DefinitionController_Home_Video(getActivity());//清晰度切换
        controller.setTitle("");//设置视频标题
        mBinding.pyPlayview.setScreenScale(DefinitionVideoView.SCREEN_SCALE_DEFAULT);
        // Losing focus pauses playback.
        mBinding.pyPlayview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b)
                    mBinding.pyPlayview.pause();
            }
        });
        mBinding.pyPlayview.setUrl(videoUrl);//设置视频地址
        mBinding.pyPlayview.setVideoController(controller);//设置控制器
        // The controller is set on the player before its home_video setup is called.
        controller.home_video();
        // Tapping play hides the cover and the play button, shows the player and starts playback.
        mBinding.igBofang.setOnClickListener(v -> {
            mBinding.igCover.setVisibility(View.GONE);
            mBinding.igBofang.setVisibility(View.GONE);
            mBinding.pyPlayview.setVisibility(View.VISIBLE);
            mBinding.pyPlayview.start();
        });
        if (!TextUtils.isEmpty(thumb)) {
            // The cover and play button appear only after the thumbnail loads. With no thumbnail,
            // or a failed load, neither is shown by this method.
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + thumb, mBinding.igCover, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    mBinding.igBofang.setVisibility(View.VISIBLE);
                    mBinding.igCover.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }
    }

    //网络请求 vip商品选择
    public void getVipList() {
        // Loads the plan list and, on success, rebuilds the whole page. Each call starts again
        // from the first plan and the first tab.
        xqLiveModel.getVipList(new IBaseModel.OnLoaderListener<EntityXqVip>() {
            @Override
            public void onComplete(EntityXqVip entityXqVip) {
                // An empty plan list shows the empty view and stops before any indexing into the
                // list.
                if (entityXqVip.getInfo().getVip_list().isEmpty()) {
                    mLoadService.showCallback(EmptyCallback.class);
                    return;
                }
                mLoadService.showSuccess();
                // Stored before initViewUI, which reads the field rather than the callback
                // argument.
                FragmentXQVip.this.entityXqVip = entityXqVip;
                // Both indices are reset because a reload may return fewer plans or tabs than
                // before.
                vipInfoPos = 0;
                currentTabPosition = 0;
                initViewUI();
                initTabsView();
                getVipInfo();
            }

            @Override
            public void onError(String code, String msg) {
                // Code "0001" shows the empty view. Any other error code shows the error view, and
                // both views offer the reload action.
                if (code.equals("0001")) {
                    mLoadService.showCallback(EmptyCallback.class);
                } else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        });
    }

    /**
     * Pauses the video when the fragment is paused, but only if it is playing.
     */
    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        if (mBinding.pyPlayview != null) {
            if (mBinding.pyPlayview.isPlaying()) {
                mBinding.pyPlayview.pause();
            }
        }
    }

    /**
     * Public entry point for reloading, used by the receiver and onActivityResult. It simply
     * re-runs getVipList.
     */
    public void refersh() {
        getVipList();
    }

    /**
     * Unregisters the receiver only if it was registered, then releases the player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mContext != null && bRFinish != null && isResiter) {
            mContext.unregisterReceiver(bRFinish);
        }
        if (mBinding.pyPlayview != null) {
            mBinding.pyPlayview.release();
        }
    }

    /**
     * Sets the pager's height to a page's measured height. A zero value is skipped so an
     * unmeasured page does not collapse the pager.
     */
    private void changeVPHeight(int height) {
        if (height != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.viewpager.getLayoutParams();
            layoutParams.height = height;
            mBinding.viewpager.setLayoutParams(layoutParams);
            Log.e("width", height + "");
        }
    }

    /**
     * Reloads after the exchange-code page returns RESULT_OK, as long as the view still exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (rootView != null) {
                refersh();
            }
        }
    }
}
