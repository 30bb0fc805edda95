/*
 * Drives two poster screens under Robolectric against one local AppServer for the whole class,
 * whose base URL is set as the kfpt.base_url system property before any activity is built. One
 * test reads the rows of the first fragment's list of offline courses. The other signs in, opens
 * the invitation card for class 201, and waits for the server to serve one PNG per card style. It
 * checks each PNG with a plain HTTP call through served, tapping the second style before expecting
 * its file.
 */
package com.dorlalio.kfpt.onlineschool.ui.poster;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.shownTexts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.onlineschool.ui.Activity_YaoQingKa;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Offline-course posters and the invitation card against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PosterTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared after the server stops, so a later test class in the same JVM cannot pick up the
        // address of a stopped server.
        System.clearProperty("kfpt.base_url");
    }

    private static boolean served(String path) {
        // A blocking GET per call, and try-with-resources closes the response. It is true only for
        // status 200 with a Content-Type of exactly image/png, so a header with a charset
        // parameter would not match. Any exception is rethrown as AssertionError rather than
        // returned as false.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute()) {
            return r.code() == 200 && "image/png".equals(r.header("Content-Type"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void postersListTheServersOfflineCourses() {
        deviceId();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_Poster.class).putExtra("name", "线下活动");
        Activity_Poster posters = Robolectric.buildActivity(Activity_Poster.class, open).setup().get();
        Fragment first = posters.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = first.getView().findViewById(R.id.recyclerview);
        // getChildCount counts laid-out rows, not adapter items, so this waits until both rows are
        // on screen before their texts are read.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertTrue(shownTexts(list).contains("口腔执业医师面授集训营"));
    }

    @Test
    public void theInvitationCardIsDrawnForEachStyle() {
        deviceId();
        AppTestSupport.login(server);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_YaoQingKa.class).putExtra("class_id", "201").putExtra("class_type", "1");
        Activity_YaoQingKa card = Robolectric.buildActivity(Activity_YaoQingKa.class, open).setup().get();
        RecyclerView styles = card.findViewById(R.id.rv_listview);
        waitFor(() -> styles.getAdapter() != null && styles.getAdapter().getItemCount() == 2);
        waitFor(() -> served("upload/poster/1001_2360_201.png"));
        // Only laid-out rows have view holders, so the second style is scrolled to and its holder
        // awaited before its rl_parent is tapped. The second file name is expected only after that
        // tap.
        styles.scrollToPosition(1);
        waitFor(() -> styles.findViewHolderForAdapterPosition(1) != null);
        styles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_parent).performClick();
        waitFor(() -> served("upload/poster/1001_2361_201.png"));
    }
}
