package com.dorlalio.kfpt.http.api;

import com.learn.http.reponse.ResponseData;
import com.dorlalio.kfpt.entity.Entity_BanJiDet_JiangShi;
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;
import com.dorlalio.kfpt.onlineschool.entity.EntitySearchCourse;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Search_Recommend_Course;
import com.dorlalio.kfpt.onlineschool.gsonentity.EntityLiveCourse;
import com.dorlalio.kfpt.pay.wx.entity.Entity_PayResult_Success;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Description: 课程模块接口数据层
 */
public interface CourseApi {

    /**
     * 直播课程
     *
     * @param subject
     * @return
     */
    @FormUrlEncoded
    @POST("api/HomeBuild/allive")
    Observable<ResponseData<List<EntityLiveCourse>>> getAllLiveCourse(@Field("subject") String subject);

    /**
     * 直播课程首页更多
     *
     * @param subject
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/HomeBuild/alliveNew")
    Observable<ResponseData<List<EntityLiveCourse>>> getHomeAllLiveCourse(@Field("id") String id, @Field("subject") String subject);

    //课程分类，热门／最新／价格
    @FormUrlEncoded
    @POST("api/HomeBuild/allists")
    Observable<ResponseData<List<EntityOnLineCourse>>> getCateCourse(@Field("attribute") String attribute, @Field("subject") String subject, @Field("page") int page, @Field("limit") int limit);

    /**
     * 课程中心首页全部课程更多
     *
     * @param page
     * @param id
     * @param kind    1：全部  2：精品  3：专业
     * @param subject
     * @return
     */
    @FormUrlEncoded
    @POST("api/HomeBuild/cateCourse")
    Observable<ResponseData<List<EntityOnLineCourse>>> getHomeMoreCourse(@Field("id") String id, @Field("kind") String kind, @Field("subject") String subject, @Field("page") int page, @Field("limit") int limit);

    //搜索关键词
    @FormUrlEncoded
    @POST("api/HomeBuild/getKeyword")
    Observable<ResponseData<List<EntitySearchCourse>>> getCourseByKeyword(@Field("subject") String subject, @Field("keyword") String keyword);

    /**
     * 获取支付结果
     *
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("api/Pay/payLead")
    Observable<ResponseData<Entity_PayResult_Success>> getCoursePayResultInfo(@Field("order_sn") String orderNo);


    /**
     * 课程中心更多推荐课程
     *
     * @param page
     * @param id
     * @param subject
     * @return
     */
    @FormUrlEncoded
    @POST("api/HomeBuild/cateCourseRecom")
    Observable<ResponseData<List<EntityOnLineCourse>>> getHomeMoreCourseRecommendCourse(@Field("id") String id, @Field("subject") String subject, @Field("page") int page, @Field("limit") int limit);

    /**
     * 预约直播课程
     *
     * @param courseId
     * @return
     */
    @FormUrlEncoded
    @POST("api/Course/liveAppoint")
    Observable<ResponseData<String>> orderLiveCourse(@Field("courseid") String courseId);

    /**
     * 搜索推荐课程
     *
     * @param cateId
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("api/HomeBuild/courseRecom")
    Observable<ResponseData<List<Entity_Search_Recommend_Course>>> getRecommendCourse(@Field("cate_id") String cateId, @Field("limit") int limit);

    /**
     * 获取试试和正式观看课地址
     *
     * @param did     课程id
     * @param chapter 章节id
     * @param flag    标志 true:正式播放 false:试试播放
     * @return
     */
    @FormUrlEncoded
    @POST("api/LiveCourse/getUrl")
    Observable<ResponseData<Entity_ZhiJieKan.DataBean>> getPlayBackInfo(@Field("id") String did, @Field("pid") String chapter, @Field("code") String flag);

    /**
     * 获取直播课地址(可以试试课程的地址)
     *
     * @param did
     * @param chapter
     * @return
     */
    @FormUrlEncoded
    @POST("api/LiveCourse/tryWatch")
    Observable<ResponseData<Entity_ZhiJieKan.DataBean>> getPlayBackTrySeeInfo(@Field("id") String did, @Field("pid") String chapter, @Field("code") String flag);

    /**
     * 获取回放讲师信息
     *
     * @param did  课程id
     * @param type 固定为2
     * @return
     */
    @FormUrlEncoded
    @POST("api/Classroom/teacher")
    Observable<ResponseData<List<Entity_BanJiDet_JiangShi.DataBean>>> getPlayBackTeacherInfo(@Field("id") String did, @Field("type") int type);

    /**
     * 回放课程上传播放进度
     *
     * @param classroomId 课程的id
     * @param specialId   课程刷课id
     * @param courseId    视频id
     * @param rate        学习例如 0-1;1 位当前章节学习完
     * @param second      当前学习时间
     * @return
     */
    @FormUrlEncoded
    @POST("api/LiveCourse/uploadLearn")
    Observable<ResponseData<String>> updateCoursePlayProgress(@Field("classroom_id") String classroomId, @Field("special_id") String specialId, @Field("course_id") String courseId, @Field("rate") String rate, @Field("second") String second);
}
