/*
 * Drives the shopping-mall screens under Robolectric against a local AppServer and checks what
 * they render from its replies. Each test builds an activity and waits for a view count or text
 * that the server's seed data yields. It then taps a view and follows the activity that tap
 * started, taking it with next(). One server and the kfpt.base_url system property are shared by
 * every test of the class and set up once. Two taps on the same screen need later() between them,
 * because the screens drop a tap that comes too soon after the one before; ConfigGoodsListTest
 * imports later() for the same reason.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home;

import com.dorlalio.kfpt.AppTestSupport;
import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.row;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.ui.shopping_mall.Activity_ShoppingMall;
import com.dorlalio.kfpt.ui.shopping_mall.view.HomeMultiGoodsView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The mall home built from the server's modules, look more, categories, search, and buying a goods with specifications. */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest {
    /**
     * Started once before the class's tests and stopped after all of them, so the tests share its
     * data and anything they change on it.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        // A system property is JVM-wide, so it is set here and cleared in stopServer to keep it
        // from reaching test classes run later in the same JVM.
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("kfpt.base_url");
    }

    @Before
    public void device() {
        deviceId();
    }

    /** The screens ignore a second tap within a second. */
    public static void later() throws InterruptedException {
        // Runs the shared tap guard, then moves the main looper's clock two seconds ahead and runs
        // the tasks due in that span. Two seconds is more than the one-second window, so the next
        // tap counts.
        AppTestSupport.tapGuard();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Waits until the look-more list holds exactly count goods and returns the same activity, so
     * it can be chained onto next(...). The condition is equality, so a list with more or fewer
     * goods keeps the wait going.
     */
    static Activity_ShoppingMall_LookMore goods(Activity_ShoppingMall_LookMore more, int count) {
        RecyclerView list = more.findViewById(R.id.rc_goods);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return more;
    }

    @Test
    public void homeShowsTheServersModulesAndItsGoodsLeadToLookMoreAndACategory() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the home
        // request goes out before the wait below.
        Activity_ShoppingMall mall = Robolectric.buildActivity(Activity_ShoppingMall.class).setup().get();
        LinearLayout modules = mall.findViewById(R.id.ly_root);
        // Six modules are expected; the indexes used below are 0 for the title block, 2 for the
        // station bar and 4 for the hot-books block.
        waitFor(() -> modules.getChildCount() == 6);
        assertEquals("七颗牙商城", text(modules.getChildAt(0), R.id.tv_title));
        View hot = modules.getChildAt(4);
        assertEquals("热销好书", text(hot, R.id.tv_title));
        RecyclerView hotGoods = hot.findViewById(R.id.recyclerview);
        // After the wait the hot block's list is already bound, so its two goods are read without
        // waiting again.
        assertEquals(2, hotGoods.getAdapter().getItemCount());
        assertEquals("口腔执业医师历年真题精解", text(row(hotGoods, 0), R.id.tv_goodsname));

        // The see-all link opens a look-more screen that lists 3 goods, one more than the 2 the
        // home block shows.
        hot.findViewById(R.id.tv_all).performClick();
        RecyclerView all = goods(next(mall, Activity_ShoppingMall_LookMore.class), 3).findViewById(R.id.rc_goods);
        assertEquals("口腔组织病理学彩色图谱", text(row(all, 1), R.id.tv_goodsname));
        // The second row carries the coupon text as well as the name.
        assertEquals("满100减10", text(row(all, 1), R.id.tv_coupon));

        // the station bar's "医师图书" opens the goods of category 1
        later();
        // Station index 2 is the entry whose title is checked next; the tap goes to its ly_father
        // container.
        RecyclerView stations = modules.getChildAt(2).findViewById(R.id.recyclerview);
        View books = row(stations, 2);
        assertEquals("医师图书", text(books, R.id.tv_title));
        books.findViewById(R.id.ly_father).performClick();
        RecyclerView cate = goods(next(mall, Activity_ShoppingMall_LookMore.class), 3).findViewById(R.id.rc_goods);
        // The pattern accepts any of the three names at each row, so the order in which the
        // category's goods come back is left unchecked.
        for (int i = 0; i < 3; i++) assertTrue(text(row(cate, i), R.id.tv_goodsname).matches("口腔执业医师历年真题精解|牙体解剖图谱|口腔组织病理学彩色图谱"));
    }

    @Test
    public void aGoodsTappedInAGridMultiGoodsModuleOpensItsPage() throws Exception {
        // Fetches the home reply straight from the server to find the multirecom module, whose
        // content the test then renders itself.
        JSONArray lists = post(server, null, "shop/home/home").getJSONObject("data").getJSONArray("lists");
        JSONObject multi = null;
        // If several modules carry the mark the last one is kept; if none does, multi stays null
        // and the next line throws.
        for (int i = 0; i < lists.length(); i++) if ("multirecom".equals(lists.getJSONObject(i).getString("mark"))) multi = lists.getJSONObject(i);
        // Copies the org.json content into a Gson tree, the type the HomeMultiGoodsView
        // constructor takes. It sets showtype to 1 so the module uses that layout whatever the
        // server sent.
        JsonObject content = JsonParser.parseString(multi.getJSONObject("content").toString()).getAsJsonObject();
        content.getAsJsonObject("info").addProperty("showtype", 1);
        Activity_ShoppingMall mall = Robolectric.buildActivity(Activity_ShoppingMall.class).setup().get();
        // The mall activity only serves as context; the module view goes into a detached layout,
        // not into the mall's own root.
        LinearLayout box = new LinearLayout(mall);
        new HomeMultiGoodsView(mall, content, multi.getString("id")).addToParent(box);

        later();
        // Taps the first goods' root view; the activity it starts must be the goods detail, given
        // the id 601 as its id extra.
        row(box.findViewById(R.id.rc_content), 0).findViewById(R.id.root).performClick();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started.
        Intent open = shadowOf(mall).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(Activity_ShoppingMall_GoodsDetils.class.getName(), open.getComponent().getClassName());
        assertEquals("601", open.getStringExtra("id"));
    }

    @Test
    public void searchListsMatchingGoodsAndKeepsTheHistoryAndAnEmptyQueryGoesNowhere() throws Exception {
        // The same intent, with an empty content extra, opens the second search instance below.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_ShoppingMall_Search_First.class).putExtra("content", "");
        Activity_ShoppingMall_Search_First search = Robolectric.buildActivity(Activity_ShoppingMall_Search_First.class, open).setup().get();
        RecyclerView hotWords = search.findViewById(R.id.rc_tuijian);
        waitFor(() -> hotWords.getAdapter().getItemCount() == 4);

        search.findViewById(R.id.tv_sousuo).performClick();
        // With the box empty the search tap must start nothing, so no intent is queued.
        assertNull(shadowOf(search).getNextStartedActivity());

        later();
        ((EditText) search.findViewById(R.id.ed_content)).setText("图谱");
        search.findViewById(R.id.tv_sousuo).performClick();
        // The query 图谱 matches exactly two goods, and both names end with it.
        Activity_ShoppingMall_LookMore found = goods(next(search, Activity_ShoppingMall_LookMore.class), 2);
        RecyclerView list = found.findViewById(R.id.rc_goods);
        assertTrue(text(row(list, 0), R.id.tv_goodsname).endsWith("图谱"));
        assertTrue(text(row(list, 1), R.id.tv_goodsname).endsWith("图谱"));

        // A fresh instance built from the same intent shows the history section, so the query
        // typed in the first instance outlives that activity; its first tag is that query.
        Activity_ShoppingMall_Search_First again = Robolectric.buildActivity(Activity_ShoppingMall_Search_First.class, open).setup().get();
        ViewGroup history = again.findViewById(R.id.flowTagLayout);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ly_hisetory).getVisibility());
        assertEquals("图谱", ((TextView) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void choosingASpecTheFirstTimeAndBuyingNowOpensTheOrder() throws Exception {
        // The token is kept for the server-side order check at the end.
        String token = login(server);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_ShoppingMall_GoodsDetils.class)
                .putExtra("id", "601").putExtra("name", "口腔执业医师历年真题精解");
        Activity_ShoppingMall_GoodsDetils detail = Robolectric.buildActivity(Activity_ShoppingMall_GoodsDetils.class, open).setup().get();
        // getText() returns a CharSequence, so contentEquals compares it with the expected name
        // without converting it.
        waitFor(() -> "口腔执业医师历年真题精解".contentEquals(((TextView) detail.findViewById(R.id.tv_goodsname)).getText()));
        detail.findViewById(R.id.tv_buy).performClick();
        ActivityShoppingMallChoseSpecification spec = next(detail, ActivityShoppingMallChoseSpecification.class);

        ListView groups = spec.findViewById(R.id.listview_parms);
        // The first spec group's view is built from the adapter with no convertView, instead of
        // being read from the list's children.
        View version = groups.getAdapter().getView(0, null, groups);
        assertEquals("版本", text(version, R.id.tv_type));
        View plus = row(version.findViewById(R.id.recyclerView), 1);
        assertEquals("纸质版+视频课", text(plus, R.id.tv_name));
        plus.findViewById(R.id.ly_parent).performClick();
        // Choosing the second version makes the price show 129.00, the same amount the server's
        // order must carry.
        waitFor(() -> "129.00".contentEquals(((TextView) spec.findViewById(R.id.tv_price)).getText()));

        spec.findViewById(R.id.tv_btn_right).performClick();
        // peekNextStartedActivity leaves the intent in place, so next() can still take it on the
        // following line.
        waitFor(() -> shadowOf(spec).peekNextStartedActivity() != null);
        String orderId = next(spec, Activity_ShoppingMall_OrderConfirmH5.class).getIntent().getStringExtra("order_id");
        JSONObject order = post(server, token, "shop/ApiOrder/orderDesc", "order_id", orderId).getJSONObject("data");
        JSONArray lines = order.getJSONArray("goods");
        // Product 6012 is the second version picked above; the order must hold it at its price
        // rather than the goods' first product.
        assertEquals("6012", lines.getJSONObject(0).getString("product_id"));
        assertEquals("129.00", order.getString("goods_price"));
    }
}
