/*
 * Shows a live countdown, split into days, hours, minutes and seconds, inside a LinearLayout. The
 * constructors read an optional item background from the count_down styleable, then inflate
 * countdownll_item and keep its four text views. setCountDownNum starts a CountDownTimer that
 * refreshes the texts once a second through longToTimeModel. The view is made visible on each tick
 * and set to GONE when the timer finishes; stopTimer cancels the stored timer and clears the
 * field.
 */
package com.dorlalio.kfpt.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;

/**
 * 倒计时控件，按天、时、分、秒显示剩余时间
 */
public class Adapter_CountDownLL extends LinearLayout {

    private Context context;
    private Drawable itemBg;

    private TextView day_tv,hourTv,secondTv,minTv;
  private CountDownTimer countDownTimer;

    public Adapter_CountDownLL(Context context) {
        this(context, null);
    }

    public Adapter_CountDownLL(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Adapter_CountDownLL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.count_down);
        // Index 0 is the first attribute of the count_down styleable; it is null when unset, and
        // initView then keeps the backgrounds from the layout.
        itemBg = typedArray.getDrawable(0);

        typedArray.recycle();
        initView();
    }

    public void initView() {
        // 加载布局xml
        View rootView = LayoutInflater.from(context).inflate(R.layout.countdownll_item, null, false);
        addView(rootView);

        day_tv = rootView.findViewById(R.id.day_tv);
        if(itemBg!=null){
            day_tv.setBackground(itemBg);
        }
        hourTv = rootView.findViewById(R.id.hour_tv);
        if(itemBg!=null){
            hourTv.setBackground(itemBg);
        }
        minTv = rootView.findViewById(R.id.minute_tv);
        if(itemBg!=null){
            minTv.setBackground(itemBg);
        }
        secondTv = rootView.findViewById(R.id.second_tv);
        if(itemBg!=null){
            secondTv.setBackground(itemBg);
        }



    }


    /**
     * 开始倒计时
     *
     * @param time:秒
     */
    public void setCountDownNum(long time) {
        // Zero or negative seconds start nothing, leaving the texts and visibility as they were.
        if (time <= 0) {
            return;
        }

        // 计算成毫秒
        time = time * 1000;

        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Set on every tick, so the view reappears after an earlier countdown hid it.
                setVisibility(View.VISIBLE);

                // Integer division drops the partial second, e.g. 4999 ms remaining shows as 4
                // seconds.
                TimeModel timer = longToTimeModel(millisUntilFinished / 1000);

                day_tv.setText(timer.getDay());
                hourTv.setText(timer.getHour());
                minTv.setText(timer.getMinute());
                secondTv.setText(timer.getSecond());
            }

            @Override
            public void onFinish() {
                stopTimer();

                setVisibility(GONE);
            }
        };
        countDownTimer.start();
    }

    /**
     * 停止计时
     */
    public void stopTimer() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Splits whole seconds into parts, e.g. 90061 gives day 1 (86400), hour 1 (3600 of the
     * remaining 3661), minute 1 and second 1, which become "1", "01", "01", "01".
     */
    private TimeModel longToTimeModel(long length) {
        // 总的天数
        long day = length / (24 * 60 * 60);
        // 不足一天的小时数
        long hour = (length % (24 * 60 * 60)) / (60 * 60);
        // 不足一小时的分钟数
        long minute = (length % (60 * 60)) / 60;
        // 不足一分钟的秒数
        long second = length % 60;

        String hourStr;
        String minuteStr;
        String secondStr;
        // Hours, minutes and seconds are padded to two digits, e.g. 7 becomes "07"; days are not
        // padded and have no upper limit.
        if (0 <= hour && hour <= 9) {// 单数字补0
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }
        if (0 <= minute && minute <= 9) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = "" + minute;
        }
        if (0 <= second && second <= 9) {
            secondStr = "0" + second;
        } else {
            secondStr = "" + second;
        }

        return new TimeModel(day + "", hourStr, minuteStr, secondStr);
    }

    /**
     * Holds only the formatted strings that are ready to display.
     */
    class TimeModel {
        String day;
        String hour;
        String minute;
        String second;

        TimeModel(String day, String hour, String minute, String second) {
            this.day = day;
            this.hour = hour;
            this.minute = minute;
            this.second = second;
        }

        String getDay() {
            return day;
        }

        String getHour() {
            return hour;
        }

        String getMinute() {
            return minute;
        }

        String getSecond() {
            return second;
        }
    }


}
