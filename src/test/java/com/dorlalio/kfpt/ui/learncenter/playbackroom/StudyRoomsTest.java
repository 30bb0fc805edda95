/*
 * Robolectric tests for the study rooms a consultant account bought. Each test logs in, opens my
 * courses, taps a course by its title and builds the room screen that the tap started.
 * RoomSupport.playAll collects the media sources the players open, so playback is checked by URL.
 * The special room test also plays a second unit from its list and starts a paper, checking the
 * URL of the web page it opens. The big special room test checks the first lesson played and the
 * columns the room lists.
 */
package com.dorlalio.kfpt.ui.learncenter.playbackroom;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.tapGuard;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.ScreenViews.row;
import static com.dorlalio.kfpt.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.learncenter.ui.second.ActivityMyCourse;
import com.dorlalio.kfpt.onlineschool.ui.zhiboroom.RoomSupport;
import com.dorlalio.kfpt.ui.others.Activity_Web;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import server.AppServer;

/** The rooms of the column 204 and the big special 2302 that 2901 bought, opened from my courses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class StudyRoomsTest {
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

    @Before
    public void logIn() {
        // This runs before each test, so both tests start logged in as the same account.
        deviceId();
        login(server, "13600002901", "test1234");
    }

    /** Taps the course of my courses with this name and opens the room it starts. */
    private static <T extends android.app.Activity> T open(String name, Class<T> room) {
        ActivityMyCourse mine = Robolectric.buildActivity(ActivityMyCourse.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recylerview);
        // My courses is expected to hold three courses.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Every row is checked, and only a row whose texts contain the name is tapped, with
        // tapGuard called before each tap.
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            if (texts(row).contains(name)) {
                tapGuard();
                row.performClick();
            }
        }
        waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        // next builds the started room as the requested class.
        return next(mine, room);
    }

    /**
     * Searches the view tree depth first and returns row 0 of the first RecyclerView whose first
     * row contains the text, or null if none does. Only the first row of each list is tested, so
     * the text must sit in a list's first row.
     */
    private static View find(View v, String text) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            View r = row((RecyclerView) v, 0);
            if (texts(r).contains(text)) return r;
        }
        // A RecyclerView is also a ViewGroup, so the search continues into its children even when
        // its first row did not match.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void specialRoomPlaysAUnitAndListsItsPapers() {
        // playAll is called before the room is built, so the first lesson's source is recorded
        // too.
        List<DataSource> played = RoomSupport.playAll();
        ActivitySpecialRoom room = open("口腔医学人文专栏", ActivitySpecialRoom.class);
        // the first video lesson plays
        waitFor(() -> RoomSupport.opened(played, server.baseUrl() + "media/lesson.mp4?id=2310&q=480"));
        // another unit plays on its button
        View pager = room.findViewById(R.id.viewpager);
        waitFor(() -> find(pager, "第一讲 医学伦理学概论") != null);
        // The unit list is the parent of the matched row, so its other rows can be reached by
        // position.
        RecyclerView units = (RecyclerView) find(pager, "第一讲 医学伦理学概论").getParent();
        View second = row(units, 1);
        assertTrue(texts(second).toString(), texts(second).containsAll(List.of("第二讲 医患关系与沟通", "播放")));
        tapGuard();
        second.findViewById(R.id.tv_btn).performClick();
        // The URL with id=2311 shows that the second unit, not the first (id=2310), is now
        // playing.
        waitFor(() -> RoomSupport.opened(played, server.baseUrl() + "media/lesson.mp4?id=2311&q=480"));

        // the paper list
        View paper = find(pager, "医学人文单元测试");
        assertTrue(texts(paper).toString(), texts(paper).containsAll(List.of("试题数量：2  总分：100  及格分：60", "立即测试")));
        tapGuard();
        paper.findViewById(R.id.tv_btn).performClick();
        // Starting the paper goes through a dialog, and its tv_ok confirms the start.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent web = shadowOf(room).getNextStartedActivity();
        assertEquals(Activity_Web.class.getName(), web.getComponent().getClassName());
        // The paper opens as a web page under the server's base URL, carrying test id 2371.
        assertEquals(server.baseUrl() + "h5/pages/exam/answer?test_id=2371&istype=1", web.getStringExtra("url"));
    }

    @Test
    public void bigSpecialRoomPlaysAUnit() {
        List<DataSource> played = RoomSupport.playAll();
        ActivityBigSpecialRoom room = open("口腔执业医师签约班", ActivityBigSpecialRoom.class);
        // The assertion only runs once something has played, so a wrong URL fails with the played
        // list shown instead of waiting.
        waitFor(() -> !played.isEmpty());
        assertTrue(played.toString(), RoomSupport.opened(played, server.baseUrl() + "media/lesson.mp4?id=2313&q=480"));
        View pager = room.findViewById(R.id.viewpager);
        List<String> shown = texts(pager);
        // The big special room lists the columns it contains, including the course opened in the
        // first test.
        assertTrue(shown.toString(), shown.containsAll(List.of("口腔医学人文专栏", "口腔修复学专栏")));
    }
}
