/*
 * Holds a wrapper with errcode, msg and a list of entries, each carrying id, tag, type, name,
 * thumb, alias and price as Strings. tag is the only member with a documented value set, and no
 * accessor enforces it, so any text is stored as given.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_SouSuo_List {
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
        /**
         * tag is text, so match codes with "3".equals(tag) or "4".equals(tag); treating it as a
         * number needs Integer.parseInt first, which throws on null or non-numeric text.
         */
        private String tag;  // 3 special, 4 course, other big special
        /**
         * type is separate from tag and has no documented values here.
         */
        private String type;
        private String name;
        private String thumb;
        private String alias;
        /**
         * price is a String, so parse it before any arithmetic or numeric ordering.
         */
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
