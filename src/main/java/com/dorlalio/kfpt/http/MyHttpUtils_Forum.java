/*
 * Sends HTTP requests through OkGo and reports each outcome to the caller's Handler as a Message,
 * so callers never receive a return value and must read results in handleMessage. Each POST method
 * builds its form either from the plain map or, when BaseApplication.if_jiami is not 0, from an
 * RSA-encrypted JSON field "marvel" plus any long values left in plain text. Each GET method sends
 * the HttpParams it is given unchanged. Every request carries a token header and is tagged with
 * the stored context, and on success the body goes to LoginManager.token_pass before the message
 * is sent. Each method has its own success code in what, while failures share POST_FAILED or
 * GET_FAILED and carry that success code in obj; cancel drops tagged requests and queued results
 * together.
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
 * Holds one Context and one Handler for its whole life, so every request made through an instance
 * reports to the same Handler and can be cancelled through the same tag. The many near-identical
 * methods differ only in HTTP verb and in the what code they report, which lets one screen run
 * several requests at once and tell the replies apart in a single switch on msg.what.
 */
public class MyHttpUtils_Forum {

    /**
     * Success codes for the GET methods, 301 to 316, one per method. get_httpUtils uses 301,
     * get_httpUtils_2 uses 302, and so on up to get_httpUtils_16 with 316. They do not overlap the
     * POST codes (201 to 212) or either failure code, so a handler shared by both kinds of request
     * can switch on what without ambiguity.
     */
    public static final int GET_SUCCESS=301;
    public static final int GET_SUCCESS2=302;
    public static final int GET_SUCCESS3=303;
    public static final int GET_SUCCESS4=304;
    public static final int GET_SUCCESS5=305;
    public static final int GET_SUCCESS6=306;
    public static final int GET_SUCCESS7=307;
    public static final int GET_SUCCESS8=308;
    public static final int GET_SUCCESS9=309;
    public static final int GET_SUCCESS10=310;
    public  static  final  int GET_SUCCESS11=311;
    public static final int GET_SUCCESS12=312;
    public static final int GET_SUCCESS13=313;
    public static final int GET_SUCCESS14=314;
    public static final int GET_SUCCESS15=315;
    public static final int GET_SUCCESS16=316;

    /**
     * The single what value for every failed GET. The method that failed is identified only by
     * message.obj, which holds that method's GET_SUCCESS code as a boxed Integer; for example a
     * failed get_httpUtils_3 arrives as what 405 with obj 303.
     */
    public static final int GET_FAILED=405;
    /**
     * Success codes for the POST methods, 201 to 212, one per method in the same order as the
     * method numbering: httpUtils reports 201, httpUtils_2 reports 202, and httpUtils12 reports
     * 212.
     */
    public static final int POST_SUCCESS=201;
    public static final int POST_SUCCESS2=202;
    public static final int POST_SUCCESS3=203;
    public static final int POST_SUCCESS4=204;
    public static final int POST_SUCCESS5=205;
    public static final int POST_SUCCESS6=206;
    public static final int POST_SUCCESS7=207;
    public static final int POST_SUCCESS8=208;
    public static final int POST_SUCCESS9=209;
    public static final int POST_SUCCESS10=210;
    public  static  final  int POST_SUCCESS11=211;
    public static final int POST_SUCCESS12=212;


    /**
     * The single what value for every failed POST. As with GET_FAILED, the failing method is
     * identified by message.obj, which carries that method's POST_SUCCESS code; a failed
     * httpUtils_5 arrives as what 404 with obj 205.
     */
    public static final int POST_FAILED=404;





    /**
     * Used to read the base URL and token on every request and as the OkGo tag, so cancel must be
     * given this same object to reach requests started here.
     */
    private Context context;
    /**
     * Receives every result Message; cancel also clears its whole queue, not only messages
     * produced by this class.
     */
    private Handler handler;
    /**
     * Public and created once per instance; each successful reply body that passes the emptiness
     * check is handed to its token_pass together with the context.
     */
    public  LoginManager login_manager;
    /**
     * Used only by the POST methods, to serialise the remaining parameter map to JSON before
     * encryption.
     */
    private Gson gson = new Gson();
    /**
     * The context and handler are stored as given and never replaced, so an instance is bound to
     * one screen's lifecycle and one message queue.
     */
    public MyHttpUtils_Forum(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
      // A fresh LoginManager per instance; nothing here shares it with other instances.
      login_manager=new LoginManager();
    }

