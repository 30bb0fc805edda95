/*
 * Covers the three courses owned by account 2901. Every test first stores the same UserData values
 * and logs in, keeping the token for direct server calls. The tests check the list and search in
 * ActivityMyCourse, the error page when the server never replies, and pinning a course through
 * ActivitySelectTopCourse. They also check the pin offered on the learning tab and the lesson it
 * opens. offer() finds the pin dialog among every dialog shown so far, so the tab test can wait
 * for it.
 */
package com.dorlalio.kfpt.learncenter.ui.second;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.texts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.learncenter.ui.Fragment_LearnCenter;
import com.dorlalio.kfpt.ui.learncenter.playbackroom.ActivityBigSpecialRoom;
import com.dorlalio.kfpt.ui.others.MainActivity;

import java.net.ServerSocket;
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
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** The seeded consultant 2901 owns a video course (201), a column (204) and a big special (2302). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class MyCourseTest {
    private static AppServer server;
    private String token;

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

    @Before
    public void logIn() {
        Application app = RuntimeEnvironment.getApplication();
        deviceId();
        UserData.set_quanxian_tishi(app, "1");
        UserData.set_tikufangxiang_second(app, "18");
        UserData.setUserSource(app, "2");
        // The token is kept so that tests can ask the server directly about the effect of a UI
        // action.
        token = login(server, "13600002901", "test1234");
    }

    @Test
    public void myCoursesListsEveryBoughtCourseAndSearchFindsThem() {
        ActivityMyCourse mine = Robolectric.buildActivity(ActivityMyCourse.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recylerview);
        // Three rows match the three owned courses: 201, 204 and 2302.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("口腔执业医师全程班", "口腔医学人文专栏", "口腔执业医师签约班")));

        ((EditText) mine.findViewById(R.id.et_search)).setText("专栏");
        // Typing into et_search narrows the list without any further tap; the wait ends once a
        // single row is left.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The whole text of the remaining row is checked: the course name followed by its progress
        // line.
        assertEquals(List.of("口腔医学人文专栏", "已观看0%"), texts(list));
        mine.finish();
    }

    @Test
    public void aServerThatNeverAnswersEndsInTheErrorPage() throws Exception {
        // the socket takes the connection but never answers
        try (ServerSocket stalled = new ServerSocket(0)) {
            // Only the URL saved through setShangChengURL is redirected to the silent socket; the
            // AppServer keeps running.
            UserData.setShangChengURL(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + stalled.getLocalPort() + "/");
            ActivityMyCourse mine = Robolectric.buildActivity(ActivityMyCourse.class).setup().get();
            waitFor(() -> texts(mine.getWindow().getDecorView()).contains("加载失败"));
            mine.finish();
        }
    }

    @Test
    public void changeThePinnedCourse() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySelectTopCourse.class).putExtra("id", "201");
        ActivitySelectTopCourse pick = Robolectric.buildActivity(ActivitySelectTopCourse.class, intent).setup().get();
        RecyclerView list = pick.findViewById(R.id.recylerview);
        // The list is polled until it holds all three owned courses.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        // The list is laid out by hand so that view holders exist for positions 1 and 2.
        list.layout(0, 0, 1080, 3000);
        // Position 2 is course 201, the oldest purchase, whose tv_info carries this label.
        assertEquals("课后作业", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_info)).getText().toString());
        // newest purchase first: 2302, 204, 201
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cy_root).performClick();
        pick.findViewById(R.id.tv_ok).performClick();
        waitFor(pick::isFinishing);
        // The pin is checked on the server through topLearn, not in the UI.
        assertEquals("204", post(server, token, "api/LearnCenter/topLearn").getJSONObject("data").getString("id"));
    }

    /** The showing dialog that asks to pin a course. */
    private static Dialog offer() {
        // Dialogs that were shown but have since closed are skipped; it returns null until a
        // showing one has a tv_content starting with the offer text, which makes it usable as a
        // waitFor condition.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = d.isShowing() ? d.findViewById(R.id.tv_content) : null;
            if (content != null && content.getText().toString().startsWith("您已购买")) return d;
        }
        return null;
    }

    @Test
    public void openThePinnedCoursesLesson() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        pager.setCurrentItem(2);
        // the first visit offers the newest course as the main one
        waitFor(() -> offer() != null);
        Dialog offer = offer();
        // The course offered is 2302, the newest purchase.
        assertEquals("您已购买口腔执业医师签约班，是否将该课程设置为主要学习课程", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        offer.findViewById(R.id.tv_ok).performClick();

        Fragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof Fragment_LearnCenter) tab = f;
        // The loop variable tab is reassigned, so it is not effectively final; learn holds a final
        // copy for the lambdas that follow.
        Fragment learn = tab;
        // The null check covers the time before the tab has inflated tv_course_name.
        waitFor(() -> learn.getView().findViewById(R.id.tv_course_name) != null
                && "口腔执业医师签约班".equals(((TextView) learn.getView().findViewById(R.id.tv_course_name)).getText().toString()));
        List<String> shown = texts(learn.getView());
        assertTrue(shown.toString(), shown.contains("口腔医学人文专栏-第一讲 医学伦理学概论"));
        TextView button = learn.getView().findViewById(R.id.tv_topcourse_btn);
        assertEquals("开始学习", button.getText().toString());
        button.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityBigSpecialRoom.class.getName(), room.getComponent().getClassName());
        // The button opens the big special room at unit 2310, the pinned course's lesson.
        assertEquals("2310", room.getStringExtra("unitId"));
    }
}
