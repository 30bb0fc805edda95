/*
 * Holds the hot-recommendation list for search: a status code, a message and a DataBean whose
 * content list carries the entries shown. Each entry has a word, a jump kind for taps and a goods
 * id for the non-search jump.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import java.util.List;

public class Entity_ShoppingMall_Search_ReMenTuiJian {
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
         * No empty list is assigned, so content is null until filled, and a caller looping over it
         * must check for null first.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * jump_type "shop_search" searches the word; any other opens goods goodid.
         */
        public static class ContentBean {
            private String word;
            private String jump_type;
            private String goodid;

            public String getWord() {
                return word;
            }

            public String getJump_type() {
                return jump_type;
            }

            public String getGoodid() {
                return goodid;
            }
        }
    }
}
