/*
 * Nests three levels: the outer object holds one DataBean, which holds a list of ListsBean items,
 * each with name, thumb and alias strings. Reaching an item goes through
 * getData().getLists().get(i), and any level may be null because no constructor fills it in.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_HaoBaoList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The list passed to setLists is stored as the same reference, so changes the caller makes
         * to it later are visible through getLists.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {
            private String name;
            private String thumb;
            private String alias;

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

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }
        }
    }
}
