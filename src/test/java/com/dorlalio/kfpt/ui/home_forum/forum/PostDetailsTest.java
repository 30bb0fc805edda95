/*
 * These Robolectric tests cover a post with an official teacher reply against a local AppServer.
 * The open helper builds post 2701's details and waits for the teacher's name, and comment returns
 * the first comment row built fresh from the adapter. One test replies to that comment and likes
 * it, and the other follows the teacher. Both reopen the post to show the server kept the change.
 */
package com.dorlalio.kfpt.ui.home_forum.forum;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowAlertDialog;

import server.AppServer;

/** A post with an official reply: replying to a comment, liking it, and following the teacher who replied. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsTest {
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

    private static Activity_PostDetails open() {
        Activity_PostDetails post = Robolectric.buildActivity(Activity_PostDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), Activity_PostDetails.class).putExtra("id", "2701")).setup().get();
        // The teacher's name appearing is taken as the point where the post's details are loaded.
        waitFor(() -> "王老师".equals(text(post.getWindow().getDecorView(), R.id.tv_teachername)));
        return post;
    }

    private static View comment(ListView comments) {
        // Passing a null convertView builds the row from current adapter data on every call, so
        // polls see updates.
        return comments.getAdapter().getView(0, null, comments);
    }

    @Test
    public void replyToACommentAndLikeIt() {
        deviceId();
        login(server);
        Activity_PostDetails post = open();
        assertEquals("复习时先抓高频考点，再做真题巩固。", text(post.getWindow().getDecorView(), R.id.tv_guanfang_content));
        ListView comments = post.findViewById(R.id.listview_replay);
        waitFor(() -> comments.getCount() == 1);
        assertEquals("同问，期待老师解答", text(comment(comments), R.id.tv_content));

        comment(comments).findViewById(R.id.ly_commentreplay).performClick();
        AlertDialog reply = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) reply.findViewById(R.id.ed_pinluncontent)).setText("先把教材过一遍");
        reply.findViewById(R.id.tv_pinlun).performClick();
        // The reply shows inside the comment row in the form "replier  回复original author: text";
        // both names are "测试学员" because the same user is logged in.
        waitFor(() -> text(comment(comments), R.id.tv_thefirst_huifu).equals("测试学员  回复测试学员: 先把教材过一遍"));
        // A reply is shown inside its comment and does not add a row, so the count stays 1.
        assertEquals(1, comments.getCount());

        comment(comments).findViewById(R.id.ly_praise).performClick();
        // After one tap on like, the row's count is expected to read "2".
        waitFor(() -> "2".equals(text(comment(comments), R.id.tv_zancount)));
        ListView again = open().findViewById(R.id.listview_replay);
        waitFor(() -> again.getCount() == 1);
        assertEquals("2", text(comment(again), R.id.tv_zancount));
        // The reply count of 1 comes from the reply written above.
        assertEquals("1", text(comment(again), R.id.tv_comments));
    }

    @Test
    public void followingTheTeacherIsKept() {
        deviceId();
        login(server);
        Activity_PostDetails post = open();
        assertEquals("关注", text(post.getWindow().getDecorView(), R.id.tv_guanzhu));
        post.findViewById(R.id.tv_guanzhu).performClick();
        waitFor(() -> "已关注".equals(text(post.getWindow().getDecorView(), R.id.tv_guanzhu)));
        // Opening the post again reads the follow state from the server, so "已关注" shows the follow
        // was stored.
        assertEquals("已关注", text(open().getWindow().getDecorView(), R.id.tv_guanzhu));
    }
}
