/*
 * Static helpers for question-bank screens. They pick the current subject ID from stored user
 * choices, build and render HTML question stems, and map subject IDs to display names.
 * addImgTikuTigan and formattedTiGanHtml can be chained: the first puts an image tag in front of
 * the stem HTML, and the second turns that HTML into a Spanned for a TextView.
 */
package com.dorlalio.kfpt.tools;

import android.content.Context;
import android.text.Spanned;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import org.sufficientlysecure.htmltextview.HtmlFormatter;
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder;
import org.sufficientlysecure.htmltextview.HtmlHttpResImageGetter;

public class TiKuUtils {
    /**
     * @param context
     * @return 获取当前科目方向的ID，没有时为"24"
     */
    public static String getSubjectId(Context context) {
        String subjectId = "";

        if (!Utils.isEmpty(UserData.get_tikufangxiang_second(context)+"")){
            subjectId = UserData.get_tikufangxiang_second(context);
        }else{
            subjectId = UserData.get_tikufangxiang_first(context);
        }

        if (new EmptyUtil<String>().isEmpty(subjectId))
            subjectId = "24";

        return subjectId;
    }

    /**
     * @param tiganContent 题干内容
     * @param pic_url      图片地址
     * @return 拼接Html代表的图片
     */
    public static String addImgTikuTigan(String tiganContent, String pic_url) {
        String pic_url_js;


        pic_url_js = "<img src=\"drawable," + pic_url + "\"/>";


        tiganContent = pic_url_js + tiganContent;

        return tiganContent;
    }

    /**
     * Images are fetched by a getter bound to tv_titleName. It uses an empty base URL,
     * ig_tiku_default as the placeholder, and a 20 dp by 20 dp size converted to pixels with
     * Utils.dip2Px.
     */
    public static Spanned formattedTiGanHtml(Context context, String tiganContent, TextView tv_titleName) {
        Spanned mhtml;
        HtmlHttpResImageGetter imageGetter_tigan = null;

        imageGetter_tigan = new HtmlHttpResImageGetter(context, tv_titleName,
                "",
                R.drawable.ig_tiku_default, false,
                false,
                Utils.dip2Px(context, 20),
                Utils.dip2Px(context, 20));

        mhtml = HtmlFormatter.formatHtml(new HtmlFormatterBuilder()
                .setHtml(tiganContent)
                .setImageGetter(imageGetter_tigan));
        return mhtml;
    }

    /**
     * Only "25" and "18" get their own names, and any other ID, including the default "24", falls
     * to the last name. A null sutid throws NullPointerException because equals is called on it.
     */
    public static String getMajorName(String sutid) {
        String name;
        if (sutid.equals("25")) {
            name = "口腔主治医师";
        } else if (sutid.equals("18")) {
            name = "口腔执业医师";
        } else {
            name = "口腔助理医师";
        }

        return name;
    }

    /**
     * Uses the same ID mapping as getMajorName but returns the shorter names.
     */
    public static String getMajorName2(String sutid) {
        String name;
        if (sutid.equals("25")) {
            name = "主治医师";
        } else if (sutid.equals("18")) {
            name = "执业医师";
        } else {
            name = "助理医师";
        }

        return name;
    }
}
