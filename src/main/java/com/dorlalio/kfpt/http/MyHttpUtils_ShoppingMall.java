/*
 * Sends shopping-mall HTTP requests through OkGo and reports each result to a caller-supplied
 * Handler as a Message. The class has sixteen POST methods and sixteen GET methods, and each is
 * tied to its own numeric code. That code becomes message.what on success, the suffix of the
 * request's cancel tag, and message.obj on failure, where message.what is POST_FAILED or
 * GET_FAILED. POST methods either send their map entries as plain form fields or, when
 * BaseApplication.if_jiami is nonzero, send long values plainly and pack the remaining short
 * values into one encrypted, Base64-encoded JSON field named "marvel". Every non-empty response
 * body is passed to login_manager.token_pass before the message is dispatched. cancel rebuilds all
 * thirty-two tags to stop pending calls for a context, then clears the handler's queue.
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

import java.io.File;
import java.util.Iterator;
import java.util.Map;

/**
 * post get 方法封装
 */
public class MyHttpUtils_ShoppingMall {

    /**
     * Success codes 201 to 216, one per POST method in order (httpUtils uses 201, httpUtils16 uses
     * 216). Each code is used in three places: message.what when the call succeeds, the tail of
     * the OkGo tag that cancel rebuilds, and message.obj when the call fails. Changing a value
     * here changes all three together, because they read the same constant.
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
     * Success codes 301 to 316, one per GET method in order (get_httpUtils uses 301,
     * get_httpUtils_16 uses 316). As with the POST codes, each one is the success what, the tag
     * suffix, and the failure obj for its method. These ranges do not overlap the POST range or
     * the two failure codes, so a handler can switch on what without ambiguity.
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
     * what value for every failed POST. The failing method is identified only by message.obj,
     * which holds that method's POST_SUCCESS code as a boxed Integer. For example, a failed
     * httpUtils_3 arrives as what=404 and obj=203.
     */
    public static final int POST_FAILED = 404;
    /**
     * what value for every failed GET. message.obj carries the GET_SUCCESS code of the failing
     * method, so a failed get_httpUtils_2 arrives as what=405 and obj=302.
     */
    public static final int GET_FAILED = 405;
    /**
     * Used for four things: reading the base URL and the token from UserData, building every
     * request tag, and passing to login_manager.token_pass. Its string form is part of each tag,
     * so cancel only matches requests when it receives this same object.
     */
    private Context context;
    /**
     * The receiver of every success and failure Message that this instance produces. cancel also
     * empties its message queue.
     */
    private Handler handler;
    /**
     * Serializes the parameter map to a JSON object in the encrypted branch of the POST methods.
     * It is not used by the GET methods.
     */
    private Gson gson = new Gson();
    //登录管理 用于判断token是否有效
    public LoginManager login_manager;

    /**
     * Stores the context and handler for all later calls and creates a fresh LoginManager for this
     * instance. No request is sent here, so the POST and GET methods can be called right after
     * construction.
     */
    public MyHttpUtils_ShoppingMall(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        login_manager = new LoginManager();
    }

