/*
 * Holds a manual_service int and a list of QuesBean groups. Each group has a name, an id and a
 * list of ContentBean entries, and each entry has a title and an id. Only getters are offered,
 * except for the group's chosen flag.
 */
package com.dorlalio.kfpt.xqlive.entity;

import java.util.List;

public class EntityQuesInfo {

    private int manual_service;
    private List<QuesBean> lists;

    public List<QuesBean> getLists() {
        return lists;
    }

    public int getManual_service() {
        return manual_service;
    }

    public static class QuesBean {

        private String name;
        private String id;

        /**
         * Starts false and is the one field in this tree with a setter, so it is the only value
         * that can be changed after creation.
         */
        private boolean isChose = false;

        public boolean isChose() {
            return isChose;
        }

        public void setChose(boolean chose) {
            isChose = chose;
        }

        private List<ContentBean> question;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ContentBean> getQuestion() {
            return question;
        }

        public static class ContentBean {

            private String title;
            private String id;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
