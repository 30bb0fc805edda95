/*
 * Declares this module's Retrofit endpoints, each returning an RxJava Observable that makes the
 * HTTP call when subscribed. Most replies are wrapped in ResponseData<T>, where T is the bean or
 * list parsed from the body. getUserUnOpenCourse is the one method returning its CourseGiveBean
 * unwrapped. Methods marked FormUrlEncoded send their Field arguments as a form body.
 * getRecentNotice and getPolicy instead put their values in the query string. Paths are relative,
 * so they resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.dorlalio.kfpt.huokebao.api;

import com.learn.http.reponse.ResponseData;
import com.dorlalio.kfpt.huokebao.bean.CheckUserBean;
import com.dorlalio.kfpt.huokebao.bean.ClassOrderBean;
import com.dorlalio.kfpt.huokebao.bean.CouponListBean;
import com.dorlalio.kfpt.huokebao.bean.CourseGiveBean;
import com.dorlalio.kfpt.huokebao.bean.CourseRecordBean;
import com.dorlalio.kfpt.huokebao.bean.CourseStageBean;
import com.dorlalio.kfpt.huokebao.bean.CourseSubjectBean;
import com.dorlalio.kfpt.huokebao.bean.FreeCourseBean;
import com.dorlalio.kfpt.huokebao.bean.FreeCourseDesBean;
import com.dorlalio.kfpt.huokebao.bean.HomeNotcieBean;
import com.dorlalio.kfpt.huokebao.bean.OpenCourseBean;
import com.dorlalio.kfpt.huokebao.bean.OrderInfoBean;
import com.dorlalio.kfpt.huokebao.bean.OrderPayBean;
import com.dorlalio.kfpt.huokebao.bean.PayCodeBean;
import com.dorlalio.kfpt.huokebao.bean.PayCourseBean;
import com.dorlalio.kfpt.huokebao.bean.PayVipBean;
import com.dorlalio.kfpt.huokebao.bean.PolicyListBean;
import com.dorlalio.kfpt.huokebao.bean.RecentNotcieBean;
import com.dorlalio.kfpt.huokebao.bean.SmsCodeBean;
import com.dorlalio.kfpt.huokebao.bean.TkOrderBean;
import com.dorlalio.kfpt.huokebao.bean.TkOrderInfoBean;
import com.dorlalio.kfpt.huokebao.bean.TkSubjectBean;
import com.dorlalio.kfpt.huokebao.bean.UserBean;
import com.dorlalio.kfpt.huokebao.bean.UserCourseBean;
import com.dorlalio.kfpt.huokebao.bean.WechatPayInfoBean;
import com.dorlalio.kfpt.huokebao.bean.XQVipOrderBean;
import com.dorlalio.kfpt.huokebao.bean.XiaoQiVipBean;
import com.dorlalio.kfpt.huokebao.bean.XqOrderInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Several paths are declared by two methods with different reply types: api/Info/policy
 * (policyList, getPolicy), api/home/findOrder (addOpenCourseRecord, getOrderInfo),
 * api/Pay/mixedPay (alipayMixPay, weChatMixPay), tkapi/MyTk/subjectVipPay (tkWeChatPay,
 * tkAlipayInfo) and api/User/vipPay (xqWeChatPay, xqAlipayInfo). The method chosen decides how the
 * same endpoint's reply is parsed. For example, a WeChat call is read into WechatPayInfoBean,
 * while the Alipay call keeps the data as a String. Field and Query names are sent as the literal
 * keys written in the annotations.
 */
public interface HuoKeBaoApi {


    /**
     * 获取用户信息
     */
    @GET("api/cowry/userInfo")
    Observable<ResponseData<UserBean>> getUserInfo();

    /**
     *通知信息
     */
    @POST("api/info/recentNotice")
    Observable<ResponseData<RecentNotcieBean>> getRecentNotice(@Query("type")int type);

    /**
     *发送短信
     */
    @FormUrlEncoded
    @POST("api/sms/getSmsCode")
    Observable<ResponseData<SmsCodeBean>> getSmsCode(@Field("tel")String tel);

