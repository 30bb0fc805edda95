package com.dorlalio.kfpt;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

/** Helpers of the learn-centre and mine job tests: the web page a screen loads, a list's row as laid out on screen. */
public final class ScreenViews {
    private ScreenViews() {
    }

    /** The web view under a view. */
    public static android.webkit.WebView findWeb(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWeb(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The address the web view under the layout loaded, and that page as the server answers it. */
    public static String loaded(ViewGroup web) throws Exception {
        com.dorlalio.kfpt.AppTestSupport.waitFor(() -> web.getChildCount() > 0);
        String url = shadowOf(findWeb(web)).getLastLoadedUrl();
        return url + "\n" + com.dorlalio.kfpt.AppTestSupport.get(url);
    }

    /** A row of a list, laid out as on a tall screen. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
