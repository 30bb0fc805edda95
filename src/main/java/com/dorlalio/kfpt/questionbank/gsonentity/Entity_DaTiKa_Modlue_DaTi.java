/*
 * Serializable list of answer-card questions. Each DataBean carries the right answer, the user's
 * pick as text and, for type 2, as a list of indices, plus a display sort string and the option
 * choices. The pick fields are mutable because the answering adapter writes them back into the
 * bean while the user taps.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_DaTiKa_Modlue_DaTi implements Serializable {

    private List<Entity_DaTiKa_Modlue_DaTi.DataBean> data;

    public List<Entity_DaTiKa_Modlue_DaTi.DataBean> getData() {
        return data;
    }

    public void setData(List<Entity_DaTiKa_Modlue_DaTi.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int countDown;
        /**
         * The answering adapter treats null, empty and "Z" as unanswered. Multi-letter picks are
         * comma-joined in ascending order, such as "A,C".
         */
        private String userChoices;
        /**
         * The value 2 marks a question where the adapter toggles several letters. Any other value
         * keeps a single letter.
         */
        private int type;
        /**
         * Indices start at 0 for "A". For type 2 the adapter keeps this list sorted and in step
         * with userChoices.
         */
        private List<Integer> my_chose;
        private String question_id;
        /**
         * In review mode it is compared with userChoices by exact string equality.
         */
        private String answer;
        private String id;
        /**
         * May be empty. The adapter then numbers the question by its 1-based position.
         */
        private String sort;
        /**
         * The element type comes from the com.dorlalio.kfpt.entity package, not from the
         * gsonentity Entity_DaTiKa in this package.
         */
        private List<com.dorlalio.kfpt.entity.Entity_DaTiKa.DataBean.ChoicesBean> choices;

        public int getCountDown() {
            return countDown;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public String getUserChoices() {
            return userChoices;
        }

        public void setUserChoices(String userChoices) {
            this.userChoices = userChoices;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<Integer> getMy_chose() {
            return my_chose;
        }

        public void setMy_chose(List<Integer> my_chose) {
            this.my_chose = my_chose;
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

        public List<com.dorlalio.kfpt.entity.Entity_DaTiKa.DataBean.ChoicesBean> getChoices() {
            return choices;
        }

        public void setChoices(List<com.dorlalio.kfpt.entity.Entity_DaTiKa.DataBean.ChoicesBean> choices) {
            this.choices = choices;
        }
    }
}
