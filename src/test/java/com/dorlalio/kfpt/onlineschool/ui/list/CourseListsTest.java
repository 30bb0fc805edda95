/*
 * Opens lists from MainActivity's home page and checks what they show: a block's 全部 link, all live
 * courses with their booking state, and the group courses behind a nav entry. open finds a label
 * near another text on the home view, climbs to an ancestor that has a click listener, taps it and
 * builds the activity from the caught intent. Each test signs in afresh with the second subject
 * set to "18". Each test also waits out the tap window before and after it runs.
 */
package com.dorlalio.kfpt.onlineschool.ui.list;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.shownTexts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.onlineschool.ui.HomeTest.home;
import static com.dorlalio.kfpt.onlineschool.ui.HomeTest.near;
import static com.dorlalio.kfpt.onlineschool.ui.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.ui.others.MainActivity;

import org.junit.AfterClass;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The course lists the home page opens: a block's "全部", all lives, and the group courses of a nav icon. */
@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {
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

    /** Utils.isNotFastClick ignores a tap within 500 ms of the one before, in any test class: let that window pass. */
    @Before
    @After
    public void tapWindow() throws InterruptedException {
        AppTestSupport.tapGuard();
    }

    @Before
    public void signIn() {
        deviceId();
        // Set before login so the home page loads this subject's courses; the first test expects
        // another subject's course to be absent.
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        AppTestSupport.login(server);
    }

    /** Opens the home page and taps the view with the text label near the text near, then opens the screen it starts. */
    private static <T extends Activity> T open(Class<T> screen, String near, String label) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        // The home content loads from the server, so the label is polled before it is used.
        waitFor(() -> near(home, near, label) != null);
        View tap = near(home, near, label);
        while (!tap.hasOnClickListeners()) tap = (View) tap.getParent();
        com.dorlalio.kfpt.AppTestSupport.tapGuard();
        tap.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The tap must start exactly the screen the test asked for, or the test fails here before
        // building it.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void allOnABlockListsItsCourses() {
        ActivityHomeMoreCourse more = open(ActivityHomeMoreCourse.class, "精品课程", "全部");
        View root = more.getWindow().getDecorView();
        waitFor(() -> text(root, "牙体解剖免费公开课") != null);
        String shown = shownTexts(root);
        assertTrue(shown, shown.contains("口腔执业医师全程班"));
        // A block's 全部 list shows only its own courses for the chosen subject, excluding other
        // subjects and other blocks.
        assertFalse("another subject's course: " + shown, shown.contains("口腔助理医师全程班"));
        assertFalse("another block's course: " + shown, shown.contains("口腔医学人文专栏"));
    }

    @Test
    public void allLivesListTheLiveCoursesWithTheirBookingState() {
        ActivityAllLive lives = open(ActivityAllLive.class, "直播预告", "全部");
        View root = lives.getWindow().getDecorView();
        waitFor(() -> text(root, "执业医师考前直播冲刺") != null);
        assertTrue(shownTexts(root), shownTexts(root).contains("立即预约"));
        // The start time is formatted in the system's default zone, so the test expects the same
        // text the list shows in any zone.
        String begins = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(java.time.Instant.ofEpochSecond(1798761600L).atZone(java.time.ZoneId.systemDefault()));
        assertTrue(shownTexts(root), shownTexts(root).contains(begins));
        // Booking from the list must turn the entry's label to 已预约 once the server answers.
        text(root, "立即预约").performClick();
        waitFor(() -> text(root, "已预约") != null);
    }

    @Test
    public void groupCoursesShowTheCategorysRecommendationAndTheTabsCourses() {
        ActivityGroupCourse group = open(ActivityGroupCourse.class, "全部课程", "全部课程");
        View root = group.getWindow().getDecorView();
        // The category's recommendation and the tab's courses load separately, so the wait needs a
        // text from each.
        waitFor(() -> text(root, "精讲录播") != null && text(root, "执业医师考前直播冲刺") != null);
        String shown = shownTexts(root);
        assertTrue(shown, shown.contains("牙体解剖免费公开课"));
    }
}
