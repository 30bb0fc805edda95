/*
 * Covers the wrong-questions list. Two questions are answered wrong through the API, and the
 * setting that removes right answers is turned on. The test checks that the chapter row counts 2,
 * answers the first question right in the answering screen and waits for the server count to drop
 * to 1. It then reopens the list, sees 1, clears it through the confirmation dialog and waits for
 * 0. wrong reads the server count, and chapters waits for and lays out the list.
 */
package com.dorlalio.kfpt.questionbank.ui.wodecuoti;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** My wrong questions: the chapter list, answering one again right (it leaves the list), clearing the rest. */
@RunWith(RobolectricTestRunner.class)
public class WrongQuestionTest {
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

    /**
     * Reads data.count from the wrong-question chapter card for subject 18. Failures become
     * AssertionErrors so the helper can be polled.
     */
    static int wrong(String token) {
        try {
            return post(server, token, "tkapi/MyTk/getWrongsChapterCard", "subject", "18").getJSONObject("data").getInt("count");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits first for the first fragment's view and then for a non-empty list. It lays the list
     * out so that getChildAt returns rows.
     */
    static RecyclerView chapters(FragmentActivity a) {
        waitFor(() -> a.getSupportFragmentManager().getFragments().size() > 0
                && a.getSupportFragmentManager().getFragments().get(0).getView() != null);
        RecyclerView list = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list, 4000);
        return list;
    }

    @Test
    public void answerAgainThenClear() throws Exception {
        deviceId();
        String token = login(server);
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        UserData.setWrongQuestionSet(RuntimeEnvironment.getApplication(), "1");   // "remove a question answered right"
        // "E" is a wrong answer for both questions, so both enter the wrong list, which the next
        // line checks.
        for (String q : new String[]{"9001", "9002"}) post(server, token, "tkapi/Subject/questionLogNew", "question_id", q, "user_answer", "E");
        assertEquals(2, wrong(token));

        FragmentActivity mine = Robolectric.buildActivity(Activity_WoDeCuoTi.class).setup().get();
        RecyclerView list = chapters(mine);
        assertEquals("共2题", ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        list.getChildAt(0).findViewById(R.id.ly).performClick();
        // peekNextStartedActivity waits without consuming the intent; getNextStartedActivity takes
        // it.
        waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent again = shadowOf(mine).getNextStartedActivity();
        assertEquals(Activity_WrongQuestion_DaTi.class.getName(), again.getComponent().getClassName());

        FragmentActivity dati = Robolectric.buildActivity(Activity_WrongQuestion_DaTi.class, again).setup().get();
        ViewPager pager = dati.findViewById(R.id.viewpager);
        // Two pages are expected, one for each wrong question.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor(() -> page.findViewById(R.id.recylerview) != null && ((RecyclerView) page.findViewById(R.id.recylerview)).getAdapter() != null);
        RecyclerView options = page.findViewById(R.id.recylerview);
        layout(options, 4000);
        options.getChildAt(1).findViewById(R.id.ly_border).performClick();   // B, the right answer
        // Because of the setting above, a right answer takes the question out of the list, so the
        // count goes from 2 to 1.
        waitFor(() -> wrong(token) == 1);

        // A new activity is built so the list loads the reduced count.
        FragmentActivity mine2 = Robolectric.buildActivity(Activity_WoDeCuoTi.class).setup().get();
        RecyclerView list2 = chapters(mine2);
        assertEquals("共1题", ((TextView) list2.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        mine2.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.ly_clear).performClick();
        // The latest dialog is the clear confirmation, and tapping OK empties the list on the
        // server.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> wrong(token) == 0);
    }
}
