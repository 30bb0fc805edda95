/*
 * Holds one tab's id, name, two image strings and a selected flag, with no logic beyond storing
 * them. The two-, three- and five-argument constructors fill growing subsets of the fields, and
 * anything a constructor leaves out stays null, or false for select.
 */
package com.dorlalio.kfpt.xqlive.entity;

public class EntityTab {

    /**
     * A plain boolean, so it is false unless a constructor or setSelect sets it.
     */
    private boolean select;
    private String thumb_select;
    private String thumb;
    private String name;
    private String id;

    public EntityTab() {
    }

    /**
     * Leaves select false and both thumb fields null, so a caller that later needs images must set
     * them.
     */
    public EntityTab(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public EntityTab(String id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public EntityTab(String id, String name, String thumb, String thumb_select, boolean select) {
        this.id = id;
        this.name = name;
        this.thumb = thumb;
        this.thumb_select = thumb_select;
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getThumb_select() {
        return thumb_select;
    }

    public void setThumb_select(String thumb_select) {
        this.thumb_select = thumb_select;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
