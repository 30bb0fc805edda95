/*
 * Wraps the question-bank endpoints of QuesApi so that callers get each result through an
 * OnLoaderListener instead of handling RxJava streams. Each public method builds one request from
 * its arguments. It then runs the stream through one of two transformers. After GsonTransformer,
 * the consumer receives the whole response entity and checks errcode itself. After
 * ResponseTransformer, the consumer receives the payload type directly. Stream failures reach an
 * ErrorConsumer that forwards the ApiException code and message to onError. The QuesApi proxy is
 * the only state, and no method needs another to be called first.
 */
package com.dorlalio.kfpt.http.model;

import com.google.gson.JsonObject;
import com.learn.http.RetrofitUtil;
import com.learn.http.exception.ApiException;
import com.learn.http.exception.ErrorConsumer;
import com.learn.http.reponse.GsonTransformer;
import com.learn.http.reponse.ResponseTransformer;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.entity.Entity_MeiRiYiLian_ChaKanJieXi;
import com.dorlalio.kfpt.http.api.QuesApi;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.questionbank.entity.EntityQuesComment;
import com.dorlalio.kfpt.questionbank.entity.EntitySingleQuesInfo;
import com.dorlalio.kfpt.questionbank.gsonentity.EntityQuesType;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DayPractice;
import com.dorlalio.kfpt.tools.AesUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class QuesModel implements IBaseModel {

    /**
     * Built once when the model is constructed, from the Retrofit instance that RetrofitUtil
     * returns. Every method below reuses it, and each call produces a new request stream, so the
     * same model can be called repeatedly.
     */
    private QuesApi quesApi = RetrofitUtil.getRetrofit().create(QuesApi.class);

    /**
     * 自测练习~题目信息列表接口
     *
     * @param resultListener 返回结果
     * @param challengeId
     * @param userId
     */
    public void getQueDetail(final OnLoaderListener resultListener, String challengeId, String userId) {
        // The GsonTransformer stage yields the full Entity_KeMuLianXi, so success is decided here
        // by errcode "0". No scheduler is set and the returned subscription is not kept, so the
        // listener is called whenever the response arrives.
        quesApi.getQueDetail(challengeId, userId)
                .compose(new GsonTransformer<Entity_KeMuLianXi>())
                .subscribe(new Consumer<Entity_KeMuLianXi>() {
                    @Override
                    public void accept(Entity_KeMuLianXi entity_keMuLianXi) throws Exception {
                        // There are three outcomes, each ending in exactly one listener call. An
                        // errcode other than "0" forwards the server's errcode and msg. An errcode
                        // of "0" with a null or empty data list reports a fixed message. An
                        // errcode of "0" with data delivers only the first bean, so any further
                        // beans are dropped.
                        if (entity_keMuLianXi.getErrcode().equals("0")) {
                            if (entity_keMuLianXi.getData() != null && entity_keMuLianXi.getData().size() > 0) {
                                Entity_KeMuLianXi.DataBean dataBean = entity_keMuLianXi.getData().get(0);
                                // The question field is overwritten in place. Its text goes
                                // through AesUtil.desEncrypt with a key that AesUtil.getPassword
                                // derives from the response's str field, so the listener receives
                                // the processed text rather than the raw server value.
                                dataBean.setQuestion(AesUtil.desEncrypt(dataBean.getQuestion(), AesUtil.getPassword(entity_keMuLianXi.getStr())));
                                resultListener.onComplete(dataBean);
                            } else {
                                // The code is an empty string, not a server errcode, because the
                                // response itself reported success.
                                resultListener.onError("", "没有获取试题信息");
                            }
                        } else {
                            resultListener.onError(entity_keMuLianXi.getErrcode(), entity_keMuLianXi.getMsg());
                        }
                    }
                }, new ErrorConsumer() {
                    // Stream errors arrive here as an ApiException. Only its code and message
                    // reach the listener, the same pair of values used above for errcode failures.
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }


    /**
     * 题目解析的评估（有用或无用）
     *
     * @param resultListener
     * @param topicaId
     * @param isUseful       是否有用（0无用，1有用）
     */
    public void submitQuesAnalysisEvaluate(final OnLoaderListener resultListener, String topicaId, int isUseful) {
        // With ResponseTransformer, accept receives the String payload directly and no errcode
        // check is made in this class.
        quesApi.submitQuesAnalysisEvaluate(topicaId, isUseful)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // The server's string is ignored and a fixed success text is reported, so
                        // callers never see what this endpoint returned.
                        resultListener.onComplete("成功");
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });


    }


    /**
     * @param resultListener 回调
     * @param challengeId    题目id
     * @param content        内容
     * @param parentId       回复评论时的对象Id
     */
    public void addComment(final OnLoaderListener resultListener, String challengeId, String content, String parentId) {
        quesApi.addComment(challengeId, content, parentId)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The String payload is passed on exactly as received.
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }


    public void getCommentDetail(final OnLoaderListener resultListener, String challengeId, int currPage, int pageSize) {
        // Paging values go to the server unchanged, and the list is delivered with no empty check.
        // ResCenterModel.getDocumentList, by contrast, turns an empty list into an error.
        quesApi.getCommentDetail(challengeId, currPage, pageSize)
                .compose(new ResponseTransformer<List<EntityQuesComment>>())
                .subscribe(new Consumer<List<EntityQuesComment>>() {
                    @Override
                    public void accept(List<EntityQuesComment> s) throws Exception {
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
     * @param resultListener
     * @param userId         用户ID
     */
    public void getDayPractice(final OnLoaderListener resultListener, String userId) {
        quesApi.getDayPractice(userId)
                .compose(new GsonTransformer<Entity_DayPractice>())
                .subscribe(new Consumer<Entity_DayPractice>() {
                    @Override
                    public void accept(Entity_DayPractice entity_dayPractice) throws Exception {
                        // The whole Entity_DayPractice is delivered, wrapper fields included, but
                        // only after the errcode "0" check.
                        if (entity_dayPractice.getErrcode().equals("0")) {
                            resultListener.onComplete(entity_dayPractice);
                        } else {
                            resultListener.onError(entity_dayPractice.getErrcode(), entity_dayPractice.getMsg());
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
     * @param resultListener
     * @param courseId
     * @param examinationId
     * @param questionCount
     * @param userId         对应用户的ID
     */
    public void saveDayPracticeTarget(final OnLoaderListener resultListener, String courseId, String examinationId, String questionCount, String userId) {
        // questionCount is sent as a String and is neither parsed nor range-checked here.
        quesApi.saveDayPracticeTarget(courseId, examinationId, questionCount, userId)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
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


    public void getNewDayPracticePaper(final OnLoaderListener resultListener, String dataId, String userId) {
        // The payload stays a raw Gson JsonObject, so the caller must read its fields by name.
        quesApi.getNewDayPracticePaper(dataId, userId)
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject  s) throws Exception {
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
     * 获取题目类型的筛选标签
     *  @param resultListener
     * @param examinationId
     */
    public void getQuesTypeList(final OnLoaderListener resultListener, String examinationId) {
        // This fills the question-type filter with a list of EntityQuesType taken directly from
        // the response payload.
        quesApi.getQuesTypeList(examinationId)
                .compose(new ResponseTransformer<List<EntityQuesType>>())
                .subscribe(new Consumer<List<EntityQuesType>>() {
                    @Override
                    public void accept(List<EntityQuesType> s) throws Exception {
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
     * 获取章节的筛选标签
     *  @param resultListener
     * @param examinationId
     */
    public void getQuesChapterList(final OnLoaderListener resultListener, String examinationId) {
        // Chapter tags use the same EntityQuesType list type as getQuesTypeList; the two methods
        // differ only in the endpoint called.
        quesApi.getQuesChapterList(examinationId)
                .compose(new ResponseTransformer<List<EntityQuesType>>())
                .subscribe(new Consumer<List<EntityQuesType>>() {
                    @Override
                    public void accept(List<EntityQuesType> s) throws Exception {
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
     * 每日一练及练习的报告接口
     * @param resultListener
     * @param testPaperId
     */
    public void getTestPaperReport(final OnLoaderListener resultListener, String testPaperId) {
        quesApi.getTestPaperReport(testPaperId)
                .compose(new GsonTransformer<Entity_MeiRiYiLian_ChaKanJieXi>())
                .subscribe(new Consumer<Entity_MeiRiYiLian_ChaKanJieXi>() {
                    @Override
                    public void accept(Entity_MeiRiYiLian_ChaKanJieXi entity_meiRiYiLian_chaKanJieXi) throws Exception {
                        // This uses the same errcode check as getDayPractice and delivers the
                        // whole report entity when the code is "0".
                        if (entity_meiRiYiLian_chaKanJieXi.getErrcode().equals("0")) {
                            resultListener.onComplete(entity_meiRiYiLian_chaKanJieXi);
                        } else {
                            resultListener.onError(entity_meiRiYiLian_chaKanJieXi.getErrcode(), entity_meiRiYiLian_chaKanJieXi.getMsg());
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }


    public void getDayPracticeShareInfo(final OnLoaderListener resultListener, String challengeId, String examinationId) {
        // The result is a raw JsonObject, as in getNewDayPracticePaper, with no field handling
        // here.
        quesApi.getDayPracticeShareInfo(challengeId,examinationId)
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject  s) throws Exception {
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
     * 根据题号获取题目信息
     *
     * @param resultListener
     * @param challengeId
     */
    public void getQuesInfoById(final OnLoaderListener resultListener, String challengeId) {
        quesApi.getQuesInfoById(challengeId)
                .compose(new GsonTransformer<EntitySingleQuesInfo>())
                .subscribe(new Consumer<EntitySingleQuesInfo>() {
                    @Override
                    public void accept(EntitySingleQuesInfo entity_kemulianxi) throws Exception {
                        // On errcode "0", the single-question response is repackaged into the
                        // list-based Entity_KeMuLianXi. The data list holds one element, str is
                        // copied over, errcode is set to "0" and msg to empty. Unlike
                        // getQueDetail, the question text is not passed through AesUtil, and the
                        // listener gets the whole wrapper rather than the bean. The receiver
                        // therefore gets the raw field together with str, the value getQueDetail
                        // uses to derive the key.
                        if (entity_kemulianxi.getErrcode().equals("0")) {
                            Entity_KeMuLianXi entity_keMuLianXi = new Entity_KeMuLianXi();
                            entity_keMuLianXi.setStr(entity_kemulianxi.getStr());
                            List<Entity_KeMuLianXi.DataBean> beans = new ArrayList<>();
                            Entity_KeMuLianXi.DataBean dataBean = entity_kemulianxi.getData();
                            // A null data bean is still added, which gives a one-element list
                            // holding null.
                            beans.add(dataBean);
                            entity_keMuLianXi.setData(beans);
                            entity_keMuLianXi.setErrcode("0");
                            entity_keMuLianXi.setMsg("");
                            resultListener.onComplete(entity_keMuLianXi);
                        } else {
                            resultListener.onError(entity_kemulianxi.getErrcode(), entity_kemulianxi.getMsg());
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
