/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, or an empty
 * string if the MD5 algorithm is unavailable.
 */
package com.dorlalio.kfpt.http;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @Description: Android MD5校验
 */
public class AndroidMd5 {

    public static String Md5(String password) {
        String encodeStr = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // The bytes come from the platform default charset, and a null password throws
            // NullPointerException here.
            messageDigest.update(password.getBytes());
            byte[] bytes = messageDigest.digest();
            StringBuffer stringBuffer = new StringBuffer("");
            for (int i = 0; i < bytes.length; i++) {
                int iVal = bytes[i];
                if (iVal < 0) {
                    // Java bytes are signed, so this maps -128..-1 to 128..255; for example, byte
                    // -1 becomes 255, which is written as "ff".
                    iVal += 256;
                }
                // The zero pad keeps every byte at two characters; for example, 5 is written as
                // "05", not "5".
                if (iVal < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(iVal));
            }
            encodeStr = stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return encodeStr;
    }
}
