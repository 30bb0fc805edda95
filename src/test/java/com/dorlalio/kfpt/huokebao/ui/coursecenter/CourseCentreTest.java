/*
 * Walks the adviser's course centre under Robolectric against an AppServer started for the class.
 * The first test opens a free course for a new phone with a major and a limited number of stages,
 * then checks the result dialogs and the opening records. The second opens the gift attached to a
 * course a customer already bought. The static helpers are reused by SellTest: tap for accepted
 * clicks, pick for the latest option wheel, fragment to find a page by type, and text to read a
 * TextView. Activities the app starts are built from the recorded intent, and their results are
 * handed back with receiveResult.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.login;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.row;
import static com.dorlalio.kfpt.AppTestSupport.tapGuard;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static com.dorlalio.kfpt.huokebao.ui.ConsultantTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.huokebao.ui.ActivityCourseCenter;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** The adviser's course centre: opening courses for a customer's phone, and the opening records. */
@RunWith(RobolectricTestRunner.class)
public class CourseCentreTest {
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

    /** A tap that the app's double-tap guard lets through. */
    static void tap(View v) {
        tapGuard();
        v.performClick();
    }

    /** Turns the shown option wheel to the row and confirms it. */
    static void pick(int index) {
        // Acts on whichever dialog was shown last, so it must follow the tap that opens the wheel;
        // the first NumberPicker in that dialog is set, then tv_add confirms the choice.
        Dialog d = ShadowDialog.getLatestDialog();
        wheel(d.getWindow().getDecorView()).setValue(index);
        d.findViewById(R.id.tv_add).performClick();
    }

