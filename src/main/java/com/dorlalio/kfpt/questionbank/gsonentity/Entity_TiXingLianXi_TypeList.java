/*
 * Holds a list of DataBean entries, each a Serializable pair of String id and name. getData()
 * returns null until a list is set. The list is stored and returned by reference, not copied, so
 * changes made through it are seen by every holder.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_TiXingLianXi_TypeList implements Serializable {

    private List<Entity_TiXingLianXi_TypeList.DataBean> data;

    public List<Entity_TiXingLianXi_TypeList.DataBean> getData() {
        return data;
    }

    public void setData(List<Entity_TiXingLianXi_TypeList.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