    /**
     * Posts ParamsMap to the base URL plus url and reports through the handler with what
     * POST_SUCCESS (201) or POST_FAILED (404). The call returns at once; the result arrives later
     * as a Message. When encryption is on, the caller's map is modified: entries with long values
     * are removed from it, so a caller that reuses the map afterwards sees fewer keys.
     */
    public void httpUtils(String url, Map<String,String> ParamsMap
    ) {
        // Filled by one of the two branches below and attached to the request as form fields.
        HttpParams params = new HttpParams();
        // Plain mode when if_jiami is exactly 0; any other value selects the encrypted form. The
        // flag is read at call time, so changing it affects only later calls.
        if (BaseApplication.if_jiami==0){
            // Copies each entry as-is. A null value throws NullPointerException from toString
            // here, outside any try, so in this mode every value must be non-null.
            for (String key : ParamsMap.keySet()) {
                params.put(key, ParamsMap.get(key).toString(), new boolean[0]);
            }
        }else {
            // Any exception in splitting, serialising or encrypting is only printed; the request
            // is still sent with whatever params already holds, which may be the long plain values
            // without a marvel field.
            try{

                // An explicit Iterator is used so entries can be removed while walking the map;
                // removing through the map itself during a for-each would throw
                // ConcurrentModificationException. The cutoff is strictly greater than 50: a
                // 51-character value is moved out and sent plain, a value of exactly 50 characters
                // stays in the map and is encrypted.
                for(Iterator<Map.Entry<String,String>> iterator = ParamsMap.entrySet().iterator();iterator.hasNext();) {
                    // A null value fails on length() in the next test; here that
                    // NullPointerException is caught by the surrounding try, so the loop stops
                    // early and marvel is never added.
                    Map.Entry<String, String> entry = iterator.next();
                    //超过50个字符的值直接明文提交,其余参数加密后放入marvel

                    if(entry.getValue().length()>50){
                        // Sent under its own key as an ordinary form field.
                        params.put(entry.getKey(),entry.getValue().toString(),new boolean[0]);
                        // Removing the entry keeps the value out of the JSON built below, so each
                        // long value is sent once, in plain text only.
                        iterator.remove();}
                }


                // Serialises what is left of the map to JSON, turns it into bytes, encrypts them
                // with MyRSAUtil_Normal and Base64-encodes the result into one field.
                // Base64.DEFAULT wraps long output with line breaks and ends with a newline, so
                // the receiving side must accept that form. An empty or fully stripped map still
                // yields a marvel field, built from the JSON text {}.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(ParamsMap).getBytes()), Base64.DEFAULT), new boolean[0]);

            }catch (Exception e){
                // Only logged; the caller gets no signal that encryption failed unless the server
                // rejects the request.
                e.printStackTrace();
            }
        }

        // One Message per call, captured by the callback and filled in only when the reply
        // arrives, so the success and error paths cannot both be sent for the same request from
        // here.
        final Message message = new Message();
        // The URL is a plain concatenation, so url must already be a path relative to the base URL
        // with the separator handled by one side. The token is read from UserData at send time, so
        // a token stored after an earlier reply is used by the next request. The tag ties the
        // request to the stored context for cancel.
        OkGo.<String>post(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)       //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 201 tells the handler this reply came from httpUtils.
                        message.what = POST_SUCCESS;
                        // The raw body string; the handler must parse it itself.
                        message.obj = response.body();

                        // A null body turns into the text "null" here, so whether it reaches
                        // token_pass depends on how Utils.isEmpty treats that text.
                        if (!Utils.isEmpty(message.obj + "")) {
                            // Runs before the handler is notified, so whatever token_pass does
                            // with the reply has happened by the time the handler sees the
                            // message.
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        // Tests the Message's own text form, not the body, so this check does not
                        // depend on the reply content.
                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // Calls the base error handling first, then reports the failure.
                        super.onError(response);
                        // Shared failure code; the next line tells the handler which request
                        // failed.
                        message.what = POST_FAILED;
                        // Boxed Integer 201, so a handler can compare msg.obj with POST_SUCCESS to
                        // know httpUtils failed; the error body itself is not passed on.
                        message.obj = MyHttpUtils_Forum.POST_SUCCESS;
                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);

                    }