    /**
     *获取公告
     */
    @GET("api/Info/manualMsg")
    Observable<ResponseData<HomeNotcieBean>> getNotice();
    /**
     *政策信息
     */
    @FormUrlEncoded
    @POST("api/Info/policy")
    Observable<ResponseData<PolicyListBean>> policyList(@Field("state")String state, @Field("keywords")String keywords, @Field("page")String page);

    /**
     * 政策信息网
     */
    @POST("api/Info/policy")
    Observable<ResponseData<HomeNotcieBean>> getPolicy(@QueryMap HashMap<String, String> map);

    /**
     * 政策信息网年份
     */
    @GET("api/Info/yearData")
    Observable<ResponseData<List<Integer>>> getPolicyYear();

    /**
     * 最新课程添加白名单
     */
    @FormUrlEncoded
    @POST("api/home/findOrder")
    Observable<ResponseData<String>> addOpenCourseRecord(@Field("order_sn") String orderSn);

    /**
     * 续期添加白名单
     */
    @FormUrlEncoded
    @POST("api/user/query")
    Observable<ResponseData<String>> addOpenVipRecord(@Field("order_sn") String orderSn,@Field("type") int type);

    //------------- 小奇代付 --start---------------------------------------------------------------->

    /**
     * 免费课程检验用户
     */
    @FormUrlEncoded
    @POST("api/home/checkuser")
    Observable<ResponseData<CheckUserBean>> checkUser(@Field("tel") String tel,@Field("order_sn") String orderSn,@Field("coupon_id") String couponId);

    /**
     * 免费课程检验验证码
     */
    @FormUrlEncoded
    @POST("api/home/checkSms")
    Observable<ResponseData<String>> checkSms(@Field("tel") String tel,@Field("code") String code);

    /**
     * 获取免费课程列表
     */
    @FormUrlEncoded
    @POST("api/home/freeCourselist")
    Observable<ResponseData<List<FreeCourseBean>>> getFreeCourse(@Field("keyword") String keyword, @Field("page") int page, @Field("type") int type,@Field("is_free") int is_free);

    /**
     * 获取免费课程详情
     */
    @FormUrlEncoded
    @POST("api/home/freeCourseDes")
    Observable<ResponseData<FreeCourseDesBean>> getFreeCourseDes(@Field("id") String id);

    /**
     * 获取课程列表信息
     */
    @FormUrlEncoded
    @POST("api/home/courselists")
    Observable<ResponseData<List<PayCourseBean>>> getPayCourse(@Field("keyword") String keyword, @Field("page")int page, @Field("type")int type);
    /**
     * 获取会员列表信息
     */
    @FormUrlEncoded
    @POST("api/home/payVip")
    Observable<ResponseData<List<PayVipBean>>> getPayVip(@Field("keyword")String keyword, @Field("page")int page, @Field("type")int type);

    /**
     * 获取课程科目信息
     */
    @GET("api/home/Category")
    Observable<ResponseData<List<CourseSubjectBean>>> getCourseSubject();

    /**
     * 获取课程科目下的阶段信息
     */
    @FormUrlEncoded
    @POST("api/home/getChild")
    Observable<ResponseData<List<CourseStageBean>>> getCourseStage(@Field("id")String id);

    /**
     * 获取课程列表
     */
    @FormUrlEncoded
    @POST("api/home/giftRecode")
    Observable<ResponseData<List<CourseRecordBean>>> getCourseRecord(@Field("page") int page,@Field("type") int type);

    /**
     * 获取用户已开通的课程
     */
    @FormUrlEncoded
    @POST("api/crm/giftLog")
    Observable<ResponseData<List<UserCourseBean>>> getUserOpenCourse(@Field("tel") String tel);

    /**
     * 获取用户未开通的课程
     */
    @FormUrlEncoded
    @POST("api/crm/courseGive")
    Observable<CourseGiveBean> getUserUnOpenCourse(@Field("tel") String tel);

