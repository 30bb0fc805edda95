/*
 * Turns each offline-course endpoint of OfflineCourseApi into a callback. Each request passes
 * through ResponseTransformer. A successful payload goes to the listener's onComplete, and an
 * ApiException that reaches ErrorConsumer goes to onError with its code and message. Three list
 * loaders (rounds, classes, and the user's joined classes) also report an empty list as error
 * 00001 with the message 无数据. The course list, the class choice and the payment info pass any
 * payload straight through. Each method returns the Disposable of its subscription, which the
 * caller keeps to cancel the request.
 */
package com.dorlalio.kfpt.offlinecourse.http;

import com.learn.http.RetrofitUtil;
import com.learn.http.exception.ApiException;
import com.learn.http.exception.ErrorConsumer;
import com.learn.http.model.BaseModel;
import com.learn.http.reponse.ResponseTransformer;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseClass;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseRound;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseUserClass;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseUserPayInfo;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCMyCourse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class OfflineCourseModel implements BaseModel {

    /**
     * Built once per model instance from RetrofitUtil.getErpRetrofit(), so every request this
     * model makes goes through that one Retrofit setup.
     */
    private OfflineCourseApi api = RetrofitUtil.getErpRetrofit().create(OfflineCourseApi.class);

    /*******************
     * 我的线下课
     ******************/

    /**
     * 线下课课程列表
     */
    public Disposable getMyCourseList(OnLoaderListener resultListener, String user_id, int nowPage) {
        // nowPage is forwarded unchanged. An empty page reaches onComplete as an empty list rather
        // than as an error, so the caller must detect the end of the list itself.
        return api.getMyCourseList(user_id, nowPage)
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<List<EntityOCMyCourse>>() {
                    @Override
                    public void accept(List<EntityOCMyCourse> list) throws Exception {
                        resultListener.onComplete(list);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        // Every method forwards failures this same way, so the 00001 empty-list
                        // case and ApiException failures arrive through the same onError callback.
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 选线下课课程轮次回显
     */
    public Disposable getCourseRound(OnLoaderListener resultListener, String uc_id) {
        return api.getCourseRound(uc_id)
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<List<EntityOCCourseRound>>() {
                    @Override
                    public void accept(List<EntityOCCourseRound> list) throws Exception {
                        // An empty round list is reported through onError with code 00001 instead
                        // of onComplete, so onComplete here always receives at least one round.
                        if (list.size() == 0) {
                            resultListener.onError("00001", "无数据");
                        } else {
                            resultListener.onComplete(list);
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
     * 选线下课课程班级回显
     */
    public Disposable getCourseClass(OnLoaderListener resultListener, String uc_id, String round_id) {
        return api.getCourseClass(uc_id, round_id)
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<List<EntityOCCourseClass>>() {
                    @Override
                    public void accept(List<EntityOCCourseClass> list) throws Exception {
                        // Same empty-list rule as for rounds: zero classes become error 00001.
                        if (list.size() == 0) {
                            resultListener.onError("00001", "无数据");
                        } else {
                            resultListener.onComplete(list);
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
     * 选线下课课程班级
     */
    public Disposable choseCourseClass(OnLoaderListener resultListener, String uc_id,
                                          String nper_id,int kind) {
        // kind is sent exactly as given. The reply string, whatever it contains, goes to
        // onComplete, and only failures that ErrorConsumer turns into ApiException reach onError.
        return api.choseCourseClass(uc_id,nper_id,kind)
                .compose(new ResponseTransformer<>())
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
     * 课程支付信息
     */
    public Disposable getCoursePayInfo(OnLoaderListener resultListener, String uc_id) {
        return api.getCoursePayInfo(uc_id)
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<EntityOCCourseUserPayInfo>() {
                    @Override
                    public void accept(EntityOCCourseUserPayInfo list) throws Exception {
                        // The whole wrapper, the course plus its payment list, is handed over
                        // unchanged, and its list is not checked for being empty.
                        resultListener.onComplete(list);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 用户课程班级信息
     */
    public Disposable getCourseUserClass(OnLoaderListener resultListener, String course_id,String user_id) {
        // course_id comes before user_id here, matching the order of the API method's fields.
        return api.getCourseUserClass(course_id,user_id)
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<List<EntityOCCourseUserClass>>() {
                    @Override
                    public void accept(List<EntityOCCourseUserClass> list) throws Exception {
                        // An empty result is reported as error 00001 rather than as an empty
                        // success, as for rounds and classes.
                        if (list.size() == 0) {
                            resultListener.onError("00001", "无数据");
                        } else {
                            resultListener.onComplete(list);
                        }

                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

}
