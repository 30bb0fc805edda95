/*
 * Exercises Activity_GouMai, the checkout, against the AppServer, calling the app's API directly
 * through call where the test needs server state. Most tests go through checkout, which logs in,
 * creates a course order over the API, opens the checkout for that order id and waits for the
 * course title. They then pick a pay way or discount on screen and check the resulting price text,
 * or the order and course state the server reports afterwards. Picker screens are built from the
 * intent the checkout started, and their results are fed back by hand. The JDPayAuthor test pay
 * status is reset after each test.
 */
package com.dorlalio.kfpt.onlineschool.ui;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.jdpaysdk.author.JDPayAuthor;
import com.umeng.socialize.ShareAction;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The checkout's pay ways against the server stand-in: coupons, mixed pay, JD pay and instalments, gifts, upgrades. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private static AppServer server;
    /**
     * Token of the account logged in most recently; call sends it, so reassigning it changes whose
     * data later calls read, as the gift test does.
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

    @After
    public void unpaid() {
        // Cleared after every test, because only the mixed-pay test sets a success status and the
        // instalment test expects an unpaid answer.
        JDPayAuthor.setTestPayStatus(null);
    }

    private JSONObject call(String path, String... kv) {
        // Prefixes the path with api/; kv holds key, value, key, value… as at every call site.
        return AppTestSupport.post(server, token, "api/" + path, kv);
    }

    /** Logs in, orders the course as its detail page does and opens the checkout for the order. */
    private Activity_GouMai checkout(String tel, String courseId, String name) throws Exception {
        deviceId();
        token = AppTestSupport.login(server, tel, "test1234");
        // data.id of the answer is the order id that the checkout intent carries as extra id,
        // alongside type RPAY.
        String orderId = call("Pay/courseOrder", "id", courseId, "promotion_type", "1").getJSONObject("data").getString("id");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_GouMai.class).putExtra("type", "RPAY").putExtra("id", orderId);
        Activity_GouMai pay = Robolectric.buildActivity(Activity_GouMai.class, open).setup().get();
        // The checkout loads the order asynchronously; the expected course title appearing shows
        // the order data has been applied.
        waitFor(() -> name.contentEquals(((TextView) pay.findViewById(R.id.tv_title)).getText()));
        return pay;
    }

    /** Clicks a list row's own clickable view (the adapters listen on their row's root layout). */
    private static void clickRow(RecyclerView rv, int index, int id) {
        // Rows appear only after binding, so this waits for more children than index. getChildAt
        // counts laid-out child views, which match adapter positions only while the list is
        // unscrolled.
        waitFor(() -> rv.getChildCount() > index);
        View row = rv.getChildAt(index);
        // Falls back to clicking the row itself when it holds no view with this id.
        View target = row.findViewById(id);
        (target == null ? row : target).performClick();
    }

    @Test
    public void couponsListAndLowerThePrice() throws Exception {
        Activity_GouMai pay = checkout("13800000000", "201", "口腔执业医师全程班");
        assertEquals("¥1980.00", text(pay, R.id.tv_money_real));
        AppTestSupport.tapGuard();
        pay.findViewById(R.id.ly_youhuiquan).performClick();
        Intent pick = shadowOf(pay).getNextStartedActivity();
        Activity_KeYong_YouHuiQuan coupons = Robolectric.buildActivity(Activity_KeYong_YouHuiQuan.class, pick).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        clickRow(list, 0, R.id.ly_root);
        // Waiting on the picker's summary text makes sure the selection took effect before
        // confirming.
        waitFor(() -> text(coupons, R.id.tv_content).contains("满1000减100"));
        coupons.findViewById(R.id.tv_ok).performClick();
        assertTrue(coupons.isFinishing());
        // Delivered by hand with RESULT_OK and the picker's own result intent, because Robolectric
        // does not pass results between activities built on their own.
        shadowOf(pay).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // The coupon takes 100 off the 1980.00 price: 1980.00 − 100.00 = 1880.00.
        waitFor(() -> "¥1880.00".equals(text(pay, R.id.tv_money_real)));
        assertEquals("-¥100.00", text(pay, R.id.tv_youhuiquan));
    }

    @Test
    public void aShortBalanceSwitchesToMixedPay() throws Exception {
        Activity_GouMai pay = checkout("13800000000", "201", "口腔执业医师全程班");
        // The balance is read before paying because the mixed split checked below is computed from
        // it.
        double balance = call("User/getUserInfo").getJSONObject("data").getDouble("money");
        pay.findViewById(R.id.ly_yue).performClick();
        // Choosing the balance when it falls short of the price switches the label to mixed pay.
        assertEquals("（混合支付）", text(pay, R.id.tv_mix_pay));
        // balance and JD Pay: the JD stand-in reports the rest paid
        pay.findViewById(R.id.ly_jingdong).performClick();
        // Set just before paying so the JDPayAuthor call made through tv_bt reports success and
        // the checkout finishes.
        JDPayAuthor.setTestPayStatus("JDP_PAY_SUCCESS");
        pay.findViewById(R.id.tv_bt).performClick();
        waitFor(pay::isFinishing);
        JSONObject order = call("Pay/orderPay", "id", pay.getIntent().getStringExtra("id")).getJSONObject("data");
        assertEquals(balance, order.getDouble("mixed_balance"), 0.001);
        // The balance covers part of the price and the rest goes to the other way: with a balance
        // of 500, mixed_rest must be 1980 − 500 = 1480. The 0.001 delta absorbs double rounding.
        assertEquals(1980 - balance, order.getDouble("mixed_rest"), 0.001);
        assertEquals("JD" + order.getString("order_sn"), order.getString("jd_order"));
    }

    @Test
    public void jdPayAndInstalmentsReachTheirStandIns() throws Exception {
        Activity_GouMai pay = checkout("13800000000", "205", "口腔助理医师全程班");
        pay.findViewById(R.id.ly_baitiao).performClick();
        GridView plans = pay.findViewById(R.id.jingdong_baitiao_grid_view);
        waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getCount() == 3);
        // Picks the second of the three instalment plans, which the server then records on the
        // order as jd_plan 6.
        plans.performItemClick(null, 1, 1);
        pay.findViewById(R.id.tv_bt).performClick();
        String orderId = pay.getIntent().getStringExtra("id");
        // The pay request is asynchronous, so the order is polled until it stores the plan.
        // JSONException is checked and the lambda can't throw it, so failures are rethrown as
        // AssertionError.
        waitFor(() -> {
            try {
                return "6".equals(call("Pay/orderPay", "id", orderId).getJSONObject("data").optString("jd_plan"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // the JD stand-in answered unpaid: the checkout stays open
        assertTrue(!pay.isFinishing());

        pay.findViewById(R.id.ly_huabei).performClick();
        GridView huabei = pay.findViewById(R.id.huabei_fenqi_grid_view);
        waitFor(() -> huabei.getAdapter() != null && huabei.getAdapter().getCount() == 3);
        // The first instalment row is checked through the adapter's item bean, which needs no
        // layout of the grid.
        assertEquals("436.48", ((com.dorlalio.kfpt.entity.Entity_FenQi.DataBean) huabei.getAdapter().getItem(0)).getAmount());
    }

    @Test
    public void aGiftGoesToTheFriendNamedInTheForm() throws Exception {
        Activity_GouMai pay = checkout("13800000000", "2304", "口腔健康礼品课");
        LinearLayout form = pay.findViewById(R.id.ly_content);
        // The gift course's form has exactly one field; its ed_tagcontent takes the friend's phone
        // number.
        waitFor(() -> form.getChildCount() == 1);
        pay.findViewById(R.id.ly_xinxiwanshan).performClick();
        ((EditText) form.getChildAt(0).findViewById(R.id.ed_tagcontent)).setText("13700002341");
        pay.findViewById(R.id.yes).performClick();
        // The status text confirms the form was accepted before paying.
        waitFor(() -> "信息已填写".equals(text(pay, R.id.tv_gerenxinxi_status)));

        pay.findViewById(R.id.ly_yue).performClick();
        pay.findViewById(R.id.tv_bt).performClick();
        waitFor(pay::isFinishing);
        // Logging in as the friend replaces token, so the following call reads that account's
        // course state.
        token = AppTestSupport.login(server, "13700002341", "test1234");
        // goods is a JSON array string of course ids; is_buy of the single entry is 1 once the
        // account owns the course.
        JSONObject state = call("Curriculum/courseState", "goods", "[{\"course_id\":\"2304\"}]");
        assertEquals("1", state.getJSONArray("data").getJSONObject(0).getString("is_buy"));
        assertTrue(AppTestSupport.myCourses().contains("口腔健康礼品课"));
        // the buyer does not own the gift
        token = AppTestSupport.login(server, "13800000000", "test1234");
        state = call("Curriculum/courseState", "goods", "[{\"course_id\":\"2304\"}]");
        assertEquals("0", state.getJSONArray("data").getJSONObject(0).getString("is_buy"));
        assertFalse(AppTestSupport.myCourses().contains("口腔健康礼品课"));
    }

    @Test
    public void aFriendIsAskedToPayThroughTheOrdersPayPage() throws Exception {
        Activity_GouMai pay = checkout("13800000000", "201", "口腔执业医师全程班");
        // The expected share link is the server's friendPay page for this order's order_sn.
        String link = server.baseUrl() + "h5/pages/friendPay?order_sn="
                + call("Pay/orderPay", "id", pay.getIntent().getStringExtra("id")).getJSONObject("data").getString("order_sn");
        pay.findViewById(R.id.ly_qinyou).performClick();
        // Passes once the last recorded ShareAction targets exactly that link.
        waitFor(() -> ShareAction.lastShared() != null && link.equals(ShareAction.lastShared().toUrl()));
        // Fetching the link checks that the server actually serves the friend-pay page.
        String page = AppTestSupport.get(link);
        assertTrue(page, page.contains("<h3>亲友代付</h3>"));
    }

    @Test
    public void aBoughtLowerCourseUpgradesTheFullOne() throws Exception {
        deviceId();
        // This account first buys the lower course 2303 with its balance, outside the checkout, so
        // an upgrade voucher exists when course 201 is checked out. errcode 0 is the success
        // answer.
        token = AppTestSupport.login(server, "13700002340", "test1234");
        String lower = call("Pay/courseOrder", "id", "2303").getJSONObject("data").getString("id");
        assertEquals("0", call("Pay/accountPay", "id", lower).getString("errcode"));

        // checkout logs the same account in again and orders the full course.
        Activity_GouMai pay = checkout("13700002340", "201", "口腔执业医师全程班");
        assertEquals("您有一张课程升级券可使用", text(pay, R.id.tv_kechengshengji_status));
        AppTestSupport.tapGuard();
        pay.findViewById(R.id.ly_kechengshengji).performClick();
        Intent pick = shadowOf(pay).getNextStartedActivity();
        Activity_Select_KeChengShengji up = Robolectric.buildActivity(Activity_Select_KeChengShengji.class, pick).setup().get();
        clickRow(up.findViewById(R.id.recyclerview), 0, R.id.ly_father);
        assertEquals("已选择口腔执业医师基础班", text(up, R.id.tv_content));
        up.findViewById(R.id.tv_ok).performClick();
        shadowOf(pay).receiveResult(pick, Activity.RESULT_OK, shadowOf(up).getResultIntent());
        waitFor(() -> "¥1941.00".equals(text(pay, R.id.tv_money_real)));
        // The upgrade takes 39.00 off the 1980.00 price: 1980.00 − 39.00 = 1941.00.
        assertEquals("-¥39.00", text(pay, R.id.tv_kechengdikou));
    }
}
