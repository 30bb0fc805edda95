package com.dorlalio.kfpt.questionbank.ui.wodekaoshi;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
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

    static JSONObject post(String path, String token, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).header("token", token)
                .post(form.build()).build()).execute().body().string());
    }

    @Test
    public void aHandedInPaperIsListed() throws Exception {
        deviceId();
        String token = login(server);
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        Activity empty = Robolectric.buildActivity(Activity_WoDeKaoShi.class, new Intent().putExtra("title_name", "我的考试")).setup().get();
        waitFor(() -> empty.findViewById(R.id.tv_nodata).isShown());

        // the paper is sat and handed in as the answering screens do it
        String result = post("tkapi/Examnew/getTestpaper", token, "testId", "2611").getJSONObject("data").getString("resultId");
        post("tkapi/Examnew/submitAnswerAll", token, "test_id", "2611", "result_id", result,
                "contents", "[{\"question_id\":\"9001\",\"user_answer\":\"B\"}]");

        Activity mine = Robolectric.buildActivity(Activity_WoDeKaoShi.class, new Intent().putExtra("title_name", "我的考试")).setup().get();
        ListView list = mine.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("口腔执业医师模拟试卷（一）", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());
    }
}
