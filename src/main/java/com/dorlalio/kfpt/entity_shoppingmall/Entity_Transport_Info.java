/*
 * Shipment tracking result: waybill number, carrier name, order number, overall status and
 * address, plus a list of DataBean tracking entries.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import java.util.List;

public class Entity_Transport_Info {

    private String mailNo;  //运单号
    private String expTextName; //顺丰速运
    private String order_sn;

    /**
     * An int here, while each DataBean keeps its own status as a string.
     */
    private int status;

    private String address;

    /**
     * Null when the key is absent; entries keep the order of the JSON array, and nothing here
     * sorts them.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMailNo() {
        return mailNo;
    }

    public String getExpTextName() {
        return expTextName;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getAddress() {
        return address;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested so Gson can build entries without an outer instance.
     */
    public static class DataBean {

        /**
         * Area codes stay strings, so any leading zero survives parsing.
         */
        private String areaCode;  //440300
        private String time;
        private String status; //订单状态
        private String areaName; //深圳市
        private String context; //滨海街道
        private String ftime;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getStatus() {
            return status;
        }
    }
}
