/*
 * Goes through a mock contest against the local server. The steps are the contest list, enrolling
 * on the booking screen, and answering and handing in. Then come the report with score, rank and
 * average, its analysis pages, the ranking, and the user's own mocks. Each next screen is built
 * from the intent that started() returns for the previous activity. loaded waits for at least a
 * given number of rows in R.id.recyclerview and lays them out before texts or taps read them.
 */
package com.dorlalio.kfpt.questionbank.ui.mokaodasai;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.started;
import static com.dorlalio.kfpt.AppTestSupport.tapGuard;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.texts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Mock contests: the list, enrolling, the timed exam and handing it in, the report, the ranking and my mocks. */
@RunWith(RobolectricTestRunner.class)
public class MockContestTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("kfpt.base_url");
    }

    static RecyclerView loaded(Activity a, int rows) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // An at-least count, so the checks that follow rest on the texts found rather than on an
        // exact row count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        layout(list, 4000);
        return list;
    }

    @Test
    public void enrolSitReportRankingAndMyMocks() {
        deviceId();
        login(server);
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        Activity contests = Robolectric.buildActivity(Activity_MoKaoDaSai.class).setup().get();
        RecyclerView list = loaded(contests, 5);   // 近期模考, 2 contests, 历史模考, 1 contest
        List<String> shown = texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("2027口腔执业医师第一次模考大赛") && shown.contains("2025秋季口腔执业医师模考") && shown.contains("已有1人报名"));
        // Row 1 is the first contest below the 近期模考 header; its status button leads to the booking
        // screen.
        list.getChildAt(1).findViewById(R.id.tv_status).performClick();

        Activity enrol = Robolectric.buildActivity(Activity_YuYueBaoMing.class, started(contests, Activity_YuYueBaoMing.class)).setup().get();
        waitFor(() -> "预约报名".equals(text(enrol, R.id.tv_btn)));
        enrol.findViewById(R.id.tv_btn).performClick();
        // The same button switches from booking to starting the exam once the server accepts the
        // enrolment.
        waitFor(() -> "开始考试".equals(text(enrol, R.id.tv_btn)));
        tapGuard();   // the screen takes no second tap right after the first
        enrol.findViewById(R.id.tv_btn).performClick();

        Activity dati = Robolectric.buildActivity(Activity_MoKaoDaSai_DaTi.class, started(enrol, Activity_MoKaoDaSai_DaTi.class)).setup().get();
        AppTestSupport.answerAndHandIn(dati, 1, 2, 0, 0);   // B C A A; the key is B C B A

        Activity report = Robolectric.buildActivity(Activity_MoKaoBaoGao.class, started(dati, Activity_MoKaoBaoGao.class)).setup().get();
        // The rank is filled in after loading, so waiting for its "/" ensures every report field
        // has arrived before they are read.
        waitFor(() -> text(report, R.id.tv_paiming).contains("/"));
        assertEquals("3", text(report, R.id.tv_fenshu));
        assertEquals("排名：1/2", text(report, R.id.tv_paiming));
        // The rank 1/2 means there are two scores. With this user's 3, an average of 2.5 means the
        // other participant scored 2, since (3 + 2) / 2 = 2.5.
        assertEquals("平均分：2.5", text(report, R.id.tv_pingjunfen));
        report.findViewById(R.id.tv_chakanjiexi).performClick();
        Activity analysis = Robolectric.buildActivity(Activity_MoKaoDaSai_JieXi.class, started(report, Activity_MoKaoDaSai_JieXi.class)).setup().get();
        ViewPager pages = analysis.findViewById(R.id.viewpager);
        // The analysis has one page per exam question, four in all.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        // The report is tapped again after the analysis was built; the ranking intent is then the
        // next one started() returns for it.
        report.findViewById(R.id.tv_paihangbang).performClick();

        Activity ranking = Robolectric.buildActivity(Activity_MoKaoDaSai_PaiHangBang.class, started(report, Activity_MoKaoDaSai_PaiHangBang.class)).setup().get();
        List<String> ranks = texts(loaded(ranking, 4), new ArrayList<>());
        // Both participants appear in the ranking.
        assertTrue(ranks.toString(), ranks.contains("测试学员") && ranks.contains("禁用学员"));

        Activity mine = Robolectric.buildActivity(Activity_WoDeMoKao.class).setup().get();
        List<String> mocks = texts(loaded(mine, 2), new ArrayList<>());
        // My mocks is built without an intent; among its rows is the contest just sat, with the
        // 考试中 status text.
        assertTrue(mocks.toString(), mocks.contains("考试中") && mocks.contains("2027口腔执业医师第一次模考大赛"));
    }
}
