/*
 * Holds the reply for one class as an error code, a message and a DataBean. DataBean carries the
 * class details and purchase flags as strings, plus three nested objects: last, recently_live and
 * today_live. recently_live and today_live share the RecentlyLiveBean type, so both have the same
 * fields. Nested beans are null until their setters run, and their getters return the same object
 * that was stored.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;

/**
 * Big special (class) detail: price and purchase state, notice, last watched unit, recent and today's live
 */
public class Entity_BanJi {
    /**
     * errcode is text, so a success test must compare it with equals against a string, not against
     * a number.
     */
    private String errcode;
    private String msg;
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
     * Every field of DataBean starts null. A missing nested object comes back as null from
     * getLast, getRecently_live or getToday_live, so reading one of its fields needs a null check
     * first.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String thumb;
        private String category;
        /**
         * course_count is a count held as text; using it as a number needs parsing, and
         * non-numeric text fails there.
         */
        private String course_count;
        private String description;
        private String details_type;
        private String domain;
        private String notice;
        private String selling_note;
        /**
         * price and xprice are two separate price strings; nothing in this class relates them or
         * converts either one to a number.
         */
        private String price;
        private String xprice;
        private String price_type;
        private String price_notice;
        private String all_pay;
        /**
         * The is_ flags, all_pay and user_vip are strings, so tests against them need equals,
         * because == compares references, not text.
         */
        private String is_pay;
        private String is_cache;
        private String is_stop;
        private String is_vip;
        private String user_vip;
        private LastBean last;
        /**
         * recently_live and today_live use the same RecentlyLiveBean type, so code that reads one
         * can read the other the same way.
         */
        private RecentlyLiveBean recently_live;
        private RecentlyLiveBean today_live;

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

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCourse_count() {
            return course_count;
        }

        public void setCourse_count(String course_count) {
            this.course_count = course_count;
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

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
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

        public String getAll_pay() {
            return all_pay;
        }

        public void setAll_pay(String all_pay) {
            this.all_pay = all_pay;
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

        /**
         * Returns the stored LastBean itself, so changes made through it show in this DataBean.
         */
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

        public RecentlyLiveBean getToday_live() {
            return today_live;
        }

        public void setToday_live(RecentlyLiveBean today_live) {
            this.today_live = today_live;
        }

        /**
         * Records a position by class and course, each given by id and name. rate is kept as text,
         * and nothing here parses it or limits its range.
         */
        public static class LastBean {
            private String special_id;
            private String special_name;
            private String course_id;
            private String course_name;
            private String rate;

            public String getSpecial_id() {
                return special_id;
            }

            public void setSpecial_id(String special_id) {
                this.special_id = special_id;
            }

            public String getSpecial_name() {
                return special_name;
            }

            public void setSpecial_name(String special_name) {
                this.special_name = special_name;
            }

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
         * One live session: ids and names as strings, begin_time as text, and two int state
         * fields.
         */
        public static class RecentlyLiveBean {
            private String course_id;
            private String course_name;
            private String spec_name;
            /**
             * begin_time is stored as text, so any time arithmetic needs parsing first.
             */
            private String begin_time;
            private String teacher;
            /**
             * live_status and live_pay are primitive ints, so they read 0 until set, and an unset
             * value cannot be told apart from an explicit 0.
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

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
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

            /**
             * Returns the primitive directly, so no null check is needed, unlike with the String
             * getters.
             */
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
