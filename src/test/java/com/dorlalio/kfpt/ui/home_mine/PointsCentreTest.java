/*
 * Checks that the points centre screen loads the server's points page for the logged-in user. The
 * test logs in with an account and password to get a token and builds the activity. It then reads
 * back what the activity's WebView loaded through ScreenViews.loaded. That must be the points page
 * URL carrying the token, with a points count of 0.
 */
package com.dorlalio.kfpt.ui.home_mine;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.ScreenViews.loaded;
import static org.junit.Assert.assertTrue;

import com.dorlalio.kfpt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** The points centre opens the server's page of the user's points. */
@RunWith(RobolectricTestRunner.class)
public class PointsCentreTest {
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
    public void pointsCentreOpensTheUsersPointsPage() throws Exception {
        deviceId();
        // login returns the token the server issued, which the page URL must carry.
        String token = login(server, "13600002901", "test1234");
        Activity_JiFenZhongXin points = Robolectric.buildActivity(Activity_JiFenZhongXin.class).setup().get();
        String page = loaded(points.findViewById(R.id.web));
        // startsWith is used, so anything in the URL after the token is not checked.
        assertTrue(page, page.startsWith(server.baseUrl() + "h5/point?token=" + token));
        assertTrue(page, page.contains("我的积分：0"));
    }
}
