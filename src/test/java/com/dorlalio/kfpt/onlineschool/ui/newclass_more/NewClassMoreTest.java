/*
 * Opens Activity_NewClassMore with the extras the uni-app host passes and checks the lists against
 * a local AppServer. The tests cover filtered course lists, column lists, and the not-yet-bought
 * list. The remaining tests check how the two-level category panel, the listview_type01_first and
 * listview_type01_second lists, keeps or drops majors as categories are tapped, closed and
 * reopened. The server and the kfpt.base_url property live for the whole class.
 */
package com.dorlalio.kfpt.onlineschool.ui.newclass_more;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.shownTexts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.onlineschool.ui.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The new-class lists that the uni-app host opens (HomeUniJump's extras): filtered courses, columns, and not yet bought. */
@RunWith(RobolectricTestRunner.class)
public class NewClassMoreTest {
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
     * Signs in on every call, so a test that opens two lists signs in twice. Only sort and type
     * vary, while category, subcategory and kechengtype are empty.
     */
    private static View open(String sort, String type) {
        deviceId();
        AppTestSupport.login(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_NewClassMore.class).putExtra("id", "5")
                .putExtra("sort", sort).putExtra("type", type).putExtra("category", "").putExtra("subcategory", "").putExtra("kechengtype", "");
        return Robolectric.buildActivity(Activity_NewClassMore.class, intent).setup().get().getWindow().getDecorView();
    }

    @Test
    public void courseListShowsTheCoursesAndTheTypeFilterNarrowsThem() {
        View root = open("1", "video");
        waitFor(() -> text(root, "口腔执业医师全程班") != null && text(root, "执业医师考前直播冲刺") != null);
        assertFalse(shownTexts(root), shownTexts(root).contains("口腔医学人文专栏"));
        ListView types = root.findViewById(R.id.listview_type02);
        // The type list must hold four entries; item 2 must remove the full course but keep the
        // live course.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 4);
        types.performItemClick(null, 2, 2);
        waitFor(() -> text(root, "口腔执业医师全程班") == null);
        assertTrue(shownTexts(root), shownTexts(root).contains("执业医师考前直播冲刺"));
    }

    @Test
    public void columnListAndNotYetBoughtListShowTheirCourses() {
        View columns = open("1", "column");
        waitFor(() -> text(columns, "口腔医学人文专栏") != null);
        assertFalse(shownTexts(columns), shownTexts(columns).contains("口腔执业医师全程班"));

        // With sort "2" the list leaves out what the user owns, and a free course counts as owned.
        View notBought = open("2", "video");
        waitFor(() -> text(notBought, "口腔执业医师全程班") != null);
        assertFalse("a free course is owned: " + shownTexts(notBought), shownTexts(notBought).contains("牙体解剖免费公开课"));
    }

    @Test
    public void aCategoryWithoutMajorsDropsTheMajorsOfTheOneTappedBefore() {
        deviceId();
        AppTestSupport.login(server);
        // majors limited to 24: 精讲录播 has it, 医学人文 has none
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_NewClassMore.class).putExtra("id", "5")
                .putExtra("sort", "1").putExtra("type", "video").putExtra("category", "").putExtra("subcategory", "24").putExtra("kechengtype", "");
        View root = Robolectric.buildActivity(Activity_NewClassMore.class, intent).setup().get().getWindow().getDecorView();
        ListView first = root.findViewById(R.id.listview_type01_first);
        ListView second = root.findViewById(R.id.listview_type01_second);
        // Four categories are expected before any tap.
        waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() == 4);
        first.performItemClick(null, 1, 1);
        // Item 1, 精讲录播, has two majors in the second list.
        assertEquals(2, second.getAdapter().getCount());
        first.performItemClick(null, 3, 3);
        // Item 3 has no majors, so the second list drops to one row instead of keeping item 1's
        // two majors.
        assertEquals(1, second.getAdapter().getCount());
    }

    @Test
    public void reopeningTheCategoriesAppliesTheMajorWithItsOwnCategory() {
        View root = open("1", "video");
        ListView first = root.findViewById(R.id.listview_type01_first);
        ListView second = root.findViewById(R.id.listview_type01_second);
        waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() == 4 && text(root, "口腔执业医师全程班") != null);
        // 精讲录播, then its major 口腔助理医师
        first.performItemClick(null, 1, 1);
        second.performItemClick(null, 2, 2);
        // The chosen major narrows the list, so the full course disappears.
        waitFor(() -> text(root, "口腔执业医师全程班") == null);
        // 医学人文 is tapped but the panel is closed; reopened, it shows 精讲录播's majors again
        root.findViewById(R.id.ly_type01).performClick();
        first.performItemClick(null, 3, 3);
        // This closes the panel without applying the tap on item 3.
        root.findViewById(R.id.tv_other_type01).performClick();
        root.findViewById(R.id.ly_type01).performClick();
        // The major chosen now must apply together with 精讲录播, not with the tap that was closed
        // away; the full course reappearing shows this.
        second.performItemClick(null, 1, 1);
        waitFor(() -> text(root, "口腔执业医师全程班") != null);
    }
}
