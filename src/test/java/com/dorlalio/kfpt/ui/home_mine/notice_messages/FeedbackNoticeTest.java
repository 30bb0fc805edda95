/*
 * Sends a feedback straight to the API, then checks the account notices screen and the feedback
 * detail. The notices screen must list one notice for the feedback, and tapping that notice must
 * open the feedback detail showing the content with a prefix. Login gives the token used by the
 * post. The notice screen is built only after the post, so its first load includes the new notice.
 */
package com.dorlalio.kfpt.ui.home_mine.notice_messages;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** A sent feedback leaves an account notice whose tap opens the feedback's detail. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackNoticeTest {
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
    public void feedbackDetailFromItsNotice() {
        deviceId();
        String token = login(server, "13600002901", "test1234");
        // what the feedback screen sends
        post(server, token, "api/find/feedbackNew", "cid", "1", "type", "1", "content", "视频卡顿，无法播放");

        Activity_ZhangHuTongZhi notices = Robolectric.buildActivity(Activity_ZhangHuTongZhi.class).setup().get();
        ListView list = notices.findViewById(R.id.listview);
        // Exactly one notice means the account had none before this feedback.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The clicked row is built from the adapter and passed with position 0 and id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ActivityFeedBackDetail detail = next(notices, ActivityFeedBackDetail.class);
        TextView content = detail.findViewById(R.id.tv_user_content);
        waitFor(() -> content.getText().length() > 0);
        // The detail shows a fixed prefix before the content sent above.
        assertEquals("问题描述：视频卡顿，无法播放", content.getText().toString());
    }
}
