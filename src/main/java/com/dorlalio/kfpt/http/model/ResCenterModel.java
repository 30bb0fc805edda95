/*
 * Wraps the resource-centre and payment endpoints of ResCenterApi behind OnLoaderListener
 * callbacks, in the same shape as QuesModel. Each method forwards its arguments to one
 * ResCenterApi call. It runs the result through ResponseTransformer so the consumer receives the
 * typed payload, then reports it with onComplete. Failures arrive as an ApiException whose code
 * and message go to onError. Only the document list inspects its payload; the detail, share and
 * payment methods pass their results on unchanged. The ResCenterApi proxy is the only state.
 */
package com.dorlalio.kfpt.http.model;

import com.google.gson.JsonObject;
import com.learn.http.RetrofitUtil;
import com.learn.http.exception.ApiException;
import com.learn.http.exception.ErrorConsumer;
import com.learn.http.reponse.ResponseTransformer;
import com.dorlalio.kfpt.entity.learncenter.EntityResCenterDetail;
import com.dorlalio.kfpt.entity.learncenter.EntityResCenterShare;
import com.dorlalio.kfpt.entity.learncenter.EntityResOrderPay;
import com.dorlalio.kfpt.http.api.ResCenterApi;
import com.dorlalio.kfpt.huokebao.bean.WechatPayInfoBean;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.learncenter.entity.Entity_ResCenter;

import io.reactivex.functions.Consumer;

public class ResCenterModel implements IBaseModel {

    /**
     * Created once per model from RetrofitUtil's Retrofit instance and reused by every request
     * method.
     */
    private ResCenterApi resCenterApi = RetrofitUtil.getRetrofit().create(ResCenterApi.class);

    /**
     * 资料列表
     *
     * @param resultListener
     * @param cateId
     * @param keyword
     * @param start
     * @param limit
     */
    public void getDocumentList(final OnLoaderListener resultListener, int cateId, String keyword, int start,
                                int limit) {
        // start and limit are passed through without checks, so all paging arithmetic is left to
        // the caller.
        resCenterApi.getDocumentList(cateId, keyword, start, limit)
                .compose(new ResponseTransformer<Entity_ResCenter>())
                .subscribe(new Consumer<Entity_ResCenter>() {
                    @Override
                    public void accept(Entity_ResCenter o) throws Exception {
                        // A null or empty lists field is reported as error code "0001" with a
                        // fixed message, so an empty result reaches onError rather than
                        // onComplete. A caller that pages with start therefore sees the end of the
                        // data as this error. Otherwise only the lists are delivered, not the
                        // Entity_ResCenter wrapper.
                        if (o.getLists() == null || o.getLists().size() == 0) {
                            resultListener.onError("0001", "无数据");
                        } else {
                            resultListener.onComplete(o.getLists());
                        }
                    }
                }, new ErrorConsumer() {
                    // Request and transformer failures arrive here as an ApiException. Only its
                    // code and message are forwarded, the same pair of values as the "0001" empty
                    // case.
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 获取文档的详情
     *
     * @param resultListener
     * @param id
     */
    public void getResDetail(final OnLoaderListener resultListener, String id) {
        resCenterApi.getResDetail(id)
                .compose(new ResponseTransformer<EntityResCenterDetail>())
                .subscribe(new Consumer<EntityResCenterDetail>() {
                    @Override
                    public void accept(EntityResCenterDetail info) throws Exception {
                        // The detail entity is delivered as received, with no field checks.
                        resultListener.onComplete(info);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 获取文档的分享信息
     *
     * @param resultListener
     * @param userId
     */
    public void shareResInfo(final OnLoaderListener resultListener, String cateId, String userId) {
        // The parameter named cateId is sent as the first argument together with userId, and the
        // result is delivered as EntityResCenterShare.
        resCenterApi.shareResInfo(cateId, userId)
                .compose(new ResponseTransformer<EntityResCenterShare>())
                .subscribe(new Consumer<EntityResCenterShare>() {
                    @Override
                    public void accept(EntityResCenterShare result) throws Exception {
                        resultListener.onComplete(result);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 获取二维码分享支付信息
     *
     * @param resultListener
     * @param orderNum
     */
    public void sharePay(final OnLoaderListener resultListener, String orderNum) {
        // sharePay yields a plain String. orderPay below takes the same kind of orderNum but
        // yields an EntityResOrderPay.
        resCenterApi.sharePay(orderNum)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        resultListener.onComplete(result);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 获取APP分享支付信息
     *
     * @param resultListener
     * @param orderNum
     */
    public void orderPay(final OnLoaderListener resultListener, String orderNum) {
        resCenterApi.orderPay(orderNum)
                .compose(new ResponseTransformer<EntityResOrderPay>())
                .subscribe(new Consumer<EntityResOrderPay>() {
                    @Override
                    public void accept(EntityResOrderPay result) throws Exception {
                        resultListener.onComplete(result);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 获取微信支付信息
     *
     * @param resultListener
     * @param orderNum
     * @param userId
     * @param type
     */
    public void wechatPay(final OnLoaderListener resultListener, String orderNum, int type, int userId) {
        // Arguments go to the API in signature order: orderNum, type, userId. The javadoc lists
        // them in another order, and both type and userId are ints.
        resCenterApi.wechatPay(orderNum, type, userId)
                .compose(new ResponseTransformer<WechatPayInfoBean>())
                .subscribe(new Consumer<WechatPayInfoBean>() {
                    @Override
                    public void accept(WechatPayInfoBean result) throws Exception {
                        resultListener.onComplete(result);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }


    /**
     * 获取支付宝支付信息
     *
     * @param resultListener
     * @param orderNum
     * @param userId
     * @param type
     */
    public void aliPay(final OnLoaderListener resultListener, String orderNum, int type, int userId) {
        // The Alipay information arrives as a plain String and is passed straight through.
        resCenterApi.aliPay(orderNum, type, userId)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        resultListener.onComplete(result);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }


    /**
     * 余额支付
     *
     * @param resultListener
     * @param orderNum
     * @param userId
     * @param type
     */
    public void accountPay(final OnLoaderListener resultListener, String orderNum, int type, int userId) {
        // Balance payment returns a raw JsonObject, so the caller reads its fields by name.
        resCenterApi.accountPay(orderNum, type, userId)
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject result) throws Exception {
                        resultListener.onComplete(result);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

}
