/*
 * Tests the question-bank tab, Fragment_TiKu, in a bare FragmentActivity against a local AppServer
 * reached through kfpt.base_url; a login and subject 17/18 are stored before each test. tab adds
 * the fragment and waits until the module grid exists and some visible text equals the given
 * string. It then lays the window out 4000 pixels tall so that off-screen rows also have views.
 * texts gathers visible strings recursively, and module finds the view a user would tap by its
 * text. The tests read the started intents to check where each tap leads, and AnswerCardPaperTest
 * reuses tab and module.
 */
package com.dorlalio.kfpt.questionbank.ui;

import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.questionbank.ui.hengxiang_mokuai.Activity_HengXiangMoKuai_PaperList;
import com.dorlalio.kfpt.questionbank.ui.highfrequency.Activity_HighFrequency;
import com.dorlalio.kfpt.questionbank.ui.meiriyilian.Activity_DayPractice;
import com.dorlalio.kfpt.questionbank.ui.mokaodasai.Activity_MoKaoDaSai;
import com.dorlalio.kfpt.questionbank.ui.passmustdo.Activity_PassMustDo;
import com.dorlalio.kfpt.questionbank.ui.recite_testsite.Activity_ReciteTestSite;
import com.dorlalio.kfpt.questionbank.ui.shoucang_biji.Activity_ShouCangAndBiJi;
import com.dorlalio.kfpt.questionbank.ui.skill.ActivitySkill;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TestPaperInfo;
import com.dorlalio.kfpt.questionbank.ui.tixinglianxi.Activity_TiXingLianXi;
import com.dorlalio.kfpt.questionbank.ui.wodecuoti.Activity_WoDeCuoTi;
import com.dorlalio.kfpt.questionbank.ui.wodekaoshi.Activity_WoDeKaoShi;
import com.dorlalio.kfpt.questionbank.ui.zhangjielianxi.Activity_ZhangJieLianXi;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The question-bank tab (Fragment_TiKu) built from Home/indexHome: top bar, banners, notices, module grid. */
@RunWith(RobolectricTestRunner.class)
public class TiKuTabTest {
    private static AppServer server;
    /**
     * Set anew for each test by logIn, and checked against the server after a subject switch.
     */
    private String token;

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

    @Before
    public void logIn() {
        AppTestSupport.deviceId();
        token = AppTestSupport.login(server);
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
    }

    static List<String> texts(View v, List<String> out) {
        // Only the view's own visibility is checked, so a visible TextView under a hidden parent
        // is still collected.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        // Walks the children depth-first and in order, appending to out, which is also the return
        // value.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    public static FragmentActivity tab(String shows) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Fragment_TiKu()).commitNow();
        // contains compares whole strings, so shows must equal one visible text exactly.
        waitFor(() -> host.findViewById(R.id.rc_card) != null && texts(host.getWindow().getDecorView(), new ArrayList<>()).contains(shows));
        // The tall layout gives every row of the tab a view before tests look rows up.
        layout(host.getWindow().getDecorView(), 4000);
        return host;
    }

