package com.dorlalio.kfpt.onlineschool.gsonentity;

import java.util.List;

/**
 * Data holder whose data field wraps two lists, subject and module, that share one entry type,
 * CateBean, with an id and a title. Because both lists use the same type, code that renders
 * entries can treat subject and module entries alike; either list is null until set.
 */
public class EntityReceiveCourse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CateBean> subject;
        private List<CateBean> module;

        public List<CateBean> getSubject() {
            return subject;
        }

        public void setSubject(List<CateBean> subject) {
            this.subject = subject;
        }

        public List<CateBean> getModule() {
            return module;
        }

        public void setModule(List<CateBean> module) {
            this.module = module;
        }

        /**
         * Shared by both lists, so a change to this class alters the shape of both.
         */
        public static class CateBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
