/*
 * Unwraps any IResponse stream into its payload for use with compose. The upstream runs on the io
 * scheduler, and its Disposable is added at subscribe time to an optional CompositeDisposable.
 * Transport errors are converted to ApiException. A successful response emits its data, or a
 * default instance when the data is null, and an unsuccessful one fails with an ApiException built
 * from its errcode and msg. Downstream callbacks run on the Android main thread.
 */
package com.learn.http.reponse;

import android.app.Dialog;
import android.content.Context;

import com.learn.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ResponseTransformer<T> implements ObservableTransformer<IResponse<T>, T> {

    private CompositeDisposable compositeDisposable;

    private Dialog dialog;

    public ResponseTransformer() {
    }

    public ResponseTransformer(Context context) {
    }

    public ResponseTransformer(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    public ResponseTransformer(CompositeDisposable compositeDisposable, Context context) {
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public ObservableSource<T> apply(Observable<IResponse<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io())//IO线程执行
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        if (null != compositeDisposable)
                            compositeDisposable.add(disposable);
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends IResponse<T>>>() {
                    @Override
                    public ObservableSource<? extends IResponse<T>> apply(Throwable e) throws Exception {
                        // This sits before flatMap, so only upstream failures such as network or
                        // parsing errors go through handleException; the ApiException raised below
                        // for an unsuccessful response reaches the subscriber unchanged.
                        return Observable.error(ApiException.handleException(e));//throwable是返回异常直接通知，不抛出
                    }
                }).flatMap(new Function<IResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(IResponse<T> tResponse) throws Exception {

                        if (tResponse.isSuccess()) {//返回请求成功
                            if (null != tResponse.getData()) {
                                return Observable.just(tResponse.getData());
                            } else {
                                try {
                                    // With null data, the payload type is taken from the first
                                    // type argument of the response object's generic superclass
                                    // and built with its no-argument constructor; for a response
                                    // class declared as R extends Base<User>, this emits a new
                                    // User.
                                    return Observable.just((T) ReflectUtils.analysisClassInfo(tResponse).newInstance());
                                } catch (Exception e) {
                                    // If reflection fails, the stack trace is printed and control
                                    // falls through to the error below, so a successful response
                                    // with null data can still end in an ApiException.
                                    e.printStackTrace();
                                }
                            }
                        }

                        return Observable.error(new ApiException(tResponse.getErrcode(), tResponse.getMsg()));
                    }
                }).observeOn(AndroidSchedulers.mainThread());//Android主线程执行
    }

    public static <U> ResponseTransformer<U> obtain(CompositeDisposable compositeDisposable, Context context) {
        return new ResponseTransformer<U>(compositeDisposable, context);
    }
    public static <U> ResponseTransformer<U> obtain(CompositeDisposable compositeDisposable) {
        return new ResponseTransformer<U>(compositeDisposable);
    }
    public static <U> ResponseTransformer<U> obtain() {
        return new ResponseTransformer<U>();
    }
    public static <U> ResponseTransformer<U> obtain(Context context) {
        return new ResponseTransformer<U>(context);
    }
}
