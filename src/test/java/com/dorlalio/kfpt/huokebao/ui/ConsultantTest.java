/*
 * Drives the course adviser's tool under Robolectric against an AppServer started once for the
 * class. A seeded adviser signs in and reaches the adviser home through the main screen's last
 * tab. The tests then check the home's stats, notice and grouped policy list, the page each tool
 * opens, and the two-tab message centre, and that a learner account is refused. openHome is the
 * shared path for the adviser tests. The refusal tests call login(server) and build the home
 * screen directly. The texts helpers flatten each list row into one string so whole rows can be
 * compared.
 */
package com.dorlalio.kfpt.huokebao.ui;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.AppTestSupport.PullHeader;
import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.get;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.pullToRefresh;
import static com.dorlalio.kfpt.AppTestSupport.row;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.mine.ui.FragmentMine;
import com.dorlalio.kfpt.ui.others.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The course adviser's tool (获客宝) for the seeded adviser 13800002801, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsultantTest {
    /**
     * One server backs every test in the class, including its login calls, so it is started before
     * any test runs.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        // Set before the first activity is built so screens reach this server, and cleared after
        // the class so later test classes do not inherit it.
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("kfpt.base_url");
    }

    /** The texts of the list's rows, each row's TextViews joined by "|". */
    public static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // One entry per adapter item in adapter order; a row that is entirely hidden yields an
        // empty string rather than being dropped, so indexes still match positions.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(texts(row(list, i)));
        return out;
    }

    /**
     * Depth-first walk: a view that is not VISIBLE contributes nothing, a TextView (buttons
     * included) contributes its text and ends the descent, and a group joins its children's texts
     * with | in child order, e.g. a count 0 and a label 我的收藏 give 0|我的收藏.
     */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = texts(((ViewGroup) v).getChildAt(i));
                // Empty child results are skipped, so hidden or blank children leave no doubled
                // separators.
                if (!t.isEmpty()) b.append(b.length() == 0 ? "" : "|").append(t);
            }
        }
        return b.toString();
    }

    /** Opens the adviser's home from the "mine" tab, as a signed-in adviser. */
    static HuoKeBaoActivity openHome() {
        Application app = RuntimeEnvironment.getApplication();
        // The device id and the three UserData values are set before login and before MainActivity
        // is built, so the main screen starts with them in place.
        deviceId();
        UserData.set_quanxian_tishi(app, "1");
        UserData.set_tikufangxiang_second(app, "18");
        UserData.setUserSource(app, "2");
        login(server, "13800002801", "test1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The tabs arrive asynchronously; waiting for exactly six pages makes index 5 valid before
        // switching to it.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        pager.setCurrentItem(5);
        Fragment mine = null;
        // The mine page is found by type among the attached fragments, not by pager position.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof FragmentMine) mine = f;
        View page = mine.getView();
        RecyclerView admin = page.findViewById(R.id.rc_menu_admin);
        RecyclerView user = page.findViewById(R.id.rc_menu_user);
        // Both menu grids are filled after the fragment's view exists, so the test waits until the
        // admin grid is shown and both have adapters.
        waitFor(() -> admin.getVisibility() == View.VISIBLE && admin.getAdapter() != null && user.getAdapter() != null);
        // an adviser sees 获客宝 and 推荐注册; the store's config shows 我的面授课
        assertEquals("[获客宝, 推荐注册]", texts(admin).toString());
        assertTrue(texts(user).toString(), texts(user).contains("我的面授课"));
        // Robolectric records the started intent instead of launching it, so the test checks its
        // target and builds HuoKeBaoActivity itself from that intent.
        row(admin, 0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HuoKeBaoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HuoKeBaoActivity.class, next).setup().get();
    }

    @Test
    public void adviserHomeShowsStatsNoticeAndPoliciesAndEachToolOpensItsPage() throws Exception {
        HuoKeBaoActivity home = openHome();
        TextView name = home.findViewById(R.id.tv_user_name);
        TextView notice = home.findViewById(R.id.tv_notice);
        RecyclerView policies = home.findViewById(R.id.rc_policy);
        // Name, notice and policies load independently, so all three are awaited together.
        waitFor(() -> name.length() > 0 && notice.length() > 0 && policies.getAdapter() != null);
        assertEquals("周明", name.getText().toString());
        assertEquals("最新通知：代客下单新增小七会员", notice.getText().toString());
        RecyclerView stats = home.findViewById(R.id.rc_user_tab);
        // Each stat tile reads count|label; the last two tiles show no count text, so only their
        // labels remain.
        assertEquals("[0|我的收藏, 0|我的工单, 学员中心, 课程查询]", texts(stats).toString());
        // the policies by state: upcoming, running, ended, each under its header
        List<String> rows = texts(policies);
        // Headers sit at rows 0, 2 and 5, which leaves one policy under 即将上线 (row 1), two under
        // 正在进行中 (rows 3 and 4) and one under 已结束 (row 6).
        assertEquals(7, rows.size());
        assertEquals("即将上线", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).startsWith("待上线|暑期面授班早鸟价"));
        assertEquals("正在进行中", rows.get(2));
        assertTrue(rows.get(3), rows.get(3).contains("春季招生推荐有礼") && rows.get(3).contains("地址：http://127.0.0.1/act/spring"));
        assertEquals("已结束", rows.get(5));

        // each tool of both grids and the card open their H5 page (the course centre is a screen of its own)
        List<View> taps = new ArrayList<>();
        // taps holds ten views in the same order as pages: four stat tiles, four menu tools, the
        // user card, then the detail link of the first running policy.
        for (int i = 0; i < 4; i++) taps.add(row(stats, i));
        RecyclerView menu = home.findViewById(R.id.rc_menu);
        for (int i = 0; i < 4; i++) taps.add(row(menu, i));
        taps.add(home.findViewById(R.id.cy_user));
        taps.add(row(policies, 3).findViewById(R.id.tv_detail));
        String[] pages = {"treasure/collection", "getcustom/workOrder/workorder", "treasure/myInfo", "treasure/courseList",
                "getcustom/customexam/customexam", null, "treasure/courseDeposit", "treasure/faceList", "getcustom/editcard",
                "getcustom/eventpolicyinfo"};
        for (int i = 0; i < taps.size(); i++) {
            // Called before every click so that each of the loop's rapid taps is accepted.
            AppTestSupport.tapGuard();
            taps.get(i).performClick();
            Intent web = shadowOf(home).getNextStartedActivity();
            // Entry 5, the menu's second tool, opens ActivityCourseCenter rather than a web page,
            // so only the target class is checked.
            if (pages[i] == null) {
                assertEquals(ActivityCourseCenter.class.getName(), web.getComponent().getClassName());
                continue;
            }
            // The page travels in the url extra; it must lie under the server's
            // h5/pages/consultant/ path, and fetching it must return content naming that page.
            String url = web.getStringExtra("url");
            assertTrue(url, url.startsWith(server.baseUrl() + "h5/pages/consultant/" + pages[i]));
            assertTrue(get(url).contains("pages/consultant/" + pages[i]));
        }
    }

    @Test
    public void messageCentreListsTheFaceToFaceAndOnlineNotices() {
        HuoKeBaoActivity home = openHome();
        home.findViewById(R.id.tv_new_message).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityNewMessage.class.getName(), next.getComponent().getClassName());
        Activity messages = Robolectric.buildActivity(ActivityNewMessage.class, next).setup().get();
        ViewPager pager = messages.findViewById(R.id.viewpager);
        List<RecyclerView> lists = new ArrayList<>();
        // Fragments are collected by type, keeping only those with a view; requiring exactly two
        // means both tabs' pages exist before the second tab is shown.
        for (Fragment f : ((ActivityNewMessage) messages).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentNewMessage && f.getView() != null) lists.add(f.getView().findViewById(R.id.recyclerview));
        }
        assertEquals(2, lists.size());
        waitFor(() -> lists.get(0).getAdapter() != null && lists.get(0).getAdapter().getItemCount() == 2);
        assertTrue(texts(lists.get(0)).get(0), texts(lists.get(0)).get(0).contains("面授课选课通道本周五18点关闭"));
        // After switching tabs, the second list is awaited on its own; its second row carries the
        // online notice.
        pager.setCurrentItem(1);
        waitFor(() -> lists.get(1).getAdapter() != null && lists.get(1).getAdapter().getItemCount() == 2);
        assertTrue(texts(lists.get(1)).get(1), texts(lists.get(1)).get(1).contains("网课开通记录每日零点同步"));
    }

    @Test
    public void aLearnerIsRefusedTheAdvisersHome() {
        deviceId();
        login(server);
        // Built directly rather than through the mine tab, so the refusal comes from the home
        // screen's own requests.
        HuoKeBaoActivity home = Robolectric.buildActivity(HuoKeBaoActivity.class).setup().get();
        // The retry panel appears once a refusal has arrived, and the latest toast carries the
        // refusal message.
        waitFor(() -> home.findViewById(R.id.ly_nonet).getVisibility() == View.VISIBLE);
        assertEquals("加载失败，请下拉重试", ((TextView) home.findViewById(R.id.tv_nonet)).getText().toString());
        assertEquals("您还不是课程顾问", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedPullToRefreshStopsSpinning() {
        deviceId();
        login(server);
        HuoKeBaoActivity home = Robolectric.buildActivity(HuoKeBaoActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.ly_nonet).getVisibility() == View.VISIBLE);
        // all three first requests are refused (a toast each): a late refusal's finishRefresh would end the pull below
        waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() == 3);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = home.findViewById(R.id.sm_ly);
        PullHeader header = pullToRefresh(refresh);
        // Waiting for the pull's own refresh to fire first means the idle-state check below sees
        // that pull's outcome, not the state before it.
        waitFor(() -> header.refreshed);
        // the learner is refused again: the spinner stops and the retry panel stays
        waitFor(() -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ly_nonet).getVisibility());
    }
}
