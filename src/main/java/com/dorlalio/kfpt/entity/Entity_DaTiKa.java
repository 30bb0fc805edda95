/*
 * Carries a msg and errcode status with a list of question entries. Each entry holds an id,
 * question_id, sort, type, countDown, the expected answer, the userChoices made, and a list of
 * choices that each pair a text field a with a check flag. The objects only store what their
 * setters are given and return it unchanged. Every level implements Serializable, so a filled tree
 * can move through Java serialization if the list implementations inside it are serializable.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

public class Entity_DaTiKa implements Serializable {

    private String msg;
    private String errcode;
    private List<DataBean> data;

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

    public static class DataBean implements Serializable {

        private String countDown;
        private String type;
        /**
         * getChoices returns this same list, so toggling check on one of its elements changes
         * state inside this DataBean directly.
         */
        private List<ChoicesBean> choices;
        /**
         * answer and userChoices are separate strings and nothing here compares them, so any
         * right-or-wrong judgement must be made by the caller.
         */
        private String userChoices;
        private String question_id;
        private String answer;
        private String id;
        private String sort;

        public String getCountDown() {
            return countDown;
        }

        public void setCountDown(String countDown) {
            this.countDown = countDown;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ChoicesBean> getChoices() {
            return choices;
        }

        public void setChoices(List<ChoicesBean> choices) {
            this.choices = choices;
        }

        public String getUserChoices() {
            return userChoices;
        }

        public void setUserChoices(String userChoices) {
            this.userChoices = userChoices;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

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

        public static class ChoicesBean implements Serializable {

            private String a;
            /**
             * A primitive boolean, so a choice starts unchecked (false) until setCheck is called.
             * The getter follows the is-prefix bean naming used for booleans.
             */
            private boolean check;

            public String getA() {
                return a;
            }

            public void setA(String a) {
                this.a = a;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

        }
    }
}
