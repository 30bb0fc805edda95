/*
 * These Robolectric tests drive chapter practice against a local AppServer that is started once
 * for the class and whose address is published through the "kfpt.base_url" system property. Before
 * each test a user logs in and the two question-bank direction values are set. practice() is
 * shared by all three tests: it opens the chapter list, expands the first chapter, taps its
 * whole-chapter row, and builds the practice activity from the intent the list started. After each
 * test, forgetProgress deletes the Realm answering record for chapter 301 so answers from one test
 * do not carry into the next.
 */
package com.dorlalio.kfpt.questionbank.ui.zhangjielianxi;

import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.texts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_DaTi_DaTiKa;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuControll;
import com.dorlalio.kfpt.tools.DB_Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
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

/** Practising by chapter: the chapter list, the answer sheet, and the comments under a question's analysis. */
@RunWith(RobolectricTestRunner.class)
public class ChapterPracticeTest {
    /**
     * Shared by every test in the class; startServer starts it before any test and stopServer
     * stops it after the last one.
     */
    private static AppServer server;
    private String token;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the server pick a free port, and baseUrl() reports the one actually bound,
        // so the property always carries the real address.
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property keeps this server's address from leaking into later test classes
        // that run in the same JVM.
        System.clearProperty("kfpt.base_url");
    }

    @Before
    public void logIn() {
        AppTestSupport.deviceId();
        // The token is kept for the direct server query in
        // commentsShowUnderTheAnalysisAndAUserWritesOne.
        token = AppTestSupport.login(server);
        // The second value "18" is the first part of the record id that forgetProgress builds, so
        // the two must change together.
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
    }

    /** The app keeps answering progress in one Realm for the whole run: start the chapter again as "重新答题" does. */
    @After
    public void forgetProgress() {
        // The id combines "18" from logIn, "1", and chapter "301", which practice() opens; if any
        // part differs from what the practice screen used, nothing is deleted and progress leaks
        // into the next test.
        TiKuDaTiJiLuControll.getInstance(RuntimeEnvironment.getApplication()).deleteJiLu(DB_Utils.makeupId("18", "1", "301"));
    }

    /** The chapter list as the tab's "章节练习" module opens it. */
    static Activity_ZhangJieLianXi chapterList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_ZhangJieLianXi.class)
                .putExtra("type_flag", "ZJLX").putExtra("titlename", "章节练习").putExtra("id", "");
        Activity_ZhangJieLianXi list = Robolectric.buildActivity(Activity_ZhangJieLianXi.class, intent).setup().get();
        ExpandableListView lv = list.findViewById(R.id.lv_zhangjie);
        // The adapter appears asynchronously, so group and child counts must not be read before
        // this wait returns.
        waitFor(() -> lv.getExpandableListAdapter() != null);
        return list;
    }

    /** Opens chapter 301 (three questions) from the chapter list and waits for its questions. */
    static Activity_ZhangJieLianXi_DaTi practice() {
        Activity_ZhangJieLianXi list = chapterList();
        ExpandableListView lv = list.findViewById(R.id.lv_zhangjie);
        // Giving the list a 4000-pixel height makes it create its rows as children; getChildAt
        // only sees rows that have been laid out. The second layout does the same for the rows
        // added by expandGroup.
        layout(lv, 4000);
        lv.expandGroup(0);
        layout(lv, 4000);
        // Child 0 is the expanded group's header, so child 1 is the first child row.
        lv.getChildAt(1).findViewById(R.id.ly).performClick();   // the whole-chapter row
        // Robolectric records started activities instead of launching them, so the test reads the
        // intent and builds the next screen itself.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Activity_ZhangJieLianXi_DaTi.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("chapterID"));
        Activity_ZhangJieLianXi_DaTi dati = Robolectric.buildActivity(Activity_ZhangJieLianXi_DaTi.class, next).setup().get();
        ViewPager pager = dati.findViewById(R.id.viewpager);
        // This waits for three pages and at least one attached fragment, because callers read
        // fragment 0's view right away.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && !dati.getSupportFragmentManager().getFragments().isEmpty());
        return dati;
    }

    @Test
    public void chapterListShowsChaptersWithUnitsAndOpensPractice() {
        Activity_ZhangJieLianXi list = chapterList();
        ExpandableListView lv = list.findViewById(R.id.lv_zhangjie);
        assertEquals(2, lv.getExpandableListAdapter().getGroupCount());
        // Group 0 has three children: 1 whole chapter plus 2 units.
        assertEquals(3, lv.getExpandableListAdapter().getChildrenCount(0));   // the whole chapter and its two units
        layout(lv, 4000);
        List<String> shown = texts(lv, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("口腔解剖生理学") && shown.contains("牙体牙髓病学"));
        // This runs the whole open-chapter path again from a fresh list activity, confirming the
        // list actually leads into practice.
        practice();
    }

    @Test
    public void answerSheetJumpsToTheTappedQuestion() {
        Activity_ZhangJieLianXi_DaTi dati = practice();
        dati.findViewById(R.id.ly_datika).performClick();
        Intent sheet = shadowOf(dati).getNextStartedActivity();
        assertEquals(Activity_DaTi_DaTiKa.class.getName(), sheet.getComponent().getClassName());
        Activity_DaTi_DaTiKa card = Robolectric.buildActivity(Activity_DaTi_DaTiKa.class, sheet).setup().get();
        GridView grid = card.findViewById(R.id.gv_gv);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        // Grid positions are zero-based, so position 2 is the third question and should become
        // pager page 2.
        grid.performItemClick(null, 2, 2);
        assertTrue(card.isFinishing());
        // Robolectric does not deliver activity results by itself, so the sheet's result intent is
        // handed back to the practice screen here.
        shadowOf(dati).receiveResult(sheet, Activity.RESULT_OK, shadowOf(card).getResultIntent());
        assertEquals(2, ((ViewPager) dati.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void commentsShowUnderTheAnalysisAndAUserWritesOne() throws Exception {
        Activity_ZhangJieLianXi_DaTi dati = practice();
        View page = dati.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView options = page.findViewById(R.id.recylerview);
        layout(options, 4000);
        // Row 1 is the second option, B. Choosing the right answer is what reveals the analysis
        // and the comment list below it.
        options.getChildAt(1).findViewById(R.id.ly_border).performClick();   // B, the right answer: the analysis opens
        RecyclerView comments = page.findViewById(R.id.rc_comment);
        // Exactly one comment is expected before the user writes; the list must also be visible.
        waitFor(() -> comments.getAdapter().getItemCount() == 1 && comments.getVisibility() == View.VISIBLE);

        page.findViewById(R.id.tv_chat).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_chat)).setText("上颌尖牙，记住了");
        input.findViewById(R.id.tv_send_comment).performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        // The server is queried directly with the login token to prove the comment was stored and
        // not only shown; index 0 is expected to be the new comment.
        JSONArray stored = post(server, token, "tkapi/Subject/reviewlist", "question_id", "9001", "page", "0", "limit", "10").getJSONArray("data");
        assertEquals("上颌尖牙，记住了", stored.getJSONObject(0).getString("user_remark"));
        assertEquals("测试学员", stored.getJSONObject(0).getString("nickname"));

        page.findViewById(R.id.tv_analysis_evaluate_ofuse).performClick();
        TextView thanks = page.findViewById(R.id.tv_analysis_evaluate_text);
        waitFor(() -> "感谢您的评价".contentEquals(thanks.getText()));
    }
}
