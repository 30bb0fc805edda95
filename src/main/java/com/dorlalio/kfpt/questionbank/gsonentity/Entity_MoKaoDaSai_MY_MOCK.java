/*
 * Models a response whose single DataBean sorts entries into three lists, hits, now and future,
 * which all share the DataBeanXX element type. DataBeanXX carries the same eighteen fields as
 * Entity_MoKaoDaSai_Home.DataBean and takes its course type, CourseBean, from that file, so the
 * two files depend on each other's shape. Every type is Serializable, so an instance can be
 * written out whole; that borrowed CourseBean also being Serializable is what lets a DataBeanXX
 * that holds a course serialize.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_MoKaoDaSai_MY_MOCK implements Serializable {

    private String msg;
    private String errcode;
    /**
     * Unlike Entity_MoKaoDaSai_Home, data here is one object rather than a list; it is null until
     * set, so getData().getHits() throws NullPointerException on an instance whose data was never
     * filled.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The three lists are independent: nothing stops the same entry from appearing in more
         * than one, and any of them may be null, so code that iterates all three has to check
         * each.
         */
        private List<DataBeanXX> hits;
        private List<DataBeanXX> now;
        private List<DataBeanXX> future;

        public List<DataBeanXX> getHits() {
            return hits;
        }

        public void setHits(List<DataBeanXX> hits) {
            this.hits = hits;
        }

        public List<DataBeanXX> getNow() {
            return now;
        }

        public void setNow(List<DataBeanXX> now) {
            this.now = now;
        }

        public List<DataBeanXX> getFuture() {
            return future;
        }

        public void setFuture(List<DataBeanXX> future) {
            this.future = future;
        }

        /**
         * Field order differs from Entity_MoKaoDaSai_Home.DataBean, but names and types match one
         * for one, so values can be copied across by calling each getter with its matching setter.
         */
        public static class DataBeanXX implements Serializable {

            private String title;
            private String id;
            private String yati_id;
            private String name;
            private String add_time;
            /**
             * The int fields is_status, is_join, is_exam, status and is_answer read as 0 when
             * never set, while the String is_test reads as null.
             */
            private int is_status;
            private String sum_num;
            private String use_time;
            private String end_time;
            private int is_join;
            private int is_exam;
            private String is_test;
            /**
             * uscore and mean_score are text, so ordering by score needs parsing: compared as
             * strings, "9" sorts after "10".
             */
            private String uscore;
            private String mean_score;
            private int status;
            /**
             * Typed with the nested class of Entity_MoKaoDaSai_Home, so renaming or moving that
             * class breaks this file at compile time.
             */
            private Entity_MoKaoDaSai_Home.DataBean.CourseBean course;
            /**
             * course_time exists both here and inside course; the two are set separately and may
             * differ.
             */
            private String course_time;
            private int is_answer;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getYati_id() {
                return yati_id;
            }

            public void setYati_id(String yati_id) {
                this.yati_id = yati_id;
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

            public int getIs_status() {
                return is_status;
            }

            public void setIs_status(int is_status) {
                this.is_status = is_status;
            }

            public String getSum_num() {
                return sum_num;
            }

            public void setSum_num(String sum_num) {
                this.sum_num = sum_num;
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

            public int getIs_join() {
                return is_join;
            }

            public void setIs_join(int is_join) {
                this.is_join = is_join;
            }

            public int getIs_exam() {
                return is_exam;
            }

            public void setIs_exam(int is_exam) {
                this.is_exam = is_exam;
            }

            public String getIs_test() {
                return is_test;
            }

            public void setIs_test(String is_test) {
                this.is_test = is_test;
            }

            public String getUscore() {
                return uscore;
            }

            public void setUscore(String uscore) {
                this.uscore = uscore;
            }

            public String getMean_score() {
                return mean_score;
            }

            public void setMean_score(String mean_score) {
                this.mean_score = mean_score;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public Entity_MoKaoDaSai_Home.DataBean.CourseBean getCourse() {
                return course;
            }

            public void setCourse(Entity_MoKaoDaSai_Home.DataBean.CourseBean course) {
                this.course = course;
            }

            public String getCourse_time() {
                return course_time;
            }

            public void setCourse_time(String course_time) {
                this.course_time = course_time;
            }

            public int getIs_answer() {
                return is_answer;
            }

            public void setIs_answer(int is_answer) {
                this.is_answer = is_answer;
            }

        }
    }
}
