/*
 * Data holder for the learn-center page configuration. It holds the integer flags myCourse, recom
 * and document, type/cate objects for schedule, live, my courses and recommendations, and lists of
 * recommended courses, user learns and related documents. Fragment_LearnCenter shows the
 * my-course, document and recommendation sections only when the matching flag is 1; the last two
 * also need a non-empty list. With no setters, values arrive only by name-based binding, so field
 * names must match the JSON keys in the sample.
 */
package com.dorlalio.kfpt.learncenter.entity;

import java.util.List;

public class Entity_Config {


    /**
     * schedule : {"type":1,"cate":1}
     * live : {"type":1,"cate":2}
     * myCourse : 0
     * myCourse_relate : {"type":1,"cate":"1,2"}
     * recom : 0
     * recom_course : [{"id":"876","tag":0,"price":"99.00","xprice":"399.00","stamp":"one","is_buy":0,"live_state":0,"study_count":7}]
     * recom_relate : {"type":1,"cate":"1,2"}
     * userLearns : [{"id":"876","course_id":"831","banxing":"one","expire":"2022-06-10 00:00:00","is_expired":"0"}]
     * document : 0
     * document_relate : [{"id":"1790084","name":"患者告知Week1","hits":12}]
     */

    private ScheduleBean schedule;
    private LiveBean live;
    /**
     * 1 turns the my-course section on; any other value, including the default 0, leaves it out.
     */
    private int myCourse;
    private MyCourseRelateBean myCourse_relate;
    private int recom;
    private RecomRelateBean recom_relate;
    private int document;
    /**
     * Stays null when the key is absent, so callers check both null and size, as the fragment
     * does.
     */
    private List<Entity_RecommendCourse> recom_course;
    private List<Entity_MyCourse> userLearns;
    private List<DocumentRelateBean> document_relate;

    public RecomRelateBean getRecom_relate() {
        return recom_relate;
    }

    public List<Entity_MyCourse> getUserLearns() {
        return userLearns;
    }

    public ScheduleBean getSchedule() {
        return schedule;
    }

    public LiveBean getLive() {
        return live;
    }

    public int getMyCourse() {
        return myCourse;
    }

    public MyCourseRelateBean getMyCourse_relate() {
        return myCourse_relate;
    }

    public int getDocument() {
        return document;
    }

    public List<DocumentRelateBean> getDocument_relate() {
        return document_relate;
    }

    public int getRecom() {
        return recom;
    }

    public List<Entity_RecommendCourse> getRecom_course() {
        return recom_course;
    }

    public static class RecomRelateBean {
        /**
         * type : 1
         * cate : 1,2
         */

        private int type;
        /**
         * cate is a String here because the sample sends a comma list such as "1,2". LiveBean and
         * ScheduleBean hold it as a single int.
         */
        private String cate;

        public int getType() {
            return type;
        }

        public String getCate() {
            return cate;
        }
    }

    public static class MyCourseRelateBean {
        /**
         * type : 1
         * cate : 1,2
         */

        private int type;
        private String cate;

        public int getType() {
            return type;
        }

        public String getCate() {
            return cate;
        }
    }

    public static class LiveBean {
        /**
         * type : 1
         * cate : 2
         */

        private int type;
        private int cate;

        public int getType() {
            return type;
        }

        public int getCate() {
            return cate;
        }
    }

    public static class ScheduleBean {
        /**
         * type : 1
         * cate : 1
         */

        private int type;
        private int cate;

        public int getType() {
            return type;
        }

        public int getCate() {
            return cate;
        }
    }


    public static class DocumentRelateBean {
        /**
         * id : 1790084
         * name : 患者告知Week1
         * hits : 12
         */

        private String id;
        private String name;
        private int hits;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getHits() {
            return hits;
        }
    }
}
