/*
 * Signs in against a local AppServer and opens ActivityQuesDetail directly with a quesId extra,
 * then reads the question from the pager's first fragment. It first waits until the adapter is set
 * and that fragment has a view, then waits for the stem text, and only then asserts that the
 * analysis sentence is on the page.
 */
package com.dorlalio.kfpt.questionbank.ui.detail;

import static com.dorlalio.kfpt.AppTestSupport.texts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** One question opened from a push or a feedback message (Subject/quesDis), with its analysis. */
@RunWith(RobolectricTestRunner.class)
public class QuesDetailTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the server take any free port, so the base URL can only be published after
        // start returns.
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property keeps later test classes in the same JVM from pointing at this
        // stopped server.
        System.clearProperty("kfpt.base_url");
    }

    @Test
    public void pushedQuestionShowsItsStemAndAnalysis() {
        AppTestSupport.deviceId();
        AppTestSupport.login(server);
        // MainActivity's push handling for extend_type "feedTkdy" puts the question id as quesId
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQuesDetail.class).putExtra("quesId", "9002");
        ActivityQuesDetail detail = Robolectric.buildActivity(ActivityQuesDetail.class, intent).setup().get();
        ViewPager pager = detail.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && !detail.getSupportFragmentManager().getFragments().isEmpty()
                && detail.getSupportFragmentManager().getFragments().get(0).getView() != null);
        View page = detail.getSupportFragmentManager().getFragments().get(0).getView();
        // The fragment view exists before the question arrives from the server, so asserting at
        // once could read an empty page. The assertion message below is the whole text list, so a
        // failure shows what was shown.
        waitFor(() -> texts(page, new ArrayList<>()).toString().contains("乳牙共有"));
        assertTrue(texts(page, new ArrayList<>()).toString(), texts(page, new ArrayList<>()).toString().contains("乳牙上下颌各10颗，共20颗。"));
    }
}
