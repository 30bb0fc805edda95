package com.dorlalio.kfpt.offlinecourse.http;

import com.learn.http.reponse.ResponseData;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseClass;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseRound;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseUserClass;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseUserPayInfo;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCMyCourse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *  线下课api
 */
public interface OfflineCourseApi {

    /**
     * 我的线下课课程列表
     */
    @FormUrlEncoded
    @POST("crmapi/Student/StuCourse")
    Observable<ResponseData<List<EntityOCMyCourse>>> getMyCourseList(@Field("user_id") String user_id,
                                                                     @Field("nowPage") int nowPage);

    /**
     * 选线下课课程轮次回显
     */
    @FormUrlEncoded
    @POST("crmapi/Classroom/round")
    Observable<ResponseData<List<EntityOCCourseRound>>> getCourseRound(@Field("uc_id") String user_id);

    /**
     * 选线下课课程班级回显
     */
    @FormUrlEncoded
    @POST("crmapi/Classroom/classNew")
    Observable<ResponseData<List<EntityOCCourseClass>>> getCourseClass(@Field("uc_id") String uc_id,
                                                                                      @Field("round_id") String round_id);

    /**
     * 选线下课课程班级
     */
    @FormUrlEncoded
    @POST("crmapi/Classroom/classStudentNew")
    Observable<ResponseData<String>> choseCourseClass(@Field("uc_id") String uc_id,
                                                                    @Field("nper_id") String nper_id,
                                                                    @Field("kind") int kind);

    /**
     * 课程支付信息
     */
    @FormUrlEncoded
    @POST("crmapi/user/userCoursePay")
    Observable<ResponseData<EntityOCCourseUserPayInfo>> getCoursePayInfo(@Field("uc_id") String uc_id);

    /**
     * 用户课程班级信息
     */
    @FormUrlEncoded
    @POST("crmapi/Classroom/queryClassStu")
    Observable<ResponseData<List<EntityOCCourseUserClass>>> getCourseUserClass(@Field("course_id") String course_id,
                                                                      @Field("user_id") String user_id);
}
