/*
 * Buys a VIP plan paid from the balance. Instead of going through the centre's page, the test
 * calls the activity's tobuy directly with a price and a plan id, then waits for the payment
 * screen to start. It chooses balance payment and pays. The toast and the payment screen finishing
 * show the client side. getUserInfo and orderList then show the server side: 120.00 less 30.00
 * leaves 90.00, the VIP level is set to the plan id, and the newest order names the plan.
 */
package com.dorlalio.kfpt.ui.home_mine.vip;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorlalio.kfpt.R;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Buying a VIP plan from the VIP centre's page, paid from the balance (seeded user: 120.00). */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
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
    public void buyVipFromTheBalance() throws Exception {
        deviceId();
        String token = login(server);
        Activity_VipCenter centre = Robolectric.buildActivity(Activity_VipCenter.class).setup().get();
        // the page's "buy" button calls the bridge's tobuy(price, plan id)
        centre.tobuy("30.00", "2901");
        // peekNextStartedActivity looks at the intent without removing it, so next below can still
        // find it.
        waitFor(() -> org.robolectric.Shadows.shadowOf(centre).peekNextStartedActivity() != null);
        Activity_BuyVip pay = next(centre, Activity_BuyVip.class);
        TextView balance = pay.findViewById(R.id.tv_yue);
        waitFor(() -> balance.getText().length() > 0);
        // The balance is shown in brackets with a currency sign and two decimals.
        assertEquals("(¥120.00)", balance.getText().toString());
        // Balance payment is chosen before the button is read; the button then shows the price
        // from tobuy.
        pay.findViewById(R.id.ly_yue).performClick();
        TextView button = pay.findViewById(R.id.tv_bt);
        assertEquals("立即支付¥30.00", button.getText().toString());
        button.performClick();
        waitFor(pay::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());

        JSONObject user = post(server, token, "api/User/getUserInfo").getJSONObject("data");
        assertEquals("90.00", user.getString("money"));
        assertEquals("2901", user.getString("vip_level"));
        JSONObject orders = post(server, token, "api/User/orderList").getJSONObject("data");
        // Entry 0 of the order list is taken as the VIP order just paid.
        assertTrue(orders.toString(), orders.getJSONArray("order").getJSONObject(0).getString("good_name").equals("月度会员"));
    }
}
