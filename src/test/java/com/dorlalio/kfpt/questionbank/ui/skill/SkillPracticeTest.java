/*
 * Drives skill practice for subject 18. The test checks that the category list shows two
 * categories with the expected labels, opens the first category and checks the category id passed
 * in the intent. It then reads the first question's text on the answering screen, grants the audio
 * permission and taps the recording control. It passes once some service connection has been
 * bound.
 */
package com.dorlalio.kfpt.questionbank.ui.skill;

import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.texts;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Skill practice: the subject's skill categories, a category's questions, and a spoken answer recorded. */
@RunWith(RobolectricTestRunner.class)
public class SkillPracticeTest {
    /**
     * Started once for the class, and its URL is exposed through the "kfpt.base_url" property
     * until stopServer clears it.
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
    public void categoryQuestionsShowAndARecordingStarts() throws Exception {
        AppTestSupport.deviceId();
        AppTestSupport.login(server);
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        ActivitySkill skills = Robolectric.buildActivity(ActivitySkill.class).setup().get();
        RecyclerView list = skills.findViewById(R.id.recylerview);
        // Two categories are expected for subject 18.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layout(list, 4000);
        List<String> shown = texts(list, new ArrayList<>());
        // Both the category name and its item count must be among the shown texts.
        assertTrue(shown.toString(), shown.contains("第一站 病史采集") && shown.contains("共2项"));

        AppTestSupport.tapGuard();
        list.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        Intent next = shadowOf(skills).getNextStartedActivity();
        assertEquals(ActivitySkillDaTi.class.getName(), next.getComponent().getClassName());
        // The first category's id travels to the answering screen as "firstCateID".
        assertEquals("2551", next.getStringExtra("firstCateID"));
        ActivitySkillDaTi dati = Robolectric.buildActivity(ActivitySkillDaTi.class, next).setup().get();
        ViewPager pager = dati.findViewById(R.id.viewpager);
        // Two questions are expected, and the first fragment must have a view before its parts
        // list can be read.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && !dati.getSupportFragmentManager().getFragments().isEmpty()
                && dati.getSupportFragmentManager().getFragments().get(0).getView() != null);
        View page = dati.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView parts = page.findViewById(R.id.recylerview);
        // The first question has one part, which holds the recording control tapped below.
        waitFor(() -> parts.getAdapter() != null && parts.getAdapter().getItemCount() == 1);
        layout(page, 4000);
        shown = texts(page, new ArrayList<>());
        assertTrue(shown.toString(), shown.toString().contains("右下后牙自发性剧痛2天"));

        // The permission is granted on the application before the tap. The test then waits only
        // for a bound service connection, not for any recorded audio.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        parts.getChildAt(0).findViewById(R.id.ly_sound_recording_status).performClick();
        waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());   // RecordingService bound
    }
}
