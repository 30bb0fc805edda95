/*
 * Wraps text in an HTML font tag with the given color value.
 */
package com.dorlalio.kfpt.tools;

public class TextUtils {
    /**
     * 为字符串添加颜色
     */
    public static String textAddColor(String color,String s){
        String source = "<font color='"+color+"'>"
                +s+"</font>";
        return source;
    }
}
