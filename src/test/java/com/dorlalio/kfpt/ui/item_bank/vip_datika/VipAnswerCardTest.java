/*
 * Robolectric test for the VIP answer cards. It lists the subject's three cards, opens the first,
 * picks one option per question, hands the card in through the confirmation dialog, and opens the
 * result screen for exam 2601 to check the tallies. Each screen after the list is built from the
 * intent the previous one started, and the login and direction stored in UserData are shared by
 * all of them.
 */
package com.dorlalio.kfpt.ui.item_bank.vip_datika;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** VIP answer cards (api/Examnew): the subject's cards, filling one in, handing it in, its result. */
@RunWith(RobolectricTestRunner.class)
public class VipAnswerCardTest {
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
    public void fillInHandInAndSeeTheResult() {
        deviceId();
        login(server);
        UserData.set_fangxiang(RuntimeEnvironment.getApplication(), "18");
        Activity cards = Robolectric.buildActivity(Activity_TiKu_Vip.class).setup().get();
        ListView list = cards.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("口腔执业医师答题卡（第一次月考）", text(list.getAdapter().getView(0, null, list), R.id.tv_name));
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.tv_weikaishi).getVisibility());
        // A null view at position 0 fires the item listener for the first card.
        list.performItemClick(null, 0, 0);
        waitFor(() -> shadowOf(cards).peekNextStartedActivity() != null);
        Intent sit = shadowOf(cards).getNextStartedActivity();
        assertEquals(Activity_Chose_List.class.getName(), sit.getComponent().getClassName());

        Activity card = Robolectric.buildActivity(Activity_Chose_List.class, sit).setup().get();
        ListView questions = card.findViewById(R.id.listview);
        // The card is expected to hold five questions, one row each.
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 5);
        int[] picks = {1, 2, 0, 0, 0};   // B C A A A; the key is B C B A A,B,C,D
        // Compared with the key, questions 1, 2 and 4 match and question 3 does not. Question 5
        // has four right options, so picking only A counts as wrong, which gives the 3 right and 2
        // wrong asserted below.
        for (int i = 0; i < picks.length; i++) {
            // Each row is built through getView outside any layout. Its options grid is then
            // clicked at the picked index, with the option view from the grid's own adapter.
            GridView options = questions.getAdapter().getView(i, null, questions).findViewById(R.id.grid_view);
            options.performItemClick(options.getAdapter().getView(picks[i], null, options), picks[i], 0);
        }
        card.findViewById(R.id.tv_tijiao).performClick();
        // The submit tap opens a confirmation dialog, and its yes button sends the answers, after
        // which the card screen finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(card::isFinishing);

        // The result screen is built without an intent, so the exam id 2601 is stored in UserData
        // first.
        UserData.set_exam_id(cards, "2601");
        Activity result = Robolectric.buildActivity(Activity_Test_Result.class).setup().get();
        waitFor(() -> !text(result.getWindow().getDecorView(), R.id.tv_true).isEmpty());
        assertEquals("习题共 5道", text(result.getWindow().getDecorView(), R.id.tv_zongshu));
        assertEquals("正确 3道", text(result.getWindow().getDecorView(), R.id.tv_true));
        assertEquals("错误 2道", text(result.getWindow().getDecorView(), R.id.tv_wrong));
        // text_progres is expected to show 3, the same count as the right answers.
        assertEquals("3", text(result.getWindow().getDecorView(), R.id.text_progres));
    }
}
