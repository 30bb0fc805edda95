// Stand-in for the OnBannerClickListener of the com.ms.banner library (wenchaosong Banner),
// which no Maven registry serves: told which page of the list was tapped.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List pages, int position);
}
