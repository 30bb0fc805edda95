/*
 * Wraps the learning-center endpoints of LearnCenterApi. Each method issues one request, composes
 * it with DataTransformer (or GsonTransformer for the course service) and reports through
 * OnLoaderListener. ErrorConsumer delivers request failures as an ApiException code and message.
 * Some methods also check the payload themselves and route a rejected payload to onError.
 */
package com.dorlalio.kfpt.http.model;

import com.google.gson.JsonArray;
import com.learn.http.RetrofitUtil;
import com.learn.http.exception.ApiException;
import com.learn.http.exception.ErrorConsumer;
import com.learn.http.reponse.DataTransformer;
import com.learn.http.reponse.GsonTransformer;
import com.dorlalio.kfpt.entity.learncenter.EntityCheckCourse;
import com.dorlalio.kfpt.http.api.LearnCenterApi;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.learncenter.entity.Entity_ClassGroup;
import com.dorlalio.kfpt.learncenter.entity.Entity_CourseService;
import com.dorlalio.kfpt.learncenter.entity.Entity_Course_PayStatus;
import com.dorlalio.kfpt.learncenter.entity.Entity_MyCourse;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LearnCenterModel implements IBaseModel {


    /**
     * Package-private Retrofit proxy created per model instance and reused by all the methods.
     */
    LearnCenterApi api = RetrofitUtil.getRetrofit().create(LearnCenterApi.class);

    /**
     * Forwards type untouched together with order_id, and passes the parsed
     * Entity_Course_PayStatus to onComplete without checks.
     */
    public void getCoursePayStatus(final OnLoaderListener resultListener, String order_id, int type) {
        api.getCoursePayStatus(order_id, type)
                .compose(new DataTransformer<Entity_Course_PayStatus>())
                .subscribe(new Consumer<Entity_Course_PayStatus>() {
                    @Override
                    public void accept(Entity_Course_PayStatus entity) throws Exception {
                        resultListener.onComplete(entity);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        // In every method of this class, codes and messages from ErrorConsumer
                        // pass through unchanged.
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Asks whether a new top course exists and passes the answer on as EntityCheckCourse.DataBean
     * for the listener to inspect.
     */
    public void isHasNewTopCourse(final OnLoaderListener resultListener) {
        api.isHasNewTopCourse().compose(new DataTransformer<EntityCheckCourse.DataBean>()).subscribe(new Consumer<EntityCheckCourse.DataBean>() {
            @Override
            public void accept(EntityCheckCourse.DataBean dataBean) throws Exception {
                resultListener.onComplete(dataBean);
            }
        }, new ErrorConsumer() {
            @Override
            protected void error(ApiException e) {
                resultListener.onError(e.getCode(), e.getErrorMsg());
            }
        });
    }

    public void setTopCourse(final OnLoaderListener resultListener, String order_id) {
        // The payload is kept as a raw Gson JsonArray and handed over unparsed.
        api.setTopCourse(order_id).compose(new DataTransformer<JsonArray>()).subscribe(new Consumer<JsonArray>() {
            @Override
            public void accept(JsonArray result) throws Exception {
                resultListener.onComplete(result);
            }
        }, new ErrorConsumer() {
            @Override
            protected void error(ApiException e) {
                resultListener.onError(e.getCode(), e.getErrorMsg());
            }
        });
    }

    public void getClassGroupInfo(final OnLoaderListener resultListener) {
        api.getClassGroupInfo().compose(new DataTransformer<Entity_ClassGroup>()).subscribe(new Consumer<Entity_ClassGroup>() {
            @Override
            public void accept(Entity_ClassGroup entity) throws Exception {
                // An id of "0" is treated as no class group and reported as error "0001". This
                // code differs from the "00001" used for empty lists elsewhere.
                if (entity.getId().equals("0")) {
                    resultListener.onError("0001", "无数据");
                } else {
                    resultListener.onComplete(entity);
                }
            }
        }, new ErrorConsumer() {
            @Override
            protected void error(ApiException e) {
                resultListener.onError(e.getCode(), e.getErrorMsg());
            }
        });
    }

    public void getCourseService(final OnLoaderListener resultListener) {
        // Here the entity carries its own errcode and msg, and this consumer inspects them itself.
        api.getCourseService().compose(new GsonTransformer<Entity_CourseService>()).subscribe(new Consumer<Entity_CourseService>() {
            @Override
            public void accept(Entity_CourseService entity) throws Exception {
                // Only errcode "0" counts as success. Any other code is forwarded with the
                // entity's msg through onError, so server-reported failures look the same to the
                // listener as request failures.
                if (entity.getErrcode().equals("0")) {
                    resultListener.onComplete(entity);
                } else {
                    resultListener.onError(entity.getErrcode(), entity.getMsg());
                }
            }
        }, new ErrorConsumer() {
            @Override
            protected void error(ApiException e) {
                resultListener.onError(e.getCode(), e.getErrorMsg());
            }
        });
    }

    public void getMyCourse(final OnLoaderListener resultListener, String token, int status, int page) {
        // The first argument is the fixed string "1", and status and page come from the caller. An
        // empty list still counts as a success here, unlike in getManualCourse.
        api.getMyCourse("1", token, status, page).compose(new DataTransformer<List<Entity_MyCourse>>()).subscribe(new Consumer<List<Entity_MyCourse>>() {
            @Override
            public void accept(List<Entity_MyCourse> list) throws Exception {
                resultListener.onComplete(list);
            }
        }, new ErrorConsumer() {
            @Override
            protected void error(ApiException e) {
                resultListener.onError(e.getCode(), e.getErrorMsg());
            }
        });
    }

    public void getManualCourse(final OnLoaderListener resultListener, String token) {
        api.getManualCourse(token).compose(new DataTransformer<List<EntityOnLineCourse>>()).subscribe(new Consumer<List<EntityOnLineCourse>>() {
            @Override
            public void accept(List<EntityOnLineCourse> list) throws Exception {
                // A null or empty list is reported as error "00001" instead of as a success.
                if (list != null && list.size() > 0) {
                    resultListener.onComplete(list);
                } else {
                    resultListener.onError("00001", "无数据");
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
