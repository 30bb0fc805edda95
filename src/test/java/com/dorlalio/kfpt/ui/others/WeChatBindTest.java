/*
 * Tests Activity_BnagDing_QQWeiXin through the UMShareAPI test hooks: setTestUserInfo supplies the
 * profile the platform login returns, and lastPlatform reports which platform was asked. The first
 * test logs in through AppTestSupport.login and opens the screen with that token. It then taps the
 * WeChat button and asks the server directly whether the account is now bound. The second test
 * only checks which platform the QQ button requested. The injected profile is cleared after each
 * test so it cannot leak into the next.
 */
package com.dorlalio.kfpt.ui.others;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Binding WeChat to the signed-in account from the bind screen that log-in opens. */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindTest {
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

    @After
    public void noProfile() {
        // Passing null removes the injected profile.
        UMShareAPI.setTestUserInfo(null);
    }

    @Test
    public void bindingWeChatBindsTheProfileToTheSignedInUser() throws Exception {
        deviceId();
        String token = AppTestSupport.login(server);
        // The keys follow the profile map the screen reads after the platform login. The icon URL
        // is left empty.
        UMShareAPI.setTestUserInfo(Map.of("openid", "wx-open-3031", "unionid", "wx-union-3031", "name", "微信学员", "iconurl", "", "gender", "男"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_BnagDing_QQWeiXin.class)
                .putExtra("flag", "login").putExtra("tempid", "").putExtra("token", token);
        Activity_BnagDing_QQWeiXin bind = Robolectric.buildActivity(Activity_BnagDing_QQWeiXin.class, open).setup().get();
        bind.findViewById(R.id.tv_weixin).performClick();
        // The wait ends on the success toast or on any second toast. A failure toast therefore
        // stops the wait, and the server check below reports it.
        waitFor(() -> "绑定成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) || ShadowToast.shownToastCount() > 1);

        // The account is read back from the server rather than from the screen, so the check
        // passes only if the bind request reached it.
        JSONObject user = post(server, token, "api/User/getUserInfo").getJSONObject("data");
        assertEquals("1", user.getString("is_band_wechat"));
    }

    @Test
    public void theQqButtonAsksQqForTheProfile() {
        deviceId();
        // No token or tempid is given, because only the platform chosen by the tap is checked, not
        // any reply.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_BnagDing_QQWeiXin.class).putExtra("flag", "login");
        Activity_BnagDing_QQWeiXin bind = Robolectric.buildActivity(Activity_BnagDing_QQWeiXin.class, open).setup().get();
        bind.findViewById(R.id.tv_qq).performClick();
        assertEquals(SHARE_MEDIA.QQ, UMShareAPI.lastPlatform());
    }
}
