/*
 * Groups an int index with a list of DataBean entries, each holding type, content and content2
 * strings. Both classes have a no-arg constructor, which leaves the index at 0 and the other
 * fields null. Each also has a full constructor that stores its arguments as given, keeping the
 * list by reference.
 */
package com.dorlalio.kfpt.questionbank.ui.recite_testsite;

import java.io.Serializable;
import java.util.List;

public class Entity_TestSite_Question_Show implements Serializable {

    private int index;
    private List<Entity_TestSite_Question_Show.DataBean> content;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<Entity_TestSite_Question_Show.DataBean> getContent() {
        return content;
    }

    public void setContent(List<Entity_TestSite_Question_Show.DataBean> content) {
        this.content = content;
    }

    public Entity_TestSite_Question_Show() {
    }

    public Entity_TestSite_Question_Show(int index, List<Entity_TestSite_Question_Show.DataBean> content) {
        this.index = index;
        this.content = content;
    }

    public static class DataBean implements Serializable {

        /**
         * type is a plain String; nothing in this class restricts its values or ties it to which
         * of content and content2 is filled.
         */
        private String type;
        private String content;
        private String content2;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent2() {
            return content2;
        }

        public void setContent2(String content2) {
            this.content2 = content2;
        }

        public DataBean() {
        }

        public DataBean(String type, String content, String content2) {
            this.type = type;
            this.content = content;
            this.content2 = content2;
        }
    }
}
