/*
 * Withdraws part of a consultant's income through the income and cash withdrawal screens, then
 * asks the server for the result. The test logs in to get a token and waits for the withdrawable
 * amount to show. It moves to the withdrawal screen with next, enters 20, submits, and reads the
 * success dialog. Two direct API posts with the same token then check the new cash record and the
 * remaining income.
 */
package com.dorlalio.kfpt.ui.home_mine.my_income;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.tapGuard;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.dorlalio.kfpt.R;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** The consultant 2901's income (58.50 to withdraw); a server of its own, as the wallet's test withdraws it all. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {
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
    public void withdrawPartOfTheIncomeToWeChat() throws Exception {
        deviceId();
        String token = login(server, "13600002901", "test1234");
        Activity_MyInCome income = Robolectric.buildActivity(Activity_MyInCome.class).setup().get();
        // The withdrawable amount filling in is taken as the sign that the income screen's data
        // has loaded.
        waitFor(() -> ((TextView) income.findViewById(R.id.tv_ketixianjine)).getText().length() > 0);
        // tapGuard runs right before this tap, as it does before the screen-opening taps in the
        // other tests that use it.
        tapGuard();
        income.findViewById(R.id.ly_tixian).performClick();
        // next is handed the screen that was tapped and the class expected to open, and its result
        // is used as the new screen.
        Activity_Cash_Withdrawal withdraw = next(income, Activity_Cash_Withdrawal.class);
        waitFor(() -> ((TextView) withdraw.findViewById(R.id.tv_shuoming)).getText().length() > 0);
        ((EditText) withdraw.findViewById(R.id.ed_moneycount)).setText("20");
        withdraw.findViewById(R.id.tv_bt).performClick();
        // Polling until the latest dialog has a content view covers the wait for the server's
        // reply to the submit.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals("已成功发起提现，请稍后在微信端注意查收",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        // Entry 0 of the cash list is taken as the withdrawal just made.
        JSONObject cash = post(server, token, "api/User/cashList").getJSONObject("data").getJSONArray("order").getJSONObject(0);
        assertEquals("20.00", cash.getString("amount"));
        // 58.50 available minus the 20 withdrawn leaves 38.50 as dis_money.
        assertEquals("38.50", post(server, token, "api/User/getUserInfo").getJSONObject("data").getString("dis_money"));
    }
}
