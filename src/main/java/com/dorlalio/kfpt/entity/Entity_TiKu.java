/*
 * Holds a list of question entries, each with type, answer, question_id, question, analysis, stem
 * and a list of choice Strings, all stored and returned without checks.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_TiKu {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * type is a String with no value set enforced here.
         */
        private String type;
        /**
         * Nothing ties answer to choices, so matching it against a choice is up to the caller.
         */
        private String answer;
        private String question_id;
        private String question;
        private String analysis;
        /**
         * Choices are plain Strings in list order, and the list is shared by reference, so
         * reordering the returned list reorders this entry's choices.
         */
        private List<String> choices;
        private String stem;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public List<String> getChoices() {
            return choices;
        }

        public void setChoices(List<String> choices) {
            this.choices = choices;
        }

        public String getStem() {
            return stem;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }
    }
}
