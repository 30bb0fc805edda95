/*
 * Drives the book-claim screens of a course: the list of unclaimed books, the claim-mode screen
 * with its address card and subject choice, the confirm dialog, and the address list. Robolectric
 * does not hand a finished activity's result back to the screen that started it, so both tests
 * replay it with receiveResult. The first test claims both books by post and checks the server's
 * claim record. The second stores two addresses for a fresh user and checks that the one picked in
 * the list, not the default, reaches the card and the dialog.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.book;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.newUser;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.row;
import static com.dorlalio.kfpt.AppTestSupport.tapGuard;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.address.Activity_ShoppingMall_Adress_List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** Claiming the books that come with a course, sent to the user's address. */
@RunWith(RobolectricTestRunner.class)
public class BookClaimTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        // Cleared after the class so the JVM-wide property does not outlive this server.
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
        // The seed user logged in here has two unclaimed books.
        String token = login(server, "13800002701", "test1234");
        Activity_Get_Book_Info books = Robolectric.buildActivity(Activity_Get_Book_Info.class).setup().get();
        View page = books.findViewById(R.id.sm_ly);
        // The summary text counts two books in all.
        waitFor(() -> text(page, R.id.tv_get_book_text).contains("共2本"));
        RecyclerView unclaimed = books.findViewById(R.id.rc_get_book);
        assertEquals("口腔执业医师历年真题精解", text(row(unclaimed, 0), R.id.tv_goodsname));

        books.findViewById(R.id.tv_jump_transport).performClick();
        Activity_Get_Book_Mode mode = next(books, Activity_Get_Book_Mode.class);
        // The address card first shows the user's default address.
        waitFor(() -> text(mode.findViewById(R.id.ly_address), R.id.tv_userinfo).startsWith("王五"));
        RecyclerView subjects = mode.findViewById(R.id.rc_subject);
        // Row 1 of the subject list is picked before claiming.
        row(subjects, 1).findViewById(R.id.textview).performClick();
        mode.findViewById(R.id.tv_get_book).performClick();
        // Claiming opens a confirm dialog, and its OK button sends the claim.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(mode::isFinishing);
        // Replays the mode screen's result code and intent into the list screen, as a finished
        // activity's result would arrive.
        shadowOf(books).receiveResult(mode.getIntent(), shadowOf(mode).getResultCode(), shadowOf(mode).getResultIntent());

        // With nothing left to claim, the empty view shows and the history list gets one entry.
        waitFor(() -> books.findViewById(R.id.ly_get_book_nodata).getVisibility() == View.VISIBLE);
        RecyclerView history = books.findViewById(R.id.rc_history_book);
        waitFor(() -> history.getVisibility() == View.VISIBLE && history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        // The server's record must name the subject, hold both books and be marked as claimed.
        JSONObject claim = post(server, token, "shop/ApiPay/userGetOld").getJSONObject("data").getJSONArray("order").getJSONObject(0);
        assertEquals("执业", claim.getString("subject_name"));
        assertEquals(2, claim.getJSONArray("goods").length());
        assertEquals(1, claim.getInt("is_get"));
    }

    @Test
    public void anAddressChosenFromTheListIsTheOneTheConfirmDialogShows() throws Exception {
        deviceId();
        // A fresh user means only the two addresses added next exist.
        String token = newUser(server, "13800002702");
        // The first address is stored as the default, the second is not.
        post(server, token, "shop/ApiOrder/addressAdd", "name", "赵六", "tel", "13900002702", "province_id", "110000", "city_id", "110100",
                "district_id", "110105", "address", "望京街2号", "is_default", "1");
        post(server, token, "shop/ApiOrder/addressAdd", "name", "钱七", "tel", "13900002703", "province_id", "310000", "city_id", "310100",
                "district_id", "310104", "address", "漕溪北路3号", "is_default", "0");
        // Opened straight from an intent, with type 1 and the goods in the content extra, instead
        // of from the book list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_Get_Book_Mode.class)
                .putExtra("type", 1).putExtra("content", "[{\"goods_id\":\"2701\"}]");
        Activity_Get_Book_Mode mode = Robolectric.buildActivity(Activity_Get_Book_Mode.class, open).setup().get();
        View card = mode.findViewById(R.id.ly_address);
        // The card starts on the default address.
        waitFor(() -> text(card, R.id.tv_userinfo).startsWith("赵六"));

        // The tap on the change-address link comes right after the screen's setup taps, so the tap
        // window has to pass first.
        tapGuard();
        mode.findViewById(R.id.tv_change_address).performClick();
        Activity_ShoppingMall_Adress_List list = next(mode, Activity_ShoppingMall_Adress_List.class);
        ListView rows = list.findViewById(R.id.listview);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Position 1 is the second, non-default address; performItemClick accepts a null view.
        rows.performItemClick(null, 1, 1);
        // Replays the list screen's result into the mode screen, so the card shows the address
        // picked there.
        shadowOf(mode).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("钱七 13900002703", text(card, R.id.tv_userinfo));

        row(mode.findViewById(R.id.rc_subject), 1).findViewById(R.id.textview).performClick();
        mode.findViewById(R.id.tv_get_book).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.root);
        // The dialog's address joins the province, city and district names and the street with no
        // separator.
        assertEquals("上海市上海市徐汇区漕溪北路3号", text(dialog, R.id.tv_address));
        assertEquals("钱七 13900002703", text(dialog, R.id.tv_userinfo));
    }
}
