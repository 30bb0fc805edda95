/*
 * Retrofit endpoints for the home and category feeds, VIP purchase and info, offline courses, help
 * questions, and live rooms with chat, documents, sharing, rewards, sign-in, questionnaires and
 * appointments. Parameterless calls are GETs or bodiless POSTs; the rest are form-encoded POSTs,
 * each returning an RxJava Observable. Every reply but one is wrapped in ResponseData.
 * getLiveRoomShareBank alone maps the whole body straight into EntityLiveRoomShareBank.
 */
package com.dorlalio.kfpt.http.api;

import com.learn.http.reponse.ResponseData;
import com.dorlalio.kfpt.entity.Entity_FenXiang;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.huokebao.bean.XqOrderInfoBean;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveChatHistory;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveClover;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveInfo;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveRoomCourse;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveRoomDoc;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveRoomShareBank;
import com.dorlalio.kfpt.xqlive.entity.EntityOfflineCourse;
import com.dorlalio.kfpt.xqlive.entity.EntityQuesDesc;
import com.dorlalio.kfpt.xqlive.entity.EntityQuesInfo;
import com.dorlalio.kfpt.xqlive.entity.EntityStaffServiceInfo;
import com.dorlalio.kfpt.xqlive.entity.EntityXqBanner;
import com.dorlalio.kfpt.xqlive.entity.EntityXqCate;
import com.dorlalio.kfpt.xqlive.entity.EntityXqCateCourse;
import com.dorlalio.kfpt.xqlive.entity.EntityXqCourse;
import com.dorlalio.kfpt.xqlive.entity.EntityXqOfflineDet;
import com.dorlalio.kfpt.xqlive.entity.EntityXqOfflineDetInfo;
import com.dorlalio.kfpt.xqlive.entity.EntityXqOfflineDiscountDet;
import com.dorlalio.kfpt.xqlive.entity.EntityXqVip;
import com.dorlalio.kfpt.xqlive.entity.EntityXqVipInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface XqLiveApi {
    /*********************************************** 行圈 *********************************************************/
    /*获取分类列表*/
    @GET("api/Mid/category")
    Observable<ResponseData<List<EntityXqCate>>> getCate();

    /*获取行圈首页数据*/
    @FormUrlEncoded
    @POST("api/HomeBuild/xqHome")
    Observable<ResponseData<Entity_Home_Data.DataBean>> getHomeInfo(@Field("platform") int platform);

    /*开通vip*/
    @FormUrlEncoded
    @POST("api/User/buyVip")
    Observable<ResponseData<XqOrderInfoBean>> buyXqVip(@Field("id") String id);

    /*分类获取数据*/
    @FormUrlEncoded
    @POST("api/HomeBuild/xqcatList")
    Observable<ResponseData<List<EntityXqCourse>>> getCateData(@Field("cate") String cate,
                                                               @Field("stamp") String stamp,
                                                               @Field("is_vip") int isCate,
                                                               @Field("page") int page,
                                                               @Field("limit") int limit);

    /*分类获取轮询数据*/
    @FormUrlEncoded
    @POST("api/HomeBuild/recommend")
    Observable<ResponseData<EntityXqCateCourse>> getCateReCommendData(@Field("cate") String cate);

    /*vip列表*/
    @GET("api/user/vipList")
    Observable<ResponseData<List<EntityXqVip>>> getVipList();

    /*获取关于vip信息*/
    @GET("api/Mid/helpCenter")
    Observable<ResponseData<EntityXqVipInfo>> getVipInfo();

    /*获取banner*/
    @FormUrlEncoded
    @POST("api/HomeBuild/banner")
    Observable<ResponseData<List<EntityXqBanner>>> getOfflineBanner(@Field("stamp") String stamp,
                                                                    @Field("cate") String cate,
                                                                    @Field("recommend") int recommend);

    /*获取更多数据*/
    @FormUrlEncoded
    @POST("api/HomeBuild/moreData")
    Observable<ResponseData<List<EntityXqCourse>>> getHomeMoreData(@Field("id") String id);

    /*****************************************线下 ****************************************************************/
    /**
     * 获取提问列表
     *
     * @return
     */
    @POST("api/Mid/helpService")
    Observable<ResponseData<EntityQuesInfo>> getQuesList();

    /**
     * 获取问题详情
     *
     * @param ques_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/Mid/helpInfo")
    Observable<ResponseData<EntityQuesDesc>> getQuesDesc(@Field("ques_id") String ques_id);

    /**
     * 获取联系人
     *
     * @return
     */
    @POST("api/Mid/manualService")
    Observable<ResponseData<EntityStaffServiceInfo>> getStaffService();

    /**
     * 获取分类
     *
     * @return
     */
    @GET("api/Customer/jnCateList")
    Observable<ResponseData<List<EntityXqCate>>> getOfflineCate();

    /**
     * 获取课程列表
     *
     * @param cate_id
     * @param keyword
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("api/Customer/jnConList")
    Observable<ResponseData<List<EntityOfflineCourse>>> getOfflineCourseData(@Field("cate_id") String cate_id,
                                                                             @Field("keyword") String keyword,
                                                                             @Field("page") int page,
                                                                             @Field("limit") int limit);


    /**
     * 获取课程详情
     *
     * @param course_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/Customer/courseDis")
    Observable<ResponseData<EntityXqOfflineDetInfo>> getOfflineCourseInfo(@Field("course_id") String course_id);

    /**
     * 获取优惠列表
     *
     * @param course_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/Customer/courseDiscount")
    Observable<ResponseData<List<EntityXqOfflineDiscountDet>>> getOfflineDisCountDet(@Field("course_id") String course_id);

    /**
     * 获取活动详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/Customer/contents")
    Observable<ResponseData<EntityXqOfflineDet>> getOfflineDet(@Field("id") String id);

    /************************************************** 直播数据 **********************************************************/
    /**
     * 获取直播详情
     *
     * @param course_id
     * @param pid
     * @param code
     * @param course_try
     * @return
     */
    @FormUrlEncoded
    @POST("api/LiveCourse/liveRoom")
    Observable<ResponseData<EntityLiveInfo>> getLiveInfo(@Field("id") String course_id,
                                                          @Field("pid") String pid,
                                                          @Field("code") String code,
                                                          @Field("course_try") int course_try
    );

    /**
     * 获取聊天记录
     *
     * @param tis_id
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("api/TisApi/getHistory")
    Observable<ResponseData<EntityLiveChatHistory>> getLiveChatHistory(@Field("tis_id") String tis_id,
                                                                       @Field("page") int page,
                                                                       @Field("limit") int limit);

    /**
     * 发送直播聊天消息
     *
     * @param tis_id
     * @param type
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("api/TisApi/sendTis")
    Observable<ResponseData<String>> sendLiveMessage(@Field("tis_id") String tis_id,
                                                     @Field("type") int type,
                                                     @Field("body") String body);

    /**
     * 获取小三叶草
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/home/companyInfo")
    Observable<ResponseData<EntityLiveClover>> getLiveClover(@Field("type") String type);


    /**
     * 获取直播课程
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Curriculum/liveRelate")
    Observable<ResponseData<List<EntityLiveRoomCourse>>> getLiveRoomCourse(@Field("course_id") String course_id,
                                                                           @Field("type") int type);

    /**
     * 获取直播文档
     *
     * @param course_id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/Curriculum/liveRelate")
    Observable<ResponseData<List<EntityLiveRoomDoc>>> getLiveRoomDoc(@Field("course_id") String course_id,
                                                                     @Field("type") int type);

    /**
     * 获取课程分享包
     *
     * @param course_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/home/shareList")
    Observable<EntityLiveRoomShareBank> getLiveRoomShareBank(@Field("courseid") String course_id);


    /**
     * 获取分享信息
     *
     * @param course_id
     * @param type
     * @param is_rank
     * @param courseid
     * @return
     */
    @FormUrlEncoded
    @POST("api/home/share")
    Observable<ResponseData<Entity_FenXiang.DataBean>> getShareInfo(@Field("id") String course_id,
                                                                    @Field("type") String type, @Field("is_rank") int is_rank, @Field("courseid") String courseid);

    /**
     * 获取排行榜奖励
     *
     * @param msg_id
     * @param subject
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/rankInfo")
    Observable<ResponseData<String>> receiveRewards(@Field("msg_id") String msg_id,
                                                    @Field("subject") String subject);


    /**
     * 直播课程点击
     *
     * @param class_id
     * @param course_id
     * @param type
     * @param clock_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/Live/signed")
    Observable<ResponseData<String>> liveSign(@Field("class_id") String class_id,
                                              @Field("course_id") String course_id,
                                              @Field("type") int type,
                                              @Field("clock_id") String clock_id);

    /**
     * 获取问卷详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/Examact/questionnaire")
    Observable<ResponseData<Entity_ZhiJieKan.DataBean.QuestionnaireBean>> getQuestionnaireInfo(@Field("id") String id);

    /**
     * 预约直播课程
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/Course/liveAppoint")
    Observable<ResponseData<String>> apponitCourse(@Field("courseid") String course);
}
