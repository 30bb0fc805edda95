/*
 * Drives adviser sales under Robolectric against an AppServer started for the class. A course is
 * sold to a customer's phone with a coupon, a WeChat collection code, and balance payment after
 * the customer's SMS check. Other tests cover a coupon that brings a price within the adviser's
 * balance, and both VIP kinds. centre, smsCheck, vipPay and lastVipRecord are shared steps, and
 * CourseCentreTest supplies tap, pick, fragment and text. Each pay screen is driven in the same
 * order: the phone first (which prices the order), then coupon and options, then a payment method.
 * Results of started screens are delivered back with receiveResult.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.row;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.huokebao.ui.ConsultantTest.texts;
import static com.dorlalio.kfpt.huokebao.ui.coursecenter.CourseCentreTest.fragment;
import static com.dorlalio.kfpt.huokebao.ui.coursecenter.CourseCentreTest.pick;
import static com.dorlalio.kfpt.huokebao.ui.coursecenter.CourseCentreTest.tap;
import static com.dorlalio.kfpt.huokebao.ui.coursecenter.CourseCentreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.huokebao.ui.ActivityCourseCenter;

import java.io.InputStream;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** The adviser sells to a customer's phone: order, coupon, collection code, SMS check, balance payment, result. */
@RunWith(RobolectricTestRunner.class)
public class SellTest {
    /**
     * One server backs every test in the class, including the direct API calls and the SMS codes
     * it records.
     */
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
     * Logs in as the seeded adviser before building the centre, so the centre's requests carry
     * that session.
     */
    static ActivityCourseCenter centre() {
        deviceId();
        login(server, "13800002801", "test1234");
        return Robolectric.buildActivity(ActivityCourseCenter.class).setup().get();
    }

    /** The customer's SMS check: send the code to the phone, type what the phone got. */
    static void smsCheck(Activity payScreen, String tel) {
        // Must follow the tap that asked to pay, since it takes the next started activity and
        // requires it to be ActivityCheckMsg.
        Intent check = shadowOf(payScreen).getNextStartedActivity();
        assertEquals(ActivityCheckMsg.class.getName(), check.getComponent().getClassName());
        ActivityCheckMsg sms = Robolectric.buildActivity(ActivityCheckMsg.class, check).setup().get();
        sms.findViewById(R.id.tv_time).performClick();
        // Polls the code the server recorded for this phone; a non-null value means the send
        // request was handled.
        waitFor(() -> server.smsCode(tel) != null);
        ((EditText) sms.findViewById(R.id.ed_code)).setText(server.smsCode(tel));
        sms.findViewById(R.id.btn_ok).performClick();
        // The screen finishing means the code was accepted; its result intent is then delivered to
        // the pay screen as the outcome of the check.
        waitFor(sms::isFinishing);
        shadowOf(payScreen).receiveResult(check, Activity.RESULT_OK, shadowOf(sms).getResultIntent());
    }

