/*
 * Serializable answer-card response in two shapes. The top level holds an int count and a list of
 * ListsBean entries that carry is_review and states. A nested data object holds its own count as a
 * String and its own list of entries that carry id and qid.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_DaTiKa implements Serializable {

    /**
     * An int here, while DataBean.count below is a String, so the two cannot be compared directly.
     */
    private int count;
    private List<Entity_DaTiKa.ListsBean> lists;
    private Entity_DaTiKa.DataBean data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Entity_DaTiKa.ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<Entity_DaTiKa.ListsBean> lists) {
        this.lists = lists;
    }

    public Entity_DaTiKa.DataBean getData() {
        return data;
    }

    public void setData(Entity_DaTiKa.DataBean data) {
        this.data = data;
    }

    /**
     * Kept apart from the top-level fields, with its own count and its own list type.
     */
    public static class DataBean implements Serializable {

        private String count;
        /**
         * Elements are DataBean.ListsBean (id and qid), not the top-level ListsBean.
         */
        private List<Entity_DaTiKa.DataBean.ListsBean> lists;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<Entity_DaTiKa.DataBean.ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<Entity_DaTiKa.DataBean.ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * Declares no fields.
         */
        public static class ChoicesBean implements Serializable {
        }

        /**
         * Both id and qid are Strings and are null until set.
         */
        public static class ListsBean implements Serializable {

            private String id;
            private String qid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getQid() {
                return qid;
            }

            public void setQid(String qid) {
                this.qid = qid;
            }
        }
    }

    /**
     * Both flags are ints and default to 0 when never set.
     */
    public static class ListBean implements Serializable {

        private int is_review;
        private int states;

        public int getIs_review() {
            return is_review;
        }

        public void setIs_review(int is_review) {
            this.is_review = is_review;
        }

        public int getStates() {
            return states;
        }

        public void setStates(int states) {
            this.states = states;
        }
    }

    /**
     * Adds nothing of its own. It inherits is_review and states from ListBean, and it is the
     * element type of the top-level lists.
     */
    public static class ListsBean extends ListBean implements Serializable {
    }
}
