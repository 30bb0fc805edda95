// Stand-in for com.lzy.okgo.request.PostRequest (OkGo 3, not served): a POST sending its parameters as a
// form, or as multipart/form-data when it carries files or isMultipart(true) is set.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private boolean isMultipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() throws IOException {
        if (url == null || okhttp3.HttpUrl.parse(url) == null) {
            throw new IOException("bad url: " + url);
        }
        RequestBody body;
        if (isMultipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    mb.addFormDataPart(e.getKey(), value);
                }
            }
            for (Map.Entry<String, List<HttpParams.FileWrapper>> e : params.fileParamsMap.entrySet()) {
                for (HttpParams.FileWrapper fw : e.getValue()) {
                    mb.addFormDataPart(e.getKey(), fw.fileName, RequestBody.create(fw.contentType, fw.file));
                }
            }
            // With isMultipart(true) and no parameters, this stub posts an empty form. OkGo builds
            // the multipart body anyway, and okhttp rejects a multipart body that has no parts.
            if (params.urlParamsMap.isEmpty() && params.fileParamsMap.isEmpty()) {
                return new okhttp3.Request.Builder().url(url).post(new FormBody.Builder().build());
            }
            body = mb.build();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    fb.add(e.getKey(), value);
                }
            }
            body = fb.build();
        }
        return new okhttp3.Request.Builder().url(url).post(body);
    }
}
