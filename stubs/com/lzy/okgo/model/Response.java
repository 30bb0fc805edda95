// Stand-in for com.lzy.okgo.model.Response (OkGo 3, not served): the outcome of one request, either a
// converted body or the exception that ended it.
package com.lzy.okgo.model;

public final class Response<T> {

    private T body;
    private Throwable exception;

    public static <T> Response<T> success(T body) {
        Response<T> response = new Response<>();
        response.body = body;
        return response;
    }

    public static <T> Response<T> error(Throwable exception) {
        Response<T> response = new Response<>();
        response.exception = exception;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
