/*
 * Shows a vertical list of live-course categories beside a ViewPager, and loads the categories
 * from XqLiveModel the first time the fragment becomes visible. The fetched list gets a leading
 * "推荐" entry with id "0" and then fills datalistTabs. Both the tab adapter and setPage read
 * datalistTabs, so tab i and page i describe the same category. LoadSir covers lyContent with
 * loading, error and empty states, and its reload action repeats the fetch. Tapping a tab updates
 * the shared selection through changTab and moves the ViewPager to that index, and refersh
 * forwards to whichever page currentTabPosition names.
 */
package com.dorlalio.kfpt.xqlive.ui.second;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.EmptyCallback;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.FragmentXqliveSecondBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineTabsBinding;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.entity.EntityXqCate;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播二级更多
 */
public class FragmentXQHomeMore extends BaseLazyFragment {

    /**
     * Created in getLayoutView; every other method reaches the views through it.
     */
    private FragmentXqliveSecondBinding mBinding;
    /**
     * Category list shared by the tab adapter, which gets it once in initTabsView, and by setPage.
     * It is cleared and refilled in place so the adapter keeps the same list reference.
     */
    List<EntityXqCate> datalistTabs = new ArrayList<>();
    BaseRecylerViewAdapter<EntityXqCate, BaseRecylerViewHolder> adapterTabs;
    private LoadService mLoadService;
    private XqLiveModel xqLiveModel;
    /**
     * Index of the selected tab. handleTabsData marks this entry selected and setPage opens this
     * page, so the choice survives a category reload.
     */
    private int currentTabPosition = 0;
    /**
     * One content page per entry in datalistTabs, in the same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Value of the "stamp" argument, read in initData and handed to every content page.
     */
    private String stamp;
    /**
     * Stores stamp in the arguments Bundle, where initData reads it back.
     */
    public static FragmentXQHomeMore newInstance(String stamp) {
        Bundle bundle = new Bundle();
        bundle.putString("stamp", stamp);
        FragmentXQHomeMore fragment = new FragmentXQHomeMore();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Creating the model here means the fragment has it whether it was built by newInstance or
     * through this no-arg constructor alone.
     */
    public FragmentXQHomeMore() {
        xqLiveModel = new XqLiveModel();
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public View getLayoutView() {
        // Inflated with no parent; the root becomes the fragment's view and mBinding stays for
        // later view access.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_xqlive_second, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Loading waits for the first time the page is visible and for the root view to exist, so
        // the request is not made while the page is hidden.
        if (rootView != null) {
            initData();
        }
    }

    private void initData() {
        // Read before getCate, because setPage passes stamp to every page it builds.
        stamp = getArguments().getString("stamp");
        mLoadService = LoadSir.getDefault().register(mBinding.lyContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getCate(false);
            }
        });
        // The loading state stays until handleTabsData or the error branch of getCate replaces it.
        mLoadService.showCallback(LoadingCallback.class);
        // The adapter is built before the fetch, so the notify in handleTabsData reaches it.
        initTabsView();
        getCate(false);
    }
    /**
     * isRefersh picks how errors show: true shows a toast and keeps the current content, false
     * swaps in the error page whose reload retries. Every call here passes false.
     */
    private void getCate(boolean isRefersh) {
        xqLiveModel.getCate(new IBaseModel.OnLoaderListener<List<EntityXqCate>>() {
            @Override
            public void onComplete(List<EntityXqCate> data) {
                handleTabsData(data);
            }

            @Override
            public void onError(String code, String msg) {
                if (isRefersh) {
                    Utils.showtoast(mContext, msg);
                } else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        });
    }

    private void handleTabsData(List<EntityXqCate> data) {
        datalistTabs.clear();
        // A null or empty response skips the prepend, leaves datalistTabs empty and leads to the
        // empty page below.
        if (data != null && data.size() > 0) {
            EntityXqCate cate = new EntityXqCate();
            cate.setId("0");
            cate.setTitle("推荐");
            // Inserts into the received list itself. For 4 fetched categories there are 5 tabs,
            // with "推荐" at index 0 and each category shifted up by one.
            data.add(0, cate);
            datalistTabs.addAll(data);
            // Re-applies the highlight to the previously chosen index after a reload.
            datalistTabs.get(currentTabPosition).setSelect(true);
        }
        if (datalistTabs.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        } else {
            mLoadService.showSuccess();
        }
        if (adapterTabs != null) {
            adapterTabs.notifyDataSetChanged();
        }
        setPage();
    }

    //tabs
    private void initTabsView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcTabs.setLayoutManager(layoutManager);
        adapterTabs = new BaseRecylerViewAdapter<EntityXqCate, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemXqliveOfflineTabsBinding tabsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_xqlive_offline_tabs, parent, false);

