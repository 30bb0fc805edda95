/*
 * Covers two paths into the uni-app mini-program support. In the first, tapping the 每日刷题 item on
 * the question-bank page leaves the SDK reporting the mini-program as running, with version name
 * 1.0.0. In the second, chapter progress is read from a per-user SQLite file that the test writes
 * under external storage. Tap windows are cleared before and after each test, since the guard
 * reaches across test classes.
 */
package com.dorlalio.kfpt.uniapp;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.onlineschool.ui.HomeTest.clickUp;
import static com.dorlalio.kfpt.onlineschool.ui.HomeTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.data_uni.UniDataBaseDao;
import com.dorlalio.kfpt.questionbank.ui.Fragment_TiKu;
import com.dorlalio.kfpt.ui.others.MainActivity;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;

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

/** A mini-program opens from its item on the question-bank home: version check, wgt download, md5 check, start. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramTest {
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

    /** Utils.isNotFastClick ignores a tap within 500 ms of the one before, in any test class: let that window pass. */
    @Before
    @After
    public void tapWindow() throws InterruptedException {
        AppTestSupport.tapGuard();
    }

    @Test
    public void miniProgramItemDownloadsChecksAndStartsTheMiniProgram() {
        deviceId();
        // The question-bank choice is stored before MainActivity is built.
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        AppTestSupport.login(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragments are added after setup, so the test waits for a Fragment_TiKu whose view exists
        // before searching it.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Fragment_TiKu && f.getView() != null));
        Fragment tiku = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_TiKu).findFirst().get();
        View page = tiku.getView();
        // The text helper returns null until a view with that text is on the page.
        waitFor(() -> text(page, "每日刷题") != null);
        clickUp(text(page, "每日刷题"));
        // Once download, check and start are done, the SDK reports this appid as the running one.
        waitFor(() -> "__UNI__3031".equals(DCUniMPSDK.getInstance().getRunningAppid()));
        assertEquals("1.0.0", DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__3031").optString("name"));
    }

    @Test
    public void progressSavedByTheMiniProgramIsReadForTheUserSignedInLater() {
        Application app = RuntimeEnvironment.getApplication();
        deviceId();
        // The first lookup runs while no user id is set in this test, so the DAO exists before the
        // user's file does. The final assertion shows that a later lookup reads the file of the
        // user set afterwards.
        UniDataBaseDao.getInstance(app).findChapterIndex("chapter_app", "1", "18", "300", "-1");
        UserData.setUserId(app, "2901");
        // The file name ends with the user id set just above, so the database belongs to that
        // user.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + app.getPackageName() + "/documents/database_tk_2901.db");
        // openOrCreateDatabase does not create missing directories, so they are made first.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("create table chapter_app (id integer primary key, name, a, unit_id, firstid, secid, chapter_id, b, user_year, num, typesid)");
        // The row's values are the same strings passed to findChapterIndex, and its num of 7 is
        // what the lookup must return.
        db.execSQL("insert into chapter_app (unit_id, firstid, secid, chapter_id, num) values ('-1', '1', '18', '300', '7')");
        // Closed before the lookup so the DAO opens the file itself.
        db.close();
        assertEquals("7", UniDataBaseDao.getInstance(app).findChapterIndex("chapter_app", "1", "18", "300", "-1"));
    }
}
