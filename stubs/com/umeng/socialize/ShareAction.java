// Stand-in for com.umeng.socialize.ShareAction of the UMeng share SDK (not served by any
// registry). No WeChat/QQ app is reachable here, so a share reports onStart and then onCancel to
// the listener on the main thread; only a test may pick another outcome (setTestOutcome).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    public enum TestOutcome {
        CANCEL,
        RESULT,
        ERROR
    }

    private static volatile TestOutcome testOutcome = TestOutcome.CANCEL;

    /** For tests only: the outcome of every later share (null goes back to CANCEL). */
    public static void setTestOutcome(TestOutcome outcome) {
        testOutcome = outcome == null ? TestOutcome.CANCEL : outcome;
    }

    private static volatile BaseMediaObject lastShared;

    /** For tests: what the app handed to the last share (its title, description, link). */
    public static BaseMediaObject lastShared() {
        return lastShared;
    }

    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        final TestOutcome outcome = testOutcome;
        lastShared = media;
        if (l == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> l.onStart(p));
        handler.post(() -> {
            switch (outcome) {
                case RESULT:
                    l.onResult(p);
                    break;
                case ERROR:
                    l.onError(p, new Throwable("分享失败"));
                    break;
                default:
                    l.onCancel(p);
                    break;
            }
        });
    }
}
