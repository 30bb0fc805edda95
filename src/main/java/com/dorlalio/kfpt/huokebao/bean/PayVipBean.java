/*
 * Holds three strings, each null until set and returned unchanged; the codes listed above arrive
 * here as strings, so a check needs equals, such as "1".equals(getId()), not a numeric test.
 */
package com.dorlalio.kfpt.huokebao.bean;

/**
 * 可购买会员（id 1 题库科目会员，2 小奇会员）
 */
public class PayVipBean {
    private String id;
    private String name;
    private String images;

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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

}
