/*
 * Sends form-encoded POST and GET requests through OkGo and delivers each result to an Android
 * Handler as a Message whose what code identifies the calling method. The POST methods turn a
 * parameter map into HttpParams. When BaseApplication.if_jiami is 0 each entry is sent as a plain
 * field. Otherwise the entries are packed into one RSA-encrypted, Base64 field named marvel, and
 * only values longer than 50 characters are sent in the clear. Every request carries the stored
 * token header and a tag built from the context text and the method's success code, and cancel()
 * matches those tags for the first eleven methods of each kind. Every non-empty success body is
 * passed to LoginManager.token_pass before the Message is sent.
 */
package com.dorlalio.kfpt.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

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
 * One instance serves one screen. All its methods read the same context for the URL, the token and
 * the tags, and post their results to the same handler. A receiver therefore tells calls apart
 * only by Message.what, and on failure by Message.obj, because every POST failure shares one code
 * and every GET failure shares another.
 */
public class MyHttpUtils {


    /**
     * Created once in the constructor and public. Each success callback passes the response body
     * to its token_pass method before the handler sees it. httpUtils_4 and httpUtils_5 also pass
     * the text of their failure code to it.
     */
    public LoginManager login_manager;

    /**
     * Supplies the base URL and the token on every request. Through its toString() it also
     * supplies the prefix of every request tag, so cancel() can match tags only for a context with
     * the same text.
     */
    private Context context;
    /**
     * Receives every result Message through sendMessage. A null handler would make each callback
     * throw a NullPointerException at the send, after token_pass has already run.
     */
    private Handler handler;

    /**
     * Shared serializer, used only in the encrypted branches to turn what remains of the map into
     * JSON text before RSA encryption.
     */
    private Gson gson = new Gson();

    /**
     * Stores the screen's context and handler and creates a fresh LoginManager. No request starts
     * here; each request method starts its own asynchronous call when it is invoked.
     */
    public MyHttpUtils(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        login_manager = new LoginManager();
    }

    //httpUtils  状态码 201-300
    public static final int POST_SUCCESS = 201;
    /**
     * The codes 201 to 220 each belong to one POST method: httpUtils uses 201, httpUtils_2 uses
     * 202, and so on up to httpUtils20 with 220. Each code is both Message.what on success and the
     * suffix of the request tag. Two concurrent calls of the same method share one tag, and
     * cancel() would drop both.
     */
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
    public static final int POST_SUCCESS17 = 217;
    public static final int POST_SUCCESS18 = 218;
    public static final int POST_SUCCESS19 = 219;
    public static final int POST_SUCCESS20 = 220;

    /**
     * Shared by all twenty POST methods as Message.what on failure. It is a message code chosen by
     * this class, not the HTTP status of the response. The receiver reads Message.obj to learn
     * which call failed: it holds the path for the first three methods and the Integer success
     * code for the rest.
     */
    public static final int POST_FAILED = 404;

    /**
     * The GET codes 301 to 316 pair with get_httpUtils through get_httpUtils_16, as the POST codes
     * do. Each is Message.what on success and the tag suffix; for example, get_httpUtils_5 tags
     * its request with the context text plus _305.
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
     * Shared failure code for all sixteen GET methods. Message.obj then holds the method's own
     * success code, such as the Integer 303 for get_httpUtils_3, which is the only way to tell the
     * GET failures apart.
     */
    public static final int GET_FAILED = 405;

