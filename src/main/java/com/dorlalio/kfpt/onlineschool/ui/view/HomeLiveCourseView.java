/*
 * Builds one live-course block of the home page from a RecordBean, choosing its layout by the
 * integer parsed from the info's show value. Show 5 builds a flipping ticker of recent lives, show
 * 7 hands the record to HomeLiveCourseStyle5View, and any other value inflates a titled
 * RecyclerView whose layout manager depends on show. All building happens in the constructor, so
 * afterwards the caller only needs addToRoot to attach the result. An optional OnCallBackListener
 * is told 0 after a booking succeeds. The info and content beans are changed in place: paddings in
 * every style, and each item's live status and position in the list style.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.learn.base.listener.OnCallBackListener;
import com.learn.base.util.Tips;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Home_LiveModle_Item;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.databinding.ItemHomeCourseBinding;
import com.dorlalio.kfpt.databinding.ItemHomeLivecourseRecentliveBinding;
import com.dorlalio.kfpt.databinding.ItemHomeLivecouseRecentliveCourseBinding;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.entity.LiveMultipleEntity;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课程
 */
public class HomeLiveCourseView {
    private ViewGroup rootView;
    private Context mContext;
    private HomeController homeController;
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;
    /**
     * The single view built during construction, set by whichever style branch runs and attached
     * later by addToRoot.
     */
    private View view;
    private Entity_Home_Data.DataBean.RecordBean recordBean;
    /**
     * May be null or empty; every loop over it checks that first.
     */
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> contentBeanList;
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> xqContentBeanList;
    /**
     * Optional; while null, a successful booking only shows a toast and dialog dismissal.
     */
    private OnCallBackListener mOnCallBackListener;

    public HomeLiveCourseView(Context mContext, ViewGroup rootView, Entity_Home_Data.DataBean.RecordBean recordBean) {
        this.rootView = rootView;
        this.mContext = mContext;
        this.recordBean = recordBean;
        info = recordBean.getMemory().getInfo();
        contentBeanList = recordBean.getMemory().getContent();
        xqContentBeanList = recordBean.getMemory().getXqcontent();
        // Must run before initView, because initCommonStyle parses the paddings it rewrites into
        // margins.
        handleData();
        // Created before initView because initHasTitleStyle calls it directly while styling the
        // title.
        homeController = new HomeController();
        initView();
    }

    /**
     * Forces 15 left and right padding for shows 5 and 7 and 0 for every other show; top and
     * bottom keep their server values. Show must parse as an integer or Integer.valueOf throws
     * NumberFormatException.
     */
    private void handleData() {
        if (Integer.valueOf(info.getShow()) == 5 || Integer.valueOf(info.getShow()) == 7) {
            info.setPaddingLeft("15");
            info.setPaddingRight("15");
        } else {
            info.setPaddingLeft("0");
            info.setPaddingRight("0");
        }
    }

    private void initView() {
        int showStyle = Integer.valueOf(info.getShow());

        // Shows 5 and 7 have no title bar; every other value goes to the titled list style.
        if (showStyle == 5 || showStyle == 7) {
            if (showStyle == 5) {
                initRecentLiveStyle();
            } else if (showStyle == 7) {

                HomeLiveCourseStyle5View homeLiveCourseStyle5View = new HomeLiveCourseStyle5View(mContext, rootView, this, recordBean);
                view = homeLiveCourseStyle5View.getView();
            }
        } else {
            initHasTitleStyle();
        }
    }

    /**
     * 最近直播
     */
    public void initRecentLiveStyle() {
        // Inflated against rootView without attaching, so the root gets rootView's layout params
        // while attachment waits for addToRoot.
        ItemHomeLivecourseRecentliveBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_livecourse_recentlive, rootView, false);
        view = mBinding.getRoot();
        initCommonStyle(mBinding.getRoot(), mBinding.lyMargin);

        ViewBgControl viewBgControl = new ViewBgControl();
        viewBgControl.setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
        // Gives the margin container its own rounded 5dp fill on top of whatever ViewBgControl set
        // on the root.
        mBinding.lyMargin.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F8F9FF"), UnitConvert.dp2px(5)));

