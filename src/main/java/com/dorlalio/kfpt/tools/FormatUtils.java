/*
 * Converts a string to an int, returning 0 for empty input or for text that Utils.isNumeric
 * rejects.
 */
package com.dorlalio.kfpt.tools;

public class FormatUtils {


    /**
     * 判断字符串是否为Int，如果是Int类型则将其转换为Int。如果不是，则返回0
     */
    public static int StringToInt(String Str) {
        EmptyUtil<String> emptyUtil = new EmptyUtil<>();
        if (emptyUtil.isEmpty(Str)) {
            return 0;
        } else {
            if (Utils.isNumeric(Str)) {
                // Integer.valueOf still throws NumberFormatException for numeric text outside the
                // int range.
                return Integer.valueOf(Str);
            } else {
                return 0;
            }
        }
    }


}
