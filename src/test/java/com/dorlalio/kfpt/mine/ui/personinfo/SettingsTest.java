/*
 * Logs a seeded account in through AppTestSupport.login and opens the settings screen to check its
 * version label. It then follows the about-us entry to Activity_AboutUs and checks the page its
 * web layout loaded. The AppServer is started and stopped once per class, and kfpt.base_url points
 * the app at it.
 */
package com.dorlalio.kfpt.mine.ui.personinfo;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.ScreenViews.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.ui.home_mine.Activity_AboutUs;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** Settings show the app's version and lead to about us, which shows the server's page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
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
    public void settingsShowTheVersionAndAboutUs() throws Exception {
        deviceId();
        // The returned token is kept because the about page URL must carry it as a query
        // parameter.
        String token = login(server, "13600002901", "test1234");
        Activity_SheZhi settings = Robolectric.buildActivity(Activity_SheZhi.class).setup().get();
        // The label is this prefix followed by the app's version name, so this expectation has to
        // change along with that version.
        assertEquals("当前版本4.6.1", ((TextView) settings.findViewById(R.id.tv_banbenhao)).getText().toString());
        settings.findViewById(R.id.tv_guanyuwomen).performClick();
        Activity_AboutUs about = next(settings, Activity_AboutUs.class);
        String page = loaded(about.findViewById(R.id.weblayout));
        // Uses startsWith rather than equals, so any query parameters after the token don't fail
        // the test; the page is passed as the failure message.
        assertTrue(page, page.startsWith(server.baseUrl() + "h5/about?token=" + token));
        assertTrue(page, page.contains("<h3>关于我们</h3>"));
    }
}
