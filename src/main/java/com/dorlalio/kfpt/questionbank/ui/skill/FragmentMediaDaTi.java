/*
 * Shows one recorded-answer question in a paged exam screen: the stem is decrypted and rendered as
 * HTML, followed by its images and a list of sub-items, each with record, play-back and
 * reveal-answer controls. Each sub-item's UI state lives in its ChoicesBean (recording_status,
 * history_record_status, history_record_play_status, answer_show_status), and the choice adapter's
 * bind step redraws from those flags after every change. Click handlers store the active item in
 * recordingPos and isCancelRecording, then bind to RecordingService through connection; the
 * service reports back through the Callback methods, which persist the audio path in the Realm
 * answer records and unlock paging in the host activity. initView must run before setData's data
 * can be drawn, because initUI does nothing until the views are bound.
 */
package com.dorlalio.kfpt.questionbank.ui.skill;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.base.permission.PermissionsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.photoskim.ActivityMySkim;
import com.dorlalio.kfpt.questionbank.gsonentity.EntityMediaQuestion;
import com.dorlalio.kfpt.realm.SkillQuestionDaTiJiLuControll;
import com.dorlalio.kfpt.realm.SkillQuestionDaTiJiLuModel;
import com.dorlalio.kfpt.service.RecordingService;
import com.dorlalio.kfpt.tools.AesUtil;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.FileUtils;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TextUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlFormatter;
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder;
import org.sufficientlysecure.htmltextview.HtmlHttpResImageGetter;

import pl.droidsonroids.gif.GifImageView;

/**
 * Registers itself as the RecordingService callback, so the service's startRecording, doback and
 * doback2 notifications land here and act on the item at recordingPos.
 */
public class FragmentMediaDaTi extends BaseLazyFragment implements RecordingService.Callback {
    private LinearLayout ll_root;
    private LinearLayout ly_bg;
    private ConstraintLayout cy_stem;
    private TextView tv_label;
    private TextView tv_pos;
    private TextView tv_public_stem;
    private TextView tv_score;
    private RecyclerView rc_images;
    private RecyclerView recylerview;
    /**
     * Rebuilt on every initUI call; the click handlers and service callbacks all refresh rows
     * through this field, so they assume it has been created.
     */
    BaseRecylerViewAdapter<EntityMediaQuestion.DataBean.ChoicesBean, BaseRecylerViewHolder> adapter;
    BaseRecylerViewAdapter<String, BaseRecylerViewHolder> adapterImage;
    /**
     * Relative image paths from the question's comma-separated image string; BASE_URL_PIC is
     * prepended only when loading or opening them.
     */
    List<String> datalistImage = new ArrayList<>();
    public EntityMediaQuestion.DataBean dataBean;
    /**
     * Sub-items of the current question, shared by reference with adapter through setDatas, so
     * in-place flag changes show up after a notify call.
     */
    List<EntityMediaQuestion.DataBean.ChoicesBean> datalist = new ArrayList<>();

    public int pos;
    /**
     * Questions per page, used to turn the in-page pos into an absolute number; initData
     * overwrites the 20 with the "pageNum" argument, whose fallback is 0.
     */
    private int pageNum = 20;
    public int quesNum = 0;
    public int page = 0;
    /**
     * source and firstCateID are both written into every answer record and passed to getKid when
     * doback builds record keys.
     */
    public int source = 0;
    public String firstCateID = "";//一级分类ID
    /**
     * At most one playback player is kept; startPlayRecord releases the previous one before
     * creating a new one.
     */
    MediaPlayer mediaPlayer;//播放器
    /**
     * Index into datalist of the item whose recording is being started or stopped; the service
     * callbacks read it because they receive no position of their own.
     */
    public int recordingPos = 0;
    /**
     * Set by stopRecord just before the service stops: true means the finished file is deleted in
     * doback instead of being saved.
     */
    public boolean isCancelRecording = false;

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected int getLayoutRes() {

        return R.layout.fragment_media_dati;
    }

    /**
     * Views must be bound first because initData ends in initUI and the theme and font methods,
     * which all return early while the views are still null.
     */
    @Override
    protected void initView(View view) {
        findViewById();
        initData();
        setListener();
    }


