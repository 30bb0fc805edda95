/*
 * Holds a list of messages in data.lists, next to errcode and msg. Each ListsBean has an id,
 * title, content, time and goods image. There are no setters, so values arrive only through
 * reflection-based parsing.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import java.util.List;

public class Entity_ShoppinaMall_Message {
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
         * Null until filled, so reaching a message takes getData().getLists() with a null check at
         * each step.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String id;
            private String title;
            private String content;
            private String addtime;
            private String goods_thumb;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }
        }
    }
}
