/*
 * Holds a list of DataBean entries, each with an id string and two int fields, sub_vip and
 * vip_status.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_PassMustDo implements Serializable {

    /**
     * Null until setData is called; the list is kept by reference.
     */
    private List<Entity_PassMustDo.DataBean> data;

    public List<Entity_PassMustDo.DataBean> getData() {
        return data;
    }

    public void setData(List<Entity_PassMustDo.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both ints start at 0, and the setters take any int, negatives included, with no check.
         */
        private int sub_vip;
        private int vip_status;
        private String id;

        public int getSub_vip() {
            return sub_vip;
        }

        public void setSub_vip(int sub_vip) {
            this.sub_vip = sub_vip;
        }

        public int getVip_status() {
            return vip_status;
        }

        public void setVip_status(int vip_status) {
            this.vip_status = vip_status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
