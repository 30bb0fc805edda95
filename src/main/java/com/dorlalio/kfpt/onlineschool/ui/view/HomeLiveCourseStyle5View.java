/*
 * Builds one home-page card that shows live courses under two tabs: the current subject's courses
 * and the Xq category's courses. getView inflates the layout, applies the background and shared
 * style, picks the starting tab, then calls initUI to render it. A tab click flips isXqLive and
 * reruns initUI, which swaps datalist and redraws every section. The first course fills a large
 * card with a booking button, the rest scroll in a marquee, and when the list is empty a
 * recommendation list from the same record replaces them. Booking goes through CourseModel, and
 * success is reported to the host view's callback listener.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.learn.base.image.GlideUtil;
import com.learn.base.util.Tips;
import com.learn.base.util.UnitConvert;
import com.sunsky.marqueeview.MarqueeView;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemHomeCourseBinding;
import com.dorlalio.kfpt.databinding.ItemHomeLivecourseStyle5Binding;
import com.dorlalio.kfpt.databinding.ItemHomeLivecouseStyle5CourseBinding;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_Home_Liveourse_RecommendCourse;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Search_Recommend_Course;
import com.dorlalio.kfpt.onlineschool.ui.CourseController;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播或课程  单个内容
 */
public class HomeLiveCourseStyle5View {
    /**
     * Host view that supplies the shared title styling in initStyle and the callback listener
     * notified after a successful booking.
     */
    private HomeLiveCourseView homeLiveCourseView;
    private ViewGroup rootView;
    private Context mContext;
    /**
     * Display settings for the card (background, Xq tab visibility, checkout flag, marquee
     * interval, title), read once from the record in the constructor.
     */
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;
    /**
     * Course list of the tab currently shown. handleData reassigns it on every initUI and every
     * section reads it, so it may be null or empty.
     */
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> datalist;
    /**
     * Set in getView, and every init method dereferences it, so they only work after getView has
     * inflated the layout.
     */
    private ItemHomeLivecourseStyle5Binding mBinding;
    private Entity_Home_Data.DataBean.RecordBean recordBean;

    /**
     * Only stores references; nothing is inflated until getView is called.
     */
    public HomeLiveCourseStyle5View(Context mContext, ViewGroup rootView, HomeLiveCourseView home,
                                    Entity_Home_Data.DataBean.RecordBean recordBean){
        this.rootView = rootView;
        this.mContext = mContext;
        this.homeLiveCourseView = home;
        this.info = recordBean.getMemory().getInfo();
        this.recordBean = recordBean;
    }

    /**
     * Inflates a fresh binding on each call, so a second call yields a separate view and leaves
     * mBinding pointing at the newest one.
     */
    public View getView(){
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_home_livecourse_style5, rootView, false);

        new ViewBgControl().setBg(mContext,info.getType(),info.getBgimg(),mBinding.lyRoot,mBinding.ivBg);

        // initTab must set the starting tab before initUI reads isXqLive, otherwise the first
        // render always uses the course tab.
        initStyle();
        initTab();
        initUI();

