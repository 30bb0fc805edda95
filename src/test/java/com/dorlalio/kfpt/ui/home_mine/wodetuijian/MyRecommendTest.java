/*
 * Checks that the recommendations screen loads the server's customer page for the logged-in user.
 * That page must list the account that registered with this user's invite code. After login gives
 * a token, the activity is built and ScreenViews.loaded returns what its web layout loaded. The
 * URL must carry the token followed by a time parameter, and the page must list the referred
 * student with a masked phone number.
 */
package com.dorlalio.kfpt.ui.home_mine.wodetuijian;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static org.junit.Assert.assertTrue;

import com.dorlalio.kfpt.ScreenViews;
import com.dorlalio.kfpt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** My recommendations of 2901, whose invite code T2901 the seeded 2902 registered with. */
@RunWith(RobolectricTestRunner.class)
public class MyRecommendTest {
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
    public void myRecommendationsListTheReferredCustomers() throws Exception {
        deviceId();
        String token = login(server, "13600002901", "test1234");
        Activity_WoDeTuiJian mine = Robolectric.buildActivity(Activity_WoDeTuiJian.class).setup().get();
        String page = ScreenViews.loaded(mine.findViewById(R.id.weblayout));
        // The URL is matched only up to "&time=", so the time value after it is not checked.
        assertTrue(page, page.startsWith(server.baseUrl() + "h5/pages/kehu?token=" + token + "&time="));
        assertTrue(page, page.contains("学员2902 136****2902"));
    }
}
