package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.base.UserData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.android.service.MqttService;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.AppServer;

/** Shared by the live-room job tests: the shop config the app caches, a media player that plays, calls to the server. */
public final class RoomSupport {
    private RoomSupport() {
    }

    /** Caches the server's shop config as MainActivity does, with one room version set. */
    public static void config(AppServer server, String key, int version) {
        JSONObject body = AppTestSupport.post(server, null, "api/home/dianpuConfig");
        try {
            body.getJSONObject("data").put(key, version);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        UserData.setHomeConfig(RuntimeEnvironment.getApplication(), body.toString());
    }

    /** Every address the players open plays for a minute; the list holds what they opened, in order. The chat's MQTT service binds as Android binds it. */
    public static List<DataSource> playAll() {
        Application app = RuntimeEnvironment.getApplication();
        // An earlier test's room may still have posted its play answer, whose chat client then binds the MQTT service
        // before this test maps it: run those leftovers first, and let what fails there end with them.
        for (int i = 0; i < 10; i++) {
            try {
                Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                break;
            } catch (RuntimeException leftover) {
                // a finished test's screen
            }
        }
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                Robolectric.setupService(MqttService.class).onBind(new Intent(app, MqttService.class)));
        List<DataSource> played = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        return played;
    }

    /** A second viewer (the token of another account) enters the room tis and says body there, as the rooms send through TisApi/sendTis. */
    public static void says(AppServer server, String token, String tis, String body) {
        AppTestSupport.post(server, token, "api/TisApi/sendTis", "tis_id", tis, "type", "2", "body", "2");
        AppTestSupport.post(server, token, "api/TisApi/sendTis", "tis_id", tis, "type", "1", "body", body);
    }

    /** Whether a player opened this address. */
    public static boolean opened(List<DataSource> played, String url) {
        return played.contains(DataSource.toDataSource(url));
    }
}
