// Stand-in for com.lzy.okgo.callback.StringCallback (OkGo 3, not served): a callback whose body is the
// response text (in the charset the response names, UTF-8 otherwise).
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
