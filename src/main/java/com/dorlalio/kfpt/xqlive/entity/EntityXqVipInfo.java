/*
 * Wraps one list, lists, of ListBean entries, each holding icon, iconb, quesion, content, video
 * and thumb strings. The list is stored by reference and stays null until setLists is called, so
 * readers must check it before iterating.
 */
package com.dorlalio.kfpt.xqlive.entity;

import java.util.List;

public class EntityXqVipInfo {

    private List<EntityXqVipInfo.ListBean> lists;

    public List<EntityXqVipInfo.ListBean> getLists() {
        return lists;
    }

    public void setLists(List<EntityXqVipInfo.ListBean> lists) {
        this.lists = lists;
    }

    /**
     * Static nested holder, so it can be created on its own; all six fields are plain strings with
     * no checks.
     */
    public static class ListBean {

        private String iconb;
        private String icon;
        /**
         * The field and its accessors keep the spelling quesion, so code that reads it must call
         * getQuesion.
         */
        private String quesion;
        private String content;
        private String video;
        private String thumb;

        public String getIconb() {
            return iconb;
        }

        public void setIconb(String iconb) {
            this.iconb = iconb;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getQuesion() {
            return quesion;
        }

        public void setQuesion(String quesion) {
            this.quesion = quesion;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
