/*
 * Opens Activity_JiNengLianXi_DaTi directly with the extras the skill panel would pass, after
 * signing in and choosing a subject. It checks loading and collecting, written answers that are
 * saved versus submitted, and the record button. The static helpers cooperate. practice signs in
 * and builds the screen for a subject and type. writtenRow moves the pager to a page and returns
 * that page's answer field. recordButton waits for the record control. touch and screenKeptOn
 * drive that control and read the window's keep-screen-on flag. The last two tests use that flag
 * as the visible sign of a recording in progress.
 */
package com.dorlalio.kfpt.questionbank.ui.jinenglianxi;

import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** Skill practice of one question type, as the tab's skill panel opens it, and collecting a question there. */
@RunWith(RobolectricTestRunner.class)
public class SkillTypePracticeTest {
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
    public void typeQuestionsLoadAndOneIsCollected() throws Exception {
        AppTestSupport.deviceId();
        String token = AppTestSupport.login(server);
        UserData.set_tikufangxiang_first(RuntimeEnvironment.getApplication(), "17");
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        // Fragment_TiKu's skill panel: type_id of the tapped item, always from the first question
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_JiNengLianXi_DaTi.class)
                .putExtra("type_id", "1").putExtra("start_pos", "0").putExtra("if_continue", "0")
                .putExtra("type_flag", "JNLXTIXING").putExtra("title", "A1型题");
        Activity_JiNengLianXi_DaTi dati = Robolectric.buildActivity(Activity_JiNengLianXi_DaTi.class, open).setup().get();
        ViewPager pager = dati.findViewById(R.id.viewpager);
        // Four pages is the full set for type 1 under subject 18. Collecting is tapped only once
        // they exist.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);

        dati.findViewById(R.id.ly_soucang).performClick();
        waitFor(() -> {
            try {
                // Polls the server's collection list for subject 18 until the tapped question
                // shows up as its single entry. Checked exceptions are rethrown as AssertionError
                // so the lambda compiles.
                return post(server, token, "tkapi/MyTk/getCollectChapter", "subject", "18").getInt("count") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Collecting must not reload or shrink the pager: it still holds four pages.
        assertEquals(4, pager.getAdapter().getCount());
    }

    /** The written row of question i on the pager (type 1 of subject 24 has two questions, 9005 and 2501, one row each). */
    static EditText writtenRow(ViewPager pager, int i) {
        pager.setCurrentItem(i);
        // setCurrentItem only queues the page change; idling the main looper lets the pager attach
        // that page, so the view found through getItem(i) is not null.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.et_dati_bishiti_answer_content);
    }

    @Test
    public void aWrittenRowSavedByTheKeyboardActionStaysOpenAndUnansweredUntilItsSubmit() {
        Activity_JiNengLianXi_DaTi dati = practice("24", "1", "笔试题");
        ViewPager pager = dati.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        EditText first = writtenRow(pager, 0);
        first.setText("外形高点");
        // The keyboard's done action saves the text of this row without submitting it.
        first.onEditorAction(EditorInfo.IME_ACTION_DONE);
        EditText second = writtenRow(pager, 1);   // the other question is answered and submitted
        second.setText("牙菌斑");
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.tv_dati_duibi).performClick();
        // Done_list holds the pager positions of submitted questions; position 1 is the second
        // question.
        assertTrue(BaseApplication.Done_list.contains(1));

        // The field is fetched again after the pager moves back. The saved text must still be
        // there, and the field is still enabled because the row was never submitted.
        first = writtenRow(pager, 0);
        assertEquals("外形高点", first.getText().toString());
        assertTrue(first.isEnabled());
        dati.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));   // a saved row alone is no answer
        // The unfinished-answers prompt shows that question 0 still counts as unanswered although
        // its text was saved.
        assertEquals("试题尚未答完，是否结束答题？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();   // 继续答题
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.tv_dati_duibi).performClick();
        assertTrue(BaseApplication.Done_list.contains(0));
        assertFalse(first.isEnabled());
    }

    /** Signs in, makes subject the chosen question bank and opens the skill practice of its question type. */
    static Activity_JiNengLianXi_DaTi practice(String subject, String type, String title) {
        AppTestSupport.deviceId();
        AppTestSupport.login(server);
        // Only the second level changes here; the subject string decides which questions the
        // server returns for the type.
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), subject);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_JiNengLianXi_DaTi.class)
                .putExtra("type_id", type).putExtra("start_pos", "0").putExtra("if_continue", "0")
                .putExtra("type_flag", "JNLXTIXING").putExtra("title", title);
        return Robolectric.buildActivity(Activity_JiNengLianXi_DaTi.class, open).setup().get();
    }

    /** Question type 2 of subject 18 (question 2502) shows as a recording question; waits for its record button. */
    static View recordButton() {
        Activity_JiNengLianXi_DaTi dati = practice("18", "2", "X型题");
        // The button is searched on the whole activity and becomes usable only after the question
        // loads, so both its presence and its clickability are polled.
        waitFor(() -> dati.findViewById(R.id.ly_luzhi_bootom) != null && dati.findViewById(R.id.ly_luzhi_bootom).isClickable());
        return dati.findViewById(R.id.ly_luzhi_bootom);
    }

    static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now; the point is near the view's top-left corner, and
        // there are no meta keys.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    static boolean screenKeptOn(View v) {
        // Reads the flags of the window of the activity that owns the view; a non-zero mask means
        // FLAG_KEEP_SCREEN_ON is set.
        return (((Activity) v.getContext()).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void aPressWithoutTheAudioPermissionLeavesTheNextPressUnrecorded() {
        View rec = recordButton();
        Activity dati = (Activity) rec.getContext();
        touch(rec, MotionEvent.ACTION_DOWN);   // asks for the permission
        touch(rec, MotionEvent.ACTION_UP);
        // The denial is delivered as the result of the intent the permission request started,
        // using the platform's permission-result extras.
        shadowOf(dati).receiveResult(shadowOf(dati).getNextStartedActivity(), Activity.RESULT_OK, new Intent()   // the user denies it
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.RECORD_AUDIO})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        // A fresh press after the denial must not start recording, so the keep-screen-on flag
        // stays clear.
        touch(rec, MotionEvent.ACTION_DOWN);
        assertFalse(screenKeptOn(rec));
    }

    @Test
    public void aTapReleasedBeforeTheServiceConnectsLeavesNoRecording() {
        // Granting up front means the press goes straight to binding the service instead of asking
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        System.setProperty("robolectric.bindRealServices", "true");   // as on a device: no connection after an unbind
        try {
            View rec = recordButton();
            touch(rec, MotionEvent.ACTION_DOWN);
            touch(rec, MotionEvent.ACTION_UP);
            // Idling runs the callbacks queued by the bind after the finger is already up; the
            // flag must then be clear.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(screenKeptOn(rec));
        } finally {
            // Cleared in finally so other tests keep Robolectric's default service binding even if
            // an assertion fails.
            System.clearProperty("robolectric.bindRealServices");
        }
    }
}
