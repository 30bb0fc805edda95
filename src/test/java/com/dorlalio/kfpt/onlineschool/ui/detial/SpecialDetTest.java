/*
 * Checks special and class details against a local AppServer, each opened through JumpManager from
 * a bare host activity. The tests cover the special's catalogue, the share card and its served
 * page, ordering into Activity_GouMai, the replay of an ended live lesson, and a class's stage
 * list. They also cover giving a bought special to a friend who claims it, with ownership checked
 * through courseState and myCourses. Every test begins signed in as the default user, and the gift
 * test signs in again as other accounts. The server and the kfpt.base_url property live for the
 * whole class.
 */
package com.dorlalio.kfpt.onlineschool.ui.detial;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.get;
import static com.dorlalio.kfpt.AppTestSupport.shownTexts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.Activity_GouMai;
import com.dorlalio.kfpt.onlineschool.ui.zhiboroom.RoomSupport;
import com.dorlalio.kfpt.ui.learncenter.playbackroom.ActivitySpecialRoom;
import com.dorlalio.kfpt.xqlive.ui.XqTexts;
import com.umeng.socialize.ShareAction;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import server.AppServer;

/** Special and class (big special) details against the server stand-in: catalogue, share card, ordering. */
@RunWith(RobolectricTestRunner.class)
public class SpecialDetTest {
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

    @Before
    public void login() {
        deviceId();
        AppTestSupport.login(server);
    }

