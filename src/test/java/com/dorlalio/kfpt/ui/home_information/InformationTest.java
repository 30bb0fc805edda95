/*
 * Checks the information tab of the main screen and the path from an article to its details. The
 * test writes user settings, builds MainActivity, waits for its six-page pager, and finds the
 * information fragment among the activity's fragments. It then reads the category tabs and the
 * first page's article list. Tapping the first article must start the details activity with that
 * article's id. Building that activity from the captured intent shows the title and passes the
 * body to a WebView as HTML data.
 */
package com.dorlalio.kfpt.ui.home_information;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.layout;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.ui.others.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The information tab's categories and articles and an article's details, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {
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
    public void informationTabShowsCategoriesAndArticlesAndOpensAnArticle() {
        Application app = RuntimeEnvironment.getApplication();
        deviceId();
        // These UserData values are written to the application before MainActivity is built, so
        // they are in place from its first creation.
        UserData.set_quanxian_tishi(app, "1");
        UserData.set_tikufangxiang_second(app, "18");
        UserData.setUserSource(app, "2");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager shell = main.findViewById(R.id.viewpager);
        // An adapter with six pages is taken as the sign that the main shell has finished setting
        // up its tabs.
        waitFor(() -> shell.getAdapter() != null && shell.getAdapter().getCount() == 6);
        Fragment info = null;
        // The loop keeps the last Fragment_Information it finds. If none is found, info stays null
        // and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof Fragment_Information) info = f;
        RecyclerView tabs = info.getView().findViewById(R.id.rc_tabs);
        ViewPager pages = info.getView().findViewById(R.id.viewPager);
        waitFor(() -> tabs.getAdapter() != null && pages.getAdapter() != null);
        // The RecyclerView is laid out first because it has child views only after layout, and the
        // checks below read them through getChildAt.
        layout(tabs, 200);
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertEquals("全部", text(tabs.getChildAt(0), R.id.tv_tagname));
        assertEquals("考试动态", text(tabs.getChildAt(1), R.id.tv_tagname));
        assertEquals("备考指导", text(tabs.getChildAt(2), R.id.tv_tagname));

        // Child fragment 0 is taken as the page of the first tab, the one checked above at
        // position 0.
        Fragment all = info.getChildFragmentManager().getFragments().get(0);
        ListView articles = all.getView().findViewById(R.id.listview);
        waitFor(() -> articles.getAdapter() != null && articles.getCount() == 2);
        // The first row is kept because performItemClick below needs it as the clicked view.
        View first = articles.getAdapter().getView(0, null, articles);
        assertEquals("牙体解剖高频考点汇总", text(first, R.id.tv_title));
        assertEquals("2027年口腔执业医师考试报名时间公布", text(articles.getAdapter().getView(1, null, articles), R.id.tv_title));

        // The row is clicked with position 0 and id 0. Robolectric records the started intent
        // instead of launching it, so the intent is read from the shadow.
        articles.performItemClick(first, 0, 0);
        Intent toDetails = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Information_Details.class.getName(), toDetails.getComponent().getClassName());
        // The first article in the list carries id 802.
        assertEquals("802", toDetails.getStringExtra("id"));
        Activity_Information_Details details = Robolectric.buildActivity(Activity_Information_Details.class, toDetails).setup().get();
        TextView title = details.findViewById(R.id.tv_bigtitle);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("牙体解剖高频考点汇总", title.getText().toString());
        // The body reaches the WebView through loadDataWithBaseURL, so the shadow's record of that
        // call holds the HTML that was passed in.
        String html = shadowOf((WebView) details.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("牙体解剖每年约占8分，重点掌握各牙的解剖特征。"));
    }
}
