/*
 * Holds a list of question entries for a test, wrapped with str, msg and errcode strings. Each
 * DataBean carries ids, the question text, a choices list, answer, analysis and display names,
 * plus sort and begin_time strings. It shares most question fields with
 * Entity_MeiRiYiLian_ChaKanJieXi.DataBean, but it lacks status, user_answer and remark and adds
 * id, sort and begin_time, so an entry of one type cannot be passed where the other is expected.
 * Both classes implement Serializable, on the condition that the lists inside them are
 * serializable too.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

public class Entity_MeiRiYiLian_TestContent implements Serializable {

    private String str;
    private String msg;
    private String errcode;
    /**
     * Null when never set, and getData hands out this same list, so changes made through it reach
     * this object.
     */
    private List<DataBean> data;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable itself, because a static nested class gets no such marker from its
     * enclosing class.
     */
    public static class DataBean implements Serializable {

        private String id;
        /**
         * Held as text, so if it holds digits, sorting entries by it as a string puts "10" before
         * "2"; callers who want numeric order must parse it first.
         */
        private String sort;
        private String test_id;
        private String question_id;
        private String question;
        private String answer;
        private String type;
        private String stem_id;
        private String analysis;
        private String states;
        /**
         * Null when never set, and returned by reference rather than copied.
         */
        private List<String> choices;
        private String stem;
        /**
         * Stored as an unparsed string, so any time arithmetic needs the caller to parse it in
         * whatever format it arrives in.
         */
        private String begin_time;
        private String type_name;
        private String choice_type_name;
        private String stem_type_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getTest_id() {
            return test_id;
        }

        public void setTest_id(String test_id) {
            this.test_id = test_id;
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

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStem_id() {
            return stem_id;
        }

        public void setStem_id(String stem_id) {
            this.stem_id = stem_id;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getStates() {
            return states;
        }

        public void setStates(String states) {
            this.states = states;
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

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getChoice_type_name() {
            return choice_type_name;
        }

        public void setChoice_type_name(String choice_type_name) {
            this.choice_type_name = choice_type_name;
        }

        public String getStem_type_name() {
            return stem_type_name;
        }

        public void setStem_type_name(String stem_type_name) {
            this.stem_type_name = stem_type_name;
        }

    }
}
