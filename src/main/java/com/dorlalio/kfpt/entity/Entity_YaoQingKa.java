/*
 * Wraps a DataBean whose poster list holds PosterBean entries, each with its own poster and id
 * Strings, reached as getData().getPoster().get(i).getPoster(). Accessors store and return values
 * unchanged, so each level is null until set.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_YaoQingKa {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PosterBean> poster;

        public List<PosterBean> getPoster() {
            return poster;
        }

        public void setPoster(List<PosterBean> poster) {
            this.poster = poster;
        }

        public static class PosterBean {
            /**
             * Shares its name with the list field of DataBean, but this one is a single String
             * inside each entry.
             */
            private String poster;
            private String id;

            public String getPoster() {
                return poster;
            }

            public void setPoster(String poster) {
                this.poster = poster;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
