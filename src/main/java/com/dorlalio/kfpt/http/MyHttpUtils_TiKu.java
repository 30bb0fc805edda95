/*
 * Sends POST and GET requests to the base URL from UserData.getTiKuURL and reports each outcome to
 * one Android Handler as a Message. The POST methods first turn a caller's String map into
 * HttpParams: field by field, or, when BaseApplication.if_jiami is nonzero, by sending long values
 * as their own fields and packing the rest as JSON run through MyRSAUtil_Normal.encrypt and Base64
 * under the key "marvel". Every request carries the stored user token as a header and is tagged
 * with the context string plus the method's own success code. A body that passes the Utils.isEmpty
 * screen goes to LoginManager.token_pass before the Message is sent. Failures arrive with what set
 * to POST_FAILED or GET_FAILED and obj set to the failing method's success code, and cancel clears
 * all 32 tags plus the Handler's queue.
 */
package com.dorlalio.kfpt.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.LoginManager;
import com.dorlalio.kfpt.tools.MyRSAUtil_Normal;
import com.dorlalio.kfpt.tools.Utils;

import java.util.Iterator;
import java.util.Map;

/**
 * An instance holds one Handler and one Context for its lifetime. Each request method returns as
 * soon as the call is queued and answers later only through that Handler, so a caller has to read
 * results in handleMessage, not from the method's return.
 */
public class MyHttpUtils_TiKu {
    /**
     * Used only in the packed POST path, to turn the entries left in the caller's map into a JSON
     * object. A map with nothing left serializes to "{}", which is still encrypted and sent.
     */
    private Gson gson = new Gson();
    /**
     * GET success codes 301 to 316 are put in Message.what by get_httpUtils through
     * get_httpUtils_16 in that order. Each code is also the suffix of that method's request tag,
     * so a handler that switches on these values and cancel both depend on them staying distinct.
     */
    public static final int GET_SUCCESS = 301;
    public static final int GET_SUCCESS2 = 302;
    public static final int GET_SUCCESS3 = 303;
    public static final int GET_SUCCESS4 = 304;
    public static final int GET_SUCCESS5 = 305;
    public static final int GET_SUCCESS6 = 306;
    public static final int GET_SUCCESS7 = 307;
    public static final int GET_SUCCESS8 = 308;
    public static final int GET_SUCCESS9 = 309;
    public static final int GET_SUCCESS10 = 310;
    public static final int GET_SUCCESS11 = 311;
    public static final int GET_SUCCESS12 = 312;
    public static final int GET_SUCCESS13 = 313;
    public static final int GET_SUCCESS14 = 314;
    public static final int GET_SUCCESS15 = 315;
    public static final int GET_SUCCESS16 = 316;
    /**
     * Message.what for any GET failure. The failing method is identified by obj, which holds its
     * GET success code as an Integer; for example, a failed get_httpUtils_5 posts what 405 with
     * obj 305.
     */
    public static final int GET_FAILED = 405;

    /**
     * POST success codes 201 to 216 belong to httpUtils, httpUtils_2 to httpUtils_6 and httpUtils7
     * to httpUtils16 in that order. They serve both as Message.what on success and as the tag
     * suffix that cancel rebuilds.
     */
    public static final int POST_SUCCESS = 201;
    public static final int POST_SUCCESS2 = 202;
    public static final int POST_SUCCESS3 = 203;
    public static final int POST_SUCCESS4 = 204;
    public static final int POST_SUCCESS5 = 205;
    public static final int POST_SUCCESS6 = 206;
    public static final int POST_SUCCESS7 = 207;
    public static final int POST_SUCCESS8 = 208;
    public static final int POST_SUCCESS9 = 209;
    public static final int POST_SUCCESS10 = 210;
    public static final int POST_SUCCESS11 = 211;
    public static final int POST_SUCCESS12 = 212;
    public static final int POST_SUCCESS13 = 213;
    public static final int POST_SUCCESS14 = 214;
    public static final int POST_SUCCESS15 = 215;
    public static final int POST_SUCCESS16 = 216;
    /**
     * Message.what for any POST failure, shared by all sixteen POST methods. For example,
     * httpUtils11 failing posts what 404 with obj 211, autoboxed to Integer, while its success
     * posts what 211 with a String body.
     */
    public static final int POST_FAILED = 404;

