/*
 * Opens my orders with a flag extra of 2 and finds the fragment whose status argument is 30. It
 * then follows the logistics link of that fragment's only order. The test checks the courier line
 * and the tracking entries the transport screen builds from the server's reply.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.row;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** A shipped order's logistics from the "to receive" tab of my orders. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // The property is JVM-wide, so it is cleared once this server is gone.
        System.clearProperty("kfpt.base_url");
    }

    @Test
    public void shippedOrderShowsItsCourierNumberAndTrack() {
        deviceId();
        login(server, "13800002701", "test1234");
        // The flag extra picks which tab the orders screen opens on.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_ShoppingMall_MyOrder.class).putExtra("flag", "2");
        Activity_ShoppingMall_MyOrder orders = Robolectric.buildActivity(Activity_ShoppingMall_MyOrder.class, open).setup().get();
        Fragment shipped = null;
        // The fragment is picked by its status argument, not by position; if none matches, shipped
        // stays null and the getView call below throws.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && "30".equals(f.getArguments().getString("status"))) shipped = f;
        }
        RecyclerView list = shipped.getView().findViewById(R.id.rc_content);
        // The shipped tab holds exactly one order.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View r = row(list, 0);
        assertEquals("已发货", text(r, R.id.tv_status));

        r.findViewById(R.id.tv_transport).performClick();
        Activity_Transport_info transport = next(orders, Activity_Transport_info.class);
        View page = transport.findViewById(R.id.sm_ly);
        // Waits for the courier number to appear, then checks the whole line, with the courier's
        // name before the number.
        waitFor(() -> text(page, R.id.tv_ordersn).contains("SF1027110001"));
        assertEquals("快递单号：顺丰速运SF1027110001", text(page, R.id.tv_ordersn));
        RecyclerView track = transport.findViewById(R.id.rc_transport);
        // Two tracking entries are listed; the first row's text is checked.
        assertEquals(2, track.getAdapter().getItemCount());
        assertEquals("快件已从北京顺义集散中心发出", text(row(track, 0), R.id.tv_content));
    }
}
