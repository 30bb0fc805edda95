/*
 * Data holder for a reply with errcode, msg and two lists of DataBean. data carries a course id
 * with gift names, and log also carries a course name. errcode is a String although the sample
 * shows 0.
 */
package com.dorlalio.kfpt.learncenter.entity;

import java.util.List;

public class Entity_CourseService {


    /**
     * errcode : 0
     * msg : ok
     * data : [{"id":"831","gift":["遗赠疑难0.99元直播课"]},{"id":"814","gift":["试听课程直播课：2"]}]
     * log : [{"id":"366","course_name":"2022试听课程","gift":["试听课程直播课：2"]},{"id":"364","course_name":"a","gift":["试听课程直播课：2"]},{"id":"363","course_name":"腮腺炎","gift":["试听课程直播课：2"]},{"id":"362","course_name":"无阑尾","gift":["试听课程直播课：2"]},{"id":"361","course_name":"2022试听课程","gift":["试听课程直播课：2"]}]
     */

    private String errcode;
    private String msg;
    private List<DataBean> data;
    private List<DataBean> log;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<DataBean> getLog() {
        return log;
    }

    public static class DataBean {
        /**
         * id : 831
         * gift : ["遗赠疑难0.99元直播课"]
         */

        private String id;
        /**
         * Only the log entries in the sample carry course_name, so it stays null for items of
         * data.
         */
        private String course_name;
        private List<String> gift;

        public String getCourse_name() {
            return course_name;
        }

        public List<String> getGift() {
            return gift;
        }

        public String getId() {
            return id;
        }
    }
}
