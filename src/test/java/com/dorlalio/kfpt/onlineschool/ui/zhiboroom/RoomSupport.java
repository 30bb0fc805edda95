package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dorlalio.kfpt.base.UserData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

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
        JSONObject body = post(server, null, "home/dianpuConfig", "");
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
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                Robolectric.setupService(MqttService.class).onBind(new Intent(app, MqttService.class)));
        List<DataSource> played = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        return played;
    }

    /** Whether a player opened this address. */
    public static boolean opened(List<DataSource> played, String url) {
        return played.contains(DataSource.toDataSource(url));
    }

    /**
     * Forgets the last tap the app's double-tap guards remember (static, so it outlives a test whose clock ran
     * minutes ahead and would swallow the next test's taps).
     */
    public static void freshClicks() {
        try {
            for (Class<?> c : new Class<?>[]{com.dorlalio.kfpt.tools.Utils.class, com.dorlalio.kfpt.base.BaseActivity.class}) {
                java.lang.reflect.Field f = c.getDeclaredField("lastClickTime");
                f.setAccessible(true);
                f.setLong(null, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static JSONObject post(AppServer server, String token, String path, String form) {
        try {
            Request.Builder req = new Request.Builder().url(server.baseUrl() + "api/" + path)
                    .post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), form));
            if (token != null) req.header("token", token);
            return new JSONObject(new OkHttpClient().newCall(req.build()).execute().body().string());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
