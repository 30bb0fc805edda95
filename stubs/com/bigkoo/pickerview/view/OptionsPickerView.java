// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView), which no Maven
// registry serves: a dialog with an option wheel; returnData() hands the row under the wheel to the
// OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener selectListener;
    private List<T> options1Items = new ArrayList<>();
    private NumberPicker wheel1;

    public OptionsPickerView(PickerOptions options, OnOptionsSelectListener listener) {
        super(options);
        this.selectListener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        this.options1Items = optionsItems != null ? optionsItems : new ArrayList<>();
        if (dialog != null) {
            fillWheels();
        }
    }

    @Override
    protected void onDialogCreated() {
        fillWheels();
    }

    private void fillWheels() {
        wheelsLayout.removeAllViews();
        wheel1 = addWheel(options.cyclic1);
        setValues(wheel1, options1Items, options.option1);
    }

    private void setValues(NumberPicker wheel, List<T> items, int select) {
        String[] labels;
        if (items == null || items.isEmpty()) {
            labels = new String[]{""};
        } else {
            labels = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                labels[i] = textOf(items.get(i));
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(labels.length - 1, select)));
    }

    /** Text of an item: its getPickerViewText() when it has one, else toString(). */
    private static String textOf(Object item) {
        if (item == null) return "";
        if (item instanceof CharSequence) return item.toString();
        try {
            Method m = item.getClass().getMethod("getPickerViewText");
            Object text = m.invoke(item);
            return text == null ? "" : text.toString();
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    @Override
    public void returnData() {
        if (selectListener == null) return;
        if (options1Items.isEmpty()) return;
        int o1 = wheel1 != null ? wheel1.getValue() : Math.max(0, Math.min(options1Items.size() - 1, options.option1));
        // options2 and options3 always come out as 0 here, where the library reports the rows of
        // its linked second and third wheels.
        selectListener.onOptionsSelect(o1, 0, 0, clickView);
    }
}
