/*
 * Opens the all-comments screen of course 201 for a logged-in user, where the list starts empty,
 * and goes from its button to Activity_PingJia to rate the course. An empty text is refused with a
 * toast while the rating screen stays open. A filled text is posted and the screen finishes with a
 * success toast. Its result is then passed back by hand, so the comments list reloads with the one
 * new comment.
 */
package com.dorlalio.kfpt.onlineschool.ui;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_KeChengPinLun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Rating a course and reading all its comments against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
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
    public void aRatingIsRefusedEmptyAndThenShowsInAllComments() {
        deviceId();
        AppTestSupport.login(server);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_PingLunAll.class)
                .putExtra("type", "1").putExtra("id", "201").putExtra("if_pinglun", "0").putExtra("if_pay", "1");
        Activity_PingLunAll all = Robolectric.buildActivity(Activity_PingLunAll.class, open).setup().get();
        // tv_nodata being shown means the first load finished with no comments, so the single item
        // counted later is the new one.
        waitFor(() -> all.findViewById(R.id.tv_nodata).isShown());

        AppTestSupport.tapGuard();
        all.findViewById(R.id.tv_bt).performClick();
        Intent rate = shadowOf(all).getNextStartedActivity();
        Activity_PingJia pingJia = Robolectric.buildActivity(Activity_PingJia.class, rate).setup().get();
        // Clicked with the content still empty: the screen must show the toast and stay open.
        pingJia.findViewById(R.id.tv_bt).performClick();
        assertEquals("请输入你要发表的内容", ShadowToast.getTextOfLatestToast());
        assertFalse(pingJia.isFinishing());

        ((EditText) pingJia.findViewById(R.id.tv_content)).setText("讲得很清楚，收获很大");
        pingJia.findViewById(R.id.tv_bt).performClick();
        waitFor(pingJia::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Hands RESULT_OK and the rating screen's result intent back by hand, because Robolectric
        // does not pass results between separately built activities; the list is expected to
        // reload after it.
        shadowOf(all).receiveResult(rate, Activity.RESULT_OK, shadowOf(pingJia).getResultIntent());

        ListView list = all.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        Entity_KeChengPinLun.DataBean.ListsBean c = (Entity_KeChengPinLun.DataBean.ListsBean) list.getAdapter().getItem(0);
        assertEquals("讲得很清楚，收获很大", c.getContent());
        // The nickname must be the logged-in account's, which shows the server stored the comment
        // for that user; praise must start at 0.
        assertEquals("测试学员", c.getNickname());
        assertEquals("0", c.getPraise());
    }
}
