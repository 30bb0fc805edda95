/*
 * Carries a list of name-and-description pairs in DataBean; both classes are Serializable, so the
 * list can be serialized together with its elements, and the list is stored and returned by
 * reference without copying.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_JiNengLianXi_TypeList implements Serializable {

    /**
     * Stays null when never set.
     */
    private List<Entity_JiNengLianXi_TypeList.DataBean> data;

    public List<Entity_JiNengLianXi_TypeList.DataBean> getData() {
        return data;
    }

    public void setData(List<Entity_JiNengLianXi_TypeList.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String describe;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }
}
