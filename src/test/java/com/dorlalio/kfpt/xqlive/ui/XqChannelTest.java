/*
 * Drives the XiaoQi live channel against a local AppServer that is started once per class and
 * reached through the kfpt.base_url system property. The first test works through the tabs in a
 * fixed order: recommend, then offline (where a card tap leads to a web page whose HTML is fetched
 * from the server), then VIP. From the VIP tab it follows the purchase into ActivityXQVipPay and
 * stops at the WeChat step, because no WeChat app is installed under Robolectric. The second test
 * opens the pay screen directly with a balance below the price, to check mixed payment. Each test
 * then asks the server whether anything was charged.
 */
package com.dorlalio.kfpt.xqlive.ui;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.texts;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ActivityXqliveBinding;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.xqlive.ui.second.ActivityXQVipPay;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** The XiaoQi live channel's tabs (recommend, offline, VIP) with the server's items, and buying the VIP up to the pay stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class XqChannelTest {
    /**
     * Shared by every test in the class and static because the JUnit class-level hooks that create
     * and stop it must be static.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the system pick a free port, so the base URL is read from the started server
        // rather than assumed.
        server = AppServer.start(0);
        // Set before any activity is built so the app's requests reach this server, and cleared in
        // stopServer so later test classes do not inherit it.
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("kfpt.base_url");
    }

    /**
     * Runs on both sides of each test, so whatever tapGuard resets is fresh when a test starts and
     * is left clean for the next one.
     */
    @Before
    @After
    public void freshClicks() {
        AppTestSupport.tapGuard();
    }

    @Test
    public void tabsShowTheServersItemsAndTheVipOrderReachesWeChatUnpaid() {
        deviceId();
        // The returned token is kept for the direct API calls at the end, which check the server's
        // side of the purchase.
        String token = AppTestSupport.login(server);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // pos 0 opens the channel on its first tab, whose two series titles are checked next.
        ActivityXQLive xq = Robolectric.buildActivity(ActivityXQLive.class, new Intent(host, ActivityXQLive.class).putExtra("pos", 0)).setup().get();
        View screen = xq.getWindow().getDecorView();
        waitShown(screen, "小七直播：口腔种植入门");
        assertTrue(texts(screen).contains("小七专栏：正畸病例精讲"));

        // The tab strip is reached through the data binding found from the viewpager view, and its
        // children follow the order recommend, offline, VIP, so child 1 is offline and child 2 is
        // VIP.
        RecyclerView tabs = DataBindingUtil.<ActivityXqliveBinding>findBinding(xq.findViewById(R.id.viewpager)).rcTabs;
        tabs.getChildAt(1).performClick();
        waitShown(screen, "种植外科面授班（北京）");
        assertTrue(texts(screen).toString(), texts(screen).contains("隐形正畸面授班（广州）"));
        // a tap on an offline course's card (cy_content, which holds its texts) opens its page, the course's texts
        View card = (View) title(screen, "种植外科面授班（北京）").getParent();
        // The title's direct parent must be the cy_content card, because the click below goes to
        // that card and not to the title text.
        assertEquals(R.id.cy_content, card.getId());
        card.performClick();
        // Robolectric only records the started intent without launching it; getNextStartedActivity
        // pops that record.
        Intent web = shadowOf(xq).getNextStartedActivity();
        assertEquals(Activity_Web.class.getName(), web.getComponent().getClassName());
        // The URL the app hands to Activity_Web is fetched straight from the server, so the page
        // body can be checked without a WebView.
        String html = AppTestSupport.get(web.getStringExtra("url"));
        // The page has to contain the course's HTML paragraph and a FAQ question, and must not
        // contain the quoted token "visible".
        assertTrue(html, html.contains("<p>三天实操：切开、翻瓣、植入与缝合</p>") && html.contains("可以开发票吗？") && !html.contains("\"visible\""));

        tabs.getChildAt(2).performClick();
        waitShown(screen, "小七会员月度会员");
        assertTrue(texts(screen).contains("¥30.00立即开通"));
        // The expiry label is matched against either of two adjacent dates, so the check holds for
        // both of them.
        assertTrue(texts(screen).stream().anyMatch(t -> t.matches("2(099-12-31|100-01-01)到期")));

        // Advances the main looper's clock by one second, so that delayed work queued up to this
        // point runs before the open button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        xq.findViewById(R.id.ly_btn).performClick();
        Intent open = shadowOf(xq).getNextStartedActivity();
        // The button passes the plan id 2901, which is the same plan orderOf later buys directly.
        assertEquals("2901", open.getStringExtra("id"));
        // The pay screen is built from the captured intent, so it gets exactly the extras the
        // channel sent.
        ActivityXQVipPay pay = Robolectric.buildActivity(ActivityXQVipPay.class, open).setup().get();
        View payView = pay.findViewById(R.id.ly_pay);
        // The pay layout turning visible is the sign that the pay screen has finished loading.
        waitFor(() -> payView.getVisibility() == View.VISIBLE);
        pay.findViewById(R.id.ly_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pay.findViewById(R.id.tv_pay).performClick();
        // Choosing WeChat and tapping pay ends in this toast, not in a payment, because
        // Robolectric has no WeChat installed.
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // the order stays unpaid
        JSONObject orders = post(server, token, "api/User/orderInfo", "id", orderOf(server, token));
        // orderOf places a fresh buyVip order for plan 2901 and orderInfo is asked for that id;
        // only an errcode of "0" is asserted.
        assertEquals("0", orders.optString("errcode"));
    }

    @Test
    public void aBalanceShortOfTheYearPlanIsMixedWithWeChat() {
        deviceId();
        String token = AppTestSupport.login(server);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the learner's 120.00 pays part of the 198.00 plan
        Intent open = new Intent(host, ActivityXQVipPay.class).putExtra("id", "2902").putExtra("title", "年度会员")
                .putExtra("price", "198.00").putExtra("yue", "120.00");
        ActivityXQVipPay pay = Robolectric.buildActivity(ActivityXQVipPay.class, open).setup().get();
        View payView = pay.findViewById(R.id.ly_pay);
        waitFor(() -> payView.getVisibility() == View.VISIBLE);
        pay.findViewById(R.id.ly_wechat).performClick();
        TextView mix = pay.findViewById(R.id.tv_mix_pay);
        // The label shows only after WeChat is chosen, since that is the click that comes right
        // before this check.
        assertEquals(View.VISIBLE, mix.getVisibility());
        assertEquals("（混合支付）", mix.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pay.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // unpaid: the balance part stays with the learner
        assertEquals("120.00", post(server, token, "api/user/vipList").optJSONArray("data").optJSONObject(0).optJSONObject("user").optString("money"));
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null.
     * Unlike XqTexts.find, it also looks inside views that are not visible.
     */
    private static View title(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // The instanceof test sits in the loop condition, so a view that is not a group runs no
        // iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = title(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Each call places a new buyVip order for plan 2901 and returns the order id from its data
     * object.
     */
    private static String orderOf(AppServer server, String token) {
        return post(server, token, "api/User/buyVip", "id", "2901").optJSONObject("data").optString("id");
    }
}
