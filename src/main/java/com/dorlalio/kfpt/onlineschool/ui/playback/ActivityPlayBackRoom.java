/*
 * Plays a recorded course lesson. It reads the course ids, mode and code from the launching
 * Intent, then fetches the lesson details through either a trial or a normal request. From those
 * details it fills the title, description, optional teacher list and questionnaire button, and
 * starts the player. The fetched courseBean is the state that showView, initPlayer, showDet and
 * sendLiveMessage all read, so they run only after a successful fetch. During playback, progress
 * callbacks are reported to the server, a TimerManager driving mOneDevHandler sends action 8, and
 * in trial mode a countdown ends playback; lifecycle callbacks stop, restart and release the
 * player and its timers.
 */
package com.dorlalio.kfpt.onlineschool.ui.playback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_KeCheng_JiangShi;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.databinding.ActivityPlaybackRoomBinding;
import com.dorlalio.kfpt.entity.Entity_BanJiDet_JiangShi;
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.player.PlayBackView;
import com.dorlalio.kfpt.tools.TimerManager;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.xqlive.ui.liveroom.DialogTrySee;

import java.util.LinkedHashMap;
import java.util.List;

public class ActivityPlayBackRoom extends AppCompatActivity {
    public Context mContext;
    ActivityPlaybackRoomBinding mBinding;

    private String courseId;
    private String stageId;
    private String unitId;
    /**
     * Chooses which ids are sent: 1 sends courseId as both id and parentId, 2 and 3 send unitId as
     * id, and any other value sends two empty strings.
     */
    private int type;
    /**
     * A value of 1 selects the trial fetch and enables the trial countdown in initPlayer; every
     * other value uses the normal fetch.
     */
    private int isTrySee = 0;
    /**
     * Null until a fetch succeeds; each reload replaces it with the new response.
     */
    private Entity_ZhiJieKan.DataBean courseBean;

    private CourseModel courseModel = new CourseModel();
    private XqLiveModel xqLiveModel = new XqLiveModel();

    private TrySeeTimeCount trySeeTimeCount;

    /**
     * Stays false until initPlayer has run, so onPause and onResume leave the player alone while
     * the first fetch is still pending.
     */
    private boolean isInitPlay = false;

    private LoadService mLoadService;

    private TimerManager oneDevManager;

