/*
 * Holds msg, errcode and a list of DataBean rows, each with is_lock, id and name Strings, through
 * accessors that keep values as given. Both classes implement Serializable without a
 * serialVersionUID, so the default one computed from the class shape changes when fields change.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

public class Entity_YaTi01 implements Serializable {

    private String msg;
    private String errcode;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * is_lock is a String, so a lock check compares text and must treat null, the value before
         * setIs_lock runs, as its own case.
         */
        private String is_lock;
        private String id;
        private String name;

        public String getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(String is_lock) {
            this.is_lock = is_lock;
        }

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
