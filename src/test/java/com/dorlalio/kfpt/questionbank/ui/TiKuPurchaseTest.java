/*
 * Tests buying question-bank VIP and papers under Robolectric against a local AppServer reached
 * through the kfpt.base_url property. Each test logs in first and keeps the token, which the post
 * helper sends with every request, and money reads the balance before and after so the charge can
 * be checked. Buy screens are built from the intents earlier screens start, or that paySheet makes
 * as the paper screens would; each waits until its balance text has loaded before a payment method
 * is tapped. Balance payments are followed to the server's order and VIP state, while the WeChat
 * and Alipay paths must leave the balance and the order unchanged.
 */
package com.dorlalio.kfpt.questionbank.ui;

import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.questionbank.ui.zhangjielianxi.Activity_ZhangJieLianXi;
import com.dorlalio.kfpt.questionbank.ui.zhangjielianxi.Activity_ZhangJieLianXi_DaTi;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_BuyVip;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;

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

/** Buying question-bank VIP and papers: from the balance, and WeChat/Alipay reaching their stand-ins unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TiKuPurchaseTest {
    private static AppServer server;
    /**
     * Set anew for every test by logIn.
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
        AppTestSupport.deviceId();
        token = AppTestSupport.login(server);
    }

    /**
     * Binds the shared server and this test's token, so tests pass only the path and the key/value
     * pairs.
     */
    JSONObject post(String path, String... kv) {
        return AppTestSupport.post(server, token, path, kv);
    }

    double money() throws Exception {
        // Returns data.money from the user info, as a double.
        return post("api/User/getUserInfo").getJSONObject("data").getDouble("money");
    }

    /** The pay sheet as Activity_TestPaperInfo / Activity_TaoJuanList start it, once the balance has arrived. */
    static Activity_TiKu_GouMai paySheet(String type, String id, String price) {
        // Subject 18 is fixed; type, id and price vary from test to test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_TiKu_GouMai.class)
                .putExtra("price", price).putExtra("id", id).putExtra("type", type).putExtra("subject", "18");
        Activity_TiKu_GouMai sheet = Robolectric.buildActivity(Activity_TiKu_GouMai.class, intent).setup().get();
        TextView balance = sheet.findViewById(R.id.tv_yue);
        // The balance line starts with "(¥" only once the user's money has arrived.
        waitFor(() -> balance.getText().toString().startsWith("(¥"));
        return sheet;
    }

    @Test
    public void questionBankVipBoughtFromTheBalanceUnlocksItsChapters() throws Exception {
        double before = money();
        // Stores subject 22/24, so the VIP bought below covers the chapters opened at the end of
        // the test.
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "22");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "24");
        Intent center = new Intent(RuntimeEnvironment.getApplication(), Activity_VipCenter.class)
                .putExtra("from", "tk_vip").putExtra("title_name", "题库会员");
        Activity_VipCenter vipCenter = Robolectric.buildActivity(Activity_VipCenter.class, center).setup().get();
        vipCenter.tobuy_tkvip("29.00", "24", "2533");   // the VIP page's buy button (JS bridge), month card of subject 24
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent once one has been started.
        waitFor(() -> (next[0] = shadowOf(vipCenter).getNextStartedActivity()) != null);
        assertEquals(Activity_BuyVip.class.getName(), next[0].getComponent().getClassName());
        assertEquals("tk_vip", next[0].getStringExtra("from"));

        Activity_BuyVip buy = Robolectric.buildActivity(Activity_BuyVip.class, next[0]).setup().get();
        TextView balance = buy.findViewById(R.id.tv_yue);
        // A balance payment needs the balance loaded first.
        waitFor(() -> balance.getText().toString().startsWith("(¥"));
        // Selects the balance as the payment method; the next tap confirms.
        buy.findViewById(R.id.ly_yue).performClick();
        buy.findViewById(R.id.tv_bt).performClick();
        waitFor(buy::isFinishing);
        // The user is charged exactly the month card's 29.00; the delta of 0.001 absorbs double
        // rounding.
        assertEquals(before - 29.00, money(), 0.001);
        assertEquals("1", post("tkapi/Subject/isVip", "subject_id", "24").getString("is_vip"));

        // the paid chapter of subject 24 now opens for practice instead of the VIP prompt
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), Activity_ZhangJieLianXi.class)
                .putExtra("type_flag", "ZJLX").putExtra("titlename", "章节练习").putExtra("id", "");
        // Built only after the purchase, so the list loads with the new VIP state.
        Activity_ZhangJieLianXi list = Robolectric.buildActivity(Activity_ZhangJieLianXi.class, listIntent).setup().get();
        ExpandableListView lv = list.findViewById(R.id.lv_zhangjie);
        waitFor(() -> lv.getExpandableListAdapter() != null && lv.getExpandableListAdapter().getGroupCount() == 2);
        // 4000 pixels tall, so every row of both groups gets laid out.
        layout(lv, 4000);
        // Group 1 is expanded while group 0 stays closed, so after the two headers, child 2 is the
        // first row of group 1.
        lv.expandGroup(1);
        layout(lv, 4000);
        lv.getChildAt(2).findViewById(R.id.ly).performClick();   // the whole-chapter row of 牙周病学
        Intent dati = shadowOf(list).getNextStartedActivity();
        assertEquals(Activity_ZhangJieLianXi_DaTi.class.getName(), dati.getComponent().getClassName());
        // The chapter id handed to the practice screen shows that the chapter opened instead of
        // the VIP prompt.
        assertEquals("2501", dati.getStringExtra("chapterID"));
    }

    @Test
    public void paperBoughtFromTheBalanceIsOwned() throws Exception {
        double before = money();
        // Type SJ, paper 2511, at 29.90.
        Activity_TiKu_GouMai sheet = paySheet("SJ", "2511", "29.90");
        sheet.findViewById(R.id.ly_yue).performClick();
        sheet.findViewById(R.id.tv_bt).performClick();
        waitFor(sheet::isFinishing);
        // After a balance payment the sheet finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        assertEquals(before - 29.90, money(), 0.001);
        // A second order for the same paper is refused with the already-bought message.
        assertEquals("您已购买该试卷", post("tkapi/MyTk/testpaperOrder", "subject", "18", "test_id", "2511", "is_type", "2").getString("msg"));
    }

    @Test
    public void weChatAndAlipayReachTheirStandInsAndLeaveThePaperUnpaid() throws Exception {
        double before = money();
        // Type TJ, paper 2521, at 99.00; both sheets below order the same paper.
        Activity_TiKu_GouMai wx = paySheet("TJ", "2521", "99.00");
        wx.findViewById(R.id.ly_weixin).performClick();
        wx.findViewById(R.id.tv_bt).performClick();
        waitFor(wx::isFinishing);   // the pay request went to WeChat's SDK, which has no app here

        Activity_TiKu_GouMai ali = paySheet("TJ", "2521", "99.00");
        ali.findViewById(R.id.ly_zhifubao).performClick();
        ali.findViewById(R.id.tv_bt).performClick();
        // A real-time pause lets the Alipay call's background work report back, then any pending
        // main-looper tasks run.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ali.isFinishing());   // no "9000" from Alipay: the sheet stays for another try

        // Neither method touched the balance.
        assertEquals(before, money(), 0.001);
        JSONObject again = post("tkapi/MyTk/yatiOrder", "subject", "18", "test_id", "2521", "is_type", "1");
        assertEquals("0", again.getString("errcode"));   // still unpaid: a new pay request is handed out
        // The new pay request's prepayid starts with "wx".
        assertTrue(again.getJSONObject("data").getString("prepayid").startsWith("wx"));
    }
}
