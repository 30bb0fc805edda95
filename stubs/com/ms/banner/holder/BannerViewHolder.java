// Stand-in for the BannerViewHolder interface of the com.ms.banner library (wenchaosong Banner),
// which no Maven registry serves: builds the view of one banner page.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder {
    View createView(Context context, int position, Object data);
}
