/*
 * Holds a tab reply: an errcode and a msg beside a DataBean whose item list has one ItemBean per
 * tab, each carrying only a type string. setItem stores the given list without sorting or copying
 * it.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

/**
 * Reply of shop/appTabbar: the bottom tabs in their order.
 */
public class Entity_Home_Module {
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
         * Null until setItem is called, so readers must check it before iterating.
         */
        private List<ItemBean> item;

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public static class ItemBean {
            private String type;  // home, ques, news, user, learn or newfound

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
