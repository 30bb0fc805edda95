/*
 * Holds the title, area_name, parent_cat, cat and details of an offline item as plain strings,
 * with getters and setters only. Nothing here checks that parent_cat and cat fit together, and
 * every field is null until set.
 */
package com.dorlalio.kfpt.xqlive.entity;

public class EntityXqOfflineDetInfo {

    private String title;
    private String area_name;
    private String parent_cat;
    private String cat;
    private String details;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getParent_cat() {
        return parent_cat;
    }

    public void setParent_cat(String parent_cat) {
        this.parent_cat = parent_cat;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