    //post请求
    public void httpUtils(String url, Map<String, Object> parms) {
        // Converts the caller's map into OkGo HttpParams and then posts it. The map and every
        // value in it must be non-null, because each value is read through toString or length.
        // BaseApplication.if_jiami is read at call time, so changing it affects only the calls
        // made afterwards.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            // Plain branch: every entry is copied as text with no length limit. The key "file" is
            // the only exception, as its value is treated as a filesystem path.
            for (String key : parms.keySet()) {
                // The match is exact and case-sensitive, so only one upload field, named "file",
                // can be sent. A key such as "File" or "image" is sent as ordinary text.
                if (key.equals("file")) {
                    // The value's text becomes a java.io.File, so OkGo sends it as a file part and
                    // not as a string. For example, a value "/storage/pic.jpg" uploads that file
                    // under the field name "file".
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    // Any non-String value is stringified, so an Integer 5 is sent as "5".
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            // If anything inside this block throws, including the encryption call, the exception
            // is only printed. The request is still sent with whatever entries were already
            // copied, and "marvel" may be absent.
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    // A raw Map.Entry is used, so the key is cast to String and the value is read
                    // through toString on each use.
                    Map.Entry entry = (Map.Entry) it.next();
                    // The threshold is strict. A 51-character value is sent directly as a form
                    // field, while a value of exactly 50 characters stays in the map and goes
                    // inside the encrypted JSON.
                    if (entry.getValue().toString().length() > 50) {
                        // Only a "file" path longer than 50 characters is attached as a File here.
                        // A shorter path stays in the map and is carried as text inside the JSON.
                        if (((String) entry.getKey()).equals("file")) {
                            // The long path becomes a File, so it is uploaded as a file part just
                            // as in the plain branch.
                            params.put(((String) entry.getKey()), new File(entry.getValue().toString()));
                        } else {
                            // A long non-file value is sent as a plain form field under its own
                            // key, outside the encrypted payload.
                            params.put(((String) entry.getKey()), entry.getValue().toString());
                        }
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // during the loop. It also shrinks the caller's own map: afterwards, the
                        // map holds only the short entries. A caller that reuses the map for
                        // another request will send fewer fields.
                        it.remove();
                    }
                }
                // Only the entries of 50 characters or fewer are left at this point. For example,
                // {"page":"1","size":"10"} becomes that JSON text, and a map with every value
                // moved out becomes "{}".
                String json = gson.toJson(parms);
                // The JSON bytes use the platform default charset before they are passed to
                // MyRSAUtil_Normal.encrypt. Base64.DEFAULT output includes line breaks, and the
                // whole encoded block is sent as one form field named "marvel".
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                // The exception is swallowed after printing, so the caller receives no error from
                // this method itself.
                e.printStackTrace();
            }
        }

        // A new Message is made for each call and captured by the callback. Each request therefore
        // dispatches its own object, and callbacks from concurrent calls do not share one.
        final Message message = new Message();
        // The full address is the base URL from UserData plus url. If the base ends in "/" and url
        // is "cart", the request goes to that base followed by "cart". The "token" header is read
        // fresh on every call. The cache key is the relative url only. The tag is the context's
        // string form followed by "_201", and cancel matches that exact string.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS)).params(params);

