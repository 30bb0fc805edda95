/*
 * Shows one column of a course listing: a vertical list of courses and, above it, a strip of
 * banner images. The fragment's arguments supply id, stamp and source, and loading starts the
 * first time the fragment becomes visible. getData picks a loader from stamp. Each loader splits
 * its reply into courses and banners and passes them to handleData and handleBannerData, which
 * fill datalist and datalistBanner, the lists read by the two adapters. The paging fields page,
 * pageLimit and is_vip are shared by every loader. Tab clicks and load-more go through
 * getCateData, which discards replies to requests that a newer one has replaced.
 */
package com.dorlalio.kfpt.xqlive.ui.second;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.EmptyCallback;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.FragmentXqliveSecondContentBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveBannerBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveSecondContentBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.xqlive.entity.EntityXqBanner;
import com.dorlalio.kfpt.xqlive.entity.EntityXqCateCourse;
import com.dorlalio.kfpt.xqlive.entity.EntityXqCourse;

import java.util.ArrayList;
import java.util.List;

public class FragmentXQSecondContent extends BaseLazyFragment {

    private LoadService mLoadService;
    private FragmentXqliveSecondContentBinding mBinding;
    private String id;
    private String stamp;
    private int source;
    /**
     * Backs the course adapter. It holds header rows (type 1) and course rows (type 2), and is
     * cleared only when a reply for page 1 arrives.
     */
    List<EntityXqCourse> datalist = new ArrayList<>();
    BaseRecylerViewAdapter<EntityXqCourse, BaseRecylerViewHolder> adapter;

    /**
     * Backs the banner adapter and is replaced in full on every load, with no paging.
     */
    List<EntityXqBanner> datalistBanner = new ArrayList<>();
    BaseRecylerViewAdapter<EntityXqBanner, BaseRecylerViewHolder> adapterBanner;

    private XqLiveModel xqLiveModel = new XqLiveModel();
    /**
     * The next page to request. handleData advances it after a full page, and tab clicks and
     * refersh reset it to 1.
     */
    private int page = 1;
    /**
     * A reply with at least this many items counts as a full page and turns load-more on. The
     * recommendation loader raises it to 100.
     */
    private int pageLimit = 20;
    /**
     * 0 for the "all" tab and 1 for the VIP tab. It is sent with the column requests and decides
     * which tab initTabs highlights.
     */
    private int is_vip = 0;
    /**
     * Counts getCateData requests; only the reply to the latest one is used.
     */
    private int cateRequestSeq = 0;

    /**
     * The values are stored in the argument Bundle so they outlive fragment recreation. initData
     * reads them back under the same keys.
     */
    public static FragmentXQSecondContent newInstance(String id, String stamp, int source) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("stamp", stamp);
        args.putInt("source", source);
        FragmentXQSecondContent fragment = new FragmentXQSecondContent();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getLayoutView() {
        // Inflated with data binding and no parent, and the root is handed to the base class.
        // mBinding must be set here before any other method touches the views.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_xqlive_second_content, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // setListener runs before initData. No listener fires until the user interacts, and by
        // then initData has set stamp and mLoadService.
        if (rootView != null) {
            setListener();
            initData();
        }
    }

    private void setListener() {
        // Load-more starts off and is switched on only by handleData after a full page. It then
        // requests the current page through getCateData.
        mBinding.smLy.setOnLoadMoreListener((v) -> getCateData(false));

        // Resetting page to 1 makes handleData replace the list rather than append to it. initTabs
        // then restyles both tabs for the new is_vip.
        mBinding.tvAllTab.setOnClickListener((v) -> {
            is_vip = 0;
            page = 1;
            getCateData(false);
            initTabs();
        });

        mBinding.tvVipTab.setOnClickListener((v) -> {
            is_vip = 1;
            page = 1;
            getCateData(false);
            initTabs();
        });
    }

