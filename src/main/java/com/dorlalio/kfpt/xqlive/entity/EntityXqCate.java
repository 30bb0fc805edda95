/*
 * Stores a category's id, title and a selected flag; select starts false, and nothing here keeps
 * only one instance selected at a time.
 */
package com.dorlalio.kfpt.xqlive.entity;

public class EntityXqCate {

    private String id;
    private String title;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
