/*
 * Models a detail response: errcode and msg beside one DataBean that carries descriptive text,
 * pricing and flags, two single-course snapshots, a last-position record, and two lists, one of
 * CourseBean and one of PaperBean. Every member is a stored value behind plain getters and
 * setters; nothing is computed or validated, so the object returns exactly what was set. A reader
 * goes through getData() first, then into the lists or nested beans, and each step can yield null
 * when its setter was never called.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ZhuanTiKeDet {
    /**
     * errcode is text, so checks against it use equals, and null matches nothing.
     */
    private String errcode;
    private String msg;
    /**
     * data is null until setData runs, even when errcode and msg are set.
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
     * All scalar fields in this bean are String, including count, price, xprice and the is_ flags,
     * so numbers are parsed and flags compared as text by the reader; the nested beans and lists
     * default to null.
     */
    public static class DataBean {
        private String name;
        private String thumb;
        private String type;
        private String category;
        /**
         * count is text, so "12" must be parsed before arithmetic, and nothing here ties count to
         * the size of the course list.
         */
        private String count;
        private String description;
        private String details_type;
        private String notice;
        private String selling_note;
        /**
         * price and xprice are independent Strings; nothing here keeps one below the other or
         * derives one from the other, and comparing "99" with "100" as strings gives the wrong
         * order.
         */
        private String price;
        private String xprice;
        /**
         * price_type is a String in this class, while Entity_ZhiJieKan.DataBean keeps a field of
         * the same name as an int, so values read from the two cannot be compared directly without
         * conversion.
         */
        private String price_type;
        private String price_notice;
        /**
         * is_pay, is_cache, is_stop, is_vip and user_vip are five separate text values; none is
         * derived from another, and a null in any of them fails an equals test against an expected
         * flag.
         */
        private String is_pay;
        private String is_cache;
        private String is_stop;
        private String is_vip;
        private String user_vip;
        /**
         * last is a single LastBean, null until setLast runs.
         */
        private LastBean last;
        /**
         * recently_live and today_live share the RecentlyLiveBean type but are separate
         * references; setting one leaves the other unchanged, and either may be null.
         */
        private RecentlyLiveBean recently_live;
        private RecentlyLiveBean today_live;
        /**
         * course and paper are separate lists that may each be null or empty; nothing here links a
         * CourseBean to a PaperBean.
         */
        private List<CourseBean> course;
        private List<PaperBean> paper;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDetails_type() {
            return details_type;
        }

        public void setDetails_type(String details_type) {
            this.details_type = details_type;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getSelling_note() {
            return selling_note;
        }

        public void setSelling_note(String selling_note) {
            this.selling_note = selling_note;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getXprice() {
            return xprice;
        }

        public void setXprice(String xprice) {
            this.xprice = xprice;
        }

        public String getPrice_type() {
            return price_type;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        public String getPrice_notice() {
            return price_notice;
        }

        public void setPrice_notice(String price_notice) {
            this.price_notice = price_notice;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public String getIs_cache() {
            return is_cache;
        }

        public void setIs_cache(String is_cache) {
            this.is_cache = is_cache;
        }

        public String getIs_stop() {
            return is_stop;
        }

        public void setIs_stop(String is_stop) {
            this.is_stop = is_stop;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getUser_vip() {
            return user_vip;
        }

        public void setUser_vip(String user_vip) {
            this.user_vip = user_vip;
        }

        public LastBean getLast() {
            return last;
        }

        public void setLast(LastBean last) {
            this.last = last;
        }

        public RecentlyLiveBean getRecently_live() {
            return recently_live;
        }

        public void setRecently_live(RecentlyLiveBean recently_live) {
            this.recently_live = recently_live;
        }

        /**
         * Returns the today_live reference as stored, a different field from recently_live even
         * though both have the same type.
         */
        public RecentlyLiveBean getToday_live() {
            return today_live;
        }

        public void setToday_live(RecentlyLiveBean today_live) {
            this.today_live = today_live;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public List<PaperBean> getPaper() {
            return paper;
        }

        public void setPaper(List<PaperBean> paper) {
            this.paper = paper;
        }

        /**
         * CourseBean keeps seven String fields and two ints; test_id and work_end read 0 when
         * never set.
         */
        public static class CourseBean {
            private String id;
            private String name;
            private String type;
            /**
             * hours and begin_time are text here, so any time arithmetic parses them first.
             */
            private String hours;
            private String begin_time;
            private String flag;
            private String work_name;
            /**
             * test_id is an int while the other ids in this file are Strings, so it cannot be
             * compared with them without conversion, and an unset value reads as 0, the same as an
             * explicit zero.
             */
            private int test_id;
            private int work_end;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getHours() {
                return hours;
            }

            public void setHours(String hours) {
                this.hours = hours;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getWork_name() {
                return work_name;
            }

            public void setWork_name(String work_name) {
                this.work_name = work_name;
            }

            public int getTest_id() {
                return test_id;
            }

            public void setTest_id(int test_id) {
                this.test_id = test_id;
            }

            public int getWork_end() {
                return work_end;
            }

            public void setWork_end(int work_end) {
                this.work_end = work_end;
            }
        }

        /**
         * LastBean holds three Strings; its course_id is not checked against any entry in the
         * course list, so a caller matching them compares it with CourseBean.getId() using equals.
         */
        public static class LastBean {
            private String course_id;
            private String course_name;
            /**
             * rate is text, so a value such as "45" must be parsed before use in a calculation; an
             * unset rate reads as null.
             */
            private String rate;

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }
        }

        /**
         * PaperBean holds sixteen String fields, so counts, times and scores all arrive as text,
         * and no field is derived from or checked against another.
         */
        public static class PaperBean {
            private String lid;
            private String name;
            private String type;
            private String item_count;
            /**
             * score, passed_score and uscore are independent Strings; if uscore is "85" and
             * passed_score is "60", a reader must parse both to compare them, since string
             * comparison would order "100" below "60".
             */
            private String score;
            private String passed_score;
            /**
             * limited_time and use_time are text; nothing here checks that use_time stays within
             * limited_time.
             */
            private String limited_time;
            private String use_time;
            private String end_time;
            private String is_pay;
            private String is_test;
            private String is_status;
            private String uscore;
            /**
             * resultId is the one camelCase name in this bean; code that maps external keys onto
             * fields by name needs this exact spelling.
             */
            private String resultId;
            /**
             * answer_link and submit_link are stored as given, with no check that either is set.
             */
            private String answer_link;
            private String submit_link;

            public String getLid() {
                return lid;
            }

            public void setLid(String lid) {
                this.lid = lid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getItem_count() {
                return item_count;
            }

            public void setItem_count(String item_count) {
                this.item_count = item_count;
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

            public String getLimited_time() {
                return limited_time;
            }

            public void setLimited_time(String limited_time) {
                this.limited_time = limited_time;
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

            public String getIs_pay() {
                return is_pay;
            }

            public void setIs_pay(String is_pay) {
                this.is_pay = is_pay;
            }

            public String getIs_test() {
                return is_test;
            }

            public void setIs_test(String is_test) {
                this.is_test = is_test;
            }

            public String getIs_status() {
                return is_status;
            }

            public void setIs_status(String is_status) {
                this.is_status = is_status;
            }

            public String getUscore() {
                return uscore;
            }

            public void setUscore(String uscore) {
                this.uscore = uscore;
            }

            public String getResultId() {
                return resultId;
            }

            public void setResultId(String resultId) {
                this.resultId = resultId;
            }

            public String getAnswer_link() {
                return answer_link;
            }

            public void setAnswer_link(String answer_link) {
                this.answer_link = answer_link;
            }

            public String getSubmit_link() {
                return submit_link;
            }

            public void setSubmit_link(String submit_link) {
                this.submit_link = submit_link;
            }
        }

        /**
         * RecentlyLiveBean is used for both recently_live and today_live, so a change to its
         * fields affects how both are read.
         */
        public static class RecentlyLiveBean {
            private String course_id;
            private String course_name;
            private String begin_time;
            private String teacher;
            private String price;
            /**
             * live_status and live_pay are int and default to 0 when never set, so a 0 read back
             * cannot be told apart from an absent value; course_id, begin_time and price stay
             * text.
             */
            private int live_status;
            private int live_pay;

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getTeacher() {
                return teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getLive_status() {
                return live_status;
            }

            public void setLive_status(int live_status) {
                this.live_status = live_status;
            }

            public int getLive_pay() {
                return live_pay;
            }

            public void setLive_pay(int live_pay) {
                this.live_pay = live_pay;
            }
        }
    }
}
