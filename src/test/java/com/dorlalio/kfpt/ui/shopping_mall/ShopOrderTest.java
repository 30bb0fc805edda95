/*
 * Exercises the shop's address, checkout and order screens against a class-wide AppServer. Screens
 * that start each other are chained by hand: next builds the started screen, and deliver waits
 * until a screen finishes and feeds its result into the screen that started it. pick renders the
 * rows of Activity_CityChose's list and clicks the first one with the given name, so successive
 * picks walk province, city and district. Steps done in the web shop page are posted straight to
 * the server with post, and their outcome is then read back through the app's own screens.
 */
package com.dorlalio.kfpt.ui.shopping_mall;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.Activity_ShoppingMall_OrderConfirmH5;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.address.Activity_CityChose;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.address.Activity_ShoppingMall_AddressFix;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.address.Activity_ShoppingMall_Add_Address;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.address.Activity_ShoppingMall_Adress_List;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_cart.Activity_ShoppingMall_Car;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_ShoppingMall_MyOrder;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** Shop orders: managing shipping addresses; checking out the cart, paying from the balance, finding the order. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {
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

    /** Logs the seeded user in through the server's login route and stores the token as Activity_Login does. */
    private static String login() {
        deviceId();
        return AppTestSupport.login(server);
    }

    /** Hands a finished screen's result back to the one that started it. */
    private static void deliver(Activity from, Activity finished) {
        // The result code and intent are read only after the screen is finishing, so whatever it
        // set last is what gets delivered.
        waitFor(finished::isFinishing);
        // Passing the finished screen's own start intent lets receiveResult find the request code
        // it was started with, then call onActivityResult on from.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static void pick(Activity_CityChose picker, String name) {
        ListView regions = picker.findViewById(R.id.listview);
        // Each level's list loads after the screen or the previous pick, so the test waits for a
        // non-empty adapter before scanning it.
        waitFor(() -> regions.getAdapter() != null && regions.getAdapter().getCount() > 0);
        // Each row is rendered fresh and its tv_name is compared. The first match is clicked, with
        // i as both its position and its id.
        for (int i = 0; i < regions.getAdapter().getCount(); i++) {
            View row = regions.getAdapter().getView(i, null, regions);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                regions.performItemClick(row, i, i);
                return;
            }
        }
        // With no matching row the test fails and names the region, instead of clicking something
        // else.
        throw new AssertionError("no region " + name);
    }

    @Test
    public void addressAddedWithTheRegionPickerIsListedAndCanBeDeleted() throws Exception {
        login();
        Activity_ShoppingMall_Adress_List list = Robolectric.buildActivity(Activity_ShoppingMall_Adress_List.class).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        waitFor(() -> rows.getAdapter() != null);
        // The count is taken first, so the later checks work whatever addresses the account
        // already has.
        int before = rows.getAdapter().getCount();

        list.findViewById(R.id.tv_add).performClick();
        Activity_ShoppingMall_Add_Address add = next(list, Activity_ShoppingMall_Add_Address.class);
        ((EditText) add.findViewById(R.id.ed_username)).setText("张三");
        ((EditText) add.findViewById(R.id.ed_phone)).setText("13900000000");
        ((EditText) add.findViewById(R.id.ed_adderssdetiles)).setText("建国路88号");
        add.findViewById(R.id.ly_citychose).performClick();
        Activity_CityChose picker = next(add, Activity_CityChose.class);
        pick(picker, "北京市");
        // The same name is picked twice because it appears at both the province and the city
        // level. The third pick is the district.
        pick(picker, "北京市");
        pick(picker, "朝阳区");
        // The picker has finished after the district pick, and its result fills the zone field of
        // the add screen.
        deliver(add, picker);
        // The zone text joins the three names with no separator.
        assertEquals("北京市北京市朝阳区", ((TextView) add.findViewById(R.id.tv_zone)).getText().toString());

        add.findViewById(R.id.tv_baocun).performClick();
        deliver(list, add);
        // The new address is expected at index before, the end of the list, which is the row read
        // next.
        waitFor(() -> rows.getAdapter().getCount() == before + 1);
        View row = rows.getAdapter().getView(before, null, rows);
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("北京市北京市朝阳区建国路88号", ((TextView) row.findViewById(R.id.tv_useraddress)).getText().toString());

        row.findViewById(R.id.ig_edit).performClick();
        Activity_ShoppingMall_AddressFix edit = next(list, Activity_ShoppingMall_AddressFix.class);
        // Waits until the edit screen shows the saved street address, so deleting acts on the
        // loaded record.
        waitFor(() -> "建国路88号".contentEquals(((TextView) edit.findViewById(R.id.ed_adderssdetiles)).getText()));
        edit.findViewById(R.id.ly_shanchu).performClick();
        deliver(list, edit);
        // Back to the starting count once the delete result reaches the list.
        waitFor(() -> rows.getAdapter().getCount() == before);
    }

    @Test
    public void pickingAnotherProvinceClearsTheDistrictsOfTheOldCity() throws Exception {
        // No login is needed, because this test only drives the region picker.
        Activity_CityChose picker = Robolectric.buildActivity(Activity_CityChose.class).setup().get();
        pick(picker, "北京市");
        pick(picker, "北京市");
        // Tapping the province tab returns to the province list. After a new province is chosen,
        // the district tab is opened.
        picker.findViewById(R.id.tv_province).performClick();
        pick(picker, "上海市");
        picker.findViewById(R.id.tv_district).performClick();
        // Zero rows shows that the old city's districts were dropped rather than kept.
        assertEquals(0, ((ListView) picker.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void cartCheckedOutAndPaidFromTheBalanceShowsInMyOrders() throws Exception {
        String token = login();
        // A default address is added through the server so that checkout has one to use.
        post(server, token, "shop/ApiOrder/addressAdd", "name", "李四", "tel", "13900000001", "province_id", "310000", "city_id", "310100",
                "district_id", "310104", "address", "漕溪北路1号", "is_default", "1");
        // An errcode of "0" is taken as success here and below.
        assertEquals("0", post(server, token, "shop/ApiPay/addToCart", "goods_id", "602", "goods_number", "1").getString("errcode"));

        Activity_ShoppingMall_Car cart = Robolectric.buildActivity(Activity_ShoppingMall_Car.class).setup().get();
        ListView lines = cart.findViewById(R.id.listview);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        // Selecting everything makes the total show the price of the single cart line.
        cart.findViewById(R.id.ly_quanxuan).performClick();
        assertEquals("45.00", ((TextView) cart.findViewById(R.id.tv_zongjia)).getText().toString());
        cart.findViewById(R.id.tv_jiesuan).performClick();
        // The confirm page starts only after checkout is answered, so the test waits for a started
        // activity before building it.
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Activity_ShoppingMall_OrderConfirmH5 confirm = next(cart, Activity_ShoppingMall_OrderConfirmH5.class);
        // The order id arrives as an extra, and the WebView's last loaded URL must carry the same
        // id.
        String orderId = confirm.getIntent().getStringExtra("order_id");
        assertTrue(shadowOf((WebView) confirm.findViewById(R.id.wv_order)).getLastLoadedUrl().contains("order_id=" + orderId));

        // the confirm page is the web shop's; paying from the balance there posts this
        assertEquals("0", post(server, token, "shop/ApiPay/payOrder", "order_id", orderId, "payment", "yue", "bak", "").getString("errcode"));

        Activity_ShoppingMall_MyOrder orders = Robolectric.buildActivity(Activity_ShoppingMall_MyOrder.class).setup().get();
        // The order list sits in the first fragment of the orders screen, and its RecyclerView is
        // read directly.
        RecyclerView all = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rc_content);
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() > 0);
        assertEquals(1, all.getAdapter().getItemCount());
        // Without a layout pass no rows exist, so a holder for row 0 is created and bound by hand.
        RecyclerView.ViewHolder row = all.getAdapter().createViewHolder(all, all.getAdapter().getItemViewType(0));
        all.getAdapter().bindViewHolder(row, 0);
        assertEquals("牙体解剖图谱", ((TextView) row.itemView.findViewById(R.id.tv_goodsname)).getText().toString());
        assertEquals("待发货", ((TextView) row.itemView.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void alipayReturnForAPaidOrderClosesTheConfirmPage() throws Exception {
        deviceId();
        // A separate account keeps this order out of the other test, which expects exactly one
        // order.
        String token = AppTestSupport.login(server, "13600002901", "test1234");
        post(server, token, "shop/ApiOrder/addressAdd", "name", "周顾问", "tel", "13600002901", "province_id", "310000", "city_id", "310100",
                "district_id", "310104", "address", "漕溪北路2号", "is_default", "1");
        // goodsBuy creates the order directly, without the cart, and returns its id under data.id.
        String orderId = post(server, token, "shop/ApiPay/goodsBuy", "goods_id", "602", "goods_number", "1").getJSONObject("data").getString("id");
        assertEquals("0", post(server, token, "shop/ApiPay/payOrder", "order_id", orderId, "payment", "yue", "bak", "").getString("errcode"));

        Activity_ShoppingMall_OrderConfirmH5 confirm = Robolectric.buildActivity(Activity_ShoppingMall_OrderConfirmH5.class,
                new Intent().putExtra("order_id", orderId)).setup().get();
        WebView web = confirm.findViewById(R.id.wv_order);
        // The return URL carries the order id as out_trade_no.
        Uri back = Uri.parse(server.baseUrl() + "api/Alipay/returnUrl?charset=utf-8&out_trade_no=" + orderId);
        // The WebView client is called directly with a hand-built main-frame GET redirect to that
        // URL, as a browser would issue it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return back; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
        // For an order that is already paid, the confirm screen finishes after handling the
        // return.
        waitFor(confirm::isFinishing);
    }
}
