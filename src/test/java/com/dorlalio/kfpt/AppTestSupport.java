package com.dorlalio.kfpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.learncenter.ui.second.ActivityMyCourse;
import com.dorlalio.kfpt.tools.MyRSAUtil_Normal;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** Shared by the Robolectric job tests. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The device's id, which the app's Retrofit requests send (RequestInterceptor); Robolectric's settings start without it. */
    public static void deviceId() {
        freshProcess();
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ANDROID_ID, "a1b2c3");
    }

    /** Runs the main looper until done holds (the server's answers arrive on okhttp threads), for 15 s at most. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs in through the server as the app's password log-in does and stores the token where Activity_Login stores it. */
    public static String login(AppServer server, String tel, String password) {
        try {
            FormBody form = new FormBody.Builder().add("tel", MyRSAUtil_Normal.encryptPassword(tel))
                    .add("password", MyRSAUtil_Normal.encryptPassword(password))
                    .add("timestamp", "" + System.currentTimeMillis() / 1000).build();
            String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/User/passLogin").post(form).build())
                    .execute().body().string();
            String token = new JSONObject(body).getJSONObject("data").getString("token");
            UserData.setUserToken(RuntimeEnvironment.getApplication(), token);
            freshProcess();
            return token;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The seeded user 13800000000 / test1234. */
    public static String login(AppServer server) {
        return login(server, "13800000000", "test1234");
    }

    /** Registers a new account by SMS code, as the code log-in does, and stores its token where the app keeps it. */
    public static String newUser(AppServer server, String tel) {
        try {
            post(server, "", "api/sms/getSmsCode", "tel", tel);
            String token = post(server, "", "api/Login/Login2", "tel", tel, "code", server.smsCode(tel)).getJSONObject("data").getString("token");
            UserData.setUserToken(RuntimeEnvironment.getApplication(), token);
            return token;
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the next tap through the app's double-tap guards (Utils.isNotFastClick, BaseActivity): they keep the last
     * tap's time in static fields, which outlive a test, so an earlier tap, of this test or of one before, would
     * swallow it.
     */
    public static void tapGuard() {
        for (Class<?> c : new Class<?>[] {com.dorlalio.kfpt.tools.Utils.class, com.dorlalio.kfpt.base.BaseActivity.class}) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField("lastClickTime");
                f.setAccessible(true);
                f.setLong(null, 0);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A form POST to the server as the user of the token (none if null), answering the reply's JSON. */
    public static JSONObject post(AppServer server, String token, String path, String... kv) {
        try {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
            Request.Builder req = new Request.Builder().url(server.baseUrl() + path).post(form.build());
            if (token != null) req.header("token", token);
            return new JSONObject(new OkHttpClient().newCall(req.build()).execute().body().string());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The page the server answers at the address (a GET). */
    public static String get(String url) {
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The address the app hands the image loader is the server's, and the server serves it. */
    public static void assertServed(AppServer server, String url) throws java.io.IOException {
        assertTrue(url, url.startsWith(server.baseUrl()));
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().code());
    }

    /** Starts the activity the screen just asked for, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Waits for the screen to ask for another activity, checks its class and answers the intent. */
    public static Intent started(Activity from, Class<?> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The text of the TextView with the id under a view. */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with the id on a screen. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts shown under a view, once the main looper is idle: visible TextViews under visible parents. */
    public static List<String> texts(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Adds the text of every TextView under a view, hidden ones too, to out and answers it. */
    public static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The texts of the TextViews shown under a view, each followed by '|'. */
    public static String shownTexts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shownTexts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Lays a view out 1080 px wide and at most height px tall. */
    public static void layout(View v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** The texts of the signed-in user's 我的课程 screen once it lists the user's courses (one at least). */
    public static List<String> myCourses() {
        RecyclerView list = Robolectric.buildActivity(ActivityMyCourse.class).setup().get().findViewById(R.id.recylerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        layout(list, 5000);
        return texts(list);
    }

    /** A list's row at the position, made and bound by its adapter. */
    public static View row(RecyclerView list, int position) {
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    /**
     * A copy of the server's seed data in a new temporary folder, with rows (JSON objects, each led by a comma) added
     * at the end of file's array (of its last array, for a file that holds an object); the served files and media
     * folders are linked, not copied. Serve it with AppServer.start(0, data) and remove it with deleteSeedCopy.
     */
    public static Path seedCopyWith(String file, CharSequence rows) throws IOException {
        Path data = Files.createTempDirectory("seed");
        try (var files = Files.list(Path.of(System.getProperty("user.dir"), "stubs/server/data"))) {
            for (Path f : (Iterable<Path>) files::iterator) {
                if (Files.isDirectory(f)) Files.createSymbolicLink(data.resolve(f.getFileName()), f);
                else Files.copy(f, data.resolve(f.getFileName()));
            }
        }
        String json = Files.readString(data.resolve(file), StandardCharsets.UTF_8).trim();
        int end = json.lastIndexOf(']');
        Files.writeString(data.resolve(file), json.substring(0, end) + rows + json.substring(end));
        return data;
    }

    /** Removes a folder that seedCopyWith made. */
    public static void deleteSeedCopy(Path data) throws IOException {
        try (var files = Files.list(data)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.delete(f);
        }
        Files.delete(data);
    }

    /**
     * Robolectric runs every test in one process, so what the app keeps in static fields outlives a test: the tap
     * guards' last tap, the question-bank progress database that UniDataBaseDao opened for an earlier test's
     * application, and the application context the share SDK was last handed. A test starts as a new process of the app would.
     */
    private static void freshProcess() {
        tapGuard();
        com.dorlalio.kfpt.data_uni.UniDataBaseDao.uniDataBaseDao = null;
        com.umeng.socialize.utils.ContextUtil.setContext(RuntimeEnvironment.getApplication());
    }

    /** On a paper's answering screen: picks option picks[i] of question i, one page each, then hands the paper in. */
    public static void answerAndHandIn(Activity dati, int... picks) {
        ViewPager pager = dati.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == picks.length);
        for (int i = 0; i < picks.length; i++) {
            pager.setCurrentItem(i);
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            waitFor(() -> page.findViewById(R.id.recylerview) != null && ((RecyclerView) page.findViewById(R.id.recylerview)).getAdapter() != null);
            RecyclerView options = page.findViewById(R.id.recylerview);
            layout(options, 4000);
            options.getChildAt(picks[i]).findViewById(R.id.ly_border).performClick();
        }
        dati.findViewById(R.id.ly_tijiao_shijuan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    /**
     * Pulls the layout down as a user does. The screen's own finishRefresh after its first load is
     * posted up to 300 ms late and cancels a pull still animating, so that runs first.
     */
    public static PullHeader pullToRefresh(com.scwang.smartrefresh.layout.SmartRefreshLayout layout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PullHeader header = new PullHeader(layout.getContext());
        layout.setRefreshHeader(header);
        layout.autoRefresh();
        return header;
    }

    /** A plain header, as the pull gesture shows one; the layout refreshes only with a header. */
    public static class PullHeader extends com.scwang.smart.refresh.layout.simple.SimpleComponent
            implements com.scwang.smart.refresh.layout.api.RefreshHeader {
        /** Whether the layout reached Refreshing, which the reply can end before a wait looks. */
        public boolean refreshed;

        public PullHeader(android.content.Context c) {
            super(c, null, 0);
        }

        @Override
        public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                com.scwang.smart.refresh.layout.constant.RefreshState newState) {
            refreshed |= newState == com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing;
        }
    }
}
