/*
 * Robolectric tests for the pre-exam predicted papers. The class seeds a copy of the paper data
 * with one extra set of 21 papers, serves that copy from an AppServer, and deletes it afterwards.
 * One test walks from the set list to a set's papers, answers a free paper and reads the score on
 * the result screen, building each next screen from the intent the previous one started. The other
 * test checks that loading more papers appends only the 21st paper after a first page of 20.
 */
package com.dorlalio.kfpt.ui.item_bank.kaoqianyati;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.started;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_MoNi_Pager_Result;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_Test_DaTi;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.nio.file.Path;
import java.time.Duration;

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
    private static Path data;

    /** The server's data with a set 2646 of 21 free papers, so its paper list has a second page. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Each appended row begins with a comma, which joins it to the entries already in
        // tk_papers.json. The set lists papers 2701 to 2721 by id.
        StringBuilder rows = new StringBuilder(",{\"id\":\"2646\",\"kind\":\"yati\",\"purpose\":\"set\",\"subject_id\":\"18\",\"name\":\"押题大套卷\",\"papers\":[");
        // The separator is skipped for i = 1, giving "2701","2702",…,"2721".
        for (int i = 1; i <= 21; i++) rows.append(i > 1 ? "," : "").append('"').append(2700 + i).append('"');
        rows.append("]}");
        for (int i = 1; i <= 21; i++) {
            // Each paper belongs to set 2646, has a limited_time of 45 and holds the single
            // question 9001.
            rows.append(",{\"id\":\"").append(2700 + i).append("\",\"kind\":\"paper\",\"subject_id\":\"18\",\"yati_id\":\"2646\",\"name\":\"押题卷")
                    .append(i).append("\",\"limited_time\":\"45\",\"questions\":[\"9001\"]}");
        }
        data = AppTestSupport.seedCopyWith("tk_papers.json", rows);
        server = AppServer.start(0, data);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        System.clearProperty("kfpt.base_url");
        // The seeded copy is removed only after the server reading it has stopped.
        AppTestSupport.deleteSeedCopy(data);
    }

    /**
     * Shared by both tests. It returns the screen's list once its adapter reports exactly the
     * given count, so later clicks land on loaded rows.
     */
    static ListView list(Activity a, int rows) {
        ListView l = a.findViewById(R.id.listview);
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() == rows);
        return l;
    }

    @Test
    public void setPapersSitAFreeOne() {
        deviceId();
        login(server);
        // The set list depends on this direction, and the test expects exactly one set for
        // direction 18.
        UserData.set_fangxiang(RuntimeEnvironment.getApplication(), "18");
        Activity sets = Robolectric.buildActivity(Activity_KaoQianYaTi_01.class).setup().get();
        // performItemClick with a null view fires the list's item listener for position 0 without
        // needing a laid-out row.
        list(sets, 1).performItemClick(null, 0, 0);

        // started() supplies the intent the set screen launched, so the paper screen receives
        // whatever extras the click put in it.
        Activity papers = Robolectric.buildActivity(Activity_KaoQianYaTi_02.class, started(sets, Activity_KaoQianYaTi_02.class)).setup().get();
        list(papers, 2).performItemClick(null, 0, 0);   // 考前押题卷A, free; B is sold

        FragmentActivity dati = Robolectric.buildActivity(Activity_Test_DaTi.class, started(papers, Activity_Test_DaTi.class)).setup().get();
        AppTestSupport.answerAndHandIn(dati, 2, 0, 1);   // C A B, all right

        Activity result = Robolectric.buildActivity(Activity_MoNi_Pager_Result.class, started(dati, Activity_MoNi_Pager_Result.class)).setup().get();
        waitFor(() -> ((TextView) result.findViewById(R.id.tv_defen)).getText().length() > 0);
        // Three right answers give a score of 3 out of a total of 3.
        assertEquals("3", ((TextView) result.findViewById(R.id.tv_defen)).getText().toString());
        assertEquals("3", ((TextView) result.findViewById(R.id.tv_zongfen)).getText().toString());
    }

    /** A plain footer, as the pull-up gesture shows one. */
    static class Footer extends SimpleComponent implements RefreshFooter {
        Footer(Context c) {
            // The null attribute set and zero style give the footer default settings.
            super(c, null, 0);
        }
    }

    @Test
    public void loadMoreAddsTheSecondPageOnce() {
        deviceId();
        login(server);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_KaoQianYaTi_02.class).putExtra("yati_id", "2646");
        Activity papers = Robolectric.buildActivity(Activity_KaoQianYaTi_02.class, open).setup().get();
        // The first page shows 20 of the set's 21 papers.
        ListView l = list(papers, 20);
        SmartRefreshLayout sm = papers.findViewById(R.id.sm_ly);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the first load's finishLoadMore has run
        sm.setRefreshFooter(new Footer(papers));   // the layout loads more only with a footer
        // autoLoadMore runs the same load-more path a pull-up gesture would.
        sm.autoLoadMore();
        // The wait ends on any change, so a page loaded twice would show 40 rows and fail the
        // assertion below rather than keep waiting.
        waitFor(() -> l.getAdapter().getCount() != 20);
        assertEquals(21, l.getAdapter().getCount());   // the 21st paper, not the first 20 again
    }
}
