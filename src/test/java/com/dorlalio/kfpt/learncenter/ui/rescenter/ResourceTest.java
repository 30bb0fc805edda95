/*
 * Runs one full purchase of a paid document. The test logs in as 13600002901, taps the second row
 * of ActivityDocCenter, and opens ActivityResDetail. From there it pays with the balance in
 * ActivityResPay. It then hands that activity's result back to the detail screen by hand. Finally
 * it checks that the file list appears, the pay button hides, and the server balance drops by the
 * price.
 */
package com.dorlalio.kfpt.learncenter.ui.rescenter;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.tapGuard;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** The paid document 1102 (9.90) viewed in the document centre and bought from the balance of 2901 (200.00). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class ResourceTest {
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
    public void viewAResourceAndBuyItFromTheBalance() throws Exception {
        deviceId();
        String token = login(server, "13600002901", "test1234");
        ActivityDocCenter docs = Robolectric.buildActivity(ActivityDocCenter.class).setup().get();
        RecyclerView list = docs.findViewById(R.id.rc_content);
        // The seed data holds two documents, so a count of exactly 2 means the whole list has
        // loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        // The list is measured and laid out by hand because Robolectric does not lay it out on its
        // own; without this, findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 3000);
        tapGuard();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ActivityResDetail detail = next(docs, ActivityResDetail.class);
        TextView name = detail.findViewById(R.id.tv_purchase_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("牙体解剖速记手册", name.getText().toString());
        TextView pay = detail.findViewById(R.id.tv_pay);
        assertEquals("付费解锁", pay.getText().toString());
        pay.performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // ly_yue is picked before tv_bt is clicked, so the purchase is paid from the balance.
        ActivityResPay sheet = next(detail, ActivityResPay.class);
        sheet.findViewById(R.id.ly_yue).performClick();
        sheet.findViewById(R.id.tv_bt).performClick();
        waitFor(sheet::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass results between activities built separately, so the request
        // intent from detail and the sheet's result code and intent are delivered manually.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());

        RecyclerView files = detail.findViewById(R.id.rc_file);
        waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, pay.getVisibility());
        // The balance is read back from the server with the login token: 200.00 − 9.90 = 190.10.
        assertEquals("190.10", post(server, token, "api/User/getUserInfo").getJSONObject("data").getString("money"));
    }
}
