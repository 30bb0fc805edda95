// Stand-in for com.lzy.okgo.request.GetRequest (OkGo 3, not served): a GET whose text parameters go in
// the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() throws IOException {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IOException("bad url: " + url);
        }
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                // okhttp encodes each value here, with a space as %20. OkGo's GetRequest uses
                // URLEncoder instead, which gives a +.
                b.addQueryParameter(e.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(b.build()).get();
    }
}
