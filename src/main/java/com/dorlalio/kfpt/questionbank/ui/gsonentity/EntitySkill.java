/*
 * Holds a list of DataBean entries, each a Serializable record of labels, text fields and a
 * question count, set only through plain setters and returned by reference.
 */
package com.dorlalio.kfpt.questionbank.ui.gsonentity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EntitySkill implements Serializable {

    private List<EntitySkill.DataBean> data;

    public List<EntitySkill.DataBean> getData() {
        return data;
    }

    public void setData(List<EntitySkill.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * labels is declared as ArrayList rather than List, so its concrete type is always
         * serializable. It can be handed directly to Intent or Bundle methods that take
         * ArrayList<String>.
         */
        private ArrayList<String> labels;
        private String name;
        /**
         * ques_num is a primitive int and reads 0 when unset, while the String fields stay null.
         */
        private int ques_num;
        private String describe;
        private String id;

        public ArrayList<String> getLabels() {
            return labels;
        }

        public void setLabels(ArrayList<String> labels) {
            this.labels = labels;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getQues_num() {
            return ques_num;
        }

        public void setQues_num(int ques_num) {
            this.ques_num = ques_num;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
