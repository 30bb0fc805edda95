/*
 * Tests a consultant's wallet in two ways. One test withdraws the whole withdrawable balance to an
 * account; the other lists the paid orders in the consumption records and opens one order's
 * detail. Each test logs in afresh in logIn and keeps the token for direct API checks. Both tests
 * share the server started for the class, so the withdrawal's effect stays for whichever test runs
 * after it.
 */
package com.dorlalio.kfpt.ui.home_mine.my_wallet;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.texts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;

import java.util.List;

import org.json.JSONObject;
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

/** The consultant 2901's wallet: 58.50 to withdraw, three paid course orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class WithdrawTest {
    private static AppServer server;
    /**
     * Set by logIn before each test; the withdrawal test's API checks send this token.
     */
    private String token;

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

    @Before
    public void logIn() {
        deviceId();
        token = login(server, "13600002901", "test1234");
    }

    @Test
    public void withdrawTheWholeBalanceToAnAccount() throws Exception {
        Activity_QianBao wallet = Robolectric.buildActivity(Activity_QianBao.class).setup().get();
        // The balance text filling in is taken as the sign that the wallet has loaded before the
        // withdraw tap.
        waitFor(() -> ((TextView) wallet.findViewById(R.id.tv_xqb)).getText().length() > 0);
        wallet.findViewById(R.id.tv_tixian).performClick();
        Activity_TiXian withdraw = next(wallet, Activity_TiXian.class);
        // The withdrawal screen shows the whole withdrawable amount, 58.50, before any input.
        assertEquals("58.50", ((TextView) withdraw.findViewById(R.id.tv_jine)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.et_name)).setText("周顾问");
        ((EditText) withdraw.findViewById(R.id.et_zhifubai_account)).setText("zhou@example.com");
        withdraw.findViewById(R.id.tv_ok).performClick();
        // The screen finishing marks the submit as done, and only then is the latest toast read.
        waitFor(withdraw::isFinishing);
        assertEquals("提现申请成功\n提现金额会在三个工作日到账", ShadowToast.getTextOfLatestToast());

        // Entry 0 of the cash list is taken as this withdrawal.
        JSONObject cash = post(server, token, "api/User/cashList").getJSONObject("data").getJSONArray("order").getJSONObject(0);
        assertEquals("58.50", cash.getString("amount"));
        // 58.50 available minus 58.50 withdrawn leaves 0.00.
        assertEquals("0.00", post(server, token, "api/User/getUserInfo").getJSONObject("data").getString("dis_money"));
    }

    @Test
    public void consumptionRecordsListThePaidOrdersAndTheirDetail() {
        Activity_QianBao wallet = Robolectric.buildActivity(Activity_QianBao.class).setup().get();
        wallet.findViewById(R.id.ly_xiaofeijilu).performClick();
        Activity_XiaoFeiJiLu records = next(wallet, Activity_XiaoFeiJiLu.class);
        // The list is looked up inside each poll and a null is allowed for, so the wait also
        // covers the view not being found yet.
        waitFor(() -> {
            RecyclerView list = records.findViewById(R.id.recyclerview);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
        });
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // containsAll checks the three order titles without depending on their order.
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("口腔执业医师签约班", "口腔医学人文专栏", "口腔执业医师全程班")));

        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so row 0
        // must be on screen here.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity_XiaoFei_MingXi detail = next(records, Activity_XiaoFei_MingXi.class);
        TextView sn = detail.findViewById(R.id.tv_ordernum);
        // A non-empty order number is taken as the sign that the detail's request has returned.
        waitFor(() -> sn.getText().length() > 0);
        assertEquals("SN17363000002903", sn.getText().toString());
        assertEquals("口腔执业医师签约班", ((TextView) detail.findViewById(R.id.titleName)).getText().toString());
    }
}