    @Test
    public void specialShowsItsLessonsAndShareCardAndOrders() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpManager().toSpecial(host, "204");
        ActivitySpecialDet det = Robolectric.buildActivity(ActivitySpecialDet.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView name = det.findViewById(R.id.tv_name);
        // The name arrives from the server after the screen is built, so it is polled before the
        // other fields are read.
        waitFor(() -> "口腔医学人文专栏".contentEquals(name.getText()));
        assertEquals("3个课时", ((TextView) det.findViewById(R.id.tv_info)).getText().toString());
        // the catalogue tab, after the paper tab of a special with papers
        androidx.recyclerview.widget.RecyclerView tabs = det.findViewById(R.id.rc_tabs);
        waitFor(() -> tabs.getChildCount() == 3);
        tabs.getChildAt(1).performClick();
        View pager = det.findViewById(R.id.viewpager);
        // shownTexts joins the texts visible under the pager, so a lesson title in the catalogue
        // can be found by substring.
        waitFor(() -> shownTexts(pager).contains("第二讲 医患关系与沟通"));
        // the help activity of the seeded special shows its flag
        waitFor(() -> "2人助力".contentEquals(((TextView) det.findViewById(R.id.tv_name_flag)).getText()));
        // The help activity's left price and the regular right price are both read from the same
        // detail.
        assertEquals("¥0.00", ((TextView) det.findViewById(R.id.tv_left_price)).getText().toString());
        assertEquals("¥99.00", ((TextView) det.findViewById(R.id.tv_right_price)).getText().toString());

        // the share sheet carries the server's card once it has loaded
        AppTestSupport.tapGuard();
        det.findViewById(R.id.iv_share).performClick();
        waitFor(() -> {
            det.findViewById(R.id.iv_share).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.ly_weixin_haoyou) != null;
        });
        // lastShared gives the title and URL of the share this tap produced.
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_weixin_haoyou).performClick();
        assertEquals("口腔医学人文专栏", ShareAction.lastShared().getTitle());
        // The link is built on the server's base URL, so the assertion uses baseUrl rather than a
        // fixed host.
        assertEquals(server.baseUrl() + "h5/pages/share?type=spec&id=204&from=1001", ShareAction.lastShared().toUrl());
        // Fetching the link checks that the server serves a page naming the special.
        assertTrue(get(ShareAction.lastShared().toUrl()).contains("<p>口腔医学人文专栏</p>"));

        AppTestSupport.tapGuard();
        det.findViewById(R.id.tv_buy).performClick();
        // peek waits for the checkout intent without consuming it, and getNextStartedActivity then
        // takes it.
        waitFor(() -> shadowOf(det).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(det).getNextStartedActivity();
        assertEquals(Activity_GouMai.class.getName(), checkout.getComponent().getClassName());
        Activity_GouMai pay = Robolectric.buildActivity(Activity_GouMai.class, checkout).setup().get();
        TextView title = pay.findViewById(R.id.tv_title);
        waitFor(() -> "口腔医学人文专栏".contentEquals(title.getText()));
    }

    @Test
    public void aBoughtCoursesEndedLiveLessonPlaysItsReplay() {
        // Called before the room opens, so the media sources opened later are collected in played.
        List<DataSource> played = RoomSupport.playAll();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpManager().toSpecial(host, "203");
        ActivitySpecialDet det = Robolectric.buildActivity(ActivitySpecialDet.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View pager = det.findViewById(R.id.viewpager);
        waitFor(() -> shownTexts(pager).contains("冲刺第1讲 回放"));
        // The regex checks the order of the joined texts: the lesson title, then 直播时间 with a
        // yyyy-MM-dd HH:mm time, then 播放, each followed by |. Passing shownTexts as the message
        // prints the whole text on failure.
        assertTrue(shownTexts(pager), shownTexts(pager).matches(".*冲刺第1讲 回放\\|直播时间：\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}\\|播放\\|.*"));
        AppTestSupport.tapGuard();
        XqTexts.tap(pager, "冲刺第1讲 回放");
        Intent room = shadowOf(det).getNextStartedActivity();
        // unitId carries the lesson that the room must play.
        assertEquals("2404", room.getStringExtra("unitId"));
        Robolectric.buildActivity(ActivitySpecialRoom.class, room).setup();
        // The room must open exactly this media URL from the server.
        waitFor(() -> RoomSupport.opened(played, server.baseUrl() + "media/lesson.mp4?id=2404&q=480"));
    }

    @Test
    public void classShowsItsStagesAndLessons() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpManager().toBigSpecial(host, "2302");
        ActivityBigSpecialDet det = Robolectric.buildActivity(ActivityBigSpecialDet.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView name = det.findViewById(R.id.tv_name);
        waitFor(() -> "口腔执业医师签约班".contentEquals(name.getText()));
        // The info line counts stages, and the pager below must list both specials that make up
        // the stages.
        assertEquals("2个阶段", ((TextView) det.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("¥2980.00", ((TextView) det.findViewById(R.id.tv_left_price)).getText().toString());
        View pager = det.findViewById(R.id.viewpager);
        waitFor(() -> shownTexts(pager).contains("口腔修复学专栏"));
        assertTrue(shownTexts(pager), shownTexts(pager).contains("口腔医学人文专栏"));
    }

    @Test
    public void aBoughtSpecialIsGivenToTheFriendWhoClaimsItsCard() throws Exception {
        // 13600002901 has bought the special 204, whose activity lets it be given
        AppTestSupport.login(server, "13600002901", "test1234");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpManager().toSpecial(host, "204");
        ActivitySpecialDet det = Robolectric.buildActivity(ActivitySpecialDet.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> "口腔医学人文专栏".contentEquals(((TextView) det.findViewById(R.id.tv_name)).getText()));
        AppTestSupport.tapGuard();
        // Each round taps share, then taps ly_give if the latest dialog has it. The wait ends once
        // the latest dialog is no longer that sheet and is showing, which is the give card's own
        // share sheet.
        waitFor(() -> {
            det.findViewById(R.id.iv_share).performClick();
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            View give = sheet == null ? null : sheet.findViewById(R.id.ly_give);
            if (give != null) give.performClick();
            return ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing();
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_weixin_haoyou).performClick();
        String card = ShareAction.lastShared().toUrl();
        assertEquals(server.baseUrl() + "h5/pages/giveCourse?id=204&from=2901", card);

        // the friend, signed in, opens the card and claims the course: the friend owns it, the giver no more
        String friend = AppTestSupport.login(server, "13700002341", "test1234");
        // The token travels as a query parameter so the page knows the signed-in friend: without
        // claim=1 it offers the claim, and with it the claim is made.
        assertTrue(get(card + "&token=" + friend).contains("领取课程"));
        assertTrue(get(card + "&token=" + friend + "&claim=1").contains("领取成功"));
        String goods = "[{\"course_id\":\"204\"}]";
        // courseState takes a JSON array of goods and answers per item, so item 0 is course 204.
        // is_buy must be "1" for the friend after the claim.
        assertEquals("1", AppTestSupport.post(server, friend, "api/Curriculum/courseState", "goods", goods).getJSONArray("data").getJSONObject(0).getString("is_buy"));
        assertTrue(AppTestSupport.myCourses().contains("口腔医学人文专栏"));
        // Signing in again as the giver makes the following courseState and myCourses checks read
        // the giver's state.
        String giver = AppTestSupport.login(server, "13600002901", "test1234");
        assertEquals("0", AppTestSupport.post(server, giver, "api/Curriculum/courseState", "goods", goods).getJSONArray("data").getJSONObject(0).getString("is_buy"));
        assertFalse(AppTestSupport.myCourses().contains("口腔医学人文专栏"));
    }
}
