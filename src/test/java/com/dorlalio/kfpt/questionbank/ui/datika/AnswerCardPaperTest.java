/*
 * Follows one answer-card paper from the question-bank tab to its result, against a local
 * AppServer reached through kfpt.base_url. TiKuTabTest.tab and module open the card list, and each
 * later screen is built from the intent the previous one started. waitFor, together with layout
 * calls, lets the data loads fill the RecyclerViews before any row is tapped. After the paper is
 * handed in, the test checks the server's record, passes the answer screen's result back to the
 * list by hand, and reads the scores on the result screen.
 */
package com.dorlalio.kfpt.questionbank.ui.datika;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.started;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.questionbank.ui.TiKuTabTest;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** Answer-card papers of a question-bank module, from the tab: the list, answering a card, handing it in, its result. */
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
    public void fromTheTabPickLettersHandInAndSeeTheResult() throws Exception {
        deviceId();
        String token = login(server);
        // Subject 17/18 is stored before the tab is built, so the tab loads that subject's
        // modules.
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        FragmentActivity tab = TiKuTabTest.tab("答题卡");
        TiKuTabTest.module(tab, "答题卡").performClick();
        Intent open = started(tab, Activity_TiKu_DaTiKa.class);
        Activity list = Robolectric.buildActivity(Activity_TiKu_DaTiKa.class, open).setup().get();
        RecyclerView cards = list.findViewById(R.id.recyclerview);
        // Waits for three cards in the list.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);
        layout(cards, 1920);
        assertEquals("口腔执业医师答题卡（第一次月考）", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        cards.getChildAt(0).findViewById(R.id.tv_btn).performClick();   // 开始答题
        Intent sit = started(list, Activity_DaTiKa_DaTi.class);

        Activity dati = Robolectric.buildActivity(Activity_DaTiKa_DaTi.class, sit).setup().get();
        RecyclerView items = dati.findViewById(R.id.recyclerview);
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 5);
        // 8000 pixels tall, so all five questions have row views.
        layout(items, 8000);
        String[] taps = {"B", "C", "A", "A", "ABECDE"};   // the key: B C B A, and A,B,C,D of the multiple choice
        for (int i = 0; i < taps.length; i++) {
            RecyclerView letters = items.getChildAt(i).findViewById(R.id.rc_xuanze);
            // The letter's index is c - 'A', so A is child 0; the last string taps E twice, which
            // leaves it unselected and the choice as A,B,C,D.
            for (char c : taps[i].toCharArray()) letters.getChildAt(c - 'A').findViewById(R.id.tv_tv).performClick();
        }
        assertEquals("A,B,C,D", text(items.getChildAt(4), R.id.tv_chose));
        dati.findViewById(R.id.tv_tijiao_shijuan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();   // "提交试卷"
        waitFor(dati::isFinishing);

        JSONObject mine = post(server, token, "tkapi/MyTk/myTest");
        // The handed-in card comes first among the user's cards on the server.
        assertEquals("口腔执业医师答题卡（第一次月考）", mine.getJSONObject("data").getJSONArray("cards").getJSONObject(0).getString("paper_name"));
        // Activities built separately do not pass results to each other, so the answer screen's
        // result is delivered to the list by hand.
        shadowOf(list).receiveResult(sit, Activity.RESULT_OK, shadowOf(dati).getResultIntent());
        // The list is laid out again on each poll, so the rebound row shows its new button text.
        waitFor(() -> { layout(cards, 1920); return "查看解析".equals(text(cards.getChildAt(0), R.id.tv_btn)); });
        cards.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        Activity result = Robolectric.buildActivity(Activity_DaTiKa_Result.class, started(list, Activity_DaTiKa_Result.class)).setup().get();
        waitFor(() -> !text(result, R.id.tv_zongfen).isEmpty());
        // Of the four single answers B C A A against the key B C B A, the third is wrong and the
        // multiple choice is right, so 4 of 5 are correct, which gives 80%.
        assertEquals("5", text(result, R.id.tv_defen));
        assertEquals("6", text(result, R.id.tv_zongfen));
        assertEquals("总题数: 5道", text(result, R.id.tv_zongtishu));
        assertEquals("正确率: 80%", text(result, R.id.tv_zhengquelv));
    }
}
