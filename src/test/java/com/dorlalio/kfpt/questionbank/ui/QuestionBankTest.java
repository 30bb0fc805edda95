/*
 * Exercises the question-bank tab's chapter tree and chapter practice under Robolectric, with a
 * local AppServer reached through kfpt.base_url. Before each test, subject 17/18 is stored as the
 * user's choice. chapterList adds Fragment_TiKu to a host and waits for the chapter adapter.
 * openChapter sets the token, expands a group, taps its first row and builds the practice screen
 * from the intent that was started. The local waitFor polls a Check while advancing the main
 * looper, so callbacks posted to that looper get to run. Results are checked in the views, in
 * static maps, in the local answer store and on the server.
 */
package com.dorlalio.kfpt.questionbank.ui;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.newUser;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.questionbank.ui.zhangjielianxi.Activity_ZhangJieLianXi_DaTi;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuControll;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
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

/** The question-bank tab against the server stand-in: chapter tree, chapter practice, VIP gating. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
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

    /** The device id the requests send, and subject 18 chosen as the app's guide stores it. */
    @Before
    public void deviceAndSubject() {
        deviceId();
        // Both levels are written before any fragment is built, so the tab loads the chapters of
        // subject 18.
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
    }

    /**
     * A condition that may throw, so that server requests can run inside waitFor.
     */
    interface Check {
        boolean done() throws Exception;
    }

    static void waitFor(Check check) throws Exception {
        // Gives up after 15 s of real time; the deadline is checked once per pass of the loop.
        long end = System.currentTimeMillis() + 15000;
        while (!check.done()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Advances the main looper by 50 ms of virtual time so posted callbacks run, then
            // sleeps 10 ms of real time so background work can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Fragment_TiKu in a host activity, once the chapter list from Home/indexHome is built. */
    static ExpandableListView chapterList(FragmentActivity host) throws Exception {
        // commitNow runs the transaction at once, so the fragment's views exist before polling
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Fragment_TiKu()).commitNow();
        waitFor(() -> host.findViewById(R.id.lv_zhangjielainxi_listview) != null
                && ((ExpandableListView) host.findViewById(R.id.lv_zhangjielainxi_listview)).getExpandableListAdapter() != null);
        ExpandableListView list = host.findViewById(R.id.lv_zhangjielainxi_listview);
        // A 1920-pixel-tall layout gives the list its row views; before the layout, getChildAt has
        // nothing to return.
        layout(list, 1920);
        return list;
    }

    /** Taps chapter {@code group} open, then its first row (the chapter itself), and starts the screen that opens. */
    static Activity_ZhangJieLianXi_DaTi openChapter(String token, int group) throws Exception {
        // Stored before the fragment loads, so its requests carry this user's token.
        UserData.setUserToken(RuntimeEnvironment.getApplication(), token);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExpandableListView list = chapterList(host);
        // Clicking the group header expands that group.
        list.performItemClick(list.getChildAt(group), group, list.getItemIdAtPosition(group));
        // Laid out again so that the rows of the expanded group become child views.
        layout(list, 1920);
        // With only this group expanded, child group + 1 is its first row: for group 1, headers 0
        // and 1 come first and child 2 is that row.
        list.getChildAt(group + 1).findViewById(R.id.ly).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Activity_ZhangJieLianXi_DaTi.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Activity_ZhangJieLianXi_DaTi.class, intent).setup().get();
    }

    @Test
    public void tabShowsTheChapterTreeOfTheUsersSubject() throws Exception {
        ExpandableListView list = chapterList(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        List<String> shown = texts(list, new ArrayList<>());
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertTrue(shown.toString(), shown.contains("口腔解剖生理学") && shown.contains("牙体牙髓病学") && !shown.contains("口腔内科学"));
    }

    @Test
    public void answeringAFreeChapterQuestionMarksItWrongAndStoresTheAnswer() throws Exception {
        // Logs in through the password API directly and keeps the returned token.
        String token = post(server, null, "api/User/passLogin", "tel", "13800000000", "password", "test1234").getJSONObject("data").getString("token");
        Activity_ZhangJieLianXi_DaTi dati = openChapter(token, 0);
        ViewPager pager = dati.findViewById(R.id.viewpager);
        // Waits for three questions in the pager and at least one question fragment attached.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && dati.getSupportFragmentManager().getFragments().size() > 0);
        RecyclerView options = dati.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recylerview);
        layout(options, 1920);
        options.getChildAt(0).findViewById(R.id.ly_border).performClick();   // A; the answer is B
        layout(options, 1920);
        // The wrong option that was tapped turns red, and the right one, B, turns blue.
        assertEquals(Color.parseColor("#FF0000"), ((TextView) options.getChildAt(0).findViewById(R.id.tv_tv)).getCurrentTextColor());
        assertEquals(Color.parseColor("#409EFF"), ((TextView) options.getChildAt(1).findViewById(R.id.tv_tv)).getCurrentTextColor());
        // Index 0 is the first question; IF_RIGHT holds "2" after this wrong answer.
        assertEquals("A", BaseApplication.ChoseMap.get(0));
        assertEquals("2", BaseApplication.IF_RIGHT.get(0));
        // The local answer record is keyed by makeupId of subject 18, "1", chapter 301, "0" and
        // question 9001.
        assertEquals("A", TiKuDaTiJiLuControll.getInstance(dati).findAnswerById(DB_Utils.makeupId("18", "1", "301", "0", "9001")));
        // The server does not show the answer right away, so the card is polled until question
        // 9001 is marked done and not right.
        waitFor(() -> {
            JSONObject first = post(server, token, "tkapi/Subject/getCard", "subject_id", "18", "chapter_id", "301", "unit_id", "")
                    .getJSONObject("data").getJSONArray("lists").getJSONObject(0);
            return "9001".equals(first.getString("id")) && "1".equals(first.getString("is_done")) && "0".equals(first.getString("is_right"));
        });
    }

    @Test
    public void paidChapterWithoutVipShowsTheBuyVipPrompt() throws Exception {
        // A new user, so nothing has been bought yet.
        String token = newUser(server, "13700000000");
        Activity_ZhangJieLianXi_DaTi dati = openChapter(token, 1);
        Dialog[] prompt = new Dialog[1];
        waitFor(() -> {
            // The VIP prompt is recognised by its tv_vip view among the shown dialogs; a
            // one-element array holds it because the lambda cannot assign a local variable.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.tv_vip) != null) prompt[0] = d;
            return prompt[0] != null;
        });
        List<String> shown = texts(prompt[0].getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("开通题库会员") && shown.contains("该章节练习仅对题库会员用户免费开放，您可以开通题库会员解锁该小节"));
        // No questions were loaded: the pager still has no adapter.
        assertEquals(null, ((ViewPager) dati.findViewById(R.id.viewpager)).getAdapter());
        prompt[0].findViewById(R.id.tv_vip).performClick();
        Intent next = shadowOf(dati).getNextStartedActivity();
        assertEquals(Activity_VipCenter.class.getName(), next.getComponent().getClassName());
        // The VIP centre is told which page the user came from.
        assertEquals("tk_vip", next.getStringExtra("from"));
    }
}
