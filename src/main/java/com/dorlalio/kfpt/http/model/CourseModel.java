/*
 * Wraps the course endpoints of CourseApi. Each method starts one request, composes it through
 * ResponseTransformer and delivers the outcome to an IBaseModel.OnLoaderListener through
 * onComplete or onError. Failures reach ErrorConsumer.error as an ApiException, whose code and
 * message are forwarded unchanged. Most methods that return lists turn a null or empty list into
 * onError with code "00001", so callers only see non-empty lists on success. The teacher list does
 * not follow this rule and is passed through as it is.
 */
package com.dorlalio.kfpt.http.model;

import com.learn.http.RetrofitUtil;
import com.learn.http.exception.ApiException;
import com.learn.http.exception.ErrorConsumer;
import com.learn.http.reponse.ResponseTransformer;
import com.dorlalio.kfpt.entity.Entity_BanJiDet_JiangShi;
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.http.api.CourseApi;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;
import com.dorlalio.kfpt.onlineschool.entity.EntitySearchCourse;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Search_Recommend_Course;
import com.dorlalio.kfpt.onlineschool.gsonentity.EntityLiveCourse;
import com.dorlalio.kfpt.pay.wx.entity.Entity_PayResult_Success;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CourseModel{

    /**
     * Retrofit proxy created once when the model is constructed and reused by every request method
     * below.
     */
    private CourseApi api = RetrofitUtil.getRetrofit().create(CourseApi.class);

    /**
     * Requests full playback details for a course within an order. The payload is handed to
     * onComplete without any null or emptiness check.
     */
    public void getPlayBackInfo(final IBaseModel.OnLoaderListener resultListener, String order_Id, String cid, String token) {
        // The Retrofit observable is cold, so the request is only sent when subscribe runs at the
        // end of this chain.
        api.getPlayBackInfo(order_Id, cid, token).compose(new ResponseTransformer<Entity_ZhiJieKan.DataBean>()).subscribe(new Consumer<Entity_ZhiJieKan.DataBean>() {
            @Override
            public void accept(Entity_ZhiJieKan.DataBean dataBean) throws Exception {
                resultListener.onComplete(dataBean);
            }
        }, new ErrorConsumer() {
            @Override
            protected void error(ApiException e) {
                // Error codes are strings, so callers compare them with equals rather than
                // numerically.
                resultListener.onError(e.getCode(), e.getErrorMsg());
            }
        });
    }

    /**
     * Uses the same request shape and callbacks as getPlayBackInfo but calls the trial-viewing
     * endpoint, so callers can treat both results as Entity_ZhiJieKan.DataBean.
     */
    public void getPlayBackTrySeeInfo(final IBaseModel.OnLoaderListener resultListener, String order_Id, String cid, String token) {
        api.getPlayBackTrySeeInfo(order_Id, cid, token).compose(new ResponseTransformer<Entity_ZhiJieKan.DataBean>()).subscribe(new Consumer<Entity_ZhiJieKan.DataBean>() {
            @Override
            public void accept(Entity_ZhiJieKan.DataBean dataBean) throws Exception {
                resultListener.onComplete(dataBean);
            }
        }, new ErrorConsumer() {
            @Override
            protected void error(ApiException e) {
                resultListener.onError(e.getCode(), e.getErrorMsg());
            }
        });
    }

    /**
     * Reports playback progress for one video. Unlike the playback getters, token comes first
     * here, and this argument order is passed straight to the API.
     */
    public void updateCoursePlayProgress(final IBaseModel.OnLoaderListener listener, String token, String order_Id, String cid, String video_Id, String rateProgress) {
        // The response payload is typed as a plain String and passed through to onComplete.
        api.updateCoursePlayProgress(token, order_Id, cid, video_Id, rateProgress).compose(new ResponseTransformer<String>()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Unlike the other methods in this class, the listener may be null here, so a
                // caller can send the progress update without waiting for a reply.
                if (listener != null)
                    listener.onComplete(s);
            }
        }, new ErrorConsumer() {
            @Override
            protected void error(ApiException e) {
                if (listener != null)
                    listener.onError(e.getCode(), e.getErrorMsg());
            }
        });
    }

    /**
     * Loads the teachers for a course, starting at offset start. An empty list still goes to
     * onComplete because no emptiness check is made.
     */
    public void getPlayBackTeacherInfo(final IBaseModel.OnLoaderListener resultListener, String cid, int start) {
        api.getPlayBackTeacherInfo(cid, start).compose(new ResponseTransformer<List<Entity_BanJiDet_JiangShi.DataBean>>()).subscribe(new Consumer<List<Entity_BanJiDet_JiangShi.DataBean>>() {
            @Override
            public void accept(List<Entity_BanJiDet_JiangShi.DataBean> dataBeans) throws Exception {
                resultListener.onComplete(dataBeans);
            }
        }, new ErrorConsumer() {
            @Override
            protected void error(ApiException e) {
                resultListener.onError(e.getCode(), e.getErrorMsg());
            }
        });
    }

    /**
     * Searches for courses matching keyword for the given token.
     */
    public void getCourseByKeyword(final IBaseModel.OnLoaderListener resultListener, String keyword, String token) {
        api.getCourseByKeyword(keyword, token).compose(new ResponseTransformer<List<EntitySearchCourse>>()).subscribe(new Consumer<List<EntitySearchCourse>>() {
            @Override
            public void accept(List<EntitySearchCourse> list) throws Exception {
                // A null or empty result is reported as error "00001" rather than as an empty
                // success, so callers must treat that code as nothing found instead of as a
                // failure.
                if (list != null && list.size() != 0) {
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

    /**
     * Pages through recommended courses by pageIndex, with the same empty-list rule as the keyword
     * search.
     */
    public void getRecommendCourse(final IBaseModel.OnLoaderListener resultListener, String token, int pageIndex) {
        api.getRecommendCourse(token, pageIndex).compose(new ResponseTransformer<List<Entity_Search_Recommend_Course>>()).subscribe(new Consumer<List<Entity_Search_Recommend_Course>>() {
            @Override
            public void accept(List<Entity_Search_Recommend_Course> list) throws Exception {
                if (list != null && list.size() != 0) {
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

    /**
     * Loads a page of recommended courses for one category. page and pageSize are forwarded
     * untouched, so their base (zero or one) is whatever the API expects.
     */
    public void getHomeMoreCourseRecommendCourse(final IBaseModel.OnLoaderListener resultListener, String token, String cateId, int page, int pageSize) {
        api.getHomeMoreCourseRecommendCourse(token, cateId, page, pageSize).compose(new ResponseTransformer<List<EntityOnLineCourse>>()).subscribe(new Consumer<List<EntityOnLineCourse>>() {
            @Override
            public void accept(List<EntityOnLineCourse> list) throws Exception {
                if (list != null && list.size() != 0) {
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

    /**
     * Same as getHomeMoreCourseRecommendCourse, plus an order argument passed through to the API.
     * An empty page ends in onError "00001", which a pager can use to stop loading more.
     */
    public void getHomeMoreCourse(final IBaseModel.OnLoaderListener resultListener, String token, String cateId,
                                  String order, int page, int pageSize) {
        api.getHomeMoreCourse(token, cateId, order, page, pageSize).compose(new ResponseTransformer<List<EntityOnLineCourse>>()).subscribe(new Consumer<List<EntityOnLineCourse>>() {
            @Override
            public void accept(List<EntityOnLineCourse> list) throws Exception {
                if (list != null && list.size() != 0) {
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

    /**
     * Lists courses for a category with the arguments in cateId, token, page, size order. This
     * differs from the order in getHomeMoreCourse, so swapping one call for the other needs care.
     */
    public void getCateCourse(final IBaseModel.OnLoaderListener resultListener, String cateId, String token, int pageIndex, int pageSize) {
        api.getCateCourse(cateId, token, pageIndex, pageSize).compose(new ResponseTransformer<List<EntityOnLineCourse>>()).subscribe(new Consumer<List<EntityOnLineCourse>>() {
            @Override
            public void accept(List<EntityOnLineCourse> list) throws Exception {
                if (list != null && list.size() != 0) {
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

    /**
     * Books a live course by id and passes the string returned by the server to onComplete as it
     * is.
     */
    public void orderLiveCourse(final IBaseModel.OnLoaderListener resultListener, String courseId) {
        api.orderLiveCourse(courseId).compose(new ResponseTransformer<String>()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                resultListener.onComplete(s);
            }
        }, new ErrorConsumer() {
            @Override
            protected void error(ApiException e) {
                resultListener.onError(e.getCode(), e.getErrorMsg());
            }
        });
    }

    /**
     * Lists live courses for one category. A null or empty list becomes error "00001".
     */
    public void getHomeAllLiveCourse(final IBaseModel.OnLoaderListener resultListener, String token, String cateId) {
        api.getHomeAllLiveCourse(token, cateId).compose(new ResponseTransformer<List<EntityLiveCourse>>()).subscribe(new Consumer<List<EntityLiveCourse>>() {
            @Override
            public void accept(List<EntityLiveCourse> list) throws Exception {
                if (list != null && list.size() != 0) {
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

    /**
     * Like getHomeAllLiveCourse, but without the category filter.
     */
    public void getAllLiveCourse(final IBaseModel.OnLoaderListener resultListener, String token) {
        api.getAllLiveCourse(token).compose(new ResponseTransformer<List<EntityLiveCourse>>()).subscribe(new Consumer<List<EntityLiveCourse>>() {
            @Override
            public void accept(List<EntityLiveCourse> list) throws Exception {
                if (list != null && list.size() != 0) {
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

    /**
     * Fetches the payment result for an order.
     */
    public void getCoursePayResultInfo(final IBaseModel.OnLoaderListener resultListener, String order_id) {
        // Unlike the list methods, this one rejects no payload: the Entity_PayResult_Success goes
        // through without checks, and interpreting it is left to the listener.
        api.getCoursePayResultInfo(order_id).compose(new ResponseTransformer<Entity_PayResult_Success>()).subscribe(new Consumer<Entity_PayResult_Success>() {
            @Override
            public void accept(Entity_PayResult_Success entity_payResult_success) throws Exception {
                resultListener.onComplete(entity_payResult_success);
            }
        }, new ErrorConsumer() {
            @Override
            protected void error(ApiException e) {
                resultListener.onError(e.getCode(), e.getErrorMsg());
            }
        });
    }
}
