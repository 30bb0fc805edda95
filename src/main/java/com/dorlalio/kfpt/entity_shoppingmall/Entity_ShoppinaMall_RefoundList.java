/*
 * Holds a refund list as errcode, msg and data.lists. Each ListsBean is one refund with its
 * number, goods image, name and spec, amount, count, type, status and time left. Every field is a
 * String with only a getter, so all values come from parsing and any number must be converted by
 * the reader.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import java.util.List;

public class Entity_ShoppinaMall_RefoundList {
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
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * status: 10 applied, 20 return goods, 21 refused, 30 awaiting receipt, 40 refunded, 41 receipt refused, 0 closed; end_time: seconds left.
         */
        public static class ListsBean {
            private String id;
            private String refund_sn;
            private String goods_thumb;
            private String goods_name;
            private String goods_attr;
            /**
             * refund_amount and refund_number are separate Strings, and nothing here ties the
             * amount to the count.
             */
            private String refund_amount;
            private String refund_number;
            private String refund_type;
            /**
             * status is a String, so it must be compared as text or parsed. A value outside the
             * codes listed above has no meaning set here.
             */
            private String status;
            /**
             * A count of seconds kept as a String, so a countdown must parse it. For example, "90"
             * gives 1 minute 30 seconds.
             */
            private String end_time;

            public String getId() {
                return id;
            }

            public String getRefund_sn() {
                return refund_sn;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_attr() {
                return goods_attr;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public String getRefund_number() {
                return refund_number;
            }

            public String getRefund_type() {
                return refund_type;
            }

            public String getStatus() {
                return status;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