        List<View> viewList = new ArrayList<>();
        viewList.clear();
        if (contentBeanList != null && contentBeanList.size() > 0) {
            for (int i = 0; i < contentBeanList.size(); i++) {
                // Inflated with no parent because the items are handed to the flipper through
                // setViews rather than added to a layout.
                ItemHomeLivecouseRecentliveCourseBinding courseBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_livecouse_recentlive_course, null, false);
                Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean = contentBeanList.get(i);
                courseBinding.tvName.setText(bean.getName());

                courseBinding.tvContent.setText(bean.getBegin_time());
                courseBinding.tvBtn.setVisibility(View.VISIBLE);
                courseBinding.ivGif.setVisibility(View.GONE);
                // Defaults that the switch overrides per live status; bgColor stays white unless a
                // branch copies btnBg into it.
                String btnBg = "#298DFF";
                String textColor = "#78B7FF";
                String bgColor = "#FFFFFF";
                String btnText = "";
                // Worked cases: status 1 or 4 with appoint 1 gives "立即预约" with #78B7FF border and
                // text on white; appoint 2 gives "已预约" with fill equal to the border; any other
                // appoint gives "立即观看" with white text on a #298DFF fill. Status 2 also shows the
                // GIF, and an unknown status leaves the button text empty.
                switch (Integer.valueOf(bean.getLive_status())) {
                    case 1:
                    case 4:
                        if (bean.getAppoint() == 1) {
                            btnText = "立即预约";
                            btnBg = "#78B7FF";
                        } else {
                            if (bean.getAppoint() == 2) {
                                btnText = "已预约";
                                btnBg = "#0AFFFFFF";
                            } else {
                                btnText = "立即观看";
                                textColor = "#FFFFFF";
                            }
                            bgColor = btnBg;
                        }
                        break;
                    case 2:
                        btnText = "直播中";
                        courseBinding.ivGif.setVisibility(View.VISIBLE);
                        btnBg = "#FF8A17";
                        textColor = "#FFFFFF";
                        bgColor = btnBg;
                        break;
                    case 3:
                        btnText = "直播结束";
                        textColor = "#FFFFFF";
                        btnBg = "#C4C4C4";
                        bgColor = btnBg;
                        break;
                    default:
                        textColor = "#FFFFFF";
                        bgColor = btnBg;
                        break;
                }
                courseBinding.tvBtn.setText(btnText);
                courseBinding.lyBtn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(btnBg), UnitConvert.dp2px(1), Color.parseColor(bgColor), UnitConvert.dp2px(5)));
                courseBinding.tvBtn.setTextColor(Color.parseColor(textColor));

                // Values are copied into finals so the click lambda uses what the bean held when
                // the item was built.
                final int appoint = bean.getAppoint();
                final int liveStatus = Integer.valueOf(bean.getLive_status());
                final String id = bean.getId();
                final String stamp = bean.getStamp();
                courseBinding.tvBtn.setOnClickListener(view -> {
                    // Only a bookable status with appoint 1 or 2 stops here; any other status or
                    // appoint value falls through and opens the course by stamp and id.
                    if (liveStatus == 1 || liveStatus == 4) {
                        if (appoint == 1) {
                            //跳转预约
                            orderLiveCourse(bean);
                            return;
                        } else if (appoint == 2) {
                            Utils.showtoast(mContext, "已预约");
                            return;
                        }
                    }
                    homeController.goToCourse(mContext, stamp, id);
                });
                // Tapping the card body opens the full live-course list for this record, not the
                // tapped course.
                courseBinding.lyContent.setOnClickListener(v -> {
                    //直播课程列表
                    homeController.goToMoreLiveCourseList(mContext, info.getTitle(), recordBean.getId(), TiKuUtils.getSubjectId(mContext));
                });
                viewList.add(courseBinding.getRoot());
            }
        }
        mBinding.mvLive.setViews(viewList);
        // One item stops flipping; zero or several items start it, and with zero the flipper
        // simply has no views.
        if (viewList.size() == 1) {
            mBinding.mvLive.stopFlipping();
        } else {
            mBinding.mvLive.startFlipping();
        }
    }

    private void orderLiveCourse(Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean) {
        // The loading dialog is dismissed in both callbacks, so it stays up until the request ends
        // either way.
        Dialog dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
        String courseId;

        // Column-type stamps book by course_id, all others by the item id; a null stamp would
        // throw here.
        if (bean.getStamp().equals("bigcolumn") || bean.getStamp().equals("column")) {
            courseId = bean.getCourse_id();
        } else {
            courseId = bean.getId();
        }
        CourseModel model = new CourseModel();
        model.orderLiveCourse(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String data) {
                Tips.showToast("预约成功");
                Dialog_Factory.dialogDismiss(mContext, dialog);
                if (mOnCallBackListener != null) {
                    // Listener receives 0 on success only; errors just show the server message.
                    mOnCallBackListener.onCallBack(0);
                }
            }

            @Override
            public void onError(String errCode, String msg) {
                Tips.showToast(msg);
                Dialog_Factory.dialogDismiss(mContext, dialog);
            }
        }, courseId);
    }


    /**
     * 显示有标题样式
     */
    private void initHasTitleStyle() {
        // Same inflate-without-attach pattern as the ticker style, with a RecyclerView in place of
        // the flipper.
        ItemHomeCourseBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_course, rootView, false);
        view = mBinding.getRoot();
        initCommonStyle(mBinding.getRoot(), mBinding.lyMargin);
        mBinding.recyclerview.setBackgroundColor(Color.TRANSPARENT);
        ViewBgControl viewBgControl = new ViewBgControl();
        viewBgControl.setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
        // Show 6 takes the raw title with an empty description and no "all" link; other shows let
        // HomeController style the title row.
        if (Integer.valueOf(info.getShow()) == 6) {
            mBinding.tvTitle.setText(info.getTitle());
            mBinding.tvTitleMiaoshu.setText("");
            mBinding.tvLiveall.setVisibility(View.GONE);
        } else {
            homeController.setCourseTitleStyle(mContext, info, mBinding.lyTitle, mBinding.tvTitle, mBinding.tvTitleMiaoshu, mBinding.tvLiveall, mBinding.viewSpace);
        }

        //全部直播课程
        mBinding.tvLiveall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttled so a quick double tap does not open the list twice.
                if (Utils.isNotFastClick()) {
                    homeController.goToMoreLiveCourseList(mContext, info.getTitle(), recordBean.getId(), TiKuUtils.getSubjectId(mContext));
                }
            }
        });

        int showStyle = Integer.valueOf(info.getShow());
        // Shows 1, 4 and 6 get a vertical list, 2 a horizontal list and 3 a two-column grid.
        switch (showStyle) {
            case 1:
                // 列表（单列）
                initVerticalStyle(mBinding);
                break;
            case 2:
                // 横向滚动
                initHorizontalStyle(mBinding);
                break;
            case 3:
                // 两列
                initGridStyle(mBinding);
                break;
            case 6:
            case 4:
                // 纵向滚动
                initVerticalStyle(mBinding);
                break;
        }
        // Show 6 drops the margin container's padding and insets only the title row by 15dp on
        // each side.
        if (showStyle == 6) {
            mBinding.lyMargin.setPadding(0, 0, 0, 0);
            mBinding.lyTitleRoot.setPadding(UnitConvert.dp2px(15), 0, UnitConvert.dp2px(15), 0);
        }
        // Runs after the layout manager is chosen above, so the adapter attaches to an already
        // configured list.
        initOldRecyclerView(mBinding.recyclerview);
    }

    public void initCommonStyle(View mRoot, View mMargin) {
        // Type "1" means a solid background colour, applied only when its alpha component is not
        // empty.
        if (info.getType().equals("1")) {
            if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                mRoot.setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
            }
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (mMargin.getLayoutParams());
        // Each padding string is parsed as dp and converted to px; a non-numeric value throws
        // NumberFormatException.
        params.setMargins(UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())), UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())), UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())), UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom())));

    }

    /**
     * 设置adapter
     *
     * @param mRecyclerView
     */
    private void initOldRecyclerView(RecyclerView mRecyclerView) {
        int show = Integer.valueOf(info.getShow());
        List<LiveMultipleEntity> data = new ArrayList<>();
        if (contentBeanList != null && contentBeanList.size() > 0) {
            for (int i = 0; i < contentBeanList.size(); i++) {
                Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean = contentBeanList.get(i);
                // Records each bean's index in the list on the bean itself.
                bean.setPos(i);
                int liveStatus = Integer.valueOf(bean.getLive_status());
                // Status 4 is rewritten to 1 for users whose debug flag is "0" and to 2 otherwise.
                // The result is stored back in the bean, so the click handler below never sees 4.
                if (liveStatus == 4) {
                    if (UserData.getIsDebugPeople(mContext).equals("0")) {
                        //正常用户
                        liveStatus = 1;
                    } else {
                        //测试观察者
                        liveStatus = 2;
                    }
                }
                bean.setLive_status(liveStatus + "");
                LiveMultipleEntity multipleEntity = null;
                // Item type selection, e.g. show 6 with displayform 2 and three items gives types
                // 7, 6, 6; displayform 3 gives 7 for all. Any other case uses show itself as the
                // type.
                if (show == 6 && (info.getDisplayform() == 2 || info.getDisplayform() == 3)) {
                    if (info.getDisplayform() == 2) {
                        if (i == 0) {
                            multipleEntity = new LiveMultipleEntity(7, bean);
                        } else {
                            multipleEntity = new LiveMultipleEntity(6, bean);
                        }
                    } else if (info.getDisplayform() == 3) {
                        multipleEntity = new LiveMultipleEntity(7, bean);
                    }
                } else {
                    multipleEntity = new LiveMultipleEntity(show, bean);
                }
                data.add(multipleEntity);
            }
        }
        Adapter_Home_LiveModle_Item okhttpAdapter = new Adapter_Home_LiveModle_Item(mContext, info, data);
        mRecyclerView.setAdapter(okhttpAdapter);

        okhttpAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are throttled; ly_root always opens the course, tv_btn acts by
                // status.
                if (Utils.isNotFastClick()) {
                    switch (view.getId()) {
                        case R.id.ly_root:
                            homeController.goToCourse(mContext, data.get(position).getContent().getStamp(), data.get(position).getContent().getId());
                            break;
                        case R.id.tv_btn:
                            int liveStatus = Integer.valueOf(data.get(position).getContent().getLive_status());
                            // Status 1 with appoint 1 books and with appoint 2 toasts, both
                            // returning; other appoint values break out to the second switch,
                            // which acts only on status 2. Status 3 and any other value do
                            // nothing.
                            switch (liveStatus) {
                                case 1:

                                    if (data.get(position).getContent().getAppoint() == 1) {
                                        //跳转预约
                                        orderLiveCourse(data.get(position).getContent());
                                        return;
                                    } else if (data.get(position).getContent().getAppoint() == 2) {
                                        Utils.showtoast(mContext, "已预约");
                                        return;
                                    }
                                    break;
                            }
                            switch (liveStatus) {
                                case 2:
                                    //进入直播间
                                    homeController.goToCourse(mContext, data.get(position).getContent().getStamp(), data.get(position).getContent().getId());
                                    break;

                            }
                            break;
                    }
                }
            }
        });
    }

    private void initHorizontalStyle(ItemHomeCourseBinding mBinding) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        //设置为横向滚动
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Unlike the vertical and grid styles, nested scrolling and fixed size keep their defaults
        // here.
        mBinding.recyclerview.setLayoutManager(mLayoutManager);
    }

    private void initVerticalStyle(ItemHomeCourseBinding mBinding) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //纵向
        mBinding.recyclerview.setLayoutManager(mLayoutManager);
        mBinding.recyclerview.setHasFixedSize(true);
        // With nested scrolling off, the enclosing scrollable parent does the scrolling instead of
        // this list.
        mBinding.recyclerview.setNestedScrollingEnabled(false);
    }

    private void initGridStyle(ItemHomeCourseBinding mBinding) {
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //纵向
        mBinding.recyclerview.setLayoutManager(mLayoutManager);
        // Guards against stacking a second spacing decoration if this runs again on the same
        // RecyclerView.
        if (mBinding.recyclerview.getItemDecorationCount() == 0) {
            mBinding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        }
        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
    }

    public void setOnCallBackListener(OnCallBackListener listener) {
        mOnCallBackListener = listener;
    }

    public OnCallBackListener getOnCallBackListener() {
        return mOnCallBackListener;
    }

    public void addToRoot() {

        // Detaches from any previous parent first, since addView throws IllegalStateException for
        // a view that already has one; this makes repeat calls possible.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        rootView.addView(view);
    }
}
