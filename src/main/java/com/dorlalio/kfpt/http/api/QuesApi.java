package com.dorlalio.kfpt.http.api;

import com.google.gson.JsonObject;
import com.learn.http.reponse.ResponseData;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.entity.Entity_MeiRiYiLian_ChaKanJieXi;
import com.dorlalio.kfpt.questionbank.entity.EntityQuesComment;
import com.dorlalio.kfpt.questionbank.entity.EntitySingleQuesInfo;
import com.dorlalio.kfpt.questionbank.gsonentity.EntityQuesType;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DayPractice;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Description: 题库模块接口
 */
public interface QuesApi {
    /**
     * 保存每日一练设置
     *
     * @param subject 科目id
     * @return
     */
    @FormUrlEncoded
    @POST("tkapi/Testpaperday/setSave")
    Observable<ResponseData<String>> saveDayPracticeTarget(@Field("subject") String subject, @Field("typeIds") String qesTypeId, @Field("qesNum") String qesNum, @Field("chapIds") String qesChapterId);

    /**
     * 题型接口
     *
     * @param subject 科目id
     * @return
     */
    @FormUrlEncoded
    @POST("tkapi/Testpaperday/questypeList")
    Observable<ResponseData<List<EntityQuesType>>> getQuesTypeList(@Field("subject") String subject);

    /**
     * 章节接口
     *
     * @param subject 科目id
     * @return
     */
    @FormUrlEncoded
    @POST("tkapi/Testpaperday/chapterList")
    Observable<ResponseData<List<EntityQuesType>>> getQuesChapterList(@Field("subject") String subject);

    /**
     * 获取每日一练数据
     *
     * @param subject 科目id
     * @return
     */
    @FormUrlEncoded
    @POST("tkapi/Testpaperday/homeTest")
    Observable<Entity_DayPractice> getDayPractice(@Field("subject") String subject);

    /**
     * 获取每日一练试卷分享信息
     *
     * @param subject 科目id
     * @return
     */
    @FormUrlEncoded
    @POST("tkapi/Testpaperday/share")
    Observable<ResponseData<JsonObject>> getDayPracticeShareInfo(@Field("subject") String subject, @Field("subject2") String subject2);


    /**
     * 每日一练新版获取试卷
     *
     * @param subject
     * @return
     */
    @FormUrlEncoded
    @POST("tkapi/Testpaperday/smartProblem")
    Observable<ResponseData<JsonObject>> getNewDayPracticePaper(@Field("subject") String subject, @Field("planId") String planId);

    /**
     * 科目练习获取科目试题
     *
     * @param subject 科目id
     * @param ids     题目id集合
     * @return
     */
    @FormUrlEncoded
    @POST("tkapi/MyTk/getQuestion")
    Observable<Entity_KeMuLianXi> getQueDetail(@Field("subject") String subject, @Field("arrIds") String ids);

    /**
     * 查看每日一练的解析
     *
     * @param tid
     * @return
     */
    @FormUrlEncoded
    @POST("tkapi/Testpaperday/getItemMy")
    Observable<Entity_MeiRiYiLian_ChaKanJieXi> getTestPaperReport(@Field("testID") String tid);

    /**
     * 获取当前问题的评论区信息
     *
     * @param qid
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("tkapi/Subject/reviewlist")
    Observable<ResponseData<List<EntityQuesComment>>> getCommentDetail(@Field("question_id") String qid, @Field("page") int page, @Field("limit") int limit);

    /**
     * 题库大厅---提交问题反馈
     *
     * @param qid
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("tkapi/Subject/writeReview")
    Observable<ResponseData<String>> addComment(@Field("subject") String subject, @Field("question_id") String qid, @Field("user_remark") String content);

    /**
     * 提交问题解析评分
     *
     * @param qid
     * @param score
     * @return
     */
    @FormUrlEncoded
    @POST("tkapi/Subject/isUse")
    Observable<ResponseData<String>> submitQuesAnalysisEvaluate(@Field("question_id") String qid, @Field("type") int score);

    /**
     * 根据题目id获取题目信息
     *
     * @param queStirID 题干id
     * @return
     */
    @FormUrlEncoded
    @POST("tkapi/Subject/quesDis")
    Observable<EntitySingleQuesInfo> getQuesInfoById(@Field("id") String queStirID);
}
