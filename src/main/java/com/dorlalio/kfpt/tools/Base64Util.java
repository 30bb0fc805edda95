package com.dorlalio.kfpt.tools;

import android.util.Base64;

public class Base64Util {

    /**
     * Standard Base64 (line breaks allowed) to bytes.
     */
    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
