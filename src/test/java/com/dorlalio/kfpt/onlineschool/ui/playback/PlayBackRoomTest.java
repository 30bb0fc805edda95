/*
 * Plays a bought course's replay in ActivityPlayBackRoom against a local AppServer and checks that
 * the watch progress reaches the server. The test opens the room through JumpManager.goToLiveRoom,
 * waits for the lesson name and a media source from the server, then runs thirty seconds of looper
 * time. After that it pauses the room and polls getUrl until the stored second and rate appear.
 * The tap window is waited out before and after each test.
 */
package com.dorlalio.kfpt.onlineschool.ui.playback;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.zhiboroom.RoomSupport;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.util.DataSource;

import server.AppServer;

/** The playback room (shop config playback_version 0): a bought course's replay plays the server's video, and the progress is stored. */
@RunWith(RobolectricTestRunner.class)
public class PlayBackRoomTest {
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
    public void boughtReplayPlaysAndItsProgressIsStored() throws Exception {
        deviceId();
        String token = AppTestSupport.login(server);
        // Set before the jump, so the room built below is the playback room this test expects.
        RoomSupport.config(server, "playback_version", 0);
        List<DataSource> played = RoomSupport.playAll();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the replay of lesson 2404 of the bought course 203, as the course pages open it
        new JumpManager().goToLiveRoom(host, "", false, false, "", "2", "203", "", "2404", false, -1);
        // The controller is kept so that the activity can be paused later.
        ActivityController<ActivityPlayBackRoom> c = Robolectric.buildActivity(ActivityPlayBackRoom.class, shadowOf(host).getNextStartedActivity()).setup();
        ActivityPlayBackRoom room = c.get();
        TextView name = room.findViewById(R.id.tv_name);
        waitFor(() -> "冲刺第1讲 回放".contentEquals(name.getText()));
        waitFor(() -> !played.isEmpty());
        // Either the 480 variant or the plain lesson URL counts as the server's video.
        assertTrue(RoomSupport.opened(played, server.baseUrl() + "media/lesson.mp4?id=2404&q=480")
                || RoomSupport.opened(played, server.baseUrl() + "media/lesson.mp4?id=2404"));

        // Advances the main looper by 30 seconds of simulated time so playback progress can build
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The test relies on the pause to store progress; the poll below waits until the server
        // reports a positive second.
        c.pause();
        waitFor(() -> post(server, token, "api/LiveCourse/getUrl", "id", "2404", "pid", "203", "code", "").optJSONObject("data").optInt("second") > 0);
        JSONObject again = post(server, token, "api/LiveCourse/getUrl", "id", "2404", "pid", "203", "code", "").getJSONObject("data");
        // At least 20 of the 30 idle seconds must have been stored.
        assertTrue(again.toString(), again.getInt("second") >= 20);
        // The rate must be the second times 100 over 60 in integer arithmetic: a second of 30
        // gives 3000 / 60 = 50.
        assertEquals(again.getInt("second") * 100 / 60, again.getInt("rate"));
    }
}
