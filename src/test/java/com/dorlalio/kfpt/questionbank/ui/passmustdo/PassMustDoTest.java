/*
 * Signs in before each test and opens the pass-must-do module screen, whose pager holds the mixed
 * page at index 0 and the chapter page at index 1. The mixed test reads the module's answered
 * count from queryTypeStatus and answers one question. It waits for the server count to rise by
 * one, then goes back and checks the report's cumulative count and paper summary. The chapter test
 * taps the first chapter and checks that its answering screen loads three questions. module waits
 * for both fragments so either test can use its page, and answerFirst taps one option of the first
 * question page.
 */
package com.dorlalio.kfpt.questionbank.ui.passmustdo;

import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Pass-must-do: mixed answering of the module with its report, and practising it by chapter. */
@RunWith(RobolectricTestRunner.class)
public class PassMustDoTest {
    private static AppServer server;
    private String token;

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
    public void logIn() {
        AppTestSupport.deviceId();
        token = AppTestSupport.login(server);
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
    }

    /** The module screen as the tab's "通关必做" opens it, with its mixed and chapter pages. */
    static Activity_PassMustDo module() {
        Activity_PassMustDo screen = Robolectric.buildActivity(Activity_PassMustDo.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Needs both fragments and the second one's view, because the chapter test reads index 1
        // right away.
        waitFor(() -> pager.getAdapter() != null && screen.getSupportFragmentManager().getFragments().size() >= 2
                && screen.getSupportFragmentManager().getFragments().get(1).getView() != null);
        return screen;
    }

    static void answerFirst(androidx.fragment.app.FragmentActivity dati, int option) {
        ViewPager pages = dati.findViewById(R.id.viewpager);
        waitFor(() -> pages.getAdapter() != null && !dati.getSupportFragmentManager().getFragments().isEmpty()
                && dati.getSupportFragmentManager().getFragments().get(0).getView() != null);
        RecyclerView options = dati.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recylerview);
        layout(options, 4000);
        // option is the zero-based row of the option list; layout above makes that row exist.
        options.getChildAt(option).findViewById(R.id.ly_border).performClick();
    }

    JSONObject status() throws Exception {
        // Queries module 2541, the same modelId the started intent is checked to carry;
        // data.yidaNum is the module's answered count.
        return post(server, token, "tkapi/Drill/queryTypeStatus", "modelId", "2541", "typeId", "0").getJSONObject("data");
    }

    @Test
    public void mixedAnsweringCountsInTheModuleAndEndsWithTheReport() throws Exception {
        Activity_PassMustDo screen = module();
        Fragment all = screen.getSupportFragmentManager().getFragments().get(0);
        TextView button = all.getView().findViewById(R.id.tv_btn);
        TextView progress = all.getView().findViewById(R.id.tv_progress);
        // Waiting for "/5" ensures the module's five questions are loaded before the count is
        // read.
        waitFor(() -> progress.getText().toString().endsWith("/5"));
        // The current count is read instead of assuming zero, so the later checks are relative to
        // it.
        int before = status().getInt("yidaNum");
        button.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_PassMustDo_All_DaTi.class.getName(), next.getComponent().getClassName());
        assertEquals("2541", next.getStringExtra("modelId"));
        Activity_PassMustDo_All_DaTi dati = Robolectric.buildActivity(Activity_PassMustDo_All_DaTi.class, next).setup().get();
        ViewPager pages = dati.findViewById(R.id.viewpager);
        // The mixed screen is expected to offer only questions not yet answered. For example, a
        // count of 0 gives five pages and a count of 2 gives three.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 5 - before);
        answerFirst(dati, 0);
        waitFor(() -> {
            try {
                return status().getInt("yidaNum") == before + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Going back from the answering screen starts the report. Its answer_num is 1, the number
        // answered in this sitting.
        dati.findViewById(R.id.imgBack).performClick();
        Intent report = shadowOf(dati).getNextStartedActivity();
        assertEquals(Activity_PassMustDo_All_Report.class.getName(), report.getComponent().getClassName());
        assertEquals(1, report.getIntExtra("answer_num", 0));
        Activity_PassMustDo_All_Report shown = Robolectric.buildActivity(Activity_PassMustDo_All_Report.class, report).setup().get();
        TextView cumulative = shown.findViewById(R.id.tv_cum_answer);
        // The cumulative count comes from the server total: with before at 0 the text reads
        // 累计答题1题.
        waitFor(() -> ("累计答题" + (before + 1) + "题").contentEquals(cumulative.getText()));
        RecyclerView papers = shown.findViewById(R.id.recyclerview);
        waitFor(() -> papers.getAdapter() != null && papers.getAdapter().getItemCount() > 0);
        layout(papers, 4000);
        // The single-argument texts overload collects the paper rows' texts; the summary line must
        // be one of them.
        assertTrue(AppTestSupport.texts(papers).toString(), AppTestSupport.texts(papers).contains("试卷总数：2   共5道题"));
    }

    @Test
    public void chapterPracticeOpensTheModulesQuestionsOfAChapter() {
        Activity_PassMustDo screen = module();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);   // the user swipes to the chapter page
        Fragment chapters = screen.getSupportFragmentManager().getFragments().get(1);
        ExpandableListView list = chapters.getView().findViewById(R.id.lv_zhangjie);
        // Both chapter groups must be present before the first one is tapped.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        layout(list, 4000);
        // A click on the first group's row at position 0 starts that chapter's answering screen
        // with its chapterID.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_PassMustDo_Cahpter_DaTi.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("chapterID"));
        Activity_PassMustDo_Cahpter_DaTi dati = Robolectric.buildActivity(Activity_PassMustDo_Cahpter_DaTi.class, next).setup().get();
        ViewPager pages = dati.findViewById(R.id.viewpager);
        // Chapter 301 holds three questions in the module, one pager page each.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
    }
}
