/*
 * These Robolectric tests cover an activity-detail screen against a local AppServer that is
 * started once for the class. Each test logs in, opens Activity_DongTaidet with an id extra, posts
 * comments through the bottom input, and taps their like buttons. Persistence is checked by
 * building a second activity for the same id and reading what the server returned.
 */
package com.dorlalio.kfpt.ui.home_find;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.tapGuard;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.dorlalio.kfpt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** An activity's detail with its courses, commenting on it and liking the comment. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailTest {
    /**
     * Shared by both tests, so data written under one id stays on the server for the rest of the
     * class.
     */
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
    public void detailShowsItsCoursesAndANewCommentCanBeLiked() {
        deviceId();
        // Logging in is what makes the comment appear under the name "测试学员" asserted below.
        login(server);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_DongTaidet.class).putExtra("id", "2701");
        Activity_DongTaidet act = Robolectric.buildActivity(Activity_DongTaidet.class, open).setup().get();
        waitFor(() -> "口腔执业医师考前公益讲座".equals(text(act.getWindow().getDecorView(), R.id.tv_bigtitle)));
        assertEquals("文章来源:七颗牙学堂", text(act.getWindow().getDecorView(), R.id.tv_from));
        // The article body is read from the WebView shadow's last loadDataWithBaseURL call, since
        // Robolectric renders no HTML.
        assertEquals(true, shadowOf((WebView) act.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data.contains("名师在线答疑"));
        ListView courses = act.findViewById(R.id.lv_kecheng);
        assertEquals(2, courses.getCount());

        ((EditText) act.findViewById(R.id.ed_pinluncontent)).setText("已报名，期待");
        act.findViewById(R.id.tv_pinlun).performClick();
        ListView comments = act.findViewById(R.id.lv_pinlun);
        waitFor(() -> comments.getAdapter() != null && comments.getCount() == 1);
        // Calling getView with a null convertView builds a fresh row from the adapter's current
        // data, so rows can be read without laying out the list.
        View row = comments.getAdapter().getView(0, null, comments);
        assertEquals("已报名，期待", text(row, R.id.tv_content));
        assertEquals("测试学员", text(row, R.id.tv_name));
        row.findViewById(R.id.ly_zan).performClick();
        // The row is rebuilt on every poll; a row built before the like would never show the new
        // count.
        waitFor(() -> "1".equals(text(comments.getAdapter().getView(0, null, comments), R.id.tv_shuliang)));
        // A second activity for the same id reloads from the server, so seeing "1" there proves
        // the like was stored.
        ListView again = Robolectric.buildActivity(Activity_DongTaidet.class, open).setup().get().findViewById(R.id.lv_pinlun);
        waitFor(() -> again.getAdapter() != null && again.getCount() == 1);
        assertEquals("1", text(again.getAdapter().getView(0, null, again), R.id.tv_shuliang));
    }

    @Test
    public void twoCommentsLikedOneAfterTheOtherAreBothLiked() {
        deviceId();
        login(server);
        // Id 901 keeps this test's comments apart from those written under 2701 in the other test.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_DongTaidet.class).putExtra("id", "901");
        Activity_DongTaidet act = Robolectric.buildActivity(Activity_DongTaidet.class, open).setup().get();
        ListView comments = act.findViewById(R.id.lv_pinlun);
        for (String said : new String[] {"第一条评论", "第二条评论"}) {
            // Before the first comment the list may have no adapter, which counts as 0.
            int before = comments.getAdapter() == null ? 0 : comments.getCount();
            tapGuard();
            ((EditText) act.findViewById(R.id.ed_pinluncontent)).setText(said);
            act.findViewById(R.id.tv_pinlun).performClick();
            // Each comment must appear before the next is typed, so the two sends never overlap
            // and the count goes 0, 1, 2.
            waitFor(() -> comments.getAdapter() != null && comments.getCount() == before + 1);
        }
        // the second like is tapped before the first one's answer is back
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.ly_zan).performClick();
        comments.getAdapter().getView(1, null, comments).findViewById(R.id.ly_zan).performClick();
        // Both rows must show 1 at the same time; if either like were lost, this wait would fail.
        waitFor(() -> "1".equals(text(comments.getAdapter().getView(0, null, comments), R.id.tv_shuliang))
                && "1".equals(text(comments.getAdapter().getView(1, null, comments), R.id.tv_shuliang)));
    }
}
