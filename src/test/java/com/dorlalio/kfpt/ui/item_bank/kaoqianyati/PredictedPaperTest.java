package com.dorlalio.kfpt.ui.item_bank.kaoqianyati;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.started;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_MoNi_Pager_Result;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_Test_DaTi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Pre-exam predicted papers: the sets, a set's papers, sitting a free one and its result. */
@RunWith(RobolectricTestRunner.class)
public class PredictedPaperTest {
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

    static ListView list(Activity a, int rows) {
        ListView l = a.findViewById(R.id.listview);
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() == rows);
        return l;
    }

    @Test
    public void setPapersSitAFreeOne() {
        deviceId();
        login(server);
        UserData.set_fangxiang(RuntimeEnvironment.getApplication(), "18");
        Activity sets = Robolectric.buildActivity(Activity_KaoQianYaTi_01.class).setup().get();
        list(sets, 1).performItemClick(null, 0, 0);

        Activity papers = Robolectric.buildActivity(Activity_KaoQianYaTi_02.class, started(sets, Activity_KaoQianYaTi_02.class)).setup().get();
        list(papers, 2).performItemClick(null, 0, 0);   // 考前押题卷A, free; B is sold

        FragmentActivity dati = Robolectric.buildActivity(Activity_Test_DaTi.class, started(papers, Activity_Test_DaTi.class)).setup().get();
        AppTestSupport.answerAndHandIn(dati, 2, 0, 1);   // C A B, all right

        Activity result = Robolectric.buildActivity(Activity_MoNi_Pager_Result.class, started(dati, Activity_MoNi_Pager_Result.class)).setup().get();
        waitFor(() -> ((TextView) result.findViewById(R.id.tv_defen)).getText().length() > 0);
        assertEquals("3", ((TextView) result.findViewById(R.id.tv_defen)).getText().toString());
        assertEquals("3", ((TextView) result.findViewById(R.id.tv_zongfen)).getText().toString());
    }
}
