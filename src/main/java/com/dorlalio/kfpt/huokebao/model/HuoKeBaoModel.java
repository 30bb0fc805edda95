/*
 * Wraps the HuoKeBao HTTP endpoints as callback-style calls. The constructor builds one Retrofit
 * proxy of HuoKeBaoApi, and each public method fires one request through it (three for
 * getAllPolicyList). Replies are unwrapped by ResponseTransformer, or by GsonTransformer plus a
 * manual errcode check in getUserUnOpenCourse, before the subscriber sees them. Success reaches
 * the OnLoaderListener's onComplete with the payload or part of it. Failures arrive at
 * ErrorConsumer.error as an ApiException, whose code and message go to onError. The proxy is the
 * only shared state, so this class imposes no order on calls, and no method returns a value.
 */
package com.dorlalio.kfpt.huokebao.model;

import com.learn.http.RetrofitUtil;
import com.learn.http.exception.ApiException;
import com.learn.http.exception.ErrorConsumer;
import com.learn.http.reponse.GsonTransformer;
import com.learn.http.reponse.ResponseTransformer;
import com.dorlalio.kfpt.huokebao.api.HuoKeBaoApi;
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
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Methods return void and report only through the listener passed to that call. The Disposable
 * returned by each subscribe is not kept, so nothing in this class cancels a request once it has
 * started.
 */
public class HuoKeBaoModel implements IBaseModel {

    /**
     * Retrofit-generated implementation of HuoKeBaoApi. It is assigned once in the constructor,
     * never reassigned, and read by every request method.
     */
    private HuoKeBaoApi huoKeBaoApi;

    /**
     * Builds the proxy eagerly, so RetrofitUtil.getRetrofit() must already be usable when the
     * model is constructed. Whatever configuration that Retrofit instance carries applies to every
     * call below.
     */
    public HuoKeBaoModel() {
        huoKeBaoApi = RetrofitUtil.getRetrofit().create(HuoKeBaoApi.class);
    }

