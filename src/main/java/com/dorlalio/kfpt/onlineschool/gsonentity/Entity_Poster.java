/*
 * Data holder whose data field carries a list of DataBean entries, each with four Strings: thumb,
 * name, slogen and poster. Getters return values as stored, so an unset list and unset Strings are
 * null; callers iterating getData() must check for null first.
 */
package com.dorlalio.kfpt.onlineschool.gsonentity;

import java.util.List;

public class Entity_Poster {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String thumb;
        private String name;
        private String slogen;
        private String poster;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSlogen() {
            return slogen;
        }

        public void setSlogen(String slogen) {
            this.slogen = slogen;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }
    }
}