    static void assertPng(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            // A PNG file begins with a fixed signature whose bytes 1 to 3 read PNG, so exactly
            // four bytes are read and those three compared as ISO-8859-1 text.
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            assertEquals("PNG", new String(head, 1, 3, "ISO-8859-1"));
        }
    }

    @Test
    public void sellACourseWithCouponCollectionCodeAndBalancePayment() throws Exception {
        ActivityCourseCenter centre = centre();
        // Row 1 of the centre's tiles leads to ActivityBuyCourse.
        tap(row(centre.findViewById(R.id.recyclerview), 1).findViewById(R.id.iv_thumb));
        ActivityBuyCourse buy = next(centre, ActivityBuyCourse.class);
        RecyclerView courses = fragment(buy, FragmentBuyCourse.class).getView().findViewById(R.id.recyclerview);
        waitFor(() -> courses.getAdapter().getItemCount() > 0);
        assertEquals("口腔执业医师全程班|购买", texts(courses).get(0));
        row(courses, 0).findViewById(R.id.btn).performClick();
        ActivityCoursePay pay = next(buy, ActivityCoursePay.class);
        waitFor(() -> pay.findViewById(R.id.ly_content).getVisibility() == View.VISIBLE);
        assertEquals("口腔执业医师全程班", text(pay, R.id.tv_title));

        // the customer's phone prices the order; then the adviser's coupon takes 100 off
        ((EditText) pay.findViewById(R.id.et_tel)).setText("13800000000");
        // The payment block appears only once the phone has priced the order.
        waitFor(() -> pay.findViewById(R.id.ly_pay).getVisibility() == View.VISIBLE);
        assertEquals("¥1980.00", text(pay, R.id.tv_money_real));
        assertEquals("未选择", text(pay, R.id.tv_coupon_status));
        pay.findViewById(R.id.ly_coupon).performClick();
        Intent coupons = shadowOf(pay).getNextStartedActivity();
        // The coupon screen is not built here; its result is supplied directly as coupon 2871,
        // taking 1980.00 down to 1880.00 with -100.00 shown.
        shadowOf(pay).receiveResult(coupons, Activity.RESULT_OK, new Intent().putExtra("coupon_id", "2871"));
        waitFor(() -> text(pay, R.id.tv_money_real).equals("¥1880.00"));
        assertEquals("已选择 代客下单满500减100", text(pay, R.id.tv_coupon_status));
        assertEquals("-100.00", text(pay, R.id.tv_coupon));

        // Major row 1 and category row 0 are picked; the result screen later shows them as 口腔助理医师
        // and 不参与技能考试.
        pay.findViewById(R.id.ly_chose_major).performClick();
        pick(1);
        pay.findViewById(R.id.ly_chose_cate).performClick();
        pick(0);

        // by WeChat: the collection code of this order
        pay.findViewById(R.id.ly_wechat).performClick();
        pay.findViewById(R.id.tv_paycode).performClick();
        // The code request is asynchronous, so the test peeks until an activity has been started
        // before taking its intent.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent code = shadowOf(pay).getNextStartedActivity();
        assertEquals(ActivityPayCode.class.getName(), code.getComponent().getClassName());
        // imgPath is a path relative to the server base, under upload/paycode/ and starting with
        // SN, and it is fetched from there to check it is a PNG.
        assertTrue(code.getStringExtra("imgPath"), code.getStringExtra("imgPath").startsWith("upload/paycode/SN"));
        assertPng(code.getStringExtra("imgPath"));

        // by the balance, after the customer's SMS check
        pay.findViewById(R.id.ly_yue).performClick();
        // Paying from the balance starts the customer's SMS check before any result screen.
        tap(pay.findViewById(R.id.tv_pay));
        smsCheck(pay, "13800000000");
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        ActivityPayResult result = next(pay, ActivityPayResult.class);
        assertEquals("开通用户：13800000000\n开通内容：口腔执业医师全程班", text(result, R.id.tv_content));
        assertEquals("专业类型：口腔助理医师", text(result, R.id.tv_subject));
        assertEquals("不参与技能考试", text(result, R.id.tv_module));

        // the sale is in the records, and the customer now has the course
        tap(buy.findViewById(R.id.btn_record));
        ActivityRecord records = next(buy, ActivityRecord.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The newest record is this sale, ending with the 1880.00 actually paid after the coupon.
        assertTrue(texts(list).get(0), texts(list).get(0).startsWith("客户手机号：13800000000|开通内容：\n1.口腔执业医师全程班|开通时间："));
        assertTrue(texts(list).get(0), texts(list).get(0).endsWith("|支付金额：1880.00"));
        // A fresh pay screen for course 201 must refuse the same phone with a toast once the phone
        // is entered.
        ActivityCoursePay again = Robolectric.buildActivity(ActivityCoursePay.class, new Intent().putExtra("id", "201")).setup().get();
        waitFor(() -> again.findViewById(R.id.ly_content).getVisibility() == View.VISIBLE);
        ((EditText) again.findViewById(R.id.et_tel)).setText("13800000000");
        waitFor(() -> "该用户已购买该课程".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCouponThatBringsTheAmountWithinTheBalanceLetsTheBalancePay() throws Exception {
        deviceId();
        // login returns the session token used by the direct API calls below.
        String token = login(server, "13600002901", "test1234");
        // the adviser's own purchases leave 92.00 of the 200.00 balance
        for (String course : new String[]{"2305", "2303"}) {
            // Each course is ordered through api/Pay/courseOrder and paid from the balance through
            // api/Pay/accountPay, and errcode 0 requires each payment to succeed.
            String order = post(server, token, "api/Pay/courseOrder", "id", course).getJSONObject("data").getString("id");
            assertEquals("0", post(server, token, "api/Pay/accountPay", "id", order).getString("errcode"));
        }
        ActivityCoursePay pay = Robolectric.buildActivity(ActivityCoursePay.class, new Intent().putExtra("id", "203")).setup().get();
        waitFor(() -> pay.findViewById(R.id.ly_content).getVisibility() == View.VISIBLE);
        ((EditText) pay.findViewById(R.id.et_tel)).setText("13700002888");
        waitFor(() -> pay.findViewById(R.id.ly_pay).getVisibility() == View.VISIBLE);
        // Before the coupon the price exceeds the 92.00 left, so the button reads 余额不足支付; coupon
        // 2901 brings it to 79.00, within the balance, and the button becomes 确认支付.
        assertEquals("余额不足支付", text(pay, R.id.tv_pay));
        pay.findViewById(R.id.ly_coupon).performClick();
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("coupon_id", "2901"));
        waitFor(() -> text(pay, R.id.tv_money_real).equals("¥79.00"));
        assertEquals("确认支付", text(pay, R.id.tv_pay));
    }

    /** The VIP kinds of the course centre's VIP tile; opens the kind's pay screen. */
    static <T extends Activity> T vipPay(int row, Class<T> type) {
        // Row 3 tile leads to ActivityBuyVip, where row 0 is 题库会员 and row 1 小七会员; type must be the
        // pay screen that kind opens.
        ActivityCourseCenter centre = centre();
        tap(row(centre.findViewById(R.id.recyclerview), 3).findViewById(R.id.iv_thumb));
        ActivityBuyVip buy = next(centre, ActivityBuyVip.class);
        RecyclerView kinds = fragment(buy, FragmentBuyVip.class).getView().findViewById(R.id.recyclerview);
        waitFor(() -> kinds.getAdapter().getItemCount() == 2);
        assertEquals("[题库会员|购买, 小七会员|购买]", texts(kinds).toString());
        row(kinds, row).findViewById(R.id.btn).performClick();
        return next(buy, type);
    }

    /** The VIP sales in the records of the VIP tile, newest first. */
    static String lastVipRecord() {
        // Built directly rather than through the tile, since only the record button is needed; it
        // uses the session of the preceding login.
        ActivityBuyVip buy = Robolectric.buildActivity(ActivityBuyVip.class).setup().get();
        tap(buy.findViewById(R.id.btn_record));
        ActivityRecord records = next(buy, ActivityRecord.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return texts(list).get(0);
    }

    @Test
    public void sellAXiaoQiVipWithTheAdvisersCouponAndBalance() {
        ActivityXiaoQiVipPay pay = vipPay(1, ActivityXiaoQiVipPay.class);
        assertEquals("小七会员", text(pay, R.id.tv_title));
        ((EditText) pay.findViewById(R.id.et_tel)).setText("13800000000");
        // The year option appears only after the phone is entered.
        waitFor(() -> pay.findViewById(R.id.ly_chose_year).getVisibility() == View.VISIBLE);
        pay.findViewById(R.id.ly_chose_year).performClick();
        // Row 1 is the yearly plan at 198.00.
        pick(1);
        assertEquals("年度会员 ¥198.00", text(pay, R.id.tv_chose_year));
        waitFor(() -> pay.findViewById(R.id.ly_pay).getVisibility() == View.VISIBLE);
        assertEquals("¥198.00", text(pay, R.id.tv_money_real));

        // the coupon screen lists the adviser's coupons that fit the order
        pay.findViewById(R.id.ly_coupon).performClick();
        Intent pickCoupon = shadowOf(pay).getNextStartedActivity();
        ActivitySelectCoupon coupons = Robolectric.buildActivity(ActivitySelectCoupon.class, pickCoupon).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Exactly one of the adviser's coupons fits this 198.00 order.
        assertEquals(1, list.getAdapter().getItemCount());
        // Unlike the course sale, the real coupon screen is built: its row's ly_father view
        // selects the coupon and tv_ok returns the choice.
        row(list, 0).findViewById(R.id.ly_father).performClick();
        coupons.findViewById(R.id.tv_ok).performClick();
        shadowOf(pay).receiveResult(pickCoupon, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // 198.00 minus the 20 coupon gives 178.00.
        waitFor(() -> text(pay, R.id.tv_money_real).equals("¥178.00"));
        assertEquals("已选择 会员立减20", text(pay, R.id.tv_coupon_status));

        pay.findViewById(R.id.ly_yue).performClick();
        tap(pay.findViewById(R.id.tv_pay));
        smsCheck(pay, "13800000000");
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        ActivityPayResult result = next(pay, ActivityPayResult.class);
        assertEquals("开通用户：13800000000\n开通内容：小七会员", text(result, R.id.tv_content));
        String record = lastVipRecord();
        // The record names the plan bought, 年度会员, and the 178.00 paid after the coupon.
        assertTrue(record, record.startsWith("客户手机号：13800000000|开通内容：\n1.年度会员|") && record.endsWith("|支付金额：178.00"));
    }

    @Test
    public void sellASubjectVipWithItsCollectionCodeAndBalance() throws Exception {
        ActivitySubjectVipPay pay = vipPay(0, ActivitySubjectVipPay.class);
        ((EditText) pay.findViewById(R.id.et_tel)).setText("13700002899");
        // Fixed one-second waits let the majors, and then the meals for the chosen major, arrive
        // before their wheels are opened.
        long loaded = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > loaded);
        pay.findViewById(R.id.ly_chose_major).performClick();
        pick(0);
        assertEquals("口腔执业医师题库", text(pay, R.id.tv_chose_major));
        long meals = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > meals);
        pay.findViewById(R.id.ly_chose_meal).performClick();
        pick(0);
        // Meal row 0 is 365 days at 299.00, paid in full since no coupon is chosen.
        assertEquals("365天 ¥299.00", text(pay, R.id.tv_chose_meal));
        waitFor(() -> pay.findViewById(R.id.ly_pay).getVisibility() == View.VISIBLE);
        assertEquals("¥299.00", text(pay, R.id.tv_money_real));

        pay.findViewById(R.id.ly_wechat).performClick();
        tap(pay.findViewById(R.id.tv_paycode));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent code = shadowOf(pay).getNextStartedActivity();
        assertEquals(ActivityPayCode.class.getName(), code.getComponent().getClassName());
        // The collection code is only fetched and checked as a PNG; payment still goes through the
        // balance.
        assertPng(code.getStringExtra("imgPath"));

        pay.findViewById(R.id.ly_yue).performClick();
        tap(pay.findViewById(R.id.tv_pay));
        smsCheck(pay, "13700002899");
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        ActivityPayResult result = next(pay, ActivityPayResult.class);
        assertTrue(text(result, R.id.tv_content), text(result, R.id.tv_content).startsWith("开通用户：13700002899\n开通内容："));
        String record = lastVipRecord();
        // The record names the question-bank membership for the chosen major and the full 299.00.
        assertTrue(record, record.startsWith("客户手机号：13700002899|开通内容：\n1.口腔执业医师题库会员|") && record.endsWith("|支付金额：299.00"));
    }
}
