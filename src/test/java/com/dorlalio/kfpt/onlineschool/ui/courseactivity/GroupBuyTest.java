/*
 * A Robolectric test runs a full group buy for course 2301 against a local AppServer. The seeded
 * user opens the detail, starts a group and pays. A second account then joins through the group's
 * id and pays. Last, the first user, logged in again, sees the success and claims the course.
 * AppTestSupport.login changes the session the screens use, so the order of the logins decides
 * whose screen each step shows.
 */
package com.dorlalio.kfpt.onlineschool.ui.courseactivity;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.detial.ActivitySpecialDet;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** Group buy against the server stand-in: start one from the detail and pay, a friend joins, both see it succeed. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {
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
     * Shared by the starter and the joiner. Both pay the same ¥19.90, and both land on the group
     * status screen.
     */
    private static Activity_Look_CanTuanInfo payByBalance(Activity pay) {
        pay.findViewById(R.id.ly_yue).performClick();
        // The button label changes to the amount only after the payment option is chosen, so the
        // test waits for the amount before tapping.
        waitFor(() -> text(pay, R.id.tv_bt).startsWith("立即支付¥19.90"));
        pay.findViewById(R.id.tv_bt).performClick();
        // Paying finishes the screen, so the status screen is taken from the intent started just
        // before.
        waitFor(pay::isFinishing);
        Intent status = shadowOf(pay).getNextStartedActivity();
        return Robolectric.buildActivity(Activity_Look_CanTuanInfo.class, status).setup().get();
    }

    @Test
    public void startAGroupJoinItAndClaimTheCourse() throws Exception {
        deviceId();
        AppTestSupport.login(server);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpManager().toSpecial(host, "2301");
        ActivitySpecialDet det = Robolectric.buildActivity(ActivitySpecialDet.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The group tag and the price fill in after the detail loads from the server.
        waitFor(() -> "2人拼团".equals(text(det, R.id.tv_name_flag)));
        assertEquals("¥19.90", text(det, R.id.tv_left_price));

        // The tap guard lets the app's double-tap window pass before the next click.
        AppTestSupport.tapGuard();
        det.findViewById(R.id.tv_activity).performClick();
        Activity_FaQiPinTuan open = Robolectric.buildActivity(Activity_FaQiPinTuan.class, shadowOf(det).getNextStartedActivity()).setup().get();
        waitFor(() -> "口腔修复学专栏".equals(text(open, R.id.tv_title)));
        Activity_Look_CanTuanInfo mine = payByBalance(open);
        // Right after starting, the group holds one member, the starter.
        waitFor(() -> "1".equals(text(mine, R.id.tv_count)));
        assertEquals("还差", text(mine, R.id.tv_qianzui));

        // the group is listed on the detail; a friend opens it from there and joins
        String logId = call(null, "Curriculum/courseAct").getJSONArray("lists").getJSONObject(0).getString("id");
        // From here the session is the friend's. logId, taken from the first entry of courseAct
        // called without a token, names the group to join.
        AppTestSupport.login(server, "13700002340", "test1234");
        Intent join = new Intent(host, Activity_CanTuan.class).putExtra("order_id", logId).putExtra("type", "2");
        Activity_CanTuan cantuan = Robolectric.buildActivity(Activity_CanTuan.class, join).setup().get();
        // Before the friend pays, the group still counts one member.
        waitFor(() -> "1".equals(text(cantuan, R.id.tv_count)));
        cantuan.findViewById(R.id.tv_cantuan).performClick();
        waitFor(() -> shadowOf(cantuan).peekNextStartedActivity() != null);
        Activity_CanTuanPay pay = Robolectric.buildActivity(Activity_CanTuanPay.class, shadowOf(cantuan).getNextStartedActivity()).setup().get();
        Activity_Look_CanTuanInfo friends = payByBalance(pay);
        waitFor(() -> "恭喜".equals(text(friends, R.id.tv_qianzui)));
        // Once both have paid, the status screen shows the success text and both members' names.
        assertEquals("测试学员,好友小张拼团成功", text(friends, R.id.tv_count));

        // the leader sees the success and claims the course
        String token = AppTestSupport.login(server);
        // Logging in as the starter again gives the token for the server checks. Before claiming,
        // is_pay is still "0".
        assertEquals("0", call(token, "Curriculum/special").getString("is_pay"));
        // The status screen is reopened by the group's id, now with the starter's session.
        Activity_Look_CanTuanInfo done = Robolectric.buildActivity(Activity_Look_CanTuanInfo.class,
                new Intent(host, Activity_Look_CanTuanInfo.class).putExtra("order_id", logId)).setup().get();
        waitFor(() -> "恭喜".equals(text(done, R.id.tv_qianzui)));
        done.findViewById(R.id.tv_lingqukecheng).performClick();
        waitFor(() -> "您已领取该课程".equals(text(done, R.id.tv_lingqukecheng)));
        // After the claim, the server reports the course as paid.
        assertEquals("1", call(token, "Curriculum/special").getString("is_pay"));
    }

    /** The data of a server call about the course 2301. */
    private static JSONObject call(String token, String path) throws Exception {
        // Sends id 2301 to api/<path> and passes token through as given, null for the courseAct
        // call. It returns only the data object.
        return AppTestSupport.post(server, token, "api/" + path, "id", "2301").getJSONObject("data");
    }
}
