package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.book;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.row;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** Claiming the books that come with a course, sent to the user's address. */
@RunWith(RobolectricTestRunner.class)
public class BookClaimTest {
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
    public void unclaimedBooksAreClaimedByPostAndMoveToTheHistory() throws Exception {
        deviceId();
        String token = login(server, "13800002701", "test1234");
        Activity_Get_Book_Info books = Robolectric.buildActivity(Activity_Get_Book_Info.class).setup().get();
        View page = books.findViewById(R.id.sm_ly);
        waitFor(() -> text(page, R.id.tv_get_book_text).contains("共2本"));
        RecyclerView unclaimed = books.findViewById(R.id.rc_get_book);
        assertEquals("口腔执业医师历年真题精解", text(row(unclaimed, 0), R.id.tv_goodsname));

        books.findViewById(R.id.tv_jump_transport).performClick();
        Activity_Get_Book_Mode mode = next(books, Activity_Get_Book_Mode.class);
        waitFor(() -> text(mode.findViewById(R.id.ly_address), R.id.tv_userinfo).startsWith("王五"));
        RecyclerView subjects = mode.findViewById(R.id.rc_subject);
        row(subjects, 1).findViewById(R.id.textview).performClick();
        mode.findViewById(R.id.tv_get_book).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(mode::isFinishing);
        shadowOf(books).receiveResult(mode.getIntent(), shadowOf(mode).getResultCode(), shadowOf(mode).getResultIntent());

        waitFor(() -> books.findViewById(R.id.ly_get_book_nodata).getVisibility() == View.VISIBLE);
        RecyclerView history = books.findViewById(R.id.rc_history_book);
        waitFor(() -> history.getVisibility() == View.VISIBLE && history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        JSONObject claim = post(server, token, "shop/ApiPay/userGetOld").getJSONObject("data").getJSONArray("order").getJSONObject(0);
        assertEquals("执业", claim.getString("subject_name"));
        assertEquals(2, claim.getJSONArray("goods").length());
        assertEquals(1, claim.getInt("is_get"));
    }
}
