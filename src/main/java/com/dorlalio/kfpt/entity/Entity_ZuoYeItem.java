/*
 * Holds a list of DataBean records with fourteen String fields each and only getters and setters.
 * Scores, counts, times and status-like values are all kept as text. Any ordering, comparing or
 * date work therefore falls to the caller, and no field has a default or a check.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ZuoYeItem {
    /**
     * The caller's list is kept by reference; null means it was never set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each accessor name matches its field's spelling exactly, including getH5_anslysis, so
     * renaming a field without its accessors would break callers.
     */
    public static class DataBean {
        private String name;
        private String item_count;
        /**
         * score and passed_score are both Strings, so comparing them as text gives the wrong
         * order: "9".compareTo("10") is positive, so parse both to numbers before testing a pass.
         */
        private String score;
        private String passed_score;
        /**
         * use_time, end_time and limited_time are plain text with no format enforced here, so any
         * date or duration math needs parsing by the caller.
         */
        private String use_time;
        private String end_time;
        private String limited_time;
        private String type;
        /**
         * is_answer, is_status and pj_status hold whatever text was set; this class attaches no
         * meaning or allowed values to them.
         */
        private String is_answer;
        private String is_status;
        private String pj_status;
        private String id;
        private String h5_start;
        private String h5_anslysis;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getLimited_time() {
            return limited_time;
        }

        public void setLimited_time(String limited_time) {
            this.limited_time = limited_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIs_answer() {
            return is_answer;
        }

        public void setIs_answer(String is_answer) {
            this.is_answer = is_answer;
        }

        public String getIs_status() {
            return is_status;
        }

        public void setIs_status(String is_status) {
            this.is_status = is_status;
        }

        public String getPj_status() {
            return pj_status;
        }

        public void setPj_status(String pj_status) {
            this.pj_status = pj_status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getH5_start() {
            return h5_start;
        }

        public void setH5_start(String h5_start) {
            this.h5_start = h5_start;
        }

        public String getH5_anslysis() {
            return h5_anslysis;
        }

        public void setH5_anslysis(String h5_anslysis) {
            this.h5_anslysis = h5_anslysis;
        }
    }
}
