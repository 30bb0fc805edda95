/*
 * Retrofit endpoints for user data: feedback details, system and account messages, profile, WeChat
 * binding, avatar, feedback posting, the mine-page banner and message counts. Calls with fields
 * are form-encoded POSTs, and the three without fields use GET.
 */
package com.dorlalio.kfpt.http.api;

import com.google.gson.JsonObject;
import com.learn.http.reponse.ResponseData;
import com.dorlalio.kfpt.entity.Entity_MyZan;
import com.dorlalio.kfpt.entity.mine.EntityAccountMsg;
import com.dorlalio.kfpt.entity.mine.EntityFeedBackDetail;
import com.dorlalio.kfpt.entity.user.EntityUserInfo;
import com.dorlalio.kfpt.onlineschool.entity.EntityMineBanner;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Primitive int fields such as page and limit are always sent, while a null String field is left
 * out of the form. checkUserWeChat and switchWeChat send the same five fields, mapping nickname to
 * name and icon to iconurl, but read different reply types.
 */
public interface UserDataApi {

    /*获取反馈详情*/
    @FormUrlEncoded
    @POST("api/user/msgInfo")
    Observable<ResponseData<EntityFeedBackDetail>> getFeedBackInfo(@Field("msg_id") String msgId);

    /*系统消息*/
    @FormUrlEncoded
    @POST("api/user/systemMsg")
    Observable<ResponseData<Entity_MyZan>> getReceiveLike(@Field("page") int page, @Field("limit") int limit);

    /*账户信息*/
    @FormUrlEncoded
    @POST("api/user/accountMsg")
    Observable<ResponseData<EntityAccountMsg>> accountMsg(@Field("page") int page, @Field("limit") int limit);

    /***************************************** 获取用户信息 *************************************************************/
    @GET("api/User/getUserInfo")
    Observable<ResponseData<EntityUserInfo>> getUserInfo();

    /**
     * 检测用户微信
     *
     * @param unionid
     * @param openid
     * @param nickname
     * @param gender
     * @param icon
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/checkUserWx")
    Observable<ResponseData<JsonObject>> checkUserWeChat(@Field("unionid") String unionid, @Field("openid") String openid, @Field("name") String nickname, @Field("gender") String gender, @Field("iconurl") String icon);

    /**
     *  用户微信切换
     *
     * @param unionid
     * @param openid
     * @param nickname
     * @param gender
     * @param icon
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/switchWx")
    Observable<ResponseData<String>> switchWeChat(@Field("unionid") String unionid, @Field("openid") String openid, @Field("name") String nickname, @Field("gender") String gender, @Field("iconurl") String icon);

    /**
     * 更新头像
     *
     * @param icon
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/updateAvatar")
    Observable<ResponseData<String>> uploadAvatar(@Field("avatar") String icon);

    /**
     * images and book_pages each go out as a single String field, not as a repeated field.
     */
    @FormUrlEncoded
    @POST("api/find/feedbackNew")
    Observable<ResponseData<String>> sendFeedback(@Field("cid") int cid
            , @Field("type") int type
            , @Field("content") String content
            , @Field("information") String information
            , @Field("other_id") String other_id
            , @Field("images") String images
            , @Field("book_pages") String book_pages);

    /**
     * Takes no fields, so it is a plain GET with no query string.
     */
    @GET("api/user/findgift")
    Observable<ResponseData<EntityMineBanner>> getMineBanner();

    /**
     * 获取消息个数
     *
     * @return
     */
    @GET("api/User/msgCount")
    Observable<ResponseData<JsonObject>> getMsgCount();


}
