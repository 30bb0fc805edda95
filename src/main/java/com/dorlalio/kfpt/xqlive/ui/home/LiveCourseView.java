/*
 * Builds a home-page course list module from a record. The constructor inflates a container
 * layout, styles the title row and margins, and fills a RecyclerView with the record's content as
 * a vertical list (show "2") or a two-column grid (show "1"). It then measures the whole root and
 * uses that size for the background container. Each list row has a button whose text and colour
 * depend on the item's stamp, live status and appointment flag; a tap on it either books the
 * course through XqLiveModel or opens the course. A successful booking marks the item as booked
 * and redraws the list. The title's "all" link opens ActivityMoreData with the tab stamp and the
 * title.
 */
package com.dorlalio.kfpt.xqlive.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.learn.base.BaseApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemXqliveHomeLiveBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveHomeLiveStyle1Binding;
import com.dorlalio.kfpt.databinding.ItemXqliveHomeLiveStyle2Binding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.xqlive.ui.second.ActivityMoreData;

import java.util.ArrayList;
import java.util.List;

public class LiveCourseView {

    private HomeController homeController;
    private Context context;
    private ViewGroup rootView;

    private Entity_Home_Data.DataBean.RecordBean recordBean;
    private ItemXqliveHomeLiveBinding mBinding;
    /**
     * Tab stamp passed on to the more-data screen as "stamp".
     */
    private String mark;
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean infoBean;

    /**
     * Copy of the record's content entries; the adapter, the click handlers and apponitCourse all
     * read items from it by position.
     */
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> datalist = new ArrayList<>();
    /**
     * Created in showRecyclerView and reused by apponitCourse to refresh the list after a booking.
     */
    BaseRecylerViewAdapter<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean, BaseRecylerViewHolder> adapter = null;

    public LiveCourseView(Context context, ViewGroup rootview, Entity_Home_Data.DataBean.RecordBean recordBean, String tabstamp) {
        this.recordBean = recordBean;
        this.rootView = rootview;
        this.context = context;
        this.mark = tabstamp;
        infoBean = recordBean.getMemory().getInfo();
        initView();
    }

