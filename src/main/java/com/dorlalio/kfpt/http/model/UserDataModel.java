/*
 * Wraps the user-account endpoints of UserDataApi in callback form: each public method fires one
 * request, passes the response through ResponseTransformer and hands the result to the caller's
 * OnLoaderListener. Successes go to onComplete, sometimes as a typed entity, sometimes as a raw
 * JsonObject or String, and in one case unwrapped to a nested list. Failures reach onError with
 * the code and message taken from the ApiException that ErrorConsumer supplies. The methods share
 * only the api proxy, so they can be called in any order, and each call stands on its own.
 */
package com.dorlalio.kfpt.http.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.learn.http.RetrofitUtil;
import com.learn.http.exception.ApiException;
import com.learn.http.exception.ErrorConsumer;
import com.learn.http.reponse.ResponseTransformer;
import com.dorlalio.kfpt.entity.Entity_MyZan;
import com.dorlalio.kfpt.entity.mine.EntityAccountMsg;
import com.dorlalio.kfpt.entity.mine.EntityFeedBackDetail;
import com.dorlalio.kfpt.entity.user.EntityUserInfo;
import com.dorlalio.kfpt.http.api.UserDataApi;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.entity.EntityMineBanner;

import io.reactivex.functions.Consumer;

public class UserDataModel implements IBaseModel {
    /**
     * Retrofit proxy built in the constructor; every request method below goes through it.
     */
    private UserDataApi userDataApi;

    public UserDataModel() {
        userDataApi = RetrofitUtil.getRetrofit().create(UserDataApi.class);
    }

    /**
     * Fetches the current user's profile and passes the EntityUserInfo to the listener unchanged.
     */
    public void getUserInfo(OnLoaderListener resultListener) {
        userDataApi.getUserInfo()
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<EntityUserInfo>() {
                    @Override
                    public void accept(EntityUserInfo s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {

                    @Override
                    protected void error(ApiException e) {
                        // Same error path as the other methods here: ErrorConsumer turns the
                        // failure into an ApiException, and its code and message are forwarded.
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Sends one feedback entry. The images go in a single string field rather than as separate
     * parts, and the other arguments are passed straight to the endpoint.
     */
    public void sendFeedback(OnLoaderListener resultListener, int type, int is_website,String title, String content, String linkage,String[] imgs,String remark) {
        // Starts as an empty string, so a null or empty imgs array still sends a photos value.
        String photos = "";
        if(imgs!=null && imgs.length>0){
            Gson gson = new Gson();
            // Serialises the paths as a JSON array: for example, {"a.jpg","b.jpg"} becomes
            // ["a.jpg","b.jpg"].
            photos = gson.toJson(imgs);
        }
        userDataApi.sendFeedback(type,is_website,title,content,linkage,photos,remark)
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The server's String result is passed through as it is.
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {

                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Requests one page of account messages; page and number go straight to the endpoint.
     */
    public void accountMsg(OnLoaderListener resultListener, int page, int number) {
        userDataApi.accountMsg(page,number)
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<EntityAccountMsg>() {
                    @Override
                    public void accept(EntityAccountMsg s) throws Exception {
                        // Only the message list from EntityAccountMsg reaches the listener, not
                        // the wrapper object.
                        resultListener.onComplete(s.getMsgs());
                    }
                }, new ErrorConsumer() {

                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Loads the detail of one feedback entry by its id and forwards the EntityFeedBackDetail
     * unchanged.
     */
    public void getFeedBackInfo(OnLoaderListener resultListener, String id) {
        userDataApi.getFeedBackInfo(id)
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<EntityFeedBackDetail>() {
                    @Override
                    public void accept(EntityFeedBackDetail s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {

                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Sends the avatar as a String parameter, not as a file part; the listener receives the
     * server's String reply.
     */
    public void uploadAvatar(OnLoaderListener resultListener, String avatar) {
        userDataApi.uploadAvatar(avatar)
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {

                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Passes open_id, union_id, nick_name, head_img and mobile to the check endpoint and returns
     * the raw JsonObject, so callers read its fields themselves.
     */
    public void checkUserWeChat(OnLoaderListener resultListener,String open_id,String union_id,String nick_name,String head_img,String mobile) {
        userDataApi.checkUserWeChat(open_id,union_id,nick_name,head_img,mobile)
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {

                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Takes the same five fields as checkUserWeChat but calls the switch endpoint, and its result
     * arrives as a String.
     */
    public void switchWeChat(OnLoaderListener resultListener,String open_id,String union_id,String nick_name,String head_img,String mobile) {
        userDataApi.switchWeChat(open_id,union_id,nick_name,head_img,mobile)
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {

                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * The message count comes back as a raw JsonObject rather than a typed entity.
     */
    public void getMsgCount(OnLoaderListener resultListener) {
        userDataApi.getMsgCount()
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {

                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Paged like accountMsg, but the whole Entity_MyZan is passed on rather than an inner list.
     */
    public void getReceiveLike(OnLoaderListener resultListener, int page_index, int page_size) {
        userDataApi.getReceiveLike(page_index,page_size)
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<Entity_MyZan>() {
                    @Override
                    public void accept(Entity_MyZan s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {

                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Fetches the banner data and forwards the EntityMineBanner unchanged.
     */
    public void getMineBanner(OnLoaderListener resultListener) {
        userDataApi.getMineBanner()
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<EntityMineBanner>() {
                    @Override
                    public void accept(EntityMineBanner s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {

                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }
}
