/*
 * Models a response with errcode and msg status fields around a data block. That block pairs one
 * info record (title, source, addtime, content, type) with a list of course records (lid, name,
 * thumb, hits, price, xprice). Every member is a plain stored property with no validation,
 * defaults or derived values, so each reference field reads null until set. Callers reach the
 * content through getData().getInfo() and the list through getData().getCourse(), checking each
 * step for null.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_DongTaiDet {
    private String errcode;
    private String msg;
    /**
     * This is the only path to info and course. If it was never set, it stays null and both nested
     * reads throw NullPointerException.
     */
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
        private InfoBean info;
        /**
         * getCourse returns this list by reference, so sorting or filtering it in place changes
         * what later callers of this object see.
         */
        private List<CourseBean> course;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public static class InfoBean {
            private String title;
            private String source;
            /**
             * addtime is stored as the raw string given, with no parsing or format check.
             */
            private String addtime;
            private String content;
            private String type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        public static class CourseBean {
            private String lid;
            private String name;
            private String thumb;
            private String hits;
            /**
             * price and xprice are both strings. Comparing them as text orders them lexically, so
             * "9" sorts after "10", and numeric work needs a parse first.
             */
            private String price;
            private String xprice;

            public String getLid() {
                return lid;
            }

            public void setLid(String lid) {
                this.lid = lid;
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

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getXprice() {
                return xprice;
            }

            public void setXprice(String xprice) {
                this.xprice = xprice;
            }
        }
    }
}
