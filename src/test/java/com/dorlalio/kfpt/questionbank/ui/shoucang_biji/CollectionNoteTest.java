/*
 * Covers the combined collections and notes screen. Question 9001 is collected and question 9002
 * gets a note, both through the server API. The test opens each tab, reviews its first chapter in
 * the answering screen, then clears both tabs through their confirmation dialogs. tab finds a tab
 * fragment by class and waits until its list has rows. review taps the first row and waits for a
 * question stem on the started screen's single page. The server is started and its URL is
 * published per class, as in the other tests.
 */
package com.dorlalio.kfpt.questionbank.ui.shoucang_biji;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** Collected and noted questions: reviewing each by chapter, then deleting them. */
@RunWith(RobolectricTestRunner.class)
public class CollectionNoteTest {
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
     * Reads data.count from the named MyTk card for subject 18. Exceptions become AssertionErrors
     * so the helper can be polled inside waitFor.
     */
    static int count(String card, String token) {
        try {
            return post(server, token, "tkapi/MyTk/" + card, "subject", "18").getJSONObject("data").getInt("count");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A one-element array holds the view because the lambda cannot assign a captured local. All
     * fragments are scanned on each poll and the last match wins. The list is laid out afterwards
     * so that getChildAt(0) in review finds a row.
     */
    static View tab(FragmentActivity a, Class<?> kind) {
        View[] found = new View[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (kind.isInstance(f)) found[0] = f.getView();
            return found[0] != null && ((RecyclerView) found[0].findViewById(R.id.recyclerview)).getAdapter() != null
                    && ((RecyclerView) found[0].findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0;
        });
        layout(found[0].findViewById(R.id.recyclerview), 4000);
        return found[0];
    }

    /** Taps the tab's first chapter and checks the question that the started screen shows. */
    static void review(FragmentActivity host, View tab, Class<? extends FragmentActivity> screen) {
        ((RecyclerView) tab.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.ly).performClick();
        // peekNextStartedActivity only checks for the intent; the next line consumes it.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        FragmentActivity dati = Robolectric.buildActivity(screen, i).setup().get();
        ViewPager pager = dati.findViewById(R.id.viewpager);
        // One page is expected, since exactly one question was collected or noted.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        // The fragment comes from the pager's adapter, and its stem text must become non-empty
        // before the review counts as shown.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor(() -> page.findViewById(R.id.tv_danxuan_tigan) != null && ((TextView) page.findViewById(R.id.tv_danxuan_tigan)).getText().length() > 0);
    }

    @Test
    public void reviewAndDelete() {
        deviceId();
        String token = login(server);
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        // The data is seeded before the host is built, so the tabs' first load already includes
        // it.
        post(server, token, "tkapi/Subject/collect", "question_id", "9001", "subject", "18");
        post(server, token, "tkapi/Subject/writeNote", "question_id", "9002", "subject", "18", "remark", "根管治疗要点");

        FragmentActivity host = Robolectric.buildActivity(Activity_ShouCangAndBiJi.class, new Intent().putExtra("title_name", "收藏和笔记")).setup().get();
        View collects = tab(host, FragmentShouCang.class);
        review(host, collects, Activity_Collection_DaTi.class);
        ((ViewPager) host.findViewById(R.id.viewpager)).setCurrentItem(1);   // the notes tab loads when it shows
        View notes = tab(host, FragmentBiJi.class);
        review(host, notes, Activity_Note_DaTi.class);

        // Clearing opens a dialog, and the latest dialog is the one just shown. Its OK button
        // confirms the clear, and the server count is then polled down to 0.
        collects.findViewById(R.id.ly_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> count("getCollectCard", token) == 0);
        // The notes tab is cleared separately; clearing collections does not empty the note card.
        notes.findViewById(R.id.ly_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> count("getNoteCard", token) == 0);
    }
}
