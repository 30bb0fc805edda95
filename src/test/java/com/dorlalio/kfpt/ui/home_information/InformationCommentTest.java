/*
 * Drives the article details screen from a comment to a stored like, against one server started
 * for the class. Its address is put in a system property before any activity is built and cleared
 * after the class. The test logs in, opens article 801, posts a comment through the input box and
 * send button, and checks that the new row shows zero likes. It then taps the row's like area,
 * waits for the count to reach 1, and builds a second details activity from the same intent to see
 * the count again.
 */
package com.dorlalio.kfpt.ui.home_information;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Commenting on an article and liking the new comment. */
@RunWith(RobolectricTestRunner.class)
public class InformationCommentTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 is passed in, and the address actually used is read back through baseUrl().
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("kfpt.base_url");
    }

    @Test
    public void newCommentCanBeLiked() {
        deviceId();
        login(server);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_Information_Details.class).putExtra("id", "801");
        Activity_Information_Details details = Robolectric.buildActivity(Activity_Information_Details.class, open).setup().get();
        // A non-empty title is taken as the sign that the article's request has returned, so the
        // comment is typed only into a loaded screen.
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_bigtitle)).getText().length() > 0);
        ((EditText) details.findViewById(R.id.ed_pinluncontent)).setText("报名别错过时间");
        details.findViewById(R.id.tv_pinlun).performClick();
        ListView comments = details.findViewById(R.id.lv_pinlun);
        // The list starts with no adapter, so both conditions are checked. Exactly one row after
        // posting one comment means the article had none before.
        waitFor(() -> comments.getAdapter() != null && comments.getCount() == 1);
        // Rows are built straight from the adapter with a null convertView rather than read from
        // the list's children.
        View row = comments.getAdapter().getView(0, null, comments);
        assertEquals("报名别错过时间", text(row, R.id.tv_content));
        assertEquals("0", text(row, R.id.tv_shuliang));

        row.findViewById(R.id.ly_zan).performClick();
        // The row is rebuilt on every poll, because the row above was made once and keeps the text
        // it was given then.
        waitFor(() -> "1".equals(text(comments.getAdapter().getView(0, null, comments), R.id.tv_shuliang)));
        // A fresh activity from the same intent loads the comments again, so the like is checked
        // as the server returns it and not only as the first screen shows it.
        ListView again = Robolectric.buildActivity(Activity_Information_Details.class, open).setup().get().findViewById(R.id.lv_pinlun);
        waitFor(() -> again.getAdapter() != null && again.getCount() == 1);
        assertEquals("1", text(again.getAdapter().getView(0, null, again), R.id.tv_shuliang));
    }
}
