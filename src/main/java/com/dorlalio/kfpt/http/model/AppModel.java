/*
 * Fetches the open-screen banner list from AppApi and reports only its first entry to the caller's
 * OnLoaderListener, or an error when the list is null or empty. The returned Disposable lets the
 * caller cancel the request.
 */
package com.dorlalio.kfpt.http.model;

import com.learn.http.RetrofitUtil;
import com.learn.http.exception.ApiException;
import com.learn.http.exception.ErrorConsumer;
import com.learn.http.reponse.ResponseTransformer;
import com.dorlalio.kfpt.entity.Entity_Banner;
import com.dorlalio.kfpt.http.api.AppApi;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class AppModel implements IBaseModel {

    private AppApi api = RetrofitUtil.getRetrofit().create(AppApi.class);

    public Disposable getOpenScreen(final OnLoaderListener resultListener) {
        return api.getOpenScreen().compose(new ResponseTransformer<List<Entity_Banner>>()).subscribe(new Consumer<List<Entity_Banner>>() {
            @Override
            public void accept(List<Entity_Banner> list) throws Exception {
                // A null list and an empty list both become error code "11000", so onComplete
                // receives a single Entity_Banner rather than a list.
                if (list != null && list.size() > 0) {
                    resultListener.onComplete(list.get(0));
                } else {
                    resultListener.onError("11000", "无数据");
                }
            }
        }, new ErrorConsumer() {
            @Override
            protected void error(ApiException e) {
                // Server and transport failures keep their own code and message.
                resultListener.onError(e.getCode(), e.getErrorMsg());
            }
        });
    }
}
