/*
 * Carries a share reply: a status code, a message and one DataBean with title, description, image
 * address and link. Only getters exist, so callers can read these values but not change them, and
 * data is null until filled.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

public class Entity_ShoppingMall_HomeShare {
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
        private String title;
        private String desc;
        private String imgUrl;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLink() {
            return link;
        }
    }
}
