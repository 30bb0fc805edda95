/*
 * Wraps one remote call made through a Retrofit-built UserPayApi: the request is run through
 * ResponseTransformer, then either the resulting bean or the ApiException's code and message is
 * passed to the caller's OnLoaderListener.
 */
package com.dorlalio.kfpt.huokebao.model;

import com.learn.http.RetrofitUtil;
import com.learn.http.exception.ApiException;
import com.learn.http.exception.ErrorConsumer;
import com.learn.http.reponse.ResponseTransformer;
import com.dorlalio.kfpt.huokebao.api.UserPayApi;
import com.dorlalio.kfpt.huokebao.bean.MixPayToSinglePayCheckInfoBean;

import io.reactivex.functions.Consumer;

public class UserPayModel implements IBaseModel {

    /**
     * Created once per model instance from RetrofitUtil.getRetrofit(), and reused by every call.
     */
    private UserPayApi userPayApi = RetrofitUtil.getRetrofit().create(UserPayApi.class);


    /**
     * Nothing is returned; the result arrives only through the listener, which is raw, so
     * onComplete receives the bean as an Object.
     */
    public void mixPayToSinglePayCheckInfo(OnLoaderListener resultListener, String token, int user_id, String token_check) {
        userPayApi.mixPayToSinglePayCheckInfo(token,user_id,token_check).compose(new ResponseTransformer<>()).subscribe(new Consumer<MixPayToSinglePayCheckInfoBean>() {
            @Override
            public void accept(MixPayToSinglePayCheckInfoBean mixPayToSinglePayCheckInfoBean) throws Exception {
                resultListener.onComplete(mixPayToSinglePayCheckInfoBean);


            }
        }, new ErrorConsumer() {
            @Override
            protected void error(ApiException e) {
                // Failures reach the listener as the code and message strings of the ApiException
                // that ErrorConsumer supplies.
                resultListener.onError(e.getCode(),e.getErrorMsg());
            }
        });
    }



}
