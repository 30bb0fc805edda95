/*
 * Holds three strings for one grid cell. The shorter constructors delegate to the full one and
 * fill a missing title or content with "" instead of null, so readers get empty text until a
 * setter replaces it.
 */
package com.dorlalio.kfpt.huokebao.entity;

/**
 * 获客宝首页的统计/菜单格子：标题、统计文字和图标的 drawable 名
 */
public class UserTabEntity {
    private String title;
    private String content;
    private String img;

    public UserTabEntity(String title, String content, String img) {
        this.title = title;
        this.content = content;
        this.img = img;
    }

    public UserTabEntity(String title, String img) {
        this(title, "", img);
    }

    /**
     * Image-only cell; for example, new UserTabEntity("ic_x") yields title "" and content "" with
     * img "ic_x".
     */
    public UserTabEntity(String img) {
        this("", "", img);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
