/*
 * Serializable three-level tree. The top level holds a list of questions and a string. Each
 * question (DataBean) carries its metadata and a list of choices. Each choice (ChoicesBean)
 * carries its own identifier, a history path, several integer status fields and a list of
 * explanation entries (JxBean), each an optional text with an image. Every getter returns the
 * stored object itself, so a list changed through a getter changes the bean.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class EntityMediaQuestion implements Serializable {

    /**
     * Null until set. Callers that walk it must handle both a null list and an empty list.
     */
    private List<EntityMediaQuestion.DataBean> data;
    private String str;

    public List<EntityMediaQuestion.DataBean> getData() {
        return data;
    }

    public void setData(List<EntityMediaQuestion.DataBean> data) {
        this.data = data;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    /**
     * One question. Its text, score, images and units are Strings, while model and type are ints
     * that default to 0 when never set.
     */
    public static class DataBean implements Serializable {

        private int model;
        private String units;
        private String id;
        /**
         * Null until set. Each element carries its own status fields and explanation list.
         */
        private List<EntityMediaQuestion.DataBean.ChoicesBean> choices;
        private String label_name;
        private String question;
        /**
         * Kept as an opaque string. This class neither reads nor transforms it.
         */
        private String encryptionStr;
        private String score;
        /**
         * A single String, not a list. Any splitting into several images happens outside this
         * class.
         */
        private String images;
        private int type;

        public int getModel() {
            return model;
        }

        public void setModel(int model) {
            this.model = model;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing choices through it
         * alters this question.
         */
        public List<EntityMediaQuestion.DataBean.ChoicesBean> getChoices() {
            return choices;
        }

        public void setChoices(List<EntityMediaQuestion.DataBean.ChoicesBean> choices) {
            this.choices = choices;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getEncryptionStr() {
            return encryptionStr;
        }

        public void setEncryptionStr(String encryptionStr) {
            this.encryptionStr = encryptionStr;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * One choice of a question. The uuid identifies it, history_path holds a path string, and
         * the four int fields default to 0 when never set.
         */
        public static class ChoicesBean implements Serializable {

            private String uuid;
            /**
             * Each of the int status fields can be set on its own, and this class does not check
             * any of them against the others.
             */
            private int history_record_status;
            private String history_path;
            private String name;
            private int recording_status;
            private int history_record_play_status;
            /**
             * Null until set. Each entry pairs a description with an image string, and either may
             * be null.
             */
            private List<EntityMediaQuestion.DataBean.ChoicesBean.JxBean> jx;
            private int answer_show_status;

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public int getHistory_record_status() {
                return history_record_status;
            }

            public void setHistory_record_status(int history_record_status) {
                this.history_record_status = history_record_status;
            }

            public String getHistory_path() {
                return history_path;
            }

            public void setHistory_path(String history_path) {
                this.history_path = history_path;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getRecording_status() {
                return recording_status;
            }

            public void setRecording_status(int recording_status) {
                this.recording_status = recording_status;
            }

            public int getHistory_record_play_status() {
                return history_record_play_status;
            }

            public void setHistory_record_play_status(int history_record_play_status) {
                this.history_record_play_status = history_record_play_status;
            }

            public List<EntityMediaQuestion.DataBean.ChoicesBean.JxBean> getJx() {
                return jx;
            }

            public void setJx(List<EntityMediaQuestion.DataBean.ChoicesBean.JxBean> jx) {
                this.jx = jx;
            }

            public int getAnswer_show_status() {
                return answer_show_status;
            }

            public void setAnswer_show_status(int answer_show_status) {
                this.answer_show_status = answer_show_status;
            }

            /**
             * One explanation entry. Both fields are plain strings and neither is required.
             */
            public static class JxBean implements Serializable {

                private String desc;
                private String image;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }
        }
    }
}