    /**
     * Unlike most methods, this hands onComplete only getMsg() from the bean, not the bean itself,
     * so its listener must expect that value's type.
     */
    public void getNotice(final OnLoaderListener resultListener) {
        huoKeBaoApi.getNotice()
                .compose(new ResponseTransformer<HomeNotcieBean>())
                .subscribe(new Consumer<HomeNotcieBean>() {
                    @Override
                    public void accept(HomeNotcieBean homeNotcieBean) throws Exception {
                        resultListener.onComplete(homeNotcieBean.getMsg());
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        // ApiException carries a code and a message, and the pair is forwarded
                        // unchanged. The same mapping repeats in the ErrorConsumer of every method
                        // below, so listeners can branch on the code.
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * No user id is passed here, unlike getPayVip or getUserOpenCourse. The whole UserBean is
     * delivered to onComplete.
     */
    public void getUserInfo(final OnLoaderListener resultListener) {
        huoKeBaoApi.getUserInfo()
                .compose(new ResponseTransformer<UserBean>())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBean) throws Exception {
                        resultListener.onComplete(userBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * type is forwarded as given. Only the bean's getLists() result reaches onComplete, and it is
     * passed on without an empty or null check.
     */
    public void getRecentNotice(final OnLoaderListener resultListener, int type) {
        huoKeBaoApi.getRecentNotice(type)
                .compose(new ResponseTransformer<RecentNotcieBean>())
                .subscribe(new Consumer<RecentNotcieBean>() {
                    @Override
                    public void accept(RecentNotcieBean recentNotcieBean) throws Exception {
                        resultListener.onComplete(recentNotcieBean.getLists());
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Paged query in which page, limit and sortType are forwarded with no range checks. The caller
     * owns page numbering, and this method does not decide whether pages start at 0 or 1. The
     * unwrapped list goes straight to onComplete.
     */
    public void getFreeCourse(final OnLoaderListener resultListener, String signId, int page,
                              int limit, int sortType) {
        huoKeBaoApi.getFreeCourse(signId, page, limit, sortType)
                .compose(new ResponseTransformer<List<FreeCourseBean>>())
                .subscribe(new Consumer<List<FreeCourseBean>>() {
                    @Override
                    public void accept(List<FreeCourseBean> freeCourseBeans) throws Exception {
                        resultListener.onComplete(freeCourseBeans);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Same paging pattern as getFreeCourse, but keyed by userId instead of signId and without a
     * sort argument. Delivers List<PayVipBean>.
     */
    public void getPayVip(final OnLoaderListener resultListener, String userId, int page, int limit) {
        huoKeBaoApi.getPayVip(userId, page, limit)
                .compose(new ResponseTransformer<List<PayVipBean>>())
                .subscribe(new Consumer<List<PayVipBean>>() {
                    @Override
                    public void accept(List<PayVipBean> payVipBeans) throws Exception {
                        resultListener.onComplete(payVipBeans);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Paged like getPayVip but keyed by signId. No end-of-data detection happens here: whatever
     * list comes back, even an empty one, is handed on as is.
     */
    public void getPayCourse(final OnLoaderListener resultListener, String signId, int page, int limit) {
        huoKeBaoApi.getPayCourse(signId, page, limit)
                .compose(new ResponseTransformer<List<PayCourseBean>>())
                .subscribe(new Consumer<List<PayCourseBean>>() {
                    @Override
                    public void accept(List<PayCourseBean> payCourseBeans) throws Exception {
                        resultListener.onComplete(payCourseBeans);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Sends only page and limit, with no user or sign id. Delivers List<CourseRecordBean>.
     */
    public void getCourseRecord(final OnLoaderListener resultListener, int page, int limit) {
        huoKeBaoApi.getCourseRecord(page, limit)
                .compose(new ResponseTransformer<List<CourseRecordBean>>())
                .subscribe(new Consumer<List<CourseRecordBean>>() {
                    @Override
                    public void accept(List<CourseRecordBean> courseRecordBeans) throws Exception {
                        resultListener.onComplete(courseRecordBeans);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * The only method that uses GsonTransformer. It then tests the bean's own errcode before
     * treating the reply as a success.
     */
    public void getUserUnOpenCourse(final OnLoaderListener resultListener, String userId) {
        huoKeBaoApi.getUserUnOpenCourse(userId)
                .compose(new GsonTransformer<CourseGiveBean>())
                .subscribe(new Consumer<CourseGiveBean>() {
                    @Override
                    public void accept(CourseGiveBean courseGiveBean) throws Exception {
                        // Success only when errcode is exactly the string "0". getErrcode() must
                        // be non-null, or the equals call throws inside accept. Example: errcode
                        // "0" sends the bean to onComplete, while "1" or "00" goes to onError.
                        if (courseGiveBean.getErrcode().equals("0")) {
                            resultListener.onComplete(courseGiveBean);
                        } else {
                            // Server-reported failure is passed as the bean's errcode and msg.
                            // This is the same (code, message) shape ErrorConsumer uses, so
                            // listeners handle both kinds of failure alike.
                            resultListener.onError(courseGiveBean.getErrcode(), courseGiveBean.getMsg());
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Counterpart of getUserUnOpenCourse, but it goes through ResponseTransformer and yields a
     * List<UserCourseBean> rather than one bean.
     */
    public void getUserOpenCourse(final OnLoaderListener resultListener, String userId) {
        huoKeBaoApi.getUserOpenCourse(userId)
                .compose(new ResponseTransformer<List<UserCourseBean>>())
                .subscribe(new Consumer<List<UserCourseBean>>() {
                    @Override
                    public void accept(List<UserCourseBean> userCourseBeans) throws Exception {
                        resultListener.onComplete(userCourseBeans);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Forwards userId, idCardFront, idCardBack and openingBank in that order. The reply is an
     * OpenCourseBean, the same type openCourseUnconditional delivers.
     */
    public void openCourse(final OnLoaderListener resultListener, String userId, String idCardFront, String idCardBack, String openingBank) {
        huoKeBaoApi.openCourse(userId, idCardFront, idCardBack, openingBank)
                .compose(new ResponseTransformer<OpenCourseBean>())
                .subscribe(new Consumer<OpenCourseBean>() {
                    @Override
                    public void accept(OpenCourseBean openCourseBean) throws Exception {
                        resultListener.onComplete(openCourseBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Looks up one item by id and delivers a single FreeCourseDesBean; the id is not checked for
     * null or empty.
     */
    public void getFreeCourseDes(final OnLoaderListener resultListener, String id) {
        huoKeBaoApi.getFreeCourseDes(id)
                .compose(new ResponseTransformer<FreeCourseDesBean>())
                .subscribe(new Consumer<FreeCourseDesBean>() {
                    @Override
                    public void accept(FreeCourseDesBean freeCourseDesBean) throws Exception {
                        resultListener.onComplete(freeCourseDesBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Parameterless list fetch that delivers List<CourseSubjectBean>.
     */
    public void getCourseSubject(final OnLoaderListener resultListener) {
        huoKeBaoApi.getCourseSubject()
                .compose(new ResponseTransformer<List<CourseSubjectBean>>())
                .subscribe(new Consumer<List<CourseSubjectBean>>() {
                    @Override
                    public void accept(List<CourseSubjectBean> courseSubjectBeans) throws Exception {
                        resultListener.onComplete(courseSubjectBeans);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Same shape as getCourseSubject but yields List<TkSubjectBean>. Listeners for the two must
     * expect different element types.
     */
    public void getTkSubject(final OnLoaderListener resultListener) {
        huoKeBaoApi.getTkSubject()
                .compose(new ResponseTransformer<List<TkSubjectBean>>())
                .subscribe(new Consumer<List<TkSubjectBean>>() {
                    @Override
                    public void accept(List<TkSubjectBean> tkSubjectBeans) throws Exception {
                        resultListener.onComplete(tkSubjectBeans);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * The six strings are forwarded positionally as uid, courseId, stagesId, bankId, idCardFront,
     * idCardBack. Because all of them are String, a caller that swaps two still compiles, so the
     * order has to be kept by hand.
     */
    public void openCourseUnconditional(final OnLoaderListener resultListener, String uid, String
            courseId, String stagesId, String bankId, String idCardFront, String idCardBack) {
        huoKeBaoApi.openCourseUnconditional(uid, courseId, stagesId, bankId, idCardFront, idCardBack)
                .compose(new ResponseTransformer<OpenCourseBean>())
                .subscribe(new Consumer<OpenCourseBean>() {
                    @Override
                    public void accept(OpenCourseBean openCourseBean) throws Exception {
                        resultListener.onComplete(openCourseBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Delivers List<CourseStageBean> for the given id, which is forwarded without a null or empty
     * check.
     */
    public void getCourseStage(final OnLoaderListener resultListener, String id) {
        huoKeBaoApi.getCourseStage(id)
                .compose(new ResponseTransformer<List<CourseStageBean>>())
                .subscribe(new Consumer<List<CourseStageBean>>() {
                    @Override
                    public void accept(List<CourseStageBean> courseStageBeans) throws Exception {
                        resultListener.onComplete(courseStageBeans);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Three String ids are forwarded positionally as userId, courseId, arrangeId, so swapping them
     * still compiles. Yields one ClassOrderBean.
     */
    public void getClassOrder(final OnLoaderListener resultListener, String userId, String
            courseId, String arrangeId) {
        huoKeBaoApi.getClassOrder(userId, courseId, arrangeId)
                .compose(new ResponseTransformer<ClassOrderBean>())
                .subscribe(new Consumer<ClassOrderBean>() {
                    @Override
                    public void accept(ClassOrderBean classOrderBean) throws Exception {
                        resultListener.onComplete(classOrderBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Takes idCardFront before idCardBack, as openCourse does. agencyPay below takes them the
     * other way round, so callers must match each signature separately.
     */
    public void checkUser(final OnLoaderListener resultListener, String userId, String idCardFront, String idCardBack) {
        huoKeBaoApi.checkUser(userId, idCardFront, idCardBack)
                .compose(new ResponseTransformer<CheckUserBean>())
                .subscribe(new Consumer<CheckUserBean>() {
                    @Override
                    public void accept(CheckUserBean checkUserBean) throws Exception {
                        resultListener.onComplete(checkUserBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * All four inputs, including coupInfo and totalPrice, are strings passed through untouched; no
     * amount is parsed or checked here. Yields a PayCodeBean.
     */
    public void getPayCode(final OnLoaderListener resultListener, String userId, String
            phoneNum, String coupInfo, String totalPrice) {
        huoKeBaoApi.getPayCode(userId, phoneNum, coupInfo, totalPrice)
                .compose(new ResponseTransformer<PayCodeBean>())
                .subscribe(new Consumer<PayCodeBean>() {
                    @Override
                    public void accept(PayCodeBean payCodeBean) throws Exception {
                        resultListener.onComplete(payCodeBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Needs only a prepayId. The same kind of prepayId is paired with an smsCode in checkSms and
     * accountPay.
     */
    public void getSmsCode(final OnLoaderListener resultListener, String prepayId) {
        huoKeBaoApi.getSmsCode(prepayId)
                .compose(new ResponseTransformer<SmsCodeBean>())
                .subscribe(new Consumer<SmsCodeBean>() {
                    @Override
                    public void accept(SmsCodeBean smsCodeBean) throws Exception {
                        resultListener.onComplete(smsCodeBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * onComplete receives the unwrapped String. This method does not inspect it, so any meaning in
     * its content is left to the listener.
     */
    public void checkSms(final OnLoaderListener resultListener, String prepayId, String smsCode) {
        huoKeBaoApi.checkSms(prepayId, smsCode)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * prepayId, smsCode, payName and payPwd are sent positionally as strings. None of them is
     * transformed in this method before sending.
     */
    public void accountPay(final OnLoaderListener resultListener, String prepayId, String smsCode, String payName, String payPwd) {
        huoKeBaoApi.accountPay(prepayId, smsCode, payName, payPwd)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Fetches one OrderInfoBean by orderId.
     */
    public void getOrderInfo(final OnLoaderListener resultListener, String orderId) {
        huoKeBaoApi.getOrderInfo(orderId)
                .compose(new ResponseTransformer<OrderInfoBean>())
                .subscribe(new Consumer<OrderInfoBean>() {
                    @Override
                    public void accept(OrderInfoBean orderInfoBean) throws Exception {
                        resultListener.onComplete(orderInfoBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Yields a WechatPayInfoBean, the same type weChatMixPay, tkWeChatPay and xqWeChatPay deliver,
     * so one listener path can serve all four.
     */
    public void wechatPayInfo(final OnLoaderListener resultListener, String orderId, String infoString, String orderNum) {
        huoKeBaoApi.wechatPayInfo(orderId, infoString, orderNum)
                .compose(new ResponseTransformer<WechatPayInfoBean>())
                .subscribe(new Consumer<WechatPayInfoBean>() {
                    @Override
                    public void accept(WechatPayInfoBean wechatPayInfoBean) throws Exception {
                        resultListener.onComplete(wechatPayInfoBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Delivers a String rather than a bean, as alipayMixPay, tkAlipayInfo and xqAlipayInfo also
     * do.
     */
    public void alipayInfo(final OnLoaderListener resultListener, String orderName, String infoString, String infoTitle, String orderNum) {
        huoKeBaoApi.alipayInfo(orderName, infoString, infoTitle, orderNum)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * payType is the only int. The other five values are strings forwarded in the order name,
     * totalPrice, ke, accountMoney, prepayId.
     */
    public void weChatMixPay(final OnLoaderListener resultListener, int payType, String name, String totalPrice, String ke, String accountMoney, String prepayId) {
        huoKeBaoApi.weChatMixPay(payType, name, totalPrice, ke, accountMoney, prepayId)
                .compose(new ResponseTransformer<WechatPayInfoBean>())
                .subscribe(new Consumer<WechatPayInfoBean>() {
                    @Override
                    public void accept(WechatPayInfoBean wechatPayInfoBean) throws Exception {
                        resultListener.onComplete(wechatPayInfoBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * The parameter order differs from weChatMixPay: infoId sits between name and totalPrice, and
     * there is no prepayId. A call site cannot switch between the two just by changing the method
     * name.
     */
    public void alipayMixPay(final OnLoaderListener resultListener, int payType, String name, String infoId, String totalPrice, String ke, String accountMoney) {
        huoKeBaoApi.alipayMixPay(payType, name, infoId, totalPrice, ke, accountMoney)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Forwards idCardBack before idCardFront, the reverse of checkUser and openCourse. The reply
     * is a String.
     */
    public void agencyPay(final OnLoaderListener resultListener, String userId, String idCardBack, String idCardFront) {
        huoKeBaoApi.agencyPay(userId, idCardBack, idCardFront)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * vipId is an int here, whereas xqVipOrder and xqOrderInfo take vipId as a String, so callers
     * may need to convert between them.
     */
    public void agencyVipPay(final OnLoaderListener resultListener, String userId, int vipId) {
        huoKeBaoApi.agencyVipPay(userId, vipId)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Sends cardId, orderType, totalPrice and couponsId as strings, in that order, and delivers a
     * TkOrderBean.
     */
    public void tkOrder(final OnLoaderListener resultListener, String cardId, String orderType, String totalPrice, String couponsId) {
        huoKeBaoApi.tkOrder(cardId, orderType, totalPrice, couponsId)
                .compose(new ResponseTransformer<TkOrderBean>())
                .subscribe(new Consumer<TkOrderBean>() {
                    @Override
                    public void accept(TkOrderBean tkOrderBean) throws Exception {
                        resultListener.onComplete(tkOrderBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Needs both orderId and prepayId and delivers a TkOrderInfoBean.
     */
    public void tkOrderInfo(final OnLoaderListener resultListener, String orderId, String prepayId) {
        huoKeBaoApi.tkOrderInfo(orderId, prepayId)
                .compose(new ResponseTransformer<TkOrderInfoBean>())
                .subscribe(new Consumer<TkOrderInfoBean>() {
                    @Override
                    public void accept(TkOrderInfoBean tkOrderInfoBean) throws Exception {
                        resultListener.onComplete(tkOrderInfoBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Both arguments are strings passed through unchanged, and the result is a String.
     */
    public void tkAlipayInfo(final OnLoaderListener resultListener, String tkOrderCode, String total_price) {
        huoKeBaoApi.tkAlipayInfo(tkOrderCode, total_price)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Takes the same arguments as tkAlipayInfo but yields a WechatPayInfoBean instead of a String.
     */
    public void tkWeChatPay(final OnLoaderListener resultListener, String tkOrderCode, String total_price) {
        huoKeBaoApi.tkWeChatPay(tkOrderCode, total_price)
                .compose(new ResponseTransformer<WechatPayInfoBean>())
                .subscribe(new Consumer<WechatPayInfoBean>() {
                    @Override
                    public void accept(WechatPayInfoBean wechatPayInfoBean) throws Exception {
                        resultListener.onComplete(wechatPayInfoBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * vipFee is a String forwarded without parsing. Delivers List<XiaoQiVipBean>.
     */
    public void getVipList(final OnLoaderListener resultListener, String userId, String courseId, String vipFee) {
        huoKeBaoApi.getVipList(userId, courseId, vipFee)
                .compose(new ResponseTransformer<List<XiaoQiVipBean>>())
                .subscribe(new Consumer<List<XiaoQiVipBean>>() {
                    @Override
                    public void accept(List<XiaoQiVipBean> vipBeans) throws Exception {
                        resultListener.onComplete(vipBeans);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Sends cardId and vipId and returns one XQVipOrderBean.
     */
    public void xqVipOrder(final OnLoaderListener resultListener, String cardId, String vipId) {
        huoKeBaoApi.xqVipOrder(cardId, vipId)
                .compose(new ResponseTransformer<XQVipOrderBean>())
                .subscribe(new Consumer<XQVipOrderBean>() {
                    @Override
                    public void accept(XQVipOrderBean xqVipOrderBean) throws Exception {
                        resultListener.onComplete(xqVipOrderBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Keyed by orderCode plus vipId and yields an XqOrderInfoBean.
     */
    public void xqOrderInfo(final OnLoaderListener resultListener, String orderCode, String vipId) {
        huoKeBaoApi.xqOrderInfo(orderCode, vipId)
                .compose(new ResponseTransformer<XqOrderInfoBean>())
                .subscribe(new Consumer<XqOrderInfoBean>() {
                    @Override
                    public void accept(XqOrderInfoBean xqOrderInfoBean) throws Exception {
                        resultListener.onComplete(xqOrderInfoBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Same two-string shape as tkAlipayInfo, calling the xq endpoint. Yields a String.
     */
    public void xqAlipayInfo(final OnLoaderListener resultListener, String xqOrderCode, String totalPrice) {
        huoKeBaoApi.xqAlipayInfo(xqOrderCode, totalPrice)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Same two-string shape as tkWeChatPay, calling the xq endpoint. Yields a WechatPayInfoBean.
     */
    public void xqWeChatPay(final OnLoaderListener resultListener, String xqOrderCode, String totalPrice) {
        huoKeBaoApi.xqWeChatPay(xqOrderCode, totalPrice)
                .compose(new ResponseTransformer<WechatPayInfoBean>())
                .subscribe(new Consumer<WechatPayInfoBean>() {
                    @Override
                    public void accept(WechatPayInfoBean wechatPayInfoBean) throws Exception {
                        resultListener.onComplete(wechatPayInfoBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Both coupon methods deliver List<CouponListBean>, so the payload type alone does not tell a
     * listener which endpoint answered. Use separate listeners if the source matters.
     */
    public void tkCouponList(final OnLoaderListener resultListener, String userId) {
        huoKeBaoApi.tkCouponList(userId)
                .compose(new ResponseTransformer<List<CouponListBean>>())
                .subscribe(new Consumer<List<CouponListBean>>() {
                    @Override
                    public void accept(List<CouponListBean> couponListBeans) throws Exception {
                        resultListener.onComplete(couponListBeans);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Same shape as tkCouponList but calls the xq endpoint.
     */
    public void xqCouponList(final OnLoaderListener resultListener, String userId) {
        huoKeBaoApi.xqCouponList(userId)
                .compose(new ResponseTransformer<List<CouponListBean>>())
                .subscribe(new Consumer<List<CouponListBean>>() {
                    @Override
                    public void accept(List<CouponListBean> couponListBeans) throws Exception {
                        resultListener.onComplete(couponListBeans);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    //获取所有的政策信息
    public void getAllPolicyList(final OnLoaderListener resultListener, String cardId) {
        // The three requests differ only in the first argument ("1", "2", "3"); cardId and the
        // trailing "1" are shared. The Observables are raw-typed, so the compiler does not check
        // that they emit what ResponseTransformer<PolicyListBean> expects.
        final Observable policyListBeanObservable1 = huoKeBaoApi.policyList("1", cardId, "1");
        final Observable policyListBeanObservable2 = huoKeBaoApi.policyList("2", cardId, "1");
        final Observable policyListBeanObservable3 = huoKeBaoApi.policyList("3", cardId, "1");
        // Collector for the three results, captured by the callbacks. It is created per call, so
        // overlapping getAllPolicyList calls do not share it.
        final List<PolicyListBean> list = new ArrayList<>();
        // concat subscribes to the sources one after another, so the list fills in the order "1",
        // "2", "3". If a source fails, concat stops there and ErrorConsumer reports it. The
        // completion Action then does not run, so one call never reaches both onError and
        // onComplete.
        Observable.concat(policyListBeanObservable1, policyListBeanObservable2, policyListBeanObservable3)
                .compose(new ResponseTransformer<PolicyListBean>())
                .subscribe(new Consumer<PolicyListBean>() {
                    @Override
                    public void accept(PolicyListBean policyListBean) throws Exception {
                        // Only gathers results here; the listener hears nothing per item.
                        list.add(policyListBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Reports success only when exactly three beans arrived, one per request.
                        // A source that emits nothing leaves size 2, and one that emits twice
                        // gives size 4. Both cases end in onError.
                        if (list != null && list.size() == 3) {
                            resultListener.onComplete(list);
                        } else {
                            // A count mismatch gets its own fixed code and message rather than
                            // values from an ApiException.
                            resultListener.onError("1111", "政策信息请求失败");
                        }
                    }
                });
    }

    //获取政策信息
    public void getPolicyList(final OnLoaderListener resultListener, String depositType, String cardId, String store) {
        // Single-request form of getAllPolicyList. The caller chooses depositType and store, and
        // the one PolicyListBean goes to onComplete directly rather than inside a list.
        huoKeBaoApi.policyList(depositType, cardId, store)
                .compose(new ResponseTransformer<PolicyListBean>())
                .subscribe(new Consumer<PolicyListBean>() {
                    @Override
                    public void accept(PolicyListBean policyListBeans) throws Exception {
                        resultListener.onComplete(policyListBeans);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    //添加开课记录
    public void addOpenCourseRecord(final OnLoaderListener resultListener, String userId) {
        // The reply is unwrapped to a String and handed on unchanged. userId is sent without a
        // check.
        huoKeBaoApi.addOpenCourseRecord(userId)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    //添加开会员记录
    public void addOpenVipRecord(final OnLoaderListener resultListener, String id, int type) {
        // id is a String and type an int, both forwarded without checks. The String result goes
        // straight to onComplete.
        huoKeBaoApi.addOpenVipRecord(id, type)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }
}
