/*
 * Robolectric tests drive the download flow against a local AppServer. They pick lessons of column
 * 204 as account 13600002901, download them, and open the download manager and its column details.
 * They then play a file with a stubbed media player, and read totals from the DowlandControll
 * records. The records come from a single shared getInstance, so state from one test can be seen
 * by another. The last test removes the entries it adds.
 */
package com.dorlalio.kfpt.onlineschool.ui.class_download;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Dowland_KeCheng;
import com.dorlalio.kfpt.download_manager.DowlandModel;
import com.dorlalio.kfpt.realm.DowlandControll;
import com.dorlalio.kfpt.realm.DowlandCourseRecordModel;
import com.dorlalio.kfpt.ui.home_mine.my_download.Activity_MyDownLoad;
import com.dorlalio.kfpt.ui.home_mine.my_download.Activity_SubDetails;
import com.dorlalio.kfpt.ui.home_mine.my_download.FullScreenActivity;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.AppServer;

/** Lessons of the column 204 (bought by 2901) picked, downloaded from the server and played offline. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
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

    private static void tap(ListView list, int position) {
        // Builds a new row for the position, with no view to recycle, and clicks its ly area. This
        // works because the click changes the adapter's pick state, not just that detached row.
        list.getAdapter().getView(position, null, list).findViewById(R.id.ly).performClick();
    }

    /** Signs in and opens the lesson picker of column 204 with its 3 lessons listed. */
    private static Activity_ChoseDownload openLessonPicker() {
        Application app = RuntimeEnvironment.getApplication();
        // The storage permissions are granted first, before the picker and the download need them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        deviceId();
        login(server, "13600002901", "test1234");
        // type "column" with id 204 tells the picker which lesson list to fetch.
        Intent pick = new Intent(app, Activity_ChoseDownload.class).putExtra("id", "204").putExtra("type", "column");
        Activity_ChoseDownload chose = Robolectric.buildActivity(Activity_ChoseDownload.class, pick).setup().get();
        ListView lessons = chose.findViewById(R.id.lv_kecheng);
        // The lesson list is fetched asynchronously, so the test waits for the adapter to hold all
        // 3 lessons.
        waitFor(() -> lessons.getAdapter() != null && lessons.getAdapter().getCount() == 3);
        return chose;
    }

    @Test
    public void pickLessonsDownloadThemAndPlayOneOffline() {
        Application app = RuntimeEnvironment.getApplication();
        Activity_ChoseDownload chose = openLessonPicker();
        ListView lessons = chose.findViewById(R.id.lv_kecheng);
        tap(lessons, 0);
        tap(lessons, 1);
        // Only the first two lessons were tapped, so only two downloads are expected.
        chose.findViewById(R.id.tv_dowland).performClick();

        DowlandControll records = DowlandControll.getInstance(app);
        waitFor(() -> {
            // Record keys join the type, column and lesson ids, e.g. 2_204_2310. The test waits
            // until both records reach status 5.
            DowlandCourseRecordModel a = records.findCourseByKid("2_204_2310"), b = records.findCourseByKid("2_204_2311");
            return a != null && b != null && a.getStatus() == 5 && b.getStatus() == 5;
        });
        // The untapped third lesson gets no record at all.
        assertEquals(null, records.findCourseByKid("2_204_2312"));

        chose.findViewById(R.id.tv_dowland_manager).performClick();
        Activity_MyDownLoad mine = next(chose, Activity_MyDownLoad.class);
        ListView columns = mine.findViewById(R.id.listview_banji);
        waitFor(() -> columns.getAdapter() != null && columns.getAdapter().getCount() == 1);
        // A ListView item click is simulated with a freshly built row view, position 0 and id 0.
        columns.performItemClick(columns.getAdapter().getView(0, null, columns), 0, 0);
        Activity_SubDetails column = next(mine, Activity_SubDetails.class);
        ListView files = column.findViewById(R.id.sub_listview);
        // The column's details list exactly the two downloaded files.
        waitFor(() -> files.getAdapter() != null && files.getAdapter().getCount() == 2);
        files.performItemClick(files.getAdapter().getView(0, null, files), 0, 0);
        Intent play = shadowOf(column).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), play.getComponent().getClassName());
        // The player intent carries the local file path, so playback does not need the server.
        File video = new File(play.getStringExtra("path"));
        // 3081 bytes is the size the test expects for the downloaded file.
        waitFor(() -> video.length() == 3081);
        // the downloaded file plays; any other address is a player error
        ShadowMediaPlayer.setMediaInfoProvider(ds -> ds.equals(DataSource.toDataSource(play.getStringExtra("path"))) && video.isFile() ? new ShadowMediaPlayer.MediaInfo(60000, 0) : null);
        // MediaInfo(60000, 0) gives a 60-second duration and no preparation delay. A null answer
        // for other sources makes those sources fail in the shadow player.
        FullScreenActivity player = Robolectric.buildActivity(FullScreenActivity.class, play).setup().get();
        // Runs the queued main-thread work so the player prepares before the checks. With no error
        // toast, the activity must still be open.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(player.isFinishing());

        // a file that is gone gives the app's message instead of a crash
        FullScreenActivity broken = Robolectric.buildActivity(FullScreenActivity.class,
                new Intent(play).putExtra("path", play.getStringExtra("path") + ".gone")).setup().get();
        // The ".gone" suffix points at a file that does not exist. The provider above answers null
        // for it, so the player reports the error.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(broken.isFinishing());
        assertEquals("播放视频文件出错", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLessonTappedAfterClearingAllIsPicked() {
        Activity_ChoseDownload chose = openLessonPicker();
        ListView lessons = chose.findViewById(R.id.lv_kecheng);
        // Without a layout there are no child rows to tap on screen.
        layout(lessons, 5000);
        // the rows on screen: all picked one by one (the lessons downloaded by the test above can't be), then all
        // cleared by the select-all box
        for (int i = 0; i < 3; i++) lessons.getChildAt(i).findViewById(R.id.ly).performClick();
        // After each row has been tapped, the select-all box clears every pick.
        chose.findViewById(R.id.iv_select_all).performClick();
        // picking the last lesson again picks it
        lessons.getChildAt(2).findViewById(R.id.ly).performClick();
        // The row's status icon is tagged "select" when picked. The adapter's map stores "1" for
        // lesson id 2312.
        assertEquals("select", lessons.getChildAt(2).findViewById(R.id.ig_chosestatus).getTag());
        assertEquals("1", ((Adapter_Dowland_KeCheng) lessons.getAdapter()).getDataCheckBoxState().get("2312"));
    }

    @Test
    public void downloadsOverTwoGigabytesAddUpToTheirTotal() {
        // Adds two fake records of 1,500,000,000 bytes each. Their sum, 3,000,000,000, is more
        // than an int can hold (2,147,483,647), so the total is only right if it is added up as a
        // long.
        DowlandControll records = DowlandControll.getInstance(RuntimeEnvironment.getApplication());
        // Earlier tests may have left records, so only the increase is checked.
        long before = records.getAllDowlandCourseSize();
        for (String id : new String[]{"9901", "9902"}) {
            DowlandModel course = new DowlandModel();
            course.setCourse_type("1");
            course.setCourse_id(id);
            course.setCourse_shichang("60");
            records.addCourse(course);
            // The key is "1_" plus the id, matching the course type "1" set above.
            records.updateCourseInfo("1_" + id, 1500000000L, "2026-01-01 00:00:00");
        }
        long total = records.getAllDowlandCourseSize();
        // Deleted before the assertion, so a failing check does not leave these records behind.
        records.deleteDowlandOverCourse("1_9901");
        records.deleteDowlandOverCourse("1_9902");
        assertEquals(before + 3000000000L, total);
    }
}
