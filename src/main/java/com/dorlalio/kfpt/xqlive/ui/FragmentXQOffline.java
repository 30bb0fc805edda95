/*
 * Loads the offline-course categories once, the first time this fragment becomes visible, and
 * shows them as a vertical tab list beside a ViewPager holding one FragmentXQOfflineContent page
 * per category. initData registers a LoadSir loading view, builds the tab adapter over
 * datalistTabs, then fetches; handleTabsData prepends an "all" entry, restores the highlight and
 * calls setPage to rebuild the pages. Tab index and page index always match, and
 * currentTabPosition is the shared cursor for the highlight, the pager and refersh. The search
 * keyword from the arguments is handed on to every page.
 */
package com.dorlalio.kfpt.xqlive.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorlalio.kfpt.databinding.FragmentXqliveOfflineBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineTabsBinding;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.entity.EntityXqCate;

import java.util.ArrayList;
import java.util.List;

/*
* 线下课分类页
* */
public class FragmentXQOffline extends BaseLazyFragment {
    /**
     * Inflated in getLayoutView; every other method reaches the views through it, so nothing may
     * touch it before the view is created.
     */
    private FragmentXqliveOfflineBinding mBinding;
    /**
     * Cleared and refilled in place by handleTabsData; entry i here becomes page i in fragmentList
     * because setPage builds the pages in this order.
     */
    List<EntityXqCate> datalistTabs = new ArrayList<>();
    BaseRecylerViewAdapter<EntityXqCate, BaseRecylerViewHolder> adapterTabs;
    /**
     * Kept across reloads, so after a re-fetch the same index is highlighted again and the pager
     * returns to it.
     */
    private int currentTabPosition = 0;//选中的tab的索引
    private List<Fragment> fragmentList = new ArrayList<>();
    private XqLiveModel xqLiveModel = new XqLiveModel();
    private LoadService mLoadService;

    //关键字
    public static FragmentXQOffline newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        FragmentXQOffline fragment = new FragmentXQOffline();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getLayoutView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_xqlive_offline, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Data is fetched only on first visibility, and only when the base class already holds a root
     * view.
     */
    @Override
    protected void onFragmentFirstVisible() {
        if (rootView != null) {
            initData();
        }
    }

    /**
     * Order matters: mLoadService must exist before the fetch can report an error, and adapterTabs
     * must exist before handleTabsData notifies it.
     */
    private void initData() {
        //注册loadsir加载视图
        mLoadService = LoadSir.getDefault().register(mBinding.lyContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Passes false so a failed retry shows the error page again rather than a toast.
                getCate(false);
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        initTabsView();
        getCate(false);
    }

    /*
     * 获取分类数据*/
    private void getCate(boolean isRefersh) {
        xqLiveModel.getOfflineCate(new IBaseModel.OnLoaderListener<List<EntityXqCate>>() {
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

    /*
     * 分类数据处理
     * */
    private void handleTabsData(List<EntityXqCate> list) {
        // Cleared before the checks, so a null or empty response leaves zero tabs and falls
        // through to the empty view.
        datalistTabs.clear();
        if (null != list && list.size() > 0) {
            //自己插入一个全部分类数据
            EntityXqCate allCate = new EntityXqCate();
            allCate.setId("0");
            allCate.setTitle("全部");
            list.add(0, allCate);

            datalistTabs.addAll(list);
            // Re-marks the saved index; on the first load that is 0, the "all" tab.
            datalistTabs.get(currentTabPosition).setSelect(true);//选中当前索引的tab
        }
        if (datalistTabs.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        } else {
            mLoadService.showSuccess();
        }
        if (adapterTabs != null) {
            adapterTabs.notifyDataSetChanged();
        }
        // Runs even with zero tabs, which leaves the pager with no pages.
        setPage();//构建fragment
    }

    /**
     * Single-column vertical list; each row's click drives both the highlight and the pager.
     */
    private void initTabsView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rcTabs.setLayoutManager(manager);
        adapterTabs = new BaseRecylerViewAdapter<EntityXqCate, BaseRecylerViewHolder>() {
            @NonNull
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemXqliveOfflineTabsBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_xqlive_offline_tabs, parent, false);
                return new BaseRecylerViewHolder(b.getRoot());
            }

            @Override
            public void onBindMyViewHolder(@NonNull BaseRecylerViewHolder holder, int position) {
                ItemXqliveOfflineTabsBinding b = DataBindingUtil.getBinding(holder.itemView);
                EntityXqCate entity = datalistTabs.get(position);
                // The indicator drawable is set on every bind; only its visibility depends on the
                // selection.
                b.tvFlag.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#0060FF"), 0, Color.parseColor("#0060FF"), Utils.dp2px(50)));
                if (entity.isSelect()) {//选中添加一个小蓝条和字体颜色
                    b.tvFlag.setVisibility(View.VISIBLE);
                    b.tvName.setTextColor(Color.parseColor("#0060FF"));
                    b.cyRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    b.tvFlag.setVisibility(View.INVISIBLE);
                    b.tvName.setTextColor(Color.parseColor("#414041"));
                    b.cyRoot.setBackgroundColor(Color.parseColor("#F6F7F7"));
                }
                b.tvName.setText(entity.getTitle());
                // The bind-time position is used both as the tab index and as the page index,
                // relying on the one-to-one order built in setPage; false switches pages without a
                // scroll animation.
                b.cyRoot.setOnClickListener(v -> {
                    changTab(position);
                    mBinding.viewpager.setCurrentItem(position, false);
                });
            }
        };
        adapterTabs.setDatas(datalistTabs);
        mBinding.rcTabs.setAdapter(adapterTabs);
    }

    /*
     * 切换index下的tab，分类
     * @param index
     * */
    private void changTab(int index) {
        // Exactly one entry ends up selected; the whole list is rebound because the old
        // highlight's position is not tracked.
        currentTabPosition = index;
        for (int i = 0; i < datalistTabs.size(); i++) {
            if (i == index) {
                datalistTabs.get(i).setSelect(true);
            } else {
                datalistTabs.get(i).setSelect(false);
            }
        }
        adapterTabs.notifyDataSetChanged();
    }

    /*
     * 设置分页，并关联
     * */
    private void setPage() {
        // Pages from an earlier build get onDestroy called on them before the list is cleared and
        // rebuilt.
        if (fragmentList.size() > 0) {//如果生成过，刷新的时候先把之前的释放掉
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onDestroy();
            }
        }
        fragmentList.clear();
        for (int i = 0; i < datalistTabs.size(); i++) {
            // Each page gets its category id plus the same keyword from this fragment's arguments.
            fragmentList.add(FragmentXQOfflineContent.newInstance(datalistTabs.get(i).getId(), getArguments().getString("keyword")));
        }
        // A fresh adapter over the child fragment manager is set on each rebuild, so the pager
        // reflects the new fragmentList.
        mBinding.viewpager.setAdapter(new FragmentVpAdapter(getChildFragmentManager(), fragmentList));
        mBinding.viewpager.setCurrentItem(currentTabPosition);//切换tab到index处
        // The limit equals the page count, so every page stays attached once created; with four
        // tabs the limit is 4.
        mBinding.viewpager.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * Forwards only when a page exists at the current index: with four pages and index 3, 4 >= 4
     * passes; before categories load the size is 0 and nothing happens.
     */
    public void refersh() {
        if (fragmentList.size() >= (currentTabPosition + 1)) {
            ((FragmentXQOfflineContent) fragmentList.get(currentTabPosition)).refersh();
        }
    }
}
