/*
 * Holds a tab entry with an id, a name and a title, all plain strings with getters and setters, no
 * checks, and null until set.
 */
package com.dorlalio.kfpt.entity;

public class Bean_tab {
    private String id;
    private String name;
    private String title;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
