/*
 * Serializable holder for a response with errcode, msg, one top object and a list of data entries.
 * top carries summary fields and a nested course, and each data entry is a flat record of string
 * and int fields. CourseBean, nested in TopBean, is also the course type in
 * Entity_Mock_Report_Detail.DataBean, so changing it changes both responses. None of the classes
 * contains logic: getters return fields and setters overwrite them without checks. No field has an
 * initializer, so unset objects, lists and Strings read as null and unset ints read as 0.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object walks top, every element of data and the course inside top, so TopBean,
 * DataBean and CourseBean must all keep implementing Serializable.
 */
public class Entity_Mock_TaoJuan_List implements Serializable{

    private String errcode;
    private String msg;
    /**
     * Null until set, so code reading getTop().getCourse() must check both steps for null.
     */
    private TopBean top;
    /**
     * The setter keeps the caller's list itself rather than a copy, so changes made to that list
     * afterwards are visible through getData().
     */
    private List<DataBean> data;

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

    public TopBean getTop() {
        return top;
    }

    public void setTop(TopBean top) {
        this.top = top;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable for the same reason as the outer class; without it, serializing a
     * response with a non-null top would throw NotSerializableException.
     */
    public static class TopBean implements Serializable{

        private String id;
        private String name;
        /**
         * An int that this code never ties to the size of the outer data list, so the two can
         * disagree.
         */
        private int paper_count;
        private int is_exam;
        private String notice;
        /**
         * Named useTime here, while DataBean below and Entity_Mock_Report_Detail.DataBean use
         * use_time, so each name must be kept as written in its own class.
         */
        private String useTime;
        private int is_rank;
        private String mean_score;
        private String max_score;
        private int sum_num;
        /**
         * rank, sum_num, is_rank and the other int fields here read 0 when unset, so a 0 can't be
         * told apart from a missing value.
         */
        private int rank;
        /**
         * myScore, mean_score, max_score, count_score and passed_score are Strings, so comparing
         * them needs parsing and must allow for null.
         */
        private String myScore;
        /**
         * Set only by setCourse, and stays null when no course was supplied.
         */
        private CourseBean course;
        /**
         * An int on TopBean, while CourseBean keeps its own int type; they are separate fields and
         * nothing here keeps them equal.
         */
        private int courseType;
        private int is_join;
        private int is_status;
        private int is_code;
        private int is_award;
        private String count_score;
        private String passed_score;
        private String subject_name;
        /**
         * price, is_type and is_buy are Strings on TopBean, but DataBean declares is_type as an
         * int, so the same name has different Java types in the two classes.
         */
        private String price;
        private String is_type;
        private String is_buy;
        private int is_finish;
        private String phase_img;
        private int test_join;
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

        public int getPaper_count() {
            return paper_count;
        }

        public void setPaper_count(int paper_count) {
            this.paper_count = paper_count;
        }

        public int getIs_exam() {
            return is_exam;
        }

        public void setIs_exam(int is_exam) {
            this.is_exam = is_exam;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public int getIs_rank() {
            return is_rank;
        }

        public void setIs_rank(int is_rank) {
            this.is_rank = is_rank;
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

        public String getMyScore() {
            return myScore;
        }

        public void setMyScore(String myScore) {
            this.myScore = myScore;
        }

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public int getIs_join() {
            return is_join;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public int getIs_status() {
            return is_status;
        }

        public void setIs_status(int is_status) {
            this.is_status = is_status;
        }

        public int getIs_code() {
            return is_code;
        }

        public void setIs_code(int is_code) {
            this.is_code = is_code;
        }

        public int getIs_award() {
            return is_award;
        }

        public void setIs_award(int is_award) {
            this.is_award = is_award;
        }

        public String getCount_score() {
            return count_score;
        }

        public void setCount_score(String count_score) {
            this.count_score = count_score;
        }

        public String getPassed_score() {
            return passed_score;
        }

        public void setPassed_score(String passed_score) {
            this.passed_score = passed_score;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIs_type() {
            return is_type;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public int getIs_finish() {
            return is_finish;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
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

        /**
         * Shared with Entity_Mock_Report_Detail.DataBean through its course field. It is static,
         * so it can be created without a TopBean instance, and Serializable, so both responses
         * that hold it stay serializable.
         */
        public static class CourseBean implements Serializable{

            private String id;
            private String name;
            private String thumb;
            /**
             * An int, so an unset type reads as 0, the same as an explicit 0.
             */
            private int type;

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

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }

    /**
     * The type of each element in the outer data list; it is Serializable so those elements can be
     * serialized along with the response.
     */
    public static class DataBean implements Serializable{

        private String id;
        private String name;
        private int subject;
        private int limited_time;
        private String score;
        private String passed_score;
        /**
         * is_type is an int here but a String on TopBean, so copying between the two needs
         * conversion.
         */
        private int is_type;
        private int type;
        private String price;
        private int item_count;
        private String use_time;
        private String describe;
        /**
         * end_time and fabu_time are ints here, unlike the String end_time in
         * Entity_Mock_Report_Detail.DataBean.
         */
        private int end_time;
        private int is_analysis;
        private int status;
        private int shop_id;
        private int fabu_time;
        /**
         * yati_id is a String, matching the String yati_id in the entries of Entity_DaTiKa_Modlue.
         */
        private String yati_id;
        private String share_name;
        private String share_describe;
        private String share_img;
        private int price_status;
        private int is_exam;
        /**
         * is_start and is_answer are ints that read 0 when unset, so an entry missing them looks
         * the same as one holding 0.
         */
        private int is_start;
        private int is_answer;
        /**
         * uscore is a String while resultId below is an int; Entity_Mock_Report_Detail.DataBean
         * holds a String result_id instead, so moving this value there needs an int-to-String
         * conversion.
         */
        private String uscore;
        private int resultId;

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

        public int getSubject() {
            return subject;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        public int getLimited_time() {
            return limited_time;
        }

        public void setLimited_time(int limited_time) {
            this.limited_time = limited_time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getPassed_score() {
            return passed_score;
        }

        public void setPassed_score(String passed_score) {
            this.passed_score = passed_score;
        }

        public int getIs_type() {
            return is_type;
        }

        public void setIs_type(int is_type) {
            this.is_type = is_type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getItem_count() {
            return item_count;
        }

        public void setItem_count(int item_count) {
            this.item_count = item_count;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public int getIs_analysis() {
            return is_analysis;
        }

        public void setIs_analysis(int is_analysis) {
            this.is_analysis = is_analysis;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getFabu_time() {
            return fabu_time;
        }

        public void setFabu_time(int fabu_time) {
            this.fabu_time = fabu_time;
        }

        public String getYati_id() {
            return yati_id;
        }

        public void setYati_id(String yati_id) {
            this.yati_id = yati_id;
        }

        public String getShare_name() {
            return share_name;
        }

        public void setShare_name(String share_name) {
            this.share_name = share_name;
        }

        public String getShare_describe() {
            return share_describe;
        }

        public void setShare_describe(String share_describe) {
            this.share_describe = share_describe;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public int getPrice_status() {
            return price_status;
        }

        public void setPrice_status(int price_status) {
            this.price_status = price_status;
        }

        public int getIs_exam() {
            return is_exam;
        }

        public void setIs_exam(int is_exam) {
            this.is_exam = is_exam;
        }

        public int getIs_start() {
            return is_start;
        }

        public void setIs_start(int is_start) {
            this.is_start = is_start;
        }

        public int getIs_answer() {
            return is_answer;
        }

        public void setIs_answer(int is_answer) {
            this.is_answer = is_answer;
        }

        public String getUscore() {
            return uscore;
        }

        public void setUscore(String uscore) {
            this.uscore = uscore;
        }

        public int getResultId() {
            return resultId;
        }

        /**
         * Stores the value unchanged with no range check, so 0 and negative numbers are accepted
         * as they are.
         */
        public void setResultId(int resultId) {
            this.resultId = resultId;
        }
    }
}
