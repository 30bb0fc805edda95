/*
 * Holds one goods-detail reply: a status code and message wrapping a single DataBean with the
 * product's prices, stock, images, coupons, spec groups and extra parameters. Every field is
 * private with a getter only, so callers can only read the tree. The one exception is
 * ChildBean.chose, the single value with a setter. Lists and nested beans are never created here,
 * so any of them stays null until something fills it.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Entity_ShoppingMall_GoodsDetiles {
    private String errcode;
    private String msg;
    /**
     * No default is assigned, so data stays null until filled; check it before reading any goods
     * field through it.
     */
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
        private String id;
        private String name;
        private String thumb;
        /**
         * price, xprice and stock are kept as strings exactly as received, so any sum, comparison
         * or stock check needs a parse first.
         */
        private String price;
        private String xprice;
        private String stock;
        /**
         * Gson fills sale from the key "sale" or, failing that, from "sales", so both reply shapes
         * land in this one field; if both keys appear, the one processed last wins.
         */
        @SerializedName(value = "sale", alternate = {"sales"})
        private String sale;
        private String seller_note;
        private String attr_name;
        private String service_keyword;
        /**
         * fare_type is a primitive int, so a missing value reads as 0 rather than null.
         */
        private int fare_type;
        private List<String> goods_img;
        private List<EntityShoppingMallDetImage> diagram;
        private List<EntityShoppingMallCoupon> coupon;
        /**
         * Each ProductBean is one spec group, and its child options are where the per-option pick
         * is kept.
         */
        private List<ProductBean> product;
        private List<ParamExtendBean> param_extend;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getXprice() {
            return xprice;
        }

        public String getStock() {
            return stock;
        }

        public String getSale() {
            return sale;
        }

        public String getSeller_note() {
            return seller_note;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public String getService_keyword() {
            return service_keyword;
        }

        public int getFare_type() {
            return fare_type;
        }

        public List<String> getGoods_img() {
            return goods_img;
        }

        public List<EntityShoppingMallDetImage> getDiagram() {
            return diagram;
        }

        public List<EntityShoppingMallCoupon> getCoupon() {
            return coupon;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public List<ParamExtendBean> getParam_extend() {
            return param_extend;
        }

        /**
         * A specification group (e.g. colour) and its options.
         */
        public static class ProductBean {
            private String attr_name;
            private List<ChildBean> child;

            public String getAttr_name() {
                return attr_name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            /**
             * chose is the pick kept on the phone; null until set.
             */
            public static class ChildBean {
                private String attr_child_name;
                private Boolean chose;

                public String getAttr_child_name() {
                    return attr_child_name;
                }

                public Boolean getChose() {
                    return chose;
                }

                /**
                 * setChose is the only setter in the whole reply tree, letting a page mark an
                 * option after the data arrives; passing null puts the option back to unset.
                 */
                public void setChose(Boolean chose) {
                    this.chose = chose;
                }
            }
        }

        public static class ParamExtendBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
