/*
 * Covers the course services of account 2901, which logs in before every test and keeps its token.
 * The first test goes from ActivityGiftService to ActivityCourseService, then through
 * Activity_CourseService_ChoiceMajor, which is built from the intent the service screen started.
 * It checks on the server that accepting the gift flips is_pay for course 203. The second test
 * reads the teacher name shown by ActivityClassGroup. All tests share one server, so state changed
 * by one test carries over to the tests that run after it.
 */
package com.dorlalio.kfpt.learncenter.ui.second;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.texts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.ScreenViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.learncenter.ui.dialog.Activity_CourseService_ChoiceMajor;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.AppServer;

/** Course services of 2901, whose course 201 (paid 1980.00) brings the live course 203 as a gift. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the class group (of the newest course) is read before the gift adds 203
@Config(qualifiers = "w411dp-h2400dp")
public class CourseServiceTest {
    private static AppServer server;
    /**
     * Refreshed for every test by logIn and used for direct server calls through post.
     */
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
        deviceId();
        token = login(server, "13600002901", "test1234");
    }

    @Test
    public void courseServiceListsTheGiftsAndOffersTheMajors() {
        ActivityGiftService gifts = Robolectric.buildActivity(ActivityGiftService.class).setup().get();
        gifts.findViewById(R.id.iv_course_service).performClick();
        ActivityCourseService service = next(gifts, ActivityCourseService.class);
        RecyclerView unopened = service.findViewById(R.id.rc_unopen);
        // Polled until the unopened list holds exactly one entry, which is the gift course.
        waitFor(() -> unopened.getAdapter() != null && unopened.getAdapter().getItemCount() == 1);
        List<String> shown = texts(unopened);
        assertTrue(shown.toString(), shown.containsAll(List.of("口腔执业医师全程班", "1.执业医师考前直播冲刺")));

        row(unopened, 0).findViewById(R.id.tv_btn).performClick();
        // getNextStartedActivity consumes the intent; Robolectric never starts the activity
        // itself, so it is built by hand from this intent two lines below.
        Intent choose = shadowOf(service).getNextStartedActivity();
        assertEquals(Activity_CourseService_ChoiceMajor.class.getName(), choose.getComponent().getClassName());
        assertEquals("2812", choose.getStringExtra("id"));
        Activity_CourseService_ChoiceMajor major = Robolectric.buildActivity(Activity_CourseService_ChoiceMajor.class, choose).setup().get();
        RecyclerView majors = major.findViewById(R.id.rc_major);
        // The major list is filled at setup, so it is checked without waiting.
        assertEquals(2, majors.getAdapter().getItemCount());
        assertEquals("助理", texts(majors).get(0));

        // receive the gift for oneself: the live course 203 is now bought
        assertEquals("0", post(server, token, "api/Curriculum/getState", "id", "203", "type", "1").optJSONObject("data").optString("is_pay"));
        major.findViewById(R.id.tv_ok).performClick();
        waitFor(major::isFinishing);
        // The chosen result travels back in the "data" extra, which names the gifted course.
        assertTrue(shadowOf(major).getResultIntent().getStringExtra("data").contains("执业医师考前直播冲刺"));
        assertEquals("1", post(server, token, "api/Curriculum/getState", "id", "203", "type", "1").optJSONObject("data").optString("is_pay"));
    }

    @Test
    public void classGroupShowsTheCoursesTeacher() {
        ActivityClassGroup group = Robolectric.buildActivity(ActivityClassGroup.class).setup().get();
        TextView name = group.findViewById(R.id.tv_user_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("我是示例书院学管师--李老师", name.getText().toString());
    }
}
