package com.dorlalio.kfpt.huokebao.api;

import com.learn.http.reponse.ResponseData;
import com.dorlalio.kfpt.huokebao.bean.MixPayToSinglePayCheckInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form-encoded POST. The int type is sent as a decimal string, and a null id or payment field is
 * left out of the body.
 */
public interface UserPayApi {


    /**
     * 混合支付转单一支付校验信息
     * @param id 订单id
     * @param type int 类型 1.账户余额和支付宝混合支付 2.账户余额和微信混合支付
     * @param payment string 支付方式
     * @return
     */
    @FormUrlEncoded
    @POST("api/pay/checkPay")
    Observable<ResponseData<MixPayToSinglePayCheckInfoBean>> mixPayToSinglePayCheckInfo(
            @Field("id") String id,@Field("type") int type,@Field("payment") String payment);



}
