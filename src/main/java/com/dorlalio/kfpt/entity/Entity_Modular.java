/*
 * Holds errcode and msg strings and a List of DataBean entries, each an id, a title and an icon
 * string. The accessors only read and write fields, so the list is null until set and is shared
 * with callers rather than copied.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_Modular {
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
        /**
         * Kept as a plain string; nothing in this class loads or checks what it names.
         */
        private String icon;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
