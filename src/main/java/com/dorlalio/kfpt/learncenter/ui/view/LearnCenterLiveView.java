/*
 * Builds the learn center's live panel from one data-bound layout. It fills a current-course card
 * from an Entity_TopCourse, a seven-column week calendar from Entity_Calendar items, and a list of
 * the selected day's live courses, then attaches the result to a caller-given parent through
 * addToRoot. All building happens in the constructor: handleTopCourseData and handleWeek first
 * rewrite the passed-in entities in place, and the show methods then render from those rewritten
 * fields. Each day's select flag is stored on the Entity_Calendar items and is shared by the week
 * adapter, showWeekLiveCourse and the calendar overload of getCoursePayStatus. A course tap asks
 * LearnCenterModel whether the course is paid, then opens a live or playback room, shows a toast,
 * or hands off to HomeController.goToCourse.
 */
package com.dorlalio.kfpt.learncenter.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemLearncenterCalendarBinding;
import com.dorlalio.kfpt.databinding.ItemLearncenterDayliveBinding;
import com.dorlalio.kfpt.databinding.ItemLearncenterLiveBinding;
import com.dorlalio.kfpt.http.model.LearnCenterModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.learncenter.entity.Entity_Calendar;
import com.dorlalio.kfpt.learncenter.entity.Entity_Config;
import com.dorlalio.kfpt.learncenter.entity.Entity_Course_PayStatus;
import com.dorlalio.kfpt.learncenter.entity.Entity_TopCourse;
import com.dorlalio.kfpt.learncenter.ui.controll.LiveRoomControll;
import com.dorlalio.kfpt.learncenter.ui.controll.PlayBackRoomControll;
import com.dorlalio.kfpt.learncenter.ui.second.ActivityCourseCate;
import com.dorlalio.kfpt.learncenter.ui.second.ActivityManualCourse;
import com.dorlalio.kfpt.learncenter.ui.second.ActivitySelectTopCourse;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.onlineschool.ui.list.ActivityAllLiveOld;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LearnCenterLiveView {

    /**
     * Parent that addToRoot adds the inflated layout to; it is also passed to inflate with
     * attachToRoot false, so the layout gets matching layout params without being added yet.
     */
    private ViewGroup rootView;
    private Context mContext;
    private ItemLearncenterLiveBinding mBinding;
    /**
     * Held by reference and rewritten in place by handleTopCourseData; null, or an id of "0",
     * means there is no current course.
     */
    private Entity_TopCourse entityTopCourse = null;
    /**
     * The same list object backs the week adapter and the day course list, so select flags set on
     * it are seen by every reader; null or empty hides the calendar.
     */
    private List<Entity_Calendar> entityCalendarList;
    /**
     * May be null, in which case both empty-state buttons do nothing when tapped.
     */
    private Entity_Config entityConfig;
    /**
     * Kept as a field so the click listener of each calendar cell can refresh the adapter that
     * owns it.
     */
    private BaseRecylerViewAdapter<Entity_Calendar, BaseRecylerViewHolder> adapterWeek;
    /**
     * Used to open course selection and the live and playback rooms, so that results come back to
     * the screen that registered it.
     */
    private ActivityResultLauncher launcher;

    /**
     * Everything is built right away, but nothing is visible until addToRoot is called; the
     * entities passed in are changed by this object.
     */
    public LearnCenterLiveView(Context mContext, ViewGroup rootView, Entity_TopCourse topCourse, 
    List<Entity_Calendar> entityCalendarList,Entity_Config entityConfig,ActivityResultLauncher launcher) {
        this.rootView = rootView;
        this.mContext = mContext;
        this.entityTopCourse = topCourse;
        this.entityCalendarList = entityCalendarList;
        this.entityConfig = entityConfig;
        this.launcher = launcher;
        initView();
    }

    private void initView() {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Not attached here; addToRoot does the attaching later.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_learncenter_live, rootView, false);
        initUI();
        showTopCourse();

        // showWeek must run before showWeekLiveCourse, because handleWeek inside it sets the
        // select flags and replaces a null course list with an empty one, and showWeekLiveCourse
        // calls addAll on those lists.
        if (entityCalendarList != null && entityCalendarList.size() > 0) {
            mBinding.rcWeek.setVisibility(View.VISIBLE);
            showWeek();
            showWeekLiveCourse();
        } else {
            // Only the two lists are hidden; the empty-week card keeps the visibility it was
            // inflated with.
            mBinding.rcWeek.setVisibility(View.GONE);
            mBinding.rcWeekLivecourse.setVisibility(View.GONE);
        }
    }

    private void initUI() {

        // Only the empty-week card is set up here; its tap target is read from entityConfig at
        // click time, not at build time.
        mBinding.lyWeekNoLivecourse
                .setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8)));
        mBinding.lyWeekNoLivecourse.setOnClickListener(v->{
            if(entityConfig!=null){
                // Live type 1 opens ActivityManualCourse with source "live", type 3 opens
                // ActivityAllLiveOld, and any other type leaves the tap without effect.
                switch (entityConfig.getLive().getType()) {
                    case 1: //人工排课
                    Intent intent = new Intent(mContext,ActivityManualCourse.class);
                    intent.putExtra("source","live");
                    mContext.startActivity(intent);
                        break;
                    case 3: //所有直播
                        Intent intent3 = new Intent(mContext, ActivityAllLiveOld.class);
                        mContext.startActivity(intent3);
                    break;
                    default:
                        break;
                }
            }
        });
    }

    private void showTopCourse() {
        // An id of "0" is treated the same as having no top course at all.
        if (entityTopCourse == null || entityTopCourse.getId().equals("0")) {
            // 没有正在学习课程
            mBinding.lyNoTopCourse.setVisibility(View.VISIBLE);
            mBinding.lyTopCourse.setVisibility(View.GONE);
            mBinding.lyNoTopCourse.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8)));
            // The empty-state button gets the same gradient call as tvTopcourseBtn below, so both
            // buttons look alike.
            mBinding.tvNoTopcourseBtn.setBackground(ShapeUtils.getGradientDrawable(2, "#418DFD", "#48BFFF", UnitConvert.dp2px(30)));
            mBinding.tvNoTopcourseBtn.setOnClickListener(v->{
                if(entityConfig!=null){
                    // Schedule type 1 opens ActivityManualCourse with source "schedule", and type
                    // 2 opens ActivityCourseCate with the type extra as the string "2"; other
                    // types do nothing.
                    switch (entityConfig.getSchedule().getType()) {
                        case 1: //人工排课
                            Intent intent = new Intent(mContext,ActivityManualCourse.class);
                            intent.putExtra("source","schedule");
                            mContext.startActivity(intent);
                            break;
                        case 2: //课程分类
                            Intent intentm = new Intent(mContext,ActivityCourseCate.class);
                            intentm.putExtra("type","2");
                            mContext.startActivity(intentm);
                            break;
                        default:
                            break;
                    }
                }
                
            });

        } else {
            // 有正在学习课程
            mBinding.lyNoTopCourse.setVisibility(View.GONE);
            mBinding.lyTopCourse.setVisibility(View.VISIBLE);
            mBinding.lyTopCourse.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8)));


           // Must come before anything below reads has_unit_course, unit_type, live_status or the
           // unit fields, since this call copies them from the child unit and rewrites status 4.
           handleTopCourseData();

            mBinding.tvCourseName.setText(entityTopCourse.getName());

            // Sends the course's lid, not its id, as the "id" extra, and starts the activity
            // through launcher so the host receives the selection result.
            mBinding.tvChangeCourse.setOnClickListener(v->{
                Intent intent = new Intent();
                intent.setClass(mContext, ActivitySelectTopCourse.class);
                intent.putExtra("id",entityTopCourse.getLid());
                launcher.launch(intent);
            });

            // The label depends on the stamp and on the unit names that handleTopCourseData just
            // filled in.
            showTopCourse_name();

            // For bigcolumn and column this flag was just set from the child; for other stamps it
            // keeps whatever value the entity arrived with.
            if (entityTopCourse.isHas_unit_course()) {
                //如果有单元课
                mBinding.tvTopcourseBtn.setVisibility(View.VISIBLE);

                //单元课是直播还是回播
                if (entityTopCourse.getUnit_type() == 1) {
                    // Unit type 1 takes the live branch and any other value the video branch;
                    // handleTopCourseData forces 1 for stamp "live" and 2 for "video".
                    showTopCourse_Live(entityTopCourse.getStart(), entityTopCourse.getLive_status());
                } else {
                    showTopCourse_Video(entityTopCourse.getRate());
                }

            } else {
                //没有单元
                mBinding.tvLookProgress.setText("暂无排课");
                mBinding.tvLookProgressNum.setVisibility(View.GONE);
                // INVISIBLE rather than GONE, so the button still takes up its space in the card.
                mBinding.tvTopcourseBtn.setVisibility(View.INVISIBLE);
            }
            mBinding.tvTopcourseBtn.setBackground(ShapeUtils.getGradientDrawable(2, "#418DFD", "#48BFFF", UnitConvert.dp2px(30)));
            // The listener is set even when the button is invisible; it reads id and stamp at tap
            // time, and the stamp is turned into a kind number in getCoursePayStatus.
            mBinding.tvTopcourseBtn.setOnClickListener(v->getCoursePayStatus(entityTopCourse.getId(), entityTopCourse.getStamp()));
            
        }
    }

    /**
     * Rewrites the top course so later code reads one set of fields whatever the stamp. Example:
     * stamp "column" with child id "15" gives has_unit_course true, unit_id "15", and the child's
     * name, stage name, type, rate, start, end and live status copied up. A child id of "0" gives
     * has_unit_course false. Stamps "live" and "video" only set unit_type, and any other stamp
     * changes nothing before the status step below.
     */
    private void handleTopCourseData() {

       
        //大专或课程：根据子单元判断是否有单元课
        if(entityTopCourse.getStamp().equals("bigcolumn")||entityTopCourse.getStamp().equals("column")){
            
                        if(entityTopCourse.getChild().getId().equals("0")){
                            entityTopCourse.setHas_unit_course(false);
                        }else{
                            //有单元课的  ——》赋值数据
                            entityTopCourse.setHas_unit_course(true);

                            entityTopCourse.setUnit_id(entityTopCourse.getChild().getId());
                            entityTopCourse.setUnit_name(entityTopCourse.getChild().getName());
                            entityTopCourse.setStage_name(entityTopCourse.getChild().getS_name());
                            entityTopCourse.setUnit_type(entityTopCourse.getChild().getType());
                            entityTopCourse.setRate(entityTopCourse.getChild().getRate());
                            entityTopCourse.setStart(entityTopCourse.getChild().getStart());
                            entityTopCourse.setEnd(entityTopCourse.getChild().getEnd());
                            entityTopCourse.setLive_status(entityTopCourse.getChild().getLive_status());
                        }

        }else if (entityTopCourse.getStamp().equals("live")) {
            
            entityTopCourse.setUnit_type(1);


        }else if(entityTopCourse.getStamp().equals("video")){
            entityTopCourse.setUnit_type(2);
        }


        // Live status 4 on a live unit is reduced to 1 when the debug flag from UserData is "0"
        // and to 2 otherwise. Example: status 4 with flag "0" becomes 1, so the button reads the
        // not-yet-started text and a tap shows the not-started toast.
        if(entityTopCourse.getUnit_type()==1&&entityTopCourse.getLive_status()==4){
            boolean b = UserData.getIsDebugPeople(mContext).equals("0");
                if(b){
                    entityTopCourse.setLive_status(1);
                }else{
                    entityTopCourse.setLive_status(2);
                }

        }
    }

    /**
     * bigcolumn joins stage and unit name with "-" (stage "S1", unit "U2" gives "S1-U2"), column
     * shows the unit name, live maps statuses 1 to 3 to fixed text, and video shows a fixed label.
     * Any other status or stamp leaves the empty string, which clears tvName.
     */
    private void showTopCourse_name() {
        String name = "";
        if (entityTopCourse.getStamp().equals("bigcolumn")) {
            name = entityTopCourse.getStage_name() + "-" + entityTopCourse.getUnit_name();
        } else if (entityTopCourse.getStamp().equals("column")) {
            name = entityTopCourse.getUnit_name();

        } else if (entityTopCourse.getStamp().equals("live")) {
            switch (entityTopCourse.getLive_status()) {
                case 1: //直播未开始
                    name = "直播暂未开始";
                    break;
                case 2: //进入直播间
                    name = "进入直播间";
                    break;
                case 3://直播结束
                    name = "直播结束";
                    break;
                default:
                    break;
            }
        } else if (entityTopCourse.getStamp().equals("video")) {
            name = "视频课";
        }
        mBinding.tvName.setText(name);
    }

    /**
     * The start string goes into the number view and the progress label is hidden; a status
     * outside 1 to 3 leaves the button text unchanged.
     */
    private void showTopCourse_Live(String start, int live_status) {
        mBinding.tvLookProgressNum.setText(start);
        mBinding.tvLookProgressNum.setVisibility(View.VISIBLE);
        mBinding.tvLookProgress.setVisibility(View.GONE);
        switch (live_status) {
            case 2:
                mBinding.tvTopcourseBtn.setText("进入直播间");
                break;
            case 1:
                mBinding.tvTopcourseBtn.setText("即将开始");
                break;
            case 3:
                mBinding.tvTopcourseBtn.setText("直播结束");
                break;
            default:
                break;
        }
    }

    /**
     * Shows the rate as a percentage, e.g. 35 becomes "35%" with the continue-learning text, while
     * 0 becomes "0%" with the start-learning text.
     */
    private void showTopCourse_Video(int rate) {
        mBinding.tvLookProgress.setText("上次观看至");
        mBinding.tvLookProgressNum.setText(rate + "%");
        mBinding.tvLookProgressNum.setVisibility(View.VISIBLE);
        mBinding.tvLookProgress.setVisibility(View.VISIBLE);
        if (rate == 0) {
            mBinding.tvTopcourseBtn.setText("开始学习");
        } else {
            mBinding.tvTopcourseBtn.setText("继续学习");
        }
    }


    /**
     * Maps the stamp to the kind sent to the server: bigcolumn 3, column 2, and 1 for live, video
     * or anything else. The request runs asynchronously, and the callback reads entityTopCourse as
     * it is when the reply arrives.
     */
    public void getCoursePayStatus(String id, String stamp) {
        int kind = 1;
        if (stamp.equals("bigcolumn")) {
            kind = 3;
        } else if (stamp.equals("column")) {
            kind = 2;
        } else {
            kind = 1;
        }
        new LearnCenterModel().getCoursePayStatus(new IBaseModel.OnLoaderListener<Entity_Course_PayStatus>() {
            @Override
            public void onComplete(Entity_Course_PayStatus data) {
                // Only is_pay 1 counts as paid; any other value hands id and stamp to
                // HomeController.goToCourse.
                if (data.getIs_pay() == 1) {

                    // Paid live units are routed by live status: 1 and 3 only show a toast, 2
                    // opens the live room, and other statuses do nothing.
                    if (entityTopCourse.getUnit_type() == 1) {
                            //直播
                            switch (entityTopCourse.getLive_status()) {
                                case 1: //直播未开始 
                                    Utils.showtoast(mContext,"直播未开始");
                                    break;
                                case 2: //进入直播间
                                    // A single live lesson has no unit, so an empty unit id is
                                    // sent when the stamp is "live"; the category comes from the
                                    // pay-status reply.
                                    LiveRoomControll.goToLiveRoom(launcher,mContext, data.getCategory(),entityTopCourse.getStamp(),entityTopCourse.getId(),entityTopCourse.getStamp().equals("live")?"":entityTopCourse.getUnit_id());

                                    break;
                                case 3://直播结束
                                    Utils.showtoast(mContext,"直播已结束");
                                    break;
                                default:
                                    break;
                            }


                    }else{
                            //回播
                            //大专回放
                            if(stamp.equals("bigcolumn")){
                                PlayBackRoomControll.goToBigCoulumnPlayBackRoom(launcher,mContext, entityTopCourse.getId(), entityTopCourse.getUnit_id(), entityTopCourse.getUnit_name(), true);
                            }else{
                                //课程或者其他
                                if(entityTopCourse.getStamp().equals("column")){
                                    PlayBackRoomControll.goToCoulumnPlayBackRoom(launcher,mContext, entityTopCourse.getId(), entityTopCourse.getUnit_id(), entityTopCourse.getUnit_name(), true);
                                }else{
                                    PlayBackRoomControll.goToCourseOldPlayBackRoom(launcher,mContext, entityTopCourse.getId(), false, false);
                                }

                            }
                    }
                } else {
                    new HomeController().goToCourse(mContext,entityTopCourse.getId(),entityTopCourse.getStamp());
                }
            }

            // A failed request leaves the screen as it is, with no toast or navigation.
            @Override
            public void onError(String code, String msg) {

            }
        }, id, kind);
    }

    /**
     * Overload for calendar items. The stamp argument is already the kind number (1 single lesson,
     * 2 course, 3 bigcolumn). index is a position in the selected day's course list. It is
     * resolved when the request is made, against the day selected at that moment.
     */
    public void getCoursePayStatus(String id, int stamp,int index) {
        // The kind is sent exactly as given. The loop keeps the course at index in the last
        // selected day, in list order, if more than one day is selected.
        int kind = stamp;
        Entity_Calendar.CourseBean selectedCourse =null;

        for (Entity_Calendar entityCalendar : entityCalendarList) {
            if(entityCalendar.isSelect()){
                selectedCourse =   entityCalendar.getCourse().get(index);
            }
        }
        // A final copy is needed so the anonymous callback can capture the course chosen here.
        final Entity_Calendar.CourseBean courseBean = selectedCourse;
        new LearnCenterModel().getCoursePayStatus(new IBaseModel.OnLoaderListener<Entity_Course_PayStatus>() {
            @Override
            public void onComplete(Entity_Course_PayStatus data) {


                // Unlike the top-course overload, a paid calendar entry is routed by live status
                // alone; there is no playback branch.
                if (data.getIs_pay() == 1) {
                    //直播
                            switch (courseBean.getLive_status()) {
                                case 1: //直播未开始
                                Utils.showtoast(mContext,"直播未开始");
                                    break;
                                case 2: //进入直播间
                                    // The stamp here was derived from the kind by handleWeek, and
                                    // the same empty-unit rule for "live" applies.
                                    LiveRoomControll.goToLiveRoom(launcher,mContext, data.getCategory(), courseBean.getStamp(), courseBean.getId(),courseBean.getStamp().equals("live")?"":courseBean.getUnit_id());

                                    break;
                                case 3://直播结束
                                Utils.showtoast(mContext,"直播已结束");
                                    break;
                                default:
                                    break;
                            }

                }else {

                    // Unpaid entries go to the course page with the entry's own id and derived
                    // stamp.
                    new HomeController().goToCourse(mContext,courseBean.getId(),courseBean.getStamp());
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        }, id, kind);
    }


    /**
     * Single pass that rewrites each day in place before the calendar is drawn. Week numbers 1 to
     * 7 become weekday labels from Monday to Sunday, and other numbers leave the label unset. Days
     * with today equal to 1 are selected. Each course's status 4 is reduced and its stamp is
     * derived from its kind, and a null course list becomes an empty list.
     */
    private void handleWeek() {

        for (Entity_Calendar entityCalendar : entityCalendarList) {
            //设置中文周
            switch (entityCalendar.getWeek()) {
                case 1:
                    entityCalendar.setChina_week("周一");
                    break;
                case 2:
                    entityCalendar.setChina_week("周二");
                    break;
                case 3:
                    entityCalendar.setChina_week("周三");
                    break;
                case 4:
                    entityCalendar.setChina_week("周四");
                    break;
                case 5:
                    entityCalendar.setChina_week("周五");
                    break;
                case 6:
                    entityCalendar.setChina_week("周六");
                    break;
                case 7:
                    entityCalendar.setChina_week("周日");
                    break;
                default:
                    break;
            }
            //选择今天
            if (entityCalendar.getToday() == 1) {
                // Any select flags already on the entities are overwritten, so the calendar always
                // opens on the day or days flagged as today.
                entityCalendar.setSelect(true);
            } else {
                entityCalendar.setSelect(false);
            }

            //处理直播中的状态
            if(entityCalendar.getCourse()!=null&&entityCalendar.getCourse().size()>0){
                for (Entity_Calendar.CourseBean courseBean : entityCalendar.getCourse()) {
                        // Same status-4 rule as handleTopCourseData, with the debug flag read
                        // again for each course.
                        if(courseBean.getLive_status()==4){
                            boolean b = UserData.getIsDebugPeople(mContext).equals("0");
                            if(b){
                                courseBean.setLive_status(1);
                            }else{
                                courseBean.setLive_status(2);
                            }
                        }
                        
                        // Gives calendar courses the same stamp strings the top course uses (1
                        // "live", 2 "column", 3 "bigcolumn"); other kinds keep their existing
                        // stamp.
                        switch (courseBean.getKind()) {
                            case 1://单课
                                courseBean.setStamp("live");
                                break;
                            case 2://课程
                                courseBean.setStamp("column");
                                break;
                            case 3://大专
                                courseBean.setStamp("bigcolumn");
                                break;
                            default:
                                break;
                        }
                }
            }else{
                if(entityCalendar.getCourse()==null){
                    entityCalendar.setCourse(new ArrayList<>());
                }
            }
        }

    }

    private void showWeek() {
        handleWeek();

        // Seven columns make one grid row per seven days, e.g. 14 entries make two rows.
        GridLayoutManager glm = new GridLayoutManager(mContext, 7);
        glm.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.rcWeek.setLayoutManager(glm);
        adapterWeek = new BaseRecylerViewAdapter<Entity_Calendar, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ItemLearncenterCalendarBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_learncenter_calendar, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder myViewHolder, int position) {
                ItemLearncenterCalendarBinding binding = DataBindingUtil.getBinding(myViewHolder.itemView);
                // Binding reads entityCalendarList by position directly; it is the same list
                // handed to setDatas below.
                Entity_Calendar entityCalendar = entityCalendarList.get(position);
                binding.tvWeek.setText(entityCalendar.getChina_week());
                binding.tvDay.setText(entityCalendar.getDay() + "");
                // The marker follows course_count, not the size of the course list.
                binding.ivCourse.setVisibility(entityCalendar.getCourse_count() > 0 ? View.VISIBLE : View.GONE);
                if (entityCalendar.isSelect()) {

                    binding.content.setBackground(ShapeUtils.getGradientDrawable(1, "#48BFFF", "#418DFD", UnitConvert.dp2px(4)));
                    binding.tvDay.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvWeek.setTextColor(Color.parseColor("#FFFFFF"));

                } else {

                    binding.content.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(4)));
                    binding.tvDay.setTextColor(Color.parseColor("#777777"));
                    binding.tvWeek.setTextColor(Color.parseColor("#777777"));
                }

                // The cast requires the content view's parent to be a RelativeLayout. Every cell
                // gets a 5dp top margin and a 2dp right margin, except the last cell when it has
                // no courses, which gets no right margin.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.content.getLayoutParams();
                if (position == entityCalendarList.size() - 1 && entityCalendar.getCourse_count() == 0) {
                    layoutParams.setMargins(0, UnitConvert.dp2px(5), 0, 0);
                } else {
                    layoutParams.setMargins(0, UnitConvert.dp2px(5), UnitConvert.dp2px(2), 0);
                }

                // Finds the last selected index (-1 if none) and, only when it differs from this
                // cell, makes this cell the single selected day; the refresh and list rebuild
                // below happen on every tap, even on the day already selected.
                binding.getRoot().setOnClickListener(v -> {
                    int lastSelect = -1;
                    for (int i = 0; i < entityCalendarList.size(); i++) {
                        if (entityCalendarList.get(i).isSelect()) {
                            lastSelect = i;
                        }
                    }
                    if (lastSelect != position) {

                        //选中
                        for (int i = 0; i < entityCalendarList.size(); i++) {
                            if (i == position) {
                                entityCalendarList.get(i).setSelect(true);
                            } else {
                                entityCalendarList.get(i).setSelect(false);
                            }
                        }

                    }
                    if (adapterWeek != null) {
                        // Rebinds every cell, because both the old and the new selected cell
                        // change their colours.
                        adapterWeek.notifyDataSetChanged();
                    }
                    //刷新所选日期的直播课

                    showWeekLiveCourse();

                });

            }

        };
        adapterWeek.setDatas(entityCalendarList);
        mBinding.rcWeek.setAdapter(adapterWeek);

    }

    /**
     * Collects the courses of every selected day into a new list and builds a new adapter for it
     * on each call; an empty result shows the empty-week card instead.
     */
    private void showWeekLiveCourse() {
        List<Entity_Calendar.CourseBean> weekCourseList = new ArrayList<>();
        for (Entity_Calendar entityCalendar : entityCalendarList) {
            if (entityCalendar.isSelect()) {
                // addAll needs a non-null list, which handleWeek has put in place of any null.
                weekCourseList.addAll(entityCalendar.getCourse());
            }
        }
        if (weekCourseList.size() == 0) {
            //无直播
            mBinding.rcWeekLivecourse.setVisibility(View.GONE);
            mBinding.lyWeekNoLivecourse.setVisibility(View.VISIBLE);
        } else {
            //有直播
            mBinding.rcWeekLivecourse.setVisibility(View.VISIBLE);
            mBinding.lyWeekNoLivecourse.setVisibility(View.GONE);

            // A new layout manager is set on every call, including each calendar tap.
            LinearLayoutManager llm = new LinearLayoutManager(mContext);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.rcWeekLivecourse.setLayoutManager(llm);

            // This method runs again on every day tap, so the 12dp spacing decoration is added
            // only once to keep it from stacking.
            if (mBinding.rcWeekLivecourse.getItemDecorationCount() == 0) {
                mBinding.rcWeekLivecourse.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(12)));
            }


            BaseRecylerViewAdapter<Entity_Calendar.CourseBean, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<Entity_Calendar.CourseBean, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    ItemLearncenterDayliveBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_learncenter_daylive, parent, false);
                    return new BaseRecylerViewHolder(binding.getRoot());
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder myViewHolder, int position) {
                    ItemLearncenterDayliveBinding binding = DataBindingUtil.getBinding(myViewHolder.itemView);
                    Entity_Calendar.CourseBean courseBean = weekCourseList.get(position);
                    binding.getRoot().setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8)));
                    binding.tvTime.setText(courseBean.getBegin_time());
                    // The font is loaded from assets each time a row is bound.
                    Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "D-DIN-PRO-700-Bold.otf");
                    binding.tvTime.setTypeface(tf);

                    // Kind 1 shows lesson name and teacher, kind 2 unit name and course name, kind
                    // 3 "stage-unit" and course name; other kinds leave both texts untouched.
                    switch (courseBean.getKind()) {
                        case 1://单课
                            binding.tvName.setText(courseBean.getName());
                            binding.tvCourseName.setText(courseBean.getTeacher_name());
                            break;
                        case 2://课程
                            binding.tvName.setText(courseBean.getUnit_name());
                            binding.tvCourseName.setText(courseBean.getName());
                            break;
                        case 3://大专
                            binding.tvName.setText(courseBean.getStage_name() + "-" + courseBean.getUnit_name());
                            binding.tvCourseName.setText(courseBean.getName());
                            break;
                        default:
                            break;
                    }

                    // After handleWeek, statuses are 1 to 3 unless they arrived outside 1 to 4;
                    // any other value leaves the icon unchanged.
                    int status = courseBean.getLive_status();
                    switch (status) {
                        case 1:
                            binding.ivCourseStatus.setImageResource(R.drawable.icon_learncenter_weekcourse_noliving);
                            break;
                        case 2:
                            binding.ivCourseStatus.setImageResource(R.drawable.icon_learncenter_weekcourse_living);
                            break;
                        case 3:
                            binding.ivCourseStatus.setImageResource(R.drawable.icon_learncenter_weekcourse_liveover);
                            break;
                        default:
                            break;
                    }


                    // Passes the kind as the int stamp together with the row position, which the
                    // overload resolves against the day that is selected when the row is tapped.
                    binding.getRoot().setOnClickListener(v -> getCoursePayStatus(courseBean.getId(), courseBean.getKind(),position));
                }
            };
            adapter.setDatas(weekCourseList);
            mBinding.rcWeekLivecourse.setAdapter(adapter);
        }

    }

    /**
     * A View can have only one parent, and addView throws IllegalStateException for a view that
     * already has one, so the root is first removed from any current parent; calling this twice
     * re-adds the same view instead of failing.
     */
    public void addToRoot() {
        View root = mBinding.getRoot();

        ViewGroup parent = (ViewGroup) root.getParent();
        if (parent != null) {
            parent.removeView(root);
        }
        // 添加到父布局
        rootView.addView(root);
    }

}