    /**
     * Builds the request fields from map, logs act, then posts asynchronously and returns at once.
     * The result arrives later on the handler: what 201 with the body string, or what 404 with act
     * itself as obj. In encrypted mode the caller's map is changed in place, so after the call it
     * holds only the values of 50 characters or fewer.
     */
    public void httpUtils(final String act, Map<String, String> map) {
        HttpParams params = new HttpParams();
        // When if_jiami is 0, every entry becomes its own form field with its value unchanged, and
        // the caller's map is left as it was.
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                // Calls toString() on each value. A null value throws a NullPointerException here,
                // outside any try block, so the exception reaches the caller and no request is
                // made.
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            // Encrypted mode sends each long value in the clear under its own key and packs all
            // shorter values into one encrypted field. Any exception in this block is only
            // printed, and the request below is still sent.
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    // The test is strictly greater than 50. A 50-character value stays in the map
                    // and is encrypted, while a 51-character value is sent plain. A null value
                    // throws on length() and lands in the catch below, before marvel is added.
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        // Removing through the iterator keeps the loop valid and keeps the value
                        // that was sent plain out of the JSON. This changes the caller's map, so
                        // the map must support removal; an UnsupportedOperationException would
                        // jump to the catch and the request would go out without marvel.
                        it.remove();
                    }
                }
                // Serializes what remains of the map. For example, {a=1, b=<60 chars>} leaves
                // {"a":"1"}, which is turned into bytes with the platform charset (UTF-8 on
                // Android), encrypted by MyRSAUtil_Normal and stored as Base64 text under the key
                // marvel. The DEFAULT flag adds line breaks to that text. An empty map still
                // serializes to {}, so marvel is always added unless an exception occurs.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                // Only prints the stack trace. The request still goes out with whatever fields
                // were added before the failure, possibly only some long values and no marvel
                // field at all.
                e.printStackTrace();
            }
        }

        // Logs the endpoint path under the tag httpUtils. httpUtils_3 and httpUtils_4 log act
        // under their own tags, and the other POST methods do not log the path.
        Log.i("httpUtils", act);
        // A new Message for each call, captured by the callback below, so concurrent calls never
        // share or overwrite each other's result object.
        final Message message = new Message();

        // Posts to the main URL with act appended and adds the stored token as a header read at
        // this moment. It uses act alone as the cache key, so calls to one path share a key
        // whatever their fields. It tags the request with the context text plus _201 for cancel().
        // execute() returns immediately.
        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS)
                .params(params)
                .execute(new StringCallback() {
                    // Runs when OkGo reports success, with the body already read as a String. A
                    // given request reaches this callback or onError below.
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Sets the method's own success code so the receiver can route the body to
                        // the screen logic that made this call.
                        message.what = POST_SUCCESS;
                        message.obj = response.body();
                        // String concatenation turns a null body into the text null instead of
                        // throwing. Most other methods call toString() on the body at this point,
                        // which would throw on a null body.
                        if (!Utils.isEmpty(message.obj + "")) {
                            // The raw body goes to token_pass before the handler gets it, so
                            // whatever LoginManager does with the response happens before the
                            // screen sees it.
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        // Tests the text of the whole Message, including its what and obj, not the
                        // body alone. The send below is skipped only when Utils.isEmpty reports
                        // that text as empty.
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        // Queues the Message on the handler, which delivers it on the handler's
                        // own thread. From here the receiver reads what and obj.
                        handler.sendMessage(message);
                    }

                    // Runs when OkGo reports a failed request. No body is forwarded; only the
                    // failure code and an identifier reach the handler.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // All POST failures share 404, so the next line is what tells the receiver
                        // which call failed.
                        message.what = POST_FAILED;
                        // Here obj is the endpoint path as a String. httpUtils_2 and httpUtils_3
                        // do the same, while httpUtils_4 through httpUtils20 put their own Integer
                        // success code in obj instead.
                        message.obj = act;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // Adds nothing to the library's default start handling.
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same field building and request as httpUtils, but without any logging. Results use code 202
     * and the tag suffix _202, and failures again carry act in obj with what 404.
     */
    public void httpUtils_2(final String act, Map<String, String> map) {

        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS2)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Code 202 lets the receiver tell this result apart from httpUtils
                        // responses arriving on the same handler.
                        message.what = POST_SUCCESS2;
                        message.obj = response.body();
                        // Calls toString() on the body directly, so this test depends on a
                        // non-null body; a null body would throw here before token_pass and before
                        // the send.
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // The failing endpoint path goes into obj, paired with the shared 404, as
                        // in httpUtils.
                        message.obj = act;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same request as httpUtils under code 203 with the tag suffix _203. It logs act under
     * httpUtils3 once the fields are built, and failures carry act in obj.
     */
    public void httpUtils_3(final String act, Map<String, String> map) {

        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Logged after the fields are built, so only the path appears in the log, never the
        // parameter values, in either mode.
        Log.i("httpUtils3", act);
        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS3)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Code 203 on success. The failure path below still reports 404 with act,
                        // as the first two methods do.
                        message.what = POST_SUCCESS3;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        message.obj = act;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same flow under code 204 with two differences. Each plain field is logged, and on failure
     * obj becomes the Integer 204, whose text is also passed to token_pass before the send.
     */
    public void httpUtils_4(final String act, Map<String, String> map) {

        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
                // Logs each key and value in plain mode only, under httpUtils4. In encrypted mode
                // nothing about the values is logged.
                Log.i("httpUtils4", key + ":" + map.get(key).toString());
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("httpUtils4", act);
        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS4)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The success path matches the other methods: the body becomes obj,
                        // token_pass runs first, then the Message is sent.
                        message.what = POST_SUCCESS4;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }

                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // From this method on, failures carry the method's success code, here the
                        // Integer 204, rather than the path. obj is therefore an Integer here but
                        // a String in httpUtils through httpUtils_3.
                        message.obj = POST_SUCCESS4;
                        // Passes the text 204 to token_pass on failure. toString() cannot throw
                        // here because obj was just set to a non-null Integer.
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Same as httpUtils_4 under code 205, except that neither the fields nor the path are logged.
     * Failures still pass the code's text to token_pass.
     */
    public void httpUtils_5(final String act, Map<String, String> map) {

        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                // Calling toString() on the Base64 String returns the same text, so the marvel
                // field matches the one the other methods build.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT).toString(), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();
        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS5)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Code 205 marks success for this method. The body then follows the usual
                        // token_pass-then-send order.
                        message.what = POST_SUCCESS5;
                        message.obj = response.body();

                        // As in the other methods, token_pass sees the body before the handler
                        // does.
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure reports what 404 with obj 205. Like httpUtils_4, it also passes
                        // the text 205 to token_pass, here tested by concatenation.
                        message.obj = POST_SUCCESS5;
                        if (!Utils.isEmpty("" + message.obj)) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 206 variant of the POST flow with no logging. Failures carry the Integer 206 in obj
     * and, unlike the two methods before it, do not call token_pass.
     */
    public void httpUtils_6(final String act, Map<String, String> map) {

        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS6)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = POST_SUCCESS6;
                        message.obj = response.body();
                        // Concatenation keeps a null body from throwing, as in httpUtils and
                        // httpUtils7.
                        if (!Utils.isEmpty("" + message.obj)) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // obj holds the Integer 206, so the receiver can tell which POST failed
                        // despite the shared 404.
                        message.obj = POST_SUCCESS6;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 207 variant of the same POST flow, tagged with the suffix _207. From here the method
     * names drop the underscore, for example httpUtils7 rather than httpUtils_7.
     */
    public void httpUtils7(final String act, Map<String, String> map) {

        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS7)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = POST_SUCCESS7;
                        message.obj = response.body();
                        // Null-tolerant body test by concatenation, as in httpUtils_6.
                        if (!Utils.isEmpty("" + message.obj)) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure obj is the Integer 207 with what 404.
                        message.obj = POST_SUCCESS7;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 208 variant. Its request building and failure handling match httpUtils7 apart from the
     * number and the tag suffix _208.
     */
    public void httpUtils8(final String act, Map<String, String> map) {


        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS8)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = POST_SUCCESS8;
                        message.obj = response.body();
                        // In this method and every POST method after it, the body test calls
                        // toString() directly on the body.
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure obj is the Integer 208.
                        message.obj = POST_SUCCESS8;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 209 variant. Its tag ends in _209, which cancel() clears.
     */
    public void httpUtils9(final String act, Map<String, String> map) {


        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS9)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success code 209 goes into what, and the body goes into obj.
                        message.what = POST_SUCCESS9;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        message.obj = POST_SUCCESS9;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 210 variant. The tag suffix _210 is cleared by cancel(), and failures report obj 210.
     */
    public void httpUtils10(final String act, Map<String, String> map) {

        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS10)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = POST_SUCCESS10;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        message.obj = POST_SUCCESS10;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 211 variant and the last POST method whose tag cancel() clears. Calls made through the
     * higher-numbered POST methods are not cancelled there.
     */
    public void httpUtils11(final String act, Map<String, String> map) {


        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS11)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Code 211 marks success for this method, followed by the usual
                        // token_pass-then-send order.
                        message.what = POST_SUCCESS11;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        message.obj = POST_SUCCESS11;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 212 variant. Its tag suffix _212 is not among those cancel() clears, so a response can
     * still reach the handler after cancel() has emptied its queue.
     */
    public void httpUtils12(final String act, Map<String, String> map) {


        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS12)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success code 212. The receiver matches on it to pick up this body.
                        message.what = POST_SUCCESS12;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        message.obj = POST_SUCCESS12;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 213 variant with the same request building, token_pass step and failure obj 213.
     * cancel() does not clear it.
     */
    public void httpUtils13(final String act, Map<String, String> map) {

        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS13)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = POST_SUCCESS13;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        message.obj = POST_SUCCESS13;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 214 variant. As in the others, the encrypted branch removes values longer than 50
     * characters from the caller's map before encrypting the rest.
     */
    public void httpUtils14(final String act, Map<String, String> map) {
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS14)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = POST_SUCCESS14;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        // Failure obj is the Integer 214, the same number this method uses as its
                        // success code.
                        message.obj = POST_SUCCESS14;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 215 variant. Failures report what 404 with obj 215.
     */
    public void httpUtils15(final String act, Map<String, String> map) {
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS15)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = POST_SUCCESS15;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        message.obj = POST_SUCCESS15;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 216 variant. Worked tag: for a context whose text is X, the tag is X_216, which
     * cancel() does not include.
     */
    public void httpUtils16(final String act, Map<String, String> map) {
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS16)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = POST_SUCCESS16;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        message.obj = POST_SUCCESS16;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 217 variant. The token header is read from UserData when the call is made, so a token
     * that changes later does not affect a request already sent.
     */
    public void httpUtils17(final String act, Map<String, String> map) {
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS17)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = POST_SUCCESS17;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        message.obj = POST_SUCCESS17;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 218 variant. The cache key is act alone, so calls with different fields to one path
     * share a key.
     */
    public void httpUtils18(final String act, Map<String, String> map) {
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS18)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = POST_SUCCESS18;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        message.obj = POST_SUCCESS18;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 219 variant and the last of the POST methods that take a String map.
     */
    public void httpUtils19(final String act, Map<String, String> map) {
        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getValue().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        OkGo.<String>post(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS19)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = POST_SUCCESS19;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        message.obj = POST_SUCCESS19;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Accepts values of any type and posts to act as given, without the main URL prefix, so act
     * must be a complete URL. Results use code 220, failures carry 220 in obj, and cancel() does
     * not clear the tag.
     */
    public void httpUtils20(final String act, Map<String, Object> map) {

        HttpParams params = new HttpParams();
        if (BaseApplication.if_jiami == 0) {//不加密
            for (String key : map.keySet()) {
                // Each value becomes text through toString(), so numbers and booleans go out as
                // their text, and a null value throws here outside any try block.
                params.put(key, map.get(key).toString(), new boolean[0]);
            }
        } else {//加密
            try {
                Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Object> entry = it.next();
                    // The length test applies to the value's text. For example, the Integer 12345
                    // counts 5 characters and stays in the encrypted part.
                    if (entry.getValue().toString().length() > 50) {//如果数据>50则不加密
                        params.put(entry.getKey(), entry.getValue().toString(), new boolean[0]);
                        it.remove();
                    }
                }
                // Gson writes each remaining value by its runtime type. An Integer therefore
                // appears as a JSON number inside the encrypted payload, while the plain branch
                // sends the same value as text.
                params.put("marvel", Base64.encodeToString(MyRSAUtil_Normal.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Message message = new Message();

        // No getMainURL prefix here, unlike every other request method in this class. The token
        // header, the cache key and the tag follow the usual scheme.
        OkGo.<String>post(act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + POST_SUCCESS20)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Code 220 is the highest POST success code and is delivered with the body
                        // like the others.
                        message.what = POST_SUCCESS20;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = POST_FAILED;
                        message.obj = POST_SUCCESS20;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    /**
     * GET request without encryption. The caller builds the HttpParams, which are sent unchanged.
     * Success yields what 301 with the body, and failure yields what 405 with obj 301.
     */
    public void get_httpUtils(final String act, HttpParams params) {
        final Message message = new Message();

        // Same URL, token header, cache key and tag scheme as the POST methods, here with the tag
        // suffix _301.
        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS;
                        message.obj = response.body();
                        // The body goes to token_pass before the handler, as for POST.
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        // GET failures put the method's success code in obj, so what 405 with obj
                        // 301 identifies this method.
                        message.obj = GET_SUCCESS;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 302 GET variant with the tag suffix _302. It has the same checked sends and the same
     * failure pair, 405 with obj 302.
     */
    public void get_httpUtils_2(final String act, HttpParams params) {

        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS2)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success code 302 lets the receiver route this body apart from
                        // get_httpUtils results.
                        message.what = GET_SUCCESS2;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS2;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 303 GET variant. The caller's HttpParams pass through unchanged, and failures report
     * obj 303.
     */
    public void get_httpUtils_3(final String act, HttpParams params) {
        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS3)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS3;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS3;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 304 GET variant with the tag suffix _304. Its results follow the same
     * token_pass-then-send order.
     */
    public void get_httpUtils_4(final String act, HttpParams params) {
        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS4)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS4;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS4;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 305 GET variant. Worked tag: for a context whose text is X, the tag is X_305, which
     * cancel() clears.
     */
    public void get_httpUtils_5(final String act, HttpParams params) {
        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS5)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS5;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS5;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 306 GET variant and the last of the first six that check the Message text on both
     * paths.
     */
    public void get_httpUtils_6(final String act, HttpParams params) {
        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS6)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS6;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS6;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 307 GET variant. Its success path sends without the Message text check, and its failure
     * path keeps that check.
     */
    public void get_httpUtils_7(final String act, HttpParams params) {
        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS7)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS7;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        // Sent unconditionally once token_pass has run.
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS7;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 308 GET variant. Both callbacks send their Message without any Message text check.
     */
    public void get_httpUtils_8(final String act, HttpParams params) {
        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS8)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS8;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS8;
                        // The failure sends what 405 with obj 308 directly.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 309 GET variant, with the same unchecked sends on both paths as get_httpUtils_8.
     */
    public void get_httpUtils_9(final String act, HttpParams params) {
        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS9)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS9;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS9;
                        // The failure sends what 405 with obj 309 directly.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 310 GET variant, which again checks the Message text on both paths before sending.
     */
    public void get_httpUtils_10(final String act, HttpParams params) {
        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS10)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS10;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS10;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 311 GET variant and the last GET method whose tag cancel() clears.
     */
    public void get_httpUtils_11(final String act, HttpParams params) {
        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS11)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS11;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS11;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 312 GET variant. Its tag suffix _312 is not among those cancel() clears, so its result
     * can arrive after cancel().
     */
    public void get_httpUtils_12(final String act, HttpParams params) {
        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS12)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS12;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS12;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 313 GET variant. Failures report what 405 with obj 313, and cancel() does not clear its
     * tag.
     */
    public void get_httpUtils_13(final String act, HttpParams params) {
        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS13)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS13;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS13;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 314 GET variant with the same flow. Its tag suffix _314 is outside cancel().
     */
    public void get_httpUtils_14(final String act, HttpParams params) {
        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS14)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS14;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS14;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 315 GET variant. Success delivers the body under 315, and failure delivers obj 315.
     */
    public void get_httpUtils_15(final String act, HttpParams params) {
        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS15)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS15;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS15;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Code 316 GET variant, the highest GET code. It follows the same token_pass-then-send order
     * and is not cleared by cancel().
     */
    public void get_httpUtils_16(final String act, HttpParams params) {
        final Message message = new Message();

        OkGo.<String>get(UserData.getMainURL(context) + act)
                .headers("token", UserData.getUserToken(context))
                .cacheKey(act)
                .tag(context + "_" + GET_SUCCESS16)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        message.what = GET_SUCCESS16;
                        message.obj = response.body();
                        if (!Utils.isEmpty("" + message.obj.toString())) {
                            login_manager.token_pass(context, message.obj.toString());
                        }
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        message.what = GET_FAILED;
                        message.obj = GET_SUCCESS16;
                        if (Utils.isEmpty("" + message)) {
                            return;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    /**
     * Cancels outstanding requests tagged with the POST codes 201 to 211 and the GET codes 301 to
     * 311, then clears the handler's queue. The parameter hides the context field, so tags match
     * only when the caller passes a context whose text equals that of the constructor's context.
     */
    public void cancel(Context context) {
        // cancelTag matches the same context-plus-code text the request methods set, for example
        // X_201 for a context whose text is X.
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

        // GET tags follow the same pattern with 301 to 311. Requests from httpUtils12 to
        // httpUtils20 and from get_httpUtils_12 to get_httpUtils_16 are not cancelled here.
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
        // With a null token, this removes every pending message and posted callback of this
        // handler. Results already queued by finished requests are dropped, along with anything
        // else posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
