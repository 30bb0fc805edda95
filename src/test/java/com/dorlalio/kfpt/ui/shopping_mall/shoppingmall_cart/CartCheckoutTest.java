/*
 * Drives the cart and its spec-change screen against an AppServer started on a copy of the seed
 * data that has one extra goods, then checks both the screens and what the server stored. Tests
 * log in or create their own user and put lines into the cart through the server's API. They then
 * build the cart activity and wait for exactly one line before tapping. specsOfTheOnlyCartLine
 * holds that shared setup for the two spec-change tests. The seed copy lives for the whole class
 * and is deleted only after the server has stopped.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_cart;

import static com.dorlalio.kfpt.AppTestSupport.deleteSeedCopy;
import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.newUser;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.row;
import static com.dorlalio.kfpt.AppTestSupport.seedCopyWith;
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
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;

import server.AppServer;

/** Checking out the cart opens the web shop's order-confirm page for the new order. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {
    private static AppServer server;
    /**
     * Path of the seed copy the server reads; kept so stopServer can delete it.
     */
    private static Path data;

    /** The server's data with goods 2790 in colour and size, where 蓝 comes in XL only. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Of the four colour and size pairs only three have a product, which the
        // refused-combination test relies on; each product has its own id, price and stock.
        data = seedCopyWith("goods.json", ",{\"id\":\"2790\",\"cate_id\":\"2\",\"brand_id\":\"1\",\"name\":\"口腔科工作服\",\"thumb\":\"upload/goods/602.png\","
                + "\"price\":\"50.00\",\"xprice\":\"60.00\",\"stock\":\"30\",\"sales\":\"0\",\"status\":\"1\",\"fare_type\":2,\"fare\":\"0.00\",\"attr_names\":[\"颜色\",\"尺码\"],"
                + "\"products\":[{\"id\":\"27901\",\"attrs\":[\"红\",\"L\"],\"price\":\"50.00\",\"stock\":\"10\"},"
                + "{\"id\":\"27902\",\"attrs\":[\"红\",\"XL\"],\"price\":\"50.00\",\"stock\":\"10\"},"
                + "{\"id\":\"27903\",\"attrs\":[\"蓝\",\"XL\"],\"price\":\"50.00\",\"stock\":\"10\"}]}");
        server = AppServer.start(0, data);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        System.clearProperty("kfpt.base_url");
        // Deleted after server.stop() so the copy is not removed while the server still uses it.
        deleteSeedCopy(data);
    }

    @Test
    public void checkoutOpensTheConfirmPageNamingTheCartsGoods() throws Exception {
        deviceId();
        String token = login(server, "13800002701", "test1234");
        // Adds two of goods 2702 through the API and requires errcode "0" before any screen is
        // built.
        assertEquals("0", post(server, token, "shop/ApiPay/addToCart", "goods_id", "2702", "goods_number", "2").getString("errcode"));
        Activity_ShoppingMall_Car cart = Robolectric.buildActivity(Activity_ShoppingMall_Car.class).setup().get();
        ListView lines = cart.findViewById(R.id.listview);
        // The adapter can still be null until the cart reply is bound, so the condition checks for
        // null before counting.
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        // Selects every line so that checkout covers the one added above.
        cart.findViewById(R.id.ly_quanxuan).performClick();
        cart.findViewById(R.id.tv_jiesuan).performClick();
        // The order is created from a server reply, so the test waits until an activity has been
        // started and only then takes it.
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Activity_ShoppingMall_OrderConfirmH5 confirm = next(cart, Activity_ShoppingMall_OrderConfirmH5.class);

        // The confirm screen's WebView is given a URL; the shadow reports the last one it was
        // asked to load.
        String url = shadowOf((WebView) confirm.findViewById(R.id.wv_order)).getLastLoadedUrl();
        // The url is the assertion message, so a failure shows what was loaded.
        assertTrue(url, url.contains("/h5/pages/shop/goodsorder?") && url.contains("order_id=" + confirm.getIntent().getStringExtra("order_id")));
        // Robolectric's WebView renders nothing, so the same URL is fetched with OkHttp to read
        // the page's HTML; try-with-resources closes the response.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            String html = page.body().string();
            // The page must name the goods with its quantity of 2 and show the paid total.
            assertTrue(html, html.contains("口腔修复学习题集 x2") && html.contains("实付 ¥84.00"));
        }
    }

    @Test
    public void changingTheSpecOfALineWhoseSpecNameHoldsAnothersSendsTheOnePicked() throws Exception {
        deviceId();
        // A fresh user keeps this test's line the only one in the cart.
        String token = newUser(server, "13800002704");
        // goods 601's versions are 纸质版 and 纸质版+视频课; the line is the latter
        Activity_ShoppingMall_ChangParms change = specsOfTheOnlyCartLine(token, "601", "6012");

        ListView groups = change.findViewById(R.id.listview_parms);
        RecyclerView versions = groups.getAdapter().getView(0, null, groups).findViewById(R.id.recyclerView);
        View paper = row(versions, 0);
        assertEquals("纸质版", text(paper, R.id.tv_name));
        // Picking the first version makes the screen request its price; the lines after wait for
        // that reply before confirming.
        paper.findViewById(R.id.ly_parent).performClick();
        // the price reply's stock is written with a plain colon
        waitFor(() -> text(change, R.id.tv_kucun).startsWith("库存:"));
        // The first version's price shows as 89.00.
        assertEquals("¥89.00", text(change, R.id.tv_price));
        // The confirm tap comes right after the option tap on the same screen, so the tap window
        // has to pass first.
        tapGuard();
        change.findViewById(R.id.tv_queding).performClick();
        waitFor(change::isFinishing);
        // The chosen spec name goes back to the cart as the attr extra of the result.
        assertEquals("纸质版", shadowOf(change).getResultIntent().getStringExtra("attr"));
        // The server's cart line now holds product 6011, the first version, instead of 6012.
        assertEquals("6011", post(server, token, "shop/ApiPay/cart").getJSONArray("data").getJSONObject(0).getString("product_id"));
    }

    @Test
    public void aSpecCombinationTheServerRefusesIsNotConfirmedWithTheLinesOldProduct() throws Exception {
        deviceId();
        String token = newUser(server, "13800002705");
        // The line starts as product 27901.
        Activity_ShoppingMall_ChangParms change = specsOfTheOnlyCartLine(token, "2790", "27901");

        // 蓝 with the line's L is no product
        ListView groups = change.findViewById(R.id.listview_parms);
        // Row 1 of the first group is the second colour.
        View blue = row(groups.getAdapter().getView(0, null, groups).findViewById(R.id.recyclerView), 1);
        assertEquals("蓝", text(blue, R.id.tv_name));
        blue.findViewById(R.id.ly_parent).performClick();
        // The server has no product for that combination, and the screen reports it with this
        // toast.
        waitFor(() -> "该规格已售罄".equals(ShadowToast.getTextOfLatestToast()));
        tapGuard();
        change.findViewById(R.id.tv_queding).performClick();
        // Confirming now only brings up the choose-a-spec prompt, so the line's old product is not
        // sent in place of the refused pick.
        assertEquals("请先选择相应的规格", ShadowToast.getTextOfLatestToast());
    }

    /** Puts one line of the goods' product in the user's cart and opens its spec screen from the cart. */
    private static Activity_ShoppingMall_ChangParms specsOfTheOnlyCartLine(String token, String goods, String product) throws Exception {
        // product_id pins the exact product of the line, with a quantity of 1.
        assertEquals("0", post(server, token, "shop/ApiPay/addToCart", "goods_id", goods, "product_id", product, "goods_number", "1").getString("errcode"));
        Activity_ShoppingMall_Car cart = Robolectric.buildActivity(Activity_ShoppingMall_Car.class).setup().get();
        ListView lines = cart.findViewById(R.id.listview);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        // The spec link sits in the line's row view, built from the adapter with no convertView.
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.tv_guige).performClick();
        // Robolectric does not launch started activities by itself, so the spec screen is built
        // from the intent the cart started.
        return Robolectric.buildActivity(Activity_ShoppingMall_ChangParms.class,
                started(cart, Activity_ShoppingMall_ChangParms.class)).setup().get();
    }
}
