/*
 * A Serializable wrapper around a list whose element type comes from Entity_HomePage_New's nested
 * chain, so any edit to that nested type changes what this list holds.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;

public class Entity_TiKu_ZhangJieLianXi implements Serializable {

    /**
     * Serializing this object works only if both the list and its elements are serializable.
     */
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> data;

    public List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> getData() {
        return data;
    }

    public void setData(List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> data) {
        this.data = data;
    }
}
