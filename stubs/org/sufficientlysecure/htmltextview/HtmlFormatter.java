// Stand-in for org.sufficientlysecure.htmltextview.HtmlFormatter (html-textview, not served):
// android.text.Html turns the builder's HTML into a Spanned, with images from its getter.
package org.sufficientlysecure.htmltextview;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class HtmlFormatter {

    private HtmlFormatter() {
    }

    public static Spanned formatHtml(HtmlFormatterBuilder builder) {
        String html = builder.getHtml();
        if (html == null) {
            return new SpannableStringBuilder("");
        }
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, builder.getImageGetter(), null);
        } else {
            spanned = Html.fromHtml(html, builder.getImageGetter(), null);
        }
        // Html ends paragraphs and divs with line breaks; the text view should not show them at the end.
        int end = spanned.length();
        while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
            end--;
        }
        return end == spanned.length() ? spanned : (Spanned) spanned.subSequence(0, end);
    }
}
