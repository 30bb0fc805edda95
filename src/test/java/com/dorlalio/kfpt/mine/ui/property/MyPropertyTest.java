/*
 * Checks the property screen of one consultant account against the AppServer. It covers the coin
 * and cash balances the screen fetches, the points page in the second ViewPager tab, and a
 * withdrawal through Activity_TiXian that brings the cash balance to 0.00. Both tests log in the
 * same account and share the server's state for the whole class, so the withdrawal in one test
 * changes what the other test reads. Name-ascending order runs myProperty… before wallet…, so the
 * balances are read before anything is withdrawn.
 */
package com.dorlalio.kfpt.mine.ui.property;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.ScreenViews.findWeb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_TiXian;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** My property: the wallet page with both balances of the consultant 2901, and the points page. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the withdrawal empties the cash balance the first case reads
public class MyPropertyTest {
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
    public void myPropertyShowsTheBalancesAndThePointsPage() {
        deviceId();
        String token = login(server, "13600002901", "test1234");
        ActivityMyProperty property = Robolectric.buildActivity(ActivityMyProperty.class).setup().get();
        TextView coins = property.findViewById(R.id.tv_xiaoqi_balance);
        // The balances arrive asynchronously. The cash label is read right after this wait without
        // a wait of its own, so it has to be filled by the same update as the coin label.
        waitFor(() -> coins.getText().length() > 0);
        assertEquals("200.00", coins.getText().toString());
        assertEquals("58.50", ((TextView) property.findViewById(R.id.tv_cash_balance)).getText().toString());

        ((ViewPager) property.findViewById(R.id.viewpager)).setCurrentItem(1);
        LinearLayout web = property.findViewById(R.id.ly_web);
        waitFor(() -> web.getChildCount() > 0);
        // The shadow of the web view found in ly_web reports the URL most recently passed to
        // loadUrl.
        String url = shadowOf(findWeb(web)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "h5/point?token=" + token));
    }

    @Test
    public void walletShowsTheCashLeftAfterAWithdrawal() {
        deviceId();
        login(server, "13600002901", "test1234");
        ActivityMyProperty property = Robolectric.buildActivity(ActivityMyProperty.class).setup().get();
        TextView cash = property.findViewById(R.id.tv_cash_balance);
        waitFor(() -> cash.getText().length() > 0);
        // This is still 58.50 here because this test runs after the balances test, which withdraws
        // nothing.
        assertEquals("58.50", cash.getText().toString());

        property.findViewById(R.id.tv_cash_btn).performClick();
        // Under Robolectric the click only records the intent, so Activity_TiXian is built from
        // that same intent to receive its extras.
        Intent started = shadowOf(property).getNextStartedActivity();
        assertEquals(Activity_TiXian.class.getName(), started.getComponent().getClassName());
        Activity_TiXian withdraw = Robolectric.buildActivity(Activity_TiXian.class, started).setup().get();
        ((EditText) withdraw.findViewById(R.id.et_name)).setText("周顾问");
        ((EditText) withdraw.findViewById(R.id.et_zhifubai_account)).setText("zhou@example.com");
        withdraw.findViewById(R.id.tv_ok).performClick();
        waitFor(withdraw::isFinishing);
        // Robolectric does not pass results between activities built on their own, so the
        // withdrawal's result code and intent are handed to the property screen by hand, which
        // should then refresh the balance.
        shadowOf(property).receiveResult(started, shadowOf(withdraw).getResultCode(), shadowOf(withdraw).getResultIntent());
        // No amount is typed in, and the refreshed label must read 0.00, so the whole 58.50 is
        // withdrawn.
        waitFor(() -> cash.getText().toString().equals("0.00"));
    }
}
