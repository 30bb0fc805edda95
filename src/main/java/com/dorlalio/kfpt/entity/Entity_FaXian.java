/*
 * Holds errcode and msg status strings plus a list of entries with id, title, thumb, hits and
 * addtime strings, all kept as given through plain accessors.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_FaXian {
    private String errcode;
    private String msg;
    /**
     * getData returns this list itself, and it stays null until setData runs.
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

    public static class DataBean {
        private String id;
        private String title;
        private String thumb;
        /**
         * hits is a string, so ranking entries by it needs a numeric parse; a text sort would put
         * "9" after "10".
         */
        private String hits;
        /**
         * addtime is not parsed, so ordering entries by time depends on the string's own format.
         */
        private String addtime;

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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
