/*
 * Data holder nested three levels deep: data holds a DataBean, whose lists field holds ListsBean
 * entries, each with a name, an id and three int fields (grade, is_show, wear). Reading an entry
 * means walking getData().getLists().get(i), and any level can be null until set, so callers must
 * check each step.
 */
package com.dorlalio.kfpt.mine.ui.gsonentity;

import java.util.List;

public class EntityTitle {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {
            private String name;
            private int grade;
            /**
             * is_show and wear are ints that read 0 when unset, so a missing value looks the same
             * as an explicit 0.
             */
            private int is_show;
            private int wear;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public int getIs_show() {
                return is_show;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }

            public int getWear() {
                return wear;
            }

            public void setWear(int wear) {
                this.wear = wear;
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
