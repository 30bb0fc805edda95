/*
 * Holds a graded result. The wrapper carries str, msg and errcode strings and one DataBeanX, which
 * pairs a single ResultBean summary with a List of DataBean question entries. Each entry adds
 * score, uscore and status to the usual question fields, while ResultBean holds whole-paper
 * figures such as right_count, item_count, score and passed_score, all as strings. Callers reach
 * the entries through getData().getData() and the summary through getData().getResult(), checking
 * each level for null, since no accessor fills in a default. Every class in the graph implements
 * Serializable.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

public class Entity_MoNiJieXi implements Serializable {

    private String str;
    private String msg;
    private String errcode;
    /**
     * Unlike the other wrappers in this package, data here is one object rather than a list, so
     * the entries sit one level deeper, inside DataBeanX.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Its name differs from the DataBean nested inside it. The entry type's full name is
     * Entity_MoNiJieXi.DataBeanX.DataBean, which is also distinct from the DataBean classes of the
     * other entity files.
     */
    public static class DataBeanX implements Serializable {

        private ResultBean result;
        /**
         * The getter and setter share this list reference with callers, and it stays null until
         * set, so an empty paper and an absent list look different: one has size 0, the other is
         * null.
         */
        private List<DataBean> data;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Serializable by itself, since a static nested class does not pick that up from DataBeanX
         * or Entity_MoNiJieXi. Otherwise, writing the graph would throw NotSerializableException
         * when it reached an entry.
         */
        public static class DataBean implements Serializable {

            private String question_id;
            private String test_id;
            private String question;
            private String answer;
            private String type;
            private String stem_id;
            private String analysis;
            private String states;
            private List<String> choices;
            private String stem;
            private String type_name;
            private String choice_type_name;
            private String stem_type_name;
            private String user_answer;
            private String status;
            /**
             * Both score and uscore are text, so to total them over a list of entries a caller
             * must parse each one: "2" and "3" give 5, whereas joining the strings gives "23".
             */
            private String score;
            private String uscore;
            private String remark;

            public String getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(String question_id) {
                this.question_id = question_id;
            }

            public String getTest_id() {
                return test_id;
            }

            public void setTest_id(String test_id) {
                this.test_id = test_id;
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

            public String getUser_answer() {
                return user_answer;
            }

            public void setUser_answer(String user_answer) {
                this.user_answer = user_answer;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getUscore() {
                return uscore;
            }

            public void setUscore(String uscore) {
                this.uscore = uscore;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

        }

        /**
         * There is one per result, holding whole-paper figures. Every field is a String, so none
         * has an int default, and each is null until set.
         */
        public static class ResultBean implements Serializable {

            private String right_count;
            /**
             * With right_count and item_count both as text, a ratio needs both parsed. For "8" and
             * "10", dividing as integers gives 0, so convert to floating point first to get 0.8.
             */
            private String item_count;
            private String correct;
            private String jiaojuan;
            private String haoshi;
            private String type;
            private String uscore;
            /**
             * The score, uscore and passed_score fields are strings, so if they hold digits, parse
             * them before comparing for a pass, since string order ranks "9" above "60".
             */
            private String score;
            private String passed_score;
            /**
             * Stored as text rather than a boolean, so a caller checking it must compare against
             * the exact string values it receives.
             */
            private String is_analysis;

            public String getRight_count() {
                return right_count;
            }

            public void setRight_count(String right_count) {
                this.right_count = right_count;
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

            public String getJiaojuan() {
                return jiaojuan;
            }

            public void setJiaojuan(String jiaojuan) {
                this.jiaojuan = jiaojuan;
            }

            public String getHaoshi() {
                return haoshi;
            }

            public void setHaoshi(String haoshi) {
                this.haoshi = haoshi;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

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

            public String getPassed_score() {
                return passed_score;
            }

            public void setPassed_score(String passed_score) {
                this.passed_score = passed_score;
            }

            public String getIs_analysis() {
                return is_analysis;
            }

            public void setIs_analysis(String is_analysis) {
                this.is_analysis = is_analysis;
            }

        }
    }
}
