// Stand-in for io.dcloud.feature.uniapp.UniSDKInstance of the DCloud uni-app SDK (not served by
// any registry): the running mini-program page a module belongs to.
package io.dcloud.feature.uniapp;

import android.content.Context;

public class UniSDKInstance {
    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
