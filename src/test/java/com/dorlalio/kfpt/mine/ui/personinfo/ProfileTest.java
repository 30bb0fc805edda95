/*
 * Drives the profile screens under Robolectric against an AppServer that is started once for the
 * class, with its base URL passed to the app through the kfpt.base_url system property. Before
 * each test, login fills in the account form of Activity_Login and waits for it to finish, so each
 * test starts with a stored session. One test saves a new nickname and checks that the profile
 * screen shows it and caches the avatar. The other confirms logout on the settings screen, then
 * checks the cleared token and user id, the broadcast and the jump home.
 */
package com.dorlalio.kfpt.mine.ui.personinfo;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.ui.others.MainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** Nickname change and logout of a user logged in through Activity_Login, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Shared by every test in the class: startServer starts it and stopServer stops it.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        // Set before any activity is built, so the app's requests go to this server; it is cleared
        // after the class so later test classes don't inherit it.
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("kfpt.base_url");
    }

    @Before
    public void login() {
        Application app = RuntimeEnvironment.getApplication();
        deviceId();
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        login.findViewById(R.id.ly_zhanghao).performClick();
        ((EditText) login.findViewById(R.id.ed_zhanghao)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ed_mima)).setText("test1234");
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        // The login request runs asynchronously, so waitFor polls until the activity finishes,
        // which is taken as a successful login.
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
    }

    @Test
    public void newNicknameIsSavedAndShownOnTheProfile() {
        Activity_XiuGaiNiCheng edit = Robolectric.buildActivity(Activity_XiuGaiNiCheng.class).setup().get();
        ((EditText) edit.findViewById(R.id.ed_name)).setText("新名字");
        edit.findViewById(R.id.tv_baocun).performClick();
        waitFor(edit::isFinishing);
        // -1 is Activity.RESULT_OK, so saving must report success to its caller.
        assertEquals(-1, shadowOf(edit).getResultCode());

        Activity_XinXiWanShan profile = Robolectric.buildActivity(Activity_XinXiWanShan.class).setup().get();
        TextView nickname = profile.findViewById(R.id.tv_nickname);
        // The profile fills the nickname asynchronously, so the test polls the label instead of
        // reading it once.
        waitFor(() -> "新名字".equals(nickname.getText().toString()));
        // the seeded avatar, loaded from the server's address
        String avatar = server.baseUrl() + "upload/avatar/1001.png";
        // Passes only once the image loader's memory cache holds at least one bitmap for this URI,
        // which shows the profile screen requested and decoded the avatar from the server.
        waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(avatar, ImageLoader.getInstance().getMemoryCache()).isEmpty());
    }

    @Test
    public void logoutClearsTheSessionAndTellsTheApp() {
        Activity_SheZhi settings = Robolectric.buildActivity(Activity_SheZhi.class).setup().get();
        // Checks the precondition that the @Before login stored a token; without it, the emptiness
        // checks below would pass trivially.
        assertFalse(Utils.isEmpty(UserData.getUserToken(settings)));
        settings.findViewById(R.id.tv_tuichu).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The logout click only opens a confirmation dialog, and the session is cleared only after
        // its yes button is clicked.
        confirm.findViewById(R.id.yes).performClick();
        // Runs the pending main-looper tasks so the work posted by the confirmation finishes
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Utils.isEmpty(UserData.getUserToken(settings)));
        assertTrue(Utils.isEmpty(UserData.getUserId(settings)));
        boolean sent = false;
        // Scans every broadcast the application has sent so far; |= keeps sent true once any
        // action matches, whatever order they were sent in.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            sent |= "tuichu_change".equals(i.getAction());
        }
        assertTrue(sent);
        // Logging out must start MainActivity with the jump extra set to home and then finish the
        // settings screen.
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("home", home.getStringExtra("jump"));
        assertTrue(settings.isFinishing());
    }
}
