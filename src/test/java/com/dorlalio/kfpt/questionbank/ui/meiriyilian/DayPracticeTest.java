/*
 * Walks through daily practice against the local server. The home screen shows today's target, and
 * the target screen saves a type filter and a count. A fresh home screen shows that saved target.
 * Answering four questions leads to the report, and the history lists one past report. Each screen
 * is built by hand from the intent the previous one started, which next finds. grid waits for an
 * exact row count and lays the list out before rows are tapped.
 */
package com.dorlalio.kfpt.questionbank.ui.meiriyilian;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** Daily practice: setting the target, answering today's set, the report and the history. */
@RunWith(RobolectricTestRunner.class)
public class DayPracticeTest {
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

    /** The next screen started; the target screen's calendar-permission request is passed over. */
    static Intent next(Activity from, Class<?> expected) {
        // The one-slot array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes each intent it returns, so an intent with no component is dropped and polling
        // goes on.
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null && i[0].getComponent() != null);
        assertEquals(expected.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    static RecyclerView grid(Activity a, int id, int rows) {
        RecyclerView list = a.findViewById(id);
        // An exact count, so a list that is still filling does not pass early.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // Layout creates the row views that getChildAt relies on in the caller.
        layout(list, 4000);
        return list;
    }

    @Test
    public void targetTodaysSetReportAndHistory() {
        deviceId();
        login(server);
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        Activity home = Robolectric.buildActivity(Activity_DayPractice.class).setup().get();
        waitFor(() -> "5道".equals(text(home, R.id.tv_today_target_num)));   // no target yet: the whole subject
        home.findViewById(R.id.tv_practice_target).performClick();

        Activity target = Robolectric.buildActivity(ActivityDayPracticeChangeTarget.class, next(home, ActivityDayPracticeChangeTarget.class)).setup().get();
        RecyclerView types = grid(target, R.id.rc_ques_type, 3);   // 全部题型, A1型题, X型题
        assertEquals("X型题", ((TextView) types.getChildAt(2).findViewById(R.id.tv)).getText().toString());
        types.getChildAt(2).findViewById(R.id.tv).performClick();   // leave out the X type
        grid(target, R.id.rc_ques_num, 3).getChildAt(2).findViewById(R.id.tv).performClick();   // 10道
        target.findViewById(R.id.tv_save).performClick();
        // Waiting for the screen to finish ensures the save has completed before a new home screen
        // reads the target.
        waitFor(target::isFinishing);

        // A new home instance is built instead of reusing the old one, so it fetches the saved
        // target from scratch.
        Activity home2 = Robolectric.buildActivity(Activity_DayPractice.class).setup().get();
        waitFor(() -> "4道".equals(text(home2, R.id.tv_today_target_num)));
        // The summary lists only A1型题, since the X type was left out on the target screen.
        assertEquals("全部章节,A1型题", text(home2, R.id.tv_target_text));
        home2.findViewById(R.id.tv_answer).performClick();

        Activity dati = Robolectric.buildActivity(Activity_DayPractice_DaTi.class, next(home2, Activity_DayPractice_DaTi.class)).setup().get();
        AppTestSupport.answerAndHandIn(dati, 1, 2, 0, 0);   // B C A A; the key is B C B A

        Activity report = Robolectric.buildActivity(Activity_DayPractice_Report.class, next(dati, Activity_DayPractice_Report.class)).setup().get();
        // Three of four answers match the key (first, second and fourth), so 3 / 4 = 75%, and the
        // score shown is 3.
        waitFor(() -> "75%".equals(text(report, R.id.tv_cur_answer_correct)));
        assertEquals("3", text(report, R.id.tv_user_score));

        Activity history = Robolectric.buildActivity(Activity_DayPractice_HistoryReport.class).setup().get();
        RecyclerView past = history.findViewById(R.id.recyclerview);
        // Exactly one history row is expected: the set handed in above.
        waitFor(() -> past.getAdapter() != null && past.getAdapter().getItemCount() == 1);
    }
}