    /**
     * Target of every result Message. cancel also empties it with
     * removeCallbacksAndMessages(null), which drops everything pending on this Handler, including
     * messages not sent by this class.
     */
    private Handler handler;
    /**
     * Read on every call for the base URL, the token header, token_pass and the tag prefix. The
     * tag prefix is its string form, so tags are only as distinct as Context.toString() is between
     * instances.
     */
    private Context context;
    /**
     * Public and created once per instance. Each response body that passes the emptiness screen
     * goes through its token_pass, whichever of the 32 methods, or the cache callbacks of
     * httpUtils12 and httpUtils13, produced it.
     */
    public LoginManager login_manager;

    /**
     * Stores both references unchecked. A null handler only fails later, with a
     * NullPointerException inside a callback at sendMessage, and a null context fails at the first
     * request when the URL or token is looked up.
     */
    public MyHttpUtils_TiKu(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        login_manager = new LoginManager();
    }

    /**
     * Posts the map to base URL plus url2 and reports what 201 with the body string, or what 404
     * with obj 201. The request is tagged context + "_201". In packed mode this method removes
     * long entries from the caller's map, so the map must be mutable and is smaller after the
     * call.
     */
    public void httpUtils(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        // Zero sends every entry as a plain field; any other value takes the packed path. The
        // static is read at each call, so changing it affects only requests made afterwards.
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                // A null value makes toString() throw NullPointerException here. This loop is
                // outside any try, so the exception reaches the caller and no request is sent.
                params.put(key, map.get(key).toString());
            }
        } else {
            // The whole packing step sits in this try. On any exception the stack trace is printed
            // and the request is still sent with whatever fields were added before the failure,
            // and the caller's map keeps any removals already made.
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    // Only values longer than 50 characters skip packing: a 51-character value
                    // becomes its own form field, while a 50-character value goes into the packed
                    // JSON. A null value throws here and ends in the catch.
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        // Removing through the iterator avoids ConcurrentModificationException
                        // while looping and deletes the entry from the caller's map. For example,
                        // {a:"1", b:60 chars} leaves params holding b and the map as {a:"1"}. An
                        // unmodifiable map throws UnsupportedOperationException, which the catch
                        // swallows.
                        it.remove();
                    }
                }
                // Only the entries left after the loop are serialized. getBytes() uses the
                // platform default charset, the bytes go to MyRSAUtil_Normal.encrypt, and the
                // output is Base64-encoded with DEFAULT flags, which wrap long output and end with
                // a newline. In the example above, {"a":"1"} is what gets encrypted.
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                // The packed entries travel as one field named "marvel", next to any long values
                // sent in plain. The server side therefore receives two kinds of fields from one
                // map.
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // One Message is made before sending and captured by the anonymous callback. Whichever
        // callback runs writes its what and obj into this same object before handing it to the
        // Handler.
        final Message message = new Message();
        // url2 is appended to the base URL as given, so it must supply any separating slash. The
        // token is read from UserData now, not when the request runs. url2 alone is the cache key,
        // and the tag lets cancel stop this call; execute queues the request and returns
        // immediately.
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A success is reported under 201 regardless of what the body says. Any
                        // business-level error inside the body has to be read by the handler from
                        // the String in obj.
                        message.what = POST_SUCCESS;
                        message.obj = response.body();
                        // String concatenation turns a null body into the text "null" before
                        // Utils.isEmpty sees it. token_pass runs before sendMessage, so whatever
                        // it does with the body happens before the handler reacts.
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The failure branch drops the response and keeps only codes: what 404 and
                        // obj Integer 201. The handler must check what before casting obj, because
                        // obj is a String on success and an Integer here.
                        message.what = POST_FAILED;
                        message.obj = POST_SUCCESS;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    // Only calls the base class; nothing is added before the request starts.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same map handling and headers as httpUtils. Results come as what 202 with the body, or what
     * 404 with obj 202, under the tag context + "_202". Two overlapping calls of this method share
     * that tag, so one cancel stops both.
     */
    public void httpUtils_2(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                // Plain mode puts every value into params unchanged. A map with no entries sends a
                // POST with no fields, and nothing in this method rejects it.
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    // The 50-character cut decides field placement per value, so one map can be
                    // split between plain fields and the packed "marvel" field.
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                // If encryption throws before this line, "marvel" is never added. The request then
                // goes out carrying only the long plain fields that were moved before the failure.
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Created per call, so two overlapping calls of httpUtils_2 each fill and send their own
        // Message.
        final Message message = new Message();
        // The base URL and token are read from UserData for each call, so a token stored after
        // this line is not used by this request.
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS2)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Code 202 on success, with the body String as obj.
                        message.what = POST_SUCCESS2;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure is reported as what 404 with obj 202, telling the handler which
                        // of the POST slots failed.
                        message.obj = POST_SUCCESS2;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same request path as httpUtils, reporting what 203 or what 404 with obj 203, tagged context
     * + "_203". The caller's map loses every value over 50 characters when if_jiami is nonzero.
     */
    public void httpUtils_3(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    // Length is measured in UTF-16 chars by String.length(), so a 30-character
                    // text of Chinese characters stays in the packed JSON even though it takes
                    // more bytes.
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final Message message = new Message();
        // The cache key is url2 without the params. Two calls to the same path with different
        // fields, from this or any other method here, share one cache entry when OkGo caching is
        // in effect.
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS3)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 203 with the body String.
                        message.what = POST_SUCCESS3;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure is reported as 404 with the Integer 203 in obj.
                        message.obj = POST_SUCCESS3;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same as httpUtils with codes 204 and 404/obj 204, under the tag context + "_204". Responses
     * from different methods can arrive in any order, and only these codes tell them apart at the
     * handler.
     */
    public void httpUtils_4(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                // Encryption and Base64 run on the calling thread before the request is queued, so
                // the packed mode adds that cost to the caller.
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final Message message = new Message();
        // Every header, cache key and tag is set before execute. Changing this chain order is
        // harmless, but moving params after execute would send without them.
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS4)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 204; the body String is passed through unparsed.
                        message.what = POST_SUCCESS4;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure is reported as 404 with obj Integer 204.
                        message.obj = POST_SUCCESS4;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Posts with the same packing as httpUtils. It reports 205 or 404 with obj 205 under the tag
     * context + "_205".
     */
    public void httpUtils_5(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                // encodeToString already returns a String, so the trailing toString() returns that
                // same string and the value sent is the same as in the other POST methods.
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT).toString();
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final Message message = new Message();
        // Uses the same token header as the other methods, so a request made before login sends
        // whatever UserData.getUserToken currently returns.
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS5)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 205.
                        message.what = POST_SUCCESS5;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure is reported as 404 with obj 205.
                        message.obj = POST_SUCCESS5;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * POST slot 6 reports what 206 or what 404 with obj 206, tagged context + "_206". Map handling
     * is as in httpUtils.
     */
    public void httpUtils_6(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                // The JSON field order follows the map's own iteration order. A HashMap may
                // therefore pack the same entries in a different order than they were put.
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final Message message = new Message();
        // Queued with the tag context + "_206", which cancel rebuilds from the context it is
        // given.
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS6)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 206 with the body String.
                        message.what = POST_SUCCESS6;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure is reported as 404 with obj 206.
                        message.obj = POST_SUCCESS6;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * POST slot 7 uses codes 207 and 404/obj 207 and the tag context + "_207". Packing and map
     * mutation follow httpUtils.
     */
    public void httpUtils7(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final Message message = new Message();
        // The base URL plus url2 forms the full address on each call. If getTiKuURL returns a
        // different value later, already queued requests keep the old address.
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS7)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 207.
                        message.what = POST_SUCCESS7;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure is reported as 404 with obj Integer 207.
                        message.obj = POST_SUCCESS7;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * POST slot 8 uses codes 208 and 404/obj 208 and the tag context + "_208".
     */
    public void httpUtils8(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final Message message = new Message();
        // Tagged for cancel; the tag depends on the context given at construction, not on url2.
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS8)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 208 with the body.
                        message.what = POST_SUCCESS8;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure is reported as 404 with obj 208.
                        message.obj = POST_SUCCESS8;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * POST slot 9 uses codes 209 and 404/obj 209 and the tag context + "_209". Map handling is as
     * in httpUtils.
     */
    public void httpUtils9(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final Message message = new Message();
        // The request is queued here and the method returns before any callback runs.
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS9)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 209.
                        message.what = POST_SUCCESS9;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure is reported as 404 with obj 209.
                        message.obj = POST_SUCCESS9;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * POST slot 10 uses codes 210 and 404/obj 210 and the tag context + "_210".
     */
    public void httpUtils10(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final Message message = new Message();
        // url2 doubles as the cache key, shared with any GET or POST method here that targets the
        // same path.
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS10)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 210.
                        message.what = POST_SUCCESS10;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure is reported as 404 with obj 210.
                        message.obj = POST_SUCCESS10;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * POST slot 11 uses codes 211 and 404/obj 211 and the tag context + "_211".
     */
    public void httpUtils11(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final Message message = new Message();
        // Queued under context + "_211"; overlapping calls share this tag.
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS11)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 211.
                        message.what = POST_SUCCESS11;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure is reported as 404 with obj 211.
                        message.obj = POST_SUCCESS11;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * POST slot 12, under the tag context + "_212". Unlike slots 1 to 11, it builds a new Message
     * inside each callback and also reports cached responses, so the handler can receive what 212
     * from the cache and again from the network for one call.
     */
    public void httpUtils12(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // No Message is created ahead of time here; each callback makes its own, so a cache hit
        // and a network reply are sent as separate objects.
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS12)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A fresh Message per callback keeps the network result from overwriting a
                        // cached result that was already sent.
                        Message message = new Message();
                        message.what = POST_SUCCESS12;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    // OkGo calls this when a cached response for the cache key url2 is available.
                    // The cached body goes through the same token_pass screening and is sent with
                    // the same code 212, so the handler cannot tell cached data from fresh data by
                    // what alone.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        Message message = new Message();
                        // Cached and network successes share code 212.
                        message.what = POST_SUCCESS12;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Message message = new Message();
                        message.what = POST_FAILED;
                        // Failure is reported as 404 with obj 212. A network failure can still
                        // follow an earlier cache success for the same call.
                        message.obj = POST_SUCCESS12;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * POST slot 13 works like httpUtils12: cache and network successes both arrive as what 213,
     * failures as 404 with obj 213, under the tag context + "_213".
     */
    public void httpUtils13(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The cache key url2 is what links this request to the entry onCacheSuccess reads.
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS13)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A new Message is made for the network result, code 213.
                        Message message = new Message();
                        message.what = POST_SUCCESS13;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    // The cached body is reported as 213 after token_pass, like a network success.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        Message message = new Message();
                        message.what = POST_SUCCESS13;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Message message = new Message();
                        message.what = POST_FAILED;
                        // Failure is reported as 404 with obj 213.
                        message.obj = POST_SUCCESS13;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * POST slot 14 uses one shared Message, codes 214 and 404/obj 214, and the tag context +
     * "_214".
     */
    public void httpUtils14(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Shared by this call's callbacks, unlike httpUtils12 and httpUtils13.
        final Message message = new Message();
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS14)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 214.
                        message.what = POST_SUCCESS14;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure is reported as 404 with obj 214.
                        message.obj = POST_SUCCESS14;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * POST slot 15 uses codes 215 and 404/obj 215 and the tag context + "_215". Packing is as in
     * httpUtils.
     */
    public void httpUtils15(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final Message message = new Message();
        // Queued under context + "_215".
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS15)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 215.
                        message.what = POST_SUCCESS15;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure is reported as 404 with obj 215.
                        message.obj = POST_SUCCESS15;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * POST slot 16 is the last POST slot, with codes 216 and 404/obj 216 and the tag context +
     * "_216".
     */
    public void httpUtils16(String url2, Map<String, String> map) {
        // 参数
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString());
            }
        } else {
            try {
                for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {
                        params.put(entry.getKey(), entry.getValue().toString());
                        it.remove();
                    }
                }
                String mapValue = Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT);
                params.put("marvel", mapValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final Message message = new Message();
        // Queued under context + "_216", the highest POST tag cancel rebuilds.
        OkGo.<String>post(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + POST_SUCCESS16)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 216.
                        message.what = POST_SUCCESS16;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure is reported as 404 with obj 216.
                        message.obj = POST_SUCCESS16;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 1 sends the caller's HttpParams unchanged as query parameters, with no packing
     * whatever if_jiami is. It reports what 301 with the body, or what 405 with obj 301, under the
     * tag context + "_301".
     */
    public void get_httpUtils(String url2, HttpParams params) {
        // One Message per call, filled by whichever callback runs.
        final Message message = new Message();
        // Same base URL, token header and url2 cache key as the POST methods, so a GET and a POST
        // to the same url2 share a cache entry.
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 301 with the body String.
                        message.what = GET_SUCCESS;
                        message.obj = response.body();
                        // A body that passes the screen reaches token_pass before the handler, as
                        // on the POST side.
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj Integer 301; the response itself is
                        // dropped.
                        message.obj = GET_SUCCESS;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 2 uses codes 302 and 405/obj 302 and the tag context + "_302".
     */
    public void get_httpUtils_2(String url2, HttpParams params) {
        final Message message = new Message();
        // The params object is used as given; this method does not copy or change it.
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS2)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 302.
                        message.what = GET_SUCCESS2;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj 302.
                        message.obj = GET_SUCCESS2;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 3 uses codes 303 and 405/obj 303 and the tag context + "_303".
     */
    public void get_httpUtils_3(String url2, HttpParams params) {
        final Message message = new Message();
        // Queued under context + "_303" and returns immediately.
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS3)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 303.
                        message.what = GET_SUCCESS3;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj 303.
                        message.obj = GET_SUCCESS3;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 4 uses codes 304 and 405/obj 304 and the tag context + "_304".
     */
    public void get_httpUtils_4(String url2, HttpParams params) {
        final Message message = new Message();
        // The token header is read at call time, like every other method here.
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS4)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 304.
                        message.what = GET_SUCCESS4;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj 304.
                        message.obj = GET_SUCCESS4;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 5 uses codes 305 and 405/obj 305 and the tag context + "_305".
     */
    public void get_httpUtils_5(String url2, HttpParams params) {
        final Message message = new Message();
        // Queued under context + "_305".
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS5)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 305.
                        message.what = GET_SUCCESS5;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj 305.
                        message.obj = GET_SUCCESS5;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 6 uses codes 306 and 405/obj 306 and the tag context + "_306".
     */
    public void get_httpUtils_6(String url2, HttpParams params) {
        final Message message = new Message();
        // Queued under context + "_306".
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS6)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 306.
                        message.what = GET_SUCCESS6;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj 306.
                        message.obj = GET_SUCCESS6;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 7 uses codes 307 and 405/obj 307 and the tag context + "_307". Its success path
     * sends without the extra check on the Message.
     */
    public void get_httpUtils_7(String url2, HttpParams params) {
        final Message message = new Message();
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS7)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 307, with the body String in obj.
                        message.what = GET_SUCCESS7;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        // Sent unconditionally after the token step, including when the body was
                        // empty or null.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj 307.
                        message.obj = GET_SUCCESS7;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 8 uses codes 308 and 405/obj 308 and the tag context + "_308". Both callbacks send
     * without the extra check on the Message.
     */
    public void get_httpUtils_8(String url2, HttpParams params) {
        final Message message = new Message();
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS8)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 308.
                        message.what = GET_SUCCESS8;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        // The handler receives the body even when token_pass was skipped for being
                        // empty.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failure is reported as 405 with obj 308.
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS8;
                        // Sent directly after filling in the codes.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 9 follows get_httpUtils_8 with codes 309 and 405/obj 309 and the tag context +
     * "_309".
     */
    public void get_httpUtils_9(String url2, HttpParams params) {
        final Message message = new Message();
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS9)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 309.
                        message.what = GET_SUCCESS9;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        // Sent unconditionally, whatever the body.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj 309.
                        message.obj = GET_SUCCESS9;
                        // Sent directly, with no check.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 10 uses codes 310 and 405/obj 310 and the tag context + "_310", with the same
     * checks as get_httpUtils.
     */
    public void get_httpUtils_10(String url2, HttpParams params) {
        final Message message = new Message();
        // Queued under context + "_310".
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS10)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 310.
                        message.what = GET_SUCCESS10;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj 310.
                        message.obj = GET_SUCCESS10;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 11 uses codes 311 and 405/obj 311 and the tag context + "_311". Its success path
     * sends without the extra check, like get_httpUtils_7.
     */
    public void get_httpUtils_11(String url2, HttpParams params) {
        final Message message = new Message();
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS11)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 311.
                        message.what = GET_SUCCESS11;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }

                        // Sent whether or not token_pass ran.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj 311.
                        message.obj = GET_SUCCESS11;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 12 uses codes 312 and 405/obj 312 and the tag context + "_312". It does not handle
     * cached responses, unlike POST slot 12.
     */
    public void get_httpUtils_12(String url2, HttpParams params) {
        final Message message = new Message();
        // Queued under context + "_312".
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS12)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 312.
                        message.what = GET_SUCCESS12;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj 312.
                        message.obj = GET_SUCCESS12;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 13 uses codes 313 and 405/obj 313 and the tag context + "_313".
     */
    public void get_httpUtils_13(String url2, HttpParams params) {
        final Message message = new Message();
        // Queued under context + "_313".
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS13)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 313.
                        message.what = GET_SUCCESS13;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj 313.
                        message.obj = GET_SUCCESS13;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 14 uses codes 314 and 405/obj 314 and the tag context + "_314".
     */
    public void get_httpUtils_14(String url2, HttpParams params) {
        final Message message = new Message();
        // Queued under context + "_314".
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS14)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 314.
                        message.what = GET_SUCCESS14;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj 314.
                        message.obj = GET_SUCCESS14;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 15 uses codes 315 and 405/obj 315 and the tag context + "_315".
     */
    public void get_httpUtils_15(String url2, HttpParams params) {
        final Message message = new Message();
        // Queued under context + "_315".
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS15)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 315.
                        message.what = GET_SUCCESS15;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj 315.
                        message.obj = GET_SUCCESS15;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * GET slot 16 is the last GET slot, with codes 316 and 405/obj 316 and the tag context +
     * "_316".
     */
    public void get_httpUtils_16(String url2, HttpParams params) {
        final Message message = new Message();
        // Queued under context + "_316", the highest GET tag cancel rebuilds.
        OkGo.<String>get(UserData.getTiKuURL(context) + url2)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(url2)
                .tag(context + "_" + GET_SUCCESS16)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is reported as 316.
                        message.what = GET_SUCCESS16;
                        message.obj = response.body();
                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure is reported as 405 with obj 316.
                        message.obj = GET_SUCCESS16;
                        if (Utils.isEmpty(String.valueOf(message) + "")) {
                            return;
                        }
                        // 通知handler当前线程要显示返回值
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    // 取消请求
    public void cancel(Context context) {
        // The parameter hides the field, so tags are rebuilt from the context passed here. Only
        // requests started by an instance built with a context whose string form matches are
        // cancelled; for example, a different Activity matches none of them.
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS2);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS3);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS4);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS5);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS6);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS7);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS8);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS9);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS10);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS11);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS12);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS13);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS14);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS15);
        OkGo.getInstance().cancelTag(context + "_" + POST_SUCCESS16);

        // The GET tags 301 to 316 are cleared the same way, so every one of the 32 slots is
        // covered and any in-flight calls under them are stopped.
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS2);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS3);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS4);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS5);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS6);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS7);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS8);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS9);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS10);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS11);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS12);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS13);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS14);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS15);
        OkGo.getInstance().cancelTag(context + "_" + GET_SUCCESS16);
        // The null token removes every pending message and callback on the Handler. Results
        // already queued by finished requests are discarded too, including ones posted by other
        // code.
        handler.removeCallbacksAndMessages(null);
    }
}
