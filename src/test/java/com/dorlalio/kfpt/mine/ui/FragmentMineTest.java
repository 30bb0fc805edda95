/*
 * Logs in through Activity_Login with the seeded account, opens MainActivity, and switches to the
 * last of its six pages by tapping the shell's own tab bar. It then checks what FragmentMine
 * shows: the name with its id, the balance and the title. It also checks the user id and avatar
 * URL stored in UserData. Finally it waits until ImageLoader's memory cache holds the avatar
 * bitmap. The AppServer is started once for the class and its URL is passed through kfpt.base_url.
 */
package com.dorlalio.kfpt.mine.ui;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.ui.others.MainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The "mine" tab of MainActivity after a password login, against the server stand-in's seeded account. */
@RunWith(RobolectricTestRunner.class)
public class FragmentMineTest {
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
    public void mineTabShowsTheLoggedInUsersNameAndBalance() {
        Application app = RuntimeEnvironment.getApplication();
        deviceId();
        UserData.set_quanxian_tishi(app, "1");
        UserData.set_tikufangxiang_second(app, "18");
        UserData.setUserSource(app, "2");

        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        login.findViewById(R.id.ly_zhanghao).performClick();
        ((EditText) login.findViewById(R.id.ed_zhanghao)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ed_mima)).setText("test1234");
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        // The login activity finishing marks the end of the login round trip.
        waitFor(login::isFinishing);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // A count of 6 means every tab page is in the adapter before the tab bar is used.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        // the shell's own tab bar (the home page holds another R.id.rc_tabs, found first by id)
        ViewGroup shell = (ViewGroup) pager.getParent();
        RecyclerView tabs = null;
        // Only direct children of the pager's parent are searched; if several matched, the last
        // one would be kept.
        for (int i = 0; i < shell.getChildCount(); i++) {
            if (shell.getChildAt(i).getId() == R.id.rc_tabs) tabs = (RecyclerView) shell.getChildAt(i);
        }
        // The bar is laid out so that its rows exist as child views; getChildAt(5) below is the
        // sixth tab.
        layout(tabs, 200);
        tabs.getChildAt(5).findViewById(R.id.ly).performClick();
        // Tapping the sixth tab moves the pager to index 5, which holds FragmentMine.
        assertEquals(5, pager.getCurrentItem());

        Fragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof FragmentMine) mine = f;
        View page = mine.getView();
        TextView account = page.findViewById(R.id.tv_account);
        // The wait keys on the name prefix, because the text only fills in once the user info
        // request has returned.
        waitFor(() -> account.getText().toString().startsWith("测试学员"));
        // The id appears in full-width parentheses after the name.
        assertEquals("测试学员（1001）", account.getText().toString());
        assertEquals("120.00", ((TextView) page.findViewById(R.id.tv_xq_money)).getText().toString());
        assertEquals("称号：新手上路", ((TextView) page.findViewById(R.id.tv_user_title)).getText().toString());
        // The login stored the user id, which the stored user data now returns.
        assertEquals("1001", UserData.getUserId(main));
        // the avatar the tab hands the image loader, loaded from the server
        String avatar = UserData.getUserHeader(main);
        assertEquals(server.baseUrl() + "upload/avatar/1001.png", avatar);
        // The wait ends once ImageLoader's memory cache holds a bitmap for that URI, which proves
        // the image was downloaded and decoded.
        waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(avatar, ImageLoader.getInstance().getMemoryCache()).isEmpty());
    }
}
