// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView), which no Maven
// registry serves: a dialog with year/month/day/hour/minute/second wheels (the columns chosen by
// setType) that hands the picked date to the OnTimeSelectListener on confirm.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    /**
     * The year range here is fixed at 1900 to 2100. The library uses these years only as defaults
     * and otherwise takes the range from the start and end dates set in the options.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final OnTimeSelectListener selectListener;
    private final boolean[] type;
    private final Calendar date;
    private NumberPicker year, month, day, hour, minute, second;

    /**
     * The listener, the wheel flags and the starting date are passed to this constructor; in the
     * library, the picker takes all three from the PickerOptions that TimePickerBuilder fills in.
     */
    public TimePickerView(PickerOptions options, OnTimeSelectListener listener, boolean[] type, Calendar date) {
        super(options);
        this.selectListener = listener;
        this.type = type;
        this.date = (Calendar) date.clone();
    }

    @Override
    protected void onDialogCreated() {
        wheelsLayout.removeAllViews();
        year = column(0, MIN_YEAR, MAX_YEAR, Math.max(MIN_YEAR, Math.min(MAX_YEAR, date.get(Calendar.YEAR))), "%d\u5e74");
        month = column(1, 1, 12, date.get(Calendar.MONTH) + 1, "%d\u6708");
        day = column(2, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH), "%d\u65e5");
        hour = column(3, 0, 23, date.get(Calendar.HOUR_OF_DAY), "%02d\u65f6");
        minute = column(4, 0, 59, date.get(Calendar.MINUTE), "%02d\u5206");
        second = column(5, 0, 59, date.get(Calendar.SECOND), "%02d\u79d2");
        NumberPicker.OnValueChangeListener dayRange = (p, o, n) -> updateDayRange();
        if (year != null) year.setOnValueChangedListener(dayRange);
        if (month != null) month.setOnValueChangedListener(dayRange);
    }

    private NumberPicker column(int index, int min, int max, int value, String format) {
        if (type == null || index >= type.length || !type[index]) return null;
        NumberPicker p = addWheel(false);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(Math.max(min, Math.min(max, value)));
        p.setFormatter(v -> String.format(java.util.Locale.getDefault(), format, v));
        return p;
    }

    private void updateDayRange() {
        if (day == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year != null ? year.getValue() : date.get(Calendar.YEAR),
                (month != null ? month.getValue() : date.get(Calendar.MONTH) + 1) - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int current = Math.min(day.getValue(), max);
        day.setMaxValue(max);
        day.setValue(current);
    }

    @Override
    public void returnData() {
        if (selectListener == null) return;
        Calendar c = (Calendar) date.clone();
        // Columns that are not shown keep the values of the starting date.
        int y = year != null ? year.getValue() : c.get(Calendar.YEAR);
        int m = month != null ? month.getValue() - 1 : c.get(Calendar.MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, y);
        c.set(Calendar.MONTH, m);
        int d = day != null ? day.getValue() : date.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(d, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (hour != null) c.set(Calendar.HOUR_OF_DAY, hour.getValue());
        if (minute != null) c.set(Calendar.MINUTE, minute.getValue());
        if (second != null) c.set(Calendar.SECOND, second.getValue());
        c.set(Calendar.MILLISECOND, 0);
        selectListener.onTimeSelect(c.getTime(), clickView);
    }
}
