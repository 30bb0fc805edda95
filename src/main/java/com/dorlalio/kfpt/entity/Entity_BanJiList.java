/*
 * Models a three-level response: Entity_BanJiList wraps one DataBean, which holds a list of
 * ListsBean entries, and each entry carries its own list of Teacher_listBean items with an avatar
 * and a name. Every scalar is a String, including price, sales and the two time fields, so callers
 * parse them before any arithmetic or comparison. Accessors only read or replace a field; none
 * copies a list or checks for null.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_BanJiList {
    /**
     * Stays null until set, so reaching lists requires checking getData first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored by reference: setLists does not copy, so a list that is passed in and later
         * changed also changes what getLists returns.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {
            private String name;
            /**
             * Both times are Strings, so ordering end_time against start_time needs parsing; plain
             * string comparison matches time order only when both use the same fixed-width format.
             */
            private String end_time;
            private String start_time;
            private String sales;
            private String thumb;
            /**
             * is_pay and is_stop are text, not booleans, so a check has to compare against the
             * exact string value that was set.
             */
            private String is_pay;
            private String is_stop;
            private String price;
            private String type;
            private String slogen;
            /**
             * Can be null or empty whatever the other fields hold, so code that iterates the
             * teachers should handle both cases.
             */
            private List<Teacher_listBean> teacher_list;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getIs_pay() {
                return is_pay;
            }

            public void setIs_pay(String is_pay) {
                this.is_pay = is_pay;
            }

            public String getIs_stop() {
                return is_stop;
            }

            public void setIs_stop(String is_stop) {
                this.is_stop = is_stop;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSlogen() {
                return slogen;
            }

            public void setSlogen(String slogen) {
                this.slogen = slogen;
            }

            public List<Teacher_listBean> getTeacher_list() {
                return teacher_list;
            }

            public void setTeacher_list(List<Teacher_listBean> teacher_list) {
                this.teacher_list = teacher_list;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Nested in ListsBean, so each entry owns its own list of these; each item holds only
             * an avatar and a name.
             */
            public static class Teacher_listBean {
                private String avatar;
                private String name;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
