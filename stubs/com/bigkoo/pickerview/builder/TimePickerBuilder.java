// Stand-in for com.bigkoo.pickerview.builder.TimePickerBuilder (Android-PickerView), which no Maven
// registry serves: collects the settings of a date/time picker and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final BasePickerView.PickerOptions options;
    private final OnTimeSelectListener listener;
    /** Shown columns: year, month, day, hour, minute, second. */
    private boolean[] type = {true, true, true, false, false, false};
    private Calendar date = Calendar.getInstance();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.options = new BasePickerView.PickerOptions(context);
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** The date the wheels start at. */
    public TimePickerBuilder setDate(Calendar date) {
        if (date != null) {
            this.date = date;
        }
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        options.titleText = title;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options, listener, type, date);
    }
}
