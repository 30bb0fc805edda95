/*
 * A Robolectric test opens the class list screen against a local AppServer and checks that the one
 * class served shows in the RecyclerView. It sets the device id, but no user logs in.
 */
package com.dorlalio.kfpt.onlineschool.ui.bigspecial;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.shownTexts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.dorlalio.kfpt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** The list of classes (big specials) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BigSpecialListTest {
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
    public void classesAreListed() {
        deviceId();
        Activity_BigSpecial all = Robolectric.buildActivity(Activity_BigSpecial.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = all.findViewById(R.id.rc_banji);
        // Waits for the adapter's count first and then for laid-out children. A RecyclerView can
        // hold data before it has created any row views.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        waitFor(() -> list.getChildCount() == 1);
        // shownTexts reads only the views on screen, so this also checks that the row was really
        // rendered.
        assertEquals(true, shownTexts(list).contains("口腔执业医师签约班"));
    }
}
