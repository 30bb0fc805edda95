/*
 * Plain mutable holder for the four strings of a shared resource entry (title, description, cover
 * image, link); each setter stores its argument as given and the matching getter returns it
 * unchanged. Because the class is Serializable, any field added later must itself be serializable
 * or marked transient.
 */
package com.dorlalio.kfpt.entity.learncenter;

import java.io.Serializable;

/**
 * 资源库分享
 */

public class EntityResCenterShare implements Serializable {
    private String recom_title; //课程标题

    private String recom_desc; //课程描述

    private String recom_img; //封面图片

    private String recom_link; //分享链接

    public String getRecom_title() {
        return recom_title;
    }

    public void setRecom_title(String recom_title) {
        this.recom_title = recom_title;
    }

    public String getRecom_desc() {
        return recom_desc;
    }

    public void setRecom_desc(String recom_desc) {
        this.recom_desc = recom_desc;
    }

    public String getRecom_img() {
        return recom_img;
    }

    public void setRecom_img(String recom_img) {
        this.recom_img = recom_img;
    }

    public String getRecom_link() {
        return recom_link;
    }

    public void setRecom_link(String recom_link) {
        this.recom_link = recom_link;
    }
}
