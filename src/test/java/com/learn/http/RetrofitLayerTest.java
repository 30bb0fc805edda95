/*
 * Logs in with a raw OkHttp call to AppServer to get a token, stores it through UserData, and then
 * calls UserDataModel.getUserInfo through the app's Retrofit layer. With the issued token, the
 * listener gets the user's phone number. With the token altered by one appended character, it gets
 * error code 10002, and the app sends a "tuichu_change" broadcast.
 */
package com.learn.http;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.user.EntityUserInfo;
import com.dorlalio.kfpt.http.model.UserDataModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.MyRSAUtil_Normal;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The app's Retrofit layer against the server stand-in: data for an issued token, the session-lost path for a stale one. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitLayerTest {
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
     * Slot 0 gets the phone number on success and slot 1 the error code on failure; an array is
     * used because the anonymous listener can only write into an effectively final variable.
     */
    private static String[] userInfo() {
        String[] out = new String[2];
        new UserDataModel().getUserInfo(new IBaseModel.OnLoaderListener<EntityUserInfo>() {
            public void onComplete(EntityUserInfo info) {
                out[0] = info.getTel();
            }

            public void onError(String errorCode, String errorMsg) {
                out[1] = errorCode;
            }
        });
        // Stops at the first filled slot, or after 300 rounds. Each round runs 20 ms of
        // main-looper time and sleeps 10 ms of real time so network threads can progress, which
        // makes about 3 s of sleep before both slots are returned empty.
        for (int i = 0; i < 300 && out[0] == null && out[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return out;
    }

    @Test
    public void issuedTokenGetsDataAndStaleTokenLosesTheSession() throws Exception {
        // The phone number and password are encrypted with the app's RSA helper before being sent,
        // and the timestamp is in seconds.
        FormBody login = new FormBody.Builder()
                .add("tel", MyRSAUtil_Normal.encryptPassword("13800000000"))
                .add("password", MyRSAUtil_Normal.encryptPassword("test1234"))
                .add("timestamp", "" + System.currentTimeMillis() / 1000).build();
        // The direct OkHttp call keeps login outside the app's layer, so only getUserInfo goes
        // through it.
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/User/passLogin")
                .post(login).build()).execute().body().string();
        String token = new JSONObject(body).getJSONObject("data").getString("token");

        deviceId();
        // The token is stored where the Retrofit layer reads it for the request that follows.
        UserData.setUserToken(RuntimeEnvironment.getApplication(), token);
        String[] info = userInfo();
        // If the success slot stays empty, the failure message shows the error code.
        assertEquals("error " + info[1], "13800000000", info[0]);

        // Appending one character gives a token the server did not issue.
        UserData.setUserToken(RuntimeEnvironment.getApplication(), token + "x");
        assertEquals("10002", userInfo()[1]);
        boolean loggedOut = false;
        // Scans every broadcast the application sent during the test for the logout action.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            loggedOut |= "tuichu_change".equals(sent.getAction());
        }
        assertTrue("ErrorConsumer broadcasts the logout", loggedOut);
    }
}
