/*
 * Holds one response of question records: a top-level list of DataBean entries plus a free text
 * str, each entry carrying question text, choices, answer, analysis and media references. All
 * three nested types implement Serializable, so the whole graph, voice-url entries included, can
 * pass through Java serialization; a field of a non-Serializable type added to any of them would
 * make serializing the outer object throw NotSerializableException. Setters store the given
 * references as they are and getters return them, so every caller shares the same lists.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_JiNengLianXi_Question implements Serializable {

    /**
     * Null until setData is called; no default list is assigned, so a null list and an empty list
     * stay distinguishable.
     */
    private List<Entity_JiNengLianXi_Question.DataBean> data;
    private String str;

    public List<Entity_JiNengLianXi_Question.DataBean> getData() {
        return data;
    }

    public void setData(List<Entity_JiNengLianXi_Question.DataBean> data) {
        this.data = data;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    /**
     * One question entry, in which every scalar field is a String, id and type included, so
     * comparisons on them are text comparisons in which "1" and "01" differ.
     */
    public static class DataBean implements Serializable {

        private String states;
        private String type;
        private String answer;
        private String remark;
        private String analysis;
        private String id;
        private String video;
        /**
         * contentBox, choices and imglocat are independent lists and nothing here keeps their
         * sizes in step, so code that indexes one by a position taken from another must check
         * bounds.
         */
        private List<String> contentBox;
        private List<String> choices;
        private String img;
        private List<String> imglocat;
        /**
         * Each element wraps a single url string rather than holding the string directly, so
         * callers read voiceurl.get(i).getUrl().
         */
        private List<Entity_JiNengLianXi_Question.DataBean.VoiceurlBean> voiceurl;
        private String type_name;
        private String question;
        private String analysis_video;

        public String getStates() {
            return states;
        }

        public void setStates(String states) {
            this.states = states;
        }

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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public List<String> getContentBox() {
            return contentBox;
        }

        public void setContentBox(List<String> contentBox) {
            this.contentBox = contentBox;
        }

        public List<String> getChoices() {
            return choices;
        }

        public void setChoices(List<String> choices) {
            this.choices = choices;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<String> getImglocat() {
            return imglocat;
        }

        public void setImglocat(List<String> imglocat) {
            this.imglocat = imglocat;
        }

        public List<Entity_JiNengLianXi_Question.DataBean.VoiceurlBean> getVoiceurl() {
            return voiceurl;
        }

        public void setVoiceurl(List<Entity_JiNengLianXi_Question.DataBean.VoiceurlBean> voiceurl) {
            this.voiceurl = voiceurl;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnalysis_video() {
            return analysis_video;
        }

        public void setAnalysis_video(String analysis_video) {
            this.analysis_video = analysis_video;
        }

        public static class VoiceurlBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Declares no fields, so an instance carries no state; the choices field above is typed
         * List<String> and does not refer to this class.
         */
        public static class ChoicesBean implements Serializable {
        }
    }
}
