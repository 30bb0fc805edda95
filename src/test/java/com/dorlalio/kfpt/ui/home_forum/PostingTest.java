/*
 * These Robolectric tests publish forum content as a logged-in user and check it on the server.
 * One test writes a post with one picked picture, then finds it in the forum's open section on
 * MainActivity. The other fills a case report's two server-defined fields and checks that they
 * come back as the post's tags. The post helper queries the server with the token that login
 * stored in UserData.
 */
package com.dorlalio.kfpt.ui.home_forum;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.ui.others.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** Writing a post with a picture and finding it in the forum, and a case report with its fields. */
@RunWith(RobolectricTestRunner.class)
public class PostingTest {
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

    @Before
    public void signedIn() {
        Application app = RuntimeEnvironment.getApplication();
        deviceId();
        UserData.set_quanxian_tishi(app, "1");
        UserData.set_tikufangxiang_second(app, "18");
        UserData.setUserSource(app, "2");
        // Granting storage read access up front lets picture picking start without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        login(server);
    }

    @Test
    public void postWithAPictureShowsInTheForumsOpenSection() throws Exception {
        Activity_Posting posting = Robolectric.buildActivity(Activity_Posting.class).setup().get();
        ((EditText) posting.findViewById(R.id.ed_title)).setText("口腔实习的第一天");
        ((EditText) posting.findViewById(R.id.ed_content)).setText("今天第一次独立完成了根管治疗。");
        GridView pictures = posting.findViewById(R.id.gridview_picture);
        // Cell 0 is tapped to start picking a picture; the picker intent is read back on the next
        // line.
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        Intent pick = shadowOf(posting).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png");
        // A real 8×8 PNG is written so that the app decodes an actual image file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Robolectric does not return results by itself, so a file Uri for the temp image is
        // delivered here as the picker's answer.
        shadowOf(posting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The counter reads "1/6" once the picture is accepted: 1 chosen out of 6 allowed.
        waitFor(() -> "1/6".equals(text(posting.getWindow().getDecorView(), R.id.tv_chose_count)));

        posting.findViewById(R.id.textTitleRight).performClick();
        // The posting screen finishing marks the post as sent.
        waitFor(posting::isFinishing);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        Fragment forum = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof Fragment_LunTan) forum = f;
        ListView posts = forum.getView().findViewById(R.id.listview);
        // The default section shows three posts; this wait must finish before switching sections.
        waitFor(() -> posts.getCount() == 3);
        forum.getView().findViewById(R.id.ly_casual_xuanfu).performClick();
        // two header rows, then the newest post first
        waitFor(() -> posts.getCount() >= 5 && "口腔实习的第一天".equals(text(posts.getAdapter().getView(2, null, posts), R.id.tv_title)));
        View newest = posts.getAdapter().getView(2, null, posts);
        assertEquals("今天第一次独立完成了根管治疗。", text(newest, R.id.tv_content));
        // The server's list of the user's posts is expected to have the new post first, with
        // exactly one stored image.
        JSONArray images = post("api/Tribune/myPost").getJSONObject("data").getJSONArray("lists").getJSONObject(0).getJSONArray("images");
        assertEquals(1, images.length());
    }

    @Test
    public void caseReportSendsItsFieldsAsThePostsTags() throws Exception {
        Activity_Case_Report report = Robolectric.buildActivity(Activity_Case_Report.class).setup().get();
        ViewGroup fields = report.findViewById(R.id.ly_tag);
        // The two fields come from the server, so the form fills in asynchronously.
        waitFor(() -> fields.getChildCount() == 2);
        assertEquals("年龄", text(fields.getChildAt(0), R.id.tv_tagname));
        ((EditText) fields.getChildAt(0).findViewById(R.id.ed_tagcontent)).setText("35");
        fields.getChildAt(1).findViewById(R.id.tv_tagcontent).performClick();
        // Confirming the picker without changing it gives "男", which is also asserted as the
        // second tag's value.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("男", text(fields.getChildAt(1), R.id.tv_tagcontent));
        ((EditText) report.findViewById(R.id.ed_title)).setText("下颌阻生智齿拔除病例");
        ((EditText) report.findViewById(R.id.ed_content)).setText("患者反复冠周炎，全景片示近中阻生。");
        report.findViewById(R.id.textTitleRight).performClick();
        waitFor(report::isFinishing);

        JSONObject mine = post("api/Tribune/myPost").getJSONObject("data").getJSONArray("lists").getJSONObject(0);
        JSONArray tags = mine.getJSONArray("tags");
        // Tags keep the form's order: the age field first, then the picked value.
        assertEquals("年龄", tags.getJSONObject(0).getString("name"));
        assertEquals("35", tags.getJSONObject(0).getString("value"));
        assertEquals("男", tags.getJSONObject(1).getString("value"));
    }

    private static JSONObject post(String path) {
        // The token is the one login stored during signedIn.
        return AppTestSupport.post(server, UserData.getUserToken(RuntimeEnvironment.getApplication()), path);
    }
}
