/*
 * Defines the error type for API calls, pairing a numeric-string code with a user-facing message.
 * The code and message come either from a server reply or from handleException, which turns a
 * caught Throwable into an HTTP status code or one of the five local 9000x codes. Both
 * constructors store the message twice: as the Exception message and in errorMsg, which
 * getErrorMsg returns.
 */
package com.learn.http.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 接口错误：服务端返回的 errcode/msg，或本地网络、解析异常转换后的错误码
 * 错误码都是数字字符串（ErrorConsumer 会按数字解析）
 */
public class ApiException extends Exception {

    /** 未知错误 */
    public static final String UNKNOWN = "90000";
    /** 数据解析错误 */
    public static final String PARSE_ERROR = "90001";
    /** 网络连接失败 */
    public static final String NETWORK_ERROR = "90002";
    /** 连接超时 */
    public static final String TIMEOUT_ERROR = "90003";
    /** 证书错误 */
    public static final String SSL_ERROR = "90004";

    /**
     * Holds either a server status taken from an HttpException (for example "404") or one of the
     * constants above; the class comment says ErrorConsumer parses it as a number, so any new code
     * must stay numeric.
     */
    private final String code;
    private final String errorMsg;

    public ApiException(String code, String errorMsg) {
        super(errorMsg);
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public ApiException(Throwable cause, String code, String errorMsg) {
        super(errorMsg, cause);
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Checks run in order and the first match wins. An ApiException is returned unchanged, so
     * converting twice keeps the original code. Example: an HttpException with status 503 becomes
     * code "503" with message "服务器异常(503)". A null argument matches no instanceof test and falls
     * through to UNKNOWN with a null cause.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new ApiException(e, String.valueOf(httpException.code()), "服务器异常(" + httpException.code() + ")");
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(e, PARSE_ERROR, "数据解析错误");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        // SocketTimeoutException is itself an InterruptedIOException, so the second test also
        // sends any other interrupted I/O to the timeout code.
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return new ApiException(e, TIMEOUT_ERROR, "网络连接超时，请稍后重试");
        }
        if (e instanceof SSLException) {
            return new ApiException(e, SSL_ERROR, "证书验证失败");
        }
        return new ApiException(e, UNKNOWN, "未知错误");
    }
}
