/*
 * Declares a Serializable outer type whose only content is a nested DataBean, itself Serializable,
 * with stem_id, question, answer, stem, remark, qid and a list of ChoicesBean entries. DataBean is
 * used directly as Entity_TikuShouCang.DataBean, since the outer class has no fields that hold
 * one.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

public class Entity_TikuShouCang implements Serializable {


    public static class DataBean implements Serializable {

        private String stem_id;
        private String question;
        private String answer;
        private String stem;
        private String remark;
        /**
         * The element type is this file's own ChoicesBean, so a list typed with
         * Entity_TiKu_BiJi.DataBean.ChoicesBean cannot be passed to setChoices, even though both
         * element types have the same empty shape.
         */
        private List<Entity_TikuShouCang.DataBean.ChoicesBean> choices;
        private String qid;

        public String getStem_id() {
            return stem_id;
        }

        public void setStem_id(String stem_id) {
            this.stem_id = stem_id;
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

        public String getStem() {
            return stem;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<Entity_TikuShouCang.DataBean.ChoicesBean> getChoices() {
            return choices;
        }

        public void setChoices(List<Entity_TikuShouCang.DataBean.ChoicesBean> choices) {
            this.choices = choices;
        }

        public String getQid() {
            return qid;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }

        /**
         * Declares no members; it implements Serializable so that a DataBean with a filled choices
         * list can still be serialized.
         */
        public static class ChoicesBean implements Serializable {
        }
    }
}
