/*
 * Nests rows two levels deep: the top object holds one DataBean, which holds a list of ListsBean
 * rows made only of String fields. Reaching a row means going through getData().getLists(), and
 * either step returns null when that part was never set, so callers need to check both. All three
 * classes are Serializable, so an instance can be put into an Intent extra or Bundle.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_TestPaper implements Serializable {

    private Entity_TestPaper.DataBean data;

    public Entity_TestPaper.DataBean getData() {
        return data;
    }

    public void setData(Entity_TestPaper.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<Entity_TestPaper.DataBean.ListsBean> lists;

        public List<Entity_TestPaper.DataBean.ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<Entity_TestPaper.DataBean.ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * Every field, including is_lock and the counts, is text: a flag or number has to be
         * compared or parsed by the caller, and a missing value is null rather than 0 or false.
         */
        public static class ListsBean implements Serializable {

            private String name;
            private String people;
            private String yati_id;
            private String item_count;
            private String paper_count;
            private String is_lock;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPeople() {
                return people;
            }

            public void setPeople(String people) {
                this.people = people;
            }

            public String getYati_id() {
                return yati_id;
            }

            public void setYati_id(String yati_id) {
                this.yati_id = yati_id;
            }

            public String getItem_count() {
                return item_count;
            }

            public void setItem_count(String item_count) {
                this.item_count = item_count;
            }

            public String getPaper_count() {
                return paper_count;
            }

            public void setPaper_count(String paper_count) {
                this.paper_count = paper_count;
            }

            public String getIs_lock() {
                return is_lock;
            }

            public void setIs_lock(String is_lock) {
                this.is_lock = is_lock;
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
