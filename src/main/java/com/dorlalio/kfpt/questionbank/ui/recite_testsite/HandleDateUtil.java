/*
 * Converts a JSON array of questions into a JSON array of display entries, each a list of typed
 * pieces: "0" for plain text, "1" for a blank taken from a {}-wrapped term and "2" for an image
 * address. handleJsonData splits each title around the terms that getParmContent extracts, then
 * appends one piece per image with UrlTools.BASE_URL_PIC put in front. A null or empty input list
 * yields an empty string instead of JSON.
 */
package com.dorlalio.kfpt.questionbank.ui.recite_testsite;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 处理数据
 */
public class HandleDateUtil {

    public String handleJsonData(String json) {
        String jsonString = "";
        List<Entity_TestSite_Question_Show> list = new ArrayList<>();
        List<Entity_TestSite_Question> list_data = new Gson().fromJson(json, new TypeToken<List<Entity_TestSite_Question>>() {
        }.getType());
        if (list_data != null && list_data.size() > 0) {
            for (int i = 0; i < list_data.size(); i++) {
                List<Entity_TestSite_Question_Show.DataBean> dataBeans = new ArrayList<>();
                List<String> parm = getParmContent(list_data.get(i).getTitle());
                if (parm.size() > 0) {
                    // {}包裹的填空内容被替换为 - 标记
                    String result = list_data.get(i).getTitle().replaceAll("\\{[^\\{\\}]*\\}", "{-{");
                    // split drops trailing empty strings but keeps a leading one, so a title that
                    // starts with a term adds an empty text piece first. Any other { in the title
                    // also splits it.
                    String content[] = result.split("\\{");

                    //paramIndex填空内容的位置
                    int paramIndex = 0;
                    for (int k = 0; k < content.length; k++) {
                        if (content[k].equals("-")) {
                            // Blanks are matched to terms in order. A "-" segment beyond the
                            // number of terms, such as one written in the title text, is dropped.
                            if (parm.size() > paramIndex) {
                                dataBeans.add(new Entity_TestSite_Question_Show.DataBean("1", parm.get(paramIndex),parm.get(paramIndex)));//填空
                                paramIndex++;
                            }
                        } else {
                            dataBeans.add(new Entity_TestSite_Question_Show.DataBean("0", content[k],content[k]));
                        }
                    }
                } else {
                    dataBeans.add(new Entity_TestSite_Question_Show.DataBean("0", list_data.get(i).getTitle(),list_data.get(i).getTitle()));//普通文本
                }

                if (list_data.get(i).getImages() != null && list_data.get(i).getImages().size() > 0) {
                    //有图片
                    for (int n = 0; n < list_data.get(i).getImages().size(); n++) {
                        dataBeans.add(new Entity_TestSite_Question_Show.DataBean("2", UrlTools.BASE_URL_PIC + list_data.get(i).getImages().get(n),UrlTools.BASE_URL_PIC + list_data.get(i).getImages().get(n)));//图片
                    }
                }

                // i is the question's position in the input list.
                list.add(new Entity_TestSite_Question_Show(i, dataBeans));
            }
            jsonString = new Gson().toJson(list);
        }
        return jsonString;
    }


    /**
     * 匹配{}包裹的名词
     */
    public List<String> getParmContent(String enterString) {
        List<String> list = new ArrayList<>();
        if (Utils.isEmpty(enterString)) {
            return list;
        }
        // The pattern takes a {, then only non-brace characters, then a }, so nested braces are
        // never matched as one term.
        String re_exp = "\\{[^\\{\\}]*\\}";
        Pattern pattern = Pattern.compile(re_exp, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(enterString);
        while (matcher.find()) {
            String key = matcher.group(0);
            // A bare {} has length 2 and adds an empty term, so the list keeps one entry per
            // match.
            if (key.length() > 2) {
                key = key.substring(1, key.length() - 1);
                list.add(key);
            } else {
                list.add("");
            }
        }

        return list;
    }

}