    /**
     * Depth-first search returning the first NumberPicker in child order, or null when the tree
     * has none.
     */
    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = wheel(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Returns the first attached fragment of the type; the AssertionError makes a missing page
        // fail the test with the type's name.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(Object from, int id) {
        // from must be an Activity or a Dialog, since anything else fails the Dialog cast, and the
        // view must be a TextView.
        View v = from instanceof Activity ? ((Activity) from).findViewById(id) : ((Dialog) from).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static ActivityOpenCourse openCourseScreen() {
        deviceId();
        login(server, "13800002801", "test1234");
        ActivityCourseCenter centre = Robolectric.buildActivity(ActivityCourseCenter.class).setup().get();
        // Tapping the first tile's thumbnail leads to ActivityOpenCourse, which next returns.
        tap(row(centre.findViewById(R.id.recyclerview), 0).findViewById(R.id.iv_thumb));
        return next(centre, ActivityOpenCourse.class);
    }

    @Test
    public void openACourseWithMajorAndStagesForANewPhoneAndSeeItInTheRecords() {
        ActivityOpenCourse screen = openCourseScreen();
        RecyclerView free = fragment(screen, FragmentFreeCourse.class).getView().findViewById(R.id.recyclerview);
        // Three free courses, each row reading name|button.
        waitFor(() -> free.getAdapter().getItemCount() == 3);
        assertEquals("[口腔执业医师全程班|开通, 牙体解剖免费公开课|开通, 口腔助理医师全程班|开通]", texts(free).toString());
        row(free, 0).findViewById(R.id.btn).performClick();
        ActivityOpen open = next(screen, ActivityOpen.class);
        waitFor(() -> open.findViewById(R.id.ly_content).getVisibility() == View.VISIBLE);
        assertEquals("口腔执业医师全程班", text(open, R.id.tv_name));
        // The limit of two stages shown here is the one the stage picker enforces further down.
        assertEquals("最多2阶段", text(open, R.id.tv_stage));

        // the major (once the majors have come), then two of the three stages (a third is refused)
        long loaded = System.currentTimeMillis() + 1000;
        // A fixed one-second wait gives the majors time to arrive, since nothing on screen signals
        // it.
        waitFor(() -> System.currentTimeMillis() > loaded);
        open.findViewById(R.id.tv_subject).performClick();
        // Wheel row 1 is 口腔助理医师, as the next assertion confirms.
        pick(1);
        assertEquals("口腔助理医师", text(open, R.id.tv_subject));
        open.findViewById(R.id.ly_stage).performClick();
        Intent stageIntent = shadowOf(open).getNextStartedActivity();
        ActivityChoiceStage stages = Robolectric.buildActivity(ActivityChoiceStage.class, stageIntent).setup().get();
        RecyclerView stageList = stages.findViewById(R.id.recyclerview);
        waitFor(() -> stageList.getAdapter().getItemCount() == 3);
        // Tapping a third stage after two is refused with a toast, leaving the first two selected;
        // the result dialog later lists exactly those.
        row(stageList, 0).performClick();
        row(stageList, 1).performClick();
        row(stageList, 2).performClick();
        assertEquals("最多只能选择2个阶段", ShadowToast.getTextOfLatestToast());
        stages.findViewById(R.id.tv_ok).performClick();
        // Robolectric does not route results between hand-built activities, so the stage screen's
        // result intent is delivered to ActivityOpen directly.
        shadowOf(open).receiveResult(stageIntent, Activity.RESULT_OK, shadowOf(stages).getResultIntent());

        ((EditText) open.findViewById(R.id.et_tel)).setText("13700002801");
        open.findViewById(R.id.btn_open).performClick();
        // The result dialog is recognised by its tv_yes view, so an earlier dialog such as the
        // wheel is not mistaken for it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        // The course name is followed by the two chosen stages in full-width parentheses, joined
        // by 、.
        assertEquals("口腔执业医师全程班（基础精讲阶段、强化冲刺阶段）", text(result, R.id.tv_yes));
        assertEquals("发放用户：13700002801", text(result, R.id.tv_tel));
        // the customer now has the course: opening it again is refused
        result.dismiss();
        // The same request is sent again; waiting until the latest dialog differs from result
        // catches the new dialog, which reports 已开通 in tv_no.
        open.findViewById(R.id.btn_open).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != result);
        assertEquals("口腔执业医师全程班（基础精讲阶段、强化冲刺阶段）：已开通", text(ShadowDialog.getLatestDialog(), R.id.tv_no));

        // The records are opened from the course-opening screen.
        tap(screen.findViewById(R.id.btn_record));
        ActivityRecord records = next(screen, ActivityRecord.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<String> rows = texts(list);
        // the newest record first
        assertTrue(rows.get(0), rows.get(0).startsWith("客户手机号：13700002801|开通内容：\n1.口腔执业医师全程班（基础精讲阶段、强化冲刺阶段）|开通时间："));
    }

    @Test
    public void openTheGiftOfACoursetheCustomerBoughtWithMajorAndExamPicked() {
        ActivityOpenCourse screen = openCourseScreen();
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The pager is switched to page 1 first; FragmentUnFreeCourse, which looks up a customer's
        // purchases by phone, is then found by type.
        FragmentUnFreeCourse tab = fragment(screen, FragmentUnFreeCourse.class);
        View page = tab.getView();
        ((EditText) page.findViewById(R.id.ed_content)).setText("13800000000");
        page.findViewById(R.id.tv_search).performClick();
        RecyclerView unopened = page.findViewById(R.id.rc_unopen);
        waitFor(() -> unopened.getVisibility() == View.VISIBLE);
        // Row 0 is the header and row 1 the purchase: course, minimum amount and gift.
        assertEquals("[购买信息|最低金额|附赠权益, 执业医师考前直播冲刺|99.00|口腔医学人文专栏]", texts(unopened).toString());

        page.findViewById(R.id.btn_open).performClick();
        // btn_open starts ActivityChoiceMajor, where major row 1 and skill row 0 are picked, and
        // its result is delivered back to the screen.
        Intent majorIntent = shadowOf(screen).getNextStartedActivity();
        ActivityChoiceMajor major = Robolectric.buildActivity(ActivityChoiceMajor.class, majorIntent).setup().get();
        major.findViewById(R.id.tv_major).performClick();
        pick(1);
        major.findViewById(R.id.tv_skill).performClick();
        pick(0);
        major.findViewById(R.id.btn_ok).performClick();
        shadowOf(screen).receiveResult(majorIntent, Activity.RESULT_OK, shadowOf(major).getResultIntent());

        // The dialog names the gift. The purchase then moves lists: the opened list is shown and
        // the unopened one is gone.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes) != null);
        assertEquals("口腔医学人文专栏", text(ShadowDialog.getLatestDialog(), R.id.tv_yes));
        RecyclerView opened = page.findViewById(R.id.rc_open);
        waitFor(() -> opened.getVisibility() == View.VISIBLE && unopened.getVisibility() == View.GONE);
        // The opened list holds the same purchase row, at index 1 as in the unopened list.
        assertEquals("执业医师考前直播冲刺|99.00|口腔医学人文专栏", texts(opened).get(1));
    }
}
