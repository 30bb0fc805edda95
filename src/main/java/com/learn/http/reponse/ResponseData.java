/*
 * Holds one decoded reply envelope (errcode, msg, data) and exposes it through IResponse. The
 * no-argument constructor and setters allow the object to be filled field by field.
 */
package com.learn.http.reponse;

/**
 * 接口返回：{"errcode":"0","msg":"...","data":...}，errcode 为 "0" 表示成功
 */
public class ResponseData<T> implements IResponse<T> {

    private String errcode;
    private String msg;
    private T data;

    public ResponseData() {
    }

    public ResponseData(String errcode, String msg, T data) {
        this.errcode = errcode;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public boolean isSuccess() {
        // Success requires errcode to be exactly "0". A null or missing errcode, or "00", counts
        // as failure, and calling equals on the literal avoids a NullPointerException.
        return "0".equals(errcode);
    }

    @Override
    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
