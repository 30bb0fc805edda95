// Stand-in for io.dcloud.feature.uniapp.bridge.UniJSCallback of the DCloud uni-app SDK (not
// served by any registry): the JS callback a module method answers through.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
