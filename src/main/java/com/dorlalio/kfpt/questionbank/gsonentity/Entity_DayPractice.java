/*
 * Models a response made of an error code, a message, one settings object and one data object.
 * Callers reach the nested parts through getSet() and getData(), and either may be null if it was
 * never set. The data part carries a nested LastBean and the settings part a list of Type_nameBean
 * entries, so the tree is three levels deep. All parts are mutable Serializable beans with no
 * validation and no derived values.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_DayPractice implements Serializable {

    /**
     * errcode is kept as a String, so checks on it compare text: "0" and "00" are different values
     * under equals.
     */
    private String errcode;
    private String msg;
    private Entity_DayPractice.SetBean set;
    private Entity_DayPractice.DataBean data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Entity_DayPractice.SetBean getSet() {
        return set;
    }

    public void setSet(Entity_DayPractice.SetBean set) {
        this.set = set;
    }

    public Entity_DayPractice.DataBean getData() {
        return data;
    }

    public void setData(Entity_DayPractice.DataBean data) {
        this.data = data;
    }

    /**
     * Mixes primitive and String fields. is_type, ques_num and userVip read 0 when never set,
     * while correct, imgUrl and id read null, so a 0 in the int fields can't be told apart from an
     * absent value.
     */
    public static class DataBean implements Serializable {

        private int is_type;
        private int ques_num;
        private String correct;
        private String imgUrl;
        private int userVip;
        /**
         * Null unless set, so a call such as getLast().getTest_id() throws NullPointerException
         * when no LastBean was stored.
         */
        private Entity_DayPractice.DataBean.LastBean last;
        private String id;

        public int getIs_type() {
            return is_type;
        }

        public void setIs_type(int is_type) {
            this.is_type = is_type;
        }

        public int getQues_num() {
            return ques_num;
        }

        public void setQues_num(int ques_num) {
            this.ques_num = ques_num;
        }

        public String getCorrect() {
            return correct;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getUserVip() {
            return userVip;
        }

        public void setUserVip(int userVip) {
            this.userVip = userVip;
        }

        public Entity_DayPractice.DataBean.LastBean getLast() {
            return last;
        }

        public void setLast(Entity_DayPractice.DataBean.LastBean last) {
            this.last = last;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Its id field is separate from the enclosing DataBean's id, and setting one never changes
         * the other.
         */
        public static class LastBean implements Serializable {

            private String test_id;
            private String id;

            public String getTest_id() {
                return test_id;
            }

            public void setTest_id(String test_id) {
                this.test_id = test_id;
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
     * Every field here is text, including chapter_num and num, so numeric use needs parsing.
     * Integer.parseInt("12") gives 12, while a null value makes parseInt throw
     * NumberFormatException.
     */
    public static class SetBean implements Serializable {

        private String id;
        private String chapter_id;
        private String chapter_num;
        private String type_id;
        /**
         * getType_name() returns this list by reference, so adding to the returned list changes
         * this bean.
         */
        private List<Entity_DayPractice.SetBean.Type_nameBean> type_name;
        private String num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public String getChapter_num() {
            return chapter_num;
        }

        public void setChapter_num(String chapter_num) {
            this.chapter_num = chapter_num;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public List<Entity_DayPractice.SetBean.Type_nameBean> getType_name() {
            return type_name;
        }

        public void setType_name(List<Entity_DayPractice.SetBean.Type_nameBean> type_name) {
            this.type_name = type_name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Wraps a single name so it can sit in the type_name list. equals is not overridden, so
         * two entries with the same name are still different objects to List.contains.
         */
        public static class Type_nameBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
