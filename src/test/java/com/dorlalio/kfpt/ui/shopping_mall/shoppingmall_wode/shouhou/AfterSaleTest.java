/*
 * Walks from the after-sale tab of my orders to that order's detail, on to the after-sale detail,
 * and withdraws the request there. It then checks through the server's refundList that the
 * request's status is 0. Each hop takes the activity the previous screen started, with next(), and
 * waits for the data that screen loads before tapping.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.shouhou;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.row;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_Order_Info;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_ShoppingMall_MyOrder;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Fragment_ShoppingMal_AfterSale;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The after-sale tab of my orders, an after-sale's detail, and withdrawing it. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so the JVM-wide property does not reach test classes run later.
        System.clearProperty("kfpt.base_url");
    }

    @Test
    public void afterSaleListedShownInDetailAndWithdrawn() throws Exception {
        deviceId();
        String token = login(server, "13800002701", "test1234");
        // A flag extra of 4 opens my orders on the after-sale tab.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_ShoppingMall_MyOrder.class).putExtra("flag", "4");
        Activity_ShoppingMall_MyOrder orders = Robolectric.buildActivity(Activity_ShoppingMall_MyOrder.class, open).setup().get();
        Fragment tab = null;
        // The tab is found by type; if several matched, the last would be kept.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) if (f instanceof Fragment_ShoppingMal_AfterSale) tab = f;
        RecyclerView list = tab.getView().findViewById(R.id.rc_content);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View r = row(list, 0);
        assertEquals("牙体解剖图谱", text(r, R.id.tv_goodsname));
        assertEquals("售后中", text(r, R.id.tv_status));

        r.findViewById(R.id.tv_orderinfo).performClick();
        Activity_Order_Info info = next(orders, Activity_Order_Info.class);
        // Waits both for the after-sale button to show and for the order number to contain 2712,
        // so the detail is filled from its reply before the tap.
        waitFor(() -> info.findViewById(R.id.tv_after_sale).getVisibility() == View.VISIBLE && text(info.findViewById(R.id.ly), R.id.tv_ordersn).contains("2712"));
        info.findViewById(R.id.tv_after_sale).performClick();
        Activity_AfterSale_Det detail = next(info, Activity_AfterSale_Det.class);
        waitFor(() -> "不想要了".equals(text(detail.findViewById(R.id.sm_ly), R.id.tv_refund_reason)));
        assertEquals("退款", text(detail.findViewById(R.id.sm_ly), R.id.tv_refund_type));
        // The withdraw button must be visible while the request is in progress.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel).getVisibility());

        detail.findViewById(R.id.tv_cancel).performClick();
        // Withdrawing closes the detail screen.
        waitFor(detail::isFinishing);
        JSONObject held = post(server, token, "shop/ApiOrder/refundList").getJSONObject("data").getJSONArray("lists").getJSONObject(0);
        // After the withdraw, the server lists the request with status 0.
        assertEquals(0, held.getInt("status"));
    }
}
