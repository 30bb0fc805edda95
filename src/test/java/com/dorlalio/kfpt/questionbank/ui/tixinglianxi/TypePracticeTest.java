/*
 * Drives practice by question type for subject 18. The test checks that the type grid shows A1型题
 * and X型题, taps the first type and checks that the intent carries type_id "1". It then opens the
 * answering screen, whose page count must equal the server's count for that type capped at 20.
 * After option B is picked on the first question, the test polls the server card until question
 * 9001 is recorded as done and right.
 */
package com.dorlalio.kfpt.questionbank.ui.tixinglianxi;

import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Practising by question type: the subject's types, then the questions of one type. */
@RunWith(RobolectricTestRunner.class)
public class TypePracticeTest {
    /**
     * Started once for the class and published through "kfpt.base_url" until stopServer clears the
     * property.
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

    /**
     * Returns the whole JSON for type 1 of subject 18. It is read both for the expected page count
     * and for each question's answer state.
     */
    static JSONObject card(String token) {
        return post(server, token, "tkapi/Subject/getQuesTypeListCard", "subject", "18", "type_id", "1");
    }

    @Test
    public void typesListedAndOneTypesQuestionsAnswered() throws Exception {
        AppTestSupport.deviceId();
        String token = AppTestSupport.login(server);
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_TiXingLianXi.class).putExtra("title_name", "题型练习");
        Activity_TiXingLianXi types = Robolectric.buildActivity(Activity_TiXingLianXi.class, open).setup().get();
        GridView grid = types.findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // A standalone cell built with no view to reuse. It is read for its label and also passed
        // as the clicked view.
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("A1型题", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("X型题", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_name)).getText().toString());

        grid.performItemClick(first, 0, 0);
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals(Activity_TiXingLianXi_DaTi.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type_id"));
        Activity_TiXingLianXi_DaTi dati = Robolectric.buildActivity(Activity_TiXingLianXi_DaTi.class, next).setup().get();
        ViewPager pager = dati.findViewById(R.id.viewpager);
        // The count comes from the server, and the pager is expected to hold min(count, 20) pages.
        // For example, 25 questions give 20 pages and 3 give 3.
        int count = card(token).getJSONObject("data").getInt("count");
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == Math.min(count, 20) && !dati.getSupportFragmentManager().getFragments().isEmpty()
                && dati.getSupportFragmentManager().getFragments().get(0).getView() != null);
        RecyclerView options = dati.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recylerview);
        layout(options, 4000);
        options.getChildAt(1).findViewById(R.id.ly_border).performClick();   // B, right for question 9001

        // Polls until the first listed question is 9001 with is_done and is_right both "1".
        // Exceptions become AssertionErrors because the lambda cannot throw checked ones.
        waitFor(() -> {
            try {
                JSONObject q = card(token)
                        .getJSONObject("data").getJSONArray("lists").getJSONObject(0);
                return "9001".equals(q.getString("id")) && "1".equals(q.getString("is_done")) && "1".equals(q.getString("is_right"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
