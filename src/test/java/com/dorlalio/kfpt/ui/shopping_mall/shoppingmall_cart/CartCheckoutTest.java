package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_cart;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.newUser;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.row;
import static com.dorlalio.kfpt.AppTestSupport.started;
import static com.dorlalio.kfpt.AppTestSupport.tapGuard;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.Activity_ShoppingMall_OrderConfirmH5;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** Checking out the cart opens the web shop's order-confirm page for the new order. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {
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
    public void checkoutOpensTheConfirmPageNamingTheCartsGoods() throws Exception {
        deviceId();
        String token = login(server, "13800002701", "test1234");
        assertEquals("0", post(server, token, "shop/ApiPay/addToCart", "goods_id", "2702", "goods_number", "2").getString("errcode"));
        Activity_ShoppingMall_Car cart = Robolectric.buildActivity(Activity_ShoppingMall_Car.class).setup().get();
        ListView lines = cart.findViewById(R.id.listview);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        cart.findViewById(R.id.ly_quanxuan).performClick();
        cart.findViewById(R.id.tv_jiesuan).performClick();
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Activity_ShoppingMall_OrderConfirmH5 confirm = next(cart, Activity_ShoppingMall_OrderConfirmH5.class);

        String url = shadowOf((WebView) confirm.findViewById(R.id.wv_order)).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5/pages/shop/goodsorder?") && url.contains("order_id=" + confirm.getIntent().getStringExtra("order_id")));
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            String html = page.body().string();
            assertTrue(html, html.contains("口腔修复学习题集 x2") && html.contains("实付 ¥84.00"));
        }
    }

    @Test
    public void changingTheSpecOfALineWhoseSpecNameHoldsAnothersSendsTheOnePicked() throws Exception {
        deviceId();
        String token = newUser(server, "13800002704");
        // goods 601's versions are 纸质版 and 纸质版+视频课; the line is the latter
        assertEquals("0", post(server, token, "shop/ApiPay/addToCart", "goods_id", "601", "product_id", "6012", "goods_number", "1").getString("errcode"));
        Activity_ShoppingMall_Car cart = Robolectric.buildActivity(Activity_ShoppingMall_Car.class).setup().get();
        ListView lines = cart.findViewById(R.id.listview);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.tv_guige).performClick();
        Activity_ShoppingMall_ChangParms change = Robolectric.buildActivity(Activity_ShoppingMall_ChangParms.class,
                started(cart, Activity_ShoppingMall_ChangParms.class)).setup().get();

        ListView groups = change.findViewById(R.id.listview_parms);
        RecyclerView versions = groups.getAdapter().getView(0, null, groups).findViewById(R.id.recyclerView);
        View paper = row(versions, 0);
        assertEquals("纸质版", text(paper, R.id.tv_name));
        paper.findViewById(R.id.ly_parent).performClick();
        // the price reply's stock is written with a plain colon
        waitFor(() -> text(change, R.id.tv_kucun).startsWith("库存:"));
        assertEquals("¥89.00", text(change, R.id.tv_price));
        tapGuard();
        change.findViewById(R.id.tv_queding).performClick();
        waitFor(change::isFinishing);
        assertEquals("纸质版", shadowOf(change).getResultIntent().getStringExtra("attr"));
        assertEquals("6011", post(server, token, "shop/ApiPay/cart").getJSONArray("data").getJSONObject(0).getString("product_id"));
    }
}
