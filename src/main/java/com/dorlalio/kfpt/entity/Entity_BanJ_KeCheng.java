/*
 * Models two lists: data holds groups, each with its own course list, and trysee holds a flat list
 * of entries with a different shape. Walking the courses takes getData() and then each DataBean's
 * getCourse(). Every list is null until its setter runs, so each level needs a null check before
 * iteration. The classes only store values.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_BanJ_KeCheng {
    private List<DataBean> data;
    private List<TrySeeBean> trysee;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<TrySeeBean> getTrysee() {
        return trysee;
    }

    public void setTrysee(List<TrySeeBean> trysee) {
        this.trysee = trysee;
    }

    /**
     * One group: name, id, price and is_pay as strings, plus its nested course list.
     */
    public static class DataBean {
        private String name;
        private List<CourseBean> course;
        private String id;
        /**
         * is_pay and price are strings, so checks need equals and arithmetic needs parsing.
         */
        private String is_pay;
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * One course inside a group, with mostly text fields and two primitive int fields.
         */
        public static class CourseBean {
            private String name;
            private String type;
            /**
             * hours and begin_time stay as text; nothing here parses a duration or a time.
             */
            private String hours;
            private String begin_time;
            private String flag;
            /**
             * test_id and work_end are primitive ints, so they read 0 until set, and that cannot
             * be told apart from an explicit 0.
             */
            private int test_id;
            private String work_name;
            private int work_end;
            private String id;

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

            public int getTest_id() {
                return test_id;
            }

            public void setTest_id(int test_id) {
                this.test_id = test_id;
            }

            public String getWork_name() {
                return work_name;
            }

            public void setWork_name(String work_name) {
                this.work_name = work_name;
            }

            public int getWork_end() {
                return work_end;
            }

            public void setWork_end(int work_end) {
                this.work_end = work_end;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    /**
     * Entries in trysee share name, type, begin_time, hours and id with CourseBean. They add
     * s_name and live_status and have no test or work fields.
     */
    public static class TrySeeBean {
        private String s_name;
        private String name;
        private String type;
        private String begin_time;
        private String hours;
        /**
         * live_status is a String here, while RecentlyLiveBean in Entity_BanJi keeps it as an int,
         * so comparing the two means converting one side first.
         */
        private String live_status;
        private String id;

        public String getS_name() {
            return s_name;
        }

        public void setS_name(String s_name) {
            this.s_name = s_name;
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

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public String getLive_status() {
            return live_status;
        }

        public void setLive_status(String live_status) {
            this.live_status = live_status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
