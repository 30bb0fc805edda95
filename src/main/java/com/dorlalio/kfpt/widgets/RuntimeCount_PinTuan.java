/*
 * Shows a number of remaining seconds as hours:minutes:seconds and counts it down with a
 * CountDownTimer, switching to the fixed ended text when time runs out. addTime only stores and
 * shows the value. start replaces any running timer, and detaching cancels it.
 */
package com.dorlalio.kfpt.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 拼团剩余时间倒计时（时:分:秒），结束后显示"拼团已结束"
 */
public class RuntimeCount_PinTuan extends AppCompatTextView {

    private long seconds;
    private CountDownTimer countDownTimer;

    public RuntimeCount_PinTuan(Context context) {
        this(context, null);
    }

    public RuntimeCount_PinTuan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param time 剩余秒数
     */
    public void addTime(int time) {
        seconds = Math.max(time, 0);
        setText(format(seconds));
    }

    public void start() {
        // Cancelling first means at most one timer runs, even if start is called again.
        stop();
        if (seconds <= 0) {
            setText("拼团已结束");
            return;
        }
        // seconds is a long, so seconds * 1000 is computed in long arithmetic.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are cut from the remaining milliseconds, e.g. 59,980 ms left shows
                // 00:00:59.
                seconds = millisUntilFinished / 1000;
                setText(format(seconds));
            }

            @Override
            public void onFinish() {
                seconds = 0;
                // Clearing the field on finish turns a later stop into a no-op.
                countDownTimer = null;
                setText("拼团已结束");
            }
        };
        countDownTimer.start();
    }

    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private static String format(long length) {
        // E.g. 7261 seconds gives 2 hours, 1 minute and 1 second, shown as 02:01:01.
        long hour = length / (60 * 60);
        long minute = (length % (60 * 60)) / 60;
        long second = length % 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }
}