        return mBinding.getRoot();
    }

    //课程tab  和 同步
    private void initTab(){
        // The course tab is labelled with the major name derived from the subject id stored for
        // this context.
        mBinding.tvTabCourse.setText(TiKuUtils.getMajorName2(TiKuUtils.getSubjectId(mContext)));

        // Starts on the Xq tab only when the regular content is null or empty and info enables the
        // Xq tab (isXqShow == 1); otherwise the course tab is shown first.
        if((recordBean.getMemory().getContent() == null ||  recordBean.getMemory().getContent().size() == 0)
                && info.getIsXqShow() == 1){
            isXqLive = true;
        }

        mBinding.tvTabCourse.setOnClickListener(view -> {
            // Reruns initUI only when the tab actually changes, so tapping the already selected
            // tab does no rebinding.
            if(isXqLive){
                isXqLive = false;
                initUI();
            }
        });
        mBinding.tvTabXq.setOnClickListener(view -> {
            if(!isXqLive){
                isXqLive = true;
                initUI();
            }
        });

    }

    /**
     * false selects the regular course tab and true the Xq tab. Every section reads it, and the
     * click listeners read it at click time rather than at bind time.
     */
    private boolean isXqLive = false;//是否显示Xq分类的直播课
    private void initUI(){
        // changeTab and handleData come first because the later sections read datalist, which
        // handleData swaps to the selected tab's list.
        changeTab();
        handleData();

        initTopUI();

        initCourse();

        initMoreCourse();

        initRecommendCourse();
    }

    /*
    * 课程为null，显示推荐课程
    * */
    private void initRecommendCourse(){
        // Recommendations appear only when the selected tab has no courses, so they never show
        // together with the large card or the marquee.
        if(datalist == null || datalist.size() == 0){

            Entity_Search_Recommend_Course xq_recom ;
            if(isXqLive){
                xq_recom = recordBean.getMemory().getXq_recom();
            }else{
                xq_recom = recordBean.getMemory().getRecom();
            }

            // The section also stays hidden when the recommendation group exists but holds no
            // courses.
            if(xq_recom.getCourse() == null || xq_recom.getCourse().size() <= 0){
                mBinding.lyRecommendCourse.setVisibility(View.GONE);
            }else{
                mBinding.lyRecommendCourse.setVisibility(View.VISIBLE);

                // The adapter takes a list of recommendation groups, so the single group is
                // wrapped in a one-element list. A new adapter is set on each rerun.
                List<Entity_Search_Recommend_Course> list = new ArrayList<>();
                list.add(xq_recom);

                LinearLayoutManager ms = new LinearLayoutManager(mContext);
                ms.setOrientation(RecyclerView.VERTICAL);
                mBinding.rcRecommendCourse.setLayoutManager(ms);
                Adapter_Home_Liveourse_RecommendCourse courseAD = new Adapter_Home_Liveourse_RecommendCourse(mContext);
                courseAD.setDatas(list);
                mBinding.rcRecommendCourse.setAdapter(courseAD);
            }
        }else{
            mBinding.lyRecommendCourse.setVisibility(View.GONE);
        }
    }

    /*
    * 更多直播列表
    * */
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> moreCourseList = new ArrayList<>();
    /**
     * Orange accent for the Xq tab. onlineColor below is the blue accent for the course tab; both
     * colour the marquee link and the top hint.
     */
    private int xqColor = Color.parseColor("#FD9E3F");
    private int onlineColor = Color.parseColor("#409EFD");//在线的线上颜色
    private void initMoreCourse(){
        // The marquee needs at least two courses, because the first goes to the large card, and
        // the checkout flag must equal "1". For example, a one-course list hides it.
        if(datalist == null || datalist.size() <= 1 || !info.getCheckout().equals("1")){
            mBinding.lyMoreCourse.setVisibility(View.GONE);
        }else{
            mBinding.lyMoreCourse.setVisibility(View.VISIBLE);
            //第一个课程用于显示大图课程  所以这里删除掉
            moreCourseList.clear();
            // Copies the list, then drops index 0, so marquee position p maps to datalist item
            // p+1. For example, 4 courses give a 3-row marquee.
            moreCourseList.addAll(datalist);
            moreCourseList.remove(0);
            //颜色
            if(isXqLive){
                mBinding.ivMorecourse.setImageResource(R.drawable.icon_home_livecourse_style5_xq_morecourse);
                mBinding.tvLiveall.setTextColor(xqColor);
                // mutate gives this drawable its own state, so the colour filter does not tint
                // other users of the same resource. setBounds is required because
                // setCompoundDrawables uses the bounds as given.
                Drawable drawable_hot = mContext.getResources().getDrawable(R.drawable.more_item).mutate();
                drawable_hot.setBounds(0, 0, drawable_hot.getMinimumWidth(), drawable_hot.getMinimumHeight());
                drawable_hot.setColorFilter(xqColor, PorterDuff.Mode.SRC_ATOP);
                mBinding.tvLiveall.setCompoundDrawables(null, null, drawable_hot, null);

            }else{
                mBinding.ivMorecourse.setImageResource(R.drawable.icon_home_livecourse_style5_course_morecourse);
                mBinding.tvLiveall.setTextColor(onlineColor);
                Drawable drawable_hot = mContext.getResources().getDrawable(R.drawable.more_item).mutate();
                drawable_hot.setBounds(0, 0, drawable_hot.getMinimumWidth(), drawable_hot.getMinimumHeight());
                drawable_hot.setColorFilter(onlineColor, PorterDuff.Mode.SRC_ATOP);
                mBinding.tvLiveall.setCompoundDrawables(null, null, drawable_hot, null);
            }

            //布局
            List<View> list = new ArrayList<>();
            list.clear();
            // Builds one small row per remaining course, showing its name and begin time, inflated
            // without a parent.
            for (Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean : moreCourseList ) {
                ItemHomeLivecouseStyle5CourseBinding viewBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(mContext),
                                R.layout.item_home_livecouse_style5_course, null, false);
                viewBinding. tvName.setText(CourseController.getCourseName(bean.getName(),bean.getCourse_name(),bean.getStamp()));
                viewBinding.tvTime.setText(bean.getBegin_time());
                list.add(viewBinding.getRoot());
            }

            // The position indexes moreCourseList, which keeps the same order as the views passed
            // to setViews.
            mBinding.mvMoreCourse.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    new HomeController().goToCourse(mContext,moreCourseList.get(position).getStamp(),moreCourseList.get(position).getId());
                }
            });
            mBinding.mvMoreCourse.setViews(list);
            // A single row is left static. With two or more rows the marquee flips at the interval
            // taken from info.
            if(list.size() == 1){
                mBinding.mvMoreCourse.stopFlipping();
            }else{
                mBinding.mvMoreCourse.startFlipping();
                mBinding.mvMoreCourse.setFlipInterval(info.getIsChangeTime());
            }

            mBinding.tvLiveall.setOnClickListener(view -> {

                String subjectId ;
                if(isXqLive){//如果显示的是Xq分类的直播课
                    // On the Xq tab the full list is requested for the fixed subject id "38"
                    // instead of the user's current subject.
                    subjectId = "38";
                }else{
                    subjectId = TiKuUtils.getSubjectId(mContext);
                }

                new HomeController().goToMoreLiveCourseList(mContext,info.getTitle(),recordBean.getId(),subjectId);
            });
        }

    }

    /*
    直播的大图课程显示
    * */
    private void initCourse(){
        // Hidden when the tab has no courses; otherwise only the first course is shown here.
        if(datalist == null || datalist.size() <= 0){
            mBinding.lyCourse.setVisibility(View.GONE);
        }else{
            mBinding.lyCourse.setVisibility(View.VISIBLE);

            Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean = datalist.get(0);

            mBinding.tvName.setText(CourseController.getCourseName(bean.getName(),bean.getCourse_name(),bean.getStamp()));
            // appoint_all is parsed with Integer.valueOf, so it must be numeric text. Counts over
            // 9999 are capped in the label: 12000 shows "已预约9999+人", while 350 shows "已预约350人".
            int allAppoint = Integer.valueOf(bean.getAppoint_all());
            mBinding.tvPeople.setText(allAppoint > 9999?"已预约9999+人":"已预约" + allAppoint + "人");

            // A course with avatar2 gets a taller 120 dp image from that path; otherwise the 73 dp
            // thumb is used. Both load relative to BASE_URL_PIC with centre crop and corner radius
            // 5.
            if(!TextUtils.isEmpty(bean.getAvatar2())){//如果有背景图
                mBinding.ivThumb.getLayoutParams().height = UnitConvert.dp2px(120);
                Glide.with(mContext)
                        .load(UrlTools.BASE_URL_PIC + bean.getAvatar2())
                        .apply(GlideUtil.getCenterCropAndRadiusRP(5))
                        .into(mBinding.ivThumb);
            }else{

                mBinding.ivThumb.getLayoutParams().height = UnitConvert.dp2px(73);
                Glide.with(mContext)
                        .load(UrlTools.BASE_URL_PIC + bean.getThumb())
                        .apply(GlideUtil.getCenterCropAndRadiusRP(5))
                        .into(mBinding.ivThumb);
            }

            // Combines the live status and the user's booking flag into 0 (enter room), 1 (can
            // book) or 2 (booked), the values both switches below act on.
            int liveCourseAppointStatus = new HomeController().getLiveCourseAppointStatus(Integer.valueOf(bean.getLive_status()), Integer.valueOf(bean.getAppoint()));

            // Booked courses reuse the same gradient colours with an 80 alpha prefix, about half
            // opacity in ARGB hex. The Xq tab uses orange shades and the course tab uses blue.
            if(liveCourseAppointStatus != 2){
                //可预约或可进入
                mBinding. tvBtn.setBackground(ShapeUtils.getGradientDrawable(2,
                        isXqLive?"#FD9E3F":"#418DFD",isXqLive?"#FFC250":"#48BFFF", UnitConvert.dp2px(30)));
            }else{
                //已预约，半透明
                mBinding. tvBtn.setBackground(ShapeUtils.getGradientDrawable(2,
                        isXqLive?"#80FD9E3F":"#80418DFD",isXqLive?"#80FFC250":"#8048BFFF", UnitConvert.dp2px(30)));
            }
            //未预约  已预约  进入直播间
            switch (liveCourseAppointStatus){
                //进入直播间
                case 0:
                    mBinding. tvBtn.setText("进入直播间");
                    break;

                //未预约
                case 1:
                    mBinding. tvBtn.setText("预约直播");
                    break;

                //已预约
                case 2:
                    mBinding. tvBtn.setText("已预约");
                    break;
            }

            // The listener captures the status computed at bind time, so after booking the button
            // only changes when the card is rebuilt.
            mBinding.tvBtn.setOnClickListener(v -> {
                switch (liveCourseAppointStatus){
                    case 0:
                        new HomeController().goToCourse(mContext,bean.getStamp(),bean.getId());
                        break;
                    case 1:
                        orderLiveCourse(bean);
                        break;
                    case 2:
                        Tips.showToast("已预约");
                        break;
                }
            });

            // Tapping anywhere else on the card opens the course, whatever its booking status.
            mBinding.lyCourse.setOnClickListener(view -> {
                new HomeController().goToCourse(mContext,bean.getStamp(),bean.getId());
            });
        }

    }

    //直播课程预约
    private void orderLiveCourse(Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean){

        // The loading dialog is dismissed on both the success and the error path.
        Dialog dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");

        String id;
        // Series ("column") and big-column live courses are booked by their course_id; all other
        // stamps use the item id.
        if(bean.getStamp().equals("bigcolumn")||bean.getStamp().equals("column")){//大直播课  系列课
            id = bean.getCourse_id();
        }else{
            id = bean.getId();
        }
        new CourseModel().orderLiveCourse(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String s) {
                Tips.showToast("预约成功");
                Dialog_Factory.dialogDismiss(mContext,dialog);

                // Notifies the host with code 0 so it can react to the booking. Nothing in this
                // class redraws the button.
                if(homeLiveCourseView.getOnCallBackListener() != null){
                    homeLiveCourseView.getOnCallBackListener().onCallBack(0);
                }
            }

            @Override
            public void onError(String code, String msg) {
                Tips.showToast(msg);
                Dialog_Factory.dialogDismiss(mContext,dialog);
            }
        },
                id
        );

    }

    private void handleData(){
        // The Xq tab reads xqcontent and the course tab reads content. Either may be null, and the
        // sections treat null as empty.
        if(isXqLive){
            datalist =  recordBean.getMemory().getXqcontent();
        }else{
            datalist =  recordBean.getMemory().getContent();
        }
    }

