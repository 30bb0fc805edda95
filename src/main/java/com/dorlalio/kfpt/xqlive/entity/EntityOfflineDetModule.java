/*
 * Plain holder for one section: a visibility flag, title and titles, a string type, a content list
 * of untyped elements, a contents string and img. No field is validated or derived from another.
 */
package com.dorlalio.kfpt.xqlive.entity;

import java.util.List;

public class EntityOfflineDetModule {

    /**
     * Defaults to false, so a section stays hidden unless visible is set to true.
     */
    private boolean visible;
    private String title;
    private String titles;
    private String type;
    /**
     * The elements are plain Objects, so each one's runtime type must be checked before casting.
     */
    private List<Object> content;
    private String contents;
    private String img;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Object> getContent() {
        return content;
    }

    public void setContent(List<Object> content) {
        this.content = content;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
