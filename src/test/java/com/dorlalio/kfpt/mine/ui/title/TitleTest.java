/*
 * Creates a fresh user with newUser and records one answered question through a direct API post.
 * It then checks the title list in ActivityTitle and the progress that ActivityTitleDetail shows
 * for a title not yet earned. Finally, tapping the use button on the earned title must make it the
 * user's worn title, as read back from the server's user info.
 */
package com.dorlalio.kfpt.mine.ui.title;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.newUser;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** Titles earned by answering questions: the list, one title's detail, and wearing it. */
@RunWith(RobolectricTestRunner.class)
public class TitleTest {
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
     * Returns the TextView with this id inside the row at adapter position pos.
     * findViewHolderForAdapterPosition gives null for rows that aren't laid out, so the list must
     * be measured and laid out before this is called.
     */
    private static TextView cell(RecyclerView list, int pos, int id) {
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    @Test
    public void titlesListDetailAndWearing() throws Exception {
        deviceId();
        String token = newUser(server, "13700000001");
        // This single answer is what the detail screen counts later as progress 1/10.
        post(server, token, "tkapi/Subject/questionLogNew", "question_id", "9001", "user_answer", "A");

        ActivityTitle titles = Robolectric.buildActivity(ActivityTitle.class).setup().get();
        RecyclerView list = titles.findViewById(R.id.recylerview);
        // Exactly three titles are expected for this user, and the adapter is set asynchronously,
        // so both are polled.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The RecyclerView is measured and laid out at a fixed 1080x2000 by hand so its view
        // holders exist and cell can reach rows 0 and 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals("新手上路(普通)", cell(list, 0, R.id.tv_name).getText().toString());
        assertEquals("点击使用", cell(list, 0, R.id.tv_btn).getText().toString());
        // Row 0 is the earned title, offered for use, and row 1 is a title not yet earned.
        assertEquals("未获得", cell(list, 1, R.id.tv_btn).getText().toString());

        cell(list, 1, R.id.tv_name).performClick();
        // The detail screen's start is waited for because the click triggers it asynchronously.
        waitFor(() -> org.robolectric.Shadows.shadowOf(titles).peekNextStartedActivity() != null);
        ActivityTitleDetail detail = next(titles, ActivityTitleDetail.class);
        assertEquals("1/10", ((TextView) detail.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("累计作答10道不同的题", ((TextView) detail.findViewById(R.id.tv_des)).getText().toString());

        cell(list, 0, R.id.tv_btn).performClick();
        // The label changes to 正在使用 once the wear request is answered; the server's medal_title is
        // then compared without the text in parentheses.
        waitFor(() -> "正在使用".equals(cell(list, 0, R.id.tv_btn).getText().toString()));
        assertEquals("新手上路", post(server, token, "api/User/getUserInfo").getJSONObject("data").getString("medal_title"));
    }
}
