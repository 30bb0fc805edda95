/*
 * Drives a three-question course exam end to end against a local AppServer: it answers each page
 * of Activity_DaTi, submits, checks the score card that Activity_DaTiKa shows, then opens
 * Activity_History_CuoTi for the wrong-answer review. The server is started once per class on a
 * free port, and its base URL is handed to the app through the kfpt.base_url system property,
 * which is cleared after the class. answer waits for each page's fragment and its five choices
 * before clicking. stored polls the server's examResult endpoint, so the review is opened only
 * after the card's upload has been stored.
 */
package com.dorlalio.kfpt.onlineschool.ui.dati;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** A course test against the server stand-in: the paper, answering, the answer card and score, the wrong-answer review. */
@RunWith(RobolectricTestRunner.class)
public class CourseExamTest {
    /**
     * Shared by the class's tests; it is set in startServer and stopped in stopServer.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the server take any free port, so the URL is only known from baseUrl after
        // start.
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property keeps this base URL from leaking into later test classes, which
        // start their own server.
        System.clearProperty("kfpt.base_url");
    }

    /**
     * Finds a page's question fragment by its "position" argument, which holds the page index as a
     * string, so page 2 matches "2". It returns null while the pager has not yet created that
     * page, which is why callers poll it inside waitFor.
     */
    private static Fragment question(Activity_DaTi dati, int page) {
        for (Fragment x : dati.getSupportFragmentManager().getFragments()) {
            if (x.getArguments() != null && String.valueOf(page).equals(x.getArguments().getString("position"))) return x;
        }
        return null;
    }

    /** Picks the choice (0 = A) on the question page shown now. */
    private static void answer(Activity_DaTi dati, int page, int choice) {
        ViewPager pager = dati.findViewById(R.id.viewpager);
        // The test never swipes between answers, so it relies on the activity moving the pager to
        // the next page after each choice; the wait also needs that page's fragment to have a
        // view.
        waitFor(() -> pager.getCurrentItem() == page && question(dati, page) != null && question(dati, page).getView() != null);
        Fragment f = question(dati, page);
        ListView choices = f.getView().findViewById(R.id.listview);
        // Each question must have exactly five choices, and the wait also covers an adapter that
        // fills after the view exists.
        waitFor(() -> choices.getAdapter() != null && choices.getAdapter().getCount() == 5);
        // No item view is passed, only the choice index as both position and id.
        choices.performItemClick(null, choice, choice);
    }

    /**
     * Asks the server for the stored result of exam 2370 in course 201 with the user's token, and
     * is true once errcode is "0". A network or JSON failure ends the test as an AssertionError
     * instead of being polled again.
     */
    private static boolean stored(String token) {
        okhttp3.Request req = new okhttp3.Request.Builder().url(server.baseUrl() + "api/Xiaoqi/examResult")
                .post(new okhttp3.FormBody.Builder().add("course_id", "201").add("exam_id", "2370").build()).header("token", token).build();
        try {
            return new org.json.JSONObject(new okhttp3.OkHttpClient().newCall(req).execute().body().string()).getString("errcode").equals("0");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void answerThePaperSeeTheCardAndReviewTheWrongAnswer() {
        deviceId();
        String token = AppTestSupport.login(server);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_DaTi.class).putExtra("id", "201").putExtra("exam_id", "2370");
        Activity_DaTi dati = Robolectric.buildActivity(Activity_DaTi.class, open).setup().get();
        answer(dati, 0, 1);  // B, right
        answer(dati, 1, 0);  // A, the answer is C
        answer(dati, 2, 1);  // B, right
        // Submitting starts the card activity, which Robolectric records as an intent instead of
        // launching it.
        dati.findViewById(R.id.ly_tijiao).performClick();

        Intent card = shadowOf(dati).getNextStartedActivity();
        assertEquals(Activity_DaTiKa.class.getName(), card.getComponent().getClassName());
        Activity_DaTiKa result = Robolectric.buildActivity(Activity_DaTiKa.class, card).setup().get();
        assertEquals("习题共3道题", text(result, R.id.tv_zongshu));
        assertEquals("正确2道", text(result, R.id.tv_true));
        assertEquals("满分100分", text(result, R.id.tv_zongfen));
        // The expected score matches 2 right of 3 at 100 points, 200 / 3 with the fraction
        // dropped.
        assertEquals("您的分数 66", text(result, R.id.tv_mycount));

        // the card uploads the answers; the review comes from what the server marked and stored
        waitFor(() -> stored(token));
        // These are the same course and exam ids as the paper, so the review reads back the
        // answers just stored.
        Intent review = new Intent(RuntimeEnvironment.getApplication(), Activity_History_CuoTi.class).putExtra("id", "201").putExtra("exam_id", "2370");
        Activity_History_CuoTi wrong = Robolectric.buildActivity(Activity_History_CuoTi.class, review).setup().get();
        ViewPager pages = wrong.findViewById(R.id.viewpager);
        // Only page 1 was answered wrongly, so exactly one review page is expected.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        Fragment page = wrong.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> page.getView() != null);
        // tv_true holds the right choice and tv_false holds the one picked.
        assertEquals("C", ((TextView) page.getView().findViewById(R.id.tv_true)).getText().toString());
        assertEquals("A", ((TextView) page.getView().findViewById(R.id.tv_false)).getText().toString());
    }
}