    private void initData() {
        // Pull-to-refresh is turned off entirely. Load-more stays off until the first reply proves
        // there may be more pages.
        mBinding.smLy.setEnableRefresh(false);
        mBinding.smLy.setEnableLoadMore(false);
        id = getArguments().getString("id");
        stamp = getArguments().getString("stamp");
        source = getArguments().getInt("source");
        // LoadSir wraps the course list so loading, error and empty views can replace it. Reload
        // calls getData with isRefersh false, so a second failure shows the error view again.
        mLoadService = LoadSir.getDefault().register(mBinding.recyclerview,
                new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        getData(false);
                    }
                });
        // The loading view is shown before the adapters exist. handleData later swaps it for the
        // content or the empty view.
        mLoadService.showCallback(LoadingCallback.class);
        initTabs();
        initRecyclerView();
        initBannerView();
        getData(false);
    }

    private void initTabs() {
        // The tab row starts hidden and is shown only when stamp is neither empty nor "offline".
        mBinding.lyTabs.setVisibility(View.GONE);
        if ((!stamp.equals("")) && (!stamp.equals("offline"))) {
            //其它栏目有tab

            mBinding.lyTabs.setVisibility(View.VISIBLE);
            // The two tabs swap the same pair of background and text colour sets, so the tab that
            // matches is_vip always stands out from the other.
            if (is_vip == 0) {
                mBinding.tvAllTab.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(50)));
                mBinding.tvAllTab.setTextColor(Color.parseColor("#FFFFFF"));

                mBinding.tvVipTab.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), Utils.dp2px(1), Color.parseColor("#FFFFFF"), Utils.dp2px(50)));
                mBinding.tvVipTab.setTextColor(Color.parseColor("#409EFF"));

            } else if (is_vip == 1) {
                mBinding.tvAllTab.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), Utils.dp2px(1), Color.parseColor("#FFFFFF"), Utils.dp2px(50)));
                mBinding.tvAllTab.setTextColor(Color.parseColor("#409EFF"));

                mBinding.tvVipTab.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(50)));
                mBinding.tvVipTab.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    /**
     * isRefersh changes only how a failure is reported. With true the user gets a toast and the
     * current list stays; with false the error view may replace it.
     */
    private void getData(boolean isRefersh) {
        if (stamp.equals("")) {
            //这是推荐过来的
            getAllCateReCommendData(isRefersh);
        } else {
            getAllCateData(isRefersh);
        }
    }

    public void getAllCateData(boolean isRefersh) {
        // The reply is a list of lists, and any inner list may mix banners and courses. They are
        // sorted by instanceof, and every other type is dropped. For example, [[b1, b2], [c1, c2,
        // c3]] gives 2 banners and 3 courses. Every course is marked type 2 so the adapter draws
        // it as a course row.
        xqLiveModel.getAllCateData(new IBaseModel.OnLoaderListener<List<List<Object>>>() {
            @Override
            public void onComplete(List<List<Object>> data) {
                List<EntityXqCourse> courses = new ArrayList<>();
                List<EntityXqBanner> banners = new ArrayList<>();
                for(List<Object> aList:data){
                    if (aList != null && aList.size()>0 ){
                        for (Object obj:aList){
                            if (obj instanceof  EntityXqBanner){
                                banners.add((EntityXqBanner) obj);
                            }else if (obj instanceof EntityXqCourse){
                                courses.add((EntityXqCourse) obj);
                            }
                        }
                    }
                }

                if (courses.size() > 0){
                    for(EntityXqCourse aCourse:courses){
                        aCourse.setType(2);
                    }
                }
                // Courses go through the paging logic in handleData. Banners are always replaced.
                handleData(courses);
                handleBannerData(banners);

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (isRefersh) {
                    Utils.showtoast(mContext, errorMsg);
                } else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        }, id, stamp, is_vip, page, pageLimit, source);

    }

    private void getCateData(boolean isRefersh) {
        // The counter goes up on every call, and each callback keeps its own number. A reply
        // counts only if no later call has raised the counter since. For example, tapping the VIP
        // tab and then the "all" tab starts requests 1 and 2. If reply 1 arrives late it is
        // ignored, so it cannot fill the list with results from the wrong filter.
        final int seq = ++cateRequestSeq;
        xqLiveModel.getCateData(new IBaseModel.OnLoaderListener<List<EntityXqCourse>>() {
            @Override
            public void onComplete(List<EntityXqCourse> data) {
                if (seq != cateRequestSeq) return;
                // This stops the load-more spinner. handleData then decides whether load-more
                // stays enabled.
                mBinding.smLy.finishLoadMore();
                if (data != null && data.size() > 0){
                    for(EntityXqCourse aCourse:data){
                        aCourse.setType(2);
                    }
                }
                handleData(data);

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (seq != cateRequestSeq) return;
                mBinding.smLy.finishLoadMore();
                if (isRefersh) {
                    Utils.showtoast(mContext, errorMsg);
                } else {
                    // Only a failure on the first page shows the error view. On later pages the
                    // rows already loaded stay visible.
                    if (page == 1)
                        mLoadService.showCallback(ErrorCallback.class);
                }
            }

        }, id, stamp, is_vip, page, pageLimit);
    }

    public void getAllCateReCommendData(boolean isRefersh) {
        // Each element of the reply is either an EntityXqCateCourse or a list of banners. A header
        // row is inserted before each non-empty section of a category, so the list reads header,
        // courses, header, courses.
        xqLiveModel.getAllCateReCommendData(new IBaseModel.OnLoaderListener<List<Object>>() {
            @Override
            public void onComplete(List<Object> data) {
                List<EntityXqBanner> banners = new ArrayList<>();
                List<EntityXqCourse> courses = new ArrayList<>();
                for (Object object : data){
                    if (object instanceof EntityXqCateCourse){
                        EntityXqCateCourse aCourse = (EntityXqCateCourse) object;
                        if (aCourse != null){
                            //上面的是精品课程 下面的直播公开课
                            if (aCourse.getColumn() != null && aCourse.getColumn().size() > 0){
                                // This constructor builds a type-1 row. The adapter shows only its
                                // name, in tvTitle.
                                EntityXqCourse header1 = new EntityXqCourse("精品系列课", 1);
                                courses.add(header1);
                                for (EntityXqCourse mCourse:aCourse.getColumn()){
                                    mCourse.setType(2);
                                    courses.add(mCourse);
                                }
                            }

                            if (aCourse.getLive() != null && aCourse.getLive().size() > 0){
                                EntityXqCourse header1 = new EntityXqCourse("直播公开课", 1);
                                courses.add(header1);
                                for (EntityXqCourse mCourse:aCourse.getLive()){
                                    mCourse.setType(2);
                                    courses.add(mCourse);
                                }
                            }
                        }
                        // After this assignment the list counts as full only at 100 or more items,
                        // and header rows count toward that total. For example, 2 headers and 30
                        // courses make 32, so handleData turns load-more off. pageLimit stays at
                        // 100 afterwards.
                        pageLimit = 100;
                    }else if (object instanceof List<?>){
                        // The cast is unchecked, so every element of this list is taken to be an
                        // EntityXqBanner.
                        List<EntityXqBanner> aBanners = (List<EntityXqBanner>)object;
                        if (aBanners != null && aBanners.size() > 0){
                            for (EntityXqBanner aBanner:aBanners){
                                banners.add(aBanner);
                            }
                        }
                    }
                }

                handleData(courses);
                handleBannerData(banners);

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

                if (isRefersh) {
                    Utils.showtoast(mContext, errorMsg);
                } else {
                    if (page == 1)
                        mLoadService.showCallback(ErrorCallback.class);
                }
            }
        }, id);
    }

    /**
     * On page 1 the reply replaces the list; on later pages it is appended. With pageLimit 20: 20
     * items on page 1 set page to 2 and turn load-more on. A later reply of 7 is appended, turns
     * load-more off and leaves page at 2. An empty or null reply only turns load-more off.
     */
    private void handleData(List<EntityXqCourse> data) {
        if (page == 1) {
            datalist.clear();
        }
        EmptyUtil<EntityXqCourse> emptyUtil = new EmptyUtil<>();
        if (!emptyUtil.isEmpty(data)) {
            datalist.addAll(data);
            if (data.size() >= pageLimit) {
                page++;
                mBinding.smLy.setEnableLoadMore(true);
            } else {
                mBinding.smLy.setEnableLoadMore(false);
            }
        } else {
            mBinding.smLy.setEnableLoadMore(false);
        }
        // The adapter is null until initRecyclerView has run.
        if (adapter != null)
            adapter.notifyDataSetChanged();

        // The view state follows the whole list, not this reply. An empty later page still shows
        // the content, and only an empty list shows the empty view.
        if (datalist.size() > 0) {
            mLoadService.showSuccess();
        } else {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    private void handleBannerData(List<EntityXqBanner> data) {
        datalistBanner.clear();
        EmptyUtil<EntityXqBanner> emptyUtil = new EmptyUtil<>();
        if (!emptyUtil.isEmpty(data)) {
            datalistBanner.addAll(data);
        }
        if (adapterBanner != null)
            adapterBanner.notifyDataSetChanged();

        // The banner strip takes no space when there are no banners.
        if (datalistBanner.size() > 0) {
            mBinding.rcImages.setVisibility(View.VISIBLE);
        } else {
            mBinding.rcImages.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The count check stops repeated setup from stacking one spacing decoration on another.
        if (mBinding.recyclerview.getItemDecorationCount() == 0) {
            VecticalItemDecoration decor = new VecticalItemDecoration(Utils.dp2px(15));
            mBinding.recyclerview.addItemDecoration(decor);
        }
        mBinding.recyclerview.setLayoutManager(layoutManager);
        adapter = new BaseRecylerViewAdapter<EntityXqCourse, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemXqliveSecondContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_xqlive_second_content,parent,false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                // This local mBinding hides the fragment's field. Inside this method it is the
                // row's binding.
                ItemXqliveSecondContentBinding mBinding = DataBindingUtil.getBinding(holder.itemView);
                EntityXqCourse entity = datalist.get(position);
//                1分组标题 2课程
                switch (entity.getType()){
                    case 1:
                        mBinding.tvTitle.setVisibility(View.VISIBLE);
                        mBinding.cyContent.setVisibility(View.GONE);
                        mBinding.tvTitle.setText(entity.getName());
                        break;
                    case 2:
                        mBinding.tvTitle.setVisibility(View.GONE);
                        mBinding.cyContent.setVisibility(View.VISIBLE);

                        mBinding.tvName.setText(entity.getName());
                        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity.getThumb(), mBinding.ivCourse, BaseApplication.OPTIONS_ROUND_RADIUS);

                        // The detail text joins teacher name and subtitle. With both, "A" and "B"
                        // give "A-B". With only one, that value appears alone. With neither, the
                        // text is empty.
                        String detail = "";
                        if (!TextUtils.isEmpty(entity.getTname())) {
                            detail += entity.getTname();
                        }
                        if (!TextUtils.isEmpty(entity.getSubtitle())) {
                            if (TextUtils.isEmpty(detail)) {
                                detail += entity.getSubtitle();
                            } else {
                                detail += "-" + entity.getSubtitle();
                            }
                        }
                        mBinding.tvDetail.setText(detail);
                        // A zero price shows the free label. Any other price shows the currency
                        // sign followed by the value.
                        String price = NumberUtil.isZero(entity.getPrice()) ? "免费" : "¥" + entity.getPrice();
                        mBinding.tvPrice.setText(price);
                        mBinding.tvVip.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF2E23"), Utils.dp2px(1), Color.parseColor("#FFFFFF"), Utils.dp2px(5)));

                        // Both VIP views are shown or hidden together on every bind, so a reused
                        // holder never keeps the badge from an earlier row.
                        if (entity.getIs_vip() == 1){
                            mBinding.tvVip.setVisibility(View.VISIBLE);
                            mBinding.ivVip.setVisibility(View.VISIBLE);
                        }else {
                            mBinding.tvVip.setVisibility(View.GONE);
                            mBinding.ivVip.setVisibility(View.GONE);
                        }

                        // The listener is set again on every bind and captures this row's entity,
                        // so a click opens the course now shown rather than an earlier one.
                        mBinding.cyContent.setOnClickListener((v)->{
                            HomeController controller = new HomeController();
                            controller.goToCourse(mContext, entity.getStamp(), entity.getId());
                        });
                        break;
                }
            }
        };
        adapter.setDatas(datalist);
        mBinding.recyclerview.setAdapter(adapter);
    }

    private void initBannerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        if (mBinding.rcImages.getItemDecorationCount() == 0) {
            VecticalItemDecoration decor = new VecticalItemDecoration(Utils.dp2px(15));
            mBinding.rcImages.addItemDecoration(decor);
        }
        mBinding.rcImages.setLayoutManager(layoutManager);
        adapterBanner = new BaseRecylerViewAdapter<EntityXqBanner, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemXqliveBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_xqlive_banner,parent,false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemXqliveBannerBinding binding = DataBindingUtil.getBinding(holder.itemView);
                EntityXqBanner banner = datalistBanner.get(position);

                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) binding.ivThumb.getLayoutParams();
                // The width is the screen width less 120dp, and the height is 0.21 of that width.
                // For example, a 1080px screen at density 3 gives 1080 − 360 = 720px wide and
                // (int)151.2 = 151px high.
                int width = Utils.getScreenWidth(mContext) - Utils.dp2px(120);
                p.width = width;
                p.height = (int) (width * 0.21);

                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + banner.getImage(),binding.ivThumb,BaseApplication.OPTIONS_ROUND_RADIUS);

                binding.ivThumb.setOnClickListener((view)->{
                    // The banner type chooses the click target: 0 does nothing, 6 opens a web page
                    // with the name and URL, and 7 opens a news item by other_id. Any other value
                    // is passed to goToCourse as the first argument together with other_id.
                    if (banner.getType() == 0){
//                                    无跳转
                    }else if (banner.getType() == 6){
//                                    外链
                        HomeController controller = new HomeController();
                        controller.goToWeb(mContext, banner.getName(), banner.getUrl());
                    }else if (banner.getType() == 7){
                        HomeController controller = new HomeController();
                        controller.goToNews(mContext, banner.getOther_id());
                    }else {
//                                    跳转
                        HomeController controller = new HomeController();
                        controller.goToCourse(mContext, banner.getType(), banner.getOther_id());
                    }
                });
            }
        };
        adapterBanner.setDatas(datalistBanner);
        mBinding.rcImages.setAdapter(adapterBanner);
    }


    /**
     * Resetting page makes the reply replace the list, and isRefersh true reports a failure as a
     * toast. This relies on initData having already set stamp, id and mLoadService.
     */
    public void refersh() {
        page = 1;
        getData(true);
    }
}
