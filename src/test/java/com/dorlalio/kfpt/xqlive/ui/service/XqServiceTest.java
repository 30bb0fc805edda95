/*
 * Checks the XiaoQi help centre against a per-class AppServer with a logged-in user. The first
 * test waits for the question groups and the staff contact, then opens the first question and
 * follows the captured intent into the answer screen. The second test switches to another group's
 * tab and pulls to refresh, which has to bring back the first group's questions.
 */
package com.dorlalio.kfpt.xqlive.ui.service;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.tap;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.texts;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;

import com.dorlalio.kfpt.onlineschool.ui.zhiboroom.RoomSupport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.AppServer;

/** The XiaoQi help centre: the server's question groups and questions, a question's answer, and the staff contact. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class XqServiceTest {
    /**
     * Shared by both tests through the class-level start and stop hooks.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 picks a free port; the base URL published next comes from the server.
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("kfpt.base_url");
    }

    @Before
    @After
    public void freshClicks() {
        // Runs before and after each test, so each test starts with a fresh tap guard.
        AppTestSupport.tapGuard();
    }

    /**
     * Each test gets a device id, a logged-in user and a newly built help-centre activity, so
     * neither test sees the other's tab choice.
     */
    private static ActivityXQLiveService openHelpCentre() {
        deviceId();
        AppTestSupport.login(server);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        return Robolectric.buildActivity(ActivityXQLiveService.class, new Intent(host, ActivityXQLiveService.class)).setup().get();
    }

    @Test
    public void helpCentreListsQuestionsAndOpensAnAnswer() {
        ActivityXQLiveService service = openHelpCentre();
        waitShown(service.getWindow().getDecorView(), "如何开通小七会员？");
        assertTrue(texts(service.getWindow().getDecorView()).toString(), texts(service.getWindow().getDecorView()).contains("直播问题"));
        waitShown(service.getWindow().getDecorView(), "小七客服");

        RecyclerView questions = service.findViewById(R.id.rc_ques_content);
        // The click goes to ly_root inside the first row the RecyclerView has laid out, which
        // holds the first question.
        questions.getChildAt(0).findViewById(R.id.ly_root).performClick();
        Intent next = shadowOf(service).getNextStartedActivity();
        // The intent carries the question's id, 2481, and the answer screen is built from that
        // same intent.
        assertEquals("2481", next.getStringExtra("id"));
        ActivityXQLiveServiceDesc desc = Robolectric.buildActivity(ActivityXQLiveServiceDesc.class, next).setup().get();
        TextView content = desc.findViewById(R.id.tv_content);
        // The answer arrives asynchronously, so the test polls for it and matches only its
        // beginning.
        waitFor(() -> content.getText().toString().startsWith("进入小七直播的VIP页"));
        assertEquals("如何开通小七会员？", ((TextView) desc.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aRefreshShowsTheFirstGroupsQuestionsUnderItsHighlightedTab() {
        ActivityXQLiveService service = openHelpCentre();
        View screen = service.getWindow().getDecorView();
        waitShown(screen, "如何开通小七会员？");
        // Switches to the second group, whose own question must show before the refresh.
        tap(screen, "直播问题");
        waitShown(screen, "直播卡顿怎么办？");
        // the refresh rebuilds the tabs with the first one chosen, so its questions show again
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = service.findViewById(R.id.sm_ly);
        // pullToRefresh drives the SmartRefreshLayout the way a drag would.
        AppTestSupport.pullToRefresh(refresh);
        waitShown(screen, "如何开通小七会员？");
        // The second group's question is gone after the refresh, so the tab selection went back to
        // the first group and was not just reloaded.
        assertTrue(texts(screen).toString(), !texts(screen).contains("直播卡顿怎么办？"));
    }
}
