package com.dorlalio.kfpt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import server.AppServer;

/** Helpers of the learn-centre and mine job tests: the server's view of the user, the next screen, the texts shown. */
public final class Jobs29 {
    private Jobs29() {
    }

    /** A request as the logged-in user, to read what the server now holds. */
    public static JSONObject post(AppServer server, String token, String path, String... kv) {
        try {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
            return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).header("token", token)
                    .post(form.build()).build()).execute().body().string());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new account by SMS code, as the code log-in does, and stores its token where the app keeps it. */
    public static String newUser(AppServer server, String tel) {
        try {
            post(server, "", "api/sms/getSmsCode", "tel", tel);
            String token = post(server, "", "api/Login/Login2", "tel", tel, "code", server.smsCode(tel)).getJSONObject("data").getString("token");
            com.dorlalio.kfpt.base.UserData.setUserToken(org.robolectric.RuntimeEnvironment.getApplication(), token);
            return token;
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity the screen just asked for, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The texts shown under a view. */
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

    /** The web view under a view. */
    public static android.webkit.WebView findWeb(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWeb(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The address the web view under the layout loaded, and that page as the server answers it. */
    public static String loaded(ViewGroup web) throws Exception {
        com.dorlalio.kfpt.AppTestSupport.waitFor(() -> web.getChildCount() > 0);
        String url = shadowOf(findWeb(web)).getLastLoadedUrl();
        return url + "\n" + new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    /** A row of a list, laid out as on a tall screen. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
