// Stand-in for io.dcloud.common.DHInterface.ICallBack of the DCloud uni-app mini-program SDK (not
// served by any registry): a result callback (code 1 = success).
package io.dcloud.common.DHInterface;

public interface ICallBack {
    Object onCallBack(int code, Object data);
}
