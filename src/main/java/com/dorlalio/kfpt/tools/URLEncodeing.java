/*
 * Wraps URLEncoder and URLDecoder with UTF-8, returning "" for null and falling back to the input
 * text instead of throwing.
 */
package com.dorlalio.kfpt.tools;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class URLEncodeing {

    public static String toURLEncoded(String str) {
        if (str == null) {
            return "";
        }
        try {
            // This is form encoding: a space becomes "+" and reserved characters become percent
            // escapes, so "a b&c" gives "a+b%26c".
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * UTF-8 URL-decoded text; "" for null, the text itself when it is not valid URL encoding.
     */
    public static String toURLDecoder(String str) {
        if (str == null) {
            return "";
        }
        try {
            // A "+" decodes to a space. Malformed escapes such as a trailing "100%" throw
            // IllegalArgumentException, and the text comes back unchanged.
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return str;
        }
    }
}
