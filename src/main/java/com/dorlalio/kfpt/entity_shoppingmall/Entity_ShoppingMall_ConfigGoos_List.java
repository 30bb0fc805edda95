/*
 * Holds a goods list as errcode, msg and a list of DataBean items. Each item has an id, name,
 * image, two prices, a sales count and a fare type, all Strings with getters only.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Entity_ShoppingMall_ConfigGoos_List {
    private String errcode;
    private String msg;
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

    public static class DataBean {
        private String id;
        private String name;
        private String thumb;
        private String price;
        /**
         * price and xprice are two separate Strings. Which one is shown as the current price is
         * not decided here.
         */
        private String xprice;
        /**
         * Gson fills this from goods_sales, or from sales when that key is sent instead.
         */
        @SerializedName(value = "goods_sales", alternate = {"sales"})
        private String goods_sales;
        private String fare_type;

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

        public String getGoods_sales() {
            return goods_sales;
        }

        public String getFare_type() {
            return fare_type;
        }
    }
}
