package com.dorlalio.kfpt.http.api;

import com.google.gson.JsonArray;
import com.learn.http.reponse.ResponseData;
import com.dorlalio.kfpt.entity.learncenter.EntityCheckCourse;
import com.dorlalio.kfpt.learncenter.entity.Entity_Calendar;
import com.dorlalio.kfpt.learncenter.entity.Entity_ClassGroup;
import com.dorlalio.kfpt.learncenter.entity.Entity_Config;
import com.dorlalio.kfpt.learncenter.entity.Entity_CourseService;
import com.dorlalio.kfpt.learncenter.entity.Entity_Course_PayStatus;
import com.dorlalio.kfpt.learncenter.entity.Entity_MyCourse;
import com.dorlalio.kfpt.learncenter.entity.Entity_TopCourse;
import com.dorlalio.kfpt.onlineschool.entity.EntityOnLineCourse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * @Description: 学习中心接口数据层
 */
public interface LearnCenterApi {

    /**
     * 获取学习中心的配置参数
     *
     * @param subject
     * @return
     */
    @FormUrlEncoded
    @POST("api/LearnCenter/learnConfig")
    Observable<ResponseData<Entity_Config>> getConfig(@Field("subject") String subject);

    /**
     * 获取顶部课程大图列表
     *
     * @return
     */
    @GET("api/LearnCenter/topLearn")
    Observable<ResponseData<Entity_TopCourse>> getTopCourse();

    /**
     * 查询是否有添加置顶的课程
     *
     * @return
     */
    @GET("api/LearnCenter/checkTop")
    Observable<ResponseData<EntityCheckCourse.DataBean>> isHasNewTopCourse();

    /**
     * 获取学习中心手动推荐课程
     *
     * @param type 5:高考培训首页推荐课程 1:编辑精选课程
     * @return
     */
    @FormUrlEncoded
    @POST("api/LearnCenter/recomCourse")
    Observable<ResponseData<List<EntityOnLineCourse>>> getManualCourse(@Field("type") String type);

    /**
     * 学习中心下边的课程列表
     *
     * @param status 课程状态 0所有课程 1直播课程 2审核失败 3已过期 4已完结 5学习中
     * @param num    这个字段有为1和不为1的区别
     * @return
     */
    @FormUrlEncoded
    @POST("api/LearnCenter/learnlist")
    Observable<ResponseData<List<Entity_MyCourse>>> getMyCourse(@Field("status") String status, @Field("keyword") String keyword, @Field("page") int page, @Field("limit") int num);

    /**
     * 获取学习中心的日历中的数据
     *
     * @param day 月份日期
     * @return
     */
    @FormUrlEncoded
    @POST("api/LearnCenter/topCourselists")
    Observable<ResponseData<List<Entity_Calendar>>> getWeekCalendarCourse(@Field("day") String day);

    /**
     * 页面顶部大图置顶学习课程点击上传
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/LearnCenter/updateTop")
    Observable<ResponseData<JsonArray>> setTopCourse(@Field("id") String cid);

    /**
     * 学习中心獲取課程支付狀態
     *
     * @param courseid
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/Curriculum/getState")
    Observable<ResponseData<Entity_Course_PayStatus>> getCoursePayStatus(@Field("id") String courseid, @Field("type") int type);

    /**
     * 获取我的课程班级群id
     *
     * @return
     */
    @POST("api/LearnCenter/dingCoder")
    Observable<ResponseData<Entity_ClassGroup>> getClassGroupInfo();

    /**
     * 获取课程服务说明信息
     *
     * @return
     */
    @POST("api/LearnCenter/courseGive")
    Observable<Entity_CourseService> getCourseService();
}
