/*
 * Holds an address list as errcode, msg and data.lists. Each ListsBean has the same fields as the
 * single address in Entity_ShoppingMall_AddressDel: id, name, phone, three region ids and names,
 * street text and a default flag. The two are separate types, so code that works on both must map
 * one to the other.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import java.util.List;

public class Entity_ShoppingMall_AddressList {
    private String errcode;
    private String msg;
    private DataBean data;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until filled, so a reader checks both data and lists before looping.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String id;
            private String name;
            private String tel;
            private String province_id;
            private String city_id;
            private String district_id;
            private String province;
            private String city;
            private String district;
            private String address;
            /**
             * A String flag, so finding the default address means comparing each entry's text.
             * Nothing here keeps at most one entry marked as the default.
             */
            private String is_default;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getProvince_id() {
                return province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getDistrict_id() {
                return district_id;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }

            public String getIs_default() {
                return is_default;
            }
        }
    }
}
