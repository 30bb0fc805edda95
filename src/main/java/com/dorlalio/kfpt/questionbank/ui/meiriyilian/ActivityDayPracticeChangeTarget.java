/*
 * Lets the user edit a daily practice target: how many questions per set, which question types,
 * which chapters, and an optional calendar reminder. initData reads the starting values from the
 * launching intent and builds the count grid. It then loads the question types, then the chapter
 * names if chapter ids were given, and only then runs initView to ask for calendar permission and
 * read any existing reminder. Chapter choice is handed to another screen under request code 99,
 * whose result updates chapterId and chapterCount. Saving sends the checked count, type ids and
 * chapters to the server, then updates or deletes the calendar event and finishes with RESULT_OK.
 */
package com.dorlalio.kfpt.questionbank.ui.meiriyilian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.permission.PermissionsUtil;
import com.learn.base.util.CalendarUtil;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.AppConfig;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityDayPracticeChangeTargetBinding;
import com.dorlalio.kfpt.databinding.ItemDayPracticeQuesNumBinding;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.http.model.QuesModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.questionbank.entity.EntityChangeQuesInfo;
import com.dorlalio.kfpt.questionbank.gsonentity.EntityQuesType;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityDayPracticeChangeTarget extends BaseActivity {

    ActivityDayPracticeChangeTargetBinding mBinding;
    /**
     * Created only inside the calendar permission callback in initView, so it stays null when that
     * callback never runs; the delete branch on save checks for this.
     */
    private CalendarUtil mCalendarUtil;

    private QuesModel quesModel = new QuesModel();
    private LoadService mLoadService;

    /**
     * Question count per set. It starts from the intent extra (default 30) and is overwritten on
     * save by the first checked option in the count grid.
     */
    private int quesNum;
    private int chapterCount;
    /**
     * Comma-separated chapter ids; empty or null means all chapters. It is passed to the chapter
     * chooser, replaced by its result and sent on save.
     */
    private String chapterId;
    /**
     * Comma-separated type ids from the intent, used only to preset which type items start
     * checked; empty means every type starts checked.
     */
    private String quesTypeId;

    /**
     * Holds the three fixed count options; the click handler keeps exactly one of them checked.
     */
    private List<EntityChangeQuesInfo> datalistQuesNum = new ArrayList<>();
    /**
     * Index 0 is the synthetic all-types entry, marked by num == 1. Every server type after it has
     * num reset to 0, so num alone tells them apart.
     */
    private List<EntityQuesType> datalistQuesType = new ArrayList<>();

    private BaseRecylerViewAdapter<EntityChangeQuesInfo, BaseRecylerViewHolder> adapterQuesNum;
    private BaseRecylerViewAdapter<EntityQuesType, BaseRecylerViewHolder> adapterQuesType;
    boolean isRemindSwitchOn = false;
    /**
     * Epoch milliseconds of today's reminder time and of the end day at 23:59. They are set by the
     * pickers, by resetRemindTime or from an existing event, and checked on save before being
     * written to the calendar.
     */
    long startMills = 0;
    long endMills = 0;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_day_practice_change_target);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        mBinding.tvChangeChapter.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F29F0F"), 0, Color.parseColor("#F29F0F"), Utils.dp2px(5)));
        mBinding.tvSave.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#248BFF"), 0, Color.parseColor("#248BFF"), Utils.dp2px(20)));
        // Caps the chapter label at screen width minus 150dp so long names get cut off with an
        // ellipsis, which handleChapterTextShowInfo checks for.
        mBinding.tvChapterText.setMaxWidth(Utils.getScreenWidth(context) - Utils.dp2px(150));
    }

    @Override
    protected void setListener() {

        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 切换章节
         */
        mBinding.tvChangeChapter.setOnClickListener(v -> {
            // Request code 99 is the one onActivityResult matches. The current ids are passed so
            // the chooser can preset its selection.
            intent = new Intent(ActivityDayPracticeChangeTarget.this, ActivityDayPracticeChangeChapter.class);
            intent.putExtra("chapterId", chapterId);
            startActivityForResult(intent, 99);
        });

        mBinding.ivRemindSwitch.setOnClickListener(v -> {
            // Turning the reminder off needs confirmation. Only the cancel button, labelled to
            // insist on closing, actually switches it off; the ok button keeps it on.
            if (isRemindSwitchOn) {
                Dialg_Common_Confirm.Entity_Dialog entity_dialog = new Dialg_Common_Confirm.Entity_Dialog();
                entity_dialog.setStr_title("确定要关闭练习提醒？");
                entity_dialog.setStr_content("关闭后您将无法收到每日的练习提醒");
                entity_dialog.setStr_ok_btn("暂不关闭");
                entity_dialog.setStr_cancel_btn("坚持关闭");
                Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(context, entity_dialog);
                dialg_common_confirm.dialog();

                dialg_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                    @Override
                    public void ok() {

                    }

                    @Override
                    public void cancel() {
                        isRemindSwitchOn = false;
                        mBinding.ivRemindSwitch.setImageResource(R.drawable.icon_remind_switch_off);
                        mBinding.lyRemindTime.setVisibility(View.GONE);
                    }
                });
            } else {
                // Turning it on always starts from the default times in resetRemindTime, replacing
                // any earlier picked values.
                isRemindSwitchOn = true;
                mBinding.lyRemindTime.setVisibility(View.VISIBLE);
                mBinding.ivRemindSwitch.setImageResource(R.drawable.icon_remind_switch_on);
                resetRemindTime();
            }
        });

        mBinding.tvRemindTime.setOnClickListener(v -> {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            String tv = mBinding.tvRemindTime.getText().toString();
            try {
                Calendar time = Calendar.getInstance();
                // The current label, such as "20:00", presets the picker. Parsing "HH:mm" yields
                // only a time of day, so the picker shows that hour and minute. An empty label
                // leaves the picker on the current time.
                if (!new EmptyUtil<String>().isEmpty(tv)) {
                    time.setTime(formatter.parse(tv));
                }
                // In this picker library the six flags stand for year, month, day, hour, minute
                // and second, so only the hour and minute columns are shown.
                new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Today's year, month and day are copied onto the picked time so that
                        // startMills means today at the chosen hour, which makes the
                        // end-after-start check on save meaningful.
                        Date now = new Date(System.currentTimeMillis());
                        date.setYear(now.getYear());
                        date.setMonth(now.getMonth());
                        date.setDate(now.getDate());
                        startMills = date.getTime();
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                        mBinding.tvRemindTime.setText(formatter.format(date));
                    }
                }).setType(new boolean[]{false, false, false, true, true, false})
                        .setDate(time)
                        .setTitleText("选择提醒时间")
                        .build()
                        .show();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

        mBinding.tvRemindEndTime.setOnClickListener(v -> {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String tv = mBinding.tvRemindEndTime.getText().toString();
            // The placeholder for no end date is mapped to empty. Parsing it would throw
            // ParseException, and the catch would skip showing the picker.
            if (tv.equals("无")) tv = "";
            try {
                Calendar time = Calendar.getInstance();
                if (!new EmptyUtil<String>().isEmpty(tv)) {
                    time.setTime(formatter.parse(tv));
                }
                new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The end is moved to 23:59:00 of the chosen day so that most of that day
                        // still counts as inside the reminder range.
                        date.setHours(23);
                        date.setMinutes(59);
                        date.setSeconds(0);
                        endMills = date.getTime();
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        mBinding.tvRemindEndTime.setText(formatter.format(date));
                    }
                }).setDate(time)
                        .setTitleText("选择结束日期")
                        .build()
                        .show();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

        /**
         * 保存
         */
        mBinding.tvSave.setOnClickListener(v -> {
            // The first checked option wins. If none is checked, for example when the intent gave
            // 20, quesNum keeps its previous value.
            for (EntityChangeQuesInfo info : datalistQuesNum) {
                if (info.isChecked()) {
                    quesNum = info.getNum();
                    break;
                }
            }
            boolean isSelectQuanbuTixing = false;
            String typeIds = "";
            // Builds typeIds as ",A,B" from the checked real types. The all-types entry sits at
            // index 0, so when it is checked the loop breaks before anything is appended, and an
            // empty typeIds then means all types.
            for (EntityQuesType type : datalistQuesType) {
                if (type.getNum() == 1) {
                    if (type.isChecked()) {
                        isSelectQuanbuTixing = true;
                        break;
                    }
                } else {
                    if (type.isChecked()) {
                        typeIds = typeIds + "," + type.getId();
                    }
                }
            }

            if (!isSelectQuanbuTixing) {
                if (!TextUtils.isEmpty(typeIds)) {
                    if (typeIds.length() > 1) {
                        // Drops the leading comma, so ",A,B" becomes "A,B".
                        typeIds = typeIds.substring(1);
                    }
                }
            }
            // Neither the all-types entry nor any single type is checked, so saving stops here.
            if (!isSelectQuanbuTixing && TextUtils.isEmpty(typeIds)) {
                Utils.showtoast("请选择题型");
                return;
            }

            // Only checked when the reminder is on. For example, start today 20:00 and end today
            // 23:59 passes both checks if the current time is before 23:59; an end earlier than
            // the start fails the first check.
            if (isRemindSwitchOn) {
                long range = endMills - startMills;
                if (range <= 0) {
                    Utils.showtoast("结束时间必须大于开始时间");
                    return;
                }
                range = endMills - System.currentTimeMillis();
                if (range <= 0) {
                    Utils.showtoast("结束时间必须大于当前时间");
                    return;
                }
            }

            // The chapter ids sent are the field as last updated by onActivityResult.
            saveDayPracticeTarget(typeIds, chapterId);
        });
    }

    @Override
    protected void initData() {
        mBinding.tvTitle.setText("每日一练");
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(false);
        // Defaults to 30 when the extra is missing; initQuesNumView also turns 0 into 30.
        quesNum = getIntent().getIntExtra("quesNum", 30);
        chapterCount = getIntent().getIntExtra("chapterCount", 0);
        chapterId = getIntent().getStringExtra("chapterId");
        quesTypeId = getIntent().getStringExtra("quesTypeId");

        // Wraps the content in a load-state view. Reload restarts the whole chain from the type
        // list, because the chapter request only runs after the type request succeeds.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getQuesTypeList();
            }
        });
        // Loading stays visible until either request ends in showSuccess or the error callback.
        mLoadService.showCallback(LoadingCallback.class);

        initQuesNumView();
        getQuesTypeList();
    }

    /**
     * Keeps both reminder rows hidden until the permission callback runs; without it the user
     * cannot switch the reminder on.
     */
    private void initView() {
        mBinding.lyRemindSwitch.setVisibility(View.GONE);
        mBinding.lyRemindTime.setVisibility(View.GONE);
        PermissionsUtil.getInstance().requestCalendarPerm(ActivityDayPracticeChangeTarget.this, "", new PermissionsUtil.BaseRequestCallback() {
            @Override
            public void onCallBack() {
                mBinding.lyRemindSwitch.setVisibility(View.VISIBLE);
                if (mCalendarUtil == null) mCalendarUtil = new CalendarUtil(context);
                // Uses the calendar and event ids saved after the last successful save. A null
                // result leaves the switch off; otherwise ids[0] is read as the start time and
                // ids[1] as the end time and shown.
                long[] ids = mCalendarUtil.checkEventIsValid(AppConfig.getInstance().getCalendarId(), AppConfig.getInstance().getEventId());
                if (ids == null) {
                    mBinding.ivRemindSwitch.setImageResource(R.drawable.icon_remind_switch_off);
                } else {
                    isRemindSwitchOn = true;
                    mBinding.ivRemindSwitch.setImageResource(R.drawable.icon_remind_switch_on);
                    mBinding.lyRemindTime.setVisibility(View.VISIBLE);
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                    mBinding.tvRemindTime.setText(formatter.format(new Date(ids[0])));
                    SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
                    mBinding.tvRemindEndTime.setText(formatter2.format(new Date(ids[1])));
                    startMills = ids[0];
                    endMills = ids[1];
                }
            }
        });
    }

    /**
     * Defaults: today at 20:00 for the reminder, and the same calendar day one year ahead at 23:59
     * for the end.
     */
    private void resetRemindTime() {
        // 如果第一次开启 则使用默认值
        Date time = new Date(System.currentTimeMillis());
        time.setHours(20);
        time.setMinutes(0);
        time.setSeconds(0);
        startMills = time.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        mBinding.tvRemindTime.setText(formatter.format(time));

        Date endTime = new Date(System.currentTimeMillis());
        // Date.getYear counts from 1900, so adding 1 moves the end one calendar year forward while
        // keeping month and day.
        endTime.setYear(endTime.getYear() + 1);
        endTime.setHours(23);
        endTime.setMinutes(59);
        endTime.setSeconds(0);
        endMills = endTime.getTime();
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
        mBinding.tvRemindEndTime.setText(formatter2.format(endTime));
    }

    private void initQuesNumView() {
        datalistQuesNum.clear();
        // A count of 0 is treated as the 30-question default so that one option starts checked.
        if (quesNum == 0) {
            quesNum = 30;
        }
        // An option starts checked only if its count equals quesNum; any other value leaves all
        // three unchecked.
        datalistQuesNum.add(new EntityChangeQuesInfo("30道", 30, (30 == quesNum)));
        datalistQuesNum.add(new EntityChangeQuesInfo("15道", 15, (15 == quesNum)));
        datalistQuesNum.add(new EntityChangeQuesInfo("10道", 10, (10 == quesNum)));
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcQuesNum.setLayoutManager(manager);
        // Adds the spacing decoration only once, so running this again does not stack extra gaps.
        if (mBinding.rcQuesNum.getItemDecorationCount() == 0) {
            mBinding.rcQuesNum.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dp2px(20), false));
        }


        adapterQuesNum = new BaseRecylerViewAdapter<EntityChangeQuesInfo, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemDayPracticeQuesNumBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_day_practice_ques_num, parent, false);

                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
                EntityChangeQuesInfo info = datalistQuesNum.get(position);
                ItemDayPracticeQuesNumBinding item = DataBindingUtil.getBinding(holder.itemView);
                item.tv.setText(info.getStr());
                Drawable dr1 = ShapeUtils.getShapeDrawable(Color.parseColor("#248BFF"), 0, Color.parseColor("#248BFF"), Utils.dp2px(5));
                Drawable dr2 = ShapeUtils.getShapeDrawable(Color.parseColor("#248BFF"), Utils.dp2px(1), Color.parseColor("#FFFFFF"), Utils.dp2px(5));
                item.tv.setBackground(info.isChecked() ? dr1 : dr2);
                item.tv.setTextColor(Color.parseColor(info.isChecked() ? "#FFFFFF" : "#248BFF"));

                item.tv.setOnClickListener(v -> {
                    // Single choice: the tapped option is checked, every other one is unchecked,
                    // and the grid is redrawn.
                    for (int i = 0; i < datalistQuesNum.size(); i++) {
                        datalistQuesNum.get(i).setChecked(i == position);
                    }
                    adapterQuesNum.notifyDataSetChanged();
                });
            }
        };
        adapterQuesNum.setDatas(datalistQuesNum);
        mBinding.rcQuesNum.setAdapter(adapterQuesNum);
    }

    private void initQuesTypeView(List<EntityQuesType> list) {
        datalistQuesType.clear();
        for (EntityQuesType item : list) {
            // Resets num on server items so only the synthetic entry carries the all-types marker
            // 1.
            item.setNum(0);
            boolean isCheck = false;

            // Presets checks from quesTypeId. With "A,C" only A and C start checked; with no ids
            // every type starts checked.
            if (!TextUtils.isEmpty(quesTypeId)) {
                for (String id : quesTypeId.split(",")) {
                    if (item.getId().equals(id)) {
                        isCheck = true;
                        break;
                    }
                }
            } else {
                isCheck = true;
            }
            item.setChecked(isCheck);
        }

        boolean isAll = true;
        // The all-types entry starts checked only if every real type is checked. With an empty
        // list it starts checked.
        for (EntityQuesType t : list) {
            if (!t.isChecked()) {
                isAll = false;
            }
        }
        EntityQuesType quanbu = new EntityQuesType();
        quanbu.setNum(1);
        quanbu.setId("");
        quanbu.setName("全部题型");
        quanbu.setChecked(isAll);
        datalistQuesType.add(quanbu);
        datalistQuesType.addAll(list);

        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcQuesType.setLayoutManager(manager);
        if (mBinding.rcQuesType.getItemDecorationCount() == 0) {
            mBinding.rcQuesType.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dp2px(20), false));
        }
        adapterQuesType = new BaseRecylerViewAdapter<EntityQuesType, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemDayPracticeQuesNumBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_day_practice_ques_num, parent, false);

                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
                EntityQuesType info = datalistQuesType.get(position);
                ItemDayPracticeQuesNumBinding item = DataBindingUtil.getBinding(holder.itemView);
                item.tv.setText(info.getName());
                Drawable dr1 = ShapeUtils.getShapeDrawable(Color.parseColor("#248BFF"), 0, Color.parseColor("#248BFF"), Utils.dp2px(5));
                Drawable dr2 = ShapeUtils.getShapeDrawable(Color.parseColor("#248BFF"), Utils.dp2px(1), Color.parseColor("#FFFFFF"), Utils.dp2px(5));
                item.tv.setBackground(info.isChecked() ? dr1 : dr2);
                item.tv.setTextColor(Color.parseColor(info.isChecked() ? "#FFFFFF" : "#248BFF"));

                item.tv.setOnClickListener(v -> {
                    // The new state is the opposite of the tapped item's current state.
                    // isTargetItem tells whether the tap was on the all-types entry at index 0.
                    boolean targetStatus = !datalistQuesType.get(position).isChecked();
                    boolean isTargetItem;
                    isTargetItem = datalistQuesType.get(position).getNum() == 1;
                    if (targetStatus) {
                        // 如果选中的是item不是全部题型 则
                        if (!isTargetItem) {
                            datalistQuesType.get(position).setChecked(true);
                            // After checking a real type, if every real type is now checked, the
                            // all-types entry at index 0 is checked too.
                            boolean tag = true;
                            for (EntityQuesType v2 : datalistQuesType) {
                                if (v2.getNum() != 1) {
                                    if (!v2.isChecked()) {
                                        tag = false;
                                        break;
                                    }
                                }
                            }
                            if (tag) {
                                datalistQuesType.get(0).setChecked(true);
                            }
                        } else {
                            // 如果选中的是item是全部题型 则
                            for (EntityQuesType v2 : datalistQuesType) {
                                // Checking all-types checks every entry, itself included.
                                v2.setChecked(true);
                            }
                        }
                    } else {
                        if (isTargetItem) {
                            // 如果选中的是item是全部题型 则
                            for (EntityQuesType v2 : datalistQuesType) {
                                // Unchecking all-types clears everything, which makes save stop
                                // with the prompt to choose a type until something is checked
                                // again.
                                v2.setChecked(false);
                            }
                        } else {
                            // Unchecking one real type also unchecks all-types, because the set is
                            // no longer complete.
                            datalistQuesType.get(0).setChecked(false);
                            datalistQuesType.get(position).setChecked(false);
                        }
                    }
                    adapterQuesType.notifyDataSetChanged();
                });
            }
        };
        adapterQuesType.setDatas(datalistQuesType);
        mBinding.rcQuesType.setAdapter(adapterQuesType);
    }

    /**
     * 获取题型列表列表
     */
    private void getQuesTypeList() {
        // Requests the subject's question types. On success it builds the type grid and then
        // either finishes loading or goes on to the chapter names.
        quesModel.getQuesTypeList(new IBaseModel.OnLoaderListener<List<EntityQuesType>>() {
            @Override
            public void onComplete(List<EntityQuesType> result) {
                initQuesTypeView(result);
                // Shows the count suffix only for a nonzero chapterCount;
                // handleChapterTextShowInfo later decides whether it is visible.
                mBinding.tvChapterNum.setText(chapterCount == 0 ? "" : ("等" + chapterCount + "章节"));
                // With no chapter ids, all chapters are selected and no chapter request is needed,
                // so loading ends here and initView runs.
                if (TextUtils.isEmpty(chapterId)) {
                    mBinding.tvChapterText.setText("当前选择：全部章节");
                    handleChapterTextShowInfo();
                    mLoadService.showSuccess();
                    initView();
                } else {
                    getQuesChapterList();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Either request failing shows the error view, whose reload starts again at the
                // type list.
                mLoadService.showCallback(ErrorCallback.class);
            }
        }, TiKuUtils.getSubjectId(context));
    }

    /**
     * 获取章节列表
     */
    private void getQuesChapterList() {
        quesModel.getQuesChapterList(new IBaseModel.OnLoaderListener<List<EntityQuesType>>() {
            @Override
            public void onComplete(List<EntityQuesType> result) {
                // Resolves each id to its name in the order the ids are stored and skips ids
                // missing from the result. For example "3,7" becomes "Name3,Name7,", and the
                // trailing comma is cut below.
                String[] ids = chapterId.split(",");
                String name = "";
                for (String id : ids) {
                    for (EntityQuesType item : result) {
                        if (item.getId().equals(id)) {
                            name = name + item.getName() + ",";
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(name)) {
                    name = name.substring(0, name.length() - 1);
                }
                mBinding.tvChapterText.setText("当前选择：" + name);
                handleChapterTextShowInfo();
                mLoadService.showSuccess();
                // initView runs only once loading succeeds on either path, so the permission
                // request comes after the content is shown.
                initView();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mLoadService.showCallback(ErrorCallback.class);
            }
        }, TiKuUtils.getSubjectId(context));
    }

    /**
     * 保存每日一练目标
     */
    private void saveDayPracticeTarget(String typeIds, String chapterId) {

        // The calendar is changed only after the server accepts the target, so a failed save
        // leaves the reminder as it was and shows the server message.
        quesModel.saveDayPracticeTarget(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String result) {
                if (isRemindSwitchOn) {
                    // Writes the reminder with the current start and end, then stores the returned
                    // calendar and event ids, which the next initView uses to find the event.
                    long[] ids = mCalendarUtil.updateEvent(AppConfig.getInstance().getCalendarId(), AppConfig.getInstance().getEventId(), startMills, endMills);
                    AppConfig.getInstance().setCalendarId(ids[0]);
                    AppConfig.getInstance().setEventId(ids[1]);
                } else if (mCalendarUtil != null) {   // without the calendar permission there is no reminder to delete
                    mCalendarUtil.deleteEvent(AppConfig.getInstance().getEventId());
                    // The stored event id is set to -1 after deletion so the next check does not
                    // find an old event.
                    AppConfig.getInstance().setEventId(-1);
                }

                Utils.showtoast("保存成功，下套试卷生效");
                // RESULT_OK lets the caller refresh after a save. The toast says the new target
                // applies from the next paper.
                ActivityDayPracticeChangeTarget.this.setResult(Activity.RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Utils.showtoast(errorMsg);
            }
        }, TiKuUtils.getSubjectId(context), typeIds, quesNum + "", chapterId);
    }

    @Override
    public void onClick(View v) {

    }

    private void handleChapterTextShowInfo() {
        //通过控件拿到对应的Layout，再拿一些参数呐
        mBinding.tvChapterText.post(new Runnable() {
            @Override
            public void run() {
                Log.e("layout", "View的POST被执行");
                Layout layout = mBinding.tvChapterText.getLayout();
                if (layout != null) {
                    int line = layout.getLineCount();
                    if (line > 0) {
                        // A nonzero ellipsis count on the last line means the names were cut off,
                        // so the "等N章节" count is shown in their place; otherwise it is hidden.
                        int ellipsisCount = layout.getEllipsisCount(line - 1);
                        if (ellipsisCount > 0) {
                            mBinding.tvChapterNum.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.tvChapterNum.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the chapter chooser started with request code 99. Cancelling leaves the current
        // chapters unchanged.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            chapterId = data.getStringExtra("chapterId");
            chapterCount = data.getIntExtra("chapterCount", 0);
            // An empty result means all chapters, so the count suffix is cleared. Otherwise the
            // chooser's display name and count are shown as given, with no chapter request.
            if (TextUtils.isEmpty(chapterId)) {
                mBinding.tvChapterText.setText("当前选择：全部章节");
                mBinding.tvChapterNum.setText("");
            } else {
                String chapterName = data.getStringExtra("chapterName");
                mBinding.tvChapterText.setText("当前选择：" + chapterName);
                mBinding.tvChapterNum.setText("等" + chapterCount + "章节");
            }
            handleChapterTextShowInfo();
        }
    }
}
