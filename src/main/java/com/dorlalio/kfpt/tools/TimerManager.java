/*
 * Drives a repeating tick. A java.util.Timer runs an inner TimerTask that posts an empty message
 * with what 0 to the supplied Handler, so the handler's thread receives one message per period.
 * startTimer always stops any running timer first and builds a fresh Timer and task, because a
 * cancelled Timer or task cannot be scheduled again.
 */
package com.dorlalio.kfpt.tools;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class TimerManager {

    Timer timer;
    CommonTimerTask mTimerTask;
    Handler mHandler;
    public TimerManager(Handler handler,int delaytime,int periodtime) {
        super();
        this.mHandler = handler;
        this.delaytime = delaytime;
        this.periodtime = periodtime;
    }

    /**
     * These initializers run before the constructor body, so the constructor arguments replace
     * them. Both are milliseconds as passed to Timer.schedule.
     */
    int delaytime = 0;
    int periodtime = 1000;

    public void stopTimer() {
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        if (mTimerTask != null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    public void startTimer() {
        stopTimer();

        if (timer == null) {
            timer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new CommonTimerTask();
        }
        if (timer != null && mTimerTask != null) {
            timer.schedule(mTimerTask,delaytime,periodtime);
        }
    }
    public class CommonTimerTask extends TimerTask{
        @Override
        public void run() {
            mHandler.sendEmptyMessage(0);
        }

    }
}
