/*
 * A Serializable wrapper of msg, errcode and a list of result entries, with score, status and
 * uscore kept as Strings.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it, and copies serialized before the change then fail to read back.
 */
public class Entity_Test_Result implements Serializable {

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

    /**
     * Also Serializable, which the list elements need for the outer object to serialize; the list
     * itself must also be a serializable implementation such as ArrayList.
     */
    public static class DataBean implements Serializable {

        private String score;
        private String status;
        private String uscore;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUscore() {
            return uscore;
        }

        public void setUscore(String uscore) {
            this.uscore = uscore;
        }

    }
}
