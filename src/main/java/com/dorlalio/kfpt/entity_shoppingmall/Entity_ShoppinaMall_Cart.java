/*
 * Holds a cart response: errcode and msg as Strings, plus a list of DataBean rows. Each row is a
 * cart line with ids, name, image, price, quantity, spec text, stock and a local tick. Gson fills
 * the fields from JSON. Only the quantity, attr and the tick have setters, so the phone changes
 * just those after parsing.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Entity_ShoppinaMall_Cart {
    private String errcode;
    private String msg;
    /**
     * Null when the response carries no data, so callers check it before looping over the rows.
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
     * One cart row; if_chose is the tick kept on the phone.
     */
    public static class DataBean {
        private String id;
        private String goods_id;
        private String product_id;
        private String name;
        private String thumb;
        /**
         * Gson reads this from the key goods_price, or from price when that key is sent instead.
         * The value is kept as a String.
         */
        @SerializedName(value = "goods_price", alternate = {"price"})
        private String goods_price;
        /**
         * goods_number and stock are both Strings, so comparing a new quantity against stock needs
         * both parsed as numbers. For example, "3" against "2" must become 3 > 2.
         */
        private String goods_number;
        private String attr;
        private String stock;
        /**
         * False after parsing unless the JSON has an if_chose key. setIf_chose is how the tick
         * changes.
         */
        private boolean if_chose;

        public String getId() {
            return id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public String getStock() {
            return stock;
        }

        public boolean getIf_chose() {
            return if_chose;
        }

        public void setIf_chose(boolean if_chose) {
            this.if_chose = if_chose;
        }
    }
}
