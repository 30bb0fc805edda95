// Stand-in for org.sufficientlysecure.htmltextview.HtmlFormatterBuilder (html-textview, not served):
// the HTML text and image getter that HtmlFormatter.formatHtml reads.
package org.sufficientlysecure.htmltextview;

import android.text.Html;

public class HtmlFormatterBuilder {

    private String html;
    private Html.ImageGetter imageGetter;

    public HtmlFormatterBuilder setHtml(String html) {
        this.html = html;
        return this;
    }

    public HtmlFormatterBuilder setImageGetter(Html.ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
        return this;
    }

    public String getHtml() {
        return html;
    }

    public Html.ImageGetter getImageGetter() {
        return imageGetter;
    }
}
