/*
 * Drives the live room under Robolectric against a local AppServer whose base URL is handed to the
 * app through the kfpt.base_url property, set before the first test and cleared after the last.
 * Each test logs in, sets live_version to 0, jumps to the room through JumpManager from a bare
 * host activity, and then builds the room from the intent that host recorded. RoomSupport.playAll
 * collects the player's data sources, so a test can wait until the media URL carrying the lesson
 * or course id has been opened. The first test follows a bought lesson through its history, a sent
 * message and a second viewer's message. The second test advances the main looper's clock until a
 * trial ends.
 */
package com.dorlalio.kfpt.onlineschool.ui.zhiboroomnew;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.zhiboroom.RoomSupport;

import com.dorlalio.kfpt.xqlive.ui.XqTexts;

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
import org.robolectric.shadows.util.DataSource;

import server.AppServer;

/** The new live room (shop config live_version 0): the stream plays, the chat history shows, and a sent message appears and is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class NewLiveRoomTest {
    /**
     * One server serves the whole class, so both tests talk to the same instance.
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
        // Cleared so that the next test class does not start with this server's address.
        System.clearProperty("kfpt.base_url");
    }

    @Before
    @After
    public void freshClicks() {
        // Runs both before and after each test, so whatever AppTestSupport.tapGuard resets is
        // fresh at the start and at the end of every test.
        AppTestSupport.tapGuard();
    }

    @Test
    public void streamPlaysHistoryShowsAndASentMessageAppears() throws Exception {
        // The device id is set first, since the logins below send it with their requests.
        deviceId();
        // The second viewer's token, used only near the end to post into the room's chat.
        String friend = AppTestSupport.login(server, "13700002340", "test1234");
        String token = AppTestSupport.login(server);
        RoomSupport.config(server, "live_version", 0);
        // Started before the room exists, so the first source the player opens is captured.
        List<DataSource> played = RoomSupport.playAll();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the live lesson 2405 of the bought course 203
        new JumpManager().goToLiveRoom(host, "", false, false, "", "2", "203", "", "2405", true, -1);
        // Robolectric only records the intent the jump started, so the room is built from that
        // intent by hand.
        ActivityLiveRoom room = Robolectric.buildActivity(ActivityLiveRoom.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitShown(room.getWindow().getDecorView(), "同学们好，直播马上开始");
        // the history's rows hand the image loader their avatars' addresses, which the server serves
        RecyclerView chat = room.findViewById(R.id.ly_chat).findViewById(R.id.rc_chat);
        // Reads the first row of the loaded history; the adapter's element type is not checked by
        // this cast.
        String avatar = ((BaseRecylerViewAdapter<Entity_Chat_History, ?>) chat.getAdapter()).getDatas().get(0).getImage();
        AppTestSupport.assertServed(server, avatar);
        // The lesson id is appended as the id query parameter, giving the server's base URL
        // followed by media/live.mp4?id=2405.
        waitFor(() -> RoomSupport.opened(played, server.baseUrl() + "media/live.mp4?id=2405"));
        // the room's own entry comes back through the broker with the server's count
        TextView viewers = room.findViewById(R.id.tv_live_num);
        // At this point only this test's own entry has been counted, hence 1.
        waitFor(() -> "1".contentEquals(viewers.getText()));

        room.findViewById(R.id.tv_chat).performClick();
        // Tapping tv_chat opens the chat box, which is then the latest dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_chat)).setText("请问课件在哪下载");
        input.findViewById(R.id.iv_send).performClick();
        waitShown(room.getWindow().getDecorView(), "请问课件在哪下载");
        // Reads the stored history of chat tis2405, first page with up to 50 rows; the last row
        // should be the message just sent.
        JSONArray kept = post(server, token, "api/TisApi/getHistory", "tis_id", "tis2405", "page", "1", "limit", "50").optJSONObject("data").optJSONArray("lists");
        assertEquals("请问课件在哪下载", kept.optJSONObject(kept.length() - 1).optString("body"));
        // The stored row carries the sender's name, not only the message text.
        assertTrue(kept.optJSONObject(kept.length() - 1).optString("name").length() > 0);

        // another viewer's message reaches the open room
        RoomSupport.says(server, friend, "tis2405", "老师能再讲一遍吗");
        // The message reaches the open room without any action on the room's side.
        waitShown(room.getWindow().getDecorView(), "老师能再讲一遍吗");
        // After the second viewer has spoken, the count rises from 1 to 2.
        waitFor(() -> "2".contentEquals(viewers.getText()));
    }

    @Test
    public void aNonBuyersTrialEndsInTheBuyPrompt() {
        deviceId();
        AppTestSupport.login(server);
        RoomSupport.config(server, "live_version", 0);
        List<DataSource> played = RoomSupport.playAll();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // course 2415 is not bought: the course page offers its trial
        new JumpManager().goToLiveRoom(host, "", false, true, "", "1", "2415", "", "", true, -1);
        ActivityLiveRoom room = Robolectric.buildActivity(ActivityLiveRoom.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> RoomSupport.opened(played, server.baseUrl() + "media/live.mp4?id=2415"));
        // Two minutes of main-looper time pass, and no prompt has been shown yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Another 1 min 2 s brings the total to 3 min 2 s, which is past the trial's end, so the
        // buy prompt is now the latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(2));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(XqTexts.texts(prompt.getWindow().getDecorView()).contains("试看已结束，购买课程后可继续观看"));
    }
}
