/*
 * Unwraps a ResponseData stream into its payload. The subscription runs on the io scheduler, a
 * successful response emits its data, a failed one becomes an ApiException carrying errcode and
 * msg, and results are delivered on the Android main thread.
 */
package com.learn.http.reponse;

import com.learn.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;

/**
 * 功能：数据转化类
 */
public class DataTransformer<T> implements ObservableTransformer<ResponseData<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<ResponseData<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseData<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(ResponseData<T> data) throws Exception {
                        if (data.isSuccess()) {//返回请求成功
                            if (data.getData() == null) {
                                return Observable.just((T) ((Class) ((ParameterizedType) data.getData().getClass().getGenericSuperclass()).getActualTypeArguments()[0]).newInstance());
                            } else {
                                return Observable.just(data.getData());
                            }
                        } else {
                            // An unsuccessful response ends the stream with an error instead of
                            // emitting a value.
                            return Observable.error(new ApiException(data.getErrcode(), data.getMsg()));
                        }
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(Throwable throwable) throws Exception {
                        // This sits after flatMap, so every error, including the ApiException
                        // built for an unsuccessful response, passes through
                        // ApiException.handleException before it reaches the subscriber.
                        return Observable.error(ApiException.handleException(throwable));//throwable是返回异常直接通知，不抛出
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }
}
