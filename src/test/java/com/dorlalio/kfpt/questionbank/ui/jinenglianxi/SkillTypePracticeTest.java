package com.dorlalio.kfpt.questionbank.ui.jinenglianxi;

import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Skill practice of one question type, as the tab's skill panel opens it, and collecting a question there. */
@RunWith(RobolectricTestRunner.class)
public class SkillTypePracticeTest {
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
    public void typeQuestionsLoadAndOneIsCollected() throws Exception {
        AppTestSupport.deviceId();
        String token = AppTestSupport.login(server);
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        // Fragment_TiKu's skill panel: type_id of the tapped item, always from the first question
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_JiNengLianXi_DaTi.class)
                .putExtra("type_id", "1").putExtra("start_pos", "0").putExtra("if_continue", "0")
                .putExtra("type_flag", "JNLXTIXING").putExtra("title", "A1型题");
        Activity_JiNengLianXi_DaTi dati = Robolectric.buildActivity(Activity_JiNengLianXi_DaTi.class, open).setup().get();
        ViewPager pager = dati.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);

        dati.findViewById(R.id.ly_soucang).performClick();
        waitFor(() -> {
            try {
                return post(server, token, "tkapi/MyTk/getCollectChapter", "subject", "18").getInt("count") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(4, pager.getAdapter().getCount());
    }
}