    /**
     * 开通免费课程
     */
    @FormUrlEncoded
    @POST("api/crm/receiveGift")
    Observable<ResponseData<OpenCourseBean>> openCourse(@Field("subject") String subject, @Field("module") String module,@Field("tel") String tel,@Field("ids") String ids);
    /**
     * 开通无条件免费课程
     */
    @FormUrlEncoded
    @POST("api/home/giftCourse")
    Observable<ResponseData<OpenCourseBean>> openCourseUnconditional(@Field("id") String id, @Field("tel") String tel,
                                                                     @Field("subjectIds") String subjectIds,
                                                                     @Field("subject") String subject,
                                                                     @Field("module") String module,
                                                                     @Field("child_id") String child_id);

    /**
     * 命卡客户专享code
     */
    @FormUrlEncoded
    @POST("api/home/collectionCode")
    Observable<ResponseData<PayCodeBean>> getPayCode(@Field("type") String type, @Field("order_id") String order_id,@Field("module") String module ,@Field("subject")String subject);

    /**
     * 获取会员列表
     */
    @FormUrlEncoded
    @POST("api/home/vipList")
    Observable<ResponseData<List<XiaoQiVipBean>>> getVipList(@Field("type") String type, @Field("tel") String tel,@Field("subject") String subject);

    /**
     * 会员订单
     */
    @FormUrlEncoded
    @POST("api/home/xqvipOrder")
    Observable<ResponseData<XQVipOrderBean>> xqVipOrder(@Field("tel") String tel, @Field("vipId") String vipId);

    /**
     * 【官网】课程 生成订单
     */
    @FormUrlEncoded
    @POST("api/Pay/classOrder")
    Observable<ResponseData<ClassOrderBean>> getClassOrder(@Field("id") String id, @Field("spec_ids") String spec_ids,
                                                           @Field("promotion_type") String promotionType);

    /**
     * 【官网】按照订单 支付 保存订单
     */
    @FormUrlEncoded
    @POST("api/Pay/orderPay")
    Observable<ResponseData<OrderPayBean>> getOrderPay(@Field("id") String id);

    /**
     * 【官网】微信支付
     */
    @FormUrlEncoded
    @POST("api/Wxpay/App")
    Observable<ResponseData<WechatPayInfoBean>> wechatPayInfo(@Field("id") String id,
                                        @Field("subject") String subject,
                                        @Field("module") String module);

    /**
     * 【官网】支付宝支付
     * @param type
     * @param id string 订单唯一编号
     * @param payment 'alipay'-支付宝 'wechatpay'-微信支付
     * @param bak string 相关故事，暂保留，不使用
     * @param subject string 支付描述
     * @param module string 'course'-最新课程 'vip'-续期 'gift'-代客下单
     * @return
     */
    @FormUrlEncoded
    @POST("api/Pay/mixedPay")
    Observable<ResponseData<String>> alipayMixPay(@Field("type") int type, @Field("id") String id,
                                        @Field("payment") String payment,
                                        @Field("bak") String bak,
                                        @Field("subject") String subject,
                                        @Field("module") String module);
    /**
     * 【官网】支付宝扫码
     * @param id string 订单唯一编号
     * @param bak string 相关故事，暂保留，不使用
     * @param subject string 支付描述
     * @param module string 'course'-最新课程 'vip'-续期 'gift'-代客下单
     * @return
     */
    @FormUrlEncoded
    @POST("api/Alipay/orderPrecreate")
    Observable<ResponseData<String>> alipayInfo(@Field("id") String id,
                                                            @Field("bak") String bak,
                                                            @Field("subject") String subject,
                                                            @Field("module") String module);

    /**
     * 【官网】微信支付
     * @param type
     * @param id string 订单唯一编号
     * @param payment 'alipay'-支付宝 'wechatpay'-微信支付
     * @param bak string 相关故事，暂保留，不使用
     * @param subject string 支付描述
     * @param module string 'course'-最新课程 'vip'-续期 'gift'-代客下单
     * @return
     */
    @FormUrlEncoded
    @POST("api/Pay/mixedPay")
    Observable<ResponseData<WechatPayInfoBean>> weChatMixPay(@Field("type") int type, @Field("id") String id,
                                                     @Field("payment") String payment,
                                                     @Field("bak") String bak,
                                                     @Field("subject") String subject,
                                                     @Field("module") String module);

