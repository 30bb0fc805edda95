// Stand-in for io.dcloud.feature.uniapp.common.UniModule of the DCloud uni-app SDK (not served by
// any registry): base of native modules; the runtime sets mUniSDKInstance before calling them.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public abstract class UniModule {
    public UniSDKInstance mUniSDKInstance;
}
