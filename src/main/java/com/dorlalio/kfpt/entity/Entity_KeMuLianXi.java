/*
 * Wraps errcode, msg and an extra str text field around a list of DataBean records. Each record is
 * a wide holder of 37 fields: 32 Strings, one List<String> of choices, one boolean and three ints.
 * The accessors only store and return values, so every rate, count or score arrives as text
 * already computed and is never recomputed here. The primitive fields read false or 0 when unset,
 * while the others read null.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

public class Entity_KeMuLianXi implements Serializable {

    /**
     * errcode and msg are text; str is a third, independent text field with no link to either, and
     * it stays null unless setStr is called.
     */
    private String errcode;
    /**
     * The qualified name Entity_KeMuLianXi.DataBean refers to the same nested type as a plain
     * DataBean would; the list is kept and returned by reference, not copied.
     */
    private List<Entity_KeMuLianXi.DataBean> data;
    private String str;
    private String msg;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public List<Entity_KeMuLianXi.DataBean> getData() {
        return data;
    }

    public void setData(List<Entity_KeMuLianXi.DataBean> data) {
        this.data = data;
    }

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

    /**
     * Java serialization derives this class's version number from its shape, so adding, removing
     * or retyping a field makes earlier serialized instances fail to read back with
     * InvalidClassException.
     */
    public static class DataBean implements Serializable {

        private String question;
        private String type;
        private String id;
        private String states;
        /**
         * This is the only boolean in the record; following the JavaBeans convention, its getter
         * is isB_jiexi_datadetails rather than a get-prefixed name, and it reads false until set.
         */
        private boolean b_jiexi_datadetails;
        private String analysis;
        /**
         * The new_ prefixed answer_number, wrongAnswer and accuracy fields sit beside
         * answer_number, easyWrongAnswer and accuracy, with no code relating them; setting one of
         * a pair leaves its partner untouched, so a caller must choose which one to read.
         */
        private String new_answer_number;
        private String new_wrongAnswer;
        private String new_accuracy;
        private String answer;
        private String stem;
        private String stem_id;
        /**
         * choices is a List<String> kept by reference; an empty list and a null one are distinct
         * states the caller must handle, and the order is whatever was set, so index 0 is simply
         * the first string stored.
         */
        private List<String> choices;
        private String wanswerNumbe;
        /**
         * error_rate and accuracy are both text, and no arithmetic links them;
         * Double.parseDouble("12.5") gives 12.5, but a null or non-numeric value throws when
         * parsed.
         */
        private String error_rate;
        /**
         * hightfrequency_state, is_review and answered_wrong_num are ints, so each reads 0 when
         * never set, and that 0 cannot be told apart from an explicit 0; meanwhile status and
         * states are Strings, so flags in this record are tested in two different ways.
         */
        private int hightfrequency_state;
        /**
         * id, question_id, qid, item_id, stem_id and test_id are separate text identifiers; none
         * is filled from another, so each must be read from its own getter.
         */
        private String question_id;
        /**
         * user_answer and answer are stored separately and never compared here; callers that
         * compare them should use equals, for example "A".equals(getUser_answer()), which is false
         * when user_answer is null.
         */
        private String user_answer;
        private int is_review;
        private String qid;
        private String remark;
        /**
         * score and uscore are text, so summing them means parsing each first: "2" and "3" add to
         * 5, while concatenating the strings would give "23".
         */
        private String score;
        private String uscore;
        /**
         * front_name, stem_type_name, type_name and choice_type_name are independent text labels,
         * and none of them is derived from type or stem.
         */
        private String front_name;
        private String stem_type_name;
        private String type_name;
        private String answer_number;
        private String accuracy;
        private String easyWrongAnswer;
        private String choice_type_name;
        private int answered_wrong_num;
        private String analysis_video;
        private String item_id;
        /**
         * status, states and sort are text too; nothing here applies sort to the list order, and
         * as text "10" orders before "9".
         */
        private String status;
        private String sort;
        private String test_id;
        private String begin_time;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStates() {
            return states;
        }

        public void setStates(String states) {
            this.states = states;
        }

        public boolean isB_jiexi_datadetails() {
            return b_jiexi_datadetails;
        }

        public void setB_jiexi_datadetails(boolean b_jiexi_datadetails) {
            this.b_jiexi_datadetails = b_jiexi_datadetails;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getNew_answer_number() {
            return new_answer_number;
        }

        public void setNew_answer_number(String new_answer_number) {
            this.new_answer_number = new_answer_number;
        }

        public String getNew_wrongAnswer() {
            return new_wrongAnswer;
        }

        public void setNew_wrongAnswer(String new_wrongAnswer) {
            this.new_wrongAnswer = new_wrongAnswer;
        }

        public String getNew_accuracy() {
            return new_accuracy;
        }

        public void setNew_accuracy(String new_accuracy) {
            this.new_accuracy = new_accuracy;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getStem() {
            return stem;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public String getStem_id() {
            return stem_id;
        }

        public void setStem_id(String stem_id) {
            this.stem_id = stem_id;
        }

        public List<String> getChoices() {
            return choices;
        }

        /**
         * setChoices stores the given list itself, so later changes to that list show through
         * getChoices.
         */
        public void setChoices(List<String> choices) {
            this.choices = choices;
        }

        public String getWanswerNumbe() {
            return wanswerNumbe;
        }

        public void setWanswerNumbe(String wanswerNumbe) {
            this.wanswerNumbe = wanswerNumbe;
        }

        public String getError_rate() {
            return error_rate;
        }

        public void setError_rate(String error_rate) {
            this.error_rate = error_rate;
        }

        public int getHightfrequency_state() {
            return hightfrequency_state;
        }

        public void setHightfrequency_state(int hightfrequency_state) {
            this.hightfrequency_state = hightfrequency_state;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public String getUser_answer() {
            return user_answer;
        }

        public void setUser_answer(String user_answer) {
            this.user_answer = user_answer;
        }

        public int getIs_review() {
            return is_review;
        }

        public void setIs_review(int is_review) {
            this.is_review = is_review;
        }

        public String getQid() {
            return qid;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getFront_name() {
            return front_name;
        }

        public void setFront_name(String front_name) {
            this.front_name = front_name;
        }

        public String getStem_type_name() {
            return stem_type_name;
        }

        public void setStem_type_name(String stem_type_name) {
            this.stem_type_name = stem_type_name;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getAnswer_number() {
            return answer_number;
        }

        public void setAnswer_number(String answer_number) {
            this.answer_number = answer_number;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public String getEasyWrongAnswer() {
            return easyWrongAnswer;
        }

        public void setEasyWrongAnswer(String easyWrongAnswer) {
            this.easyWrongAnswer = easyWrongAnswer;
        }

        public String getChoice_type_name() {
            return choice_type_name;
        }

        public void setChoice_type_name(String choice_type_name) {
            this.choice_type_name = choice_type_name;
        }

        public int getAnswered_wrong_num() {
            return answered_wrong_num;
        }

        public void setAnswered_wrong_num(int answered_wrong_num) {
            this.answered_wrong_num = answered_wrong_num;
        }

        public String getAnalysis_video() {
            return analysis_video;
        }

        public void setAnalysis_video(String analysis_video) {
            this.analysis_video = analysis_video;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public static class ChoicesBean implements Serializable {
        }
    }
}
