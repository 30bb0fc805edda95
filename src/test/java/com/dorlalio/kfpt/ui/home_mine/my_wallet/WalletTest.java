/*
 * Covers the wallet screens for an account with a balance and one recharge. The first test logs in
 * through the login screen's own fields and checkbox, then checks the balance and opens the
 * recharge records from the wallet to read the single row. The second test logs in with the helper
 * and types into the custom recharge amount to check the conversion line. That line is hidden for
 * a lone decimal point and shown with two decimals for a whole number. Both tests share the server
 * started for the class.
 */
package com.dorlalio.kfpt.ui.home_mine.my_wallet;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The wallet of the seeded account (balance 120.00, one WeChat recharge of 100.00) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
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
    public void walletShowsTheBalanceAndTheRechargeRecords() {
        Application app = RuntimeEnvironment.getApplication();
        deviceId();
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        login.findViewById(R.id.ly_zhanghao).performClick();
        ((EditText) login.findViewById(R.id.ed_zhanghao)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ed_mima)).setText("test1234");
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        // The login activity finishing is taken as the sign that the login went through before the
        // wallet is built.
        waitFor(login::isFinishing);

        Activity_QianBao wallet = Robolectric.buildActivity(Activity_QianBao.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_xqb);
        waitFor(() -> balance.getText().length() > 0);
        // The balance is compared as the screen shows it, with two decimals.
        assertEquals("120.00", balance.getText().toString());

        wallet.findViewById(R.id.ly_chongzhijilu).performClick();
        // Robolectric records the started intent instead of launching it. The records activity is
        // built from that intent so it gets the same extras.
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(Activity_ChongZhiJiLu.class.getName(), next.getComponent().getClassName());
        Activity_ChongZhiJiLu records = Robolectric.buildActivity(Activity_ChongZhiJiLu.class, next).setup().get();
        ListView list = records.findViewById(R.id.listview);
        // Polling stops at the first non-empty list, and the next line then requires exactly one
        // row.
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("+100.00小七币", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("微信支付", ((TextView) row.findViewById(R.id.tv_payway)).getText().toString());
        // The no-data view must be gone once a row exists.
        assertEquals(View.GONE, records.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void aLoneDecimalPointInTheCustomRechargeAmountShowsNoConversion() {
        deviceId();
        login(server);
        Activity_ChongZhi recharge = Robolectric.buildActivity(Activity_ChongZhi.class).setup().get();
        GridView amounts = recharge.findViewById(R.id.gv_chosemoney);
        // A filled grid of preset amounts is taken as the sign that the screen's data has loaded
        // before the custom field is typed into.
        waitFor(() -> amounts.getAdapter() != null && amounts.getAdapter().getCount() > 0);
        EditText custom = recharge.findViewById(R.id.ed_zidingyi);
        TextView conversion = recharge.findViewById(R.id.tv_huansuan);
        // There is no waitFor after setText, so the conversion line must update as the text is
        // set.
        custom.setText(".");
        assertEquals(View.GONE, conversion.getVisibility());
        custom.setText("10");
        // The conversion line shows the typed 10 with two decimals, as 10.00.
        assertEquals("等于10.00小七币", conversion.getText().toString());
        assertEquals(View.VISIBLE, conversion.getVisibility());
    }
}