    /**
     * Passed as the last argument of both fetch requests; getStringExtra yields null when the
     * Intent has no "code" extra.
     */
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_playback_room);
        mContext = this;
        // initView must run before initData, because initData starts the fetch whose callbacks use
        // mLoadService.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        // Wraps the root view so LoadSir can overlay loading and error states; tapping the error
        // state shows loading again and repeats the fetch.
        mLoadService = LoadSir.getDefault().register(mBinding.getRoot(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallback.class);
                getPlayBackInfo();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);

        // A screen-capture setting of "0" adds FLAG_SECURE, which blocks screenshots and screen
        // recording of this window; any other value clears the flag.
        if (UserData.getScreenCap(mContext).equals("0")) {
            setWindowSecure(true);
        } else {
            setWindowSecure(false);
        }
    }

    private void initData() {
        courseId = getIntent().getStringExtra("courseId");
        stageId = getIntent().getStringExtra("stageId");
        unitId = getIntent().getStringExtra("unitId");
        type = getIntent().getIntExtra("type", 0);
        isTrySee = getIntent().getIntExtra("isTrySee", 0);
        code = getIntent().getStringExtra("code");
        getPlayBackInfo();
    }

    private void setListener() {
        mBinding.lyTitle.findViewById(R.id.imgBack).setOnClickListener(v -> {
            pageFinish();
        });

        mBinding.ivQuestionnaire.setOnClickListener(v -> {
            // isNotFastClick drops rapid repeat taps; request code 77 makes onActivityResult
            // refresh only the questionnaire instead of refetching the lesson.
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(ActivityPlayBackRoom.this, Activity_Web.class);
                intent.putExtra("url", courseBean.getQuestionnaire().getShare_url());
                intent.putExtra("name", courseBean.getQuestionnaire().getTitle());
                startActivityForResult(intent, 77);
            }
        });
    }

    private void pageFinish() {
        // The back button, the back key and the trial-end dialog all leave through here, returning
        // RESULT_OK with an empty Intent.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    public void getPlayBackInfo() {
        String parentId = "";
        String id = "";
        // Example: type 2, courseId "c1", unitId "u5" gives parentId "c1" and id "u5"; type 1
        // gives "c1" for both.
        switch (type) {
            case 1:
                parentId = courseId;
                id = courseId;
                break;
            case 2:
            case 3:
                parentId = courseId;
                id = unitId;
                break;
        }

        // Both branches handle results identically; only the model method called differs.
        if (isTrySee == 1) {
            courseModel.getPlayBackTrySeeInfo(new IBaseModel.OnLoaderListener<Entity_ZhiJieKan.DataBean>() {
                @Override
                public void onComplete(Entity_ZhiJieKan.DataBean dataBean) {
                    mLoadService.showSuccess();
                    courseBean = dataBean;
                    showView();
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    mLoadService.showCallback(ErrorCallback.class);
                    Utils.showtoast(errorMsg);
                    // Besides the error overlay and toast, error code "10003" also releases the
                    // player, even if a lesson is already playing.
                    if (errorCode.equals("10003")) {
                        mBinding.player.releasePlay();
                    }
                }
            }, id, parentId, code);
        } else {
            courseModel.getPlayBackInfo(new IBaseModel.OnLoaderListener<Entity_ZhiJieKan.DataBean>() {
                @Override
                public void onComplete(Entity_ZhiJieKan.DataBean dataBean) {
                    mLoadService.showSuccess();
                    courseBean = dataBean;
                    showView();
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    mLoadService.showCallback(ErrorCallback.class);
                    Utils.showtoast(errorMsg);
                    if (errorCode.equals("10003")) {
                        mBinding.player.releasePlay();
                    }
                }
            }, id, parentId, code);
        }
    }

    private void showView() {
        ((TextView) mBinding.lyTitle.findViewById(R.id.tv_title)).setText(courseBean.getName());
        initPlayer();
        showDet();
        // contains checks for a substring, so any category string that includes "38" (for example
        // "138") shows the teacher section.
        if (courseBean.getCategory().contains("38")) {
            getPlayBackTeacherInfo();
        } else {
            mBinding.lyMainTeacher.setVisibility(View.GONE);
        }

        // Runs on every successful fetch, so a refetch from onActivityResult replaces the running
        // timer instead of adding a second one.
        startOneDev();
    }

    private void initQuestionnaireView() {
        // The button shows only when a questionnaire exists and its status is true; a null
        // questionnaire hides it.
        if (courseBean.getQuestionnaire() != null && courseBean.getQuestionnaire().getQuestionnaireStatus()) {
            mBinding.ivQuestionnaire.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivQuestionnaire.setVisibility(View.GONE);
        }
    }

    private void showDet() {
        initQuestionnaireView();
        mBinding.tvName.setText(courseBean.getName());

        if (courseBean.getCategory().contains("38")) {
            mBinding.tvTeacherName.setText(courseBean.getTname());
            mBinding.lyTeacher.setVisibility(View.VISIBLE);
        } else {
            mBinding.lyTeacher.setVisibility(View.GONE);
        }

        // Example: getHours() of 45 produces "时长45分钟".
        mBinding.tvCourseInfo.setText("时长" + courseBean.getHours() + "分钟");
        // A period of 0 leaves out the day count; otherwise the count is inserted, e.g. period 30
        // gives "购买后可观看30天". An is_vip of 1 appends the member clause in both cases.
        if (courseBean.getPeriod() == 0) {
            if (courseBean.getIs_vip() == 1) {
                mBinding.tvNotice.setText("购买后即可观看，会员免费观看");
            } else {
                mBinding.tvNotice.setText("购买后即可观看");
            }
        } else {
            if (courseBean.getIs_vip() == 1) {
                mBinding.tvNotice.setText("购买后可观看" + courseBean.getPeriod() + "天，会员免费观看");
            } else {
                mBinding.tvNotice.setText("购买后可观看" + courseBean.getPeriod() + "天");
            }
        }

        // A price_type of 1 hides the whole notice block; every other value shows it.
        if (courseBean.getPrice_type() == 1) {
            mBinding.lyNotice.setVisibility(View.GONE);
        } else {
            mBinding.lyNotice.setVisibility(View.VISIBLE);
        }
    }

    private void getPlayBackTeacherInfo() {
        courseModel.getPlayBackTeacherInfo(new IBaseModel.OnLoaderListener<List<Entity_BanJiDet_JiangShi.DataBean>>() {
            @Override
            public void onComplete(List<Entity_BanJiDet_JiangShi.DataBean> dataBeans) {
                // A null or empty teacher list hides the section just as an error does.
                if (dataBeans != null && dataBeans.size() > 0) {
                    mBinding.lyMainTeacher.setVisibility(View.VISIBLE);
                    Adapter_KeCheng_JiangShi adapter_keCheng_jiangShi =
                            new Adapter_KeCheng_JiangShi(mContext, dataBeans);
                    mBinding.listviewJiangshi.setAdapter(adapter_keCheng_jiangShi);
                } else {
                    mBinding.lyMainTeacher.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Utils.showtoast(errorMsg);
                mBinding.lyMainTeacher.setVisibility(View.GONE);
            }
        }, courseId, type);
    }

    /**
     * Maps quality labels to decoded URLs. LinkedHashMap keeps insertion order, so labels come out
     * as standard, high, then ultra. Example: 480 and 1080 set but 720 empty gives two entries. If
     * 480 is empty, only demand_url is added under the standard label, and the 720 and 1080 fields
     * are ignored.
     */
    private LinkedHashMap<String, String> getVideoUrlList() {
        LinkedHashMap<String, String> playUrlList = new LinkedHashMap<>();
        String videoUrl480 = "";
        if (!Utils.isEmpty(courseBean.getDemand_url_480())) {
            // URL fields arrive Base64-encoded; new String(bytes) decodes them with the platform
            // default charset.
            videoUrl480 = new String(
                    Base64.decode(courseBean.getDemand_url_480().getBytes(), Base64.DEFAULT));
        }

        String videoUrl = new String(
                Base64.decode(courseBean.getDemand_url().getBytes(), Base64.DEFAULT));

        if (!Utils.isEmpty(videoUrl480)) {
            playUrlList.put("标清", videoUrl480);
            if (!Utils.isEmpty(courseBean.getDemand_url_720())) {
                String videoUrl720 = new String(
                        Base64.decode(courseBean.getDemand_url_720().getBytes(), Base64.DEFAULT));
                playUrlList.put("高清", videoUrl720);
            }

            if (!Utils.isEmpty(courseBean.getDemand_url_1080())) {
                String videoUrl1080 = new String(
                        Base64.decode(courseBean.getDemand_url_1080().getBytes(), Base64.DEFAULT));
                playUrlList.put("超清", videoUrl1080);
            }
        } else {
            playUrlList.put("标清", videoUrl);
        }

        return playUrlList;
    }

    private void initPlayer() {
        // Releases any previous source first, so a refetch replaces the old playback instead of
        // stacking a second one.
        mBinding.player.releasePlay();
        String videoUrl = new String(
                Base64.decode(courseBean.getDemand_url().toString().getBytes(), Base64.DEFAULT));
        mBinding.player.setPlayInfo(videoUrl, courseBean.getName(), true, getVideoUrlList());
        // Resumes from the progress saved on the server instead of starting at zero.
        mBinding.player.setPlayProgress(courseBean.getRate(), courseBean.getSecond());
        mBinding.player.setOnPlayerStateChange(new PlayBackView.OnPlayerStateChange() {
            @Override
            public void play() {
                if (isTrySee == 1) {
                    if (courseBean.getTry_time() > 0) {
                        // The null check means only the first play callback starts the countdown,
                        // so pausing and resuming never resets it. Example: try_time 5 gives 5 ×
                        // 60 × 1000 = 300000 ms, ticking every 1000 ms.
                        if (trySeeTimeCount == null) {
                            trySeeTimeCount = new TrySeeTimeCount(
                                    courseBean.getTry_time() * 60 * 1000, 1000);
                            trySeeTimeCount.start();
                        }
                    }
                }
            }
        });
        mBinding.player.start();

        mBinding.player.setOnUpdateProgressListener(new PlayBackView.OnUpdateProgressListener() {
            @Override
            public void onUpdateProgress(String second, String max) {
                // Example: type 3 reports courseId, stageId and unitId, while type 1 puts courseId
                // in the last id slot with the others blank. The null listener means results are
                // ignored; any other type reports nothing.
                switch (type) {
                    case 1: {
                        courseModel.updateCoursePlayProgress(null, "", "", courseId, second, max);
                    }
                    break;
                    case 2: {
                        courseModel.updateCoursePlayProgress(null, courseId, "", unitId, second, max);
                    }
                    break;
                    case 3: {
                        courseModel.updateCoursePlayProgress(null, courseId, stageId, unitId, second, max);
                    }
                    break;
                }
            }
        });

        isInitPlay = true;
    }

    /**
     * onTick does nothing; only the expiry matters.
     */
    class TrySeeTimeCount extends CountDownTimer {
        public TrySeeTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millis) {
        }

        @Override
        public void onFinish() {
            // Playback is stopped and released before the dialog appears, so the video cannot keep
            // playing behind it. The dialog's button leaves through pageFinish.
            mBinding.player.stopPlay();
            mBinding.player.releasePlay();
            DialogTrySee dialogTrySee = new DialogTrySee(mContext);
            dialogTrySee.dialog();
            dialogTrySee.setOnBtnClickListener(new DialogTrySee.OnBtnClickListener() {
                @Override
                public void onClick() {
                    pageFinish();
                }
            });
        }
    }

    private void startOneDev() {
        // Stops and drops any earlier manager before creating a new one.
        if (oneDevManager != null) {
            oneDevManager.stopTimer();
            oneDevManager = null;
        }

        if (oneDevManager == null) {
            // Built with mOneDevHandler, 5000 and 10 minutes in milliseconds; each message
            // TimerManager delivers to the handler triggers one sendLiveMessage call.
            oneDevManager = new TimerManager(mOneDevHandler,5000, 10 * 60 * 1000);
            oneDevManager.startTimer();
        }
    }

    Handler mOneDevHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message contents are ignored; every delivery sends action 8 with an empty text.
            sendLiveMessage(8, "");
        }
    };

    public void sendLiveMessage(int action, String msg) {
        xqLiveModel.sendLiveMessage(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String result) {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // As in the fetch callbacks, error code "10003" releases the player; any other
                // error and every success are ignored.
                if (errorCode.equals("10003")) {
                    mBinding.player.releasePlay();
                }
            }
        }, courseBean.getTis_id(), action, msg);
    }

    private void setWindowSecure(boolean state) {
        if (state) {
            // Checks the current window flags first, so the flag is only added or cleared when its
            // state actually changes.
            if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                return;
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
                return;
            }

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the activity leaves the foreground; onResume restarts it.
        if (isInitPlay) {
            mBinding.player.stopPlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isInitPlay) {
            mBinding.player.start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key-down, so the caller receives the same RESULT_OK as through the
        // title bar's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            pageFinish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void getQuestionnaireInfo(String questionnaireId) {
        xqLiveModel.getQuestionnaireInfo(
                new IBaseModel.OnLoaderListener<Entity_ZhiJieKan.DataBean.QuestionnaireBean>() {
                    @Override
                    public void onComplete(Entity_ZhiJieKan.DataBean.QuestionnaireBean questionnaireBean) {
                        // Replaces the questionnaire held in courseBean and re-evaluates the
                        // button, so a status that turned false after submitting hides it.
                        courseBean.setQuestionnaire(questionnaireBean);
                        initQuestionnaireView();
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Utils.showtoast(errorMsg);
                    }
                }, questionnaireId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. 77 refreshes the questionnaire by its id, and any
        // other request code refetches the whole lesson, which also reinitialises the player and
        // restarts the timer.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 77: {
                    getQuestionnaireInfo(courseBean.getQuestionnaire().getId());
                }
                break;
                default: {
                    getPlayBackInfo();
                }
                break;
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the player and cancels the countdown so its onFinish cannot open a dialog after
        // destruction; the TimerManager is stopped as well.
        mBinding.player.releasePlay();
        if (trySeeTimeCount != null) {
            trySeeTimeCount.cancel();
            trySeeTimeCount = null;
        }

        if (oneDevManager != null) {
            oneDevManager.stopTimer();
        }
    }
}
