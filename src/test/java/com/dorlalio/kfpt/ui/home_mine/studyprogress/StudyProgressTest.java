/*
 * Checks the study progress screen of a consultant who has three items in progress, and where its
 * rows lead. Each test logs in afresh in logIn. The helpers loaded and tap wait for a list to hold
 * an exact row count and click a row after tapGuard. The first test taps the first two rows and
 * reads the intents Robolectric records. The second follows the third row's homework link to the
 * homework list, then to its papers, then to the leaderboard of the answered exam paper.
 */
package com.dorlalio.kfpt.ui.home_mine.studyprogress;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.tapGuard;
import static com.dorlalio.kfpt.AppTestSupport.texts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.onlineschool.ui.detial.ActivityBigSpecialDet;
import com.dorlalio.kfpt.onlineschool.ui.detial.ActivitySpecialDet;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** Study progress of the consultant 2901 (big special 2302, column 204, course 201 with a practice and an exam homework paper). */
@RunWith(RobolectricTestRunner.class)
public class StudyProgressTest {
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
        deviceId();
        login(server, "13600002901", "test1234");
    }

    /**
     * Waits until the activity's listview has an adapter with exactly count rows, then returns the
     * list. Any other count keeps the wait going, so count must match what the server returns.
     */
    private static ListView loaded(android.app.Activity a, int count) {
        ListView list = a.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /**
     * Builds the row at position with a null convertView and clicks it, passing position as both
     * the position and the id. tapGuard runs before each such tap.
     */
    private static void tap(ListView list, int position) {
        tapGuard();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void studyProgressOpensTheRightRoom() {
        Activity_XueXiJinDu progress = Robolectric.buildActivity(Activity_XueXiJinDu.class).setup().get();
        ListView list = loaded(progress, 3);
        tap(list, 0);
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read right
        // after that tap.
        Intent big = shadowOf(progress).getNextStartedActivity();
        assertEquals(ActivityBigSpecialDet.class.getName(), big.getComponent().getClassName());
        assertEquals("2302", big.getStringExtra("id"));
        // The second row opens ActivitySpecialDet, a different screen class from the first row's.
        tap(list, 1);
        Intent column = shadowOf(progress).getNextStartedActivity();
        assertEquals(ActivitySpecialDet.class.getName(), column.getComponent().getClassName());
        assertEquals("204", column.getStringExtra("id"));
    }

    @Test
    public void homeworkListsAndTheLeaderboard() {
        Activity_XueXiJinDu progress = Robolectric.buildActivity(Activity_XueXiJinDu.class).setup().get();
        ListView list = loaded(progress, 3);
        // The row's tv_tolist view is clicked instead of the row itself, so it opens the homework
        // list and not the row's item target.
        View row = list.getAdapter().getView(2, null, list);
        tapGuard();
        row.findViewById(R.id.tv_tolist).performClick();
        Activity_ZuoYeList_Parent works = next(progress, Activity_ZuoYeList_Parent.class);
        ListView workList = loaded(works, 1);
        // Only the first three texts of the homework row are compared: the course title and two
        // counts of 2.
        assertEquals(List.of("口腔执业医师全程班", "2", "2"), texts(workList.getAdapter().getView(0, null, workList)).subList(0, 3));

        tap(workList, 0);
        Activity_ZuoYeList_item tests = next(works, Activity_ZuoYeList_item.class);
        ListView testList = loaded(tests, 2);
        // the leaderboard shows on the answered exam paper
        View test = testList.getAdapter().getView(1, null, testList);
        assertEquals("第一章 牙体解剖 阶段考试", ((TextView) test.findViewById(R.id.tv_title)).getText().toString());
        // The leaderboard link is visible on this row, which is position 1.
        assertEquals(View.VISIBLE, test.findViewById(R.id.tv_paihang).getVisibility());
        tapGuard();
        test.findViewById(R.id.tv_paihang).performClick();
        Activity_PaiHangBang rank = next(tests, Activity_PaiHangBang.class);
        ListView ranks = loaded(rank, 2);
        TextView mine = rank.findViewById(R.id.tv_self_rank);
        waitFor(() -> mine.getText().length() > 0);
        // The user's own rank is 2, with a score of 76.
        assertEquals("2", mine.getText().toString());
        assertEquals("76", ((TextView) rank.findViewById(R.id.tv_self_count)).getText().toString());
        // The filter picks the first text of row 0 that starts with the student prefix. orElse
        // gives an empty string when none matches, and the equals check then fails.
        assertEquals("学员2902", texts(ranks.getAdapter().getView(0, null, ranks)).stream().filter(t -> t.startsWith("学员")).findFirst().orElse(""));
    }
}
