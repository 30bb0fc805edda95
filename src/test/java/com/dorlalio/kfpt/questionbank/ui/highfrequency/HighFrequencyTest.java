/*
 * Signs in, sets the question-bank levels to 17 and 18, and opens the high-frequency screen. It
 * checks that the first pager fragment lists exactly one paper and at least one question, and that
 * the stem HTML appears as text. It then taps the paper and checks that the started intent targets
 * Activity_HightFrenquency_DaTi. That activity is built by hand from the intent, and the test taps
 * the first option of the first question. Last, it polls the server's wrongAllQuestionCard
 * endpoint with the paper's chapterID until question 9003 is recorded as done and wrong.
 */
package com.dorlalio.kfpt.questionbank.ui.highfrequency;

import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.texts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** High-frequency points: this week's most-missed questions of all users, and practising them. */
@RunWith(RobolectricTestRunner.class)
public class HighFrequencyTest {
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

    @Test
    public void weeksMostMissedQuestionsShowAndArePractised() throws Exception {
        AppTestSupport.deviceId();
        String token = AppTestSupport.login(server);
        // These two preferences choose the subject the screen asks the server for; the expected
        // paper and question counts below depend on the server's data for it.
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_HighFrequency.class).putExtra("title_name", "高频考点");
        Activity_HighFrequency screen = Robolectric.buildActivity(Activity_HighFrequency.class, open).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The pager attaches its fragments only after the adapter is set, so both conditions are
        // needed before get(0) is safe.
        waitFor(() -> pager.getAdapter() != null && !screen.getSupportFragmentManager().getFragments().isEmpty());
        Fragment week = screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView paper = week.getView().findViewById(R.id.rc_paper);
        RecyclerView questions = week.getView().findViewById(R.id.recyclerview);
        waitFor(() -> paper.getAdapter() != null && paper.getAdapter().getItemCount() == 1
                && questions.getAdapter() != null && questions.getAdapter().getItemCount() >= 1);
        // Lays the fragment view out so both RecyclerViews create their child rows; texts and the
        // later getChildAt(0) only see rows that exist after layout.
        layout(week.getView(), 4000);
        List<String> shown = texts(week.getView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("本周更新榜单") && shown.contains("<p>支配咀嚼肌运动的神经是</p>"));

        // Under Robolectric the click only records the intent, so the next screen is taken from
        // the shadow and built by hand below.
        paper.getChildAt(0).findViewById(R.id.ly).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_HightFrenquency_DaTi.class.getName(), next.getComponent().getClassName());
        Activity_HightFrenquency_DaTi dati = Robolectric.buildActivity(Activity_HightFrenquency_DaTi.class, next).setup().get();
        ViewPager pages = dati.findViewById(R.id.viewpager);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() >= 1 && !dati.getSupportFragmentManager().getFragments().isEmpty()
                && dati.getSupportFragmentManager().getFragments().get(0).getView() != null);
        RecyclerView options = dati.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recylerview);
        layout(options, 4000);
        options.getChildAt(0).findViewById(R.id.ly_border).performClick();   // A, wrong for question 9003 (B)

        // The paper's chapterID extra is sent to the server as test_id, which is how the recorded
        // answer is found again.
        String testId = next.getStringExtra("chapterID");
        // Saving the answer is asynchronous, so this polls. The lambda cannot throw checked
        // exceptions, so request or JSON errors are rethrown as AssertionError.
        waitFor(() -> {
            try {
                JSONObject q = post(server, token, "tkapi/Drill/wrongAllQuestionCard", "test_id", testId)
                        .getJSONObject("data").getJSONArray("lists").getJSONObject(0);
                // A stored answer with is_done "1" and is_right "0" shows that the tapped option A
                // was saved as wrong for 9003.
                return "9003".equals(q.getString("id")) && "1".equals(q.getString("is_done")) && "0".equals(q.getString("is_right"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
