package com.dorlalio.kfpt.json;

/**
 * 类说明：json 处理工具类
 */

public class JsonUtil {


    /**
     * 格式化json字符串
     *
     * @param jsonStr - 需要格式化的json串
     * @return 格式化后的json串
     */
    public static String formatJson(String jsonStr) {
        // Null or empty input returns an empty result instead of throwing.
        if (null == jsonStr || "".equals(jsonStr))
            return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';   //当前字符的前一个字符
        char current = '\0'; //当前字符
        int indent = 0;  //缩进
        for (int i = 0; i < jsonStr.length(); i++) {
            last = current;  //记录前一个字符
            current = jsonStr.charAt(i);  //获取当前字符
            // Example: {"a":[1,2]} becomes {, newline, tab, "a":[, newline, two tabs, 1 and a
            // comma, newline, two tabs, 2, newline, one tab, ], newline, }.
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    addIndentBlank(sb, indent);
                    break;
                case '}':
                case ']':
                    // The closer goes on its own line one level out. An unmatched closer pushes
                    // indent below zero, and addIndentBlank then adds no tabs.
                    sb.append('\n');
                    indent--;
                    addIndentBlank(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // A comma right after a backslash is appended with no line break; last exists
                    // only for this check.
                    if (last != '\\') {
                        sb.append('\n');
                        addIndentBlank(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }
        return sb.toString();
    }

    /**
     * 添加tab缩进
     *
     * @param sb     - 拼接 string
     * @param indent - 缩进
     */
    private static void addIndentBlank(StringBuilder sb, int indent) {
        // Appends one tab per level, so zero or a negative level appends nothing.
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }


    /**
     * 将含中文的unicode值如"\\u5927\\u5eb7"转换为中文
     * @param unicode - unicode编码
     * @return 解码后的字符串
     */
    public static String decodeUnicode(final String unicode){
        char aChar, value;
        // A null argument throws NullPointerException here.
        final int len = unicode.length();
        final StringBuffer out = new StringBuffer(len);
        // i is advanced inside the body as escape characters are consumed, not in the loop header.
        for (int i = 0; i < len; ) {
            aChar = unicode.charAt(i++);
            if (aChar == '\\'){
                aChar = unicode.charAt(i++);
                if (aChar == 'u') {
                    value = 0;
                    for (int j = 0; j < 4; j++) {
                        aChar = unicode.charAt(i++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (char) ((value << 4) + aChar - '0');
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (char) ((value << 4) + 10 + aChar - 'a');
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (char) ((value << 4) + 10 + aChar - 'A');
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    out.append(value);
                } else {
                    // t, r, n and f become control characters. Any other escaped character, such
                    // as a backslash or quote, is kept as itself and the backslash is dropped.
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    out.append(aChar);
                }
            }else{
                out.append(aChar);
            }
        }
        return out.toString();
    }

}
