/*
 * Holds a detail record with a status pair (errcode, msg) beside a DataBean payload. The payload
 * carries four String fields and a list of RelationBean entries. Readers walk from the outer
 * object to data to relation, and any level can be null.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ZiXunDet {
    /**
     * Kept as a String, so it must be checked with equals against a String value, not compared as
     * a number.
     */
    private String errcode;
    private String msg;
    /**
     * Null when never set; it is not tied to errcode by any check in this class.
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
        private String title;
        private String source;
        private String addtime;
        private String content;
        /**
         * Holds the list reference passed in; null and empty are both possible, and this class
         * does nothing to prevent either.
         */
        private List<RelationBean> relation;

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

        public List<RelationBean> getRelation() {
            return relation;
        }

        public void setRelation(List<RelationBean> relation) {
            this.relation = relation;
        }

        /**
         * Has the same five field names as Entity_ZiXunList.ListsBean but is a separate type, so a
         * value from one cannot be passed where the other is expected without copying each field.
         */
        public static class RelationBean {
            private String id;
            private String title;
            private String images;
            private String reading;
            private String comment;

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

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getReading() {
                return reading;
            }

            public void setReading(String reading) {
                this.reading = reading;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }
        }
    }
}
