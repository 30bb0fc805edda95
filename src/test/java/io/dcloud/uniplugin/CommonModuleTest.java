/*
 * Checks a payment round trip between the uni-app plugin module and the host app under
 * Robolectric: a request sent through CommonModule.uniAsyncPay must reach the UniCallBack
 * registered on CommunicationService, and the result the app then passes to setPayResult must come
 * back, once, to the JS callback given with the request. The app side is taken from the service's
 * onBind binder instead of a real binding.
 */
package io.dcloud.uniplugin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.uniplugin.aidl.ICommunicationAidl;
import io.dcloud.uniplugin.aidl.UniCallBack;
import io.dcloud.uniplugin.service.CommunicationService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A mini-program's pay call reaches the app through the bridge, and the app's result comes back to its JS callback. */
@RunWith(RobolectricTestRunner.class)
public class CommonModuleTest {
    @Test
    public void payCallReachesTheAppAndTheResultComesBack() throws Exception {
        CommunicationService service = Robolectric.buildService(CommunicationService.class).create().get();
        ICommunicationAidl app = ICommunicationAidl.Stub.asInterface(service.onBind(new Intent()));
        List<String> payRequests = new ArrayList<>();
        // Registered before uniAsyncPay, because the pay request is checked straight after that
        // call without waiting.
        app.setCallBack(new UniCallBack.Stub() {   // as MainActivity registers it once bound
            public void share(String shareData) {
            }

            public void pay(String payData) {
                payRequests.add(payData);
            }

            public void jump(String data) {
            }

            public void jump_course(String data) {
            }

            public void jump_type(String data) {
            }
        });
        // invoke and invokeAndKeepAlive fill the same list, so a result counts whichever way the
        // module delivers it.
        List<Object> jsResults = new ArrayList<>();
        CommonModule module = new CommonModule();
        module.mUniSDKInstance = new UniSDKInstance(RuntimeEnvironment.getApplication());
        JSONObject order = new JSONObject();
        order.put("order_sn", "T100");
        module.uniAsyncPay(order, new UniJSCallback() {
            public void invoke(Object data) {
                jsResults.add(data);
            }

            public void invokeAndKeepAlive(Object data) {
                jsResults.add(data);
            }
        });
        // The app must get the order once, as its JSON text, here {"order_sn":"T100"}.
        assertEquals(List.of(order.toString()), payRequests);

        app.setPayResult(false, "cancelled");

        assertEquals(1, jsResults.size());
        // The cast requires the result to be a fastjson JSONObject.
        JSONObject result = (JSONObject) jsResults.get(0);
        assertEquals(false, result.getBoolean("isSuccess"));
        assertEquals("cancelled", result.getString("msg"));
    }
}
