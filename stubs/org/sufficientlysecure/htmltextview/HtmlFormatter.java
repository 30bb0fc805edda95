// Stand-in for org.sufficientlysecure.htmltextview.HtmlFormatter (html-textview, not served):
// android.text.Html turns the builder's HTML into a Spanned, with images from its getter.
package org.sufficientlysecure.htmltextview;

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
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, builder.getImageGetter(), null);
        // Html ends paragraphs and divs with line breaks; the text view should not show them at the end.
        int end = spanned.length();
        while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
            end--;
        }
        return end == spanned.length() ? spanned : (Spanned) spanned.subSequence(0, end);
    }
}
