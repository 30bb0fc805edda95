/*
 * Opens ActivityManualCourse with the source extra set to recom_relate, after a login. It waits
 * for the list to fill and checks that two course names appear. It then taps the first row and
 * checks that the detail intent carries course id 201. The AppServer lives for the whole class,
 * and its URL is exposed through kfpt.base_url.
 */
package com.dorlalio.kfpt.learncenter.ui.second;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.texts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.ScreenViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.AppServer;

/** The learn centre's "more" recommended courses (learn_config: recom_relate type 1, hand-picked). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class RecommendCourseTest {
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
    public void recommendedCoursesListAndOpenACourse() {
        deviceId();
        login(server);
        // The source extra chooses which configured list of recommendations the activity loads.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityManualCourse.class).putExtra("source", "recom_relate");
        ActivityManualCourse courses = Robolectric.buildActivity(ActivityManualCourse.class, open).setup().get();
        RecyclerView list = courses.findViewById(R.id.recylerview);
        // The wait only needs at least one row; after that, the names are checked by content, not
        // by count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        row(list, 0);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("口腔执业医师全程班", "执业医师考前直播冲刺")));
        row(list, 0).performClick();
        // Robolectric records the started intent instead of starting it, so the detail screen is
        // checked only through its id extra.
        Intent detail = shadowOf(courses).getNextStartedActivity();
        // Course 201 is the first recommended row.
        assertEquals("201", detail.getStringExtra("id"));
    }
}
