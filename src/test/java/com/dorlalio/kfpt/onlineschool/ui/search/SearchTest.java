/*
 * Runs three course searches under Robolectric against one AppServer per class, each after a login
 * with the second subject preference stored as "18". The first follows the user's path: the home
 * bar's hot word, typed suggestions, then the results screen. The second drives the two-level
 * category panel of Activity_ShouSuo_Second, and the third binds a found course straight into
 * MoreCourseMultiLayoutAdapter. Robolectric does not launch started activities, so each next
 * screen is built here from the intent the previous one recorded.
 */
package com.dorlalio.kfpt.onlineschool.ui.search;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.shownTexts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.onlineschool.ui.HomeTest.clickUp;
import static com.dorlalio.kfpt.onlineschool.ui.HomeTest.home;
import static com.dorlalio.kfpt.onlineschool.ui.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.onlineschool.adapter.MoreCourseMultiLayoutAdapter;
import com.dorlalio.kfpt.onlineschool.entity.MoreCourseMultiEntity;
import com.dorlalio.kfpt.ui.others.MainActivity;

import java.util.ArrayList;
import java.util.List;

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

/** Course search from the home page's search bar: hot word, recommended courses, suggestions and results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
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
        // Stored before login, so every test here runs with this subject value; the suggestion
        // check below expects another subject's course to be left out.
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        AppTestSupport.login(server);
    }

    @Test
    public void hotWordShowsAndAKeywordSearchListsTheMatchingCourses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        // the most searched hot word shows in the search bar
        waitFor(() -> home.findViewById(R.id.tv_search_text) != null);
        android.widget.TextView bar = home.findViewById(R.id.tv_search_text);
        assertEquals("口腔执业医师", bar.getText().toString());
        clickUp(bar);
        // getNextStartedActivity returns the intent the tap recorded, and returns null if the tap
        // started nothing, for example when it fell inside the fast-click window.
        Intent toSearch = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_SouSuo_First.class.getName(), toSearch.getComponent().getClassName());
        Activity_SouSuo_First first = Robolectric.buildActivity(Activity_SouSuo_First.class, toSearch).setup().get();
        View root = first.getWindow().getDecorView();
        waitFor(() -> text(root, "精讲录播") != null && text(root, "直播冲刺") != null);

        EditText box = root.findViewById(R.id.et_search);
        box.setText("全程班");
        waitFor(() -> text(root, "口腔执业医师全程班") != null);
        // The message lists every shown text, so a failure shows what the suggestions held.
        assertFalse("another subject's course: " + shownTexts(root), shownTexts(root).contains("口腔助理医师全程班"));
        root.findViewById(R.id.tv_search).performClick();
        Intent toResults = shadowOf(first).getNextStartedActivity();
        assertEquals("全程班", toResults.getStringExtra("keyword"));
        ActivityHomeSearch results = Robolectric.buildActivity(ActivityHomeSearch.class, toResults).setup().get();
        View list = results.getWindow().getDecorView();
        waitFor(() -> text(list, "口腔执业医师全程班") != null);
        assertTrue(shownTexts(list), shownTexts(list).contains("¥1980.00"));
        // The free open course does not contain the keyword, so its absence shows the results are
        // filtered and not a full course list.
        assertFalse(shownTexts(list), shownTexts(list).contains("牙体解剖免费公开课"));
    }

    @Test
    public void reopeningTheCategoriesSearchesTheKindWithItsOwnCategory() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_ShouSuo_Second.class).putExtra("content", "");
        View root = Robolectric.buildActivity(Activity_ShouSuo_Second.class, open).setup().get().getWindow().getDecorView();
        ListView first = root.findViewById(R.id.listview_type01_first);
        ListView second = root.findViewById(R.id.listview_type01_second);
        // Waiting for three first-level rows and the default result makes sure the taps below hit
        // loaded adapters. performItemClick accepts a null view, and position and id are passed as
        // the same number.
        waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() == 3 && text(root, "口腔执业医师全程班") != null);
        // 口腔执业医师, then its 直播课
        first.performItemClick(null, 1, 1);
        second.performItemClick(null, 2, 2);
        // The course disappears once the chosen kind filters it out, which also shows the first
        // pick took effect.
        waitFor(() -> text(root, "口腔执业医师全程班") == null);
        // 口腔助理医师 is tapped but the panel is closed; reopened, it shows 口腔执业医师's kinds again
        root.findViewById(R.id.ly_type01).performClick();
        first.performItemClick(null, 2, 2);
        root.findViewById(R.id.tv_other_type01).performClick();
        root.findViewById(R.id.ly_type01).performClick();
        // Position 1 of the second list is read against 口腔执业医师's kinds. The course coming back
        // proves the closed panel did not keep 口腔助理医师 as the chosen category.
        second.performItemClick(null, 1, 1);
        waitFor(() -> text(root, "口腔执业医师全程班") != null);
    }

    @Test
    public void aFoundCourseWithoutActivityBindsAsAStyle3Row() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityHomeSearch.class).putExtra("keyword", "全程班");
        ActivityHomeSearch results = Robolectric.buildActivity(ActivityHomeSearch.class, open).setup().get();
        // datalist is read directly; the wait ends at the first parsed hit, which is then rebound
        // outside the screen's own list.
        waitFor(() -> !results.datalist.isEmpty());
        // the server sends no end_time for a course without an activity
        MoreCourseMultiLayoutAdapter rows = new MoreCourseMultiLayoutAdapter(results, new ArrayList<>(List.of(new MoreCourseMultiEntity(3, results.datalist.get(0)))));
        // A detached RecyclerView with its own LinearLayoutManager binds the single style-3 entry,
        // independent of the screen's layout.
        RecyclerView list = new RecyclerView(results);
        list.setLayoutManager(new LinearLayoutManager(results));
        list.setAdapter(rows);
        // measure(0, 0) passes UNSPECIFIED specs. The explicit 1080 by 2000 layout is what makes
        // the layout manager create and bind row 0; without it getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Binding must complete without end_time and format the price the same way the results
        // screen does.
        assertEquals("¥1980.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
    }
}
