/*
 * Runs Activity_LiveRoom under Robolectric on a tall w411dp-h2400dp screen against one AppServer
 * per class. Before each test the class token is reused and room versions are written into the
 * cached shop config. RoomSupport.playAll then records every address a player opens into played.
 * open launches each room through JumpManager and keeps its controller so closeRooms can shut it
 * down. The tests check playback, sign-in, chat, resources, related courses, the ranking page and
 * replay notes against what the server reports afterwards, and the last one binds Adapter_ChatRoom
 * rows directly.
 */
package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.texts;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.ScreenViews;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ChatRoom;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.AppServer;

/** The live room the shop config chooses with live_version 2 (Activity_LiveRoom), logged in as the seeded user who bought course 203. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class LiveRoomTest {
    private static AppServer server;
    /**
     * Shared by every test of the class: set by the first login() and written back into UserData
     * by each later one.
     */
    private static String token;
    /**
     * Replaced each test by playAll, so opened only sees addresses a player opened during the
     * current test.
     */
    private List<DataSource> played;
    private final List<ActivityController<Activity_LiveRoom>> rooms = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
        // Reset so the first login() of this class signs in against this server instead of reusing
        // a token from before it started.
        token = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("kfpt.base_url");
    }

    @Before
    @After
    public void freshClicks() {
        AppTestSupport.tapGuard();
    }

    @Before
    public void login() {
        deviceId();
        // one sign-in for the class: a newer one would answer an earlier room's late calls 10003, which signs the app out
        if (token == null) token = AppTestSupport.login(server);
        else UserData.setUserToken(RuntimeEnvironment.getApplication(), token);
        RoomSupport.config(server, "live_version", 2);
        RoomSupport.config(server, "playback_version", 1);
        played = RoomSupport.playAll();
    }

    /** Opens the room as the course pages do, for the live or replayed lesson classId of course pid. */
    private Activity_LiveRoom open(String pid, String classId, boolean live) {
        // A bare Activity serves only as the launcher, so the intent JumpManager builds can be
        // read back from its recorded started activities.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpManager().goToLiveRoom(host, "", false, false, "", "2", pid, "", classId, live, -1);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Fails here, before any room-specific lookup, if JumpManager routes to another room
        // class.
        assertEquals(Activity_LiveRoom.class.getName(), started.getComponent().getClassName());
        // setup() takes the room through create, start and resume. The controller is kept so
        // closeRooms can later pause, stop and destroy it in that order.
        ActivityController<Activity_LiveRoom> room = Robolectric.buildActivity(Activity_LiveRoom.class, started).setup();
        rooms.add(room);
        return room.get();
    }

    /** Closes the test's rooms, so that no room of an earlier test, with its chat and its device checks, runs on. */
    @After
    public void closeRooms() {
        for (ActivityController<Activity_LiveRoom> room : rooms) room.pause().stop().destroy();
    }

    @Test
    public void boughtLiveLessonPlaysItsStreamAndTheUserSignsIn() {
        Activity_LiveRoom room = open("203", "2405", true);
        waitFor(() -> RoomSupport.opened(played, server.baseUrl() + "media/live.mp4?id=2405"));
        View sign = room.findViewById(R.id.flt_qiandao);
        waitFor(() -> sign.getVisibility() == View.VISIBLE);
        sign.performClick();
        waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!sign.isEnabled());
        // Asks the server directly with the class token, so is_signed "1" shows the sign-in was
        // stored there, not only drawn on screen.
        JSONObject play = post(server, token, "api/LiveCourse/getUrl", "id", "2405", "pid", "203", "code", "").optJSONObject("data");
        assertEquals("1", play.optString("is_signed"));
    }

    @Test
    public void aTypedMessageReachesTheServerAndAnotherViewersMessageShowsWithTheCount() {
        String friend = AppTestSupport.login(server, "13700002340", "test1234");
        // Puts the class token back after the second account's login, so the room opens as the
        // seeded buyer and not as the friend.
        UserData.setUserToken(RuntimeEnvironment.getApplication(), token);
        Activity_LiveRoom room = open("203", "2405", true);
        ListView chat = room.findViewById(R.id.chat_listview);
        TextView viewers = room.findViewById(R.id.tv_number);
        // the room's own entry comes back through the broker with the server's count
        waitFor(() -> chat.getAdapter() != null && "1".contentEquals(viewers.getText()) && listed(chat, "老师好！"));
        ((EditText) room.findViewById(R.id.send_edit)).setText("老师讲得真清楚");
        room.findViewById(R.id.bt_send).performClick();
        waitFor(() -> listed(chat, "老师讲得真清楚"));
        // Reads the stored history of tis2405. The last item of the first 50 is expected to be the
        // message just sent, so the server keeps newer messages at the end.
        JSONArray kept = post(server, token, "api/TisApi/getHistory", "tis_id", "tis2405", "page", "1", "limit", "50").optJSONObject("data").optJSONArray("lists");
        assertEquals("老师讲得真清楚", kept.optJSONObject(kept.length() - 1).optString("body"));

        // The friend's entry and message go through the server, so the room must pick them up from
        // outside; the viewer count rising to 2 comes from that entry.
        RoomSupport.says(server, friend, "tis2405", "请问 50% 的分数线怎么算");
        waitFor(() -> listed(chat, "请问 50% 的分数线怎么算") && "2".contentEquals(viewers.getText()));
    }

    /**
     * Builds a fresh row for every adapter position and compares its tv_content text;
     * contentEquals compares characters, so a styled CharSequence still matches. An empty adapter
     * gives false, and callers must make sure the adapter is set first.
     */
    private static boolean listed(ListView chat, String body) {
        for (int i = 0; i < chat.getAdapter().getCount(); i++) {
            if (body.contentEquals(((TextView) chat.getAdapter().getView(i, null, chat).findViewById(R.id.tv_content)).getText())) return true;
        }
        return false;
    }

    @Test
    public void resourcesAndRelatedCoursesShowTheServersItems() {
        Activity_LiveRoom room = open("203", "2405", true);
        View resources = room.findViewById(R.id.flt_ziyuanku);
        waitFor(() -> resources.getVisibility() == View.VISIBLE);
        resources.performClick();
        TextView page = room.findViewById(R.id.tv_ziyuan_page);
        // The page label reaching "1/2" shows the resource list has loaded, with the first of its
        // two items shown.
        waitFor(() -> "1/2".contentEquals(page.getText()));
        assertEquals("直播课件：牙周病", ((TextView) room.findViewById(R.id.tv_ziyuan_name)).getText().toString());

        room.findViewById(R.id.ly_zhibo_shangpin).performClick();
        Intent related = shadowOf(room).getNextStartedActivity();
        Activity_XiangGuanTuiJian list = Robolectric.buildActivity(Activity_XiangGuanTuiJian.class, related).setup().get();
        waitShown(list.getWindow().getDecorView(), "口腔执业医师全程班");
        assertTrue(texts(list.getWindow().getDecorView()).contains("口腔医学人文专栏"));

        // the ranking panel loads the server's page (the play answer names it)
        waitFor(() -> RoomSupport.opened(played, server.baseUrl() + "media/live.mp4?id=2405"));
        room.findViewById(R.id.flt_paihangbang).performClick();
        View panel = room.findViewById(R.id.web_half_ad);
        // The web view is searched for inside the panel and must report a loaded URL before that
        // URL is read.
        waitFor(() -> ScreenViews.findWeb(panel) != null && shadowOf(ScreenViews.findWeb(panel)).getLastLoadedUrl() != null);
        // Robolectric's WebView renders nothing, so the test fetches the page itself and checks
        // its HTML.
        String html = AppTestSupport.get(shadowOf(ScreenViews.findWeb(panel)).getLastLoadedUrl());
        assertTrue(html, html.contains("邀请排行榜") && html.contains("学员小李 已邀请8人"));
    }

    @Test
    public void aReplaysNoteIsTakenAndLiked() {
        Activity_LiveRoom room = open("203", "2404", false);
        View write = room.findViewById(R.id.flt_liuyan);
        // Waiting for the replay's media address first means the room has finished setting up
        // before the note button's visibility is checked.
        waitFor(() -> RoomSupport.opened(played, server.baseUrl() + "media/lesson.mp4?id=2404&q=480"));
        assertEquals(View.VISIBLE, write.getVisibility());
        write.performClick();
        // Keeps the last dialog that is still showing and holds both yes and tv_content, which is
        // the note dialog; get() throws if no such dialog is showing.
        Dialog note = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.yes) != null && d.findViewById(R.id.tv_content) != null)
                .reduce((a, b) -> b).get();
        ((TextView) note.findViewById(R.id.tv_content)).setText("牙周病的分类要记牢");
        note.findViewById(R.id.yes).performClick();
        waitFor(() -> "发表留言成功".equals(ShadowToast.getTextOfLatestToast()));
        ListView notes = room.findViewById(R.id.listview_liuyan);
        waitFor(() -> notes.getAdapter() != null && notes.getAdapter().getCount() == 1);
        View row = notes.getAdapter().getView(0, null, notes);
        assertEquals("牙周病的分类要记牢", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        // a replay has no room chat: the history it asks for holds no other room's messages
        ListView chat = room.findViewById(R.id.chat_listview);
        waitFor(() -> chat.getAdapter() != null);
        // Zero rows, not just a set adapter, is what shows that no other room's history leaked in.
        assertEquals(0, chat.getAdapter().getCount());

        row.findViewById(R.id.ly_zan).performClick();
        // Polls the server's note list for this course and lesson until the first note's praise
        // reads "1"; each poll is a new request with the class token.
        waitFor(() -> "1".equals(post(server, token, "api/Note/noteList", "type", "2", "special_id", "203", "course_id", "2404", "page", "1", "limit", "20")
                .optJSONObject("data").optJSONArray("lists").optJSONObject(0).optString("praise")));
    }

    @Test
    public void aPushedCourseBoundToARowThatShowedTextShowsTheCourse() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Entity_Chat_History text = new Entity_Chat_History();
        text.setType("1");
        text.setUserId("1002");
        text.setBody("老师好！");
        Entity_Chat_History course = new Entity_Chat_History();
        course.setType("12");
        course.setUserId("1002");
        course.setClass_name("口腔医学人文专栏");
        List<Entity_Chat_History> chat = new ArrayList<>(List.of(text));
        ListView list = new ListView(host);
        Adapter_ChatRoom adapter = new Adapter_ChatRoom(host, chat);
        // The row is created for the text message. The list entry is then swapped and the same row
        // passed back as convertView, so the course binding must replace what the text binding
        // left visible.
        View row = adapter.getView(0, null, list);
        chat.set(0, course);
        adapter.getView(0, row, list);
        // ly_textcontent must be hidden again, or a recycled row would show the old text beside
        // the course.
        assertEquals(View.GONE, row.findViewById(R.id.ly_textcontent).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ly_kecheng).getVisibility());
        assertEquals("口腔医学人文专栏", ((TextView) row.findViewById(R.id.tv_classname)).getText().toString());
    }
}
