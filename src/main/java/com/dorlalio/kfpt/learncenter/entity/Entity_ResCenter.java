/*
 * Wraps a list of ListsBean entries, null until set, each holding two strings and two ints.
 */
package com.dorlalio.kfpt.learncenter.entity;

import java.util.List;

/**
 * api/LearnCenter/document: one page of the document centre
 */
public class Entity_ResCenter {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {
        private String id;
        private String name;
        /**
         * hits and is_hot are ints, so an absent value reads 0, the same as an explicit 0. is_hot
         * is not a boolean, so a caller has to test it against a number.
         */
        private int hits;
        private int is_hot;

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

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }
    }
}
