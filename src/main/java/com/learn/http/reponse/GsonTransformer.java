/*
 * Applies the common threading to a stream without changing its items: the subscription runs on
 * the io scheduler and delivery happens on the Android main thread. When a CompositeDisposable is
 * supplied, each subscription's Disposable is added to it at subscribe time, so its owner can
 * cancel every pending request at once by disposing or clearing it. The static obtain overloads
 * let callers get the type argument by inference instead of naming it.
 */
package com.learn.http.reponse;

import android.app.Dialog;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：切换线程并登记订阅
 */
public class GsonTransformer<T> implements ObservableTransformer<T, T> {

    private CompositeDisposable compositeDisposable;
    private Dialog dialog;

    public GsonTransformer() {
    }

    public GsonTransformer(Context context) {
    }

    public GsonTransformer(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    public GsonTransformer(CompositeDisposable compositeDisposable, Context context) {
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // subscribeOn sets the thread for the upstream call wherever this transformer sits in the
        // chain, and observeOn at the end moves downstream callbacks to the main thread.
        return upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The no-argument and Context-only constructors leave this null, and then
                        // subscriptions are not tracked.
                        if (null != compositeDisposable)
                            compositeDisposable.add(disposable);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <U> GsonTransformer<U> obtain(CompositeDisposable compositeDisposable, Context context) {
        return new GsonTransformer<U>(compositeDisposable, context);
    }
    public static <U> GsonTransformer<U> obtain(CompositeDisposable compositeDisposable) {
        return new GsonTransformer<U>(compositeDisposable);
    }
    public static <U> GsonTransformer<U> obtain() {
        return new GsonTransformer<U>();
    }
    public static <U> GsonTransformer<U> obtain(Context context) {
        return new GsonTransformer<U>(context);
    }
}
