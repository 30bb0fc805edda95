package com.learn.http.reponse;

/**
 * 功能：接口返回数据的通用结构
 */
public interface IResponse<T> {

    /**
     * 判断请求是否成功
     */
    boolean isSuccess();

    /**
     * 请求中状态码
     */
    String getErrcode();

    /**
     * 请求中反馈的信息
     */
    String getMsg();

    /**
     * 请求中获取到的数据
     */
    T getData();
}
