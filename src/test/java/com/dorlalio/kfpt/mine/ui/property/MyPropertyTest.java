package com.dorlalio.kfpt.mine.ui.property;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** My property: the wallet page with both balances of the consultant 2901, and the points page. */
@RunWith(RobolectricTestRunner.class)
public class MyPropertyTest {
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
    public void myPropertyShowsTheBalancesAndThePointsPage() {
        deviceId();
        String token = login(server, "13600002901", "test1234");
        ActivityMyProperty property = Robolectric.buildActivity(ActivityMyProperty.class).setup().get();
        TextView coins = property.findViewById(R.id.tv_xiaoqi_balance);
        waitFor(() -> coins.getText().length() > 0);
        assertEquals("200.00", coins.getText().toString());
        assertEquals("58.50", ((TextView) property.findViewById(R.id.tv_cash_balance)).getText().toString());

        ((ViewPager) property.findViewById(R.id.viewpager)).setCurrentItem(1);
        LinearLayout web = property.findViewById(R.id.ly_web);
        waitFor(() -> web.getChildCount() > 0);
        WebView page = findWeb(web);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "h5/point?token=" + token));
    }

    static WebView findWeb(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
