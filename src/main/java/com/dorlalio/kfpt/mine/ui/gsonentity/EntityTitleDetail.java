/*
 * Data holder whose data field wraps one DataBean with a name, a description, an int grade and two
 * count fields. Getters return fields exactly as set, so unset Strings are null and grade is 0.
 */
package com.dorlalio.kfpt.mine.ui.gsonentity;

public class EntityTitleDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * task_count and all_count are Strings, so showing progress such as "2/5" or computing a
         * ratio needs each parsed first, and a null or non-numeric value must be handled by the
         * caller.
         */
        private String task_count;
        private String all_count;
        private String description;
        private String name;
        private int grade;

        public String getTask_count() {
            return task_count;
        }

        public void setTask_count(String task_count) {
            this.task_count = task_count;
        }

        public String getAll_count() {
            return all_count;
        }

        public void setAll_count(String all_count) {
            this.all_count = all_count;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }
    }
}
