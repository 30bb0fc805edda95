/*
 * Tests build MainActivity in Robolectric and check the home page, which is built from modules
 * served by a local AppServer. The server runs on a copy of the seed data with two extra modules
 * added. The helpers find the home fragment's view, lay it out, and search its visible TextViews
 * by exact text. The tests then tap banners, courses, a notice, a booking button and the major
 * switcher. Each tap is checked by the activity it starts, the web page it loads, or the server's
 * stored state, read over OkHttp with the stored user token. A tap guard runs before and after
 * every test, so clicks from earlier tests never fall inside the app's double-tap window.
 */
package com.dorlalio.kfpt.onlineschool.ui;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.shownTexts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.ScreenViews;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.onlineschool.ui.detial.ActivityKeChengDet;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.ui.others.MainActivity;
import com.ms.banner.Banner;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The module-driven home page (Fragment_Home in MainActivity) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static AppServer server;
    /**
     * The path of the seed copy, kept so that stopServer can delete it once the class is done.
     */
    private static Path data;

    /** The server's data with two more home modules at the end: one kept without settings, then a notice. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Each extra module's JSON text starts with a comma, so it is added after the last
        // existing element of the copied home_modules.json. 3006 comes before 3007, which lets the
        // tests check that the notice after a settings-less module still shows.
        data = AppTestSupport.seedCopyWith("home_modules.json", ",{\"id\": \"3006\", \"mark\": \"blank\", \"memory\": null}"
                + ",{\"id\": \"3007\", \"mark\": \"notice\", \"info\": {\"title\": \"本周直播课表已更新\"}}");
        server = AppServer.start(0, data);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        System.clearProperty("kfpt.base_url");
        AppTestSupport.deleteSeedCopy(data);
    }

    /** Utils.isNotFastClick ignores a tap within 500 ms of the one before, in any test class: let that window pass. */
    @Before
    @After
    public void tapWindow() throws InterruptedException {
        AppTestSupport.tapGuard();
    }

    @Before
    public void signIn() {
        deviceId();
        // Stores "18" through set_tikufangxiang_second before logging in. The switch-major test
        // later expects the server to hold "24" for a different account.
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        AppTestSupport.login(server);
    }

    public static View home(MainActivity main) {
        // Waits for the fragment both to be attached and to have inflated its view. An attached
        // fragment can still return null from getView.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Fragment_Home && f.getView() != null));
        // Safe to call get here, because the wait above has just found such a fragment.
        Fragment f = main.getSupportFragmentManager().getFragments().stream().filter(x -> x instanceof Fragment_Home).findFirst().get();
        return f.getView();
    }

    /**
     * Collects views depth-first and includes v itself. isShown also requires every ancestor to be
     * visible, so rows on hidden parts of the page are left out.
     */
    public static <T extends View> List<T> all(View v, Class<T> type, List<T> into) {
        if (type.isInstance(v) && v.isShown()) into.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, into);
        return into;
    }

    public static TextView text(View root, String s) {
        // Lays the tree out first, because views that were never laid out can report themselves as
        // not shown and be skipped by all.
        layout(root, 20000);
        // Matches the whole text exactly with contentEquals, not a substring, and returns the
        // first match in depth-first order. It returns null when nothing shown matches.
        for (TextView t : all(root, TextView.class, new ArrayList<>())) if (s.contentEquals(t.getText())) return t;
        return null;
    }

    /** The TextView "label" in the smallest part of the page around the text "near", e.g. a block's "全部". */
    public static TextView near(View root, String near, String label) {
        View v = text(root, near);
        while (v != null) {
            // Each pass widens the search by one ancestor, so the first label found is the one in
            // the smallest enclosing group.
            v = (View) v.getParent();
            TextView t = v == null ? null : text(v, label);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Precondition: v or one of its ancestors has a click listener, as the loop stops only at such
     * a view.
     */
    public static void clickUp(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void homeShowsTheServersModulesAndBannerAndCourseTapsOpenTheCourse() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        waitFor(() -> text(home, "精品课程") != null);
        String shown = shownTexts(home);
        for (String s : new String[] {"全部课程", "2027年口腔执业医师考试报名即将开始", "执业医师考前直播冲刺", "口腔医学人文专栏", "精讲录播", "李老师"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }

        // the banner on show is the seeded first one, which opens course 201
        Banner banner = all(home, Banner.class, new ArrayList<>()).get(0);
        androidx.viewpager.widget.ViewPager pager = all(banner, androidx.viewpager.widget.ViewPager.class, new ArrayList<>()).get(0);
        // With animation off, the pager is on item 2 as soon as the layout below runs.
        pager.setCurrentItem(2, false);
        layout(home, 20000);
        View page = null;
        // The page whose left edge equals the pager's scroll position is the one on screen. Other
        // children are neighbouring pages the pager keeps in place.
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        com.dorlalio.kfpt.AppTestSupport.tapGuard();
        // Any other view already started from main would sit ahead in the queue and fail
        // assertCourse.
        page.performClick();
        assertCourse(main, "201", "1");

        // a course of the 精品课程 block opens that course (a second tap within a second is ignored as a double tap)
        AppTestSupport.tapGuard();
        // The course row's TextView has no listener of its own, so clickUp climbs to the row that
        // handles the tap.
        clickUp(text(home, "牙体解剖免费公开课"));
        assertCourse(main, "202", "1");
    }

    @Test
    public void theNoticeAndTheSecondBannerOpenTheirPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        waitFor(() -> text(home, "2027年口腔执业医师考试报名即将开始") != null);
        text(home, "2027年口腔执业医师考试报名即将开始").performClick();
        // The address carries the user's token as a query parameter directly after the notice
        // path.
        assertTrue(page(main).startsWith(server.baseUrl() + "h5/pages/notice/index?token="));

        Banner banner = all(home, Banner.class, new ArrayList<>()).get(0);
        androidx.viewpager.widget.ViewPager pager = all(banner, androidx.viewpager.widget.ViewPager.class, new ArrayList<>()).get(0);
        // Item 3 is the next pager item after the one used in the first test.
        pager.setCurrentItem(3, false);
        layout(home, 20000);
        AppTestSupport.tapGuard();
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        assertTrue(page(main).startsWith(server.baseUrl() + "h5/pages/outline?token="));
    }

    @Test
    public void aModuleServedWithoutSettingsIsLeftOutAndTheModulesAfterItShow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        // the seed's modules before it and the notice after it are all built
        waitFor(() -> text(home, "本周直播课表已更新") != null);
        // 李老师 belongs to a seeded module placed before 3006. Passing the shown texts as the
        // message makes a failure list what the page did show.
        assertTrue(shownTexts(home), text(home, "李老师") != null);
    }

    /** The web page the home just opened: its address and the page the server answers there. */
    private static String page(MainActivity main) throws Exception {
        // Takes the most recent started activity off the queue, so each call checks a different
        // tap.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Web.class.getName(), open.getComponent().getClassName());
        String loaded = ScreenViews.loaded(Robolectric.buildActivity(Activity_Web.class, open).setup().get().findViewById(R.id.weblayout));
        // The served page must carry the intent's name extra as its h3 heading. This proves the
        // web screen loaded the address the home sent.
        assertTrue(loaded, loaded.contains("<h3>" + open.getStringExtra("name") + "</h3>"));
        return loaded;
    }

    @Test
    public void bookingALiveCourseMarksItBooked() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        waitFor(() -> text(home, "预约") != null);
        TextView book = text(home, "预约"); // its text reads on the blue that the code gives it
        // Requires a contrast ratio of at least 3 between the label colour and the fill of its
        // GradientDrawable background. The cast fails if the background is any other drawable.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(book.getCurrentTextColor(), ((android.graphics.drawable.GradientDrawable) book.getBackground()).getColor().getDefaultColor()) >= 3);
        book.performClick();
        waitFor(() -> text(home, "已预约") != null);
        assertEquals("预约成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the server holds the booking: booking again is refused
        okhttp3.Request again = new okhttp3.Request.Builder().url(server.baseUrl() + "api/Course/liveAppoint")
                .header("token", UserData.getUserToken(main)).post(new okhttp3.FormBody.Builder().add("courseid", "203").build()).build();
        // A raw OkHttp call with the same token and course id 203 shows that the server kept the
        // booking. The second attempt is refused with that message.
        assertEquals("您已预约该直播", new org.json.JSONObject(new okhttp3.OkHttpClient().newCall(again).execute().body().string()).getString("msg"));
    }

    @Test
    public void switchingMajorReloadsTheHomeForTheNewMajorAndTheServerStoresIt() throws Exception {
        // another account, so that the other tests keep the seeded user's major
        AppTestSupport.login(server, "13600002901", "test1234");
        // The login above changed the stored session, so MainActivity loads the home page for
        // 13600002901.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        waitFor(() -> text(home, "口腔执业医师全程班") != null);
        home.findViewById(R.id.ly_switch_major).performClick();
        // The major list opens in a PopupWindow, not in the activity's view tree, so it is taken
        // from the application shadow.
        android.widget.PopupWindow majors = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickUp(text(majors.getContentView(), "口腔助理医师"));
        waitFor(() -> text(home, "口腔助理医师全程班") != null);
        // The old major's course must be gone, not only the new one added. This proves the page
        // was rebuilt rather than appended to.
        assertEquals(null, text(home, "口腔执业医师全程班"));
        okhttp3.Request info = new okhttp3.Request.Builder().url(server.baseUrl() + "api/User/getUserInfo")
                .header("token", UserData.getUserToken(main)).post(new okhttp3.FormBody.Builder().build()).build();
        org.json.JSONObject user = new org.json.JSONObject(new okhttp3.OkHttpClient().newCall(info).execute().body().string()).getJSONObject("data");
        // The server stores the new major as subject2 "24" for this account.
        assertEquals("24", user.getString("subject2"));
    }

    /**
     * Package-private and static so that other tests in this package can check a course opening in
     * the same way. Like page, it consumes the next started activity.
     */
    static void assertCourse(MainActivity main, String id, String type) {
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityKeChengDet.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("id"));
        assertEquals(type, open.getStringExtra("type"));
    }

    @Test
    public void navIconsShowAtTheirSizeAboveTheirTitles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        waitFor(() -> text(home, "全部课程") != null);
        TextView title = text(home, "全部课程");
        // the seeded nav module asks for small icons: the served picture shows in ig_pic_small, 30dp square, above the title
        android.widget.ImageView icon = ((View) title.getParent()).findViewById(R.id.ig_pic_small);
        // The icon is loaded asynchronously, so its size is checked only after a drawable arrives.
        waitFor(() -> icon.getDrawable() != null);
        layout(home, 20000);
        // 30dp converted to pixels and rounded, e.g. 30 px at density 1.0 or 60 px at density 2.0.
        int size = Math.round(30 * main.getResources().getDisplayMetrics().density);
        assertEquals(size, icon.getWidth());
        assertEquals(size, icon.getHeight());
        // The icon's bottom may touch the title's top but must not go below it.
        assertTrue(icon.getBottom() <= title.getTop());
    }
}
