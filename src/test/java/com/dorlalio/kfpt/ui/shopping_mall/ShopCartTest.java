/*
 * Signs the seeded user in and opens the goods detail screen for id 602. It waits for the name and
 * price to load, adds the goods to the cart, then opens the cart from the same screen. The cart
 * screen is built from the intent the tap started. Its ListView adapter is read directly,
 * rendering row 0 to check the goods name and a quantity of 1. One AppServer serves the whole
 * class through kfpt.base_url.
 */
package com.dorlalio.kfpt.ui.shopping_mall;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.Activity_ShoppingMall_GoodsDetils;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_cart.Activity_ShoppingMall_Car;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Adding a goods to the cart from its detail page, then finding it in the cart screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {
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

    /** Logs the seeded user in and stores the token as Activity_Login does. */
    static void login() {
        deviceId();
        AppTestSupport.login(server);
    }

    @Test
    public void goodsAddedFromTheDetailPageShowsInTheCart() throws Exception {
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_ShoppingMall_GoodsDetils.class)
                .putExtra("id", "602").putExtra("name", "牙体解剖图谱");
        Activity_ShoppingMall_GoodsDetils detail = Robolectric.buildActivity(Activity_ShoppingMall_GoodsDetils.class, open).setup().get();
        TextView goodsName = detail.findViewById(R.id.tv_goodsname);
        // Waits until the name view holds the goods name. contentEquals compares against the
        // CharSequence without converting it.
        waitFor(() -> "牙体解剖图谱".contentEquals(goodsName.getText()));
        assertEquals("45.00", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());

        detail.findViewById(R.id.tv_shopping_car).performClick();
        // Adding to the cart finishes the detail screen. The finished screen's views still
        // respond, so the cart entry is tapped on it next.
        waitFor(detail::isFinishing);

        detail.findViewById(R.id.ly_shopping_car).performClick();
        Intent toCart = shadowOf(detail).getNextStartedActivity();
        assertEquals(Activity_ShoppingMall_Car.class.getName(), toCart.getComponent().getClassName());
        Activity_ShoppingMall_Car cart = Robolectric.buildActivity(Activity_ShoppingMall_Car.class, toCart).setup().get();
        ListView list = cart.findViewById(R.id.listview);
        // The wait ends only once the list has loaded, so the count check below sees the whole
        // cart rather than an empty adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        // Passing null as the convertView makes the adapter inflate and bind a fresh row for
        // position 0.
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name);
        assertEquals("牙体解剖图谱", row.getText().toString());
        TextView count = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_shuliang);
        assertTrue("1".contentEquals(count.getText()));
    }
}
