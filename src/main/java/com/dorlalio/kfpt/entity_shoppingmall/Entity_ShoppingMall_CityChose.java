/*
 * Holds a three-level region tree. data lists provinces, each province has a child list of cities,
 * and each city has a child list of districts. Every node is a region_id and region_name pair.
 * Picking a district means indexing down as data.get(p).getChild().get(c).getChild().get(d).
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import java.util.List;

public class Entity_ShoppingMall_CityChose {
    private String errcode;
    private String msg;
    /**
     * Null until parsed. Any level's child list may also be null, so each step down needs its own
     * check.
     */
    private List<DataBean> data;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A province with its cities.
     */
    public static class DataBean {
        private String region_id;
        private String region_name;
        private List<ChildBeanX> child;

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public List<ChildBeanX> getChild() {
            return child;
        }

        /**
         * A city with its districts.
         */
        public static class ChildBeanX {
            private String region_id;
            private String region_name;
            /**
             * The nested type names differ only by the X suffix. ChildBeanX is the middle level
             * and ChildBean the leaf.
             */
            private List<ChildBean> child;

            public String getRegion_id() {
                return region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            /**
             * The leaf level, with no child list of its own.
             */
            public static class ChildBean {
                private String region_id;
                private String region_name;

                public String getRegion_id() {
                    return region_id;
                }

                public String getRegion_name() {
                    return region_name;
                }
            }
        }
    }
}
