package com.dorlalio.kfpt.questionbank.ui.jinenglianxi;

import static com.dorlalio.kfpt.AppTestSupport.post;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);

        dati.findViewById(R.id.ly_soucang).performClick();
        waitFor(() -> {
            try {
                return post(server, token, "tkapi/MyTk/getCollectChapter", "subject", "18").getInt("count") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(4, pager.getAdapter().getCount());
    }

    /** Question type 2 of subject 18 (question 2502) shows as a recording question; waits for its record button. */
    static View recordButton() {
        AppTestSupport.deviceId();
        AppTestSupport.login(server);
        UserData.set_tikufangxiang_second(RuntimeEnvironment.getApplication(), "18");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_JiNengLianXi_DaTi.class)
                .putExtra("type_id", "2").putExtra("start_pos", "0").putExtra("if_continue", "0")
                .putExtra("type_flag", "JNLXTIXING").putExtra("title", "X型题");
        Activity_JiNengLianXi_DaTi dati = Robolectric.buildActivity(Activity_JiNengLianXi_DaTi.class, open).setup().get();
        waitFor(() -> dati.findViewById(R.id.ly_luzhi_bootom) != null && dati.findViewById(R.id.ly_luzhi_bootom).isClickable());
        return dati.findViewById(R.id.ly_luzhi_bootom);
    }

    static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    static boolean screenKeptOn(View v) {
        return (((Activity) v.getContext()).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void aPressWithoutTheAudioPermissionLeavesTheNextPressUnrecorded() {
        View rec = recordButton();
        Activity dati = (Activity) rec.getContext();
        touch(rec, MotionEvent.ACTION_DOWN);   // asks for the permission
        touch(rec, MotionEvent.ACTION_UP);
        shadowOf(dati).receiveResult(shadowOf(dati).getNextStartedActivity(), Activity.RESULT_OK, new Intent()   // the user denies it
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.RECORD_AUDIO})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        touch(rec, MotionEvent.ACTION_DOWN);
        assertFalse(screenKeptOn(rec));
    }

    @Test
    public void aTapReleasedBeforeTheServiceConnectsLeavesNoRecording() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        System.setProperty("robolectric.bindRealServices", "true");   // as on a device: no connection after an unbind
        try {
            View rec = recordButton();
            touch(rec, MotionEvent.ACTION_DOWN);
            touch(rec, MotionEvent.ACTION_UP);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(screenKeptOn(rec));
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }
}
