/*
 * Exercises the XiaoQi live screens under Robolectric against one AppServer per class, signing in
 * before each test. The home test waits for its four lists, then follows a category and the
 * all-topics link into their screens through follow. The search test opens Activity_ShouSuo_Second
 * in its xiaoqi mode. The appointment test books and cancels one live, reopening Activity_YuYue
 * after each step to read what the server kept. The count helpers return -1 while no adapter is
 * set, so a wait on an exact count stays false instead of throwing.
 */
package com.dorlalio.kfpt.onlineschool.ui.xiaoqizhibo;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.started;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_Home_HotZhiBo;
import com.dorlalio.kfpt.entity.Entity_SouSuo_List;
import com.dorlalio.kfpt.entity.Entity_YuYue;
import com.dorlalio.kfpt.entity.Entity_ZhiBokeCheng_List;
import com.dorlalio.kfpt.entity.Entity_ZhuanTiList;
import com.dorlalio.kfpt.onlineschool.ui.search.Activity_ShouSuo_Second;
import com.dorlalio.kfpt.onlineschool.ui.zhiboall.Activity_YuYue;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** The XiaoQi live pages against the server stand-in: notices, categories, topics, search and live appointments. */
@RunWith(RobolectricTestRunner.class)
public class XiaoQiTest {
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

    @Before
    public void login() {
        deviceId();
        AppTestSupport.login(server);
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static int count(ListView lv) {
        return lv.getAdapter() == null ? -1 : lv.getAdapter().getCount();
    }

    /**
     * Builds and sets up the screen of the given type from the intent AppTestSupport.started
     * yields for from and type.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    @Test
    public void homeListsNoticesCategoriesAndTopicsThatOpenTheirLists() {
        Activity_XiaoQiZhiBo home = Robolectric.buildActivity(Activity_XiaoQiZhiBo.class).setup().get();
        RecyclerView notices = home.findViewById(R.id.rc_zhiboyugao), cates = home.findViewById(R.id.rc_type),
                topics = home.findViewById(R.id.rc_zhuanti), free = home.findViewById(R.id.rc_mianfeizhuanqu);
        // Exact counts, not just non-empty lists: the free area is expected to hold one item and
        // each other list two.
        waitFor(() -> count(notices) == 2 && count(cates) == 2 && count(topics) == 2 && count(free) == 1);

        // a category lists its courses
        waitFor(() -> cates.getChildCount() == 2);
        // Rows must be laid out before getChildAt(0) can be tapped, hence the separate wait on
        // getChildCount. The click goes to ly_parent inside the row, not to the row itself.
        cates.getChildAt(0).findViewById(R.id.ly_parent).performClick();
        Activity_XiaoQiFenLei cate = follow(home, Activity_XiaoQiFenLei.class);
        ListView courses = cate.findViewById(R.id.listview);
        waitFor(() -> count(courses) == 5);
        // Items come out of the adapter as entity beans, so names are checked on the data rather
        // than on drawn text.
        assertEquals("口腔执业医师全程班", ((Entity_ZhiBokeCheng_List.DataBean.ListsBean) courses.getAdapter().getItem(0)).getName());

        // all topics
        home.findViewById(R.id.tv_allzhuanti).performClick();
        Activity_ZhuanTiAll all = follow(home, Activity_ZhuanTiAll.class);
        ListView specials = all.findViewById(R.id.listview);
        waitFor(() -> count(specials) == 2);
        assertEquals("口腔医学人文专栏", ((Entity_ZhuanTiList.DataBean.ListsBean) specials.getAdapter().getItem(0)).getName());
    }

    @Test
    public void searchListsTheMatchingCourses() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_ShouSuo_Second.class).putExtra("content", "签约班").putExtra("type", "xiaoqi");
        Activity_ShouSuo_Second search = Robolectric.buildActivity(Activity_ShouSuo_Second.class, open).setup().get();
        ListView list = search.findViewById(R.id.listview);
        // One hit for 签约班 in xiaoqi mode; the tag is compared as the String the bean holds.
        waitFor(() -> count(list) == 1);
        Entity_SouSuo_List.DataBean hit = (Entity_SouSuo_List.DataBean) list.getAdapter().getItem(0);
        assertEquals("口腔执业医师签约班", hit.getName());
        assertEquals("5", hit.getTag());
    }

    @Test
    public void allNoticesLeadToAppointmentsThatBookAndCancel() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_QuanBuYuGao.class).putExtra("from", "XQ");
        Activity_QuanBuYuGao notices = Robolectric.buildActivity(Activity_QuanBuYuGao.class, open).setup().get();
        ListView lives = notices.findViewById(R.id.lv_yugao);
        waitFor(() -> count(lives) == 2);
        assertEquals("执业医师考前直播冲刺", ((Entity_Home_HotZhiBo.DataBean) lives.getAdapter().getItem(0)).getName());

        // Built directly rather than by a tap, with the notices screen serving only as the
        // Context. The same intent is reused below to open fresh copies.
        Intent toMine = new Intent(notices, Activity_YuYue.class);
        Activity_YuYue yuyue = Robolectric.buildActivity(Activity_YuYue.class, toMine).setup().get();
        ListView list = yuyue.findViewById(R.id.lv_yuyue);
        waitFor(() -> count(list) == 2);
        Entity_YuYue.DataBean second = (Entity_YuYue.DataBean) list.getAdapter().getItem(1);
        assertEquals("口腔助理医师直播精讲", second.getName());
        assertEquals("0", second.getAppointment());
        // A fresh row for position 1 from getView with no convertView; its click listener fires
        // even though the row is never attached.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.tv_state).performClick();
        // Waits on the same bean object, so it passes once the screen updates item 1 in place
        // after the booking call.
        waitFor(() -> "1".equals(second.getAppointment()));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        // the server holds it: a fresh list shows it booked, and cancelling it frees it again
        Activity_YuYue again = Robolectric.buildActivity(Activity_YuYue.class, toMine).setup().get();
        ListView list2 = again.findViewById(R.id.lv_yuyue);
        waitFor(() -> count(list2) == 2);
        // A new Activity_YuYue loads its list again from the server, so "1" here reflects the
        // server's state, not the first screen's bean.
        assertEquals("1", ((Entity_YuYue.DataBean) list2.getAdapter().getItem(1)).getAppointment());
        list2.getAdapter().getView(1, null, list2).findViewById(R.id.tv_state).performClick();
        // Waited on rather than asserted at once, because the toast changes only after the cancel
        // call answers.
        waitFor(() -> "取消预约成功".equals(ShadowToast.getTextOfLatestToast()));
        ListView list3 = Robolectric.buildActivity(Activity_YuYue.class, toMine).setup().get().findViewById(R.id.lv_yuyue);
        waitFor(() -> count(list3) == 2);
        // Item 1 ends unbooked, as it was found, so later tests of this class meet the same server
        // state.
        assertEquals("0", ((Entity_YuYue.DataBean) list3.getAdapter().getItem(1)).getAppointment());
    }
}