                    // Only defers to the base callback, so nothing is done before the request goes
                    // out.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same flow as httpUtils, including removing long values from the caller's map when encryption
     * is on, but reports what POST_SUCCESS2 (202) on success and POST_FAILED with obj 202 on
     * failure.
     */
    public void httpUtils_2(String url, Map<String,String> ParamsMap
    ) {
        HttpParams params = new HttpParams();
        // if_jiami equal to 0 sends every value as its own plain field; anything else uses the
        // split-and-encrypt path.
        if (BaseApplication.if_jiami==0){
            for (String key : ParamsMap.keySet()) {
                params.put(key, ParamsMap.get(key).toString(), new boolean[0]);
            }
        }else {
            try{

                // Values longer than 50 characters leave the map here; a 60-character value is
                // sent plain and deleted from ParamsMap, so the caller no longer finds that key.
                for(Iterator<Map.Entry<String,String>> iterator = ParamsMap.entrySet().iterator();iterator.hasNext();) {
                    Map.Entry<String, String> entry = iterator.next();
                    //超过50个字符的值直接明文提交,其余参数加密后放入marvel

                    if(entry.getValue().length()>50){
                        params.put(entry.getKey(),entry.getValue().toString(),new boolean[0]);
                        iterator.remove();}
                }


                // Only the entries left after the loop are encrypted; if every value was long, the
                // JSON is {} and marvel still goes out.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(ParamsMap).getBytes()), Base64.DEFAULT), new boolean[0]);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Captured by the callback and filled only when the reply arrives.
        final Message message = new Message();
        OkGo.<String>post(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)       //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 202 identifies httpUtils_2 to the handler.
                        message.what = POST_SUCCESS2;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            // Body goes to token_pass before the handler is notified.
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure carries 202 in obj, matching the success code of this method.
                        message.obj = MyHttpUtils_Forum.POST_SUCCESS2;
                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Copy of the POST flow reporting what POST_SUCCESS3 (203) on success and POST_FAILED with obj
     * 203 on failure; with encryption on, long values are stripped from the caller's map.
     */
    public void httpUtils_3(String url, Map<String,String> ParamsMap
    ) {
        HttpParams params = new HttpParams();
        // Encryption choice is made per call from the static flag.
        if (BaseApplication.if_jiami==0){
            for (String key : ParamsMap.keySet()) {
                params.put(key, ParamsMap.get(key).toString(), new boolean[0]);
            }
        }else {
            try{

                for(Iterator<Map.Entry<String,String>> iterator = ParamsMap.entrySet().iterator();iterator.hasNext();) {
                    Map.Entry<String, String> entry = iterator.next();
                    //超过50个字符的值直接明文提交,其余参数加密后放入marvel

                    if(entry.getValue().length()>50){
                        params.put(entry.getKey(),entry.getValue().toString(),new boolean[0]);
                        // Removal goes through the iterator, which is what allows changing the map
                        // while it is being walked.
                        iterator.remove();}
                }


                // Serialise, encrypt, Base64-encode; any exception here is caught below and the
                // request proceeds without marvel.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(ParamsMap).getBytes()), Base64.DEFAULT), new boolean[0]);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        // Same base URL, token header, cache key and tag handling as the other POST methods.
        OkGo.<String>post(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)       //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 203 identifies httpUtils_3.
                        message.what = POST_SUCCESS3;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // obj 203 lets the handler tell this failure apart from other POST_FAILED
                        // messages.
                        message.obj = MyHttpUtils_Forum.POST_SUCCESS3;
                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Copy of the POST flow reporting what POST_SUCCESS4 (204) on success and POST_FAILED with obj
     * 204 on failure.
     */
    public void httpUtils_4(String url, Map<String,String> ParamsMap
    ) {
        HttpParams params = new HttpParams();
        // Plain path when if_jiami is 0, where a null value throws before any request is sent.
        if (BaseApplication.if_jiami==0){
            for (String key : ParamsMap.keySet()) {
                params.put(key, ParamsMap.get(key).toString(), new boolean[0]);
            }
        }else {
            try{

                for(Iterator<Map.Entry<String,String>> iterator = ParamsMap.entrySet().iterator();iterator.hasNext();) {
                    Map.Entry<String, String> entry = iterator.next();
                    //超过50个字符的值直接明文提交,其余参数加密后放入marvel

                    if(entry.getValue().length()>50){
                        params.put(entry.getKey(),entry.getValue().toString(),new boolean[0]);
                        iterator.remove();}
                }


                // Only values of 50 characters or fewer reach this JSON.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(ParamsMap).getBytes()), Base64.DEFAULT), new boolean[0]);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        OkGo.<String>post(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)       //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 204 identifies httpUtils_4.
                        message.what = POST_SUCCESS4;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure marker 204 in obj.
                        message.obj = MyHttpUtils_Forum.POST_SUCCESS4;
                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Copy of the POST flow reporting what POST_SUCCESS5 (205) on success and POST_FAILED with obj
     * 205 on failure; the caller's map may lose long-valued entries when encryption is on.
     */
    public void httpUtils_5(String url, Map<String,String> ParamsMap
    ) {
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami==0){
            for (String key : ParamsMap.keySet()) {
                params.put(key, ParamsMap.get(key).toString(), new boolean[0]);
            }
        }else {
            try{

                for(Iterator<Map.Entry<String,String>> iterator = ParamsMap.entrySet().iterator();iterator.hasNext();) {
                    Map.Entry<String, String> entry = iterator.next();
                    //超过50个字符的值直接明文提交,其余参数加密后放入marvel

                    if(entry.getValue().length()>50){
                        params.put(entry.getKey(),entry.getValue().toString(),new boolean[0]);
                        iterator.remove();}
                }


                // Encrypted JSON of the remaining short values, Base64 with line wrapping.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(ParamsMap).getBytes()), Base64.DEFAULT), new boolean[0]);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        OkGo.<String>post(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)       //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 205 identifies httpUtils_5.
                        message.what = POST_SUCCESS5;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure marker 205 in obj.
                        message.obj = MyHttpUtils_Forum.POST_SUCCESS5;
                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Copy of the POST flow reporting what POST_SUCCESS6 (206) on success and POST_FAILED with obj
     * 206 on failure.
     */
    public void httpUtils_6(String url, Map<String,String> ParamsMap
    ) {
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami==0){
            for (String key : ParamsMap.keySet()) {
                params.put(key, ParamsMap.get(key).toString(), new boolean[0]);
            }
        }else {
            try{

                for(Iterator<Map.Entry<String,String>> iterator = ParamsMap.entrySet().iterator();iterator.hasNext();) {
                    Map.Entry<String, String> entry = iterator.next();
                    //超过50个字符的值直接明文提交,其余参数加密后放入marvel

                    if(entry.getValue().length()>50){
                        params.put(entry.getKey(),entry.getValue().toString(),new boolean[0]);
                        iterator.remove();}
                }


                // Encrypted JSON of the remaining entries, sent as marvel.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(ParamsMap).getBytes()), Base64.DEFAULT), new boolean[0]);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        OkGo.<String>post(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)       //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 206 identifies httpUtils_6.
                        message.what = POST_SUCCESS6;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure marker 206 in obj.
                        message.obj = MyHttpUtils_Forum.POST_SUCCESS6;
                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Copy of the POST flow reporting what POST_SUCCESS7 (207) on success and POST_FAILED with obj
     * 207 on failure; named without the underscore used by httpUtils_2 to httpUtils_6.
     */
    public void httpUtils7(String url, Map<String,String> ParamsMap
    ) {
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami==0){
            for (String key : ParamsMap.keySet()) {
                params.put(key, ParamsMap.get(key).toString(), new boolean[0]);
            }
        }else {
            try{

                for(Iterator<Map.Entry<String,String>> iterator = ParamsMap.entrySet().iterator();iterator.hasNext();) {
                    Map.Entry<String, String> entry = iterator.next();
                    //超过50个字符的值直接明文提交,其余参数加密后放入marvel

                    if(entry.getValue().length()>50){
                        params.put(entry.getKey(),entry.getValue().toString(),new boolean[0]);
                        iterator.remove();}
                }


                // Same split-then-encrypt step as the other POST methods.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(ParamsMap).getBytes()), Base64.DEFAULT), new boolean[0]);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        OkGo.<String>post(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)       //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 207 identifies httpUtils7.
                        message.what = POST_SUCCESS7;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure marker 207 in obj.
                        message.obj = MyHttpUtils_Forum.POST_SUCCESS7;
                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Copy of the POST flow reporting what POST_SUCCESS8 (208) on success and POST_FAILED with obj
     * 208 on failure.
     */
    public void httpUtils8(String url, Map<String,String> ParamsMap
    ) {
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami==0){
            for (String key : ParamsMap.keySet()) {
                params.put(key, ParamsMap.get(key).toString(), new boolean[0]);
            }
        }else {
            try{

                for(Iterator<Map.Entry<String,String>> iterator = ParamsMap.entrySet().iterator();iterator.hasNext();) {
                    Map.Entry<String, String> entry = iterator.next();
                    //超过50个字符的值直接明文提交,其余参数加密后放入marvel

                    if(entry.getValue().length()>50){
                        params.put(entry.getKey(),entry.getValue().toString(),new boolean[0]);
                        iterator.remove();}
                }


                // Same split-then-encrypt step as the other POST methods.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(ParamsMap).getBytes()), Base64.DEFAULT), new boolean[0]);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        OkGo.<String>post(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)       //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 208 identifies httpUtils8.
                        message.what = POST_SUCCESS8;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure marker 208 in obj.
                        message.obj = MyHttpUtils_Forum.POST_SUCCESS8;
                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Copy of the POST flow reporting what POST_SUCCESS9 (209) on success and POST_FAILED with obj
     * 209 on failure.
     */
    public void httpUtils9(String url, Map<String,String> ParamsMap
    ) {
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami==0){
            for (String key : ParamsMap.keySet()) {
                params.put(key, ParamsMap.get(key).toString(), new boolean[0]);
            }
        }else {
            try{

                for(Iterator<Map.Entry<String,String>> iterator = ParamsMap.entrySet().iterator();iterator.hasNext();) {
                    Map.Entry<String, String> entry = iterator.next();
                    //超过50个字符的值直接明文提交,其余参数加密后放入marvel

                    if(entry.getValue().length()>50){
                        params.put(entry.getKey(),entry.getValue().toString(),new boolean[0]);
                        iterator.remove();}
                }


                // Same split-then-encrypt step as the other POST methods.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(ParamsMap).getBytes()), Base64.DEFAULT), new boolean[0]);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        OkGo.<String>post(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)       //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 209 identifies httpUtils9.
                        message.what = POST_SUCCESS9;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure marker 209 in obj.
                        message.obj = MyHttpUtils_Forum.POST_SUCCESS9;
                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Copy of the POST flow reporting what POST_SUCCESS10 (210) on success and POST_FAILED with
     * obj 210 on failure.
     */
    public void httpUtils10(String url, Map<String,String> ParamsMap
    ) {
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami==0){
            for (String key : ParamsMap.keySet()) {
                params.put(key, ParamsMap.get(key).toString(), new boolean[0]);
            }
        }else {
            try{

                for(Iterator<Map.Entry<String,String>> iterator = ParamsMap.entrySet().iterator();iterator.hasNext();) {
                    Map.Entry<String, String> entry = iterator.next();
                    //超过50个字符的值直接明文提交,其余参数加密后放入marvel

                    if(entry.getValue().length()>50){
                        params.put(entry.getKey(),entry.getValue().toString(),new boolean[0]);
                        iterator.remove();}
                }


                // Same split-then-encrypt step as the other POST methods.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(ParamsMap).getBytes()), Base64.DEFAULT), new boolean[0]);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        OkGo.<String>post(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)       //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 210 identifies httpUtils10.
                        message.what = POST_SUCCESS10;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure marker 210 in obj.
                        message.obj = MyHttpUtils_Forum.POST_SUCCESS10;
                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Copy of the POST flow reporting what POST_SUCCESS11 (211) on success and POST_FAILED with
     * obj 211 on failure.
     */
    public void httpUtils11(String url, Map<String,String> ParamsMap
    ) {
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami==0){
            for (String key : ParamsMap.keySet()) {
                params.put(key, ParamsMap.get(key).toString(), new boolean[0]);
            }
        }else {
            try{

                for(Iterator<Map.Entry<String,String>> iterator = ParamsMap.entrySet().iterator();iterator.hasNext();) {
                    Map.Entry<String, String> entry = iterator.next();
                    //超过50个字符的值直接明文提交,其余参数加密后放入marvel

                    if(entry.getValue().length()>50){
                        params.put(entry.getKey(),entry.getValue().toString(),new boolean[0]);
                        iterator.remove();}
                }


                // Same split-then-encrypt step as the other POST methods.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(ParamsMap).getBytes()), Base64.DEFAULT), new boolean[0]);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        OkGo.<String>post(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 211 identifies httpUtils11.
                        message.what = POST_SUCCESS11;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure marker 211 in obj.
                        message.obj = MyHttpUtils_Forum.POST_SUCCESS11;
                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Last POST variant, reporting what POST_SUCCESS12 (212) on success and POST_FAILED with obj
     * 212 on failure; same parameter handling as the others.
     */
    public void httpUtils12(String url, Map<String,String> ParamsMap
    ) {
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami==0){
            for (String key : ParamsMap.keySet()) {
                params.put(key, ParamsMap.get(key).toString(), new boolean[0]);
            }
        }else {
            try{

                for(Iterator<Map.Entry<String,String>> iterator = ParamsMap.entrySet().iterator();iterator.hasNext();) {
                    Map.Entry<String, String> entry = iterator.next();
                    //超过50个字符的值直接明文提交,其余参数加密后放入marvel

                    if(entry.getValue().length()>50){
                        params.put(entry.getKey(),entry.getValue().toString(),new boolean[0]);
                        iterator.remove();}
                }


                // Same split-then-encrypt step as the other POST methods.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(ParamsMap).getBytes()), Base64.DEFAULT), new boolean[0]);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        OkGo.<String>post(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 212 identifies httpUtils12.
                        message.what = POST_SUCCESS12;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure marker 212 in obj.
                        message.obj = MyHttpUtils_Forum.POST_SUCCESS12;
                        if (!Utils.isEmpty(message + ""))
                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }



    /**
     * GET request to the base URL plus url, reporting GET_SUCCESS (301) or GET_FAILED (405) with
     * obj 301. Unlike the POST methods, params is passed straight to OkGo with no encryption
     * branch and no reading of if_jiami, so the caller builds the query parameters in their final
     * form.
     */
    public void get_httpUtils(String url, HttpParams params
    ) {


        // One Message per call, filled by whichever callback runs.
        final Message message = new Message();
        // Same token header and context tag as the POST methods, so cancel reaches GET requests
        // too. The cache key is the relative url only, so two GETs to the same path with different
        // params share one key.
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 301 identifies get_httpUtils.
                        message.what = GET_SUCCESS;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            // As with POST, the body reaches token_pass before the handler sees
                            // it.
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Boxed 301, the success code of this method, marks which GET failed.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS;
                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same GET flow, reporting what GET_SUCCESS2 (302) or GET_FAILED with obj 302.
     */
    public void get_httpUtils_2(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 302 identifies get_httpUtils_2.
                        message.what = GET_SUCCESS2;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 302 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS2;
                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same GET flow, reporting what GET_SUCCESS3 (303) or GET_FAILED with obj 303.
     */
    public void get_httpUtils_3(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 303 identifies get_httpUtils_3.
                        message.what = GET_SUCCESS3;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 303 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS3;
                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same GET flow, reporting what GET_SUCCESS4 (304) or GET_FAILED with obj 304.
     */
    public void get_httpUtils_4(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 304 identifies get_httpUtils_4.
                        message.what = GET_SUCCESS4;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 304 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS4;
                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    /**
     * Same GET flow, reporting what GET_SUCCESS5 (305) or GET_FAILED with obj 305.
     */
    public void get_httpUtils_5(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 305 identifies get_httpUtils_5.
                        message.what = GET_SUCCESS5;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 305 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS5;
                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same GET flow, reporting what GET_SUCCESS6 (306) or GET_FAILED with obj 306.
     */
    public void get_httpUtils_6(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 306 identifies get_httpUtils_6.
                        message.what = GET_SUCCESS6;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 306 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS6;
                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same GET flow, reporting what GET_SUCCESS7 (307) or GET_FAILED with obj 307; its success
     * path sends the message without the text check used by most other methods.
     */
    public void get_httpUtils_7(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 307 identifies get_httpUtils_7.
                        message.what = GET_SUCCESS7;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                // Sent on every success, regardless of what the body contained.
                handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 307 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS7;
                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same GET flow, reporting what GET_SUCCESS10 (310) or GET_FAILED with obj 310.
     */
    public void get_httpUtils_10(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 310 identifies get_httpUtils_10.
                        message.what = GET_SUCCESS10;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 310 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS10;
                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same GET flow, reporting what GET_SUCCESS11 (311) or GET_FAILED with obj 311; like
     * get_httpUtils_7, success is sent without the text check.
     */
    public void get_httpUtils_11(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 311 identifies get_httpUtils_11.
                        message.what = GET_SUCCESS11;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        // Sent on every success, even when token_pass was skipped for an empty
                        // body.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 311 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS11;
                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same GET flow, reporting what GET_SUCCESS12 (312) or GET_FAILED with obj 312.
     */
    public void get_httpUtils_12(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 312 identifies get_httpUtils_12.
                        message.what = GET_SUCCESS12;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 312 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS12;
                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    /**
     * Same GET flow, reporting what GET_SUCCESS13 (313) or GET_FAILED with obj 313.
     */
    public void get_httpUtils_13(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 313 identifies get_httpUtils_13.
                        message.what = GET_SUCCESS13;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 313 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS13;
                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    /**
     * Same GET flow, reporting what GET_SUCCESS14 (314) or GET_FAILED with obj 314.
     */
    public void get_httpUtils_14(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 314 identifies get_httpUtils_14.
                        message.what = GET_SUCCESS14;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 314 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS14;
                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same GET flow, reporting what GET_SUCCESS15 (315) or GET_FAILED with obj 315.
     */
    public void get_httpUtils_15(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 315 identifies get_httpUtils_15.
                        message.what = GET_SUCCESS15;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 315 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS15;
                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    /**
     * Same GET flow, reporting what GET_SUCCESS16 (316) or GET_FAILED with obj 316; 316 is the
     * highest GET code.
     */
    public void get_httpUtils_16(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 316 identifies get_httpUtils_16.
                        message.what = GET_SUCCESS16;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 316 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS16;
                        if (!Utils.isEmpty(message + ""))

                            handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same GET flow, reporting what GET_SUCCESS8 (308) or GET_FAILED with obj 308; both its paths
     * send the message with no check at all.
     */
    public void get_httpUtils_8(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 308 identifies get_httpUtils_8.
                        message.what = GET_SUCCESS8;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        // Sent on every success.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 308 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS8;
                        // Sent on every failure, without the text check the other failure paths
                        // use.
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same GET flow, reporting what GET_SUCCESS9 (309) or GET_FAILED with obj 309; like
     * get_httpUtils_8, both paths send unconditionally.
     */
    public void get_httpUtils_9(String url, HttpParams params
    ) {


        final Message message = new Message();
        OkGo.<String>get(UserData.getMainURL(context) + url).headers("token", UserData.getUserToken(context)).cacheKey(url)
                .tag(context)
                .params(params)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // 309 identifies get_httpUtils_9.
                        message.what = GET_SUCCESS9;
                        message.obj = response.body();

                        if (!Utils.isEmpty(message.obj + "")) {
                            login_manager.token_pass(context,message.obj.toString());
                        }

                        // Sent on every success.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // Failure marker 309 in obj.
                        message.obj = MyHttpUtils_Forum.GET_SUCCESS9;
                        // Sent on every failure, with no text check.
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }







    /**
     * Stops requests tagged with the given context and then empties the handler's queue, so
     * results that already arrived but were not yet handled are dropped too. Requests here are
     * tagged with the constructor's context, so the caller must pass that same object; a different
     * context leaves them running.
     */
    public void cancel(Context context) {
        // Each cancelTag call asks OkGo's shared client to cancel requests carrying this tag; the
        // later calls repeat the same request with the same tag.
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);

        // Same tag again; this group adds nothing that the calls above do not already ask for.
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);
        OkGo.getInstance().cancelTag(context);

        // A null token removes every pending callback and message on this handler, including ones
        // posted by code outside this class, so it must run after the cancels to also catch
        // replies delivered while they ran.
        handler.removeCallbacksAndMessages(null);

    }








}
