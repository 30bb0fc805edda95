package com.dorlalio.kfpt.questionbank.ui.recite_testsite;

import java.io.Serializable;
import java.util.List;

public class Entity_TestSite_Question_Show implements Serializable {

    private List<Entity_TestSite_Question_Show.ContentBean> content;

    public List<Entity_TestSite_Question_Show.ContentBean> getContent() {
        return content;
    }

    public void setContent(List<Entity_TestSite_Question_Show.ContentBean> content) {
        this.content = content;
    }

    public static class DataBean implements Serializable {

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
    }

    public static class ContentBean implements Serializable {

        private String type;
        private String content;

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
    }
}
