/*
 * Runs the learning centre screens against an AppServer fed a copy of the seed data, extended with
 * 23 extra documents. Before each test, a real password login goes through Activity_Login. The
 * three tests then cover the learning tab of MainActivity, ActivityMyCourse, and paging in
 * ActivityDocCenter. pullUp fakes the drag that asks for the next page. The tall screen qualifiers
 * let the lists lay out many rows at once.
 */
package com.dorlalio.kfpt.learncenter.ui;

import static com.dorlalio.kfpt.AppTestSupport.deleteSeedCopy;
import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.seedCopyWith;
import static com.dorlalio.kfpt.AppTestSupport.texts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.learncenter.ui.rescenter.ActivityDocCenter;
import com.dorlalio.kfpt.learncenter.ui.second.ActivityMyCourse;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.ui.others.MainActivity;

import java.nio.file.Path;
import java.util.List;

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

/** The learning centre against the server stand-in, logged in as the seeded user (who bought course 203 only). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class LearnCenterTest {
    private static AppServer server;
    private static Path data;

    /** The server's data with 23 more documents of subject 18, so the document centre has a second page. */
    @BeforeClass
    public static void startServer() throws Exception {
        StringBuilder docs = new StringBuilder();
        for (int i = 1; i <= 23; i++) {
            // Each entry starts with a comma so it can follow the file's existing entries; for
            // example, i = 1 yields ,{"id":"1201",...,"hits":"1",...}, and the ids run from 1201
            // to 1223.
            docs.append(",{\"id\":\"").append(1200 + i).append("\",\"subject\":\"18\",\"name\":\"讲义").append(i)
                    .append("\",\"hits\":\"").append(i).append("\",\"price\":\"0.00\",\"file\":\"upload/doc/x.pdf\"}");
        }
        // The copy's path is kept in data so that stopServer can delete it.
        data = seedCopyWith("documents.json", docs);
        server = AppServer.start(0, data);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        System.clearProperty("kfpt.base_url");
        // Deleted only after stop, once the server no longer reads the file.
        deleteSeedCopy(data);
    }

    /** A finger dragging up across a view, as a user pulls for the next page. */
    static void pullUp(View v) {
        // Idling the main looper first lets pending layout run; otherwise getWidth and getHeight
        // may still be 0.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The drag starts at the horizontal centre, 10 px above the bottom edge.
        int x = v.getWidth() / 2, y = v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 16 ms and 40 px apart, followed by an up event at t + 200 give a 400 px
        // upward drag; for a height of 2000, y runs from 1990 to 1590.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    /** The seeded user logs in through the app's password login. */
    @Before
    public void login() {
        Application app = RuntimeEnvironment.getApplication();
        deviceId();
        // These UserData values are stored before Activity_Login is built, so the activity's setup
        // sees them.
        UserData.set_quanxian_tishi(app, "1");
        UserData.set_tikufangxiang_second(app, "18");
        UserData.setUserSource(app, "2");
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        login.findViewById(R.id.ly_zhanghao).performClick();
        ((EditText) login.findViewById(R.id.ed_zhanghao)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ed_mima)).setText("test1234");
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        // The login activity finishing is taken as the sign that the login round trip is complete.
        waitFor(login::isFinishing);
    }

    @Test
    public void learnCenterTabShowsTheBoughtCoursesDocumentsAndRecommendations() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The count of 6 means every page is in the adapter; index 2 is the one that holds
        // Fragment_LearnCenter.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        pager.setCurrentItem(2);
        Fragment tab = null;
        // The last matching fragment wins; if none matches, tab stays null and the next line
        // throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof Fragment_LearnCenter) tab = f;
        View page = tab.getView();
        // rc_course is looked up repeatedly, because it is only present once the tab has loaded
        // its data.
        waitFor(() -> page.findViewById(R.id.rc_course) != null);
        List<String> courses = texts(page.findViewById(R.id.rc_course));
        assertTrue(page.findViewById(R.id.rc_course).isShown());
        assertTrue(courses.toString(), courses.containsAll(List.of("执业医师考前直播冲刺", "已观看0%")));
        // The course that was not bought is missing from the course list, yet the next check
        // expects its name elsewhere on the page, among the recommendations.
        assertFalse(courses.toString(), courses.contains("口腔执业医师全程班"));
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.containsAll(List.of("口腔执业医师考试大纲", "120人已浏览", "口腔执业医师全程班")));
    }

    @Test
    public void myCoursesListsOnlyTheBoughtCourses() {
        ActivityMyCourse mine = Robolectric.buildActivity(ActivityMyCourse.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recylerview);
        // The wait only needs any row to appear; the exact count of 1 is asserted afterwards.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<String> shown = texts(mine.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("执业医师考前直播冲刺"));
        assertFalse(shown.toString(), shown.contains("口腔执业医师全程班"));
        assertEquals(1, list.getAdapter().getItemCount());
        mine.finish();
    }

    @Test
    public void documentCentreListsTheServersDocumentsPageByPage() {
        ActivityDocCenter docs = Robolectric.buildActivity(ActivityDocCenter.class).setup().get();
        RecyclerView list = docs.findViewById(R.id.rc_content);
        // The 2 seeded documents plus the 23 added ones make 25, so the first page shows 20 and a
        // second page must bring the other 5.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        List<String> shown = texts(docs.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("口腔执业医师考试大纲", "120人已浏览", "牙体解剖速记手册")));

        // Scrolling to the last row puts the list at its end, so the pull on sm_ly is taken as a
        // request for more.
        list.scrollToPosition(19);
        pullUp(docs.findViewById(R.id.sm_ly));
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        // Scrolling to row 24 binds the final row, so its text is readable by texts.
        list.scrollToPosition(24);
        assertTrue(texts(list).contains("讲义23"));
    }
}