    /** The view on the tab that a user taps: the module titled title, or the row of the paper named so. */
    public static View module(FragmentActivity host, String title) {
        // Called before each lookup, because every caller taps the returned view at once.
        AppTestSupport.tapGuard();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT also matches views whose text only contains title, ignoring case,
        // so the id checks below decide which match is used.
        host.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.getId() == R.id.tv_title) return ((View) v.getParent().getParent());   // ly_monikaoshi
            if (v.getId() == R.id.tv_name2) return (View) v.getParent();   // ly_root2
        }
        // Neither a module title nor a paper row carries this text.
        throw new AssertionError(title);
    }

    @Test
    public void tabShowsSubjectVipNoticesBannersAndSwitchingSubjectReloadsIt() throws Exception {
        FragmentActivity host = tab("口腔解剖生理学");
        List<String> shown = texts(host.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("口腔执业医师") && shown.contains("题型练习") && shown.contains("牙体牙髓病学"));
        // The day counts vary, so they are matched by pattern.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("距离会员到期还有\\d+天")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("距离考试还有\\d+天 各位同学请做好准备哦！")));

        ViewPager banner = (ViewPager) ((ViewGroup) host.findViewById(R.id.banner_card)).getChildAt(0);
        assertEquals(6, banner.getAdapter().getCount());   // two banners, three copies for wrapping
        layout(banner, 4000);
        // The first page of the banner opens the VIP centre.
        banner.getChildAt(0).performClick();
        Intent vip = shadowOf(host).getNextStartedActivity();
        assertEquals(Activity_VipCenter.class.getName(), vip.getComponent().getClassName());

        // A fresh tapGuard before the second tap of this test.
        AppTestSupport.tapGuard();
        host.findViewById(R.id.ly_switch_major).performClick();
        // The subject picker is a PopupWindow, read back through the application's shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView majors = pop.getContentView().findViewById(R.id.recylerview);
        layout(majors, 4000);
        majors.getChildAt(0).findViewById(R.id.textview).performClick();   // 口腔助理医师, subject 24
        // Waits for the reload: the new subject's name shows, and a chapter of the old subject is
        // gone.
        waitFor(() -> texts(host.getWindow().getDecorView(), new ArrayList<>()).contains("口腔助理医师")
                && !texts(host.getWindow().getDecorView(), new ArrayList<>()).contains("牙体牙髓病学"));
        shown = texts(host.getWindow().getDecorView(), new ArrayList<>());
        // After the switch, the VIP countdown line is no longer shown.
        assertTrue(shown.toString(), shown.contains("口腔解剖生理学") && shown.stream().noneMatch(t -> t.startsWith("距离会员到期")));
        JSONObject user = post(server, token, "api/User/getUserInfo").getJSONObject("data");
        // The switch was saved on the server: first level 22, second level 24.
        assertEquals("22", user.getString("subject"));
        assertEquals("24", user.getString("subject2"));
    }

    @Test
    public void eachGridItemOpensItsScreen() throws Exception {
        // Insertion order makes the taps follow this list; each entry maps a grid label to the
        // screen it must start.
        Map<String, Class<?>> expected = new LinkedHashMap<>();
        expected.put("每日一练", Activity_DayPractice.class);
        expected.put("章节练习", Activity_ZhangJieLianXi.class);
        expected.put("模拟考试", Activity_MoKaoDaSai.class);
        expected.put("题型练习", Activity_TiXingLianXi.class);
        expected.put("技能训练", ActivitySkill.class);
        expected.put("高频考点", Activity_HighFrequency.class);
        expected.put("背考点", Activity_ReciteTestSite.class);
        expected.put("通关必做", Activity_PassMustDo.class);
        expected.put("我的错题", Activity_WoDeCuoTi.class);
        expected.put("收藏笔记", Activity_ShouCangAndBiJi.class);
        expected.put("我的考试", Activity_WoDeKaoShi.class);
        expected.put("模拟试卷", Activity_TestPaperInfo.class);
        FragmentActivity host = tab("题型练习");
        RecyclerView grid = host.findViewById(R.id.rc_card);
        for (Map.Entry<String, Class<?>> e : expected.entrySet()) {
            View item = null;
            // Scans every grid child; when several match the label, the last match is the one
            // tapped.
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (texts(grid.getChildAt(i), new ArrayList<>()).contains(e.getKey())) item = grid.getChildAt(i);
            }
            AppTestSupport.tapGuard();
            item.findViewById(R.id.ly_father).performClick();
            Intent[] next = new Intent[1];
            // Polls until a started intent is recorded, then keeps it.
            waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
            // The label serves as the failure message, so a mismatch names the item.
            assertEquals(e.getKey(), e.getValue().getName(), next[0].getComponent().getClassName());
        }
    }

    @Test
    public void modulePapersOpenFromItsNavItsRowsAndTheListItem() {
        FragmentActivity host = tab("模块试卷");
        // Tapping the module opens its paper list with module id 2651.
        module(host, "模块试卷").performClick();
        Intent nav = AppTestSupport.started(host, Activity_HengXiangMoKuai_PaperList.class);
        assertEquals("2651", nav.getStringExtra("id"));
        ListView papers = Robolectric.buildActivity(Activity_HengXiangMoKuai_PaperList.class, nav).setup().get().findViewById(R.id.listview_testpaper);
        // Waits for the list to fill; three papers are expected.
        waitFor(() -> papers.getAdapter() != null && papers.getAdapter().getCount() == 3);

        // A paper row shown on the tab opens that paper's info screen directly.
        module(host, "口腔执业医师模拟试卷（二）").performClick();
        assertEquals("2612", AppTestSupport.started(host, Activity_TestPaperInfo.class).getStringExtra("test_id"));

        RecyclerView grid = host.findViewById(R.id.rc_card);
        View item = null;
        // Found the same way as in the grid test: the last grid child carrying the label.
        for (int i = 0; i < grid.getChildCount(); i++) if (texts(grid.getChildAt(i), new ArrayList<>()).contains("试卷列表")) item = grid.getChildAt(i);
        AppTestSupport.tapGuard();
        item.findViewById(R.id.ly_father).performClick();
        Intent list = AppTestSupport.started(host, Activity_HengXiangMoKuai_PaperList.class);
        ListView given = Robolectric.buildActivity(Activity_HengXiangMoKuai_PaperList.class, list).setup().get().findViewById(R.id.listview_testpaper);
        // There is no wait here: this list holds its three papers right after setup, unlike the
        // module's list above.
        assertEquals(3, given.getAdapter().getCount());
        // The adapter renders row 2 directly, without a parent layout, so its name can be read.
        assertEquals("2027口腔执业医师冲刺套卷", AppTestSupport.text(given.getAdapter().getView(2, null, given), R.id.tv_name));
    }
}
