/*
 * Holds a colour as four String channels (r, g, b, a) with plain accessors and turns them into an
 * eight-digit hex string. getHex reads alpha first, then each colour channel through channel, and
 * passes all four through clamp before formatting. Empty or null parts fall back to set defaults,
 * but text that is not a number makes Double.parseDouble throw NumberFormatException.
 */
package com.dorlalio.kfpt.entity.common;

import java.io.Serializable;

/**
 * 颜色：r/g/b 为 0-255，a 为 0-1 的透明度；服务端给数字或字符串，都按字符串读取
 */
public class EntityColor implements Serializable {
    private String r;
    private String g;
    private String b;
    private String a;

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getG() {
        return g;
    }

    public void setG(String g) {
        this.g = g;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    /**
     * "#AARRGGBB" for Color.parseColor; an empty alpha counts as opaque, empty channels as 0.
     */
    public String getHex() {
        // 255 is used when a is null or blank, the fully opaque value.
        int alpha = 255;
        if (a != null && !a.trim().isEmpty()) {
            // Scales the 0-1 value to 0-255 and rounds: "0.5" gives 127.5, which rounds to 128 and
            // prints as 80.
            alpha = (int) Math.round(Double.parseDouble(a.trim()) * 255);
        }
        // Alpha comes first in the format order; clamping keeps each value in 0-255, so each %02X
        // always gives exactly two hex digits.
        return String.format("#%02X%02X%02X%02X", clamp(alpha), clamp(channel(r)), clamp(channel(g)), clamp(channel(b)));
    }

    private static int channel(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        // The cast drops the fraction rather than rounding, so "12.9" becomes 12, unlike alpha,
        // which rounds.
        return (int) Double.parseDouble(value.trim());
    }

    private static int clamp(int value) {
        // Pins out-of-range values to the ends: "300" becomes 255, "-5" becomes 0, and an alpha of
        // "1.5" (383 after scaling) becomes 255.
        return Math.max(0, Math.min(255, value));
    }
}
