/*
 * Tests run in Robolectric against a local AppServer: a course detail screen and its path to
 * checkout, a balance payment that changes the server's records, and the routing of a live room's
 * result back to the fragment that opened it. One server serves the whole class. Its base URL goes
 * into the kfpt.base_url system property before any test builds an activity. Each test starts from
 * a fresh login. Server state is read back with the shared post helper, which sends the login
 * token.
 */
package com.dorlalio.kfpt.onlineschool.ui;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.detial.ActivityKeChengDet;
import com.dorlalio.kfpt.onlineschool.ui.zhiboroomnew.ActivityLiveRoom;
import com.dorlalio.kfpt.pay.wx.ui.Activity_OnlineCourse_PayResult;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** A course's detail page against the server stand-in, the way to checkout, and paying from the balance. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /**
     * Static so that one server, started once in startServer, serves every test of the class.
     */
    private static AppServer server;
    private Application app;
    private String token;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        // Screens built later in the tests resolve their requests against this property, so it
        // must be set before the first activity is built.
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared after the server stops, so the property does not point at a stopped server after
        // this class.
        System.clearProperty("kfpt.base_url");
    }

    /** The seeded user logs in; the token is stored as Activity_Login stores it. */
    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        deviceId();
        // Keeps the seeded user's token for the direct server calls in
        // payingFromTheBalanceBuysTheCourse.
        token = AppTestSupport.login(server);
    }

    @Test
    public void detailShowsTheServersCourseAndBuyingOpensCheckout() {
        // A bare activity hosts the call, because toCourse only needs a context that can start an
        // activity; the intent it records is then used to build the detail screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpManager().toCourse(host, "201", "1");
        ActivityKeChengDet det = Robolectric.buildActivity(ActivityKeChengDet.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView name = det.findViewById(R.id.tv_name);
        // The name arrives asynchronously from the server, so the test polls for it before reading
        // the price, which the same response fills.
        waitFor(() -> "口腔执业医师全程班".contentEquals(name.getText()));
        assertEquals("¥1980.00", ((TextView) det.findViewById(R.id.tv_left_price)).getText().toString());
        TextView buy = det.findViewById(R.id.tv_buy);
        assertEquals("立即购买", buy.getText().toString());

        buy.performClick();
        // The buy tap may start checkout only after a further asynchronous step, so the test peeks
        // until an activity is recorded and only then takes it off the queue.
        waitFor(() -> shadowOf(det).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(det).getNextStartedActivity();
        assertEquals(Activity_GouMai.class.getName(), checkout.getComponent().getClassName());
        // Checkout is built from the exact intent the detail screen sent, so its title and its
        // price of ¥1980.00 must match the detail's values for course 201.
        Activity_GouMai pay = Robolectric.buildActivity(Activity_GouMai.class, checkout).setup().get();
        TextView title = pay.findViewById(R.id.tv_title);
        waitFor(() -> "口腔执业医师全程班".contentEquals(title.getText()));
        assertEquals("¥1980.00", ((TextView) pay.findViewById(R.id.tv_money_real)).getText().toString());
    }

    @Test
    public void payingFromTheBalanceBuysTheCourse() throws Exception {
        // Creates the order on the server first. The checkout screen then opens on an existing
        // order id, with type RPAY, rather than from a course detail.
        String orderId = post(server, token, "api/Pay/courseOrder", "id", "204", "promotion_type", "1")
                .getJSONObject("data").getString("id");
        Intent open = new Intent(app, Activity_GouMai.class).putExtra("type", "RPAY").putExtra("id", orderId);
        Activity_GouMai pay = Robolectric.buildActivity(Activity_GouMai.class, open).setup().get();
        TextView title = pay.findViewById(R.id.tv_title);
        waitFor(() -> "口腔医学人文专栏".contentEquals(title.getText()));
        // The amount shown before paying is ¥120.00. After paying, getUserInfo reports money
        // 71.00. That is a drop of 49.00, which the server charged for course 204.
        assertEquals("(¥120.00)", ((TextView) pay.findViewById(R.id.tv_yue_zonge)).getText().toString());

        // ly_yue must be tapped before tv_bt. The assertion on the confirm label only holds once
        // that option is chosen.
        pay.findViewById(R.id.ly_yue).performClick();
        TextView confirm = pay.findViewById(R.id.tv_bt);
        assertEquals("确认支付", confirm.getText().toString());
        confirm.performClick();
        // The payment finishes the checkout activity, so the test waits for that before looking
        // for the result screen it started.
        waitFor(pay::isFinishing);
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(Activity_OnlineCourse_PayResult.class.getName(), result.getComponent().getClassName());

        assertEquals("71.00", post(server, token, "api/User/getUserInfo").getJSONObject("data").getString("money"));
        // The goods parameter is a JSON array string of course ids. The data array in the answer
        // follows that order, so index 0 is course 204.
        JSONObject state = post(server, token, "api/Curriculum/courseState", "goods", "[{\"course_id\":\"204\"}]");
        assertEquals("1", state.getJSONArray("data").getJSONObject(0).getString("is_buy"));
    }

    /** A fragment that keeps the request code of the last result it was given. */
    public static class Asker extends Fragment {
        /**
         * -1 means that no result has reached this fragment yet.
         */
        int answered = -1;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only the request code is kept. The result code and data are ignored, because the
            // test checks only who received the result.
            answered = requestCode;
        }
    }

    @Test
    public void aLiveRoomOpenedForAFragmentAnswersThatFragment() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Asker asker = new Asker();
        host.getSupportFragmentManager().beginTransaction().add(asker, "asker").commitNow();
        // 88 is the request code given with the fragment. answered becomes 88 only if the host
        // hands the live room's result to asker.
        new JumpManager().goToLiveRoom(asker, host, "", false, false, "", "1", "203", "", "", true, 88);
        // The start is recorded on the host activity, even though a fragment asked for it.
        Intent room = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ActivityLiveRoom.class.getName(), room.getComponent().getClassName());
        // Delivering RESULT_OK through the host goes through the same dispatch a real returning
        // activity would use.
        shadowOf(host).receiveResult(room, Activity.RESULT_OK, null);
        assertEquals(88, asker.answered);
    }
}
