/*
 * Runs the recite-test-site screens against a local AppServer, whose URL is published in the
 * "kfpt.base_url" system property for the life of the class. The single test logs in and picks
 * subject 18, then checks the home grid and the chapter list. It opens a unit's answering screen
 * and marks the shown question first to review and then as learned, checking each step against
 * server counts from count. It then reopens the home screen and follows the learned cell to its
 * list. gridText and collect flatten a cell's TextViews into one "text|" string, so a whole cell
 * can be compared at once.
 */
package com.dorlalio.kfpt.questionbank.ui.recite_testsite;

import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Reciting test sites: chapters with their counts, marking a question to review, then learned, and the learned list. */
@RunWith(RobolectricTestRunner.class)
public class ReciteTestSiteTest {
    /**
     * Shared by every test in the class; it is started once before any test and stopped after all
     * of them.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        // Set before any test builds an activity and cleared in stopServer, so the URL does not
        // outlive this class.
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("kfpt.base_url");
    }

    /**
     * Builds a fresh view for cell i through the adapter with no view to reuse, so the cell reads
     * the adapter's current data even if the grid was never laid out. For example, a cell holding
     * the TextViews "0" and "需复习" yields "0|需复习|".
     */
    static String gridText(GridView grid, int i) {
        View cell = grid.getAdapter().getView(i, null, grid);
        StringBuilder b = new StringBuilder();
        collect(cell, b);
        return b.toString();
    }

    /**
     * Walks the views depth first, adding a TextView's text before any children, with each text
     * followed by '|'. Views that are neither TextViews nor groups add nothing.
     */
    static void collect(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), b);
    }

    @Test
    public void questionMarkedToReviewThenLearnedMovesBetweenLists() throws Exception {
        AppTestSupport.deviceId();
        // The token is kept for count, which asks the server directly for card totals.
        String token = AppTestSupport.login(server);
        // Subject 18 is chosen here because count always queries subject 18, so the screen and the
        // server checks look at the same data.
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        Activity_ReciteTestSite home = Robolectric.buildActivity(Activity_ReciteTestSite.class).setup().get();
        GridView grid = home.findViewById(R.id.gridview);
        ExpandableListView chapters = home.findViewById(R.id.listview);
        // Waits for the chapter adapter and for all three grid cells, which are read below as
        // to-review, learned and all.
        waitFor(() -> chapters.getExpandableListAdapter() != null && grid.getAdapter().getCount() == 3);
        assertEquals(2, chapters.getExpandableListAdapter().getGroupCount());
        // Nothing has been marked yet, so the review cell starts at 0.
        assertEquals("0|需复习|", gridText(grid, 0));
        assertEquals(count(token, "Question/getQuestionKdCard") + "|全部考点|", gridText(grid, 2));

        chapters.expandGroup(0);
        waitFor(() -> chapters.getExpandableListAdapter().getChildrenCount(0) == 3);   // the chapter row and its two units
        // Laying out at a height of 4000 makes the expanded rows exist as children. Child 1 is the
        // first unit, after the chapter row at 0.
        layout(chapters, 4000);
        chapters.getChildAt(1).findViewById(R.id.tv_btn).performClick();
        // getNextStartedActivity consumes the intent, so each started screen can be read only
        // once.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_TestSite_DaTi.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("chapter_id"));
        Activity_TestSite_DaTi dati = Robolectric.buildActivity(Activity_TestSite_DaTi.class, next).setup().get();
        ViewPager pager = dati.findViewById(R.id.viewpager);
        // Three pages are expected for unit 301, and the first fragment must have a view before
        // its text can be read.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && !dati.getSupportFragmentManager().getFragments().isEmpty()
                && dati.getSupportFragmentManager().getFragments().get(0).getView() != null);
        View page = dati.getSupportFragmentManager().getFragments().get(0).getView();
        layout(page, 4000);
        StringBuilder shown = new StringBuilder();
        collect(page, shown);
        assertTrue(shown.toString(), shown.toString().contains("恒牙中牙根最长的是"));   // the test site to recite, its answer as the blank

        page.findViewById(R.id.tv_btn_review).performClick();
        // Each tap is confirmed by polling the server rather than the screen.
        waitFor(() -> count(token, "MyTk/getKdReviewCard") == 1);
        page.findViewById(R.id.tv_btn_learn).performClick();
        waitFor(() -> count(token, "MyTk/getKdCollectCard") == 1);
        // After the question is marked learned, the review count drops back to 0, so the question
        // moves between the lists instead of sitting in both.
        assertEquals(0, count(token, "MyTk/getKdReviewCard"));

        // the "已学会" cell of the home grid lists the learned question
        Activity_ReciteTestSite again = Robolectric.buildActivity(Activity_ReciteTestSite.class).setup().get();
        GridView grid2 = again.findViewById(R.id.gridview);
        // A new activity is built so the grid loads again; the learned cell's text must start with
        // the new count of 1.
        waitFor(() -> grid2.getAdapter().getCount() == 3 && gridText(grid2, 1).startsWith("1"));
        grid2.performItemClick(null, 1, 1);
        Intent learned = shadowOf(again).getNextStartedActivity();
        assertEquals(Activity_TestSite_DaTi_NoPage.class.getName(), learned.getComponent().getClassName());
        Activity_TestSite_DaTi_NoPage list = Robolectric.buildActivity(Activity_TestSite_DaTi_NoPage.class, learned).setup().get();
        ViewPager pages = list.findViewById(R.id.viewpager);
        // One page is expected, for the single learned question.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
    }

    /**
     * Posts with empty chapter_id and unit_id and reads the top-level "count". Any failure is
     * rethrown as an AssertionError, so the waitFor lambdas can call this without handling checked
     * exceptions.
     */
    static int count(String token, String path) {
        try {
            return post(server, token, "tkapi/" + path, "subject", "18", "chapter_id", "", "unit_id", "").getInt("count");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
