/*
 * Counts seconds down once per second on the main thread and shows them as hours:minutes:seconds.
 * addTime sets the value and redraws without starting. start schedules the tick runnable, which
 * reschedules itself until the count reaches 0. stop and detaching cancel the pending tick, and
 * reattaching resumes it only if the count was still running.
 */
package com.dorlalio.kfpt.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 考试倒计时：addTime 给剩余秒数，start 后每秒减一，显示 时:分:秒，到 0 停止
 */
public class KaoShi_CountDownTimerView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long seconds = 0;
    /**
     * Tells onAttachedToWindow whether to resume. Detaching removes the pending tick but leaves
     * this flag as it was.
     */
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds > 0) {
                seconds--;
            }
            show();
            if (seconds > 0) {
                handler.postDelayed(this, 1000);
            } else {
                // Reaching zero ends the chain without posting again, and the 00:00:00 shown just
                // before stays on screen.
                running = false;
            }
        }
    };

    public KaoShi_CountDownTimerView(Context context) {
        super(context);
    }

    public KaoShi_CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KaoShi_CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置剩余时间（秒）
     */
    public void addTime(int time) {
        seconds = Math.max(0, time);
        show();
    }

    public void start() {
        // Removing the pending tick first stops repeated start calls from running two tick chains
        // at once.
        handler.removeCallbacks(tick);
        running = seconds > 0;
        show();
        if (running) {
            handler.postDelayed(tick, 1000);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void show() {
        long h = seconds / 3600;
        // E.g. 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05. Hours do not
        // wrap at 24.
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        // A fixed locale keeps the digits the same whatever the device locale.
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running && seconds > 0) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }
}
