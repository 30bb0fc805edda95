/*
 * Holds msg, errcode and a list of DataBean rows, each with five String fields, through plain
 * accessors that keep references as given. Both the outer class and DataBean implement
 * Serializable and declare no serialVersionUID, so the JVM derives one from the class shape.
 * Adding or renaming a field therefore makes previously serialized bytes fail to read with
 * InvalidClassException.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

public class Entity_Vip_List implements Serializable {

    private String msg;
    private String errcode;
    /**
     * Java serialization of the outer object succeeds only if the List passed to setData is itself
     * serializable, as ArrayList is.
     */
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

        private String name;
        private String use_time;
        private String is_status;
        private String id;
        private String limited_time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getIs_status() {
            return is_status;
        }

        public void setIs_status(String is_status) {
            this.is_status = is_status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLimited_time() {
            return limited_time;
        }

        public void setLimited_time(String limited_time) {
            this.limited_time = limited_time;
        }

    }
}
