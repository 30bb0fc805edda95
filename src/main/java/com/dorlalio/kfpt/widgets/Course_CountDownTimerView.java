/*
 * Text view that counts down a number of seconds. addTime sets the remaining seconds and the text.
 * start runs a CountDownTimer that rewrites both every second and sends a broadcast with the
 * action "daojishi" at the end. addTime must come before start, which does nothing while seconds
 * is 0.
 */
package com.dorlalio.kfpt.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 活动倒计时：显示距离活动结束的剩余时间（天 时:分:秒），结束时发出 "daojishi" 广播
 */
public class Course_CountDownTimerView extends AppCompatTextView {

    private long seconds;
    private CountDownTimer countDownTimer;

    public Course_CountDownTimerView(Context context) {
        this(context, null);
    }

    public Course_CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param time 剩余秒数
     */
    public void addTime(int time) {
        // A negative time becomes 0. This only shows the time; the countdown begins when start is
        // called.
        seconds = Math.max(time, 0);
        setText(format(seconds));
    }

    public void start() {
        // Any previous timer is cancelled first, so two timers never write the same text.
        stop();
        if (seconds <= 0) {
            return;
        }
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds are truncated to whole seconds.
                seconds = millisUntilFinished / 1000;
                setText(format(seconds));
            }

            @Override
            public void onFinish() {
                seconds = 0;
                setText(format(0));
                // Cleared so a later stop has nothing to cancel.
                countDownTimer = null;
                getContext().sendBroadcast(new Intent("daojishi"));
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
        // The timer is cancelled when the view leaves the window. seconds keeps the last shown
        // value, so a later start resumes from there.
        stop();
        super.onDetachedFromWindow();
    }

    static String format(long length) {
        // For example, 90061 gives 1 day, 1 hour, 1 minute and 1 second, which is "1天 01:01:01".
        // Under a day the day part is left out, so 3661 gives "01:01:01".
        long day = length / (24 * 60 * 60);
        long hour = (length % (24 * 60 * 60)) / (60 * 60);
        long minute = (length % (60 * 60)) / 60;
        long second = length % 60;
        String hms = String.format("%02d:%02d:%02d", hour, minute, second);
        return day > 0 ? day + "天 " + hms : hms;
    }
}
