/*
 * Walks a logged-in learner through the offline course screens. It covers the course list of
 * ActivityOCMyCourse, the payment records behind the first card, choosing a round and then a
 * class, and the learner's class list afterwards. Each later screen opens from a click on the
 * first screen's list or card and is obtained with next, while the first course card is read again
 * through its data binding each time. The steps share server state, so the class chosen in the
 * middle is the one the final list must show.
 */
package com.dorlalio.kfpt.offlinecourse.ui;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.row;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.huokebao.ui.ConsultantTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemOcMycourseBinding;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** The seeded learner's offline (face-to-face) courses, from the ERP routes of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCourseTest {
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

    /**
     * Polls until the RecyclerView with this id has an adapter with at least one item, then
     * returns it; if the data never arrives, the waitFor call is what fails the test.
     */
    private static RecyclerView filled(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Reads the data binding of row 0 so its buttons can be clicked as binding fields; getBinding
     * gives null if that row view has no binding.
     */
    private static ItemOcMycourseBinding card(RecyclerView courses) {
        return DataBindingUtil.getBinding(row(courses, 0));
    }

    @Test
    public void myCoursesRoundsChoosingAClassTimeMyClassesAndPayments() {
        deviceId();
        login(server);
        ActivityOCMyCourse mine = Robolectric.buildActivity(ActivityOCMyCourse.class).setup().get();
        RecyclerView courses = filled(mine, R.id.recylerview);
        // texts comes from ConsultantTest and gives one string per row, which the contains checks
        // search; each row is also used as the failure message.
        List<String> rows = texts(courses);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("口腔执业医师面授精品班") && rows.get(0).contains("已缴费 3000 元"));

        // the payment records of the first course
        row(courses, 0).performClick();
        ActivityOCCourseUserPayInfo pays = next(mine, ActivityOCCourseUserPayInfo.class);
        List<String> payRows = texts(filled(pays, R.id.rc_class));
        assertEquals(3, payRows.size());
        assertTrue(payRows.get(0), payRows.get(0).contains("定金") && payRows.get(0).contains("1000.00"));
        assertEquals("折扣价5800元", ((android.widget.TextView) pays.findViewById(R.id.tv_price)).getText().toString());

        // choose a class time: round 1, then its open class (the full one can't be chosen)
        card(courses).btnChoseStudyTime.performClick();
        ActivityOCCourseChoseRound rounds = next(mine, ActivityOCCourseChoseRound.class);
        RecyclerView roundList = filled(rounds, R.id.rc_round);
        // Two rounds are listed, and only the first one is followed.
        assertEquals(2, roundList.getAdapter().getItemCount());
        row(roundList, 0).performClick();
        ActivityOCCourseChoseClass classes = next(rounds, ActivityOCCourseChoseClass.class);
        RecyclerView classList = filled(classes, R.id.rc_class);
        // Exactly one row is expected, so a full class appearing as selectable would fail here.
        assertEquals(1, classList.getAdapter().getItemCount());
        row(classList, 0).performClick();
        // Picking a class opens a confirmation dialog; the class screen finishes only after tv_ok
        // confirms the choice.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_ok).performClick();
        waitFor(classes::isFinishing);

        // my classes now list the chosen class
        card(courses).btnLookStudyTime.performClick();
        // next reads the start triggered by the card's look button, still on the same course-list
        // activity.
        ActivityOCCourseQueryUserClass mineClasses = next(mine, ActivityOCCourseQueryUserClass.class);
        List<String> classRows = texts(filled(mineClasses, R.id.rc_class));
        assertEquals(1, classRows.size());
        // The row must show both the round name and the venue of the class chosen above.
        assertTrue(classRows.get(0), classRows.get(0).contains("2027年3月期") && classRows.get(0).contains("学堂三楼报告厅"));
    }
}