    /**
     * The getItemDecorationCount checks keep the 15dp vertical spacer from being added a second
     * time if this runs again on the same RecyclerView; both lists get a vertical
     * LinearLayoutManager.
     */
    protected void findViewById() {
        ll_root=(LinearLayout) rootView.findViewById(R.id.ll_root);
        ly_bg = (LinearLayout) rootView.findViewById(R.id.ly_bg);
        cy_stem = (ConstraintLayout) rootView.findViewById(R.id.cy_stem);
        tv_label = (TextView) rootView.findViewById(R.id.tv_label);
        tv_pos = (TextView) rootView.findViewById(R.id.tv_pos);
        tv_public_stem = (TextView) rootView.findViewById(R.id.tv_public_stem);
        tv_score = (TextView) rootView.findViewById(R.id.tv_score);
        rc_images = (RecyclerView) rootView.findViewById(R.id.rc_images);
        rc_images.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (rc_images.getItemDecorationCount() == 0) {
            rc_images.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(mContext, 15f)));
        }

        rc_images.setHasFixedSize(true);
        rc_images.setNestedScrollingEnabled(false);
        recylerview = (RecyclerView) rootView.findViewById(R.id.recylerview);
        recylerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (recylerview.getItemDecorationCount() == 0) {
            recylerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(mContext, 15f)));
        }

        recylerview.setHasFixedSize(true);
        recylerview.setNestedScrollingEnabled(false);
    }


    protected void initData() {
        // Requires arguments to have been set on the fragment; getArguments returns null otherwise
        // and the getInt calls below would throw.
        Bundle bundle = getArguments();
        pos = bundle.getInt("position", 0);
        quesNum = bundle.getInt("quesNum", 0);
        pageNum = bundle.getInt("pageNum", 0);
        page = bundle.getInt("page", 0);
        source = bundle.getInt("source", 0);
        firstCateID = bundle.getString("firstCateID");
        // A missing firstCateID is normalised to "" because it is stored in records and used
        // inside record keys in doback.
        if (new EmptyUtil().isEmpty(firstCateID)) {
            firstCateID = "";
        }

        // Theme and font sizes are applied to the static views before initUI fills them; initUI
        // itself only shows something if setData already supplied dataBean.
        changeSunNightModel();
        changeFontModel();
        initUI();
    }

    /**
     * May be called before or after the view exists: before, initUI returns at its tv_label check
     * and initData draws the question later; after, the question is redrawn at once.
     */
    public void setData(EntityMediaQuestion.DataBean dataBean) {
        this.dataBean = dataBean;
        initUI();
    }

    /**
     * Pushes the changed question back to the host so its copy keeps the new flags; the host must
     * be an ActivitySkillDaTi or the cast throws, and a detached fragment does nothing.
     */
    public void updateData(int pos, EntityMediaQuestion.DataBean dataBean) {
        ActivitySkillDaTi parent = (ActivitySkillDaTi) getActivity();
        if (parent==null) {
            return;
        }
        parent.updateData(pos, dataBean);
    }

    /**
     * Turns paging in the host on or off; startRecording turns it off, and doback and doback2 turn
     * it back on.
     */
    public void setViewPagerScroll(boolean isVpScroll) {
        ActivitySkillDaTi parent = (ActivitySkillDaTi) getActivity();
        if (parent==null) {
            return;
        }
        parent.setViewPagerScroll(isVpScroll);
    }

    private void initUI() {
        // Two guards: no question yet, or views not yet bound (tv_label null). Either way nothing
        // is drawn and a later setData or initData call retries.
        if (new EmptyUtil().isEmpty(dataBean)) {
            return;
        }

        if (tv_label == null) {
            return;
        }

        tv_label.setText("【" + dataBean.getLabel_name() + "】");
        // Absolute number out of the total, e.g. pos 2 on page 1 with pageNum 20 and quesNum 45
        // gives "23/45".
        tv_pos.setText((pos + 1 + page * pageNum) + "/" + quesNum);

        try {
            // The stem arrives encrypted; the key comes from the question's encryption string. If
            // decryption or formatting throws, the stem keeps its previous text and the trace is
            // only printed.
            tv_public_stem.setText(formattedTiGanHtml(AesUtil.desEncrypt(dataBean.getQuestion(), AesUtil.getPassword(dataBean.getEncryptionStr())), tv_public_stem));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_score.setText("【本题总分：" + dataBean.getScore() + "分】");
        // Images are filled before the choices; each of the two list setups builds a fresh adapter
        // over its shared list.
        handleImagesData(dataBean.getImages());
        initImagesRecylerView();
        handleData(dataBean.getChoices());
        showRecylcerView();
    }

    /**
     * Refills the shared list in place so an existing adapter sees the new items, and hides the
     * list when there are none.
     */
    private void handleData(List<EntityMediaQuestion.DataBean.ChoicesBean> list) {
        datalist.clear();
        if (!new EmptyUtil().isEmpty(list)) {
            datalist.addAll(list);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (datalist.size() > 0) {
            recylerview.setVisibility(View.VISIBLE);
        } else {
            recylerview.setVisibility(View.GONE);
        }
    }

    /**
     * With no items the method returns before creating an adapter; otherwise a new adapter
     * replaces the old one, which drops any state held only by the previous adapter.
     */
    private void showRecylcerView() {

        if (new EmptyUtil().isEmpty(datalist)) {
            return;
        }

        adapter = new BaseRecylerViewAdapter<EntityMediaQuestion.DataBean.ChoicesBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill_question, parent, false);
                return new BaseRecylerViewHolder(view);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ConstraintLayout cy_root = (ConstraintLayout) holder.getView(R.id.cy_root);
                TextView tv_stem = (TextView) holder.getView(R.id.tv_stem);
                LinearLayout ly_sound_recording_status = (LinearLayout) holder.getView(R.id.ly_sound_recording_status);
                GifImageView iv_sound_recording_status = (GifImageView) holder.getView(R.id.iv_sound_recording_status);
                TextView tv_sound_recording_tip = (TextView) holder.getView(R.id.tv_sound_recording_tip);
                LinearLayout ly_status = (LinearLayout) holder.getView(R.id.ly_status);
                ImageView iv_status = (ImageView) holder.getView(R.id.iv_status);
                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                RecyclerView rc_analysis = (RecyclerView) holder.getView(R.id.rc_analysis);
                TextView tv_analysis_status = (TextView) holder.getView(R.id.tv_analysis_status);
                // Night-model value "0" selects the day palette; any other value selects the night
                // colours and the dark card background.
                if (UserData.getSunNightModel(mContext).equals("0")) {
                    tv_stem.setTextColor(sun_font_color);
                    tv_sound_recording_tip.setTextColor(sun_font_color);
                    tv_status.setTextColor(sun_font_color);
                    tv_analysis_status.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), Utils.dp2px(mContext, 1), Color.parseColor("#FFFFFF"), Utils.dp2px(mContext, 13)));
                    cy_root.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(mContext, 5)));
                } else {
                    tv_stem.setTextColor(night_font_color);
                    tv_sound_recording_tip.setTextColor(sun_font_color);
                    tv_status.setTextColor(night_font_color);
                    tv_analysis_status.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), Utils.dp2px(mContext, 1), Color.parseColor("#393939"), Utils.dp2px(mContext, 13)));
                    cy_root.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#393939"), 0, Color.parseColor("#393939"), Utils.dp2px(mContext, 5)));
                }


                // Font setting "0", "1" or "2" gives stem sizes 15, 17 or 19sp; any other value
                // leaves the sizes from the layout or from an earlier bind of this recycled view.
                if (UserData.getTiKuFontSize(mContext).equals("0")) {
                    tv_stem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tv_sound_recording_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv_analysis_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                } else if (UserData.getTiKuFontSize(mContext).equals("1")) {
                    tv_stem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    tv_sound_recording_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv_analysis_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else if (UserData.getTiKuFontSize(mContext).equals("2")) {
                    tv_stem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    tv_sound_recording_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv_analysis_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }

                EntityMediaQuestion.DataBean.ChoicesBean bean = datalist.get(position);
                // For question type 1 the per-item stem is hidden; otherwise it is numbered from
                // 1, so position 0 shows "1." before the item name.
                if (dataBean.getType() == 1) {
                    tv_stem.setVisibility(View.GONE);
                } else {
                    tv_stem.setText(formattedTiGanHtml(BaseApplication.test + (position + 1) + "." + bean.getName(), tv_stem));
                    tv_stem.setVisibility(View.VISIBLE);
                }

                ly_sound_recording_status.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), Utils.dp2px(mContext, 50)));

                // Record button icon: status 0 is idle, 1 is recording; other values keep whatever
                // image the recycled view already had.
                switch (bean.getRecording_status()) {
                    case 0:
                        iv_sound_recording_status.setImageResource(R.drawable.icon_no_record);
                        break;
                    case 1:
                        iv_sound_recording_status.setImageResource(R.drawable.icon_recording);
                        break;
                    default:
                        break;
                }

                // Tip text depends on both flags, e.g. recording_status 1 with
                // history_record_status 1 warns that the new recording will replace the saved one;
                // unmatched combinations leave content empty.
                String content = "";
                switch (bean.getRecording_status()) {
                    case 0:
                        switch (bean.getHistory_record_status()) {
                            case 0:
                                content = "请按照试题要求，<br/>点击左侧录音按钮开始作答。";
                                break;
                            case 1:
                                content = "已完成作答<br/>可查看参考答案或重新录制";
                                break;
                            default:
                                break;
                        }

                        break;
                    case 1:
                        switch (bean.getHistory_record_status()) {
                            case 0:
                                content = TextUtils.textAddColor("#298DFF", "正在录音...<br/>") + "点击左侧按钮完成录音...";
                                break;
                            case 1:
                                content = TextUtils.textAddColor("#298DFF", "正在录音...<br/>") + "完成后将覆盖上次作答录音...";
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }

                tv_sound_recording_tip.setText(Html.fromHtml(content));
                // Secondary button: while recording it becomes "cancel"; when idle it is hidden
                // without a saved answer, or shows play or pause depending on
                // history_record_play_status.
                switch (bean.getRecording_status()) {
                    case 0:
                        switch (bean.getHistory_record_status()) {
                            case 0:
                                ly_status.setVisibility(View.GONE);
                                break;
                            case 1:
                                switch (bean.getHistory_record_play_status()) {
                                    case 0:
                                        iv_status.setImageResource(R.drawable.icon_play_record);
                                        tv_status.setText("播放录音");
                                        ly_status.setVisibility(View.VISIBLE);
                                        break;
                                    case 1:
                                        iv_status.setImageResource(R.drawable.icon_stop_record);
                                        tv_status.setText("暂停播放");
                                        ly_status.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }

                        break;
                    case 1:
                        iv_status.setImageResource(R.drawable.icon_cancel_record);
                        tv_status.setText("取消录音");
                        ly_status.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }


                tv_sound_recording_tip.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F1F8FF"), Utils.dp2px(mContext, 0), Color.parseColor("#F1F8FF"), Utils.dp2px(mContext, 10)));
                // Model 1 always shows the reference answer and hides the toggle; other models
                // show or hide the answers according to answer_show_status.
                if (dataBean.getModel() == 1) {
                    tv_analysis_status.setVisibility(View.GONE);
                    tv_analysis_status.setText("收起答案");
                    rc_analysis.setVisibility(View.VISIBLE);
                    List<EntityMediaQuestion.DataBean.ChoicesBean.JxBean> datalist_jx = handleAnalysisData(bean.getJx());
                    initAnalysisRecylerView(rc_analysis, datalist_jx);
                } else {
                    tv_analysis_status.setVisibility(View.VISIBLE);
                    switch (bean.getAnswer_show_status()) {
                        case 0:
                            tv_analysis_status.setText("参考答案");
                            rc_analysis.setVisibility(View.GONE);
                            break;
                        case 1:
                            tv_analysis_status.setText("收起答案");
                            rc_analysis.setVisibility(View.VISIBLE);
                            List<EntityMediaQuestion.DataBean.ChoicesBean.JxBean> datalist_jx = handleAnalysisData(bean.getJx());
                            initAnalysisRecylerView(rc_analysis, datalist_jx);
                            break;
                        default:
                            break;
                    }
                }

                // Flips answer_show_status on the bound bean, redraws all rows, then hands the
                // changed question to the host so the choice survives outside this fragment.
                tv_analysis_status.setOnClickListener(v -> {
                    if (bean.getAnswer_show_status() == 1) {//已经展开的要收起
                        bean.setAnswer_show_status(0);
                    } else {
                        bean.setAnswer_show_status(1);
                    }
                    adapter.notifyDataSetChanged();
                    updateData(pos, dataBean);
                });

                // The lambdas capture the bind-time position, so the handlers act on datalist at
                // that index.
                ly_sound_recording_status.setOnClickListener(view -> {
                    changeRecording(position);
                });
                ly_status.setOnClickListener(view -> {
                    playOrCancelRecord(position);
                });
            }
        };
        adapter.setDatas(datalist);
        recylerview.setAdapter(adapter);
    }


    /**
     * Returns true when some item other than position is playing. Passing -1 checks every item; a
     * position at or past the list size returns false straight away, e.g. size 3 with position 3
     * gives false even if item 0 is playing.
     */
    public boolean isOtherRecordPlaying(int position) {
        boolean isPlaying = false;
        if (new EmptyUtil().isEmpty(datalist)) {
            return isPlaying;
        }

        if (datalist.size() <= position) {
            return isPlaying;
        }

        for (int i = 0; i < datalist.size(); i++) {
            EntityMediaQuestion.DataBean.ChoicesBean bean = datalist.get(i);
            if (bean.getHistory_record_play_status() == 1 && position != i) {
                isPlaying = true;
                return isPlaying;
            }
        }
        return isPlaying;
    }

    /**
     * Same contract as isOtherRecordPlaying but for recording_status 1; -1 checks all items and an
     * out-of-range position returns false.
     */
    public boolean isOtherRecording(int position) {
        boolean isRecording = false;
        if (new EmptyUtil().isEmpty(datalist)) {
            return isRecording;
        }

        if (datalist.size() <= position) {
            return isRecording;
        }

        for (int i = 0; i < datalist.size(); i++) {
            EntityMediaQuestion.DataBean.ChoicesBean bean = datalist.get(i);
            if (bean.getRecording_status() == 1 && position != i) {
                isRecording = true;
                return isRecording;
            }
        }
        return isRecording;
    }

    /**
     * Record button click: if this item is idle it starts a new recording, otherwise it stops and
     * keeps the current one via stopRecord(position, true).
     */
    private void changeRecording(int position) {
        if (new EmptyUtil().isEmpty(datalist)) {
            return;
        }

        if (datalist.size() <= position) {
            return;
        }

        if (datalist.get(position).getRecording_status() == 0) {
            boolean isOtherRecording = isOtherRecording(position);
            // Here -1 means any playing item blocks recording, including this item's own playback,
            // while isOtherRecording skips this item itself.
            boolean isOtherPlaying = isOtherRecordPlaying(-1);

            if (isOtherRecording) {
                Utils.showtoast(mContext, "请结束录音后再执行其他操作");
                return;
            }

            if (isOtherPlaying) {
                Utils.showtoast(mContext, "请结束播放后再执行其他操作");
                return;
            }
            // Stored before the permission request because the service callbacks later read
            // recordingPos to know which item the recording belongs to.
            recordingPos = position;
            PermissionsUtil.getInstance().requestRecordAudioPerm(getActivity(), "", new PermissionsUtil.BaseRequestCallback() {
                @Override
                public void onCallBack() {
                    // Runs only from the permission callback; startRecord receives connection,
                    // whose onServiceConnected registers this fragment and starts the service
                    // recording.
                    new RecordManager().checkRecordFolder(mContext);
                    new RecordManager().startRecord(mContext, getActivity(), connection);
                }
            });

        } else {
            // Item already recording: a second tap on the record button ends it and keeps the
            // file.
            stopRecord(position, true);
        }

    }

    /**
     * Secondary button click: while recording it cancels; when idle it toggles playback of the
     * saved answer, refusing to start while anything records or another item plays.
     */
    private void playOrCancelRecord(int position) {
        if (new EmptyUtil().isEmpty(datalist)) {
            return;
        }

        if (datalist.size() <= position) {
            return;
        }

        if (datalist.get(position).getRecording_status() == 0) {
            if (datalist.get(position).getHistory_record_play_status() == 0) {
                boolean isOtherRecording = isOtherRecording(-1);
                boolean isOtherPlaying = isOtherRecordPlaying(position);

                if (isOtherRecording) {
                    Utils.showtoast(mContext, "请结束录音后再执行其他操作");
                    return;
                }

                if (isOtherPlaying) {
                    Utils.showtoast(mContext, "请结束播放后再执行其他操作");
                    return;
                }
                startPlayRecord(position);
            } else {
                stopPlayRecord(position);
            }
        } else {
            stopRecord(position, false);
        }
    }

    private void stopRecord(int position, boolean isStopRecord) {
        // The stopping item becomes recordingPos, and the cancel flag is set before the service
        // stops so doback can read it; isStopRecord true keeps the file, false discards it.
        recordingPos = position;
        if (isStopRecord) {
            isCancelRecording = false;
        } else {
            isCancelRecording = true;
        }
        new RecordManager().stopRecord(getActivity(), connection);
    }

    private void stopPlayRecord(int position) {
        // Stops the shared player, then clears the play flag and redraws only that row.
        new RecordManager().stopPlayRecord(mediaPlayer);
        datalist.get(position).setHistory_record_play_status(0);
        adapter.notifyItemChanged(position);
    }

    /**
     * 开始播放录音
     */

    private void startPlayRecord(int position) {
        // Plays the saved answer at position: needs a stored path, then storage permission, then
        // an existing file; each failure shows a toast and leaves the play flag at 0.
        if (Utils.isEmpty(datalist.get(position).getHistory_path())) {
            Utils.showtoast(mContext, "未找到历史录音文件");
            return;
        }

        PermissionsUtil.getInstance().requestStoragePerm(getActivity(), "", new PermissionsUtil.BaseRequestCallback() {
            @Override
            public void onCallBack() {

                File file = new File(datalist.get(position).getHistory_path());
                if (!file.exists()) {
                    Utils.showtoast(mContext, "录音文件丢失");
                    return;
                }

                // Any previous player is released before a new one is created, so at most one
                // plays at a time.
                new RecordManager().releaseRecord(mediaPlayer);
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(datalist.get(position).getHistory_path());
                    // Preparation is asynchronous; the play flag becomes 1 only in onPrepared, so
                    // the row shows "pause" only once audio actually starts.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            new RecordManager().startPlayRecord(mediaPlayer);
                            setHistoryRecordPlayStatus(position, 1);
                        }
                    });

                    // Clears the play flag on error; returning false lets MediaPlayer also call
                    // the completion listener, which clears the same flag again.
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                            setHistoryRecordPlayStatus(position, 0);
                            return false;
                        }
                    });
                    mediaPlayer.setOnCompletionListener(mp -> {
                        setHistoryRecordPlayStatus(position, 0);
                    });
                } catch (Exception e) {
                    // A setDataSource or prepare failure is only printed; the play flag stays at 0
                    // because onPrepared never runs.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Writes the play flag for one item and redraws just that row; position must be inside
     * datalist.
     */
    private void setHistoryRecordPlayStatus(int position, int recording_status) {
        datalist.get(position).setHistory_record_play_status(recording_status);
        adapter.notifyItemChanged(position);
    }

    /**
     * Splits the comma-separated paths into the shared list, e.g. "a.png,b.png" gives two entries;
     * Java's split drops trailing empty pieces but keeps inner empty ones.
     */
    private void handleImagesData(String imgUrls) {
        datalistImage.clear();
        if (!new EmptyUtil().isEmpty(imgUrls)) {
            String[] urls = imgUrls.split(",");
            if (urls != null && urls.length > 0) {
                for (int i = 0; i < urls.length; i++) {
                    datalistImage.add(urls[i]);
                }
            }
        }
        if (adapterImage != null) {
            adapterImage.notifyDataSetChanged();
        }
        if (datalistImage.size() > 0) {
            rc_images.setVisibility(View.VISIBLE);
        } else {
            rc_images.setVisibility(View.GONE);
        }
    }

    /**
     * Every image is bound with the shared display options; tapping any image opens the full-size
     * viewer over the whole set.
     */
    private void initImagesRecylerView() {
        adapterImage = new BaseRecylerViewAdapter<String, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
                return new BaseRecylerViewHolder(view);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ImageView imageview = (ImageView) holder.getView(R.id.imageview);
                LinearLayout ly = (LinearLayout) holder.getView(R.id.ly);
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalistImage.get(position), imageview, BaseApplication.OPTIONS_NORMAL);
                imageview.setVisibility(View.VISIBLE);

                ly.setOnClickListener(view -> {
                    // All images are added, so the start index equals the tapped position, e.g.
                    // tapping the second of three opens the viewer at index 1.
                    ArrayList<String> urls = new ArrayList<>();
                    int index = 0;
                    for (int i = 0; i < datalistImage.size(); i++) {
                        urls.add(UrlTools.BASE_URL_PIC + datalistImage.get(i));
                        if (i == position) {
                            index = urls.size() - 1;//第一页从索引0开始
                        }
                    }

                    if (urls.size() > 0) {
                        Intent intent = new Intent(mContext, ActivityMySkim.class);
                        intent.putStringArrayListExtra("image_urls", urls);
                        intent.putExtra("image_index", index);
                        startActivity(intent);
                    }
                });
            }
        };
        adapterImage.setDatas(datalistImage);
        rc_images.setAdapter(adapterImage);
    }


    /**
     * Returns a new list: the item's explanations, or one placeholder entry saying no explanation
     * exists, so callers always get at least one row.
     */
    private List<EntityMediaQuestion.DataBean.ChoicesBean.JxBean> handleAnalysisData(List<EntityMediaQuestion.DataBean.ChoicesBean.JxBean> list) {
        List<EntityMediaQuestion.DataBean.ChoicesBean.JxBean> datalist_jx = new ArrayList<>();

        if (!new EmptyUtil().isEmpty(list)) {
            datalist_jx.addAll(list);
        } else {
            EntityMediaQuestion.DataBean.ChoicesBean.JxBean bean = new EntityMediaQuestion.DataBean.ChoicesBean.JxBean();
            bean.setDesc("当前试题暂无解析");
            datalist_jx.add(bean);
        }

        return datalist_jx;
    }

    /**
     * 解析数据
     */
    private void initAnalysisRecylerView(RecyclerView recylerview_analysis_status, List<EntityMediaQuestion.DataBean.ChoicesBean.JxBean> datalist_jx) {
        // Gives the item's answer list its own layout manager and a new adapter on each bind;
        // every row shows text and image only when present and follows the current theme and font
        // setting.
        LinearLayoutManager layoutmanager_analysis_status = new LinearLayoutManager(mContext);
        layoutmanager_analysis_status.setOrientation(LinearLayoutManager.VERTICAL);
        recylerview_analysis_status.setLayoutManager(layoutmanager_analysis_status);
        BaseRecylerViewAdapter<EntityMediaQuestion.DataBean.ChoicesBean.JxBean, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<EntityMediaQuestion.DataBean.ChoicesBean.JxBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tiku_dati_testsite, parent, false);
                return new BaseRecylerViewHolder(view);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                TextView textview = (TextView) holder.getView(R.id.textview);
                ImageView imageview = (ImageView) holder.getView(R.id.imageview);
                LinearLayout ly = (LinearLayout) holder.getView(R.id.ly);

                EntityMediaQuestion.DataBean.ChoicesBean.JxBean item = datalist_jx.get(position);

                if (!new EmptyUtil().isEmpty(item.getDesc())) {
                    // Explanation text is rendered through the same HTML formatter as the stem, so
                    // inline HTML images also load.
                    textview.setText(formattedTiGanHtml(BaseApplication.test + datalist_jx.get(position).getDesc(), textview));
                    textview.setVisibility(View.VISIBLE);
                } else {
                    textview.setVisibility(View.GONE);
                }
                if (!new EmptyUtil().isEmpty(item.getImage())) {
                    ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + item.getImage(), imageview, BaseApplication.OPTIONS_NORMAL);
                    imageview.setVisibility(View.VISIBLE);
                } else {
                    imageview.setVisibility(View.GONE);
                }

                if (UserData.getSunNightModel(mContext).equals("0")) {
                    textview.setTextColor(sun_font_color);
                } else {
                    textview.setTextColor(night_font_color);
                }

                if (UserData.getTiKuFontSize(mContext).equals("0")) {
                    textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                } else if (UserData.getTiKuFontSize(mContext).equals("1")) {
                    textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                } else if (UserData.getTiKuFontSize(mContext).equals("2")) {
                    textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                }

                // Only rows with an image react to taps. The viewer list holds just the rows that
                // have images, so the index counts image rows: rows [text, img, img] with the
                // third tapped give index 1.
                ly.setOnClickListener(view -> {
                    if (!new EmptyUtil().isEmpty(item.getImage())) {
                        ArrayList<String> urls = new ArrayList<>();
                        int index = 0;
                        for (int i = 0; i < datalist_jx.size(); i++) {
                            if (!new EmptyUtil().isEmpty(datalist_jx.get(i).getImage())) {
                                urls.add(UrlTools.BASE_URL_PIC + datalist_jx.get(i).getImage());
                                if (i == position) {
                                    index = urls.size() - 1;//第一页从索引0开始
                                }
                            }
                        }

                        if (urls.size() > 0) {
                            Intent intent = new Intent(mContext, ActivityMySkim.class);
                            intent.putStringArrayListExtra("image_urls", urls);
                            intent.putExtra("image_index", index);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        adapter.setDatas(datalist_jx);

        recylerview_analysis_status.setAdapter(adapter);

        if (!new EmptyUtil().isEmpty(datalist_jx)) {
            recylerview_analysis_status.setVisibility(View.VISIBLE);
        } else {
            recylerview_analysis_status.setVisibility(View.GONE);
        }

    }

    protected void setListener() {

    }

    /**
     * Restyles the stem card and its texts for the current day or night setting and redraws the
     * rows; returns early until the views are bound, and falls back to the application context
     * when detached.
     */
    public void changeSunNightModel() {
        if (ly_bg==null) {
            return;
        }
        Log.e("夜间模式", "Fragemnt改变样式");
        Context context = getActivity();
        if (context == null) {
            context = BaseApplication.context;
        }
        if (UserData.getSunNightModel(context).equals("0")) {
            ll_root.setBackgroundColor(sun_bg_color);
            ly_bg.setBackgroundColor(sun_bg_color);
            cy_stem.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(mContext, 5)));
            tv_pos.setTextColor(sun_font_color);
            tv_public_stem.setTextColor(sun_font_color);
            tv_score.setTextColor(Color.parseColor("#999999"));
        } else {
            ll_root.setBackgroundColor(night_bg_color);
            ly_bg.setBackgroundColor(night_bg_color);
            cy_stem.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#393939"), 0, Color.parseColor("#393939"), Utils.dp2px(mContext, 5)));
            tv_pos.setTextColor(night_font_color);
            tv_public_stem.setTextColor(night_font_color);
            tv_score.setTextColor(night_font_color);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies font setting "0", "1" or "2" to the stem card, e.g. stem 15, 17 or 19sp, then
     * redraws the rows so their sizes follow; other values change nothing.
     */
    public void changeFontModel() {
        if (ly_bg==null) {
            return;
        }
        Context context = getActivity();
        if (context == null) {
            context = BaseApplication.context;
        }

        if (UserData.getTiKuFontSize(context).equals("0")) {
            tv_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv_pos.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv_public_stem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (UserData.getTiKuFontSize(context).equals("1")) {
            tv_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_pos.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_public_stem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        } else if (UserData.getTiKuFontSize(context).equals("2")) {
            tv_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_pos.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_public_stem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Formats HTML text for the given TextView; inline http images are loaded into that view with
     * R.drawable.ig_tiku_default as the default drawable and 20dp converted to pixels for both
     * size arguments.
     */
    private Spanned formattedTiGanHtml(String content, TextView textview) {
        return HtmlFormatter.formatHtml(new HtmlFormatterBuilder().setHtml(content)
                .setImageGetter(new HtmlHttpResImageGetter(getActivity(), textview, "", R.drawable.ig_tiku_default,
                        false, false, Utils.dip2Px(getActivity(), 20), Utils.dip2Px(getActivity(), 20))));
    }

    /**
     * Service callback when a recording ends, with the file path. It keeps or deletes the file for
     * the item at recordingPos, and in every case past the guards that item leaves the recording
     * state and paging is unlocked.
     */
    @Override
    public void doback(String url) {
        // An empty path only raises the toast here; execution continues, so the status reset at
        // the end still runs unless the list guards return first.
        if (new EmptyUtil().isEmpty(url)) {
            Utils.showtoast(getActivity(), "录音失败");
        }

        if (new EmptyUtil().isEmpty(datalist)) {
            return;
        }

        if (datalist.size() <= recordingPos) {
            return;
        }
        // A cancelled recording is deleted and nothing is stored; without cancel and without a
        // path, nothing is stored either.
        if (isCancelRecording) {
            Utils.showtoast(getActivity(), "已取消本次录音");
            FileUtils.deleteFile(url);
        } else if (!new EmptyUtil().isEmpty(url)) {
            SkillQuestionDaTiJiLuModel modelTest = new SkillQuestionDaTiJiLuModel();
            // Category-level record: second category and question id are "0", and the status holds
            // the absolute question index pos + page * pageNum, e.g. 2 + 1 * 20 = 22.
            modelTest.setKid(SkillQuestionDaTiJiLuControll.getInstance(mContext).getKid(TiKuUtils.getSubjectId(mContext), source + "", firstCateID, "0", "0"));
            modelTest.setMajor_id(TiKuUtils.getSubjectId(mContext));
            modelTest.setFirst_cate_id(firstCateID);
            modelTest.setSecond_cate_id("0");
            modelTest.setQuestion_id("0");
            modelTest.setQue_num(quesNum);
            modelTest.setSources(source);
            modelTest.setStatus(pos + page * pageNum);
            modelTest.setPath("");
            SkillQuestionDaTiJiLuControll.getInstance(mContext).addQuestion(modelTest);

            SkillQuestionDaTiJiLuModel modelUnit = new SkillQuestionDaTiJiLuModel();
            // Unit-level record for this question, keyed by its id, with que_num equal to the
            // number of sub-items.
            modelUnit.setKid(SkillQuestionDaTiJiLuControll.getInstance(mContext).getKid(TiKuUtils.getSubjectId(mContext), source + "", firstCateID, dataBean.getId(), "0"));
            modelUnit.setMajor_id(TiKuUtils.getSubjectId(mContext));
            modelUnit.setFirst_cate_id(firstCateID);
            modelUnit.setSecond_cate_id(dataBean.getId());
            modelUnit.setQuestion_id("0");
            modelUnit.setQue_num(datalist.size());
            modelUnit.setSources(source);
            modelUnit.setPath("");

            // Item-level key adds the sub-item uuid, so each sub-item keeps exactly one saved
            // answer per subject, source, category and question.
            String kid = SkillQuestionDaTiJiLuControll.getInstance(mContext).getKid(TiKuUtils.getSubjectId(mContext), source + "", firstCateID, dataBean.getId(), datalist.get(recordingPos).getUuid());
            SkillQuestionDaTiJiLuModel model = SkillQuestionDaTiJiLuControll.getInstance(mContext).findQuestion(kid);

            // The old audio file of this item is deleted before the new record replaces it, so
            // re-recording leaves no orphaned file.
            if (model != null) {
                FileUtils.deleteFile(model.getPath());
            }

            SkillQuestionDaTiJiLuModel modelQuestion = new SkillQuestionDaTiJiLuModel();
            modelQuestion.setKid(kid);
            modelQuestion.setMajor_id(TiKuUtils.getSubjectId(mContext));
            modelQuestion.setFirst_cate_id(firstCateID);
            modelQuestion.setSecond_cate_id(dataBean.getId());
            modelQuestion.setQuestion_id(datalist.get(recordingPos).getUuid());
            modelQuestion.setQue_num(1);
            modelQuestion.setSources(source);
            modelQuestion.setStatus(1);
            modelQuestion.setPath(url);

            SkillQuestionDaTiJiLuControll.getInstance(mContext).addUnit(modelUnit, modelQuestion);

            // history_record_status is read before it is set to 1 below, which is how a
            // re-recording is told apart from a first save.
            if (datalist.get(recordingPos).getHistory_record_status() == 1) {
                Utils.showtoast(mContext, "录音记录已覆盖");
            } else {
                Utils.showtoast(mContext, "录音已保存");
            }

            // The item's path and history flag are taken from the stored record, so if the lookup
            // finds nothing the row keeps its old state.
            SkillQuestionDaTiJiLuModel findQuestion = SkillQuestionDaTiJiLuControll.getInstance(mContext).findQuestion(kid);
            if (findQuestion != null) {
                datalist.get(recordingPos).setHistory_path(findQuestion.getPath());
                datalist.get(recordingPos).setHistory_record_status(1);
            }
            updateData(pos, dataBean);

        }
        // Runs for cancel, save and empty-path cases alike: the row returns to idle and paging is
        // unlocked.
        datalist.get(recordingPos).setRecording_status(0);
        adapter.notifyItemChanged(recordingPos);
        setViewPagerScroll(true);

    }

    /**
     * Service callback once recording has really begun: marks the item at recordingPos as
     * recording and locks paging until doback or doback2.
     */
    @Override
    public void startRecording() {
        if (new EmptyUtil().isEmpty(datalist)) {
            return;
        }

        if (datalist.size() <= recordingPos) {
            return;
        }
        datalist.get(recordingPos).setRecording_status(1);
        adapter.notifyItemChanged(recordingPos);
        setViewPagerScroll(false);
        Utils.showtoast(mContext, "开始录音");
    }

    /**
     * Service callback for a recording judged too short: the toast is shown first, then the item
     * returns to idle and paging is unlocked, with nothing saved.
     */
    @Override
    public void doback2() {
        Utils.showtoast(getActivity(), "答题时间过短，请重新答题！");
        if (new EmptyUtil().isEmpty(datalist)) {
            return;
        }

        if (datalist.size() <= recordingPos) {
            return;
        }
        datalist.get(recordingPos).setRecording_status(0);
        adapter.notifyItemChanged(recordingPos);
        setViewPagerScroll(true);
    }

    @Override
    protected void onFragmentPause() {
        // Any item playing when the fragment pauses stops the shared player, and every item's play
        // flag is cleared so no row stays on "pause".
        if (isOtherRecordPlaying(-1)) {
            new RecordManager().stopPlayRecord(mediaPlayer);
            for (int i = 0; i < datalist.size(); i++) {
                setHistoryRecordPlayStatus(i, 0);
            }
        }
    }

    /**
     * Bound by RecordManager when recording starts or stops; it wires the service back to this
     * fragment.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            RecordingService.MyBinder binder = (RecordingService.MyBinder) service;
            RecordingService recordingService = binder.getService();
            // The callback is registered before startRecording so the service's startRecording
            // notification already reaches this fragment.
            recordingService.setCallback(FragmentMediaDaTi.this);
            recordingService.startRecording();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called only if an established connection is lost; the toast reports a recording
            // failure but no item flag is reset here.
            Utils.showtoast(mContext, "开始录音失败！");
        }
    };

    int white_color = Color.parseColor("#FFFFFF");
    /**
     * Day palette is used when the night-model setting is "0"; the night_ values below are used
     * otherwise.
     */
    int sun_font_color = Color.parseColor("#333333");
    int sun_bg_color = Color.parseColor("#FAFAFA");
    int black_color = Color.parseColor("#1E1F21");


    int night_font_color = Color.parseColor("#FFFFFF");
    int night_bg_color = Color.parseColor("#222222");
}
