/*
 * Shows the daily practice page. It fetches the day's record for the current subject and fills the
 * header, progress, target and membership views from it, and its buttons open the answer, target,
 * report or membership screens. The loaded record is kept in a field that every button handler
 * reads, so those handlers rely on at least one successful load having happened. Answer, target
 * and report screens are started for a result, and a successful return reloads the page. The share
 * action fetches its data once and reuses it afterward.
 */
package com.dorlalio.kfpt.questionbank.ui.meiriyilian;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.databinding.ActivityDayPracticeBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.QuesModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DayPractice;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Share_Utils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;

public class Activity_DayPractice extends BaseActivity {
    /**
     * One model instance serves all four requests made from this page.
     */
    private QuesModel quesModel = new QuesModel();
    /**
     * Wraps the refresh layout so the page can switch between loading, error and content states.
     */
    private LoadService mLoadService;
    /**
     * Last record returned by getDayPractice; it is null until the first load completes and is
     * replaced on every reload.
     */
    private Entity_DayPractice entity;
    /**
     * Share payload cached after the first successful fetch, so later taps share straight away
     * without a new request.
     */
    private JsonObject shareInfo;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Assigns the binding that every other method here reads, and passes its root to the
        // inherited view field.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_day_practice);
        view = mBinding.getRoot();
    }

    ActivityDayPracticeBinding mBinding;

    @Override
    protected void findViewById() {
        // Gives each button a rounded background with a 20dp radius, using one colour for the
        // answer and new-paper buttons and another for re-answer.
        mBinding.tvAnswer.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#248BFF"), 0, Color.parseColor("#248BFF"), Utils.dp2px(20.0F)));
        mBinding.tvReanswer.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFB12A"), 0, Color.parseColor("#FFB12A"), Utils.dp2px(20.0F)));
        mBinding.tvNewPaper.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#248BFF"), 0, Color.parseColor("#248BFF"), Utils.dp2px(20.0F)));
        // mutate() gives this drawable its own state, so the white tint does not recolour other
        // drawables loaded from the same resource.
        Drawable icon_share_drawable = getResources().getDrawable(R.drawable.icon_share).mutate();
        icon_share_drawable.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);//着色为白色
        mBinding.ivShare.setImageDrawable(icon_share_drawable);
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh reruns the same fetch; the refresh spinner is stopped in its success
        // callback.
        mBinding.smLy.setOnRefreshListener(refreshLayout -> {
            getDayPractice();
        });
        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvPracticeTarget.setOnClickListener(v -> {
            intent = new Intent(this, ActivityDayPracticeChangeTarget.class);
            // Sends the current target settings to the target screen, with empty strings in place
            // of empty chapter or type ids. Request code 88 reloads the page on an OK return.
            intent.putExtra("quesNum", entity.getSet().getNum());
            intent.putExtra("chapterId", TextUtils.isEmpty(entity.getSet().getChapter_id()) ? "" : entity.getSet().getChapter_id());
            intent.putExtra("chapterCount", entity.getSet().getChapter_num());
            intent.putExtra("quesTypeId", !TextUtils.isEmpty(entity.getSet().getType_id()) ? entity.getSet().getType_id() : "");
            startActivityForResult(intent, 88);
        });
        // The answer and re-answer buttons open the same answering screen for the current paper.
        // getDayPractice shows only one of them, depending on is_type.
        mBinding.tvAnswer.setOnClickListener(v -> {
            intent = new Intent(this, Activity_DayPractice_DaTi.class);
            intent.putExtra("test_id", entity.getData().getId());
            startActivityForResult(intent, 99);
        });
        mBinding.tvReanswer.setOnClickListener(v -> {
            intent = new Intent(this, Activity_DayPractice_DaTi.class);
            intent.putExtra("test_id", entity.getData().getId());
            startActivityForResult(intent, 99);
        });
        mBinding.tvNewPaper.setOnClickListener(v -> {
            // A userVip of 1 opens the membership centre instead of generating a paper, matching
            // getDayPractice, where 1 shows the unlock prompt.
            if (entity.getData().getUserVip() == 1) {
                Intent intent = new Intent(this, Activity_VipCenter.class);
                intent.putExtra("from", "tk_vip");
                startActivity(intent);
            } else {
                getNewDayPracticePaper();
            }
        });
        mBinding.lyVip.setOnClickListener(v -> {
            Intent intent = new Intent(this, Activity_VipCenter.class);
            intent.putExtra("from", "tk_vip");
            startActivity(intent);
        });
        mBinding.tvLasttimeReport.setOnClickListener(v -> {
            intent = new Intent(this, Activity_DayPractice_Report.class);
            // Concatenating with an empty string makes the extra a String. "2" marks the caller
            // for the report screen.
            intent.putExtra("test_id", "" + entity.getData().getLast().getTest_id());
            intent.putExtra("from", "2");
            startActivityForResult(intent, 77);
        });
        mBinding.ivShare.setOnClickListener(v -> share());
    }

    @Override
    protected void initData() {
        mBinding.tvTitle.setText("每日一练");
        mBinding.smLy.setEnableLoadMore(false);
        // Registering lets LoadSir swap the refresh layout's content; the error view's reload runs
        // the same fetch as the first load.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getDayPractice();
            }
        });
        // The loading state is shown before the first request, so the unfilled layout never
        // appears.
        mLoadService.showCallback(LoadingCallback.class);
        getDayPractice();
    }

    /**
     * 获取每日一练
     */
    private void getDayPractice() {
        // Stores the result in entity before anything else, so button handlers see the newest
        // record. It then fills the views in place; nothing is reset before a reload.
        quesModel.getDayPractice(new IBaseModel.OnLoaderListener<Entity_DayPractice>() {
            @Override
            public void onComplete(Entity_DayPractice entity_dayPractice) {
                entity = entity_dayPractice;
                mBinding.smLy.finishRefresh();
                mLoadService.showSuccess();
                Entity_DayPractice.DataBean dataBean = entity_dayPractice.getData();
                mBinding.tvTopText1.setText(dataBean.getIs_type() == 1 ? "今日还没开始每日一练" : "辛苦啦~");
                mBinding.tvTopText2.setText(dataBean.getIs_type() == 1 ? "制定目标开始练习吧！" : "每日一练达标");
                mBinding.tvTodayTargetNum.setText(dataBean.getQues_num() + "道");
                mBinding.tvCurProgress.setText(dataBean.getCorrect() + "%");
                // The correct-rate value drives both the percentage text and the progress bar,
                // converted to a float for the bar.
                mBinding.progress.setProgress(Float.valueOf(dataBean.getCorrect()));
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + dataBean.getImgUrl(), mBinding.ivHome, BaseApplication.OPTIONS_NORMAL);
                Entity_DayPractice.SetBean setBean = entity_dayPractice.getSet();
                String practiceTarget = "";
                // With no set id the target reads as random matching. Otherwise it joins a chapter
                // part and a type part. For example, 3 chapters and types A and B give
                // "共3个章节,A,B".
                if (TextUtils.isEmpty(setBean.getId())) {
                    practiceTarget = "随机匹配试题";
                } else {
                    if (!TextUtils.isEmpty(setBean.getChapter_id())) {
                        practiceTarget = "共" + setBean.getChapter_num() + "个章节";
                    } else {
                        practiceTarget = "全部章节";
                    }
                    if (TextUtils.isEmpty(setBean.getType_id())) {
                        practiceTarget += ",全部题型";
                    } else {
                        // If a type id is set but the name list is null or empty, no type part is
                        // appended.
                        if (setBean.getType_name() != null && setBean.getType_name().size() > 0) {
                            String data = "";
                            // Puts commas between names only, not after the last one; a single
                            // name gives just that name.
                            for (int i = 0; i < setBean.getType_name().size(); i++) {
                                if (i != setBean.getType_name().size() - 1) {
                                    data += setBean.getType_name().get(i).getName() + ",";
                                } else {
                                    data += setBean.getType_name().get(i).getName();
                                }
                            }
                            practiceTarget += "," + data;
                        }
                    }
                }
                mBinding.tvTargetText.setText(practiceTarget);
                // userVip 1 shows the unlock text and the open-membership button; any other value
                // shows the already-member text and hides the button.
                mBinding.tvVipText.setText(dataBean.getUserVip() == 1 ? "解锁题库会员  海量题库随你刷" : "您已开通本专业题库会员  海量题库随你刷");
                mBinding.tvOpenVip.setVisibility(dataBean.getUserVip() == 1 ? View.VISIBLE : View.GONE);
                // is_type 1 shows the answer button and hides the re-answer row and new-paper
                // icon; any other value reverses all three.
                mBinding.tvAnswer.setVisibility(dataBean.getIs_type() == 1 ? View.VISIBLE : View.GONE);
                mBinding.lyReanswer.setVisibility(dataBean.getIs_type() == 1 ? View.GONE : View.VISIBLE);
                mBinding.ivNewPaper.setVisibility(dataBean.getIs_type() == 1 ? View.GONE : View.VISIBLE);
                // The last-time report link shows only when the last record has an id.
                mBinding.tvLasttimeReport.setVisibility(TextUtils.isEmpty(dataBean.getLast().getId()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(String code, String msg) {
                // Shows the LoadSir error page, whose reload tap calls getDayPractice again.
                mLoadService.showCallback(ErrorCallback.class);
            }
        }, TiKuUtils.getSubjectId(context));
    }

    /**
     * 新生成每日一练试卷接口
     */
    private void getNewDayPracticePaper() {
        String subjectId = TiKuUtils.getSubjectId(context);
        // 已设置练习目标时按目标出题，不再传科目id
        if (!TextUtils.isEmpty(entity.getSet().getId()) && !entity.getSet().getId().equals("0")) {
            subjectId = "";
        } else {
            // This writes back into the cached record, so the "0" becomes "" for this request and
            // for later reads until the next reload.
            entity.getSet().setId("");
        }
        quesModel.getNewDayPracticePaper(new IBaseModel.OnLoaderListener<JsonObject>() {
            @Override
            public void onComplete(JsonObject jsonObject) {
                intent = new Intent(Activity_DayPractice.this, Activity_DayPractice_DaTi.class);
                // The response's "id" names the newly generated paper. Request code 99 reloads the
                // page when answering ends with OK.
                intent.putExtra("test_id", jsonObject.get("id").getAsString());
                startActivityForResult(intent, 99);
            }

            @Override
            public void onError(String code, String msg) {
                // A failure only shows the server message; the page stays as it is.
                Utils.showtoast(context, msg);
            }
        }, subjectId, entity.getSet().getId());
    }

    /**
     * 每日一练分享信息
     */
    private void getDayPracticeShareInfo() {
        String second_idStr = UserData.get_tikufangxiang_second(context);
        // If the stored second-level value is empty, "24" is sent in its place.
        String second_id = TextUtils.isEmpty(second_idStr) ? "24" : second_idStr;
        quesModel.getDayPracticeShareInfo(new IBaseModel.OnLoaderListener<JsonObject>() {
            @Override
            public void onComplete(JsonObject jsonObject) {
                shareInfo = jsonObject;
                share();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, UserData.get_tikufangxiang_first(context), second_id);
    }

    private void share() {
        // Reads seven fields from the cached payload. When nothing is cached yet, it fetches
        // first, and the fetch's success calls share() again, which then takes this branch.
        if (shareInfo != null)
            Share_Utils.share_minprogram(context, shareInfo.get("domain").getAsString(), UrlTools.BASE_URL_PIC + shareInfo.get("imgUrl").getAsString(), shareInfo.get("title").getAsString(), shareInfo.get("desc").getAsString(), shareInfo.get("appletlink").getAsString(), shareInfo.get("original_yl").getAsString(), null);
        else
            getDayPracticeShareInfo();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The answer screen (99), target change (88) and report (77)
        // reload this page only when they finish with OK; a back press leaves the page as it is.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            getDayPractice();
        }
        if (requestCode == 88 && resultCode == RESULT_OK) {
            getDayPractice();
        }
        if (requestCode == 77 && resultCode == RESULT_OK) {
            getDayPractice();
        }
    }
}
