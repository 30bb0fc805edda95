/*
 * Wraps a single DataBean of seven String values, reached through getData(), which is null until
 * set. The inner bean stores what it is given without checks or defaults. It is Serializable like
 * its wrapper, so the pair can go into an Intent extra or Bundle.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_TiKu_FenXiang implements Serializable {

    private Entity_TiKu_FenXiang.DataBean data;

    public Entity_TiKu_FenXiang.DataBean getData() {
        return data;
    }

    public void setData(Entity_TiKu_FenXiang.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String domain;
        private String appid;
        /**
         * link and appletlink are separate values. Nothing here picks one over the other, so the
         * caller decides which to use and must handle either being null.
         */
        private String link;
        private String desc;
        private String thumb;
        private String title;
        private String appletlink;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAppletlink() {
            return appletlink;
        }

        public void setAppletlink(String appletlink) {
            this.appletlink = appletlink;
        }
    }
}
