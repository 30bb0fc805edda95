/*
 * Robolectric tests for the launch chain. On a first start the splash screen goes to the consent
 * screen, and accepting consent leads through the three-page guide to MainActivity. On a later
 * start, with choices already stored in UserData, the chain goes through the advertisement screen
 * instead. Each step builds the next activity from the intent the previous one started, read
 * through next, and both paths end by checking that MainActivity has one page for each tab the
 * server names. Refusing consent is checked by turning System.exit into a catchable exception.
 */
package com.dorlalio.kfpt.ui.others;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The launch chain from Activity_Splash, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchChainTest {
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
    public void device() {
        deviceId();
    }

    /**
     * Takes and removes the next started intent, failing if there is none. AccountTest reuses it.
     */
    static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, intent != null);
        return intent;
    }

    /**
     * layout gives the page's list a height of 1920 so it has child rows, then the text view of
     * the chosen row is tapped. getChildAt counts laid-out rows from the top, which matches the
     * adapter position while the list is unscrolled.
     */
    static void pick(Fragment page, int position) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        layout(list, 1920);
        list.getChildAt(position).findViewById(R.id.tv_textview).performClick();
    }

    /** MainActivity builds one page per tab the server's shop/appTabbar names. */
    static void assertServerTabs(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Six pages are expected, matching the six fragment classes checked below.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        List<String> pages = new ArrayList<>();
        // Fragment classes are compared by simple name, and containsAll ignores their order.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) pages.add(f.getClass().getSimpleName());
        assertTrue(pages.toString(), pages.containsAll(List.of("Fragment_Home", "Fragment_TiKu", "Fragment_LearnCenter",
                "Fragment_LunTan", "Fragment_Information", "FragmentMine")));
    }

    @Test
    public void firstStartShowsConsent() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // Advances the main looper by 1.6 seconds, after which the splash screen must already have
        // started the consent screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(Activity_YinSiXieYi.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void acceptingConsentLeadsThroughTheGuideToMainWithTheServersTabs() {
        Activity_YinSiXieYi consent = Robolectric.buildActivity(Activity_YinSiXieYi.class).setup().get();
        ((CheckBox) consent.findViewById(R.id.cb_xieyi)).setChecked(true);
        consent.findViewById(R.id.tv_bt).performClick();
        Activity_Daohang guide = Robolectric.buildActivity(Activity_Daohang.class, next(consent)).setup().get();
        List<Fragment> pages = guide.getSupportFragmentManager().getFragments();
        // Picks row 1 on the first guide page and row 0 on the second, then confirms on the third.
        // These choices must store 18 as the second exam direction and 1 as the user source.
        pick(pages.get(0), 1);
        pick(pages.get(1), 0);
        pages.get(2).getView().findViewById(R.id.tv_btn).performClick();
        assertEquals("18", UserData.get_tikufangxiang_second(guide));
        assertEquals("1", UserData.getUserSource(guide));
        Intent toMain = next(guide);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertServerTabs(Robolectric.buildActivity(MainActivity.class, toMain).setup().get());
    }

    @Test
    public void refusingConsentEndsTheApp() {
        Activity_YinSiXieYi consent = Robolectric.buildActivity(Activity_YinSiXieYi.class).setup().get();
        // The current security manager is saved so the finally block can restore it whatever
        // happens.
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything so the test keeps running, while checkExit turns
        // System.exit into a SecurityException the test can catch.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            consent.findViewById(R.id.tv_cancel).performClick();
            // This is reached only if the cancel tap returned without calling exit.
            fail("the app did not exit");
        } catch (SecurityException expected) {
            // The exit status must be 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The exception stops the click handler at the exit call, so this check shows that finish
        // ran before exit.
        assertTrue(consent.isFinishing());
    }

    @Test
    public void laterStartGoesThroughTheOpenScreenAdToMain() {
        // The stored permission notice, exam direction and user source make this a later start, so
        // the splash screen skips consent.
        UserData.set_quanxian_tishi(RuntimeEnvironment.getApplication(), "1");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        UserData.setUserSource(RuntimeEnvironment.getApplication(), "2");
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent toAd = next(splash);
        assertEquals(Activity_Advertisement.class.getName(), toAd.getComponent().getClassName());
        Activity_Advertisement ad = Robolectric.buildActivity(Activity_Advertisement.class, toAd).setup().get();
        // The advertisement screen starts MainActivity by itself, so the test polls until that
        // intent appears.
        waitFor(() -> shadowOf(ad).peekNextStartedActivity() != null);
        Intent toMain = next(ad);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertServerTabs(Robolectric.buildActivity(MainActivity.class, toMain).setup().get());
    }
}
