/*
 * Wraps a list of DataBean entries that each hold only a status string; the list is kept by
 * reference, so changes a caller makes to it after setData are seen by later getData calls.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_MeiRiYiLian_JieXiDaTiKa implements Serializable {

    private List<Entity_MeiRiYiLian_JieXiDaTiKa.DataBean> data;

    public List<Entity_MeiRiYiLian_JieXiDaTiKa.DataBean> getData() {
        return data;
    }

    public void setData(List<Entity_MeiRiYiLian_JieXiDaTiKa.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
