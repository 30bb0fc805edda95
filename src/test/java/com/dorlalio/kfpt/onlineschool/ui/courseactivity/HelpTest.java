/*
 * A Robolectric test runs the help flow for course 2303 against a local AppServer. The seeded user
 * opens the invitation screen and gets an invite id and a share link from the server. Two other
 * accounts then request that link with their own tokens. Back as the seeded user, the screen shows
 * the course received. The receive screen demands a major, then confirms. Screen state is read
 * through the views, and server state through the post helper with the current token.
 */
package com.dorlalio.kfpt.onlineschool.ui.courseactivity;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.shownTexts;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Help (助力) against the server stand-in: friends help through the invitation link, the course is then received. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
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
    public void friendsHelpThenTheCourseIsReceivedWithTheChosenSubject() throws Exception {
        deviceId();
        // The token is used for the actDetail and share calls that follow.
        String token = AppTestSupport.login(server);
        // The same intent is reused later, so the reopened screen asks about the same course and
        // type.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_YaoQingZhuLi.class).putExtra("id", "2303").putExtra("type", "1");
        Activity_YaoQingZhuLi help = Robolectric.buildActivity(Activity_YaoQingZhuLi.class, open).setup().get();
        waitFor(() -> "口腔执业医师基础班".equals(text(help, R.id.tv_title)));
        // The course needs 2 helpers, and none has helped yet.
        assertEquals("2个", text(help, R.id.tv_freeneedcount));
        assertEquals("暂时没人助力，快去分享吧！", text(help, R.id.tv_zanwuzhuli));

        // two friends open the shared invitation
        String inviteId = post(server, token, "api/Assemble/actDetail", "lid", "2303").getJSONObject("data").getString("invite_id");
        // The share link depends on the invite id that actDetail returns for this user.
        String link = post(server, token, "api/Assemble/share", "invite_id", inviteId).getJSONObject("data").getString("link");
        for (String tel : new String[]{"13700002340", "13700002341"}) {
            String friend = AppTestSupport.login(server, tel, "test1234");
            // Each friend requests the link with their own token, so each request counts as a
            // separate helper.
            String page = new OkHttpClient().newCall(new Request.Builder().url(link).header("token", friend).build()).execute().body().string();
            assertTrue(page, page.contains("助力成功"));
        }
        // The friends' logins replaced the stored session, so the seeded user logs in again before
        // the screen reloads.
        token = AppTestSupport.login(server);
        // back on the invitation screen
        Activity_YaoQingZhuLi again = Robolectric.buildActivity(Activity_YaoQingZhuLi.class, open).setup().get();
        // A new instance is built because the first one loaded its state only once, before anyone
        // helped.
        waitFor(() -> "恭喜您成功领取课程，快去学习吧！".equals(text(again, R.id.tv_zanwuzhuli)));

        // the course asks for the exam subject: the receive screen opens with the server's choices
        again.findViewById(R.id.tv_yaoqingzhuli).performClick();
        // The receive screen opens only after a further step, so the test waits for the started
        // activity.
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        ActivityReceiveCourse receive = Robolectric.buildActivity(ActivityReceiveCourse.class, shadowOf(again).getNextStartedActivity()).setup().get();
        receive.findViewById(R.id.tv_confirm).performClick();
        // Confirming with no major chosen is refused with this toast, and nothing is sent.
        assertEquals("请选择专业", ShadowToast.getTextOfLatestToast());
        receive.findViewById(R.id.tv_chose_major).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Choosing in the picker dialog fills the chosen major into the receive screen.
        picker.findViewById(R.id.tv_add).performClick();
        assertEquals("口腔执业医师题库", text(receive, R.id.tv_chose_major));
        receive.findViewById(R.id.tv_confirm).performClick();
        // The confirmation shows in a dialog, which the test polls through textOf until it shows
        // the text.
        waitFor(() -> textOf(ShadowDialog.getLatestDialog()).contains("领取成功"));
        // The server must now report the course as bought for the seeded user.
        JSONObject state = post(server, token, "api/Curriculum/courseState", "goods", "[{\"course_id\":\"2303\"}]");
        assertEquals("1", state.getJSONArray("data").getJSONObject(0).getString("is_buy"));
    }

    private static String textOf(Dialog d) {
        // Returns an empty string while no dialog exists or the latest one is hidden, so the
        // polling keeps waiting instead of failing on null.
        if (d == null || !d.isShowing()) return "";
        return shownTexts(d.getWindow().getDecorView());
    }
}
