package com.dorlalio.kfpt.questionbank.ui.testpaper;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    static Intent next(Activity from, Class<?> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void modulePaperInfoAnswerHandInResult() {
        deviceId();
        login(server);
        Activity list = Robolectric.buildActivity(Activity_HengXiangMoKuai_PaperList.class,
                new Intent().putExtra("titlename", "模拟试卷").putExtra("id", "2651")).setup().get();
        ListView papers = list.findViewById(R.id.listview_testpaper);
        waitFor(() -> papers.getAdapter() != null && papers.getAdapter().getCount() == 2);
        View row = papers.getAdapter().getView(0, null, papers);
        assertEquals("口腔执业医师模拟试卷（一）", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0人已答题", ((TextView) row.findViewById(R.id.tv_peoplecount)).getText().toString());
        papers.performItemClick(row, 0, 0);

        Activity info = Robolectric.buildActivity(Activity_TestPaperInfo.class, next(list, Activity_TestPaperInfo.class)).setup().get();
        waitFor(() -> "点击开始答题".equals(text(info, R.id.tv_button)));
        assertEquals("共4题  |  总分:4  |  及格分:3", text(info, R.id.tv_papershuoming));
        info.findViewById(R.id.tv_button).performClick();

        FragmentActivity dati = Robolectric.buildActivity(Activity_Test_DaTi.class, next(info, Activity_Test_DaTi.class)).setup().get();
        ViewPager pager = dati.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        int[] picks = {1, 2, 0, 0};   // B C A A; the key is B C B A
        for (int i = 0; i < picks.length; i++) {
            pager.setCurrentItem(i);
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            waitFor(() -> page.findViewById(R.id.recylerview) != null && ((RecyclerView) page.findViewById(R.id.recylerview)).getAdapter() != null);
            RecyclerView options = page.findViewById(R.id.recylerview);
            if (i == 0) assertEquals("恒牙中牙根最长的是", ((TextView) page.findViewById(R.id.tv_danxuan_tigan)).getText().toString().trim());
            layout(options);
            options.getChildAt(picks[i]).findViewById(R.id.ly_border).performClick();
        }
        dati.findViewById(R.id.ly_tijiao_shijuan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        Activity result = Robolectric.buildActivity(Activity_MoNi_Pager_Result.class, next(dati, Activity_MoNi_Pager_Result.class)).setup().get();
        waitFor(() -> !text(result, R.id.tv_defen).isEmpty());
        assertEquals("3", text(result, R.id.tv_defen));
        assertEquals("4", text(result, R.id.tv_zongfen));
        assertEquals("正确率:75%", text(result, R.id.tv_zhengquelv).replace(" ", ""));

        Activity again = Robolectric.buildActivity(Activity_HengXiangMoKuai_PaperList.class,
                new Intent().putExtra("titlename", "模拟试卷").putExtra("id", "2651")).setup().get();
        ListView papers2 = again.findViewById(R.id.listview_testpaper);
        waitFor(() -> papers2.getAdapter() != null);
        assertEquals("1人已答题", ((TextView) papers2.getAdapter().getView(0, null, papers2).findViewById(R.id.tv_peoplecount)).getText().toString());
    }
}
