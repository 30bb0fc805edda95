/*
 * Opens the XiaoQi live room the way the app does, through JumpManager.goToLiveRoom, with the shop
 * config xq_live_version set to 0 and the media players recorded by RoomSupport.playAll. One test
 * goes through the room in order: room info and the played stream, chat sent and received with the
 * viewer count, sign-in, the share ranking and the questionnaire. Where the server keeps state, it
 * is checked through its API. The other test builds a ShareBankView on its own, makes a share fail
 * by stopping the server, restarts the server on the same port and checks the URL of the retried
 * share.
 */
package com.dorlalio.kfpt.xqlive.ui.liveroom;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.texts;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.AppTestSupport;
import androidx.databinding.DataBindingUtil;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ActivityXqliveRoomBinding;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.zhiboroom.RoomSupport;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveRoomShareBank;
import com.umeng.socialize.ShareAction;

import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.AppServer;

/** The XiaoQi live room (a course labelled 38, shop config xq_live_version 0): room info, chat, sign-in, share ranking, questionnaire. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class XqLiveRoomTest {
    /**
     * Static and reassigned by the share test after its restart, so stopServer stops whichever
     * instance is running.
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

    @Before
    @After
    public void freshClicks() {
        AppTestSupport.tapGuard();
    }

    @Test
    public void roomShowsItsInfoAndTheUserChatsSignsInAndSeesTheRanking() {
        deviceId();
        // The friend logs in before the main user, and the room's own messages are checked against
        // the main user's later login. The friend's token is used only to post a message as
        // another viewer.
        String friend = AppTestSupport.login(server, "13700002340", "test1234");
        String token = AppTestSupport.login(server);
        // Set before the room opens, so the room reads version 0 when it loads.
        RoomSupport.config(server, "xq_live_version", 0);
        List<DataSource> played = RoomSupport.playAll();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // goToLiveRoom only records an intent on the host activity. The next line pops that intent
        // and builds the room from it, so the room gets the extras the jump sets for lesson 2411
        // with the "|38|" label.
        new JumpManager().goToLiveRoom(host, "|38|", false, false, "", "1", "2411", "", "", true, -1);
        ActivityXqLiveRoom room = Robolectric.buildActivity(ActivityXqLiveRoom.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View screen = room.getWindow().getDecorView();
        waitShown(screen, "陈老师");
        // The player has to open live.mp4 for lesson 2411 on this server's base URL.
        waitFor(() -> RoomSupport.opened(played, server.baseUrl() + "media/live.mp4?id=2411"));

        // chat: the room's notice joins the chat once the history is in
        waitShown(screen, "欢迎来到小七直播间");
        // Tapping the chat bar opens an input dialog, which is the latest dialog at this point.
        room.findViewById(R.id.tv_chat).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_chat)).setText("种植体怎么选");
        input.findViewById(R.id.iv_send).performClick();
        waitShown(screen, "(新手上路)我：种植体怎么选");
        // Page 1 of the tis2411 history, up to 50 entries. Its last entry has to be the sent text,
        // which shows the message reached the server and not only the screen.
        JSONArray kept = post(server, token, "api/TisApi/getHistory", "tis_id", "tis2411", "page", "1", "limit", "50").optJSONObject("data").optJSONArray("lists");
        assertEquals("种植体怎么选", kept.optJSONObject(kept.length() - 1).optString("body"));
        // another viewer's message reaches the open room, with the server's count of viewers
        TextView viewers = room.findViewById(R.id.tv_live_num);
        // Waiting for "1" first fixes the starting count, so the later "2" shows that the friend's
        // joining reached the open room.
        waitFor(() -> "1".contentEquals(viewers.getText()));
        RoomSupport.says(server, friend, "tis2411", "种植体会痛吗");
        waitShown(screen, "好友小张：种植体会痛吗");
        waitFor(() -> "2".contentEquals(viewers.getText()));

        // sign-in, offered on entry
        View sign = room.findViewById(R.id.ly_sign);
        assertEquals(View.VISIBLE, sign.getVisibility());
        room.findViewById(R.id.tv_sign).performClick();
        // getUrl's is_signed turns "1" once the sign-in tap has reached the server; pid and code
        // are sent empty.
        waitFor(() -> "1".equals(post(server, token, "api/LiveCourse/getUrl", "id", "2411", "pid", "", "code", "").optJSONObject("data").optString("is_signed")));
        waitFor(() -> sign.getVisibility() == View.GONE);

        // the share ranking
        room.findViewById(R.id.iv_share).performClick();
        waitShown(screen, "已邀请36人");
        assertTrue(texts(screen).contains("学员小王"));

        // the questionnaire opens its page
        ActivityXqliveRoomBinding binding = DataBindingUtil.findBinding(room.findViewById(R.id.root));
        View questionnaire = binding.lyQuestionnaire;
        assertEquals(View.VISIBLE, questionnaire.getVisibility());
        // Two seconds of main-looper time pass before the questionnaire is tapped, so delayed work
        // queued by the room runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        questionnaire.performClick();
        Intent page = shadowOf(room).getNextStartedActivity();
        // The page URL is built from the server's base URL and questionnaire id 2491.
        assertEquals(server.baseUrl() + "h5/pages/questionnaire?id=2491", page.getStringExtra("url"));
    }

    @Test
    public void aShareRetriedAfterAFailedRequestSendsTheSameIds() {
        deviceId();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(host);
        // the ranking of lesson 2411 of special 204 (type 2), whose share names the special
        new ShareBankView(host, root, 0, new EntityLiveRoomShareBank(), "2411", 2, "204");
        // The port is kept so the restarted server answers at the same base URL the app already
        // uses.
        int port = server.port();
        server.stop();
        root.findViewById(R.id.tv_share).performClick();
        // A toast is the only visible result of the failed request.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // Reassigning the field keeps stopServer pointed at the running instance.
        server = AppServer.start(port);
        root.findViewById(R.id.tv_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_weixin_haoyou).performClick();
        // The shared URL names type spec and special 204, the same ids the failed attempt carried.
        assertEquals(server.baseUrl() + "h5/pages/share?type=spec&id=204", ShareAction.lastShared().toUrl());
    }
}
