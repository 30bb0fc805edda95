/*
 * Holds a list of result records, each a flat set of nine String values with getters, setters and
 * no logic of its own. Every record value is kept as raw text, including those that read like
 * counts, scores or times, so any arithmetic or ordering happens in calling code after parsing.
 * Both classes implement Serializable.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field makes earlier serialized copies fail with
 * InvalidClassException.
 */
public class Entity_DaTiKa_Result implements Serializable {

    /**
     * Null until setData runs. getData() returns this same list, so edits made through it change
     * the bean.
     */
    private List<Entity_DaTiKa_Result.DataBean> data;

    public List<Entity_DaTiKa_Result.DataBean> getData() {
        return data;
    }

    public void setData(List<Entity_DaTiKa_Result.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * uscore and score are separate fields, as are answer and user_answer. None is derived
         * from another, and all default to null.
         */
        private String uscore;
        private String score;
        private String end_time;
        private String haoshi;
        private String passed_score;
        private String item_count;
        private String correct;
        private String answer;
        private String user_answer;

        public String getUscore() {
            return uscore;
        }

        public void setUscore(String uscore) {
            this.uscore = uscore;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getHaoshi() {
            return haoshi;
        }

        public void setHaoshi(String haoshi) {
            this.haoshi = haoshi;
        }

        public String getPassed_score() {
            return passed_score;
        }

        public void setPassed_score(String passed_score) {
            this.passed_score = passed_score;
        }

        public String getItem_count() {
            return item_count;
        }

        public void setItem_count(String item_count) {
            this.item_count = item_count;
        }

        public String getCorrect() {
            return correct;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getUser_answer() {
            return user_answer;
        }

        public void setUser_answer(String user_answer) {
            this.user_answer = user_answer;
        }
    }
}
