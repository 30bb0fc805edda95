// Stand-in for com.scwang.smartrefresh.layout.util.SmartUtil (SmartRefreshLayout 1.x, not served):
// hands on to the served kernel's SmartUtil.
package com.scwang.smartrefresh.layout.util;

public class SmartUtil {

    public static int dp2px(float dpValue) {
        return com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(dpValue);
    }
}
