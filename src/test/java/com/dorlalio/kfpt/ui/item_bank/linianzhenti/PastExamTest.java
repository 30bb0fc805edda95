/*
 * Robolectric test for past real exams. With the subject and exam directions stored in UserData,
 * the years screen lists two year groups from the server. Tapping the first group starts the
 * chapter practice screen with that year's id. The test then builds the practice screen from that
 * intent and waits for its question pager to fill.
 */
package com.dorlalio.kfpt.ui.item_bank.linianzhenti;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ExpandableListView;

import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.questionbank.ui.zhangjielianxi.Activity_ZhangJieLianXi_DaTi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Past real exams: the years of the subject, and a year opened for practice. */
@RunWith(RobolectricTestRunner.class)
public class PastExamTest {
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
    public void yearsAndAYearsQuestions() {
        deviceId();
        login(server);
        // These three stored directions decide which subject's years the screen requests, so the
        // group count and titles below depend on them.
        UserData.set_fangxiang(RuntimeEnvironment.getApplication(), "18");
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        Activity years = Robolectric.buildActivity(Activity_LiNianZhenTi.class).setup().get();
        ExpandableListView list = years.findViewById(R.id.lv_linianzhenti);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        // getGroupView builds the first group's row directly from the adapter, because the list is
        // never laid out.
        View year = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        assertEquals("2024年口腔执业医师真题", ((TextView) year.findViewById(R.id.tv_father_name)).getText().toString());
        // The group row and position 0 are passed to performItemClick, which acts as a tap on that
        // year.
        list.performItemClick(year, 0, 0);

        // The practice screen only starts after a server reply, so the test polls for the started
        // intent before taking it.
        waitFor(() -> shadowOf(years).peekNextStartedActivity() != null);
        Intent practice = shadowOf(years).getNextStartedActivity();
        assertEquals(Activity_ZhangJieLianXi_DaTi.class.getName(), practice.getComponent().getClassName());
        // The year is passed on as the chapterID extra, and the server data gives the first year
        // the value 2631.
        assertEquals("2631", practice.getStringExtra("chapterID"));
        Activity dati = Robolectric.buildActivity(Activity_ZhangJieLianXi_DaTi.class, practice).setup().get();
        ViewPager pager = dati.findViewById(R.id.viewpager);
        // The practice pager is expected to hold three pages for this chapter.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
    }
}
