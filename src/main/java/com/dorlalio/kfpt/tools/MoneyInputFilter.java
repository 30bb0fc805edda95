/*
 * Checks each edit by building the full text it would produce. If that text breaks a rule, the
 * filter returns an empty string, which rejects the whole edit; returning null keeps the edit as
 * typed.
 */
package com.dorlalio.kfpt.tools;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an amount input to digits with at most one point, decimalLength decimals and a value not
 * above maxValue.
 */
public class MoneyInputFilter implements InputFilter {

    private int decimalLength = 2;
    private double maxValue = Double.MAX_VALUE;

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.length() == 0) {
            return null;
        }
        // Accepts forms like 12, 12. and 0.5; letters or a second point fail here, and .5 fails
        // the next check.
        if (!result.matches("\\d*(\\.\\d*)?")) {
            return "";
        }
        int point = result.indexOf('.');
        if (point == 0) {
            return "";
        }
        // With decimalLength 2, 1.234 has its point at 1 and 5 - 1 - 1 = 3 decimals, so it is
        // rejected.
        if (point >= 0 && result.length() - point - 1 > decimalLength) {
            return "";
        }
        // Blocks leading zeros such as 05 or 00, while 0 alone and 0.5 pass.
        if (result.length() > 1 && result.startsWith("0") && point != 1) {
            return "";
        }
        try {
            if (Double.parseDouble(result) > maxValue) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