        // The call is asynchronous. This method returns at once, and the result arrives later
        // through onSuccess or onError.
        request.execute(new StringCallback() {
            // onStart only defers to the base class, so starting a request adds no behaviour of
            // its own.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            // On success, the method stores the code and body, runs the token check, and then
            // sends the message to the handler.
            @Override
            public void onSuccess(Response<String> response) {
                // The code 201 tells the handler which request this body belongs to.
                message.what = POST_SUCCESS;
                // The raw response body is delivered as a String in obj, so the receiver must
                // parse it itself.
                message.obj = response.body();
                // A null body is turned into the text "null" by the concatenation. Whether
                // token_pass then runs depends on how Utils.isEmpty treats that text.
                if (!Utils.isEmpty(message.obj + "")) {
                    // token_pass runs before the handler is sent the message, so any token
                    // handling it performs has already happened by the time the screen sees the
                    // body.
                    login_manager.token_pass(context, message.obj.toString());
                }
                // This test looks at the string form of the Message object, not at the body. The
                // message is sent only when Utils.isEmpty returns false for that text.
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                // Delivery happens on the thread of the handler's Looper, so the receiver can
                // update views when the handler was created on the main thread.
                handler.sendMessage(message);
            }

            // On failure, the message carries the failure code and this method's own code in obj.
            @Override
            public void onError(Response<String> response) {
                // The base class handling runs first, then the failure message is built.
                super.onError(response);
                // Every POST failure uses 404, so the handler has to read obj to tell which call
                // failed.
                message.what = POST_FAILED;
                // POST_SUCCESS is autoboxed to Integer 201 in obj, which marks this failure as
                // coming from httpUtils.
                message.obj = POST_SUCCESS;
                // The same Message-string test as the success path decides whether the failure is
                // delivered.
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                // The failure message goes to the same handler as successes, so one switch on what
                // handles both outcomes.
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils_2(String url, Map<String, Object> parms) {
        // Same parameter handling as httpUtils, including removing long values from the caller's
        // map when encryption is on. Only the code differs: it is 202 for the tag, success what
        // and failure obj.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            // Encrypted branch: long values and long "file" paths are sent directly, and the rest
            // goes into the "marvel" JSON field.
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry.getValue().toString().length() > 50) {
                        if (((String) entry.getKey()).equals("file")) {
                            params.put(((String) entry.getKey()), new File(entry.getValue().toString()));
                        } else {
                            params.put(((String) entry.getKey()), entry.getValue().toString());
                        }
                        // The entry is removed from the caller's map, so the map is left with only
                        // values of 50 characters or fewer.
                        it.remove();
                    }
                }
                String json = gson.toJson(parms);
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag ends in "_202", so cancel stops this call through its POST_SUCCESS2 line.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS2)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // A successful reply reaches the handler with what=202 and the body text in obj.
                message.what = POST_SUCCESS2;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure reaches the handler as what=404 with obj=202.
                message.obj = POST_SUCCESS2;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils_3(String url, Map<String, Object> parms) {
        // Third copy of the POST flow, keyed to code 203. The map must be non-null with non-null
        // values, and long entries are removed from it in encrypted mode.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry.getValue().toString().length() > 50) {
                        if (((String) entry.getKey()).equals("file")) {
                            params.put(((String) entry.getKey()), new File(entry.getValue().toString()));
                        } else {
                            params.put(((String) entry.getKey()), entry.getValue().toString());
                        }
                        it.remove();
                    }
                }
                String json = gson.toJson(parms);
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag suffix "_203" links this request to the POST_SUCCESS3 cancel line.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS3)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // A successful reply is delivered with what=203 after token_pass has seen any
                // non-empty body.
                message.what = POST_SUCCESS3;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure is reported as what=404 with obj=203.
                message.obj = POST_SUCCESS3;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils_4(String url, Map<String, Object> parms) {
        // POST flow keyed to code 204. In plain mode, a "file" key uploads the named path. In
        // encrypted mode, it is uploaded only if the path exceeds 50 characters.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry.getValue().toString().length() > 50) {
                        if (((String) entry.getKey()).equals("file")) {
                            params.put(((String) entry.getKey()), new File(entry.getValue().toString()));
                        } else {
                            params.put(((String) entry.getKey()), entry.getValue().toString());
                        }
                        it.remove();
                    }
                }
                String json = gson.toJson(parms);
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag ends in "_204". The base URL and token are read from UserData at the moment of
        // this call.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS4)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = POST_SUCCESS4;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure is reported as what=404 with obj=204.
                message.obj = POST_SUCCESS4;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils_5(String url, Map<String, Object> parms) {
        // POST flow keyed to code 205, otherwise identical to httpUtils in how parameters are
        // split between plain fields and the encrypted JSON.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry.getValue().toString().length() > 50) {
                        if (((String) entry.getKey()).equals("file")) {
                            params.put(((String) entry.getKey()), new File(entry.getValue().toString()));
                        } else {
                            params.put(((String) entry.getKey()), entry.getValue().toString());
                        }
                        it.remove();
                    }
                }
                String json = gson.toJson(parms);
                // Calling toString on the Base64 String returns the same text, so the "marvel"
                // field matches what the other POST methods send.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag ends in "_205", which cancel matches through POST_SUCCESS5.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS5)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = POST_SUCCESS5;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure is reported as what=404 with obj=205.
                message.obj = POST_SUCCESS5;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils_6(String url, Map<String, Object> parms) {
        // POST flow keyed to code 206. As in the other POST methods, the caller's map is changed
        // in encrypted mode.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry.getValue().toString().length() > 50) {
                        if (((String) entry.getKey()).equals("file")) {
                            params.put(((String) entry.getKey()), new File(entry.getValue().toString()));
                        } else {
                            params.put(((String) entry.getKey()), entry.getValue().toString());
                        }
                        it.remove();
                    }
                }
                String json = gson.toJson(parms);
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag suffix "_206" ties this call to the POST_SUCCESS6 cancel line.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS6)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = POST_SUCCESS6;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure is reported as what=404 with obj=206.
                message.obj = POST_SUCCESS6;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils7(String url, Map<String, Object> parms) {
        // POST flow keyed to code 207. The name drops the underscore used by methods 2 to 6, but
        // the behaviour follows the same pattern.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry.getValue().toString().length() > 50) {
                        if (((String) entry.getKey()).equals("file")) {
                            params.put(((String) entry.getKey()), new File(entry.getValue().toString()));
                        } else {
                            params.put(((String) entry.getKey()), entry.getValue().toString());
                        }
                        it.remove();
                    }
                }
                String json = gson.toJson(parms);
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag ends in "_207". The cache key is the relative url, as in every method here.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS7)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = POST_SUCCESS7;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure is reported as what=404 with obj=207.
                message.obj = POST_SUCCESS7;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils8(String url, Map<String, Object> parms) {
        // POST flow keyed to code 208, with the same 50-character split between plain fields and
        // encrypted JSON.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry.getValue().toString().length() > 50) {
                        if (((String) entry.getKey()).equals("file")) {
                            params.put(((String) entry.getKey()), new File(entry.getValue().toString()));
                        } else {
                            params.put(((String) entry.getKey()), entry.getValue().toString());
                        }
                        it.remove();
                    }
                }
                String json = gson.toJson(parms);
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag ends in "_208", which cancel rebuilds from POST_SUCCESS8.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS8)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = POST_SUCCESS8;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure is reported as what=404 with obj=208.
                message.obj = POST_SUCCESS8;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils9(String url, Map<String, Object> parms) {
        // POST flow keyed to code 209. Values are Objects read through toString, so numbers and
        // booleans are sent as their text forms.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry.getValue().toString().length() > 50) {
                        if (((String) entry.getKey()).equals("file")) {
                            params.put(((String) entry.getKey()), new File(entry.getValue().toString()));
                        } else {
                            params.put(((String) entry.getKey()), entry.getValue().toString());
                        }
                        it.remove();
                    }
                }
                String json = gson.toJson(parms);
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag suffix "_209" links this call to POST_SUCCESS9 in cancel.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS9)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = POST_SUCCESS9;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure is reported as what=404 with obj=209.
                message.obj = POST_SUCCESS9;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils10(String url, Map<String, Object> parms) {
        // POST flow keyed to code 210. It is the last of the methods that take Map<String,
        // Object>.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry.getValue().toString().length() > 50) {
                        if (((String) entry.getKey()).equals("file")) {
                            params.put(((String) entry.getKey()), new File(entry.getValue().toString()));
                        } else {
                            params.put(((String) entry.getKey()), entry.getValue().toString());
                        }
                        it.remove();
                    }
                }
                String json = gson.toJson(parms);
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag ends in "_210". The "token" header comes from UserData.getUserToken for this
        // context.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS10)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = POST_SUCCESS10;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure is reported as what=404 with obj=210.
                message.obj = POST_SUCCESS10;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils11(String url, Map<String, String> parms) {
        // From here on, the POST methods take Map<String, String>. The steps are the same, but the
        // length test reads the String value directly.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    // The toString call on a String value returns the same text, so "file" still
                    // becomes a File built from the path string.
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    // The entry is typed as String to String, so the key needs no cast and the
                    // value's length is read without toString.
                    Map.Entry<String, String> entry = (Map.Entry) it.next();
                    // The same strict threshold applies: 51 characters goes out plainly, and 50
                    // stays for the JSON.
                    if (entry.getValue().length() > 50) {
                        if (entry.getKey().equals("file")) {
                            params.put(entry.getKey(), new File(entry.getValue().toString()));
                        } else {
                            params.put(entry.getKey(), entry.getValue().toString());
                        }
                        it.remove();
                    }
                }
                // Gson writes the remaining String entries as a JSON object of string fields, for
                // example {"id":"7"}.
                String json = gson.toJson(parms);
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag ends in "_211", matched by the POST_SUCCESS11 cancel line.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS11)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = POST_SUCCESS11;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure is reported as what=404 with obj=211.
                message.obj = POST_SUCCESS11;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils12(String url, Map<String, String> parms) {
        // String-map POST flow keyed to code 212. Long entries are removed from the caller's map
        // in encrypted mode.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = (Map.Entry) it.next();
                    if (entry.getValue().length() > 50) {
                        if (entry.getKey().equals("file")) {
                            params.put(entry.getKey(), new File(entry.getValue().toString()));
                        } else {
                            params.put(entry.getKey(), entry.getValue().toString());
                        }
                        it.remove();
                    }
                }
                String json = gson.toJson(parms);
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag suffix "_212" links this call to POST_SUCCESS12 in cancel.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS12)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = POST_SUCCESS12;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure is reported as what=404 with obj=212.
                message.obj = POST_SUCCESS12;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils13(String url, Map<String, String> parms) {
        // String-map POST flow keyed to code 213. A null value in the map throws while parameters
        // are being built.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = (Map.Entry) it.next();
                    if (entry.getValue().length() > 50) {
                        if (entry.getKey().equals("file")) {
                            params.put(entry.getKey(), new File(entry.getValue().toString()));
                        } else {
                            params.put(entry.getKey(), entry.getValue().toString());
                        }
                        it.remove();
                    }
                }
                String json = gson.toJson(parms);
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag ends in "_213". The URL is the UserData base followed by url, with nothing
        // inserted between them.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS13)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = POST_SUCCESS13;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure is reported as what=404 with obj=213.
                message.obj = POST_SUCCESS13;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils14(String url, Map<String, String> parms) {
        // String-map POST flow keyed to code 214, with the same split between plain fields and the
        // encrypted "marvel" field.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = (Map.Entry) it.next();
                    if (entry.getValue().length() > 50) {
                        if (entry.getKey().equals("file")) {
                            params.put(entry.getKey(), new File(entry.getValue().toString()));
                        } else {
                            params.put(entry.getKey(), entry.getValue().toString());
                        }
                        it.remove();
                    }
                }
                String json = gson.toJson(parms);
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag suffix "_214" ties this call to POST_SUCCESS14 in cancel.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS14)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = POST_SUCCESS14;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure is reported as what=404 with obj=214.
                message.obj = POST_SUCCESS14;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils15(String url, Map<String, String> parms) {
        // String-map POST flow keyed to code 215. The "file" key follows the same length rule in
        // encrypted mode.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = (Map.Entry) it.next();
                    if (entry.getValue().length() > 50) {
                        if (entry.getKey().equals("file")) {
                            params.put(entry.getKey(), new File(entry.getValue().toString()));
                        } else {
                            params.put(entry.getKey(), entry.getValue().toString());
                        }
                        it.remove();
                    }
                }
                String json = gson.toJson(parms);
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag ends in "_215", matched through POST_SUCCESS15.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS15)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = POST_SUCCESS15;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure is reported as what=404 with obj=215.
                message.obj = POST_SUCCESS15;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //post请求
    public void httpUtils16(String url, Map<String, String> parms) {
        // String-map POST flow keyed to code 216, the last POST method and the highest POST code.
        HttpParams params = new HttpParams();
        //如果未加密 就把参数放入进去
        if (BaseApplication.if_jiami == 0) {
            for (String key : parms.keySet()) {
                if (key.equals("file")) {
                    params.put(key, new File(parms.get(key).toString()));
                } else {
                    params.put(key, parms.get(key).toString());
                }
            }
        } else {
            try {
                //长度超过50的参数(包括文件)不加密 直接传
                for (Iterator it = parms.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = (Map.Entry) it.next();
                    if (entry.getValue().length() > 50) {
                        if (entry.getKey().equals("file")) {
                            params.put(entry.getKey(), new File(entry.getValue().toString()));
                        } else {
                            params.put(entry.getKey(), entry.getValue().toString());
                        }
                        it.remove();
                    }
                }
                String json = gson.toJson(parms);
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes()), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // The tag ends in "_216", which cancel rebuilds from POST_SUCCESS16.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + POST_SUCCESS16)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = POST_SUCCESS16;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = POST_FAILED;
                // A failure is reported as what=404 with obj=216.
                message.obj = POST_SUCCESS16;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils(String url, HttpParams params) {
        // GET requests take ready-made HttpParams from the caller and send them unchanged. There
        // is no encryption, no "file" handling and no 50-character split, and the caller's params
        // object is not altered here.
        final Message message = new Message();

        // The address is built from the same UserData base URL and token header as the POST
        // methods. The tag ends in "_301", so cancel can stop this call.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS)).params(params);

        // The call is asynchronous, and its result is posted to the handler later.
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The code 301 tells the handler that this body answers get_httpUtils.
                message.what = GET_SUCCESS;
                message.obj = response.body();
                // The token check runs on any body whose text is not empty, exactly as in the POST
                // methods.
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                // The message is sent only when Utils.isEmpty returns false for the Message
                // object's string form.
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Every GET failure uses 405, which is distinct from the POST failure code 404.
                message.what = GET_FAILED;
                // obj holds Integer 301, which identifies get_httpUtils as the failed call.
                message.obj = GET_SUCCESS;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_2(String url, HttpParams params) {
        // Same GET flow as get_httpUtils, keyed to code 302.
        final Message message = new Message();

        // The tag ends in "_302", matched by the GET_SUCCESS2 line in cancel.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS2)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS2;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                // A failure is reported as what=405 with obj=302.
                message.obj = GET_SUCCESS2;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_3(String url, HttpParams params) {
        // GET flow keyed to code 303. The caller's HttpParams are passed through as they are.
        final Message message = new Message();

        // The tag suffix "_303" links this call to GET_SUCCESS3 in cancel.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS3)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS3;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                // A failure is reported as what=405 with obj=303.
                message.obj = GET_SUCCESS3;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_4(String url, HttpParams params) {
        // GET flow keyed to code 304.
        final Message message = new Message();

        // The tag ends in "_304". The cache key is the relative url, not the full address.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS4)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS4;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                // A failure is reported as what=405 with obj=304.
                message.obj = GET_SUCCESS4;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_5(String url, HttpParams params) {
        // GET flow keyed to code 305.
        final Message message = new Message();

        // The tag ends in "_305", matched through GET_SUCCESS5.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS5)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS5;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                // A failure is reported as what=405 with obj=305.
                message.obj = GET_SUCCESS5;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_6(String url, HttpParams params) {
        // GET flow keyed to code 306.
        final Message message = new Message();

        // The tag suffix "_306" ties this call to GET_SUCCESS6 in cancel.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS6)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS6;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                // A failure is reported as what=405 with obj=306.
                message.obj = GET_SUCCESS6;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_7(String url, HttpParams params) {
        // GET flow keyed to code 307. Its success path sends the message without the
        // Message-string test that most other methods apply.
        final Message message = new Message();

        // The tag ends in "_307", matched by the GET_SUCCESS7 cancel line.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS7)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS7;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                // Every success is dispatched here once token_pass has run on any non-empty body.
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                // A failure is reported as what=405 with obj=307, and the Message-string test is
                // still applied before sending.
                message.obj = GET_SUCCESS7;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_8(String url, HttpParams params) {
        // GET flow keyed to code 308. Neither callback applies the Message-string test, so both
        // outcomes are always dispatched.
        final Message message = new Message();

        // The tag ends in "_308", which cancel rebuilds from GET_SUCCESS8.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS8)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS8;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                // The success message is sent unconditionally after the token check.
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                message.obj = GET_SUCCESS8;
                // A failure is always reported, as what=405 with obj=308.
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_9(String url, HttpParams params) {
        // GET flow keyed to code 309. Like get_httpUtils_8, it sends both outcomes without the
        // Message-string test.
        final Message message = new Message();

        // The tag suffix "_309" links this call to GET_SUCCESS9 in cancel.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS9)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS9;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                // The success message is sent unconditionally with what=309.
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                message.obj = GET_SUCCESS9;
                // A failure is always reported, as what=405 with obj=309.
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_10(String url, HttpParams params) {
        // GET flow keyed to code 310. Both callbacks apply the Message-string test, as in
        // get_httpUtils.
        final Message message = new Message();

        // The tag ends in "_310", matched through GET_SUCCESS10.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS10)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS10;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                // A failure is reported as what=405 with obj=310.
                message.obj = GET_SUCCESS10;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_11(String url, HttpParams params) {
        // GET flow keyed to code 311. Only the failure path applies the Message-string test.
        final Message message = new Message();

        // The tag ends in "_311", matched by the GET_SUCCESS11 cancel line.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS11)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS11;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                // The success message is sent unconditionally after the token check.
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                // A failure is reported as what=405 with obj=311.
                message.obj = GET_SUCCESS11;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_12(String url, HttpParams params) {
        // GET flow keyed to code 312.
        final Message message = new Message();

        // The tag suffix "_312" ties this call to GET_SUCCESS12 in cancel.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS12)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS12;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                // A failure is reported as what=405 with obj=312.
                message.obj = GET_SUCCESS12;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_13(String url, HttpParams params) {
        // GET flow keyed to code 313.
        final Message message = new Message();

        // The tag ends in "_313". The token header is read from UserData when the call is made.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS13)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS13;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                // A failure is reported as what=405 with obj=313.
                message.obj = GET_SUCCESS13;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_14(String url, HttpParams params) {
        // GET flow keyed to code 314.
        final Message message = new Message();

        // The tag ends in "_314", matched through GET_SUCCESS14.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS14)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS14;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                // A failure is reported as what=405 with obj=314.
                message.obj = GET_SUCCESS14;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_15(String url, HttpParams params) {
        // GET flow keyed to code 315.
        final Message message = new Message();

        // The tag suffix "_315" links this call to GET_SUCCESS15 in cancel.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS15)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS15;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                // A failure is reported as what=405 with obj=315.
                message.obj = GET_SUCCESS15;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    //get请求
    public void get_httpUtils_16(String url, HttpParams params) {
        // GET flow keyed to code 316, the last GET method and the highest GET code.
        final Message message = new Message();

        // The tag ends in "_316", which cancel rebuilds from GET_SUCCESS16.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(UserData.getShangChengURL(context) + url)
                .headers("token", UserData.getUserToken(context))).cacheKey(url)
                .tag(context + "_" + GET_SUCCESS16)).params(params);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                message.what = GET_SUCCESS16;
                message.obj = response.body();
                if (!Utils.isEmpty(message.obj + "")) {
                    login_manager.token_pass(context, message.obj.toString());
                }
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                message.what = GET_FAILED;
                // A failure is reported as what=405 with obj=316.
                message.obj = GET_SUCCESS16;
                if (Utils.isEmpty(message + "")) {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Stops every request that this class could have started for the given context, then drops the
     * handler's pending work. The tags use the argument's string form, so passing a different
     * context from the one given to the constructor matches none of this instance's requests.
     */
    public void cancel(Context context) {
        // Each tag is rebuilt exactly as the request methods build it, for example the context
        // string plus "_201". A new method or code must get a matching line here, or its calls
        // cannot be cancelled.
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
        // The GET tags follow the same pattern, running from "_301" to "_316".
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
        // Passing null removes every pending callback and message on this handler, including ones
        // posted by other code that shares it. A result that was already queued before cancel will
        // therefore not be delivered.
        this.handler.removeCallbacksAndMessages(null);
    }

}
