/*
 * Holds a three-level tree: data has a list of GroupBean, and each GroupBean has a list of
 * ItemBean with name, img and tixing Strings. Values are stored and returned by the accessors
 * unchanged.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_WoDePage_Status {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Reaching an item takes getData().getGroup().get(g).getItem().get(i); for g = 0 and i = 1 the
     * group list needs at least one element and that group's item list at least two, or get throws
     * IndexOutOfBoundsException, and any unset level returns null.
     */
    public static class DataBean {
        private List<GroupBean> group;

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        public static class GroupBean {
            private List<ItemBean> item;

            public List<ItemBean> getItem() {
                return item;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            public static class ItemBean {
                private String name;
                private String img;
                private String tixing;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getTixing() {
                    return tixing;
                }

                public void setTixing(String tixing) {
                    this.tixing = tixing;
                }
            }
        }
    }
}
