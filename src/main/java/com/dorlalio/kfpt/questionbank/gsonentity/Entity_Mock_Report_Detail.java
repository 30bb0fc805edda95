/*
 * Serializable holder for a response made of errcode, msg and a single data object. That object
 * has a flat set of string and int fields plus a nested course. The course uses the CourseBean
 * type nested in Entity_Mock_TaoJuan_List.TopBean, so the two response classes share one course
 * type, and a change to it affects both. There is no logic: each getter returns its field and each
 * setter overwrites it without validation. Unset Strings, data and course read as null; unset ints
 * read as 0.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;

/**
 * Java serialization of this object reaches data and course, so both of those types must keep
 * implementing Serializable.
 */
public class Entity_Mock_Report_Detail implements Serializable{

    private String errcode;
    private String msg;
    /**
     * Unlike the list response, data here is one object rather than a list, and it stays null
     * until setData is called.
     */
    private DataBean data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must implement Serializable because it is a field of the Serializable outer class; otherwise
     * serializing a response with non-null data would throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String id;
        private String name;
        private String use_time;
        /**
         * end_time is a String here, while the DataBean in Entity_Mock_TaoJuan_List declares a
         * field with the same name as an int, so values can't move between the two without
         * conversion.
         */
        private String end_time;
        /**
         * is_exam, is_analysis and is_rank are ints and read as 0 when absent, so a zero flag and
         * a missing one look the same.
         */
        private int is_exam;
        private String open_time;
        /**
         * score, mean_score, max_score and uscore are Strings, so any arithmetic or ordering on
         * them needs parsing first, and each may be null.
         */
        private String score;
        private int item_count;
        private int is_analysis;
        private int is_rank;
        private String add_time;
        private String mean_score;
        private String max_score;
        /**
         * sum_num and rank are plain ints with no relation enforced, so nothing here checks that
         * rank lies between 1 and sum_num.
         */
        private int sum_num;
        private int rank;
        private int courseType;
        private String phase_img;
        private int test_join;
        /**
         * A String here, while Entity_Mock_TaoJuan_List.DataBean keeps resultId as an int, so
         * moving a value from there to here needs an int-to-String conversion.
         */
        private String result_id;
        /**
         * Used as it stands; like the other int fields, it reads 0 when never set.
         */
        private int bukao;
        private String uscore;
        private int right_count;
        private int correct;
        private String haoshi;
        private String jj_time;
        /**
         * Typed as Entity_Mock_TaoJuan_List.TopBean.CourseBean, which implements Serializable, so
         * this field keeps the class serializable; it is null until setCourse is called.
         */
        private Entity_Mock_TaoJuan_List.TopBean.CourseBean course;
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getIs_exam() {
            return is_exam;
        }

        public void setIs_exam(int is_exam) {
            this.is_exam = is_exam;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getItem_count() {
            return item_count;
        }

        public void setItem_count(int item_count) {
            this.item_count = item_count;
        }

        public int getIs_analysis() {
            return is_analysis;
        }

        public void setIs_analysis(int is_analysis) {
            this.is_analysis = is_analysis;
        }

        public int getIs_rank() {
            return is_rank;
        }

        public void setIs_rank(int is_rank) {
            this.is_rank = is_rank;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getMean_score() {
            return mean_score;
        }

        public void setMean_score(String mean_score) {
            this.mean_score = mean_score;
        }

        public String getMax_score() {
            return max_score;
        }

        public void setMax_score(String max_score) {
            this.max_score = max_score;
        }

        public int getSum_num() {
            return sum_num;
        }

        public void setSum_num(int sum_num) {
            this.sum_num = sum_num;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getPhase_img() {
            return phase_img;
        }

        public void setPhase_img(String phase_img) {
            this.phase_img = phase_img;
        }

        public int getTest_join() {
            return test_join;
        }

        public void setTest_join(int test_join) {
            this.test_join = test_join;
        }

        public String getResult_id() {
            return result_id;
        }

        public void setResult_id(String result_id) {
            this.result_id = result_id;
        }

        public int getBukao() {
            return bukao;
        }

        public void setBukao(int bukao) {
            this.bukao = bukao;
        }

        public String getUscore() {
            return uscore;
        }

        public void setUscore(String uscore) {
            this.uscore = uscore;
        }

        public int getRight_count() {
            return right_count;
        }

        public void setRight_count(int right_count) {
            this.right_count = right_count;
        }

        public int getCorrect() {
            return correct;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public String getHaoshi() {
            return haoshi;
        }

        public void setHaoshi(String haoshi) {
            this.haoshi = haoshi;
        }

        public String getJj_time() {
            return jj_time;
        }

        public void setJj_time(String jj_time) {
            this.jj_time = jj_time;
        }

        public Entity_Mock_TaoJuan_List.TopBean.CourseBean getCourse() {
            return course;
        }

        /**
         * Stores the given reference without copying, so one CourseBean object can be shared with
         * a TopBean and changes to it show in both.
         */
        public void setCourse(Entity_Mock_TaoJuan_List.TopBean.CourseBean course) {
            this.course = course;
        }
    }
}