                return new BaseRecylerViewHolder(tabsBinding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
                ItemXqliveOfflineTabsBinding tabsBinding = DataBindingUtil.getBinding(holder.itemView);
                EntityXqCate item = datalistTabs.get(position);

                // The flag gets a fully rounded shape in the selected blue; it is visible only on
                // the selected row.
                tabsBinding.tvFlag.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#0060FF"), 0, Color.parseColor("#0060FF"), Utils.dp2px(50.0F)));
                if (item.isSelect()) {
                    tabsBinding.tvFlag.setVisibility(View.VISIBLE);
                    tabsBinding.tvName.setTextColor(Color.parseColor("#0060FF"));
                    tabsBinding.cyRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    // INVISIBLE rather than GONE keeps the flag's space, so row text does not
                    // shift between states.
                    tabsBinding.tvFlag.setVisibility(View.INVISIBLE);
                    tabsBinding.tvName.setTextColor(Color.parseColor("#414041"));
                    tabsBinding.cyRoot.setBackgroundColor(Color.parseColor("#F6F7F7"));
                }

                tabsBinding.tvName.setText(item.getTitle());
                // position is captured at bind time; a click selects that row and jumps the pager
                // without animation.
                tabsBinding.cyRoot.setOnClickListener((v) -> {
                    changTab(position);
                    mBinding.viewpager.setCurrentItem(position, false);
                });
            }
        };

        adapterTabs.setDatas(datalistTabs);
        mBinding.rcTabs.setAdapter(adapterTabs);
    }

    /**
     * Leaves exactly one entry selected and redraws all rows; it does not move the pager, so the
     * caller switches pages.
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

    private void setPage() {
        if (fragmentList.size() > 0) {
            for (int j = 0; j < fragmentList.size(); j++) {
                // Calls onDestroy directly on each old page before the list is rebuilt.
                fragmentList.get(j).onDestroy();
            }
        }

        fragmentList.clear();
        for (int i = 0; i < datalistTabs.size(); i++) {
             // Each page gets its category id, the stamp and 1.
             fragmentList.add(FragmentXQSecondContent.newInstance(datalistTabs.get(i).getId(), stamp,1));
        }


        // A fresh adapter replaces the old pages on every reload.
        mBinding.viewpager.setAdapter(new FragmentVpAdapter(getChildFragmentManager(), fragmentList));
        mBinding.viewpager.setCurrentItem(currentTabPosition);
        // The offscreen limit equals the page count, so once created all pages stay alive; with 5
        // tabs, 5 pages are kept.
        mBinding.viewpager.setOffscreenPageLimit(fragmentList.size());
    }

    public void refersh() {
        // For currentTabPosition 2 at least 3 pages are needed. Before the first load the list is
        // empty and nothing happens.
        if (fragmentList.size() >= (currentTabPosition + 1)) {
            FragmentXQSecondContent tabFragment = (FragmentXQSecondContent) fragmentList.get(currentTabPosition);
            tabFragment.refersh();
        }

    }
}
