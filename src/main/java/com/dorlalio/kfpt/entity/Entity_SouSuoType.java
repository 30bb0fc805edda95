/*
 * Describes a two-level tree: a wrapper with errcode and msg holds a list of classes, each with
 * class_id, class_name and a sub list of children that carry sub_id and name. Walking it means
 * iterating getData(), then each entry's getSub(). Either list can be null when unset.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_SouSuoType {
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
        private String class_id;
        private String class_name;
        /**
         * Child list for each class; an empty list and a null one stay distinct, and the same
         * SubBean object can sit in more than one list because references are stored as given.
         */
        private List<SubBean> sub;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }

        /**
         * Leaf of the tree with no link back to its parent, so code holding only a SubBean cannot
         * reach the class_id without the enclosing DataBean.
         */
        public static class SubBean {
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
