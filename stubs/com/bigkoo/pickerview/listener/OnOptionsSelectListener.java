// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (Android-PickerView), which
// no Maven registry serves: receives the chosen row of each option column.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
