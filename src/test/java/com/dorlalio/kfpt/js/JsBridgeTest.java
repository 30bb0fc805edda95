/*
 * Drives the JavaScript interface that Activity_Web registers under the name "android" by calling
 * its methods straight from Java, as page script would. Each test logs in, opens the page through
 * page(), and fetches the interface through bridge(). It then checks what the call caused: either
 * a started Activity_BuyVip intent, or a dialog whose ly_weixin_haoyou entry hands a share to
 * ShareAction. One AppServer serves the whole class, and its base URL sits in the kfpt.base_url
 * system property until the class ends.
 */
package com.dorlalio.kfpt.js;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_BuyVip;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.umeng.socialize.ShareAction;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** The H5 pages' JS bridge (the "android" object in Activity_Web): buying VIP and sharing. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        // The property can only be set after start, because its value is the running server's
        // baseUrl.
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so that later test classes in the same JVM do not pick up the URL of a stopped
        // server.
        System.clearProperty("kfpt.base_url");
    }

    private static Activity_Web page() {
        deviceId();
        AppTestSupport.login(server);
        // deviceId() and the login run first, because setup() takes the activity through onCreate
        // to onResume and loads the page right away.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_Web.class)
                .putExtra("url", server.baseUrl() + "h5/pages/vip/index").putExtra("name", "会员中心");
        return Robolectric.buildActivity(Activity_Web.class, open).setup().get();
    }

    private static AndroidInterface bridge(Activity_Web web) {
        WebView view = web.agentWeb.getWebCreator().getWebView();
        // The lookup goes through the Robolectric shadow of the WebView that agentWeb created; the
        // cast throws if an object of another type is registered as "android".
        return (AndroidInterface) shadowOf(view).getJavascriptInterface("android");
    }

    @Test
    public void buyVipOpensTheVipOrder() {
        Activity_Web web = page();
        bridge(web).Android_BuyVip("tobuy", "198.00", "2902");
        // The intent is polled for, not read at once, because it only appears once the work behind
        // the bridge call has finished.
        waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent order = shadowOf(web).getNextStartedActivity();
        assertEquals(Activity_BuyVip.class.getName(), order.getComponent().getClassName());
        assertEquals("198.00", order.getStringExtra("price"));
        // A missing order_sn extra would fail here with a NullPointerException rather than an
        // assertion.
        assertEquals(false, order.getStringExtra("order_sn").isEmpty());
    }

    @Test
    public void shareHandsThePagesTitleToTheShare() {
        Activity_Web web = page();
        bridge(web).Android_to_share("to_share", "三十天畅学全部课程", "upload/logo.png", "年度会员限时优惠", server.baseUrl() + "h5/pages/vip/index");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ly_weixin_haoyou).performClick();
        // The title asserted is the fourth argument passed above and the description is the
        // second, so these checks also pin the argument order.
        assertEquals("年度会员限时优惠", ShareAction.lastShared().getTitle());
        assertEquals("三十天畅学全部课程", ShareAction.lastShared().getDescription());
    }
}
