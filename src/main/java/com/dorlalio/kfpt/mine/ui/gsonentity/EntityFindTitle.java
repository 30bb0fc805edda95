/*
 * Data holder whose data field carries a list of DataBean entries, each pairing an int grade with
 * a String name. data is null until setData runs, and grade reads 0 until set.
 */
package com.dorlalio.kfpt.mine.ui.gsonentity;

import java.util.List;

public class EntityFindTitle {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int grade;
        private String name;

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