    /**
     * The order matters. initTitle creates homeController, which the item binders and setBg rely
     * on. The root is measured only after the title, margins and list are set up, so the measured
     * height includes all of them.
     */
    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_home_live, null, false);
        initTitle();
        initContent();
        handleData();
        showRecyclerView();
        // Index 1 of the measured size is taken as the height for the background container, so the
        // background covers both the title and the list.
        int height = Utils.measureView(mBinding.getRoot())[1];
        ((LinearLayout.LayoutParams) mBinding.lyBg.getLayoutParams()).height = height;
        setBg();
    }

    private void setBg() {
        // The list is made transparent so the background set on the container shows through behind
        // the items.
        mBinding.rcLive.setBackgroundColor(Color.TRANSPARENT);
        homeController.setModuleBg(BaseApp.mContext, mBinding.lyBg, infoBean.getBackgroundColor(), infoBean.getType(), infoBean.getBgimg());
    }

    public void addView() {
        ViewGroup p = (ViewGroup) mBinding.getRoot().getParent();
        if (p != null) {
            p.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

    private void initTitle() {
        homeController = new HomeController();
        homeController.setCourseTitleStyle(BaseApp.mContext, infoBean, mBinding.lyTitle, mBinding.tvTitle, mBinding.tvTitleMiaoshu, mBinding.tvLiveall, mBinding.viewSpace);
        // Side paddings are set to "0" on the record's own info object, which is the same object
        // as infoBean, before setModuleMargin reads it.
        recordBean.getMemory().getInfo().setPaddingLeft("0");
        recordBean.getMemory().getInfo().setPaddingRight("0");
        homeController.setModuleMargin(BaseApp.mContext, infoBean, mBinding.lyMargin);

        // The click is passed through Utils.isNotFastClick before the more-data screen is started.
        mBinding.tvLiveall.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(context, ActivityMoreData.class);
                intent.putExtra("stamp", mark);
                intent.putExtra("title", infoBean.getTitle());
                context.startActivity(intent);
            }
        });
    }


    /**
     * A decoration is added only when the list has none, so running the setup again does not stack
     * extra spacing. A show value other than "1" or "2" leaves no layout manager set here.
     */
    private void initContent() {
        if (infoBean.getShow().equals("2")) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            if (mBinding.rcLive.getItemDecorationCount() == 0) {
                mBinding.rcLive.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(20)));
            }
            mBinding.rcLive.setLayoutManager(layoutManager);
        } else if (infoBean.getShow().equals("1")) {
            GridLayoutManager grideLayoutManager = new GridLayoutManager(BaseApp.mContext, 2);
            grideLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            if (mBinding.rcLive.getItemDecorationCount() == 0) {
                mBinding.rcLive.addItemDecoration(new GridSpacingItemDecoration(2, 40, false));
            }
            mBinding.rcLive.setLayoutManager(grideLayoutManager);
        }

        mBinding.rcLive.setHasFixedSize(true);
        // With nested scrolling off, the list moves with its enclosing scroll view instead of
        // scrolling on its own.
        mBinding.rcLive.setNestedScrollingEnabled(false);
    }

    private void handleData() {
        // Cleared before copying so repeated calls do not duplicate entries.
        datalist.clear();
        datalist.addAll(recordBean.getMemory().getContent());
    }


    private void showRecyclerView() {
        if (infoBean.getShow().equals("2")) {
            //列表
            adapter = new BaseRecylerViewAdapter<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    ItemXqliveHomeLiveStyle1Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_xqlive_home_live_style1, parent, false);
                    return new BaseRecylerViewHolder(binding.getRoot());
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                    ItemXqliveHomeLiveStyle1Binding binding = DataBindingUtil.getBinding(holder.itemView);
                    // The item is read by the bound position; the click lambdas below capture this
                    // same position.
                    Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean = datalist.get(position);
                    ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + bean.getAvatar(), binding.ivTeacher, BaseApplication.OPTIONS_ROUND_RADIUS);
                    binding.tvName.setText(bean.getName());
                    homeController.setTextViewColor(binding.tvName, infoBean.getColor());
                    homeController.setTextViewSize(binding.tvName, infoBean.getFontsixze());
                    binding.tvInfo.setText(bean.getSubtitle());
                    binding.tvLeftInfo.setText(bean.getChild_name() + "-" + bean.getTname());
                    binding.tvTime.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F7FBFE"), 0, Color.parseColor("#F7FBFE"), Utils.dp2px(5)));
                    // Column types show the start time when it is not empty, and otherwise the
                    // lesson count, so a count of 12 shows "共12课时". Other types show the start
                    // time for "live" and a replay label for anything else.
                    if (bean.getStamp().equals("bigcolumn") || bean.getStamp().equals("column")) {
                        binding.tvTime.setText(TextUtils.isEmpty(bean.getBegin_time()) ? "共" + bean.getCourse_count() + "课时" : "直播时间：" + bean.getBegin_time());
                    } else {
                        binding.tvTime.setText(bean.getStamp().equals("live") ? "直播时间：" + bean.getBegin_time() : "课程回放");
                    }
                    // Cleared first because holders are reused. Stamps other than "live" or
                    // "column" keep empty text on the default orange background.
                    binding.tvBtn.setText("");
                    String btnBg = "#FF7712";
                    if (bean.getStamp().equals("live") || bean.getStamp().equals("column")) {
                        // live_status is parsed as a number. Statuses 1 and 4 both use the appoint
                        // flag: 1 shows the book-now text, 2 shows the booked text. Status 2 shows
                        // the watch text and 3 shows the ended text. Any other value keeps empty
                        // text on a lighter orange.
                        switch (Integer.valueOf(bean.getLive_status())) {
                            case 1:
                            case 4:
                                if (bean.getAppoint() == 1) {
                                    binding.tvBtn.setText("立即预约");
                                    btnBg = "#409EFF";
                                } else if (bean.getAppoint() == 2) {
                                    binding.tvBtn.setText("已预约");
                                    btnBg = "#D1DDFF";
                                } else {
                                    // When appoint is neither 1 nor 2, a column shows the watch
                                    // text on the default colour and a live course shows the
                                    // not-started text.
                                    if (bean.getStamp().equals("column")) {
                                        binding.tvBtn.setText("立即观看");
                                    } else {
                                        binding.tvBtn.setText("直播未开始");
                                        btnBg = "#3161ff";
                                    }
                                }
                                break;
                            case 2:
                                binding.tvBtn.setText("立即观看");
                                break;
                            case 3:
                                binding.tvBtn.setText("直播结束");
                                btnBg = "#aabeff";
                                break;
                            default:
                                btnBg = "#FFBB89";
                                break;
                        }
                    }
                    binding.tvBtn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(btnBg), 0, Color.parseColor(btnBg), Utils.dp2px(50)));
                    binding.tvBtn.setOnClickListener(v -> {
                        if (Utils.isNotFastClick()) {
                            // The course opens unless a live or column item with status 1 or 4 is
                            // bookable or already booked. With appoint 1 the tap sends a booking
                            // request instead, and with appoint 2 it only shows a toast.
                            boolean jumpToDetail = true;
                            if (bean.getStamp().equals("live") || bean.getStamp().equals("column")) {
                                if (bean.getLive_status().equals("1") || bean.getLive_status().equals("4")) {
                                    if (bean.getAppoint() == 1) {
                                        jumpToDetail = false;
                                        if (bean.getStamp().equals("bigcolumn") || bean.getStamp().equals("column")) {
                                            apponitCourse(position, bean.getCourse_id());
                                        } else {
                                            apponitCourse(position, bean.getCourse_id());
                                        }
                                    } else if (bean.getAppoint() == 2) {
                                        jumpToDetail = false;
                                        Utils.showtoast(context, "已预约");
                                    }
                                }
                            }
                            if (jumpToDetail) {
                                homeController.goToCourse(context, datalist.get(position).getStamp(), datalist.get(position).getId());
                            }
                        }
                    });
                    // A tap anywhere on the row opens the course whatever the button state.
                    binding.lyRoot.setOnClickListener(v -> {
                        if (Utils.isNotFastClick()) {
                            homeController.goToCourse(context, datalist.get(position).getStamp(), datalist.get(position).getId());
                        }
                    });
                }
            };
        } else if (infoBean.getShow().equals("1")) {
            //正常布局
            adapter = new BaseRecylerViewAdapter<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    ItemXqliveHomeLiveStyle2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_xqlive_home_live_style2, parent, false);
                    return new BaseRecylerViewHolder(binding.getRoot());
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                    ItemXqliveHomeLiveStyle2Binding binding = DataBindingUtil.getBinding(holder.itemView);
                    Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean = datalist.get(position);
                    ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + bean.getThumb(), binding.ivImg, BaseApplication.OPTIONS_ROUND_RADIUS);
                    binding.tvName.setText(bean.getName());
                    homeController.setTextViewColor(binding.tvName, infoBean.getColor());
                    homeController.setTextViewSize(binding.tvName, infoBean.getFontsixze());
                    // VIP badge views are shown or hidden explicitly on every bind, so a reused
                    // holder never keeps a stale badge.
                    if (bean.getIs_vip() == 1) {
                        binding.ivVip.setVisibility(View.VISIBLE);
                        binding.tvVip.setVisibility(View.VISIBLE);
                        binding.tvVip.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF3030"), Utils.dp2px(1), Color.parseColor("#FFFFFF"), Utils.dp2px(5)));
                    } else {
                        binding.ivVip.setVisibility(View.GONE);
                        binding.tvVip.setVisibility(View.GONE);
                    }
                    binding.tvPeopleNum.setText(bean.getHits() + "人已加入");
                    // A price that NumberUtil counts as zero shows as free; otherwise the price is
                    // shown with a yen sign, for example "¥9.9".
                    binding.tvPrice.setText(NumberUtil.isZero(bean.getPrice()) ? "免费" : "¥" + bean.getPrice());
                    homeController.setTextViewColor(binding.tvPrice, infoBean.getPricecolor());
                    homeController.setTextViewSize(binding.tvPrice, infoBean.getPricesize());
                    binding.lyGride.setOnClickListener(v -> {
                        if (Utils.isNotFastClick()) {
                            homeController.goToCourse(context, datalist.get(position).getStamp(), datalist.get(position).getId());
                        }
                    });
                }
            };

        }
        // The adapter receives datalist itself, so a change to an item there shows up after
        // notifyDataSetChanged.
        adapter.setDatas(datalist);
        mBinding.rcLive.setAdapter(adapter);
    }


    /**
     * Sends a booking request for the course id. On completion the item at pos gets appoint 2 and
     * the whole list is redrawn, so its button switches to the booked text and colour. onError
     * does nothing, so on failure the item stays bookable.
     */
    private void apponitCourse(int pos, String id) {
        XqLiveModel xqLiveModel = new XqLiveModel();
        xqLiveModel.apponitCourse(new IBaseModel.OnLoaderListener() {
            @Override
            public void onComplete(Object entity) {
                datalist.get(pos).setAppoint(2);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String type, String errorMsg) {

            }
        }, id);


    }
}
