/*
 * Shows the report for one daily-practice test. It loads the report for the test id passed in the
 * Intent, then turns the correct percentage into a grade image and label. It also fills in the
 * score, ranking and timing fields and builds an answer-card grid from each question's status.
 * While the request runs, the load service covers the refresh layout, and a reload repeats the
 * same request. Tapping a grid cell opens the analysis screen at that question. Re-answering or
 * getting a new paper opens the answer screen and then closes this one through back(), which
 * returns RESULT_OK once either path has set the flag.
 */
package com.dorlalio.kfpt.questionbank.ui.meiriyilian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Common_DaTiKa_Analysis;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.databinding.ActivityMeiriyilianReportBinding;
import com.dorlalio.kfpt.entity.Entity_MeiRiYiLian_ChaKanJieXi;
import com.dorlalio.kfpt.http.model.QuesModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Activity_DayPractice_Report extends BaseActivity {
    ActivityMeiriyilianReportBinding mBinding;
    private LoadService mLoadService;
    private String test_id = "";
    private String from = "";
    private QuesModel quesModel = new QuesModel();
    /**
     * The last report returned by getTestPaperReport; showUI and getNewDayPracticePaper both read
     * its test section.
     */
    private Entity_MeiRiYiLian_ChaKanJieXi data;
    private Adapter_Common_DaTiKa_Analysis adapter; // 答题卡适配器
    /**
     * Holds one true entry per question and is rebuilt together with IF_RIGHT in initQuesList, so
     * both always hold the same number of entries.
     */
    private List<Boolean> alllist = new ArrayList<>();
    /**
     * Keyed by question index; the TreeMap keeps entries in index order, the same order as the
     * grid cells.
     */
    private Map<Integer, String> IF_RIGHT = new TreeMap<>(); // 每题作答结果："1" 表示状态为 1，其余为 "2"
    /**
     * Set just before leaving for the answer screen, so that back() finishes with RESULT_OK
     * instead of a plain finish.
     */
    private boolean isRefershStartPage = false;

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_meiriyilian_report);
        // view is the inherited root field, assigned here from the data-binding root.
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        // Each control gets a solid shape whose fill and stroke use the same colour, with dp radii
        // converted to pixels; the last call passes four radii with the two trailing ones set to
        // zero.
        mBinding.tvGradeBg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#B7D9FF"), 0, Color.parseColor("#B7D9FF"), Utils.dp2px(4)));
        mBinding.lyReport.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F4FBFF"), 0, Color.parseColor("#F4FBFF"), Utils.dp2px(5)));
        mBinding.tvReanswer.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFB12A"), 0, Color.parseColor("#FFB12A"), Utils.dp2px(20)));
        mBinding.tvNewPaper.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#248BFF"), 0, Color.parseColor("#248BFF"), Utils.dp2px(20)));
        mBinding.lyQuesList.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(8), Utils.dp2px(8), 0, 0));
    }

    @Override
    protected void setListener() {
        mBinding.tvTitle.setText("答题报告");
        mBinding.imgBack.setOnClickListener(v -> finish());
        // Pull-to-refresh re-requests the report, though initData turns refresh off on this
        // layout.
        mBinding.smLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTestPaperReport();
            }
        });

        // The grid position is the question index used in initQuesList; it is sent as a string
        // "start" extra together with the same test id.
        mBinding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            intent = new Intent(Activity_DayPractice_Report.this, Activity_DayPractice_JieXi.class);
            intent.putExtra("type", "1");
            intent.putExtra("start", "" + position);
            intent.putExtra("test_id", test_id);
            startActivity(intent);
        });

        // Re-answering reopens the same test_id; the flag is set before back() so the caller gets
        // RESULT_OK.
        mBinding.tvReanswer.setOnClickListener(v -> {
            isRefershStartPage = true;
            intent = new Intent(Activity_DayPractice_Report.this, Activity_DayPractice_DaTi.class);
            intent.putExtra("test_id", test_id);
            startActivity(intent);
            back();
        });


        mBinding.tvNewPaper.setOnClickListener(v -> {
            // When userVip is 1 the user is sent to the VIP centre instead of requesting a paper;
            // showUI uses the same value to show the unlock text and the open button.
            if (data.getTest().getUserVip() == 1) {
                Intent intent = new Intent(Activity_DayPractice_Report.this, Activity_VipCenter.class);
                intent.putExtra("from", "tk_vip");
                startActivity(intent);
            } else {
                getNewDayPracticePaper();
            }

        });

        mBinding.lyVip.setOnClickListener(v -> {
            Intent intent = new Intent(Activity_DayPractice_Report.this, Activity_VipCenter.class);
            intent.putExtra("from", "tk_vip");
            startActivity(intent);

        });

    }

    @Override
    protected void initData() {
        intent = getIntent();
        mBinding.smLy.setEnableRefresh(false); // 禁用刷新
        mBinding.smLy.setEnableLoadMore(false); // 禁用加载更多
        test_id = intent.getStringExtra("test_id");
        from = intent.getStringExtra("from");
        // A from value of "2" hides the answer-button row; any other value shows it.
        mBinding.lyAnswerBtn.setVisibility(from.equals("2") ? View.GONE : View.VISIBLE);
        // The loading callback covers smLy until the first response arrives, and the error page's
        // reload repeats getTestPaperReport.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getTestPaperReport();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        getTestPaperReport();


    }

    private void getTestPaperReport() {
        // On success it switches to content, stores the result and redraws everything; on error it
        // shows the error page, whose reload retries.
        quesModel.getTestPaperReport(new IBaseModel.OnLoaderListener<Entity_MeiRiYiLian_ChaKanJieXi>() {
            @Override
            public void onComplete(Entity_MeiRiYiLian_ChaKanJieXi result) {
                mLoadService.showSuccess();
                data = result;
                showUI();
            }

            @Override
            public void onError(String code, String msg) {
                mLoadService.showCallback(ErrorCallback.class);
            }
        }, test_id);
    }

    private void getNewDayPracticePaper() {
        String subject_id = TiKuUtils.getSubjectId(context);
        // An empty or "0" plan id is normalised to "" and the subject id is sent; otherwise the
        // subject id is blanked and the plan id is sent. At most one of the two is therefore
        // non-empty.
        if (TextUtils.isEmpty(data.getTest().getPlanId()) || data.getTest().getPlanId().equals("0")) {
            data.getTest().setPlanId("");
        } else {
            subject_id = "";
        }


        quesModel.getNewDayPracticePaper(new IBaseModel.OnLoaderListener<JsonObject>() {
            @Override
            public void onComplete(JsonObject result) {
                isRefershStartPage = true;
                intent = new Intent(Activity_DayPractice_Report.this, Activity_DayPractice_DaTi.class);
                // The response's id becomes the test id for the new answer screen.
                intent.putExtra("test_id", result.get("id").getAsString());
                startActivity(intent);
                Activity_DayPractice_Report.this.back();
            }

            @Override
            public void onError(String code, String msg) {
                // On failure the server message is shown as a toast and this screen stays open.
                Utils.showtoast(context, msg);
            }
        }, subject_id, data.getTest().getPlanId());
    }

    private void showUI() {
        Entity_MeiRiYiLian_ChaKanJieXi.TestBean data1 = data.getTest();
        String level = "";
        // The correct value is parsed as a float and truncated before banding, giving below 25, 25
        // to 50, 51 to 75, and above 75. For example "50.9" truncates to 50 and gets grade 2,
        // while "75.5" truncates to 75 and gets grade 3.
        if (Float.valueOf(data1.getCorrect()).intValue() < 25) {
            mBinding.ivGrade.setImageResource(R.drawable.icon_day_practice_report_grade1);
            level = "小白";
        } else if (Float.valueOf(data1.getCorrect()).intValue() >= 25 && Float.valueOf(data1.getCorrect()).intValue() <= 50) {
            mBinding.ivGrade.setImageResource(R.drawable.icon_day_practice_report_grade2);
            level = "萌新";
        } else if (Float.valueOf(data1.getCorrect()).intValue() > 50 && Float.valueOf(data1.getCorrect()).intValue() <= 75) {
            mBinding.ivGrade.setImageResource(R.drawable.icon_day_practice_report_grade3);
            level = "大佬";
        } else {
            mBinding.ivGrade.setImageResource(R.drawable.icon_day_practice_report_grade4);
            level = "大神";
        }

        mBinding.tvGrade.setText(level);
        mBinding.tvUserScore.setText(data1.getUscore());
        // The question count is shown both as the total and as the full score.
        mBinding.tvTotalScore.setText("共" + data1.getCount_num() + "题，满分" + data1.getCount_num());
        // Html.fromHtml renders the rank and exceed values, which textAddColor marks with the
        // colour #333333, and the <br> line break.
        mBinding.tvRanking.setText(Html.fromHtml("您在本周参与每日一练的人中排名" + com.dorlalio.kfpt.tools.TextUtils.textAddColor("#333333", data1.getRank() + "") + "<br>超过了" + com.dorlalio.kfpt.tools.TextUtils.textAddColor("#333333", data1.getExceed() + "") + "%的" + data1.getSubject_name()));
        mBinding.tvCurAnswerNum.setText(data1.getCount_num() + "");
        mBinding.tvCurAnswerTime.setText(data1.getHaoshi());
        mBinding.tvCurAnswerCorrect.setText(data1.getCorrect() + "%");
        mBinding.tvCurAnswerAverageTime.setText(data1.getAverage() + "S");
        // A userVip of 1 shows the unlock text and the open button; any other value shows the
        // already-opened text and hides the button.
        mBinding.tvVipText.setText(data1.getUserVip() == 1 ? "解锁题库会员  海量题库随你刷" : "您已开通本专业题库会员  海量题库随你刷");
        mBinding.tvOpenVip.setVisibility(data1.getUserVip() == 1 ? View.VISIBLE : View.GONE);
        initQuesList();
    }

    private void initQuesList() {
        // Both collections are cleared first, so a reload replaces the previous questions instead
        // of appending to them.
        alllist.clear();
        IF_RIGHT.clear();
        if (data.getData() != null && data.getData().size() > 0) {
            for (int i = 0; i < data.getData().size(); i++) {
                alllist.add(true);
                // A status of "1" is stored as "1" and any other status as "2". For example,
                // statuses "1","0","1" give {0:"1", 1:"2", 2:"1"}.
                if (data.getData().get(i).getStatus().equals("1")) {
                    IF_RIGHT.put(i, "1");
                } else {
                    IF_RIGHT.put(i, "2");
                }

            }
        }
        // A new adapter is built on every load, wrapping the same list and map instances.
        adapter = new Adapter_Common_DaTiKa_Analysis(this, alllist, IF_RIGHT);
        mBinding.gridView.setAdapter(adapter);
    }


    public void back() {
        // An empty RESULT_OK Intent is set only after re-answering or starting a new paper;
        // otherwise finish() leaves the default result.
        if (isRefershStartPage) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
