// Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView), which no Maven
// registry serves: hands the caller's own inflated picker layout over for wiring its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