//    顶部直播提示
    private void initTopUI(){

        // An empty tab shows the grey "no recent live" hint. Otherwise the hint takes the current
        // tab's accent colour and shows the first course's begin time.
        if(datalist == null || datalist.size() <= 0){
            mBinding.tvTopHascourse.setText("近期暂无直播");
            mBinding.tvTopHascourse.setTextColor(Color.parseColor("#777777"));
            mBinding.ivTopHascourse.setColorFilter(Color.parseColor("#777777"));

        }else{
            if(isXqLive){
                mBinding.tvTopHascourse.setTextColor(xqColor);
                mBinding.ivTopHascourse.setColorFilter(xqColor);
            }else{
                mBinding.tvTopHascourse.setTextColor(onlineColor);
                mBinding.ivTopHascourse.setColorFilter(onlineColor);
            }

            mBinding.tvTopHascourse.setText(datalist.get(0).getBegin_time());
        }
    }

//    切换tab的样式
    private void changeTab(){
        // The tab bar gets a light tint with 16 dp corners and the selected tab a white pill. The
        // other tab's background is cleared so that only one tab looks selected after a switch.
        if(isXqLive){
            mBinding.lyTab.setBackground(
                    ShapeUtils.getShapeDrawable(
                            Color.parseColor("#FEF9F4"),
                            UnitConvert.dp2px(16)));

            mBinding.tvTabXq.setBackground(
                    ShapeUtils.getShapeDrawable(
                            Color.parseColor("#FFFFFF"),
                            UnitConvert.dp2px(33)));
            mBinding.tvTabCourse.setBackground(null);
        }else{
            mBinding.lyTab.setBackground(
                    ShapeUtils.getShapeDrawable(
                            Color.parseColor("#F0F9FD"),
                            UnitConvert.dp2px(16)));

            mBinding.tvTabCourse.setBackground(
                    ShapeUtils.getShapeDrawable(
                            Color.parseColor("#FFFFFF"),
                            UnitConvert.dp2px(33)));
            mBinding.tvTabXq.setBackground(null);
        }
    }

//   样式
    private void initStyle(){

        //内容的标题   更多
        homeLiveCourseView.initCommonStyle(mBinding.getRoot(),mBinding.lyMargin);

        // After the host applies its shared title and margin styling, the card body gets a white
        // background with 12 dp rounded corners.
        mBinding.lyMargin.setBackground(
                ShapeUtils.getShapeDrawable(
                        Color.parseColor("#FFFFFF"),
                        UnitConvert.dp2px(12)));
    }

    //网格型
    private void initGridStyle(ItemHomeCourseBinding binding){

        // Two-column vertical grid for the course list binding.
        GridLayoutManager ms = new GridLayoutManager(mContext, 2);
        ms.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerview.setLayoutManager(ms);

        // Adds the spacing decoration only once, so binding the same RecyclerView again does not
        // stack gaps.
        if (binding.recyclerview.getItemDecorationCount() == 0) {
            binding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        }
        binding.recyclerview.setHasFixedSize(true);
        // Nested scrolling is off so the grid moves with the outer page instead of scrolling on
        // its own.
        binding.recyclerview.setNestedScrollingEnabled(false);
    }

}
