/*
 * Holds a two-level grouping: each DataBean in the top-level list has an id, a title and a sub
 * list of SubBean entries, and each SubBean is an id and name pair. Callers iterate the outer
 * list, then each group's sub list. Either list may be null if never set, since no accessor
 * supplies a default.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_LookMore_Type {
    private String errcode;
    private String msg;
    private List<DataBean> data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private List<SubBean> sub;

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

        public List<SubBean> getSub() {
            return sub;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }

        public static class SubBean {
            /**
             * This id is named sub_id, not id, so code that reads entries from both levels must
             * use getSub_id here and getId on the group.
             */
            private String sub_id;
            private String name;

            public String getSub_id() {
                return sub_id;
            }

            public void setSub_id(String sub_id) {
                this.sub_id = sub_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
