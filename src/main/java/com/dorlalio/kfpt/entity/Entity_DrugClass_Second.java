/*
 * Holds errcode and msg status strings and a data block whose lists field carries id and name
 * pairs. Every member just stores or returns a value.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_DrugClass_Second {
    private String errcode;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The entries sit one level below data, so a reader needs getData().getLists(). Both steps
         * return null until their setters run.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {
            /**
             * id stays a String, so matching it against a numeric id needs a conversion on one
             * side.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