    /**
     * 【官网】我的 账户余额支付
     * @param id string 订单id
     * @param bak string 故事
     * @param subject string 1
     * @param module string 支付类型 gift 代付
     */
    @FormUrlEncoded
    @POST("api/pay/accountPay")
    Observable<ResponseData<String>> accountPay(@Field("id") String id,
                                                @Field("bak") String bak,
                                                 @Field("subject") String subject,
                                                 @Field("module") String module);

    /**
     * gift下面免费课程代付
     */
    @FormUrlEncoded
    @POST("api/home/dailiPay")
    Observable<ResponseData<String>> agencyPay(@Field("order_sn") String orderSn,
                                               @Field("subject") String subject,
                                               @Field("module") String module);


    /**
     * 会员代付
     */
    @FormUrlEncoded
    @POST("api/home/dailiVipay")
    Observable<ResponseData<String>> agencyVipPay(@Field("order_sn") String orderSn,@Field("type") int type);

    /**
     * 代付查询订单
     */
    @FormUrlEncoded
    @POST("api/home/findOrder")
    Observable<ResponseData<OrderInfoBean>> getOrderInfo(@Field("order_sn") String orderSn);


    //------------- 小奇代付 --end---------------------------------------------------------------->


    //------------- 探卡 --start---------------------------------------------------------------->

    /**
     * 探卡科目
     */
    @GET("api/home/tkSubject")
    Observable<ResponseData<List<TkSubjectBean>>> getTkSubject();





    /**
     * 探卡确认订单
     */
    @FormUrlEncoded
    @POST("api/home/tkOrder")
    Observable<ResponseData<TkOrderBean>> tkOrder(@Field("tel") String tel, @Field("subjectIds") String subjectIds,
    @Field("id") String id,@Field("vipId") String vipId);

    /**
     * 探卡 订单信息
     */
    @FormUrlEncoded
    @POST("tkapi/MyTk/orderInfo")
    Observable<ResponseData<TkOrderInfoBean>> tkOrderInfo(@Field("id") String id,@Field("coupon_id") String coupon_id);

    /**
     * 探卡 微信支付
     */
    @FormUrlEncoded
    @POST("tkapi/MyTk/subjectVipPay")
    Observable<ResponseData<WechatPayInfoBean>> tkWeChatPay(@Field("id") String id, @Field("is_type") String is_type);

    /**
     * 探卡 支付宝支付
     */
    @FormUrlEncoded
    @POST("tkapi/MyTk/subjectVipPay")
    Observable<ResponseData<String>> tkAlipayInfo(@Field("id") String id, @Field("is_type") String is_type);

    /**
     * 探卡 可用 优惠劵列表
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("tkapi/MyTk/couponList")
    Observable<ResponseData<List<CouponListBean>>> tkCouponList(@Field("id") String userId);

    /**
     * 小奇 可用 优惠劵列表
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("api/User/vipcoupon")
    Observable<ResponseData<List<CouponListBean>>> xqCouponList(@Field("id") String userId);


    /**
     * 小奇 订单信息
     */
    @FormUrlEncoded
    @POST("api/User/orderInfo")
    Observable<ResponseData<XqOrderInfoBean>> xqOrderInfo(@Field("id") String id, @Field("coupon_id") String coupon_id);

    /**
     * 小奇 微信支付
     */
    @FormUrlEncoded
    @POST("api/User/vipPay")
    Observable<ResponseData<WechatPayInfoBean>> xqWeChatPay(@Field("id") String id, @Field("is_type") String is_type);

    /**
     * 小奇 支付宝支付
     */
    @FormUrlEncoded
    @POST("api/User/vipPay")
    Observable<ResponseData<String>> xqAlipayInfo(@Field("id") String id, @Field("is_type") String is_type);


    //------------- 探卡 --end---------------------------------------------------------------->


}
