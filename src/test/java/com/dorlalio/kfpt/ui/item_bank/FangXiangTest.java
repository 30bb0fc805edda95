/*
 * Robolectric test that taps one exam direction on the direction screen and waits for the screen
 * to finish. It then checks the choice in three places: the local UserData value, the activity
 * result code, and the account info the server returns for the same token.
 */
package com.dorlalio.kfpt.ui.item_bank;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** Switching the exam direction stores it on the account and in the app. */
@RunWith(RobolectricTestRunner.class)
public class FangXiangTest {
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
    public void switchingTheDirectionIsStored() throws Exception {
        deviceId();
        // The login token is kept so the server's user info can be read back as this same account.
        String token = login(server);
        Activity a = Robolectric.buildActivity(Activity_FangXiang.class).setup().get();
        a.findViewById(R.id.tv_zhiye).performClick();
        // The screen finishing marks the end of the switch, so the checks below run only after it.
        waitFor(a::isFinishing);
        // The tv_zhiye option stores direction "2" locally, and the server holds the same value as
        // subject.
        assertEquals("2", UserData.get_fanxiang(a));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JSONObject info = post(server, token, "api/User/getUserInfo");
        assertEquals("2", info.getJSONObject("data").getString("subject"));
    }
}
