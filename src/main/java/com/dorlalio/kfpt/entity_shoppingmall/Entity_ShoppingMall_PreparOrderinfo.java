/*
 * Wraps the pending-order reply in a status code, a message and one DataBean. The bean pairs order
 * identifiers and money figures with a flat copy of the chosen address and the list of ordered
 * goods as Entity_ShoppingMall_Order_Goods items. Every field is a string or a list with a getter
 * only, so nothing here checks or recomputes the totals.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import java.util.List;

public class Entity_ShoppingMall_PreparOrderinfo {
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

    /**
     * An order waiting for payment: totals, delivery address and its goods.
     */
    public static class DataBean {
        private String id;
        private String order_sn;
        private String goods_price;
        private String fare;
        /**
         * amount, goods_price and fare are separate strings as received; this class never adds
         * them up or checks one against the others, so amount is whatever value was given.
         */
        private String amount;
        private String address_id;
        private String user_name;
        private String user_tel;
        private String province;
        private String city;
        private String district;
        private String address;
        private List<Entity_ShoppingMall_Order_Goods> goods;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getFare() {
            return fare;
        }

        public String getAmount() {
            return amount;
        }

        public String getAddress_id() {
            return address_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_tel() {
            return user_tel;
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

        public List<Entity_ShoppingMall_Order_Goods> getGoods() {
            return goods;
        }
    }
}
