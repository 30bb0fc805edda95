/*
 * Declares Retrofit endpoints for the learning-resource section: paying for an order three ways,
 * listing and describing documents, getting share data and buying a document. Each method sends a
 * form-encoded POST and returns an Observable of the server's ResponseData wrapper. With an RxJava
 * call adapter the request is made when the Observable is subscribed, so callers pick threads and
 * handle errors there.
 */
package com.dorlalio.kfpt.http.api;

import com.google.gson.JsonObject;
import com.learn.http.reponse.ResponseData;
import com.dorlalio.kfpt.entity.learncenter.EntityResCenterDetail;
import com.dorlalio.kfpt.entity.learncenter.EntityResCenterShare;
import com.dorlalio.kfpt.entity.learncenter.EntityResOrderPay;
import com.dorlalio.kfpt.huokebao.bean.WechatPayInfoBean;
import com.dorlalio.kfpt.learncenter.entity.Entity_ResCenter;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * aliPay, accountPay and wechatPay post identical fields to the same api/ActPublic/orderPay path.
 * They differ only in how the reply's data is parsed: as a String, a raw JsonObject or a
 * WechatPayInfoBean. Calling one whose type does not fit the reply's shape makes Gson fail to
 * parse it.
 */
public interface ResCenterApi {

    /*支付宝支付请求*/
    @FormUrlEncoded
    @POST("api/ActPublic/orderPay")
    Observable<ResponseData<String>> aliPay(@Field("order_id") String order_id,@Field("type") int type, @Field("payment") int payment);

    /*账户余额支付*/
    @FormUrlEncoded
    @POST("api/ActPublic/orderPay")
    Observable<ResponseData<JsonObject>> accountPay(@Field("order_id") String order_id, @Field("type") int type, @Field("payment") int payment);

    /*微信支付请求*/
    @FormUrlEncoded
    @POST("api/ActPublic/orderPay")
    Observable<ResponseData<WechatPayInfoBean>> wechatPay(@Field("order_id") String order_id,@Field("type") int type, @Field("payment") int payment);

    /*获取资源列表*/
    @FormUrlEncoded
    @POST("api/LearnCenter/document")
    Observable<ResponseData<Entity_ResCenter>> getDocumentList(@Field("subject") int subject, @Field("keywords") String keywords, @Field("page") int page, @Field("limit") int limit);

    /*获取资源详情*/
    @FormUrlEncoded
    @POST("api/LearnCenter/documentInfo")
    Observable<ResponseData<EntityResCenterDetail>> getResDetail(@Field("id") String docId);

    /*分享资源体*/
    @FormUrlEncoded
    @POST("api/LearnCenter/shareTemplate")
    Observable<ResponseData<EntityResCenterShare>> shareResInfo(@Field("id") String docId, @Field("type") String type);

    /*分享库*/
    @FormUrlEncoded
    @POST("api/LearnCenter/sharePay")
    Observable<ResponseData<String>> sharePay(@Field("id") String docId);

    /*商品购买*/
    @FormUrlEncoded
    @POST("api/LearnCenter/orderPay")
    Observable<ResponseData<EntityResOrderPay>> orderPay(@Field("id") String docId);

}
