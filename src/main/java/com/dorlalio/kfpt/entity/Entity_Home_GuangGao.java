/*
 * Holds a reply made of an errcode, a msg and a list of adverts, each advert a DataBean of plain
 * string fields reached through getters and setters. Nothing is checked or converted here, and
 * every field stays null until its setter runs and then keeps whatever was last set.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

/**
 * Reply of home/popup: the popup adverts, shown at most once each.
 */
public class Entity_Home_GuangGao {
    private String errcode;
    private String msg;
    /**
     * Null until setData is called. setData keeps the caller's list object rather than a copy, so
     * later changes to that list show through getData.
     */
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

    /**
     * One advert. Every field is a string with no checks, so a reader must parse any number in it
     * and allow for null.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String image;
        private String type;  // jump type 1..8, as in MainActivity.onClick
        private String other_id;
        private String url;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOther_id() {
            return other_id;
        }

        public void setOther_id(String other_id) {
            this.other_id = other_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
