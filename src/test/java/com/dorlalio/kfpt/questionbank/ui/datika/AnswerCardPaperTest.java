package com.dorlalio.kfpt.questionbank.ui.datika;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** Answer-card papers of a question-bank module: the list, sitting a card, handing it in, its result. */
@RunWith(RobolectricTestRunner.class)
public class AnswerCardPaperTest {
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
    public void cardListSitHandInAndResult() throws Exception {
        deviceId();
        String token = login(server);
        Activity list = Robolectric.buildActivity(Activity_TiKu_DaTiKa.class,
                new Intent().putExtra("titlename", "答题卡").putExtra("id", "2650")).setup().get();
        RecyclerView cards = list.findViewById(R.id.recyclerview);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);
        layout(cards, 1920);
        assertEquals("口腔执业医师答题卡（第一次月考）", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        cards.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        Intent sit = shadowOf(list).getNextStartedActivity();
        assertEquals(Activity_DaTiKa_DaTi.class.getName(), sit.getComponent().getClassName());

        Activity dati = Robolectric.buildActivity(Activity_DaTiKa_DaTi.class, sit).setup().get();
        RecyclerView items = dati.findViewById(R.id.recyclerview);
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 4);
        dati.findViewById(R.id.tv_tijiao_shijuan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cacel).performClick();   // "立即提交"
        waitFor(dati::isFinishing);
        assertEquals("refersh", shadowOf(dati).getResultIntent().getStringExtra("op"));

        JSONObject mine = post(server, token, "tkapi/MyTk/myTest");
        assertEquals("口腔执业医师答题卡（第一次月考）", mine.getJSONObject("data").getJSONArray("cards").getJSONObject(0).getString("paper_name"));

        Activity result = Robolectric.buildActivity(Activity_DaTiKa_Result.class,
                new Intent().putExtra("test_id", "2601").putExtra("test_name", "口腔执业医师答题卡（第一次月考）")).setup().get();
        waitFor(() -> !text(result, R.id.tv_zongfen).isEmpty());
        assertEquals("0", text(result, R.id.tv_defen));
        assertEquals("4", text(result, R.id.tv_zongfen));
        assertEquals("总题数: 4道", text(result, R.id.tv_zongtishu));
        assertEquals("正确率: 0%", text(result, R.id.tv_zhengquelv));
    }
}
