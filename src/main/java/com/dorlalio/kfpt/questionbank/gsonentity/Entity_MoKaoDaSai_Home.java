/*
 * Models a response made of a message, an error code and a list of entries, each entry holding
 * ids, int flags, timing strings and an embedded CourseBean. CourseBean is also the course type of
 * Entity_MoKaoDaSai_MY_MOCK.DataBean.DataBeanXX, so changing its fields changes both. All types
 * are Serializable and have no defaults beyond Java's: String and object fields start null, int
 * fields start 0. No serialVersionUID is declared, so the JVM derives one from the class shape,
 * and adding or removing a field makes copies serialized before the change fail to read back with
 * InvalidClassException.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_MoKaoDaSai_Home implements Serializable {

    private String msg;
    /**
     * errcode is a String, not an int, so a check against a code compares text, e.g.
     * "0".equals(getErrcode()) rather than == 0.
     */
    private String errcode;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The same eighteen fields, with the same names and types, appear in
     * Entity_MoKaoDaSai_MY_MOCK.DataBean.DataBeanXX; the two classes are separate, so an edit here
     * is not mirrored there.
     */
    public static class DataBean implements Serializable {

        /**
         * status, is_status, is_join, is_answer and is_exam are ints while is_test is a String, so
         * an unset is_test reads as null but an unset int flag reads as 0, which cannot be told
         * apart from an explicit 0.
         */
        private int status;
        private String yati_id;
        private String id;
        private String title;
        private int is_status;
        private int is_join;
        private int is_answer;
        /**
         * Holds a reference to a CourseBean; setCourse does not copy it, so the same CourseBean
         * may be shared by several entries.
         */
        private CourseBean course;
        private String course_time;
        private int is_exam;
        private String name;
        private String add_time;
        /**
         * sum_num, mean_score and uscore are text, so summing or averaging them needs parsing
         * first, e.g. Double.parseDouble("85.5").
         */
        private String sum_num;
        private String mean_score;
        private String uscore;
        private String use_time;
        private String end_time;
        private String is_test;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getYati_id() {
            return yati_id;
        }

        public void setYati_id(String yati_id) {
            this.yati_id = yati_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_status() {
            return is_status;
        }

        public void setIs_status(int is_status) {
            this.is_status = is_status;
        }

        public int getIs_join() {
            return is_join;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public int getIs_answer() {
            return is_answer;
        }

        public void setIs_answer(int is_answer) {
            this.is_answer = is_answer;
        }

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public String getCourse_time() {
            return course_time;
        }

        public void setCourse_time(String course_time) {
            this.course_time = course_time;
        }

        public int getIs_exam() {
            return is_exam;
        }

        public void setIs_exam(int is_exam) {
            this.is_exam = is_exam;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getSum_num() {
            return sum_num;
        }

        public void setSum_num(String sum_num) {
            this.sum_num = sum_num;
        }

        public String getMean_score() {
            return mean_score;
        }

        public void setMean_score(String mean_score) {
            this.mean_score = mean_score;
        }

        public String getUscore() {
            return uscore;
        }

        public void setUscore(String uscore) {
            this.uscore = uscore;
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

        public String getIs_test() {
            return is_test;
        }

        public void setIs_test(String is_test) {
            this.is_test = is_test;
        }

        /**
         * Its type field is an int while course_time, name and id are Strings; DataBean also has
         * its own course_time field, and nothing here keeps the two values equal.
         */
        public static class CourseBean implements Serializable {

            private int type;
            private String course_time;
            private String name;
            private String id;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCourse_time() {
                return course_time;
            }

            public void setCourse_time(String course_time) {
                this.course_time = course_time;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

        }
    }
}
