/*
 * Follows a paper from a module list to its graded analysis. Module 2651 lists two papers and a
 * paper set. The set's list leads to a paper's info, then to the answering screen, where three
 * options are picked and the paper is handed in through a confirmation dialog. The test then
 * checks the result screen's score, opens the analysis pages, and reopens a set list to see the
 * answer count rise. Each next screen is built from the intent the previous one started, fetched
 * through started(...).
 */
package com.dorlalio.kfpt.questionbank.ui.testpaper;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.started;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.ui.hengxiang_mokuai.Activity_HengXiangMoKuai_PaperList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** Papers of a question-bank module: the list, a paper's info, answering it, handing it in and its result. */
@RunWith(RobolectricTestRunner.class)
public class TestPaperTest {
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
     * Waits until the paper list holds exactly the given number of rows, so a partial load never
     * passes.
     */
    static ListView papers(Activity a, int rows) {
        ListView list = a.findViewById(R.id.listview_testpaper);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    /**
     * Builds row i with no view to reuse and reads one TextView by id, which works without laying
     * the list out.
     */
    static String row(ListView list, int i, int id) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void moduleSetPaperInfoAnswerResultAndAnalysis() {
        deviceId();
        login(server);
        Activity module = Robolectric.buildActivity(Activity_HengXiangMoKuai_PaperList.class,
                new Intent().putExtra("titlename", "模拟试卷").putExtra("id", "2651")).setup().get();
        ListView list = papers(module, 3);   // two papers and a paper set
        assertEquals("口腔执业医师模拟试卷（一）", row(list, 0, R.id.tv_name));
        assertEquals("2套试卷", row(list, 2, R.id.tv_papercount));
        // Position 2 is the paper-set row.
        list.performItemClick(null, 2, 0);

        Activity set = Robolectric.buildActivity(Activity_TaoJuanList.class, started(module, Activity_TaoJuanList.class)).setup().get();
        ListView setPapers = papers(set, 2);
        assertEquals("试卷数量：2", text(set, R.id.tv_num));
        // No one has answered the set's first paper before this test.
        assertEquals("0人已答题", row(setPapers, 0, R.id.tv_peoplecount));
        setPapers.performItemClick(null, 0, 0);

        Activity info = Robolectric.buildActivity(Activity_TestPaperInfo.class, started(set, Activity_TestPaperInfo.class)).setup().get();
        // The button label appears once the paper info has loaded, so the test waits for it before
        // reading the summary.
        waitFor(() -> "点击开始答题".equals(text(info, R.id.tv_button)));
        // Three questions, a total of 3 and a pass mark of 2.
        assertEquals("共3题  |  总分:3  |  及格分:2", text(info, R.id.tv_papershuoming));
        info.findViewById(R.id.tv_button).performClick();

        FragmentActivity dati = Robolectric.buildActivity(Activity_Test_DaTi.class, started(info, Activity_Test_DaTi.class)).setup().get();
        ViewPager pager = dati.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        int[] picks = {1, 0, 0};   // B A A; the key is B B A
        for (int i = 0; i < picks.length; i++) {
            // The pager moves to each page before its fragment view is read, and the wait then
            // covers its options list appearing.
            pager.setCurrentItem(i);
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            waitFor(() -> page.findViewById(R.id.recylerview) != null && ((RecyclerView) page.findViewById(R.id.recylerview)).getAdapter() != null);
            RecyclerView options = page.findViewById(R.id.recylerview);
            layout(options, 1920);
            if (i == 0) assertEquals("恒牙中牙根最长的是", ((TextView) page.findViewById(R.id.tv_danxuan_tigan)).getText().toString().trim());
            // picks[i] is an option index, where 0 is A and 1 is B.
            options.getChildAt(picks[i]).findViewById(R.id.ly_border).performClick();
        }
        dati.findViewById(R.id.ly_tijiao_shijuan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        Activity result = Robolectric.buildActivity(Activity_MoNi_Pager_Result.class, started(dati, Activity_MoNi_Pager_Result.class)).setup().get();
        waitFor(() -> !text(result, R.id.tv_defen).isEmpty());
        // Against the key B B A, the picks B A A get questions 1 and 3 right, giving 2 out of 3.
        assertEquals("2", text(result, R.id.tv_defen));
        assertEquals("3", text(result, R.id.tv_zongfen));
        // 2 out of 3 is 66.67 percent and is shown as 66, with spaces removed before the
        // comparison.
        assertEquals("正确率:66%", text(result, R.id.tv_zhengquelv).replace(" ", ""));
        result.findViewById(R.id.tv_all).performClick();

        FragmentActivity analysis = Robolectric.buildActivity(Activity_Test_JieXi.class, started(result, Activity_Test_JieXi.class)).setup().get();
        ViewPager pages = analysis.findViewById(R.id.viewpager);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);

        // Opened directly with id 2641, this set list expects 1 answerer on its first paper, where
        // the set list above showed 0 before the hand-in.
        Activity again = Robolectric.buildActivity(Activity_TaoJuanList.class, new Intent().putExtra("titlename", "冲刺套卷").putExtra("id", "2641")).setup().get();
        assertEquals("1人已答题", row(papers(again, 2), 0, R.id.tv_peoplecount));
    }
}
