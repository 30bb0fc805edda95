// Stand-in for com.lzy.okgo.callback.Callback (OkGo 3, not served): what a request reports to, on the
// main thread, in the order onStart, onSuccess or onError, onFinish; convertResponse runs on okhttp's
// dispatcher thread and turns the HTTP response into the body type.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.OkLogger;

public abstract class Callback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** Only a request that reads its cache reports here; none of the app's requests do. */
    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
        OkLogger.printStackTrace(response.getException());
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
