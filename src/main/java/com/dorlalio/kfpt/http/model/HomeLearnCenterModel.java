/*
 * Loads the three pieces of the learning-center home screen (top course, week calendar and config)
 * in parallel and stores each one in a field as it arrives. The listener only gets a status string
 * through onComplete, on success and on every failure path alike. The actual data is read
 * afterwards through the three getters. Because results land in shared fields, each new call
 * clears them first, and the getters reflect whichever sources have emitted so far.
 */
package com.dorlalio.kfpt.http.model;

import com.learn.http.RetrofitUtil;
import com.learn.http.exception.ApiException;
import com.learn.http.reponse.DataTransformer;
import com.dorlalio.kfpt.http.api.LearnCenterApi;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.learncenter.entity.Entity_Calendar;
import com.dorlalio.kfpt.learncenter.entity.Entity_Config;
import com.dorlalio.kfpt.learncenter.entity.Entity_TopCourse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeLearnCenterModel implements IBaseModel {

    /**
     * Each field stays null until its source emits, so a null after the callback means that part
     * failed or was not returned.
     */
    private Entity_TopCourse entityTopCourse = null;
    private List<Entity_Calendar> entityCalendarList;
    private Entity_Config entityConfig = null;

    /**
     * Called at the start of every load so that values from an earlier request can't be mistaken
     * for fresh ones.
     */
    private void resetData() {
        entityTopCourse = null;
        entityCalendarList = null;
        entityConfig = null;
    }

    public Disposable getLearnCenterHomeData(final OnLoaderListener resultListener, String token) {
        resetData();
        LearnCenterApi api = RetrofitUtil.getRetrofit().create(LearnCenterApi.class);
        // Today's date in the default time zone, formatted as year, month and day joined by
        // hyphens, selects the week of calendar courses.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date()).toString();
        // mergeDelayError subscribes to all three sources and holds back errors until every source
        // has finished. Successful parts are therefore still stored even when another part fails,
        // and two or more failures arrive together as a CompositeException.
        return Observable.mergeDelayError(api.getTopCourse().compose(new DataTransformer<Entity_TopCourse>()),
                api.getWeekCalendarCourse(date).compose(new DataTransformer<List<Entity_Calendar>>()),
                api.getConfig(token).compose(new DataTransformer<Entity_Config>()))
                .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {

                            }
                        })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object result) throws Exception {
                                   // Results are told apart by runtime type. The calendar is the
                                   // only List among the three sources, which is what makes the
                                   // unchecked cast below hold.
                                   if (result instanceof Entity_TopCourse) {
                                       entityTopCourse = (Entity_TopCourse) result;
                                   } else if (result instanceof List) {
                                       entityCalendarList = (List<Entity_Calendar>) result;
                                   } else if (result instanceof Entity_Config) {
                                       entityConfig = (Entity_Config) result;
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // "1004" means the user is not logged in
                                if (throwable instanceof ApiException) {
                                    if (((ApiException) throwable).getCode().equals("1004")) {
                                        if (resultListener != null) {
                                            resultListener.onComplete("未登录");
                                        }
                                    } else {
                                        if (resultListener != null) {
                                            resultListener.onComplete("失败");
                                        }
                                    }
                                } else if (throwable instanceof CompositeException) {
                                    List<Throwable> list = ((CompositeException) throwable).getExceptions();
                                    boolean loginFail = false;
                                    for (Throwable t : list) {
                                        if (t instanceof ApiException) {
                                            if (((ApiException) t).getCode().equals("1004")) {
                                                if (resultListener != null) {
                                                    resultListener.onComplete("未登录");
                                                }
                                                loginFail = true;
                                                break;
                                            }
                                        }
                                    }
                                    // Reached when no collected exception carries "1004",
                                    // including composites made only of non-API errors.
                                    if (!loginFail) {
                                        if (resultListener != null) {
                                            resultListener.onComplete("失败");
                                        }
                                    }
                                } else {
                                    if (resultListener != null) {
                                        resultListener.onComplete("失败");
                                    }
                                }
                            }
                        }
                        , new Action() {
                            // Runs only when all three sources completed without error, and this
                            // is the only path that reports success.
                            @Override
                            public void run() throws Exception {
                                if (resultListener != null) {
                                    resultListener.onComplete("成功");
                                }
                            }
                        });
    }

    /**
     * Read these getters after the listener fires; calling one earlier can see null or a partial
     * result.
     */
    public Entity_TopCourse getEntityTopCourse() {
        return entityTopCourse;
    }

    public List<Entity_Calendar> getEntityCalendarList() {
        return entityCalendarList;
    }

    public Entity_Config getEntityConfig() {
        return entityConfig;
    }
}
