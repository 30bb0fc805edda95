// Stand-in for io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView of the DCloud uni-app
// mini-program SDK (not served by any registry): the splash view shown while a mini-program starts.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appid);

    void onCloseSplash(ViewGroup rootView);
}
