/*
 * Checks that the my-exams screen shows its empty view before anything is handed in. Paper 2611 is
 * then fetched and handed in through the API, and a freshly built screen must list exactly that
 * one paper by name.
 */
package com.dorlalio.kfpt.questionbank.ui.wodekaoshi;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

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

/** My exams lists the papers the user handed in. */
@RunWith(RobolectricTestRunner.class)
public class MyExamsTest {
    /**
     * Started once for the class; its URL is set in "kfpt.base_url" and cleared after all tests.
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
    public void aHandedInPaperIsListed() throws Exception {
        deviceId();
        String token = login(server);
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        Activity empty = Robolectric.buildActivity(Activity_WoDeKaoShi.class, new Intent().putExtra("title_name", "我的考试")).setup().get();
        // Before any hand-in, the no-data view must be visible.
        waitFor(() -> empty.findViewById(R.id.tv_nodata).isShown());

        // the paper is sat and handed in as the answering screens do it
        String result = post(server, token, "tkapi/Examnew/getTestpaper", "testId", "2611").getJSONObject("data").getString("resultId");
        // The answers go as a JSON array string with one entry.
        post(server, token, "tkapi/Examnew/submitAnswerAll", "test_id", "2611", "result_id", result,
                "contents", "[{\"question_id\":\"9001\",\"user_answer\":\"B\"}]");

        // A new activity is built so the list loads after the hand-in.
        Activity mine = Robolectric.buildActivity(Activity_WoDeKaoShi.class, new Intent().putExtra("title_name", "我的考试")).setup().get();
        ListView list = mine.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("口腔执业医师模拟试卷（一）", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());
    }
}
