/*
 * Opens the first two entries of the mall home's station bar and checks each goods list against
 * the server's seed data. open() taps one station, takes the list activity that tap started and
 * waits until its list holds the expected count. The second open is preceded by later() because
 * both taps land on the same home screen.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_classfy;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.row;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.MallHomeTest.later;
import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.ui.shopping_mall.Activity_ShoppingMall;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** The hot and new goods lists that the mall home's station bar opens. */
@RunWith(RobolectricTestRunner.class)
public class ConfigGoodsListTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        // Cleared again in stopServer, since a system property would otherwise stay set for test
        // classes run later in the same JVM.
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("kfpt.base_url");
    }

    /**
     * station is the row index in the station bar and count the exact number of goods to wait for;
     * the adapter is checked for null because it may not be set until the reply is bound.
     */
    private static RecyclerView open(Activity_ShoppingMall mall, RecyclerView stations, int station, int count) {
        row(stations, station).findViewById(R.id.ly_father).performClick();
        Activity_ShoppingMall_ConfigGoodsList list = next(mall, Activity_ShoppingMall_ConfigGoodsList.class);
        RecyclerView goods = list.findViewById(R.id.rc_goods);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == count);
        return goods;
    }

    @Test
    public void hotAndNewListsShowTheGoodsTheServerFlags() throws Exception {
        deviceId();
        Activity_ShoppingMall mall = Robolectric.buildActivity(Activity_ShoppingMall.class).setup().get();
        LinearLayout modules = mall.findViewById(R.id.ly_root);
        // Six modules are expected on the home page; the station bar is the one at index 2.
        waitFor(() -> modules.getChildCount() == 6);
        RecyclerView stations = modules.getChildAt(2).findViewById(R.id.recyclerview);

        // Station 0 lists two goods, checked in order by name.
        RecyclerView hot = open(mall, stations, 0, 2);
        assertEquals("口腔执业医师历年真题精解", text(row(hot, 0), R.id.tv_goodsname));
        assertEquals("口腔组织病理学彩色图谱", text(row(hot, 1), R.id.tv_goodsname));
        // Lets the tap window pass, since the next tap is on the same home screen.
        later();
        // Station 1 lists two other goods, also checked in order.
        RecyclerView fresh = open(mall, stations, 1, 2);
        assertEquals("牙体解剖图谱", text(row(fresh, 0), R.id.tv_goodsname));
        assertEquals("口腔修复学习题集", text(row(fresh, 1), R.id.tv_goodsname));
    }
}
