/*
 * Robolectric tests for issuing a coupon. One AppServer runs for the whole class, and its base URL
 * is published in the kfpt.base_url system property before any activity is built. The first test
 * drives the coupon list, the issue screen, the result dialog and the history screen in turn, then
 * reads the customer's own coupon list through the server API. The second test binds one history
 * row straight from JSON to check the validity text it shows.
 */
package com.dorlalio.kfpt.ui.home_mine.youhuiquan;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.newUser;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.texts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_YouHuiQuan_FaFang_History;
import com.dorlalio.kfpt.entity.Entity_YouHuiQuan2;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** The consultant 2901 issues a coupon to the customer 13600002902 and finds it in the issue history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class CouponIssueTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        // The argument 0 is passed as the port, so the real address is read back through baseUrl()
        // rather than fixed in the test.
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property stops later test classes from pointing at a server that has
        // already stopped.
        System.clearProperty("kfpt.base_url");
    }

    @Test
    public void issueACouponToACustomerAndSeeItsHistory() throws Exception {
        deviceId();
        login(server, "13600002901", "test1234");
        Activity_YouHuiQuan_FaFang coupons = Robolectric.buildActivity(Activity_YouHuiQuan_FaFang.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        // The list loads asynchronously, and the consultant's account is expected to offer exactly
        // two coupons to issue.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Without a measure and layout pass the RecyclerView has no child rows, so
        // findViewHolderForAdapterPosition(0) would find nothing. A 1080 by 3000 box is tall
        // enough for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        // Tapping the first row's use button starts the issue screen, which next builds as
        // Activity_FaFang_YouHuiQuan from the coupon list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_use).performClick();
        Activity_FaFang_YouHuiQuan issue = next(coupons, Activity_FaFang_YouHuiQuan.class);
        ((EditText) issue.findViewById(R.id.et_content)).setText("13600002902");
        issue.findViewById(R.id.tv_ok).performClick();
        // The dialog only appears after the server answers, so the test polls until the latest
        // dialog carries the success text instead of asserting on whatever dialog is shown first.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("优惠券发放成功"));
        Dialog result = ShadowDialog.getLatestDialog();
        // The dialog text names the coupon title and the customer account, one per line.
        assertTrue(texts(result.getWindow().getDecorView()).contains("发放优惠券：新人立减20元\n发放用户：13600002902"));

        // The title bar's right button on the same coupon list screen opens the issue history.
        coupons.findViewById(R.id.textTitleRight).performClick();
        Activity_FaFang_YouHuiQuan_History history = next(coupons, Activity_FaFang_YouHuiQuan_History.class);
        RecyclerView sent = history.findViewById(R.id.recyclerview);
        // Exactly one row is expected, because only this test issues a coupon against the server
        // started for this class.
        waitFor(() -> sent.getAdapter() != null && sent.getAdapter().getItemCount() == 1);
        List<String> shown = texts(sent);
        assertTrue(shown.toString(), shown.containsAll(List.of("新人立减20元", "客户账号:13600002902", "长期可用")));

        // newUser gives a token for the customer. The customer's first coupon must be the one just
        // issued, which shows the issue reached the server and not only the consultant's screens.
        String customer = newUser(server, "13600002902");
        JSONArray theirs = post(server, customer, "api/User/couponlist").getJSONArray("data");
        assertEquals("新人立减20元", theirs.getJSONObject(0).getString("title"));
    }

    @Test
    public void aStartedCouponInTheHistoryShowsWhenItEnds() {
        // The row text is expected to take the end_time value, 2100-01-01, behind the validity
        // label, and not the start_time.
        Entity_YouHuiQuan2.DataBean sent = new Gson().fromJson("{\"title\":\"满500减50\",\"start\":\"1735689600000\","
                + "\"start_time\":\"2025-01-01\",\"end_time\":\"2100-01-01\"}", Entity_YouHuiQuan2.DataBean.class);
        Adapter_YouHuiQuan_FaFang_History adapter = new Adapter_YouHuiQuan_FaFang_History(RuntimeEnvironment.getApplication(), List.of(sent));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // createViewHolder and bindViewHolder are called directly with view type 0, so no activity
        // or layout pass is needed. The RecyclerView only serves as the parent the row is inflated
        // into.
        Adapter_YouHuiQuan_FaFang_History.Holder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("有效期至2100-01-01", ((TextView) row.itemView.findViewById(R.id.tv_left_info_5)).getText().toString());
    }
}
