/*
 * These Robolectric tests cover the forum tab and post details against a local AppServer. Before
 * each test, startedBefore sets the device id and several UserData preferences. The first test
 * reads channels and posts from the forum fragment inside MainActivity and follows a tapped post
 * to its details. The second test logs in through the login screen, comments on post 701, and
 * reopens the post to see that the comment was stored.
 */
package com.dorlalio.kfpt.ui.home_forum;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.assertServed;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_CommentList;
import com.dorlalio.kfpt.entity.Entity_Trecommend;
import com.dorlalio.kfpt.ui.home_forum.forum.Activity_PostDetails;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.ui.others.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.AppServer;

/** The forum tab, a post's details and commenting on it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    /**
     * One server for the class, so a comment written on post 701 stays there for later tests.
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

    @Before
    public void startedBefore() {
        Application app = RuntimeEnvironment.getApplication();
        deviceId();
        UserData.set_quanxian_tishi(app, "1");
        UserData.set_tikufangxiang_second(app, "18");
        // These preferences are written before any activity is built, because the screens read
        // them while starting.
        UserData.setUserSource(app, "2");
    }

    private static Activity_PostDetails openPost(Intent intent) {
        Activity_PostDetails post = Robolectric.buildActivity(Activity_PostDetails.class, intent).setup().get();
        // The title being non-empty is taken as the sign that the post's details have arrived;
        // callers rely on this before reading any field.
        waitFor(() -> ((TextView) post.findViewById(R.id.tv_title)).getText().length() > 0);
        return post;
    }

    @Test
    public void forumTabShowsTheServersChannelsAndPostsAndOpensAPost() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Six pages mean the main screen's tabs are all set up, so the forum fragment can be
        // found.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        Fragment forum = null;
        // The forum fragment is found by type; if none is attached, forum stays null and the next
        // line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof Fragment_LunTan) forum = f;
        ListView posts = forum.getView().findViewById(R.id.listview);
        RecyclerView channels = forum.getView().findViewById(R.id.rc_modular);
        // Both lists fill asynchronously, so the test waits until both reach three entries.
        waitFor(() -> posts.getCount() == 3 && channels.getAdapter().getItemCount() == 3);
        // Channel rows only exist as children once the recycler is laid out; a height of 400 is
        // enough for the first two.
        layout(channels, 400);
        assertEquals("备考交流", text(channels.getChildAt(0), R.id.tv_name));
        assertEquals("病例讨论", text(channels.getChildAt(1), R.id.tv_name));
        View row = posts.getAdapter().getView(2, null, posts);
        assertEquals("执业医师备考经验", text(row, R.id.tv_title));
        assertEquals("测试学员", text(row, R.id.tv_nickname));
        assertEquals("每天一章节练习，坚持三个月通过了！", text(row, R.id.tv_content));
        // assertServed checks the author's avatar URL against the server, not just its text.
        assertServed(server, ((Entity_Trecommend.DataBean.ListsBean) posts.getItemAtPosition(2)).getAuthor_avatar());

        // Position 2 is the same row read above, so the opened post should carry the same title.
        posts.performItemClick(row, 2, 2);
        Intent toPost = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_PostDetails.class.getName(), toPost.getComponent().getClassName());
        Activity_PostDetails post = openPost(toPost);
        assertEquals("执业医师备考经验", text(post.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("测试学员", text(post.getWindow().getDecorView(), R.id.tv_username));
        assertEquals("每天一章节练习，坚持三个月通过了！", text(post.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void loggedInUserCommentsOnAPostAndTheCommentIsKept() throws Exception {
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        // The account-and-password login path is chosen first, then the agreement box is checked;
        // the login button is tapped only after both.
        login.findViewById(R.id.ly_zhanghao).performClick();
        ((EditText) login.findViewById(R.id.ed_zhanghao)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ed_mima)).setText("test1234");
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishing is the sign that sign-in succeeded.
        waitFor(login::isFinishing);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_PostDetails.class).putExtra("id", "701");
        Activity_PostDetails post = openPost(intent);
        ListView comments = post.findViewById(R.id.listview_replay);
        // Post 701 starts with no comments, so the empty-state view must show before the first
        // comment is sent.
        waitFor(() -> post.findViewById(R.id.tv_pinglun_nodata).getVisibility() == View.VISIBLE);
        post.findViewById(R.id.ly_pinglun).performClick();
        AlertDialog reply = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) reply.findViewById(R.id.ed_pinluncontent)).setText("同感，坚持就是胜利");
        reply.findViewById(R.id.tv_pinlun).performClick();
        // Waiting for the dialog to close as well ensures sending completed, not just that the
        // list updated.
        waitFor(() -> comments.getCount() == 1 && !reply.isShowing());
        assertEquals("同感，坚持就是胜利", text(comments.getAdapter().getView(0, null, comments), R.id.tv_content));

        // Reopening the post fetches comments again, so the row proves the server kept the comment
        // and the commenter's name.
        ListView again = openPost(intent).findViewById(R.id.listview_replay);
        waitFor(() -> again.getCount() == 1);
        View row = again.getAdapter().getView(0, null, again);
        assertEquals("同感，坚持就是胜利", text(row, R.id.tv_content));
        assertEquals("测试学员", text(row, R.id.tv_nickname));
        assertServed(server, ((Entity_CommentList.DataBean) again.getItemAtPosition(0)).getUser_avatar());
    }
}
