/*
 * Holds a list of report rows, each with three text fields (paper_name, correct and test_id) kept
 * exactly as set. The outer class owns only the list reference, which is null until setData is
 * called.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_DayPractice_HistoryReport implements Serializable {

    private List<Entity_DayPractice_HistoryReport.DataBean> data;

    public List<Entity_DayPractice_HistoryReport.DataBean> getData() {
        return data;
    }

    public void setData(List<Entity_DayPractice_HistoryReport.DataBean> data) {
        this.data = data;
    }

    /**
     * test_id is a String, so ids compare by text with equals rather than by numeric value: "7"
     * and "07" differ.
     */
    public static class DataBean implements Serializable {

        private String paper_name;
        private String correct;
        private String test_id;

        public String getPaper_name() {
            return paper_name;
        }

        public void setPaper_name(String paper_name) {
            this.paper_name = paper_name;
        }

        public String getCorrect() {
            return correct;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public String getTest_id() {
            return test_id;
        }

        public void setTest_id(String test_id) {
            this.test_id = test_id;
        }
    }
}
