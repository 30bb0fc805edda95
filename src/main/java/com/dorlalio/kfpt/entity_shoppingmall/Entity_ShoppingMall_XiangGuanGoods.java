/*
 * Holds a related-goods reply: a status code, a message and a list of DataBean items. Each item is
 * a goods card with id, name, picture, price, sales count and tag. Unlike the goods-detail reply,
 * data here is a list rather than one object.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Entity_ShoppingMall_XiangGuanGoods {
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
         * Gson reads this field from "goods_sales" or, when only "sales" is present, from that
         * key, so both reply forms fill the same getter.
         */
        @SerializedName(value = "goods_sales", alternate = {"sales"})
        private String goods_sales;
        private String tag_name;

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

        public String getGoods_sales() {
            return goods_sales;
        }

        public String getTag_name() {
            return tag_name;
        }
    }
}
