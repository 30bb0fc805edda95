// Stand-in for com.lzy.okgo.request.base.Request (OkGo 3, not served): url, headers, parameters, tag
// and cache key of one request; execute runs it on okhttp's dispatcher and reports to the callback on
// the main thread. A successful text body is kept in CacheManager under the cache key.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> implements Serializable {

    protected String url;
    protected transient Object tag;
    protected String cacheKey;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        // This stub copies in none of OkGo's common headers or parameters. The library's Request
        // constructor adds them.
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** The okhttp request for this one: method, URL, body. */
    protected abstract okhttp3.Request.Builder generateRequest() throws IOException;

    public okhttp3.Request buildRequest() throws IOException {
        Headers.Builder hb = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            hb.set(e.getKey(), e.getValue());
        }
        return generateRequest().headers(hb.build()).tag(tag).build();
    }

    public void execute(final Callback<T> callback) {
        final Request<T, R> self = this;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(self);
        } else {
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(self);
                }
            });
        }
        final okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (Exception e) {
            deliverError(callback, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    deliverFinish(callback);
                } else {
                    // There is no retry here. OkGo retries a request that timed out with
                    // SocketTimeoutException, up to its retry count.
                    deliverError(callback, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Any status other than 2xx fails here. OkGo's policies only treat 404 and
                    // codes of 500 and above as errors and convert the rest.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + url);
                    }
                    final T body = callback.convertResponse(response);
                    // This stub saves whenever a cache key is set, and only for String bodies.
                    // OkGo saves only under a cache mode other than NO_CACHE, which is its
                    // default.
                    if (cacheKey != null && body instanceof String) {
                        CacheManager.getInstance().replace(cacheKey, (String) body);
                    }
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(Response.success(body));
                            callback.onFinish();
                        }
                    });
                } catch (Throwable t) {
                    if (call.isCanceled()) {
                        deliverFinish(callback);
                    } else {
                        deliverError(callback, t);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliverError(final Callback<T> callback, final Throwable t) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error(t));
                callback.onFinish();
            }
        });
    }

    private static <T> void deliverFinish(final Callback<T> callback) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onFinish();
            }
        });
    }
}
